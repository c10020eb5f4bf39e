/*
 * Holds four boolean summary switches, covering entry and ordering, each in customer-product and
 * product-customer order.
 */
package com.fentenor.businesspack_db.model;

public class SettingsConfig_Processing {
    public boolean entry_customer_product_summary;
    public boolean entry_product_customer_summary;
    public boolean ordering_customer_product_summary;
    public boolean ordering_product_customer_summary;
}
