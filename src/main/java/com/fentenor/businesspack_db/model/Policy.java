/*
 * Holds one policy record as a flat set of string fields: an id, an id code, a name, three
 * time-like strings, and close to two hundred entries whose names pair a prefix with suffixes such
 * as _create, _update, _delete, _download, _upload, _print or _approval. Each value is stored
 * exactly as set, or as Gson read it from JSON, with no parsing or checking. Getters read these
 * values in different ways. Most return the raw field, null included; a few turn null into an
 * empty string; four turn null into the text "false"; and one reduces its field to a Boolean. The
 * methods share nothing but the fields, and no order of calls is needed.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies a public no-argument one that leaves every field
 * null. Gson can build instances through it and then fill the fields by reflection. Under its
 * default naming, Gson matches each JSON key to a field with exactly the same name, underscores
 * included.
 */
public class Policy {
    /**
     * Kept as a String rather than a boolean, so whatever text the source sends is kept. getActive
     * returns it raw, and an absent key leaves it null.
     */
    private String active;
    private String akita;
    private String beagle;
    private String beagle_settings;
    private String beagle_settings_create;
    private String beagle_settings_delete;
    private String beagle_settings_update;
    private String billing_statement;
    private String billing_statement_create;
    private String billing_statement_download;
    private String billing_statement_print;
    private String billing_statement_update;
    private String branches;
    private String branches_approval;
    private String branches_create;
    private String branches_delete;
    private String branches_download;
    private String branches_update;
    private String branches_upload;
    private String check_manager;
    private String check_manager_create;
    private String check_manager_delete;
    private String check_manager_update;
    private String check_manager_upload;
    private String companies;
    private String companies_approval;
    private String companies_create;
    private String companies_delete;
    private String companies_download;
    private String companies_update;
    private String companies_upload;
    private String consignment;
    private String consignment_create;
    private String consignment_delete;
    private String consignment_download;
    private String consignment_update;
    /**
     * created_at, deleted_at and updated_at are plain strings. Nothing in this class parses them
     * as dates, so their format is whatever the source supplied, and a missing key simply leaves
     * the field null.
     */
    private String created_at;
    private String credit_memo;
    private String credit_memo_create;
    private String credit_memo_delete;
    private String credit_memo_update;
    private String deleted_at;
    private String delivery;
    private String delivery_change_status;
    private String delivery_create;
    private String delivery_delete;
    /**
     * One of four fields, along with dispatch, extruck and service_man, whose getter reports null
     * as the text "false" instead of passing it through.
     */
    private String delivery_man;
    private String delivery_print;
    private String delivery_report;
    private String delivery_report_download;
    private String delivery_update;
    private String delivery_upload;
    private String directory;
    private String directory_approval;
    private String directory_create;
    private String directory_delete;
    private String directory_download;
    private String directory_update;
    private String directory_upload;
    /**
     * Read through getDispatch, which substitutes "false" when the field was never set. Callers of
     * that getter therefore always receive a non-null string.
     */
    private String dispatch;
    private String employees;
    private String employees_create;
    private String employees_delete;
    private String employees_download;
    private String employees_update;
    private String employees_upload;
    private String extruck;
    private String free_item;
    private String free_item_create;
    private String free_item_delete;
    private String free_item_update;
    private String hound;
    private String hound_commission;
    private String hound_promo;
    private String husky;
    private String husky_settings;
    private String husky_settings_create;
    private String husky_settings_delete;
    private String husky_settings_update;
    private String husky_settings_upload;
    /**
     * instore, instore_admin and instore_viewer all read back as an empty string when null. A
     * chained call such as getInstore().equals(x) therefore cannot throw on an unset value.
     */
    private String instore;
    private String instore_admin;
    private String instore_viewer;
    private String inventory;
    private String inventory_create;
    private String inventory_delete;
    private String inventory_download;
    private String inventory_movement_report;
    private String inventory_update;
    private String inventory_upload;
    /**
     * Its getter, like those for instore and sales_man, maps null to an empty string rather than
     * returning it.
     */
    private String kabisig;
    private String manual_recon;
    private String marketing;
    private String ordermemo;
    private String ordermemo_approval;
    /**
     * SerializedName fixes the JSON key to this exact text. The key therefore stays
     * ordermemo_approval_edit even if the Gson instance is set up with a field naming policy that
     * would rename the unannotated fields.
     */
    @SerializedName("ordermemo_approval_edit")
    private String ordermemo_approval_edit;
    /**
     * The view key is pinned the same way. Both annotated fields also have getters that map null
     * to an empty string, so a JSON payload without these keys still reads as non-null.
     */
    @SerializedName("ordermemo_approval_view")
    private String ordermemo_approval_view;
    private String ordermemo_create;
    private String ordermemo_download;
    private String ordermemo_payment_detail;
    private String ordermemo_print;
    private String ordermemo_update;
    private String ordermemo_upload;
    private String pack_users;
    private String pack_users_activation;
    private String pack_users_create;
    private String pack_users_delete;
    private String pack_users_update;
    private String pack_users_upload;
    private String payment_application;
    private String payment_application_update;
    /**
     * policy_id is a String, not a number. Ids pass through without numeric conversion, and code
     * comparing them compares text, so values such as "7" and "07" stay different.
     */
    private String policy_id;
    /**
     * Read back unchanged by getPolicy_id_code. It is null whenever the source omitted the key.
     */
    private String policy_id_code;
    private String policyname;
    private String pricelist;
    private String pricelist_create;
    private String pricelist_delete;
    private String pricelist_update;
    private String pricelist_upload;
    private String promo_card_assignment;
    private String promo_card_assignment_create;
    private String promo_card_assignment_delete;
    private String promo_card_assignment_download;
    private String promo_card_assignment_update;
    private String promo_card_assignment_upload;
    private String promo_card_redemption;
    private String promo_card_redemption_create;
    private String promo_card_redemption_delete;
    private String promo_card_redemption_download;
    private String promo_card_redemption_update;
    private String promo_card_redemption_upload;
    private String receiving;
    private String receiving_approval;
    private String repair;
    private String repair_create;
    private String repair_delete;
    private String repair_update;
    private String requests;
    private String requests_encode_leave;
    private String requests_encode_transfer;
    private String requests_leave;
    private String requests_leave_all;
    /**
     * Read only through getRequests_leave_approval, which turns it into a Boolean. No setter in
     * this class writes it, so it gets a value only when fields are filled directly, as Gson's
     * reflective reading does.
     */
    private String requests_leave_approval;
    private String requests_over_time;
    private String requests_transfer;
    private String requests_transfer_approval;
    private String return_slip;
    private String return_slip_create;
    private String return_slip_update;
    private String sales;
    private String sales_download;
    private String sales_man;
    private String sales_order;
    private String sales_order_commission;
    private String sales_order_commission_download;
    private String sales_order_create;
    private String sales_order_download;
    private String sales_order_ledger;
    private String sales_order_officer;
    private String sales_order_officer_verify;
    private String sales_order_print;
    private String sales_order_report;
    private String sales_order_update;
    private String salesman_report;
    private String salesman_report_download;
    private String service_man;
    private String shepherd;
    private String shepherd_settings;
    private String shepherd_settings_activation;
    private String shepherd_settings_create;
    private String shepherd_settings_delete;
    private String shepherd_settings_update;
    private String shepherd_settings_upload;
    private String transfer_slip;
    private String transfer_slip_approval;
    private String transfer_slip_change_status;
    private String transfer_slip_create;
    private String transfer_slip_delete;
    private String transfer_slip_download;
    private String transfer_slip_print;
    private String transfer_slip_update;
    private String updated_at;
    private String vizsla;
    private String vizsla_settings;
    private String vizsla_settings_create;
    private String vizsla_settings_delete;
    private String vizsla_settings_download;
    private String vizsla_settings_update;
    private String vizsla_settings_upload;
    private String warehouse_man;
    /**
     * Its getter maps null to an empty string, the same way the instore getters do.
     */
    private String x2;

    /**
     * Returns an empty string in place of null, so callers can compare or display the value
     * without a null check. A non-null value comes back unchanged, for example "true" stays
     * "true".
     */
    public String getInstore_viewer() {
        return instore_viewer == null ? "" : instore_viewer;
    }

    /**
     * Stores the argument as given, null included. The mapping from null to empty string happens
     * only on read, so the field itself can still hold null.
     */
    public void setInstore_viewer(String instore_viewer) {
        this.instore_viewer = instore_viewer;
    }

    /**
     * Same null-to-empty read as getInstore_viewer: an unset field yields an empty string, and any
     * stored text is returned as is.
     */
    public String getKabisig() {
        return kabisig == null ? "" : kabisig;
    }

    /**
     * No trimming or case change is applied here. Whatever text is passed in is what getKabisig
     * later returns.
     */
    public void setKabisig(String kabisig) {
        this.kabisig = kabisig;
    }

    /**
     * Null becomes an empty string, so this getter never returns null. A set value keeps its exact
     * case and spacing.
     */
    public String getInstore_admin() {
        return instore_admin == null ? "" : instore_admin;
    }

    public void setInstore_admin(String instore_admin) {
        this.instore_admin = instore_admin;
    }

    /**
     * Maps null to an empty string like its instore_admin and instore_viewer neighbours. All three
     * can be chained with string methods safely.
     */
    public String getInstore() {
        return instore == null ? "" : instore;
    }

    public void setInstore(String instore) {
        this.instore = instore;
    }

    /**
     * Returns a Boolean object that is never null. When the field is null, the && stops at the
     * null test and returns false without calling toLowerCase. Otherwise the text is lowercased
     * and searched for "true" anywhere inside it. So "True" and "TRUE" give true, "false" and
     * "yes" give false, and any longer text containing those four letters in order also gives
     * true.
     */
    public Boolean getRequests_leave_approval() {
        return requests_leave_approval != null && requests_leave_approval.toLowerCase().contains("true");
    }

    /**
     * Returns an empty string in place of null. Unlike getDelivery_man, it falls back to an empty
     * string rather than "false", so the two fallbacks are not interchangeable.
     */
    public String getSales_man() {
        return sales_man == null ? "" : sales_man;
    }

    public void setSales_man(String sales_man) {
        this.sales_man = sales_man;
    }

    /**
     * Null maps to an empty string here, matching getSales_man rather than the "false" fallback
     * used by getDelivery_man and getService_man.
     */
    public String getWarehouse_man() {
        return warehouse_man == null ? "" : warehouse_man;
    }

    public void setWarehouse_man(String warehouse_man) {
        this.warehouse_man = warehouse_man;
    }

    /**
     * Substitutes an empty string for null, while getReceiving does the same for the parent entry.
     * Both therefore read back non-null even when the JSON omits them.
     */
    public String getReceiving_approval() {
        return receiving_approval == null ? "" : receiving_approval;
    }

    public void setReceiving_approval(String receiving_approval) {
        this.receiving_approval = receiving_approval;
    }

    /**
     * Returns an empty string when unset; a set value is returned without change.
     */
    public String getReceiving() {
        return receiving == null ? "" : receiving;
    }

    public void setReceiving(String receiving) {
        this.receiving = receiving;
    }

    /**
     * Maps null to an empty string. Together with the SerializedName pin on the field, this keeps
     * the view entry readable even when the key is absent from the source.
     */
    public String getOrdermemo_approval_view() {
        return ordermemo_approval_view == null ? "" : ordermemo_approval_view;
    }

    /**
     * Stores the argument unchanged. A null stored here still reads back as an empty string
     * through the getter.
     */
    public void setOrdermemo_approval_view(String ordermemo_approval_view) {
        this.ordermemo_approval_view = ordermemo_approval_view;
    }

    /**
     * Same null-to-empty behaviour as getOrdermemo_approval_view, applied to the edit entry.
     */
    public String getOrdermemo_approval_edit() {
        return ordermemo_approval_edit == null ? "" : ordermemo_approval_edit;
    }

    /**
     * Stores the value as given. The setter does no normalisation, only the getter does.
     */
    public void setOrdermemo_approval_edit(String ordermemo_approval_edit) {
        this.ordermemo_approval_edit = ordermemo_approval_edit;
    }

    /**
     * Unlike the getters above, this one returns the field directly, so an unset value comes back
     * as null. A call such as getBranches_delete().equals(x) throws NullPointerException in that
     * case, while x.equals(getBranches_delete()) with a non-null literal does not.
     */
    public String getBranches_delete() {
        return branches_delete;
    }

    public void setBranches_delete(String branches_delete) {
        this.branches_delete = branches_delete;
    }

    /**
     * Plain pass-through getter. The result may be null when the source omitted the key.
     */
    public String getInventory_movement_report() {
        return inventory_movement_report;
    }

    public void setInventory_movement_report(String inventory_movement_report) {
        this.inventory_movement_report = inventory_movement_report;
    }

    public String getCheck_manager() {
        return check_manager;
    }

    public void setCheck_manager(String check_manager) {
        this.check_manager = check_manager;
    }

    public String getPack_users_activation() {
        return pack_users_activation;
    }

    public void setPack_users_activation(String pack_users_activation) {
        this.pack_users_activation = pack_users_activation;
    }

    public String getSales_order_report() {
        return sales_order_report;
    }

    public void setSales_order_report(String sales_order_report) {
        this.sales_order_report = sales_order_report;
    }

    public String getHound_promo() {
        return hound_promo;
    }

    public void setHound_promo(String hound_promo) {
        this.hound_promo = hound_promo;
    }

    public String getSales_order_create() {
        return sales_order_create;
    }

    public void setSales_order_create(String sales_order_create) {
        this.sales_order_create = sales_order_create;
    }

    public String getSales_order_update() {
        return sales_order_update;
    }

    public void setSales_order_update(String sales_order_update) {
        this.sales_order_update = sales_order_update;
    }

    public String getInventory_delete() {
        return inventory_delete;
    }

    public void setInventory_delete(String inventory_delete) {
        this.inventory_delete = inventory_delete;
    }

    /**
     * Returned raw, so it is null when absent. No date handling happens in this class.
     */
    public String getDeleted_at() {
        return deleted_at;
    }

    /**
     * Accepts any string or null. Nothing here checks the format.
     */
    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getBilling_statement_update() {
        return billing_statement_update;
    }

    public void setBilling_statement_update(String billing_statement_update) {
        this.billing_statement_update = billing_statement_update;
    }

    public String getPack_users_delete() {
        return pack_users_delete;
    }

    public void setPack_users_delete(String pack_users_delete) {
        this.pack_users_delete = pack_users_delete;
    }

    /**
     * Returns the stored name unchanged, which is null if it was never set. There is no
     * empty-string fallback as there is for the instore getters.
     */
    public String getPolicyname() {
        return policyname;
    }

    /**
     * Stores the name exactly as passed, with no trimming and no null check.
     */
    public void setPolicyname(String policyname) {
        this.policyname = policyname;
    }

    public String getFree_item() {
        return free_item;
    }

    public void setFree_item(String free_item) {
        this.free_item = free_item;
    }

    public String getCredit_memo_update() {
        return credit_memo_update;
    }

    public void setCredit_memo_update(String credit_memo_update) {
        this.credit_memo_update = credit_memo_update;
    }

    public String getPromo_card_assignment() {
        return promo_card_assignment;
    }

    public void setPromo_card_assignment(String promo_card_assignment) {
        this.promo_card_assignment = promo_card_assignment;
    }

    public String getVizsla_settings_delete() {
        return vizsla_settings_delete;
    }

    public void setVizsla_settings_delete(String vizsla_settings_delete) {
        this.vizsla_settings_delete = vizsla_settings_delete;
    }

    public String getEmployees_update() {
        return employees_update;
    }

    public void setEmployees_update(String employees_update) {
        this.employees_update = employees_update;
    }

    public String getPromo_card_redemption() {
        return promo_card_redemption;
    }

    public void setPromo_card_redemption(String promo_card_redemption) {
        this.promo_card_redemption = promo_card_redemption;
    }

    public String getPayment_application() {
        return payment_application;
    }

    public void setPayment_application(String payment_application) {
        this.payment_application = payment_application;
    }

    public String getBeagle_settings_update() {
        return beagle_settings_update;
    }

    public void setBeagle_settings_update(String beagle_settings_update) {
        this.beagle_settings_update = beagle_settings_update;
    }

    public String getBeagle_settings_delete() {
        return beagle_settings_delete;
    }

    public void setBeagle_settings_delete(String beagle_settings_delete) {
        this.beagle_settings_delete = beagle_settings_delete;
    }

    public String getBeagle_settings_create() {
        return beagle_settings_create;
    }

    public void setBeagle_settings_create(String beagle_settings_create) {
        this.beagle_settings_create = beagle_settings_create;
    }

    public String getPromo_card_assignment_download() {
        return promo_card_assignment_download;
    }

    public void setPromo_card_assignment_download(String promo_card_assignment_download) {
        this.promo_card_assignment_download = promo_card_assignment_download;
    }

    /**
     * Returns the raw value, which may be null. Although it shares a prefix with delivery_man, it
     * has no "false" fallback, so callers must handle null themselves.
     */
    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getSales_order_download() {
        return sales_order_download;
    }

    public void setSales_order_download(String sales_order_download) {
        this.sales_order_download = sales_order_download;
    }

    public String getPayment_application_update() {
        return payment_application_update;
    }

    public void setPayment_application_update(String payment_application_update) {
        this.payment_application_update = payment_application_update;
    }

    public String getCheck_manager_create() {
        return check_manager_create;
    }

    public void setCheck_manager_create(String check_manager_create) {
        this.check_manager_create = check_manager_create;
    }

    public String getConsignment_update() {
        return consignment_update;
    }

    public void setConsignment_update(String consignment_update) {
        this.consignment_update = consignment_update;
    }

    /**
     * Plain getter, so null is possible. Most getters in this class work this way; only a small
     * group substitute a default.
     */
    public String getHusky() {
        return husky;
    }

    public void setHusky(String husky) {
        this.husky = husky;
    }

    public String getCheck_manager_update() {
        return check_manager_update;
    }

    public void setCheck_manager_update(String check_manager_update) {
        this.check_manager_update = check_manager_update;
    }

    public String getBranches_upload() {
        return branches_upload;
    }

    public void setBranches_upload(String branches_upload) {
        this.branches_upload = branches_upload;
    }

    public String getPromo_card_assignment_delete() {
        return promo_card_assignment_delete;
    }

    public void setPromo_card_assignment_delete(String promo_card_assignment_delete) {
        this.promo_card_assignment_delete = promo_card_assignment_delete;
    }

    public String getFree_item_update() {
        return free_item_update;
    }

    public void setFree_item_update(String free_item_update) {
        this.free_item_update = free_item_update;
    }

    public String getEmployees_delete() {
        return employees_delete;
    }

    public void setEmployees_delete(String employees_delete) {
        this.employees_delete = employees_delete;
    }

    public String getHusky_settings_delete() {
        return husky_settings_delete;
    }

    public void setHusky_settings_delete(String husky_settings_delete) {
        this.husky_settings_delete = husky_settings_delete;
    }

    public String getOrdermemo_update() {
        return ordermemo_update;
    }

    public void setOrdermemo_update(String ordermemo_update) {
        this.ordermemo_update = ordermemo_update;
    }

    public String getDelivery_upload() {
        return delivery_upload;
    }

    public void setDelivery_upload(String delivery_upload) {
        this.delivery_upload = delivery_upload;
    }

    public String getSales_order_commission_download() {
        return sales_order_commission_download;
    }

    public void setSales_order_commission_download(String sales_order_commission_download) {
        this.sales_order_commission_download = sales_order_commission_download;
    }

    public String getShepherd_settings_update() {
        return shepherd_settings_update;
    }

    public void setShepherd_settings_update(String shepherd_settings_update) {
        this.shepherd_settings_update = shepherd_settings_update;
    }

    public String getVizsla_settings_update() {
        return vizsla_settings_update;
    }

    public void setVizsla_settings_update(String vizsla_settings_update) {
        this.vizsla_settings_update = vizsla_settings_update;
    }

    public String getPricelist_upload() {
        return pricelist_upload;
    }

    public void setPricelist_upload(String pricelist_upload) {
        this.pricelist_upload = pricelist_upload;
    }

    public String getOrdermemo_create() {
        return ordermemo_create;
    }

    public void setOrdermemo_create(String ordermemo_create) {
        this.ordermemo_create = ordermemo_create;
    }

    public String getDirectory_download() {
        return directory_download;
    }

    public void setDirectory_download(String directory_download) {
        this.directory_download = directory_download;
    }

    public String getDelivery_print() {
        return delivery_print;
    }

    public void setDelivery_print(String delivery_print) {
        this.delivery_print = delivery_print;
    }

    public String getPromo_card_redemption_download() {
        return promo_card_redemption_download;
    }

    public void setPromo_card_redemption_download(String promo_card_redemption_download) {
        this.promo_card_redemption_download = promo_card_redemption_download;
    }

    /**
     * Returns the field untouched. Its settings entries, such as vizsla_settings_create, are
     * separate fields with their own plain getters, and nothing links their values.
     */
    public String getVizsla() {
        return vizsla;
    }

    public void setVizsla(String vizsla) {
        this.vizsla = vizsla;
    }

    public String getCompanies_create() {
        return companies_create;
    }

    public void setCompanies_create(String companies_create) {
        this.companies_create = companies_create;
    }

    public String getShepherd_settings_upload() {
        return shepherd_settings_upload;
    }

    public void setShepherd_settings_upload(String shepherd_settings_upload) {
        this.shepherd_settings_upload = shepherd_settings_upload;
    }

    public String getPack_users() {
        return pack_users;
    }

    public void setPack_users(String pack_users) {
        this.pack_users = pack_users;
    }

    /**
     * Plain pass-through. The neighbouring sales_man getter maps null to an empty string, but this
     * one does not, so the two need different null handling by callers.
     */
    public String getSales_order() {
        return sales_order;
    }

    public void setSales_order(String sales_order) {
        this.sales_order = sales_order;
    }

    public String getHound_commission() {
        return hound_commission;
    }

    public void setHound_commission(String hound_commission) {
        this.hound_commission = hound_commission;
    }

    public String getSales_order_print() {
        return sales_order_print;
    }

    public void setSales_order_print(String sales_order_print) {
        this.sales_order_print = sales_order_print;
    }

    public String getFree_item_delete() {
        return free_item_delete;
    }

    public void setFree_item_delete(String free_item_delete) {
        this.free_item_delete = free_item_delete;
    }

    public String getDelivery_update() {
        return delivery_update;
    }

    public void setDelivery_update(String delivery_update) {
        this.delivery_update = delivery_update;
    }

    public String getSales_order_officer_verify() {
        return sales_order_officer_verify;
    }

    public void setSales_order_officer_verify(String sales_order_officer_verify) {
        this.sales_order_officer_verify = sales_order_officer_verify;
    }

    public String getOrdermemo_print() {
        return ordermemo_print;
    }

    public void setOrdermemo_print(String ordermemo_print) {
        this.ordermemo_print = ordermemo_print;
    }

    public String getPromo_card_redemption_update() {
        return promo_card_redemption_update;
    }

    public void setPromo_card_redemption_update(String promo_card_redemption_update) {
        this.promo_card_redemption_update = promo_card_redemption_update;
    }

    public String getOrdermemo_upload() {
        return ordermemo_upload;
    }

    public void setOrdermemo_upload(String ordermemo_upload) {
        this.ordermemo_upload = ordermemo_upload;
    }

    public String getVizsla_settings_download() {
        return vizsla_settings_download;
    }

    public void setVizsla_settings_download(String vizsla_settings_download) {
        this.vizsla_settings_download = vizsla_settings_download;
    }

    public String getVizsla_settings() {
        return vizsla_settings;
    }

    public void setVizsla_settings(String vizsla_settings) {
        this.vizsla_settings = vizsla_settings;
    }

    public String getCompanies() {
        return companies;
    }

    public void setCompanies(String companies) {
        this.companies = companies;
    }

    public String getHusky_settings_update() {
        return husky_settings_update;
    }

    public void setHusky_settings_update(String husky_settings_update) {
        this.husky_settings_update = husky_settings_update;
    }

    public String getTransfer_slip_print() {
        return transfer_slip_print;
    }

    public void setTransfer_slip_print(String transfer_slip_print) {
        this.transfer_slip_print = transfer_slip_print;
    }

    public String getCredit_memo_delete() {
        return credit_memo_delete;
    }

    public void setCredit_memo_delete(String credit_memo_delete) {
        this.credit_memo_delete = credit_memo_delete;
    }

    public String getBranches_create() {
        return branches_create;
    }

    public void setBranches_create(String branches_create) {
        this.branches_create = branches_create;
    }

    public String getPack_users_update() {
        return pack_users_update;
    }

    public void setPack_users_update(String pack_users_update) {
        this.pack_users_update = pack_users_update;
    }

    /**
     * Returns the stored text as is, possibly null. The value is not converted to a boolean here.
     */
    public String getActive() {
        return active;
    }

    /**
     * Accepts any text. Nothing restricts the value to true or false, and null clears the field.
     */
    public void setActive(String active) {
        this.active = active;
    }

    public String getShepherd() {
        return shepherd;
    }

    public void setShepherd(String shepherd) {
        this.shepherd = shepherd;
    }

    public String getSales_order_ledger() {
        return sales_order_ledger;
    }

    public void setSales_order_ledger(String sales_order_ledger) {
        this.sales_order_ledger = sales_order_ledger;
    }

    public String getPromo_card_redemption_upload() {
        return promo_card_redemption_upload;
    }

    public void setPromo_card_redemption_upload(String promo_card_redemption_upload) {
        this.promo_card_redemption_upload = promo_card_redemption_upload;
    }

    public String getBranches_download() {
        return branches_download;
    }

    public void setBranches_download(String branches_download) {
        this.branches_download = branches_download;
    }

    /**
     * Returns the stored string unchanged, or null when the source did not supply one.
     */
    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getPromo_card_assignment_update() {
        return promo_card_assignment_update;
    }

    public void setPromo_card_assignment_update(String promo_card_assignment_update) {
        this.promo_card_assignment_update = promo_card_assignment_update;
    }

    public String getSales_order_commission() {
        return sales_order_commission;
    }

    public void setSales_order_commission(String sales_order_commission) {
        this.sales_order_commission = sales_order_commission;
    }

    public String getCredit_memo_create() {
        return credit_memo_create;
    }

    public void setCredit_memo_create(String credit_memo_create) {
        this.credit_memo_create = credit_memo_create;
    }

    public String getDirectory_upload() {
        return directory_upload;
    }

    public void setDirectory_upload(String directory_upload) {
        this.directory_upload = directory_upload;
    }

    public String getConsignment_create() {
        return consignment_create;
    }

    public void setConsignment_create(String consignment_create) {
        this.consignment_create = consignment_create;
    }

    public String getHusky_settings_upload() {
        return husky_settings_upload;
    }

    public void setHusky_settings_upload(String husky_settings_upload) {
        this.husky_settings_upload = husky_settings_upload;
    }

    public String getDirectory_approval() {
        return directory_approval;
    }

    public void setDirectory_approval(String directory_approval) {
        this.directory_approval = directory_approval;
    }

    public String getConsignment() {
        return consignment;
    }

    public void setConsignment(String consignment) {
        this.consignment = consignment;
    }

    public String getOrdermemo_download() {
        return ordermemo_download;
    }

    public void setOrdermemo_download(String ordermemo_download) {
        this.ordermemo_download = ordermemo_download;
    }

    public String getOrdermemo_payment_detail() {
        return ordermemo_payment_detail;
    }

    public void setOrdermemo_payment_detail(String ordermemo_payment_detail) {
        this.ordermemo_payment_detail = ordermemo_payment_detail;
    }

    public String getPromo_card_redemption_delete() {
        return promo_card_redemption_delete;
    }

    public void setPromo_card_redemption_delete(String promo_card_redemption_delete) {
        this.promo_card_redemption_delete = promo_card_redemption_delete;
    }

    public String getTransfer_slip_download() {
        return transfer_slip_download;
    }

    public void setTransfer_slip_download(String transfer_slip_download) {
        this.transfer_slip_download = transfer_slip_download;
    }

    /**
     * Returns the raw value. getTransfer_slip_approval, by contrast, maps null to an empty string,
     * so the parent entry and its approval entry differ in how they handle null.
     */
    public String getTransfer_slip() {
        return transfer_slip;
    }

    public void setTransfer_slip(String transfer_slip) {
        this.transfer_slip = transfer_slip;
    }

    /**
     * Returns the id code as stored, with no fallback. It is null when absent.
     */
    public String getPolicy_id_code() {
        return policy_id_code;
    }

    public void setPolicy_id_code(String policy_id_code) {
        this.policy_id_code = policy_id_code;
    }

    public String getCheck_manager_delete() {
        return check_manager_delete;
    }

    public void setCheck_manager_delete(String check_manager_delete) {
        this.check_manager_delete = check_manager_delete;
    }

    public String getShepherd_settings_create() {
        return shepherd_settings_create;
    }

    public void setShepherd_settings_create(String shepherd_settings_create) {
        this.shepherd_settings_create = shepherd_settings_create;
    }

    public String getPromo_card_redemption_create() {
        return promo_card_redemption_create;
    }

    public void setPromo_card_redemption_create(String promo_card_redemption_create) {
        this.promo_card_redemption_create = promo_card_redemption_create;
    }

    public String getEmployees_download() {
        return employees_download;
    }

    public void setEmployees_download(String employees_download) {
        this.employees_download = employees_download;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getDirectory_create() {
        return directory_create;
    }

    public void setDirectory_create(String directory_create) {
        this.directory_create = directory_create;
    }

    public String getBilling_statement() {
        return billing_statement;
    }

    public void setBilling_statement(String billing_statement) {
        this.billing_statement = billing_statement;
    }

    public String getDelivery_change_status() {
        return delivery_change_status;
    }

    public void setDelivery_change_status(String delivery_change_status) {
        this.delivery_change_status = delivery_change_status;
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public String getBilling_statement_print() {
        return billing_statement_print;
    }

    public void setBilling_statement_print(String billing_statement_print) {
        this.billing_statement_print = billing_statement_print;
    }

    public String getPricelist_update() {
        return pricelist_update;
    }

    public void setPricelist_update(String pricelist_update) {
        this.pricelist_update = pricelist_update;
    }

    public String getTransfer_slip_change_status() {
        return transfer_slip_change_status;
    }

    public void setTransfer_slip_change_status(String transfer_slip_change_status) {
        this.transfer_slip_change_status = transfer_slip_change_status;
    }

    public String getCompanies_update() {
        return companies_update;
    }

    public void setCompanies_update(String companies_update) {
        this.companies_update = companies_update;
    }

    public String getDirectory_delete() {
        return directory_delete;
    }

    public void setDirectory_delete(String directory_delete) {
        this.directory_delete = directory_delete;
    }

    public String getPack_users_create() {
        return pack_users_create;
    }

    public void setPack_users_create(String pack_users_create) {
        this.pack_users_create = pack_users_create;
    }

    /**
     * One of the getters that turn null into an empty string. Its transfer_slip siblings, such as
     * getTransfer_slip_create, return null instead.
     */
    public String getTransfer_slip_approval() {
        return transfer_slip_approval == null ? "" : transfer_slip_approval;
    }

    /**
     * Stores the argument unchanged. The empty-string substitution is applied only when the value
     * is read.
     */
    public void setTransfer_slip_approval(String transfer_slip_approval) {
        this.transfer_slip_approval = transfer_slip_approval;
    }

    public String getVizsla_settings_create() {
        return vizsla_settings_create;
    }

    public void setVizsla_settings_create(String vizsla_settings_create) {
        this.vizsla_settings_create = vizsla_settings_create;
    }

    public String getCompanies_delete() {
        return companies_delete;
    }

    public void setCompanies_delete(String companies_delete) {
        this.companies_delete = companies_delete;
    }

    public String getBranches_update() {
        return branches_update;
    }

    public void setBranches_update(String branches_update) {
        this.branches_update = branches_update;
    }

    /**
     * Plain getter, so an unset value is returned as null rather than a default.
     */
    public String getShepherd_settings_activation() {
        return shepherd_settings_activation;
    }

    public void setShepherd_settings_activation(String shepherd_settings_activation) {
        this.shepherd_settings_activation = shepherd_settings_activation;
    }

    public String getTransfer_slip_delete() {
        return transfer_slip_delete;
    }

    public void setTransfer_slip_delete(String transfer_slip_delete) {
        this.transfer_slip_delete = transfer_slip_delete;
    }

    public String getSalesman_report() {
        return salesman_report;
    }

    public void setSalesman_report(String salesman_report) {
        this.salesman_report = salesman_report;
    }

    public String getCompanies_download() {
        return companies_download;
    }

    public void setCompanies_download(String companies_download) {
        this.companies_download = companies_download;
    }

    public String getVizsla_settings_upload() {
        return vizsla_settings_upload;
    }

    public void setVizsla_settings_upload(String vizsla_settings_upload) {
        this.vizsla_settings_upload = vizsla_settings_upload;
    }

    public String getHusky_settings_create() {
        return husky_settings_create;
    }

    public void setHusky_settings_create(String husky_settings_create) {
        this.husky_settings_create = husky_settings_create;
    }

    public String getSalesman_report_download() {
        return salesman_report_download;
    }

    public void setSalesman_report_download(String salesman_report_download) {
        this.salesman_report_download = salesman_report_download;
    }

    public String getTransfer_slip_create() {
        return transfer_slip_create;
    }

    public void setTransfer_slip_create(String transfer_slip_create) {
        this.transfer_slip_create = transfer_slip_create;
    }

    public String getInventory_update() {
        return inventory_update;
    }

    public void setInventory_update(String inventory_update) {
        this.inventory_update = inventory_update;
    }

    /**
     * Maps null to an empty string, like the approval_edit and approval_view getters. getOrdermemo
     * itself does not.
     */
    public String getOrdermemo_approval() {
        return ordermemo_approval == null ? "" : ordermemo_approval;
    }

    /**
     * Stores the value as given, null included. Reads through getOrdermemo_approval still come
     * back non-null.
     */
    public void setOrdermemo_approval(String ordermemo_approval) {
        this.ordermemo_approval = ordermemo_approval;
    }

    public String getCompanies_upload() {
        return companies_upload;
    }

    public void setCompanies_upload(String companies_upload) {
        this.companies_upload = companies_upload;
    }

    public String getDelivery_report_download() {
        return delivery_report_download;
    }

    public void setDelivery_report_download(String delivery_report_download) {
        this.delivery_report_download = delivery_report_download;
    }

    public String getEmployees() {
        return employees;
    }

    public void setEmployees(String employees) {
        this.employees = employees;
    }

    public String getPricelist() {
        return pricelist;
    }

    public void setPricelist(String pricelist) {
        this.pricelist = pricelist;
    }

    public String getEmployees_create() {
        return employees_create;
    }

    public void setEmployees_create(String employees_create) {
        this.employees_create = employees_create;
    }

    public String getDelivery_report() {
        return delivery_report;
    }

    public void setDelivery_report(String delivery_report) {
        this.delivery_report = delivery_report;
    }

    public String getManual_recon() {
        return manual_recon;
    }

    public void setManual_recon(String manual_recon) {
        this.manual_recon = manual_recon;
    }

    /**
     * Returns the raw string or null. This class never sets it on its own; only setUpdated_at or
     * deserialization changes it.
     */
    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getDirectory_update() {
        return directory_update;
    }

    public void setDirectory_update(String directory_update) {
        this.directory_update = directory_update;
    }

    public String getDelivery_delete() {
        return delivery_delete;
    }

    public void setDelivery_delete(String delivery_delete) {
        this.delivery_delete = delivery_delete;
    }

    public String getCheck_manager_upload() {
        return check_manager_upload;
    }

    public void setCheck_manager_upload(String check_manager_upload) {
        this.check_manager_upload = check_manager_upload;
    }

    public String getInventory_download() {
        return inventory_download;
    }

    public void setInventory_download(String inventory_download) {
        this.inventory_download = inventory_download;
    }

    public String getFree_item_create() {
        return free_item_create;
    }

    public void setFree_item_create(String free_item_create) {
        this.free_item_create = free_item_create;
    }

    public String getMarketing() {
        return marketing;
    }

    public void setMarketing(String marketing) {
        this.marketing = marketing;
    }

    public String getCompanies_approval() {
        return companies_approval;
    }

    public void setCompanies_approval(String companies_approval) {
        this.companies_approval = companies_approval;
    }

    public String getPromo_card_assignment_upload() {
        return promo_card_assignment_upload;
    }

    public void setPromo_card_assignment_upload(String promo_card_assignment_upload) {
        this.promo_card_assignment_upload = promo_card_assignment_upload;
    }

    public String getBilling_statement_download() {
        return billing_statement_download;
    }

    public void setBilling_statement_download(String billing_statement_download) {
        this.billing_statement_download = billing_statement_download;
    }

    /**
     * Raw pass-through, whereas the related ordermemo_approval getters substitute an empty string.
     * Null checks are needed here but not there.
     */
    public String getOrdermemo() {
        return ordermemo;
    }

    public void setOrdermemo(String ordermemo) {
        this.ordermemo = ordermemo;
    }

    public String getPricelist_create() {
        return pricelist_create;
    }

    public void setPricelist_create(String pricelist_create) {
        this.pricelist_create = pricelist_create;
    }

    public String getBranches_approval() {
        return branches_approval;
    }

    public void setBranches_approval(String branches_approval) {
        this.branches_approval = branches_approval;
    }

    public String getHusky_settings() {
        return husky_settings;
    }

    public void setHusky_settings(String husky_settings) {
        this.husky_settings = husky_settings;
    }

    /**
     * Returns the id text unchanged, null when unset. Callers that need a number must convert it
     * themselves.
     */
    public String getPolicy_id() {
        return policy_id;
    }

    /**
     * Stores the id as text. Nothing checks it for emptiness or format.
     */
    public void setPolicy_id(String policy_id) {
        this.policy_id = policy_id;
    }

    public String getPricelist_delete() {
        return pricelist_delete;
    }

    public void setPricelist_delete(String pricelist_delete) {
        this.pricelist_delete = pricelist_delete;
    }

    public String getSales_order_officer() {
        return sales_order_officer;
    }

    public void setSales_order_officer(String sales_order_officer) {
        this.sales_order_officer = sales_order_officer;
    }

    public String getConsignment_download() {
        return consignment_download;
    }

    public void setConsignment_download(String consignment_download) {
        this.consignment_download = consignment_download;
    }

    public String getAkita() {
        return akita;
    }

    public void setAkita(String akita) {
        this.akita = akita;
    }

    public String getHound() {
        return hound;
    }

    public void setHound(String hound) {
        this.hound = hound;
    }

    public String getBeagle() {
        return beagle;
    }

    public void setBeagle(String beagle) {
        this.beagle = beagle;
    }

    public String getShepherd_settings() {
        return shepherd_settings;
    }

    public void setShepherd_settings(String shepherd_settings) {
        this.shepherd_settings = shepherd_settings;
    }

    public String getCredit_memo() {
        return credit_memo;
    }

    public void setCredit_memo(String credit_memo) {
        this.credit_memo = credit_memo;
    }

    public String getBilling_statement_create() {
        return billing_statement_create;
    }

    public void setBilling_statement_create(String billing_statement_create) {
        this.billing_statement_create = billing_statement_create;
    }

    public String getBeagle_settings() {
        return beagle_settings;
    }

    public void setBeagle_settings(String beagle_settings) {
        this.beagle_settings = beagle_settings;
    }

    public String getPack_users_upload() {
        return pack_users_upload;
    }

    public void setPack_users_upload(String pack_users_upload) {
        this.pack_users_upload = pack_users_upload;
    }

    public String getInventory_create() {
        return inventory_create;
    }

    public void setInventory_create(String inventory_create) {
        this.inventory_create = inventory_create;
    }

    public String getDelivery_create() {
        return delivery_create;
    }

    public void setDelivery_create(String delivery_create) {
        this.delivery_create = delivery_create;
    }

    public String getConsignment_delete() {
        return consignment_delete;
    }

    public void setConsignment_delete(String consignment_delete) {
        this.consignment_delete = consignment_delete;
    }

    public String getInventory_upload() {
        return inventory_upload;
    }

    public void setInventory_upload(String inventory_upload) {
        this.inventory_upload = inventory_upload;
    }

    public String getEmployees_upload() {
        return employees_upload;
    }

    public void setEmployees_upload(String employees_upload) {
        this.employees_upload = employees_upload;
    }

    public String getShepherd_settings_delete() {
        return shepherd_settings_delete;
    }

    public void setShepherd_settings_delete(String shepherd_settings_delete) {
        this.shepherd_settings_delete = shepherd_settings_delete;
    }

    /**
     * Plain getter with no default, so the result can be null.
     */
    public String getBranches() {
        return branches;
    }

    public void setBranches(String branches) {
        this.branches = branches;
    }

    public String getTransfer_slip_update() {
        return transfer_slip_update;
    }

    public void setTransfer_slip_update(String transfer_slip_update) {
        this.transfer_slip_update = transfer_slip_update;
    }

    public String getPromo_card_assignment_create() {
        return promo_card_assignment_create;
    }

    public void setPromo_card_assignment_create(String promo_card_assignment_create) {
        this.promo_card_assignment_create = promo_card_assignment_create;
    }

    /**
     * Returns the text "false" when the field is null, so callers always receive a non-null
     * string. Any stored value, whatever its case or content, is returned unchanged; for example
     * "TRUE" stays "TRUE".
     */
    public String getDispatch() {
        return dispatch == null ? "false" : dispatch;
    }

    /**
     * Stores the argument as given. Passing null does not store "false": the field becomes null,
     * and only the getter reports it as "false".
     */
    public void setDispatch(String s) {
        this.dispatch = s;
    }

    /**
     * Same "false" fallback as getDispatch. An unset delivery_man reads as "false", and a set
     * value is returned as is.
     */
    public String getDelivery_man() {
        return delivery_man == null ? "false" : delivery_man;
    }

    /**
     * Stores the argument unchanged, null included. The getter supplies "false" later if needed.
     */
    public void setDelivery_man(String s) {
        this.delivery_man  = s;
    }

    /**
     * Substitutes "false" for null like getDispatch and getDelivery_man. Its neighbour
     * getSales_man falls back to an empty string instead.
     */
    public String getService_man() {
        return service_man == null ? "false" : service_man;
    }

    /**
     * Stores whatever is passed. No conversion to "false" happens at write time.
     */
    public void setService_man(String s) {
        this.service_man = s;
    }

    /**
     * The last of the four getters with a "false" fallback: null becomes "false", and any other
     * value comes back unchanged.
     */
    public String getExtruck() {
        return extruck == null ? "false" : extruck;
    }

    /**
     * Stores the argument as given. A null stored here still reads back as "false" through
     * getExtruck.
     */
    public void setExtruck(String s) {
        this.extruck = s;
    }

    /**
     * Maps null to an empty string rather than "false", so it follows the instore getters, not the
     * four entries just above.
     */
    public String getX2() {
        return x2 == null ? "" : x2;
    }

    /**
     * Stores the value unchanged. The empty-string fallback applies only to reads.
     */
    public void setX2(String x2) {
        this.x2 = x2;
    }
}
