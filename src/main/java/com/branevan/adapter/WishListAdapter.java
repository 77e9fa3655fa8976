/*
 * Lists the phones saved in the wish list, read from a Realm result of DataRoot records, using the
 * same card layout as the other phone lists. Binding fills name, prices and picture through the
 * record's own getters and hides the compare checkbox. Tapping the card or the picture starts
 * WishListMobileDetailsActivity with the record's integer id under mobileId, rather than the
 * record itself.
 */
package com.branevan.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.branevan.R;
import com.branevan.activity.WishListMobileDetailsActivity;
import com.branevan.fragment.WishListFragment;
import com.branevan.model.realm.DataRoot;
import com.branevan.mobile.util.Utils;

import io.realm.RealmResults;

public class WishListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The RealmResults passed in is kept as is; size and items are read from it on each call.
     */
    private RealmResults<DataRoot> details;
    private RecyclerView recyclerView;
    private WishListFragment wishListFragment;
    private static final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();

    public WishListAdapter(Context mContext, RealmResults<DataRoot> details, RecyclerView recyclerView,
                           WishListFragment wishListFragment) {
        this.mContext = mContext;
        this.details = details;
        this.recyclerView = recyclerView;
        this.wishListFragment = wishListFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the phone card layout, so the checkbox view exists and is hidden at bind time.
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.view_mobile_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.tvMobileName.setText(details.get(position).getMobile_model());
        // BufferType.SPANNABLE allows the Spannable cast below; both price fields must parse as
        // floats or binding throws NumberFormatException.
        itemHolder.tvOriginalPrice.setText("Rs." + Utils.formatMoney(Float.parseFloat(details.get(position).getOriginal_price())), TextView.BufferType.SPANNABLE);
        itemHolder.tvDiscountedPrice.setText("Rs." + Utils.formatMoney(Float.parseFloat(details.get(position).getOur_price())));
        Spannable spannable = (Spannable) itemHolder.tvOriginalPrice.getText();
        // The strike spans the full original-price string, Rs. prefix included, since its length
        // is computed from the same text.
        spannable.setSpan(STRIKE_THROUGH_SPAN, 0, ("Rs." + Utils.formatMoney(Float.parseFloat(details.get(position).getOriginal_price()))).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The picture comes from the first stored image's file path under a fixed base address, so
        // each record needs at least one image.
        Glide.with(mContext).load("http://images-host.example/" + details.get(position).getImages().get(0).getFile_path())
                .fitCenter().into(itemHolder.ivMobilePic);
        // INVISIBLE keeps the checkbox's space in the card, so rows line up with the other lists
        // while the box is not shown.
        itemHolder.cbAddToCompare.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    private class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivMobilePic;
        TextView tvMobileName;
        TextView tvDiscountedPrice;
        TextView tvOriginalPrice;
        CardView main_container;
        CheckBox cbAddToCompare;

        ItemHolder(View itemView) {
            super(itemView);
            ivMobilePic = (ImageView) itemView.findViewById(R.id.ivMobilePic);
            tvMobileName = (TextView) itemView.findViewById(R.id.tvMobileName);
            tvDiscountedPrice = (TextView) itemView.findViewById(R.id.tvDiscountedPrice);
            tvOriginalPrice = (TextView) itemView.findViewById(R.id.tvOriginalPrice);
            // Sized from the list's width when the holder is made: half of it wide and that plus
            // 100 pixels tall, for example 540 by 640 on a 1080 pixel list.
            ivMobilePic.setLayoutParams(new LinearLayout.LayoutParams(recyclerView.getWidth() / 2, recyclerView.getWidth() / 2 + 100));
            main_container = (CardView) itemView.findViewById(R.id.main_container);
            cbAddToCompare = (CheckBox) itemView.findViewById(R.id.cbAddToCompare);
            main_container.setOnClickListener(this);
            ivMobilePic.setOnClickListener(this);
            cbAddToCompare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Every change is forwarded, with no check against a compare list.
                    addToCompareList(isChecked, getAdapterPosition());
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (v == ivMobilePic || v == main_container) {
                Intent intent = new Intent(mContext, WishListMobileDetailsActivity.class);
                final Bundle bundle = new Bundle();
                // Only the record's int id is put in the extras.
                bundle.putInt("mobileId", details.get(getAdapterPosition()).getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        }
    }

    private void addToCompareList(boolean isChecked, int adapterPosition) {
    }
}
