/*
 * A fragment for the enrollment screen that shows a QR code and a back button. onCreateView
 * inflates the binding, and onViewCreated then calls initComponents, which relies on that binding.
 * The back button closes the hosting activity with a slide animation. The QR image is generated
 * into ivQr each time the view is created.
 */
package com.fentenor.superstore.mvvm.ui.kasukiProgram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentKasukiEnrollmentBinding
import com.fentenor.superstore.utils.BarcodeViewerUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KasukiEnrollment : Hilt_KasukiEnrollment() {

    private lateinit var binding: FragmentKasukiEnrollmentBinding

    companion object {
        val TAG = KasukiEnrollment::class.java.simpleName

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentKasukiEnrollmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initComponents()
    }

    private fun initComponents() {
        binding.linBtnBack.setOnClickListener {
            requireActivity().finish()
            // Called right after finish so this custom slide replaces the default exit transition
            // of the closing activity.
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

        // Renders a QR code for the fixed link into ivQr. requireContext throws if the fragment is
        // no longer attached.
        BarcodeViewerUtils.setBarcodeToImage(requireContext(),"https://www.messenger.com/t/000000000000000",binding.ivQr,"qrcode_160")
    }
}
