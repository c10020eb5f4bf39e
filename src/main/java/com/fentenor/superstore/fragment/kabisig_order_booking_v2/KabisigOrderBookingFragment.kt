/*
 * Runs an order-booking screen that lists products page by page, lets the user narrow them by
 * category, sub category, product type, search text and unit, and collects the picked items into a
 * cart map keyed by SKU plus unit. Every filter change cancels the running request, resets mPage
 * to 1 and posts filterTask on the main-thread handler, often with a delay. filterTask uses
 * tabFlag and the cached company name to choose a loader: a server endpoint or a local database
 * query. Each loader passes its page to appendToList and then increments mPage, and the
 * endless-scroll listener posts filterTask again to fetch the next page. The adapter, order map,
 * customer, remarks, total views and tabFlag live in the companion object, so the order summary
 * screen can change the cart through its static functions. onViewCreated must fill those view
 * fields before showSearchTextView or updateSubHeaderDetailsStatic runs.
 */
package com.fentenor.superstore.fragment.kabisig_order_booking_v2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.mlkit.md.LiveBarcodeScanningActivity
import com.google.mlkit.md.barcodedetection.BarcodeResultFragment
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Category
import com.fentenor.businesspack_db.model.Inventory
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.oncall_model.Onres_Inventory
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.adapter.CategoryAdapter
import com.fentenor.superstore.dialog.CategoryProductTypeDialog
import com.fentenor.superstore.fragment.OrderSummaryFragment
import com.fentenor.superstore.lin.LinearLayoutManagerWrapper
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.Btn_RobotoBold
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular
import com.fentenor.superstore.widget.TabSwitchButton
import com.fentenor.superstore.widget.Textview_RobotoBold

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class KabisigOrderBookingFragment : Fragment(), CategoryAdapter.AdapterCallback, KabisigOrderBookingRecyclerViewAdapter.AdapterCallback,
    BarcodeResultFragment.OnDataPass {


    /**
     * Holds the simple class name, which is passed to the item adapter as its last constructor
     * argument.
     */
    val FLAG_KABISIG_ORDER_BOOKING: String = javaClass.simpleName.toString()
    /**
     * Next page to load. A value of 1 means the next result replaces the list rather than
     * appending to it. Each successful load increments it, and every filter change sets it back to
     * 1.
     */
    internal var mPage: Int = 1
    private var searchCategoryPricingList: String = ""
    /**
     * Current search-bar text. It is sent as the "search" parameter, used by the local DB query,
     * and applied again on the client to the two server responses.
     */
    private var searchText: String = ""

    /**
     * Flags for hideShow: 0 shows the list, 1 the central spinner, 2 the "no results" panel.
     */
    private val VIEW_LIST = 0
    private val VIEW_PROGRESS = 1
    private val VIEW_NO_RESULT = 2
    /**
     * Unit picked in the UOM spinner. An empty string or "All" means no unit filter in the
     * best-seller client-side check.
     */
    private var selected_uom: String = ""


    private var POPULAR_PRODUCTS: Int = 1
    private var MAY_ALSO_LIKE: Int = 2
    private var OTHER_PRODUCTS: Int = 3

    internal var cache: Cache? = null
    private var categoryDrawerLayout: DrawerLayout? = null
    private var categoryDrawerToggle: ActionBarDrawerToggle? = null
    private var mContext: Context? = null
    internal var bundle: Bundle? = null
    lateinit var linArray: Array<LinearLayout>
    lateinit var imgArray: Array<ImageView>
    private var pageFlag: String? = null
    private var mView: View? = null
    internal var handler: Handler? = null
    private var handlerCategory: Handler? = null
    private var draftIndex: String? = null
    internal var dbHelper: DBHelper? = null


    /**
     * Scroll listener that triggers the next page. chooseLayout rebuilds it for the active layout
     * manager, and filterTask resets it before each load.
     */
    private var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener? = null
    private var linearLayoutManagerWrapper: LinearLayoutManagerWrapper? = null
    private var gridLayoutManager: GridLayoutManager? = null

    /**
     * categoryList, subCategoryList and productTypeList hold the Category rows sent to the picker
     * dialog as JSON. The parallel *NamesList lists hold their display names and are used only to
     * skip duplicates.
     */
    private val categoryList = ArrayList<Category>()
    private val subCategoryList = ArrayList<Category>()
    private val productTypeList = ArrayList<Category>()
    private val categoryNamesList = ArrayList<String>()
    private val subCatNamesList = ArrayList<String>()
    private val prodTypeNamesList = ArrayList<String>()



    /**
     * Adapter callback for a category chip. A name equal to "all" in any case clears
     * searchCategoryPricingList; any other name is stored as is. The method then resets paging and
     * loads at once, with no delay.
     */
    override fun onCategorySelect(categoryName: String) {
        itemAdapter!!.clear()
        searchCategoryPricingList = if (categoryName.lowercase(Locale.ROOT) == "all") {
            ""
        } else {
            categoryName
        }
        endlessRecyclerOnScrollListener!!.reset()
        mPage = 1
        // Cancelling the in-flight request and removing the queued task keeps a stale page from
        // being appended after the list was cleared.
        call?.cancel()
        handler!!.removeCallbacks(filterTask)
        handler!!.post(filterTask)
    }

    /**
     * The companion fields outlive this instance, so the customer map, remarks, counter and tab
     * are reset here. customer must be non-null at this point because of the !! operator.
     */
    override fun onDestroy() {
        customer!!.clear()
        remarks = ""
        counter = 0
        tabFlag = 0

        super.onDestroy()
    }

    /**
     * Stops the queued load and the network call so their callbacks do not reach a view that is
     * being torn down.
     */
    override fun onDestroyView() {
        handler?.removeCallbacks(filterTask)
        call?.cancel()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cache and DB helper are created once per fragment instance, and every loader in this
        // class reads them.
        cache = Cache.getInstance(activity)
        dbHelper = DBHelper(Constants.getMPID(), activity)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_order_booking, container, false)
        (context as Main2Activity).changeTitle(3)

        // The no-argument Handler binds to the looper of the calling thread, here the main thread.
        // That is why filterTask and its delayed posts run on the UI thread.
        handler = Handler()
        handlerCategory = Handler()
        bundle = arguments

        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Unit choices come from a string-array resource. The first entry becomes the default unit
        // in the company branch below.
        val spnnAdapter = ArrayAdapter.createFromResource(requireContext(), R.array.selecta_unit_spinner, R.layout.simple_spinner_item)
        spnnAdapter.setDropDownViewResource(R.layout.simple_spinner_item)

        requireView().findViewById<Spinner>(R.id.spin_uom).adapter = spnnAdapter
        // The UOM row stays hidden unless the company check below shows it.
        requireView().findViewById<LinearLayout>(R.id.view_uom).visibility = View.GONE

        categoryDrawerLayout = view.findViewById(R.id.dl_fragment_container)
        // These views are stored in companion fields, and the static helpers showSearchTextView
        // and updateSubHeaderDetailsStatic depend on them being set here.
        tvdisplayfilter = view.findViewById(R.id.tv_display_filter)
        etCategory = view.findViewById(R.id.et_category)
        etSubCategory = view.findViewById(R.id.et_sub_category)
        etProductType = view.findViewById(R.id.et_product_type)
        tvtotalqty = view.findViewById(R.id.tv_total_qty)
        tvtotalamt = view.findViewById(R.id.tv_total_amt)

        searchCategoryPricingList = ""

        requireView().findViewById<ImageView>(R.id.btn_scan).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_display_filter).visibility = View.GONE

        val company = cache!!.getString(Cache.CACHE_COMPANY)
        // Company branch: it starts on tab index 1, presets the unit to the first spinner entry,
        // and hides the sub category and product type rows, so only the main category filter
        // applies.
        if(company.lowercase().contains("selecta")) {
            tabFlag = 1
            selected_uom = resources.getStringArray(R.array.selecta_unit_spinner)[0]
            requireView().findViewById<LinearLayout>(R.id.view_uom).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.lin_sub_cat).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lin_prod_type).visibility = View.GONE
        }

        // orderList starts as an empty map, so a fresh screen shows a zero total before any cart
        // is loaded.
        if (orderList!!.size == 0) {
            tvtotalamt!!.text = GeneralUtils.formatMoney(0.0)
        }

        // Column count for grid mode: 4 on layouts flagged as tablet, 2 on all others.
        val numberOfColumns = if (resources.getBoolean(R.bool.isTablet)) {
            4
        } else {
            2
        }

        linearLayoutManagerWrapper = LinearLayoutManagerWrapper(context)
        gridLayoutManager = GridLayoutManager(context, numberOfColumns, GridLayoutManager.VERTICAL, false)
        // The adapter starts with no items; filterTask fills it. Stable ids let RecyclerView keep
        // item views across the notifyDataSetChanged calls used for cart updates.
        itemAdapter = KabisigOrderBookingRecyclerViewAdapter(this, context, ArrayList<Inventory>(), FLAG_KABISIG_ORDER_BOOKING)
        itemAdapter!!.setHasStableIds(true)

        initOnClick()

        // Arguments can carry the page flag, customer, remarks, a draft index, a prefilled order
        // map ("returnsList") and promo data. All of them except the promo data are forwarded
        // again in callOrderSummary.
        if (bundle != null) {
            pageFlag = bundle!!.getString("pageFlag")
            customer = bundle!!.getSerializable("bundle_customer") as HashMap<String, String>?
            if (bundle!!.getString("remarks") != null) {
                remarks = bundle!!.getString("remarks")
            }
            if(bundle!!.getString("draft_index") != null) {
                draftIndex = bundle!!.getString("draft_index")
            }
            if (bundle!!.getSerializable("returnsList") != null) {
                // After this line the fragment and the adapter share the same map instance, so
                // edits made through either one are seen by both.
                orderList = bundle!!.getSerializable("returnsList") as HashMap<String, Sales>?
                itemAdapter!!.orderList = orderList
            }
            // "bulletin_info" takes priority. Otherwise, when the "bulletin_qualifiers" key is
            // present, the cached qualifier JSON is used if it is non-empty; if it is empty, the
            // cart is restored from the DB instead.
            if(bundle!!.getString("bulletin_info") != null) {
                addPromoBulletin(bundle!!.getString("bulletin_info"))
                Timber.d("dumaan")
            } else {
                if(bundle!!.getString("bulletin_qualifiers") != null) {
                    if(cache!!.getString("bulletin_qualifiers", "") != "") {
                        addPromoBulletin(cache!!.getString("bulletin_qualifiers"))
                    } else {
                        setupCartFromDB()
                    }
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_view).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManagerWrapper
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = itemAdapter

        // Starts the first page load. removeCallbacks first ensures only one copy of the task is
        // queued.
        handler!!.removeCallbacks(filterTask)
        handler!!.post(filterTask)

        val listTabs = ArrayList<ArrayList<Inventory>>()
        categoryDrawerToggle = object : ActionBarDrawerToggle(activity, categoryDrawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {}
        categoryDrawerToggle!!.syncState()

        // The TabSwitchButton's click index is written to tabFlag, so the button order set in
        // initTab must match the branches in filterTask.
        requireView().findViewById<TabSwitchButton>(R.id.tabswitch_tab).visibility = View.VISIBLE

        // initTab must run before setupLayoutTabs, because chooseLayout creates
        // endlessRecyclerOnScrollListener, which the category, filter and spinner handlers
        // dereference with !!.
        initTab()
        setupLayoutTabs()
        initListener()
        fragmentResultListenerInit()
        fetchCategoryFromDB()
        // The cart is restored from the DB only when no draft index was passed, because draft
        // edits are kept out of the cart table (see updateCart).
        if(draftIndex == null) setupCartFromDB()
    }

    /**
     * Sets up the tab labels. Other companies get three tabs whose indices 0, 1 and 2 match the
     * filterTask branches. The company branch gets two tabs with index 1 pushed, which matches the
     * tabFlag = 1 set in onViewCreated.
     */
    private fun initTab() {
        val company = cache!!.getString(Cache.CACHE_COMPANY)
        if(!company.lowercase().contains("selecta")) {
            requireView().findViewById<TabSwitchButton>(R.id.tabswitch_tab).addButtons(getString(R.string.popular_products),getString(R.string.may_also_like),getString(R.string.other_products))
        } else {
            requireView().findViewById<TabSwitchButton>(R.id.tabswitch_tab).addButtons(getString(R.string.popular_products), getString(R.string.other_products))
            requireView().findViewById<TabSwitchButton>(R.id.tabswitch_tab).setPushedButtonIndex(1)
        }

    }

    /**
     * Debounces the search bar. Each edit removes the queued load and posts a new one 1000 ms
     * later, so typing "abc" quickly produces a single request for "abc".
     */
    private fun initListener() {
        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_search_bar).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                itemAdapter!!.clear()
                searchText = s.toString()
                mPage = 1
                call?.cancel()
                handler!!.removeCallbacks(filterTask)
                handler!!.postDelayed(filterTask, 1000)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Handles the picker dialog's "categoryFinish" result. The "flag" value says which level was
     * chosen; picking a level clears every level below it, and the next level's choices are
     * rebuilt from the DB.
     */
    private fun fragmentResultListenerInit() {

        // fragment results
        setFragmentResultListener("categoryFinish") { _, bundle ->
            val categoryName: String? = bundle.getString("category")
            val dbHelper = DBHelper(Constants.getMPID(), context)

            // A new category or sub category makes any chosen product type invalid, and a new
            // category also invalidates the sub category.
            if(bundle.getString("flag") == "subcategory" || bundle.getString("flag") == "category" ) {
                productTypeList.clear()
                prodTypeNamesList.clear()

                requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_product_type).setText("")

                if (bundle.getString("flag") == "category") {

                    subCatNamesList.clear()
                    subCategoryList.clear()

                    requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_sub_category).setText("")
                }
            }

            if (bundle.getString("flag") == "category") {

                requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_category).setText(bundle.getString("category"))

                // Removes duplicate sub categories by name and keeps the first row for each. For
                // example, rows with subs A, A and B give the names [A, B] and two Category
                // entries.
                val subList = dbHelper.getCategoryMainFromDB(categoryName)
                for(category in subList) {
                    if(subCatNamesList.size != 0) {
                        if(!subCatNamesList.contains(category.category_sub)) {
                            subCatNamesList.add(category.category_sub)
                            subCategoryList.add(category)
                        }
                    } else {
                        subCatNamesList.add(category.category_sub)
                        subCategoryList.add(category)
                    }

                }
            } else if (bundle.getString("flag") == "subcategory") {

                requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_sub_category).setText(bundle.getString("category"))
                requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_product_type).setText("")

                val catMain = requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_category).text.toString()
                // Product types are looked up using both the current category text and the chosen
                // sub category.
                val subList = dbHelper.getCategorySubFromDB(catMain, categoryName)

                prodTypeNamesList.clear()
                productTypeList.clear()

                for(category in subList) {
                    if(prodTypeNamesList.size != 0) {
                        if(!prodTypeNamesList.contains(category.product_type)) {
                            prodTypeNamesList.add(category.product_type)
                            productTypeList.add(category)
                        }
                    } else {
                        prodTypeNamesList.add(category.product_type)
                        productTypeList.add(category)
                    }

                }
            } else if (bundle.getString("flag") == "producttype") {
                requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_product_type).setText(bundle.getString("category"))
            }
            // Refreshes the filter label, then reloads page 1 after 200 ms with the new filter.
            showSearchTextView()
            itemAdapter!!.clear()
            endlessRecyclerOnScrollListener!!.reset()
            mPage = 1
            call?.cancel()
            handler!!.removeCallbacks(filterTask)
            handler!!.postDelayed(filterTask, 200)
        }
    }

    /**
     * Wires all click handlers. It needs the inflated view, so it is called from onViewCreated.
     */
    private fun initOnClick() {
        // init on click
        requireView().findViewById<RelativeLayout>(R.id.btn_category).setOnClickListener {
            // Opens the category drawer from the end edge, with animation.
            categoryDrawerLayout!!.openDrawer(GravityCompat.END, true)
        }

        requireView().findViewById<Textview_RobotoBold>(R.id.lin_clear_filter).setOnClickListener {
            // clearFilter empties the three filter fields. The code below then reloads page 1
            // without them.
            clearFilter()

            itemAdapter!!.clear()
            endlessRecyclerOnScrollListener!!.reset()
            mPage = 1
            call?.cancel()
            handler!!.removeCallbacks(filterTask)
            handler!!.postDelayed(filterTask, 200)
        }

        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_category).setOnClickListener( object : View.OnClickListener {
            // Shows the category picker. The full category list is passed as JSON, and the "flag"
            // comes back in the "categoryFinish" result so the listener knows which level was
            // picked.
            override fun onClick(v: View?) {

                (context as Main2Activity).hideKeyboard(v!!)

                val fragment = CategoryProductTypeDialog()

                val args = Bundle()
                args.putString("item_list", Gson().toJson(categoryList))
                args.putString("header_title", "Category")
                args.putString("flag", "category")
                fragment.arguments = args

                fragment.show(parentFragmentManager, javaClass.simpleName)
            }
        })

        // init on click
        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_sub_category).setOnClickListener( object : View.OnClickListener {
            override fun onClick(v: View?) {
                val fragment = CategoryProductTypeDialog()

                // The sub category picker opens only after a category is chosen, because
                // subCategoryList is built from that choice.
                if(requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_category).text.toString() != "") {

                    (context as Main2Activity).hideKeyboard(v!!)

                    val args = Bundle()
                    args.putString("item_list", Gson().toJson(subCategoryList))
                    args.putString("header_title", "Sub Category")
                    args.putString("flag", "subcategory")
                    fragment.arguments = args

                    fragment.show(parentFragmentManager, javaClass.simpleName)
                } else {
                    Toast.makeText(context, "Select category first.", Toast.LENGTH_SHORT).show()
                }
            }
        })

        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_product_type).setOnClickListener( object : View.OnClickListener {
            override fun onClick(v: View?) {
                val fragment = CategoryProductTypeDialog()

                // Product types depend on the chosen sub category, so the picker is blocked until
                // that field has text.
                if(requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_sub_category).text.toString() != "" &&
                    requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_sub_category).text.toString() != "") {

                    (context as Main2Activity).hideKeyboard(v!!)

                    val args = Bundle()
                    args.putString("item_list", Gson().toJson(productTypeList))
                    args.putString("header_title", "Product Type")
                    args.putString("flag", "producttype")
                    fragment.arguments = args

                    fragment.show(parentFragmentManager, javaClass.simpleName)
                } else {
                    Toast.makeText(context, "Select category, sub category first.", Toast.LENGTH_SHORT).show()
                }
            }
        })

        // Takes the adapter's live map as the order. An empty cart shows a toast and does not
        // leave this screen.
        requireView().findViewById<Btn_RobotoBold>(R.id.btn_review).setOnClickListener {

            orderList = itemAdapter!!.orderList
            if(orderList!!.isEmpty()) {
                Toast.makeText(context, "No item to review.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            callOrderSummary()

        }

        requireView().findViewById<ImageView>(R.id.btn_scan).setOnClickListener {
            // Starts the barcode scanner with request code 1009; onActivityResult merges the
            // scanned items into the cart.
            startActivityForResult(Intent(activity, LiveBarcodeScanningActivity::class.java), 1009)

        }

        // Switching tabs resets the page, cancels the request, clears the list and all filters,
        // and stores the new index in tabFlag, which decides the loader in filterTask.
        requireView().findViewById<TabSwitchButton>(R.id.tabswitch_tab).setOnClickListener { index: Int ->
            inventoryListTop = ArrayList()
            mPage = 1
            call?.cancel()
            tabFlag = index
            itemAdapter?.clear()
            itemAdapter?.notifyDataSetChanged()

            clearFilter()

            // Clearing the search bar fires the TextWatcher, which queues a 1000 ms load. The
            // removeCallbacks below drops that load, so the 100 ms post is the only one that runs.
            requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_search_bar).setText("", TextView.BufferType.EDITABLE)
            searchText = ""
            searchCategoryPricingList = ""

            val company = cache!!.getString(Cache.CACHE_COMPANY)
            if(company.lowercase().contains("selecta")) {
                requireView().findViewById<LinearLayout>(R.id.view_uom).visibility = View.VISIBLE
            }

            handler!!.removeCallbacks(filterTask)
            handler!!.postDelayed(filterTask, 100)

        }

        requireView().findViewById<Spinner>(R.id.spin_uom).onItemSelectedListener = object:
            AdapterView.OnItemSelectedListener {
            // The guard returns early when the spinner reports the unit already held in
            // selected_uom, so no reload happens. Any other unit reloads page 1 at once.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {

                if(selected_uom == requireView().findViewById<Spinner>(R.id.spin_uom).selectedItem.toString()) return

                selected_uom = requireView().findViewById<Spinner>(R.id.spin_uom).selectedItem.toString()

                itemAdapter!!.clear()
                endlessRecyclerOnScrollListener!!.reset()
                mPage = 1
                call?.cancel()
                handler!!.removeCallbacks(filterTask)
                handler!!.post(filterTask)

            }
            override fun onNothingSelected(arg0: AdapterView<*>?) {

            }
        }

        // init grid actions
        requireView().findViewById<LinearLayout>(R.id.lin_list).setOnClickListener {
            // Layout toggles; chooseLayout stores the choice in the companion field so it carries
            // over to later instances.
            chooseLayout(LINEAR_LAYOUT)
        }
        requireView().findViewById<LinearLayout>(R.id.lin_grid).setOnClickListener {
            chooseLayout(GRID_LAYOUT)
        }
    }

    /**
     * Opens the order summary. The order map is sent as a JSON string under "HashMapString",
     * together with the customer, remarks, page flag and draft index.
     */
    fun callOrderSummary() {
        // fragment argument data
        val args = Bundle()
        args.putString("pageFlag", pageFlag)
        args.putSerializable("HashMapString", Gson().toJson(orderList) as java.io.Serializable?)
        args.putSerializable("bundle_customer", customer)
        args.putString("remarks", remarks)
        args.putString("draft_index", draftIndex)

        // init fragment
        val orrlfragment: Fragment = OrderSummaryFragment()
        orrlfragment.arguments = args

        // init fragment manager
        val fragmentManager = requireFragmentManager().beginTransaction()
        fragmentManager.hide(this@KabisigOrderBookingFragment)
        fragmentManager.add(R.id.fragment_container, orrlfragment).addToBackStack("OrderSummaryFragment")
        fragmentManager.commit()
    }

    /**
     * Both arrays are ordered grid first, then list, for changeFocus. The stored layout choice is
     * applied, which also creates the first scroll listener.
     */
    private fun setupLayoutTabs()
    {
        linArray = arrayOf<LinearLayout>(requireView().findViewById(R.id.lin_grid), requireView().findViewById(R.id.lin_list))
        imgArray = arrayOf<ImageView>(requireView().findViewById(R.id.img_grid), requireView().findViewById(R.id.img_list))
        chooseLayout(layoutManagr!!)
    }

    /**
     * Marks the chosen toggle: its layout gets the filled blue background and its icon turns
     * white. The other toggle gets a white bordered background and a blue icon.
     */
    private fun changeFocus(linId: Int, imgId: Int)
    {
        for (lin in linArray) {
            if (lin.id == linId) {
                lin.background = mContext!!.resources.getDrawable(R.drawable.rounded_layout_blue)
            } else {
                lin.setBackgroundColor(mContext!!.resources.getColor(R.color.white))
                lin.background = mContext!!.resources.getDrawable(R.drawable.border_rectangle_round_blue)
            }
        }
        for (img in imgArray) {
            if (img.id == imgId) {
                img.setColorFilter(mContext!!.resources.getColor(R.color.white))
            } else {
                img.setColorFilter(mContext!!.resources.getColor(R.color.blue_button))
            }
        }
    }

    /**
     * Switches the RecyclerView between list and grid. The old scroll listener is removed first so
     * only one listener triggers page loads. The new one is built on the matching layout manager,
     * because it reads scroll positions from it. Any other string changes nothing.
     */
    private fun chooseLayout(str: String)
    {
        when (str) {
            GRID_LAYOUT -> {
                layoutManagr = str
                endlessRecyclerOnScrollListener?.let { requireView().findViewById<RecyclerView>(R.id.recycler_view).removeOnScrollListener(it) }
                endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(gridLayoutManager) {
                    // Loads the next page. filterTask reads mPage, which the previous load already
                    // incremented, so scrolling requests page 2, then 3, and so on.
                    override fun onLoadMore(current_page: Int) {
                        handler!!.removeCallbacks(filterTask)
                        handler!!.post(filterTask)
                    }
                }
                requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = gridLayoutManager
                requireView().findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(endlessRecyclerOnScrollListener!!)
                changeFocus(requireView().findViewById<LinearLayout>(R.id.lin_grid).id,requireView().findViewById<ImageView>(R.id.img_grid).id)
            }
            LINEAR_LAYOUT -> {
                layoutManagr = str
                endlessRecyclerOnScrollListener?.let { requireView().findViewById<RecyclerView>(R.id.recycler_view).removeOnScrollListener(it) }
                endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutManagerWrapper) {
                    override fun onLoadMore(current_page: Int) {
                        handler!!.removeCallbacks(filterTask)
                        handler!!.post(filterTask)
                    }
                }
                requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManagerWrapper
                requireView().findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(endlessRecyclerOnScrollListener!!)
                changeFocus(requireView().findViewById<LinearLayout>(R.id.lin_list).id,requireView().findViewById<ImageView>(R.id.img_list).id)
            }
        }
    }

    /**
     * Merges one page into the adapter, or replaces the list when replaceList is true, then hides
     * both progress bars. result must be non-null. The no-results panel shows only when the
     * combined list is empty: an empty page 2 after 20 items still shows the list.
     */
    fun appendToList(result: List<Inventory>?, replaceList: Boolean) {
        // Callbacks can arrive after the view is destroyed; this return keeps them from touching
        // views.
        if (view == null) return
        if(replaceList) itemAdapter!!.clear()
        val newList = ArrayList<Inventory>()
        newList.addAll(itemAdapter!!.list)
        newList.addAll(result!!)
        itemAdapter?.updateItems(newList)

        requireView().findViewById<ProgressBar>(R.id.item_progress_bar)?.visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar)?.visibility = View.GONE
        if (newList.size > 0)
            hideShow(VIEW_LIST)
        else {
            hideShow(VIEW_NO_RESULT)
        }
    }

    /**
     * Loads one page from the local DB on the IO dispatcher. The company branch filters by main
     * category only and uses the sorted query; other companies also pass the sub category and
     * product type. Results are appended on the main thread and mPage is incremented there.
     */
    private fun dBLoader(replaceList: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            var dataSource: List<Inventory>

            val company = cache!!.getString(Cache.CACHE_COMPANY)

            dataSource = if(company.lowercase(Locale.getDefault()).contains("selecta")) {
                dbHelper!!.getExtruckInventorySequenceSorted("", requireView().findViewById<Edittext_SourceSansProRegular>(
                    R.id.et_category).text.toString(), searchText, mPage,"active_status", selected_uom)
            } else {
                dbHelper!!.getExtruckInventory("", requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_category).text.toString(), requireView().findViewById<Edittext_SourceSansProRegular>(
                    R.id.et_sub_category).text.toString(), requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_product_type).text.toString(), searchText, mPage,"active_status", selected_uom)
            }

            withContext(Dispatchers.Main) {
                appendToList(dataSource, replaceList)
                mPage++
            }
        }
    }

    /**
     * Fetches best sellers, 20 per page, for tab 0. When 20 or more items are already shown, only
     * the bottom progress bar is displayed, as a sign that this is a follow-up page.
     */
    private fun fetchBestSelling(replaceList: Boolean) {

        // hide item progress upon scroll down
        if (itemAdapter!!.itemCount >= 20) {
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar).visibility = View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar).visibility = View.GONE
        }

        // counter is reset here and incremented once per item checked in the response loop below.
        counter = 0
        val pred = HashMap<String, Any>()
        pred["db_identifier"] = Constants.getDbIdentifier()
        pred["mobile"] = "1"
        pred["store_id"] = cache!!.getString(Cache.STORE_ID)
        pred["token"] = cache!!.getString(Cache.CACHE_TOKEN)
        pred["user_id"] = cache!!.getString(Cache.CACHE_USER_ID)
        pred["page"] = mPage
        pred["limit"] = "20"
        pred["category_main"] = requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_category).text.toString()
        pred["category_sub"] = requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_sub_category).text.toString()
        pred["product_type"] = requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_product_type).text.toString()
        pred["search"] = searchText

        val company = cache!!.getString(Cache.CACHE_COMPANY)
        // Only the company branch sends the chosen unit, and "All" in any case becomes an empty
        // unit. Other companies always send an empty unit.
        if(company.lowercase().contains("selecta")) {
            if(selected_uom.lowercase(Locale.ROOT) == "all") {
                pred["unit"] = ""
            } else {
                pred["unit"] = selected_uom
            }

        } else {
            pred["unit"] = ""
        }

        pred["with_image"] = true

        // Stored in call so any filter change or tab switch can cancel this request.
        call = ApiClient.getClient(cache!!.getString(Cache.CACHE_TOKEN), context).create(ApiInterface::class.java)
            .getBestselling(pred)
        // The log drops the token key from the parameters.
        Timber.d("PARAMS : " + "fetchBestSelling :" + Gson().toJson(pred.filterKeys { it != "token" }))
        call?.enqueue(object: Callback<Onres_Inventory> {
            override fun onResponse(call: Call<Onres_Inventory>, response: Response<Onres_Inventory>) {
                if(response.body() != null) {
                    // A non-empty alert from the server is shown and forces a logout. The response
                    // is not used further.
                    if (response.body()!!.alert != null && response.body()!!.alert != "") {
                        Toast.makeText(context, response.body()!!.alert, Toast.LENGTH_SHORT).show()
                        (context as Main2Activity).forceLogout()
                        return
                    }

                    val inventory_list = response.body()!!.result


                    val to_be_removed = ArrayList<Inventory>()
                    // Results are used only while tab 0 is still selected, so a late response
                    // after a tab switch is ignored.
                    if(inventory_list.size != 0 && tabFlag == 0) {
                        for(inventory in inventory_list) {
                            counter++
                            if(searchText != "") {
                                // Client-side check: an item is dropped when neither its
                                // description nor its SKU contains the search text, ignoring case.
                                // For search "milk", "Choco Milk" is kept, while a "Bread" item
                                // with SKU "BR1" is dropped.
                                if(!inventory.description.contains(searchText, ignoreCase = true) && !inventory.sku.contains(searchText, ignoreCase = true)) {
                                    to_be_removed.add(inventory)
                                }
                            }

                            // An item is also dropped when its unit does not contain the chosen
                            // unit. An item failing both checks is added twice, and removeAll
                            // still removes it.
                            if(selected_uom != "" && selected_uom != "All" ) {
                                if(!inventory.unit.contains(selected_uom, ignoreCase = true)) {
                                    to_be_removed.add(inventory)
                                }
                            }
                        }
                        inventory_list.removeAll(to_be_removed)
                        inventoryListTop = ArrayList()
                        inventoryListTop = inventory_list as ArrayList<Inventory>

                        appendToList(inventory_list, replaceList)
                    } else if (tabFlag == 0) {
                        appendToList(inventory_list, replaceList)
                    }

                } else {
                    hideShow(VIEW_NO_RESULT)
                }

                // increment page
                mPage++
            }

            override fun onFailure(call: Call<Onres_Inventory>, t: Throwable) {
                // A cancelled call comes from a newer filter change, so it must not reset the page
                // or show the empty panel. Any other failure resets the page to 1.
                if (call.isCanceled) return
                mPage = 1
                hideShow(VIEW_NO_RESULT)
            }
        })
    }

    /**
     * Fetches store inventory, 20 per page, for tab 1 of non-company users. Compared with
     * fetchBestSelling, it adds the warehouse DB name and area, and its client-side check covers
     * only the search text.
     */
    private fun fetchStoreInventoryCOTC(replaceList: Boolean) {

        // hide item progress upon scroll down
        if (itemAdapter!!.itemCount >= 20) {
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar).visibility = View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar).visibility = View.GONE
        }

        if(cache!!.extruckInfo != null) {
            if(cache!!.extruckInfo.warehouse_db_name != null) {
                PolicyChecker.getPolicy().sales_man == "true"
            }
        }

        counter = 0
        val pred = HashMap<String, Any>()
        pred["db_identifier"] = Constants.getDbIdentifier()
        pred["token"] = cache!!.getString(Cache.CACHE_TOKEN)
        pred["user_id"] = cache!!.getString(Cache.CACHE_USER_ID)
        pred["page"] = mPage
        pred["mobile"] = 1
        pred["warehouse_db_name"] = cache!!.getString(Cache.WAREHOUSE_DB_NAME)
        pred["category_main"] = requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_category).text.toString()
        pred["category_sub"] = requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_sub_category).text.toString()
        pred["product_type"] = requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_product_type).text.toString()
        pred["limit"] = "20"
        pred["search"] = searchText

        val company = cache!!.getString(Cache.CACHE_COMPANY)
        if(company.lowercase().contains("selecta")) {
            if(selected_uom.lowercase(Locale.ROOT) == "all") {
                pred["unit"] = ""
            } else {
                pred["unit"] = selected_uom
            }
        } else {
            pred["unit"] = ""
        }

        pred["with_image"] = true
        pred["area"] = cache!!.getString(Cache.CACHE_AREA,"")

        call = ApiClient.getClient(cache!!.getString(Cache.CACHE_TOKEN), context).create(ApiInterface::class.java)
            .getStoreInventoryCOTC(pred)
        Timber.d("PARAMS : " + "fetchCOTC :" + Gson().toJson(pred.filterKeys { it != "token" }))
        call?.enqueue(object: Callback<Onres_Inventory> {
            override fun onResponse(call: Call<Onres_Inventory>, response: Response<Onres_Inventory>) {
                if (response.body() != null) {
                    if (response.body()!!.alert != null && response.body()!!.alert != "") {
                        Toast.makeText(context, response.body()!!.alert, Toast.LENGTH_SHORT).show()
                        (context as Main2Activity).forceLogout()
                        return
                    }
                    val inventory_list = response.body()!!.result


                    val to_be_removed = ArrayList<Inventory>()
                    // Results are used only while tab 1 is still active, so a late response after
                    // a tab switch is ignored.
                    if(inventory_list.size != 0 && tabFlag == 1) {
                        for(inventory in inventory_list) {
                            counter++
                            if(searchText != "") {
                                if(!inventory.description.contains(searchText, ignoreCase = true) && !inventory.sku.contains(searchText, ignoreCase = true)) {
                                    to_be_removed.add(inventory)
                                }
                            }
                        }
                        inventory_list.removeAll(to_be_removed)
                        inventoryListTop = ArrayList()
                        inventoryListTop = inventory_list as ArrayList<Inventory>

                        appendToList(inventory_list, replaceList)
                    } else if (tabFlag == 1) {
                        appendToList(inventory_list, replaceList)
                    }

                } else {
                    hideShow(VIEW_NO_RESULT)
                }

                // increment page
                mPage++
            }

            override fun onFailure(call: Call<Onres_Inventory>, t: Throwable) {
                if (call.isCanceled) return
                mPage = 1
                hideShow(VIEW_NO_RESULT)
            }
        })
    }

    /**
     * The single network request in flight. Every new load overwrites it, and every filter change
     * cancels it.
     */
    private var call: Call<Onres_Inventory>? = null
    /**
     * Runs one page load. It is always posted on handler, usually after removeCallbacks so only
     * one copy is queued. replaceList is true only for page 1.
     */
    var filterTask: Runnable = object : Runnable {
        override fun run() {

            inventoryListTop = ArrayList()
            this@KabisigOrderBookingFragment.endlessRecyclerOnScrollListener!!.reset()

            val replaceList = mPage == 1
            // tab 0 loads best sellers, tab 1 the store inventory (local DB for selecta), tab 2 the local DB
            when(tabFlag) {
                0 -> {
                    fetchBestSelling(replaceList)
                }
                1 -> {
                    val company = cache!!.getString(Cache.CACHE_COMPANY)
                    if(company.lowercase().contains("selecta")) {
                        dBLoader(replaceList)
                    } else {
                        fetchStoreInventoryCOTC(replaceList)
                    }
                }
                2 -> {
                    dBLoader(replaceList)
                }
            }
        }
    }

    /**
     * Fills the category list for the picker from the DB. The name falls back to category_name
     * when category_main is null, and names are kept unique. The local categoryList shadows the
     * field, hence the this@ qualifier.
     */
    private fun fetchCategoryFromDB() {

        // MainScope runs this coroutine on the main dispatcher, so the DB call here runs on the UI
        // thread.
        MainScope().launch{

            val categoryList = dbHelper!!.getCategoryMainFromDB("")

            for(category in categoryList) {

                var catname = category.category_main?: category.category_name
                Timber.d(">>>>>> NAME " + catname)
                if(categoryNamesList.size != 0) {
                    if(!categoryNamesList.contains(catname)) {
                        categoryNamesList.add(catname)
                        this@KabisigOrderBookingFragment.categoryList.add(category)
                    }
                } else {
                    categoryNamesList.add(catname)
                    this@KabisigOrderBookingFragment.categoryList.add(category)
                }


            }
        }
    }

    /**
     * Adapter callback after a quantity change; it recomputes the totals.
     */
    override fun updateSubHeaderDetails() {
        updateSubHeaderDetailsStatic()
    }

    /**
     * Switches between the list, the central spinner and the no-results panel. Nothing changes
     * while the fragment is not visible, for example while it is hidden behind the order summary.
     */
    private fun hideShow(flag: Int)
    {
        if (isVisible) {
            when (flag)
            {
                VIEW_LIST -> {
                    requireView().findViewById<ProgressBar>(R.id.item_progress_bar)?.visibility = View.GONE
                    requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar)?.visibility = View.GONE
                    requireView().findViewById<ProgressBar>(R.id.progress_cycle).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.lin_no_results).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                }
                VIEW_PROGRESS -> {
                    requireView().findViewById<ProgressBar>(R.id.progress_cycle).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.lin_no_results).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                }
                VIEW_NO_RESULT -> {
                    requireView().findViewById<ProgressBar>(R.id.item_progress_bar)?.visibility = View.GONE
                    requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar)?.visibility = View.GONE
                    requireView().findViewById<ProgressBar>(R.id.progress_cycle).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.lin_no_results).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Result from the barcode scanner (request code 1009). The "sales" extra is cast to a map of
     * Sales; each entry is written into the adapter's map keyed by SKU plus unit_name, replacing
     * any existing line with that key.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1009 -> run {
                if(resultCode == Activity.RESULT_OK) {
                    val orderList = data?.getSerializableExtra("sales") as HashMap<String, Sales>

                    for((key, value) in orderList) {
                        itemAdapter!!.orderList[value.sku+value.unit_name] = value
                    }
                    itemAdapter!!.notifyDataSetChanged()
                    updateSubHeaderDetailsStatic()

                }
            }
        }
    }

    /**
     * Replaces the cart with promo items. info must be a JSON array of Sales objects; null or
     * empty input changes nothing. Items are parsed on IO and keyed by SKU plus unit, then the
     * adapter and totals are refreshed on the main thread and the wait dialog is closed.
     */
    private fun addPromoBulletin(info: String?) {
        if(info != null && info != "") {
            val jsonArray = JsonParser.parseString(info).asJsonArray
            ProgressDialogUtils.showDialog("Please wait..", requireContext())
            orderList?.clear()
            CoroutineScope(Dispatchers.IO).launch {
                for (element in jsonArray) {
                    val sales = Gson().fromJson(element, Sales::class.java)
                    orderList?.put(sales.sku + sales.unit, sales)
                }
                withContext(Dispatchers.Main) {
                    itemAdapter!!.orderList = orderList
                    itemAdapter!!.notifyDataSetChanged()
                    updateSubHeaderDetailsStatic()
                    ProgressDialogUtils.dismissDialog()
                }
            }
        }
    }


    /**
     * Clears the three filter fields and the sub category and product type lists that depend on
     * them. categoryList is kept, so the category picker still works. The filter label is hidden
     * afterwards.
     */
    fun clearFilter() {
        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_category).text = Editable.Factory.getInstance().newEditable("")
        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_sub_category).text = Editable.Factory.getInstance().newEditable("")
        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_product_type).text = Editable.Factory.getInstance().newEditable("")
        subCategoryList.clear()
        subCatNamesList.clear()
        productTypeList.clear()
        prodTypeNamesList.clear()
        showSearchTextView()
    }

    /**
     * Callback from the barcode result sheet. A quantity of exactly "0" removes the line keyed by
     * SKU plus unit; any other value adds or replaces it. The change is written to the cart table
     * unless a draft is being edited. Only the changed row is redrawn.
     */
    override fun onDataPass(sales: Sales, parentPosition: Int) {
        if(sales.quantity == "0") {
            orderList!!.remove(sales.sku+sales.unit)
            updateCart(sales, "remove", draftIndex != null)
        } else {
            orderList!![sales.sku + sales.unit] = sales
            updateCart(sales, "add", draftIndex != null)
        }

        itemAdapter!!.orderList = orderList
        itemAdapter!!.notifyItemChanged(parentPosition)
        updateSubHeaderDetails()
    }

    /**
     * Writes cart changes to the DB. Drafts are never written. "clear" truncates the cart table;
     * "add" and "remove" wrap the single Sales, converted to a JsonObject through Gson, in a
     * one-item list. Any other flag does nothing.
     */
    private fun updateCart(sales: Sales?, flag: String, isDraft: Boolean) {
        if(isDraft) return
        val dbHelper = DBHelper.getInstance(Constants.getMPID(), activity)
        if(flag == "clear") dbHelper.truncateTable("cart")
        else {
            val json = Gson().toJson(sales)
            val singleJson = Gson().fromJson(json, JsonObject::class.java)
            val salesJson = ArrayList<JsonObject>()

            salesJson.add(singleJson)

            if(flag == "add") dbHelper.addCart(salesJson)
            else if(flag == "remove") dbHelper.removeCart(salesJson)
        }
    }

    /**
     * Reads the saved cart on IO. Only when it has rows does it pass them and this fragment to
     * SetupCartFromDBCoroutine on the main thread, then refresh the rows and totals.
     */
    private fun setupCartFromDB() {
        CoroutineScope(Dispatchers.IO).launch {
            val orders: ArrayList<Sales> = dbHelper!!.getCart()
            if (orders.size != 0) {
                withContext(Dispatchers.Main) {
                    SetupCartFromDBCoroutine(orders, this@KabisigOrderBookingFragment).run()
                    itemAdapter!!.notifyDataSetChanged()
                    updateSubHeaderDetailsStatic()
                }
            }
        }
    }


    /**
     * Static state shared between instances and with the order summary screen. It keeps the cart,
     * customer, remarks, tab and layout choice across navigation until onDestroy resets some of
     * them.
     */
    companion object {
            var itemAdapter: KabisigOrderBookingRecyclerViewAdapter? = null
            var customer: HashMap<String, String>? = null
            var remarks: String? = null
            /**
             * Starts as an empty map, so the size check in onViewCreated never sees null on a
             * first launch.
             */
            var orderList: HashMap<String, Sales>? = HashMap()

            val GRID_LAYOUT = "GRID_LAYOUT"
            val LINEAR_LAYOUT = "LINEAR_LAYOUT"
            /**
             * Last chosen list or grid layout; it defaults to list and is applied again by
             * setupLayoutTabs.
             */
            var layoutManagr: String? = LINEAR_LAYOUT
            private val list_item_count = ArrayList<Inventory>()

            var inventoryListTop: ArrayList<Inventory> = ArrayList()
            var tvdisplayfilter: TextView? = null
            private var tvtotalqty: TextView? = null
            private var tvtotalamt: TextView? = null
            var etCategory: Edittext_SourceSansProRegular? = null
            var etSubCategory: Edittext_SourceSansProRegular? = null
            var etProductType: Edittext_SourceSansProRegular? = null
            @JvmField
            var categoryDrawer: DrawerLayout? = null
            @JvmField
            var counter: Int = 0
            /**
             * Selected tab index: 0 best sellers, 1 store inventory (the local DB in the company
             * branch), 2 local DB.
             */
            var tabFlag: Int = 0

            /**
             * Builds the filter label from the non-empty fields, comma-separated, for example
             * "Filter: Drinks, Juice". The label is hidden whenever the category is empty, even if
             * the other fields hold text.
             */
            @SuppressLint("SetTextI18n")
            @JvmStatic
            fun showSearchTextView() {
                if (etCategory!!.text.toString().isNotEmpty()) {
                    var filterValues = ""
                    if (etCategory!!.text.toString().isNotEmpty()) {
                        filterValues += etCategory!!.text
                    }
                    if (etSubCategory!!.text.toString().isNotEmpty()) {
                        filterValues += ", " + etSubCategory!!.text
                    }
                    if (etProductType!!.text.toString().isNotEmpty()) {
                        filterValues += ", " + etProductType!!.text
                    }
                    tvdisplayfilter!!.visibility = View.VISIBLE
                    tvdisplayfilter!!.text = "Filter: $filterValues"
                } else {
                    tvdisplayfilter!!.visibility = View.GONE
                }
            }

            /**
             * Called from the summary screen after an item is edited. It upserts the line keyed by
             * SKU plus unit_name, refreshes the list and totals, and passes the change to
             * updateCart.
             */
            fun updateFromSummary(sales: Sales, isDraft: Boolean) {

                itemAdapter!!.orderList[sales.sku + sales.unit_name] = sales
                itemAdapter!!.notifyDataSetChanged()
                updateSubHeaderDetailsStatic()
                KabisigOrderBookingFragment().updateCart(sales, "add", isDraft)
            }

        /**
         * Removes each line and sends each removal to updateCart, then refreshes the list and
         * totals once after the loop.
         */
        fun deleteBulk(arrSales: ArrayList<Sales>, isDraft: Boolean) {
            for(sales in arrSales){
                itemAdapter!!.orderList.remove(sales.sku+sales.unit_name)
                KabisigOrderBookingFragment().updateCart(sales, "remove", isDraft)
            }

            itemAdapter!!.notifyDataSetChanged()
            updateSubHeaderDetailsStatic()
        }

            /**
             * Removes one line edited away on the summary screen and passes the removal to
             * updateCart with the caller's draft flag.
             */
            fun deleteFromSummary(sales: Sales, isDraft: Boolean) {
                itemAdapter!!.orderList.remove(sales.sku + sales.unit_name)
                itemAdapter!!.notifyDataSetChanged()
                updateSubHeaderDetailsStatic()
                KabisigOrderBookingFragment().updateCart(sales, "remove", isDraft)
            }

            /**
             * Empties the adapter's cart and asks updateCart to truncate the cart table unless
             * isDraft is true.
             */
            fun clearCart(isDraft: Boolean) {
                itemAdapter!!.orderList.clear()
                itemAdapter!!.notifyDataSetChanged()
                updateSubHeaderDetailsStatic()
                KabisigOrderBookingFragment().updateCart(null, "clear", isDraft)
            }

            /**
             * Points orderList at the adapter's map, then sums unit_amt and quantity over every
             * line. Each value must parse as a double. For lines with unit_amt "50" and quantity
             * "2", and unit_amt "30" and quantity "1", it shows quantity 3.0 and amount 80.0,
             * formatted as money.
             */
            fun updateSubHeaderDetailsStatic() {
                orderList = itemAdapter!!.orderList
                val values = orderList?.values

                var totalAmt = 0.0
                var totalQty = 0.0
                for (sales in values!!) {
                    totalAmt += sales.unit_amt.toDouble()
                    totalQty += sales.quantity.toDouble()

                }

                tvtotalqty!!.text = totalQty.toString()
                tvtotalamt!!.text =
                    GeneralUtils.formatMoney(totalAmt)
            }

    }
}
