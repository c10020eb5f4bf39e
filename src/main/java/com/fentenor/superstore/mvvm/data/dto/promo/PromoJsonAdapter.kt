/*
 * Converts Promo objects to and from JSON objects with Moshi, matching each of twenty JSON names
 * to one Promo property. Reading walks the object once and hands each recognised value to one of
 * four delegate adapters. It also records in a bitmask which names were seen. When all twenty
 * appeared, Promo's primary constructor is called directly; otherwise a cached reflective
 * constructor receives the bitmask so Kotlin fills the unseen properties with Promo's declared
 * defaults. Writing emits the same twenty names in the same order through the same delegates.
 */
package com.fentenor.superstore.mvvm.data.dto.promo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort
import java.lang.reflect.Constructor

internal class PromoJsonAdapter(moshi: Moshi) : JsonAdapter<Promo>() {
  /**
   * The position of each name here is the index selectName returns, and the fromJson branch and
   * mask bit with that number belong to it, so inserting or reordering names means renumbering
   * both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "area",
      "availability",
      "benefit_items",
      "benefit_type",
      "created_at",
      "discount_type",
      "distributor_code",
      "end_date",
      "id",
      "promo_number",
      "promo_type",
      "qualifiers",
      "start_date",
      "status",
      "title",
      "free_item",
      "principal",
      "promo_voucher_amount",
      "total_promo_discount",
      "promo_id",
  )

  /**
   * Shared by area, benefit_items and distributor_code; the trailing name is only the property
   * Moshi reports for this adapter, even though two other properties use it too.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "area")
  /**
   * Serves every String? property; being nullable, it turns a JSON null into a Kotlin null instead
   * of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "availability")
  /**
   * Each element is read by whatever adapter this Moshi instance holds for Qualifier, which is
   * QualifierJsonAdapter unless another one has been registered.
   */
  private val nullableListOfQualifierAdapter: JsonAdapter<List<Qualifier>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Qualifier::class.java), emptySet(),
      "qualifiers")
  private val nullableListOfInventoryShortAdapter: JsonAdapter<List<InventoryShort>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InventoryShort::class.java),
      emptySet(), "free_item")

  @Volatile
  private var constructorRef: Constructor<Promo>? = null

  /**
   * Capacity 27 is the exact length of GeneratedJsonAdapter(Promo), which is 21 + 5 + 1
   * characters.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Promo").append(')')
  }

  override fun fromJson(reader: JsonReader): Promo {
    var area: List<String>? = null
    var availability: String? = null
    var benefit_items: List<String>? = null
    var benefit_type: String? = null
    var created_at: String? = null
    var discount_type: String? = null
    var distributor_code: List<String>? = null
    var end_date: String? = null
    var id: String? = null
    var promo_number: String? = null
    var promo_type: String? = null
    var qualifiers: List<Qualifier>? = null
    var start_date: String? = null
    var status: String? = null
    var title: String? = null
    var free_item: List<InventoryShort>? = null
    var principal: String? = null
    var promo_voucher_amount: String? = null
    var total_promo_discount: String? = null
    var promo_id: String? = null
    // All 32 bits start set, and option n clears bit n. A set bit among the low twenty therefore
    // means that property never appeared and should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A name seen twice runs its branch twice, so the later value wins. An explicit JSON null
      // still clears the bit, so null is passed on rather than the default.
      when (reader.selectName(options)) {
        0 -> {
          area = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          availability = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          benefit_items = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          benefit_type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          created_at = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          discount_type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          distributor_code = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          end_date = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          promo_number = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          promo_type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          qualifiers = nullableListOfQualifierAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          start_date = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          free_item = nullableListOfInventoryShortAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          principal = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          promo_voucher_amount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          total_promo_discount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          promo_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfff00000 is -1 with bits 0 to 19 cleared, reached only when all twenty names were read.
    // Example: a body holding just area and id leaves mask0 at 0xfffffefe, so the else branch
    // runs.
    if (mask0 == 0xfff00000.toInt()) {
      return Promo(
        area = area,
        availability = availability,
        benefit_items = benefit_items,
        benefit_type = benefit_type,
        created_at = created_at,
        discount_type = discount_type,
        distributor_code = distributor_code,
        end_date = end_date,
        id = id,
        promo_number = promo_number,
        promo_type = promo_type,
        qualifiers = qualifiers,
        start_date = start_date,
        status = status,
        title = title,
        free_item = free_item,
        principal = principal,
        promo_voucher_amount = promo_voucher_amount,
        total_promo_discount = total_promo_discount,
        promo_id = promo_id
      )
    } else {
      // The signature must list the twenty property types in Promo's constructor order, followed
      // by the Int mask and the DefaultConstructorMarker that Kotlin adds for a constructor with
      // default arguments; the lists appear as List because generics are erased.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Promo::class.java.getDeclaredConstructor(List::class.java, String::class.java, List::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The set bits of mask0 tell the constructor which arguments to ignore in favour of their
      // defaults, and the marker argument is always null.
      return localConstructor.newInstance(
          area,
          availability,
          benefit_items,
          benefit_type,
          created_at,
          discount_type,
          distributor_code,
          end_date,
          id,
          promo_number,
          promo_type,
          qualifiers,
          start_date,
          status,
          title,
          free_item,
          principal,
          promo_voucher_amount,
          total_promo_discount,
          promo_id,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null property is handed to its delegate as null, and whether its name then appears depends
   * on the writer's serializeNulls setting. A null Promo is rejected instead.
   */
  override fun toJson(writer: JsonWriter, value_: Promo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("area")
    nullableListOfStringAdapter.toJson(writer, value_.area)
    writer.name("availability")
    nullableStringAdapter.toJson(writer, value_.availability)
    writer.name("benefit_items")
    nullableListOfStringAdapter.toJson(writer, value_.benefit_items)
    writer.name("benefit_type")
    nullableStringAdapter.toJson(writer, value_.benefit_type)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.created_at)
    writer.name("discount_type")
    nullableStringAdapter.toJson(writer, value_.discount_type)
    writer.name("distributor_code")
    nullableListOfStringAdapter.toJson(writer, value_.distributor_code)
    writer.name("end_date")
    nullableStringAdapter.toJson(writer, value_.end_date)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("promo_number")
    nullableStringAdapter.toJson(writer, value_.promo_number)
    writer.name("promo_type")
    nullableStringAdapter.toJson(writer, value_.promo_type)
    writer.name("qualifiers")
    nullableListOfQualifierAdapter.toJson(writer, value_.qualifiers)
    writer.name("start_date")
    nullableStringAdapter.toJson(writer, value_.start_date)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("free_item")
    nullableListOfInventoryShortAdapter.toJson(writer, value_.free_item)
    writer.name("principal")
    nullableStringAdapter.toJson(writer, value_.principal)
    writer.name("promo_voucher_amount")
    nullableStringAdapter.toJson(writer, value_.promo_voucher_amount)
    writer.name("total_promo_discount")
    nullableStringAdapter.toJson(writer, value_.total_promo_discount)
    writer.name("promo_id")
    nullableStringAdapter.toJson(writer, value_.promo_id)
    writer.endObject()
  }
}
