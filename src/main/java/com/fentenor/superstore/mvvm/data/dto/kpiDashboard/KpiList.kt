/*
 * Holds one KPI dashboard record that Moshi's generated adapter reads from JSON and that can be
 * passed between Android components as a Parcelable. The lists data, items and agent_sales hold
 * this same type, so one class models a tree of KPIs, targets, weekly values and agents. When a
 * JSON key is absent its default applies: lists and maps start empty and numbers start at zero,
 * while total is a String defaulting to "0.0". An explicit JSON null leaves a nullable field null,
 * and Moshi rejects null for the non-null maps buying_customers and sku_details.
 */
package com.fentenor.superstore.mvvm.data.dto.kpiDashboard

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
@JsonClass(generateAdapter = true)
data class KpiList(
    @Json(name = "achievement")
    var achievement: Int? = 0,
    @Json(name = "actual")
    var actual: Double? = 0.0,
    @Json(name = "buying")
    var buying: List<String>? = arrayListOf(),
    @Json(name = "buying_customers")
    var buying_customers: Map<String, Map<String, Boolean>> = hashMapOf(),
    @Json(name = "claimable")
    var claimable: Double? = 0.0,
    @Json(name = "claimed")
    var claimed: Double? = 0.0,
    @Json(name = "data")
    var `data`: List<KpiList>? = arrayListOf(),
    @Json(name = "fullname")
    var fullname: String? = "",
    @Json(name = "items")
    var items: List<KpiList>? = arrayListOf(),
    @Json(name = "kpi_number")
    var kpi_number: Double? = 0.0,
    @Json(name = "kpi_name")
    var kpi_name: String? = "",
    @Json(name = "kpi_type")
    var kpi_type: String? = "",
    @Json(name = "not_redeemed")
    var not_redeemed: List<String>? = arrayListOf(),
    @Json(name = "redeemed")
    var redeemed: List<String>? = arrayListOf(),
    @Json(name = "reference_id")
    var reference_id: @RawValue Any? = null,
    @Json(name = "reference_number")
    var reference_number: String?= "",
    @Json(name = "sequence")
    var sequence: Int?= 0,
    @Json(name = "skus")
    var skus: List<String>? = arrayListOf(),
    @Json(name = "sku_details")
    var sku_details: Map<String, KpiSkuDetails> = hashMapOf(),
    @Json(name = "status")
    var status: String?= "",
    @Json(name = "targets")
    var targets: List<KpiTargets>? = arrayListOf(),
    @Json(name = "target_type")
    var target_type: String?= "",
    @Json(name = "total")
    var total: String?= "0.0",
    @Json(name = "week_1")
    var week_1: Double? = 0.0, // 0.0
    @Json(name = "week_2")
    var week_2: Double? = 0.0, // 0.0
    @Json(name = "week_3")
    var week_3: Double? = 0.0, // 0.0
    @Json(name = "week_4")
    var week_4: Double? = 0.0, // 0.0
    @Json(name = "week_5")
    var week_5: Double? = 0.0, // 0.0
    @Json(name = "week_6")
    var week_6: Double? = 0.0, // 0.0
    var agent_sales: List<KpiList>? = arrayListOf(),
    var id: Int? = 0,
    var flag: String? = ""
): Parcelable
