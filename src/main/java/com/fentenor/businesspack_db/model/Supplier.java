/*
 * Holds one supplier record as public fields, all Strings except credit_limit, a double that reads
 * 0.0 when unset. Since every field is a String or a double, the Serializable marker lets Java
 * object serialization write it whole.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class Supplier implements Serializable {
    public String company_id, company_code, company_name, company_email, company_status, payment_type;
    public String firstname, lastname, customer_id, sales_agent_id, channel;
    public double credit_limit;
    public String terms, credit_type, principal;
    public String salesman_code, salesman_code_name, deleted_at;

    public String tin_number, default_address, default_address_city;

}
