/*
 * Inflates the usage-rates tab and shows the usageRates text of the product held in
 * ItemDetailsActivity's static itemInfo in a single TextView. The text is read during
 * onCreateView, so itemInfo must be set before the view is created.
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
import com.brirovik.eslam.brirovik.adapter.UseRateAdapter;
import com.brirovik.eslam.brirovik.model.UseRates;

import java.util.List;

public class ThirdFragment extends Fragment {
    private RecyclerView recyclerView;
    private View view;

    private TextView tvUsageRates;

    public ThirdFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_third, container, false);
        // Must follow inflation, since initView finds the TextView inside view.
        initView();
        return view;
    }

    private void initView() {
        tvUsageRates = view.findViewById(R.id.tv_four_rate_use);
        // Copied once at view creation, so later changes to itemInfo need the view to be
        // recreated.
        tvUsageRates.setText(ItemDetailsActivity.itemInfo.getUsageRates());
    }

    private void setAdapter(List<UseRates> list) {

        recyclerView.setAdapter(new UseRateAdapter(list, getActivity(), 0));
    }
}
