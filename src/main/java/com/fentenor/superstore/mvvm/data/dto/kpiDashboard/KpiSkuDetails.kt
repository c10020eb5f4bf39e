/*
 * Holds one SKU's code, description and category as parsed by Moshi, and writes them to a Parcel
 * so the object can pass between Android components. The write and read sides must agree on field
 * order.
 */
package com.fentenor.superstore.mvvm.data.dto.kpiDashboard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KpiSkuDetails(
        @Json(name = "sku")
        var sku: String? = "",
        @Json(name = "description")
        var description: String? = "",
        @Json(name = "category")
        var category: String? = ""
) : Parcelable {
    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position.
     * writeString handles null by itself, so null fields survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeString(description)
        parcel.writeString(category)
    }

    override fun describeContents() = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KpiSkuDetails> =
                object : Parcelable.Creator<KpiSkuDetails> {
                    override fun createFromParcel(parcel: Parcel) = KpiSkuDetails(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString())
                    override fun newArray(size: Int): Array<KpiSkuDetails?> = arrayOfNulls(size)
                }
    }
}
