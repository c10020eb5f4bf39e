/*
 * Gson response wrapper that maps the "return" key straight to Consignment objects during
 * deserialization and "alert" to a message string. getResult returns an empty list instead of
 * null.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.annotations.SerializedName;
import com.fentenor.businesspack_db.model.Consignment;

import java.util.ArrayList;

public class Onres_Consignment {

    @SerializedName("return")
    private ArrayList<Consignment> result;

    @SerializedName("alert")
    private String alert;

    public ArrayList<Consignment> getResult() {
        if (result != null) return result;
        else return new ArrayList<>();
    }

    public String getAlert() {
        return alert;
    }
}
