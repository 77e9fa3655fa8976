/*
 * Shows brands as cards with a name and a remotely loaded logo, and opens that brand's phone list
 * when a card is tapped. onCreateViewHolder inflates a card whose icon is sized from the hosting
 * RecyclerView. onBindViewHolder fills the card from the brand list by position. A tap hands a new
 * list fragment, carrying the brand id, to the running MainActivity.
 */
package com.branevan.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.branevan.R;
import com.branevan.mobile.activity.MainActivity;
import com.branevan.fragment.MobileDetailsListFragment;
import com.branevan.mobile.model.MobileBrand;

import java.util.List;

public class BrandRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MobileBrand> brands;
    private Context mContext;
    /**
     * Read only when a holder is created, to size the icon from the list's current width.
     */
    private RecyclerView rvTopBrands;

    public BrandRecyclerAdapter(List<MobileBrand> brands, Context mContext, RecyclerView rvTopBrands) {
        this.brands = brands;
        this.mContext = mContext;
        this.rvTopBrands = rvTopBrands;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_brand_name,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.tvBrandName.setText(brands.get(position).getBrandName());
        // The brand's image path is appended to a fixed base URL, and Glide fits the picture
        // inside the icon.
        Glide.with(mContext).
                load("http://store.example/" + brands.get(position).getBrandImage())
                .fitCenter()
                .into(viewHolder.ivIcon);

        viewHolder.main_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobileDetailsListFragment fragment = new MobileDetailsListFragment();
                Bundle bundle = new Bundle();
                // The fragment receives the brand id under the key "id", taken from the position
                // given to this bind.
                bundle.putInt("id", brands.get(position).getId());
                fragment.setArguments(bundle);
                // If no MainActivity instance is running, the tap does nothing.
                if(MainActivity.getInstance() != null) {
                    MainActivity.getInstance().replaceFragment(fragment, MobileDetailsListFragment.class.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvBrandName;
        CardView main_container;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView)itemView.findViewById(R.id.ivIcon);
            tvBrandName = (TextView)itemView.findViewById(R.id.tvBrandName);
            // The icon is square with each side half the list's width, so a 720-pixel-wide list
            // gives a 360 by 360 icon. Before the list is laid out its width is 0, and so is the
            // icon.
            ivIcon.setLayoutParams(new LinearLayout.LayoutParams(rvTopBrands.getWidth() /2 ,
                    rvTopBrands.getWidth() /2));
            main_container = (CardView)itemView.findViewById(R.id.main_container);
        }
    }
}
