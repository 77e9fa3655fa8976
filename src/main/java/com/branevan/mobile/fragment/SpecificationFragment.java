/*
 * Fills a read-only specification screen from one MobileDetail passed in the "mobileDetail"
 * argument. onViewCreated first binds every text view through findViews and then copies each field
 * into its view. Text fields show "-" when null, and flag fields are turned into fixed labels by
 * comparing them against "0" or "1".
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

public class SpecificationFragment extends Fragment {

    /**
     * Set in onCreateView and read in onViewCreated, which the fragment lifecycle runs in that
     * order, so it is present when the views are filled.
     */
    private MobileDetail mobileDetail;
    /**
     * Each of these is assigned in findViews and stays null until that method runs.
     */
    private UniversalFontTextView tvModelName, tvModelBrand, tvColor, tvMobileType, tvSimTYpe, tvTouchScreen, tvDisplaySize, tvResolution, tvGPU, tvDisplayProtection, tvOS, tvChipSet, tvCPU, tvInternalMemory, tvRam, tvExpandableMemory, tvPrimaryCamera, tvSecondaryCamera, tvVideo, tvFeatures, tvNetwork, tvBrowser, tvWifi, tvBluetooth, tvUsb, tvAdudioJack, tvGPS, tvAlertType, tvBattery, tvBodyDimension, tvBodyWeight, tvExtraFeatures, tvSensors, tvMultitouch, tvBatteryType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The fragment must be given an arguments bundle with a parcelable under "mobileDetail". A
        // missing bundle throws here, and a missing entry makes the first field access in
        // onViewCreated throw.
        mobileDetail = getArguments().getParcelable("mobileDetail");

        return inflater.inflate(R.layout.fragment_specification, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before every setText below, since the text view fields are null until
        // findViews assigns them.
        findViews(view);

        // The model name and the brand get no "-" fallback, and getBrand() must be non-null for
        // the brand name to be read.
        tvModelName.setText(mobileDetail.getMobileModel());
        tvModelBrand.setText(mobileDetail.getBrand().getBrandName());

        // Only null gets the placeholder; any non-null string, even a blank one, is shown as it
        // is, and the same holds for every nullable text row below.
        tvColor.setText(mobileDetail.getColor() == null ? "-" : mobileDetail.getColor());

        // Only "0" counts as a smart phone, and any other value, such as "1" or "2", shows
        // "Feature Phone". The value is dereferenced without a null check, so it must be non-null.
        tvMobileType.setText(mobileDetail.getFeatureOrSmartPhone().equalsIgnoreCase("0") ? "Smart Phone" : "Feature Phone");

        tvSimTYpe.setText(mobileDetail.getSim() == null ? "-" : mobileDetail.getSim());

        // The touch screen row and the Multitouch row further down both read
        // getSelectMultitouch(), so they always show the same Yes or No.
        tvTouchScreen.setText(mobileDetail.getSelectMultitouch().equalsIgnoreCase("1") ? "Yes" : "No");

        tvDisplaySize.setText(mobileDetail.getDisplaySize() == null ? "-" : mobileDetail.getDisplaySize());

        tvResolution.setText(mobileDetail.getDisplayResolution() == null ? "-" : mobileDetail.getDisplayResolution());

        tvGPU.setText(mobileDetail.getGpu() == null ? "-" : mobileDetail.getGpu());

        tvDisplayProtection.setText(mobileDetail.getDisplayProtection() == null ? "-" : mobileDetail.getDisplayProtection());

        tvOS.setText(mobileDetail.getOs() == null ? "-" : mobileDetail.getOs());

        tvChipSet.setText(mobileDetail.getChipset() == null ? "-" : mobileDetail.getChipset());

        tvCPU.setText(mobileDetail.getCpu() == null ? "-" : mobileDetail.getCpu());

        tvInternalMemory.setText(mobileDetail.getInternalMemory() == null ? "-" : mobileDetail.getInternalMemory());

        tvRam.setText(mobileDetail.getRam() == null ? "-" : mobileDetail.getRam());

        tvExpandableMemory.setText(mobileDetail.getExpandableMemory() == null ? "-" : mobileDetail.getExpandableMemory());

        tvPrimaryCamera.setText(mobileDetail.getCameraPrimary() == null ? "-" : mobileDetail.getCameraPrimary());

        tvSecondaryCamera.setText(mobileDetail.getCameraSecondary() == null ? "-" : mobileDetail.getCameraSecondary());

        tvVideo.setText(mobileDetail.getVideo() == null ? "-" : mobileDetail.getVideo());

        tvFeatures.setText(mobileDetail.getFeatures() == null ? "-" : mobileDetail.getFeatures());

        tvNetwork.setText(mobileDetail.getNetwork() == null ? "-" : mobileDetail.getNetwork());

        tvBrowser.setText(mobileDetail.getBrowser() == null ? "-" : mobileDetail.getBrowser());

        tvWifi.setText(mobileDetail.getWlan() == null ? "-" : mobileDetail.getWlan());

        tvBluetooth.setText(mobileDetail.getBluetooth() == null ? "-" : mobileDetail.getBluetooth());

        tvUsb.setText(mobileDetail.getUsb() == null ? "-" : mobileDetail.getUsb());

        // As with the other flag rows, only "1" yields "Yes" and any other value yields "No";
        // getJack() must not return null because it is dereferenced directly.
        tvAdudioJack.setText(mobileDetail.getJack().equalsIgnoreCase("1") ? "Yes" : "No");

        // getGps() follows the same rule: "1" gives "Yes", a value such as "0" gives "No", and the
        // value must be non-null.
        tvGPS.setText(mobileDetail.getGps().equalsIgnoreCase("1") ? "Yes" : "No");

        tvAlertType.setText(mobileDetail.getAlertType() == null ? "-" : mobileDetail.getAlertType());

        tvBattery.setText(mobileDetail.getBattery() == null ? "-" : mobileDetail.getBattery());

        tvBodyDimension.setText(mobileDetail.getBodyDimension() == null ? "-" : mobileDetail.getBodyDimension());

        tvBodyWeight.setText(mobileDetail.getBodyWeight() == null ? "-" : mobileDetail.getBodyWeight());

        tvExtraFeatures.setText(mobileDetail.getExtraFeature() == null ? "-" : mobileDetail.getExtraFeature());

        tvSensors.setText(mobileDetail.getSensors() == null ? "-" : mobileDetail.getSensors());

        // Same source as the touch screen row, so changing one mapping without the other makes the
        // two rows disagree.
        tvMultitouch.setText(mobileDetail.getSelectMultitouch().equalsIgnoreCase("1") ? "Yes" : "No");

        // The last row again falls back to "-" when null. It reads getBattery_type(), separate
        // from the battery row above, which reads getBattery().
        tvBatteryType.setText(mobileDetail.getBattery_type() == null ? "-" : mobileDetail.getBattery_type());
    }

    /**
     * Looks up each view by id in the inflated fragment_specification layout. The cast fails at
     * runtime if one of these ids belongs to a view that is not a UniversalFontTextView. An id
     * missing from the layout leaves its field null, so its setText in onViewCreated throws.
     */
    private void findViews(View view) {
        tvModelName = (UniversalFontTextView) view.findViewById(R.id.tvModelName);
        tvModelBrand = (UniversalFontTextView) view.findViewById(R.id.tvModelBrand);
        tvColor = (UniversalFontTextView) view.findViewById(R.id.tvColor);
        tvMobileType = (UniversalFontTextView) view.findViewById(R.id.tvMobileType);
        tvSimTYpe = (UniversalFontTextView) view.findViewById(R.id.tvSimTYpe);
        tvTouchScreen = (UniversalFontTextView) view.findViewById(R.id.tvTouchScreen);
        tvDisplaySize = (UniversalFontTextView) view.findViewById(R.id.tvDisplaySize);
        tvResolution = (UniversalFontTextView) view.findViewById(R.id.tvResolution);
        tvGPU = (UniversalFontTextView) view.findViewById(R.id.tvGPU);
        tvDisplayProtection = (UniversalFontTextView) view.findViewById(R.id.tvDisplayProtection);
        tvOS = (UniversalFontTextView) view.findViewById(R.id.tvOS);
        tvChipSet = (UniversalFontTextView) view.findViewById(R.id.tvChipSet);
        tvCPU = (UniversalFontTextView) view.findViewById(R.id.tvCPU);
        tvInternalMemory = (UniversalFontTextView) view.findViewById(R.id.tvInternalMemory);
        tvRam = (UniversalFontTextView) view.findViewById(R.id.tvRam);
        tvExpandableMemory = (UniversalFontTextView) view.findViewById(R.id.tvExpandableMemory);
        tvPrimaryCamera = (UniversalFontTextView) view.findViewById(R.id.tvPrimaryCamera);
        tvSecondaryCamera = (UniversalFontTextView) view.findViewById(R.id.tvSecondaryCamera);
        tvVideo = (UniversalFontTextView) view.findViewById(R.id.tvVideo);
        tvFeatures = (UniversalFontTextView) view.findViewById(R.id.tvFeatures);
        tvNetwork = (UniversalFontTextView) view.findViewById(R.id.tvNetwork);
        tvBrowser = (UniversalFontTextView) view.findViewById(R.id.tvBrowser);
        tvWifi = (UniversalFontTextView) view.findViewById(R.id.tvWifi);
        tvBluetooth = (UniversalFontTextView) view.findViewById(R.id.tvBluetooth);
        tvUsb = (UniversalFontTextView) view.findViewById(R.id.tvUsb);
        tvAdudioJack = (UniversalFontTextView) view.findViewById(R.id.tvAdudioJack);
        tvGPS = (UniversalFontTextView) view.findViewById(R.id.tvGPS);
        tvAlertType = (UniversalFontTextView) view.findViewById(R.id.tvAlertType);
        tvBattery = (UniversalFontTextView) view.findViewById(R.id.tvBattery);
        tvBodyDimension = (UniversalFontTextView) view.findViewById(R.id.tvBodyDimension);
        tvBodyWeight = (UniversalFontTextView) view.findViewById(R.id.tvBodyWeight);
        tvExtraFeatures = (UniversalFontTextView) view.findViewById(R.id.tvExtraFeatures);
        tvSensors = (UniversalFontTextView) view.findViewById(R.id.tvSensors);
        tvMultitouch = (UniversalFontTextView) view.findViewById(R.id.tvMultitouch);
        tvBatteryType = (UniversalFontTextView) view.findViewById(R.id.tvBatteryType);
    }
}
