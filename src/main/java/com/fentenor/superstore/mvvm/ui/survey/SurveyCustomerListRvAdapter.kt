/*
 * Binds each SurveyCustomer into the ListSurveyBinding row layout that SurveyListRvAdapter also
 * fills. updateItems replaces the list and redraws it.
 */
package com.fentenor.superstore.mvvm.ui.survey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.databinding.ListSurveyBinding
import com.fentenor.superstore.mvvm.data.dto.survey.SurveyCustomer

/**
 * The stores asked to answer the selected survey, with their survey status; a tap hands the store
 * to onItemClicked. pageFlag names the view that shows the list.
 */
class SurveyCustomerListRvAdapter(
    private val pageFlag: String,
    private val onItemClicked: (SurveyCustomer) -> Unit
) : RecyclerView.Adapter<SurveyCustomerListRvAdapter.ViewHolder>() {

    var items: List<SurveyCustomer> = emptyList()
        private set

    inner class ViewHolder(private val binding: ListSurveyBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: SurveyCustomer) = with(binding) {
            // The title and description slots carry the customer's name and code.
            tvTitle.text = data.customer_name
            tvDescription.text = data.customer_code
            // A customer row has no date or store count, so every bind blanks the date and hides
            // the count block, including binds into reused holders.
            tvDate.text = ""
            tvSurveyStatus.text = data.survey_status
            tvStoreStatus.text = data.store_status
            linMicroStoreCountLbl.visibility = View.GONE
            // The listener is set again on each bind so a reused holder passes on the customer it
            // now shows.
            surveyItem.setOnClickListener { onItemClicked(data) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListSurveyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Keeps the given list as it is and redraws every row.
     */
    fun updateItems(newItems: List<SurveyCustomer>) {
        items = newItems
        notifyDataSetChanged()
    }
}
