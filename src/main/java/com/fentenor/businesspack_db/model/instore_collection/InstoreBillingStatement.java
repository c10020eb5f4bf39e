/*
 * Summarizes in-store billing for one customer: a total, a transaction count, customer details,
 * and the list of bill statements behind them. Three getters substitute display defaults for
 * missing values, while the setters store raw input. A field can therefore hold null even though
 * its getter never returns null.
 */
package com.fentenor.businesspack_db.model.instore_collection;

import com.fentenor.businesspack_db.model.BillStatement;

import java.io.Serializable;
import java.util.ArrayList;

public class InstoreBillingStatement implements Serializable {

    private String total_amount;
    private String number_of_transaction;
    private String customer_details;
    private String customer_name;
    private String customer_id;
    private ArrayList<BillStatement> orders;

    /**
     * Null or empty gives "0.00", and "150.00" is returned unchanged. The text is not parsed, so
     * any non-empty string passes through.
     */
    public String getTotal_amount() {
        return total_amount != null && !total_amount.equals("") ? total_amount : "0.00";
    }

    public String getNumber_of_transaction() {
        return number_of_transaction;
    }

    public String getCustomer_name() {
        return customer_name != null && !customer_name.equals("") ? customer_name : "No Name";
    }

    /**
     * Only null becomes an empty string. Unlike the name getter, an empty id is returned as is.
     */
    public String getCustomer_id() {
        return customer_id == null ? "" : customer_id;
    }

    public ArrayList<BillStatement> getOrders() {
        return orders;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setNumber_of_transaction(String number_of_transaction) {
        this.number_of_transaction = number_of_transaction;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setOrders(ArrayList<BillStatement> orders) {
        this.orders = orders;
    }

    public String getCustomer_details() {
        return customer_details;
    }

    public void setCustomer_details(String customer_details) {
        this.customer_details = customer_details;
    }
}
