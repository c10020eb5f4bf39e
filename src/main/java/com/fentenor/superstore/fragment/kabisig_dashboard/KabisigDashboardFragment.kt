/*
 * Drives a dashboard screen inside Main2Activity. onCreateView inflates the layout and wires the
 * order rows. onViewCreated renders cached user data and posts one of two Runnables that refresh
 * the whole screen. Those Runnables start several Retrofit calls (customer, settings or store, and
 * bulletins) whose callbacks write into the user Cache and DBHelper, then redraw through
 * initAddViews and setBulletin. The counters API_COUNT and API_COUNT_DONE let checkToDismiss close
 * the progress dialog and the swipe spinner only after the expected callbacks have reported.
 * Bulletin images go from the web into the database and back to the slider through a mutex-guarded
 * coroutine, and taps are routed to numbered sections of the host activity.
 */
package com.fentenor.superstore.fragment.kabisig_dashboard

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.smarteist.autoimageslider.SliderView
import com.squareup.picasso.Picasso
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.BulletinImageModel
import com.fentenor.businesspack_db.model.Customer
import com.fentenor.businesspack_db.model.SalesOrder
import com.fentenor.businesspack_db.model.promo.Qualifier
import com.fentenor.businesspack_db.oncall_model.Onres_Customer
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.activity.NewsDetailed
import com.fentenor.superstore.activity.OrderMemoDetails
import com.fentenor.superstore.adapter.BulletinAdapter
import com.fentenor.superstore.ads.Advertisement
import com.fentenor.superstore.encryption.EncryptionUtils
import com.fentenor.superstore.kabisig.fragment.kabisig_ProductPricingListFragment
import com.fentenor.superstore.mvvm.ui.MainActivity
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLandingPage
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import com.fentenor.superstore.utils.BarcodeViewerUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.SyncService
import com.fentenor.superstore.widget.TextView_OpenSansRegular

import java.io.ByteArrayOutputStream
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Implements View.OnClickListener for the rows registered in initLayoutBasedOnPolicy, and
 * BulletinAdapter.AdapterCallback so that bulletin taps reach applyBulletinInfo. Most fields stay
 * null until onCreateView runs, and many methods unwrap them, cache and dbHelper with !!, so those
 * methods must not run before onCreateView.
 */
class KabisigDashboardFragment : Fragment(), View.OnClickListener, BulletinAdapter.AdapterCallback {
    private var txt_head_customer_order: TextView? = null
    private var lin_kasuki_program: LinearLayout? = null
    private var order_draft: TextView? = null
    private var kg_ordered: TextView? = null
    private var cust_ordered: TextView? = null
    private var total_booked: TextView? = null
    private var order_processing: TextView? = null
    private var mView: View? = null
    private var rel_order_draft: RelativeLayout? = null
    private var rel_order_outbox: RelativeLayout? = null
    private var mCollectionBtn:RelativeLayout? = null
    private var mBtnSalesEntry: RelativeLayout? = null
    private var btn_view_sales_dashboard:RelativeLayout? = null
    lateinit var adapter: BulletinAdapter
    private var lin_cart:LinearLayout? = null
    private var lin_orders_icons:LinearLayout? = null
    private var vizsla_btn_kabisig: ConstraintLayout? = null
    private var policy: ArrayList<HashMap<String, String>>? = null
    var cache: Cache? = null
    private var dbHelper: DBHelper? = null
    internal var mContext: Context? = null
    var mHandler: Handler? = null
    /**
     * Counts the refresh callbacks that have reported through checkToDismiss since the last reset.
     */
    private var API_COUNT_DONE: Int = 0
    /**
     * Number of reports that filterTask or filterTask2 expects before the progress dialog closes;
     * 0 means none are pending.
     */
    private var API_COUNT: Int = 0
    private var view_incentive_dashboard: RelativeLayout? = null
    private var rel_order_process: RelativeLayout? = null
    /**
     * Holds the coroutine started by startRepeatingQrJob; because it is lateinit, initAddViews
     * checks isInitialized before cancelling the previous job.
     */
    lateinit var myQrJob: Job
    private var callOnres_customer: Call<Onres_Customer>? = null
    /**
     * Shared by the bulletin fetch and callOrderApi and set back to null when a callback finishes;
     * a non-null call that has already executed makes fetchDashboardBulletinImgFromWeb skip its
     * request.
     */
    private var callOnres_Dynamic: Call<Onres_Dynamic>? = null
    private var call: Call<HashMap<String, HashMap<String, String>>>? = null
    /**
     * Gates navigateToNewsDetailed. It becomes true when bulletins exist in the database or an
     * image has been saved, and false when a fetch fails or returns nothing.
     */
    private var isBulletinSet= false
    /**
     * Serialises setBulletin's reads of dbHelper.bulletinImg, because several image callbacks can
     * call setBulletin at nearly the same time.
     */
    private val bulletinMutex = Mutex()

    companion object{
        // Lives in the companion object, so this reference is shared by every instance of the
        // fragment.
        var order_issues: TextView? = null
        val TAG_KYC = "TAG_KYC"
        val TAG: String = "KabisigDashboardFragment"
        // Scales photo to a target height given in dp, capped at 360 px, and keeps the aspect
        // ratio; it then caps the width at 80% of the screen width without recomputing the height.
        // Example: newHeight 150 at density 2 gives 300 px, and an 800x400 photo gives a width of
        // 600; on a 720 px wide screen the cap is 576, so the result is 576x300. mContext must be
        // non-null.
        @JvmStatic
        fun scaleDownBitmap(
            photo: Bitmap,
            newHeight: Int,
            mContext: Context?
        ): Bitmap {
            val metrics = mContext!!.resources
                .displayMetrics
            val densityMultiplier = metrics.density
            val maxWidth = (metrics.widthPixels * 0.8).toInt()


            var h = (newHeight * densityMultiplier).toInt()
            if (h > 360) h = 360
            // The division is done in Double, so the aspect ratio is kept until the final
            // truncation.
            val w = (h * photo.width / photo.height.toDouble()).toInt()

            return Bitmap.createScaledBitmap(photo, w.coerceAtMost(maxWidth), h, true)
        }
        // Shared across instances and set once onViewCreated has shown the update dialog.
        private var isPrompted = false
    }

    /**
     * Filled in step with bulletinInfo by the bulletin response, one URL per returned item;
     * getBulletin(true) clears both before it refetches.
     */
    var imgUrl: Array<String?>? = null
    /**
     * JSON keys read from each bulletin item; KEY_TITLE, KEY_TXT and KEY_DATE are also used as the
     * intent extra names for NewsDetailed.
     */
    private val KEY_IMG_URL = "img_url"
    private val KEY_TITLE = "title"
    private val KEY_TXT = "text"
    private val KEY_DATE = "publish_dated_at"
    private val KEY_BULLETIN_TYPE = "bulletin_type"
    var bulletinImgBitmap: Bitmap? = null
    var msgString: String? = null
    var titleString: String? = null
    /**
     * Raw JSON of each bulletin item, indexed like imgUrl, so that saveBulletinInfoToDb can pair a
     * downloaded bitmap with its item by position.
     */
    var bulletinInfo: Array<JsonObject?>? = null
    var date: String? = null

    override fun onDestroy() {
        Timber.d("$TAG onDestroy>>>DASHBOARD_FRAGMENT")
        super.onDestroy()

    }

    /**
     * Replaces the advertisement after a configuration change: any visible one is dismissed, then
     * it is shown again for the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        Advertisement.dismiss(requireActivity().supportFragmentManager, Advertisement.isVisible)
        Advertisement.show(requireActivity().supportFragmentManager, requireContext())
    }



    override fun onPause() {
        // The scan icon is shown only for one company name while this screen is active, so it is
        // hidden again on pause.
        if(cache!!.getString("company").lowercase().contains("selecta")) {
            (mContext as Main2Activity).hideShowScanIcon(false)
        }

        // Stops the slider's auto cycle while the fragment is paused; onResume restarts it.
        requireView().findViewById<SliderView>(R.id.slider).stopAutoCycle()
        super.onPause()
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_dashboard_kabisig_new, container, false)
        // cache and dbHelper are assigned before initLayoutBasedOnPolicy because that method reads
        // the company name and the cart size from them.
        cache = Cache.open("user")
        mContext = context
        // The Handler is created on the main thread, so filterTask, filterTask2 and
        // syncServiceTask posted to it run on the UI thread.
        mHandler = Handler()
        dbHelper = DBHelper(Constants.getMPID(), mContext)

            initLayoutBasedOnPolicy(inflater, mView!!)
        return mView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Renders the cached wallet and loyalty state at once; getCustomerInformation calls
        // initAddViews again when fresh data arrives.
        initAddViews()
        initOnClick()

        (mContext as Main2Activity).changeTitle(2)
        (mContext as Main2Activity).hideshowBluetoothIcon(false)

        if(cache!!.getString("company").lowercase().contains("selecta")) {
            (mContext as Main2Activity).hideShowScanIcon(true)
        }

        val monthDayFormat = SimpleDateFormat("MMM yyyy")
        val displayDateFormat = SimpleDateFormat("dd MMM yyyy")
        val displayTime = SimpleDateFormat("a")
        (requireView().findViewById<View>(R.id.tv_name) as TextView_OpenSansRegular).text  = "Hi, ${cache?.getString("firstname")}"
        (requireView().findViewById<View>(R.id.tv_date) as TextView_OpenSansRegular).text = "${displayDateFormat.format(Date())}"

        // Shows the number of cached order memo drafts; when none are cached, the text keeps its
        // layout default.
        val draft_cache = (mContext as Main2Activity).fetchOrderMemoFromCache("ordermemo")
        if(draft_cache != null && draft_cache.isNotEmpty()) order_draft!!.text = "${draft_cache.size}"

        // A refresh argument selects filterTask, which also refetches store information and
        // bulletins from the web. Otherwise filterTask2 loads customer data and settings and
        // reuses the stored bulletins. Removing the callbacks first keeps only one post pending.
        if(arguments != null && requireArguments().containsKey("refresh")){
            mHandler!!.removeCallbacks(filterTask)
            mHandler!!.postDelayed(filterTask, 500)
        }else{
            mHandler!!.removeCallbacks(filterTask2)
            mHandler!!.postDelayed(filterTask2, 500)
        }

        // A pull-down waits 1000 ms and then posts filterTask with a further 100 ms delay; the
        // spinner stays on until checkToDismiss has counted all of filterTask's callbacks.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer)!!.setOnRefreshListener {
            Handler().postDelayed({ mHandler!!.removeCallbacks(filterTask); mHandler!!.postDelayed(filterTask, 100) }, 1000)
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer)!!.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light)

        // Shows the advertisement after one second, but only if the fragment is still added, its
        // state is not saved and the activity is not finishing, since any of these can change
        // during the delay.
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000L)

            if(isAdded && !this@KabisigDashboardFragment.isStateSaved && !requireActivity().isFinishing){
                Advertisement.show(requireActivity().supportFragmentManager, requireContext())
            }
        }

        // A blank configured app_version turns the update check off. Otherwise the installed
        // version name, with a fixed vendor word and all spaces removed, must match it exactly, or
        // the update dialog opens.
        if(Constants.SETTINGS_CONFIG.app_version == "") {
            return
        }else{
            val appVersion = GeneralUtils.getVersionName(activity).replace("huawei", "").replace(" ", "")
            if(Constants.SETTINGS_CONFIG.app_version != appVersion){
                callUpdateDialog()
                isPrompted = true
            }
        }
    }

    /**
     * Wires the static dashboard shortcuts. Most of them pass a section number to Main2Activity
     * through attachSection, while the linPacredit shortcut starts MainActivity with a pageflag
     * extra and a slide transition.
     */
    private fun initOnClick(){
        requireView().findViewById<LinearLayout>(R.id.linPacredit).setOnClickListener {
            val intent = Intent(requireActivity(), MainActivity::class.java)
            intent.putExtra("pageflag", PacreditLandingPage.TAG)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right)
        }

        requireView().findViewById<LinearLayout>(R.id.linLoyalty).setOnClickListener {
            attachSection(49)
        }

        requireView().findViewById<LinearLayout>(R.id.linOrders).setOnClickListener {
            attachSection(47)
        }

        // Toggles the loyalty card based on its current visibility and swaps the two wallet icons
        // so that exactly one of them is visible.
        requireView().findViewById<CardView>(R.id.card_wallet_hide_show).setOnClickListener {

            if (requireView().findViewById<LinearLayout>(R.id.lin_loyaltyCard).visibility == View.GONE) {
                requireView().findViewById<LinearLayout>(R.id.lin_loyaltyCard).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.wallet_hide).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.wallet_show).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.lin_loyaltyCard).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.wallet_hide).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.wallet_show).visibility = View.VISIBLE
            }
        }

        // The safe call tolerates a missing view here; the other lookups in this method call
        // setOnClickListener on the result directly.
        requireView().findViewById<ConstraintLayout>(R.id.btn_inventory_financing)?.setOnClickListener {
            attachSection(83)
        }

        requireView().findViewById<CardView>(R.id.btn_complete_kyc).setOnClickListener {
            (mContext as Main2Activity).onSectionAttached(82)
        }

        requireView().findViewById<RelativeLayout>(R.id.btn_inbox).setOnClickListener {
            attachSection(87)
        }


        requireView().findViewById<ImageView>(R.id.iv_qr).setOnClickListener {
            attachSection(93)
        }

        requireView().findViewById<LinearLayout>(R.id.lin_enroll_kasuki).setOnClickListener {
            attachSection(94)
        }

        requireView().findViewById<LinearLayout>(R.id.lin_scan_kasuki).setOnClickListener {
            attachSection(95)
        }

    }

    /**
     * Loads the bundled promo banner image only when the cached is_loan flag is true; otherwise
     * the ImageView stays as the layout defines it. fit and centerCrop fill the view, and
     * cat_default shows while loading and on error.
     */
    private fun initPromoBanner(){

        if(requireView().findViewById<ImageView>(R.id.imgPromoBanner) == null) return

        if(cache!!.getBoolean("is_loan", false)){
            Picasso.get()
                .load(R.drawable.samp_promo_banner_png)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.cat_default)
                .error(R.drawable.cat_default)
                .noFade()
                .into(requireView().findViewById<ImageView>(R.id.imgPromoBanner))
        }
    }



    /**
     * When is_pulled_down is true, drops the in-memory URLs and item JSON and requests fresh
     * bulletins, and that request sets isBulletinSet itself. In both cases the flag becomes true
     * when the database already holds bulletins; this method never clears it.
     */
    private fun getBulletin(is_pulled_down: Boolean) {
            if (is_pulled_down) {
                imgUrl = null
                bulletinInfo = null
                fetchDashboardBulletinImgFromWeb()
            }

            //check whether bulletin info is already stored in the db
            val bulletinInfoExist = dbHelper!!.checkBulletinInfoExistence()

            Timber.d("$TAG onCreateView>>>checkBulletinInfoExistence\t$bulletinInfoExist")

            if (bulletinInfoExist) {
                isBulletinSet = true
            }
    }

    /**
     * Rebuilds the slider from the database on a background coroutine. Under bulletinMutex it
     * clears dbHelper.bulletinImg and reads each bulletin_db row as JSON; when bulletinImg is
     * non-null after a read, its first element is wrapped in a BulletinImageModel. The collected
     * JSON and images are then passed to setBulletinImages on the main dispatcher, because view
     * updates must run on the UI thread.
     */
    private fun setBulletin() {
        GlobalScope.launch{

            val allItems: ArrayList<BulletinImageModel> = ArrayList<BulletinImageModel>()
            val bulletinDb = JsonArray()
            bulletinMutex.withLock {
            dbHelper!!.bulletinImg?.clear()
            // getCount bounds the loop, so zero stored rows give an empty JsonArray and an empty
            // image list.
            for (a in 0 until dbHelper!!.getCount("bulletin_db")) {
                bulletinDb.add(dbHelper!!.getJsonFromBulletinDb(a))
                if (dbHelper!!.bulletinImg != null) {
                    val img = dbHelper!!.bulletinImg[0]
                    allItems.add(BulletinImageModel(img))
                }
            }
            }

                // Runs outside the lock; only the database reads are serialised.
                withContext(Dispatchers.Main){
                    setBulletinImages(bulletinDb, allItems)
                }
        }
    }



    /**
     * Fetches the customer record, decrypts its customer_details with EncryptionUtils and copies
     * many fields into the user Cache, then redraws through initAddViews. It reports to
     * checkToDismiss exactly once per call: when cache is missing, on a response, or on a failure.
     */
    private fun getCustomerInformation() {
        val postData = java.util.HashMap<String, String?>()
        if(cache == null){
            checkToDismiss()
            return
        }
        postData["store_id"] = cache?.getString("store_id")
        postData["customer_code"] = cache?.getString("customer_code")
        postData["user_id"] = cache!!.getString("user_id")
        postData["mobile"] = "1"
        postData["customer_id"] = cache!!.getString("customer_id")
        postData["db_identifier"] = Constants.DB_IDENTIFIER

        Timber.d("PARAMS " + Gson().toJson(postData))
        // The client is built with the cached mobile_token, and the call is kept in
        // callOnres_customer.
        callOnres_customer = ApiClient.getClient(cache!!.getString("mobile_token"), context)
            .create(ApiInterface::class.java)
            .getCustomer2(postData)
        callOnres_customer?.enqueue(object : Callback<Onres_Customer> {
            override fun onResponse(
                call: Call<Onres_Customer>,
                response: Response<Onres_Customer>) {


                Timber.d("|DONE-getCustomer|>>")

                // This report comes before the visibility check, so a response that arrives after
                // the fragment is hidden still releases the progress dialog.
                checkToDismiss()

                // Nothing is cached when the fragment is hidden, the body is null or the result
                // list is empty.
                if (isVisible) {
                    if (response.body() != null) {
                        val arrLength = response.body()!!.getResult().size
                        if (arrLength > 0) {
                            val customer = response.body()!!.result[0]
                            // Without customer_details there is nothing to decrypt, so the whole
                            // cache update and the redraw are skipped.
                            if (customer.customer_details == null) return
                            val customer_details = EncryptionUtils.decrypt(customer.customer_details, requireContext())
                            val customer_data = Gson().fromJson<Customer>(customer_details, Customer::class.java)


                            // Location fields are cached only for one company name.
                            if (cache!!.getString("company").lowercase(Locale.ROOT)
                                    .contains("unilever")) {
                                if (customer.getIs_request_location() != null) {
                                    cache!!.save(
                                        "is_request_location",
                                        customer.getIs_request_location()
                                    )
                                } else {
                                    cache!!.save("is_request_location", "")
                                }

                                // location_dated_at keeps the first non-blank value. A server
                                // value is written only when the cached value is null or blank,
                                // and a null server value only turns a null cache entry into
                                // blank. Example: a blank cache with server value 123 stores 123,
                                // while a cached 123 with server value 456 keeps 123.
                                if (customer.getLocation_dated_at() == null) {
                                    Timber.d("store info = enter if " + customer.getLocation_dated_at())
                                    if (cache!!.getString("location_dated_at") != null) {
                                        if (cache!!.getString("location_dated_at") == "") {
                                            cache!!.save("location_dated_at", "")
                                        }
                                    } else {
                                        cache!!.save("location_dated_at", "")
                                    }
                                } else {
                                    Timber.d("store info = enter else " + customer.getLocation_dated_at())
                                    if (cache!!.getString("location_dated_at") != null) {
                                        if (cache!!.getString("location_dated_at") == "") {
                                            cache!!.save("location_dated_at", customer.getLocation_dated_at())
                                        }
                                    } else {
                                        cache!!.save("location_dated_at", customer.getLocation_dated_at())
                                    }
                                }
                                Timber.d("Pasok dito store info")
                                // Header and body are saved together and only when both are
                                // present, so they always come from the same response.
                                if (response.body()!!.getLocation_message_header() != null && response.body()!!.getLocation_message_body() != null) {
                                    cache!!.save(
                                        "location_message_header", response.body()!!
                                            .getLocation_message_header()
                                    )
                                    cache!!.save(
                                        "location_message_body", response.body()!!
                                            .getLocation_message_body()
                                    )
                                }
                            }
                            cache?.save("owner_name", customer.getOwner_name())
                            cache?.save("loyalty_points", customer.getLoyalty_points())
                            cache?.save("loan_amount", customer.getLoan_amount())
                            cache?.save("kabisig_price_type", customer.getPrice_type())
                            cache?.save("is_loan", customer.isIs_loan)
                            cache?.save("is_kyc", customer.is_kyc)
                            cache?.save("kyc_status", customer_data.getKyc_status())
                            cache?.save("is_inventory_financing",customer_data.getIs_inventory_financing())
                            // customer_details is already decrypted JSON text; Gson serialises it
                            // again as a JSON string, so the cached value is quoted and escaped.
                            cache?.save("customer_info", Gson().toJson(customer_details))

                            cache?.save("customer_timestamp", customer.getEpoch())
                            cache?.save("fsp",Gson().toJson(customer.getFsp()))
                            cache?.save("SARIFUND",Gson().toJson(customer.getInventory_financing()))
                            // An empty is_kyc_request from the server leaves the previously cached
                            // value in place.
                            if (customer.getIs_kyc_request() != "") {
                                cache?.save("is_kyc_request",customer.getIs_kyc_request())
                            }


                            // If either side has no epoch, a non-blank server epoch is stored,
                            // which seeds the cache on the first run. When both exist they are
                            // compared as Long, so both must be numeric. A difference opens
                            // forceUpdateInventoryDialog and leaves the cached epoch unchanged on
                            // this path.
                            if (cache!!.getString("warehouse_epoch","") == "" || customer.warehouse_epoch == null || customer.warehouse_epoch == "") {
                                if (customer.warehouse_epoch != null && customer.warehouse_epoch != "") {
                                        cache?.save("warehouse_epoch",customer.warehouse_epoch)
                                }
                            } else if(cache!!.getString("warehouse_epoch").toLong() != customer.warehouse_epoch.toLong()) {
                                forceUpdateInventoryDialog()
                            }

                            Timber.d(">>>>> CUSTOMER >>>>>> " + Gson().toJson(customer_data))
                            // Redraws the wallet and loyalty views from the values just cached.
                            initAddViews()
                        }
                    }
                }
            }

            override fun onFailure(
                call: Call<Onres_Customer>,
                throwable: Throwable) {
                Timber.d("|FAILED-getCustomer|>> $throwable")
                checkToDismiss()
            }
        })
    }

    /**
     * Sends the current epoch as key and the _id of the first stored settings config as code to
     * the config client. The response goes to SettingsConfigCallback, which receives the same
     * timestamp and this fragment. A null cache or an empty settings table reports to
     * checkToDismiss and sends nothing.
     */
    private fun getSettingsConfig(){
        val postData = java.util.HashMap<String, String?>()

        if(cache == null){
            checkToDismiss()
            return
        }

        val settingsConfig = dbHelper!!.settingsConfig
        if(settingsConfig.isEmpty()) {
            checkToDismiss()
            return
        }
        val settingsConfigSingle = settingsConfig[0]
        val timeStamp = GeneralUtils.getEpoch().toString()
        postData["key"] = timeStamp
        postData["code"] = settingsConfigSingle._id.toString()

        Timber.d("PARAMS " + Gson().toJson(postData))
        ApiClient.getClientConfig(context).create(ApiInterface::class.java).getCompanyCode(postData)
            .enqueue(SettingsConfigCallback(timeStamp, this))
    }


    /**
     * Caches the area and distributor name of the first returned store, which
     * fetchDashboardBulletinImgFromWeb later sends as filters. Like the other refresh calls, it
     * reports to checkToDismiss once, including when it is skipped because the fragment is hidden.
     */
    private fun getStoreInformation() {
        if (!isVisible) {
            checkToDismiss()
            return
        }

        val postData = HashMap<String, String?>()
        val params: MutableMap<String, String?> = postData
        postData["db_identifier"] = Constants.getDbIdentifier()
        postData["store_id"] = cache!!.getString("store_id")
        postData["mobile"] = "1"

        Timber.d("PARAMS fetchStoreInfo:" + Gson().toJson(params))
        ApiClient.getClient(cache!!.getString("mobile_token"), requireContext())
            .create(ApiInterface::class.java)
            .getStoreInfo(postData)
            .enqueue(object : Callback<Onres_Dynamic> {
                override fun onResponse(
                    call: Call<Onres_Dynamic>,
                    response: Response<Onres_Dynamic>
                ) {
                    checkToDismiss()

                    Timber.d("|SUCCESS getStoreInformation| >> " + Gson().toJson(response.body()?.`return`))

                    if (response.body() != null && isVisible) {
                        if (response.body()!!.`return` != null && response.body()!!.`return`!!.size != 0) {
                            // Only the first returned object is read.
                            cache!!.save("area", response.body()!!.`return`!![0].asJsonObject["area"].asString)
                            cache!!.save("distributor_name", response.body()!!.`return`!![0].asJsonObject["distributor"].asString)
                        } else if (response.body()!!.alert != null) {
                            // An alert containing invalid token, in any letter case, logs the user
                            // out through the activity.
                            if (response.body()!!.alert.lowercase(Locale.ROOT).contains("invalid token")) {
                                (mContext as Main2Activity?)!!.forceLogout()
                            }
                        }
                    }
                }

                override fun onFailure(
                    call: Call<Onres_Dynamic>,
                    throwable: Throwable
                ) {
                    checkToDismiss()
                    Timber.d("|FAILED-getStoreInformation|>> $throwable")
                }
            })
    }

    /**
     * Shows a dialog that cannot be cancelled, whose only button opens section 77, so the user
     * leaves it only through that section. The first name is lowercased and then capitalised, so
     * ROSE becomes Rose. It returns silently when the fragment has no activity or context.
     */
    private fun forceUpdateInventoryDialog(){
        if(activity == null)return
        if(context == null)return
        val user = cache?.getString("firstname", "")!!.lowercase(Locale.getDefault()).capitalize()
        AlertDialog.Builder(activity)
            .setTitle("Update")
            .setMessage("Hey! ${user}, there is an update available in our Inventories. Click update now!")
            .setPositiveButton(
                "Update"
            ) { dialog, which ->
                attachSection(77)
            }
            .setCancelable(false)
            .show()
    }



    /**
     * Refresh without web bulletins. API_COUNT is 2: one report comes from getCustomerInformation
     * and one is expected for getSettingsConfig. The counters are reset before any call starts, so
     * a fast callback cannot close the dialog early. getBulletin(false) only checks stored
     * bulletins.
     */
    var filterTask2 = Runnable {
        // Skips the run when the view is already destroyed, since the calls below touch views.
        if (view == null) return@Runnable
        ProgressDialogUtils.showDialog("Getting Data Please wait ...", mContext)

            API_COUNT = 2
            API_COUNT_DONE = 0
            getCustomerInformation()
            getSettingsConfig()
            fetchInfoForCountOutbox(mContext)
            checkCountFromDbAndDashboard()
            getBulletin(false)
            setBulletin()
            initPromoBanner()
    }

    /**
     * Full refresh. API_COUNT is 3, for getCustomerInformation, getStoreInformation and the
     * bulletin fetch started by getBulletin(true). The bulletin fetch reports either directly or,
     * when items arrive, once through getBitmapFromURL.
     */
    var filterTask = Runnable {
        if (view == null) return@Runnable
        ProgressDialogUtils.showDialog("Getting Data Please wait ...", mContext)

            API_COUNT = 3
            API_COUNT_DONE = 0
            getCustomerInformation()
            getStoreInformation()

            // Location handling runs only for one company name.
            if(cache!!.getString("company").lowercase().contains("unilever")) (mContext as Main2Activity?)!!.locationHandling()

            fetchInfoForCountOutbox(mContext)
            checkCountFromDbAndDashboard()
            getBulletin(true)
            setBulletin()
            initPromoBanner()
    }

    /**
     * Posted from onResume; it starts a sync only if the fragment is visible when the post runs.
     */
    var syncServiceTask = Runnable {
        if (isVisible) {
            SyncService.startActionSync(mContext as Main2Activity?)
        }
    }

    /**
     * Runs repeatQrJob on the Default dispatcher in its own scope, which is not tied to the
     * fragment's lifecycle. initAddViews passes 15 * 60000 ms, which is 900000 ms or 15 minutes.
     */
    private fun startRepeatingQrJob(timeInterval: Long): Job {
        return CoroutineScope(Dispatchers.Default).launch {
            repeatQrJob(timeInterval)
        }
    }

    /**
     * Renders the loyalty card, the QR code and the wallet panels purely from cached values. Panel
     * visibility depends on is_loyalty, fsp and kyc_status, and the is_kyc_request override is
     * applied after the try block. A ClassCastException from the view casts shows a toast and
     * forces a logout.
     */
    private fun initAddViews() {
        try{


            //wallet
            if (cache!!.getBoolean("is_loyalty", false)) {
                // Falls back to the current epoch when no customer timestamp is cached.
                val timeStamp = cache?.getString("customer_timestamp", GeneralUtils.getEpoch().toString())
                // Example: customer_code C01, timestamp 123 and customer_id 9 give C01_123_9. A
                // non-blank pw_id of P5 replaces this with P5_123.
                var formattedLoyaltyId = "${cache?.getString("customer_code")}_${timeStamp}_${cache?.getString("customer_id")}"
                if(cache?.getString("pw_id") != null && cache?.getString("pw_id") != ""){
                    formattedLoyaltyId = ("${cache?.getString("pw_id")}_${timeStamp}")
                }
                // The QR image is generated again from the formatted ID each time this method
                // runs.
                BarcodeViewerUtils.setBarcodeToImage(mContext, formattedLoyaltyId, (requireView().findViewById<View>(R.id.iv_qr) as ImageView), "qrcode_160")
                val firstname = if (cache?.getString("firstname") != null) cache?.getString("firstname") else ""
                val lastname = if (cache?.getString("lastname") != null) cache?.getString("lastname") else ""
                var customer = (requireView().findViewById<View>(R.id.loyalty_customer) as TextView?)
                customer?.text = "$firstname $lastname"
                val id = (requireView().findViewById<View>(R.id.loyalty_id) as TextView?)
                id?.text = cache?.getString("customer_code")
                val points = (requireView().findViewById<View>(R.id.loyalty_points) as TextView?)
                // Points are parsed as a Double and truncated, so 12.75 is shown as 12.
                points?.text = cache?.getString("loyalty_points", "0.00")!!.toDouble().toInt().toString()
                Timber.d(">>><><><<")
                // For one company name, the same view is overwritten with the money-formatted
                // value instead of the truncated integer.
                if (cache!!.getString("company").lowercase().contains("unilever")) {
                    val unilever_points = (requireView().findViewById<View>(R.id.loyalty_points) as TextView?)
                    unilever_points?.text = GeneralUtils.formatMoneyNoPHP(cache?.getString("loyalty_points")!!.toDouble())
                }

                Timber.d("545 > " + cache?.getString("fsp",""))
                // A non-blank fsp value switches to the wallet layout; kyc_status then selects
                // approved, new, pending or any other value, in that order of testing.
                if (cache?.getString("fsp","") != ""){
                    requireView().findViewById<View>(R.id.liner).visibility = View.VISIBLE
                    requireView().findViewById<CardView>(R.id.card_wallet_hide_show).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.lin_inv_fin_instruction).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.lin_loyaltyCard).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.lin_wallet_pending).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.lin_wallet_unverified).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.btn_inbox).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.lin_wallet).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.lin_sari)?.weightSum = 1f
                    // The status is lowercased and matched with contains, so Approved, or any text
                    // containing approved, takes this branch ahead of pending and new.
                    if (cache?.getString("kyc_status","")!!.lowercase(Locale.ROOT).contains("approved")){
                        requireView().findViewById<LinearLayout>(R.id.lin_sari)?.weightSum = 2f
                        requireView().findViewById<LinearLayout>(R.id.lin_inv_fin_instruction)?.visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.lin_wallet_unverified).visibility = View.GONE
                        requireView().findViewById<CardView>(R.id.card_item_sarifund)?.visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.lin_wallet).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.btn_inbox).visibility = View.VISIBLE
                    }else if (cache?.getString("kyc_status","")!!.lowercase(Locale.ROOT).contains("pending") ||
                        cache?.getString("kyc_status","")!!.lowercase(Locale.ROOT).contains("new")){
                        // The new status widens lin_sari to two columns and shows the wallet;
                        // pending shows the pending panel instead.
                        if (cache?.getString("kyc_status","")!!.lowercase(Locale.ROOT).contains("new")){
                            requireView().findViewById<LinearLayout>(R.id.lin_sari)?.weightSum = 2f
                            requireView().findViewById<LinearLayout>(R.id.lin_wallet_unverified).visibility = View.GONE
                            requireView().findViewById<CardView>(R.id.card_item_sarifund)?.visibility = View.GONE
                            requireView().findViewById<LinearLayout>(R.id.lin_wallet).visibility = View.VISIBLE
                        }else{
                            requireView().findViewById<CardView>(R.id.card_item_sarifund).visibility = View.GONE
                            requireView().findViewById<LinearLayout>(R.id.lin_wallet_unverified).visibility = View.GONE
                            requireView().findViewById<LinearLayout>(R.id.lin_wallet_pending).visibility = View.VISIBLE
                        }
                    }else{
                        requireView().findViewById<CardView>(R.id.card_item_sarifund).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.lin_inv_fin_instruction).visibility = View.GONE
                    }
                    lin_orders_icons?.weightSum = 3f
                }else{
                    requireView().findViewById<CardView>(R.id.card_item_sarifund)?.visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.lin_inv_fin_instruction).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.lin_sari)?.weightSum = 1f
                    lin_orders_icons?.weightSum = 3f
                    requireView().findViewById<View>(R.id.liner).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.lin_wallet).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.lin_loyaltyCard).visibility = View.VISIBLE
                    requireView().findViewById<CardView>(R.id.card_wallet_hide_show).visibility = View.GONE
                }
                Timber.d("558")
                // Cancels any previous repeating job before starting a new one, so repeated
                // redraws keep a single job running.
                if(this::myQrJob.isInitialized && myQrJob.isActive) myQrJob.cancel()
                myQrJob = startRepeatingQrJob(15 * 60000L)
            } else {
                requireView().findViewById<LinearLayout>(R.id.lin_loyaltyCard)?.visibility = View.GONE
                requireView().findViewById<CardView>(R.id.card_wallet_hide_show).visibility = View.GONE
            }

            if(cache!!.getBoolean("is_loan", false)) {
                requireView().findViewById<LinearLayout>(R.id.linViewPacoins)?.visibility = View.GONE
            }else requireView().findViewById<LinearLayout>(R.id.linViewPacoins)?.visibility = View.GONE
        }catch (e: ClassCastException){
            Timber.d("ERROR here :"+e.message)
            Toast.makeText(requireContext(), "Error occurred. Please re-login", Toast.LENGTH_SHORT).show()
            GeneralUtils.forceLogout(requireContext())
        }


        // Runs after the try block and overrides its choices. A non-blank is_kyc_request other
        // than false shows the KYC wallet and hides the loyalty card. Otherwise the loyalty card
        // is forced visible, and card_item_sarifund and the wallet toggle are hidden.
        if (cache?.getString("is_kyc_request","") != "" && cache?.getString("is_kyc_request","") != "false"){
            requireView().findViewById<LinearLayout>(R.id.lin_kyc_wallet).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.lin_loyaltyCard).visibility = View.GONE
        }else{
            requireView().findViewById<CardView>(R.id.card_item_sarifund).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lin_kyc_wallet).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lin_loyaltyCard).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id.card_wallet_hide_show).visibility = View.GONE
        }

    }


    /**
     * Reads the user's stored dashboard totals from one of two tables, chosen by the DB
     * identifier. When an instore object exists and the dashboard settings say date_use_current is
     * true, it writes a copy stamped with user_id back through insertDashboardtoDB. With empty
     * settings or no instore object, nothing is written.
     */
    private fun checkCountFromDbAndDashboard(){
        val dashboardSettings = dbHelper!!.getDashboardSettings(cache!!.getString("user_id"))
        val gson = Gson()
        val dashboardInfo: JsonObject = if (Constants.getDbIdentifier() == "UNILEVER"){
            dbHelper!!.getDashboardInfoCount(cache!!.getString("user_id"))
        }else{
            dbHelper!!.getDashboard(cache!!.getString("user_id"))
        }

        val json = gson.fromJson(dashboardInfo , JsonObject::class.java)
        val instore = dashboardInfo.getAsJsonObject("instore")

        val parser = JsonParser()
        // Serialising user_id and parsing it back gives a JSON string primitive, so 42 is stored
        // as the string 42 rather than as a number.
        val elem: JsonElement = parser.parse(gson.toJson(cache!!.getString("user_id")))
        if(instore != null) {
            if (dashboardSettings.isNotEmpty() && dashboardSettings["date_use_current"].toBoolean()) {
                json.asJsonObject.add("user_id", elem)

                // A timestamp is added only for this DB identifier.
                if (Constants.getDbIdentifier() == "UNILEVER") json.asJsonObject.addProperty("timestamp", GeneralUtils.getTimestamp())

                val allItems = ArrayList<JsonObject>()

                Timber.d("DashboardNew\t" + Gson().toJson(json))

                // Round-trips through JSON text so that a separate copy is inserted rather than
                // json itself.
                val json2 = JsonParser().parse(Gson().toJson(json)).asJsonObject
                allItems.add(json2)

                Timber.d("Gson >>> " + gson.toJson(allItems))
                insertDashboardtoDB(allItems)
            }
        }
    }

    /**
     * Returns without showing anything when the fragment is not added, has no activity, or the
     * activity is finishing. The dialog can be cancelled by default, and its Update button sends
     * the user to the store listing through reviewApp.
     */
    private fun callUpdateDialog(){
        if(!isAdded) return
        if(activity == null) return
        if(requireActivity().isFinishing) return

        val builder = android.app.AlertDialog.Builder(requireContext())
        val user = cache?.getString("firstname", "")!!.lowercase(Locale.getDefault()).capitalize()
        val context_package = requireContext().getPackageName()

        builder.setTitle("Update")
            .setMessage("Hey there! \uD83C\uDF89\n" +
                    "We have a new update ready for you! Before you update, please take a moment to sync your outbox. This helps keep your data safe!\n" +
                    "Once you’ve synced, just hit the Update Now button below to get the latest features!\n" +
                    "Thank you for keeping your app up to date! \uD83D\uDE0A\n")
            .setPositiveButton(
                "Update"
            ) { dialog, which ->

                if(context_package != null) reviewApp(context_package)

            }
            .show()
    }

    /**
     * Always opens the store listing for the given package through startGooglePlay.
     */
    private fun reviewApp(packageName: String){
        val installerPackageName = requireContext().packageManager.getInstallerPackageName(requireContext().packageName)

        startGooglePlay(packageName)
    }

    /**
     * Looks for an installed market activity from one specific package that can handle an
     * appmarket details link, and opens it in a new task. When none is found, it opens the web
     * listing built from appID instead.
     */
    private fun startHuaweiAppGallery(){
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=" + requireContext().packageName))

        // find all applications able to handle our intent
        val otherApps = requireContext().packageManager.queryIntentActivities(intent, 0)
        val appID = "102590605"
        var isFound = false
        for (otherApp in otherApps) {
            // look for the Huawei AppGallery application
            if (otherApp.activityInfo.applicationInfo.packageName == "com.huawei.appmarket") {

                val otherAppActivity = otherApp.activityInfo
                val componentName = ComponentName(
                    otherAppActivity.applicationInfo.packageName, otherAppActivity.name
                )
                // make sure it does NOT open in the stack of your activity
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_CLEAR_TOP)

                // task reparenting if needed
                intent.component = componentName
                // start the Huawei Android Store app
                startActivity(intent)
                isFound = true
                break
            }

        }

        if(!isFound){
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://appgallery.cloud.huawei.com/marketshare/app/C$appID"))
            startActivity(webIntent)
        }
    }

    /**
     * Prefers the Play Store app. Among the activities that can handle the market details link,
     * the one from com.android.vending is targeted explicitly and started in a new task. If it is
     * missing, the web listing is opened, and that fallback uses requireContext().packageName
     * rather than the argument.
     */
    private fun startGooglePlay(packageName: String){
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        val otherApps = requireContext().packageManager.queryIntentActivities(intent, 0 )
        var isFound = false
        for (otherApp in otherApps) {
            if (otherApp.activityInfo.applicationInfo.packageName == "com.android.vending") {
                val otherAppActivity = otherApp.activityInfo
                val componentName = ComponentName(
                    otherAppActivity.applicationInfo.packageName, otherAppActivity.name
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.component = componentName
                // start the Google Play Android Store app
                startActivity(intent)
                isFound = true
                break
            }
        }

        if(!isFound){
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${requireContext().packageName}"))
            startActivity(webIntent)
        }



    }

    /**
     * Adds the customer order layout to dashboard_container and binds its order rows, the cart and
     * vizsla_btn_kabisig, registering this fragment as their click listener so that onClick can
     * route them. extruckView is inflated without being attached here, and only lin_orders_icons
     * is taken from it. One company name gets the incentive dashboard button; every other company
     * goes through hideShowKasukiProgram.
     */
    private fun initLayoutBasedOnPolicy(inflater: LayoutInflater, mView: View) {
        val dashboardContainer = mView.findViewById<View>(R.id.dashboard_container) as LinearLayout
        val extruckContainer = mView.findViewById<View>(R.id.extruck_container) as LinearLayout
        val customerOrderView = inflater.inflate(R.layout.dashboard_customer_order_new, dashboardContainer, false)
        val extruckView = inflater.inflate(R.layout.dashboard_extruck_new, extruckContainer, false)
        dashboardContainer.addView(customerOrderView)
        rel_order_process = customerOrderView.findViewById<View>(R.id.rel_order_process) as RelativeLayout
        order_processing = customerOrderView.findViewById<View>(R.id.order_processing) as TextView
        rel_order_draft = customerOrderView.findViewById<View>(R.id.rel_order_draft) as RelativeLayout
        lin_cart = customerOrderView.findViewById<View>(R.id.lin_cart) as LinearLayout
        vizsla_btn_kabisig = mView.findViewById<View>(R.id.vizsla_btn_kabisig) as ConstraintLayout
        order_draft = customerOrderView.findViewById<View>(R.id.order_draft) as TextView
        rel_order_outbox = customerOrderView.findViewById<View>(R.id.rel_order_outbox) as RelativeLayout
        lin_kasuki_program = mView.findViewById<View>(R.id.lin_kasuki_program) as LinearLayout
        lin_orders_icons = extruckView.findViewById<View>(R.id.lin_orders_icons) as LinearLayout
        txt_head_customer_order = customerOrderView.findViewById<View>(R.id.txt_head_customer_order) as TextView
        lin_cart?.visibility = View.VISIBLE
        rel_order_draft?.visibility = View.GONE
        val tvCartCount = customerOrderView.findViewById<View>(R.id.tvCartCount) as TextView
        // The cart badge shows the number of cart rows in the database at the time of inflation.
        tvCartCount.text = dbHelper!!.cart.size.toString()
        (customerOrderView.findViewById<View>(2131362122) as RelativeLayout).visibility = View.GONE
        vizsla_btn_kabisig?.setOnClickListener(this)
        rel_order_draft!!.setOnClickListener(this)
        rel_order_process!!.setOnClickListener(this)
        rel_order_outbox!!.setOnClickListener(this)
        lin_cart?.setOnClickListener(this)
        vizsla_btn_kabisig?.visibility = View.VISIBLE
        if (cache!!.getString("company").lowercase().contains("selecta")) {
            // container of the sales and incentive dashboard buttons
            val selectaDashboardLayout = mView.findViewById<LinearLayout>(2131362376)
            btn_view_sales_dashboard = mView.findViewById(2131362141)
            view_incentive_dashboard = mView.findViewById(2131364802)
            selectaDashboardLayout.visibility = View.VISIBLE
            // The sales dashboard button stays hidden; only the incentive button is shown and
            // given the click listener.
            btn_view_sales_dashboard!!.visibility = View.GONE
            view_incentive_dashboard!!.visibility = View.VISIBLE
            view_incentive_dashboard!!.setOnClickListener(this)
        } else {
            hideShowKasukiProgram()
        }
    }

    /**
     * Only ever makes the section visible and never hides it, so when any of the three values is
     * blank the layout default applies.
     */
    fun hideShowKasukiProgram() {
        // shown only when the warehouse db, document db and b2c url are all set
        if (!cache!!.getString("customer_warehouse_db_name", "").isNullOrEmpty()
            && !cache!!.getString("customer_document_db_name", "").isNullOrEmpty()
            && !cache!!.getString("b2c_url", "").isNullOrEmpty()) {
            lin_kasuki_program!!.visibility = View.VISIBLE
        }
    }

    /**
     * Restarts the slider and restores the title only when this fragment is the one in
     * fragment_container. It then posts syncServiceTask after 100 ms, removing any pending post
     * first, so at most one is queued.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("onResume>>>")
        requireView().findViewById<SliderView>(R.id.slider).startAutoCycle()
        if (requireFragmentManager().findFragmentById(R.id.fragment_container) is KabisigDashboardFragment) {
            (mContext as Main2Activity?)!!.changeTitle(2)
        }
        if (cache!!.getString("company").lowercase().contains("selecta")) {
            (mContext as Main2Activity?)!!.hideShowScanIcon(true)
        }
        mHandler!!.removeCallbacks(syncServiceTask)
        mHandler!!.postDelayed(syncServiceTask, 100)
        (mContext as Main2Activity?)!!.resetForegroundSyncTimer()
    }

    /**
     * Opens section 23 only when the cart has at least one row, after putting go_to_cart on the
     * activity's intent; an empty cart does nothing. dbHelper must already be set, because the
     * size is unwrapped with !!.
     */
    private fun checkCart() {
        val cartSize = dbHelper?.cart?.size
        if (cartSize!! > 0) {
            (mContext as Main2Activity).intent.putExtra("go_to_cart", "cart")
            attachSection(23)
        }
    }

    /**
     * Every section switch in this fragment except the KYC card goes through this cast to
     * Main2Activity, so mContext must be that activity.
     */
    private fun attachSection(section: Int) {
        (mContext as Main2Activity?)!!.onSectionAttached(section)
    }

    /**
     * Each counted refresh callback calls this once. Example with API_COUNT 3: the first two calls
     * leave API_COUNT_DONE at 1 and 2, and the third makes it 3, which passes the test. The
     * spinner then stops, the dialog closes and both counters return to 0. After a reset API_COUNT
     * is 0, so any later call closes the dialog at once.
     */
    fun checkToDismiss() {
        Timber.d(" checkToDismiss API_COUNT: $API_COUNT API_COUNT_DONE: $API_COUNT_DONE")
        API_COUNT_DONE++
        if (API_COUNT <= API_COUNT_DONE) {
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
            ProgressDialogUtils.dismissDialog()
            API_COUNT = 0
            API_COUNT_DONE = 0
        }
    }

    /**
     * Writes to the table that matches the DB identifier; inserted is null only when dbHelper is
     * null.
     */
    private fun insertDashboardtoDB(arrayList: List<JsonObject>) {
        val inserted: Int? = if (Constants.getDbIdentifier() == "UNILEVER") {
            dbHelper?.insertDashboardInfoCount(arrayList)
        } else {
            dbHelper?.insertDashboard(arrayList)
        }
        Timber.d("Inserted : ($inserted) rows")
    }

    /**
     * Requests the bulletin list, replaces the stored bulletins and passes the image URLs to
     * getBitmapFromURL, which downloads and stores each image. Every path reports to
     * checkToDismiss once: directly, or through getBitmapFromURL when items arrive.
     */
    private fun fetchDashboardBulletinImgFromWeb(){

        // callOnres_Dynamic is cleared when a callback finishes, and callOrderApi uses the same
        // field. So a bulletin or order request still in flight makes this method report and
        // return early.
        if (callOnres_Dynamic != null) {
            if (callOnres_Dynamic!!.isExecuted)  {
                checkToDismiss()
                return
            }
        }

        if(!isVisible){
            checkToDismiss()
            return
        }


        val postData = java.util.HashMap<String, String>()

        postData["user_id"] = cache!!.getString("user_id")!!
        postData["db_identifier"] = Constants.DB_IDENTIFIER
        postData["api_type"] = "mobile"
        postData["mobile"] = "1"
        postData["store_id"] = cache!!.getString("store_id")!!
        postData["bulletin_type"] = "Kabisig"
        postData["customer_id"] = cache!!.getString("customer_id")!!
        // Distributor and area come from the cache that getStoreInformation fills, and they
        // default to blank when not yet cached.
        postData["distributor"] = cache!!.getString("distributor_name","")!!
        postData["area"] = cache!!.getString("area","")!!
        postData["token"] = cache!!.getString("mobile_token")!!
        postData["is_detailed"] = "true"

        val dateEnd: String? = GeneralUtils.getDateDisplay()

        postData["end_date"] = dateEnd!!

        Timber.d("PARAMS-getDashboardBulletin:" + Gson().toJson(postData))
        // The client is chosen by company name: one company uses the standard client and every
        // other uses getClientFastApi.
        val ai: ApiInterface = if(cache!!.getString("company").lowercase(Locale.getDefault()).contains("selecta")) {
            ApiClient.getClient(cache!!.getString("mobile_token"), context)
                .create(ApiInterface::class.java)
        }else{
            ApiClient.getClientFastApi(cache!!.getString("mobile_token"), context)
                .create(ApiInterface::class.java)
        }

        callOnres_Dynamic = ai.getDashboardBulletin(postData)
        callOnres_Dynamic?.enqueue(object : Callback<Onres_Dynamic> {
            override fun onResponse(
                call: Call<Onres_Dynamic>,
                response: Response<Onres_Dynamic>) {
                Timber.d("|SUCCESS-getDashboardBulletin| >> " + Gson().toJson(response.body()))
                if (response.body() != null && isVisible) {
                    if (response.body()!!.`return` != null && response.body()!!.`return`!!.size != 0) {

                        imgUrl = arrayOfNulls(response.body()!!.`return`!!.size)
                        bulletinInfo = arrayOfNulls(response.body()!!.`return`!!.size)
                        // Stored bulletins are deleted before the new images arrive, so afterwards
                        // only items from this response are saved.
                        dbHelper!!.deleteBulletin()

                        for (i in 0 until response.body()!!.`return`!!.size) {
                           // toString on a JsonElement gives JSON text with quotes, so the quotes
                           // are stripped: the value "a.png" becomes a.png.
                           imgUrl!![i] = response.body()!!.`return`!![i].asJsonObject[KEY_IMG_URL].toString().replace("\"".toRegex(), "")
                            bulletinInfo!![i] = response.body()!!.`return`!!.get(i).asJsonObject

                        }

                        getBitmapFromURL(imgUrl!!)
                        Timber.d("fetchDashboardBulletinImgFromWeb>>>NEW BULLETIN INFO")

                        // Returns before checkToDismiss because getBitmapFromURL reports for this
                        // request.
                        callOnres_Dynamic = null
                        return
                    }else if(response.body()!!.alert != null){
                        // An alert marks bulletins as unavailable and redraws from whatever the
                        // database still holds; an invalid token alert also logs the user out.
                        isBulletinSet = false
                        if (response.body()!!.alert.lowercase(Locale.getDefault()).contains("invalid token")){
                            (mContext as Main2Activity?)!!.forceLogout()
                        }
                        setBulletin()
                    }else{
                        // An empty list clears the stored bulletins, so the slider is redrawn
                        // empty.
                        dbHelper!!.deleteBulletin()
                        isBulletinSet = false
                        setBulletin()
                    }
                }else{
                    // A null body or a hidden fragment keeps the stored bulletins and redraws from
                    // them.
                    isBulletinSet = false
                    setBulletin()
                }

                callOnres_Dynamic = null
                checkToDismiss()
            }

            override fun onFailure(
                call: Call<Onres_Dynamic>,
                throwable: Throwable
            ) {
                // On a network failure the slider falls back to the stored bulletins, the request
                // still counts as done, and a connection toast is shown.
                callOnres_Dynamic = null
                isBulletinSet = false
                setBulletin()
                checkToDismiss()
                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show()
                Timber.d("|FAILED-getDashboardBulletin|>> $throwable")
            }
        })
    }

    /**
     * Starts one image request per non-empty URL, using the URL plus a slash as the Retrofit base
     * URL. Each decoded image is saved under its index and the slider is redrawn, so images appear
     * as they arrive. Failed downloads are ignored.
     */
    private fun getBitmapFromURL(src: Array<String?>) {

        for (i in src.indices) {
            if(src[i] != "") {
                val call = ApiClient.getImageClient(src[i] + "/")
                    .create(ApiInterface::class.java)
                    .fetchImage(src[i])
                val finalI = i
                call.enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>?,
                        response: Response<ResponseBody?>,
                    ) {
                        if (response.body() != null) {
                            // decodeStream returns null for data it cannot decode, and
                            // saveBulletinInfoToDb then stores nothing.
                            val bitmap = BitmapFactory.decodeStream(
                                response.body()!!.byteStream()
                            )
                            saveBulletinInfoToDb(bitmap, finalI)
                            setBulletin()
                            // Set after the save, so navigateToNewsDetailed opens items once any
                            // image has been stored.
                            isBulletinSet = true
                        }
                    }

                    override fun onFailure(
                        call: Call<ResponseBody?>?,
                        t: Throwable?,
                    ) {
                    }
                })
            }
            // Reports to checkToDismiss once, at the last index, whether or not that URL was empty
            // and before any image has arrived. The dialog can therefore close while downloads
            // continue.
            if (i == src.size - 1) {
                checkToDismiss()
            }
        }
    }

    /**
     * Saves only with a non-null bitmap and a bulletinInfo that still has an entry at position; a pull-down
     * refresh sets bulletinInfo to null. PNG is lossless, so Bitmap.compress ignores the quality
     * of 100.
     */
    private fun saveBulletinInfoToDb(bitmap: Bitmap?, position: Int){
        val info = bulletinInfo?.getOrNull(position)
        if (bitmap == null || info == null) return
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray: ByteArray = stream.toByteArray()
        dbHelper!!.insertUpdateBulletinInfoToDb(info, byteArray)
    }

    /**
     * Works only when isBulletinSet is true; otherwise a toast says there is nothing to show. A
     * non-null, non-blank url opens in a browser. Any other item opens NewsDetailed with its
     * title, text and date, plus qualifiers and items when they are present.
     */
    private fun navigateToNewsDetailed(  jsonObject: JsonObject, bitmap: Bitmap?) {
        if (isBulletinSet) {
            // url must be present as a key; a JSON null or empty url falls through to
            // NewsDetailed.
            if (!jsonObject["url"].isJsonNull && jsonObject["url"].asString != "") {
                //open a browser
                val url: String =
                    jsonObject["url"].toString().replace("\"".toRegex(), "")
                val webpage: Uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, webpage)
                startActivity(intent)

            } else {
                val intent = Intent(activity, NewsDetailed::class.java)
                if (jsonObject.has("bulletin_id")) {
                    intent.putExtra("bulletin_id", jsonObject["bulletin_id"].asString)
                }

                intent.putExtra(KEY_TITLE, jsonObject[KEY_TITLE].toString().replace("\"".toRegex(), ""))
                // Quotes are stripped, and each literal backslash-n pair in the JSON text becomes
                // a real line break.
                intent.putExtra(KEY_TXT, jsonObject[KEY_TXT].toString().replace("\"".toRegex(), "").replace("\\n", "\n"))
                intent.putExtra(KEY_DATE, jsonObject[KEY_DATE].toString().replace("\"".toRegex(), ""))
                Timber.d(">>>>navigateToNewsDetailed >> " + Gson().toJson(jsonObject))

                // Qualifiers are forwarded only when the first parsed qualifier has at least one
                // participating item; the extra holds the raw JSON array, not the parsed list.
                if(jsonObject.has("qualifiers") && jsonObject["qualifiers"] != null && jsonObject["qualifiers"].asJsonArray.size() != 0){
                    val myType: Type = object : TypeToken<ArrayList<Qualifier?>?>() {}.type
                    jsonObject["qualifiers"].asJsonArray
                    val userList: ArrayList<Qualifier> = Gson().fromJson(jsonObject["qualifiers"], myType)
                    if(userList.size > 0) if(userList[0].participating_items.size > 0) intent.putExtra("bulletin_qualifiers", Gson().toJson(jsonObject["qualifiers"].asJsonArray))
                }

                // Items are forwarded only when the array is non-empty.
                if(jsonObject.has("items") && jsonObject["items"] != null && jsonObject["items"].asJsonArray.size() != 0){
                    intent.putExtra("bulletin_info", Gson().toJson(jsonObject["items"].asJsonArray))
                }

                startActivity(intent)
                requireActivity().overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right)
            }
        } else {
            Toast.makeText(mContext, "Nothing to show in bulletin.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Lets callers on any thread run scheduleFilterTask on the main dispatcher.
     */
    fun fetchAllInfoDashboard(context: Context) {
        GlobalScope.launch{
            withContext(Dispatchers.Main) {
                scheduleFilterTask()
            }
        }
    }

    /**
     * Hops to the main dispatcher before calling callOrderApiIfVisible with the scanned id.
     */
    fun fetchOrderMemoFromQr(id:String){
        GlobalScope.launch{
            withContext(Dispatchers.Main) {
                callOrderApiIfVisible(id)
            }
        }
    }

    /**
     * Looks up one sales entry by order_uuid and opens OrderMemoDetails with it. The progress
     * dialog here is shown and dismissed directly, outside the API_COUNT counters. The method
     * returns at once when the fragment is not visible.
     */
    fun callOrderApi(order_uuid:String){
        if (!isVisible) return
        ProgressDialogUtils.showDialog("Getting Data Please wait ...", context)
        val postData = java.util.HashMap<String, String?>()

        postData["store_id"] = cache!!.getString("store_id")
        postData["user_id"] = cache!!.getString("user_id")
        postData["fulfilled"] = "yes"
        postData["details"] = "true"
        postData["db_identifier"] = Constants.DB_IDENTIFIER
        postData["customer_id"] = cache!!.getString("customer_id")
        postData["token"] = cache!!.getString("mobile_token")
        postData["sales_entry_id"] = order_uuid
        postData["sales_type2"] = "entry"

        Timber.d("PARAMS-getOrderMemoQR:" + Gson().toJson(postData))
        callOnres_Dynamic = ApiClient.getClient(cache!!.getString("mobile_token"), context)
            .create(ApiInterface::class.java)
            .getBookingEntries(postData)
        callOnres_Dynamic?.enqueue(object : Callback<Onres_Dynamic> {
            override fun onResponse(
                call: Call<Onres_Dynamic>,
                response: Response<Onres_Dynamic>) {
                Timber.d("|SUCCESS-getOrderMemoQR| >> " + Gson().toJson(response.body()))
                ProgressDialogUtils.dismissDialog()
                if (response.body() != null && isVisible) {
                    if (response.body()!!.`return` != null && response.body()!!.`return`!!.size != 0) {

                        val myType: Type = object : TypeToken<SalesOrder?>() {}.type
                        // The first returned element is converted to SalesOrder by serialising it
                        // and parsing it back with Gson, then serialised again into the order
                        // extra.
                        val order: SalesOrder = Gson().fromJson(Gson().toJson(response.body()!!.`return`!![0]), myType)
                        val intent = Intent(context, OrderMemoDetails::class.java)
                        intent.putExtra("order", Gson().toJson(order))
                        intent.putExtra("pageflag", "sales_request_page")
                        context!!.startActivity(intent)
                        (context as Main2Activity?)!!.overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right)
                        callOnres_Dynamic = null
                        return
                    } else if (response.body()!!.alert != null) {
                        if (response.body()!!.alert.lowercase(Locale.ROOT).contains("invalid token")){
                            (mContext as Main2Activity?)!!.forceLogout()
                        }
                    } else Toast.makeText(context, "Transaction on process. Try again later.", Toast.LENGTH_SHORT).show()
                }
                // Cleared so that fetchDashboardBulletinImgFromWeb can send again.
                callOnres_Dynamic = null
            }

            override fun onFailure(
                call: Call<Onres_Dynamic>,
                throwable: Throwable
            ) {
                ProgressDialogUtils.dismissDialog()

                callOnres_Dynamic = null
                Toast.makeText(context, "Please check your connection.", Toast.LENGTH_SHORT).show()
                Timber.d("|FAILED-getOrderMemoQR|>> $throwable")
            }
        })
    }


    /**
     * Runs refreshOutboxCount on a background GlobalScope coroutine. context is unwrapped with !!
     * inside the coroutine, so a null context fails there rather than at the call.
     */
    fun fetchInfoForCountOutbox(context: Context?) {
        GlobalScope.launch {
            refreshOutboxCount(context!!)
        }
    }


    /**
     * Called by BulletinAdapter when a bulletin is tapped.
     */
    override fun applyBulletinInfo(jsonObject: JsonObject, bitmap: Bitmap?) {
        navigateToNewsDetailed(jsonObject, bitmap)
    }



    /**
     * Adds to the cached points, saves the sum as text and shows it truncated. Example: a cached
     * 10.50 plus 2.0 saves 12.5 and shows 12; for one company name the view shows Double.toString
     * of the sum, 12.5.
     */
    fun addLoyalty(loyalty:Double){
        val current_Loyalty:Double =  cache?.getString("loyalty_points","0.00")!!.toDouble() + loyalty
        cache?.save("loyalty_points",current_Loyalty.toString())
        val tv_loyalty = (requireView().findViewById<View>(R.id.loyalty_points) as TextView?)
        tv_loyalty?.text = cache?.getString("loyalty_points","0.00")!!.toDouble().toInt().toString()
        if (cache!!.getString("company").lowercase(Locale.ROOT).contains("unilever")){
            val ic_amount = (requireView().findViewById<View>(R.id.loyalty_points) as TextView?)
            ic_amount?.text = cache?.getString("loyalty_points")!!.toDouble().toString()

        }
    }

    /**
     * Routes clicks by view id to sections of Main2Activity; ids without a matching branch do
     * nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirm_order_memo -> attachSection(16)
            R.id.lin_cart -> checkCart()
            R.id.lin_order_count -> attachSection(12)
            // order draft row
            R.id.rel_order_draft -> attachSection(2)
            // order issue row and outbox row
            R.id.rel_order_issue, R.id.rel_order_outbox -> attachSection(6)
            // order processing row
            R.id.rel_order_process -> attachSection(5)
            // incentive dashboard button
            2131364802 -> attachSection(80)
            R.id.vizsla_btn_kabisig -> {
                // The policy value is compared with the text true. When it matches, section 23
                // opens and the shared listCtr list is cleared; otherwise section 3 opens.
                if (PolicyChecker.policy.kabisig == "true") {
                    attachSection(23)
                    kabisig_ProductPricingListFragment.listCtr?.clear()
                } else {
                    attachSection(3)
                }
            }
        }
    }

}
