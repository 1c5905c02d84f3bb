/*
 * Gson model for a server reply: "status" fills the field inherited from BaseResponse, and "data"
 * becomes an ItemInfo holding the product's id, name, image URL and four text sections. The
 * fragments call the packaging, aboutProduct, usage-rates and benefits getters on
 * ItemDetailsActivity's static itemInfo, and all of those values are raw strings.
 */
package com.brirovik.eslam.brirovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemInfoResponse  extends BaseResponse{

    /**
     * Stays null when the reply has no "data" key, and getItemInfo returns it as is.
     */
    @SerializedName("data")
    @Expose
    ItemInfo itemInfo;



    /**
     * Returns the status value that Gson writes into the field declared in BaseResponse.
     */
    @Override
    public int getStatus() {
        return status;
    }

    public ItemInfo getItemInfo() {
        return itemInfo;
    }

    /**
     * Declared as an inner, non-static class, so each instance is tied to an enclosing
     * ItemInfoResponse instead of standing alone like a static nested class.
     */
    public class ItemInfo implements Serializable {

        @SerializedName("id")
        private int productID;
        @SerializedName("product_name")
        private String productName;
        @SerializedName("product_img")
        private String productImageUrl;
        @SerializedName("packaging")
        private String packaging;
        /**
         * This key is camel case while the others use underscores; each name must match the
         * reply's JSON key exactly, or the field stays null.
         */
        @SerializedName("aboutProduct")
        private String aboutProduct;
        @SerializedName("usage_rates")
        private String usageRates;
        @SerializedName("benefits_of_use")
        private String benefitsOfUse;

        public int getProductID() {
            return productID;
        }

        public void setProductID(int productID) {
            this.productID = productID;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductImageUrl() {
            return productImageUrl;
        }

        public void setProductImageUrl(String productImageUrl) {
            this.productImageUrl = productImageUrl;
        }

        public String getBenefitsOfUse() {
            return benefitsOfUse;
        }

        public void setBenefitsOfUse(String benefitsOfUse) {
            this.benefitsOfUse = benefitsOfUse;
        }


        public String getPackaging() {
            return packaging;
        }

        public void setPackaging(String packaging) {
            this.packaging = packaging;
        }

        public String getAboutProduct() {
            return aboutProduct;
        }

        public void setAboutProduct(String aboutProduct) {
            this.aboutProduct = aboutProduct;
        }

        public String getUsageRates() {
            return usageRates;
        }

        public void setUsageRates(String usageRates) {
            this.usageRates = usageRates;
        }
    }
}
