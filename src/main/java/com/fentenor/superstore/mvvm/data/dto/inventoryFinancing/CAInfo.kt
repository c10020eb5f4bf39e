/*
 * Carries a credit account's figures, read from JSON by a Moshi-generated adapter and passed
 * between Android components as a Parcelable. Every field is a nullable String. JSON keys that are
 * absent take the constructor defaults: "0.00" for amount, empty for several fields, and null for
 * the balances, limit and due date.
 */
package com.fentenor.superstore.mvvm.data.dto.inventoryFinancing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CAInfo(
    @Json(name = "fsp_id") var fsp_id: String? = "",
    @Json(name = "fsp_name") var fsp_name: String? = "",
    @Json(name = "credit_id") var credit_id: String? = "",
    @Json(name = "credit_application_id") var credit_application_id: String? = "",
    @Json(name = "amount") var amount: String? = "0.00",
    @Json(name = "available_credit") var available_credit: String? = null,
    @Json(name = "credit_balance") var credit_balance: String? = null,
    @Json(name = "credit_limit") var credit_limit: String? = null,
    @Json(name = "outstanding_balance") var outstanding_balance: String? = null,
    @Json(name = "due_date") var due_date: String? = null,
    @Json(name = "minimum_basket") var minimum_basket: String? = "",
    @Json(name = "minimum_basket_flag") var minimum_basket_flag: String? = ""
) : Parcelable {

    /**
     * Writes all twelve fields in constructor order, and createFromParcel reads them back by
     * position alone, so adding, removing or reordering a field means changing both methods the
     * same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fsp_id)
        parcel.writeString(fsp_name)
        parcel.writeString(credit_id)
        parcel.writeString(credit_application_id)
        parcel.writeString(amount)
        parcel.writeString(available_credit)
        parcel.writeString(credit_balance)
        parcel.writeString(credit_limit)
        parcel.writeString(outstanding_balance)
        parcel.writeString(due_date)
        parcel.writeString(minimum_basket)
        parcel.writeString(minimum_basket_flag)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which this companion's name
     * supplies.
     */
    companion object CREATOR : Parcelable.Creator<CAInfo> {
        override fun createFromParcel(parcel: Parcel): CAInfo {
            // Every argument is passed explicitly, so the constructor defaults never apply here,
            // and a null written by writeToParcel comes back as null.
            return CAInfo(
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

        override fun newArray(size: Int): Array<CAInfo?> {
            return arrayOfNulls(size)
        }
    }
}
