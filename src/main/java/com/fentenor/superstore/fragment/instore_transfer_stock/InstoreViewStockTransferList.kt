/*
 * Shows a paged list of StoreOnWheels transfers and opens a details screen for a tapped one. Setup
 * creates TransferStockUtils with this fragment as callback, builds the adapter and scroll
 * listener, then requests page 1; scrolling requests later pages. Each GET_FLAG response is parsed
 * and given to the adapter, then the dialog closes and either the list or the empty message is
 * shown.
 */
package com.fentenor.superstore.fragment.instore_transfer_stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.storeonwheels.StoreOnWheels
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.fragment.salesagent.SalesAgentForm
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.ProgressDialogUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InstoreViewStockTransferList : Fragment(), TransferStockUtils.TransferStockUtilsCallBack, InstoreViewStockTransferListAdapter.AdapterCallback {

    lateinit var transferStockUtils: TransferStockUtils

    var endlessRecyclerOnScrollListener : EndlessRecyclerOnScrollListener? = null
    var adapter : InstoreViewStockTransferListAdapter? = null
    var mPage = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_instore_view_stock_transfer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireContext() as Main2Activity).changeTitle(4)

        // Must run before callStockTransferList, since transferStockUtils is lateinit and reading
        // it earlier throws UninitializedPropertyAccessException.
        transferStockUtils = TransferStockUtils(requireContext(), this@InstoreViewStockTransferList)

        // The adapter must exist before any response arrives, because the response handler casts
        // it with as and a null would throw.
        initAdapter()

        callStockTransferList()

    }

    internal fun callStockTransferList() {
        // The dialog is dismissed in converStringToModdelAppendTolist: at once on an error
        // response, otherwise after its 500 ms delay.
        ProgressDialogUtils.showDialog("Loading.. Please wait.",requireContext(),false)
        var params : HashMap<String, String> = HashMap<String, String>()
        // mPage starts at 1 and is never reset here, so the first call sends page=1 and each
        // load-more sends the next number.
        params["page"] = mPage.toString()
        transferStockUtils.getTransfer(params, TransferStockUtils.GET_FLAG)
    }

    private fun initAdapter() {

        val layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.stockTransferRecylerview).layoutManager = layoutManager

        adapter = InstoreViewStockTransferListAdapter(requireContext(), ArrayList<StoreOnWheels>(), this)
        requireView().findViewById<RecyclerView>(R.id.stockTransferRecylerview).adapter = adapter

        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(layoutManager) {
            override fun onLoadMore() {
                // The page number rises before the request is sent, whatever that request returns.
                mPage += 1
                callStockTransferList()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.stockTransferRecylerview).addOnScrollListener(endlessRecyclerOnScrollListener!!)
    }

    private fun converStringToModdelAppendTolist(strReturn: String) {
        // Any response containing "error" in any letter case closes the dialog and leaves the list
        // and empty-state views unchanged.
        if (strReturn.toLowerCase().contains("error")) {
            ProgressDialogUtils.dismissDialog()
        } else {

            // Expects a JSON array of StoreOnWheels; malformed JSON makes fromJson throw
            // JsonSyntaxException.
            val lst:List<StoreOnWheels> = Gson().fromJson<ArrayList<StoreOnWheels>>(strReturn, object : TypeToken<ArrayList<StoreOnWheels>>() {}.type)
            // An empty array leaves the adapter untouched, so earlier rows stay.
            if(lst.size > 0){
                (adapter as InstoreViewStockTransferListAdapter).updateItems(lst)
            }

            // This scope is not tied to the fragment's lifecycle, so the block still runs if the
            // view is destroyed during the delay.
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                ProgressDialogUtils.dismissDialog()
                // requireView would throw IllegalStateException once the view is gone; the dialog
                // is closed before this check either way.
                if (view == null) return@launch
                if ((adapter as InstoreViewStockTransferListAdapter).itemCount <=0 ){
                    requireView().findViewById<TextView>(R.id.tv_nothing_to_display).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.stockTransferRecylerview).visibility = View.GONE
                } else {
                    requireView().findViewById<RecyclerView>(R.id.stockTransferRecylerview).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_nothing_to_display).visibility = View.GONE
                }
            }

        }
    }

    override fun InstoreViewStockItemOnclick(storeOnWheels: StoreOnWheels) {
        var ft = requireActivity().supportFragmentManager.beginTransaction()
        // add rather than replace keeps this fragment beneath the details screen; the back-stack
        // entry is named after SalesAgentForm, and Back returns here.
        ft.add(R.id.fragment_container,InstoreViewStockDetails(storeOnWheels))
        ft.addToBackStack(SalesAgentForm::class.simpleName)
        ft.commit()
    }

    /**
     * Only GET_FLAG responses are acted on; the _total and DELETE_FLAG branches and any other flag
     * do nothing.
     */
    override fun transferStockUtilsResult(callFlag: String, str_return: String) {
        when (callFlag) {

            TransferStockUtils.GET_FLAG -> {
                converStringToModdelAppendTolist(str_return)
            }

            (TransferStockUtils.GET_FLAG + "_total") -> {

            }

            TransferStockUtils.DELETE_FLAG -> {

            }

        }
    }
}
