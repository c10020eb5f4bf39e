/*
 * A settlement entry record that is decoded from JSON by Moshi and passed between Android
 * components as a Parcelable. The fields are public mutable vars holding money amounts as nullable
 * Doubles and everything else as nullable Strings. The parcel constructor and writeToParcel must
 * process the fields in exactly the same order and format. Adding, removing or reordering a field
 * therefore means changing both places at the same position.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter keeps the default of 0.0 or an empty string when a key is absent from the
 * JSON, while an explicit JSON null stores null.
 */
@JsonClass(generateAdapter = true)
data class StoreSettlementsEntries(
    @Json(name = "amount_settled") var amount_settled: Double? = 0.0,
    @Json(name = "balance") var balance: Double? = 0.0,
    @Json(name = "customer_contact_number") var customer_contact_number: String? = "",
    @Json(name = "customer_id") var customer_id: String? = "",
    @Json(name = "customer_name") var customer_name: String? = "",
    @Json(name = "customer_pw_id") var customer_pw_id: String? = "",
    @Json(name = "principal") var principal: String? = "",
    @Json(name = "principal_id") var principal_id: String? = "",
    @Json(name = "remarks") var remarks: String? = "",
    @Json(name = "sales_entry_id") var sales_entry_id: String? = "",
    @Json(name = "settlement_amount") var settlement_amount: Double? = 0.0,
    @Json(name = "settlement_type") var settlement_type: String? = "",
    @Json(name = "status") var status: String? = "",
    @Json(name = "transaction_date") var transaction_date: String? = "",
    @Json(name = "transaction_id") var transaction_id: String? = "",
    @Json(name = "transaction_se_date") var transaction_se_date: String? = "",
    @Json(name = "transaction_synced_date") var transaction_synced_date: String? = "",
    @Json(name = "history_status") var history_status: String? = ""
) : Parcelable {
    /**
     * Each Double is preceded by an int flag. A flag of 0 yields null and no double is read; a
     * flag of 1 reads the following double. For example, a null balance followed by a present
     * settlement_amount reads back as 0, then 1 and the value.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(), //amount_settled
        if (parcel.readInt() == 0) null else parcel.readDouble(), //balance
        parcel.readString(), //customer_contact_number
        parcel.readString(), //customer_id
        parcel.readString(), //customer_name
        parcel.readString(), //customer_pw_id
        parcel.readString(), //principal
        parcel.readString(), //principal_id
        parcel.readString(), //remarks
        parcel.readString(), //sales_entry_id
        if (parcel.readInt() == 0) null else parcel.readDouble(), //settlement_amount
        parcel.readString(), //settlement_type
        parcel.readString(), //status
        parcel.readString(), //transaction_date
        parcel.readString(), //transaction_id
        parcel.readString(), //transaction_se_date
        parcel.readString(), //transaction_synced_date
        parcel.readString() //history_status
    )

    /**
     * Returns 0 because the fields hold only doubles and strings, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The presence flag is needed because writeDouble cannot encode null.
            if (amount_settled == null) writeInt(0) else {
                writeInt(1)
                writeDouble(amount_settled!!)
            }

            if (balance == null) writeInt(0) else {
                writeInt(1)
                writeDouble(balance!!)
            }

            // writeString accepts null and readString returns it, so string fields need no flag.
            writeString(customer_contact_number)
            writeString(customer_id)
            writeString(customer_name)
            writeString(customer_pw_id)
            writeString(principal)
            writeString(principal_id)
            writeString(remarks)
            writeString(sales_entry_id)

            if (settlement_amount == null) writeInt(0) else {
                writeInt(1)
                writeDouble(settlement_amount!!)
            }

            writeString(settlement_type)
            writeString(status)
            writeString(transaction_date)
            writeString(transaction_id)
            writeString(transaction_se_date)
            writeString(transaction_synced_date)
            writeString(history_status)
        }
    }

    /**
     * The companion is named CREATOR so that it compiles to the static CREATOR field the Android
     * framework looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<StoreSettlementsEntries> {
        override fun createFromParcel(parcel: Parcel): StoreSettlementsEntries {
            return StoreSettlementsEntries(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill
         * when reading arrays of entries.
         */
        override fun newArray(size: Int): Array<StoreSettlementsEntries?> {
            return arrayOfNulls(size)
        }
    }

}
