/*
 * Holds latitude and longitude as strings, which Gson maps to the same-named JSON keys.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

public class Gps {

    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;
}
