/*
 * Collects a PIN through rows of single-character EditText fields, then either hands it to the
 * host fragment or sends PIN change and forgot requests through the activity-scoped
 * ProfileViewModel. The fragment tag, one of the FLAG_ constants, picks the mode: hideshowViews
 * reads it to lay out the form, and the submit handler and validateToContinue read it again to
 * decide what submit does. Text watchers and key listeners move focus between fields as characters
 * are typed or deleted. Replies come back through the view model's liveData into
 * handlingProfileResult, which branches on the response's actionFlag, the same values the requests
 * carry. The host, cast to DialogCallback at construction, receives the entered PIN or a refresh
 * signal.
 */
package com.fentenor.superstore.mvvm.ui.ui_common

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.ui.profile.ProfileViewModel
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class PinDialog() : Hilt_PinDialog() {

    /**
     * Set only by the injected constructor; on an instance built through the no-argument
     * constructor it stays uninitialized, and reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: DialogCallback

    companion object {
        /**
         * These values serve both as the tag the dialog is shown with and as the actionFlag sent
         * with requests, and they are compared by string value.
         */
        val FLAG_REGISTER_PIN = "register_new_pin"
        val FLAG_FORGOT_PIN = "register_forgot_pin"
        val FLAG_EDIT_PIN = "register_edit_pin"
        val FLAG_INPUT_PIN = "register_input_pin"

    }

    /**
     * Assigned in onViewCreated; the click handlers read it, so they depend on the view having
     * been created first.
     */
    lateinit var cache: Cache
    /**
     * Shared with the host activity, so any postPin reply in that activity reaches
     * handlingProfileResult, not only replies to this dialog's own requests.
     */
    private val profileViewModel: ProfileViewModel by activityViewModels()

    /**
     * Only the initial capacity of the lists; the real field count is the number of EditText
     * children in each layout row.
     */
    val NUM_OF_DIGITS = 4
    /**
     * First row: the PIN, or the old PIN when editing. The second list holds the confirm PIN or
     * the new PIN.
     */
    private val editTextArray = ArrayList<EditText>(NUM_OF_DIGITS)
    private val editTextArray2 = ArrayList<EditText>(NUM_OF_DIGITS)
    // The no-argument constructor lets the system recreate the dialog; the callback cannot be kept
    // in the arguments, so a recreated dialog has none.
    @Inject constructor(fragment: Fragment) : this() {
        try {
            // The host fragment must itself implement DialogCallback; a failed cast is rethrown,
            // so construction fails at once instead of at the first callback.
            this.callback = fragment as DialogCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Dialog must implement throwback")
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.dialog_pin, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cache = Cache.getInstance(requireContext())
        // Subscribes before the fields are wired, so every postPin result is routed to
        // handlingProfileResult.
        observe(profileViewModel.liveData, ::handlingProfileResult)

        // Requires a non-null tag; showing the dialog without one throws at the !! inside.
        hideshowViews()

        // add(i, o) uses the child index, so the container must hold only EditText children; a
        // non-EditText child before an EditText would make i exceed the list size.
        val childCount = requireView().findViewById<LinearLayout>(R.id.linEtPinContainer).childCount
        for (i in 0 until childCount) {
            val o = requireView().findViewById<LinearLayout>(R.id.linEtPinContainer).getChildAt(i)
            if (o is EditText) {
                editTextArray.add(i, o)
                // The watcher finds its field by comparing the Editable by reference against every
                // field. Non-blank text moves focus to the next field with the cursor at its end;
                // blank text moves it back. With four fields, typing in index 1 focuses index 2,
                // while typing in index 3 leaves focus there.
                editTextArray[i].addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        for (i in 0 until editTextArray.size) {
                            if (s === editTextArray[i].editableText) {
                                if (s.isNotBlank()) {
                                    if (i != editTextArray.size - 1) {
                                        editTextArray[i + 1].requestFocus()

                                        editTextArray[i + 1].setSelection(
                                            editTextArray[i + 1].length()
                                        )
                                        break
                                    }
                                } else {
                                    if (i != 0) {
                                        editTextArray[i - 1].requestFocus()

                                        editTextArray[i - 1].setSelection(editTextArray[i - 1].length())
                                    }
                                }
                            }
                        }
                    }
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }


                })
                // Handles delete in a field that is already empty, where no text changes and the
                // watcher would not fire. Returning false lets the EditText still process the key
                // itself.
                editTextArray[i].setOnKeyListener(object : View.OnKeyListener {
                    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                        if (keyCode == KeyEvent.KEYCODE_DEL)
                            Timber.d("PRESSED DELETE")
                        else
                            Timber.d("PRESSED ${event?.action}")
                        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
                            Timber.d(">>>>>>delete>>>>")
                            if (i != 0) {
                                editTextArray[i - 1].requestFocus()
                                editTextArray[i - 1].setSelection(
                                    editTextArray[i - 1].length()
                                )
                            }
                        }
                        return false
                    }
                })
            }
        }

        // Same wiring as the first row, applied to the confirm or new PIN row.
        val childCount2 = requireView().findViewById<LinearLayout>(R.id.linEtPinContainer2).childCount
        for (i in 0 until childCount2) {
            val o = requireView().findViewById<LinearLayout>(R.id.linEtPinContainer2).getChildAt(i)
            if (o is EditText) {
                editTextArray2.add(i, o)
                editTextArray2[i].addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        for (i in 0 until editTextArray2.size) {
                            if (s === editTextArray2[i].editableText) {
                                if (s.isNotBlank()) {
                                    if (i != editTextArray2.size - 1) {
                                        editTextArray2[i + 1].requestFocus()

                                        editTextArray2[i + 1].setSelection(
                                            editTextArray2[i + 1].length()
                                        )
                                        break
                                    }
                                } else {
                                    if (i != 0) {
                                        editTextArray2[i - 1].requestFocus()

                                        editTextArray2[i - 1].setSelection(editTextArray2[i - 1].length())
                                    }
                                }
                            }
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
                editTextArray2[i].setOnKeyListener(object : View.OnKeyListener {
                    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                        if (keyCode == KeyEvent.KEYCODE_DEL)
                            Timber.d("PRESSED DELETE")
                        else
                            Timber.d("PRESSED ${event?.action}")
                        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
                            Timber.d(">>>>>>delete>>>>")
                            if (i != 0) {
                                editTextArray2[i - 1].requestFocus()
                                editTextArray2[i - 1].setSelection(
                                    editTextArray2[i - 1].length()
                                )
                            }
                        }
                        return false
                    }
                })
            }
        }

        initOnClick()
    }

    /**
     * Hides both optional views first, so each branch only reveals what its mode needs. Register
     * shows the confirm row, forgot and edit add the forgot button and relabel the rows, and input
     * keeps a single row plus the forgot button.
     */
    private fun hideshowViews(){
        requireView().findViewById<LinearLayout>(R.id.linForm2).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.btnForgot).visibility = View.GONE

        when(tag!!){
            FLAG_REGISTER_PIN->{
                requireView().findViewById<LinearLayout>(R.id.linForm2).visibility = View.VISIBLE
            }
            FLAG_FORGOT_PIN->{
                requireView().findViewById<LinearLayout>(R.id.linForm2).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.btnForgot).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.lblStep).setText(R.string.old_pin)
            }
            FLAG_EDIT_PIN->{
                requireView().findViewById<LinearLayout>(R.id.linForm2).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.btnForgot).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.lblStep).setText(R.string.old_pin)
                requireView().findViewById<TextView>(R.id.lblStep2).setText(R.string.new_pin)
            }
            FLAG_INPUT_PIN->{
                requireView().findViewById<LinearLayout>(R.id.linForm2).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.btnForgot).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.lblStep).setText(R.string.enter_pin)
            }
        }
    }

    /**
     * Clearing fires each field's watcher with blank text, which pulls focus backward as each
     * field empties.
     */
    fun clearItems(){
        for (o in editTextArray) {
            o.text.clear()
        }

        for (o in editTextArray2) {
            o.text.clear()
        }
    }
    /**
     * Done in onStart because the dialog's window exists by then; it stretches the dialog to full
     * width with content height.
     */
    override fun onStart() {
        super.onStart()
        this.dialog!!.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    private fun initOnClick(){
        requireView().findViewById<TextView>(R.id.btnSubmit).setOnClickListener {
            if(validateToContinue()){
                // Register and input hand the concatenated first row to the host and close. Only
                // an entirely empty string is caught here; register has already passed
                // validateToContinue.
                if(tag!! == FLAG_REGISTER_PIN || tag == FLAG_INPUT_PIN){
                    var _mpin = ""
                    for (o in editTextArray) {
                        _mpin += o.text
                    }
                    if(_mpin == ""){
                        Toast.makeText(requireContext(), "Please fill the pin.", Toast.LENGTH_SHORT).show()
                    }else {
                        callback.dialogMpinCallback(tag!!, _mpin)
                        dismiss()
                    }
                }else if(tag == FLAG_EDIT_PIN){
                    // Edit sends the first row as the old PIN (kyc_pin) and the second as the new
                    // PIN. The dialog stays open until the reply arrives in handlingProfileResult.
                    var _temp_pin = ""
                    for (o in editTextArray) {
                        _temp_pin += o.text
                    }
                    var _temp_pin2 = ""
                    for (o in editTextArray2) {
                        _temp_pin2 += o.text
                    }

                    //post for edit
                    val map = HashMap<String, String>()
                    map["action"] = "change"
                    map["db_identifier"] = Constants.getDbIdentifier()
                    map["mobile"] = "1"
                    map["user_id"] = cache.getString("user_id")

                    // A string comparison with "true" chooses between the customer id and the
                    // store id, along with the matching kyc_type.
                    if(PolicyChecker.policy.kabisig == "true"){
                        map["id"] = cache.getString("customer_id")
                        map["kyc_type"] = "customer"
                    }else{
                        map["id"] = cache.getString("store_id")
                        map["kyc_type"] = "store"
                    }

                    map["kyc_pin"] = _temp_pin
                    map["new_pin"] = _temp_pin2
                    map["actionFlag"] = FLAG_EDIT_PIN

                    profileViewModel.postPin(map)
                }
            }
        }

        // Sends a forgot request with no field validation; the reply, tagged FLAG_FORGOT_PIN,
        // fills the first row.
        requireView().findViewById<TextView>(R.id.btnForgot).setOnClickListener {
            //post for forgot
            val map = HashMap<String, String>()
            map["action"] = "forgot"
            map["db_identifier"] = Constants.getDbIdentifier()
            map["mobile"] = "1"
            map["user_id"] = cache.getString("user_id")

            if(PolicyChecker.policy.kabisig == "true"){
                map["id"] = cache.getString("customer_id")
                map["kyc_type"] = "customer"
            }else{
                map["id"] = cache.getString("store_id")
                map["kyc_type"] = "store"
            }
            map["actionFlag"] = FLAG_FORGOT_PIN
            profileViewModel.postPin(map)
        }

        requireView().findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Register requires the rows to match, then both to be non-empty, while edit requires only
     * non-empty rows; any other tag passes. For register, "1234" against "1243" shows a toast,
     * clears both rows, refocuses the first field and returns false. Two empty rows match, so the
     * emptiness check is the one that rejects them.
     */
    private fun validateToContinue():Boolean{

        if(tag!! == FLAG_REGISTER_PIN || tag == FLAG_EDIT_PIN){
            var _temp_pin = ""
            for (o in editTextArray) {
                _temp_pin += o.text
            }

            var _temp_pin2 = ""
            for (o in editTextArray2) {
                _temp_pin2 += o.text
            }

            if(tag == FLAG_REGISTER_PIN && _temp_pin != _temp_pin2){
                Toast.makeText(requireContext(), "PIN and Confirm PIN doesn't match. Try again.", Toast.LENGTH_SHORT).show()
                clearItems()
                editTextArray[0].requestFocus()

                return false
            }

            if(_temp_pin == "" || _temp_pin2 == ""){
                Toast.makeText(requireContext(), "Please fill both PIN and Confirm PIN to continue. Try again.", Toast.LENGTH_SHORT).show()
                return false
            }
        }

        return true
    }

    /**
     * Loading opens a blocking progress dialog unless the activity is finishing. In the Success
     * and DataError branches, dismissDialog runs only under the two matched flags and on
     * DataError.
     */
    internal fun handlingProfileResult(it: Resource<DynamicResponseAny>) {
        when (it) {
            is Resource.Loading -> {
                if (!requireActivity().isFinishing)
                    ProgressDialogUtils.showDialog(
                        "Loading. Please wait..",
                        requireActivity(),
                        false
                    )
            }
            is Resource.Success -> {
                val data = it?.data
                data?.let {
                    // A null actionFlag becomes "", which matches neither branch, so the reply is
                    // ignored.
                    when (data.actionFlag ?: "") {
                        FLAG_FORGOT_PIN -> {
                            ProgressDialogUtils.dismissDialog()

                            if (data.kyc_pin != null) {
                                // Splits the returned PIN into one-character strings; for example,
                                // 1234 gives "1","2","3","4", one per field. More characters than
                                // fields would throw IndexOutOfBoundsException. Each setText fires
                                // the watcher, moving focus forward.
                                val chars = data.kyc_pin.toString().chunked(1)
                                for (i2 in 0 until chars.size)
                                    editTextArray[i2].setText(chars[i2])
                            }
                        }
                        FLAG_EDIT_PIN -> {
                            ProgressDialogUtils.dismissDialog()

                            // Both outcomes show the server message, but only success signals the
                            // host with "REFRESH" and closes the dialog; on failure the dialog
                            // stays open for another try.
                            if(data.status != "success"){
                                Toast.makeText(requireContext(), data.message, Toast.LENGTH_SHORT)
                                    .show()
                            }else{
                                Toast.makeText(requireContext(), data.message, Toast.LENGTH_SHORT)
                                    .show()

                                //refresh
                                callback.dialogMpinCallback("REFRESH", "")
                                dismiss()
                            }



                        }
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                
                // With a null errorCode, no message is shown.
                it.errorCode?.let {
                    profileViewModel.showToastMessage(it)
                }
            }
            else -> {}
        }
    }

    /**
     * Makes the dialog use the rounded-corner style instead of the default dialog theme.
     */
    override fun getTheme() = R.style.RoundedCornersDialog

    override fun onDestroyView() {

        super.onDestroyView()
    }
    /**
     * The host receives either the dialog's tag with the entered PIN, or "REFRESH" with an empty
     * string after a successful edit; the second parameter carries the PIN despite its name.
     */
    interface DialogCallback {
        fun dialogMpinCallback(action: String, tag: String)
    }
}
