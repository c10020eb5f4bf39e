/*
 * Public-field holder that pairs token, user_id, db_identifier and object_id with approval and
 * cancellation flags; each boolean is false unless set.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class CourseCalendarUpdate implements Serializable {

    public String token;
    public String user_id;
    public String db_identifier;
    public String object_id;
    public boolean student_approved;
    public boolean pilot_approved;
    public boolean is_cancelled;
    public String cancelled_by;
    public String cancel_remarks;
}
