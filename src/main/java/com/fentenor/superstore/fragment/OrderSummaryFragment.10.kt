package com.fentenor.superstore.fragment

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.ProductDetailForSO2
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort
import com.fentenor.businesspack_db.model.promo.Promo
import com.fentenor.businesspack_db.model.promo.Qualifier
import com.fentenor.superstore.R
import com.fentenor.superstore.adapter.ordersummary.FreeItemAdapter
import com.fentenor.superstore.dialog.SummaryItemDialog
import com.fentenor.superstore.fragment.kabisig_order_booking_v2.KabisigOrderBookingFragment
import com.fentenor.superstore.fragment.order_booking_v2.OrderBookingFragment
import com.fentenor.superstore.fragment.order_booking_v2.SalesOrderSummaryAdapter
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.SalesOrderUtils
import java.util.Locale
import timber.log.Timber

class OrderSummaryFragment : Fragment(), View.OnClickListener, SalesOrderSummaryAdapter.AdapterCallback, SalesOrderUtils.AdapterCallback, SummaryItemDialog.DialogCallback, VoucherApiUtils.VoucherApiUtilsCallBack{

    var customer: HashMap<String, String>? = null
    lateinit var salesList: ArrayList<Sales>
    private lateinit var selected_promo_return: ArrayList<Promo>
    private lateinit var selectedQualifierHash: HashMap<String, Qualifier>
    private lateinit var selectedPromoHash: HashMap<String, Promo>

    lateinit var salesList_SELECTED: ArrayList<Sales>
    private lateinit var selectedPromoHashUnclaimable: HashMap<String, Promo>

    var dataAdapter: SalesOrderSummaryAdapter? = null
    private var draft_index: String? = null
    private var dbH: DBHelper? = null

    /**
     * Drops promos that this customer already has in the outbox.
     */
    private fun checkExistInOutbox(){
        val outboxPromoIds = ArrayList<String>()
        for ((_, promo) in selectedPromoHash){
            val promo_id = promo.promo_id

            dbH!!.let { it ->
                customer!!.let { customer ->
                    if(it.getPromoExistInOutbox(customer["customer_id"], promo_id)){
                        outboxPromoIds.add(promo_id)
                    }
                }
            }
        }

        // removed after the loop so the map is not modified while iterating it
        outboxPromoIds.forEach { selectedPromoHash.remove(it) }
    }

    /**
     * Only "With Participating Item" promos pass. They pass when ctr equals the promo's item
     * count, or, for Category or Brand item types, when the item count equals arrItemType's size.
     */
    private fun checkAllowPromoBundle(promo: Promo, arrItemType: ArrayList<String>, ctr: Int) : Boolean{
        return (promo.promo_type == "With Participating Item" && ctr == promo.items.size) ||
                (promo.promo_type == "With Participating Item" && promo.item_type == "Category" && promo.items.size == arrItemType.size) ||
                (promo.promo_type == "With Participating Item" && promo.item_type == "Brand" && promo.items.size == arrItemType.size)
    }

    /**
     * Sums the amounts of all qualifiers; for example, 50 and 25 show as 75.
     */
    private fun showPromiseVoucher(qualifiers: ArrayList<Qualifier>){
        var total = 0.0

        for (q in qualifiers){
            total += q.amount
        }

        requireView().findViewById<LinearLayout>(R.id.linPromoVoucher).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvpromoVoucherAmount).text = GeneralUtils.formatMoneyNoCurrency(total)
        requireView().findViewById<TextView>(R.id.lblOrderQualified).text = mContext.getString(R.string.promo_voucher_description, qualifiers.size.toString())
        requireView().findViewById<TextView>(R.id.tvpromoVoucherAvailablity).text = "On Next Transaction"

    }

    private fun showUnavailablePromo(){
        requireView().findViewById<LinearLayout>(R.id.linPromoUnavailable).visibility = View.VISIBLE
        // Clearing first keeps repeated calls from listing the same promos twice.
        requireView().findViewById<LinearLayout>(R.id.linUnavailablePromoList).removeAllViews()

        timber.log.Timber.d("selectedPromoHashUnclaimable ${selectedPromoHashUnclaimable.size}")

        for((_, promo) in selectedPromoHashUnclaimable){
            val tvTitle = TextView(mContext)
            tvTitle.setTextAppearance(R.style.text_list_sub_raleway)
            tvTitle.text = " - ${promo.title}"

            requireView().findViewById<LinearLayout>(R.id.linUnavailablePromoList).addView(tvTitle as View?)

            val tvDescription = TextView(mContext)
            tvDescription.setTextAppearance(R.style.text_list_sub_raleway_11)
            tvDescription.text = "       (${promo.promo_unavaiable_message})"

            requireView().findViewById<LinearLayout>(R.id.linUnavailablePromoList).addView(tvDescription as View?)

            val tvSpace = TextView(mContext)
            tvSpace.text = " "

            requireView().findViewById<LinearLayout>(R.id.linUnavailablePromoList).addView(tvSpace as View?)
        }
    }

    fun initiateFreeItemAndPromiseVoucherList() {
        val freeitems = ArrayList<InventoryShort>()
        val promises = ArrayList<Qualifier>()

        selectedPromoHash.forEach { (key, promo_detail) ->
            //check if promo has free items
            val qualifierDetail = selectedQualifierHash.get(key)
            val items = qualifierDetail?.items
            val itemsCount = if (qualifierDetail != null && items != null) items?.size else null
            if (itemsCount!! > 0){
                qualifierDetail!!.items?.forEach { itemDetail ->
                    itemDetail.promo_sku = "${key}_${itemDetail.sku}"
                    freeitems.add(itemDetail)

                }
            }

            //check if promo availability is next transaction
            if (promo_detail.availability!!.toLowerCase() == "next transaction"){
                // Only promos available on the next transaction become promise vouchers.
                qualifierDetail?.let { promises.add(it) }
            }
        }

        if (promises.size > 0){
            showPromiseVoucher(promises)
        }

        if (selectedPromoHashUnclaimable.isNotEmpty()){
            showUnavailablePromo()
        } else {
            // Hides the section when every promo is claimable.
            requireView().findViewById<LinearLayout>(R.id.linPromoUnavailable).visibility = View.GONE
        }

        // The free item list is only set up when at least one qualifier has items.
        if (freeitems.size > 0) {
            val linFreeItems = requireView().findViewById<LinearLayout>(R.id.linFreeItems)
            linFreeItems?.visibility = View.VISIBLE

            val itemLayoutManager = LinearLayoutManager(requireContext())
            requireView().findViewById<RecyclerView>(R.id.freeItemRecyclerview).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.freeItemRecyclerview).layoutManager = itemLayoutManager

            val freeItemAdapter = FreeItemAdapter(freeitems)
            requireView().findViewById<RecyclerView>(R.id.freeItemRecyclerview).adapter = freeItemAdapter
        }
    }

    override fun onUpdateSummaryItem(productDetailForSO: ProductDetailForSO2) {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)

        Timber.d("SALES LIST BEFORE >>> ${Gson().toJson(salesList)}")
        // This copy is shallow: it shares the same Sales objects, so the field edits below show up
        // in both lists.
        val tempsalesList = ArrayList(salesList)
        var sales = Sales()

        run loop@{
            salesList.forEach {
                // A row matches only when both sku and unit_name are equal, so other units of the
                // same SKU are left alone.
                if (it.sku == productDetailForSO.sku && it.unit_name == productDetailForSO.unit_name){
                    it.principal = productDetailForSO.principal
                    it.principal_id = productDetailForSO.principal_id
                    it.unit_amt = productDetailForSO.unit_amt
                    it.amount = productDetailForSO.unit_amt
                    it.unit_qty = productDetailForSO.unit_qty
                    it.quantity = productDetailForSO.unit_qty
                    it.quantity_description = "${productDetailForSO.unit_qty} ${productDetailForSO.unit_name}"
                    it.unit_price = productDetailForSO.unit_price
                    it.unit_ws = productDetailForSO.unit_ws
                    it.sku_label = "${productDetailForSO.sku}${productDetailForSO.unit_name}"
                    it.discounted_sales_amount = ""

                    it.units.forEach { u ->
                        if (u.unit == productDetailForSO.unit_name) {
                            u.qty = productDetailForSO.unit_qty
                            u.unit_price = productDetailForSO.unit_price
                            u.unit_ws = productDetailForSO.unit_ws
                        }
                    }

                    //handle update
                    if(PolicyChecker.policy.kabisig == "true"){
                        // The draft flag is true only when draft_index is non-null and non-empty.
                        KabisigOrderBookingFragment.updateFromSummary(it, draft_index != null && draft_index != "")
                    }else{
                        OrderBookingFragment.updateFromSummary(it)
                    }

                    sales = it
                    return@loop
                }
            }
        }

        run loop@{
            salesList_SELECTED.forEach {
                // This matches on sku only. If no row matched above, sales is still a fresh
                // Sales() and the comparison uses its default sku.
                if (it.sku == sales.sku){
                    it.principal = productDetailForSO.principal
                    it.principal_id = productDetailForSO.principal_id
                    it.unit_amt = productDetailForSO.unit_amt
                    it.amount = productDetailForSO.unit_amt
                    it.unit_qty = productDetailForSO.unit_qty
                    it.quantity = productDetailForSO.unit_qty
                    it.quantity_description = "${productDetailForSO.unit_qty} ${productDetailForSO.unit_name}"
                    it.unit_price = productDetailForSO.unit_price
                    it.unit_ws = productDetailForSO.unit_ws
                    it.sku_label = "${productDetailForSO.sku}${productDetailForSO.unit_name}"
                    it.discounted_sales_amount = ""

                    it.units.forEach { u ->
                        if (u.unit == productDetailForSO.unit_name) {
                            u.qty = productDetailForSO.unit_qty
                            u.unit_price = productDetailForSO.unit_price
                            u.unit_ws = productDetailForSO.unit_ws
                        }
                    }
                    return@loop
                }
            }
        }

        Timber.d("SALES LIST AFTER >>>>${Gson().toJson(salesList)}")

        val type = object : TypeToken<ArrayList<Sales>>() {}.type
        // The Gson round trip builds new Sales objects, so the adapter's items are not tied to
        // salesList.
        var updatedData = Gson().fromJson<ArrayList<Sales>>(Gson().toJson(salesList), type)
        dataAdapter?.updateItems(updatedData)
        // Reassigning brings back the list captured before the edits. The edited Sales objects
        // stay shared, so the changes still apply.
        salesList = tempsalesList

        // Runs the loyalty card's click handler while it is checked, before promos or VAT are
        // recomputed.
        if(requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).isChecked){
            requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).performClick()
        }

        // Reapplies any returned promos. Without any, only VAT totals are recomputed.
        if(selected_promo_return.size > 0){
            applyPromoArrayOnView(selected_promo_return)
        }else{
            computeTotalVat2()
        }

        updateSummaryBasedOnSalesDiscount()
    }

    fun updateSummaryBasedOnSalesDiscount(){
        // check if promo exists with sale discount type
        var foundSale = false
        var promoId = ""
        var updateAmount = ""

        // Only the first promo whose discount_type is "sale", in any case, is used. Which one is
        // first depends on HashMap iteration order.
        run loop@{
            selectedPromoHash.forEach { (key, value) ->
                if (value.discount_type.lowercase(Locale.ROOT) == "sale"){
                    foundSale = true
                    promoId = key

                    return@loop
                }
            }
        }

        if (!foundSale) return

        // if yes, get all participating itmes of promo
        val promo = selectedQualifierHash[promoId]!!

        val promoSKUs = ArrayList<String>()
        promo.participating_items.forEach {
            promoSKUs.add(it.sku)
        }

        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)

        // loop salesList if there are sku on participating items
        Timber.d("SALES LIST BEFORE >>> ${Gson().toJson(salesList)}")
        val tempsalesList = ArrayList(salesList)

        tempsalesList.forEach {
            if (promoSKUs.contains(it.sku)){
                // the promo price covers at most the qualifier's "from" quantity
                var quantity = it.unit_qty.toDouble()
                var totalDiscostPrice = 0.0
                if (quantity >= promo.from) {
                    quantity = promo.from.toDouble()
                    totalDiscostPrice = promo.sales * quantity
                } else {
                    totalDiscostPrice = promo.sales * quantity
                }

                // Retail price types use unit_price and all others use the wholesale unit_ws.
                val price = if (it.price_type.lowercase(Locale.ROOT).contains("retail")) {
                    quantity * it.unit_price.toDouble()
                } else {
                    quantity * it.unit_ws.toDouble()
                }

                // With from 3, unit_qty 5, sales 10, retail unit_price 12 and unit_amt 60,
                // quantity is capped at 3. The promo total is 30 and the regular price 36, so the
                // line becomes 60 + 30 - 36 = 54.
                it.discounted_sales_amount = (it.unit_amt.toDouble() + totalDiscostPrice - price).toString()
                updateAmount = it.discounted_sales_amount

                //update UI
                if(PolicyChecker.policy.kabisig == "true"){
                    KabisigOrderBookingFragment.updateFromSummary(it, draft_index != null && draft_index != "")
                }else{
                    OrderBookingFragment.updateFromSummary(it)
                }
            } else {
                it.discounted_sales_amount = ""
            }

        }
        salesList_SELECTED.forEach {
            if (promoSKUs.contains(it.sku)){
                // Every selected participating SKU gets the amount computed for the last matching
                // row in tempsalesList.
                it.discounted_sales_amount = updateAmount
            } else {
                it.discounted_sales_amount = ""
            }

        }

        // update the sales object
        Timber.d("SALES LIST AFTER >>>>${Gson().toJson(salesList)}")

        val type = object : TypeToken<ArrayList<Sales>>() {}.type
        val updatedData =  Gson().fromJson<ArrayList<Sales>>(Gson().toJson(salesList), type)
        dataAdapter?.updateItems(updatedData)

        salesList = tempsalesList

    }

}
