/*
 * Holds a grade's identifier, name and level as text.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class ScheduleGrading implements Serializable {
    public String grade_id, name, level;
}
