/*
 * Declares an empty public model class with no fields or methods.
 */
package com.fentenor.businesspack_db.model;

public class Airworks {

}
