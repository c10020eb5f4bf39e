/*
 * Shows customer rows (name, address, contact number) in a RecyclerView, with a case-insensitive
 * name filter and debounced, diff-based list replacement. Callers pass new lists to updateItems,
 * which stacks them and schedules diffUtilRunnable 100 ms later, cancelling any earlier schedule.
 * That runnable computes the DiffUtil diff on a worker thread, then posts the result back to
 * applyDiffResult. applyDiffResult re-schedules a newer pending list if one exists, then swaps
 * list and filteredList and dispatches the change notifications.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard.reach

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.databinding.ListKpiReachDetailsBinding
import com.fentenor.superstore.diffutils.DiffUtilKpiReach
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiCustomerData
import java.util.ArrayDeque
import java.util.Deque

/**
 * list is the full, unfiltered data: getItems returns it, every filter query searches it, and it
 * is the old side of each diff.
 */
class KpiReachAdapter (private var list: List<KpiCustomerData>): RecyclerView.Adapter<KpiReachAdapter.ViewHolder>() {

    lateinit var context: Context
    /**
     * Holds the lists passed to updateItems; applyDiffResult reads only the top entry and then
     * empties it.
     */
    private val pendingUpdates:Deque<List<KpiCustomerData>> = ArrayDeque()

    companion object {
        var REMOVE:String = "remove"
        var ADD:String = "add"
        var SELECT:String = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }
    class ViewHolder(private val binding: ListKpiReachDetailsBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(data: KpiCustomerData){
            binding.tvCustomerName.text = data.customer_name
            binding.tvCustomerAddress.text = data.address
            binding.tvCustomerNumber.text = data.contact_number
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // context is set only here, so reading it before the first holder is created throws
        // UninitializedPropertyAccessException.
        context = parent.context
        val kpiReachDetail = ListKpiReachDetailsBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(kpiReachDetail)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        return holder.bind(filteredList!![position])
    }

    override fun getItemCount(): Int {
        return filteredList!!.size
    }

    fun getItems() = list

    /**
     * These are the rows actually displayed. It is replaced by filter results and by each
     * dispatched update, so an update discards any active query.
     */
    var filteredList: List<KpiCustomerData>? = list
    fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString: String = charSequence.toString().lowercase()
                val filterResults = FilterResults()
                // An empty query returns the full list; otherwise rows are kept by substring match
                // on the lowercased name, so "AN" keeps "Dianne". A null customer_name throws.
                filterResults.values = if (charString.isEmpty()) list else list.filter {
                    it.customer_name!!.lowercase().contains(
                        charString
                    )
                }
                filterResults.count = list.size
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence?,
                filterResults: FilterResults?
            ) {
                filteredList = filterResults!!.values as MutableList<KpiCustomerData>?
                notifyDataSetChanged()
            }
        }
    }


    var newItems: List<KpiCustomerData> = ArrayList()

    /**
     * A snapshot of list is taken as the old side. The Handler created here belongs to the thread
     * running this runnable, so applyDiffResult runs back on that thread.
     */
    var diffUtilRunnable = Runnable {

        val oldItems: List<KpiCustomerData> = ArrayList(list)

        // the diff is computed off the main thread and applied back on it
        val handler = Handler()
        val thread = Thread {
            val items = newItems
            val diffUtilKpiReach = DiffUtil.calculateDiff(DiffUtilKpiReach(oldItems,items))
            handler.post {
                applyDiffResult(items,diffUtilKpiReach)

            }
        }

        thread.start()
    }

    var handler: Handler = Handler()

    /**
     * For example, if lists A then B arrive within 100 ms, the stack is [B, A] and one diff runs
     * for B. Popping then returns B itself, so nothing is re-scheduled.
     */
    fun updateItems(newItems: List<KpiCustomerData>) {
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems);
    }

    fun updateItemsInternal(newItems: List<KpiCustomerData>) {
        this.newItems = newItems

        // debounced: only the latest update within 100 ms triggers a diff
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable,100)
    }


    /**
     * If C was pushed while B's diff was computing, pop returns C and C !== B. C is re-scheduled,
     * and B is still dispatched now.
     */
    protected fun applyDiffResult(newItems: List<KpiCustomerData>, diffResult: DiffUtil.DiffResult) {
        if (pendingUpdates.size > 0) {
            // pendingUpdates is used as a stack, so pop returns the most recently pushed list.
            // Unless it is the list just applied, it is re-debounced, so a later diff runs on it.
            val latest = pendingUpdates.pop()
            pendingUpdates.clear()
            if (latest !== newItems) updateItemsInternal(latest)
        }
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(newItems: List<KpiCustomerData>, diffResult: DiffUtil.DiffResult) {
        this.list = newItems
        this.filteredList = newItems
        // Both fields must hold the new list before dispatch, so that the item count and bindings
        // match the notifications.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {

        // Each position gets its own view type, so a holder is reused only for the same position.
        return position
    }
}
