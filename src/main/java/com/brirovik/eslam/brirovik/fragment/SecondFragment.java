/*
 * Shows the product's benefits as a vertical RecyclerView list. It cuts the benefitsOfUse text
 * from ItemDetailsActivity's static itemInfo at each hyphen and gives the pieces to a
 * BenefitsAdapter. onCreateView must call initView first, because setAdapter uses the recyclerView
 * field that initView assigns.
 */
package com.brirovik.eslam.brirovik.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brirovik.eslam.brirovik.R;
import com.brirovik.eslam.brirovik.activity.ItemDetailsActivity;
import com.brirovik.eslam.brirovik.adapter.BenefitsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SecondFragment extends Fragment {

    private RecyclerView recyclerView;
    private View view;

    public SecondFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_second, container, false);
        // Configures recyclerView first, so setAdapter below has a non-null list with a layout
        // manager.
        initView();
        List<String> list;
        String str = ItemDetailsActivity.itemInfo.getBenefitsOfUse();
         // A positive limit keeps trailing empty pieces: "Dry skin-Hair-" with limit 14 gives
         // ["Dry skin", "Hair", ""], and a leading hyphen gives an empty first item. A null
         // benefits string throws at str.length(). Wrapping in ArrayList makes the list resizable.
         list = new ArrayList<String>(Arrays.asList(str.split("-",str.length())));
        setAdapter(list);
        return view;
    }

    private void initView() {
        recyclerView =
                view.findViewById(R.id.rv_second_list);
        // False because item heights come from the text of each piece, which varies.
        recyclerView.setHasFixedSize(false);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity());
        layoutManager
                .setOrientation(LinearLayoutManager.VERTICAL);
        // The manager must be attached before the adapter can lay out items.
        recyclerView.setLayoutManager(layoutManager);
    }

    private void setAdapter(List<String> list) {

        recyclerView.setAdapter(new BenefitsAdapter(list, getActivity(), 0));
    }

}
