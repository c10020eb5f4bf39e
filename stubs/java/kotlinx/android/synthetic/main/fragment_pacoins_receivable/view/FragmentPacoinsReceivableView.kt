// Stand-in for the kotlin-android-extensions synthetic properties of layout fragment_pacoins_receivable
// (the Gradle-only plugin that generated them is not available here), as PacoinsReceivable.kt uses them.
// Each property finds its view by the R.id of the same name (failing if it is absent), under a View.
package kotlinx.android.synthetic.main.fragment_pacoins_receivable.view

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R

val View.recyclerview: RecyclerView
    get() = ViewCompat.requireViewById(this, R.id.recyclerview)
