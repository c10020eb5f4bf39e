/*
 * Receives Firebase Cloud Messaging traffic. Each message's data map is wrapped into an
 * ENSimplePushNotification and also parsed into a map whose flag and bulletin_type values choose
 * one of three paths. A message with a notification block and flag dashboard_info_count, or with
 * flag promo-optin or inventory_financing, may be shown as a system notification on channel2; all
 * others only go to PackEventNotification.callNotif. Notification actions come from
 * getBroadcastIntent, which sends the notification ID, serialized message and flag to
 * NotificationReceiver. Refreshed tokens go to PackEventNotification.updateToken and are then
 * logged.
 */
package com.fentenor.superstore.avisoserver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.common.reflect.TypeToken
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.ibm.cloud.eventnotifications.destination.android.ENSimplePushNotification
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.PolicyChecker

import java.lang.reflect.Type

import timber.log.Timber

class AvisoFirebaseService : FirebaseMessagingService() {

    companion object {

        private var instance: AvisoFirebaseService? = null

        @Synchronized
        fun getInstance(): AvisoFirebaseService {
            if (instance == null) {
                instance = AvisoFirebaseService()
            }
            return instance!!
        }

        private const val TAG = "AvisoFirebaseService"
    }

    override fun onMessageReceived(message: RemoteMessage) {

        Log.d(TAG, "From!!!: " + message.from)


        Cache.getInstance(applicationContext)


        // message.data maps strings to strings; an empty map serializes to {} and so carries no
        // flag.
        var data = message.data


        Timber.d("sender id : " + message.senderId)
        Timber.d(">>>>>> MESSANGE data RECEIVEDC> >>>" + Gson().toJson(data))

        Timber.d(">>>>>> BODY MESSANGE data RECEIVEDC> >>>" + Gson().toJson(message.notification))



        // url and actionName stay empty, and payload holds the whole data map as one JSON string,
        // e.g. {"flag":"order"} becomes the string "{\"flag\":\"order\"}".
        val dataReceive = HashMap<String, String>()
        dataReceive["url"] = ""
        dataReceive["payload"] = Gson().toJson(data)
        dataReceive["actionName"] = ""


        // The TypeToken lets Gson build an ENSimplePushNotification from the three-key JSON above,
        // matching its keys to that class's field names.
        val dataReceivedType: Type = object : TypeToken<ENSimplePushNotification>() {}.type
        val notificationAviso = Gson().fromJson<ENSimplePushNotification>(Gson().toJson(dataReceive), dataReceivedType)

        val glob: Type = object : TypeToken<HashMap<String, Any>>() {}.type

        // Reparsing the same data as a generic map gives keyed access to the raw fields; the
        // values remain strings because message.data only holds strings.
        val payload: HashMap<String, Any> = Gson().fromJson<HashMap<String, Any>>(Gson().toJson(data), glob)


        // A missing key makes get return null, and toString on null gives the text "null", so such
        // messages fall through to the final else branch.
        val receivedFlag = payload.get("flag").toString()
        val receivedBulletinType = payload.get("bulletin_type").toString()




        // Requires both a notification block and the dashboard_info_count flag;
        // PackEventNotification is told about the message before any system notification is built.
        if (message.notification != null && receivedFlag == "dashboard_info_count"){

            PackEventNotification.callNotif(notificationAviso, applicationContext)



            val notificationManager = NotificationManagerCompat.from(applicationContext)


            var contentTitle: String? = message.notification?.title
            var contentText: String? = message.notification?.body
            // value becomes both the notification ID and the PendingIntent request code, so a
            // later message with the same value replaces the shown notification instead of adding
            // another.
            var value: Int = 101
            var value2: String =
                payload.get("flag").toString()

            Timber.d(">>>>>> contentTitle  >>>" + contentTitle)
            Timber.d(">>>>>> contentText  >>>" + contentText)



            // value2 holds the same flag this branch already matched, so here the
            // dashboard_info_count arm applies: ID 102, plus a fixed title and text that replace
            // those sent in the message.
            when (value2) {
                "dashboard" -> {

                    value = 101


                    if (receivedBulletinType == "Superstore") {

                        // When the bulletin type is Superstore and the policy's kabisig value is
                        // the string "true", the method returns and no notification is posted.
                        var stateKabisla = PolicyChecker.getPolicy().kabisig

                        if (stateKabisla == "true") {

                            return

                        }
                    }


                }
                "order" -> {

                    value = 104

                }
                "order details" -> {

                    value = 103

                }
                "collection" -> {

                    value = 105
                }
                "dashboard_info_count" -> {
                    value = 102
                    contentTitle = "SuperStore"
                    contentText = "Sales Dashboard has been completed. You may view it now."

                }
                else -> {
                    value = 101
                }
            }



            var intent = getBroadcastIntent(value, applicationContext,  notificationAviso, value2)
            // Title and text must both be non-null, so a notification block without a body posts
            // nothing here, although callNotif has already run.
            if (contentText != null && contentTitle != null) {


                Timber.d(">>>>>> INSIDE NOTIFICATION BUILDER  >>>" + contentText)


                // From Android O a notification must name a channel, so channel2 is passed;
                // Android drops the notification if no channel with that ID exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


                    val notification =
                        Notification.Builder(applicationContext, "channel2")
                            .setContentTitle(contentTitle)
                            .setContentText(contentText)
                            .setSmallIcon(R.drawable.superstore_icon)
                            .setAutoCancel(true)
                            .addAction(android.R.drawable.ic_menu_view, "VIEW", intent)
                            .setOnlyAlertOnce(true)
                            .setPriority(Notification.PRIORITY_HIGH)


                            .build()


                    // With setOnlyAlertOnce, a repeat notify with the same ID, e.g. a second 102,
                    // updates the shown notification without alerting again.
                    notificationManager.notify(value, notification)
                } else {


                    Timber.d(">>>>>> IN NOTIFICATION BUILDER  >>>" + contentText)


                    val notification =
                        Notification.Builder(applicationContext)
                            .setContentTitle(contentTitle)
                            .setContentText(contentText)
                            .setSmallIcon(R.drawable.superstore_icon)
                            .setAutoCancel(true)
                            .setOnlyAlertOnce(true)
                            .setPriority(Notification.PRIORITY_HIGH)

                            .addAction(android.R.drawable.ic_menu_view, "VIEW", intent)
                            .build()




                    notificationManager.notify(value, notification)

                }

            }


        }
        else if(receivedFlag == "promo-optin" || receivedFlag == "inventory_financing"){
            val notificationManager = NotificationManagerCompat.from(applicationContext)


            var contentTitle: String? = message.notification?.title
            var contentText: String? = message.notification?.body
            // This path always uses ID 101 for both notify and the PendingIntent request code, so
            // each new promo-optin or inventory_financing message replaces the previous one of
            // either kind.
            var value: Int = 101


            var intent = getBroadcastIntent(value, applicationContext,  notificationAviso, receivedFlag)

            // promo-optin is shown only when the app database's is_trusted value is the string
            // "true"; inventory_financing is always shown; no other flag reaches this branch.
            var isTrustedUser : Boolean = when(receivedFlag){
                "promo-optin" -> DBHelper.getInstance(Constants.getMPID(), applicationContext).getAppData("is_trusted") == "true"
                "inventory_financing" -> true
                else -> false
            }
            if (contentText != null && contentTitle != null && isTrustedUser) {

                // Below Android O this branch posts no notification, yet callNotif below still
                // runs for trusted messages that have a title and text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    val notification =
                        Notification.Builder(applicationContext, "channel2")
                            .setContentTitle(contentTitle)
                            .setContentText(contentText)
                            .setSmallIcon(R.drawable.superstore_icon)
                            .setAutoCancel(true)
                            .addAction(android.R.drawable.ic_menu_view, "", intent)
                            .setOnlyAlertOnce(true)
                            .setPriority(Notification.PRIORITY_HIGH)
                            .build()

                    notificationManager.notify(101, notification)

                }

                // Unlike the dashboard path, PackEventNotification hears about these messages only
                // after the trust and content checks pass.
                PackEventNotification.callNotif(notificationAviso, applicationContext)

            }
        }
        else {

            Timber.d(">>>>> LOGAS S ELSE >>>>> PACK NOTFI")

            // Every other flag, including the text "null" from a missing flag, goes only to
            // PackEventNotification, with no system notification from this class.
            PackEventNotification.callNotif(notificationAviso, applicationContext)

        }


    }

    /**
     * PackEventNotification receives the new token first; sendRegistrationToServer then only logs
     * it.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")

        PackEventNotification.updateToken(token, applicationContext)

        sendRegistrationToServer(token)
    }

    /**
     * Schedule async work using WorkManager.
     */
    private fun scheduleJob() {
        val work = OneTimeWorkRequest.Builder(AvisoWorker::class.java)
            .build()
        WorkManager.getInstance(this)
            .beginWith(work)
            .enqueue()
    }

    private fun handleNow() {
        Log.d(TAG, "Short lived task is done.")
    }

    /**
     * Logs the registration token.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String) {
        Log.d(TAG, "sendRegistrationTokenToServer($token)")


    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private fun sendNotification(messageBody: String) {
        val intent = Intent(this, Main2Activity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            this, 0 /* Request code */, intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setContentTitle(getString(R.string.fcm_message))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }



    /**
     * Builds the tap action shared by both notification paths: a broadcast with action
     * MESSAGE_NOTIF_LOCAL that hands NotificationReceiver the ID, the message as JSON and the
     * flag.
     */
    fun getBroadcastIntent(notificationId: Int, context: Context, message : ENSimplePushNotification, flag: String): PendingIntent {
        val intent = Intent(context, NotificationReceiver::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("notificationId", notificationId)
        intent.putExtra("message", Gson().toJson(message))
        intent.putExtra("flag", flag)
        intent.setAction(Main2Activity.MESSAGE_NOTIF_LOCAL)
        Timber.d(">>>> CFCM message " + Gson().toJson(message))
        // Using notificationId as the request code keeps PendingIntents for different IDs apart.
        // For the same ID Android treats the intents as equal, since extras are ignored in that
        // comparison, so FLAG_UPDATE_CURRENT overwrites the stored extras with the latest message.
        // FLAG_IMMUTABLE keeps other holders of the PendingIntent from filling in its intent.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        return pendingIntent
    }
}
