/*
 * Shows a review screen for settling a repayment, then handles the wallet sign-in and transfer
 * responses that follow from it. The fragment observes a SariWalletViewModel scoped to itself and
 * an FSPViewModel shared with its activity, and both feed one handler that branches on the
 * actionFlag of each response. Authentication, login and transfer responses chain into the next
 * request when their status matches, storing codes and tokens in Cache along the way. Pressing
 * next sends the settlement notice, and a successful notice puts the success screen over this one
 * on the back stack.
 */
package com.fentenor.superstore.mvvm.ui.sariFund.megastore.repaymentSettlement

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentSarifundRepaySettlementReviewSummaryBinding
import com.fentenor.superstore.encryption.EncryptionUtils
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CreditApplicationData
import com.fentenor.superstore.mvvm.ui.sariFund.FSPViewModel
import com.fentenor.superstore.mvvm.ui.sariWallet.SariWalletAuth
import com.fentenor.superstore.mvvm.ui.sariWallet.SariWalletViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils

import dagger.hilt.android.AndroidEntryPoint

import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm

import java.lang.reflect.Type

import timber.log.Timber

@AndroidEntryPoint
class RepaymentSettlementReviewSummary : Hilt_RepaymentSettlementReviewSummary() {

    /**
     * Set in onCreateView. initView and observeToast read it, so neither may run before the view
     * is inflated.
     */
    private lateinit var binding: FragmentSarifundRepaySettlementReviewSummaryBinding
    /**
     * Assigned in onViewCreated. The handler and the request builders read and write keys in it
     * such as act_code, auth_pass, access_token and android_id.
     */
    private lateinit var cache: Cache
    private val sariWalletViewModel: SariWalletViewModel by viewModels()
    /**
     * Scoped to the activity, so total_amount_to_settle and settledCustomer are shared with the
     * other fragments of that activity rather than held by this fragment alone.
     */
    private val fspViewModel: FSPViewModel by activityViewModels()
    private var dialog: SariWalletAuth? = null
    val moshi = Moshi.Builder().build()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSarifundRepaySettlementReviewSummaryBinding.inflate(inflater,
            container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both LiveData sources go to the same handler, so the actionFlag in each response picks
        // the branch, not the view model that delivered it.
        observe(sariWalletViewModel.liveData, ::handleDataResult)
        observe(fspViewModel.liveDataAny, ::handleDataResult)
        fspViewModel.showToast.observeToast()
        sariWalletViewModel.showToast.observeToast()
        // The handler and the call methods use cache, so they depend on this assignment having
        // run.
        this.cache = Cache.getInstance(requireContext())

        arguments.let {
        }
        initView()
        initOnClick()
    }

    private fun initView(){
        Timber.d(">>> amount ${fspViewModel.total_amount_to_settle.toDouble()}")
        val totalAmount = GeneralUtils.formatMoneyNoCurrency(fspViewModel.total_amount_to_settle.toDouble())
        binding.tvBankName.text = "AUB"
        binding.tvAccountName.text = "Sample Merchant"
        // This is the same configured account number that notifyPackworksApi later sends,
        // encrypted, as the receiving account.
        binding.tvAccountNumber.text = Constants.getSettingsConfig().receiving_account_number
        binding.tvTotalAmount.text = totalAmount
        binding.btnNext.text = requireContext().getString(R.string.send_amount_lbl, totalAmount)
    }

    /**
     * Routes every response from both view models. Loading shows a dialog, Success dismisses it
     * and dispatches on actionFlag, and DataError dismisses it and shows a toast.
     */
    fun handleDataResult(result: Resource<DynamicResponseAny?>) {
        when (result) {
            is Resource.Loading -> { // Show a progress bar
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                result.data?.let {datas ->
                    Timber.d(">>DATA>>>>" + datas.actionFlag)
                    // The activation code and auth pass must be saved before callLogin, because
                    // callLogin reads them back from cache.
                    if (datas.actionFlag == GET_AUTHACT){
                        if (datas.status == "ok"){
                            cache.save("act_code", datas.activationCode)
                            cache.save("auth_pass", datas.authPass)
                            callLogin()
                        }
                    } else if (datas.actionFlag == POST_NONCE){
                        if (datas.status == "ok"){
                            // When the status is ok, nonce and referenceId must be present; the !!
                            // operators throw if either is null.
                            val nonce: String = datas.nonce!!
                            val referenceId: String = datas.referenceId!!
                            callAuthenticate(nonce, referenceId)
                        }
                    } else if (datas.actionFlag == POST_LOGIN){
                        // Only the status ACTIVE counts as a successful login. Any other status
                        // shows the login error toast.
                        if (datas.status == "ACTIVE"){
                            cache.save("access_token", datas.accessToken)
                            cache.save("refresh_token", datas.refreshToken)
                            cache.save("account_number", datas.user?.accountNumber)
                            // callProceeTransfer reads access_token, act_code and auth_pass from
                            // cache, so these saves must come first.
                            callProceeTransfer()
                        }else{
                            sariWalletViewModel.showToastMessageString("Unable to Login. Please check you email & password")

                        }
                    } else if (datas.actionFlag == RepaymentSettlementReviewSummary.POST_TRANSFER_INFO){
                        if (datas.status == "success"){
                            val bundle = Bundle().apply {
                                // With string templates, a null ref_no is stored as the text
                                // "null".
                                putString("refNum", "${datas.ref_no}")
                            }
                            // The four animations apply, in order, to entering, exiting,
                            // pop-entering and pop-exiting.
                            parentFragmentManager.commit {
                                setReorderingAllowed(true)
                                setCustomAnimations(
                                    R.anim.slide_in_to_left,
                                    R.anim.slide_out_to_left,
                                    R.anim.slide_in_to_right,
                                    R.anim.slide_out_to_right
                                )
                                add(
                                    R.id.fragment_container_view,
                                    RepaymentSettlementReviewSuccess::class.java,
                                    bundle,
                                    RepaymentSettlementReviewSummary.TAG
                                )
                                // This screen is hidden rather than removed, so its view and state
                                // stay alive and are shown again when the back stack is popped.
                                hide(this@RepaymentSettlementReviewSummary)
                                // The transaction is added to the back stack under the success
                                // screen's tag, so pressing back reverses both the add and the
                                // hide.
                                addToBackStack(RepaymentSettlementReviewSuccess.TAG)
                            }
                        }else{
                            Timber.d(">ASDASD<ASD<AS<DAS<D<")
                            // If the message is null or empty, a failure shows no toast; the only
                            // visible sign is the dismissed dialog.
                            if (datas.message != null && datas.message != ""){
                                sariWalletViewModel.showToastMessageString(datas.message)
                            }
                        }
                    } else if (datas.actionFlag == RepaymentSettlementReviewSummary.POST_TRANSFER){
                        // An empty error means the transfer went through. A null error is not
                        // equal to "", so it takes the toast branch, which then shows "null".
                        if (datas.error == ""){
                            // The transfer's reference number goes to notifyPackworksApi as
                            // paymentTransactionReferenceNumber. The next button sends "" in that
                            // field instead.
                            notifyPackworksApi("${datas.paymentTransactionReferenceNumber}")
                        }else{
                            sariWalletViewModel.showToastMessageString("${datas.error}")
                        }
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                // No toast is shown when errorCode is null.
                result.errorCode?.let { sariWalletViewModel.showToastMessage(it) }
            }
            else -> {}
        }
    }

    private fun initOnClick() {
        // Back finishes the whole activity. Calling overridePendingTransition right after finish
        // sets the animation for that exit.
        binding.linBtnBack.setOnClickListener {
            this@RepaymentSettlementReviewSummary
                .requireActivity()
                .finish()
            this@RepaymentSettlementReviewSummary
                .requireActivity()
                .overridePendingTransition(R.anim.to_right , R.anim.to_left)
        }
        binding.btnNext.setOnClickListener {
            // Next goes straight to the settlement notice with an empty transaction reference.
            notifyPackworksApi("")
        }
    }

    /**
     * Shows the toast events of this LiveData on the root view.
     */
    private fun LiveData<SingleEvent<Any>>.observeToast() {
        // Uses binding.root, so this must only be called after onCreateView has set binding.
        binding.root.showToast(this@RepaymentSettlementReviewSummary, this, 0)
    }

    private fun initListeners(){
        binding.linBtnBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Builds a signed JWT from cached wallet credentials and saves it under cache_token_jwt. It
     * then assembles a transfer request tagged POST_TRANSFER, with the amount, the receiving
     * account and the access token, and logs it.
     */
    private fun callProceeTransfer(){
        val tokenJWT: String
        // The string form of signWith treats the key as Base64, so the wallet_sec bytes are
        // Base64-encoded here and decoded back by the library into the HMAC key.
        tokenJWT = Jwts.builder()
            .claim("app", "superstore")
            .claim("deviceid", cache.getString("android_id"))
            .claim("epoch", GeneralUtils.getEpoch())
            .claim("email", cache.getString("wallet_email"))
            .claim("activationCode", cache.getString("act_code"))
            .claim("authPass", cache.getString("auth_pass"))
            .setHeaderParam("typ", "JWT")
            .setHeaderParam("alg", "HS256")
            .signWith(
                SignatureAlgorithm.HS256,
                Base64.encodeToString(Constants.getSettingsConfig().wallet_sec.toByteArray(), 0)
            )
            .compact()
        cache.save("cache_token_jwt", tokenJWT)
        val params: HashMap<String, Any> = HashMap()
        val contact: HashMap<String, Any> = HashMap()
        val rec_account: HashMap<String, Any> = HashMap()
        contact["phone"] = "09170000000"
        rec_account["contact"] = contact
        rec_account["merchantId"] = Constants.getSettingsConfig().receiving_merchant_id
        rec_account["accountName"] = Constants.getSettingsConfig().receiving_account_name
        rec_account["accountNumber"] = Constants.getSettingsConfig().receiving_account_number
        // Here the amount is sent as a Double, whereas notifyPackworksApi sends
        // total_amount_to_settle unconverted.
        params["amount"] = fspViewModel.total_amount_to_settle.toDouble()
        params["receivingAccount"] = rec_account
        params["accessToken"] = cache.getString("access_token")
        params["purpose"] = "test"
        params["requestReferenceNumber"] = "sampletracking001"
        params["actionFlag"] = POST_TRANSFER
        val bundle = Bundle().apply{
            putString("pageflag", "")
        }
        // Subtracting a key builds a new map without accessToken, so the log leaves out the token
        // while params keeps it.
        Timber.d("JSON >>> ${Gson().toJson(params - "accessToken")}")
    }

    /**
     * Sends the activation code and auth pass saved by the GET_AUTHACT branch, along with device
     * details, tagged with SariWalletAuth.POST_LOGIN.
     */
    private fun callLogin(){
        val params: HashMap<String, Any> = HashMap()
        val aub_device_info: HashMap<String, Any> = HashMap()
        params["activationCode"] = cache.getString("act_code")
        params["authPass"] = cache.getString("auth_pass")
        aub_device_info["appVersion"] = GeneralUtils.getVersionName(requireActivity())
        aub_device_info["deviceOs"] = "ANDROID"
        aub_device_info["deviceOsVersion"] = "11"
        aub_device_info["deviceModel"] = "SAMSUNG GALAXY Z FOLD"
        params["aubDeviceInfo"] = aub_device_info
        params["actionFlag"] = SariWalletAuth.POST_LOGIN
        sariWalletViewModel.login(params)
    }

    /**
     * Fernet-encodes the server nonce through EncryptionUtils and sends it with the device id and
     * referenceId to request auth activation.
     */
    private fun callAuthenticate(nonce : String, referenceId : String){
        val params: HashMap<String, String> = HashMap()
        params["deviceid"] = cache.getString("android_id")
        params["password"] = EncryptionUtils.encodePasswordFernet(
            nonce,
            "YOUR_FERNET_PASSWORD"
        )
        params["referenceId"] = referenceId
        params["actionFlag"] = SariWalletAuth.GET_AUTHACT
        sariWalletViewModel.getAuthActivation(params)
    }

    /**
     * Builds the settlement notice: a signed JWT, the store and user ids from cache, the amount,
     * the first cached fsp id, the settled customer data and the encrypted receiving account. It
     * then sends these through FSPViewModel; the reply returns through liveDataAny to the
     * POST_TRANSFER_INFO branch.
     */
    private fun notifyPackworksApi(referenceId: String) {
        val tokenJWT: String
        val params: HashMap<String, Any> = HashMap()
        // If the package lookup fails, versionName becomes "", and the appVersion claim then falls
        // back to a fixed value.
        val versionName: String = try {
            val pInfo = context!!.packageManager.getPackageInfo(context!!.packageName, 0)
            pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        // It uses the same signing key as callProceeTransfer, with extra claims for the cached
        // secret key and device details.
        tokenJWT = Jwts.builder()
            .claim("app", "superstore")
            .claim("deviceid", cache.getString("android_id"))
            .claim("epoch", GeneralUtils.getEpoch())
            .claim("email", cache.getString("wallet_email"))
            .claim("activationCode", cache.getString("act_code"))
            .claim("authPass", cache.getString("auth_pass"))
            .claim("secretKey", cache.getString("sec_key"))
            .claim("appVersion", if (versionName == "")"1.94.2.0" else versionName)
            .claim("deviceOs", "ANDROID")
            .claim("deviceModel", "SAMSUNG GALAXY Z FOLD")
            .claim("deviceOsVersion", "11")
            .setHeaderParam("typ", "JWT")
            .setHeaderParam("alg", "HS256")
            .signWith(
                SignatureAlgorithm.HS256,
                Base64.encodeToString(Constants.getSettingsConfig().wallet_sec.toByteArray(), 0)
            )
            .compact()

        val rec_account: HashMap<String, Any> = HashMap()
        val contact: HashMap<String, Any> = HashMap()
        contact["phone"] = "09170000000"
        rec_account["contact"] = contact
        rec_account["merchantId"] = Constants.getSettingsConfig().receiving_merchant_id
        rec_account["accountName"] = Constants.getSettingsConfig().receiving_account_name
        rec_account["accountNumber"] = Constants.getSettingsConfig().receiving_account_number

        // The fsp entry is stored as a JSON array of strings. With the default "[]" the list is
        // empty and fsp_id[0] throws, so at least one id must be cached.
        val fspData = cache.getString("fsp", "[]")
        val listType: Type = object : TypeToken<ArrayList<String?>?>() {}.type
        val fsp_id: ArrayList<String> = Gson().fromJson(fspData, listType)

        params["db_identifier"] = Constants.getDbIdentifier()
        params["store_id"] = cache.getString("store_id")
        params["mobile"] = "1"
        params["user_id"] = cache.getString("user_id")
        params["amount"] = fspViewModel.total_amount_to_settle
        params["fsp_id"] = fsp_id[0]
        params["paymentTransactionReferenceNumber"] = referenceId
        params["s_id"] = GeneralUtils.createUUID()
        // The settled customer data from the shared view model is passed on as it is.
        params["data"] = fspViewModel.settledCustomer
        params["actionFlag"] = POST_TRANSFER_INFO
        // The receiving account is sent as encrypted JSON
        val rcv_jsonStr = Gson().toJson(rec_account)
        // The receiving account is serialized with Gson before encryption. The !! on the next line
        // throws if encrypt returns null.
        val encr_rcv = EncryptionUtils.encrypt(rcv_jsonStr, requireContext())
        params["receivingAccount"] = encr_rcv!!
        params["jwt"] = tokenJWT
        params["accountNumber"] = cache.getWallet_user()["accountNumber"].toString()

        fspViewModel.notifyPackworksApi(params)

    }

    private fun applyView(caData: CreditApplicationData){

    }

    /**
     * These values are compared with each response's actionFlag in handleDataResult.
     * POST_TRANSFER_INFO is a var, so reassigning it changes both the flag that is sent and the
     * flag that is matched.
     */
    companion object{
        val TAG = "RepaymentSettlementReviewSummary"
        val GET_TRANSACTION = "get_transaction"
        val POST_CA = "post_ca"
        val POST_LOGIN = "post_login"
        val POST_NONCE = "post_nonce"
        val GET_AUTHACT = "get_authact"
        val POST_TRANSFER = "post_transfer"
        var POST_TRANSFER_INFO = "post_transfer_info"

    }
}
