/*
 * A Gson-mapped internal memory value read from the JSON key internal_memory, plus a local
 * selection flag.
 */
package com.branevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InternalMemory {


    @Expose
    @SerializedName("internal_memory")
    private String internalMemory;
    /**
     * This field has no Expose or SerializedName annotation, so it is not read from the JSON key
     * above. It starts as false.
     */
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
