package com.fentenor.superstore.extruck_remittance

import android.app.AlertDialog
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
import com.fentenor.businesspack_db.model.extruck_remittance.ExtruckRemit
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilExtruckRemit
import java.util.ArrayDeque
import java.util.Deque
import timber.log.Timber

class ExtruckRemittanceAdapter(
    private val mContext: Context,
    private val fragment: Fragment,
    private var list: MutableList<ExtruckRemit>
) : RecyclerView.Adapter<ExtruckRemittanceAdapter.ViewHolder>() {

    private var TAG = "ExtruckRemittanceAdapter"

    interface AdapterCallback {
        fun remitItemOnClick(extruckRemit: ExtruckRemit)
    }
    lateinit var callback: AdapterCallback

    /**
     * Construction fails with ClassCastException unless the fragment implements AdapterCallback.
     */
    init {
        try {
            callback = fragment as AdapterCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Fragment must implement AdapterCallback.")
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tv_date = view.findViewById<TextView>(R.id.tv_date)
        var tv_extruck_name = view.findViewById<TextView>(R.id.tv_extruck_name)
        var tv_amount = view.findViewById<TextView>(R.id.tv_amount)
        var btn_extruck_remit = view.findViewById<LinearLayout>(R.id.btn_extruck_remit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_extruck_remittance, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val extruckitem = list[position]

        holder.apply {
            tv_date.text = extruckitem.created_at
            tv_amount.text = extruckitem.amount.toString()
            tv_extruck_name.text = extruckitem.extruck_name
            // The listener is set on every bind so a recycled holder always confirms its current
            // item.
            btn_extruck_remit.setOnClickListener { confirmRemit(extruckitem) }
        }

    }

    /**
     * The dialog cannot be dismissed by back or outside touch. Only YES calls the callback.
     */
    private fun confirmRemit(extruckremit: ExtruckRemit) {
        val builder = AlertDialog.Builder(mContext)
        builder.setMessage("Date : ${extruckremit.created_at}\n" +
                "On-Wheel Name : ${extruckremit.extruck_name}\n" +
                "Amount : ${extruckremit.amount}\n\n" +
                "Are you sure you want to Remit?")
            .setCancelable(false)
            .setPositiveButton("YES")
            {dialog, which -> callback.remitItemOnClick(extruckremit)}
            .setNegativeButton("CANCEL")
            {dialog, which ->  }
        builder.create().show()
    }

    /**
     * The list is emptied in place. With no diff available, everything is redrawn.
     */
    fun clear(){
        list.clear()
        notifyDataSetChanged()
    }

    //Callback to handle NotifyDataSetChanged efficiently.
    private val pendingUpdates: Deque<MutableList<ExtruckRemit>> = ArrayDeque()
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the adapter.
     */
    var handler = Handler()
    var newItems = mutableListOf<ExtruckRemit>()
    /**
     * Runs on the handler's thread. It snapshots the current list as the old side of the diff,
     * computes the diff on a new background thread and posts the result back to the thread that
     * ran the runnable. It reads the newItems field once, when it runs, and applies that list.
     */
    var diffUtilRunnable = Runnable{
        // A copy, so later changes to list cannot alter the old side of the diff.
        val oldItems = ArrayList<ExtruckRemit>(list)
        val targetItems = newItems
        val handler = Handler()

        Thread() {
            Timber.d("updateItemsInternal>>>\t${oldItems.size}\t${targetItems.size}")
            val diffResult = DiffUtil.calculateDiff(
                DiffUtilExtruckRemit(
                    oldItems,
                    targetItems,
                    TAG
                )
            )
            Timber.d("updateItemsInternal>>>diffResult\t${Gson().toJson(diffResult)}")
            handler.post {
                applyDiffResult(targetItems, diffResult)
            }
        }.start()
    }

    fun updateItems(newItems: MutableList<ExtruckRemit>) {
        Timber.d("updateItems>>>\t${list.size}\t${newItems.size}")
        //Keep track of the update operations with a queue
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    fun updateItemsInternal(newItems: MutableList<ExtruckRemit>) {
        this.newItems = newItems
        // Removing before re-posting debounces. Calls within 100 ms collapse into one diff against
        // the last list passed in.
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    protected fun applyDiffResult(
        newItems: MutableList<ExtruckRemit>,
        diffResult: DiffUtil.DiffResult
    ) {
        // Deque.push and pop work on the front, so this takes the most recently pushed list. Each
        // applied result pops the newest entry, drops older ones and, unless it is the list just
        // applied, schedules one more diff pass, while the current result is still dispatched
        // below.
        if (pendingUpdates.size > 0) {
            // Take the most recently queued list; schedule another diff for it unless just applied.
            val latest = pendingUpdates.pop()
            pendingUpdates.clear()
            if (latest !== newItems) updateItemsInternal(latest)
        }
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(
        newItems: MutableList<ExtruckRemit>,
        diffResult: DiffUtil.DiffResult
    ) {
        // The list is swapped before dispatch so getItemCount already reports the new size while
        // the insert, remove and move notifications run.
        this@ExtruckRemittanceAdapter.list = newItems
        diffResult.dispatchUpdatesTo(this)
    }

}
