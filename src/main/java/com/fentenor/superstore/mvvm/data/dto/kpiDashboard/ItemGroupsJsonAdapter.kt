/*
 * Converts between ItemGroups instances and JSON objects with the keys "items", "reference_number"
 * and "value", for Moshi. fromJson reads the keys in any order into locals and records in a bit
 * mask which ones appeared. It then builds the object through the plain constructor, or, when a
 * key was absent, through the Kotlin default-argument constructor, which it finds by reflection
 * and caches in constructorRef. toJson writes the same three keys back in a fixed order.
 */
package com.fentenor.superstore.mvvm.data.dto.kpiDashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemGroupsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ItemGroups>() {
  /**
   * The position of each name here is the index selectName returns below: 0 is items, 1 is
   * reference_number, 2 is value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "reference_number",
      "value")

  private val nullableListOfKpiReferenceAdapter:
      JsonAdapter<List<KpiReference>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, KpiReference::class.java),
      emptySet(), "items")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "reference_number")

  @Volatile
  private var constructorRef: Constructor<ItemGroups>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ItemGroups").append(')') }

  override fun fromJson(reader: JsonReader): ItemGroups {
    var items: List<KpiReference>? = null
    var reference_number: Double? = null
    var value_: Double? = null
    // Every bit starts set, and reading a key clears its bit, so a bit still set marks a missing
    // key whose constructor default should be used. A key that is present with a JSON null still
    // clears its bit and yields null, not the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            items = nullableListOfKpiReferenceAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
        }
        1 -> {
            reference_number = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
        }
        2 -> {
            value_ = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has only the low three bits clear, which means every key was seen. If only
    // "items" arrived, mask0 is -2 with bits 1 and 2 still set, so the else branch fills
    // reference_number and value from their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      return ItemGroups(
        items,
        reference_number,
        value_
      )
    } else {
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            constructorRef = ItemGroups::class.java.getDeclaredConstructor(List::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
    return constructorRef!!.newInstance(items, reference_number, value_, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ItemGroups?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfKpiReferenceAdapter.toJson(writer, value_.items)
    writer.name("reference_number")
    nullableDoubleAdapter.toJson(writer, value_.reference_number)
    writer.name("value")
    nullableDoubleAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
