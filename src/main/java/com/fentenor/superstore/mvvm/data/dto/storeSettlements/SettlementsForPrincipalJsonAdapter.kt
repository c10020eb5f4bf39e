/*
 * Converts SettlementsForPrincipal to and from a JSON object whose one known key, "transactions",
 * is handled by a Moshi list adapter for StoreSettlementsEntries. When reading, a bitmask records
 * whether the key appeared. If it did, the class's primary constructor is used. If not, a
 * reflective constructor lets the Kotlin default value for transactions apply.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SettlementsForPrincipalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SettlementsForPrincipal>() {

    /**
     * selectName returns 0 for "transactions" and -1 for any other key name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transactions")

    private val nullableListOfStoreSettlementsEntriesAdapter: JsonAdapter<List<StoreSettlementsEntries>?>
        = moshi.adapter(Types.newParameterizedType(List::class.java, StoreSettlementsEntries::class.java), emptySet(), "transactions")

    /**
     * Cached after the first lookup; volatile so other threads see it, and simultaneous first
     * reads just store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SettlementsForPrincipal>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SettlementsForPrincipal").append(')')
    }

    override fun fromJson(reader: JsonReader): SettlementsForPrincipal {
        var transactions: List<StoreSettlementsEntries>? = null
        // All bits set means every parameter still takes its default; bit 0 tracks transactions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null also clears the bit, so null is passed instead of the
                    // default.
                    transactions = nullableListOfStoreSettlementsEntriesAdapter.fromJson(reader)
                    // Clear the default-value bit for "transactions"
                    mask0 = mask0 and (1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, so transactions was present in the JSON.
        if (mask0 == -2) {
            return SettlementsForPrincipal(
                transactions = transactions
            )
        }
        // Reached only when the key was absent (mask still -1); the mask and marker make Kotlin
        // substitute the default for transactions.
        val localConstructor: Constructor<SettlementsForPrincipal> = constructorRef ?:
                SettlementsForPrincipal::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(
            transactions,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SettlementsForPrincipal?) {
        // A null value must go through nullSafe(), which writes JSON null itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactions")
        nullableListOfStoreSettlementsEntriesAdapter.toJson(writer, value_.transactions)
        writer.endObject()
    }
}
