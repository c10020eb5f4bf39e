/*
 * Shows customers in a RecyclerView, one row per customer with customer name, owner name and a
 * SELECT button that passes that row's Customer to onItemClicked. New lists come in through
 * updateItems, which assigns customerList; its setter hands the list to an AsyncListDiffer. The
 * differ compares old and new lists off the main thread, then dispatches row inserts, removals and
 * changes to this adapter. getItemCount and onBindViewHolder read the differ's current list, which
 * can lag behind customerList until a diff finishes, while getItems returns customerList itself.
 */
package com.fentenor.superstore.mvvm.ui.ui_common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.ListDirectoryBinding
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import timber.log.Timber

class CustomerSearchRecyclerViewAdapter(
    private var mContext: Context?,
    private var tagFlag: String,
    private val onItemClicked: (Customer) -> Unit,
) : RecyclerView.Adapter<CustomerSearchRecyclerViewAdapter.ViewHolder>() {

    companion object{
        var REMOVE = "remove"
        var ADD = "add"
        var SELECT = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }

    private var customerList: List<Customer> = ArrayList()
        set(value) {
            Timber.d(">>>set here ${field.size}")
            field = value
            // AsyncListDiffer ignores a resubmitted identical list instance, so changing a list in
            // place and passing it back refreshes no rows.
            differ.submitList(value)
        }

    private val diffCallBack = object : DiffUtil.ItemCallback<Customer>(){

        // Asked only for pairs that already share a customer_id; returning false makes the differ
        // rebind that row.
        override fun areContentsTheSame(oldItem: Customer, newItem: Customer): Boolean {
            Timber.d("content same ? ${oldItem == newItem}")
            return oldItem == newItem
        }

        // Row identity is customer_id, so a customer whose name changed keeps its row and is
        // rebound rather than removed and reinserted.
        override fun areItemsTheSame(oldItem: Customer, newItem: Customer): Boolean {
            Timber.d("item same ? ${oldItem.customer_id == newItem.customer_id}")
            return oldItem.customer_id == newItem.customer_id
        }

    }

    /**
     * Must stay below diffCallBack: initializers run in declaration order, so moving this up would
     * give AsyncListDiffer a null callback.
     */
    private val differ = AsyncListDiffer(this, diffCallBack)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomerSearchRecyclerViewAdapter.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ListDirectoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    inner class ViewHolder(private val binding: ListDirectoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Customer) {
            binding.nameText.text = data.customer_name
            binding.subnameText.text = data.owner_name

            binding.linCustomer.setOnClickListener {  }

            // Needs mContext non-null, or the !! throws; secondCol is hidden only when both tablet
            // and landscape flags are true.
            if (mContext!!.resources.getBoolean(R.bool.isTablet)){
                if (mContext!!.resources.getBoolean(R.bool.isTabletLandscape)) {
                    binding.secondCol.visibility = View.GONE
                }
            }

            binding.getOrderBtn.text = "SELECT"

            // Set on every bind so a recycled holder reports the customer bound now, not an
            // earlier one.
            binding.getOrderBtn.setOnClickListener {
                onItemClicked.invoke(data)
            }
        }
    }

    override fun onBindViewHolder(holder: CustomerSearchRecyclerViewAdapter.ViewHolder, position: Int) {
        // Reads the row from the differ's list, not from customerList.
        holder.bind(differ.currentList[position])
    }

    /**
     * May return a list that the differ has not yet displayed.
     */
    fun getItems(): List<Customer> {
        return customerList
    }

    fun updateItems(newItems: List<Customer>) {
        customerList = newItems
    }

}
