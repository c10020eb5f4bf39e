/*
 * Holds one loan history record that Moshi builds from JSON and that can be passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fourteen
 * properties in the same order. The nullable amount must keep its presence int in front, or every
 * later value is read into the wrong property.
 */
package com.fentenor.superstore.mvvm.data.dto.pacredit

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PacoinsLoanHistory(
    @Json(name = "amount") var amount: Double? = 0.0,
    @Json(name = "created_at") var created_at: String? = null,
    @Json(name = "customer_id") var customer_id: String? = null,
    @Json(name = "customer_name") var customer_name: String? = null,
    @Json(name = "deleted_at") var deleted_at: String? = null,
    @Json(name = "document") var document: String? = null,
    @Json(name = "document_id") var document_id: String? = null,
    @Json(name = "loan_transaction_id") var loan_transaction_id: String? = null,
    @Json(name = "remarks") var remarks: String? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "store_id") var store_id: String? = null,
    @Json(name = "transction_type") var transaction_type: String? = null,
    @Json(name = "updated_at") var updated_at: String? = null,
    @Json(name = "user_id") var user_id: String? = null
) : Parcelable {

    /**
     * Strings are written in constructor order. writeString accepts null, so the strings need no
     * presence marker, unlike the primitive double.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int marks whether the nullable amount follows
        val amount = this.amount
        // For example, a null amount writes only 0. An amount of 12.5 writes 1 and then 12.5, so
        // the reader must consume two values.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(created_at)
        parcel.writeString(customer_id)
        parcel.writeString(customer_name)
        parcel.writeString(deleted_at)
        parcel.writeString(document)
        parcel.writeString(document_id)
        parcel.writeString(loan_transaction_id)
        parcel.writeString(remarks)
        parcel.writeString(status)
        parcel.writeString(store_id)
        parcel.writeString(transaction_type)
        parcel.writeString(updated_at)
        parcel.writeString(user_id)
    }

    /**
     * Returns 0 because none of the contents are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the platform finds the static creator field that
     * Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<PacoinsLoanHistory> {
        override fun createFromParcel(parcel: Parcel): PacoinsLoanHistory {
            // Arguments are positional, so the reads must follow the write order exactly, with the
            // amount's presence int read first.
            return PacoinsLoanHistory(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Supplies a typed array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PacoinsLoanHistory?> {
            return arrayOfNulls(size)
        }
    }
}
