/*
 * Maps the "return" array to OTRequest objects and keeps the "alert" string; getResult returns the
 * stored list as is, which is null when the key is absent.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.annotations.SerializedName;
import com.fentenor.businesspack_db.model.OTRequest;

import java.util.ArrayList;

public class Onres_OTRequest {

    @SerializedName("return") private ArrayList<OTRequest> result;
    @SerializedName("alert") private String alert;

    public ArrayList<OTRequest> getResult() {
        return result;
    }

    public String getAlert() {
        return alert;
    }
}
