/*
 * Reads and writes Inbox as a JSON object with Moshi, handing the list to a Message-list adapter
 * and the flag to a String adapter. fromJson matches each name to an index in the options table
 * and clears a bit in a mask for each parameter it sees that has a default. It then uses the plain
 * constructor or a reflective defaults constructor. That constructor is looked up once and cached
 * in a volatile field shared by later calls.
 */
package com.fentenor.superstore.mvvm.data.dto.inbox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InboxJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Inbox>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data",
      "actionFlag")

  private val nullableListOfMessageAdapter: JsonAdapter<List<Message>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java), emptySet(),
      "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actionFlag")

  @Volatile
  private var constructorRef: Constructor<Inbox>? = null

  override fun fromJson(reader: JsonReader): Inbox {
    var data: List<Message>? = null
    var actionFlag: String? = null
    // All bits set means every defaulted parameter is still missing; clearing bit 1 records that
    // actionFlag was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // data has no default, so reading it leaves the mask alone; if the key is absent, data
          // stays null.
          data = nullableListOfMessageAdapter.fromJson(reader)
        }
        1 -> {
          actionFlag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with only bit 1 cleared, meaning actionFlag was read, so the plain
    // constructor fits. For example, JSON with only "data" leaves mask0 at -1 and takes the
    // reflective path, so actionFlag gets its declared default.
    return if (mask0 == 0xfffffffd.toInt()) {
      Inbox(data, actionFlag)
    } else {
      val localConstructorRef = constructorRef
      // Concurrent first calls may each look the constructor up; the last stored reference simply
      // wins.
      val constructor: Constructor<Inbox> =
          localConstructorRef ?: Inbox::class.java.getDeclaredConstructor(List::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also {
          constructorRef = it }
      // The trailing null fills the marker parameter that distinguishes the synthetic defaults
      // constructor.
      constructor.newInstance(data, actionFlag, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Inbox?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are emitted in declaration order; how a null value appears is left to the delegate
    // adapters and the writer.
    writer.name("data")
    nullableListOfMessageAdapter.toJson(writer, value_.data)
    writer.name("actionFlag")
    nullableStringAdapter.toJson(writer, value_.actionFlag)
    writer.endObject()
  }

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Inbox").append(')') }
}
