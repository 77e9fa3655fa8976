/*
 * One brand as the server sends it (the JSON names of the Realm model Brand), plus an isSelected
 * flag, set through setSelected, that has no JSON mapping.
 */
package com.branevan.mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileBrand {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("brand_name")
    private String brandName;
    @Expose
    @SerializedName("brand_image")
    private String brandImage;
    private transient boolean isSelected;

    public int getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
