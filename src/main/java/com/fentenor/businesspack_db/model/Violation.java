/*
 * Serializable record of a violation's type, filing date and status as public strings.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class Violation implements Serializable {
    public String violation_type;
    public String date_of_filing;
    public String status;
}
