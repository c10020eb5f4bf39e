// Stand-in for the kotlin-android-extensions synthetic properties of layout fragment_pack_support
// (the Gradle-only plugin that generated them is not available here), as WebDynamicFragment.kt uses
// them. Each property finds its view by the R.id of the same name (failing if it is absent), on a
// Fragment's view.
package kotlinx.android.synthetic.main.fragment_pack_support

import android.webkit.WebView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.fentenor.superstore.R

val Fragment.webView: WebView
    get() = ViewCompat.requireViewById(requireView(), R.id.webView)
