/*
 * Gson response wrapper holding the "return" array as raw JsonObjects, left unparsed for the
 * caller, plus an "alert" string. getResult returns an empty list instead of null.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Onres_Comment   {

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
