/*
 * Info dialog that shows one of two layout sections, chosen by a flag string kept in its
 * arguments. The close button dismisses it.
 */
package com.fentenor.superstore.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentSettingInfoDialogBinding

class SettingInfoDialog() : DialogFragment() {
    // The flag is kept in the arguments so it survives the fragment's recreation.
    constructor(flag: String) : this() {
        arguments = Bundle().apply { putString("flag", flag) }
    }

    /**
     * Read from the arguments on each access. This throws if the no-arg constructor was used
     * without setting a flag.
     */
    val flag: String get() = requireArguments().getString("flag")!!
    private lateinit var binding: FragmentSettingInfoDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
         binding = FragmentSettingInfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close button is looked up on the view directly rather than through the binding.
        requireView().findViewById<Button>(R.id.btn_close).setOnClickListener {
            dialog!!.dismiss()
        }
        initViews()
    }

    private fun initViews() {
        // Only "settings" and "qr_scan" reveal a section. Any other value leaves both sections as
        // the layout defines them.
        when(flag){
            "settings" -> binding.linSettings.visibility = View.VISIBLE
            "qr_scan" -> binding.linCustomerScan.visibility = View.VISIBLE
        }
    }
}
