/*
 * Reads the "return" array as OrderTransferApproval objects, the same element type the approval
 * wrapper uses, plus the "alert" string; the getters pass the fields back unchanged.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.annotations.SerializedName;
import com.fentenor.businesspack_db.model.OrderTransferApproval;

import java.util.ArrayList;

public class Onres_ProductDetail {

    @SerializedName("return") private ArrayList<OrderTransferApproval> result;
    @SerializedName("alert") private String alert;

    public ArrayList<OrderTransferApproval> getResult() {
        return result;
    }

    public String getAlert() {
        return alert;
    }
}
