/*
 * Holds one ICAO entry's identifier, code and description as text.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class ScheduleIcao implements Serializable {
    public String icao_id, code, description;
}
