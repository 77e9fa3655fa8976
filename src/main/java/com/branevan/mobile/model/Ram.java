/*
 * Holds one RAM option that Gson maps from the ram key, alongside an isSelected flag that carries
 * no JSON mapping annotation.
 */
package com.branevan.mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ram {

    private boolean isSelected;
    @Expose
    @SerializedName("ram")
    private String ram;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getRam() {
        return ram;
    }

    public void setRam(String ram) {
        this.ram = ram;
    }
}
