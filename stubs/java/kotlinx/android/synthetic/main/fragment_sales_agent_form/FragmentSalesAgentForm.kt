// Stand-in for the kotlin-android-extensions synthetic properties of layout
// fragment_sales_agent_form (the Gradle-only plugin that generated them is not available here), as
// SalesAgentForm.kt uses them. Each property finds its view by the R.id of the same name (failing
// if it is absent), on a Fragment's view; linReq, title_holder, tv_pass_label and
// tv_passconfirm_label by the id the layout gives those views (lin_req, titleHolder, tv_passLabel,
// tv_passconfirmLabel).
package kotlinx.android.synthetic.main.fragment_sales_agent_form

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.fentenor.superstore.R
import com.fentenor.superstore.widget.Btn_RobotoBold

val Fragment.bSubmit: Btn_RobotoBold
    get() = ViewCompat.requireViewById(requireView(), R.id.bSubmit)

val Fragment.et_agent_address: EditText
    get() = ViewCompat.requireViewById(requireView(), R.id.et_agent_address)

val Fragment.et_agent_email: EditText
    get() = ViewCompat.requireViewById(requireView(), R.id.et_agent_email)

val Fragment.et_agent_lname: EditText
    get() = ViewCompat.requireViewById(requireView(), R.id.et_agent_lname)

val Fragment.et_agent_name: EditText
    get() = ViewCompat.requireViewById(requireView(), R.id.et_agent_name)

val Fragment.et_agent_password: EditText
    get() = ViewCompat.requireViewById(requireView(), R.id.et_agent_password)

val Fragment.et_agent_password_confirm: EditText
    get() = ViewCompat.requireViewById(requireView(), R.id.et_agent_password_confirm)

val Fragment.et_agent_username: EditText
    get() = ViewCompat.requireViewById(requireView(), R.id.et_agent_username)

val Fragment.linReq: LinearLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.lin_req)

val Fragment.lintv_password: LinearLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.lintv_password)

val Fragment.lintv_password_confirm: LinearLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.lintv_password_confirm)

val Fragment.title_holder: TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.titleHolder)

val Fragment.tv_pass_label: TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.tv_passLabel)

val Fragment.tv_passconfirm_label: TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.tv_passconfirmLabel)
