package com.fentenor.superstore.avisoserver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fentenor.superstore.Main2Activity

/**
 * Target of a notification's VIEW action: removes the notification and hands its flag and message
 * to the running Main2Activity as a MESSAGE_NOTIF_LOCAL local broadcast.
 */
class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        NotificationManagerCompat.from(context).cancel(intent.getIntExtra("notificationId", 0))
        val local = Intent(Main2Activity.MESSAGE_NOTIF_LOCAL)
        local.putExtras(intent)
        LocalBroadcastManager.getInstance(context).sendBroadcast(local)
    }
}
