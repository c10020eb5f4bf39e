/*
 * Shows which device the store currently trusts for promotional transactions and lets the user
 * trust a new one or untrust the current one. Every server call goes through the view model as a
 * string map or `UserInfo`. All replies arrive on one LiveData and are routed by their
 * `actionFlag` in `handleDataResult`. Trusting a device is a chain: the agreement dialog posts a
 * fragment result, the OTP bottom sheet sends an OTP by SMS or e-mail, and a successful send opens
 * `ValidateOTPPage`. The trusted state is kept in three places that are updated together: the
 * `has_trusted` app-data row, the `hasTrusted` field and the visible buttons.
 */
package com.fentenor.superstore.mvvm.ui.promo

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.add
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.DialogSendOtpBinding
import com.fentenor.superstore.databinding.DialogUntrustBinding
import com.fentenor.superstore.databinding.FragmentTrustedDevicePageBinding
import com.fentenor.superstore.dialog.TrustDeviceAgreementDialog
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.PromoDetails
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.focus
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern
import timber.log.Timber

@AndroidEntryPoint
class TrustedDevicePage : Hilt_TrustedDevicePage() {
    /**
     * The view binding is held in a nullable backing field and read through a non-null getter, so
     * `binding` may only be used between `onCreateView` and the view's destruction.
     */
    private var _binding: FragmentTrustedDevicePageBinding? = null
    private val binding get() = _binding!!

    /**
     * Replaced with a fresh inflation every time the untrust sheet opens, so it always refers to
     * the most recently shown sheet.
     */
    private var _untrustBinding: DialogUntrustBinding? = null
    private val untrustBinding get() = _untrustBinding!!

    /**
     * Replaced with a fresh inflation every time the OTP sheet opens; the click handlers of that
     * sheet read it.
     */
    private var _sendOtpBinding: DialogSendOtpBinding? = null
    private val sendOtpBinding get() = _sendOtpBinding!!

    private val trustDevicePageViewModel: TrustDevicePageViewModel by viewModels()
    private lateinit var cache: Cache
    private lateinit var dbHelper: DBHelper
    /**
     * Holds "true" or "false" and decides in `showUntrust` whether the untrust button may appear;
     * it is loaded from the local DB and overwritten after every trusted-device lookup.
     */
    private lateinit var hasTrusted: String
    private val moshi: Moshi = Moshi.Builder().build()
    /**
     * Filled from the trusted-device label after a successful lookup and shown in the untrust
     * sheet; it stays empty until then.
     */
    private var deviceName: String = ""
    /**
     * Kept without any leading 0, 63 or +63 once the OTP sheet has opened; the 63 prefix is only
     * added when the OTP is requested.
     */
    private var phoneNo: String = ""
    /**
     * Updated by the e-mail Done button before `saveInfo(EMAIL)` runs, so a successful PUT_EMAIL
     * reply can write this value to the cache.
     */
    private var email: String = ""
    /**
     * Created by `showSendOtpDialog`; the GET_OTP reply dismisses it, which works because that
     * request can only start from this sheet's send button.
     */
    private lateinit var sendOtpDialog: BottomSheetDialog

    companion object {
        val TAG = "TrustDevicePage"
        /**
         * These action flags are sent with each request and come back in the reply's `actionFlag`,
         * which is how `handleDataResult` tells the replies apart on the shared LiveData.
         */
        val GET_TRUSTED_DEVICE = "get_trusted"
        val DEL_TRUSTED_DEVICE = "del_trusted"
        val POST_TRUST_NOTIF = "post_trust_notif"
        val GET_OTP = "get_otp"
        val PUT_EMAIL = "put_email"
        val PUT_SMS = "put_sms"
        /**
         * Footer texts for the two states: HAS_TRUSTED is plain text and NO_TRUSTED is parsed from
         * HTML so that 'Accept' shows in bold.
         */
        val HAS_TRUSTED = "*** This device is the only device that can be used for online and offline promotional transactions. ***"
        val NO_TRUSTED: Spanned = Html.fromHtml("Please trust a device for online and offline promotional transaction | Admin or cashier needs to log in to the device to activate offline promotions and then click <strong>\'Accept\'</strong>")
        /**
         * Values passed as the OTP and profile-update `type`; SMS is the string "phone", not
         * "sms".
         */
        val EMAIL = "email"
        val SMS = "phone"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTrustedDevicePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * `initSetup` must run before `getTrustedDevice`, because the request reads `store_id` from
     * `cache`. The observers are registered before the request so its Loading, Success and error
     * states all reach `handleDataResult`.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initSetup()
        initFragmentResultListener()
        initObservers()
        getTrustedDevice()
    }

    private fun initListeners() {
        binding.apply {
            // After popping this page, the back button posts a result under
            // `PromoDetails.DONE_REFRESH` on the activity's fragment manager so the previous
            // screen can react to it.
            linBtnBack.setOnClickListener {
                requireActivity().apply {
                    supportFragmentManager.popBackStack()
                    overridePendingTransition(R.anim.to_right, R.anim.to_left)
                    supportFragmentManager.setFragmentResult(PromoDetails.DONE_REFRESH, bundleOf("bundleKey" to "result"))
                }
            }
            // Only opens the agreement dialog; the OTP flow continues in the fragment-result
            // listener once the user agrees.
            trustDeviceBtn.setOnClickListener {
                TrustDeviceAgreementDialog.show(requireActivity().supportFragmentManager)
            }
            deleteDeviceBtn.setOnClickListener {
                showUntrustDialog()
            }
        }

    }

    private fun initSetup() {
        cache = Cache.getInstance(activity)
        dbHelper = DBHelper.getInstance(Constants.getMPID(), activity)
        // Seeds `hasTrusted` from the local app data, so `showUntrust` has a value before the
        // first server reply.
        hasTrusted = dbHelper.getAppData("has_trusted")!!

        binding.apply {
            // Starts in the untrusted state with the untrust controls hidden; the
            // GET_TRUSTED_DEVICE reply then shows the real state.
            footerTv.text = NO_TRUSTED
        }
        // Both default to "" when not cached, and `showSendOtpDialog` treats "" as having no phone
        // or e-mail to offer.
        phoneNo = cache.getString("phone_number", "")
        email = cache.getString("email", "")

        binding.apply {
            untrustRestrictionTv.visibility = View.GONE
            deleteDeviceBtn.visibility = View.GONE
        }
    }

    // TrustDeviceAgreementDialog Callback
    private fun initFragmentResultListener() {
        // Receives the agreement dialog's result; only `agreement == true` opens the OTP sheet,
        // and a missing key reads as false.
        setFragmentResultListener("TrustDeviceAgreementDialog") { _, bundle ->
            val isAgree = bundle.getBoolean("agreement")
            if (isAgree) {
                showSendOtpDialog()
            }
        }
    }

    private fun initObservers() {
        // One observer handles every request made through the view model, because all replies
        // share `liveData`.
        observe(trustDevicePageViewModel.liveData, ::handleDataResult)
        observeToast(trustDevicePageViewModel.showToast)
    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, Toast.LENGTH_SHORT)
    }


    /**
     * Each Loading state shows a blocking progress dialog, and both Success and DataError dismiss
     * it. Success is then routed by `actionFlag`, and a null `data` is ignored.
     */
    private fun handleDataResult(resource: Resource<DynamicResponseAny>) {
        when (resource) {
            is Resource.Loading -> {
                // The dialog is not cancelable, so it stays until a Success or DataError arrives.
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }

            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                resource.let { event ->
                    val data = event.data
                    if (data != null) {

                        Timber.d(">>DATA>>>>"+ Gson().toJson(data))

                        // A reply with any rows in `j_return` counts as trusted and its first row
                        // fills the labels; an empty or null list counts as untrusted. Either way
                        // the local `has_trusted` row and `hasTrusted` field are updated to match.
                        if (data.actionFlag == GET_TRUSTED_DEVICE) {
                            // A non-success status with no rows returns here, before
                            // `showUntrust`, so the screen stays as it was.
                            if (data.status != "success" && (data.j_return?.size ?: 0) <= 0) return

                            if ((data.j_return?.size ?: 0) > 0){


                                dbHelper.updateAppData("has_trusted", "true")
                                hasTrusted = "true"


                                binding.apply {
                                    // Joins the first row's `device_name` and `device_model` into
                                    // one label; a missing key shows as "null".
                                    trustedDeviceTv.text = "${data.j_return!!.firstOrNull()?.get("device_name")}${data.j_return!!.firstOrNull()?.get("device_model")}"
                                    trustDeviceBtn.visibility = View.GONE
                                    trustedAccount.visibility = View.VISIBLE
                                    trustedAccountTv.text = "${data.j_return!!.firstOrNull()?.get("fullname")}"
                                    footerTv.text = HAS_TRUSTED
                                }
                                // Copies the label so the untrust sheet can name the device.
                                deviceName = binding.trustedDeviceTv.text.toString()

                            }else{
                                dbHelper.updateAppData("has_trusted", "false")
                                hasTrusted = "false"

                                binding.apply {
                                    trustDeviceBtn.visibility = View.VISIBLE
                                    trustedAccount.visibility = View.GONE
                                    footerTv.text = NO_TRUSTED
                                    trustedDeviceTv.text = "No Trusted Device"
                                }

                            }
                            // Runs after `hasTrusted` has been updated above, so the 90-day rule
                            // is applied to the state just received.
                            showUntrust(data.last_untrust_date)
                        } else if (data.actionFlag == DEL_TRUSTED_DEVICE) {
                            // A successful delete clears `has_trusted` and also clears
                            // `is_trusted` if it was set. Both outcomes fetch the device again, so
                            // the screen always shows what the server reports.
                            if (data.status == "ok") {
                                dbHelper.updateAppData("has_trusted", "false")
                                if (dbHelper.getAppData("is_trusted") == "true") {
                                    dbHelper.updateAppData("is_trusted", "false")
                                }
                                trustDevicePageViewModel.showToastMessageString("Successfully Untrusted Device.")
                                getTrustedDevice()
                            } else {
                                getTrustedDevice()
                            }
                        }  else if (data.actionFlag == POST_TRUST_NOTIF){
                            if (data.status == "success" || data.j_return?.size ?: 0 > 0){
                                goToValidateOtp()
                            }
                        }
                        else if (data.actionFlag == GET_OTP){
                            // A send counts as successful only when the message contains "sent".
                            // The sheet is then closed and the validation page opened; any other
                            // message is shown as a toast.
                            if (data.message?.contains("sent") == true){
                                trustDevicePageViewModel.showToastMessageString("OTP Successfully Sent")
                                sendOtpDialog.dismiss()
                                goToValidateOtp()
                            }else{
                                data.message?.let { trustDevicePageViewModel.showToastMessageString(it) }
                            }
                        }
                        else if (data.actionFlag == PUT_EMAIL){
                           // The server's own message is always shown first; a "success" status in
                           // any letter case adds a second toast and saves the new value to the
                           // cache.
                           if (data.message != null && data.message != "") {
                               trustDevicePageViewModel.showToastMessageString(data.message)
                           }
                            if (data.status?.lowercase(Locale.ROOT) == "success"){
                                trustDevicePageViewModel.showToastMessageString("E-mail successfully updated")
                                cache.save("email", email)
                            }
                        } else if (data.actionFlag == PUT_SMS){
                            if (data.message != null && data.message != "") {
                                trustDevicePageViewModel.showToastMessageString(data.message)
                            }
                            if (data.status?.lowercase(Locale.ROOT) == "success"){
                                trustDevicePageViewModel.showToastMessageString("Contact no. successfully updated")
                                cache.save("phone_number", phoneNo)
                            }
                        }
                    }
                }


            }

            is Resource.DataError -> {
                // Every error code is shown as a toast; only 401 also logs the user out.
                ProgressDialogUtils.dismissDialog()

                resource.errorCode?.let { errorCode ->
                    trustDevicePageViewModel.showToastMessage(errorCode)
                    if ( errorCode == 401) {
                        GeneralUtils.forceLogout(requireActivity())
                    }
                }

            }

            else -> {

            }
        }
    }

    private fun sendTrustDeviceNotif(){
        val map = HashMap<String, String>()
        map["db_identifier"] = Constants.DB_IDENTIFIER
        map["action_flag"] = POST_TRUST_NOTIF
        map["store_id"] = cache.getString("store_id")
        trustDevicePageViewModel.sendTrustDeviceNotif(map)
    }

    /**
     * Asks the server for the store's trusted device; the reply is handled in the
     * GET_TRUSTED_DEVICE branch.
     */
    private fun getTrustedDevice(){
        val map = HashMap<String, String>()
        map["db_identifier"] = Constants.DB_IDENTIFIER
        map["action_flag"] = GET_TRUSTED_DEVICE
        map["store_id"] = cache.getString("store_id")


        trustDevicePageViewModel.getTrustedDevice(map)
    }

    /**
     * Removes the store's trusted device; the reply triggers a fresh lookup in every case.
     */
    private fun deleteTrustedDevice(){
        val map = HashMap<String, String>()
        map["db_identifier"] = Constants.DB_IDENTIFIER
        map["action_flag"] = DEL_TRUSTED_DEVICE
        map["store_id"] = cache.getString("store_id")

        trustDevicePageViewModel.deleteTrustedDevice(map)
    }
    
    /**
     * `data` is the phone number with 63 in front, or the e-mail address, depending on `type`.
     * Unlike the other requests, no `db_identifier` is sent.
     */
    private fun sendOTP(type: String, data: String){
        val map = HashMap<String, String>()
        map["action_flag"] = GET_OTP
        map["store_id"] = cache.getString("store_id")
        map["type"] = type
        map["data"] = data

        trustDevicePageViewModel.getOTP(map)
    }

    /**
     * Saves the phone number or e-mail from the fields to the user's profile. The `actionFlag` set
     * here routes the reply to PUT_EMAIL or PUT_SMS. A type other than EMAIL or SMS sends the
     * request without contact data or action flag.
     */
    private fun saveInfo(type: String){
        val info = UserInfo()
        info.db_identifier = Constants.DB_IDENTIFIER
        info.mobile = "1"
        info.user_id = cache.getString("user_id")
        info.store_id = cache.getString("store_id")

        if (type == EMAIL){
            info.email = email
            info.actionFlag = PUT_EMAIL
        }else if (type == SMS){
            info.contact_number = phoneNo
            info.phone_number = phoneNo
            info.actionFlag = PUT_SMS
        }

        trustDevicePageViewModel.submitEditProfileStore(info)
    }

    /**
     * Builds a new sheet each time it opens. Only the untrust button calls `deleteTrustedDevice`,
     * after closing the sheet.
     */
    private fun showUntrustDialog() {
        _untrustBinding = DialogUntrustBinding.inflate(layoutInflater)
        val utUntrustBottomSheet = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        utUntrustBottomSheet.setContentView(untrustBinding.root)
        // The peek height is 60% of the screen height, for example 1200 px on a 2000 px screen.
        // Tablets in landscape also cap the width at 60%, and the sheet opens fully expanded.
        utUntrustBottomSheet.behavior.peekHeight = (resources.displayMetrics.heightPixels * 0.6).toInt()
        if(resources.getBoolean(R.bool.isTabletLandscape)){
            utUntrustBottomSheet.behavior.maxWidth = (resources.displayMetrics.widthPixels * 0.6).toInt()
        }
        utUntrustBottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        untrustBinding.deviceTv.text = "Untrust "+ deviceName

        untrustBinding.noBtn.setOnClickListener {
            utUntrustBottomSheet.dismiss()
        }

        untrustBinding.untrustBtn.setOnClickListener {
            utUntrustBottomSheet.dismiss()
            deleteTrustedDevice()
        }

        utUntrustBottomSheet.show()
    }

    /**
     * Builds the OTP sheet, shows it, and then sets which options are visible. A radio option
     * appears only for a phone number or e-mail that passes validation, and the Done buttons can
     * add or replace one before sending.
     */
    private fun showSendOtpDialog(){
        _sendOtpBinding = DialogSendOtpBinding.inflate(layoutInflater)
        sendOtpDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        sendOtpDialog.setContentView(sendOtpBinding.root)
        sendOtpDialog.behavior.peekHeight = (resources.displayMetrics.heightPixels * 0.6).toInt()
        if(resources.getBoolean(R.bool.isTabletLandscape)){
            sendOtpDialog.behavior.maxWidth = (resources.displayMetrics.widthPixels * 0.6).toInt()
        }
        sendOtpDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        sendOtpDialog.show()

        // When the KYC status contains "approved" in any letter case, both add/edit buttons are
        // hidden, so only the stored contacts can receive the OTP.
        if(cache.getString("kyc_status", "").lowercase(Locale.ROOT).contains("approved")){
            sendOtpBinding.addEmailBtn.visibility = View.GONE
            sendOtpBinding.addPhoneBtn.visibility = View.GONE
        }

        if (phoneNo != "") {

            // Writes the prefix-free number back to the field, so later display, saving and
            // sending all start from the ten-digit form.
            phoneNo = removeMobileNoPrefix(phoneNo)

            if(isValidMobile(phoneNo)){
                sendOtpBinding.smsRadioBtn.visibility = View.VISIBLE
                sendOtpBinding.smsRadioBtn.text = "SMS - (+63)${phoneNo}"
                sendOtpBinding.addPhoneBtn.text = "Edit Phone Number"
            }

        }

        if (email != "") {
            if (isValidEmail(email)){
                sendOtpBinding.emailRadioBtn.visibility = View.VISIBLE
                sendOtpBinding.emailRadioBtn.text = "Email - ${email}"
                sendOtpBinding.addEmailBtn.text = "Edit Email Address"
            }
        }

        sendOtpBinding.addPhoneBtn.setOnClickListener {
            it.visibility = View.GONE
            sendOtpBinding.phoneEtContainer.visibility = View.VISIBLE
            sendOtpBinding.phoneEt.editText?.focus()

        }

        sendOtpBinding.addEmailBtn.setOnClickListener {
            it.visibility = View.GONE
            sendOtpBinding.emailEtContainer.visibility = View.VISIBLE
            sendOtpBinding.emailEt.editText?.focus()

        }
   
        // A valid entry replaces `phoneNo`, selects the SMS option and saves it to the profile at
        // once; an invalid entry only shows an error on the field.
        sendOtpBinding.phoneDoneBtn.setOnClickListener {
            val phone = sendOtpBinding.phoneEt.editText?.text.toString()
            if (isValidMobile(phone)){
                sendOtpBinding.apply {
                    addPhoneBtn.visibility = View.VISIBLE
                    addPhoneBtn.text = "Edit Phone Number"
                    phoneEtContainer.visibility = View.GONE
                    phoneNo = phone
                    smsRadioBtn.text ="SMS - (+63)${phoneNo}"
                    smsRadioBtn.visibility = View.VISIBLE
                    phoneEt.error = null
                    smsRadioBtn.isChecked = true
                }
                GeneralUtils.closeKeyboard(requireActivity(), it)
                saveInfo(SMS)

            }else{
                sendOtpBinding.phoneEt.error = "Please enter an valid phone no."
            }
        }

        sendOtpBinding.emailDoneBtn.setOnClickListener {
            val email = sendOtpBinding.emailEt.editText?.text.toString()
            if (isValidEmail(email)){
                sendOtpBinding.apply {
                    addEmailBtn.visibility = View.VISIBLE
                    addEmailBtn.text = "Edit Email Address"
                    emailEtContainer.visibility = View.GONE
                    this@TrustedDevicePage.email = email
                    emailRadioBtn.text ="Email - ${this@TrustedDevicePage.email}"
                    emailRadioBtn.visibility = View.VISIBLE
                    emailEt.error = null
                    emailRadioBtn.isChecked = true
                }
                GeneralUtils.closeKeyboard(requireActivity(), it)
                saveInfo(EMAIL)

            }else{
                sendOtpBinding.emailEt.error = "Please enter an valid email"
            }
        }

        // At least one option must be checked. SMS is checked first, so SMS is used if both were
        // ever selected.
        sendOtpBinding.sendBtn.setOnClickListener {

            if (!sendOtpBinding.smsRadioBtn.isChecked && !sendOtpBinding.emailRadioBtn.isChecked) {
                Toast.makeText(requireContext(), "Please select an option where to send your OTP.", Toast.LENGTH_LONG).show()
            } else {

                if (sendOtpBinding.smsRadioBtn.isChecked){

                    // This local copy adds 63 only for the request, and the `phoneNo` field keeps
                    // its ten-digit form.
                    val phoneNo = "63$phoneNo"
                    sendOTP(SMS, phoneNo)

                }else if (sendOtpBinding.emailRadioBtn.isChecked){

                    sendOTP(EMAIL, email)

                }
            }

        }

        sendOtpBinding.cancelBtn.setOnClickListener {
            sendOtpDialog.dismiss()
        }
    }

    /**
     * Accepts exactly ten digits starting with 9, with nothing before or after, for example 9
     * followed by nine digits; a number that still has a 0 or 63 prefix fails.
     */
    private fun isValidMobile(phone: String):Boolean{
        if(!Pattern.matches("^9\\d{9}\$", phone)) {
            return false
        }
        return true
    }

    private fun isValidEmail(email: String):Boolean{
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Strips one leading 0, 63 or +63, whichever is at the start. An 11-digit number starting with
     * 09 becomes ten digits starting with 9, and input without a prefix is returned unchanged.
     */
    private fun removeMobileNoPrefix(input: String):String{
        val prefixRegex = Regex("^(0|63|\\+63)")

        var newInput = input

        if (newInput.contains(prefixRegex)){
            newInput = newInput.replaceFirst(prefixRegex, "")
        }

        return newInput
    }

    /**
     * True when there is no last untrust date, or when that date plus 90 days is today or earlier;
     * both are compared at day precision. A date 90 days ago gives true and one 89 days ago gives
     * false, and an unparsable date gives false.
     */
    private fun canUntrust(lastUntrust: String?): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        val currentDate = dateFormat.format(Date())

        if (lastUntrust == null) return true

        return try {
            // Parse the provided date (untrustDate)
            val untrustDate = dateFormat.parse(lastUntrust)
            // Parse the current date
            val today = dateFormat.parse(currentDate)
            // Set the untrustDate to the calendar
            calendar.time = untrustDate
            // Add 90 days to the untrustDate
            calendar.add(Calendar.DAY_OF_MONTH, 90)
            // Return true if the new date is today or in the past
            calendar.time <= today

        } catch (e: Exception) {
            e.printStackTrace()
            false // Return false if there was an error in parsing the date
        }
    }

    /**
     * A trusted device shows either the untrust button or the restriction text depending on
     * `canUntrust`. With no trusted device only the button is hidden, and the restriction text
     * keeps its current visibility.
     */
    private fun showUntrust(lastUntrust: String? = null) {
        if (hasTrusted == "true"){

            if (canUntrust(lastUntrust)){
                binding.deleteDeviceBtn.visibility = View.VISIBLE
                binding.untrustRestrictionTv.visibility = View.GONE
            }else{
                binding.untrustRestrictionTv.visibility = View.VISIBLE
                binding.deleteDeviceBtn.visibility = View.GONE
            }
        }else{
            binding.deleteDeviceBtn.visibility = View.GONE
        }
    }

    // go to validate page
    private fun goToValidateOtp() {
        // Adds the validation page on top and only hides this page instead of replacing it, so
        // this page keeps its view and state. The back-stack entry lets back navigation show this
        // page again.
        parentFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            setCustomAnimations(
                R.anim.slide_in_to_left,
                R.anim.slide_out_to_left,
                R.anim.slide_in_to_right,
                R.anim.slide_out_to_right
            )
            add<ValidateOTPPage>(R.id.fragment_container_view)
            hide (this@TrustedDevicePage)
            addToBackStack("")
        }.commit()
    }
}
