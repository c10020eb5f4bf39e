// Stand-in for the kotlin-android-extensions synthetic properties of layout fragment_sales_agent_form
// (the Gradle-only plugin that generated them is not available here), as SalesAgentForm.kt uses them.
// Each property looks its view up by the R.id of the same name, on a Fragment's view.
package kotlinx.android.synthetic.main.fragment_sales_agent_form

import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.fentenor.superstore.R
import com.fentenor.superstore.widget.Btn_RobotoBold

val Fragment.bSubmit: Btn_RobotoBold
    get() = requireView().findViewById(R.id.bSubmit)

val Fragment.et_agent_address: EditText
    get() = requireView().findViewById(R.id.et_agent_address)

val Fragment.et_agent_email: EditText
    get() = requireView().findViewById(R.id.et_agent_email)

val Fragment.et_agent_lname: EditText
    get() = requireView().findViewById(R.id.et_agent_lname)

val Fragment.et_agent_name: EditText
    get() = requireView().findViewById(R.id.et_agent_name)

val Fragment.et_agent_password: EditText
    get() = requireView().findViewById(R.id.et_agent_password)

val Fragment.et_agent_password_confirm: EditText
    get() = requireView().findViewById(R.id.et_agent_password_confirm)

val Fragment.et_agent_username: EditText
    get() = requireView().findViewById(R.id.et_agent_username)

val Fragment.lintv_password: LinearLayout
    get() = requireView().findViewById(R.id.lintv_password)

val Fragment.lintv_password_confirm: LinearLayout
    get() = requireView().findViewById(R.id.lintv_password_confirm)
