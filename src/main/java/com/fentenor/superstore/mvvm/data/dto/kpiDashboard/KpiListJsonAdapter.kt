/*
 * Converts between JSON objects and KpiList values using Moshi. fromJson matches each key against
 * a fixed table of 32 names and reads its value with an adapter for that value's type. It records
 * which keys appeared in a 32-bit mask, and that mask then picks between the plain constructor and
 * a reflective default-argument constructor. toJson writes the same 32 properties in the same
 * order. Nested KpiList lists, SKU details and targets are handled by adapters fetched from the
 * Moshi instance passed in, so that instance must be able to supply them.
 */
package com.fentenor.superstore.mvvm.data.dto.kpiDashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Delegate adapters are requested once, here. One instance can then serve any number of reads and
 * writes, and the constructor cache is its only mutable state.
 */
class KpiListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KpiList>() {

    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * and the bits they clear depend on this order. Inserting a name shifts every later index and
     * bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "achievement",
        "actual",
        "buying",
        "buying_customers",
        "claimable",
        "claimed",
        "data",
        "fullname",
        "items",
        "kpi_number",
        "kpi_name",
        "kpi_type",
        "not_redeemed",
        "redeemed",
        "reference_id",
        "reference_number",
        "sequence",
        "skus",
        "sku_details",
        "status",
        "targets",
        "target_type",
        "total",
        "week_1",
        "week_2",
        "week_3",
        "week_4",
        "week_5",
        "week_6",
        "agent_sales",
        "id",
        "flag"
    )

    /**
     * One delegate serves every field of its type, so this adapter reads several keys; the
     * trailing name is only the one Moshi cites in error messages. The boxed Int type lets JSON
     * null come back as null, while a number that is not integral, such as 1.5, makes the read
     * fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "achievement")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "actual")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "buying")

    /**
     * The two map adapters are the only non-null ones, so a JSON null for buying_customers or
     * sku_details is rejected in fromJson instead of being stored.
     */
    private val mapOfStringMapOfStringBooleanAdapter: JsonAdapter<Map<String,
            Map<String, Boolean>>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
        String::class.java, Types.newParameterizedType(Map::class.java, String::class.java,
            Boolean::class.javaObjectType)), emptySet(), "buying_customers")

    /**
     * Shared by data, items and agent_sales. Each nested object is parsed by a KpiList adapter
     * taken from the same Moshi instance, recursing to whatever depth the JSON has.
     */
    private val nullableListOfKpiListAdapter: JsonAdapter<List<KpiList>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, KpiList::class.java),
        emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "fullname")

    /**
     * Accepts any JSON value for reference_id. Moshi's untyped adapter returns maps, lists,
     * strings, booleans, Doubles for all numbers, or null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "reference_id")

    private val mapOfStringKpiSkuDetailsAdapter: JsonAdapter<Map<String, KpiSkuDetails>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            KpiSkuDetails::class.java), emptySet(), "sku_details")

    private val nullableListOfKpiTargetsAdapter: JsonAdapter<List<KpiTargets>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, KpiTargets::class.java),
            emptySet(), "targets")

    /**
     * Caches the reflective default-argument constructor after its first lookup. Volatile makes a
     * stored value visible to other threads; if two threads race, both look it up and either
     * result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<KpiList>? = null

    /**
     * Each local starts null and stays null if its key is missing, so the locals cannot tell a
     * missing key from an explicit JSON null; only the mask can.
     */
    override fun fromJson(reader: JsonReader): KpiList {
        var achievement: Int? = null
        var actual: Double? = null
        var buying: List<String>? = null
        var buying_customers: Map<String, Map<String, Boolean>>? = null
        var claimable: Double? = null
        var claimed: Double? = null
        var data: List<KpiList>? = null
        var fullname: String? = null
        var items: List<KpiList>? = null
        var kpi_number: Double? = null
        var kpi_name: String? = null
        var kpi_type: String? = null
        var not_redeemed: List<String>? = null
        var redeemed: List<String>? = null
        var reference_id: Any? = null
        var reference_number: String? = null
        var sequence: Int? = null
        var skus: List<String>? = null
        var sku_details: Map<String, KpiSkuDetails>? = null
        var status: String? = null
        var targets: List<KpiTargets>? = null
        var target_type: String? = null
        var total: String? = null
        var week_1: Double? = null
        var week_2: Double? = null
        var week_3: Double? = null
        var week_4: Double? = null
        var week_5: Double? = null
        var week_6: Double? = null
        var agent_sales: List<KpiList>? = null
        var id: Int? = null
        var flag: String? = null
        // -1 has all 32 bits set, one per name in options order, and reading key index i clears
        // bit i. A duplicate key overwrites the earlier value and clears an already clear bit.
        var mask0 = -1
        // beginObject fails unless the next token starts an object, so a JSON array or string in
        // place of a KpiList aborts the read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The bit is cleared even when the value read is JSON null, so a present null
                    // counts as supplied and replaces the constructor default with null.
                    achievement = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    actual = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    buying = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    // An explicit null here throws a JsonDataException naming the key and the
                    // reader path. An absent key instead leaves its bit set for the constructor to
                    // handle.
                    buying_customers = mapOfStringMapOfStringBooleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "buying_customers", "buying_customers", reader
                            )
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    claimable = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    claimed = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    data = nullableListOfKpiListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    fullname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    items = nullableListOfKpiListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }

                9 -> {
                    kpi_number = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }

                10 -> {
                    kpi_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }

                11 -> {
                    kpi_type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }

                12 -> {
                    not_redeemed = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }

                13 -> {
                    redeemed = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }

                14 -> {
                    reference_id = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }

                15 -> {
                    reference_number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }

                16 -> {
                    sequence = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }

                17 -> {
                    skus = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }

                18 -> {
                    // Same rule as buying_customers: a key that is present but null fails, while
                    // an absent key is left to the mask.
                    sku_details = mapOfStringKpiSkuDetailsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "sku_details", "sku_details", reader
                            )
                    mask0 = mask0 and 0x00040000.inv()
                }

                19 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }

                20 -> {
                    targets = nullableListOfKpiTargetsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }

                21 -> {
                    target_type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }

                22 -> {
                    total = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }

                23 -> {
                    week_1 = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }

                24 -> {
                    week_2 = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }

                25 -> {
                    week_3 = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02000000.inv()
                }

                26 -> {
                    week_4 = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04000000.inv()
                }

                27 -> {
                    week_5 = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08000000.inv()
                }

                28 -> {
                    week_6 = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }

                29 -> {
                    agent_sales = nullableListOfKpiListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }

                30 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }

                31 -> {
                    flag = nullableStringAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, and 0x80000000 is a Long literal in Kotlin, so
                    // toInt() is needed to get the Int whose inversion clears it.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }

                -1 -> {
                    // selectName returns -1 for an unlisted key without consuming it. Both the
                    // name and its whole value, including any nested object or array, must be
                    // skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The mask is 0 only when all 32 keys appeared at least once, so every parameter has an
        // explicit value and the plain constructor can be called. The two casts hold because the
        // non-null map reads would have thrown otherwise. For example, with only achievement and
        // flag present, the mask goes from 0xFFFFFFFE to 0x7FFFFFFE, so the else path runs.
        return if (mask0 == 0) {
            KpiList(
                achievement,
                actual,
                buying,
                buying_customers as Map<String, Map<String, Boolean>>,
                claimable,
                claimed,
                data,
                fullname,
                items,
                kpi_number,
                kpi_name,
                kpi_type,
                not_redeemed,
                redeemed,
                reference_id,
                reference_number,
                sequence,
                skus,
                sku_details as Map<String, KpiSkuDetails>,
                status,
                targets,
                target_type,
                total,
                week_1,
                week_2,
                week_3,
                week_4,
                week_5,
                week_6,
                agent_sales,
                id,
                flag
            )
        } else {
            // The parameter list mirrors the 32 property types, followed by Kotlin's
            // default-argument extras: an Int bitmask and the default constructor marker. A set
            // bit in that mask tells the constructor to use the declared default for that
            // parameter in place of the null passed.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<KpiList> =
                this.constructorRef ?: KpiList::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Double::class.javaObjectType,
                    List::class.java,
                    Map::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                    List::class.java, String::class.java, List::class.java,
                    Double::class.javaObjectType, String::class.java, String::class.java,
                    List::class.java,
                    List::class.java, Any::class.java, String::class.java,
                    Int::class.javaObjectType, List::class.java,
                    Map::class.java, String::class.java,
                    List::class.java, String::class.java, String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType, Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType, Double::class.javaObjectType,
                    List::class.java, Int::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Once stored, later reads with missing keys reuse this Constructor instead of
                    // calling getDeclaredConstructor again.
                    this.constructorRef = it
                }
            // mask0 carries a set bit for every key that did not appear, so each such parameter
            // gets the default KpiList declares for it; the marker argument is passed as null.
            localConstructor.newInstance(
                achievement,
                actual,
                buying,
                buying_customers,
                claimable,
                claimed,
                data,
                fullname,
                items,
                kpi_number,
                kpi_name,
                kpi_type,
                not_redeemed,
                redeemed,
                reference_id,
                reference_number,
                sequence,
                skus,
                sku_details,
                status,
                targets,
                target_type,
                total,
                week_1,
                week_2,
                week_3,
                week_4,
                week_5,
                week_6,
                agent_sales,
                id,
                flag,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property under a fixed key in options order. Nullable delegates emit JSON null,
     * which the JsonWriter drops along with its name unless serializeNulls is on. A null KpiList
     * itself is refused; wrapping the adapter with nullSafe() writes it as null.
     */
    override fun toJson(writer: JsonWriter, value_: KpiList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("achievement")
        nullableIntAdapter.toJson(writer, value_.achievement)
        writer.name("actual")
        nullableDoubleAdapter.toJson(writer, value_.actual)
        writer.name("buying")
        nullableListOfStringAdapter.toJson(writer, value_.buying)
        writer.name("buying_customers")
        mapOfStringMapOfStringBooleanAdapter.toJson(writer, value_.buying_customers)
        writer.name("claimable")
        nullableDoubleAdapter.toJson(writer, value_.claimable)
        writer.name("claimed")
        nullableDoubleAdapter.toJson(writer, value_.claimed)
        writer.name("data")
        nullableListOfKpiListAdapter.toJson(writer, value_.data)
        writer.name("fullname")
        nullableStringAdapter.toJson(writer, value_.fullname)
        writer.name("items")
        nullableListOfKpiListAdapter.toJson(writer, value_.items)
        writer.name("kpi_number")
        nullableDoubleAdapter.toJson(writer, value_.kpi_number)
        writer.name("kpi_name")
        nullableStringAdapter.toJson(writer, value_.kpi_name)
        writer.name("kpi_type")
        nullableStringAdapter.toJson(writer, value_.kpi_type)
        writer.name("not_redeemed")
        nullableListOfStringAdapter.toJson(writer, value_.not_redeemed)
        writer.name("redeemed")
        nullableListOfStringAdapter.toJson(writer, value_.redeemed)
        writer.name("reference_id")
        nullableAnyAdapter.toJson(writer, value_.reference_id)
        writer.name("reference_number")
        nullableStringAdapter.toJson(writer, value_.reference_number)
        writer.name("sequence")
        nullableIntAdapter.toJson(writer, value_.sequence)
        writer.name("skus")
        nullableListOfStringAdapter.toJson(writer, value_.skus)
        writer.name("sku_details")
        mapOfStringKpiSkuDetailsAdapter.toJson(writer, value_.sku_details)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("targets")
        nullableListOfKpiTargetsAdapter.toJson(writer, value_.targets)
        writer.name("target_type")
        nullableStringAdapter.toJson(writer, value_.target_type)
        writer.name("total")
        nullableStringAdapter.toJson(writer, value_.total)
        writer.name("week_1")
        nullableDoubleAdapter.toJson(writer, value_.week_1)
        writer.name("week_2")
        nullableDoubleAdapter.toJson(writer, value_.week_2)
        writer.name("week_3")
        nullableDoubleAdapter.toJson(writer, value_.week_3)
        writer.name("week_4")
        nullableDoubleAdapter.toJson(writer, value_.week_4)
        writer.name("week_5")
        nullableDoubleAdapter.toJson(writer, value_.week_5)
        writer.name("week_6")
        nullableDoubleAdapter.toJson(writer, value_.week_6)
        writer.name("agent_sales")
        nullableListOfKpiListAdapter.toJson(writer, value_.agent_sales)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("flag")
        nullableStringAdapter.toJson(writer, value_.flag)
        writer.endObject()
    }

    /**
     * The capacity 29 matches the finished text: 21 characters of prefix, 7 for KpiList and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("KpiList")
        append(')')
    }
}
