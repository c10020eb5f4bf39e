/*
 * Holds one transfer slip record with its source and destination details, its product_details
 * lines and its totals. It also keeps a who/name/when triple for each handling stage: preparing,
 * checking, delivering, returning and receiving. Every field is private and reached through a
 * getter/setter pair that stores and returns the value as given, apart from getDelivery_code,
 * which answers an empty string for null. Nothing here recomputes totals from product_details or
 * moves status between stages, so each value stays as it was last set. Dates are plain Strings
 * that are never parsed, and the three list fields are handed out and stored by reference.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TransferSlip implements Serializable {
    /**
     * _id and _rev are passed through unchanged by get_id/set_id and get_rev/set_rev, whose names
     * drop the capital letter that usually follows get and set.
     */
    private String _id;
    private String _rev;
    private String app_version;
    private String created_at;
    private String deliver_from;
    private String deliver_to;
    private String from;
    private String from_name;
    private String from_address;
    private String from_type;
    private String global_type;
    /**
     * Primitive, so false when unset. Its getter is is_mobile() and its setter is setIs_mobile.
     */
    private boolean is_mobile;
    /**
     * isapproved and isconsignment are Strings, not booleans, so their getters can return null or
     * any text rather than just two states.
     */
    private String isapproved;
    private String isconsignment;
    /**
     * The list fields labels, product_details and ts_reference start null. Their getters return
     * the stored ArrayList itself, so adding to or removing from the result changes this slip.
     */
    private ArrayList<String> labels;
    private String priority;
    private String process_type;
    /**
     * Line items of the slip. total_quantity, total_srp and the other totals are separate fields,
     * so editing this list leaves them as they were.
     */
    private ArrayList<ProductDetailForSO> product_details;
    private String remarks;
    private String sales_agent_id;
    private String status;
    private String submitted_by;
    /**
     * Each handling stage keeps a triple of a value in …_by, a display name in …_by_name and a
     * time in …_dated_at. The prepare_delivery, checked_for_delivery, delivered and returned
     * triples are set independently, with no ordering check between stages.
     */
    private String checked_for_delivery_by;
    private String checked_for_delivery_by_name;
    private String checked_for_delivery_dated_at;
    private String delivered_by;
    private String delivered_by_name;
    private String delivered_dated_at;
    private String prepare_delivery_by;
    private String prepare_delivery_by_name;
    private String prepare_delivery_dated_at;
    private String returned_by;
    private String returned_by_name;
    private String returned_dated_at;
    /**
     * received_by_name is declared apart from received_by and received_dated_at further down, but
     * the three form the receiving triple in the same way.
     */
    private String received_by_name;
    private String subsidiary;
    private String to;
    private String to_name;
    private String to_short_name;
    private String to_address;
    private String to_type;
    /**
     * Primitive totals start at 0 or 0.0, so a new slip reports zero rather than null for each
     * total.
     */
    private int total_quantity;
    /**
     * A double, so sums kept here carry binary floating-point rounding; for example, 0.1 + 0.2
     * passed to setTotal_srp reads back as 0.30000000000000004.
     */
    private double total_srp;
    private String transfer_date;
    private String transfer_slip_id;
    private String transfer_slip_number;
    private String tara_slip_number;
    private String tara_slip_id;
    private String type;
    private String updated_at;
    private String db_identifier;
    private String user_id;
    private String s_id;
    private String db_doc_type;
    private String received_by;
    private String received_dated_at;
    private String from_short_name;
    private String to_branch_name;
    private String from_branch_name;
    /**
     * Declared as isEOD, with accessors isEOD() and setEOD(boolean EOD). The setter assigns
     * without this because its parameter name differs from the field's.
     */
    private boolean isEOD;
    private String from_city;
    private String to_city;
    private double total_expected_receivable;
    private boolean for_merging;
    /**
     * Each entry is a TSReference pair of ts_id and ts_number, and the list is null until
     * setTs_reference runs.
     */
    private ArrayList<TSReference> ts_reference;
    private String dated_at;
    private double total_variance;
    /**
     * Stored as given and possibly null; only getDelivery_code turns null into an empty string.
     */
    private String delivery_code;

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public String getDb_doc_type() {
        return db_doc_type;
    }

    public void setDb_doc_type(String db_doc_type) {
        this.db_doc_type = db_doc_type;
    }

    public String getTo_branch_name() {
        return to_branch_name;
    }

    public void setTo_branch_name(String to_branch_name) {
        this.to_branch_name = to_branch_name;
    }

    public String getFrom_branch_name() {
        return from_branch_name;
    }

    public void setFrom_branch_name(String from_branch_name) {
        this.from_branch_name = from_branch_name;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String get_rev() {
        return _rev;
    }

    public void set_rev(String _rev) {
        this._rev = _rev;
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

    public ArrayList<String> getLabels() {
        return labels;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show through
     * getLabels.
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

    public ArrayList<ProductDetailForSO> getProduct_details() {
        return product_details;
    }

    /**
     * Replaces the list reference only, and total_quantity, total_srp, total_expected_receivable
     * and total_variance keep their old values.
     */
    public void setProduct_details(ArrayList<ProductDetailForSO> product_details) {
        this.product_details = product_details;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSales_agent_id() {
        return sales_agent_id;
    }

    public void setSales_agent_id(String sales_agent_id) {
        this.sales_agent_id = sales_agent_id;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Any String is accepted, with no check on which status values or transitions are allowed.
     */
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
     * Stores the number as given, without checking it against product_details, so a slip can
     * report a total that differs from its lines.
     */
    public void setTotal_quantity(int total_quantity) {
        this.total_quantity = total_quantity;
    }

    public double getTotal_srp() {
        return total_srp;
    }

    public void setTotal_srp(double total_srp) {
        this.total_srp = total_srp;
    }

    public String getTransfer_date() {
        return transfer_date;
    }

    /**
     * Dates such as transfer_date, created_at and updated_at are stored and returned as Strings,
     * with no parsing or format check.
     */
    public void setTransfer_date(String transfer_date) {
        this.transfer_date = transfer_date;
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

    /**
     * tara_slip_number and tara_slip_id are independent of transfer_slip_number and
     * transfer_slip_id, so setting one pair leaves the other untouched.
     */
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

    /**
     * deliver_from and deliver_to are separate fields from from and to and are set independently,
     * so the two pairs can hold different values.
     */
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

    public boolean isEOD() {
        return isEOD;
    }

    public void setEOD(boolean EOD) {
        isEOD = EOD;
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
     * Like total_srp, a double that reads 0.0 until set, and no method here derives it from other
     * fields.
     */
    public double getTotal_expected_receivable() {
        return total_expected_receivable;
    }

    public void setTotal_expected_receivable(double total_expected_receivable) {
        this.total_expected_receivable = total_expected_receivable;
    }

    public boolean isFor_merging() {
        return for_merging;
    }

    /**
     * Plain flag; nothing in this class acts on it or on ts_reference when it changes.
     */
    public void setFor_merging(boolean for_merging) {
        this.for_merging = for_merging;
    }

    public ArrayList<TSReference> getTs_reference() {
        return ts_reference;
    }

    /**
     * Stores the caller's list reference, so the caller and this slip share one list afterwards.
     */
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
     * Returned as stored; nothing here computes a variance from quantities or totals, and a
     * negative value passes through unchanged.
     */
    public double getTotal_variance() {
        return total_variance;
    }

    public void setTotal_variance(double total_variance) {
        this.total_variance = total_variance;
    }

    public String getDelivery_code() {
        // Null maps to an empty string here only. For example, on a new slip getDelivery_code()
        // gives "" while the field is still null, so callers cannot tell an unset code from
        // setDelivery_code("").
        return delivery_code == null ? "" : delivery_code;
    }

    /**
     * Keeps null if passed null, which getDelivery_code then reports as an empty string.
     */
    public void setDelivery_code(String delivery_code) {
        this.delivery_code = delivery_code;
    }
}
