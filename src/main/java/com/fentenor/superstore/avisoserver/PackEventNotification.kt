/*
 * Turns push-notification payloads into app actions, and registers this device's messaging token
 * and topic subscriptions with Firebase Cloud Messaging and with callable Firebase functions in a
 * fixed region. Each incoming payload is dispatched by its "flag" field. Depending on the flag, it
 * becomes a local broadcast, a write into the local inventory, promo or dashboard tables, a
 * database-file download from Firebase Storage, or a local notification whose tap later drives a
 * delayed screen redirect. Instance methods share the cache, handler and functions client that
 * initialize sets up, so initialize must run before them. Companion methods fetch the Cache
 * singleton themselves and need no instance. Sync progress is kept in Cache keys (db_sync,
 * storageRef, payload, send-sqlfile-uuid, db_files) and in fixed files under the resync path.
 */
package com.fentenor.superstore.avisoserver

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.ibm.cloud.eventnotifications.destination.android.ENSimplePushNotification
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Inventory
import com.fentenor.businesspack_db.model.promo.Promo
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.activity.OrderMemoDetails
import com.fentenor.superstore.mvvm.ui.MainActivity
import com.fentenor.superstore.mvvm.ui.inbox.Inbox
import com.fentenor.superstore.threadworkers.DefaultExecutorSupplier
import com.fentenor.superstore.utils.FileUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Call
import timber.log.Timber

/**
 * The wrapped context is used for intents, animations and notifications. runRedirect casts it to
 * Main2Activity, so any instance that schedules a redirect must be built with that activity.
 */
class PackEventNotification(var context: Context) {

    /**
     * Null until initialize runs; every instance method that reads it dereferences it with !!, so
     * calling them earlier throws a NullPointerException.
     */
    var cache: Cache? = null
    /**
     * Holds the message most recently passed to proceedToPage; runRedirect reads it when the
     * delayed post fires, not when it was scheduled.
     */
    var tempmessage: ENSimplePushNotification? = null
    /**
     * Created in initialize; proceedToPage uses it to post and cancel runRedirect.
     */
    var redirectHandler: Handler? = null
    /**
     * Set in initialize, or lazily in callLocalizedNotif for instances that never ran initialize.
     */
    var notificationManagerCompat: NotificationManagerCompat? = null
    private val inventory: MutableList<JsonObject> = ArrayList()
    private var call: Call<Onres_Dynamic?>? = null
    lateinit var storage: FirebaseStorage
    /**
     * Assigned only in initialize; registerToken and subscribeTopic throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var functions: FirebaseFunctions

    /**
     * Builds the screen intent from tempmessage's payload. Example: flag "settlement-registered"
     * opens MainActivity on the inbox page, and any other flag opens OrderMemoDetails. Each field
     * is read with get(...).asString, so a payload missing "flag", "category", "type", "reference"
     * or "reference_type" on its branch throws inside the Runnable.
     */
    var runRedirect = Runnable {
        val parser = JsonParser()

        // The !! holds because proceedToPage schedules this Runnable only when the payload is
        // non-null.
        val element = parser.parse(this.tempmessage!!.payload)
        val parsedJson = element.asJsonObject
        if (parsedJson.get("flag").asString == PACKNOTIF_INBOX) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("category", parsedJson.get("category").asString);
            intent.putExtra("type", parsedJson.get("type").asString);
            intent.putExtra("reference", parsedJson.get("reference").asString);
            // The whole payload travels as "json", so the inbox screen can read fields beyond the
            // three copied out above.
            intent.putExtra("json", parsedJson.toString());
            intent.putExtra("pageflag", Inbox.TAG)
            // overridePendingTransition exists only on an Activity; a context that is not a
            // Main2Activity makes this cast throw after the activity has already been started.
            context.startActivity(intent)
            (context as Main2Activity).overridePendingTransition(
                R.anim.from_right_to_left,
                R.anim.from_left_to_right
            )
        } else {
            val intent = Intent(context, OrderMemoDetails::class.java)

            // Compared after lowercasing, so "Sales_Entry_Id" also selects the entry branch; every
            // other value, including a missing-but-empty one, falls to the order branch and sends
            // the reference as sales_order_id.
            val referenceType = parsedJson.get("reference_type").asString
            if (referenceType.toLowerCase() == "sales_entry_id") {
                intent.putExtra("sales_type2", "entry");
                intent.putExtra("sales_entry_id", parsedJson.get("reference").asString);
            } else {
                intent.putExtra("sales_type2", "order");
                intent.putExtra("sales_order_id", parsedJson.get("reference").asString);
            }
            // This pageflag tells OrderMemoDetails that it was opened from a notification rather
            // than from its usual list.
            intent.putExtra("pageflag", "order_details_notif");
            context.startActivity(intent)
            (context as Main2Activity).overridePendingTransition(
                R.anim.from_right_to_left,
                R.anim.from_left_to_right
            )
        }
    }

    /**
     * Sets up the handler, cache, notification manager and functions client in that order, then
     * asks Firebase Messaging for the token asynchronously. Topic subscription and server
     * registration therefore happen later, inside the listener, after this method has returned.
     * applicationContext feeds only the Cache lookup; everything else uses the constructor's
     * context.
     */
    fun initialize(applicationContext: Context?) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, normally the main thread.
        redirectHandler = Handler()

        cache = Cache.getInstance(applicationContext)
        notificationManagerCompat = NotificationManagerCompat.from(context)

        // The settings config is only logged here; its values do not affect what follows.
        val settingsConfigData = Constants.getSettingsConfig()

        if (settingsConfigData?.android_notification_id != null) {
            Timber.d(">>>>GUID >>>" + Constants.getSettingsConfig().android_guid)
            Timber.d(">>>>DEST ID>>>" + Constants.getSettingsConfig().android_notification_id)
        }

        // The region must match where the callable functions below are deployed, or every call
        // fails with a FirebaseFunctionsException.
        functions = Firebase.functions("asia-northeast1")

        // This is the pending Task, not the token string; the actual token is read from the
        // completed task in the listener below.
        val token = FirebaseMessaging.getInstance().token
        Timber.d("TOKEN TEMP : " + token)

        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { tasknew ->
                if (!tasknew.isSuccessful) {
                    // On a failed token fetch nothing is subscribed or registered, and there is no
                    // retry from this method.
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                val token = tasknew.result

                // Log
                Log.d(TAG, "Token " + token)
                // Five topics are derived from cached identity values: user, store, warehouse,
                // distributor and area. subscribe strips whitespace from each one before using it
                // as a topic name.
                subscribe(cache!!.getString("user_id"))
                subscribe(cache!!.getString("store_id"))
                // Salesmen with an extruck warehouse subscribe to that warehouse instead of the
                // cached warehouse_db_name. unsubscribeAll applies the same test, so both pick the
                // same topic as long as the policy and extruckInfo have not changed in between.
                if (cache!!.extruckInfo != null && cache!!.extruckInfo.warehouse_db_name != null && PolicyChecker.getPolicy().sales_man == "true") {
                    subscribe(cache!!.extruckInfo.warehouse_db_name)
                } else {
                    subscribe(cache!!.getString("warehouse_db_name"))
                }
                subscribe(cache!!.getString("distributor_name"))
                subscribe(cache!!.getString("area"))

                // Same key that updateToken writes when Firebase later rotates the token.
                cache!!.save("fcm_token", token)

                var userId = cache!!.getString("user_id")
                var storeId = cache!!.getString("store_id")
                var warehouseDbName = cache!!.getString("warehouse_db_name")
                var distributorName = cache!!.getString("distributor_name")
                var androidId = cache!!.getString("android_id")
                var area = cache!!.getString("area")
                // This identifier is sent to registerToken only to pick the function name; it is
                // not part of the request data.
                var dbIdentifier = Constants.getDbIdentifier()

                // The outcome is only logged. A failed registration leaves the token saved locally
                // but unknown to the server until the next initialize.
                registerToken(token, userId, storeId, warehouseDbName, distributorName, androidId, area, dbIdentifier)
                    .addOnCompleteListener { task ->
                        Timber.d("registerToken >>>" + Gson().toJson(task))
                        // Only FirebaseFunctionsException gets its code and message logged; any
                        // other failure passes silently.
                        if (!task.isSuccessful) {
                            val exception = task.exception
                            if (exception is FirebaseFunctionsException) {
                                val code = exception.code
                                val message = exception.message
                                Log.d(TAG, ">>>FirebaseFunctionsException registerToken $code $message ")
                            }
                        } else {
                            // This is the "status" string that registerToken extracts from the
                            // function's response map.
                            val resultVal: String = task.result
                            Log.d(TAG, ">>>> Function result  :$resultVal")
                        }
                    }
            })
    }

    /**
     * Subscribes in two places: directly with Firebase Messaging for this device, and on the
     * server through subscribeTopic together with the cached mobile_token and user_id. Whitespace
     * is removed first because topic names cannot contain spaces. Example: " North Area" becomes
     * "NorthArea", and unsubscribe strips the same way so the names match.
     */
    private fun subscribe(_string: String) {
        var tag = _string.filter { !it.isWhitespace() }
        Log.d(TAG, ">>>> subcribe tag :" + tag)

        tag = tag.filter { !it.isWhitespace() }
        FirebaseMessaging.getInstance().subscribeToTopic(tag)
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful){
                    Log.d(TAG, ">>>> failed subcribe tag :" + tag)
                } else {
                    Log.d(TAG, ">>>> success subcribe tag :" + tag)
                }

            })

        // Read from the "mobile_token" key, which is a different key from the "fcm_token" that
        // initialize saves.
        val mobile_token = cache!!.getString("mobile_token")
        val user_id = cache!!.getString("user_id")

        // The server-side subscription is made independently of the client-side result; one can
        // succeed while the other fails, and both outcomes are only logged.
        subscribeTopic(mobile_token, user_id, tag).addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                val exception = task.exception
                if (exception is FirebaseFunctionsException) {
                    val code = exception.code
                    val message = exception.message
                    Log.d(TAG, ">>>FirebaseFunctionsException subscribeTopic $code $message ")
                }
            } else {
                val resultVal: String = task.result
                Log.d(TAG, ">>>> Function result  :$resultVal")
            }
        }
    }

    /**
     * Builds the request map and calls a callable function chosen by db_identifier. Example:
     * "Xyz-Main" does not contain the marker, so it calls "registerToken"; an identifier that
     * contains the marker after lowercasing calls the prefixed v2 function instead. Locale.ROOT
     * keeps the lowercasing independent of the device language.
     */
    private fun registerToken(token: String, user_id: String, store_id: String, warehouse_db_name: String, dist_name: String, android_id: String, area: String, db_identifier:String): Task<String> {
        val data = hashMapOf(
            "token" to token,
            "user_id" to user_id,
            "store_id" to store_id,
            "warehouse_db_name" to warehouse_db_name,
            "dist_name" to dist_name,
            "android_id" to android_id,
            "area" to area
        )

        var fcmFunction = ""
        if(db_identifier.toLowerCase(Locale.ROOT).contains("selecta")){
            fcmFunction = "selecta-registerTokenv2"
        } else {
            fcmFunction = "registerToken"
        }

        // The continuation maps the response to its "status" entry. If the call failed,
        // task.result throws, and that exception becomes the failure of the returned Task, which
        // the caller's listener inspects. A response whose data is not a map, or whose status is
        // not a String, likewise fails the returned Task with a ClassCastException.
        return functions
            .getHttpsCallable(fcmFunction)
            .call(data)
            .continueWith { task ->
                Timber.d("result " + Gson().toJson(task))
                val result = task.result
                (result?.data as Map<*, *>)["status"] as String
            }
    }

    /**
     * Same pattern as registerToken, but the identifier is read from Constants at call time, and
     * the request carries the already-stripped topic.
     */
    private fun subscribeTopic(token: String, user_id: String, topic: String): Task<String> {
        val data = hashMapOf(
            "token" to token,
            "user_id" to user_id,
            "topic" to topic
        )

        var fcmFunction = ""
        var dbIdentifier = Constants.getDbIdentifier()
        if(dbIdentifier.toLowerCase(Locale.ROOT).contains("selecta")){
            fcmFunction = "selecta-subscribeTopic"
        } else {
            fcmFunction = "subscribeTopic"
        }

        return functions
            .getHttpsCallable(fcmFunction)
            .call(data)
            .continueWith { task ->
                val result = task.result
                (result?.data as Map<*, *>)["status"] as String
            }
    }

    /**
     * Reverses the client-side subscriptions for store, warehouse, distributor and area, using the
     * same salesman/extruck warehouse choice as initialize. No server callable is made here, so
     * any server-side subscription record is left as it is.
     */
    fun unsubscribeAll(){
        unsubscribe(cache!!.getString("store_id"))
        if (cache!!.extruckInfo != null && cache!!.extruckInfo.warehouse_db_name != null && PolicyChecker.getPolicy().sales_man == "true") {
            unsubscribe(cache!!.extruckInfo.warehouse_db_name)
        } else {
            unsubscribe(cache!!.getString("warehouse_db_name"))
        }
        unsubscribe(cache!!.getString("distributor_name"))
        unsubscribe(cache!!.getString("area"))
    }

    /**
     * Uses the same whitespace stripping as subscribe so that the removed topic name is identical
     * to the one added.
     */
    fun unsubscribe(_string: String) {
        val tag = _string.filter { !it.isWhitespace() }
        Log.d(TAG, ">>>> unsubcribe tag :" + tag)

        FirebaseMessaging.getInstance().unsubscribeFromTopic(tag)
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful){
                    Log.d(TAG, ">>>> failed unsubcribe tag :" + tag)
                } else {
                    Log.d(TAG, ">>>> success unsubcribe tag :" + tag)
                }

            })
    }

    /**
     * Any flag other than "show" hides the view. Showing makes the view visible and fades it from
     * alpha 0 to 1. Hiding fades it to 0 and then sets it GONE, so the view stops taking layout
     * space only after the fade ends.
     */
    fun hideShowView(
        view: LinearLayout,
        flag: String
    ) {
        var animation = AnimationUtils.loadAnimation(context, R.anim.from_top_to_bottom)
        if (flag == "show") {
            animation = AnimationUtils.loadAnimation(context, R.anim.from_top_to_bottom)
        } else {
            animation = AnimationUtils.loadAnimation(context, R.anim.from_top_to_bottom_reverse)
        }
        animation.duration = 1000
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                if (flag != "show") {
                    view.visibility = View.GONE
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        // Alpha is reset to 0 before animating so the fade-in always starts from transparent.
        // setListener(null) matters because ViewPropertyAnimator keeps its listener between runs;
        // without clearing it, a listener left by an earlier hide would set the view GONE at the
        // end of this fade-in.
        if (flag == "show") {
            view.visibility = View.VISIBLE
            view.alpha = 0f
            view.animate().translationY(0f).alpha(1f)
                .setListener(null)
        } else {
            // translationY(0f) keeps the view in place, so only opacity changes while it hides.
            view.animate()
                .translationY(0f)
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.visibility = View.GONE
                    }
                })
        }
    }

    fun editMessage(view: TextView, message: String){
        view.text = message
    }

    /**
     * Replaces tempmessage unconditionally, but schedules a redirect only when the payload is
     * non-null. Removing pending callbacks first means several calls within one second produce a
     * single redirect, which uses the latest message. Needs initialize to have created
     * redirectHandler.
     */
    fun proceedToPage(message: ENSimplePushNotification?){
        tempmessage = message

        if(message?.payload != null) {
            redirectHandler!!.removeCallbacks(runRedirect)
            redirectHandler!!.postDelayed(runRedirect, 1000)
        }
    }

    fun callLocalizedNotif(flag: String, message: ENSimplePushNotification?){

        // Created here because callNotif2 builds a fresh instance and calls this method without
        // ever running initialize.
        if (notificationManagerCompat == null){
            notificationManagerCompat = NotificationManagerCompat.from(context)
        }

        // Tapping the notification fires a broadcast to NotificationReceiver that carries the
        // serialized message and flag; it does not open an activity directly.
        val pendingIntent = getBroadcastIntent(PACK_NOTIF_DASHBOARD_ID, context, message, flag)

        // The title is chosen by flag: dashboard_info_count gives the sales-dashboard text,
        // dashboard gives the bulletin text, and anything else keeps the default title.
        var tempFlag ="SuperStore Notification"

        if(flag == PACKNOTIF_DASHBOARD_INFO_COUNT){
            tempFlag = "Sales Dashboard has been completed. You may view it now."
        } else if (flag == PACKNOTIF_DASHBOARD) {
            tempFlag = "Dashboard Bulletin has been updated! You may view it now."
        }

        // From Android 8 the builder needs a notification channel id ("channel2" here), and
        // importance comes from that channel; setPriority only takes effect on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notification: Notification =
                Notification.Builder(context, "channel2")
                    .setContentTitle(tempFlag)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.superstore_icon)
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .build()
            // Every call posts under the same id, 101, so a new notification replaces the previous
            // one instead of stacking.
            notificationManagerCompat!!.notify(PACK_NOTIF_DASHBOARD_ID, notification)
        } else {
            val notification: Notification = Notification.Builder(context)
                .setContentTitle(tempFlag)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.superstore_icon)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .build()
            notificationManagerCompat!!.notify(PACK_NOTIF_DASHBOARD_ID, notification)
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK makes Main2Activity start as the root of a fresh task.
     * Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its extras,
     * so only the latest notificationId survives. Android 12 and later require a mutability flag,
     * which FLAG_IMMUTABLE supplies.
     */
    fun getLaunchIntent(notificationId: Int, context: Context?): PendingIntent {
        val intent = Intent(context, Main2Activity::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("notificationId", notificationId)

        return PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Creates an explicit broadcast to NotificationReceiver with action MESSAGE_NOTIF_LOCAL. The
     * message goes in as Gson JSON, and a null message is serialized as the text "null". Because
     * the request code is always 0 with FLAG_UPDATE_CURRENT, every call updates the same
     * PendingIntent, which matches the single notification id used by callLocalizedNotif.
     */
    fun getBroadcastIntent(notificationId: Int, context: Context?, message :ENSimplePushNotification?, flag:String?): PendingIntent {
        val intent = Intent(context, NotificationReceiver::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("notificationId", notificationId)
        intent.putExtra("message", Gson().toJson(message))
        intent.putExtra("flag", flag)
        intent.action = Main2Activity.MESSAGE_NOTIF_LOCAL
        return PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * stringPayload is a whole ENSimplePushNotification serialized as JSON, not just its inner
     * payload. Since this.context is never null, the fallback guarantees a context, and the else
     * branch runs only when stringPayload is null. In that case a sqldownload_update broadcast
     * with actionName "done" is sent so listeners can leave their waiting state.
     */
    fun callUpdateDB(stringPayload:String?, ct:Context?) {
        var context =  ct
        if (ct == null){
            context = this.context
        }

        if (context != null && stringPayload != null) {
            val type = object : TypeToken<ENSimplePushNotification>() {}.type
            var message = Gson().fromJson<ENSimplePushNotification>(stringPayload, type)
            ProgressDialogUtils.showDialog(
                "Updating Please wait...",
                context,
                false
            )
            // "false" marks a sync in progress; the file swap in runSql or runSql2 sets it back to
            // "true". Requires initialize, because cache is dereferenced with !!.
            cache!!.save("db_sync", "false")
            callDownloadSQL(message, context)
        } else {
            var map  =  HashMap<String, String>()
            map["actionName"] = "done"

            val intent = Intent(Main2Activity.MESSAGE_NOTIF)
            intent.putExtra("flag", PACKNOTIF_SQLDOWNLOAD_UPDATE)
            intent.putExtra("message", Gson().toJson(map))
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent)
        }
    }


    /**
     * runBlocking blocks the caller only while the download is started, since the storage
     * listeners run later on their own. The sync is retried only when status2.txt already exists
     * locally and storageRef holds a URL. That URL is downloaded over status2.txt, and
     * retryDownloadSQL then re-reads the file on the IO dispatcher. If either condition fails, a
     * sqldownload_update broadcast is sent instead; a failed download only writes a log line and
     * sends nothing.
     */
    fun callRetryResyncDbUpdate(flag: String, context: Context) {
        runBlocking {
            val cache = Cache.getInstance(context)
            val recheckStatFile = File(FileUtils.getLocalPathResync("status2.txt", true, context))
            if (recheckStatFile.exists()) {
                if (GeneralUtils.isURL(cache.getString("storageRef"))) {
                    FirebaseStorage.getInstance().getReferenceFromUrl(cache.getString("storageRef"))
                            .getFile(recheckStatFile)
                            .addOnSuccessListener(OnSuccessListener<FileDownloadTask.TaskSnapshot?> {
                                Timber.d("status file downloaded")

                                CoroutineScope(IO).launch {
                                    retryDownloadSQL(context)
                                }

                            })
                            .addOnFailureListener(OnFailureListener {
                                Timber.d("status file failed")
                            })
                }else{
                    val intent = Intent(Main2Activity.MESSAGE_NOTIF)
                    intent.putExtra("flag", "sqldownload_update")
                    intent.putExtra("message", Gson().toJson(""))
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }
            }else{
                val intent = Intent(Main2Activity.MESSAGE_NOTIF)
                intent.putExtra("flag", "sqldownload_update")
                intent.putExtra("message", Gson().toJson(""))
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }
    }

    /**
     * Swaps the database files: it marks db_sync "false", deletes the main .db file, calls
     * DBHelper.copy with the temp2 path followed by the main path, deletes the temp2 file, marks
     * db_sync "true" and broadcasts "updatesqlfinal". The whole sequence runs on the IO
     * dispatcher, because it touches files and the database.
     */
    private suspend fun runSql(
        message: ENSimplePushNotification,
        applicationContext: Context
    ) {
        Timber.d("eventnotif runSql")
        withContext(IO) {
            val cache = Cache.getInstance(applicationContext)
            cache.save("db_sync", "false")
            val file =
                File(
                    FileUtils.getLocalPathResync(
                        "packworks.db",
                        true,
                        applicationContext
                    )
                )
            val saveFile =
                File(
                    FileUtils.getLocalPathResync(
                        "packworks_temp2.db",
                        true,
                        applicationContext
                    )
                )
            // The main file is removed before copy runs, so DBHelper.copy always writes to a path
            // where no file exists.
            if (file.exists()) {
                file.delete()
            }
            DBHelper(Constants.getMPID(), applicationContext).copy(
                    saveFile.absolutePath,
                    file.absolutePath
                )

            if (saveFile.exists()) {
                saveFile.delete()
            }

            // Set only after the copy and the cleanup, so readers of db_sync never see "true"
            // while the files are being replaced.
            cache.save("db_sync", "true");
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("updatesqlfinal"))
        }
    }

    fun onPause() {}
    fun resume() {

    }

    /**
     * The string constants are the values of the payload "flag" field that callNotif2 and
     * runRedirect compare against; the numeric constants are notification ids.
     */
    companion object {
        internal const val TAG = "PackEventNotification"

        //id
        const val PACK_NOTIF_DASHBOARD_ID = 101
        /**
         * Only PACK_NOTIF_DASHBOARD_ID is passed to notify in this class; these ids are declared
         * alongside it.
         */
        const val PACKNOTIF_DASHBOARD_INFO_COUNT_ID = 102
        const val PACKNOTIF_ORDER_DETAILS_ID = 103
        const val PACKNOTIF_ORDER_ID = 104
        const val PACKNOTIF_COLLECTION_ID = 105

        //name
        const val PACKNOTIF_DASHBOARD = "dashboard"
        /**
         * Used both as a dispatch case in callNotif2 and as the test in runRedirect that sends the
         * user to the inbox.
         */
        const val PACKNOTIF_INBOX = "settlement-registered"
        const val PACKNOTIF_ORDER = "order"
        const val PACKNOTIF_ORDER_DETAILS = "order details"
        const val PACKNOTIF_DASHBOARD_INFO_COUNT = "dashboard_info_count"
        const val PACKNOTIF_TRUST_DEVICE = "promo-trust-device"
        const val PACKNOTIF_COLLECTION = "collection"
        const val PACKNOTIF_LOAN = "loan"
        const val PACKNOTIF_LOYALTY = "loyalty_load"
        const val PACKNOTIF_SALES_ORDER = "sales order"
        const val PACKNOTIF_ADD_INVENTORY = "add_inventory"
        const val PACKNOTIF_EDIT_INVENTORY = "edit_inventory"
        const val PACKNOTIF_RETURNS = "return"
        /**
         * sqldownload carries one part of a multi-part file; sqldownload_update is the broadcast
         * flag sent when a sync attempt finishes or gives up.
         */
        const val PACKNOTIF_SQLDOWNLOAD = "sqldownload"
        const val PACKNOTIF_SQLDOWNLOAD_UPDATE = "sqldownload_update"
        const val PACKNOTIF_INVENTORY_ADJUSTMENT = "adjustment"
        const val PROMO_OPTIN = "promo-optin"
        const val PROMO_ACTIVATION = "promo-activation"
        const val PACKNOTIF_UPDATE_CUSTOMER = "update_customer"
        const val INVENT_FIN = "inventory_financing"

        /**
         * Entry point for incoming pushes; it logs and passes the message straight to callNotif2.
         */
        fun callNotif(eNSimplePushNotification: ENSimplePushNotification, applicationContext: Context) {
            Timber.d(">>>> COMPANION CALLNOITIF >>>>>")
                callNotif2(eNSimplePushNotification, applicationContext)
        }

        /**
         * Only caches the new token. Server registration and topic subscriptions are redone in
         * initialize, not here.
         */
        fun updateToken(token: String, applicationContext: Context){
            val cache = Cache.getInstance(applicationContext)
            cache.save("fcm_token", token)
        }

        /**
         * Rebuilds a message from status2.txt and runs it through callDownloadSQL. Only the first
         * line is read, and it must be a JSON array whose last element is used. Example: a line
         * holding [A, B] builds the message from B's notificationID and its "data" object. A
         * non-empty payload is cached under "payload" in the same JSON-quoted form that
         * callDownloadSQL writes.
         */
        internal suspend fun retryDownloadSQL(context: Context) {
            val cache = Cache.getInstance(context)
            withContext(IO) {
                val recheckStatFile =
                    File(FileUtils.getLocalPathResync("status2.txt", true, context))
                // The reader is closed in the finally block, so a JSON parse error on the line
                // does not leave the file handle open.
                val reader = BufferedReader(FileReader(recheckStatFile))
                var line: String
                var message : ENSimplePushNotification? = null

                try {
                    while (reader.readLine().also { line = it } != null) {
                        val temp = JsonParser().parse(line).asJsonArray;
                        val obj = temp.get(temp.size() - 1)
                        message = ENSimplePushNotification(obj.asJsonObject.get("notificationID").asString, null, "", obj.asJsonObject.get("data").toString(), null);
                        break
                    }
                } finally {
                    reader.close()
                }

                if (message != null) {
                    if (message!!.payload != null && message!!.payload != ""){
                        cache.save("payload", Gson().toJson(message!!.payload));
                    }
                    callDownloadSQL(message!!, context)
                }
            }
        }


        /**
         * Fetches one part file, named after the filename argument with a .json extension, from
         * the storageRef in jsonObject. The download is skipped when isAlreadyGot is true or the
         * file is already present. A successful or skipped download broadcasts "sqldownload2" with
         * the "return" string taken from message. A failed download resets completedSyncFiles to
         * an empty list and broadcasts sqldownload_update.
         */
        internal suspend fun callDownloadPartialFile(
            context: Context,
            cache: Cache,
            filename: String,
            message: String,
            jsonObject: JsonObject,
            isAlreadyGot: Boolean
        ) {
            withContext(IO) {
                val gson = Gson()
                val file =
                    File(FileUtils.getLocalPathResync("$filename.json", true, context))
                // The parent directory is created first, because getFile writes to the path and
                // the resync folder may not exist yet.
                if (!file.exists()) {
                    file.parentFile.mkdirs()
                }
                // Example: isAlreadyGot false with no file on disk downloads it; if either is
                // true, the code goes straight to the already-downloaded broadcast.
                if (!isAlreadyGot && !file.exists()) {
                    FirebaseStorage.getInstance().getReferenceFromUrl(
                        jsonObject.get("storageRef").asString
                    ).getFile(file)
                        .addOnSuccessListener(OnSuccessListener<FileDownloadTask.TaskSnapshot?> {
                            Timber.d("file downloaded")
                            Timber.d("file size : " + file.length())

                            val intent = Intent(Main2Activity.MESSAGE_NOTIF)
                            intent.putExtra("flag", "sqldownload2")
                            intent.putExtra(
                                "message",
                                gson.toJson(gson.fromJson(message, JsonObject::class.java).get("return").asString)
                            )
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                        })
                        .addOnFailureListener(OnFailureListener {
                            Timber.d("file failed")
                            // Clearing completedSyncFiles means a later attempt starts counting
                            // finished parts from zero.
                            cache.save("completedSyncFiles", gson.toJson(java.util.ArrayList<String?>()))
                            val intent = Intent(Main2Activity.MESSAGE_NOTIF)
                            intent.putExtra("flag", "sqldownload_update")
                            intent.putExtra("message", gson.toJson(""))
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                        })
                } else {
                    Timber.d("file already downloaded")
                    val intent = Intent(Main2Activity.MESSAGE_NOTIF)
                    intent.putExtra("flag", "sqldownload2")
                    intent.putExtra(
                        "message",
                        gson.toJson(gson.fromJson(message, JsonObject::class.java).get("return").asString)
                    )
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }
            }
        }

        /**
         * payload's "return" is a JSON string with a "step" field. Example: a "return" value of
         * {"step":"begin"} swaps the temp2 database into place, sets db_sync "true" and broadcasts
         * dbmerge_done. "end" only broadcasts dbmerge_done, and any other step does nothing.
         */
        internal suspend fun runSql2(
            message: ENSimplePushNotification,
            applicationContext: Context
        ) {
            withContext<Unit>(IO) {
                val cache = Cache.getInstance(applicationContext)
                // JSONObject.get returns the raw value, and toString turns a string step into
                // plain text such as begin; a missing "step" throws a JSONException.
                val step = JSONObject(Gson().fromJson(message.payload, JsonObject::class.java).get("return").asString).get("step").toString();
                if (step == "end") {
                    val intent = Intent(Main2Activity.MESSAGE_NOTIF)
                    intent.putExtra("flag", "dbmerge_done")
                    intent.putExtra("message", Gson().toJson(""))
                    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                } else if (step == "begin") {
                    val file =
                        File(
                            FileUtils.getLocalPathResync(
                                "packworks.db",
                                true,
                                applicationContext
                            )
                        )
                    val saveFile =
                        File(
                            FileUtils.getLocalPathResync(
                                "packworks_temp2.db",
                                true,
                                applicationContext
                            )
                        )
                    // The same delete-copy-delete order as runSql, so the main file is absent
                    // while DBHelper.copy runs and the temp2 file is removed afterwards.
                    if (file.exists()) {
                        file.delete()
                    }

                    DBHelper(Constants.getMPID(), applicationContext).copy(
                            saveFile.absolutePath,
                            file.absolutePath
                        )

                    if (saveFile.exists()) {
                        saveFile.delete()
                    }

                    cache.save("db_sync", "true");

                    val intent = Intent(Main2Activity.MESSAGE_NOTIF)
                    intent.putExtra("flag", "dbmerge_done")
                    intent.putExtra("message", Gson().toJson(""))
                    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                }
            }
        }

        /**
         * Does nothing for a null payload. Otherwise the payload is parsed and checked for
         * duplicates on the IO dispatcher. If storageRef is a URL, the temp2 database file is
         * replaced by a fresh download; if not, runDbScripts runs. Any exception, such as a
         * missing storageRef, hides the dialog and broadcasts sqldownload_update so the UI does
         * not wait forever.
         */
        fun callDownloadSQL(message: ENSimplePushNotification, applicationContext: Context) {
            Timber.d(">>>> DOWNLOAD SQL >>>>>")
            Cache.getInstance(applicationContext)

            if (message.payload != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(IO) {
                        val cache = Cache.getInstance(applicationContext)
                        var payload: String?
                        val gson = Gson()
                        var parsedJson: JsonObject?
                        try {
                            payload = message.payload
                            Timber.d("Calledddd PAYLOAD >>>>$payload")
                            parsedJson = gson.fromJson(payload, JsonObject::class.java)
                            var hasSetCache = false
                            // A payload with no uuid field makes get return null, and the
                            // resulting exception goes to the catch block below. An empty uuid
                            // skips the duplicate check and always caches.
                            if (parsedJson.get("uuid").asString != null && parsedJson.get("uuid").asString != "") {
                                val cacheUUID = cache.getString("send-sqlfile-uuid", "")
                                // Outside the one MPID excepted here, a uuid equal to the cached
                                // send-sqlfile-uuid is treated as already handled. hasSetCache
                                // then stays false and the dialog is simply hidden. Example: two
                                // deliveries carrying uuid "u1" lead to one download.
                                if (Constants.getMPID() != "my9-prod") {
                                    if (cacheUUID == "" || cacheUUID != parsedJson.get("uuid").asString) {
                                        cache.save("send-sqlfile-uuid", parsedJson.get("uuid").asString)
                                        cache.save("storageRef", parsedJson.get("storageRef").asString)
                                        // The payload is stored JSON-quoted through gson.toJson,
                                        // the same form retryDownloadSQL saves.
                                        cache.save("payload", gson.toJson(message.payload))
                                        hasSetCache = true
                                    }
                                } else {
                                    cache.save("storageRef", parsedJson.get("storageRef").asString)
                                    cache.save("payload", gson.toJson(message.payload))
                                    hasSetCache = true
                                }
                            } else {
                                cache.save("storageRef", parsedJson.get("storageRef").asString)
                                cache.save("payload", gson.toJson(message.payload))
                                hasSetCache = true
                            }
                            if (hasSetCache) {
                                val filename = parsedJson.get("storageRef").asString
                                var saveFile =
                                    File(
                                        FileUtils.getLocalPathResync(
                                            "packworks_temp2.db",
                                            true,
                                            applicationContext
                                        )
                                    )
                                if (GeneralUtils.isURL(filename)) {
                                    ProgressDialogUtils.showDialog(
                                        "Updating Please wait...",
                                        applicationContext,
                                        false
                                    )

                                    // A stale temp2 file is deleted before the download, so
                                    // getFile never writes over leftovers from an earlier attempt.
                                    if (saveFile.exists()) {
                                        saveFile.delete()
                                    }
                                    saveFile =
                                        File(
                                            FileUtils.getLocalPathResync(
                                                "packworks_temp2.db",
                                                true,
                                                applicationContext
                                            )
                                        )
                                    // Only failure is handled here: it hides the dialog and
                                    // broadcasts sqldownload_update so listeners stop waiting.
                                    FirebaseStorage.getInstance().getReferenceFromUrl(filename).getFile(saveFile)
                                        .addOnFailureListener(OnFailureListener {
                                            ProgressDialogUtils.hideDialog()
                                            val intent = Intent(Main2Activity.MESSAGE_NOTIF)
                                            intent.putExtra("flag", "sqldownload_update")
                                            intent.putExtra("message", gson.toJson(""))
                                            LocalBroadcastManager.getInstance(applicationContext)
                                                .sendBroadcast(intent)
                                        })
                                } else runDbScripts(applicationContext) // storage paths: the parts downloadPartialFile fetched
                            } else {
                                ProgressDialogUtils.hideDialog()
                            }
                        } catch (e: Exception) {
                            // Covers parse errors, missing fields and cache failures alike; all of
                            // them end in the same sqldownload_update broadcast.
                            ProgressDialogUtils.hideDialog()
                            val intent = Intent(Main2Activity.MESSAGE_NOTIF)
                            intent.putExtra("flag", "sqldownload_update")
                            intent.putExtra("message", gson.toJson(""))
                            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                        }
                    }
                }
            }
        }

        /**
         * Routes a push by its payload "flag". Database work runs on the background executor,
         * UI-facing flags become local broadcasts, and sqldownload blocks the calling thread while
         * it hands a part to downloadPartialFile. A null payload or an unknown or empty flag does
         * nothing.
         */
        fun callNotif2(
            message: ENSimplePushNotification,
            applicationContext: Context
        ) {
            val cache = Cache.getInstance(applicationContext)

            if (message.payload != null) {
                val payload = message.payload
                Timber.d("PACKNORIF PAYLOAD >>>>$payload")
                val jsonObject = GeneralUtils.getJsonObject(payload)

                var flag: String

                // A payload without "flag" becomes the empty string, which matches no case and
                // reaches the empty else branch.
                flag = if (jsonObject.get("flag") != null) {
                    jsonObject.get("flag").asString
                } else {
                    ""
                }

                Log.d(TAG, "flag >>>>>>:$flag")

                when (flag) {
                    PACKNOTIF_SQLDOWNLOAD -> {
                        // "file" holds a JSON-encoded array of names inside a string, so it is
                        // decoded a second time with Gson.
                        var message1 = jsonObject.get("file").asString
                        val type = object : TypeToken<ArrayList<String>>() {}.type
                        var arrFile: ArrayList<String> = Gson().fromJson(message1, type)
                        var filename = jsonObject.get("storageRef").asString
                        var epoch = jsonObject.get("epoch").asString
                        // total_workers is a string count; an empty value leaves totalWorkersInt
                        // at 0, and a non-numeric value makes toInt throw.
                        var totalWorkers = jsonObject.get("total_workers").asString
                        var totalWorkersInt = 0

                        if (totalWorkers != null && totalWorkers != "") {
                            // One is added to the worker count. Example: "3" gives 4, so the flag
                            // passed below becomes true once db_files holds four entries.
                            totalWorkersInt = totalWorkers.toInt() + 1
                        }

                        // Keeps the last path segment and drops the dots to form the map key.
                        // Example: "sync/run7/part_3.db" becomes "part_3db".
                        filename = filename.split("/")[filename.split("/").size - 1]
                        filename = filename.replace(".", "")

                        Timber.d("><><> $filename")
                        Timber.d("ARRFILES ${arrFile.size}")
                        var selectedFilename: String
                        val type2 = object : TypeToken<HashMap<String, String>>() {}.type

                        // db_files maps each part key to "epoch|||storageRef"; a missing cache
                        // entry defaults to an empty map.
                        var getDbFilesMap : HashMap<String, String> = Gson().fromJson(cache.getString("db_files", "{}"), type2);

                        if (getDbFilesMap.get(filename) != null) {
                            // The same part arriving again with the same epoch is ignored, so
                            // repeated deliveries do not download twice. A new epoch overwrites
                            // the entry and goes through.
                            if (getDbFilesMap.get(filename)?.split("|||")?.get(0) == epoch ){
                                return
                            }
                        }

                        getDbFilesMap.put(filename, jsonObject.get("epoch").asString + "|||" + jsonObject.get("storageRef").asString);

                        // Saved before the download starts, so a second delivery that arrives
                        // meanwhile is already seen as a duplicate.
                        cache.save("db_files", Gson().toJson(getDbFilesMap));

                        Timber.d("size of hasmap :" + getDbFilesMap.size)
                        selectedFilename = ""
                        if (arrFile.size > 0) {
                            selectedFilename = arrFile[arrFile.size - 1]
                        }
                        selectedFilename.replace(".", "")
                        runBlocking {
                            // The third argument compares the map size with total_workers + 1;
                            // with total_workers empty it is always false, because the map holds
                            // at least this entry. runBlocking keeps the caller waiting until
                            // downloadPartialFile returns.
                            downloadPartialFile(cache, filename, getDbFilesMap.size == totalWorkersInt, Gson().toJson(message), applicationContext)
                        }
                    }
                    // Upserts inventory rows from the payload on the background executor.
                    // Companies whose lowercased name does not contain the marker merge incoming
                    // SKUs into existing rows; the other branch normalizes units and inserts each
                    // SKU directly.
                    PACKNOTIF_ADD_INVENTORY, PACKNOTIF_EDIT_INVENTORY -> {
                        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                            .execute {
                                var data: List<JsonObject>?
                                val inv_data: MutableList<Inventory>
                                var item: JsonObject
                                val db = DBHelper(Constants.getMPID(), applicationContext)
                                val dbIdentifier = cache.getString("company").toLowerCase()

                                if (dbIdentifier.contains("selecta") == false) {
                                    // Drop rule: a payload that has a "platform" field set to JSON
                                    // null is ignored when the device has an extruck warehouse; a
                                    // missing "platform" field passes.
                                    if (jsonObject.get("platform") == null) {
                                    } else if (cache.extruckInfo != null) {
                                        if (cache.extruckInfo.warehouse_db_name != null && jsonObject.get("platform").toString() == "null") {
                                            return@execute
                                        }
                                    }

                                    // Warehouse devices read the "movement" list when "platform"
                                    // is present; all others read "skus". Both are JSON arrays
                                    // stored as strings and decoded again here.
                                    data =
                                        if (cache.extruckInfo != null && cache.extruckInfo.warehouse_db_name != null && jsonObject.get(
                                                "platform"
                                            ) != null
                                        ) {
                                            val getData = jsonObject.get("movement").asString
                                            Gson().fromJson(
                                                getData,
                                                object : TypeToken<List<JsonObject>>() {}.type
                                            )
                                        } else {
                                            val getData = jsonObject.get("skus").asString
                                            Gson().fromJson(
                                                getData,
                                                object : TypeToken<List<JsonObject>>() {}.type
                                            )
                                        }


                                    val arrItems = java.util.ArrayList<String>()
                                    if (data != null) {
                                        for (ListItem in data) {
                                            arrItems.add(
                                                Gson().fromJson(Gson().toJson(ListItem), Inventory::class.java).sku
                                            )
                                        }
                                    }

                                    // Existing rows are looked up by the incoming SKUs so that
                                    // locally held fields survive the update.
                                    inv_data =
                                        DBHelper(Constants.getMPID(), applicationContext).getExtruckInventoryItem(
                                            arrItems,
                                            false
                                        )

                                    if (data != null) {
                                        for (`object` in data) {
                                            val arrayList = java.util.ArrayList<JsonObject>()
                                            val newItems =
                                                Gson().fromJson(Gson().toJson(`object`), Inventory::class.java)
                                            // When a local row exists, it keeps its own data but
                                            // takes the incoming units, deleted flag and active
                                            // status. Its first unit's qty is reset to "0" and
                                            // category_sub is cleared. If no local row matches,
                                            // the incoming object is stored as received.
                                            var isFound = false
                                            for (oldItem in inv_data) {
                                                if (oldItem.sku == newItems.sku) {
                                                    oldItem.units = newItems.units
                                                    if (oldItem.units.size > 0) {
                                                        oldItem.units[0].qty = "0"
                                                    }
                                                    oldItem.isIs_deleted = newItems.isIs_deleted
                                                    oldItem.active_status = newItems.active_status
                                                    oldItem.setCategory_sub(null)

                                                    item = GeneralUtils.getJsonObject(Gson().toJson(oldItem))

                                                    if (item != null) {
                                                        arrayList.add(item)
                                                        isFound = true
                                                    }
                                                    break
                                                }
                                            }

                                            if (!isFound) {
                                                arrayList.add(`object`)
                                            }


                                            // Destination table: no "platform" field goes to the
                                            // extruck status table. Otherwise, with an extruck
                                            // warehouse, an item whose warehouse_db_name equals
                                            // the device's warehouse goes to the store-on-wheels
                                            // table and any other item to extruck. Without an
                                            // extruck warehouse, nothing is written for items that
                                            // carry a platform.
                                            if (`object`.get("platform") == null) {
                                                db.insertExtruckInventoryStatus(arrayList, newItems.active_status)
                                            } else if (cache.getString("company") != "SELECTA") {
                                                if (cache.extruckInfo?.warehouse_db_name != null) {
                                                    if (cache.extruckInfo.warehouse_db_name == `object`.get("warehouse_db_name").asString) {
                                                        db.insertStoreOnWheelsInventoryStatus(
                                                            arrayList,
                                                            newItems.active_status
                                                        )
                                                    } else {
                                                        db.insertExtruckInventoryStatus(arrayList, newItems.active_status)
                                                    }
                                                }
                                            } else {
                                                db.insertExtruckInventoryStatus(arrayList, newItems.active_status)
                                            }
                                        }
                                    }
                                } else {
                                    // In this branch a salesman device with an extruck warehouse
                                    // ignores inventory pushes completely.
                                    if (cache.extruckInfo != null) {
                                        if (cache.extruckInfo.warehouse_db_name != null && PolicyChecker.getPolicy().sales_man == "true") {
                                            return@execute
                                        }
                                    }

                                    if (jsonObject.get("platform") == null) {
                                    } else if (cache.extruckInfo != null) {
                                        if (cache.extruckInfo.warehouse_db_name != null && jsonObject.get("platform").toString() == "null") {
                                            return@execute
                                        }
                                    }

                                    data =
                                        if (cache.extruckInfo != null && cache.extruckInfo.warehouse_db_name != null && jsonObject.get(
                                                "platform"
                                            ) != null
                                        ) {
                                            val getData = jsonObject.get("movement").asString
                                            Gson().fromJson(
                                                getData,
                                                object : TypeToken<List<JsonObject>>() {}.type
                                            )
                                        } else {
                                            val getData = jsonObject.get("skus").asString
                                            Gson().fromJson(
                                                getData,
                                                object : TypeToken<List<JsonObject>>() {}.type
                                            )
                                        }

                                    // Reused for every item but cleared at the top of each pass,
                                    // so each insert receives exactly one item.
                                    val `object` = java.util.ArrayList<JsonObject>()

                                    if (data != null) {
                                        for (listItem in data) {
                                            `object`.clear()
                                            val newItems =
                                                Gson().fromJson(Gson().toJson(listItem), Inventory::class.java)

                                            // Flat items without a "units" array get one Unit
                                            // built from their unit, stock_count, unit_price and
                                            // unit_ws fields, with qty "0"; each of those four
                                            // fields must be present or asString throws.
                                            if (listItem.get("units") == null) {
                                                val unit = com.fentenor.businesspack_db.model.Unit()
                                                unit.setUnit(listItem.get("unit").asString)
                                                unit.setStock_count(listItem.get("stock_count").asString)
                                                unit.setUnit_price(listItem.get("unit_price").asString)
                                                unit.setUnit_ws(listItem.get("unit_ws").asString)
                                                unit.setQty("0")
                                                val unitArr: ArrayList<com.fentenor.businesspack_db.model.Unit> = java.util.ArrayList()
                                                unitArr.add(unit)
                                                newItems.units = unitArr
                                                item = GeneralUtils.getJsonObject(Gson().toJson(newItems))
                                                `object`.add(item)
                                                Timber.d(">>> NEW INV >" + Gson().toJson(item))
                                            } else {
                                                // Items that already carry units only have the first
                                                // unit's qty reset to "0".
                                                if (newItems.units.size > 0) {
                                                    newItems.units[0].qty = "0"
                                                }
                                                item = GeneralUtils.getJsonObject(Gson().toJson(newItems))
                                                `object`.add(item)
                                            }

                                            db.insertExtruckInventoryStatus(`object`, newItems.active_status)
                                        }
                                    }
                                }
                            }
                    }

                    // Offline promos are stored only on trusted devices whose policy enables
                    // instore or instore_admin. A "return" that fails to parse leaves promo null
                    // and nothing is inserted.
                    PROMO_OPTIN -> {
                        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                            .execute {
                                var promo: Promo? = null

                                try {
                                    val type = object : TypeToken<Promo?>() {}.type
                                    promo = Gson().fromJson(
                                        jsonObject.get("return").asString,
                                        type
                                    ) as Promo?
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }


                                val db = DBHelper.getInstance(Constants.getMPID(), applicationContext)
                                // Trust is read from the local app-data table, where the value
                                // must be exactly "true".
                                val isTrustedDevice = db.getAppData("is_trusted") == "true"

                                if (promo != null && promo.isIs_offline) {
                                    if (isTrustedDevice && (PolicyChecker.getPolicy().instore != null && PolicyChecker.getPolicy().instore == "true" || PolicyChecker.getPolicy().instore_admin != null && PolicyChecker.getPolicy().instore_admin == "true")
                                    ) {
                                        db.insertPromo(promo)
                                    }
                                }
                            }
                    }

                    // Stores the dashboard counts from "return", stamped with the user id, the
                    // current timestamp as both last_cloud_sync and timestamp, and status "done".
                    // It then broadcasts the original message and posts the dashboard local
                    // notification. A payload without "return" does nothing.
                    PACKNOTIF_DASHBOARD_INFO_COUNT -> {
                        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                            .execute {
                                if (jsonObject.get("return") != null) {
                                    var returnObj =
                                        GeneralUtils.getJsonObject(jsonObject.get("return").asString)
                                    returnObj.addProperty("user_id", cache.getString("user_id"))
                                    returnObj.addProperty("last_cloud_sync", GeneralUtils.getTimestamp())
                                    returnObj.addProperty("timestamp", GeneralUtils.getTimestamp())
                                    returnObj.addProperty("status", "done")

                                    val updated_logs = ArrayList<JsonObject>()
                                    updated_logs.add(returnObj)

                                    val dbHelper = DBHelper(Constants.getMPID(), applicationContext)
                                    var saved = dbHelper.insertDashboardInfoCount(updated_logs)
                                    Log.d(TAG, "dashboard superstore :$saved")

                                    var intent = Intent(Main2Activity.MESSAGE_NOTIF)
                                    intent.putExtra("flag", flag)
                                    intent.putExtra("message", Gson().toJson(message))
                                    LocalBroadcastManager.getInstance(applicationContext)
                                        .sendBroadcast(intent)
                                    // A fresh instance is enough here, because callLocalizedNotif
                                    // creates its own notification manager and needs nothing else
                                    // from initialize.
                                    val packNotif = PackEventNotification(applicationContext)
                                    packNotif.callLocalizedNotif(PACKNOTIF_DASHBOARD_INFO_COUNT, message)
                                }
                            }
                    }

                    PACKNOTIF_COLLECTION,
                    PACKNOTIF_ORDER_DETAILS,
                    PACKNOTIF_TRUST_DEVICE,
                    PACKNOTIF_INBOX,
                    PACKNOTIF_LOYALTY,
                    PROMO_ACTIVATION,
                    PACKNOTIF_ORDER -> {
                        Timber.d("call line 913")
                        // A non-empty actionName sends the message on MESSAGE_NOTIF_ACTIONED;
                        // otherwise it goes on MESSAGE_NOTIF. Both carry the flag and the full
                        // message JSON.
                        if (message.actionName != null && message.actionName != "") {
                            Timber.d(">>>> ACTIONAEDDDD!@!!!!")
                            val intent = Intent(Main2Activity.MESSAGE_NOTIF_ACTIONED)
                            intent.putExtra("flag", flag)
                            intent.putExtra("message", Gson().toJson(message))
                            LocalBroadcastManager.getInstance(applicationContext)
                                .sendBroadcast(intent)
                        } else {
                            Timber.d(">>>> MESAGE NOTIF <<<<<")
                            val intent = Intent(Main2Activity.MESSAGE_NOTIF)
                            intent.putExtra("flag", flag)
                            intent.putExtra("message", Gson().toJson(message))
                            LocalBroadcastManager.getInstance(applicationContext)
                                .sendBroadcast(intent)
                        }
                    }
                    // Updates stock counts for the SKUs listed in "movement" on the background
                    // executor, after the drop rules below. Only SKUs that already exist locally
                    // are updated; unknown SKUs are skipped.
                    PACKNOTIF_RETURNS, PACKNOTIF_SALES_ORDER, PACKNOTIF_INVENTORY_ADJUSTMENT -> {
                        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                            .execute {
                                val dbIdentifier = cache.getString("company").toLowerCase()
                                if (dbIdentifier.contains("selecta") == false) {
                                    // Drops the push when "platform" is present and not JSON null
                                    // while the device has extruck info without a warehouse.
                                    if (jsonObject.get("platform") != null) {
                                        if (jsonObject.get("platform").toString() != "null" && cache.extruckInfo != null) {
                                            if (cache.extruckInfo.warehouse_db_name == null) {
                                                return@execute
                                            }
                                        }
                                    }

                                    if (cache.extruckInfo != null) {
                                        // Kotlin's toString on a null reference returns "null", so
                                        // a missing "platform" field counts the same as a JSON
                                        // null here and is dropped on warehouse devices.
                                        if (cache.extruckInfo.warehouse_db_name != null && jsonObject.get("platform").toString() == "null") {
                                            return@execute
                                        }
                                    }
                                } else {
                                    if (cache.extruckInfo != null) {
                                        if (cache.extruckInfo.warehouse_db_name != null && PolicyChecker.getPolicy().sales_man == "true") {
                                            return@execute
                                        }
                                    }
                                }


                                val getData = jsonObject.get("movement").asString
                                val getData2 =
                                    Gson().fromJson<List<JsonObject>>(
                                        getData,
                                        object : TypeToken<List<JsonObject>>() {}.type
                                    )

                                val arrItems = java.util.ArrayList<String>()

                                for (jsonItem in getData2) {
                                    val itemFound = jsonItem.get("sku").asString
                                    arrItems.add(itemFound)
                                }

                                var helper = DBHelper(Constants.getMPID(), applicationContext)
                                // Devices with an extruck warehouse and a company name without the
                                // marker read the store-on-wheels table; every other case reads
                                // the extruck table.
                                val data : List<Inventory> =
                                if (cache.extruckInfo != null && cache.extruckInfo.warehouse_db_name != null) {
                                    if (cache.getString("company").toLowerCase().contains("selecta") == false) {
                                        helper.getStoreOnWheelsInventoryItem(arrItems)
                                    } else {
                                        helper.getExtruckInventoryItem(arrItems, true)
                                    }
                                } else {
                                    helper.getExtruckInventoryItem(arrItems, true)
                                }

                                val bundledList = java.util.ArrayList<JsonObject>()
                                val gson = Gson()
                                for (newData in getData2) {
                                    for (oldData in data) {
                                        if (oldData.sku == newData.get("sku").asString) {
                                            val getUnits = newData.get("units").toString()
                                            val newJsonunit: List<JsonObject> =
                                                Gson().fromJson(
                                                    getUnits,
                                                    object : TypeToken<List<JsonObject>>() {}.type
                                                )
                                            // Only the first incoming unit's stock_count is used.
                                            // It is written both as the item's available count and
                                            // as the first local unit's stock_count. An empty
                                            // units array, in the payload or locally, throws an
                                            // index error.
                                            val stockCount = newJsonunit[0].get("stock_count").asString
                                            oldData.setAvailable(stockCount)
                                            oldData.units[0].stock_count = stockCount
                                            val obj = JsonParser().parse(gson.toJson(oldData)).asJsonObject
                                            bundledList.add(obj)
                                            break // stop from adding if one sku matched
                                        }
                                    }
                                }

                                // Writes follow the same split as the read above. Store-on-wheels
                                // devices apply the update only when the payload's
                                // warehouse_db_name equals their own; example: "wh-north" against
                                // a device on "wh-south" writes nothing.
                                if (cache.extruckInfo != null && cache.extruckInfo.warehouse_db_name != null) {
                                    if (cache.getString("company").toLowerCase().contains("selecta") == false) {
                                        if (cache.extruckInfo.warehouse_db_name == jsonObject.get("warehouse_db_name").asString) {
                                            helper.insertInventoryNew2(bundledList, cache.getString("user_id"))
                                        }
                                    } else {
                                        helper.insertInventoryNew(bundledList, cache.getString("user_id"))
                                    }
                                } else {
                                    helper.insertInventoryNew(bundledList, cache.getString("user_id"))
                                }
                            }
                    }
                    else -> {}
                }
            }
        }
    }
}
