package com.fentenor.superstore.javabridge

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import java.lang.ref.WeakReference

/**
 * Chrome client of the web screens: a page's file input opens the system picker through the
 * fragment, and the picked files come back through receiveFileCallback.
 */
class AppChromeClient(private val fragment: WeakReference<WebFragment>) : WebChromeClient() {

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        val host = fragment.get() ?: return false
        // A request still open is answered empty before the new one takes its place
        this.filePathCallback?.onReceiveValue(arrayOf())
        this.filePathCallback = filePathCallback
        val type = fileChooserParams?.acceptTypes?.firstOrNull { it.isNotEmpty() } ?: "*/*"
        host.launchGetMultipleContents(type)
        return true
    }

    fun receiveFileCallback(uris: Array<Uri>) {
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
    }
}
