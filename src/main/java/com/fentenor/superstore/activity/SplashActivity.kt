/*
 * Runs the launch screen: one second after creation it initialises app state, makes a cache
 * directory, registers a local broadcast receiver, applies a version-based forced logout and then
 * either starts DownloadService or schedules navigation into the app. The receiver drives the
 * progress bar and text from MESSAGE_PROGRESS and MESSAGE_UPDATING broadcasts, and it starts a
 * rotating logo on CHANGE_LOGO. Navigation always goes through runGoInsideApp, except for the -100
 * logout path. A companion-level runInside flag makes that runnable act only once. Logo state and
 * runInside sit in the companion object, so they outlive any single activity instance.
 */
package com.fentenor.superstore.activity

import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fentenor.superstore.AppState
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.model.Download
import com.fentenor.superstore.mvvm.ui.getStarted.GetStartedActivity
import com.fentenor.superstore.rest.DownloadService
import com.fentenor.superstore.utils.ConnectionManager
import com.fentenor.superstore.utils.GeneralUtils

import java.io.File
import java.io.IOException

import timber.log.Timber

class SplashActivity : AppCompatActivity() {

    var mProgressBar: ProgressBar? = null
    var progress_cycle: ProgressBar? = null
    var mProgressText: TextView? = null
    var btn_skip: Button? = null
    private var bundle: Bundle? = null
    private var cache: Cache? = null
    private var mHandler: Handler? = null
    private var splash_logo: ImageView? = null
    /**
     * Passed on to DownloadService. It is empty when the launch intent has no "flagFrom" extra.
     */
    private var flagFrom: String = ""
    /**
     * Assigned only in registerReceiver, which continueCall runs one second after onCreate, so
     * onDestroy must check isInitialized before unregistering.
     */
    lateinit var bManager : LocalBroadcastManager
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                MESSAGE_PROGRESS -> {
                    // The "download" extra is required; a broadcast without it throws here.
                    val download = intent.getParcelableExtra<Download>("download")!!
                    mProgressBar!!.progress = download.progress
                    if (Build.VERSION.SDK_INT >= 11) {
                        // The bar animates up from 25 below the reported value over one second,
                        // for example from 35 to 60 when progress is 60.
                        val animation = ObjectAnimator.ofInt(mProgressBar, "progress", download.progress - 25, download.progress)
                        animation.duration = 1000
                        animation.interpolator = DecelerateInterpolator()
                        animation.start()
                    } else {
                        mProgressBar!!.progress = download.progress
                    }

                    // A progress of 100 means the download finished and -100 means the session is
                    // cleared; any other value only updates the text.
                    if (download.progress == 100) {
                        mProgressText!!.text = "Update Complete."
                        // Stopping the logo cycle here keeps changeLogo from rescheduling itself
                        // after the app has been entered.
                        stop()
                        // Removing first keeps at most one pending navigation runnable in the
                        // handler queue.
                        mHandler!!.removeCallbacks(runGoInsideApp)
                        mHandler!!.postDelayed(runGoInsideApp, 1000)
                    } else if (download.progress == -100) {
                        // This path opens GetStartedActivity directly rather than through
                        // runGoInsideApp, so runInside stays false and the receiver stays
                        // registered until onDestroy.
                        val intent = Intent(this@SplashActivity, GetStartedActivity::class.java)
                        cache!!.save("islogin", false)
                        cache!!.save("mobile_token", "")
                        cache!!.save("setting", "")
                        cache!!.save("principal", "")
                        cache!!.save("priority", "")
                        cache!!.save("warehouse_db_name", "")
                        cache!!.save("customer_warehouse_db_name", "")
                        startActivity(intent)
                        finish()
                    }else{
                        mProgressText!!.text = download.message
                    }
                }
                MESSAGE_UPDATING -> {
                    val download = intent.getParcelableExtra<Download>("download")!!
                    mProgressText!!.text = download.message

                    val text = download.message.toLowerCase()
                    if(text.contains("inventories")){
                    }

                }
                CHANGE_LOGO -> {
                    // All three extras are required; a missing "company" string throws on the
                    // non-null assertion.
                    currentLogo = intent.extras!!.getInt("toLogo")
                    isKabisig = intent.extras!!.getBoolean("isKabisig")
                    company = intent.extras!!.getString("company")!!
                    // Runs one step at once on the receiver's thread, and that step then
                    // reschedules itself every five seconds through start().
                    changeLogo.run()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Cache.getInstance may throw IllegalStateException; it is only logged here, and cache
        // stays null until setHeaderLogo reassigns it.
        try {
            cache = Cache.getInstance(this)
            cache?.save("bulletin_qualifiers", "")
            cache?.save("bulletin_qualifier_index","")
        }catch (ex: IllegalStateException){
            Timber.d(ex.message)
        }

        // runInside lives in the companion object, so it is reset for each new splash; otherwise a
        // second launch in the same process would never navigate.
        runInside = false
        Timber.d(">>>>>>>")
        FirebaseCrashlytics.getInstance().setCustomKey("app_version",GeneralUtils.getVersionName(this))
        setContentView(R.layout.splash)
        mHandler = Handler()
        mProgressBar = findViewById<View>(R.id.progress) as ProgressBar
        progress_cycle = findViewById<View>(R.id.progress_cyle) as ProgressBar
        mProgressText = findViewById<View>(R.id.progress_text) as TextView
        splash_logo = findViewById<View>(R.id.splash_logo) as ImageView
        btn_skip = findViewById<View>(R.id.btn_skip) as Button
        bundle = intent.extras
        flagFrom = if (bundle?.getString("flagFrom") != null) {
            bundle?.getString("flagFrom")!!
        } else {
            ""
        }
        progress_cycle!!.visibility = View.GONE
        // The rest of startup waits one second after the layout is shown.
        Handler().postDelayed({
            continueCall()
        }, 1000)
        if (btn_skip != null)
            btn_skip!!.setOnClickListener { }
    }

    override fun onDestroy() {
        if (::bManager.isInitialized)
            bManager.unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    /**
     * The steps run in a fixed order: state init, spinner, logo, directory, receiver, version
     * check, then the download-or-navigate decision.
     */
    private fun continueCall() {
        try {
            AppState.initialize(this@SplashActivity)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        progress_cycle!!.visibility = View.VISIBLE
        // setHeaderLogo replaces cache with the "user" store, so every later islogin and user read
        // in this class uses that store.
        setHeaderLogo()
        var destFile: File? = null
        if (Build.VERSION.SDK_INT >= 8) {
            destFile = File(externalCacheDir, "BusinessPack")
        }
        // If the directory cannot be made, this registers the receiver, posts navigation into the
        // app and returns.
        if (!destFile!!.exists()) {
            if (!destFile.mkdirs()) {
                Timber.d("failed to create directory")
                registerReceiver()
                mHandler!!.removeCallbacks(runGoInsideApp)
                mHandler!!.postDelayed(runGoInsideApp, 1000)
                return
            }
        }
        // The receiver must be registered before any path posts runGoInsideApp, because that
        // runnable unregisters through bManager.
        registerReceiver()
        checkAppVersionForceLogout()
        // In both branches, being online and logged in starts the download, while being online and
        // logged out, or being offline, navigates after one second. Only the branch without launch
        // extras tags the Crashlytics user.
        if (bundle == null) {
            if (checkWifiConnection()) {
                if (cache!!.getBoolean("islogin")) {
                    FirebaseCrashlytics.getInstance().setUserId(cache!!.getString("user"))
                    FirebaseCrashlytics.getInstance().setCustomKey("user",cache!!.getString("user"))
                    downloadFile()
                } else {
                    mHandler!!.removeCallbacks(runGoInsideApp)
                    mHandler!!.postDelayed(runGoInsideApp, 1000)
                }
            } else {
                Toast.makeText(baseContext, "No Network Connection Found.", Toast.LENGTH_LONG).show()
                mHandler!!.removeCallbacks(runGoInsideApp)
                mHandler!!.postDelayed(runGoInsideApp, 1000)
            }
        } else {
            // The ?.save calls do nothing when cache is null, so this branch only opens
            // GetStartedActivity.
            if (cache == null) {
                val intent = Intent(this, GetStartedActivity::class.java)
                cache?.save("islogin", false)
                cache?.save("mobile_token", "")
                cache?.save("setting", "")
                cache?.save("principal", "")
                cache?.save("priority", "")
                cache?.save("warehouse_db_name", "")
                cache?.save("customer_warehouse_db_name", "")
                startActivity(intent)
                finish()
            } else {
                if (checkWifiConnection()) {
                    if (cache!!.getBoolean("islogin")) {
                        downloadFile()
                    } else {
                        mHandler!!.removeCallbacks(runGoInsideApp)
                        mHandler!!.postDelayed(runGoInsideApp, 1000)
                    }
                } else {
                    Toast.makeText(baseContext, "No Network Connection Found.", Toast.LENGTH_LONG).show()
                    mHandler!!.removeCallbacks(runGoInsideApp)
                    mHandler!!.postDelayed(runGoInsideApp, 1000)
                }
            }
        }
    }

    private fun checkAppVersionForceLogout() {
        val app_version = GeneralUtils.getVersionName(this)
        // Build suffixes are stripped before comparing, so "1.34.0 huawei" becomes "1.34.0".
        val deploy_version = app_version!!.replace("huawei","").replace(" ","")
        // no stored version yet, or a newly deployed 1.34.0: record it and force a logout
        if(cache?.getString("APP_VERSION","")=="" || (!cache?.getString("APP_VERSION","").equals(deploy_version) && deploy_version == "1.34.0")) {
            cache?.save("APP_VERSION",deploy_version)
            GeneralUtils.forceLogout(this)
        }
    }

    /**
     * Shows the default store logo with a fade. The company value is only logged.
     */
    private fun setHeaderLogo() {
        cache = Cache.open("user")
        val company = cache?.getString("company")
        ImageViewAnimatedChange(this, splash_logo!!, R.drawable.super_store)
        if (company != null)
            if (cache?.getBoolean("islogin")!!) {
                Timber.d("setHeaderLogo : $company")

            }
    }

    /**
     * startService throws IllegalStateException when background service starts are not allowed.
     * Here navigation into the app is posted instead.
     */
    private fun downloadFile() {
        // On success, no timer is set, and navigation waits for the receiver to see progress 100
        // or -100.
        try {
            val intent = Intent(applicationContext, DownloadService::class.java)
            intent.putExtra("flagFrom", flagFrom)
            startService(intent)
        }catch (ex:IllegalStateException){
            mHandler!!.removeCallbacks(runGoInsideApp)
            mHandler!!.postDelayed(runGoInsideApp, 1000)
        }
    }

    /**
     * Every path through continueCall calls this exactly once, including the early return when
     * mkdirs fails.
     */
    private fun registerReceiver() {
        Timber.d(">>registerReceiver<<")
        bManager = LocalBroadcastManager.getInstance(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(MESSAGE_PROGRESS)
        intentFilter.addAction(MESSAGE_UPDATING)
        intentFilter.addAction(CHANGE_LOGO)
        bManager.registerReceiver(broadcastReceiver, intentFilter)
    }

    /**
     * The flag makes repeated posts navigate only once. Unregistering first means no broadcast is
     * handled after leaving.
     */
    var runGoInsideApp = Runnable {
        if(!runInside) {
            bManager.unregisterReceiver(broadcastReceiver)
            goInsideApp()
            runInside = true
        }
    }

    private fun stop() {
        mHandler!!.removeCallbacks(changeLogo)
    }

    /**
     * Removing before posting keeps a single pending changeLogo, next due five seconds from now.
     */
    private fun start(){
        mHandler!!.removeCallbacks(changeLogo)
        mHandler!!.postDelayed(changeLogo, 5000)
    }

    /**
     * Each run shows the image for currentLogo and then advances it. For company "selecta"
     * starting at 1, the images go packworks, super_store, selecta, packworks, and so on. A
     * company other than unilever or selecta alternates between only packworks and super_store.
     */
    var changeLogo = Runnable {
        when (currentLogo) {
            PACKWORKS_LOGO -> {
                ImageViewAnimatedChange(this, splash_logo!!, R.drawable.ic_packworks_logo_variation1)
                currentLogo = SUPERSTORE_LOGO
            }
            SUPERSTORE_LOGO -> {
                ImageViewAnimatedChange(this, splash_logo!!, R.drawable.super_store)
                currentLogo = if(company == "unilever") {
                    UNILEVER_LOGO
                } else if (company == "selecta"){
                    SELECTA_LOGO
                }else{
                    PACKWORKS_LOGO
                }
            }
            UNILEVER_LOGO -> {
                // For the unilever state, isKabisig chooses between the partner image and the POS
                // image.
                if(isKabisig)
                    ImageViewAnimatedChange(this, splash_logo!!, R.drawable.tindahan_partner_200)
                else
                    ImageViewAnimatedChange(this, splash_logo!!, R.drawable.tindahan_pos_200)

                currentLogo = PACKWORKS_LOGO
            }
            SELECTA_LOGO -> {
                ImageViewAnimatedChange(this, splash_logo!!, R.drawable.categ_all_selecta_500)
                currentLogo = PACKWORKS_LOGO
            }
        }

        // The cycle reschedules itself until the activity is finishing.
        if (isFinishing)
            stop()
        else
            start()
    }


    /**
     * A pending database update for a logged-in user goes to DbMigrationActivity first. Otherwise,
     * islogin alone picks Main2Activity or GetStartedActivity.
     */
    private fun goInsideApp() {
        val cur_user = cache!!.getString("user")
        val i: Intent
            if (cache!!.getBoolean("is_db_updated")) {
                // check if logged in
                if (cache!!.getBoolean("islogin")) {
                    // Clearing the flag before leaving means the next launch skips migration.
                    cache!!.save("is_db_updated",false)
                    i = Intent(this, DbMigrationActivity::class.java)
                    startActivity(i)
                    finish()
                    return
                }
            }
        if (cache!!.getBoolean("islogin")) {
            // Every user value, whether null, empty or set, leads to Main2Activity.
            if (cur_user != null) {
                if (cur_user != "") {
                    i = Intent(this, Main2Activity::class.java)
                } else {
                    i = Intent(this, Main2Activity::class.java)
                }
            } else {
                i = Intent(this, Main2Activity::class.java)
            }
        } else {
            i = Intent(this, GetStartedActivity::class.java)
        }
        startActivity(i)
        finish()
    }

    private fun checkWifiConnection(): Boolean {
        return ConnectionManager.isNetworkAvailable(this)
    }

    /**
     * These values are shared by all instances for the life of the process. currentLogo starts at
     * 1, the PACKWORKS_LOGO state.
     */
    companion object {

        private val TAG = "SplashActivity"
        private val PERMISSION_REQUEST_CODE = 1

        private var isKabisig = false
        var runInside = false
        private var currentLogo = 1
        private var company = ""
        const val MESSAGE_PROGRESS = "message_progress"
        const val MESSAGE_UPDATING = "message_updating"
        const val CHANGE_LOGO = "change_logo"
        const val PACKWORKS_LOGO = 1
        const val SUPERSTORE_LOGO = 2
        const val UNILEVER_LOGO = 3
        const val SELECTA_LOGO = 4

        /**
         * The image resource is replaced only after the fade-out ends, so the swap is hidden
         * between the two fades. The fade-in listener does nothing.
         */
        fun ImageViewAnimatedChange(c: Context?, v: ImageView, new_image: Int) {

            val fadeOut = AnimationUtils.loadAnimation(c, R.anim.fade_out)
            val fadeIn = AnimationUtils.loadAnimation(c, R.anim.fade_in)
            fadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    v.setImageResource(new_image)
                    fadeIn.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                        }

                        override fun onAnimationEnd(animation: Animation) {

                        }

                        override fun onAnimationRepeat(animation: Animation) {

                        }
                    })
                    v.startAnimation(fadeIn)
                }
            })
            v.startAnimation(fadeOut)
        }
    }
}
