/*
 * A fragment screen that lets the signed-in user change their password. Once its view exists it
 * fills the username field from the cache, then attaches text watchers that keep two flags,
 * ok_pass and same_pass, up to date as the user types. The submit button checks that all three
 * password fields are filled, asks RegistrationUtils whether the confirmation matches, and
 * requires ok_pass before posting. The request goes through Retrofit asynchronously. Its callback
 * dismisses the progress dialog and then either shows the server's text or logs the user out.
 */
package com.fentenor.superstore.fragment.change_password

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.registration.RegistrationUtils
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PasswordStrength
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.Btn_RobotoBold

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class ChangePassword: Fragment() {

    val TAG = "ChangePassword"
    lateinit var cache: Cache
    lateinit var registerUtils: RegistrationUtils
    /**
     * Holds the old, new and confirmation fields in that order. It is assigned in onViewCreated,
     * so reading it before then throws, as any unset lateinit property does.
     */
    lateinit var tocheck_fields:  Array<EditText>
    var same_pass: Boolean = false
    /**
     * True when the strength message for the current new password is non-empty and lacks
     * "incomplete". The submit handler reads it as the last gate before the request.
     */
    var ok_pass: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragement_changepassword, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // cache and registerUtils are assigned before any listener is attached, because the click
        // handler and callChangePassword both read them.
        cache = Cache.getInstance(requireContext())
        registerUtils = RegistrationUtils(requireContext(), this)

        val et_oldpass: EditText = requireView().findViewById(R.id.et_old_password)
        val et_newpass: EditText = requireView().findViewById(R.id.et_new_password)
        val et_confirm: EditText = requireView().findViewById(R.id.et_new_password_confirm)

        tocheck_fields = arrayOf(et_oldpass, et_newpass, et_confirm)

        requireView().findViewById<EditText>(R.id.et_username).setText(cache.getString("user"))

        initOnClick()

        initTextListeners()
    }



    /**
     * The new-password watcher recomputes strength on every edit. The confirmation watcher
     * compares its own text against the new password's current text.
     */
    private fun initTextListeners() {

        requireView().findViewById<EditText>(R.id.et_new_password).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                calculatePasswordComplete(s.toString())
            }
        })

        requireView().findViewById<EditText>(R.id.et_new_password_confirm).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This is an exact, case-sensitive comparison. Two empty fields count as equal and
                // show "Match!".
                if (s.toString() == requireView().findViewById<EditText>(R.id.et_new_password).text.toString()) {
                    same_pass = true
                    requireView().findViewById<TextView>(R.id.tv_passconfirm_label).text = "Match!"
                    // Context.getColor needs API 23, so on older devices the label keeps whatever
                    // color it already had.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requireView().findViewById<TextView>(R.id.tv_passconfirm_label).setTextColor(requireContext().getColor(R.color.green_header_dark))
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.tv_passconfirm_label).text = ""
                    same_pass = false
                }

            }
        })
    }

    /**
     * The label first gets a default color. PasswordStrength.calculate then supplies a string
     * resource id, and the resolved text both becomes the label and decides ok_pass.
     */
    private fun calculatePasswordComplete(password: String) {
        requireView().findViewById<TextView>(R.id.tv_pass_label).setTextColor(Color.parseColor("#8B8A8A"))
        val strength: PasswordStrength = PasswordStrength.calculate(password)
        val msg = requireContext().getString(strength.msg)
        requireView().findViewById<TextView>(R.id.tv_pass_label).setText(msg)

        // The decision rests on the localized message text. A message such as "Incomplete" is
        // lowercased first and so yields false. Any other non-empty message yields true, and an
        // empty one yields false.
        ok_pass =
            !msg.equals("") && !msg.lowercase(Locale.getDefault()).contains("incomplete")

        // One color marks an acceptable password and another marks everything else.
        if (ok_pass) requireView().findViewById<TextView>(R.id.tv_pass_label).setTextColor(Color.parseColor("#41B13D")) else requireView().findViewById<TextView>(R.id.tv_pass_label).setTextColor(Color.parseColor("#fa4449"))
    }

    private fun initOnClick() {

        // The checks run in order: all fields non-empty, then the confirmation check, then
        // ok_pass. A failure at any step stops the request, and only the ok_pass failure sets an
        // error from this method.
        requireView().findViewById<Btn_RobotoBold>(R.id.bSubmit).setOnClickListener {
            if (verifySubmit(tocheck_fields)) {
                val password = requireView().findViewById<EditText>(R.id.et_new_password)
                val confirmPass = requireView().findViewById<EditText>(R.id.et_new_password_confirm)


                if (registerUtils.checkConfirmPass(password, confirmPass)) {
                    if (ok_pass) {
                        val pass = requireView().findViewById<EditText>(R.id.et_new_password).text.toString()
                        callChangePassword(pass)
                    } else {
                        requireView().findViewById<EditText>(R.id.et_new_password).error = "Must fill required Password Pattern"
                    }
                }
            }
        }
    }

    /**
     * Every field is visited rather than stopping at the first empty one, so isViewEmpty runs on
     * each of them. The result is true only if none is empty, and an empty array also gives true.
     */
    private fun verifySubmit(tocheckArr: Array<EditText>) : Boolean {
        var ok = true
        for (view in tocheckArr) {
            if (registerUtils.isViewEmpty(view)) {
                ok = false
            }
        }
        return ok
    }

    /**
     * Builds the form map from cached session values and the two password fields. Each password is
     * sent both as typed and after passing through GeneralUtils.md5.
     */
    private fun callChangePassword(password: String) {
        // The dialog shown here is dismissed in both the response and the failure callback.
        ProgressDialogUtils.showDialog("Submitting...", requireContext())

        val postParam: MutableMap<String, String> = HashMap()
        postParam["user_id"] = cache.getString("user_id")
        postParam["token"] = cache.getString("mobile_token")
        postParam["db_identifier"] = Constants.DB_IDENTIFIER
        postParam["plain_password"] = password
        postParam["plain_old_password"] = requireView().findViewById<EditText>(R.id.et_old_password).text.toString()
        postParam["new_password"] =  GeneralUtils.md5(password)
        postParam["old_password"] = GeneralUtils.md5(requireView().findViewById<EditText>(R.id.et_old_password).text.toString())
        postParam["username"] = cache.getString("user")
        postParam["type"] = "change"
        postParam["mobile"] = "1"

        val retrofitCLient = ApiClient.getClient(cache.getString("mobile_token"), context)
        val service : ApiInterface = retrofitCLient.create(ApiInterface::class.java)
        val call : Call<Onres_Dynamic> = service.changePassword(postParam)
        // enqueue runs the call in the background. Retrofit on Android delivers the callbacks on
        // the main thread, so the toast and dialog calls happen there.
        call.enqueue(object: Callback<Onres_Dynamic> {
            override fun onResponse(
                call: Call<Onres_Dynamic>,
                response: Response<Onres_Dynamic>
            ) {
                val gson = Gson()
                Timber.d("|SUCCESS| >> ${gson.toJson(response.body()?.message)}")
                ProgressDialogUtils.dismissDialog()
                // A body with a message takes precedence over alert. If the message contains
                // "success" in any case, GeneralUtils.forceLogout runs right after the toast is
                // shown.
                if (response.body() != null) {
                    if (response.body()!!.message != null) {
                        Toast.makeText(context, response.body()!!.message, Toast.LENGTH_SHORT).show()
                        if (response.body()!!.message.lowercase(Locale.getDefault()).contains("success")) {
                            GeneralUtils.forceLogout(context)
                        }
                    } else if (response.body()!!.alert != null) {
                        // An alert containing "invalid token" logs out through the hosting
                        // Main2Activity, and any other alert is shown as a toast. A body with
                        // neither a message nor an alert shows nothing.
                        if (response.body()!!.alert.lowercase(Locale.getDefault()).contains("invalid token")) {
                            (context as Main2Activity).forceLogout()
                        } else {
                            Toast.makeText(context, response.body()!!.alert, Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // A null body, which Retrofit returns for non-2xx responses, gets the same
                    // generic message as a network failure.
                    Toast.makeText(context, "Error from Server.", Toast.LENGTH_SHORT).show()
                }
            }
            // Runs on transport or conversion errors. Apart from dismissing the dialog, only the
            // generic toast is shown.
            override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                ProgressDialogUtils.dismissDialog()
                Toast.makeText(context, "Error from Server.", Toast.LENGTH_SHORT).show()
            }
        })
    }


}
