/*
 * Callback pair that reports a tap or a long press on a view along with that view's list position.
 */
package com.brirovik.eslam.brirovik.helper;

import android.view.View;

public interface ClickListener {

    void onClick(View view,int position);

    void onLongClick(View view,int position);
}
