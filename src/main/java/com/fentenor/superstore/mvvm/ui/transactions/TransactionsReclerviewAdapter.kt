/*
 * Shows a list of SOWithProduct2 rows in a RecyclerView and swaps in new lists by computing a
 * DiffUtil difference off the main thread. updateItems pushes each list onto a stack and schedules
 * diffUtilRunnable on handler 100 ms later, cancelling any run still waiting, so rapid calls
 * collapse into one diff. The runnable copies the current list, diffs it against newItems on a new
 * thread, and posts the result back through a Handler made on the runnable's thread.
 * applyDiffResult may schedule one more diff for a newer list, then dispatchUpdates replaces list
 * and notifies the adapter.
 */
package com.fentenor.superstore.mvvm.ui.transactions

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.fentenor.businesspack_db.model.SOWithProduct2
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilSOWithProduct2

import java.util.ArrayDeque
import java.util.Deque

class TransactionsReclerviewAdapter(list: List<SOWithProduct2>,
                                    fragment: Fragment, context: Context):
    RecyclerView.Adapter<TransactionsReclerviewAdapter.ViewHolder>() {

    companion object {
        var REMOVE: String = "remove"
        var ADD: String = "add"
        var SELECT: String = "SELECT"

        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }

    private var list: List<SOWithProduct2> = ArrayList()
    /**
     * Stack of every list passed to updateItems; applyDiffResult reads only the top entry and
     * discards the rest.
     */
    private val pendingUpdates: Deque<List<SOWithProduct2>> = ArrayDeque()

    var handler = Handler()
    /**
     * Latest list given to updateItemsInternal; the worker thread reads it only when the runnable
     * runs, so a later call made before then replaces it.
     */
    var newItems: List<SOWithProduct2> = ArrayList()
    var diffUtilRunnable = Runnable {

        //Creating a new list and adding all the items from the old list
        //This will prevent the problem of data being changed while the diff util is calculating the difference
        val oldItems = ArrayList(list)
        val resultHandler = Handler()
        Thread {
            // Reads newItems once, so the diff and the list later applied are the same object even
            // if newItems is reassigned mid-calculation.
            val items = newItems
            val result = DiffUtil.calculateDiff(DiffUtilSOWithProduct2(oldItems, items))
            // The result returns to the handler's thread, where list is reassigned and the adapter
            // notified.
            resultHandler.post { applyDiffResult(items, result) }
        }.start()
    }

    init {
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_transactioninstore, parent, false)

        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val product = list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {

        lateinit var list_layout: LinearLayout

        init {
            list_layout = view.findViewById(R.id.list_layout)
        }
    }

    fun updateItems(newItems: List<SOWithProduct2>) {
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    /**
     * Example: calls at 0 ms and 60 ms; the second cancels the first posting, so a single diff of
     * the second list starts at 160 ms.
     */
    fun updateItemsInternal(newItems: List<SOWithProduct2>) {

        this.newItems = newItems

        //Removing previous callbacks
        handler.removeCallbacks(diffUtilRunnable)

        //Running the runnable
        handler.postDelayed(diffUtilRunnable, 100)
    }

    protected fun applyDiffResult(newItems: List<SOWithProduct2>, diffResult: DiffUtil.DiffResult) {
        // pop takes the most recently pushed list, so a pending update other than the list just
        // applied schedules another debounced diff before this result is applied.
        if (pendingUpdates.size > 0) {
            val list: List<SOWithProduct2> = pendingUpdates.pop()
            pendingUpdates.clear()
            // Compares identity, so a different list object with equal contents still triggers
            // another diff.
            if (list !== newItems) updateItemsInternal(list)
        }
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(newItems: List<SOWithProduct2>, diffResult: DiffUtil.DiffResult) {
        // list must change before dispatchUpdatesTo, so getItemCount reports the new size during
        // the notify callbacks.
        list = newItems
        diffResult.dispatchUpdatesTo(this)
    }
}
