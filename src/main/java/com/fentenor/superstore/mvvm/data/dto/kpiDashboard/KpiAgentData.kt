/*
 * Holds one agent's KPI figures as a Parcelable that Moshi maps from JSON through
 * KpiAgentDataJsonAdapter, with each property bound to the snake_case key of the same name.
 */
package com.fentenor.superstore.mvvm.data.dto.kpiDashboard

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class KpiAgentData (
    @Json(name = "employee_id_code")        var    employee_id_code: String?       = "",
    @Json(name = "contact_number")          var    contact_number: String?         = "",
    @Json(name = "employee_id")             var    employee_id: String?            = "",
    @Json(name = "fullname")                var    fullname: String?               = "",
    @Json(name = "total_amount")            var    total_amount: Double?           = 0.0,
    @Json(name = "total_orders")            var    total_orders: Double?           = 0.0,
    @Json(name = "sku_count")               var    sku_count: Double?              = 0.0,
    @Json(name = "total_buying_customers")  var    total_buying_customers: Double? = 0.0,
    @Json(name = "buying_customers")        var    buying_customers: List<String>? = mutableListOf()
): Parcelable
