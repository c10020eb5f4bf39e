/*
 * Holds one principal's settlement, promo and loyalty figures, filled from JSON by Moshi and
 * passed between Android components as a Parcelable. Parcel data is positional, so writeToParcel
 * and CREATOR.createFromParcel must handle all fourteen fields in the same order and with the same
 * types.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrincipalBreakdownEntries(
    @Json(name="amount_settled")
    var amount_settled: Double,
    @Json(name="balance")
    var balance: Double,
    @Json(name="loyalty_amount")
    var loyalty_amount: Double,
    @Json(name="loyalty_balance")
    var loyalty_balance: String,
    @Json(name="loyalty_settled")
    var loyalty_settled: Double,
    @Json(name="loyalty_transaction_counts")
    var loyalty_transaction_counts: Int,
    @Json(name="principal")
    var principal: String,
    @Json(name="principal_id")
    var principal_id: String,
    @Json(name="promo_amount")
    var promo_amount: Double,
    @Json(name="promo_balance")
    var promo_balance: Double,
    @Json(name="promo_settled")
    var promo_settled: Double,
    @Json(name="promo_transaction_counts")
    var promo_transaction_counts: Int,
    @Json(name="settlement_amount")
    var settlement_amount: Double,
    @Json(name="transaction_counts")
    var transaction_counts: Int
): Parcelable {

    /**
     * Any field added or reordered here must change identically in createFromParcel, or later
     * reads will pick up the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount_settled)
        parcel.writeDouble(balance)
        parcel.writeDouble(loyalty_amount)
        parcel.writeString(loyalty_balance)
        parcel.writeDouble(loyalty_settled)
        parcel.writeInt(loyalty_transaction_counts)
        parcel.writeString(principal)
        parcel.writeString(principal_id)
        parcel.writeDouble(promo_amount)
        parcel.writeDouble(promo_balance)
        parcel.writeDouble(promo_settled)
        parcel.writeInt(promo_transaction_counts)
        parcel.writeDouble(settlement_amount)
        parcel.writeInt(transaction_counts)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this through the static CREATOR field to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PrincipalBreakdownEntries> {
        /**
         * The !! assertions hold because writeToParcel writes only non-null strings.
         */
        override fun createFromParcel(parcel: Parcel): PrincipalBreakdownEntries {
            // Fields are read in the same order writeToParcel writes them
            return PrincipalBreakdownEntries(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt()
            )
        }

        /**
         * Slots stay null until the framework fills them.
         */
        override fun newArray(size: Int): Array<PrincipalBreakdownEntries?> {
            return arrayOfNulls(size)
        }
    }
}
