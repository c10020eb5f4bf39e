/*
 * Holds a return slip as public fields with no methods, marked Serializable. Unlike ReturnSlip,
 * its totals are doubles that default to 0.0, the slip number is an int, and its lines are
 * ProductDetailForSO entries.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ReturnSlipCouch implements Serializable {
    public String _rev, _id;
    public String return_slip_id, return_type, type, global_type, from, from_address, to, to_address,
            from_name, to_name, from_short_name, to_short_name, is_received, process_type,
            sales_agent_id, from_city, to_city, isconsignment, received_dated_at, remarks,
            received_by, received_by_name, isapproved, dated_at, subsidiary, status,
            user_id, priority, to_type, from_type, from_sub_type, from_company_id,
            submitted_by, db_identifier, updated_at, created_at, token,
            is_mobile;
    public double total_quantity, total_srp, total_expected_receivable, total_variance;
    public int return_slip_number;
    public ArrayList<ProductDetailForSO> product_details;
    /**
     * deliver_from and deliver_to are separate from from and to, and nothing here links them.
     */
    public String deliver_from, deliver_to;
    public ArrayList<String> labels;
}
