/*
 * Shows the phones passed in the "data" argument in a two-column grid and manages a bottom panel
 * for up to two phones picked for comparison. The picks live in the shared list
 * Constants.mobileDetails. The panel's clear and delete buttons change that list and then call
 * updateBottomPanel, which redraws the panel from it. The compare button opens
 * CompareMobilesActivity only when exactly two phones are picked.
 */
package com.branevan.mobile.fragment;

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
import com.branevan.mobile.R;
import com.branevan.mobile.activity.CompareMobilesActivity;
import com.branevan.mobile.adapter.SearchMobileDetailsAdapter;
import com.branevan.mobile.model.MobileDetail;
import com.branevan.mobile.util.Constants;

import java.util.ArrayList;

public class SearchResultFragment extends Fragment implements View.OnClickListener {

    RecyclerView rvListOfAllMobiles;

    ArrayList<MobileDetail> mobileDetails;

    private UniversalFontButton btnClearAll, btnCompare;
    private ImageView ivDeleteMobileOne, ivDeleteMobileTwo, ivMobileOne, ivMobileTwo;
    private LinearLayout llBottomPanel;

    private int id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The fragment must be created with an arguments bundle holding a parcelable list under
        // "data"; without arguments this call throws.
        mobileDetails = getArguments().getParcelableArrayList("data");

        return inflater.inflate(R.layout.fragment_search_result, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findViews(view);

        rvListOfAllMobiles.setLayoutManager(new GridLayoutManager(getActivity(), 2));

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

        btnCompare.setOnClickListener(this);
        btnClearAll.setOnClickListener(this);

        ivDeleteMobileOne.setOnClickListener(this);
        ivDeleteMobileTwo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // With fewer or more than two picks the tap does nothing, and the user stays on this
        // screen.
        if (v == btnCompare) {

            if (Constants.mobileDetails.size() == 2) {
                startActivity(new Intent(getActivity(), CompareMobilesActivity.class));
            }
        }

        if (v == btnClearAll) {
            Constants.mobileDetails.clear();
            updateBottomPanel();
        }

        // Removing index 0 shifts any second pick into index 0, so the redraw moves it into slot
        // one and hides slot two.
        if (v == ivDeleteMobileOne) {
            Constants.mobileDetails.remove(0);
            updateBottomPanel();
        }

        if (v == ivDeleteMobileTwo) {
            // remove(1) needs two picks; updateBottomPanel shows this button only when it finds an
            // entry at index 1.
            Constants.mobileDetails.remove(1);
            updateBottomPanel();
        }
    }

    public void updateBottomPanel(){

        if (Constants.mobileDetails.isEmpty()) {
            llBottomPanel.setVisibility(View.GONE);
        } else {
            llBottomPanel.setVisibility(View.VISIBLE);

            // Slots are filled in index order. With one pick only case 0 runs and hides slot two.
            // With two picks, case 0 hides slot two and case 1 then shows it again, so the cases
            // must stay in this order. Entries past index 1 match no case and are not shown.
            for (int i = 0; i < Constants.mobileDetails.size(); i++) {
                switch (i) {
                    case 0:
                        // The image URL is a fixed host followed by the file path of the pick's
                        // first image, so every pick shown here needs at least one image.
                        Glide.with(this).load("http://catalog-host.example/" + Constants.mobileDetails.get(i).getImages().get(0).getFilePath()).fitCenter().into(ivMobileOne);

                        ivDeleteMobileOne.setVisibility(View.VISIBLE);
                        ivMobileOne.setVisibility(View.VISIBLE);

                        ivDeleteMobileTwo.setVisibility(View.GONE);
                        ivMobileTwo.setVisibility(View.GONE);

                        break;
                    case 1:

                        Glide.with(this).load("http://catalog-host.example/" + Constants.mobileDetails.get(i).getImages().get(0).getFilePath()).fitCenter().into(ivMobileTwo);

                        ivDeleteMobileTwo.setVisibility(View.VISIBLE);
                        ivMobileTwo.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

    }
}
