/*
 * Represents one returned product line, with every value kept as a String, numeric ones included.
 * The Inventory constructor copies sku, description, quantity, unit, price, company and location
 * from an inventory record. It then derives amount as price times quantity and copies weight data
 * when the inventory attributes supply it. Apart from that constructor and getWeight, the members
 * are plain accessors, so nothing is recomputed when fields change later.
 */
package com.fentenor.businesspack_db.model;

public class ReturnItem {

    /**
     * Every field starts null. amount is the only field derived from others, and only the
     * Inventory constructor derives it.
     */
    private String billing_statement_id;
    private String sales_order_id;
    private String updated_at;
    private String weight_unit;
    private String deleted_at;
    private String unit;
    private String bad_ordered_dated_at;
    private String delivery_number;
    private String sku;
    private String user_id;
    private String credited_dated_at;
    private String good_ordered_dated_at;
    private String transfer_slip_id;
    private String damaged_dated_at;
    private String return_item_number;
    private String order_memo_number;
    private String type;
    private String order_memo_id;
    private String status;
    private String description;
    private String price;
    private String sales_order_number;
    private String billing_statement_number;
    private String transfer_slip_number;
    private String remarks;
    private String discount;
    private String disapproved_dated_at;
    private String return_item_id;
    private String delivery_status_id;
    private String amount;
    private String for_assessment_dated_at;
    private String created_at;
    private String action;
    private String replacement_dated_at;
    private String quantity;
    private String location;
    private String company;
    private String weight;

    /**
     * Leaves all fields null, so getWeight reports "0.00" and every other getter returns null
     * until its setter is called.
     */
    public ReturnItem(){}

    /**
     * A null inventory fails with NullPointerException at the first call. The srp and quantity
     * values must each be parseable or empty, as the parsing steps below require.
     */
    public ReturnItem(Inventory inventory){
        // attributes may be null; it is checked before use below, while inventory itself is not
        // checked.
        inv_attributes attributes = inventory.getAttributes();

        // These copies keep the inventory's values exactly as they are, null included.
        this.sku = inventory.getSku();
        this.description = inventory.getDescription();
        this.quantity = inventory.getQuantity();
        this.unit = inventory.getUnit();
        // price keeps the raw srp text, even when it is null or empty, while amount below treats
        // those cases as zero.
        this.price = inventory.getSrp();
        this.company = inventory.getCompany();
        this.location = inventory.getLocation();

        // A null or empty srp counts as 0. Any other text must parse as a double, or
        // NumberFormatException escapes the constructor.
        double srp = (inventory.getSrp() != null) && !inventory.getSrp().equals("") ? Double.parseDouble(inventory.getSrp()) : 0;
        // Quantity must be a whole number: "3" parses, but "2.5" or a value above
        // Integer.MAX_VALUE throws NumberFormatException. This local variable shadows the quantity
        // field, which keeps the original string.
        int quantity = (inventory.getQuantity() != null) && !inventory.getQuantity().equals("") ? Integer.parseInt(inventory.getQuantity()) : 0;

        // The product is computed as a double and rendered with String.valueOf. For example, srp
        // "12.50" and quantity "4" give "50.0", and srp null with quantity "3" gives "0.0".
        this.amount = String.valueOf(srp * quantity);

        // Weight data is optional. Without attributes, or when their values are null, weight and
        // weight_unit stay null and getWeight falls back to "0.00".
        if (attributes != null) {
            if (attributes.getWeight() != null)
                this.weight = attributes.getWeight();

            if (attributes.getWeight_unit() != null)
                this.weight_unit = attributes.getWeight_unit();
        }
    }

    /**
     * Unlike getWeight, this returns null when no unit was copied or set.
     */
    public String getWeight_unit() {
        return weight_unit;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }

    /**
     * Substitutes "0.00" only for null; an empty string stored through setWeight is returned
     * unchanged.
     */
    public String getWeight() {
        if(weight == null)
            return "0.00";

        return weight;
    }

    /**
     * Passing null here brings back the "0.00" default from getWeight.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBad_ordered_dated_at() {
        return bad_ordered_dated_at;
    }

    public void setBad_ordered_dated_at(String bad_ordered_dated_at) {
        this.bad_ordered_dated_at = bad_ordered_dated_at;
    }

    public String getSales_order_id() {
        return sales_order_id;
    }

    public void setSales_order_id(String sales_order_id) {
        this.sales_order_id = sales_order_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getBilling_statement_id() {
        return billing_statement_id;
    }

    public void setBilling_statement_id(String billing_statement_id) {
        this.billing_statement_id = billing_statement_id;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDelivery_number() {
        return delivery_number;
    }

    public void setDelivery_number(String delivery_number) {
        this.delivery_number = delivery_number;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCredited_dated_at() {
        return credited_dated_at;
    }

    public void setCredited_dated_at(String credited_dated_at) {
        this.credited_dated_at = credited_dated_at;
    }

    public String getGood_ordered_dated_at() {
        return good_ordered_dated_at;
    }

    public void setGood_ordered_dated_at(String good_ordered_dated_at) {
        this.good_ordered_dated_at = good_ordered_dated_at;
    }

    public String getTransfer_slip_id() {
        return transfer_slip_id;
    }

    public void setTransfer_slip_id(String transfer_slip_id) {
        this.transfer_slip_id = transfer_slip_id;
    }

    public String getDamaged_dated_at() {
        return damaged_dated_at;
    }

    public void setDamaged_dated_at(String damaged_dated_at) {
        this.damaged_dated_at = damaged_dated_at;
    }

    public String getReturn_item_number() {
        return return_item_number;
    }

    public void setReturn_item_number(String return_item_number) {
        this.return_item_number = return_item_number;
    }

    public String getOrder_memo_number() {
        return order_memo_number;
    }

    public void setOrder_memo_number(String order_memo_number) {
        this.order_memo_number = order_memo_number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrder_memo_id() {
        return order_memo_id;
    }

    public void setOrder_memo_id(String order_memo_id) {
        this.order_memo_id = order_memo_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Setting price does not refresh amount. Callers that change price or quantity must set amount
     * themselves to keep the three consistent.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getSales_order_number() {
        return sales_order_number;
    }

    public void setSales_order_number(String sales_order_number) {
        this.sales_order_number = sales_order_number;
    }

    public String getBilling_statement_number() {
        return billing_statement_number;
    }

    public void setBilling_statement_number(String billing_statement_number) {
        this.billing_statement_number = billing_statement_number;
    }

    public String getTransfer_slip_number() {
        return transfer_slip_number;
    }

    public void setTransfer_slip_number(String transfer_slip_number) {
        this.transfer_slip_number = transfer_slip_number;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * The constructor never sets discount, and discount plays no part in amount.
     */
    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDisapproved_dated_at() {
        return disapproved_dated_at;
    }

    public void setDisapproved_dated_at(String disapproved_dated_at) {
        this.disapproved_dated_at = disapproved_dated_at;
    }

    /**
     * Neither constructor sets return_item_id or the other identifiers; they stay null until their
     * setters run.
     */
    public String getReturn_item_id() {
        return return_item_id;
    }

    public void setReturn_item_id(String return_item_id) {
        this.return_item_id = return_item_id;
    }

    public String getDelivery_status_id() {
        return delivery_status_id;
    }

    public void setDelivery_status_id(String delivery_status_id) {
        this.delivery_status_id = delivery_status_id;
    }

    /**
     * Returns whatever was last stored: the constructor's product, a value from setAmount, or
     * null.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFor_assessment_dated_at() {
        return for_assessment_dated_at;
    }

    public void setFor_assessment_dated_at(String for_assessment_dated_at) {
        this.for_assessment_dated_at = for_assessment_dated_at;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getReplacement_dated_at() {
        return replacement_dated_at;
    }

    public void setReplacement_dated_at(String replacement_dated_at) {
        this.replacement_dated_at = replacement_dated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Like setPrice, this leaves amount unchanged.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * The constructor copies location and company from the inventory record; afterwards only these
     * setters change them.
     */
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
