/*
 * Holds a receiving record for JSON output through Gson. Each private field carries a
 * @SerializedName key, and the class exposes setters only, so callers fill an instance and Gson
 * reads the fields reflectively. The numeric fields are primitives, so any that were never set are
 * written as 0 or 0.0, while unset Strings and lists stay null. total_amount and total_discount
 * each have a double setter and a Double setter that write the same field.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReceivingNew {

    /**
     * Because this is an int, Gson always writes this key; a record with no order number goes out
     * as 0 rather than as a missing key.
     */
    @SerializedName("purchase_order_number")
    private int purchase_order_number;

    @SerializedName("delivery_dated_at")
    private String delivery_dated_at;

    @SerializedName("label")
    private ArrayList<String> label;

    @SerializedName("status")
    private String status;

    @SerializedName("purchase_order_id")
    private String purchase_order_id;

    @SerializedName("total_discount")
    private double total_discount;

    @SerializedName("user_id")
    private String user_id;

    @SerializedName("delivery_type")
    private String delivery_type;

    @SerializedName("total_receiving_order")
    private int total_receiving_order;

    @SerializedName("received_by")
    private String received_by;

    @SerializedName("total_item")
    private int total_item;

    @SerializedName("username")
    private String username;

    @SerializedName("received_dated_at")
    private String received_dated_at;

    @SerializedName("total_amount")
    private double total_amount;

    @SerializedName("attachment")
    private List<String> attachment;

    @SerializedName("subsidiary")
    private String subsidiary;

    @SerializedName("receiving_number")
    private String receiving_number;

    @SerializedName("token")
    private String token;

    /**
     * The Java field name differs from its JSON key. Gson reads and writes it as "db_identifier",
     * so the annotation decides the key, not the field name.
     */
    @SerializedName("db_identifier")
    private String db_identidier;

    @SerializedName("product_details")
    private ArrayList<PurchaseOrderItem> product_details;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDb_identidier(String db_identidier) {
        this.db_identidier = db_identidier;
    }

    public void setTotal_discount(double total_discount) {
        this.total_discount = total_discount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    /**
     * Stores the caller's list reference, so items added to that list afterwards are still
     * included when the object is serialized.
     */
    public void setAttachment(List<String> attachment) {
        this.attachment = attachment;
    }

    public void setLabel(ArrayList<String> label) {
        this.label = label;
    }

    public void setDelivery_dated_at(String delivery_dated_at) {
        this.delivery_dated_at = delivery_dated_at;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public void setProduct_details(ArrayList<PurchaseOrderItem> product_details) {
        this.product_details = product_details;
    }

    public void setPurchase_order_number(int purchase_order_number) {
        this.purchase_order_number = purchase_order_number;
    }

    public void setReceived_by(String received_by) {
        this.received_by = received_by;
    }

    public void setReceived_dated_at(String received_dated_at) {
        this.received_dated_at = received_dated_at;
    }

    public void setReceiving_number(String receiving_number) {
        this.receiving_number = receiving_number;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubsidiary(String subsidiary) {
        this.subsidiary = subsidiary;
    }

    /**
     * The boxed overload unboxes on assignment, so passing null throws NullPointerException; a
     * call with a literal such as 12.5 binds to the double overload instead.
     */
    public void setTotal_amount(Double total_amount) {
        this.total_amount = total_amount;
    }

    /**
     * Follows the same unboxing rule as the Double overload of setTotal_amount.
     */
    public void setTotal_discount(Double total_discount) {
        this.total_discount = total_discount;
    }

    public void setTotal_item(int total_item) {
        this.total_item = total_item;
    }

    public void setTotal_receiving_order(int total_receiving_order) {
        this.total_receiving_order = total_receiving_order;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setPurchase_order_id(String purchase_order_id) {
        this.purchase_order_id = purchase_order_id;
    }

}
