/*
 * Holds one calendar entry in public fields with no accessors. Callers read and write the fields
 * directly, and nothing checks them or keeps them consistent with each other.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseCalendar implements Serializable {

    public String course_id;
    public String course;
    public String session_time;
    public String type;
    public String subject_id;
    public String subject;
    public String status;
    public String pilot;
    public ArrayList<String> students;
    public String start;
    public String end;
    /**
     * Java serialization of this object also requires the TouchAndGo and EngineTimes elements in
     * these lists to be serializable.
     */
    public ArrayList<TouchAndGo> touch_and_go;
    /**
     * pilot_approval, student_approval, student_approved and pilot_approved are four independent
     * booleans, and each is false until set.
     */
    public boolean pilot_approval;
    public boolean student_approval;
    public String student_grade;
    public String student_comment;
    /**
     * instructor_rating is a primitive int, so it reads 0 when never set.
     */
    public int instructor_rating;
    public String instructor_comment;
    public boolean student_approved;
    public boolean pilot_approved;
    public ArrayList<String> image;
    public String management_booking_id;
    public ArrayList<EngineTimes> engine_times;
    public String session_start;
    public String session_stop;

}
