/*
 * Shows a paged, searchable product list for building an order or a return for one customer,
 * reading each page from the local database on a background coroutine and appending it to a
 * recycler adapter. Product search text and category choice go through a Handler-posted Runnable
 * that resets paging and reloads page 1; scrolling to the end loads the next page. Chosen lines,
 * free items, return items, the customer map and several view references live in the companion
 * object, so public companion functions can update totals without holding an instance. The review
 * button packs those maps into a Bundle for OrderSummaryFragment, and the save-draft button hands
 * them to the host activity and then clears them. onCreateView must run before any companion
 * function that touches the stored views or the context.
 */
package com.fentenor.superstore.fragment

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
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
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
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
 * Implements both adapter callback interfaces: CategoryAdapter calls onCategorySelect, and the
 * product adapter calls onUpdateSummaryView and the count, weight and amount hooks.
 */
class ProductPricingListFragment : Fragment(), View.OnClickListener,
    CategoryAdapter.AdapterCallback, InstoreProductPricingRecycleViewAdapter.AdapterCallback {
    private val tab_filter = "all^_^"
    /**
     * Cancelled in onDestroy when it is non-null.
     */
    private var call: Call<Onres_Inventory>? = null
    /**
     * Cancelled in onDestroy when it is non-null.
     */
    private var salesResponse: Call<HashMap<String, String>>? = null
    /**
     * 1-based page index passed to getExtruckInventory. Category selection and both filter tasks
     * reset it to 1, and the scroll listener sets it to the page it reports.
     */
    private var mPage = 1
    /**
     * Product search text taken from et_desc and read by dbLoaderOnBackground when the coroutine
     * runs, not when it is launched.
     */
    private var searchText = ""
    /**
     * These three values select which panel showProgress makes visible.
     */
    private var VIEW_LIST = 0
    private val VIEW_PROGRESS = 1
    private val VIEW_NO_RESULT = 2
    /**
     * Created in onCreateView and used on the main thread to delay and replace pending filterTask
     * and filterTaskTop posts. It must exist before onViewCreated posts the first load.
     */
    private var mHandler: Handler? = null
    private var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener? = null
    /**
     * Created in onCreate and used for inventory paging, category lookup and the insert helpers.
     * The insert helpers do nothing while it is null.
     */
    var dbH: DBHelper? = null
    var hideButtonFlag = false
    private var bundle: Bundle? = null
    /**
     * Starts empty. It is replaced from the arguments or from the principal spinner, and it is
     * passed on to OrderSummaryFragment and FreeItemListActivity.
     */
    private var principal_id: String? = ""
    /**
     * Stays null unless the arguments carry it. When set, it is given to the adapter and forwarded
     * to the summary screen.
     */
    private var draft_index: String? = null
    /**
     * The value "return_order" switches the screen to return mode in changeHeaderTitle and in the
     * review button. Other values leave order mode in place.
     */
    private var pageFlag: String? = ""
    private var cache: Cache? = null
    var apiService: ApiInterface? = null
    private var inputMethodManager: InputMethodManager? = null
    private var mLayoutManager: LinearLayoutManagerWrapper? = null
    private var categoryLayoutManager: LinearLayoutManager? = null

    private var totalHeightListView = 0
    /**
     * At construction the fragment is not attached, so activity yields null here. onCreate and
     * onCreateView reassign it before it is used.
     */
    var mContext: Context? = activity
    private var categoryDrawerToggle: ActionBarDrawerToggle? = null
    private var callCategory: Call<Onres_Category>? = null
    /**
     * Text of the category search bar. While it is empty, fetchCategoryFromDB adds the "All"
     * entry.
     */
    private var categorySearchText = ""
    var principals = ArrayList<Principal>()
    private var call2: Call<Onres_Inventory>? = null
    private var justCategorized = false


    /**
     * Called by CategoryAdapter when a category is tapped. The chosen name goes into the companion
     * field that the database query reads. The scroll listener and page are reset so paging
     * restarts, and page 1 is loaded with replace=true.
     */
    override fun onCategorySelect(categoryName: String) {
        inventoryListAdapter!!.clear()
        searchCategoryPricingList = categoryName
        endlessRecyclerOnScrollListener?.reset()
        mPage = 1
        dbLoaderOnBackground(true)
    }

    /**
     * Creates the cache and the database helper. dbH must exist before onViewCreated calls
     * fetchCategoryFromDB.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cache = Cache.getInstance(activity)
        dbH = DBHelper(Constants.getMPID(), activity)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContext = activity
        // The companion copy is the context used by showdialog and alertPopup, which have no
        // instance of their own.
        Companion.mContext = mContext
        mView = inflater.inflate(R.layout.fragment_product_list_pricing, container, false)
        // These views are stored in companion fields so the static updateItemCounter and
        // updateSummaryView can write to them. They keep pointing at the most recently inflated
        // layout.
        item_qty = mView!!.findViewById(R.id.item_qty)
        item_weight = mView!!.findViewById(R.id.item_weight)
        product_price = mView!!.findViewById(R.id.product_price)
        rel_notif = mView!!.findViewById(R.id.rel_notif)
        tv_notif_free_count = mView!!.findViewById(R.id.tv_notif_free_count)
        searchTextView = mView!!.findViewById(R.id.searchText)
        cache = Cache.getInstance(activity)
        (mContext as Main2Activity?)!!.changeTitle(3)
        // Each new view starts with no category filter and with search mode on.
        searchCategoryPricingList = ""
        isSearchPricingList = true
        mHandler = Handler()
        // Kept so that onViewCreated can read it, the review button can forward "remarks", and the
        // spinner can write principal_id back into it.
        bundle = arguments
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments, customer, listCtr and free_list_ctr keep whatever the companion
        // object already holds.
        if (bundle != null) {
            // The free list is cleared first, so a bundle without "free_list_ctr" leaves it empty
            // rather than carrying items over from an earlier screen.
            free_list_ctr!!.clear()
            customer = bundle!!.getSerializable("bundle_customer") as HashMap<String, String?>?

            if (bundle!!.getSerializable("returnsList") != null) {
                // The static map is replaced only when the key is present. Otherwise earlier
                // selections stay in listCtr.
                listCtr = bundle!!.getSerializable("returnsList") as HashMap<String, Sales>?
                Timber.d("bundle order list : $listCtr")
            }

            if (bundle!!.getSerializable("free_list_ctr") != null) {
                // The passed map replaces the static one, and the badge count shows its size at
                // once.
                free_list_ctr = bundle!!.getSerializable("free_list_ctr") as MutableMap<String, Sales>?
                if (free_list_ctr!!.isNotEmpty()) {
                    requireView().findViewById<RelativeLayout>(R.id.rel_notif).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_notif_free_count).text = free_list_ctr!!.size.toString()
                    Timber.d("bundle free list : $free_list_ctr")
                }
            }

            if (bundle!!.getString("principal_id") != null) {
                principal_id = bundle!!.getString("principal_id")
            }

            draft_index = bundle!!.getString("draft_index")
            pageFlag = bundle!!.getString("pageFlag")

            // Picks the display name from company_name, then branch_name, then first and last
            // name. For example, company "" with branch "Main" gives "Main". Only the empty string
            // triggers the fallback, so a null company_name is used as is.
            val cust_name = if (customer!!["company_name"] == "") {
                if (customer!!["branch_name"] == "") {
                    customer!!["firstname"] + " " + customer!!["lastname"]
                } else {
                    customer!!["branch_name"]
                }
            } else {
                customer!!["company_name"]
            }

            // Each candidate must be non-null and non-empty, checked in order:
            // default_address_city, company_city, default_address, then the full name.
            val cust_company = if (customer!!["default_address_city"] != null && customer!!["default_address_city"] != "") {
                customer!!["default_address_city"]
            } else if (customer!!["company_city"] != null && customer!!["company_city"] != "") {
                customer!!["company_city"]
            } else if (customer!!["default_address"] != null && customer!!["default_address"] != "") {
                customer!!["default_address"]
            } else {
                customer!!["firstname"] + " " + customer!!["lastname"]
            }

            val cust_address = customer!!["default_address"]


            requireView().findViewById<Textview_RobotoBold>(R.id.tv_customer_name).text = cust_name

            // When both label flags are on, the city text wins because it is assigned second.
            if (Constants.SETTINGS_CONFIG != null) {
                if (Constants.SETTINGS_CONFIG.labels.directory_address_only) {
                    requireView().findViewById<TextView_OpenSansRegular>(R.id.tv_cust_company).text = cust_address
                }
                if (Constants.SETTINGS_CONFIG.labels.directory_address_city) {
                    requireView().findViewById<TextView_OpenSansRegular>(R.id.tv_cust_company).text = cust_company
                }
            }

            changeHeaderTitle(pageFlag)
        }

        // The adapter starts empty, and pages are appended later by appendToList.
        val new_arraylist = ArrayList<Inventory>()
        mLayoutManager = LinearLayoutManagerWrapper(context)
        inventoryListAdapter = InstoreProductPricingRecycleViewAdapter(this, context, new_arraylist, PRICING_LIST_PAGE)
        // The adapter receives the customer map. showdialog looks up business_type_name in the
        // same map for pricing.
        inventoryListAdapter!!.setCustomer(customer)
        inventoryListAdapter!!.setHasStableIds(true)

        // Earlier selections are handed to the adapter so their quantities show on the rows.
        if (listCtr!!.isNotEmpty()) {
            Timber.d("ADD NEW LIST CTR")
            inventoryListAdapter!!.setListHash(listCtr)
        }

        if (draft_index != null) {
            inventoryListAdapter!!.setDraftIndex(draft_index)
        }

        // The listener reports the next page number when the list nears its end. That page is
        // appended with replace=false.
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(mLayoutManager) {
            override fun onLoadMore(current_page: Int) {
                mPage = current_page
                dbLoaderOnBackground(false)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_view).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = inventoryListAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(endlessRecyclerOnScrollListener!!)

        // The category list sits in the drawer. It is filled synchronously from the database by
        // fetchCategoryFromDB.
        val new_arraylist2 = ArrayList<Category>()
        categoryLayoutManager = LinearLayoutManager(context)
        categoryAdapter = CategoryAdapter(context, new_arraylist2, this)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_category).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_category).layoutManager = categoryLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recycler_view_category).adapter = categoryAdapter

        // The free-item button and the second header row are hidden by default, and only the
        // config flags below show them.
        requireView().findViewById<Btn_RobotoBold>(R.id.free_item).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.lin_head2).visibility = View.GONE

        if (Constants.SETTINGS_CONFIG != null) {
            if (Constants.SETTINGS_CONFIG.labels.productlist_kg_label) {
                requireView().findViewById<LinearLayout>(R.id.lin_head2).visibility = View.VISIBLE
            }

            if (Constants.SETTINGS_CONFIG.buttons.productlist_free_item) {
                requireView().findViewById<Btn_RobotoBold>(R.id.free_item).visibility = View.VISIBLE
            }
        }


        // When the summary setting is on, the customer detail block is hidden. Otherwise it is
        // shown.
        if (Constants.SETTINGS_CONFIG.processing.ordering_product_customer_summary) {
            requireView().findViewById<LinearLayout>(R.id.lay_cust_detail).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.lay_cust_detail).visibility = View.VISIBLE
        }

        // The first product load goes through the same delayed filterTask as typing, one second
        // after the view is set up.
        mHandler!!.removeCallbacks(filterTask)
        mHandler!!.postDelayed(filterTask, 1000)
        // fragment_container in this layout is a DrawerLayout. The category button opens it from
        // the END edge.
        categoryDrawer = view.findViewById<View>(R.id.fragment_container) as DrawerLayout
        categoryDrawerToggle = object : ActionBarDrawerToggle(
            activity,
            categoryDrawer,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {}
        categoryDrawerToggle!!.syncState()

        // The search text is empty at this point, so the list starts with "All" followed by every
        // stored category.
        fetchCategoryFromDB(categorySearchText, false)
        setUpListensers()
        setUpOnClicks()
        GeneralUtils.setupParent(view, mContext)
    }

    private fun setUpOnClicks() {
        requireView().findViewById<RelativeLayout>(R.id.btn_category_product_pricing).setOnClickListener {
            categoryDrawer!!.openDrawer(
                GravityCompat.END
            )
        }
        // Opens the wider inventory search. Its result, whatever the result code, clears the list
        // and reloads it in onActivityResult.
        requireView().findViewById<RelativeLayout>(R.id.btn_search_more).setOnClickListener {
            val intent = Intent(activity, InventorySearchMoreActivity::class.java)
            intent.putExtra("pageFlag", "booking")
            startActivityForResult(intent, ACTIVITY_INVENTORY_SELECTION)
            (mContext as Main2Activity).overridePendingTransition(
                R.anim.from_right_to_left,
                R.anim.from_left_to_right
            )
        }
        // Copies the values of the order map and the free map into new ArrayLists. The host builds
        // the memo from these copies before the maps and the customer map are cleared. Clearing
        // the maps afterwards does not empty the lists already passed.
        requireView().findViewById<Btn_RobotoBold>(R.id.btn_save_draft).setOnClickListener {
            val list_ctr_copy = listCtr
            val new_list_array: ArrayList<Sales> = ArrayList()
            if (list_ctr_copy != null) {
                for (entry in list_ctr_copy.entries) {
                    new_list_array.add(entry.value)
                }
            }
            val free_list_ctr_copy = free_list_ctr
            val list_json_free: ArrayList<Sales> = ArrayList()
            for (entry in free_list_ctr_copy!!.entries) {
                val sales = entry.value
                Timber.d("btn_save_draft FREE SALES : $sales")
                list_json_free.add(sales)
            }
            Timber.d("btn_save_draft FREE  :$free_list_ctr")
            val order_memo = (mContext as Main2Activity?)!!.createOrderMemoHashmap(
                new_list_array,
                customer,
                true,
                list_json_free,
                false,
                null
            )
            free_list_ctr!!.clear()
            listCtr?.clear()
            customer!!.clear()
            (mContext as Main2Activity?)!!.saveOrderToCache(order_memo, false)
        }

        // In order mode, listCtr is re-pointed at the adapter's salesList, so the review shows
        // exactly what the rows hold. Return mode reviews listCtrReturn instead.
        requireView().findViewById<Btn_RobotoBold>(R.id.btn_review).setOnClickListener {
            if (pageFlag != "return_order") {
                listCtr =
                    inventoryListAdapter!!.salesList as HashMap<String, Sales>
            }

            if (pageFlag == "return_order" && listCtrReturn.isEmpty()) {
                Toast.makeText(mContext, "No Item Return.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else if (pageFlag != "return_order") {
                if (listCtr!!.isEmpty()) {
                    Toast.makeText(mContext, "No Item Purchased.", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }

            Timber.d("LIST : $customer")
            // This local bundle shadows the field. The fragment arguments are reached through
            // this@ProductPricingListFragment.
            val bundle = Bundle()
            if (pageFlag == "return_order") {
                bundle.putSerializable("HashMap", listCtrReturn)
            } else {
                bundle.putSerializable("HashMap", listCtr)
            }
            bundle.putSerializable("bundle_customer", customer)
            bundle.putSerializable("free_list_ctr", free_list_ctr as Serializable?)
            // The read goes through bundle!!, so this button needs the fragment to have been
            // created with arguments.
            bundle.putSerializable("remarks", this@ProductPricingListFragment.bundle!!.getString("remarks") as Serializable?)
            bundle.putString("draft_index", draft_index)
            bundle.putString("pageFlag", pageFlag)
            bundle.putString("principal_id", principal_id)
            Timber.d("review>>>list_ctr\t" + Gson().toJson(listCtr))

            requireView().findViewById<RelativeLayout>(R.id.lin_product_pricing).clearFocus()
            val fragment = OrderSummaryFragment()
            fragment.arguments = bundle
            // add plus addToBackStack keeps this fragment and its views alive underneath, so Back
            // returns to it and the static view references stay valid.
            val fragmentManager = requireFragmentManager()
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, fragment)
                .addToBackStack("OrderSummaryFragment")
            transaction.commit()
        }

        // The current free map is sent as JSON only when it is non-empty. The edited map comes
        // back under FREE_ITEM_CREATE in onActivityResult.
        requireView().findViewById<Btn_RobotoBold>(R.id.free_item).setOnClickListener {
            Timber.d(" ONLCIK FREE ITEM $free_list_ctr")
            val intent = Intent(activity, FreeItemListActivity::class.java)
            if (free_list_ctr!!.size != 0) {
                intent.putExtra("free_item_list", Gson().toJson(free_list_ctr))
            }
            intent.putExtra("bundle_customer", customer)
            intent.putExtra("principal_id", principal_id)

            startActivityForResult(intent, FREE_ITEM_CREATE)
            requireActivity().overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right)
        }
    }


    private fun setUpListensers() {
        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_desc).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Each keystroke clears the list and restarts the one-second timer. Typing "abc"
            // quickly therefore runs a single load, one second after the "c".
            override fun afterTextChanged(editable: Editable) {
                inventoryListAdapter!!.clear()
                searchText = editable.toString()
                mHandler!!.removeCallbacks(filterTask)
                mHandler!!.postDelayed(filterTask, 1000)
            }
        })


        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.search_bar_category).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Category search has no delay. Every change clears the adapter and queries the
            // database again on the main thread.
            override fun afterTextChanged(editable: Editable) {
                categoryAdapter!!.clear()
                categoryAdapter!!.notifyDataSetChanged()
                categorySearchText = editable.toString()
                fetchCategoryFromDB(categorySearchText, false)
            }
        })
    }


    /**
     * Only "return_order" changes anything: it switches the title, hides save-draft and both
     * header rows, and tells the adapter its mode. "collection_dispatch" and every other value
     * leave the screen as it is.
     */
    private fun changeHeaderTitle(pageFlag: String?) {
        if (pageFlag == null) return
        when (pageFlag) {
            "collection_dispatch" -> {}
            "return_order" -> {
                (mContext as Main2Activity?)!!.changeTitle(16)
                requireView().findViewById<Btn_RobotoBold>(R.id.btn_save_draft).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.lin_head1).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.lin_head2).visibility = View.GONE
                inventoryListAdapter!!.setPageFlag(pageFlag)
            }
        }
    }

    /**
     * Runs only when the policy allows the company dropdown and a principal list is cached. With
     * one principal or none, the spinner is made invisible and its width set to 0 so it takes no
     * space.
     */
    private fun setupSpinner() {
        if (PolicyChecker.getViewChecker(PolicyChecker.is_show_company_dropdown_pricelist)) {
            val allPrincipalJson = cache!!.getString("principal")
            if (allPrincipalJson != null) {
                val listType = object : TypeToken<ArrayList<Principal>>() {}.type
                val allPrincipals: ArrayList<Principal> = Gson().fromJson(allPrincipalJson, listType)
                principals = allPrincipals
                if (allPrincipals.size > 1) {
                    requireView().findViewById<Spinner>(R.id.spinner_filtercompany).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<Spinner>(R.id.spinner_filtercompany).visibility = View.INVISIBLE
                    val params = requireView().findViewById<Spinner>(R.id.spinner_filtercompany).layoutParams
                    params.width = 0
                    requireView().findViewById<Spinner>(R.id.spinner_filtercompany).layoutParams = params
                }
                val principalStringList = ArrayList<String?>()
                for (principal in principals) {
                    principalStringList.add(principal.principal_name)
                }
                val adapter = ArrayAdapter(mContext!!, android.R.layout.simple_spinner_item, principalStringList)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                requireView().findViewById<Spinner>(R.id.spinner_filtercompany).adapter = adapter

                // Picking a principal empties every selection map and the customer map. It stores
                // the new id in the arguments, clears the list, refreshes the totals and requests
                // discounts again.
                requireView().findViewById<Spinner>(R.id.spinner_filtercompany).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(arg0: AdapterView<*>?) {}
                    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                        listCtr!!.clear()
                        free_list_ctr!!.clear()
                        listCtrReturn.clear()
                        customer!!.clear()
                        principal_id = allPrincipals[position].principal_id
                        bundle!!.putString("principal_id", principal_id)
                        inventoryListAdapter!!.clear()
                        updateItemCounter()
                        callCustomerDiscount()
                    }
                }
                // If no principal id is set yet, the id at the spinner's current position is taken
                // without a request. Otherwise the discount request runs.
                if (principal_id == "" && allPrincipals.isNotEmpty()) {
                    principal_id = allPrincipals[requireView().findViewById<Spinner>(R.id.spinner_filtercompany).selectedItemPosition].principal_id
                } else {
                    callCustomerDiscount()
                }
            }
        }
    }

    /**
     * Shows a progress dialog, drops any pending filterTask and posts filterTaskTop, which only
     * resets paging. It then asks the generic CRUD endpoint for the customer_discount_level table,
     * ordered by priority ascending, for the cached user.
     */
    private fun callCustomerDiscount() {
        ProgressDialogUtils.dismissDialog()
        ProgressDialogUtils.showDialog("Getting Customer Information", context)
        mHandler!!.removeCallbacks(filterTask)
        mHandler!!.removeCallbacks(filterTaskTop)
        mHandler!!.postDelayed(filterTaskTop, 100)
        val params: MutableMap<String, String> = HashMap()
        params["api_type"] = "mobile"
        params["order_by"] = "priority"
        params["sort_by"] = "ASC"
        params["table"] = "customer_discount_level"
        params["user_id"] = cache!!.getString("user_id")!!
        params["db_identifier"] = Constants.getDbIdentifier()!!
        Timber.d("PARAMS : callCustomerDiscount :$params")
        val call: Call<Onres_Dynamic?>? = ApiClient.getClient(
            cache!!.getString(
                "mobile_token"
            ), mContext
        )
            ?.create(ApiInterface::class.java)?.getCommonCrud(params)
        call!!.enqueue(object : Callback<Onres_Dynamic?> {
            override fun onResponse(
                call: Call<Onres_Dynamic?>,
                response: Response<Onres_Dynamic?>
            ) {
                Timber.d("|SUCCESS| >> " + Gson().toJson(response.body()))
                if (response.body() != null) {
                    // An alert in the body is shown as a toast and ends the handling. Text
                    // containing "invalid token" in any letter case forces a logout.
                    if (response.body()!!.alert != null) {
                        Toast.makeText(mContext, response.body()!!.alert.toString(), Toast.LENGTH_SHORT).show()
                        val valid = response.body()!!.alert.lowercase(Locale.getDefault()).contains("invalid token")
                        if (valid) {
                            (mContext as Main2Activity).forceLogout()
                        }
                        return
                    }
                    // The same result JSON is saved under both "customer_discount" and "priority".
                    cache!!.save("customer_discount", Gson().toJson(response.body()!!.jsonObjectResult))
                    cache!!.save("priority", Gson().toJson(response.body()!!.jsonObjectResult))
                    insertCustomerDiscountToDB(response.body()!!.jsonObjectResult)

                    Timber.d("CACHE SAVED CUSTOMER DISCOUNT :" + cache!!.getString("customer_discount"))
                    mHandler!!.removeCallbacks(filterTask)
                    mHandler!!.removeCallbacks(filterTaskTop)
                    mHandler!!.postDelayed(filterTaskTop, 100)
                }
            }

            override fun onFailure(call: Call<Onres_Dynamic?>, t: Throwable) {
                ProgressDialogUtils.dismissDialog()
                Timber.d("|FAILED| fetchProduct>> $t")
            }


        })
    }

    fun insertCustomerDiscountToDB(inventoryList: List<JsonObject?>?) {

    }

    /**
     * The delayed reload: it resets the scroll listener so page counting restarts, sets page 1 and
     * loads with replace=false. Callers that need a fresh list (search, inventory selection, price
     * change) clear the adapter before posting it.
     */
    var filterTask: Runnable = Runnable {
        Timber.d("************************FILTER TASK *******************************")
        endlessRecyclerOnScrollListener?.reset()
        mPage = 1
        dbLoaderOnBackground(false)
        Timber.d("HERE>>>3")
    }

    /**
     * Resets paging state only. It starts no load.
     */
    var filterTaskTop: Runnable = Runnable {
        Timber.d("************************FILTER TASK TOP *******************************")
        endlessRecyclerOnScrollListener?.reset()
        mPage = 1
        Timber.d("HERE>>>4")
    }

    /**
     * Cancels any in-flight Retrofit calls before the fragment goes, then tells the host to hide
     * its price-type spinner.
     */
    override fun onDestroy() {
        if (call != null) call!!.cancel()
        if (salesResponse != null) salesResponse!!.cancel()
        super.onDestroy()
        (mContext as Main2Activity).setRetWsSpinnerVisibility(false)
    }

    /**
     * Totals come from the static listCtr, so changes made on screens pushed above this one appear
     * when it returns.
     */
    override fun onResume() {
        super.onResume()
        updateItemCounter()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A non-empty JSON result replaces the free map and updates the badge. An empty or missing
        // result only hides the badge and leaves the map as it was.
        if (requestCode == FREE_ITEM_CREATE && resultCode == Activity.RESULT_OK) {
            Timber.d(" onActivityResult " + data!!.getStringExtra("free_item_list"))
            val free_item_list = data.getStringExtra("free_item_list")
            if (free_item_list != null && free_item_list != "") {
                val type = object : TypeToken<MutableMap<String, Sales>>() {}.type
                free_list_ctr = Gson().fromJson<MutableMap<String, Sales>>(free_item_list, type)
                Timber.d("RETURN MAP :" + Gson().toJson(free_list_ctr))
                Timber.d("RETURN MAP :" + free_list_ctr?.size)

                requireView().findViewById<RelativeLayout>(R.id.rel_notif).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_notif_free_count).text = free_list_ctr?.size.toString()
            } else {
                requireView().findViewById<RelativeLayout>(R.id.rel_notif).visibility = View.GONE
            }

        } else if (requestCode == 1777) {
            // Looks for image.png under the photo folder in the external cache dir. If the file
            // exists, it opens POAttachmentActivity with request code 1778.
            val file = File(mContext!!.externalCacheDir.toString() + "/" + resources.getString(R.string.external_dir_photo) + "/" + "image.png")
            if (file.exists()) {
                Timber.d(" FILE :" + file.absolutePath)
                BitmapFactory.decodeFile(file.absolutePath)
                startActivityForResult(
                    Intent(
                        mContext,
                        POAttachmentActivity::class.java
                    ), 1778
                )
            }
        } else if (requestCode == 1778) {
            // On status "done", the PO number, PO date and image path are stored in the customer
            // map. That map is forwarded with the review bundle and the draft.
            if (data == null) {
                return
            }
            val bundle = data.extras
            val status = bundle!!.getString("status")
            Timber.d("STATUS : $status")
            if (status == "done") {
                val file = File(mContext!!.externalCacheDir.toString() + "/" + resources.getString(R.string.external_dir_photo) + "/" + "image.png")
                val bitmap = GeneralUtils.decodeFile(file)
                Timber.d("BYTE :" + bitmap.byteCount + " , absolute path: " + file.absolutePath)
                Timber.d("getname :" + file.name + " , absolute file:" + file.absoluteFile)
                GeneralUtils.encodeToBase64(bitmap, Bitmap.CompressFormat.PNG, 90)
                customer!!["po_number"] = bundle.getString("po_number")
                customer!!["po_date"] = bundle.getString("po_date")
                customer!!["po_attachment"] = file.absolutePath
            }
        } else if (requestCode == ACTIVITY_INVENTORY_SELECTION) {    //add items
            // Returning from the inventory search clears the list and reloads page 1 after 100 ms.
            inventoryListAdapter!!.clear()
            mHandler!!.removeCallbacks(filterTask)
            mHandler!!.postDelayed(filterTask, 100)
        }
    }

    override fun onClick(v: View) {
        val itemClicked = v.id
    }

    /**
     * Merges earlier selections into freshly loaded rows. For each new item, the first selected
     * Sales with the same sku gives its price and qty to the unit whose name matches unit_name,
     * and then the row's units list is replaced by that sale's units. For example, sku "A1"
     * selected as "box" with qty "2" makes the loaded A1 row show the sale's units. result must be
     * non-null.
     */
    fun appendToList(result: List<Inventory>?, replaceList: Boolean) {
        if (listCtr != null) {

            if (listCtr!!.isNotEmpty()) {
                for (new_inv in result!!) {
                    for (old_sale in listCtr!!.entries) {
                        val mOldSale = old_sale.value
                        if (new_inv.sku == mOldSale.sku) {
                            for (unit in new_inv.units) {
                                if (unit.unit == mOldSale.unit_name) {
                                    unit.unit = mOldSale.unit_name
                                    unit.unit_price = mOldSale.unit_price
                                    unit.qty = mOldSale.unit_qty
                                }
                            }
                            new_inv.units = mOldSale.units
                            break
                        }
                    }
                }
            }
        }

        // With replace, the adapter is emptied first, so the new list holds only this page.
        // Otherwise the page is added after the rows already shown.
        if (replaceList) {
            inventoryListAdapter!!.clear()
        }
        val oldCount = inventoryListAdapter!!.itemCount
        val addedCount = result!!.size
        val newCount = inventoryListAdapter!!.itemCount
        inventoryListAdapter!!.setCustomer(customer)

        Timber.d("appendToList>>>result\t" + result.size)

        // The combined list is built in a new ArrayList and handed to updateItems. The list panel
        // is then shown, even when the combined list is empty.
        val myarrayList: MutableList<Inventory> = ArrayList()
        myarrayList.addAll(inventoryListAdapter!!.list)
        myarrayList.addAll(result)
        inventoryListAdapter!!.updateItems(myarrayList)
        showProgress(VIEW_LIST)
        // Recomputes the header totals because the merged rows can change the adapter's salesList.
        onUpdateSummaryView()
    }

    /**
     * Delegates the bulk insert to DBHelper and logs the row count it returns. It does nothing
     * while dbH is null.
     */
    fun insertToDB(inventoryList: List<JsonObject?>?) {
        if (dbH == null) return
        val rows = dbH!!.insertAdminInventory(inventoryList)
        Timber.d("Inserted : ($rows) rows")
    }
    fun insertTopProductsToDB(topprod: List<JsonObject?>?) {
        if (dbH == null) return
        val rows = dbH!!.insertTopProductsToDB(topprod)
        Timber.d("Inserted : ($rows) rows on insertTopProductsToDB")
    }

    /**
     * Exactly one of the spinner, the list and the no-results panel is visible after each call. A
     * value other than the three constants changes nothing.
     */
    fun showProgress(status: Int) {
        if (status == VIEW_LIST) {
            requireView().findViewById<ProgressBar>(R.id.progress_cycle).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rel_recyclerview).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.lin_no_results).visibility = View.GONE
        } else if (status == VIEW_PROGRESS) {
            requireView().findViewById<ProgressBar>(R.id.progress_cycle).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.rel_recyclerview).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lin_no_results).visibility = View.GONE
        } else if (status == VIEW_NO_RESULT) {
            requireView().findViewById<ProgressBar>(R.id.progress_cycle).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rel_recyclerview).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lin_no_results).visibility = View.VISIBLE
        }
    }

    /**
     * The "All" entry is added only when the search text is empty. Tapping it passes "All" to
     * onCategorySelect as the category name.
     */
    private fun fetchCategoryFromDB(searchTxt: String?, replace: Boolean) {
        val categories: MutableList<Category> = ArrayList()
        if (searchTxt == "") {
            val category = Category()
            category.category_name = "All"
            categories.add(category)
        }
        categories.addAll(dbH!!.getCategoryFromDB(searchTxt))
        appendToCategoryList(categories, replace)
    }


    /**
     * With replaceList the adapter is emptied first. Both callers pass false, and the category
     * search listener clears the adapter itself before calling.
     */
    private fun appendToCategoryList(result: List<Category?>?, replaceList: Boolean) {
        if (replaceList) {
            categoryAdapter!!.clear()
            categoryAdapter!!.notifyDataSetChanged()
        }
        categoryAdapter!!.addAll(result as MutableList<Category>)
        categoryAdapter!!.notifyDataSetChanged()
    }

    /**
     * Runs the inventory query in a GlobalScope coroutine, which uses the default background
     * dispatcher. It reads mPage, searchText and the category filter at that moment and switches
     * to the main thread only to append the rows.
     */
    fun dbLoaderOnBackground(replace: Boolean) {
        GlobalScope.launch {
            val items = dbH!!.getExtruckInventory("", searchCategoryPricingList, searchText, mPage, "active_status")

            withContext(Dispatchers.Main) {
                //update ui here:
                appendToList(items, replace)
            }
        }

    }



    /**
     * listCtr is pointed at the adapter's salesList itself, so afterwards both names refer to one
     * map. The count is the number of entries, not the sum of quantities. For example, unit_amt
     * "50" and "25.5" give 2 and 75.5.
     */
    override fun onUpdateSummaryView() {
        listCtr = inventoryListAdapter!!.salesList as HashMap<String, Sales>

        var count = 0
        var htotal_amt = 0.0

        for (sales in listCtr!!.values) {
            htotal_amt += sales.unit_amt!!.toDouble()
            count++
        }

        requireView().findViewById<Textview_RobotoBold>(R.id.item_qty).text = count.toString()
        requireView().findViewById<Textview_RobotoBold>(R.id.product_price).text = GeneralUtils.formatMoney(htotal_amt)
    }

    override fun onItemCountChange(count: Int) {

    }

    override fun onItemweightChange(weight: Double) {

    }


    override fun onTotalAmountChanged(totalAmount: Double) {

    }

    /**
     * Counts units with qty other than "0" across the adapter's sales; a null qty counts too.
     * Units "0" and "2" give 1, which triggers the confirmation.
     */
    fun clrInputWarning() {
        var has_input_qty = 0
        for (entry in inventoryListAdapter!!.salesList.entries) {
            val old_sale = entry.value
            if (old_sale.units != null) {
                for (unit in old_sale.units) {
                    if (unit.qty != "0") {
                        has_input_qty++
                    }
                }
            }
        }

        if (has_input_qty != 0) {
            AlertDialog.Builder(context)
                .setTitle("Confirmation")
                .setMessage("Changing Price Implementation in the middle of Book Order will discard previous inputs. Are you sure you want to continue?")
                .setPositiveButton(
                    "YES"
                ) { dialog, which ->
                    listCtr!!.clear()
                    inventoryListAdapter!!.clear()
                    mHandler!!.removeCallbacks(filterTask)
                    mHandler!!.post(filterTask)
                    onUpdateSummaryView()
                    setPriceImplementationInM2A(true)
                }
                .setNegativeButton(
                    android.R.string.no
                ) { dialog, which -> setPriceImplementationInM2A(false) }
                .setIcon(android.R.drawable.ic_dialog_alert).show()
        } else {
            // With no quantities entered, the host's current price type is recorded as the
            // previous one without asking.
            Main2Activity.previousSelectedPriceType = Main2Activity.retWsSpinnerSelected
        }
    }

    private fun setPriceImplementationInM2A(isChanged: Boolean) {
        (mContext as Main2Activity).setPriceImplementation(isChanged)
    }


    /**
     * Shared static state, so every instance and any caller of these functions sees the same maps,
     * customer, context and views. The views and mContext are set in onCreateView.
     */
    companion object {

        private val TAG = "ProductPricingFragment"
        /**
         * The request code sent with the inventory search and matched in onActivityResult.
         */
        const val ACTIVITY_INVENTORY_SELECTION = 1

        /**
         * The request code sent to FreeItemListActivity and matched in onActivityResult.
         */
        const val FREE_ITEM_CREATE = 100
        /**
         * Page identifier passed to the product adapter's constructor.
         */
        const val PRICING_LIST_PAGE = "pricing_list_page"
        @JvmStatic
        var free_list_ctr: MutableMap<String, Sales>? = HashMap()
        @JvmStatic
        var listCtr: HashMap<String, Sales>? = HashMap()
        private val inventoryList: List<Inventory>? = null
        private var mView: View? = null
        private var item_qty: TextView? = null
        private var item_weight: TextView? = null
        private var product_price: TextView? = null
        var searchTextView: TextView? = null
        var searchCategoryPricingList = ""
        var isSearchPricingList = false
        private var mContext: Context? = null
        private var inventoryListAdapter: InstoreProductPricingRecycleViewAdapter? = null
        private var categoryAdapter: CategoryAdapter? = null
        var categoryDrawer: DrawerLayout? = null
        /**
         * Customer fields read in this file include the name, address and city keys,
         * business_type_name and the PO entries written after an attachment.
         */
        var customer: HashMap<String, String?>? = null
        @JvmStatic
        var listCtrReturn = HashMap<String, ReturnItem?>()
        private var rel_notif: RelativeLayout? = null
        private var tv_notif_free_count: TextView? = null
        /**
         * Shows the current category filter in the search label at 16sp. It needs onCreateView to
         * have stored searchTextView.
         */
        fun showSearchTextView() {
            searchTextView!!.visibility = View.VISIBLE
            searchTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            searchTextView!!.text = "CATEGORY: $searchCategoryPricingList"
        }

        /**
         * Price adjustment dialog for one item, built on the companion mContext. It shows the SRP
         * for the customer's business type, formatted, or "0.00" when that SRP is an empty string.
         */
        @JvmStatic
        fun showdialog(inv: Inventory, pos: Int) {
            Timber.d("show Dialog : " + inv.srp)
            val dialog = Dialog(mContext!!)
            dialog.setContentView(R.layout.dialog_price_adjustment)
            val btn_confirm = dialog.findViewById<View>(R.id.btn_confirm) as Button
            val et_orig_price = dialog.findViewById<View>(R.id.et_orig_price) as EditText
            val et_discount = dialog.findViewById<View>(R.id.et_discount) as EditText

            val tv_item_total = dialog.findViewById<View>(R.id.tv_item_total) as TextView
            var srp = "0.00"
            if (inv.getInvSrp(customer!!["business_type_name"]) != "") {
                srp = GeneralUtils.formatMoney(
                    inv.getInvSrp(
                        customer!!["business_type_name"]
                    ).toString().toDouble()
                )
            }
            tv_item_total.text = srp

            et_orig_price.setText(inv.getInvSrp(customer!!["business_type_name"]))
            et_discount.setText(inv.discount)

            // Confirm only closes the dialog. The edits below change what the dialog shows but are
            // not written back to inv.
            btn_confirm.setOnClickListener {
                dialog.dismiss()
            }

            et_orig_price.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                // The total mirrors the typed price. "12.5" shows the formatted 12.5, and text
                // that is not a number shows 0.0.
                override fun afterTextChanged(editable: Editable) {
                    tv_item_total.text = GeneralUtils.formatMoney(editable.toString().toDoubleOrNull() ?: 0.0)
                }
            })
            et_discount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                // A discount change is only logged with the current price and sku.
                override fun afterTextChanged(editable: Editable) {
                    Timber.d("discount : " + editable + " , price : " + et_orig_price.text + " , sku : " + inv.sku)
                }
            })

            dialog.show()
        }

        /**
         * Removes the line and refreshes the header counters from listCtr.
         */
        @JvmStatic
        fun deleteListCtr(indx: String) {
            listCtr!!.remove(indx)
            updateItemCounter()
        }

        @JvmStatic
        fun updateListCtr(ss: Sales, indx: String) {
            listCtr!![indx] = ss
            updateItemCounter()
        }

        /**
         * Writes the sale into both the adapter map and listCtr under sku + unit_name. After
         * onUpdateSummaryView these are the same map. The rows are then redrawn.
         */
        fun updateFromSummary(sales: Sales) {
            Timber.d("UPDATE FROM SUMMARY")
            inventoryListAdapter!!.salesList[sales.sku + sales.unit_name] = sales
            listCtr!![sales.sku + sales.unit_name] = sales
            inventoryListAdapter!!.notifyDataSetChanged()
            updateItemCounter()
            // This runs after updateItemCounter and overwrites item_qty and product_price with the
            // entry count and the unit_amt sum. The weight computed by updateItemCounter stays.
            updateSummaryView()
        }

        /**
         * Free items are removed by sku alone. Paid lines are removed from both maps by sku +
         * unit_name and the rows redrawn.
         */
        fun deleteFromSummary(sales: Sales, is_free: Boolean) {
            if (is_free) {
                Timber.d(" REMOVE ON THE FREE LIST")
                free_list_ctr!!.remove(sales.sku)
            } else {
                Timber.d(" REMOVE ON THE LIST")
                inventoryListAdapter!!.salesList.remove(sales.sku + sales.unit_name)
                listCtr!!.remove(sales.sku + sales.unit_name)
                inventoryListAdapter!!.notifyDataSetChanged()
            }
            Timber.d("JSON ZERO :" + Gson().toJson(inventoryListAdapter!!.list.firstOrNull()?.units))
            updateItemCounter()
            updateSummaryView()
        }


        /**
         * Return lines are keyed by sku here, so a ReturnItem is removed by its sku.
         */
        @JvmStatic
        fun deleteFromReturnSummary(returnItem: ReturnItem) {
            listCtrReturn.remove(returnItem.sku)
            updateItemCounter()
        }

        @JvmStatic
        fun deleteListCtrReturn(indx: String) {
            listCtrReturn.remove(indx)
            updateItemCounter()
        }

        @JvmStatic
        fun updateListCtrReturn(ss: ReturnItem, indx: String) {
            listCtrReturn[indx] = ss
            updateItemCounter()
        }

        fun deleteFromSummaryReturn(ret: ReturnItem, is_free: Boolean) {
            listCtrReturn.remove(ret.sku)
            updateItemCounter()
        }

        /**
         * Warns that the count goes past the stock, quoting the given quantity. The OK button only
         * closes the dialog.
         */
        @JvmStatic
        fun alertPopup(consignment_qty: Int) {
            androidx.appcompat.app.AlertDialog.Builder(mContext!!)
                .setTitle("Invalid Count")
                .setMessage(
                    "You only have ($consignment_qty) Stock quantity for this product"
                )
                .setPositiveButton(
                    android.R.string.ok
                ) { dialog, which -> }
                .setIcon(android.R.drawable.ic_dialog_alert).show()
        }

        /**
         * Recomputes the header totals from listCtr. Item count is the sum of quantities, price is
         * the sum of quantity × price with an empty price read as 0.00, and weight is converted to
         * kilograms.
         */
        private fun updateItemCounter() {
            Timber.d("updateItemCounter " + listCtr!!.size)
            item_weight!!.text = "0"
            item_qty!!.text = "0"
            // An empty map shows the literal "PHP 0.00" instead of a formatted value.
            if (listCtr!!.size == 0) {
                product_price!!.text = "PHP 0.00"
                item_weight!!.text = "0"
            } else {
                var itemCount = 0
                var priceCount = 0.0
                var weightCount = 0.0
                for (entry in listCtr!!.entries) {
                    val sales = entry.value
                    var qtyCount = 0
                    var price = "0.00"
                    // Without a quantity, qtyCount stays 0, so that line adds nothing to price or
                    // weight.
                    if (sales.quantity != null) {
                        qtyCount = sales.quantity!!.toInt()
                        itemCount += sales.quantity!!.toInt()
                        price = if (sales.price == "") "0.00" else sales.price!!
                        val pricex = qtyCount * price.toDouble()
                        priceCount += pricex
                    }

                    if (sales.weight != null && sales.weight_unit != null) {
                        val weight =
                            if (sales.weight != "" && sales.weight != null) sales.weight.toString()
                                .toDouble() else 0.0
                        // Pounds are divided by 2.20462 and grams by 1000, and kilograms are used
                        // as is. 3 × "500" gram gives 1.5 kg. Any other unit name adds nothing.
                        if (sales.weight_unit == "pound") {
                            val wx = qtyCount * (weight / 2.20462)
                            weightCount += wx
                        } else if (sales.weight_unit == "gram") {
                            val wx = qtyCount * (weight / 1000)
                            weightCount += wx
                        } else if (sales.weight_unit == "kilogram") {
                            val wx = qtyCount * weight
                            weightCount += wx
                        }
                        Timber.d("weight :$weightCount")
                    }
                }
                item_qty!!.text = itemCount.toString()
                product_price!!.text = GeneralUtils.formatMoney(priceCount)
                // The weight is shown rounded to two decimals.
                item_weight!!.text = GeneralUtils.round(weightCount, 2).toString()
            }


            // The badge is shown with the free-item count only while the free map has entries.
            if (free_list_ctr!!.size != 0) {
                rel_notif!!.visibility = View.VISIBLE
                tv_notif_free_count!!.text = free_list_ctr!!.size.toString()
            } else {
                rel_notif!!.visibility = View.GONE
            }
        }

        /**
         * Static twin of onUpdateSummaryView. It re-points listCtr at the adapter's salesList and
         * shows the entry count and unit_amt total.
         */
        fun updateSummaryView() {
            Timber.d("fragment onUpdateSummaryView " + Gson().toJson(inventoryListAdapter!!.salesList))
            listCtr = inventoryListAdapter!!.salesList as HashMap<String, Sales>

            var count = 0
            var htotal_amt = 0.0

            for (sales in listCtr!!.values) {
                htotal_amt += sales.unit_amt!!.toDouble()
                count++
            }

            item_qty!!.text = count.toString()
            product_price!!.text = GeneralUtils.formatMoney(htotal_amt)

        }
    }
}
