/*
 * Realm-stored image record keyed by its int id. It ties a file path to a mobile through the plain
 * int mobile_id rather than a Realm link, and keeps created and updated timestamps as strings.
 * Each setter returns this, so fields can be set in one chained expression.
 */
package com.branevan.mobile.model.realm;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Images extends RealmObject implements Serializable {
    /**
     * The constants match the field names exactly, so Realm queries can refer to fields through
     * them.
     */
    public static final String ID = "id";
    public static final String MOBILE_ID = "mobile_id";
    public static final String FILE_PATH = "file_path";
    public static final String CREATED_AT = "created_at";
    public static final String UPDATED_AT = "updated_at";

    @PrimaryKey
    private int id;
    /**
     * Holds the owning mobile's id only as a number, so Realm does not check that such a mobile
     * exists.
     */
    private int mobile_id;
    private String file_path;
    private String created_at;
    private String updated_at;

    /**
     * Realm needs this public no-argument constructor to build instances.
     */
    public Images() {
    }

    public Images setId(int id) {
        this.id = id;

        return this;
    }

    public int getId() {
        return this.id;
    }

    public Images setMobile_id(int mobile_id) {
        this.mobile_id = mobile_id;

        return this;
    }

    public int getMobile_id() {
        return this.mobile_id;
    }

    public Images setFile_path(String file_path) {
        this.file_path = file_path;

        return this;
    }

    public String getFile_path() {
        return this.file_path;
    }

    public Images setCreated_at(String created_at) {
        this.created_at = created_at;

        return this;
    }

    public String getCreated_at() {
        return this.created_at;
    }

    public Images setUpdated_at(String updated_at) {
        this.updated_at = updated_at;

        return this;
    }

    public String getUpdated_at() {
        return this.updated_at;
    }
}
