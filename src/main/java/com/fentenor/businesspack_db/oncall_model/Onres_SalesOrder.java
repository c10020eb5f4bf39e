/*
 * Maps the "return" array to SalesOrder objects plus an "alert" string.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.annotations.SerializedName;
import com.fentenor.businesspack_db.model.SalesOrder;

import java.util.ArrayList;

public class Onres_SalesOrder {

    @SerializedName("return") private ArrayList<SalesOrder> result;
    
    @SerializedName("alert") private String alert;

    public ArrayList<SalesOrder> getResult() {
        // A missing array yields a new empty list on each call, and it is not stored back, so
        // items added to it are lost.
        return result == null ?new ArrayList<SalesOrder>():result;
    }

    public String getAlert() {
        return alert;
    }

}
