/*
 * Shows settlement transactions as expandable cards, each with a nested list of its merged entries
 * handled by ChildReclerViewAdapter. onBindViewHolder fills a card from a TransactionEntries item,
 * and a tap toggles that item's expansion in place. New data goes through updateItems, which
 * records the list in pendingUpdates and waits 100 ms on handler. diffUtilRunnable then diffs a
 * snapshot of the current list against newItems on a worker thread and posts the result back.
 * applyDiffResult swaps in the new list and, if a newer list arrived meanwhile, schedules one more
 * pass.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilSettlements
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.StoreSettlementsEntries
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.TransactionEntries
import com.fentenor.superstore.utils.GeneralUtils
import java.util.ArrayDeque
import java.util.Deque

class SettlementsReclerviewAdapter (
    list: List<TransactionEntries>,
    private val onItemClick: (String) -> Unit
): RecyclerView.Adapter<SettlementsReclerviewAdapter.ViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder, which runs before any bind, so it is set by the
     * time onBindViewHolder builds the child LayoutManager.
     */
    lateinit var context: Context
    private var list: List<TransactionEntries> = list
    /**
     * Holds every list passed to updateItems with the newest at the head; applyDiffResult empties
     * it.
     */
    private val pendingUpdates: Deque<List<TransactionEntries>> = ArrayDeque()
    /**
     * Handler() binds to the looper of the thread that constructs the adapter, so the delayed
     * runnable runs on that thread.
     */
    var handler: Handler = Handler()
    var newItems: List<TransactionEntries> = ArrayList()

    companion object {
        var REMOVE = "remove"
        var ADD = "add"
        var SELECT = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cardSettlementParent: MaterialCardView
        var tvDate: TextView
        var tvSeNumParent: TextView
        var imgCheckParent: ImageView
        var imgPendingParent: ImageView
        var tvPriceParent: TextView
        var tvStoreName: TextView
        var imgArrowUpDown: ImageView
        var tvSyncDate: TextView

        var childRecyclerView: RecyclerView

        init {
            cardSettlementParent = view.findViewById(R.id.cardSettlementParent)
            tvDate = view.findViewById(R.id.tv_date)
            tvSeNumParent = view.findViewById(R.id.tv_se_num_parent)
            imgCheckParent = view.findViewById(R.id.img_check_parent)
            imgPendingParent = view.findViewById(R.id.img_pending_parent)
            tvPriceParent = view.findViewById(R.id.tv_price_parent)
            tvStoreName = view.findViewById(R.id.tv_store_name)
            imgArrowUpDown = view.findViewById(R.id.img_arrow_up_down)
            tvSyncDate = view.findViewById(R.id.tv_sync_date)
            childRecyclerView = view.findViewById(R.id.child_recyclerView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettlementsReclerviewAdapter.ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_settlements_parent, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SettlementsReclerviewAdapter.ViewHolder, position: Int) {


        val model = list[position]

        // The "T" between date and time is replaced by a space before formatting; the date must be
        // non-null or `!!` throws.
        holder.tvDate.text = GeneralUtils.formatDateOnly(model.transaction_se_date!!.replace("T", " "))
        holder.tvSeNumParent.text = model.remarks

        // customer name from promo entries, otherwise from loyalty entries
        if(model.promo!!.isNotEmpty()) {
            holder.tvStoreName.text = model.promo!![0].customer_name
        }else{
            // When promo is empty, loyalty must be non-null and hold at least one entry, or this
            // line throws.
            holder.tvStoreName.text = model.loyalty!![0].customer_name
        }

        // Settled wins over pending when both are true. Each flag is only read when the ones
        // before it are false.
        if (model.isSettled!!) {
            holder.imgCheckParent.visibility = View.VISIBLE
            holder.imgPendingParent.visibility = View.GONE
        }
        else if (model.isPending!!) {
            holder.imgPendingParent.visibility = View.VISIBLE
            holder.imgCheckParent.visibility = View.GONE
        }
        else {
            holder.imgCheckParent.visibility = View.GONE
            holder.imgPendingParent.visibility = View.GONE
        }

        holder.tvPriceParent.text = GeneralUtils.formatMoney(model.total_settlement_amount)
        holder.tvSyncDate.text = "Sync date: ${GeneralUtils.formatDateOnly(model.transaction_synced_date!!.replace("T", " "))}"


        // The expanded flag lives on the model, so a rebound card keeps its open or closed state.
        if (model.isExpanded!!){
            holder.imgArrowUpDown.setImageResource(R.drawable.arrow_up)
            holder.childRecyclerView.visibility = View.VISIBLE
        }else{
            holder.imgArrowUpDown.setImageResource(R.drawable.arrow_down)
            holder.childRecyclerView.visibility = View.GONE
        }

        val childrenList: MutableList<StoreSettlementsEntries> = model.merged as MutableList<StoreSettlementsEntries>

        // A new child adapter is built on every bind, and clicks inside it are forwarded through
        // onItemClick.
        val adapter = ChildReclerViewAdapter(childrenList, onItemClick)
        holder.childRecyclerView.layoutManager = LinearLayoutManager(context)
        holder.childRecyclerView.setHasFixedSize(true)
        adapter.onAttachedToRecyclerView(holder.childRecyclerView)
        holder.childRecyclerView.adapter = adapter
        holder.childRecyclerView.isNestedScrollingEnabled = false

        holder.cardSettlementParent.setOnClickListener {
            val pos = holder.adapterPosition
            // The holder can have no adapter position during a pending layout change, so the tap
            // is ignored then.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val entries = list[pos]
            // The flip is written back to the shared model, and notifyItemChanged rebinds the card
            // to update the arrow and child list.
            entries.isExpanded = !entries.isExpanded!!
            notifyItemChanged(pos)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun getItems(): List<TransactionEntries> {
        return list
    }

    fun updateItems(newItems: List<TransactionEntries>) {
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    var diffUtilRunnable: Runnable = Runnable {
        // Copies the current list when the runnable runs, so the worker thread diffs against a
        // list that dispatchUpdates cannot replace underneath it.
        val oldItems = ArrayList(list)
        // This handler is created on the thread running the runnable, so the diff result is posted
        // back to that thread.
        val handler = Handler()
        Thread {
            val items = newItems
            val diffResult = DiffUtil.calculateDiff(DiffUtilSettlements(oldItems, items))
            handler.post { applyDiffResult(items, diffResult) }
        }.start()
    }

    fun updateItemsInternal(newItems: List<TransactionEntries>) {
        this.newItems = newItems
        // Dropping the queued run collapses calls made within 100 ms into one diff that uses only
        // the last list.
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    /**
     * ArrayDeque push and pop both use the head, so this takes the most recently pushed list and,
     * unless it is the list just applied, schedules another diff before applying the current one.
     */
    protected fun applyDiffResult(newItems: List<TransactionEntries>, diffResult: DiffUtil.DiffResult) {
        if (pendingUpdates.size > 0) {
            val latest = pendingUpdates.pop()
            pendingUpdates.clear()
            // Example: A is pushed and diffed, then C is pushed before the result returns. The pop
            // yields C, which is not A, so C is scheduled, and A is dispatched now.
            if (latest !== newItems) updateItemsInternal(latest)
        }
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(newItems: List<TransactionEntries>, diffResult: DiffUtil.DiffResult) {
        // The list is swapped before the notifications so that the binds they trigger read the new
        // items.
        this.list = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemId(position: Int): Long {
        // Ids follow position, so an item that moves gets a different id.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position
    }

}
