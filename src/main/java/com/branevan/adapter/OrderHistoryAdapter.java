/*
 * Feeds a sectioned list with sticky headers for past orders. Each OrderHistory is one section
 * whose header shows the order id and creation date, and each entry in its detail list is one row.
 * A row shows the ordered phone's name, discounted price, crossed-out original price and picture,
 * or collapses all four views when the entry carries no MobileDetails. Views are reused through
 * convertView, so every text and visibility is set again on each call.
 */
package com.branevan.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.applidium.headerlistview.SectionAdapter;
import com.bumptech.glide.Glide;
import com.branevan.R;
import com.branevan.mobile.model.history.OrderHistory;
import com.branevan.mobile.util.Utils;

import java.util.List;

public class OrderHistoryAdapter extends SectionAdapter {
    private Context mContext;
    private List<OrderHistory> orderHistory;
    private static final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();

    public OrderHistoryAdapter(List<OrderHistory> orderHistory, Context mContext) {
        this.orderHistory = orderHistory;
        this.mContext = mContext;
    }

    @Override
    public int numberOfSections() {
        return orderHistory.size();
    }

    @Override
    public int numberOfRows(int section) {
        // Both branches return the detail-list size of the given section, so an order with an
        // empty detail list gets no rows.
        return (section > 0) ? orderHistory.get(section).getDetail().size() : orderHistory.get(0).getDetail().size();
    }

    @Override
    public boolean hasSectionHeaderView(int section) {
        // Every order gets a header, even one with no rows.
        return true;
    }

    @Override
    public View getRowView(int section, int row, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when there is none to reuse; the view lookups below run
            // on every call.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_history_item, parent, false);
        }
        TextView tvMobileName = (TextView) convertView.findViewById(R.id.tvMobileName);
        TextView tvDiscountedPrice = (TextView) convertView.findViewById(R.id.tvDiscountedPrice);
        TextView tvOriginalPrice = (TextView) convertView.findViewById(R.id.tvOriginalPrice);
        ImageView ivMobilePic = (ImageView) convertView.findViewById(R.id.ivMobilePic);

        if (orderHistory.get(section).getDetail().get(row).getMobileDetails() != null) {
            // a recycled row may have been hidden for an entry without details
            tvMobileName.setVisibility(View.VISIBLE);
            tvDiscountedPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.setVisibility(View.VISIBLE);
            ivMobilePic.setVisibility(View.VISIBLE);
            tvMobileName.setText(orderHistory.get(section).getDetail().get(row).getMobileDetails().getMobileModel());
            tvDiscountedPrice.setText("Rs ." + Utils.formatMoney(Float.parseFloat(orderHistory.get(section).getDetail().get(row).getMobileDetails().getOurPrice())));
            // SPANNABLE is needed so the cast on the next line gets a Spannable; both prices must
            // parse as floats.
            tvOriginalPrice.setText("Rs." + Utils.formatMoney(Float.parseFloat(orderHistory.get(section).getDetail().get(row).getMobileDetails().getOriginalPrice())),
                    TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) tvOriginalPrice.getText();
            // The length comes from the same string set above, so the whole original price, prefix
            // included, is struck through.
            spannable.setSpan(STRIKE_THROUGH_SPAN, 0,
                    ("Rs." + Utils.formatMoney(Float.parseFloat(
                            orderHistory.get(section).getDetail().get(row).getMobileDetails().getOriginalPrice()))).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The first image of the phone is loaded, so an entry with details needs at least one
            // image.
            Glide.with(mContext)
                    .load("http://images-host.example/" + orderHistory.get(section).getDetail().get(row).getMobileDetails().getImages().get(0).getFilePath())
                    .fitCenter().into(ivMobilePic);
        } else {
            // GONE rather than INVISIBLE, so an entry without details takes no space in its
            // section.
            tvMobileName.setVisibility(View.GONE);
            tvDiscountedPrice.setVisibility(View.GONE);
            tvOriginalPrice.setVisibility(View.GONE);
            ivMobilePic.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public Object getRowItem(int section, int row) {
        // No row object is exposed; every position yields null.
        return null;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // The header is inflated with the parent's context rather than the stored one.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sticky_header, parent, false);
        }

        TextView tvOrderNumber = (TextView) convertView.findViewById(R.id.tvOrderNumber);
        TextView tvOrderDate = (TextView) convertView.findViewById(R.id.tvOrderDate);

        tvOrderNumber.setText("#" + orderHistory.get(section).getId());
        // The created-at string is parsed with the first pattern and shown with the second, so the
        // header keeps only day, month and year.
        tvOrderDate.setText(Utils.formatDate(orderHistory.get(section).getCreatedAt(), "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"));
        return convertView;
    }
}
