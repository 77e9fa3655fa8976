/*
 * Lists the cart's stored phones, held as Realm query results, showing each phone's model,
 * struck-through original price, discounted price, first image and quantity. Each row's delete,
 * plus and minus buttons change the stored record inside a Realm transaction. The adapter then
 * re-queries every record flagged as added to cart, redraws all rows and hands the fresh results
 * to the CartActivity so it can recompute the total. Code that changes the cart elsewhere can push
 * new results in through updateAdapter.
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

import io.realm.Realm;
import io.realm.RealmResults;

public class CartMobileDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private RealmResults<DataRoot> details;
    private RecyclerView recyclerView;
    private CartActivity cartActivity;
    private static final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();

    public CartMobileDetailsAdapter(Context mContext, RealmResults<DataRoot> details, RecyclerView recyclerView, CartActivity cartActivity) {
        this.mContext = mContext;
        this.details = details;
        this.recyclerView = recyclerView;
        this.cartActivity = cartActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.view_cart_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.tvMobileName.setText(details.get(position).getMobile_model());

        // Prices are stored as strings, parsed to float and formatted after a "Rs." prefix; a
        // non-numeric price makes parseFloat throw. The SPANNABLE buffer type is what lets the
        // text be cast to Spannable below.
        itemHolder.tvOriginalPrice.setText("Rs." + Utils.formatMoney(Float.parseFloat(details.get(position).getOriginal_price())),
                TextView.BufferType.SPANNABLE);

        itemHolder.tvDiscountedPrice.setText("Rs." + Utils.formatMoney(Float.parseFloat(details.get(position).getOur_price())));

        Spannable spannable = (Spannable) itemHolder.tvOriginalPrice.getText();
        // The strike runs from index 0 to the length of the same formatted string, so the whole
        // original price is struck through, prefix included.
        spannable.setSpan(
                STRIKE_THROUGH_SPAN,
                0,
                ("Rs." + Utils.formatMoney(Float.parseFloat(details.get(position).getOriginal_price()))).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Only the first of the record's images is shown; an empty image list makes get(0) throw.
        Glide.with(mContext)
                .load("http://catalog-host.example/" + details.get(position).getImages().get(0).getFile_path())
                .fitCenter()
                .into(itemHolder.ivMobilePic);

        // Concatenating with an empty string turns the quantity into text, so setText receives
        // characters and not a number it would treat as a resource id.
        itemHolder.tvQtyChange.setText("" + details.get(position).getQty());
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    /**
     * Swaps in new results and redraws all rows; getItemCount then reports the size of the new
     * results.
     */
    public void updateAdapter(RealmResults<DataRoot> dataRoots) {
        this.details = dataRoots;
        notifyDataSetChanged();
    }


    private class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivMobilePic;
        TextView tvMobileName;
        TextView tvDiscountedPrice;
        TextView tvOriginalPrice;
        ImageView ivDelete;
        CardView main_container;
        ImageView ivPlus;
        ImageView ivMinus;
        TextView tvQtyChange;


        public ItemHolder(View itemView) {
            super(itemView);
            ivMobilePic = itemView.findViewById(R.id.ivMobilePic);
            tvMobileName = itemView.findViewById(R.id.tvMobileName);
            tvDiscountedPrice = itemView.findViewById(R.id.tvDiscountedPrice);
            tvOriginalPrice = itemView.findViewById(R.id.tvOriginalPrice);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            main_container = itemView.findViewById(R.id.main_container);
            ivPlus = itemView.findViewById(R.id.ivPlus);
            ivMinus = itemView.findViewById(R.id.ivMinus);
            tvQtyChange = itemView.findViewById(R.id.tvQtyChange);
            ivDelete.setOnClickListener(this);
            ivDelete = itemView.findViewById(R.id.ivDelete);

            ivPlus.setOnClickListener(this);
            ivMinus.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Delete clears the record's cart flag and does not remove the record, so the re-query
            // below leaves the phone out of the list while the record stays stored.
            if (view == ivDelete) {
                Utils.getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        DataRoot dataRoot = details.get(getAdapterPosition());
                        dataRoot.setAddedToCart(false);
                        realm.copyToRealmOrUpdate(dataRoot);
                        // Re-querying by the cart flag makes details the current set of cart
                        // records, so a deleted item drops out and the later rows shift up before
                        // every row is redrawn.
                        details = Utils.getRealm().where(DataRoot.class).equalTo("isAddedToCart", true).findAll();
                        notifyDataSetChanged();
                        cartActivity.calculateTotalAmount(details);

                    }
                });
            }
            if (view == ivMinus) {
                // Minus acts only while the quantity is at least 2. A quantity of 3 becomes 2, but
                // a quantity of 1 stays 1 because 1 - 1 is not above 0, which leaves removal to
                // the delete button.
                if (details.get(getAdapterPosition()).getQty() - 1 > 0) {
                    Utils.getRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            DataRoot dataRoot = details.get(getAdapterPosition());
                            dataRoot.setQty(dataRoot.getQty() - 1);
                            realm.copyToRealmOrUpdate(dataRoot);
                            details = Utils.getRealm().where(DataRoot.class).equalTo("isAddedToCart", true).findAll();
                            notifyDataSetChanged();
                            cartActivity.calculateTotalAmount(details);

                        }
                    });

                }
            }
            // Plus has no upper bound; each tap adds one, then refreshes the list and the total
            // the same way minus does.
            if (view == ivPlus) {
                Utils.getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        DataRoot dataRoot = details.get(getAdapterPosition());
                        dataRoot.setQty(dataRoot.getQty() + 1);
                        realm.copyToRealmOrUpdate(dataRoot);
                        details = Utils.getRealm().where(DataRoot.class).equalTo("isAddedToCart", true).findAll();
                        notifyDataSetChanged();
                        cartActivity.calculateTotalAmount(details);

                    }
                });

            }
        }
    }
}
