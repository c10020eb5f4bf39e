/*
 * Holds one leave request as public string fields, alongside shared constants for two leave type
 * labels and four status labels.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class LeaveRequest implements Serializable {

    /**
     * These constants are public static but not final, so assigning one changes it for every user
     * in the process.
     */
    public static String TYPE_SL = "Sick Leave";
    public static String TYPE_VL = "Vacation Leave";

    public static String STATUS_FOR_APPROVAL = "For Approval";
    public static String STATUS_APPROVED = "Approved";
    public static String STATUS_REJECTED = "Rejected";
    public static String STATUS_CANCELLED = "Cancelled";

    public String reliever,
                approver,
                object_id,
                employee,
                leave_type,
                approved_by_id,
                employee_id,
                status,
                from,
                to,
                date_of_filing,
                department_name,
                department_id,
                leave_period,
                reason,
                half_day,
                leave_address,
                approval_comment,
                company_id,
                company_name;

}
