/*
 * Holds two default pricing choices as Strings and three boolean switches for wholesale inputs and
 * manual discounts.
 */
package com.fentenor.businesspack_db.model;

public class SettingsConfig_Pricing {
    public String default_order_pricing;
    public String default_entry_pricing;
    public boolean disabled_wholesale_inputs;
    public boolean manual_discount_sales_order;
    public boolean manual_discount_sales_entry;
}
