/*
 * This fragment shows a hosted chat page in a WebView and covers the load with a progress dialog.
 * onViewCreated makes the window resize for and show the soft keyboard, fetches the Cache
 * singleton and configures the WebView. It then installs a client: each loaded resource triggers a
 * script that sets up the chat globals, and each finished page dismisses the dialog five seconds
 * later. initialize builds an HTML snippet that loads the chat widget asynchronously.
 */
package com.fentenor.superstore.packsupport

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils

class PackSupportChat : Fragment() {
    lateinit var cache: Cache
    val TAG = "PackSupportChat"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pack_support, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )

        // The !! throws if getInstance returns null, so the cache must be available before the
        // client below reads it.
        cache = Cache.getInstance(requireContext())!!

        ProgressDialogUtils.showDialog("Loading Please wait...", requireContext())
        requireView().findViewById<WebView>(R.id.webView).webViewClient = WebViewClient()
        requireView().findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webView).settings.apply {

            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
            defaultTextEncodingName = "utf-8"
        }
        // This assignment replaces the plain WebViewClient set above, so only these overrides
        // receive callbacks.
        requireView().findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView?, url: String?) {

                if(cache.getString("user") != null){
                    cache.getString("customer_name")
                    cache.getString("email")
                    cache.getString("user")
                    cache.getString("user")
                }
                cache.getString("firstname")
                cache.getString("lastname")

                if (PolicyChecker.getPolicy().kabisig.equals("true")) {
                    val customerName: String = cache.getString("customer_name")
                }
                cache.getString("email")


                // javascript: URLs run inside the currently loaded page. The !! throws
                // NullPointerException once the fragment's view is gone, and the empty catch
                // swallows it, so late callbacks do nothing.
                try {
                    this@PackSupportChat.view!!.findViewById<WebView>(R.id.webView)?.loadUrl("javascript:" + "var Tawk_API=Tawk_API||{};" +
                            "" +
                            " Tawk_LoadStart=new Date();")
                } catch (e: NullPointerException) {
                }


            }

            override fun onPageFinished(view: WebView?, weburl: String?) {
                // The no-argument Handler posts to the calling thread's looper. Every finished
                // page queues its own dismissal 5000 ms later, so several page loads queue several
                // dismissals.
                Handler().postDelayed(
                    {
                        ProgressDialogUtils.dismissDialog()
                    }, 5000)
            }
        }

        requireView().findViewById<WebView>(R.id.webView).loadUrl("https://tawk.to/chat/PROPERTY_ID/WIDGET_ID")




    }

    fun initialize(): String {
        // The script creates a new async script element and inserts it before the document's first
        // script, so the widget loads without blocking the page.
        return "<!--Start of Tawk.to Script-->\n" +
                "<script type=\"text/javascript\">\n" +
                "var Tawk_API=Tawk_API||{}, Tawk_LoadStart=new Date();\n" +
                "(function(){\n" +
                "var s1=document.createElement(\"script\"),s0=document.getElementsByTagName(\"script\")[0];\n" +
                "s1.async=true;\n" +
                "s1.src='https://embed.tawk.to/PROPERTY_ID/WIDGET_ID';\n" +
                "s1.charset='UTF-8';\n" +
                "s1.setAttribute('crossorigin','*');\n" +
                "s0.parentNode.insertBefore(s1,s0);\n" +
                "})();\n" +
                "</script>\n" +
                "<!--End of Tawk.to Script-->"
    }
}
