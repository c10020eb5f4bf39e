/*
 * Shows a paged, searchable product list from the local database so the user can build an order.
 * It tracks the picked lines and hands them to an order summary screen. Rows are fetched by
 * dBLoader on a background coroutine and appended on the main thread by appendToList. The search
 * bar, the unit spinner, the category filters and the clear button all lead to filterTask, which
 * resets paging and reloads from page one. Picked lines live in a map keyed by SKU plus unit, held
 * in companion fields so the summary screen can edit it and refresh the totals shown here.
 */
package com.fentenor.superstore.fragment.order_booking_v2

import android.app.AlertDialog
import android.content.Context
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
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.mlkit.md.barcodedetection.BarcodeResultFragment
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Category
import com.fentenor.businesspack_db.model.Inventory
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.dialog.CategoryProductTypeDialog
import com.fentenor.superstore.fragment.OrderSummaryFragment
import com.fentenor.superstore.lin.LinearLayoutManagerWrapper
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_order_booking.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.TrackHelper
import timber.log.Timber

/**
 * Serves as the adapter's callback for refreshing totals and as the receiver for barcode results,
 * which add or remove a single order line.
 */
class OrderBookingFragment : Fragment(), OrderBookingRecyclerViewAdapter.AdapterCallback,
    BarcodeResultFragment.OnDataPass {

    /**
     * Key-value store that is read for the company name and for the tracking dimensions sent when
     * the cart is reviewed.
     */
    private var cache: Cache? = null
    private var mView: View? = null
    /**
     * Main-thread handler that debounces filterTask. Every trigger removes pending posts before
     * posting again, so a burst of input leads to a single reload.
     */
    private var handler: Handler? = null
    private var handlerCategory: Handler? = null
    /**
     * Captured in onCreate and used by changeFocus to look up drawables and colors.
     */
    private var mContext: Context? = null

    /**
     * Database access scoped by Constants.getMPID(). It is used for the inventory pages, the
     * category lists and the promo items.
     */
    private var dbHelper: DBHelper? = null
    /**
     * Fragment arguments captured in onCreateView. They are read in onViewCreated and again in
     * addPromoBulletin.
     */
    private var bundle: Bundle? = null
    /**
     * Simple class name, passed to the adapter so it can tell which screen hosts it.
     */
    val FLAG_ORDER_BOOKING = this.javaClass.simpleName
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * State shared with other screens; the summary screen calls the update and delete functions
     * here. The TextView fields are assigned in onViewCreated, so these functions must only run
     * after that.
     */
    companion object {
        @JvmField
        var categoryDrawer: DrawerLayout? = null
        var tvdisplayfilter: TextView? = null
        var tvtotalqty: TextView? = null
        var tvtotalamt: TextView? = null

        var itemAdapter: OrderBookingRecyclerViewAdapter? = null
        /**
         * Picked lines keyed by SKU followed by unit name. For example, SKU "A12" in unit "BOX"
         * gives "A12BOX", so one product in two units stays as two lines. This field is re-pointed
         * at the adapter's map whenever totals are computed or the cart is reviewed.
         */
        var orderList: HashMap<String, Sales>? = HashMap()
        /**
         * Remarks, address, contact number and customer come in with the arguments, are passed on
         * to the summary screen, and are blanked in onDestroy.
         */
        var remarks: String?= null
        var address: String?= null
        var contact_number: String?= null
        var customer: HashMap<String, String>? = null

        /**
         * Remembered list or grid choice. setupLayoutTabs reapplies it each time the view is
         * built.
         */
        var layoutManagr: String? = "LINEAR_LAYOUT"
        val LINEAR_LAYOUT = "LINEAR_LAYOUT"
        val GRID_LAYOUT = "GRID_LAYOUT"

        /**
         * The comparison ignores case, so "All" or "ALL" also hides the label.
         */
        @JvmStatic
        fun showSearchTextView(category: String) {
            if (!category.equals("all", true)) {
                tvdisplayfilter!!.visibility = View.VISIBLE
                tvdisplayfilter!!.text = "CATEGORY: $category"
            } else {
                tvdisplayfilter!!.visibility = View.GONE
            }
        }

        /**
         * Because put overwrites an existing key, editing a line in the summary replaces it here
         * instead of adding a duplicate.
         */
        fun updateFromSummary(sales: Sales) {
            itemAdapter!!.orderList.put("${sales.sku}${sales.unit_name}", sales)
            itemAdapter!!.notifyDataSetChanged()
            updateSubHeaderDetailsStatic();
        }

        /**
         * Removing a key that is not present does nothing. The list is redrawn once, after every
         * line has been removed.
         */
        fun deleteBulk(arrSales: ArrayList<Sales>) {
            for(item in arrSales) itemAdapter!!.orderList.remove("${item.sku}${item.unit_name}")
            itemAdapter!!.notifyDataSetChanged()
            updateSubHeaderDetailsStatic();
        }

        /**
         * Drops one line by the same key used when it was added, then redraws the list and the
         * totals.
         */
        fun deleteFromSummary(sales: Sales) {
            itemAdapter!!.orderList.remove("${sales.sku}${sales.unit_name}")
            itemAdapter!!.notifyDataSetChanged()
            updateSubHeaderDetailsStatic();
        }

        fun updateSubHeaderDetailsStatic() {
            // Adopts the adapter's map as the shared one, so later readers of orderList see the
            // same instance.
            orderList = itemAdapter!!.orderList
            var arrItems: Collection<Sales> = orderList?.values!!
            var total: Double = 0.0
            var qty: Double = 0.0
            for (item: Sales in arrItems) {
                total += item.unit_amt.toDouble()
                qty += item.quantity.toDouble()
            }

            // The quantity goes through Double.toString, so whole counts are shown with a trailing
            // ".0".
            tvtotalqty!!.setText("${qty.toString()}")
            tvtotalamt!!.setText("${GeneralUtils.formatMoney(total)}")
        }
    }

    /**
     * Both layout managers are built once in onViewCreated, and chooseLayout switches the
     * RecyclerView between them.
     */
    private var gridLayoutManager: GridLayoutManager? = null
    private var linearLayoutManagerWrapper: LinearLayoutManagerWrapper? =null
    /**
     * Tab containers and icons, in the order grid then list. changeFocus uses them to highlight
     * the active layout.
     */
    lateinit var imgArray: Array<ImageView>
    lateinit var linArray: Array<LinearLayout>
    private var categoryDrawerLayout: DrawerLayout? = null
    private var categoryDrawerToggle: ActionBarDrawerToggle? = null
    /**
     * Passed straight through from the arguments to the summary screen.
     */
    private var pageFlag: String? = null

    /**
     * Each Category list runs in parallel with a names list. The names list is used to keep only
     * the first Category for each name shown in the pickers.
     */
    private var categoryList = ArrayList<Category>()
    private var subCategoryList = ArrayList<Category>()
    private var productTypeList = ArrayList<Category>()
    private var categoryNamesList = ArrayList<String>()
    private var subCatNamesList = ArrayList<String>()
    private var prodTypeNamesList = ArrayList<String>()
    /**
     * Draft identifier taken from the arguments and forwarded to the summary screen.
     */
    private var draftIndex: String? = null

    private var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener? = null
    /**
     * Page number for the database query; 1 is the first page. Each onLoadMore call increments it.
     */
    internal var mPage = 1
    private var searchCategoryPricingList: String = ""
    /**
     * Latest search bar text, read by dBLoader when the query runs rather than when it was
     * scheduled.
     */
    private var searchText: String = ""

    /**
     * Restarts paging: the scroll listener's count is reset, the page goes back to 1, and dBLoader
     * is asked to replace the rows instead of appending.
     */
    var filterTask: Runnable = Runnable {
        endlessRecyclerOnScrollListener!!.reset()
        mPage=1
        dBLoader(true)
    }

    /**
     * Drops any pending delayed reload, so filterTask cannot call requireView after the view has
     * been destroyed.
     */
    override fun onDestroyView() {
        handler?.removeCallbacks(filterTask)
        super.onDestroyView()
    }

    /**
     * Clears the shared order context so the next order does not inherit it, then hides the
     * activity's retail/wholesale spinner.
     */
    override fun onDestroy() {
        customer!!.clear()
        remarks = ""
        address = ""
        contact_number = ""
        (context as Main2Activity?)!!.setRetWsSpinnerVisibility(false)
        super.onDestroy()
    }

    /**
     * Logs the screen view to the Matomo tracker and to Firebase Analytics, then creates the cache
     * and the database helper that the later methods depend on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var tracker: Tracker? = (activity as Main2Activity?)?.businessPackApplication?.tracker
        TrackHelper.track().screen("")
            .title("Create Order Screen")
            .with(tracker)
        TrackHelper.track().download()
            .with(tracker)

        firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW){
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Create Order Screen")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }

        cache = Cache.getInstance(activity)
        dbHelper = DBHelper(Constants.getMPID(), activity)
        mContext = getContext()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Also sets the activity title for this screen.
        mView = inflater.inflate(R.layout.fragment_order_booking, container, false)
        (context as Main2Activity?)!!.changeTitle(3)

        // The no-argument Handler binds to the calling thread's looper. That is the main thread
        // here, because lifecycle callbacks run there.
        handler = Handler()
        handlerCategory = Handler()

        // Kept in a field so that onViewCreated and addPromoBulletin can read the same arguments.
        bundle = getArguments()

        return mView
    }

  /**
   * Unit passed to every inventory query. It is empty unless the company check in onViewCreated
   * picks the first spinner entry.
   */
  private var selected_uom="";

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        // The unit spinner is always filled but stays hidden unless the company check below
        // matches.
        ArrayAdapter.createFromResource(
            requireContext(),
            R.array.selecta_unit_spinner,
            R.layout.simple_spinner_item
        )
            .also { adapter ->
                // Specify the layout to use when the list of choices appears
                adapter.setDropDownViewResource(R.layout.simple_spinner_item)
                // Apply the adapter to the spinner
                requireView().spin_uom.adapter = adapter
            }
        requireView().view_uom.visibility=View.GONE


        categoryDrawerLayout = view.findViewById<View>(R.id.dl_fragment_container) as DrawerLayout
        tvdisplayfilter = view.findViewById<View>(R.id.tv_displayfilter) as TextView
        tvtotalqty = view.findViewById<View>(R.id.tv_total_qty) as TextView
        tvtotalamt = view.findViewById<View>(R.id.tv_total_amt) as TextView
        searchCategoryPricingList = ""

        tvdisplayfilter!!.visibility = View.GONE

        // For a matching company name, the unit row is shown and the sub-category and product-type
        // rows are hidden. That matches the dBLoader branch that filters by category only.
        var mBusin=  cache!!.getString("company");
        if(mBusin.toLowerCase().contains("selecta")){
            val mCatArr:Array<String> = resources.getStringArray(R.array.selecta_unit_spinner)
            selected_uom= mCatArr[0];

            requireView().view_uom.visibility=View.VISIBLE
            requireView().lin_sub_cat.setVisibility(View.GONE);
            requireView().lin_prod_type.setVisibility(View.GONE);
        }




        // Shows a zero amount when no lines were carried in; otherwise the amount label keeps its
        // layout text until totals are next computed.
        if (orderList!!.size==0){
            tvtotalamt!!.text = GeneralUtils.formatMoney(0.00)
        }

        // The adapter starts empty; the first run of filterTask fills it.
        val orders = ArrayList<Inventory>()

        //grid recyclerview span
        val isTablet = resources.getBoolean(R.bool.isTablet)
        // The grid uses 4 columns on tablets and 2 otherwise.
        val mGridSpanCnt =  if (isTablet) 4 else 2

        linearLayoutManagerWrapper = LinearLayoutManagerWrapper(this.context)
        gridLayoutManager = GridLayoutManager(this.context, mGridSpanCnt, LinearLayoutManager.VERTICAL, false)

        // The fragment is passed as the callback, so the adapter can call updateSubHeaderDetails
        // when quantities change.
        itemAdapter = OrderBookingRecyclerViewAdapter(this, this.context, orders, FLAG_ORDER_BOOKING)
        itemAdapter!!.setHasStableIds(true)

        // Initial load-more listener for the linear layout. setupLayoutTabs swaps it for one bound
        // to whichever manager is chosen.
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutManagerWrapper) {
            override fun onLoadMore(current_page: Int) {
                mPage += 1
                Timber.d("onLoadMore>>>${mPage}\t${itemAdapter!!.getItemCount()} ")
                dBLoader(false)
            }
        }

        // Each optional string overwrites the shared field only when present, so a value already
        // held in the companion object is otherwise kept.
        bundle?.let {
            pageFlag = it.getString("pageFlag")
            customer = it.getSerializable("bundle_customer") as HashMap<String, String>?
            Timber.d("onCreateView>>>customer\t${Gson().toJson(customer)}")
            if(it.getString("remarks")!=null){
                remarks = it.getString("remarks")
            }

            if(it.getString("address")!=null){
                address = it.getString("address")
            }

            if(it.getString("contact_number")!=null){
                contact_number = it.getString("contact_number")
            }

            if(it.getString("draft_index")!=null){
                draftIndex = it.getString("draft_index")
            }

            // Preloads lines picked earlier, so quantities show against their rows once they load.
            if (it.getSerializable("returnsList") != null) {
                orderList = it.getSerializable("returnsList") as HashMap<String, Sales>
                itemAdapter!!.setOrderList(orderList)
            }

            // Seeds the order with promo items, one unit each, before the first page loads.
            if(it.getString("bulletin_info")!=null){
                addPromoBulletin()
                Timber.d("dumaan")
            }
        }

        // Attaches the adapter and the scroll listener before chooseLayout runs, because
        // chooseLayout removes the listener currently set here.
        requireView().recycler_view.isNestedScrollingEnabled = false
        requireView().recycler_view.layoutManager = linearLayoutManagerWrapper
        requireView().recycler_view.adapter = itemAdapter
        requireView().recycler_view.addOnScrollListener(endlessRecyclerOnScrollListener!!)

        val withImg: Boolean = Constants.getWithImg()

        // Posting rather than calling directly defers the first load until onViewCreated has
        // returned, so the layout tabs and listeners below are set first.
        handler!!.removeCallbacks(filterTask)
        handler!!.post(filterTask)

        val filter = ArrayList<Any>()

        // Creates a toggle for the category drawer and syncs its state to the drawer.
        categoryDrawerToggle = object : ActionBarDrawerToggle(activity, categoryDrawerLayout, R.string.app_name, R.string.app_name) {}
        categoryDrawerToggle!!.syncState()

        setupLayoutTabs()

        initOnClick()
        initListeners()
        fragmentResultListenerInit()
        fetchCategoryFromDB()

        // Applies GeneralUtils.setupParent to the fragment's root view.
        GeneralUtils.setupParent(view, context)
    }


    /**
     * Search edits clear the rows at once and schedule one reload 1000 ms after the last
     * keystroke. For example, typing "abc" quickly removes two pending posts and runs a single
     * query for "abc".
     */
    private fun initListeners() {
        requireView().et_search_bar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                itemAdapter!!.clear()
                searchText = s.toString()
                handler!!.removeCallbacks(filterTask)
                handler!!.postDelayed(filterTask, 1000)
            }
        })


        // Changing the unit restarts paging from page 1 and replaces the rows. The guard returns
        // early when the spinner reports the unit already stored, so re-selecting it does not
        // reload.
        requireView().spin_uom.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {

                if(selected_uom == requireView().spin_uom.selectedItem.toString() ){
                    return
                }
                selected_uom = requireView().spin_uom.selectedItem.toString();
                itemAdapter!!.clear()
                endlessRecyclerOnScrollListener!!.reset()
                mPage=1
                dBLoader(true)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

    }


    /**
     * Receives picks from CategoryProductTypeDialog under "categoryFinish", where "flag" names the
     * level. Picking a category clears the sub-category and product type; picking a sub-category
     * clears the product type. The next level's options are then rebuilt from the database, the
     * label is refreshed, and the list reloads after 200 ms.
     */
    private fun fragmentResultListenerInit() {
        setFragmentResultListener("categoryFinish") { _, bundle ->
            var filterResult = bundle.getString("category")
            // Local helper that shadows the field, scoped by the same Constants.getMPID().
            var dbHelper = DBHelper(Constants.getMPID(), context)

            if (bundle.getString("flag") == "subcategory" || bundle.getString("flag") == "category") {
                productTypeList.clear()
                prodTypeNamesList.clear()
                requireView().et_product_type.setText("")
                if (bundle.getString("flag") == "category") {
                    subCatNamesList.clear()
                    subCategoryList.clear()
                    requireView().et_sub_category.setText("")
                }
            }

            when {
                bundle.getString("flag") == "category" -> {
                    requireView().et_category.setText(bundle.getString("category"))
                    // Keeps the first row for each sub-category name under the chosen category,
                    // and these become the sub-category picker's items.
                    var categoryDBList = dbHelper.getCategoryMainFromDB(filterResult)
                    for(item: Category in categoryDBList){
                        if(subCatNamesList.size!=0 && subCatNamesList!!.contains(item.category_sub)) {
                            continue
                        }
                        subCatNamesList.add(item.category_sub)
                        subCategoryList.add(item)
                    }
                }
                bundle.getString("flag") == "subcategory" -> {
                    requireView().et_sub_category.setText(bundle.getString("category"))
                    requireView().et_product_type.setText("")
                    var categoryList = requireView().et_category

                    // The query uses the category currently shown in its field together with the
                    // chosen sub-category.
                    var categoryDBList = dbHelper.getCategorySubFromDB(categoryList.text.toString(), filterResult)
                    prodTypeNamesList.clear()
                    productTypeList.clear()
                    for(item: Category in categoryDBList){
                        if(prodTypeNamesList.size!=0 && prodTypeNamesList!!.contains(item.product_type)) {
                            continue
                        }
                        prodTypeNamesList.add(item.product_type)
                        productTypeList.add(item)
                    }
                }
                bundle.getString("flag") == "producttype" -> {
                    requireView().et_product_type.setText(bundle.getString("category"))
                }
            }
            showSearchTextView()
            handler!!.removeCallbacks(filterTask)
            handler!!.postDelayed(filterTask, 200)
        }
    }

    /**
     * Wires the filter drawer, the three pickers, the review button and the layout tabs.
     */
    private fun initOnClick() {
        requireView().btn_category.setOnClickListener {
            // Opens the category drawer from the end edge.
            categoryDrawerLayout!!.openDrawer(GravityCompat.END)
        }
        requireView().lin_clear_filter.setOnClickListener {
            clearFilter()
            handler!!.removeCallbacks(filterTask)
            handler!!.postDelayed(filterTask, 200)
        }
        // The picker gets the Category list as JSON plus a flag, and it sends that flag back in
        // the result handled by fragmentResultListenerInit.
        requireView().et_category.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                (context as Main2Activity?)!!.hideKeyboard(view)
                var modalBottomSheet: DialogFragment = CategoryProductTypeDialog()
                var bundle = Bundle()

                bundle.putString("item_list", Gson().toJson(categoryList))
                bundle.putString("header_title", "Category")
                bundle.putString("flag", "category")
                modalBottomSheet.arguments = bundle
                modalBottomSheet.show(
                    getParentFragmentManager(),
                    this::class.java.simpleName
                )
            }
        })

        // The sub-category picker opens only once a category is shown; otherwise the user is told
        // to pick a category first.
        requireView().et_sub_category.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                var categoryList = requireView().et_category
                if(categoryList.text.toString()!="") {
                    (context as Main2Activity?)!!.hideKeyboard(view)
                    var modalBottomSheet: DialogFragment = CategoryProductTypeDialog()
                    var bundle = Bundle()

                    bundle.putString("item_list", Gson().toJson(subCategoryList))
                    bundle.putString("header_title", "Sub Category")
                    bundle.putString("flag", "subcategory")
                    modalBottomSheet.arguments = bundle
                    modalBottomSheet.show(
                        getParentFragmentManager(),
                        this::class.java.simpleName
                    )
                } else {
                    Toast.makeText(context, "Select category first.", Toast.LENGTH_SHORT).show()
                }
            }
        })

        // The product-type picker opens only when a sub-category is shown.
        requireView().et_product_type.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                var subCategoryList = requireView().et_sub_category
                if(subCategoryList.text.toString()!="" && subCategoryList.text.toString()!="") {
                    (context as Main2Activity?)!!.hideKeyboard(view)
                    var modalBottomSheet: DialogFragment = CategoryProductTypeDialog()
                    var bundle = Bundle()

                    bundle.putString("item_list", Gson().toJson(productTypeList))
                    bundle.putString("header_title", "Product Type")
                    bundle.putString("flag", "producttype")
                    modalBottomSheet.arguments = bundle
                    modalBottomSheet.show(
                        getParentFragmentManager(),
                        this::class.java.simpleName
                    )
                } else {
                    Toast.makeText(context, "Select category, sub category first.", Toast.LENGTH_SHORT).show()
                }
            }
        })

        // Opens the summary screen only when at least one line is picked.
        requireView().btn_review.setOnClickListener {
            orderList = itemAdapter!!.getOrderList()

            if (orderList!!.isEmpty()) {
                Toast.makeText(context, "No item to review.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }


            var bundle = Bundle()
            bundle.putString("pageFlag", pageFlag)
            // The order map goes as a JSON string under "HashMapString". The shared context and
            // the draft index go alongside it.
            bundle.putSerializable("HashMapString", Gson().toJson(orderList))
            bundle.putSerializable("bundle_customer", customer)

            Timber.d("review>>>returnsList\t" + Gson().toJson(orderList))
            bundle.putString("remarks", remarks)
            bundle.putString("address", address)
            bundle.putString("contact_number", contact_number)
            bundle.putString("draft_index", draftIndex)

            val fragment: androidx.fragment.app.Fragment = OrderSummaryFragment()
            fragment.arguments = bundle
            val manager = requireFragmentManager()
            val transaction = manager.beginTransaction()
            // The summary is added on top while this fragment is only hidden, so its rows and
            // filters survive. Pressing back pops the summary and shows this list again.
            transaction.hide(this)
            transaction.add(R.id.fragment_container, fragment)
                .addToBackStack("OrderSummaryFragment")
            transaction.commit()

            // track
            var tracker: Tracker? = null
            val b = (activity as Main2Activity?)?.businessPackApplication
            tracker = b?.tracker
            GeneralUtils.createUUID()
            // Sends a "View Cart" tracking event with numbered custom dimensions read from the
            // cache.
            TrackHelper.track().dimension(5, GeneralUtils.getTimestamp())
                .dimension(6, cache?.getString("is_connected", "false"))
                .dimension(3, cache?.getString("store_type", ""))
                .dimension(4, "Superstore")
                .dimension(7, cache?.getString("store_id"))
                .event("Create Order", "View Cart")
                .path("/OrderBookingFragment")
                .with(tracker)
        }
        requireView().lin_list.setOnClickListener(View.OnClickListener {
            chooseLayout(LINEAR_LAYOUT)
        })
        requireView().lin_grid.setOnClickListener(View.OnClickListener {
            chooseLayout(GRID_LAYOUT)
        })
    }

    /**
     * The top-level category list is kept because it is loaded once in fetchCategoryFromDB. Only
     * the dependent levels are cleared.
     */
    fun clearFilter() {
        requireView().et_category.setText(Editable.Factory.getInstance().newEditable(""))
        requireView().et_sub_category.setText(Editable.Factory.getInstance().newEditable(""))
        requireView().et_product_type.setText(Editable.Factory.getInstance().newEditable(""))
        subCategoryList.clear()
        subCatNamesList.clear()
        productTypeList.clear()
        prodTypeNamesList.clear()
        showSearchTextView()
    }

    /**
     * The label appears only when a category is set. For example, category "Drinks", an empty
     * sub-category and product type "Juice" give "Filter: Drinks, Juice".
     */
    fun showSearchTextView() {
        if (requireView().et_category.text.toString().length > 0) {
            var filter = ""
            if (requireView().et_category.text.toString().length > 0) {
                filter += "${requireView().et_category!!.text}"
            }
            if (requireView().et_sub_category.text.toString().length > 0) {
                filter += ", ${requireView().et_sub_category!!.text}"
            }
            if (requireView().et_product_type.text.toString().length > 0) {
                filter += ", ${requireView().et_product_type!!.text}"
            }
            tvdisplayfilter!!.visibility = View.VISIBLE
            tvdisplayfilter!!.text = "Filter: $filter"
        } else {
            tvdisplayfilter!!.visibility = View.GONE
        }
    }

    /**
     * Reapplies the remembered layoutManagr, which also attaches the matching scroll listener.
     */
    private fun setupLayoutTabs() {
        val lin1: LinearLayout = view!!.findViewById<View>(R.id.lin_grid) as LinearLayout
        val lin2: LinearLayout = view!!.findViewById<View>(R.id.lin_list) as LinearLayout
        linArray = arrayOf(lin1, lin2)

        val iv1: ImageView = view!!.findViewById<View>(R.id.img_grid) as ImageView
        val iv2: ImageView = view!!.findViewById<View>(R.id.img_list) as ImageView
        imgArray = arrayOf(iv1, iv2)

        chooseLayout(layoutManagr!!)
    }

    /**
     * The active tab gets the filled blue background and a white icon. Every other tab gets the
     * bordered background and a blue icon.
     */
    private fun changeFocus(linId: Int, imgId: Int) {
        for (lin in linArray) {
            if (lin.id == linId) {
                lin.background =
                    mContext!!.resources.getDrawable(
                        R.drawable.rounded_layout_blue
                    )
            } else {
                lin.setBackgroundColor(
                    mContext!!.resources.getColor(R.color.white)
                )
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
     * Each scroll listener is built around one layout manager, so switching managers needs a new
     * listener. The old one is removed first so that two listeners cannot both trigger loads. The
     * rows and page number are left as they are. An unrecognised id changes nothing.
     */
    private fun chooseLayout(layoutId: String) {
        Timber.d("layoutmngr>>>" + layoutId)
        if (layoutId.equals(GRID_LAYOUT)) {
            layoutManagr = layoutId
            endlessRecyclerOnScrollListener?.let { requireView().recycler_view.removeOnScrollListener(it) }
            endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(gridLayoutManager) {
                override fun onLoadMore(current_page: Int) {
                    mPage += 1
                    Timber.d("onLoadMore>>>$mPage\t${itemAdapter!!.getItemCount()} ")
                    dBLoader(false)
                }
            }

            requireView().recycler_view.layoutManager = gridLayoutManager
            requireView().recycler_view.addOnScrollListener(endlessRecyclerOnScrollListener!!)

            changeFocus(requireView().lin_grid.id, requireView().img_grid.id)
        } else if (layoutId.equals(LINEAR_LAYOUT)) {
            layoutManagr = layoutId
            endlessRecyclerOnScrollListener?.let { requireView().recycler_view.removeOnScrollListener(it) }
            endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutManagerWrapper) {
                override fun onLoadMore(current_page: Int) {
                    mPage += 1
                    Timber.d("onLoadMore>>>$mPage\t${itemAdapter!!.getItemCount()} ")
                    dBLoader(false)
                }
            }

            requireView().recycler_view.layoutManager = linearLayoutManagerWrapper
            requireView().recycler_view.addOnScrollListener(endlessRecyclerOnScrollListener!!)
            changeFocus(requireView().lin_list.id, requireView().img_list.id)
        }
    }

    /**
     * Filter texts are read on the calling main thread before launching, while the query runs in
     * GlobalScope and its result is handed back to the main thread. For a matching company the
     * sequence-sorted query is used, and it ignores the sub-category and product type.
     */
    internal fun dBLoader(isStartFrom0: Boolean){
        val mCategory = requireView().et_category.text.toString()
        val mSubCategory = requireView().et_sub_category.text.toString()
        val mProductType = requireView().et_product_type.text.toString()
        GlobalScope.launch {
            var extruckInventory: List<Inventory> =  emptyList()

        var mBusin=  cache!!.getString("company");
        if(mBusin.toLowerCase(Locale.getDefault()).contains("selecta")){

            extruckInventory = dbHelper!!.getExtruckInventorySequenceSorted("",
                mCategory,
                searchText,
                mPage,
                "active_status",selected_uom)
        } else{
                extruckInventory = dbHelper!!.getExtruckInventory("",
            mCategory,
            mSubCategory,
            mProductType,
            searchText,
            mPage,
            "active_status",selected_uom)
        }


            // Adapter updates must happen on the main thread.
            withContext(Dispatchers.Main) {
                appendToList(extruckInventory, isStartFrom0)
            }
        }
    }

    /**
     * Rebuilds the whole list as the existing rows followed by the new page. When replaceList is
     * true the rows are cleared first, so page 1 starts fresh. result must be non-null.
     */
    internal fun appendToList(result: List<Inventory>?, replaceList: Boolean) {
        if(replaceList){
            itemAdapter!!.clear()
        }
        val mutableList = ArrayList<Inventory>()
        //first add the list already in adapter
        mutableList.addAll(itemAdapter!!.getList());
        mutableList.addAll(result!!);
        itemAdapter!!.updateItems(mutableList)
    }

    /**
     * Runs on the main thread through MainScope. It builds the top-level categories, keeping the
     * first row for each name. A row whose category_main is blank is grouped under its
     * category_name, so "" with "Snacks" counts as "Snacks".
     */
    private fun fetchCategoryFromDB() {
        MainScope().launch {
            var categoryMainFromDB = dbHelper!!.getCategoryMainFromDB("")
            for (item: Category in categoryMainFromDB) {
                var mainCat = item.category_main
                if(mainCat == "" || mainCat == null) {
                    mainCat = item.category_name
                }
                if(categoryNamesList.size!=0 && categoryNamesList!!.contains(mainCat)) {
                    continue
                }
                categoryNamesList.add(mainCat)
                categoryList.add(item)
            }
        }
    }

    /**
     * Adapter callback that refreshes the quantity and amount labels.
     */
    override fun updateSubHeaderDetails() {
        updateSubHeaderDetailsStatic();
    }

    /**
     * Handles a change of price implementation. With no picked lines, it records the new spinner
     * choice as the previous one and reloads without asking. Otherwise it asks the user to
     * confirm: YES clears the lines and rows, reloads, and reports true to the activity, while NO
     * reports false.
     */
    fun clrInputWarning(){
        orderList = itemAdapter!!.getOrderList()
        if (orderList != null && orderList!!.size==0) {
            Main2Activity.previousSelectedPriceType = Main2Activity.retWsSpinnerSelected
            handler!!.removeCallbacks(filterTask)
            handler!!.post(filterTask)
            return
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(context)

        // Set the alert dialog title
        builder.setTitle("Confirmation")

        // Display a message on alert dialog
        builder.setMessage("Changing price implementation will discard any existing inputs. Are you sure you want to continue?")

        // Set a positive button and its click listener on alert dialog
        builder.setPositiveButton("YES") { dialog, which ->
            orderList?.clear()
            itemAdapter!!.clearOrderList()
            itemAdapter!!.clear()
            handler!!.removeCallbacks(filterTask)
            handler!!.post(filterTask)
            setPriceImplementationInM2A(true)
        }

        // Display a negative button on alert dialog
        builder.setNegativeButton(android.R.string.no) { dialog, which ->
            setPriceImplementationInM2A(false)
        }

        // Finally, make the alert dialog using builder
        val dialog: AlertDialog = builder.create()

        // Display the alert dialog on app interface
        dialog.show()

        // The icon is set after show, on the dialog that is already displayed.
        dialog.setIcon(android.R.drawable.ic_dialog_alert)
    }

    private fun setPriceImplementationInM2A(isChanged: Boolean) {
        (context as Main2Activity?)!!.setPriceImplementation(isChanged)
    }

    /**
     * Parses bulletin_info as a JSON array. For each element it takes "category" and
     * "description"; toString keeps the JSON quotes, which replace strips, so "\"Snacks\"" becomes
     * Snacks. Page 1 is queried with the description as the search text, and the first hit becomes
     * an order line of one unit.
     */
    private fun addPromoBulletin() {
        var b1 = bundle!!.getString("bulletin_info")
        var mPriceType = bundle!!.getString("price_type")
        var mItemsJson = JsonParser.parseString(b1).asJsonArray

        for(i in 0 until mItemsJson.size()) {
            var objItems = mItemsJson.get(i).asJsonObject.get("category").toString()
            var category = objItems.replace("\"","")

            var objItemsDesc = mItemsJson.get(i).asJsonObject.get("description").toString()
            var mItemsDesc = objItemsDesc.replace("\"","")

            var cat : List<Inventory> = dbHelper!!.getExtruckInventory("",
                category!!,
                mItemsDesc,
                1,
                "active_status",selected_uom)

            if (cat.isNotEmpty()) {
                // Sets the quantity on the first unit, so the line is one of that unit and the
                // price below equals the unit price.
                cat[0]!!.units[0].qty = "1"

                var sales = Sales(  cat[0].sku, cat[0].units[0]?.qty, cat[0].description,"0", false, cat[0].warehouseLocation,
                    cat[0].company, false, cat[0].selected_uom, cat[0].consignment_qty, false,  cat[0].attributes ,"")

                sales.setMarket(cat[0].market)
                sales.setSequence_no(cat[0].sequence_no)
                sales.setPrincipal(cat[0].principal)
                sales.setPrincipal_id(cat[0].principal_id)
                sales.setUnit_price(cat[0].units[0].unit_price)
                sales.setUnit_ws(cat[0].units[0].unit_ws)

                // When the unit has no price type yet, getPricType is called with the bundle's
                // price_type before the check below.
                if (cat[0].units[0].selected_price_type == null || cat[0].units[0].selected_price_type.equals("")) {
                    cat[0].units[0].getPricType(mPriceType)
                }

                var price: Double
                // Wholesale applies only when the unit's type equals the wholesale label; anything
                // else is priced as retail. For example, unit_ws "12.5" with quantity 1 gives
                // 12.5, stored as the amount rounded to 2 places.
                if (cat[0].units[0].selected_price_type == getString(R.string.price_type_wholesale_save)) {
                    //wholesale
                    price = cat[0].units[0].unit_ws.toDouble() * cat[0].units[0].qty.toDouble()
                    sales.setPrice(cat[0].units[0].unit_ws)
                    sales.setPrice_type(getString(R.string.price_type_wholesale_save))
                } else {
                    //retail
                    price = cat[0].units[0].unit_price.toDouble() * cat[0].units[0].qty.toDouble()
                    sales.setPrice(cat[0].units[0].unit_price)
                    sales.setPrice_type(getString(R.string.price_type_retail_save))
                }
                sales.setUnit(cat[0].unit)
                sales.setUnit_name(cat[0].unit)
                sales.setUnit_qty(cat[0].units[0].qty)
                sales.setQuantity_description(cat[0].units[0].qty + " " + sales.getUnit_name())
                // SKU followed by unit name, the same form as the order map keys.
                sales.setSku_label(sales.getSku() + sales.getUnit_name())
                sales.setAmount(GeneralUtils.formatMoneyNoComma(GeneralUtils.round(price, 2)))
                sales.setUnit_amt(GeneralUtils.formatMoneyNoComma(GeneralUtils.round(price, 2)))

                sales.setUnits(ArrayList(cat[0].units))

                // Each promo line goes into the shared map, and the adapter is handed the map
                // after every item.
                if (orderList != null) {
                    orderList!!.put("${sales.getSku()}${sales.getUnit_name()}", sales)
                }

                itemAdapter!!.setOrderList(orderList)
            }
        }
    }

    /**
     * Barcode results add or replace a line, while a quantity of "0" removes it. Only the affected
     * row is redrawn before the totals refresh. These keys combine the SKU with unit rather than
     * unit_name.
     */
    override fun onDataPass(sales: Sales, parentPosition: Int) {
        Timber.d("sales>>>>" + Gson().toJson(sales))

        if (sales.quantity != "0") {
            orderList!!.put("${sales.sku}${sales.unit}", sales)
        } else {
            orderList!!.remove("${sales.sku}${sales.unit}")
        }

        itemAdapter!!.setOrderList(orderList)
        itemAdapter!!.notifyItemChanged(parentPosition)
        updateSubHeaderDetails()
    }
}
