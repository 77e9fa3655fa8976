/*
 * Realm-stored brand record keyed by its int id, with the name, image and created and updated
 * timestamps all held as strings. Each setter returns the same object, so several fields can be
 * set in one chained expression.
 */
package com.branevan.mobile.model.realm;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Brand extends RealmObject implements Serializable {
	/**
	 * These constants repeat the field names exactly, so they can name fields in Realm queries.
	 * Renaming a field without its constant would break those lookups.
	 */
	public static final String ID = "id";
	public static final String BRAND_NAME = "brand_name";
	public static final String BRAND_IMAGE = "brand_image";
	public static final String CREATED_AT = "created_at";
	public static final String UPDATED_AT = "updated_at";
	
	@PrimaryKey
	private int id;
	private String brand_name;
	private String brand_image;
	private String created_at;
	private String updated_at;

	/**
	 * Realm needs a public no-argument constructor to create instances of the model.
	 */
	public Brand() {
	}

	public Brand setId(int id) {
		this.id = id;

		return this;
	}

	public int getId() {
		return this.id;
	}

	public Brand setBrand_name(String brand_name) {
		this.brand_name = brand_name;

		return this;
	}

	public String getBrand_name() {
		return this.brand_name;
	}

	public Brand setBrand_image(String brand_image) {
		this.brand_image = brand_image;

		return this;
	}

	public String getBrand_image() {
		return this.brand_image;
	}

	public Brand setCreated_at(String created_at) {
		this.created_at = created_at;

		return this;
	}

	public String getCreated_at() {
		return this.created_at;
	}

	public Brand setUpdated_at(String updated_at) {
		this.updated_at = updated_at;

		return this;
	}

	public String getUpdated_at() {
		return this.updated_at;
	}
}
