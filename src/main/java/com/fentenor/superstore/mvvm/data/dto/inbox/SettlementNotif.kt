/*
 * Holds a settlement notification's title, body and creation time, with the JSON key created_at
 * read into date.
 */
package com.fentenor.superstore.mvvm.data.dto.inbox

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettlementNotif(
    @Json(name = "title") val title: String,
    @Json(name = "body") val body: String,
    @Json(name = "created_at") val date: String
)
