/*
 * Converts between JSON objects and OrderResponse values with Moshi for six string keys. fromJson
 * matches keys against the options table, decodes each value with one nullable String adapter and
 * clears one mask bit per key seen. If all six keys arrived, it calls the constructor directly;
 * otherwise a cached reflective constructor fills defaults for the missing ones. toJson writes the
 * six keys back in the same order, with result under return.
 */
package com.fentenor.superstore.mvvm.data.dto.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderResponse>() {
    /**
     * Indices 0 to 5 select the when branches in fromJson and the mask bits, 1 through 32, that
     * those branches clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alert", "message",
        "return", "sales_entry_id", "sales_entry_number", "status")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "alert")

    /**
     * Keeps the default-arguments constructor once found, so the reflective lookup is normally
     * done once per adapter instance.
     */
    @Volatile
    private var constructorRef: Constructor<OrderResponse>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("OrderResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderResponse {
        var alert: String? = null
        var message: String? = null
        var result: String? = null
        var sales_entry_id: String? = null
        var sales_entry_number: String? = null
        var status: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    alert = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    result = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    sales_entry_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    sales_entry_number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                -1 -> {
                    // Keys outside the table are skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has only the low six bits cleared, so every key was present. Example: a reply
        // with just alert, message and status leaves bits 2, 3 and 4 set. The else branch then
        // runs, and result, sales_entry_id and sales_entry_number take their null defaults.
        if (mask0 == 0xffffffc0.toInt()) {
            return OrderResponse(
                    alert,
                    message,
                    result,
                    sales_entry_id,
                    sales_entry_number,
                    status
                    )
        } else {
            // The parameter list is the six strings, then the Int mask and the marker type that
            // the Kotlin default-arguments constructor ends with.
            val localConstructor: Constructor<OrderResponse> = this.constructorRef ?:
            OrderResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A set bit in mask0 tells the constructor to ignore the passed value and use the
            // default; the trailing null fills the marker.
            return localConstructor.newInstance(alert, message, result, sales_entry_id,
                sales_entry_number, status, mask0, null)
        }
    }

    /**
     * A null OrderResponse throws; callers needing null support wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: OrderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alert")
        nullableStringAdapter.toJson(writer, value_.alert)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("return")
        nullableStringAdapter.toJson(writer, value_.result)
        writer.name("sales_entry_id")
        nullableStringAdapter.toJson(writer, value_.sales_entry_id)
        writer.name("sales_entry_number")
        nullableStringAdapter.toJson(writer, value_.sales_entry_number)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
