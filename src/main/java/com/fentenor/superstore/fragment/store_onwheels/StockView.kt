/*
 * Shows a paged, searchable list of inventory items for one store on wheels. onViewCreated reads
 * the StoreOnWheels argument, builds the adapter and an endless scroll listener, and loads page 1.
 * Scrolling to the end requests the next page, and the search button resets the page, the list and
 * the listener before reloading. Every request goes through StoreOnWheelsApiUtils, which answers
 * via storeOnWheelsApiUtilsResult with either a total text or a JSON item list. The list is parsed
 * into the adapter, and half a second later the progress bars are hidden and either the list or
 * the empty view is shown.
 */
package com.fentenor.superstore.fragment.store_onwheels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.Inventory
import com.fentenor.businesspack_db.model.storeonwheels.StoreOnWheels
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.Btn_RobotoBold
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular
import com.fentenor.superstore.widget.Textview_RobotoRegular
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.reflect.Type

class StockView : Fragment(), StoreOnWheelsApiUtils.StoreOnWheelsApiUtilsCallBack {
    val TAG: String = StockView::class.simpleName.toString()

    /**
     * One-based page number sent as "page": onLoadMore raises it and a search sets it back to 1.
     */
    var mPage = 1
    var adapter: StockViewAdapter? = null
    var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener? = null
    /**
     * Kept between page loads so later pages use the same filter; while it is empty no query_desc
     * is sent.
     */
    var searchTxt = ""

    lateinit var cache: Cache
    lateinit var storeOnWheelsApiUtils: StoreOnWheelsApiUtils
    lateinit var storeOnWheel: StoreOnWheels


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_stockview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cache = Cache.getInstance(requireContext())
        storeOnWheelsApiUtils = StoreOnWheelsApiUtils(requireContext(), this)
        // requireArguments throws when the fragment has no arguments, and the cast fails if
        // "storeOnWheel" is missing or holds another type.
        storeOnWheel = requireArguments().getSerializable("storeOnWheel") as StoreOnWheels
        // Must come after the three assignments above, because initAdapter ends by calling
        // callInventoryStock, which reads cache, storeOnWheelsApiUtils and storeOnWheel.
        initAdapter()
        initOnCLick()
    }

    private fun initOnCLick() {
        requireView().findViewById<Btn_RobotoBold>(R.id.btn_search)
            .setOnClickListener {
                searchTxt = requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_desc).text.toString()
                // The page, the adapter and the scroll listener are reset together, so a new
                // search starts at page 1 with an empty list and does not mix with earlier
                // results.
                mPage = 1
                adapter?.clear()
                endlessRecyclerOnScrollListener?.reset()
                callInventoryStock()
            }
    }

    private fun initAdapter() {
        adapter = StockViewAdapter(requireContext(), ArrayList<Inventory>(), this)

        val linearLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.inventoryRecyclerView).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.inventoryRecyclerView).adapter = adapter

        // On each onLoadMore from the listener, the page is raised by one and the next batch is
        // requested, so pages 1, 2, 3 follow one another as the user scrolls.
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutManager) {
                override fun onLoadMore() {
                    mPage++
                    callInventoryStock()
                }
            }
        requireView().findViewById<RecyclerView>(R.id.inventoryRecyclerView).addOnScrollListener(endlessRecyclerOnScrollListener!!)

        // Loads the first page as soon as the list is set up.
        callInventoryStock()
    }

    private fun converStringToModdelAppendTolist(strReturn: String) {
        // A reply that does not parse as a list of items leaves the list as it was; the progress
        // bars are still hidden below.
        run {
            val type: Type = object : TypeToken<ArrayList<Inventory>>() {}.type
            val list: ArrayList<Inventory>? = try {
                Gson().fromJson(strReturn, type)
            } catch (e: JsonParseException) {
                null
            }

            if (list != null && list.size > 0) {
                adapter!!.updateItems(list)
            }

            // Runs on the main thread after a 500 ms delay.
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                ProgressDialogUtils.dismissDialog()
                // The fragment's view may be gone by the time the delay ends, and requireView
                // would then throw, so the UI updates are skipped.
                if (view == null) return@launch
                requireView().findViewById<ProgressBar>(R.id.item_progress_bar).visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar).visibility = View.GONE

                // The empty view appears only when the adapter holds no items at all, for example
                // a search that returns nothing after the list was cleared.
                if (adapter!!.itemCount <= 0) {
                    requireView().findViewById<LinearLayout>(R.id.tv_nothing_to_display).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.inventoryRecyclerView).visibility = View.GONE
                } else {
                    requireView().findViewById<RecyclerView>(R.id.inventoryRecyclerView).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.tv_nothing_to_display).visibility = View.GONE
                }

            }
        }
    }

    fun callInventoryStock() {
        ProgressDialogUtils.showDialog("Loading Please wait...", requireContext())

        // From one full page (the limit below is 20), the bottom progress bar is shown instead of
        // the main one.
        if (adapter!!.itemCount >= 20) {
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ProgressBar>(R.id.item_progress_bar).visibility = View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.item_bottom_progress_bar).visibility = View.GONE
        }


        // The user id and token come from the cache, and the warehouse comes from the store passed
        // in as an argument.
        val params: HashMap<String, Any?> = HashMap<String, Any?>()
        params["user_id"] = cache.getString("user_id")
        params["token"] = cache.getString("mobile_token")
        params["db_identifier"] = Constants.getDbIdentifier()
        params["page"] = mPage
        params["limit"] = 20
        params["with_image"] = true
        params["warehouse_db_name"] = storeOnWheel.warehouse_db_name

        if (searchTxt != "") {
            params["query_desc"] = searchTxt
        }

        storeOnWheelsApiUtils.getWheelStock(StoreOnWheelsApiUtils.GET_INV_FLAG, params)


    }

    /**
     * The dialog is dismissed for every flag. A flag equal to GET_INV_FLAG with "_total" appended
     * puts the raw reply into the total label, GET_INV_FLAG is parsed as the item list, and any
     * other flag changes nothing else.
     */
    override fun storeOnWheelsApiUtilsResult(callFlag: String, str_return: String) {
        ProgressDialogUtils.dismissDialog()

        if (callFlag == StoreOnWheelsApiUtils.GET_INV_FLAG + "_total") {
            requireView().findViewById<Textview_RobotoRegular>(R.id.search_total).text = str_return
        } else if (callFlag == StoreOnWheelsApiUtils.GET_INV_FLAG) {
            converStringToModdelAppendTolist(str_return)
        }
    }


}
