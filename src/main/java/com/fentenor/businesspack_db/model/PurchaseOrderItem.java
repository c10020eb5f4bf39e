/*
 * Maps one purchase order line to and from JSON through Gson, and serves as the element type of
 * the product_details list that Receiving carries. Fields are bound by @SerializedName, mostly to
 * keys of the same name, and are read and written through plain getters and setters with no
 * checks. Quantities come in mixed types: quantity and variance are ints that default to 0, while
 * delivery_quantity, lowest_quantity and previous_quantity are Strings that stay null when absent.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

public class PurchaseOrderItem {

    /**
     * amount and price are boxed Doubles, so they are null when the key is missing. Unboxing
     * either into a double without a null check throws a NullPointerException.
     */
    @SerializedName("amount")
    private Double amount;

    @SerializedName("company")
    private String company;

    @SerializedName("company_id")
    private String company_id;

    @SerializedName("contact_id")
    private String contact_id;

    @SerializedName("created_at")
    private String created_at;

    @SerializedName("delivery_quantity")
    private String delivery_quantity;

    @SerializedName("description")
    private String description;

    /**
     * discount is text here, unlike the int discount in ProductItem, so it must be parsed before
     * any arithmetic.
     */
    @SerializedName("discount")
    private String discount;

    @SerializedName("location")
    private String location;

    @SerializedName("price")
    private Double price;

    @SerializedName("purchase_order_id")
    private String purchase_order_id;

    @SerializedName("purchase_order_item_id")
    private String purchase_order_item_id;

    /**
     * quantity is an int, so the JSON value must be numeric; a missing key reads as 0.
     */
    @SerializedName("quantity")
    private int quantity;

    @SerializedName("lowest_quantity")
    private String lowest_quantity;

    /**
     * receiving_number is a String in this class but an int in PurchaseOrder.
     */
    @SerializedName("receiving_number")
    private String receiving_number;

    @SerializedName("sku")
    private String sku;

    /**
     * The JSON key is "Unit" with a capital U. Gson matches names case-sensitively, so a payload
     * that uses lowercase "unit" leaves this field null.
     */
    @SerializedName("Unit")
    private String unit;

    @SerializedName("variance")
    private int variance;

    public String getSku() {
        return sku;
    }

    public Double getAmount() {
        return amount;
    }

    public String getCompany() {
        return company;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getContact_id() {
        return contact_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDelivery_quantity() {
        return delivery_quantity;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscount() {
        return discount;
    }

    public String getLocation() {
        return location;
    }

    public Double getPrice() {
        return price;
    }

    public String getPurchase_order_id() {
        return purchase_order_id;
    }

    public String getPurchase_order_item_id() {
        return purchase_order_item_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getUnit() {
        return unit;
    }

    public int getVariance() {
        return variance;
    }

    public void setVariance(int variance) {
        this.variance = variance;
    }

    public void setDelivery_quantity(String delivery_quantity) {
        this.delivery_quantity = delivery_quantity;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPurchase_order_id(String purchase_order_id) {
        this.purchase_order_id = purchase_order_id;
    }

    public void setPurchase_order_item_id(String purchase_order_item_id) {
        this.purchase_order_item_id = purchase_order_item_id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLowest_quantity() {
        return lowest_quantity;
    }

    public void setLowest_quantity(String lowest_quantity) {
        this.lowest_quantity = lowest_quantity;
    }

    public String getReceiving_number() {
        return receiving_number;
    }

    public void setReceiving_number(String receiving_number) {
        this.receiving_number = receiving_number;
    }

    public String getPrevious_quantity() {
        return previous_quantity;
    }

    public void setPrevious_quantity(String previous_quantity) {
        this.previous_quantity = previous_quantity;
    }

    /**
     * previous_quantity has no annotation, so Gson's default naming uses the field name itself as
     * its key.
     */
    private String previous_quantity;
}
