/*
 * Holds one transfer-slip record read from JSON. It carries the transfer slip and its order memo,
 * the source and destination company, branch and address, the customer's name, and the credit and
 * collection figures. When Gson reads this class it matches each field by its @SerializedName key,
 * not by the field name. The accessors only read and write fields. Most values, including money
 * totals and dates, are kept as text that callers must parse. The four terms figures are Double
 * and read as zero when absent. Being Serializable lets whole instances go through Java
 * serialization.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so every field starts null until it is set or
 * filled from JSON. Writing an instance with Java serialization also needs the List held in
 * attachment to be a serializable implementation.
 */
public class OrderTransferApproval implements Serializable {
    @SerializedName("transfer_slip_id")
    private String transfer_slip_id;
    @SerializedName("approval_status")
    private String approval_status;
    @SerializedName("created_at")
    private String created_at;
    @SerializedName("transfer_slip_number")
    private String transfer_slip_number;
    /**
     * The JSON key is "isapproved" with no underscore, while the field and its accessors are
     * is_approved. The annotation is what links them, so it must stay if the field is renamed. The
     * value stays text, not a boolean.
     */
    @SerializedName("isapproved")
    private String is_approved;
    @SerializedName("branch")
    private String branch;
    @SerializedName("branch_id")
    private String branch_id;
    @SerializedName("company")
    private String company;
    @SerializedName("company_id")
    private String company_id;
    @SerializedName("address")
    private String address;
    @SerializedName("branch_name")
    private String branch_name;
    @SerializedName("company_name")
    private String company_name;
    @SerializedName("to_branch_name")
    private String to_branch_name;
    @SerializedName("to_company_name")
    private String to_company_name;
    @SerializedName("to_address")
    private String to_address;
    @SerializedName("order_memo_id")
    private String order_memo_id;
    @SerializedName("order_memo_number")
    private String order_memo_number;
    @SerializedName("order_memo_pack_id")
    private String order_memo_pack_id;
    @SerializedName("payment_type")
    private String payment_type;
    /**
     * total_amount and unpaid arrive and stay as strings. Nothing here checks that they are
     * numeric, so parsing them and handling a failed parse fall to the caller.
     */
    @SerializedName("total_amount")
    private String total_amount;
    @SerializedName("unpaid")
    private String unpaid;
    /**
     * The four terms fields are boxed Double, so a value missing from the JSON leaves the field
     * null. Their getters hide that by returning 0.
     */
    @SerializedName("terms_30")
    private Double terms_30;
    @SerializedName("terms_30up")
    private Double terms_30up;
    @SerializedName("terms_60up")
    private Double terms_60up;
    @SerializedName("terms_90up")
    private Double terms_90up;

    @SerializedName("first_name")
    private String first_name;
    @SerializedName("last_name")
    private String last_name;


    @SerializedName("last_collection_date")
    private String last_collection_date;
    @SerializedName("last_collection_amount")
    private String last_collection_amount;
    @SerializedName("sales_agent_name")
    private String sales_agent_name;
    /**
     * Field dafault_address is filled from the JSON key "default_address". Keep the annotation
     * when touching the name, because Gson's default would otherwise look for a key spelled like
     * the field.
     */
    @SerializedName("default_address")
    private String dafault_address;
    /**
     * attachment is null when the key is absent. The getter returns the stored list itself, so
     * changes made through it show up in this object.
     */
    @SerializedName("attachment")
    private List<String> attachment;


    @SerializedName("total_srp")
    private String total_srp;
    @SerializedName("pdc_onhand")
    private String pdc_onhand;

    @SerializedName("total_order_memo")
    private String total_order_memo;

    @SerializedName("status")
    private String status;

    /**
     * Returns the raw string or null. Unlike the terms getters, the String getters in this class
     * apply no default.
     */
    public String getTotal_order_memo() {
        return total_order_memo;
    }

    /**
     * A null field becomes 0: the int 0 and the Double operand are promoted to double and the
     * result is boxed, so this never returns null. For example, JSON without "terms_30" leaves the
     * field null and this returns 0.0; after setTerms_30(12.5) it returns 12.5.
     */
    public Double getTerms_30() {
        return terms_30 == null ? 0 : terms_30;
    }

    /**
     * Accepts null, but the getter reads a stored null back as 0.0, so a cleared value and a real
     * zero look the same to callers.
     */
    public void setTerms_30(Double terms_30) {
        this.terms_30 = terms_30;
    }

    /**
     * Same null-to-0.0 rule as getTerms_30.
     */
    public Double getTerms_30up() {
        return terms_30up == null ? 0 : terms_30up;
    }

    public void setTerms_30up(Double terms_30up) {
        this.terms_30up = terms_30up;
    }

    /**
     * Same null-to-0.0 rule as getTerms_30.
     */
    public Double getTerms_60up() {
        return terms_60up == null ? 0 : terms_60up;
    }

    public void setTerms_60up(Double terms_60up) {
        this.terms_60up = terms_60up;
    }

    /**
     * Same null-to-0.0 rule as getTerms_30.
     */
    public Double getTerms_90up() {
        return terms_90up == null ? 0 : terms_90up;
    }

    public void setTerms_90up(Double terms_90up) {
        this.terms_90up = terms_90up;
    }

    public String getSales_agent_name() {
        return sales_agent_name;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getPdc_onhand() {
        return pdc_onhand;
    }

    public void setPdc_onhand(String pdc_onhand) {
        this.pdc_onhand = pdc_onhand;
    }

    public String getUnpaid() {
        return unpaid;
    }

    public void setUnpaid(String unpaid) {
        this.unpaid = unpaid;
    }

    public String getLast_collection_date() {
        return last_collection_date;
    }

    public void setLast_collection_date(String last_collection_date) {
        this.last_collection_date = last_collection_date;
    }

    public String getLast_collection_amount() {
        return last_collection_amount;
    }

    public void setLast_collection_amount(String last_collection_amount) {
        this.last_collection_amount = last_collection_amount;
    }

    public String getTo_company_name() {
        return to_company_name;
    }

    public void setTo_company_name(String to_company_name) {
        this.to_company_name = to_company_name;
    }

    public String getTo_branch_name() {
        return to_branch_name;
    }

    public void setTo_branch_name(String to_branch_name) {
        this.to_branch_name = to_branch_name;
    }

    public String getTo_address() {
        return to_address;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
    }

    public String getTotal_srp() {
        return total_srp;
    }

    public void setTotal_srp(String total_srp) {
        this.total_srp = total_srp;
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


    /**
     * Returns whatever text the "isapproved" key held, or null. No conversion to boolean is done.
     */
    public String getIs_approved() {
        return is_approved;
    }

    public void setIs_approved(String is_approved) {
        this.is_approved = is_approved;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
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

    public String getOrder_memo_pack_id() {
        return order_memo_pack_id;
    }

    public void setOrder_memo_pack_id(String order_memo_pack_id) {
        this.order_memo_pack_id = order_memo_pack_id;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getDafault_address() {
        return dafault_address;
    }

    public void setDafault_address(String dafault_address) {
        this.dafault_address = dafault_address;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getApproval_status() {
        return approval_status;
    }

    public void setApproval_status(String approval_status) {
        this.approval_status = approval_status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setTotal_order_memo(String total_order_memo) {
        this.total_order_memo = total_order_memo;
    }

    public void setSales_agent_name(String sales_agent_name) {
        this.sales_agent_name = sales_agent_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored reference or null, with no copy made.
     */
    public List<String> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<String> attachment) {
        this.attachment = attachment;
    }
}
