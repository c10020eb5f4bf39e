// Stand-in for the kotlin-android-extensions synthetic properties of layout
// fragment_instore_stocktransfer (the Gradle-only plugin that generated them is not available
// here), as InstoreTransferStock.kt uses them. Each property finds its view by the R.id of the same
// name (failing if it is absent), on a Fragment's view; et_scanned_code and btn_searchSku by the id
// the layout gives those views (et_scannedCode, btn_search_sku).
package kotlinx.android.synthetic.main.fragment_instore_stocktransfer

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R
import com.fentenor.superstore.widget.Btn_RobotoBold

val Fragment.btn_scan: ImageView
    get() = ViewCompat.requireViewById(requireView(), R.id.btn_scan)

val Fragment.btn_searchSku: Button
    get() = ViewCompat.requireViewById(requireView(), R.id.btn_search_sku)

val Fragment.btn_submit: Btn_RobotoBold
    get() = ViewCompat.requireViewById(requireView(), R.id.btn_submit)

val Fragment.recycler_view: RecyclerView
    get() = ViewCompat.requireViewById(requireView(), R.id.recycler_view)

val Fragment.et_scanned_code: EditText
    get() = ViewCompat.requireViewById(requireView(), R.id.et_scannedCode)
