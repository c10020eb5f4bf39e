package com.fentenor.businesspack_db.model;

/**
 * One entry of ParentDetailsResponse's "person" list. No caller reads its fields.
 */
public class ParentDetails {
}
