/*
 * Shows vouchers in a RecyclerView and swaps in new lists through a computed diff instead of a
 * full refresh. Callers pass lists to updateItems, which queues them and reschedules a 100 ms
 * delayed runnable on the handler. The runnable diffs a snapshot of the current list on a new
 * thread and posts the result back to the thread that ran it. applyDiffResult then replaces the
 * backing list and dispatches the change notifications. onBindViewHolder fills each row from
 * whichever list is current at bind time.
 */
package com.fentenor.superstore.mvvm.ui.kabisigVoucher

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilKabisigVoucher
import com.fentenor.superstore.mvvm.data.dto.kabisigVoucher.Voucher
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import java.util.ArrayDeque
import java.util.Deque
import java.util.Locale

class KabisigVoucherReclerviewAdapter(
    private var list: List<Voucher>,
    private var tagFlag: String
) : RecyclerView.Adapter<KabisigVoucherReclerviewAdapter.ViewHolder>() {

    lateinit var context: Context
    /**
     * Every list given to updateItems is pushed here. applyDiffResult pops the newest and clears
     * the rest, so only the latest submission can start another diff.
     */
    private val pendingUpdates: Deque<List<Voucher>> = ArrayDeque()
    var handler: Handler = Handler()
    /**
     * Read by the worker thread when it starts, so a later call made before then changes what gets
     * diffed.
     */
    var newItems: List<Voucher> = mutableListOf()

    companion object {
        var REMOVE: String = "remove"
        var ADD: String = "add"
        var SELECT = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_kabisig_voucher, parent, false)
        // Kept for the string lookup in onBindViewHolder. RecyclerView creates a holder before
        // binding it, so this is set before it is read.
        context = parent.context
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = list[position]

        // The icon depends only on the database identifier. Any identifier containing "selecta",
        // in any case, gets the selecta drawable, and all others get the packworks logo, which is
        // also used as placeholder and error image.
        when {
            Constants.getDbIdentifier().lowercase(Locale.ROOT)
                .contains("selecta") -> {
                Picasso.get().load(R.drawable.categ_all_selecta_500).fit().centerInside()
                    .placeholder(R.drawable.categ_all_selecta_500)
                    .error(R.drawable.categ_all_selecta_500)
                    .into(holder.img_voucher)
            }
            else -> {
                if (item.voucher_type?.lowercase(Locale.ROOT) == "sari-yuda") {
                }
                Picasso.get().load(R.drawable.ic_packworks_logo_variation3).fit().centerInside()
                    .placeholder(R.drawable.ic_packworks_logo_variation3)
                    .error(R.drawable.ic_packworks_logo_variation3)
                    .into(holder.img_voucher)
            }
        }

        // Holders are recycled, so the optional views are reset first. Otherwise a row could keep
        // the balance or code shown for an earlier voucher.
        holder.pesoSign.visibility = View.VISIBLE
        holder.lblOff.visibility = View.VISIBLE
        holder.linBalance.visibility = View.GONE
        holder.linVoucherCode.visibility = View.GONE
        holder.tvCustomerName.visibility = View.GONE
        // Only the exact string "0.0" counts as no peso discount. The row then shows the
        // whole-number part of percent_discount, so "15.0" becomes "15%". percent_discount must be
        // non-null on this path.
        if (item.price_off == "0.0") {
            holder.pesoSign.visibility = View.GONE
            holder.tv_voucher_amount.text = item.percent_discount?.split(".")!![0] + "%"
        }
        else{
            holder.tv_voucher_amount.text = item.price_off
            // With the kabisig policy, the row shows price_off and an optional balance. Otherwise
            // the off label is hidden and amount replaces price_off.
            if(PolicyChecker.policy.kabisig == "true"){
                if(item.balance != null){
                    holder.linBalance.visibility = View.VISIBLE
                    holder.tvRemainingBalance.text = item.balance
                }

                holder.linVoucherCode.visibility = View.VISIBLE
                holder.tvVoucherCode.text = item.voucher_code
            }
            else{
                holder.lblOff.visibility = View.GONE
                holder.linVoucherCode.visibility = View.VISIBLE
                holder.tvVoucherCode.text = item.voucher_code
                holder.tv_voucher_amount.text = item.amount
            }
        }

        if(item.customer_name != null){
            holder.tvCustomerName.visibility = View.VISIBLE
            holder.tvCustomerName.text = item.customer_name
        }

        holder.lbl_voucher.text = item.description
        holder.lbl_sub_voucher.text = context.getString(R.string.valid_until, GeneralUtils.formatDateOnlyV3(item.expiry_dated_at))
        holder.lbl_claimed.text = item.status
    }

    fun updateItems(newItems: List<Voucher>) {
        pendingUpdates.push(newItems)
        // Two calls within 100 ms produce one diff against the last list given, because the
        // pending runnable is removed before it is posted again.
        updateItemsInternal(newItems)
    }

    fun updateItemsInternal(newItems: List<Voucher>) {
        this.newItems = newItems
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100L)
    }

    // Computes the diff on a worker thread and applies it back through a handler.
    var diffUtilRunnable: Runnable = Runnable {
        // Copied before the worker starts, so the diff compares against a fixed old list.
        val oldItems: MutableList<Voucher> =
            ArrayList(list)

        // Created on the thread running this runnable, so the result returns to that thread's
        // looper.
        val handler = Handler()
        Thread {
            val items = newItems
            val result = DiffUtil.calculateDiff(
                DiffUtilKabisigVoucher(oldItems, items)
            )
            handler.post { applyDiffResult(items, result) }
        }.start()
    }

    protected fun applyDiffResult(
        newItems: List<Voucher>,
        diffResult: DiffUtil.DiffResult
    ) {
        // If any list is still queued, the most recently pushed one is scheduled for another diff,
        // unless it is the list just applied. The current result is still dispatched.
        if (pendingUpdates.size > 0) {
            val latest = pendingUpdates.pop()
            pendingUpdates.clear()
            // For example, suppose B is passed while A is still being diffed. The deque holds B
            // and A, and B is popped. Because B is not A, B is scheduled after A's result is
            // applied.
            if (latest !== newItems) updateItemsInternal(latest)
        }
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(
        newItems: List<Voucher>,
        diffResult: DiffUtil.DiffResult
    ) {
        // Replaced before dispatching, because the notifications make RecyclerView read counts and
        // bind positions from the new list.
        list = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tv_voucher_amount: TextView
        var lbl_voucher: TextView
        var lbl_sub_voucher: TextView
        var lbl_claimed: TextView
        var pesoSign: TextView
        var img_voucher: ImageView
        var linBalance: LinearLayout
        var tvRemainingBalance: TextView
        var linVoucherCode: LinearLayout
        var tvVoucherCode: TextView
        var tvCustomerName: TextView
        var lblOff: TextView

        /**
         * Views are looked up once, when the holder is created, so each bind reuses these
         * references.
         */
        init {
            tv_voucher_amount = v.findViewById(R.id.tv_voucher_amount)
            lbl_voucher = v.findViewById(R.id.lbl_voucher)
            lbl_sub_voucher = v.findViewById(R.id.lbl_sub_voucher)
            lbl_claimed = v.findViewById(R.id.lbl_claimed)
            pesoSign = v.findViewById(R.id.pesoSign)
            img_voucher = v.findViewById(R.id.img_voucher)
            linBalance = v.findViewById(R.id.linBalance)
            tvRemainingBalance = v.findViewById(R.id.tvRemainingBalance)
            linVoucherCode = v.findViewById(R.id.linVoucherCode)
            tvVoucherCode = v.findViewById(R.id.tvVoucherCode)
            tvCustomerName = v.findViewById(R.id.tvCustomerName)
            lblOff = v.findViewById(R.id.lblOff)
        }
    }
}
