/*
 * One row of an order: the ordered phone, as the server sends it under mobile_details.
 */
package com.branevan.mobile.model.history;

import com.branevan.mobile.model.MobileDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {
    @Expose
    @SerializedName("mobile_details")
    private MobileDetail mobileDetails;

    public MobileDetail getMobileDetails() {
        return mobileDetails;
    }
}
