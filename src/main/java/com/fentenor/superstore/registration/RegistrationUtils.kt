/*
 * Validates registration form inputs and returns a Boolean for each check, so callers can stop at
 * the first false. Failures are reported either as an inline error on the EditText or as a long
 * Toast shown through the held Context. The checks share no state and can run in any order.
 */
package com.fentenor.superstore.registration

import android.content.Context
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.fentenor.superstore.R
import timber.log.Timber

class RegistrationUtils(private var mContext: Context , private var fragment: Fragment) {

    /**
     * Returns true when the field is empty. For the listed ids, it shows a Toast instead of an
     * inline error. Non-empty text returns false with no message.
     */
    fun isViewEmpty(et : EditText) : Boolean {
        if (et.text.isEmpty()){
            if (et.id == R.id.et_pass || et.id == R.id.et_confirm
                || et.id == R.id.et_password
                || et.id == R.id.et_confirm_password
                || et.id == R.id.et_admin_cost_of_goods_total_value
                || et.id == R.id.et_admin_cost_of_goods_value
            ){
                Toast.makeText(mContext, "Password should not be empty", Toast.LENGTH_LONG).show()
            } else {
                et.error = "Should not empty"
            }
            return true
        }

        return false
    }

    /**
     * Fails when both texts are equal, flagging both fields and showing a Toast. For example,
     * "bob" and "bob" returns false. Any difference, including case, returns true.
     */
    fun checkConfirmSame(et1 : EditText, et2 : EditText): Boolean {
        return if  (et1.text.toString() == et2.text.toString()){
            et1.error = "should not the same"
            et2.error = "should not the same"
            Toast.makeText(mContext, "Username/email should not the same", Toast.LENGTH_LONG).show()
            false
        } else et1.text.toString() != et2.text.toString()

    }


    /**
     * Length is checked before the match. A 7-character password returns false with only the
     * length Toast, even if the confirmation differs.
     */
    fun checkConfirmPass(et_pass : EditText, et_confirm : EditText): Boolean {

        if (et_pass.text.toString().length < 8) {
            Toast.makeText(mContext, "Password must be 8 characters or more.", Toast.LENGTH_LONG).show()
            return false
        }
        return if  (et_pass.text.toString() != et_confirm.text.toString()){
            Toast.makeText(mContext, "Password and Confirm Password does not match", Toast.LENGTH_LONG).show()
            false
        } else et_pass.text.toString() == et_confirm.text.toString()

    }



    /**
     * Same order as checkConfirmPass, but a short password is flagged inline on et_pass rather
     * than with a Toast.
     */
    fun checkConfirmPass2(et_pass: EditText, et_confirm: EditText): Boolean {

        if (et_pass.text.toString().length < 8) {
            et_pass.error = "Password must be 8 characters or more."
            return false
        }

        return if  (et_pass.text.toString() != et_confirm.text.toString()){
            Toast.makeText(mContext, "Password and Confirm Password does not match", Toast.LENGTH_LONG).show()
            false
        } else true

    }

    fun checkConfirmSame(
        check_email_as_user_admin: CheckBox?, check_email_as_user_cashier: CheckBox?,
        etSuperstoreAdminEmail: EditText?, etAdminUsername: EditText?,
        etSuperstoreCashierEmail: EditText?, etCashierUsername: EditText?
    ): Boolean {
        // Clear previous errors
        etSuperstoreAdminEmail?.error = null
        // Errors are cleared first, so a mark left by an earlier failed call disappears once the
        // values differ.
        etAdminUsername?.error = null
        etSuperstoreCashierEmail?.error = null
        etCashierUsername?.error = null

        // Determine which fields to compare based on checkboxes
        val adminField = if (check_email_as_user_admin?.isChecked == true) etSuperstoreAdminEmail else etAdminUsername
        // For each role, the email field is compared when its checkbox is ticked; otherwise the
        // username field is used. A null checkbox counts as unticked.
        val cashierField = if (check_email_as_user_cashier?.isChecked == true) etSuperstoreCashierEmail else etCashierUsername

        return if (adminField!!.text.toString() == cashierField!!.text.toString()) {
            adminField.error = "Should not be the same"
            cashierField.error = "Should not be the same"
            Toast.makeText(mContext, "Username / Email should not be the same", Toast.LENGTH_LONG).show()
            false
        } else {
            true
        }
    }

    fun checkEmail(etEmail: EditText?): Boolean {
        val regex = "[a-zA-Z0-9.+_-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+"
        // If etEmail is null, toString() on the null value yields the text "null". That text is
        // non-empty, fails the pattern and shows the Toast.
        val email = etEmail?.text.toString()
        Timber.d("JSON EMAIL CHECK >>> $email")
        var isValid = if (email.isNotEmpty()) {
            email.matches(regex.toRegex())
        } else {
            false
        }

        // Empty input returns false with no message; only non-empty invalid text triggers the
        // Toast.
        if (email.isNotEmpty() && !isValid) {
            Toast.makeText(mContext, "Invalid Email", Toast.LENGTH_LONG).show()
        }

        return isValid
    }

    fun checkUsername(etEmail: EditText?): Boolean {
        // Needs at least two characters from the allowed set, which includes @. "ab" passes; "a b"
        // fails on the space.
        val regex = "[a-zA-Z0-9.+_@-]{2,}\$"
        val email = etEmail?.text.toString()
        Timber.d("JSON EMAIL CHECK >>> $email")
        var isValid = if (email.isNotEmpty()) {
            email.matches(regex.toRegex())
        } else {
            false
        }

        if (email.isNotEmpty() && !isValid) {
            Toast.makeText(mContext, "Invalid Username", Toast.LENGTH_LONG).show()
        }

        return isValid
    }

}
