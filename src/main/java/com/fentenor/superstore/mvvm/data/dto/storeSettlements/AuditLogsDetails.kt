/*
 * Holds one settlement audit log entry as seven nullable strings. Moshi maps them from snake_case
 * JSON keys, and Android can pass them between components as a Parcelable. Each property defaults
 * to an empty string when a constructor argument is omitted. writeToParcel and
 * Creator.createFromParcel must keep the same field order, because the parcel stores values by
 * position with no keys.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuditLogsDetails(
    @Json(name = "account_number")
    var account_number: String? = "",
    @Json(name = "action")
    var action: String? = "",
    @Json(name = "created_at")
    var created_at: String? = "",
    @Json(name = "name")
    var name: String? = "",
    @Json(name = "remarks")
    var remarks: String? = "",
    @Json(name = "settlement_audit_id")
    var settlement_audit_id: String? = "",
    @Json(name = "username")
    var username: String? = ""
) : Parcelable {

    /**
     * The order here is the parcel layout, so adding or reordering a property needs the same
     * change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(account_number)
        dest.writeString(action)
        dest.writeString(created_at)
        dest.writeString(name)
        dest.writeString(remarks)
        dest.writeString(settlement_audit_id)
        dest.writeString(username)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AuditLogsDetails> {
        override fun createFromParcel(p: Parcel): AuditLogsDetails {
            return AuditLogsDetails(
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString()
            )
        }

        override fun newArray(size: Int): Array<AuditLogsDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuditLogsDetails> = Creator()
    }
}
