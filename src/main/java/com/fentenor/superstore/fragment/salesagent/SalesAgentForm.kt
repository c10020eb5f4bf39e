/*
 * Shows a form for adding a sales agent or editing an existing one, and sends the result to the
 * server through SalesAgentApiUtils. The mode flag and the optional agent come from the fragment
 * arguments. In edit mode the fields are prefilled and the password inputs are hidden. Text
 * watchers keep ok_pass up to date as the user types. Submit validates the fields, builds a
 * JsonObject from the agent, the form and cached store data, shows a progress dialog and calls
 * post or put. saleAgentApiUtilsResult then closes that dialog and shows a success or retry popup;
 * success publishes a fragment result and pops this screen.
 */
package com.fentenor.superstore.fragment.salesagent

import android.app.AlertDialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.storeonwheels.SalesAgent
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.registration.RegistrationUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PasswordStrength
import com.fentenor.superstore.utils.ProgressDialogUtils

import kotlinx.android.synthetic.main.fragment_sales_agent_form.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SalesAgentForm() : Fragment(),
    SalesAgentApiUtils.SaleAgentApiUtilsCallBack {
    // The flag and the agent are kept in the arguments so they survive the fragment's recreation.
    constructor(flag: String, salesAgent: SalesAgent?) : this() {
        arguments = bundleOf("flag" to flag, "salesAgent" to salesAgent)
    }

    /**
     * Read from the arguments on every access. The !! throws if "flag" is missing, so the fragment
     * must be built with the two-argument constructor or given equivalent arguments.
     */
    private val flag: String get() = requireArguments().getString("flag")!!
    /**
     * Null when no agent was passed, which is the add case. createSalesAgent then starts from an
     * empty SalesAgent.
     */
    private val salesAgent: SalesAgent? get() = requireArguments().getSerializable("salesAgent") as SalesAgent?
    private val s_id = GeneralUtils.createUUID()
    private val s_id2 = GeneralUtils.createUUID()
    /**
     * Set only by calculatePasswordComplete and checked by the submit click in add mode before
     * anything is sent.
     */
    var ok_pass: Boolean = false
    var same_pass: Boolean = false
    private val TAG = "SalesAgentForm"
    lateinit var registerUtils: RegistrationUtils
    lateinit var salesAgentApiUtils: SalesAgentApiUtils
    lateinit var cache: Cache
    /**
     * ADD_EDIT_FLAG is the fragment-result key used in proceesToSalesAgentFragment; the other two
     * are the values expected in "flag".
     */
    companion object {
        val ADD_EDIT_FLAG = "add_edit_flag"
        val ADD_NEW_AGENT = "add_new_agent"
        val EDIT_AGENT = "edit_agent"
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerUtils = RegistrationUtils(requireContext(),this)
        // Any flag other than ADD_NEW_AGENT gives the "Edit" title.
        title_holder.text = getString(R.string.addedit_sales_agent,if(flag == ADD_NEW_AGENT) "Add" else "Edit")
        if(flag == EDIT_AGENT){
            initView()
        }

        initOnClick()
        initListeners()

        // cache and salesAgentApiUtils are first used from the submit click, which can only happen
        // after this method returns, so assigning them after the listeners is enough.
        cache = Cache.getInstance(requireContext())
        salesAgentApiUtils = SalesAgentApiUtils(requireContext(),this)
    }
    private fun initListeners(){
        et_agent_password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Recomputes the strength label and ok_pass on every keystroke, so ok_pass always
            // reflects the current password text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                calculatePasswordComplete(s.toString())
            }

        })

        et_agent_password_confirm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Compares the confirm text with the password as it is now. A match turns the label
            // green; anything else clears it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString() == et_agent_password.text.toString()) {
                    same_pass = true
                    tv_passconfirm_label.text = "Match!"

                    // Context.getColor(int) needs API 23; on older devices the label keeps its
                    // previous color.
                    if (Build.VERSION.SDK_INT >= 23) {
                        tv_passconfirm_label.setTextColor(requireContext().getColor(R.color.green_header_dark))
                    }
                } else {
                    tv_passconfirm_label.text = ""
                    same_pass = false
                }
            }

        })
    }

    /**
     * Prefills the editable fields from the passed agent. The password block is hidden because an
     * edit does not send a new password, and the username is locked against changes.
     */
    private fun initView(){
        et_agent_name.setText(salesAgent?.firstname)
        et_agent_lname.setText(salesAgent?.lastname)
        et_agent_email.setText(salesAgent?.email)
        et_agent_username.setText(salesAgent?.username)

        linReq.visibility = View.GONE
        et_agent_password.visibility = View.GONE
        lintv_password.visibility = View.GONE
        lintv_password_confirm.visibility = View.GONE
        et_agent_password_confirm.visibility = View.GONE

        // setFocusable(int) exists only from API 26, so older versions use the boolean overload.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            et_agent_username.setFocusable(View.NOT_FOCUSABLE)
        } else {
            et_agent_username.setFocusable(false)
        }
        et_agent_username.isEnabled = false
    }
    private fun initOnClick(){
        // In add mode, submitting needs verifySubmit, registerUtils.checkConfirmPass and a strong
        // enough password (ok_pass). In edit mode verifySubmit alone is enough.
        bSubmit.setOnClickListener {
            if (verifySubmit()){
                if(flag!= EDIT_AGENT){
                    if (registerUtils.checkConfirmPass(et_agent_password,et_agent_password_confirm)){
                        if (ok_pass){
                            callAgentSubmit()
                        }else{
                            et_agent_password.error = "Must fill required Password Pattern"
                        }
                    }
                }else{
                    callAgentSubmit()
                }

            }else{
                Toast.makeText(requireContext(),"Fill all the required fields.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun callAgentSubmit(){
        val obj2 = createSalesAgent()
        ProgressDialogUtils.showDialog("Submitting. Please wait..", requireContext())
        if(flag == EDIT_AGENT){
            salesAgentApiUtils.putSalesAgent(obj2,SalesAgentApiUtils.PUT_FLAG)
        }
        else{
            salesAgentApiUtils.postSalesAgent(obj2,SalesAgentApiUtils.POST_FLAG)
        }
    }
    /**
     * Each field is checked separately rather than stopping at the first failure, so every empty
     * field gets its own error at once. The password fields only count as required outside edit
     * mode.
     */
    private fun verifySubmit(): Boolean{
        var ok = true


        if (isViewEmpty(et_agent_username)) {
            ok = false
        }

        if (isViewEmpty(et_agent_email)) {
            ok = false
        }

        if (isViewEmpty(et_agent_name)) {
            ok = false
        }
        if (isViewEmpty(et_agent_lname)) {
            ok = false
        }
        if (isViewEmpty(et_agent_password)) {
            if(flag != EDIT_AGENT) {
                ok = false
            }
        }
        if (isViewEmpty(et_agent_password_confirm)) {
            if(flag != EDIT_AGENT) {
                ok = false
            }
        }

        // checkConfirmPass is evaluated first, so it runs and may set errors even in edit mode.
        // Only its result is ignored there. Example: add mode, all fields filled, password and
        // confirm both "abcd1234" gives true.
        if(checkConfirmPass() || flag == EDIT_AGENT){
            if (ok) {
                return true
            }
        }

        return false
    }

    /**
     * The length is checked before equality, so a matching pair shorter than 8 still fails.
     * Example: "abc" and "abc" gives the length error and false.
     */
    private fun checkConfirmPass():Boolean{
        var isSame = false
        if(et_agent_password.text.toString().length < 8){
            et_agent_password.error = "Password must be 8 characters or more."
        }else if(et_agent_password.text.toString() == et_agent_password_confirm.text.toString()){
            isSame = true
        }else{
            et_agent_password.error = "Password and Confirm is not the same"
            et_agent_password_confirm.error = "Password and Confirm is not the same"
        }
        return isSame
    }

    /**
     * Only zero-length text counts as empty, so a field holding only spaces passes.
     */
    private fun isViewEmpty(et: EditText): Boolean {
        return if (et.text.isEmpty()) {
            et.error = "Should not empty"
            true
        } else {
            false
        }
    }

    /**
     * Converts the agent to a JsonObject on the IO dispatcher, waits 3000 ms, then switches to the
     * main thread. There, callSaveToApi closes the dialog and leaves the screen.
     */
    private fun saveToDb(salesAgent: SalesAgent) {
        ProgressDialogUtils.showDialog("Please wait...",requireContext(),false)
        CoroutineScope(Dispatchers.IO).launch {
            val dbhelper = DBHelper.getInstance(Constants.getMPID(), requireContext())

            val o = Gson().toJson(salesAgent)
            val objectsAA = Gson().fromJson(o, JsonObject::class.java)


            val objectArray: ArrayList<JsonObject> = ArrayList()
            objectArray.add(objectsAA)

            delay(3000)
            withContext(Dispatchers.Main) {

                callSaveToApi(objectsAA)
            }
        }
    }

    private fun callSaveToApi(jsonobjct : JsonObject) {
        ProgressDialogUtils.dismissDialog()
        proceesToSalesAgentFragment()
    }
    
    private fun calculatePasswordComplete(str: String) {
        // The label is reset to grey before the new message is shown, then recolored green or red
        // below.
        tv_pass_label.setTextColor(Color.parseColor("#8B8A8A"))

        val strength = PasswordStrength.calculate(str)

        val message = requireContext().getString(strength.msg)
        tv_pass_label.text = message

        // ok_pass is reset first so a stronger earlier result cannot carry over. It becomes true
        // only for a non-empty message that does not contain "incomplete" in any letter case.
        ok_pass = false

        if ((message != "") && !message.toLowerCase().contains("incomplete")) {
            ok_pass = true
        }

        if (ok_pass) {
            tv_pass_label.setTextColor(Color.parseColor("#41B13D"))
        } else {
            tv_pass_label.setTextColor(Color.parseColor("#fa4449"))
        }
    }

    private fun createSalesAgent(): JsonObject {
        // The Gson round trip makes a new SalesAgent instance, so the assignments below never
        // change the object read from the arguments.
        val newSalesAgent: SalesAgent = this.salesAgent?.let { Gson().fromJson(Gson().toJson(it), SalesAgent::class.java) } ?: SalesAgent()

        if(flag == ADD_NEW_AGENT){
            // Add mode gets fresh ids, an MD5 of the typed password, and the role, position and
            // department from the settings config. Example: first "Ann", last "Lee" gives fullname
            // "Ann Lee".
            newSalesAgent.sales_agent_id = s_id2
            newSalesAgent.s_id = s_id
            newSalesAgent.password = GeneralUtils.md5(et_agent_password.text.toString())

            val roles: ArrayList<String> = ArrayList()
            roles.add(Constants.getSettingsConfig().sales_agent.role_id)

            newSalesAgent.username = et_agent_username.text.toString()
            newSalesAgent.email = et_agent_email.text.toString()
            newSalesAgent.address = et_agent_address.text.toString()
            newSalesAgent.firstname = et_agent_name.text.toString()
            newSalesAgent.lastname = et_agent_lname.text.toString()
            newSalesAgent.fullname = newSalesAgent.firstname + " " + newSalesAgent.lastname
            newSalesAgent.position = Constants.getSettingsConfig().sales_agent.position_id
            newSalesAgent.role = roles
            newSalesAgent.department = Constants.getSettingsConfig().sales_agent.department_id
        }else{
            // _id is taken from the agent's own user_id here, before user_id is overwritten with
            // the cached value below. Swapping these steps would send the cached user id as _id.
            newSalesAgent._id = newSalesAgent.user_id
            newSalesAgent.email = et_agent_email.text.toString()
            newSalesAgent.firstname = et_agent_name.text.toString()
            newSalesAgent.lastname = et_agent_lname.text.toString()
            newSalesAgent.fullname = newSalesAgent.firstname + " " + newSalesAgent.lastname
        }

        // These values are set in both modes from the cache and fixed constants.
        newSalesAgent.store_id = cache.getString("store_id")
        newSalesAgent.mobile = "1"
        newSalesAgent.mobile_access = true
        newSalesAgent.user_id = cache.getString("user_id")

        // The agent is turned into a JsonObject so that db_identifier and company, which are not
        // set on SalesAgent, can be added as extra properties.
        val o = Gson().toJson(newSalesAgent)
        val jsonObject = Gson().fromJson(o, JsonObject::class.java)

        jsonObject.addProperty("db_identifier", Constants.getDbIdentifier())
        jsonObject.addProperty("company", cache.getString("company"))

        return jsonObject
    }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {

            return inflater.inflate(R.layout.fragment_sales_agent_form, container, false)
        }

    /**
     * Success is decided by a case-insensitive search for "success" in the returned string. Any
     * other text for a post or put opens the retry popup, while DELETE_FLAG results are ignored.
     */
    override fun saleAgentApiUtilsResult(callFlag: String, str_return: String) {
            ProgressDialogUtils.dismissDialog()
            if (callFlag == SalesAgentApiUtils.POST_FLAG) {
                if (str_return.toLowerCase().contains("success")) {
                    successPopup(Runnable { proceesToSalesAgentFragment() },str_return)
                } else {
                    retryPopup(callFlag,str_return)
                }
            }else if (callFlag == SalesAgentApiUtils.PUT_FLAG){
                if (str_return.toLowerCase().contains("success")) {
                    successPopup(Runnable { proceesToSalesAgentFragment() },str_return)
                }else{
                    retryPopup(callFlag,str_return)
                }
        }else if (callFlag == SalesAgentApiUtils.DELETE_FLAG){

        }
            }

    /**
     * The runnable runs only when OK is pressed, so the screen stays open until the user confirms
     * the popup.
     */
    private fun successPopup(runnable: Runnable,str_return:String){
        AlertDialog.Builder(requireContext())
            .setTitle("Success")
            .setIcon(requireContext().getDrawable(R.drawable.ic_order_received_check))
            .setMessage("Submit Sales Agent successful.\n" + str_return)
            .setPositiveButton("OK") { _, _ ->
                runnable.run()
            }
            .show()
    }

    /**
     * Retry rebuilds the payload from the current field values and reuses the original call type.
     * Cancel just closes the dialog.
     */
    private fun retryPopup(callFlag: String,str_return: String){
        AlertDialog.Builder(requireContext())
            .setTitle("Failed")
            .setIcon(requireContext().getDrawable(R.drawable.ic_cross))
            .setMessage("Unable to submit Sales Agent.\n" + str_return)
            .setPositiveButton("Retry") { _, _ ->
                val obj = createSalesAgent()
                ProgressDialogUtils.showDialog("Submitting. Please wait..",requireContext())
                if (callFlag == SalesAgentApiUtils.POST_FLAG) {
                    salesAgentApiUtils.postSalesAgent(obj,SalesAgentApiUtils.POST_FLAG)
                }else if (callFlag == SalesAgentApiUtils.PUT_FLAG){
                    salesAgentApiUtils.putSalesAgent(obj,SalesAgentApiUtils.PUT_FLAG)
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun proceesToSalesAgentFragment(){
        // Publishes a result under ADD_EDIT_FLAG so a listener on the previous screen can react,
        // for example by reloading its list.
        requireActivity().supportFragmentManager.setFragmentResult(
            ADD_EDIT_FLAG,
            bundleOf("bundleKey" to "result"))
        // popBackStackImmediate throws IllegalStateException once the state is saved. In that case
        // the form stays open, though the result above has already been set.
        if (!requireActivity().supportFragmentManager.isStateSaved){
            requireActivity().supportFragmentManager.popBackStackImmediate()
        }
    }
}
