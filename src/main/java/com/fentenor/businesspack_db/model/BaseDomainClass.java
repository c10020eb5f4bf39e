/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.fentenor.businesspack_db.model;

public abstract class BaseDomainClass {
}
