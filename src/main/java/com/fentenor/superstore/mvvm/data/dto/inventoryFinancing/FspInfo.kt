/*
 * Holds the financing-provider details exchanged as JSON and passed between Android components as
 * a Parcelable. Every field is mutable and nullable. Moshi maps each one from the snake_case key
 * named in its @Json annotation.
 */
package com.fentenor.superstore.mvvm.data.dto.inventoryFinancing

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FspInfo(
    @Json(name = "type") var type: String? = "",
    @Json(name = "fsp_name") var fsp_name: String? = "",
    @Json(name = "description") var description: String? = "",
    @Json(name = "created_at") var created_at: String? = "",
    @Json(name = "url_icon") var url_icon: String? = null,
    @Json(name = "fsp_id") var fsp_id: String? = "",
    @Json(name = "credit_id") var credit_id: String? = null,
    @Json(name = "credit_application_id") var credit_application_id: String? = null,
    @Json(name = "is_accepted") var is_accepted: Boolean? = false,
    @Json(name = "repayment_center_id") var repayment_center_id: String? = null,
    @Json(name = "minimum_basket") var minimum_basket: String? = null,

    ): Parcelable
