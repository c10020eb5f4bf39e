package com.fentenor.superstore.utils;

/**
 * Build-time feature switches of the legacy screens (delivery source and type, sales payment
 * modes, order drafts and prices, inventory display) and the VAT choice for unit prices.
 */
public class Configuration {

    // Where the bad-stock list is read from; the API wins when both are on.
    public static final boolean DELIVERY_SOURCE_API = true;
    public static final boolean DELIVERY_SOURCE_DB = false;
    public static final boolean DELIVERY_MERGING = false;
    // Stock requests are sent as transfer slips unless tara slips are switched on.
    public static final boolean DELIVERY_TYPE_TARA_SLIP = false;
    public static final boolean DELIVERY_TYPE_TRANSFER_SLIP = true;

    public static final boolean SALES_CASH_ONLY = true;
    public static final boolean SALES_CASH_AND_CREDIT = false;
    public static final boolean SALES_VOID = false;

    public static final boolean ORDER_DRAFT = true;
    public static final boolean ORDER_PRICE = true;

    public static final boolean INVENTORY_DISPLAY_IS_DOUBLE = false;
    public static final boolean INVENTORY_ICON = false;
    // The base unit's barcode is read from the item's attributes rather than the item.
    public static final boolean UNIT_0_BARCODE_IN_ATTRIBUTES = false;

    // Unit prices are the plain srp, the price the other screens show, not list_price_vat/srp_vat.
    public static final boolean UNIT_ORDER_LIST_PRICE_VAT = false;
    public static final boolean UNIT_SRP_VAT = false;
}
