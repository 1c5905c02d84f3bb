/*
 * A screen with no behaviour of its own: it runs the base toolbar setup and names its
 * contact-details layout.
 */
package com.brirovik.eslam.brirovik.activity;

import android.os.Bundle;

import com.brirovik.eslam.brirovik.R;

public class ContactDetails extends CustomToolBar {

    @Override
    public void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
    }
    @Override
    public int getLayoutResource() {
        return R.layout.activity_contact_details;
    }
}
