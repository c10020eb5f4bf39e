/*
 * Holds a transfer request as filed, with employee, transfer dates, location, contact number and
 * identifiers, all as public Strings. TransferRequestUpdate repeats every one of these fields and
 * adds approval ones, with no shared parent class.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class TransferRequestForm implements Serializable {
    public String subsidiary;
    public String object_id;
    public String employee_id;
    public String date_of_filing;
    public String reason;
    public String status;
    public String date_encoded;
    public String date_of_transfer_from;
    public String date_of_transfer_to;
    public String no_of_days;
    public String transfer_location;
    public String contact_number;
    public String employee_company_id;
    public String db_identifier;
    public String user_id;
}
