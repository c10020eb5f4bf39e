/*
 * Binds each Survey into a ListSurveyBinding row and passes taps to onItemClicked. updateItems
 * replaces the list and redraws all rows. pageFlag, fixed when the adapter is built, decides for
 * every row whether the store count block shows.
 */
package com.fentenor.superstore.mvvm.ui.survey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.databinding.ListSurveyBinding
import com.fentenor.superstore.mvvm.data.dto.survey.Survey
import com.fentenor.superstore.utils.GeneralUtils

/**
 * The surveys of SurveyList; a tap hands the survey to onItemClicked. In the dealers' micro view
 * (pageFlag SurveyList.TAG_DEALERS_MICROVIEW) a row also shows how many stores took part.
 */
class SurveyListRvAdapter(
    private val pageFlag: String,
    private val onItemClicked: (Survey) -> Unit
) : RecyclerView.Adapter<SurveyListRvAdapter.ViewHolder>() {

    var items: List<Survey> = emptyList()
        private set

    inner class ViewHolder(private val binding: ListSurveyBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Survey) = with(binding) {
            tvTitle.text = data.title
            tvDescription.text = data.description
            // expiry_dated_at is shown through GeneralUtils.formatDateOnlyV3.
            tvDate.text = GeneralUtils.formatDateOnlyV3(data.expiry_dated_at)
            tvSurveyStatus.text = data.survey_status
            tvStoreStatus.text = data.store_status

            // Both branches set visibility explicitly, so the block's state never depends on the
            // layout's default.
            if (pageFlag == SurveyList.TAG_DEALERS_MICROVIEW) {
                linMicroStoreCountLbl.visibility = View.VISIBLE
                // The text is participated over participants, with null read as 0. For example, 3
                // of 10 shows "3/10", and a missing participated count with 10 participants shows
                // "0/10".
                tvStoreCount.text = "${data.total_participated ?: 0}/${data.total_participants ?: 0}"
                tvStoreCountStatus.text = data.status
            } else {
                linMicroStoreCountLbl.visibility = View.GONE
            }

            // The listener is reset on each bind so a reused holder hands over its current survey.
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
     * Keeps the given list and redraws every row, with no diff.
     */
    fun updateItems(newItems: List<Survey>) {
        items = newItems
        notifyDataSetChanged()
    }
}
