/*
 * Reads and writes CAInfo objects as JSON objects with twelve string-or-null fields, for Moshi to
 * use. fromJson matches each key against the options table, stores its value in a local and clears
 * one bit of a mask for each field seen. The mask then picks between the primary constructor and a
 * default-argument constructor found by reflection, which is cached in constructorRef. toJson
 * writes the same twelve keys, in the same order, through the one shared string adapter.
 */
package com.fentenor.superstore.mvvm.data.dto.inventoryFinancing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CAInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CAInfo>() {
  /**
   * Key order here fixes the indexes that selectName returns, so it must stay aligned with the
   * 0..11 branches in fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fsp_id", "fsp_name", "credit_id",
      "credit_application_id", "amount", "available_credit", "credit_balance", "credit_limit",
      "outstanding_balance", "due_date", "minimum_basket", "minimum_basket_flag")

  /**
   * A single nullable String adapter serves all twelve fields in both directions, since every
   * field has the same type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fsp_id")

  @Volatile
  private var constructorRef: Constructor<CAInfo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CAInfo)"

  override fun fromJson(reader: JsonReader): CAInfo {
    var localFspId: String? = null
    var localFspName: String? = null
    var localCreditId: String? = null
    var localCreditApplicationId: String? = null
    var localAmount: String? = null
    var localAvailableCredit: String? = null
    var localCreditBalance: String? = null
    var localCreditLimit: String? = null
    var localOutstandingBalance: String? = null
    var localDueDate: String? = null
    var localMinimumBasket: String? = null
    var localMinimumBasketFlag: String? = null

    reader.beginObject()
    // All 32 bits start set, and each field read clears its own bit, so a set bit among the low
    // twelve marks a key that was absent from the JSON. A key present with a JSON null still
    // clears its bit, and a repeated key just overwrites the local.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader positioned at the next name.
          reader.skipValue()
        }
        0 -> localFspId = nullableStringAdapter.fromJson(reader).also { mask = mask and 0x1.inv() }
        1 -> localFspName = nullableStringAdapter.fromJson(reader).also { mask = mask and 0x2.inv() }
        2 -> localCreditId = nullableStringAdapter.fromJson(reader).also { mask = mask and 0x4.inv() }
        3 -> localCreditApplicationId = nullableStringAdapter.fromJson(reader).also { mask = mask and 0x8.inv() }
        4 -> localAmount = nullableStringAdapter.fromJson(reader).also { mask = mask and 0x10.inv() }
        5 -> localAvailableCredit = nullableStringAdapter.fromJson(reader).also { mask = mask and 0x20.inv() }
        6 -> localCreditBalance = nullableStringAdapter.fromJson(reader).also { mask = mask and 0x40.inv() }
        7 -> localCreditLimit = nullableStringAdapter.fromJson(reader).also { mask = mask and 0x80.inv() }
        8 -> localOutstandingBalance = nullableStringAdapter.fromJson(reader).also { mask = mask and 0x100.inv() }
        9 -> localDueDate = nullableStringAdapter.fromJson(reader).also { mask = mask and 0x200.inv() }
        10 -> localMinimumBasket = nullableStringAdapter.fromJson(reader).also { mask = mask and 0x400.inv() }
        11 -> localMinimumBasketFlag = nullableStringAdapter.fromJson(reader).also { mask = mask and 0x800.inv() }
      }
    }
    reader.endObject()
    // This is -1 with exactly bits 0x1 through 0x800 cleared, meaning every key was present, so
    // all twelve values can go straight to the primary constructor. For example, JSON with only
    // fsp_id and amount leaves mask 0xffffffee, which fails this test.
    if (mask == 0xfffff000.toInt()) {
      return CAInfo(
        fsp_id = localFspId,
        fsp_name = localFspName,
        credit_id = localCreditId,
        credit_application_id = localCreditApplicationId,
        amount = localAmount,
        available_credit = localAvailableCredit,
        credit_balance = localCreditBalance,
        credit_limit = localCreditLimit,
        outstanding_balance = localOutstandingBalance,
        due_date = localDueDate,
        minimum_basket = localMinimumBasket,
        minimum_basket_flag = localMinimumBasketFlag
      )
    } else {
      // Missing keys need the constructor's own defaults, so the synthetic Kotlin constructor gets
      // the values, then the mask (a set bit means that parameter takes its default), then a
      // trailing marker argument passed as null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CAInfo> = this.constructorRef ?:
          CAInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        localFspId,
        localFspName,
        localCreditId,
        localCreditApplicationId,
        localAmount,
        localAvailableCredit,
        localCreditBalance,
        localCreditLimit,
        localOutstandingBalance,
        localDueDate,
        localMinimumBasket,
        localMinimumBasketFlag,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CAInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including ones whose value is null, in the same order as the options
    // table.
    writer.beginObject()
    writer.name("fsp_id")
    nullableStringAdapter.toJson(writer, value_.fsp_id)
    writer.name("fsp_name")
    nullableStringAdapter.toJson(writer, value_.fsp_name)
    writer.name("credit_id")
    nullableStringAdapter.toJson(writer, value_.credit_id)
    writer.name("credit_application_id")
    nullableStringAdapter.toJson(writer, value_.credit_application_id)
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value_.amount)
    writer.name("available_credit")
    nullableStringAdapter.toJson(writer, value_.available_credit)
    writer.name("credit_balance")
    nullableStringAdapter.toJson(writer, value_.credit_balance)
    writer.name("credit_limit")
    nullableStringAdapter.toJson(writer, value_.credit_limit)
    writer.name("outstanding_balance")
    nullableStringAdapter.toJson(writer, value_.outstanding_balance)
    writer.name("due_date")
    nullableStringAdapter.toJson(writer, value_.due_date)
    writer.name("minimum_basket")
    nullableStringAdapter.toJson(writer, value_.minimum_basket)
    writer.name("minimum_basket_flag")
    nullableStringAdapter.toJson(writer, value_.minimum_basket_flag)
    writer.endObject()
  }
}
