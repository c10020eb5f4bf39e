/*
 * Runs the OTP step that registers this device as trusted, and offers a bottom sheet where the
 * user can request a new OTP by SMS or email, editing the phone number or email first if needed.
 * User input becomes parameter maps that go to TrustDevicePageViewModel, and every result comes
 * back through its liveData into handleDataResult, which branches on the response's actionFlag.
 * phoneNo and email are read from the cache in initSetup, can be changed in the dialog, and are
 * written back to the cache only after a successful update result. The resend countdown saves its
 * start time in default SharedPreferences under START_TIME, so onResume can rebuild the remaining
 * time after a pause. The host activity must implement TrustDeviceListener, which receives the
 * trust outcome.
 */
package com.fentenor.superstore.mvvm.ui.promo

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.DialogSendOtpBinding
import com.fentenor.superstore.databinding.FragmentOtpInputPageBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.focus
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import timber.log.Timber

@AndroidEntryPoint
class ValidateOTPPage : Hilt_ValidateOTPPage() {

    /**
     * Set in onAttach from the host context; receives true on a successful trust, and false when
     * the server message contains "one".
     */
    private var trustDeviceListener: TrustDeviceListener? = null
    /**
     * Assigned in onCreateView; the binding getter below throws if it is read while this is null.
     */
    private var _binding: FragmentOtpInputPageBinding? = null

    companion object {

        //tag
        val TAG = "OTP Input"

        //action flags
        val POST_TRUST_DEVICE = "post_trust_device"
        /**
         * Compared against data.actionFlag in handleDataResult to tell which request a result
         * belongs to.
         */
        val GET_OTP = "get_otp"
        val PUT_EMAIL = "put_email"
        val PUT_SMS = "put_sms"

    }

    /**
     * Non-null access to the view binding; only valid once onCreateView has run.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment through viewModels(); it carries both the request results and the
     * toast events.
     */
    private val trustDevicePageViewModel: TrustDevicePageViewModel by viewModels()

    /**
     * These three are set in initSetup, so any use before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cache: Cache
    private lateinit var dbHelper: DBHelper
    private lateinit var sharedPreferences: SharedPreferences

    //otp binding
    private var _sendOtpBinding: DialogSendOtpBinding? = null
    /**
     * Non-null only after showSendOtpDialog inflates it; each opening of the dialog replaces it
     * with a new binding.
     */
    private val sendOtpBinding get() = _sendOtpBinding!!
    /**
     * Assigned in showSendOtpDialog; the GET_OTP branch of handleDataResult dismisses it, and
     * sendOTP is only reached from this dialog.
     */
    private lateinit var sendOtpDialog: BottomSheetDialog

    /**
     * Loaded from the cache and possibly changed by the dialog's done buttons; saved back to the
     * cache only when the matching PUT result reports success.
     */
    private var phoneNo = ""
    private var email = ""

    //countdown variable
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set true on every tick and false in onFinish; the "sent" branch reads it so that a running
     * countdown is not restarted.
     */
    var isTimerRunning = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the host cannot receive trust results, so later listener calls never
        // silently do nothing.
        trustDeviceListener = if (context is TrustDeviceListener) {
            context
        } else {
            throw ClassCastException(
                "$context must implement DataPassListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOtpInputPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.otpView.requestFocus()

        // initSetup runs first so that cache and dbHelper exist before listeners or observed
        // results can use them.
        initSetup()
        initListeners()
        initObservers()

     }

    override fun onResume() {
        super.onResume()
        // Rebuilds the countdown from the saved start time without overwriting it. For example, an
        // OTP sent 120,000 ms ago leaves 180,000 ms, shown as 180 seconds. With no saved time, the
        // remaining time is 0, so the timer finishes at once and the resend button is enabled
        // again.
        startTimer(getRemainingTime(), false)
    }

    override fun onPause() {
        super.onPause()
        // Stops the ticks while paused; no time is lost because onResume recomputes it from
        // START_TIME.
        countDownTimer?.cancel()
    }

    private fun initSetup() {

        cache = Cache.getInstance(activity)
        dbHelper = DBHelper.getInstance(Constants.getMPID(), activity)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)

        // The phone number defaults to "", which makes showSendOtpDialog skip the SMS option.
        phoneNo = cache.getString("phone_number", "")
        email = cache.getString("email")

        // For in-store admins the trust-device steps text is hidden.
        if (PolicyChecker.policy.instore_admin == "true"){
            binding.trustDeviceStepsTv.visibility = View.GONE
        }

    }

    private fun initListeners() {

        binding.linBtnBack.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left);
        }

        binding.otpView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // There is no submit button: once the input reaches five characters, the
                    // keyboard is closed and the OTP is posted. Clearing the field after an auth
                    // error leaves it at length 0, so clearing does not post again.
                    if (s.length >= 5) {
                        binding.otpView.clearFocus()
                        GeneralUtils.closeKeyboard(requireActivity(), binding.otpView)
                        postTrustDevice()
                    }
                }
            }
        })

        // Each tap builds a new dialog through showSendOtpDialog.
        binding.resendBtn.setOnClickListener {

            showSendOtpDialog()

        }

    }

    private fun initObservers() {

        observe(trustDevicePageViewModel.liveData, ::handleDataResult)
        observeToast(trustDevicePageViewModel.showToast)

    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, Toast.LENGTH_SHORT)
    }

    private fun handleDataResult(result: Resource<DynamicResponseAny>) {
        when (result) {
            is Resource.Loading -> {
                // Each Success and DataError branch below dismisses this progress dialog.
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                result.data?.also { data ->

                    Timber.d(">>DATA>>>>${Gson().toJson(data)}")

                    // The message is lowercased and checked in a fixed order: "successfully", then
                    // "auth error", then "one", with the first match winning. A message such as
                    // "Device successfully trusted" therefore counts as success even if it also
                    // contains "one".
                    if (data.actionFlag == POST_TRUST_DEVICE) {
                        if (data.message != null) {
                            if (data.message!!.lowercase(Locale.getDefault()).contains("successfully")) {

                                // Marks the device as trusted in app data and stores the
                                // server-issued device id, then tells the host.
                                dbHelper.updateAppData("is_trusted", "true")
                                dbHelper.updateAppData("trusted_device_id", data.trusted_device_id)

                                trustDeviceListener?.onTrustDeviceSuccess(true)

                            } else if (data.message!!.lowercase(Locale.getDefault()).contains("auth error")) {
                                trustDevicePageViewModel.showToastMessageString("Invalid OTP. Please try again.")
                                // Clears the wrong OTP and reopens the keyboard so the user can
                                // type it again.
                                binding.otpView.text?.clear()
                                binding.otpView.requestFocus()
                                GeneralUtils.openKeyboard(activity)
                            } else if (data.message!!.lowercase(Locale.getDefault()).contains("one")) {
                                trustDevicePageViewModel.showToastMessageString(data.message)
                                trustDeviceListener?.onTrustDeviceSuccess(false)
                            } else {
                                trustDevicePageViewModel.showToastMessageString(data.message)
                            }
                        } else {
                            trustDevicePageViewModel.showToastMessageString("Something went wrong. Please try again")
                        }
                    } else if (data.actionFlag == GET_OTP) {

                        // Unlike the trust branch, these checks are case-sensitive. "sent" starts
                        // a full countdown only if none is running. "minute" always restarts the
                        // countdown and resets its saved start time.
                        if (data.message != null && data.message!!.contains("sent")) {

                            trustDevicePageViewModel.showToastMessageString("OTP Successfully Sent")

                            //start 5 minutes countdown
                            if (!isTimerRunning) {
                                startTimer(start = true)
                            }

                            sendOtpDialog.dismiss()

                        } else if (data.message != null && data.message!!.contains("minute")) {

                            trustDevicePageViewModel.showToastMessageString(data.message)

                            startTimer(start = true)
                            sendOtpDialog.dismiss()

                        } else {
                            if (data.message != null) {
                                trustDevicePageViewModel.showToastMessageString(data.message)
                            }
                        }


                    } else if (data.actionFlag == PUT_EMAIL) {
                        // The server message and the local confirmation can both appear. The cache
                        // is updated only when status equals "success" (ignoring case), so the
                        // next initSetup reads the new value.
                        if (data.message != null && data.message != "") {
                            trustDevicePageViewModel.showToastMessageString(data.message)
                        }

                        if (data.status?.lowercase() == "success") {
                            trustDevicePageViewModel.showToastMessageString("E-mail successfully updated")

                            cache.save("email", email)
                        }

                    } else if (data.actionFlag == PUT_SMS) {
                        if (data.message != null && data.message != "") {
                            trustDevicePageViewModel.showToastMessageString(data.message)
                        }

                        // Same pattern for the phone number: the cache is updated only on a
                        // successful status.
                        if (data.status?.lowercase() == "success") {
                            trustDevicePageViewModel.showToastMessageString("Contact no. successfully updated")

                            cache.save("phone_number", phoneNo)
                        }

                    }

                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                // With a null errorCode only the progress dialog is dismissed. A 401 shows the
                // code and then forces a logout.
                result.errorCode?.let { errorCode ->
                    trustDevicePageViewModel.showToastMessage(errorCode)
                    if (errorCode == 401) {
                        GeneralUtils.forceLogout(requireActivity())
                    }
                }
            }
            else -> {}
        }
    }

    private fun postTrustDevice() {
        val otp = binding.otpView.text.toString()

        // This repeats the length check from afterTextChanged before the request is built.
        if (validateOtp(otp)) {
            val param = HashMap<String, String>()
            param["action_flag"] = POST_TRUST_DEVICE
            param["db_identifier"] = Constants.getDbIdentifier()
            param["store_id"] = cache.getString("store_id")
            // Device brand and model come from android.os.Build and describe the device being
            // trusted.
            param["device_name"] = Build.BRAND
            param["device_model"] = Build.MODEL
            param["user_id"] = cache.getString("user_id")
            param["otp"] = otp

            // Marks the request as OTP-based; the device id comes from the cached android_id.
            param["is_otp"] = "true"

            param["device_id"] =
                cache.getString("android_id")

            trustDevicePageViewModel.postTrustDevice(param)

        } else {
            trustDevicePageViewModel.showToastMessageString("Please enter a valid OTP")
        }
    }

    /**
     * type selects the channel (SMS or EMAIL), and data carries the matching destination number or
     * address.
     */
    private fun sendOTP(type: String, data: String) {
        val param = HashMap<String, String>()
        param["action_flag"] = TrustedDevicePage.GET_OTP
        param["store_id"] = cache.getString("store_id")
        param["type"] = type
        param["data"] = data

        trustDevicePageViewModel.getOTP(param)
    }

    /**
     * Sends a profile update for either the email or the phone number. Any other type leaves the
     * email, phone fields and actionFlag at their UserInfo defaults.
     */
    private fun saveInfo(type: String) {

        val info = UserInfo()
        info.db_identifier = Constants.DB_IDENTIFIER
        // The numbers carry both contact_number and phone_number with the same value.
        info.mobile = "1"

        info.user_id = cache.getString("user_id")
        info.store_id = cache.getString("store_id")

        if (type == TrustedDevicePage.EMAIL) {
            info.email = email
            info.actionFlag = TrustedDevicePage.PUT_EMAIL
        } else if (type == TrustedDevicePage.SMS) {
            info.contact_number = phoneNo
            info.phone_number = phoneNo
            info.actionFlag = TrustedDevicePage.PUT_SMS
        }

        trustDevicePageViewModel.submitEditProfileStore(info)
    }

    /**
     * Checks length only: "1234" fails, "12345" passes, and letters are not rejected.
     */
    private fun validateOtp(otp: String): Boolean {
        return (otp.length >= 5)
    }

    /**
     * Shows exactly one of the two buttons: the disabled one carries the countdown text, the other
     * allows a resend.
     */
    private fun isDisabled(disabled: Boolean) {
        if (disabled) {
            binding.resendBtn.visibility = View.GONE
            binding.disabledBtn.visibility = View.VISIBLE
        } else {
            binding.resendBtn.visibility = View.VISIBLE
            binding.disabledBtn.visibility = View.GONE
        }
    }

    /**
     * The default duration is 300000 ms, which is five minutes. With start=true the current time
     * is saved so getRemainingTime can rebuild the countdown later. Any earlier timer is cancelled
     * first, so only one ever updates the button.
     */
    private fun startTimer(duration: Long = 300000, start: Boolean = false) {
        if (start) {
            saveStartTime(System.currentTimeMillis())
        }
        countDownTimer?.cancel()
        isDisabled(true)
        countDownTimer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // This method is called every interval (1000 milliseconds in this case)
                isTimerRunning = true
                // Integer division truncates: 299,500 ms remaining shows as "299 seconds".
                binding.disabledBtn.text = "Resend OTP in " + millisUntilFinished / 1000 + " seconds"

            }

            override fun onFinish() {
                // This method is called when the timer finishes
                isTimerRunning = false
                isDisabled(false)

            }
        }.start()
    }

    /**
     * Like startTimer, but it neither cancels an existing timer nor saves a start time.
     */
    private fun resumeTimer(duration: Long = 300000) {
        isDisabled(true)
        countDownTimer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // This method is called every interval (1000 milliseconds in this case)
                isTimerRunning = true
                binding.disabledBtn.text = "Resend OTP in " + millisUntilFinished / 1000 + " seconds"

            }

            override fun onFinish() {
                // This method is called when the timer finishes
                isTimerRunning = false
                isDisabled(false)
            }
        }.start()
    }

    private fun saveStartTime(startTime: Long) {
        // apply() writes asynchronously; getRemainingTime reads the in-memory value, so it sees
        // the new time at once.
        sharedPreferences.edit().putLong("START_TIME", startTime).apply()
    }

    private fun getRemainingTime(): Long {
        // Remaining time is five minutes minus the elapsed time, floored at 0. For example, a
        // start 310,000 ms ago gives 0, and one 60,000 ms ago gives 240,000.
        val startTime = sharedPreferences.getLong("START_TIME", 0)
        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - startTime
        return if (elapsedTime < 300000) {
            300000 - elapsedTime
        } else {
            0
        }
    }

    private fun showSendOtpDialog() {
        // A new binding and dialog are created on every call, replacing the earlier ones held in
        // the fields.
        _sendOtpBinding = DialogSendOtpBinding.inflate(layoutInflater)
        sendOtpDialog =
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        sendOtpDialog.setContentView(sendOtpBinding.root)

        //bottom sheet height percentage
        val bottomSheet = sendOtpDialog.behavior
        // The peek height is 90% of the screen height; on a 2000 px tall screen that is 1800 px.
        val heightPercentage = 0.9
        val peekHeight = (resources.displayMetrics.heightPixels * heightPercentage).toInt()
        bottomSheet.peekHeight = peekHeight

        // On tablet landscape layouts the sheet width is capped at 60% of the screen width.
        if (resources.getBoolean(R.bool.isTabletLandscape)) {
            val maxWidth = (resources.displayMetrics.widthPixels * 0.6).toInt()
            bottomSheet.maxWidth = maxWidth
        }


        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED

        sendOtpDialog.show()

        // The add and edit buttons remain only for in-store admins whose KYC status does not
        // contain "approved".
        if (PolicyChecker.policy.instore_admin != "true"){
            sendOtpBinding.addPhoneBtn.visibility = View.GONE
            sendOtpBinding.addEmailBtn.visibility = View.GONE
        }

        if (cache.getString("kyc_status", "")!!.lowercase().contains("approved")){
            sendOtpBinding.addEmailBtn.visibility = View.GONE
            sendOtpBinding.addPhoneBtn.visibility = View.GONE
        }

        if (phoneNo != "") {
            // The prefix is stripped before validation; the SMS label then shows the number after
            // a fixed "(+63)".
            phoneNo = GeneralUtils.removeMobileNoPrefix(phoneNo)

            if (GeneralUtils.isValidMobile(phoneNo)) {
                sendOtpBinding.smsRadioBtn.visibility = View.VISIBLE
                sendOtpBinding.smsRadioBtn.text = "SMS - (+63)$phoneNo"
                sendOtpBinding.addPhoneBtn.text = "Edit Phone Number"
            }
        }

        if (email != "") {
            if (GeneralUtils.isValidEmail(email)) {
                sendOtpBinding.emailRadioBtn.visibility = View.VISIBLE
                sendOtpBinding.emailRadioBtn.text = "Email - $email"
                sendOtpBinding.addEmailBtn.text = "Edit Email Address"
            }
        }

        // The add button hides itself and reveals the input field.
        sendOtpBinding.addPhoneBtn.setOnClickListener { view ->
            view.visibility = View.GONE
            sendOtpBinding.phoneEtContainer.visibility = View.VISIBLE
            sendOtpBinding.phoneEt.editText?.focus()
        }

        sendOtpBinding.addEmailBtn.setOnClickListener { view ->
            view.visibility = View.GONE
            sendOtpBinding.emailEtContainer.visibility = View.VISIBLE
            sendOtpBinding.emailEt.editText?.focus()
        }

        // A valid number replaces phoneNo, selects the SMS option and sends PUT_SMS through
        // saveInfo; the cache changes only when that result succeeds.
        sendOtpBinding.phoneDoneBtn.setOnClickListener { view ->
            val tmpPhoneNo = sendOtpBinding.phoneEt.editText?.text.toString()

            if (GeneralUtils.isValidMobile(tmpPhoneNo)) {

                sendOtpBinding.addPhoneBtn.visibility = View.VISIBLE
                sendOtpBinding.addPhoneBtn.text = "Edit Phone Number"
                sendOtpBinding.phoneEtContainer.visibility = View.GONE

                phoneNo = tmpPhoneNo

                sendOtpBinding.smsRadioBtn.text = "SMS - (+63)$phoneNo"
                sendOtpBinding.smsRadioBtn.visibility = View.VISIBLE

                sendOtpBinding.phoneEt.error = null

                sendOtpBinding.smsRadioBtn.isChecked = true

                GeneralUtils.closeKeyboard(requireActivity(), view)

                saveInfo(TrustedDevicePage.SMS)

            } else {
                sendOtpBinding.phoneEt.error = "Please enter an valid phone no."
            }
        }

        // Same flow for email, ending with a PUT_EMAIL request.
        sendOtpBinding.emailDoneBtn.setOnClickListener { view ->
            val tmpEmailAdd = sendOtpBinding.emailEt.editText?.text.toString()

            if (GeneralUtils.isValidEmail(tmpEmailAdd)) {
                sendOtpBinding.addEmailBtn.visibility = View.VISIBLE
                sendOtpBinding.addEmailBtn.text = "Edit Email Address"
                sendOtpBinding.emailEtContainer.visibility = View.GONE

                email = tmpEmailAdd

                sendOtpBinding.emailRadioBtn.text = "Email - $email"
                sendOtpBinding.emailRadioBtn.visibility = View.VISIBLE

                sendOtpBinding.emailEt.error = null

                sendOtpBinding.emailRadioBtn.isChecked = true

                GeneralUtils.closeKeyboard(requireActivity(), view)

                saveInfo(TrustedDevicePage.EMAIL)

            } else {
                sendOtpBinding.emailEt.error = "Please enter an valid email"
            }
        }

        sendOtpBinding.sendBtn.setOnClickListener {
            // SMS is checked first, so it wins if both options are checked. The number is sent
            // with "63" in front, for example "9123456789" becomes "639123456789".
            if (sendOtpBinding.smsRadioBtn.isChecked || sendOtpBinding.emailRadioBtn.isChecked) {
                if (sendOtpBinding.smsRadioBtn.isChecked) {
                    val tmpNum = "63$phoneNo"
                    sendOTP(TrustedDevicePage.SMS, tmpNum)
                } else if (sendOtpBinding.emailRadioBtn.isChecked) {

                    sendOTP(TrustedDevicePage.EMAIL, email)
                }
            } else {
                // Nothing is sent until an option is selected.
                Toast.makeText(
                    requireContext(),
                    "Please select an option where to send your OTP.",
                    Toast.LENGTH_LONG
                ).show()

            }
        }

        sendOtpBinding.cancelBtn.setOnClickListener {
            // Closes the sheet without sending anything; the countdown and any profile update
            // already sent are unaffected.
            sendOtpDialog.dismiss()
        }

    }

}
