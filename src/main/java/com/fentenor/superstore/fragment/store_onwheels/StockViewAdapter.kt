/*
 * Shows inventory items as rows of SKU, first unit's stock count and description, with the price
 * view hidden. New lists go through updateItems. Each list is pushed onto pendingUpdates, and
 * after a 100 ms debounce on handler, diffUtilRunnable diffs a snapshot of the current list
 * against the newest list on a worker thread. The result comes back through applyDiffResult, which
 * drops stale queued lists, and dispatchUpdates then swaps list and notifies the RecyclerView on
 * the handler's thread.
 */
package com.fentenor.superstore.fragment.store_onwheels

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.fentenor.businesspack_db.model.Inventory
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffInventory

import java.util.ArrayDeque
import java.util.Deque

import timber.log.Timber

class StockViewAdapter(private val mContext: Context,
                       list: MutableList<Inventory>,
                       private val fragment: Fragment): RecyclerView.Adapter<StockViewAdapter.ViewHolder>() {

    /**
     * Only dispatchUpdates replaces this list after a diff; clear empties it in place.
     */
    var list: MutableList<Inventory> = list
        private set

    private val TAG = "StockViewAdapter"

    /**
     * Used as a stack: push and pop both work at the head, so the head is always the most recent
     * list passed to updateItems.
     */
    private val pendingUpdates: Deque<MutableList<Inventory>> = ArrayDeque()
    var handler = Handler()
    var newItems: MutableList<Inventory> = mutableListOf()
    // Diffs a snapshot of the current list against newItems off the main thread, then applies it on the main thread
    var diffUtilRunnable = Runnable {
            // The copy gives the diff a fixed snapshot, and items pins the target list, so a later
            // updateItemsInternal that reassigns newItems cannot change what this diff compares.
            val list1 = ArrayList<Inventory>(list)
            val items = newItems
            // Created while the runnable runs on handler's looper, so the posted result returns to
            // that same thread.
            val mHandler = Handler()
            Thread {
                Timber.d("updateItemsInternal>>>\t${list1.size}\t${items.size}")
                val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(DiffInventory(list1, items))
                Timber.d("updateItemsInternal>>>diffResult\t${Gson().toJson(diffResult)}")
                mHandler.post { applyDiffResult(items, diffResult) }
            }.start()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_stock_view, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun clear(){
        list.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list.get(position)

        holder.itemCode.text  = item.sku
        // Reads units[0], so each item needs at least one unit; an empty units list throws here.
        holder.item_qty.text = "Stock: ${item.units[0].stock_count}"
        holder.productName.text = item.description
        holder.price.visibility = View.GONE

    }

    fun updateItems(newItems: MutableList<Inventory>) {
        Timber.d("updateItems>>>\t${list.size}\t${newItems.size}")
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    fun updateItemsInternal(newItems: MutableList<Inventory>) {
        this.newItems = newItems
        // Cancelling before re-posting makes calls within 100 ms of each other collapse into one
        // diff of the last list given.
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    protected fun applyDiffResult(newItems: MutableList<Inventory>, diffResult: DiffUtil.DiffResult) {
        // Each applied result pops the most recently queued list, drops the older ones and schedules
        // another diff for it unless it is the list just applied.
        if (pendingUpdates.size > 0) {
            val latest = pendingUpdates.pop()
            pendingUpdates.clear()
            if (latest !== newItems) updateItemsInternal(latest)
        }
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(newItems: MutableList<Inventory>, diffResult: DiffUtil.DiffResult) {
        list = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var productName = view.findViewById<TextView>(R.id.productName)
        var itemCode = view.findViewById<TextView>(R.id.itemCode)
        var item_qty = view.findViewById<TextView>(R.id.item_qty)
        var price = view.findViewById<TextView>(R.id.price)
    }
}
