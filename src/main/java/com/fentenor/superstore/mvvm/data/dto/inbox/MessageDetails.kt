/*
 * Moshi model for a detail response: a required Data payload and an optional action flag.
 */
package com.fentenor.superstore.mvvm.data.dto.inbox

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageDetails(
    @Json(name = "data") val data: Data,
    @Json(name = "actionFlag") var actionFlag: String? = null
)
