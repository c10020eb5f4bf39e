/*
 * Holds one customer's KPI record, which Moshi reads from JSON and Android passes between
 * components as a Parcelable. The Moshi adapter maps the snake_case JSON keys onto the properties.
 * writeToParcel writes the fields in constructor order, and CREATOR.createFromParcel reads them
 * back positionally in that same order. The two must change together, because adding, removing or
 * reordering a field in only one of them shifts every later read. Booleans travel as ints 1/0, and
 * the list travels as a count followed by one int per element.
 */
package com.fentenor.superstore.mvvm.data.dto.kpiDashboard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The codegen adapter uses the default values when a key is absent. An explicit JSON null still
 * sets the property to null, since every property type is nullable.
 */
@JsonClass(generateAdapter = true)
data class KpiCustomerData(
    @Json(name = "address")
    var address: String? = "",
    @Json(name = "contact_number")
    var contact_number: String? = "",
    @Json(name = "customer_id")
    var customer_id: String? = "",
    @Json(name = "customer_name")
    var customer_name: String? = "",
    @Json(name = "is_active")
    var is_active: Boolean? = false,
    @Json(name = "is_enrolled")
    var is_enrolled: Boolean? = false,
    @Json(name = "is_past_sales")
    var is_past_sales: Boolean? = false,
    @Json(name = "is_pos_sales")
    var is_pos_sales: Boolean? = false,
    @Json(name = "is_sales_target")
    var is_sales_target: Boolean? = false,
    @Json(name = "sku_count")
    var sku_count: Double? = 0.00,
    @Json(name = "total_amount")
    var total_amount: Double? = 0.00,
    @Json(name = "total_orders")
    var total_orders: Double? = 0.00,
    @Json(name = "total_orders_pos")
    var total_orders_pos: Double? = 0.00,
    @Json(name = "is_buying")
    var is_buying: List<Boolean>? = ArrayList()
): Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString and readString handle null themselves, so the strings need no presence flag.
        parcel.writeString(address)
        parcel.writeString(contact_number)
        parcel.writeString(customer_id)
        parcel.writeString(customer_name)
        // For example, is_active = true writes 1 then 1, while null writes only 0. The reader must
        // then skip the second int.
        if (is_active == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_active!!) 1 else 0)
        }
        if (is_enrolled == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_enrolled!!) 1 else 0)
        }
        if (is_past_sales == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_past_sales!!) 1 else 0)
        }
        if (is_pos_sales == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_pos_sales!!) 1 else 0)
        }
        if (is_sales_target == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_sales_target!!) 1 else 0)
        }
        if (sku_count == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The null check just above guards this !!, because Kotlin does not smart-cast mutable
            // properties.
            parcel.writeDouble(sku_count!!)
        }
        if (total_amount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(total_amount!!)
        }
        if (total_orders == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(total_orders!!)
        }
        if (total_orders_pos == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(total_orders_pos!!)
        }
        if (is_buying == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many ints to consume. For
            // example, [true, false] writes 1, 2, 1, 0.
            parcel.writeInt(is_buying!!.size)
            for (i in is_buying!!) {
                parcel.writeInt(if (i) 1 else 0)
            }
        }
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to rebuild instances, and naming the companion
     * CREATOR produces that field.
     */
    companion object CREATOR : Parcelable.Creator<KpiCustomerData> {
        override fun createFromParcel(parcel: Parcel): KpiCustomerData {
            // These arguments are positional and must follow the exact write order, ending with
            // is_buying.
            return KpiCustomerData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let {
                    // A flag of 0 rebuilds a null list rather than an empty one, which keeps null
                    // and empty distinct across the round trip.
                    if (it == 0) null
                    else {
                        val size = parcel.readInt()
                        // The list's capacity is preset to the count that was written before the
                        // elements.
                        val list = ArrayList<Boolean>(size)
                        for (i in 0 until size) {
                            list.add(parcel.readInt() != 0)
                        }
                        list
                    }
                }
            )
        }

        /**
         * Parcel uses this when reading typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<KpiCustomerData?> {
            return arrayOfNulls(size)
        }
    }
}
