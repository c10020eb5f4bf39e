/*
 * Creates or edits a store-on-wheels record. When editing, it fills the form from the record
 * passed in; the user picks a sales agent through SalesAgentsFragment; then three fields are
 * checked and a JSON payload is sent as a PUT for edit or a POST otherwise. StoreOnWheelsApiUtils
 * reports back through storeOnWheelsApiUtilsResult, which either shows a success popup that
 * returns to the list or a retry popup that rebuilds and resends the payload. cache and
 * storeOnWheelsApiUtils are lateinit and are set in onViewCreated, before any click or callback
 * can use them. selectedSalesAgent is the state shared between the agent listener and payload
 * building.
 */
package com.fentenor.superstore.fragment.store_onwheels

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.storeonwheels.SalesAgent
import com.fentenor.businesspack_db.model.storeonwheels.StoreOnWheels
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.fragment.salesagent.SalesAgentsFragment
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.Btn_RobotoBold
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the listener for StoreOnWheelsApiUtils, which is built with this fragment, so POST and
 * PUT outcomes arrive in storeOnWheelsApiUtilsResult.
 */
class AddEditStoreOnWheelsFragment()
    : Fragment(), StoreOnWheelsApiUtils.StoreOnWheelsApiUtilsCallBack
{
    // The flag and the store are kept in the arguments so they survive the fragment's recreation.
    constructor(flag: String, storeOnWheels: StoreOnWheels?) : this() {
        arguments = bundleOf("flag" to flag, "storeOnWheels" to storeOnWheels)
    }

    // Read from the arguments on each access; requireArguments throws if the fragment was made
    // with the no-arg constructor and given no arguments.
    private val flag: String get() = requireArguments().getString("flag")!!
    // Null when adding; onViewCreated asserts it is non-null in edit mode.
    private val storeOnWheels: StoreOnWheels? get() = requireArguments().getSerializable("storeOnWheels") as StoreOnWheels?
    private var selectedSalesAgent : SalesAgent? = null
    lateinit var cache: Cache
    lateinit var storeOnWheelsApiUtils: StoreOnWheelsApiUtils

    companion object {
        var TAG: String = AddEditStoreOnWheelsFragment::class.java.simpleName

        /**
         * Only FLAGE_EDIT selects the edit form and the PUT; any other flag sends a POST, but only
         * FLAG_ADD assigns new ids in createStoreWheelsInfo.
         */
        var FLAG_ADD = "Add"
        var FLAGE_EDIT = "Edit"

        /**
         * Key under which the PICK_AGENT result bundle carries the chosen agent.
         */
        val BUNDLE_SALESAGENT = "salesAgent"
    }

    // Generated once per instance, so a retried add reuses the same id rather than creating a
    // second record id.
    private var s_id = GeneralUtils.createUUID()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_store_onwheels_addedit,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both must be set before initOnClick and getStoreOnWheels, since clicks and callbacks use
        // them.
        cache = Cache.getInstance(requireContext())
        storeOnWheelsApiUtils = StoreOnWheelsApiUtils(requireContext(),this)

        // The flag fills the title format, e.g. "Add" or "Edit".
        view.findViewById<TextView>(R.id.title_holder).text = getString(R.string.addedit_store_on_wheels, flag)
        view.findViewById<LinearLayout>(R.id.lin_add_edit).visibility = View.VISIBLE

        // Receives the sales agent picked in SalesAgentsFragment
        requireActivity().supportFragmentManager.setFragmentResultListener(StoreOnWheelsFragment.PICK_AGENT,this
        ) { key, bundle ->
            selectedSalesAgent = bundle.getSerializable(BUNDLE_SALESAGENT) as SalesAgent
            // Shown as full name followed by username in brackets; the agent itself is kept for
            // createStoreWheelsInfo.
            view.findViewById<EditText>(R.id.et_assignedAgent).setText("${selectedSalesAgent!!.fullname} (${selectedSalesAgent!!.username})")
        }

        view.findViewById<LinearLayout>(R.id.lin_add_edit).visibility = View.VISIBLE

        // The !! throws if edit mode was opened without a record.
        if (flag == FLAGE_EDIT) initViewForEdit(storeOnWheels!!)
        initOnClick()
        // If this result comes through storeOnWheelsApiUtilsResult, it is only dismissed there,
        // because that method acts on the POST and PUT flags alone.
        storeOnWheelsApiUtils.getStoreOnWheels(StoreOnWheelsApiUtils.GET_FLAG)
    }

    private fun initViewForEdit(storeOnWheels: StoreOnWheels) {
        requireView().findViewById<EditText>(R.id.et_wheelName).setText(storeOnWheels.extruck_name)
        // A record with no agent info leaves this field empty, so verifySubmit fails until an
        // agent is picked.
        requireView().findViewById<EditText>(R.id.et_assignedAgent).setText(storeOnWheels.sales_agent_info?.fullname)
        requireView().findViewById<EditText>(R.id.et_plateNo).setText(storeOnWheels.plate_number)
    }

    private fun initOnClick() {
        requireView().findViewById<Btn_RobotoBold>(R.id.bSubmit).setOnClickListener {
            if(verifySubmit()){
                // Shown before the request; storeOnWheelsApiUtilsResult dismisses it when the
                // outcome arrives.
                ProgressDialogUtils.showDialog("Submit Store OnWheels please wait...", requireContext())
                var jsonObject = createStoreWheelsInfo()
                if (flag == FLAGE_EDIT) storeOnWheelsApiUtils.putStoreWheels(jsonObject, StoreOnWheelsApiUtils.PUT_FLAG)
                else storeOnWheelsApiUtils.postStoreWheels(jsonObject, StoreOnWheelsApiUtils.POST_FLAG)
            }
            else Toast.makeText(requireContext(), "Fulfill the required fields.", Toast.LENGTH_SHORT).show()
        }

        requireView().findViewById<EditText>(R.id.et_assignedAgent).setOnClickListener {
            // The transaction adds rather than replaces, so this form stays beneath with its
            // input, and going back returns to it; the choice comes back through the PICK_AGENT
            // listener.
            val fragment = SalesAgentsFragment(TAG)
            val fragmentTransaction =
                requireActivity().supportFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.fragment_container, fragment)
            fragmentTransaction.addToBackStack(SalesAgentsFragment::class.java.simpleName)
            fragmentTransaction.commit()
        }
    }

    // Each check runs on its own line instead of a short-circuit chain, so every empty field gets
    // its error marker at once.
    private fun verifySubmit() : Boolean {
        var r1  = !isViewEmpty(requireView().findViewById(R.id.et_wheelName))
        var r2 = !isViewEmpty(requireView().findViewById(R.id.et_assignedAgent))
        var r3 = !isViewEmpty(requireView().findViewById(R.id.et_plateNo))

        return r1&&r2&&r3
    }

    private fun isViewEmpty(et: EditText): Boolean {
        // Only zero length counts as empty, so a field holding just spaces passes.
        var result = et.text.isEmpty()
        if (result) et.error = "Should not empty"
        return result
    }

    private fun saveToDB(storeOnWheelInfo: StoreOnWheels){
        ProgressDialogUtils.showDialog("Please wait...", requireContext(),false)
        CoroutineScope(Dispatchers.IO).launch {
            val dBHelper = DBHelper.getInstance(Constants.getMPID(), requireContext());
            var jsonObject = Gson().fromJson(Gson().toJson(storeOnWheelInfo), JsonObject::class.java)
            var newArray = arrayListOf(jsonObject)
            withContext(Dispatchers.Main) { callSaveToApi(storeOnWheelInfo) }
        }
    }

    internal fun callSaveToApi(storeOnWheelInfo: StoreOnWheels){
        ProgressDialogUtils.dismissDialog()
    }

    //region Pass Object
    private fun createStoreWheelsInfo(): JsonObject {
        // Edits are applied to the record from the arguments; adding starts from a fresh
        // StoreOnWheels.
        var storeOnWheels = storeOnWheels ?: StoreOnWheels()

        // On add, id, s_id and extruck_id all get the same value from s_id.
        if (flag == FLAG_ADD){
            storeOnWheels.id = s_id
            storeOnWheels.s_id = s_id
            storeOnWheels.created_at = GeneralUtils.getTimestamp()
            storeOnWheels.extruck_id = s_id
        }

        storeOnWheels.extruck_name = requireView().findViewById<EditText>(R.id.et_wheelName).text.toString()
        storeOnWheels.plate_number = requireView().findViewById<EditText>(R.id.et_plateNo).text.toString()
        // Set from the agent picked in this screen. If none was picked, the record's existing
        // agent fields are kept.
        storeOnWheels.sales_agent_info = selectedSalesAgent ?: storeOnWheels.sales_agent_info
        storeOnWheels.sales_agent_id = selectedSalesAgent?.sales_agent_id ?: storeOnWheels.sales_agent_id

        // Round-trips through Gson to get a mutable JsonObject holding the record's fields, so the
        // extra properties below can be added; addProperty replaces any field with the same name.
        var jsonObject = Gson().fromJson(Gson().toJson(storeOnWheels),JsonObject::class.java)
        jsonObject.addProperty("db_identifier", Constants.DB_IDENTIFIER);
        jsonObject.addProperty("mobile","1")
        jsonObject.addProperty("user_id", cache.getString("user_id"));
        jsonObject.addProperty("store_id", cache.getString("store_id"));

        return jsonObject
    }

    private fun proceedToStoreOnWheelsFragment() {
        // Lets StoreOnWheelsFragment know a save happened through its ADD_WHEELS result listener.
        requireActivity().supportFragmentManager.setFragmentResult(StoreOnWheelsFragment.ADD_WHEELS, bundleOf("bundleKey" to "result"))
        // Popping after state is saved would throw, so in that case the form stays on screen.
        if (!requireActivity().supportFragmentManager.isStateSaved) requireActivity().supportFragmentManager.popBackStackImmediate()
    }
    //endregion

    //region Popup
    private fun successPopup(runnable: Runnable, strReturn: String) {
        // The runnable runs only when OK is pressed; closing the dialog another way does not
        // navigate.
        AlertDialog.Builder(requireContext())
            .setTitle("Success")
            .setIcon(requireContext().getDrawable(R.drawable.ic_order_received_check))
            .setMessage("Submit Store OnWheels successful.\n$strReturn")
            .setPositiveButton("OK") { _, _ ->
                runnable.run()
            }
            .show()
    }

    // Retry rebuilds the payload from the current form, so with the same flag it resends the same
    // kind of request; Cancel only closes the popup.
    private fun retryPopup(callFlag : String, str_return : String){
        AlertDialog.Builder(requireContext())
            .setTitle("Failed")
            .setIcon(requireContext().getDrawable(R.drawable.ic_cross))
            .setMessage("Unable to submit Store OnWheels.\n$str_return")
            .setPositiveButton("Retry") { _, _ ->
                ProgressDialogUtils.showDialog("Submitting Please wait...", requireContext())
                var jsonObject = createStoreWheelsInfo()

                if (callFlag == StoreOnWheelsApiUtils.POST_FLAG) storeOnWheelsApiUtils.postStoreWheels(jsonObject,StoreOnWheelsApiUtils.POST_FLAG)
                else if (callFlag == StoreOnWheelsApiUtils.PUT_FLAG) storeOnWheelsApiUtils.putStoreWheels(jsonObject,StoreOnWheelsApiUtils.PUT_FLAG)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }
    //endregion

    //region Interface
    override fun storeOnWheelsApiUtilsResult(callFlag: String, str_return: String) {
        // Dismissed first for every flag, including ones not handled below.
        ProgressDialogUtils.dismissDialog()
        if (callFlag == StoreOnWheelsApiUtils.POST_FLAG) {
            // Success is a case-insensitive substring test: "Success: saved" counts, while any
            // reply without "success" opens the retry popup.
            if (str_return.lowercase().contains("success")){
                successPopup(Runnable { proceedToStoreOnWheelsFragment() }, str_return)
            }
            else retryPopup(callFlag, str_return)
        }

        else if (callFlag == StoreOnWheelsApiUtils.PUT_FLAG) {
            if (str_return.lowercase().contains("success")){
                successPopup(Runnable { proceedToStoreOnWheelsFragment() }, str_return)
            }
            else retryPopup(callFlag, str_return)
        }
    }
    //endregion
}
