/*
 * Holds the fields of a payout request, serialized as JSON through a Moshi-generated adapter, and
 * lets the same object pass between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel form a pair. Both handle fields in one fixed sequence that matches the
 * constructor's parameter order, using int markers for the nullable amount and sales values. The
 * CREATOR field exposes the Creator that Android looks up when reading the object back.
 */
package com.fentenor.superstore.mvvm.data.dto.pacredit

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct

@JsonClass(generateAdapter = true)
data class PayoutRequestPOST(
    @Json(name = "created_at") var created_at: String? = null,
    @Json(name = "loan_payment_id") var loan_payment_id: String? = null,
    @Json(name = "user_id") var user_id: String? = null,
    @Json(name = "token") var token: String? = null,
    @Json(name = "db_identifier") var db_identifier: String? = null,
    @Json(name = "mobile") var mobile: String? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "store_id") var store_id: String? = null,
    @Json(name = "store_name") var store_name: String? = null,
    @Json(name = "amount") var amount: Double? = 0.0,
    @Json(name = "sales") var sales: List<SOWithProduct>? = arrayListOf(),
    @Json(name = "action_flag") var action_flag: String? = null
):Parcelable{
    /**
     * The parcel holds no names and values are read back purely by position, so any change to this
     * order must be mirrored in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(created_at)
        out.writeString(loan_payment_id)
        out.writeString(user_id)
        out.writeString(token)
        out.writeString(db_identifier)
        out.writeString(mobile)
        out.writeString(status)
        out.writeString(store_id)
        out.writeString(store_name)
        // A 0 marks null, and a 1 is followed by the value. For example, amount 12.5 writes 1 then
        // 12.5, while null writes only 0.
        if (amount== null) out.writeInt(0)
            else {
            out.writeInt(1)
            out.writeDouble(amount!!)
        }
        // An empty list writes 1 and then size 0, so it reads back as an empty list rather than
        // null.
        if (sales== null) out.writeInt(0)
            else {
            out.writeInt(1)
            out.writeInt(sales!!.size)
            sales!!.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(action_flag)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PayoutRequestPOST> {
        override fun createFromParcel(parcel: Parcel): PayoutRequestPOST {
            // Arguments are positional: they must follow both the constructor's parameter order
            // and the write order in writeToParcel.
            return PayoutRequestPOST(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else {
                    // Items are written one after another, without per-item null markers.
                    val size = parcel.readInt()
                    val list = ArrayList<SOWithProduct>(size)
                    for (i in 0 until size) {
                        list.add(SOWithProduct.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PayoutRequestPOST?> {
            return arrayOfNulls(size)
        }

    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutRequestPOST> = Creator()
    }

}
