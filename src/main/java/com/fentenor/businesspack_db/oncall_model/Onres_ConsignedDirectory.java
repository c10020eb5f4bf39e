/*
 * Gson response wrapper that keeps the "return" array as raw JsonObjects. getJsonObjectResult
 * exposes that raw list, and getResult converts each element to a ConsignedDirectory on every
 * call. Neither returns null.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.fentenor.businesspack_db.model.ConsignedDirectory;

import java.util.ArrayList;

public class Onres_ConsignedDirectory {

    @SerializedName("return")
    private ArrayList<JsonObject> results;

    @SerializedName("alert")
    private String alert;

    public ArrayList<JsonObject> getJsonObjectResult() {
        if (results != null) return results;
        else return new ArrayList<>();
    }

    public ArrayList<ConsignedDirectory> getResult() {
        // A missing "return" key yields a fresh empty list. Otherwise every call reconverts all
        // elements into a new list.
        if (results != null) {
            ArrayList<ConsignedDirectory> cds = new ArrayList<>();

            for (JsonObject jsonObject: results) {
                // Conversion uses a new Gson per element. Any element that cannot convert makes
                // fromJson throw, and the entire call fails.
                cds.add(new Gson().fromJson(jsonObject, ConsignedDirectory.class));
            }

            return cds;
        }
        else return new ArrayList<>();
    }

    public String getAlert() {
        return alert;
    }
}
