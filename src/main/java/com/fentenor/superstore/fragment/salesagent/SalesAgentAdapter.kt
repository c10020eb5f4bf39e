/*
 * Shows sales agents in a RecyclerView and reports taps to the hosting fragment, which must
 * implement AdapterCallback. The tagFlag picks one of three row modes: tapping the whole row to
 * select, tapping a select button, or edit and delete buttons, with delete gated by a confirmation
 * dialog. New lists arrive through updateItems and are debounced by 100 ms on a Handler. They are
 * then diffed against the current list on a background thread, and the result is applied back on
 * the Handler's thread, where list is swapped and changes are dispatched. The pendingUpdates deque
 * lets a list that arrived during a diff get its own pass.
 */
package com.fentenor.superstore.fragment.salesagent

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.fentenor.businesspack_db.model.storeonwheels.SalesAgent
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilSalesAgents
import com.fentenor.superstore.fragment.instore_transaction.FilterSalesAgent
import com.fentenor.superstore.fragment.store_onwheels.AddEditStoreOnWheelsFragment
import com.fentenor.superstore.utils.AlertDialogUtils
import com.fentenor.superstore.widget.Btn_RobotoBold
import timber.log.Timber
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Deque

class SalesAgentAdapter(
    private var mContex: Context,
    private var list: List<SalesAgent>,
    private var fragment: Fragment,
    private var tagFlag: String
) : RecyclerView.Adapter<SalesAgentAdapter.ViewHolder>() {

    private var callback: AdapterCallback? = null

    /**
     * Each list passed to updateItems is pushed at the head; applyDiffResult pops the newest and
     * clears the rest, so lists queued in between are never diffed.
     */
    private val pendingUpdates: Deque<List<SalesAgent>> = ArrayDeque()
    /**
     * Handler() binds to the Looper of the thread constructing the adapter, and the debounced
     * runnable runs there.
     */
    var handler: Handler = Handler()
    /**
     * Target of the next diff pass; each updateItemsInternal call overwrites it, so only the last
     * value set before the delay expires is diffed.
     */
    var newItems: List<SalesAgent> = ArrayList()
    var diffUtilRunnable = Runnable {
        // Copied so the background diff compares against the contents as they were when the pass
        // started, even if list is reassigned meanwhile.
        val oldItems = ArrayList(list)
        val items = newItems

        // Created while the runnable runs on the outer handler's looper, so applyDiffResult is
        // posted back to that same thread.
        val handler = Handler()
        Thread {

            Timber.d("updateItemsInternal>>>\t${oldItems.size}\t${items.size}")
            val diffResult = DiffUtil.calculateDiff(
                DiffUtilSalesAgents(
                    oldItems,
                    items
                )
            )

            Timber.d("updateItemsInternal>>>diffResult\t${Gson().toJson(diffResult)}")
            handler.post { applyDiffResult(items, diffResult) }

        }.start()
    }

    companion object {
        var SELECT = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }

    init {
        try {
            // A fragment lacking AdapterCallback fails here, at construction, instead of on the
            // first tap.
            callback = fragment as SalesAgentAdapter.AdapterCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Fragment must implement AdapterCallback.")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_sales_agent,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val salesAgent = list[position]

        // An empty wheel name is shown as "-".
        val extruck_name =
            if (salesAgent.extruck_name != "") salesAgent.extruck_name
            else "-"

        holder.et_agent_address.text = salesAgent.address
        holder.et_agent_name.text = "${salesAgent.fullname} (${salesAgent.username})"
        holder.et_agent_contact.text = "Contact : ${salesAgent.contact_number}"
        holder.et_agent_wheel_name.text = "Wheel's Name : $extruck_name"

        // tagFlag is fixed per adapter, so each branch sets only the panels it uses; the others
        // keep the visibility the inflated row gives them.
        if (tagFlag == FilterSalesAgent.TAG) {
            holder.lin_add_edit.visibility = View.GONE
            holder.lin_select.visibility = View.GONE

            holder.lin_sales_agent.setOnClickListener {
                callback?.salesAgentsAdapterItemOnclick(salesAgent,SELECT)
            }
        }else if (tagFlag == AddEditStoreOnWheelsFragment.TAG) {
            holder.lin_select.visibility = View.VISIBLE

            holder.btn_select.setOnClickListener {
                callback?.salesAgentsAdapterItemOnclick(salesAgent,SELECT)
            }
        } else {
            holder.lin_add_edit.visibility = View.VISIBLE

            holder.deleteBtn.setOnClickListener {
                confirmDelete(salesAgent)

            }

            holder.editBtn.setOnClickListener {
                callback?.salesAgentsAdapterItemOnclick(salesAgent,EDIT_FLAG)
            }
        }

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var et_agent_name: TextView = view.findViewById(R.id.et_agent_name)
        var et_agent_contact: TextView = view.findViewById(R.id.et_agent_contact)
        var et_agent_address: TextView = view.findViewById(R.id.et_agent_address)
        var et_agent_wheel_name: TextView = view.findViewById(R.id.et_agent_wheel_name)

        var lin_select: LinearLayout = view.findViewById(R.id.lin_select)
        var lin_add_edit: LinearLayout = view.findViewById(R.id.lin_add_edit)
        var btn_select: Button = view.findViewById<Btn_RobotoBold>(R.id.btn_select)
        var deleteBtn: ImageButton = view.findViewById(R.id.deleteBtn)
        var editBtn: ImageButton = view.findViewById(R.id.editBtn)

        var lin_sales_agent: LinearLayout = view.findViewById(R.id.lin_sales_agent)
    }

    /**
     * Implemented by the host fragment; flag is SELECT, EDIT_FLAG or DELETE_FLAG.
     */
    interface AdapterCallback {
        fun salesAgentsAdapterItemOnclick(salesAgent: SalesAgent, flag: String)
    }

    /**
     * Shows the dialog immediately and returns its builder, which the caller ignores; only YES
     * forwards DELETE_FLAG, and CANCEL just closes the dialog.
     */
    private fun confirmDelete(salesAgent: SalesAgent): AlertDialog.Builder? {
        var builder: AlertDialog.Builder? = AlertDialogUtils(mContex)
            .showDialog(
                "Deleting Agent : ${salesAgent.fullname}(${salesAgent.username})\n\nAre you sure you want to continue to DELETE?",
                false,
                3
            )
        builder!!.setTitle("Confirmation")
            .setIcon(mContex.getDrawable(R.drawable.superstore_icon))
            .setPositiveButton("YES") { dialog: DialogInterface?, which: Int ->
                callback?.salesAgentsAdapterItemOnclick(salesAgent,DELETE_FLAG)
            }
            .setNegativeButton("CANCEL") { dialog: DialogInterface?, which: Int ->
            }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()

        return builder
    }

    /**
     * Example: updateItems(A), then updateItems(B) 50 ms later cancels the pending run and reposts
     * it, so one pass diffs to B. The deque holds B then A; applyDiffResult pops B, finds it
     * already applied, and clears A.
     */
    fun updateItems(newItems: List<SalesAgent>) {
        Timber.d("updateItems>>>\t${list.size}\t${newItems.size}")
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    fun updateItemsInternal(newItems: List<SalesAgent>) {
        this.newItems = newItems
        // Removing before posting makes this a debounce, where each call restarts the 100 ms wait.
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    protected fun applyDiffResult(
        newItems: List<SalesAgent>,
        diffResult: DiffUtil.DiffResult
    ) {
        // `push` and `pop` both work on the head of the deque, so this takes the most recently
        // queued list and, unless it is the list just applied, schedules another debounced pass
        // with it. The pass runs only after the delay, so the dispatch below still goes first.
        if (pendingUpdates.size > 0) {
            val list: List<SalesAgent> = pendingUpdates.pop()
            pendingUpdates.clear()
            if (list !== newItems) updateItemsInternal(list)
        }
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(
        newItems: List<SalesAgent>,
        diffResult: DiffUtil.DiffResult
    ) {
        // list must be swapped before dispatchUpdatesTo, since the notify calls it makes can lead
        // RecyclerView to read getItemCount and bind rows from the new list.
        list = newItems
        diffResult.dispatchUpdatesTo(this)
    }
}
