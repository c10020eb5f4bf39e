/*
 * Reads and writes KpiAgentData as a JSON object of nine keys for Moshi. fromJson walks the object
 * once and skips unknown keys. It routes each known key to a string, double or string-list adapter
 * and clears one bit of mask0 per key. When the object ends, a mask with all nine bits cleared
 * calls the normal constructor. Otherwise the reflected default-argument constructor, cached in
 * constructorRef, receives the mask so that absent properties get their declared defaults. toJson
 * emits all nine keys in a fixed order.
 */
package com.fentenor.superstore.mvvm.data.dto.kpiDashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KpiAgentDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KpiAgentData>() {
  /**
   * The position in this list is the index selectName returns, so the when branches below and the
   * bit each one clears (1 shl index) must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("employee_id_code",
      "contact_number", "employee_id", "fullname", "total_amount", "total_orders", "sku_count",
      "total_buying_customers", "buying_customers")

  /**
   * One instance serves all four string properties, and nullableDoubleAdapter likewise serves the
   * four numeric ones.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "employee_id_code")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "total_amount")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "buying_customers")

  @Volatile
  private var constructorRef: Constructor<KpiAgentData>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("KpiAgentData").append(')') }

  override fun fromJson(reader: JsonReader): KpiAgentData {
    var employee_id_code: String? = null
    var contact_number: String? = null
    var employee_id: String? = null
    var fullname: String? = null
    var total_amount: Double? = null
    var total_orders: Double? = null
    var sku_count: Double? = null
    var total_buying_customers: Double? = null
    var buying_customers: List<String>? = null
    // Every bit starts set, and bit i (value 1 shl i) is cleared when key i is read, even if its
    // value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            employee_id_code = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
        }
        1 -> {
            contact_number = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
        }
        2 -> {
            employee_id = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 4.inv()
        }
        3 -> {
            fullname = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 8.inv()
        }
        4 -> {
            total_amount = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 16.inv()
        }
        5 -> {
            total_orders = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 32.inv()
        }
        6 -> {
            sku_count = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 64.inv()
        }
        7 -> {
            total_buying_customers = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 128.inv()
        }
        8 -> {
            buying_customers = nullableListOfStringAdapter.fromJson(reader)
            mask0 = mask0 and 256.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 means the low nine bits are clear, so all keys were present. A payload without
    // "sku_count" leaves bit 64 set and mask0 becomes 0xfffffe40, so the else branch gives
    // sku_count its default of 0.0 instead of null.
    if (mask0 == 0xfffffe00.toInt()) {
      return KpiAgentData(
        employee_id_code,
        contact_number,
        employee_id,
        fullname,
        total_amount,
        total_orders,
        sku_count,
        total_buying_customers,
        buying_customers
      )
    } else {
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            constructorRef = KpiAgentData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
    // The trailing null fills the marker parameter that the default-argument constructor requires.
    return constructorRef!!.newInstance(employee_id_code, contact_number, employee_id, fullname,
        total_amount, total_orders, sku_count, total_buying_customers, buying_customers, mask0,
        null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: KpiAgentData?) {
    // A null input is rejected here, and wrapping the adapter with nullSafe() is the way to write
    // a null KpiAgentData.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("employee_id_code")
    nullableStringAdapter.toJson(writer, value_.employee_id_code)
    writer.name("contact_number")
    nullableStringAdapter.toJson(writer, value_.contact_number)
    writer.name("employee_id")
    nullableStringAdapter.toJson(writer, value_.employee_id)
    writer.name("fullname")
    nullableStringAdapter.toJson(writer, value_.fullname)
    writer.name("total_amount")
    nullableDoubleAdapter.toJson(writer, value_.total_amount)
    writer.name("total_orders")
    nullableDoubleAdapter.toJson(writer, value_.total_orders)
    writer.name("sku_count")
    nullableDoubleAdapter.toJson(writer, value_.sku_count)
    writer.name("total_buying_customers")
    nullableDoubleAdapter.toJson(writer, value_.total_buying_customers)
    writer.name("buying_customers")
    nullableListOfStringAdapter.toJson(writer, value_.buying_customers)
    writer.endObject()
  }
}
