/*
 * Holds one store settlement record, which is read from JSON through the Moshi annotations and
 * passed between Android components as a Parcelable. writeToParcel writes the five strings, then
 * the total, then the transaction list as a count followed by each entry. CREATOR.createFromParcel
 * reads them back in that same order, so the two methods must be changed together.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "payment_account_no")
    val payment_account_no: String,
    @Json(name = "payment_method")
    val payment_method: String,
    @Json(name = "payment_name")
    val payment_name: String,
    @Json(name = "payment_reference")
    val payment_reference: String,
    @Json(name = "settlement_date")
    val settlement_date: String,
    @Json(name = "total_settled")
    val total_settled: Double,
    @Json(name = "transactions")
    val transactions: List<StoreSettlementsEntries>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the parcel layout that createFromParcel replays, and adding or
     * reordering a write without the matching read shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(payment_account_no)
        dest.writeString(payment_method)
        dest.writeString(payment_name)
        dest.writeString(payment_reference)
        dest.writeString(settlement_date)
        dest.writeDouble(total_settled)
        // The list is written with its size first, so with two transactions the parcel holds 2
        // followed by the data of the two entries.
        dest.writeInt(transactions.size)
        for (transaction in transactions) {
            transaction.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            // The !! turns a string read as null into a NullPointerException, so any change that
            // lets writeToParcel write null here breaks reading.
            val payment_account_no = parcel.readString()!!
            val payment_method = parcel.readString()!!
            val payment_name = parcel.readString()!!
            val payment_reference = parcel.readString()!!
            val settlement_date = parcel.readString()!!
            val total_settled = parcel.readDouble()
            val transactions = mutableListOf<StoreSettlementsEntries>()

            // Reads the count written by writeToParcel and passes the parcel to the entry creator
            // that many times, and each call consumes one entry.
            val size = parcel.readInt()
            for (i in 0 until size) {
                transactions.add(StoreSettlementsEntries.CREATOR.createFromParcel(parcel))
            }

            return Data(payment_account_no, payment_method, payment_name, payment_reference, settlement_date, total_settled, transactions)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
