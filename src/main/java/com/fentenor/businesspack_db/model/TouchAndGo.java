/*
 * Holds a count and an icao string, defaulting to 0 and null.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class TouchAndGo implements Serializable{
    public int count;
    public String icao;
}
