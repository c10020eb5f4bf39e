/*
 * Converts between JSON objects and StoreSettlementsData with Moshi, reading and writing 56 named
 * properties. fromJson matches each key against a precomputed name table and routes its value to
 * one of five shared type adapters. Each key it reads clears one bit in one of two 32-bit presence
 * masks. When every key was seen, it calls the regular constructor. Otherwise it passes the masks
 * to Kotlin's defaults constructor, which is found once by reflection and cached in
 * constructorRef, so absent keys take the class's defaults. toJson writes every property in the
 * same order as the name table.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * One instance serves every StoreSettlementsData conversion for the Moshi it was built with. All
 * delegate adapters are resolved in the constructor, so if Moshi has no adapter for a property
 * type, creating this adapter fails rather than the first parse.
 */
class StoreSettlementsDataJsonAdapter(moshi: Moshi) :
  JsonAdapter<StoreSettlementsData>() {
  /**
   * Each name's position is the index selectName returns and the branch number in fromJson, and it
   * fixes which mask bit the property uses. Inserting or reordering a name therefore means
   * renumbering every later branch and its bit. Example: "status" is index 35, which is bit 35 −
   * 32 = 3 of mask1, value 0x8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("merged", "isSettled",
      "isPending", "balance", "data", "gcash_number", "le_code", "loyalty_amount",
      "loyalty_balance", "loyalty_settled", "overall_amount_settled", "overall_balance",
      "overall_loyalty_amount", "overall_loyalty_balance", "overall_loyalty_settled",
      "overall_promo_amount", "overall_promo_balance", "overall_promo_settled",
      "overall_settlement_amount", "overpayments", "payment_account_no", "payment_method",
      "paymaya_number", "payment_reference", "payment_type", "promo_amount", "promo_balance",
      "promo_settled", "reference_number", "settlement_amount", "settlement_date",
      "settlement_history_id", "settlement_period_end_date", "settlement_period_start_date",
      "settlement_type", "status", "store_contact_number", "store_id", "store_name",
      "store_pw_id", "store_type", "total_balance", "total_loyalty_amount",
      "total_loyalty_balance", "total_loyalty_sales_entries", "total_loyalty_settled",
      "total_promo_amount", "total_promo_balance", "total_promo_sales_entries", "total_promo_settled",
      "total_settled", "total_settlement_amount", "total_transactions", "transactions",
      "user_name", "history_status")

  /**
   * Used for both merged and data. Elements are read by the adapter Moshi supplies for
   * StoreSettlementsData, so nested settlement objects are parsed recursively under the same
   * rules. The trailing name only labels this lookup in Moshi's error messages.
   */
  private val listOfStoreSettlementsDataAdapter: JsonAdapter<List<StoreSettlementsData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          StoreSettlementsData::class.java), emptySet(), "merged")

  /**
   * Asking for the boxed Boolean type gives Moshi's adapter that returns null for a JSON null
   * instead of throwing. It is shared by isSettled and isPending.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSettled")

  /**
   * Shared by every numeric property, counts included. A JSON integer such as 12 comes back as
   * 12.0, and a JSON null comes back as null.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "balance")

  /**
   * Shared by every text property, including ids, phone numbers and dates, which are kept as raw
   * strings with no format check here.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "gcash_number")

  /**
   * Reads and writes the transactions array; each TransactionEntries element is handled by
   * whatever adapter Moshi supplies for that type.
   */
  private val listOfTransactionEntriesAdapter: JsonAdapter<List<TransactionEntries>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, TransactionEntries::class.java), emptySet(),
        "transactions")

  @Volatile
  private var constructorRef: Constructor<StoreSettlementsData>? = null

  /**
   * The 42 is only a StringBuilder capacity hint; the result is
   * GeneratedJsonAdapter(StoreSettlementsData).
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("StoreSettlementsData").append(')')
  }

  /**
   * Reads exactly one JSON object and returns a non-null StoreSettlementsData. If the next value
   * is not an object, beginObject throws, and a property value of the wrong JSON type propagates
   * the delegate adapter's exception out of this method.
   */
  override fun fromJson(reader: JsonReader): StoreSettlementsData {
      // There is one local per property, each starting as null. Because a null local cannot tell
      // an absent key from an explicit JSON null, the masks below record which keys actually
      // appeared.
      var merged0: List<StoreSettlementsData>? = null
      var isSettled0: Boolean? = null
      var isPending0: Boolean? = null
      var balance0: Double? = null
      var data0: List<StoreSettlementsData>? = null
      var gcash_number0: String? = null
      var le_code0: String? = null
      var loyalty_amount0: Double? = null
      var loyalty_balance0: Double? = null
      var loyalty_settled0: Double? = null
      var overall_amount_settled0: Double? = null
      var overall_balance0: Double? = null
      var overall_loyalty_amount0: Double? = null
      var overall_loyalty_balance0: Double? = null
      var overall_loyalty_settled0: Double? = null
      var overall_promo_amount0: Double? = null
      var overall_promo_balance0: Double? = null
      var overall_promo_settled0: Double? = null
      var overall_settlement_amount0: Double? = null
      var overpayments0: Double? = null
      var payment_account_no0: String? = null
      var payment_method0: String? = null
      var paymaya_number0: String? = null
      var payment_reference0: String? = null
      var payment_type0: String? = null
      var promo_amount0: Double? = null
      var promo_balance0: Double? = null
      var promo_settled0: Double? = null
      var reference_number0: String? = null
      var settlement_amount0: Double? = null
      var settlement_date0: String? = null
      var settlement_history_id0: String? = null
      var settlement_period_end_date0: String? = null
      var settlement_period_start_date0: String? = null
      var settlement_type0: String? = null
      var status0: String? = null
      var store_contact_number0: String? = null
      var store_id0: String? = null
      var store_name0: String? = null
      var store_pw_id0: String? = null
      var store_type0: String? = null
      var total_balance0: Double? = null
      var total_loyalty_amount0: Double? = null
      var total_loyalty_balance0: Double? = null
      var total_loyalty_sales_entries0: Double? = null
      var total_loyalty_settled0: Double? = null
      var total_promo_amount0: Double? = null
      var total_promo_balance0: Double? = null
      var total_promo_sales_entries0: Double? = null
      var total_promo_settled0: Double? = null
      var total_settled0: Double? = null
      var total_settlement_amount0: Double? = null
      var total_transactions0: Double? = null
      var transactions0: List<TransactionEntries>? = null
      var user_name0: String? = null
      var history_status0: String? = null
      // Every bit starts set, meaning "not seen". mask0 tracks indices 0 to 31 and mask1 tracks
      // indices 32 to 55, one bit each. The defaults constructor reads a set bit as "use this
      // parameter's default".
      var mask0 = 0xffffffff.toInt()
      var mask1 = 0xffffffff.toInt()
      reader.beginObject()
      while (reader.hasNext()) {
          // Returns the key's index in options, or -1 when the key is not in the table.
          when (reader.selectName(options)) {
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Both the name and the value must be consumed to leave the reader at the next
                  // key. Unknown keys never touch the masks or the result.
                  reader.skipValue()
              }
              0 -> {
                  // A key present with a JSON null still clears its bit, so null is passed
                  // explicitly and the class default is not applied. A repeated key overwrites the
                  // earlier value, and clearing an already clear bit changes nothing.
                  merged0 = listOfStoreSettlementsDataAdapter.fromJson(reader)
                  // ANDing with the inverted bit clears only that bit. For example, 0xFFFFFFFF
                  // becomes 0xFFFFFFFE.
                  mask0 = mask0 and (0x00000001.toInt().inv())
              }
              1 -> {
                  // The Boolean adapter accepts only JSON true, false or null; a quoted "true"
                  // makes it throw.
                  isSettled0 = booleanAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00000002.toInt().inv())
              }
              2 -> {
                  isPending0 = booleanAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00000004.toInt().inv())
              }
              3 -> {
                  // Moshi's nextDouble also parses a number written as a quoted string. A NaN or
                  // infinite result throws unless the reader is lenient.
                  balance0 = doubleAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00000008.toInt().inv())
              }
              4 -> {
                  data0 = listOfStoreSettlementsDataAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00000010.toInt().inv())
              }
              5 -> {
                  gcash_number0 = stringAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00000020.toInt().inv())
              }
              6 -> {
                  le_code0 = stringAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00000040.toInt().inv())
              }
              7 -> {
                  loyalty_amount0 = doubleAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00000080.toInt().inv())
              }
              8 -> {
                  loyalty_balance0 = doubleAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00000100.toInt().inv())
              }
              9 -> {
                  loyalty_settled0 = doubleAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00000200.toInt().inv())
              }
              10 -> {
                  overall_amount_settled0 = doubleAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00000400.toInt().inv())
              }
              11 -> {
                  overall_balance0 = doubleAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00000800.toInt().inv())
              }
              12 -> {
                  overall_loyalty_amount0 = doubleAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00001000.toInt().inv())
              }
              13 -> {
                  overall_loyalty_balance0 = doubleAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00002000.toInt().inv())
              }
              14 -> {
                  overall_loyalty_settled0 = doubleAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00004000.toInt().inv())
              }
              15 -> {
                  overall_promo_amount0 = doubleAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00008000.toInt().inv())
              }
              16 -> {
                  overall_promo_balance0 = doubleAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00010000.toInt().inv())
              }
              17 -> {
                  overall_promo_settled0 = doubleAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00020000.toInt().inv())
              }
              18 -> {
                  overall_settlement_amount0 = doubleAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00040000.toInt().inv())
              }
              19 -> {
                  overpayments0 = doubleAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00080000.toInt().inv())
              }
              20 -> {
                  payment_account_no0 = stringAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00100000.toInt().inv())
              }
              21 -> {
                  payment_method0 = stringAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00200000.toInt().inv())
              }
              22 -> {
                  paymaya_number0 = stringAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00400000.toInt().inv())
              }
              23 -> {
                  payment_reference0 = stringAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00800000.toInt().inv())
              }
              24 -> {
                  payment_type0 = stringAdapter.fromJson(reader)
                  mask0 = mask0 and (0x01000000.toInt().inv())
              }
              25 -> {
                  promo_amount0 = doubleAdapter.fromJson(reader)
                  mask0 = mask0 and (0x02000000.toInt().inv())
              }
              26 -> {
                  promo_balance0 = doubleAdapter.fromJson(reader)
                  mask0 = mask0 and (0x04000000.toInt().inv())
              }
              27 -> {
                  promo_settled0 = doubleAdapter.fromJson(reader)
                  mask0 = mask0 and (0x08000000.toInt().inv())
              }
              28 -> {
                  reference_number0 = stringAdapter.fromJson(reader)
                  mask0 = mask0 and (0x10000000.toInt().inv())
              }
              29 -> {
                  settlement_amount0 = doubleAdapter.fromJson(reader)
                  mask0 = mask0 and (0x20000000.toInt().inv())
              }
              30 -> {
                  settlement_date0 = stringAdapter.fromJson(reader)
                  mask0 = mask0 and (0x40000000.toInt().inv())
              }
              31 -> {
                  settlement_history_id0 = stringAdapter.fromJson(reader)
                  // 0x80000000 is the sign bit, so the Int is negative, but its inversion is still
                  // 0x7FFFFFFF and clears only bit 31.
                  mask0 = mask0 and (0x80000000.toInt().inv())
              }
              32 -> {
                  settlement_period_end_date0 = stringAdapter.fromJson(reader)
                  // Index 32 starts over at bit 0 of the second mask, because one Int holds only
                  // 32 flags.
                  mask1 = mask1 and (0x00000001.toInt().inv())
              }
              33 -> {
                  settlement_period_start_date0 = stringAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00000002.toInt().inv())
              }
              34 -> {
                  settlement_type0 = stringAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00000004.toInt().inv())
              }
              35 -> {
                  status0 = stringAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00000008.toInt().inv())
              }
              36 -> {
                  store_contact_number0 = stringAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00000010.toInt().inv())
              }
              37 -> {
                  store_id0 = stringAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00000020.toInt().inv())
              }
              38 -> {
                  store_name0 = stringAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00000040.toInt().inv())
              }
              39 -> {
                  store_pw_id0 = stringAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00000080.toInt().inv())
              }
              40 -> {
                  store_type0 = stringAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00000100.toInt().inv())
              }
              41 -> {
                  total_balance0 = doubleAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00000200.toInt().inv())
              }
              42 -> {
                  total_loyalty_amount0 = doubleAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00000400.toInt().inv())
              }
              43 -> {
                  total_loyalty_balance0 = doubleAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00000800.toInt().inv())
              }
              44 -> {
                  total_loyalty_sales_entries0 = doubleAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00001000.toInt().inv())
              }
              45 -> {
                  total_loyalty_settled0 = doubleAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00002000.toInt().inv())
              }
              46 -> {
                  total_promo_amount0 = doubleAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00004000.toInt().inv())
              }
              47 -> {
                  total_promo_balance0 = doubleAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00008000.toInt().inv())
              }
              48 -> {
                  total_promo_sales_entries0 = doubleAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00010000.toInt().inv())
              }
              49 -> {
                  total_promo_settled0 = doubleAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00020000.toInt().inv())
              }
              50 -> {
                  total_settled0 = doubleAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00040000.toInt().inv())
              }
              51 -> {
                  total_settlement_amount0 = doubleAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00080000.toInt().inv())
              }
              52 -> {
                  total_transactions0 = doubleAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00100000.toInt().inv())
              }
              53 -> {
                  // An empty JSON array gives an empty list, and it still counts as present.
                  transactions0 = listOfTransactionEntriesAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00200000.toInt().inv())
              }
              54 -> {
                  user_name0 = stringAdapter.fromJson(reader)
                  mask1 = mask1 and (0x00400000.toInt().inv())
              }
              55 -> {
                  history_status0 = stringAdapter.fromJson(reader)
                  // Index 55 is the last property and uses bit 23 of mask1, so bits 24 to 31 are
                  // never cleared.
                  mask1 = mask1 and (0x00800000.toInt().inv())
              }
          }
      }
      // Consumes the closing brace so the reader ends after this object, letting an enclosing list
      // adapter, such as the one for merged or data, continue with the next element.
      reader.endObject()
      // All 56 keys seen means mask0 is 0 and mask1 keeps only its eight unused high bits,
      // 0xFF000000. Example: if only "status" was missing, mask1 is 0xFF000008, the test fails,
      // and the defaults path runs.
      if (mask0 == 0 && mask1 == 0xff000000.toInt()) {
          // Passes every value read straight to the constructor. No defaults are needed here, so
          // this path uses no reflection.
          return StoreSettlementsData(
              merged = merged0 as MutableList<StoreSettlementsData>?,
              isSettled = isSettled0,
              isPending = isPending0,
              balance = balance0,
              data = data0 as MutableList<StoreSettlementsData>?,
              gcash_number = gcash_number0,
              le_code = le_code0,
              loyalty_amount = loyalty_amount0,
              loyalty_balance = loyalty_balance0,
              loyalty_settled = loyalty_settled0,
              overall_amount_settled = overall_amount_settled0,
              overall_balance = overall_balance0,
              overall_loyalty_amount = overall_loyalty_amount0,
              overall_loyalty_balance = overall_loyalty_balance0,
              overall_loyalty_settled = overall_loyalty_settled0,
              overall_promo_amount = overall_promo_amount0,
              overall_promo_balance = overall_promo_balance0,
              overall_promo_settled = overall_promo_settled0,
              overall_settlement_amount = overall_settlement_amount0,
              overpayments = overpayments0,
              payment_account_no = payment_account_no0,
              payment_method = payment_method0,
              paymaya_number = paymaya_number0,
              payment_reference = payment_reference0,
              payment_type = payment_type0,
              promo_amount = promo_amount0,
              promo_balance = promo_balance0,
              promo_settled = promo_settled0,
              reference_number = reference_number0,
              settlement_amount = settlement_amount0,
              settlement_date = settlement_date0,
              settlement_history_id = settlement_history_id0,
              settlement_period_end_date = settlement_period_end_date0,
              settlement_period_start_date = settlement_period_start_date0,
              settlement_type = settlement_type0,
              status = status0,
              store_contact_number = store_contact_number0,
              store_id = store_id0,
              store_name = store_name0,
              store_pw_id = store_pw_id0,
              store_type = store_type0,
              total_balance = total_balance0,
              total_loyalty_amount = total_loyalty_amount0,
              total_loyalty_balance = total_loyalty_balance0,
              total_loyalty_sales_entries = total_loyalty_sales_entries0,
              total_loyalty_settled = total_loyalty_settled0,
              total_promo_amount = total_promo_amount0,
              total_promo_balance = total_promo_balance0,
              total_promo_sales_entries = total_promo_sales_entries0,
              total_promo_settled = total_promo_settled0,
              total_settled = total_settled0,
              total_settlement_amount = total_settlement_amount0,
              total_transactions = total_transactions0,
              transactions = transactions0 as MutableList<TransactionEntries>?,
              user_name = user_name0,
              history_status = history_status0
          )
      } else {
          // The lookup signature must match Kotlin's synthetic defaults constructor exactly: the
          // 56 property types in declaration order, then one Int mask per 32 parameters (two
          // here), then the marker type. If a property in StoreSettlementsData is added, removed
          // or retyped without changing this list, getDeclaredConstructor throws
          // NoSuchMethodException.
          val localConstructorRef = this.constructorRef ?: StoreSettlementsData::class.java.getDeclaredConstructor(List::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Double::class.javaObjectType, List::class.java, String::class.java, String::class.java, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, Double::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // For each parameter that declares a default and whose bit is still set, the constructor
          // ignores the passed null and uses the default instead. The final null fills the marker
          // slot.
          return localConstructorRef.newInstance(
              merged0,
              isSettled0,
              isPending0,
              balance0,
              data0,
              gcash_number0,
              le_code0,
              loyalty_amount0,
              loyalty_balance0,
              loyalty_settled0,
              overall_amount_settled0,
              overall_balance0,
              overall_loyalty_amount0,
              overall_loyalty_balance0,
              overall_loyalty_settled0,
              overall_promo_amount0,
              overall_promo_balance0,
              overall_promo_settled0,
              overall_settlement_amount0,
              overpayments0,
              payment_account_no0,
              payment_method0,
              paymaya_number0,
              payment_reference0,
              payment_type0,
              promo_amount0,
              promo_balance0,
              promo_settled0,
              reference_number0,
              settlement_amount0,
              settlement_date0,
              settlement_history_id0,
              settlement_period_end_date0,
              settlement_period_start_date0,
              settlement_type0,
              status0,
              store_contact_number0,
              store_id0,
              store_name0,
              store_pw_id0,
              store_type0,
              total_balance0,
              total_loyalty_amount0,
              total_loyalty_balance0,
              total_loyalty_sales_entries0,
              total_loyalty_settled0,
              total_promo_amount0,
              total_promo_balance0,
              total_promo_sales_entries0,
              total_promo_settled0,
              total_settled0,
              total_settlement_amount0,
              total_transactions0,
              transactions0,
              user_name0,
              history_status0,
              mask0,
              mask1,
              null
          )
      }
  }

  /**
   * Writes one JSON object whose keys follow the order of options. Whether every key appears
   * depends on how the writer treats nulls.
   */
  override fun toJson(writer: JsonWriter, value_: StoreSettlementsData?) {
      // A null top-level value is rejected here; a caller that needs JSON null must wrap this
      // adapter with nullSafe().
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // A null property reaches writer.nullValue through the delegate adapter. Unless
      // serializeNulls is enabled on the writer, that drops both the name and the value, so
      // reading the output back takes the defaults path.
      writer.name("merged")
      // merged and data share one list adapter, so each nested StoreSettlementsData is written
      // recursively by Moshi's adapter for that type.
      listOfStoreSettlementsDataAdapter.toJson(writer, value_.merged)
      writer.name("isSettled")
      booleanAdapter.toJson(writer, value_.isSettled)
      writer.name("isPending")
      booleanAdapter.toJson(writer, value_.isPending)
      writer.name("balance")
      // A NaN or infinite Double makes the writer throw unless it is lenient.
      doubleAdapter.toJson(writer, value_.balance)
      writer.name("data")
      listOfStoreSettlementsDataAdapter.toJson(writer, value_.data)
      writer.name("gcash_number")
      stringAdapter.toJson(writer, value_.gcash_number)
      writer.name("le_code")
      stringAdapter.toJson(writer, value_.le_code)
      writer.name("loyalty_amount")
      doubleAdapter.toJson(writer, value_.loyalty_amount)
      writer.name("loyalty_balance")
      doubleAdapter.toJson(writer, value_.loyalty_balance)
      writer.name("loyalty_settled")
      doubleAdapter.toJson(writer, value_.loyalty_settled)
      writer.name("overall_amount_settled")
      doubleAdapter.toJson(writer, value_.overall_amount_settled)
      writer.name("overall_balance")
      doubleAdapter.toJson(writer, value_.overall_balance)
      writer.name("overall_loyalty_amount")
      doubleAdapter.toJson(writer, value_.overall_loyalty_amount)
      writer.name("overall_loyalty_balance")
      doubleAdapter.toJson(writer, value_.overall_loyalty_balance)
      writer.name("overall_loyalty_settled")
      doubleAdapter.toJson(writer, value_.overall_loyalty_settled)
      writer.name("overall_promo_amount")
      doubleAdapter.toJson(writer, value_.overall_promo_amount)
      writer.name("overall_promo_balance")
      doubleAdapter.toJson(writer, value_.overall_promo_balance)
      writer.name("overall_promo_settled")
      doubleAdapter.toJson(writer, value_.overall_promo_settled)
      writer.name("overall_settlement_amount")
      doubleAdapter.toJson(writer, value_.overall_settlement_amount)
      writer.name("overpayments")
      doubleAdapter.toJson(writer, value_.overpayments)
      writer.name("payment_account_no")
      stringAdapter.toJson(writer, value_.payment_account_no)
      writer.name("payment_method")
      stringAdapter.toJson(writer, value_.payment_method)
      writer.name("paymaya_number")
      stringAdapter.toJson(writer, value_.paymaya_number)
      writer.name("payment_reference")
      stringAdapter.toJson(writer, value_.payment_reference)
      writer.name("payment_type")
      stringAdapter.toJson(writer, value_.payment_type)
      writer.name("promo_amount")
      doubleAdapter.toJson(writer, value_.promo_amount)
      writer.name("promo_balance")
      doubleAdapter.toJson(writer, value_.promo_balance)
      writer.name("promo_settled")
      doubleAdapter.toJson(writer, value_.promo_settled)
      writer.name("reference_number")
      stringAdapter.toJson(writer, value_.reference_number)
      writer.name("settlement_amount")
      doubleAdapter.toJson(writer, value_.settlement_amount)
      writer.name("settlement_date")
      stringAdapter.toJson(writer, value_.settlement_date)
      writer.name("settlement_history_id")
      stringAdapter.toJson(writer, value_.settlement_history_id)
      writer.name("settlement_period_end_date")
      stringAdapter.toJson(writer, value_.settlement_period_end_date)
      writer.name("settlement_period_start_date")
      stringAdapter.toJson(writer, value_.settlement_period_start_date)
      writer.name("settlement_type")
      stringAdapter.toJson(writer, value_.settlement_type)
      writer.name("status")
      stringAdapter.toJson(writer, value_.status)
      writer.name("store_contact_number")
      stringAdapter.toJson(writer, value_.store_contact_number)
      writer.name("store_id")
      stringAdapter.toJson(writer, value_.store_id)
      writer.name("store_name")
      stringAdapter.toJson(writer, value_.store_name)
      writer.name("store_pw_id")
      stringAdapter.toJson(writer, value_.store_pw_id)
      writer.name("store_type")
      stringAdapter.toJson(writer, value_.store_type)
      writer.name("total_balance")
      doubleAdapter.toJson(writer, value_.total_balance)
      writer.name("total_loyalty_amount")
      doubleAdapter.toJson(writer, value_.total_loyalty_amount)
      writer.name("total_loyalty_balance")
      doubleAdapter.toJson(writer, value_.total_loyalty_balance)
      writer.name("total_loyalty_sales_entries")
      doubleAdapter.toJson(writer, value_.total_loyalty_sales_entries)
      writer.name("total_loyalty_settled")
      doubleAdapter.toJson(writer, value_.total_loyalty_settled)
      writer.name("total_promo_amount")
      doubleAdapter.toJson(writer, value_.total_promo_amount)
      writer.name("total_promo_balance")
      doubleAdapter.toJson(writer, value_.total_promo_balance)
      writer.name("total_promo_sales_entries")
      doubleAdapter.toJson(writer, value_.total_promo_sales_entries)
      writer.name("total_promo_settled")
      doubleAdapter.toJson(writer, value_.total_promo_settled)
      writer.name("total_settled")
      doubleAdapter.toJson(writer, value_.total_settled)
      writer.name("total_settlement_amount")
      doubleAdapter.toJson(writer, value_.total_settlement_amount)
      writer.name("total_transactions")
      // Counts are stored as Double, so a total_transactions read from 12 is written back as 12.0.
      doubleAdapter.toJson(writer, value_.total_transactions)
      writer.name("transactions")
      // Each element goes through the TransactionEntries adapter; an empty list is written as [].
      listOfTransactionEntriesAdapter.toJson(writer, value_.transactions)
      writer.name("user_name")
      stringAdapter.toJson(writer, value_.user_name)
      writer.name("history_status")
      stringAdapter.toJson(writer, value_.history_status)
      // Closes the object opened at the start; the begin and end calls must stay balanced or the
      // writer rejects the document.
      writer.endObject()
  }
}
