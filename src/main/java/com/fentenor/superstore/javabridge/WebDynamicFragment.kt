/*
 * Shows the page named by the "url" argument in the layout's webView, with JavaScript, DOM storage
 * and zoom turned on. A loading dialog appears before the load and is dismissed shortly after a
 * page finishes. Back presses step through the WebView history, and once no history is left the
 * user is asked before the host activity is finished. onBackPressed reads the inflated view, so it
 * can only work after onViewCreated has run.
 */
package com.fentenor.superstore.javabridge

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.ProgressDialogUtils
import kotlinx.android.synthetic.main.fragment_pack_support.*
import timber.log.Timber

class WebDynamicFragment : Fragment(){

    val TAG = "WebDynamicFragment"
    lateinit var cache: Cache
    lateinit var myWebView: WebView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_pack_support, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the keyboard visible and resizes the window, so page input fields stay above the
        // keyboard.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        cache = Cache.getInstance(requireContext())

        val url = arguments?.get("url").toString()

        webView.webViewClient = WebViewClient()
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
            defaultTextEncodingName = "utf-8"
            allowFileAccess = true
            setPluginState(WebSettings.PluginState.ON)
            mediaPlaybackRequiresUserGesture = false
        }

        webView.settings.javaScriptEnabled = true
        webView.settings.useWideViewPort = true

        // The dialog is skipped when the activity is already finishing, so it is never attached to
        // a closing window.
        if (!requireActivity().isFinishing) {
            ProgressDialogUtils.showDialog("Loading....", requireActivity())
        }

        // Replaces the plain client set earlier; only onPageFinished is overridden, so links keep
        // loading inside this WebView.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, weburl: String?) {
                // onPageFinished runs for every finished page, including later navigations, and
                // each run schedules a dismiss 500 ms later.
                Handler().postDelayed({ ProgressDialogUtils.dismissDialog() }, 500)
            }
        }

        Timber.d("URL : $url")

        webView.loadUrl(url)

        myWebView = webView
    }

    fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            // The dialog cannot be cancelled, so the user must pick an answer; "Yes" finishes the
            // host activity and "No" just closes the dialog.
            AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Exit!")
                .setMessage("Are you sure you want to close?")
                .setPositiveButton("Yes") { dialogInterface, i -> requireActivity().finish() }
                .setNegativeButton("No", null)
                .show()
        }
    }
}
