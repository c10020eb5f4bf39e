/*
 * A dialog fragment that shows the settlements quick-guide layout, inflated in onCreateView and
 * given a close button in onViewCreated.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fentenor.superstore.databinding.DialogSettlementsQuickGuideBinding

class SettlementsQuickGuideDialog : DialogFragment() {

    private lateinit var binding: DialogSettlementsQuickGuideBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSettlementsQuickGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initComponents()
    }

    private fun initComponents() {
        binding.btnClose.setOnClickListener {
            // The !! requires the fragment's Dialog to exist, so this works only when the fragment
            // is shown as a dialog.
            dialog!!.dismiss()
        }
    }

}
