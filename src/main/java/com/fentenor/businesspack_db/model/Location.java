package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

/**
 * One stock location of an item (an entry of its "locations" list): the place and the quantity
 * held there, both as text.
 */
public class Location {

    @SerializedName("location_name")
    private String location_name;
    @SerializedName("qty")
    private String qty;

    public String getLocation_name() {
        return location_name;
    }

    public String getQty() {
        return qty;
    }
}
