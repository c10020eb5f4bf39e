/*
 * Holds a return slip as private String fields with matching getters and setters, plus two lists
 * of ReturnItem lines. Totals and flags are kept as text, and no method parses or checks them.
 * There is no constructor, so every field starts null. The list getters return the stored list
 * itself, so a caller's changes to it change the slip. Several pairs of similarly named fields are
 * independent, and setting one leaves its partner untouched.
 */
package com.fentenor.businesspack_db.model;

import java.util.ArrayList;

public class ReturnSlip {

    private String from_address;
    /**
     * Like the other *_dated_at fields, this date is stored as text with no format check.
     */
    private String adjust_so_dated_at;
    /**
     * The field, getter and setter all use the spelling is_receieved; anything that matches fields
     * by name must use this exact spelling.
     */
    private String is_receieved;
    private String sales_order_id;
    private String sales_agent_id;
    private String updated_at;
    private String from_type;
    private String subsidiary;
    /**
     * status, action and proposed_action are separate text fields; nothing here ties them together
     * or validates them.
     */
    private String proposed_action;
    private String deleted_at;
    private String from_customer_id;
    private String delivery_number;
    /**
     * tota_quantity and total_quantity are two separate fields. Each has its own accessors, and
     * neither is copied into the other.
     */
    private String tota_quantity;
    /**
     * from, from_name, from_address, from_company_name and from_branch_name are separate fields,
     * and none is filled from another.
     */
    private String from;
    /**
     * product_details and return_items both hold ReturnItem lines, but in separate lists; filling
     * one leaves the other null.
     */
    private ArrayList<ReturnItem> product_details;
    /**
     * total_srp is stored as text, and nothing here sums the item prices into it.
     */
    private String total_srp;
    private String transfer_slip_id;
    private String requested_dated_at;
    private String to;
    private String order_memo_number;
    private String credit_memo_dated_at;
    private String order_memo_id;
    private String status;
    private String prepared_by;
    private String from_branch_id;
    private String process_type;
    private String from_company_name;
    private String sales_order_number;
    private String from_company_id;
    private String received_dated_at;
    private String transfer_slip_number;
    private String user_id;
    private String replace_so_dated_at;
    private String replace_dated_at;
    private String disapproved_dated_at;
    private String to_type;
    private String approved_dated_at;
    private String created_at;
    private String from_branch_name;
    /**
     * is_consignment and isconsignment are independent, with separate accessors; a value set
     * through one is not visible through the other.
     */
    private String is_consignment;
    private String return_date;
    /**
     * Stays null until setReturn_items is called, so a caller iterating it must check for null.
     */
    private ArrayList<ReturnItem> return_items;
    private String delivery_status_id;
    private String action;
    private String reference;
    private String remarks;
    private String submitted_by;
    /**
     * total_quantity is not derived from either item list; it holds whatever was last set.
     */
    private String total_quantity;
    private String isconsignment;
    private String from_name;
    private String db_identifier;

    public String getAdjust_so_dated_at() {
        return adjust_so_dated_at;
    }

    public void setAdjust_so_dated_at(String adjust_so_dated_at) {
        this.adjust_so_dated_at = adjust_so_dated_at;
    }

    public String getFrom_address() {
        return from_address;
    }

    public void setFrom_address(String from_address) {
        this.from_address = from_address;
    }

    /**
     * Returns the flag as text; no method here interprets its value.
     */
    public String getIs_receieved() {
        return is_receieved;
    }

    public void setIs_receieved(String is_receieved) {
        this.is_receieved = is_receieved;
    }

    public String getSales_order_id() {
        return sales_order_id;
    }

    public void setSales_order_id(String sales_order_id) {
        this.sales_order_id = sales_order_id;
    }

    public String getSales_agent_id() {
        return sales_agent_id;
    }

    public void setSales_agent_id(String sales_agent_id) {
        this.sales_agent_id = sales_agent_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getFrom_type() {
        return from_type;
    }

    public void setFrom_type(String from_type) {
        this.from_type = from_type;
    }

    public String getSubsidiary() {
        return subsidiary;
    }

    public void setSubsidiary(String subsidiary) {
        this.subsidiary = subsidiary;
    }

    public String getProposed_action() {
        return proposed_action;
    }

    public void setProposed_action(String proposed_action) {
        this.proposed_action = proposed_action;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getFrom_customer_id() {
        return from_customer_id;
    }

    public void setFrom_customer_id(String from_customer_id) {
        this.from_customer_id = from_customer_id;
    }

    public String getDelivery_number() {
        return delivery_number;
    }

    public void setDelivery_number(String delivery_number) {
        this.delivery_number = delivery_number;
    }

    /**
     * Returns only tota_quantity; getTotal_quantity reads the other field.
     */
    public String getTota_quantity() {
        return tota_quantity;
    }

    /**
     * Writes tota_quantity only; getTotal_quantity keeps its old value.
     */
    public void setTota_quantity(String tota_quantity) {
        this.tota_quantity = tota_quantity;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTotal_srp() {
        return total_srp;
    }

    public void setTotal_srp(String total_srp) {
        this.total_srp = total_srp;
    }

    /**
     * transfer_slip_id and transfer_slip_number are set separately, and nothing keeps them
     * consistent.
     */
    public String getTransfer_slip_id() {
        return transfer_slip_id;
    }

    public void setTransfer_slip_id(String transfer_slip_id) {
        this.transfer_slip_id = transfer_slip_id;
    }

    public String getRequested_dated_at() {
        return requested_dated_at;
    }

    public void setRequested_dated_at(String requested_dated_at) {
        this.requested_dated_at = requested_dated_at;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getOrder_memo_number() {
        return order_memo_number;
    }

    public void setOrder_memo_number(String order_memo_number) {
        this.order_memo_number = order_memo_number;
    }

    public String getCredit_memo_dated_at() {
        return credit_memo_dated_at;
    }

    public void setCredit_memo_dated_at(String credit_memo_dated_at) {
        this.credit_memo_dated_at = credit_memo_dated_at;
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

    /**
     * Accepts any text, including null; no status transition is enforced.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrepared_by() {
        return prepared_by;
    }

    public void setPrepared_by(String prepared_by) {
        this.prepared_by = prepared_by;
    }

    public String getFrom_branch_id() {
        return from_branch_id;
    }

    public void setFrom_branch_id(String from_branch_id) {
        this.from_branch_id = from_branch_id;
    }

    public String getProcess_type() {
        return process_type;
    }

    public void setProcess_type(String process_type) {
        this.process_type = process_type;
    }

    public String getFrom_company_name() {
        return from_company_name;
    }

    public void setFrom_company_name(String from_company_name) {
        this.from_company_name = from_company_name;
    }

    public String getSales_order_number() {
        return sales_order_number;
    }

    public void setSales_order_number(String sales_order_number) {
        this.sales_order_number = sales_order_number;
    }

    public String getFrom_company_id() {
        return from_company_id;
    }

    public void setFrom_company_id(String from_company_id) {
        this.from_company_id = from_company_id;
    }

    public String getReceived_dated_at() {
        return received_dated_at;
    }

    public void setReceived_dated_at(String received_dated_at) {
        this.received_dated_at = received_dated_at;
    }

    public String getTransfer_slip_number() {
        return transfer_slip_number;
    }

    public void setTransfer_slip_number(String transfer_slip_number) {
        this.transfer_slip_number = transfer_slip_number;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getReplace_so_dated_at() {
        return replace_so_dated_at;
    }

    public void setReplace_so_dated_at(String replace_so_dated_at) {
        this.replace_so_dated_at = replace_so_dated_at;
    }

    public String getReplace_dated_at() {
        return replace_dated_at;
    }

    public void setReplace_dated_at(String replace_dated_at) {
        this.replace_dated_at = replace_dated_at;
    }

    public String getApproved_dated_at() {
        return approved_dated_at;
    }

    /**
     * approved_dated_at and disapproved_dated_at are independent, so setting one does not clear
     * the other.
     */
    public void setApproved_dated_at(String approved_dated_at) {
        this.approved_dated_at = approved_dated_at;
    }

    public String getTo_type() {
        return to_type;
    }

    public void setTo_type(String to_type) {
        this.to_type = to_type;
    }

    public String getDisapproved_dated_at() {
        return disapproved_dated_at;
    }

    public void setDisapproved_dated_at(String disapproved_dated_at) {
        this.disapproved_dated_at = disapproved_dated_at;
    }

    /**
     * created_at and updated_at are stored as given; nothing here sets them automatically.
     */
    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getFrom_branch_name() {
        return from_branch_name;
    }

    public void setFrom_branch_name(String from_branch_name) {
        this.from_branch_name = from_branch_name;
    }

    /**
     * Reads is_consignment; getIsconsignment reads the separate isconsignment field.
     */
    public String getIs_consignment() {
        return is_consignment;
    }

    /**
     * Leaves isconsignment unchanged.
     */
    public void setIs_consignment(String is_consignment) {
        this.is_consignment = is_consignment;
    }

    public String getDelivery_status_id() {
        return delivery_status_id;
    }

    public void setDelivery_status_id(String delivery_status_id) {
        this.delivery_status_id = delivery_status_id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSubmitted_by() {
        return submitted_by;
    }

    public void setSubmitted_by(String submitted_by) {
        this.submitted_by = submitted_by;
    }

    /**
     * Reads total_quantity, which is distinct from the tota_quantity returned by getTota_quantity.
     */
    public String getTotal_quantity() {
        return total_quantity;
    }

    public void setTotal_quantity(String total_quantity) {
        this.total_quantity = total_quantity;
    }

    /**
     * Reads isconsignment, which is distinct from is_consignment.
     */
    public String getIsconsignment() {
        return isconsignment;
    }

    public void setIsconsignment(String isconsignment) {
        this.isconsignment = isconsignment;
    }

    public String getReturn_date() {
        return return_date;
    }

    public void setReturn_date(String return_date) {
        this.return_date = return_date;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items changes the slip;
     * returns null if the list was never set.
     */
    public ArrayList<ReturnItem> getReturn_items() {
        return return_items;
    }

    /**
     * db_identifier is a plain String with no check on its value.
     */
    public String getDb_identifier() {
        return db_identifier;
    }

    public void setDb_identifier(String db_identifier) {
        this.db_identifier = db_identifier;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getReturn_items.
     */
    public void setReturn_items(ArrayList<ReturnItem> return_items) {
        this.return_items = return_items;
    }

    /**
     * Follows the same sharing rule as getReturn_items, for the separate product_details list.
     */
    public ArrayList<ReturnItem> getProduct_details() {
        return product_details;
    }

    /**
     * Stores the reference without copying it; return_items is not affected.
     */
    public void setProduct_details(ArrayList<ReturnItem> product_details) {
        this.product_details = product_details;
    }

    /**
     * from_name is independent of from, from_company_name and from_branch_name.
     */
    public String getFrom_name() {
        return from_name;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }
}
