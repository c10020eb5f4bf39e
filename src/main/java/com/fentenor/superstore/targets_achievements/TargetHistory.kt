/*
 * Shows a paged history of target achievements in a list and lets the user mark a new entry as
 * received. On view creation it sets up the list, its adapter and an end-of-scroll listener, then
 * requests page 1 through TargetAchievementUtils. That helper replies through
 * targetAchievementUtilsResult, tagged with GET_FLAG or POST_FLAG. GET replies are parsed from
 * JSON and handed to the adapter, while a successful POST resets to page 1 and fetches again. The
 * adapter reports receive clicks back through receivedItemOnClick, which posts them to the helper.
 */
package com.fentenor.superstore.targets_achievements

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
import com.fentenor.businesspack_db.model.target_achievement.TargetAchivement
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.ProgressDialogUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements both callbacks so the helper can return network replies here and the adapter can
 * forward button clicks; the adapter's constructor casts this fragment to AdapterCallback.
 */
class TargetHistory : Fragment(), TargetAchievementUtils.TargetAchievementCallback,
    TargetHistoryAdapter.AdapterCallback {

    lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    lateinit var adapter: TargetHistoryAdapter
    lateinit var targetAchievementUtils: TargetAchievementUtils
    /**
     * Page number sent with every fetch; it starts at 1, grows by one on each end-of-scroll load
     * and goes back to 1 after a successful receive.
     */
    var mPage = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_targets_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init wheels adapter
        initWheelsAdapter()

        // onLoadMore reads this lateinit field, so it must be assigned before any end-of-scroll
        // load can run.
        targetAchievementUtils =
            TargetAchievementUtils(requireContext(), this)
        // The dialog cannot be cancelled and stays up until targetAchievementUtilsResult dismisses
        // it when the reply arrives.
        ProgressDialogUtils.showDialog("Loading. Please wait..", requireContext(), false)
        targetAchievementUtils.fetchAchievement(TargetAchievementUtils.GET_FLAG, "all", mPage)

    }

    private fun initWheelsAdapter() {
        var layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.targetRecylerview).layoutManager = layoutManager

        // Starts with an empty list; items arrive only through updateItems after a GET reply.
        adapter = TargetHistoryAdapter(requireContext(), ArrayList(), this@TargetHistory)
        requireView().findViewById<RecyclerView>(R.id.targetRecylerview).adapter = adapter

        // load the next page when the list is scrolled to its end
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(layoutManager) {
            override fun onLoadMore() {
                // Increments before fetching, so the first scroll load asks for page 2 after the
                // initial page 1.
                mPage += 1
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireContext(), false)
                targetAchievementUtils.fetchAchievement(TargetAchievementUtils.GET_FLAG, "all", mPage)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.targetRecylerview).addOnScrollListener(endlessRecyclerOnScrollListener)


    }

    private fun converStringToModelAppendTolist(strReturn: String) {
        // The reply may arrive after the view is destroyed, and requireView would then throw, so
        // the method returns early.
        if (view == null) return
        // Any reply containing "error" in any letter case counts as a failure and hides the list
        // without parsing.
        if(strReturn.lowercase().contains("error")){
            setupError()
        }else {
            // TypeToken keeps the generic element type, so Gson builds TargetAchivement objects
            // rather than plain maps.
            var type = object : TypeToken<ArrayList<TargetAchivement>>() {}.type
            var item = Gson().fromJson<ArrayList<TargetAchivement>>(strReturn, type)

            // An empty page leaves the adapter untouched; a non-empty one goes to updateItems,
            // which diffs it against the shown list and then replaces that list with it.
            if (item.size > 0) {
                adapter.updateItems(item)
            }

            // Waits 500 ms because the adapter applies updates after a 100 ms debounce and a
            // background diff, so itemCount read at once could still be the old count; the view is
            // checked again because it may be gone after the delay.
            CoroutineScope(Dispatchers.Main).launch {
                kotlinx.coroutines.delay(500)
                if (view == null) return@launch
                // With zero items the "nothing to display" text replaces the list; otherwise the
                // list is shown and the text hidden.
                if(adapter.itemCount <= 0) {
                    requireView().findViewById<TextView>(R.id.tv_nothing_to_display).visibility =
                        View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.targetRecylerview).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<RecyclerView>(R.id.targetRecylerview).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_nothing_to_display).visibility =
                        View.GONE
                }
            }
        }
    }

    private fun setupError() {
        requireView().findViewById<RecyclerView>(R.id.targetRecylerview).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.tv_nothing_to_display).visibility =
            View.VISIBLE
    }

    override fun receivedItemOnClick(targetAchivement: TargetAchivement) {
        targetAchievementUtils.submitReceived(TargetAchievementUtils.POST_FLAG, targetAchivement)
    }

    override fun targetAchievementUtilsResult(callFlag: String, str_return: String) {
        // The loading dialog is dismissed for both GET and POST replies before the flag is
        // checked.
        ProgressDialogUtils.dismissDialog()
        if(callFlag == TargetAchievementUtils.GET_FLAG){
            converStringToModelAppendTolist(str_return)
        } else  if(callFlag == TargetAchievementUtils.POST_FLAG){
            // A POST reply is judged by whether it contains "success" in any letter case; anything
            // else goes to retryPopup with the same flag and reply.
            if(str_return.lowercase().contains("success")){
                // The Runnable handed to successPopup resets mPage to 1 and fetches the first page
                // again, so the list reloads from the start.
                targetAchievementUtils.successPopup(Runnable {
                    mPage = 1
                    targetAchievementUtils.fetchAchievement(TargetAchievementUtils.GET_FLAG, "all", mPage)

                },str_return)

            } else{
                targetAchievementUtils.retryPopup(callFlag, str_return)
            }
        }
    }


}
