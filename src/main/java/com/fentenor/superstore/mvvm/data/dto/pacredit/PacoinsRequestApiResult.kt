/*
 * Holds a Parcelable API response mapped by Moshi, carrying PacoinsLoan lists under the "return"
 * and "results" keys alongside status, message and amount fields; every property has a default, so
 * any key may be absent.
 */
package com.fentenor.superstore.mvvm.data.dto.pacredit

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PacoinsRequestApiResult(
    @Json(name = "return")
    var j_return: List<PacoinsLoan>? = null,
    @Json(name = "alert")
    val alert: String? = null,
    @Json(name = "last_seq")
    val last_seq: String? = null,
    @Json(name = "results")
    val results: List<PacoinsLoan>? = null,
    @Json(name = "pending")
    val pending: Int = 0,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "completed")
    val completed: Boolean = false,
    @Json(name = "amount")
    val total_amount: String? = null,
    @Json(name = "actionFlag")
    var actionFlag: String? = null,
    var reference: String = ""
) : Parcelable
