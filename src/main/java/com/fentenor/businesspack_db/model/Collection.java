/*
 * Holds one collection record as a flat set of fields that Gson fills from JSON and writes back to
 * JSON. Each annotated field uses the key in its @SerializedName, and the rest use Gson's field
 * naming policy, which by default is the field name. Values pass through plain getters and setters
 * that share no state beyond the fields. There are two exceptions: setDelivery_number turns null
 * into an empty string, and getOther_details hands back an empty map in place of null. Amounts are
 * spread across Double, double and String types, so each field has to be read with the type it
 * declares.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Java serialization of an instance walks every field, including each value stored in the maps of
 * payment_allocation, payments and other_details. It fails with NotSerializableException if any of
 * those values is not serializable.
 */
public class Collection implements Serializable {

    /**
     * Boxed Double, so it stays null when the key is absent from the JSON rather than defaulting
     * to 0. The same holds for amount and balance below, so unboxing any of them without a null
     * check can throw NullPointerException.
     */
    @SerializedName("amount_2307")
    private Double amount_2307;

    @SerializedName("amount")
    private Double amount;

    @SerializedName("balance")
    private Double balance;

    @SerializedName("check_bank")
    private String check_bank;

    @SerializedName("check_branch")
    private String check_branch;

    @SerializedName("collected_dated_at")
    private String collected_dated_at;

    @SerializedName("collector")
    private String collector;

    @SerializedName("company_name")
    private String company_name;

    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("customer_name")
    private String customer_name;

    @SerializedName("delivery_number")
    private String delivery_number;

    @SerializedName("input_dated_at")
    private String input_dated_at;

    /**
     * Boxed Boolean with three states: true, false, or null when the key is missing. Using it
     * directly in an if condition unboxes it and throws on null.
     */
    @SerializedName("is_float")
    private Boolean is_float;

    @SerializedName("payment")
    private String payment;

    @SerializedName("payment_type")
    private String payment_type;

    @SerializedName("reference_number")
    private String reference_number;

    @SerializedName("sales_order_number")
    private String sales_order_number;

    @SerializedName("status")
    private String status;

    @SerializedName("status_2307")
    private String status_2307;

    @SerializedName("subsidiary")
    private String subsidiary;

    @SerializedName("remittance_type")
    private String remittance_type;

    @SerializedName("db_identifier")
    private String db_identifier;

    @SerializedName("db_doc_type")
    private String db_doc_type;

    @SerializedName("user_id")
    private String user_id;

    /**
     * Primitive int, so it reads 0 whenever the key is absent and is never null. A JSON value with
     * a fraction, such as 1.5, makes Gson fail the whole parse.
     */
    @SerializedName("mobile")
    private int mobile;

    @SerializedName("temp_id")
    private String temp_id;

    /**
     * Declared as a String, as is denomination below. Gson's string handling rejects a JSON array
     * or object here, so structured content under this key must arrive already encoded as text.
     */
    @SerializedName("collections")
    private String collections;

    @SerializedName("denomination")
    private String denomination;

    /**
     * Each entry is an untyped map. Under Gson's default handling of Object values, JSON numbers
     * inside it arrive as Double and nested objects as maps, so readers should cast through Number
     * and Map. For example, an allocation of 100 comes back as 100.0, not as an Integer.
     */
    @SerializedName("payment_allocation")
    private ArrayList<HashMap<String, Object>> payment_allocation;

    @SerializedName("company_id")
    private String company_id;

    @SerializedName("collector_id")
    private String collector_id;

    @SerializedName("collection_type")
    private String collection_type;

    @SerializedName("app_version")
    private String app_version;

    @SerializedName("check_number")
    private String check_number;

    private String check_date;

    private String document_number;

    private String document_date;
    private String deposited_dated_at;

    private HashMap<String, String> other_details;

    /**
     * Boxed Double that stays null when absent. No code here ties it to amount_2307 or
     * status_2307, so setting one leaves the others unchanged.
     */
    private Double withholding;
    private String withholding_status;

    private String store_id;

    /**
     * Held as Strings while amount and balance are Double, so arithmetic needs parsing. For
     * example, Double.parseDouble("150.50") gives 150.5, while a null value throws
     * NullPointerException and text such as "abc" throws NumberFormatException.
     */
    @SerializedName("principal_amount")
    private String principal_amount;

    @SerializedName("total_principal")
    private String total_principal;

    @SerializedName("payments")
    private ArrayList<HashMap<String, Object>> payments;

    /**
     * Primitive double, unlike the boxed amount fields. An absent key reads as 0.0, so a genuine
     * zero total cannot be told apart from a missing one.
     */
    @SerializedName("total_payments")
    private double total_payments;

    private String sales_entry_id;
    private String created_at;

    private String dated_at;

    /**
     * Kept as a String, not a Boolean like is_float, so callers must compare its text rather than
     * test it as a flag.
     */
    private String is_remitted;

    public String getDated_at() {
        return dated_at;
    }

    public void setDated_at(String dated_at) {
        this.dated_at = dated_at;
    }

    public String getIs_remitted() {
        return is_remitted;
    }

    public void setIs_remitted(String is_remitted) {
        this.is_remitted = is_remitted;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getSales_entry_id() {
        return sales_entry_id;
    }

    public void setSales_entry_id(String sales_entry_id) {
        this.sales_entry_id = sales_entry_id;
    }

    public double getTotal_payments() {
        return total_payments;
    }

    public void setTotal_payments(double total_payments) {
        this.total_payments = total_payments;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object. The same holds for getPayment_allocation and the list passed to either setter.
     */
    public ArrayList<HashMap<String, Object>> getPayments() {
        return payments;
    }

    public void setPayments(ArrayList<HashMap<String, Object>> payments) {
        this.payments = payments;
    }

    public String getTotal_principal() {
        return total_principal;
    }

    public void setTotal_principal(String total_principal) {
        this.total_principal = total_principal;
    }

    public String getPrincipal_amount() {
        return principal_amount;
    }

    public void setPrincipal_amount(String principal_amount) {
        this.principal_amount = principal_amount;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getWithholding_status() {
        return withholding_status;
    }

    public void setWithholding_status(String withholding_status) {
        this.withholding_status = withholding_status;
    }

    public Double getWithholding() {
        return withholding;
    }

    public void setWithholding(Double withholding) {
        this.withholding = withholding;
    }

    /**
     * Falls back to a fresh empty map when none is set, so callers can iterate without a null
     * check. That fallback is not stored, so entries put into it while the field is null are lost;
     * use setOther_details to attach a map that persists.
     */
    public HashMap<String, String> getOther_details() {
        return other_details == null ? new HashMap<>():other_details;
    }

    public void setOther_details(HashMap<String, String> other_details) {
        this.other_details = other_details;
    }

    public String getDocument_date() {
        return document_date;
    }

    public void setDocument_date(String document_date) {
        this.document_date = document_date;
    }
    public String getDeposited_dated_at() {
        return deposited_dated_at;
    }

    public void setDeposited_dated_at(String deposited_dated_at) {
        this.deposited_dated_at = deposited_dated_at;
    }
    public String getCheck_date() {
        return check_date;
    }

    public void setCheck_date(String check_date) {
        this.check_date = check_date;
    }
    public String getDocument_number() {
        return document_number;
    }

    public void setDocument_number(String document_number) {
        this.document_number = document_number;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getCheck_number() {
        return check_number;
    }

    public void setCheck_number(String check_number) {
        this.check_number = check_number;
    }

    public String getDb_doc_type() {
        return db_doc_type;
    }

    public void setDb_doc_type(String db_doc_type) {
        this.db_doc_type = db_doc_type;
    }

    public String getRemittance_type() {
        return remittance_type;
    }

    public void setRemittance_type(String remittance_type) {
        this.remittance_type = remittance_type;
    }

    public String getDb_identifier() {
        return db_identifier;
    }

    public void setDb_identifier(String db_identifier) {
        this.db_identifier = db_identifier;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getMobile() {
        return mobile;
    }

    public void setMobile(int mobile) {
        this.mobile = mobile;
    }

    public String getTemp_id() {
        return temp_id;
    }

    public void setTemp_id(String temp_id) {
        this.temp_id = temp_id;
    }

    public String getCollections() {
        return collections;
    }

    public void setCollections(String collections) {
        this.collections = collections;
    }

    public String getDenomination() {
        return denomination;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public ArrayList<HashMap<String, Object>> getPayment_allocation() {
        return payment_allocation;
    }

    public void setPayment_allocation(ArrayList<HashMap<String, Object>> payment_allocation) {
        this.payment_allocation = payment_allocation;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCollector_id() {
        return collector_id;
    }

    public void setCollector_id(String collector_id) {
        this.collector_id = collector_id;
    }

    public String getCollection_type() {
        return collection_type;
    }

    public void setCollection_type(String collection_type) {
        this.collection_type = collection_type;
    }

    /**
     * Turns null into an empty string, so getDelivery_number returns "" after this call. Gson
     * fills fields directly by reflection without calling setters, so a record deserialized with
     * no delivery number still holds null.
     */
    public void setDelivery_number(String delivery_number) {
        if (delivery_number == null) {
            this.delivery_number = "";
        } else {
            this.delivery_number = delivery_number;
        }
    }

    public void setAmount_2307(Double amount_2307) {
        this.amount_2307 = amount_2307;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setCheck_bank(String check_bank) {
        this.check_bank = check_bank;
    }

    public void setCheck_branch(String check_branch) {
        this.check_branch = check_branch;
    }

    public void setCollected_dated_at(String collected_dated_at) {
        this.collected_dated_at = collected_dated_at;
    }

    public void setCollector(String collector) {
        this.collector = collector;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setInput_dated_at(String input_dated_at) {
        this.input_dated_at = input_dated_at;
    }

    public void setIs_float(Boolean is_float) {
        this.is_float = is_float;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public void setSales_order_number(String sales_order_number) {
        this.sales_order_number = sales_order_number;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_2307(String status_2307) {
        this.status_2307 = status_2307;
    }

    public void setSubsidiary(String subsidiary) {
        this.subsidiary = subsidiary;
    }

    public Double getAmount_2307() {
        return amount_2307;
    }

    public Double getAmount() {
        return amount;
    }

    public Double getBalance() {
        return balance;
    }

    public String getCheck_bank() {
        return check_bank;
    }

    public String getCheck_branch() {
        return check_branch;
    }

    public String getCollected_dated_at() {
        return collected_dated_at;
    }

    public String getCollector() {
        return collector;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getDelivery_number() {
        return delivery_number;
    }

    public String getInput_dated_at() {
        return input_dated_at;
    }

    public Boolean getIs_float() {
        return is_float;
    }

    public String getPayment() {
        return payment;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getReference_number() {
        return reference_number;
    }

    public String getSales_order_number() {
        return sales_order_number;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_2307() {
        return status_2307;
    }

    public String getSubsidiary() {
        return subsidiary;
    }
}
