/*
 * Converts Data to and from JSON by hand with Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed options table and decodes its value through the string, double
 * or list adapter, all built once in the constructor. Only after the object closes does it check
 * that all seven fields arrived. toJson writes the same seven keys in declaration order. The order
 * of the options list and the numbers in the when branches must stay aligned.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DataJsonAdapter(moshi: Moshi): JsonAdapter<Data>() {

    /**
     * A name's position in this list is the index selectName returns, so 0 means
     * payment_account_no and 6 means transactions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment_account_no",
            "payment_method", "payment_name", "payment_reference", "settlement_date",
            "total_settled", "transactions")

    
    /**
     * This one string adapter is shared by all five text fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
            String::class.java, emptySet(), "payment_account_no")
    
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
            emptySet(), "total_settled")
    
    /**
     * Built with a parameterized List type so that Moshi decodes each array element as a
     * StoreSettlementsEntries.
     */
    private val listOfStoreSettlementsEntriesAdapter: JsonAdapter<List<StoreSettlementsEntries>> =
            moshi.adapter<List<StoreSettlementsEntries>>(Types.newParameterizedType(List::class.java,
            StoreSettlementsEntries::class.java), emptySet(), "transactions")

    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Data").append(')')
        }

    /**
     * Every field starts as null, so null after the loop means the key never appeared, and a key
     * that repeats keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Data {
        var payment_account_no: String? = null
        var payment_method: String? = null
        var payment_name: String? = null
        var payment_reference: String? = null
        var settlement_date: String? = null
        var total_settled: Double? = null
        var transactions: List<StoreSettlementsEntries>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key present with a JSON null value throws unexpectedNull at once instead of being
            // treated as absent.
            when (reader.selectName(options)) {
                0 -> payment_account_no = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("payment_account_no", "payment_account_no", reader)
                1 -> payment_method = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("payment_method", "payment_method", reader)
                2 -> payment_name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("payment_name", "payment_name", reader)
                3 -> payment_reference = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("payment_reference", "payment_reference", reader)
                4 -> settlement_date = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("settlement_date", "settlement_date", reader)
                5 -> total_settled = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("total_settled", "total_settled", reader)
                6 -> transactions = listOfStoreSettlementsEntriesAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("transactions", "transactions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        Data.CREATOR
        // The arguments are checked in order, so for input {"total_settled": 12.5, "extra": 1} the
        // extra key is skipped and missingProperty is thrown for payment_account_no, the first
        // field that is still null.
        return Data(
                payment_account_no =  payment_account_no ?: throw
                        Util.missingProperty("payment_account_no", "payment_account_no", reader),
                payment_method =  payment_method ?: throw
                        Util.missingProperty("payment_method", "payment_method", reader),
                payment_name =  payment_name ?: throw Util.missingProperty("payment_name",
                        "payment_name", reader),
                payment_reference =  payment_reference ?: throw
                        Util.missingProperty("payment_reference", "payment_reference", reader),
                settlement_date =  settlement_date ?: throw
                        Util.missingProperty("settlement_date", "settlement_date", reader),
                total_settled =  total_settled ?: throw
                        Util.missingProperty("total_settled", "total_settled", reader),
                transactions =  transactions ?: throw Util.missingProperty("transactions",
                        "transactions", reader)
          )
    }

    /**
     * Keys are written in a fixed order whatever order the input had, and each value goes through
     * the same adapter fromJson uses, so numbers and lists are formatted the same way on both
     * paths.
     */
    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_account_no")
        stringAdapter.toJson(writer, value_.payment_account_no)
        writer.name("payment_method")
        stringAdapter.toJson(writer, value_.payment_method)
        writer.name("payment_name")
        stringAdapter.toJson(writer, value_.payment_name)
        writer.name("payment_reference")
        stringAdapter.toJson(writer, value_.payment_reference)
        writer.name("settlement_date")
        stringAdapter.toJson(writer, value_.settlement_date)
        writer.name("total_settled")
        doubleAdapter.toJson(writer, value_.total_settled)
        writer.name("transactions")
        listOfStoreSettlementsEntriesAdapter.toJson(writer, value_.transactions)
        writer.endObject()
    }
}
