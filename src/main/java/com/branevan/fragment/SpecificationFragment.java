/*
 * Fills a read-only specification screen for the single MobileDetail passed under the
 * "mobileDetail" argument. findViews binds every text view first, and then onViewCreated copies
 * each field into its view. Most string fields show "-" when they are null. A few flag fields are
 * mapped to readable labels, and those must be non-null. The phone is read once when the view is
 * created, so later changes to that object are not reflected on screen.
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

public class SpecificationFragment extends Fragment {

    private UniversalFontTextView tvModelName, tvModelBrand, tvColor, tvMobileType, tvSimTYpe, tvTouchScreen, tvDisplaySize, tvResolution
            , tvGPU, tvDisplayProtection, tvOS, tvChipSet, tvCPU, tvInternalMemory, tvRam, tvExpandableMemory, tvPrimaryCamera
            , tvSecondaryCamera, tvVideo, tvFeatures, tvNetwork, tvBrowser, tvWifi, tvBluetooth, tvUsb, tvAdudioJack, tvGPS
            , tvAlertType, tvBattery, tvBodyDimension, tvBodyWeight, tvExtraFeatures, tvSensors, tvMultitouch, tvBatteryType;
    private MobileDetail mobileDetail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs an arguments Bundle holding a parcelable under "mobileDetail"; if getArguments()
        // returns null, this throws before the layout is inflated.
        mobileDetail = getArguments().getParcelable("mobileDetail");
        return inflater.inflate(R.layout.fragment_specification, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before any setText below, because until then every text view field is null.
        findViews(view);

        // The model name is set as returned, with no "-" fallback.
        tvModelName.setText(mobileDetail.getMobileModel());
        // The MobileDetail must carry a brand here, because getBrand() is dereferenced without a
        // null check.
        tvModelBrand.setText(mobileDetail.getBrand().getBrandName());
        tvColor.setText(mobileDetail.getColor() == null ? "-" : mobileDetail.getColor());
        // Only the value "0", compared case-insensitively, maps to "Smart Phone"; any other value,
        // such as "1", maps to "Feature Phone". A null value throws here.
        tvMobileType.setText(mobileDetail.getFeatureOrSmartPhone().equalsIgnoreCase("0") ? "Smart Phone" : "Feature Phone");
        // This line and the ones like it use the same pattern: null becomes "-", and any other
        // value, including text the server sends, is shown exactly as received.
        tvSimTYpe.setText(mobileDetail.getSim() == null ? "-" : mobileDetail.getSim());
        // The touch-screen row and the multitouch row below both read getSelectMultitouch, so they
        // always show the same Yes/No. Only "1" counts as Yes.
        tvTouchScreen.setText(mobileDetail.getSelectMultitouch().equalsIgnoreCase("1") ? "Yes" : "No");
        tvDisplaySize.setText(mobileDetail.getDisplaySize() == null ? "-" : mobileDetail.getDisplaySize());
        tvResolution.setText(mobileDetail.getDisplayResolution() == null ? "-" : mobileDetail.getDisplayResolution());
        tvGPU.setText(mobileDetail.getGpu() == null ? "-" : mobileDetail.getGpu());
        tvDisplayProtection.setText(mobileDetail.getDisplayProtection() == null ? "-" : mobileDetail.getDisplayProtection());
        tvOS.setText(mobileDetail.getOs() == null ? "-" : mobileDetail.getOs());
        tvChipSet.setText(mobileDetail.getChipset() == null ? "-" : mobileDetail.getChipset());
        tvCPU.setText(mobileDetail.getCpu() == null ? "-" : mobileDetail.getCpu());
        tvInternalMemory.setText(mobileDetail.getInternalMemory() == null ? "-" : mobileDetail.getInternalMemory());
        // RAM is shown as the raw server string, the same kind of value the RAM filter collects.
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
        // The audio-jack and GPS rows map "1" to "Yes" and everything else to "No". Because these
        // flags are called directly, a null value throws a NullPointerException instead of showing
        // "-".
        tvAdudioJack.setText(mobileDetail.getJack().equalsIgnoreCase("1") ? "Yes" : "No");
        tvGPS.setText(mobileDetail.getGps().equalsIgnoreCase("1") ? "Yes" : "No");
        tvAlertType.setText(mobileDetail.getAlertType() == null ? "-" : mobileDetail.getAlertType());
        // Battery text uses the usual null-to-"-" fallback.
        tvBattery.setText(mobileDetail.getBattery() == null ? "-" : mobileDetail.getBattery());
        tvBodyDimension.setText(mobileDetail.getBodyDimension() == null ? "-" : mobileDetail.getBodyDimension());
        tvBodyWeight.setText(mobileDetail.getBodyWeight() == null ? "-" : mobileDetail.getBodyWeight());
        tvExtraFeatures.setText(mobileDetail.getExtraFeature() == null ? "-" : mobileDetail.getExtraFeature());
        tvSensors.setText(mobileDetail.getSensors() == null ? "-" : mobileDetail.getSensors());
        // Uses the same source and mapping as the touch-screen row set earlier.
        tvMultitouch.setText(mobileDetail.getSelectMultitouch().equalsIgnoreCase("1") ? "Yes" : "No");
        // Battery type is read through getBattery_type, which is separate from the battery text
        // above.
        tvBatteryType.setText(mobileDetail.getBattery_type() == null ? "-" : mobileDetail.getBattery_type());
    }

    /**
     * Each view is looked up in the inflated layout and cast to UniversalFontTextView. An id that
     * is missing from the layout leaves its field null, so its setText in onViewCreated throws. A
     * view of another type throws ClassCastException here.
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
