/*
 * Converts PacoinsLoan to and from a JSON object with fourteen keys, each handled by a shared
 * nullable Double or String adapter. Reading collects values into locals and records which keys
 * were present in a bit mask. If all fourteen appeared, the constructor is called directly;
 * otherwise a cached, reflectively found constructor receives the mask, so absent properties take
 * their declared defaults. Writing emits all fourteen keys in a fixed order.
 */
package com.fentenor.superstore.mvvm.data.dto.pacredit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class PacoinsLoanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PacoinsLoan>() {
    /**
     * Key order fixes the indices selectName returns, which the when branches in fromJson follow,
     * and index n clears mask bit n: "due_date" is index 5 and clears 0x20, giving the mask
     * 0xFFFFFFDF.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "balance", "created_at",
        "customer_id", "customer_name", "due_date", "interest", "loan_id", "penalties", "paid_amount",
        "reference_number", "status", "store_id", "user_id")

    /**
     * Both delegate adapters are resolved once, when this adapter is built; this one serves all
     * five Double? properties and the next one serves all nine String? properties.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "created_at")

    @Volatile
    private var constructorRef: Constructor<PacoinsLoan>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"PacoinsLoan"})"

    /**
     * Starts every property at null and the mask at all ones, then accepts keys in any order; a
     * key appearing twice keeps its last value, since each occurrence overwrites the local and
     * clears the same bit again.
     */
    override fun fromJson(reader: JsonReader): PacoinsLoan {
        var amount: Double? = null
        var balance: Double? = null
        var created_at: String? = null
        var customer_id: String? = null
        var customer_name: String? = null
        var due_date: String? = null
        var interest: Double? = null
        var loan_id: String? = null
        var penalties: Double? = null
        var paid_amount: Double? = null
        var reference_number: String? = null
        var status: String? = null
        var store_id: String? = null
        var user_id: String? = null
        // A cleared bit marks a property present in the JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = nullableDoubleAdapter.fromJson(reader)
                    // Each present key clears its bit even when its value is an explicit JSON
                    // null, so that property becomes null rather than taking its default.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    balance = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    created_at = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    customer_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    customer_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    due_date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    interest = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    loan_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    penalties = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    paid_amount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    reference_number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    store_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    user_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                -1 -> {
                    // selectName returns -1 for a name not in options; skipping both the name and
                    // its whole value, nested objects and arrays included, keeps the reader
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFC000 has exactly the low fourteen bits cleared, so this branch runs only when all
        // keys were present; a body with only amount and balance leaves 0xFFFFFFFC and goes to the
        // constructor below.
        if (mask0 == 0xFFFFC000.toInt()) {
            return PacoinsLoan(
                amount = amount,
                balance = balance,
                created_at = created_at,
                customer_id = customer_id,
                customer_name = customer_name,
                due_date = due_date,
                interest = interest,
                loan_id = loan_id,
                penalties = penalties,
                paid_amount = paid_amount,
                reference_number = reference_number,
                status = status,
                store_id = store_id,
                user_id = user_id,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter types must follow PacoinsLoan's constructor parameters in order,
                // then the Int mask and the marker class; changing a property's type or order
                // without matching this list makes the lookup throw NoSuchMethodException.
                localConstructor = PacoinsLoan::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                    Double::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                    String::class.java, Double::class.javaObjectType, String::class.java,
                    Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // A set bit n in the mask makes the constructor use the declared default for argument
            // n instead of the passed null; the final null fills the marker parameter.
            return localConstructor!!.newInstance(
                amount,
                balance,
                created_at,
                customer_id,
                customer_name,
                due_date,
                interest,
                loan_id,
                penalties,
                paid_amount,
                reference_number,
                status,
                store_id,
                user_id,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PacoinsLoan?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All fourteen names are written on every call, in the same order as options; for a null
        // property, the writer's serializeNulls setting decides whether the name is kept.
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.name("balance")
        nullableDoubleAdapter.toJson(writer, value_.balance)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value_.customer_id)
        writer.name("customer_name")
        nullableStringAdapter.toJson(writer, value_.customer_name)
        writer.name("due_date")
        nullableStringAdapter.toJson(writer, value_.due_date)
        writer.name("interest")
        nullableDoubleAdapter.toJson(writer, value_.interest)
        writer.name("loan_id")
        nullableStringAdapter.toJson(writer, value_.loan_id)
        writer.name("penalties")
        nullableDoubleAdapter.toJson(writer, value_.penalties)
        writer.name("paid_amount")
        nullableDoubleAdapter.toJson(writer, value_.paid_amount)
        writer.name("reference_number")
        nullableStringAdapter.toJson(writer, value_.reference_number)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("store_id")
        nullableStringAdapter.toJson(writer, value_.store_id)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.user_id)
        // The keys written match those fromJson reads, so reading this output back clears every
        // bit and takes the direct constructor path.
        writer.endObject()
    }
}
