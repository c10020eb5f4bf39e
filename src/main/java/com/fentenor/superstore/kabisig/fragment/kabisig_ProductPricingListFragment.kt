/*
 * Shows a searchable, paged product list for one customer, backed by the local SQLite inventory,
 * with a category drawer, running order totals, a free-item list and return items, and hands the
 * order to a summary fragment. Text edits, category picks, principal changes and activity results
 * post filterTask on mHandler. filterTask resets paging and calls dbLoaderCoroutines, which
 * queries off the main thread and passes the newest rows on. Scrolling to the end calls
 * fetchProductFromDB or fetchProductFromExtruckDB, which add rows through appendToList. Order
 * lines, free items, returns, the customer, the adapter and the counter views live in the
 * companion object, so adapters and the summary fragment can update them through static calls, and
 * they outlast any one instance.
 */
package com.fentenor.superstore.kabisig.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Category
import com.fentenor.businesspack_db.model.Inventory
import com.fentenor.businesspack_db.model.Principal
import com.fentenor.businesspack_db.model.ReturnItem
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.oncall_model.Onres_Category
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.businesspack_db.oncall_model.Onres_Inventory
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.activity.FreeItemListActivity
import com.fentenor.superstore.activity.InventorySearchMoreActivity
import com.fentenor.superstore.activity.POAttachmentActivity
import com.fentenor.superstore.adapter.CategoryAdapter
import com.fentenor.superstore.adapter.InstoreProductPricingRecycleViewAdapter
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
import com.fentenor.superstore.widget.TextView_OpenSansRegular
import com.fentenor.superstore.widget.Textview_RobotoBold

import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Receives category picks from CategoryAdapter and summary or total callbacks from the product
 * adapter. The weight, total and count callbacks are left empty, so totals are recomputed from the
 * sales maps instead.
 */
class kabisig_ProductPricingListFragment : Fragment(), View.OnClickListener, CategoryAdapter.AdapterCallback, InstoreProductPricingRecycleViewAdapter.AdapterCallback {
    /**
     * Created in onCreateView and used only to delay and replace pending filterTask or
     * filterTaskTop runs, so any code that posts to it must run after onCreateView.
     */
    private var mHandler: Handler? = null
    /**
     * Holds the fragment arguments taken in onCreateView; the principal spinner also writes
     * principal_id back into it, and review reads remarks from it.
     */
    private var bundle: Bundle? = null
    private var cache: Cache? = null
    private var pageFlag: String? = ""
    /**
     * Last remote inventory request from fetchProduct, kept so onDestroy can cancel it.
     */
    private var call: Call<Onres_Dynamic>? = null
    private var call2: Call<Onres_Inventory>? = null
    private var callCategory: Call<Onres_Category>? = null
    private var salesResponse: Call<HashMap<String, String>>? = null
    var dbH: DBHelper? = null
    private var principal_id: String? = ""
    /**
     * While true, onLoadMore loads nothing; a non-empty searchText sets it back to false before
     * the check.
     */
    private var justCategorized = false
    var hideButtonFlag = false
    /**
     * View-state codes for showProgress: VIEW_LIST (0) shows the list, VIEW_PROGRESS the spinner,
     * VIEW_NO_RESULT the empty panel.
     */
    private val VIEW_PROGRESS = 1
    private val VIEW_NO_RESULT = 2
    private var searchText = ""
    private var VIEW_LIST = 0
    private val tab_filter = "all^_^"
    /**
     * Next page to request; filterTask and onCategorySelect set it to 1, and the fetch methods set
     * it to the loaded page plus one.
     */
    private var mPage = 1
    private var categorySearchText = ""
    var principals: ArrayList<Principal> = ArrayList<Principal>()
    /**
     * Draft key from the arguments; it goes to the adapter and on to the summary fragment so a
     * resumed draft keeps its identity.
     */
    private var draft_index: String? = null
    private var totalHeightListView = 0
    private var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener? = null
    private var inputMethodManager: InputMethodManager? = null
    private var mLayoutManager: LinearLayoutManagerWrapper? = null
    private var categoryDrawerToggle: ActionBarDrawerToggle? = null
    private var categoryLayoutManager: LinearLayoutManager? = null
    /**
     * Counts dbLoaderCoroutines launches, so a finished query can tell whether a newer launch has
     * replaced it.
     */
    private var loaderGeneration = 0


    var apiService: ApiInterface? = null
    /**
     * At construction the fragment is not yet attached, so this starts as null and is set for real
     * in onCreate and onCreateView.
     */
    var mContext: Context? = activity

    /**
     * Starts the list again for one category: the rows are cleared, the shared filter is set, the
     * scroll listener forgets its page count, and page 1 is reloaded with replace set. Picking
     * "Books" while on page 4 therefore shows only page 1 of Books.
     */
    override fun onCategorySelect(categoryName: String) {
        inventoryListAdapter!!.clear()
        searchCategoryPricingList = categoryName
        endlessRecyclerOnScrollListener!!.reset()
        mPage = 1

        dbLoaderCoroutines(true)
    }


    /**
     * The DBHelper is opened for the id from Constants.getMPID(); every local query in this class
     * goes through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cache = Cache.getInstance(activity)
        dbH = DBHelper(Constants.getMPID(), activity)
        mContext = getContext()
    }

    /**
     * Publishes the context and the counter TextViews to the companion, so static helpers such as
     * updateItemCounter, alertPopup and showdialog work only after this has run. It also resets
     * the category filter on each new view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContext = getActivity()
        Companion.mContext = mContext
        mView = inflater.inflate(R.layout.fragment_product_list_pricing, container, false)
        item_qty = mView!!.findViewById(R.id.item_qty)
        item_weight = mView!!.findViewById(R.id.item_weight)
        product_price = mView!!.findViewById(R.id.product_price)
        rel_notif = mView!!.findViewById(R.id.rel_notif)
        tv_notif_free_count = mView!!.findViewById(R.id.tv_notif_free_count)
        search_text = mView!!.findViewById(R.id.searchText)
        cache = Cache.getInstance(getActivity())
        // The host must be a Main2Activity; any other host makes this cast throw.
        val activity: Main2Activity = mContext as Main2Activity
        activity.changeTitle(3)
        searchCategoryPricingList = ""
        isSearchPricingList = true
        mHandler = Handler()
        // May be null, in which case onViewCreated skips all customer and draft setup.
        bundle = getArguments()
        return mView
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (bundle != null) {
            // Empties the shared free list left by an earlier instance before the arguments may
            // replace it.
            free_list_ctr!!.clear()

            draft_index = bundle!!.getString("draft_index")
            pageFlag = bundle!!.getString("pageFlag")
            // When arguments exist they must carry bundle_customer, because every customer lookup
            // below uses a not-null assertion.
            customer = bundle!!.getSerializable("bundle_customer") as HashMap<String?, String?>?

            if (bundle!!.getSerializable("returnsList") != null) {
                // A returnsList argument replaces the shared order map; the adapter picks it up
                // further down through setListHash.
                listCtr = bundle!!.getSerializable("returnsList") as HashMap<String, Sales>?
            }
            if (bundle!!.getSerializable("free_list_ctr") != null) {
                free_list_ctr = bundle!!.getSerializable("free_list_ctr") as MutableMap<String, Sales>?

                if (!free_list_ctr!!.isEmpty()) {
                    // The free-item badge shows only when the passed map has entries, and it
                    // displays their count.
                    requireView().findViewById<RelativeLayout>(R.id.rel_notif).setVisibility(View.VISIBLE)
                    (requireView().findViewById<TextView>(R.id.tv_notif_free_count)).setText(free_list_ctr!!.size.toString())

                    Timber.d("bundle free list : " + free_list_ctr)
                }
            }
            if (bundle!!.getString("principal_id") != null) {
                principal_id = bundle!!.getString("principal_id")
            }

            // Uses the first non-empty of customer_name, company_name and branch_name, otherwise
            // first and last name joined. For example, an empty customer_name with company_name
            // "North Mart" shows "North Mart".
            val customer_name: String?
            if (customer!!.get("customer_name") != null && customer!!.get("customer_name") != "") {
                customer_name = customer!!.get("customer_name")
            } else if (customer!!.get("company_name") != null && customer!!.get("company_name") != "") {
                customer_name = customer!!.get("company_name")
            } else if (customer!!.get("branch_name") != null && customer!!.get("branch_name") != "") {
                customer_name = customer!!.get("branch_name")
            } else {
                customer_name = customer!!.get("firstname") + " " + customer!!.get("lastname")
            }

            // Picks the city line the same way: default city, then company city, then the default
            // address, and at the end the customer's name.
            val address: String?
            if (customer!!.get("default_address_city") != null && customer!!.get("default_address_city") != "") {
                address = customer!!.get("default_address_city")
            } else if (customer!!.get("company_city") != null && customer!!.get("company_city") != "") {
                address = customer!!.get("company_city")
            } else if (customer!!.get("default_address") != null && customer!!.get("default_address") != "") {
                address = customer!!.get("default_address")
            } else {
                address = customer!!.get("firstname") + " " + customer!!.get("lastname")
            }
            val def_address = customer!!.get("default_address")
            requireView().findViewById<Textview_RobotoBold>(R.id.tv_customer_name).setText(customer_name)

            // If both label flags are on, the city value wins, because it is set second.
            if (Constants.SETTINGS_CONFIG != null) {
                if (Constants.SETTINGS_CONFIG!!.labels.directory_address_only) {
                    requireView().findViewById<TextView_OpenSansRegular>(R.id.tv_cust_company).setText(def_address)
                }
                if (Constants.SETTINGS_CONFIG!!.labels.directory_address_city) {
                    requireView().findViewById<TextView_OpenSansRegular>(R.id.tv_cust_company).setText(address)
                }
            }
            // Only "return_order" changes anything here; it hides the draft button and headers and
            // sets the adapter's page flag.
            changeHeaderTitle(pageFlag)
        }

        // The adapter starts empty; rows come later from the delayed filterTask and from
        // scrolling.
        val inventoryList: ArrayList<Inventory> = ArrayList<Inventory>()
        mLayoutManager = LinearLayoutManagerWrapper(getContext())

        inventoryListAdapter = InstoreProductPricingRecycleViewAdapter(this,
                getContext(), inventoryList, PRICING_LIST_PAGE)
        inventoryListAdapter!!.setCustomer(customer)

        // Order lines already in the shared map are passed to the adapter, so rows show their
        // chosen quantities when the list is rebuilt.
        if (!listCtr!!.isEmpty()) {
            Timber.d("ADD NEW LIST CTR")
            inventoryListAdapter!!.setListHash(listCtr)
        }
        if (draft_index != null) {
            inventoryListAdapter!!.setDraftIndex(draft_index)
        }
        // Paging hooks for the product list; both skip their work once the fragment manager has
        // saved state, so no UI change happens after onSaveInstanceState.
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(
            mLayoutManager as LinearLayoutManagerWrapper) {
            // Posting with zero delay still runs after the current scroll event, and removing the
            // pending copy first keeps at most one queued.
            override fun onScrolledToTop() {
                if (!parentFragmentManager.isStateSaved()) {
                    mHandler!!.removeCallbacks(filterTaskTop)
                    mHandler!!.postDelayed(filterTaskTop, 0)
                }
            }

            // With an empty adapter the list restarts at page 1 and shows the no-result panel
            // until rows arrive. Otherwise it loads the page the listener counted. The Extruck
            // policy value "true" chooses which table is read.
            override fun onLoadMore(current_page: Int) {
                if (searchText != "") justCategorized = false

                if (justCategorized) {
                    //do nothing
                } else {
                    if (!parentFragmentManager.isStateSaved()) {
                        if (inventoryListAdapter!!.getItemCount() == 0) {
                            Timber.d("ON LOAD MORE TAKE NOTE")
                            showProgress(VIEW_NO_RESULT)
                            requireView().findViewById<RecyclerView>(R.id.recycler_view).setVisibility(View.GONE)
                            mPage = 1

                            if (PolicyChecker.getPolicy().getExtruck() == "true") {
                                fetchProductFromExtruckDB(searchText, mPage, false)
                            } else {
                                fetchProductFromDB(searchText, mPage, false)
                            }
                        } else {
                            if (PolicyChecker.getPolicy().getExtruck() == "true") {
                                fetchProductFromExtruckDB(searchText, current_page, false)
                            } else {
                                fetchProductFromDB(searchText, current_page, false)
                            }
                        }
                    }
                }
            }
        }

        // Nested scrolling is turned off, so this RecyclerView handles its own scroll events and
        // the endless listener receives them.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setNestedScrollingEnabled(false)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setLayoutManager(mLayoutManager)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setAdapter(inventoryListAdapter)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(
            endlessRecyclerOnScrollListener!!)


        // The category drawer list starts empty and is filled at once by fetchCategoryFromDB
        // below.
        val categoryList: MutableList<Category> = ArrayList<Category>()
        categoryLayoutManager = LinearLayoutManager(getContext())

        categoryAdapter = CategoryAdapter(getContext(), categoryList,
                this)

        requireView().findViewById<RecyclerView>(R.id.recycler_view_category).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_category).setLayoutManager(
            categoryLayoutManager)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_category).setAdapter(
            categoryAdapter)


        // The free-item button and the weight header stay hidden unless the settings config turns
        // them on.
        requireView().findViewById<Btn_RobotoBold>(R.id.free_item).setVisibility(View.GONE)
        requireView().findViewById<LinearLayout>(R.id.lin_head2).setVisibility(View.GONE)

        if (Constants.SETTINGS_CONFIG != null) {
            if (Constants.SETTINGS_CONFIG!!.labels.productlist_kg_label) {
                requireView().findViewById<LinearLayout>(R.id.lin_head2).setVisibility(View.VISIBLE)
            }
            if (Constants.SETTINGS_CONFIG!!.buttons.productlist_free_item) {
                requireView().findViewById<Btn_RobotoBold>(R.id.free_item).setVisibility(View.VISIBLE)
            }
        }

        // With customer summary ordering enabled, the customer detail panel is hidden, and it
        // shows in every other case, including when there is no config.
        if (Constants.SETTINGS_CONFIG != null && Constants.SETTINGS_CONFIG!!.processing.ordering_product_customer_summary) {
            (requireView().findViewById<LinearLayout>(R.id.lay_cust_detail)).setVisibility(View.GONE)
        } else {
            (requireView().findViewById<LinearLayout>(R.id.lay_cust_detail)).setVisibility(View.VISIBLE)
        }

        // Kept in the companion, so the drawer can be reached from code that has no instance.
        categoryDrawer = view.findViewById<View>(R.id.fragment_container) as DrawerLayout
        categoryDrawerToggle = ProductPricingDrawerToggle(getActivity(),
                categoryDrawer)
        categoryDrawerToggle!!.syncState()
        // The first product load runs one second after the view is created; removing any pending
        // copy first prevents two loads.
        mHandler!!.removeCallbacks(filterTask)
        mHandler!!.postDelayed(filterTask, 1000)
        initListeners()
        initOnClick()
        // The category query runs at once on the main thread, with an empty search text, so the
        // list starts with "All".
        fetchCategoryFromDB(categorySearchText, false)

        GeneralUtils.setupParent(mView, mContext)
    }

    /**
     * Wires the category drawer button, the search-more screen and saving the draft.
     */
    private fun initOnClick() {
        requireView().findViewById<RelativeLayout>(R.id.btn_category_product_pricing).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    categoryDrawer!!.openDrawer(Gravity.END)
                }
            })

        requireView().findViewById<RelativeLayout>(R.id.btn_search_more).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    val intent: Intent = Intent(getActivity(), InventorySearchMoreActivity::class.java)
                    intent.putExtra("pageFlag", "booking")
                    // The result comes back under ACTIVITY_INVENTORY_SELECTION, and
                    // onActivityResult then clears the list and reloads it.
                    startActivityForResult(intent, ACTIVITY_INVENTORY_SELECTION)
                    (mContext as Main2Activity?)!!.overridePendingTransition(R.anim.from_right_to_left,
                            R.anim.from_left_to_right)
                }
            })

        requireView().findViewById<Btn_RobotoBold>(R.id.btn_save_draft).setOnClickListener(
            object : View.OnClickListener {
                // Copies the order and free-item maps into new lists, asks Main2Activity to build
                // the memo from them, empties both shared maps and then saves the memo. The lists
                // are separate objects, so clearing the maps afterwards does not empty the memo.
                override fun onClick(v: View) {
                    var listCtrHash: MutableMap<String, Sales> = listCtr!!

                    val sales_object = ArrayList<Sales>()
                    for ((key, value) in listCtrHash.entries) {
                        sales_object.add(value)
                    }

                    //save FreeItemList
                    listCtrHash = free_list_ctr!!
                    val free_sales_otject = ArrayList<Sales>()
                    for ((key, value) in listCtrHash.entries) {
                        Timber.d("btn_save_draft FREE SALES : " + value)
                        free_sales_otject.add(value)
                    }
                    Timber.d("btn_save_draft FREE  :" + free_list_ctr)

                    val saveDraftMap = (mContext as Main2Activity?)!!.createOrderMemoHashmap(sales_object,
                        customer, true, free_sales_otject, false, null)

                    free_list_ctr!!.clear()
                    listCtr!!.clear()

                    (mContext as Main2Activity?)!!.saveOrderToCache(saveDraftMap, false)
                }
            })
    }

    private fun initListeners() {
        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_desc).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
                }

                // Every edit clears the list and restarts a 1500 ms delay, so typing "soap"
                // quickly runs a single query, 1.5 s after the last letter.
                override fun afterTextChanged(s: Editable) {
                    inventoryListAdapter!!.clear()
                    searchText = s.toString()

                    mHandler!!.removeCallbacks(filterTask)
                    mHandler!!.postDelayed(filterTask, 1500)
                }
            })

        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.search_bar_category).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                }

                // Category search runs on every edit with no delay; the adapter is cleared first
                // because fetchCategoryFromDB is called without replace.
                override fun afterTextChanged(editable: Editable) {
                    categoryAdapter!!.clear()
                    categoryAdapter!!.notifyDataSetChanged()
                    categorySearchText = editable.toString()

                    fetchCategoryFromDB(categorySearchText, false)
                }
            })
    }

    /**
     * A null flag changes nothing; "collection_dispatch" is matched but has no action.
     */
    private fun changeHeaderTitle(pageFlag: String?) {
        if (pageFlag == null) {
            return
        }
        when (pageFlag) {
            "collection_dispatch" -> {
            }

            "return_order" -> {
                (mContext as Main2Activity?)!!.changeTitle(16)
                (requireView().findViewById<Btn_RobotoBold>(R.id.btn_save_draft)).setVisibility(View.GONE)

                requireView().findViewById<LinearLayout>(R.id.lin_head1).setVisibility(View.GONE)
                requireView().findViewById<LinearLayout>(R.id.lin_head2).setVisibility(View.GONE)

                // Lets the adapter switch its rows to return mode; review then uses listCtrReturn
                // instead of listCtr.
                inventoryListAdapter!!.setPageFlag(pageFlag)
            }
        }
    }

    /**
     * Shown only when the policy allows the company dropdown, and it reads the principals from
     * JSON cached under "principal".
     */
    private fun setupSpinner() {
        if (PolicyChecker.getViewChecker(PolicyChecker.is_show_company_dropdown_pricelist)) {
            val companyStr = cache!!.getString("principal")
            if (companyStr != null) {
                val typeToken = ProductPrincipalTypeToken().getType()
                val principalList = Gson().fromJson<ArrayList<Principal>>(companyStr, typeToken)
                principals = principalList

                // With one principal or none, the spinner is made invisible and its width set to
                // 0; INVISIBLE alone would still take up space.
                if (principalList.size > 1) {
                    requireView().findViewById<Spinner>(R.id.spinner_filtercompany).setVisibility(View.VISIBLE)
                } else {
                    requireView().findViewById<Spinner>(R.id.spinner_filtercompany).setVisibility(View.INVISIBLE)
                    val param = requireView().findViewById<Spinner>(R.id.spinner_filtercompany).getLayoutParams()
                    param.width = 0
                    requireView().findViewById<Spinner>(R.id.spinner_filtercompany).setLayoutParams(param)
                }

                val spinnerArray: MutableList<String?> = ArrayList<String?>()
                for (p in principals) {
                    spinnerArray.add(p.getPrincipal_name())
                }

                val adapter = ArrayAdapter<String?>(
                    mContext!!, android.R.layout.simple_spinner_item, spinnerArray)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                requireView().findViewById<Spinner>(R.id.spinner_filtercompany).setAdapter(adapter)
                requireView().findViewById<Spinner>(R.id.spinner_filtercompany).setOnItemSelectedListener(
                    object : AdapterView.OnItemSelectedListener {
                        // Changing principal drops every order, free and return line, stores the
                        // new principal_id in the arguments too, empties the list and reloads
                        // through callCustomerDiscount.
                        override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int,
                                                    id: Long) {
                            listCtr!!.clear()
                            free_list_ctr!!.clear()
                            listCtrReturn.clear()

                            principal_id = principalList.get(position).getPrincipal_id()
                            bundle!!.putString("principal_id", principal_id)

                            inventoryListAdapter!!.clear()
                            inventoryListAdapter!!.notifyDataSetChanged()
                            updateItemCounter()
                            callCustomerDiscount()
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    })

                // With no principal chosen yet, the current spinner position supplies it without a
                // reload; otherwise the discount call runs, and it also reloads products.
                if (principal_id == "" && !principalList.isEmpty()) {
                    principal_id = principalList.get(requireView().findViewById<Spinner>(
                        R.id.spinner_filtercompany).getSelectedItemPosition()).getPrincipal_id()
                } else {
                    callCustomerDiscount()
                }
            }
        }
    }

    /**
     * Posts a product reload at once, then asks the generic CRUD endpoint for
     * customer_discount_level rows in ascending priority. On success the result is cached under
     * both "customer_discount" and "priority", and the reload is posted again so it can use them.
     */
    private fun callCustomerDiscount() {
        ProgressDialogUtils.dismissDialog()
        ProgressDialogUtils.showDialog("Getting Customer Information", context)

        mHandler!!.removeCallbacks(filterTask)
        mHandler!!.postDelayed(filterTask, 100)

        val params = HashMap<String?, String?>()
        params.put("api_type", "mobile")
        params.put("order_by", "priority")
        params.put("sort_by", "ASC")
        params.put("table", "customer_discount_level")
        params.put("user_id", cache!!.getString("user_id"))
        params.put("db_identifier", Constants.getDbIdentifier())
        Timber.d("PARAMS : callCustomerDiscount :" + params)


        ApiClient.getClient(cache!!.getString("mobile_token"), mContext).create(
            ApiInterface::class.java).getCommonCrud(params).enqueue(object : Callback<Onres_Dynamic?> {
            override fun onResponse(call: Call<Onres_Dynamic?>, response: Response<Onres_Dynamic?>) {
                Timber.d("|SUCCESS| >> " + Gson().toJson(response.body()))
                if (response.body() != null) {
                    // Any alert is shown as a toast and stops processing before anything is
                    // cached. An alert containing "invalid token" in any letter case also forces a
                    // logout.
                    if (response.body()!!.getAlert() != null) {
                        Toast.makeText(mContext, response.body()!!.getAlert().toString(), Toast.LENGTH_SHORT)
                            .show()
                        if (response.body()!!.getAlert()!!.lowercase(Locale.getDefault())
                                .contains("invalid token")) {
                            (mContext as Main2Activity?)!!.forceLogout()
                        }
                        return
                    }

                    cache!!.save("customer_discount", Gson().toJson(response.body()!!.getJsonObjectResult()))
                    cache!!.save("priority", Gson().toJson(response.body()!!.getJsonObjectResult()))
                    insertCustomerDiscountToDB(response.body()!!.getJsonObjectResult())

                    Timber.d("CACHE SAVED CUSTOMER DISCOUNT :" + cache!!.getString("customer_discount"))

                    mHandler!!.removeCallbacks(filterTask)
                    mHandler!!.postDelayed(filterTask, 100)
                }
            }

            // On failure only the progress dialog is closed; earlier cached discount values
            // remain.
            override fun onFailure(call: Call<Onres_Dynamic?>, t: Throwable) {
                ProgressDialogUtils.dismissDialog()
                Timber.d("|FAILED| fetchProduct>> " + t)
            }
        })
    }

    fun insertCustomerDiscountToDB(inventoryList: List<JsonObject>) {
    }

    /**
     * Cancels the pending Retrofit calls when the fragment is destroyed.
     */
    override fun onDestroy() {
        if (call != null) call!!.cancel()
        if (salesResponse != null) salesResponse!!.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the counters from the shared maps, which the summary screen or adapters may
        // have changed while this fragment was hidden.
        updateItemCounter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The free-item screen returns its whole map as JSON, which replaces the shared free list.
        // An empty or missing string hides the badge instead.
        if (requestCode == FREE_ITEM_CREATE && resultCode == Activity.RESULT_OK) {
            Timber.d(" onActivityResult " + data!!.getStringExtra("free_item_list"))
            val free_item_list = data.getStringExtra("free_item_list")

            if (free_item_list != null && free_item_list != "") {
                val typeToken = FreeItemListTypeToken().getType()
                free_list_ctr = Gson().fromJson<MutableMap<String, Sales>?>(free_item_list, typeToken)
                Timber.d("RETURN MAP :" + Gson().toJson(free_list_ctr))
                Timber.d("RETURN MAP :" + free_list_ctr?.size)
                (requireView().findViewById<RelativeLayout>(R.id.rel_notif)).setVisibility(View.VISIBLE)
                (requireView().findViewById<TextView>(R.id.tv_notif_free_count)).setText(
                    free_list_ctr?.size.toString())
            } else {
                (requireView().findViewById<RelativeLayout>(R.id.rel_notif)).setVisibility(View.GONE)
            }
        } else if (requestCode == 1777) {
            val extDir = mContext!!.getExternalCacheDir()
            val filepath = (extDir.toString() + "/"
                    + resources.getString(R.string.external_dir_photo) + "/image.png")
            val f = File(filepath)
            if (f.exists()) {
                Timber.d(" FILE :" + f.getAbsolutePath())
                val myBitmap = BitmapFactory.decodeFile(f.getAbsolutePath())

                startActivityForResult(Intent(mContext, POAttachmentActivity::class.java),
                    1778)
            }
        } else if (requestCode == 1778) {
            if (data == null) {
                return
            }

            val extras = data.getExtras()!!
            val status = extras.getString("status")

            Timber.d("STATUS : " + status)
            if (status == "done") {
                val extDir = mContext!!.getExternalCacheDir()
                val filepath = (extDir.toString() + "/"
                        + resources.getString(R.string.external_dir_photo) + "/image.png")
                val f = File(filepath)
                val myBitmap = GeneralUtils.decodeFile(f)

                Timber.d("BYTE :" + myBitmap.getByteCount() + " , absolute path: " + f.getAbsolutePath())
                Timber.d("getname :" + f.getName() + " , absolute file:" + f.getAbsoluteFile())

                val encodedImage = GeneralUtils.encodeToBase64(myBitmap, Bitmap.CompressFormat.PNG, 90)

                customer!!.put("po_number", extras.getString("po_number"))
                customer!!.put("po_date", extras.getString("po_date"))
                customer!!.put("po_attachment", f.getAbsolutePath())
            }
        } else if (requestCode == ACTIVITY_INVENTORY_SELECTION) {
            inventoryListAdapter!!.clear()
            mHandler!!.removeCallbacks(filterTask)
            mHandler!!.postDelayed(filterTask, 100)
        }
    }

    /**
     * Shared reload step: resets paging and replaces the list with page 1 of the current search
     * and category.
     */
    var filterTask: Runnable = object : Runnable {
        override fun run() {
            Timber.d("************************FILTER TASK *******************************")
            endlessRecyclerOnScrollListener!!.reset()
            mPage = 1

            dbLoaderCoroutines(true)
        }
    }

    /**
     * Resets paging only; no query is started here.
     */
    var filterTaskTop: Runnable = object : Runnable {
        override fun run() {
            Timber.d("************************FILTER TASK TOP *******************************")
            endlessRecyclerOnScrollListener!!.reset()
            mPage = 1
            mPage = 1
        }
    }

    override fun onClick(v: View) {
        val id = v.getId()
    }

    /**
     * Wraps one JSON object in a list and inserts it as a draft row, using a new DBHelper built
     * from the current context.
     */
    private fun saveToDB(jsonobj: JsonObject?) {
        val dbH_local = DBHelper(Constants.getMPID(), context)
        val saveD: MutableList<JsonObject?> = ArrayList<JsonObject?>()
        saveD.add(jsonobj)
        val insertedRowsCount2 = dbH_local.insertToDraft(saveD)
        Timber.d("Inserted inserDraftToDB : (" + insertedRowsCount2 + ") rows")
    }

    /**
     * Hands the current order to OrderSummaryFragment. Outside return mode it first snapshots the
     * adapter's sales map into listCtr. An empty order or empty return list shows a toast and goes
     * no further.
     */
    @OnClick(R.id.payment_infos)
    fun review() {
        //prepare the bundle to be passed to OrderSummaryFragment();
        if (pageFlag != "return_order") {
            listCtr = inventoryListAdapter!!.getSalesList() as HashMap<String, Sales>
        }

        if (pageFlag == "return_order" && listCtrReturn.isEmpty()) {
            Toast.makeText(mContext, "No Item Return.", Toast.LENGTH_SHORT).show()
            return
        }

        if (pageFlag != "return_order" && listCtr!!.isEmpty()) {
            Toast.makeText(mContext, "No Item Purchased.", Toast.LENGTH_SHORT).show()
            return
        }

        Timber.d("LIST : " + customer)

        val bundle_to_summary = Bundle()
        if (pageFlag == "return_order") {
            bundle_to_summary.putSerializable("HashMap", listCtrReturn)
        } else {
            bundle_to_summary.putSerializable("HashMap", listCtr)
        }
        bundle_to_summary.putSerializable("bundle_customer", customer)
        bundle_to_summary.putSerializable("free_list_ctr", free_list_ctr as Serializable?)
        // Without arguments, remarks is null.
        bundle_to_summary.putSerializable("remarks", bundle?.getString("remarks") as Serializable?)
        bundle_to_summary.putString("draft_index", draft_index)
        bundle_to_summary.putString("pageFlag", pageFlag)
        bundle_to_summary.putString("principal_id", principal_id)

        requireView().findViewById<RelativeLayout>(R.id.lin_product_pricing).clearFocus()

        val orderSummryFrag = OrderSummaryFragment()
        orderSummryFrag.setArguments(bundle_to_summary)

        // The summary is added on top and put on the back stack, so Back returns to this fragment
        // with its state unchanged.
        val ft = requireFragmentManager().beginTransaction()
        ft.add(R.id.fragment_container, orderSummryFrag).addToBackStack("OrderSummaryFragment")
        ft.commit()
    }

    /**
     * The current free list is sent as JSON only when it has entries; the result comes back under
     * FREE_ITEM_CREATE.
     */
    @OnClick(R.id.free_item)
    fun free_item() {
        Timber.d(" ONLCIK FREE ITEM " + free_list_ctr)
        val intent: Intent = Intent(getActivity(), FreeItemListActivity::class.java)
        if (free_list_ctr!!.size != 0) {
            intent.putExtra("free_item_list", Gson().toJson(free_list_ctr))
        }
        intent.putExtra("bundle_customer", customer as Serializable?)
        intent.putExtra("principal_id", principal_id)

        startActivityForResult(intent, FREE_ITEM_CREATE)
        requireActivity().overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right)
    }

    /**
     * Adds rows to the adapter. An incoming row whose SKU matches an order line takes that line's
     * units. The adapter receives a new list of existing rows plus the new ones, or only the new
     * ones when replaceList is set. For example, with [A, B] shown and [C] arriving, the adapter
     * gets [A, B, C]. A null result throws.
     */
    fun appendToList(result: List<Inventory>?, replaceList: Boolean) {
        //LOCAL HASH LIST(Update list summary)
        val listCtrHM = listCtr
        if (listCtrHM != null && !listCtrHM.isEmpty()) {
            for (inv in result!!) {
                for ((key, value) in listCtrHM.entries) {
                    if (inv.getSku() == value.getSku()) {
                        inv.setUnits(value.getUnits())
                        break
                    }
                }
            }
        }
        if (replaceList) {
            inventoryListAdapter!!.clear()
        }

        inventoryListAdapter!!.setCustomer(customer)

        Timber.d("appendToList>>>result\t" + Gson().toJson(result))

        val list = ArrayList<Inventory>()
        list.addAll(inventoryListAdapter!!.getList())
        list.addAll(result!!)

        // The list is rebuilt from a copy, because the adapter list is cleared and read inside
        // this method.
        inventoryListAdapter!!.updateItems(list)
        showProgress(VIEW_LIST)

        // Recomputes the quantity and amount shown, since the restored units may change them.
        onUpdateSummaryView()
    }

    /**
     * Runs the Extruck query on the calling thread and appends every row without the SKU check
     * used in fetchProductFromDB, then moves mPage to the next page.
     */
    private fun fetchProductFromExtruckDB(searchText: String?, page: Int, replaceList: Boolean) {
        val objHashList: MutableList<Inventory> = ArrayList<Inventory>()
        val arrInv = dbH!!.getExtruckInventory("", searchCategoryPricingList, searchText, page,
            "active_status")

        appendToList(arrInv, replaceList)

        Timber.d("fetchProductFromExtruckDB>>>arrInv\t" + Gson().toJson(arrInv))

        mPage = page + 1
    }

    /**
     * Reads one page of local inventory. Admins of the listed companies filter by the spinner's
     * selected text; PRONTO and APINE filter by the selected principal's name; everyone else uses
     * the cached company. This method does not change mPage.
     */
    fun fetchProductFromDB(description: String?, page: Int, replaceList: Boolean) {
        ProgressDialogUtils.updateDialog("Getting All Products...")
        if (dbH == null) {
            return
        }

        var company: String? = cache!!.getString("company")
        val inventoryObjList: List<Inventory>
        if ((GeneralUtils.adminCredential()
                    && (cache!!.getString("company") == "CRA" || cache!!.getString(
                "company") == "HMI" || cache!!.getString(
                "company") == "SDI"))) {
            val company_selected = requireView().findViewById<Spinner>(
                R.id.spinner_filtercompany).getSelectedItem().toString()
            inventoryObjList = dbH!!.getAdminInventory(company_selected, description, page,
                cache!!.getString("company"))
        } else {
            // pronto/apine filter by the selected principal
            if ((cache!!.getString("company") == "PRONTO" || cache!!.getString("company") == "APINE")
                && !principals.isEmpty()) {
                company = principals.get(requireView().findViewById<Spinner>(
                    R.id.spinner_filtercompany).getSelectedItemPosition()).getPrincipal_name()
            }
            inventoryObjList = dbH!!.getAdminInventory(company, description, page,
                cache!!.getString("company"))
        }

        if (inventoryObjList.size != 0) {
            val objHashList: MutableList<Inventory> = ArrayList<Inventory>()

            //remove dupes even if singled out form the db array
            exitloop@ for (new_invobj in inventoryObjList) {
                for (existing_inventory in inventoryListAdapter!!.getList()) {
                    if (existing_inventory.getSku() == new_invobj.getSku()) {
                        continue@exitloop
                    }
                }
                objHashList.add(new_invobj)
            }

            ProgressDialogUtils.dismissDialog()
            appendToList(objHashList, replaceList)
        }

        // Shows the list or the empty panel according to what the adapter holds after the append.
        if (inventoryListAdapter!!.getItemCount() == 0) {
            showProgress(VIEW_NO_RESULT)
        } else {
            showProgress(VIEW_LIST)
        }
    }

    /**
     * Passes the JSON rows to DBHelper's admin inventory insert and logs how many rows were
     * written; it does nothing without a DBHelper.
     */
    fun insertToDB(inventoryList: MutableList<JsonObject?>?) {
        if (dbH == null) {
            return
        }
        val insertedRowsCount = dbH!!.insertAdminInventory(inventoryList)
        Timber.d("Inserted : (" + insertedRowsCount + ") rows")
    }

    /**
     * Same pass-through for top products, with its own insert method.
     */
    fun insertTopProductsToDB(topprod: MutableList<JsonObject?>?) {
        if (dbH == null) {
            return
        }
        val insertedRowsCount = dbH!!.insertTopProductsToDB(topprod)
        Timber.d("Inserted : (" + insertedRowsCount + ") rows on insertTopProductsToDB")
    }

    /**
     * Requests one page of 20 rows from the store inventory API. From 20 rows already listed the
     * bottom spinner shows; with fewer, the central one does.
     */
    private fun fetchProduct(description: String?, page: Int) {
        // From 20 rows the bottom spinner shows a further page is loading. Otherwise the centred
        // spinner shows.
        if (inventoryListAdapter!!.getItemCount() >= 20) {
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar).setVisibility(View.GONE)
            requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar).setVisibility(
                View.VISIBLE)
        } else {
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar).setVisibility(View.VISIBLE)
            requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar).setVisibility(View.GONE)
        }

        if (PolicyChecker.getPolicy().getExtruck() == "true") {
            // Under the Extruck policy, a missing or blank warehouse_short stops before any
            // request; the trim drops every character up to a space, so "  " counts as blank.
            if (cache!!.getString("warehouse_short") == null || cache!!.getString(
                    "warehouse_short")!!.trim { it <= ' ' } == "") {
                requireView().findViewById<ProgressBar>(R.id.item_progress_bar).setVisibility(View.GONE)
                requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar).setVisibility(
                    View.GONE)
                if (inventoryListAdapter!!.getItemCount() == 0) {
                    showProgress(VIEW_NO_RESULT)
                } else {
                    showProgress(VIEW_LIST)
                }
                return
            }
        }

        val params = HashMap<String, Any?>()

        val company = cache!!.getString("company")

        // The description is sent only when non-empty, so an empty search asks for every product.
        if (description != "") {
            params.put("description", description)
        }

        params.put("user_id", cache!!.getString("user_id"))
        params.put("token", cache!!.getString("mobile_token"))
        params.put("db_identifier", Constants.getDbIdentifier())
        params.put("warehouse_db_name", customer!!.get("super_store_warehouse_db_name"))

        params.put("page", page.toString())
        params.put("limit", "20")

        call = ApiClient.getClient(cache!!.getString("mobile_token"), mContext).create(
            ApiInterface::class.java).getStoreInventoryDynamic(params)
        Timber.d("PARAMS : fetchProduct :" + params)

        call?.enqueue(object : Callback<Onres_Dynamic?> {
            override fun onResponse(call: Call<Onres_Dynamic?>, response: Response<Onres_Dynamic?>) {
                requireView().findViewById<ProgressBar>(R.id.item_progress_bar).setVisibility(View.GONE)
                requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar).setVisibility(
                    View.GONE)
                ProgressDialogUtils.dismissDialog()

                Timber.d("|SUCCESS API| >> " + Gson().toJson(response.body()))
                // After hiding the spinners, nothing more is done once the fragment is no longer
                // visible.
                if (!isVisible) return

                if (response.body() != null) {
                    // A non-empty alert is toasted, logs the user out when it mentions "invalid
                    // token", and returns before mPage moves on; an empty alert is treated as no
                    // alert.
                    if (response.body()!!.getAlert() != null) {
                        if (response.body()!!.getAlert() != "") {
                            Toast.makeText(mContext, response.body()!!.getAlert(), Toast.LENGTH_SHORT)
                                .show()
                            if (response.body()!!.getAlert()!!.lowercase(Locale.getDefault())
                                    .contains("invalid token")) {
                                (mContext as Main2Activity?)!!.forceLogout()
                            }
                            return
                        }
                    }

                    val inventoryObjList = response.body()!!.getInventoryResult()
                    val inventoryList = response.body()!!.getJsonObjectResult()

                    if (inventoryObjList.size != 0) {
                        val objHashList: MutableList<Inventory> = ArrayList<Inventory>()

                        //remove duplicates on next 20 result
                        exitloop@ for (new_invobj in inventoryObjList) {
                            for (existing_inventory in inventoryListAdapter!!.getList()) {
                                if (existing_inventory.getSku() == new_invobj.getSku()) {
                                    continue@exitloop
                                }
                            }
                            objHashList.add(new_invobj)
                        }

                        appendToList(objHashList, false)
                        // After the rows are appended, each raw JSON row gets attributes.principal
                        // copied up to a top-level "principal" field when present.
                        for (z in inventoryList.indices) {
                            if (inventoryList[z].getAsJsonObject("attributes") != null
                                && inventoryList[z].getAsJsonObject("attributes").get("principal") != null
                            ) {
                                inventoryList[z].addProperty("principal",
                                    inventoryList[z].getAsJsonObject("attributes").get("principal")
                                        .getAsString())
                            }
                        }
                    }
                }
                mPage = page + 1

                ProgressDialogUtils.dismissDialog()
            }

            override fun onFailure(call: Call<Onres_Dynamic?>, t: Throwable) {
                ProgressDialogUtils.dismissDialog()
                requireView().findViewById<ProgressBar>(R.id.item_progress_bar).setVisibility(View.GONE)
                requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar).setVisibility(
                    View.GONE)
                // mPage moves past the requested page even when the call fails, and the list or
                // empty panel is shown by item count.
                mPage = page + 1
                if (inventoryListAdapter!!.getItemCount() == 0) {
                    showProgress(VIEW_NO_RESULT)
                } else {
                    showProgress(VIEW_LIST)
                }
            }
        })
    }

    /**
     * Makes exactly one of the spinner, list and empty panel visible; any other code leaves the
     * views as they are.
     */
    fun showProgress(status: Int) {
        if (status == VIEW_LIST) {
            requireView().findViewById<ProgressBar>(R.id.progress_cycle).setVisibility(View.GONE)
            requireView().findViewById<RelativeLayout>(R.id.rel_recyclerview).setVisibility(
                View.VISIBLE)
            requireView().findViewById<LinearLayout>(R.id.lin_no_results).setVisibility(View.GONE)
        } else if (status == VIEW_PROGRESS) {
            requireView().findViewById<ProgressBar>(R.id.progress_cycle).setVisibility(View.VISIBLE)
            requireView().findViewById<RelativeLayout>(R.id.rel_recyclerview).setVisibility(View.GONE)
            requireView().findViewById<LinearLayout>(R.id.lin_no_results).setVisibility(View.GONE)
        } else if (status == VIEW_NO_RESULT) {
            requireView().findViewById<ProgressBar>(R.id.progress_cycle).setVisibility(View.GONE)
            requireView().findViewById<RelativeLayout>(R.id.rel_recyclerview).setVisibility(View.GONE)
            requireView().findViewById<LinearLayout>(R.id.lin_no_results).setVisibility(View.VISIBLE)
        }
    }

    /**
     * Prepends an "All" entry only for an empty search. For example "" gives [All, every category]
     * and "fr" gives only the matching names.
     */
    private fun fetchCategoryFromDB(category_search_text: String?, replace_list: Boolean) {
        val categoryList = ArrayList<Category>()
        if (category_search_text == "") {
            val all_category = Category()
            all_category.setCategory_name("All")
            categoryList.add(all_category)
        }
        val searched_categories = dbH!!.getCategoryFromDB(category_search_text)
        categoryList.addAll(searched_categories)

        appendToCategoryList(categoryList, replace_list)
    }

    /**
     * With replaceList set, the adapter is emptied first; otherwise the rows are added after any
     * existing ones.
     */
    private fun appendToCategoryList(result: List<Category>, replaceList: Boolean) {
        if (replaceList) {
            categoryAdapter!!.clear()
            categoryAdapter!!.notifyDataSetChanged()
        }

        categoryAdapter!!.addAll(result)
        categoryAdapter!!.notifyDataSetChanged()
    }

    /**
     * The inventory query runs on a GlobalScope coroutine off the main thread, and only the result
     * is passed on the main thread. mPage, searchText and searchCategoryPricingList are read when
     * it is launched, and only the latest launch passes its rows on.
     */
    fun dbLoaderCoroutines(replace: Boolean) {
        // Fields are copied into locals, so later edits to the search, category or page cannot
        // change a query that is already running.
        val db = dbH
        val category = searchCategoryPricingList
        val text = searchText
        val page = mPage
        // If launch 1 finishes after launch 2 has started, its generation 1 no longer equals
        // loaderGeneration 2 and its rows are dropped.
        val generation = ++loaderGeneration
        GlobalScope.launch {
            val arrInv = db!!.getExtruckInventory("", category, text, page,
                "active_status")
            withContext(Dispatchers.Main) {
                if (generation == loaderGeneration) {
                    // Runs on the main thread; the rows and the replace flag go to
                    // ProductPricingDbLoader with this fragment.
                    ProductPricingDbLoader(this@kabisig_ProductPricingListFragment, arrInv, replace)
                }
            }
        }
    }

    /**
     * Weight, total and count changes from the adapter are not handled; updateItemCounter and the
     * summary methods work the totals out again from the maps.
     */
    override fun onItemweightChange(weight: Double) {
    }

    override fun onTotalAmountChanged(mTotalAmount: Double) {
    }

    override fun onItemCountChange(ctr: Int) {
    }

    /**
     * Takes the adapter's sales map as the shared order map and counts lines rather than units.
     * Two lines with unit_amt "100" and "50.5" show 2 and the formatted 150.5.
     */
    override fun onUpdateSummaryView() {
        //update summary view qty and amount
        listCtr = inventoryListAdapter!!.getSalesList() as HashMap<String, Sales>
        var total_qty = 0
        var total_amount = 0.0
        for ((key, value) in listCtr!!.entries) {
            total_amount = total_amount + value.getUnit_amt().toDouble()
            total_qty++
        }

        (requireView().findViewById<Textview_RobotoBold>(R.id.item_qty)).setText(total_qty.toString())
        (requireView().findViewById<Textview_RobotoBold>(R.id.product_price)).setText(
            GeneralUtils.formatMoney(total_amount))
    }

    /**
     * Process-wide state shared by every instance and reached statically by adapters and the
     * summary screen; the view fields point at the views of the most recently created instance.
     */
    companion object {
        private val TAG: String = "ProductPricingFragment"
        const val PRICING_LIST_PAGE: String = "pricing_list_page"
        /**
         * Request codes for onActivityResult; 1777 and 1778 are used as literals there.
         */
        const val ACTIVITY_INVENTORY_SELECTION: Int = 1

        const val FREE_ITEM_CREATE: Int = 100

        var categoryDrawer: DrawerLayout? = null

        private var mView: View? = null
        private var mContext: Context? = null
        private val inventoryList: List<Inventory>? = null
        private var categoryAdapter: CategoryAdapter? = null


        var item_weight: TextView? = null

        private var inventoryListAdapter: InstoreProductPricingRecycleViewAdapter? = null

        var isSearchPricingList: Boolean = false

        var searchCategoryPricingList: String = ""
        var search_text: TextView? = null

        /**
         * Removes an order line by the key the caller supplies and refreshes the counters.
         */
        @JvmStatic
        fun deleteListCtr(indx: String) {
            listCtr!!.remove(indx)
            updateItemCounter()
        }

        @JvmStatic
        fun updateListCtr(ss: Sales, indx: String) {
            listCtr!!.put(indx, ss)
            updateItemCounter()
        }

        /**
         * Order lines from the summary are keyed by SKU followed by unit name, so SKU "123" with
         * unit "box" becomes "123box". The line is written to the adapter map and listCtr, and
         * both counters are refreshed.
         */
        fun updateFromSummary(s: Sales) {
            Timber.d("UPDATE FROM SUMMARY")
            inventoryListAdapter!!.getSalesList().put(s.getSku() + s.getUnit_name(), s)
            listCtr!!.put(s.getSku() + s.getUnit_name(), s)
            inventoryListAdapter!!.notifyDataSetChanged()

            updateItemCounter()
            updateSummaryView()
        }

        /**
         * Free items are keyed by SKU alone, while order lines use SKU plus unit name, so the same
         * Sales object is removed under different keys.
         */
        fun deleteFromSummary(s: Sales, isFree: Boolean) {
            if (isFree) {
                Timber.d(" REMOVE ON THE FREE LIST")
                free_list_ctr!!.remove(s.getSku())
            } else {
                Timber.d(" REMOVE ON THE LIST")
                inventoryListAdapter!!.getSalesList().remove(s.getSku() + s.getUnit_name())
                listCtr!!.remove(s.getSku() + s.getUnit_name())
                inventoryListAdapter!!.notifyDataSetChanged()
            }

            Timber.d("JSON ZERO :" + Gson().toJson(inventoryListAdapter!!.getList().firstOrNull()?.getUnits()))

            updateItemCounter()
            updateSummaryView()
        }

        /**
         * Order lines chosen for the current customer, keyed by SKU plus unit name when they come
         * from the summary.
         */
        @JvmStatic
        var listCtr: HashMap<String, Sales>? = HashMap<String, Sales>()
        /**
         * Customer fields from the arguments; PO number, date and attachment path are added to it
         * later.
         */
        private var customer: HashMap<String?, String?>? = null

        @JvmStatic
        var free_list_ctr: MutableMap<String, Sales>? = HashMap<String, Sales>()

        var rel_notif: RelativeLayout? = null
        var tv_notif_free_count: TextView? = null


        /**
         * Return lines are keyed by SKU, and every change refreshes the counters.
         */
        fun deleteFromReturnSummary(s: ReturnItem) {
            listCtrReturn.remove(s.getSku())

            updateItemCounter()
        }

        fun deleteListCtrReturn(indx: String) {
            listCtrReturn.remove(indx)
            updateItemCounter()
        }

        fun updateListCtrReturn(ss: ReturnItem, indx: String) {
            listCtrReturn.put(indx, ss)
            updateItemCounter()
        }

        fun deleteFromSummaryReturn(ret: ReturnItem, isFree: Boolean) {
            listCtrReturn.remove(ret.getSku())
            updateItemCounter()
        }

        @JvmStatic
        var listCtrReturn: HashMap<String, ReturnItem> = HashMap<String, ReturnItem>()


        var item_qty: TextView? = null
        var product_price: TextView? = null

        /**
         * Builds the dialog on the companion context, so it needs onCreateView to have run; OK
         * only closes it.
         */
        @JvmStatic
        fun alertPopup(consignment_qty: Int) {
            AlertDialog.Builder(mContext!!)
                .setTitle("Invalid Count")
                .setMessage("You only have (" + consignment_qty + ") Stock quantity for this product")
                .setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, whichButton: Int) {
                    }
                }).setIcon(android.R.drawable.ic_dialog_alert).show()
        }


        /**
         * Shows the search label at 16sp as "CATEGORY: " followed by the current category filter.
         */
        fun showSearchTextView() {
            kabisig_ProductPricingListFragment.Companion.search_text!!.setVisibility(View.VISIBLE)
            kabisig_ProductPricingListFragment.Companion.search_text!!.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, 16f)
            kabisig_ProductPricingListFragment.Companion.search_text!!.setText(
                "CATEGORY: " + kabisig_ProductPricingListFragment.Companion.searchCategoryPricingList)
        }


        /**
         * Opens the price adjustment dialog for the row at pos, using the SRP for the customer's
         * business type. An empty SRP shows "0.00", while "120" shows the formatted 120.0. Confirm
         * writes the edited price and discount text back to that row.
         */
        fun showdialog(inv: Inventory, pos: Int) {
            Timber.d("show Dialog : " + inv.getSrp())
            val dialog = Dialog(mContext!!)
            dialog.setContentView(R.layout.dialog_price_adjustment)
            val btnConfirm = dialog.findViewById<View>(R.id.btn_confirm) as Button
            val et_orig_price = dialog.findViewById<View>(R.id.et_orig_price) as EditText
            val et_edit_price = dialog.findViewById<View>(R.id.et_discount) as EditText
            val price_total = dialog.findViewById<View>(R.id.tv_item_total) as TextView
            val lsrp = if (inv.getInvSrp(customer!!.get("business_type_name")) != "") GeneralUtils.formatMoney(
                inv.getInvSrp(customer!!.get("business_type_name"))
                    .toString().toDouble()) else "0.00"
            price_total.setText(lsrp)

            et_orig_price.setText(inv.getInvSrp(customer!!.get("business_type_name")))
            et_edit_price.setText(inv.getDiscount())

            btnConfirm.setOnClickListener {
                inventoryListAdapter!!.getList().get(pos).setDiscount(et_edit_price.getText().toString())
                inventoryListAdapter!!.getList().get(pos).setSrp(et_orig_price.getText().toString())

                inventoryListAdapter!!.notifyDataSetChanged()

                dialog.dismiss()
            }
            et_orig_price.addTextChangedListener(
                InstoreProductionPricingPriceWatcher(price_total)
            )
            et_edit_price.addTextChangedListener(
                InstoreProductionPricingDiscountWatcher(inv, et_orig_price)
            )

            dialog.show()
        }

        /**
         * Totals the order map into the counter views: quantity is the sum of quantities and the
         * amount is price times quantity, with an empty price counted as 0. Weights are converted
         * to kilograms; other units add nothing. For example, 3 units at "25.50" weighing "500"
         * grams give 3, 76.5 and 1.5.
         */
        private fun updateItemCounter() {
            Timber.d("updateItemCounter " + listCtr!!.size)
            item_weight!!.setText("0")
            item_qty!!.setText("0")
            var total_amount: Double

            // With no order lines, the price shows "PHP 0.00" and weight and quantity show 0.
            if (listCtr!!.size == 0) {
                product_price!!.setText("PHP 0.00")
                item_weight!!.setText("0")
            } else {
                var total_qty = 0
                total_amount = 0.0
                var weight = 0.0

                for ((key, value) in listCtr!!.entries) {
                    // A line without a quantity adds 0 to the amount and its weight is multiplied
                    // by 0.
                    var val_qty = 0
                    if (value.getQuantity() != null) {
                        total_qty += value.getQuantity()!!.toInt()
                        val_qty = value.getQuantity()!!.toInt()
                        total_amount += ((if (value.getPrice() == "") "0.00" else value.getPrice())!!
                            .toDouble() * val_qty)
                    }
                    if (value.getWeight() != null && value.getWeight_unit() != null) {
                        var val_wt =
                            if (value.getWeight()!! != "" && value.getWeight() != null) value.getWeight()!!
                                .toDouble() else 0.0

                        if (value.getWeight_unit() == "pound") {
                            // Pounds are divided by 2.20462 and grams by 1000, so every weight is
                            // added in kilograms.
                            val_wt = val_wt / 2.20462
                            weight += (val_qty * val_wt)
                        } else if (value.getWeight_unit() == "gram") {
                            val_wt = val_wt / 1000.0
                            weight += (val_qty * val_wt)
                        } else if (value.getWeight_unit() == "kilogram") {
                            weight += (val_qty * val_wt)
                        }
                        Timber.d("weight :" + weight)
                    }
                }
                item_qty!!.setText(total_qty.toString())
                product_price!!.setText(GeneralUtils.formatMoney(total_amount))

                item_weight!!.setText(GeneralUtils.round(weight, 2).toString())
            }

            // The free-item badge follows the free list size on every recount.
            if (free_list_ctr!!.size != 0) {
                rel_notif!!.setVisibility(View.VISIBLE)
                tv_notif_free_count!!.setText(free_list_ctr!!.size.toString())
            } else {
                rel_notif!!.setVisibility(View.GONE)
            }
        }

        /**
         * Static form of onUpdateSummaryView for callers without an instance; it resets listCtr to
         * the adapter's map and counts lines, not units.
         */
        fun updateSummaryView() {
            Timber.d("fragment onUpdateSummaryView " + Gson().toJson(
                inventoryListAdapter!!.getSalesList()))
            listCtr = inventoryListAdapter!!.getSalesList() as HashMap<String, Sales>
            var total_qty = 0
            var total_amount = 0.0
            for ((key, value) in listCtr!!.entries) {
                total_amount = total_amount + value.getUnit_amt().toDouble()
                total_qty++
            }

            item_qty!!.setText(total_qty.toString())
            product_price!!.setText(GeneralUtils.formatMoney(total_amount))
        }
    }
}
