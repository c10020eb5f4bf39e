/*
 * Converts ProductDetails values to and from JSON objects through Moshi, mapping 47 snake_case
 * JSON names onto the ProductDetails properties of the same names. The value adapters for strings,
 * doubles, booleans, promo maps and unit lists are fetched once from the Moshi instance at
 * construction and shared by both directions. fromJson reads names in any order and records which
 * of them appeared in two bit masks. It then either calls the primary constructor directly, when
 * every name appeared, or calls the Kotlin default-arguments constructor through reflection so
 * that absent properties take their declared defaults. toJson writes all 47 names in one fixed
 * order.
 */
package com.fentenor.superstore.mvvm.data.dto.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The adapter holds no per-call state apart from the cached constructor, so one instance can serve
 * repeated reads and writes.
 */
class ProductDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductDetails>() {
  /**
   * The position of each name here is the index that selectName returns, so the numbered branches
   * in fromJson and the bit assigned to each branch depend on this order; inserting a name in the
   * middle shifts every later index and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "barcode", "brand",
      "category", "category_main", "category_sub", "company", "description", "discount",
      "discount_amount", "discounted_price", "id", "image_url_thumbnail", "is_promo_item",
      "itemlist_position", "latest_unit_price", "latest_unit_ws", "location", "market",
      "price", "price_type", "principal", "principal_id", "prod_id", "product_type",
      "promo_discount", "promo_qualifier", "promos", "qty", "quantity", "quantity_description",
      "received_qty", "selected_uom", "sequence_no", "product_view_seq", "sku", "sku_label",
      "text", "unit", "unit_amt", "unit_name", "unit_price", "unit_qty", "unit_ws", "units",
      "selected_price_type", "equivalent")

  /**
   * One nullable String adapter is reused for every string property, both when reading and when
   * writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "amount")

  /**
   * Uses the boxed Double class so the adapter can carry a JSON null through as a Kotlin null for
   * the nullable double properties.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "discount")

  /**
   * Requested for the primitive boolean type because is_promo_item is the one non-nullable
   * property; a null read through it is rejected in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "is_promo_item")

  /**
   * Builds the List<Map<String, String>> type at runtime, because generic type arguments are
   * erased and Moshi needs the full parameterized type to choose nested adapters.
   */
  private val nullableListOfMapOfStringStringAdapter: JsonAdapter<List<Map<String, String>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)), emptySet(),
      "promos")

  /**
   * Element type is the Unit class as referenced by ProductDetails; the list as a whole may be
   * null.
   */
  private val nullableListOfUnitAdapter: JsonAdapter<List<Unit>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Unit::class.java), emptySet(),
      "units")

  @Volatile
  private var constructorRef: Constructor<ProductDetails>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"ProductDetails"})"

  /**
   * Returns a new ProductDetails built from one JSON object; names not listed in options are
   * skipped, and a repeated name overwrites the earlier value because its branch simply runs
   * again.
   */
  override fun fromJson(reader: JsonReader): ProductDetails? {
    var amount: String? = null
    var barcode: String? = null
    var brand: String? = null
    var category: String? = null
    var categoryMain: String? = null
    var categorySub: String? = null
    var company: String? = null
    var description: String? = null
    var discount: Double? = null
    var discountAmount: Double? = null
    var discountedPrice: Double? = null
    var id: String? = null
    var imageUrlThumbnail: String? = null
    // Starts as false only so the variable has a value; if the name never appears, bit 13 stays
    // set and the constructor supplies its own default instead.
    var isPromoItem: Boolean? = false
    var itemlistPosition: String? = null
    var latestUnitPrice: String? = null
    var latestUnitWs: String? = null
    var location: String? = null
    var market: String? = null
    var price: Double? = null
    var priceType: String? = null
    var principal: String? = null
    var principalId: String? = null
    var prodId: String? = null
    var productType: String? = null
    var promoDiscount: Double? = null
    var promoQualifier: Double? = null
    var promos: List<Map<String, String>>? = null
    var qty: String? = null
    var quantity: Double? = null
    var quantityDescription: String? = null
    var receivedQty: String? = null
    var selectedUom: String? = null
    var sequenceNo: String? = null
    var productViewSeq: String? = null
    var sku: String? = null
    var skuLabel: String? = null
    var text: String? = null
    var unit: String? = null
    var unitAmt: String? = null
    var unitName: String? = null
    var unitPrice: String? = null
    var unitQty: String? = null
    var unitWs: String? = null
    var units: List<Unit>? = null
    var selectedPriceType: String? = null
    var equivalent: String? = null
    // Every bit starts set, meaning absent; each recognised name clears its bit. Bits 0 to 31 of
    // mask0 cover indices 0 to 31 and bits 0 to 14 of mask1 cover indices 32 to 46, since 47 flags
    // do not fit in one Int.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    // selectName matches the next name against options and returns its index, or -1 when the name
    // is not in the list.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // amount
          amount = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null is passed
          // through as null rather than replaced by the property's default.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // barcode
          barcode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          // brand
          brand = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          // category
          category = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          // category_main
          categoryMain = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          // category_sub
          categorySub = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          // company
          company = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          // description
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          // discount
          discount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          // discount_amount
          discountAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          // discounted_price
          discountedPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          // id
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          // image_url_thumbnail
          imageUrlThumbnail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          // is_promo_item
          isPromoItem = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_promo_item",
              "is_promo_item", reader)
          // Reached only when a non-null boolean was read, which is why the direct constructor
          // call below can use isPromoItem!!.
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          // itemlist_position
          itemlistPosition = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          // latest_unit_price
          latestUnitPrice = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          // latest_unit_ws
          latestUnitWs = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          // location
          location = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00020000.inv()
        }
        18 -> {
          // market
          market = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00040000.inv()
        }
        19 -> {
          // price
          price = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00080000.inv()
        }
        20 -> {
          // price_type
          priceType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00100000.inv()
        }
        21 -> {
          // principal
          principal = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00200000.inv()
        }
        22 -> {
          // principal_id
          principalId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00400000.inv()
        }
        23 -> {
          // prod_id
          prodId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00800000.inv()
        }
        24 -> {
          // product_type
          productType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x01000000.inv()
        }
        25 -> {
          // promo_discount
          promoDiscount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x02000000.inv()
        }
        26 -> {
          // promo_qualifier
          promoQualifier = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x04000000.inv()
        }
        27 -> {
          // promos
          promos = nullableListOfMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x08000000.inv()
        }
        28 -> {
          // qty
          qty = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000000.inv()
        }
        29 -> {
          // quantity
          quantity = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000000.inv()
        }
        30 -> {
          // quantity_description
          quantityDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000000.inv()
        }
        31 -> {
          // received_qty
          receivedQty = nullableStringAdapter.fromJson(reader)
          // 0x80000000 does not fit in a signed Int, so Kotlin types the literal as Long; toInt()
          // turns it into Int.MIN_VALUE, the sign bit, before it is inverted.
          mask0 = mask0 and 0x80000000.toInt().inv()
        }
        32 -> {
          // selected_uom
          selectedUom = nullableStringAdapter.fromJson(reader)
          // Index 32 starts the second mask at bit 0; index n from here on maps to bit n - 32 of
          // mask1.
          mask1 = mask1 and 0x00000001.inv()
        }
        33 -> {
          // sequence_no
          sequenceNo = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000002.inv()
        }
        34 -> {
          // product_view_seq
          productViewSeq = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000004.inv()
        }
        35 -> {
          // sku
          sku = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000008.inv()
        }
        36 -> {
          // sku_label
          skuLabel = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000010.inv()
        }
        37 -> {
          // text
          text = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000020.inv()
        }
        38 -> {
          // unit
          unit = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000040.inv()
        }
        39 -> {
          // unit_amt
          unitAmt = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000080.inv()
        }
        40 -> {
          // unit_name
          unitName = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000100.inv()
        }
        41 -> {
          // unit_price
          unitPrice = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000200.inv()
        }
        42 -> {
          // unit_qty
          unitQty = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000400.inv()
        }
        43 -> {
          // unit_ws
          unitWs = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000800.inv()
        }
        44 -> {
          // units
          units = nullableListOfUnitAdapter.fromJson(reader)
          // Example: with amount and units as the only names present, mask0 ends as 0xFFFFFFFE and
          // mask1 as 0xFFFFEFFF, so the reflective path is taken and 45 properties get defaults.
          mask1 = mask1 and 0x00001000.inv()
        }
        45 -> {
          // selected_price_type
          selectedPriceType = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00002000.inv()
        }
        46 -> {
          // equivalent
          equivalent = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00004000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the value of an unrecognised name, including any nested object or array, so
          // the reader is positioned at the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; together with beginObject this requires the input to be a single
    // JSON object.
    reader.endObject()
    // All 32 bits of mask0 cleared means indices 0 to 31 appeared; in mask1 only bits 0 to 14 are
    // used, so bits 15 to 31 stay set and the expected value is 0xFFFF8000, again narrowed from a
    // Long literal with toInt().
    if (mask0 == 0 && mask1 == 0xffff8000.toInt()) {
      // Every property was present, so all constructor arguments are known and no default is
      // needed.
      return ProductDetails(
          amount = amount,
          barcode = barcode,
          brand = brand,
          category = category,
          category_main = categoryMain,
          category_sub = categorySub,
          company = company,
          description = description,
          discount = discount,
          discount_amount = discountAmount,
          discounted_price = discountedPrice,
          id = id,
          image_url_thumbnail = imageUrlThumbnail,
          is_promo_item = isPromoItem!!,
          itemlist_position = itemlistPosition,
          latest_unit_price = latestUnitPrice,
          latest_unit_ws = latestUnitWs,
          location = location,
          market = market,
          price = price,
          price_type = priceType,
          principal = principal,
          principal_id = principalId,
          prod_id = prodId,
          product_type = productType,
          promo_discount = promoDiscount,
          promo_qualifier = promoQualifier,
          promos = promos,
          qty = qty,
          quantity = quantity,
          quantity_description = quantityDescription,
          received_qty = receivedQty,
          selected_uom = selectedUom,
          sequence_no = sequenceNo,
          product_view_seq = productViewSeq,
          sku = sku,
          sku_label = skuLabel,
          text = text,
          unit = unit,
          unit_amt = unitAmt,
          unit_name = unitName,
          unit_price = unitPrice,
          unit_qty = unitQty,
          unit_ws = unitWs,
          units = units,
          selected_price_type = selectedPriceType,
          equivalent = equivalent
      )
    } else {
      // Looks up the constructor that Kotlin emits for default arguments: the 47 property types in
      // declaration order (boxed Double for the nullable doubles, primitive boolean for
      // is_promo_item, erased List for both lists), then one Int mask per 32 parameters, then the
      // marker type.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProductDetails> = this.constructorRef ?: ProductDetails::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Double::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
          Double::class.javaObjectType, List::class.java, String::class.java,
          Double::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
          List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the looked-up constructor so later reads with missing names skip the reflective
        // lookup.
        this.constructorRef = it
      }
      // Argument order must match the parameter list above exactly; in the masks a set bit tells
      // the constructor to ignore the passed value and use that parameter's default, and the final
      // null fills the marker parameter.
      return localConstructor.newInstance(
          amount,
          barcode,
          brand,
          category,
          categoryMain,
          categorySub,
          company,
          description,
          discount,
          discountAmount,
          discountedPrice,
          id,
          imageUrlThumbnail,
          isPromoItem,
          itemlistPosition,
          latestUnitPrice,
          latestUnitWs,
          location,
          market,
          price,
          priceType,
          principal,
          principalId,
          prodId,
          productType,
          promoDiscount,
          promoQualifier,
          promos,
          qty,
          quantity,
          quantityDescription,
          receivedQty,
          selectedUom,
          sequenceNo,
          productViewSeq,
          sku,
          skuLabel,
          text,
          unit,
          unitAmt,
          unitName,
          unitPrice,
          unitQty,
          unitWs,
          units,
          selectedPriceType,
          equivalent,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * Writes every property of a non-null ProductDetails as one JSON object; a null argument raises
   * NullPointerException instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: ProductDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written before its value; null properties are handed to the nullable adapters,
    // and whether they appear in the output depends on the writer's serializeNulls setting.
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value.amount)
    writer.name("barcode")
    nullableStringAdapter.toJson(writer, value.barcode)
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value.brand)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value.category)
    writer.name("category_main")
    nullableStringAdapter.toJson(writer, value.category_main)
    writer.name("category_sub")
    nullableStringAdapter.toJson(writer, value.category_sub)
    writer.name("company")
    nullableStringAdapter.toJson(writer, value.company)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("discount")
    nullableDoubleAdapter.toJson(writer, value.discount)
    writer.name("discount_amount")
    nullableDoubleAdapter.toJson(writer, value.discount_amount)
    writer.name("discounted_price")
    nullableDoubleAdapter.toJson(writer, value.discounted_price)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("image_url_thumbnail")
    nullableStringAdapter.toJson(writer, value.image_url_thumbnail)
    writer.name("is_promo_item")
    // The Kotlin Boolean is boxed here to match the adapter's type and is always non-null, so this
    // field is always written as true or false.
    booleanAdapter.toJson(writer, value.is_promo_item)
    writer.name("itemlist_position")
    nullableStringAdapter.toJson(writer, value.itemlist_position)
    writer.name("latest_unit_price")
    nullableStringAdapter.toJson(writer, value.latest_unit_price)
    writer.name("latest_unit_ws")
    nullableStringAdapter.toJson(writer, value.latest_unit_ws)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value.location)
    writer.name("market")
    nullableStringAdapter.toJson(writer, value.market)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value.price)
    writer.name("price_type")
    nullableStringAdapter.toJson(writer, value.price_type)
    writer.name("principal")
    nullableStringAdapter.toJson(writer, value.principal)
    writer.name("principal_id")
    nullableStringAdapter.toJson(writer, value.principal_id)
    writer.name("prod_id")
    nullableStringAdapter.toJson(writer, value.prod_id)
    writer.name("product_type")
    nullableStringAdapter.toJson(writer, value.product_type)
    writer.name("promo_discount")
    nullableDoubleAdapter.toJson(writer, value.promo_discount)
    writer.name("promo_qualifier")
    nullableDoubleAdapter.toJson(writer, value.promo_qualifier)
    writer.name("promos")
    // Delegates the nested list and maps to the parameterized adapter built in the field
    // declarations, so its nesting is handled there rather than in this method.
    nullableListOfMapOfStringStringAdapter.toJson(writer, value.promos)
    writer.name("qty")
    nullableStringAdapter.toJson(writer, value.qty)
    writer.name("quantity")
    nullableDoubleAdapter.toJson(writer, value.quantity)
    writer.name("quantity_description")
    nullableStringAdapter.toJson(writer, value.quantity_description)
    writer.name("received_qty")
    nullableStringAdapter.toJson(writer, value.received_qty)
    writer.name("selected_uom")
    nullableStringAdapter.toJson(writer, value.selected_uom)
    writer.name("sequence_no")
    nullableStringAdapter.toJson(writer, value.sequence_no)
    writer.name("product_view_seq")
    nullableStringAdapter.toJson(writer, value.product_view_seq)
    writer.name("sku")
    nullableStringAdapter.toJson(writer, value.sku)
    writer.name("sku_label")
    nullableStringAdapter.toJson(writer, value.sku_label)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value.unit)
    writer.name("unit_amt")
    nullableStringAdapter.toJson(writer, value.unit_amt)
    writer.name("unit_name")
    nullableStringAdapter.toJson(writer, value.unit_name)
    writer.name("unit_price")
    nullableStringAdapter.toJson(writer, value.unit_price)
    writer.name("unit_qty")
    nullableStringAdapter.toJson(writer, value.unit_qty)
    writer.name("unit_ws")
    nullableStringAdapter.toJson(writer, value.unit_ws)
    writer.name("units")
    nullableListOfUnitAdapter.toJson(writer, value.units)
    writer.name("selected_price_type")
    nullableStringAdapter.toJson(writer, value.selected_price_type)
    writer.name("equivalent")
    nullableStringAdapter.toJson(writer, value.equivalent)
    // Names are written in the same order as options; fromJson does not rely on that order, since
    // it matches each name by lookup.
    writer.endObject()
  }
}
