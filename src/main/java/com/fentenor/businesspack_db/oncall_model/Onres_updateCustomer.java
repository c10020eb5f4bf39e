/*
 * Reads the "return" key as a single string, plus an "alert" string.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.annotations.SerializedName;

public class Onres_updateCustomer {
    @SerializedName("return") private String result;
    @SerializedName("alert") private String alert;

    public String getResult() {
        // An absent result becomes an empty string, so callers can compare it without a null
        // check.
        return result!=null ?result:"";
    }

    public String getAlert() {
        return alert;
    }
}
