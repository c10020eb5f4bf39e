/*
 * Converts between JSON objects and Unit instances for Moshi, with one nullable string value per
 * JSON name. fromJson matches each name against the options table and decodes its value with a
 * shared string adapter. It records which names were present by clearing one bit per field in two
 * int masks. If every name appeared, it calls the Unit constructor directly. If any were missing,
 * it calls Kotlin's synthetic default-argument constructor through reflection, and the masks tell
 * that constructor which parameters take their defaults. toJson writes all 34 names in the same
 * order as the options table.
 */
package com.fentenor.superstore.mvvm.data.dto.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only once, to obtain the nullable string adapter; it is not kept.
 */
class UnitJsonAdapter(moshi: Moshi) : JsonAdapter<Unit>() {
    /**
     * A name's position in this list is the index that selectName returns, and each index picks
     * one when branch and one mask bit in fromJson. Indices 0 to 31 map to bits 0 to 31 of mask1,
     * and indices 32 and 33 map to bits 0 and 1 of mask2. Adding a name means updating the list,
     * the matching branch and the bit, and also the all-present check.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "equivalent",
        "value",
        "qty",
        "tag",
        "actual_qty",
        "actual_lowest_qty",
        "lowest_variance",
        "stock_count",
        "transfer_stock_count",
        "unit",
        "unit_price",
        "lowest_unit",
        "lowest_price",
        "unit_amt",
        "unit_ws",
        "variance",
        "counted",
        "selected_price_type",
        "selected_bir_discount_type",
        "discount_5",
        "discount_5_price",
        "discount_5_applyto",
        "discount_20",
        "discount_20_price",
        "discount_20_applyto",
        "discount_regular_price",
        "discount_regular",
        "vat",
        "vatable",
        "is_vat_exempt",
        "less_vat",
        "price_net_vat",
        "purchase_price",
        "unit_description",
    )

    /**
     * One adapter serves all 34 fields because every field is a String?. It accepts a JSON null
     * and returns null instead of failing. The last argument is a property name, used only in the
     * messages of errors this adapter reports.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "equivalent"
    )

    @Volatile
    private var constructorRef: Constructor<Unit>? = null

    /**
     * Reads exactly one JSON object. It throws if the reader is not positioned at an object's
     * start. Names may come in any order; a name that repeats runs its branch again, so the last
     * value wins.
     */
    override fun fromJson(reader: JsonReader): Unit {
        // Each local starts as null, so a name absent from the JSON reaches the constructor as
        // null. Its mask bit stays set, however, so the default constructor supplies the value.
        var equivalentVal: String? = null
        var valueVal: String? = null
        var qtyVal: String? = null
        var tagVal: String? = null
        var actualQtyVal: String? = null
        var actualLowestQtyVal: String? = null
        var lowestVarianceVal: String? = null
        var stockCountVal: String? = null
        var transferStockCountVal: String? = null
        var unitVal: String? = null
        var unitPriceVal: String? = null
        var lowestUnitVal: String? = null
        var lowestPriceVal: String? = null
        var unitAmtVal: String? = null
        var unitWsVal: String? = null
        var varianceVal: String? = null
        var countedVal: String? = null
        var selectedPriceTypeVal: String? = null
        var selectedBirDiscountTypeVal: String? = null
        var discount5Val: String? = null
        var discount5PriceVal: String? = null
        var discount5ApplytoVal: String? = null
        var discount20Val: String? = null
        var discount20PriceVal: String? = null
        var discount20ApplytoVal: String? = null
        var discountRegularPriceVal: String? = null
        var discountRegularVal: String? = null
        var vatVal: String? = null
        var vatableVal: String? = null
        var isVatExemptVal: String? = null
        var lessVatVal: String? = null
        var priceNetVatVal: String? = null
        var purchasePriceVal: String? = null
        var unitDescriptionVal: String? = null

        // One bit per field; a cleared bit means the field was present in the JSON.
        var mask1 = -1
        // Both masks start with every bit set, meaning nothing has been read yet. 0xFFFFFFFF is a
        // Long literal in Kotlin, and toInt makes it -1, the same starting value as mask1. Only
        // bits 0 and 1 of mask2 stand for fields. Its other bits stay set, so the all-present
        // value of mask2 is 0xFFFFFFFC rather than 0.
        var mask2 = 0xFFFFFFFF.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name with the options table and returns its index, or
            // -1 when the name is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    equivalentVal = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0. Example: if "equivalent" is the only name present, mask1 goes
                    // from -1 (0xFFFFFFFF) to 0xFFFFFFFE. Every other bit stays set, and each set
                    // bit tells the default constructor to use null for that parameter. A JSON
                    // null still clears the bit, because the name was present.
                    mask1 = mask1 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    valueVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    qtyVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    tagVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    actualQtyVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    actualLowestQtyVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    lowestVarianceVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    stockCountVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    transferStockCountVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    unitVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    unitPriceVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    lowestUnitVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    lowestPriceVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    unitAmtVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    unitWsVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    varianceVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFF7FFF.toInt()
                }

                16 -> {
                    countedVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFEFFFF.toInt()
                }

                17 -> {
                    selectedPriceTypeVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFDFFFF.toInt()
                }

                18 -> {
                    selectedBirDiscountTypeVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFBFFFF.toInt()
                }

                19 -> {
                    discount5Val = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFF7FFFF.toInt()
                }

                20 -> {
                    discount5PriceVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFEFFFFF.toInt()
                }

                21 -> {
                    discount5ApplytoVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFDFFFFF.toInt()
                }

                22 -> {
                    discount20Val = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFBFFFFF.toInt()
                }

                23 -> {
                    discount20PriceVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFF7FFFFF.toInt()
                }

                24 -> {
                    discount20ApplytoVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFEFFFFFF.toInt()
                }

                25 -> {
                    discountRegularPriceVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFDFFFFFF.toInt()
                }

                26 -> {
                    discountRegularVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFBFFFFFF.toInt()
                }

                27 -> {
                    vatVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xF7FFFFFF.toInt()
                }

                28 -> {
                    vatableVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xEFFFFFFF.toInt()
                }

                29 -> {
                    isVatExemptVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xDFFFFFFF.toInt()
                }

                30 -> {
                    lessVatVal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xBFFFFFFF.toInt()
                }

                31 -> {
                    priceNetVatVal = nullableStringAdapter.fromJson(reader)
                    // 0x7FFFFFFF fits in Int, so this mask needs no toInt. It clears bit 31, the
                    // sign bit, which leaves mask1 at 0 once all 32 of its names have been read.
                    mask1 = mask1 and 0x7FFFFFFF
                }

                32 -> {
                    purchasePriceVal = nullableStringAdapter.fromJson(reader)
                    // Field 32 is the first that does not fit in mask1, so its presence is tracked
                    // in bit 0 of mask2.
                    mask2 = mask2 and 0xFFFFFFFE.toInt()
                }

                33 -> {
                    unitDescriptionVal = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xFFFFFFFD.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After skipName has dropped the unknown name, skipValue drops its value,
                    // including a nested object or array. This lets extra server fields pass
                    // without error.
                    reader.skipValue()
                }
            }
        }
        // endObject fails if the reader is not at the object's closing brace, so any parse error
        // surfaces here or within the loop.
        reader.endObject()

        // True only when all 34 names were read. mask1 is then 0 and mask2 is 0xFFFFFFFC, so no
        // parameter needs a default and no reflection is used. Example: JSON that lacks only
        // "unit_description" leaves mask2 at 0xFFFFFFFE and takes the else branch, where bit 1
        // makes the constructor use the default null. All defaults are null, so both branches give
        // the same field values.
        if (mask1 == 0 && mask2 == 0xFFFFFFFC.toInt()) {
            return Unit(
                equivalent = equivalentVal,
                value = valueVal,
                qty = qtyVal,
                tag = tagVal,
                actual_qty = actualQtyVal,
                actual_lowest_qty = actualLowestQtyVal,
                lowest_variance = lowestVarianceVal,
                stock_count = stockCountVal,
                transfer_stock_count = transferStockCountVal,
                unit = unitVal,
                unit_price = unitPriceVal,
                lowest_unit = lowestUnitVal,
                lowest_price = lowestPriceVal,
                unit_amt = unitAmtVal,
                unit_ws = unitWsVal,
                variance = varianceVal,
                counted = countedVal,
                selected_price_type = selectedPriceTypeVal,
                selected_bir_discount_type = selectedBirDiscountTypeVal,
                discount_5 = discount5Val,
                discount_5_price = discount5PriceVal,
                discount_5_applyto = discount5ApplytoVal,
                discount_20 = discount20Val,
                discount_20_price = discount20PriceVal,
                discount_20_applyto = discount20ApplytoVal,
                discount_regular_price = discountRegularPriceVal,
                discount_regular = discountRegularVal,
                vat = vatVal,
                vatable = vatableVal,
                is_vat_exempt = isVatExemptVal,
                less_vat = lessVatVal,
                price_net_vat = priceNetVatVal,
                purchase_price = purchasePriceVal,
                unit_description = unitDescriptionVal,
            )
        } else {
            // Some fields are missing: use the synthetic defaults constructor with the bit masks.
            val localConstructor: Constructor<Unit> = constructorRef ?: Unit::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The argument order must match the synthetic constructor: 34 field values, then mask1
            // and mask2, then null for the trailing default-constructor marker parameter. The
            // first call looks the constructor up by reflection and caches it in constructorRef;
            // later calls reuse it. Any exception thrown inside the constructor reaches the caller
            // wrapped by reflection.
            return localConstructor.newInstance(
                equivalentVal,
                valueVal,
                qtyVal,
                tagVal,
                actualQtyVal,
                actualLowestQtyVal,
                lowestVarianceVal,
                stockCountVal,
                transferStockCountVal,
                unitVal,
                unitPriceVal,
                lowestUnitVal,
                lowestPriceVal,
                unitAmtVal,
                unitWsVal,
                varianceVal,
                countedVal,
                selectedPriceTypeVal,
                selectedBirDiscountTypeVal,
                discount5Val,
                discount5PriceVal,
                discount5ApplytoVal,
                discount20Val,
                discount20PriceVal,
                discount20ApplytoVal,
                discountRegularPriceVal,
                discountRegularVal,
                vatVal,
                vatableVal,
                isVatExemptVal,
                lessVatVal,
                priceNetVatVal,
                purchasePriceVal,
                unitDescriptionVal,
                mask1,
                mask2,
                null
            )
        }
    }

    /**
     * A null Unit cannot be written here. Callers who need JSON null must use the adapter's
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: Unit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every name, even when its value is null, in the same order as the options table.
        // Whether a null field's name and value appear in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("equivalent")
        nullableStringAdapter.toJson(writer, value_.equivalent)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("qty")
        nullableStringAdapter.toJson(writer, value_.qty)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.name("actual_qty")
        nullableStringAdapter.toJson(writer, value_.actual_qty)
        writer.name("actual_lowest_qty")
        nullableStringAdapter.toJson(writer, value_.actual_lowest_qty)
        writer.name("lowest_variance")
        nullableStringAdapter.toJson(writer, value_.lowest_variance)
        writer.name("stock_count")
        nullableStringAdapter.toJson(writer, value_.stock_count)
        writer.name("transfer_stock_count")
        nullableStringAdapter.toJson(writer, value_.transfer_stock_count)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value_.unit)
        writer.name("unit_price")
        nullableStringAdapter.toJson(writer, value_.unit_price)
        writer.name("lowest_unit")
        nullableStringAdapter.toJson(writer, value_.lowest_unit)
        writer.name("lowest_price")
        nullableStringAdapter.toJson(writer, value_.lowest_price)
        writer.name("unit_amt")
        nullableStringAdapter.toJson(writer, value_.unit_amt)
        writer.name("unit_ws")
        nullableStringAdapter.toJson(writer, value_.unit_ws)
        writer.name("variance")
        nullableStringAdapter.toJson(writer, value_.variance)
        writer.name("counted")
        nullableStringAdapter.toJson(writer, value_.counted)
        writer.name("selected_price_type")
        nullableStringAdapter.toJson(writer, value_.selected_price_type)
        writer.name("selected_bir_discount_type")
        nullableStringAdapter.toJson(writer, value_.selected_bir_discount_type)
        writer.name("discount_5")
        nullableStringAdapter.toJson(writer, value_.discount_5)
        writer.name("discount_5_price")
        nullableStringAdapter.toJson(writer, value_.discount_5_price)
        writer.name("discount_5_applyto")
        nullableStringAdapter.toJson(writer, value_.discount_5_applyto)
        writer.name("discount_20")
        nullableStringAdapter.toJson(writer, value_.discount_20)
        writer.name("discount_20_price")
        nullableStringAdapter.toJson(writer, value_.discount_20_price)
        writer.name("discount_20_applyto")
        nullableStringAdapter.toJson(writer, value_.discount_20_applyto)
        writer.name("discount_regular_price")
        nullableStringAdapter.toJson(writer, value_.discount_regular_price)
        writer.name("discount_regular")
        nullableStringAdapter.toJson(writer, value_.discount_regular)
        writer.name("vat")
        nullableStringAdapter.toJson(writer, value_.vat)
        writer.name("vatable")
        nullableStringAdapter.toJson(writer, value_.vatable)
        writer.name("is_vat_exempt")
        nullableStringAdapter.toJson(writer, value_.is_vat_exempt)
        writer.name("less_vat")
        nullableStringAdapter.toJson(writer, value_.less_vat)
        writer.name("price_net_vat")
        nullableStringAdapter.toJson(writer, value_.price_net_vat)
        writer.name("purchase_price")
        nullableStringAdapter.toJson(writer, value_.purchase_price)
        writer.name("unit_description")
        nullableStringAdapter.toJson(writer, value_.unit_description)
        writer.endObject()
    }

    /**
     * Names the adapter and the type it handles, for logs and debugging.
     */
    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "Unit" + ")")
    }
}
