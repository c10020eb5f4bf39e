/*
 * Inventory attributes of a product, read and written through Gson. Each field's @SerializedName
 * fixes its JSON key, which here matches the field name, so renaming a field leaves the key
 * unchanged. Prices, stock and weight are strings, and promo and selling price data are maps from
 * string keys to any object. Accessors return stored values unchanged, except getSrp, which maps
 * missing or placeholder values to "0.00".
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class inv_attributes {
    @SerializedName("principal_id")
    private String principal_id;

    @SerializedName("unit_price")
    private String unit_price;

    @SerializedName("unit_ws")
    private String unit_ws;

    @SerializedName("parts_number")
    private String parts_number;

    @SerializedName("oe_number")
    private String oe_number;

    @SerializedName("principal")
    private String principal;

    @SerializedName("available")
    private String available;

    @SerializedName("warehouse")
    private String warehouse;

    /**
     * Typed as Object values, so Gson fills nested JSON with its default types, such as Double for
     * numbers and nested maps for objects.
     */
    @SerializedName("promoPriceData")
    private HashMap<String, Object> promoPriceData;

    @SerializedName("sellingPriceData")
    private HashMap<String, Object> sellingPriceData;

    @SerializedName("weight")
    private String weight;

    @SerializedName("weight_unit")
    private String weight_unit;

    @SerializedName("srp")
    private String srp;

    @SerializedName("discount_srp")
    private String discount_srp;

    @SerializedName("image_url_thumbnail")
    private String image_url_thumbnail;


    public String getPrincipal_id() {
        return principal_id;
    }

    public void setPrincipal_id(String principal_id) {
        this.principal_id = principal_id;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getUnit_ws() {
        return unit_ws;
    }

    public void setUnit_ws(String unit_ws) {
        this.unit_ws = unit_ws;
    }

    public String getParts_number() {
        return parts_number;
    }

    public void setParts_number(String parts_number) {
        this.parts_number = parts_number;
    }

    public String getOe_number() {
        return oe_number;
    }

    public void setOe_number(String oe_number) {
        this.oe_number = oe_number;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    /**
     * Returns the stored map itself, not a copy, so a caller's edits change this object.
     */
    public HashMap<String, Object> getSellingPriceData() {
        return sellingPriceData;
    }

    public void setSellingPriceData(HashMap<String, Object> sellingPriceData) {
        this.sellingPriceData = sellingPriceData;
    }

    public HashMap<String, Object> getPromoPriceData() {
        return promoPriceData;
    }

    public void setPromoPriceData(HashMap<String, Object> promoPriceData) {
        this.promoPriceData = promoPriceData;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }


    public String getSrp() {
        // && binds tighter than ||, so this reads as (non-null and "none" in any letter case) or
        // null or "" or "0". Short-circuiting makes the null test run before the equals calls on
        // srp. For example, "NONE" and "0" give "0.00", while "0.0" and " " do not.
        if(srp!= null && srp.toLowerCase().equals("none") || srp== null ||  srp.equals("") || srp.equals("0") )
        {
            return "0.00";
        }
        // Any other value is returned as stored, without trimming or number formatting.
        return srp ;
    }

    public void setSrp(String srp) {
        this.srp = srp;
    }

    public String getDiscount_srp() {
        return discount_srp;
    }

    public void setDiscount_srp(String discount_srp) {
        this.discount_srp = discount_srp;
    }

    public String getImage_url_thumbnail() {
        return image_url_thumbnail;
    }

    public void setImage_url_thumbnail(String image_url_thumbnail) {
        this.image_url_thumbnail = image_url_thumbnail;
    }
}
