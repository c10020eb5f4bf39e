package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of an item's "to" list (or of attributes.locations): a place, its type (only
 * "warehouse" entries are used) and the count held there.
 */
public class To_Location {

    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("count")
    private String count;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getCount() {
        return count;
    }
}
