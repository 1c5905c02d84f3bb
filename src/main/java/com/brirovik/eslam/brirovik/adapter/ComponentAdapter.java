/*
 * Shows a list of Component entries as rows inflated from item_component, each with a name and a
 * percentage value. RecyclerView sizes the list from getItemCount, inflates and caches row views
 * in onCreateViewHolder and fills them in onBindViewHolder. No click handler is attached to the
 * rows.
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
import com.brirovik.eslam.brirovik.model.Component;

import java.text.SimpleDateFormat;
import java.util.List;

public class ComponentAdapter extends RecyclerView.Adapter<ComponentAdapter.ComponentViewHolder> {

    private List<Component> items = null;
    private Context context;
    SimpleDateFormat format = new SimpleDateFormat("MMM dd,yyyy  hh:mm a");
    private ClickListener clickListener;
    private int flag ;
    /**
     * Overwritten on every bind, so it holds only the most recently bound component.
     */
    private Component item;

    /**
     * Caches the name and value text views once per inflated row for reuse when the row is
     * recycled.
     */
    public static class ComponentViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvValue;

        public ComponentViewHolder(View v) {
            super(v);
            tvName = v.findViewById(R.id.tv_item_name);
            tvValue = v.findViewById(R.id.tv_item_value);
        }
    }

// Provide a suitable constructor (depends on the kind of dataset)

    public ComponentAdapter(List<Component> items, Context context, int flag) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        this.flag=flag;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ComponentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_component, parent, false);
        return new ComponentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list is dereferenced here, so a non-null list must be passed in.
        return items.size();
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ComponentViewHolder holder, int position) {
        item = items.get(position);
        holder.tvName.setText(item.getItemName());
        // The value column shows whatever getItemPersentage returns for this component.
        holder.tvValue.setText(item.getItemPersentage());
    }




}
