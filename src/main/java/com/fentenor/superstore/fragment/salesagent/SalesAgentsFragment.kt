/*
 * Lists sales agents in a RecyclerView and turns adapter taps into select, edit or delete actions.
 * Requests go through SalesAgentApiUtils, which reports back to saleAgentApiUtilsResult with a
 * call flag. GET replies are parsed from JSON into the adapter, and delete replies open a success
 * or retry dialog. selectedSalesAgent holds the agent being acted on and is reset on every reload.
 * SalesAgentForm is stacked on top for adding or editing and signals a save through a fragment
 * result that reloads the list; picking an agent posts a result to StoreOnWheelsFragment and pops
 * back.
 */
package com.fentenor.superstore.fragment.salesagent

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.storeonwheels.SalesAgent
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.fragment.store_onwheels.AddEditStoreOnWheelsFragment
import com.fentenor.superstore.fragment.store_onwheels.StoreOnWheelsFragment
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.ProgressDialogUtils
import java.util.Locale

/**
 * Serves as both the adapter's click callback and the API helper's result callback, so all network
 * replies and item actions end up in this class.
 */
class SalesAgentsFragment(): Fragment(), SalesAgentAdapter.AdapterCallback, SalesAgentApiUtils.SaleAgentApiUtilsCallBack {
    // The flag is kept in the arguments so it survives the fragment's recreation.
    constructor(tagFlag: String) : this() {
        arguments = Bundle().apply { putString("tagFlag", tagFlag) }
    }

    /**
     * Reading this throws if the fragment was not built through the String constructor or given a
     * "tagFlag" argument by other means; it is passed to both the adapter and every list request.
     */
    val tagFlag: String get() = requireArguments().getString("tagFlag")!!

    lateinit var salesAgentApiUtils : SalesAgentApiUtils
    var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener? = null
    var adapter: SalesAgentAdapter? = null
    val TAG = SalesAgentsFragment::class.simpleName.toString()
    /**
     * Set to a blank SalesAgent before each reload and to the tapped agent on each click, so the
     * retry and confirm dialogs use whichever agent was tapped last.
     */
    lateinit var selectedSalesAgent :SalesAgent
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is tied to this fragment's lifecycle, so a save result from the form is
        // only delivered while the list is started.
        initFragmentListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sales_agents, container, false)    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireContext() as Main2Activity).changeTitle(4)

        // Must exist before initSalesAgentAdapter runs, because that method triggers the first
        // list request through it.
        salesAgentApiUtils = SalesAgentApiUtils(requireContext(), this@SalesAgentsFragment)
        initSalesAgentAdapter()

        requireView().findViewById<FloatingActionButton>(R.id.addAgent).setOnClickListener {
            callAddEditSalesAgent(SalesAgentForm.ADD_NEW_AGENT, null)
        }
    }

    private fun callAddEditSalesAgent(flag: String, salesAgent: SalesAgent?) {
        val fragment = SalesAgentForm(flag,salesAgent)
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // Adding rather than replacing keeps the list beneath the form, so the back button returns
        // to it unchanged.
        transaction.add(R.id.fragment_container, fragment)
        transaction.addToBackStack(SalesAgentForm::class.simpleName)
        transaction.commit()
    }

    private fun initFragmentListeners() {
        requireActivity().supportFragmentManager.setFragmentResultListener(SalesAgentForm.ADD_EDIT_FLAG, this ) { key, bundle ->
            callSalesAgentList()
        }
    }

    private fun initSalesAgentAdapter() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManager
        // Starts empty; the items arrive later through converStringToModdelAppendTolist.
        adapter = SalesAgentAdapter(requireContext(), mutableListOf(), this@SalesAgentsFragment,tagFlag)
        adapter!!.notifyDataSetChanged()
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutManager) {
            override fun onLoadMore() {
            }
        }
        requireView().findViewById<RecyclerView?>(R.id.recycler_view).setAdapter(adapter)
        requireView().findViewById<RecyclerView?>(R.id.recycler_view).addOnScrollListener(endlessRecyclerOnScrollListener!!)
        callSalesAgentList()
    }

    private fun callSalesAgentList() {
        selectedSalesAgent = SalesAgent()
        ProgressDialogUtils.showDialog("Loading please wait...",requireContext())
        // Always asks for page 1, and the reply replaces the adapter's items instead of adding to
        // them.
        salesAgentApiUtils.getSalesAgent(1,SalesAgentApiUtils.GET_FLAG,tagFlag)
    }
    override fun salesAgentsAdapterItemOnclick(salesAgent: SalesAgent, flag: String) {
        selectedSalesAgent = salesAgent
        if (flag== SalesAgentAdapter.SELECT) {
            val bundle = Bundle()
            bundle.putSerializable(AddEditStoreOnWheelsFragment.BUNDLE_SALESAGENT, salesAgent)
            // Delivered to whichever listener registered the PICK_AGENT key on the activity's
            // fragment manager.
            requireActivity().supportFragmentManager.setFragmentResult(StoreOnWheelsFragment.PICK_AGENT, bundle)// pick agent listener on  StoreOnWhealsFragment
            // popBackStackImmediate throws once state is saved, so in that case the list stays
            // open and the selection is kept.
            if (!requireActivity().supportFragmentManager.isStateSaved)  {
                selectedSalesAgent = SalesAgent()
                requireActivity().supportFragmentManager.popBackStackImmediate()
            }
        }
        else if (flag  == SalesAgentAdapter.DELETE_FLAG) {
            deleteSalesAgentFromDB(salesAgent)
        }
        else if (flag == SalesAgentAdapter.EDIT_FLAG) {
            val fragment = SalesAgentForm(SalesAgentForm.EDIT_AGENT,salesAgent)
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, fragment)
            transaction.addToBackStack(AddEditStoreOnWheelsFragment::class.simpleName)
            transaction.commit()
        }

    }

    private fun deleteSalesAgentFromDB(salesAgent: SalesAgent) {
        ProgressDialogUtils.showDialog("Deleting SalesAgent..",requireContext())
        salesAgentApiUtils.deleteSalesAgent(salesAgent,SalesAgentAdapter.DELETE_FLAG)
    }


    private fun converStringToModdelAppendTolist(strReturn: String) {
        // Replies are screened by case-insensitive substrings: a reply holding "error" or "alert"
        // is not parsed, and among those only one holding "invalid" forces a logout, as with
        // "Invalid token error". Any other error or alert reply is dropped without a message.
        if ((!strReturn.lowercase(Locale.getDefault()).contains("error")) && (!strReturn.lowercase().contains("alert"))) {
            val type = object : TypeToken<ArrayList<SalesAgent>>() {}.type
            val models = Gson().fromJson<ArrayList<SalesAgent>>(strReturn, type)
            // An empty array clears the current items.
            if (models != null) {
                adapter!!.updateItems(models)
            }
        } else if (strReturn.lowercase(Locale.getDefault()).contains("invalid")) (requireContext()  as Main2Activity).forceLogout()
    }

    /**
     * The runnable runs only when OK is pressed; dismissing the dialog skips it.
     */
    private fun successPopup(runnable: Runnable, strReturn :String) {
        AlertDialog.Builder(requireContext())
            .setTitle("Success")
            .setIcon(requireContext().getDrawable(R.drawable.ic_order_received_check))
            .setMessage("Submit Sales Agent successful.\n".plus(strReturn))
            .setPositiveButton("OK") { _,_->
                runnable.run()
            }.show()
    }

    // retry dialog
    private fun retryPopup(callFlag : String, strReturn: String) {
        // Retry re-sends the delete for selectedSalesAgent and shows a progress dialog that the
        // next result callback closes.
        AlertDialog.Builder(requireContext())
            .setTitle("Failed")
            .setIcon(requireContext().getDrawable(R.drawable.ic_cross))
            .setMessage("Unable to submit Sales Agent.\n".plus(strReturn))
            .setPositiveButton("Retry") { _,_->
                if (callFlag == SalesAgentApiUtils.DELETE_FLAG) {
                    ProgressDialogUtils.showDialog("Submitting. Please wait..",requireContext())
                    salesAgentApiUtils.deleteSalesAgent(selectedSalesAgent,SalesAgentAdapter.DELETE_FLAG)
                }
            }
            .setNegativeButton("Cancel",null).show()
    }




    private fun confirmPopup(callFlag: String, runnable: Runnable) {
        var value = ""
        var title = "Confirmation"
        if (callFlag == SalesAgentAdapter.DELETE_FLAG) {
            // For a delete, the message reads like "Name: first last (user)"; for any other flag,
            // only the generic question is shown.
            value = "Name: ${selectedSalesAgent.firstname} ${selectedSalesAgent.lastname}"
            value += " (${selectedSalesAgent.username})"
            title = "Delete Sales Agent"
        }
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setIcon(requireContext().getDrawable(R.drawable.superstore_icon))
            .setMessage("Are you sure you want to delete?.\n".plus(value))
            .setPositiveButton("OK") { _,_->
                runnable.run()
            }.show()
    }


    override fun saleAgentApiUtilsResult(callFlag :String,str_return: String) {
        // Closed before branching, because each request path opens a progress dialog before
        // calling the API helper.
        ProgressDialogUtils.dismissDialog()
        if (callFlag == SalesAgentApiUtils.GET_FLAG) {
            Log.d(TAG, ">>>> RESULT :'  ".plus(str_return))
            converStringToModdelAppendTolist(str_return)
        }
        // CALL BACK AFTER DELETE
        else if (callFlag ==  SalesAgentAdapter.DELETE_FLAG) {
            // Any reply holding "success" in any case counts as a deletion; the list is reloaded
            // only after OK is pressed.
            if (str_return.lowercase().contains("success")) {
                successPopup(
                    {
                        callSalesAgentList()
                    }, str_return
                )
            } else retryPopup(callFlag, str_return)
        }
    }




}
