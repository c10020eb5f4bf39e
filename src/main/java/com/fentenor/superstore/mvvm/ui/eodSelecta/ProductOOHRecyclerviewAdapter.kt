/*
 * Shows inventory rows and swaps in new lists by diffing them off the handler's thread.
 * updateItems stacks each requested list and debounces for 100 ms on the handler. The scheduled
 * runnable snapshots the current list, computes a DiffUtil result on a new thread, and posts it
 * back. applyDiffResult reschedules if a newer list is waiting, then replaces list and dispatches
 * the changes.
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

class ProductOOHRecyclerviewAdapter(private var list: List<Inventory>) : RecyclerView.Adapter<ProductOOHRecyclerviewAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var skuDesc: TextView = view.findViewById<Textview_OpenSansSemiBold>(R.id.skuDesc)
        var uom: TextView = view.findViewById<Textview_OpenSansSemiBold>(R.id.uom)
        var qty: TextView = view.findViewById<Textview_OpenSansSemiBold>(R.id.qty)
        var amount: TextView = view.findViewById<Textview_OpenSansSemiBold>(R.id.amount)

    }

    /**
     * Stack of requested lists: push puts the newest first, so pop in applyDiffResult yields the
     * latest.
     */
    private val pendingUpdates: Deque<List<Inventory>> = ArrayDeque()

    // we use a newer thread to avoid blocking main thread
    var handler: Handler = Handler()
    fun updateItems(newItems: List<Inventory>) {
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    var newItems : List<Inventory> = ArrayList()

    var diffUtilRunnable: Runnable = Runnable {
        // Copied before the worker starts, so the diff compares against a fixed snapshot of list.
        val oldItems: List<Inventory> = ArrayList<Inventory>(list)
        // Created on the looper thread running this runnable, so the result is applied on that
        // same thread.
        val handler = Handler()
        val runnable = Runnable {
            val items = newItems
            val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(
                DiffUtilInventoryMvvm(oldItems, items)
            )
            handler.post { applyDiffResult(items, result) }
        }
        val th = Thread(runnable)
        th.start()
    }
    fun updateItemsInternal(newItems: List<Inventory>) {
        this.newItems = newItems
        handler.removeCallbacks(diffUtilRunnable)
        // Removing first makes calls within 100 ms share one diff: updateItems(A), then
        // updateItems(B) 50 ms later, leave the stack as [B, A] and newItems as B.
        handler.postDelayed(diffUtilRunnable, 100)
    }

    protected fun applyDiffResult(newItems: List<Inventory>, diffResult: DiffUtil.DiffResult) {

        // schedule another diff with the most recently queued list, unless it was just applied
        if (pendingUpdates.size > 0) {
            val latest = pendingUpdates.pop()
            pendingUpdates.clear()
            // In that example the popped B is the list just diffed, so nothing is rescheduled; a
            // list pushed while the diff ran gets diffed next.
            if (latest !== newItems) updateItemsInternal(latest)
        }
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(newItems: List<Inventory>, diffResult: DiffUtil.DiffResult) {
        list = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    companion object {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_selecta_eod_product, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount() = list.size

    fun clear(){
        (list as MutableList<Inventory>).clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val ooh = list[position]
        // Formats with one decimal place in the default locale, for example "12.5".
        holder.amount.text = String.format("%.1f", ooh.amount!!.toDouble())
        holder.qty.text = ooh.quantity
        holder.skuDesc.text = ooh.description
        holder.uom.text = ooh.unit
    }
}
