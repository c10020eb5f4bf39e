/*
 * Holds two label strings, null until set, and three boolean display flags that default to false.
 */
package com.fentenor.businesspack_db.model;

public class SettingsConfig_Labels {
    public String labels_superstore;
    public String labels_kabisig;
    public boolean productlist_kg_label;
    public boolean directory_address_only;
    public boolean directory_address_city;
}
