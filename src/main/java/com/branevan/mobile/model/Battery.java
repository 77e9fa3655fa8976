/*
 * Holds one battery option that Gson maps from the battery key, plus an isSelected flag, set
 * through setSelected, that has no JSON mapping.
 */
package com.branevan.mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Battery {
    @Expose
    @SerializedName("battery")
    private String battery;
    private boolean isSelected;

    public String getBattery() {
        return battery;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
