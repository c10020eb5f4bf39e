/*
 * Holds one bad order slip as a flat, mutable record of text, number and list fields, with getter
 * and setter pairs and no logic beyond a single null fallback. An instance starts from the
 * no-argument constructor with its fields at their Java defaults. Callers then fill it one field
 * at a time through setters and read it back through getters. Totals, status text and the product
 * list are stored independently, so nothing keeps them consistent with one another. Java
 * serialization can carry whole instances, including their lists, when the list element types are
 * serializable too.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable adds no methods here. Serializing an instance with non-null lists also needs
 * ProductDetailForSO2 and TSReference to be serializable, because both appear as list element
 * types.
 */
public class BadOrderSlip implements Serializable{

    /**
     * Text identifier of the slip. It stays null until set_id is called, since the constructor
     * assigns nothing.
     */
    private String _id;
    private String process_type;
    /**
     * bad_stock and good_stock are held as plain text rather than numbers, so any arithmetic on
     * them needs parsing by the caller.
     */
    private String bad_stock;
    /**
     * Timestamps in this class are plain strings with no parsing or format check. Ordering or
     * comparing them depends on whatever format callers write.
     */
    private String created_at;
    private String created_by;
    private String deliver_from;
    private String deliver_to;
    /**
     * from and to are kept apart from deliver_from/deliver_to and return_from/return_to. No method
     * copies or reconciles one group with another.
     */
    private String from;
    private String from_address;
    private String from_city;
    private String from_name;
    private String from_company;
    private String from_short_name;
    private String from_type;
    private String from_sub_type;
    private String global_type;
    private String good_stock;
    /**
     * isapproved and isconsignment are strings, not booleans, so they default to null and any test
     * on them is a text comparison.
     */
    private String isapproved;
    private String isconsignment;
    /**
     * Null until setLabels is called, because the class never creates an empty list itself.
     */
    private ArrayList<String> labels;
    private String priority;
    private String reference;
    private String remarks;
    private String status;
    private String submitted_by;
    private String to;
    private String to_address;
    private String to_city;
    private String to_name;
    private String to_short_name;
    private String to_type;
    private String type;
    private String updated_at;
    private String user_id;
    /**
     * The only boolean field. It defaults to false and is exposed through two getters, is_mobile
     * and isIs_mobile, that read this same field.
     */
    private boolean is_mobile;

    private String _rev;
    private String db_identifier;
    private String transfer_slip_id;
    private String transfer_slip_number;
    /**
     * Line items of the slip. The getter and setter pass this list reference through without
     * copying, so edits made through either reference change this slip.
     */
    private ArrayList<ProductDetailForSO2> product_details;
    /**
     * total_quantity and total_srp are stored values, not sums over product_details. Changing the
     * product list leaves them as they were, so callers must update them together.
     */
    private int total_quantity;
    private double total_srp;
    private String db_doc_type;
    private String app_version;
    private String received_by;
    private String received_dated_at;
    private String tara_slip_id;
    private String tara_slip_number;

    /**
     * Each handling step (checked for delivery, prepare delivery, delivered, returned, received)
     * keeps independent strings for who, display name and date. Nothing enforces that steps are
     * filled in order or that a step's strings stay in step.
     */
    private String checked_for_delivery_by;
    private String checked_for_delivery_dated_at;
    private String prepare_delivery_by;
    private String prepare_delivery_dated_at;
    private String delivered_by;
    private String delivered_dated_at;
    private String returned_by;
    private String returned_dated_at;
    private String checked_for_delivery_by_name;
    private String prepare_delivery_by_name;
    private String delivered_by_name;
    private String returned_by_name;
    private String received_by_name;

    /**
     * Double totals carry binary floating-point rounding; for example, storing 0.1 + 0.2 reads
     * back as 0.30000000000000004.
     */
    private double total_expected_receivable;
    /**
     * Same pass-through reference behaviour as product_details, and null until set.
     */
    private ArrayList<TSReference> ts_reference;
    private String dated_at;
    private double total_variance;

    /**
     * Read through getDelivery_code, which masks null as an empty string, so callers can't tell an
     * unset code from one set to empty.
     */
    private String delivery_code;

    private String return_type;
    private String return_from;
    private String return_to;

    private String subsidiary;

    private String customer_rs_number;
    private String sales_agent;
    private String sales_agent_id;

    /**
     * Leaves every field at its Java default: null for strings and lists, 0 for total_quantity,
     * 0.0 for the doubles and false for is_mobile.
     */
    public BadOrderSlip() {
    }

    public String getBad_stock() {
        return bad_stock;
    }

    public void setBad_stock(String bad_stock) {
        this.bad_stock = bad_stock;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getFrom_company() {
        return from_company;
    }

    public void setFrom_company(String from_company) {
        this.from_company = from_company;
    }

    public String getGood_stock() {
        return good_stock;
    }

    public void setGood_stock(String good_stock) {
        this.good_stock = good_stock;
    }

    public String getSales_agent() {
        return sales_agent;
    }

    public void setSales_agent(String sales_agent) {
        this.sales_agent = sales_agent;
    }

    public String getCustomer_rs_number() {
        return customer_rs_number;
    }

    public void setCustomer_rs_number(String customer_rs_number) {
        this.customer_rs_number = customer_rs_number;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getDb_doc_type() {
        return db_doc_type;
    }

    public void setDb_doc_type(String db_doc_type) {
        this.db_doc_type = db_doc_type;
    }

    /**
     * Reads sales_type, whose field is declared just below. Java lets a method use a field
     * declared later in the class.
     */
    public String getSales_type() {
        return sales_type;
    }

    public void setSales_type(String sales_type) {
        this.sales_type = sales_type;
    }

    /**
     * Defaults to null like the other strings. Its place among the methods has no effect on
     * behaviour.
     */
    private String sales_type;



    public String getReturn_from() {
        return return_from;
    }

    public void setReturn_from(String return_from) {
        this.return_from = return_from;
    }

    public String getReturn_to() {
        return return_to;
    }

    public void setReturn_to(String return_to) {
        this.return_to = return_to;
    }

    public String getFrom_sub_type() {
        return from_sub_type;
    }

    public void setFrom_sub_type(String from_sub_type) {
        this.from_sub_type = from_sub_type;
    }

    public String get_id() {
        return _id;
    }

    /**
     * Stores the argument as passed, so passing null clears the id.
     */
    public void set_id(String id) {
        this._id = id;
    }

    public String get_rev() {
        return _rev;
    }

    public void set_rev(String rev) {
        this._rev = rev;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFrom_address() {
        return from_address;
    }

    public void setFrom_address(String from_address) {
        this.from_address = from_address;
    }

    public String getFrom_type() {
        return from_type;
    }

    public void setFrom_type(String from_type) {
        this.from_type = from_type;
    }

    public String getGlobal_type() {
        return global_type;
    }

    public void setGlobal_type(String global_type) {
        this.global_type = global_type;
    }

    /**
     * Gives the same result as isIs_mobile further down, since both read is_mobile.
     */
    public boolean is_mobile() {
        return is_mobile;
    }

    public void setIs_mobile(boolean is_mobile) {
        this.is_mobile = is_mobile;
    }

    public String getIsapproved() {
        return isapproved;
    }

    public void setIsapproved(String isapproved) {
        this.isapproved = isapproved;
    }

    public String getIsconsignment() {
        return isconsignment;
    }

    public void setIsconsignment(String isconsignment) {
        this.isconsignment = isconsignment;
    }

    /**
     * Returns the stored list itself, or null if setLabels was never called.
     */
    public ArrayList<String> getLabels() {
        return labels;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show up here.
     */
    public void setLabels(ArrayList<String> labels) {
        this.labels = labels;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getProcess_type() {
        return process_type;
    }

    public void setProcess_type(String process_type) {
        this.process_type = process_type;
    }

    /**
     * Returns the live list or null. Callers iterating it need a null check first.
     */
    public ArrayList<ProductDetailForSO2> getProduct_details() {
        return product_details;
    }

    /**
     * Does not touch total_quantity or total_srp. Set those separately so they match the new
     * details.
     */
    public void setProduct_details(ArrayList<ProductDetailForSO2> product_details) {
        this.product_details = product_details;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubmitted_by() {
        return submitted_by;
    }

    public void setSubmitted_by(String submitted_by) {
        this.submitted_by = submitted_by;
    }

    public String getSubsidiary() {
        return subsidiary;
    }

    public void setSubsidiary(String subsidiary) {
        this.subsidiary = subsidiary;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getTo_address() {
        return to_address;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
    }

    public String getTo_type() {
        return to_type;
    }

    public void setTo_type(String to_type) {
        this.to_type = to_type;
    }

    public int getTotal_quantity() {
        return total_quantity;
    }

    /**
     * Accepts any int, including negatives. No check ties it to product_details.
     */
    public void setTotal_quantity(int total_quantity) {
        this.total_quantity = total_quantity;
    }

    public double getTotal_srp() {
        return total_srp;
    }

    /**
     * No rounding is applied; the double is stored exactly as passed.
     */
    public void setTotal_srp(double total_srp) {
        this.total_srp = total_srp;
    }

    /**
     * Reads transfer_date, declared just below. Like the other strings, it is null until set.
     */
    public String getTransfer_date() {
        return transfer_date;
    }

    public void setTransfer_date(String transfer_date) {
        this.transfer_date = transfer_date;
    }

    private String transfer_date;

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

    /**
     * type is separate from global_type, process_type, from_type and to_type. Setting one leaves
     * the others untouched.
     */
    public void setType(String type) {
        this.type = type;
    }
    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getFrom_name() {
        return from_name;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public String getTo_name() {
        return to_name;
    }

    public void setTo_name(String to_name) {
        this.to_name = to_name;
    }

    public String getDb_identifier() {
        return db_identifier;
    }

    public void setDb_identifier(String db_identifier) {
        this.db_identifier = db_identifier;
    }

    /**
     * user_id, created_by and submitted_by are stored independently; none is derived from another.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getReceived_by() {
        return received_by;
    }

    public void setReceived_by(String received_by) {
        this.received_by = received_by;
    }

    public String getReceived_dated_at() {
        return received_dated_at;
    }

    public void setReceived_dated_at(String received_dated_at) {
        this.received_dated_at = received_dated_at;
    }

    public String getFrom_short_name() {
        return from_short_name;
    }

    public void setFrom_short_name(String from_short_name) {
        this.from_short_name = from_short_name;
    }

    public String getTo_short_name() {
        return to_short_name;
    }

    public void setTo_short_name(String to_short_name) {
        this.to_short_name = to_short_name;
    }

    public String getTara_slip_number() {
        return tara_slip_number;
    }

    public void setTara_slip_number(String tara_slip_number) {
        this.tara_slip_number = tara_slip_number;
    }

    public String getTara_slip_id() {
        return tara_slip_id;
    }

    public void setTara_slip_id(String tara_slip_id) {
        this.tara_slip_id = tara_slip_id;
    }

    public String getDeliver_from() {
        return deliver_from;
    }

    public void setDeliver_from(String deliver_from) {
        this.deliver_from = deliver_from;
    }

    public String getDeliver_to() {
        return deliver_to;
    }

    public void setDeliver_to(String deliver_to) {
        this.deliver_to = deliver_to;
    }

    public String getFrom_city() {
        return from_city;
    }

    public void setFrom_city(String from_city) {
        this.from_city = from_city;
    }

    public String getTo_city() {
        return to_city;
    }

    public void setTo_city(String to_city) {
        this.to_city = to_city;
    }

    /**
     * The checked-for-delivery id, display name and date are set by separate calls, so a partial
     * update leaves them mismatched.
     */
    public String getChecked_for_delivery_by() {
        return checked_for_delivery_by;
    }

    public void setChecked_for_delivery_by(String checked_for_delivery_by) {
        this.checked_for_delivery_by = checked_for_delivery_by;
    }

    public String getChecked_for_delivery_by_name() {
        return checked_for_delivery_by_name;
    }

    public void setChecked_for_delivery_by_name(String checked_for_delivery_by_name) {
        this.checked_for_delivery_by_name = checked_for_delivery_by_name;
    }

    public String getChecked_for_delivery_dated_at() {
        return checked_for_delivery_dated_at;
    }

    public void setChecked_for_delivery_dated_at(String checked_for_delivery_dated_at) {
        this.checked_for_delivery_dated_at = checked_for_delivery_dated_at;
    }

    public String getDelivered_by() {
        return delivered_by;
    }

    public void setDelivered_by(String delivered_by) {
        this.delivered_by = delivered_by;
    }

    public String getDelivered_by_name() {
        return delivered_by_name;
    }

    public void setDelivered_by_name(String delivered_by_name) {
        this.delivered_by_name = delivered_by_name;
    }

    public String getDelivered_dated_at() {
        return delivered_dated_at;
    }

    public void setDelivered_dated_at(String delivered_dated_at) {
        this.delivered_dated_at = delivered_dated_at;
    }

    public String getPrepare_delivery_by() {
        return prepare_delivery_by;
    }

    public void setPrepare_delivery_by(String prepare_delivery_by) {
        this.prepare_delivery_by = prepare_delivery_by;
    }

    public String getPrepare_delivery_by_name() {
        return prepare_delivery_by_name;
    }

    public void setPrepare_delivery_by_name(String prepare_delivery_by_name) {
        this.prepare_delivery_by_name = prepare_delivery_by_name;
    }

    public String getPrepare_delivery_dated_at() {
        return prepare_delivery_dated_at;
    }

    public void setPrepare_delivery_dated_at(String prepare_delivery_dated_at) {
        this.prepare_delivery_dated_at = prepare_delivery_dated_at;
    }

    public String getReturned_by() {
        return returned_by;
    }

    public void setReturned_by(String returned_by) {
        this.returned_by = returned_by;
    }

    public String getReturned_by_name() {
        return returned_by_name;
    }

    public void setReturned_by_name(String returned_by_name) {
        this.returned_by_name = returned_by_name;
    }

    public String getReturned_dated_at() {
        return returned_dated_at;
    }

    public void setReturned_dated_at(String returned_dated_at) {
        this.returned_dated_at = returned_dated_at;
    }

    public String getReceived_by_name() {
        return received_by_name;
    }

    public void setReceived_by_name(String received_by_name) {
        this.received_by_name = received_by_name;
    }

    /**
     * Plain stored value. The class does not derive it from other totals or from product details.
     */
    public double getTotal_expected_receivable() {
        return total_expected_receivable;
    }

    public void setTotal_expected_receivable(double total_expected_receivable) {
        this.total_expected_receivable = total_expected_receivable;
    }

    public ArrayList<TSReference> getTs_reference() {
        return ts_reference;
    }

    public void setTs_reference(ArrayList<TSReference> ts_reference) {
        this.ts_reference = ts_reference;
    }

    public String getDated_at() {
        return dated_at;
    }

    public void setDated_at(String dated_at) {
        this.dated_at = dated_at;
    }

    /**
     * Stored as given. It is not computed here from total_srp or total_expected_receivable.
     */
    public double getTotal_variance() {
        return total_variance;
    }

    public void setTotal_variance(double total_variance) {
        this.total_variance = total_variance;
    }

    public String getSales_agent_id() {
        return sales_agent_id;
    }

    public void setSales_agent_id(String sales_agent_id) {
        this.sales_agent_id = sales_agent_id;
    }

    /**
     * Returns an empty string instead of null. On a fresh slip this gives "" while getReturn_type
     * gives null, and it is the only getter with such a fallback.
     */
    public String getDelivery_code() {
        return delivery_code==null?"":delivery_code;
    }

    /**
     * Stores null as passed; only the getter turns it into an empty string.
     */
    public void setDelivery_code(String delivery_code) {
        this.delivery_code = delivery_code;
    }

    /**
     * Returns the same field as is_mobile(), so the two getters always agree.
     */
    public boolean isIs_mobile() {
        return is_mobile;
    }

    public String getReturn_type() {
        return return_type;
    }

    /**
     * Stores return_type as given. It is independent of return_from and return_to.
     */
    public void setReturn_type(String return_type) {
        this.return_type = return_type;
    }
}
