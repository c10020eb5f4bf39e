/*
 * Holds one loan record decoded from JSON by Moshi and lets Android carry it between components as
 * a Parcelable. Moshi fills the constructor properties from the JSON keys named in @Json.
 * writeToParcel flattens every property into a Parcel, and the Parcel constructor reads them back
 * in the same order. The CREATOR companion lets Android rebuild instances through that
 * constructor. Any property added, removed or reordered must change the writer and the reader
 * together, or the values read back shift into the wrong fields.
 */
package com.fentenor.superstore.mvvm.data.dto.pacredit

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at compile time; a key missing from the JSON keeps its default (0.0
 * for numbers, null for text), while an explicit JSON null sets null.
 */
@JsonClass(generateAdapter = true)
data class PacoinsLoan(
    @Json(name = "amount")
    var amount: Double? = 0.0,

    @Json(name = "balance")
    var balance: Double? = 0.0,

    @Json(name = "created_at")
    var created_at: String? = null,

    @Json(name = "customer_id")
    var customer_id: String? = null,

    @Json(name = "customer_name")
    var customer_name: String? = null,

    @Json(name = "due_date")
    var due_date: String? = null,

    @Json(name = "interest")
    var interest: Double? = 0.0,

    @Json(name = "loan_id")
    var loan_id: String? = null,

    @Json(name = "penalties")
    var penalties: Double? = 0.0,

    @Json(name = "paid_amount")
    var paid_amount: Double? = 0.0,

    @Json(name = "reference_number")
    var reference_number: String? = null,

    @Json(name = "status")
    var status: String? = null,

    @Json(name = "store_id")
    var store_id: String? = null,

    @Json(name = "user_id")
    var user_id: String? = null,
) : Parcelable {
    // Nullable doubles are stored as a presence flag (0 = null) followed by the value.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes follow the exact order the Parcel constructor reads; for example, a null amount
     * writes only 0, while an amount of 12.5 writes 1 and then 12.5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local allows a smart cast to non-null Double for
        // writeDouble.
        val amount = this.amount
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        val balance = this.balance
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(balance)
        }
        // Strings go straight through because writeString accepts null and readString returns it.
        parcel.writeString(created_at)
        parcel.writeString(customer_id)
        parcel.writeString(customer_name)
        parcel.writeString(due_date)
        val interest = this.interest
        if (interest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(interest)
        }
        parcel.writeString(loan_id)
        val penalties = this.penalties
        if (penalties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(penalties)
        }
        val paid_amount = this.paid_amount
        if (paid_amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(paid_amount)
        }
        parcel.writeString(reference_number)
        parcel.writeString(status)
        parcel.writeString(store_id)
        parcel.writeString(user_id)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR object and calls createFromParcel, which hands the Parcel to
     * the secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<PacoinsLoan> {
        override fun createFromParcel(parcel: Parcel): PacoinsLoan {
            return PacoinsLoan(parcel)
        }

        /**
         * The array starts filled with nulls, ready for the platform to fill.
         */
        override fun newArray(size: Int): Array<PacoinsLoan?> {
            return arrayOfNulls(size)
        }
    }
}
