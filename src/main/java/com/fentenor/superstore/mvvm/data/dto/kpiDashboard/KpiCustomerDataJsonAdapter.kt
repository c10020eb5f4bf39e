/*
 * Turns a JSON object into a KpiCustomerData and back, using one shared delegate adapter per value
 * type. Reading matches each name against a fixed option table, keeps the value in a local, and
 * clears one bit of a mask for each name seen. The mask then decides between calling the
 * constructor with every argument or calling a cached reflective constructor that fills in
 * defaults for the missing ones. Writing emits the fourteen names in the table's order.
 */
package com.fentenor.superstore.mvvm.data.dto.kpiDashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KpiCustomerDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KpiCustomerData>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the when
   * branch and the bit cleared in that branch; inserting a name means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "contact_number",
      "customer_id", "customer_name", "is_active", "is_enrolled", "is_past_sales", "is_pos_sales",
      "is_sales_target", "sku_count", "total_amount", "total_orders", "total_orders_pos",
      "is_buying")

  /**
   * Shared by the four string fields; a JSON null gives a null property rather than an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  /**
   * Boxed Boolean type, so an explicit JSON null can be held; shared by the five flag fields.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "is_active")

  /**
   * Used for the four numeric fields, so a JSON integer such as 7 arrives as 7.0.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "sku_count")

  private val nullableListOfBooleanAdapter: JsonAdapter<List<Boolean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Boolean::class.javaObjectType),
      emptySet(), "is_buying")

  @Volatile
  private var constructorRef: Constructor<KpiCustomerData>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("KpiCustomerData").append(')')
      }

  override fun fromJson(reader: JsonReader): KpiCustomerData {
    // Starts with all 32 bits set. Bit i is cleared once option i has been read, so a bit that
    // stays set marks an argument that needs its default.
    var mask0 = -1
    reader.beginObject()
    var address: String? = null
    var contact_number: String? = null
    var customer_id: String? = null
    var customer_name: String? = null
    var is_active: Boolean? = null
    var is_enrolled: Boolean? = null
    var is_past_sales: Boolean? = null
    var is_pos_sales: Boolean? = null
    var is_sales_target: Boolean? = null
    var sku_count: Double? = null
    var total_amount: Double? = null
    var total_orders: Double? = null
    var total_orders_pos: Double? = null
    var is_buying: List<Boolean>? = null
    // A name repeated in the JSON is read again and the later value wins; its bit is simply
    // cleared twice.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          address = nullableStringAdapter.fromJson(reader)
          // An explicit null also clears the bit, so a null in the JSON overrides the property's
          // default, while an absent key keeps the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          contact_number = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          customer_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          customer_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          is_active = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          is_enrolled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          is_past_sales = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          is_pos_sales = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          is_sales_target = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          sku_count = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          total_amount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          total_orders = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          total_orders_pos = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          is_buying = nullableListOfBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the unknown key and skipValue drops its whole
          // value, including nested objects, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffc000 is the starting mask with the low fourteen bits cleared, which means every key
    // was present. If the JSON lacks only is_buying, mask0 is 0xffffe000 and the defaults path
    // runs instead.
    return if (mask0 == 0xffffc000.toInt()) {
      KpiCustomerData(
          address = address,
          contact_number = contact_number,
          customer_id = customer_id,
          customer_name = customer_name,
          is_active = is_active,
          is_enrolled = is_enrolled,
          is_past_sales = is_past_sales,
          is_pos_sales = is_pos_sales,
          is_sales_target = is_sales_target,
          sku_count = sku_count,
          total_amount = total_amount,
          total_orders = total_orders,
          total_orders_pos = total_orders_pos,
          is_buying = is_buying
      )
    } else {
      // Takes the fourteen values, then the mask as an int, then a marker parameter. This
      // signature must match KpiCustomerData's parameters in order and type, or
      // getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<KpiCustomerData> = this.constructorRef ?:
          KpiCustomerData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the constructor which arguments to replace with defaults, so a local left null
      // by an absent key is ignored; the trailing null fills the marker slot.
      localConstructor.newInstance(
          address,
          contact_number,
          customer_id,
          customer_name,
          is_active,
          is_enrolled,
          is_past_sales,
          is_pos_sales,
          is_sales_target,
          sku_count,
          total_amount,
          total_orders,
          total_orders_pos,
          is_buying,
          mask0,
          null
      )
    }
  }

  /**
   * Null properties are passed to the nullable delegates, so whether they appear as a name with a
   * null value depends on the writer's serializeNulls setting. Only a null KpiCustomerData itself
   * is rejected.
   */
  override fun toJson(writer: JsonWriter, value_: KpiCustomerData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("contact_number")
    nullableStringAdapter.toJson(writer, value_.contact_number)
    writer.name("customer_id")
    nullableStringAdapter.toJson(writer, value_.customer_id)
    writer.name("customer_name")
    nullableStringAdapter.toJson(writer, value_.customer_name)
    writer.name("is_active")
    nullableBooleanAdapter.toJson(writer, value_.is_active)
    writer.name("is_enrolled")
    nullableBooleanAdapter.toJson(writer, value_.is_enrolled)
    writer.name("is_past_sales")
    nullableBooleanAdapter.toJson(writer, value_.is_past_sales)
    writer.name("is_pos_sales")
    nullableBooleanAdapter.toJson(writer, value_.is_pos_sales)
    writer.name("is_sales_target")
    nullableBooleanAdapter.toJson(writer, value_.is_sales_target)
    writer.name("sku_count")
    nullableDoubleAdapter.toJson(writer, value_.sku_count)
    writer.name("total_amount")
    nullableDoubleAdapter.toJson(writer, value_.total_amount)
    writer.name("total_orders")
    nullableDoubleAdapter.toJson(writer, value_.total_orders)
    writer.name("total_orders_pos")
    nullableDoubleAdapter.toJson(writer, value_.total_orders_pos)
    writer.name("is_buying")
    nullableListOfBooleanAdapter.toJson(writer, value_.is_buying)
    writer.endObject()
  }
}
