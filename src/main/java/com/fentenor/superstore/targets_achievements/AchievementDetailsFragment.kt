/*
 * Shows the detail rows of one target achievement, passed in as JSON, as a paged list that
 * switches between a buying and a non-buying tab. onViewCreated decodes the achievement, builds
 * the list and posts filterTask on a main-thread handler. filterTask asks TargetAchievementUtils
 * for page PAGE of selected_type, and the reply arrives in targetAchievementUtilsResult, which
 * appends the decoded rows. Tab clicks restart at page 1, and scrolling near the end asks for the
 * next page. A second argument of "cotc" swaps in the sku type strings and sets pageFlag for the
 * adapter.
 */
package com.fentenor.superstore.targets_achievements

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.target_achievement.TargetAchivement
import com.fentenor.superstore.R
import com.fentenor.superstore.lin.LinearLayoutManagerWrapper
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.TabSwitchButton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Argument keys: param1 carries the achievement as JSON, and param2 is a mode string compared
 * against "cotc".
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class AchievementDetailsFragment : Fragment(),
    TargetAchievementUtils.TargetAchievementCallback,
    TargetAchievementDetailsAdapter.AdapterCallback {

    lateinit var mainHandler: Handler
    val TAG = "AchievementDetailsFragment"
    private var param1: String? = null
    private var param2: String? = null
    lateinit var targetAchievement: TargetAchivement
    lateinit var adapter : TargetAchievementDetailsAdapter
    lateinit var targetAchievementUtils: TargetAchievementUtils
    companion object {

        val GET_DETAILS_FLAG = "get_details"

        @JvmStatic
        fun newInstance(param1: String ,param2: String )=
            AchievementDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // This must happen before onViewCreated, because initList passes pageFlag into the
        // adapter's constructor; any other param2 leaves pageFlag empty.
        if(param2 != null && param2 == "cotc"){
            // Set the page flag and selected type for handling 'micro' scenario
            pageFlag = "sku_placement_micro"
            selected_type = "buying sku"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_achievement_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // param1 must hold a TargetAchivement in JSON form; it is decoded here because initList
        // and filterTask both read its achievement_id.
        targetAchievement = Gson().fromJson<TargetAchivement>(param1, object : TypeToken<TargetAchivement>() {}.type)
        requireView().findViewById<TabSwitchButton>(R.id.tabswitch_tab).addButtons(getString(R.string.buying),getString(R.string.non_buying))

        mainHandler = Handler(Looper.getMainLooper(), null)
        targetAchievementUtils = TargetAchievementUtils(requireContext(), this)

        initList()
        // Removing the callback before posting keeps at most one fetch pending on this handler.
        mainHandler.removeCallbacks(filterTask)
        mainHandler.postDelayed(filterTask, 800)
        initOnClick()
    }

    override fun onDestroyView() {
        // Cancels a pending fetch so the delayed task does not start after the view is gone.
        mainHandler.removeCallbacks(filterTask)
        super.onDestroyView()
    }

    /**
     * This must run before initOnClick, which builds the scroll listener on the
     * linearLayoutManagerWrapper created here.
     */
    private fun initList() {
        adapter = TargetAchievementDetailsAdapter(requireContext(),
            ArrayList(),
            this,
            targetAchievement.achievement_id,
            pageFlag)
        linearLayoutManagerWrapper = LinearLayoutManagerWrapper(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManagerWrapper
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    private fun initOnClick(){
        requireView().findViewById<TabSwitchButton>(R.id.tabswitch_tab).setOnClickListener(
            TabSwitchButton.OnClickListenerSegmentedButton {
                adapter.clearData()
                //Reset scroll listener
                endlessRecyclerOnScrollListener.reset()
                // it is the tapped tab index. For example, index 1 with param2 "cotc" gives
                // "non-buying sku", and index 0 without it gives "buying".
                if(it > 0){
                    if(param2 != null && param2 == "cotc") {
                        selected_type = "non-buying sku"
                    }else{
                        selected_type = "non-buying"
                    }
                }else{
                    if(param2 != null && param2 == "cotc") {
                        selected_type = "buying sku"
                    }else {
                        selected_type = "buying"
                    }
                }
                // A new type starts again from the first page; the fetch is debounced by 800 ms,
                // so rapid tab taps send only the last choice.
                PAGE = 1
                mainHandler.removeCallbacks(filterTask)
                mainHandler.postDelayed(filterTask, 800)
            }

        )

        // Pagination scroll listener
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutManagerWrapper) {
            // For example, after pages 1 and 2 have loaded, PAGE becomes 3. Any earlier pending
            // fetch is dropped in favour of this one, posted after 500 ms.
            override fun onLoadMore() {
                PAGE += 1
                mainHandler.removeCallbacks(filterTask)
                mainHandler.postDelayed(filterTask, 500)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(endlessRecyclerOnScrollListener);
    }


    /**
     * Appends one fetched page to the adapter. The reply is checked case-insensitively, so any
     * reply containing "error" shows the no-results panel and leaves the list untouched.
     */
    private fun converStringToModelAppendTolist(strReturn: String) {
        if(strReturn.lowercase().contains("error")){
            Timber.d("ERROR")
            requireView().findViewById<LinearLayout>(R.id.linNoResults).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.relRecyclerview).visibility = View.GONE
        }else{
            val model : ArrayList<TargetAchivement> = Gson().fromJson<ArrayList<TargetAchivement>>(strReturn, object : TypeToken<ArrayList<TargetAchivement>>() {}.type)
            var tempModel = ArrayList<TargetAchivement>()
            if(adapter.itemCount > 0){
                // Copies the current rows through a Gson round trip, so the append builds a new
                // list instead of changing adapter.list in place. For example, 20 existing rows
                // plus 10 new rows gives 30 rows passed to updateItems.
                tempModel = Gson().fromJson<ArrayList<TargetAchivement>>(Gson().toJson(adapter.list), object : TypeToken<ArrayList<TargetAchivement>>() {}.type)
            }
            // An empty page leaves the adapter as it is, so the end of the data adds nothing.
            if(model.size > 0){
                Timber.d(">>>>> size ${model.size}")
                tempModel.addAll(model)
                adapter.updateItems(tempModel)
            }

            // After 500 ms, the panel is chosen from the item count. The view check stops
            // requireView from throwing if the fragment's view was destroyed during the delay.
            CoroutineScope(Dispatchers.Main).launch {

                delay(500)
                if (view == null) return@launch

                if(adapter.itemCount <= 0){
                    requireView().findViewById<LinearLayout>(R.id.linNoResults).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.relRecyclerview).visibility = View.GONE
                }else{
                    requireView().findViewById<RelativeLayout>(R.id.relRecyclerview).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.linNoResults).visibility = View.GONE
                }
            }
        }
    }

    /**
     * PAGE and selected_type are read when the task runs, not when it is posted, so changes made
     * before it fires are used.
     */
    var filterTask = Runnable {
        ProgressDialogUtils.showDialog("Loading. Please wait..", requireContext(), false)
        targetAchievementUtils.fetchAchievementDetails(GET_DETAILS_FLAG, PAGE, targetAchievement.achievement_id, selected_type)
    }

    // Pagination variables
    var PAGE = 1
    /**
     * The default matches tab 0 when param2 is not "cotc".
     */
    var selected_type = "buying"
    lateinit var linearLayoutManagerWrapper: LinearLayoutManagerWrapper
    lateinit var endlessRecyclerOnScrollListener : EndlessRecyclerOnScrollListener

    var pageFlag: String = ""

    /**
     * The progress dialog is dismissed for every callFlag, but only GET_DETAILS_FLAG replies are
     * parsed.
     */
    override fun targetAchievementUtilsResult(callFlag: String, str_return: String) {
        ProgressDialogUtils.dismissDialog()

        if (callFlag == GET_DETAILS_FLAG) {
            converStringToModelAppendTolist(str_return)
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call. It is
     * started only when some activity resolves the intent, and any exception shows a toast.
     */
    override fun callCustomer(contact: String) {
        //Call contact
        try {
            val num = "tel:$contact"
            val call = Intent(Intent.ACTION_DIAL, Uri.parse(num))
            val install : MutableList<ResolveInfo> = requireContext().packageManager.queryIntentActivities(call, 0)
            if (install.size > 0) {
                startActivity(call)
            }
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "Your call has failed.", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }
}
