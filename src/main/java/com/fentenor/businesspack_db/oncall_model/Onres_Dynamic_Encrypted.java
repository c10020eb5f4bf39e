/*
 * Holds a server response whose JSON keys map onto these fields: status text, a "return" string
 * list, a "results" object list, totals, transaction rows, a pending count and a sequence marker.
 * Most getters hand back the stored value as is. The totals getters substitute defaults for absent
 * keys, and getCustomerResult never returns null.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class Onres_Dynamic_Encrypted {

    @SerializedName("results") private ArrayList<JsonObject> results;
    @SerializedName("alert") private String alert;
    @SerializedName("message") private String message;
    @SerializedName("status") private String status;
    /**
     * Bound to the JSON key "return", which is a reserved word in Java, so the field carries
     * another name.
     */
    @SerializedName("return") private ArrayList<String> returnList;
    @SerializedName("completed") private boolean completed;
    @SerializedName("total_items") private String total_items;
    @SerializedName("total_amount") private String total_amount;
    @SerializedName("transaction_details") private ArrayList<HashMap<String, String>> transaction_details;
    @SerializedName("pending") private int pending;
    @SerializedName("last_seq") private String last_seq;

    public String getTotal_items() {
        return total_items == null?"":total_items;
    }

    public void setTotal_items(String total_items) {
        this.total_items = total_items;
    }

    /**
     * A missing amount reads as "0.00", so callers can display or parse it without a null check,
     * while total_items falls back to an empty string instead.
     */
    public String getTotal_amount() { return total_amount == null?"0.00":total_amount; }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public ArrayList<String> getReturn() {
        return returnList;
    }

    public ArrayList<HashMap<String, String>> getTransaction_details(){ return transaction_details; }

    public boolean isCompleted() { return completed; }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAlert() {
        return alert;
    }

    public int getPending() {
        return pending;
    }

    public String getLast_seq() {
        return last_seq;
    }

    /**
     * Returns a new shallow ArrayList copied from the return list, or an empty one when the key
     * was absent, so changes to the result do not alter this object's list.
     */
    public ArrayList<String> getCustomerResult(){
        if (this.returnList != null) {
            return new ArrayList<>(this.returnList);
        } else {
            return new ArrayList<String>();
        }
    }
}
