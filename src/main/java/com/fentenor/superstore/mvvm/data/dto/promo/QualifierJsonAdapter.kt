/*
 * Converts Qualifier to and from JSON objects with Moshi, using four names that are all read and
 * written through one nullable Double adapter. fromJson clears one mask bit for each name it
 * meets. It then calls the primary constructor when all four appeared, or else a cached reflective
 * constructor that applies Qualifier's 0.0 defaults to the missing ones. toJson writes the four
 * names in the same order.
 */
package com.fentenor.superstore.mvvm.data.dto.promo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class QualifierJsonAdapter(moshi: Moshi) : JsonAdapter<Qualifier>() {
  /**
   * The index order here fixes which branch and mask bit each name uses in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "amount_from",
      "amount_to",
      "discount_value",
      "amount",
  )

  /**
   * javaObjectType asks for the boxed Double, so a JSON null is read as null instead of failing as
   * it would for a primitive double.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "amount_from")

  @Volatile
  private var constructorRef: Constructor<Qualifier>? = null

  /**
   * 31 is the length of GeneratedJsonAdapter(Qualifier).
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Qualifier").append(')')
  }

  override fun fromJson(reader: JsonReader): Qualifier {
    var amount_from: Double? = null
    var amount_to: Double? = null
    var discount_value: Double? = null
    var amount: Double? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount_from = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          amount_to = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          discount_value = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          amount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"amount": null} leaves mask0 at 0xfffffff7, so this test fails and the defaults
    // constructor returns amount as null and the other three as 0.0. An empty object keeps all
    // four bits set and gives four 0.0 values.
    if (mask0 == 0xfffffff0.toInt()) {
      return Qualifier(
        amount_from = amount_from,
        amount_to = amount_to,
        discount_value = discount_value,
        amount = amount
      )
    } else {
      // The lookup runs once and is then reused. Its parameters are the four boxed Doubles, the
      // Int mask and the DefaultConstructorMarker, in that order.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Qualifier::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      return localConstructor.newInstance(
          amount_from,
          amount_to,
          discount_value,
          amount,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null Qualifier throws; wrap the adapter with nullSafe() to write a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Qualifier?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount_from")
    nullableDoubleAdapter.toJson(writer, value_.amount_from)
    writer.name("amount_to")
    nullableDoubleAdapter.toJson(writer, value_.amount_to)
    writer.name("discount_value")
    nullableDoubleAdapter.toJson(writer, value_.discount_value)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
