/*
 * Serializable form for filing overtime, with the span split into from and to strings and the user
 * and db_identifier it is filed under.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class OTRequestForm implements Serializable {
    public String date_of_over_time; //date

    public String over_time_from;

    public String over_time_to;

    public String reason;

    public String date_of_filing; //date

    public String status;

    public String employee;

    public String db_identifier;

    public String user_id;

    public String employee_id;

    /**
     * Same labels as OTRequest, but separate non-final copies.
     */
    public static String STATUS_FOR_APPROVAL = "For Approval";

    public static String STATUS_APPROVED = "Approved";

    public static String STATUS_REJECTED = "Rejected";
}
