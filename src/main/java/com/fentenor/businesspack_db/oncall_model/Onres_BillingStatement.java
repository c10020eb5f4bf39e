/*
 * Gson response wrapper that maps the JSON key "return" to a list of BillStatement and "alert" to
 * a message string. getResult never returns null.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.annotations.SerializedName;
import com.fentenor.businesspack_db.model.BillStatement;

import java.util.ArrayList;

public class Onres_BillingStatement {

    @SerializedName("return")
    private ArrayList<BillStatement> result;

    @SerializedName("alert")
    private String alert;

    public ArrayList<BillStatement> getResult() {
        // When the key was absent, a new empty list is returned on each call and is not stored.
        // Adding to it does not change this object.
        if (result != null) return result;
        else return new ArrayList<>();
    }

    public String getAlert() {
        return alert;
    }
}
