/*
 * Sets up Firebase Analytics with the user's identity and store attributes read from Cache, then
 * logs screen-view events. logMyEvent runs initialize with the constructor's context before every
 * event, so the user ID and properties are reapplied from the cache each time one is logged.
 */
package com.fentenor.superstore.avisoserver

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.fentenor.superstore.Cache

class AvisoAnalytics(var context: Context) {

    /**
     * Being lateinit, any use before initialize has run throws
     * UninitializedPropertyAccessException, so initialize must come first.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    var cache: Cache? = null

    fun initialize(applicationContext: Context){
        cache = Cache.getInstance(applicationContext)

        firebaseAnalytics = Firebase.analytics

        // The user ID and the three user properties come from the Cache keys user_id, store_id,
        // distributor_name and area, and Firebase attaches them to events logged afterwards.
        firebaseAnalytics.setUserId(cache!!.getString("user_id"))

        firebaseAnalytics.setUserProperty("STORE_ID", cache!!.getString("store_id"))
        firebaseAnalytics.setUserProperty("DIST_NAME", cache!!.getString("distributor_name"))
        firebaseAnalytics.setUserProperty("AREA", cache!!.getString("area"))

    }

    private fun recordImageView() {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "testid")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "testname")
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
    }

    private fun recordScreenView() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "getCurrentImageId()-getCurrentImageTitle()")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }
    }

    fun logMyEvent(screenName: String){

        initialize(context)
        // to log screen name : firebase
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")


        // Sends SCREEN_VIEW with the caller's screen name and a fixed class, e.g.
        // logMyEvent("Orders") records screen Orders in class MainActivity.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

}
