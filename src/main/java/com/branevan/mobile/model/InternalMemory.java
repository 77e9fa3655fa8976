/*
 * Holds one internal-memory option that Gson maps from the internal_memory key, plus an isSelected
 * flag, set through setSelected, that has no JSON mapping.
 */
package com.branevan.mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InternalMemory {
    @Expose
    @SerializedName("internal_memory")
    private String internalMemory;
    private boolean isSelected;

    public String getInternalMemory() {
        return internalMemory;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setInternalMemory(String internalMemory) {
        this.internalMemory = internalMemory;
    }
}
