/*
 * Holds a file's type, name, URL and URI, each a nullable string defaulting to empty, parcelable
 * for Android and mapped to JSON under the same key names.
 */
package com.fentenor.superstore.mvvm.data.dto.survey

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FileData(
    @Json(name = "file_type")
    var file_type: String?="",
    @Json(name = "file_name")
    var file_name: String?="",
    @Json(name = "file_url")
    var file_url: String?="",
    @Json(name = "file_uri")
    var file_uri: String? = ""
) : Parcelable
