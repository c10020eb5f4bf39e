/*
 * Lists InventoryShort rows in a RecyclerView and replaces them through a debounced background
 * diff. updateItems pushes the incoming list on pendingUpdates and schedules diffUtilRunnable 100
 * ms ahead, cancelling any earlier schedule. The runnable snapshots the current list, computes the
 * DiffUtil result on a new thread and posts applyDiffResult back to the thread that ran it, which
 * swaps in the new list and dispatches row changes. With flag "pullout", rows also show sales and
 * sold counts and hide the delete button.
 */
package com.fentenor.superstore.fragment.instore_transfer_stock

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilsInventoryShort
import com.fentenor.superstore.utils.GeneralUtils
import java.util.ArrayDeque
import java.util.Deque
import timber.log.Timber

class InstoreTransferAdapter(private var mContext: Context, private var list: List<InventoryShort>, private val flag: String) :
    RecyclerView.Adapter<InstoreTransferAdapter.ViewHolder>() {
    /**
     * Stack of lists passed to updateItems. After each diff is applied, the most recently pushed
     * list is popped and, unless it is the list just applied, scheduled for another diff; older
     * entries are dropped.
     */
    private val pendingUpdates: Deque<List<InventoryShort>> = ArrayDeque()
    /**
     * Target list for the next scheduled diff; each updateItemsInternal call overwrites it, so
     * only the last list given within the 100 ms window is diffed.
     */
    var newItems: List<InventoryShort> = ArrayList()
    /**
     * Created on the thread that builds the adapter, so the delayed runnable runs on that thread's
     * looper.
     */
    var handler: Handler = Handler()

    fun itemList(): List<InventoryShort> = list
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstoreTransferAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_instore_transfer, parent, false)
        return ViewHolder(view)

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val inv = list[position]
        holder.et_description.text = inv.description
        holder.et_sku.text = inv.sku
        holder.et_unit.text = ""

        if(flag == "pullout"){
            // Units transferred minus units still in stock, e.g. transfer_stock_count 10 and qty 4
            // give 6, shown as "Sold: 6" and, at amount 25, as sales of formatMoney(150.0).
            val d = inv.transfer_stock_count.toDouble() - inv.qty.toDouble()
            holder.et_unit.text = "Sales: "+ GeneralUtils.formatMoney(d * inv.amount.toDouble())
            holder.et_sold.visibility = View.VISIBLE
            holder.et_sold.text = "Sold: " + (d).toInt()
            holder.deleteBtn.visibility = View.GONE
        }

        holder.et_qty.text = "Stock: "+inv.qty

        // Removes by adapterPosition at click time rather than the bound position, so the row
        // clicked is removed even after earlier removals shifted it.
        holder.deleteBtn.setOnClickListener{
            (list as MutableList<InventoryShort>).removeAt(holder.adapterPosition)
            notifyItemRemoved(holder.adapterPosition)
        }
    }

    fun getAll(): List<InventoryShort> {
        Timber.d("get all : " + list.size)
        return ArrayList(list)
    }

    class ViewHolder(view : View) : RecyclerView.ViewHolder(view){
        var et_description: TextView
        var et_sku: TextView
        var et_unit: TextView
        var et_qty: TextView
        var et_sold: TextView
        var deleteBtn: ImageButton

        init{
            et_description = view.findViewById(R.id.et_description)
            et_sku = view.findViewById(R.id.et_sku)
            et_unit = view.findViewById(R.id.et_unit)
            et_qty = view.findViewById(R.id.et_qty)
            et_sold = view.findViewById(R.id.et_sold)
            deleteBtn = view.findViewById(R.id.deleteBtn)
        }
    }

    fun updateItems(newItems: List<InventoryShort>) {
        Timber.d("updateItems>>>\t" + list.size + "\t" + newItems.size)
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    fun updateItemsInternal(newItems: List<InventoryShort>) {
        this.newItems = newItems
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    // Computes the diff on a background thread and applies it back on the calling thread
    var diffUtilRunnable: Runnable = Runnable {
        // Copy taken when the runnable runs, so the diff compares against a fixed old list even if
        // list is replaced later.
        val list = ArrayList(list)
        val items = newItems
        // Bound to the thread running this runnable, which is where the result gets applied.
        val handler = Handler()
        Thread(Runnable {
            Timber.d("updateItemsInternal>>>\t" + list.size + "\t" + items.size)
            val result = DiffUtil.calculateDiff(DiffUtilsInventoryShort(list, items))
            Timber.d("updateItemsInternal>>>diffResult\t" + Gson().toJson(result))
            handler.post { applyDiffResult(items, result) }
        }).start()
    }

    protected fun applyDiffResult(newItems: List<InventoryShort>, diffResult: DiffUtil.DiffResult) {
        // E.g. list A is being diffed when B is pushed: applying A pops B, clears the stack and
        // schedules a diff for B; if the popped list is the one just applied, nothing more is
        // scheduled.
        if (pendingUpdates.size > 0) {
            val list = pendingUpdates.pop()
            pendingUpdates.clear()
            if (list !== newItems) updateItemsInternal(list)
        }
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(newItems: List<InventoryShort>, diffResult: DiffUtil.DiffResult) {
        // list must be replaced before dispatching, since the adapter reads its size and items
        // while handling the change notifications.
        list = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    fun getAllItems() : List<InventoryShort> = list
}
