/*
 * Defines two public string constants that other code shares by name.
 */
package com.fentenor.superstore.rest;

public class QuickStartPreferences {
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
}
