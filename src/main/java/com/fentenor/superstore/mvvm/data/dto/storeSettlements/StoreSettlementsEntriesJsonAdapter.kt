/*
 * Converts StoreSettlementsEntries to and from a JSON object with eighteen snake_case keys, using
 * Moshi. When reading, fromJson keeps each recognised key's value in its own local and clears one
 * bit of a mask per key seen. If all eighteen keys appeared it calls the constructor directly.
 * Otherwise it calls, through reflection, the constructor that takes the mask so that absent keys
 * get the class's default values, and it caches that constructor in constructorRef. When writing,
 * toJson always emits the same eighteen keys in a fixed order.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreSettlementsEntriesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreSettlementsEntries>() {
    /**
     * The position of each name here is the index that selectName returns, the case label in
     * fromJson, and the bit (1 shl index) cleared in mask0. Any added or reordered key must keep
     * all three aligned and must also extend the reflective parameter list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount_settled",
        "balance",
        "customer_contact_number",
        "customer_id",
        "customer_name",
        "customer_pw_id",
        "principal",
        "principal_id",
        "remarks",
        "sales_entry_id",
        "settlement_amount",
        "settlement_type",
        "status",
        "transaction_date",
        "transaction_id",
        "transaction_se_date",
        "transaction_synced_date",
        "history_status",
    )

    /**
     * One instance serves all three Double fields; the name passed in is only the label Moshi
     * gives this adapter, not a binding to amount_settled.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "amount_settled")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "customer_contact_number")

    /**
     * Filled lazily on the first decode that lacks a key. Concurrent first calls may each look it
     * up; every write stores the same constructor, so last-write-wins is enough.
     */
    @Volatile
    private var constructorRef: Constructor<StoreSettlementsEntries>? = null

    /**
     * The capacity 45 is the exact length: 21 characters for the prefix, 23 for the class name and
     * 1 for the parenthesis, giving GeneratedJsonAdapter(StoreSettlementsEntries).
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("StoreSettlementsEntries").append(')')
    }

    override fun fromJson(reader: JsonReader): StoreSettlementsEntries {
        // A null here cannot tell an absent key from an explicit JSON null; mask0 records which
        // keys actually appeared.
        var amount_settled: Double? = null
        var balance: Double? = null
        var customer_contact_number: String? = null
        var customer_id: String? = null
        var customer_name: String? = null
        var customer_pw_id: String? = null
        var principal: String? = null
        var principal_id: String? = null
        var remarks: String? = null
        var sales_entry_id: String? = null
        var settlement_amount: Double? = null
        var settlement_type: String? = null
        var status: String? = null
        var transaction_date: String? = null
        var transaction_id: String? = null
        var transaction_se_date: String? = null
        var transaction_synced_date: String? = null
        var history_status: String? = null
        // Starts with all 32 bits set; bit i stays set while key i is missing. For example, input
        // holding only amount_settled and balance leaves -1 and 0x3.inv(), which is 0xFFFFFFFC.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the matching name in options, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the whole value, nested objects and arrays included, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the constructor receives null
                    // instead of the default. A repeated key simply overwrites the earlier value.
                    amount_settled = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001.inv()
                }
                1 -> {
                    balance = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002.inv()
                }
                2 -> {
                    customer_contact_number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004.inv()
                }
                3 -> {
                    customer_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008.inv()
                }
                4 -> {
                    customer_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010.inv()
                }
                5 -> {
                    customer_pw_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020.inv()
                }
                6 -> {
                    principal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040.inv()
                }
                7 -> {
                    principal_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080.inv()
                }
                8 -> {
                    remarks = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100.inv()
                }
                9 -> {
                    sales_entry_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200.inv()
                }
                10 -> {
                    settlement_amount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400.inv()
                }
                11 -> {
                    settlement_type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800.inv()
                }
                12 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000.inv()
                }
                13 -> {
                    transaction_date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02000.inv()
                }
                14 -> {
                    transaction_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04000.inv()
                }
                15 -> {
                    transaction_se_date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08000.inv()
                }
                16 -> {
                    transaction_synced_date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    history_status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }

            }
        }
        reader.endObject()
        // 0xFFFC0000 has the low 18 bits clear and the top 14 set. Only when every one of the 18
        // keys was seen does mask0 equal it.
        if (mask0 == 0xFFFC0000.toInt()) {
            // All parameters present, call constructor directly.
            return StoreSettlementsEntries(
                amount_settled = amount_settled,
                balance = balance,
                customer_contact_number = customer_contact_number,
                customer_id = customer_id,
                customer_name = customer_name,
                customer_pw_id = customer_pw_id,
                principal = principal,
                principal_id = principal_id,
                remarks = remarks,
                sales_entry_id = sales_entry_id,
                settlement_amount = settlement_amount,
                settlement_type = settlement_type,
                status = status,
                transaction_date = transaction_date,
                transaction_id = transaction_id,
                transaction_se_date = transaction_se_date,
                transaction_synced_date = transaction_synced_date,
                history_status = history_status,

            )
        }

        // Some fields were absent: use the synthetic defaults constructor with the mask.
        var constructorRef: Constructor<StoreSettlementsEntries>? = this.constructorRef
        if (constructorRef == null) {
            // The parameter types must match the synthetic defaults constructor exactly: the 18
            // field types in declaration order, then the Int mask, then the marker type. Otherwise
            // getDeclaredConstructor throws NoSuchMethodException.
            constructorRef = StoreSettlementsEntries::class.java.getDeclaredConstructor(
                Double::class.javaObjectType, Double::class.javaObjectType,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Double::class.javaObjectType,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            // Later decodes with missing keys reuse this cached constructor and skip the
            // reflective lookup.
            this.constructorRef = constructorRef
        }
        // For each bit still set in mask0, the defaults constructor ignores the null passed in
        // that slot and uses the declared default. For example, if only remarks (bit 8) is
        // missing, remarks takes its default and every other value comes from the JSON.
        return constructorRef!!.newInstance(
            amount_settled,
            balance,
            customer_contact_number,
            customer_id,
            customer_name,
            customer_pw_id,
            principal,
            principal_id,
            remarks,
            sales_entry_id,
            settlement_amount,
            settlement_type,
            status,
            transaction_date,
            transaction_id,
            transaction_se_date,
            transaction_synced_date,
            history_status,
            mask0,
            /* DefaultConstructorMarker */ null)
    }

    override fun toJson(writer: JsonWriter, value_: StoreSettlementsEntries?) {
        // A null object is rejected here; callers that need null support must use this adapter's
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when its value is null. Whether a null name/value pair
        // actually appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("amount_settled")
        nullableDoubleAdapter.toJson(writer, value_.amount_settled)
        writer.name("balance")
        nullableDoubleAdapter.toJson(writer, value_.balance)
        writer.name("customer_contact_number")
        nullableStringAdapter.toJson(writer, value_.customer_contact_number)
        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value_.customer_id)
        writer.name("customer_name")
        nullableStringAdapter.toJson(writer, value_.customer_name)
        writer.name("customer_pw_id")
        nullableStringAdapter.toJson(writer, value_.customer_pw_id)
        writer.name("principal")
        nullableStringAdapter.toJson(writer, value_.principal)
        writer.name("principal_id")
        nullableStringAdapter.toJson(writer, value_.principal_id)
        writer.name("remarks")
        nullableStringAdapter.toJson(writer, value_.remarks)
        writer.name("sales_entry_id")
        nullableStringAdapter.toJson(writer, value_.sales_entry_id)
        writer.name("settlement_amount")
        nullableDoubleAdapter.toJson(writer, value_.settlement_amount)
        writer.name("settlement_type")
        nullableStringAdapter.toJson(writer, value_.settlement_type)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("transaction_date")
        nullableStringAdapter.toJson(writer, value_.transaction_date)
        writer.name("transaction_id")
        nullableStringAdapter.toJson(writer, value_.transaction_id)
        writer.name("transaction_se_date")
        nullableStringAdapter.toJson(writer, value_.transaction_se_date)
        writer.name("transaction_synced_date")
        nullableStringAdapter.toJson(writer, value_.transaction_synced_date)
        writer.name("history_status")
        nullableStringAdapter.toJson(writer, value_.history_status)
        // Keys are written in the same order as options, although fromJson accepts them in any
        // order.
        writer.endObject()
    }
}
