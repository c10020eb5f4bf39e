package com.fentenor.superstore.mvvm.ui.productRequest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.databinding.ListProductRequestBinding
import com.fentenor.superstore.mvvm.data.dto.productRequest.ProductRequest

/**
 * The product requests of the store. A request not yet answered offers three actions, each handed
 * to onAction as the request with the status it chose: "Approved" (make it a product), "Existing"
 * (bind it to a product already in stock) or "Disapproved".
 */
class ProductRequestAdapter(
    private val onAction: (ProductRequest) -> Unit
) : RecyclerView.Adapter<ProductRequestAdapter.ViewHolder>() {

    var items: List<ProductRequest> = emptyList()
        private set

    inner class ViewHolder(private val binding: ListProductRequestBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ProductRequest) = with(binding) {
            itemDescription.text = data.description
            itemRemarks.text = data.remarks
            itemStatus.text = data.status

            val answered = data.status in listOf(APPROVED, EXISTING, DISAPPROVED)
            linActionBtn.visibility = if (answered) View.GONE else View.VISIBLE

            approveBtn.setOnClickListener { onAction(data.copy(status = APPROVED)) }
            existingBtn.setOnClickListener { onAction(data.copy(status = EXISTING)) }
            disapproveBtn.setOnClickListener { onAction(data.copy(status = DISAPPROVED)) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListProductRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    fun updateItems(newItems: List<ProductRequest>) {
        items = newItems
        notifyDataSetChanged()
    }

    companion object {
        const val APPROVED = "Approved"
        const val EXISTING = "Existing"
        const val DISAPPROVED = "Disapproved"
    }
}
