/*
 * Builds a role-dependent dashboard and keeps its counters, order badge and bulletin slider
 * current. onCreateView inflates the base layout and calls initLayoutBasedOnPolicy, which appends
 * parts to the container and keeps, in nullable fields, the bindings whose counters change later.
 * onViewCreated fills the greeting and date, wires pull-to-refresh to post filterTask on a
 * main-looper Handler, and starts the first load. filterTask draws counts from the stored
 * dashboard row, asks the server for fresh counts (fetchInfoForCount stores the reply and
 * redraws), and reloads bulletins off the main thread. onDestroy cancels the outstanding request
 * and every runnable still posted.
 */
package com.fentenor.superstore.fragment.dashboard

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.BulletinImageModel
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.activity.MapActivity
import com.fentenor.superstore.activity.NewsDetailed
import com.fentenor.superstore.adapter.BulletinAdapter
import com.fentenor.superstore.databinding.DashboardAgingBinding
import com.fentenor.superstore.databinding.DashboardApprovalBinding
import com.fentenor.superstore.databinding.DashboardButtonsBinding
import com.fentenor.superstore.databinding.DashboardCollectionBinding
import com.fentenor.superstore.databinding.DashboardCollectionDispatchBinding
import com.fentenor.superstore.databinding.DashboardCustomerOrderBinding
import com.fentenor.superstore.databinding.DashboardDeliveryBinding
import com.fentenor.superstore.databinding.DashboardExtruckBinding
import com.fentenor.superstore.databinding.DashboardInventoryBinding
import com.fentenor.superstore.databinding.DashboardReceivingBinding
import com.fentenor.superstore.databinding.DashboardVerificationBinding
import com.fentenor.superstore.databinding.FragmentDashInadminBinding
import com.fentenor.superstore.fragment.CollectionDispatch
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import com.fentenor.superstore.utils.PolicyChecker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Home screen of every role but Kabisig. The bulletin slider and the instore tiles sit in
 * fragment_dash_inadmin; the parts for the user's roles (PolicyChecker) are added to its
 * dashboard_container, and every tile opens a section of Main2Activity by number.
 */
class DashboardFragment : Fragment(), BulletinAdapter.AdapterCallback {

    private lateinit var binding: FragmentDashInadminBinding
    /**
     * Always set, because initLayoutBasedOnPolicy inflates the customer order part before any
     * policy check.
     */
    private var customerOrder: DashboardCustomerOrderBinding? = null
    /**
     * These stay null while the policy leaves their part out, and drawCounts writes through ?. so
     * an absent part is simply skipped.
     */
    private var aging: DashboardAgingBinding? = null
    private var approval: DashboardApprovalBinding? = null
    private var delivery: DashboardDeliveryBinding? = null
    private var receiving: DashboardReceivingBinding? = null
    private var verification: DashboardVerificationBinding? = null
    /**
     * Set on the first tap of the collection dispatch tile; being non-null afterwards keeps later
     * taps from appending the part a second time.
     */
    private var collectionDispatch: CollectionDispatch? = null

    var adapter: BulletinAdapter? = null
    var mHandler: Handler? = null
    var cache: Cache? = null
    private var dbHelper: DBHelper? = null
    private var mContext: Context? = null
    /**
     * Holds the latest dashboard request so onDestroy can cancel it; each refresh overwrites it
     * with a new call.
     */
    private var call: Call<HashMap<String, HashMap<String, String>>>? = null

    companion object {
        val TAG: String = "DashboardFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDashInadminBinding.inflate(inflater, container, false)
        cache = Cache.open("user")
        mContext = context
        // A main-looper handler, so filterTask posted from the refresh listener runs on the UI
        // thread and may touch views.
        mHandler = Handler(Looper.getMainLooper())
        dbHelper = DBHelper.getInstance(Constants.getMPID(), requireContext())
        // Runs before the root is returned, so every role part and its click listeners exist by
        // the time onViewCreated fills in counts and the badge.
        initLayoutBasedOnPolicy(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (mContext as Main2Activity).changeTitle(2)

        val now = Date()
        binding.tvName.text = cache!!.getString("firstname")
        // The month follows the device locale, for example "MAR 2024" in English, and is
        // upper-cased after formatting.
        binding.tvMonthYear.text = SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(now).uppercase()
        binding.tvDate.text = SimpleDateFormat("dd", Locale.getDefault()).format(now)
        // Locale.ENGLISH fixes the AM/PM marker, so the comparison with "pm" works whatever the
        // device language; any time from noon onward gives GOOD AFTERNOON.
        binding.tvGreetings.text = if (SimpleDateFormat("a", Locale.ENGLISH).format(now).lowercase() == "pm") "GOOD AFTERNOON," else "GOOD MORNING,"

        val drafts = (mContext as Main2Activity).fetchOrderMemoFromCache("ordermemo")
        // The draft tile is overwritten only when at least one draft exists; with none, the text
        // from the layout stays.
        if (drafts != null && drafts.isNotEmpty()) customerOrder?.orderDraft?.text = drafts.size.toString()

        binding.swipeContainer.setOnRefreshListener {
            // Removing before posting collapses repeated pulls within 100 ms into a single run of
            // filterTask.
            mHandler!!.removeCallbacks(filterTask)
            mHandler!!.postDelayed(filterTask, 100)
        }

        checkIfTrusted()
        // Called directly rather than posted, so the cached badge count shows immediately.
        showOrderNotifIcon.run()
        fetchAllInfoDashboard(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Paired with stopAutoCycle in onPause, so the slider only cycles while the fragment is
        // resumed.
        binding.slider.startAutoCycle()
        // The title is set only while this fragment occupies fragment_container, so a screen added
        // on top of it keeps its own title.
        if (parentFragmentManager.findFragmentById(R.id.fragment_container) is DashboardFragment) {
            (mContext as Main2Activity).changeTitle(2)
        }
        // The dashboard keeps the 30-minute background sync timer running.
        (mContext as Main2Activity).resetForegroundSyncTimer()
    }

    override fun onPause() {
        binding.slider.stopAutoCycle()
        super.onPause()
    }

    override fun onDestroy() {
        // Cancelling stops the pending dashboard request; removing all callbacks drops any
        // filterTask or badge runnable still queued on mHandler.
        call?.cancel()
        mHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Adds the parts of the user's roles to dashboard_container and wires every tile to its
     * section.
     */
    private fun initLayoutBasedOnPolicy(inflater: LayoutInflater) {
        // Each role flag is compared with the string "true", so any other value, including null,
        // leaves that part out.
        val policy = PolicyChecker.getPolicy()
        val container = binding.dashboardContainer

        // Parts are appended in the order of these inflate calls because attachToRoot is true, so
        // this one always sits first in the container.
        customerOrder = DashboardCustomerOrderBinding.inflate(inflater, container, true).apply {
            vizslaBtn.setOnClickListener { attachSection(23) }
            linCart.setOnClickListener { attachSection(23) }
            relOrderDraft.setOnClickListener { attachSection(2) }
            relOrderProcess.setOnClickListener { attachSection(5) }
            relOrderOutbox.setOnClickListener { attachSection(6) }
        }

        if (policy.sales_man == "true") {
            // This binding is not kept in a field, since its buttons carry no counters for
            // drawCounts to update.
            DashboardButtonsBinding.inflate(inflater, container, true).apply {
                vizslaBtn2.setOnClickListener { attachSection(23) }
                newCustomerBtn.setOnClickListener { attachSection(21) }
                collectionBtn.setOnClickListener { attachSection(29) }
            }
            aging = DashboardAgingBinding.inflate(inflater, container, true).apply {
                lin030.setOnClickListener { attachSection(7) }
                lin3160.setOnClickListener { attachSection(8) }
                lin61Above.setOnClickListener { attachSection(9) }
                lin91Above.setOnClickListener { attachSection(14) }
            }
        }

        if (policy.extruck == "true") {
            DashboardExtruckBinding.inflate(inflater, container, true).apply {
                btnSalesEntry.setOnClickListener { attachSection(24) }
                btnCashierStartEnd.setOnClickListener { attachSection(62) }
                btnRecon.setOnClickListener { attachSection(75) }
            }
        }

        if (policy.delivery_man == "true") {
            delivery = DashboardDeliveryBinding.inflate(inflater, container, true).apply {
                linDeliveryCount.setOnClickListener { attachSection(17) }
                linDeliveryIssueCount.setOnClickListener { attachSection(17) }
                deliveryViewMap.setOnClickListener {
                    val intent = Intent(mContext, MapActivity::class.java)
                    // MapActivity receives its DELIVERY page flag, which selects the page it opens
                    // with.
                    intent.putExtra("pageFlag", MapActivity.DELIVERY)
                    startActivity(intent)
                }
            }
            DashboardCollectionBinding.inflate(inflater, container, true).apply {
                linCollectionSum.setOnClickListener { attachSection(19) }
                linPicklist.setOnClickListener { attachSection(20) }
                // The inflater is passed along so the dispatch part is added only when this tile
                // is first tapped.
                linCollectionDispatch.setOnClickListener { showCollectionDispatch(inflater) }
            }
        }

        if (policy.warehouse_man == "true") {
            receiving = DashboardReceivingBinding.inflate(inflater, container, true).apply {
                linReceivingCount.setOnClickListener { attachSection(15) }
            }
            verification = DashboardVerificationBinding.inflate(inflater, container, true).apply {
                confirmOrderMemo.setOnClickListener { attachSection(16) }
            }
            DashboardInventoryBinding.inflate(inflater, container, true).apply {
                huskyBtn.setOnClickListener { attachSection(4) }
                linConsignRecon.setOnClickListener { attachSection(10) }
                linConsignmentDraft.setOnClickListener { attachSection(11) }
            }
        }

        // Either approval flag shows the same part, with both of its counters.
        if (policy.ordermemo_approval == "true" || policy.transfer_slip_approval == "true") {
            approval = DashboardApprovalBinding.inflate(inflater, container, true).apply {
                linOrderCount.setOnClickListener { attachSection(12) }
                linConsignmentCount.setOnClickListener { attachSection(13) }
            }
        }

        // instore tiles of the included dashboard_instore_superstore part
        binding.dashboardInstoreSuperstore.apply {
            relInstoreOrders.setOnClickListener { attachSection(43) }
            relInstoreTransaction.setOnClickListener { attachSection(26) }
            relInstoreUtang.setOnClickListener { attachSection(40) }
            relInstoreCash.setOnClickListener { attachSection(38) }
            relOrderIssue.setOnClickListener { attachSection(6) }
            instoreSalesEntry.setOnClickListener { attachSection(36) }
            btnViewSalesDashboard.setOnClickListener { attachSection(65) }
            viewIncentiveDashboard.setOnClickListener { attachSection(80) }
        }
        binding.dashboardMyAchievements.btnViewAchievemnt.setOnClickListener { attachSection(59) }
        binding.linNewsInfo.setOnClickListener {
            startActivity(Intent(mContext, NewsDetailed::class.java))
        }
    }

    private fun showCollectionDispatch(inflater: LayoutInflater) {
        if (collectionDispatch != null) return
        // Appended after every part that initLayoutBasedOnPolicy added, at the end of the
        // container.
        val part = DashboardCollectionDispatchBinding.inflate(inflater, binding.dashboardContainer, true)
        collectionDispatch = CollectionDispatch(this, part.root)
    }

    /**
     * Every tile routes through here; mContext is the context captured in onCreateView and is cast
     * to the host Main2Activity.
     */
    private fun attachSection(section: Int) {
        (mContext as Main2Activity).onSectionAttached(section)
    }

    /**
     * Refreshes the dashboard: tile counts from the stored row and then from the server, and the
     * bulletins stored by the download.
     */
    var filterTask = Runnable {
        // The runnable is posted with a delay and may run after the fragment has been detached;
        // isAdded ends it before it touches views or the network.
        if (!isAdded) return@Runnable
        // Drawing the stored row first shows the last known counts at once; fetchInfoForCount
        // overwrites them when the server answers.
        drawCounts(dbHelper!!.getDashboard(cache!!.getString("user_id")))
        fetchInfoForCount()
        setBulletin()
        showOrderNotifIcon.run()
    }

    /**
     * Shows the pending-order count kept in the cache on the order notification badge.
     */
    var showOrderNotifIcon = Runnable {
        // A missing key falls back to "0"; the badge is hidden for "0" or an empty string and
        // shown for any other text, such as "3".
        val count = cache?.getString("total_pending_orders", "0") ?: "0"
        customerOrder?.tvOrderNotifCount?.let {
            it.text = count
            it.visibility = if (count != "" && count != "0") View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows the offline-promo banner only on a trusted device.
     */
    fun checkIfTrusted() {
        // Only the exact string "true" counts as trusted; any other stored value hides the banner.
        val trusted = DBHelper.getInstance(Constants.getMPID(), requireContext()).getAppData("is_trusted") == "true"
        binding.offlineBanner.visibility = if (trusted) View.VISIBLE else View.GONE
    }

    /**
     * Called when a sync ends: reloads the outbox count off the main thread, which then queues
     * filterTask.
     */
    fun fetchAllInfoDashboard(context: Context) {
        lifecycleScope.launch(Dispatchers.IO) {
            loadDashboardCounts(context)
        }
    }

    private fun setBulletin() {
        lifecycleScope.launch(Dispatchers.IO) {
            val allItems = ArrayList<BulletinImageModel>()
            val bulletinDb = JsonArray()
            // Every row is added to bulletinDb, but an image is added only when bulletinImg is
            // non-null after reading that row, taking its first element, so the two lists can
            // differ in length.
            for (a in 0 until dbHelper!!.getCount("bulletin_db")) {
                bulletinDb.add(dbHelper!!.getJsonFromBulletinDb(a))
                if (dbHelper!!.bulletinImg != null) {
                    allItems.add(BulletinImageModel(dbHelper!!.bulletinImg[0]))
                }
            }
            withContext(Dispatchers.Main) {
                // Views are updated back on the main thread, and only if the fragment is still
                // added, because the database read can outlast it.
                if (isAdded) showBulletin(bulletinDb, allItems)
            }
        }
    }

    private fun fetchInfoForCount() {
        val params = HashMap<String, String>()
        params["user_id"] = cache!!.getString("user_id")
        params["token"] = cache!!.getString("mobile_token")
        params["db_identifier"] = Constants.DB_IDENTIFIER
        // The request filters by sales_agent_id and uses the cached employee_id as the value.
        params["filter_key"] = "sales_agent_id"
        params["filter_value"] = cache!!.getString("employee_id")
        params["skip"] = "0"
        params["limit"] = "10"

        call = ApiClient.getClient(cache!!.getString("mobile_token"), context)
            .create(ApiInterface::class.java).getDashboardDetail(params)
        // Retrofit delivers both callbacks on the Android main thread, so they may update views
        // directly.
        call!!.enqueue(object : Callback<HashMap<String, HashMap<String, String>>> {
            override fun onResponse(call: Call<HashMap<String, HashMap<String, String>>>, response: Response<HashMap<String, HashMap<String, String>>>) {
                // The spinner is stopped before any early return, so it also stops for an empty
                // body or a hidden fragment.
                binding.swipeContainer.isRefreshing = false
                // A null body ends handling, as does a fragment that is no longer visible; in both
                // cases nothing is stored and nothing is drawn.
                val body = response.body() ?: return
                if (!isVisible) return
                // A non-empty alert shows as a toast and forces logout, and nothing from this
                // reply is stored or drawn.
                if (body["alert"] != null && body["alert"].toString() != "") {
                    Toast.makeText(mContext, body["alert"].toString(), Toast.LENGTH_SHORT).show()
                    (mContext as Main2Activity).forceLogout()
                    return
                }
                // The map is round-tripped through Gson to get a JsonObject; the stored copy
                // carries user_id, the key that filterTask passes to getDashboard, while a
                // separate parse without that field is drawn.
                val json = Gson().toJson(body)
                val stored = JsonParser.parseString(json).asJsonObject
                stored.addProperty("user_id", cache!!.getString("user_id"))
                dbHelper!!.insertDashboard(listOf(stored))
                drawCounts(JsonParser.parseString(json).asJsonObject)
            }

            override fun onFailure(call: Call<HashMap<String, HashMap<String, String>>>, t: Throwable) {
                binding.swipeContainer.isRefreshing = false
                Timber.d("|FAILED| getDashboardDetail>> $t")
            }
        })
    }

    /**
     * Fills the counters of the parts on screen from the groups "orders", "collectibles",
     * "approvals", "delivery" and "verifications".
     */
    private fun drawCounts(d: JsonObject?) {
        if (d == null) return
        // Returns null when the group is missing or is not an object, or when the key is missing
        // or JSON null. The matching TextView then keeps its text; for example,
        // {"orders":{"open_orders":"4"}} sets orderProcessing to 4 and leaves every other counter
        // unchanged.
        fun count(group: String, key: String): String? {
            val g = d.get(group)
            if (g == null || !g.isJsonObject) return null
            val v = g.asJsonObject.get(key)
            return if (v == null || v.isJsonNull) null else v.asString
        }
        count("orders", "open_orders")?.let { customerOrder?.orderProcessing?.text = it }
        count("approvals", "for_approval")?.let { approval?.orderCount?.text = it }
        count("approvals", "for_consignment_approval")?.let { approval?.consignmentCount?.text = it }
        count("delivery", "for_delivery")?.let { delivery?.deliveryCount?.text = it }
        count("delivery", "for_delivery_issues")?.let { delivery?.deliveryIssueCount?.text = it }
        count("verifications", "for_verification")?.let { verification?.confirmOrderMemo?.text = it }
        count("verifications", "for_verification_issues")?.let { verification?.confirmOrderMemoWithIssues?.text = it }
        // The four aging buckets map in order to the aging tiles; the "61-90" bucket fills the
        // view named due61Above.
        count("collectibles", "0-30")?.let { aging?.due030?.text = it }
        count("collectibles", "31-60")?.let { aging?.due3160?.text = it }
        count("collectibles", "61-90")?.let { aging?.due61Above?.text = it }
        count("collectibles", "91-above")?.let { aging?.due91Above?.text = it }
    }

    override fun applyBulletinInfo(item: JsonObject, bitmap: Bitmap?) {
        // A non-empty url opens through ACTION_VIEW in whatever app handles it, and the news
        // screen is skipped.
        if (item.has("url") && !item["url"].isJsonNull && item["url"].asString != "") {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item["url"].asString)))
            return
        }
        val intent = Intent(mContext, NewsDetailed::class.java)
        if (item.has("bulletin_id")) intent.putExtra("bulletin_id", item["bulletin_id"].asString)
        // Each of these keys is copied only when it is present and not JSON null, so NewsDetailed
        // gets only the fields the bulletin has.
        for (key in listOf("title", "text", "publish_dated_at")) {
            if (item.has(key) && !item[key].isJsonNull) intent.putExtra(key, item[key].asString)
        }
        startActivity(intent)
    }
}
