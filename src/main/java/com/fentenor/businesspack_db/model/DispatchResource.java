/*
 * Declares no fields or methods, so instances carry no state.
 */
package com.fentenor.businesspack_db.model;

public class DispatchResource {
}
