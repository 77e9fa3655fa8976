/*
 * Shows a fixed set of spec lines for one phone passed in the fragment arguments under
 * "mobileDetail". onCreateView reads that parcelable before inflating the layout, and
 * onViewCreated binds the text views through findViews and then fills them. Each line is a bullet,
 * a label and either the phone's value or a placeholder when the value is null.
 */
package com.branevan.mobile.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raizlabs.universalfontcomponents.widget.UniversalFontTextView;
import com.branevan.mobile.R;
import com.branevan.mobile.model.MobileDetail;

public class KeyFeaturesFragment extends Fragment {

    MobileDetail mobileDetail;

    private UniversalFontTextView tvRamTomExpandable;
    private UniversalFontTextView tvDisplay;
    private UniversalFontTextView tvFrontRearCamera;
    private UniversalFontTextView tvBattery;
    private UniversalFontTextView tvProcessor;
    private UniversalFontTextView tvRearCamera;
    private UniversalFontTextView tvInternalMemory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The fragment must be created with arguments holding "mobileDetail", or this lookup fails
        // and onViewCreated has no phone to read.
        mobileDetail = getArguments().getParcelable("mobileDetail");
        return inflater.inflate(R.layout.fragment_key_features, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the setText calls, which use the fields it assigns.
        findViews(view);

        // A null value shows "-", except the primary camera, which shows "No"; screen size gets "
        // inch" appended, so a value of 5.5 reads "• Screen Size (inch): 5.5 inch".
        tvBattery.setText("\u2022 Battery Capacity: " + (mobileDetail.getBattery() == null ? "-" : mobileDetail.getBattery()));
        tvDisplay.setText("\u2022 Screen Size (inch): " + (mobileDetail.getScreen_size() == null ? "-" : mobileDetail.getScreen_size()+" inch"));
        // tvFrontRearCamera gets the primary camera here, and tvRearCamera gets the secondary
        // camera with the "Front Camera" label below.
        tvFrontRearCamera.setText("\u2022Rear Camera: " + (mobileDetail.getCameraPrimary() == null ? "No" : mobileDetail.getCameraPrimary()));
        tvProcessor.setText("\u2022 Processor: " + (mobileDetail.getChipset() == null ? "-" : mobileDetail.getChipset()));
        tvRamTomExpandable.setText("\u2022 RAM: " + (mobileDetail.getRam() == null ? "-" : mobileDetail.getRam()));
        tvInternalMemory.setText("\u2022 Internal Memory: " + (mobileDetail.getInternalMemory() == null ? "-" : mobileDetail.getInternalMemory()));
        tvRearCamera.setText("\u2022 Front Camera: " + (mobileDetail.getCameraSecondary() == null ? "-" : mobileDetail.getCameraSecondary()));

    }

    private void findViews(View view) {
        tvRamTomExpandable = (UniversalFontTextView) view.findViewById(R.id.tvRamTomExpandable);
        tvDisplay = (UniversalFontTextView) view.findViewById(R.id.tvDisplay);
        tvFrontRearCamera = (UniversalFontTextView) view.findViewById(R.id.tvFrontRearCamera);
        tvBattery = (UniversalFontTextView) view.findViewById(R.id.tvBattery);
        tvProcessor = (UniversalFontTextView) view.findViewById(R.id.tvProcessor);
        tvRearCamera = (UniversalFontTextView) view.findViewById(R.id.tvRearCamera);
        tvInternalMemory = (UniversalFontTextView) view.findViewById(R.id.tvInternalMemory);
    }
}
