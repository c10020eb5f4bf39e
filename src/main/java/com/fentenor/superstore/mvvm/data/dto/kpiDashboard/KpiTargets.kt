/*
 * Holds one KPI target tier deserialized by Moshi and lets it travel through a Parcel.
 * writeToParcel and CREATOR.createFromParcel work as a pair: fields are written in constructor
 * order, and each read takes the same ints and values in the same sequence. Adding or reordering a
 * field must therefore change both sides together. percent_to_int_value has no @Json annotation,
 * so Moshi matches it by its property name.
 */
package com.fentenor.superstore.mvvm.data.dto.kpiDashboard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KpiTargets(
        @Json(name = "incentive")
        var incentive: Double? = 0.0,
        @Json(name = "is_achieved")
        var is_achieved: Boolean? = false,
        @Json(name = "is_assortment")
        var is_assortment: Boolean? = false,
        @Json(name = "target")
        var target: Double? = 0.0,
        @Json(name = "target_to")
        var target_to: Double? = 0.0,
        @Json(name = "target_type")
        var target_type: String? = "",
        @Json(name = "tier")
        var tier: Double? = 0.0,
        var percent_to_int_value: Double? = 0.0
) : Parcelable {
    // Nullable values are written as a presence flag (0 or 1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local lets Kotlin smart cast it to a non-null
        // Double, which it refuses to do for a var property.
        val incentive = this.incentive
        if (incentive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(incentive)
        }
        val is_achieved = this.is_achieved
        if (is_achieved == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans become a second int: true writes 1 then 1, false writes 1 then 0, and null
            // writes only the flag 0.
            parcel.writeInt(if (is_achieved) 1 else 0)
        }
        val is_assortment = this.is_assortment
        if (is_assortment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_assortment) 1 else 0)
        }
        val target = this.target
        if (target == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(target)
        }
        val target_to = this.target_to
        if (target_to == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(target_to)
        }
        // No presence flag is needed here, because writeString encodes null by itself and
        // readString returns it.
        parcel.writeString(target_type)
        val tier = this.tier
        if (tier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(tier)
        }
        val percent_to_int_value = this.percent_to_int_value
        if (percent_to_int_value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(percent_to_int_value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * contract requires.
     */
    companion object CREATOR : Parcelable.Creator<KpiTargets> {
        override fun createFromParcel(parcel: Parcel): KpiTargets {
            // Kotlin evaluates these arguments left to right, which matches the write order. Each
            // flag read decides whether a value read follows, and readInt() != 0 turns the stored
            // 1 or 0 back into a Boolean.
            return KpiTargets(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble())
        }

        override fun newArray(size: Int): Array<KpiTargets?> {
            return arrayOfNulls(size)
        }
    }
}
