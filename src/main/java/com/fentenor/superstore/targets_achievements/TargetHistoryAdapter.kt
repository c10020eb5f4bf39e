/*
 * Binds target-achievement records into list rows and applies list changes through DiffUtil.
 * updateItems pushes each new list onto a stack and schedules a debounced pass on a Handler. After
 * 100 ms that pass snapshots the shown list, computes the diff on a background thread, then posts
 * back to apply it. When a result is applied, the most recently pushed list is scheduled again if
 * it is not the one just applied, so rapid updates collapse to the newest list. A row's receive
 * button reports its record to the owning fragment through AdapterCallback.
 */
package com.fentenor.superstore.targets_achievements

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.fentenor.businesspack_db.model.target_achievement.TargetAchivement
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilTargetHistory
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.widget.Btn_RobotoBold

import java.util.ArrayDeque
import java.util.Deque

import timber.log.Timber

class TargetHistoryAdapter(private val mContex: Context, list: List<TargetAchivement>, fragment: Fragment)
    : RecyclerView.Adapter<TargetHistoryAdapter.ViewHolder>() {

    private val TAG: String = TargetHistoryAdapter::class.java.simpleName
    /**
     * Only dispatchUpdates assigns this list, so item counts and binds follow the last diff
     * dispatched to RecyclerView.
     */
    var list: List<TargetAchivement> = list
        private set
    lateinit var callback: AdapterCallback
    /**
     * Used as a stack: push adds at the front and pop takes the most recently pushed list.
     */
    private val pendingUpdates: Deque<List<TargetAchivement>> = ArrayDeque()
    /**
     * Handler() with no arguments binds to the Looper of the thread that constructs the adapter,
     * so debounced passes run on that thread, here the fragment's main thread.
     */
    var handler = Handler()
    /**
     * Latest list given to updateItemsInternal; the diff pass reads it when its background thread
     * starts.
     */
    var newItems: List<TargetAchivement> = ArrayList()

    init {
        try {
            // Kotlin's as throws ClassCastException when the fragment lacks AdapterCallback; it is
            // rethrown with a clearer message, so construction fails at once.
            callback = fragment as AdapterCallback
        } catch (e: ClassCastException) {
            throw java.lang.ClassCastException("Fragment must implement AdapterCallback.")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_target_achievement_history, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list.get(position)

        // A status of "new" in any letter case shows the active receive button; every other status
        // shows the disabled one.
        if(item.status.lowercase() == "new"){
            holder.btn_receive.visibility = View.VISIBLE
            holder.btn_receive_disable.visibility = View.GONE
        } else{
            holder.btn_receive.visibility = View.GONE
            holder.btn_receive_disable.visibility = View.VISIBLE
        }

        // Month and year are joined with a space to match the "MM yyyy" input pattern, then
        // reformatted to the "MMMM yyyy" pattern.
        val date_y = GeneralUtils.formatDynamicDateTime("${item.month} ${item.year}", "MM yyyy", "MMMM yyyy")
        holder.tv_amount.setText(mContex.getString(R.string.price_label, GeneralUtils.formatMoneyNoPHP(item.total_incentive) ))
        holder.tv_enrolled.setText(mContex.getString(R.string.enrolled_lbl, item.total_customer.toString())  )
        holder.tv_ecov.setText(mContex.getString(R.string.ecov_lbl, item.total_ecov.toString())  )
        holder.tv_month_year.setText(  date_y  )
        // The listener captures this row's record, and rebinding a recycled holder replaces it, so
        // a click reports the record now shown.
        holder.btn_receive.setOnClickListener(View.OnClickListener {
            callback.receivedItemOnClick(item)
        })

    }

    /**
     * Each row's views are looked up once when the holder is created, so binding does not search
     * the layout again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var tv_amount = view.findViewById<TextView>(R.id.tv_amount)
        var tv_enrolled = view.findViewById<TextView>(R.id.tv_enrolled)
        var tv_ecov = view.findViewById<TextView>(R.id.tv_ecov)
        var tv_month_year = view.findViewById<TextView>(R.id.tv_month_year)
        var btn_receive =  view.findViewById<Btn_RobotoBold>(R.id.btn_receive)
        var btn_receive_disable =  view.findViewById<Btn_RobotoBold>(R.id.btn_receive_disable)

    }

    fun updateItems(newItems: List<TargetAchivement>) {
        Timber.d("updateItems>>>\t${list.size}\t${newItems.size}")

        // The list is pushed before scheduling so applyDiffResult can find it as the newest
        // pending update.
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    /**
     * The old list is copied on the handler's thread before the background thread starts, so the
     * diff compares against a fixed snapshot; the Handler made here, inside a pass run by the
     * adapter's handler, posts the result back to that same thread.
     */
    var diffUtilRunnable: Runnable = Runnable {
        var oldItems = ArrayList(list)
        var handler = Handler()
        Thread {
            Timber.d("updateItemsInternal>>>\t${oldItems.size}\t${newItems.size}")
            // newItems is read once; a later updateItemsInternal call can replace the field, and
            // that newer list is caught by the pending-stack check when this result is applied.
            val items = newItems
            val diffResult =
                DiffUtil.calculateDiff(DiffUtilTargetHistory(oldItems, items))
            Timber.d("updateItemsInternal>>>diffResult\t${Gson().toJson(diffResult)}")
            handler.post { applyDiffResult(items, diffResult) }
        }.start()
    }

    fun updateItemsInternal(newItems: List<TargetAchivement>) {
        this.newItems = newItems
        // Removing any pending pass first debounces: two updates 50 ms apart start only one diff,
        // using the second list, 100 ms after it arrives.
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    protected fun applyDiffResult(
        newItems: List<TargetAchivement>,
        diffResult: DiffUtil.DiffResult
    ) {
        // Each applied result schedules one more debounced pass with the most recently pushed
        // list, unless it is the list just applied.
        if (pendingUpdates.size > 0) {
            // Example: lists A then B are pushed while A's diff runs; applying A pops B, clears
            // the stack and, since B is not the same object as A, schedules B to be diffed later
            // against A.
            val latest = pendingUpdates.pop()
            pendingUpdates.clear()
            if (latest !== newItems) updateItemsInternal(latest)
        }
        // This result is still dispatched, so in the example A is shown before B's pass runs.
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(
        newItems: List<TargetAchivement>,
        diffResult: DiffUtil.DiffResult
    ) {
        // The list is replaced before dispatching because RecyclerView may query getItemCount and
        // bind rows while it handles the notifications.
        list = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    // interface to send data from adapter to fragment
    interface AdapterCallback {
        fun receivedItemOnClick(targetAchivement: TargetAchivement)
    }

}
