/*
 * Converts between JSON objects and Category instances with Moshi, using the same scheme as the
 * Assets adapter. fromJson records each of the six keys in a local and clears a mask bit. It then
 * calls the constructor directly when all keys were present, or a cached reflective
 * default-argument constructor otherwise. toJson writes all six keys in a fixed order through one
 * shared string adapter.
 */
package com.fentenor.superstore.mvvm.data.dto.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```kotlin
 * // A JsonAdapter for JsonReader and JsonWriter used for encoding and decoding Kotlin
 * // objects using Moshi.
 * ```
 */
public class CategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Category>() {
  /**
   * Each name's index is both the selectName result and the bit fromJson clears. The last key,
   * categoryImage, is camelCase unlike the rest, so the JSON must use that exact spelling.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category_name", "category_main",
      "category_sub", "product_type", "img_url", "categoryImage")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "category_name")

  @Volatile
  private var constructorRef: Constructor<Category>? = null

  /**
   * 30 is the result's length: 21 characters of "GeneratedJsonAdapter(", 8 of "Category" and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Category").append(')') }

  override fun fromJson(reader: JsonReader): Category {
    var category_name: String? = null
    var category_main: String? = null
    var category_sub: String? = null
    var product_type: String? = null
    var img_url: String? = null
    var categoryImage: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          category_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          category_main = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          category_sub = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          product_type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          img_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          categoryImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 5 from -1 gives 0xFFFFFFC0, so this branch is taken only when all six
    // keys appeared. For example, JSON lacking img_url leaves bit 4 (0x10) set and the mask at
    // 0xFFFFFFD0, which sends it to the reflective path.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Category(
          category_name = category_name,
          category_main = category_main,
          category_sub = category_sub,
          product_type = product_type,
          img_url = img_url,
          categoryImage = categoryImage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Category> = this.constructorRef ?:
          (Category::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
              this.constructorRef = it }
      // Every default in Category is null, so for absent keys the reflective path yields the same
      // values the direct call would; the difference matters only if a default changes.
      return localConstructor.newInstance(category_name, category_main, category_sub, product_type,
          img_url, categoryImage, mask0, null)
    }
  }

  /**
   * Rejects a null Category with NullPointerException; wrap the adapter with nullSafe() to write
   * JSON null instead.
   */
  override fun toJson(writer: JsonWriter, `value_`: Category?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category_name")
    nullableStringAdapter.toJson(writer, `value_`.category_name)
    writer.name("category_main")
    nullableStringAdapter.toJson(writer, `value_`.category_main)
    writer.name("category_sub")
    nullableStringAdapter.toJson(writer, `value_`.category_sub)
    writer.name("product_type")
    nullableStringAdapter.toJson(writer, `value_`.product_type)
    writer.name("img_url")
    nullableStringAdapter.toJson(writer, `value_`.img_url)
    writer.name("categoryImage")
    nullableStringAdapter.toJson(writer, `value_`.categoryImage)
    writer.endObject()
  }
}
