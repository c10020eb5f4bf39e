/*
 * Converts between JSON objects and Loyalty values with Moshi, reading and writing seventeen keys.
 * The constructor builds one options table and three nullable value adapters from the given Moshi.
 * fromJson matches each incoming key against the table, decodes its value with the adapter for its
 * type, and records which keys were seen in a bitmask. It then builds Loyalty through its plain
 * constructor, or, when some keys were missing, through a cached reflective constructor that fills
 * the rest with defaults. toJson writes the same keys in table order.
 */
package com.fentenor.superstore.mvvm.data.dto.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoyaltyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Loyalty>() {
    /**
     * Key order is the contract with fromJson: selectName returns the index of the matched key,
     * from 0 for amount to 16 for total_loyalty, and each index also picks the mask bit 1 shl
     * index that is cleared. Reordering these strings without reordering the branches would store
     * values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "created_at",
        "customer_id", "customer_name", "deleted_at", "loyalty_points_id", "remarks",
        "status", "store_id", "transaction_type", "updated_at", "user_id", "is_store_points",
        "loyalty_points_number", "loyalty_points", "total_amount", "total_loyalty")

    /**
     * One adapter serves all fifteen String properties, not only amount.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "amount")

    /**
     * The boxed type lets a JSON null decode to null instead of a primitive false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_store_points")

    /**
     * Boxed for the same reason, so total_loyalty can hold null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "total_loyalty")

    @Volatile
    private var constructorRef: Constructor<Loyalty>? = null

    /**
     * The capacity 29 is exactly the length of the string built here.
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Loyalty").append(')')
        }

    /**
     * A key that appears with JSON null still clears its mask bit, so that property becomes null
     * rather than taking its default. A key repeated in the object keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Loyalty {
        var amount: String? = null
        var created_at: String? = null
        var customer_id: String? = null
        var customer_name: String? = null
        var deleted_at: String? = null
        var loyalty_points_id: String? = null
        var remarks: String? = null
        var status: String? = null
        var store_id: String? = null
        var transaction_type: String? = null
        var updated_at: String? = null
        var user_id: String? = null
        var is_store_points: Boolean? = null
        var loyalty_points_number: String? = null
        var loyalty_points: String? = null
        var total_amount: String? = null
        var total_loyalty: Double? = null
        // All 32 bits start set, and each matched key clears its bit, so a set bit among the low
        // 17 marks a key absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    created_at = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    customer_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    customer_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    deleted_at = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    loyalty_points_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    remarks = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    store_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    transaction_type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    updated_at = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    user_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    is_store_points = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    loyalty_points_number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    loyalty_points = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    total_amount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    total_loyalty = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                -1 -> {
                    // Unknown keys are consumed as a name plus their whole value, nested objects
                    // included, so the reader stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffe0000 has the low 17 bits cleared and the unused high bits still set, meaning every
        // key was present; no defaults are needed, so the ordinary constructor runs.
        if (mask0 == 0xfffe0000.toInt()) {
            return Loyalty(
                amount = amount,
                created_at = created_at,
                customer_id = customer_id,
                customer_name = customer_name,
                deleted_at = deleted_at,
                loyalty_points_id = loyalty_points_id,
                remarks = remarks,
                status = status,
                store_id = store_id,
                transaction_type = transaction_type,
                updated_at = updated_at,
                user_id = user_id,
                is_store_points = is_store_points,
                loyalty_points_number = loyalty_points_number,
                loyalty_points = loyalty_points,
                total_amount = total_amount,
                total_loyalty = total_loyalty,
            )
        } else {
            // This constructor takes the 17 values, then an Int mask in which a set bit asks for
            // that parameter's default, then a marker. Example: JSON with only amount and status
            // clears bits 0 and 7, so the other 15 parameters take their defaults.
            val localConstructor: Constructor<Loyalty> = this.constructorRef ?:
            Loyalty::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter; the still-null locals for absent keys
            // are ignored because their mask bits are set.
            return localConstructor.newInstance(amount, created_at, customer_id, customer_name,
                deleted_at, loyalty_points_id, remarks, status, store_id, transaction_type,
                updated_at, user_id, is_store_points, loyalty_points_number, loyalty_points,
                total_amount, total_loyalty, mask0, null)
        }
    }

    /**
     * Whether a null property's key appears in the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: Loyalty?) {
        // Callers who need null support wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value_.amount)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value_.customer_id)
        writer.name("customer_name")
        nullableStringAdapter.toJson(writer, value_.customer_name)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value_.deleted_at)
        writer.name("loyalty_points_id")
        nullableStringAdapter.toJson(writer, value_.loyalty_points_id)
        writer.name("remarks")
        nullableStringAdapter.toJson(writer, value_.remarks)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("store_id")
        nullableStringAdapter.toJson(writer, value_.store_id)
        writer.name("transaction_type")
        nullableStringAdapter.toJson(writer, value_.transaction_type)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updated_at)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.user_id)
        writer.name("is_store_points")
        nullableBooleanAdapter.toJson(writer, value_.is_store_points)
        writer.name("loyalty_points_number")
        nullableStringAdapter.toJson(writer, value_.loyalty_points_number)
        writer.name("loyalty_points")
        nullableStringAdapter.toJson(writer, value_.loyalty_points)
        writer.name("total_amount")
        nullableStringAdapter.toJson(writer, value_.total_amount)
        writer.name("total_loyalty")
        nullableDoubleAdapter.toJson(writer, value_.total_loyalty)
        writer.endObject()
    }
}
