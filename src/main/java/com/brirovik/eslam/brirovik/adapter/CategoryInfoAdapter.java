/*
 * Binds a list of CategoryInfo entries to RecyclerView rows inflated from item_category, each
 * showing a name and an image, and passes row taps to the ClickListener given to the constructor.
 * RecyclerView calls getItemCount to size the list, onCreateViewHolder to inflate a row and cache
 * its views, and onBindViewHolder to fill a row for a position. Each image is fetched from the
 * category's URL with Picasso, or taken from bundled drawables chosen by position when the URL is
 * null or empty. The adapter keeps the caller's list reference, so later changes to that list show
 * only after the adapter is notified.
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
import com.brirovik.eslam.brirovik.model.CategoryInfoResponse;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.List;

public class CategoryInfoAdapter extends RecyclerView.Adapter<CategoryInfoAdapter.CategoryInfoViewHolder> {

    private List<CategoryInfoResponse.CategoryInfo> categories = null;
    private Context context;
    SimpleDateFormat format = new SimpleDateFormat("MMM dd,yyyy  hh:mm a");
    /**
     * Receives the tapped row view and its position in categories.
     */
    public ClickListener clickListener;
    private int flag ;
    /**
     * Overwritten on every bind, so it holds only the most recently bound entry, not the entry
     * behind any particular row.
     */
    private CategoryInfoResponse.CategoryInfo category;

    /**
     * Looks up the title and image views once per inflated row, so rebinding a recycled row reuses
     * them without searching the layout again.
     */
    public static class CategoryInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public ImageView imageView;


        public CategoryInfoViewHolder(View v) {
            super(v);
            tvTitle = v.findViewById(R.id.tv_item_category);
            imageView = v.findViewById(R.id.img_item_category);

        }
    }

// Provide a suitable constructor (depends on the kind of dataset)

    public CategoryInfoAdapter(List<CategoryInfoResponse.CategoryInfo> categories, Context context, int flag, ClickListener clickListener) {
        this.context = context;
        this.categories = categories;
        this.clickListener = clickListener;
        this.flag=flag;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public CategoryInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);
        return new CategoryInfoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list is dereferenced here, so the constructor must receive a non-null list.
        return categories.size();
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final CategoryInfoViewHolder holder, final int position) {
        // load the image from the url using Picasso.

        category = categories.get(position);
        holder.tvTitle.setText(category.getCategoryName());

        // A null URL and an empty string both skip Picasso, so a category with image "" gets a
        // bundled drawable.
        if (category.getImage()!=null &&!category.getImage().isEmpty()){
            // The same empty drawable is shown while the download runs and if it fails.
            Picasso.get().load(category.getImage())
                    .placeholder(R.mipmap.empty)
                    .error(R.mipmap.empty)
                    .into(holder.imageView);
        }
        else {
            // fall back to bundled images for the first five categories
            switch (position){
                case 0:{
                    holder.imageView.setImageResource(R.mipmap.a1);
                    break;
                }
                case 1:{
                    holder.imageView.setImageResource(R.mipmap.a2);
                    break;
                }
                case 2:{
                    holder.imageView.setImageResource(R.mipmap.a3);
                    break;
                }
                case 3:{
                    holder.imageView.setImageResource(R.mipmap.a4);
                    break;
                }
                case 4:{
                    holder.imageView.setImageResource(R.mipmap.a5);
                    break;
                }
                // With no URL, any position from 5 upward gets the empty drawable; position 7, for
                // example, matches no case and lands here.
                default:{
                    holder.imageView.setImageResource(R.mipmap.empty);
                    break;
                }
            }
        }

        holder.itemView.setOnClickListener ( new View.OnClickListener ( ) {
            @Override
            public void onClick(View view){
                // The position is the one captured when this row was bound, so the listener can
                // use it as an index into categories.
                clickListener.onClick ( view , position);
            }
        } );
    }




}
