/*
 * Shows a settlements advisory as a dialog fragment that does nothing beyond closing. Its view is
 * inflated from DialogSettlementsAdvisoryBinding, and the close button is the only wired control.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fentenor.superstore.databinding.DialogSettlementsAdvisoryBinding

class SettlementsAdvisoryDialog : DialogFragment() {
    private lateinit var binding: DialogSettlementsAdvisoryBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSettlementsAdvisoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initComponents()
    }

    private fun initComponents() {
        binding.btnClose.setOnClickListener {
            // dialog is non-null while the fragment is shown as a dialog, which holds whenever the
            // button can be tapped.
            dialog!!.dismiss()
        }
    }
}
