package com.fentenor.superstore.mvvm.ui.salesEntry

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.SOWithProduct2
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentSalesEntryBinding
import com.fentenor.superstore.dialog.CreateNewInventoryDialog
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.PromoAdapter
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.SECartAdapter
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.MainActivityUtils
import com.fentenor.superstore.utils.PrinterUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.TrackHelper
import timber.log.Timber

@AndroidEntryPoint
class SalesEntry : BaseFragment() {
    private var showPromoTab: Boolean = false
    private var mHandlerWait: Handler? = null

    private var promoAdapter: PromoAdapter? = null

    /**
     * Posting this runnable defers forceCleanUp until after the checkout flow has finished
     * clearing the cart.
     */
    private val runTempLoader: Runnable = Runnable { forceCleanUp() }
    private lateinit var binding: FragmentSalesEntryBinding
    private lateinit var cartAdapter: SECartAdapter

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var tracker: Tracker? = null
    private fun callCreateNewSKUDialog(skuCode: String) {
        val manager: FragmentManager = childFragmentManager
        val dialog = CreateNewInventoryDialog(skuCode)
        dialog.isCancelable = true
        dialog.show(manager, "CreateNewInventoryDialog")
    }

    private fun callUpdateListSales(listData: ProductDetails) {
        // Prefer the unit matching the selected price type, otherwise the first unit
        val unitsData =
            listData.units!!.find { it.unit_description == listData.selected_price_type }
                ?: listData.units!![0]

        // Only the exact string "0" removes the product from both the view model cart and the
        // adapter; no price is computed for it.
        if (unitsData.qty == "0") {
            getSalesEntryViewModel().removeToCart((listData))
            cartAdapter.removeItem(listData)
            return
        }

        // Concatenated with no separator, e.g. sku "A1" and unit "PC" give "A1PC".
        val sku_label = "${listData.sku}${unitsData.unit}"
        if (listData.selected_price_type != null) {
            unitsData.selected_price_type = listData.selected_price_type
        } else {
            listData.selected_price_type = Main2Activity.retWsSpinnerSelected
            unitsData.selected_price_type = Main2Activity.retWsSpinnerSelected
        }
        // Matching is case-insensitive, and anything other than "wholesale", including null,
        // prices at unit_price. For example, unit_ws "12.5" and qty "4" give 50.0.
        val totalAmount =
            when (unitsData.selected_price_type?.lowercase(Locale.ROOT)) {
                "wholesale" -> {
                    listData.price = unitsData.unit_ws!!.toDouble()
                    unitsData.unit_ws!!.toDouble() * unitsData.qty!!.toDouble()
                }

                else -> {
                    listData.price = unitsData.unit_price!!.toDouble()
                    unitsData.unit_price!!.toDouble() * unitsData.qty!!.toDouble()
                }
            }
        listData.apply {
            unit = unitsData.unit
            price_type = this.selected_price_type
            unit_name = unitsData.unit
            unit_amt = totalAmount.toString()
            amount = totalAmount.toString()
            unit_price = unitsData.unit_price
            unit_ws = unitsData.unit_ws
            quantity = unitsData.qty!!.toDouble()
            unit_qty = unitsData.qty
            this.sku_label = sku_label
            // A whole-number quantity plus the unit name, e.g. 4.0 and "PC" give "4 PC".
            quantity_description = "${quantity!!.toInt()} ${this.unit_name}"
            this.set_promo_item(false)
            // A unit without an equivalent counts as "1".
            equivalent = unitsData.equivalent ?: "1"
        }

        val finalList = applyPromoInItem(listData)

        Timber.d(">SALES JSON>>>${Gson().toJson(finalList)}")
        // Removing before adding replaces any earlier cart entry for this product with the updated
        // one.
        getSalesEntryViewModel().removeToCart(finalList)
        getSalesEntryViewModel().addToCart(finalList)

        TrackHelper.track().dimension(5, GeneralUtils.getTimestamp())
            .dimension(6, cache?.getString("is_connected", "false"))
            .dimension(3, cache?.getString("store_type", ""))
            .dimension(4, "Superstore")
            .dimension(7, cache?.getString("store_id"))
            .event("Create Sales Entry", "Add to Cart Dialog")
            .path("/SalesEntryFragment")
            .with(tracker)

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Add to Cart Dialog")
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity_MVVM")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }


    /**
     * Returns the same object with is_promo_item reset and then set on the first matching promo.
     * Nothing matches when no customer is selected or the promo list is not loaded.
     */
    private fun applyPromoInItem(listData: ProductDetails): ProductDetails {
        listData.set_promo_item(false)
        promoAdapter?.items?.let { promos ->
            val customerId = getSalesEntryViewModel().getSelectedCustomer()?.customer_id.orEmpty()

            if (customerId.isNotEmpty()) {
                for (promo in promos) {

                    // Offline promos need a trusted session. Promos whose remaining_deals is zero
                    // or below are used up, while a null count places no limit.
                    val shouldSkipPromo =
                        (promo.is_offline() && !getSalesEntryViewModel().isTrusted()) ||
                                (promo.remaining_deals != null && promo.remaining_deals!! <= 0.0)

                    if (shouldSkipPromo) continue

                    for (qualifier in promo.qualifiers!!) {

                        // A qualifier's participating items take precedence, then the promo's own
                        // item list. Only when both are empty does a matching principal_id qualify
                        // the product.
                        when {
                            qualifier.participating_items.isNotEmpty() -> {
                                if (qualifier.participating_items.any { it.sku == listData.sku }) {
                                    listData.set_promo_item(true)
                                    return listData
                                }
                            }

                            promo.items?.isNotEmpty() == true -> {
                                if (promo.items.any { it.sku == listData.sku }) {
                                    listData.set_promo_item(true)
                                    return listData
                                }
                            }

                            else -> {
                                if (promo.principal_id == listData.principal_id) {
                                    listData.set_promo_item(true)
                                    return listData
                                }
                            }
                        }
                    }
                }
            }
        }

        return listData
    }

    private fun onCashCreditFinish(finalhash: HashMap<String, Any>) {
        // Skips saving when the fragment is detached or the activity is closing, since showing the
        // progress dialog would then fail.
        if (isAdded && !requireActivity().isFinishing) {
            try {
                ProgressDialogUtils.showDialog("Saving...", requireActivity())
                getSalesEntryViewModel().updateDashboardSettings(finalhash["si_number"].toString())
                Timber.d("finalhash >>>${Gson().toJson(finalhash)}")
                createAndPrintOrder(finalhash)
            } catch (e: WindowManager.BadTokenException) {
                Log.e("WindowManagerBad ", e.toString())
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * The order is saved locally before syncing, so a sync failure only shows a dialog and the
     * sale is still printed and the cart cleared.
     */
    private fun createAndPrintOrder(finalhash: HashMap<String, Any>) {
        Timber.d("showDialogCashCredit>>>customer\t${Gson().toJson(getSalesEntryViewModel().getSelectedCustomer())}")

        val forCheckOutData = getSalesEntryViewModel().getCheckedOutProducts()
        val salesOrder =
            getSalesEntryViewModel().saveSalesOrderToDB(
                productList = forCheckOutData,
                additionalData = finalhash,
                "create_sales_entry", requireActivity()
            )
        Timber.d("createAndPrintOrder>>>salesOrder\t${Gson().toJson(salesOrder)}")
        TrackHelper.track().dimension(5, GeneralUtils.getTimestamp())
            .dimension(6, cache?.getString("is_connected", "false"))
            .dimension(3, cache?.getString("store_type", ""))
            .dimension(4, "Superstore")
            .dimension(7, cache?.getString("store_id"))
            .event("Create Sales Entry", "Submit Order")
            .path("/SalesEntryFragment")
            .with(tracker)

        getSalesEntryViewModel().updateInventory(
            cartAdapter.items,
            cartAdapter.allSkus()
        )

        getSalesEntryViewModel().updateCurrentSalesQty(cartAdapter.items)
        getSalesEntryViewModel().syncSales(
            salesOrder,
            { error ->
                AlertDialog.Builder(requireContext())
                    .setIcon(requireContext().getDrawable(R.drawable.ic_cross))
                    .setTitle("Failed")
                    .setMessage("Unable to submit your Request.\nError: $error")
                    .setPositiveButton("Close") { it2, _ ->
                        it2.dismiss()
                    }.show()
            },
            {
                (requireActivity() as Main2Activity).forceLogout()
            }
        )

        val printerUtils = PrinterUtils()

        // Companies whose cached name contains this text, ignoring case, get sorted products and
        // their own print layout. A missing company name throws here.
        if (cache!!.getString(Cache.CACHE_COMPANY)!!.lowercase(Locale.ROOT).contains("selecta")) {
            val order = MainActivityUtils(requireContext()).sortProductDetailsForSelecta(salesOrder)
            printerUtils.printOrderSelecta(requireActivity(), order, "create_sales_entry")
        } else {
            // A JSON round trip converts the saved order into the SOWithProduct2 shape printOrder
            // expects.
            val so = Gson().fromJson<SOWithProduct2>(
                Gson().toJson(salesOrder), object : TypeToken<SOWithProduct2>() {}.type
            )
            printerUtils.printOrder(requireActivity(), so, "create_sales_entry")
        }

        getSalesEntryViewModel().showToastMessageString(getString(R.string.sales_success))
        getSalesEntryViewModel().clearCart()
        salesOrder.promos?.let { promos ->
            for (promo in promos) {
                // Only offline promos record their claimed discount locally.
                if (promo.is_offline()) getSalesEntryViewModel().updatePromoClaims(
                    promo.promo_id!!,
                    promo.total_promo_discount!!.toDouble()
                )
            }
        }

        cartAdapter.updateItems(emptyList())
        // Removing first keeps at most one cleanup pending if checkout repeats within 100 ms.
        mHandlerWait!!.removeCallbacks(runTempLoader)
        mHandlerWait!!.postDelayed(runTempLoader, 100L)
        requestFocusScan()
    }

    private fun forceCleanUp(){
        // Clears any other queued run so cleanup happens once per checkout.
        mHandlerWait!!.removeCallbacks(runTempLoader)
        // An existing progress dialog, such as the one from saving, is relabelled rather than
        // stacked.
        if (ProgressDialogUtils.getmProgress() != null)
            ProgressDialogUtils.updateDialog("Clearing Past Transaction..")
        else
            ProgressDialogUtils.showDialog("Clearing Past Transaction..", requireActivity())

        getSalesEntryViewModel().setSelectedCustomer(null)
        getSalesEntryViewModel().cleanCustomerLiveData()
        getSalesEntryViewModel().cleanCartLiveData()
        getSalesEntryViewModel().cleanEventsLiveData()

        // A fresh id keeps the next sale from reusing the finished one's s_ID.
        val tempUUID = GeneralUtils.createUUID()
        getSalesEntryViewModel().s_ID = tempUUID

        binding.customerName.setText("")
        binding.tvCustomerCode.setText("Customer Code: -")
        binding.tvCustomerCode.visibility = View.GONE
        // A draftIndex of -1 means the sale was not opened from a saved draft. Otherwise the draft
        // is deleted from the "ordermemo" cache and the activity switches to section 1.
        if (getSalesEntryViewModel().draftIndex == -1){
            if (showPromoTab) {
                getSalesEntryViewModel().callPromos("")
            }

            onUpdateSummaryView()

            Handler(Looper.getMainLooper()).postDelayed({
                ProgressDialogUtils.dismissDialog()
            }, 10L)
        } else {
            ProgressDialogUtils.dismissDialog()
            (requireActivity() as Main2Activity).deleteOrderFromCache(getSalesEntryViewModel().draftIndex, "ordermemo")
            (requireActivity() as Main2Activity).onSectionAttached(1)
        }
    }

}
