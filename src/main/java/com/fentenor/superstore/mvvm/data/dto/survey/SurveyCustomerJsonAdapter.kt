/*
 * Converts SurveyCustomer to and from a JSON object keyed by its five property names. fromJson
 * reads each known key through one shared nullable String adapter and clears that key's bit in a
 * mask. When all five keys were seen it calls the constructor directly; otherwise it passes the
 * mask to the Kotlin default-arguments constructor, found by reflection once and cached, so
 * missing keys keep their empty-string defaults. toJson writes all five keys.
 */
package com.fentenor.superstore.mvvm.data.dto.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyCustomerJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyCustomer>() {
  /**
   * The index in this list is what selectName returns and also the mask bit cleared for that
   * field, so the order must match the constructor parameters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customer_name",
      "customer_id",
      "customer_code",
      "store_status",
      "survey_status")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "customer_name")

  /**
   * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SurveyCustomer>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SurveyCustomer").append(')') }

  override fun fromJson(reader: JsonReader): SurveyCustomer {
    var customerName: String? = null
    var customerId: String? = null
    var customerCode: String? = null
    var storeStatus: String? = null
    var surveyStatus: String? = null
    // All bits start set, meaning "use the default"; bit i is cleared when key i is read, even if
    // its value is JSON null, so an explicit null stays null rather than becoming "".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          customerName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          customerId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          customerCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          storeStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          surveyStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, reached only when every key was seen.
    // Example: JSON with just customer_name and customer_id leaves 0xfffffffc, so the reflective
    // path runs and the other three fields become "".
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SurveyCustomer(
          customer_name = customerName,
          customer_id = customerId,
          customer_code = customerCode,
          store_status = storeStatus,
          survey_status = surveyStatus
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        localConstructor = SurveyCustomer::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Call the synthetic constructor with default mask values and a null "DefaultConstructorMarker"
      return localConstructor!!.newInstance(
          customerName,
          customerId,
          customerCode,
          storeStatus,
          surveyStatus,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SurveyCustomer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customer_name")
    nullableStringAdapter.toJson(writer, value.customer_name)
    writer.name("customer_id")
    nullableStringAdapter.toJson(writer, value.customer_id)
    writer.name("customer_code")
    nullableStringAdapter.toJson(writer, value.customer_code)
    writer.name("store_status")
    nullableStringAdapter.toJson(writer, value.store_status)
    writer.name("survey_status")
    nullableStringAdapter.toJson(writer, value.survey_status)
    writer.endObject()
  }
}
