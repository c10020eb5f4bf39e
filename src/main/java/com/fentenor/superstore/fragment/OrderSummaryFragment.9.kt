package com.fentenor.superstore.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort
import com.fentenor.businesspack_db.model.promo.Promo
import com.fentenor.businesspack_db.model.promo.Qualifier
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.dialog.SummaryItemDialog
import com.fentenor.superstore.fragment.order_booking_v2.SalesOrderSummaryAdapter
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.SalesOrderUtils
import java.util.Locale
import timber.log.Timber

class OrderSummaryFragment : Fragment(), View.OnClickListener,
    SalesOrderSummaryAdapter.AdapterCallback, SalesOrderUtils.AdapterCallback,
    SummaryItemDialog.DialogCallback, VoucherApiUtils.VoucherApiUtilsCallBack {

    var cache: Cache? = null

    private lateinit var selectedPromoHash : HashMap<String, Promo>
    private lateinit var selectedQualifierHash : HashMap<String, Qualifier>

    private lateinit var selectedPromoVoucherHash : HashMap<String, Promo>
    private lateinit var selectedQualifierVoucherHash : HashMap<String, Qualifier>

    private lateinit var selectedPromoHashUnclaimable : HashMap<String, Promo>
    private var has_promo_free_items = false
    private var is_qualified_promo = false
    private var selected_promo : Promo? = null
    private var selected_qualifier : Qualifier? = null

    lateinit var salesList_SELECTED: ArrayList<Sales>

    // Matches the selected sales lines against the promo's items and qualifiers, works out the
    // discount and budget, and stores the qualifiers that apply.
    internal fun applyPromoView(promo: Promo) {

        // Reset the result of any earlier promo first, so a promo that does not qualify leaves no
        // selection and no free-item or voucher rows from a previous call.
        selected_promo = null
        selected_qualifier = null
        is_qualified_promo = false
        requireView().findViewById<LinearLayout>(R.id.linFreeItems)?.visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.linPromoVoucher)?.visibility = View.GONE

        var total_amount = 0.0
        var total_qty = 0.0

        val arrItemType = ArrayList<String>()
        val hashSalesItem = HashMap<String, InventoryShort>()
        val arrBrands = ArrayList<String>()
        val arrCategory = ArrayList<String>()

        val salesHasParticipatingItems = HashMap<String?, Sales>()

        Timber.d("PROMO : " + Gson().toJson(promo))

        // Brand and category ids are trimmed and lowercased so they match the trimmed, lowercased
        // sales fields below. For any other item type, items are keyed by sku with leading zeros
        // removed.
        for (inv in promo.items) {
            val txt_sku = inv.id.trim().lowercase()
            if (promo.item_type.lowercase() == "brand" && !arrBrands.contains(txt_sku)) {
                arrBrands.add(txt_sku)
            } else if (promo.item_type.lowercase() == "category" && !arrCategory.contains(txt_sku)) {
                arrCategory.add(txt_sku)
            } else {
                val txt_sku = inv.sku
                // Strips leading zeros but keeps a lone zero: "000123" becomes "123" and "000"
                // becomes "0". Sales and qualifier skus get the same treatment so the keys match.
                val sku = txt_sku.replaceFirst("^0+(?!$)".toRegex(), "")
                hashSalesItem[sku] = inv
            }
        }
        var hashItemCount = 0

        for (sales in salesList_SELECTED) {
            val txt_sku = sales.sku
            val sku = txt_sku.replaceFirst("^0+(?!$)".toRegex(), "")
            val txt_brand = sales.brand.lowercase()

            Timber.d(">>> sales.brand=" + txt_brand + "||")

            // When the cached company name contains this string, every line is allowed and
            // principal matching is skipped.
            val company = cache!!.getString(Cache.CACHE_COMPANY).lowercase()
            val allow_promo: Boolean
            if(company.contains("selecta")){
                allow_promo=true
            } else {
                // A promo with a principal id only accepts lines with the same non-empty principal
                // id. A promo without one accepts every line.
                allow_promo = if (promo.principal_id != null && promo.principal_id != "") {
                    if (sales.principal_id != null && sales.principal_id != "") {
                        if (sales.principal_id != null && sales.principal_id != "" && sales.principal_id == promo.principal_id) {
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    true
                }
            }

            // These totals cover every allowed line. Item-based qualifiers later replace them with
            // the totals of their participating items.
            if (allow_promo) {
                total_amount += sales.amount.toDouble()
                total_qty += sales.unit_qty.toDouble()

                // Keyed by normalized sku, so a second line with the same sku replaces the first.
                salesHasParticipatingItems[sku] = sales

                val txt_category = sales.category.trim().lowercase()
                val txt_brand_trimmed = sales.brand.trim().lowercase()

                if (promo.promo_type == "With Participating Item") {

                    if (promo.item_type == "Products") {
                        if (hashSalesItem.containsKey(sku)) {
                            hashItemCount++
                        }
                    } else if (promo.item_type == "Category") {
                        if (arrCategory.contains(txt_category)) {
                            Timber.d("FOUND CATEGORY > " + txt_category)
                            if (!arrItemType.contains(txt_category)) {
                                arrItemType.add(txt_category)
                            }
                        }
                    } else if (promo.item_type == "Brand") {
                        if (arrBrands.contains(txt_brand_trimmed)) {
                            Timber.d("FOUND ?" + !arrItemType.contains(txt_brand_trimmed))
                            if (!arrItemType.contains(txt_brand_trimmed)) {
                                arrItemType.add(txt_brand_trimmed)
                            }
                        }
                    }
                }
            }
        }

        if (checkAllowPromoBundle(promo, arrItemType, hashItemCount) || promo.promo_type == "Non Participating") {

            val hashPromoDetails = HashMap<String, String>()
            var maxCountTransaction = 0

            var promo_has_participating_items = false

            // Each qualifier is tried in order. A later qualifier that passes replaces an earlier
            // one's entry, because the selection maps are keyed by promo_id.
            for ((k, qual) in promo.qualifiers.withIndex()) {
                // With "budget per megastore" allocation, the store's budget and claimed values
                // are used instead of the promo-wide ones.
                val budget =
                    if (promo.budget_allocation != null && promo.budget_allocation.lowercase() == "budget per megastore") {
                        promo.store_budget
                    } else {
                        promo.budget.toDouble()
                    }
                val claimed =
                    if (promo.budget_allocation != null && promo.budget_allocation.lowercase() == "budget per megastore") {
                        promo.store_claimed
                    } else {
                        promo.claimed.toDouble()
                    }
                val claimed_temp = if(promo.budget_type == "Amount") claimed + qual.amount else claimed

                val participatingItemsSku = ArrayList<String>()
                var hashItemMultiplier = 0
                var promo_sales_discount : Double = 0.0
                //Item based

                if (qual.participating_items != null && qual.participating_items.size > 0) {
                    var ctr = 0
                    var ctr_qty = 0
                    var participatingTotalQty = 0.0
                    var participatingTotalAmount = 0.0
                    //LOOP IN PARTICIPATING ITEMS
                    for ((k, item) in qual.participating_items.withIndex()) {
                        val txt_sku =
                            if (item.sku != null) item.sku.replaceFirst("^0+(?!$)".toRegex(), "") else null
                        // A participating item with no quantity counts as needing 1.
                        val qual_qty =
                            if (GeneralUtils.getVal(item.quantity) == "") "1" else item.quantity

                        if (salesHasParticipatingItems.containsKey(txt_sku)) {

                            val hashSalesItem = salesHasParticipatingItems[txt_sku]!!

                            val sales_item_unit_price = hashSalesItem.unit_price.toDouble()
                            val unit_amt = hashSalesItem.unit_amt.toDouble()
                            val unit_qty = hashSalesItem.unit_qty.toDouble()

                            participatingTotalAmount += unit_amt
                            participatingTotalQty += unit_qty

                            ctr++
                            if(qual.isIs_unique && txt_sku != null){
                                if (!participatingItemsSku.contains(txt_sku)){
                                    participatingItemsSku.add(txt_sku)
                                }
                            }
                            Timber.d("hashMapSalesItem.unit_qty : " + hashSalesItem.unit_qty)
                            Timber.d("qual_qty : " + qual_qty)
                            Timber.d("participatingTotalQty : " + participatingTotalQty)

                            // Counts the items whose sales line meets that item's own required
                            // quantity.
                            if (unit_qty >= qual_qty.toDouble()) {
                                ctr_qty++
                            }

                            if (qual.isIs_multiple) {
                                val hashItemMultiplier_temp: Double =
                                    unit_qty / item.quantity.toInt()

                                // Without a quantity rule, the multiplier is how many whole times
                                // the running participating quantity covers qual.from. For
                                // example, 7 units with from 3 gives 2.
                                hashItemMultiplier = if (!promo.isIs_quantity) {
                                    if (participatingTotalQty >= qual.from) {
                                        val x = Math.floor(participatingTotalQty / qual.from)
                                        if (x.toInt() > 0) Math.floor(participatingTotalQty / qual.from)
                                            .toInt() else hashItemMultiplier
                                    } else {
                                        hashItemMultiplier
                                    }
                                } else {
                                    Timber.d("sku : " + item.description)
                                    Timber.d("hashItemMultiplier :" + hashItemMultiplier)
                                    Timber.d("min :" + hashItemMultiplier_temp)
                                    Timber.d("min floow :" + Math.floor(hashItemMultiplier_temp))
                                    Timber.d("if : " + (Math.floor(hashItemMultiplier_temp)
                                        .toInt() > hashItemMultiplier || hashItemMultiplier == 0)
                                    )

                                    // With a quantity rule, this keeps the smallest whole multiple
                                    // across items, never below 1. For example, needs of 2 and 3
                                    // against lines of 5 and 7 give 2 and 2, so 2.
                                    var min =
                                        if (hashItemMultiplier != 0) {
                                            if(Math.floor(hashItemMultiplier_temp).toInt() > hashItemMultiplier){
                                                hashItemMultiplier
                                            } else{
                                                Math.floor(hashItemMultiplier_temp).toInt()
                                            }
                                        } else {
                                            Math.floor(hashItemMultiplier_temp).toInt()
                                        }
                                    if(min < 1) min = 1
                                    min
                                }
                                Timber.d("hashItemMultiplier final :" + hashItemMultiplier)
                            } else if (!qual.isIs_multiple && promo.isIs_quantity) {
                                if (promo.qualifier.lowercase() == "quantity" && participatingTotalQty >= qual.from ||
                                    promo.qualifier.lowercase() == "amount" && participatingTotalAmount >= qual.from
                                ) {
                                    Timber.d(">>>>> else!! ")
                                    hashItemMultiplier = 1
                                } else {
                                    // Not qualified yet: skip the sale discount for this item
                                    continue
                                }
                            } else if (!qual.isIs_multiple && promo.isIs_quantity) {
                                val hashItemMultiplier_temp: Double = unit_qty / item.quantity.toInt()

                                Timber.d("if :>>>> " + (Math.floor(hashItemMultiplier_temp).toInt() > hashItemMultiplier || hashItemMultiplier == 0)
                                )

                                if(hashItemMultiplier == 0){
                                    hashItemMultiplier = Math.floor(hashItemMultiplier_temp).toInt()
                                } else {
                                    if(Math.floor(hashItemMultiplier_temp).toInt() <= hashItemMultiplier){
                                        hashItemMultiplier = Math.floor(hashItemMultiplier_temp).toInt()
                                    }
                                }
                                if(hashItemMultiplier < 1) hashItemMultiplier = 1

                            } else {
                                hashItemMultiplier = 1
                            }

                            // Sale discount is (unit price minus sale price) times qual.from, or
                            // times the item quantity when from is zero. For example, price 50,
                            // sale 40 and from 3 give 30. Each matched item overwrites this value.
                            if (promo.discount_type.lowercase() == "sale") {
                                val qty = if(qual.from.toString() != "0.0" && qual.from.toString() != "0"){
                                    GeneralUtils.removeDecimal(qual.from.toString()).toInt()
                                }else{
                                    GeneralUtils.removeDecimal(qual_qty).toInt()
                                }
                                promo_sales_discount = (sales_item_unit_price * qty) - (qual.sales * qty)
                            }
                        }
                    }

                    Timber.d("TOTAL " + promo_sales_discount)

                    // A unique qualifier needs every participating item present. Any other
                    // qualifier needs at least one.
                    if (ctr != qual.participating_items.size && qual.isIs_unique || ctr == 0) {
                        continue
                    } else {

                        Timber.d("countPartItems : " + ctr)
                        Timber.d("countPartItemsQuantity : " + ctr_qty)
                        Timber.d("qualifier.participating_items.size : " + qual.participating_items.size)
                        Timber.d("hashItemMultiplier : " + hashItemMultiplier)

                        // Quantity promos also need every item's line to meet its own quantity,
                        // and a multiplier of 0 never qualifies.
                        if (ctr != qual.participating_items.size && qual.isIs_unique && promo.isIs_quantity
                            || promo.isIs_quantity && ctr_qty != qual.participating_items.size
                            || hashItemMultiplier == 0
                        ) {
                            Timber.d("countPartItems != qualifier.participating_items.size ")
                            continue
                        }
                    }

                    // These overwrite the outer totals, so the qualifiers that follow also see the
                    // participating totals.
                    if (promo.qualifier.lowercase() == "quantity") {
                        total_qty = participatingTotalQty
                    }
                    if (promo.qualifier.lowercase() == "amount") {
                        total_amount = participatingTotalAmount
                    }

                    promo_has_participating_items = true
                } else {
                    //amount_based
                    hashItemMultiplier = if (qual.items.size > 0) 1 else 0
                }
                Timber.d("hashParticipatingItems : " + promo_has_participating_items)
                //FINAL PROMO CALCULATION

                //qualified amount
                Timber.d("total_amount : " + total_amount)
                Timber.d("total_qty : " + total_qty)
                Timber.d("qualifier.from : " + qual.from)
                if ((promo.qualifier.lowercase() == "amount" && qual.from <= total_amount)
                    || (promo.qualifier.lowercase() == "quantity" && qual.from <= total_qty
                            && !Constants.getDbIdentifier().lowercase().contains("selecta"))
                    || (promo.qualifier.lowercase() == "quantity" && qual.from <= total_qty
                            )
                ) {
                    // Applied on the current transaction only for a positive amount or a Deals
                    // budget.
                    if ((qual.amount > 0 || promo.budget_type == "Deals") && promo.availability.lowercase(Locale.getDefault()) == "on transaction") {

                        if (promo_has_participating_items){
                            // Among item-based qualifiers, a later one is kept only if its
                            // quantity is at least that of the last one accepted, so a higher tier
                            // replaces a lower one.
                            if(maxCountTransaction > 0){
                                if(maxCountTransaction <= total_qty){
                                    maxCountTransaction = total_qty.toInt()
                                } else {
                                    continue
                                }
                            } else {
                                maxCountTransaction = total_qty.toInt()
                            }
                        }

                        // Only the details of the latest accepted qualifier are kept.
                        hashPromoDetails.clear()
                        Timber.d("has prticipating items")
                        var promo_discount_amount = qual.amount

                        if (promo.discount_type.lowercase() == "percent discount") {
                            // For example, 10 percent of 2500 is 250. With an amount_limit of 200
                            // it becomes 200. A limit of 0 means no cap.
                            promo_discount_amount = (qual.amount / 100) * total_amount
                            if(qual.amount_limit > 0.0 && qual.amount_limit < promo_discount_amount){
                                promo_discount_amount = qual.amount_limit
                            }
                            hashPromoDetails["percent_off"] = qual.amount.toString()
                            hashPromoDetails["discount_amount"] = GeneralUtils.formatMoneyNoComma(promo_discount_amount)
                        }

                        if (promo.discount_type.lowercase() == "sale") {
                            promo_discount_amount = promo_sales_discount
                        }


                        if (promo.budget_type == "Amount") {
                            // For example, budget 1000, claimed 900 and discount 150 run out of
                            // budget. A fully claimed budget is rejected even for a zero discount.
                            // The promo is marked unclaimable and the next qualifier is tried.
                            if ((claimed + promo_discount_amount) > budget || budget == claimed) {
                                Timber.d(" OUT OF BUDGET")
                                promo.promo_unavaiable_message = "Run out of Budget."
                                selectedPromoHashUnclaimable[promo.promo_id] = promo
                                continue
                            }
                        } else if(promo.budget_type == "Deals"){
                            if (claimed_temp > budget || budget == claimed) {
                                promo.promo_unavaiable_message = "Run out of Budget."
                                selectedPromoHashUnclaimable[promo.promo_id] = promo
                                Timber.d(" OUT OF BUDGET")
                                continue
                            }
                        }

                        promo.total_promo_discount = GeneralUtils.formatMoneyNoComma(promo_discount_amount)
                        hashPromoDetails["Promo Discount"] = GeneralUtils.formatMoneyNoComma(promo_discount_amount)

                        if (promo.discount_type.lowercase() == "percent discount") {
                            qual.discount_amount = promo_discount_amount
                        } else if(promo.discount_type.lowercase() == "sale"){
                            qual.discount_amount = promo_discount_amount
                        }

                        Timber.d("HASH " + Gson().toJson(hashPromoDetails))

                        if (promo.principal != null) {
                            hashPromoDetails["principal"] = promo.principal
                        }

                        hashPromoDetails["promo_id"] = promo.promo_id
                    } else if(qual.amount > 0.0 && promo.availability.lowercase(Locale.getDefault()) == "next transaction") {
                        promo.promo_voucher_amount = qual.amount.toString()
                    }
                } else {
                    continue
                }

                Timber.d(">>hashItemMultiplier :" + hashItemMultiplier)
                //item use table inventory short
                if (qual.items.size > 0) {
                    promo.let {
                        if (promo.free_item != null) {
                            promo.free_item.clear()
                        } else {
                            promo.free_item = ArrayList()
                        }
                    }
                    val temp = ArrayList<InventoryShort>()
                    for (freeitem in qual.items) {
                        val multi = freeitem.quantity.toInt() * hashItemMultiplier
                        freeitem.qty = multi.toString()
                        Timber.d(">>>>>> " + freeitem.qty)
                    }
                    temp.addAll(qual.items)
                    promo.free_item = temp
                    has_promo_free_items = true
                    Timber.d(">>>>>>> " + Gson().toJson(temp))
                }


                // Coupons go to the voucher maps rather than the direct promo maps.
                if (promo.is_coupon) {
                    promo.qualifier_seq = qual.seq
                    qual.principal = promo.principal
                    qual.promo_id = promo.promo_id
                    qual.promo_title = promo.title

                    if (promo.redemption.lowercase().contains("of vouchers")) {
                        qual.available_voucher_count = promo.available_voucher_count
                    }
                    // A voucher-count redemption with no vouchers left makes the promo unclaimable
                    // and skips this qualifier.
                    if(promo.redemption.lowercase().contains("of vouchers") && promo.available_voucher_count.toInt() <= 0){
                        promo.promo_unavaiable_message = "Voucher claiming exceeded."
                        selectedPromoHashUnclaimable[promo.promo_id] = promo
                        continue
                    } else {
                        selectedPromoVoucherHash[promo.promo_id] = promo
                        selectedQualifierVoucherHash[promo.promo_id] = qual
                    }
                } else {
                    promo.qualifier_seq = qual.seq
                    selectedPromoHash[promo.promo_id] = promo
                    selectedQualifierHash[promo.promo_id] = qual
                }

            }

            if(PolicyChecker.policy.kabisig == "true") {
                checkExistInOutbox()
            }

            // Voucher selections are merged before the summary is recalculated, so the summary
            // includes them.
            applySelectedPromoVoucherAsPromo()

            updateSummaryBasedOnSalesDiscount()

        }
    }

}
