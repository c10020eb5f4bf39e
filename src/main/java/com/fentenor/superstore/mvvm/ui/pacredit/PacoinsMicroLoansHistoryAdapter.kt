/*
 * Displays a checkable list of SOWithProduct rows (loan amount, customer name, formatted creation
 * date, entry number) and reports each check or uncheck to the hosting fragment through
 * AdapterCallback. Selection is kept in selectedItems rather than in the views, so rows restore
 * their state when rebound. New lists enter through updateItems, which queues them and schedules a
 * debounced diff. The diff is computed on a separate thread, and applyDiffResult then swaps list
 * and dispatches the changes on the handler's thread.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilOrders
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct
import com.fentenor.superstore.utils.GeneralUtils
import java.util.ArrayDeque
import java.util.Deque

class PacoinsMicroLoansHistoryAdapter(
    private var fragment: Fragment,
    private var list: List<SOWithProduct>,
    private var tagFlag: String
) : RecyclerView.Adapter<PacoinsMicroLoansHistoryAdapter.ViewHolder>() {

    companion object {
        /**
         * Flag values passed to adptClickResult: ADD when a row becomes checked, REMOVE when it
         * becomes unchecked.
         */
        var REMOVE = "remove"
        var ADD = "add"
        var SELECT = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }

    private lateinit var callback: AdapterCallback
    /**
     * Used as a stack: push puts the newest request on top, so pop in applyDiffResult returns the
     * most recent list.
     */
    private val pendingUpdates: Deque<List<SOWithProduct>> = ArrayDeque()
    /**
     * Lookups use SOWithProduct equality, so a row stays checked after rebinding as long as an
     * equal item is bound.
     */
    private val selectedItems = HashSet<SOWithProduct>()
    var handler: Handler = Handler()
    /**
     * The worker thread reads this when it starts, so a later call made before then changes which
     * list is diffed.
     */
    var newItems: List<SOWithProduct> = ArrayList()

    init {
        try {
            // A fragment that does not implement the interface fails here at construction, with a
            // clearer message.
            this.callback = fragment as AdapterCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Fragment must implement AdapterCallback.")
        }
    }

    interface AdapterCallback {
        fun adptClickResult(item: SOWithProduct, flag: String)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
        var chkbx : CheckBox = view.findViewById(R.id.chkbx)
        var order_date : TextView = view.findViewById(R.id.order_date)
        var order_number : TextView = view.findViewById(R.id.order_number)
        var customer_name : TextView = view.findViewById(R.id.customer_name)
        var amount : TextView = view.findViewById(R.id.amount)
        var lin_perItem : LinearLayout = view.findViewById(R.id.lin_perItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PacoinsMicroLoansHistoryAdapter.ViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.list_pacoins_loan_history, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PacoinsMicroLoansHistoryAdapter.ViewHolder, position: Int) {
        val mData = list[position]
        var customerName = mData.customer_name
        // Only an exactly empty name is replaced; a whitespace-only name is shown as it is.
        customerName = if (customerName.equals("")) {
            "No Name"
        } else {
            customerName
        }
        holder.amount.text = mData.total_loan
        holder.customer_name.text = customerName
        holder.order_date.text = GeneralUtils.formatDateOnly(mData.created_at)
        holder.order_number.text = mData.sales_entry_number
        // Recycled holders keep the previous row's check state, so it is reset from selectedItems
        // on every bind.
        holder.chkbx.isChecked = selectedItems.contains(mData)

        holder.lin_perItem.setOnClickListener {
            // A row tap toggles the box first and then derives the flag from the new state, so an
            // unchecked box becomes checked and yields ADD.
            holder.chkbx.setChecked(!holder.chkbx.isChecked)
            val flag = if (holder.chkbx.isChecked) {
                ADD
            } else {
                REMOVE
            }
            if (flag == ADD) selectedItems.add(mData) else selectedItems.remove(mData)
            callback.adptClickResult(mData, flag)
        }

        // The CheckBox has already toggled itself when this listener runs, so isChecked is the new
        // state and no manual toggle is needed.
        holder.chkbx.setOnClickListener {
            val flag = if (holder.chkbx.isChecked) {
                ADD
            } else {
                REMOVE
            }
            if (flag == ADD) selectedItems.add(mData) else selectedItems.remove(mData)
            callback.adptClickResult(mData, flag)
        }
    }

    fun updateItems(newItems: List<SOWithProduct>) {
        // The list is pushed before scheduling, so applyDiffResult can compare the newest request
        // with the list it just applied.
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    fun updateItemsInternal(newItems: List<SOWithProduct>) {
        this.newItems = newItems
        // Debounce: only the last update within 100 ms triggers a diff
        handler.removeCallbacks(diffUtilRunnable)

        // Calls arriving 50 ms apart keep pushing the diff back until 100 ms pass with no new
        // call.
        handler.postDelayed(diffUtilRunnable, 100)
    }

    // Computes the diff on a background thread and applies it on the posting thread
    var diffUtilRunnable = Runnable {
        // A copy of the list on screen, so the worker compares against a fixed old side.
        val oldItems : List<SOWithProduct> = ArrayList(list)
        // This Handler binds to the thread running the runnable, so results are posted back to the
        // thread that owns list.
        val handler = Handler()
        val thread: Thread = object : Thread() {
            override fun run() {
                val items = newItems
                val diffCallback = DiffUtilOrders(oldItems, items,"")
                val diffResult = DiffUtil.calculateDiff(diffCallback)

                handler.post { applyDiffResult(items, diffResult) }
            }
        }
        thread.start()
    }

    protected fun applyDiffResult(newItems: List<SOWithProduct>, diffResult: DiffUtil.DiffResult) {
        // Each pass pops one queued list and, unless it is the list just applied, schedules
        // another debounced diff for it.
        if (pendingUpdates.size > 0) {
            val latest = pendingUpdates.pop()
            pendingUpdates.clear()
            // Example: updateItems(A), then updateItems(B) while A is diffing. B is on top, B !==
            // A, so B gets its own diff after A is dispatched.
            if (latest !== newItems) updateItemsInternal(latest)
        }
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(newItems: List<SOWithProduct>, diffResult: DiffUtil.DiffResult) {
        // list is replaced before dispatchUpdatesTo so that the notify calls match the new item
        // count.
        list = newItems
        diffResult.dispatchUpdatesTo(this)
    }
}
