/*
 * Gson model of the categories reply. The nested CategoryInfo is Serializable, so one category can
 * travel in an Intent extra from the list to the category screen.
 */
package com.brirovik.eslam.brirovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A reply whose "data" array maps to the categories; status comes from BaseResponse.
 */
public class CategoryInfoResponse extends BaseResponse {

    /**
     * This stays null when the reply has no "data" key, because Gson leaves absent fields unset.
     */
    @SerializedName("data")
    @Expose
    List<CategoryInfo> categoryInfoList;

    @Override
    public int getStatus() {
        return status;
    }

    public List<CategoryInfo> getCategoryInfoList() {
        return categoryInfoList;
    }

    public static class CategoryInfo implements Serializable {

        /**
         * A reply without "id" leaves this at 0.
         */
        @SerializedName("id")
        private int categoryID;
        @SerializedName("category_name")
        private String categoryName;
        /**
         * Null or empty when the category has no image of its own.
         */
        @SerializedName("category_img")
        private String image;

        public int getCategoryID() {
            return categoryID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getImage() {
            return image;
        }
    }
}
