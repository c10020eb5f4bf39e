/*
 * Stores the "return" array as raw JSON objects and exposes it either untouched or converted one
 * element at a time into InventoryNew objects. After setResults replaces the raw list, both
 * getters read the new list. A null list makes both return a fresh empty list.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.fentenor.businesspack_db.model.InventoryNew;

import java.util.ArrayList;

public class Onres_InventoryNew {

    @SerializedName("return") private ArrayList<JsonObject> results;

    @SerializedName("alert") private String alert;

    public ArrayList<JsonObject> getJsonObjectResult(){
        if (this.results != null) {
            // The stored list itself, not a copy.
            return this.results;
        } else {
            return new ArrayList<JsonObject>();
        }
    }

    public ArrayList<InventoryNew> getResultInventory(){

        if (this.results != null) {

            // Rebuilt on every call, so repeated calls give distinct lists of newly converted
            // objects.
            ArrayList<InventoryNew> inventory = new ArrayList<>();

            for (JsonObject val : this.results) {
                InventoryNew mInvent = new Gson().fromJson(val, InventoryNew.class);
                inventory.add(mInvent);
            }

            return inventory;

        } else {
            return new ArrayList<InventoryNew>();
        }
    }

    public void setResults(ArrayList<JsonObject> results){
        this.results = results;
    }

    public String getAlert() {
        return alert;
    }
}
