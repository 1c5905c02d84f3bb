package com.brirovik.eslam.brirovik.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirovik.eslam.brirovik.R;
import com.brirovik.eslam.brirovik.helper.ClickListener;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Shows a list of plain strings, one per row, using the item_benefits layout. Only
 * tv_item_benefits is filled, and rows take no clicks.
 */
public class BenefitsAdapter extends RecyclerView.Adapter<BenefitsAdapter.BenefitsViewHolder> {

    /**
     * The caller's list is kept by reference, so later changes show once the adapter is notified.
     * It must not be null, because getItemCount calls size() on it.
     */
    private List<String> items = null;
    private Context context;
    SimpleDateFormat format = new SimpleDateFormat("MMM dd,yyyy  hh:mm a");
    private ClickListener clickListener;
    private int flag ;
    /**
     * Holds only the string from the most recent bind and is overwritten on every bind.
     */
    private String item;

    public static class BenefitsViewHolder extends RecyclerView.ViewHolder {
        // each data item is just a string in this case
        public TextView tvName;
        private TextView tvValue;

        public BenefitsViewHolder(View v) {
            super(v);
            tvName = v.findViewById(R.id.tv_item_benefits);
        }
    }

// Provide a suitable constructor (depends on the kind of dataset)

    public BenefitsAdapter(List<String> items, Context context, int flag) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        this.flag=flag;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public BenefitsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_benefits, parent, false);
        return new BenefitsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(BenefitsViewHolder holder, int position) {
        item = items.get(position);
        // Logs the first entry on every bind, whatever position is being bound.
        Log.d("INdex 0 ",items.get(0).toString());
        holder.tvName.setText(item.toString());
    }




}
