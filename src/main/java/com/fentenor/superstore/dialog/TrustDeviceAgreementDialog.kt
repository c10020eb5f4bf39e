/*
 * Shows a two-button dialog and reports which button was pressed as a boolean fragment result on
 * the FragmentManager that hosts it. show adds it with back press and outside touches disabled;
 * onCreateView inflates the binding, onViewCreated wires both buttons, and each button calls
 * setResult. A listener must be registered on that same FragmentManager for the result to arrive.
 */
package com.fentenor.superstore.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fentenor.superstore.databinding.DialogTrustDeviceAgreementBinding

/**
 * Agreement shown before a device is trusted. The answer goes back as the fragment result
 * "TrustDeviceAgreementDialog" with the boolean "agreement".
 */
class TrustDeviceAgreementDialog : DialogFragment() {

    private lateinit var binding: DialogTrustDeviceAgreementBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTrustDeviceAgreementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.agreeBtn.setOnClickListener { setResult(true) }
        binding.disagreeBtn.setOnClickListener { setResult(false) }
    }

    private fun setResult(agree: Boolean) {
        // The result is posted before dismiss, and TAG serves as both the fragment tag and the
        // result key.
        parentFragmentManager.setFragmentResult(TAG, bundleOf("agreement" to agree))
        dismiss()
    }

    companion object {
        private const val TAG = "TrustDeviceAgreementDialog"

        fun show(supportFragmentManager: FragmentManager) {
            val dialog = TrustDeviceAgreementDialog()
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, TAG)
        }
    }
}
