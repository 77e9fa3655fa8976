/*
 * Declares paired get and set accessors for five brand fields: brand_name, id, brand_image,
 * created_at and updated_at.
 */
package io.realm;

public interface BrandRealmProxyInterface {
    public String realmGet$brand_name();
    public void realmSet$brand_name(String value);
    /**
     * The id is a primitive int, so unlike the four string fields it can never be null.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$brand_image();
    public void realmSet$brand_image(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
}
