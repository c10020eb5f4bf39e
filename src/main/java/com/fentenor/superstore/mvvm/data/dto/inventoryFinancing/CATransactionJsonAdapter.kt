/*
 * Reads and writes CATransaction as a JSON object with Moshi, mapping 13 keys to 13 nullable
 * string properties through one shared string adapter. fromJson walks the object's keys, keeps
 * each matched value in a local and clears that key's bit in mask0, so a missing key can be told
 * apart from one given as null. When every key was seen it calls the constructor directly;
 * otherwise it calls the default-argument constructor, found by reflection and cached in
 * constructorRef, so missing properties take their declared defaults. toJson writes the same 13
 * keys in the same order.
 */
package com.fentenor.superstore.mvvm.data.dto.inventoryFinancing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for CATransaction
 */
class CATransactionJsonAdapter(moshi: Moshi) : JsonAdapter<CATransaction>() {
    @Volatile
    private var constructorRef: Constructor<CATransaction>? = null

    /**
     * Each name's position is the index selectName returns, the bit cleared in mask0 and the
     * constructor parameter position, so reordering or inserting a name means changing the
     * branches, the mask test and the constructor arguments together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "transaction_id",
        "credit_transaction_id",
        "description",
        "created_at",
        "date",
        "amount",
        "transaction_type",
        "remarks",
        "reference_no",
        "reference_number",
        "reference_id",
        "customer_name",
        "note"
    )
    /**
     * All 13 properties are nullable strings, so this one adapter serves every field in both
     * directions; the field name passed in only labels Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "transaction_id")
    
    override fun toString(): String = "GeneratedJsonAdapter(CATransaction)"
    
    /**
     * The reader must be at the start of a JSON object; any other value makes beginObject throw.
     */
    override fun fromJson(reader: JsonReader): CATransaction {
        reader.beginObject()
        
        // A set bit marks a parameter missing from the JSON, so the constructor default is used
        var mask0 = -1
        // Every local starts null, so an absent key and an explicit JSON null look the same here;
        // only mask0 tells them apart.
        var transactionId: String? = null
        var creditTransactionId: String? = null
        var description: String? = null
        var createdAt: String? = null
        var date: String? = null
        var amount: String? = null
        var transactionType: String? = null
        var remarks: String? = null
        var referenceNo: String? = null
        var referenceNumber: String? = null
        var referenceId: String? = null
        var customerName: String? = null
        var note: String? = null
        
        while (reader.hasNext()) {
            // Gives the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    transactionId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // reaches the constructor instead of being replaced by the default.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    creditTransactionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    amount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    transactionType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    remarks = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    referenceNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    referenceNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    referenceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    customerName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    // Bit 12 is the highest one used; 13 parameters fit in a single Int mask.
                    mask0 = mask0 and (1 shl 12).inv()
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName consumes it before
                    // skipValue discards the value with any nesting; unknown keys are ignored, not
                    // rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for any enclosing
        // adapter, such as a list reading its next element.
        reader.endObject()
        
        // 0xffffe000 has bits 0 to 12 clear and all higher bits set, which mask0 reaches only when
        // all 13 keys appeared. Example: an object lacking only "note" keeps bit 12 set, giving
        // 0xfffff000, so this test fails and the reflective path runs.
        if (mask0 == 0xffffe000.toInt()) {
            return CATransaction(
                transaction_id = transactionId,
                credit_transaction_id = creditTransactionId,
                description = description,
                created_at = createdAt,
                date = date,
                amount = amount,
                transaction_type = transactionType,
                remarks = remarks,
                reference_no = referenceNo,
                reference_number = referenceNumber,
                reference_id = referenceId,
                customer_name = customerName,
                note = note
            )
        }
        // The default-argument constructor takes the 13 strings, one Int mask and a trailing
        // marker parameter; it is looked up once and kept for later calls.
        val localConstructor: Constructor<CATransaction> = this.constructorRef
            ?: CATransaction::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Each bit still set among bits 0 to 12 makes the constructor use that parameter's
        // default; the higher set bits match no parameter. The final null fills the marker slot.
        return localConstructor.newInstance(
            transactionId,
            creditTransactionId,
            description,
            createdAt,
            date,
            amount,
            transactionType,
            remarks,
            referenceNo,
            referenceNumber,
            referenceId,
            customerName,
            note,
            mask0,
            null
        )
    }
    
    /**
     * Writes one object holding all 13 keys in options order; a null property is handed to the
     * writer through the string adapter rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: CATransaction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transaction_id")
        nullableStringAdapter.toJson(writer, value_.transaction_id)
        writer.name("credit_transaction_id")
        nullableStringAdapter.toJson(writer, value_.credit_transaction_id)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value_.amount)
        writer.name("transaction_type")
        nullableStringAdapter.toJson(writer, value_.transaction_type)
        writer.name("remarks")
        nullableStringAdapter.toJson(writer, value_.remarks)
        writer.name("reference_no")
        nullableStringAdapter.toJson(writer, value_.reference_no)
        writer.name("reference_number")
        nullableStringAdapter.toJson(writer, value_.reference_number)
        writer.name("reference_id")
        nullableStringAdapter.toJson(writer, value_.reference_id)
        writer.name("customer_name")
        nullableStringAdapter.toJson(writer, value_.customer_name)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)
        writer.endObject()
    }
}
