/*
 * Shows a promo agreement screen and, when the user agrees, posts a fragment result under the key
 * AGREE before returning to the previous screen. onViewCreated opens a DBHelper, reads the
 * isOffline flag from the arguments, renders the agreement as HTML from a string resource, and
 * then wires the buttons. If the promo is offline and the stored app value "has_trusted" is not
 * "true", agreeing shows a blocking dialog instead of posting the result.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentAgreementFormBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint class AgreementForm : Hilt_AgreementForm() {

    companion object {
        val TAG = "AgreementForm"
        val AGREE = "agree"
    }

    private val kabisigPromoPageViewModel: KabisigPromoPageViewModel by activityViewModels()
    private var _binding: FragmentAgreementFormBinding? = null
    private lateinit var agreementText: String
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var bundle: Bundle
    private lateinit var dbH: DBHelper
    private var isOffline: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View { // Inflate the layout for this fragment
        _binding = FragmentAgreementFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dbH = DBHelper(Constants.getMPID(),context)

        // Arguments are required; a fragment added without a Bundle throws here, while a Bundle
        // lacking "isOffline" falls back to false, which means the online path.
        bundle = arguments!!
        isOffline = bundle.getBoolean("isOffline", false)

        agreementText = getString(R.string.agreement_form_text_bold)
        // The resource text carries HTML markup, so it is parsed rather than assigned as plain
        // text.
        binding.agreementTv.text = Html.fromHtml(agreementText, Html.FROM_HTML_MODE_LEGACY)

        initOnClick()
    }

    fun initOnClick() {
        binding.linBtnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

        // When isOffline is false, the trust value is not checked and the result is always posted.
        binding.btnAgree.setOnClickListener {
            // Offline promos need a trusted device before the agreement is accepted
            if (dbH.getAppData("has_trusted") != "true" && isOffline) showTrustedDevicePrompt() else setResult()
        }
    }

    private fun setResult() {
        // The result is posted before the pop, so a listener registered for AGREE receives
        // "bundleKey" mapped to "result" once it is active again.
        requireActivity().supportFragmentManager.setFragmentResult(AGREE, bundleOf("bundleKey" to "result"))
        requireActivity().supportFragmentManager.popBackStack()
        requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
    }

    private fun initListeners() {
        binding.linBtnBack.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

        binding.btnAgree.setOnClickListener {}
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out. OK only closes the prompt; the
     * agreement result is not posted.
     */
    private fun showTrustedDevicePrompt() {
        AlertDialog.Builder(context)
            .setTitle("No Trusted Device")
            .setMessage("You need to trust a device for Promo Online/Offline")
            .setPositiveButton(
                "OK"
            ) { dialogInterface: DialogInterface?, i: Int -> dialogInterface?.dismiss() }.setIcon(
                android.R.drawable.ic_dialog_alert
            )
            .setCancelable(false)
            .show()
    }
}
