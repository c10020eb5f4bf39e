/*
 * Gson response wrapper that maps "return" to Customer objects and carries an "alert" string plus
 * a header and body for a location message. Only getResult replaces a missing value, returning an
 * empty list. The three string getters return null when their keys are absent.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.annotations.SerializedName;
import com.fentenor.businesspack_db.model.Customer;

import java.util.ArrayList;

public class Onres_Customer {

    @SerializedName("return")
    private ArrayList<Customer> result;

    @SerializedName("alert")
    private String alert;

    /**
     * The header and body are read independently, so a response may fill one and leave the other
     * null.
     */
    @SerializedName("location_message_header")
    private String location_message_header;

    @SerializedName("location_message_body")
    private String location_message_body;

    public ArrayList<Customer> getResult() {
        if (result != null) return result;
        else return new ArrayList<>();
    }

    public String getAlert() {
        return alert;
    }

    public String getLocation_message_header() {
        return location_message_header;
    }

    public String getLocation_message_body() {
        return location_message_body;
    }
}
