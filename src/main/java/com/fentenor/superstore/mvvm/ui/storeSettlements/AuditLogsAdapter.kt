/*
 * Displays audit log entries in a RecyclerView and replaces its list through debounced background
 * diffs. updateItems pushes each incoming list onto pendingUpdates and schedules diffUtilRunnable
 * to run 100 ms later, cancelling any earlier pending run. The runnable diffs a snapshot of the
 * shown list against newItems on a new thread, then posts the result back. applyDiffResult drains
 * the stack and may reschedule a diff, and dispatchUpdates swaps in the list before notifying the
 * adapter.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.databinding.ListAuditLogsBinding
import com.fentenor.superstore.diffutils.DiffUtilAuditLogs
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.AuditLogsDetails
import com.fentenor.superstore.utils.GeneralUtils
import java.util.ArrayDeque
import java.util.Deque
import java.util.Locale

class AuditLogsAdapter(list: List<AuditLogsDetails>) :
    RecyclerView.Adapter<AuditLogsAdapter.ViewHolder>() {

    /**
     * The list that binding and item counts read, which is replaced only in dispatchUpdates after
     * a diff is computed.
     */
    private var list: List<AuditLogsDetails>

    private val pendingUpdates: Deque<List<AuditLogsDetails>> = ArrayDeque()

    /**
     * Handler() binds to the Looper of the thread that constructs the adapter, so the debounced
     * runs happen on that thread.
     */
    var handler: Handler = Handler()

    var newItems: List<AuditLogsDetails>

    companion object {
        var REMOVE = "remove"
        var ADD = "add"
        var SELECT = "SELECT"

        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }


    init {
        this.list = list
        newItems = ArrayList<AuditLogsDetails>()
    }

    lateinit var context: Context



    // Diffs a snapshot of the current list against newItems off the main thread, then applies it on the main thread
    var diffUtilRunnable: Runnable = Runnable{
        // The copy keeps the background diff comparing against a fixed old list, even if list is
        // reassigned in the meantime.
        val oldItems = ArrayList(this.list);
        var handler = Handler()

        Thread(Runnable {
            val items = newItems
            var result: DiffUtil.DiffResult = DiffUtil.calculateDiff(DiffUtilAuditLogs(oldItems, items))

            handler.post(Runnable {
                applyDiffResult(items, result)
            })
        }).start()


    }

    val items: List<AuditLogsDetails>
        get() = list


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuditLogsAdapter.ViewHolder {

        context = parent.context;
        val binding = ListAuditLogsBinding.inflate(LayoutInflater.from(parent.context), parent, false)


        return ViewHolder(binding)
      }

    override fun onBindViewHolder(holder: AuditLogsAdapter.ViewHolder, position: Int) {
        val data = list[position];

        holder.bind(data)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateItems(newItems: List<AuditLogsDetails>) {
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)

    }

    fun updateItemsInternal(
        newItems: List<AuditLogsDetails>
    ) {
        this.newItems = newItems
        // remove previous callbacks so that only the latest list set within the delay gets diffed
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    protected fun applyDiffResult(
        newItems: List<AuditLogsDetails>,
        diffResult: DiffUtil.DiffResult
    ) {
        // pendingUpdates is a stack: each applied diff pops the most recently pushed list and
        // schedules another diff for it unless it is the list just applied.
        if (pendingUpdates.size > 0) {
            // For example, if lists A and then B arrive within 100 ms, one diff runs for B. The
            // stack holds B and A, pop yields B, which is the applied list, so nothing is
            // rescheduled.
            val list = pendingUpdates.pop()
            pendingUpdates.clear()
            if (list !== newItems) updateItemsInternal(list)
        }
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(
        newItems: List<AuditLogsDetails>,
        diffResult: DiffUtil.DiffResult
    ) {
        // This is set before dispatchUpdatesTo so that the notify callbacks see the new size and
        // items.
        this.list = newItems;
        diffResult.dispatchUpdatesTo(this)
    }

    class ViewHolder(private val binding: ListAuditLogsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: AuditLogsDetails) {
            binding.tvNameUser.text = "EXAMPLECORP"

            // Mobile actions show the entry's name and username instead of the default label. Both
            // action and created_at must be non-null, or !! throws.
            if (data.action!!.toLowerCase(Locale.ROOT).contains("mobile")) {
                binding.tvNameUser.text =
                    data.name + "(" + data.username + ")"
            }

            binding.action.text = data.action

            binding.tvDate.text =
                GeneralUtils.formatTimeStamp(data.created_at!!.replace("T", " "))

            binding.accountNo.text = data.account_number

        }
      };


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every row its own view type, so holders are not reused between
     * positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


}
