/*
 * Holds twelve on/off switches for customer requirements, price adjustment, a free-item option and
 * inventory-management actions. Each is a public primitive boolean, so any switch not set reads as
 * false.
 */
package com.fentenor.businesspack_db.model;

public class SettingsConfig_Buttons {
    public boolean order_required_customer;
    public boolean entry_required_customer;
    public boolean return_required_customer;
    public boolean skip_customer_info;
    public boolean price_adjustment_sales_order;
    public boolean price_adjustment_sales_entry;
    public boolean popup_tab_bayad_utang_sales_entry;
    public boolean productlist_free_item;
    public boolean hide_create_items_manageinventory;
    public boolean manageinventory_create;
    public boolean manageinventory_add;
    public boolean manageinventory_delete;

}
