/*
 * Holds one JSON reply from the server and lets it be passed between Android components as a
 * Parcelable. Moshi fills each field from the JSON key named in its annotation, and a missing key
 * keeps the field's default. writeToParcel writes the fields in declaration order and the private
 * constructor reads them back in that same order, so the two must change together. Nullable lists
 * and doubles carry a 0/1 presence flag, and list-of-map fields also carry a list size and a
 * per-map entry count.
 */
package com.fentenor.superstore.mvvm.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fentenor.superstore.mvvm.data.dto.pacredit.RegProvCitBar

/**
 * With generateAdapter set, Moshi's code generator builds the adapter; the JSON key "amount" fills
 * total_amount, while reference has no annotation and is matched by its property name.
 */
@JsonClass(generateAdapter = true)
data class DynamicResponse(
    @Json(name = "return") var j_return: List<Map<String, String>>? = null,
    @Json(name = "alert") val alert: String? = null,
    @Json(name = "last_seq") val last_seq: String? = null,
    @Json(name = "results") val results: List<Map<String, String>>? = null,
    @Json(name = "pending") val pending: Int = 0,
    @Json(name = "status") val status: String? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "completed") val completed: Boolean = false,
    @Json(name = "transaction_details") val transaction_details: List<Map<String, String>>? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "amount") val total_amount: String? = null,
    @Json(name="product_sample_number") val product_sample_number: String? = null,
    @Json(name="ref_no") val ref_no: String? = null,
    @Json(name="sales_entry_number") val sales_entry_number:String? = null,
    @Json(name="employee_id") val employee_id: String? = null,
    @Json(name = "total_amount_receivable")val total_amount_receivable:Double? = 0.00,
    @Json(name = "total_collected") val total_collected: Double? = 0.00,
    @Json(name = "total_outstanding_balance") val total_outstanding_balance:Double? = 0.00,

    @Json(name = "RECORDS") var records: List<RegProvCitBar>? = null,
    @Json(name = "actionFlag") var actionFlag: String? = null,

    var reference: String = ""

) : Parcelable {
    // Lists and doubles are preceded by a 0/1 presence flag, as written by writeToParcel
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else mutableListOf<Map<String,String>>().apply {
            // Reads the number of maps. For the list [{"a":"1","b":"2"}] the writer emits flag 1,
            // list size 1, entry count 2, then "a", "1", "b", "2", and these loops consume them in
            // that order.
            repeat(parcel.readInt()) {
                // The map is built with nullable keys and values because readString can return
                // null, then cast to the declared non-null type when added.
                mutableMapOf<String?,String?>().apply {
                    repeat(parcel.readInt()) {
                        put(parcel.readString(),parcel.readString())
                    }
                }.also { map -> add(map as Map<String,String>) }
            }
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<Map<String,String>>().apply {
            // Same layout as j_return above, here for results.
            repeat(parcel.readInt()) {
                mutableMapOf<String?,String?>().apply {
                    repeat(parcel.readInt()) {
                        put(parcel.readString(),parcel.readString())
                    }
                }.also { map -> add(map as Map<String,String>) }
            }
        },
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else mutableListOf<Map<String,String>>().apply {
            // Same layout again, for transaction_details; it is read after completed because that
            // is where the writer puts it.
            repeat(parcel.readInt()) {
                mutableMapOf<String?,String?>().apply {
                    repeat(parcel.readInt()) {
                        put(parcel.readString(),parcel.readString())
                    }
                }.also { map -> add(map as Map<String,String>) }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else mutableListOf<RegProvCitBar>().apply {
            // The count written by writeToParcel tells how many records follow; RegProvCitBar's
            // CREATOR rebuilds each one from the current parcel position.
            repeat(parcel.readInt()) {
                RegProvCitBar.CREATOR.createFromParcel(parcel).also { bar -> add(bar) }
            }
        },
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    // Inserting or reordering a write without the matching read shifts every field read after it.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        j_return.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    parcel.writeInt(it.size)
                    it.entries.forEach {
                        parcel.writeString(it.key)
                        parcel.writeString(it.value)
                    }
                }
            }
        }
        // writeString accepts null and readString returns it as null, so plain strings need no
        // presence flag.
        parcel.writeString(alert)
        parcel.writeString(last_seq)
        results.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    parcel.writeInt(it.size)
                    it.entries.forEach {
                        parcel.writeString(it.key)
                        parcel.writeString(it.value)
                    }
                }
            }
        }
        // pending is a non-null Int, so it is written without a flag.
        parcel.writeInt(pending)
        parcel.writeString(status)
        parcel.writeString(message)
        // The reader treats any non-zero value as true.
        parcel.writeInt(if(completed) 1 else 0)
        transaction_details.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    parcel.writeInt(it.size)
                    it.entries.forEach {
                        parcel.writeString(it.key)
                        parcel.writeString(it.value)
                    }
                }
            }
        }
        parcel.writeString(url)
        parcel.writeString(id)
        parcel.writeString(total_amount)
        parcel.writeString(product_sample_number)
        parcel.writeString(ref_no)
        parcel.writeString(sales_entry_number)
        parcel.writeString(employee_id)
        // A null double writes only the 0 flag, so the reader checks the flag before calling
        // readDouble; a value of 12.5 writes 1 and then 12.5.
        total_amount_receivable.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        total_collected.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        total_outstanding_balance.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        // Each record appends its own fields with no per-record size, so RegProvCitBar's write and
        // read must agree or every later field here is misread.
        records.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel,flags)
                }
            }
        }
        parcel.writeString(actionFlag)
        // reference is non-null, so the constructor reads it back with a non-null assertion.
        parcel.writeString(reference)
    }

    // Returns 0 because no field is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds the factory through the static CREATOR field that this named companion object
    // provides.
    companion object CREATOR : Parcelable.Creator<DynamicResponse> {
        override fun createFromParcel(parcel: Parcel): DynamicResponse {
            return DynamicResponse(parcel)
        }

        override fun newArray(size: Int): Array<DynamicResponse?> {
            return arrayOfNulls(size)
        }
    }
}
