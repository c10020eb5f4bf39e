/*
 * Holds one record of id, psgcCode, reg, prov, citymun and brgy descriptions and codes, and
 * action_flag, all as nullable strings. Moshi maps each property to the key named in its
 * annotation, and Parcelable support passes the record between Android components as eleven
 * strings in declaration order.
 */
package com.fentenor.superstore.mvvm.data.dto.pacredit

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The four code fields default to an empty string, while the other fields default to null.
 */
@JsonClass(generateAdapter = true)
data class RegProvCitBar(
    @Json(name = "id")
    var id: String? = null,

    @Json(name = "psgcCode")
    var psgcCode: String? = null,

    @Json(name = "regDesc")
    var regDesc: String? = null,

    @Json(name = "regCode")
    var regCode: String? = "",

    @Json(name = "provDesc")
    var provDesc: String? = null,

    @Json(name = "provCode")
    var provCode: String? = "",

    @Json(name = "citymunDesc")
    var citymunDesc: String? = null,

    @Json(name = "citymunCode")
    var citymunCode: String? = "",

    @Json(name = "brgyDesc")
    var brgyDesc: String? = null,

    @Json(name = "brgyCode")
    var brgyCode: String? = "",

    @Json(name = "action_flag")
    var action_flag: String? = null,

    ): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written by position, with no keys. createFromParcel must read them back in this
     * exact order, so adding or moving a property means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(psgcCode)
        parcel.writeString(regDesc)
        parcel.writeString(regCode)
        parcel.writeString(provDesc)
        parcel.writeString(provCode)
        parcel.writeString(citymunDesc)
        parcel.writeString(citymunCode)
        parcel.writeString(brgyDesc)
        parcel.writeString(brgyCode)
        parcel.writeString(action_flag)
    }

    companion object CREATOR : Parcelable.Creator<RegProvCitBar> {
        override fun createFromParcel(parcel: Parcel): RegProvCitBar {
            // Each readString call takes the next value, so the arguments map to the constructor
            // parameters by position, from id through action_flag.
            return RegProvCitBar(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RegProvCitBar?> {
            return arrayOfNulls(size)
        }
    }
}
