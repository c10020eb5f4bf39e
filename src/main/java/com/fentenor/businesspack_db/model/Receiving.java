/*
 * Builds the JSON body for a goods receiving against a purchase order. It is populated only
 * through setters and read back out by reflection, for example by Gson when serializing. It nests
 * a list of PurchaseOrderItem lines and carries request fields such as username and token
 * alongside the receiving data. Two setters are overloaded for primitive and boxed values.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * No getters are declared, so values set here can only be read back by reflection, such as Gson's
 * field access.
 */
public class Receiving {

    /**
     * attachment is declared as a List, while label and product_details are declared as ArrayList.
     * The setters therefore accept any List for attachment but only ArrayLists for the other two.
     */
    @SerializedName("attachment")
    private List<String> attachment;

    /**
     * The JSON key is db_identifier even though the field and its setter use the spelling
     * db_identidier. The annotation is what keeps the key right.
     */
    @SerializedName("db_identifier")
    private String db_identidier;

    @SerializedName("delivery_dated_at")
    private String delivery_dated_at;

    @SerializedName("delivery_type")
    private String delivery_type;

    @SerializedName("label")
    private ArrayList<String> label;

    /**
     * Each element is serialized with PurchaseOrderItem's own annotations, including its "Unit"
     * key.
     */
    @SerializedName("product_details")
    private ArrayList<PurchaseOrderItem> product_details;

    @SerializedName("purchase_order_id")
    private String purchase_order_id;

    /**
     * purchase_order_number is an int and receiving_number a String here. In PurchaseOrder the
     * types are reversed, so values copied between the two need conversion.
     */
    @SerializedName("purchase_order_number")
    private int purchase_order_number;

    @SerializedName("received_by")
    private String received_by;

    @SerializedName("received_dated_at")
    private String received_dated_at;

    @SerializedName("receiving_number")
    private String receiving_number;

    @SerializedName("status")
    private String status;

    @SerializedName("subsidiary")
    private String subsidiary;

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * username and token are ordinary serialized fields, so once set they are written into the
     * JSON body together with the receiving data.
     */
    @SerializedName("username")
    private String username;

    @SerializedName("token")
    private String token;

    @SerializedName("total_amount")
    private double total_amount;

    @SerializedName("total_discount")
    private double total_discount;

    @SerializedName("total_item")
    private int total_item;

    @SerializedName("total_receiving_order")
    private int total_receiving_order;

    @SerializedName("user_id")
    private String user_id;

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
     * Overloads the primitive setter. A Double argument selects this version, while a double
     * literal selects the primitive one. Here the value is unboxed on assignment, so passing null
     * throws a NullPointerException.
     */
    public void setTotal_amount(Double amount){
        this.total_amount = amount;
    }

    /**
     * Behaves the same as setTotal_amount(Double): a null argument fails on unboxing, and a double
     * argument goes to the primitive overload instead.
     */
    public void setTotal_discount(Double discount){
        this.total_discount = discount;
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
