/*
 * Shows asset records in a RecyclerView, lets the host fragment search them by barcode or serial
 * number, and applies replacement lists through a debounced background diff. updateItems pushes
 * each list onto pendingUpdates and posts diffUtilRunnable on the main handler after 100 ms. That
 * runnable snapshots the shown rows, computes the diff on a new thread and posts applyDiffResult
 * back. applyDiffResult keeps only the newest pending list, schedules another pass if it differs
 * from the one just diffed, then swaps list and filteredList and dispatches the changes. Card
 * clicks reach the fragment through AdapterCallback.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilAssets
import com.fentenor.superstore.mvvm.data.dto.assetManagement.Assets
import java.util.ArrayDeque
import java.util.Deque
import timber.log.Timber

/**
 * The fragment passed in must implement AdapterCallback, or the cast in init throws
 * ClassCastException.
 */
class AssetMasterReclerviewAdapter(private var list: List<Assets>, fragment: Fragment): RecyclerView.Adapter<AssetMasterReclerviewAdapter.ViewHolder>() {
    companion object {
        var REMOVE = "remove"
        var ADD = "add"
        var SELECT = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }

    /**
     * Lists handed to updateItems are pushed here, so the newest is on top and pop in
     * applyDiffResult returns it.
     */
    private val pendingUpdates: Deque<List<Assets>> = ArrayDeque()

    var handler = Handler()
    /**
     * Rows that onBindViewHolder and getItemCount read. It starts as the full list and is replaced
     * by filter results or by dispatchUpdates.
     */
    var filteredList: List<Assets>? = list
    var callback: AdapterCallback
    /**
     * This is the list the next diffUtilRunnable diffs against. Each updateItemsInternal call
     * overwrites it, so only the latest list survives the debounce.
     */
    var newItems: List<Assets> = ArrayList()

    init{
        try {
            callback = fragment as AdapterCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Adapter must implement throwback")
        }
    }
    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var cardAsset: MaterialCardView = itemView.findViewById(R.id.cardAsset)
        var tv_asset_size: TextView = itemView.findViewById(R.id.tv_asset_size)
        var tv_asset_brand: TextView = itemView.findViewById(R.id.tv_asset_brand)
        var tv_asset_barcode: TextView = itemView.findViewById(R.id.tv_asset_barcode)
        var tv_asset_serial: TextView = itemView.findViewById(R.id.tv_asset_serial)
        var tv_asset_type: TextView = itemView.findViewById(R.id.tv_asset_type)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_asset_master, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = filteredList!![position]
        holder.tv_asset_size.text = data.size
        holder.tv_asset_brand.text = data.brand
        holder.tv_asset_barcode.text = data.barcode
        holder.tv_asset_serial.text = data.serial_number
        // An empty or null asset_type is shown as "None".
        holder.tv_asset_type.text = if(data.asset_type != "" && data.asset_type != null) data.asset_type else "None"

        // The listener captures this bind's asset, so a recycled holder reports the asset from its
        // most recent bind.
        holder.cardAsset.setOnClickListener {
            Timber.d("card asset clicked>>>>>>")
            callback.onItemClick(data)
        }
    }

    override fun getItemCount(): Int {
        return filteredList!!.size
    }

    /**
     * A flag containing "Barcode" matches on barcode, and any other flag matches on serial_number.
     * Matching is a case-insensitive substring test. An empty query returns the whole list.
     */
    fun getFilter(flag: String): Filter{
        return object : Filter(){
            override fun performFiltering(key: CharSequence?): FilterResults {
                val search = key.toString().lowercase()
                val filterResults = FilterResults()
                filterResults.values = if(search.isEmpty()){
                    list
                }else{
                    list.filter {
                        if(flag.contains("Barcode")){
                            it.barcode!!.lowercase().contains(search)
                        }else{
                            it.serial_number!!.lowercase().contains(search)
                        }
                    }
                }

                filterResults.count = list.size
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                filteredList = results!!.values as MutableList<Assets>?
                notifyDataSetChanged()
            }

        }
    }

    interface AdapterCallback {
        fun onItemClick(asset: Assets)
    }

    fun updateItems( newItems: List<Assets>) {
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    /**
     * Two calls within 100 ms cancel the first post. For example, calls at 0 ms and 60 ms give a
     * single diff at 160 ms that uses the second list.
     */
    fun updateItemsInternal( newItems: List<Assets>) {
        this.newItems = newItems
        handler.removeCallbacks(diffUtilRunnable)

        // post a runnable with a delay of 100Ms.
        // If the list changes before it executes, it will be cancelled
        handler.postDelayed(diffUtilRunnable, 100)
    }

    var diffUtilRunnable = Runnable {
        // get what is currently being shown
        val oldItems: List<Assets> = ArrayList(filteredList!!)
        // This handler is created while the runnable runs on the main looper, so the worker's post
        // delivers the result back to the main thread.
        val handler = Handler()

        // start a new Thread to calculate the diff
        val executor = Thread {
            // newItems is read once, so the diff and the applied list are the same list even if
            // newItems is reassigned during calculation.
            val items = newItems
            val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(
                DiffUtilAssets(
                    oldItems,
                    items
                )
            )

            // post back the diff result and run it on the UI
            handler.post { applyDiffResult(items, diffResult) }
        }
        executor.start()
    }

    protected fun applyDiffResult(
        newItems: List<Assets>,
        diffResult: DiffUtil.DiffResult
    ) {

        // schedule another diff for the most recently pushed pending list, unless just applied
        if (pendingUpdates.size > 0) {
            // Older pending lists are discarded because only the newest matters. The identity
            // check skips rediffing the list about to be applied.
            val latest = pendingUpdates.pop()
            pendingUpdates.clear()
            if (latest !== newItems) updateItemsInternal(latest)
        }
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(
        newItems: List<Assets>,
        diffResult: DiffUtil.DiffResult
    ) {
        // Both fields are set before dispatch so the binds it triggers read the new data. Any
        // active search result is replaced too.
        list = newItems
        filteredList = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

}
