/*
 * Shows a fixed set of key specifications for one phone, taken from the MobileDetail passed in the
 * fragment's arguments. The detail is read in onCreateView, the text views are looked up, and each
 * line is then filled with a bullet label and either the value or a placeholder when the value is
 * null.
 */
package com.branevan.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raizlabs.universalfontcomponents.widget.UniversalFontTextView;
import com.branevan.R;
import com.branevan.mobile.model.MobileDetail;

public class KeyFeaturesFragment extends Fragment {

    private UniversalFontTextView tvRamTomExpandable;
    private UniversalFontTextView tvDisplay;
    private UniversalFontTextView tvFrontRearCamera;
    private UniversalFontTextView tvBattery;
    private UniversalFontTextView tvProcessor;
    private UniversalFontTextView tvRearCamera;
    private UniversalFontTextView tvInternalMemory;
    MobileDetail mobileDetail;

    public KeyFeaturesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires an arguments bundle holding a parcelable under "mobileDetail"; without the
        // bundle getArguments() returns null and this line throws.
        mobileDetail = getArguments().getParcelable("mobileDetail");
        return inflater.inflate(R.layout.fragment_key_features, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the setText calls below, which use the fields it assigns.
        findViews(view);
        tvBattery.setText("• Battery Capacity: " + (mobileDetail.getBattery() == null ? "-" : mobileDetail.getBattery()));
        // Only a present value gets the " inch" suffix; a null screen size shows just "-".
        tvDisplay.setText("• Screen Size (inch): " + (mobileDetail.getScreen_size() == null ? "-" : mobileDetail.getScreen_size() + " inch"));
        // A missing primary camera shows "No" instead of the "-" used on the other lines.
        tvFrontRearCamera.setText("•Rear Camera: " + (mobileDetail.getCameraPrimary() == null ? "No" : mobileDetail.getCameraPrimary()));
        tvProcessor.setText("• Processor: " + (mobileDetail.getChipset() == null ? "-" : mobileDetail.getChipset()));
        tvRamTomExpandable.setText("• RAM: " + (mobileDetail.getRam() == null ? "-" : mobileDetail.getRam()));
        tvInternalMemory.setText("• Internal Memory: " + (mobileDetail.getInternalMemory() == null ? "-" : mobileDetail.getInternalMemory()));
        tvRearCamera.setText("• Front Camera: " + (mobileDetail.getCameraSecondary() == null ? "-" : mobileDetail.getCameraSecondary()));

    }

    private void findViews(View view) {
        tvRamTomExpandable = view.findViewById(R.id.tvRamTomExpandable);
        tvDisplay = view.findViewById(R.id.tvDisplay);
        tvFrontRearCamera = view.findViewById(R.id.tvFrontRearCamera);
        tvBattery = view.findViewById(R.id.tvBattery);
        tvProcessor = view.findViewById(R.id.tvProcessor);
        tvRearCamera = view.findViewById(R.id.tvRearCamera);
        tvInternalMemory = view.findViewById(R.id.tvInternalMemory);
    }
}
