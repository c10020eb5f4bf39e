/*
 * Wraps the "doc" JSON object of a change entry and converts it into an Inventory with Gson each
 * time it is requested.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class CouchInventoryChanges {
    @SerializedName("doc")
    private JsonObject doc;

    /**
     * Each call runs a new Gson parse and returns a separate Inventory. When doc is null, the
     * caller gets an Inventory from the no-argument constructor rather than null.
     */
    public Inventory getDoc() {
        Inventory inventoryChange = new Inventory();
        if(doc != null) {
            Gson gson = new Gson();
            inventoryChange = gson.fromJson(doc, Inventory.class);
        }
        return inventoryChange;
    }

    public JsonObject getDocJsonObject() {
        return doc;
    }
}
