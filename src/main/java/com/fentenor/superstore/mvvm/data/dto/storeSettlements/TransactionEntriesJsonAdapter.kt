/*
 * Converts TransactionEntries to and from JSON objects with Moshi, using 17 named keys. The init
 * block builds the key table and one delegate adapter per value type, and fromJson and toJson both
 * go through those shared delegates. fromJson gathers values into locals and keeps a bit mask of
 * which keys it saw. When all 17 keys arrived it calls the constructor directly; otherwise it
 * calls the synthetic defaults constructor through reflection and caches it in constructorRef.
 * toJson writes the same keys in the same order.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransactionEntriesJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionEntries>() {
  /**
   * Key table for selectName: each name's position is the branch index in fromJson, so reordering
   * these names without reordering the branches would put values into the wrong properties.
   */
  private val options: JsonReader.Options

  private val nullableBooleanAdapter: JsonAdapter<Boolean?>

  private val nullableListOfStoreSettlementsEntriesAdapter: JsonAdapter<List<StoreSettlementsEntries>?>

  private val nullableDoubleAdapter: JsonAdapter<Double?>

  private val nullableStringAdapter: JsonAdapter<String?>

  /**
   * Non-null Boolean adapter used only for is_anomalous, so an explicit JSON null there is
   * rejected in fromJson rather than stored.
   */
  private val booleanAdapter: JsonAdapter<Boolean>

  private val nullableIntAdapter: JsonAdapter<Int?>

  @Volatile
  private var constructorRef: Constructor<TransactionEntries>? = null

  init {
    val options = JsonReader.Options.of("isExpanded",
        "isSettled",
        "isPending",
        "merged",
        "amount_settled",
        "customer_name",
        "is_anomalous",
        "loyalty",
        "promo",
        "remarks",
        "sales_entry_id",
        "settlement_type",
        "total_settlement_amount",
        "transaction_id",
        "transaction_se_date",
        "transaction_synced_date",
        "type")
    this.options = options
    // Each delegate serves every key of its type: the Boolean? adapter serves three keys, the list
    // adapter three, the Double? adapter two and the String? adapter seven.
    val adapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isExpanded")
    nullableBooleanAdapter = adapter
    val adapter1 = moshi.adapter<List<StoreSettlementsEntries>?>(Types.newParameterizedType(List::class.java, StoreSettlementsEntries::class.java), emptySet(), "merged")
    nullableListOfStoreSettlementsEntriesAdapter = adapter1
    val adapter2 = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "amount_settled")
    nullableDoubleAdapter = adapter2
    val adapter3 = moshi.adapter<String?>(String::class.java, emptySet(), "customer_name")
    nullableStringAdapter = adapter3
    val adapter4 = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "is_anomalous")
    booleanAdapter = adapter4
    val adapter5 = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "type")
    nullableIntAdapter = adapter5
  }

  /**
   * The 40 is only the initial builder capacity; the result is
   * GeneratedJsonAdapter(TransactionEntries).
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TransactionEntries").append(')')
  }

  override fun fromJson(reader: JsonReader): TransactionEntries {
    var result0: Boolean? = null
    var result1: Boolean? = null
    var result2: Boolean? = null
    var result3: List<StoreSettlementsEntries>? = null
    var result4: Double? = null
    var result5: String? = null
    // Starts as false rather than null so the primitive boolean slot of the synthetic constructor
    // receives a Boolean even when is_anomalous is absent; bit 6 staying set then marks the key as
    // missing.
    var result6: Boolean? = false
    var result7: List<StoreSettlementsEntries>? = null
    var result8: List<StoreSettlementsEntries>? = null
    var result9: String? = null
    var result10: String? = null
    var result11: String? = null
    var result12: Double? = null
    var result13: String? = null
    var result14: String? = null
    var result15: String? = null
    var result16: Int? = null
    // One bit per key in option order, all set at the start. Each branch clears its key's bit and
    // also bit 31, so a bit still set means that key never appeared. A repeated key overwrites its
    // local and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matching option name, or -1 for any other name.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          result0 = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffffffe
        }
        1 -> {
          result1 = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffffffd
        }
        2 -> {
          result2 = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffffffb
        }
        3 -> {
          result3 = nullableListOfStoreSettlementsEntriesAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffffff7
        }
        4 -> {
          result4 = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x7fffffef
        }
        5 -> {
          result5 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7fffffdf
        }
        6 -> {
          result6 = booleanAdapter.fromJson(reader)
          if (result6 == null) {
            // is_anomalous may be absent but not null: a JSON null fails parsing with an error
            // naming the key and the reader's position.
            throw Util.unexpectedNull("is_anomalous", "is_anomalous", reader)
          }
          mask0 = mask0 and 0x7fffffbf
        }
        7 -> {
          result7 = nullableListOfStoreSettlementsEntriesAdapter.fromJson(reader)
          mask0 = mask0 and 0x7fffff7f
        }
        8 -> {
          result8 = nullableListOfStoreSettlementsEntriesAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffffeff
        }
        9 -> {
          result9 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffffdff
        }
        10 -> {
          result10 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffffbff
        }
        11 -> {
          result11 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffff7ff
        }
        12 -> {
          result12 = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x7fffefff
        }
        13 -> {
          result13 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7fffdfff
        }
        14 -> {
          result14 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7fffbfff
        }
        15 -> {
          result15 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7fff7fff
        }
        16 -> {
          result16 = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffeffff
        }
      }
    }
    // An empty object leaves mask0 at -1, which also takes the reflective branch, with every bit
    // set.
    reader.endObject()
    // Equals 0x7ffe0000 only when all 17 low bits were cleared, meaning every key was read.
    // Example: a body with only isSettled and type gives 0xffffffff and 0x7ffffffd and 0x7ffeffff
    // = 0x7ffefffd, so the reflective branch runs and the other 15 set bits mark those parameters
    // for their defaults.
    if (mask0 == 0x7ffe0000) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return TransactionEntries(
        isExpanded = result0,
        isSettled = result1,
        isPending = result2,
        merged = result3,
        amount_settled = result4,
        customer_name = result5,
        is_anomalous = result6 as Boolean,
        loyalty = result7,
        promo = result8,
        remarks = result9,
        sales_entry_id = result10,
        settlement_type = result11,
        total_settlement_amount = result12,
        transaction_id = result13,
        transaction_se_date = result14,
        transaction_synced_date = result15,
        type = result16
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes Kotlin
      // intrinsics sanity checks)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TransactionEntries> = this.constructorRef ?:
          TransactionEntries::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType,
              List::class.java, Double::class.javaObjectType, String::class.java,
              Boolean::class.java, List::class.java, List::class.java,
              String::class.java, String::class.java, String::class.java,
              Double::class.javaObjectType, String::class.java,
              String::class.java, String::class.java, Int::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Stores the looked-up constructor so that later partial objects skip the lookup.
              // The lookup's type list must match the synthetic constructor or
              // getDeclaredConstructor throws: the 17 property types, primitive boolean only for
              // is_anomalous, then the int mask and the marker class.
              this.constructorRef = it
            }
      // Call the synthetic constructor with the values and a mask and marker value.
      return localConstructor.newInstance(
          result0,
          result1,
          result2,
          result3,
          result4,
          result5,
          result6,
          result7,
          result8,
          result9,
          result10,
          result11,
          result12,
          result13,
          result14,
          result15,
          result16,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TransactionEntries?) {
    requireNotNull(value_) {
        "value_ was null! Wrap in .nullSafe() to write nullable values."
    }

    // Writes all 17 names in fixed order whatever their values. Whether a name with a null value
    // appears in the output depends on the writer's serializeNulls setting, since Moshi's
    // JsonWriter drops null-valued names by default.
    writer.beginObject()
    writer.name("isExpanded")
    nullableBooleanAdapter.toJson(writer, value_.isExpanded)
    writer.name("isSettled")
    nullableBooleanAdapter.toJson(writer, value_.isSettled)
    writer.name("isPending")
    nullableBooleanAdapter.toJson(writer, value_.isPending)
    writer.name("merged")
    nullableListOfStoreSettlementsEntriesAdapter.toJson(writer, value_.merged)
    writer.name("amount_settled")
    nullableDoubleAdapter.toJson(writer, value_.amount_settled)
    writer.name("customer_name")
    nullableStringAdapter.toJson(writer, value_.customer_name)
    writer.name("is_anomalous")
    booleanAdapter.toJson(writer, value_.is_anomalous)
    writer.name("loyalty")
    nullableListOfStoreSettlementsEntriesAdapter.toJson(writer, value_.loyalty)
    writer.name("promo")
    nullableListOfStoreSettlementsEntriesAdapter.toJson(writer, value_.promo)
    writer.name("remarks")
    nullableStringAdapter.toJson(writer, value_.remarks)
    writer.name("sales_entry_id")
    nullableStringAdapter.toJson(writer, value_.sales_entry_id)
    writer.name("settlement_type")
    nullableStringAdapter.toJson(writer, value_.settlement_type)
    writer.name("total_settlement_amount")
    nullableDoubleAdapter.toJson(writer, value_.total_settlement_amount)
    writer.name("transaction_id")
    nullableStringAdapter.toJson(writer, value_.transaction_id)
    writer.name("transaction_se_date")
    nullableStringAdapter.toJson(writer, value_.transaction_se_date)
    writer.name("transaction_synced_date")
    nullableStringAdapter.toJson(writer, value_.transaction_synced_date)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
