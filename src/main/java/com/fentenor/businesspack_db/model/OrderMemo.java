/*
 * Holds one order memo record as Gson reads and writes it: each field is bound by @SerializedName
 * to a JSON key, and Gson fills the fields directly rather than through the setters. Amounts,
 * flags and dates are kept as the raw strings from the payload. Line items and payments are
 * untyped maps, and vouchers and promos are nested model objects. Three getters supply a fallback
 * when their field is null: price_type, loan_amount and is_draft. Two accessor pairs read and
 * write the same delivery_address field, so a change made through either pair shows in both.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;
import com.fentenor.businesspack_db.model.instore_voucher.Voucher;
import com.fentenor.businesspack_db.model.promo.Promo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Mutable holder with no validation. Any key missing from the JSON leaves its object field null,
 * its int field 0 and its boolean field false, so callers must check for null except where a
 * getter supplies a fallback.
 */
public class OrderMemo {

    /**
     * Bound to the "id" key and stored apart from order_memo_id; nothing in this class relates the
     * two values.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("db_identifier")
    private String db_identifier;

    @SerializedName("device")
    private String device;

    @SerializedName("status")
    private String status;

    @SerializedName("user_id")
    private String user_id;

    @SerializedName("company")
    private String company;

    @SerializedName("branch")
    private String branch;

    /**
     * A separate key from "id". A memo can carry both, and each has its own accessor pair (getId
     * and getOrderMemoId).
     */
    @SerializedName("order_memo_id")
    private String order_memo_id;

    @SerializedName("order_memo_number")
    private String order_memo_number;

    @SerializedName("order_memo_pack_id")
    private String order_memo_pack_id;

    @SerializedName("created_at")
    private String created_at;

    @SerializedName("type")
    private String type;

    @SerializedName("sales_type")
    private String sales_type;

    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("customer_code")
    private String customer_code;

    @SerializedName("payment_type")
    private String payment_type;

    @SerializedName("reference")
    private String reference;

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private String city;

    @SerializedName("sales_agent_id")
    private String sales_agent_id;

    @SerializedName("sales_agent_name")
    private String sales_agent_name;

    @SerializedName("dated_at")
    private String dated_at;

    @SerializedName("delivery_dated_at")
    private String delivery_dated_at;

    @SerializedName("remarks")
    private String remarks;

    /**
     * The totals below are strings, so Gson copies the JSON text as it is: a numeric 120.5 in the
     * payload becomes "120.5". Callers must parse these values before doing any arithmetic, and no
     * rounding or formatting is applied here.
     */
    @SerializedName("total_order_memo")
    private String total_order_memo;

    @SerializedName("total_amount")
    private String total_amount;

    @SerializedName("total_discount")
    private String total_discount;

    /**
     * A string flag rather than a boolean, so the JSON value is kept as text; getIs_draft turns a
     * missing value into an empty string.
     */
    @SerializedName("is_draft")
    private String is_draft;

    @SerializedName("is_unmanned")
    private String is_unmanned;

    @SerializedName("draft_type")
    private String draft_type;

    @SerializedName("short_name")
    private String short_name;

    @SerializedName("name")
    private String name;

    /**
     * Each line item is an untyped map. Gson maps JSON numbers inside an Object-typed value to
     * Double, so a quantity of 3 reads back as 3.0 and must be converted before integer use.
     */
    @SerializedName("product_details")
    private ArrayList<HashMap<String, Object>> product_details;

    /**
     * Payment entries use the same untyped map form as product_details, so numeric values in them
     * also arrive as Double.
     */
    @SerializedName("payments")
    private ArrayList<HashMap<String, Object>> payments;

    @SerializedName("vouchers")
    private ArrayList<Voucher> vouchers;

    @SerializedName("customer_name")
    private String customer_name;

    @SerializedName("first_name")
    private String first_name;

    @SerializedName("last_name")
    private String last_name;

    @SerializedName("po")
    private String po;

    @SerializedName("store_id")
    private String store_id;

    @SerializedName("total_item")
    private String total_item;

    @SerializedName("sales_order_id")
    private String sales_order_id;

    /**
     * The JSON key is "sales_order_no", not the field name. Renaming the field leaves the wire
     * format unchanged, but changing the annotation breaks the mapping to existing payloads.
     */
    @SerializedName("sales_order_no")
    private String sales_order_number;

    /**
     * A primitive int, so a memo without "draft_index" reads as 0, not null, and 0 cannot be told
     * apart from an explicit zero.
     */
    @SerializedName("draft_index")
    private int draft_index;

    @SerializedName("full_name")
    private String full_name;

    @SerializedName("platform")
    private String platform;

    @SerializedName("delivery")
    private String delivery;

    @SerializedName("total_payment")
    private String total_payment;

    /**
     * Read as a plain string, so this key must carry text in the payload rather than a nested JSON
     * object.
     */
    @SerializedName("customer_details")
    private String customer_details;

    @SerializedName("total_voucher")
    private String total_voucher;

    @SerializedName("total_loyalty")
    private String total_loyalty;

    /**
     * These enable flags are strings, so their values are compared as text; no boolean parsing
     * happens in this class.
     */
    @SerializedName("loyalty_enabled")
    private String loyalty_enabled;

    @SerializedName("loan_enabled")
    private String loan_enabled;

    @SerializedName("unpaid")
    private String unpaid;

    @SerializedName("pdc_onhand")
    private String pdc_onhand;

    @SerializedName("last_collection_date")
    private String last_collection_date;

    @SerializedName("last_collection_amount")
    private String last_collection_amount;

    @SerializedName("loan_amount")
    private String loan_amount;

    @SerializedName("total_loan")
    private String total_loan;

    @SerializedName("loan_status")
    private String loan_status;

    @SerializedName("noted_by")
    private String noted_by;

    @SerializedName("signed_by")
    private String signed_by;

    /**
     * Maps string keys to string values; getSignature hands back this same map object.
     */
    @SerializedName("signature")
    private HashMap<String, String> signature;

    @SerializedName("image_url_thumbnail")
    private String image_url_thumbnail;

    @SerializedName("is_customer_status")
    private String is_customer_status;

    @SerializedName("transfer_slip_id")
    private String transfer_slip_id;

    @SerializedName("transfer_slip_number")
    private String transfer_slip_number;

    @SerializedName("approved_by")
    private String approved_by;

    @SerializedName("approved_dated_at")
    private String approved_dated_at;

    /**
     * Bound to "isapproved" with no underscore, which differs from the underscore style of the
     * other keys; the annotation must keep that exact spelling to match the payload.
     */
    @SerializedName("isapproved")
    private String is_approved;

    @SerializedName("approval_status")
    private String approval_status;

    @SerializedName("verified_by")
    private String verified_by;

    @SerializedName("consignment")
    private String consignment;

    @SerializedName("is_invoice")
    private String is_invoice;

    /**
     * A primitive boolean, so a missing key reads as false.
     */
    @SerializedName("is_warehouse_checked")
    private boolean is_warehouse_checked;

    @SerializedName("contact_number")
    private String contact_number;

    @SerializedName("total_srp")
    private String total_srp;

    @SerializedName("to_company_name")
    private String to_company_name;

    @SerializedName("to_branch_name")
    private String to_branch_name;

    @SerializedName("to_address")
    private String to_address;

    @SerializedName("labels")
    private ArrayList<String> labels;

    @SerializedName("prepared_by")
    private String prepared_by;

    @SerializedName("tag")
    private String tag;

    @SerializedName("company_id")
    private String company_id;

    @SerializedName("branch_id")
    private String branch_id;

    @SerializedName("company_name")
    private String company_name;

    @SerializedName("branch_name")
    private String branch_name;

    @SerializedName("total_sales_order")
    private String total_sales_order;

    @SerializedName("terms")
    private String terms;

    /**
     * The JSON key is "default_address", while the field keeps its own spelling. Only the
     * annotation string matters for parsing.
     */
    @SerializedName("default_address")
    private String dafault_address;

    @SerializedName("delivery_address")
    private String delivery_address;

    @SerializedName("billing_address")
    private String billing_address;

    @SerializedName("billing_dated_at")
    private String billing_dated_at;

    @SerializedName("delivery_city")
    private String delivery_city;

    @SerializedName("billing_city")
    private String billing_city;

    @SerializedName("page_from")
    private String page_from;

    /**
     * A single promo object, kept apart from the promos list and the promo_ids list below. Each
     * maps its own key, and nothing here keeps them consistent with one another.
     */
    @SerializedName("promo")
    private Promo promo;

    public ArrayList<Promo> getPromos() {
        return promos;
    }

    public void setPromos(ArrayList<Promo> promos) {
        this.promos = promos;
    }

    @SerializedName("promos")
    private ArrayList<Promo> promos;

    public ArrayList<String> getPromo_ids() {
        return promo_ids;
    }

    public void setPromo_ids(ArrayList<String> promo_ids) {
        this.promo_ids = promo_ids;
    }

    @SerializedName("promo_ids")
    private ArrayList<String> promo_ids;

    /**
     * Despite its name this is declared as a map, so the JSON value at this key must be an object
     * of string pairs. A JSON array here makes Gson fail the whole parse.
     */
    @SerializedName("promo_voucher_amount_array")
    private HashMap<String, String> promo_voucher_amount_array;

    /**
     * Returns the stored map itself, so entries put into the result change this memo.
     */
    public HashMap<String, String> getPromo_voucher_amount_array() {
        return promo_voucher_amount_array;
    }

    public void setPromo_voucher_amount_array(HashMap<String, String> promo_voucher_amount_array) {
        this.promo_voucher_amount_array = promo_voucher_amount_array;
    }

    @SerializedName("total_promo_voucher")
    private String total_promo_voucher;

    public String getTotal_promo_voucher() {
        return total_promo_voucher;
    }

    public void setTotal_promo_voucher(String total_promo_voucher) {
        this.total_promo_voucher = total_promo_voucher;
    }

    public String getLoan_enabled() {
        return loan_enabled;
    }

    public void setLoan_enabled(String loan_enabled) {
        this.loan_enabled = loan_enabled;
    }

    public String getLoyalty_enabled() {
        return loyalty_enabled;
    }

    public String getPromo_voucher_amount() {
        return promo_voucher_amount;
    }

    public void setPromo_voucher_amount(String promo_voucher_amount) {
        this.promo_voucher_amount = promo_voucher_amount;
    }

    @SerializedName("promo_voucher_amount")
    private String promo_voucher_amount;

    public String getPromo_id() {
        return promo_id;
    }

    public void setPromo_id(String promo_id) {
        this.promo_id = promo_id;
    }

    @SerializedName("promo_id")
    private String promo_id;

    public String getVoucher_transaction_amount() {
        return voucher_transaction_amount;
    }

    public void setVoucher_transaction_amount(String voucher_transaction_amount) {
        this.voucher_transaction_amount = voucher_transaction_amount;
    }

    @SerializedName("voucher_transaction_amount")
    private String voucher_transaction_amount;

    public Promo getPromo() {
        return promo;
    }

    public void setPromo(Promo promo) {
        this.promo = promo;
    }

    public String getTotal_promo_discount() {
        return total_promo_discount;
    }

    public void setTotal_promo_discount(String total_promo_discount) {
        this.total_promo_discount = total_promo_discount;
    }

    @SerializedName("total_promo_discount")
    private String total_promo_discount;

    public void setLoyalty_enabled(String loyalty_enabled) {
        this.loyalty_enabled = loyalty_enabled;
    }

    @SerializedName("price_type")
    private String price_type;

    /**
     * A missing price type falls back to "Retail". For example, with no "price_type" key this
     * returns "Retail", while "Wholesale" comes back unchanged. An empty string is returned as is,
     * and Gson serializes the raw field, so the fallback is never written to JSON.
     */
    public String getPrice_type() {
        return price_type == null ? "Retail" : price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public String getLoan_status() {
        return loan_status;
    }

    public void setLoan_status(String loan_status) {
        this.loan_status = loan_status;
    }

    /**
     * Unlike getLoan_amount, this returns null when the key is absent, so callers need their own
     * check.
     */
    public String getTotal_loan() {
        return total_loan;
    }

    public void setTotal_loan(String total_loan) {
        this.total_loan = total_loan;
    }

    /**
     * A null loan amount reads as "0.00", so display and parsing code get a numeric string. An
     * empty string is not replaced and still reaches the caller.
     */
    public String getLoan_amount() {
        return loan_amount == null ? "0.00" : loan_amount;
    }

    public void setLoan_amount(String loan_amount) {
        this.loan_amount = loan_amount;
    }

    /**
     * Returns the live list of Voucher objects, or null when the payload had no "vouchers" key.
     */
    public ArrayList<Voucher> getVouchers() {
        return vouchers;
    }

    public void setVouchers(ArrayList<Voucher> vouchers) {
        this.vouchers = vouchers;
    }

    public String getTotal_voucher() {
        return total_voucher;
    }

    public void setTotal_voucher(String total_voucher) {
        this.total_voucher = total_voucher;
    }

    public String getCustomer_details() {
        return customer_details;
    }

    public void setCustomer_details(String customer_details) {
        this.customer_details = customer_details;
    }

    public String getTotal_loyalty() {
        return total_loyalty;
    }

    public void setTotal_loyalty(String total_loyalty) {
        this.total_loyalty = total_loyalty;
    }

    public String getTotal_payment() {
        return total_payment;
    }

    public void setTotal_payment(String total_payment) {
        this.total_payment = total_payment;
    }

    /**
     * Returns the stored list itself, so adding or removing payments through it changes this memo.
     */
    public ArrayList<HashMap<String, Object>> getPayments() {
        return payments;
    }

    public void setPayments(ArrayList<HashMap<String, Object>> payments) {
        this.payments = payments;
    }

    public String getDraft_type() {
        return draft_type;
    }

    public void setDraft_type(String draft_type) {
        this.draft_type = draft_type;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getPo() {
        return po;
    }

    public void setPo(String po) {
        this.po = po;
    }

    public String getSales_order_id() {
        return sales_order_id;
    }

    public void setSales_order_id(String sales_order_id) {
        this.sales_order_id = sales_order_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getIs_unmanned() {
        return is_unmanned;
    }

    public void setIs_unmanned(String is_unmanned) {
        this.is_unmanned = is_unmanned;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPage_from() {
        return page_from;
    }

    public void setPage_from(String page_from) {
        this.page_from = page_from;
    }

    public String getTo_company_name() {
        return to_company_name;
    }

    public String getTo_branch_name() {
        return to_branch_name;
    }

    public String getTo_address() {
        return to_address;
    }

    public String getTotal_srp() {
        return total_srp;
    }

    public String getTransfer_slip_id() {
        return transfer_slip_id;
    }

    public String getTransfer_slip_number() {
        return transfer_slip_number;
    }

    public String getIs_approved() {
        return is_approved;
    }

    /**
     * The collection figures below come back exactly as received, with no fallback for null.
     */
    public String getUnpaid() {
        return unpaid;
    }

    public String getPdc_onhand() {
        return pdc_onhand;
    }

    public String getLast_collection_date() {
        return last_collection_date;
    }

    public String getLast_collection_amount() {
        return last_collection_amount;
    }

    public String getSigned_by() {
        return signed_by;
    }

    /**
     * Returns the field's own map, so changes made by the caller are seen by every later reader of
     * this memo.
     */
    public HashMap<String, String> getSignature() {
        return signature;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getBranch_id() {
        return branch_id;
    }

    /**
     * Reads the same field as getDeliveryAddress, so either accessor pair can be used and both
     * stay in step.
     */
    public String getDelivery_address() {
        return delivery_address;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public String getDelivery_city() {
        return delivery_city;
    }

    public void setDelivery_city(String delivery_city) {
        this.delivery_city = delivery_city;
    }

    /**
     * Takes a boxed Integer and unboxes it into the int field, so passing null throws
     * NullPointerException.
     */
    public void setDraft_index(Integer draft_index){
        this.draft_index = draft_index;
    }

    public int getDraft_index(){
        return draft_index;
    }

    /**
     * The no-argument constructor lets Gson create an instance before filling fields from JSON,
     * and lets callers build an empty memo to fill through the setters.
     */
    public OrderMemo(){

    }

    /**
     * Builds a new empty list on every call. No field backs it, so entries added to the result are
     * not kept, and Gson does not serialize it.
     */
    public ArrayList<Map<String, Object>> getFree_item(){
        return new ArrayList<>();
    }

    /**
     * Returns the live line-item list, or null when the payload had no "product_details" key.
     */
    public ArrayList<HashMap<String, Object>> getProduct_details() {
        return product_details;
    }

    /**
     * Turns a missing flag into an empty string, so callers can call equals on the result without
     * a null check. For example, a memo parsed without "is_draft" returns "", while "1" is
     * returned unchanged.
     */
    public String getIs_draft() {

        if(is_draft != null){
            return is_draft;
        } else {
            return "";
        }

    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getApprovalStatus() {
        return approval_status;
    }

    public void setApprovalStatus(String approval_status) {
        this.approval_status = approval_status;
    }

    public String getApprovedBy() {
        return approved_by;
    }

    public void setApprovedBy(String approved_by) {
        this.approved_by = approved_by;
    }

    public String getBillingAddress() {
        return billing_address;
    }

    public void setBillingAddress(String billing_address) {
        this.billing_address = billing_address;
    }

    /**
     * Reads billing_dated_at, and the matching setter writes it, even though the accessor names
     * drop "ed".
     */
    public String getBillingDateAt() {
        return billing_dated_at;
    }

    public void setBillingDateAt(String billing_dated_at) {
        this.billing_dated_at = billing_dated_at;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompanyName() {
        return company_name;
    }

    public void setCompanyName(String company_name) {
        this.company_name = company_name;
    }

    public String getConsignment() {
        return consignment;
    }

    public void setConsignment(String consignment) {
        this.consignment = consignment;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public void setCreatedAt(String created_at) {
        this.created_at = created_at;
    }

    public String getCustomerCode() {
        return customer_code;
    }

    public void setCustomerCode(String customer_code) {
        this.customer_code = customer_code;
    }

    public String getCustomerId() {
        return customer_id;
    }

    public void setCustomerId(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getDatedAt() {
        return dated_at;
    }

    public void setDatedAt(String dated_at) {
        this.dated_at = dated_at;
    }

    /**
     * A second accessor pair over delivery_address. A value set through setDelivery_address is
     * returned here, and the reverse also holds.
     */
    public String getDeliveryAddress() {
        return delivery_address;
    }

    public void setDeliveryAddress(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public String getDeliveryDatedAt() {
        return delivery_dated_at;
    }

    public void setDeliveryDatedAt(String delivery_dated_at) {
        this.delivery_dated_at = delivery_dated_at;
    }

    public String getFirstName() {
        return first_name;
    }

    public void setFirstName(String first_name) {
        this.first_name = first_name;
    }

    public String getFullName() {
        return full_name;
    }

    public void setFullName(String full_name) {
        this.full_name = full_name;
    }

    public String getLastName() {
        return last_name;
    }

    public void setLastName(String last_name) {
        this.last_name = last_name;
    }

    public String getNotedBy() {
        return noted_by;
    }

    public void setNotedBy(String noted_by) {
        this.noted_by = noted_by;
    }

    public String getOrderMemoId() {
        return order_memo_id;
    }

    public void setOrderMemoId(String order_memo_id) {
        this.order_memo_id = order_memo_id;
    }

    public String getOrderMemoNumber() {
        return order_memo_number;
    }

    public void setOrderMemoNumber(String order_memo_number) {
        this.order_memo_number = order_memo_number;
    }

    public String getOrderMemoPackId() {
        return order_memo_pack_id;
    }

    public void setOrderMemoPackId(String order_memo_pack_id) {
        this.order_memo_pack_id = order_memo_pack_id;
    }

    public String getPaymentType() {
        return payment_type;
    }

    public void setPaymentType(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getPreparedBy() {
        return prepared_by;
    }

    public void setPreparedBy(String prepared_by) {
        this.prepared_by = prepared_by;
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

    public String getSalesAgentId() {
        return sales_agent_id;
    }

    public void setSalesAgentId(String sales_agent_id) {
        this.sales_agent_id = sales_agent_id;
    }

    public String getSalesAgentName() {
        return sales_agent_name;
    }

    public void setSalesAgentName(String sales_agent_name) {
        this.sales_agent_name = sales_agent_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getTotalAmount() {
        return total_amount;
    }

    public void setTotalAmount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTotalDiscount() {
        return total_discount;
    }

    public void setTotalDiscount(String total_discount) {
        this.total_discount = total_discount;
    }

    public String getTotalItem() {
        return total_item;
    }

    public void setTotalItem(String total_item) {
        this.total_item = total_item;
    }

    public String getTotalOrderMemo() {
        return total_order_memo;
    }

    public void setTotalOrderMemo(String total_order_memo) {
        this.total_order_memo = total_order_memo;
    }

    public String getTotalSalesOrder() {
        return total_sales_order;
    }

    public void setTotalSalesOrder(String total_sales_order) {
        this.total_sales_order = total_sales_order;
    }

    public String getVerifiedBy() {
        return verified_by;
    }

    public void setVerifiedBy(String verified_by) {
        this.verified_by = verified_by;
    }

    /**
     * These setters only replace the stored text; they do no parsing or formatting, so the value
     * set is the value later returned.
     */
    public void setPdc_onhand(String pdc_onhand) {
        this.pdc_onhand = pdc_onhand;
    }

    public void setUnpaid(String unpaid) {
        this.unpaid = unpaid;
    }

    public void setLast_collection_date(String last_collection_date) {
        this.last_collection_date = last_collection_date;
    }

    public void setLast_collection_amount(String last_collection_amount) {
        this.last_collection_amount = last_collection_amount;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getSales_order_number() {
        return sales_order_number;
    }

    public void setSales_order_number(String sales_order_number) {
        this.sales_order_number = sales_order_number;
    }

    public String getImage_url_thumbnail() {
        return image_url_thumbnail;
    }

    public void setImage_url_thumbnail(String image_url_thumbnail) {
        this.image_url_thumbnail = image_url_thumbnail;
    }
}
