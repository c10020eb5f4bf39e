/*
 * Holds the payload of a loan settlement request: customer, store, loan, amount, reference and
 * image fields, plus user, token and status values. Moshi converts it to and from JSON through
 * LoanSettlementPOSTJsonAdapter, and @Parcelize lets Android pass it between components as a
 * Parcelable.
 */
package com.fentenor.superstore.mvvm.data.dto.pacredit

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property is a nullable var with a default. Only mobile ("1") and amount (0.0) default to
 * non-null values, so those two are the defaults the JSON adapter must restore when their keys are
 * absent.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class LoanSettlementPOST(
    @Json(name = "created_at")
    var created_at: String? = null,

    @Json(name = "user_id")
    var user_id: String? = null,

    @Json(name = "token")
    var token: String? = null,

    @Json(name = "db_identifier")
    var db_identifier: String? = null,

    @Json(name = "mobile")
    var mobile: String? = "1",

    @Json(name = "status")
    var status: String? = null,

    @Json(name = "customer_id")
    var customer_id: String? = null,

    @Json(name = "store_id")
    var store_id: String? = null,

    @Json(name = "customer_name")
    var customer_name: String? = null,

    @Json(name = "owner_name")
    var owner_name: String? = null,

    @Json(name = "store_name")
    var store_name: String? = null,

    @Json(name = "amount")
    var amount: Double? = 0.0,

    @Json(name = "loan_id")
    var loan_id: String? = null,

    @Json(name = "reference_number")
    var reference_number: String? = null,

    @Json(name = "img_url")
    var img_url: String? = null,

    @Json(name = "action_flag")
    var action_flag: String? = null

): Parcelable
