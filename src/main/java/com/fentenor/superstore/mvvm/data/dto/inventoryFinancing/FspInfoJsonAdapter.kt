/*
 * Converts FspInfo to and from JSON with Moshi. fromJson reads object keys through a fixed name
 * table and stores each value in a local. It records which keys it saw in a bit mask, then builds
 * the object either through the plain constructor or through Kotlin's defaults constructor, which
 * is looked up by reflection and cached. toJson writes all eleven keys in one fixed order. The
 * name table, the when branches, the bit values and the reflected parameter list must stay in the
 * same order.
 */
package com.fentenor.superstore.mvvm.data.dto.inventoryFinancing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FspInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FspInfo>() {
    /**
     * selectName returns the index of the matched name in this list, so index 0 is "type" and
     * index 10 is "minimum_basket"; adding or reordering names changes which branch and bit each
     * key hits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "fsp_name",
            "description", "created_at", "url_icon", "fsp_id", "credit_id", "credit_application_id",
            "is_accepted", "repayment_center_id", "minimum_basket")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * javaObjectType asks for java.lang.Boolean rather than the primitive, so a JSON null can be
     * read into the nullable is_accepted.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_accepted")

    /**
     * Cached after the first lookup. If two threads race, each may look the constructor up and
     * store it; both store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FspInfo>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("FspInfo").append(')')
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): FspInfo {
        // A set bit in mask0 marks a property absent from the JSON, so its default value is used.
        var mask0 = -1
        // Locals start as null. A local whose bit is still set at the end is ignored, and the
        // declared default is used in its place.
        var type: String? = null
        var fspName: String? = null
        var description: String? = null
        var createdAt: String? = null
        var urlIcon: String? = null
        var fspId: String? = null
        var creditId: String? = null
        var creditApplicationId: String? = null
        var isAccepted: Boolean? = null
        var repaymentCenterId: String? = null
        var minimumBasket: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one and clears the same bit
            // again.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // Each branch clears bit n for index n, with value 2^n; for example index 5
                    // clears 32. A JSON null still clears the bit, so "type": null yields null
                    // instead of the "" default.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    fspName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    urlIcon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    fspId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    creditId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    creditApplicationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    isAccepted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    repaymentCenterId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    minimumBasket = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1024.inv())
                }
            }
        }
        reader.endObject()
        // Clearing all eleven low bits of -1 leaves -2048, so every key was present and no
        // defaults are needed. If only "type" and "fsp_id" appear, the mask is -1 & ~1 & ~32 =
        // -34, and the else branch runs.
        if (mask0 == -2048) {
            return FspInfo(
                type = type,
                fsp_name = fspName,
                description = description,
                created_at = createdAt,
                url_icon = urlIcon,
                fsp_id = fspId,
                credit_id = creditId,
                credit_application_id = creditApplicationId,
                is_accepted = isAccepted,
                repayment_center_id = repaymentCenterId,
                minimum_basket = minimumBasket,
                )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter types must match FspInfo's eleven properties in declaration order,
                // followed by the int mask and the marker type, which are the shape of Kotlin's
                // defaults constructor.
                localConstructor = FspInfo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Arguments follow the same order. The constructor replaces every parameter whose mask
            // bit is set with its default, and the trailing null fills the marker slot.
            return localConstructor!!.newInstance(
                type, fspName, description, createdAt, urlIcon, fspId, creditId, creditApplicationId,
                isAccepted, repaymentCenterId, minimumBasket, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FspInfo?) {
        // A null value is rejected here rather than written as JSON null; the message names
        // nullSafe() as the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null, in the same order as the name table.
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("fsp_name")
        nullableStringAdapter.toJson(writer, value_.fsp_name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("url_icon")
        nullableStringAdapter.toJson(writer, value_.url_icon)
        writer.name("fsp_id")
        nullableStringAdapter.toJson(writer, value_.fsp_id)
        writer.name("credit_id")
        nullableStringAdapter.toJson(writer, value_.credit_id)
        writer.name("credit_application_id")
        nullableStringAdapter.toJson(writer, value_.credit_application_id)
        writer.name("is_accepted")
        nullableBooleanAdapter.toJson(writer, value_.is_accepted)
        writer.name("repayment_center_id")
        nullableStringAdapter.toJson(writer, value_.repayment_center_id)
        writer.name("minimum_basket")
        nullableStringAdapter.toJson(writer, value_.minimum_basket)
        writer.endObject()
    }
}
