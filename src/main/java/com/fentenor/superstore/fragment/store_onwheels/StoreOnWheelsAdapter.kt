/*
 * Lists store-on-wheels entries with plate number, name and assigned agent, and reports a tapped
 * row to the owning fragment through AdapterCallback. Updates follow one path: updateItems queues
 * each list and debounces for 100 ms, and a worker thread diffs a snapshot of the current list
 * against the newest list. applyDiffResult and dispatchUpdates then run back on the handler's
 * thread, drop stale lists and swap in the new one.
 */
package com.fentenor.superstore.fragment.store_onwheels

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.fentenor.businesspack_db.model.storeonwheels.StoreOnWheels
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilStoreWheels

import java.util.ArrayDeque
import java.util.Deque

import timber.log.Timber

class StoreOnWheelsAdapter(private val mContext: Context,
                       list: MutableList<StoreOnWheels>,
                       private val fragment: Fragment): RecyclerView.Adapter<StoreOnWheelsAdapter.ViewHolder>() {

    var list: MutableList<StoreOnWheels> = list
        private set

    private val TAG = "StoreOnWheelsAdapter"
    /**
     * Set once in init from the fragment; the cast there leaves it non-null for the adapter's
     * lifetime.
     */
    private var callback: AdapterCallback? = null
    private val pendingUpdates: Deque<MutableList<StoreOnWheels>> = ArrayDeque()
    var handler = Handler()
    var newItems: MutableList<StoreOnWheels> = mutableListOf()
    // Diffs a snapshot of the current list against newItems off the main thread, then applies it on the main thread
    var diffUtilRunnable = Runnable {
        val list1 = ArrayList<StoreOnWheels>(this.list)
        val items = newItems
        val mHandler = Handler()
        Thread {
            Timber.d("updateItemsInternal>>>\t${list1.size}\t${items.size}")
            val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(DiffUtilStoreWheels(list1, items, TAG))
            Timber.d("updateItemsInternal>>>diffResult\t${Gson().toJson(diffResult)}")
            mHandler.post { applyDiffResult(items, diffResult) }
        }.start()
    }

    init {
        try {
            callback = fragment as AdapterCallback
        } catch (e: ClassCastException) {
            // Rethrown with a message naming the required interface, so building the adapter with
            // any other fragment fails at construction.
            throw ClassCastException("Fragment must implement AdapterCallback.")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_store_onwheels, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list.get(position)

        holder.tv_plate_number.text   = item.plate_number
        holder.tv_wheel_name.text     = item.extruck_name
        // When sales_agent_info is null, the format argument passed to the string resource is
        // empty.
        holder.tv_assigned_agent.text = mContext.getString(R.string.assigned_agent_name, item.sales_agent_info?.fullname ?: "")

        // The lambda captures the item from this bind, so a tap reports the entry last bound to
        // this row.
        holder.lin_storewheels.setOnClickListener {
            callback?.storeWheelsAdapterItemOnclick(item)
        }
    }

    fun updateItems(newItems: MutableList<StoreOnWheels>) {
        Timber.d("updateItems>>>\t${list.size}\t${newItems.size}")
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    fun updateItemsInternal(newItems: MutableList<StoreOnWheels>) {
        this.newItems = newItems
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    /**
     * Example: list B is queued, its diff starts at 100 ms, and C arrives at 110 ms and
     * reschedules the runnable. When B's result lands, pop yields C and the stack is cleared.
     * Because C is not B, another run is scheduled, and B is dispatched. The next diff compares B
     * with C and finds the stack empty, so C is simply dispatched.
     */
    protected fun applyDiffResult(newItems: MutableList<StoreOnWheels>, diffResult: DiffUtil.DiffResult) {
        // Each applied result pops the most recently queued list, drops the older ones and schedules
        // another diff for it unless it is the list just applied.
        if (pendingUpdates.size > 0) {
            val latest = pendingUpdates.pop()
            pendingUpdates.clear()
            if (latest !== newItems) updateItemsInternal(latest)
        }
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(newItems: MutableList<StoreOnWheels>, diffResult: DiffUtil.DiffResult) {
        // Assigned before dispatchUpdatesTo so that getItemCount and onBindViewHolder already read
        // the new list during the notifications it sends.
        list = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * tv_last_synced and tv_amount are looked up, but onBindViewHolder never sets them, so
         * they show whatever the layout gives them.
         */
        var tv_plate_number: TextView     = view.findViewById<TextView>(R.id.tv_plate_number)
        var tv_wheel_name: TextView       = view.findViewById<TextView>(R.id.tv_wheel_name)
        var tv_last_synced: TextView      = view.findViewById<TextView>(R.id.tv_last_synced)
        var tv_amount: TextView           = view.findViewById<TextView>(R.id.tv_amount)
        var tv_assigned_agent: TextView   = view.findViewById<TextView>(R.id.tv_assigned_agent)
        var lin_storewheels: LinearLayout = view.findViewById<LinearLayout>(R.id.lin_storewheels)
    }

    interface AdapterCallback {
        fun storeWheelsAdapterItemOnclick(storeOnWheels: StoreOnWheels)
    }
}
