// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_login
// (the Gradle-only plugin that generated them is not available here), as LoginActivity.kt uses them.
// Each property looks its view up by the R.id of the same name, on an Activity.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.fentenor.superstore.R
import com.fentenor.superstore.widget.Textview_SourceSansProRegular
import com.google.android.material.checkbox.MaterialCheckBox

val Activity.access_code: EditText
    get() = findViewById(R.id.access_code)

val Activity.btn_register: Button
    get() = findViewById(R.id.btn_register)

val Activity.chk_policy: MaterialCheckBox
    get() = findViewById(R.id.chk_policy)

val Activity.email_sign_in_button: Button
    get() = findViewById(R.id.email_sign_in_button)

val Activity.forgot_password: Textview_SourceSansProRegular
    get() = findViewById(R.id.forgot_password)

val Activity.imageSwitcher: ImageSwitcher
    get() = findViewById(R.id.imageSwitcher)

val Activity.lin_access_code: LinearLayout
    get() = findViewById(R.id.lin_access_code)

val Activity.lin_chatus: LinearLayout
    get() = findViewById(R.id.lin_chatus)

val Activity.lin_login: LinearLayout
    get() = findViewById(R.id.lin_login)

val Activity.login_form: LinearLayout
    get() = findViewById(R.id.login_form)

val Activity.login_progress: RelativeLayout
    get() = findViewById(R.id.login_progress)

val Activity.password: EditText
    get() = findViewById(R.id.password)

val Activity.pw_sh: ImageView
    get() = findViewById(R.id.pw_sh)

val Activity.username: EditText
    get() = findViewById(R.id.username)
