/*
 * Holds the list of Data entries parsed from a JSON "data" key and makes it Parcelable.
 * writeToParcel writes a count followed by each entry, and CREATOR reads them back in exactly that
 * order.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettlementDetails(
    @Json(name = "data")
    val data: List<Data>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so that createFromParcel knows how many entries to read. Each Data
        // entry must consume exactly the bytes its writer produced, or every later entry is
        // misread.
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<SettlementDetails> {
        override fun createFromParcel(parcel: Parcel): SettlementDetails {
            // Size followed by each entry, as written by writeToParcel.
            val size = parcel.readInt()
            val list = ArrayList<Data>(size)
            for (i in 0 until size) {
                // Entries are read back in the same order they were written.
                list.add(Data.CREATOR.createFromParcel(parcel))
            }
            return SettlementDetails(list)
        }

        override fun newArray(size: Int): Array<SettlementDetails?> {
            return arrayOfNulls(size)
        }
    }
}
