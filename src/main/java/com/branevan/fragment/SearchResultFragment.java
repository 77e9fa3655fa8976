/*
 * Shows the phones passed in the "data" argument in a two-column grid and runs a bottom panel for
 * picking two phones to compare. The picked phones live in the static list
 * Constants.mobileDetails, which is shared with any other screen that reads it. updateBottomPanel
 * redraws the two thumbnail slots from that list. The compare, clear and delete controls all go
 * through onClick, which changes the shared list and then redraws. Compare opens
 * CompareMobilesActivity only when exactly two phones are picked.
 */
package com.branevan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.raizlabs.universalfontcomponents.widget.UniversalFontButton;
import com.branevan.R;
import com.branevan.activity.CompareMobilesActivity;
import com.branevan.adapter.SearchMobileDetailsAdapter;
import com.branevan.mobile.model.MobileDetail;
import com.branevan.mobile.util.Constants;

import java.util.ArrayList;

public class SearchResultFragment extends Fragment implements View.OnClickListener {

    RecyclerView rvListOfAllMobiles;
    private LinearLayout llBottomPanel;
    private ImageView ivMobileOne, ivDeleteMobileOne, ivMobileTwo, ivDeleteMobileTwo;
    private UniversalFontButton btnCompare, btnClearAll;
    private int id;
    ArrayList<MobileDetail> mobileDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must be created with an arguments Bundle; if getArguments() returns null,
        // this call throws a NullPointerException.
        mobileDetails = getArguments().getParcelableArrayList("data");
        return inflater.inflate(R.layout.fragment_search_result, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findViews(view);

        rvListOfAllMobiles.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The adapter gets the list read from the arguments, the RecyclerView and this fragment.
        rvListOfAllMobiles.setAdapter(new SearchMobileDetailsAdapter(getActivity(), mobileDetails, rvListOfAllMobiles, this));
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

        // All four controls share one listener, and onClick tells them apart by reference.
        btnCompare.setOnClickListener(this);
        btnClearAll.setOnClickListener(this);
        ivDeleteMobileOne.setOnClickListener(this);
        ivDeleteMobileTwo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compare does nothing unless exactly two phones are picked, because
        // CompareMobilesActivity works from that shared list.
        if (v == btnCompare && Constants.mobileDetails.size() == 2) {
            startActivity(new Intent(getActivity(), CompareMobilesActivity.class));
        }
        if (v == btnClearAll) {
            Constants.mobileDetails.clear();
            updateBottomPanel();
        }
        if (v == ivDeleteMobileOne) {
            // Removing index 0 shifts a second pick down to index 0. With picks [A, B], deleting
            // the first leaves [B], and the redraw shows B in the first slot and hides the second.
            Constants.mobileDetails.remove(0);
            updateBottomPanel();
        }
        if (v == ivDeleteMobileTwo) {
            // The second delete icon is visible only while a second entry exists, because
            // updateBottomPanel hides it when the list holds one entry.
            Constants.mobileDetails.remove(1);
            updateBottomPanel();
        }
    }

    /**
     * The panel is hidden when nothing is picked. Otherwise index 0 fills the first slot and hides
     * the second, and index 1, if present, fills the second slot again in the same pass. Entries
     * beyond index 1 match no case and are not drawn.
     */
    public void updateBottomPanel() {
        if (Constants.mobileDetails.isEmpty()) {
            llBottomPanel.setVisibility(View.GONE);
        } else {
            llBottomPanel.setVisibility(View.VISIBLE);
            for (int i = 0; i < Constants.mobileDetails.size(); i++) {
                switch (i) {
                    case 0:
                        // Only the first image of each phone is shown. Its file path is appended
                        // to a fixed base URL, and the result is loaded into the first slot.
                        Glide.with(this).load("http://images.example/" + Constants.mobileDetails.get(i).getImages().get(0).getFilePath()).fitCenter().into(ivMobileOne);
                        ivDeleteMobileOne.setVisibility(View.VISIBLE);
                        ivMobileOne.setVisibility(View.VISIBLE);
                        // Hiding the second slot here clears a stale thumbnail when only one pick
                        // remains, for example after deleting from [A, B].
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
