/*
 * Runs a three-step wallet sign-in in a sheet. A tap on the auth button asks for a nonce. A good
 * nonce reply sends an activation request whose password is encoded with that nonce, and a good
 * activation reply sends the login. All three replies arrive through the same view-model LiveData,
 * and handleDataResult routes them by their actionFlag, so each step starts only from the previous
 * step's reply. The activation values and the final tokens pass through Cache, which onViewCreated
 * must assign before any click or reply is handled.
 */
package com.fentenor.superstore.mvvm.ui.sariWallet

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.databinding.FragmentSariwalletAuthBinding
import com.fentenor.superstore.encryption.EncryptionUtils
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import timber.log.Timber

typealias OnResponse = (String) -> Unit

/**
 * onResponse defaults to a no-op, so a sheet made without a callback still runs the flow but
 * reports nothing; it is called only with "success", after an ACTIVE login.
 */
@AndroidEntryPoint
class SariWalletAuth (private val onResponse: OnResponse = {}) : Hilt_SariWalletAuth() {
    private val sariWalletViewModel: SariWalletViewModel by viewModels()
    lateinit var actionFlag:String
    private lateinit var binding: FragmentSariwalletAuthBinding
    private lateinit var cache: Cache
    val moshi = Moshi.Builder().build()
    var page = 1

    // The same flags tag the outgoing payloads and are matched against the reply's actionFlag to
    // pick the next step.
    companion object{
        val TAG = "SariWalletAuth"
        val POST_LOGIN = "post_login"
        val POST_NONCE = "post_nonce"
        val GET_AUTHACT = "get_authact"
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSariwalletAuthBinding.inflate(inflater, container, false)
        // The dialog and its window can be null, so both are checked first; requestFeature must
        // run before the window's content is set.
        if(dialog != null){
            if (dialog!!.window != null) {
                dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.observe(sariWalletViewModel.liveData, ::handleDataResult)
        observeToast(sariWalletViewModel.showToast)
        // cache is assigned before initOnClick and before the fields are prefilled, because the
        // click handler and every reply branch read this lateinit field.
        cache = Cache.getInstance(this.requireContext())
        initOnClick()

        // The email is prefilled from the value getNonce saved on an earlier attempt.
        binding.etEmail.setText(cache.getString("wallet_email"))
        binding.etPassword.setText(cache.getString("wallet_pass"))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, Toast.LENGTH_SHORT)
    }

    private fun initOnClick() {
        binding.btnAuth.setOnClickListener {
            getNonce()
        }
    }

    internal fun handleDataResult(resource: Resource<DynamicResponseAny>){
        when(resource){
            is Resource.Loading -> {
                // Every Loading state shows the progress dialog; both Success and DataError
                // dismiss it before doing anything else.
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(),false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                resource.data?.let { data ->
                    Timber.d(">>DATA>>>>${data.actionFlag}")
                    when(data.actionFlag){
                        GET_AUTHACT -> {
                            // Any status other than "ok" ends the flow silently here, with no
                            // toast.
                            if(data.status == "ok") {
                                // callLogin reads these two values straight back from the cache,
                                // so they must be saved before it runs.
                                cache.save("act_code",data.activationCode)
                                cache.save("auth_pass",data.authPass)
                                this.callLogin()
                            }
                        }
                        POST_NONCE -> {
                            if(data.status == "ok") {
                                // A reply with status "ok" but a null nonce or referenceId throws
                                // a NullPointerException at these assertions.
                                this.callAuthenticate(data.nonce!!,data.referenceId!!)
                            }
                        }
                        POST_LOGIN -> {
                            // Login success is the status "ACTIVE", not "ok" as in the other two
                            // steps; any other status shows the toast below.
                            if(data.status == "ACTIVE") {
                                cache.save("access_token",data.accessToken)
                                cache.save("refresh_token",data.refreshToken)
                                cache.save("account_number",data.user?.accountNumber)
                                onResponse("success")
                                dismiss()
                            }else{
                                sariWalletViewModel.showToastMessageString("Unable to Login. Please check you email & password")
                            }
                        }
                    }


                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                // A DataError without an errorCode only dismisses the dialog and shows no message.
                resource.errorCode?.let { sariWalletViewModel.showToastMessage(it) }
            }
            else -> {}
        }
    }

    // This is the third request; it is built only from cached values plus the app version and
    // fixed device details.
    private fun callLogin() {
        val payload = HashMap<String, Any>()
        val deviceinfo = HashMap<String, Any>()
        payload["activationCode"] = cache.getString("act_code")
        payload["authPass"] = cache.getString("auth_pass")
        val versionName = GeneralUtils.getVersionName(requireActivity())
        deviceinfo["appVersion"] = versionName
        deviceinfo["deviceOs"] = "ANDROID"
        deviceinfo["deviceOsVersion"] = "11"
        deviceinfo["deviceModel"] = "SAMSUNG GALAXY Z FOLD"
        payload["aubDeviceInfo"] = deviceinfo
        payload["actionFlag"] = POST_LOGIN
        sariWalletViewModel.login(payload)
    }

    // The password is read from the field now, on the nonce reply, so its text at this moment is
    // what gets encoded with this round's nonce.
    private fun callAuthenticate(nonce: String, referenceId: String) {
        val payload = HashMap<String, String>()
        payload["deviceid"] = cache.getString("android_id")
        payload["password"] = EncryptionUtils.encodePasswordFernet(nonce, binding.etPassword.text.toString())
        payload["referenceId"] = referenceId
        payload["actionFlag"] = GET_AUTHACT
        sariWalletViewModel.getAuthActivation(payload)
    }

    private fun getNonce() {
        val payload = HashMap<String, Any>()
        payload["app"] = "superstore"
        payload["deviceid"] = cache!!.getString("android_id")
        payload["epoch"] = GeneralUtils.getEpoch()
        payload["email"] = binding.etEmail.text.toString()
        val gson = Gson()
        val jsonData: String = gson.toJson(payload)

        // Signed with the Base64 form of the configured wallet secret
        val jwtBuilder = Jwts.builder()
            .claim("app", "superstore")
            .claim("deviceid", cache.getString("android_id"))
            .claim("epoch", GeneralUtils.getEpoch())
            .claim("email", binding.etEmail.text.toString())
            .setHeaderParam("typ", "JWT")
            .setHeaderParam("alg", "HS256")
            .signWith(SignatureAlgorithm.HS256, Base64.encodeToString(Constants.getSettingsConfig().wallet_sec.toByteArray(), Base64.DEFAULT))

        // compact() joins the header, claims and HS256 signature into one dotted token string.
        val jwt = jwtBuilder.compact()
        // The token is not handed to the view model; it is kept only in the cache under
        // cache_token_jwt.
        cache.save("cache_token_jwt", jwt)
        cache.save("wallet_email", binding.etEmail.text.toString())

        val payload2 = HashMap<String, String>()

        // The request sent to the view model carries only the POST_NONCE flag.
        payload2["actionFlag"] = POST_NONCE
        sariWalletViewModel.getNonce(payload2)
    }
}
