/*
 * Fragment screen that shows a store's settlement totals and its registered payout account, and
 * lets the user add or edit that account behind a password check. On creation and on
 * pull-to-refresh it shows a progress dialog and requests the account list and the settlement
 * summary through SettlementsViewModel; both fetch handlers end in checkToDismiss, which counts
 * replies against API_COUNT. Once every reply is in, it dismisses the dialog, may prompt for
 * account registration when opened from AppNotification, and may show the weekly advisory. Adding
 * or editing runs a chain of dialogs: a warning, EditAccountDialog, whose result returns through
 * dialogReturn, then a password prompt. A verified password sends the held payloadAccount, and a
 * successful update refetches only the account number.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements

import android.app.AlertDialog
import android.graphics.Color
import android.icu.util.Calendar
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentStoreSettlementsBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.login.LoginResponse
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.SettlementsAccount
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.SettlementsAccountNumbers
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.StoreSettlementsData
import com.fentenor.superstore.mvvm.ui.loyalty.AppNotification
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import timber.log.Timber

/**
 * Hilt-injected fragment; implementing EditAccountDialog.DialogCallback lets the edit dialog,
 * which is built with this fragment, hand its result back to dialogReturn.
 */
@AndroidEntryPoint
class StoreSettlements: Hilt_StoreSettlements(), EditAccountDialog.DialogCallback {

    private lateinit var binding: FragmentStoreSettlementsBinding
    private val settlementsViewModel : SettlementsViewModel by viewModels()
    /**
     * Built with no custom adapters; it is used only to turn the untyped j_return lists into typed
     * DTO lists by writing them to JSON and reading them back.
     */
    private val moshi : Moshi = Moshi.Builder().build()
    /**
     * Account waiting for password confirmation: set by dialogReturn, sent by updateNumber after a
     * verified password, and reset to an empty object when the password prompt is cancelled.
     */
    private var payloadAccount = SettlementsAccountNumbers()
    /**
     * Account shown in the first account row, filled by handleGetAccountNumber; a null or empty
     * store_account_id is read everywhere here as no account registered yet.
     */
    private var accountNumber1 = SettlementsAccountNumbers()
    private var accountNumber2 = SettlementsAccountNumbers()
    /**
     * Read from the fragment arguments, and "" when absent; when it equals AppNotification.TAG,
     * the first completed load prompts the user about registering an account.
     */
    private var pageFlag = ""
    private lateinit var cache : Cache

    companion object {
        val TAG = "StoreSettlements"
    }

    /**
     * Stays true until the first completed batch of calls, so the advisory check runs at most once
     * per fragment instance.
     */
    private var isInitFlag = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStoreSettlementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = arguments

        // The two fetch handlers report to checkToDismiss, while the verification and update
        // handlers show and dismiss their own progress dialog.
        observe(settlementsViewModel.liveData, ::handleDataResult)
        observe(settlementsViewModel.updateNumberLiveData, ::handleUpdateNumber)
        observe(settlementsViewModel.loginResponseLiveData, ::handleVerification)
        observe(settlementsViewModel.getNumberLiveData, ::handleGetAccountNumber)
        observeToast(settlementsViewModel.showToast)

        // Must be assigned before runApis below, because getAccountNumber and getStoreSettlements
        // read store_id from it.
        cache = Cache.getInstance(requireContext())

        bundle?.let { pageFlag = it.getString("pageFlag") ?: "" }

        runApis(2)
        initComponents()

    }

    /**
     * callCount must equal the number of requests actually sent, since each reply bumps
     * API_COUNT_DONE once. For example, 1 sends only the account request, and 2 also sends the
     * settlement summary.
     */
    private fun runApis(callCount: Int) {
        ProgressDialogUtils.showDialog("Loading.. Please wait..", requireActivity(), false)
        // Set before the requests go out, so checkToDismiss compares replies against the size of
        // this batch.
        API_COUNT = callCount
        // Account number is fetched on every run
        if (callCount == 1) {
            getAccountNumber()
        } else {
            getAccountNumber()
            getStoreSettlements()
        }
    }

    /**
     * Keeps the notification-driven registration prompt to one showing per fragment instance.
     */
    private var hasShown = false

    /**
     * API_COUNT is the number of replies the current batch awaits, and API_COUNT_DONE is how many
     * have arrived. Both return to 0 once the batch completes.
     */
    var API_COUNT = 0
    var API_COUNT_DONE = 0

    /**
     * Called once per finished fetch, whether it succeeded, failed or was empty. For example, with
     * runApis(2) the first reply leaves 1 < 2 and changes nothing, and the second reaches 2 and
     * closes the loading state.
     */
    private fun checkToDismiss() {
        API_COUNT_DONE++

        Timber.d(" checkToDismiss API_COUNT: $API_COUNT API_COUNT_DONE: $API_COUNT_DONE")

        // The comparison uses <= rather than ==, so a surplus reply also ends the batch instead of
        // leaving the dialog open.
        if (API_COUNT <= API_COUNT_DONE) {

            binding.swipeContainer.isRefreshing = false

            // Dismiss loading dialog
            ProgressDialogUtils.dismissDialog()

            // Reset counters
            API_COUNT = 0
            API_COUNT_DONE = 0

            // The prompt is tied to the loaded account: it runs here, after the account request
            // has finished, so accountNumber1 reflects the server data.
            if (pageFlag != null && pageFlag == AppNotification.TAG && !hasShown) {
                hasShown = true
                if (
                    accountNumber1.store_account_id != null
                    && accountNumber1.store_account_id != ""
                ) {
                    settlementsViewModel.showToastMessageString("Settlement account already registered.")
                    // Returning here also skips the advisory check for this batch, so isInitFlag
                    // stays true and the advisory can still be considered when a later batch
                    // completes.
                    return
                } else {
                    // In this branch accountNumber1 has no store_account_id, so the condition
                    // below is false and accountNumber1 is always the account passed.
                    showImportantDialog(
                        if (accountNumber1.store_account_id != null
                        && accountNumber1.store_account_id != ""
                        ) accountNumber2
                        else accountNumber1,
                        "added new account"
                    )
                }


            }

            // ---- Advisory logic ----
            if (isInitFlag) {
                // Cleared before the check, so later refreshes never reopen the advisory in this
                // instance.
                isInitFlag = false
                checkAndShowAdvisory()
            }


        }

    }

    /**
     * Handles the settlement summary reply. On success it converts j_return into
     * StoreSettlementsData, fills the totals and counts the call as finished. A data error counts
     * the call and toasts the error code, and Loading is ignored.
     */
    internal fun handleDataResult(it: Resource<DynamicResponseAny>) {
        when (it) {
            is Resource.Success -> {
                it.data?.let { response ->
                    if (response.status != "success") {
                        // A non-success status is tolerated if j_return still has rows. For
                        // example, status "failed" with an empty list ends the call here, but
                        // status "failed" with one row still renders that row.
                        if (response.j_return == null || response.j_return?.size ?: 0 <= 0) {
                            checkToDismiss()
                            return
                        }
                    }

                    // j_return is typed loosely, so it is first serialized with a raw List
                    // adapter. The parameterized adapter below then reads the same JSON as
                    // List<StoreSettlementsData>.
                    val adapter = moshi.adapter(List::class.java)
                    val response1 = adapter.toJson(response.j_return!!)
                    Timber.d("<>>>>>>>>>>>CONVERTED $response1")
                    val type = Types.newParameterizedType(List::class.java, StoreSettlementsData::class.java)
                    val adapter1 = moshi.adapter<List<StoreSettlementsData>>(type)

                    adapter1.fromJson(response1)!!.let { response2 ->
                        applyInfo(response2)
                        checkToDismiss()
                    }
                }

            }
            is Resource.DataError -> {
                // Errors still count as a finished call; without this the progress dialog would
                // wait for a reply that never comes.
                checkToDismiss()
                it.errorCode?.let { it1 ->
                    settlementsViewModel.showToastMessage(it1)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Handles the reply to an add or edit request. It owns the progress dialog for that request,
     * picks the toast by the actionFlag echoed back by the server, and refreshes the account after
     * success.
     */
    internal fun handleUpdateNumber(it: Resource<DynamicResponseAny>) {
        when (it) {
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                it.data?.let { response ->
                    if (response.status != null && response.status == "success") {

                        if (response.actionFlag == "added new account") {
                            settlementsViewModel.showToastMessageString("Account number successfully added.")
                        } else if (response.actionFlag == "edit") {
                            settlementsViewModel.showToastMessageString("Account number successfully changed.")
                        }

                        // Only the account number is refetched, since an account change does not
                        // alter the settlement totals; the batch size of 1 matches the single
                        // request.
                        runApis(1)
                    } else {

                        // mga actionFlag sa back-end haha
                        if (response.actionFlag == "added new account") {
                            // The server message is shown only when it mentions an existing
                            // account, matched case-insensitively. For example, "Account already
                            // EXISTS" is shown as is, and any other failure gets the generic text.
                            if ((response.message ?: "").lowercase().contains("exist")) {
                                settlementsViewModel.showToastMessageString(response.message ?: "")
                            } else {
                                settlementsViewModel.showToastMessageString("Something went wrong. Please try again.")
                            }
                        } else if (response.actionFlag == "edit") {

                            if ((response.message ?: "").lowercase().contains("exist")) {
                                settlementsViewModel.showToastMessageString(response.message ?: "")
                            } else {
                                settlementsViewModel.showToastMessageString("Account number change failed. Please try again.")
                            }

                        }
                    }
                }

            }
            is Resource.Loading -> {
                // Shown while the update is in flight and dismissed by the Success or error branch
                // above and below.
                ProgressDialogUtils.showDialog("Updating Account. Please wait..", requireActivity(), false)
            }
            else -> {
                // Covers DataError and any other non-success, non-loading state.
                ProgressDialogUtils.dismissDialog()
                it.errorCode?.let { it1 ->
                    settlementsViewModel.showToastMessage(it1)
                }
            }
        }
    }

    /**
     * Handles the password check started by callVerifyPassword. Only a status of "1" lets the
     * pending account change go through updateNumber.
     */
    internal fun handleVerification(it: Resource<LoginResponse>) {
        when (it) {
            is Resource.Success -> {
                it.data?.let { response ->

                    ProgressDialogUtils.dismissDialog()
                    // Replies with any other actionFlag are ignored after the dialog is dismissed,
                    // so only the request tagged "verify_password" in callVerifyPassword can
                    // trigger an update.
                    if (response.actionFlag == "verify_password") {
                        if (response.status == "1") {
                            updateNumber()
                        } else if (response.status == "0") {
                            settlementsViewModel.showToastMessageString("Invalid Password")
                        } else {
                            settlementsViewModel.showToastMessageString("Something went wrong. Please try again")
                        }
                    }
                }

            }
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Validating password. Please wait..", requireActivity(), false)
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                it.errorCode?.let { it1 ->
                    settlementsViewModel.showToastMessage(it1)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Handles the account list reply. It fills accountNumber1 and the first account row from the
     * first SettlementsAccount entry, then counts the call as finished.
     */
    internal fun handleGetAccountNumber(it: Resource<DynamicResponseAny>) {
        when (it) {
            is Resource.Success -> {
                it.data?.let { response ->

                    if (response.j_return?.firstOrNull()?.get("accounts") == null) {
                        checkToDismiss()
                        return
                    }

                    val adapter = moshi.adapter(List::class.java)
                    val response1 = adapter.toJson(response.j_return)
                    Timber.d("<>>>>>>>>>>>CONVERTED $response1")
                    val type = Types.newParameterizedType(List::class.java, SettlementsAccount::class.java)
                    val adapter1 = moshi.adapter<List<SettlementsAccount>>(type)

                    adapter1.fromJson(response1)!!.let { response2 ->

                        response2[0].accounts!!.let { response3 ->

                            if (!response3.isEmpty()) {
                                // A non-empty list swaps the add button for the account row and
                                // its edit button. With an empty list the views and accountNumber1
                                // keep whatever they held before.
                                binding.linAccount1Number.visibility = View.VISIBLE
                                binding.editAccount1Number.visibility = View.VISIBLE
                                binding.btnAddNewAccount.visibility = View.GONE
                            }

                            for (i in 0 until (response2[0].accounts?.size ?: 0 )) {
                                val hmm = response2[0].accounts?.get(i)
                                // Index 1 is skipped, so index 0 fills the row. With the request
                                // limited to two accounts, a reply of two shows only the first;
                                // any index of 2 or more would overwrite it in turn.
                                if (i != 1) {
                                    accountNumber1 = hmm!!
                                    binding.tvAccount1Number.text = hmm!!.account_number
                                    // Matched case-insensitively: "MAYA" or "maya" gives "Maya: ",
                                    // and every other type is labelled "Gcash: ".
                                    binding.tvAccount1Label.text = if (hmm!!.account_type!!.lowercase() == "maya") "Maya: " else "Gcash: "
                                    // Hidden first so that a previously verified account does not
                                    // leave the badge showing after a refresh returns an
                                    // unverified one.
                                    binding.imgAccount1Verified.visibility = View.GONE
                                    if (hmm!!.is_validated!!) {
                                        binding.imgAccount1Verified.visibility = View.VISIBLE
                                    }
                                }
                            }

                        }

                        checkToDismiss()
                    }

                }
            }
            is Resource.DataError -> {
                checkToDismiss()
                it.errorCode?.let { it1 ->
                    settlementsViewModel.showToastMessage(it1)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Only the first element is used, and an empty list would fail on that index. It fills nine
     * amounts: the overall, promo and loyalty figures, each as total, settled and balance.
     */
    private fun applyInfo(storeSettlements: List<StoreSettlementsData>) {
        val data = storeSettlements[0]

        binding.tvTotal.text = GeneralUtils.formatMoney(data.overall_settlement_amount)
        binding.tvTotalSettled.text = GeneralUtils.formatMoney(data.overall_amount_settled)
        binding.tvTotalUnsettled.text = GeneralUtils.formatMoney(data.overall_balance)
        binding.tvTotalPromo.text = GeneralUtils.formatMoney(data.overall_promo_amount)
        binding.tvTotalPromoSettled.text = GeneralUtils.formatMoney(data.overall_promo_settled)
        binding.tvTotalPromoUnsettled.text = GeneralUtils.formatMoney(data.overall_promo_balance)
        binding.tvTotalLoyalty.text = GeneralUtils.formatMoney(data.overall_loyalty_amount)
        binding.tvTotalLoyaltySettled.text = GeneralUtils.formatMoney(data.overall_loyalty_settled)
        binding.tvTotalLoyaltyUnsettled.text = GeneralUtils.formatMoney(data.overall_loyalty_balance)

    }

    private fun getAccountNumber() {
        val params = HashMap<String, String>()
        params["store_id"] = cache.getString("store_id")
        // At most two accounts are requested, which bounds the loop in handleGetAccountNumber.
        params["limit"] = "2"
        params["page"] = "1"
        params["is_mobile"] = "true"
        settlementsViewModel.getAccountNumber(params)
    }

    private fun initComponents() {
        initOnClick()
        initSwipeContainer()
    }

    private fun observeToast(it: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, it, Toast.LENGTH_SHORT)
    }

    /**
     * The history buttons open their screens through goToFragment. The account buttons start the
     * warning dialog chain, and the back button closes the whole activity with a slide animation.
     */
    private fun initOnClick() {
        binding.linBtnBack.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(
                R.anim.to_right,
                R.anim.to_left
            )
        }

        binding.btnViewHistory.setOnClickListener {
            goToFragment(StoreSettlementsList())
        }

        binding.btnViewSettlementHistory.setOnClickListener {
            goToFragment(SettlementsHistory())
        }

        binding.btnViewPrincipal.setOnClickListener {
            goToFragment(PrincipalBreakdown())
        }

        // Removing the stored time makes the next read fall back to 0, so the next new instance of
        // this screen shows the advisory on its first load; this instance has already used its one
        // check.
        binding.editAccount1Number.setOnClickListener {
            // Reset advisory last-shown time
            cache.remove("advisory_last_shown")
            showImportantDialog(accountNumber1, "edit")
        }

        binding.btnAddNewAccount.setOnClickListener {
            // Passes accountNumber1 even when it is empty. callEditDialog then marks the new
            // account as account1 because no store_account_id exists yet.
            showImportantDialog(accountNumber1, "added new account")
        }

        binding.btnViewAuditLogs.setOnClickListener {
            goToFragment(SettlementsAuditLogs())
        }

        binding.imgQuickGuide.setOnClickListener {
            callQuickGuideDialog()
        }
    }

    /**
     * Opens EditAccountDialog with this fragment as its callback, so its result returns through
     * dialogReturn. The account is passed as Gson JSON under "account", and the dialog cannot be
     * dismissed by back press or outside taps.
     */
    private fun callEditDialog(flag : String, account: SettlementsAccountNumbers) {
        val editDialog : EditAccountDialog = EditAccountDialog(this)
        editDialog.isCancelable = false
        val sendBundle = Bundle()
        sendBundle.putString("account", Gson().toJson(account))

        // The "account1" marker is added only when adding while the first slot is empty; edits and
        // adds with a registered account get no pageFlag.
        if (
            flag == "added new account"
            && (accountNumber1.store_account_id == null || accountNumber1.store_account_id == "")
        ) {
            sendBundle.putString("pageFlag", "account1")
        }

        editDialog.arguments = sendBundle
        // The action flag doubles as the fragment tag, so add and edit dialogs are told apart in
        // childFragmentManager.
        editDialog.show(childFragmentManager, flag)
    }

    /**
     * Shows the advisory when its stored time falls in an earlier Monday-based week, then records
     * the current time. A missing key reads as 0, which always counts as an earlier week.
     */
    private fun checkAndShowAdvisory() {
        val lastShown = cache.getLong("advisory_last_shown", 0L)
        val now = System.currentTimeMillis()

        val calendarNow = Calendar.getInstance()
        calendarNow.timeInMillis = now

        if (isAdvisoryNotShownThisWeek(lastShown)) {
            callAdvisoryDialog()
            // Saved only after showing, so the stored time always marks an actual showing.
            cache.save("advisory_last_shown", now)
        }
    }

    /**
     * Compares week-of-year numbers with Monday as the first day, using YEAR_WOY so that days at a
     * year boundary belong to the week's year. For example, last shown in week 10 and now in week
     * 11 of the same year gives true, and the same week gives false.
     */
    private fun isAdvisoryNotShownThisWeek(lastShown: Long): Boolean {
        val lastCal = Calendar.getInstance().apply {
            timeInMillis = lastShown
            firstDayOfWeek = Calendar.MONDAY
            set(Calendar.WEEK_OF_YEAR, get(Calendar.WEEK_OF_YEAR))
        }
        val nowCal = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY
        }

        val lastWeek = lastCal.get(Calendar.WEEK_OF_YEAR)
        val thisWeek = nowCal.get(Calendar.WEEK_OF_YEAR)
        val lastYear = lastCal.get(Calendar.YEAR_WOY)
        val thisYear = nowCal.get(Calendar.YEAR_WOY)

        // A newer week-based year wins regardless of week number, so week 52 followed by week 1 of
        // the next year returns true.
        return (thisYear > lastYear) || (thisWeek > lastWeek)
    }

    /**
     * Not cancelable, so back presses and outside taps do not close it.
     */
    private fun callQuickGuideDialog() {
        val dialog = SettlementsQuickGuideDialog()
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "SettlementsQuickGuideDialog")
    }

    private fun callAdvisoryDialog() {
        val dialog = SettlementsAdvisoryDialog()
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "SettlementsAdvisoryDialog")
    }


    private fun initSwipeContainer() {
        binding.swipeContainer.setOnRefreshListener {
            // A refresh reruns both requests as a new batch of two, just like the first load.
            runApis(2)
        }
        binding.swipeContainer.setColorSchemeResources(
            R.color.base_blue,
            R.color.base_green,
            R.color.orange,
            R.color.red
        )
    }

    /**
     * Adds the target over the shared container and hides this fragment rather than replacing it.
     * Its view, state and observers therefore survive, and popping the back stack entry, named
     * after the target class, shows it again.
     */
    private fun goToFragment(fragment: Fragment) {
        val layoutTransaction =
            requireActivity().supportFragmentManager.beginTransaction()

        layoutTransaction.setCustomAnimations(
            R.anim.slide_in_to_left,
            R.anim.slide_out_to_left,
            R.anim.slide_in_to_right,
            R.anim.slide_out_to_right
        )
        layoutTransaction.add(R.id.fragment_container_view, fragment)
        layoutTransaction.addToBackStack(fragment::class.simpleName)
        layoutTransaction.hide(this)
        layoutTransaction.commit()
    }

    /**
     * Shows the warning that must be accepted before the edit dialog opens. Proceed passes
     * actionFlag and the account on to callEditDialog, and Cancel ends the chain.
     */
    private fun showImportantDialog(account: SettlementsAccountNumbers, actionFlag : String) {

        val messageText = "Make sure that your account details are correct.\n\n" +
                "Packworks will send money to the account that you will provide. " +
                "Settlements sent to an incorrect number might not be retrievable.\n\n" +
                "Any entity found to be involved in any suspicious or fraudulent activity " +
                "may be subjected to the necessary legal and administrative measures."

        val spannable = SpannableString(messageText)

        // Color only the last sentence
        val redText =
            "Any entity found to be involved in any suspicious or fraudulent activity " +
                    "may be subjected to the necessary legal and administrative measures."

        // redText must stay an exact substring of messageText. If the two diverge, indexOf returns
        // -1 and setSpan throws on the negative start.
        val start = messageText.indexOf(redText)
        val end = start + redText.length

        spannable.setSpan(
            ForegroundColorSpan(Color.RED),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        AlertDialog.Builder(requireContext())
            .setTitle("Important")
            .setMessage(spannable)
            .setPositiveButton("Proceed") { _, _ ->
                callEditDialog(actionFlag, account)
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.cancel()
            }
            .show()
    }

    /**
     * Collects the password that gates the pending change held in payloadAccount. Proceed sends it
     * for verification, and Cancel discards the pending account.
     */
    private fun showVerificationDialog() {

        val input = EditText(requireContext()).apply {
            hint = "Enter password"
            // The password variation masks the typed characters; it works together with the text
            // class flag.
            inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or
                    InputType.TYPE_CLASS_TEXT
            background =
                resources.getDrawable(R.drawable.border_rectangle_round_r12, null)
            setTextAppearance(R.style.edittext_form)
            setPadding(50, 20, 50, 20)
        }

        AlertDialog.Builder(requireContext())
            .setTitle("Confirmation")
            .setMessage("Please enter your password to confirm.\n")
            .setView(input)
            .setPositiveButton("Proceed") { _, _ ->
                callVerifyPassword(input.text.toString())
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                payloadAccount = SettlementsAccountNumbers()
                dialog.cancel()
            }
            .show()
    }

    /**
     * Requests the first page of up to 20 transactions across all settlement accounts. The same
     * display date is sent as both start and end.
     */
    private fun getStoreSettlements() {
        val params = HashMap<String, String>()
        params["store_id"] = cache.getString("store_id")
        params["transaction_page"] = "1"
        params["transaction_limit"] = "20"
        params["start_date"] = GeneralUtils.getDateDisplay()
        params["end_date"] = GeneralUtils.getDateDisplay()
        params["settlement_account"] = "all"
        settlementsViewModel.getSettlements(params)
    }

    private fun callVerifyPassword(pass : String) {
        val params = java.util.HashMap<String, String>()
        params["username"] = cache.getString("user")
        params["plain_password"] = pass
        params["imei"] = "123"
        params["db_identifier"] = Constants.getDbIdentifier()
        params["app_version"] = GeneralUtils.getVersionName(requireActivity())
        params["device_name"] = GeneralUtils.getDevice(requireContext())
        params["device_model"] = Build.MODEL
        // handleVerification acts only on replies carrying this flag.
        params["actionFlag"] = "verify_password"
        settlementsViewModel.verifyPassword(params)
    }

    /**
     * Sends whatever dialogReturn stored, so it must be called only after dialogReturn and before
     * a cancel resets payloadAccount.
     */
    private fun updateNumber() {
        settlementsViewModel.updateNumber(payloadAccount)
    }

    /**
     * The edit dialog's result arrives here. Add and edit payloads are held and must pass the
     * password prompt first, while any other type is sent to the view model at once.
     */
    override fun dialogReturn(payload: SettlementsAccountNumbers) {
        if (payload.type == "edit" || payload.type == "added new account") {
            payloadAccount = payload
            showVerificationDialog()
        } else {
            settlementsViewModel.updateNumber(payload)
        }
    }
}
