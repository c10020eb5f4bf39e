/*
 * Gson response wrapper that keeps the "return" array as raw JsonObjects and also offers a typed
 * view. getJsonObjectResult returns the raw list, while getResult converts each element to a
 * Category on every call. Both return an empty list instead of null.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.fentenor.businesspack_db.model.Category;

import java.util.ArrayList;

public class Onres_Category {

    @SerializedName("return")
    private ArrayList<JsonObject> results;

    @SerializedName("alert")
    private String alert;

    public ArrayList<JsonObject> getJsonObjectResult() {
        if (results != null) return results;
        else return new ArrayList<>();
    }

    public ArrayList<Category> getResult() {
        // Each call builds a new list, so the converted Category objects are not shared between
        // calls.
        if (results != null) {
            ArrayList<Category> categories = new ArrayList<>();

            for (JsonObject jsonObject: results) {
                // A new Gson is created for each element. If any element fails to convert,
                // fromJson throws and the whole call fails rather than skipping that element.
                categories.add(new Gson().fromJson(jsonObject, Category.class));
            }

            return categories;
        }
        else return new ArrayList<>();
    }

    public String getAlert() {
        return alert;
    }
}
