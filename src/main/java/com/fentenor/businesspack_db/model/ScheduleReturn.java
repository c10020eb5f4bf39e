/*
 * Bundles parsed schedules with the grade and ICAO lists that come back together.
 */
package com.fentenor.businesspack_db.model;

import java.util.ArrayList;

public class ScheduleReturn {
    public ArrayList<Schedule> parsed_data;
    public ArrayList<ScheduleGrading> grade;
    public ArrayList<ScheduleIcao> icao;
}
