/*
 * Serializable data holder for sales target and achievement figures tied to a store, customer and
 * user for a given month and year, filled and read through plain setters and getters. Numeric
 * totals are primitives, so an unset value reads as 0 and cannot be told apart from a real zero.
 * Among the text fields, only achievement_id is given a default ("") when null. The COTC lists and
 * the COTC counts are stored separately, and nothing here derives one from the other.
 */
package com.fentenor.businesspack_db.model.target_achievement;

import java.io.Serializable;
import java.util.HashMap;

public class TargetAchivement implements Serializable {

    /**
     * These strings start as null. Amounts such as amount, enrolled_amount and ecov_amount are
     * held as text and need parsing before arithmetic, while total_amount below is a double.
     */
    private String achievement_id, store_id, id, customer_id, customer_name, address, contact_number, owner_name;
    private String user_id, amount, enrolled_amount, ecov_amount, status, dated_at;
    /**
     * month and year are plain ints with no range check. For example, setMonth(13) is stored
     * unchanged.
     */
    private int month, year, target_customer;
    /**
     * The ecov figures are floats while the amount and incentive totals are doubles, so the ecov
     * values carry less precision.
     */
    private float target_ecov, total_ecov;
    private double total_amount, total_incentive;
    private int total_customer, total_buying;
    /**
     * These counts are set directly by callers and are not computed from the bought_cotc or
     * target_cotc lists below.
     */
    private int total_target_cotc, total_bought_cotc;

    public int getTotal_bought_cotc() {
        return total_bought_cotc;
    }

    public void setTotal_bought_cotc(int total_bought_cotc) {
        this.total_bought_cotc = total_bought_cotc;
    }

    public int getTotal_target_cotc() {
        return total_target_cotc;
    }

    public void setTotal_target_cotc(int total_target_cotc) {
        this.total_target_cotc = total_target_cotc;
    }

    /**
     * bought_cotc is a list of strings, and target_cotc is a list of string-to-string maps. Both
     * are stored and returned by reference and are null until set.
     */
    private java.util.List<String> bought_cotc;
    private java.util.List<HashMap<String, String>> target_cotc;
    /**
     * This second pair of COTC counts is independent of total_target_cotc and total_bought_cotc.
     * No method keeps the pairs consistent with each other or with the list sizes.
     */
    private int total_target_customer_cotc, total_customer_bought_cotc;

    public java.util.List<String> getBought_cotc() {
        return bought_cotc;
    }

    public void setBought_cotc(java.util.List<String> bought_cotc) {
        this.bought_cotc = bought_cotc;
    }

    public java.util.List<HashMap<String, String>> getTarget_cotc() {
        return target_cotc;
    }

    public void setTarget_cotc(java.util.List<HashMap<String, String>> target_cotc) {
        this.target_cotc = target_cotc;
    }

    public int getTotal_target_customer_cotc() {
        return total_target_customer_cotc;
    }

    public void setTotal_target_customer_cotc(int total_target_customer_cotc) {
        this.total_target_customer_cotc = total_target_customer_cotc;
    }

    public int getTotal_customer_bought_cotc() {
        return total_customer_bought_cotc;
    }

    public void setTotal_customer_bought_cotc(int total_customer_bought_cotc) {
        this.total_customer_bought_cotc = total_customer_bought_cotc;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public int getTotal_buying() {
        return total_buying;
    }

    public void setTotal_buying(int total_buying) {
        this.total_buying = total_buying;
    }

    public String getAchievement_id() {
        // Returns "" instead of null when no achievement id has been set.
        return achievement_id == null ? "" : achievement_id;
    }

    public void setAchievement_id(String achievement_id) {
        this.achievement_id = achievement_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Declared below its accessors, which Java allows. Like the other string fields it is null
     * until set.
     */
    private String created_at;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public int getTarget_customer() {
        return target_customer;
    }

    public void setTarget_customer(int target_customer) {
        this.target_customer = target_customer;
    }

    public float getTarget_ecov() {
        return target_ecov;
    }

    public void setTarget_ecov(float target_ecov) {
        this.target_ecov = target_ecov;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public int getTotal_customer() {
        return total_customer;
    }

    public void setTotal_customer(int total_customer) {
        this.total_customer = total_customer;
    }

    public float getTotal_ecov() {
        return total_ecov;
    }

    public void setTotal_ecov(float total_ecov) {
        this.total_ecov = total_ecov;
    }

    public double getTotal_incentive() {
        return total_incentive;
    }

    public void setTotal_incentive(double total_incentive) {
        this.total_incentive = total_incentive;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getEnrolled_amount() {
        return enrolled_amount;
    }

    public void setEnrolled_amount(String enrolled_amount) {
        this.enrolled_amount = enrolled_amount;
    }

    public String getEcov_amount() {
        return ecov_amount;
    }

    public void setEcov_amount(String ecov_amount) {
        this.ecov_amount = ecov_amount;
    }

    public String getDated_at() {
        return dated_at;
    }

    public void setDated_at(String dated_at) {
        this.dated_at = dated_at;
    }
}
