/*
 * Works out the customer's usable loyalty balance by subtracting locally recorded, not-yet-synced
 * loyalty from the known balance, then shows it in the loyalty views and recomputes VAT totals.
 * The database and cache reads run on the caller's dispatcher, and all view updates run on Main.
 * Results go into the two Ref holders, so the caller can read them after the call returns.
 */
package com.fentenor.superstore.fragment

import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.DecimalDigitsInputFilterUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applyLoyaltyPoints(
    fragment: OrderSummaryFragment,
    lessLoyalty: Ref.DoubleRef,
    totalLoyalty: Ref.DoubleRef
) {
    // When the kabisig policy is "true", the customer id comes from the cache; otherwise it comes
    // from the fragment's customer map. A null dbH gives 0.0.
    lessLoyalty.element = if (PolicyChecker.policy.kabisig == "true") {
        fragment.dbH?.getLoyaltyNotYetSynced(
            fragment.cache?.getString("customer_id", ""),
            fragment.cache?.getString("user_id", "")
        ) ?: 0.0
    } else {
        fragment.dbH?.getLoyaltyNotYetSynced(
            fragment.customer!!["customer_id"].toString(),
            fragment.cache?.getString("user_id", "")
        ) ?: 0.0
    }

    // The starting balance is the cached figure, defaulting to "0.0". For non-kabisig policy it is
    // replaced below when the customer map carries loyalty_points.
    totalLoyalty.element = (fragment.cache?.getString("loyalty_points") ?: "0.0").toDouble() - lessLoyalty.element

    if (PolicyChecker.policy.kabisig != "true") {
        if (fragment.customer!!["loyalty_points"] != null) {
            totalLoyalty.element = fragment.customer!!["loyalty_points"].toString().toDouble() - lessLoyalty.element
        }
    }

    // Unsynced use can exceed the balance. For example, a balance of 50 with 80 unsynced gives
    // -30, which is clamped to 0.0.
    if (totalLoyalty.element < 0) {
        totalLoyalty.element = 0.0
    }

    withContext(Dispatchers.Main) {
        fragment.view!!.findViewById<Switch>(R.id.switch_loyalty).text = totalLoyalty.element.toString()
        fragment.view!!.findViewById<TextView>(R.id.text_loyalty).text = totalLoyalty.element.toString()

        fragment.view!!.findViewById<LinearLayout>(R.id.lin_loyalty).visibility = View.VISIBLE

        // "selecta" companies apply loyalty as a whole number; others allow two decimals
        if (!fragment.cache!!.getString("company").lowercase(Locale.ROOT).contains("selecta")) {
            val decimal_count = 2

            // The first argument is the integer part's length plus one. For "123.45" that is 4,
            // with 2 decimals allowed.
            fragment.view!!.findViewById<EditText>(R.id.text_loyalty_apply).filters = arrayOf<InputFilter>(
                DecimalDigitsInputFilterUtils(
                    ((fragment.view!!.findViewById<TextView>(R.id.text_loyalty).text.toString().split(".")).get(0)
                        .length + 1), decimal_count
                )
            )
            fragment.view!!.findViewById<EditText>(R.id.text_loyalty_apply).setText(
                GeneralUtils.formatMoneyNoComma(
                    fragment.view!!.findViewById<TextView>(R.id.text_loyalty).text.toString()
                        .toDouble()
                )
            )
        } else {
            // A whole-number value is shown, rounded to the nearest integer. For example, 12.6
            // becomes "13".
            fragment.view!!.findViewById<EditText>(R.id.text_loyalty_apply).setText(
                fragment.view!!.findViewById<TextView>(R.id.text_loyalty).text.toString().toDouble()
                    .roundToInt()
                    .toString()
            )
        }

    }

    // This runs on the caller's context only after the Main block above has finished.
    fragment.computeTotalVat2()
}
