/*
 * Serializable record of one booking's engine and session start and end times with the icao_start
 * and icao_end values, plus touch_and_go and flight_details lists, a comment and image strings;
 * every field is public.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;
import java.util.ArrayList;

public class VehicleTime implements Serializable {
    public String management_booking_id;
    public String grade_id;
    public String user_id;
    public String engine_start;
    public String icao_start;
    public String engine_end;
    public String icao_end;
    public String session_start;
    public String session_end;
    public ArrayList<TouchAndGo> touch_and_go;
    public ArrayList<EngineTimes> flight_details;
    public String db_identifier;
    public String comment;
    public ArrayList<String> images;
}
