/*
 * Converts KpiTargets to and from JSON objects with Moshi, handing each value to a nullable
 * Double, Boolean or String adapter taken from the Moshi instance. fromJson reads the object's
 * keys, matches each one against a fixed name list, stores its value and clears one mask bit per
 * key seen. If all eight keys are present it calls the primary constructor. Otherwise it
 * reflectively calls Kotlin's default-argument constructor with the mask, so missing properties
 * take their declared defaults. toJson writes all eight keys in a fixed order.
 */
package com.fentenor.superstore.mvvm.data.dto.kpiDashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KpiTargetsJsonAdapter(moshi: Moshi) : JsonAdapter<KpiTargets>() {
    /**
     * Each name's position is the index selectName returns, and it must match the when branches
     * and mask bits in fromJson: index n clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("incentive", "is_achieved",
        "is_assortment", "target", "target_to", "target_type", "tier", "percent_to_int_value")

    /**
     * Shared by incentive, target, target_to, tier and percent_to_int_value.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "incentive")

    /**
     * Shared by is_achieved and is_assortment.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "is_achieved")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "target_type")

    @Volatile
    private var constructorRef: Constructor<KpiTargets>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("KpiTargets").append(')')
    }

    override fun fromJson(reader: JsonReader): KpiTargets {
        var incentive: Double? = null
        var is_achieved: Boolean? = null
        var is_assortment: Boolean? = null
        var target: Double? = null
        var target_to: Double? = null
        var target_type: String? = null
        var tier: Double? = null
        var percent_to_int_value: Double? = null
        // Each bit still set marks a property missing from the JSON, which then takes its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key whose value is JSON null still clears its bit, so that property becomes null
            // rather than its default.
            when (reader.selectName(options)) {
                0 -> {
                    incentive = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    is_achieved = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    is_assortment = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    target = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    target_to = nullableDoubleAdapter.fromJson(reader)
                    // -17 is the inverse of 16 and clears bit 4, just as 1.inv() clears bit 0;
                    // -33, -65 and -129 clear bits 5, 6 and 7.
                    mask = mask and -17
                }
                5 -> {
                    target_type = nullableStringAdapter.fromJson(reader)
                    mask = mask and -33
                }
                6 -> {
                    tier = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and -65
                }
                7 -> {
                    percent_to_int_value = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and -129
                }
                -1 -> {
                    // For a key not in options, selectName returns -1 without consuming the key,
                    // so the name is skipped first and then its value; unknown keys are therefore
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with its low eight bits cleared, meaning every key was seen. Example: JSON
        // holding only incentive and tier clears bits 0 and 6, which gives -66 and takes the
        // reflective path.
        return if (mask == -256) {
            KpiTargets(
                incentive = incentive,
                is_achieved = is_achieved,
                is_assortment = is_assortment,
                target = target,
                target_to = target_to,
                target_type = target_type,
                tier = tier,
                percent_to_int_value = percent_to_int_value,
            )
        } else {
            // The extra Int and marker parameters select Kotlin's synthetic default-argument
            // constructor, which gives a parameter its default wherever the mask bit is still set.
            val localConstructor: Constructor<KpiTargets>? = constructorRef
                ?: KpiTargets::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Double::class.javaObjectType, Double::class.javaObjectType,
                    String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The trailing null fills the marker parameter, which carries no data.
            localConstructor!!.newInstance(
                incentive,
                is_achieved,
                is_assortment,
                target,
                target_to,
                target_type,
                tier,
                percent_to_int_value,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: KpiTargets?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys follow the options order; whether null properties appear depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("incentive")
        nullableDoubleAdapter.toJson(writer, value.incentive)
        writer.name("is_achieved")
        nullableBooleanAdapter.toJson(writer, value.is_achieved)
        writer.name("is_assortment")
        nullableBooleanAdapter.toJson(writer, value.is_assortment)
        writer.name("target")
        nullableDoubleAdapter.toJson(writer, value.target)
        writer.name("target_to")
        nullableDoubleAdapter.toJson(writer, value.target_to)
        writer.name("target_type")
        nullableStringAdapter.toJson(writer, value.target_type)
        writer.name("tier")
        nullableDoubleAdapter.toJson(writer, value.tier)
        writer.name("percent_to_int_value")
        nullableDoubleAdapter.toJson(writer, value.percent_to_int_value)
        writer.endObject()
    }
}
