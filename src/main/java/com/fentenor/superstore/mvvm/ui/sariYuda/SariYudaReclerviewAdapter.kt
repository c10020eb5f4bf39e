/*
 * Shows a list of vouchers in a RecyclerView, each row inflated from list_kabisig_voucher and
 * filled with amounts, code and description, and replaces that list by diffing away from the UI
 * thread. New lists enter through updateItems and are debounced on the handler for 100 ms. They
 * are then diffed on a plain background thread against a snapshot of the current list, and the
 * result is posted back to the handler's thread, where list is swapped and the changes are
 * dispatched. The pendingUpdates deque lets a list that arrived during a diff be scheduled once
 * more.
 */
package com.fentenor.superstore.mvvm.ui.sariYuda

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
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilKabisigVoucher
import com.fentenor.superstore.mvvm.data.dto.kabisigVoucher.Voucher
import java.util.ArrayDeque
import java.util.Deque

class SariYudaReclerviewAdapter(
    private var list: List<Voucher>,
    private var tagFlag: String

) :
    RecyclerView.Adapter<SariYudaReclerviewAdapter.ViewHolder>() {


    lateinit var context: Context

    companion object {
        var REMOVE = "remove"
        var ADD = "add"
        var SELECT = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }

    /**
     * Stack of lists passed to updateItems; push puts each at the head, so pop in applyDiffResult
     * yields the most recent one and every older entry is discarded.
     */
    private val pendingUpdates: Deque<List<Voucher>> = ArrayDeque()

    /**
     * The no-argument constructor binds it to the looper of the thread that builds the adapter, so
     * each debounce and each result post runs there.
     */
    var handler = Handler()
    /**
     * Last list handed to updateItemsInternal, read only when the background diff starts, so a
     * later call can change which list an already scheduled diff uses.
     */
    var newItems: List<Voucher> = ArrayList()
    /**
     * Kept as one instance so removeCallbacks can cancel the previously delayed post.
     */
    var diffUtilRunnable = Runnable { runDiffCalculation() }


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val itemView: View = inflater.inflate(R.layout.list_kabisig_voucher, viewGroup, false)
        // Captured from the parent on each inflation and uninitialised until the first row is
        // created.
        context = viewGroup.context
        return ViewHolder(itemView)
    }


    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * Every row gets the same visibility setup and the same bundled logo whatever the voucher
     * holds; only the four text fields come from the voucher at position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val voucher = list[position]

        holder.lbl_sub_voucher.visibility = View.GONE
        holder.lblOff.visibility = View.GONE
        holder.linVoucherCode.visibility = View.VISIBLE
        Picasso.get().load(R.drawable.ic_packworks_logo_variation3)
            .fit()
            .centerInside()
            .placeholder(R.drawable.ic_packworks_logo_variation3)
            .error(R.drawable.ic_packworks_logo_variation3)
            .into(holder.img_voucher);

        holder.linRemitted.visibility = View.VISIBLE
        holder.lbl_claimed.visibility = View.GONE
        holder.tv_voucher_amount.text = voucher.for_remittance_amount
        holder.tvRemiitedAmount.text = voucher.remitted_amount
        holder.tvVoucherCode.text = voucher.voucher_code
        holder.lbl_voucher.text = voucher.description
    }

    /**
     * Update data param for diffUtil
     */
    fun updateItems(newItems: List<Voucher>) {
        // Records the list for applyDiffResult, then debounces: calls with A and then B 40 ms
        // apart cancel the first post and run a single diff against B.
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    /**
     * Prep data for diffUtil
     */
    fun updateItemsInternal(newItems: List<Voucher>) {
        this.newItems = newItems
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    /**
     * diffUtil
     */
    private fun runDiffCalculation() {
        // Snapshot taken on the handler's thread, so the background diff compares against a list
        // that dispatchUpdates cannot swap mid-calculation.
        val oldItems: List<Voucher> = ArrayList(list)

        // The adapter's handler belongs to the main looper, so the result is posted back there.
        Thread { calculateDiffInBackground(oldItems, handler) }.start()
    }

    /**
     * diffUtil
     */
    private fun calculateDiffInBackground(oldItems: List<Voucher>, handler: Handler) {
        // Reads the field rather than a parameter, so it takes the most recently set list, which
        // may be newer than the one that triggered this run.
        val items = newItems
        val result: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(DiffUtilKabisigVoucher(oldItems, items))
        // The result is applied on the handler's thread because dispatchUpdatesTo sends notify
        // calls, which RecyclerView expects on the main thread.
        handler.post { applyDiffOnMainThread(items, result) }
    }

    /**
     * diffUtil
     */
    private fun applyDiffOnMainThread(items: List<Voucher>, diffResult: DiffUtil.DiffResult) {

        applyDiffResult(items, diffResult)


    }

    /**
     * run diffUtil
     */
    protected fun applyDiffResult(
        newItems: List<Voucher>,
        diffResult: DiffUtil.DiffResult
    ) {
        if (pendingUpdates.size > 0) {
            // The newest queued list schedules another delayed diff unless it is the list just
            // applied. The current result is still dispatched below.
            val latest = pendingUpdates.pop()
            // Example: if B arrives while the diff for A runs, pop returns B, B !== A, so B is
            // rescheduled while A is still dispatched first; clearing makes the next apply skip
            // this block unless updateItems runs again.
            pendingUpdates.clear()
            if (latest !== newItems) updateItemsInternal(latest)
        }
        dispatchUpdates(newItems, diffResult)
    }

    /**
     * dispatch update for recyclerview adapter
     */
    protected fun dispatchUpdates(
        newItems: List<Voucher>,
        diffResult: DiffUtil.DiffResult
    ) {

        // list must change before dispatch so getItemCount and onBindViewHolder report the new
        // positions when the notify calls arrive.
        list = newItems
        diffResult.dispatchUpdatesTo(this)

    }


    /**
     * Looks up each row view once per inflated row, so binding only sets values.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tv_voucher_amount: TextView
        var lbl_voucher: TextView
        var lbl_sub_voucher: TextView
        var lbl_claimed: TextView
        var pesoSign: TextView
        var img_voucher: ImageView
        var linVoucherCode: LinearLayout
        var linRemitted: LinearLayout
        var tvVoucherCode: TextView
        var tvRemiitedAmount: TextView
        var lblOff: TextView

        init {
            tv_voucher_amount = view.findViewById(R.id.tv_voucher_amount)
            lbl_voucher = view.findViewById(R.id.lbl_voucher)
            lbl_sub_voucher = view.findViewById(R.id.lbl_sub_voucher)
            lbl_claimed = view.findViewById(R.id.lbl_claimed)
            pesoSign = view.findViewById(R.id.pesoSign)
            img_voucher = view.findViewById(R.id.img_voucher)
            linVoucherCode = view.findViewById(R.id.linVoucherCode)
            linRemitted = view.findViewById(R.id.linRemitted)
            tvVoucherCode = view.findViewById(R.id.tvVoucherCode)
            tvRemiitedAmount = view.findViewById(R.id.tvRemiitedAmount)
            lblOff = view.findViewById(R.id.lblOff)
        }
    }

}
