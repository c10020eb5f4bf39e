/*
 * Converts StoreInfoResponse to and from JSON with Moshi. fromJson matches each key to its index
 * in options and reads the value with the list adapter, the nullable string adapter or the
 * non-null string adapter. It clears one mask bit for each key it sees. The mask then chooses
 * between the plain constructor and the reflective defaults constructor. toJson writes all five
 * keys in a fixed order; actionFlag and reference have no @Json name, so they use their property
 * names.
 */
package com.fentenor.superstore.mvvm.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fentenor.superstore.mvvm.data.dto.login.StoreInfo
import java.lang.reflect.Constructor

class StoreInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StoreInfoResponse>() {
    /**
     * The index of each name is the branch number in fromJson's when, so the two must stay in the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("return", "message", "status",
        "actionFlag", "reference")

    /**
     * Built from the parameterized type List<StoreInfo>, so Moshi decodes each element with
     * whatever adapter it has for StoreInfo.
     */
    private val nullableListOfStoreInfoAdapter: JsonAdapter<List<StoreInfo>?> =
        moshi.adapter<List<StoreInfo>?>(Types.newParameterizedType(List::class.java,
        StoreInfo::class.java), emptySet(), "j_return")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "message")

    /**
     * Used only for reference; fromJson treats a null result from it as an error, because the
     * property cannot be null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "reference")

    @Volatile
    private var constructorRef: Constructor<StoreInfoResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "StoreInfoResponse" + ")"

    override fun fromJson(reader: JsonReader): StoreInfoResponse {
        reader.beginObject()
        var j_return: List<StoreInfo>? = null
        var message: String? = null
        var status: String? = null
        var actionFlag: String? = null
        var reference: String? = null
        // Bits 0 to 4 stand for j_return, message, status, actionFlag and reference; a bit that is
        // still set at the end means that key was absent.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // j_return
                    j_return = nullableListOfStoreInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // message
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // status
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // actionFlag
                    actionFlag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                // An explicit JSON null for reference throws through Util.unexpectedNull. A
                // missing key leaves the local null and lets the default empty string apply.
                4 -> {
                    // reference
                    reference = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reference", "reference", reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    // unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 is -1 with the low five bits cleared, meaning all five keys appeared; in that
        // case reference cannot be null, since a null would already have thrown.
        if (mask0 == 0xFFFFFFE0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return StoreInfoResponse(j_return, message, status, actionFlag, reference as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<StoreInfoResponse> = this.constructorRef
                ?: StoreInfoResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }

            // Passing mask0 makes the synthetic constructor use the default for each parameter
            // whose bit is still set. For example, a reply without actionFlag and reference keeps
            // bits 3 and 4 set, so actionFlag becomes null and reference becomes the empty string;
            // the null passed for reference is ignored.
            val localInstance = localConstructor.newInstance(
                j_return,
                message,
                status,
                actionFlag,
                reference,
                mask0,
                null
            )
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: StoreInfoResponse?) {
        // A null value is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("return")
        this.nullableListOfStoreInfoAdapter.toJson(writer, value_.j_return)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value_.status)
        writer.name("actionFlag")
        this.nullableStringAdapter.toJson(writer, value_.actionFlag)
        writer.name("reference")
        // Always writes a string, because the property is non-null.
        this.stringAdapter.toJson(writer, value_.reference)

        writer.endObject()
    }
}
