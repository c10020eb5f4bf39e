/*
 * Shows loan terms and conditions from a bundled HTML asset in a WebView, with a logo loaded
 * through Picasso. The user's choice is passed back through the activity-scoped
 * PacreditLoadViewModel rather than returned directly: accept calls setCheck(true), close calls
 * setCheck(false), and both then dismiss the dialog.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentPacreditTermsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TermsAndConditionDialog(
    private val fragment: Fragment
) : Hilt_TermsAndConditionDialog() {

    interface TACDialogResult {
        fun TACDialogResult(bool: Boolean)
    }

    /**
     * activityViewModels shares this instance with the host activity and its other fragments, so
     * the value set here is visible to them after dismissal.
     */
    private val pacreditViewModel: PacreditLoadViewModel by activityViewModels()
     private lateinit var binding : FragmentPacreditTermsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPacreditTermsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using the same drawable as the placeholder and the error image keeps the logo visible
        // even if the load fails. noFade skips the fade-in.
        val picassoIN: RequestCreator = Picasso.get().load( R.drawable.ic_packworks_logo_variation1)
            .placeholder(R.drawable.ic_packworks_logo_variation1).error(R.drawable.ic_packworks_logo_variation1).noFade()
        picassoIN.into(binding.imgLogo)

        val htmlAsSpanned: Spanned
        val pp1 = getString(R.string.pp_1)
        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY needs API 24 (N), so older devices
        // use the one-argument form.
        htmlAsSpanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(pp1, Html.FROM_HTML_MODE_LEGACY);
        } else {
            Html.fromHtml(pp1);
        }

        binding.webView.loadUrl("file:///android_asset/tc_loan.html")

        // Closing counts as declining, so the shared flag is set to false before dismissing.
        this.view!!.findViewById<ImageView>(R.id.btnClose).apply {
            setOnClickListener {
                pacreditViewModel.setCheck(false)
                dismiss()
            }
        }
        this.view!!.findViewById<AppCompatButton>(R.id.btnAcceptTerms).apply {
            setOnClickListener {
                pacreditViewModel.setCheck(true)
                dismiss()
            }
        }
    }

    /**
     * Applies the RoundedCornersDialog style to the dialog window.
     */
    override fun getTheme(): Int = R.style.RoundedCornersDialog


}
