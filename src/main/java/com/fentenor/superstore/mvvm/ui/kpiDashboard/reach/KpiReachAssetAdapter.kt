/*
 * Shows KpiAssets rows in a RecyclerView, narrows them by a text query, and replaces them with new
 * lists diffed on a background thread. updateItems pushes the list onto pendingUpdates, stores it
 * in newItems and reposts diffUtilRunnable after 100 ms. When it runs, diffUtilRunnable snapshots
 * list, computes the diff on a new thread and posts applyDiffResult back to the handler's thread.
 * applyDiffResult empties the stack and rediffs if a newer list arrived, then dispatchUpdates
 * installs the list. list is the source the filter searches, and filteredList is what gets bound
 * and counted.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard.reach

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.databinding.ListKpiReachDetailsBinding
import com.fentenor.superstore.diffutils.DiffUtilKpiAsset
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiAssets
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Deque
import java.util.Locale

class KpiReachAssetAdapter (
    private var list: List<KpiAssets>
) : RecyclerView.Adapter<KpiReachAssetAdapter.ViewHolder>() {

    lateinit var context: Context

    companion object {
        var REMOVE = "remove"
        var ADD = "add"
        var SELECT = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }
    /**
     * Holds lists passed to updateItems, newest on top; applyDiffResult pops the top and clears
     * the rest.
     */
    private val pendingUpdates: Deque<List<KpiAssets>> = ArrayDeque()
    val items: List<KpiAssets> get() = list

    /**
     * A no-argument Handler uses the looper of the thread that builds the adapter, so the delayed
     * diff posts run there.
     */
    var handler: Handler = Handler()
    // Items read by the diff calculation thread
    var newItems: List<KpiAssets> = ArrayList()
    /**
     * Starts as list, then is replaced by each filter result and by each applied diff.
     */
    var filteredList: List<KpiAssets>? = null

    init {
        this.filteredList = list
    }

    // Runnable for calculating diffs between two lists and dispatching the result on the UI Thread
    var diffUtilRunnable = Runnable {
        // Copies list when the runnable starts, so the diff compares against a fixed snapshot.
        var oldItems = ArrayList(list)
        // Created on the handler's thread, so the result posted below returns to that thread.
        val handler = Handler()
        Thread(Runnable { // recalculate diff
            // Reads newItems once, and the same reference is passed to applyDiffResult, which
            // compares it by identity.
            val items = newItems
            val diffResult = DiffUtil.calculateDiff(
                DiffUtilKpiAsset(
                    oldItems ,
                    items
                )
            )
            // dispatch result on UI
            handler.post(Runnable { applyDiffResult(items, diffResult) })
        }).start()
    }

    class ViewHolder(private val binding: ListKpiReachDetailsBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Resets address and number to GONE on every bind, so a reused holder never keeps an
         * earlier row's expanded state.
         */
        fun bind(data: KpiAssets) {
            binding.tvCustomerName.text = data.customer_name
            binding.linAssetDetails.visibility = View.VISIBLE

            binding.tvBarcode.text = "Barcode: ${data.barcode}"
            binding.tvSerial.text = "Serial Number: ${data.serial_number}"

            binding.tvCustomerAddress.visibility = View.GONE
            binding.tvCustomerNumber.visibility = View.GONE

            binding.tvCustomerAddress.setText(data.address)
            binding.tvCustomerNumber.setText(data.contact_number)

            binding.linItem.setOnClickListener {
                // Expands only when the details are hidden and customer_id is non-empty; with a
                // null or empty id, every click hides them.
                if (binding.tvCustomerAddress.visibility == View.GONE && !data.customer_id.isNullOrEmpty()
                ) {
                    binding.tvCustomerAddress.visibility = View.VISIBLE
                    binding.tvCustomerNumber.visibility = View.VISIBLE
                } else {
                    binding.tvCustomerAddress.visibility = View.GONE
                    binding.tvCustomerNumber.visibility = View.GONE
                }

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding =
            ListKpiReachDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filteredList!![position])
    }

    override fun getItemCount(): Int = filteredList!!.size

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, so a holder is not reused for a
     * different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun getFilter(): Filter {
        return (object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence.toString().lowercase()
                val filterResults = FilterResults()
                // An empty query returns the whole list.
                val filteredList = if (charString.isEmpty()) {
                    list
                } else {
                    // Case-insensitive substring match: the query "ab12" matches barcode "AB1234".
                    // Because || short-circuits, barcode and serial_number are only read when the
                    // earlier fields do not match.
                    list.filter {
                        (it.customer_name!!.lowercase().contains(charString)
                                || it.barcode!!.lowercase().contains(charString)
                                || it.serial_number!!.lowercase().contains(charString))
                    }
                }


                filterResults.values = filteredList
                filterResults.count = list.size

                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Only filteredList changes; list keeps every item, so each new query searches the
                // full set.
                filteredList = filterResults!!.values as MutableList<KpiAssets>?
                notifyDataSetChanged()
            }
        })
    }

    fun updateItems(newItems: List<KpiAssets>) {
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    fun updateItemsInternal(newItems: List<KpiAssets>) {
        this.newItems = newItems
        // Removing the pending post before reposting makes calls within 100 ms collapse into one
        // diff against the last newItems.
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(
            diffUtilRunnable,
            100
        )
    }

    // this method also inside UI thread
    protected fun applyDiffResult(newItems: List<KpiAssets>, diffResult: DiffUtil.DiffResult) {
        // pendingUpdates is a stack: pop takes the most recently pushed list and, unless it is the
        // list just applied, schedules another pass before this result is dispatched.
        if (pendingUpdates.size > 0) {
            val latest = pendingUpdates.pop()
            pendingUpdates.clear()
            // If a newer list was pushed while this diff ran, another pass is scheduled from the
            // list being applied to that newer one.
            if (latest !== newItems) updateItemsInternal(latest)
        }
        dispatchUpdates(newItems, diffResult)
    }

    //실제 update 수행하는 메소드
    protected fun dispatchUpdates(newItems: List<KpiAssets>, diffResult: DiffUtil.DiffResult) {
        // Setting both fields installs the new list in full, so any active filter no longer
        // applies.
        this.list = newItems
        this.filteredList = newItems
        diffResult.dispatchUpdatesTo(this)
    }

}
