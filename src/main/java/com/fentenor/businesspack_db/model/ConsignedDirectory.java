/*
 * Holds one directory record that Gson builds from JSON: mostly strings, plus one nested Value
 * object. Some getters replace null with "" (w_sales_invoice, customer_email, customer_landline,
 * default_city, default_address, payment_type, customer_code), while the rest return the raw
 * field. The JSON keys company_city and company_address fill default_city and default_address, and
 * the company_city accessors read and write that same default_city field, so both getter pairs
 * look at one value.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

public class ConsignedDirectory {

    /**
     * client_id, customer_id and id are three separate JSON keys; the class does not link or
     * derive any of them from another.
     */
    @SerializedName("client_id")
    private String client_id;

    @SerializedName("client_name")
    private String client_name;

    @SerializedName("client_type")
    private String client_type;

    /**
     * The last_ date fields are raw strings with no parsing, so ordering them compares text.
     */
    @SerializedName("last_delivery_dated_at")
    private String last_delivery_dated_at;

    @SerializedName("last_manual_count_dated_at")
    private String last_manual_count_dated_at;

    /**
     * company_id, company and company_name come from three distinct keys and are kept
     * independently.
     */
    @SerializedName("company_id")
    private String company_id;

    @SerializedName("sales_agent_id")
    private String sales_agent_id;

    @SerializedName("sales_agent_name")
    private String sales_agent_name;

    /**
     * total_qty and total_sku are strings, so any numeric use needs parsing first, and parsing
     * fails on null or non-numeric text.
     */
    @SerializedName("total_qty")
    private String total_qty;

    @SerializedName("total_sku")
    private String total_sku;

    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("company")
    private String company;

    @SerializedName("customer_code")
    private String customer_code;

    @SerializedName("payment_type")
    private String payment_type;

    @SerializedName("company_name")
    private String company_name;

    /**
     * The JSON key "company_city" fills default_city. A JSON key "default_city" would not fill it,
     * and changing this annotation would leave the field empty.
     */
    @SerializedName("company_city")
    private String default_city;

    /**
     * Likewise, the key "company_address" fills default_address; this class has no field or
     * accessor spelled company_address.
     */
    @SerializedName("company_address")
    private String default_address;

    @SerializedName("customer_landline")
    private String customer_landline;

    @SerializedName("customer_email")
    private String customer_email;

    @SerializedName("w_sales_invoice")
    private String w_sales_invoice;

    @SerializedName("id")
    private String id;

    @SerializedName("business_type_name")
    private String business_type_name;

    /**
     * value is a nested object that Gson deserializes as Value. It is null when the key is absent,
     * and getValue returns that null unchanged.
     */
    @SerializedName("value")
    private Value value;

    public String getBusiness_type_name() {
        return business_type_name;
    }

    public void setBusiness_type_name(String business_type_name) {
        this.business_type_name = business_type_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public Value getValue() {
        return value;
    }

    public void setValue(Value value) {
        this.value = value;
    }

    /**
     * A missing w_sales_invoice reads as "", so a record without the key and one with an empty
     * string look the same to callers.
     */
    public String getW_sales_invoice() {
        if(w_sales_invoice == null) {
            return "";
        } else return w_sales_invoice;
    }

    public void setW_sales_invoice(String w_sales_invoice) {
        this.w_sales_invoice = w_sales_invoice;
    }

    public String getCustomer_email() {
        if(customer_email == null) {
            return "";
        } else return customer_email;
    }

    public void setCustomer_email(String customer_email) {
        this.customer_email = customer_email;
    }

    public String getCustomer_landline() {
        // The ternary has the same effect as the if/else form in the neighbouring getters: null
        // reads as "".
        return customer_landline == null ? "" : customer_landline;
    }

    public void setCustomer_landline(String customer_landline) {
        this.customer_landline = customer_landline;
    }

    /**
     * Returns "" when default_city is null. getCompany_city reads the same field but returns null,
     * so for JSON without company_city, getDefault_city() gives "" while getCompany_city() gives
     * null.
     */
    public String getDefault_city() {
        if(default_city == null) {
            return "";
        } else return default_city;
    }

    public void setDefault_city(String default_city) {
        this.default_city = default_city;
    }

    public String getDefault_address() {
        if(default_address == null) {
            return "";
        } else return default_address;
    }

    public void setDefault_address(String default_address) {
        this.default_address = default_address;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    /**
     * Reads default_city raw, with no empty-string substitute.
     */
    public String getCompany_city() {
        return default_city;
    }

    /**
     * Writes default_city, so it also changes what getDefault_city returns; this setter and
     * setDefault_city have the same effect.
     */
    public void setCompany_city(String default_city) {
        this.default_city = default_city;
    }

    /**
     * null reads as "", so callers can compare payment_type with equals without a null check.
     */
    public String getPayment_type() {
        if(payment_type == null) {
            return "";
        } else {
            return payment_type;
        }
    }
    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    /**
     * Returns "" for a missing customer_code rather than null.
     */
    public String getCustomer_code() {
        if(customer_code == null) {
            return "";
        } else return customer_code;
    }

    public void setCustomer_code(String customer_code) {
        this.customer_code = customer_code;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getClient_type() {
        return client_type;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

    public String getLast_delivery_dated_at() {
        return last_delivery_dated_at;
    }

    public void setLast_delivery_dated_at(String last_delivery_dated_at) {
        this.last_delivery_dated_at = last_delivery_dated_at;
    }

    public String getLast_manual_count_dated_at() {
        return last_manual_count_dated_at;
    }

    public void setLast_manual_count_dated_at(String last_manual_count_dated_at) {
        this.last_manual_count_dated_at = last_manual_count_dated_at;
    }

    public String getSales_agent_id() {
        return sales_agent_id;
    }

    public void setSales_agent_id(String sales_agent_id) {
        this.sales_agent_id = sales_agent_id;
    }

    public String getSales_agent_name() {
        return sales_agent_name;
    }

    public void setSales_agent_name(String sales_agent_name) {
        this.sales_agent_name = sales_agent_name;
    }

    public String getTotal_qty() {
        return total_qty;
    }

    public void setTotal_qty(String total_qty) {
        this.total_qty = total_qty;
    }

    public String getTotal_sku() {
        return total_sku;
    }

    public void setTotal_sku(String total_sku) {
        this.total_sku = total_sku;
    }
}
