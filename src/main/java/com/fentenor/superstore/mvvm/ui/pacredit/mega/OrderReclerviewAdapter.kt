/*
 * Shows sales orders as checkable rows, remembers which orders are checked, and reports each
 * toggle to the hosting fragment through AdapterCallback. New lists go through updateItems, which
 * waits 100 ms for further calls, computes the DiffUtil result on a background thread, and applies
 * it back on the handler's thread. pendingUpdates and newItems are shared between these steps, so
 * the most recently requested list is the one that ends up displayed.
 */
package com.fentenor.superstore.mvvm.ui.pacredit.mega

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

typealias sOCallback = OrderReclerviewAdapter.AdapterCallback
class OrderReclerviewAdapter (
    private var fragment: Fragment,
    private var list: List<SOWithProduct>,
    private var tagFlag: String
    ): RecyclerView.Adapter<OrderReclerviewAdapter.ViewHolder>() {

    private var callback: AdapterCallback
    /**
     * Relies on SOWithProduct equality and hashing, and outlives view recycling, so binding can
     * restore each row's checked state.
     */
    private val checkedItems = HashSet<SOWithProduct>()

    /**
     * The adapter cannot be constructed unless the fragment implements AdapterCallback; otherwise
     * a ClassCastException with a clearer message is thrown.
     */
    init {
        try {
            callback = fragment as AdapterCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Fragment must implement AdapterCallback.")
        }
    }
    companion object{
        var REMOVE = "remove"
        var ADD = "add"
        var SELECT = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"

    }

    //diff utils
    private val pendingUpdates = ArrayDeque<List<SOWithProduct>>()
    var handler: Handler = Handler()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.list_order_check, parent, false)
        return ViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        var name = item.customer_name
        if (name == ""){
            name = "No Name"
        }
        holder.amount.text = item.total_loan
        holder.customer_name.text = name
        holder.order_date.text = GeneralUtils.formatDateOnly(item.created_at)
        holder.order_number.text = item.sales_entry_number
        // Holders are reused for different orders, so the checkbox must be reset from checkedItems
        // on every bind rather than kept from the previous item.
        holder.chkbx.isChecked = checkedItems.contains(item)

        holder.lin_perItem.setOnClickListener {
            // A tap on the row does not toggle the box by itself, so it is flipped here before the
            // same add/remove and callback used for direct checkbox taps.
            holder.chkbx.isChecked = !holder.chkbx.isChecked
            val flag = if (holder.chkbx.isChecked) ADD else REMOVE
            if (flag == ADD) checkedItems.add(item) else checkedItems.remove(item)
            callback.adptClickResult(item,flag)
        }
        holder.chkbx.setOnClickListener {
            // By the time this listener runs, the checkbox has already toggled itself, so its
            // current state is the new one.
            val flag = if (holder.chkbx.isChecked) ADD else REMOVE
            if (flag == ADD) checkedItems.add(item) else checkedItems.remove(item)
            callback.adptClickResult(item,flag)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var chkbx: CheckBox = view.findViewById(R.id.chkbx)
        var order_date: TextView = view.findViewById(R.id.order_date)
        var order_number: TextView = view.findViewById(R.id.order_number)
        var customer_name: TextView = view.findViewById(R.id.customer_name)
        var amount: TextView = view.findViewById(R.id.amount)
        var lin_perItem: LinearLayout = view.findViewById(R.id.lin_perItem)

    }

    interface AdapterCallback{
        fun adptClickResult(item: SOWithProduct, flag: String)
    }


    //#SECTION Begin of diff utils

    fun updateItems(newItems: List<SOWithProduct>) {
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    /**
     * Holds the latest requested list, which the runnable reads only when it runs, so calls within
     * the delay collapse into a single diff.
     */
    var newItems: List<SOWithProduct> = ArrayList()

    fun updateItemsInternal(newItems: List<SOWithProduct>) {
        this.newItems = newItems
        // Debounces requests: updates at 0 ms and 50 ms give one diff of the second list, run at
        // about 150 ms.
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100L)
    }

    var diffUtilRunnable = Runnable {
        // Copied on the handler's thread before the worker starts, so the diff compares against a
        // fixed snapshot.
        val oldItems = list.toList()
        val handle = Handler()

        Thread(Runnable {
            // Read once so that the list being diffed and the list later applied are the same
            // object.
            val items = newItems
            val result = DiffUtil.calculateDiff(
                DiffUtilOrders(
                    oldItems, items, ""))

            // handle belongs to the thread running this runnable, so the adapter is updated and
            // notified on that thread.
            handle.post(Runnable {
                applyDiffResult(items, result)
            })

        }).start()

    }

    protected fun applyDiffResult(
        newItems: List<SOWithProduct>,
        diffResult: DiffUtil.DiffResult
    ) {
        if (pendingUpdates.size > 0) {
            // push and pop both work at the head of the deque, so this takes the most recently
            // queued list and schedules another diff unless it is the list just applied.
            val latest = pendingUpdates.pop()
            pendingUpdates.clear()
            if (latest !== newItems) updateItemsInternal(latest)
        }
        // This result is still dispatched even when another diff is scheduled, since that later
        // diff compares against the list applied here.
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(
        newItems: List<SOWithProduct>,
        diffResult: DiffUtil.DiffResult
    ) {
        // The list must be swapped before dispatching, so that getItemCount and binding match the
        // notifications sent.
        this.list = newItems
        diffResult.dispatchUpdatesTo(this)
    }

}
