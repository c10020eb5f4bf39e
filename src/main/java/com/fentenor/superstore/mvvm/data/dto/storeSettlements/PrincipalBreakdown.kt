/*
 * Holds principal breakdown data together with a status and an item count. Moshi decodes it from
 * JSON, and it passes through a Parcel by writing PrincipalData's own parcel format ahead of the
 * status string and the count.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrincipalBreakdown(
    @Json(name = "data")
    var `data`: PrincipalData,
    @Json(name = "status")
    var status: String?,
    @Json(name = "total_items")
    var total_items: Int
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PrincipalBreakdown> {
        /**
         * Reads in the order writeToParcel writes: the nested data first, then the status, which
         * may be null, then the count.
         */
        override fun createFromParcel(parcel: Parcel): PrincipalBreakdown {
            val data = PrincipalData.CREATOR.createFromParcel(parcel)
            val status = parcel.readString()
            val total_items = parcel.readInt()

            return PrincipalBreakdown(data, status, total_items)
        }

        override fun newArray(size: Int): Array<PrincipalBreakdown?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
        dest.writeString(status)
        dest.writeInt(total_items)
    }
}
