/*
 * Shows InventoryShort rows in a RecyclerView and swaps in new lists through DiffUtil. updateItems
 * records each list on a deque and schedules a shared runnable 100 ms later, resetting that delay
 * on every call, so a burst of calls yields one diff. The diff runs on a new thread and is posted
 * back to applyDiffResult, which checks the deque for a newer list before replacing list and
 * dispatching notifications.
 */
package com.fentenor.superstore.fragment.instore_transfer_stock

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilsInventoryShort

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Deque

import timber.log.Timber

class InstoreViewStockDetailsAdapter(private var mContext: Context, private var list: List<InventoryShort>): RecyclerView.Adapter<InstoreViewStockDetailsAdapter.ViewHolder>() {

    var TAG: String? = "InstoreViewStockDetailsAdapter"

    /**
     * Newest list sits at the head, since push adds there and pop takes from there; only the head
     * is ever used.
     */
    private val pendingUpdates: Deque<List<InventoryShort>> = ArrayDeque()
    /**
     * The list the next run of diffUtilRunnable diffs against; each updateItemsInternal call
     * overwrites it.
     */
    var newItems: List<InventoryShort> = ArrayList()
    /**
     * Created without a Looper, so it posts to the Looper of the thread that builds the adapter;
     * diffUtilRunnable runs there.
     */
    var handler = Handler()

    // diffs a snapshot of the current list against newItems off the main thread, then applies it on the main thread
    var diffUtilRunnable = Runnable {
        // A copy, so the diff compares against a fixed snapshot even if that list object changes
        // while the thread runs.
        val oldItems = ArrayList(list)
        val items = newItems
        // Made while the runnable runs on handler's thread, so the result is posted back to that
        // same thread.
        val handler = Handler()
        Thread {
            Timber.d("updateItemsInternal>>>\t${oldItems.size}\t${items.size}")
            val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(DiffUtilsInventoryShort(oldItems as MutableList<InventoryShort>, items as MutableList<InventoryShort>))
            Timber.d("updateItemsInternal>>>diffResult\t${Gson().toJson(diffResult)}")
            handler.post({ applyDiffResult(items, diffResult) })
        }.start()
    }

    ///init adapter item
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tv_sku : TextView= itemView.findViewById(R.id.tv_sku)
        var tv_description : TextView= itemView.findViewById(R.id.tv_descripton)
        var tv_actual_stock : TextView= itemView.findViewById(R.id.tv_actual_stock)
        var tv_total_qty : TextView= itemView.findViewById(R.id.tv_total_qty)
        var tv_amount : TextView= itemView.findViewById(R.id.tv_amount)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_instore_view_stock_transfer_detail, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    //bind items
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: InventoryShort = list[position]

        holder.tv_sku.text = item.sku
        holder.tv_description.text = item.description
        holder.tv_total_qty.text = item.qty
        holder.tv_actual_stock.text = item.stock_count
        holder.tv_amount.text = item.amount

    }

    //update items
    fun updateItems(newItems: List<InventoryShort>) {
        Timber.d("updateItems>>>\t${list.size}\t${newItems.size}")
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    fun updateItemsInternal(newItems: List<InventoryShort>) {

        this.newItems = newItems
        // Removing the pending run before reposting debounces: calls at 0 ms and 60 ms give one
        // diff at 160 ms, using the second call's list.
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)

    }

    protected fun applyDiffResult(newItems: List<InventoryShort>, diffResult: DiffUtil.DiffResult) {
        // Before dispatching, this schedules another diff for the most recently pushed list unless
        // it is the list just applied; the older entries are dropped.
        if(pendingUpdates.size > 0) {
            val latest = pendingUpdates.pop()
            pendingUpdates.clear()
            // Compared by reference, so an equal but distinct list still triggers another diff.
            // Example: A then B pushed within one window leave [B, A]; B is diffed, popped here,
            // matches, and nothing more is scheduled.
            if (latest !== newItems) updateItemsInternal(latest)
        }

        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(newItems: List<InventoryShort>, diffResult: DiffUtil.DiffResult) {
        // Replaced before dispatch so getItemCount and onBindViewHolder, called during the
        // notifications, see the new rows.
        list = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Returns the list last dispatched; a list given to updateItems appears here only after its
     * diff is applied.
     */
    fun itemList(): List<InventoryShort> {
        return list
    }

    fun getAllItems(): List<InventoryShort> {
        return list
    }

}
