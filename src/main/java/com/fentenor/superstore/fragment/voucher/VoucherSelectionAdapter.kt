/*
 * Shows vouchers as selectable cards in a RecyclerView and turns each tap into an updated running
 * voucher total that is reported to the host fragment. Binding reads the order totals from the
 * constructor bundle. It fills the card from the voucher's discount, promo and policy fields, then
 * attaches a click handler that checks promo conflicts, adjusts totalVoucher and writes isSelected
 * back. New lists pass through updateItems: they are stacked, debounced by 100 ms on handler,
 * diffed on a worker thread and posted back. The newest list replaces list before DiffUtil
 * dispatches the changes.
 */
package com.fentenor.superstore.fragment.voucher

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.fentenor.businesspack_db.model.instore_voucher.Voucher
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilVoucher
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import java.util.ArrayDeque
import java.util.Deque
import java.util.Locale
import timber.log.Timber

/**
 * mContext serves strings, toasts, dialogs and the cache; fragment must implement AdapterCallback;
 * bundle is dereferenced with !! on every bind, so it must be non-null before the first item is
 * shown.
 */
class VoucherSelectionAdapter(
    private var mContext: Context,
    private var tmplist: List<Voucher>,
    private var fragment: Fragment,
    private var bundle: Bundle?
): RecyclerView.Adapter<VoucherSelectionAdapter.ViewHolder>() {

    /**
     * selectedVouchersVar is read on every tap to find promo conflicts; voucherItemOnclick
     * receives the tapped voucher, its new checked state, the running totalVoucher and the
     * holder's adapter position.
     */
    interface AdapterCallback{
        val selectedVouchersVar : ArrayList<Voucher>
        fun voucherItemOnclick(voucher: Voucher, flag: Boolean, voucherAmt: Double, adapterPosition: Int)
    }

    companion object {
        var SELECT = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }

    var cache: Cache = Cache.getInstance(mContext)

    var totalOrder: Double = 0.0
    /**
     * Running sum of amounts applied by taps; only the click handler changes it, and list updates
     * leave it untouched.
     */
    var totalVoucher: Double = 0.0
    var totalPromoVoucher: Double = 0.0
    var totalSales: Double = 0.0

    /**
     * The list actually displayed; only dispatchUpdates replaces it, so item count and binding
     * match the last dispatched diff.
     */
    var list: List<Voucher> = tmplist
    // Other goods we need to keep track of for DiffUtil
    private val pendingUpdates: Deque<List<Voucher>> = ArrayDeque()
    /**
     * List the next diffUtilRunnable run will diff; each updateItemsInternal call overwrites it,
     * so only the last list within the 100 ms window is used.
     */
    var newItems: List<Voucher> = ArrayList()
    /**
     * Handler() attaches to the looper of the thread that builds the adapter, which is where the
     * debounced diff is started and its result applied.
     */
    var handler = Handler()
    var allowclick: Boolean = true

    private var callback: VoucherSelectionAdapter.AdapterCallback? = null

    init {
        try {
            // The cast fails at construction, not on first tap, when the fragment lacks the
            // callback; the rethrow only gives a clearer message.
            callback = fragment as VoucherSelectionAdapter.AdapterCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Fragment must implement AdapterCallback.")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_voucher, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pos = position
        val voucher = list[pos]
        // Bundle.getDouble returns 0.0 for a missing key, so an absent total_order makes every
        // later left value zero or negative.
        val total_sales = bundle!!.getDouble("total_sales")
        val total_order = bundle!!.getDouble("total_order")

        // Checked state comes from voucher.isSelected, which the click handler sets, so recycled
        // rows keep the right tick.
        holder.cardVoucher.isChecked = voucher.isSelected

        // Defaults are reset on each bind because holders are recycled; the branches below only
        // override them.
        holder.lblVoucher.text = "VOUCHER"
        holder.lbl_sub_voucher.visibility = View.VISIBLE
        holder.linVoucherCode.visibility = View.GONE
        holder.linBalance.visibility = View.GONE

        val db_identifier = Constants.getDbIdentifier()
        // Case-insensitive match on the db identifier picks the drawable; the same image is also
        // used as placeholder and error image.
        if (db_identifier.lowercase().contains("selecta")) {
            Picasso.get().load(R.drawable.categ_all_selecta_500).fit().centerInside()
                .placeholder(R.drawable.categ_all_selecta_500)
                .error(R.drawable.categ_all_selecta_500).into(holder.img_voucher)
        } else {
            if (
                voucher.voucher_type?.lowercase() == "sari-yuda"
            ){
                Picasso.get().load(R.drawable.ic_packworks_logo_variation3).fit().centerInside()
                    .placeholder(R.drawable.ic_packworks_logo_variation3)
                    .error(R.drawable.ic_packworks_logo_variation3).into(holder.img_voucher)
            } else {
                Picasso.get().load(R.drawable.ic_packworks_logo_variation3).fit().centerInside()
                    .placeholder(R.drawable.ic_packworks_logo_variation3)
                    .error(R.drawable.ic_packworks_logo_variation3).into(holder.img_voucher)
            }
        }

        holder.linClick.visibility = View.GONE
        // price_off is compared as text, so only exactly "0" means a percent voucher;
        // percent_discount 15 shows "15%" without the peso sign, while "0.00" falls to the money
        // branch.
        if (voucher.price_off == "0") {
            holder.tv_voucher_amount.text =
                mContext.getString(R.string.sell_amount, "${voucher.percent_discount}%")
            holder.lbl_voucher.text = voucher.description
            holder.pesoSign.visibility = View.GONE
            holder.lblOff.visibility = View.VISIBLE
        } else {
            holder.tv_voucher_amount.text = mContext.getString(
                R.string.sell_amount, GeneralUtils.formatMoneyNoPHP(
                    voucher.price_off.toDouble()
                )
            )
            holder.lbl_voucher.text = voucher.description

            // A promo voucher with qualifier items replaces the amount; qualifier_items 2 shows
            // "Free Item (2)" with peso sign and "off" hidden.
            if (voucher.promo_id != null && voucher.promo_id != "" && voucher.qualifier_items > 0) {
                var promo_items = ""
                if (voucher.items != null) {
                    for (promo_item in voucher.items) {
                        promo_items += "\n" + promo_item.text
                    }
                }
                holder.pesoSign.visibility = View.GONE
                holder.lblOff.visibility = View.GONE
                holder.tv_voucher_amount.text = mContext.getString(
                    R.string.sell_amount,
                    "Free Item (${voucher.qualifier_items})"
                )
            } else {
                holder.pesoSign.visibility = View.VISIBLE
                holder.lblOff.visibility = View.VISIBLE
            }

            // The policy value is compared as the string "true"; when set, a balance row appears
            // for non-promo vouchers that carry a balance.
            if (PolicyChecker.policy.kabisig.equals("true")) {

                if (voucher.balance != null && voucher.promo_id == null) {
                    holder.linBalance.visibility = View.VISIBLE
                    holder.tvRemainingBalance.text = voucher.balance
                }

                if (voucher.promo_id != null && voucher.promo_id != "" && voucher.qualifier_items > 0) {
                    var promo_items = ""
                    if (voucher.items != null) {
                        for (promo_item in voucher.items) {
                            promo_items += "\n" + promo_item.text
                        }
                    }
                    holder.pesoSign.visibility = View.GONE
                    holder.lblOff.visibility = View.GONE
                    holder.tv_voucher_amount.text = mContext.getString(
                        R.string.sell_amount,
                        "Free Item (${voucher.qualifier_items})"
                    )
                } else {
                    holder.pesoSign.visibility = View.VISIBLE
                    holder.lblOff.visibility = View.VISIBLE
                }

                holder.linVoucherCode.visibility = View.VISIBLE
                holder.tvVoucherCode.text = voucher.voucher_code


            } else {
                holder.linVoucherCode.visibility = View.VISIBLE
                holder.tvVoucherCode.text = voucher.voucher_code
            }

            // Promo vouchers take the promo header, e.g. promo_number "7" gives "PROMO VOUCHER
            // #7"; INVISIBLE hides expiry and code but keeps their space.
            if (voucher.promo_id != null && voucher.promo_id != "") {
                holder.lblVoucher.text = "PROMO VOUCHER"
                if (voucher.promo_number != null && voucher.promo_number != "")
                    holder.lblVoucher.text = "PROMO VOUCHER #${voucher.promo_number}"

                holder.lbl_voucher.text = voucher.promo_title
                holder.lbl_sub_voucher.visibility = View.INVISIBLE
                holder.linVoucherCode.visibility = View.INVISIBLE
            }
        }

        // The handler captures this bind's voucher and total_order, and totalVoucher is shared by
        // every card's handler.
        holder.cardVoucher.setOnClickListener {

            callback?.let {
                // Selecting a second voucher with the same non-empty promo_id is refused before
                // any total changes; deselecting stays allowed because the check needs
                // !voucher.isSelected.
                if (it.selectedVouchersVar.size > 0) {
                    for (item in it.selectedVouchersVar) {
                        if (item.promo_id != null && item.promo_id != "" &&
                            voucher.promo_id != null && voucher.promo_id != ""
                        ) {

                            if (item.promo_id == voucher.promo_id && !voucher.isSelected) {
                                Toast.makeText(
                                    mContext,
                                    "You can only avail 1 voucher with the same promo number.",
                                    Toast.LENGTH_SHORT
                                ).show()

                                return@setOnClickListener
                            }

                        }
                    }
                }
            }

            ProgressDialogUtils.showDialog("Please wait...", mContext, false)

            // Amount still open, e.g. order 500 with 300 already applied leaves 200.
            val left = total_order - totalVoucher
            // A null or empty balance counts as 0.00, so toggling such a voucher leaves the total
            // unchanged.
            val voucher_balance = if (voucher.balance == null || voucher.balance.equals("")) {
                "0.00"
            } else {
                voucher.balance
            }


            Timber.d("???? order $total_order")
            Timber.d("???? left  $left")
            Timber.d("???? before $totalVoucher")

            // The new state is the inverse of the card's current check; rejections below force it
            // back to false.
            var isChecked = !holder.cardVoucher.isChecked
            var balance = voucher_balance.toDouble()

            // Sari-yuda vouchers are capped at the remaining order amount
            if (voucher.voucher_type?.lowercase() == "sari-yuda"){
                // Cap example: order 500, applied 300, balance 250 gives left 200, so 200 is added
                // and kept in temp_amount for an exact later subtraction.
                if (balance > left) {
                    balance = left
                }
                // When nothing is left, an already selected voucher can still be removed by
                // subtracting its stored temp_amount.
                if (left <= 0 && voucher.isSelected) {
                    totalVoucher -= voucher.temp_amount
                    voucher.temp_amount = 0.0
                }else if(left <= 0) {
                    callAlert("Your applied voucher is greater than your order / remaining amount.")
                    isChecked = false
                }else if(isChecked){
                    totalVoucher += balance
                    voucher.temp_amount = balance
                }else {
                    totalVoucher -= voucher.temp_amount
                    voucher.temp_amount = 0.0
                }
            }
            else{
                // Other voucher types add or subtract their full balance with no cap.
                if (isChecked) {
                    if (left <= 0 && voucher.isSelected) {
                        totalVoucher -= voucher_balance.toDouble()
                    }else{


                            // Rejects a balance above the open amount or the whole order unless
                            // the cached company contains "selecta"; e.g. order 500, nothing
                            // applied, balance 600 is rejected elsewhere but added in full there.
                            if ((left < voucher_balance.toDouble() || total_order < voucher_balance.toDouble()) &&
                                !cache.getString("company").lowercase(Locale.getDefault()).contains("selecta")
                            ) {
                                callAlert("Your applied voucher is greater than your order / remaining amount.")
                                isChecked = false
                            } else if(left <= 0) {
                                // With nothing left, the selecta company is refused while others
                                // still add the balance.
                                if(cache.getString("company").lowercase(Locale.getDefault()).contains("selecta")){
                                    callAlert("Your applied voucher is greater than your order / remaining amount.")
                                    isChecked = false
                                }else{
                                    totalVoucher += voucher_balance.toDouble()
                                }
                            } else {
                                totalVoucher += voucher_balance.toDouble()
                            }


                    }


                } else {
                    // Unchecking removes the full balance, matching what was added on selection.
                    totalVoucher -= voucher_balance.toDouble()
                }
            }

            Timber.d("???? after $totalVoucher")

            // Writing the state back lets later binds show it before the fragment is told the new
            // total.
            voucher.isSelected = isChecked

            // adapterPosition can be RecyclerView.NO_POSITION if the holder is no longer bound.
            callback?.voucherItemOnclick(voucher, isChecked, totalVoucher, holder.adapterPosition)

            allowclick = true
        }

        // Expiry text is set on every bind; promo cards keep it hidden.
        holder.lbl_sub_voucher.text = mContext.getString(
            R.string.valid_until, GeneralUtils.formatDateOnlyV3(voucher.expiry_dated_at)
        )
    }

    /**
     * Every message is prefixed with "Cannot apply vouchers." and shown in a dismiss-only dialog.
     */
    private fun callAlert(msg: String) {
        AlertDialog.Builder(mContext)
            .setTitle("Error!!!")
            .setMessage("Cannot apply vouchers. $msg")
            .setPositiveButton("Ok") { dialog, which -> dialog.dismiss() }
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()
    }

    /**
     * The list is pushed so applyDiffResult can tell whether a newer one arrived while a diff was
     * running.
     */
    fun updateItems(newItems: List<Voucher>) {
        Timber.d("updateItems>>>\t${list.size}\t${newItems.size}")

        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    /**
     * Runs on handler's thread: it copies list so later changes cannot affect the diff, computes
     * it on a new thread, and posts the result through workHandler, which is bound to the same
     * looper.
     */
    var diffUtilRunnable = Runnable {
        val oldItems: List<Voucher> = ArrayList(list)
        val items = newItems
        val workHandler = Handler()
        val diffUtilThread: Thread = object : Thread() {
            override fun run() {
                Timber.d("updateItemsInternal>>>\t" + oldItems.size + "\t" +
                        items.size)
                val diffResult: DiffUtil.DiffResult =
                    DiffUtil.calculateDiff(DiffUtilVoucher(oldItems, items))
                Timber.d("updateItemsInternal>>>diffResult\t" + Gson().toJson(diffResult))
                workHandler.post(Runnable { applyDiffResult(items, diffResult) })
            }
        }
        diffUtilThread.start()
    }

    /**
     * Debounce: removing the pending run and reposting means three calls 50 ms apart produce one
     * diff, against the last list.
     */
    fun updateItemsInternal(newItems: List<Voucher>) {
        this.newItems = newItems
        // Add delay
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    protected fun applyDiffResult(
        newItems: List<Voucher>,
        diffResult: DiffUtil.DiffResult
    ) {
        // pop returns the newest list and clear drops older ones; if the newest is not the one
        // just diffed (reference check), another round is scheduled, yet this result is still
        // dispatched.
        if (pendingUpdates.size > 0) {
            val latest = pendingUpdates.pop()
            pendingUpdates.clear()
            if (latest !== newItems) updateItemsInternal(latest)
        }
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(
        newItems: List<Voucher>,
        diffResult: DiffUtil.DiffResult
    ) {
        // list must change before dispatchUpdatesTo so the notify calls see the new item count.
        list = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Views are looked up once per inflated row and reused on every bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var img_voucher: ImageView = view.findViewById(R.id.img_voucher)
        var linClick: LinearLayout = view.findViewById(R.id.linClick)
        var tv_voucher_amount: TextView = view.findViewById(R.id.tv_voucher_amount)
        var lbl_voucher: TextView = view.findViewById(R.id.lbl_voucher)
        var lbl_sub_voucher: TextView = view.findViewById(R.id.lbl_sub_voucher)
        var cardVoucher: MaterialCardView = view.findViewById(R.id.cardVoucher)
        var linBalance: LinearLayout = view.findViewById(R.id.linBalance)
        var tvRemainingBalance: TextView = view.findViewById(R.id.tvRemainingBalance)
        var linVoucherCode: LinearLayout = view.findViewById(R.id.linVoucherCode)
        var tvVoucherCode: TextView = view.findViewById(R.id.tvVoucherCode)
        var lblOff: TextView = view.findViewById(R.id.lblOff)
        var pesoSign: TextView = view.findViewById(R.id.pesoSign)
        var lblVoucher: TextView = view.findViewById(R.id.lblVoucher)
    }

}
