/*
 * Carries one inventory line as public string fields with no accessors or checks. Callers read and
 * write the fields directly and must parse quantities and amounts themselves. Unset fields are
 * null.
 */
package com.fentenor.businesspack_db.model.instore_stocktransfer;

import java.io.Serializable;

public class InventoryShort implements Serializable {
    public String id;
    public String sku;
    public String description;
    public String quantity;
    public String category;
    public String category_sub;
    public String category_main;
    public String stock_count;
    public String transfer_stock_count;

    public String qty;
    public String amount;
    public String promo_sku;
    public String text;
    public String product_type;
    public String total_amount;
    public String brand;
}
