/*
 * Binds credit transactions to rows that use one of two layouts, chosen by tagFlag. The
 * FspTransactionHistory layout shows the amount, date, note and a more button that reports the
 * item through onItemClicked. The FspTransactionMegaHistory layout shows the date, remarks,
 * customer and an amount tagged CASH OUT or CASH IN. New lists go through the caTransactionList
 * setter into an AsyncListDiffer, which computes changes off the main thread and notifies this
 * adapter. Counting and binding read the differ's currentList, so rows reflect the last finished
 * diff.
 */
package com.fentenor.superstore.mvvm.ui.sariFund

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.ListCaTransactionBinding
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CATransaction
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.FspTransactionMegaHistory
import com.fentenor.superstore.utils.GeneralUtils
import timber.log.Timber
import java.util.ArrayList

class CaTransactionRecyclerViewAdapter(

    private var mContext: Context,
    private var arr : List<CATransaction>,
    private var tagFlag : String,
    private val onItemClicked: (transaction: CATransaction) -> Unit

) : RecyclerView.Adapter<CaTransactionRecyclerViewAdapter.ViewHolder>() {

    companion object {
        var REMOVE = "remove"
        var ADD = "add"
        var SELECT = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }
    var isTablet = false

    init {
        // The isTablet value is read once from a boolean resource when the adapter is constructed.
        isTablet = mContext.resources.getBoolean(R.bool.isTablet)
    }

    /**
     * Rows count as the same item when their credit_transaction_id values match, and as unchanged
     * when the two objects are equal by ==.
     */
    private val diffCallBack = object : DiffUtil.ItemCallback<CATransaction>() {
        override fun areContentsTheSame(
            oldItem: CATransaction,
            newItem: CATransaction
        ): Boolean = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: CATransaction,
            newItem: CATransaction
        ): Boolean {
            Timber.d("old : new >>"+ (oldItem.credit_transaction_id == newItem.credit_transaction_id))
            return (oldItem.credit_transaction_id == newItem.credit_transaction_id)
        }
    }

    private val differ = AsyncListDiffer(this, diffCallBack)

    /**
     * The field holds the latest submitted list, even while the differ is still working on it.
     * Appending builds on this field, so two quick appends both survive.
     */
    var caTransactionList: List<CATransaction> = ArrayList()
        set(value) {
            field = value

            differ.submitList(value)
        }
    inner class ViewHolder(private val binding: ListCaTransactionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val transactionItem = differ.currentList[position]

            var isInterest = false
            Timber.d("trigger")
            // Both layouts are hidden first because holders are recycled. A row whose tagFlag
            // matches neither tag therefore stays blank.
            binding.linPerTransactionListMicro.visibility = View.GONE
            binding.linPerTransactionList.visibility = View.GONE


            if (tagFlag == FspTransactionHistory.TAG){
                binding.linPerTransactionListMicro.visibility = View.VISIBLE


                // The amount is a nullable value parsed to a double. A null amount throws here.
                binding.tvMicroAmount.text = mContext.getString(R.string.price_label,
                    GeneralUtils.formatMoneyNoComma(transactionItem.amount!!.toDouble()))

                // The created_at value is reformatted from yyyy-MM-dd HH:mm:ss to a day, short
                // month and year form.
                binding.tvMicroDate.text = GeneralUtils.formatDynamicDateTime(transactionItem.created_at, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy")
                binding.tvDescription.text = transactionItem.note

                binding.imgMore.setOnClickListener {
                    onItemClicked.invoke(transactionItem)
                }

                // The note is checked for "interest" in any letter case. A null note counts as not
                // interest, and the more button is hidden for interest rows.
                if (transactionItem.note?.lowercase()?.contains("interest") == true){
                    isInterest = true
                }
                if (isInterest){
                    binding.imgMore.visibility = View.GONE
                } else {
                    binding.imgMore.visibility = View.VISIBLE
                }


            }else if (tagFlag == FspTransactionMegaHistory.TAG){
                binding.linPerTransactionList.visibility = View.VISIBLE
                    binding.tvDate.text = GeneralUtils.formatDynamicDateTime(transactionItem.created_at, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy")

                binding.tvType.text = transactionItem.remarks
                binding.tvFromto.text = transactionItem.customer_name
                if (isTablet){
                    // Only an exact "credit" type is labelled CASH OUT. Any other value, including
                    // null, is labelled CASH IN.
                    if (transactionItem.transaction_type == "credit") {

                        binding.tvCashin.text = mContext.getString(R.string.price_label,
                            GeneralUtils.formatMoneyNoComma(transactionItem.amount!!.toDouble())) + "\nCASH OUT"
                    } else {
                        binding.tvCashin.text = mContext.getString(R.string.price_label,
                            GeneralUtils.formatMoneyNoComma(transactionItem.amount!!.toDouble())) + "\nCASH IN"
                    }
                } else {
                    if (transactionItem.transaction_type == "credit") {
                        binding.tvCashin.text = mContext.getString(R.string.price_label,
                            GeneralUtils.formatMoneyNoComma(transactionItem.amount?.toDouble()!!)) + "\nCASH OUT"
                    } else {
                        binding.tvCashin.text = mContext.getString(R.string.price_label,
                            GeneralUtils.formatMoneyNoComma(transactionItem.amount?.toDouble()!!)) + "\nCASH IN"
                    }

                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = ListCaTransactionBinding.inflate(inflater, parent, false)

        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {

        // This logs the size of the submitted list, which can differ from the returned count while
        // a diff is still pending.
        Timber.d("COUNT" + caTransactionList.size)
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)

    }

    fun updateItems(newItems: List<CATransaction>) {
        Timber.d("UPDATE ITEM")
        // Replacing the list runs a diff against the shown rows rather than redrawing them all.
        caTransactionList = newItems
    }
    fun appendItems(newItems: List<CATransaction>) {
        // A new list is built from the old one plus the new items. For example, 2 existing and 3
        // new items give a 5-item list that is submitted for diffing.
        caTransactionList = caTransactionList + newItems
    }

}
