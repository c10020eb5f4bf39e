/*
 * Holds a JSON reply made of three nullable strings, under the keys return, status and message,
 * and lets it pass between Android components as a Parcelable. The Parcel constructor reads the
 * strings back in the order writeToParcel writes them (j_return, status, message), so the two must
 * change together.
 */
package com.fentenor.superstore.mvvm.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsConfigStringResponse (

    @Json(name = "return")
    var j_return: String? = null,

    @Json(name = "status")
    val status: String? = null,

    @Json(name = "message")
    val message: String? = null
) : Parcelable {


    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(j_return)
        parcel.writeString(status)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds instances through the Parcel constructor, and newArray gives an array of the
     * requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<SettingsConfigStringResponse> {
        override fun createFromParcel(parcel: Parcel): SettingsConfigStringResponse {
            return SettingsConfigStringResponse(parcel)
        }

        override fun newArray(size: Int): Array<SettingsConfigStringResponse?> {
            return arrayOfNulls(size)
        }
    }

}
