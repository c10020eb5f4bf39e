/*
 * For each participating item, cleans its sku and looks the product up through the repository flow
 * into a shared Ref that AddPromoItemToCartFlowCollector fills. It then sets the first unit's
 * quantity, adds a price-off discount for single-item promos, and posts the product as JSON in an
 * "add_promo_item" event. Items are handled in order, so a missing item stops the loop after
 * earlier items have already been posted.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.task.utils.EspressoIdlingResource
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import com.fentenor.superstore.mvvm.data.dto.promo.KabisigPromo
import com.fentenor.superstore.mvvm.data.dto.promo.ParticipatingItem
import com.fentenor.superstore.mvvm.data.dto.promo.Qualifiers
import com.fentenor.superstore.utils.GeneralUtils
import kotlin.jvm.internal.Ref

class AddPromoItemToCartCoroutine (
    private val items: List<ParticipatingItem>,
    private val promo: KabisigPromo,
    private val viewModel: SalesEntryViewModel,
    private val qualifier: Qualifiers
) {

    suspend fun run() {
        for (item in items) {
            val inventory: Ref.ObjectRef<ProductDetails> = Ref.ObjectRef()
            // an empty sku stays if the item is not found
            inventory.element = ProductDetails(sku = "")

            var sku = ""
            // A null sku stays empty. Otherwise quotes are stripped, then leading zeros, with the
            // lookahead keeping a lone zero: a quoted 0045 becomes 45, and 000 becomes 0.
            item.sku?.let { sku = it.replace("\"", "") }
            sku?.let { sku = it.replaceFirst("^0+(?!$)".toRegex(), "")
            }

            EspressoIdlingResource.increment()
            try {
                viewModel.salesEntryRepository.getPromoItem(sku).collect(
                    AddPromoItemToCartFlowCollector(inventory)
                )
            } finally {
                // Decrementing in finally keeps the Espresso idling counter balanced even if the
                // lookup throws.
                EspressoIdlingResource.decrement()
            }


            //catch if not found
            if (inventory.element.sku == "") {
                // An empty sku means no emission replaced the placeholder; return ends the whole
                // run and skips the remaining items.
                viewModel.showToastMessageString("Item's does not exist in your inventory.")
                return
            }
            inventory.element.units?.get(0)?.let { unit ->
                unit.qty = when (promo.qualifier?.lowercase()) {
                    "quantity" -> {
                        // A "quantity" promo uses the first qualifier's from value only for a
                        // single item whose from does not print as "0.0"; otherwise it uses the
                        // item's own quantity. Any other qualifier type gives "1".
                        if (promo.qualifiers!![0].from.toString() != "0.0" && items.size == 1) {
                            "${promo.qualifiers!![0].from}"
                        } else {
                            GeneralUtils.removeDecimal(item.quantity)
                        }
                    }
                    else -> {
                        "1"
                    }
                }
            }

            if (items.size == 1) {
                val customer = viewModel.getSelectedCustomer()
                // Elvis binds tighter than !=, so this requires a customer with a non-empty id,
                // plus either a promo that isn't offline or a trusted view model.
                if (customer?.customer_id ?: "" != "" && (!promo.is_offline || viewModel.isTrusted())) {
                    when (promo.availability!!.lowercase()) {
                        "next transaction" -> {}
                        else -> {
                            when (promo.discount_type?.lowercase()) {
                                "price off" -> {
                                    // Only "price off" changes the product, and only while deals
                                    // remain, with null counting as 0. The values come from the
                                    // constructor's qualifier, not from promo.qualifiers.
                                    if ((promo.remaining_deals ?: 0.0) > 0) {
                                        inventory.element.promo_discount = qualifier.amount
                                        inventory.element.promo_qualifier = qualifier.from
                                    }
                                }
                                "percent discount" -> {
                                }
                                "sale" -> {
                                }
                                "free item" -> {
                                }
                            }
                        }
                    }
                }
            }

            val json = viewModel.moshi
                .adapter(ProductDetails::class.java)
                .toJson(inventory.element)
            // One event is posted per item; each assignment replaces the LiveData value, so an
            // observer that isn't active sees only the last.
            viewModel.eventsLiveDataPrivate.value = hashMapOf(
                "event_name" to "add_promo_item",
                "event_value" to json
            )
        }
    }
}
