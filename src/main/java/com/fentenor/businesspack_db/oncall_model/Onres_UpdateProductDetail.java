package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the submit calls (order memo, delivery, remittance, return slip, transfer slip, sales
 * order): the outcome text in "return" (or "result"), checked for "success"/"successfully", an
 * alert when the session is invalid, and for a sales order its status and the created sales entry.
 */
public class Onres_UpdateProductDetail {

    @SerializedName(value = "return", alternate = {"result"})
    private String result;

    @SerializedName("alert")
    private String alert;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    @SerializedName("sales_entry_id")
    private String sales_entry_id;

    @SerializedName("sales_entry_number")
    private String sales_entry_number;

    public String getResult() {
        return result;
    }

    public String getAlert() {
        return alert;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getSales_entry_id() {
        return sales_entry_id;
    }

    public String getSales_entry_number() {
        return sales_entry_number;
    }
}
