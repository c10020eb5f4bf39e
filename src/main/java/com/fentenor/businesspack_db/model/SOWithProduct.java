/*
 * Carries one record as a flat, mutable set of fields: many strings, some numeric and boolean
 * values, and lists or maps that hold ProductDetailForSO, TradeIn_Item, Promo and payment entries.
 * The class does no calculation of its own. Each value goes in through a setter and comes back out
 * through a getter, so no order of calls is required. A few getters replace a null field with a
 * fixed fallback ("0.00", "n/a", "" or an empty list) so callers can format or loop without a null
 * check, while the rest return the field exactly as stored. Several fields can be read through two
 * accessor names that share one backing field.
 */
package com.fentenor.businesspack_db.model;

import com.fentenor.businesspack_db.model.promo.Promo;
import com.fentenor.businesspack_db.model.tradeins.TradeIn_Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements Serializable so the whole object graph, including the nested lists, maps and Promo
 * objects, can be written out by Java serialization. Writing succeeds only if every object held in
 * those fields at that moment is itself serializable; otherwise Java throws
 * NotSerializableException.
 */
public class SOWithProduct implements Serializable {

    /**
     * Line items. setProduct_details stores the caller's list by reference, and getProduct_details
     * substitutes a fresh empty list while this field is null.
     */
    private ArrayList<ProductDetailForSO> product_details;
    private ArrayList<String> labels;
    private ArrayList<String> label_free_item;
    private String customer_name;
    private String location;
    private String company;
    private String company_city;
    private String created_at;
    private String customer_id;
    private String dated_at;
    private String delivery;
    private String delivery_address;
    private String delivery_city;
    private String delivery_dated_at;
    private String subsidiary;
    private String consignment;
    private String address;
    private String db_identifier;
    private String device;
    private String pos_number;
    private String device_id;
    private String priority;
    private String reference;
    private String company_name;
    private String remarks;
    /**
     * s_id has no accessor named after it; it is read and written only through getId and setId, so
     * search for those names when tracing where the record's id is used.
     */
    private String s_id;
    private String status;
    private String default_address_city;
    private String process_type;
    private String user_id;
    private String tag;
    private String approval_status;
    private String approved_by;
    private String approved_dated_at;
    private String billing_address;
    private String billing_city;
    private String billing_dated_at;
    private String prepared_by;
    private String verified_by;
    private String verified_dated_at;
    private String payment_type;
    private String terms;
    private String customer_code;
    private String sales_type2;
    private String sales_type;
    private String sold_type;
    private String volume_type;
    private String company_id;
    private String store_id;
    private String temp_id;
    private String ref_no;
    private String order_memo_number;
    private String order_memo_id;
    private String first_name;
    private String last_name;

    private String sales_agent_id;
    private String creator;
    private String sales_entry_number;
    private String sales_entry_id;

    private String sales_order_number;
    private String sales_order_id;
    private String branch_id;
    private String warehouse_id;
    private String is_customer_status;

    private String order_date;
    private String vat_type;
    /**
     * is_vat is a String, not a boolean, and both of its readers, is_vat() and isIs_vat(), return
     * it unchanged, including null.
     */
    private String is_vat;
    private String app_version;
    /**
     * Amount kept as text. getXmoney_amount turns null into "0.00", so code that parses the result
     * as a number gets zero instead of failing on null.
     */
    private String xmoney_amount;
    private String latitude;
    private String longitude;

    /**
     * Boxed Double, unlike the other totals, so it can hold null. Assigning
     * getTotal_discount_percentage() to a primitive double while the field is null throws
     * NullPointerException on unboxing.
     */
    private Double total_discount_percentage;
    private String total_volume_discount_percentage;
    private String total_volume_discount;
    private String client_po;

    private String price_type;
    private String payment_amount;
    private String platform;

    private String vehicle;
    private String plate_number;
    private String cs_number;

    private String db_doc_type;
    private String sales_invoice_number;

    private String document_number;
    private String fulfillment;
    private String inventory_movement;
    private String document_name;
    private String pos_transaction_id;


    /**
     * The primitive fields from here on start at 0, 0.0 or false on a new object and never read as
     * null, so through these getters an unset total cannot be told apart from a real zero.
     */
    private double total_qty_cancelled;
    private double total_cancelled;
    /**
     * is_free_item, is_walkin, is_draft and is_invoice each have two getters, for example
     * is_free_item() and isIs_free_item(), that read the same field. Each has one setter, so
     * either getter shows what that setter last stored.
     */
    private boolean is_free_item;
    private boolean is_walkin;
    private boolean is_draft;
    /**
     * total_item is stored as given by setTotal_item and is not derived from the size of
     * product_details, so the two can differ unless callers keep them in step.
     */
    private int total_item;
    private int is_warranty;
    private int mobile;
    /**
     * total_amount, total_discount, total_vat, vatable_sales and the other totals are plain stored
     * values. The class never recomputes them from the line items or from each other, so changing
     * one does not adjust the rest.
     */
    private double total_amount;
    private double total_order_memo;
    private double total_discount;
    private double change;
    private double total_weight;
    private double vatable_sales;
    private double total_vat;
    private double cash;
    /**
     * cashText is a double like cash, and the two are separate fields with separate accessors.
     * Nothing here copies one into the other.
     */
    private double cashText;
    private double excess_payment;
    private boolean is_invoice;
    /**
     * remittance_date has a getter that maps null to "" but no method in this class assigns it.
     */
    private String remittance_date;
    private double total_payment;
    private String return_dated_at;
    /**
     * Total kept as text. Its getter substitutes "0.00" for null, the same rule as
     * getXmoney_amount.
     */
    private String total_sales_order;
    private String product_sample_number;
    private String product_sample_id;
    private double balance;
    private double running_cash;
    private double running_balance;
    private ArrayList<String> free_item;
    /**
     * Map of string keys to string amounts, held next to the single double promo_voucher_amount.
     * The class does not compute either from the other.
     */
    private HashMap<String, String> promo_voucher_amount_array;
    private String contact_number;
    /**
     * Trade-in entries, stored and returned by reference like the other lists, and null until
     * setTradein_items is called.
     */
    private ArrayList<TradeIn_Item> tradein_items;
    /**
     * Each payment is an untyped map from String to Object, so readers must cast the values they
     * take out. This class fixes neither the keys nor the value types.
     */
    private ArrayList<HashMap<String, Object>> payments;
    private double total_promo_discount;
    private String total_loyalty;
    /**
     * promo holds one Promo, while promos and promo_ids hold lists. No code here links them, so a
     * caller that changes one must update the others itself.
     */
    private Promo promo;
    private boolean loyalty_flag;
    private double promo_voucher_amount;
    private ArrayList<Promo> promos;
    private ArrayList<String> promo_ids;

    /**
     * Leaves every reference field null and every primitive at zero or false. All state arrives
     * afterwards through the setters.
     */
    public SOWithProduct() {
    }

    public String getProcess_type() {
        return process_type;
    }

    public void setProcess_type(String process_type) {
        this.process_type = process_type;
    }

    public double getPromo_voucher_amount() {
        return promo_voucher_amount;
    }

    public void setPromo_voucher_amount(double promo_voucher_amount) {
        this.promo_voucher_amount = promo_voucher_amount;
    }

    public ArrayList<Promo> getPromos() {
        return promos;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * show up here, and getPromos hands back the same instance.
     */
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

    /**
     * Same reference rule as setPromos: the map is kept as given, and edits through either the
     * caller's handle or getPromo_voucher_amount_array affect this object.
     */
    public void setPromo_voucher_amount_array(HashMap<String, String> promo_voucher_amount_array) {
        this.promo_voucher_amount_array = promo_voucher_amount_array;
    }

    public double getTotal_promo_discount() {
        return total_promo_discount;
    }

    public void setTotal_promo_discount(double total_promo_discount) {
        this.total_promo_discount = total_promo_discount;
    }

    public Promo getPromo() {
        return promo;
    }

    public void setPromo(Promo promo) {
        this.promo = promo;
    }

    /**
     * total_loyalty is text, while the other promo and discount totals nearby are doubles. It is
     * returned as stored, null included.
     */
    public String getTotal_loyalty() {
        return total_loyalty;
    }

    public void setTotal_loyalty(String total_loyalty) {
        this.total_loyalty = total_loyalty;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public double getRunning_balance() {
        return running_balance;
    }

    public void setRunning_balance(double running_balance) {
        this.running_balance = running_balance;
    }

    public double getRunning_cash() {
        return running_cash;
    }

    public void setRunning_cash(double running_cash) {
        this.running_cash = running_cash;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getProduct_sample_id() {
        return product_sample_id;
    }

    public void setProduct_sample_id(String product_sample_id) {
        this.product_sample_id = product_sample_id;
    }

    public String getProduct_sample_number() {
        return product_sample_number;
    }

    public void setProduct_sample_number(String product_sample_number) {
        this.product_sample_number = product_sample_number;
    }

    public String getReturn_dated_at() {
        return return_dated_at;
    }

    public void setReturn_dated_at(String return_dated_at) {
        this.return_dated_at = return_dated_at;
    }

    public double getTotal_payment() {
        return total_payment;
    }

    public void setTotal_payment(double total_payment) {
        this.total_payment = total_payment;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Plain flag, false until set. It is separate from promo and promos, and the class does not
     * tie them together.
     */
    public boolean isLoyalty_flag() {
        return loyalty_flag;
    }

    public void setLoyalty_flag(boolean loyalty_flag) {
        this.loyalty_flag = loyalty_flag;
    }

    /**
     * Returns the stored list directly, so adding or removing entries through the result changes
     * this object's payments. It returns null until setPayments has stored a list.
     */
    public ArrayList<HashMap<String, Object>> getPayments() {
        return payments;
    }

    public void setPayments(ArrayList<HashMap<String, Object>> payments) {
        this.payments = payments;
    }

    /**
     * Falls back to "0.00" only when the field is null. An empty string or any other stored text
     * is returned as is. Example: after setXmoney_amount(null) this returns "0.00", but after
     * setXmoney_amount("") it returns "".
     */
    public String getXmoney_amount() {
        return xmoney_amount == null ? "0.00" : xmoney_amount;
    }

    public void setXmoney_amount(String xmoney_amount) {
        this.xmoney_amount = xmoney_amount;
    }

    public String getSales_entry_id() {
        return sales_entry_id;
    }

    public void setSales_entry_id(String sales_entry_id) {
        this.sales_entry_id = sales_entry_id;
    }

    /**
     * Backed by document_db_name, which is declared further down with warehouse_db_name rather
     * than in the field block at the top. Java lets accessors use fields declared later in the
     * class.
     */
    public String getDocument_db_name() {
        return document_db_name;
    }

    public void setDocument_db_name(String document_db_name) {
        this.document_db_name = document_db_name;
    }

    public String getWarehouse_db_name() {
        return warehouse_db_name;
    }

    public void setWarehouse_db_name(String warehouse_db_name) {
        this.warehouse_db_name = warehouse_db_name;
    }

    /**
     * These two fields follow the same plain get/set pattern as the rest. They have no fallback on
     * null.
     */
    private String document_db_name;
    private String warehouse_db_name;


    public String getDocument_number() {
        return document_number;
    }

    public void setDocument_number(String document_number) {
        this.document_number = document_number;
    }

    public String getDocument_name() {
        return document_name;
    }

    public void setDocument_name(String document_name) {
        this.document_name = document_name;
    }

    public String getFulfillment() {
        return fulfillment;
    }

    public void setFulfillment(String fulfillment) {
        this.fulfillment = fulfillment;
    }

    public String getInventory_movement() {
        return inventory_movement;
    }

    public void setInventory_movement(String inventory_movement) {
        this.inventory_movement = inventory_movement;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getCs_number() {
        return cs_number;
    }

    public void setCs_number(String cs_number) {
        this.cs_number = cs_number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    /**
     * Returns the stored list or null. Unlike getProduct_details, there is no empty-list fallback,
     * so callers must check for null before iterating.
     */
    public ArrayList<TradeIn_Item> getTradein_items() {
        return tradein_items;
    }

    public void setTradein_items(ArrayList<TradeIn_Item> tradein_items) {
        this.tradein_items = tradein_items;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public double getCashText() {
        return cashText;
    }

    public void setCashText(double cashText) {
        this.cashText = cashText;
    }

    /**
     * A null sales_entry_number reads as "n/a", so this getter cannot show whether the number was
     * never set or was set to null. A stored empty string comes back as "".
     */
    public String getSales_entry_number() {
        return sales_entry_number == null ? "n/a" : sales_entry_number;
    }

    public void setSales_entry_number(String sales_entry_number) {
        this.sales_entry_number = sales_entry_number;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreator() {
        return creator;
    }

    /**
     * Returns "" instead of null. Because no method here assigns remittance_date, a newly
     * constructed object always returns "" from this getter.
     */
    public String getRemittance_date() {
        return remittance_date == null ? "" : remittance_date;
    }

    /**
     * Only this getter touches excess_payment, and no method in the class assigns it, so on a
     * newly constructed object it returns 0.0.
     */
    public double getExcess_payment() {
        return excess_payment;
    }

    public String getPayment_amount() {
        return payment_amount;
    }

    public void setPayment_amount(String payment_amount) {
        this.payment_amount = payment_amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Null reads as "0.00". Any other stored value, including "", passes through unchanged.
     */
    public String getTotal_sales_order() {
        return total_sales_order == null ? "0.00" : total_sales_order;
    }

    public void setTotal_sales_order(String total_sales_order) {
        this.total_sales_order = total_sales_order;
    }

    public String getSales_order_number() {
        return sales_order_number;
    }

    public void setSales_order_number(String sales_order_number) {
        this.sales_order_number = sales_order_number;
    }

    public String getSales_order_id() {
        return sales_order_id;
    }

    public void setSales_order_id(String sales_order_id) {
        this.sales_order_id = sales_order_id;
    }

    public String getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public String getSales_type2() {
        return sales_type2;
    }

    public void setSales_type2(String sales_type2) {
        this.sales_type2 = sales_type2;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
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

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * is_customer_status is a String and is returned as stored. No boolean conversion happens
     * here.
     */
    public String getIs_customer_status() {
        return is_customer_status;
    }

    public void setIs_customer_status(String is_customer_status) {
        this.is_customer_status = is_customer_status;
    }

    /**
     * May return null; see the field comment before unboxing the result.
     */
    public Double getTotal_discount_percentage() {
        return total_discount_percentage;
    }

    public void setTotal_discount_percentage(Double total_discount_percentage) {
        this.total_discount_percentage = total_discount_percentage;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getOrder_memo_number() {
        return order_memo_number;
    }

    public void setOrder_memo_number(String order_memo_number) {
        this.order_memo_number = order_memo_number;
    }

    public String getBilling_dated_at() {
        return billing_dated_at;
    }

    public void setBilling_dated_at(String billing_dated_at) {
        this.billing_dated_at = billing_dated_at;
    }

    public String getBilling_city() {
        return billing_city;
    }

    public void setBilling_city(String billing_city) {
        this.billing_city = billing_city;
    }

    public String getBilling_address() {
        return billing_address;
    }

    public void setBilling_address(String billing_address) {
        this.billing_address = billing_address;
    }

    public String getDelivery_dated_at() {
        return delivery_dated_at;
    }

    public void setDelivery_dated_at(String delivery_dated_at) {
        this.delivery_dated_at = delivery_dated_at;
    }

    public String getDelivery_city() {
        return delivery_city;
    }

    public void setDelivery_city(String delivery_city) {
        this.delivery_city = delivery_city;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public String getCompany_city() {
        return company_city;
    }

    public void setCompany_city(String company_city) {
        this.company_city = company_city;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDefault_address_city() {
        return default_address_city;
    }

    public void setDefault_address_city(String default_address_city) {
        this.default_address_city = default_address_city;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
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

    public String getCustomer_code() {
        return customer_code;
    }

    public void setCustomer_code(String customer_code) {
        this.customer_code = customer_code;
    }

    public String getConsignment() {
        return consignment;
    }

    public void setConsignment(String consignment) {
        this.consignment = consignment;
    }

    /**
     * Reads s_id; the getter name does not match the field name.
     */
    public String getId() {
        return s_id;
    }

    public void setId(String s_id) {
        this.s_id = s_id;
    }

    public double getTotal_weight() {
        return total_weight;
    }

    public void setTotal_weight(double total_weight) {
        this.total_weight = total_weight;
    }

    public double getTotal_order_memo() {
        return total_order_memo;
    }

    public void setTotal_order_memo(double total_order_memo) {
        this.total_order_memo = total_order_memo;
    }

    public String getSales_agent_id() {
        return sales_agent_id;
    }

    public void setSales_agent_id(String sales_agent_id) {
        this.sales_agent_id = sales_agent_id;
    }

    public String getTemp_id() {
        return temp_id;
    }

    public void setTemp_id(String temp_id) {
        this.temp_id = temp_id;
    }

    public String getRef_no() {
        return ref_no;
    }

    public void setRef_no(String ref_no) {
        this.ref_no = ref_no;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<String> getLabels() {
        return labels;
    }

    public void setLabels(ArrayList<String> labels) {
        this.labels = labels;
    }

    public ArrayList<String> getLabel_free_item() {
        return label_free_item;
    }

    public void setLabel_free_item(ArrayList<String> label_free_item) {
        this.label_free_item = label_free_item;
    }

    public String getDb_identifier() {
        return db_identifier;
    }

    public void setDb_identifier(String db_identifier) {
        this.db_identifier = db_identifier;
    }

    /**
     * While product_details is null, each call builds a new empty list that is not stored. So on a
     * fresh object, getProduct_details().add(x) is lost, and the next call returns another empty
     * list. Once setProduct_details has stored a list, that same instance comes back and changes
     * made to it persist.
     */
    public ArrayList<ProductDetailForSO> getProduct_details() {
        return product_details == null ? new ArrayList<>() : product_details;
    }

    public void setProduct_details(ArrayList<ProductDetailForSO> product_details) {
        this.product_details = product_details;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    /**
     * Null becomes "", so a check such as getCustomer_id().isEmpty() treats an unset id and a
     * stored empty string alike.
     */
    public String getCustomer_id() {
        return customer_id == null ? "" : customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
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

    public String getPrepared_by() {
        return prepared_by;
    }

    public void setPrepared_by(String prepared_by) {
        this.prepared_by = prepared_by;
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

    public String getSold_type() {
        return sold_type;
    }

    public void setSold_type(String sold_type) {
        this.sold_type = sold_type;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public double getTotal_discount() {
        return total_discount;
    }

    public void setTotal_discount(double total_discount) {
        this.total_discount = total_discount;
    }

    public double getVatable_sales() {
        return vatable_sales;
    }

    public void setVatable_sales(double vatable_sales) {
        this.vatable_sales = vatable_sales;
    }

    public int getTotal_item() {
        return total_item;
    }

    public void setTotal_item(int total_item) {
        this.total_item = total_item;
    }

    /**
     * terms follows the same null-to-"" rule as getCustomer_id. Other stored values pass through
     * unchanged.
     */
    public String getTerms() {
        return terms == null ? "" : terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getSales_type() {
        return sales_type;
    }

    public void setSales_type(String sales_type) {
        this.sales_type = sales_type;
    }

    public double getTotal_vat() {
        return total_vat;
    }

    public void setTotal_vat(double total_vat) {
        this.total_vat = total_vat;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getSubsidiary() {
        return subsidiary;
    }

    public void setSubsidiary(String subsidiary) {
        this.subsidiary = subsidiary;
    }

    /**
     * Returns dated_at as stored, possibly null. getDatedAt below reads the same field with a ""
     * fallback, and both setDated_at and setDatedAt write it, so the last call of either wins.
     */
    public String getDated_at() {
        return dated_at;
    }

    public void setDated_at(String dated_at) {
        this.dated_at = dated_at;
    }

    /**
     * Reads is_invoice, the same field that isIs_invoice returns further down. setIs_invoice is
     * the only writer.
     */
    public boolean is_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(boolean is_invoice) {
        this.is_invoice = is_invoice;
    }

    public boolean is_free_item() {
        return is_free_item;
    }

    public void setIs_free_item(boolean is_free_item) {
        this.is_free_item = is_free_item;
    }

    public boolean is_draft() {
        return is_draft;
    }

    public void setIs_draft(boolean is_draft) {
        this.is_draft = is_draft;
    }

    /**
     * Returns the String field, not a boolean, so callers must compare its text and handle null
     * themselves.
     */
    public String is_vat() {
        return is_vat;
    }

    public void setIs_vat(String is_vat) {
        this.is_vat = is_vat;
    }

    /**
     * is_warranty is an int, not a boolean, and setIs_warranty places no range on it, so any int
     * is stored as given.
     */
    public int getIs_warranty() {
        return is_warranty;
    }

    public void setIs_warranty(int is_warranty) {
        this.is_warranty = is_warranty;
    }

    public String getSales_invoice_number() {
        return sales_invoice_number;
    }

    public void setSales_invoice_number(String sales_invoice_number) {
        this.sales_invoice_number = sales_invoice_number;
    }

    public ArrayList<String> getFree_item() {
        return free_item;
    }

    public void setFree_item(ArrayList<String> free_item) {
        this.free_item = free_item;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getClient_po() {
        return client_po;
    }

    public void setClient_po(String client_po) {
        this.client_po = client_po;
    }

    /**
     * mobile is an int with no range check, defaulting to 0 on a new object.
     */
    public int getMobile() {
        return mobile;
    }

    public void setMobile(int mobile) {
        this.mobile = mobile;
    }

    public String getVat_type() {
        return vat_type;
    }

    public void setVat_type(String vat_type) {
        this.vat_type = vat_type;
    }

    public String getPos_number() {
        return pos_number;
    }

    public void setPos_number(String pos_number) {
        this.pos_number = pos_number;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    /**
     * cash and change are independent stored values. This class does not compute change from cash
     * and total_amount.
     */
    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public double getChange() {
        return change;
    }

    public void setChange(double change) {
        this.change = change;
    }

    /**
     * Null becomes "", so the result can be concatenated or displayed without a null check.
     */
    public String getCustomer_name() {
        return customer_name == null ? "" : customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public String getPos_transaction_id() {
        return pos_transaction_id;
    }

    public void setPos_transaction_id(String pos_transaction_id) {
        this.pos_transaction_id = pos_transaction_id;
    }

    public boolean is_walkin() {
        return is_walkin;
    }

    public void setIs_walkin(boolean is_walkin) {
        this.is_walkin = is_walkin;
    }

    /**
     * Example of how the two readers differ: after setDated_at(null), getDated_at() returns null
     * while getDatedAt() returns "".
     */
    public String getDatedAt() {
        return dated_at == null ? "" : dated_at;
    }

    public void setDatedAt(String dated_at) {
        this.dated_at = dated_at;
    }

    /**
     * The isIs_ getters from here on return the same fields as is_invoice(), is_free_item(),
     * is_vat(), is_draft() and is_walkin().
     */
    public boolean isIs_invoice() {
        return is_invoice;
    }

    public boolean isIs_free_item() {
        return is_free_item;
    }

    /**
     * Despite the is prefix, this returns the String is_vat, and it is null until setIs_vat stores
     * a value.
     */
    public String isIs_vat() {
        return is_vat;
    }

    public boolean isIs_draft() {
        return is_draft;
    }

    public boolean isIs_walkin() {
        return is_walkin;
    }

    /**
     * total_cancelled and total_qty_cancelled are both doubles, so fractional quantities are
     * accepted. Neither is derived from product_details here; each holds whatever its setter last
     * stored.
     */
    public double getTotal_cancelled() {
        return total_cancelled;
    }

    public void setTotal_cancelled(double total_cancelled) {
        this.total_cancelled = total_cancelled;
    }

    public double getTotal_qty_cancelled() {
        return total_qty_cancelled;
    }

    public void setTotal_qty_cancelled(double total_qty_cancelled) {
        this.total_qty_cancelled = total_qty_cancelled;
    }

}
