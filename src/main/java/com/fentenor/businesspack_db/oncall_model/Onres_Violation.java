/*
 * Maps the "return" array to Violation objects and keeps the "alert" string; the getters return
 * the stored fields unchanged, so either is null when its key is missing.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.annotations.SerializedName;
import com.fentenor.businesspack_db.model.Violation;

import java.util.ArrayList;

public class Onres_Violation {

    @SerializedName(value = "return") private ArrayList<Violation> result;
    @SerializedName("alert") private String alert;

    public ArrayList<Violation> getResult() {
        return result;
    }

    public String getAlert() {
        return alert;
    }
}
