/*
 * Holds engine start, end and total times and icao_start and icao_end, all as unparsed strings.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class EngineTimes implements Serializable {
    public String engine_end,
                engine_start,
                total_engine_time,
                icao_start,
                icao_end;
}
