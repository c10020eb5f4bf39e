// Stand-in for the kotlin-android-extensions synthetic properties of layout fragment_loyalty_page
// (the Gradle-only plugin that generated them is not available here), as Loyalty.kt uses them.
// Each property looks its view up by the R.id of the same name, on a Fragment's view.
package kotlinx.android.synthetic.main.fragment_loyalty_page

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R

val Fragment.recyclerview: RecyclerView
    get() = requireView().findViewById(R.id.recyclerview)
