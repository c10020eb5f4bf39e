/*
 * Shows order rows in a RecyclerView and replaces its list through a debounced DiffUtil pass
 * computed off the main thread. updateItems pushes the list onto pendingUpdates and stores it in
 * newItems, then posts diffUtilRunnable to run 100 ms later, cancelling any earlier post. The
 * runnable copies the current list, diffs it against newItems on a new thread, and posts
 * applyDiffResult back. applyDiffResult may schedule one more pass for a newer list, then
 * dispatchUpdates swaps the list and notifies the adapter.
 */
package com.fentenor.superstore.mvvm.ui.promo

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilPromo
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct
import com.fentenor.superstore.utils.GeneralUtils
import java.util.ArrayDeque
import java.util.Deque
import timber.log.Timber

class PromoReclerviewAdapter (private var list: ArrayList<SOWithProduct>, private var tagFlag: String, private val onItemClicked : (SOWithProduct) -> Unit) : RecyclerView.Adapter<PromoReclerviewAdapter.ViewHolder>()  {



    /**
     * Lists handed to updateItems that have not yet been reconciled; applyDiffResult empties it.
     */
    private val pendingUpdates: Deque<List<SOWithProduct>> = ArrayDeque()
    companion object{
        var REMOVE = "remove"
        var ADD = "add"
        var SELECT = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"

    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
          var chkbx: CheckBox = view.findViewById(R.id.chkbx)
          var order_date: TextView = view.findViewById(R.id.order_date)
          var order_number: TextView = view.findViewById(R.id.order_number)
          var customer_name: TextView = view.findViewById(R.id.customer_name)
          var amount: TextView = view.findViewById(R.id.amount)
          var rlItem: RelativeLayout = view.findViewById(R.id.rlItem)




    }
    /**
     * Set in onCreateViewHolder so that onBindViewHolder can resolve colors, since a holder is
     * created before it is bound.
     */
    lateinit var context: Context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      var view =  LayoutInflater.from(parent.context).inflate(R.layout.list_order_check, parent, false)
        context = parent.context


        return ViewHolder(view)

    }

    override fun getItemCount(): Int {

        return list.size
    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = list[position]

        // Only the empty string becomes "No Name"; a null name is set on the view as is.
        val customer_name = if( data.customer_name == ""){
            "No Name"
        }else{
            data.customer_name
        }

        // Example: a total_promo_discount of 5.0 and a total_promo_voucher of 0.0 give "(type)
        // Promo Disc: 5.0"; a null total throws at the !! check.
        var discountAnvAmount = "(${data.discount_type})"
        if(data.total_promo_discount!! > 0.0){
            discountAnvAmount += " Promo Disc: ${data.total_promo_discount}"
        }
        if(data.total_promo_voucher!! > 0.0){
            discountAnvAmount += " Voucher : ${data.total_promo_voucher}"
        }



        holder.amount.text = discountAnvAmount

        holder.customer_name.text =  customer_name
        holder.order_date.text = GeneralUtils.formatDateOnly(data.created_at?.replace("T", " "))
        holder.order_number.text = data.document_number
        // A "claimed" document number in any letter case shows only the absolute promo discount in
        // blue, so -12.5 shows as 12.5. Because rows are recycled, the else branch must restore
        // visibility and the grey color.
        if(data.document_number!!.lowercase() == "claimed"){
            holder.customer_name.visibility = View.GONE // Hide view
            holder.amount.text = Math.abs(data.total_promo_discount!!).toString()
            holder.amount.setTextColor(ContextCompat.getColor(context, R.color.text_blue))
        } else {
            holder.customer_name.visibility = View.VISIBLE
            holder.amount.setTextColor(Color.parseColor("#6f6f6f"))
        }

        holder.chkbx.visibility = View.GONE
        holder.rlItem.setOnClickListener {
            // Clicks on claimed rows are ignored.
            if(data.document_number!!.lowercase() != "claimed"){
                onItemClicked.invoke(data)
            }
        }



    }

    //Create your member variable that will be your handler
    var handler = Handler()
    /**
     * The latest list from updateItemsInternal, read when the runnable runs, so only the last list
     * posted within the 100 ms window is diffed.
     */
    var newItems: List<SOWithProduct> = ArrayList()
    //Next, we create the Runnable to be called from calculateDiff
    var diffUtilRunnable = Runnable {
        //Store a temporary variable of the old items
        val oldItems = ArrayList(list)
        //Handler to post the result back to the current thread
        val handler = Handler()
        //Start a thread to handle the expensive CPU task
        Thread {
            // The old list was copied before this thread started, so the diff compares two fixed
            // lists.
            val items = newItems
            Timber.d("updateItemsInternal>>>\t${oldItems.size}\t${items.size}")
            val diffResult = DiffUtil.calculateDiff(DiffUtilPromo(oldItems, items))
            handler.post { applyDiffResult(items, diffResult) }
        }.start()
    }

    fun updateItems(newItems: List<SOWithProduct>) {
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }
    fun updateItemsInternal(newItems: List<SOWithProduct>) {
        this.newItems = newItems
        //Debounce the diff calculation
        handler.removeCallbacks(diffUtilRunnable)
        // Repeated calls within 100 ms push the run back, so a burst of updates produces one diff.
        handler.postDelayed(diffUtilRunnable, 100)
    }

    protected fun applyDiffResult(newItems: List<SOWithProduct>, diffResult: DiffUtil.DiffResult) {
        // pendingUpdates is used as a stack, so pop takes the most recently pushed list; each
        // applied result schedules one more diff for it unless it is the list just applied.
        if (pendingUpdates.size > 0) {
            val latest = pendingUpdates.pop()
            pendingUpdates.clear() // the lists pushed before it are stale
            if (latest !== newItems) updateItemsInternal(latest)
        }
        // Runs even when a newer list was rescheduled, so each applied result is shown in turn.
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(newItems: List<SOWithProduct>, diffResult: DiffUtil.DiffResult) {
        // The cast requires callers to pass an ArrayList; any other List type throws
        // ClassCastException here.
        list = newItems as ArrayList<SOWithProduct>
        diffResult.dispatchUpdatesTo(this)
        Timber.d("LIST AFTER DISCPATCH ${list.size}")

    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    fun getItems(): Collection<SOWithProduct> {
        return list
    }

    /**
     * Empties the list in place and makes no notify call.
     */
    fun clearItems(){
        list.clear()
    }




    /**
     * Ids equal positions, so a moved item takes a new id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each position gets its own view type, so a holder is reused only at the same position.
     */
    override fun getItemViewType(position: Int): Int = position
}
