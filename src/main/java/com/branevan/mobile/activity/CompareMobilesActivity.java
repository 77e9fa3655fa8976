package com.branevan.mobile.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.raizlabs.universalfontcomponents.widget.UniversalFontTextView;
import com.branevan.mobile.R;
import com.branevan.mobile.model.MobileDetail;
import com.branevan.mobile.util.Constants;
import com.branevan.mobile.util.Utils;

public class CompareMobilesActivity extends AppCompatActivity {

    private UniversalFontTextView tvMobileOne, tvMobileTwo, tvModelName1, tvModelName2, tvModelBrand1, tvModelBrand2,
            tvModelType1, tvModelType2, tvModelSim1, tvModelSim2, tvTouchScreen1, tvTouchScreen2;
    private UniversalFontTextView tvDisplaySize1, tvDisplaySize2, tvResolution, tvResolution2, tvGPU1, tvGPU2, tvDisplayProtection1,
            tvDisplayProtection2, tvOS1, tvOS2, tvChipSet1, tvChipSet2, tvCPU1, tvCPU2, tvInternalMemory1, tvInternalMemory2, tvRam1, tvRam2,
            tvExpandableMemory1, tvExpandableMemory2;
    private UniversalFontTextView tvPrimaryCamera1, tvPrimaryCamera2, tvSecondaryCamera1, tvSecondaryCamera2, tvVideo1, tvVideo2,
            tvCameraFeatures1, tvCameraFeatures2;
    private UniversalFontTextView tvNetwork1, tvNetwork2, tvBrowser1, tvBrowser2, tvWifi1, tvWifi2, tvBluetooth1, tvBluetooth2, tvUsb1,
            tvUsb2, tvAdudioJack1, tvAdudioJack2, tvGPS1, tvGPS2, tvAlertType1, tvAlertType2, tvBattery1, tvBattery2, tvBodyDimension1,
            tvBodyDimension2, tvBodyWeight1, tvBodyWeight2, tvFeatures1, tvFeatures2, tvSensors1, tvSensors2, tvMultitouch1, tvMultitouch2;
    private UniversalFontTextView tvPriceMobileOne, tvPriceMobileTwo;
    private UniversalFontTextView tvBatteryType1, tvBatteryType2;

    private ImageView ivMobileOne, ivMobileTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare_mobiles);
        findViews();
        setMobileData();
    }

    private void setMobileData() {
        setDataForMobile1();
        setDataForMobile2();

    }

    private void setDataForMobile1() {
        MobileDetail mobilenew=Constants.mobileDetails.get(0);

        tvMobileOne.setText(Constants.mobileDetails.get(0).getMobileModel());
        Glide.with(this).load("http://phone-store.example/" + Constants.mobileDetails.get(0).getImages().get(0).getFilePath()).fitCenter().into(ivMobileOne);

        tvModelName1.setText(mobilenew.getMobileModel() == null ? "-" : mobilenew.getMobileModel());
        tvModelBrand1.setText(mobilenew.getBrand().getBrandName());
        tvModelType1.setText((mobilenew.getFeatureOrSmartPhone().equalsIgnoreCase("1")) ? "Yes" : "No");
        tvTouchScreen1.setText((mobilenew.getSelectMultitouch().equalsIgnoreCase("1")) ? "Yes" : "No");
        tvModelSim1.setText(mobilenew.getSim() == null ? "-" : mobilenew.getSim());

        tvDisplaySize1.setText(mobilenew.getDisplaySize() == null ? "-" : mobilenew.getDisplaySize());
        tvResolution.setText(mobilenew.getDisplayResolution() == null ? "-" : mobilenew.getDisplayResolution());
        tvDisplayProtection1.setText(mobilenew.getDisplayProtection() == null ? "-" : mobilenew.getDisplayProtection());
        tvGPU1.setText(mobilenew.getGpu() == null ? "-" : mobilenew.getGpu());
        tvOS1.setText(mobilenew.getOs() == null ? "-" : mobilenew.getOs());

        tvChipSet1.setText(mobilenew.getChipset() == null ? "-" : mobilenew.getChipset());
        tvCPU1.setText(mobilenew.getCpu() == null ? "-" : mobilenew.getCpu());
        tvInternalMemory1.setText(mobilenew.getInternalMemory() == null ? "-" : mobilenew.getInternalMemory());
        tvRam1.setText(mobilenew.getRam() == null ? "-" : mobilenew.getRam());
        tvExpandableMemory1.setText(mobilenew.getExpandableMemory() == null ? "-" : mobilenew.getExpandableMemory());

        tvPrimaryCamera1.setText(mobilenew.getCameraPrimary() == null ? "-" : mobilenew.getCameraPrimary());
        tvSecondaryCamera1.setText(mobilenew.getCameraSecondary() == null ? "-" : mobilenew.getCameraSecondary());
        tvVideo1.setText(mobilenew.getVideo() == null ? "-" : mobilenew.getVideo());
        tvCameraFeatures1.setText(mobilenew.getFeatures() == null ? "-" : mobilenew.getFeatures());

        //Comunication

        tvNetwork1.setText(mobilenew.getNetwork() == null ? "-" : mobilenew.getNetwork());
        tvBrowser1.setText(mobilenew.getBrowser() == null ? "-" : mobilenew.getBrowser());
        tvWifi1.setText(mobilenew.getWlan() == null ? "-" : mobilenew.getWlan());
        tvBluetooth1.setText(mobilenew.getBluetooth() == null ? "-" : mobilenew.getBluetooth());
        tvUsb1.setText(mobilenew.getUsb() == null ? "-" : mobilenew.getUsb());
        tvAdudioJack1.setText((mobilenew.getJack().equalsIgnoreCase("1")) ? "Yes" : "No");
        tvGPS1.setText((mobilenew.getGps().equalsIgnoreCase("1")) ? "Yes" : "No");

        //Other Features

        tvAlertType1.setText(mobilenew.getAlertType() == null ? "-" : mobilenew.getAlertType());
        tvBodyDimension1.setText(mobilenew.getBodyDimension() == null ? "-" : mobilenew.getBodyDimension());
        tvBodyWeight1.setText(mobilenew.getBodyWeight() == null ? "-" : mobilenew.getBodyWeight());
        tvFeatures1.setText(mobilenew.getFeatures() == null ? "-" : mobilenew.getFeatures());
        tvSensors1.setText(mobilenew.getSensors() == null ? "-" : mobilenew.getSensors());
        tvMultitouch1.setText((mobilenew.getSelectMultitouch().equalsIgnoreCase("1")) ? "Yes" : "No");
        tvBattery1.setText(mobilenew.getBattery() == null ? "-" : mobilenew.getBattery());

        tvPriceMobileOne.setText(Utils.formatMoney(Float.parseFloat(mobilenew.getOurPrice())));


        tvBatteryType1.setText(mobilenew.getBattery_type() == null ? "-" : mobilenew.getBattery_type());
    }

    private void setDataForMobile2() {
        MobileDetail mobilenew=Constants.mobileDetails.get(1);

        tvMobileTwo.setText(Constants.mobileDetails.get(1).getMobileModel());
        Glide.with(this).load("http://phone-store.example/" + Constants.mobileDetails.get(1).getImages().get(0).getFilePath()).fitCenter().into(ivMobileTwo);

        tvModelName2.setText(mobilenew.getMobileModel());
        tvModelBrand2.setText(mobilenew.getBrand().getBrandName());
        tvModelType2.setText((mobilenew.getFeatureOrSmartPhone().equalsIgnoreCase("1")) ? "Yes" : "No");
        tvTouchScreen2.setText((mobilenew.getSelectMultitouch().equalsIgnoreCase("1")) ? "Yes" : "No");
        tvModelSim2.setText(mobilenew.getSim() == null ? "-" : mobilenew.getSim());

        tvDisplaySize2.setText(mobilenew.getDisplaySize() == null ? "-" : mobilenew.getDisplaySize());
        tvResolution2.setText(mobilenew.getDisplayResolution() == null ? "-" : mobilenew.getDisplayResolution());
        tvDisplayProtection2.setText(mobilenew.getDisplayProtection() == null ? "-" : mobilenew.getDisplayProtection());
        tvGPU2.setText(mobilenew.getGpu() == null ? "-" : mobilenew.getGpu());
        tvOS2.setText(mobilenew.getOs() == null ? "-" : mobilenew.getOs());

        tvChipSet2.setText(mobilenew.getChipset() == null ? "-" : mobilenew.getChipset());
        tvCPU2.setText(mobilenew.getCpu() == null ? "-" : mobilenew.getCpu());
        tvInternalMemory2.setText(mobilenew.getInternalMemory() == null ? "-" : mobilenew.getInternalMemory());
        tvRam2.setText(mobilenew.getRam() == null ? "-" : mobilenew.getRam());
        tvExpandableMemory2.setText(mobilenew.getExpandableMemory() == null ? "-" : mobilenew.getExpandableMemory());

        tvPrimaryCamera2.setText(mobilenew.getCameraPrimary() == null ? "-" : mobilenew.getCameraPrimary());
        tvSecondaryCamera2.setText(mobilenew.getCameraSecondary() == null ? "-" : mobilenew.getCameraSecondary());
        tvVideo2.setText(mobilenew.getVideo() == null ? "-" : mobilenew.getVideo());
        tvCameraFeatures2.setText(mobilenew.getFeatures() == null ? "-" : mobilenew.getFeatures());

        //Comunication

        tvNetwork2.setText(mobilenew.getNetwork() == null ? "-" : mobilenew.getNetwork());
        tvBrowser2.setText(mobilenew.getBrowser() == null ? "-" : mobilenew.getBrowser());
        tvWifi2.setText(mobilenew.getWlan() == null ? "-" : mobilenew.getWlan());
        tvBluetooth2.setText(mobilenew.getBluetooth() == null ? "-" : mobilenew.getBluetooth());
        tvUsb2.setText(mobilenew.getUsb() == null ? "-" : mobilenew.getUsb());
        tvAdudioJack2.setText((mobilenew.getJack().equalsIgnoreCase("1")) ? "Yes" : "No");
        tvGPS2.setText((mobilenew.getGps().equalsIgnoreCase("1")) ? "Yes" : "No");

        //Other Features

        tvAlertType2.setText(mobilenew.getAlertType() == null ? "-" : mobilenew.getAlertType());
        tvBodyDimension2.setText(mobilenew.getBodyDimension() == null ? "-" : mobilenew.getBodyDimension());
        tvBodyWeight2.setText(mobilenew.getBodyWeight() == null ? "-" : mobilenew.getBodyWeight());
        tvFeatures2.setText(mobilenew.getFeatures() == null ? "-" : mobilenew.getFeatures());
        tvSensors2.setText(mobilenew.getSensors() == null ? "-" : mobilenew.getSensors());
        tvMultitouch2.setText((mobilenew.getSelectMultitouch().equalsIgnoreCase("1")) ? "Yes" : "No");
        tvBattery2.setText(mobilenew.getBattery() == null ? "-" : mobilenew.getBattery());

        tvPriceMobileTwo.setText(Utils.formatMoney(Float.parseFloat(mobilenew.getOurPrice())));

        tvBatteryType2.setText(mobilenew.getBattery_type() == null ? "-" : mobilenew.getBattery_type());
    }

    private void findViews() {

        tvBatteryType1 = (UniversalFontTextView) findViewById(R.id.tvBatteryType1);
        tvBatteryType2 = (UniversalFontTextView) findViewById(R.id.tvBatteryType2);

        ivMobileOne = (ImageView) findViewById(R.id.ivMobileOne);
        tvMobileOne = (UniversalFontTextView) findViewById(R.id.tvMobileOne);
        ivMobileTwo = (ImageView) findViewById(R.id.ivMobileTwo);
        tvMobileTwo = (UniversalFontTextView) findViewById(R.id.tvMobileTwo);
        tvModelName1 = (UniversalFontTextView) findViewById(R.id.tvModelName1);
        tvModelName2 = (UniversalFontTextView) findViewById(R.id.tvModelName2);

        tvModelBrand1 = (UniversalFontTextView) findViewById(R.id.tvModelBrand1);
        tvModelBrand2 = (UniversalFontTextView) findViewById(R.id.tvModelBrand2);

        tvModelType1 = (UniversalFontTextView) findViewById(R.id.tvModelType1);
        tvModelType2 = (UniversalFontTextView) findViewById(R.id.tvModelType2);

        tvModelSim1 = (UniversalFontTextView) findViewById(R.id.tvModelSim1);
        tvModelSim2 = (UniversalFontTextView) findViewById(R.id.tvModelSim2);

        tvTouchScreen1 = (UniversalFontTextView) findViewById(R.id.tvTouchScreen1);
        tvTouchScreen2 = (UniversalFontTextView) findViewById(R.id.tvTouchScreen2);

        tvDisplaySize1 = (UniversalFontTextView) findViewById(R.id.tvDisplaySize1);
        tvDisplaySize2 = (UniversalFontTextView) findViewById(R.id.tvDisplaySize2);

        tvResolution = (UniversalFontTextView) findViewById(R.id.tvResolution);
        tvResolution2 = (UniversalFontTextView) findViewById(R.id.tvResolution2);

        tvGPU1 = (UniversalFontTextView) findViewById(R.id.tvGPU1);
        tvGPU2 = (UniversalFontTextView) findViewById(R.id.tvGPU2);

        tvDisplayProtection1 = (UniversalFontTextView) findViewById(R.id.tvDisplayProtection1);
        tvDisplayProtection2 = (UniversalFontTextView) findViewById(R.id.tvDisplayProtection2);

        tvOS1 = (UniversalFontTextView) findViewById(R.id.tvOS1);
        tvOS2 = (UniversalFontTextView) findViewById(R.id.tvOS2);

        tvChipSet1 = (UniversalFontTextView) findViewById(R.id.tvChipSet1);
        tvChipSet2 = (UniversalFontTextView) findViewById(R.id.tvChipSet2);

        tvCPU1 = (UniversalFontTextView) findViewById(R.id.tvCPU1);
        tvCPU2 = (UniversalFontTextView) findViewById(R.id.tvCPU2);

        tvInternalMemory1 = (UniversalFontTextView) findViewById(R.id.tvInternalMemory1);
        tvInternalMemory2 = (UniversalFontTextView) findViewById(R.id.tvInternalMemory2);

        tvRam1 = (UniversalFontTextView) findViewById(R.id.tvRam1);
        tvRam2 = (UniversalFontTextView) findViewById(R.id.tvRam2);

        tvExpandableMemory1 = (UniversalFontTextView) findViewById(R.id.tvExpandableMemory1);
        tvExpandableMemory2 = (UniversalFontTextView) findViewById(R.id.tvExpandableMemory2);

        tvPrimaryCamera1 = (UniversalFontTextView) findViewById(R.id.tvPrimaryCamera1);
        tvPrimaryCamera2 = (UniversalFontTextView) findViewById(R.id.tvPrimaryCamera2);

        tvSecondaryCamera1 = (UniversalFontTextView) findViewById(R.id.tvSecondaryCamera1);
        tvSecondaryCamera2 = (UniversalFontTextView) findViewById(R.id.tvSecondaryCamera2);

        tvVideo1 = (UniversalFontTextView) findViewById(R.id.tvVideo1);
        tvVideo2 = (UniversalFontTextView) findViewById(R.id.tvVideo2);

        tvCameraFeatures1 = (UniversalFontTextView) findViewById(R.id.tvCameraFeatures1);
        tvCameraFeatures2 = (UniversalFontTextView) findViewById(R.id.tvCameraFeatures2);

        tvNetwork1 = (UniversalFontTextView) findViewById(R.id.tvNetwork1);
        tvNetwork2 = (UniversalFontTextView) findViewById(R.id.tvNetwork2);

        tvBrowser1 = (UniversalFontTextView) findViewById(R.id.tvBrowser1);
        tvBrowser2 = (UniversalFontTextView) findViewById(R.id.tvBrowser2);

        tvWifi1 = (UniversalFontTextView) findViewById(R.id.tvWifi1);
        tvWifi2 = (UniversalFontTextView) findViewById(R.id.tvWifi2);

        tvBluetooth1 = (UniversalFontTextView) findViewById(R.id.tvBluetooth1);
        tvBluetooth2 = (UniversalFontTextView) findViewById(R.id.tvBluetooth2);

        tvUsb1 = (UniversalFontTextView) findViewById(R.id.tvUsb1);
        tvUsb2 = (UniversalFontTextView) findViewById(R.id.tvUsb2);

        tvAdudioJack1 = (UniversalFontTextView) findViewById(R.id.tvAdudioJack1);
        tvAdudioJack2 = (UniversalFontTextView) findViewById(R.id.tvAdudioJack2);

        tvGPS1 = (UniversalFontTextView) findViewById(R.id.tvGPS1);
        tvGPS2 = (UniversalFontTextView) findViewById(R.id.tvGPS2);

        tvAlertType1 = (UniversalFontTextView) findViewById(R.id.tvAlertType1);
        tvAlertType2 = (UniversalFontTextView) findViewById(R.id.tvAlertType2);

        tvBattery1 = (UniversalFontTextView) findViewById(R.id.tvBattery1);
        tvBattery2 = (UniversalFontTextView) findViewById(R.id.tvBattery2);

        tvBodyDimension1 = (UniversalFontTextView) findViewById(R.id.tvBodyDimension1);
        tvBodyDimension2 = (UniversalFontTextView) findViewById(R.id.tvBodyDimension2);

        tvBodyWeight1 = (UniversalFontTextView) findViewById(R.id.tvBodyWeight1);
        tvBodyWeight2 = (UniversalFontTextView) findViewById(R.id.tvBodyWeight2);

        tvFeatures1 = (UniversalFontTextView) findViewById(R.id.tvFeatures1);
        tvFeatures2 = (UniversalFontTextView) findViewById(R.id.tvFeatures2);

        tvSensors1 = (UniversalFontTextView) findViewById(R.id.tvSensors1);
        tvSensors2 = (UniversalFontTextView) findViewById(R.id.tvSensors2);

        tvMultitouch1 = (UniversalFontTextView) findViewById(R.id.tvMultitouch1);
        tvMultitouch2 = (UniversalFontTextView) findViewById(R.id.tvMultitouch2);

        tvPriceMobileOne = (UniversalFontTextView) findViewById(R.id.tvPriceMobileOne);
        tvPriceMobileTwo = (UniversalFontTextView) findViewById(R.id.tvPriceMobileTwo);


    }
}
