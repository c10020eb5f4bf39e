/*
 * Checks that Gson reads a calendar record with a numeric instructor_rating and a text
 * instructor_comment, keeping the comment text as sent.
 */
package com.fentenor.businesspack_db.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

/** A calendar record as the server sends it. */
public class CourseCalendarTest {

    @Test
    public void aTextInstructorCommentLoads() {
        CourseCalendar calendar = new Gson().fromJson(
                "{\"course_id\":\"C-1\",\"instructor_rating\":4,\"instructor_comment\":\"Smooth landing\"}", CourseCalendar.class);
        assertEquals("Smooth landing", calendar.instructor_comment);
    }
}
