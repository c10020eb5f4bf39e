/*
 * Converts a pacredit request result between JSON objects and PacoinsRequestApiResult instances
 * for Moshi. The constructor fetches one sub-adapter per value type from the Moshi instance. The
 * options table maps each JSON name to a branch index in fromJson. fromJson records which
 * properties appeared in a bitmask, then calls either the primary constructor or a
 * default-argument constructor found by reflection and cached in constructorRef. toJson writes the
 * same eleven names back, mapping "return" to j_return and "amount" to total_amount.
 */
package com.fentenor.superstore.mvvm.data.dto.pacredit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PacoinsRequestApiResultJsonAdapter(moshi: Moshi) :
        JsonAdapter<PacoinsRequestApiResult>() {
    /**
     * Order matters: selectName returns a name's position in this list, and each position is a
     * branch in fromJson with its own mask bit, so inserting a name means renumbering those
     * branches and bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("return", "alert", "last_seq",
        "results", "pending", "status", "message", "completed", "amount", "actionFlag",
        "reference")


    /**
     * Shared by the return and results properties, since both are nullable lists of PacoinsLoan.
     */
    private val nullableListOfPacoinsLoanAdapter: JsonAdapter<List<PacoinsLoan>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PacoinsLoan::class.java),
            emptySet(), "j_return")


    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "alert")


    /**
     * Non-null adapter: fromJson turns a JSON null from it into an unexpectedNull error instead of
     * storing null, as with booleanAdapter and stringAdapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "pending")


    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "completed")


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "reference")


    /**
     * Holds the default-argument constructor after its first reflective lookup, so later partial
     * objects skip getDeclaredConstructor; volatile so a value stored by one thread is visible to
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<PacoinsRequestApiResult>? = null

    override fun toString(): String{
        return "GeneratedJsonAdapter(" + "PacoinsRequestApiResult" + ")"
    }

    override fun fromJson(reader: JsonReader): PacoinsRequestApiResult {
        // Starts with every bit set, and each property read clears its own bit, from 1 for return
        // up to 1024 for reference. A bit still set afterwards means that name never appeared.
        var mask0 = -1
        var j_return: List<PacoinsLoan>? = null
        var alert: String? = null
        var last_seq: String? = null
        var results: List<PacoinsLoan>? = null
        // These starting values never act as defaults: if pending or completed is missing, its bit
        // stays set and the constructor applies its own declared default.
        var pending: Int? = 0
        var status: String? = null
        var message: String? = null
        var completed: Boolean? = false
        var total_amount: String? = null
        var actionFlag: String? = null
        var reference: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects or arrays included,
                    // leaving the reader at the next name.
                    reader.skipValue()
                }
                0 -> {
                    j_return = nullableListOfPacoinsLoanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    alert = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    last_seq = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    results = nullableListOfPacoinsLoanAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    // An explicit JSON null here fails the whole parse. A missing name is still
                    // allowed and just leaves bit 16 set; completed and reference follow the same
                    // rule.
                    pending = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pending", "pending",
                            reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed", "completed",
                            reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    total_amount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    actionFlag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    reference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reference", "reference",
                            reader)
                    mask0 = mask0 and 1024.inv()
                }
            }
        }
        reader.endObject()
        // All eleven properties were present, so the primary constructor can be used directly.
        return if (mask0 == 0xfffff800.toInt()) {
            PacoinsRequestApiResult (
                    j_return = j_return,
                    alert = alert,
                    last_seq = last_seq,
                    results = results,
                    pending = pending!!,
                    status = status,
                    message = message,
                    completed = completed!!,
                    total_amount = total_amount,
                    actionFlag = actionFlag,
                    reference = reference as String
            )
        } else {
            // Example: a body with only return and pending clears the 1 and 16 bits, giving mask0
            // 0xffffffee, which fails the check above and lands here.
            val localConstructor: Constructor<PacoinsRequestApiResult> = this.constructorRef ?:
            PacoinsRequestApiResult::class.java.getDeclaredConstructor(List::class.java,
                    String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The last two arguments are the mask, whose set bits tell Kotlin's default-argument
            // constructor which parameters to replace with declared defaults, and null for the
            // marker parameter; values passed in those positions are ignored.
            localConstructor.newInstance(
                    j_return,
                    alert,
                    last_seq,
                    results,
                    pending,
                    status,
                    message,
                    completed,
                    total_amount,
                    actionFlag,
                    reference,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PacoinsRequestApiResult?) {
        if (value_ == null) {
            // nullSafe() wraps this adapter so that a null value is written as JSON null instead
            // of reaching this check.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written on each call, nulls included; whether null pairs actually
        // appear depends on the writer's serializeNulls setting.
        writer.name("return")
        nullableListOfPacoinsLoanAdapter.toJson(writer, value_.j_return)
        writer.name("alert")
        nullableStringAdapter.toJson(writer, value_.alert)
        writer.name("last_seq")
        nullableStringAdapter.toJson(writer, value_.last_seq)
        writer.name("results")
        nullableListOfPacoinsLoanAdapter.toJson(writer, value_.results)
        writer.name("pending")
        intAdapter.toJson(writer, value_.pending)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("completed")
        booleanAdapter.toJson(writer, value_.completed)
        // The JSON name differs from the property here: total_amount is written as amount,
        // matching option index 8 used on read.
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value_.total_amount)
        writer.name("actionFlag")
        nullableStringAdapter.toJson(writer, value_.actionFlag)
        writer.name("reference")
        stringAdapter.toJson(writer, value_.reference)
        writer.endObject()
    }
}
