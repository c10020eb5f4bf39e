/*
 * Serializable record of one rating, held entirely in public String fields, so every value, the
 * rating itself included, is text that defaults to null.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class Rating implements Serializable {
    public String instructor_rating_id;
    public String user_id;
    public String instructor_id;
    public String course_id;
    public String enrollment_id;
    public String subject_id;
    public String batch_id;
    public String event_id;
    public String student_id;
    public String rating;
    public String comment;
    public String type;
    public String db_identifier;
}
