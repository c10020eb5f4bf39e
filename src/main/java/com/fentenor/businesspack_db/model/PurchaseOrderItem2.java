/*
 * Flat record for a purchase order line, with every value in a public field and no accessors,
 * annotations or logic, so code reads and writes the fields directly. Any reflection-based mapping
 * of it uses the field names as keys.
 */
package com.fentenor.businesspack_db.model;

public class PurchaseOrderItem2 {
    public String id;
    public String db_identifier;
    public String contracts_id;
    public String company_id;
    public String contact_id;
    public String sku;
    public String barcode;
    public String description;
    public String location;
    public String alias;
    public String principal;
    public String unit;
    public String status;
    public String tags;
    public String add_product;
    public String promo_price;
    public String serial_no;
    public int quantity;
    /**
     * price is an int here, unlike the Double price of PurchaseOrderItem, so fractional prices
     * cannot be held. quantity, price, variance and purchase_order_number default to 0.
     */
    public int price;
    public String stocks;
    public int variance;
    public String onstock;
    public String lowest_quantity;
    public String lowest_unit;
    public String contract;
    public String weight;
    public String equivalent;
    public String purchase_order_item_pack_id;
    public String purchase_order_item_id;
    public String contract_no;
    public String purchase_order_id;
    public int purchase_order_number;
    public String company;
    public String delivery_quantity;
    public double amount;
    public String discount;
    public String discounted_price;
    public String updated_at;
    public String created_at;
    public String user_id;
    public String deleted_at;
    public String duration;
    public String duration_unit;
    public String duration_string;
    public String update_value;
    public String update_tag;
}
