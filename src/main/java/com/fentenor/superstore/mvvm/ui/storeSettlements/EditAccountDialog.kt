/*
 * Shows a form for adding or editing a settlement account number and hands the result to a caller.
 * In onViewCreated it reads the page flag and a JSON-encoded account from the arguments, and it
 * also gets the cache. These must be set before initComponents runs, because the submit handler
 * reads them. On submit, the input is checked and a new SettlementsAccountNumbers is built. That
 * object goes to the callback, and then the dialog is dismissed.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.squareup.moshi.Moshi
import com.fentenor.superstore.Cache
import com.fentenor.superstore.databinding.DialogEditSettlementAccountBinding
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.SettlementsAccountNumbers
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EditAccountDialog() : Hilt_EditAccountDialog() {

    private lateinit var binding: DialogEditSettlementAccountBinding

    /**
     * Assigned only in the injected constructor, and read by the submit handler.
     */
    lateinit var callback: DialogCallback

    private val moshi: Moshi = Moshi.Builder().build()

    interface DialogCallback {
        fun dialogReturn(payload: SettlementsAccountNumbers)
    }

    private lateinit var pageFlag: String
    private lateinit var accountNumber: SettlementsAccountNumbers
    private lateinit var cache: Cache

    // The no-argument constructor lets the system recreate the dialog; the callback cannot be kept
    // in the arguments, so a recreated dialog has none.
    @Inject constructor(fragment: Fragment) : this() {
        try {
            // The cast fails if the fragment does not implement DialogCallback; the failure is
            // rethrown with its own message.
            callback = fragment as DialogCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Dialog must implement throwback")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogEditSettlementAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments
        val acctNoAdapter = moshi.adapter(SettlementsAccountNumbers::class.java)

        // Arguments must be set, because of the !!. A missing or empty flag becomes "". A
        // non-empty flag later clears store_account_id in the payload.
        pageFlag = if (bundle!!.getString("pageFlag") != null && bundle.getString("pageFlag") != "") {
            bundle.getString("pageFlag")!!
        } else {
            ""
        }

        // A missing or empty account gives a default object. Moshi returns null for the JSON text
        // null, so that input throws here.
        accountNumber = if (bundle.getString("account") != null && bundle.getString("account") != "") {
            acctNoAdapter.fromJson(bundle.getString("account")!!)!!
        } else {
            SettlementsAccountNumbers()
        }

        cache = Cache.getInstance(requireContext())

        initComponents()
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    private fun initComponents() {
        val languages = arrayOf("Gcash", "Maya")
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, languages)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerAccountType.adapter = adapter

        // Throws if account_type is null. Any case of "gcash" selects 0, and an empty type also
        // selects 0. Any other value, such as "Maya", selects 1.
        val defaultItem = when (accountNumber.account_type!!.lowercase()) {
            "gcash" -> 0
            else -> if (accountNumber.account_type != "") 1 else 0
        }
        binding.spinnerAccountType.setSelection(defaultItem)

        // The title depends on the tag the dialog was shown with. Only EDIT_ACCOUNT shows the
        // number.
        binding.tvActionTitle.text = when (this.tag) {
            EDIT_ACCOUNT -> "Edit Account ${accountNumber.account_number}"
            ADD_ACCOUNT -> "Add new account"
            else -> ""
        }

        binding.etAccountNumber.setText(accountNumber.account_number)

        binding.btnCancel.setOnClickListener { dialog!!.dismiss() }
        binding.btnSubmit.setOnClickListener {
            // The number must be "09" plus nine digits (11 characters, such as 09171234567) or
            // "+639" plus nine digits (13 characters).
            val regex = """^(09|\+639)\d{9}$""".toRegex()
            if (!regex.matches(binding.etAccountNumber.text.toString())) {
                Toast.makeText(requireContext(), "Invalid PH Number", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Only empty remarks are rejected; remarks made only of spaces pass.
            if (binding.etRemarks.text.toString() == "") {
                Toast.makeText(requireContext(), "Please fill up remarks", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // A fresh object is built. Only is_primary is copied from the original, and
            // is_validated is always reset.
            val payload = SettlementsAccountNumbers()
            payload.account_number = binding.etAccountNumber.text.toString()
            // The label is lowercased, so "Gcash" becomes "gcash", the form the check above
            // compares against.
            payload.account_type = binding.spinnerAccountType.selectedItem.toString().lowercase()
            payload.is_primary = accountNumber.is_primary
            payload.is_validated = false
            payload.remarks = binding.etRemarks.text.toString()
            payload.store_account_id = if (pageFlag == "") {
                accountNumber.store_account_id
            } else {
                null
            }
            payload.store_id = cache.getString("store_id")
            // The type carries the tag, so the caller can tell an add from an edit.
            payload.type = tag

            callback.dialogReturn(payload)

            dialog!!.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Used as tag values and compared when setting the title.
         */
        const val ADD_ACCOUNT = "added new account"
        const val EDIT_ACCOUNT = "edit"
    }
}
