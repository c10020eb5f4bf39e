/*
 * Describes one delivery receipt as a mutable Serializable bean with private fields behind getter
 * and setter pairs. Apart from the nested Address object, every field is a String, including
 * numbers such as delivery_number and sales_order_number that DeliveryItem keeps as ints. Java
 * serialization writes the Address along with the receipt, so Address must itself be Serializable
 * whenever it is non-null, or writing fails with NotSerializableException.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class DeliveryReceipt implements Serializable {
    /**
     * A structured address kept alongside the flat delivery_address and delivery_city strings; the
     * class does not keep them in sync, so updating one leaves the others as they were.
     */
    private Address address;
    private String checked_for_delivery_dated_at;
    private String company_name;
    private String completed_dated_at;
    private String created_at;
    private String customer_id;
    /**
     * Timestamps and dates are all kept as unparsed Strings, so any date arithmetic or ordering
     * needs parsing by the caller.
     */
    private String dated_at;
    /**
     * deleted_at is only stored; the class does not hide or filter a receipt when it is set.
     */
    private String deleted_at;
    private String delivered_dated_at;
    private String delivery_address;
    private String delivery_city;
    /**
     * A String here but an int in DeliveryItem; comparing "12" with item number 12 needs
     * Integer.parseInt or String.valueOf, and parseInt throws NumberFormatException on non-numeric
     * text.
     */
    private String delivery_number;
    private String delivery_status_id;
    /**
     * Kept beside delivery_status_id as a separate value; setting one never changes the other.
     */
    private String delivery_status_pack_id;
    /**
     * Same name as the field in Dispatch, which also holds a list of DeliveryReceipt objects; the
     * two values are set separately and nothing here checks that they agree.
     */
    private String dispatch_plan_id;
    private String intransit_dated_at;
    /**
     * Flags are text, so a caller must choose which strings count as true, and null is the value
     * until a setter runs.
     */
    private String is_approved;
    private String is_consignment;
    private String is_returned;
    private String is_vat;

    private String order_memo_id;
    /**
     * Text rather than a number, so sorting receipts by this field is lexical: "10" sorts before
     * "9".
     */
    private String order_memo_number;
    private String prepare_delivery_dated_at;
    private String prepared_by;
    private String returned_dated_at;
    private String sales_agent_id;
    /**
     * Present only on the receipt, not on DeliveryItem, so a line item carries no invoice number
     * of its own.
     */
    private String sales_invoice_number;
    private String sales_order_id;
    private String sales_order_number;
    /**
     * Kept separately from delivery_status_id and the *_dated_at fields, so any of them can
     * disagree unless the code that fills them keeps them consistent.
     */
    private String status;
    private String subsidiary;
    private String tags;
    private String updated_at;
    /**
     * Any id-like field may be null until set, so equality tests should start from a known
     * non-null value, as in "5".equals(getUser_id()).
     */
    private String user_id;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getDated_at() {
        return dated_at;
    }

    public void setDated_at(String dated_at) {
        this.dated_at = dated_at;
    }

    public String getDelivery_city() {
        return delivery_city;
    }

    public void setDelivery_city(String delivery_city) {
        this.delivery_city = delivery_city;
    }

    public String getSales_invoice_number() {
        return sales_invoice_number;
    }

    public void setSales_invoice_number(String sales_invoice_number) {
        this.sales_invoice_number = sales_invoice_number;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public Address getAddress() {
        return address;
    }

    /**
     * Stores the reference passed in, so later changes to that Address object show through this
     * receipt.
     */
    public void setAddress(Address address) {
        this.address = address;
    }


    public String getChecked_for_delivery_dated_at() {
        return checked_for_delivery_dated_at;
    }

    public void setChecked_for_delivery_dated_at(String checked_for_delivery_dated_at) {
        this.checked_for_delivery_dated_at = checked_for_delivery_dated_at;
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

    public String getDelivery_number() {
        return delivery_number;
    }

    public void setDelivery_number(String delivery_number) {
        // Takes any String, including empty text, without checking that it is numeric.
        this.delivery_number = delivery_number;
    }

    public String getDelivery_status_id() {
        return delivery_status_id;
    }

    public void setDelivery_status_id(String delivery_status_id) {
        this.delivery_status_id = delivery_status_id;
    }

    public String getDelivery_status_pack_id() {
        return delivery_status_pack_id;
    }

    public void setDelivery_status_pack_id(String delivery_status_pack_id) {
        this.delivery_status_pack_id = delivery_status_pack_id;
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

    public String getSubsidiary() {
        return subsidiary;
    }

    public void setSubsidiary(String subsidiary) {
        this.subsidiary = subsidiary;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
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


    public String getDispatch_plan_id() {
        return dispatch_plan_id;
    }

    public void setDispatch_plan_id(String dispatch_plan_id) {
        this.dispatch_plan_id = dispatch_plan_id;
    }

    public Signature getSignature(){
        return new Signature();
    }

    public void setSignature(Signature signature){

    }
}
