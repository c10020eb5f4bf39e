/*
 * Describes one discount-level entry read from JSON, all kept as text: the customer discount level
 * id and name, the discount level id and name, a flag and a priority. The accessors read and write
 * fields directly, and only getDiscount_level_name substitutes a default for null.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

public class Priority {
    @SerializedName("customer_discount_level_id")
    private String customer_discount_level_id;
    @SerializedName("customer_discount_level_name")
    private String customer_discount_level_name;
    @SerializedName("discount_level_id")
    private String discount_level_id;
    @SerializedName("flag")
    private String flag;
    /**
     * priority is a String, and String ordering puts "10" before "9", so numeric ordering needs
     * the value parsed first.
     */
    @SerializedName("priority")
    private String priority;
    @SerializedName("discount_level_name")
    private String discount_level_name;

    public String getCustomer_discount_level_id() {
        return customer_discount_level_id;
    }

    public void setCustomer_discount_level_id(String customer_discount_level_id) {
        this.customer_discount_level_id = customer_discount_level_id;
    }

    public String getCustomer_discount_level_name() {
        return customer_discount_level_name;
    }

    public void setCustomer_discount_level_name(String customer_discount_level_name) {
        this.customer_discount_level_name = customer_discount_level_name;
    }

    public String getDiscount_level_id() {
        return discount_level_id;
    }

    public void setDiscount_level_id(String discount_level_id) {
        this.discount_level_id = discount_level_id;
    }

    /**
     * A missing discount_level_name reads as "", which looks the same as an explicit empty string
     * from the JSON.
     */
    public String getDiscount_level_name() {
        return discount_level_name != null ? discount_level_name : "";
    }

    public void setDiscount_level_name(String discount_level_name) {
        this.discount_level_name = discount_level_name;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }
}
