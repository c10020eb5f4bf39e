/*
 * Turns a JSON array of bulletin entries into cart lines. Each entry's sku is looked up in the
 * local inventory. The first match's first unit gets the entry's quantity, and a Sales record
 * built from that unit goes into the shared orderList. Entries with no match are skipped. The
 * whole loop runs on the caller's dispatcher before one switch to Dispatchers.Main hands off to
 * PromoBulletinMainCoroutine.
 */
package com.fentenor.superstore.fragment.kabisig_order_booking_v2

import com.google.gson.JsonArray
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.GeneralUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Background body of [KabisigOrderBookingFragment.addPromoBulletin]: adds each bulletin item found in the
 * inventory to the order list, then refreshes the cart on the main thread.
 */
internal class PromoBulletinLoopCoroutine(
    private val jsonArray: JsonArray,
    private val fragment: KabisigOrderBookingFragment,
) {
    suspend fun run() {
        for (i in 0 until jsonArray.size()) {
            // toString() on a JSON string element keeps its quotes, so "\"00123\"" becomes
            // "00123".
            val sku = jsonArray[i].asJsonObject["sku"].toString().replace("\"", "")
            // strip leading zeros but keep a lone "0"
            val new_sku = sku.replaceFirst("^0+(?!$)".toRegex(), "")

            // Only inventoryList[0] is used below, so any further matches are ignored.
            val inventoryList = fragment.dbHelper!!.getExtruckInventory("", "", new_sku, 1, "active_status", "")
            Timber.d("inventoryList : ${inventoryList.size}")

            if (!inventoryList.isEmpty()) {
                var qty = jsonArray[i].asJsonObject["quantity"].toString().replace("\"", "")
                // Only an exact "0.0" falls back to "1"; any other text, such as "2.0", goes
                // through removeDecimal.
                if (qty != null && qty != "0.0") {
                    qty = GeneralUtils.removeDecimal(qty)
                } else {
                    qty = "1"
                }

                // The quantity is written onto the inventory unit, so the Sales fields and the
                // amount below read it from there.
                inventoryList[0].units[0].setQty(qty)

                val sales = Sales(
                    inventoryList[0].sku,
                    inventoryList[0].units[0].getQty(),
                    inventoryList[0].description,
                    "0",
                    false,
                    inventoryList[0].warehouseLocation,
                    inventoryList[0].company,
                    false,
                    inventoryList[0].selected_uom,
                    inventoryList[0].consignment_qty,
                    false,
                    inventoryList[0].attributes,
                    ""
                )

                sales.brand = inventoryList[0].brand
                sales.category = inventoryList[0].category
                sales.market = inventoryList[0].market
                sales.sequence_no = inventoryList[0].sequence_no
                sales.product_view_seq = inventoryList[0].product_view_seq
                sales.principal = inventoryList[0].principal
                sales.principal_id = inventoryList[0].principal_id
                sales.unit_price = inventoryList[0].units[0].unit_price
                sales.unit_ws = inventoryList[0].units[0].unit_ws

                // Amount stays 0.0 unless the unit has no selected price type and the cache holds
                // kabisig_price_type. For example, a wholesale unit_ws of 12.50 with qty 2 gives
                // 25.0.
                var amount = 0.0
                if(inventoryList[0].units[0].selected_price_type == null || inventoryList[0].units[0].selected_price_type == ""){
                    if(fragment.cache!!.getString("kabisig_price_type") != null){
                        inventoryList[0].units[0].getPricType(fragment.cache!!.getString("kabisig_price_type"))

                        // Wholesale pricing applies only on an exact match with the wholesale
                        // string; any other cached value prices at retail.
                        if(fragment.cache!!.getString("kabisig_price_type").equals(fragment.getString(R.string.price_type_wholesale_save))){
                            amount = sales.unit_ws.toDouble() * inventoryList[0].units[0].qty.toDouble()
                            sales.price_type = fragment.getString(R.string.price_type_wholesale_save)

                        } else{
                            amount = sales.unit_price.toDouble() * inventoryList[0].units[0].qty.toDouble()
                            sales.price_type = fragment.getString(R.string.price_type_retail_save)
                        }
                    }
                }

                sales.unit = inventoryList[0].unit
                sales.unit_name = inventoryList[0].unit
                sales.unit_qty = inventoryList[0].units[0].getQty()
                sales.quantity_description = "${inventoryList[0].units[0].getQty()} ${sales.unit_name}"
                sales.sku_label = "${sales.sku}${sales.unit_name}"
                // amount and unit_amt both receive the same rounded line total, not a per-unit
                // price.
                sales.amount = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(amount, 2))
                sales.unit_amt = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(amount, 2))
                // This is a new list holding the same unit objects, so later changes to the list
                // itself don't touch the inventory result.
                sales.units = ArrayList(inventoryList[0].units)

                // The key is sku plus unit, so a later entry for the same sku and unit replaces
                // the earlier one. If orderList is null, the put is skipped.
                KabisigOrderBookingFragment.orderList?.put("${sales.sku}${sales.unit_name}", sales)
            }
        }

        // The adapter and cache updates wait until every entry has been processed.
        withContext(Dispatchers.Main) {
            PromoBulletinMainCoroutine(fragment).run()
        }
    }
}
