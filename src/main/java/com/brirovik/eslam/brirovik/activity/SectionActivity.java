/*
 * Lists the products of one category in a two-column grid. onCreate reads the category from the
 * CATEGORY_ID extra, shows its name, then requests the products for its id. On success it installs
 * an adapter whose taps open ItemDetailsActivity. initView must run before handelEvent, because
 * the callback's setAdapter uses recyclerView. When offline, the dialog closes and a toast appears
 * without any request being made.
 */
package com.brirovik.eslam.brirovik.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brirovik.eslam.brirovik.R;
import com.brirovik.eslam.brirovik.adapter.SectionAdapter;
import com.brirovik.eslam.brirovik.helper.ClickListener;
import com.brirovik.eslam.brirovik.helper.Constant;
import com.brirovik.eslam.brirovik.helper.Helper;
import com.brirovik.eslam.brirovik.model.CategoryInfoResponse;
import com.brirovik.eslam.brirovik.model.ProductResponse;
import com.brirovik.eslam.brirovik.service.ApiClient;
import com.brirovik.eslam.brirovik.service.ApiInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SectionActivity extends CustomToolBar {
    private RecyclerView recyclerView;
    private TextView tvSectionName;
    CategoryInfoResponse.CategoryInfo categoryInfo;
    String categotyName;
    int categoryID;
    private int productID;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The extra under CATEGORY_ID is the whole CategoryInfo object put there by MainActivity;
        // its name becomes the heading and its id goes into the query.
        categoryInfo = (CategoryInfoResponse.CategoryInfo) getIntent().getExtras().get(Constant.CATEGORY_ID);
        categotyName = categoryInfo.getCategoryName();
        categoryID = categoryInfo.getCategoryID();
        initView();
        handelEvent();
    }

    private void initView() {
        tvSectionName = findViewById(R.id.tv_section_name);
        tvSectionName.setText(categotyName);
        recyclerView = findViewById(R.id.rv_section_list);
        recyclerView.setHasFixedSize(false);
        // A span count of 2 places products two to a row.
        GridLayoutManager layoutManager = new GridLayoutManager(SectionActivity.this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void handelEvent() {
        // The dialog is shown before the connectivity check so that both branches can dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.show();
        if (!Helper.isOnline(SectionActivity.this)) {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_error), Toast.LENGTH_LONG).show();
        } else {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The category id is appended as a query string to the path; category 7 gives
            // "getProductsService?category_id=7".
            Call<ProductResponse> call = apiInterface.getProducts("getProductsService?category_id=" + categoryID);
            call.enqueue(new retrofit2.Callback<ProductResponse>() {
                @Override
                public void onResponse(@NonNull Call<ProductResponse> call, @NonNull Response<ProductResponse> response) {
                    // Only a non-null body with status 200 installs the list, read straight from
                    // the public productList field; otherwise the grid stays empty.
                    if (response.body() != null && response.body().getStatus() == 200) {
                        setAdapter(response.body().productList);
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(@NonNull Call<ProductResponse> call, @NonNull Throwable t) {
                    // String.valueOf turns a null message into the text "null" instead of
                    // throwing.
                    Log.e("Error", String.valueOf(t.getLocalizedMessage()));
                    progressDialog.dismiss();
                }
            });
        }

    }

    /**
     * The click listener captures productList, so a tap at position p sends the product at index p
     * of the list this adapter was built with.
     */
    public void setAdapter(final List<ProductResponse.Product> productList) {
        recyclerView.setAdapter(new SectionAdapter(productList, this, 0, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(SectionActivity.this, ItemDetailsActivity.class);
                // Passes the product and category name under the keys ItemDetailsActivity reads.
                // Product goes as a Serializable extra.
                intent.putExtra(Constant.PRODUCT, productList.get(position));
                intent.putExtra(Constant.CATEGORY_NAME, categotyName);
                startActivity(intent);
            }


            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    /**
     * Layout this screen reports to the CustomToolBar base; the view lookups in initView rely on
     * its ids.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.activity_section;
    }


}
