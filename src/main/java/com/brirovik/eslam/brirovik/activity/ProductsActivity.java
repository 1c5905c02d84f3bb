/*
 * Shows a titled list for a product handed over by intent. It reads the product under the PRODUCT
 * key and uses its name as the heading. setAdapter fills the list with items whose taps open
 * ItemDetailsActivity.
 */
package com.brirovik.eslam.brirovik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brirovik.eslam.brirovik.R;
import com.brirovik.eslam.brirovik.adapter.ProductInfoAdapter;
import com.brirovik.eslam.brirovik.helper.ClickListener;
import com.brirovik.eslam.brirovik.helper.Constant;
import com.brirovik.eslam.brirovik.model.ItemInfoResponse;
import com.brirovik.eslam.brirovik.model.ProductResponse;

import java.util.List;

public class ProductsActivity extends CustomToolBar {
    public RecyclerView recyclerView;
    private TextView tvCategotyName;
    ProductResponse.Product categoryInfo;
    String categotyName;
    int categoryID;
    private int productID;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The PRODUCT extra must be present and hold a ProductResponse.Product; otherwise the cast
        // or the getter calls below fail.
        categoryInfo = (ProductResponse.Product) getIntent().getExtras().get(Constant.PRODUCT);
        categotyName = categoryInfo.getProductName();
        productID = categoryInfo.getProductID();
        initView();
    }

    private void initView() {
        tvCategotyName = findViewById(R.id.tv_category_name);
        tvCategotyName.setText(categotyName);
        recyclerView = findViewById(R.id.rv_product_list);
        recyclerView.setHasFixedSize(false);

    }

    /**
     * Each tap builds a fresh Product from the tapped item's id, name and image URL, because
     * ItemDetailsActivity reads a ProductResponse.Product, not an ItemInfo, under PRODUCT.
     */
    public void setAdapter(final List<ItemInfoResponse.ItemInfo> itemInfoList) {
        recyclerView.setAdapter(new ProductInfoAdapter(itemInfoList, this, 0, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(ProductsActivity.this, ItemDetailsActivity.class);
                ItemInfoResponse.ItemInfo item = itemInfoList.get(position);
                intent.putExtra(Constant.PRODUCT, new ProductResponse.Product(item.getProductID(), item.getProductName(), item.getProductImageUrl()));
                // This screen's heading is forwarded as the category name that the details screen
                // shows as its title.
                intent.putExtra(Constant.CATEGORY_NAME, categotyName);
                startActivity(intent);
            }


            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_products;

    }
}
