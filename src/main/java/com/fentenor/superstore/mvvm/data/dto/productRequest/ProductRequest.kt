/*
 * Holds a product request that Moshi maps to JSON under the names given in the Json annotations,
 * and that Android can pass in a Parcel. writeToParcel and the private Parcel constructor must
 * handle the fourteen fields in the same order. The inventory map is framed by a presence flag and
 * an entry count. CREATOR is the entry point that rebuilds instances from a Parcel.
 */
package com.fentenor.superstore.mvvm.data.dto.productRequest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductRequest(
    @Json(name = "db_identifier") var db_identifier: String? = null,
    @Json(name = "mobile") var mobile: String? = null,
    @Json(name = "user_id") var user_id: String? = null,
    @Json(name = "s_id") var s_id: String? = null,
    @Json(name = "product_request_id") var product_request_id: String? = null,
    @Json(name = "sku") var sku: String? = null,
    @Json(name = "description") var description: String? = "",
    @Json(name = "inventory") var inventory: Map<String, String>? = null,
    @Json(name = "store_id") var store_id: String? = "",
    @Json(name = "actionFlag") var actionFlag: String? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "customer_id") var customer_id: String? = null,
    @Json(name = "binded_description") var binded_description: String? = null,
    @Json(name = "remarks") var remarks: String? = null,
): Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // A flag of 1 is followed by the entry count and then alternating key and value
            // strings, so {"a":"1"} travels as 1, 1, "a", "1". The map type keeps keys and values
            // non-null, which is what the !! reads rely on.
            mutableMapOf<String, String>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString()!!, parcel.readString()!!)
                }
            }
        } else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(db_identifier)
        parcel.writeString(mobile)
        parcel.writeString(user_id)
        parcel.writeString(s_id)
        parcel.writeString(product_request_id)
        parcel.writeString(sku)
        parcel.writeString(description)
        // Writes 0 for a null map so the reader rebuilds null rather than an empty map. An empty
        // map writes 1 then 0 and comes back empty.
        inventory.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {e ->
                    parcel.writeString(e.key)
                    parcel.writeString(e.value)
                }
            } else parcel.writeInt(0)
        }
        parcel.writeString(store_id)
        parcel.writeString(actionFlag)
        parcel.writeString(status)
        parcel.writeString(customer_id)
        parcel.writeString(binded_description)
        parcel.writeString(remarks)
    }

    /**
     * 0 declares that the flattened form holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires this object to be named CREATOR. newArray only allocates an array filled
     * with nulls.
     */
    companion object CREATOR : Parcelable.Creator<ProductRequest> {
        override fun createFromParcel(parcel: Parcel): ProductRequest {
            return ProductRequest(parcel)
        }

        override fun newArray(size: Int): Array<ProductRequest?> {
            return arrayOfNulls(size)
        }
    }
}
