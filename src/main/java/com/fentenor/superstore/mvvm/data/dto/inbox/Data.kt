/*
 * Moshi model pairing a SettlementNotif payload with its notif_date string; both fields are
 * required.
 */
package com.fentenor.superstore.mvvm.data.dto.inbox

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "SettlementNotif") val message: SettlementNotif,
    @Json(name = "notif_date") val notifDate: String
)
