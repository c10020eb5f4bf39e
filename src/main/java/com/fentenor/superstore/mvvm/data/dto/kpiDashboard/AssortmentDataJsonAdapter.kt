/*
 * Reads and writes AssortmentData as JSON with Moshi. fromJson records in a bitmask which keys
 * appeared, then calls the plain constructor when both did, or else a cached reflective
 * constructor that fills unread fields with the data class defaults.
 */
package com.fentenor.superstore.mvvm.data.dto.kpiDashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssortmentDataJsonAdapter(moshi: Moshi) : JsonAdapter<AssortmentData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "sequence")

  private val nullableListOfItemGroupsAdapter: JsonAdapter<List<ItemGroups>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemGroups::class.java), emptySet(),
      "data")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "sequence")

  @Volatile
  private var constructorRef: Constructor<AssortmentData>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AssortmentData").append(')') }

  override fun fromJson(reader: JsonReader): AssortmentData {
    var data: List<ItemGroups>? = null
    var sequence: Double? = null
    // Bit 0 stands for data and bit 1 for sequence; a set bit means the key was not read, so its
    // default applies. Reading data turns -1 into -2, and reading sequence as well gives -4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present key holding JSON null still clears the bit, so data becomes null rather than
          // the default empty list.
          data = nullableListOfItemGroupsAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          sequence = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and -0x3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If only data was read, mask0 is -2 and bit 1 stays set, so the defaults constructor gives
    // sequence 0.0.
    return if (mask0 == -0x4) {
      AssortmentData(
          data = data,
          sequence = sequence
      )
    } else {
      // Looked up once, then reused from the volatile constructorRef; its parameters are the two
      // fields, the mask and a marker.
      val localConstructor: Constructor<AssortmentData> = this.constructorRef ?:
          AssortmentData::class.java.getDeclaredConstructor(List::class.java,
          Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          data,
          sequence,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AssortmentData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfItemGroupsAdapter.toJson(writer, value_.data)
    writer.name("sequence")
    nullableDoubleAdapter.toJson(writer, value_.sequence)
    writer.endObject()
  }
}
