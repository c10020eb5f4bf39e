/*
 * A RecyclerView adapter that shows asset cards, lets one card at a time be checked, and reports
 * the checked asset (or an empty Assets when none is checked) to the host fragment through
 * AdapterCallback. Two lists are kept: list is the full source and filteredList is what is shown.
 * getFilter narrows filteredList by barcode or serial text and leaves list alone. updateItems
 * debounces new data through the main Handler, diffs it on a worker thread, and then replaces both
 * lists. Both filtering and updating clear the current selection before the shown rows change.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import android.graphics.Color
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.LinearLayout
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
 * The fragment passed in must implement AdapterCallback, or init throws ClassCastException. The
 * constructor flag controls the customer row, and isFiltered hides that row.
 */
class AssetSelectionReclerviewAdapter(
    private var list : List<Assets>, fragment: Fragment, flag: String, isFiltered: Boolean
) :
    RecyclerView.Adapter<AssetSelectionReclerviewAdapter.ViewHolder>() {

    lateinit var callback: AdapterCallback
    /**
     * Holds the holder whose card is currently checked, or null when no card is checked. The click
     * listener in onBindViewHolder uses it to uncheck the previous card.
     */
    var lastHolder: ViewHolder? = null
    private var flag: String? = null
    private var isFiltered: Boolean = false
    /**
     * Used as a stack of lists passed to updateItems, so that applyDiffResult can pick up the
     * newest one.
     */
    private val pendingUpdates: Deque<List<Assets>> = ArrayDeque()
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter, and
     * diffUtilRunnable is posted to that thread.
     */
    var handler = Handler()
    /**
     * Read by the runnable when it fires, not when it is posted, so only the last list set within
     * the delay gets diffed.
     */
    var newItems: List<Assets> = ArrayList()

    var filteredList: List<Assets>? = null

    init{
        this.flag = flag
        this.isFiltered = isFiltered
        this.filteredList = list
        try {
            callback = fragment as AdapterCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Adapter must implement throwback")
        }
    }

    /**
     * Each position gets its own view type, so a recycled holder is only reused for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetSelectionReclerviewAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_asset, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: AssetSelectionReclerviewAdapter.ViewHolder, position: Int) {
        var assets = filteredList!![position]

        // When isFiltered is false, the customer row is shown only if flag contains "stores" in
        // any case. In that branch isr_code must be non-null.
        if(isFiltered){
            holder.lin_assigned_customer.visibility = View.GONE
        }else{
            if(flag!!.lowercase().contains("stores")){
                holder.lin_assigned_customer.visibility = View.VISIBLE
                holder.tv_assigned_customer.text = callback.getCustomer(assets.isr_code!!)
            }
        }
        holder.tv_asset_size.text = assets.size
        holder.tv_asset_brand.text = assets.brand
        holder.tv_asset_barcode.text = assets.barcode
        holder.tv_asset_serial.text = assets.serial_number
        holder.tv_asset_cabinet_status.text = assets.status
        // An empty status is shown as "Not Confirmed", so it takes the gray branch below.
        if(assets.status.equals("")){
            holder.tv_asset_cabinet_status.text = "Not Confirmed"
        }
        holder.tv_asset_ho_status.text = assets.asset_report_status


        // Colors are chosen from the displayed text. A cabinet status outside these four keeps
        // whatever color the view already had.
        if(holder.tv_asset_cabinet_status.text == "Confirmed"){
            holder.tv_asset_cabinet_status.setTextColor(Color.GREEN)
        }
        else if(holder.tv_asset_cabinet_status.text == "Missing"){
            holder.tv_asset_cabinet_status.setTextColor(Color.RED)
        }
        else if(holder.tv_asset_cabinet_status.text == "Pulled Out"){
            holder.tv_asset_cabinet_status.setTextColor(Color.rgb(255,165,0))
        }
        else if(holder.tv_asset_cabinet_status.text == "Not Confirmed"){
            holder.tv_asset_cabinet_status.setTextColor(Color.GRAY)
        }

        if(holder.tv_asset_ho_status.text == "Pending"){
            holder.tv_asset_ho_status.setTextColor(Color.BLACK)
        }
        else if(holder.tv_asset_ho_status.text == "Accepted"){
            holder.tv_asset_ho_status.setTextColor(Color.GREEN)
        }
        else if(holder.tv_asset_ho_status.text == "Rejected"){
            holder.tv_asset_ho_status.setTextColor(Color.RED)
        }
        else{
            holder.tv_asset_ho_status.setTextColor(Color.GRAY)
        }


        // Clicks are ignored if the holder has since moved from the position it was bound at.
        // Example: with A checked, tapping B flips A off and B on, and lastHolder becomes B.
        // Tapping B again flips it off and lastHolder becomes null.
        holder.cardAsset.setOnClickListener {
            if (holder.adapterPosition == position) {
                if (lastHolder != null) {
                    if (lastHolder!!.cardAsset == holder.cardAsset) {
                        holder.cardAsset.isChecked = !holder.cardAsset.isChecked
                        lastHolder = null
                    } else {
                        lastHolder!!.cardAsset.isChecked = !lastHolder!!.cardAsset.isChecked
                        holder.cardAsset.isChecked = !holder.cardAsset.isChecked
                        lastHolder = holder
                    }
                } else {
                    holder.cardAsset.isChecked = !holder.cardAsset.isChecked
                    lastHolder = holder
                }

                // Reporting an empty Assets tells the fragment that nothing is selected.
                if(holder.cardAsset.isChecked){
                    callback.assetDetails(assets)
                }
                else{
                    callback.assetDetails(Assets())
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return filteredList!!.size;
    }

    interface AdapterCallback {
        fun assetDetails(asset:Assets)
        fun getCustomer(isrCode: String):String
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cardAsset: MaterialCardView = view.findViewById(R.id.cardAsset)
        var lin_assigned_customer: LinearLayout = view.findViewById(R.id.lin_assigned_customer)
        var tv_assigned_customer: TextView = view.findViewById(R.id.tv_assigned_customer)
        var tv_asset_size: TextView = view.findViewById(R.id.tv_asset_size)
        var tv_asset_brand: TextView = view.findViewById(R.id.tv_asset_brand)
        var tv_asset_barcode: TextView = view.findViewById(R.id.tv_asset_barcode)
        var tv_asset_serial: TextView = view.findViewById(R.id.tv_asset_serial)
        var tv_asset_cabinet_status: TextView = view.findViewById(R.id.tv_asset_cabinet_status)
        var tv_asset_ho_status: TextView = view.findViewById(R.id.tv_asset_ho_status)

    }

    /**
     * Returns a copy of the full list, not the filtered rows.
     */
    public fun getItems(): ArrayList<Assets> {
        val assetslist: ArrayList<Assets> = ArrayList<Assets>()
        assetslist.addAll(list)
        return assetslist


    }

    /**
     * A flag containing "Barcode" searches barcodes, and any other flag searches serial numbers.
     * Matching is a case-insensitive substring test. A null barcode or serial_number in the
     * searched field throws.
     */
    fun getFilter(flag: String): Filter {

        return object : Filter() {

            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence.toString().lowercase()
                val filterResults = FilterResults()
                filterResults.values = if (charString.isEmpty())
                    list // IF SEARCH TERM IS BLANK THEN GIVE ORIGINAL LIST
                else {

                    val filteredList = list.filter { item ->
                        if (flag.contains("Barcode")) item.barcode!!.lowercase().contains(charString)
                        else item.serial_number!!.lowercase().contains(charString)
                    }
                    filteredList
                }
                // This is the full list's size, not the match count. publishResults reads only
                // values.
                filterResults.count = list.size
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Clear the current selection before showing the filtered results
                if (lastHolder != null) {

                    // Flipping the checked card turns it off, and the fragment is then told that
                    // nothing is selected.
                    lastHolder!!.cardAsset.isChecked = !lastHolder!!.cardAsset.isChecked
                    Timber.d("last pos>>>"+lastHolder!!.cardAsset.isChecked)
                    lastHolder = null
                }
                callback.assetDetails(Assets())
                // Only filteredList is replaced, so the next search still runs over the full list.
                filteredList = filterResults!!.values as MutableList<Assets>?
                notifyDataSetChanged()
            }

        }
    }


    /**
     * Clears the selection the same way publishResults does, but without notifying the callback.
     */
    fun updateItems(newItems: List<Assets>) {
        if (lastHolder != null) {
            lastHolder!!.cardAsset.isChecked = !lastHolder!!.cardAsset.isChecked
            Timber.d("last pos>>>"+lastHolder!!.cardAsset.isChecked)
            lastHolder = null
        }
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    /**
     * Debounce: each call cancels any pending run and schedules a new one 100 ms later. Example:
     * calls at 0 ms and 50 ms produce a single diff at 150 ms, against the second list.
     */
    fun updateItemsInternal(newItems: List<Assets>) {
        this.newItems = newItems
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    /**
     * Snapshots the shown list so the diff runs against a stable copy. The Handler is created on the thread
     * running this runnable, the one updateItemsInternal posted to, so the result is applied back
     * there while calculateDiff runs on a worker thread.
     */
    var diffUtilRunnable = Runnable {
        val oldItems: MutableList<Assets> = ArrayList(filteredList!!)
        val handler = Handler()
        val thread: Thread = object : Thread() {
            override fun run() {
                // Read once, so the same list is both diffed and applied even if newItems changes
                // while the diff runs.
                val items = newItems
                val result = DiffUtil.calculateDiff(
                    DiffUtilAssets(oldItems, items)
                )
                handler.post { applyDiffResult(items, result) }
            }
        }
        thread.start()
    }

    protected fun applyDiffResult(newItems: List<Assets>, diffResult: DiffUtil.DiffResult) {
        // pendingUpdates is used as a stack, so pop takes the most recently pushed list. Unless it
        // is the list just applied, it is scheduled for one more debounced diff.
        if (pendingUpdates.size > 0) {
            val latest = pendingUpdates.pop()
            pendingUpdates.clear()
            if (latest !== newItems) updateItemsInternal(latest)
        }
        // The current result is still applied even when a newer list has just been scheduled.
        dispatchUpdates(newItems, diffResult)
    }

    /**
     * Both lists are set before dispatching, so getItemCount already matches the diff's new size.
     * Any active search filter is dropped.
     */
    protected fun dispatchUpdates(newItems: List<Assets>, diffResult: DiffUtil.DiffResult) {
        list = newItems
        filteredList = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    companion object {
        var REMOVE = "remove"
        var ADD = "add"
        var SELECT = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }

    /**
     * The id is simply the position, so it changes whenever rows shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
