/*
 * Shows store-on-wheels records in a RecyclerView, loads and deletes them through
 * StoreOnWheelsApiUtils, and opens other screens for each record action. onViewCreated sets the
 * activity title, then builds the API helper with this fragment as its callback, then sets up the
 * adapter (which starts the first load), the click handlers and the fragment result listeners.
 * Every API reply comes back through storeOnWheelsApiUtilsResult, keyed by a flag string; it
 * dismisses the progress dialog and then fills the list, shows the total or handles a delete
 * outcome. selectedStoreOnWheels keeps the record of the last delete so that a Retry can send it
 * again.
 */
package com.fentenor.superstore.fragment.store_onwheels

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.storeonwheels.StoreOnWheels
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.fragment.instore_transfer_stock.InstoreTransferStock
import com.fentenor.superstore.fragment.instore_transfer_stock.InstoreViewStockTransferList
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.ProgressDialogUtils

class StoreOnWheelsFragment : Fragment(), StoreOnWheelsAdapter.AdapterCallback,
    StoreOnWheelsApiUtils.StoreOnWheelsApiUtilsCallBack {

    /**
     * Must be assigned before initWheelsAdapter runs, because that method immediately calls
     * callStoreOnWheelsList, which uses this helper.
     */
    lateinit var storeOnWheelsApiUtils: StoreOnWheelsApiUtils
    /**
     * Set by deleteStoreWheels and read by retryPopup to resend the same record;
     * callStoreOnWheelsList overwrites it with an empty StoreOnWheels.
     */
    lateinit var selectedStoreOnWheels : StoreOnWheels

    var adapter: StoreOnWheelsAdapter? = null
    var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener? = null
    /**
     * Used as the tag when the info dialog is shown in storeWheelsAdapterItemOnclick.
     */
    val TAG = StoreOnWheelsFragment::class.simpleName.toString()

    /**
     * The string values below are fragment-result keys that other screens post on the activity's
     * FragmentManager; BUNDLE_STOREWHEELS is instead the argument key for the info dialog.
     */
    companion object {
        var PICK_AGENT = "pick_agent"
        var ADD_WHEELS = "add_wheels"
        var DELETE_WHEELS = "delete_wheels"
        var EDIT_WHEELS = "edit_wheels"
        var TRANSFER_STOCK = "transfer_stock"
        var VIEW_STOCK = "view_stock"
        var VIEW_SALES = "view_sales"
        val BUNDLE_STOREWHEELS = "bundle_storewheels"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_store_onwheels, container, false)
    }

    /**
     * The call order matters: the API helper has to exist before initWheelsAdapter triggers a
     * load, and requireView only works from this point on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireContext() as Main2Activity).changeTitle(4)
        storeOnWheelsApiUtils = StoreOnWheelsApiUtils(requireContext(), this)
        initWheelsAdapter()
        initOnClick()
        initFragmentListeners()
    }

    /**
     * The listeners are registered on the activity's FragmentManager with this fragment as
     * lifecycle owner, so results are delivered only while it is at least STARTED. Every key
     * except ADD_WHEELS expects a Serializable StoreOnWheels under "storeOnWheels"; if it is
     * missing, the cast throws.
     */
    private fun initFragmentListeners() {
        // An add result carries nothing that is read here; it just reloads the whole list from the
        // server.
        requireActivity().supportFragmentManager.setFragmentResultListener(ADD_WHEELS, this) { key, bundle ->
            callStoreOnWheelsList()
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(DELETE_WHEELS, this){ key, bundle ->
            val theModel = bundle.getSerializable("storeOnWheels") as StoreOnWheels
            deleteStoreWheels(theModel)
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(EDIT_WHEELS, this){ key, bundle ->
            val theModel = bundle.getSerializable("storeOnWheels") as StoreOnWheels
            // Edit reuses the add/edit screen, and the flag selects edit mode for the given
            // record.
            callAddEditWheelFragment(AddEditStoreOnWheelsFragment.FLAGE_EDIT, theModel)
        }
        requireActivity().supportFragmentManager.setFragmentResultListener(TRANSFER_STOCK, this){ key, bundle ->
            val theModel = bundle.getSerializable("storeOnWheels") as StoreOnWheels
            callTransferStock(theModel)
        }
        requireActivity().supportFragmentManager.setFragmentResultListener(VIEW_STOCK, this){ key, bundle ->
            val theModel = bundle.getSerializable("storeOnWheels") as StoreOnWheels
            callViewStock(theModel)
        }
        requireActivity().supportFragmentManager.setFragmentResultListener(VIEW_SALES, this){ key, bundle ->
            val theModel = bundle.getSerializable("storeOnWheels") as StoreOnWheels
            callViewSales(theModel)
        }
    }

    /**
     * The record is passed on under "storeOnWheel", a different key from the "storeOnWheels" key
     * these listeners read. The screen is added on top instead of replacing this one, so this list
     * stays underneath and comes back on Back.
     */
    private fun callViewSales(storeOnWheels: StoreOnWheels) {
        val theFragment = SalesView()
        val theBundle = Bundle()
        theBundle.putSerializable("storeOnWheel", storeOnWheels)
        theFragment.arguments = theBundle
        requireActivity().supportFragmentManager.beginTransaction().add(R.id.fragment_container,theFragment, theFragment::class.java.simpleName)
            .addToBackStack(theFragment::class.java.simpleName).commit()
    }

    private fun callViewStock(storeOnWheels: StoreOnWheels) {
        val theFragment = StockView()
        val theBundle = Bundle()
        theBundle.putSerializable("storeOnWheel", storeOnWheels)
        theFragment.arguments = theBundle
        requireActivity().supportFragmentManager.beginTransaction().add(R.id.fragment_container,theFragment, theFragment::class.java.simpleName)
            .addToBackStack(theFragment::class.java.simpleName).commit()
    }

    private fun callTransferStock(theModel: StoreOnWheels?) {
        // The !! throws if the record is null; the back stack entry gets the add/edit fragment's
        // class name, not the transfer screen's.
        val theFragment = InstoreTransferStock(theModel!!)
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.fragment_container, theFragment)
        fragmentTransaction.addToBackStack(AddEditStoreOnWheelsFragment::class.simpleName)
        fragmentTransaction.commit()
    }

    private fun initOnClick() {
        requireView().findViewById<FloatingActionButton>(R.id.addStore).setOnClickListener {
            // Add mode gets no record, so null is passed.
            callAddEditWheelFragment(AddEditStoreOnWheelsFragment.FLAG_ADD, null)
        }

        requireView().findViewById<ConstraintLayout>(R.id.lin_stock_transfer).setOnClickListener {
            callViewStockTransfers()
        }
    }

    private fun callViewStockTransfers() {
        val theFragment = (InstoreViewStockTransferList())
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.fragment_container, theFragment)
        fragmentTransaction.addToBackStack(theFragment::class.java.simpleName)
        fragmentTransaction.commit()
    }

    /**
     * Passes flag and record to the add/edit fragment's constructor and pushes it on top of this
     * list with a back stack entry.
     */
    private fun callAddEditWheelFragment(flag: String, storeOnWheels: StoreOnWheels?) {
        val theFragment = AddEditStoreOnWheelsFragment(flag, storeOnWheels)
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.fragment_container, theFragment)
        fragmentTransaction.addToBackStack(AddEditStoreOnWheelsFragment::class.simpleName)
        fragmentTransaction.commit()
    }

    // region ADAPTER
    private fun initWheelsAdapter() {
        lateinit var layoutManager : LinearLayoutManager
        // The same layout manager instance is handed to the endless scroll listener below, so that
        // listener tracks this RecyclerView's positions.
        layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.wheelsRecylerview).layoutManager = layoutManager
        // The adapter starts with an empty list; items arrive later through
        // converStringToModdelAppendTolist.
        adapter = StoreOnWheelsAdapter(requireContext(),
            ArrayList<StoreOnWheels>(), this
        )
        requireView().findViewById<RecyclerView>(R.id.wheelsRecylerview).adapter = adapter
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(layoutManager) {
            override fun onLoadMore() {
            }
        }
        requireView().findViewById<RecyclerView>(R.id.wheelsRecylerview).addOnScrollListener(endlessRecyclerOnScrollListener!!)

        // First load of the list, run once the adapter is attached so that the reply has somewhere
        // to go.
        callStoreOnWheelsList()
    }

    // endregion

    private fun callStoreOnWheelsList() {
        selectedStoreOnWheels = (StoreOnWheels())
        // The dialog stays open until storeOnWheelsApiUtilsResult dismisses it, whatever the flag
        // of the reply.
        ProgressDialogUtils.showDialog("Loading Please wait...", requireContext())
        storeOnWheelsApiUtils.getStoreOnWheels(StoreOnWheelsApiUtils.GET_FLAG)
    }

    private fun converStringToModdelAppendTolist(strReturn: String) {
        // Any reply containing "error" in any letter case is ignored and the current items remain;
        // any other reply must parse as a JSON array of StoreOnWheels.
        if (strReturn.lowercase().contains("error")) return

        // A TypeToken is needed because ArrayList's element type is erased at runtime, and Gson
        // would otherwise not build StoreOnWheels objects.
        val listType = object : TypeToken<ArrayList<StoreOnWheels>>() {}.type
        val theList = Gson().fromJson<ArrayList<StoreOnWheels>>(strReturn, listType)
        // An empty array clears the adapter's current items.
        adapter!!.updateItems(theList)
    }

    private fun callDeleteStoreWheelsAPI(jsonobjct: JsonObject) {
    }

    /**
     * The record is stored first so that a failed reply can be retried from retryPopup; unlike the
     * retry path, no progress dialog is shown here.
     */
    private fun deleteStoreWheels(theModel: StoreOnWheels) {
        selectedStoreOnWheels = theModel
        storeOnWheelsApiUtils.deleteStoreOnWheels(theModel, StoreOnWheelsApiUtils.DELETE_FLAG)
    }


    /**
     * The runnable runs only when OK is pressed; if the dialog is dismissed another way, the list
     * is not reloaded.
     */
    private fun successPopup(runnable: Runnable, strReturn: String) {
        val theAlert = (AlertDialog.Builder(requireContext()))
            .setTitle("Success")
            .setIcon(requireContext().getDrawable(R.drawable.ic_order_received_check))
            .setMessage("Delete Store OnWheels successful.\n$strReturn")
            .setPositiveButton("OK") { dialog, which -> runnable.run() }
            .show()
    }

    /**
     * Retry acts only for DELETE_FLAG, showing a progress dialog and resending
     * selectedStoreOnWheels with the same flag; Cancel just closes the dialog.
     */
    private fun retryPopup(callFlag: String, str_return: String) {
        AlertDialog.Builder(requireContext())
            .setTitle("Failed")
            .setIcon(requireContext().getDrawable(R.drawable.ic_cross))
            .setMessage("Unable to submit Store OnWheels.\n$str_return")
            .setPositiveButton("Retry") { dialog, which ->
                if (callFlag == StoreOnWheelsApiUtils.DELETE_FLAG) {
                    ProgressDialogUtils.showDialog("Deleting. Please wait..", requireContext())
                    storeOnWheelsApiUtils.deleteStoreOnWheels(selectedStoreOnWheels, StoreOnWheelsApiUtils.DELETE_FLAG)
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * A row tap opens an info dialog with the record under BUNDLE_STOREWHEELS; that dialog
     * presumably posts the result keys above back to this fragment.
     */
    override fun storeWheelsAdapterItemOnclick(storeOnWheels: StoreOnWheels) {
        val dialogFragment = StoreOnWheelsInfoDialogFragment()
        val bundle = Bundle()
        bundle.putSerializable(BUNDLE_STOREWHEELS, storeOnWheels)
        dialogFragment.arguments = bundle
        dialogFragment.show(requireActivity().supportFragmentManager, TAG)
    }

    override fun storeOnWheelsApiUtilsResult(callFlag: String, str_return: String) {
            ProgressDialogUtils.dismissDialog()
            if (callFlag == StoreOnWheelsApiUtils.GET_FLAG) {
                converStringToModdelAppendTolist(str_return)
            } else if (callFlag == StoreOnWheelsApiUtils.GET_FLAG+"_total") {
                val theTextView = requireView().findViewById<TextView>(R.id.total_store)
                theTextView?.text = "${str_return}"
            } else if (callFlag == StoreOnWheelsApiUtils.DELETE_FLAG) {
                // Success is a case-insensitive substring test: for example "Deleted Successfully"
                // lowercases to text that contains "success", so the success popup appears and OK
                // reloads the list; any other text opens the retry popup.
                val isSuccessed = str_return.lowercase().contains("success")

                if (isSuccessed) {
                    successPopup(Runnable {
                        callStoreOnWheelsList()
                    }, str_return)

                } else {
                    retryPopup(callFlag, str_return)
                }
            }
        }
    }
