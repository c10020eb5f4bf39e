package com.fentenor.businesspack_db.model;

/**
 * One entry of ParentDetailsResponse's "students" list. No caller reads its fields.
 */
public class StudentDetails {
}
