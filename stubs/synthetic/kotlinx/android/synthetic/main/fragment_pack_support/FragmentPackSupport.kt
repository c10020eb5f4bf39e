// Stand-in for the kotlin-android-extensions synthetic properties of layout fragment_pack_support
// (the Gradle-only plugin that generated them is not available here), as WebDynamicFragment.kt uses them.
// Each property looks its view up by the R.id of the same name, on a Fragment's view.
package kotlinx.android.synthetic.main.fragment_pack_support

import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.fentenor.superstore.R

val Fragment.webView: WebView
    get() = requireView().findViewById(R.id.webView)
