/*
 * Collects a new leave filing as strings, with half_day as a boxed Boolean that stays null until
 * set, unlike a primitive.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class LeaveRequestForm implements Serializable {
    public String employee_company_id,
            user_id,
            contact_number,
            date_of_filing,
            employee_id,
            leave_type,
            leave_address,
            date_of_leave_from,
            date_of_leave_to,
            reason,
            db_identifier,
            status,
            date_encoded;

    public Boolean half_day;
}
