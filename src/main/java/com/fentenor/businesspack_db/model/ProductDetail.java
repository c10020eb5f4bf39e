/*
 * Holds one product line as a plain mutable bean: each field is set and read through its own
 * getter and setter, with no logic linking fields and no required order of calls. Most text
 * fields, including ids, dates and counts such as sold_qty or subtotal, are stored and returned as
 * given, so unset ones read as null. A few getters substitute defaults instead: product_view_seq,
 * market and sequence_no read as an empty string, unit_amt and unit_price as "0.00", and unit_qty
 * as "0". The unit list is kept by reference, and the numeric fields are the boxed amount,
 * discount and price, the int quantities and the double variance.
 */
package com.fentenor.businesspack_db.model;

import java.util.List;

/**
 * Declares no constructor, so each instance starts from the implicit no-argument one with every
 * field at its default; unlike ProductDetailForSO, it does not implement Serializable.
 */
public class ProductDetail
{
    /**
     * All of these start as null, and their getters return them unchanged, so callers must handle
     * null for any of them. That includes previous_qty, sold_qty and subtotal, which are held as
     * text rather than as numbers.
     */
    private String company,created_at,customer_id,deleted_at,description,location,order_memo_id
            ,order_memo_number,previous_qty,product_detail_id,product_detail_pack_id,sku
            ,sold_qty,subtotal,unit,updated_at,user_id,delivery_number;
    /**
     * These boxed Doubles start as null. getAmount, getDiscount and getPrice read null as 0.0.
     * After setAmount(12.5), getAmount returns 12.5.
     */
    private Double amount, discount, price;
    /**
     * Primitive ints, so both read as 0 until set, and there is no null state to tell an unset
     * quantity from a real zero.
     */
    private int actual_qty, quantity;

    /**
     * This getter never returns null, while getPrincipal_id just below returns its field raw, so
     * the two neighbours treat an unset value differently.
     */
    public String getProduct_view_seq() {
        return product_view_seq == null ? "" : product_view_seq;
    }

    public void setProduct_view_seq(String product_view_seq) {
        this.product_view_seq = product_view_seq;
    }

    public String getPrincipal_id() {
        return principal_id;
    }

    public void setPrincipal_id(String principal_id) {
        this.principal_id = principal_id;
    }

    /**
     * Declared after the accessors that use them, which Java allows for instance fields read
     * inside methods; both start as null.
     */
    private String product_view_seq, principal_id;

    /**
     * Every field from here down to type starts as null, and its getter hands it back unchanged
     * with no default substituted.
     */
    private String action;
    private String bad_ordered_dated_at;
    private String billing_statement_id;
    private String billing_statement_number;
    private String credited_dated_at;
    private String damaged_dated_at;
    private String delivery_status_id;
    private String disapproved_dated_at;
    private String for_assessment_dated_at;
    private String good_ordered_dated_at;
    private String remarks;
    private String replacement_dated_at;
    private String return_item_id;
    private String return_item_number;
    private String return_slip_id;
    private String return_slip_number;
    private String sales_order_id;
    private String sales_order_number;
    private String status;
    private String tags;
    private String transfer_slip_id;
    private String transfer_slip_number;
    private String type;
    /**
     * Unlike price, variance is primitive, so it reads as 0.0 when unset instead of throwing.
     */
    private double variance;

    /**
     * Kept by reference: setUnits stores the caller's list and getUnits returns that same list, so
     * changes made through either reference are seen through the other. Null until set.
     */
    private List<Unit> units;

    private String market;

    /**
     * An explicitly set empty string and an unset field look the same to callers, since both come
     * back as "".
     */
    public String getMarket() {
        return market == null ? "" : market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getSequence_no() {
        return sequence_no == null ? "" : sequence_no;
    }

    public void setSequence_no(String sequence_no) {
        this.sequence_no = sequence_no;
    }

    private String sequence_no;

    private String principal;

    /**
     * Returned raw, so it can be null, unlike the neighbouring market and sequence_no getters.
     */
    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getQuantity_description() {
        return quantity_description;
    }

    public void setQuantity_description(String quantity_description) {
        this.quantity_description = quantity_description;
    }

    private String quantity_description;

    private String price_type;

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    /**
     * Returns null when unset; unlike unit_amt and unit_price, there is no "0.00" fallback here.
     */
    public String getUnit_ws() {
        return unit_ws;
    }

    public void setUnit_ws(String unit_ws) {
        this.unit_ws = unit_ws;
    }

    private String unit_ws;

    public String getSku_label() {
        return sku_label;
    }

    public void setSku_label(String sku_label) {
        this.sku_label = sku_label;
    }

    private String sku_label;

    /**
     * The fallback is text, and a stored value is neither parsed nor formatted, so after
     * setUnit_amt("12.5") this returns "12.5", not "12.50".
     */
    public String getUnit_amt() {
        return unit_amt == null ? "0.00" : unit_amt;
    }

    public void setUnit_amt(String unit_amt) {
        this.unit_amt = unit_amt;
    }

    private String unit_amt;

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    private String unit_name;

    /**
     * Only null triggers the "0.00" fallback, so after setUnit_price("") this returns "".
     */
    public String getUnit_price() {
        return unit_price == null ? "0.00" : unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    private String unit_price;

    /**
     * Returns "0" for null and the stored text otherwise; there is no ".0" trimming here, so "3.0"
     * comes back as "3.0".
     */
    public String getUnit_qty() {
        return unit_qty == null ? "0" : unit_qty;
    }

    public void setUnit_qty(String unit_qty) {
        this.unit_qty = unit_qty;
    }

    private String unit_qty;

    public List<Unit> getUnits() {
        return units;
    }

    public void setUnits(List<Unit> units) {
        this.units = units;
    }

    public double getAmount() {
        return amount == null ? 0.0 : amount;
    }

    /**
     * Takes a primitive that is autoboxed into the field, so once setAmount, setDiscount or
     * setPrice has been called, no method of this class can make that field null again.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getDiscount() {
        return discount == null ? 0.0 : discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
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

    public String getOrder_memo_number() {
        return order_memo_number;
    }

    public void setOrder_memo_number(String order_memo_number) {
        this.order_memo_number = order_memo_number;
    }

    /**
     * Held as text and returned raw, while quantity and actual_qty are ints, so comparing them
     * needs parsing and must allow for null.
     */
    public String getPrevious_qty() {
        return previous_qty;
    }

    public void setPrevious_qty(String previous_qty) {
        this.previous_qty = previous_qty;
    }

    public double getPrice() {
        return price == null ? 0.0 : price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getProduct_detail_id() {
        return product_detail_id;
    }

    public void setProduct_detail_id(String product_detail_id) {
        this.product_detail_id = product_detail_id;
    }

    public String getProduct_detail_pack_id() {
        return product_detail_pack_id;
    }

    public void setProduct_detail_pack_id(String product_detail_pack_id) {
        this.product_detail_pack_id = product_detail_pack_id;
    }

    /**
     * Reads 0 for a new instance, because the field is a primitive int.
     */
    public int getQuantity() {
        return quantity;
    }

    /**
     * Accepts any int, negatives included; there is no range check and no link to actual_qty.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSold_qty() {
        return sold_qty;
    }

    public void setSold_qty(String sold_qty) {
        this.sold_qty = sold_qty;
    }

    /**
     * Not derived: nothing here computes it from price, quantity or discount, so it holds only
     * what was last set.
     */
    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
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

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Like getQuantity, this reads 0 until a value is set.
     */
    public int getActual_qty() {
        return actual_qty;
    }

    public void setActual_qty(int actual_qty) {
        this.actual_qty = actual_qty;
    }

    public String getBad_ordered_dated_at() {
        return bad_ordered_dated_at;
    }

    public void setBad_ordered_dated_at(String bad_ordered_dated_at) {
        this.bad_ordered_dated_at = bad_ordered_dated_at;
    }

    public String getBilling_statement_id() {
        return billing_statement_id;
    }

    public void setBilling_statement_id(String billing_statement_id) {
        this.billing_statement_id = billing_statement_id;
    }

    public String getBilling_statement_number() {
        return billing_statement_number;
    }

    public void setBilling_statement_number(String billing_statement_number) {
        this.billing_statement_number = billing_statement_number;
    }

    public String getCredited_dated_at() {
        return credited_dated_at;
    }

    public void setCredited_dated_at(String credited_dated_at) {
        this.credited_dated_at = credited_dated_at;
    }

    public String getDamaged_dated_at() {
        return damaged_dated_at;
    }

    public void setDamaged_dated_at(String damaged_dated_at) {
        this.damaged_dated_at = damaged_dated_at;
    }

    public String getDelivery_number() {
        return delivery_number;
    }

    public void setDelivery_number(String delivery_number) {
        this.delivery_number = delivery_number;
    }

    public String getDelivery_status_id() {
        return delivery_status_id;
    }

    public void setDelivery_status_id(String delivery_status_id) {
        this.delivery_status_id = delivery_status_id;
    }

    public String getDisapproved_dated_at() {
        return disapproved_dated_at;
    }

    public void setDisapproved_dated_at(String disapproved_dated_at) {
        this.disapproved_dated_at = disapproved_dated_at;
    }

    public String getFor_assessment_dated_at() {
        return for_assessment_dated_at;
    }

    public void setFor_assessment_dated_at(String for_assessment_dated_at) {
        this.for_assessment_dated_at = for_assessment_dated_at;
    }

    public String getGood_ordered_dated_at() {
        return good_ordered_dated_at;
    }

    public void setGood_ordered_dated_at(String good_ordered_dated_at) {
        this.good_ordered_dated_at = good_ordered_dated_at;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getReplacement_dated_at() {
        return replacement_dated_at;
    }

    public void setReplacement_dated_at(String replacement_dated_at) {
        this.replacement_dated_at = replacement_dated_at;
    }

    public String getReturn_item_id() {
        return return_item_id;
    }

    public void setReturn_item_id(String return_item_id) {
        this.return_item_id = return_item_id;
    }

    public String getReturn_item_number() {
        return return_item_number;
    }

    public void setReturn_item_number(String return_item_number) {
        this.return_item_number = return_item_number;
    }

    public String getReturn_slip_id() {
        return return_slip_id;
    }

    public void setReturn_slip_id(String return_slip_id) {
        this.return_slip_id = return_slip_id;
    }

    public String getReturn_slip_number() {
        return return_slip_number;
    }

    public void setReturn_slip_number(String return_slip_number) {
        this.return_slip_number = return_slip_number;
    }

    public String getSales_order_id() {
        return sales_order_id;
    }

    public void setSales_order_id(String sales_order_id) {
        this.sales_order_id = sales_order_id;
    }

    public String getSales_order_number() {
        return sales_order_number;
    }

    public void setSales_order_number(String sales_order_number) {
        this.sales_order_number = sales_order_number;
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

    public String getTransfer_slip_id() {
        return transfer_slip_id;
    }

    public void setTransfer_slip_id(String transfer_slip_id) {
        this.transfer_slip_id = transfer_slip_id;
    }

    public String getTransfer_slip_number() {
        return transfer_slip_number;
    }

    public void setTransfer_slip_number(String transfer_slip_number) {
        this.transfer_slip_number = transfer_slip_number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getVariance() {
        return variance;
    }

    public void setVariance(double variance) {
        this.variance = variance;
    }

    public String getImage_url_thumbnail() {
        return image_url_thumbnail;
    }

    public void setImage_url_thumbnail(String image_url_thumbnail) {
        this.image_url_thumbnail = image_url_thumbnail;
    }

    /**
     * Starts as null, and its getter has no fallback.
     */
    private String image_url_thumbnail;
}
