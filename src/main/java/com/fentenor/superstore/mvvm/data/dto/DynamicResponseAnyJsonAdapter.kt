/*
 * Converts between JSON objects and DynamicResponseAny with Moshi, mapping 58 JSON keys to
 * constructor parameters. Reading matches each key against one options table and decodes its value
 * with a per-type delegate adapter. It also records which keys were seen in two 32-bit masks. When
 * every key was seen the primary constructor is called directly; otherwise a reflected Kotlin
 * defaults constructor receives the same values plus the masks, so absent keys take their declared
 * defaults. Writing emits all 58 keys in the table's order, so the key spellings in options,
 * fromJson and toJson have to be kept in step.
 */
package com.fentenor.superstore.mvvm.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fentenor.superstore.mvvm.data.dto.profile.Profile
import java.lang.reflect.Constructor

/*
 Moshi adapter for DynamicResponseAny.
 `pending`, `completed` and `reference` reject explicit nulls; absent fields fall back to the
 constructor defaults through the synthetic defaults constructor.
*/

class DynamicResponseAnyJsonAdapter(moshi: Moshi) : JsonAdapter<DynamicResponseAny>() {

    /**
     * A name's position in this list is the index selectName returns and the mask bit the key
     * owns: indices 0 to 31 are bits 0 to 31 of mask0, and indices 32 to 57 are bits 0 to 25 of
     * mask1. Inserting or reordering a name shifts every later when branch and mask constant, so a
     * new key belongs at the end, with matching changes in fromJson, toJson and the constructor
     * lookup. Some keys differ from their property names, such as return for j_return and
     * loyalty_points for total_loyalty.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "return_list_any", "return",
        "alert", "last_seq", "results", "pending", "status", "message", "completed",
        "transaction_details", "amount", "product_sample_number", "ref_no", "sales_entry_number",
        "employee_id", "dashboard_jsonObject", "total_promo_discount", "total_claimable",
        "total_claimed", "total_amount", "loyalty_points", "totals", "profile", "actionFlag",
        "question_id", "data_position", "files", "reference", "device_id", "company_id",
        "app_id", "session_token", "token_timestamp", "token_expiration", "is_kyc_pin",
        "kyc_pin", "trusted_device", "trusted_device_id", "trusted_device_history",
        "last_untrust_date", "reference_code", "reference_id", "total_debit", "total_credit",
        "total_collected", "total_outstanding_balance", "nonce", "referenceId", "activationCode",
        "authPass", "accessToken", "refreshToken", "paymentTransactionReferenceNumber", "user",
        "contact", "error", "fsp_url", "otpRefNo"
    )

    /**
     * Each delegate adapter is resolved once, when this adapter is constructed, and reused on
     * every call. The trailing string names the field for Moshi's lookup and its error messages;
     * it does not choose which JSON key is read.
     */
    private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "return_list_any")

    /**
     * Asks for the same List<Map<String, Any>> type as the files adapter below; it serves the JSON
     * key return, whose property is j_return.
     */
    private val nullableListOfMapOfStringNullableAnyAdapter: JsonAdapter<List<Map<String, Any?>>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(), "j_return")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "alert")

    private val nullableListOfMapOfStringStringAdapter: JsonAdapter<List<Map<String, String>>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)), emptySet(), "results")

    /**
     * Int::class.java is the primitive int type. Together with the elvis throw in fromJson, this
     * means pending is never read as null.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.java, emptySet(), "pending")

    /**
     * Primitive boolean type, paired with the same null check in fromJson for completed.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.java, emptySet(), "completed")

    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "dashboard_jsonObject")

    /**
     * javaObjectType asks for the boxed java.lang.Double so these amount fields can hold null. One
     * adapter serves all seven Double properties, while total_debit and total_credit are Strings
     * and go through the string adapter.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "total_promo_discount")

    private val nullableProfileAdapter: JsonAdapter<Profile?> =
        moshi.adapter(Profile::class.java, emptySet(), "profile")

    private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any?>>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(), "files")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "trusted_device")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "trusted_device_history")

    private val nullableWalletUserAdapter: JsonAdapter<WalletUser?> =
        moshi.adapter(WalletUser::class.java, emptySet(), "user")

    private val nullableWalletContactAdapter: JsonAdapter<WalletContact?> =
        moshi.adapter(WalletContact::class.java, emptySet(), "contact")

    /**
     * Same declared type as nullableStringAdapter. The non-null rule for reference comes only from
     * the throw in fromJson; toJson hands the property to this adapter as it is.
     */
    private val stringAdapter: JsonAdapter<String?> = // for reference (non-null)
        moshi.adapter(String::class.java, emptySet(), "reference")

    /**
     * Boxed Boolean, so is_kyc_pin can be true, false or null, unlike completed.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_kyc_pin")

    /**
     * Caches the reflected defaults constructor after the first read that needs it. Volatile makes
     * a stored value visible to other threads. Two threads reaching the first lookup together may
     * both perform it, which only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<DynamicResponseAny>? = null

    /**
     * Worked size: GeneratedJsonAdapter( is 21 characters, DynamicResponseAny is 18 and the
     * closing parenthesis is 1, so the 40-character capacity fits the result exactly.
     */
    override fun toString(): String = buildString(capacity = 40) {
        append("GeneratedJsonAdapter(").append("DynamicResponseAny").append(')')
    }

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value. A JSON null for a
     * nullable key is stored as null and clears that key's bit, so it counts as present: the
     * result gets null instead of the property's default.
     */
    override fun fromJson(reader: JsonReader): DynamicResponseAny {
        var returnListAny: List<Any?>? = null
        var jReturn: List<Map<String, Any?>>? = null
        var alert: String? = null
        var lastSeq: String? = null
        var results: List<Map<String, String>>? = null
        // The 0 here, and false for completed, are placeholders. Both parameters are primitives
        // and reflection cannot pass null into a primitive slot, so they need some non-null value.
        // When the key is absent, the defaults constructor discards it and uses the declared
        // default.
        var pending: Int? = 0
        var status: String? = null
        var message: String? = null
        var completed: Boolean? = false
        var transactionDetails: List<Map<String, String>>? = null
        var amount: String? = null
        var productSampleNumber: String? = null
        var refNo: String? = null
        var salesEntryNumber: String? = null
        var employeeId: String? = null
        var dashboardJsonObject: Any? = null
        var totalPromoDiscount: Double? = null
        var totalClaimable: Double? = null
        var totalClaimed: Double? = null
        var totalAmount: Double? = null
        // Filled from the JSON key loyalty_points, not total_loyalty.
        var totalLoyalty: Double? = null
        var totals: List<Map<String, String>>? = null
        var profile: Profile? = null
        var actionFlag: String? = null
        var questionId: String? = null
        var dataPosition: String? = null
        var files: List<Map<String, Any?>>? = null
        // Stays null when the key is absent. That null only reaches the defaults constructor,
        // which replaces it with the declared default because bit 27 of mask0 is still set.
        var reference: String? = null
        var deviceId: String? = null
        var companyId: String? = null
        var appId: String? = null
        var sessionToken: String? = null
        var tokenTimestamp: String? = null
        var tokenExpiration: String? = null
        var isKycPin: Boolean? = null
        var kycPin: String? = null
        var trustedDevice: Map<String, String>? = null
        var trustedDeviceId: String? = null
        var trustedDeviceHistory: Map<String, Any?>? = null
        var lastUntrustDate: String? = null
        var referenceCode: String? = null
        var referenceId: String? = null
        var totalDebit: String? = null
        var totalCredit: String? = null
        var totalCollected: Double? = null
        var totalOutstandingBalance: Double? = null
        var nonce: String? = null
        var referenceIdCamel: String? = null
        var activationCode: String? = null
        var authPass: String? = null
        var accessToken: String? = null
        var refreshToken: String? = null
        var paymentTransactionReferenceNumber: String? = null
        var user: WalletUser? = null
        var contact: WalletContact? = null
        var error: String? = null
        var fsp_url: String? = null
        var otpRefNo: String? = null

        // Every bit starts set, meaning the key has not been seen. Reading a key clears its bit by
        // ANDing with a constant that is zero only at that bit. Example: pending is index 5 and
        // 0xFFFFFFDF is all ones except bit 5 (value 32), so reading pending takes mask0 from -1
        // to -33.
        var mask0 = -1
        // Covers indices 32 and up, starting again at bit 0.
        var mask1 = -1

        // beginObject fails unless the next token opens an object, so a top-level array or
        // primitive is rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name with the prebuilt options and returns its index,
            // or -1 without consuming the name.
            when (reader.selectName(options)) {
                -1 -> {
                    // The -1 case has to skip the name before the value because selectName left
                    // the name unread; any key outside options is dropped with its whole value.
                    reader.skipName(); reader.skipValue(); continue
                }
                // null is rejected for these fields
                5 -> { pending = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pending", "pending", reader); mask0 = mask0 and 0xFFFFFFDF.toInt(); continue }
                // completed is index 8, so 0xFFFFFEFF clears bit 8 (value 256).
                8 -> { completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed", "completed", reader); mask0 = mask0 and 0xFFFFFEFF.toInt(); continue }
                // reference is index 27, so 0xF7FFFFFF clears bit 27 (value 134217728). A null
                // reference throws here and never reaches the reference as String cast on the
                // direct path.
                27 -> { reference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reference", "reference", reader); mask0 = mask0 and 0xF7FFFFFF.toInt(); continue }

                // normal nullable fields
                0 -> { returnListAny = nullableListOfNullableAnyAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFFE.toInt(); continue }
                // The JSON key return lands in jReturn.
                1 -> { jReturn = nullableListOfMapOfStringNullableAnyAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFFD.toInt(); continue }
                2 -> { alert = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFFB.toInt(); continue }
                3 -> { lastSeq = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFF7.toInt(); continue }
                4 -> { results = nullableListOfMapOfStringStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFEF.toInt(); continue }
                6 -> { status = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFBF.toInt(); continue }
                7 -> { message = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFF7F.toInt(); continue }
                9 -> { transactionDetails = nullableListOfMapOfStringStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFDFF.toInt(); continue }
                10 -> { amount = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFBFF.toInt(); continue }
                11 -> { productSampleNumber = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFF7FF.toInt(); continue }
                12 -> { refNo = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFEFFF.toInt(); continue }
                13 -> { salesEntryNumber = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFDFFF.toInt(); continue }
                14 -> { employeeId = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFBFFF.toInt(); continue }
                // Read with Moshi's adapter for Any, so JSON objects become maps, arrays become
                // lists and numbers become Double values.
                15 -> { dashboardJsonObject = nullableAnyAdapter.fromJson(reader); mask0 = mask0 and 0xFFFF7FFF.toInt(); continue }
                16 -> { totalPromoDiscount = nullableDoubleAdapter.fromJson(reader); mask0 = mask0 and 0xFFFEFFFF.toInt(); continue }
                17 -> { totalClaimable = nullableDoubleAdapter.fromJson(reader); mask0 = mask0 and 0xFFFDFFFF.toInt(); continue }
                18 -> { totalClaimed = nullableDoubleAdapter.fromJson(reader); mask0 = mask0 and 0xFFFBFFFF.toInt(); continue }
                19 -> { totalAmount = nullableDoubleAdapter.fromJson(reader); mask0 = mask0 and 0xFFF7FFFF.toInt(); continue }
                20 -> { totalLoyalty = nullableDoubleAdapter.fromJson(reader); mask0 = mask0 and 0xFFEFFFFF.toInt(); continue }
                21 -> { totals = nullableListOfMapOfStringStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFDFFFFF.toInt(); continue }
                22 -> { profile = nullableProfileAdapter.fromJson(reader); mask0 = mask0 and 0xFFBFFFFF.toInt(); continue }
                23 -> { actionFlag = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFF7FFFFF.toInt(); continue }
                24 -> { questionId = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFEFFFFFF.toInt(); continue }
                25 -> { dataPosition = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFDFFFFFF.toInt(); continue }
                26 -> { files = nullableListOfMapOfStringAnyAdapter.fromJson(reader); mask0 = mask0 and 0xFBFFFFFF.toInt(); continue }
                28 -> { deviceId = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xEFFFFFFF.toInt(); continue }
                29 -> { companyId = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xDFFFFFFF.toInt(); continue }
                30 -> { appId = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xBFFFFFFF.toInt(); continue }
                // Index 31 owns the sign bit, which is why its constant is 0x7FFFFFFF. mask0
                // reaches 0 only after all 32 keys from index 0 to 31 have been read.
                31 -> { sessionToken = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x7FFFFFFF.toInt(); continue }
                // From index 32 on, the bit moves to mask1 at position index minus 32, so
                // token_timestamp clears mask1 bit 0.
                32 -> { tokenTimestamp = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0xFFFFFFFE.toInt(); continue }
                33 -> { tokenExpiration = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0xFFFFFFFD.toInt(); continue }
                34 -> { isKycPin = nullableBooleanAdapter.fromJson(reader); mask1 = mask1 and 0xFFFFFFFB.toInt(); continue }
                35 -> { kycPin = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0xFFFFFFF7.toInt(); continue }
                36 -> { trustedDevice = nullableMapOfStringStringAdapter.fromJson(reader); mask1 = mask1 and 0xFFFFFFEF.toInt(); continue }
                37 -> { trustedDeviceId = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0xFFFFFFDF.toInt(); continue }
                38 -> { trustedDeviceHistory = nullableMapOfStringAnyAdapter.fromJson(reader); mask1 = mask1 and 0xFFFFFFBF.toInt(); continue }
                39 -> { lastUntrustDate = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0xFFFFFF7F.toInt(); continue }
                40 -> { referenceCode = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0xFFFFFEFF.toInt(); continue }
                41 -> { referenceId = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0xFFFFFDFF.toInt(); continue }
                // total_debit and total_credit are read as strings, unlike the Double totals
                // around them.
                42 -> { totalDebit = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0xFFFFFBFF.toInt(); continue }
                43 -> { totalCredit = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0xFFFFF7FF.toInt(); continue }
                44 -> { totalCollected = nullableDoubleAdapter.fromJson(reader); mask1 = mask1 and 0xFFFFEFFF.toInt(); continue }
                45 -> { totalOutstandingBalance = nullableDoubleAdapter.fromJson(reader); mask1 = mask1 and 0xFFFFDFFF.toInt(); continue }
                46 -> { nonce = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0xFFFFBFFF.toInt(); continue }
                // Index 47 is the camel-case key referenceId, kept in referenceIdCamel. The local
                // referenceId holds the separate key reference_id at index 41.
                47 -> { referenceIdCamel = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0xFFFF7FFF.toInt(); continue }
                48 -> { activationCode = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0xFFFEFFFF.toInt(); continue }
                49 -> { authPass = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0xFFFDFFFF.toInt(); continue }
                50 -> { accessToken = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0xFFFBFFFF.toInt(); continue }
                51 -> { refreshToken = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0xFFF7FFFF.toInt(); continue }
                52 -> { paymentTransactionReferenceNumber = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0xFFEFFFFF.toInt(); continue }
                53 -> { user = nullableWalletUserAdapter.fromJson(reader); mask1 = mask1 and 0xFFDFFFFF.toInt(); continue }
                54 -> { contact = nullableWalletContactAdapter.fromJson(reader); mask1 = mask1 and 0xFFBFFFFF.toInt(); continue }
                55 -> { error = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0xFF7FFFFF.toInt(); continue }
                56 -> { fsp_url = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0xFEFFFFFF.toInt(); continue }
                // otpRefNo is the last index, 57, and 57 minus 32 gives bit 25 of mask1
                // (0xFDFFFFFF). No key clears bits 26 to 31 of mask1.
                57 -> { otpRefNo = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0xFDFFFFFF.toInt(); continue }
            }
        }
        // endObject consumes the closing brace, leaving the reader positioned after this object.
        reader.endObject()

        // Every field was present, so the primary constructor can be called directly.
        if (mask0 == 0 && mask1 == 0xFC000000.toInt()) {
            // Taken when mask0 is 0 and mask1 is 0xFC000000, meaning all 58 keys appeared and only
            // the six unused high bits of mask1 remain set. The !! on pending and completed and
            // the String cast on reference cannot fail here, because those keys were read and null
            // was rejected. The generic casts only change the static type: type arguments are
            // erased at runtime and elements are not checked.
            return DynamicResponseAny(
                return_list_any = returnListAny as List<Any>?,
                j_return = jReturn as List<Map<String, Any>>?,
                alert = alert,
                last_seq = lastSeq,
                results = results,
                pending = pending!!,
                status = status,
                message = message,
                completed = completed!!,
                transaction_details = transactionDetails,
                amount = amount,
                product_sample_number = productSampleNumber,
                ref_no = refNo,
                sales_entry_number = salesEntryNumber,
                employee_id = employeeId,
                dashboard_jsonObject = dashboardJsonObject,
                total_promo_discount = totalPromoDiscount,
                total_claimable = totalClaimable,
                total_claimed = totalClaimed,
                total_amount = totalAmount,
                total_loyalty = totalLoyalty,
                totals =  totals,
                profile = profile,
                actionFlag = actionFlag,
                question_id = questionId,
                data_position = dataPosition,
                files = files as List<Map<String, Any>>?,
                reference = reference as String,
                device_id = deviceId,
                company_id = companyId,
                app_id = appId,
                session_token = sessionToken,
                token_timestamp = tokenTimestamp,
                token_expiration = tokenExpiration,
                is_kyc_pin = isKycPin,
                kyc_pin = kycPin,
                trusted_device = trustedDevice as MutableMap<String, String>?,
                trusted_device_id = trustedDeviceId,
                trusted_device_history = trustedDeviceHistory as Map<String, Any>?,
                last_untrust_date = lastUntrustDate,
                reference_code = referenceCode,
                reference_id = referenceId,
                total_debit = totalDebit,
                total_credit = totalCredit,
                total_collected = totalCollected,
                total_outstanding_balance = totalOutstandingBalance,
                nonce = nonce,
                referenceId = referenceIdCamel,
                activationCode = activationCode,
                authPass = authPass,
                accessToken = accessToken,
                refreshToken = refreshToken,
                paymentTransactionReferenceNumber = paymentTransactionReferenceNumber,
                user = user,
                contact = contact,
                error = error,
                fsp_url = fsp_url,
                otpRefNo = otpRefNo
            )
        }

        // Some fields were absent: the synthetic defaults constructor fills them in based on the masks.
        val constructor = constructorRef ?: DynamicResponseAny::class.java.getDeclaredConstructor(
            List::class.java,
            List::class.java,
            String::class.java, String::class.java, List::class.java,
            Int::class.javaPrimitiveType,
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            List::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            java.lang.Object::class.java,
            Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
            List::class.java,
            Profile::class.java,
            String::class.java, String::class.java, String::class.java,
            List::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            Map::class.java,
            String::class.java,
            Map::class.java,
            String::class.java, String::class.java, String::class.java,
            String::class.java,
            String::class.java,
            Double::class.javaObjectType, Double::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            WalletUser::class.java, WalletContact::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Path for any absent key. The lookup above lists the primary parameter types in
        // declaration order, then two Int masks (58 parameters need two 32-bit masks) and Kotlin's
        // DefaultConstructorMarker. Adding, removing or reordering a parameter means changing that
        // type list and this argument list together. Example: a body holding only status leaves
        // mask0 at 0xFFFFFFBF and mask1 at -1, so every other property takes its default. The
        // marker slot takes null, and an exception thrown inside the constructor arrives wrapped
        // in InvocationTargetException.
        return constructor.newInstance(
            returnListAny, jReturn, alert, lastSeq, results, pending, status, message, completed,
            transactionDetails,   amount, productSampleNumber, refNo, salesEntryNumber, employeeId,
            dashboardJsonObject,  totalPromoDiscount, totalClaimable, totalClaimed, totalAmount, totalLoyalty, totals,
            profile, actionFlag, questionId, dataPosition, files,
            reference, deviceId, companyId, appId, sessionToken, tokenTimestamp, tokenExpiration,
            isKycPin, kycPin, trustedDevice, trustedDeviceId, trustedDeviceHistory, lastUntrustDate, referenceCode, referenceId,
            totalDebit, totalCredit, totalCollected, totalOutstandingBalance, nonce, referenceIdCamel, activationCode, authPass,
            accessToken, refreshToken, paymentTransactionReferenceNumber, user, contact, error, fsp_url, otpRefNo,
            mask0, mask1, null
        )
    }

    /**
     * Writes each property under its JSON key, one name call followed by its delegate adapter, in
     * the same order as options. Null-valued properties are still named; whether they appear in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DynamicResponseAny?) {
        if (value_ == null) {
            // A null top-level value is refused. Callers that must write null wrap this adapter
            // with nullSafe(), which handles null before this method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("return_list_any"); nullableListOfNullableAnyAdapter.toJson(writer, value_.return_list_any)
        // The j_return property is written under the key return, so the written object reads back
        // through index 1.
        writer.name("return"); nullableListOfMapOfStringNullableAnyAdapter.toJson(writer, value_.j_return)
        writer.name("alert"); nullableStringAdapter.toJson(writer, value_.alert)
        writer.name("last_seq"); nullableStringAdapter.toJson(writer, value_.last_seq)
        writer.name("results"); nullableListOfMapOfStringStringAdapter.toJson(writer, value_.results)
        writer.name("pending"); intAdapter.toJson(writer, value_.pending)
        writer.name("status"); nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message"); nullableStringAdapter.toJson(writer, value_.message)
        writer.name("completed"); booleanAdapter.toJson(writer, value_.completed)
        writer.name("transaction_details"); nullableListOfMapOfStringStringAdapter.toJson(writer, value_.transaction_details)
        writer.name("amount"); nullableStringAdapter.toJson(writer, value_.amount)
        writer.name("product_sample_number"); nullableStringAdapter.toJson(writer, value_.product_sample_number)
        writer.name("ref_no"); nullableStringAdapter.toJson(writer, value_.ref_no)
        writer.name("sales_entry_number"); nullableStringAdapter.toJson(writer, value_.sales_entry_number)
        writer.name("employee_id"); nullableStringAdapter.toJson(writer, value_.employee_id)
        writer.name("dashboard_jsonObject"); nullableAnyAdapter.toJson(writer, value_.dashboard_jsonObject)
        writer.name("total_promo_discount"); nullableDoubleAdapter.toJson(writer, value_.total_promo_discount)
        writer.name("total_claimable"); nullableDoubleAdapter.toJson(writer, value_.total_claimable)
        writer.name("total_claimed"); nullableDoubleAdapter.toJson(writer, value_.total_claimed)
        writer.name("total_amount"); nullableDoubleAdapter.toJson(writer, value_.total_amount)
        // total_loyalty is written as loyalty_points, matching the key fromJson reads at index 20.
        writer.name("loyalty_points"); nullableDoubleAdapter.toJson(writer, value_.total_loyalty)
        writer.name("totals"); nullableListOfMapOfStringStringAdapter.toJson(writer, value_.totals)
        writer.name("profile"); nullableProfileAdapter.toJson(writer, value_.profile)
        writer.name("actionFlag"); nullableStringAdapter.toJson(writer, value_.actionFlag)
        writer.name("question_id"); nullableStringAdapter.toJson(writer, value_.question_id)
        writer.name("data_position"); nullableStringAdapter.toJson(writer, value_.data_position)
        writer.name("files"); nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.files)
        writer.name("reference"); stringAdapter.toJson(writer, value_.reference)
        writer.name("device_id"); nullableStringAdapter.toJson(writer, value_.device_id)
        writer.name("company_id"); nullableStringAdapter.toJson(writer, value_.company_id)
        writer.name("app_id"); nullableStringAdapter.toJson(writer, value_.app_id)
        writer.name("session_token"); nullableStringAdapter.toJson(writer, value_.session_token)
        writer.name("token_timestamp"); nullableStringAdapter.toJson(writer, value_.token_timestamp)
        writer.name("token_expiration"); nullableStringAdapter.toJson(writer, value_.token_expiration)
        writer.name("is_kyc_pin"); nullableBooleanAdapter.toJson(writer, value_.is_kyc_pin)
        writer.name("kyc_pin"); nullableStringAdapter.toJson(writer, value_.kyc_pin)
        writer.name("trusted_device"); nullableMapOfStringStringAdapter.toJson(writer, value_.trusted_device)
        writer.name("trusted_device_id"); nullableStringAdapter.toJson(writer, value_.trusted_device_id)
        writer.name("trusted_device_history"); nullableMapOfStringAnyAdapter.toJson(writer, value_.trusted_device_history)
        writer.name("last_untrust_date"); nullableStringAdapter.toJson(writer, value_.last_untrust_date)
        writer.name("reference_code"); nullableStringAdapter.toJson(writer, value_.reference_code)
        writer.name("reference_id"); nullableStringAdapter.toJson(writer, value_.reference_id)
        writer.name("total_debit"); nullableStringAdapter.toJson(writer, value_.total_debit)
        writer.name("total_credit"); nullableStringAdapter.toJson(writer, value_.total_credit)
        writer.name("total_collected"); nullableDoubleAdapter.toJson(writer, value_.total_collected)
        writer.name("total_outstanding_balance"); nullableDoubleAdapter.toJson(writer, value_.total_outstanding_balance)
        writer.name("nonce"); nullableStringAdapter.toJson(writer, value_.nonce)
        // The camel-case referenceId key comes from the referenceId property, while reference_id
        // above comes from reference_id, mirroring the two separate read branches.
        writer.name("referenceId"); nullableStringAdapter.toJson(writer, value_.referenceId)
        writer.name("activationCode"); nullableStringAdapter.toJson(writer, value_.activationCode)
        writer.name("authPass"); nullableStringAdapter.toJson(writer, value_.authPass)
        writer.name("accessToken"); nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken"); nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.name("paymentTransactionReferenceNumber"); nullableStringAdapter.toJson(writer, value_.paymentTransactionReferenceNumber)
        writer.name("user"); nullableWalletUserAdapter.toJson(writer, value_.user)
        writer.name("contact"); nullableWalletContactAdapter.toJson(writer, value_.contact)
        writer.name("error"); nullableStringAdapter.toJson(writer, value_.error)
        writer.name("fsp_url"); nullableStringAdapter.toJson(writer, value_.fsp_url)
        writer.name("otpRefNo"); nullableStringAdapter.toJson(writer, value_.otpRefNo)
        // Closes the object after the last of the 58 keys. Each name call above must be followed
        // by exactly one value, or the writer fails.
        writer.endObject()
    }
}
