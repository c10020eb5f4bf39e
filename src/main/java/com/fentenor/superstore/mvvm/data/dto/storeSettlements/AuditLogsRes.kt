/*
 * Wraps a page of audit log entries together with a total count, for Moshi JSON parsing and
 * Parcelable transport. In the parcel, each nullable property is preceded by a presence flag, and
 * logs also carries a size before the entries' own fields. createFromParcel must read these back
 * in exactly that order.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuditLogsRes(
    @Json(name = "logs")
    var logs: List<AuditLogsDetails>? = arrayListOf(),
    @Json(name = "total_items")
    var total_items: Double? = 0.0
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (logs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The element type is non-null, so entries are written back to back with no per-entry
            // marker, and the reader relies on this count to know how many to read.
            dest.writeInt(logs?.size!!)
            for (x in logs!!) x.writeToParcel(dest, flags)
        }

        if (total_items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(total_items!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AuditLogsRes> {
        override fun createFromParcel(p: Parcel): AuditLogsRes {
            var logs = if (p.readInt() == 0) null else {
                val arrayList = arrayListOf<AuditLogsDetails>()
                // The range end is evaluated once, so the size is consumed before the first entry
                // is read.
                for (i in 0 until p.readInt()) arrayList.add(AuditLogsDetails.CREATOR.createFromParcel(p))
                arrayList
            }
            var total_items = if (p.readInt() == 0) null else p.readDouble()
            return AuditLogsRes(logs, total_items)
        }

        override fun newArray(size: Int): Array<AuditLogsRes?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuditLogsRes> = Creator()
    }
}
