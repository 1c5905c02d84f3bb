/*
 * Declares Retrofit GET requests: categories come from a fixed path relative to the base URL,
 * while items and products are fetched from addresses the caller supplies.
 */
package com.brirovik.eslam.brirovik.service;

import com.brirovik.eslam.brirovik.model.CategoryInfoResponse;
import com.brirovik.eslam.brirovik.model.ItemInfoResponse;
import com.brirovik.eslam.brirovik.model.ProductResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiInterface
{
    @GET("getCategoriesService")
    Call<CategoryInfoResponse> getCategory();

    @GET
    Call<ItemInfoResponse> getItems(@Url String url);

    @GET
    Call<ProductResponse> getProducts(@Url String url);
}
