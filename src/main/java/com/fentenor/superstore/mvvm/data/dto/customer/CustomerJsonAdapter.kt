/*
 * Converts Customer to and from a JSON object with sixteen fixed keys. fromJson walks the object
 * once and matches each name against options. It reads each value with one of three shared
 * adapters: one for strings, one for a boxed Long for epoch, and one for a CAInfo list for
 * inventory_financing. It then builds the Customer from the collected locals. toJson writes the
 * same keys in the same order with the same adapters.
 */
package com.fentenor.superstore.mvvm.data.dto.customer

import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CAInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * ```kotlin
 * // A JsonAdapter for JsonReader and JsonWriter used for encoding and decoding Kotlin
 * // objects using Moshi.
 * ```
 * Every property is nullable and defaults to null, so an absent key and an explicit JSON null
 * both leave it null; unknown keys are skipped.
 */
public class CustomerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Customer>() {
  /**
   * Each name's index is its case number in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customer_id", "customer_code",
      "customer_name", "company_name", "branch_name", "firstname", "lastname", "owner_name",
      "contact_number", "email", "store_id", "pw_id", "loyalty_points", "epoch", "customer_details",
      "inventory_financing")

  /**
   * One adapter serves all fourteen string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "customer_id")

  /**
   * javaObjectType requests java.lang.Long instead of the primitive, so a JSON null comes back as
   * null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "epoch")

  /**
   * Builds the type List<CAInfo> at runtime, because List::class.java alone loses the element
   * type. Each element goes through CAInfo's own adapter.
   */
  private val nullableListOfCAInfoAdapter: JsonAdapter<List<CAInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CAInfo::class.java), emptySet(),
      "inventory_financing")

  /**
   * Presized for the 30 characters of "GeneratedJsonAdapter(Customer)".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Customer").append(')') }

  /**
   * Example: {"customer_id":"C1","epoch":42,"extra":[1]} gives customer_id "C1", epoch 42L and
   * every other property null. The extra key and its whole array are skipped.
   */
  override fun fromJson(reader: JsonReader): Customer {
    var customer_id: String? = null
    var customer_code: String? = null
    var customer_name: String? = null
    var company_name: String? = null
    var branch_name: String? = null
    var firstname: String? = null
    var lastname: String? = null
    var owner_name: String? = null
    var contact_number: String? = null
    var email: String? = null
    var store_id: String? = null
    var pw_id: String? = null
    var loyalty_points: String? = null
    var epoch: Long? = null
    var customer_details: String? = null
    var inventory_financing: List<CAInfo>? = null
    // Keys may come in any order. A repeated key keeps its last value, because each case simply
    // reassigns its local.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> customer_id = nullableStringAdapter.fromJson(reader)
        1 -> customer_code = nullableStringAdapter.fromJson(reader)
        2 -> customer_name = nullableStringAdapter.fromJson(reader)
        3 -> company_name = nullableStringAdapter.fromJson(reader)
        4 -> branch_name = nullableStringAdapter.fromJson(reader)
        5 -> firstname = nullableStringAdapter.fromJson(reader)
        6 -> lastname = nullableStringAdapter.fromJson(reader)
        7 -> owner_name = nullableStringAdapter.fromJson(reader)
        8 -> contact_number = nullableStringAdapter.fromJson(reader)
        9 -> email = nullableStringAdapter.fromJson(reader)
        10 -> store_id = nullableStringAdapter.fromJson(reader)
        11 -> pw_id = nullableStringAdapter.fromJson(reader)
        12 -> loyalty_points = nullableStringAdapter.fromJson(reader)
        13 -> epoch = nullableLongAdapter.fromJson(reader)
        14 -> customer_details = nullableStringAdapter.fromJson(reader)
        // A JSON null here leaves inventory_financing null, not an empty list.
        15 -> inventory_financing = nullableListOfCAInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments bind each local to its property, so the order in options and the constructor
    // order do not need to match.
    return Customer(
        customer_id = customer_id,
        customer_code = customer_code,
        customer_name = customer_name,
        company_name = company_name,
        branch_name = branch_name,
        firstname = firstname,
        lastname = lastname,
        owner_name = owner_name,
        contact_number = contact_number,
        email = email,
        store_id = store_id,
        pw_id = pw_id,
        loyalty_points = loyalty_points,
        epoch = epoch,
        customer_details = customer_details,
        inventory_financing = inventory_financing
    )
  }

  /**
   * Null throws here. Wrap with nullSafe() to allow null values.
   */
  override fun toJson(writer: JsonWriter, `value_`: Customer?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order. A writer that does not serialize nulls leaves out the key
    // of any null property, so the output may have fewer than sixteen keys.
    writer.beginObject()
    writer.name("customer_id")
    nullableStringAdapter.toJson(writer, `value_`.customer_id)
    writer.name("customer_code")
    nullableStringAdapter.toJson(writer, `value_`.customer_code)
    writer.name("customer_name")
    nullableStringAdapter.toJson(writer, `value_`.customer_name)
    writer.name("company_name")
    nullableStringAdapter.toJson(writer, `value_`.company_name)
    writer.name("branch_name")
    nullableStringAdapter.toJson(writer, `value_`.branch_name)
    writer.name("firstname")
    nullableStringAdapter.toJson(writer, `value_`.firstname)
    writer.name("lastname")
    nullableStringAdapter.toJson(writer, `value_`.lastname)
    writer.name("owner_name")
    nullableStringAdapter.toJson(writer, `value_`.owner_name)
    writer.name("contact_number")
    nullableStringAdapter.toJson(writer, `value_`.contact_number)
    writer.name("email")
    nullableStringAdapter.toJson(writer, `value_`.email)
    writer.name("store_id")
    nullableStringAdapter.toJson(writer, `value_`.store_id)
    writer.name("pw_id")
    nullableStringAdapter.toJson(writer, `value_`.pw_id)
    writer.name("loyalty_points")
    nullableStringAdapter.toJson(writer, `value_`.loyalty_points)
    writer.name("epoch")
    // epoch is written as a JSON number, not a string.
    nullableLongAdapter.toJson(writer, `value_`.epoch)
    writer.name("customer_details")
    nullableStringAdapter.toJson(writer, `value_`.customer_details)
    writer.name("inventory_financing")
    // A null list is written as null and a non-null list as a JSON array.
    nullableListOfCAInfoAdapter.toJson(writer, `value_`.inventory_financing)
    writer.endObject()
  }
}
