/*
 * Shows loyalty transactions in a RecyclerView, one row per entry with date, time, an up or down
 * arrow and a signed amount. New lists come in through updateItems and are debounced: each call
 * cancels the pending diff and schedules one 100 ms later on the adapter's handler. The diff runs
 * on a new thread against a snapshot of the shown rows. The result is posted back to the same
 * looper, where dispatchUpdates swaps in the new list, sorted newest first.
 */
package com.fentenor.superstore.mvvm.ui.loyalty

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilLoyalty
import com.fentenor.superstore.mvvm.data.dto.loyalty.Loyalty
import com.fentenor.superstore.utils.GeneralUtils
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Deque

class KabisigLoyaltyRvAdapter(
    context: Context?,
    private var arr: List<Loyalty>,
    private var tagFlag: String
) : RecyclerView.Adapter<KabisigLoyaltyRvAdapter.ViewHolder>() {
    private var mContext: Context? = context
    /**
     * Every list passed to updateItems is pushed here; applyDiffResult empties the stack whenever
     * a diff finishes.
     */
    private  val pendingUpdates: Deque<List<Loyalty>> = ArrayDeque()
    var handler: Handler = Handler()
    /**
     * Latest list waiting to be diffed; the background thread reads it when it starts, not when it
     * was scheduled.
     */
    var newItems: List<Loyalty> = ArrayList()
    /**
     * Rows currently shown, newest created_at first; only dispatchUpdates replaces it, so item
     * count and binding stay in step with the dispatched diff.
     */
    var arrayList: List<Loyalty> = ArrayList()

    companion object {
        var REMOVE: String = "remove"
        var ADD: String = "add"
        var SELECT: String = "SELECT"
        var EDIT_FLAG: String = "edit"
        var DELETE_FLAG: String = "delete"
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tv_date: TextView = itemView.findViewById(R.id.tv_date)
        var tv_time: TextView = itemView.findViewById(R.id.tv_time)
        var img_icon: ImageView = itemView.findViewById(R.id.img_icon)
        var tv_loyalty_points: TextView = itemView.findViewById(R.id.tv_points)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.list_kabisig_loyalty, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val loyalty = arrayList[position]

        holder.tv_date?.text = GeneralUtils.formatDateTodMMMMyyyy(loyalty.created_at)
        holder.tv_time?.text = GeneralUtils.formatTimeOnlyV2(loyalty.created_at)

        // Any other transaction_type, including null, is shown as a credit with an up arrow and a
        // plus sign.
        if(loyalty.transaction_type == "debit") {
            holder.img_icon.setImageResource(R.drawable.ic_arrow_down)
            holder.tv_loyalty_points?.text = "- " +  loyalty.amount
        } else {
            holder.img_icon.setImageResource(R.drawable.ic_arrow_up)
            holder.tv_loyalty_points?.text = "+ " +  loyalty.amount
        }
    }

    /**
     * Three calls within 100 ms run only one diff, on the last list, because each call cancels the
     * runnable scheduled before it.
     */
    fun updateItems(newItems: List<Loyalty>) {
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    // Calculates the diff on a background thread and applies it back on the calling thread.
    var diffUtilRunnable: Runnable = Runnable {
        // The copy is taken on the looper thread so the diff is computed against the rows shown at
        // that moment.
        val list: List<Loyalty> = ArrayList(arrayList)
        val handler = Handler()
        val thread = Thread {
            val items = newItems
            // Diffed in the order dispatchUpdates shows the rows: newest created_at first.
            val diffResult = DiffUtil.calculateDiff(DiffUtilLoyalty(list, items.sortedByDescending { it.created_at }))
            handler.post { applyDiffResult(items, diffResult) }
        }
        thread.start()
    }

    fun updateItemsInternal(newItems: List<Loyalty>) {
        this.newItems = newItems
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    protected fun applyDiffResult(newItems: List<Loyalty>, diffResult: DiffUtil.DiffResult) {
        if (pendingUpdates.size > 0) {
            // pendingUpdates is a stack, so this takes the most recently pushed list and, unless it
            // is the list just applied, schedules one more diff before this result is applied.
            val list: List<Loyalty> = pendingUpdates.pop()
            pendingUpdates.clear()
            if (list !== newItems) updateItemsInternal(list)
        }
        // The finished result is still applied; a diff scheduled above then starts from this list.
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(newItems: List<Loyalty>, diffResult: DiffUtil.DiffResult) {
        arrayList = newItems
        // Sorted the same way as the diffed list, so the dispatched positions match the rows.
        arrayList = newItems.sortedByDescending { it.created_at }.toMutableList()
        diffResult.dispatchUpdatesTo(this)
    }
}
