/*
 * Gson model of one category's products reply. Each Product is Serializable and is passed whole,
 * as an Intent extra, to the details screen.
 */
package com.brirovik.eslam.brirovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A reply whose "data" array maps to the products of one category; status comes from
 * BaseResponse.
 */
public class ProductResponse extends BaseResponse {

    /**
     * This is public, and it is null when the reply carries no "data".
     */
    @SerializedName("data")
    @Expose
    public List<Product> productList;

    @Override
    public int getStatus() {
        return status;
    }

    public static class Product implements Serializable {

        @SerializedName("id")
        private int productID;
        @SerializedName("product_name")
        private String productName;
        @SerializedName("product_img")
        private String imgeUrl;

        /**
         * Lets a Product be built without JSON, as the tests do. Gson can still fill one from JSON
         * even though there is no no-argument constructor.
         */
        public Product(int productID, String productName, String imgeUrl) {
            this.productID = productID;
            this.productName = productName;
            this.imgeUrl = imgeUrl;
        }

        public int getProductID() {
            return productID;
        }

        public String getProductName() {
            return productName;
        }

        public String getImgeUrl() {
            return imgeUrl;
        }
    }
}
