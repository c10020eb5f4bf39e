/*
 * Carries the store's contact number, id, name, store_pw_id, type and owner as nullable strings,
 * which default to empty strings when left out. It writes them to a Parcel in declaration order.
 * The Parcel constructor reads the six strings back in that same order, so reordering either side
 * silently swaps values between fields.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettlementsAccountDetails(
    @Json(name = "store_contact_number")
    var store_contact_number: String? = "",
    @Json(name = "store_id")
    var store_id: String? = "",
    @Json(name = "store_name")
    var store_name: String? = "",
    @Json(name = "store_pw_id")
    var store_pw_id: String? = "",
    @Json(name = "store_type")
    var store_type: String? = "",
    @Json(name = "owner")
    var owner: String? = "",
) : Parcelable {
    /**
     * No presence flags are needed here, unlike in SettlementsAccount, because Parcel.writeString
     * and readString carry null themselves.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(store_contact_number)
        parcel.writeString(store_id)
        parcel.writeString(store_name)
        parcel.writeString(store_pw_id)
        parcel.writeString(store_type)
        parcel.writeString(owner)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettlementsAccountDetails> {
        override fun createFromParcel(parcel: Parcel): SettlementsAccountDetails {
            return SettlementsAccountDetails(parcel)
        }

        override fun newArray(size: Int): Array<SettlementsAccountDetails?> {
            return arrayOfNulls(size)
        }
    }
}
