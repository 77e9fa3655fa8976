/*
 * Shows each brand as a card with its name and an image that Glide loads from a fixed host plus
 * the brand's image path. Tapping a card builds a MobileDetailsListFragment whose arguments carry
 * the brand id under "id", then asks the MainActivity instance to swap that fragment in. The
 * adapter reads the given list directly, so the row count and the row contents follow that list.
 */
package com.branevan.mobile.adapter;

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
import com.branevan.mobile.R;
import com.branevan.mobile.activity.MainActivity;
import com.branevan.mobile.fragment.MobileDetailsListFragment;
import com.branevan.mobile.model.MobileBrand;

import java.util.List;

public class BrandRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<MobileBrand> brands;
    private RecyclerView rvTopBrands;

    public BrandRecyclerAdapter(List<MobileBrand> brands, Context mContext, RecyclerView rvTopBrands) {

        this.brands = brands;
        this.mContext = mContext;
        this.rvTopBrands = rvTopBrands;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_brand_name, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tvBrandName.setText(brands.get(position).getBrandName());

        // The image URL is the fixed host prefix followed by the brand's stored image path.
        // fitCenter scales the image to fit inside the icon without cropping.
        Glide.with(mContext)
                .load("http://catalog-host.example/" + brands.get(position).getBrandImage())
                .fitCenter()
                .into(viewHolder.ivIcon);
        // The listener captures the position the row was bound at, so a tap opens the brand that
        // held that index at the last bind.
        viewHolder.main_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobileDetailsListFragment mobileDetailsListFragment = new MobileDetailsListFragment();

                Bundle bundle = new Bundle();
                bundle.putInt("id" , brands.get(position).getId());
                mobileDetailsListFragment.setArguments(bundle);

                // If no MainActivity instance is available, the tap does nothing.
                if (MainActivity.getInstance() != null)
                    MainActivity.getInstance().
                            replaceFragment(mobileDetailsListFragment, MobileDetailsListFragment.class.getName());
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
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvBrandName = itemView.findViewById(R.id.tvBrandName);
            // The icon is made square at half the list's width, and that width is read once, when
            // the holder is created. A 1080-pixel-wide list gives a 540 by 540 icon; a list that
            // has not been laid out yet has width 0.
            ivIcon.setLayoutParams(new LinearLayout.LayoutParams(rvTopBrands.getWidth() / 2,
                    rvTopBrands.getWidth() / 2));

            main_container = itemView.findViewById(R.id.main_container);
        }
    }
}
