/*
 * Shows settlement entries as rows with a type, a formatted amount and a check icon, and passes a
 * row's sales_entry_id to the click callback when the row is tapped. New lists reach updateItems,
 * which pushes them on a stack and schedules a diff 100 ms later. The runnable snapshots the
 * current list, runs DiffUtil on a background thread and posts the result back. applyDiffResult
 * then re-schedules any newer pushed list before swapping in the new list and dispatching the
 * changes.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.StoreSettlementsEntries
import com.fentenor.superstore.utils.GeneralUtils
import java.util.ArrayDeque
import java.util.Deque

/**
 * list is the data being shown, and only dispatchUpdates replaces it, so positions always match
 * the last dispatched diff.
 */
class ChildReclerViewAdapter(private var list: List<StoreSettlementsEntries>, private val onItemClick: (String) -> Unit) : RecyclerView.Adapter<ChildReclerViewAdapter.ViewHolder>() {
    /**
     * Holds every list passed to updateItems since the last applied diff; ArrayDeque.push puts the
     * newest on top.
     */
    private val pendingUpdates: Deque<List<StoreSettlementsEntries>> = ArrayDeque()
    /**
     * Handler() with no Looper binds to the thread that constructs the adapter, and it carries the
     * delayed diff runnable.
     */
    var handler: Handler = Handler()
    /**
     * The target of the next diff run; each scheduling call overwrites it, so only the last list
     * given within the delay is diffed.
     */
    var newItems: List<StoreSettlementsEntries> = ArrayList()
    var diffUtilRunnable = Runnable {
        // The snapshot is taken when the runnable runs, so the background diff compares against a
        // fixed copy.
        val oldItems = ArrayList(list)
        // Created on the thread running the runnable, so the result is posted back to that thread.
        val handler = Handler()
        // Compute the diff off the main thread, then apply it on the handler's thread
        Thread {
            // Reading newItems once keeps the same instance for both the diff and applyDiffResult,
            // even if a newer list arrives during the diff.
            val items = newItems
            val result = DiffUtil.calculateDiff(
                DiffUtilSettlementsChild(
                    oldItems,
                    items
                )
            )

            handler.post { applyDiffResult(items, result) }
        }.start()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_settlements, parent, false)

        return  ViewHolder(v);
    }

    // Define the ViewHolder class for the adapter
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var linSettlementDetails: LinearLayout;
        var tvSettlementType :TextView;
        var tvPrice :TextView
        var imgCheck :ImageView;


        init {
            // Find the row views in the list_settlements layout
            linSettlementDetails = view.findViewById(R.id.lin_settlement_details)
            tvSettlementType = view.findViewById(R.id.tv_settlement_type);
            tvPrice = view.findViewById(R.id.tv_price);
            imgCheck = view.findViewById(R.id.img_check);

        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Bind the data to the row for the current position
        val settlement = list.get(position)
        holder.tvSettlementType.text = settlement.settlement_type;
        // Only an exact "settled" status shows the icon; any other value hides it.
        if(settlement.status== "settled"){
            holder.imgCheck.visibility = View.VISIBLE;
        }else{
            holder.imgCheck.visibility = View.GONE;
        }
        holder.tvPrice.text = GeneralUtils.formatMoney(settlement.settlement_amount)


        holder.linSettlementDetails.setOnClickListener {

            // The !! operator throws if sales_entry_id is null when the row is tapped.
            onItemClick(settlement.sales_entry_id!!);
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateItems(newItems: List<StoreSettlementsEntries>) {
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    fun updateItemsInternal(newItems: List<StoreSettlementsEntries>) {
        this.newItems = newItems
        // Cancelling before re-posting debounces updates: lists given at 0 ms and 60 ms produce
        // one diff at 160 ms, against the second list.
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    protected fun applyDiffResult(
        newItems: List<StoreSettlementsEntries>,
        diffResult: DiffUtil.DiffResult
    ) {
        // pendingUpdates is a stack, so pop returns the most recently pushed list and schedules
        // another diff for it unless it is the list just applied.
        if (pendingUpdates.size > 0) {
            // refire pending updates
            val latest = pendingUpdates.pop()
            pendingUpdates.clear()
            // Clearing drops the older lists, and the identity check skips re-diffing the list
            // that was just applied.
            if (latest !== newItems) updateItemsInternal(latest)
        }

        dispatchUpdates(newItems, diffResult)
    }

    class DiffUtilSettlementsChild(private var oldItems: List<StoreSettlementsEntries>, private var newItems: List<StoreSettlementsEntries>) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows count as the same item when their transaction_id values are equal.
            return oldItems[oldItemPosition].transaction_id == newItems[newItemPosition].transaction_id
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Uses the entries' equals, and DiffUtil reports a change for matched rows where it
            // returns false.
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

    }


    protected fun dispatchUpdates(
        newItems: List<StoreSettlementsEntries>,
        diffResult: DiffUtil.DiffResult
    ) {

        // The list must be replaced before dispatching, because the rebinds this triggers read
        // list by position.
        list = newItems
        diffResult.dispatchUpdatesTo(this)

    }

    fun getItems(): List<StoreSettlementsEntries> {
        return list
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
