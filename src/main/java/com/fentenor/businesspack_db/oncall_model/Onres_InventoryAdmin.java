/*
 * Holds an "alert" string and the "return" array as raw JSON objects. getResultAdmin hands back
 * the stored list itself, or a new empty list when the key was missing, and never returns null.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Onres_InventoryAdmin {
    @SerializedName("return") private ArrayList<JsonObject> resultadmin;

    @SerializedName("alert") private String alert;

    public ArrayList<JsonObject> getResultAdmin(){
        if (this.resultadmin != null) {
            return this.resultadmin;
        } else {
            return new ArrayList<JsonObject>();
        }
    }

    public String getAlert() {
        return alert;
    }
}
