/*
 * Shows a list of UseRates entries as two-column rows, reusing the item_component layout for a
 * name and a rate. RecyclerView sizes the list from getItemCount, inflates rows and caches their
 * text views in onCreateViewHolder, and fills them in onBindViewHolder. No click handler is
 * attached to the rows.
 */
package com.brirovik.eslam.brirovik.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirovik.eslam.brirovik.R;
import com.brirovik.eslam.brirovik.helper.ClickListener;
import com.brirovik.eslam.brirovik.model.UseRates;

import java.text.SimpleDateFormat;
import java.util.List;

public class UseRateAdapter extends RecyclerView.Adapter<UseRateAdapter.UseRateViewHolder> {

    private List<UseRates> items = null;
    private Context context;
    SimpleDateFormat format = new SimpleDateFormat("MMM dd,yyyy  hh:mm a");
    private ClickListener clickListener;
    private int flag ;
    /**
     * Overwritten on every bind, so it holds only the most recently bound entry.
     */
    private UseRates item;

    public static class UseRateViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvValue;

        public UseRateViewHolder(View v) {
            super(v);
            // Uses the component row's ids, because this adapter inflates the same item_component
            // layout.
            tvName = v.findViewById(R.id.tv_item_name);
            tvValue = v.findViewById(R.id.tv_item_value);
        }
    }

// Provide a suitable constructor (depends on the kind of dataset)

    public UseRateAdapter(List<UseRates> items, Context context, int flag) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        this.flag=flag;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public UseRateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_component, parent, false);
        return new UseRateViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list is dereferenced here, so the constructor must receive a non-null list.
        return items.size();
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(UseRateViewHolder holder, int position) {
        item = items.get(position);
        holder.tvName.setText(item.getName());
        // The value column shows whatever getRate returns for this entry.
        holder.tvValue.setText(item.getRate());
    }




}
