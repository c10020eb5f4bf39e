/*
 * Holds one record that Gson maps from a JSON object. Each field is bound by @SerializedName to a
 * key with the same spelling, so renaming a Java field leaves the JSON key alone, while editing an
 * annotation string changes which key fills it. Getters and setters only read and write the
 * fields, with no checks or conversion, except that getStatus_2307 turns null into an empty
 * string. Amounts are boxed Double, and every other value, dates, ids and the is_ fields included,
 * is kept as a String, so any of them is null when its key was missing from the JSON.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

public class CollectionSummaryChild {
    /**
     * amount is a boxed Double, so a missing or null "amount" key leaves it null. Unboxing it into
     * a double, in arithmetic or in a comparison with a primitive, then throws
     * NullPointerException.
     */
    @SerializedName("amount")
    private Double amount;

    /**
     * amount_2307 is stored apart from amount, and nothing in this class relates the two, so any
     * total or check across them has to happen outside this object.
     */
    @SerializedName("amount_2307")
    private Double amount_2307;

    /**
     * The applied_ numbers and the plain sales_order_number and delivery_number further down are
     * four independent strings, and the class does not keep them consistent with each other.
     */
    @SerializedName("applied_delivery_number")
    private String applied_delivery_number;

    @SerializedName("applied_sales_order_number")
    private String applied_sales_order_number;

    @SerializedName("attachment")
    private String attachment;

    /**
     * balance follows the same null rule as amount and is not derived from amount or amount_2307
     * here; it holds whatever value the JSON carried.
     */
    @SerializedName("balance")
    private Double balance;

    /**
     * Gson's String adapter also reads a JSON number or boolean into a String field as its text,
     * so an id sent as 15 is stored as "15".
     */
    @SerializedName("bank_account_id")
    private String bank_account_id;

    /**
     * The _dated_at fields and the other date-like fields are raw strings with no parsing, so
     * their format is whatever the JSON sent, and comparing two of them compares text, not time.
     */
    @SerializedName("bounced_dated_at")
    private String bounced_dated_at;

    /**
     * The check_ fields are filled only when the JSON has those keys; the class does not tie their
     * presence to payment_type or collection_type.
     */
    @SerializedName("check_bank")
    private String check_bank;

    @SerializedName("check_branch")
    private String check_branch;

    @SerializedName("check_date")
    private String check_date;

    @SerializedName("check_number")
    private String check_number;

    @SerializedName("cleared_dated_at")
    private String cleared_dated_at;

    @SerializedName("collected_dated_at")
    private String collected_dated_at;

    /**
     * collection_receipt and collection_summary_number are separate keys held as plain strings,
     * with no format checks.
     */
    @SerializedName("collection_receipt")
    private String collection_receipt;

    @SerializedName("collection_summary_number")
    private String collection_summary_number;

    @SerializedName("collection_type")
    private String collection_type;

    /**
     * collector and collector_id are filled independently, so one can be set while the other is
     * null.
     */
    @SerializedName("collector")
    private String collector;

    @SerializedName("collector_id")
    private String collector_id;

    @SerializedName("company_name")
    private String company_name;

    @SerializedName("created_at")
    private String created_at;

    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("customer_name")
    private String customer_name;

    /**
     * deductions is a String rather than a number, so any arithmetic on it needs parsing first,
     * and that parsing has to handle null and non-numeric text.
     */
    @SerializedName("deductions")
    private String deductions;

    /**
     * deleted_at is stored as given; this class does not hide or filter records where it is set.
     */
    @SerializedName("deleted_at")
    private String deleted_at;

    @SerializedName("delivery_number")
    private String delivery_number;

    @SerializedName("deposit_to")
    private String deposit_to;

    @SerializedName("deposited_dated_at")
    private String deposited_dated_at;

    @SerializedName("expected_date_cleared")
    private String expected_date_cleared;

    @SerializedName("input_dated_at")
    private String input_dated_at;

    /**
     * is_deposit, is_float and is_remitted are strings, not booleans. A JSON true arrives as the
     * text "true", so testing them means comparing text rather than using them as conditions.
     */
    @SerializedName("is_deposit")
    private String is_deposit;

    @SerializedName("is_float")
    private String is_float;

    @SerializedName("is_remitted")
    private String is_remitted;

    /**
     * payment and payment_allocation are Strings, so Gson cannot read a nested JSON object or
     * array into them, and deserializing the whole record fails if one arrives.
     */
    @SerializedName("payment")
    private String payment;

    @SerializedName("payment_allocation")
    private String payment_allocation;

    @SerializedName("payment_id")
    private String payment_id;

    @SerializedName("payment_number")
    private String payment_number;

    @SerializedName("payment_pack_id")
    private String payment_pack_id;

    @SerializedName("payment_type")
    private String payment_type;

    /**
     * The key "pr" maps to this field unchanged; like the other strings, it is null when the key
     * is absent.
     */
    @SerializedName("pr")
    private String pr;

    @SerializedName("reference_number")
    private String reference_number;

    @SerializedName("sales_order_number")
    private String sales_order_number;

    /**
     * status gets no null substitute, unlike status_2307, so a caller must check status for null
     * before calling methods on it.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("status_2307")
    private String status_2307;

    @SerializedName("subsidiary")
    private String subsidiary;

    @SerializedName("updated_at")
    private String updated_at;

    @SerializedName("user_id")
    private String user_id;

    /**
     * Returns the boxed field itself, so the result can be null.
     */
    public Double getAmount() {
        return amount;
    }

    /**
     * Setters store the argument as given, null included, and run no validation.
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getAmount_2307() {
        return amount_2307;
    }

    public void setAmount_2307(Double amount_2307) {
        this.amount_2307 = amount_2307;
    }

    public String getApplied_delivery_number() {
        return applied_delivery_number;
    }

    public void setApplied_delivery_number(String applied_delivery_number) {
        this.applied_delivery_number = applied_delivery_number;
    }

    public String getApplied_sales_order_number() {
        return applied_sales_order_number;
    }

    public void setApplied_sales_order_number(String applied_sales_order_number) {
        this.applied_sales_order_number = applied_sales_order_number;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    /**
     * Returns the stored balance, which may be null; nothing recalculates it from the other
     * amounts.
     */
    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public String getBank_account_id() {
        return bank_account_id;
    }

    public void setBank_account_id(String bank_account_id) {
        this.bank_account_id = bank_account_id;
    }

    public String getBounced_dated_at() {
        return bounced_dated_at;
    }

    public void setBounced_dated_at(String bounced_dated_at) {
        this.bounced_dated_at = bounced_dated_at;
    }

    public String getCheck_bank() {
        return check_bank;
    }

    public void setCheck_bank(String check_bank) {
        this.check_bank = check_bank;
    }

    public String getCheck_branch() {
        return check_branch;
    }

    public void setCheck_branch(String check_branch) {
        this.check_branch = check_branch;
    }

    public String getCheck_date() {
        return check_date;
    }

    public void setCheck_date(String check_date) {
        this.check_date = check_date;
    }

    public String getCheck_number() {
        return check_number;
    }

    public void setCheck_number(String check_number) {
        this.check_number = check_number;
    }

    public String getCleared_dated_at() {
        return cleared_dated_at;
    }

    public void setCleared_dated_at(String cleared_dated_at) {
        this.cleared_dated_at = cleared_dated_at;
    }

    public String getCollected_dated_at() {
        return collected_dated_at;
    }

    public void setCollected_dated_at(String collected_dated_at) {
        this.collected_dated_at = collected_dated_at;
    }

    public String getCollection_receipt() {
        return collection_receipt;
    }

    public void setCollection_receipt(String collection_receipt) {
        this.collection_receipt = collection_receipt;
    }

    public String getCollection_summary_number() {
        return collection_summary_number;
    }

    public void setCollection_summary_number(String collection_summary_number) {
        this.collection_summary_number = collection_summary_number;
    }

    public String getCollection_type() {
        return collection_type;
    }

    public void setCollection_type(String collection_type) {
        this.collection_type = collection_type;
    }

    public String getCollector() {
        return collector;
    }

    public void setCollector(String collector) {
        this.collector = collector;
    }

    public String getCollector_id() {
        return collector_id;
    }

    public void setCollector_id(String collector_id) {
        this.collector_id = collector_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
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

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getDeductions() {
        return deductions;
    }

    public void setDeductions(String deductions) {
        this.deductions = deductions;
    }

    /**
     * A null here means the JSON had no deleted_at value; the getter does not turn it into an
     * empty string.
     */
    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getDelivery_number() {
        return delivery_number;
    }

    public void setDelivery_number(String delivery_number) {
        this.delivery_number = delivery_number;
    }

    public String getDeposit_to() {
        return deposit_to;
    }

    public void setDeposit_to(String deposit_to) {
        this.deposit_to = deposit_to;
    }

    public String getDeposited_dated_at() {
        return deposited_dated_at;
    }

    public void setDeposited_dated_at(String deposited_dated_at) {
        this.deposited_dated_at = deposited_dated_at;
    }

    public String getExpected_date_cleared() {
        return expected_date_cleared;
    }

    public void setExpected_date_cleared(String expected_date_cleared) {
        this.expected_date_cleared = expected_date_cleared;
    }

    public String getInput_dated_at() {
        return input_dated_at;
    }

    public void setInput_dated_at(String input_dated_at) {
        this.input_dated_at = input_dated_at;
    }

    public String getIs_deposit() {
        return is_deposit;
    }

    public void setIs_deposit(String is_deposit) {
        this.is_deposit = is_deposit;
    }

    public String getIs_float() {
        return is_float;
    }

    public void setIs_float(String is_float) {
        this.is_float = is_float;
    }

    public String getIs_remitted() {
        return is_remitted;
    }

    public void setIs_remitted(String is_remitted) {
        this.is_remitted = is_remitted;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPayment_allocation() {
        return payment_allocation;
    }

    public void setPayment_allocation(String payment_allocation) {
        this.payment_allocation = payment_allocation;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getPayment_number() {
        return payment_number;
    }

    public void setPayment_number(String payment_number) {
        this.payment_number = payment_number;
    }

    public String getPayment_pack_id() {
        return payment_pack_id;
    }

    public void setPayment_pack_id(String payment_pack_id) {
        this.payment_pack_id = payment_pack_id;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getPr() {
        return pr;
    }

    public void setPr(String pr) {
        this.pr = pr;
    }

    public String getReference_number() {
        return reference_number;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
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

    /**
     * Turns null into "" so callers can call equals or isEmpty without a null check. A record
     * whose JSON lacked status_2307 and one set to "" both read back as "".
     */
    public String getStatus_2307() {
        return status_2307 == null ? "" : status_2307;
    }

    /**
     * The setter still stores null as null; only the getter hides it, so reading the field
     * directly inside this class can still see null.
     */
    public void setStatus_2307(String status_2307) {
        this.status_2307 = status_2307;
    }

    public String getSubsidiary() {
        return subsidiary;
    }

    public void setSubsidiary(String subsidiary) {
        this.subsidiary = subsidiary;
    }

    /**
     * updated_at, like created_at, is returned as raw text with no parsing.
     */
    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * user_id is returned as stored and may be null when the key was absent.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
