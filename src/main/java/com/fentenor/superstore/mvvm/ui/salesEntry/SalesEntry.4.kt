package com.fentenor.superstore.mvvm.ui.salesEntry

import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.databinding.FragmentSalesEntryBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.ProductsAdapter
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.SECartAdapter
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

// Sales entry screen with a product list and a cart.
@AndroidEntryPoint
class SalesEntry : Fragment() {

    private lateinit var binding: FragmentSalesEntryBinding

    private val moshi: Moshi
    private var mHandler: Handler? = null
    private val scanTask: Runnable
    private lateinit var hashFlag: HashMap<String, String>
    private lateinit var adapter: ProductsAdapter
    private lateinit var cartAdapter: SECartAdapter
    private lateinit var promoItems: List<ProductDetails>

    private fun initFragmentResultListeners() {
        setFragmentResultListener("categoryFinish") { _, result ->
            val category = result.getString("category")!!
            val flag = result.getString("flag")

            // Clearing the lower levels keeps them consistent with the new parent. A category
            // change clears both product type and sub category, while a sub category change clears
            // only product type.
            if (flag == "sub category" || flag == "category") {
                binding.etProductType.setText("")
                if (flag == "category") {
                    binding.etSubCategory.setText("")
                }
            }

            when (flag) {
                "sub category" -> {
                    binding.etSubCategory.setText(category)
                    binding.etProductType.setText("")
                    getCategory(category, "prod_type")
                }
                "category" -> {
                    binding.etCategory.setText(category)
                    getCategory(category, "category_sub")
                }
                "product type" -> {
                    binding.etProductType.setText(category)
                }
            }

            showSearchTextView()
            getLocalProducts(true)
        }

        // handle scanned sku result from SE
        setFragmentResultListener ("SE") { _, result ->
            val sku = result.getString("sku")
            // set sku value to scanCode
            binding.scanCode.setText(sku)

            // Cancel any pending scan before posting, so repeated scan results leave only one
            // scanTask queued.
            mHandler?.removeCallbacks(scanTask)
            mHandler?.post(scanTask)
        }

        setFragmentResultListener("cashCreditFinish") { _, result ->
            val data = result.getSerializable("data") as HashMap<String, Any>
            onCashCreditFinish(data)
        }
    }

    fun handleResult(resource: Resource<List<ProductDetails>>) {
        when (resource) {
            is Resource.Loading -> {
                Timber.d("Getting Products...")
            }

            is Resource.Success -> {
                var result = resource.data
                if(result != null){
                    // When shouldReplaceList is false, the result is appended to the shown items
                    // instead of replacing them.
                    val shouldReplaceList = getSalesEntryViewModel().shouldReplaceList
                    if(!shouldReplaceList) {
                        result = adapter.items + result
                    }
                    adapter.updateItems(result)
                }
            }

            is Resource.DataError -> {
                Timber.d("can't get local products")
            }
        }
    }

    fun handleCartResult(resource: Resource<List<ProductDetails>>) {
        when (resource) {
            is Resource.Success -> {
                val data = resource.data
                if (data != null) {
                    // Promo fields are reset to zero for every item added through this path. The
                    // description joins the whole quantity with the unit, for example 3.0 and
                    // "pcs" give "3 pcs".
                    data.forEach { item ->
                        item.quantity_description = "${item.quantity?.toInt()} ${item.unit_name}"
                        item.promo_discount = 0.00
                        item.promo_qualifier = 0.00
                        item._promo_item = false
                    }
                    val newItems = cartAdapter.items + data

                    cartAdapter.updateItems(newItems)
                }
            }
            else -> {}
        }
    }

    fun handleEventResult(hash: HashMap<String, String>) {
        // Focus returns to the scan field for every event, including unknown names.
        requestFocusScan()
        when (hash["event_name"]) {
            "loading" -> {
                if (requireActivity().isFinishing.not() && isAdded) {
                }
            }
            "item" -> {
                ProgressDialogUtils.dismissDialog()
                val type = Types.newParameterizedType(List::class.java, ProductDetails::class.java)
                val adapter: JsonAdapter<List<ProductDetails>> = moshi.adapter(type)
                // Throws if event_value or code is absent or the JSON decodes to null.
                val inventory: List<ProductDetails> = hash["event_value"]?.let { adapter.fromJson(it) }!!

                val code = hash["code"]!!

                if (inventory.isNotEmpty()) {
                    // Stock is carried over only when the first result's sku matches the scanned
                    // code. Otherwise it starts at 0, so qty becomes "1.0". A quantity of 2.0
                    // gives "3.0".
                    val quantityData = if (inventory[0].sku == code) inventory[0].quantity ?: 0.0 else 0.0

                    val updatedQty = quantityData + 1

                    // Throws if the first item has no units or an empty units list.
                    inventory[0].units!![0].qty = "$updatedQty"
                }

                fetchItemAndAppend(inventory, code)
            }
            "get_customer_code" -> {
                // Only this exact message is treated as not found. Any other value is parsed as
                // Customer JSON.
                if (hash["event_value"] == "Customer not found") {
                    getSalesEntryViewModel().showToastMessageString(hash["event_value"]!!)
                    return
                }

                val adapter: JsonAdapter<Customer> = moshi.adapter(Customer::class.java)
                val customer: Customer = hash["event_value"]?.let { adapter.fromJson(it) }!!
                applyCustomer(customer)
            }
            "add_to_cart" -> {
                ProgressDialogUtils.dismissDialog()
                val adapter: JsonAdapter<ProductDetails> = moshi.adapter(ProductDetails::class.java)
                val item: ProductDetails = hash["event_value"]?.let { adapter.fromJson(it) }!!

                item.quantity_description = "${item.quantity?.toInt()} ${item.unit_name}"

                // Promo items arrive one event at a time. They are held in promoItems and added to
                // the cart together once counter reaches item_count. For example, with item_count
                // 3 and counter "0", the third event computes 3 and adds all three.
                if (hashFlag["flag"] == "addPromoItemToCart") {
                    val counter = hashFlag["counter"]!!.toInt() + 1
                    val items = hashFlag["item_count"]!!.toInt()

                    // On the final item the counter is not written back, so hashFlag keeps the
                    // previous count.
                    if (counter == items) {
                        promoItems += item
                        cartAdapter.addAllItems(promoItems)
                    } else {
                        hashFlag["counter"] = counter.toString()
                        promoItems += item
                    }
                } else {
                    cartAdapter.triggerCartUpdate(item)
                }
            }
            "save_as_draft" -> {
                getSalesEntryViewModel().showToastMessageString("Order Saved to Draft.")
                // Pops every entry on the activity's back stack.
                requireActivity().supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            "add_to_cart_bulk" -> {
                ProgressDialogUtils.dismissDialog()

                val type = Types.newParameterizedType(List::class.java, ProductDetails::class.java)
                val adapter: JsonAdapter<List<ProductDetails>> = moshi.adapter(type)
                val items: List<ProductDetails> = hash["event_value"]?.let { adapter.fromJson(it) }!!

                items.forEach {
                    it.quantity_description = "${it.quantity?.toInt()} ${it.unit_name}"
                }

                // This replaces the whole cart list, unlike handleCartResult, which appends.
                cartAdapter.updateItems(items)
            }
            "add_promo_item" -> {
                val adapter: JsonAdapter<ProductDetails> = moshi.adapter(ProductDetails::class.java)
                val item: ProductDetails = hash["event_value"]?.let { adapter.fromJson(it) }!!

                callUpdateListSales(item)
            }
            "delete_cart" -> {
                ProgressDialogUtils.dismissDialog()
            }
        }
    }
}
