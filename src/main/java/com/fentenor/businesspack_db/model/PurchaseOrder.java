/*
 * Maps one purchase order record to and from JSON through Gson, with each field bound by
 * @SerializedName to a key of the same name. By default Gson reads and writes the fields directly
 * by reflection, so the setters matter only for code that builds or edits an order by hand. All
 * values are Strings except the label list and the int receiving number. The getters return values
 * untouched, except getLabel, which replaces a missing list with an empty one.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * No constructor is declared, so the implicit no-argument one is used. Any key missing from the
 * JSON leaves its String or list field null and receiving_number at 0.
 */
public class PurchaseOrder {

    /**
     * Each annotation repeats its field's name, so renaming the Java field keeps the JSON key.
     * Changing the annotation string changes the key the value is read from and written under.
     */
    @SerializedName("approval_status")
    private String approval_status;

    @SerializedName("approved_by")
    private String approved_by;

    @SerializedName("approved_dated_at")
    private String approved_dated_at;

    @SerializedName("billing_dated_at")
    private String billing_dated_at;

    @SerializedName("branch_id")
    private String branch_id;

    @SerializedName("branch_name")
    private String branch_name;

    @SerializedName("client_po")
    private String client_po;

    @SerializedName("company_id")
    private String company_id;

    @SerializedName("company_name")
    private String company_name;

    @SerializedName("contact_code")
    private String contact_code;

    @SerializedName("contact_id")
    private String contact_id;

    /**
     * The date fields are plain text, kept exactly as they appear in the JSON.
     */
    @SerializedName("dated_at")
    private String dated_at;

    @SerializedName("delivery_address")
    private String delivery_address;

    @SerializedName("delivery_city")
    private String delivery_city;

    @SerializedName("delivery_dated_at")
    private String delivery_dated_at;

    @SerializedName("device")
    private String device;

    @SerializedName("first_name")
    private String first_name;

    /**
     * label maps to a JSON array of strings and is null when the key is absent or null.
     */
    @SerializedName("label")
    private ArrayList<String> label;

    @SerializedName("payment_type")
    private String payment_type;

    @SerializedName("purchase_order_id")
    private String purchase_order_id;

    /**
     * purchase_order_number is a String here, while Receiving stores purchase_order_number as an
     * int. Copying the value from one to the other therefore needs a conversion, which fails on
     * non-numeric text.
     */
    @SerializedName("purchase_order_number")
    private String purchase_order_number;

    @SerializedName("purchase_order_pack_id")
    private String purchase_order_pack_id;

    @SerializedName("status")
    private String status;

    @SerializedName("updated_at")
    private String updated_at;

    public String getUpdated_at() {
        return updated_at;
    }

    public String getStatus() {
        return status;
    }

    /**
     * When no list is stored, this returns a new empty list on every call without keeping it.
     * Items added to that returned list are lost, so callers must use setLabel to attach labels to
     * an order that had none.
     */
    public ArrayList<String> getLabel() {
        if (label == null) {
            return new ArrayList<>();
        }
        return label;
    }

    /**
     * Stores the caller's list itself, so later changes made through either reference show up in
     * getLabel. Passing null restores the empty-list fallback.
     */
    public void setLabel(ArrayList<String> label) {
        this.label = label;
    }

    public String getApproval_status() {
        return approval_status;
    }

    public String getApproved_by() {
        return approved_by;
    }

    public String getApproved_dated_at() {
        return approved_dated_at;
    }

    public String getBilling_dated_at() {
        return billing_dated_at;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getClient_po() {
        return client_po;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getContact_code() {
        return contact_code;
    }

    public String getContact_id() {
        return contact_id;
    }

    public String getDated_at() {
        return dated_at;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public String getDelivery_city() {
        return delivery_city;
    }

    public String getDelivery_dated_at() {
        return delivery_dated_at;
    }

    public String getDevice() {
        return device;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getPurchase_order_id() {
        return purchase_order_id;
    }

    public String getPurchase_order_number() {
        return purchase_order_number;
    }

    public String getPurchase_order_pack_id() {
        return purchase_order_pack_id;
    }

    public void setApproval_status(String approval_status) {
        this.approval_status = approval_status;
    }

    public void setApproved_by(String approved_by) {
        this.approved_by = approved_by;
    }

    public void setApproved_dated_at(String approved_dated_at) {
        this.approved_dated_at = approved_dated_at;
    }

    public void setBilling_dated_at(String billing_dated_at) {
        this.billing_dated_at = billing_dated_at;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public void setClient_po(String client_po) {
        this.client_po = client_po;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setContact_code(String contact_code) {
        this.contact_code = contact_code;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public void setDated_at(String dated_at) {
        this.dated_at = dated_at;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public void setDelivery_city(String delivery_city) {
        this.delivery_city = delivery_city;
    }

    public void setDelivery_dated_at(String delivery_dated_at) {
        this.delivery_dated_at = delivery_dated_at;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public void setPurchase_order_id(String purchase_order_id) {
        this.purchase_order_id = purchase_order_id;
    }

    public void setPurchase_order_number(String purchase_order_number) {
        this.purchase_order_number = purchase_order_number;
    }

    public void setPurchase_order_pack_id(String purchase_order_pack_id) {
        this.purchase_order_pack_id = purchase_order_pack_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getReceiving_id() {
        return receiving_id;
    }

    public void setReceiving_id(String receiving_id) {
        this.receiving_id = receiving_id;
    }

    /**
     * receiving_number reads 0 when the JSON lacks the key, so 0 cannot be told apart from a
     * missing value.
     */
    public int getReceiving_number() {
        return receiving_number;
    }

    public void setReceiving_number(int receiving_number) {
        this.receiving_number = receiving_number;
    }

    /**
     * These two fields are declared after the accessors; their position does not affect how Gson
     * maps them.
     */
    @SerializedName("receiving_id")
    private String receiving_id;

    @SerializedName("receiving_number")
    private int receiving_number;
}
