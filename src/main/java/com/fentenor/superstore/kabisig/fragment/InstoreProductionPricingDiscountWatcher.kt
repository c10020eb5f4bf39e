package com.fentenor.superstore.kabisig.fragment

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.fentenor.businesspack_db.model.Inventory

import timber.log.Timber

/**
 * Logs each discount edit with the price beside it; the discount is saved on Confirm.
 */
class InstoreProductionPricingDiscountWatcher(
    private val inv: Inventory,
    private val etOrigPrice: EditText,
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun afterTextChanged(editable: Editable) {
        Timber.d("discount : " + editable + " , price : " + etOrigPrice.text + " , sku : " + inv.sku)
    }
}
