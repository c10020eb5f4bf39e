/*
 * Shows a list of loyalty point transactions, marking each row as redeemed or earned with an icon,
 * a description and a signed amount. Lists arrive through updateItems, which pushes them on a
 * deque and debounces a diff by 100 ms on the handler. The diff runs on a background thread
 * against a snapshot of the shown list, and its result is posted back to applyDiffResult. That
 * method reschedules any newer pushed list and drops older ones before the shown list is replaced
 * and updates are dispatched.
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

class KabisigLoyaltyDetailedRvAdapter(private var mContext: Context?, private var arr: MutableList<Loyalty>, private var tagFlag:String) : RecyclerView.Adapter<KabisigLoyaltyDetailedRvAdapter.ViewHolder>() {

    /**
     * Lists passed to updateItems, newest at the head.
     */
    private val pendingUpdates: Deque<List<Loyalty>> = ArrayDeque()
    var handler: Handler = Handler()
    var newItems: List<Loyalty> = mutableListOf()
    var arrayList: List<Loyalty> = mutableListOf()

    /**
     * The Handler is created here, on the thread running this runnable, so applyDiffResult runs
     * back on that thread while calculateDiff runs on the new thread.
     */
    var diffUtilRunnable: Runnable = Runnable {
        val oldItems: MutableList<Loyalty> = ArrayList(arrayList)
        val handler: Handler = Handler()
        Thread(Runnable {
            // Reads newItems once so that a later updateItemsInternal call cannot change the list
            // paired with this result.
            val items = newItems
            val result: DiffUtil.DiffResult =
                DiffUtil.calculateDiff(DiffUtilLoyalty(oldItems, items))
            handler.post(Runnable { applyDiffResult(items, result) })
        }).start()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.list_kabisig_loyalty_detailed,
            parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var index: Int = position
        val loyalty = arrayList[index]
        holder.tv_datetime?.text = GeneralUtils.formatDateTodMMMyyyy(loyalty.created_at)
        // Any transaction_type other than exactly "debit" is shown as earned points.
        if(loyalty.transaction_type=="debit"){
            holder.img_icon.setImageResource(R.drawable.ic_arrow_down)
            holder.tv_desc.text = "Redeemed through ${loyalty.remarks}"
            holder.tv_loyalty_points?.text = "- ${loyalty.amount}"
        }
        else{
            holder.img_icon.setImageResource(R.drawable.ic_arrow_up)
            holder.tv_desc.text = "Earned from ${loyalty.remarks}"
            holder.tv_loyalty_points?.text = "+ ${loyalty.amount}"
        }

        // The comparison ignores case, and an expired entry keeps the icon and sign set above but
        // shows the raw remarks. A null remarks throws here.
        if(loyalty.remarks!!.lowercase()=="expired"){
            holder.tv_desc.text = loyalty.remarks
        }

    }

    // start DiffUtil------------------------------

    fun updateItems(newItems: List<Loyalty>) {
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    fun updateItemsInternal(newItems: List<Loyalty>) {
        this.newItems = newItems
        // Removing the pending runnable first merges calls made within 100 ms into one diff over
        // the latest list.
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    protected fun applyDiffResult(
        newItems: List<Loyalty>,
        diffResult: DiffUtil.DiffResult
    ) {
        // ArrayDeque pop returns the most recently pushed list, so that list is scheduled for
        // another debounced diff unless it is the list just applied.
        if (pendingUpdates.size > 0) {
            // For example, if lists A then B were pushed while A was being diffed, B is popped and
            // rescheduled, and A is dropped.
            val thisList = pendingUpdates.pop()
            pendingUpdates.clear() // the lists pushed before it are stale
            if (thisList !== newItems) updateItemsInternal(thisList)
        }
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(newItems: List<Loyalty>, diffResult: DiffUtil.DiffResult) {
        arrayList = newItems
        // Rows are shown newest first by created_at, and a null created_at throws.
        arrayList = newItems.sortedByDescending { it.created_at!! }.toMutableList()
        diffResult.dispatchUpdatesTo(this)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tv_desc : TextView = view.findViewById(R.id.tv_desc)
        var tv_datetime: TextView = view.findViewById(R.id.tv_datetime)
        var img_icon: ImageView = view.findViewById(R.id.img_icon)
        var tv_loyalty_points: TextView = view.findViewById(R.id.tv_points)
    }

    companion object{
        var REMOVE = "remove"
        var ADD = "add"
        var SELECT = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }
}
