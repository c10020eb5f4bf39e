/*
 * Response envelope whose JSON key return fills j_return, with status and message beside it; every
 * field is nullable, defaults to null, and is Parcelable.
 */
package com.fentenor.superstore.mvvm.data.dto

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SettingsConfigResponse(
    @Json(name = "return")
    var j_return: SettingsConfig? = null,
    @Json(name = "status")
    var status: String? = null,
    @Json(name = "message")
    var message: String? = null
) : Parcelable
