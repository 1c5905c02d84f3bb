/*
 * Shows one product in full. onCreate reads the product passed by the list screen and requests its
 * full record from the server by id. Only when a successful answer arrives does it fill the header
 * and build four tabs. The fetched record is kept in a static field rather than passed along, so
 * it outlives this instance. A loading dialog covers the request and is dismissed on every
 * outcome.
 */
package com.brirovik.eslam.brirovik.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brirovik.eslam.brirovik.R;
import com.brirovik.eslam.brirovik.fragment.FirstFramgnet;
import com.brirovik.eslam.brirovik.fragment.FourFragment;
import com.brirovik.eslam.brirovik.fragment.SecondFragment;
import com.brirovik.eslam.brirovik.fragment.ThirdFragment;
import com.brirovik.eslam.brirovik.helper.Constant;
import com.brirovik.eslam.brirovik.helper.Helper;
import com.brirovik.eslam.brirovik.model.ItemInfoResponse;
import com.brirovik.eslam.brirovik.model.ProductResponse;
import com.brirovik.eslam.brirovik.service.ApiClient;
import com.brirovik.eslam.brirovik.service.ApiInterface;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ItemDetailsActivity extends CustomToolBar {

    private TextView tvTitle, tvProductName;
    private ImageView imgProduct;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Static, so each later successful load replaces the value for every reader; it is written
     * only on a 200 response.
     */
    public static ItemInfoResponse.ItemInfo itemInfo;
    int possition = 0;
    private String categoryName;

    /**
     * The dialog is shown before the connectivity check so that both branches can dismiss it; when
     * offline no request is made and the screen stays without content.
     */
    private void handelEvent(ProductResponse.Product itemID) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.show();
        if (!Helper.isOnline(ItemDetailsActivity.this)) {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_error), Toast.LENGTH_LONG).show();
        } else {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The product id is appended as a query string to the path passed to getItems; id 42
            // gives "getProductService?products_id=42".
            Call<ItemInfoResponse> call = apiInterface.getItems("getProductService?products_id=" + itemID.getProductID());
            call.enqueue(new retrofit2.Callback<ItemInfoResponse>() {
                @Override
                public void onResponse(@NonNull Call<ItemInfoResponse> call, @NonNull Response<ItemInfoResponse> response) {
                    // Only a non-null body whose status field is 200 fills the screen; any other
                    // body leaves the views empty, although the dialog is still dismissed.
                    if (response.body() != null && response.body().getStatus() == 200) {
                        itemInfo = response.body().getItemInfo();
                        // initView is called from inside the callback because it reads itemInfo,
                        // which exists only from this point on.
                        initView();
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(@NonNull Call<ItemInfoResponse> call, @NonNull Throwable t) {
                    // String.valueOf turns a null message into the text "null" instead of
                    // throwing.
                    Log.e("Error", String.valueOf(t.getLocalizedMessage()));
                    progressDialog.dismiss();
                }
            });
        }

    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        ProductResponse.Product item = (ProductResponse.Product) getIntent().getSerializableExtra(Constant.PRODUCT);
        handelEvent(item);
        // This line is read after the request has started, but on Android Retrofit delivers
        // enqueue callbacks on the main thread, so they can only run after onCreate returns and
        // initView will see this value.
        categoryName = getIntent().getExtras().getString(Constant.CATEGORY_NAME);

    }

    /**
     * Fills the header and tabs from itemInfo and categoryName; it must run only after itemInfo
     * has been set by a successful response.
     */
    private void initView() {

        tvTitle = findViewById(R.id.tv_item_details_title);
        tvTitle.setText(categoryName);
        tvProductName = findViewById(R.id.tv_item_details_name);
        imgProduct = findViewById(R.id.img_item_details);
        tabLayout = findViewById(R.id.tab_details);
        viewPager = findViewById(R.id.view_pager);
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        Log.d("IMage url ", itemInfo.getProductImageUrl());
        // Picasso loads the image off the main thread, shows the empty placeholder meanwhile and
        // keeps that same image if loading fails.
        Picasso.get().load(itemInfo.getProductImageUrl())
                .placeholder(R.mipmap.empty)
                .error(R.mipmap.empty)
                .into(imgProduct);
        tvProductName.setText(itemInfo.getProductName());

    }


    /**
     * Tab order follows the addFragment calls: about, benefits, rates, packaging, each titled from
     * a string resource.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new FourFragment(), getResources().getString(R.string.about_product));

        adapter.addFragment(new SecondFragment(), getResources().getString(R.string.benefits_of_use));

        adapter.addFragment(new ThirdFragment(), getString(R.string.utilization_rates));

        adapter.addFragment(new FirstFramgnet(), getResources().getString(R.string.packaging));

        viewPager.setAdapter(adapter);
    }


    @Override
    public int getLayoutResource() {
        return R.layout.activity_item_details;
    }

    /**
     * Two parallel lists are kept in step by addFragment, so index i gives both the fragment and
     * its tab title; an index at or beyond getCount throws.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks for a fragment by page index; this returns the stored instance for
            // that index.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
