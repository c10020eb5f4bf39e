/*
 * Shows a list of StoreOnWheels records as rows of name, agent and totals, and reports row clicks
 * to the owning fragment. updateItems queues a new list and schedules a debounced diff on the
 * handler's thread. The diff is computed on a worker thread and posted back to that thread.
 * applyDiffResult then applies it and drains the queue.
 */
package com.fentenor.superstore.fragment.instore_transfer_stock

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.fentenor.businesspack_db.model.storeonwheels.StoreOnWheels
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilStoreWheels
import java.util.ArrayDeque
import java.util.Deque
import timber.log.Timber

class InstoreViewStockTransferListAdapter(
    private var mContext: Context,
    private var list: List<StoreOnWheels>,
    private var fragment: InstoreViewStockTransferList,
) : RecyclerView.Adapter<InstoreViewStockTransferListAdapter.ViewHolder>() {

    var TAG = this::class.java.simpleName
    /**
     * The fragment must implement AdapterCallback; otherwise construction fails with a
     * ClassCastException.
     */
    private var callback: AdapterCallback? = try {
        fragment as AdapterCallback?
    } catch (e: ClassCastException) {
        throw ClassCastException("Fragment must implement AdapterCallback.")
    }

    /**
     * push adds to the front, so pop returns the list passed to the most recent updateItems call.
     */
    private val pendingUpdates: Deque<List<StoreOnWheels>> = ArrayDeque()
    var newItems: List<StoreOnWheels> = ArrayList()
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter, so diffs
     * are scheduled on that thread.
     */
    var handler: Handler = Handler()

    fun itemList(): List<StoreOnWheels> {
        return list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_instore_view_stock_transfer, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: StoreOnWheels = list[position]

        holder.tv_etruck_name.text = item.extruck_name
        holder.tv_salesman_name.text = item.sales_agent_name
        holder.tv_total_sku.text = item.total_item
        holder.tv_total_qty.text = item.total_quantity
        holder.tv_amount.text = item.total_amount

        // The listener captures the item bound at this position, and each rebind replaces it.
        holder.lin_item.setOnClickListener {
            callback?.InstoreViewStockItemOnclick(item)
        }

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tv_etruck_name: TextView = view.findViewById(R.id.tv_etruck_name)
        var tv_salesman_name: TextView = view.findViewById(R.id.tv_salesman_name)
        var tv_total_sku: TextView = view.findViewById(R.id.tv_total_sku)
        var tv_total_qty: TextView = view.findViewById(R.id.tv_total_qty)
        var tv_amount: TextView = view.findViewById(R.id.tv_amount)
        var lin_item: LinearLayout = view.findViewById(R.id.lin_item)
    }

    /**
     * Example: calls with lists A then B within 100 ms leave the queue as [B, A] and run only one
     * diff, to B.
     */
    fun updateItems(newItems: List<StoreOnWheels>) {
        Timber.d("updateItems>>>\t" + list.size + "\t" + newItems.size)
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    fun updateItemsInternal(newItems: List<StoreOnWheels>) {
        this.newItems = newItems
        // Removing the pending runnable before reposting means only the last list given within 100
        // ms is diffed.
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    // Computes the diff on a background thread and applies it back on the thread that ran this runnable.
    var diffUtilRunnable = Runnable {
        // Copies the current list so the worker compares a fixed snapshot even if list is
        // reassigned meanwhile.
        val oldItems: List<StoreOnWheels> = ArrayList(list)
        val items = newItems
        val handler = Handler()
        Thread {
            Timber.d("updateItemsInternal>>>\t" + oldItems.size + "\t" + items.size)
            val diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(DiffUtilStoreWheels(oldItems, items, TAG))
            Timber.d("updateItemsInternal>>>diffResult\t" + Gson().toJson(diffResult))

            // Posting through the handler created in the runnable returns the result to the thread
            // that ran the runnable.
            handler.post { applyDiffResult(items, diffResult) }
        }.start()
    }

    protected fun applyDiffResult(
        newItems: List<StoreOnWheels>,
        diffResult: androidx.recyclerview.widget.DiffUtil.DiffResult
    ) {
        // Each applied diff pops the most recently pushed list and, unless it is the list just
        // applied, schedules another diff for it.
        // That diff runs at least 100 ms later, after dispatchUpdates below has set list, so its
        // snapshot is the list just applied.
        if (pendingUpdates.size > 0) {
            val latest: List<StoreOnWheels> = pendingUpdates.pop()
            // The older queued lists are dropped because only the newest one matters.
            pendingUpdates.clear()
            if (latest !== newItems) updateItemsInternal(latest)
        }
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(
        newItems: List<StoreOnWheels>,
        diffResult: androidx.recyclerview.widget.DiffUtil.DiffResult
    ) {
        // list must be replaced before dispatching, because the change notifications make the
        // RecyclerView call getItemCount and onBindViewHolder.
        list = newItems
        diffResult.dispatchUpdatesTo(this)
    }
    /**
     * Returns the same list reference as itemList.
     */
    fun getAllItems(): List<StoreOnWheels> {
        return list
    }

    interface AdapterCallback {
        fun InstoreViewStockItemOnclick(etw: StoreOnWheels)
    }
}
