/*
 * Prepares Firebase In-App Messaging for display: initialize turns on automatic data collection,
 * lifts message suppression and logs this app installation's ID once Firebase returns it.
 */
package com.fentenor.superstore.avisoserver

import android.content.Context
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.ktx.inAppMessaging
import com.google.firebase.installations.ktx.installations
import com.google.firebase.ktx.Firebase
import com.fentenor.superstore.Cache

class AvisoCampaign(var context: Context) {

    var cache: Cache? = null

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var firebaseIam: FirebaseInAppMessaging

    fun initialize(applicationContext: Context){

        cache = Cache.getInstance(applicationContext)

        Log.d(TAG, "Aviso Campaign initialized")

        firebaseAnalytics = Firebase.analytics
        firebaseIam = Firebase.inAppMessaging
        firebaseIam.isAutomaticDataCollectionEnabled = true
        // Passing false lets in-app messages be shown; true would hold them back.
        firebaseIam.setMessagesSuppressed(false)

        // The ID arrives asynchronously, so this log line can appear after initialize has
        // returned, and nothing is logged if the task fails.
        Firebase.installations.id.addOnSuccessListener { id ->
            Log.d(TAG, "Installation ID: $id")
        }

    }


    companion object {
        private const val TAG = "AvisoCampaign"

    }


}
