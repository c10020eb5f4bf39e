/*
 * Holds one sales-order record as a flat, serializable set of values: identifiers, customer and
 * address text, dates kept as strings, and money totals split between String and double fields. It
 * also carries flags and nested lists of line items, payments, trade-ins, promos and vouchers.
 * Almost every member is a getter/setter pair over a single field, so state changes only through
 * setters, and most getters return the stored value or reference unchanged. A few getters
 * substitute a default ("", "0.00", "n/a" or a fresh empty list) when the field is null, but they
 * never write that default back. Some fields are reachable under two accessor names.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.JsonObject;
import com.fentenor.businesspack_db.model.instore_voucher.Voucher;
import com.fentenor.businesspack_db.model.promo.Promo;
import com.fentenor.businesspack_db.model.tradeins.TradeIn_Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Because the class implements Serializable, instances can be written with Java object
 * serialization. No serialVersionUID is declared, so the runtime computes one from the class's
 * shape, and adding, removing or retyping a member changes that identifier.
 */
public class SOWithProduct2 implements Serializable {
    /**
     * Most scalar values are Strings, including several amounts, percentages, coordinates and
     * dates such as total_discount_5, total_vat_amount, longitude and created_at. Nothing in this
     * class parses, validates or formats them, so any numeric or date meaning is applied by
     * callers. Each one stays null until set, apart from the defaults some getters substitute.
     */
    private String s_id, approval_status, customer_code, consignment, remarks, reference, company_name, default_address_city, company, company_city, delivery_city, delivery_address,
            billing_city, billing_address, client_po, first_name, last_name,
            tag, order_memo_number, order_memo_id, billing_dated_at, delivery_dated_at, dated_at, subsidiary, payment_type,
            terms, sales_type, sales_type2, status, priority, cashier, total_discount_5, total_discount_20, total_volume_discount,
            total_discounted_amount, total_nondiscounted_amount, product_sample_id, product_sample_number,
            total_volume_discount_percentage, total_vat_amount, total_discount_vat_amount, temp_id, is_customer_status,
            company_id, customer_id, user_id, created_at, pos_number, device, return_dated_at, longitude, latitude, app_version,
            approved_by, approved_dated_at, vat_type, sales_agent_id, verified_by, verified_dated_at,
            sold_type, delivery, discounted_person, bir_osca_pwd_id, bir_tin, contact_number,
            reading_status, total_discounted_reg_amt, total_discounted_pwd_amt, total_discounted_senior_amt,
            return_amount, total_sales_order, is_vat, sales_order_number, sales_order_id, sales_invoice_number,
            pos_transaction_id, price_type, location, customer_name, db_identifier, db_doc_type,
            device_id, warehouse_id, store_id, prepared_by, image_url_thumbnail,
            bir_reference_s_id, branch_id,
            volume_type, loan_status,
            transaction_number, receiving_account, promo_id, platform;
    /**
     * These primitive ints start at 0 and can never be null, so a value of 0 cannot be told apart
     * from one that was never set.
     */
    private int mobile, is_warranty, total_item;
    /**
     * These String lists start as null. Their getters return the stored list itself, so a caller
     * that adds to or clears the result changes this object's state directly.
     */
    private ArrayList<String> free_item, promo_ids, labels, label_free_item;
    /**
     * This is a boxed Double, unlike the primitive totals below, so it can hold null. Assigning
     * getTotal_discount_percentage() to a primitive double throws NullPointerException when the
     * value was never set.
     */
    private Double total_discount_percentage;
    /**
     * These are the order's line items. They are exposed through getProduct_details, which hides a
     * null field behind an empty list.
     */
    private ArrayList<ProductDetailForSO2> product_details;
    /**
     * These totals are binary doubles that start at 0.0. Sums such as 0.1 + 0.2 come out as
     * 0.30000000000000004, so any rounding for display or comparison is the caller's job. Nothing
     * here keeps these totals consistent with one another or with the String amount fields.
     */
    private double total_weight, total_order_memo, cash, change, excess_payment, running_cash, running_balance,
            balance, total_amount, total_discount, total_vat, vatable_sales, total_price_net_vat, total_less_vat,
            vat_zero_rated_sales, vat_exempt_sales, net_amount, total_promo_discount, promo_voucher_amount,
            total_promo_voucher, total_principal, loyalty_points, total_loyalty, total_income, total_inventory_financing, total_loan, total_voucher, price;
    /**
     * These flags default to false. Several of them can be read under two getter names (is_x() and
     * isIs_x()), and both names return the same field.
     */
    private boolean is_invoice, is_free_item, loyalty_flag, is_draft, is_walkin, is_entry;
    /**
     * Each payment is an untyped map from String to Object. Readers must know the keys and cast
     * the values themselves, and the list returned by getPayments is this object's own list.
     */
    private ArrayList<HashMap<String, Object>> payments;
    /**
     * This map goes from String keys to String values, so any amount it holds stays text, like the
     * String totals above.
     */
    private HashMap<String,String> promo_voucher_amount_array;
    private double voucher_transaction_amount;
    /**
     * The trade-in lines are stored exactly as passed in. The getter hands back the same list
     * reference.
     */
    private ArrayList<TradeIn_Item> tradein_items;
    /**
     * The whole Gson JsonObject is kept as a single object. It is mutable, so changes made through
     * the instance returned by getEpayresponse are visible here.
     */
    private  JsonObject epayresponse;
    /**
     * A single promo, the promos list, promo_id and promo_ids are each set independently. No code
     * in this class keeps them in agreement.
     */
    private Promo promo;
    private ArrayList<Promo> promos;
    private ArrayList<Voucher> vouchers;
    private double total_payment;

    /**
     * These start at 0.0 like the other primitive doubles and are only changed through their
     * setters.
     */
    private double total_cancelled, total_qty_cancelled;
    private double cashText;
    /**
     * These are plain Strings with no null substitution in their getters, so unset values come
     * back as null.
     */
    private String creator, customer_details, sales_entry_id;
    private String remittance_date;


    /**
     * Returns the stored JsonObject reference, not a copy.
     */
    public JsonObject getEpayresponse() {
        return epayresponse;
    }

    public void setEpayresponse(JsonObject epayresponse) {
        this.epayresponse = epayresponse;
    }

    public String getReading_status() {
        return reading_status;
    }

    public void setReading_status(String reading_status) {
        this.reading_status = reading_status;
    }

    public String getCashier() {
        return cashier;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    /**
     * Returns "" instead of null, but the field itself keeps the null. After
     * setBir_reference_s_id(null), the getter gives "" while the field is still null.
     */
    public String getBir_reference_s_id() {
        return bir_reference_s_id == null ? "" : bir_reference_s_id;
    }

    public void setBir_reference_s_id(String bir_reference_s_id) {
        this.bir_reference_s_id = bir_reference_s_id;
    }

    /**
     * The return amount is kept as a String, unlike the double totals, and is returned without
     * conversion.
     */
    public String getReturn_amount() {
        return return_amount;
    }

    public void setReturn_amount(String return_amount) {
        this.return_amount = return_amount;
    }

    public double getTotal_price_net_vat() {
        return total_price_net_vat;
    }

    public void setTotal_price_net_vat(double total_price_net_vat) {
        this.total_price_net_vat = total_price_net_vat;
    }

    public double getTotal_less_vat() {
        return total_less_vat;
    }

    public void setTotal_less_vat(double total_less_vat) {
        this.total_less_vat = total_less_vat;
    }

    /**
     * These discounted amounts are Strings stored and returned verbatim. Summing them requires
     * parsing on the caller's side.
     */
    public String getTotal_discounted_senior_amt() {
        return total_discounted_senior_amt;
    }

    public void setTotal_discounted_senior_amt(String total_discounted_senior_amt) {
        this.total_discounted_senior_amt = total_discounted_senior_amt;
    }

    public String getTotal_discounted_pwd_amt() {
        return total_discounted_pwd_amt;
    }

    public void setTotal_discounted_pwd_amt(String total_discounted_pwd_amt) {
        this.total_discounted_pwd_amt = total_discounted_pwd_amt;
    }

    public String getTotal_discounted_reg_amt() {
        return total_discounted_reg_amt;
    }

    public void setTotal_discounted_reg_amt(String total_discounted_reg_amt) {
        this.total_discounted_reg_amt = total_discounted_reg_amt;
    }

    public double getVat_zero_rated_sales() {
        return vat_zero_rated_sales;
    }

    public void setVat_zero_rated_sales(double vat_zero_rated_sales) {
        this.vat_zero_rated_sales = vat_zero_rated_sales;
    }

    public double getVat_exempt_sales() {
        return vat_exempt_sales;
    }

    public void setVat_exempt_sales(double vat_exempt_sales) {
        this.vat_exempt_sales = vat_exempt_sales;
    }

    /**
     * Returns "" when the void number was never set or was set to null. A non-null value,
     * including an empty string, is returned as is.
     */
    public String getSales_invoice_void_number() {
        return sales_invoice_void_number == null ? "" : sales_invoice_void_number;
    }

    public void setSales_invoice_void_number(String sales_invoice_void_number) {
        this.sales_invoice_void_number = sales_invoice_void_number;
    }

    /**
     * Follows the same rule as the void number: only null becomes "", and the field is never
     * rewritten.
     */
    public String getSales_invoice_return_number() {
        return sales_invoice_return_number == null ? "" : sales_invoice_return_number;
    }

    public void setSales_invoice_return_number(String sales_invoice_return_number) {
        this.sales_invoice_return_number = sales_invoice_return_number;
    }

    /**
     * These fields are declared after the accessors that use them. Java permits member
     * declarations in any order, and the fields still start as null.
     */
    private String sales_invoice_void_number, sales_invoice_return_number;

    public String getDiscounted_person() {
        return discounted_person;
    }

    public void setDiscounted_person(String discounted_person) {
        this.discounted_person = discounted_person;
    }

    public String getBir_osca_pwd_id() {
        return bir_osca_pwd_id;
    }

    public void setBir_osca_pwd_id(String bir_osca_pwd_id) {
        this.bir_osca_pwd_id = bir_osca_pwd_id;
    }

    public String getBir_tin() {
        return bir_tin;
    }

    public void setBir_tin(String bir_tin) {
        this.bir_tin = bir_tin;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    /**
     * The VAT amounts here are Strings, while total_vat above is a double. The two are separate
     * fields and nothing here links them.
     */
    public String getTotal_discount_vat_amount() {
        return total_discount_vat_amount;
    }

    public void setTotal_discount_vat_amount(String total_discount_vat_amount) {
        this.total_discount_vat_amount = total_discount_vat_amount;
    }

    public String getTotal_vat_amount() {
        return total_vat_amount;
    }

    public void setTotal_vat_amount(String total_vat_amount) {
        this.total_vat_amount = total_vat_amount;
    }

    public String getTotal_volume_discount_percentage() {
        return total_volume_discount_percentage;
    }

    public void setTotal_volume_discount_percentage(String total_volume_discount_percentage) {
        this.total_volume_discount_percentage = total_volume_discount_percentage;
    }

    /**
     * The String fields total_discount_5 and total_discount_20 are stored and returned unchanged,
     * with no numeric handling in this class.
     */
    public String getTotal_discount_5() {
        return total_discount_5;
    }

    public void setTotal_discount_5(String total_discount_5) {
        this.total_discount_5 = total_discount_5;
    }

    public String getTotal_discount_20() {
        return total_discount_20;
    }

    public void setTotal_discount_20(String total_discount_20) {
        this.total_discount_20 = total_discount_20;
    }

    public String getTotal_nondiscounted_amount() {
        return total_nondiscounted_amount;
    }

    public void setTotal_nondiscounted_amount(String total_nondiscounted_amount) {
        this.total_nondiscounted_amount = total_nondiscounted_amount;
    }

    public String getTotal_discounted_amount() {
        return total_discounted_amount;
    }

    public void setTotal_discounted_amount(String total_discounted_amount) {
        this.total_discounted_amount = total_discounted_amount;
    }

    /**
     * The running balance and running cash are plain doubles starting at 0.0. Any accumulation is
     * done by callers through these setters.
     */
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

    /**
     * The total payment is independent of the payments list. Nothing here recalculates it when
     * that list changes.
     */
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
     * The loyalty flag uses the isLoyalty_flag naming rather than the is_x()/isIs_x() pair used by
     * the other booleans.
     */
    public boolean isLoyalty_flag() {
        return loyalty_flag;
    }

    public void setLoyalty_flag(boolean loyalty_flag) {
        this.loyalty_flag = loyalty_flag;
    }

    /**
     * Returns the live payments list, or null if none was set. There is no empty-list default
     * here, unlike getProduct_details.
     */
    public ArrayList<HashMap<String, Object>> getPayments() {
        return payments;
    }

    public void setPayments(ArrayList<HashMap<String, Object>> payments) {
        this.payments = payments;
    }

    /**
     * Only null becomes "0.00". An empty string is returned unchanged because only null is
     * checked. For example, null gives "0.00" and "15.50" gives "15.50".
     */
    public String getXmoney_amount() {
        return xmoney_amount == null ? "0.00" : xmoney_amount;
    }

    public void setXmoney_amount(String xmoney_amount) {
        this.xmoney_amount = xmoney_amount;
    }

    /**
     * This field is declared after its accessors. It starts as null, which is what triggers the
     * "0.00" default above.
     */
    private String xmoney_amount;

    public String getSales_entry_id() {
        return sales_entry_id;
    }

    public void setSales_entry_id(String sales_entry_id) {
        this.sales_entry_id = sales_entry_id;
    }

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
     * These document and warehouse names are plain Strings declared after their first accessors.
     * Their getters return null when unset.
     */
    private String warehouse_db_name, document_db_name,
            document_number, document_name;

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

    public String getProcess_type() {
        return process_type;
    }

    public void setProcess_type(String process_type) {
        this.process_type = process_type;
    }

    public String getFulfillment() {
        return fulfillment;
    }

    public void setFulfillment(String fulfillment) {
        this.fulfillment = fulfillment;
    }

    /**
     * These three Strings are declared between their accessors. Each has a plain getter with no
     * default.
     */
    private String process_type, fulfillment, inventory_movement;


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

    /**
     * Vehicle-related Strings are kept as given, with no validation.
     */
    private String plate_number, vehicle, cs_number;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private String address;

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    private String order_date;


    /**
     * Returns the stored trade-in list reference, so the caller's edits change this record.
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
     * Both null and "" become "n/a". A string of spaces such as " " is returned as is, because
     * isEmpty only checks for zero length. For example, null gives "n/a", "" gives "n/a" and
     * "SE-9" gives "SE-9".
     */
    public String getSales_entry_number() {
        return sales_entry_number == null || sales_entry_number.isEmpty() ? "n/a" : sales_entry_number;
    }

    public void setSales_entry_number(String sales_entry_number) {
        this.sales_entry_number = sales_entry_number;
    }

    /**
     * This field starts as null, so getSales_entry_number reports "n/a" until a non-empty value is
     * set.
     */
    private String sales_entry_number;

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreator() {
        return creator;
    }

    /**
     * Returns "" instead of null for an unset remittance date. The field keeps the null.
     */
    public String getRemittance_date() {
        return remittance_date == null ? "" : remittance_date;
    }

    public void setRemittance_date(String remittance_date) {
        this.remittance_date = remittance_date;
    }

    /**
     * This class has no setter for excess_payment. The value is 0.0 unless the field is filled
     * another way, for example when Java deserialization restores a stored instance.
     */
    public double getExcess_payment() {
        return excess_payment;
    }


    /**
     * The payment amount is a String and is separate from total_payment and the payments list.
     */
    public String getPayment_amount() {
        return payment_amount;
    }

    public void setPayment_amount(String payment_amount) {
        this.payment_amount = payment_amount;
    }

    private String payment_amount;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Only null becomes "0.00". An empty or non-numeric string passes through, so callers that
     * parse the result must still handle those cases.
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

    /**
     * Warehouse and store ids are independent Strings. Neither one is derived from the other.
     */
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

    /**
     * Coordinates are Strings with no range or format check, so callers converting them to numbers
     * must handle bad input.
     */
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

    public String getIs_customer_status() {
        return is_customer_status;
    }

    public void setIs_customer_status(String is_customer_status) {
        this.is_customer_status = is_customer_status;
    }

    /**
     * Returns the boxed value and may return null. See the field note on unboxing.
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

    /**
     * Billing, delivery and company addresses and cities are separate Strings. None of them falls
     * back to another when missing.
     */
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
     * getId and setId read and write s_id. No accessor uses the name s_id itself.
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

    /**
     * mobile is an int, so it defaults to 0 and cannot be null.
     */
    public int getMobile() {
        return mobile;
    }

    public void setMobile(int mobile) {
        this.mobile = mobile;
    }

    public String getSales_invoice_number() {
        return sales_invoice_number;
    }

    public void setSales_invoice_number(String sales_invoice_number) {
        this.sales_invoice_number = sales_invoice_number;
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

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    /**
     * Returns "" instead of null, so callers can test isEmpty() without a null check. The field is
     * left unchanged.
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

    public String getApproved_dated_at() {
        return approved_dated_at;
    }

    public void setApproved_dated_at(String approved_dated_at) {
        this.approved_dated_at = approved_dated_at;
    }

    public String getApproved_by() {
        return approved_by;
    }

    public void setApproved_by(String approved_by) {
        this.approved_by = approved_by;
    }

    public String getApproval_status() {
        return approval_status;
    }

    public void setApproval_status(String approval_status) {
        this.approval_status = approval_status;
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

    public String getDated_at() {
        return dated_at;
    }

    public void setDated_at(String dated_at) {
        this.dated_at = dated_at;
    }

    public String getSubsidiary() {
        return subsidiary;
    }

    public void setSubsidiary(String subsidiary) {
        this.subsidiary = subsidiary;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    /**
     * Returns "" for null terms. Any other value, including whitespace, is returned exactly.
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Both is_invoice() and isIs_invoice() read the same field, and setIs_invoice writes it. The
     * two readers always agree.
     */
    public boolean is_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(boolean is_invoice) {
        this.is_invoice = is_invoice;
    }

    /**
     * Returns the stored free-item list or null, with no default applied.
     */
    public ArrayList<String> getFree_item() {
        return free_item;
    }

    public void setFree_item(ArrayList<String> free_item) {
        this.free_item = free_item;
    }

    public boolean is_free_item() {
        return is_free_item;
    }

    public void setIs_free_item(boolean is_free_item) {
        this.is_free_item = is_free_item;
    }

    /**
     * is_warranty is an int, not a boolean, so any int can be stored and 0 is the unset value.
     */
    public int getIs_warranty() {
        return is_warranty;
    }

    public void setIs_warranty(int is_warranty) {
        this.is_warranty = is_warranty;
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

    public int getTotal_item() {
        return total_item;
    }

    public void setTotal_item(int total_item) {
        this.total_item = total_item;
    }

    public double getTotal_vat() {
        return total_vat;
    }

    public void setTotal_vat(double total_vat) {
        this.total_vat = total_vat;
    }

    public double getVatable_sales() {
        return vatable_sales;
    }

    public void setVatable_sales(double vatable_sales) {
        this.vatable_sales = vatable_sales;
    }

    /**
     * Despite the is_ prefix, this returns the String field and can return null. is_vat() and
     * isIs_vat() return the same value.
     */
    public String is_vat() {
        return is_vat;
    }

    public void setIs_vat(String is_vat) {
        this.is_vat = is_vat;
    }

    public String getVat_type() {
        return vat_type;
    }

    public void setVat_type(String vat_type) {
        this.vat_type = vat_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPrepared_by() {
        return prepared_by;
    }

    public void setPrepared_by(String prepared_by) {
        this.prepared_by = prepared_by;
    }

    /**
     * When the field is null, each call builds a new empty list that is not stored. Items added to
     * it are lost, and two calls return different lists. To attach lines, build a list and pass it
     * to setProduct_details. Once the field is set, the stored list itself is returned.
     */
    public ArrayList<ProductDetailForSO2> getProduct_details() {
        return product_details == null ? new ArrayList<ProductDetailForSO2>() : product_details;
    }

    public void setProduct_details(ArrayList<ProductDetailForSO2> product_details) {
        this.product_details = product_details;
    }

    public String getDb_identifier() {
        return db_identifier;
    }

    public void setDb_identifier(String db_identifier) {
        this.db_identifier = db_identifier;
    }

    /**
     * Returns the stored label list or null. Only getProduct_details substitutes an empty list.
     */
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

    /**
     * Both is_draft() and isIs_draft() return the same boolean field.
     */
    public boolean is_draft() {
        return is_draft;
    }

    public void setIs_draft(boolean is_draft) {
        this.is_draft = is_draft;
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

    /**
     * Both is_walkin() and isIs_walkin() return the same boolean field.
     */
    public boolean is_walkin() {
        return is_walkin;
    }

    public void setIs_walkin(boolean is_walkin) {
        this.is_walkin = is_walkin;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getPos_number() {
        return pos_number;
    }

    public void setPos_number(String pos_number) {
        this.pos_number = pos_number;
    }

    /**
     * device_id is a separate field from device and pos_number. Setting one does not change the
     * others.
     */
    public String getDevice_id() {
        return device_id ;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }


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
     * Returns "" instead of null. The field is untouched, so reading it directly can still give
     * null.
     */
    public String getCustomer_name() {
        return customer_name == null ? "" : customer_name;
    }

    /**
     * The parameter name here is cutomer_name. It is simply stored into customer_name, which
     * getCustomer_name reads.
     */
    public void setCustomer_name(String cutomer_name) {
        this.customer_name = cutomer_name;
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

    /**
     * This pair shares dated_at with getDated_at/setDated_at. getDated_at returns the raw value,
     * including null, while this getter returns "" for null. A write through either setter is
     * visible through both getters.
     */
    public String getDatedAt() {
        return dated_at == null ? "" : dated_at;
    }

    public void setDatedAt(String dated_at) {
        this.dated_at = dated_at;
    }

    /**
     * These isIs_ readers repeat the is_x() getters above. Each returns exactly the same field as
     * its counterpart.
     */
    public boolean isIs_invoice() {
        return is_invoice;
    }

    public boolean isIs_free_item() {
        return is_free_item;
    }

    /**
     * Returns the String is_vat field, not a boolean, and may be null.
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
     * Cancelled totals are doubles starting at 0.0 and are not derived from the line items.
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

    /**
     * Customer details are a single String kept apart from first_name, last_name and
     * customer_name, with no link between them.
     */
    public String getCustomer_details() {
        return customer_details;
    }

    public void setCustomer_details(String customer_details) {
        this.customer_details = customer_details;
    }


    public String getImage_url_thumbnail() {
        return image_url_thumbnail;
    }

    public void setImage_url_thumbnail(String image_url_thumbnail) {
        this.image_url_thumbnail = image_url_thumbnail;
    }

    public String getLoan_status() {
        return loan_status;
    }

    public void setLoan_status(String loan_status) {
        this.loan_status = loan_status;
    }

    /**
     * price is an order-level double that is separate from any line-item values held in
     * product_details.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTotal_loan() {
        return total_loan;
    }

    public void setTotal_loan(double total_loan) {
        this.total_loan = total_loan;
    }

    public double getTotal_voucher() {
        return total_voucher;
    }

    public void setTotal_voucher(double total_voucher) {
        this.total_voucher = total_voucher;
    }

    /**
     * The voucher transaction amount and total_voucher are independent doubles. Neither is
     * computed from the vouchers list.
     */
    public double getVoucher_transaction_amount() {
        return voucher_transaction_amount;
    }

    public void setVoucher_transaction_amount(double voucher_transaction_amount) {
        this.voucher_transaction_amount = voucher_transaction_amount;
    }

    /**
     * Returns the stored voucher list reference or null, with no default.
     */
    public ArrayList<Voucher> getVouchers() {
        return vouchers;
    }

    public void setVouchers(ArrayList<Voucher> vouchers) {
        this.vouchers = vouchers;
    }

    public double getTotal_principal() {
        return total_principal;
    }

    public void setTotal_principal(double total_principal) {
        this.total_principal = total_principal;
    }

    public double getLoyalty_points() {
        return loyalty_points;
    }

    public void setLoyalty_points(double loyalty_points) {
        this.loyalty_points = loyalty_points;
    }

    public double getTotal_loyalty() {
        return total_loyalty;
    }

    public void setTotal_loyalty(double total_loyalty) {
        this.total_loyalty = total_loyalty;
    }


    /**
     * Returns the stored Promo instance itself. It is not checked against promo_id.
     */
    public Promo getPromo() {
        return promo;
    }

    public void setPromo(Promo promo) {
        this.promo = promo;
    }

    public double getTotal_promo_discount() {
        return total_promo_discount;
    }

    public void setTotal_promo_discount(double total_promo_discount) {
        this.total_promo_discount = total_promo_discount;
    }

    public String getPromo_id() {
        return promo_id;
    }

    public void setPromo_id(String promo_id) {
        this.promo_id = promo_id;
    }

    public double getPromo_voucher_amount() {
        return promo_voucher_amount;
    }

    public void setPromo_voucher_amount(double promo_voucher_amount) {
        this.promo_voucher_amount = promo_voucher_amount;
    }

    public double getTotal_promo_voucher() {
        return total_promo_voucher;
    }

    public void setTotal_promo_voucher(double total_promo_voucher) {
        this.total_promo_voucher = total_promo_voucher;
    }

    /**
     * Returns the live map, so entries the caller adds or removes change this record.
     */
    public HashMap<String, String> getPromo_voucher_amount_array() {
        return promo_voucher_amount_array;
    }

    public void setPromo_voucher_amount_array(HashMap<String, String> promo_voucher_amount_array) {
        this.promo_voucher_amount_array = promo_voucher_amount_array;
    }

    /**
     * Returns the stored id list. Nothing here checks that it matches the promos list.
     */
    public ArrayList<String> getPromo_ids() {
        return promo_ids;
    }

    public void setPromo_ids(ArrayList<String> promo_ids) {
        this.promo_ids = promo_ids;
    }

    public ArrayList<Promo> getPromos() {
        return promos;
    }

    public void setPromos(ArrayList<Promo> promos) {
        this.promos = promos;
    }

    public double getNet_amount() {
        return net_amount;
    }

    public void setNet_amount(double net_amount) {
        this.net_amount = net_amount;
    }

    public double getTotal_income() {
        return total_income;
    }

    public void setTotal_income(double total_income) {
        this.total_income = total_income;
    }

    /**
     * is_entry is read only through isIs_entry. Unlike the other booleans, it has no is_entry()
     * reader.
     */
    public boolean isIs_entry() {
        return is_entry;
    }

    public void setIs_entry(boolean is_entry) {
        this.is_entry = is_entry;
    }

    public String getTransaction_number() {
        return transaction_number;
    }

    public void setTransaction_number(String transaction_number) {
        this.transaction_number = transaction_number;
    }

    /**
     * This total starts at 0.0 like the other financing and loan totals, and only its setter
     * changes it.
     */
    public double getTotal_inventory_financing() {
        return total_inventory_financing;
    }

    public void setTotal_inventory_financing(double total_inventory_financing) {
        this.total_inventory_financing = total_inventory_financing;
    }

    /**
     * The receiving account is a plain String returned as stored, including null when unset.
     */
    public String getReceiving_account() {
        return receiving_account;
    }

    public void setReceiving_account(String receiving_account) {
        this.receiving_account = receiving_account;
    }
}
