/*
 * Unchecked exception carrying only a message; callers need not declare or catch it.
 */
package com.fentenor.businesspack_db.model;

public class DomainClassStateException extends RuntimeException{

    public DomainClassStateException(String message){
        super(message);
    }
}
