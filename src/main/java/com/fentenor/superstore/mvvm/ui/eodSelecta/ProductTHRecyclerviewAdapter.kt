/*
 * Shows inventory rows (description, unit, quantity and amount) and swaps in new lists through a
 * debounced background diff. updateItems queues a list and re-posts diffUtilRunnable 100 ms later,
 * so rapid calls collapse into one run. The runnable snapshots the displayed list, computes the
 * DiffUtil result on a new thread, and posts it back through a Handler made on the posting thread.
 * applyDiffResult drains the queue, possibly scheduling one more round, and dispatchUpdates then
 * replaces the list and notifies the view.
 */
package com.fentenor.superstore.mvvm.ui.eodSelecta

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilInventoryMvvm
import com.fentenor.superstore.mvvm.data.dto.eodselecta.Inventory
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold
import java.util.ArrayDeque
import java.util.Deque

class ProductTHRecyclerviewAdapter(private var list: List<Inventory>) : RecyclerView.Adapter<ProductTHRecyclerviewAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var skuDesc: TextView = view.findViewById<Textview_OpenSansSemiBold>(R.id.skuDesc)
        var uom: TextView = view.findViewById<Textview_OpenSansSemiBold>(R.id.uom)
        var qty: TextView = view.findViewById<Textview_OpenSansSemiBold>(R.id.qty)
        var amount: TextView = view.findViewById<Textview_OpenSansSemiBold>(R.id.amount)
    }

    companion object {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_selecta_eod_product, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]

        // Throws if amount is null; the value is shown with one decimal place, so 12.34 displays
        // as 12.3.
        holder.amount.text = "%.1f".format(data.amount!!.toDouble())
        holder.qty.text = data.quantity
        holder.skuDesc.text = data.description
        holder.uom.text = data.unit
    }

    /**
     * Used as a stack: push and pop both work at the head, so pop returns the most recently queued
     * list.
     */
    private val pendingUpdates: Deque<List<Inventory>> = ArrayDeque()

    /**
     * A Handler built without a Looper binds to the thread that constructs the adapter, and the
     * delayed runnable runs there.
     */
    var handler: Handler = Handler()
    var newItems: List<Inventory> = ArrayList()
    var diffUtilRunnable: Runnable = Runnable {
        // The copy is taken before the worker thread starts, so the diff compares against the rows
        // that were on screen when the delay expired.
        val oldItems = ArrayList(list)

        val handler = Handler()

        Thread {
            // The field is read once when the thread starts, so only the latest assigned list is
            // diffed.
            val items = newItems
            val diffResult =
                DiffUtil.calculateDiff(
                    DiffUtilInventoryMvvm(
                        oldItems,
                        items
                    )
                )
            handler.post { applyDiffResult(items, diffResult) }
        }.start()
    }

    /**
     * Each call both queues the list for applyDiffResult and restarts the delay.
     */
    fun updateItems(newItems: List<Inventory>) {

        pendingUpdates.push(newItems)

        updateItemsInternal(newItems)
    }

    fun updateItemsInternal(newItems: List<Inventory>) {
        // Store the updates in a variable
        this.newItems = newItems
        // Remove old callbacks
        handler.removeCallbacks(diffUtilRunnable)
        // Post new callbacks
        handler.postDelayed(diffUtilRunnable, 100) // delay in ms
    }

    protected fun applyDiffResult(
        newItems: List<Inventory>,
        diffResult: DiffUtil.DiffResult
    ) {
        // Each applied diff takes one queued list and, unless it is the list just applied,
        // schedules a fresh diff for it. Because that runs after the delay, it snapshots the list
        // assigned below.
        if (pendingUpdates.size > 0) {
            // Schedule another diff for the most recently queued list, unless it was just applied
            val latest = pendingUpdates.pop()
            // Older queued lists are dropped because only the newest one matters.
            pendingUpdates.clear()
            // This is a reference check, so an equal list in a different instance still triggers
            // another diff.
            if (latest !== newItems) updateItemsInternal(latest)
        }

        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(
        newItems: List<Inventory>,
        diffResult: DiffUtil.DiffResult
    ) {
        // The list must be replaced before dispatching so that getItemCount and onBindViewHolder
        // see the new data during the notifications.
        list = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Empties the current backing list in place, which requires it to be mutable, then redraws
     * every row.
     */
    fun clear() {
        (list as MutableList<Inventory>).clear()
        notifyDataSetChanged()
    }
}
