package com.fentenor.superstore.mvvm.data.dto.inbox

import com.squareup.moshi.Json

/**
 * Pairs a settlement notification with its notif_date string.
 */
data class Data(
    @Json(name = "SettlementNotif") val message: SettlementNotif,
    @Json(name = "notif_date") val notifDate: String
)
