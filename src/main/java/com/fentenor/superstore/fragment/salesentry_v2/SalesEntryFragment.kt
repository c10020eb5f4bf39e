/*
 * Runs a sale entry screen built around a paged product list and a side summary. Products come
 * from DBHelper.getExtruckInventory through dBLoadCoroutine; each search keystroke resets the
 * ProductListScrollListener and reloads from page 1. ProductItemDialog results become Sales lines
 * held both in listSales and in list_ctr under the sku-plus-unit key. After every change,
 * onUpdateSummaryView rebuilds the summary from listSales, and review hands its rows to
 * SalesReviewFragment.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Inventory
import com.fentenor.businesspack_db.model.ProductDetailForSO2
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.Unit
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.adapter.SalesSummaryAdapter
import com.fentenor.superstore.adapter.salesentry_v3.SalesEntryProductList_v2
import com.fentenor.superstore.databinding.FragmentSalesEntryBinding
import com.fentenor.superstore.dialog.ProductItemDialog
import com.fentenor.superstore.dialog.SummaryItemDialog
import com.fentenor.superstore.fragment.SalesReviewFragment
import com.fentenor.superstore.lin.LinearLayoutManagerWrapper
import com.fentenor.superstore.utils.GeneralUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The older sales entry screen (the mvvm SalesEntry replaced it): products from the local
 * inventory page by page, a side summary of the lines entered, and review of the order.
 */
class SalesEntryFragment : Fragment(), SalesEntryProductList_v2.AdapterCallback,
    ProductItemDialog.DialogCallback, SummaryItemDialog.DialogCallback, SalesSummaryAdapter.AdapterCallback {

    private lateinit var binding: FragmentSalesEntryBinding
    private lateinit var productAdapter: SalesEntryProductList_v2
    private lateinit var summaryAdapter: SalesSummaryAdapter
    private lateinit var scrollListener: ProductListScrollListener
    private lateinit var cache: Cache
    private lateinit var dbH: DBHelper
    private var customer: HashMap<String, String>? = null
    private var pageFlag: String = ""
    private var searchText = ""

    internal var mPage = 1
    internal val listSales = ArrayList<Sales>()
    /**
     * Maps each sku-plus-unit key to the same Sales object that listSales holds, so an edit
     * through onUpdateSummaryItem changes the listed line as well.
     */
    internal var list_ctr: HashMap<String, Sales>? = HashMap()

    companion object {
        const val DRAFT_TYPE_SALES_ENTRY = "sales_entry"

        /**
         * Category filter of the product list; "" lists every category.
         */
        @JvmField
        var searchCategoryExtruck = ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSalesEntryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        cache = Cache.open("user")
        dbH = DBHelper(Constants.getMPID(), requireContext())
        // The customer map is cast without checking; if the argument is missing, customer stays
        // null and the name field is left as it is.
        @Suppress("UNCHECKED_CAST")
        customer = arguments?.getSerializable("bundle_customer") as HashMap<String, String>?
        pageFlag = arguments?.getString("pageFlag") ?: ""
        // The filter lives in the companion object, so it is cleared on each view creation so that
        // a category chosen on an earlier visit does not carry over.
        searchCategoryExtruck = ""

        val wrapper = LinearLayoutManagerWrapper(requireContext())
        // The list starts empty and is filled by the first dBLoadCoroutine call at the end of
        // onViewCreated.
        productAdapter = SalesEntryProductList_v2(requireContext(), this, ArrayList(), pageFlag)
        scrollListener = ProductListScrollListener(this, wrapper)
        binding.recyclerView.layoutManager = wrapper
        binding.recyclerView.adapter = productAdapter
        binding.recyclerView.addOnScrollListener(scrollListener)

        summaryAdapter = SalesSummaryAdapter(requireContext(), this, ArrayList())
        binding.includeSideSummary.recyclerViewSummary.layoutManager = LinearLayoutManagerWrapper(requireContext())
        binding.includeSideSummary.recyclerViewSummary.adapter = summaryAdapter

        SalesEntryDrawerToggle(requireActivity(), binding.fragmentContainer).syncState()
        binding.btnViewSummary.setOnClickListener { binding.fragmentContainer.openDrawer(GravityCompat.END) }
        binding.btnBack.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.btnReview.setOnClickListener { callSalesReview() }
        binding.includeSideSummary.submit.setOnClickListener { callSalesReview() }

        binding.etDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                searchText = s.toString()
                // The page is reset to 1 before loading, because dBLoadCoroutine reads mPage when
                // it is called; replace then clears the previous results.
                scrollListener.reset()
                mPage = 1
                dBLoadCoroutine(true)
            }
        })

        customer?.get("customer_name")?.let { binding.customerName.setText(it) }
        onUpdateSummaryView()
        dBLoadCoroutine(true)
    }

    /**
     * Reads the next page of products off the main thread; replace starts over from the first row.
     */
    fun dBLoadCoroutine(replace: Boolean) {
        // The page is copied before launching, so a change to mPage while the read runs does not
        // alter which page this call fetches.
        val page = mPage
        lifecycleScope.launch(Dispatchers.IO) {
            val list = dbH.getExtruckInventory("", searchCategoryExtruck, searchText, page, "active_status")
            withContext(Dispatchers.Main) {
                appendToList(list, replace)
            }
        }
    }

    fun appendToList(list: List<Inventory>, replace: Boolean) {
        // With replace false the page is appended to what is already shown, which is how further
        // pages accumulate.
        if (replace) productAdapter.clear()
        productAdapter.addAll(list)
        productAdapter.notifyDataSetChanged()
        // The no-results view follows the adapter's total after the change, not just the page that
        // was loaded.
        binding.linNoResults.visibility = if (productAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun callItemDialog(units: ArrayList<Unit>, inventory: Inventory, parentPosition: Int) {
        // A product without units cannot be entered, so only a toast is shown.
        if (units.isEmpty()) {
            Toast.makeText(context, "No Item Unit.", Toast.LENGTH_SHORT).show()
            return
        }
        // The dialog gets a new list, but it holds the same Unit objects.
        val dialog = ProductItemDialog(requireContext(), this, ArrayList(units), inventory)
        dialog.setParentPosition(parentPosition)
        dialog.show()
    }

    /**
     * Every unit with a quantity becomes one line of the order, keyed by sku and unit; a
     * quantity of 0 removes the line.
     */
    override fun onAddItemDialogFinish(units: ArrayList<Unit>, parentPosition: Int, unitPosition: Int, inventory: Inventory) {
        for (unit in units) {
            // For example, sku "A100" with unit "PC" gives the key "A100PC". Any earlier line with
            // that key is removed first, so entering the product again replaces the line instead
            // of duplicating it, and a quantity of 0 or less only removes.
            val key = inventory.sku + unit.unit
            listSales.removeAll { it.sku_label == key }
            list_ctr?.remove(key)
            val qty = GeneralUtils.getDoubleVal(unit.qty)
            if (qty <= 0.0) continue

            // The price type is read from Main2Activity's spinner selection at the moment the line
            // is added.
            val wholesale = Main2Activity.retWsSpinnerSelected == "Wholesale"
            val price = if (wholesale) unit.unit_ws else unit.unit_price
            val sales = Sales(inventory.sku, unit.qty, inventory.description, inventory.srp, false, inventory.warehouseLocation, inventory.company, false, inventory.selected_uom, inventory.consignment_qty, false, inventory.attributes, "")
            sales.units = arrayListOf(unit)
            sales.unit = unit.unit
            sales.unit_name = unit.unit
            sales.unit_qty = unit.qty
            sales.quantity = unit.qty
            sales.price = price
            sales.unit_price = unit.unit_price
            sales.unit_ws = unit.unit_ws
            sales.price_type = getString(if (wholesale) R.string.price_type_wholesale_save else R.string.price_type_retail_save)
            // For example, a qty of 3 at a price of "12.50" gives an amount of "37.5".
            sales.amount = (qty * GeneralUtils.getDoubleVal(price)).toString()
            sales.unit_amt = sales.amount
            sales.setSku_label(key)
            listSales.add(sales)
            list_ctr?.put(key, sales)
        }
        onUpdateSummaryView()
    }

    override fun onUpdateSummaryItem(productDetailForSO: ProductDetailForSO2) {
        // The lookup uses the same sku-plus-unit key; if no line matches, nothing changes.
        val sales = list_ctr?.get(productDetailForSO.sku + productDetailForSO.unit) ?: return
        val qty = GeneralUtils.getDoubleVal(productDetailForSO.unit_qty)
        sales.unit_qty = productDetailForSO.unit_qty
        sales.quantity = productDetailForSO.unit_qty
        // The price stored when the line was added is reused, so the line keeps its retail or
        // wholesale price after a quantity edit.
        sales.amount = (qty * GeneralUtils.getDoubleVal(sales.price)).toString()
        sales.unit_amt = sales.amount
        onUpdateSummaryView()
    }

    override fun callEditSummaryItem(item: ProductDetailForSO2, position: Int) {
        SummaryItemDialog(requireContext(), this, item).show()
    }

    override fun callUpdateSiteTotal(item: ProductDetailForSO2, position: Int) {
        onUpdateSummaryItem(item)
    }

    /**
     * Rebuilds the side summary, its total and item count from listSales.
     */
    override fun onUpdateSummaryView() {
        val rows = ArrayList<ProductDetailForSO2>()
        var qtyCtr = 0.0
        for (item in listSales) {
            val prod = ProductDetailForSO2()
            prod.sku = item.sku
            // Built from unit_name, which onAddItemDialogFinish sets to the unit code, so it
            // matches the key used in list_ctr.
            prod.sku_label = item.sku + item.unit_name
            prod.description = item.description
            prod.setQuantity(GeneralUtils.getDoubleVal(item.quantity))
            prod.unit_qty = item.unit_qty
            prod.units = item.units
            prod.unit = item.unit
            prod.unit_name = item.unit_name
            prod.price = GeneralUtils.getDoubleVal(item.price)
            prod.unit_price = item.unit_price
            prod.unit_ws = item.unit_ws
            prod.price_type = item.price_type
            prod.company = cache.getString("company")
            prod.amount = item.amount
            prod.unit_amt = item.unit_amt
            prod.quantity_description = item.unit_qty + " " + item.unit_name
            rows.add(prod)
            // This sums unit quantities rather than counting lines; for example, 2 PC plus 1.5 BOX
            // shows "3.5Item(s)".
            qtyCtr += GeneralUtils.getDoubleVal(item.unit_qty)
        }
        summaryAdapter.clear()
        summaryAdapter.addAll(rows)
        summaryAdapter.notifyDataSetChanged()
        // The total comes from the summary adapter after it has been refilled with these rows.
        binding.includeSideSummary.sideAmount.text = GeneralUtils.formatMoneyNoPHP(summaryAdapter.getTotalAmount())
        binding.includeSideSummary.itemCount.text = qtyCtr.toString() + "Item(s)"
    }

    private fun callSalesReview() {
        // Review needs at least one line; with none, only a toast is shown.
        if (listSales.isEmpty()) {
            Toast.makeText(context, "No item added.", Toast.LENGTH_SHORT).show()
            return
        }
        val extras = Bundle()
        extras.putString("pageFlag", pageFlag)
        // The review receives the summary adapter's rows, not listSales, together with the
        // customer and the pageFlag.
        val fragment = SalesReviewFragment.newInstance(summaryAdapter.getAll(), 1, customer, extras)
        parentFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }
}
