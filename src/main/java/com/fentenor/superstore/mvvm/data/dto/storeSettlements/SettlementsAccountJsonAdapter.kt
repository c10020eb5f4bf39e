/*
 * Reads and writes SettlementsAccount as a JSON object for Moshi. The accounts list and the store
 * object go to adapters taken from the Moshi instance, and total_items is read as a required
 * non-null string. As in the details adapter, a bit mask records which of the three keys appeared
 * and decides between the primary constructor and the reflective defaults constructor.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SettlementsAccountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SettlementsAccount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accounts", "store", "total_items")

  /**
   * Requests an adapter for the parameterized List<SettlementsAccountNumbers> type, so each array
   * element is read by the element type's adapter.
   */
  private val nullableListOfSettlementsAccountNumbersAdapter:
      JsonAdapter<List<SettlementsAccountNumbers>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SettlementsAccountNumbers::class.java), emptySet(), "accounts")

  private val nullableSettlementsAccountDetailsAdapter: JsonAdapter<SettlementsAccountDetails?> =
      moshi.adapter(SettlementsAccountDetails::class.java, emptySet(), "store")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "total_items")

  @Volatile
  private var constructorRef: Constructor<SettlementsAccount>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SettlementsAccount").append(')')
  }

  override fun fromJson(reader: JsonReader): SettlementsAccount {
    var accounts: List<SettlementsAccountNumbers>? = null
    var store: SettlementsAccountDetails? = null
    var total_items: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accounts = nullableListOfSettlementsAccountNumbersAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          store = nullableSettlementsAccountDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // If total_items is present but set to JSON null, reading fails here instead of putting
          // null into the non-null property.
          total_items = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total_items",
              "total_items", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all three keys clears bits 0 to 2, giving 0xfffffff8. Only then is total_items known
    // to be set, which makes the cast below hold.
    return if (mask0 == 0xfffffff8.toInt()) {
      SettlementsAccount(
          accounts = accounts,
          store = store,
          total_items = total_items as String
      )
    } else {
      // Any missing key leaves its bit set, so the defaults constructor fills it in: a missing
      // total_items becomes an empty string, and a missing accounts becomes an empty mutable list.
      // total_items reaches this call as null only when its key was absent, and its set bit covers
      // that case.
      val localConstructor: Constructor<SettlementsAccount> = this.constructorRef ?:
          SettlementsAccount::class.java.getDeclaredConstructor(List::class.java,
          SettlementsAccountDetails::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      localConstructor.newInstance(
          accounts,
          store,
          total_items,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SettlementsAccount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accounts")
    nullableListOfSettlementsAccountNumbersAdapter.toJson(writer, value_.accounts)
    writer.name("store")
    nullableSettlementsAccountDetailsAdapter.toJson(writer, value_.store)
    writer.name("total_items")
    stringAdapter.toJson(writer, value_.total_items)
    writer.endObject()
  }
}
