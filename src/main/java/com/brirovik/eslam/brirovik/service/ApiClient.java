/*
 * Builds the shared Retrofit lazily on the first getClient call and returns that same instance on
 * every later call. It uses a Gson converter for the models.
 */
package com.brirovik.eslam.brirovik.service;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. Its base URL is the system property "brirovik.api.url", or the
 * company's server when that is not set.
 */
public class ApiClient {

    public static final String BASE_URL_PROPERTY = "brirovik.api.url";
    private static final String BASE_URL = "http://203.0.113.10/";
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        // The base URL property is read only on this first call, so setting it later has no effect
        // on the cached client.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_PROPERTY, BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
