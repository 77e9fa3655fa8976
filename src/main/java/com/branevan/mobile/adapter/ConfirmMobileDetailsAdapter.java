/*
 * Shows the cart's stored phones read-only for a confirmation screen. Each row gets its model,
 * struck-through original price, discounted price and first image from a Realm result set, and
 * sets no buttons or listeners. The adapter reads whatever results it holds at bind time;
 * updateAdapter replaces them and redraws every row.
 */
package com.branevan.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.branevan.mobile.R;
import com.branevan.mobile.activity.CartActivity;
import com.branevan.mobile.model.realm.DataRoot;
import com.branevan.mobile.util.Utils;

import io.realm.RealmResults;

public class ConfirmMobileDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private RealmResults<DataRoot> details;
    private RecyclerView recyclerView;
    private CartActivity cartActivity;
    private static final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();

    /**
     * This constructor leaves cartActivity null; the other constructor also stores the
     * CartActivity.
     */
    public ConfirmMobileDetailsAdapter(Context mContext, RealmResults<DataRoot> details, RecyclerView recyclerView) {
        this.mContext = mContext;
        this.details = details;
        this.recyclerView = recyclerView;
    }

    public ConfirmMobileDetailsAdapter(Context mContext, RealmResults<DataRoot> details, RecyclerView recyclerView, CartActivity cartActivity) {
        this.mContext = mContext;
        this.details = details;
        this.recyclerView = recyclerView;
        this.cartActivity = cartActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.view_confirm_cart_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.tvMobileName.setText(details.get(position).getMobile_model());

        // Stored string prices are parsed to float and formatted after a "Rs." prefix, and a
        // non-numeric price makes parseFloat throw. The SPANNABLE buffer type lets the text be
        // cast to Spannable just below.
        itemHolder.tvOriginalPrice.setText("Rs." + Utils.formatMoney(Float.parseFloat(details.get(position).getOriginal_price())),
                TextView.BufferType.SPANNABLE);

        itemHolder.tvDiscountedPrice.setText("Rs." + Utils.formatMoney(Float.parseFloat(details.get(position).getOur_price())));

        Spannable spannable = (Spannable) itemHolder.tvOriginalPrice.getText();
        // The strike spans from 0 to the length of the same formatted string, so it covers the
        // whole original price, prefix included.
        spannable.setSpan(
                STRIKE_THROUGH_SPAN,
                0,
                ("Rs." + Utils.formatMoney(Float.parseFloat(details.get(position).getOriginal_price()))).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Only the first image is loaded, so each record needs at least one; get(0) on an empty
        // list throws.
        Glide.with(mContext)
                .load("http://catalog-host.example/" + details.get(position).getImages().get(0).getFile_path())
                .fitCenter()
                .into(itemHolder.ivMobilePic);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    /**
     * Replaces the held results and redraws all rows; the item count then follows the new results.
     */
    public void updateAdapter(RealmResults<DataRoot> dataRoots) {
        this.details = dataRoots;
        notifyDataSetChanged();
    }


    /**
     * Holds only the views this layout shows; unlike the cart row, it sets up no click handling.
     */
    private class ItemHolder extends RecyclerView.ViewHolder {
        ImageView ivMobilePic;
        TextView tvMobileName;
        TextView tvDiscountedPrice;
        TextView tvOriginalPrice;
        CardView main_container;


        public ItemHolder(View itemView) {
            super(itemView);
            ivMobilePic = itemView.findViewById(R.id.ivMobilePic);
            tvMobileName = itemView.findViewById(R.id.tvMobileName);
            tvDiscountedPrice = itemView.findViewById(R.id.tvDiscountedPrice);
            tvOriginalPrice = itemView.findViewById(R.id.tvOriginalPrice);
            main_container = itemView.findViewById(R.id.main_container);

        }
    }
}
