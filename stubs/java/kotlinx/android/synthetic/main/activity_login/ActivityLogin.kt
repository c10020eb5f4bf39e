// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_login (the
// Gradle-only plugin that generated them is not available here), as LoginActivity.kt uses them.
// Each property finds its view by the R.id of the same name (failing if it is absent), on an
// Activity.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.fentenor.superstore.R
import com.fentenor.superstore.widget.Textview_SourceSansProRegular
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * Each property finds its view again on every read through ActivityCompat.requireViewById, which
 * throws IllegalArgumentException for a missing id. The plugin's synthetics, by contrast, cache
 * found views per Activity and give null for an absent view.
 */
val Activity.access_code: EditText
    get() = ActivityCompat.requireViewById(this, R.id.access_code)

val Activity.btn_register: Button
    get() = ActivityCompat.requireViewById(this, R.id.btn_register)

val Activity.chk_policy: MaterialCheckBox
    get() = ActivityCompat.requireViewById(this, R.id.chk_policy)

val Activity.email_sign_in_button: Button
    get() = ActivityCompat.requireViewById(this, R.id.email_sign_in_button)

val Activity.forgot_password: Textview_SourceSansProRegular
    get() = ActivityCompat.requireViewById(this, R.id.forgot_password)

val Activity.imageSwitcher: ImageSwitcher
    get() = ActivityCompat.requireViewById(this, R.id.imageSwitcher)

val Activity.lin_access_code: LinearLayout
    get() = ActivityCompat.requireViewById(this, R.id.lin_access_code)

val Activity.lin_chatus: LinearLayout
    get() = ActivityCompat.requireViewById(this, R.id.lin_chatus)

val Activity.lin_login: LinearLayout
    get() = ActivityCompat.requireViewById(this, R.id.lin_login)

val Activity.login_form: LinearLayout
    get() = ActivityCompat.requireViewById(this, R.id.login_form)

val Activity.login_progress: RelativeLayout
    get() = ActivityCompat.requireViewById(this, R.id.login_progress)

val Activity.password: EditText
    get() = ActivityCompat.requireViewById(this, R.id.password)

val Activity.pw_sh: ImageView
    get() = ActivityCompat.requireViewById(this, R.id.pw_sh)

val Activity.username: EditText
    get() = ActivityCompat.requireViewById(this, R.id.username)

val Activity.pack_chat: LinearLayout
    get() = ActivityCompat.requireViewById(this, R.id.pack_chat)

val Activity.register_new_store: Textview_SourceSansProRegular
    get() = ActivityCompat.requireViewById(this, R.id.register_new_store)

val Activity.tv_versionNumber: TextView
    get() = ActivityCompat.requireViewById(this, R.id.tv_versionNumber)
