/*
 * Holds one schedule entry as public fields with no behavior. Identifiers, names, times and
 * remarks are all kept as text. Photos, touch-and-go records and engine-time details are lists,
 * and the approval, cancellation, exam and completion states are booleans.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Schedule implements Serializable {
    public String id, classroom, grade_id, grade, flight_instructor_name, flight_instructor_first_name, flight_instructor_middle_name, flight_instructor_last_name, flight_instructor_id, ground_instructor_name, ground_instructor_first_name, ground_instructor_middle_name, ground_instructor_last_name, ground_instructor_id, student_id, student_first_name, student_middle_name, student_last_name, student_name, cancel_remarks, cancelled_by, cancelled_by_name, start, end, start_date, start_time, end_date, end_time, course_template_id, course_template_schedule_id, course_name, subject_name, subject_id, comment, batch_id;
    public ArrayList<String> image;
    public ArrayList<TouchAndGo> touch_and_go;
    public ArrayList<EngineTimes> flight_details;
    /**
     * These are primitives, so they read false when the source omits them.
     */
    public boolean is_cancelled, pilot_approved, pilot_approval, student_approved, student_approval, exam, is_completed;

    public String management_location_id, management_vehicle_id, management_vehicle_registration_number, management_vehicle_model, management_vehicle_serial_number, session_start, session_end, session_time, course_id, rating, enrollment_id, type;

}
