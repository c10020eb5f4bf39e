/*
 * Shows each FspInfo in fspList as one card and fills the card's views in bind. updateItems swaps
 * in a whole new list and redraws every row.
 */
package com.fentenor.superstore.mvvm.ui.sariFund

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.ListFspBinding
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.FspInfo

/**
 * The financing service providers (FSP) of the SariFund pages, as cards; a tap hands the FSP to
 * onItemClicked. tagFlag names the page that shows the list.
 */
class FspRecyclerViewAdapter(
    private var mContext: Context?,
    list: List<FspInfo>,
    private var tagFlag: String,
    private val onItemClicked: (FspInfo) -> Unit
) : RecyclerView.Adapter<FspRecyclerViewAdapter.ViewHolder>() {

    /**
     * Only updateItems replaces this list, so the row count and the bound rows always come from
     * the same list.
     */
    var fspList: List<FspInfo> = list
        private set

    inner class ViewHolder(private val binding: ListFspBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(fsp: FspInfo) = with(binding) {
            tvFspName.text = fsp.fsp_name
            tvFspDescription.text = fsp.description
            // A null or empty icon URL shows the fallback drawable at once. Otherwise Picasso
            // shows the same drawable while the image loads and again if loading fails.
            if (!fsp.url_icon.isNullOrEmpty()) {
                Picasso.get().load(fsp.url_icon)
                    .placeholder(R.drawable.ic_packworks_logo_variation3)
                    .error(R.drawable.ic_packworks_logo_variation3)
                    .into(imgFsp)
            } else {
                imgFsp.setImageResource(R.drawable.ic_packworks_logo_variation3)
            }
            // The listener is set again on every bind, so a recycled card reports the FSP it shows
            // now, not the one it showed before.
            cardItem.setOnClickListener { onItemClicked(fsp) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListFspBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(fspList[position])
    }

    override fun getItemCount() = fspList.size

    fun updateItems(newItems: List<FspInfo>) {
        fspList = newItems
        // Redraws all rows, with no per-item diff, because the new list may differ anywhere from
        // the old one.
        notifyDataSetChanged()
    }
}
