/*
 * Holds one credit memo as a plain bean whose getters and setters only read or assign a field,
 * with no checks or derived values. Three fields (db_doc_type, mobile, dated_at) can be set but
 * not read through this class. Two others (credit_memo_number, balance) can be read but not set,
 * so nothing in this class ever assigns them. The particulars list is shared by reference with
 * whoever passes it in or reads it out.
 */
package com.fentenor.businesspack_db.model.creditmemo;

import com.fentenor.businesspack_db.model.ProductDetailForSO2;

import java.util.ArrayList;

/**
 * A credit memo (returned goods credited to a customer): as listed by the server, and as created
 * on the device, queued in credit_memo and posted to /beagle/creditmemo. amount and balance are
 * numbers; particulars are the returned products.
 */
public class CreditMemo {
    private String s_id;
    private String credit_memo_id;
    private String credit_memo_number;
    private String customer_id;
    private String customer_name;
    private String store_id;
    private String user_id;
    private String db_identifier;
    private String db_doc_type;
    private String mobile;
    private String status;
    private String remarks;
    private String dated_at;
    private String created_at;
    /**
     * Primitive doubles, so a memo built on the device without setAmount holds 0.0, and a number
     * absent from parsed JSON also leaves 0.0 rather than null.
     */
    private double amount;
    private double balance;
    /**
     * Null until setParticulars runs or a parsed record carries a particulars list, so code that
     * iterates it has to allow for null.
     */
    private ArrayList<ProductDetailForSO2> particulars;

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public String getCredit_memo_id() {
        return credit_memo_id;
    }

    public void setCredit_memo_id(String credit_memo_id) {
        this.credit_memo_id = credit_memo_id;
    }

    /**
     * No setter exists, so on a memo created on the device this stays null unless something fills
     * the field directly.
     */
    public String getCredit_memo_number() {
        return credit_memo_number;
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

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDb_identifier() {
        return db_identifier;
    }

    public void setDb_identifier(String db_identifier) {
        this.db_identifier = db_identifier;
    }

    /**
     * Write-only here, like setMobile and setDated_at: the value is kept for the object's fields
     * but no getter hands it back.
     */
    public void setDb_doc_type(String db_doc_type) {
        this.db_doc_type = db_doc_type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setDated_at(String dated_at) {
        this.dated_at = dated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Read-only: no setter, so a device-built memo reports 0.0 here.
     */
    public double getBalance() {
        return balance;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing items changes this memo's
     * particulars.
     */
    public ArrayList<ProductDetailForSO2> getParticulars() {
        return particulars;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this memo.
     */
    public void setParticulars(ArrayList<ProductDetailForSO2> particulars) {
        this.particulars = particulars;
    }
}
