/*
 * Converts SettingsConfigStringResponse to and from JSON with Moshi. fromJson walks the object's
 * keys and matches each one by position against options. It reads every value with one shared
 * nullable string adapter and clears a bit in a mask for each key it sees. The mask then chooses
 * between the plain constructor and the reflective defaults constructor. toJson always writes all
 * three keys in a fixed order, writing nulls as they are.
 */
package com.fentenor.superstore.mvvm.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SettingsConfigStringResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SettingsConfigStringResponse>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so this
     * order and the when branches must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("return", "status", "message")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "j_return")

    @Volatile
    private var constructorRef: Constructor<SettingsConfigStringResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "SettingsConfigStringResponse" + ")"

    override fun fromJson(reader: JsonReader): SettingsConfigStringResponse {
        reader.beginObject()
        var j_return: String? = null
        var status: String? = null
        var message: String? = null
        // Every bit starts set; bit 0 stands for j_return, bit 1 for status and bit 2 for message.
        // A bit that is still set at the end means the key was absent and the property takes its
        // default.
        var mask0 = -1
        while (reader.hasNext()) {
            // If a key repeats, it is read again and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // j_return
                    j_return = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // status
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // message
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is -1 with the low three bits cleared, which means all three keys were
        // present. For example, JSON holding only status leaves mask0 at 0xFFFFFFFD, so this test
        // fails and the reflective branch runs.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SettingsConfigStringResponse(j_return, status, message)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SettingsConfigStringResponse> =
                this.constructorRef ?: SettingsConfigStringResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with defaults;
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                j_return,
                status,
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SettingsConfigStringResponse?) {
        // A null value is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("return")
        nullableStringAdapter.toJson(writer, value_.j_return)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
