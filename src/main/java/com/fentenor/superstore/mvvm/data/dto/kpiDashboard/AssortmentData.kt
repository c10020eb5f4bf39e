/*
 * A parcelable list of item groups with a sequence value; both fields are nullable and fall back
 * to these defaults when omitted.
 */
package com.fentenor.superstore.mvvm.data.dto.kpiDashboard

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AssortmentData(

    @Json(name = "data")
    var data: List<ItemGroups>? = arrayListOf(),

    @Json(name = "sequence")
    var sequence: Double? = 0.0

) : Parcelable
