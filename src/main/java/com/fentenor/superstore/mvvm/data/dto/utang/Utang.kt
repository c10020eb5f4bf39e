/*
 * Holds one billing and sales record, with amounts, ids and status strings, that Moshi decodes
 * from JSON and Android passes between components as a Parcelable. A Parcel has no field names, so
 * writeToParcel and the Parcel constructor must handle the same fields in the same order with the
 * same types. Adding, removing or reordering a property means changing both of them. The CREATOR
 * companion rebuilds instances through the Parcel constructor.
 */
package com.fentenor.superstore.mvvm.data.dto.utang

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the JSON adapter. net_amount is the only mutable property, and it falls
 * back to its 0.0 default when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class Utang(
    val balance: Double,
    val billing_statement_id: String,
    val billing_statement_number: String,
    val created_at: String,
    val customer_id: String,
    val customer_name: String,
    val deducted_amount: Double,
    val deleted_at: String?,
    val loyalty_points: Double,
    @Json(name = "net_amount")var net_amount: Double? = 0.0,
    val payment_amount: Double,
    val platform: String,
    val sales_entry_id: String,
    val sales_entry_number: String,
    val status: String,
    val store_id: String,
    val total_amount: Double,
    val total_loan: Double,
    val total_loyalty: Double,
    val total_principal: Double,
    val total_promo_discount: Double,
    val total_voucher: Double,
    val user_id: String
): Parcelable {
    /**
     * Reads back in writeToParcel's order. Each !! throws if a non-null string property comes back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString(),
        parcel.readDouble(),
        if(parcel.readInt() == 0) null else {parcel.readDouble()},
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(balance)
        parcel.writeString(billing_statement_id)
        parcel.writeString(billing_statement_number)
        parcel.writeString(created_at)
        parcel.writeString(customer_id)
        parcel.writeString(customer_name)
        parcel.writeDouble(deducted_amount)
        // deleted_at is the only nullable string, and writeString accepts null here.
        parcel.writeString(deleted_at)
        parcel.writeDouble(loyalty_points)
        // The local copy lets the null check smart-cast the mutable property.
        val net_amount = this.net_amount
        // Writes a flag, 0 for null or 1 followed by the double, which the constructor reads
        // before deciding whether to read a value.
        if(net_amount  == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeDouble(net_amount) }
        parcel.writeDouble(payment_amount)
        parcel.writeString(platform)
        parcel.writeString(sales_entry_id)
        parcel.writeString(sales_entry_number)
        parcel.writeString(status)
        parcel.writeString(store_id)
        parcel.writeDouble(total_amount)
        parcel.writeDouble(total_loan)
        parcel.writeDouble(total_loyalty)
        parcel.writeDouble(total_principal)
        parcel.writeDouble(total_promo_discount)
        parcel.writeDouble(total_voucher)
        parcel.writeString(user_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to unmarshal Utang objects and arrays.
     */
    companion object CREATOR : Parcelable.Creator<Utang> {
        override fun createFromParcel(parcel: Parcel): Utang {
            return Utang(parcel)
        }

        override fun newArray(size: Int): Array<Utang?> {
            return arrayOfNulls(size)
        }
    }

}
