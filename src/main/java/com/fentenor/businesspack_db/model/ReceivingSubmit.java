/*
 * Carries a receiving submission as plain public fields with no accessors or logic, and callers
 * assign the fields directly. Numbers use mixed types: receiving_number and mobile are ints,
 * purchase_order_number is a String, and the totals are doubles.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ReceivingSubmit implements Serializable {
    public int receiving_number;
    public String purchase_order_id, ref_no, company_name, purchase_order_number, delivery_dated_at, customer_id,
            received_by, delivery_type, address, company_id, warehouse, city, subsidiary, label, ref_type, driver, plate_no,
            start_time, end_time, remarks, status, received_dated_at, user_id;
    public int mobile;
    public int total_item;
    public double total_amount, total_discount, total_receiving_order;
    public ArrayList<ReceivingSubmitProduct> product_details;
    public String db_identifier;
}
