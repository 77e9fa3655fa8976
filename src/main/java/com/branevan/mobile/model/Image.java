/*
 * One picture of a phone as the server sends it (the JSON names of the Realm model Images).
 */
package com.branevan.mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("mobile_id")
    private int mobileId;
    @Expose
    @SerializedName("file_path")
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
