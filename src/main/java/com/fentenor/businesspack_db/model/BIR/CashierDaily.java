/*
 * Holds one cashier's daily record as a serializable bean: user and s_id strings, opening and
 * closing cash and total sales as doubles, and the start, end and creation stamps as strings.
 * Every getter and setter reads or writes its field directly, with no checks or defaults.
 */
package com.fentenor.businesspack_db.model.BIR;

import java.io.Serializable;

public class CashierDaily implements Serializable {
    private String user_id;
    private String s_id;
    /**
     * Primitive doubles start at 0.0, so an unset amount reads as zero, never null.
     */
    private double cash_starting;
    private double cash_ending;
    private double total_sales;
    /**
     * The stamps are free-form strings that are neither parsed nor checked, so their format is set
     * by whoever fills them; unset, they read as null.
     */
    private String datestamp_starting;
    private String datestamp_ending;
    private String created_at;

    public double getTotal_sales() {
        return total_sales;
    }

    public void setTotal_sales(double total_sales) {
        this.total_sales = total_sales;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public double getCash_starting() {
        return cash_starting;
    }

    public void setCash_starting(double cash_starting) {
        this.cash_starting = cash_starting;
    }

    public double getCash_ending() {
        return cash_ending;
    }

    public void setCash_ending(double cash_ending) {
        this.cash_ending = cash_ending;
    }

    public String getDatestamp_starting() {
        return datestamp_starting;
    }

    public void setDatestamp_starting(String datestamp_starting) {
        this.datestamp_starting = datestamp_starting;
    }

    public String getDatestamp_ending() {
        return datestamp_ending;
    }

    public void setDatestamp_ending(String datestamp_ending) {
        this.datestamp_ending = datestamp_ending;
    }

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }
}
