/*
 * A Parcelable record for one asset, read from and written to JSON by Moshi. It holds the asset's
 * barcode and serial number, its store and customer details, and a scanned flag. Every property is
 * nullable and mutable, and each has a default of "" or false.
 */
package com.fentenor.superstore.mvvm.data.dto.kpiDashboard

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class KpiAssets(
    @Json(name = "asset_id")
    var asset_id: String? = "",
    @Json(name = "barcode")
    var barcode: String? = "",
    @Json(name = "customer_id")
    var customer_id: String? = "",
    @Json(name = "is_scanned")
    var is_scanned: Boolean? = false,
    @Json(name = "serial_number")
    var serial_number: String? = "",
    @Json(name = "store_id")
    var store_id: String? = "",
    @Json(name = "address")
    var address: String? = "",
    @Json(name = "contact_number")
    var contact_number: String? = "",
    @Json(name = "customer_name")
    var customer_name: String? = ""
) : Parcelable
