/*
 * Shows a paged, searchable inventory list in which the user picks items to return, then hands the
 * picks to a credit memo summary screen. Search text, category filter results and the clear button
 * all reschedule one Runnable, filterTask, on a main-thread Handler. filterTask resets paging and
 * calls dBLoader(true). dBLoader queries the database off the main thread and passes rows to
 * appendToList, which feeds the adapter; scrolling near the end calls dBLoader(false) for the next
 * page. Picked items live in the adapter's map, keyed by sku plus unit name, and are mirrored in
 * the companion's static returnsList. Static view references and the adapter are only set in
 * onViewCreated, so companion functions work only after it runs.
 */
package com.fentenor.superstore.fragment.returns_v2

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Category
import com.fentenor.businesspack_db.model.Inventory
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.dialog.CategoryProductTypeDialog
import com.fentenor.superstore.fragment.creditmemo.CreditMemoSummaryFragment
import com.fentenor.superstore.lin.LinearLayoutManagerWrapper
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.widget.Btn_RobotoBold
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular
import com.fentenor.superstore.widget.Textview_RobotoBold

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Implements the adapter callback so the adapter can ask this fragment to recompute the quantity
 * and amount totals after its selections change.
 */
class ReturnsFragment : Fragment(), ReturnsRecyclerViewAdapter.AdapterCallback {
    private var cache: Cache? = null
    private var mContext: Context? = null
    /**
     * Each object list is paired with a names list below; the names list is only used to skip rows
     * whose name was already added, so each name keeps its first row.
     */
    private var categoryList = ArrayList<Category>()
    private var subCategoryList = ArrayList<Category>()
    private var productTypeList = ArrayList<Category>()
    private var categoryNamesList = ArrayList<String>()
    private var subCatNamesList = ArrayList<String>()
    private var prodTypeNamesList = ArrayList<String>()
    private var dbHelper: DBHelper? = null
    private var categoryDrawerLayout: DrawerLayout? = null
    private var categoryDrawerToggle: ActionBarDrawerToggle? = null
    private var linearLayoutManagerWrapper: LinearLayoutManagerWrapper? = null
    private var mView: View? = null
    private var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener? = null
    private var handler: Handler? = null
    private var searchCategoryPricingList = ""
    /**
     * Set by the search bar watcher and copied by dBLoader when a load starts, so a load keeps the
     * text it started with.
     */
    private var searchText: String = ""
    /**
     * Equals the runtime simple class name and is passed to the adapter as its mode flag.
     */
    val FLAG_RETURNS = this.javaClass.simpleName
    /**
     * Read from the fragment arguments and passed unchanged to the summary screen on review.
     */
    private var pageFlag: String? = null
    private var bundle: Bundle? = null

    /**
     * Companion members are static, so every instance and other classes share them; the view
     * fields here point at whichever view was bound last.
     */
    companion object {
        @JvmField
        var customer : HashMap<String, String>? = null
        @JvmField
        var remarks: String? = null
        /**
         * Keyed by sku plus unit name; several methods reassign it to the adapter's current map
         * before reading it.
         */
        var returnsList : HashMap<String, Sales> = HashMap()
        /**
         * Replaced by a new adapter each time a view is created; companion functions dereference
         * it with !!, so calling them before onViewCreated throws.
         */
        var itemAdapter: ReturnsRecyclerViewAdapter? = null
        @JvmField
        var categoryDrawer: DrawerLayout? = null
        var tvdisplayfilter: TextView? = null
        private var tvtotalamt: TextView? = null
        private var tvtotalqty: TextView? = null

        @JvmStatic
        fun showSearchTextView(category: String) {
            if (!category.equals("all", ignoreCase = true)) {
                tvdisplayfilter!!.visibility = View.VISIBLE
                tvdisplayfilter!!.text = "CATEGORY: $category"
            } else {
                tvdisplayfilter!!.visibility = View.GONE
            }
        }

        /**
         * Removes the entry from both the adapter map and the static map under the same sku plus
         * unit name key, then redraws the list and recomputes the totals.
         */
        fun deleteFromSummary(sales: Sales) {
            // entries are keyed by sku + unit name
            itemAdapter!!.getReturnsList().remove(sales.sku + sales.unit_name)
            returnsList.remove(sales.sku + sales.unit_name)
            itemAdapter!!.notifyDataSetChanged()
            updateSubHeaderDetailsStatic()
        }

        /**
         * Reloads the static map from the adapter, then adds each entry's unit_amt and quantity;
         * entries with unit_amt 50.0, quantity 2 and unit_amt 30.0, quantity 1 give an amount of
         * 80.0 and a quantity of 3.
         */
        fun updateSubHeaderDetailsStatic() {
            returnsList = itemAdapter!!.getReturnsList()
            var totalAmount = 0.0
            var totalQty = 0
            for (sales in returnsList.values) {
                totalAmount += sales.unit_amt.toDouble()
                totalQty += sales.quantity.toInt()
            }
            // Concatenating with an empty string turns the integer total into text.
            tvtotalqty!!.text = "" + totalQty
            tvtotalamt!!.text = GeneralUtils.formatMoney(totalAmount)
        }
    }

    /**
     * The cache and database helper are created once per fragment; the background loader and the
     * category fetch both reuse this helper.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cache = Cache.getInstance(activity)
        dbHelper = DBHelper(Constants.MPID, activity)
        mContext = context
    }

    /**
     * Empties the shared customer map and remarks so the next returns session starts without them;
     * the context cast requires the host to be Main2Activity.
     */
    override fun onDestroy() {
        customer!!.clear()
        remarks = ""
        (context as Main2Activity).setRetWsSpinnerVisibility(false)
        super.onDestroy()
    }

    /**
     * Drops any queued filterTask, because dBLoader calls requireView, which throws once the view
     * is gone.
     */
    override fun onDestroyView() {
        handler?.removeCallbacks(filterTask)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mView = inflater.inflate(R.layout.fragment_returns, container, false)
        (context as Main2Activity).changeTitle(3)
        // Created on the main thread, so filterTask and every delayed post run there.
        handler = Handler()
        // Kept so onViewCreated can read the page flag and customer after the view exists.
        bundle = arguments
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The three TextViews are stored in companion fields, which is where the static label and
        // totals functions write.
        categoryDrawerLayout = view.findViewById<View>(R.id.dl_fragment_container) as DrawerLayout
        tvdisplayfilter = view.findViewById<View>(R.id.tvdisplayfilter) as TextView
        tvtotalqty = view.findViewById<View>(R.id.tvtotalqty) as TextView
        tvtotalamt = view.findViewById<View>(R.id.tv_total_amt) as TextView
        searchCategoryPricingList = ""
        tvdisplayfilter!!.visibility = View.GONE

        // When the cached company string holds the marker, the sub category and product type rows
        // are hidden; dBLoader makes the same check to choose its shorter query.
        if (cache!!.getString("company").lowercase(Locale.getDefault()).contains("selecta")) {
            requireView().findViewById<LinearLayout>(R.id.lin_sub_cat).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.lin_prod_type).visibility =
                View.GONE
        }
        // Shows a zero amount only when nothing is picked; otherwise the amount text is left as is
        // until the next totals update.
        if (returnsList.size == 0) tvtotalamt!!.text = GeneralUtils.formatMoney(0.0)


        // The adapter starts empty and gets its first page from the filterTask posted below.
        val data = ArrayList<Inventory>()
        linearLayoutManagerWrapper = LinearLayoutManagerWrapper(context)
        itemAdapter = ReturnsRecyclerViewAdapter(this, context, data,FLAG_RETURNS)


        // With stable ids on, RecyclerView relies on the adapter returning the same id for the
        // same item across updates.
        itemAdapter!!.setHasStableIds(true)

        // Scroll-triggered loads append the next page (replaceList false) and do not advance the
        // load generation.
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutManagerWrapper) {
            override fun onLoadMore() {
                Timber.d("onLoadMore>>>mPage\t$mPage")
                dBLoader(false)

            }
        }
        // Overwrites the shared customer map with the argument value, which is null when the key
        // is absent.
        bundle?.let {
            pageFlag = it.getString("pageFlag")
            customer = it.getSerializable("bundle_customer") as HashMap<String, String>?

        }

        requireView()!!.findViewById<RecyclerView>(R.id.recycler_view).isNestedScrollingEnabled =
            false
        requireView()!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            linearLayoutManagerWrapper
        requireView()!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = itemAdapter
        requireView()!!.findViewById<RecyclerView>(R.id.recycler_view)
            .addOnScrollListener(endlessRecyclerOnScrollListener!!)
        Constants.getWithImg()

        //defaultloading of data
        handler!!.removeCallbacks(filterTask)
        // Posting instead of calling directly runs the first load after onViewCreated has finished
        // wiring listeners and the category fetch.
        handler!!.post(filterTask)

        // The toggle has an empty body; syncState aligns its indicator with the drawer's current
        // open or closed state.
        categoryDrawerToggle = object : ActionBarDrawerToggle(
            activity, categoryDrawerLayout, R.string.drawer_open, R.string.drawer_close
        ) {}
        categoryDrawerToggle!!.syncState()
        // Fills the category list that the category field's dialog shows.
        fetchCategoryFromDB()
        GeneralUtils.setupParent(view, context)

        // These need requireView, so they must run after the view exists, as here.
        initOnClick()
        initListeners()
        fragmentResultListenerInit()
    }


    private fun initListeners() {
        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_search_bar)
            .addTextChangedListener(
                object : TextWatcher {
                    // Debounces the search: each change empties the list at once, stores the text
                    // and pushes filterTask back one second, so typing "abc" quickly gives one
                    // load about a second after the last key.
                    override fun afterTextChanged(s: Editable) {
                        itemAdapter!!.clear()
                        searchText = s.toString()
                        handler!!.removeCallbacks(filterTask)
                        handler!!.postDelayed(filterTask, (1 * 1000).toLong())
                    }

                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
    }

    /**
     * Resets the scroll listener and page number before a replacing load; dBLoader(true) then
     * advances the generation so results of older loads are dropped.
     */
    var filterTask: Runnable = Runnable {
        endlessRecyclerOnScrollListener!!.reset()
        mPage = 1
        dBLoader(true)
    }

    private fun fragmentResultListenerInit() {

        // Handles picks from the category dialog; the "flag" value says which level was picked,
        // and picking a level clears every level beneath it before the query below reloads the
        // next level's choices.
        setFragmentResultListener("categoryFinish") { requestKey, bundle ->

            val clickedItem = bundle.getString("category")
            // A local helper shadows the field for this callback only.
            val dbHelper = DBHelper(Constants.MPID, context)

            // A category or subcategory pick clears the product type text and lists; only a
            // category pick also clears the sub category ones.
            if (bundle.getString("flag") == "subcategory" || bundle.getString("flag") == "category") {
                productTypeList.clear()
                prodTypeNamesList.clear()
                requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_product_type).setText(
                    ""
                )
                if (bundle.getString("flag") == "category") {
                    subCatNamesList.clear()
                    subCategoryList.clear()
                    requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_sub_category)
                        .setText("")
                }
            }


            if (bundle.getString("flag") == "category") {
                requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_category)
                    .setText(bundle.getString("category"))
                // Rebuilds sub category choices for the picked main category, keeping the first
                // row for each distinct category_sub.
                val selectedCat = dbHelper.getCategoryMainFromDB(clickedItem)
                for (category in selectedCat) {
                    if (subCatNamesList.size != 0) {
                        if (subCatNamesList.contains(category.category_sub)) {
                            continue
                        }
                    }
                    subCatNamesList.add(category.category_sub)
                    subCategoryList.add(category)
                }
            } else if (bundle.getString("flag") == "subcategory") {
                requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_sub_category)
                    .setText(bundle.getString("category"))
                requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_product_type)
                    .setText("")
                // Product types come from the current category text plus the clicked sub category.
                val catList = dbHelper.getCategorySubFromDB(
                    requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_category).text.toString(),
                    clickedItem
                )

                prodTypeNamesList.clear()
                productTypeList.clear()
                for (category in catList) {
                    if (prodTypeNamesList.size != 0) {
                        if (prodTypeNamesList.contains(category.product_type)) {
                            continue
                        }
                    }
                    prodTypeNamesList.add(category.product_type)
                    productTypeList.add(category)
                }
            } else if (bundle.getString("flag") == "producttype") {
                // A product type pick only sets the field; it has no lower level to rebuild.
                requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_product_type)
                    .setText(bundle.getString("category"))
            }
            // Refreshes the filter label, then reloads after a short 200 ms delay, replacing any
            // load already queued.
            showSearchTextView()
            handler!!.removeCallbacks(filterTask)
            handler!!.postDelayed(filterTask, 200.toLong())
        }

    }

    private fun initOnClick() {
        // Opens the category drawer.
        requireView().findViewById<RelativeLayout>(R.id.btn_category).setOnClickListener {
            categoryDrawerLayout!!.openDrawer(8388613)
        }

        // Clears the filters and then schedules a reload; clearFilter itself does not reload.
        requireView().findViewById<Textview_RobotoBold>(R.id.lin_clear_filter).setOnClickListener {
            clearFilter()
            handler!!.removeCallbacks(filterTask)
            handler!!.postDelayed(filterTask, 200.toLong())
        }

        // Opens the picker with categoryList as JSON under "item_list"; the "flag" values sent by
        // the three fields are the ones the result listener above switches on.
        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_category)
            .setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        (context as Main2Activity?)!!.hideKeyboard(v)
                        val categoryProductTypeDialog: DialogFragment =
                            CategoryProductTypeDialog()
                        val data = Bundle()
                        val gson = Gson()
                        val json: String = gson.toJson(categoryList)
                        data.putString("item_list", json)
                        data.putString("header_title", "Category")
                        data.putString("flag", "category")
                        categoryProductTypeDialog.arguments = data
                        categoryProductTypeDialog.show(
                            parentFragmentManager,
                            javaClass.simpleName
                        )
                    }
                })

        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_sub_category)
            .setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val etCategory =
                            requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_category)
                                .text.toString()
                        // The sub category picker opens only when a category has been chosen;
                        // otherwise a toast asks for it.
                        if (etCategory != "") {
                            (context as Main2Activity?)!!.hideKeyboard(v)
                            val categoryProductTypeDialog: DialogFragment =
                                CategoryProductTypeDialog()
                            val data = Bundle()
                            val gson = Gson()
                            val json: String = gson.toJson(subCategoryList)
                            data.putString("item_list", json)
                            data.putString("header_title", "Sub Category")
                            data.putString("flag", "subcategory")
                            categoryProductTypeDialog.arguments = data
                            categoryProductTypeDialog.show(
                                parentFragmentManager,
                                javaClass.simpleName
                            )
                        } else {
                            Toast.makeText(
                                context, "Select category first.", Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                })

        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_product_type)
            .setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val etCategory =
                            requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_sub_category)
                                .text.toString()
                        val etSubCategory =
                            requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_sub_category)
                                .text.toString()
                        // The product type picker opens only when the tested field text is
                        // non-empty; otherwise a toast asks for the higher levels first.
                        if (etCategory != "" && etSubCategory != "") {
                            (context as Main2Activity?)!!.hideKeyboard(v)
                            val categoryProductTypeDialog: DialogFragment =
                                CategoryProductTypeDialog()
                            val data = Bundle()
                            val gson = Gson()
                            val json: String = gson.toJson(productTypeList)
                            data.putString("item_list", json)
                            data.putString("header_title", "Product Type")
                            data.putString("flag", "producttype")
                            categoryProductTypeDialog.arguments = data
                            categoryProductTypeDialog.show(
                                parentFragmentManager,
                                javaClass.simpleName
                            )
                        } else {
                            Toast.makeText(
                                context,
                                "Select category, sub category first.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                })

        requireView().findViewById<Btn_RobotoBold>(R.id.btn_review).setOnClickListener {
            // Takes the current picks from the adapter; an empty map stops here with a toast.
            returnsList = itemAdapter!!.getReturnsList()
            if (returnsList.isEmpty()) {
                Toast.makeText(context, "No item to review", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val bundle = Bundle()
            bundle.putString("pageFlag", pageFlag)
            // The summary gets the picks under "HashMap" together with the page flag, the shared
            // customer and the remarks.
            bundle.putSerializable("HashMap", returnsList)
            bundle.putSerializable("bundle_customer", ReturnsFragment.customer)
            Timber.d("review>>>returnsList\t" + Gson().toJson(returnsList))
            bundle.putString("remarks", ReturnsFragment.remarks)


            val creditMemoSummaryFragment = CreditMemoSummaryFragment()
            creditMemoSummaryFragment.arguments = bundle

            val fragmentManager = requireFragmentManager()
            val fragmentTransaction = fragmentManager.beginTransaction()
            // Hiding instead of replacing keeps this fragment's view and picks alive, and the back
            // stack entry brings it back on Back.
            fragmentTransaction.hide(this)
            fragmentTransaction.add(R.id.fragment_container, creditMemoSummaryFragment)
                .addToBackStack("CreditMemoSummaryFragment")
            fragmentTransaction.commit()
        }
    }


    /**
     * Empties all three filter fields and the sub category and product type lists; categoryList
     * stays because it is loaded only once.
     */
    fun clearFilter() {
        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_category)
            .setText(Editable.Factory.getInstance().newEditable(""))
        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_sub_category)
            .setText(Editable.Factory.getInstance().newEditable(""))
        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_product_type)
            .setText(Editable.Factory.getInstance().newEditable(""))
        subCategoryList.clear()
        subCatNamesList.clear()
        productTypeList.clear()
        prodTypeNamesList.clear()
        showSearchTextView()
    }

    /**
     * Builds the label from the non-empty fields joined by ", " but shows it only when the
     * category field is set; category "Snacks", sub category "Chips" and an empty product type
     * give "Filter: Snacks, Chips".
     */
    fun showSearchTextView() {

        val totalFiltersLength = requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_category).text.toString().length

        if (totalFiltersLength > 0) {
            var str = ""
            if (requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_category).text.toString().length > 0) {
                str = "" + requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_category).text
            }
            if (requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_sub_category).text.toString().length > 0) {
                str = "$str, " + requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_sub_category).text
            }
            if (requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_product_type).text.toString().length > 0) {
                str = "$str, " + requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_product_type).text
            }
            tvdisplayfilter!!.visibility = View.VISIBLE
            tvdisplayfilter!!.text = "Filter: $str"
        } else {
            tvdisplayfilter!!.visibility = View.GONE
        }
    }

    /**
     * The page the next load will ask for; filterTask sets it to 1 and it goes up only after a
     * load's result is applied.
     */
    var mPage = 1
    /**
     * Counts replacing loads; a result is applied only if no newer replacing load started after
     * it.
     */
    private var loadGeneration = 0
    /**
     * For example, a filter load starts as generation 3, the user types and generation 4 starts;
     * when the generation 3 rows arrive, 3 differs from 4 and they are dropped. Appending loads
     * reuse the current generation, so a later replacing load also drops them.
     */
    fun dBLoader(replaceList: Boolean) {
        if (replaceList) loadGeneration++
        val generation = loadGeneration
        // Page, search text and filter texts are copied on the main thread because the background
        // coroutine must not read views and these values can change before it runs.
        val page = mPage
        val search = searchText
        val categoryText = requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_category).text.toString()
        val subCategoryText = requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_sub_category).text.toString()
        val productTypeText = requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_product_type).text.toString()
        // The query runs on a background dispatcher so the UI thread is not blocked by the
        // database.
        GlobalScope.launch {
            val dbHelper: DBHelper = this@ReturnsFragment.dbHelper!!
            val inventories: List<Inventory>?
            if (cache!!.getString("company").lowercase(Locale.getDefault()).contains("selecta")) {
                inventories = dbHelper.getExtruckInventory(
                    "",
                    categoryText,
                    search,
                    page,
                    "active_status"
                )
            } else {
                inventories = dbHelper.getExtruckInventory(
                    "",
                    categoryText,
                    subCategoryText,
                    productTypeText,
                    search,
                    page,
                    "active_status",
                    ""
                )
            }
            // Back on the main thread to touch the adapter; the result is dropped if a newer
            // replacing load began or the view was destroyed.
            withContext(Dispatchers.Main) {
                if (generation != loadGeneration || view == null) return@withContext
                appendToList(inventories, replaceList)
                // The page advances after every applied result, even an empty one.
                mPage++
            }
        }
    }

    /**
     * Sets every unit's qty to "0" on the fetched items, then shows either only those items
     * (replaceList true) or the current items followed by them; a null result adds nothing but
     * still clears the list when replacing.
     */
    fun appendToList(result: List<Inventory>?, replaceList: Boolean) {
        val temp = ArrayList<Inventory>()

        if (result != null) {
            for (i in 0..<result.size) {
                for (j in 0..<result[i].units.size) {
                    result[i].units[j].qty = "0"
                }
                temp.add(result[i])
            }
        }

        if (replaceList) {
            itemAdapter!!.clear()
        }

        // A new list built from the adapter's current items plus the new ones is what updateItems
        // receives.
        val tmp = ArrayList<Inventory>()
        val old = itemAdapter!!.list
        tmp.addAll(old)
        tmp.addAll(temp)
        itemAdapter!!.updateItems(tmp)
    }

    private fun fetchCategoryFromDB() {
        // MainScope runs this block on the main thread, and the database call inside it has no
        // dispatcher switch.
        MainScope().launch {
            // An empty argument is passed, and the loop keeps the first row for each distinct
            // category_main.
            for (category in dbHelper!!.getCategoryMainFromDB("")) {
                if (categoryNamesList.size != 0) {
                    if (categoryNamesList.contains(category.category_main)) {
                        continue
                    }
                }
                categoryNamesList.add(category.category_main)
                categoryList.add(category)
            }
        }
    }

    /**
     * Called by the adapter; forwards to the static totals update.
     */
    override fun updateSubHeaderDetails() {
        updateSubHeaderDetailsStatic()
    }

    private var draftIndex: String? = null
    /**
     * With picks present, asks before going on: YES clears the picks, the adapter's order list and
     * its items, reloads and tells the activity true; NO tells it false. With no picks, the
     * activity's spinner choice becomes its previous price type and the list reloads.
     */
    fun clrInputWarning() {
        returnsList = itemAdapter!!.getReturnsList()
        if (returnsList.size != 0) {
            AlertDialog.Builder(context).setTitle("Confirmation")
                .setMessage("Changing price implementation will discard any existing inputs. Are you sure you want to continue?")
                .setPositiveButton("YES") { dialog, whichButton ->
                    returnsList.clear()
                    itemAdapter!!.clearOrderList()
                    itemAdapter!!.clear()

                    handler!!.removeCallbacks(filterTask)
                    handler!!.post(filterTask)

                    setPriceImplementationInM2A(true)
                }
                .setNegativeButton(android.R.string.no) { dialog, whichButton ->
                    setPriceImplementationInM2A(false)
                }
                .setIcon(android.R.drawable.ic_dialog_alert).show()
        } else {
            Main2Activity.previousSelectedPriceType = Main2Activity.retWsSpinnerSelected

            handler!!.removeCallbacks(filterTask)
            handler!!.post(filterTask)
        }
    }

    /**
     * Passes the user's choice to the host activity; the cast requires a Main2Activity host.
     */
    private fun setPriceImplementationInM2A(setNewVal: Boolean) {
        (context as Main2Activity?)!!.setPriceImplementation(setNewVal)
    }
}
