/*
 * A Realm-persisted image record with its own integer primary key and a mobile_id that links it to
 * a mobile. It also holds a file path and timestamp strings. The constants repeat the field names
 * for Realm queries, and every setter returns this so calls chain.
 */
package com.branevan.model.realm;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Images extends RealmObject implements Serializable {

    @PrimaryKey
    private int id;
    /**
     * This is not a key, so several Images can share one mobile_id. Filtering on MOBILE_ID gives
     * all images for one mobile.
     */
    private int mobile_id;
    private String file_path,created_at,updated_at;

    /**
     * These strings must stay equal to the field names above, or queries that use them will not
     * match.
     */
    public static final String ID="id";
    public static final String MOBILE_ID="mobile_id";
    public static final String FILE_PATH="file_path";
    public static final String CREATED_AT="created_at";
    public static final String UPDATED_AT="updated_at";


    public Images setId(int id) {
        this.id = id;
        return this;
    }

    public int getId() {
        return id;
    }

    public Images setMobile_id(int mobile_id) {
        this.mobile_id = mobile_id;
        return this;
    }

    public int getMobile_id() {
        return mobile_id;
    }

    public Images setFile_path(String file_path) {
        this.file_path = file_path;
        return this;
    }

    public String getFile_path() {
        return file_path;
    }

    public Images setCreated_at(String created_at) {
        this.created_at = created_at;
        return this;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Images setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
        return this;
    }

    public String getUpdated_at() {
        return updated_at;
    }
}
