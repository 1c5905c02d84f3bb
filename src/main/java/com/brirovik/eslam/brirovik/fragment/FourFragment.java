/*
 * Inflates the description tab and shows the aboutProduct text of the product held in
 * ItemDetailsActivity's static itemInfo. It reads that field only during onCreateView, so itemInfo
 * must already be set.
 */
package com.brirovik.eslam.brirovik.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirovik.eslam.brirovik.R;
import com.brirovik.eslam.brirovik.activity.ItemDetailsActivity;

public class FourFragment extends Fragment {
    private RecyclerView recyclerView;
    private View view;

    private TextView tvDesc;

    public FourFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_four, container, false);
        // Runs after inflation because initView searches the freshly inflated view for the text
        // field.
        initView();
        return view;
    }

    private void initView() {
        tvDesc = view.findViewById(R.id.tv_four_desc);
        // Copied once at view creation; it does not track later changes to itemInfo.
        tvDesc.setText(ItemDetailsActivity.itemInfo.getAboutProduct());
    }

}
