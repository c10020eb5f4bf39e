/*
 * Holds one settings record as flat values plus nested groups. The groups are processing, pricing,
 * modules, labels, buttons, edittext and five SettingsConfig_ids fields, and each points to its
 * own holder class. Most values are public fields read and written directly. The private ones,
 * such as db_pass, hash_salt and the wallet and receiving_account values, are reached only through
 * getter/setter pairs. Some public fields, such as update_interval and partner_id, also have
 * accessors, so both paths reach the same field. Only setB2c_url and getPartner_id change a value
 * on the way; every other accessor passes it through as given.
 */
package com.fentenor.businesspack_db.model;

public class SettingsConfig {
    public String _id;
    public String db_identifier;
    public String company_code;
    public String mpid;
    public String url;
    public String icon_url;
    public String app_key;
    public String app_version;
    /**
     * Kept as a String, unlike refresh_dashboard_interval below it, so a reader must parse it
     * before any numeric use.
     */
    public String update_interval;
    /**
     * Boxed Integer, so it is null when never set, and unboxing it into an int at that point
     * throws NullPointerException.
     */
    public Integer refresh_dashboard_interval;
    /**
     * Nested groups such as this one are null on a new SettingsConfig, so a chain like
     * config.processing.entry_customer_product_summary throws NullPointerException until the group
     * is assigned.
     */
    public SettingsConfig_Processing processing;
    public String android_guid;
    public String android_api_key;
    public String android_notification_id;
    public String hash;
    /**
     * Private, unlike hash above it, so it is reached only through getHash_iv and setHash_iv,
     * which return and store it unchanged.
     */
    private String hash_iv;
    private String hash_salt;
    public SettingsConfig_Pricing pricing;
    public SettingsConfig_Modules modules;
    /**
     * Primitive, so an absent value reads as false rather than null.
     */
    public boolean with_img;
    public SettingsConfig_Labels labels;
    public SettingsConfig_Buttons buttons;
    /**
     * The five SettingsConfig_ids fields share one type, and each holds its own department_id,
     * position_id, role_id and policy_id set, or null when not assigned.
     */
    public SettingsConfig_ids sales_agent; // sales agent roles, position and policies
    public SettingsConfig_ids instore; // instore roles, position and policies
    public SettingsConfig_ids instore_admin; // instore roles, position and policies
    public SettingsConfig_ids instore_delivery; // instore roles, position and policies
    public SettingsConfig_ids kabisig;
    private String db_user;
    private String db_pass;
    public String partner_id;
    public String couch_discount_url;
    public String couch_discount_user;
    public String couch_discount_pass;
    public SettingsConfig_Edittext edittext;
    private String b2c_url;
    private String fast_api_url;
    private String wallet_sec;
    private String wallet_api;
    private String receiving_account_phone;
    private String receiving_account_name;
    private String receiving_account_number;
    private String receiving_merchant_id;
    private String wallet_fern_key;

    /**
     * Like each wallet, receiving and fast_api_url accessor below, this stores and returns the
     * value as given, with no null handling.
     */
    public String getWallet_fern_key() {
        return wallet_fern_key;
    }

    public void setWallet_fern_key(String wallet_fern_key) {
        this.wallet_fern_key = wallet_fern_key;
    }

    public String getReceiving_merchant_id() {
        return receiving_merchant_id;
    }

    public void setReceiving_merchant_id(String receiving_merchant_id) {
        this.receiving_merchant_id = receiving_merchant_id;
    }

    public String getReceiving_account_number() {
        return receiving_account_number;
    }

    public void setReceiving_account_number(String receiving_account_number) {
        this.receiving_account_number = receiving_account_number;
    }

    public String getReceiving_account_name() {
        return receiving_account_name;
    }

    public void setReceiving_account_name(String receiving_account_name) {
        this.receiving_account_name = receiving_account_name;
    }

    public String getReceiving_account_phone() {
        return receiving_account_phone;
    }

    public void setReceiving_account_phone(String receiving_account_phone) {
        this.receiving_account_phone = receiving_account_phone;
    }

    public String getWallet_api() {
        return wallet_api;
    }

    public void setWallet_api(String wallet_api) {
        this.wallet_api = wallet_api;
    }

    public String getWallet_sec() {
        return wallet_sec;
    }

    public void setWallet_sec(String wallet_sec) {
        this.wallet_sec = wallet_sec;
    }

    public String getFast_api_url() {
        return fast_api_url;
    }

    public void setFast_api_url(String fast_api_url) {
        this.fast_api_url = fast_api_url;
    }

    public String getB2c_url() {
        return b2c_url;
    }

    public void setB2c_url(String b2c_url) {
        // Null is swapped for an empty string before storing, so a value stored through this
        // setter is never null. For example, setB2c_url(null) then getB2c_url() gives "". The
        // field still starts null until this runs.
        if(b2c_url == null) {
            b2c_url = "";
        }

        this.b2c_url = b2c_url;
    }

    public String getUpdate_interval() {
        return update_interval;
    }

    /**
     * update_interval is public too, so this pair and direct field access reach the same value.
     */
    public void setUpdate_interval(String update_interval) {
        this.update_interval = update_interval;
    }

    public String getAndroid_guid() {
        return android_guid;
    }

    public void setAndroid_guid(String android_guid) {
        this.android_guid = android_guid;
    }

    public String getAndroid_api_key() {
        return android_api_key;
    }

    public void setAndroid_api_key(String android_api_key) {
        this.android_api_key = android_api_key;
    }

    public String getAndroid_notification_id() {
        return android_notification_id;
    }

    public void setAndroid_notification_id(String android_notification_id) {
        this.android_notification_id = android_notification_id;
    }

    public String getHash_iv() {
        return hash_iv;
    }

    public void setHash_iv(String hash_iv) {
        this.hash_iv = hash_iv;
    }

    public String getHash_salt() {
        return hash_salt;
    }

    public void setHash_salt(String hash_salt) {
        this.hash_salt = hash_salt;
    }

    public String getDb_user() {
        return db_user;
    }

    public void setDb_user(String db_user) {
        this.db_user = db_user;
    }

    public String getDb_pass() {
        return db_pass;
    }

    public void setDb_pass(String db_pass) {
        this.db_pass = db_pass;
    }

    public String getPartner_id() {
        // Answers an empty string when partner_id is null, but the field is public, so code
        // reading partner_id directly still sees null. The setter below stores null unchanged.
        return partner_id == null ? "" : partner_id;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }
}
