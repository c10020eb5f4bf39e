/*
 * Holds a name and a date, both as private text fields.
 */
package com.fentenor.businesspack_db.model.borrowing;

public class Borrow {
    private String name;
    private String date;
}
