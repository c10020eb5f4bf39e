/*
 * Holds one customer's loyalty record, which Moshi decodes from JSON keys and which is passed
 * between Android components as a Parcelable whose write and read orders must match field for
 * field.
 */
package com.fentenor.superstore.mvvm.data.dto.kasukiProgram

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Consumer(
    @Json(name = "customer_code")
    val customer_code: String,
    @Json(name = "customer_id")
    val customer_id: String,
    @Json(name = "customer_name")
    val customer_name: String,
    @Json(name = "loyalty_points")
    val loyalty_points: Double,
    @Json(name = "pw_id")
    val pw_id: String,
    @Json(name = "store_id")
    val store_id: String?,
    @Json(name = "epoch")
    val epoch: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes seven values in declaration order, and createFromParcel reads them back in exactly
     * this order, so adding or reordering a field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(customer_code)
            writeString(customer_id)
            writeString(customer_name)
            writeDouble(loyalty_points)
            writeString(pw_id)
            writeString(store_id)
            writeLong(epoch)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Consumer> {

            // The !! reads throw NullPointerException if a null string was written for a non-null
            // field; store_id alone is read without it.
            override fun createFromParcel(parcel: Parcel) = Consumer(
                customer_code = parcel.readString()!!,
                customer_id = parcel.readString()!!,
                customer_name = parcel.readString()!!,
                loyalty_points = parcel.readDouble(),
                pw_id = parcel.readString()!!,
                store_id = parcel.readString(),
                epoch = parcel.readLong()
            )

            // Returns an array of the given size with every slot null.
            override fun newArray(size: Int) = arrayOfNulls<Consumer>(size)
        }
    }
}
