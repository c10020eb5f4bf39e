/*
 * Holds seven optional string attributes of a promo item, read from JSON through Moshi. It is
 * passed between Android components by writing the values to a Parcel in declaration order and
 * reading them back in that same order.
 */
package com.fentenor.superstore.mvvm.data.dto.promo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attributes (
    val list_price: String? = null,
    val list_price_date: String? = null,
    val manufacturer: String? = null,
    val none: String? = null,
    val principal: String? = null,
    val principal_id: String? = null,
    val supplier: String? = null
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, which passes the values
     * positionally to the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(list_price)
        parcel.writeString(list_price_date)
        parcel.writeString(manufacturer)
        parcel.writeString(none)
        parcel.writeString(principal)
        parcel.writeString(principal_id)
        parcel.writeString(supplier)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Attributes> {
        override fun createFromParcel(parcel: Parcel): Attributes {
            return Attributes(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Attributes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attributes> = Creator()
    }
}
