/*
 * Keeps the "return" array as raw JSON objects plus the "alert" string and returns both as stored,
 * so the list is null when the key is missing.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Onres_Warehouse {

    @SerializedName("return") private ArrayList<JsonObject> result;
    @SerializedName("alert") private String alert;

    public ArrayList<JsonObject> getResult() {
        return result;
    }

    public String getAlert() {
        return alert;
    }
}
