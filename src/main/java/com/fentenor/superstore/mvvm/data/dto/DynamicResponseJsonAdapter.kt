/*
 * Converts between JSON objects and DynamicResponse instances for Moshi. One options table maps
 * the twenty-two accepted JSON names to indices. fromJson reads each matched name through a
 * delegate adapter for its type and records which names it saw in a bitmask. It then calls the
 * primary constructor when every name was present, and otherwise a reflectively found defaults
 * constructor that receives the mask. toJson writes the same properties back in the same order
 * under the same JSON names, and the only mutable state is the cached constructor reference.
 */
package com.fentenor.superstore.mvvm.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fentenor.superstore.mvvm.data.dto.pacredit.RegProvCitBar
import java.lang.reflect.Constructor

/**
 * Delegate adapters are resolved from the given Moshi once, when this adapter is built, so each
 * parse reuses them instead of looking them up again.
 */
class DynamicResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DynamicResponse>() {

  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this exact order; the JSON names "return", "amount" and "RECORDS" fill the
   * properties j_return, total_amount and records.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "return", "alert", "last_seq", "results", "pending", "status", "message", "completed", "transaction_details",
      "url", "id", "amount", "product_sample_number", "ref_no", "sales_entry_number", "employee_id",
      "total_amount_receivable", "total_collected", "total_outstanding_balance", "RECORDS", "actionFlag",
      "reference")

  /**
   * Resolves the same list-of-string-map type as listOfMapAdapter; the two differ only in the name
   * passed as the third argument.
   */
  private val returnAdapter: JsonAdapter<List<Map<String, String>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java,
      String::class.java, String::class.java)), emptySet(), "j_return")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "alert")

  private val listOfMapAdapter: JsonAdapter<List<Map<String, String>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java,
      String::class.java, String::class.java)), emptySet(), "results")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pending")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "completed")

  /**
   * javaObjectType selects the boxed Double, so this adapter can hand back null for a JSON null
   * instead of needing a primitive value.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "total_amount_receivable")

  private val recordsAdapter: JsonAdapter<List<RegProvCitBar>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RegProvCitBar::class.java), emptySet(),
      "records")

  /**
   * Unlike nullableStringAdapter, this is typed non-null, so a present "reference" must hold a
   * real string.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reference")

  /**
   * The defaults constructor is found by reflection once and cached here; Volatile makes a value
   * written by one thread visible to readers on other threads.
   */
  @Volatile
  private var constructorRef: Constructor<DynamicResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"DynamicResponse"})"

  override fun fromJson(reader: JsonReader): DynamicResponse {
    // pending and completed start from primitive placeholders; when their names are absent these
    // values are still passed, but the set mask bit makes the defaults constructor use the
    // declared defaults instead.
    var pending: Int? = 0
    var completed: Boolean? = false
    // Bit i stands for options index i. Starting from -1, every bit is set, which means absent,
    // and each branch clears its own bit. A JSON null for a nullable field still clears the bit,
    // so that property ends up null rather than taking its default.
    var mask0 = -1
    var j_return: List<Map<String, String>>? = null
    var alert: String? = null
    var last_seq: String? = null
    var results: List<Map<String, String>>? = null
    var status: String? = null
    var message: String? = null
    var transaction_details: List<Map<String, String>>? = null
    var url: String? = null
    var id: String? = null
    var total_amount: String? = null
    var product_sample_number: String? = null
    var ref_no: String? = null
    var sales_entry_number: String? = null
    var employee_id: String? = null
    var total_amount_receivable: Double? = null
    var total_collected: Double? = null
    var total_outstanding_balance: Double? = null
    var records: List<RegProvCitBar>? = null
    var actionFlag: String? = null
    var reference: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          j_return = returnAdapter.fromJson(reader)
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
          results = listOfMapAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }

        4 -> {
          // A null for pending is rejected with an exception naming the property and JSON path, so
          // a non-null Int always reaches the constructor.
          pending = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pending", "pending", reader)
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
          // Same rule as pending: completed never receives null.
          completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed",
              "completed", reader)
          mask0 = mask0 and 128.inv()
        }

        8 -> {
          transaction_details = listOfMapAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }

        9 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }

        10 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }

        11 -> {
          total_amount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }

        12 -> {
          product_sample_number = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4096.inv()
        }

        13 -> {
          ref_no = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8192.inv()
        }

        14 -> {
          sales_entry_number = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16384.inv()
        }

        15 -> {
          employee_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32768.inv()
        }

        16 -> {
          total_amount_receivable = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 65536.inv()
        }

        17 -> {
          total_collected = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 131072.inv()
        }

        18 -> {
          total_outstanding_balance = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 262144.inv()
        }

        19 -> {
          records = recordsAdapter.fromJson(reader)
          mask0 = mask0 and 524288.inv()
        }

        20 -> {
          actionFlag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1048576.inv()
        }

        21 -> {
          // reference is non-null in the model, so a JSON null is refused here rather than stored.
          reference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reference",
              "reference", reader)
          mask0 = mask0 and 2097152.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every one of the 22 fields was present, so the primary constructor can be used directly.
    if (mask0 == -4194304) {
      // The !! calls cannot fail on this path, because with every bit cleared, reference was
      // assigned through a non-null read and pending and completed began non-null.
      return DynamicResponse(
          j_return = j_return,
          alert = alert,
          last_seq = last_seq,
          results = results,
          pending = pending!!,
          status = status,
          message = message,
          completed = completed!!,
          transaction_details = transaction_details,
          url = url,
          id = id,
          total_amount = total_amount,
          product_sample_number = product_sample_number,
          ref_no = ref_no,
          sales_entry_number = sales_entry_number,
          employee_id = employee_id,
          total_amount_receivable = total_amount_receivable,
          total_collected = total_collected,
          total_outstanding_balance = total_outstanding_balance,
          records = records,
          actionFlag = actionFlag,
          reference = reference!!
      )
    }
    // Some fields were absent; the synthetic defaults constructor fills them in using the mask.
    val localConstructor: Constructor<DynamicResponse> = this.constructorRef ?:
        DynamicResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        String::class.java, List::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, List::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
        Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
        List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the parameter order given to getDeclaredConstructor, with the mask next and
    // null filling the marker slot. Example: if only "status" and "reference" arrived, bits 5 and
    // 21 are cleared, mask0 is -1 - 32 - 2097152 = -2097185, and every other parameter takes its
    // declared default.
    return localConstructor.newInstance(j_return, alert, last_seq, results, pending, status, message, completed,
        transaction_details, url, id, total_amount, product_sample_number, ref_no, sales_entry_number, employee_id,
        total_amount_receivable, total_collected, total_outstanding_balance, records, actionFlag, reference, mask0,
        null)
  }

  override fun toJson(
    writer: JsonWriter,
    value_: DynamicResponse?
  ) {
    // Null input is refused outright; wrapping this adapter with nullSafe is the way to emit a
    // JSON null for a missing object.
    val value_ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    // Every property is handed to its adapter, nullable ones included; whether a null property
    // produces a name in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("return")
    returnAdapter.toJson(writer, value_.j_return)
    writer.name("alert")
    nullableStringAdapter.toJson(writer, value_.alert)
    writer.name("last_seq")
    nullableStringAdapter.toJson(writer, value_.last_seq)
    writer.name("results")
    listOfMapAdapter.toJson(writer, value_.results)
    writer.name("pending")
    intAdapter.toJson(writer, value_.pending)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("completed")
    booleanAdapter.toJson(writer, value_.completed)
    writer.name("transaction_details")
    listOfMapAdapter.toJson(writer, value_.transaction_details)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    // "amount" and later "RECORDS" mirror the names in options, so output read back through
    // fromJson fills the same properties it came from.
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value_.total_amount)
    writer.name("product_sample_number")
    nullableStringAdapter.toJson(writer, value_.product_sample_number)
    writer.name("ref_no")
    nullableStringAdapter.toJson(writer, value_.ref_no)
    writer.name("sales_entry_number")
    nullableStringAdapter.toJson(writer, value_.sales_entry_number)
    writer.name("employee_id")
    nullableStringAdapter.toJson(writer, value_.employee_id)
    writer.name("total_amount_receivable")
    nullableDoubleAdapter.toJson(writer, value_.total_amount_receivable)
    writer.name("total_collected")
    nullableDoubleAdapter.toJson(writer, value_.total_collected)
    writer.name("total_outstanding_balance")
    nullableDoubleAdapter.toJson(writer, value_.total_outstanding_balance)
    writer.name("RECORDS")
    recordsAdapter.toJson(writer, value_.records)
    writer.name("actionFlag")
    nullableStringAdapter.toJson(writer, value_.actionFlag)
    writer.name("reference")
    // reference is non-null, so it is always written as a string, matching the non-null read in
    // fromJson.
    stringAdapter.toJson(writer, value_.reference)
    writer.endObject()
  }
}
