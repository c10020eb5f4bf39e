/*
 * Holds one public boolean per module, twenty-seven in all, such as returns, sales_order, the ss_
 * group and the collection options. As primitives, every flag is false on a new instance, so any
 * module not set reads as false rather than null.
 */
package com.fentenor.businesspack_db.model;

public class SettingsConfig_Modules {
    public boolean returns;
    public boolean sales_entry;
    public boolean sales_order;
    public boolean settings;
    public boolean topup;
    public boolean ushop_topup_history;
    public boolean inventory_adjustment;
    public boolean inventory_count;
    public boolean receiving;
    /**
     * receiving and receiving_v2 are independent flags, as are the two bulk_picklist versions, and
     * nothing here stops both of a pair being true at once.
     */
    public boolean receiving_v2;
    public boolean consignment;
    public boolean request_stock;
    public boolean inventory_search;
    public boolean ss_manage_inventory;
    public boolean ss_deliveries;
    public boolean ss_fulfillment;
    public boolean ss_return_cm;
    public boolean ss_transactions;
    public boolean ss_remittance;
    public boolean ss_utang_list;
    public boolean ss_book_to_entry;
    public boolean ss_customer_approval;
    public boolean bulk_picklist_v1;
    public boolean bulk_picklist_v2;
    public boolean collection;
    public boolean collection_history;
    public boolean remittance;
}
