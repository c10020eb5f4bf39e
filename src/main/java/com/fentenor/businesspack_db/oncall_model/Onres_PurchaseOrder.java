/*
 * Binds a "result" string and a "return" array of raw JSON objects, which are two distinct keys,
 * plus an "alert" string. getJsonObjectResult returns the stored list itself, or a new empty list
 * when "return" was absent.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Onres_PurchaseOrder {

    @SerializedName("result") private String result;

    @SerializedName("return") private ArrayList<JsonObject> returns;

    @SerializedName("alert") private String alert;

    public ArrayList<JsonObject> getJsonObjectResult(){
        if (this.returns != null) {
            return this.returns;
        } else {
            return new ArrayList<JsonObject>();
        }
    }

    public String getAlert() {
        return alert;
    }

    public String getResult() {
        return result;
    }
}
