/*
 * Upload limits carried by a survey question, mapped to JSON keys by Moshi and parcelable;
 * max_files is held as a string and defaults to one.
 */
package com.fentenor.superstore.mvvm.data.dto.survey

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FileSettings (
    @Json(name = "max_files")
    var max_files: String? = "1",
    @Json(name = "mime_types")
    var mime_types: List<String>? = arrayListOf(),
    @Json(name = "max_file_size")
    var max_file_size: Int? = 0
): Parcelable
