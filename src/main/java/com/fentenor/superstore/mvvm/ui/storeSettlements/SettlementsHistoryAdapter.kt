/*
 * Shows settlement history rows in a RecyclerView and replaces the list through a debounced
 * DiffUtil pass computed off the main thread. updateItems records each requested list and
 * schedules diffUtilRunnable 100 ms later, cancelling any earlier schedule. The runnable diffs a
 * copy of the shown list against newItems on a new thread, then posts applyDiffResult back to the
 * handler's thread. A row click sends the item's transactions as Gson JSON together with the item.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.fentenor.superstore.databinding.ListSettlementsHistoryBinding
import com.fentenor.superstore.diffutils.DiffUtilSettlementsHistory
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.StoreSettlementsData
import com.fentenor.superstore.utils.GeneralUtils
import java.util.ArrayDeque
import java.util.Deque
import timber.log.Timber

class SettlementsHistoryAdapter(private var list: List<StoreSettlementsData>, private val onItemClick: (String, StoreSettlementsData) -> Unit) :
    RecyclerView.Adapter<SettlementsHistoryAdapter.ViewHolder>() {

    /**
     * Set from the parent in each onCreateViewHolder; because it is lateinit, reading it before
     * the first holder is created throws.
     */
    lateinit var context: Context
    /**
     * Stack of the lists passed to updateItems; applyDiffResult reads only the top entry and
     * discards the rest.
     */
    private val pendingUpdates: Deque<List<StoreSettlementsData>> = ArrayDeque()
    /**
     * Handler() binds to the looper of the thread that constructs the adapter, so the debounced
     * runnable runs on that thread.
     */
    var handler = Handler()
    var newItems: List<StoreSettlementsData> = emptyList()

    // Snapshots the current list, diffs it on a background thread and applies the result on the main thread
    var diffUtilRunnable: Runnable =
        Runnable {
            // The copy is taken before the thread starts, so the old side of the diff stays fixed
            // even if list is replaced in the meantime.
            val newList = List<StoreSettlementsData>(
                list.size
            ) { i ->
                list[i]
            }
            val uiHandler = Handler()
            Thread(
                Runnable {
                    // Read once here so the list that is diffed is the same list that is applied,
                    // even if updateItemsInternal changes newItems during the calculation.
                    val items = newItems
                    val diffResult = DiffUtil.calculateDiff(DiffUtilSettlementsHistory(newList, items))
                    uiHandler.post(
                        Runnable { applyDiffResult(items, diffResult) })
                }).start()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = ListSettlementsHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], onItemClick)
    }

    override fun getItemCount(): Int = list.size

    fun getItems(): List<StoreSettlementsData> {
        return list
    }

    fun updateItems(newItems: List<StoreSettlementsData>) {
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    fun updateItemsInternal(newItems: List<StoreSettlementsData>) {
        this.newItems = newItems
        // Cancelling and then reposting restarts the 100 ms wait, so calls at 0 ms and 60 ms give
        // a single diff at 160 ms.
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    protected fun applyDiffResult(
        newItems: List<StoreSettlementsData>,
        diffResult: DiffUtil.DiffResult
    ) {
        // pop takes the most recently pushed list, because ArrayDeque push and pop are LIFO. Unless
        // it is the list just applied, a diff for it runs 100 ms after this dispatch.
        if (pendingUpdates.size > 0) {
            val latest = pendingUpdates.pop()
            pendingUpdates.clear()
            if (latest !== newItems) updateItemsInternal(latest)
        }
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(newItems: List<StoreSettlementsData>, diffResult: DiffUtil.DiffResult) {
        // list must change before dispatching, because RecyclerView calls getItemCount and
        // onBindViewHolder while it handles the notifications.
        list = newItems
        diffResult.dispatchUpdatesTo(this@SettlementsHistoryAdapter)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(private val binding: ListSettlementsHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(data: StoreSettlementsData, onItemClick: (String, StoreSettlementsData) -> Unit) {
            binding.referenceNo.text = "Ref no. " + data.payment_reference
            // The match ignores case; any method other than gcash, including an unknown one, is
            // labelled Maya, and a null method throws.
            binding.accountNo.text = when (data.payment_method!!.lowercase()) {
                "gcash" -> {
                    "Gcash: " + data.payment_account_no
                }
                else -> {
                    "Maya: " + data.payment_account_no
                }
            }
            // The T between date and time is replaced by a space before formatting; a null date
            // throws.
            binding.datePeriod.text = GeneralUtils.formatDateOnly(data.settlement_date!!.replace("T", " "))
            binding.amt.text = GeneralUtils.formatMoney(data.total_settled)

            binding.settlementType.text = when (data.settlement_type!!.lowercase()) {
                "promo" -> {
                    "Promo"
                }
                "loyalty" -> {
                    "Loyalty"
                }
                else -> {
                    "Promo & Loyalty"
                }
            }

            Timber.d("SETTLED STATUS: " + data.history_status)
            // The status match is exact and case-sensitive; any other status hides both icons.
            binding.imgCheckParent.visibility = if (data.history_status == "settled") View.VISIBLE else View.GONE
            binding.imgPendingParent.visibility = if (data.history_status == "pending") View.VISIBLE else View.GONE

            binding.listLayout.setOnClickListener {
                val gson = Gson()
                val jsonVal = gson.toJson(data.transactions)
                onItemClick(jsonVal, data)
            }
        }
    }

    companion object {
        var REMOVE = "remove"
        var ADD = "add"
        var SELECT = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }
}
