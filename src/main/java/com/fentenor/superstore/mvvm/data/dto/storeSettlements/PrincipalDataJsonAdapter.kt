/*
 * Converts a settlement summary between a JSON object and a PrincipalData value using Moshi, with
 * one delegate adapter per value type built once when the adapter is constructed. Reading matches
 * each key against a fixed table of 23 names, and the matched index picks the branch that decodes
 * the value into a nullable local. Keys not in the table are skipped, and an explicit JSON null
 * for a known key fails at once. After the object closes, every one of the 23 locals must be set,
 * or construction stops with a missing-property error. Writing does the reverse and always emits
 * all 23 keys in table order.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only during construction to look up the delegate adapters. It is not
 * kept, so the per-field adapters below are resolved once and reused for every read and write.
 */
class PrincipalDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrincipalData>() {

    /**
     * The position of each name here is the index selectName returns, and each when-branch in
     * fromJson is keyed to that index. For example, "owner" is at position 11, so branch 11 fills
     * owner. Inserting or reordering a name shifts every later index and must be matched by the
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "le_code",
        "loyalty_transaction_counts",
        "overall_amount_settled",
        "overall_balance",
        "overall_loyalty_amount",
        "overall_loyalty_balance",
        "overall_loyalty_settled",
        "overall_promo_amount",
        "overall_promo_balance",
        "overall_promo_settled",
        "overall_settlement_amount",
        "owner",
        "principal_breakdown",
        "promo_transaction_counts",
        "settlement_period_end_date",
        "settlement_period_start_date",
        "store_contact_number",
        "store_id",
        "store_name",
        "store_municipality",
        "store_pw_id",
        "store_type",
        "transaction_counts"
    )

    /**
     * One adapter serves all ten string fields, from le_code to store_type. The name passed is
     * only the first field that uses it and does not limit it to that key.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "le_code")

    /**
     * Shared by the three count fields. Because the type is the primitive Int, a count must be a
     * JSON number that fits exactly in an int, so a value such as 3.5 is rejected by the reader.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "loyalty_transaction_counts")

    /**
     * Shared by the nine overall_* amount fields. Amounts become binary floating-point doubles, so
     * a JSON integer such as 100 is read as 100.0.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "overall_amount_settled")

    /**
     * A plain class literal cannot say what a list holds, so a parameterized
     * List<PrincipalBreakdownEntries> type is built. Each element is then decoded by whichever
     * adapter Moshi resolves for PrincipalBreakdownEntries.
     */
    private val listOfPrincipalBreakdownEntriesAdapter: JsonAdapter<List<PrincipalBreakdownEntries>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PrincipalBreakdownEntries::class.java),
            emptySet(),
            "principal_breakdown"
        )

    /**
     * Each local stays null until its key is seen, so null here means "absent", never "JSON null".
     * If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): PrincipalData {
        var leCode: String? = null
        var loyaltyTransactionCounts: Int? = null
        var overallAmountSettled: Double? = null
        var overallBalance: Double? = null
        var overallLoyaltyAmount: Double? = null
        var overallLoyaltyBalance: Double? = null
        var overallLoyaltySettled: Double? = null
        var overallPromoAmount: Double? = null
        var overallPromoBalance: Double? = null
        var overallPromoSettled: Double? = null
        var overallSettlementAmount: Double? = null
        var owner: String? = null
        var principalBreakdown: List<PrincipalBreakdownEntries>? = null
        var promoTransactionCounts: Int? = null
        var settlementPeriodEndDate: String? = null
        var settlementPeriodStartDate: String? = null
        var storeContactNumber: String? = null
        var storeId: String? = null
        var storeName: String? = null
        var storeMunicipality: String? = null
        var storePwId: String? = null
        var storeType: String? = null
        var transactionCounts: Int? = null

        // The input must be a JSON object. Any other token makes beginObject throw before any
        // field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name and returns its index in options. For a name not in the
            // table it returns -1 without consuming it, which the last branch relies on.
            when (reader.selectName(options)) {
                // The delegate returns null only for a JSON null. That case is turned into an
                // unexpected-null error naming the key and the reader's path, rather than being
                // treated as the field being absent.
                0 -> leCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("le_code", "le_code", reader)

                // Same pattern as every numbered branch: decode with the shared adapter, and
                // reject an explicit null immediately instead of waiting for the missing-property
                // check.
                1 -> loyaltyTransactionCounts = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "loyalty_transaction_counts",
                        "loyalty_transaction_counts",
                        reader
                    )

                2 -> overallAmountSettled = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "overall_amount_settled",
                        "overall_amount_settled",
                        reader
                    )

                3 -> overallBalance = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("overall_balance", "overall_balance", reader)

                4 -> overallLoyaltyAmount = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "overall_loyalty_amount",
                        "overall_loyalty_amount",
                        reader
                    )

                5 -> overallLoyaltyBalance = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "overall_loyalty_balance",
                        "overall_loyalty_balance",
                        reader
                    )

                6 -> overallLoyaltySettled = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "overall_loyalty_settled",
                        "overall_loyalty_settled",
                        reader
                    )

                7 -> overallPromoAmount = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "overall_promo_amount",
                        "overall_promo_amount",
                        reader
                    )

                8 -> overallPromoBalance = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "overall_promo_balance",
                        "overall_promo_balance",
                        reader
                    )

                9 -> overallPromoSettled = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "overall_promo_settled",
                        "overall_promo_settled",
                        reader
                    )

                10 -> overallSettlementAmount = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "overall_settlement_amount",
                        "overall_settlement_amount",
                        reader
                    )

                11 -> owner = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("owner", "owner", reader)

                // An empty array is accepted and gives an empty list. Only a null value, or a
                // missing key, is refused.
                12 -> principalBreakdown = listOfPrincipalBreakdownEntriesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "principal_breakdown",
                        "principal_breakdown",
                        reader
                    )

                13 -> promoTransactionCounts = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "promo_transaction_counts",
                        "promo_transaction_counts",
                        reader
                    )

                // Both settlement period dates are stored as raw strings. No date parsing happens
                // here, so any string value passes.
                14 -> settlementPeriodEndDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "settlement_period_end_date",
                        "settlement_period_end_date",
                        reader
                    )

                15 -> settlementPeriodStartDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "settlement_period_start_date",
                        "settlement_period_start_date",
                        reader
                    )

                16 -> storeContactNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "store_contact_number",
                        "store_contact_number",
                        reader
                    )

                17 -> storeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("store_id", "store_id", reader)

                18 -> storeName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("store_name", "store_name", reader)

                19 -> storeMunicipality = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "store_municipality",
                        "store_municipality",
                        reader
                    )

                // store_pw_id is read as a string like the other store_* identifiers. Its format
                // is not checked.
                20 -> storePwId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("store_pw_id", "store_pw_id", reader)

                21 -> storeType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("store_type", "store_type", reader)

                22 -> transactionCounts = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "transaction_counts",
                        "transaction_counts",
                        reader
                    )

                -1 -> {
                    // The name was not consumed by selectName, so it is skipped first, then its
                    // value. skipValue also steps over nested objects or arrays, so extra server
                    // fields never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Checking for missing fields only after endObject means the whole object is consumed
        // first. The reader is then positioned after it even when construction throws.
        reader.endObject()

        // The elvis checks run in argument order, so only the first absent field is reported. For
        // example, input containing only "owner" fails on le_code, not on owner or any later
        // field.
        val result = PrincipalData(
            le_code = leCode ?: throw Util.missingProperty("le_code", "le_code", reader),
            loyalty_transaction_counts = loyaltyTransactionCounts
                ?: throw Util.missingProperty(
                    "loyalty_transaction_counts",
                    "loyalty_transaction_counts",
                    reader
                ),
            overall_amount_settled = overallAmountSettled
                ?: throw Util.missingProperty(
                    "overall_amount_settled",
                    "overall_amount_settled",
                    reader
                ),
            overall_balance = overallBalance
                ?: throw Util.missingProperty("overall_balance", "overall_balance", reader),
            overall_loyalty_amount = overallLoyaltyAmount
                ?: throw Util.missingProperty(
                    "overall_loyalty_amount",
                    "overall_loyalty_amount",
                    reader
                ),
            overall_loyalty_balance = overallLoyaltyBalance
                ?: throw Util.missingProperty(
                    "overall_loyalty_balance",
                    "overall_loyalty_balance",
                    reader
                ),
            overall_loyalty_settled = overallLoyaltySettled
                ?: throw Util.missingProperty(
                    "overall_loyalty_settled",
                    "overall_loyalty_settled",
                    reader
                ),
            overall_promo_amount = overallPromoAmount
                ?: throw Util.missingProperty(
                    "overall_promo_amount",
                    "overall_promo_amount",
                    reader
                ),
            overall_promo_balance = overallPromoBalance
                ?: throw Util.missingProperty(
                    "overall_promo_balance",
                    "overall_promo_balance",
                    reader
                ),
            overall_promo_settled = overallPromoSettled
                ?: throw Util.missingProperty(
                    "overall_promo_settled",
                    "overall_promo_settled",
                    reader
                ),
            overall_settlement_amount = overallSettlementAmount
                ?: throw Util.missingProperty(
                    "overall_settlement_amount",
                    "overall_settlement_amount",
                    reader
                ),
            owner = owner ?: throw Util.missingProperty("owner", "owner", reader),
            principal_breakdown = principalBreakdown
                ?: throw Util.missingProperty(
                    "principal_breakdown",
                    "principal_breakdown",
                    reader
                ),
            promo_transaction_counts = promoTransactionCounts
                ?: throw Util.missingProperty(
                    "promo_transaction_counts",
                    "promo_transaction_counts",
                    reader
                ),
            settlement_period_end_date = settlementPeriodEndDate
                ?: throw Util.missingProperty(
                    "settlement_period_end_date",
                    "settlement_period_end_date",
                    reader
                ),
            settlement_period_start_date = settlementPeriodStartDate
                ?: throw Util.missingProperty(
                    "settlement_period_start_date",
                    "settlement_period_start_date",
                    reader
                ),
            store_contact_number = storeContactNumber
                ?: throw Util.missingProperty(
                    "store_contact_number",
                    "store_contact_number",
                    reader
                ),
            store_id = storeId
                ?: throw Util.missingProperty("store_id", "store_id", reader),
            store_name = storeName
                ?: throw Util.missingProperty("store_name", "store_name", reader),
            store_municipality = storeMunicipality
                ?: throw Util.missingProperty(
                    "store_municipality",
                    "store_municipality",
                    reader
                ),
            store_pw_id = storePwId
                ?: throw Util.missingProperty("store_pw_id", "store_pw_id", reader),
            store_type = storeType
                ?: throw Util.missingProperty("store_type", "store_type", reader),
            transaction_counts = transactionCounts
                ?: throw Util.missingProperty(
                    "transaction_counts",
                    "transaction_counts",
                    reader
                )
        )
        // Every field is non-null at this point, because each one passed both the unexpected-null
        // check and the missing-property check.
        return result
    }

    /**
     * This adapter never writes JSON null for the object itself. Callers that may pass null must
     * use the nullSafe() wrapper, as the exception message says.
     */
    override fun toJson(writer: JsonWriter, value_: PrincipalData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, including store_municipality
        // after store_name. Output therefore always has all 23 keys, and fromJson accepts them
        // back in any order.
        writer.beginObject()
        writer.name("le_code")
        // The name/value calls must stay paired. Calling writer.name twice without writing a value
        // in between makes JsonWriter throw an IllegalStateException.
        stringAdapter.toJson(writer, value_.le_code)
        writer.name("loyalty_transaction_counts")
        intAdapter.toJson(writer, value_.loyalty_transaction_counts)
        writer.name("overall_amount_settled")
        doubleAdapter.toJson(writer, value_.overall_amount_settled)
        writer.name("overall_balance")
        doubleAdapter.toJson(writer, value_.overall_balance)
        writer.name("overall_loyalty_amount")
        doubleAdapter.toJson(writer, value_.overall_loyalty_amount)
        writer.name("overall_loyalty_balance")
        doubleAdapter.toJson(writer, value_.overall_loyalty_balance)
        writer.name("overall_loyalty_settled")
        doubleAdapter.toJson(writer, value_.overall_loyalty_settled)
        writer.name("overall_promo_amount")
        doubleAdapter.toJson(writer, value_.overall_promo_amount)
        writer.name("overall_promo_balance")
        doubleAdapter.toJson(writer, value_.overall_promo_balance)
        writer.name("overall_promo_settled")
        doubleAdapter.toJson(writer, value_.overall_promo_settled)
        writer.name("overall_settlement_amount")
        doubleAdapter.toJson(writer, value_.overall_settlement_amount)
        writer.name("owner")
        stringAdapter.toJson(writer, value_.owner)
        writer.name("principal_breakdown")
        // Writes a JSON array, with each element encoded by the element adapter that was resolved
        // at construction.
        listOfPrincipalBreakdownEntriesAdapter.toJson(writer, value_.principal_breakdown)
        writer.name("promo_transaction_counts")
        intAdapter.toJson(writer, value_.promo_transaction_counts)
        writer.name("settlement_period_end_date")
        stringAdapter.toJson(writer, value_.settlement_period_end_date)
        writer.name("settlement_period_start_date")
        stringAdapter.toJson(writer, value_.settlement_period_start_date)
        writer.name("store_contact_number")
        stringAdapter.toJson(writer, value_.store_contact_number)
        writer.name("store_id")
        stringAdapter.toJson(writer, value_.store_id)
        writer.name("store_name")
        stringAdapter.toJson(writer, value_.store_name)
        writer.name("store_municipality")
        stringAdapter.toJson(writer, value_.store_municipality)
        writer.name("store_pw_id")
        stringAdapter.toJson(writer, value_.store_pw_id)
        writer.name("store_type")
        stringAdapter.toJson(writer, value_.store_type)
        writer.name("transaction_counts")
        intAdapter.toJson(writer, value_.transaction_counts)
        // Closes the object opened by beginObject. A write that is left without this call leaves
        // the writer's nesting unbalanced.
        writer.endObject()
    }

    /**
     * The text identifies this adapter in debug output and in errors that print adapters.
     */
    override fun toString(): String {
        // The capacity of 35 equals the exact length of the result: "GeneratedJsonAdapter(" has 21
        // characters, "PrincipalData" has 13, and ")" has 1, for 21 + 13 + 1 = 35. The builder
        // therefore never needs to grow.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("PrincipalData").append(')')
        }
    }
}
