/*
 * Loads one stock transfer's details for the StoreOnWheels passed in and lists its products.
 * onViewCreated sets the activity title, creates TransferStockUtils with this fragment as its
 * callback, attaches an empty adapter and only then starts the request, because the result handler
 * uses adapter with !!. The reply comes back through transferStockUtilsResult, which routes the
 * detail flag to the parser. The parser fills the adapter and, half a second later, hides the
 * progress dialog and shows either the list or the empty-state text.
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
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.ProgressDialogUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InstoreViewStockDetails(private var storeOnWheels: StoreOnWheels) : Fragment(), TransferStockUtils.TransferStockUtilsCallBack {

     var adapter: InstoreViewStockDetailsAdapter? = null
     var mPage = 1
     var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener? = null
     lateinit var transferStockUtils: TransferStockUtils

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_instore_view_stock_transfer_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireContext() as Main2Activity).changeTitle(4)
        transferStockUtils = TransferStockUtils(requireContext(), this /* Fragment */)
        initAdapter()
        callStockTransferListDetail()
    }

    private fun callStockTransferListDetail() {
        ProgressDialogUtils.showDialog("Loading.. Please wait.", requireContext(), false)

        // Keys sent with the detail request; both ids come from the StoreOnWheels given to the
        // constructor, and is_detailed is sent as the string "true".
        val map: HashMap<String, String> = HashMap()
        map["extruck_id"] = storeOnWheels.extruck_id
        map["is_detailed"] = "true"
        map["stock_transfer_id"] = storeOnWheels.stock_transfer_id
        transferStockUtils.getTransferDetails(map, TransferStockUtils.GET_FLAG_DETAIL)
    }

    private fun initAdapter() {
        val mLayoutManager = LinearLayoutManager(requireContext())
        // requireView works here only because initAdapter is called from onViewCreated, after the
        // layout is inflated.
        requireView().findViewById<RecyclerView>(R.id.stockTransferDetailsRecylerview).layoutManager = mLayoutManager

        adapter = InstoreViewStockDetailsAdapter(requireContext(), ArrayList())
        requireView().findViewById<RecyclerView>(R.id.stockTransferDetailsRecylerview).adapter = adapter
    }

    // shows the product details of the first returned transfer
    private fun converStringToModdelAppendTolist(strReturn: String) {

        //no data
        if (strReturn.lowercase(Locale.getDefault()).contains("error")) {
            // Any reply containing "error" in any letter case ends here, so the list and
            // empty-state views keep their current visibility.
            ProgressDialogUtils.dismissDialog()
            return
        }

        val listType = object : TypeToken<ArrayList<StoreOnWheels>>() {}.type

        val wheelsList: ArrayList<StoreOnWheels> = Gson().fromJson(strReturn, listType)
        // An empty JSON array falls back to a default StoreOnWheels rather than failing on index
        // 0.
        val wheels = if (wheelsList.size > 0) wheelsList[0] else StoreOnWheels()

        // With no products the adapter is not updated, and the check below sees whatever it
        // already holds.
        if (wheels.product_details.size > 0) {
            adapter!!.updateItems(wheels.product_details)
        }

        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            ProgressDialogUtils.dismissDialog()
            // The fragment's view may be gone after the delay; requireView would throw then, so
            // the block stops instead.
            if (view == null) return@launch
            if (adapter!!.itemCount <= 0) {
                requireView().findViewById<TextView>(R.id.tv_nothing_to_display).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.stockTransferDetailsRecylerview).visibility = View.GONE
            } else {
                requireView().findViewById<RecyclerView>(R.id.stockTransferDetailsRecylerview).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_nothing_to_display).visibility = View.GONE
            }
        }
    }

    override fun transferStockUtilsResult(callFlag: String, str_return: String) {
        // Only the detail flag is acted on here; other flags reach this same callback from
        // TransferStockUtils.
        if (callFlag == TransferStockUtils.GET_FLAG_DETAIL) {
            converStringToModdelAppendTolist(str_return)
        }  else if (callFlag == TransferStockUtils.GET_FLAG + "_total") {

        } else if (callFlag ==  TransferStockUtils.DELETE_FLAG){
            if (str_return.lowercase(Locale.getDefault()).contains("success")) {
                val runnable = Runnable { }
            }
        }
    }


}
