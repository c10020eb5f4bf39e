/*
 * A parcelable group of KPI reference items with a reference number and a value, all nullable,
 * defaulting to an empty list and 0.0.
 */
package com.fentenor.superstore.mvvm.data.dto.kpiDashboard

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ItemGroups(

    @Json(name = "items")
    var items: List<KpiReference>? = arrayListOf(),

    @Json(name = "reference_number")
    var reference_number: Double? = 0.0,

    @Json(name = "value")
    var value: Double? = 0.0

) : Parcelable
