/*
 * Shows a list of asset records in a RecyclerView, hands row clicks to the hosting fragment, and
 * replaces its list through a delayed diff computed off the main thread. A caller passes a new
 * list to updateItems, which pushes it onto pendingUpdates and schedules diffUtilRunnable after
 * 100 ms. The runnable snapshots the current list, runs DiffUtil on a new thread, and posts the
 * result back to the handler's thread. There, applyDiffResult empties the deque and may schedule
 * another pass, then dispatchUpdates swaps in the list and notifies the adapter.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import android.graphics.Color
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilAssets
import com.fentenor.superstore.mvvm.data.dto.assetManagement.Assets
import com.fentenor.superstore.utils.GeneralUtils
import java.util.ArrayDeque
import java.util.Deque

class AssetManagementReclerviewAdapter(private var list: List<Assets>, fragment: Fragment) : RecyclerView.Adapter<AssetManagementReclerviewAdapter.ViewHolder>() {

    /**
     * Used as a stack: push and pop both act on the head, so the head is always the most recently
     * submitted list.
     */
    private val pendingUpdates: Deque<List<Assets>> = ArrayDeque()
    var callback: AdapterCallback

    companion object {
        var REMOVE : String = "remove"
        var ADD : String = "add"
        var SELECT : String = "SELECT"
        var EDIT_FLAG : String = "edit"
        var DELETE_FLAG : String = "delete"
    }

    interface AdapterCallback {
        fun adapterItemClick(asset: Assets)
    }

    /**
     * The fragment must implement AdapterCallback; otherwise construction fails with a
     * ClassCastException.
     */
    init {
        try {
            this.callback = fragment as AdapterCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Adapter must implement throwback")
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var lin_asset_perItem : LinearLayout
        var tv_asset_scanned_date : TextView
        var tv_asset_size : TextView
        var tv_asset_brand : TextView
        var tv_asset_barcode : TextView
        var tv_asset_serial : TextView
        var tv_asset_cabinet_status : TextView
        var tv_asset_ho_status : TextView

        init {
            lin_asset_perItem = view.findViewById(R.id.lin_asset_perItem)
            tv_asset_scanned_date = view.findViewById(R.id.tv_asset_scanned_date)
            tv_asset_size = view.findViewById(R.id.tv_asset_size)
            tv_asset_brand = view.findViewById(R.id.tv_asset_brand)
            tv_asset_barcode = view.findViewById(R.id.tv_asset_barcode)
            tv_asset_serial = view.findViewById(R.id.tv_asset_serial)
            tv_asset_cabinet_status = view.findViewById(R.id.tv_asset_cabinet_status)
            tv_asset_ho_status = view.findViewById(R.id.tv_asset_ho_status)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_asset_report, parent, false)

        return ViewHolder(itemView)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click listener below captures this item, so a click reports the asset bound at that
        // moment.
        val v = list[position]

        // The T separator of the created_at timestamp is replaced with a space before GeneralUtils
        // formats it; a null created_at passes null through.
        holder.tv_asset_scanned_date.text = GeneralUtils.formatDateOnly(v.created_at?.replace("T", " "))
        holder.tv_asset_size.text = v.size
        holder.tv_asset_brand.text = v.brand
        holder.tv_asset_barcode.text = v.barcode
        holder.tv_asset_serial.text = v.serial_number

        holder.tv_asset_cabinet_status.text = v.asset_status

        holder.tv_asset_ho_status.text = v.status

        // Only these three exact, case-sensitive values set a colour; any other status leaves the
        // colour the recycled view already had.
        when (holder.tv_asset_ho_status.text) {
            "Pending" -> holder.tv_asset_ho_status.setTextColor(Color.BLACK)
            "Accepted" -> holder.tv_asset_ho_status.setTextColor(Color.GREEN)
            "Rejected" -> holder.tv_asset_ho_status.setTextColor(Color.RED)
        }

        holder.lin_asset_perItem.setOnClickListener {
            this.callback.adapterItemClick(v)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns a new ArrayList, so adding or removing items on the result does not change the
     * adapter's list, though the Assets objects are shared.
     */
    fun getItems() : ArrayList<Assets> {
        val itemsCopy = ArrayList<Assets>()
        itemsCopy.addAll(list)
        return itemsCopy
    }


    var handler: Handler = Handler()
    var newItems: List<Assets> = ArrayList()

    /**
     * The push lets applyDiffResult later see whether a newer list arrived while a diff was
     * running.
     */
    fun updateItems(newItems: List<Assets>) {
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    /**
     * Removing the pending runnable before reposting it debounces the updates. Three calls within
     * 100 ms produce one diff, using the last list stored in newItems.
     */
    fun updateItemsInternal(newItems: List<Assets>) {
        this.newItems = newItems
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100L)
    }

    // Computes the diff on a background thread, then applies it back on the posting thread
    var diffUtilRunnable = Runnable {
        // The snapshot is taken on the handler's thread, so the background diff compares against a
        // stable copy.
        val oldItems: List<Assets> = ArrayList(list)
        // This Handler binds to the thread running the runnable, which is the field handler's
        // looper, so the result is applied there.
        val handler = Handler()
        val calculateDiff = Thread {
            // Reading newItems once makes the same list both diffed and applied, even if
            // updateItemsInternal replaces the field meanwhile.
            val items = newItems
            val diffResult = DiffUtil.calculateDiff(DiffUtilAssets(oldItems, items))
            handler.post { applyDiffResult(items, diffResult) }
        }
        calculateDiff.start()
    }

    protected fun applyDiffResult(newItems: List<Assets>, diffResult: DiffUtil.DiffResult) {
        // push and pop both work at the head of the deque, so this takes the most recently queued
        // list and, unless it is the list just applied, schedules another debounced diff pass,
        // while the result that just finished is still applied below.
        if (pendingUpdates.size > 0) {
            val latest = pendingUpdates.pop()
            pendingUpdates.clear()
            if (latest !== newItems) updateItemsInternal(latest)
        }
        dispatchUpdates(newItems, diffResult)
    }

    /**
     * list must be assigned before dispatchUpdatesTo, because the resulting notifications make
     * RecyclerView call getItemCount and onBindViewHolder against the new data.
     */
    protected fun dispatchUpdates(newItems: List<Assets>, diffResult: DiffUtil.DiffResult) {
        list = newItems
        diffResult.dispatchUpdatesTo(this)
    }
}
