/*
 * Maps the "return" array to OrderMemo objects alongside the "alert" string; both getters return
 * the fields unchanged, so either may be null when its key is missing.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.annotations.SerializedName;
import com.fentenor.businesspack_db.model.OrderMemo;

import java.util.ArrayList;

public class Onres_OrderMemo {

    @SerializedName("return")
    private ArrayList<OrderMemo> result;
    @SerializedName("alert")
    private String alert;

    public ArrayList<OrderMemo> getResult() {
        return result;
    }

    public String getAlert() {
        return alert;
    }
}
