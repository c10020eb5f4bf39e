/*
 * Holds one promo qualifier made of four optional amounts. It is read from JSON by name and passed
 * between Android components as a Parcelable that writes each amount behind a presence flag.
 */
package com.fentenor.superstore.mvvm.data.dto.promo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A property missing from JSON ends up as 0.0, while an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class Qualifier(
    @Json(name = "amount_from") var amount_from: Double? = 0.0,
    @Json(name = "amount_to") var amount_to: Double? = 0.0,
    @Json(name = "discount_value") var discount_value: Double? = 0.0,
    @Json(name = "amount") var amount: Double? = 0.0
) : Parcelable {

    /**
     * Each amount is written as a 1 followed by the value, or as a 0 alone when null.
     * createFromParcel reads in this same order, so any added or moved field must change in both
     * places. The !! is needed because var properties cannot be smart cast.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (amount_from == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount_from!!)
        }

        if (amount_to == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount_to!!)
        }

        if (discount_value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discount_value!!)
        }

        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Qualifier> {
        override fun createFromParcel(parcel: Parcel): Qualifier {
            // Each value is preceded by a presence flag written in writeToParcel
            return Qualifier(
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                if(parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Qualifier?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Qualifier> = Creator()
    }
}
