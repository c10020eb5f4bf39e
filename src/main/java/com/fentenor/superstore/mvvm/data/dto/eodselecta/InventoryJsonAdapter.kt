/*
 * Converts Inventory objects to and from JSON objects with Moshi, reading by key name and writing
 * every property under a fixed key. Reading matches each key to an index in options, hands the
 * value to the adapter for that property's type, and clears that index's bit in a mask. When the
 * object ends, the mask chooses between the plain constructor and a reflectively found defaults
 * constructor, which is looked up once and cached. Writing walks the same property list with the
 * same shared adapters, so the option order, the when branches and the mask bits must stay
 * aligned.
 */
package com.fentenor.superstore.mvvm.data.dto.eodselecta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fentenor.superstore.mvvm.data.dto.order.Unit
import java.lang.reflect.Constructor

/**
 * Holds one adapter per value type, built from the given Moshi instance when this adapter is
 * constructed, and reuses them for every property of that type.
 */
class InventoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Inventory>() {
    /**
     * A key's position here is the index selectName returns and also the mask bit cleared for it,
     * so reordering or inserting names changes both the when branches and the bits, and they must
     * be edited together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "sku",
        "description", "brand", "srp", "packaging_unit", "product_type", "company",
        "category", "quantity", "unit", "units", "array_uom", "active_status",
        "category_main", "category_sub", "principal", "amount", "lowest_unit_qty",
        "reserved", "item_total_amount", "available", "is_deleted", "market",
        "sequence_no", "product_view_seq")

    /**
     * Shared by all 21 String properties, so a JSON null is accepted for any of them and stored as
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "_id")

    /**
     * Unit here is the imported order DTO type, not kotlin.Unit; the list adapters are typed
     * non-null, so fromJson turns a JSON null for units or array_uom into an unexpectedNull error
     * instead of storing it.
     */
    private val listOfUnitAdapter: JsonAdapter<List<Unit>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Unit::class.java),
            emptySet(), "units")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "array_uom")

    /**
     * The boxed Integer class lets a JSON null come back as a Kotlin null rather than failing as a
     * primitive int would; the Double and Boolean adapters below use the same boxing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "reserved")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "item_total_amount")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_deleted")

    @Volatile
    private var constructorRef: Constructor<Inventory>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Inventory)"
    /**
     * Expects the reader to be at the start of an object and leaves it just past the closing
     * brace; reader errors and unexpectedNull exceptions propagate to the caller unchanged.
     */
    override fun fromJson(reader: JsonReader): Inventory? {
        reader.beginObject()
        // Each bit that is still set marks a property absent from the JSON, so its default is used
        var mask0 = -1
        var _id: String? = null
        var sku: String? = null
        var description: String? = null
        var brand: String? = null
        var srp: String? = null
        var packaging_unit: String? = null
        var product_type: String? = null
        var company: String? = null
        var category: String? = null
        var quantity: String? = null
        var unit: String? = null
        var units: List<Unit>? = null
        var array_uom: List<String>? = null
        var active_status: String? = null
        var category_main: String? = null
        var category_sub: String? = null
        var principal: String? = null
        var amount: String? = null
        var lowest_unit_qty: String? = null
        var reserved: Int? = null
        var item_total_amount: Double? = null
        var available: String? = null
        var is_deleted: Boolean? = null
        var market: String? = null
        var sequence_no: String? = null
        var product_view_seq: String? = null
        while (reader.hasNext()) {
            // Unknown keys give -1; known keys give their index in options, which picks the branch
            // below.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its whole value, even a nested object or array, are
                    // consumed so the next hasNext and selectName start on the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _id = this.nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 to record that _id was present, even when its value was null;
                    // each later branch clears the bit matching its index, 0xfffffffd for bit 1
                    // and so on up to bit 25.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    sku = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    brand = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    srp = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    packaging_unit = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    product_type = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    company = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    category = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    quantity = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    unit = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    // Reached only after a non-null list was read, so a cleared bit 11 guarantees
                    // units is non-null; the cast in the direct constructor call below relies on
                    // this, and array_uom relies on the same rule for bit 12.
                    units = this.listOfUnitAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("units", "units", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    array_uom = this.listOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("array_uom", "array_uom", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    active_status = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    category_main = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    category_sub = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    principal = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    amount = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    lowest_unit_qty = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    reserved = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    item_total_amount = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    available = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    is_deleted = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    market = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    sequence_no = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    product_view_seq = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 25 from -1 leaves only the top six bits, which is 0xfc000000; for
        // example, if sku alone is missing, bit 1 stays set, the mask is 0xfc000002, and the else
        // branch runs.
        if (mask0 == 0xfc000000.toInt()) {
            // Every property was present, so the primary constructor can be called directly
            return Inventory(_id = _id, sku = sku, description = description,
                brand = brand, srp = srp, packaging_unit = packaging_unit,
                product_type = product_type, company = company,
                category = category, quantity = quantity,
                unit = unit, units = units as List<Unit>, array_uom = array_uom as List<String>,
                active_status = active_status, category_main = category_main,
                category_sub = category_sub,
                principal = principal,
                amount = amount, lowest_unit_qty = lowest_unit_qty,
                reserved = reserved,
                item_total_amount = item_total_amount,
                available = available, is_deleted = is_deleted,
                market = market, sequence_no = sequence_no,
                product_view_seq = product_view_seq)
        } else {
            // Missing properties take their defaults through the synthetic defaults constructor
            val localConstructor: Constructor<Inventory> = this.constructorRef
                ?: Inventory::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, List::class.java, List::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, Double::class.javaObjectType,
                    String::class.java, Boolean::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask goes in as the trailing int, so the constructor keeps the passed value
            // where a bit is clear and uses the declared default where it is set; the final null
            // fills the marker parameter that the lookup above included.
            return localConstructor.newInstance(_id, sku, description, brand, srp, packaging_unit,
                product_type, company, category, quantity, unit, units, array_uom, active_status,
                category_main, category_sub, principal, amount, lowest_unit_qty, reserved,
                item_total_amount, available, is_deleted, market, sequence_no, product_view_seq,
                mask0, null)
        }
    }

    /**
     * A null value throws at once instead of writing a JSON null, so callers that need null
     * support wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Inventory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all 26 keys in the same order as options, each time, so null properties still go
        // to their adapters rather than being skipped here; units and array_uom are handed
        // straight to the non-null list adapters.
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_._id)
        writer.name("sku")
        this.nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("brand")
        this.nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("srp")
        this.nullableStringAdapter.toJson(writer, value_.srp)
        writer.name("packaging_unit")
        this.nullableStringAdapter.toJson(writer, value_.packaging_unit)
        writer.name("product_type")
        this.nullableStringAdapter.toJson(writer, value_.product_type)
        writer.name("company")
        this.nullableStringAdapter.toJson(writer, value_.company)
        writer.name("category")
        this.nullableStringAdapter.toJson(writer, value_.category)
        writer.name("quantity")
        this.nullableStringAdapter.toJson(writer, value_.quantity)
        writer.name("unit")
        this.nullableStringAdapter.toJson(writer, value_.unit)
        writer.name("units")
        this.listOfUnitAdapter.toJson(writer, value_.units)
        writer.name("array_uom")
        this.listOfStringAdapter.toJson(writer, value_.array_uom)
        writer.name("active_status")
        this.nullableStringAdapter.toJson(writer, value_.active_status)
        writer.name("category_main")
        this.nullableStringAdapter.toJson(writer, value_.category_main)
        writer.name("category_sub")
        this.nullableStringAdapter.toJson(writer, value_.category_sub)
        writer.name("principal")
        this.nullableStringAdapter.toJson(writer, value_.principal)
        writer.name("amount")
        this.nullableStringAdapter.toJson(writer, value_.amount)
        writer.name("lowest_unit_qty")
        this.nullableStringAdapter.toJson(writer, value_.lowest_unit_qty)
        writer.name("reserved")
        this.nullableIntAdapter.toJson(writer, value_.reserved)
        writer.name("item_total_amount")
        this.nullableDoubleAdapter.toJson(writer, value_.item_total_amount)
        writer.name("available")
        this.nullableStringAdapter.toJson(writer, value_.available)
        writer.name("is_deleted")
        this.nullableBooleanAdapter.toJson(writer, value_.is_deleted)
        writer.name("market")
        this.nullableStringAdapter.toJson(writer, value_.market)
        writer.name("sequence_no")
        this.nullableStringAdapter.toJson(writer, value_.sequence_no)
        writer.name("product_view_seq")
        this.nullableStringAdapter.toJson(writer, value_.product_view_seq)
        writer.endObject()
    }
}
