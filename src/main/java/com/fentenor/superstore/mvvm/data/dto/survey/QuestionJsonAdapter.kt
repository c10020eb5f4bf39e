/*
 * Converts a survey Question to and from a JSON object with Moshi, using one adapter per field
 * type taken from the Moshi instance at construction. fromJson matches each key against a fixed
 * name table, reads its value with the matching adapter, and clears one bit in a mask for each key
 * it sees. If every key arrived, it calls the Question constructor directly. Otherwise it calls a
 * reflective constructor that fills the missing fields with their Kotlin defaults, and that
 * constructor is looked up once and cached for later reads. toJson writes all ten properties in a
 * fixed order.
 */
package com.fentenor.superstore.mvvm.data.dto.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class QuestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Question>() {
  /**
   * selectName returns a key's position in this list, so the case numbers in fromJson depend on
   * this exact order. Adding or reordering names means updating those cases and their mask bits
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("answers", "is_required",
      "options", "points", "question", "question_id", "question_number", "question_type",
      "file_settings", "file_data")

  /**
   * One adapter serves answers, options and file_data. The last argument only names the property
   * in error messages.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "answers")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_required")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "points")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "question")

  private val nullableFileSettingsAdapter: JsonAdapter<FileSettings?> =
      moshi.adapter(FileSettings::class.java, emptySet(), "file_settings")

  @Volatile
  private var constructorRef: Constructor<Question>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Question").append(')')
    }

  override fun fromJson(reader: JsonReader): Question? {
    var result: Question? = null
    // All bits start set, and each key read clears its own bit (answers is bit 0, is_required is
    // bit 1, up to file_data at bit 9). A bit still set marks a key that never appeared.
    var mask0 = -1
    var answers: List<String>? = null
    var is_required: Boolean? = null
    // The trailing underscore keeps this local apart from the options field.
    var options_: List<String>? = null
    var points: Int? = null
    var question: String? = null
    var question_id: String? = null
    var question_number: Int? = null
    var question_type: String? = null
    var file_settings: FileSettings? = null
    var file_data: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next key.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still counts as present: the field becomes null and its bit is
          // cleared, so no default replaces it.
          answers = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          is_required = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          options_ = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          points = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          question = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          question_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          question_number = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          question_type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          file_settings = nullableFileSettingsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          file_data = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // This is equal only when bits 0 through 9 are all cleared, meaning all ten keys were seen.
    // For example, a body lacking only "points" leaves bit 3 set, so mask0 is 0xfffffc08 and the
    // reflective path runs.
    if (mask0 == 0xfffffc00.toInt()) {
      result = Question(
          answers = answers,
          is_required = is_required,
          options = options_,
          points = points,
          question = question,
          question_id = question_id,
          question_number = question_number,
          question_type = question_type,
          file_settings = file_settings,
          file_data = file_data
      )
    } else {
      // The lookup asks for the ten property types followed by an Int mask and the marker type.
      // Kotlin gives classes with default parameter values such a constructor, and it uses the
      // default for each parameter whose mask bit is set.
      val localConstructor: Constructor<Question> = this.constructorRef ?:
          Question::class.java.getDeclaredConstructor(List::class.java, Boolean::class.javaObjectType,
          List::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, FileSettings::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Passing mask0 as it stands tells the constructor which fields were missing, and the final
      // null fills the marker slot.
      result = localConstructor.newInstance(
          answers,
          is_required,
          options_,
          points,
          question,
          question_id,
          question_number,
          question_type,
          file_settings,
          file_data,
          mask0,
          null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: Question?) {
    // Null is rejected here; wrapping this adapter with nullSafe() writes a JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written even when it is null. Whether a null entry appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("answers")
    nullableListOfStringAdapter.toJson(writer, value_.answers)
    writer.name("is_required")
    nullableBooleanAdapter.toJson(writer, value_.is_required)
    writer.name("options")
    nullableListOfStringAdapter.toJson(writer, value_.options)
    writer.name("points")
    nullableIntAdapter.toJson(writer, value_.points)
    writer.name("question")
    nullableStringAdapter.toJson(writer, value_.question)
    writer.name("question_id")
    nullableStringAdapter.toJson(writer, value_.question_id)
    writer.name("question_number")
    nullableIntAdapter.toJson(writer, value_.question_number)
    writer.name("question_type")
    nullableStringAdapter.toJson(writer, value_.question_type)
    writer.name("file_settings")
    nullableFileSettingsAdapter.toJson(writer, value_.file_settings)
    writer.name("file_data")
    nullableListOfStringAdapter.toJson(writer, value_.file_data)
    writer.endObject()
  }
}
