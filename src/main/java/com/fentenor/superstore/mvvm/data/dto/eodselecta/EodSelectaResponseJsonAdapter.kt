/*
 * Converts the JSON object of an EodSelectaResponse to and from its Kotlin form, with one Moshi
 * adapter for the text fields and one for the two lists of Inventory. Reading fills one local per
 * known key and clears one bit per key in an Int mask. It then either calls the full constructor
 * or, if any key was absent, looks up and reuses the constructor that takes that mask so absent
 * parameters get their declared defaults. Writing emits all 27 names in the same fixed order used
 * by the option list.
 */
package com.fentenor.superstore.mvvm.data.dto.eodselecta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EodSelectaResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EodSelectaResponse>() {

    /**
     * The position of each name here is the index selectName returns, so the when-branches in
     * fromJson and the bit each one clears depend on this order. Inserting a name in the middle
     * shifts every later index and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "total_amount",
        "total_amount_ooh",
        "total_amount_th",
        "total_amount_walkin",
        "total_amount_customer",
        "total_customer",
        "total_walkin",
        "total_qty_cs",
        "total_qty_pc",
        "total_qty_ooh_cs",
        "total_qty_ooh_pc",
        "total_qty_th_cs",
        "total_qty_th_pc",
        "total_sku",
        "total_loyalty_points",
        "le_code",
        "store_name",
        "store_id",
        "status",
        "eod_transaction_id",
        "average_amount_customer",
        "average_amount_walkin",
        "skus_th",
        "skus_ooh",
        "printed_date",
        "is_generate",
        "updated_at"
    )

    /**
     * One adapter is shared by all 25 text fields; the third argument is only a field name Moshi
     * uses in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "total_amount")

    /**
     * The parameterized List<Inventory> type lets Moshi delegate each element to whatever adapter
     * it resolves for Inventory; both skus_th and skus_ooh use this one instance.
     */
    private val nullableListOfInventoryAdapter: JsonAdapter<List<Inventory>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Inventory::class.java),
            emptySet(),
            "skus_th"
        )

    /**
     * Caches the reflective constructor so the lookup runs at most once per adapter in the usual
     * case; being volatile, a value set on one thread is seen by others, and two threads that race
     * both store an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EodSelectaResponse>? = null

    /**
     * The capacity of 40 is only an initial buffer size for the builder.
     */
    override fun toString(): String =
        StringBuilder(40).append("GeneratedJsonAdapter(").append("EodSelectaResponse").append(')')
            .toString()

    @Suppress("UNCHECKED_CAST", "LocalVariableName", "OverridingDeprecatedMember", "RedundantNullableReturnType")
    override fun fromJson(reader: JsonReader): EodSelectaResponse {
        var total_amount: String? = null
        var total_amount_ooh: String? = null
        var total_amount_th: String? = null
        var total_amount_walkin: String? = null
        var total_amount_customer: String? = null
        var total_customer: String? = null
        var total_walkin: String? = null
        var total_qty_cs: String? = null
        var total_qty_pc: String? = null
        var total_qty_ooh_cs: String? = null
        var total_qty_ooh_pc: String? = null
        var total_qty_th_cs: String? = null
        var total_qty_th_pc: String? = null
        var total_sku: String? = null
        var total_loyalty_points: String? = null
        var le_code: String? = null
        var store_name: String? = null
        var store_id: String? = null
        var status: String? = null
        var eod_transaction_id: String? = null
        var average_amount_customer: String? = null
        var average_amount_walkin: String? = null
        var skus_th: List<Inventory>? = null
        var skus_ooh: List<Inventory>? = null
        var printed_date: String? = null
        var is_generate: String? = null
        var updated_at: String? = null
        // Starts with every bit set; bit i is cleared when the key at index i of options is read,
        // so a set bit later means "key absent, use the default".
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Yields -1 when the name is not in options, which the first branch handles by
            // skipping both the name and its value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }

                // A JSON null still clears the bit, so an explicit null reaches the constructor as
                // null rather than falling back to the default. For example, reading only
                // total_amount and store_id leaves mask0 as -1 with bits 0 and 17 (value 131072)
                // cleared.
                0 -> { total_amount = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 1.inv() }
                1 -> { total_amount_ooh = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 2.inv() }
                2 -> { total_amount_th = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 4.inv() }
                3 -> { total_amount_walkin = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 8.inv() }
                4 -> { total_amount_customer = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 16.inv() }
                5 -> { total_customer = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 32.inv() }
                6 -> { total_walkin = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 64.inv() }
                7 -> { total_qty_cs = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 128.inv() }
                8 -> { total_qty_pc = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 256.inv() }
                9 -> { total_qty_ooh_cs = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 512.inv() }
                10 -> { total_qty_ooh_pc = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 1024.inv() }
                11 -> { total_qty_th_cs = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 2048.inv() }
                12 -> { total_qty_th_pc = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 4096.inv() }
                13 -> { total_sku = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 8192.inv() }
                14 -> { total_loyalty_points = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 16384.inv() }

                // From here on the bit values keep doubling, so key 15 clears 32768 and key 26
                // clears 67108864, the highest of the 27 bits.
                15 -> { le_code = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 32768.inv() }
                16 -> { store_name = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 65536.inv() }
                17 -> { store_id = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 131072.inv() }
                18 -> { status = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 262144.inv() }
                19 -> { eod_transaction_id = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 524288.inv() }
                20 -> { average_amount_customer = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 1048576.inv() }
                21 -> { average_amount_walkin = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 2097152.inv() }
                // The two list keys share the list adapter; their bits are 4194304 and 8388608.
                22 -> { skus_th = nullableListOfInventoryAdapter.fromJson(reader); mask0 = mask0 and 4194304.inv() }
                23 -> { skus_ooh = nullableListOfInventoryAdapter.fromJson(reader); mask0 = mask0 and 8388608.inv() }
                24 -> { printed_date = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 16777216.inv() }
                25 -> { is_generate = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 33554432.inv() }
                26 -> { updated_at = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 67108864.inv() }
            }
        }
        // Consumes the closing brace; a malformed or truncated object makes the reader throw here
        // or earlier instead of returning a partial object.
        reader.endObject()

        // The value is -1 with its low 27 bits cleared (negative 2 to the 27th), which the mask
        // reaches only when every one of the 27 keys appeared at least once; then no defaults are
        // needed and the plain constructor is called directly.
        if (mask0 == -134217728) {
            return EodSelectaResponse(
                total_amount = total_amount,
                total_amount_ooh = total_amount_ooh,
                total_amount_th = total_amount_th,
                total_amount_walkin = total_amount_walkin,
                total_amount_customer = total_amount_customer,
                total_customer = total_customer,
                total_walkin = total_walkin,
                total_qty_cs = total_qty_cs,
                total_qty_pc = total_qty_pc,
                total_qty_ooh_cs = total_qty_ooh_cs,
                total_qty_ooh_pc = total_qty_ooh_pc,
                total_qty_th_cs = total_qty_th_cs,
                total_qty_th_pc = total_qty_th_pc,
                total_sku = total_sku,
                total_loyalty_points = total_loyalty_points,
                le_code = le_code,
                store_name = store_name,
                store_id = store_id,
                status = status,
                eod_transaction_id = eod_transaction_id,
                average_amount_customer = average_amount_customer,
                average_amount_walkin = average_amount_walkin,
                skus_th = skus_th as MutableList<Inventory>?,
                skus_ooh = skus_ooh as MutableList<Inventory>?,
                printed_date = printed_date,
                is_generate = is_generate,
                updated_at = updated_at
            )
        } else {
            // Reads the cached field once into a local so the null check and the use below see the
            // same value even if another thread writes it in between.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Kotlin exposes, for a constructor with default arguments, one extra constructor
                // taking every parameter, then an Int whose set bits select defaults, then a
                // marker parameter; the types listed must match that signature exactly or the
                // lookup throws NoSuchMethodException.
                localConstructor = EodSelectaResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, List::class.java, List::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // Passes mask0 as the default-selection bits and null for the marker. Using the
            // earlier example, every parameter except total_amount and store_id takes its declared
            // default, while those two take the parsed values even if null.
            return localConstructor!!.newInstance(
                total_amount, total_amount_ooh, total_amount_th, total_amount_walkin, total_amount_customer,
                total_customer, total_walkin, total_qty_cs, total_qty_pc, total_qty_ooh_cs, total_qty_ooh_pc,
                total_qty_th_cs, total_qty_th_pc, total_sku, total_loyalty_points, le_code, store_name,
                store_id, status, eod_transaction_id, average_amount_customer, average_amount_walkin,
                skus_th, skus_ooh, printed_date, is_generate, updated_at, mask0, null
            )
        }
    }

    /**
     * A null value cannot be written by this adapter itself; wrapping it with nullSafe makes Moshi
     * write a JSON null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: EodSelectaResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written under its key in the same order as options, so output read
        // back by fromJson fills all 27 bits and takes the direct constructor path.
        writer.beginObject()
        // Null properties are still handed to the adapter; Moshi's writer then drops the name and
        // value unless serializeNulls is enabled on it.
        writer.name("total_amount"); nullableStringAdapter.toJson(writer, value_.total_amount)
        writer.name("total_amount_ooh"); nullableStringAdapter.toJson(writer, value_.total_amount_ooh)
        writer.name("total_amount_th"); nullableStringAdapter.toJson(writer, value_.total_amount_th)
        writer.name("total_amount_walkin"); nullableStringAdapter.toJson(writer, value_.total_amount_walkin)
        writer.name("total_amount_customer"); nullableStringAdapter.toJson(writer, value_.total_amount_customer)
        writer.name("total_customer"); nullableStringAdapter.toJson(writer, value_.total_customer)
        writer.name("total_walkin"); nullableStringAdapter.toJson(writer, value_.total_walkin)
        writer.name("total_qty_cs"); nullableStringAdapter.toJson(writer, value_.total_qty_cs)
        writer.name("total_qty_pc"); nullableStringAdapter.toJson(writer, value_.total_qty_pc)
        writer.name("total_qty_ooh_cs"); nullableStringAdapter.toJson(writer, value_.total_qty_ooh_cs)
        writer.name("total_qty_ooh_pc"); nullableStringAdapter.toJson(writer, value_.total_qty_ooh_pc)
        writer.name("total_qty_th_cs"); nullableStringAdapter.toJson(writer, value_.total_qty_th_cs)
        writer.name("total_qty_th_pc"); nullableStringAdapter.toJson(writer, value_.total_qty_th_pc)
        writer.name("total_sku"); nullableStringAdapter.toJson(writer, value_.total_sku)
        writer.name("total_loyalty_points"); nullableStringAdapter.toJson(writer, value_.total_loyalty_points)
        writer.name("le_code"); nullableStringAdapter.toJson(writer, value_.le_code)
        writer.name("store_name"); nullableStringAdapter.toJson(writer, value_.store_name)
        writer.name("store_id"); nullableStringAdapter.toJson(writer, value_.store_id)
        writer.name("status"); nullableStringAdapter.toJson(writer, value_.status)
        writer.name("eod_transaction_id"); nullableStringAdapter.toJson(writer, value_.eod_transaction_id)
        writer.name("average_amount_customer"); nullableStringAdapter.toJson(writer, value_.average_amount_customer)
        writer.name("average_amount_walkin"); nullableStringAdapter.toJson(writer, value_.average_amount_walkin)
        // Each Inventory element of the list is written by the adapter Moshi resolved for
        // Inventory, producing a JSON array or null.
        writer.name("skus_th"); nullableListOfInventoryAdapter.toJson(writer, value_.skus_th)
        writer.name("skus_ooh"); nullableListOfInventoryAdapter.toJson(writer, value_.skus_ooh)
        writer.name("printed_date"); nullableStringAdapter.toJson(writer, value_.printed_date)
        writer.name("is_generate"); nullableStringAdapter.toJson(writer, value_.is_generate)
        writer.name("updated_at"); nullableStringAdapter.toJson(writer, value_.updated_at)
        // Closes the object opened above; beginObject and endObject must stay paired or the writer
        // throws on the mismatched nesting.
        writer.endObject()
    }
}
