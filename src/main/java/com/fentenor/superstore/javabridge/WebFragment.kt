/*
 * Hosts a WebView that loads a registration page or a wallet page depending on the "flag"
 * argument, and links that page to native code. onViewCreated reads the arguments, configures the
 * WebView and registers a JavaScript interface under the name "Android". It then shows a progress
 * dialog that is dismissed shortly after the page finishes loading, and loads the chosen URL.
 * Native code can call back into the page with sendAndroidToWebView, close the host activity with
 * a result through callWebBridgetoClose, and return picked files to the chrome client. myWebView
 * is assigned only at the end of onViewCreated, so the methods that use it must not run before
 * then.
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
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.squareup.moshi.Moshi
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.mvvm.data.dto.profile.Profile
import com.fentenor.superstore.utils.ProgressDialogUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

class WebFragment : Fragment() {
    val TAG = "WebFragment"
    lateinit var myWebView: WebView

    /**
     * Receives the files picked through contentLauncher via receiveFileCallback, and is installed
     * as the WebView's chrome client in onViewCreated.
     */
    private val chromeClient = AppChromeClient(WeakReference(this))
    lateinit var cache: Cache
    /**
     * Registered during construction because registerForActivityResult has to be called before the
     * fragment is created.
     */
    private var contentLauncher: ActivityResultLauncher<String> = getMultipleContentLauncher()
    /**
     * Assigned only when pageFlag is "profile". Other code checks isInitialized before reading it.
     */
    lateinit var profile: Profile
    lateinit var pageFlag: String


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_pack_support, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )

        cache = Cache.getInstance(requireContext())
        // A missing argument gives null, and toString turns that into the text "null". A missing
        // flag therefore takes the wallet branches below.
        val profileStringJson  = arguments?.get("profile").toString()
        pageFlag = arguments?.get("flag").toString()
        if (pageFlag == "profile") {
            val moshi: Moshi = Moshi.Builder().build()
            val profileJSONAdapter = moshi.adapter(Profile::class.java)
            // A JSON payload that decodes to null makes the !! throw here.
            profile = profileJSONAdapter.fromJson(profileStringJson)!!
        }

        requireView().findViewById<WebView>(R.id.webView).webViewClient = WebViewClient()

        requireView().findViewById<WebView>(R.id.webView).apply {
            val webSettings = settings
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = true
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = false
            webSettings.setSupportZoom(true)
            webSettings.defaultTextEncodingName = "utf-8"
            webSettings.allowFileAccess = true
            webSettings.pluginState = WebSettings.PluginState.ON
            webSettings.mediaPlaybackRequiresUserGesture = false
        }

        // Skips showing the dialog while the activity is finishing.
        if (requireActivity().isFinishing.not()) {
            ProgressDialogUtils.showDialog("Loading....", requireActivity())
        }

        if (pageFlag == "cash_out") {
            // The profile is left at its default value here
            requireView().findViewById<WebView>(R.id.webView).addJavascriptInterface(
                WebAppInterface(
                    requireContext(),
                    this,
                    flag = pageFlag
                ), "Android"
            )
        } else {
            // For any flag other than "cash_out", the interface receives the parsed profile, or
            // null when the flag is not "profile".
            requireView().findViewById<WebView>(R.id.webView).addJavascriptInterface(
                WebAppInterface(
                    requireContext(),
                    this,
                    if (::profile.isInitialized) profile else null,
                    pageFlag
                ), "Android"
            )
        }
        requireView().findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, weburl: String?) {
                // Waits 500 ms after the load finishes before dismissing the progress dialog shown
                // above.
                Handler().postDelayed({
                    ProgressDialogUtils.dismissDialog()
                }, 500)
            }
        }
        requireView().findViewById<WebView>(R.id.webView).webChromeClient = chromeClient

        // A "profile" flag builds the registration address from the cached session token, which
        // falls back to "" when it is absent. Any other flag, including "null", loads the wallet
        // page.
        var url = if (pageFlag == "profile") {
            "https://kyc-app.example/registration/" +
                    "?session_token=${cache.getString("cache_token_session_kyc", "")}" +
                    "&clientType=android"
        } else {
            "https://wallet-app.example/"
        }

        // The query carries the session token, so only the address part is logged
        Timber.d("URL : ${url.substringBefore("?")}")
        requireView().findViewById<WebView>(R.id.webView).loadUrl(url)

        // Stored last, after loading has started. clearWalletWebViewHistory and
        // sendAndroidToWebView read this field.
        myWebView = requireView().findViewById<WebView>(R.id.webView)
    }


    fun clearWalletWebViewHistory(){
        CoroutineScope(Dispatchers.Main).launch {
            myWebView.clearHistory()
            Timber.d("WebView history cleared.")
        }
    }

    /**
     * The coroutine waits 500 ms and then runs the page's sendAndroidToWebView function. For
     * example, the message a"b arrives in the page as the string "a\"b".
     */
    fun sendAndroidToWebView(message: String) {
        // Ensure that this code is executed on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            // Call the page's JavaScript function with the message as a quoted string literal
            myWebView.loadUrl("javascript:sendAndroidToWebView(${JSONObject.quote(message)})")
        }
    }

    /**
     * Returns data to the caller as the "data" extra on the activity's own intent, with RESULT_OK,
     * and then finishes the activity. When the fragment is no longer attached, the call does
     * nothing.
     */
    fun callWebBridgetoClose(data: String?) {
        Timber.d("callWebBridgetoClose called")
        if (activity != null && isAdded) {
            val intent = requireActivity().intent
            intent.putExtra("data", data)
            requireActivity().setResult(AppCompatActivity.RESULT_OK, intent)
            requireActivity().finish()
            Timber.d("callWebBridgetoClose destorys the webview activity")
        }
    }

    /* File I/O START */
    private fun getMultipleContentLauncher(): ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) {
            // After the toast, an empty selection is still passed on to receiveFileCallback as an
            // empty array.
            if (it.isEmpty()) {
                Toast.makeText(requireContext(), "No Files Selected.", Toast.LENGTH_SHORT).show()
            }
            chromeClient.receiveFileCallback(it.toTypedArray())
        }

    fun launchGetMultipleContents(type: String) {
        contentLauncher.launch(type)
    }

    /* File I/O END */

    fun onBackPressed() {
        // Back steps through the page history first. Only when there is no earlier page does the
        // non-cancelable dialog ask whether to close, and "Yes" finishes the activity.
        if (requireView().findViewById<WebView>(R.id.webView).canGoBack()) {
            requireView().findViewById<WebView>(R.id.webView).goBack()
        } else {
            AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Exit!")
                .setMessage("Are you sure you want to close?")
                .setPositiveButton(
                    "Yes"
                ) { dialogInterface, i -> requireActivity().finish() }
                .setNegativeButton("No", null)
                .show()
        }
    }

}
