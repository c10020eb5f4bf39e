/*
 * Maps the "return" array to TransferRequest objects and keeps the "alert" string; both getters
 * return the fields as stored, so either is null when its key is absent.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.annotations.SerializedName;
import com.fentenor.businesspack_db.model.TransferRequest;

import java.util.ArrayList;

public class Onres_TransferRequest {

    @SerializedName("return") private ArrayList<TransferRequest> result;
    @SerializedName("alert") private String alert;

    public ArrayList<TransferRequest> getResult() {
        return result;
    }

    public String getAlert() {
        return alert;
    }
}
