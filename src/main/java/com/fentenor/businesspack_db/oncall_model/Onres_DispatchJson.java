/*
 * Gson response wrapper that keeps the "return" array as raw JsonObjects rather than Dispatch
 * objects, plus an "alert" string. getResult never returns null.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Onres_DispatchJson {

    @SerializedName("return")
    private ArrayList<JsonObject> result;

    @SerializedName("alert")
    private String alert;

    public ArrayList<JsonObject> getResult() {
        if (result != null) return result;
        else return new ArrayList<>();
    }

    public String getAlert() {
        return alert;
    }

}
