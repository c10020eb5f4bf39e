/*
 * Defines a flat record of sales, billing, delivery, payment, promo and voucher values that Gson
 * fills from JSON and can write back, with each private field tied to a wire key by
 * @SerializedName. Gson sets the fields directly by reflection. Application code reads them
 * through getters and replaces them through setters, and each setter stores its argument
 * unchanged, null included. Some getters return a default such as "0.00", "0", "" or 0.0 when the
 * field is null, so what a caller reads can differ from what is stored and from what Gson writes
 * out. Lists and maps go in and out by reference, so the object shares its collections with
 * whoever set or read them. No call depends on another having run first, and the class declares no
 * equals, hashCode or toString.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;
import com.fentenor.businesspack_db.model.instore_voucher.Voucher;
import com.fentenor.businesspack_db.model.promo.Promo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has only the implicit no-argument constructor and no field initializers. A fresh instance,
 * whether made with new or by Gson, starts with every reference field null and every int field 0
 * until a JSON key or a setter fills it.
 */
public class SalesOrder {
    /**
     * The primary key name ends in a space and the alternate has none. When reading, Gson accepts
     * either spelling. When writing, it emits the primary name, so serialized output carries the
     * key with the trailing space. Read through getDeducted_amount, which turns only null into
     * "0.00".
     */
    @SerializedName(value = "deducted_amount ", alternate = {"deducted_amount"})
    private String deducted_amount;

    /**
     * The running values and total_principal are kept as text exactly as received. Nothing here
     * parses, rounds or cross-checks them, and their getters return null when the key was absent.
     */
    @SerializedName("running_cash")
    private String running_cash;

    @SerializedName("running_balance")
    private String running_balance;

    @SerializedName("running_deduction")
    private String running_deduction;

    @SerializedName("total_principal")
    private String total_principal;

    /**
     * Read through getBalance, which replaces both null and the exact empty string with "0.00".
     * The stored field can still hold either of those raw values.
     */
    @SerializedName("balance")
    private String balance;

    /**
     * Loan status and total_loan are plain strings with no default in their getters, so callers
     * must handle null themselves.
     */
    @SerializedName("loan_status")
    private String loan_status;

    @SerializedName("total_loan")
    private String total_loan;

    /**
     * getPlatform maps null to the empty string, so a caller can call equals or length on the
     * result without a null check.
     */
    @SerializedName("platform")
    private String platform;

    @SerializedName("total_payment")
    private String total_payment;

    /**
     * loyalty_points has no default, while total_loyalty gets "0.00" from its getter when null.
     * The two are separate keys, and neither is derived from the other.
     */
    @SerializedName("loyalty_points")
    private String loyalty_points;

    @SerializedName("total_loyalty")
    private String total_loyalty;

    @SerializedName("subsidiary")
    private String subsidiary;

    /**
     * A boxed Double, so a missing key stays null inside the object. getTotal_amount hides that
     * from callers by returning 0.0 instead.
     */
    @SerializedName("total_amount")
    private Double total_amount;

    /**
     * getStatus returns "" for null. order_status and approval_status are separate keys and get no
     * such default.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("order_memo_number")
    private String order_memo_number;

    @SerializedName("product_transaction_id")
    private String product_transaction_id;

    /**
     * Each element is a free-form JSON object held as a map. Under Gson's default handling of
     * Object values, numbers arrive as Double, strings as String, nested objects as maps and
     * arrays as lists. Readers therefore cast per key and expect, for example, 100 to come back as
     * 100.0.
     */
    @SerializedName("payments")
    private ArrayList<HashMap<String, Object>> payments;

    /**
     * Voucher amounts are text like the other money fields. Only the list under "vouchers" is
     * built into typed objects.
     */
    @SerializedName("voucher_transaction_amount")
    private String voucher_transaction_amount;

    @SerializedName("total_voucher")
    private String total_voucher;

    /**
     * Gson builds one Voucher per element of the JSON array. The list stays null when the key is
     * missing and empty when the array is empty.
     */
    @SerializedName("vouchers")
    private ArrayList<Voucher> vouchers;

    @SerializedName("date")
    private String date;

    /**
     * otd1 and otd2 default to "0" rather than "0.00" in their getters, so code that formats both
     * kinds of value sees different defaults.
     */
    @SerializedName("otd1")
    private String otd1;

    @SerializedName("otd2")
    private String otd2;

    @SerializedName("first_name")
    private String first_name;

    @SerializedName("last_name")
    private String last_name;

    @SerializedName("full_name")
    private String full_name;

    @SerializedName("contact_number")
    private String contact_number;

    /**
     * A boxed Integer that getTotal_item returns as is. Unboxing a missing value into an int
     * throws NullPointerException.
     */
    @SerializedName("total_item")
    private Integer total_item;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("process_type")
    private String process_type;

    @SerializedName("return_dated_at")
    private String return_dated_at;

    @SerializedName("sales_entry_number")
    private String sales_entry_number;

    /**
     * One Sales object per element of the JSON array, handed out by reference through
     * getProduct_details.
     */
    @SerializedName("product_details")
    private ArrayList<Sales> product_details;

    @SerializedName("order_status")
    private String order_status;

    @SerializedName("token")
    private String token;

    @SerializedName("db_identifier")
    private String db_identifier;

    @SerializedName("document_name")
    private String document_name;

    @SerializedName("document_number")
    private String document_number;

    @SerializedName("product_sample_number")
    private String product_sample_number;

    @SerializedName("warehouse_db_name")
    private String warehouse_db_name;

    @SerializedName("document_db_name")
    private String document_db_name;

    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("s_id")
    private String s_id;

    @SerializedName("order_amount")
    private String order_amount;

    /**
     * getUnpaid turns null into "0.00". An empty string is returned unchanged.
     */
    @SerializedName("unpaid")
    private String unpaid;

    @SerializedName("customer")
    private String customer;

    /**
     * getFill_rate turns null into "0", matching the otd getters rather than the amount getters.
     */
    @SerializedName("fill_rate")
    private String fill_rate;

    @SerializedName("deleted_at")
    private String deleted_at;

    @SerializedName("sales_entry_id")
    private String sales_entry_id;

    @SerializedName("customer_name")
    private String customer_name;

    @SerializedName("is_vat")
    private String is_vat;

    @SerializedName("is_walkin")
    private String is_walkin;

    @SerializedName("is_warranty")
    private String is_warranty;

    @SerializedName("price")
    private String price;

    @SerializedName("print_count")
    private String print_count;

    /**
     * A primitive int, so an absent key leaves 0, and 0 cannot be told apart from a real zero.
     * Gson rejects a JSON number with a fractional part for an int field, failing the whole parse.
     */
    @SerializedName("variance")
    private int variance;

    /**
     * actual_quantity and actual_qty are two independent int fields under two keys. Neither getter
     * reads or falls back to the other, so a payload that sends only one leaves the other at 0.
     */
    @SerializedName("actual_quantity")
    private int actual_quantity;

    @SerializedName("business_style")
    private String business_style;

    @SerializedName("garage_sales")
    private String garage_sales;

    /**
     * Like the other int fields, qty defaults to 0 when the key is absent and cannot hold null.
     */
    @SerializedName("qty")
    private int qty;

    @SerializedName("sold_type")
    private String sold_type;

    /**
     * A boxed Double returned as is by getTotal_weight, so it can be null when the key is missing.
     */
    @SerializedName("total_weight")
    private Double total_weight;

    /**
     * The wire key is the capitalized "Unit", while the field and its accessors are lower case.
     * Gson matches keys by exact case, so a JSON key spelled "unit" is not read into this field.
     */
    @SerializedName("Unit")
    private String unit;

    @SerializedName("vat_type")
    private String vat_type;

    /**
     * Nullable Double with no default in getVatable_sales. Arithmetic on it must check for null
     * first.
     */
    @SerializedName("vatable_sales")
    private Double vatable_sales;

    @SerializedName("due_date")
    private String due_date;

    @SerializedName("approval_status")
    private String approval_status;

    @SerializedName("approved_by")
    private String approved_by;

    @SerializedName("approved_dated_at")
    private String approved_dated_at;

    @SerializedName("_id")
    private String _id;

    @SerializedName("_rev")
    private String _rev;

    /**
     * The billing, branch, company and delivery fields are plain strings stored verbatim. No
     * getter in this group supplies a default.
     */
    @SerializedName("billing_address")
    private String	billing_address;

    @SerializedName("billing_city")
    private String	billing_city;

    @SerializedName("billing_dated_at")
    private String	billing_dated_at;

    @SerializedName("billing_statement_id")
    private String	billing_statement_id;

    @SerializedName("billing_statement_number")
    private String	billing_statement_number;

    @SerializedName("branch_id")
    private String	branch_id;

    @SerializedName("branch_name")
    private String	branch_name;

    @SerializedName("cancel_dated_at")
    private String	cancel_dated_at;

    @SerializedName("checked_for_delivery_dated_at")
    private String	checked_for_delivery_dated_at;

    @SerializedName("client_po")
    private String	client_po;

    @SerializedName("company_id")
    private String	company_id;

    @SerializedName("company_name")
    private String	company_name;

    @SerializedName("completed_dated_at")
    private String	completed_dated_at;

    /**
     * The wire key is "consignment", while the field and its accessors use the spelling shown. The
     * annotation, not the field name, fixes the key, so renaming the field would not change the
     * JSON.
     */
    @SerializedName("consignment")
    private String	consignemnt;

    @SerializedName("created_at")
    private String	created_at;

    @SerializedName("customer_code")
    private String	customer_code;

    @SerializedName("dated_at")
    private String	dated_at;

    @SerializedName("delivered_dated_at")
    private String	delivered_dated_at;

    @SerializedName("delivery_address")
    private String	delivery_address;

    @SerializedName("delivery_city")
    private String	delivery_city;

    @SerializedName("delivery_dated_at")
    private String	delivery_dated_at;

    @SerializedName("intransit_dated_at")
    private String	intransit_dated_at;

    /**
     * The is_ flags are strings, not booleans. Whatever text or number-as-text the JSON carries is
     * kept verbatim, and no method here turns it into true or false.
     */
    @SerializedName("is_consignment")
    private String	is_consignment;

    @SerializedName("is_free_item")
    private String	is_free_item;

    @SerializedName("is_invoice")
    private String	is_invoice;

    @SerializedName("is_prepare_delivery")
    private String	is_prepare_delivery;

    @SerializedName("is_returned_item")
    private String	is_returned_item;

    /**
     * A JSON array of strings. The list is returned by reference, so adding to it through getLabel
     * changes this object.
     */
    @SerializedName("label")
    private List<String>	 label;

    @SerializedName("noted_by")
    private String	 noted_by;

    @SerializedName("order_memo_id")
    private String	 order_memo_id;

    @SerializedName("payment_type")
    private String	 payment_type;

    @SerializedName("prepare_delivery_dated_at")
    private String prepare_delivery_dated_at;

    @SerializedName("prepared_by")
    private String prepared_by;

    @SerializedName("prepared_dated_at")
    private String prepared_dated_at;

    @SerializedName("priority")
    private String priority;

    @SerializedName("reference")
    private String reference;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("returned_dated_at")
    private String returned_dated_at;

    @SerializedName("sales_agent_id")
    private String sales_agent_id;

    @SerializedName("sales_agent_name")
    private String sales_agent_name;

    @SerializedName("sales_invoice_number")
    private String sales_invoice_number;

    @SerializedName("sales_order")
    private String sales_order;

    @SerializedName("sales_order_id")
    private String sales_order_id;

    @SerializedName("sales_order_number")
    private String sales_order_number;

    @SerializedName("sales_order_pack_id")
    private String sales_order_pack_id;

    @SerializedName("sales_type")
    private String sales_type;

    @SerializedName("tags")
    private String tags;

    @SerializedName("terms")
    private String terms;

    /**
     * Nullable Double. Unlike total_amount, getTotal_discount returns null when the key is absent.
     */
    @SerializedName("total_discount")
    private Double total_discount;

    /**
     * total_sales_order and total_vat are nullable Doubles returned without defaults, like
     * total_discount.
     */
    @SerializedName("total_sales_order")
    private Double total_sales_order;

    @SerializedName("total_vat")
    private Double total_vat;

    @SerializedName("updated_at")
    private String updated_at;

    @SerializedName("user_id")
    private String user_id;

    @SerializedName("verified_by")
    private String verified_by;

    @SerializedName("verified_dated_at")
    private String verified_dated_at;

    @SerializedName("tin")
    private String tin;

    @SerializedName("actual_qty")
    private int actual_qty;

    @SerializedName("is_installed")
    private String is_installed;

    @SerializedName("store_id")
    private String store_id;

    @SerializedName("warehouse_id")
    private String warehouse_id;

    @SerializedName("customer_details")
    private String customer_details;

    @SerializedName("product_sample_id")
    private String product_sample_id;

    /**
     * promo_id, promo, promo_ids and promos are four separate keys. Nothing here keeps the single
     * id, the single Promo, the id list and the Promo list consistent with each other.
     */
    @SerializedName("promo_id")
    private String promo_id;

    /**
     * Gson builds one Promo from a JSON object under this key. A JSON array here fails to parse,
     * because arrays go under "promos".
     */
    @SerializedName("promo")
    private Promo promo;

    @SerializedName("promo_voucher_amount")
    private String promo_voucher_amount;

    /**
     * getNet_amount defaults only null to "0.00". An empty string passes through unchanged.
     */
    @SerializedName("net_amount")
    private String net_amount;

    @SerializedName("total_promo_voucher")
    private String total_promo_voucher;

    /**
     * Filled from a JSON object, one entry per property, with string keys and string values. Being
     * a HashMap, it does not keep the property order of the JSON.
     */
    @SerializedName("promo_voucher_amount_array")
    private HashMap<String, String> promo_voucher_amount_array;

    @SerializedName("promo_ids")
    private ArrayList<String> promo_ids;

    /**
     * One Promo per array element. It stays null if the key is missing, even when promo_ids is
     * present.
     */
    @SerializedName("promos")
    private ArrayList<Promo> promos;

    @SerializedName("total_collected")
    private String total_collected;

    @SerializedName("payment_amount")
    private String payment_amount;

    @SerializedName("transaction_number")
    private String transaction_number;

    /**
     * The accessors from here down pair one getter and one setter with each field. Apart from the
     * defaulting getters, they pass values through untouched.
     */
    public String getTransaction_number() {
        return transaction_number;
    }

    public void setTransaction_number(String transaction_number) {
        this.transaction_number = transaction_number;
    }

    public String getPayment_amount() {
        return payment_amount;
    }

    public void setPayment_amount(String payment_amount) {
        this.payment_amount = payment_amount;
    }

    public String getTotal_collected() {
        return total_collected;
    }

    public void setTotal_collected(String total_collected) {
        this.total_collected = total_collected;
    }

    public ArrayList<Promo> getPromos() {
        return promos;
    }

    public void setPromos(ArrayList<Promo> promos) {
        this.promos = promos;
    }

    public ArrayList<String> getPromo_ids() {
        return promo_ids;
    }

    public void setPromo_ids(ArrayList<String> promo_ids) {
        this.promo_ids = promo_ids;
    }

    public HashMap<String, String> getPromo_voucher_amount_array() {
        return promo_voucher_amount_array;
    }

    public void setPromo_voucher_amount_array(HashMap<String, String> promo_voucher_amount_array) {
        this.promo_voucher_amount_array = promo_voucher_amount_array;
    }

    public String getTotal_promo_voucher() {
        return total_promo_voucher;
    }

    public void setTotal_promo_voucher(String total_promo_voucher) {
        this.total_promo_voucher = total_promo_voucher;
    }

    /**
     * Only null becomes "0.00". Unlike getBalance, the empty string is returned as is, and
     * Double.parseDouble on that result throws NumberFormatException.
     */
    public String getNet_amount() {
        if(net_amount == null) {
            return "0.00";
        } else
            return net_amount;
    }

    /**
     * Storing null is allowed, and the getter then reports "0.00" while serialization sees null.
     */
    public void setNet_amount(String net_amount) {
        this.net_amount = net_amount;
    }

    public String getPromo_voucher_amount() {
        return promo_voucher_amount;
    }

    public void setPromo_voucher_amount(String promo_voucher_amount) {
        this.promo_voucher_amount = promo_voucher_amount;
    }

    public String getPromo_id() {
        return promo_id;
    }

    public void setPromo_id(String promo_id) {
        this.promo_id = promo_id;
    }

    public Promo getPromo() {
        return promo;
    }

    public void setPromo(Promo promo) {
        this.promo = promo;
    }

    /**
     * The null test comes first, so equals is never called on a null field. For example, a stored
     * "" returns "0.00", a stored "15.50" returns "15.50", and a stored " " with a space is not
     * empty and is returned unchanged.
     */
    public String getTotal_promo_discount() {
        if(total_promo_discount == null || total_promo_discount.equals("")) {
            return "0.00";
        } else
            return total_promo_discount;
    }

    /**
     * Accepts null or "" without complaint. Both read back as "0.00" through the getter.
     */
    public void setTotal_promo_discount(String total_promo_discount) {
        this.total_promo_discount = total_promo_discount;
    }

    /**
     * Declared after its accessors. Position in the class does not matter to Java or to Gson,
     * which pick up every declared field.
     */
    @SerializedName("total_promo_discount")
    private String total_promo_discount;

    public String getLoan_status() {
        return loan_status;
    }

    public void setLoan_status(String loan_status) {
        this.loan_status = loan_status;
    }

    public String getTotal_loan() {
        return total_loan;
    }

    public void setTotal_loan(String total_loan) {
        this.total_loan = total_loan;
    }

    public String getVoucher_transaction_amount() {
        return voucher_transaction_amount;
    }

    public void setVoucher_transaction_amount(String voucher_transaction_amount) {
        this.voucher_transaction_amount = voucher_transaction_amount;
    }

    public String getTotal_voucher() {
        return total_voucher;
    }

    public void setTotal_voucher(String total_voucher) {
        this.total_voucher = total_voucher;
    }

    /**
     * Returns the stored list itself, or null when absent. Changes made through the result are
     * seen by this object.
     */
    public ArrayList<Voucher> getVouchers() {
        return vouchers;
    }

    public void setVouchers(ArrayList<Voucher> vouchers) {
        this.vouchers = vouchers;
    }

    /**
     * Same rule as getTotal_promo_discount: null or exactly "" yields "0.00", and any other text,
     * including whitespace, is returned unchanged.
     */
    public String getBalance() {
        if(balance == null || balance.equals(""))
            return "0.00";
        else
            return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Only null is replaced. The stored value may have come in under either the spaced or the
     * unspaced key.
     */
    public String getDeducted_amount() {
        if(deducted_amount == null)
            return "0.00";
        else
            return deducted_amount;
    }

    public void setDeducted_amount(String deducted_amount) {
        this.deducted_amount = deducted_amount;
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

    public String getRunning_deduction() {
        return running_deduction;
    }

    public void setRunning_deduction(String running_deduction) {
        this.running_deduction = running_deduction;
    }

    public String getTotal_principal() {
        return total_principal;
    }

    public void setTotal_principal(String total_principal) {
        this.total_principal = total_principal;
    }

    /**
     * Returns null when the key was missing, so iterating the result without a check throws
     * NullPointerException.
     */
    public ArrayList<HashMap<String, Object>> getPayments() {
        return payments;
    }

    public void setPayments(ArrayList<HashMap<String, Object>> payments) {
        this.payments = payments;
    }

    /**
     * For example, a stored null returns "0.00", while a stored "" returns "".
     */
    public String getTotal_loyalty() {
        if(total_loyalty == null)
            return "0.00";
        else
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

    public String getLoyalty_points() {
        return loyalty_points;
    }

    public void setLoyalty_points(String loyalty_points) {
        this.loyalty_points = loyalty_points;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    /**
     * address is declared further down. It is a separate key from billing_address and
     * delivery_address, and no getter falls back between them.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @SerializedName("address")
    private String address;

    public String getFulfillment_id() {
        return fulfillment_id;
    }

    public void setFulfillment_id(String fulfillment_id) {
        this.fulfillment_id = fulfillment_id;
    }

    /**
     * Like address, this field sits after its accessors and is read by Gson the same way as the
     * others.
     */
    @SerializedName("fulfillment_id")
    private String fulfillment_id;

    public String getDocument_name() {
        return document_name;
    }

    public void setDocument_name(String document_name) {
        this.document_name = document_name;
    }

    public String getDocument_number() {
        return document_number;
    }

    public void setDocument_number(String document_number) {
        this.document_number = document_number;
    }

    public String getProduct_sample_number() {
        return product_sample_number;
    }

    public void setProduct_sample_number(String product_sample_number) {
        this.product_sample_number = product_sample_number;
    }

    public String getWarehouse_db_name() {
        return warehouse_db_name;
    }

    public void setWarehouse_db_name(String warehouse_db_name) {
        this.warehouse_db_name = warehouse_db_name;
    }

    public String getDocument_db_name() {
        return document_db_name;
    }

    public void setDocument_db_name(String document_db_name) {
        this.document_db_name = document_db_name;
    }

    public String getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDb_identifier() {
        return db_identifier;
    }

    public void setDb_identifier(String db_identifier) {
        this.db_identifier = db_identifier;
    }

    public String getProduct_sample_id() {
        return product_sample_id;
    }

    public void setProduct_sample_id(String product_sample_id) {
        this.product_sample_id = product_sample_id;
    }

    public String getProcess_type() {
        return process_type;
    }

    public void setProcess_type(String process_type) {
        this.process_type = process_type;
    }

    public String getReturn_dated_at() {
        return return_dated_at;
    }

    public void setReturn_dated_at(String return_dated_at) {
        this.return_dated_at = return_dated_at;
    }

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    /**
     * Returns "" for null, so callers can test with isEmpty. A stored "" also returns "".
     */
    public String getPlatform() {
        if(platform == null)
            return "";
        else
            return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    /**
     * order_amount is text and defaults to "0.00", whereas total_amount is a Double that defaults
     * to 0.0.
     */
    public String getOrder_amount() {
        if(order_amount == null)
            return "0.00";
        else
            return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * For example, null gives "0" and "3" gives "3". The text is never parsed, so a non-numeric
     * value passes straight through.
     */
    public String getOtd1() {
        if(otd1 == null)
            return "0";
        else
            return otd1;
    }

    public void setOtd1(String otd1) {
        this.otd1 = otd1;
    }

    /**
     * Same default as getOtd1, applied independently to its own field.
     */
    public String getOtd2() {
        if(otd2 == null)
            return "0";
        else
            return otd2;
    }

    public void setOtd2(String otd2) {
        this.otd2 = otd2;
    }

    /**
     * Null becomes "0". Callers that parse the result get 0 rather than an exception for a missing
     * key.
     */
    public String getFill_rate() {
        if(fill_rate == null)
            return "0";
        else
            return fill_rate;
    }

    public void setFill_rate(String fill_rate) {
        this.fill_rate = fill_rate;
    }

    /**
     * Null becomes "". customer_name, customer_id, customer_code and customer_details are separate
     * keys and are not consulted here.
     */
    public String getCustomer() {
        if(customer == null)
            return "";
        else
            return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    /**
     * For example, a missing key gives "0.00" and "250.00" is returned unchanged.
     */
    public String getUnpaid() {
        if(unpaid == null)
            return "0.00";
        else
            return unpaid;
    }

    public void setUnpaid(String unpaid) {
        this.unpaid = unpaid;
    }

    public String getSales_entry_number() {
        return sales_entry_number;
    }

    public void setSales_entry_number(String sales_entry_number) {
        this.sales_entry_number = sales_entry_number;
    }

    public String getSales_entry_id() {
        return sales_entry_id;
    }

    public void setSales_entry_id(String sales_entry_id) {
        this.sales_entry_id = sales_entry_id;
    }

    /**
     * Returns the live list or null. Callers that sum line items must guard against both null and
     * empty.
     */
    public ArrayList<Sales> getProduct_details() {
        return product_details;
    }

    public void setProduct_details(ArrayList<Sales> product_details) {
        this.product_details = product_details;
    }

    /**
     * Null becomes "". first_name, last_name and full_name are independent keys, and this getter
     * does not build a name from them.
     */
    public String getCustomer_name() {
        if(customer_name == null)
            return "";
        else
            return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getProduct_transaction_id() {
        return product_transaction_id;
    }

    public void setProduct_transaction_id(String product_transaction_id) {
        this.product_transaction_id = product_transaction_id;
    }

    /**
     * This setter comes before its getter, which sits further down. The pair is split, but it
     * works the same as the others.
     */
    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public String getIs_vat() {
        return is_vat;
    }

    public void setIs_vat(String is_vat) {
        this.is_vat = is_vat;
    }

    public String getIs_walkin() {
        return is_walkin;
    }

    public void setIs_walkin(String is_walkin) {
        this.is_walkin = is_walkin;
    }

    public String getIs_warranty() {
        return is_warranty;
    }

    public void setIs_warranty(String is_warranty) {
        this.is_warranty = is_warranty;
    }


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrint_count() {
        return print_count;
    }

    public void setPrint_count(String print_count) {
        this.print_count = print_count;
    }

    /**
     * Returns the primitive value, 0 when the key was absent. It never reads actual_qty.
     */
    public int getActual_quantity() {
        return actual_quantity;
    }

    public void setActual_quantity(int actual_quantity) {
        this.actual_quantity = actual_quantity;
    }

    public String getBusiness_style() {
        return business_style;
    }

    public void setBusiness_style(String business_style) {
        this.business_style = business_style;
    }

    public String getGarage_sales() {
        return garage_sales;
    }

    public void setGarage_sales(String garage_sales) {
        this.garage_sales = garage_sales;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getSold_type() {
        return sold_type;
    }

    public void setSold_type(String sold_type) {
        this.sold_type = sold_type;
    }

    public String getTin() {
        return tin;
    }

    public void setTin(String tin) {
        this.tin = tin;
    }

    /**
     * May return null. Auto-unboxing into a double throws NullPointerException in that case.
     */
    public Double getTotal_weight() {
        return total_weight;
    }

    public void setTotal_weight(Double total_weight) {
        this.total_weight = total_weight;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns 0 for a missing key, the same as a real zero variance.
     */
    public int getVariance() {
        return variance;
    }

    public void setVariance(int variance) {
        this.variance = variance;
    }

    public String getVat_type() {
        return vat_type;
    }

    public void setVat_type(String vat_type) {
        this.vat_type = vat_type;
    }

    /**
     * May return null, with no default applied.
     */
    public Double getVatable_sales() {
        return vatable_sales;
    }

    public void setVatable_sales(Double vatable_sales) {
        this.vatable_sales = vatable_sales;
    }

    /**
     * Returns the stored text unchanged or null. No date parsing happens here.
     */
    public String getDue_date() {
        return due_date;
    }

    public String getApproval_status() {
        return approval_status;
    }

    public void setApproval_status(String approval_status) {
        this.approval_status = approval_status;
    }

    public String getApproved_by() {
        return approved_by;
    }

    public void setApproved_by(String approved_by) {
        this.approved_by = approved_by;
    }

    public String getApproved_dated_at() {
        return approved_dated_at;
    }

    public void setApproved_dated_at(String approved_dated_at) {
        this.approved_dated_at = approved_dated_at;
    }

    public String getBilling_address() {
        return billing_address;
    }

    public void setBilling_address(String billing_address) {
        this.billing_address = billing_address;
    }

    public String getBilling_city() {
        return billing_city;
    }

    public void setBilling_city(String billing_city) {
        this.billing_city = billing_city;
    }

    public String getBilling_dated_at() {
        return billing_dated_at;
    }

    public void setBilling_dated_at(String billing_dated_at) {
        this.billing_dated_at = billing_dated_at;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getCancel_dated_at() {
        return cancel_dated_at;
    }

    public void setCancel_dated_at(String cancel_dated_at) {
        this.cancel_dated_at = cancel_dated_at;
    }

    public String getChecked_for_delivery_dated_at() {
        return checked_for_delivery_dated_at;
    }

    public void setChecked_for_delivery_dated_at(String checked_for_delivery_dated_at) {
        this.checked_for_delivery_dated_at = checked_for_delivery_dated_at;
    }

    public String getClient_po() {
        return client_po;
    }

    public void setClient_po(String client_po) {
        this.client_po = client_po;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompleted_dated_at() {
        return completed_dated_at;
    }

    public void setCompleted_dated_at(String completed_dated_at) {
        this.completed_dated_at = completed_dated_at;
    }

    /**
     * Reads the field bound to the "consignment" key. is_consignment is a separate key with its
     * own accessors.
     */
    public String getConsignemnt() {
        return consignemnt;
    }

    public void setConsignemnt(String consignemnt) {
        this.consignemnt = consignemnt;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCustomer_code() {
        return customer_code;
    }

    public void setCustomer_code(String customer_code) {
        this.customer_code = customer_code;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getDated_at() {
        return dated_at;
    }

    public void setDated_at(String dated_at) {
        this.dated_at = dated_at;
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

    public String getDelivery_dated_at() {
        return delivery_dated_at;
    }

    public void setDelivery_dated_at(String delivery_dated_at) {
        this.delivery_dated_at = delivery_dated_at;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getIntransit_dated_at() {
        return intransit_dated_at;
    }

    public void setIntransit_dated_at(String intransit_dated_at) {
        this.intransit_dated_at = intransit_dated_at;
    }

    public String getIs_consignment() {
        return is_consignment;
    }

    public void setIs_consignment(String is_consignment) {
        this.is_consignment = is_consignment;
    }

    public String getIs_free_item() {
        return is_free_item;
    }

    public void setIs_free_item(String is_free_item) {
        this.is_free_item = is_free_item;
    }

    public String getIs_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(String is_invoice) {
        this.is_invoice = is_invoice;
    }

    public String getIs_prepare_delivery() {
        return is_prepare_delivery;
    }

    public void setIs_prepare_delivery(String is_prepare_delivery) {
        this.is_prepare_delivery = is_prepare_delivery;
    }

    public String getIs_returned_item() {
        return is_returned_item;
    }

    public void setIs_returned_item(String is_returned_item) {
        this.is_returned_item = is_returned_item;
    }

    /**
     * Returns the stored list itself or null. No copy is made.
     */
    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getNoted_by() {
        return noted_by;
    }

    public void setNoted_by(String noted_by) {
        this.noted_by = noted_by;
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

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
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

    public String getPrepared_dated_at() {
        return prepared_dated_at;
    }

    public void setPrepared_dated_at(String prepared_dated_at) {
        this.prepared_dated_at = prepared_dated_at;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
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

    public String getSales_agent_name() {
        return sales_agent_name;
    }

    public void setSales_agent_name(String sales_agent_name) {
        this.sales_agent_name = sales_agent_name;
    }

    public String getSales_invoice_number() {
        return sales_invoice_number;
    }

    public void setSales_invoice_number(String sales_invoice_number) {
        this.sales_invoice_number = sales_invoice_number;
    }

    public String getSales_order() {
        return sales_order;
    }

    public void setSales_order(String sales_order) {
        this.sales_order = sales_order;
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

    public String getSales_order_pack_id() {
        return sales_order_pack_id;
    }

    public void setSales_order_pack_id(String sales_order_pack_id) {
        this.sales_order_pack_id = sales_order_pack_id;
    }

    public String getSales_type() {
        return sales_type;
    }

    public void setSales_type(String sales_type) {
        this.sales_type = sales_type;
    }

    /**
     * Null becomes "", so status can be compared with equals without a null check.
     */
    public String getStatus() {
        if(status == null)
            return "";
        else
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

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    /**
     * Returns 0.0 in place of null, so callers can unbox safely. The field itself stays null, so
     * Gson's default output still omits the key.
     */
    public Double getTotal_amount() {
        if (total_amount != null) {
            return total_amount;
        } else {
            return 0.0;
        }
    }

    /**
     * Passing null is allowed, and getTotal_amount then reports 0.0 again.
     */
    public void setTotal_amount(Double total_amount) {
        this.total_amount = total_amount;
    }

    /**
     * Unlike getTotal_amount, this returns null for a missing key, so unboxing needs a guard.
     */
    public Double getTotal_discount() {
        return total_discount;
    }

    public void setTotal_discount(Double total_discount) {
        this.total_discount = total_discount;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Integer getTotal_item() {
        return total_item;
    }

    public void setTotal_item(Integer total_item) {
        this.total_item = total_item;
    }

    /**
     * Nullable and returned as stored, like total_vat below.
     */
    public Double getTotal_sales_order() {
        return total_sales_order;
    }

    public void setTotal_sales_order(Double total_sales_order) {
        this.total_sales_order = total_sales_order;
    }

    public Double getTotal_vat() {
        return total_vat;
    }

    public void setTotal_vat(Double total_vat) {
        this.total_vat = total_vat;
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

    public String getVerified_by() {
        return verified_by;
    }

    public void setVerified_by(String verified_by) {
        this.verified_by = verified_by;
    }

    public String getVerified_dated_at() {
        return verified_dated_at;
    }

    public void setVerified_dated_at(String verified_dated_at) {
        this.verified_dated_at = verified_dated_at;
    }

    /**
     * Independent of actual_quantity. A missing key gives 0.
     */
    public int getActual_qty() {
        return actual_qty;
    }

    public void setActual_qty(int actual_qty) {
        this.actual_qty = actual_qty;
    }

    public String getIs_installed() {
        return is_installed;
    }

    public void setIs_installed(String is_installed) {
        this.is_installed = is_installed;
    }

    /**
     * Returns the raw string under "customer_details". Nothing here parses it into structured
     * fields.
     */
    public String getCustomer_details() {
        return customer_details;
    }

    public void setCustomer_details(String customer_details) {
        this.customer_details = customer_details;
    }
}
