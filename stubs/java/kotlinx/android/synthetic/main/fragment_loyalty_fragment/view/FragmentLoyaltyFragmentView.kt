// Stand-in for the kotlin-android-extensions synthetic properties of layout
// fragment_loyalty_fragment (the Gradle-only plugin that generated them is not available here), as
// LoyaltyFragment.kt uses them. Each property finds its view by the R.id of the same name (failing
// if it is absent), on a View; item_bottom_progress_bar and progress_cycle by the id the layout
// gives those views (itemBottomProgressBar, progressCycle).
package kotlinx.android.synthetic.main.fragment_loyalty_fragment.view

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R
import com.fentenor.superstore.widget.Textview_OpenSansBold

val View.item_progress_bar: ProgressBar
    get() = ViewCompat.requireViewById(this, R.id.item_progress_bar)

val View.lin_no_results: LinearLayout
    get() = ViewCompat.requireViewById(this, R.id.lin_no_results)

val View.loyalty_total: Textview_OpenSansBold
    get() = ViewCompat.requireViewById(this, R.id.loyalty_total)

val View.recycler_view: RecyclerView
    get() = ViewCompat.requireViewById(this, R.id.recycler_view)

val View.tv_customer_name: Textview_OpenSansBold
    get() = ViewCompat.requireViewById(this, R.id.tv_customer_name)

val View.item_bottom_progress_bar: ProgressBar
    get() = ViewCompat.requireViewById(this, R.id.itemBottomProgressBar)

val View.progress_cycle: ProgressBar
    get() = ViewCompat.requireViewById(this, R.id.progressCycle)
