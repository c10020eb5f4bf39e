/*
 * Pairs one boolean flag with one String, defaulting to false and null.
 */
package com.fentenor.businesspack_db.model;

public class SettingsConfig_Edittext {
    public boolean po_number_booking;
    public String po_order_summary;
}
