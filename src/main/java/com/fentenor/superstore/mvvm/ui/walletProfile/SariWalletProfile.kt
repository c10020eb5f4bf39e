/*
 * Runs a dialog where the user changes wallet profile details (email, mobile number, password, or
 * a password reset with birthdate) through an OTP-confirmed flow. Click handlers gather the
 * checked options into a parameter map, save a freshly signed HS256 JWT in the cache under
 * "cache_token_jwt", and pass the map to SariWalletProfileViewModel. Replies arrive on one
 * LiveData in handleDataResult, which branches on the response's actionFlag. The usual order is
 * GET_OTP, which swaps the form for the OTP panel and keeps otpRefNo, then POST_KYC, then possibly
 * PUT_STORE or PUT_PASS through updateProfile. The steps share state only through the checkbox and
 * field values, otpRefNo and the cache.
 */
package com.fentenor.superstore.mvvm.ui.walletProfile

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.databinding.FragmentSariwalletProfileBinding
import com.fentenor.superstore.encryption.EncryptionUtils
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import java.util.Calendar
import timber.log.Timber

@AndroidEntryPoint
class SariWalletProfile() : Hilt_SariWalletProfile() {
    // The no-argument constructor lets the system recreate the dialog; the callback cannot be kept
    // in the arguments, so a recreated dialog has none.
    constructor(onResponse: (String) -> Unit) : this() {
        this.onResponse = onResponse
    }

    /**
     * Invoked only with "success", when a POST_LOGIN reply has status ACTIVE; reading it while
     * unset throws UninitializedPropertyAccessException.
     */
    private lateinit var onResponse: (String) -> Unit

    /**
     * Scoped to this fragment, so the same view model and its LiveData survive configuration
     * changes.
     */
    private val sariWalletViewModel: SariWalletProfileViewModel by viewModels()
    /**
     * Assigned in onViewCreated before the click handlers are attached, so every handler and
     * request builder can read it.
     */
    private lateinit var cache: Cache
    private lateinit var binding: FragmentSariwalletProfileBinding
    val moshi = Moshi.Builder().build()

    /**
     * These action flags tag each request map and are matched against result.actionFlag in
     * handleDataResult to route the reply to the right branch.
     */
    companion object {
        val TAG = "SariWalletAuth"
        val POST_LOGIN = "post_login"
        val POST_NONCE = "post_nonce"
        val GET_AUTHACT = "get_authact"
        val GET_OTP = "get_otp"
        val POST_KYC = "post_kyc"
        val PUT_STORE = "put_store"
        val PUT_PASS = "put_pass"
    }

    var page = 1
    lateinit var actionFlag: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSariwalletProfileBinding.inflate(inflater, container, false)
        // requestFeature is only allowed before the window's content is set, which is why the
        // window is styled here while the view is still being built; the transparent background
        // lets the layout's own shape show.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loading, Success and DataError results from every request all arrive here; see
        // handleDataResult.
        observe(sariWalletViewModel.liveData, ::handleDataResult)
        observeToast(sariWalletViewModel.showToast)
        cache = Cache.getInstance(requireContext())
        initOnClick()

        // The form and Continue button start visible; the OTP panel and Submit button only appear
        // after an approved GET_OTP reply.
        binding.linForm.visibility = View.VISIBLE
        binding.btnContinue.visibility = View.VISIBLE
        // Assigned after initOnClick, which is fine because the listener is only read when
        // etBirthdate is clicked. The month is zero-based, as both DatePicker and Calendar.MONTH
        // expect.
        f_date = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            calendarFrom.set(Calendar.YEAR, year)
            calendarFrom.set(Calendar.MONTH, month)
            calendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            GeneralUtils.updateLabel(binding.etBirthdate, calendarFrom)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, 0)
    }

    /**
     * Only the input rows are hidden, not the checkboxes, so after each click just the last
     * clicked option's fields show even if other boxes stay checked.
     */
    private fun hideAll() {
        binding.etEmail.visibility = View.GONE
        binding.etMobile.visibility = View.GONE
        binding.linPass.visibility = View.GONE
        binding.linBdate.visibility = View.GONE
    }

    private fun initOnClick() {
        binding.etBirthdate.setOnClickListener {
            // The picker opens on the last chosen date, or today at first because calendarFrom
            // starts as Calendar.getInstance(); maxDate stops future dates being picked.
            val dpd = DatePickerDialog(
                requireContext(), f_date,
                calendarFrom.get(Calendar.YEAR),
                calendarFrom.get(Calendar.MONTH),
                calendarFrom.get(Calendar.DAY_OF_MONTH)
            )
            dpd.datePicker.maxDate = System.currentTimeMillis()
            dpd.show()
        }

        binding.checkEmail.setOnClickListener {
            hideAll()
            if (binding.checkEmail.isChecked) {
                binding.etEmail.visibility = View.VISIBLE
            } else {
                binding.etEmail.visibility = View.GONE
            }
        }
        binding.checkMobile.setOnClickListener {
            hideAll()
            if (binding.checkMobile.isChecked) {
                binding.etMobile.visibility = View.VISIBLE
            } else {
                binding.etMobile.visibility = View.GONE
            }
        }
        binding.checkPass.setOnClickListener {
            hideAll()
            if (binding.checkPass.isChecked) {
                binding.linPass.visibility = View.VISIBLE
            } else {
                binding.linPass.visibility = View.GONE
            }
        }
        // Reset shows both the password and birthdate rows; on uncheck hideAll has already hidden
        // the birthdate row, so both end up hidden.
        binding.checkResetPass.setOnClickListener {
            hideAll()
            if (binding.checkResetPass.isChecked) {
                binding.linPass.visibility = View.VISIBLE
                binding.linBdate.visibility = View.VISIBLE
            } else {
                binding.linPass.visibility = View.GONE
            }
        }

        // With the password box checked and the verify field filled, this goes straight to
        // submitInfoKyc (POST_KYC) without first requesting an OTP; every other combination goes
        // through createObjectOtp.
        binding.btnContinue.setOnClickListener {
            if (binding.checkPass.isChecked) {
                if (binding.etPasswordVerify.text.toString() != "") {
                    submitInfoKyc()
                } else {
                    createObjectOtp()
                }
            } else {
                createObjectOtp()
            }
        }

        // Re-runs the OTP request; an approved reply overwrites otpRefNo, so the newest code's
        // reference is the one submitted.
        binding.tvRequestNewOne.setOnClickListener {
            createObjectOtp()
        }

        // Sends the entered OTP together with the otpRefNo kept from the last approved GET_OTP
        // reply.
        binding.btnSubmt.setOnClickListener {
            submitInfoKyc()
        }
    }

    /**
     * Builds the POST_KYC request from the checked options plus the OTP, after saving a fresh
     * signed JWT to the cache; the reply is handled in the POST_KYC branch of handleDataResult.
     */
    private fun submitInfoKyc() {
        var appVersionName = ""
        try {
            val pInfo = context!!.packageManager.getPackageInfo(
                context!!.packageName,
                0
            )
            appVersionName = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Claims come from cached wallet values. The HS256 key is the Base64 text of the
        // configured wallet_sec bytes, and the compacted token goes to the cache, not into params.
        var jwt = Jwts.builder().claim("app", "superstore")
            .claim("deviceid", cache.getString("android_id"))
            .claim("epoch", GeneralUtils.getEpoch())
            .claim("email", cache.getString("wallet_email"))
            .claim("activationCode", cache.getString("act_code"))
            .claim("authPass", cache.getString("auth_pass"))
            .claim("secretKey", cache.getString("sec_key"))
            .claim("accessToken", cache.getString("access_token", ""))
            .setHeaderParam("typ", "JWT")
            .setHeaderParam("alg", "HS256").signWith(
                SignatureAlgorithm.HS256,
                Base64.encodeToString(
                    Constants.getSettingsConfig().wallet_sec.toByteArray(),
                    Base64.DEFAULT
                )
            ).compact()
        // Overwrites any token saved by an earlier request under the same key.
        cache.save("cache_token_jwt", jwt)

        // email, contactNumber and password are seeded with empty strings so they are always
        // present, even when their option is off.
        val params = HashMap<String, Any>()
        params["email"] = ""
        params["contactNumber"] = ""
        params["password"] = ""
        params["isEmail"] = (binding.checkEmail.isChecked && binding.etEmail.text.toString() != "")
        params["isContact"] = binding.checkMobile.isChecked && binding.etMobile.text.toString().toString() != ""
        params["isPassword"] = binding.checkPass.isChecked && binding.etPasswordVerify.text.toString().toString() != ""
        // Depends on the reset box and the verify-password field being filled; the birthdate text
        // itself is not tested.
        params["isBirthdate"] = binding.checkResetPass.isChecked && binding.etPasswordVerify.text.toString().toString() != ""
        params["accessToken"] = cache.getString("access_token")
        params["otp"] = binding.et1.text.toString()
        // Empty string when no GET_OTP has been approved yet, for example on the direct path from
        // Continue.
        params["otpRefNo"] = otpRefNo
        params["actionFlag"] = POST_KYC

        if (params["isEmail"] == true) {
            params["email"] = binding.etEmail.text.toString()
        }
        if (params["isContact"] == true) {
            params["contactNumber"] = binding.etMobile.text.toString()
        }
        if (params["isPassword"] == true) {
            params["password"] = binding.etPassword.text.toString()
        }
        // The reset path also sends the new password. The birthdate label is lowercased and handed
        // to GeneralUtils.formatDateStamp with the pattern "MMM dd, yyyy", and the birthdate key
        // exists only in this case.
        if (params["isBirthdate"] == true) {
            params["password"] = binding.etPassword.text.toString()
            var bdate = binding.etBirthdate.text.toString().lowercase()
            val bdatenew = GeneralUtils.formatDateStamp("MMM dd, yyyy", bdate)
            params["birthdate"] = bdatenew
        }

        // only the keys are logged, values hold the password and access token
        Timber.d("PARAMS " + Gson().toJson(params.keys))
        // The reply comes back with actionFlag POST_KYC.
        sariWalletViewModel.updateKyc(params)

    }

    /**
     * Validates matching passwords, then either requests an OTP with a GET_OTP map or, when the
     * password box is checked, hands off to submitInfoKyc.
     */
    private fun createObjectOtp() {
        val password = binding.etPassword.text.toString()
        val verifyPassword = binding.etPasswordVerify.text.toString()

        // For example, "abc" against "abd" shows a toast and sends nothing; two empty fields count
        // as matching and pass.
        if (binding.checkPass.isChecked && (password != verifyPassword)) {
            sariWalletViewModel.showToastMessageString("Password and verify password are not the same")
            return
        }
        if (binding.checkResetPass.isChecked && (password != verifyPassword)) {
            sariWalletViewModel.showToastMessageString("Password and verify password are not the same")
            return
        }

        var appVersionName = ""
        try {
            val pInfo = context!!.packageManager.getPackageInfo(
                context!!.packageName,
                0
            )
            appVersionName = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // The same claims and key as in submitInfoKyc, saved under the same cache key.
        var jwt = Jwts.builder().claim("app", "superstore")
            .claim("deviceid", cache.getString("android_id"))
            .claim("epoch", GeneralUtils.getEpoch())
            .claim("email", cache.getString("wallet_email"))
            .claim("activationCode", cache.getString("act_code"))
            .claim("authPass", cache.getString("auth_pass"))
            .claim("secretKey", cache.getString("sec_key"))
            .claim("accessToken", cache.getString("access_token", ""))
            .setHeaderParam("typ", "JWT")
            .setHeaderParam("alg", "HS256").signWith(
                SignatureAlgorithm.HS256,
                Base64.encodeToString(
                    Constants.getSettingsConfig().wallet_sec.toByteArray(),
                    Base64.DEFAULT
                )
            ).compact()
        cache.save("cache_token_jwt", jwt)

        // The same option flags as the POST_KYC map, but without otp or otpRefNo, and tagged
        // GET_OTP.
        val params = HashMap<String, Any>()
        params["email"] = ""
        params["contactNumber"] = ""
        params["password"] = ""
        params["isEmail"] = (binding.checkEmail.isChecked && binding.etEmail.text.toString() != "")
        params["isContact"] = binding.checkMobile.isChecked && binding.etMobile.text.toString().toString() != ""
        params["isPassword"] = binding.checkPass.isChecked && binding.etPasswordVerify.text.toString().toString() != ""
        params["isBirthdate"] = binding.checkResetPass.isChecked && binding.etPasswordVerify.text.toString().toString() != ""
        params["actionFlag"] = GET_OTP
        params["accessToken"] = cache.getString("access_token", "")

        if (params["isEmail"] == true) {
            params["email"] = binding.etEmail.text.toString()
        }
        if (params["isContact"] == true) {
            params["contactNumber"] = binding.etMobile.text.toString()
        }
        if (params["isPassword"] == true) {
            params["password"] = binding.etPassword.text.toString()
        }
        if (params["isBirthdate"] == true) {
            params["password"] = binding.etPassword.text.toString()
            var bdate = binding.etBirthdate.text.toString().lowercase()
            val bdatenew = GeneralUtils.formatDateStamp("MMM dd, yyyy", bdate)
            params["birthdate"] = bdatenew
        }
        // only the keys are logged, values hold the password and access token
        Timber.d("PARAMS " + Gson().toJson(params.keys))

        // With the password box checked, the map above is never sent and submitInfoKyc builds its
        // own; getWalletOtp is only called when that box is clear.
        if (binding.checkPass.isChecked) {
            if (password == binding.etPasswordVerify.text.toString()) {
                submitInfoKyc()
            } else {
                sariWalletViewModel.showToastMessageString("password and verify not the same.")
            }
        } else {
            sariWalletViewModel.getWalletOtp(params)
        }
    }

    /**
     * Called after an approved POST_KYC. flag is "" for store details and "password" for a
     * password change; the checks run in order, and each branch that sends or dismisses returns at
     * once.
     */
    private fun updateProfile(flag: String) {
        // The PUT_STORE body only gets email or contact_number when the matching box is checked
        // and its field is non-empty; user and store ids come from the cache.
        val paramsStore = UserInfo()
        paramsStore.db_identifier = Constants.DB_IDENTIFIER
        paramsStore.mobile = "1"
        paramsStore.user_id = cache.getString("user_id")
        paramsStore.store_id = cache.getString("store_id")
        if (binding.checkEmail.isChecked) {
            if (binding.etEmail.text.toString() != "") {
                paramsStore.email = binding.etEmail.text.toString()
            }
        }
        if (binding.checkMobile.isChecked) {
            if (binding.etMobile.text.toString() != "") {
                paramsStore.contact_number = binding.etMobile.text.toString()
            }
        }
        paramsStore.actionFlag = PUT_STORE

        // The first checked, filled option sends the store update and returns, so at most one
        // PUT_STORE request goes out.
        if (flag == "") {
            if (binding.checkEmail.isChecked) {
                if (binding.etEmail.text.toString() != "") {
                    sariWalletViewModel.submitEditProfileStore(paramsStore)
                    return
                }
            }
            if (binding.checkMobile.isChecked) {
                if (binding.etMobile.text.toString() != "") {
                    sariWalletViewModel.submitEditProfileStore(paramsStore)
                    return
                }
            }

            if (binding.checkPass.isChecked) {
                if (binding.etPasswordVerify.text.toString() != "") {
                    sariWalletViewModel.submitEditProfileStore(paramsStore)
                    return
                }
            }
        }

        // With flag "password", the store block above is skipped, so email or mobile edits checked
        // alongside the password are not sent. The new password comes from the verify field and
        // the old one from the cached "plain_pass".
        if (flag == "password") {
            if (binding.checkPass.isChecked) {
                if (binding.etPasswordVerify.text.toString() != "") {
                    val params = HashMap<String, String>()
                    params["user_id"] = cache.getString("user_id")
                    params["token"] = cache.getString("mobile_token")
                    params["db_identifier"] = Constants.DB_IDENTIFIER
                    params["plain_password"] = binding.etPasswordVerify.text.toString()
                    params["plain_old_password"] = cache.getString("plain_pass")
                    params["username"] = cache.getString("user")
                    params["type"] = "change"
                    params["mobile"] = "1"
                    params["actionFlag"] = PUT_PASS

                    sariWalletViewModel.changePassword(params)
                    return
                }
            }
        }


        // A reset needs no further request here: it shows success and closes.
        if (binding.checkResetPass.isChecked) {
            if (binding.etPasswordVerify.text.toString() != "") {
                sariWalletViewModel.showToastMessageString("Update Success")
                dismiss()
                return
            }
        }

        // The password path with an empty verify field closes the dialog without sending anything.
        if (flag == "password") {
            dismiss()
            return
        }
    }

    /**
     * Written only by an approved GET_OTP reply and read by submitInfoKyc.
     */
    var otpRefNo = ""
    /**
     * A Loading result shows a modal progress dialog, and Success or DataError closes it. On
     * success the reply is routed by result.actionFlag, and at most one branch acts before
     * returning.
     */
    fun handleDataResult(resource: Resource<DynamicResponseAny>) {
        if (resource is Resource.Loading) {
            ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
        } else if (resource is Resource.Success) {
            ProgressDialogUtils.dismissDialog()
            resource.data?.let { result ->
                Timber.d(">>DATA>>>>" + Gson().toJson(result))

                if (result.actionFlag == GET_OTP) {
                    // The status comparison ignores case, and a null status counts as not
                    // approved. Errors mentioning "sms webservice" get a retry hint; an empty
                    // error returns silently and the form stays open.
                    if (result.status?.lowercase() != "approved") {
                        if (result.error != null && result.error != "") {
                            if (result.error?.lowercase()!!.contains("sms webservice")) {
                                sariWalletViewModel.showToastMessageString(result.error + "\nPlease try again")
                            } else {
                                sariWalletViewModel.showToastMessageString("${result.error}")
                            }
                        }
                        return
                    }
                    // If otpRefNo is null, Kotlin's toString stores the text "null".
                    otpRefNo = result.otpRefNo.toString()
                    binding.linForm.visibility = View.GONE
                    binding.btnContinue.visibility = View.GONE
                    binding.btnSubmt.visibility = View.VISIBLE
                    binding.linOtp.visibility = View.VISIBLE
                    return
                }

                if (result.actionFlag == POST_KYC) {
                    // A rejection that carries an error shows it and closes the dialog; one
                    // without an error returns and leaves the dialog open.
                    if (result.status?.lowercase() != "approved") {
                        if (result.error != null && result.error != "") {
                            sariWalletViewModel.showToastMessageString("${result.error}")
                            dismiss()
                        }
                        return
                    }
                    // The password box decides between the PUT_PASS path and the store-update path
                    // in updateProfile.
                    if(binding.checkPass.isChecked) {
                        updateProfile(flag ="password")
                        return
                    } else {
                        updateProfile("")
                        return
                    }
                }

                // Always closes. When both a message and a "success" status arrive, two toasts are
                // queued.
                if (result.actionFlag == PUT_STORE) {
                    if (result.message != null && result.message != "") {
                        sariWalletViewModel.showToastMessageString("${result.message}")
                    }
                    if (result.status?.lowercase() == "success") {
                        sariWalletViewModel.showToastMessageString("Store successfully updated")
                    }
                    dismiss()
                    return
                }

                // A message containing "success" in any case closes the dialog. Otherwise a
                // message, else an alert, is shown before closing, and with neither the dialog
                // stays open.
                if (result.actionFlag == PUT_PASS) {
                    if (result.message?.lowercase()?.contains("success") == true) {
                        sariWalletViewModel.showToastMessageString("${result.message}")
                        dismiss()
                        return
                    }
                    if (result.message != null && result.message != "") {
                        sariWalletViewModel.showToastMessageString("${result.message}")
                        dismiss()
                    } else if (result.alert != null && result.alert != "") {
                        sariWalletViewModel.showToastMessageString("${result.alert}")
                        dismiss()
                    }

                    return
                }

                // An "ok" reply ends handling here. Any other status falls through to later checks
                // that cannot match this flag, so nothing happens.
                if (result.actionFlag == GET_AUTHACT) {
                    if (result.status == "ok") {
                        return
                    }
                }

                if (result.actionFlag == POST_NONCE) {
                    if (result.status == "ok") {
                        return
                    }
                }

                // The status comparison is exact and case-sensitive, so only "ACTIVE" fires the
                // callback and closes the dialog.
                if (result.actionFlag == POST_LOGIN) {
                    if (result.status != "ACTIVE") {
                        sariWalletViewModel.showToastMessageString("Unable to Login. Please check you email & password")
                        return
                    } else {
                        onResponse("success")
                        dismiss()
                        return
                    }
                }

            }

        } else if (resource is Resource.DataError) {
            // A null errorCode produces no toast; the progress dialog is closed either way.
            ProgressDialogUtils.dismissDialog()
            resource.errorCode?.let { it ->
                sariWalletViewModel.showToastMessage(it)

            }
        }
    }

    /**
     * Sends the cached activation code and auth pass with fixed device details and the app's
     * version name, tagged POST_LOGIN; a reply with status ACTIVE fires onResponse.
     */
    private fun callLogin() {
        val paramsInfo = HashMap<String, Any>()
        val paramsDcInfo = HashMap<String, String>()
        paramsInfo.put("activationCode", cache.getString("act_code"))
        paramsInfo.put("authPass", cache.getString("auth_pass"))
        paramsDcInfo.put("appVersion", GeneralUtils.getVersionName(requireActivity()))
        paramsDcInfo.put("deviceOs", "ANDROID")
        paramsDcInfo.put("deviceOsVersion", "11")
        paramsDcInfo.put("deviceModel", "SAMSUNG GALAXY Z FOLD")
        paramsInfo.put("aubDeviceInfo", paramsDcInfo)
        paramsInfo["actionFlag"] = POST_LOGIN
        sariWalletViewModel.login(paramsInfo)

    }

    /**
     * Signs a JWT whose email claim is taken from the email field, and caches that email as
     * "wallet_email", the value later JWT claims read. The request map itself carries only the
     * POST_NONCE flag.
     */
    private fun getNonce() {
        val paramsInfo = HashMap<String, Any>()
        paramsInfo.put("app", "superstore")
        paramsInfo.put("deviceid", cache.getString("android_id"))
        paramsInfo.put("epoch", GeneralUtils.getEpoch())
        paramsInfo.put("email", binding.etEmail.text.toString())
        var jwtClaims = Gson().toJson(paramsInfo)
        var jwt = Jwts.builder().claim("app", "superstore")
            .claim("deviceid", cache.getString("android_id"))
            .claim("epoch", GeneralUtils.getEpoch())
            .claim("email", binding.etEmail.text.toString())
            .setHeaderParam("typ", "JWT")
            .setHeaderParam("alg", "HS256").signWith(
                SignatureAlgorithm.HS256,
                Base64.encodeToString(
                    Constants.getSettingsConfig().wallet_sec.toByteArray(),
                    Base64.DEFAULT
                )
            ).compact()
        cache.save("cache_token_jwt", jwt)
        cache.save("wallet_email", binding.etEmail.text.toString())
        val params = HashMap<String, String>()
        params["actionFlag"] = POST_NONCE

        sariWalletViewModel.getNonce(params)
    }

    /**
     * The typed password is encoded with EncryptionUtils.encodePasswordFernet using nonceResponse,
     * and publicKey is sent as referenceId, tagged GET_AUTHACT.
     */
    private fun callAuthenticate(nonceResponse: String, publicKey: String) {
        val params = HashMap<String, String>()
        params["deviceid"] = cache.getString("android_id")
        params["password"] = EncryptionUtils.encodePasswordFernet(
            nonceResponse,
            binding.etPassword.text.toString()
        )
        params["referenceId"] = publicKey
        params["actionFlag"] = GET_AUTHACT
        sariWalletViewModel.getAuthActivation(params)
    }


    /** start date */
    private val calendarFrom: Calendar = Calendar.getInstance()
    /**
     * Assigned in onViewCreated and handed to each DatePickerDialog built in the etBirthdate click
     * handler.
     */
    lateinit var f_date: DatePickerDialog.OnDateSetListener

}
