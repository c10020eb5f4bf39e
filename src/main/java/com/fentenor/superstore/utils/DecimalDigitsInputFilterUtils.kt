/*
 * Filters decimal input: each edit tests the existing text, not the edited result, against a
 * digit-count pattern, then keeps the insertion (null or source) or drops it (empty string) by its
 * position.
 */
package com.fentenor.superstore.utils

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

import timber.log.Timber

class DecimalDigitsInputFilterUtils(
    private val digitsBeforeZero: Int,
    private val digitsAfterZero: Int
) : InputFilter {
    private var mPattern: Pattern? = null

    override fun filter(
        source: CharSequence?, start: Int,
        end: Int, dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence? {

        // Rebuilt each call; with 5 and 3 it accepts up to four digits plus an optional dot and
        // two decimals, or empty text or a lone dot.
        mPattern = Pattern.compile(
            "[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\."
                    + "[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?"
        )
        val matcher = mPattern!!.matcher(dest)

        Timber.d("vars>>>${source}>${start}>${end}>${dest}>${dstart}>${dend}")

        if (!matcher.matches()) {
            Timber.d("matcher>>>false>>>${source}")
            return if (dstart == 0) {
                when {
                    source == "0" -> ""
                    dstart==dest!!.length -> ""
                    else -> source
                }
            } else if(dstart == dest!!.length) {
                //end of input
                if(source == "0")
                    ""
                else if(dstart==dest.length){
                    ""
                }else
                    source
            } else {

                val splitDest = dest.split(".")

                when {
                    // For "123.45", dstart 2 is kept (2 < 4); dstart 5 is dropped.
                    dstart < splitDest.get(0).length+1 -> source
                    else -> ""
                }
            }
        }
        Timber.d("matcher>>>true>>>${source}")
        // A leading 0 is kept only when the field is empty.
        return if (dstart == 0 && source == "0") {
            if(dest!!.isEmpty())
                null
            else
                ""
        }else {
            null
        }
    }
}
