/*
 * Presents a title-less dialog offering two return or exchange modes and reports the chosen one to
 * the fragment that opened it. The constructor casts the fragment to DialogCallback. Each button
 * then sends OPTION_RETURN_CM or OPTION_RETURN_ADDED_ITEM to onReturnExchangeModeDialogFinish
 * before dismissing.
 */
package com.fentenor.superstore.BIR.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.Button

import androidx.fragment.app.Fragment

import com.fentenor.superstore.R

class ReturnExchangeModeDialog(context: Context, fragment: Fragment?) : Dialog(context) {

    private var callback: DialogCallback? = null

    companion object {
        const val OPTION_RETURN_CM = "return_cm"
        const val OPTION_RETURN_ADDED_ITEM = "return_added_item"
    }

    interface DialogCallback {
        fun onReturnExchangeModeDialogFinish(option: String)
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_return_exchange_mode)

        // The cast runs at construction, so a fragment lacking DialogCallback fails when the
        // dialog is built, not on the first click.
        try {
            callback = fragment as DialogCallback?
        } catch (e: ClassCastException) {
            throw ClassCastException("Fragment must implement callback.")
        }

        val btRetCM = findViewById<Button>(R.id.btn_ret_cm)
        val btRetItem = findViewById<Button>(R.id.btn_ret_item)

        btRetCM.setOnClickListener {
            callback!!.onReturnExchangeModeDialogFinish(OPTION_RETURN_CM)
            dismiss()
        }

        btRetItem.setOnClickListener {
            callback!!.onReturnExchangeModeDialogFinish(OPTION_RETURN_ADDED_ITEM)
            dismiss()
        }
    }

}
