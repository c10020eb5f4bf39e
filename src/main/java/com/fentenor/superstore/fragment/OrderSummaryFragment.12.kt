package com.fentenor.superstore.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.Customer
import com.fentenor.businesspack_db.model.ProductDetailForSO2
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.promo.Promo
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.dialog.SummaryItemDialog
import com.fentenor.superstore.fragment.order_booking_v2.SalesOrderSummaryAdapter
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.utils.SalesOrderUtils
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular
import timber.log.Timber

class OrderSummaryFragment : Fragment(), View.OnClickListener,
    SalesOrderSummaryAdapter.AdapterCallback, SalesOrderUtils.AdapterCallback,
    SummaryItemDialog.DialogCallback,
    VoucherApiUtils.VoucherApiUtilsCallBack {

    var customer: HashMap<String, String>? = null
    var mContext: Context? = null
        private set
    private lateinit var selectedPromoHash: HashMap<String, Promo>
    private lateinit var selected_promo_return : ArrayList<Promo>
    private var draft_index: String? = null
    lateinit var salesList: ArrayList<Sales>
    lateinit var salesList_SELECTED: ArrayList<Sales>
    private lateinit var discountmap: MutableList<HashMap<String, String>>

    var dataAdapter: SalesOrderSummaryAdapter? = null

    private fun isConnectedToInternet(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Devices on API 23 and later check the active network's capabilities. Older ones use the
        // legacy NetworkInfo connected flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            return connectivityManager.activeNetworkInfo?.isConnected ?: false
        }
    }

    private fun showRemovePromoDialog() {
        AlertDialog.Builder(context)
            .setTitle("Warning!!!")
            .setMessage("Oops! Something went wrong. Please check your internet connection or remove promo and continue. ")
            .setPositiveButton("Retry") { dialog, which -> dialog.dismiss()}
            .setNegativeButton("Remove Promo") { dialog, which ->
                removePromo()
                dialog.dismiss()
            }
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()
    }

    private fun removePromo() {
        selectedPromoHash.clear()
        discountmap.clear()
        requireView().findViewById<LinearLayout>(R.id.linFreeItems).visibility = View.GONE

        // Totals are recomputed after promos and discounts are cleared, so the summary drops their
        // effect.
        computeTotalVat2()
    }

    fun createCustomerHash(customer: Customer) : HashMap<String, String>{
        return HashMap<String,String>().apply {

            // Only an empty string falls back to default_address_city. A null default_city is kept
            // as null.
            val default_city = if (customer.default_city != "") customer.default_city else customer.default_address_city

            val customer_name = customer.customer_name
                .takeIf { !it.isNullOrEmpty() } ?: customer.firstname + " " + customer.lastname

            put("firstname", customer.firstname)
            put("lastname", customer.lastname)
            put("email", customer.customer_email)
            put("landline", customer.customer_landline)
            put("mobileno", customer.customer_landline)
            put("default_address", customer.default_address)
            put("default_city", default_city)
            put("company_address", customer.default_address)
            put("company_name", customer.company_name)
            put("company_city", customer.company_city)
            put("customer_id", customer.customer_id)
            put("payment_type", customer.payment_type)
            put("customer_code", customer.customer_code)
            put("company", customer.company)
            put("company_id", customer.company_id)
            put("branch_id", customer.branch_id)
            put("branch_name", customer.branch_name)
            put("w_sales_invoice", customer.w_sales_invoice)
            put("is_vatable", customer.is_vatable)
            put("terms", customer.terms)
            put("tin", customer.tin)
            put("business_type_name", customer.business_type_name)
            put("default_address_city", customer.default_address_city)
            put("customer_name", customer_name)

            put("business_type", customer.business_type)
            put("contact_number", customer.contact_number)
            put("address", customer.address)
            put("price_type", customer.price_type)

            // These entries read views, so a draft build needs the fragment's view to exist. The
            // draft price type overrides the customer's own price_type set above.
            if (!draft_index.isNullOrEmpty()) {
                put("price_type", Main2Activity.retWsSpinnerSelected)
                put("loyalty_enabled", requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).isChecked.toString())
                put("loan_enabled", requireView().findViewById<MaterialCardView>(R.id.cardPacoins).isChecked.toString())
            }

            put("loyalty_points", customer.loyalty_points)
            put("is_vat", customer.is_vatable)
            put("loan_amount", customer.loan_amount)

            // A non-empty company_id marks the sale as sold to a company. Null or empty means an
            // individual.
            if (customer.company_id != null && customer.company_id != "") {
                put("sold_type", "company")
            } else put("sold_type", "individual")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick with the customer request code is handled; a cancelled pick
        // leaves the current customer untouched.
        if (requestCode == REQUEST_ID_TO_GET_CUSTOMER && resultCode == Activity.RESULT_OK) {
            val extras = data!!.extras

            // A "customer" JSON extra means an existing customer record was chosen. Without it,
            // only a typed name comes back, so a name-only customer is built.
            if (extras!!.getString("customer") != null) {
                customer!!.clear()

                val customerJson = extras.getString("customer")
                val type = object : TypeToken<HashMap<String, String>>() {}.type
                // The parsed JSON replaces the map object itself, so clearing it first only
                // matters to code still holding the old map.
                customer = Gson().fromJson<HashMap<String, String>>(customerJson, type)
                Timber.d("onActivityResult>>>customer\t" + Gson().toJson(customer))
                callCustomerInfo()
            } else {
                customer!!.clear()
                val customerNameView =
                    requireView().findViewById<Edittext_SourceSansProRegular>(R.id.customer_name)
                customerNameView.setText(extras.getString("customer_name"))
                customer!!["customer_name"] = customerNameView.getText().toString()
                customer!!["company_name"] = customerNameView.getText().toString()
                // A name-only customer has no account, so the loyalty and credit rows are hidden.
                requireView().findViewById<LinearLayout>(R.id.lin_loyalty).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.linPacredit).visibility = View.GONE
            }
        }
    }

    override fun onCheckSelect(sales: Sales, position: Int, flag: String) {
        for (s in salesList) {
            if (s.sku == sales.sku) {
                s.isSelected = (flag == "add")
                // Any earlier per-item discount is dropped, so promos and totals below are
                // recomputed from the plain amount.
                s.discounted_sales_amount = ""
                break
            }
        }

        if (flag != "add") {
            for (s in salesList_SELECTED) {
                if (s.sku == sales.sku) {
                    // Removing inside a for-each loop is only safe because the loop breaks at
                    // once. Continuing would make the iterator throw
                    // ConcurrentModificationException.
                    salesList_SELECTED.remove(s)
                    break
                }
            }
        } else {
            salesList_SELECTED.add(sales)
        }

        val type = object : TypeToken<ArrayList<Sales?>?>() {}.type
        // A Gson round trip gives the adapter new Sales objects, so later edits to salesList don't
        // reach the adapter's items until updateItems is called again.
        val tempSales =
            Gson().fromJson<ArrayList<Sales>>(Gson().toJson(salesList), type)


        dataAdapter?.updateItems(tempSales)
        Timber.d("selected : ${salesList_SELECTED.size} , ${salesList.size}")
        requireView().findViewById<CheckBox>(R.id.itemCheckAll).isChecked =
            salesList_SELECTED.size == salesList.size
        val cardLoyalty = requireView().findViewById<MaterialCardView>(R.id.cardLoyalty)
        if (cardLoyalty.isChecked) {
            // The click goes through the card's own handler rather than setting isChecked, so
            // whatever that handler updates follows the changed list.
            cardLoyalty.performClick()
        }
        // Reapplying the selected promos is expected to recompute totals too; computeTotalVat2 is
        // only called directly when no promo is selected.
        if (selected_promo_return.size > 0) {
            applyPromoArrayOnView(selected_promo_return)
        } else {
            computeTotalVat2()
        }
        updateSummaryBasedOnSalesDiscount()
    }

    override fun onItemDelete(sales: Sales, position: Int) {
        // This runs before removeAt, while position still points at the deleted item in salesList.
        removeOnTheList(position)


        Timber.d("SALES size B4 :${salesList.size}")
        salesList.removeAt(position)
        val type = object : TypeToken<ArrayList<Sales?>?>() {}.type
        val tempSales =
            Gson().fromJson<ArrayList<Sales>>(Gson().toJson(salesList), type)
        dataAdapter?.updateItems(tempSales)

        for (s in salesList_SELECTED) {
            if (s.sku == sales.sku) {
                salesList_SELECTED.remove(s)
                break
            }
        }

        val cardLoyalty = requireView().findViewById<MaterialCardView>(R.id.cardLoyalty)
        if (cardLoyalty.isChecked) {
            cardLoyalty.performClick()
        }
        if (selected_promo_return.size > 0) {
            applyPromoArrayOnView(selected_promo_return)
        } else {
            computeTotalVat2()
        }
    }

    override fun onItemEdit(sales: Sales, position: Int) {
        val json = Gson().toJson(sales)
        // Sales is turned into ProductDetailForSO2 by matching JSON field names. Fields the target
        // lacks are dropped.
        val so = Gson().fromJson(json, ProductDetailForSO2::class.java)

        val inputManager =
            mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is closed before the edit dialog opens over the summary.
        inputManager.hideSoftInputFromWindow(requireView().windowToken, 0)

        val dialog = SummaryItemDialog(mContext, this, so)
        dialog.setParentPosition(position)
        dialog.show()
    }

    companion object {
        const val REQUEST_ID_TO_GET_CUSTOMER = 103
    }
}
