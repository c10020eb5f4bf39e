/*
 * Converts FileData to and from JSON with Moshi, using one shared String? delegate for all four
 * keys. fromJson records in a bit mask which keys appeared. When all four were read it calls the
 * constructor directly; otherwise it calls a cached reflective defaults constructor, so missing
 * keys keep FileData's empty-string defaults. toJson writes the four keys in order.
 */
package com.fentenor.superstore.mvvm.data.dto.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FileDataJsonAdapter(moshi: Moshi) : JsonAdapter<FileData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("file_type",
      "file_name", "file_url", "file_uri")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "file_type")

  @Volatile
  private var constructorRef: Constructor<FileData>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("FileData").append(')')
  }

  override fun fromJson(reader: JsonReader): FileData {
    var result0: String? = null
    var result1: String? = null
    var result2: String? = null
    var result3: String? = null
    // Bits 0 to 3 follow option order and stay set for missing keys, and each read also clears bit
    // 31. A JSON null still clears its bit, so that property becomes null rather than empty.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          result0 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffffffe
        }
        1 -> {
          result1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffffffd
        }
        2 -> {
          result2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffffffb
        }
        3 -> {
          result3 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffffff7
        }
      }
    }
    reader.endObject()
    // 0x7ffffff0 means all four keys were read. Example: reading only file_name and file_url gives
    // 0x7ffffff9, and the bits left set, 0 and 3, make file_type and file_uri empty strings.
    if (mask0 == 0x7ffffff0) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return FileData(
        file_type = result0,
        file_name = result1,
        file_url = result2,
        file_uri = result3
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes Kotlin
      // intrinsics sanity checks)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FileData> = this.constructorRef ?:
          FileData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Caches the constructor found from four String parameters plus the int mask and
              // marker. A concurrent first call may repeat the lookup and store an equivalent
              // constructor.
              this.constructorRef = it
            }
      // Call the synthetic constructor with the values and a mask and marker value.
      return localConstructor.newInstance(
          result0,
          result1,
          result2,
          result3,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FileData?) {
    requireNotNull(value_) {
        "value_ was null! Wrap in .nullSafe() to write nullable values."
    }

    writer.beginObject()
    writer.name("file_type")
    nullableStringAdapter.toJson(writer, value_.file_type)
    writer.name("file_name")
    nullableStringAdapter.toJson(writer, value_.file_name)
    writer.name("file_url")
    nullableStringAdapter.toJson(writer, value_.file_url)
    writer.name("file_uri")
    nullableStringAdapter.toJson(writer, value_.file_uri)
    writer.endObject()
  }
}
