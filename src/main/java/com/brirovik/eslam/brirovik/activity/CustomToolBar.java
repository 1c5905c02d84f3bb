/*
 * Subclasses supply only a layout id. onCreate inflates that layout and then looks up the toolbar
 * and the two link texts in it, so every layout a subclass returns must contain all three ids.
 */
package com.brirovik.eslam.brirovik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.brirovik.eslam.brirovik.R;

/**
 * Base of every screen: sets the layout from getLayoutResource and the shared toolbar as the
 * action bar, whose about us and contact us texts open those screens.
 */
public abstract class CustomToolBar extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // This must run before the findViewById calls below, because they search only the layout
        // set here.
        setContentView(getLayoutResource());
        setSupportActionBar(findViewById(R.id.toolbar));
        openOnClick(R.id.tv_toolbar_about_us, AboutUsActvity.class);
        openOnClick(R.id.tv_toolbar_contact_us, ContactUsActivity.class);
    }

    /**
     * findViewById gives null when the layout lacks viewId, so a layout without either link text
     * fails here with a NullPointerException. A subclass that sets its own listener on the same
     * view after super.onCreate replaces this one.
     */
    private void openOnClick(int viewId, final Class<?> screen) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CustomToolBar.this, screen));
            }
        });
    }

    public abstract int getLayoutResource();
}
