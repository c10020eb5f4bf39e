/*
 * Runs a point-of-sale order entry screen with a barcode scan field, a paged and searchable
 * product list read from the local database, a category drawer, and a running order summary, and
 * ends in a cash/credit step that saves, syncs and prints the order. Scans and dialog edits build
 * Sales lines that are held in three stores that must stay in step: list_ctr keyed by SKU plus
 * unit name, the ordered listSales, and salesEntryQtyHashmap with the running quantity per SKU
 * plus unit. Each change rebuilds the summary through onUpdateSummaryView. Checkout hands the
 * order to SalesCashFragment as a fragment result and gets its outcome back on the
 * "cashCreditFinish" key, after which createAndPrintOrder writes stock, prints and schedules a
 * reset. The pageFlag argument picks either the full product-list layout or a summary-only layout
 * used by the book-entry and order-request pages.
 */
package com.fentenor.superstore.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatButton
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Category
import com.fentenor.businesspack_db.model.Inventory
import com.fentenor.businesspack_db.model.Principal
import com.fentenor.businesspack_db.model.ProductDetailForSO2
import com.fentenor.businesspack_db.model.SOWithProduct2
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.Unit
import com.fentenor.businesspack_db.model.promo.Promo
import com.fentenor.businesspack_db.oncall_model.Onres_Category
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.activity.CustomerSearchActivity
import com.fentenor.superstore.activity.InventorySearchMoreActivity
import com.fentenor.superstore.adapter.CategoryAdapter
import com.fentenor.superstore.adapter.ExtruckSalesNewAdapter2
import com.fentenor.superstore.adapter.SalesSummaryAdapter
import com.fentenor.superstore.dialog.ProductItemDialog
import com.fentenor.superstore.dialog.SalesCashDialog
import com.fentenor.superstore.dialog.SummaryItemDialog
import com.fentenor.superstore.fragment.salesentry_v2.SalesCashFragment
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.MainActivityUtils
import com.fentenor.superstore.utils.PrinterUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.SalesOrderUtils
import com.fentenor.superstore.widget.Btn_RobotoBold
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular
import com.fentenor.superstore.widget.TextView_OpenSansRegular
import com.fentenor.superstore.widget.Textview_RobotoBold

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Acts as the callback target for the product, category and summary adapters and for the item,
 * summary and cash dialogs, so most overrides below are entered from those components rather than
 * from the lifecycle. The product adapter, category adapter, drawer, context and selected category
 * live in the companion object, so every instance shares them.
 */
class ExtruckSalesEntry2 : Fragment(), ExtruckSalesNewAdapter2.AdapterCallback, SalesCashDialog.DialogCallback,
    CategoryAdapter.AdapterCallback, SalesSummaryAdapter.AdapterCallback, SalesOrderUtils.AdapterCallback, ProductItemDialog.DialogCallback, SummaryItemDialog.DialogCallback {

    /**
     * Also sent as the pageFlag value in the bundle that goToCashCredit hands to the cash screen.
     */
    private val TAG = "ExtruckSalesEntry2"

    /**
     * Set to the fragment's own arguments in onViewCreated, so callSalesReview's putString writes
     * into the arguments object itself.
     */
    var bundle: Bundle? = null
    /**
     * Read from the "pageFlag" argument in onViewCreated and null until then; the orientation,
     * layout, filter and cleanup branches all compare against it, and null counts as the full
     * product-list layout.
     */
    var pageFlag: String? = null
    /**
     * Customer fields as a string map, taken from the "bundle_customer" argument or from the
     * customer search result (request 103); forceCleanUp blanks every value once an order is
     * printed.
     */
    var customer: HashMap<String, String>? = null
    var dbH: DBHelper? = null
    /**
     * When non-empty, fetchProductFromDB uses the company spinner's selected position as an index
     * into this list to get the principal name for return orders.
     */
    var principals: ArrayList<Principal> = ArrayList()


    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Calls onLoadMore near the end of the list to load the next mPage; filterTask and
     * onCategorySelect reset it together with mPage so paging starts again at page 1.
     */
    private var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener? = null
    /**
     * Created in onViewCreated on the main thread; scanTask, filterTask and runTempLoader are all
     * posted through it, so they run on the main thread and can be cancelled with removeCallbacks.
     */
    var mHandler: Handler? = null


    var mWatcher: MutableWatcher? = null

    /**
     * Text watcher on the scan field that can be switched off; scanTask turns it off while it
     * empties the field so that setText("") does not queue another scan.
     */
    inner class MutableWatcher : TextWatcher {
        private var mActive = false

        fun setActive(active: Boolean) { mActive = active }

        /**
         * Each change cancels the pending scan and posts it again, so scanTask runs once, delay ms
         * after the last character: a scanner typing 13 characters 20 ms apart with a delay of 500
         * gives one scan about 500 ms after the 13th.
         */
        override fun afterTextChanged(s: Editable) {
            //post delayed checking
            if (mActive) {
                // Dashboard settings are read from the database again on every change while the
                // watcher is active.
                val dashboardSettings = dbH!!.getDashboardSettings(cache!!.getString("user_id"))
                // scan after the delay unless the scanner ends codes with a new line
                if (dashboardSettings["scanner_next_line"] == null || !dashboardSettings["scanner_next_line"].toBoolean()) {
                    mHandler!!.removeCallbacks(scanTask)
                    mHandler!!.postDelayed(scanTask, delay)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Posted one second after an order is printed. It changes the text of the progress dialog that
     * ProgressDialogUtils reports as open, or opens a new one, and then forceCleanUp resets the
     * screen and dismisses the dialog.
     */
    var runTempLoader: Runnable = Runnable {
        if (ProgressDialogUtils.getmProgress() != null) {
            ProgressDialogUtils.updateDialog("Please wait...")
        } else {
            ProgressDialogUtils.showDialog("Please wait...", context)
        }
        forceCleanUp()
    }

    /**
     * Next database page to load; set to 1 on every reset and raised by one only after a page has
     * been appended on the main thread.
     */
    private var mPage = 1

    /**
     * Scan debounce in milliseconds; 500 unless the dashboard setting scanner_delay replaces it in
     * onViewCreated.
     */
    private var delay = 500.toLong()

    /**
     * Takes the whole scanned code at once, e.g. "ABC123", looks it up with fetchItemAndAppend,
     * and empties the field for the next scan; the watcher is off during this, so the clearing
     * does not count as new input.
     */
    var scanTask: Runnable = Runnable {
        Timber.d("SCAN START")
        // Does nothing when the layout has no scan field.
        if (requireView().findViewById<EditText>(R.id.scan_code) == null) return@Runnable

        mWatcher!!.setActive(false) // No re-entry
        fetchItemAndAppend(requireView().findViewById<EditText>(R.id.scan_code)!!.text.toString())

        requireView().findViewById<EditText>(R.id.scan_code)?.setText("")
        mWatcher!!.setActive(true)
    }

    private var categoryDrawerToggle: ActionBarDrawerToggle? = null
    private var categoryLayoutManager: LinearLayoutManager? = null
    private var summaryLayoutManager: LinearLayoutManager? = null

    /**
     * Always empty; callSalesReview copies it into the bundle under principal_id.
     */
    private val principal_id = ""
    /**
     * Last text typed in the et_desc search box; every product query uses it as the search term.
     */
    private var searchText = ""
    /**
     * Status codes understood by showProgress.
     */
    private val VIEW_LIST = 0
    private val VIEW_PROGRESS = 1
    private val VIEW_NO_RESULT = 2

    private var summary_adapter: SalesSummaryAdapter? = null
    /**
     * Order lines keyed by SKU plus unit name, e.g. "ABC123" and "PCS" give "ABC123PCS".
     * createInstoreSalesReviewObject returns an empty summary whenever this map is empty, even if
     * listSales is not, so both must be changed together.
     */
    private var list_ctr: HashMap<String, Sales>? = HashMap()
    /**
     * Order lines in display order, one per sku_label (SKU plus unit name). The summary is built
     * from this list, and a changed line is removed and appended again, so the line edited last is
     * shown last.
     */
    private val listSales = ArrayList<Sales>()
    /**
     * Running quantity per SKU plus unit: a scan adds 1, the item dialog adds its input, a summary
     * edit overwrites the value, and a summary delete removes the key.
     */
    var salesEntryQtyHashmap = HashMap<String, Double>()

    private var callCategory: Call<Onres_Category>? = null

    /**
     * Both review builders clear and refill this one list, so a caller holding an earlier result
     * sees it change when either builder runs again, unless the company-specific sort has
     * reassigned the field.
     */
    private var orderInventory = ArrayList<ProductDetailForSO2>()
    private var cache: Cache? = null


    /**
     * Builds the product list adapter and the summary adapter before the view exists, from the
     * pageFlag and bundle_customer arguments; requireArguments throws if the fragment has no
     * arguments. onViewCreated builds the summary adapter again, and initComponents may replace
     * the product adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dbH = DBHelper(Constants.getMPID(), activity)
        inventoryListAdapter = ExtruckSalesNewAdapter2(context, this, ArrayList(), requireArguments().getString("pageFlag"))
        inventoryListAdapter!!.setCustomer(requireArguments().getSerializable("bundle_customer") as HashMap<String, String>?)
        arguments
        summary_adapter = SalesSummaryAdapter(context, this, ArrayList())

    }

    /**
     * Releases the orientation lock that onViewCreated and onResume may have set on the activity.
     */
    override fun onDestroy() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onDestroy()
    }

    /**
     * Cancels a queued search reload so it does not run against a view that no longer exists.
     */
    override fun onDestroyView() {
        mHandler?.removeCallbacks(filterTask)
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        Timber.d("onCreateView>>>pageFlag\t$pageFlag")

        val tabletSize = resources.getBoolean(R.bool.isTablet)
        // When the fragment resumes, tablets are forced to landscape except on the book entry and
        // order-request pages, as in onViewCreated.
        requireActivity().requestedOrientation = if ((pageFlag != "instore_bookentry_page" && pageFlag != "SalesOrderRequestFragment") && tabletSize) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout; all wiring happens in onViewCreated, which reaches views
        // through requireView.
        return inflater.inflate(R.layout.fragment_extruck_sales_entry_new_override, container, false)
    }

    /**
     * Wires the screen in a fixed order: context, cache and handler first, because initComponents
     * and the scan watcher use them; then pageFlag, which every later branch reads; then the lists
     * and scan listeners; and last the fragment result listener for the cash step.
     */
    @SuppressLint("ClickableViewAccessibility", "SourceLockedOrientationActivity")
    override fun onViewCreated(mview: View, savedInstanceState: Bundle?) {
        // mContext lives in the companion, so the static helpers showdialog and alertPopup use the
        // context of the view created most recently.
        mContext = context
        cache = Cache.getInstance(activity)
        mHandler = Handler()

        (mContext as Main2Activity?)!!.changeTitle(27)
        bundle = arguments
        mWatcher = MutableWatcher()
        val dashboardSettings = dbH!!.getDashboardSettings(cache!!.getString("user_id"))
        // The setting is stored as text, e.g. "300" makes scans fire 300 ms after the last
        // character; a value that is not a number makes toLong throw.
        if (dashboardSettings != null && dashboardSettings["scanner_delay"] != null) delay = dashboardSettings["scanner_delay"].toString().toLong()

        // Without this argument pageFlag keeps its earlier value, null on a new instance, which
        // the page checks treat as the full product-list layout.
        if (bundle!!.getString("pageFlag") != null) {
            pageFlag = bundle!!.getString("pageFlag")
        }

        Timber.d("onCreateView>>>pageFlag\t$pageFlag")

        val tabletSize = resources.getBoolean(R.bool.isTablet)
        requireActivity().requestedOrientation = if ((pageFlag != "instore_bookentry_page" && pageFlag != "SalesOrderRequestFragment") && tabletSize) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        // Within this file the category is read only by the product queries, which run after
        // initComponents returns (filterTask is posted with a delay), so those queries see the
        // empty value set right after.
        searchCategoryExtruck = "all"
        initComponents()
        searchCategoryExtruck = ""
        isSearchExtruck = true

        // The drawer is stored in the companion, so the category button and any other user of
        // categoryDrawer act on this view's drawer.
        categoryDrawer = mview.findViewById<View>(R.id.fragment_container) as DrawerLayout
        searchTextView = mview.findViewById<View>(R.id.txt_category_search_extruck) as TextView

        // The toggle uses the app name for both accessibility strings; syncState matches its
        // indicator to whether the drawer is open or closed.
        categoryDrawerToggle = object : ActionBarDrawerToggle(activity, categoryDrawer, R.string.app_name, R.string.app_name) {}
        categoryDrawerToggle!!.syncState()

        //init recyclerview category
        val arrCat = ArrayList<Category>()
        // A placeholder "All" entry so the drawer has a row before any database or API load.
        val cat0 = Category()
        cat0.category_name = "All"
        arrCat.add(cat0)

        categoryLayoutManager = LinearLayoutManager(context)
        categoryAdapter = CategoryAdapter(context, arrCat, this)

        (requireView().findViewById<View>(R.id.recycler_view_category) as RecyclerView).apply{
            setHasFixedSize(true)
            layoutManager = categoryLayoutManager
            adapter = categoryAdapter
        }

        //init recyclerview summary
        summaryLayoutManager = LinearLayoutManager(context)
        // Replaces the empty adapter made in onCreate; summary-only pages fill this new one from
        // returnsList below.
        summary_adapter = SalesSummaryAdapter(context, this, ArrayList())
        (requireView().findViewById<View>(R.id.recycler_view_summary) as RecyclerView).apply{
            setHasFixedSize(true)
            layoutManager = summaryLayoutManager
            adapter = summary_adapter
        }

        //pageFlags
        if (pageFlag != "instore_bookentry_page" && pageFlag != "SalesOrderRequestFragment") {
            // The database categories replace the placeholder list and include their own "All"
            // entry. The API results are stored, and the list is then reloaded from the database.
            fetchCategoryFromDB("", true)
            fetchCategoryFromApi()
        } else {
            (mContext as Main2Activity?)!!.setRetWsSpinnerVisibility(false)
            // Summary-only pages start from the lines passed in the "returnsList" argument; it
            // must be present, since list_ctr is used with !! right after.
            list_ctr = bundle!!.getSerializable("returnsList") as HashMap<String, Sales>?
            Timber.d("returnsList 363 >>>" + GsonBuilder().create().toJson(list_ctr))
            listSales.clear()

            for ((_, item) in list_ctr!!) {
                // A line saved with amount "0.00" but unit_amt "45.00" gets amount "45.00"; when
                // both are "0.00" the line stays at zero.
                if (item.amount == "0.00") {
                    if (item.unit_amt != "0.00") {
                        item.amount = item.unit_amt
                    }
                }

                listSales.add(item)
            }
            // Builds the summary straight away, because these pages have no product list and
            // filterTask does nothing on them.
            this.onUpdateSummaryView()
        }

        //set onclick
        requireView().findViewById<EditText>(R.id.scan_code)?.setOnClickListener(object : View.OnClickListener {
            // A tap only hides the keyboard; input reaches the order through the text watcher and
            // the editor action below.
            override fun onClick(v: View?) {
                GeneralUtils.hideKeyboard(v)
            }
        })

        // Green background while the field has focus and can take a scan, dark grey once focus
        // moves away.
        requireView().findViewById<EditText>(R.id.scan_code)?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                GeneralUtils.hideKeyboard(v)
                requireView().findViewById<EditText>(R.id.scan_code)?.setBackgroundColor(resources.getColor(R.color.green_button))
            } else {
                requireView().findViewById<EditText>(R.id.scan_code)?.setBackgroundColor(resources.getColor(R.color.bg_grey_dark))
            }
        }


        // Scans start only once the watcher is active; scanTask switches it off and back on around
        // each lookup.
        requireView().findViewById<EditText>(R.id.scan_code)?.addTextChangedListener(mWatcher)
        mWatcher!!.setActive(true)

        // Handles the Enter key that ends a code. When scanner_next_line is true the scan runs at
        // once instead of after the delay, and removeCallbacks first keeps only one scan queued.
        // Any IME_NULL action returns true, so the Enter is consumed whatever the setting.
        requireView().findViewById<EditText>(R.id.scan_code)?.setOnEditorActionListener { _, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_NULL) {
                if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {

                    var enableNextLine = false

                    // Uses the settings read once in onViewCreated, while the watcher reads them
                    // again on every change.
                    if (dashboardSettings!!["scanner_next_line"] != null)
                        enableNextLine = dashboardSettings["scanner_next_line"].toString().toBoolean()
                    if (enableNextLine) {
                        mHandler!!.removeCallbacks(scanTask)
                        mHandler!!.post(scanTask)
                    }
                }
                handled = true
            } else {
                Timber.d("Test this  $actionId $event")
            }
            handled
        }


        // The scan field takes focus without raising the soft keyboard.
        requestfocusScan()

        intializeOnClickListeners()

        GeneralUtils.setupParent(requireView(), mContext)

        // Registered on every new view; registering again for the same key replaces the earlier
        // listener.
        fragmentResultListenerInit()
    }

    /**
     * The cash screen posts its outcome under "cashCreditFinish" with the map stored as "data";
     * the cast expects a HashMap<String, Any>, which goes on to onCashCreditFinish to be saved and
     * printed.
     */
    private fun fragmentResultListenerInit() {
        setFragmentResultListener("cashCreditFinish") { _, bundle ->
            onCashCreditFinish(bundle.getSerializable("data") as HashMap<String, Any>)
        }
    }

    /**
     * Each button starts a different flow: submit opens the cash step, search and search more
     * start activities whose results come back to onActivityResult, review opens
     * SalesReviewFragment, and the category button opens the drawer.
     */
    private fun intializeOnClickListeners() {
        requireView().findViewById<AppCompatButton>(R.id.submit).apply{
            setOnClickListener {
                // With an empty summary the click has no effect, so the cash step never opens with
                // zero lines.
                if (summary_adapter!!.itemCount != 0) {
                    goToCashCredit()
                }
            }
        }
        requireView().findViewById<RelativeLayout>(R.id.btn_search).apply{
            setOnClickListener {
                val intent = Intent(activity, CustomerSearchActivity::class.java)
                intent.putExtra("pageFlag", "order_summary")
                // Request code 103 sends the picked customer back to onActivityResult, which
                // parses it and fills the name field.
                startActivityForResult(intent, 103)
                (mContext as Main2Activity?)!!.overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right)
            }
        }
        requireView().findViewById<Btn_RobotoBold>(R.id.btn_review).apply{
            setOnClickListener{
                // Return orders have no review step.
                if (pageFlag != "return_order") {
                    callSalesReview()
                }
            }
        }

        requireView().findViewById<RelativeLayout>(R.id.btn_category_extruck_sales_entry).apply{
            setOnClickListener{
                // The category list sits in a drawer on the right edge.
                categoryDrawer!!.openDrawer(Gravity.RIGHT)
            }
        }

        requireView().findViewById<RelativeLayout>(R.id.btn_search_more).apply{
            setOnClickListener{
                val intent = Intent(activity, InventorySearchMoreActivity::class.java)
                intent.putExtra("pageFlag", "inventory_searchmore")
                // Request code 1: an OK result makes onActivityResult empty the list and run
                // filterTask again after 500 ms.
                startActivityForResult(intent, 1)
                (mContext as Main2Activity?)!!.overridePendingTransition(R.anim.from_right_to_left,
                    R.anim.from_left_to_right)
            }
        }
    }

    /**
     * Gives the scan field focus while keeping the soft keyboard closed: showSoftInputOnFocus
     * false (API 21 and up) stops focus from opening it, and the hide calls close a keyboard
     * already open, first for the fragment view and then for whichever view holds focus in the
     * activity.
     */
    private fun requestfocusScan() {
        requireView().findViewById<EditText>(R.id.scan_code)!!.requestFocus()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireView().findViewById<EditText>(R.id.scan_code)!!.showSoftInputOnFocus = false
        }
        GeneralUtils.hideKeyboard(view)

        val imm = mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)

        if (activity?.currentFocus != null) {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity?.currentFocus!!.windowToken, 0)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Clears list_ctr and listSales when the fragment leaves its activity and hides the spinner
     * through setRetWsSpinnerVisibility(false).
     */
    override fun onDetach() {
        super.onDetach()

        Timber.d("ON DETACH")
        list_ctr!!.clear()
        listSales.clear()
        (mContext as Main2Activity?)!!.setRetWsSpinnerVisibility(false)
    }

    /**
     * An empty search puts an "All" entry before the database rows, e.g. rows [Drinks, Snacks]
     * become [All, Drinks, Snacks]; a non-empty search shows only the matching rows. replaceList
     * true empties the drawer first.
     */
    private fun fetchCategoryFromDB(search: String, replaceList: Boolean) {
        val arrCat = ArrayList<Category>()
        if (search == "") {
            val cat0 = Category()
            cat0.category_name = "All"
            arrCat.add(cat0)

        }
        val arrayList = dbH!!.getCategoryFromDB(search)
        arrCat.addAll(arrayList)
        appendToCategoryList(arrCat, replaceList)
    }

    /**
     * Builds review lines from the product adapter's entries rather than from the summary; each
     * amount is quantity times price, e.g. quantity "2" and price "15.50" give "31.0". An empty
     * adapter returns a new empty list and leaves orderInventory as it was.
     */
    private fun createSalesReviewObject():ArrayList<ProductDetailForSO2> {
        val all = inventoryListAdapter!!.all

        if (all.isEmpty()) {
            return ArrayList()
        }

        orderInventory.clear()

        for ((_, item) in all) {
            val prod = ProductDetailForSO2()
            prod.sku = item.sku
            prod.description = item.description
            prod.quantity = item.quantity.toDouble()
            prod.unit = item.unit
            prod.weight = item.weight.toDouble()
            val price = GeneralUtils.getDoubleVal(item.price)
            val amount = prod.quantity * price
            prod.setPrice(price)
            prod.company = cache!!.getString("company")
            prod.amount = amount.toString()

            orderInventory.add(prod)
        }

        return orderInventory
    }

    /**
     * Turns listSales into summary lines, copying prices, units and sequence fields, and sets
     * quantity_description from unit_qty and unit_name, e.g. "3.0 PCS". The emptiness check looks
     * at list_ctr, not listSales.
     */
    private fun createInstoreSalesReviewObject(): ArrayList<ProductDetailForSO2> {

        if (list_ctr!!.isEmpty()) {
            return ArrayList()
        }

        orderInventory.clear()

        for (item in listSales) {
            val prod = ProductDetailForSO2()
            prod.latest_unit_price=item.getLatest_unit_price()
            prod.latest_unit_ws=item.getLatest_unit_ws()
            prod.market=item.getMarket()
            prod .sequence_no = item.sequence_no
            prod.principal = item.principal
            prod.itemlist_position = item.itemlist_position
            prod.sku_label = item.sku + item.unit_name
            prod.sku = item.sku
            prod.description = item.description
            Timber.d("createInstoreSalesReviewObject>>>item.getQuantity\t" + item.quantity)
            // The quantity string is parsed as it is: "3.0" parses to 3.0.
            prod.setQuantity(item.quantity.toDouble())
            prod.unit_qty = item.unit_qty
            prod.units = item.units
            prod.unit = item.unit
            prod.unit_name = item.unit_name
            prod.weight = item.weight.toDouble()
            prod.principal = item.principal
            prod.principal_id = item.principal_id
            prod.price = item.price.toDouble()
            prod.unit_price = item.unit_price
            prod.unit_ws = item.unit_ws
            prod.company = cache!!.getString("company")
            prod.amount = item.amount
            prod.image_url_thumbnail = item.image_url_thumbnail
            prod.sequence_no = item.sequence_no
            prod.product_view_seq = item.product_view_seq
            prod.price_type = item.price_type
            prod.amount = item.amount
            prod.unit_amt = item.unit_amt
            prod.quantity_description = item.unit_qty + " " + item.unit_name
            Timber.d(">>>> PRO >> " + GsonBuilder().create().toJson(prod))
            orderInventory.add(prod)
        }

        // When the cached company name, lowercased, contains a particular marker, the lines are
        // reordered by the company-specific sort in MainActivityUtils and orderInventory is set to
        // its result.
        var isSelecta = false
        val companyName = cache?.getString("company")?.lowercase()
        if (companyName != null) {
            isSelecta = companyName.contains("selecta")
        }
        if (isSelecta) {
            val mainActivityUtils = MainActivityUtils(mContext!!)
            orderInventory = mainActivityUtils.sortProductDetailsForSelecta(orderInventory)
        }

        return orderInventory
    }

    /**
     * Opens SalesReviewFragment over this one with the adapter-based lines, mode 1, the customer
     * and the argument bundle; add keeps this fragment underneath, and the back stack entry lets
     * Back return to it.
     */
    private fun callSalesReview() {
        val model_prod = createSalesReviewObject()
        bundle!!.putString("principal_id", principal_id)

        //showing createorder
        val fragment: Fragment = SalesReviewFragment.newInstance(model_prod, 1, customer, bundle)
        requireFragmentManager().beginTransaction()
            .add(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    /**
     * Sets up the layout for pageFlag, the product list with endless paging and a debounced search
     * box, and the customer header, and queues the first product load through filterTask.
     */
    private fun initComponents() {
        requireView().findViewById<TextView>(R.id.itemCount)!!.text = getString(R.string.item_count, 0)
        val arrInv = ArrayList<Inventory>()
        mLayoutManager = LinearLayoutManager(context)


        // A customer passed in the arguments replaces any value already held.
        if (bundle!!.getSerializable("bundle_customer") != null) {
            customer = bundle!!.getSerializable("bundle_customer") as HashMap<String, String>?
        }

        // Return orders show the company filter spinner that fetchProductFromDB reads and hide the
        // subtotal row.
        if (pageFlag == "return_order") {
            requireView().findViewById<Spinner>(R.id.spinner_filtercompany)!!.visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.lin_subtotal)!!.visibility = View.GONE
        }
        else if (pageFlag == "instore_bookentry_page" || pageFlag == "SalesOrderRequestFragment") {
            requireView().findViewById<RelativeLayout>(R.id.right_drawer_category_entruck_sales_entry)!!.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lin_product_list)!!.visibility = View.GONE
            // With the product list hidden, the summary column gets width 0 and weight 1 so it
            // fills the row.
            val e: LinearLayout.LayoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            e.weight = 1.0f
            requireView().findViewById<View>(R.id.linSideSummary).layoutParams = e
        }

        // Any value other than false hides the customer detail block.
        if (Constants.SETTINGS_CONFIG.processing.ordering_product_customer_summary != false){
            requireView().findViewById<LinearLayout>(R.id.lay_cust_detail)!!.visibility = View.GONE
        }

        //        KEEP SAME ADAPTER WHEN SWITHCING TO OTHER FRAGMENTS TO KEEP THE LIST
        if (inventoryListAdapter == null || requireArguments().containsKey("param1") && requireArguments().get("param1") == null) {
            // Because onCreate always sets the adapter, in practice a new one is made here only
            // when the arguments hold a "param1" key with a null value, as newInstance(null, …)
            // produces.
            inventoryListAdapter = ExtruckSalesNewAdapter2(context, this, arrInv, pageFlag)
            inventoryListAdapter!!.setCustomer(customer)
        }

        // Each further page goes through dBLoadCoroutine without reset, so scrolling adds rows
        // instead of replacing them.
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(mLayoutManager) {
            override fun onLoadMore() {
                Timber.d("************************LOAD MORE *******************************")
                dBLoadCoroutine(false)
            }
        }

        (requireView().findViewById<View>(R.id.recycler_view) as RecyclerView).apply{
            layoutManager = mLayoutManager
            adapter = inventoryListAdapter
        }
        (requireView().findViewById<View>(R.id.recycler_view) as RecyclerView).addOnScrollListener(endlessRecyclerOnScrollListener!!)


        (requireView().findViewById<View>(R.id.et_desc) as Edittext_SourceSansProRegular).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Each change empties the list at once and moves filterTask to 2 seconds later, so
            // typing "cola" quickly runs a single query for "cola" about 2 s after the last
            // letter.
            override fun afterTextChanged(s: Editable) {
                Timber.d("filterTask>>>afterTextChanged>>>HERE ")
                inventoryListAdapter!!.clear()
                inventoryListAdapter!!.notifyDataSetChanged()
                searchText = s.toString()

                // The large item spinner shows during the wait, since the list is now empty.
                requireView().findViewById<ProgressBar>(R.id.item_progress_bar)!!.visibility = View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar)!!.visibility = View.GONE
                mHandler!!.removeCallbacks(filterTask)
                mHandler!!.postDelayed(filterTask, 2000)
            }
        })

        Timber.d("filterTask>>>initComponents>>>HERE ")
        // First product load, 500 ms after setup; removeCallbacks keeps a single load queued.
        mHandler!!.removeCallbacks(filterTask)
        mHandler!!.postDelayed(filterTask, 500)

        if(customer != null && (pageFlag != "instore_bookentry_page" && pageFlag != "SalesOrderRequestFragment")) {

            // Name order: company_name when present and not empty, else branch_name when it is not
            // the empty string, else first and last name joined by a space.
            var display_address: String?
            var display_name: String?
            var company_address: String?
            if (customer!!["company_name"] == null || customer!!["company_name"] == "") {
                if(customer!!["branch_name"] == "") {
                    display_name = customer!!["firstname"] + " " + customer!!["lastname"]
                } else {
                    display_name = customer!!["branch_name"]
                }
            } else {
                display_name = customer!!["company_name"]
            }

            // Address text prefers default_address_city, then company_city, then default_address,
            // and falls back to first and last name.
            if (customer!!["default_address_city"] != null && customer!!["default_address_city"] != "") {
                company_address = customer!!["default_address_city"]
            } else if (customer!!["company_city"] != null && customer!!["company_city"] != "") {
                company_address = customer!!["company_city"]
            }
            else if (customer!!["default_address"] != null && customer!!["default_address"] != "") {
                company_address = customer!!["default_address"]
            }
            else {
                company_address = customer!!["firstname"] + " " + customer!!["lastname"]
            }

            display_address = customer!!["default_address"]
            requireView().findViewById<Textview_RobotoBold>(R.id.tv_customer_name)!!.text = display_name
            // If both label settings are true, the city-based text is written second and is the
            // one shown.
            if (Constants.SETTINGS_CONFIG != null) {
                if (Constants.SETTINGS_CONFIG.labels.directory_address_only){
                    requireView().findViewById<TextView_OpenSansRegular>(R.id.tv_cust_company)!!.text = display_address
                }

                if (Constants.SETTINGS_CONFIG.labels.directory_address_city){
                    requireView().findViewById<TextView_OpenSansRegular>(R.id.tv_cust_company)!!.text = company_address
                }
            }
        } else if (customer != null && (pageFlag == "instore_bookentry_page" || pageFlag == "SalesOrderRequestFragment")) {
            // Summary-only pages show only customer_name.
            var display_name = customer!!["customer_name"]
            requireView().findViewById<Textview_RobotoBold>(R.id.tv_customer_name)!!.text = display_name
        }
        else {
            // Without a customer both header lines are hidden.
            requireView().findViewById<Textview_RobotoBold>(R.id.tv_customer_name)!!.visibility = View.GONE
            requireView().findViewById<TextView_OpenSansRegular>(R.id.tv_cust_company)!!.visibility = View.GONE
        }


        changeHeaderTitle(pageFlag)
    }

    /**
     * Restarts paging at page 1 and replaces the product list with the first page for the current
     * searchText. Summary-only pages skip it, since they have no product list.
     */
    var filterTask: Runnable = Runnable {
        Timber.d("************************FILTER TASK *******************************")
        /*For instore and for editorder dili ni muagi kay during onViewCreated na ni g automatic na fill ang recyclerviewy*/
        if (pageFlag != "instore_bookentry_page" && pageFlag != "SalesOrderRequestFragment") {
            endlessRecyclerOnScrollListener!!.reset()
            mPage = 1
            dBLoadCoroutine(true)
        }

    }

    /**
     * Reads one page on a GlobalScope coroutine and applies it on the main thread. mPage is read
     * when the query runs and raised only after the rows are appended; if the view is gone by
     * then, the rows are dropped and the page is not advanced. isReset true replaces the list,
     * false appends.
     */
    fun dBLoadCoroutine(isReset: Boolean){

        GlobalScope.launch {
            // async scope
            val arrInv1 = fetchProductFromDB(searchText, mPage, isReset)
            withContext(Dispatchers.Main) {
                // main scope
                if (view == null) return@withContext
                appendToList(arrInv1, isReset)
                mPage += 1
            }


        }

        // Runs right after launch, before the query finishes: with more than 20 rows already
        // listed the small bottom spinner marks loading more, otherwise the large spinner shows;
        // appendToList hides both when the rows arrive.
        if(inventoryListAdapter!!.itemCount > 20){
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar)!!.visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar)!!.visibility = View.VISIBLE
        } else {
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar)!!.visibility = View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar)!!.visibility = View.GONE
        }

    }

    /**
     * Only return orders change the title (16); other pages keep the title set in onViewCreated
     * (27).
     */
    private fun changeHeaderTitle(pageFlag: String?) {
        if (pageFlag != null) {
            if (pageFlag == "return_order") {
                (mContext as Main2Activity?)!!.changeTitle(16)
            }
        }
    }

    //fetching from Sqlite
    private fun fetchProductFromDB(search_input: String, page: Int, forceReload: Boolean): List<Inventory> {
        // Runs on the coroutine thread. Return orders query the admin inventory filtered by
        // principal name; other pages query the extruck inventory filtered by the companion's
        // searchCategoryExtruck. Both use the search text and page.
        val principal_name: String?
        principal_name = if (!principals.isEmpty()) {
            principals[requireView().findViewById<Spinner>(R.id.spinner_filtercompany)!!.selectedItemPosition].principal_name
        } else ""

        val arrInv1 = if(pageFlag == "return_order"){
            dbH!!.getAdminInventory(principal_name, search_input, page,"")
        } else {
            dbH!!.getExtruckInventory("", searchCategoryExtruck, search_input, page, "active_status")
        }

        return arrInv1
    }

    /**
     * Loads on the calling thread, unlike dBLoadCoroutine, and moves mPage to the next page, e.g.
     * page 1 leaves mPage at 2 for the scroll listener's next load.
     */
    private fun fetchCategorizedProductFromDB(search_input: String, page: Int, forceReload: Boolean, categoryName: String) {
        val arrInv1 = dbH!!.getExtruckInventory("", searchCategoryExtruck, search_input, page, "active_status")
        appendToList(arrInv1, forceReload)
        mPage = page + 1
    }


    /**
     * The insert notice starts at the old row count: 20 rows plus 20 new ones notifies positions
     * 20 to 39. With replaceList the adapter is emptied first, so insertion starts at 0. It ends
     * by showing either the list or the no-results panel.
     */
    fun appendToList(arrInv: List<Inventory>?, replaceList: Boolean) {
        if(replaceList) inventoryListAdapter!!.clear()
        var itemPositionStart = 0
        if(inventoryListAdapter!!.itemCount > 0) {
            itemPositionStart = inventoryListAdapter!!.itemCount
        }
        inventoryListAdapter!!.addAll(arrInv)
        inventoryListAdapter!!.notifyItemRangeInserted(
            itemPositionStart, arrInv!!.size)

        requireView().findViewById<ProgressBar>(R.id.item_progress_bar)!!.visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar)!!.visibility = View.GONE

        showProgress(if (inventoryListAdapter!!.itemCount == 0) VIEW_NO_RESULT else VIEW_LIST)
    }


    /**
     * Shows exactly one of the spinner, the list or the no-results panel; any other status changes
     * nothing.
     */
    fun showProgress(status: Int) {
        if (status == VIEW_LIST) {
            requireView().findViewById<ProgressBar>(R.id.progress_cycle)!!.visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.lin_no_results)!!.visibility = View.GONE
        } else if (status == VIEW_PROGRESS) {
            requireView().findViewById<ProgressBar>(R.id.progress_cycle)!!.visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lin_no_results)!!.visibility = View.GONE
        } else if (status == VIEW_NO_RESULT) {
            requireView().findViewById<ProgressBar>(R.id.progress_cycle)!!.visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lin_no_results)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Asks the server for categories with the database identifier, stores them locally, then
     * reloads the drawer from the database, so the drawer shows only what the database holds.
     * Retrofit on Android delivers these callbacks on the main thread, so toasts and adapter
     * updates run there. A null body, as Retrofit gives for an error status, shows a server error
     * toast.
     */
    fun fetchCategoryFromApi() {
        val params = HashMap<String, Any>()
        val apiService = ApiClient.getClient(cache!!.getString("mobile_token"), context).create(ApiInterface::class.java)
        params["db_identifier"] = Constants.getDbIdentifier()


        apiService.getCategory(params).enqueue(object : Callback<Onres_Category> {
            override fun onResponse(call: Call<Onres_Category>, response: Response<Onres_Category>) {
                if (response.body() != null) {

                    val jsonObjectResult = response.body()!!.jsonObjectResult
                    val onres_category = response.body()!!.result
                    insertCategoryToDB(jsonObjectResult)
                    fetchCategoryFromDB("", true)
                } else {
                    Toast.makeText(context, "Error Response from the Server.", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<Onres_Category>, t: Throwable) {
                Toast.makeText(context, "Please check your connection.", Toast.LENGTH_SHORT).show()
            }
        })
       }

    /**
     * replaceList true empties the drawer before the new rows are added.
     */
    private fun appendToCategoryList(result: List<Category>?, replaceList: Boolean) {
        if(replaceList) {
            categoryAdapter!!.clear()
            categoryAdapter!!.notifyDataSetChanged()
        }

        categoryAdapter!!.addAll(result)
        categoryAdapter!!.notifyDataSetChanged()
    }


    /**
     * Uses a new DBHelper with the current context instead of the dbH field.
     */
    fun insertCategoryToDB(categoryList: List<JsonObject>?) {
        val dbH = DBHelper(Constants.getMPID(), context)
        dbH.insertCategoryToDb(categoryList)
    }


    /**
     * Saves the summary lines as a sales order, lowers local stock before syncing, prints, and one
     * second later hands over to runTempLoader to reset the screen. It uses the summary adapter
     * and the view throughout, so it needs the view to exist.
     */
    private fun createAndPrintOrder(hash: HashMap<String, Any>): SOWithProduct2 {
        var discount: Double
        var invdiscount_val = 0.00
        val invdiscount = hash["cashTxt"].toString()

        if (hash["discount"] != null){
            discount = hash["discount"] as Double
        }


        if(hash["cashTxt"] != null){
            invdiscount_val = if (invdiscount == "") 0.00 else invdiscount.toDouble()
        }
        Timber.d(">>>>>hash >>>> " + GsonBuilder().create().toJson(hash))
        Timber.d(">>>>>customer >>>> " + GsonBuilder().create().toJson(customer))

        // The "Saving..." dialog stays open until forceCleanUp dismisses it.
        ProgressDialogUtils.showDialog("Saving...", activity)
        val utils = SalesOrderUtils(activity, this)

        val salesOrder = utils.saveSalesOrderToDB(summary_adapter!!.all, customer, hash, "create_sales_entry")
        // A non-empty platform argument overrides the order's platform; null or empty keeps what
        // saveSalesOrderToDB returned.
        if (bundle!!.getString("platform") != null) {
            if (bundle!!.getString("platform") != "") salesOrder.platform = bundle!!.getString("platform")
        }
        Timber.d("createAndPrintOrder>>>salesOrder\t" + GsonBuilder().create().toJson(salesOrder))


        //ADJUST QUANTITY FIRST TO INVENTORY DATABASE, THEN UPDATE SERVER
        updateInventory()
        utils.syncSales(salesOrder, summary_adapter!!.all)
        utils.updateCurrentSalesQty(summary_adapter!!.all)

        val printerUtils = PrinterUtils()
        val company = cache!!.getString("company")
        // The same company marker check as the summary builder chooses the printout with the
        // company-specific sort.
        val isSelecta = company.lowercase().contains( "selecta")

        if (isSelecta) {
            val mainActivityUtils = MainActivityUtils(requireContext())
            printerUtils.printOrderSelecta(mContext, mainActivityUtils.sortProductDetailsForSelecta(salesOrder), "create_sales_entry")

        } else {
            printerUtils.printOrder(mContext, salesOrder, "create_sales_entry")
        }


        Toast.makeText(context, R.string.sales_success, Toast.LENGTH_LONG).show()


        // removeCallbacks keeps a single cleanup queued if two orders finish within a second.
        if (mHandler != null)  mHandler!!.removeCallbacks(runTempLoader)
        if (mHandler != null) mHandler!!.postDelayed(runTempLoader, 1000)
        requestfocusScan()
        return salesOrder
    }


    /**
     * For each summary line, finds its SKU among the stored inventory rows and lowers the first
     * unit's stock_count by the line's unit_qty, never below zero: stock 10 with qty 3 gives 7.0,
     * with qty 12 gives 0.0. available gets the same value, and only matched rows are written back
     * with insertInventoryNew.
     */
    fun updateInventory() {
        val dbH = DBHelper(Constants.getMPID(), context)
        val summ_adpter = summary_adapter!!.all
        val arrInv = dbH.getExtruckInventoryItem(summary_adapter!!.getAllSkus(),true)
        val arrObjInv = ArrayList<JsonObject>()
        Timber.d("updateInventory>>>summ_adpter\t" + Gson().toJson(summ_adpter))
        Timber.d("updateInventory>>>arrInv\t" + Gson().toJson(arrInv))

        val gson = Gson()

        // Two lines for the same SKU both subtract from the same row object, because the first
        // subtraction is written into it before the second reads it.
        for (productSold in summ_adpter) {

            Timber.d("updateInventory>>>productSold\t" + Gson().toJson(productSold))

            for (skuInv in arrInv) {
                Timber.d("updateInventory>>>skuInv:" + skuInv.getSku() + " skuSold:" + productSold.getSku())

                if (skuInv.getSku() == productSold.getSku()) {
                    val current_qty = GeneralUtils.getDoubleVal(skuInv.getUnits().get(0).getStock_count())
                    var new_qty = current_qty - productSold.unit_qty.toDouble()
                    if (new_qty < 0) {
                        new_qty = 0.0
                    }

                    Timber.d("updateInventory>>>new qty:$new_qty old qty:$current_qty")
                    skuInv.setAvailable(new_qty.toString())
                    skuInv.getUnits().get(0).setStock_count(new_qty.toString())

                    val j = JsonParser().parse(gson.toJson(skuInv)).getAsJsonObject()

                    arrObjInv.add(j)
                    break
                }
            }
        }

        dbH.insertInventoryNew(arrObjInv, cache!!.getString("user_id"))
    }

    /**
     * opens the cash/credit screen with the current sales
     */
    private fun goToCashCredit() {

        // Marks the customer map with this screen's name before it goes to the cash screen.
        if (customer != null) customer!!["pageFlag"] = "ExtruckSalesEntry2"

        // The total is the sum of unit_amt over the summary lines, e.g. "30.0" and "12.5" give
        // 42.5.
        var total_amount = 0.00
        for (s in summary_adapter!!.all) {
            total_amount += s.unit_amt.toDouble()
        }

        val bundle: Bundle = Bundle().apply {
            putSerializable("customerHash", customer)
            putSerializable("salesList", listSales)
            putDouble("totalAmount", total_amount)
            putString("pageFlag", TAG)
        }
        // Set before the cash fragment is added; the fragment manager holds a result until a
        // listener for "salesEntryFragmentResult" is registered, so SalesCashFragment can still
        // pick it up.
        setFragmentResult("salesEntryFragmentResult", bundle)


        // Adds the cash screen over this fragment and hides this one instead of replacing it, so
        // its lists and adapters stay in memory and Back shows it again.
        parentFragmentManager.commit {
            setReorderingAllowed(true)

            setCustomAnimations(
                    R.anim.slide_in_to_left,
                    R.anim.slide_out_to_left,
                    R.anim.slide_in_to_right,
                    R.anim.slide_out_to_right
            )

            add(R.id.fragment_container, SalesCashFragment::class.java, null, null)
            addToBackStack("SalesCashFragment")

            hide(this@ExtruckSalesEntry2)

            addToBackStack("")
        }
    }


    private fun showDialogCashCredit() {
        var dbH = DBHelper(Constants.getMPID(), context)
        var dashboardSettings = dbH.getDashboardSettings(cache!!.getString("user_id"))


        val mCashDialog = SalesCashDialog(activity, this)

        if (customer != null) customer!!["pageFlag"] = "ExtruckSalesEntry2"

        Timber.d("showDialogCashCredit >> customer>> " + GsonBuilder().create().toJson(customer))
        if (customer!!.containsKey("promo")) {
            if (customer!!["promo"] != null && customer!!["promo"]!!.isNotEmpty()) {
                val gO = GsonBuilder().create().fromJson(customer!!["promo"].toString(), Promo::class.java)


            }
        }

        var totalamount = 0.00
        for (all in summary_adapter!!.getAll()) {
            totalamount = totalamount + all.unit_amt.toDouble()
        }

        mCashDialog.setAmount(totalamount)
        Timber.d(">> append customer hash "+ GsonBuilder().create().toJson(customer))
        mCashDialog.setSIVisible(false)
        mCashDialog.setTabVisibility(true)
        mCashDialog.setCustomerHash(customer)

        val str = (requireView().findViewById<View>(R.id.customer_name) as Edittext_SourceSansProRegular).text.toString()

        if (str.trim { it <= ' ' } != "") {
            customer!!["company_name"] = (requireView().findViewById<View>(R.id.customer_name) as Edittext_SourceSansProRegular).text.toString()
        }

        if (!customer!!.isEmpty() && customer!!["company_name"] != null) mCashDialog.setName(customer!!["company_name"])
        else if (!customer!!.isEmpty() && customer!!["customer_name"] != null) mCashDialog.setName(customer!!["customer_name"])
        else if (!customer!!.isEmpty()) mCashDialog.setName(customer!!["firstname"] + " " + customer!!["lastname"])
        mCashDialog.show()


        mCashDialog.setOnCancelListener { dialog ->
            Handler().postDelayed({ requestfocusScan() }, 0)
        }
    }

    /**
     * Fills the editable customer name field after a pick: customer_name if not empty, else
     * company_name, else branch_name, else first and last name. Only the name is written to the
     * screen.
     */
    private fun callCustomerInfo() {
        var display_name: String?
        var display_address: String?
        var company_address: String?
        if (customer!!["customer_name"] == "") {
            display_name = if (customer!!["company_name"] == "") {
                if(customer!!["branch_name"] == "") {
                    customer!!["firstname"] + " " + customer!!["lastname"]
                } else {
                    customer!!["branch_name"]
                }
            } else {
                customer!!["company_name"]
            }
        }
        else {
            display_name = customer!!["customer_name"]
        }


        if (customer!!["default_address_city"] != null && customer!!["default_address_city"] != "") {
            company_address = customer!!["default_address_city"]
        } else if (customer!!["company_city"] != null && customer!!["company_city"] != "") {
            company_address = customer!!["company_city"]
        }
        else if (customer!!["default_address"] != null && customer!!["default_address"] != "") {
            company_address = customer!!["default_address"]
        }
        else {
            company_address = customer!!["lastname"]
        }

        display_address = customer!!["default_address"]

        (requireView().findViewById<View>(R.id.customer_name) as Edittext_SourceSansProRegular).setText(display_name)
    }

    /**
     * Stores the invoice number from the cash step as last_invoice_seq in this user's dashboard
     * settings, adding user_id and store_id, then saves and prints the order.
     */
    private fun onCashCreditFinish(hash: HashMap<String, Any>) {
        Timber.d(">>>>HASHMAP " + GsonBuilder().create().toJson(hash))
        var dbH = DBHelper(Constants.getMPID(), context)
        var dashboardSettings = dbH.getDashboardSettings(cache!!.getString("user_id"))
        // A missing si_number is stored as the text "null", since toString on a null Any? returns
        // that.
        dashboardSettings["last_invoice_seq"] = (hash["si_number"]).toString()
        dashboardSettings["user_id"] = cache!!.getString("user_id")
        val o = JsonParser().parse(Gson().toJson(dashboardSettings)).asJsonObject
        o!!.addProperty("user_id", cache!!.getString("user_id"))
        o.addProperty("store_id", cache!!.getString("store_id"))
        val ja = ArrayList<com.google.gson.JsonObject>()
        ja.add(o)
        val inserted = dbH.insertDashboardSettings(ja)
        Timber.d("Inserted : ($inserted) rows")

        createAndPrintOrder(hash)
    }

    /***
     * Response on Cash Dialog Finish transaction
     * @param hash
     */
    override fun onCashDialogFinish(hash: HashMap<String, Any>) {
        // Same steps as onCashCreditFinish, reached through SalesCashDialog's callback instead of
        // the fragment result.
        Timber.d(">>>>HASHMAP " + GsonBuilder().create().toJson(hash))
        var dbH = DBHelper(Constants.getMPID(), context)
        var dashboardSettings = dbH.getDashboardSettings(cache!!.getString("user_id"))
        dashboardSettings["last_invoice_seq"] = (hash["si_number"]).toString()
        dashboardSettings["user_id"] = cache!!.getString("user_id")
        val o = JsonParser().parse(Gson().toJson(dashboardSettings)).asJsonObject
        o!!.addProperty("user_id", cache!!.getString("user_id"))
        o.addProperty("store_id", cache!!.getString("store_id"))
        val ja = ArrayList<JsonObject>()
        ja.add(o)
        val inserted = dbH.insertDashboardSettings(ja)
        Timber.d("Inserted : ($inserted) rows")

        createAndPrintOrder(hash)
    }

    /**
     * After 100 ms, gives focus back to the scan field and hides the keyboard.
     */
    override fun onCancelDialog() {
        val handler = Handler()
        handler.postDelayed( {requestfocusScan()
            GeneralUtils.hideKeyboard(view?.rootView)},100)
    }

    /**
     * callback from ExtruckSalesNewAdapter
     * call/show ProductItemDialog
     */
    override fun callItemDialog(arrUnit: ArrayList<Unit>, inv: Inventory, pos: Int) {
        // Takes focus off all three inputs and closes the keyboard before the dialog opens.
        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_desc)!!.clearFocus()
        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.customer_name)!!.clearFocus()
        requireView().findViewById<EditText>(R.id.scan_code)!!.clearFocus()
        val imm = mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)

        Timber.d("FRAGMENT UNITS " + GsonBuilder().create().toJson(arrUnit))
        // A product without units cannot be added; the user is told and scanning resumes.
        if (arrUnit.size == 0) {
            Toast.makeText(mContext, "No Item Unit.", Toast.LENGTH_SHORT).show()
            requestfocusScan()
            return
        }

        // The dialog gets a new list holding the same Unit objects, so a change to a Unit inside
        // the dialog also shows in arrUnit.
        val arrNewUnit = ArrayList<Unit>()
        for (units in arrUnit) {
            arrNewUnit.add(units)
        }

        val addDialog = ProductItemDialog(mContext, this, arrNewUnit)
        addDialog.setParentPosition(pos)
        addDialog.show()
        // Cancelling brings scanning back after 100 ms.
        addDialog.setOnCancelListener {
            Handler().postDelayed( {
                val imm = mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(requireView().windowToken, 0)

                requestfocusScan()
            }, 100 )
        }
    }

    /**
     * Adds each unit the dialog returns with a qty other than "0" on top of the quantity already
     * entered for that SKU and unit. The inventory row comes from the adapter at pos, while the
     * principal fields come from inv. Example: 2.0 already entered, input "3", retail price "10"
     * and purchase price "8" give unit_qty "5.0", amount 50.0 and income 10.0.
     */
    override fun onAddItemDialogFinish(arrUnit: ArrayList<Unit>, pos: Int, idx: Int, inv: Inventory) {

        Timber.d("onAddItemDialogFinish>>>arrUnit\t" + GsonBuilder().create().toJson(arrUnit))
        val mInventory = inventoryListAdapter!!.getAllInventory()[pos]


        for (unit in arrUnit) {
            // Only the exact text "0" is skipped; any other qty must be a whole number, since it
            // is read with toInt.
            if (unit.qty == "0") continue
            val sales = Sales(mInventory.getSku(), "0", mInventory.description, mInventory.srp, false, mInventory.warehouseLocation, mInventory.company, false, mInventory.selected_uom, mInventory.consignment_qty, false, mInventory.attributes, "")

            // A missing key counts as 0.0, so the first entry for a SKU and unit starts from the
            // dialog input.
            val cont_temp = if (salesEntryQtyHashmap.size == 0 || !salesEntryQtyHashmap.containsKey(mInventory.getSku() + unit.unit)) 0.0

            else salesEntryQtyHashmap[mInventory.getSku() + unit.unit]!!

            val userInput = unit.qty.toInt()
            val total = cont_temp + userInput

            sales.unit_qty = total.toString()
            sales.quantity = sales.unit_qty
            salesEntryQtyHashmap[mInventory.getSku() + unit.unit] = total.toDouble()


            var unit_total = 0.0

            // The price depends on the spinner choice held statically in Main2Activity; with
            // neither "Retail" nor "Wholesale" selected, the line total stays 0.0 and no price or
            // price type is set.
            if (Main2Activity.retWsSpinnerSelected != null && Main2Activity.retWsSpinnerSelected == "Retail") {
                unit_total = unit.unit_price.toDouble() * sales.quantity.toDouble()
                sales.price = unit.unit_price
                sales.unit_price = unit.unit_price
                sales.price_type = getString(R.string.price_type_retail_save)
            } else if (Main2Activity.retWsSpinnerSelected != null && Main2Activity.retWsSpinnerSelected == "Wholesale") {
                unit_total = unit.unit_ws.toDouble() * sales.quantity.toDouble()
                sales.price = unit.unit_ws
                sales.unit_price = unit.unit_ws
                sales.price_type = getString(R.string.price_type_wholesale_save)
            }

            // Every line built in this call refers to the same arrUnit list.
            sales.units = arrUnit

            sales.unit_name = unit.unit
            sales.unit_amt = unit_total.toString()
            sales.itemlist_position = pos.toString()
            sales.unit_ws = unit.unit_ws
            sales.amount = unit_total.toString()
            sales.unit = unit.unit
            sales.setSku_label(sales.sku + sales.unit_name)
            sales.principal = inv.principal
            sales.principal_id = inv.principal_id

            // An empty purchase price gives an income of 0, and so does a purchase cost of zero,
            // even when the sale total is positive.
            var custom_purchase_price = java.lang.Double.valueOf(0.0)
            if (unit.purchase_price != "") custom_purchase_price = unit.purchase_price.toDouble() * total

            var totalIncome = 0.0
            if (custom_purchase_price > 0) totalIncome = unit_total - custom_purchase_price
            sales.total_income = GeneralUtils.formatMoneyNoComma(totalIncome)

            // list_ctr and listSales both get the new line under the same SKU plus unit key,
            // replacing an older line for it.
            list_ctr!!.remove(mInventory.sku + sales.unit_name)
            list_ctr!![mInventory.sku + sales.unit_name] = sales

            val idxs = ArrayList<Int>()
            var removeCtr = 0
            var idx_ctr = 0
            if (listSales.size != 0) {

                for (s in listSales) {
                    if (s.sku_label == sales.sku_label) {
                        removeCtr++
                        idxs.add(idx_ctr)
                    }
                    idx_ctr++
                }

            }

            if (removeCtr != 0) {
                for (i in idxs) {
                    listSales.removeAt(i) //removing from the listSales based on tracked position
                }
            }

            // Appended at the end, so a changed line moves to the bottom of the summary.
            listSales.add(sales)
        }

        onUpdateSummaryView()

        //add focus on scanner edit text after every item change
        requestfocusScan()
        inventoryListAdapter!!.setListSales(listSales)
        // Marks the adapter's current row as added; summary-only pages have no product list to
        // mark.
        if (pageFlag != "instore_bookentry_page" && pageFlag != "SalesOrderRequestFragment") inventoryListAdapter!!.highlightInventoryItem(inventoryListAdapter!!.rowHolder, inventoryListAdapter!!.itemPosition, ADD_FLAG, mInventory.sku)
    }



    /**
     * Passed to highlightInventoryItem to say whether the row's line was added or deleted.
     */
    private val ADD_FLAG = "add"
    private val DEL_FLAG = "delete"

    /***
     * callback from SummaryItemDialog
     * used to update an edited summary item
     */
    override fun onUpdateSummaryItem(productDetailForSO: ProductDetailForSO2) {
        // Rebuilds the line from the stored inventory row for the exact SKU; if none is found the
        // edit is dropped and only focus returns to the scan field.
        val arrInv = dbH!!.getExtruckInventoryItemExact(productDetailForSO.sku)
        if (arrInv.size != 0) {
            val mInventory = arrInv[0]
            // The edited quantity replaces the running count instead of adding to it, so a later
            // scan of the same SKU and unit continues from it: an edit to 4 and then a scan give
            // 5.
            salesEntryQtyHashmap[productDetailForSO.sku + productDetailForSO.unit] = productDetailForSO.unit_qty.toDouble()
            val sales = Sales(mInventory.getSku(), "0", mInventory.description, mInventory.srp, false, mInventory.warehouseLocation, mInventory.company, false, mInventory.selected_uom, mInventory.consignment_qty, false, mInventory.attributes, "")

            val unit_total: Double
            // Wholesale applies when the spinner says Wholesale or the line was saved as
            // wholesale; otherwise retail, so a wholesale line stays wholesale after an edit.
            if (Main2Activity.retWsSpinnerSelected != null && Main2Activity.retWsSpinnerSelected == "Wholesale" || productDetailForSO.price_type == getString(R.string.price_type_wholesale_save)) {
                unit_total = productDetailForSO.unit_ws.toDouble() * productDetailForSO.unit_qty.toDouble()
                sales.price = productDetailForSO.unit_ws
                sales.price_type = getString(R.string.price_type_wholesale_save)
            } else {
                unit_total = productDetailForSO.unit_qty.toDouble() * productDetailForSO.unit_price.toDouble()
                sales.price = productDetailForSO.unit_price
                sales.price_type = getString(R.string.price_type_retail_save)
            }

            // Purchase cost comes from the line's first unit, multiplied by the edited quantity.
            val custom_purchase_price = if (productDetailForSO.units[0].purchase_price != "") {
                productDetailForSO.units[0].purchase_price.toDouble() * productDetailForSO.unit_qty.toDouble()
            } else 0.0
            val totalIncome = if (custom_purchase_price > 0.0) unit_total - custom_purchase_price else 0.0

            // units[0] of the stored row takes the edited retail and wholesale prices, which
            // changes that Unit object in the list the database helper returned.
            sales.units = mInventory.units
            sales.units[0].unit_price = productDetailForSO.unit_price
            sales.units[0].unit_ws = productDetailForSO.unit_ws
            sales.unit_name = productDetailForSO.unit
            sales.unit = productDetailForSO.unit
            sales.unit_amt = unit_total.toString()
            sales.amount = unit_total.toString()
            sales.unit_price = productDetailForSO.unit_price
            sales.unit_ws = productDetailForSO.unit_ws
            sales.unit_qty = productDetailForSO.unit_qty
            sales.quantity = productDetailForSO.unit_qty
            sales.itemlist_position = ""
            sales.setSku_label(sales.sku + sales.unit_name)
            sales.principal = mInventory.principal
            sales.market = mInventory.market
            sales.sequence_no = mInventory.sequence_no
            sales.product_view_seq = mInventory.product_view_seq
            sales.total_income = GeneralUtils.formatMoneyNoComma(totalIncome)

            list_ctr!!.remove(mInventory.sku + sales.unit_name)
            list_ctr!![mInventory.sku + sales.unit_name] = sales

            // Only the first line with the same sku_label is replaced.
            val existing = listSales.firstOrNull { it.sku_label == sales.sku_label }
            if (existing != null) listSales.remove(existing)

            listSales.add(sales)
            onUpdateSummaryView()
            inventoryListAdapter!!.setListSales(listSales)
            if (pageFlag != "instore_bookentry_page" && pageFlag != "SalesOrderRequestFragment") inventoryListAdapter!!.highlightInventoryItem(inventoryListAdapter!!.rowHolder, inventoryListAdapter!!.itemPosition, ADD_FLAG, mInventory.sku)
        }
        requestfocusScan()
    }

    /***
     * callback from SalesSummaryAdapter
     * used to update the site total and delete item
     */
    override fun callUpdateSiteTotal(pDSO: ProductDetailForSO2, position: Int) {
        // onUpdateSummaryView below writes side_amount again with formatMoneyNoPHP, and that is
        // the text left showing.
        requireView().findViewById<TextView>(R.id.side_amount)!!.text = GeneralUtils.formatMoney(summary_adapter!!.getTotalAmount())

        // A deleted line is removed from all three stores, so a later scan of the same SKU and
        // unit starts again at 1.
        list_ctr!!.remove(pDSO.sku + pDSO.unit_name)

        val toRemove = listSales.firstOrNull { it.sku_label == pDSO.sku_label }
        if (toRemove != null) listSales.remove(toRemove)

        salesEntryQtyHashmap.remove(pDSO.sku + pDSO.unit_name)

        onUpdateSummaryView()

        //add focus on scanner edit text after every item change
        requestfocusScan()
        inventoryListAdapter!!.setListSales(listSales)
        if (pageFlag != "instore_bookentry_page" && pageFlag != "SalesOrderRequestFragment") inventoryListAdapter!!.highlightInventoryItem(inventoryListAdapter!!.rowHolder, inventoryListAdapter!!.itemPosition, DEL_FLAG, pDSO.sku)
    }

    /**
     * Opens SummaryItemDialog on the line; a saved edit comes back through onUpdateSummaryItem.
     */
    override fun callEditSummaryItem(pDSO: ProductDetailForSO2, adapterPosition: Int) {


        val gson = GsonBuilder().create()
        Timber.d("callEditSummaryItem " + gson.toJson(pDSO))
        val addDialog = SummaryItemDialog(mContext, this,  pDSO)
        addDialog.setParentPosition(adapterPosition)
        addDialog.show()
    }

    override fun onItemCountChange(counts: Int) {
        requireView().findViewById<Textview_RobotoBold>(R.id.item_qty)!!.text = counts.toString()
    }

    override fun onTotalAmountChanged(totalAmount: Double) {
        requireView().findViewById<Textview_RobotoBold>(R.id.product_price)!!.text = GeneralUtils.formatMoney(totalAmount)
    }


    /**
     * Rounded to 2 decimals, e.g. 1.234 shows as 1.23.
     */
    override fun onItemweightChange(weight: Double) {
        requireView().findViewById<Textview_RobotoBold>(R.id.item_weight)!!.text = GeneralUtils.round(weight, 2).toString()
    }


    /**
     * Rebuilds the whole summary from listSales on each change, scrolls to the last line, which is
     * the one just changed, and updates the side total and the item count. The count is the sum of
     * unit_qty, e.g. "2.0" and "3.0" show "5.0Item(s)".
     */
    override fun onUpdateSummaryView() {
        val prod = createInstoreSalesReviewObject()
        Timber.d("prod :" + prod.size + "\t" + GsonBuilder().create().toJson(prod))

        summary_adapter!!.clear()
        summary_adapter!!.addAll(prod)
        summary_adapter!!.notifyDataSetChanged()


        if(summary_adapter!!.itemCount!=0) {
            requireView().findViewById<RecyclerView>(R.id.recycler_view_summary)!!.smoothScrollToPosition(summary_adapter!!.itemCount-1)
        }

        requireView().findViewById<TextView>(R.id.side_amount)!!.text = GeneralUtils.formatMoneyNoPHP(summary_adapter!!.getTotalAmount())


        val inputManager = mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(requireView().windowToken, 0)

        var qtyCtr = 0.00
        for (sales in prod) {
            qtyCtr += sales.unit_qty.toDouble()
        }

        requireView().findViewById<TextView>(R.id.itemCount)!!.text = (qtyCtr.toString() + "Item(s)")
    }


    /**
     * Switches the product list to the picked category: sets the shared searchCategoryExtruck,
     * shows it in the header text, empties the list and loads page 1 on the main thread with the
     * current search text. The category reaches the query only through searchCategoryExtruck.
     */
    override fun onCategorySelect(p0: String) {
        val categoryName = p0

        searchCategoryExtruck = categoryName
        showSearchTextView()

        inventoryListAdapter!!.clear()
        inventoryListAdapter!!.notifyDataSetChanged()

        endlessRecyclerOnScrollListener!!.reset()
        mPage = 1

        if (categoryName == "All") { //look for all category
            fetchCategorizedProductFromDB(searchText, mPage, true, categoryName)
        } else {
            fetchCategorizedProductFromDB(searchText, mPage, true, categoryName)
        }
    }


    override fun onApiResult(response: Onres_Dynamic?) {
        TODO("Not yet implemented")
    }

    /**
     * Resets after a finished order; the customer map keeps its keys but every value becomes "".
     * Full-list pages clear every order store and the summary and stay open. The order-request
     * page reports OK to its target fragment and removes itself. The book-entry page leaves
     * through popBackStack.
     */
    private fun forceCleanUp() {
        customer?.entries?.forEach { entry ->
            entry.setValue("")
        }

        ProgressDialogUtils.dismissDialog()

        if (pageFlag != "instore_bookentry_page" && pageFlag != "SalesOrderRequestFragment") {
            list_ctr!!.clear()
            listSales.clear()
            inventoryListAdapter!!.setListSales(ArrayList())
            inventoryListAdapter!!.notifyDataSetChanged()
            salesEntryQtyHashmap.clear()
            summary_adapter!!.clear()
            summary_adapter!!.notifyDataSetChanged()
            requireView().findViewById<TextView>(R.id.side_amount)!!.text = "0.00"
            (requireView().findViewById<View>(R.id.customer_name) as Edittext_SourceSansProRegular).setText("")
            // Run after clearing, so the count reads "0.0Item(s)" and the side amount is rewritten
            // through formatMoneyNoPHP.
            onUpdateSummaryView()
        } else if (pageFlag == "SalesOrderRequestFragment") {
            // Only a visible fragment reports and leaves; otherwise the method stops after
            // resetting the customer and the dialog.
            if (!isVisible) return
            val intent = Intent(mContext, CreateNewInventoryFragment::class.java)
            targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
            parentFragmentManager.popBackStack()
            parentFragmentManager.beginTransaction().remove(this).commit()
            (mContext as Main2Activity?)!!.overridePendingTransition(R.anim.to_right, R.anim.to_left)
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Timber.d("filterTask>>>onActivityResult>>>requestCode>\t" + requestCode + "\tresultCode>\t" + resultCode)

        // Request codes: 1 is search more, REQ_CODE_SALES_ENTRY_FRAGMENT is the new inventory
        // screen, and 103 is the customer search.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                //refreshing list after dismissing searchmoreactivity
                inventoryListAdapter!!.clear()
                inventoryListAdapter!!.notifyDataSetChanged()
                mHandler!!.removeCallbacks(filterTask)
                mHandler!!.postDelayed(filterTask, 500)
            }
        } else if (requestCode == REQ_CODE_SALES_ENTRY_FRAGMENT) {
            // Focus returns to the scan field whatever the result.
            requestfocusScan()
            if (resultCode == Activity.RESULT_OK) {
                // The new inventory screen returns the SKU it created, which is then looked up and
                // added as if it had been scanned.
                val parameter = data!!.extras

                fetchItemAndAppend(parameter!!.getString("sku"))

            }
        }else if (requestCode == 103){
            // The picked customer arrives as JSON text and replaces the whole customer map.
            if (resultCode == Activity.RESULT_OK) {

                val parameter = data!!.extras
                val customers = parameter!!.getString("customer")
                val type = object : TypeToken<HashMap<String?, String?>?>() {}.type
                customer = Gson().fromJson<HashMap<String, String>>(customers, type)

                callCustomerInfo()
            }
        }
    }

    /**
     * Adds one of the scanned product to the order in its first unit. Takes the first matching
     * inventory row, and a row without units is ignored with no message. The running count rises
     * by 1, e.g. 2.0 becomes 3.0, and with retail price "10" the line amount is 30.0. An unknown
     * code offers to create the product, whose SKU comes back through
     * REQ_CODE_SALES_ENTRY_FRAGMENT.
     */
    private fun fetchItemAndAppend(search_input: String?) {
        val inventoryList1 = ArrayList<Any>()
        val arrInv1 = dbH!!.getExtruckInventoryItem(search_input)
        if (arrInv1.size != 0) {
            val item = arrInv1[0]
            val mInventory: Inventory = item

            if(mInventory.units.isNullOrEmpty()){
                return
            }

            val unit = (mInventory.units)[0]

            var cont_temp = if (salesEntryQtyHashmap.size == 0 || !salesEntryQtyHashmap.containsKey(mInventory.getSku() + unit.unit)) 0.0 else salesEntryQtyHashmap[mInventory.getSku() + unit.unit]!!


            cont_temp += 1.0
            // The new qty is written into the Unit held by the inventory row, which sales.units
            // also refers to below.
            unit.qty = cont_temp.toString()

            salesEntryQtyHashmap[mInventory.getSku() + unit.unit] = cont_temp

            val sales = Sales(mInventory.getSku(), "0", mInventory.description, mInventory.srp, false, mInventory.warehouseLocation, mInventory.company, false, mInventory.selected_uom, mInventory.consignment_qty, false, mInventory.attributes, "")

            var unit_total = 0.0
            // As in onAddItemDialogFinish, with no spinner choice the amount stays 0.0 and no
            // price is set; here unit_price is set after this in any case.
            if (Main2Activity.retWsSpinnerSelected != null && Main2Activity.retWsSpinnerSelected == "Retail") {
                unit_total = unit.unit_price.toDouble() * unit.qty.toDouble()
                sales.price = unit.unit_price
                sales.price_type = getString(R.string.price_type_retail_save)
            } else if (Main2Activity.retWsSpinnerSelected != null && Main2Activity.retWsSpinnerSelected == "Wholesale") {
                unit_total = unit.unit_ws.toDouble() * unit.qty.toDouble()
                sales.price = unit.unit_ws
                sales.price_type = getString(R.string.price_type_wholesale_save)
            }

            sales.units = mInventory.units
            sales.unit_name = unit.unit
            sales.unit = unit.unit
            sales.unit_amt = unit_total.toString()
            sales.amount = unit_total.toString()
            sales.unit_price = unit.unit_price
            sales.unit_ws = unit.unit_ws
            sales.unit_qty = unit.qty
            sales.quantity = unit.qty
            sales.itemlist_position = ""
            sales.setSku_label(sales.sku + sales.unit_name)

            // The line is stored under SKU plus unit name in list_ctr and replaces any line with
            // the same sku_label in listSales.
            list_ctr!!.remove(mInventory.sku + sales.unit_name)

            list_ctr!![mInventory.sku +  sales.unit_name] = sales

            val idxs = ArrayList<Int>()
            var removeCtr = 0
            var idx_ctr = 0
            if (listSales.size != 0) {


                for (s in listSales) {
                    if (s.sku_label == sales.sku_label) {
                        removeCtr++
                        idxs.add(idx_ctr)
                    }
                    idx_ctr++
                }
            }

            if (removeCtr != 0) {
                for (i in idxs) {
                    listSales.removeAt(i) //removing from the listSales based on tracked position
                }
            }

            listSales.add(sales)

            onUpdateSummaryView()

            inventoryListAdapter!!.setListSales(listSales)
            if (pageFlag != "instore_bookentry_page" && pageFlag != "SalesOrderRequestFragment") {
                // The adapter reports the row for the code under "return" as "adapter_pos" and
                // "holder"; a null or empty result leaves nothing to mark.
                val adapterPosAndHolder = inventoryListAdapter!!.getSpecificHolderNAdapterPos(search_input)
                if (adapterPosAndHolder == null || adapterPosAndHolder.size == 0) {
                } else {
                    val adapterPos = (adapterPosAndHolder["return"] as Map<*, *>?)!!["adapter_pos"] as Int
                    val rowHolder = (adapterPosAndHolder["return"] as Map<*, *>?)!!["holder"] as RecyclerView.ViewHolder?
                    inventoryListAdapter!!.highlightInventoryItem(rowHolder as ExtruckSalesNewAdapter2.ViewHolder?, adapterPos, ADD_FLAG, search_input)
                }
            }
        } else {
            // For an unknown code, offers to open CreateNewInventoryFragment with the scanned code
            // as sku. It is added over this fragment with this one as its target, so its result
            // comes back to onActivityResult.
            AlertDialog.Builder(context).setTitle("Confirmation")
                    .setMessage("It seems the product you have scanned doesn't exist in the Inventory items, do you want to manually add it?")
                    .setPositiveButton("YES") { _, _ ->
                        val fragment = CreateNewInventoryFragment()
                        val args = Bundle()
                        args.putString("flag", "ExtruckSalesEntry2")
                        args.putString("sku", search_input)
                        fragment.arguments = args
                        val transaction = requireFragmentManager().beginTransaction()
                        fragment.setTargetFragment(this, REQ_CODE_SALES_ENTRY_FRAGMENT)
                        transaction.addToBackStack("CreateNewInventoryFragment")
                        transaction.add(R.id.fragment_container, fragment, "CreateNewInventoryFragment")
                        transaction.commit()
                    }
                    .setNegativeButton("NO", null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show()
        }
    }

    override fun callGenerateQrActivity(hashMap: HashMap<String, Any>) {}
    override fun onSuccessSubmitChange() {}

    /**
     * Holds state shared by every instance and read by the static helpers: the adapters, the
     * drawer, the context of the latest view and the selected category. Values stay set after a
     * fragment is destroyed, so a new instance sees the old ones until it writes its own.
     */
    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        /**
         * Request code for the new inventory screen opened from fetchItemAndAppend.
         */
        const val REQ_CODE_SALES_ENTRY_FRAGMENT = 2

        const val EXTRUCK_PAGE = "extruck_sales_entry"

        private var categoryAdapter: CategoryAdapter? = null

        @JvmField
        var categoryDrawer: DrawerLayout? = null

        /**
         * Static so that showdialog can edit its rows; onCreate replaces it for each new instance.
         */
        private var inventoryListAdapter: ExtruckSalesNewAdapter2? = null

        var isSearchExtruck: Boolean = false

        private var mContext: Context? = null

        var searchTextView: TextView? = null

        var viewPager: View? = null

        /**
         * Category used by product queries; "all" at first, set to "" in onViewCreated and to the
         * picked name by onCategorySelect.
         */
        @JvmField
        var searchCategoryExtruck = "all"



        /**
         * Puts both params into the arguments; a null param1 makes initComponents build a new
         * product adapter. Callers that need a page mode or a customer add pageFlag and
         * bundle_customer to these arguments themselves.
         */
        fun newInstance(param1: String?, param2: String?): ExtruckSalesEntry2 {
            val fragment = ExtruckSalesEntry2()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }

        /**
         * Shows the stock limit, e.g. 5 gives "You only have (5) Stock quantity for this product";
         * it uses the shared mContext, so a view must have been created before.
         */
        fun alertPopup(consignment_qty: Int) {
            androidx.appcompat.app.AlertDialog.Builder(mContext!!)
                    .setTitle("Invalid Count")
                    .setMessage("You only have ($consignment_qty) Stock quantity for this product")
                    .setPositiveButton(android.R.string.ok) { dialog, whichButton ->
                    }
                    .setIcon(android.R.drawable.ic_dialog_alert).show()
        }

        // price adjustment dialog for an inventory item
        fun showdialog(inv: Inventory, position: Int) {
            Timber.d("show Dialog : " + inv.srp)
            // Typing a discount computes a price from the stored srp with
            // GeneralUtils.getDiscountPrice and writes it into the price field, whose watcher then
            // updates the total; typing a price updates only the total, and a price that is not a
            // number shows 0.00. Confirm stores the typed discount and price on the adapter row at
            // position and redraws the list, while closing without confirm leaves the row
            // unchanged.
            val dialog = Dialog(mContext!!)
            dialog.setContentView(R.layout.dialog_price_adjustment)
            val btn_confirm = dialog.findViewById<View>(R.id.btn_confirm) as Button
            val et_orig_price = dialog.findViewById<View>(R.id.et_orig_price) as EditText
            val et_discount = dialog.findViewById<View>(R.id.et_discount) as EditText
            val tv_item_total = dialog.findViewById<View>(R.id.tv_item_total) as TextView
            val lin_discount_check = dialog.findViewById<View>(R.id.lin_discount_check) as LinearLayout
            lin_discount_check.visibility = View.GONE
            // An empty srp shows 0.00 instead of being parsed.
            tv_item_total.text = if (inv.getInvSrp(null) != "") GeneralUtils.formatMoney(inv.getInvSrp(null).toString().toDouble()) else "0.00"
            et_orig_price.setText(inv.getInvSrp(null))
            et_discount.setText(inv.discount)
            btn_confirm.setOnClickListener {
                inventoryListAdapter!!.getAllInventory()[position].discount = et_discount.text.toString()
                inventoryListAdapter!!.getAllInventory()[position].srp = et_orig_price.text.toString()
                inventoryListAdapter!!.notifyDataSetChanged()
                dialog.dismiss()
            }
            et_orig_price.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    tv_item_total.text = s.toString().toDoubleOrNull()?.let { GeneralUtils.formatMoney(it) } ?: "0.00"
                }

                override fun afterTextChanged(s: Editable) {}
            })
            et_discount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    et_orig_price.setText(GeneralUtils.getDiscountPrice(inv.srp, s.toString()).toString())
                }

                override fun afterTextChanged(s: Editable) {}
            })
            dialog.show()
        }

        /**
         * Needs searchTextView from onViewCreated; shows "CATEGORY: " followed by the selected
         * name, e.g. "CATEGORY: Drinks".
         */
        @JvmStatic
        fun showSearchTextView() {
            Timber.d("SHOW!!!!!")
            searchTextView!!.visibility  = View.VISIBLE
            searchTextView!!.textSize = 16f
            searchTextView!!.text = "CATEGORY: $searchCategoryExtruck"
        }
    }



    /**
     * With lines in the summary it asks before a price implementation change: YES clears every
     * order store, reloads the product list at once and reports true to Main2Activity, and NO
     * reports false. With an empty summary it only records the current spinner choice as
     * previousSelectedPriceType.
     */
    fun clrSummaryAdapterWarning(){
        if (summary_adapter!!.itemCount != 0) {
            AlertDialog.Builder(context).setTitle("Confirmation")
                    .setMessage("Changing Price Implementation in the middle of Order Entry will discard previous inputs. Are you sure you want to continue?")
                    .setPositiveButton("YES") { _, _ ->
                        list_ctr!!.clear()
                        listSales.clear()
                        summary_adapter!!.clear()
                        summary_adapter!!.notifyDataSetChanged()
                        Timber.d("filterTask>>>clrSummaryAdapterWarning>>>HERE ")
                        mHandler!!.removeCallbacks(filterTask)
                        mHandler!!.post(filterTask)
                        onUpdateSummaryView()
                        setPriceImplementationInM2A(true)
                        salesEntryQtyHashmap.clear()
                    }
                    .setNegativeButton(android.R.string.no) { _, _ ->
                        setPriceImplementationInM2A(false)
                    }
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show()
        } else {
            Main2Activity.previousSelectedPriceType = Main2Activity.retWsSpinnerSelected
        }
    }

    /**
     * The cast requires mContext to be a Main2Activity.
     */
    private fun setPriceImplementationInM2A(bool: Boolean) {
        (mContext as Main2Activity).setPriceImplementation(bool)
    }
}
