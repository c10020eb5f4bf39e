/*
 * Gson response wrapper that maps "return" directly to Dispatch objects and "alert" to text.
 * getResult returns an empty list instead of null.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.annotations.SerializedName;
import com.fentenor.businesspack_db.model.Dispatch;

import java.util.ArrayList;

public class Onres_Dispatch {
    @SerializedName("return")
    private ArrayList<Dispatch> result;
    @SerializedName("alert")
    private String alert;

    public ArrayList<Dispatch> getResult() {
        if (result != null) return result;
        else return new ArrayList<>();
    }

    public String getAlert() {
        return alert;
    }
}
