/*
 * Reads and writes SettlementsAccountDetails as a JSON object for Moshi, matching six known keys
 * to the class's string properties and skipping any other keys. fromJson records in a bit mask
 * which keys appeared. When all six appear, it calls the primary constructor; otherwise it calls
 * the class's defaults constructor by reflection, so absent keys take the declared defaults.
 * toJson writes the six keys in a fixed order.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SettlementsAccountDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SettlementsAccountDetails>() {
  /**
   * The position of each name here is the index that selectName returns, and the when branches
   * below rely on it. Adding or reordering names must keep both in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("store_contact_number",
      "store_id", "store_name", "store_pw_id", "store_type", "owner")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "store_contact_number")

  /**
   * Caches the reflectively looked-up constructor across calls. If two threads race here, the
   * lookup is at most repeated.
   */
  @Volatile
  private var constructorRef: Constructor<SettlementsAccountDetails>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SettlementsAccountDetails").append(')')
  }

  override fun fromJson(reader: JsonReader): SettlementsAccountDetails {
    var store_contact_number: String? = null
    var store_id: String? = null
    var store_name: String? = null
    var store_pw_id: String? = null
    var store_type: String? = null
    var owner: String? = null
    // Starts with every bit set. Each key read clears its own bit, from bit 0 for
    // store_contact_number up to bit 5 for owner, so a cleared bit means the field was supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          store_contact_number = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          store_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          store_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          store_pw_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          store_type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          owner = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all six keys are present, bits 0 to 5 are cleared, leaving 0xffffffc0, so no field
    // needs its default.
    return if (mask0 == 0xffffffc0.toInt()) {
      SettlementsAccountDetails(
          store_contact_number = store_contact_number,
          store_id = store_id,
          store_name = store_name,
          store_pw_id = store_pw_id,
          store_type = store_type,
          owner = owner
      )
    } else {
      // A set bit tells the defaults constructor to use the declared default for that parameter.
      // For example, JSON with only store_id clears just bit 1, so the other five fields become
      // empty strings. A key given as JSON null still clears its bit and stays null.
      val localConstructor: Constructor<SettlementsAccountDetails> = this.constructorRef ?:
          SettlementsAccountDetails::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      localConstructor.newInstance(
          store_contact_number,
          store_id,
          store_name,
          store_pw_id,
          store_type,
          owner,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SettlementsAccountDetails?) {
    if (value_ == null) {
      // Null is rejected here; callers that need nulls wrap this adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("store_contact_number")
    nullableStringAdapter.toJson(writer, value_.store_contact_number)
    writer.name("store_id")
    nullableStringAdapter.toJson(writer, value_.store_id)
    writer.name("store_name")
    nullableStringAdapter.toJson(writer, value_.store_name)
    writer.name("store_pw_id")
    nullableStringAdapter.toJson(writer, value_.store_pw_id)
    writer.name("store_type")
    nullableStringAdapter.toJson(writer, value_.store_type)
    writer.name("owner")
    nullableStringAdapter.toJson(writer, value_.owner)
    writer.endObject()
  }
}
