/*
 * Converts Attributes to and from a JSON object keyed by seven snake_case names, using Moshi.
 * fromJson records each known key's value in a local and clears the matching bit of mask0,
 * skipping unknown keys. The final mask picks between the plain constructor and a reflectively
 * found defaults constructor, which is cached in constructorRef. toJson writes the seven keys back
 * in the same order as options.
 */
package com.fentenor.superstore.mvvm.data.dto.promo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Attributes>() {
    /**
     * A name's position in this list is its case index in fromJson and the bit it clears in mask0,
     * so changing the order means updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list_price", "list_price_date",
            "manufacturer", "none", "principal", "principal_id", "supplier")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "list_price")

    @Volatile
    private var constructorRef: Constructor<Attributes>? = null

    /**
     * 32 is the length of GeneratedJsonAdapter(Attributes).
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Attributes").append(')')
    }

    override fun fromJson(reader: JsonReader): Attributes {
        var list_price: String? = null
        var list_price_date: String? = null
        var manufacturer: String? = null
        var `none`: String? = null
        var principal: String? = null
        var principal_id: String? = null
        var supplier: String? = null
        // Starts with every bit set; reading option n clears bit n, even when its value is JSON
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list_price = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    list_price_date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    manufacturer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    `none` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    principal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    principal_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    supplier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be skipped before its value, because selectName leaves the
                    // reader on the name when it returns -1.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all seven keys clears bits 0 to 6, leaving 0xffffff80. Example: a body holding
        // only supplier leaves mask0 at 0xffffffbf, so the defaults constructor supplies the
        // declared null for the other six.
        if (mask0 == 0xffffff80.toInt()) {
            // Every parameter was read, invoke the constructor directly.
            return Attributes(
                    list_price = list_price,
                    list_price_date = list_price_date,
                    manufacturer = manufacturer,
                    none = `none`,
                    principal = principal,
                    principal_id = principal_id,
                    supplier = supplier
            )
        }
        // Reflectively invoke the synthetic defaults constructor. The constructor takes all
        // parameters + 1 for the mask, and an additional one for the default values' marker,
        // which is passed as null.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = (this.constructorRef ?:
        Attributes::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it })
        // Arguments follow the constructor looked up above: seven strings, then mask0, then null
        // for the marker parameter.
        return localConstructor.newInstance(
                list_price,
                list_price_date,
                manufacturer,
                `none`,
                principal,
                principal_id,
                supplier,
        mask0,
                null)
    }

    /**
     * A null Attributes throws rather than being written as JSON null; nullSafe() is the wrapper
     * that handles null.
     */
    override fun toJson(writer: JsonWriter, value_: Attributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are handed to the writer as null, and its serializeNulls setting decides
        // whether they appear in the output.
        writer.beginObject()
        writer.name("list_price")
        nullableStringAdapter.toJson(writer, value_.list_price)
        writer.name("list_price_date")
        nullableStringAdapter.toJson(writer, value_.list_price_date)
        writer.name("manufacturer")
        nullableStringAdapter.toJson(writer, value_.manufacturer)
        writer.name("none")
        nullableStringAdapter.toJson(writer, value_.none)
        writer.name("principal")
        nullableStringAdapter.toJson(writer, value_.principal)
        writer.name("principal_id")
        nullableStringAdapter.toJson(writer, value_.principal_id)
        writer.name("supplier")
        nullableStringAdapter.toJson(writer, value_.supplier)
        writer.endObject()
    }
}
