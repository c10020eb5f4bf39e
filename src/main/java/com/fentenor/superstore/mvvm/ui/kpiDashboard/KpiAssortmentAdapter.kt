/*
 * Top level of a three-deep list: each row shows an assortment's sequence and nests a
 * KpiAssortmentChildAdapter for its item groups, which in turn nests AssortmentPerSkuAdapter for
 * the SKUs. New data enters through updateItems. That call stores it in newItems and posts
 * diffUtilRunnable 100 ms later on handler, cancelling any earlier pending run, so bursts of
 * updates collapse into one diff. The runnable computes the DiffUtil result on a new thread and
 * posts applyDiffResult back to the handler's thread. There the queued lists are drained, list is
 * swapped and change notifications are dispatched.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.databinding.ListKpiAssortmentBinding
import com.fentenor.superstore.diffutils.DiffUtilKpiAssortment
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.AssortmentData
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.ItemGroups
import java.util.ArrayDeque
import java.util.Deque

class KpiAssortmentAdapter(private var list: List<AssortmentData>) : RecyclerView.Adapter<KpiAssortmentAdapter.ViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder; onBindViewHolder reads it, which relies on a
     * holder having been created first.
     */
    lateinit var context: Context
    /**
     * Lists pushed by updateItems since the last applied diff; applyDiffResult keeps only the most
     * recent one.
     */
    private val pendingUpdates: Deque<List<AssortmentData>> = ArrayDeque()
    /**
     * The list the next diff run will compare against; each updateItems call overwrites it.
     */
    var newItems: List<AssortmentData> = ArrayList<AssortmentData>()
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the adapter, so
     * posted work and diff results run on that thread.
     */
    var handler = Handler()

    // Computes the diff on a background thread and applies it on the main thread
    var diffUtilRunnable: Runnable = Runnable {
        // Snapshot the current list so the background diff compares against a copy unaffected by
        // later reassignment of list.
        val oldItems: List<AssortmentData> = java.util.ArrayList(list)
        val handler = Handler()
        Thread(Runnable {
            // newItems is read once, so the diff result and the list passed to applyDiffResult
            // always match even if newItems changes meanwhile.
            val items = newItems
            val result = DiffUtil.calculateDiff(DiffUtilKpiAssortment(oldItems, items))
            handler.post { applyDiffResult(items, result) }
        }).start()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = ListKpiAssortmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], context)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns the list currently displayed, not a pending newItems.
     */
    fun getItems(): List<AssortmentData> {
        return list
    }

    class ViewHolder(private val binding: ListKpiAssortmentBinding) : RecyclerView.ViewHolder(binding.root)  {
        fun bind(data: AssortmentData, context:Context) {
            // A null sequence makes this throw.
            binding.tvAssortmentSeq.text = "Assortment ${data.sequence!!.toInt()}"

            // Vertical scrolling is disabled so the nested list lays out all its rows inside the
            // outer row and leaves scrolling to the outer list.
            binding.assortmentItemsList.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            // A null data.data makes this cast throw.
            var list = data.data as MutableList<ItemGroups>

            val adapter =  KpiAssortmentChildAdapter(list)
            adapter.onAttachedToRecyclerView(binding.assortmentItemsList)
            binding.assortmentItemsList.adapter = adapter
        }
    }

    fun updateItems(newItems: List<AssortmentData>) {
        // Queue the update and schedule a delayed diff
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }


    fun updateItemsInternal(newItems: List<AssortmentData>) {
        this.newItems = newItems
        // Removing the queued run before posting restarts the 100 ms window. For example, three
        // calls 50 ms apart produce a single diff 100 ms after the last call.
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    protected fun applyDiffResult(newItems: List<AssortmentData>, diffResult: DiffUtil.DiffResult) {
        // Each applied diff pops one queued list (the most recently pushed) and, unless it is the
        // list just applied, schedules another diff for it. Older entries are dropped.
        if (pendingUpdates.size > 0) {
            val latest = pendingUpdates.pop()
            pendingUpdates.clear()
            if (latest !== newItems) updateItemsInternal(latest)
        }
        // The new list is shown now. A newer list rescheduled above is diffed against it in the
        // next cycle.
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(newItems: List<AssortmentData>, diffResult: DiffUtil.DiffResult) {
        // list must be replaced before dispatching so getItemCount and onBindViewHolder answer the
        // notifications with the new data.
        this.list = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    companion object {
        var REMOVE = "remove"
        var ADD = "add"
        var SELECT = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }
}
