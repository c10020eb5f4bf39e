/*
 * Reads a JSON object into a Qualifiers value and writes one back out, using Moshi. fromJson walks
 * the object's keys once and matches each against a fixed name table. It decodes each value with
 * one of six shared per-type adapters and keeps it in a local, then checks that every required
 * value arrived before building the object. A bit mask records which of the four defaultable
 * fields appeared, and it decides between calling the plain constructor and calling a reflective
 * default-filling constructor cached in constructorRef. toJson writes all seventeen fields in the
 * same order as the name table.
 */
package com.fentenor.superstore.mvvm.data.dto.promo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All six value adapters are resolved in the constructor, so fromJson and toJson never ask Moshi
 * for an adapter while reading or writing.
 */
class QualifiersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Qualifiers>() {

    @Volatile
    private var constructorRef:
            Constructor<Qualifiers>? = null

    /**
     * selectName returns a key's position in this list, or -1 for names not listed. The order must
     * therefore stay in step with the when branches in fromJson (0 = amount through 16 = to).
     * Options lets the reader match keys against pre-encoded names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "amount",
            "amount_limit",
            "available_voucher_count",
            "description",
            "discount_amount",
            "from",
            "is_unique",
            "is_multiple",
            "is_quantity",
            "items",
            "participating_items",
            "principal",
            "promo_id",
            "promo_title",
            "sales",
            "seq",
            "to",
        )

    /**
     * Shared by every non-null Double field: amount, amount_limit, from, sales and seq. The last
     * argument is only the first field name it was requested for.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java,
            emptySet(),
            "amount"
        )

    /**
     * Shared by all nullable String fields: available_voucher_count, principal, promo_id and
     * promo_title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "available_voucher_count"
        )

    /**
     * Only description uses this non-null String adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "description"
        )

    /**
     * javaObjectType asks for a boxed Double so that JSON null can be read as null. Used by
     * discount_amount and to.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "discount_amount"
        )

    /**
     * Boxed Boolean, shared by the three nullable flags is_unique, is_multiple and is_quantity.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "is_unique"
        )

    /**
     * Types.newParameterizedType builds the List<ParticipatingItem> type so Moshi returns an
     * adapter that knows the element type. Both items and participating_items use it.
     */
    private val listOfParticipatingItemAdapter:
            JsonAdapter<List<ParticipatingItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ParticipatingItem::class.java
            ),
            emptySet(),
            "items"
        )

    /**
     * Returns a fixed label naming the adapted type and reads no state.
     */
    override fun toString(): String =
        buildString(32) {
            append("GeneratedJsonAdapter(")
            append("Qualifiers")
            append(')')
        }

    /**
     * Returns a Qualifiers built from the next JSON object, throwing when a required field is
     * missing or null. Keys may come in any order. A repeated key overwrites the earlier value,
     * and keys not in options are skipped.
     */
    override fun fromJson(
        reader: JsonReader
    ): Qualifiers? {

        // Each local starts as null, meaning not seen yet. After the loop, null on a required
        // field means the key was absent. On a nullable field, an absent key and an explicit null
        // end up the same.
        var amount: Double? = null
        var amountLimit: Double? = null
        var availableVoucherCount: String? = null
        var description: String? = null
        var discountAmount: Double? = null
        var from: Double? = null
        var isUnique: Boolean? = null
        var isMultiple: Boolean? = null
        var isQuantity: Boolean? = null
        var items: List<ParticipatingItem>? = null
        var participatingItems: List<ParticipatingItem>? = null
        var principal: String? = null
        var promoId: String? = null
        var promoTitle: String? = null
        var sales: Double? = null
        var seq: Double? = null
        var to: Double? = null
        // Bits are cleared for each parameter with a default value that was present in the JSON
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // A key that is present but decodes to null fails here with unexpectedNull. An
                // absent key is caught later by missingProperty, so the two cases give different
                // errors.
                0 -> {
                    amount =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "amount",
                                "amount",
                                reader
                            )
                }

                1 -> {
                    amountLimit =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "amount_limit",
                                "amount_limit",
                                reader
                            )
                }

                // Nullable with no default: both JSON null and a missing key pass null to the
                // constructor.
                2 -> {
                    availableVoucherCount =
                        nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    description =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "description",
                                "description",
                                reader
                            )
                }

                4 -> {
                    discountAmount =
                        nullableDoubleAdapter.fromJson(reader)
                }

                5 -> {
                    from =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "from",
                                "from",
                                reader
                            )
                }

                // is_unique is constructor parameter index 6, so -65 (~64) clears bit 6. The bit
                // is cleared even when the value is null. An explicit null is therefore passed as
                // null, while an absent key leaves the bit set and lets the constructor use its
                // default.
                6 -> {
                    isUnique =
                        nullableBooleanAdapter.fromJson(reader)

                    mask =
                        mask and -65
                }

                7 -> {
                    isMultiple =
                        nullableBooleanAdapter.fromJson(reader)

                    // -129 is ~128, clearing bit 7 for is_multiple, which is parameter index 7.
                    mask =
                        mask and -129
                }

                8 -> {
                    isQuantity =
                        nullableBooleanAdapter.fromJson(reader)

                    // -257 is ~256, clearing bit 8 for is_quantity, which is parameter index 8.
                    mask =
                        mask and -257
                }

                // Both list keys are required and may not be null. An empty JSON array decodes to
                // an empty list and is accepted.
                9 -> {
                    items =
                        listOfParticipatingItemAdapter
                            .fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "items",
                                "items",
                                reader
                            )
                }

                10 -> {
                    participatingItems =
                        listOfParticipatingItemAdapter
                            .fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "participating_items",
                                "participating_items",
                                reader
                            )
                }

                11 -> {
                    principal =
                        nullableStringAdapter.fromJson(reader)
                }

                12 -> {
                    promoId =
                        nullableStringAdapter.fromJson(reader)
                }

                13 -> {
                    promoTitle =
                        nullableStringAdapter.fromJson(reader)
                }

                14 -> {
                    sales =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "sales",
                                "sales",
                                reader
                            )
                }

                15 -> {
                    seq =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "seq",
                                "seq",
                                reader
                            )
                }

                // to is parameter index 16, and -65537 is ~65536, clearing bit 16. It is read as a
                // nullable Double, unlike from, which must be non-null.
                16 -> {
                    to =
                        nullableDoubleAdapter.fromJson(reader)

                    mask =
                        mask and -65537
                }

                -1 -> {
                    // For an unknown key, both the name and its whole value, including any nested
                    // object or array, are consumed so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // endObject requires the reader to be at the closing brace and returns it to the enclosing
        // scope.
        reader.endObject()

        // All defaulted parameters were present, so the primary constructor can be used directly
        if (mask == -65985) {

            // -65985 equals -1 minus 64, 128, 256 and 65536, meaning bits 6, 7, 8 and 16 are all
            // cleared. For example, JSON with all four keys reaches this direct call. JSON missing
            // only "to" leaves mask = -1-64-128-256 = -449 and takes the reflective path. Required
            // checks run in parameter order, so when several are missing the error names the
            // earliest, starting with amount.
            return Qualifiers(
                amount ?: throw Util.missingProperty(
                    "amount",
                    "amount",
                    reader
                ),

                amountLimit ?: throw Util.missingProperty(
                    "amount_limit",
                    "amount_limit",
                    reader
                ),

                availableVoucherCount,

                description ?: throw Util.missingProperty(
                    "description",
                    "description",
                    reader
                ),

                discountAmount,

                from ?: throw Util.missingProperty(
                    "from",
                    "from",
                    reader
                ),

                isUnique,

                isMultiple,

                isQuantity,

                items ?: throw Util.missingProperty(
                    "items",
                    "items",
                    reader
                ),

                participatingItems ?: throw Util.missingProperty(
                    "participating_items",
                    "participating_items",
                    reader
                ),

                principal,

                promoId,

                promoTitle,

                sales ?: throw Util.missingProperty(
                    "sales",
                    "sales",
                    reader
                ),

                seq ?: throw Util.missingProperty(
                    "seq",
                    "seq",
                    reader
                ),

                to,
            )
        }

        // Synthetic constructor that fills in defaults for the parameters flagged in the mask
        val ref = constructorRef
            ?: Qualifiers::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                List::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // The lookup types must match the declared parameters exactly. Non-null Doubles
                // are primitive double and nullable ones are boxed, followed by the Int mask and
                // the marker class. Any mismatch makes getDeclaredConstructor throw
                // NoSuchMethodException. Caching the result means the lookup runs only until it
                // first succeeds.
                constructorRef = it
            }

        // The same required checks are repeated here. mask then tells the constructor which of the
        // four defaultable parameters to replace with defaults (bits still set), and the trailing
        // null fills the marker parameter. Exceptions thrown inside the constructor reach the
        // caller wrapped in InvocationTargetException.
        return ref.newInstance(
            amount ?: throw Util.missingProperty(
                "amount",
                "amount",
                reader
            ),

            amountLimit ?: throw Util.missingProperty(
                "amount_limit",
                "amount_limit",
                reader
            ),

            availableVoucherCount,

            description ?: throw Util.missingProperty(
                "description",
                "description",
                reader
            ),

            discountAmount,

            from ?: throw Util.missingProperty(
                "from",
                "from",
                reader
            ),

            isUnique,

            isMultiple,

            isQuantity,

            items ?: throw Util.missingProperty(
                "items",
                "items",
                reader
            ),

            participatingItems ?: throw Util.missingProperty(
                "participating_items",
                "participating_items",
                reader
            ),

            principal,

            promoId,

            promoTitle,

            sales ?: throw Util.missingProperty(
                "sales",
                "sales",
                reader
            ),

            seq ?: throw Util.missingProperty(
                "seq",
                "seq",
                reader
            ),

            to,

            mask,
            null
        )
    }

    /**
     * Writes every field, nullable ones included, as a name followed by a value, in options order.
     * A null Qualifiers is refused with a NullPointerException. Its message points to nullSafe(),
     * which wraps the adapter so that it writes JSON null instead.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Qualifiers?
    ) {

        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() " +
                        "to write nullable values."
            )
        }

        writer.beginObject()

        // Key names are written literally here rather than taken from options, so a renamed key
        // must change in both places to keep reading and writing in step.
        writer.name("amount")
        doubleAdapter.toJson(
            writer,
            value_.amount
        )

        writer.name("amount_limit")
        doubleAdapter.toJson(
            writer,
            value_.amount_limit
        )

        writer.name("available_voucher_count")
        nullableStringAdapter.toJson(
            writer,
            value_.available_voucher_count
        )

        writer.name("description")
        stringAdapter.toJson(
            writer,
            value_.description
        )

        writer.name("discount_amount")
        nullableDoubleAdapter.toJson(
            writer,
            value_.discount_amount
        )

        writer.name("from")
        doubleAdapter.toJson(
            writer,
            value_.from
        )

        writer.name("is_unique")
        nullableBooleanAdapter.toJson(
            writer,
            value_.is_unique
        )

        writer.name("is_multiple")
        nullableBooleanAdapter.toJson(
            writer,
            value_.is_multiple
        )

        writer.name("is_quantity")
        nullableBooleanAdapter.toJson(
            writer,
            value_.is_quantity
        )

        // ParticipatingItem elements are written by the element adapter Moshi resolved when
        // listOfParticipatingItemAdapter was built.
        writer.name("items")
        listOfParticipatingItemAdapter.toJson(
            writer,
            value_.items
        )

        writer.name("participating_items")
        listOfParticipatingItemAdapter.toJson(
            writer,
            value_.participating_items
        )

        writer.name("principal")
        nullableStringAdapter.toJson(
            writer,
            value_.principal
        )

        writer.name("promo_id")
        nullableStringAdapter.toJson(
            writer,
            value_.promo_id
        )

        writer.name("promo_title")
        nullableStringAdapter.toJson(
            writer,
            value_.promo_title
        )

        writer.name("sales")
        doubleAdapter.toJson(
            writer,
            value_.sales
        )

        writer.name("seq")
        doubleAdapter.toJson(
            writer,
            value_.seq
        )

        writer.name("to")
        nullableDoubleAdapter.toJson(
            writer,
            value_.to
        )

        // Closes the object opened by beginObject. The writer expects the two calls to be paired
        // before any further value is written.
        writer.endObject()
    }
}
