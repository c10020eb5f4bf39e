/*
 * Dialog that lists sales agents for the in-store transaction filter and hands the chosen one back
 * through the activity's fragment manager. onViewCreated sets up the API helper, hides the add
 * button and shows an "all" button, then builds the adapter and requests page 1 behind a progress
 * dialog. The helper calls back into saleAgentApiUtilsResult, which closes the dialog and, for the
 * GET flag, parses the response into the adapter. Tapping an agent or the "all" button publishes
 * it under FILTER_SELECT and dismisses the dialog.
 */
package com.fentenor.superstore.fragment.instore_transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.storeonwheels.SalesAgent
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.fragment.salesagent.SalesAgentAdapter
import com.fentenor.superstore.fragment.salesagent.SalesAgentApiUtils
import com.fentenor.superstore.fragment.store_onwheels.AddEditStoreOnWheelsFragment
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.Btn_RobotoBold
import java.util.Locale

class FilterSalesAgent : DialogFragment(), SalesAgentAdapter.AdapterCallback, SalesAgentApiUtils.SaleAgentApiUtilsCallBack {
    
    lateinit var salesAgentApiUtils: SalesAgentApiUtils
    var adapter: SalesAgentAdapter? = null
    var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener? = null
    /**
     * Reset to an empty SalesAgent before each list request.
     */
    lateinit var selectedSalesAgent: SalesAgent

    companion object {
        /**
         * The class simple name, passed to the adapter and the API helper to identify this caller.
         */
        val TAG = FilterSalesAgent::class.simpleName.toString()
    }
    
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_sales_agents, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireContext() as Main2Activity).changeTitle(4)
        // This must run before initSalesAgentAdapter, whose last step uses the helper to fetch the
        // list.
        salesAgentApiUtils = SalesAgentApiUtils(requireContext(), this)

        requireView().findViewById<FloatingActionButton>(R.id.addAgent).visibility = View.GONE
        requireView().findViewById<Btn_RobotoBold>(R.id.btn_all).visibility = View.VISIBLE

        initSalesAgentAdapter()

        requireView().findViewById<Btn_RobotoBold>(R.id.btn_all).setOnClickListener {
            // An empty SalesAgent with an empty flag is the "all agents" choice, sent through the
            // same path as a row tap.
            salesAgentsAdapterItemOnclick(SalesAgent(), "")
        }
    }
    
    private fun initSalesAgentAdapter() {
        val layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
        // Starts empty; rows arrive later through updateItems once the API response is parsed.
        this.adapter = SalesAgentAdapter(requireContext(), ArrayList(), this, TAG)
        adapter!!.notifyDataSetChanged()
        this.endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(layoutManager) {
            override fun onLoadMore() {

            }
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(endlessRecyclerOnScrollListener!!)
        callSalesAgentList()
    }
    
    private fun callSalesAgentList() {
        selectedSalesAgent = SalesAgent()
        // The dialog stays up until saleAgentApiUtilsResult dismisses it.
        ProgressDialogUtils.showDialog("Loading please wait...", requireContext())
        // Requests page 1 with GET_FLAG, the only flag the result callback acts on.
        salesAgentApiUtils.getSalesAgent(1, SalesAgentApiUtils.GET_FLAG, TAG)
    }
    
    private fun converStringToModdelAppendTolist(strReturn: String) {
        // A response containing "error" or "alert" anywhere, compared in lower case, is treated as
        // a failure. Otherwise it is parsed as a JSON array of SalesAgent, so an array of two
        // objects gives two items.
        if (!strReturn.lowercase(Locale.getDefault()).contains("error") && !strReturn.lowercase(Locale.getDefault()).contains("alert")) {
            val baseModelType = object : TypeToken<ArrayList<SalesAgent>>() {}.type
            val lists: ArrayList<SalesAgent> = Gson().fromJson(strReturn, baseModelType)

            // An empty array leaves the adapter's current rows unchanged.
            if (lists.size > 0) {
                adapter!!.updateItems(lists)
            }
        } else {
            // Of the failures, only one mentioning "invalid token" logs the user out; any other
            // failure is ignored.
            if (strReturn.lowercase(Locale.getDefault()).contains("invalid token")) {
                (requireContext() as Main2Activity).forceLogout()
            }
        }
    }
    
    override fun salesAgentsAdapterItemOnclick(salesAgent: SalesAgent, flag: String) {
        val bundle = Bundle()
        // The agent goes under the store-on-wheels bundle key, so the listener must read that key.
        bundle.putSerializable(AddEditStoreOnWheelsFragment.BUNDLE_SALESAGENT, salesAgent)
        // A listener registered for FILTER_SELECT on the activity's fragment manager receives this
        // bundle.
        requireActivity().supportFragmentManager.setFragmentResult(TransactionInstoreFragment.FILTER_SELECT, bundle)
        dismiss()
    }

    override fun saleAgentApiUtilsResult(callFlag: String, str_return: String) {
        // Dismissed before the flag is checked, so a response for any flag ends the loading state.
        ProgressDialogUtils.dismissDialog()
        if (callFlag == SalesAgentApiUtils.GET_FLAG) {
            converStringToModdelAppendTolist(str_return)
        }
    }
}
