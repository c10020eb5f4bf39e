/*
 * Holds the fields of an order reply, read and written by OrderResponseJsonAdapter and passable
 * through a Parcel. The JSON key return maps to the property result, and every field defaults to
 * null.
 */
package com.fentenor.superstore.mvvm.data.dto.order

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OrderResponse(

    @Json(name = "alert")
    var alert: String? = null,

    @Json(name = "message")
    var message: String? = null,

    @Json(name = "return")
    var result: String? = null,

    @Json(name = "sales_entry_id")
    var sales_entry_id: String? = null,

    @Json(name = "sales_entry_number")
    var sales_entry_number: String? = null,

    @Json(name = "status")
    var status: String? = null
) : Parcelable
