/*
 * Holds one screen-size or expandable-memory option: an id, its label from the expandable_memory
 * key, and an isSelected flag that has no JSON mapping.
 */
package com.branevan.mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpandableMemory {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("expandable_memory")
    private String expandableMemory;
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExpandableMemory() {
        return expandableMemory;
    }

    public void setExpandableMemory(String expandableMemory) {
        this.expandableMemory = expandableMemory;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
