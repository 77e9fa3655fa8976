/*
 * Declares paired get and set accessors for five image fields: the integers id and mobile_id, and
 * the strings file_path, created_at and updated_at.
 */
package io.realm;

public interface ImagesRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$file_path();
    public void realmSet$file_path(String value);
    public int realmGet$mobile_id();
    public void realmSet$mobile_id(int value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
}
