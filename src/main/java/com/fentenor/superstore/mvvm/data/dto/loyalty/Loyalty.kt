/*
 * Holds one loyalty points record that Moshi fills from JSON using the @Json key names and that
 * can travel in Android Parcels. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so both must change together.
 * Nullable Boolean and Double fields are written as a presence flag followed by the value.
 */
package com.fentenor.superstore.mvvm.data.dto.loyalty

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Most Strings default to empty and total_loyalty to 0.0, but loyalty_points and total_amount
 * default to null.
 */
@JsonClass(generateAdapter = true)
data class Loyalty(
    @Json(name = "amount") var amount: String? = "",
    @Json(name = "created_at") var created_at: String? = "",
    @Json(name = "customer_id") var customer_id: String? = "",
    @Json(name = "customer_name") var customer_name: String? = "",
    @Json(name = "deleted_at") var deleted_at: String? = "",
    @Json(name = "loyalty_points_id") var loyalty_points_id: String? = "",
    @Json(name = "remarks") var remarks: String? = "",
    @Json(name = "status") var status: String? = "",
    @Json(name = "store_id") var store_id: String? = "",
    @Json(name = "transaction_type") var transaction_type: String? = "",
    @Json(name = "updated_at") var updated_at: String? ="",
    @Json(name = "user_id") var user_id: String? = "",
    @Json(name = "is_store_points") var is_store_points: Boolean? = false,
    @Json(name = "loyalty_points_number") var loyalty_points_number: String? = "",
    @Json(name = "loyalty_points") var loyalty_points: String? = null,
    @Json(name = "total_amount") var total_amount: String? = null,
    @Json(name = "total_loyalty") var total_loyalty: Double? = 0.0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(created_at)
        parcel.writeString(customer_id)
        parcel.writeString(customer_name)
        parcel.writeString(deleted_at)
        parcel.writeString(loyalty_points_id)
        parcel.writeString(remarks)
        parcel.writeString(status)
        parcel.writeString(store_id)
        parcel.writeString(transaction_type)
        parcel.writeString(updated_at)
        parcel.writeString(user_id)
        // Example: true writes 1 then 1, false writes 1 then 0, and null writes a single 0 with no
        // value after it.
        is_store_points?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        parcel.writeString(loyalty_points_number)
        parcel.writeString(loyalty_points)
        parcel.writeString(total_amount)

        // Uses the same flag scheme as is_store_points, with the value written as a double.
        total_loyalty?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Loyalty> {
        override fun createFromParcel(parcel: Parcel): Loyalty {
            // Arguments are evaluated in the order written, which ties each read to its matching
            // write, so moving one would shift every later value. A null String read back stays
            // null instead of taking the empty default.
            return Loyalty(
                amount = parcel.readString(),
                created_at = parcel.readString(),
                customer_id = parcel.readString(),
                customer_name = parcel.readString(),
                deleted_at = parcel.readString(),
                loyalty_points_id = parcel.readString(),
                remarks = parcel.readString(),
                status = parcel.readString(),
                store_id = parcel.readString(),
                transaction_type = parcel.readString(),
                updated_at = parcel.readString(),
                user_id = parcel.readString(),
                is_store_points = if(parcel.readInt() == 0) null else if(parcel.readInt() == 0) false else true,
                loyalty_points_number = parcel.readString(),
                loyalty_points = parcel.readString(),
                total_amount = parcel.readString(),
                total_loyalty = if(parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Loyalty?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Loyalty> = Creator()
    }

}
