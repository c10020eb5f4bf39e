/*
 * One survey question as exchanged in JSON through Moshi and passed as a Parcelable; every field
 * is nullable, and keys missing from the JSON take the defaults shown.
 */
package com.fentenor.superstore.mvvm.data.dto.survey

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Lists default to empty and strings to empty text, but file_settings defaults to null, so code
 * that reads upload limits must handle it being absent.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Question(
    @Json(name = "answers")
    var answers: List<String>? = arrayListOf(),
    @Json(name = "is_required")
    var is_required: Boolean? = false,
    @Json(name = "options")
    var options: List<String>? = arrayListOf(),
    @Json(name = "points")
    var points: Int? = 0,
    @Json(name = "question")
    var question: String? = "",
    @Json(name = "question_id")
    var question_id: String? = "",
    @Json(name = "question_number")
    var question_number: Int? = 0,
    @Json(name = "question_type")
    var question_type: String? = "",
    @Json(name = "file_settings")
    var file_settings: FileSettings? = null,
    @Json(name = "file_data")
    var file_data: List<String>? = arrayListOf()
) : Parcelable
