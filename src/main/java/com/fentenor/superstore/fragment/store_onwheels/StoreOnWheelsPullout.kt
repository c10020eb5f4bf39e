/*
 * Lists the van's remaining stock and submits it as a pullout transfer. onViewCreated gets the
 * database helper, the cache and a TransferStockUtils that calls back into this fragment. It then
 * loads inventory rows whose first-unit stock is not zero into an InstoreTransferAdapter in
 * "pullout" mode. Pressing submit takes the van record from the cache, attaches the adapter's
 * items, converts the record to JSON with extra fields and posts it. The reply arrives in
 * transferStockUtilsResult, which prints and pops this screen on success or offers a retry
 * otherwise.
 */
package com.fentenor.superstore.fragment.store_onwheels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort
import com.fentenor.businesspack_db.model.storeonwheels.StoreOnWheels
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.databinding.FragmentInstoreStocktransferBinding
import com.fentenor.superstore.fragment.instore_transfer_stock.InstoreTransferAdapter
import com.fentenor.superstore.fragment.instore_transfer_stock.TransferStockUtils
import com.fentenor.superstore.targets_achievements.TargetAchievementUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PrinterUtils
import com.fentenor.superstore.utils.ProgressDialogUtils

class StoreOnWheelsPullout: Fragment(), TransferStockUtils.TransferStockUtilsCallBack {
    lateinit var dbHelper: DBHelper
    lateinit var cache: Cache
    private lateinit var binding: FragmentInstoreStocktransferBinding
    private var adapter: InstoreTransferAdapter? = null
    lateinit var transferStockUtils: TransferStockUtils
    /**
     * Assigned only when submit is pressed; transferStockUtilsResult reads it for printing, so a
     * submit must have run first.
     */
    lateinit var storeOnWheels: StoreOnWheels

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInstoreStocktransferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These are set before initAdapter and initOnClick because the adapter loader and the
        // submit handler both use them.
        dbHelper = DBHelper.getInstance(Constants.getMPID(), requireContext())
        cache = Cache.getInstance(requireContext())
        transferStockUtils = TransferStockUtils(requireContext(), this)

        initAdapter()
        initOnClick()
    }

    private fun initAdapter() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager

        val inv_db = dbHelper.getExtruckInventoryItem1("", "pullout")

        var inventoryShorts = ArrayList<InventoryShort>()
        // Only the first unit of each item is read, so each item needs at least one unit. Items
        // are skipped when that count is exactly the string "0" or "0.0"; for example, "5" is
        // listed and "0.0" is not.
        for (x in 0 until inv_db.size) {
            if (inv_db[x].units[0].stock_count != "0" && inv_db[x].units[0].stock_count != "0.0") {
                //process list of inventory items
                val invshort = InventoryShort()
                invshort.description = inv_db[x].description
                invshort.qty = inv_db[x].units[0].stock_count
                invshort.sku = inv_db[x].sku
                invshort.amount = inv_db[x].units[0].unit_price
                invshort.transfer_stock_count = inv_db[x].units[0].transfer_stock_count
                inventoryShorts.add(invshort)
            }
        }

        adapter = InstoreTransferAdapter(
            requireContext(),
            inventoryShorts,
            "pullout"
        )

        binding.recyclerView.adapter = adapter
        adapter!!.notifyDataSetChanged()
    }

    private fun initOnClick() {
        binding.linStockComponents.visibility = View.GONE
        binding.btnSubmit.setOnClickListener{

            // The progress dialog stays up until transferStockUtilsResult dismisses it.
            ProgressDialogUtils.showDialog("Submitting.. Please wait.", requireContext(), false)

            storeOnWheels = cache.extruckInfo
            // product_details is replaced with whatever the adapter holds at submit time; if the
            // adapter is unset, the safe call makes it null.
            storeOnWheels.product_details = adapter?.getAllItems() as ArrayList<InventoryShort>?

            var jsonObject    =  Gson().fromJson(Gson().toJson(storeOnWheels), JsonObject::class.java)
            // The record was round-tripped through Gson into a JsonObject above, so fields the
            // model lacks can be added here and others removed below.
            jsonObject.addProperty("dated_at", GeneralUtils.getTimestamp())
            jsonObject.addProperty("transfer_type", "extruck_pullout")
            jsonObject.addProperty("sales_agent_name",  cache.getString("firstname") + " " + cache.getString("lastname"))
            jsonObject.addProperty("is_inventory_empty", "true")

            // amount and transfer_stock_count are stripped from every product entry, so the posted
            // items keep only the other InventoryShort fields, such as description, qty and sku.
            for (i in 0 until jsonObject["product_details"].asJsonArray.size()){
                jsonObject["product_details"].asJsonArray[i].asJsonObject.remove("amount")
                jsonObject["product_details"].asJsonArray[i].asJsonObject.remove("transfer_stock_count")
            }

            transferStockUtils.postTransfer(jsonObject, TransferStockUtils.POST_FLAG)
        }
    }

    /**
     * The progress dialog is always dismissed first. Only a callFlag equal to
     * TargetAchievementUtils.POST_FLAG is handled, and any other flag is ignored. A reply counts
     * as success when its lowercased text contains "success"; for example, "Transfer Successful"
     * matches.
     */
    override fun transferStockUtilsResult(callFlag: String, str_return: String) {
        ProgressDialogUtils.dismissDialog()
        when (callFlag) {
            TargetAchievementUtils.POST_FLAG -> {
                if (str_return.lowercase().contains("success")) {
                    // The success popup receives this runnable, which empties the list and pops
                    // this fragment off the back stack when it runs.
                    val post_result = Runnable {

                        adapter!!.updateItems(ArrayList())
                        requireActivity().supportFragmentManager.popBackStack()

                    }

                    // Printing uses storeOnWheels as set on submit, including the product_details
                    // attached at that time.
                    PrinterUtils().printTransferStock(requireContext(), storeOnWheels, "")
                    transferStockUtils.successPopup(post_result, str_return)
                } else {
                    // On failure the retry popup gets the same flag and the reply text.
                    transferStockUtils.retryPopup(callFlag, str_return)
                }
            }
        }
    }

}
