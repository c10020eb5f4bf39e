/*
 * Holds one product row for ReceivingSubmit.product_details in public fields. amount, quantity and
 * price are ints, while every other value, including discount and stocks, is text.
 */
package com.fentenor.businesspack_db.model;

public class ReceivingSubmitProduct {
    public String id, sku, description, equivalent, location, company, is_update, company_id, update_value, principal, update_tag, lowest_unit, lowest_quantity, promo_price, weight, add_product, unit, discount, discounted_price, orig_quantity,
            stocks, purchase_order_id, purchase_order_item_id, purchase_order_number, alias;
    public int amount, quantity, price;
}
