/*
 * Holds one billing-statement record as Gson fills it from JSON, each field bound to its
 * snake_case key through @SerializedName, and carries it as a Serializable object. Most money
 * totals arrive as Strings, while amount, running_deduction, total_principal, credit_amount and
 * payment_amount are primitive doubles that read 0.0 when their key is absent. Several getters
 * replace a null with a display default ("0.00", "" or 0.0) so callers can format or parse without
 * null checks. The rest return the raw field, null included. Setters store values unchanged, and
 * defaults are applied only on read.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, the runtime derives the version id from the class's members,
 * so adding, removing or renaming a field changes it and previously serialized instances no longer
 * deserialize.
 */
public class BillStatement implements Serializable {

    /**
     * A primitive double: when the JSON lacks this key or carries null, Gson leaves it at 0.0, so
     * a zero amount and a missing one read the same.
     */
    @SerializedName("amount")
    private double amount;

    /**
     * Identifiers such as this one are Strings, not numbers, and pass through their getters with
     * no default.
     */
    @SerializedName("sales_order_id")
    private String sales_order_id;

    @SerializedName("sales_order_number")
    private String sales_order_number;

    /**
     * Returned as stored by its getter, so it is null when the response omits the key; callers
     * parsing it as a number must check first.
     */
    @SerializedName("collected_amount")
    private String collected_amount;

    @SerializedName("remitted_amount")
    private String remitted_amount;

    @SerializedName("sales_entry_id")
    private String sales_entry_id;

    @SerializedName("sales_entry_number")
    private String sales_entry_number;

    /**
     * Boxed so that an absent value stays null here; getDeducted_amount turns that null into 0.0
     * on read.
     */
    @SerializedName("deducted_amount")
    private Double deducted_amount;

    /**
     * A primitive, so unlike the String fields running_cash and running_balance below it is never
     * null; missing input reads 0.0.
     */
    @SerializedName("running_deduction")
    private double running_deduction;

    /**
     * Returned as stored, null included, as is running_balance.
     */
    @SerializedName("running_cash")
    private String running_cash;

    @SerializedName("running_balance")
    private String running_balance;

    @SerializedName("total_principal")
    private double total_principal;

    /**
     * Kept exactly as received; unlike created_at, its getter does not rewrite the T separator.
     */
    @SerializedName("remitted_dated_at")
    private String remitted_dated_at;

    /**
     * getBalance maps both null and the empty string to "0.00"; it is the only getter here that
     * also catches an empty value.
     */
    @SerializedName("balance")
    private String balance;

    @SerializedName("store_id")
    private String store_id;

    @SerializedName("total_sales_order")
    private String total_sales_order;

    /**
     * One of several totals held as text; its getter supplies "0.00" when the field is null.
     */
    @SerializedName("total_loan")
    private String total_loan;

    @SerializedName("payment_type")
    private String payment_type;

    @SerializedName("billing_statement_id")
    private String billing_statement_id;

    @SerializedName("sales_invoice_id")
    private String sales_invoice_id;

    @SerializedName("document_id")
    private String document_id;

    @SerializedName("remit_status")
    private String remit_status;

    @SerializedName("billing_amount")
    private String billing_amount;

    @SerializedName("sales_invoice_number")
    private String sales_invoice_number;

    @SerializedName("customer_name")
    private String customer_name;

    /**
     * Held as text, not a boolean; its getter yields "" for null, so callers can call equals on
     * the result without a null check.
     */
    @SerializedName("is_remitted")
    private String is_remitted;

    /**
     * Stored raw; getCreated_at rewrites the T separator to a space on every read and leaves this
     * field unchanged.
     */
    @SerializedName("created_at")
    private String created_at;

    @SerializedName("total_voucher")
    private String total_voucher;

    @SerializedName("total_loyalty")
    private String total_loyalty;

    @SerializedName("total_promo_discount")
    private String total_promo_discount;

    @SerializedName("net_amount")
    private String net_amount;

    @SerializedName("platform")
    private String platform;

    @SerializedName("loyalty_points")
    private String loyalty_points;

    /**
     * Boxed like deducted_amount; getTotal_amount returns 0.0 when it is null.
     */
    @SerializedName("total_amount")
    private Double total_amount;

    /**
     * Primitive double like amount, so a missing key and a zero credit cannot be told apart.
     */
    @SerializedName("credit_amount")
    private double credit_amount;

    @SerializedName("customer_details")
    private String customer_details;

    /**
     * Has a getter but no setter in this class, so it holds only what Gson writes into it
     * reflectively and is otherwise null.
     */
    @SerializedName("branch_name")
    private String branch_name;

    public String getTotal_loan() {
        // Substitutes "0.00" only for null; an empty string from the JSON passes through as is,
        // unlike getBalance. The other text totals below use the same pattern.
        return (total_loan == null) ? "0.00" : total_loan;
    }

    public void setTotal_loan(String total_loan) {
        // Storing null is allowed; the getter still reports "0.00" afterward.
        this.total_loan = total_loan;
    }

    public String getTotal_voucher() {
        return (total_voucher == null) ? "0.00" : total_voucher;
    }

    public void setTotal_voucher(String total_voucher) {
        this.total_voucher = total_voucher;
    }

    public String getTotal_loyalty() {
        return (total_loyalty == null) ? "0.00" : total_loyalty;
    }

    public void setTotal_loyalty(String total_loyalty) {
        this.total_loyalty = total_loyalty;
    }

    public String getTotal_promo_discount() {
        return (total_promo_discount == null) ? "0.00" : total_promo_discount;
    }

    public void setTotal_promo_discount(String total_promo_discount) {
        this.total_promo_discount = total_promo_discount;
    }

    public String getNet_amount() {
        // net_amount falls back to "0.00" like the totals, but platform and loyalty_points below
        // have no default and may return null.
        return (net_amount == null) ? "0.00" : net_amount;
    }

    public void setNet_amount(String net_amount) {
        this.net_amount = net_amount;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getLoyalty_points() {
        return loyalty_points;
    }

    public void setLoyalty_points(String loyalty_points) {
        this.loyalty_points = loyalty_points;
    }

    public Double getDeducted_amount() {
        // The ternary mixes int 0 with Double, so Java unboxes to double and reboxes. A null field
        // gives Double 0.0, a stored 12.5 comes back as 12.5, and the result is never null.
        return (deducted_amount == null) ? 0 : deducted_amount;
    }

    public void setDeducted_amount(Double deducted_amount) {
        // Passing null clears the value; getDeducted_amount then reports 0.0.
        this.deducted_amount = deducted_amount;
    }

    public double getRunning_deduction() {
        return running_deduction;
    }

    public void setRunning_deduction(double running_deduction) {
        this.running_deduction = running_deduction;
    }

    public String getRunning_cash() {
        return running_cash;
    }

    public void setRunning_cash(String running_cash) {
        this.running_cash = running_cash;
    }

    public String getRunning_balance() {
        return running_balance;
    }

    public void setRunning_balance(String running_balance) {
        this.running_balance = running_balance;
    }

    public double getTotal_principal() {
        return total_principal;
    }

    public void setTotal_principal(double total_principal) {
        this.total_principal = total_principal;
    }

    public String getRemitted_dated_at() {
        return remitted_dated_at;
    }

    public void setRemitted_dated_at(String remitted_dated_at) {
        this.remitted_dated_at = remitted_dated_at;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getCredit_amount() {
        return credit_amount;
    }

    public void setCredit_amount(double credit_amount) {
        this.credit_amount = credit_amount;
    }

    public String getSales_entry_id() {
        return sales_entry_id;
    }

    public void setSales_entry_id(String sales_entry_id) {
        this.sales_entry_id = sales_entry_id;
    }

    public String getSales_entry_number() {
        return sales_entry_number;
    }

    public void setSales_entry_number(String sales_entry_number) {
        this.sales_entry_number = sales_entry_number;
    }

    public String getBalance() {
        // The null test comes first so equals is never called on null. For example, null and ""
        // both give "0.00", while "15.00" is returned as is.
        return (balance == null || balance.equals("")) ? "0.00" :  balance;
    }

    public void setBalance(String balance) {
        // Storing "" here makes getBalance report "0.00", since that getter treats an empty string
        // as missing.
        this.balance = balance;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getTotal_sales_order() {
        return (total_sales_order == null) ? "0.00" : total_sales_order;
    }

    public void setTotal_sales_order(String total_sales_order) {
        this.total_sales_order = total_sales_order;
    }

    public String getCollected_amount() {
        // No "0.00" fallback here, unlike getRemitted_amount below, so a null reaches the caller.
        return collected_amount;
    }

    public void setCollected_amount(String collected_amount) {
        this.collected_amount = collected_amount;
    }

    public String getRemitted_amount() {
        // Defaults to "0.00" for null, so the remitted total can be shown or parsed even when the
        // key was absent.
        return (remitted_amount == null) ? "0.00" : remitted_amount;
    }

    public void setRemitted_amount(String remitted_amount) {
        this.remitted_amount = remitted_amount;
    }

    public String getBilling_amount() {
        return (billing_amount == null) ? "0.00" : billing_amount;
    }

    public void setBilling_amount(String billing_amount) {
        this.billing_amount = billing_amount;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getSales_invoice_id() {
        return sales_invoice_id;
    }

    public void setSales_invoice_id(String sales_invoice_id) {
        this.sales_invoice_id = sales_invoice_id;
    }

    public String getDocument_id() {
        return document_id;
    }

    public void setDocument_id(String document_id) {
        this.document_id = document_id;
    }

    public String getIs_remitted() {
        // Returns "" rather than null, so a call such as getIs_remitted().equals(x) cannot throw.
        return (is_remitted == null) ? "" : is_remitted;
    }

    public void setIs_remitted(String is_remitted) {
        this.is_remitted = is_remitted;
    }

    public String getRemit_status() {
        return remit_status;
    }

    public void setRemit_status(String remit_status) {
        this.remit_status = remit_status;
    }

    public String getSales_invoice_number() {
        return sales_invoice_number;
    }

    public void setSales_invoice_number(String sales_invoice_number) {
        this.sales_invoice_number = sales_invoice_number;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public Double getTotal_amount(){
        // Same promotion as getDeducted_amount: a null field yields Double 0.0, so callers can
        // unbox the result without a null check.
        return (total_amount != null) ? total_amount : 0;
    }

    /**
     * These fields sit after the methods but belong to the same object; Gson binds them by
     * annotation wherever they are declared.
     */
    @SerializedName("billing_address")
    private String billing_address;

    @SerializedName("billing_city")
    private String billing_city;

    @SerializedName("billing_dated_at")
    private String billing_dated_at;

    public String getBilling_address() {
        return billing_address;
    }

    public String getBilling_city() {
        return billing_city;
    }

    public String getBilling_dated_at() {
        return billing_dated_at;
    }

    @SerializedName("billing_statement_number")
    private String billing_statement_number;


    @SerializedName("billing_statement_pack_id")
    private String billing_statement_pack_id;

    @SerializedName("check_number")
    private String check_number;

    @SerializedName("company_id")
    private String company_id;

    @SerializedName("company_name")
    private String company_name;

    @SerializedName("customer_code")
    private String customer_code;

    @SerializedName("customer_id")
    private String customer_id;

    /**
     * Raw text like the other date fields; only created_at has its T separator rewritten.
     */
    @SerializedName("dated_at")
    private String dated_at;

    @SerializedName("delivery_address")
    private String delivery_address;

    @SerializedName("delivery_city")
    private String delivery_city;

    @SerializedName("delivery_number")
    private String delivery_number;

    @SerializedName("delivery_status_id")
    private String delivery_status_id;

    @SerializedName("due_date")
    private String due_date;

    @SerializedName("first_name")
    private String first_name;

    @SerializedName("last_name")
    private String last_name;

    @SerializedName("order_memo_id")
    private String order_memo_id;

    @SerializedName("order_memo_number")
    private String order_memo_number;

    @SerializedName("paid_dated_at")
    private String paid_dated_at;

    /**
     * Primitive like amount, so an absent payment_amount reads as 0.0 rather than null.
     */
    @SerializedName("payment_amount")
    private double payment_amount;

    @SerializedName("sales_agent_name")
    private String sales_agent_name;

    @SerializedName("sales_type")
    private String sales_type;

    @SerializedName("status")
    private String status;

    @SerializedName("user_id")
    private String user_id;

    /**
     * Gson uses this no-argument constructor to create instances, so every field starts at its
     * Java default (null or 0.0) before JSON values are applied.
     */
    public BillStatement(){ }

    public String getBilling_statement_id() {
        return billing_statement_id;
    }

    public String getBilling_statement_number() {
        return billing_statement_number;
    }

    public String getBilling_statement_pack_id() {
        return billing_statement_pack_id;
    }

    public String getCheck_number() {
        return check_number;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCreated_at() {
        // String.replace swaps every "T", not just the first: "aTbTc" becomes "a b c". A value
        // shaped like "<date>T<time>" becomes "<date> <time>", and a null field gives "".
        return (created_at == null) ? "" : created_at.replace("T"," ");
    }



    public String getCustomer_code() {
        return customer_code;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getDated_at() {
        return dated_at;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public String getDelivery_city() {
        return delivery_city;
    }

    public String getDelivery_number() {
        // Returns "" for null so the number can be shown or concatenated without producing the
        // text "null".
        return (delivery_number == null) ? "" : delivery_number;
    }

    public String getDelivery_status_id() {
        return delivery_status_id;
    }

    public String getDue_date() {
        return due_date;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getOrder_memo_id() {
        return order_memo_id;
    }

    public String getOrder_memo_number() {
        return order_memo_number;
    }

    public String getPaid_dated_at() {
        return paid_dated_at;
    }

    public double getPayment_amount() {
        return payment_amount;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getSales_agent_name() {
        return sales_agent_name;
    }

    public String getSales_order_id() {
        return sales_order_id;
    }

    public String getSales_order_number() {
        return sales_order_number;
    }

    public String getSales_type() {
        return sales_type;
    }

    public String getStatus() {
        return status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setTotal_amount(Double total_amount) {
        // Null is accepted and read back as 0.0 by getTotal_amount.
        this.total_amount = total_amount;
    }

    public void setBilling_address(String billing_address) {
        this.billing_address = billing_address;
    }

    public void setBilling_city(String billing_city) {
        this.billing_city = billing_city;
    }

    public void setBilling_dated_at(String billing_dated_at) {
        this.billing_dated_at = billing_dated_at;
    }

    public void setBilling_statement_id(String billing_statement_id) {
        this.billing_statement_id = billing_statement_id;
    }

    public void setBilling_statement_number(String billing_statement_number) {
        this.billing_statement_number = billing_statement_number;
    }

    public void setBilling_statement_pack_id(String billing_statement_pack_id) {
        this.billing_statement_pack_id = billing_statement_pack_id;
    }

    public void setCheck_number(String check_number) {
        this.check_number = check_number;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCreated_at(String created_at) {
        // Stores the text unchanged; the T-to-space rewrite happens only in getCreated_at.
        this.created_at = created_at;
    }

    public void setCustomer_code(String customer_code) {
        this.customer_code = customer_code;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setDated_at(String dated_at) {
        this.dated_at = dated_at;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public void setDelivery_city(String delivery_city) {
        this.delivery_city = delivery_city;
    }

    public void setDelivery_number(String delivery_number) {
        // A null stored here is read back as "" by getDelivery_number.
        this.delivery_number = delivery_number;
    }

    public void setDelivery_status_id(String delivery_status_id) {
        this.delivery_status_id = delivery_status_id;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setOrder_memo_id(String order_memo_id) {
        this.order_memo_id = order_memo_id;
    }

    public void setOrder_memo_number(String order_memo_number) {
        this.order_memo_number = order_memo_number;
    }

    public void setPaid_dated_at(String paid_dated_at) {
        this.paid_dated_at = paid_dated_at;
    }

    public void setPayment_amount(double payment_amount) {
        this.payment_amount = payment_amount;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public void setSales_agent_name(String sales_agent_name) {
        this.sales_agent_name = sales_agent_name;
    }

    public void setSales_order_id(String sales_order_id) {
        this.sales_order_id = sales_order_id;
    }

    public void setSales_order_number(String sales_order_number) {
        this.sales_order_number = sales_order_number;
    }

    public void setSales_type(String sales_type) {
        this.sales_type = sales_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCustomer_details() {
        return customer_details;
    }

    /**
     * Stored and returned as the same String, with no parsing or default applied.
     */
    public void setCustomer_details(String customer_details) {
        this.customer_details = customer_details;
    }
}
