/*
 * Runs the network calls for target achievements: listing them, paging through one achievement's
 * details, and marking an achievement as received. Every outcome reaches the hosting fragment as a
 * string through TargetAchievementCallback, tagged with the flag the caller passed in. The two
 * fetches build a string map of cached user and store identifiers plus paging fields and enqueue
 * it with Retrofit. A submission normally goes confirmDialog, then submitReceived, then retryPopup
 * if it fails. submitReceived remembers the entry it sends so that a retry can resend it, and a
 * successful submit clears it.
 */
package com.fentenor.superstore.targets_achievements

import android.app.AlertDialog
import android.content.Context

import androidx.fragment.app.Fragment

import com.google.gson.JsonObject
import com.fentenor.businesspack_db.model.target_achievement.TargetAchivement
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic2
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * The fragment must implement TargetAchievementCallback, because the cast for callback runs when
 * this object is built and throws ClassCastException otherwise.
 */
class TargetAchievementUtils(private var mContext: Context, private var fragment: Fragment) {
    val TAG = "StoreOnWheelsApiUtils"
    val cache: Cache = Cache.getInstance(mContext)
    val callback = fragment as TargetAchievementCallback
    /**
     * This is the entry last handed to submitReceived. It is replaced by a blank TargetAchivement
     * once a submit succeeds, so a later retry sends a blank entry.
     */
    var submittedTargetAchivement = TargetAchivement()

    /**
     * The runnable runs only when OK is pressed. Dismissing the dialog any other way skips it.
     */
    fun successPopup(runnable: Runnable, strReturn: String) {
        AlertDialog.Builder(mContext)
                .setTitle("Success")
                .setIcon(mContext.getDrawable(R.drawable.ic_order_received_check))
                .setMessage("Submit Receiving Credits successful.\n$strReturn")
                .setPositiveButton("OK") { dialog, which ->
                    runnable.run()
                }
                .show()
    }

    /**
     * Retry first shows the progress dialog. It then resends submittedTargetAchivement, but only
     * when callFlag equals POST_FLAG.
     */
    fun retryPopup(callFlag: String, str_return: String) {
        AlertDialog.Builder(mContext)
                .setTitle("Failed")
                .setIcon(mContext.getDrawable(R.drawable.ic_cross))
                .setMessage("Unable to submit Receiving Credits.\n$str_return")
                .setPositiveButton("Retry") { dialog, which ->
                    ProgressDialogUtils.showDialog("Submitting Please wait...", mContext)
                    // Only submissions are retried, with the last submitted entry
                    if (callFlag == POST_FLAG) submitReceived(POST_FLAG, submittedTargetAchivement)
                }
                .setNegativeButton("Cancel", null).show()
    }

    /**
     * Requests one page of up to 25 detail rows for the given achievement_id and type. Each cache
     * read is forced with !!, so a missing user_id or store_id throws before any request is sent.
     */
    fun fetchAchievementDetails(callFlag: String, page: Int, achievement_id: String, type: String) {
        val hash: HashMap<String, String> = HashMap()
        hash["db_identifier"] = Constants.getDbIdentifier()!!
        hash["user_id"] = cache.getString("user_id")!!
        hash["mobile"] = "1"
        hash["store_id"] = cache.getString("store_id")!!

        hash["page"] = page.toString()
        hash["type"] = type
        hash["achievement_id"] = achievement_id
        hash["limit"] = "25"

        Timber.d("HASH >>>$hash")
        val call = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface::class.java).getTargetAchievementDetails(hash)
        call.enqueue(object : Callback<Onres_Dynamic?> {
            override fun onResponse(call: Call<Onres_Dynamic?>, response: Response<Onres_Dynamic?>) {
                if (response.body() != null) {
                    val result = response.body()!!

                    // A non-empty alert takes priority over any result and is reported with the
                    // "Error : " prefix.
                    if (result.alert != null && result.alert != "") {
                        callback.targetAchievementUtilsResult(callFlag, "Error : " + result.alert)

                    } else {
                        // An empty stringResult produces no callback at all, so the caller gets no
                        // reply for that page. A null stringResult throws here.
                        if (result.stringResult!!.isNotEmpty()) {
                            callback.targetAchievementUtilsResult(callFlag, result.stringResult)
                        }
                    }
                } else {
                    // Retrofit leaves body null for non-2xx responses, so server errors also end
                    // up on this generic message.
                    callback.targetAchievementUtilsResult(callFlag, "Error : Fetch Failed.")
                }
            }

            // Reached on network or conversion failures. The throwable's message is used when it
            // exists.
            override fun onFailure(call: Call<Onres_Dynamic?>, t: Throwable) {
                if (t.localizedMessage != null) {
                    callback.targetAchievementUtilsResult(callFlag, "Error : " + t.localizedMessage!!)

                } else {
                    callback.targetAchievementUtilsResult(callFlag, "Error : Fetch Failed.")

                }
            }
        })
    }

    /**
     * When range is "now", only the current month is asked for, with a limit of 1. Any other range
     * pages through 25 entries at a time with no month filter.
     */
    fun fetchAchievement(callFlag: String, range: String, page: Int) {
        val hash: HashMap<String, String> = HashMap()
        hash["db_identifier"] = Constants.getDbIdentifier()!!
        // Unlike the detail fetch, this map also carries the mobile token, on top of passing it to
        // the client.
        hash["token"] = cache.getString("mobile_token")!!
        hash["user_id"] = cache.getString("user_id")!!
        hash["mobile"] = "1"
        hash["store_id"] = cache.getString("store_id")!!
        hash["page"] = page.toString()
        if (range == "now") {
            // Month part of the current timestamp
            val month = GeneralUtils.getTimestamp().split("-")[1]
            hash["month"] = month
            hash["limit"] = "1"
        } else {
            hash["limit"] = "25"

        }
        Timber.d("getTimestamp ${GeneralUtils.getTimestamp()}")

        Timber.d("HASH >>>$hash")

        val call = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface::class.java).getTargetAchievements(hash)
        call.enqueue(object : Callback<Onres_Dynamic?> {
            override fun onResponse(call: Call<Onres_Dynamic?>, response: Response<Onres_Dynamic?>) {
                if (response.body() != null) {
                    val result = response.body()!!

                    if (result.alert != null && result.alert != "") {
                        callback.targetAchievementUtilsResult(callFlag, "Error : " + result.alert)

                    } else {
                        if (result.stringResult!!.isNotEmpty()) {
                            callback.targetAchievementUtilsResult(callFlag, result.stringResult)

                        }
                    }
                } else {
                    callback.targetAchievementUtilsResult(callFlag, "Error : Fetch Failed.")

                }
            }

            override fun onFailure(call: Call<Onres_Dynamic?>, t: Throwable) {
                if (t.localizedMessage != null) {
                    callback.targetAchievementUtilsResult(callFlag, "Error : " + t.localizedMessage!!)
                } else {
                    callback.targetAchievementUtilsResult(callFlag, "Error : Fetch Failed.")

                }
            }
        })
    }

    /**
     * Nothing is sent unless YES is pressed. "No" only closes the dialog.
     */
    fun confirmDialog(callFlag: String, targetAchivement: TargetAchivement) {
        AlertDialog.Builder(mContext).setTitle("Confirmation")
                .setMessage("Are you sure you want to submit?")
                .setPositiveButton("YES") { dialog, which ->
                    submitReceived(callFlag, targetAchivement)
                }
                .setNegativeButton(android.R.string.no, null)
                .setIcon(android.R.drawable.ic_dialog_alert).show()
    }

    /**
     * Sends a JSON body instead of the map used by the fetches, and takes the identifier from
     * Constants.DB_IDENTIFIER.
     */
    fun submitReceived(callFlag: String, targetAchivement: TargetAchivement) {
        // The entry is stored before the call is enqueued, so retryPopup can resend it whether the
        // call fails or is rejected.
        submittedTargetAchivement = targetAchivement
        val req = JsonObject()
        req.addProperty("db_identifier", Constants.DB_IDENTIFIER)
        req.addProperty("mobile", "1")
        req.addProperty("user_id", cache.getString("user_id"))
        req.addProperty("store_id", cache.getString("store_id"))
        req.addProperty("achievement_id", targetAchivement.achievement_id)

        val call = ApiClient.getClient(cache.getString("mobile_token"), mContext)
                .create(ApiInterface::class.java).postTargetAchievementRecieved(req)
        call.enqueue(object : Callback<Onres_Dynamic2> {
            override fun onResponse(call: Call<Onres_Dynamic2>, response: Response<Onres_Dynamic2>) {
                if (response.body() != null) {
                    val result = response.body()!!

                    if (result.alert != null && result.alert != "") {
                        callback.targetAchievementUtilsResult(callFlag, "Error : " + result.alert)

                    } else {
                        // Success is a substring match on status, so any status containing
                        // "success" counts. A null status throws.
                        if (result.status!!.contains("success")) {
                            if (result.message != null && result.message != "") {
                                // A non-empty message is preferred. Otherwise stringReturn is
                                // forwarded as the success text.
                                callback.targetAchievementUtilsResult(callFlag, result.message)
                            } else {
                                callback.targetAchievementUtilsResult(callFlag, result.stringReturn)
                            }
                            // Clearing only after success keeps the failed entry available for
                            // retryPopup.
                            submittedTargetAchivement = TargetAchivement()
                        } else {
                            callback.targetAchievementUtilsResult(callFlag, "Error" + result.stringReturn)
                        }
                    }
                } else {
                    // A null body covers non-2xx replies to the submit.
                    callback.targetAchievementUtilsResult(callFlag, "Error : Submit Failed.")
                }
            }

            override fun onFailure(call: Call<Onres_Dynamic2>, t: Throwable) {
                if (t.localizedMessage != null) {
                    callback.targetAchievementUtilsResult(callFlag, "Error : " + t.localizedMessage!!)

                } else {
                    callback.targetAchievementUtilsResult(callFlag, "Error : Fetch Failed.")

                }
            }
        })
    }

    /**
     * These flags are echoed back in the callback so the receiver can tell which request a result
     * belongs to. This class itself compares only against POST_FLAG.
     */
    companion object {
        val GET_FLAG = "get"
        val POST_FLAG = "post"
        val PUT_FLAG = "put"
        val DELETE_FLAG = "delete"
    }

    /**
     * str_return is either the server payload or a message that starts with "Error". Receivers can
     * only tell them apart by that prefix.
     */
    interface TargetAchievementCallback {
        fun targetAchievementUtilsResult(callFlag: String, str_return: String)
    }

}
