/*
 * Holds one installation slip as a mutable record: identifiers, linked fulfillment and sales order
 * references, customer, status, timestamps, a total, and two nested lists of product details and
 * installers. Every field starts as null, or 0.0 for the total, and changes only through its own
 * setter. No method checks, derives or links one field from another. Because the class implements
 * Serializable, instances can go through Java serialization, which also writes out the lists held
 * in the two list fields.
 */
package com.fentenor.businesspack_db.model.InstallationSlip;

import com.fentenor.businesspack_db.model.ProductDetail;

import java.io.Serializable;
import java.util.List;

public class InstallationSlip implements Serializable {

    /**
     * Both installation_slip_id and _id are kept, and nothing here keeps them equal, so each must
     * be set on its own.
     */
    private String installation_slip_id;
    private String _id;
    private String _rev;
    /**
     * Dates and times are held as plain text with no parsing, so any format, or an empty string,
     * is kept exactly as given.
     */
    private String created_at;
    private String dated_at;
    private String customer_id;
    private String customer_name;

    private String fulfillment_id;
    private String fulfillment_number;
    private String sales_order_id;
    private String sales_order_number;

    private String status;
    private String subsidiary;
    /**
     * This is a primitive double, so an unset total reads as 0.0, the same as a zero total. It is
     * not recomputed from product_details.
     */
    private double total_amount;
    private String type;
    private String updated_at;
    private String user_id;

    private String database;
    private String db_identifier;
    private String installation_slip_number;

    private String db_doc_type;
    private String api_type;

    /**
     * Both lists are stored by reference. The setter keeps the caller's list and the getter hands
     * that same list back, so adding to it after setting it changes this slip too. Both stay null
     * until set.
     */
    private List<ProductDetail> product_details;
    private List<Installer> installers;

    public String getApi_type() {
        return api_type;
    }

    public void setApi_type(String api_type) {
        this.api_type = api_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDatabase() {
        return database;
    }

    public void setDatabase(String database) {
        this.database = database;
    }

    public String getDb_identifier() {
        return db_identifier;
    }

    public void setDb_identifier(String db_identifier) {
        this.db_identifier = db_identifier;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String get_rev() {
        return _rev;
    }

    public void set_rev(String _rev) {
        this._rev = _rev;
    }

    public String getInstallation_slip_id() {
        return installation_slip_id;
    }

    public void setInstallation_slip_id(String installation_slip_id) {
        this.installation_slip_id = installation_slip_id;
    }

    public String getInstallation_slip_number() {
        return installation_slip_number;
    }

    public void setInstallation_slip_number(String installation_slip_number) {
        this.installation_slip_number = installation_slip_number;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDated_at() {
        return dated_at;
    }

    public void setDated_at(String dated_at) {
        this.dated_at = dated_at;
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

    public String getFulfillment_id() {
        return fulfillment_id;
    }

    public void setFulfillment_id(String fulfillment_id) {
        this.fulfillment_id = fulfillment_id;
    }

    public String getFulfillment_number() {
        return fulfillment_number;
    }

    public void setFulfillment_number(String fulfillment_number) {
        this.fulfillment_number = fulfillment_number;
    }

    /**
     * Returns null if setInstallers was never called, so a caller looping over the result must
     * check for null first.
     */
    public List<Installer> getInstallers() {
        return installers;
    }

    public void setInstallers(List<Installer> installers) {
        this.installers = installers;
    }

    public List<ProductDetail> getProduct_details() {
        return product_details;
    }

    public void setProduct_details(List<ProductDetail> product_details) {
        this.product_details = product_details;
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

    public String getStatus() {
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

    /**
     * Returns the stored value as is, so a total of 1250.5 set earlier comes back as 1250.5, with
     * no rounding to two decimals.
     */
    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDb_doc_type() {
        return db_doc_type;
    }

    public void setDb_doc_type(String db_doc_type) {
        this.db_doc_type = db_doc_type;
    }
}
