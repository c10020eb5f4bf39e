/*
 * Describes one delivered line item as a mutable bean: a flat set of private fields with one
 * getter and one setter each and no logic between them. Quantities and order numbers are ints and
 * money values are doubles, while ids, status flags and every timestamp stay Strings. It
 * implements Serializable, and with no serialVersionUID declared the runtime derives one from the
 * class structure, so adding, removing or retyping a field makes previously serialized instances
 * unreadable.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class DeliveryItem implements Serializable {
    /**
     * A double, so sums of many amounts can pick up binary rounding error; rounding to the
     * currency scale belongs at display or comparison time.
     */
    private double amount;
    /**
     * Each of the *_dated_at fields is plain text with no parsing here; ordering them by String
     * comparison only works if every value uses the same fixed-width format.
     */
    private String checked_for_delivery_dated_at;
    private String company;
    private String completed_dated_at;
    private String created_at;
    private String customer_id;
    private String deleted_at;
    private String delivered_dated_at;
    /**
     * Ids such as this one are opaque Strings; compare them with equals, since == tests reference
     * identity.
     */
    private String delivery_item_id;
    private String delivery_item_pack_id;
    /**
     * An int here, while DeliveryReceipt keeps its delivery_number as a String, so matching an
     * item to its receipt needs a conversion, for example Integer.toString(12) to compare with
     * "12".
     */
    private int delivery_number;
    private String delivery_status_id;
    private String description;
    /**
     * Whole numbers only, unlike amount and price, so a fractional discount cannot be stored here
     * without losing the fraction.
     */
    private int discount;
    private String free_item_id;
    private String intransit_dated_at;
    /**
     * The is_* flags are Strings, not booleans, so callers decide which text means true, and a
     * null flag means neither.
     */
    private String is_approved;
    private String is_consignment;
    private String is_returned;
    private String is_vat;
    private String location;
    private String order_memo_id;
    /**
     * An int like sales_order_number below, whereas DeliveryReceipt stores both as Strings.
     */
    private int order_memo_number;
    private String prepare_delivery_dated_at;
    private String prepared_by;
    /**
     * Also a double; the class never derives amount from price and quantity, so the two can
     * disagree unless the code that sets them keeps them in step.
     */
    private double price;
    private String product_detail_id;
    private String product_transaction_id;
    private String product_transaction_pack_id;
    /**
     * Primitive int fields default to 0, so an item whose quantity was never set looks the same as
     * one with a quantity of zero.
     */
    private int quantity;
    private String remarks;
    private String returned_dated_at;
    private String sales_agent_id;
    private String sales_order_id;
    private int sales_order_number;
    /**
     * The SKU text is stored as given, with no trimming or case normalisation, so "ab1" and "AB1"
     * are different values.
     */
    private String sku;
    private String status;
    /**
     * Tags are held as one String; any splitting into separate tags is left to callers.
     */
    private String tags;
    /**
     * Stored independently of quantity and variance; no setter updates the others, so any relation
     * among the three must be maintained by callers.
     */
    private int total_delivered;
    private String unit;
    private String updated_at;
    private String user_id;
    /**
     * Signed int, so negative values are accepted as set.
     */
    private int variance;


    /**
     * Returns the stored primitive, so an unset amount reads as 0.0 rather than null.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getChecked_for_delivery_dated_at() {
        return checked_for_delivery_dated_at;
    }

    public void setChecked_for_delivery_dated_at(String checked_for_delivery_dated_at) {
        this.checked_for_delivery_dated_at = checked_for_delivery_dated_at;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompleted_dated_at() {
        return completed_dated_at;
    }

    public void setCompleted_dated_at(String completed_dated_at) {
        this.completed_dated_at = completed_dated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getDelivered_dated_at() {
        return delivered_dated_at;
    }

    public void setDelivered_dated_at(String delivered_dated_at) {
        this.delivered_dated_at = delivered_dated_at;
    }

    public String getDelivery_item_id() {
        return delivery_item_id;
    }

    public void setDelivery_item_id(String delivery_item_id) {
        this.delivery_item_id = delivery_item_id;
    }

    public String getDelivery_item_pack_id() {
        return delivery_item_pack_id;
    }

    public void setDelivery_item_pack_id(String delivery_item_pack_id) {
        this.delivery_item_pack_id = delivery_item_pack_id;
    }

    public int getDelivery_number() {
        return delivery_number;
    }

    public void setDelivery_number(int delivery_number) {
        this.delivery_number = delivery_number;
    }

    public String getDelivery_status_id() {
        return delivery_status_id;
    }

    public void setDelivery_status_id(String delivery_status_id) {
        this.delivery_status_id = delivery_status_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getFree_item_id() {
        return free_item_id;
    }

    public void setFree_item_id(String free_item_id) {
        this.free_item_id = free_item_id;
    }

    public String getIntransit_dated_at() {
        return intransit_dated_at;
    }

    public void setIntransit_dated_at(String intransit_dated_at) {
        this.intransit_dated_at = intransit_dated_at;
    }

    public String getIs_approved() {
        return is_approved;
    }

    public void setIs_approved(String is_approved) {
        this.is_approved = is_approved;
    }

    public String getIs_consignment() {
        return is_consignment;
    }

    public void setIs_consignment(String is_consignment) {
        this.is_consignment = is_consignment;
    }

    public String getIs_returned() {
        return is_returned;
    }

    public void setIs_returned(String is_returned) {
        this.is_returned = is_returned;
    }

    public String getIs_vat() {
        return is_vat;
    }

    public void setIs_vat(String is_vat) {
        this.is_vat = is_vat;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getOrder_memo_id() {
        return order_memo_id;
    }

    public void setOrder_memo_id(String order_memo_id) {
        this.order_memo_id = order_memo_id;
    }

    public int getOrder_memo_number() {
        return order_memo_number;
    }

    public void setOrder_memo_number(int order_memo_number) {
        this.order_memo_number = order_memo_number;
    }

    public String getPrepare_delivery_dated_at() {
        return prepare_delivery_dated_at;
    }

    public void setPrepare_delivery_dated_at(String prepare_delivery_dated_at) {
        this.prepare_delivery_dated_at = prepare_delivery_dated_at;
    }

    public String getPrepared_by() {
        return prepared_by;
    }

    public void setPrepared_by(String prepared_by) {
        this.prepared_by = prepared_by;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Accepts any double, including NaN or negative values, since no check is made.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public String getProduct_detail_id() {
        return product_detail_id;
    }

    public void setProduct_detail_id(String product_detail_id) {
        this.product_detail_id = product_detail_id;
    }

    public String getProduct_transaction_id() {
        return product_transaction_id;
    }

    public void setProduct_transaction_id(String product_transaction_id) {
        this.product_transaction_id = product_transaction_id;
    }

    public String getProduct_transaction_pack_id() {
        return product_transaction_pack_id;
    }

    public void setProduct_transaction_pack_id(String product_transaction_pack_id) {
        this.product_transaction_pack_id = product_transaction_pack_id;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Assigns without validation, so negative or zero values are stored as given.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getReturned_dated_at() {
        return returned_dated_at;
    }

    public void setReturned_dated_at(String returned_dated_at) {
        this.returned_dated_at = returned_dated_at;
    }

    public String getSales_agent_id() {
        return sales_agent_id;
    }

    public void setSales_agent_id(String sales_agent_id) {
        this.sales_agent_id = sales_agent_id;
    }

    public String getSales_order_id() {
        return sales_order_id;
    }

    public void setSales_order_id(String sales_order_id) {
        this.sales_order_id = sales_order_id;
    }

    public int getSales_order_number() {
        return sales_order_number;
    }

    public void setSales_order_number(int sales_order_number) {
        this.sales_order_number = sales_order_number;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getTotal_delivered() {
        return total_delivered;
    }

    public void setTotal_delivered(int total_delivered) {
        this.total_delivered = total_delivered;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getVariance() {
        return variance;
    }

    public void setVariance(int variance) {
        this.variance = variance;
    }
}
