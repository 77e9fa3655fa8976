/*
 * Feeds a sectioned list in which each section is one order and each row is one entry of that
 * order's detail list. The list view asks numberOfSections and numberOfRows for the shape. It then
 * asks getSectionHeaderView for each order's number and date, and getRowView for each entry's
 * phone name, prices and first image. Row and header views are reused through convertView, so each
 * call rewrites every field it shows.
 */
package com.branevan.mobile.adapter;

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
import com.branevan.mobile.R;
import com.branevan.mobile.model.history.OrderHistory;
import com.branevan.mobile.util.Utils;

import java.util.List;

public class OrderHistoryAdapter extends SectionAdapter {
    private static final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();

    private List<OrderHistory> orderHistory;
    private Context mContext;

    public OrderHistoryAdapter(List<OrderHistory> orderHistories, Context mContext) {
        this.orderHistory = orderHistories;
        this.mContext = mContext;
    }

    @Override
    public int numberOfSections() {
        return orderHistory.size();
    }

    @Override
    public int numberOfRows(int section) {
        // The row count is the number of detail entries in the order at that section.
        if (section > 0) {
            return orderHistory.get(section).getDetail().size();
        } else {
            return orderHistory.get(0).getDetail().size();
        }
    }

    @Override
    public boolean hasSectionHeaderView(int section) {
        // Every order gets a header.
        return true;
    }

    @Override
    public Object getRowItem(int section, int row) {
        return null;
    }

    @Override
    public View getRowView(int section, int row, View convertView, ViewGroup parent) {

        // Inflates only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_history_item, parent, false);
        }

        TextView tvMobileName, tvDiscountedPrice, tvOriginalPrice;
        ImageView ivMobilePic;

        tvMobileName = (TextView) convertView.findViewById(R.id.tvMobileName);
        tvDiscountedPrice = (TextView) convertView.findViewById(R.id.tvDiscountedPrice);
        tvOriginalPrice = (TextView) convertView.findViewById(R.id.tvOriginalPrice);
        ivMobilePic = (ImageView) convertView.findViewById(R.id.ivMobilePic);

        // An entry without phone details hides all four views, so a reused row shows nothing from
        // the entry it held before.
        if (orderHistory.get(section).getDetail().get(row).getMobileDetails() != null) {
            // Visibility is set back here because a recycled view may have been hidden by an
            // earlier entry without phone details.
            tvMobileName.setVisibility(View.VISIBLE);
            tvDiscountedPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.setVisibility(View.VISIBLE);
            ivMobilePic.setVisibility(View.VISIBLE);
            tvMobileName.setText(orderHistory.get(section).getDetail().get(row).getMobileDetails().getMobileModel());
            tvDiscountedPrice.setText("Rs ." + Utils.formatMoney(Float.parseFloat(orderHistory.get(section).getDetail().get(row).getMobileDetails().getOurPrice())));
            tvOriginalPrice.setText("Rs." + Utils.formatMoney(Float.parseFloat(orderHistory.get(section).getDetail().get(row).getMobileDetails().getOriginalPrice())), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) tvOriginalPrice.getText();
            // The strike covers the whole original price string, rebuilt by the same expression so
            // the lengths match.
            spannable.setSpan(STRIKE_THROUGH_SPAN, 0, ("Rs." + Utils.formatMoney(Float.parseFloat(orderHistory.get(section).getDetail().get(row).getMobileDetails().getOriginalPrice()))).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The phone needs at least one image, or get(0) throws.
            Glide.with(mContext).load("http://gadget-shop.example/" + orderHistory.get(section).getDetail().get(row).getMobileDetails().getImages().get(0).getFilePath()).fitCenter().into(ivMobilePic);
        } else {
            tvMobileName.setVisibility(View.GONE);
            tvDiscountedPrice.setVisibility(View.GONE);
            tvOriginalPrice.setVisibility(View.GONE);
            ivMobilePic.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.view_sticky_header, parent, false);
        }

        TextView tvOrderNumber = (TextView) convertView.findViewById(R.id.tvOrderNumber);
        TextView tvOrderDate = (TextView) convertView.findViewById(R.id.tvOrderDate);

        // The order number gets a leading hash: id 42 shows as "#42".
        tvOrderNumber.setText("#"+orderHistory.get(section).getId());
        // The creation time is parsed with the first pattern and shown with the second, so day,
        // month and year are kept and the time of day is dropped.
        tvOrderDate.setText(Utils.formatDate(orderHistory.get(section).getCreatedAt(),"yyyy-MM-dd HH:mm:ss","dd/MM/yyyy"));

        return convertView;
    }
}
