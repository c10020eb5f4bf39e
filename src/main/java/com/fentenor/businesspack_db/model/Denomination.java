/*
 * Maps numeric JSON keys, which are not valid Java identifiers, onto prefixed String fields via
 * Gson; without accessors, only reflection reads them.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

public class Denomination {
    @SerializedName("50")
    private String o_50;
    @SerializedName("100")
    private String o_100;
    @SerializedName("200")
    private String o_200;
    @SerializedName("500")
    private String o_500;
    @SerializedName("1000")
    private String o_1000;

}
