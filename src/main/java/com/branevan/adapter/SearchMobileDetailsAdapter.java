/*
 * Renders search results as phone cards in a RecyclerView, bound by position from the list given
 * at construction. Each card shows name, discounted price, crossed-out original price and picture.
 * Tapping the card or the picture starts MobileDetailsActivity carrying the chosen MobileDetail.
 * The checkbox feeds the static Constants.mobileDetails compare list, which allows two phones at
 * most and is shared with other lists, and each change calls back into SearchResultFragment to
 * refresh its bottom panel.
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.branevan.R;
import com.branevan.activity.MobileDetailsActivity;
import com.branevan.fragment.SearchResultFragment;
import com.branevan.mobile.model.MobileDetail;
import com.branevan.mobile.util.Constants;
import com.branevan.mobile.util.Utils;

import java.util.List;

public class SearchMobileDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MobileDetail> details;
    private RecyclerView recyclerView;
    private SearchResultFragment searchResultFragment;
    /**
     * A single span object is reused for the original price of every bound row.
     */
    private static final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();

    public SearchMobileDetailsAdapter(Context mContext, List<MobileDetail> details, RecyclerView recyclerView,
                                      SearchResultFragment searchResultFragment) {
        this.mContext = mContext;
        this.details = details;
        this.recyclerView = recyclerView;
        this.searchResultFragment = searchResultFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one card layout whatever the viewType.
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.view_mobile_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.tvMobileName.setText(details.get(position).getMobileModel());
        // SPANNABLE lets the next lines cast the text to Spannable; a price that does not parse as
        // a float throws NumberFormatException.
        itemHolder.tvOriginalPrice.setText("Rs." + Utils.formatMoney(Float.parseFloat(details.get(position).getOriginalPrice())), TextView.BufferType.SPANNABLE);
        itemHolder.tvDiscountedPrice.setText("Rs." + Utils.formatMoney(Float.parseFloat(details.get(position).getOurPrice())));
        Spannable spannable = (Spannable) itemHolder.tvOriginalPrice.getText();
        // The span length is taken from the same string set above, so the prefix and the whole
        // number are struck through.
        spannable.setSpan(STRIKE_THROUGH_SPAN, 0, ("Rs." + Utils.formatMoney(Float.parseFloat(details.get(position).getOriginalPrice()))).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Loads the first image's file path under a fixed base address; a phone without images
        // throws here.
        Glide.with(mContext).load("http://images-host.example/" + details.get(position).getImages().get(0).getFilePath())
                .fitCenter().into(itemHolder.ivMobilePic);
        // A reused row shows the tick of the phone it now holds.
        itemHolder.cbAddToCompare.setChecked(Utils.isInCompareList(details.get(position)));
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
            // Width is half the list's current width and height is that plus 100 pixels, so a 720
            // pixel list gives 360 by 460. A list not yet laid out gives 0 by 100.
            ivMobilePic.setLayoutParams(new LinearLayout.LayoutParams(recyclerView.getWidth() / 2, recyclerView.getWidth() / 2 + 100));
            main_container = (CardView) itemView.findViewById(R.id.main_container);
            cbAddToCompare = (CheckBox) itemView.findViewById(R.id.cbAddToCompare);
            main_container.setOnClickListener(this);
            ivMobilePic.setOnClickListener(this);
            cbAddToCompare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a tick that differs from the compare list changes it, not a row being bound.
                    if (isChecked != Utils.isInCompareList(details.get(getAdapterPosition()))) {
                        addToCompareList(isChecked, getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Only the card and the picture are wired to this listener, and both open the same
            // screen.
            if (v == ivMobilePic || v == main_container) {
                Intent intent = new Intent(mContext, MobileDetailsActivity.class);
                final Bundle bundle = new Bundle();
                bundle.putParcelable("mobileDetail", details.get(getAdapterPosition()));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Called only when the tick and the list disagree. A tick that would make three phones is
     * refused with a toast, and notifyItemChanged rebinds the row. The rebind unticks the box, and
     * the listener then finds agreement and skips this method.
     */
    private void addToCompareList(boolean isChecked, int adapterPosition) {
        if (isChecked) {
            if (Constants.mobileDetails.size() < 2)
                Constants.mobileDetails.add(details.get(adapterPosition));
            else {
                Toast.makeText(mContext, "Maximum two can be added.", Toast.LENGTH_SHORT).show();
                // The refused row is bound again, so its box is cleared.
                notifyItemChanged(adapterPosition);
            }
        } else {
            if (Constants.mobileDetails.size() > 0) {
                for (int i = 0; i < Constants.mobileDetails.size(); i++) {
                    // Compares ids, so a matching phone is removed even when the list holds a
                    // different instance of it.
                    if (Constants.mobileDetails.get(i).getId().equals(details.get(adapterPosition).getId())) {
                        Constants.mobileDetails.remove(i);
                    }
                }
            }
        }
        // The fragment is told after every outcome, including a refused add, so its panel always
        // follows the list.
        searchResultFragment.updateBottomPanel();
    }
}
