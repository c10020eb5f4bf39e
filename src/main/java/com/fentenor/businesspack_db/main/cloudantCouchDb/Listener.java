/*
 * Declares an empty public class; it holds no state or behaviour.
 */
package com.fentenor.businesspack_db.main.cloudantCouchDb;

public class Listener {

}
