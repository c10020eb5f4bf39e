// Stand-in for the kotlin-android-extensions synthetic properties of layout fragment_order_booking
// (the Gradle-only plugin that generated them is not available here), as OrderBookingFragment.kt uses them.
// Each property looks its view up by the R.id of the same name, on a View.
package kotlinx.android.synthetic.main.fragment_order_booking.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import com.fentenor.superstore.R
import com.fentenor.superstore.widget.Btn_RobotoBold
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular
import com.fentenor.superstore.widget.Textview_RobotoBold

val View.btn_category: RelativeLayout
    get() = findViewById(R.id.btn_category)

val View.btn_review: Btn_RobotoBold
    get() = findViewById(R.id.btn_review)

val View.et_category: Edittext_SourceSansProRegular
    get() = findViewById(R.id.et_category)

val View.et_product_type: Edittext_SourceSansProRegular
    get() = findViewById(R.id.et_product_type)

val View.et_search_bar: Edittext_SourceSansProRegular
    get() = findViewById(R.id.et_search_bar)

val View.et_sub_category: Edittext_SourceSansProRegular
    get() = findViewById(R.id.et_sub_category)

val View.img_grid: ImageView
    get() = findViewById(R.id.img_grid)

val View.img_list: ImageView
    get() = findViewById(R.id.img_list)

val View.lin_clear_filter: Textview_RobotoBold
    get() = findViewById(R.id.lin_clear_filter)

val View.lin_grid: LinearLayout
    get() = findViewById(R.id.lin_grid)

val View.lin_list: LinearLayout
    get() = findViewById(R.id.lin_list)

val View.spin_uom: Spinner
    get() = findViewById(R.id.spin_uom)

val View.view_uom: LinearLayout
    get() = findViewById(R.id.view_uom)
