/*
 * Holds one customer record that Gson fills from JSON, with each field bound by @SerializedName to
 * a key of the same spelling, and that can pass through Java serialization because the class is
 * Serializable. Reads go through getters that handle missing data in different ways: some return
 * the raw field, others swap null for an empty string, for "0.00" or for "Retail", and most
 * private string fields pass through getValidReturn, which also blanks a two-apostrophe string.
 * Writes come from Gson, from the plain setters, or by key through setDynamicAttribute, which
 * routes a key to its setter and ignores keys it does not list.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Many fields are public as well as having getters, so code that reads a public field directly,
 * such as wallet_amount or price_type, sees the stored null and not the default its getter
 * substitutes. Because the class is Serializable, every object reachable from its fields,
 * including the CompanyAddress elements and the values inside the inventory_financing maps, must
 * itself be serializable at run time, or writing the object throws NotSerializableException.
 */
public class Customer implements Serializable {
    /**
     * getCustomer_id reads this through getValidReturn, so callers get "" and never null, even
     * when the JSON omitted the key or sent the two-apostrophe string.
     */
    @SerializedName("customer_id")
    private String customer_id;

    /**
     * Kept as text, not a number; getLoan_amount supplies "0.00" only when it is null.
     */
    @SerializedName("loan_amount")
    public String loan_amount;

    @SerializedName("email")
    public String email;

    @SerializedName("customer_name")
    private String customer_name;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("company_name")
    private String company_name;

    @SerializedName("company")
    private String company;

    @SerializedName("branch")
    private String branch;

    @SerializedName("branch_id")
    private String branch_id;

    @SerializedName("branch_name")
    private String branch_name;

    /**
     * Unlike the string fields, this list has no default: getCompany_address returns null when the
     * JSON lacked the key. The getter hands back this same list object, so changes made through it
     * change this customer.
     */
    @SerializedName("company_address")
    private ArrayList<CompanyAddress> company_address;

    @SerializedName("company_city")
    private String company_city;

    @SerializedName("customer_landline")
    private String customer_landline;

    @SerializedName("customer_email")
    private String customer_email;

    @SerializedName("approval_status")
    private String approval_status;

    @SerializedName("status")
    private String status;

    @SerializedName("contact_number")
    private String contact_number;

    /**
     * Public field; getAddress applies getValidReturn, so reading the field directly can give null
     * or the two-apostrophe string where the getter gives "".
     */
    @SerializedName("address")
    public String address;

    @SerializedName("barangay")
    public String barangay;

    @SerializedName("city")
    public String city;

    @SerializedName("customer_details")
    public String customer_details;

    @SerializedName("terms")
    private String terms;

    @SerializedName("customer_fax")
    private String customer_fax;

    @SerializedName("customer_department")
    private String customer_department;

    @SerializedName("sales_agent_name")
    private String sales_agent_name;
    @SerializedName("owner_name")
    private String owner_name;
    @SerializedName("owner_mobile")
    private String owner_mobile;
    @SerializedName("owner_fax")
    private String owner_fax;
    @SerializedName("owner_landline")
    private String owner_landline;
    @SerializedName("owner_email")
    private String owner_email;
    @SerializedName("owner_city")
    private String owner_city;
    @SerializedName("owner_address")
    private String owner_address;
    @SerializedName("customer_position")
    private String customer_position;
    @SerializedName("customer_mobile")
    private String customer_mobile;

    @SerializedName("payment_type")
    private String payment_type;

    @SerializedName("customer_code")
    private String customer_code;

    @SerializedName("store_id")
    public String store_id;

    @SerializedName("store_name")
    public String store_name;

    /**
     * Direct reads can be null; getPrice_type substitutes "Retail" only for null, so an empty
     * string from the server stays empty.
     */
    @SerializedName("price_type")
    public String price_type;

    /**
     * Read through getVoucher, which maps both null and "" to "0.00"; any other text, including
     * whitespace, comes back unchanged, because no trimming or number check is done.
     */
    @SerializedName("voucher")
    public String voucher;

    @SerializedName("loyalty_points")
    public String loyalty_points;

    @SerializedName("default_city")
    private String default_city;

    @SerializedName("default_address")
    private String default_address;

    @SerializedName("type")
    private String type;

    @SerializedName("warehouse_id")
    public String warehouse_id;

    /**
     * Primitive boolean, so a payload without is_loan leaves it false, never null. It is the only
     * scalar field that is not a String, and loan_enabled beside it is a separate string flag with
     * no default.
     */
    @SerializedName("is_loan")
    public boolean is_loan;

    @SerializedName("loan_enabled")
    public String loan_enabled;

    @SerializedName("loyalty_enabled")
    public String loyalty_enabled;

    /**
     * getWallet_amount replaces null with "0.00" but, unlike getVoucher, returns an empty string
     * as it is, so "wallet_amount": "" reads back as "" and not "0.00".
     */
    @SerializedName("wallet_amount")
    public String wallet_amount;

    @SerializedName("delivery_address")
    public String delivery_address;

    @SerializedName("xmoney_balance")
    public String xmoney_balance;

    @SerializedName("user_id")
    public String user_id;

    @SerializedName("customer_user_id")
    public String customer_user_id;

    @SerializedName("channel")
    public String channel;

    @SerializedName("business_type_name")
    private String business_type_name;

    @SerializedName("default_address_city")
    private String default_address_city;

    @SerializedName("is_vatable")
    private String is_vatable;

    @SerializedName("default_lat")
    private String default_lat;

    @SerializedName("default_lng")
    private String default_lng;

    @SerializedName("company_mobile")
    private String company_mobile;

    @SerializedName("super_store")
    private String super_store;

    /**
     * latitude and longitude are public text fields whose getters turn null into "", while
     * getDefault_lat and getDefault_lng return their fields raw, null included.
     */
    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("business_type")
    private String business_type;

    @SerializedName("tin")
    private String tin;

    @SerializedName("w_sales_invoice")
    private String w_sales_invoice;

    @SerializedName("mobile_update_status")
    private String mobile_update_status;

    @SerializedName("last_manual_count")
    private String last_manual_count;

    @SerializedName("employee_id")
    private String employee_id;

    @SerializedName("company_id")
    private String company_id;

    @SerializedName("image_lng")
    public String image_lng;

    @SerializedName("image_lat")
    public String image_lat;

    @SerializedName("fullname")
    private String fullname;

    @SerializedName("is_kyc")
    public String is_kyc;

    @SerializedName("kyc_status")
    public String kyc_status;

    @SerializedName("epoch")
    private String epoch;

    /**
     * warehouse_epoch has no getter or setter; it is read and written only as a public field.
     */
    @SerializedName("warehouse_epoch")
    public String warehouse_epoch;

    @SerializedName("is_inventory_financing")
    public String is_inventory_financing;

    /**
     * Each map holds values typed as Object, so readers must cast each value to whatever type Gson
     * produced for it. getInventory_financing returns this list itself or null, with no default.
     */
    @SerializedName("inventory_financing")
    private ArrayList<HashMap<String, Object>> inventory_financing;

    /**
     * Returned by reference from getFsp, and null when the key is absent.
     */
    @SerializedName("fsp")
    private ArrayList<String> fsp;

    @SerializedName("store_building_no")
    private String store_building_no;

    @SerializedName("is_kyc_request")
    private String is_kyc_request;

    /**
     * Returns "" for null but, unlike getValidReturn, leaves the two-apostrophe string as it is.
     * The getter sits ahead of its field, which Java allows.
     */
    public String getPw_id() {
        return pw_id != null ? pw_id : "";
    }

    public void setPw_id(String pw_id) {
        this.pw_id = pw_id;
    }

    /**
     * Also settable by key through setDynamicAttribute under "pw_id".
     */
    @SerializedName("pw_id")
    private String pw_id;

    /**
     * Null becomes ""; this field has no case in setDynamicAttribute, so only Gson or this setter
     * fills it.
     */
    public String getIs_kyc_request() {
        return is_kyc_request != null ? is_kyc_request : "";
    }

    public void setIs_kyc_request(String is_kyc_request) {
        this.is_kyc_request = is_kyc_request;
    }

    /**
     * Returns the raw field, so null passes through when the key is missing.
     */
    public String getStore_building_no() {
        return store_building_no;
    }

    public void setStore_building_no(String store_building_no) {
        this.store_building_no = store_building_no;
    }

    public ArrayList<String> getFsp() {
        return fsp;
    }

    public void setFsp(ArrayList<String> fsp) {
        this.fsp = fsp;
    }

    public ArrayList<HashMap<String, Object>> getInventory_financing() {
        return inventory_financing;
    }

    public void setInventory_financing(ArrayList<HashMap<String, Object>> inventory_financing) {
        this.inventory_financing = inventory_financing;
    }

    /**
     * No default: callers receive null when the JSON had no epoch.
     */
    public String getEpoch() {
        return epoch;
    }

    public void setEpoch(String epoch) {
        this.epoch = epoch;
    }

    public String getKyc_status() {
        return kyc_status;
    }

    public void setKyc_status(String kyc_status) {
        this.kyc_status = kyc_status;
    }

    /**
     * is_kyc and kyc_status both come back raw, unlike getIs_kyc_request, which turns null into
     * "".
     */
    public String getIs_kyc() {
        return is_kyc;
    }

    public void setIs_kyc(String is_kyc) {
        this.is_kyc = is_kyc;
    }

    /**
     * Null becomes ""; an empty string or any other text is returned unchanged.
     */
    public String getIs_inventory_financing() {
        return is_inventory_financing != null ? is_inventory_financing : "";
    }

    public void setIs_inventory_financing(String is_inventory_financing) {
        this.is_inventory_financing = is_inventory_financing;
    }

    public String getWallet_amount() {
        return wallet_amount != null ? wallet_amount : "0.00";
    }

    public void setWallet_amount(String wallet_amount) {
        this.wallet_amount = wallet_amount;
    }

    /**
     * Declared among the accessors but mapped by Gson like every other annotated field; its getter
     * returns the raw value, possibly null.
     */
    @SerializedName("is_request_location")
    public String is_request_location;

    public String getIs_request_location() {
        return is_request_location;
    }

    public void setIs_request_location(String is_request_location) {
        this.is_request_location = is_request_location;
    }

    @SerializedName("location_dated_at")
    public String location_dated_at;

    public String getLocation_dated_at() {
        return location_dated_at;
    }

    public void setLocation_dated_at(String location_dated_at) {
        this.location_dated_at = location_dated_at;
    }

    /**
     * Separate from customer_code: Gson fills it from the key "code", and getCode returns it raw,
     * while getCustomer_code blanks null.
     */
    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Raw string flag, possibly null; it is independent of the boolean is_loan.
     */
    public String getLoan_enabled() {
        return loan_enabled;
    }

    public void setLoan_enabled(String loan_enabled) {
        this.loan_enabled = loan_enabled;
    }

    public String getLoyalty_enabled() {
        return loyalty_enabled;
    }

    public void setLoyalty_enabled(String loyalty_enabled) {
        this.loyalty_enabled = loyalty_enabled;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) { this.store_name = store_name; }

    /**
     * The boolean is-prefix is added to a field name that already starts with is_, which gives
     * isIs_loan.
     */
    public boolean isIs_loan() {
        return is_loan;
    }

    public void setIs_loan(boolean is_loan) {
        this.is_loan = is_loan;
    }

    /**
     * Null becomes "0.00", but an empty string is returned as "", the same as getWallet_amount and
     * getXmoney_balance and unlike getVoucher.
     */
    public String getLoan_amount() {
        return loan_amount != null ? loan_amount : "0.00";
    }

    public void setLoan_amount(String loan_amount) {
        this.loan_amount = loan_amount;
    }

    /**
     * Example: null gives "0.00", "" gives "0.00", "150.00" gives "150.00". The null test comes
     * first so equals never runs on null.
     */
    public String getVoucher() {
        return (voucher != null && !voucher.equals("")) ? voucher : "0.00";
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public String getPrice_type() {
        return price_type != null ? price_type : "Retail";
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    /**
     * Same rule as getVoucher; because setDynamicAttribute stores values unchanged,
     * setDynamicAttribute("loyalty_points", "") followed by this getter gives "0.00".
     */
    public String getLoyalty_points() {
        return (loyalty_points != null && !loyalty_points.equals("")) ? loyalty_points : "0.00";
    }

    public void setLoyalty_points(String loyalty_points) {
        this.loyalty_points = loyalty_points;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public String getImage_lat() {
        return image_lat;
    }

    public void setImage_lat(String image_lat) {
        this.image_lat = image_lat;
    }

    public String getImage_lng() {
        return image_lng;
    }

    public void setImage_lng(String image_lng) {
        this.image_lng = image_lng;
    }

    /**
     * Does its own null check instead of calling getValidReturn, so a stored two-apostrophe string
     * is returned as it is.
     */
    public String getLatitude() {
        return latitude != null ? latitude : "";
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude != null ? longitude : "";
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCustomer_user_id() {
        return customer_user_id;
    }

    public void setCustomer_user_id(String customer_user_id) {
        this.customer_user_id = customer_user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getXmoney_balance() {
        return xmoney_balance != null ? xmoney_balance : "0.00";
    }

    public void setXmoney_balance(String xmoney_balance) {
        this.xmoney_balance = xmoney_balance;
    }

    /**
     * Reads the public email field, not customer_email; the two come from separate JSON keys, and
     * getCustomer_email goes through getValidReturn.
     */
    public String getEmail() {
        return email != null ? email : "";
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Null becomes ""; warehouse_id and store_id have no case in setDynamicAttribute, so they
     * change only through Gson, their setters or direct field writes.
     */
    public String getWarehouse_id() {
        return warehouse_id != null ? warehouse_id : "";
    }

    public void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public String getStore_id() {
        return store_id != null ? store_id : "";
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getCustomer_name() {
        return customer_name != null ? customer_name : "";
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getSuper_store() {
        return super_store;
    }

    public void setSuper_store(String super_store) {
        this.super_store = super_store;
    }

    public String getCompany_mobile() {
        return company_mobile;
    }

    public void setCompany_mobile(String company_mobile) {
        this.company_mobile = company_mobile;
    }

    /**
     * Raw, unlike getLatitude and getLongitude, which map null to "".
     */
    public String getDefault_lng() {
        return default_lng;
    }

    public void setDefault_lng(String default_lng) {
        this.default_lng = default_lng;
    }

    public String getDefault_lat() {
        return default_lat;
    }

    public void setDefault_lat(String default_lat) {
        this.default_lat = default_lat;
    }

    public String getIs_vatable() {
        return is_vatable != null ? is_vatable : "";
    }

    public void setIs_vatable(String is_vatable) {
        this.is_vatable = is_vatable;
    }

    public String getBusiness_type_name() {
        return business_type_name != null ? business_type_name : "";
    }

    public void setBusiness_type_name(String business_type_name) {
        this.business_type_name = business_type_name;
    }

    /**
     * This getter and the following ones through getCompany_city all use getValidReturn, except
     * getCompany_address, which returns its list raw.
     */
    public String getDefault_address_city() {
        return getValidReturn(default_address_city);
    }

    public void setDefault_address_city(String default_address_city) {
        this.default_address_city = default_address_city;
    }

    public String getBusiness_type() {
        return getValidReturn(business_type);
    }

    public String getTin() {
        return getValidReturn(tin);
    }

    public String getW_sales_invoice() {
        return getValidReturn(w_sales_invoice);
    }

    public String getMobile_update_status() {
        return getValidReturn(mobile_update_status);
    }

    public String getLast_manual_count() {
        return getValidReturn(last_manual_count);
    }

    public String getCompany_id() {
        return getValidReturn(company_id);
    }

    public String getBranch_name() {
        return getValidReturn(branch_name);
    }

    public String getDefault_city() {
        return getValidReturn(default_city);
    }

    public String getDefault_address() {
        return getValidReturn(default_address);
    }

    public String getType() {
        return getValidReturn(type);
    }

    public String getTerms() {
        return getValidReturn(terms);
    }

    public String getStatus() {
        return getValidReturn(status);
    }

    public String getSales_agent_name() {
        return getValidReturn(sales_agent_name);
    }

    /**
     * Named getEmployeeId, not after the field's underscore spelling; setDynamicAttribute reaches
     * its setter through the key "employee_id".
     */
    public String getEmployeeId() {
        return getValidReturn(employee_id);
    }

    public String getOwner_name() {
        return getValidReturn(owner_name);
    }

    public String getOwner_mobile() {
        return getValidReturn(owner_mobile);
    }

    public String getOwner_fax() {
        return getValidReturn(owner_fax);
    }

    public String getOwner_landline() {
        return getValidReturn(owner_landline);
    }

    public String getOwner_email() {
        return getValidReturn(owner_email);
    }

    public String getOwner_city() {
        return getValidReturn(owner_city);
    }

    public String getOwner_address() {
        return getValidReturn(owner_address);
    }

    public String getCustomer_position() {
        return getValidReturn(customer_position);
    }

    public String getCustomer_mobile() {
        return getValidReturn(customer_mobile);
    }

    public String getContact_number() {
        return getValidReturn(contact_number);
    }

    public String getAddress() {
        return getValidReturn(address);
    }

    public String getCustomer_fax() {
        return getValidReturn(customer_fax);
    }

    public String getCustomer_department() {
        return getValidReturn(customer_department);
    }

    public String getApproval_status() {
        return getValidReturn(approval_status);
    }

    public String getCustomer_code() {
        return getValidReturn(customer_code);
    }

    public String getCustomer_id() {
        return getValidReturn(customer_id);
    }

    public String getPayment_type() {
        return getValidReturn(payment_type);
    }

    public String getFirstname() {
        return getValidReturn(firstname);
    }

    public String getLastname() {
        return getValidReturn(lastname);
    }

    public String getCompany_name() {
        return getValidReturn(company_name);
    }

    public String getCompany() {
        return getValidReturn(company);
    }

    public String getBranch_id() {
        return getValidReturn(branch_id);
    }

    /**
     * Returns the stored list itself, or null, with no empty-list default.
     */
    public ArrayList<CompanyAddress> getCompany_address() {
        return company_address;
    }

    public String getCustomer_email() {
        return getValidReturn(customer_email);
    }

    public String getCustomer_landline() {
        return getValidReturn(customer_landline);
    }

    public String getCompany_city() {
        return getValidReturn(company_city);
    }

    /**
     * Turns null, and a string that is exactly two apostrophes, into ""; anything else comes back
     * unchanged. Example: "''" gives "", "" gives "", "'' " with a trailing space stays unchanged
     * because equals needs an exact match, and "ABC-1" gives "ABC-1". Being private, it is used
     * only by this class's getters.
     */
    private String getValidReturn(String value) {
        if (value == null) {
            return "";
        }
        // This check must follow the null test: equals is called on value, so putting it first
        // would throw NullPointerException for a missing field.
        if (value.equals("''")) {
            return "";
        }
        return value;
    }

    /**
     * Setters store their argument unchanged, null included; all defaults are applied only on
     * read, so a field set to "''" through setTin still reads back as "" from getTin.
     */
    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public void setTin(String tin) {
        this.tin = tin;
    }

    public void setW_sales_invoice(String w_sales_invoice) {
        this.w_sales_invoice = w_sales_invoice;
    }

    public void setMobile_update_status(String mobile_update_status) {
        this.mobile_update_status = mobile_update_status;
    }

    public void setLast_manual_count(String last_manual_count) {
        this.last_manual_count = last_manual_count;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public void setDefault_city(String default_city) {
        this.default_city = default_city;
    }

    public void setDefault_address(String default_address) {
        this.default_address = default_address;
    }

    public void setCustomer_code(String customer_code) {
        this.customer_code = customer_code;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setCompany_address(ArrayList<CompanyAddress> company_address) {
        this.company_address = company_address;
    }

    public void setCompany_city(String company_city) {
        this.company_city = company_city;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCustomer_email(String customer_email) {
        this.customer_email = customer_email;
    }

    public void setCustomer_landline(String customer_landline) {
        this.customer_landline = customer_landline;
    }

    public void setCustomer_department(String customer_department) {
        this.customer_department = customer_department;
    }

    public void setCustomer_fax(String customer_fax) {
        this.customer_fax = customer_fax;
    }

    public void setCustomer_mobile(String customer_mobile) {
        this.customer_mobile = customer_mobile;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCustomer_position(String customer_position) {
        this.customer_position = customer_position;
    }

    public void setApproval_status(String approval_status) {
        this.approval_status = approval_status;
    }

    public void setOwner_address(String owner_address) {
        this.owner_address = owner_address;
    }

    public void setOwner_city(String owner_city) {
        this.owner_city = owner_city;
    }

    public void setOwner_email(String owner_email) {
        this.owner_email = owner_email;
    }

    public void setOwner_fax(String owner_fax) {
        this.owner_fax = owner_fax;
    }

    public void setOwner_landline(String owner_landline) {
        this.owner_landline = owner_landline;
    }

    public void setOwner_mobile(String owner_mobile) {
        this.owner_mobile = owner_mobile;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public void setEmployeeId(String employee_id) {
        this.employee_id = employee_id;
    }

    public void setSales_agent_name(String sales_agent_name) {
        this.sales_agent_name = sales_agent_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Routes one key-value pair to the setter for the field with that JSON name, so a Customer can
     * be filled from name-value data without Gson. Matching is exact and case-sensitive. A key not
     * listed, such as "email", "store_id" or "wallet_amount", falls out of the switch and changes
     * nothing, with no error. A null key throws NullPointerException, because switching on a null
     * String does.
     */
    public void setDynamicAttribute(String key, String value) {

        switch (key) {

            // Each case ends in break; without one, control would fall through and also write the
            // value into the next case's field.
            case "customer_name":
                setCustomer_name(value);
                break;
            case "firstname":
                setFirstname(value);
                break;
            case "lastname":
                setLastname(value);
                break;
            case "company_name":
                setCompany_name(value);
                break;
            case "company":
                setCompany(value);
                break;
            case "company_id":
                setCompany_id(value);
                break;
            case "branch_id":
                setBranch_id(value);
                break;
            case "branch_name":
                setBranch_name(value);
                break;
            case "terms":
                setTerms(value);
                break;
            case "address":
                setAddress(value);
                break;
            case "contact_number":
                setContact_number(value);
                break;
            case "customer_landline":
                setCustomer_landline(value);
                break;
            case "customer_mobile":
                setCustomer_mobile(value);
                break;
            case "customer_fax":
                setCustomer_fax(value);
                break;
            case "customer_email":
                setCustomer_email(value);
                break;
            case "customer_position":
                setCustomer_position(value);
                break;
            case "payment_type":
                setPayment_type(value);
                break;
            case "customer_code":
                setCustomer_code(value);
                break;
            case "customer_id":
                setCustomer_id(value);
                break;
            case "default_city":
                setDefault_city(value);
                break;
            case "default_address":
                setDefault_address(value);
                break;
            // delivery_address has a raw getter, so a null or empty value stored here reads back
            // exactly as stored.
            case "delivery_address":
                setDelivery_address(value);
                break;
            case "type":
                setType(value);
                break;
            case "company_city":
                setCompany_city(value);
                break;
            case "approval_status":
                setApproval_status(value);
                break;
            case "status":
                setStatus(value);
                break;
            case "sales_agent_name":
                setSales_agent_name(value);
                break;
            case "owner_name":
                setOwner_name(value);
                break;
            case "owner_mobile":
                setOwner_mobile(value);
                break;
            case "owner_fax":
                setOwner_fax(value);
                break;
            case "owner_landline":
                setOwner_landline(value);
                break;
            case "owner_email":
                setOwner_email(value);
                break;
            case "owner_city":
                setOwner_city(value);
                break;
            case "owner_address":
                setOwner_address(value);
                break;
            case "employee_id":
                setEmployeeId(value);
                break;
            case "customer_department":
                setCustomer_department(value);
                break;
            case "business_type":
                setBusiness_type(value);
                break;
            case "tin":
                setTin(value);
                break;
            case "w_sales_invoice":
                setW_sales_invoice(value);
                break;
            // Storing "" here leaves getPrice_type returning "", because that getter replaces only
            // null with "Retail".
            case "price_type":
                setPrice_type(value);
                break;
            case "is_vatable":
                setIs_vatable(value);
                break;
            case "business_type_name":
                setBusiness_type_name(value);
                break;
            // Both null and "" stored here read back as "" from getLatitude; any other text,
            // including "''", reads back unchanged.
            case "latitude":
                setLatitude(value);
                break;
            case "longitude":
                setLongitude(value);
                break;
            case "last_manual_count":
                setLast_manual_count(value);
                break;
            case "mobile_update_status":
                setMobile_update_status(value);
                break;
            case "user_id":
                setUser_id(value);
                break;
            case "channel":
                setChannel(value);
                break;
            case "pw_id":
                setPw_id(value);
                break;
            case "loyalty_points":
                setLoyalty_points(value);
                break;
            // This field is read through getValidReturn, so a "''" stored here reads back as "".
            case "default_address_city":
                setDefault_address_city(value);
                break;
            // image_lat and image_lng have raw getters, so whatever is stored here, null included,
            // is what callers read.
            case "image_lat":
                setImage_lat(value);
                break;
            case "image_lng":
                setImage_lng(value);
                break;
        }
    }
}
