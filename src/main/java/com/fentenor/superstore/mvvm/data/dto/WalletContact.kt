/*
 * Holds a contact's email and phone; both are nullable and default to the empty string. The class
 * can be read from JSON and passed between Android components as a Parcelable, with email written
 * and read before phone.
 */
package com.fentenor.superstore.mvvm.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletContact(

    @Json(name = "email")
    var email: String? = "",

    @Json(name = "phone")
    var phone: String? = ""
) : Parcelable {

    /**
     * Each value read from the parcel is passed in explicitly, so a null that was written comes
     * back as null instead of the empty default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletContact> {
        override fun createFromParcel(parcel: Parcel): WalletContact {
            return WalletContact(parcel)
        }

        override fun newArray(size: Int): Array<WalletContact?> {
            return arrayOfNulls(size)
        }
    }

}
