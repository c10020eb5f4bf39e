// Stand-in for the kotlin-android-extensions synthetic properties of layout fragment_loyalty_page
// (the Gradle-only plugin that generated them is not available here), as Loyalty.kt uses them. Each
// property finds its view by the R.id of the same name (failing if it is absent), on a Fragment's
// view.
package kotlinx.android.synthetic.main.fragment_loyalty_page

import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R

val Fragment.recyclerview: RecyclerView
    get() = ViewCompat.requireViewById(requireView(), R.id.recyclerview)

val Fragment.lin_no_results: LinearLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.lin_no_results)

val Fragment.item_progress_bar: ProgressBar
    get() = ViewCompat.requireViewById(requireView(), R.id.item_progress_bar)

val Fragment.item_bottom_progress_bar: ProgressBar
    get() = ViewCompat.requireViewById(requireView(), R.id.item_bottom_progress_bar)
