/*
 * Holds one transfer request as public String fields covering the employee, location, period,
 * status and approval details, plus three status constants.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class TransferRequest implements Serializable {
    public String transfer_location;
    public String no_of_days;
    public String object_id;
    public String employee_id;
    public String date_of_filing;
    public String employee;
    public String employee_code;
    public String reason;
    public String status;
    public String company;
    public String date_encoded;
    public String approved_by_id, approval_comment;
    public String approver;
    public String company_id;
    public String reliever;
    public String transfer_period;
    /**
     * status is a plain String, so matching it against these constants needs String.equals, since
     * == compares references rather than text.
     */
    public static String STATUS_APPROVED = "Approved";
    public static String STATUS_FOR_APPROVAL = "For Approval";
    public static String STATUS_REJECTED = "Rejected";
}
