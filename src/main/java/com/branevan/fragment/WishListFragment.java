/*
 * Lists the phones marked as favourites in the local Realm store in a two-column grid and adds a
 * cart entry to the options menu. It runs the same two-slot compare panel as the search results,
 * driven by the shared static Constants.mobileDetails list. The query result goes straight to
 * WishListAdapter, together with the RecyclerView and this fragment. onClick changes the shared
 * selection and calls updateBottomPanel, which redraws the thumbnails from the current list.
 */
package com.branevan.fragment;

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
import com.branevan.R;
import com.branevan.activity.CartActivity;
import com.branevan.activity.CompareMobilesActivity;
import com.branevan.adapter.WishListAdapter;
import com.branevan.model.realm.DataRoot;
import com.branevan.mobile.util.Constants;
import com.branevan.mobile.util.Utils;

import io.realm.RealmResults;

public class WishListFragment extends Fragment implements View.OnClickListener {

    RecyclerView rvListOfAllMobiles;
    private LinearLayout llBottomPanel;
    private ImageView ivMobileOne, ivDeleteMobileOne, ivMobileTwo, ivDeleteMobileTwo;
    private UniversalFontButton btnCompare, btnClearAll;
    private int id;
    RealmResults<DataRoot> mobileDetails;

    public WishListFragment() {
        // Marks the fragment as adding to the options menu, so onCreateOptionsMenu and
        // onOptionsItemSelected are called. onCreate sets the same flag again.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wish_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findViews(view);

        setWishList();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes items that the host activity or other fragments added, so only
        // the wish-list menu remains.
        menu.clear();
        inflater.inflate(R.menu.cart_menu_wishlist, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_cart:
                // Opening the cart does not stop the method; it still returns the superclass
                // result for every item.
                startActivity(new Intent(getActivity(), CartActivity.class));
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setWishList() {
        // The query keeps only DataRoot records whose isFav field is true. The result is a Realm
        // live result set, which is passed to the adapter as is.
        mobileDetails = Utils.getRealm().where(DataRoot.class).equalTo("isFav", true).findAll();
        rvListOfAllMobiles.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvListOfAllMobiles.setAdapter(new WishListAdapter(getActivity(), mobileDetails, rvListOfAllMobiles, this));
        // Logs how many favourites the query found when the list is set up.
        Log.d("mobileDetails", "setWishList: " + mobileDetails.size());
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

        // All four panel controls share this fragment's onClick, which tells them apart by
        // reference.
        btnCompare.setOnClickListener(this);
        btnClearAll.setOnClickListener(this);
        ivDeleteMobileOne.setOnClickListener(this);
        ivDeleteMobileTwo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compare is ignored unless exactly two phones are in the shared selection.
        if (v == btnCompare && Constants.mobileDetails.size() == 2) {
            startActivity(new Intent(getActivity(), CompareMobilesActivity.class));
        }
        if (v == btnClearAll) {
            // Clearing empties the shared list, so any other screen that reads
            // Constants.mobileDetails also loses the selection.
            Constants.mobileDetails.clear();
            updateBottomPanel();
        }
        if (v == ivDeleteMobileOne) {
            // With picks [A, B], removing index 0 leaves [B], which the redraw places in the first
            // slot.
            Constants.mobileDetails.remove(0);
            updateBottomPanel();
        }
        if (v == ivDeleteMobileTwo) {
            // This icon is shown only when a second entry exists, so index 1 is present whenever
            // it can be tapped.
            Constants.mobileDetails.remove(1);
            updateBottomPanel();
        }
    }

    /**
     * Hides the panel when nothing is picked. Otherwise index 0 fills the first slot and hides the
     * second, and index 1 brings the second slot back in the same loop. Entries past index 1 are
     * not drawn.
     */
    public void updateBottomPanel() {
        if (Constants.mobileDetails.isEmpty()) {
            llBottomPanel.setVisibility(View.GONE);
        } else {
            llBottomPanel.setVisibility(View.VISIBLE);
            for (int i = 0; i < Constants.mobileDetails.size(); i++) {
                switch (i) {
                    case 0:
                        // Loads the first image of the picked phone by appending its file path to
                        // a fixed base URL.
                        Glide.with(this).load("http://images.example/" + Constants.mobileDetails.get(i).getImages().get(0).getFilePath()).fitCenter().into(ivMobileOne);
                        ivDeleteMobileOne.setVisibility(View.VISIBLE);
                        ivMobileOne.setVisibility(View.VISIBLE);
                        // Hiding the second slot here clears a leftover thumbnail when the
                        // selection drops to one phone.
                        ivDeleteMobileTwo.setVisibility(View.GONE);
                        ivMobileTwo.setVisibility(View.GONE);
                        break;
                    case 1:
                        Glide.with(this).load("http://images.example/" + Constants.mobileDetails.get(i).getImages().get(0).getFilePath()).fitCenter().into(ivMobileTwo);
                        ivDeleteMobileTwo.setVisibility(View.VISIBLE);
                        ivMobileTwo.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }
}
