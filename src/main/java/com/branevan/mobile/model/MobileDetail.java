/*
 * One phone as the server sends it. The JSON names are those of the Realm model DataRoot, so a
 * list of these can be copied into Realm with createOrUpdateAllFromJson. It travels between
 * screens as a Parcelable that carries its own JSON.
 */
package com.branevan.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every field is an object type, so any key missing from the JSON stays null, including id.
 */
public class MobileDetail implements Parcelable {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("mobile_model")
    private String mobileModel;
    @Expose
    @SerializedName("feature_or_smart_phone")
    private String featureOrSmartPhone;
    @Expose
    @SerializedName("network")
    private String network;
    @Expose
    @SerializedName("body_dimension")
    private String bodyDimension;
    @Expose
    @SerializedName("body_weight")
    private String bodyWeight;
    @Expose
    @SerializedName("sim")
    private String sim;
    @Expose
    @SerializedName("display_resolution")
    private String displayResolution;
    @Expose
    @SerializedName("display_size")
    private String displaySize;
    @Expose
    @SerializedName("select_multitouch")
    private String selectMultitouch;
    @Expose
    @SerializedName("display_protection")
    private String displayProtection;
    @Expose
    @SerializedName("os")
    private String os;
    @Expose
    @SerializedName("chipset")
    private String chipset;
    @Expose
    @SerializedName("cpu")
    private String cpu;
    @Expose
    @SerializedName("gpu")
    private String gpu;
    @Expose
    @SerializedName("expandable_memory")
    private String expandableMemory;
    @Expose
    @SerializedName("internal_memory")
    private String internalMemory;
    @Expose
    @SerializedName("ram")
    private String ram;
    @Expose
    @SerializedName("camera_primary")
    private String cameraPrimary;
    @Expose
    @SerializedName("camera_secondary")
    private String cameraSecondary;
    @Expose
    @SerializedName("video")
    private String video;
    @Expose
    @SerializedName("features")
    private String features;
    @Expose
    @SerializedName("alert_type")
    private String alertType;
    @Expose
    @SerializedName("jack")
    private String jack;
    @Expose
    @SerializedName("wlan")
    private String wlan;
    @Expose
    @SerializedName("bluetooth")
    private String bluetooth;
    @Expose
    @SerializedName("gps")
    private String gps;
    @Expose
    @SerializedName("usb")
    private String usb;
    @Expose
    @SerializedName("sensors")
    private String sensors;
    @Expose
    @SerializedName("browser")
    private String browser;
    @Expose
    @SerializedName("battery")
    private String battery;
    @Expose
    @SerializedName("original_price")
    private String originalPrice;
    @Expose
    @SerializedName("our_price")
    private String ourPrice;
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("extra_feature")
    private String extraFeature;
    /**
     * Stock state is kept as whatever string the server sends, not as a boolean.
     */
    @Expose
    @SerializedName("out_of_stock")
    private String outOfStock;
    /**
     * The brand is nested inside this phone's JSON. MobileBrand.isSelected is transient, so it is
     * dropped both when parcelling and when copying into Realm.
     */
    @Expose
    @SerializedName("brand")
    private MobileBrand brand;
    @Expose
    @SerializedName("images")
    private List<Image> images;
    /**
     * These two fields keep the JSON's snake-case names, and their getters follow the same names.
     */
    @Expose
    @SerializedName("screen_size")
    private String screen_size;
    @Expose
    @SerializedName("battery_type")
    private String battery_type;

    /**
     * createFromParcel reads exactly the one string that writeToParcel writes. The two methods
     * must stay symmetric.
     */
    public static final Creator<MobileDetail> CREATOR = new Creator<MobileDetail>() {
        @Override
        public MobileDetail createFromParcel(Parcel in) {
            // Each read parses into a new object, so the receiving screen never shares the
            // sender's instance.
            return new Gson().fromJson(in.readString(), MobileDetail.class);
        }

        @Override
        public MobileDetail[] newArray(int size) {
            return new MobileDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Default Gson leaves null fields out of its output. For example, a phone holding only id
        // 5 and model "X" parcels as {"id":5,"mobile_model":"X"} and reads back with every other
        // field null.
        dest.writeString(new Gson().toJson(this));
    }

    public Integer getId() {
        return id;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public String getFeatureOrSmartPhone() {
        return featureOrSmartPhone;
    }

    public String getNetwork() {
        return network;
    }

    public String getBodyDimension() {
        return bodyDimension;
    }

    public String getBodyWeight() {
        return bodyWeight;
    }

    public String getSim() {
        return sim;
    }

    public String getDisplayResolution() {
        return displayResolution;
    }

    public String getDisplaySize() {
        return displaySize;
    }

    public String getSelectMultitouch() {
        return selectMultitouch;
    }

    public String getDisplayProtection() {
        return displayProtection;
    }

    public String getOs() {
        return os;
    }

    public String getChipset() {
        return chipset;
    }

    public String getCpu() {
        return cpu;
    }

    public String getGpu() {
        return gpu;
    }

    public String getExpandableMemory() {
        return expandableMemory;
    }

    public String getInternalMemory() {
        return internalMemory;
    }

    public String getRam() {
        return ram;
    }

    public String getCameraPrimary() {
        return cameraPrimary;
    }

    public String getCameraSecondary() {
        return cameraSecondary;
    }

    public String getVideo() {
        return video;
    }

    public String getFeatures() {
        return features;
    }

    public String getAlertType() {
        return alertType;
    }

    public String getJack() {
        return jack;
    }

    public String getWlan() {
        return wlan;
    }

    public String getBluetooth() {
        return bluetooth;
    }

    public String getGps() {
        return gps;
    }

    public String getUsb() {
        return usb;
    }

    public String getSensors() {
        return sensors;
    }

    public String getBrowser() {
        return browser;
    }

    public String getBattery() {
        return battery;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getOurPrice() {
        return ourPrice;
    }

    public String getColor() {
        return color;
    }

    public String getExtraFeature() {
        return extraFeature;
    }

    public String getOutOfStock() {
        return outOfStock;
    }

    public MobileBrand getBrand() {
        return brand;
    }

    /**
     * This returns the phone's own list, so changes made through it change this phone.
     */
    public List<Image> getImages() {
        return images;
    }

    public String getScreen_size() {
        return screen_size;
    }

    public String getBattery_type() {
        return battery_type;
    }
}
