/*
 * Shows loyalty transactions in a RecyclerView and replaces that list through debounced diffs
 * computed off the main thread. updateItems stacks the new list and schedules diffUtilRunnable 100
 * ms later on handler, cancelling any run still waiting. The runnable diffs a snapshot of the
 * shown rows against the new list on a worker thread. It then posts applyDiffResult back, which
 * may schedule another pass and calls dispatchUpdates to swap arrayList and notify the adapter.
 * handler, newItems and arrayList are shared by these steps.
 */
package com.fentenor.superstore.mvvm.ui.loyalty

import android.content.Context
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilLoyalty
import com.fentenor.superstore.mvvm.data.dto.loyalty.Loyalty
import com.fentenor.superstore.utils.PolicyChecker
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Deque

class LoyaltyRecyclerViewAdapter(
    private var mContext: Context?,
    private var arr: List<Loyalty>,
    private var tagFlag: String
): RecyclerView.Adapter<LoyaltyRecyclerViewAdapter.ViewHolder>() {

    companion object {
        var REMOVE = "remove"
        var ADD = "add"
        var SELECT = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }

    /**
     * Every list passed to updateItems is pushed here; the whole stack is emptied whenever a diff
     * is applied.
     */
    private val pendingUpdates: Deque<List<Loyalty>> = ArrayDeque()

    /**
     * Created without a Looper, so it runs callbacks on the thread that builds the adapter.
     */
    var handler = Handler()
    /**
     * The latest list scheduled; the worker reads it only when it starts.
     */
    var newItems: List<Loyalty> = ArrayList()
    /**
     * Rows currently shown, newest created_at first; read by getItemCount and onBindViewHolder.
     */
    var arrayList: List<Loyalty> = ArrayList()

    // Computes the diff on a background thread and applies it back on the posting thread
    var diffUtilRunnable = Runnable {
        // Snapshot taken on the handler's thread before the worker starts, so the diff's old side
        // stays fixed.
        val oldItems: MutableList<Loyalty> = ArrayList(arrayList)
        // Built on the thread running the runnable, so the result is posted back to that same
        // thread.
        val handler = Handler()
        Thread {
            val items = newItems
            // Diffed in the order dispatchUpdates shows the rows: newest created_at first.
            val diffResult = DiffUtil.calculateDiff(DiffUtilLoyalty(oldItems, items.sortedWith(compareByDescending { it.created_at as Comparable<*> })))
            handler.post {
                applyDiffResult(items, diffResult)
            }
        }.start()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_loyalty, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = arrayList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pos = position
        val data: Loyalty = arrayList[pos]

        holder.tv_customer_name?.text = data.customer_name
        holder.tv_date?.text = data.created_at
        holder.tv_loyalty_points?.text = data.amount
        holder.tv_se_num?.text = data.remarks
        // The customer name is hidden only when the policy flag kabisig is the string "true".
        if (PolicyChecker.policy.kabisig == "true") {
            holder.tv_customer_name?.visibility = View.GONE
        } else {
            holder.tv_customer_name?.visibility = View.VISIBLE
        }
        // Debit amounts are red and all others blue; below API 23 the text colour is left
        // unchanged.
        if (data.transaction_type == "debit") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.tv_loyalty_points?.setTextColor(mContext!!.getColor(R.color.red))
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.tv_loyalty_points?.setTextColor(mContext!!.getColor(R.color.blue))
            }
        }

    }

    fun updateItems(newItems: List<Loyalty>) {
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    fun updateItemsInternal(newItems: List<Loyalty>) {
        this.newItems = newItems
        // Calls arriving within 100 ms collapse into one diff of the last list.
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    protected fun applyDiffResult(newItems: List<Loyalty>, diffResult: DiffUtil.DiffResult) {
        // pendingUpdates is used as a stack (push/pop at the head), so each applied diff schedules
        // another pass for the most recently queued list unless it is the list just applied.
        if (pendingUpdates.size > 0) {
            // Example: lists A then B are pushed, so the stack is B, A; applying A pops B, clears
            // A and schedules B. Applying B itself schedules nothing.
            val nextUpdate: List<Loyalty> = pendingUpdates.pop()
            pendingUpdates.clear()
            if (nextUpdate !== newItems) updateItemsInternal(nextUpdate)
        }
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(newItems: List<Loyalty>, diffResult: DiffUtil.DiffResult) {
        arrayList = newItems
        // Sorted the same way as the diff's new list, so positions in diffResult match arrayList.
        arrayList = arrayList.sortedWith(compareByDescending { it.created_at as Comparable<*> }).toMutableList()
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Looks up the four row TextViews once per inflated list_loyalty view.
     */
    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var tv_date: TextView = view.findViewById(R.id.tv_date)
        var tv_se_num: TextView = view.findViewById(R.id.tv_se_num)
        var tv_loyalty_points: TextView = view.findViewById(R.id.tv_loyalty_points)
        var tv_customer_name: TextView = view.findViewById(R.id.tv_customer_name)
    }

}
