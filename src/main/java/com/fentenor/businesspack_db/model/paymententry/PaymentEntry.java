/*
 * Holds one payment entry as a mutable bean: identifiers, dates and amounts mostly as strings, a
 * numeric billing amount, and a list of PaymentEntryItems allocations. Several getters substitute
 * defaults for null fields, so readers of the order number, statement id, customer name and the
 * collected and remitted amounts never get null, while the raw fields may still be null. Because
 * the class and its item type both implement Serializable, Java serialization of an entry carries
 * its allocation list along with it.
 */
package com.fentenor.businesspack_db.model.paymententry;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentEntry implements Serializable {
    private String customer_id;
    private String store_id;
    private String sales_order_id;
    private String order_number;
    private String dated_at;
    private String remitted_amount;
    private String collected_amount;
    private String status;
    /**
     * Kept as a primitive double unlike the string amounts, so an entry that never had it set
     * reports 0.0 and there is no null case to handle.
     */
    private double billing_amount;
    private String customer_name;
    private String created_at;
    private String billing_statement_id;
    private String customer_details;

    /**
     * The setter stores the caller's list reference and the getter hands that same reference back,
     * so changes made through either side are seen by both; it stays null until set.
     */
    private ArrayList<PaymentEntryItems> allocation;

    private String sales_entry_id;

    public String getSales_entry_id() {
        return sales_entry_id;
    }

    public void setSales_entry_id(String sales_entry_id) {
        this.sales_entry_id = sales_entry_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getSales_order_id() {
        return sales_order_id;
    }

    public void setSales_order_id(String sales_order_id) {
        this.sales_order_id = sales_order_id;
    }

    public String getBilling_statement_id() {
        // Null maps to an empty string, so an explicitly set empty id and an unset one look the
        // same to callers.
        return this.billing_statement_id == null ? "" : this.billing_statement_id;
    }

    public void setBilling_statement_id(String billing_statement_id) {
        this.billing_statement_id = billing_statement_id;
    }

    public String getDated_at() {
        return dated_at;
    }

    public void setDated_at(String dated_at) {
        this.dated_at = dated_at;
    }

    public String getOrder_number() {
        return this.order_number == null ? "" : this.order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getCollected_amount() {
        // An unset collected amount reads as "0", so a caller that parses it, for example with
        // Double.parseDouble, gets 0.0 instead of a NullPointerException; the remitted amount
        // getter below follows the same rule.
        return this.collected_amount == null ? "0" : this.collected_amount;
    }

    public void setCollected_amount(String collected_amount) {
        this.collected_amount = collected_amount;
    }

    public String getRemitted_amount() {
        return this.remitted_amount == null ? "0" : this.remitted_amount;
    }

    public void setRemitted_amount(String remitted_amount) {
        this.remitted_amount = remitted_amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getBilling_amount() {
        return billing_amount;
    }

    public void setBilling_amount(double billing_amount) {
        this.billing_amount = billing_amount;
    }

    public String getCustomer_name() {
        return this.customer_name == null ? "" : this.customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public ArrayList<PaymentEntryItems> getAllocation() {
        return allocation;
    }

    public void setAllocation(ArrayList<PaymentEntryItems> allocation) {
        this.allocation = allocation;
    }

    public String getCustomer_details() {
        return customer_details;
    }

    public void setCustomer_details(String customer_details) {
        this.customer_details = customer_details;
    }
}
