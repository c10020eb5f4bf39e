package com.fentenor.superstore.kabisig.fragment

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import com.fentenor.superstore.utils.GeneralUtils

/**
 * The total label follows the typed price; text that is not a number shows as 0.00.
 */
class InstoreProductionPricingPriceWatcher(private val priceTotal: TextView) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun afterTextChanged(editable: Editable) {
        priceTotal.text = GeneralUtils.formatMoney(editable.toString().toDoubleOrNull() ?: 0.0)
    }
}
