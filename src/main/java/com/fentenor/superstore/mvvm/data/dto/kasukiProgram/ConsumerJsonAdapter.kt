/*
 * Converts a Consumer to and from a JSON object with Moshi. fromJson matches each key to a typed
 * sub-adapter and collects the values in locals, then builds the Consumer after the object ends.
 * toJson writes the seven fields back under the same names. Every field except store_id is
 * required, so a JSON null or an absent key makes reading fail.
 */
package com.fentenor.superstore.mvvm.data.dto.kasukiProgram

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsumerJsonAdapter(moshi: Moshi) : JsonAdapter<Consumer>() {
  /**
   * The index order must match the when branches in fromJson: selectName gives 0 for customer_code
   * through 6 for epoch, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customer_code", "customer_id",
      "customer_name", "loyalty_points", "pw_id", "store_id", "epoch")

  /**
   * Shared by customer_code, customer_id, customer_name and pw_id; each caller rejects a null
   * result.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customer_code")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "loyalty_points")

  /**
   * Only store_id uses this adapter, and its result is kept as it is, so a JSON null leaves
   * store_id null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "store_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "epoch")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Consumer").append(')') }

  override fun fromJson(reader: JsonReader): Consumer {
    // Each local stays null until its key is read, which is how a missing key is detected at the
    // end; if a key repeats, the later value replaces the earlier one.
    var customer_code: String? = null
    var customer_id: String? = null
    var customer_name: String? = null
    var loyalty_points: Double? = null
    var pw_id: String? = null
    var store_id: String? = null
    var epoch: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but holds JSON null fails here with unexpectedNull, while an
        // absent key fails later with missingProperty.
        0 -> customer_code = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("customer_code", "customer_code", reader)
        1 -> customer_id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("customer_id", "customer_id", reader)
        2 -> customer_name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("customer_name", "customer_name", reader)
        3 -> loyalty_points = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("loyalty_points", "loyalty_points", reader)
        4 -> pw_id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pw_id", "pw_id", reader)
        5 -> store_id = nullableStringAdapter.fromJson(reader)
        6 -> epoch = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("epoch", "epoch", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built only after endObject has consumed the whole object; store_id is the one argument
    // passed without a check.
    return Consumer(
        customer_code = customer_code ?: throw Util.missingProperty("customer_code",
            "customer_code", reader),
        customer_id = customer_id ?: throw Util.missingProperty("customer_id", "customer_id",
            reader),
        customer_name = customer_name ?: throw Util.missingProperty("customer_name",
            "customer_name", reader),
        loyalty_points = loyalty_points ?: throw Util.missingProperty("loyalty_points",
            "loyalty_points", reader),
        pw_id = pw_id ?: throw Util.missingProperty("pw_id", "pw_id", reader),
        store_id = store_id,
        epoch = epoch ?: throw Util.missingProperty("epoch", "epoch", reader)
    )
  }

  /**
   * Keys are written in the same order as options; a null Consumer is refused rather than written
   * as JSON null, so nullable use needs nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Consumer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customer_code")
    stringAdapter.toJson(writer, value_.customer_code)
    writer.name("customer_id")
    stringAdapter.toJson(writer, value_.customer_id)
    writer.name("customer_name")
    stringAdapter.toJson(writer, value_.customer_name)
    writer.name("loyalty_points")
    doubleAdapter.toJson(writer, value_.loyalty_points)
    writer.name("pw_id")
    stringAdapter.toJson(writer, value_.pw_id)
    writer.name("store_id")
    nullableStringAdapter.toJson(writer, value_.store_id)
    writer.name("epoch")
    longAdapter.toJson(writer, value_.epoch)
    writer.endObject()
  }
}
