/*
 * Holds one KPI reference row that Moshi reads from JSON and Android can pass through a Parcel.
 * writeToParcel and the Creator must handle the four properties in the same order and format.
 */
package com.fentenor.superstore.mvvm.data.dto.kpiDashboard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KpiReference (
    @Json(name = "count") var count: Double? = 0.0,
    @Json(name = "description") var description: String? = "",
    @Json(name = "sku") var sku: String? = "",
    @Json(name = "total_orders") var total_orders: Double? = 0.0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.apply {
            // Parcel has no nullable double, so a 0 or 1 flag precedes the value, and
            // createFromParcel reads the flag first to rebuild null.
            if (count == null) writeInt(0) else { writeInt(1); writeDouble(count!!) }
            writeString(description)
            writeString(sku)
            if (total_orders == null) writeInt(0) else { writeInt(1); writeDouble(total_orders!!) }

        }
    }

    class Creator : Parcelable.Creator<KpiReference> {
        override fun createFromParcel(parcel: Parcel) : KpiReference {
            with(parcel) {
                return KpiReference(
                    if (readInt() == 0) null else readDouble(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readDouble()
                )
            }
        }

        override fun newArray(size: Int): Array<KpiReference?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the form Android looks up when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<KpiReference> = Creator()
    }
}
