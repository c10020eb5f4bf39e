/*
 * Holds one discount record as decoded from JSON by Gson, with each field bound to a key through
 * @SerializedName and exposed through a plain getter and setter pair. Every value, including the
 * discount amounts and the volume limit, is kept as a String, so any arithmetic or comparison must
 * parse it first and handle null or non-numeric text. No constructor is declared, so Gson can
 * create the object with the implicit no-argument constructor and fill the fields by reflection.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

public class CustomerDiscount {
    /**
     * The annotation fixes the JSON key independently of the Java name, so a field can be renamed
     * without changing the wire format as long as the annotation string stays the same.
     */
    @SerializedName("bad_order_discount")
    private String bad_order_discount;
    @SerializedName("bad_order_discount_id")
    private String bad_order_discount_id;
    @SerializedName("company_code")
    private String company_code;
    @SerializedName("company_id")
    private String company_id;
    @SerializedName("company_name")
    private String company_name;
    @SerializedName("discount_level_id")
    private String discount_level_id;
    /**
     * Kept as text, so a value like "5.5" must be converted before use, and a key absent from the
     * JSON leaves this null rather than zero.
     */
    @SerializedName("discount_value")
    private String discount_value;
    /**
     * Every id here is a String, so equality checks need equals rather than ==, which compares
     * references.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("principal_id")
    private String principal_id;
    @SerializedName("principal_name")
    private String principal_name;
    @SerializedName("prompt_discount")
    private String prompt_discount;
    @SerializedName("prompt_discount_id")
    private String prompt_discount_id;
    @SerializedName("volume_discount")
    private String volume_discount;
    @SerializedName("volume_discount_id")
    private String volume_discount_id;
    /**
     * Stored as a String like the discount fields, so comparing it with a quantity means parsing
     * it first, and a missing key yields null.
     */
    @SerializedName("volume_limit")
    private String volume_limit;

    public String getBad_order_discount() {
        return bad_order_discount;
    }

    public void setBad_order_discount(String bad_order_discount) {
        this.bad_order_discount = bad_order_discount;
    }

    public String getBad_order_discount_id() {
        return bad_order_discount_id;
    }

    public void setBad_order_discount_id(String bad_order_discount_id) {
        this.bad_order_discount_id = bad_order_discount_id;
    }

    public String getCompany_code() {
        return company_code;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getDiscount_level_id() {
        return discount_level_id;
    }

    public void setDiscount_level_id(String discount_level_id) {
        this.discount_level_id = discount_level_id;
    }

    public String getDiscount_value() {
        return discount_value;
    }

    public void setDiscount_value(String discount_value) {
        this.discount_value = discount_value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrincipal_id() {
        return principal_id;
    }

    public void setPrincipal_id(String principal_id) {
        this.principal_id = principal_id;
    }

    public String getPrincipal_name() {
        return principal_name;
    }

    public void setPrincipal_name(String principal_name) {
        this.principal_name = principal_name;
    }

    public String getPrompt_discount() {
        return prompt_discount;
    }

    public void setPrompt_discount(String prompt_discount) {
        this.prompt_discount = prompt_discount;
    }

    public String getPrompt_discount_id() {
        return prompt_discount_id;
    }

    public void setPrompt_discount_id(String prompt_discount_id) {
        this.prompt_discount_id = prompt_discount_id;
    }

    public String getVolume_discount() {
        return volume_discount;
    }

    public void setVolume_discount(String volume_discount) {
        this.volume_discount = volume_discount;
    }

    public String getVolume_discount_id() {
        return volume_discount_id;
    }

    public void setVolume_discount_id(String volume_discount_id) {
        this.volume_discount_id = volume_discount_id;
    }

    public String getVolume_limit() {
        return volume_limit;
    }

    public void setVolume_limit(String volume_limit) {
        this.volume_limit = volume_limit;
    }
}
