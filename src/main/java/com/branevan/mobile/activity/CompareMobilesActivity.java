/*
 * Shows a side-by-side specification comparison of two phones, taken from the first two entries of
 * the shared static list Constants.mobileDetails. onCreate inflates the layout, binds every text
 * and image view once in findViews, then fills the left column from entry 0 and the right column
 * from entry 1. The list must already hold at least two entries when this screen opens, because
 * both are read by fixed index with no size check. Most text fields show "-" when the getter
 * returns null, flag fields turn the string "1" into "Yes" and anything else into "No", and the
 * price is parsed as a float and formatted by Utils.formatMoney.
 */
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

/**
 * The activity keeps no data of its own beyond view references, so every time it is created it
 * reads the current contents of Constants.mobileDetails again.
 */
public class CompareMobilesActivity extends AppCompatActivity {

    /**
     * Views whose names end in 1 or One belong to the first phone (list index 0), and those ending
     * in 2 or Two belong to the second (index 1); tvResolution, with no suffix, is the first
     * phone's resolution view.
     */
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

    /**
     * Image views for each phone's first picture, filled by Glide.
     */
    private ImageView ivMobileOne, ivMobileTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calls super.onCreate before anything else so the AppCompat base can set up the window
        // and restore state.
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before findViews, because findViewById only searches the
        // view hierarchy set here and returns null until then.
        setContentView(R.layout.activity_compare_mobiles);
        // Binding comes before populating: if setMobileData ran first, every field would still be
        // null and the first setText call would throw a NullPointerException.
        findViews();
        setMobileData();
    }

    /**
     * Fills the two columns one after the other; each half reads only its own list index, so their
     * order has no effect on what is shown.
     */
    private void setMobileData() {
        setDataForMobile1();
        setDataForMobile2();

    }

    private void setDataForMobile1() {
        // Reads entry 0 of the shared list; an empty list throws IndexOutOfBoundsException here
        // and stops onCreate.
        MobileDetail mobileDetail = Constants.mobileDetails.get(0);

        tvMobileOne.setText(Constants.mobileDetails.get(0).getMobileModel());
        // The image address is a fixed base URL followed by the file path of the first element of
        // getImages(), so that list must hold at least one image. Glide.with(this) ties the
        // request to this activity's lifecycle, and fitCenter scales the picture to fit inside the
        // view while keeping its aspect ratio.
        Glide.with(this).load("http://phone-store.example/" + Constants.mobileDetails.get(0).getImages().get(0).getFilePath()).fitCenter().into(ivMobileOne);

        // Null-to-dash pattern used for most fields: null gives "-", while an empty string is not
        // replaced and leaves the cell blank.
        tvModelName1.setText(mobileDetail.getMobileModel() == null ? "-" : mobileDetail.getMobileModel());
        tvModelBrand1.setText(mobileDetail.getBrand().getBrandName());
        // Flag fields compare against "1" ignoring case, so "1" gives "Yes" and "0", "2" or ""
        // give "No"; the getter must return a non-null string because equalsIgnoreCase is called
        // on its result.
        tvModelType1.setText((mobileDetail.getFeatureOrSmartPhone().equalsIgnoreCase("1")) ? "Yes" : "No");
        tvTouchScreen1.setText((mobileDetail.getSelectMultitouch().equalsIgnoreCase("1")) ? "Yes" : "No");
        tvModelSim1.setText(mobileDetail.getSim() == null ? "-" : mobileDetail.getSim());

        tvDisplaySize1.setText(mobileDetail.getDisplaySize() == null ? "-" : mobileDetail.getDisplaySize());
        // tvResolution is the first column's resolution view, paired with tvResolution2 for the
        // second column.
        tvResolution.setText(mobileDetail.getDisplayResolution() == null ? "-" : mobileDetail.getDisplayResolution());
        tvDisplayProtection1.setText(mobileDetail.getDisplayProtection() == null ? "-" : mobileDetail.getDisplayProtection());
        tvGPU1.setText(mobileDetail.getGpu() == null ? "-" : mobileDetail.getGpu());
        tvOS1.setText(mobileDetail.getOs() == null ? "-" : mobileDetail.getOs());

        tvChipSet1.setText(mobileDetail.getChipset() == null ? "-" : mobileDetail.getChipset());
        tvCPU1.setText(mobileDetail.getCpu() == null ? "-" : mobileDetail.getCpu());
        tvInternalMemory1.setText(mobileDetail.getInternalMemory() == null ? "-" : mobileDetail.getInternalMemory());
        tvRam1.setText(mobileDetail.getRam() == null ? "-" : mobileDetail.getRam());
        tvExpandableMemory1.setText(mobileDetail.getExpandableMemory() == null ? "-" : mobileDetail.getExpandableMemory());

        tvPrimaryCamera1.setText(mobileDetail.getCameraPrimary() == null ? "-" : mobileDetail.getCameraPrimary());
        tvSecondaryCamera1.setText(mobileDetail.getCameraSecondary() == null ? "-" : mobileDetail.getCameraSecondary());
        tvVideo1.setText(mobileDetail.getVideo() == null ? "-" : mobileDetail.getVideo());
        tvCameraFeatures1.setText(mobileDetail.getFeatures() == null ? "-" : mobileDetail.getFeatures());

        //Comunication

        tvNetwork1.setText(mobileDetail.getNetwork() == null ? "-" : mobileDetail.getNetwork());
        tvBrowser1.setText(mobileDetail.getBrowser() == null ? "-" : mobileDetail.getBrowser());
        tvWifi1.setText(mobileDetail.getWlan() == null ? "-" : mobileDetail.getWlan());
        tvBluetooth1.setText(mobileDetail.getBluetooth() == null ? "-" : mobileDetail.getBluetooth());
        tvUsb1.setText(mobileDetail.getUsb() == null ? "-" : mobileDetail.getUsb());
        // Audio jack and GPS are flag fields with the same "1" to "Yes" rule, so their getters
        // must also return non-null values.
        tvAdudioJack1.setText((mobileDetail.getJack().equalsIgnoreCase("1")) ? "Yes" : "No");
        tvGPS1.setText((mobileDetail.getGps().equalsIgnoreCase("1")) ? "Yes" : "No");

        //Other Features

        tvAlertType1.setText(mobileDetail.getAlertType() == null ? "-" : mobileDetail.getAlertType());
        tvBodyDimension1.setText(mobileDetail.getBodyDimension() == null ? "-" : mobileDetail.getBodyDimension());
        tvBodyWeight1.setText(mobileDetail.getBodyWeight() == null ? "-" : mobileDetail.getBodyWeight());
        tvFeatures1.setText(mobileDetail.getFeatures() == null ? "-" : mobileDetail.getFeatures());
        tvSensors1.setText(mobileDetail.getSensors() == null ? "-" : mobileDetail.getSensors());
        // Multitouch uses the same flag rule as the fields above.
        tvMultitouch1.setText((mobileDetail.getSelectMultitouch().equalsIgnoreCase("1")) ? "Yes" : "No");
        tvBattery1.setText(mobileDetail.getBattery() == null ? "-" : mobileDetail.getBattery());

        // The price string is parsed with Float.parseFloat before formatting, for example "12999"
        // becomes 12999.0f. A null value throws NullPointerException and text such as "N/A" throws
        // NumberFormatException. A float stores whole numbers exactly only up to 16,777,216, so
        // "16777217" parses to 16777216.0.
        tvPriceMobileOne.setText(Utils.formatMoney(Float.parseFloat(mobileDetail.getOurPrice())));


        // Battery type is filled last, separately from the battery capacity set above, and uses
        // the same null-to-dash rule.
        tvBatteryType1.setText(mobileDetail.getBattery_type() == null ? "-" : mobileDetail.getBattery_type());
    }

    private void setDataForMobile2() {
        // Reads entry 1 of the shared list, so the list must hold at least two phones or this line
        // throws IndexOutOfBoundsException.
        MobileDetail mobileDetail = Constants.mobileDetails.get(1);

        tvMobileTwo.setText(Constants.mobileDetails.get(1).getMobileModel());
        // Same image load as the first column: the fixed base URL plus the first image's file
        // path, targeting ivMobileTwo.
        Glide.with(this).load("http://phone-store.example/" + Constants.mobileDetails.get(1).getImages().get(0).getFilePath()).fitCenter().into(ivMobileTwo);

        tvModelName2.setText(mobileDetail.getMobileModel());
        tvModelBrand2.setText(mobileDetail.getBrand().getBrandName());
        // The second column uses the same "1" to "Yes" flag rule as the first, and needs the same
        // non-null getter values.
        tvModelType2.setText((mobileDetail.getFeatureOrSmartPhone().equalsIgnoreCase("1")) ? "Yes" : "No");
        tvTouchScreen2.setText((mobileDetail.getSelectMultitouch().equalsIgnoreCase("1")) ? "Yes" : "No");
        tvModelSim2.setText(mobileDetail.getSim() == null ? "-" : mobileDetail.getSim());

        tvDisplaySize2.setText(mobileDetail.getDisplaySize() == null ? "-" : mobileDetail.getDisplaySize());
        tvResolution2.setText(mobileDetail.getDisplayResolution() == null ? "-" : mobileDetail.getDisplayResolution());
        tvDisplayProtection2.setText(mobileDetail.getDisplayProtection() == null ? "-" : mobileDetail.getDisplayProtection());
        tvGPU2.setText(mobileDetail.getGpu() == null ? "-" : mobileDetail.getGpu());
        tvOS2.setText(mobileDetail.getOs() == null ? "-" : mobileDetail.getOs());

        tvChipSet2.setText(mobileDetail.getChipset() == null ? "-" : mobileDetail.getChipset());
        tvCPU2.setText(mobileDetail.getCpu() == null ? "-" : mobileDetail.getCpu());
        tvInternalMemory2.setText(mobileDetail.getInternalMemory() == null ? "-" : mobileDetail.getInternalMemory());
        tvRam2.setText(mobileDetail.getRam() == null ? "-" : mobileDetail.getRam());
        tvExpandableMemory2.setText(mobileDetail.getExpandableMemory() == null ? "-" : mobileDetail.getExpandableMemory());

        tvPrimaryCamera2.setText(mobileDetail.getCameraPrimary() == null ? "-" : mobileDetail.getCameraPrimary());
        tvSecondaryCamera2.setText(mobileDetail.getCameraSecondary() == null ? "-" : mobileDetail.getCameraSecondary());
        tvVideo2.setText(mobileDetail.getVideo() == null ? "-" : mobileDetail.getVideo());
        tvCameraFeatures2.setText(mobileDetail.getFeatures() == null ? "-" : mobileDetail.getFeatures());

        //Comunication

        tvNetwork2.setText(mobileDetail.getNetwork() == null ? "-" : mobileDetail.getNetwork());
        tvBrowser2.setText(mobileDetail.getBrowser() == null ? "-" : mobileDetail.getBrowser());
        tvWifi2.setText(mobileDetail.getWlan() == null ? "-" : mobileDetail.getWlan());
        tvBluetooth2.setText(mobileDetail.getBluetooth() == null ? "-" : mobileDetail.getBluetooth());
        tvUsb2.setText(mobileDetail.getUsb() == null ? "-" : mobileDetail.getUsb());
        // Audio jack and GPS flags for the second phone; their getters must return non-null
        // strings for equalsIgnoreCase to be called.
        tvAdudioJack2.setText((mobileDetail.getJack().equalsIgnoreCase("1")) ? "Yes" : "No");
        tvGPS2.setText((mobileDetail.getGps().equalsIgnoreCase("1")) ? "Yes" : "No");

        //Other Features

        tvAlertType2.setText(mobileDetail.getAlertType() == null ? "-" : mobileDetail.getAlertType());
        tvBodyDimension2.setText(mobileDetail.getBodyDimension() == null ? "-" : mobileDetail.getBodyDimension());
        tvBodyWeight2.setText(mobileDetail.getBodyWeight() == null ? "-" : mobileDetail.getBodyWeight());
        tvFeatures2.setText(mobileDetail.getFeatures() == null ? "-" : mobileDetail.getFeatures());
        tvSensors2.setText(mobileDetail.getSensors() == null ? "-" : mobileDetail.getSensors());
        tvMultitouch2.setText((mobileDetail.getSelectMultitouch().equalsIgnoreCase("1")) ? "Yes" : "No");
        tvBattery2.setText(mobileDetail.getBattery() == null ? "-" : mobileDetail.getBattery());

        // The second price goes through the same parse and format path as the first, with the same
        // NumberFormatException and NullPointerException cases and the same float precision limit.
        tvPriceMobileTwo.setText(Utils.formatMoney(Float.parseFloat(mobileDetail.getOurPrice())));

        // Battery type for the second phone, with a null value shown as "-".
        tvBatteryType2.setText(mobileDetail.getBattery_type() == null ? "-" : mobileDetail.getBattery_type());
    }

    /**
     * Looks up each view once by id and casts it to its widget type. The layout has to declare
     * every id with a matching view class: a wrong type throws ClassCastException here, and a
     * missing id returns null and fails later when setText is called.
     */
    private void findViews() {

        // The order of lookups inside this method does not matter, because nothing reads these
        // fields until setMobileData runs after it.
        tvBatteryType1 = (UniversalFontTextView) findViewById(R.id.tvBatteryType1);
        tvBatteryType2 = (UniversalFontTextView) findViewById(R.id.tvBatteryType2);

        // Image views are cast to ImageView, not UniversalFontTextView, so the layout has to
        // declare them as ImageView or a subclass of it.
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

        // The resolution ids do not follow the numbering pattern (tvResolution and tvResolution2),
        // so renaming either id in the layout means renaming it here as well.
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

        // These ids keep the spelling Adudio used in both the layout and the fields, so a rename
        // has to change the field, the id and the two setText call sites together.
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

        // The price views are bound last; they receive the values formatted by Utils.formatMoney
        // in each column method.
        tvPriceMobileOne = (UniversalFontTextView) findViewById(R.id.tvPriceMobileOne);
        tvPriceMobileTwo = (UniversalFontTextView) findViewById(R.id.tvPriceMobileTwo);


    }
}
