/*
 * Reads and writes Survey as a JSON object with sixteen snake_case keys. fromJson walks the object
 * once, decoding each recognised key with a String, Int or List<Question> adapter from the Moshi
 * instance and clearing one mask bit per key, and skips unknown keys. When the mask shows every
 * key seen it calls the constructor plainly. If any key is missing it goes through Survey's
 * default-arguments constructor, looked up by reflection on first need and cached. toJson emits
 * the sixteen keys in the same order, leaving null handling to the delegate adapters and the
 * writer.
 */
package com.fentenor.superstore.mvvm.data.dto.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyJsonAdapter(moshi: Moshi) : JsonAdapter<Survey>() {
  /**
   * Position here is both the selectName result and the mask bit, e.g. survey_number at index 8
   * maps to bit 8; the order must follow the constructor parameters so the reflective call lines
   * up.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "active_dated_at",
      "expiry_dated_at",
      "participated_dated_at",
      "description",
      "questions",
      "score_threshold",
      "survey_id",
      "survey_number",
      "survey_type",
      "title",
      "store_status",
      "survey_status",
      "total_participants",
      "total_participated",
      "survey_summary_id")

  /**
   * A single String adapter decodes and encodes all twelve string-valued keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "status")

  /**
   * Built from a parameterized List<Question> type so the element type reaches Moshi at runtime;
   * each Question is decoded by whatever adapter Moshi holds for that type.
   */
  private val nullableListOfQuestionAdapter: JsonAdapter<List<Question>?> =
      moshi.adapter<List<Question>?>(Types.newParameterizedType(List::class.java, Question::class.java),
      emptySet(), "questions")

  /**
   * The boxed Int type lets JSON null decode to null; this adapter serves survey_number,
   * total_participants and total_participated.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "survey_number")

  /**
   * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Survey>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Survey").append(')') }

  override fun fromJson(reader: JsonReader): Survey {
    var status: String? = null
    var activeDatedAt: String? = null
    var expiryDatedAt: String? = null
    var participatedDatedAt: String? = null
    var description: String? = null
    var questions: List<Question>? = null
    var scoreThreshold: String? = null
    var surveyId: String? = null
    var surveyNumber: Int? = null
    var surveyType: String? = null
    var title: String? = null
    var storeStatus: String? = null
    var surveyStatus: String? = null
    var totalParticipants: Int? = null
    var totalParticipated: Int? = null
    var surveySummaryId: String? = null
    // Starts as all ones; only the low sixteen bits matter, one per key, and a cleared bit makes
    // the constructor keep the passed value even when it is null.
    var mask0 = -1
    reader.beginObject()
    // A repeated key overwrites the earlier value, and its mask bit simply stays cleared.
    while (reader.hasNext()) {
      // selectName matches the key against the prebuilt options and returns its index, or -1 for a
      // key not in the list.
      when (reader.selectName(options)) {
        0 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          activeDatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          expiryDatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          participatedDatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          questions = nullableListOfQuestionAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          scoreThreshold = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          surveyId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          surveyNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          surveyType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          storeStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          surveyStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          totalParticipants = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          totalParticipated = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          surveySummaryId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff0000 is -1 with bits 0 to 15 cleared, reached only when every key appeared. Example: a
    // body lacking questions and title keeps bits 5 and 10 set, giving 0xffff0420, so the
    // reflective path runs.
    if (mask0 == 0xffff0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Survey(
          status = status,
          active_dated_at = activeDatedAt,
          expiry_dated_at = expiryDatedAt,
          participated_dated_at = participatedDatedAt,
          description = description,
          questions = questions,
          score_threshold = scoreThreshold,
          survey_id = surveyId,
          survey_number = surveyNumber,
          survey_type = surveyType,
          title = title,
          store_status = storeStatus,
          survey_status = surveyStatus,
          total_participants = totalParticipants,
          total_participated = totalParticipated,
          survey_summary_id = surveySummaryId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The parameter list mirrors Survey's sixteen properties, then the primitive int mask and
        // the marker type; the three Int properties use the boxed type because they are nullable.
        // Any mismatch with Survey's constructor fails here with NoSuchMethodException.
        localConstructor = Survey::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            List::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Call the synthetic constructor with default mask values and a null "DefaultConstructorMarker"
      return localConstructor!!.newInstance(
          status,
          activeDatedAt,
          expiryDatedAt,
          participatedDatedAt,
          description,
          questions,
          scoreThreshold,
          surveyId,
          surveyNumber,
          surveyType,
          title,
          storeStatus,
          surveyStatus,
          totalParticipants,
          totalParticipated,
          surveySummaryId,
          mask0,
          null
      )
    }
  }

  /**
   * Keys are written in options order through the same adapters that read them, so when every
   * value is non-null, or the writer serializes nulls, the output reads back through the direct
   * constructor path.
   */
  override fun toJson(writer: JsonWriter, value: Survey?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("active_dated_at")
    nullableStringAdapter.toJson(writer, value.active_dated_at)
    writer.name("expiry_dated_at")
    nullableStringAdapter.toJson(writer, value.expiry_dated_at)
    writer.name("participated_dated_at")
    nullableStringAdapter.toJson(writer, value.participated_dated_at)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("questions")
    nullableListOfQuestionAdapter.toJson(writer, value.questions)
    writer.name("score_threshold")
    nullableStringAdapter.toJson(writer, value.score_threshold)
    writer.name("survey_id")
    nullableStringAdapter.toJson(writer, value.survey_id)
    writer.name("survey_number")
    nullableIntAdapter.toJson(writer, value.survey_number)
    writer.name("survey_type")
    nullableStringAdapter.toJson(writer, value.survey_type)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("store_status")
    nullableStringAdapter.toJson(writer, value.store_status)
    writer.name("survey_status")
    nullableStringAdapter.toJson(writer, value.survey_status)
    writer.name("total_participants")
    nullableIntAdapter.toJson(writer, value.total_participants)
    writer.name("total_participated")
    nullableIntAdapter.toJson(writer, value.total_participated)
    writer.name("survey_summary_id")
    nullableStringAdapter.toJson(writer, value.survey_summary_id)
    writer.endObject()
  }
}
