package com.fentenor.superstore.mvvm.ui.salesEntry

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentSalesEntryBinding
import com.fentenor.superstore.dialog.PromoDetailsDialog
import com.fentenor.superstore.fragment.CreateNewInventoryFragment
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import com.fentenor.superstore.mvvm.data.dto.promo.Qualifiers
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.ProductsAdapter
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.SECartAdapter
import com.fentenor.superstore.mvvm.ui.salesEntry.dialogs.ProductDialog
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SalesEntry : Hilt_SalesEntry() {

    private lateinit var binding: FragmentSalesEntryBinding

    private var adapter: ProductsAdapter? = null
    private var mHandler: Handler? = null
    private var hashFlag: HashMap<String, String>? = null
    private lateinit var cartAdapter: SECartAdapter

    private var promoItems: List<ProductDetails>? = null

    /**
     * Totals are recomputed from every cart row on each call. The scroll below runs 300 ms later
     * on the main thread, after this method has returned.
     */
    private fun onUpdateSummaryView() {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            delay(300)
            // Guards against an empty cart, where itemCount - 1 would be -1.
            if (cartAdapter.itemCount > 0) {
                binding.includeSideSummary.recyclerViewSummary.smoothScrollToPosition(cartAdapter.itemCount - 1)
            }
        }
        var count = 0.0
        var total = 0.0
        for (salesEntry in cartAdapter.items) {
            // A null quantity counts as 0. Fractional quantities are summed here, but the label
            // shows them truncated: 1.5 + 1 gives "2 Item(s)".
            count += salesEntry.quantity ?: 0.0
            val sum = salesEntry.unit_amt?.toDouble() ?: 0.0

            // A promo discount is subtracted only when it is positive. For example, unit_amt 100
            // with promo_discount 15 adds 85, and a discount of 0 or null adds the full 100.
            if (salesEntry.promo_discount != null && salesEntry.promo_discount!! > 0) {
                total = total.plus(sum - (salesEntry.promo_discount ?: 0.0))
            } else
                total = total.plus(sum)
        }
        binding.includeSideSummary.sideAmount.text = GeneralUtils.formatMoneyNoPHP(total)
        binding.includeSideSummary.itemCount.text = String.format("%s Item(s)", count.toInt())

        requestFocusScan()
    }

    private fun onViewBundle(jsonObject: JsonObject) {
        val bundle = Bundle()
        val json = Gson().toJson(jsonObject)
        bundle.putString("promo_string", json)

        var title = ""
        if (jsonObject.get("title") != null) {
            // toString() on a JsonElement returns JSON text, so a string value comes back wrapped
            // in quotes. Every double quote is removed, including any inside the title itself.
            title = jsonObject.get("title").toString().replace("\"", "")
        }
        bundle.putString("title", title)

        Timber.d(">>>>navigateToNewsDetailed >> ${Gson().toJson(jsonObject)}")

        //qualifiers
        if (jsonObject.has("qualifiers") && jsonObject.get("qualifiers") != null && jsonObject.get("qualifiers").asJsonArray.size() != 0) {
            val type1 = object : TypeToken<ArrayList<Qualifiers>>() {}.type
            val getQualifiersList = Gson().fromJson<ArrayList<Qualifiers>>(jsonObject.get("qualifiers"), type1)

            // Qualifiers are passed to the dialog only when the first qualifier lists
            // participating items. Otherwise "bulletin_qualifiers" is left out of the bundle.
            if (getQualifiersList.size > 0 && getQualifiersList[0].participating_items.isNotEmpty()) {
                bundle.putString("bulletin_qualifiers", Gson().toJson(jsonObject.getAsJsonArray("qualifiers")))

            }

        }

        if (jsonObject.has("items") && jsonObject.get("items") != null && jsonObject.get("items").asJsonArray.size() != 0) {
            val type2 = object : TypeToken<ArrayList<JsonObject>>() {}.type
            val getItemsList = Gson().fromJson<ArrayList<JsonObject>>(jsonObject.get("items"), type2)
            if (getItemsList.size > 0) {
                bundle.putString("min_purchase_items", Gson().toJson(jsonObject.getAsJsonArray("items")))
            }
        }

        // The tracking map and promoItems are replaced before the view model call. The counter
        // starts at 0 against item_count, which is the number of items submitted.
        val dialog = PromoDetailsDialog(onClickSubmitPromo = { items, promo, qualifier ->
            hashFlag = hashMapOf()
            promoItems = emptyList()
            hashFlag?.put("item_count", items.size.toString())
            hashFlag?.put("counter", "0")
            hashFlag?.put("flag", "addPromoItemToCart")
            getSalesEntryViewModel().addPromoItemToCart(items, promo, qualifier)
        })
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "PromoDetailsDialog")
    }

    private fun fetchItemAndAppend(arrInv: MutableList<ProductDetails>, code: String) {
        if (arrInv.isNotEmpty()) {
            val scanData = arrInv[0]
            // A match that has no units is dropped without any message. The empty-result branch
            // below handles a scan with no match.
            if (scanData.units == null) return
            callUpdateListSales(scanData)
        } else {
            val getCompany = cache.getString("company").lowercase(Locale.ROOT)
            // The manual-add prompt appears only when the company name does not contain "selecta"
            // and one of the instore policies is "true". All other cases get the toast.
            if (!getCompany.contains("selecta") && (PolicyChecker.getPolicy().instore_admin == "true" || PolicyChecker.getPolicy().instore == "true")) {

                // Instore users without access rights are refused before any dialog opens.
                if (PolicyChecker.getPolicy().instore == "true" && !getSalesEntryViewModel().isAccessRights()) {
                    getSalesEntryViewModel().showToastMessageString("Item not exists on the inventory")
                    return
                }

                AlertDialog.Builder(requireContext()).setTitle("Confirmation")
                        .setMessage("It seems the product you have scanned doesn't exist in the inventory, do you want to manually add it? \n\nBarcode : $code")
                        .setPositiveButton("YES") { _, _ ->
                            val getCompany1 = cache.getString("company").lowercase(Locale.ROOT)
                            if (!getCompany1.contains("selecta")) {
                                callCreateNewSKUDialog(code)
                            } else {
                                val fragmentLeft = CreateNewInventoryFragment()
                                val bundle1 = Bundle()
                                val beginTransaction = parentFragmentManager.beginTransaction()
                                bundle1.putString("flag", "ExtruckSalesEntry2")
                                bundle1.putString("sku", code)
                                fragmentLeft.arguments = bundle1
                                beginTransaction.setCustomAnimations(R.anim.slide_in_to_left, R.anim.slide_out_to_left, R.anim.slide_in_to_right, R.anim.slide_out_to_right)
                                beginTransaction.add(R.id.fragment_container, fragmentLeft)
                                beginTransaction.addToBackStack(CreateNewInventoryFragment::class.simpleName)
                                beginTransaction.hide(this)
                                beginTransaction.commit()
                            }
                        }.setNegativeButton("NO", null).setIcon(android.R.drawable.ic_dialog_alert).show()
            } else {
                getSalesEntryViewModel().showToastMessageString("Item not exists on the inventory")
            }
        }
    }

    private fun showSearchTextView(){
        if (binding.etCategory.text.toString().isNotEmpty()) {
            // The filter label is shown only when a category is set. Sub category and product type
            // are appended with commas, e.g. "Filter: Drinks, Soda".
            var text: String = "" + binding.etCategory.text
            if (binding.etSubCategory.text.toString().isNotEmpty()) {
                text = text + ", " + binding.etSubCategory.text
            }

            if (binding.etProductType.text.toString().isNotEmpty()) {
                text = text + ", " + binding.etProductType.text
            }
            binding.searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.searchText.visibility = View.VISIBLE
            binding.searchText.text = "Filter: $text"
        } else {
            binding.searchText.visibility = View.GONE
        }
    }

    private fun callItemDialog(data: ProductDetails, flag: String) {
        binding.etDesc.clearFocus()
        binding.customerName.clearFocus()
        binding.scanCode.clearFocus()

        // The product dialog needs at least one unit. Without one, focus goes back to the scan
        // field and the dialog is not opened.
        if (data.units.isNullOrEmpty()) {
            getSalesEntryViewModel().showToastMessageString("No Item Unit.")
            requestFocusScan()
            return
        }

        val dialog = ProductDialog(data, onClickSubmitItem = { salesEntry, objRemove ->


            if (objRemove.sku_label != null || objRemove.sku != null) {
                getSalesEntryViewModel().removeToCart(objRemove)
            }


            cartAdapter.removeItem(objRemove)
            mHandler?.postDelayed({ callUpdateListSales(salesEntry) }, 10)

        }, flag, onDismiss = {
            mHandler?.postDelayed({
                // 100 ms after dismissal, the keyboard is hidden and focus returns to the scan
                // field.
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(requireView().windowToken, 0)
                requestFocusScan()
            }, 100)
        })

        dialog.isCancelable = true
        dialog.show(childFragmentManager, "ProductDialog")
    }
}
