/*
 * Debounces list updates for payout-request rows, computes the difference between old and new
 * lists on a worker thread, and applies it on the handler's thread. updateItems records each list
 * in pendingUpdates and re-arms a 100 ms delayed run of diffUtilRunnable. applyDiffResult then
 * checks whether a newer list arrived during the diff and, if so, schedules another pass. Only
 * dispatchUpdates swaps the bound list, right before notifying the RecyclerView.
 */
package com.fentenor.superstore.mvvm.ui.pacredit.mega

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilPayoutRequest
import com.fentenor.superstore.mvvm.data.dto.pacredit.PayoutRequestPOST
import com.fentenor.superstore.utils.GeneralUtils

import java.util.ArrayDeque

class PaymentRequestReclerviewAdapter (private var list: List<PayoutRequestPOST>, private var tagFlag: String) : RecyclerView.Adapter<PaymentRequestReclerviewAdapter.ViewHolder>() {

    companion object{
        var SELECT = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }

    /**
     * push and pop both work at the head, so pop returns the most recently pushed list.
     */
    private val pendingUpdates = ArrayDeque<List<PayoutRequestPOST>>()

    /**
     * Handler() binds to the looper of the thread that builds the adapter, so delayed runs execute
     * there.
     */
    var handler = Handler()
    var newItems: List<PayoutRequestPOST> = ArrayList()

    var diffUtilRunnable = Runnable {
        // The current list is copied before the worker starts, so the diff's old side cannot
        // change under it.
        val oldItems = ArrayList<PayoutRequestPOST>(list)

        // This handler is created on the thread running the runnable, so the result is posted back
        // to that thread.
        val threadHandler = Handler()
        Thread {
            val items = newItems
            val result = DiffUtil.calculateDiff(DiffUtilPayoutRequest(oldItems, items, ""))

            //Send back to the main thread
            threadHandler.post {
                applyDiffResult(items, result)
            }

        }.start()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvDate : TextView
        var tvAmount : TextView
        var tvStatus : TextView

        init {
            tvDate = view.findViewById(R.id.tvDate)
            tvAmount = view.findViewById(R.id.tvAmount)
            tvStatus = view.findViewById(R.id.tvStatus)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_payout, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val post = list[position]

        holder.tvAmount.text = GeneralUtils.formatMoneyNoCurrency(post!!.amount)

        // Rewrites created_at from full date-time form into day plus abbreviated month.
        val dateFinal = GeneralUtils.formatDynamicDateTime(
            post?.created_at,
            "yyyy-MM-dd HH:mm:ss",
            "dd MMM"
        )
        holder.tvDate.text = dateFinal
        holder.tvStatus.text = post.status
    }

    fun updateItems(newItems: List<PayoutRequestPOST>) {
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    fun updateItemsInternal(newItems: List<PayoutRequestPOST>) {
        this.newItems = newItems
        // Removing the pending run first means calls within 100 ms of each other produce one diff,
        // against the last list given.
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    protected fun applyDiffResult(newItems: List<PayoutRequestPOST>, diffResult: DiffUtil.DiffResult) {
        // Say A is being diffed when C arrives: the deque head is C, which is not A, so C is
        // scheduled while A's result is still dispatched now.
        if (pendingUpdates.size > 0) {
            val latest = pendingUpdates.pop()
            pendingUpdates.clear()
            if (latest !== newItems) updateItemsInternal(latest)
        }
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(newItems: List<PayoutRequestPOST>, diffResult: DiffUtil.DiffResult) {
        // The list is swapped before dispatching, so getItemCount matches the notifications.
        list = newItems
        diffResult.dispatchUpdatesTo(this)
    }
}
