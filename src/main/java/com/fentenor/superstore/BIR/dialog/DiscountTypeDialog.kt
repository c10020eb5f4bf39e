/*
 * Shows a title-less dialog with four buttons, and each button reports one discount type back to
 * the fragment that opened it. The constructor binds the fragment as the callback and wires every
 * button the same way. A click passes the matching OPTION_ string to onDiscountTypeDialogFinish
 * and then dismisses, so the fragment gets the choice before the dialog closes.
 */
package com.fentenor.superstore.BIR.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.Button

import androidx.fragment.app.Fragment

import com.fentenor.superstore.R

class DiscountTypeDialog(context: Context, fragment: Fragment?) : Dialog(context) {
    private var callback: DialogCallback? = null

    companion object {
        const val OPTION_REGULAR = "regular"
        const val OPTION_PWD = "pwd"
        const val OPTION_SENIOR = "senior"
        const val OPTION_DIPLOMAT = "diplomat"
    }

    interface DialogCallback {
        fun onDiscountTypeDialogFinish(option: String)
    }

    init {
        // The platform requires window features to be requested before content is set, so this
        // call must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_discount_type)

        try {
            // A fragment that does not implement DialogCallback fails here, when the dialog is
            // built, with a clearer message than the default cast error.
            callback = fragment as DialogCallback?
        } catch (e: ClassCastException) {
            throw ClassCastException("Fragment must implement callback.")
        }

        val btnRegular = findViewById<Button>(R.id.btn_disc_regular)
        val btnPwd = findViewById<Button>(R.id.btn_disc_pwd)
        val btnSenior = findViewById<Button>(R.id.btn_disc_sc)
        val btnDiplomat = findViewById<Button>(R.id.btn_disc_diplomat)

        btnRegular.setOnClickListener {
            callback!!.onDiscountTypeDialogFinish(OPTION_REGULAR)
            dismiss()
        }

        btnPwd.setOnClickListener {
            callback!!.onDiscountTypeDialogFinish(OPTION_PWD)
            dismiss()
        }

        btnSenior.setOnClickListener {
            callback!!.onDiscountTypeDialogFinish(OPTION_SENIOR)
            dismiss()
        }

        btnDiplomat.setOnClickListener {
            callback!!.onDiscountTypeDialogFinish(OPTION_DIPLOMAT)
            dismiss()
        }
    }
}
