/*
 * Checks form fields: an EditText with no text gets an inline error and is reported as empty.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

import android.content.Context
import android.widget.EditText
import androidx.fragment.app.Fragment

class PacreditUtils(private var mContext: Context, private var fragment: Fragment) {

    public fun isViewEmpty(et: EditText): Boolean {
        // Only a length of zero counts as empty, so text made only of spaces passes.
        return if (et.getText().toString().length == 0) {
            et.error = "Should not empty"
            true
        } else  {
            false
        }
    }

}
