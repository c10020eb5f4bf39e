/*
 * Shows a static FAQ screen inflated through FragmentPacreditFaqsBinding, with a close button that
 * pops the activity's fragment back stack. The pop is skipped once the manager's state is saved,
 * because an immediate back-stack operation after that point throws.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentenor.superstore.databinding.FragmentPacreditFaqsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PacreditFaq: Hilt_PacreditFaq() {

    companion object{
        val TAG: String = "PacreditFaq"
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentPacreditFaqsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPacreditFaqsBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener {
            if (!requireActivity().supportFragmentManager.isStateSaved) {
                // The pop runs synchronously, so the FAQ fragment is removed before the click
                // handler returns.
                requireActivity().supportFragmentManager.popBackStackImmediate()
            }
        }
    }

}
