package com.fentenor.superstore.mvvm.ui.salesEntry

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.squareup.moshi.Moshi
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.databinding.FragmentSalesEntryBinding
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.ProductsAdapter
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.PromoAdapter
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.SECartAdapter
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.TrackHelper
import java.util.HashMap
import javax.inject.Inject

@AndroidEntryPoint
class SalesEntry: Hilt_SalesEntry() {

    @Inject
    lateinit var cache: Cache

    private lateinit var adapter: ProductsAdapter
    private lateinit var binding: FragmentSalesEntryBinding
    private lateinit var cartAdapter: SECartAdapter
    /**
     * Scoped to the activity, so the cart and scan state outlive this fragment's view and are
     * shared with other fragments of the same activity.
     */
    private val salesEntryViewModel by activityViewModels<SalesEntryViewModel>()
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var promoAdapter: PromoAdapter
    private var showPromoTab = false
    private var mHandler: Handler? = null
    private var mHandlerWait: Handler? = null
    private var mWatcher: MutableWatcher? = null
    private var mWatcherCustomer: MutableWatcher? = null

    private val moshi = Moshi.Builder().build()

    // Raises the quantity of a scanned item already in the cart, otherwise looks the barcode up
    private val scanTask = Runnable {
        // Turn the watcher off so clearing the field below does not set off another scan; it is
        // turned back on at the end.
        mWatcher?.active = false
        val s = binding.scanCode.text.toString()
        if (cartAdapter.findItemBySku(s) != null) {
            val details = cartAdapter.findItemBySku(s)!!
            // Only the first unit of the item is raised. The quantity is stored as a string, so
            // "2" becomes 2.0 and is written back as "3.0".
            val unit = details.units!![0]
            val qty = details.units!![0].qty?.toDouble()
            unit.qty = (qty!! + 1).toString()
            callUpdateListSales(details)
        } else {
            salesEntryViewModel.scanBarcode(s)
        }
        binding.scanCode.setText("")
        mWatcher?.active = true
    }

    /**
     * Takes the customer code, clears the field with its watcher off, and only then looks the
     * customer up.
     */
    private val scanTaskCustomer = Runnable {
        mWatcherCustomer?.active = false
        // An empty field passes an empty code to callCustomer.
        val s = if (binding.scanCustomer.text.toString() != "") {
            binding.scanCustomer.text.toString()
        } else {
            ""
        }
        binding.scanCustomer.setText("")
        mWatcherCustomer?.active = true
        callCustomer(s)
    }

    /**
     * Reuses the progress dialog if one is already showing, otherwise opens a new one, then runs
     * forceCleanUp.
     */
    private val runTempLoader = Runnable {
        if (ProgressDialogUtils.getmProgress() != null) {
            ProgressDialogUtils.updateDialog("Please wait...")
        } else {
            ProgressDialogUtils.showDialog("Please wait...", requireActivity())
        }
        forceCleanUp()
    }

    private var hashFlag = HashMap<String, String>()
    private var promoItems: List<ProductDetails> = emptyList()
    /**
     * Paging starts at 1.
     */
    var page = 1
    private var selectedUom = ""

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
         * Shared by every instance of this fragment. callPromoApi sets it before a promo call, and
         * nothing here clears it.
         */
        var isPromoCallFromPayments = false

        fun callPromoApi(salesEntryViewModel : SalesEntryViewModel, customerId: String){
            isPromoCallFromPayments = true
            salesEntryViewModel.callPromos(customerId)
        }
    }

    private var tracker: Tracker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState means this fragment restores no saved state
        // when it is recreated.
        super.onCreate(null)

        // Get a Tracker
        tracker = (activity as Main2Activity?)?.businessPackApplication?.tracker

        //track screen
        TrackHelper.track()
            .screen("/SalesEntryFragment")
            .title("Create Sales Entry Screen")
            .with(tracker)

        TrackHelper.track().download().with(tracker)
        firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Create Sales Entry Screen")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentSalesEntryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        //change title
        val activity: Main2Activity = requireActivity() as Main2Activity
        activity.changeTitle(27)

        salesEntryViewModel.getAccessRights()
        salesEntryViewModel.getDashboardSettings_2()
        salesEntryViewModel.getIsTrusted()
        salesEntryViewModel.getTrustedDeviceId_2()

        // Each time the view is created, the view model gets a fresh session id.
        var s_ID = GeneralUtils.createUUID()
        salesEntryViewModel.setS_ID(s_ID)

        //add observers
        initObservables()

        initComponents()
        initFragmentResultListeners()
        getLocalProducts(true)
        salesEntryViewModel.getEntryCart()
        var customerId = ""
        getCategory("", "category")
        // showPromoTab starts false. When it is set, promos load for the selected customer, or
        // with an empty id if no customer is selected.
        if(showPromoTab)
        {
            customerId = salesEntryViewModel.getSelectedCustomer()?.customer_id ?: ""
            salesEntryViewModel.callPromos(customerId)
        }
    }

    private fun observeToast(it: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, it, 0)
    }

    private fun initObservables() {
        observe(this, liveData = salesEntryViewModel.liveData, liveDataObserver(this))
        observe(this, liveData = salesEntryViewModel.cartLiveData, cartObserver(this))
        observe(this, liveData = salesEntryViewModel.eventsLiveData, eventsObserver(this))
        observe(this, salesEntryViewModel.promoLiveData, promoObserver(this))
        observeToast(salesEntryViewModel.showToast)
    }

}
