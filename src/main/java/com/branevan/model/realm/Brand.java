/*
 * A Realm-persisted brand record keyed by an integer id, with strings for the name, image and
 * timestamps. It implements Serializable, so instances can go through Java serialization. The
 * public constants repeat the field names for use in Realm queries by field. Every setter returns
 * this, so calls can be chained.
 */
package com.branevan.model.realm;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Brand extends RealmObject implements Serializable {

    /**
     * As the primary key, id allows at most one stored Brand per id value.
     */
    @PrimaryKey
    private int id;
    private String brand_name,brand_image,created_at,updated_at;

    /**
     * These strings must match the field names exactly. If a field is renamed and its constant is
     * not, queries built from the constant stop matching that field.
     */
    public static final String ID="id";
    public static final String BRAND_NAME="brand_name";
    public static final String BRAND_IMAGE="brand_image";
    public static final String CREATED_AT="created_at";
    public static final String UPDATED_AT="updated_at";


    public Brand setId(int id) {
        this.id = id;
        return this;
    }

    public int getId() {
        return id;
    }

    public Brand setBrand_name(String brand_name) {
        this.brand_name = brand_name;
        return this;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public Brand setBrand_image(String brand_image) {
        this.brand_image = brand_image;
        return this;
    }

    public String getBrand_image() {
        return brand_image;
    }

    public Brand setCreated_at(String created_at) {
        this.created_at = created_at;
        return this;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Brand setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
        return this;
    }

    public String getUpdated_at() {
        return updated_at;
    }
}
