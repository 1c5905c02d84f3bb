/*
 * Inflates the packaging tab and puts the packaging text of the product held in the static
 * ItemDetailsActivity.itemInfo into one TextView. It reads that shared field during onCreateView,
 * so itemInfo must be set before this fragment's view is created, or getPackaging is called on
 * null and throws a NullPointerException.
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
import com.brirovik.eslam.brirovik.adapter.ComponentAdapter;
import com.brirovik.eslam.brirovik.model.Component;

import java.util.List;

public class FirstFramgnet extends Fragment {
    private RecyclerView recyclerView;
    private View view;

    private TextView tvPackaging;


    public FirstFramgnet() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_first_framgnet, container, false);

        // initView looks up the TextView inside view, so it must run only after view has been
        // assigned by the inflate call above.
        initView();

        return view;
    }

    private void initView() {
        tvPackaging = view.findViewById(R.id.tv_packaging);
        // The text is copied once, when the view is created; a later change to itemInfo shows up
        // only after the view is recreated.
        tvPackaging.setText(ItemDetailsActivity.itemInfo.getPackaging());
    }

    private void setAdapter(List<Component> list) {

        recyclerView.setAdapter(new ComponentAdapter(list, getActivity(), 0));
    }
}
