/*
 * Converts KpiAssets to and from a JSON object with nine snake_case keys. Reading walks the object
 * once and stores each known value in a local. It also tracks in a bitmask which of the nine keys
 * appeared. When all nine keys are present, the normal constructor builds the result. Otherwise a
 * reflective defaults constructor is called, and it is cached in constructorRef after the first
 * lookup. Writing emits all nine keys in a fixed order through the same two shared value adapters.
 */
package com.fentenor.superstore.mvvm.data.dto.kpiDashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KpiAssetsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KpiAssets>() {

    /**
     * selectName returns each key's index in this list, and the when branches in fromJson depend
     * on that order. Inserting or reordering a key here means renumbering those branches and their
     * mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "asset_id",
        "barcode",
        "customer_id",
        "is_scanned",
        "serial_number",
        "store_id",
        "address",
        "contact_number",
        "customer_name"
    )

    /**
     * One adapter serves all eight string properties. It is nullable, so a JSON null yields a
     * Kotlin null rather than the "" default.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "asset_id"
        )

    /**
     * Uses the boxed Boolean type so that is_scanned can be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "is_scanned"
        )

    @Volatile
    private var constructorRef: Constructor<KpiAssets>? = null

    /**
     * The capacity 31 is exactly the length of "GeneratedJsonAdapter(KpiAssets)": 21 + 9 + 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("KpiAssets")
        append(')')
    }

    /**
     * Every local starts as null, so null cannot tell "absent" apart from "sent as null". Only the
     * mask records which keys appeared.
     */
    override fun fromJson(reader: JsonReader): KpiAssets {
        var assetId: String? = null
        var barcode: String? = null
        var customerId: String? = null
        var isScanned: Boolean? = null
        var serialNumber: String? = null
        var storeId: String? = null
        var address: String? = null
        var contactNumber: String? = null
        var customerName: String? = null
        val mask0: Int
        reader.beginObject()
        // Each bit cleared marks a field present in the JSON; missing ones fall back to the defaults.
        var mask = -1
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value wins. Its bit is simply
            // cleared again.
            when (reader.selectName(options)) {
                0 -> {
                    assetId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    barcode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    customerId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    isScanned = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    serialNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    storeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    contactNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    customerName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                -1 -> {
                    // Any key outside the options list is discarded together with its whole value,
                    // nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffe00 means bits 0 to 8 are all cleared, so every key appeared. Example:
        // JSON with only asset_id and barcode leaves mask at 0xfffffffc. That fails this test, so
        // the other seven properties take their defaults. Note that a key present with an explicit
        // null still clears its bit, and the property then stays null.
        if (mask == 0xfffffe00.toInt()) {
            return KpiAssets(
                asset_id = assetId,
                barcode = barcode,
                customer_id = customerId,
                is_scanned = isScanned,
                serial_number = serialNumber,
                store_id = storeId,
                address = address,
                contact_number = contactNumber,
                customer_name = customerName
            )
        } else {
            mask0 = mask
        }
        val localConstructorRef = constructorRef
        // This uses the constructor Kotlin provides for default arguments. After the nine values
        // it takes an Int mask and a marker argument, passed as null here. Each set bit among the
        // low nine tells it to ignore the passed value and use the declared default instead.
        return (localConstructorRef
            ?: KpiAssets::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }).newInstance(
            assetId,
            barcode,
            customerId,
            isScanned,
            serialNumber,
            storeId,
            address,
            contactNumber,
            customerName,
            mask0,
            null
        )
    }

    /**
     * A null value throws, as the message directs. Nullable KpiAssets values need the nullSafe()
     * wrapper. Null properties go to the shared adapters like any other value.
     */
    override fun toJson(writer: JsonWriter, value_: KpiAssets?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("asset_id")
        nullableStringAdapter.toJson(writer, value_.asset_id)
        writer.name("barcode")
        nullableStringAdapter.toJson(writer, value_.barcode)
        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value_.customer_id)
        writer.name("is_scanned")
        nullableBooleanAdapter.toJson(writer, value_.is_scanned)
        writer.name("serial_number")
        nullableStringAdapter.toJson(writer, value_.serial_number)
        writer.name("store_id")
        nullableStringAdapter.toJson(writer, value_.store_id)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("contact_number")
        nullableStringAdapter.toJson(writer, value_.contact_number)
        writer.name("customer_name")
        nullableStringAdapter.toJson(writer, value_.customer_name)
        writer.endObject()
    }
}
