/*
 * Home screen listing categories. It builds a vertical list, requests the categories and, on
 * success, installs an adapter whose taps open SectionActivity with the chosen category. initView
 * must run before handelEvent, because the callback's setAdapter uses recyclerView. Unlike the
 * other fetching screens here, it makes no connectivity check; a failure is only logged.
 */
package com.brirovik.eslam.brirovik.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.brirovik.eslam.brirovik.R;
import com.brirovik.eslam.brirovik.adapter.CategoryInfoAdapter;
import com.brirovik.eslam.brirovik.helper.ClickListener;
import com.brirovik.eslam.brirovik.helper.Constant;
import com.brirovik.eslam.brirovik.model.CategoryInfoResponse;
import com.brirovik.eslam.brirovik.service.ApiClient;
import com.brirovik.eslam.brirovik.service.ApiInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends CustomToolBar {

    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        initView();
        handelEvent();
    }


    private void initView() {
        recyclerView = findViewById(R.id.rv_main_list);
        // False tells the list that its size may change with its contents.
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MainActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void handelEvent() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.show();
        // The dialog stays up for the whole request and is dismissed in both callbacks, whether or
        // not the data was usable.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<CategoryInfoResponse> call = apiInterface.getCategory();
        call.enqueue(new retrofit2.Callback<CategoryInfoResponse>() {
            @Override
            public void onResponse(@NonNull Call<CategoryInfoResponse> call, @NonNull Response<CategoryInfoResponse> response) {
                // A non-null body with status 200 is required; otherwise no adapter is set and the
                // list stays empty.
                if (response.body() != null && response.body().getStatus() == 200) {
                    setAdapter(response.body().getCategoryInfoList());
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<CategoryInfoResponse> call, @NonNull Throwable t) {
                // String.valueOf turns a null message into the text "null" instead of throwing.
                Log.d("Exception", String.valueOf(t.getMessage()));
                progressDialog.dismiss();
            }
        });


    }

    private List<CategoryInfoResponse.CategoryInfo> categoryInfoList = new ArrayList<>();

    /**
     * Each call installs a new adapter; the click listener captures the list passed in, so a tap
     * at position p opens the category at index p of that list.
     */
    public void setAdapter(final List<CategoryInfoResponse.CategoryInfo> categoryInfoList) {
        recyclerView.setAdapter(new CategoryInfoAdapter(categoryInfoList, this, 0, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(MainActivity.this, SectionActivity.class);
                // The whole category object, not only its id, travels under the CATEGORY_ID key;
                // SectionActivity casts it back to CategoryInfo.
                intent.putExtra(Constant.CATEGORY_ID, categoryInfoList.get(position));
                startActivity(intent);
            }


            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_main;
    }


}
