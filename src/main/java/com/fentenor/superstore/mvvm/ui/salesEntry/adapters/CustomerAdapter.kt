/*
 * Lists the customers a sales entry can pick from in a RecyclerView. The caller replaces the whole
 * list through updateItems, which redraws every row. Each bound row shows one customer's name,
 * code and contact number, and a tap on it passes that Customer to onItemClicked.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.databinding.ListCustomerSelectionBinding
import com.fentenor.superstore.mvvm.data.dto.customer.Customer

/**
 * The customers of the sales entry's customer picker; a tap hands the row to onItemClicked.
 */
class CustomerAdapter(
    private val onItemClicked: (Customer) -> Unit
) : RecyclerView.Adapter<CustomerAdapter.ViewHolder>() {

    /**
     * Readable by callers, but replaced only through updateItems.
     */
    var items: List<Customer> = emptyList()
        private set

    inner class ViewHolder(private val binding: ListCustomerSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Customer) = with(binding) {
            customerName.text = data.customer_name
            customerAddress.text = data.customer_code
            customerContact.text = data.contact_number
            // Set on every bind, so a recycled row reports the customer it now shows.
            linCustomerItem.setOnClickListener { onItemClicked(data) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListCustomerSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    fun updateItems(newItems: List<Customer>) {
        items = newItems
        notifyDataSetChanged()
    }
}
