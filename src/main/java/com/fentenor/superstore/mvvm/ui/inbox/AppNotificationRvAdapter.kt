/*
 * Shows a list of Message rows with title, body and a reformatted date; updateItems swaps the
 * whole list and redraws every row.
 */
package com.fentenor.superstore.mvvm.ui.inbox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.databinding.ListInboxBinding
import com.fentenor.superstore.mvvm.data.dto.inbox.Message
import com.fentenor.superstore.utils.GeneralUtils

/**
 * The app notifications list; a tap hands the message to onItemClicked, which routes it by its
 * inbox category.
 */
class AppNotificationRvAdapter(
    private val onItemClicked: (Message) -> Unit
) : RecyclerView.Adapter<AppNotificationRvAdapter.ViewHolder>() {

    /**
     * Replaced only through updateItems, which keeps items and the drawn rows in step.
     */
    var items: List<Message> = emptyList()
        private set

    inner class ViewHolder(private val binding: ListInboxBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Message) = with(binding) {
            tvTitle.text = data.title
            tvBody.text = data.body
            // Reads the stored stamp as year-month-day with a T and a time, and shows an
            // abbreviated month, the day and a 12-hour time.
            tvDate.text = GeneralUtils.formatDateStampV2("yyyy-MM-dd'T'HH:mm:ss", "MMM d, h:mm a", data.date)
            // Set on every bind, so a recycled row reports the message it now shows.
            linPerItem.setOnClickListener { onItemClicked(data) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListInboxBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    fun updateItems(newItems: List<Message>) {
        items = newItems
        notifyDataSetChanged()
    }
}
