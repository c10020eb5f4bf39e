/*
 * Declares a public class with no fields, constructors or methods defined.
 */
package com.fentenor.businesspack_db.main.couchDB;

public class BusinessPackDB_bak {

}
