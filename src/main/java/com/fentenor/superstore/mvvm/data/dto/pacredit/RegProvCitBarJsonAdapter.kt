/*
 * Converts RegProvCitBar objects to and from JSON objects whose eleven string-or-null properties
 * are matched by name. Reading stores each known property in a local variable and records in a bit
 * mask which ones appeared. Unknown names are skipped. Writing emits all eleven names in a fixed
 * order, nulls included. When every property appeared, the primary constructor is called directly;
 * otherwise a reflective constructor that takes the mask is looked up once, cached, and used so
 * the class's own defaults fill the gaps. One shared String adapter from the Moshi instance
 * handles every value in both directions.
 */
package com.fentenor.superstore.mvvm.data.dto.pacredit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RegProvCitBarJsonAdapter(moshi: Moshi) : JsonAdapter<RegProvCitBar>() {

    /**
     * The indexes 0 to 10 that selectName returns for these names are both the case labels in
     * fromJson and the bit positions in the mask, so this list's order must stay in step with
     * both. selectName returns -1 for any name outside the list.
     */
    private val options = JsonReader.Options.of(
        "id",
        "psgcCode",
        "regDesc",
        "regCode",
        "provDesc",
        "provCode",
        "citymunDesc",
        "citymunCode",
        "brgyDesc",
        "brgyCode",
        "action_flag"
    )

    /**
     * A single nullable String adapter serves all eleven properties for both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Holds the reflective defaults constructor after its first lookup. Volatile makes the stored
     * reference visible across threads, and a race only repeats the lookup of the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RegProvCitBar>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RegProvCitBar").append(')')
    }

    /**
     * Expects the reader to be positioned at a JSON object. A duplicate name overwrites the
     * earlier value and clears the same bit again, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): RegProvCitBar {
        // Each bit cleared in the mask marks a property that was present in the JSON.
        var mask0 = -1
        var id: String? = null
        var psgcCode: String? = null
        var regDesc: String? = null
        var regCode: String? = null
        var provDesc: String? = null
        var provCode: String? = null
        var citymunDesc: String? = null
        var citymunCode: String? = null
        var brgyDesc: String? = null
        var brgyCode: String? = null
        var action_flag: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 turns mask0 from -1 (all bits set) into -2. A property given
                    // as JSON null still counts as present here, so its default is not applied.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    psgcCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    regDesc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    regCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    provDesc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    provCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    citymunDesc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    citymunCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    brgyDesc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    brgyCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    action_flag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed so the reader moves past the whole unknown name/value
                    // pair and stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with bits 0 through 10 cleared, meaning all eleven properties were seen. For
        // example, if only "id" was missing, bit 0 stays set and mask0 is -2047, so this branch is
        // skipped.
        if (mask0 == -2048) {
            return RegProvCitBar(
                id = id,
                psgcCode = psgcCode,
                regDesc = regDesc,
                regCode = regCode,
                provDesc = provDesc,
                provCode = provCode,
                citymunDesc = citymunDesc,
                citymunCode = citymunCode,
                brgyDesc = brgyDesc,
                brgyCode = brgyCode,
                action_flag = action_flag
            )
        }
        // Some properties were missing, so let the synthetic defaults constructor fill them in.
        val localConstructor: Constructor<RegProvCitBar> = this.constructorRef
            ?: RegProvCitBar::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments are the eleven values, then the mask (set bits mark parameters that take their
        // declared defaults), then null for the marker slot. Any exception from newInstance
        // propagates to the caller.
        return localConstructor.newInstance(
            id,
            psgcCode,
            regDesc,
            regCode,
            provDesc,
            provCode,
            citymunDesc,
            citymunCode,
            brgyDesc,
            brgyCode,
            action_flag,
            mask0,
            null
        )
    }

    /**
     * A null value is rejected instead of being written as JSON null. Every property name is
     * written even when its value is null, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: RegProvCitBar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("psgcCode")
        nullableStringAdapter.toJson(writer, value_.psgcCode)
        writer.name("regDesc")
        nullableStringAdapter.toJson(writer, value_.regDesc)
        writer.name("regCode")
        nullableStringAdapter.toJson(writer, value_.regCode)
        writer.name("provDesc")
        nullableStringAdapter.toJson(writer, value_.provDesc)
        writer.name("provCode")
        nullableStringAdapter.toJson(writer, value_.provCode)
        writer.name("citymunDesc")
        nullableStringAdapter.toJson(writer, value_.citymunDesc)
        writer.name("citymunCode")
        nullableStringAdapter.toJson(writer, value_.citymunCode)
        writer.name("brgyDesc")
        nullableStringAdapter.toJson(writer, value_.brgyDesc)
        writer.name("brgyCode")
        nullableStringAdapter.toJson(writer, value_.brgyCode)
        writer.name("action_flag")
        nullableStringAdapter.toJson(writer, value_.action_flag)
        writer.endObject()
    }
}
