/*
 * Shows a list of CATransaction records in a RecyclerView, one row per transaction. Lists assigned
 * through caTransactionList or updateItems go to an AsyncListDiffer. The differ compares each new
 * list with the old one off the main thread. It then publishes its currentList, which getItemCount
 * and onBindViewHolder read. Each bound row shows a label, the note and a reformatted creation
 * date, and passes its transaction to the click callback.
 */
package com.fentenor.superstore.mvvm.ui.inbox

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.databinding.ListCaTransactionInboxBinding
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CATransaction
import com.fentenor.superstore.utils.GeneralUtils
import timber.log.Timber

class InboxRecyclerViewAdapter(
    private var mContext: Context?,
    private var tagFlag: String,
    private val onItemClicked: (CATransaction) -> Unit
) : RecyclerView.Adapter<InboxRecyclerViewAdapter.ViewHolder>() {

    var handler: Handler = Handler()
    var newItems: List<CATransaction> = arrayListOf()
    var arrayList: List<CATransaction> = arrayListOf()
    inner class ViewHolder(private val binding: ListCaTransactionInboxBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(fsp: CATransaction) {

                with(binding) {
                    // The label falls back to note only when remarks is null, so an empty remarks
                    // string is still shown as is.
                    tvType.text = if (fsp.remarks == null){
                        fsp.note
                    }else{
                        fsp.remarks
                    }
                    tvFromto.text = fsp.note
                    // created_at must match the pattern "yyyy-MM-dd HH:mm:ss" to be converted to
                    // day, abbreviated month and year.
                    tvDate.text = GeneralUtils.formatDynamicDateTime(fsp.created_at, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy")
                    // The listener is replaced on every bind, so a recycled row reports the
                    // transaction it currently shows, not an earlier one.
                    cardItem.setOnClickListener {
                        onItemClicked(fsp)
                    }
                }
            }
    }

    /**
     * Rows with equal transaction_id count as the same item, so the differ reports updates or
     * moves for them instead of a removal plus an insertion. areContentsTheSame then decides
     * whether that row is rebound.
     */
    private val diffCallBack = object : DiffUtil.ItemCallback<CATransaction>() {
        override fun areItemsTheSame(
            oldItem: CATransaction,
            newItem: CATransaction
        ): Boolean {
            Timber.d(">>> oldItem.transaction_id  == newItem.transaction_id >" + (oldItem.transaction_id  == newItem.transaction_id))
            return oldItem.transaction_id  == newItem.transaction_id
        }

        override fun areContentsTheSame(oldItem: CATransaction, newItem: CATransaction): Boolean {
            return oldItem  == newItem
        }
    }

    /**
     * The differ sends change notifications to this adapter. Its currentList, not the
     * caTransactionList field, is what the adapter counts and binds. The field changes at once,
     * while currentList changes only after the diff finishes.
     */
    private val differ = AsyncListDiffer(this, diffCallBack)
    companion object {
        var REMOVE  = "remove"
        var ADD  = "add"
        var SELECT   = "SELECT"
        var EDIT_FLAG  = "edit"
        var DELETE_FLAG = "delete"
    }

    /**
     * Assigning this stores the list and hands it to the differ, which diffs off the main thread,
     * then publishes the list used for counting and binding and sends the change notifications.
     */
    var caTransactionList: List<CATransaction> = arrayListOf()
        set(value) {
            field = value
            differ.submitList(value)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListCaTransactionInboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Stays zero until the first submitted list has been published.
     */
    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(differ.currentList[position])

    }

    /**
     * The parameter shadows the newItems property. Assigning caTransactionList runs its setter, so
     * the list goes through the differ.
     */
    fun updateItems(newItems: List<CATransaction>) {

        this.caTransactionList = newItems
    }
}
