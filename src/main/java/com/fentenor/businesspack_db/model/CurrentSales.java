/*
 * Public-field sales figures keyed by sku and user_id; its quantities are doubles and default to
 * 0.0.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class CurrentSales implements Serializable {
    public String sku;
    public String user_id;
    public double qty;
    public double retail_qty;
    public double wholesale;
    public double wholesale_qty;
}
