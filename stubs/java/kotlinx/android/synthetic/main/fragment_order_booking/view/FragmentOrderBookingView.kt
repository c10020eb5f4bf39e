// Stand-in for the kotlin-android-extensions synthetic properties of layout fragment_order_booking
// (the Gradle-only plugin that generated them is not available here), as OrderBookingFragment.kt
// uses them. Each property finds its view by the R.id of the same name (failing if it is absent),
// on a View; recycler_view, lin_sub_cat and lin_prod_type by the id the layout gives those views
// (recyclerView, lin_subCat, lin_prodType).
package kotlinx.android.synthetic.main.fragment_order_booking.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R
import com.fentenor.superstore.widget.Btn_RobotoBold
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular
import com.fentenor.superstore.widget.Textview_RobotoBold

val View.btn_category: RelativeLayout
    get() = ViewCompat.requireViewById(this, R.id.btn_category)

val View.btn_review: Btn_RobotoBold
    get() = ViewCompat.requireViewById(this, R.id.btn_review)

val View.et_category: Edittext_SourceSansProRegular
    get() = ViewCompat.requireViewById(this, R.id.et_category)

val View.et_product_type: Edittext_SourceSansProRegular
    get() = ViewCompat.requireViewById(this, R.id.et_product_type)

val View.et_search_bar: Edittext_SourceSansProRegular
    get() = ViewCompat.requireViewById(this, R.id.et_search_bar)

val View.et_sub_category: Edittext_SourceSansProRegular
    get() = ViewCompat.requireViewById(this, R.id.et_sub_category)

val View.img_grid: ImageView
    get() = ViewCompat.requireViewById(this, R.id.img_grid)

val View.img_list: ImageView
    get() = ViewCompat.requireViewById(this, R.id.img_list)

val View.lin_clear_filter: Textview_RobotoBold
    get() = ViewCompat.requireViewById(this, R.id.lin_clear_filter)

val View.lin_grid: LinearLayout
    get() = ViewCompat.requireViewById(this, R.id.lin_grid)

val View.lin_list: LinearLayout
    get() = ViewCompat.requireViewById(this, R.id.lin_list)

val View.spin_uom: Spinner
    get() = ViewCompat.requireViewById(this, R.id.spin_uom)

val View.view_uom: LinearLayout
    get() = ViewCompat.requireViewById(this, R.id.view_uom)

val View.lin_sub_cat: LinearLayout
    get() = ViewCompat.requireViewById(this, R.id.lin_subCat)

val View.lin_prod_type: LinearLayout
    get() = ViewCompat.requireViewById(this, R.id.lin_prodType)

val View.recycler_view: RecyclerView
    get() = ViewCompat.requireViewById(this, R.id.recyclerView)
