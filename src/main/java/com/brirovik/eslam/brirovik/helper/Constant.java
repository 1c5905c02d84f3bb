/*
 * Holds string keys as constants; CATEGORY_ID is the only one not final, so code can reassign it
 * at runtime.
 */
package com.brirovik.eslam.brirovik.helper;

public class Constant {
    public static final String CATEGORY_NAME = "categoryName";
    public static String CATEGORY_ID      = "categoryID";
    public static final String POSSITION = "POSSITON";

    public static final String PRODUCT = "product";
}
