/*
 * Keeps the "return" array as raw JSON objects and offers two views of it: the raw list, and a
 * list converted element by element into Inventory objects. Both views return an empty list
 * instead of null when the key was absent.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.fentenor.businesspack_db.model.Inventory;

import java.util.ArrayList;

public class Onres_Inventory {

    @SerializedName("return") private ArrayList<JsonObject> results;

    @SerializedName("alert") private String alert;

    public ArrayList<JsonObject> getJsonObjectResult(){
        if (this.results != null) {
            // The stored list itself, not a copy, so edits by the caller change this object's
            // data.
            return this.results;
        } else {
            return new ArrayList<JsonObject>();
        }
    }

    /**
     * Builds a new list on each call, one Inventory per JSON object, in the same order as the raw
     * list.
     */
    public ArrayList<Inventory> getResult(){
        if (this.results != null) {
            ArrayList<Inventory> inventory = new ArrayList<>();
            for (JsonObject val : this.results) {
                Inventory mInvent = new Gson().fromJson(val, Inventory.class);
                inventory.add(mInvent);
            }
            return inventory;
        } else {
            return new ArrayList<Inventory>();
        }
    }

    public String getAlert() {
        return alert;
    }

}
