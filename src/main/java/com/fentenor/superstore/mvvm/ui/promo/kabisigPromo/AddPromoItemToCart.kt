/*
 * Turns participating promo items into Sales records for the promo cart. Each SKU is normalized,
 * skipped if it is already in promoCart, looked up in the extruck inventory, and priced from the
 * first row's first unit. Each record goes into both promoCart and, through addToCartDb, the cart
 * database.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo

import com.fentenor.businesspack_db.model.Sales
import com.fentenor.superstore.R
import com.fentenor.superstore.mvvm.data.dto.promo.ParticipatingItem
import com.fentenor.superstore.utils.GeneralUtils

import java.util.ArrayList

/**
 * Looks up each participating promo item by SKU in the extruck inventory and adds
 * the first match to the promo cart and the cart database, skipping items already
 * in the promo cart.
 */
internal fun KabisigPromoPage.addPromoItemToCart(products: List<ParticipatingItem>) {
    for (p in products) {
        // Strip quotes and leading zeros so the SKU matches the inventory key
        val sku = p.sku?.replace("\"", "")
            ?.replaceFirst(Regex("^0+(?!$)"), "")
        // The check uses the normalized SKU, so "007" becomes 7 and 000 becomes 0, because the
        // lookahead keeps the last digit. A null promoCart never causes a skip.
        if (promoCart?.containsKey(sku) == true) continue

        val inventory = dbH.getExtruckInventory("", "", sku, 1, "active_status", "")

        if (inventory.isNotEmpty()) {
            // Only the first inventory row and its first unit are used, and an empty result adds
            // nothing.
            val product = inventory[0]
            val data = product.units[0]
            // A null or "0.0" quantity defaults to 1. The quantity is written on the inventory
            // unit itself, which later also lands in sales.units.
            data.qty =
                if (p.quantity != null && p.quantity != "0.0") GeneralUtils.removeDecimal(p.quantity) else "1"
            val sales = Sales(
                product.sku, data.qty, product.description, "0", false,
                product.warehouseLocation, product.company, false,
                product.selected_uom, product.consignment_qty, false,
                product.attributes, "",
            )
            sales.brand = product.brand
            sales.category = product.category
            sales.market = product.market
            sales.sequence_no = product.sequence_no
            sales.product_view_seq = product.product_view_seq
            sales.principal = product.principal
            sales.principal_id = product.principal_id
            sales.unit_price = data.unit_price
            sales.unit_ws = data.unit_ws
            var unitTotal = 0.0
            // The total is priced only when the unit has no selected price type and a
            // kabisig_price_type is cached; otherwise unitTotal stays 0.0. Wholesale uses unit_ws,
            // for example 12.5 × 2 = 25.0, and any other cached type uses unit_price.
            if (data.selected_price_type == null || data.selected_price_type == "") {
                if (cache.getString("kabisig_price_type") != null) {
                    data.getPricType(cache.getString("kabisig_price_type"))
                    unitTotal = if (cache.getString("kabisig_price_type") ==
                        getString(R.string.price_type_wholesale_save)
                    ) {
                        sales.unit_ws.toDouble() * data.qty.toDouble()
                            .also { sales.price_type = getString(R.string.price_type_wholesale_save) }
                    } else {
                        sales.unit_price.toDouble() * data.qty.toDouble()
                            .also { sales.price_type = getString(R.string.price_type_retail_save) }
                    }
                }
            }
            sales.unit = product.unit
            sales.unit_name = product.unit
            sales.unit_qty = data.qty
            sales.quantity_description = "${data.qty} ${sales.unit_name}"
            sales.sku_label = "${sales.sku}${sales.unit_name}"
            sales.amount = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(unitTotal, 2))
            sales.unit_amt = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(unitTotal, 2))
            sales.units = ArrayList(product.units)

            // Stored under the inventory's sku, not the normalized one checked above.
            promoCart?.put(sales.sku, sales)
            addToCartDb(sales)
        }
    }
}
