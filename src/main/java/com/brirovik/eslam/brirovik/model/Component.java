/*
 * Serializable pair of display strings, an item name and its percentage text, held with plain
 * getters and setters; the percentage is never parsed or checked.
 */
package com.brirovik.eslam.brirovik.model;

import java.io.Serializable;

public class Component implements Serializable {

    private String itemName;
    private String itemPersentage;

    public Component(String itemName, String itemPersentage) {
        this.itemName = itemName;
        this.itemPersentage = itemPersentage;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemPersentage() {
        return itemPersentage;
    }

    public void setItemPersentage(String itemPersentage) {
        this.itemPersentage = itemPersentage;
    }
}
