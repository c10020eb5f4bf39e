/*
 * Runs the order-entry screen: a paged, filterable product list, an optional promo list, a side
 * cart, barcode and customer-QR scan fields, and checkout into a payment fragment. User actions
 * and scans call the shared activity-scoped SalesEntryViewModel, and its LiveData streams
 * (products, cart, one-off events as string maps, promos) come back through handleResult,
 * handleCartResult, handleEventResult and handlePromos, which update the adapters. Scan input is
 * debounced on main-thread Handlers by MutableWatcher, and the watcher is switched off while a
 * scan task rewrites its field. The hashFlag and promoItems fields batch the add_to_cart events of
 * a promo bundle, and the companion flag isPromoCallFromPayments marks promo requests made from
 * the payment step. When the payment step reports back, the order is saved, synced and printed,
 * then a delayed cleanup resets the screen for the next order.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LiveData
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentenor.businesspack_db.model.SOWithProduct2
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentSalesEntryBinding
import com.fentenor.superstore.dialog.CreateNewInventoryDialog
import com.fentenor.superstore.dialog.PromoDetailsDialog
import com.fentenor.superstore.fragment.CreateNewInventoryFragment
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.category.Category
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import com.fentenor.superstore.mvvm.data.dto.promo.KabisigPromo
import com.fentenor.superstore.mvvm.data.dto.promo.Qualifiers
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.ProductsAdapter
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.PromoAdapter
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.SECartAdapter
import com.fentenor.superstore.mvvm.ui.salesEntry.dialogs.CategoryDialog
import com.fentenor.superstore.mvvm.ui.salesEntry.dialogs.CustomerSelectionDialog
import com.fentenor.superstore.mvvm.ui.salesEntry.dialogs.ProductDialog
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.MainActivityUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.PrinterUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.TabSwitchButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.TrackHelper
import timber.log.Timber

/**
 * Sales entry screen with a product list and a cart.
 */
@AndroidEntryPoint
@SuppressLint("LogNotTimber")
class SalesEntry : Hilt_SalesEntry() {
    /**
     * Injected by Hilt when the fragment attaches, so it is ready when initComponents reads the
     * cached company name; it also feeds the product query map and every tracking call.
     */
    @Inject
    lateinit var cache: Cache

    /**
     * Product list adapter; handleResult either replaces its items or appends a new page to them,
     * depending on the view model's shouldReplaceList.
     */
    private lateinit var adapter: ProductsAdapter

    private lateinit var binding: FragmentSalesEntryBinding

    /**
     * Cart lines shown in the side summary; totals, checkout, draft saving and inventory updates
     * all read cartAdapter.items, so it is treated as the current cart.
     */
    private lateinit var cartAdapter: SECartAdapter

    /**
     * Scoped to the activity, so the same instance (cart, selected customer, draft index, promo
     * lists) is shared with other fragments such as SalesPayment and outlives this fragment's
     * view; onDestroy clears that state for this reason.
     */
    private val salesEntryViewModel by activityViewModels<SalesEntryViewModel>()

    /**
     * Asks for the next page as the list scrolls; getLocalProducts resets it whenever a fresh
     * first page is requested.
     */
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Created only when showPromoTab is true in initComponents, otherwise it stays null;
     * applyPromoInItem uses safe calls on it so cart pricing still works without a promo list.
     */
    private var promoAdapter: PromoAdapter? = null

    /**
     * Set once in initComponents; onViewCreated reads it only after initComponents has run, so the
     * first promo request sees the computed value.
     */
    private var showPromoTab = false

    /**
     * Main-thread handler for the debounced scan tasks and the short delays after the product
     * dialog; onDestroyView removes the scan tasks from it.
     */
    private var mHandler: Handler? = null

    /**
     * Separate handler used only for runTempLoader after checkout, so removeCallbacks on it never
     * touches pending scan tasks.
     */
    private var mHandlerWait: Handler? = null

    /**
     * Watcher on scanCode; created in setupScan and toggled off by scanTask while it rewrites the
     * field.
     */
    private var mWatcher: MutableWatcher? = null

    /**
     * Watcher on scanCustomer, toggled the same way by scanTaskCustomer.
     */
    private var mWatcherCustomer: MutableWatcher? = null

    /**
     * Decodes the JSON strings carried in event maps and in the draft arguments.
     */
    private val moshi = Moshi.Builder().build()

    // Raises the quantity of a scanned item already in the cart, otherwise looks the barcode up
    private val scanTask = Runnable {
        // Turning the watcher off first keeps the setText("") below from scheduling another
        // scanTask; it is turned back on at the end.
        mWatcher?.setActive(false)
        val s = binding.scanCode.text.toString()
        // A SKU already in the cart has the quantity of its first unit raised by one and is
        // repriced: qty "2" becomes "3.0". callUpdateListSales then uses the unit matching
        // selected_price_type, falling back to this first unit.
        if (cartAdapter.findItemBySku(s) != null) {
            val details = cartAdapter.findItemBySku(s)!!
            val unit = details.units!![0]
            val qty = details.units!![0].qty?.toDouble()
            unit.qty = (qty!! + 1).toString()
            callUpdateListSales(details)
        } else {
            // A SKU not in the cart is looked up by the view model; the answer comes back as the
            // "item" event in handleEventResult.
            salesEntryViewModel.scanBarcode(s)
        }
        binding.scanCode.setText("")
        mWatcher?.setActive(true)
    }

    /**
     * Reads the scanned customer QR text, clears the field with its watcher paused so the clear
     * does not schedule another run, then resolves the customer; an empty field gives "", which
     * callCustomer ignores.
     */
    private val scanTaskCustomer = Runnable {
        mWatcherCustomer?.setActive(false)
        val s = if (binding.scanCustomer.text.toString() != "") {
            binding.scanCustomer.text.toString()
        } else {
            ""
        }
        binding.scanCustomer.setText("")
        mWatcherCustomer?.setActive(true)
        callCustomer(s)
    }

    /**
     * Posted on mHandlerWait 100 ms after an order is submitted; it shows the progress dialog, or
     * reuses the one already open, and then resets the screen through forceCleanUp.
     */
    private val runTempLoader = Runnable {
        if (ProgressDialogUtils.getmProgress() != null) {
            ProgressDialogUtils.updateDialog("Please wait...")
        } else {
            ProgressDialogUtils.showDialog("Please wait...", requireActivity())
        }
        forceCleanUp()
    }

    /**
     * Tracks a promo bundle being added: "flag" is "addPromoItemToCart", "item_count" is the
     * number of items expected and "counter" counts add_to_cart events received. An empty map
     * means add_to_cart events are ordinary single adds.
     */
    private var hashFlag = HashMap<String, String>()

    /**
     * Bundle items already confirmed by add_to_cart events, held back until the last one arrives
     * and then added to the cart together.
     */
    private var promoItems: List<ProductDetails> = emptyList()

    /**
     * Page number sent in the product query; getLocalProducts sets it back to 1 whenever the list
     * is replaced.
     */
    var page = 1

    /**
     * Null unless the special company branch in initComponents sets it to the first unit of
     * selecta_unit_spinner; sent as "selectedUom" in every product query.
     */
    private var selectedUom: String? = null

    companion object {
        const val TAG = "Sales Entry"
        const val KEY_TITLE = "title"
        const val GET_CART = "get_cart"
        const val ADD_TO_CART = "add_to_cart"
        const val ADD_TO_CART_BULK = "add_to_cart_bulk"
        const val SAVE_AS_DRAFT = "save_as_draft"
        const val GET_LOCAL_PRODUCT = "get_local_product"
        const val DELETE_CART = "delete_cart"
        const val HEADER_TITLE = "Order Entry"
        const val ACTION_ITEM = "item"
        const val ACTION_CUSTOMER = "customer"
        /**
         * Kept in the companion object, so it is shared by every instance and survives this
         * fragment being hidden; callPromoApi sets it and applyPromo clears it after one promo
         * response.
         */
        var isPromoCallFromPayments = false

        /**
         * Requests promos from outside this fragment through the shared view model and marks the
         * response, so applyPromo does not refresh this screen's promo list with it.
         */
        fun callPromoApi(salesEntryViewModel : SalesEntryViewModel, customerId: String){
            isPromoCallFromPayments = true
            salesEntryViewModel.callPromos(customerId)
        }
    }

    private var tracker: Tracker? = null

    /**
     * Gets the Matomo tracker from the hosting Main2Activity and logs a screen view to both Matomo
     * and Firebase Analytics; if the activity is not a Main2Activity the cast fails.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)

        // Get a Tracker
        tracker = (activity as Main2Activity?)?.businessPackApplication?.tracker

        //track screen
        TrackHelper.track()
            .screen("/SalesEntryFragment")
            .title("Create Sales Entry Screen")
            .with(tracker)

        // Matomo download tracking for the installed app, sent through the same tracker.
        TrackHelper.track().download().with(tracker)
        firebaseAnalytics = Firebase.analytics
        // Firebase screen_view event carrying the screen name and class as parameters.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Create Sales Entry Screen")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }
    }

    /**
     * Inflates the view binding; binding is lateinit, so any use before this point throws, which
     * is why onDestroy checks isInitialized first.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentSalesEntryBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * The order matters: initComponents must run before getLocalProducts and the promo check,
     * because it creates adapter and the scroll listener that getLocalProducts uses and it
     * computes showPromoTab.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        //change title
        val activity: Main2Activity = requireActivity() as Main2Activity
        activity.changeTitle(27)

        salesEntryViewModel.getAccessRights()
        salesEntryViewModel.getDashboardSettings_2()
        salesEntryViewModel.getIsTrusted()
        salesEntryViewModel.getTrustedDeviceId_2()

        // A new session ID is made each time the view is created; forceCleanUp replaces it after
        // each submitted order.
        var s_ID = GeneralUtils.createUUID()
        salesEntryViewModel.setS_ID(s_ID)

        //add observers
        initObservables()

        initComponents()
        initFragmentResultListeners()
        getLocalProducts(true)
        salesEntryViewModel.getEntryCart()
        // customerId is non-empty only when a customer is already selected in the shared view
        // model, for example one restored from a draft in initComponents.
        var customerId = ""
        // Loads the top-level category list: empty search text with the "category" action flag.
        getCategory("", "category")
        if(showPromoTab)
        {
            customerId = salesEntryViewModel.getSelectedCustomer()?.customer_id ?: ""
            salesEntryViewModel.callPromos(customerId)
        }
    }

    /**
     * Connects the view model's toast events to toasts shown from the root view through the
     * showToast extension.
     */
    private fun observeToast(it: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, it, 0)
    }

    private fun initObservables() {
        // Each stream is tied to one handler, with this fragment passed to the observe helper; the
        // cart stream appends to the cart and the events stream carries every one-off result as a
        // string map.
        observe(this, liveData = salesEntryViewModel.liveData, liveDataObserver(this))
        observe(this, liveData = salesEntryViewModel.cartLiveData, cartObserver(this))
        observe(this, liveData = salesEntryViewModel.eventsLiveData, eventsObserver(this))
        observe(this, salesEntryViewModel.promoLiveData, promoObserver(this))
        observeToast(salesEntryViewModel.showToast)
    }


    /**
     * These factories return bound references to this fragment's handler methods, so each observer
     * calls straight into handleResult, handleCartResult, handleEventResult or handlePromos.
     */
    private fun liveDataObserver(entry: SalesEntry): (Resource<List<ProductDetails>>) -> Unit = entry::handleResult

    private fun cartObserver(entry: SalesEntry): (Resource<List<ProductDetails>>) -> Unit = entry::handleCartResult

    private fun eventsObserver(entry: SalesEntry): (HashMap<String, String>) -> Unit = entry::handleEventResult

    private fun promoObserver(entry: SalesEntry): (Resource<List<KabisigPromo>>) -> Unit = entry::handlePromos

    @SuppressLint("SetTextI18n")
    private fun initComponents(){
        mHandler = Handler(Looper.getMainLooper())
        mHandlerWait = Handler(Looper.getMainLooper())
        // False for the special company name checked below, whatever the policy; otherwise true
        // when either instore_admin or instore is "true".
        showPromoTab = cache.getString("company").lowercase().contains("selecta").not() &&
                (PolicyChecker.getPolicy().instore_admin == "true" || PolicyChecker.getPolicy().instore == "true")

        // In this company mode the unit-of-measure spinner is shown and the sub-category and
        // product-type filters are hidden; selectedUom is set to the spinner's first entry so its
        // first selection callback matches and does not reload.
        if(cache.getString("company").lowercase().contains("selecta")){
            selectedUom = resources.getStringArray(R.array.selecta_unit_spinner)[0]
            binding.viewUomSe.visibility = View.VISIBLE
            binding.linSubCat.visibility = View.GONE
            binding.linProdType.visibility = View.GONE
        }

        // Draft restore: the arguments carry isDraft "true", draft_index, a JSON map of products
        // and the customer as JSON. fromJson(...)!! throws if either JSON text is the literal
        // null.
        if (arguments?.getString("isDraft", "false") == "true") {
            arguments?.apply {
                with(salesEntryViewModel) {
                    // get draft orders details
                    setDraftIndex(getString("draft_index", "0").toInt())

                    // add all order details in cart
                    clearCart()
                    // Only the map values are used; each product is appended in the order the map
                    // is iterated and the keys are dropped.
                    var cartItems = emptyList<ProductDetails>()
                    getString("products", "{}").let {
                        moshi.adapter<Map<String, ProductDetails>>(
                            Types.newParameterizedType(
                                Map::class.java,
                                String::class.java,
                                ProductDetails::class.java
                            )
                        ).fromJson(it)!!
                    }.forEach { _, product ->
                        cartItems = cartItems + product
                    }
                    // The view model answers with an "add_to_cart_bulk" event, which replaces the
                    // cart adapter's items with this list.
                    addToCartBulk(cartItems)

                    getString("bundle_customer", "{}").let {
                        moshi.adapter<Customer>(Customer::class.java).fromJson(it)!!
                    }.let {
                        // Only a null customer_name falls back to company_name here; an empty
                        // string is shown as is.
                        binding.customerName.setText(it.customer_name ?: it.company_name)
                        binding.tvCustomerCode.text = "Customer Code: ${it.customer_code}"
                        binding.tvCustomerCode.visibility = View.VISIBLE

                        setSelectedCustomer(it)
                    }
                }
            }
        }

        // Filled from the same array that seeds selectedUom, so index 0 matches the default set
        // above.
        ArrayAdapter.createFromResource(
            requireContext(),
            R.array.selecta_unit_spinner,
            R.layout.simple_spinner_item
        ).also { adapter ->
            adapter.setDropDownViewResource(R.layout.simple_spinner_item)
            binding.spinUom.adapter = adapter
        }

        binding.spinUom.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // Spinners report a selection when first laid out; this early return skips a
                // reload when the value has not changed, for example index 0 matching the default
                // from the special company branch.
                if (selectedUom == binding.spinUom.selectedItem.toString()) return
                selectedUom = binding.spinUom.selectedItem.toString()
                Timber.d("showselecteduom$selectedUom")
                getLocalProducts(true)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        // Two-segment switch: index 0 shows the promo list and index 1 the product list; it starts
        // on promos.
        if(showPromoTab){
            binding.promoTabswitchTab.visibility = View.VISIBLE
            binding.promoTabswitchTab.addButtons(getString(R.string.promo_items), getString(R.string.other_items))
            binding.promoTabswitchTab.setPushedButtonIndex(0)
            binding.promoTabswitchTab.setOnClickListener(TabSwitchButton.OnClickListenerSegmentedButton { index ->
                changeProductList(index)
            })
        }

        val mLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = mLayoutManager
        // Tapping a product opens the item dialog with the "product_list" flag; queryListener
        // hides both progress bars that getLocalProducts showed.
        adapter = ProductsAdapter(
            productsItemClickListener = { data -> callItemDialog(data, "product_list") },
            queryListener = {
                binding.itemProgressBar.visibility = View.GONE
                binding.itemBottomProgressBar.visibility = View.GONE
            },
            cache
        )
        // onLoadMore asks for the next page with shouldReplace false, so handleResult appends it
        // instead of replacing the list.
        endlessRecyclerOnScrollListener = object: EndlessRecyclerOnScrollListener(mLayoutManager) {
            override fun onLoadMore(currentPage: Int) {
                getLocalProducts(false)
            }

            override fun onGone() {
            }

            override fun onShow() {
            }
        }
        adapter.onAttachedToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener)

        // cart adapter
        val mLayoutManagerSummary = LinearLayoutManager(requireContext())
        binding.includeSideSummary.recyclerViewSummary.layoutManager = mLayoutManagerSummary
        // Removing a line drops it from both the view model and the adapter. cartCheckListener
        // clears hashFlag and promoItems before recomputing totals, so a bundle still being
        // collected is dropped and later add_to_cart events are handled as single adds.
        cartAdapter = SECartAdapter(
            productsItemClickListener =  { data -> callItemDialog(data, "cart_list") },
            cartListener =  { data -> salesEntryViewModel.removeToCart(data).also { cartAdapter.removeItem(data) } },
            cartCheckListener = {
                hashFlag = HashMap()
                promoItems = emptyList()
                onUpdateSummaryView()
            }
        )
        cartAdapter.onAttachedToRecyclerView(binding.includeSideSummary.recyclerViewSummary)
        binding.includeSideSummary.recyclerViewSummary.adapter = cartAdapter

        if(showPromoTab){
            // First callback starts a bundle add: tracking is reset, then flag, item_count and
            // counter "0" are set before the view model adds each item. With 3 items, the first
            // two add_to_cart events are held and the third adds all three at once.
            promoAdapter = PromoAdapter(
                { items, promo ->
                    hashFlag = HashMap()
                    promoItems = emptyList()
                    hashFlag["item_count"] = items.size.toString()
                    hashFlag["counter"] = 0.toString()
                    hashFlag["flag"] = "addPromoItemToCart"
                    // Only the promo's first qualifier is passed; qualifiers must be non-null and
                    // non-empty or this throws.
                    salesEntryViewModel.addPromoItemToCart(items, promo, promo.qualifiers!![0])
                },
                {
                    // Second callback receives the promo count; 0 shows the empty-promo view,
                    // anything else the list.
                    if(it == 0){
                        binding.linNoPromo.visibility = View.VISIBLE
                        binding.recyclerViewPromo.visibility = View.GONE
                    } else {
                        binding.linNoPromo.visibility = View.GONE
                        binding.recyclerViewPromo.visibility = View.VISIBLE
                    }

                    // Each cart line is re-tagged through applyPromoInItem, so is_promo_item
                    // follows the promo list just loaded.
                    val promoAppliedItems = mutableListOf<ProductDetails>()
                    cartAdapter.items.forEach { cProd ->
                        promoAppliedItems.add(applyPromoInItem(cProd))
                    }

                    if (promoAppliedItems.isNotEmpty())
                        cartAdapter.updateItems(promoAppliedItems)
                },
                {
                    // Third callback converts the promo to a Gson JsonObject through a JSON round
                    // trip, because onViewBundle reads fields by name.
                    val jsonString = Gson().toJson(it)
                    onViewBundle(JsonParser.parseString(jsonString).asJsonObject)
                }
            )
            binding.recyclerViewPromo.isNestedScrollingEnabled = false
            binding.recyclerViewPromo.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerViewPromo.adapter = promoAdapter
            changeProductList(0)
        } else {
            changeProductList(1)
        }

        // Every edit of the description field reloads page 1 with the current filters, with no
        // debounce.
        binding.etDesc.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                getLocalProducts(true)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        binding.btnViewProducts.setOnClickListener {
            findNavController().navigate(R.id.action_seFragment_to_productsFragment2, null,
                NavOptions.Builder().setPopUpTo(R.id.productsFragment, true)
                    .setPopUpTo(R.id.nesFrag, true).build())
        }

        binding.customerName.setOnClickListener { onCustomerClick(it) }

        // The clear button empties the cart in the view model and then clears the selected
        // customer.
        binding.clear.setOnClickListener {
            salesEntryViewModel.clearCart()

            // Clearing the customer empties the name field, so its hint shows again.
            clearCustomer(it)
        }

        // Drawer toggle with no overrides; syncState matches its indicator to the drawer's current
        // state.
        val categoryDrawerToggle = object : ActionBarDrawerToggle(
            requireActivity(),
            binding.fragmentContainer,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
        }
        categoryDrawerToggle.syncState()

        binding.btnCategory.setOnClickListener {
            binding.fragmentContainer.openDrawer(GravityCompat.END)
        }

        binding.etCategory.setOnClickListener {
            showCategoryPicker(it)
        }

        binding.etSubCategory.setOnClickListener {
            showSubCategoryPicker(it)
        }

        binding.etProductType.setOnClickListener {
            showProductTypePicker(it)
        }

        // Same steps as clearFilters: empty all three filters, hide the filter label and reload
        // page 1.
        binding.linClearFilter.setOnClickListener {
            binding.etCategory.setText("")
            binding.etSubCategory.setText("")
            binding.etProductType.setText("")
            showSearchTextView()
            getLocalProducts(true)
        }

        binding.includeSideSummary.btnSaveAsDraft.setOnClickListener { onSaveDraftClicked(it) }
        binding.includeSideSummary.submit.setOnClickListener { onCheckoutClicked(it) }

        // Opens the summary drawer and also reloads the product list from page 1.
        binding.btnViewSummary.setOnClickListener {
            binding.fragmentContainer.openDrawer(GravityCompat.END)
            getLocalProducts(true)
        }

        // requestFocusScan runs after setupScan, so the screen starts with focus on the barcode
        // field and the keyboard hidden.
        setupScan()
        requestFocusScan()
    }

    /**
     * Appends value by building a new list and storing it back in the Ref, since the element is a
     * read-only List.
     */
    private fun addProductToResult(
        result: Ref.ObjectRef<List<ProductDetails>>,
        i: String,
        value: ProductDetails
    ) {
        result.element = result.element.plus(value)
    }

    /**
     * Keeps the segmented button highlight in step with the list that changeProductList shows.
     */
    private fun onPromoTabSwitched(index: Int) {
        binding.promoTabswitchTab.setPushedButtonIndex(index)
        changeProductList(index)
    }

    private fun showProductListView(view: View) {
        binding.linProductList.visibility = View.VISIBLE
        binding.linSummaryView.visibility = View.GONE
    }

    private fun onCustomerClick(view: View) {
        callCustomerDialog()
    }

    /**
     * Resets the customer name and code labels. Promo discounts on cart lines are zeroed and
     * promos reloaded for no customer only when promos are on and a customer with a non-empty id
     * was selected; the selection is then cleared in the view model.
     */
    private fun clearCustomer(view: View) {
        binding.customerName.setText("")
        binding.tvCustomerCode.text = "Customer Code: -"
        binding.tvCustomerCode.visibility = View.GONE
        if (showPromoTab && salesEntryViewModel.selectedCustomer?.customer_id ?: "" != "") {
            cartAdapter.items.forEach { product ->
                product.promo_discount = 0.0
                product.promo_qualifier = 0.0
            }
            salesEntryViewModel.callPromos("")
        }
        salesEntryViewModel.selectedCustomer = null
        salesEntryViewModel.cleanCustomerLiveData()
    }

    /**
     * Opens the drawer on the start side, while the category and summary buttons open the end
     * side.
     */
    private fun openDrawer(view: View) {
        binding.fragmentContainer.openDrawer(Gravity.START)
    }

    /**
     * Shows the category dialog only when categoryLiveData holds a Success with data; in any other
     * state the tap does nothing. The dialog goes on parentFragmentManager, the manager that
     * setFragmentResultListener uses for "categoryFinish".
     */
    private fun showCategoryPicker(view: View) {
        GeneralUtils.hideKeyboard(view)
        if (salesEntryViewModel.categoryLiveData.value != null) {
            val resourceCategory =
                salesEntryViewModel.categoryLiveData.value as? Resource<List<Category>>
            if (resourceCategory is Resource.Success) {
                resourceCategory.data?.let { data ->
                    CategoryDialog(
                        data,
                        "category",
                        cache
                    ).show(
                        parentFragmentManager,
                        "CategoryDialog"
                    )
                }
            }
        }
    }

    /**
     * Same as showCategoryPicker for the sub-category list loaded by getCategory with
     * "category_sub"; the dialog flag "sub category" decides how the result is applied.
     */
    private fun showSubCategoryPicker(view: View) {
        if (salesEntryViewModel.categorySubLiveData.value != null) {
            val resourceCategory =
                salesEntryViewModel.categorySubLiveData.value as? Resource<List<Category>>
            if (resourceCategory is Resource.Success) {
                resourceCategory.data?.let { data ->
                    CategoryDialog(
                        data,
                        "sub category",
                        cache
                    ).show(
                        parentFragmentManager,
                        "CategoryDialog"
                    )
                }
            }
        }
    }

    /**
     * Same pattern for product types loaded with "prod_type"; the "product type" flag only fills
     * the field and reloads products.
     */
    private fun showProductTypePicker(view: View) {

        if (salesEntryViewModel.prodTypeLiveData.value != null) {
            val resourceCategory =
                salesEntryViewModel.prodTypeLiveData.value as? Resource<List<Category>>
            if (resourceCategory is Resource.Success) {
                resourceCategory.data?.let { data ->
                    CategoryDialog(
                        data,
                        "product type",
                        cache
                    ).show(
                        parentFragmentManager,
                        "CategoryDialog"
                    )
                }
            }
        }
    }

    /**
     * Clears all three filters, hides the filter label and reloads the first page.
     */
    private fun clearFilters(view: View) {
        binding.etCategory.setText("")
        binding.etSubCategory.setText("")
        binding.etProductType.setText("")
        showSearchTextView()
        getLocalProducts(true)
    }

    /**
     * An empty cart only shows a toast; otherwise the draft is saved after the user confirms.
     */
    private fun onSaveDraftClicked(view: View) {
        if (cartAdapter.itemCount != 0) {
            AlertDialog.Builder(requireContext()).setTitle("Confirmation")
                .setMessage("Are you sure you want to save it as draft?")
                .setPositiveButton("YES") { dialog, i -> confirmSaveDraft(dialog, i) }
                .setNegativeButton("NO", null)
                .setIcon(android.R.drawable.ic_dialog_alert).show()
        } else salesEntryViewModel.showToastMessageString(resources.getString(R.string.nothing_to_save_yet))
    }

    private fun confirmSaveDraft(dialog: DialogInterface, i: Int) {
        saveAsDraft()
    }

    /**
     * Checkout needs at least one cart line. When the customer name field is empty, YES opens the
     * customer picker without going on to payments, so checkout must be pressed again, and NO goes
     * to payments with no customer. The check reads the name field, not selectedCustomer.
     */
    private fun onCheckoutClicked(view: View) {

        if (cartAdapter.itemCount == 0) return
        if (binding.customerName.text.toString() == "") AlertDialog.Builder(requireContext())
            .setTitle("Confirmation")
            .setMessage("Is this a suki?")
            .setPositiveButton("YES") { dialog: DialogInterface, i: Int -> onSukiYes(dialog, i) }
            .setNegativeButton("NO") { dialog: DialogInterface, i: Int -> onSukiNo(dialog, i) }
            .setIcon(android.R.drawable.ic_dialog_alert).show()
        else goToPayments()
    }

    private fun onSukiYes(dialog: DialogInterface, i: Int) {
        callCustomerDialog()
    }

    private fun onSukiNo(dialog: DialogInterface, i: Int) {
        goToPayments()
    }

    /**
     * Logs an order-summary screen view to Firebase and Matomo, then swaps the product list for
     * the summary panel and puts focus back on the scan field.
     */
    private fun onSummaryShown(view: View) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Order Summary Screen")
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity_MVVM")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)

        TrackHelper.track()
            .dimension(5, GeneralUtils.getTimestamp())
            .dimension(6, cache?.getString("is_connected", "false"))
            .dimension(3, cache?.getString("store_type", ""))
            .dimension(4, "Superstore")
            .dimension(7, cache?.getString("store_id"))
            .event("Create Sales Entry", "Order Summary")
            .path("/SalesEntryFragment")
            .with(tracker)

        binding.linProductList.visibility = View.GONE
        binding.linSummaryView.visibility = View.VISIBLE
        requestFocusScan()
    }

    /**
     * Creates the two watchers and wires both scan fields. scanCode uses TYPE_NULL input so
     * focusing it does not ask for the soft keyboard, and scanCustomer turns off soft input on
     * focus (API 21+). Both watchers are activated here, and until then they ignore text changes.
     */
    private fun setupScan() {
        mWatcher = MutableWatcher("item")
        mWatcherCustomer = MutableWatcher("customer")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.scanCustomer.showSoftInputOnFocus = false
        }

        binding.scanCode.setOnClickListener { hideKeyboardOnClick(it) }
        binding.scanCode.inputType = InputType.TYPE_NULL
        binding.scanCode.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onScanFocusChanged(v, hasFocus) }
        binding.scanCode.addTextChangedListener(mWatcher)
        mWatcher?.setActive(true)
        binding.scanCode.setOnEditorActionListener { v, actionId, event ->
            onScanEditorAction(
                v,
                actionId,
                event
            )
        }

        binding.scanCustomer.setOnClickListener { hideKeyboardForCustomer(it) }
        binding.scanCustomer.setBackgroundColor(
            resources.getColor(
                R.color.bg_grey_light,
                null
            )
        )
        binding.scanCustomer.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onCustomerFocusChanged(v, hasFocus) }
        binding.scanCustomer.addTextChangedListener(mWatcherCustomer)
        mWatcherCustomer?.setActive(true)
    }

    private fun hideKeyboardOnClick(it: View) {
        GeneralUtils.hideKeyboard(it)
    }

    /**
     * The scan field turns green while it has focus and grey otherwise, and the keyboard is hidden
     * when it gains focus.
     */
    private fun onScanFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            GeneralUtils.hideKeyboard(v)
            binding.scanCode.setBackgroundColor(
                resources.getColor(
                    R.color.green_button,
                    null
                )
            )
        } else {
            binding.scanCode.setBackgroundColor(
                resources.getColor(
                    R.color.bg_grey_light,
                    null
                )
            )
        }
    }

    // An Enter key from the scanner re-runs the scan task when the "scanner_next_line" setting is on
    private fun onScanEditorAction(v: TextView, actionId: Int, event: KeyEvent): Boolean {
        // 0 is EditorInfo.IME_NULL, the id a TextView reports for a hardware Enter key; returning
        // true for it consumes both the down and up events, so the field gets no newline. Other
        // action ids are only logged and left unhandled.
        if (actionId == 0) {
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {

                // The setting is stored as text: "true" in any letter case turns it on and
                // anything else, or a missing key, turns it off. When it is on, MutableWatcher
                // skips the debounce and Enter starts the scan instead.
                val enabled =
                    if (salesEntryViewModel.dashboardSettings["scanner_next_line"] != null)
                        salesEntryViewModel.dashboardSettings["scanner_next_line"].toString()
                            .toBoolean()
                    else false
                if (enabled) {
                    // Removing before posting means repeated Enter presses queue only one
                    // scanTask.
                    mHandler?.removeCallbacks(scanTask)
                    mHandler?.post(scanTask)
                }
            }
            return true
        } else {
            Timber.d("Test this  $actionId $event")
        }
        return false
    }

    /**
     * Hides the keyboard through the shared utility and then directly through InputMethodManager,
     * both for the tapped view and for any focused view found inside it.
     */
    private fun hideKeyboardForCustomer(it: View) {
        GeneralUtils.hideKeyboard(it)
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(it.windowToken, 0)
        if (it.findFocus() != null) {
            val imm2 =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm2.hideSoftInputFromWindow(
                it.findFocus().windowToken, 0
            )
        }
    }

    /**
     * Same focus colouring as the item scan field, applied to the customer scan field.
     */
    private fun onCustomerFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            GeneralUtils.hideKeyboard(v)
            binding.scanCustomer.setBackgroundColor(
                resources.getColor(
                    R.color.green_button,
                    null
                )
            )
        } else {
            binding.scanCustomer.setBackgroundColor(
                resources.getColor(
                    R.color.bg_grey_light,
                    null
                )
            )
        }
    }

    /**
     * Registers three results on the parent fragment manager: category picks, SKUs scanned
     * elsewhere ("SE") and the payment step's finish data ("cashCreditFinish").
     */
    private fun initFragmentResultListeners() {
        setFragmentResultListener("categoryFinish") { _, result ->
            val category = result.getString("category")!!
            val flag = result.getString("flag")

            // Picking a category clears both sub-category and product type; picking a sub-category
            // clears only product type, so a lower level never stays set under a changed parent.
            if (flag == "sub category" || flag == "category") {
                binding.etProductType.setText("")
                if (flag == "category") {
                    binding.etSubCategory.setText("")
                }
            }

            // Each level loads the next one: a category loads its sub-categories, and a
            // sub-category loads product types. etCategory is set before getCategory runs because
            // getCategory sends it as category_main.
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

            // After any pick the filter label is rebuilt and the first page reloaded with the new
            // filters.
            showSearchTextView()
            getLocalProducts(true)
        }

        // handle scanned sku result from SE
        setFragmentResultListener ("SE") { _, result ->
            val sku = result.getString("sku")
            // set sku value to scanCode
            binding.scanCode.setText(sku)

            // setText above already made the watcher schedule a delayed scanTask; removing it and
            // posting now runs the scan once, right away.
            mHandler?.removeCallbacks(scanTask)
            mHandler?.post(scanTask)
        }

        setFragmentResultListener("cashCreditFinish") { _, result ->
            val data = result.getSerializable("data") as HashMap<String, Any>
            onCashCreditFinish(data)
        }
    }

    /**
     * Handles product pages. On Success with shouldReplaceList false the page is appended, so 20
     * shown plus 20 new gives 40. Loading and DataError are only logged, and the progress bars are
     * hidden by the adapter's queryListener.
     */
    fun handleResult(resource: Resource<List<ProductDetails>>) {
        when (resource) {
            is Resource.Loading -> {
                Timber.d("Getting Products...")
            }

            is Resource.Success -> {
                var result = resource.data
                if(result != null){
                    val shouldReplaceList = salesEntryViewModel.shouldReplaceList
                    if(!shouldReplaceList) {
                        result = adapter.items + result
                    }
                    adapter.updateItems(result)
                }
            }

            is Resource.DataError -> {
                Timber.d("can't get local products")
            }
            else -> {}
        }
    }

    /**
     * Cart emissions are appended to the current cart lines, not swapped in, after each incoming
     * item gets a fresh quantity description (quantity 2.0 with unit "PC" gives "2 PC") and its
     * promo discount, qualifier and promo tag are cleared.
     */
    fun handleCartResult(resource: Resource<List<ProductDetails>>) {
        when (resource) {
            is Resource.Success -> {
                val data = resource.data
                if (data != null) {
                    data.forEach { item ->
                        item.quantity_description = "${item.quantity?.toInt()} ${item.unit_name}"
                        item.promo_discount = 0.00
                        item.promo_qualifier = 0.00
                        item.is_promo_item = false
                    }
                    val newItems = cartAdapter.items + data

                    cartAdapter.updateItems(newItems)
                }
            }
            else -> {}
        }
    }

    /**
     * Dispatches one-off view model results by "event_name"; "event_value" carries the payload,
     * usually JSON. Focus goes back to the scan field before any branch runs.
     */
    fun handleEventResult(hash: HashMap<String, String>) {
        requestFocusScan()
        when (hash["event_name"]) {
            "loading" -> {
                if (requireActivity().isFinishing.not() && isAdded) {
                }
            }
            "item" -> {
                // Result of a barcode lookup. The decoded list and "code" must both be present; a
                // missing value throws.
                ProgressDialogUtils.dismissDialog()
                val type = Types.newParameterizedType(List::class.java, ProductDetails::class.java)
                val adapter: JsonAdapter<List<ProductDetails>> = moshi.adapter(type)
                val inventory: List<ProductDetails> = hash["event_value"]?.let { adapter.fromJson(it) }!!

                val code = hash["code"]!!

                if (inventory.isNotEmpty()) {
                    // When the first match's SKU equals the scanned code, its first unit quantity
                    // is set to its quantity + 1 (4.0 gives "5.0"); otherwise it is set to "1.0".
                    // A null quantity counts as 0.
                    val quantityData = if (inventory[0].sku == code) inventory[0].quantity ?: 0.0 else 0.0

                    val updatedQty = quantityData + 1

                    inventory[0].units!![0].qty = "$updatedQty"
                }

                fetchItemAndAppend(inventory.toMutableList(), code)
            }
            "get_customer_code" -> {
                // The text "Customer not found" in event_value marks a failed lookup; it is shown
                // as a toast and nothing else happens.
                if (hash["event_value"] == "Customer not found") {
                    salesEntryViewModel.showToastMessageString(hash["event_value"]!!)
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

                if (hashFlag["flag"] == "addPromoItemToCart") {
                    // Bundle counting with item_count 2: the first event makes counter 1, which is
                    // not 2, so counter is stored and the item held; the second makes counter 2,
                    // so both items are added at once and tracking is reset.
                    val counter = hashFlag["counter"]!!.toInt() + 1
                    val items = hashFlag["item_count"]!!.toInt()

                    // On the final item the tracking map and held items are reset, so later
                    // ordinary items go straight to the cart.
                    if (counter == items) {
                        promoItems += item
                        cartAdapter.addAllItems(promoItems)
                        hashFlag = HashMap()
                        promoItems = emptyList()
                    } else {
                        hashFlag["counter"] = counter.toString()
                        promoItems += item
                    }
                } else {
                    cartAdapter.triggerCartUpdate(item)
                }
            }
            "save_as_draft" -> {
                salesEntryViewModel.showToastMessageString("Order Saved to Draft.")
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

    /**
     * The display name is the first non-empty of customer_name, company_name and branch_name, else
     * first and last name together; an empty customer_name with company_name set shows
     * company_name. The customer is stored as the selection and, when promos are on, promos are
     * reloaded for its id.
     */
    private fun applyCustomer(it: Customer) {
            val defaultCustomerName = if(it.customer_name != "") {
                it.customer_name
            }else if(it.company_name != ""){
                it.company_name
            }else if(it.branch_name != ""){
                it.branch_name
            }else {
                "${it.firstname} ${it.lastname}"
            }
            binding.customerName.setText(defaultCustomerName)
            salesEntryViewModel.selectedCustomer = it
            binding.tvCustomerCode.text = "Customer Code: ${it.customer_code}"
            binding.tvCustomerCode.visibility = View.VISIBLE

        if (showPromoTab) {
            it.customer_id?.let { it1 -> salesEntryViewModel.callPromos(it1) }
        }
    }

    /**
     * customerIdIsEmpty holds the selected customer's id, or "" when there is none. While this
     * fragment is hidden (SalesPayment on top), the list is refreshed unless the request came from
     * payments, and the promos are also published as JSON under "promoResult" when a customer with
     * a non-empty id is selected.
     */
    private fun applyPromo(promos: List<KabisigPromo>, customerIdIsEmpty: String) {
        if(!isVisible) {
            if (!isPromoCallFromPayments) {
                promoAdapter!!.updateItems(promos, customerIdIsEmpty)
            }
            isPromoCallFromPayments = false
            if (salesEntryViewModel.selectedCustomer != null && (salesEntryViewModel.selectedCustomer == null || customerIdIsEmpty != "")) {
                val result = Bundle()
                val json = Gson().toJson(promos)
                result.putString("promos", json)
                setFragmentResult("promoResult", result)
            }
         return
        }

        // While visible, a response to a request from the payment step is dropped once and the
        // flag cleared; any other response refreshes the promo list.
        if(isPromoCallFromPayments) {
            isPromoCallFromPayments = false
            return
        }
        promoAdapter!!.updateItems(promos, customerIdIsEmpty)

    }

    /**
     * Fills max_deals and remaining_deals on each promo in place and returns the same list.
     * Non-"sale" promos need at least one qualifier. A qualifier amount of 0 gives Infinity, or
     * NaN when budget and claimed are both 0, because this is Double division.
     */
    private fun computeDeals(promos: List<KabisigPromo>): List<KabisigPromo> {
        promos.forEach { promo ->
            val quantity = if(promo.discount_type?.lowercase() == "sale") {
                1.0
            }else if(promo.discount_type?.lowercase() == "percent discount"){
                if(promo.qualifiers!![0].amount_limit > 0) {
                    promo.qualifiers!![0].amount_limit
                }else {
                    1.0
                }
            }else {
                promo.qualifiers!![0].amount
            }

            val budget: Double
            val claimed: Double
            // Per-store budget and claims apply only when allocation is "budget per megastore" and
            // store_budget is set; otherwise the promo-wide budget is used, with null counted as
            // 0.
            if(promo.budget_allocation?.lowercase() == "budget per megastore" && promo.store_budget != null) {
                budget = promo.store_budget!!
                claimed = promo.store_claimed ?: 0.0
            }else {
                budget = promo.budget ?: 0.0
                claimed = promo.claimed ?: 0.0
            }

            // Worked example for a non-"deals" budget: budget 1000, claimed 250 and deal size 50
            // give max_deals 20 and remaining_deals 15. With budget_type "deals" the budget is
            // already a count, so the same numbers give 1000 and 750.
            promo.max_deals = if(promo.budget_type?.lowercase() == "deals") {
                budget
            }else {
                budget / quantity
            }

            promo.remaining_deals = if(promo.budget_type?.lowercase() == "deals") {
                (budget - claimed)
            }else {
                (budget - claimed) / quantity
            }
        }
        return promos
    }

    /**
     * 0 shows the promo list and 1 the product list; any other index changes nothing.
     */
    private fun changeProductList(index: Int) {
        when (index) {
            0 -> {
                binding.relRecyclerviewPromo.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }

            1 -> {
                binding.relRecyclerviewPromo.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Merges API promos with promos stored on the device. Online promos lose redeemed ones and,
     * when no customer is selected, consent promos not yet accepted. On trusted devices, stored
     * promos the API no longer offers are dropped and new accepted offline promos are stored; the
     * final list is stored promos followed by online promos not stored.
     */
    fun handlePromos(promos: Resource<List<KabisigPromo>>) {
        when(promos) {
            is Resource.Loading -> {
                binding.itemProgressBarPromo.visibility = View.VISIBLE
            }
            is Resource.Success -> {
                binding.itemProgressBarPromo.visibility = View.GONE
                promos.data?.let { promosList ->
                    var apiPromoIds = promosList.map { it.promo_id }
                    // Ids of promos already stored on the device; promo_id must be non-null. The
                    // list grows below as new offline promos are stored.
                    var offlinePromoIds = salesEntryViewModel.dbPromoList.map { it.promo_id!! }

                    val customerIdIsEmpty = if (salesEntryViewModel.selectedCustomer == null) {
                        ""
                    } else {
                        salesEntryViewModel.selectedCustomer!!.customer_id ?: ""
                    }
                    val onlinePromoFullyFiltered = promosList
                        .filter { !it.is_redeemed }
                        .let { if (it.isNotEmpty()) computeDeals(it) else it }
                        .filter {
                            if (customerIdIsEmpty == "") {
                                (it.with_consent && it.is_accepted)
                                        || !it.with_consent
                            } else {
                                true
                            }
                        }

                    // Drop stored promos no longer offered, and deactivate those the API no longer returns
                    offlinePromoIds.forEach { id ->
                        if(!onlinePromoFullyFiltered.map { it.promo_id }.contains(id)) {
                            salesEntryViewModel.dbPromoList = salesEntryViewModel.dbPromoList.filter {
                                it.promo_id != id
                            }
                        }
                        if(!apiPromoIds.contains(id) && customerIdIsEmpty == "") {
                            salesEntryViewModel.deactivatePromo(id)
                        }
                    }
                    // On an untrusted device the loop breaks on its first pass, so nothing is
                    // stored. On a trusted device each new accepted, unredeemed offline promo is
                    // inserted and its id recorded; it joins dbPromoList only when a customer is
                    // selected who has not ordered it yet.
                    for (promo in promosList) {
                        if (salesEntryViewModel.isTrusted()) {
                            if (!promo.is_redeemed && promo.is_offline && promo.is_accepted && !offlinePromoIds.contains(
                                    promo.promo_id
                                )
                            ) {
                                if (customerIdIsEmpty != "") {
                                    if (!salesEntryViewModel.isCustomerOrderedPromo(
                                            customerIdIsEmpty,
                                            promo.promo_id!!
                                        )
                                    ) {
                                        salesEntryViewModel.dbPromoList += promo
                                    }
                                }
                                offlinePromoIds += promo.promo_id!!
                                salesEntryViewModel.inserNewPromo(promo)
                            }
                        } else {
                            break
                        }
                    }
                    // Promos just stored are taken out of the online list so they are not shown
                    // twice. Example: trusted, no customer, API returns offline A and online B
                    // with nothing stored. A is inserted but not added to dbPromoList, so the list
                    // shown is [B].
                    val onlinePromoList = onlinePromoFullyFiltered.filter {
                        !offlinePromoIds.contains(it.promo_id)
                    }

                    // Untrusted devices never show offline promos, whether they come from storage
                    // or from the API.
                    var filteredOnlinePromoList = if (!salesEntryViewModel.isTrusted()) {
                        onlinePromoList.filter {
                            !it.is_offline
                        }
                    } else {
                        onlinePromoList
                    }

                    if (salesEntryViewModel.dbPromoList.isNotEmpty()
                        && salesEntryViewModel.isTrusted()
                    ) {
                        salesEntryViewModel.dbPromoList =
                            computeDeals(salesEntryViewModel.dbPromoList)
                    }

                    val allOfflineFilteredPromo =
                        salesEntryViewModel.dbPromoList + filteredOnlinePromoList
                    applyPromo(allOfflineFilteredPromo, customerIdIsEmpty)
                }
            }
            is Resource.DataError -> {
                // Offline fallback when the promo request fails: trusted devices use stored promos
                // and untrusted devices show none.
                binding.itemProgressBarPromo.visibility = View.GONE
                val customerIdIsEmpty = if (salesEntryViewModel.selectedCustomer == null) {
                    ""
                } else {
                    salesEntryViewModel.selectedCustomer!!.customer_id ?: ""
                }
                if (salesEntryViewModel.isTrusted()) {
                    if (customerIdIsEmpty != "" && salesEntryViewModel.dbPromoList.isNotEmpty()) {
                        // Stored promos with a customer restriction are dropped when the
                        // restriction text does not contain the selected id; restriction "C1,C2"
                        // keeps the promo for "C2" and drops it for "C3". forEach walks the list
                        // it started with, and each filter builds a new list.
                        salesEntryViewModel.dbPromoList.forEach { promo ->
                            val restricted = promo.customer_id
                            if (!restricted.isNullOrEmpty()) {
                                if (!restricted.contains(customerIdIsEmpty)) {
                                    salesEntryViewModel.dbPromoList =
                                        salesEntryViewModel.dbPromoList.filter {
                                            it.promo_id != promo.promo_id
                                        }
                                }
                            }
                        }
                    }

                    if (salesEntryViewModel.dbPromoList.isNotEmpty()) {
                        salesEntryViewModel.dbPromoList =
                            computeDeals(salesEntryViewModel.dbPromoList)
                    }
                    applyPromo(salesEntryViewModel.dbPromoList, customerIdIsEmpty)
                } else {
                    applyPromo(emptyList(), customerIdIsEmpty)
                }
            }
            else -> {}
        }
    }

    /**
     * Scrolls the summary to its last line after 300 ms, then recomputes totals straight away.
     * Example: a line with unit_amt 100 and quantity 2 plus a line with unit_amt 50, discount 10
     * and quantity 1 gives "3 Item(s)" and a total of 140.
     */
    private fun onUpdateSummaryView() {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            delay(300)
            if (cartAdapter.itemCount > 0) {
                binding.includeSideSummary.recyclerViewSummary.smoothScrollToPosition(cartAdapter.itemCount - 1)
            }
        }
        var count = 0.0
        var total = 0.0
        for (salesEntry in cartAdapter.items) {
            count += salesEntry.quantity ?: 0.0
            // unit_amt is already the line total (unit price times quantity, set in
            // callUpdateListSales); only a positive promo_discount is subtracted from it.
            val sum = salesEntry.unit_amt?.toDouble() ?: 0.0

            if (salesEntry.promo_discount != null && salesEntry.promo_discount!! > 0) {
                total = total.plus(sum - (salesEntry.promo_discount ?: 0.0))
            } else
                total = total.plus(sum)
        }
        binding.includeSideSummary.sideAmount.text = GeneralUtils.formatMoneyNoPHP(total)
        binding.includeSideSummary.itemCount.text = String.format("%s Item(s)", count.toInt())

        requestFocusScan()
    }

    /**
     * Builds PromoDetailsDialog arguments: the whole promo as JSON, its title, the qualifiers JSON
     * only when the first qualifier lists participating items, and the items JSON when items is
     * non-empty.
     */
    private fun onViewBundle(jsonObject: JsonObject) {
        val bundle = Bundle()
        val json = Gson().toJson(jsonObject)
        bundle.putString("promo_string", json)

        var title = ""
        if (jsonObject.get("title") != null) {
            // toString on a JSON string element returns it with its quotes, for example "\"Buy
            // 2\"", and the replace strips them.
            title = jsonObject.get("title").toString().replace("\"", "")
        }
        bundle.putString("title", title)

        Timber.d(">>>>navigateToNewsDetailed >> ${Gson().toJson(jsonObject)}")

        //qualifiers
        if (jsonObject.has("qualifiers") && jsonObject.get("qualifiers") != null && jsonObject.get("qualifiers").asJsonArray.size() != 0) {
            val type1 = object : TypeToken<ArrayList<Qualifiers>>() {}.type
            val getQualifiersList = Gson().fromJson<ArrayList<Qualifiers>>(jsonObject.get("qualifiers"), type1)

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

        // A bundle picked in the dialog starts the same add_to_cart batching as the promo list,
        // but passes the qualifier chosen in the dialog.
        val dialog = PromoDetailsDialog(onBundleClick = { items, promo, qualifier ->
            hashFlag = hashMapOf()
            promoItems = emptyList()
            hashFlag?.put("item_count", items.size.toString())
            hashFlag?.put("counter", "0")
            hashFlag?.put("flag", "addPromoItemToCart")
            salesEntryViewModel.addPromoItemToCart(items, promo, qualifier)
        })
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "PromoDetailsDialog")
    }

    /**
     * A found item is priced and added to the cart, or the method silently returns when it has no
     * units. When nothing is found, manual creation is offered only outside the special company
     * and when instore or instore_admin is on; instore users without access rights get a toast
     * instead.
     */
    private fun fetchItemAndAppend(arrInv: MutableList<ProductDetails>, code: String) {
        if (arrInv.isNotEmpty()) {
            val scanData = arrInv[0]
            if (scanData.units == null) return
            callUpdateListSales(scanData)
        } else {
            val getCompany = cache.getString("company").lowercase(Locale.ROOT)
            if (!getCompany.contains("selecta") && (PolicyChecker.getPolicy().instore_admin == "true" || PolicyChecker.getPolicy().instore == "true")) {

                if (PolicyChecker.getPolicy().instore == "true" && !salesEntryViewModel.isAccessRights()) {
                    salesEntryViewModel.showToastMessageString("Item not exists on the inventory")
                    return
                }

                AlertDialog.Builder(requireContext()).setTitle("Confirmation")
                        .setMessage("It seems the product you have scanned doesn't exist in the inventory, do you want to manually add it? \n\nBarcode : $code")
                        .setPositiveButton("YES") { _, _ ->
                            val getCompany1 = cache.getString("company").lowercase(Locale.ROOT)
                            // The company name is read again on YES: the non-matching branch opens
                            // CreateNewInventoryDialog for the code, and the matching branch
                            // pushes CreateNewInventoryFragment over this hidden fragment with the
                            // flag and sku as arguments.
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
                salesEntryViewModel.showToastMessageString("Item not exists on the inventory")
            }
        }
    }

    /**
     * Sub-category and product type appear in the label only when a category is set: category
     * "Drinks" and sub-category "Soda" give "Filter: Drinks, Soda". With no category the label is
     * hidden.
     */
    private fun showSearchTextView(){
        if (binding.etCategory.text.toString().isNotEmpty()) {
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

    /**
     * Items without units get a toast and the dialog is not opened. When the dialog finishes, the
     * old line leaves the view model (if it has a sku or sku_label) and the adapter, and the
     * edited line is repriced and re-added 10 ms later. On cancel the keyboard is hidden and the
     * scan field refocused after 100 ms.
     */
    private fun callItemDialog(data: ProductDetails, flag: String) {
        binding.etDesc.clearFocus()
        binding.customerName.clearFocus()
        binding.scanCode.clearFocus()

        if (data.units.isNullOrEmpty()) {
            salesEntryViewModel.showToastMessageString("No Item Unit.")
            requestFocusScan()
            return
        }

        val dialog = ProductDialog(data, onAddItemFinish = { salesEntry, objRemove ->


            if (objRemove.sku_label != null || objRemove.sku != null) {
                salesEntryViewModel.removeToCart(objRemove)
            }


            cartAdapter.removeItem(objRemove)
            mHandler?.postDelayed({ callUpdateListSales(salesEntry) }, 10)

        }, flag, onCancelDialog = {
            mHandler?.postDelayed({
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(requireView().windowToken, 0)
                requestFocusScan()
            }, 100)
        })

        dialog.isCancelable = true
        dialog.show(childFragmentManager, "ProductDialog")
    }

    /**
     * The create-item dialog cannot be dismissed by tapping outside or pressing back, and it is
     * shown on the child fragment manager.
     */
    private fun callCreateNewSKUDialog(skuCode: String) {
        val manager: FragmentManager = childFragmentManager
        val dialog = CreateNewInventoryDialog(skuCode)
        dialog.isCancelable = false
        dialog.show(manager, "CreateNewInventoryDialog")
    }

    /**
     * Central pricing path for every cart add or edit: picks the unit, removes lines whose
     * quantity is zero, fills price, amounts, quantity and labels, tags promo membership, then
     * replaces the item in the view model's cart.
     */
    private fun callUpdateListSales(listData: ProductDetails) {
        // Prefer the unit matching the selected price type, otherwise the first unit
        val unitsData =
            listData.units!!.find { it.unit_description == listData.selected_price_type }
                ?: listData.units!![0]

        // Only the exact text "0" removes the line; "0.0" goes on to be priced at 0.
        if (unitsData.qty == "0") {
            salesEntryViewModel.removeToCart((listData))
            cartAdapter.removeItem(listData)
            return
        }

        // sku_label joins SKU and unit, for example "12345" and "PC" give "12345PC", so the same
        // product in two units gives two separate labels.
        val sku_label = "${listData.sku}${unitsData.unit}"
        // An item with no price type takes the activity's current retail/wholesale selection, on
        // both the item and its unit.
        if (listData.selected_price_type != null) {
            unitsData.selected_price_type = listData.selected_price_type
        } else {
            listData.selected_price_type = Main2Activity.retWsSpinnerSelected
            unitsData.selected_price_type = Main2Activity.retWsSpinnerSelected
        }
        // "wholesale" in any letter case prices from unit_ws, anything else from unit_price:
        // unit_price "25" with qty "3" gives 75.0. The chosen price and qty must be non-null
        // numeric text, or this throws.
        val totalAmount =
            when (unitsData.selected_price_type?.lowercase(Locale.ROOT)) {
                "wholesale" -> {
                    listData.price = unitsData.unit_ws!!.toDouble()
                    unitsData.unit_ws!!.toDouble() * unitsData.qty!!.toDouble()
                }

                else -> {
                    listData.price = unitsData.unit_price!!.toDouble()
                    unitsData.unit_price!!.toDouble() * unitsData.qty!!.toDouble()
                }
            }
        listData.apply {
            unit = unitsData.unit
            price_type = this.selected_price_type
            unit_name = unitsData.unit
            unit_amt = totalAmount.toString()
            amount = totalAmount.toString()
            unit_price = unitsData.unit_price
            unit_ws = unitsData.unit_ws
            quantity = unitsData.qty!!.toDouble()
            unit_qty = unitsData.qty
            this.sku_label = sku_label
            quantity_description = "${quantity!!.toInt()} ${this.unit_name}"
            this.is_promo_item = false
            equivalent = unitsData.equivalent ?: "1"
        }

        val finalList = applyPromoInItem(listData)

        Timber.d(">SALES JSON>>>${Gson().toJson(finalList)}")
        // Removing before adding lets the view model replace an existing line for this item
        // instead of receiving a second add.
        salesEntryViewModel.removeToCart(finalList)
        salesEntryViewModel.addToCart(finalList)

        TrackHelper.track().dimension(5, GeneralUtils.getTimestamp())
            .dimension(6, cache?.getString("is_connected", "false"))
            .dimension(3, cache?.getString("store_type", ""))
            .dimension(4, "Superstore")
            .dimension(7, cache?.getString("store_id"))
            .event("Create Sales Entry", "Add to Cart Dialog")
            .path("/SalesEntryFragment")
            .with(tracker)

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Add to Cart Dialog")
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity_MVVM")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Only sets is_promo_item and never changes amounts. A match needs a selected customer with an
     * id and a loaded promo list; promos that are offline on an untrusted device, or have no
     * remaining deals, are skipped.
     */
    private fun applyPromoInItem(listData: ProductDetails): ProductDetails {
        listData.is_promo_item = false
        promoAdapter?.getItems()?.let { promos ->
            val customerId = salesEntryViewModel.getSelectedCustomer()?.customer_id.orEmpty()

            if (customerId.isNotEmpty()) {
                for (promo in promos) {

                    val shouldSkipPromo =
                        (promo.is_offline && !salesEntryViewModel.isTrusted()) ||
                                (promo.remaining_deals != null && promo.remaining_deals!! <= 0.0)

                    if (shouldSkipPromo) continue

                    for (qualifier in promo.qualifiers!!) {

                        // Match order for each qualifier: its participating items by SKU, else the
                        // promo's items by SKU, else the promo's principal_id; the first match
                        // ends the search. A promo with null qualifiers throws.
                        when {
                            qualifier.participating_items.isNotEmpty() -> {
                                if (qualifier.participating_items.any { it.sku == listData.sku }) {
                                    listData.is_promo_item = true
                                    return listData
                                }
                            }

                            promo.items?.isNotEmpty() == true -> {
                                if (promo.items.any { it.sku == listData.sku }) {
                                    listData.is_promo_item = true
                                    return listData
                                }
                            }

                            else -> {
                                if (promo.principal_id == listData.principal_id) {
                                    listData.is_promo_item = true
                                    return listData
                                }
                            }
                        }
                    }
                }
            }
        }

        return listData
    }

    /**
     * Runs only while attached and the activity is not finishing. It shows a saving dialog, stores
     * the new si_number setting and submits the order; BadTokenException and IllegalStateException
     * are logged, and other exceptions propagate.
     */
    private fun onCashCreditFinish(finalhash: HashMap<String, Any>) {
        if (isAdded && !requireActivity().isFinishing) {
            try {
                ProgressDialogUtils.showDialog("Saving...", requireActivity())
                salesEntryViewModel.updateDashboardSettings(finalhash["si_number"].toString())
                Timber.d("finalhash >>>${Gson().toJson(finalhash)}")
                createAndPrintOrder(finalhash)
            } catch (e: WindowManager.BadTokenException) {
                Log.e("WindowManagerBad ", e.toString())
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    private fun createAndPrintOrder(finalhash: HashMap<String, Any>) {
        Timber.d("showDialogCashCredit>>>customer\t${Gson().toJson(salesEntryViewModel.getSelectedCustomer())}")

        // The saved order uses the products snapshot taken in goToPayments, while the inventory
        // and sales-quantity updates below read the cart adapter as it is now.
        val forCheckOutData = salesEntryViewModel.getCheckedOutProducts()
        val salesOrder =
            salesEntryViewModel.saveSalesOrderToDB(
                productList = forCheckOutData,
                additionalData = finalhash,
                "create_sales_entry", requireActivity()
            )
        Timber.d("createAndPrintOrder>>>salesOrder\t${Gson().toJson(salesOrder)}")
        TrackHelper.track().dimension(5, GeneralUtils.getTimestamp())
            .dimension(6, cache?.getString("is_connected", "false"))
            .dimension(3, cache?.getString("store_type", ""))
            .dimension(4, "Superstore")
            .dimension(7, cache?.getString("store_id"))
            .event("Create Sales Entry", "Submit Order")
            .path("/SalesEntryFragment")
            .with(tracker)

        salesEntryViewModel.updateInventory(
            cartAdapter.items,
            cartAdapter.allSkus()
        )

        salesEntryViewModel.updateCurrentSalesQty(cartAdapter.items)
        // The first callback shows the sync error in a dialog and the second forces a logout
        // through the activity.
        salesEntryViewModel.syncSales(
            salesOrder,
            { error ->
                AlertDialog.Builder(requireContext())
                    .setIcon(requireContext().getDrawable(R.drawable.ic_cross))
                    .setTitle("Failed")
                    .setMessage("Unable to submit your Request.\nError: $error")
                    .setPositiveButton("Close") { it2, _ ->
                        it2.dismiss()
                    }.show()
            },
            {
                (requireActivity() as Main2Activity).forceLogout()
            }
        )

        val printerUtils = PrinterUtils()

        // The special company prints a sorted order; everyone else gets a printout from the order
        // converted to SOWithProduct2.
        if (cache!!.getString(Cache.CACHE_COMPANY)!!.lowercase(Locale.ROOT).contains("selecta")) {
            val order = MainActivityUtils(requireContext()).sortProductDetailsForSelecta(salesOrder)
            printerUtils.printOrderSelecta(requireActivity(), order, "create_sales_entry")
        } else {
            // Gson round trip: the order is serialized and read back as SOWithProduct2, matching
            // fields by name.
            val so = Gson().fromJson<SOWithProduct2>(
                Gson().toJson(salesOrder), object : TypeToken<SOWithProduct2>() {}.type
            )
            printerUtils.printOrder(requireActivity(), so, "create_sales_entry")
        }

        salesEntryViewModel.showToastMessageString(getString(R.string.sales_success))
        salesEntryViewModel.clearCart()
        // Only offline promos have their claims recorded locally, using total_promo_discount
        // parsed as a number, which must be present.
        salesOrder.promos?.let { promos ->
            for (promo in promos) {
                if (promo.isIs_offline) salesEntryViewModel.updatePromoClaims(
                    promo.promo_id!!,
                    promo.total_promo_discount!!.toDouble()
                )
            }
        }

        cartAdapter.updateItems(emptyList())
        // Cancelling first keeps a second quick submission from running cleanup twice; the 100 ms
        // delay leaves the success toast and cart clear to go first.
        mHandlerWait!!.removeCallbacks(runTempLoader)
        mHandlerWait!!.postDelayed(runTempLoader, 100L)
        requestFocusScan()
    }

    /**
     * Resets the screen for a new order: cancels the pending loader, clears the customer, cart and
     * event streams, makes a new session ID and empties the customer labels. For a new order
     * (draftIndex -1) promos are reloaded and totals redrawn; for a draft, the draft is deleted
     * from the "ordermemo" cache and the activity switches section.
     */
    private fun forceCleanUp(){
        mHandlerWait!!.removeCallbacks(runTempLoader)
        if (ProgressDialogUtils.getmProgress() != null)
            ProgressDialogUtils.updateDialog("Clearing Past Transaction..")
        else
            ProgressDialogUtils.showDialog("Clearing Past Transaction..", requireActivity())

        salesEntryViewModel.setSelectedCustomer(null)
        salesEntryViewModel.cleanCustomerLiveData()
        salesEntryViewModel.cleanCartLiveData()
        salesEntryViewModel.cleanEventsLiveData()

        val tempUUID = GeneralUtils.createUUID()
        salesEntryViewModel.s_ID = tempUUID

        binding.customerName.setText("")
        binding.tvCustomerCode.setText("Customer Code: -")
        binding.tvCustomerCode.visibility = View.GONE
        if (salesEntryViewModel.draftIndex == -1){
            if (showPromoTab) {
                salesEntryViewModel.callPromos("")
            }

            onUpdateSummaryView()

            // The dialog is dismissed 10 ms later, after the posted work above.
            Handler(Looper.getMainLooper()).postDelayed({
                ProgressDialogUtils.dismissDialog()
            }, 10L)
        } else {
            ProgressDialogUtils.dismissDialog()
            (requireActivity() as Main2Activity).deleteOrderFromCache(salesEntryViewModel.draftIndex, "ordermemo")
            (requireActivity() as Main2Activity).onSectionAttached(1)
        }
    }

    /**
     * Sends the search text, the action flag ("category", "category_sub" or "prod_type") and the
     * current main category; results land in categoryLiveData, categorySubLiveData or
     * prodTypeLiveData, which the pickers read.
     */
    private fun getCategory(
        categorySearch: String,
        flag: String
    ) {
        val map = HashMap<String, String?>()
        map["categorySearch"] = categorySearch
        map["actionFlag"] = flag
        map["category_main"] = binding.etCategory.text.toString()
        salesEntryViewModel.getCategory(map as Map<String, String>)
    }

    /**
     * The picker cannot be dismissed by tapping outside or pressing back; a picked customer goes
     * through applyCustomer.
     */
    private fun callCustomerDialog() {
        val newFragment = CustomerSelectionDialog(
            { applyCustomer(it) }
        )
        newFragment.setCancelable(false)
        newFragment.show(childFragmentManager, "CustomerSelectionDialog")
    }

    /**
     * Hands the cart to SalesPayment. The total sums unit_amt and ignores promo discounts (75.0
     * plus 40.0 gives 115.0), and a null unit_amt throws. Promos are passed only when a customer
     * with an id is selected.
     */
    private fun goToPayments() {
        val paymentsPage = SalesPayment()
        val ft: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()

        //Setting of total amount
        var totalAmount = 0.0
        for (item in cartAdapter.items) {
            totalAmount += item.unit_amt!!.toDouble()
        }

        if (showPromoTab) {
            if (salesEntryViewModel.selectedCustomer != null && salesEntryViewModel.selectedCustomer!!.customer_id != null) {
                salesEntryViewModel.setCheckedOutPromos(promoAdapter!!.getItems())
                salesEntryViewModel.getLoyaltyNotYetSynced()
            }
        }

        salesEntryViewModel.setCheckedOutProducts(cartAdapter.items)
        salesEntryViewModel.setTotalAmount(totalAmount)
        salesEntryViewModel.cleanPromoLiveData()

        // Setting animation
        ft.setCustomAnimations(
            R.anim.slide_in_to_left, R.anim.slide_out_to_left,
            R.anim.slide_in_to_right, R.anim.slide_out_to_right
        )

        // This fragment is hidden, not removed, so its observers stay registered and isVisible
        // becomes false, which is what applyPromo checks to tell that the payment step is on top.
        ft.add(R.id.fragment_container, paymentsPage)
        ft.addToBackStack(SalesPayment::class.simpleName)
        ft.hide(this)
        ft.commit()
    }

    internal fun getLocalProducts(shouldReplace: Boolean) {
        //set progress position
        if (adapter.itemCount > 20) {
            //not empty
            binding.itemProgressBar.visibility = View.GONE
            // More than 20 items means earlier pages exist, so the bottom bar is used: 40 loaded
            // items show the bottom bar, and 10 show the centre bar.
            binding.itemBottomProgressBar.visibility = View.VISIBLE
        } else {
            //empty
            binding.itemProgressBar.visibility = View.VISIBLE
            binding.itemBottomProgressBar.visibility = View.GONE
        }
        // A fresh query starts again at page 1 and resets the scroll listener so paging restarts
        // from the top.
        if (shouldReplace) {
            page = 1
            endlessRecyclerOnScrollListener.reset()
        }
        val map = HashMap<String, String?>()
        // reference_id is "storewheel_inventory" only when the extruck info has a warehouse
        // database name and the sales_man policy is "true"; otherwise it is empty.
        map["reference_id"] =
            if (cache.extruckInfo?.warehouse_db_name != null && PolicyChecker.getPolicy().sales_man == "true") "storewheel_inventory" else ""
        map["category"] = binding.etCategory.text.toString()
        map["sub_category"] = binding.etSubCategory.text.toString()
        map["product_type"] = binding.etProductType.text.toString()
        map["description"] = binding.etDesc.text.toString()
        map["page"] = page.toString()
        map["status"] = "active_status"
        map["uom"] = ""
        map["actionFlag"] = "get_local_product"
        map["shouldReplace"] = shouldReplace.toString()
        map["selectedUom"] = selectedUom
        map["isSelecta"] = cache.getString("company")
        Timber.d("get products>>" + Gson().toJson(map))
        // The map holds nullable values such as selectedUom, and the cast to Map<String, String>
        // is unchecked, so nulls can still reach the view model.
        salesEntryViewModel.getLocalProducts(map as Map<String, String>)
    }

    /**
     * The QR text is split on "_" and the first part is the customer id: "C100_X_S7" gives "C100".
     * The raw text is stored in the view model first.
     */
    private fun callCustomer(qr: String?) {
        if (qr != null && qr != "") {
            salesEntryViewModel.setScannedQrValue(qr)
            val customerId = qr.split("_").toTypedArray()[0]

            //try get salesman id from qr code string
            val salesman_id: String
            try {
                salesman_id = if (qr.split("_").toTypedArray().size > 1) qr.split("_").toTypedArray()[2] else ""
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // A QR that starts with "_" has an empty first part and triggers no lookup; a found
            // customer comes back as the "get_customer_code" event.
            if (customerId.isNotEmpty()) {
                salesEntryViewModel.getCustomerCode(customerId)
            }
        }
    }

    // Implement a warning alert to user before the price type selection is changed
    fun clrSummaryAdapterWarning() {
        // With items in the cart, YES empties the cart, reloads products and tells the activity
        // the price type changed, and NO tells it nothing changed. With an empty cart the new
        // selection is recorded as the previous one and products reload.
        if (cartAdapter.itemCount != 0) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            builder.setTitle("Confirmation")
            builder.setMessage("Changing Price Implementation in the middle of Order Entry will discard previous inputs. Are you sure you want to continue?")

            builder.setPositiveButton("YES") { _: DialogInterface, _: Int ->
                cartAdapter.updateItems(emptyList())
                salesEntryViewModel.clearCart()
                Timber.d( "filterTask>>>clrSummaryAdapterWarning>>>HERE ")
                getLocalProducts(true)
                setPriceImplementationInMA(true)
                requestFocusScan()
            }

            builder.setNegativeButton("NO") { _: DialogInterface, _: Int ->
                setPriceImplementationInMA(false)
            }
            builder.setIcon(android.R.drawable.ic_dialog_alert).show()
        } else {
            Main2Activity.previousSelectedPriceType = Main2Activity.retWsSpinnerSelected
            getLocalProducts(true)
        }
    }

    private fun setPriceImplementationInMA(isChanged: Boolean) {
        val mainActivity: Main2Activity = requireActivity() as Main2Activity
        mainActivity.setPriceImplementation(isChanged)
    }

    /**
     * Saves the cart with the selected customer, or a blank Customer when none is selected; the
     * result comes back as the "save_as_draft" event.
     */
    private fun saveAsDraft() {
        var customer = salesEntryViewModel.selectedCustomer
        if (customer == null)
            customer = Customer()

        //a blank company name (ignoring doubled apostrophes) takes the typed customer name, if any
        if ((customer.company_name?.replace("''", "") ?: "") == "") {
            if (binding.customerName.text.toString().trim { it <= ' ' } != "")
                customer.company_name = binding.customerName.text.toString()
        }

        salesEntryViewModel.saveAsDraft(customer, cartAdapter.items)
    }

    private fun requestFocusScan(){
        //fix for weird typing of scan, request focus to disable keyboard
        binding.scanCode.requestFocus()
        binding.scanCode.showSoftInputOnFocus = false
        GeneralUtils.hideKeyboard(binding.scanCode)
        // The try covers the calls to requireContext, requireView and requireActivity, which throw
        // IllegalStateException when the fragment is detached or has no view.
        try {
            //Hide soft keyboard
            val imm: InputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireView().windowToken, 0)
            if (requireActivity().currentFocus != null) {
                val inputManager: InputMethodManager =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(
                    requireActivity().currentFocus?.windowToken,
                    0
                )
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * noCustomer is read before the click, because the clear button resets the selection. When a
     * customer with an id was selected, clearCustomer already requests promos for no customer (if
     * promos are on), so this call covers the other case.
     */
    fun loadPromo() {
        // promos are requested here only when no customer is selected
        val noCustomer = (salesEntryViewModel.selectedCustomer?.customer_id ?: "") == ""
        binding.clear.performClick()
        if (noCustomer) {
            salesEntryViewModel.callPromos("")
        }
    }

    /**
     * Pending scan tasks are removed so they cannot read or write binding after the view is gone.
     */
    override fun onDestroyView() {
        mHandler?.removeCallbacks(scanTask)
        mHandler?.removeCallbacks(scanTaskCustomer)
        super.onDestroyView()
    }

    /**
     * Clears the shared view model state this screen set up: the customer only when its name field
     * is filled, plus the promo, cart and event streams. It resets draftIndex to -1, which
     * forceCleanUp reads as a new order. The binding check covers a fragment whose view was never
     * created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!this::binding.isInitialized) {
            return
        }
        if (binding.customerName.text.toString() != "") {
            salesEntryViewModel.selectedCustomer = null
            salesEntryViewModel.cleanCustomerLiveData()
        }
        salesEntryViewModel.cleanPromoLiveData()
        salesEntryViewModel.cleanCartLiveData()
        salesEntryViewModel.cleanEventsLiveData()
        salesEntryViewModel.setDraftIndex(-1)
    }

    /**
     * Debounces one scan field: each text change cancels the pending task and schedules it again
     * after the view model's delay, so a scanner's burst of characters gives one run after input
     * stops. With a 300 ms delay and characters 20 ms apart, the task runs 300 ms after the last
     * character.
     */
    inner class MutableWatcher(private val action : String) : TextWatcher {
        /**
         * Starts false, so text changes schedule nothing until setupScan activates the watcher.
         */
        private var mActive = false
        fun setActive(active: Boolean) {
            mActive = active
        }

        override fun beforeTextChanged(
            charSequence: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
        ) {
        }

        override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            if (mActive) {
                // Customer scans are always debounced; item scans are debounced only when
                // scanner_next_line is not "true", because otherwise Enter starts them in
                // onScanEditorAction.
                if(action == "customer") {
                    mHandler?.removeCallbacks(scanTaskCustomer)
                    mHandler?.postDelayed(scanTaskCustomer, salesEntryViewModel.delay)
                }else {
                    //check if scan on next line is enabled
                    if (salesEntryViewModel.dashboardSettings["scanner_next_line"]?.toBoolean() != true) {
                        mHandler?.removeCallbacks(scanTask)
                        mHandler?.postDelayed(scanTask, salesEntryViewModel.delay)
                    }
                }
            }
        }

    }
}
