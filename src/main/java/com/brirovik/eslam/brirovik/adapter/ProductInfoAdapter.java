/*
 * Binds a list of ItemInfo products to RecyclerView rows, reusing the item_category layout so each
 * row shows a product name and an image. RecyclerView calls getItemCount, then onCreateViewHolder
 * to inflate rows and onBindViewHolder to fill them, and each bound row forwards taps with its
 * position to the ClickListener given to the constructor. Every image is requested from the
 * product's URL through Picasso, with no bundled fallback.
 */
package com.brirovik.eslam.brirovik.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirovik.eslam.brirovik.R;
import com.brirovik.eslam.brirovik.helper.ClickListener;
import com.brirovik.eslam.brirovik.model.ItemInfoResponse;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.List;

public class ProductInfoAdapter extends RecyclerView.Adapter<ProductInfoAdapter.ProductInfoViewHolder> {

    private List<ItemInfoResponse.ItemInfo> items = null;
    private Context context;
    SimpleDateFormat format = new SimpleDateFormat("MMM dd,yyyy  hh:mm a");
    public ClickListener clickListener;
    private int flag ;
    /**
     * Overwritten on every bind, so it holds only the last product bound.
     */
    private ItemInfoResponse.ItemInfo item;

    public static class ProductInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public ImageView imageView;


        public ProductInfoViewHolder(View v) {
            super(v);
            // The ids are the category row's ids, because the layout inflated for this adapter is
            // item_category.
            tvTitle = v.findViewById(R.id.tv_item_category);
            imageView = v.findViewById(R.id.img_item_category);

        }
    }

// Provide a suitable constructor (depends on the kind of dataset)

    public ProductInfoAdapter(List<ItemInfoResponse.ItemInfo> items, Context context, int flag, ClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        this.flag=flag;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ProductInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);
        return new ProductInfoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list is dereferenced here, so the constructor must receive a non-null list.
        return items.size();
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ProductInfoViewHolder holder, final int position) {
        // load the image from the url using Picasso.

        item = items.get(position);
        holder.tvTitle.setText(item.getProductName());

            // Unlike the category rows, no null or empty check comes first, so the URL goes to
            // Picasso as is; the empty drawable shows while loading and on failure.
            Picasso.get().load(item.getProductImageUrl())
                    .placeholder(R.mipmap.empty)
                    .error(R.mipmap.empty)
                    .into(holder.imageView);


        holder.itemView.setOnClickListener ( new View.OnClickListener ( ) {
            @Override
            public void onClick(View view){
                // Passes the position captured at bind time, which the listener can use as an
                // index into items.
                clickListener.onClick ( view , position);
            }
        } );
    }




}
