/*
 * Serializable holder for one overtime request as read back, including approver, comment and
 * object id; every field is unchecked public text, dates included.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class OTRequest implements Serializable {
    public String date_of_over_time; //date

    public String over_time;

    public String reason;

    public String date_of_filing; //date

    public String status;

    public String employee;

    public String approver;

    public String approved_by_id;

    public String approval_comment;

    public String start_time;

    public String end_time;

    public String employee_id;

    public String object_id;

    /**
     * These status labels are static but not final, so any code can reassign them.
     */
    public static String STATUS_FOR_APPROVAL = "For Approval";

    public static String STATUS_APPROVED = "Approved";

    public static String STATUS_REJECTED = "Rejected";
}
