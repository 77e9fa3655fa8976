/*
 * Shows the mobiles marked as favourites in a two-column grid, plus a bottom panel previewing up
 * to two mobiles picked for comparison. onViewCreated binds the views, then queries Realm for
 * records whose isFav is true and hands them, the grid and this fragment to WishListAdapter. The
 * comparison picks live in the shared static list Constants.mobileDetails. Each click handler
 * changes that list and then calls updateBottomPanel to redraw the two preview slots. The options
 * menu replaces any inherited items with a cart action.
 */
package com.branevan.mobile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.raizlabs.universalfontcomponents.widget.UniversalFontButton;
import com.branevan.mobile.R;
import com.branevan.mobile.activity.CartActivity;
import com.branevan.mobile.activity.CompareMobilesActivity;
import com.branevan.mobile.adapter.WishListAdapter;
import com.branevan.mobile.model.realm.DataRoot;
import com.branevan.mobile.util.Constants;
import com.branevan.mobile.util.Utils;

import io.realm.RealmResults;

public class WishListFragment extends Fragment implements View.OnClickListener {
    private ImageView ivMobileOne, ivMobileTwo, ivDeleteMobileOne, ivDeleteMobileTwo;
    private UniversalFontButton btnCompare, btnClearAll;
    RecyclerView rvListOfAllMobiles;
    private LinearLayout llBottomPanel;
    RealmResults<DataRoot> mobileDetails;
    private int id;

    /**
     * Requests options-menu callbacks so that onCreateOptionsMenu and onOptionsItemSelected run
     * for this fragment.
     */
    public WishListFragment() {
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_wish_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViews must run first, because setWishList uses rvListOfAllMobiles, which stays null
        // until it is bound.
        findViews(view);
        setWishList();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items already added by the host activity or other fragments, so
        // only the wishlist menu's items are shown.
        menu.clear();
        inflater.inflate(R.menu.cart_menu_wishlist, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_cart:
                startActivity(new Intent(getActivity(), CartActivity.class));
                break;
        }
        // Every item, including the cart action, falls through to super, so the returned value is
        // always whatever super gives.
        return super.onOptionsItemSelected(item);
    }

    private void setWishList() {
        // findAll returns live Realm results, so the grid's data follows later changes to isFav
        // without another query.
        mobileDetails = Utils.getRealm().where(DataRoot.class).equalTo("isFav", true).findAll();
        // Two columns per row, so favourites fill the grid left to right in pairs.
        rvListOfAllMobiles.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvListOfAllMobiles.setAdapter(new WishListAdapter(getActivity(), mobileDetails, rvListOfAllMobiles,WishListFragment.this));
        Log.d("mobileDetails", "setWishList: "+mobileDetails.size());
    }

    private void findViews(View view) {
        llBottomPanel = (LinearLayout) view.findViewById(R.id.llBottomPanel);
        ivMobileOne = (ImageView) view.findViewById(R.id.ivMobileOne);
        ivDeleteMobileOne = (ImageView) view.findViewById(R.id.ivDeleteMobileOne);
        ivMobileTwo = (ImageView) view.findViewById(R.id.ivMobileTwo);
        ivDeleteMobileTwo = (ImageView) view.findViewById(R.id.ivDeleteMobileTwo);
        btnCompare = (UniversalFontButton) view.findViewById(R.id.btnCompare);
        btnClearAll = (UniversalFontButton) view.findViewById(R.id.btnClearAll);
        rvListOfAllMobiles = (RecyclerView) view.findViewById(R.id.rvListOfAllMobiles);
        btnCompare.setOnClickListener(this);
        btnClearAll.setOnClickListener(this);
        ivDeleteMobileOne.setOnClickListener(this);
        ivDeleteMobileTwo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnCompare) {
            // Comparison starts only with exactly two picks; any other count is ignored without
            // feedback.
            if (Constants.mobileDetails.size() == 2) {
                startActivity(new Intent(getActivity(), CompareMobilesActivity.class));
            }
        }
        if (v == btnClearAll) {
            // The list is static and shared, so clearing it empties the picks for every screen
            // that reads Constants.mobileDetails.
            Constants.mobileDetails.clear();
            updateBottomPanel();
        }
        if (v == ivDeleteMobileOne) {
            // Removing index 0 shifts a second pick into slot 0, and updateBottomPanel then
            // redraws it on the left. For example, [A, B] becomes [B], so B shows in the first
            // slot and the second slot is hidden.
            Constants.mobileDetails.remove(0);
            updateBottomPanel();
        }
        if (v == ivDeleteMobileTwo) {
            Constants.mobileDetails.remove(1);
            updateBottomPanel();
        }
    }

    public void updateBottomPanel() {
        // An empty pick list hides the whole panel, so no stale previews stay visible.
        if (Constants.mobileDetails.isEmpty()) {
            llBottomPanel.setVisibility(View.GONE);
        } else {
            llBottomPanel.setVisibility(View.VISIBLE);
            // Only indexes 0 and 1 have cases, so a third or later entry is never drawn.
            for (int i = 0; i < Constants.mobileDetails.size(); i++) {
                switch (i) {
                    case 0:
                        // The image address is a fixed base address followed by the file path of
                        // the entry's first image, and fitCenter scales it into the slot.
                        Glide.with(WishListFragment.this).load("http://shop.example/" + Constants.mobileDetails.get(i).getImages().get(0).getFilePath()).fitCenter().into(ivMobileOne);
                        ivDeleteMobileOne.setVisibility(View.VISIBLE);
                        ivMobileOne.setVisibility(View.VISIBLE);
                        // Case 0 hides the second slot, so a single pick shows only the first
                        // preview. When a second entry exists, case 1 shows that slot again.
                        ivDeleteMobileTwo.setVisibility(View.GONE);
                        ivMobileTwo.setVisibility(View.GONE);
                        break;
                    case 1:
                        Glide.with(WishListFragment.this).load("http://shop.example/" + Constants.mobileDetails.get(i).getImages().get(0).getFilePath()).fitCenter().into(ivMobileTwo);
                        ivDeleteMobileTwo.setVisibility(View.VISIBLE);
                        ivMobileTwo.setVisibility(View.VISIBLE);
                        break;

                }
            }

        }

    }
}
