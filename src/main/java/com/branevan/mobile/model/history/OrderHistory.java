/*
 * One placed order as getOrders returns it: its id, when it was created ("yyyy-MM-dd HH:mm:ss")
 * and its rows.
 */
package com.branevan.mobile.model.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderHistory {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("detail")
    private List<Detail> detail;

    public int getId() {
        return id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public List<Detail> getDetail() {
        return detail;
    }
}
