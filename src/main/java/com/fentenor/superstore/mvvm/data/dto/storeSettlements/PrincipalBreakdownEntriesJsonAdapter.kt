/*
 * Converts PrincipalBreakdownEntries to and from JSON objects with Moshi. fromJson matches each
 * key against a fixed name table, parses its value with one of three shared adapters (double,
 * string or int) and keeps it in a nullable local. Only after the object closes does it build the
 * entry, so all fourteen keys must be present. toJson writes those same fourteen keys in the
 * table's order. A JSON null or a missing key throws, and the error carries the reader's path.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrincipalBreakdownEntriesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrincipalBreakdownEntries>() {

    /**
     * selectName returns a name's position in this list, so the order here must match the when
     * branches 0 to 13 in fromJson. Inserting a name in the middle would shift every later branch
     * onto the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount_settled",
            "balance", "loyalty_amount", "loyalty_balance", "loyalty_settled",
            "loyalty_transaction_counts", "principal", "principal_id", "promo_amount",
            "promo_balance", "promo_settled", "promo_transaction_counts", "settlement_amount",
            "transaction_counts")

    /**
     * One primitive double adapter is shared by every double key, not only amount_settled.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "amount_settled")

    /**
     * Shared by loyalty_balance, principal and principal_id. loyalty_balance is read as a string
     * even though the other balances are doubles.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "loyalty_balance")

    /**
     * Shared by the three transaction count keys. Because the adapter is for primitive int, a JSON
     * number that is not a whole number fails here instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "loyalty_transaction_counts")

    override fun toString(): String = "GeneratedJsonAdapter(" + "PrincipalBreakdownEntries" + ")"

    override fun fromJson(reader: JsonReader): PrincipalBreakdownEntries {
        // A null local means the key has not been seen yet. If a key appears twice, the later
        // value overwrites the earlier one.
        var amount_settled: Double? = null
        var balance: Double? = null
        var loyalty_amount: Double? = null
        var loyalty_balance: String? = null
        var loyalty_settled: Double? = null
        var loyalty_transaction_counts: Int? = null
        var principal: String? = null
        var principal_id: String? = null
        var promo_amount: Double? = null
        var promo_balance: Double? = null
        var promo_settled: Double? = null
        var promo_transaction_counts: Int? = null
        var settlement_amount: Double? = null
        var transaction_counts: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for any name not in the list.
            when (reader.selectName(options)) {
                // A key that is present with a JSON null throws unexpectedNull immediately, so it
                // is never treated the same as a missing key.
                0 -> amount_settled = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount_settled",
                        "amount_settled", reader)
                1 -> balance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
                        "balance", reader)
                2 -> loyalty_amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loyalty_amount",
                        "loyalty_amount", reader)
                3 -> loyalty_balance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loyalty_balance",
                        "loyalty_balance", reader)
                4 -> loyalty_settled = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loyalty_settled",
                        "loyalty_settled", reader)
                // The count keys go through intAdapter, matching their Int locals. A value such as
                // 3.5 fails here.
                5 -> loyalty_transaction_counts = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("loyalty_transaction_counts", "loyalty_transaction_counts",
                                reader)
                6 -> principal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("principal",
                        "principal", reader)
                7 -> principal_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("principal_id",
                        "principal_id", reader)
                8 -> promo_amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promo_amount",
                        "promo_amount", reader)
                9 -> promo_balance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promo_balance",
                        "promo_balance", reader)
                10 -> promo_settled = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promo_settled",
                        "promo_settled", reader)
                11 -> promo_transaction_counts = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("promo_transaction_counts", "promo_transaction_counts",
                                reader)
                12 -> settlement_amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settlement_amount",
                        "settlement_amount", reader)
                13 -> transaction_counts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transaction_counts",
                        "transaction_counts", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the next hasNext starts at the following name.
                    reader.skipValue()
                }
            }
        }
        // Missing keys can only be judged once the whole object has been read, so the object is
        // closed before any property check runs.
        reader.endObject()
        // Each elvis throws missingProperty for an absent key, in constructor argument order. For
        // example, an object missing both balance and principal reports balance, because it is
        // checked first.
        return PrincipalBreakdownEntries(
                amount_settled = amount_settled ?: throw Util.missingProperty("amount_settled",
                        "amount_settled", reader),
                balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
                loyalty_amount = loyalty_amount ?: throw Util.missingProperty("loyalty_amount",
                        "loyalty_amount", reader),
                loyalty_balance = loyalty_balance ?: throw Util.missingProperty("loyalty_balance",
                        "loyalty_balance", reader),
                loyalty_settled = loyalty_settled ?: throw Util.missingProperty("loyalty_settled",
                        "loyalty_settled", reader),
                loyalty_transaction_counts = loyalty_transaction_counts ?: throw
                        Util.missingProperty("loyalty_transaction_counts", "loyalty_transaction_counts",
                                reader),
                principal = principal ?: throw Util.missingProperty("principal", "principal",
                        reader),
                principal_id = principal_id ?: throw Util.missingProperty("principal_id",
                        "principal_id", reader),
                promo_amount = promo_amount ?: throw Util.missingProperty("promo_amount",
                        "promo_amount", reader),
                promo_balance = promo_balance ?: throw Util.missingProperty("promo_balance",
                        "promo_balance", reader),
                promo_settled = promo_settled ?: throw Util.missingProperty("promo_settled",
                        "promo_settled", reader),
                promo_transaction_counts = promo_transaction_counts ?: throw
                        Util.missingProperty("promo_transaction_counts", "promo_transaction_counts",
                                reader),
                settlement_amount = settlement_amount ?: throw Util.missingProperty("settlement_amount",
                        "settlement_amount", reader),
                transaction_counts = transaction_counts ?: throw Util.missingProperty("transaction_counts",
                        "transaction_counts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrincipalBreakdownEntries?) {
        // Null is rejected here instead of being written as a JSON null. Callers that need nulls
        // must use the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same alphabetical order as options, and all fourteen are always
        // written. That gives fromJson every key it requires.
        writer.beginObject()
        writer.name("amount_settled")
        doubleAdapter.toJson(writer, value_.amount_settled)
        writer.name("balance")
        doubleAdapter.toJson(writer, value_.balance)
        writer.name("loyalty_amount")
        doubleAdapter.toJson(writer, value_.loyalty_amount)
        writer.name("loyalty_balance")
        // loyalty_balance is written as a string, mirroring how fromJson reads it. Writing it as a
        // number would break reading it back.
        stringAdapter.toJson(writer, value_.loyalty_balance)
        writer.name("loyalty_settled")
        doubleAdapter.toJson(writer, value_.loyalty_settled)
        writer.name("loyalty_transaction_counts")
        // Written with intAdapter, so the value appears in the JSON as a whole number.
        intAdapter.toJson(writer, value_.loyalty_transaction_counts)
        writer.name("principal")
        stringAdapter.toJson(writer, value_.principal)
        writer.name("principal_id")
        stringAdapter.toJson(writer, value_.principal_id)
        writer.name("promo_amount")
        doubleAdapter.toJson(writer, value_.promo_amount)
        writer.name("promo_balance")
        doubleAdapter.toJson(writer, value_.promo_balance)
        writer.name("promo_settled")
        doubleAdapter.toJson(writer, value_.promo_settled)
        writer.name("promo_transaction_counts")
        intAdapter.toJson(writer, value_.promo_transaction_counts)
        writer.name("settlement_amount")
        doubleAdapter.toJson(writer, value_.settlement_amount)
        writer.name("transaction_counts")
        intAdapter.toJson(writer, value_.transaction_counts)
        // Closes the object opened by beginObject. The two calls must stay paired, or the writer
        // is left in an invalid nesting state.
        writer.endObject()
    }
}
