/*
 * Renders promos as RecyclerView cards from an AsyncListDiffer, which holds the only list and
 * computes diffs off the main thread. updateItems submits a list with the selected customer id and
 * shifts the previous id along. The diff callback reads both ids, so a change of customer forces
 * rebinds. bind fills each card and shows Add to Cart only when a customer id is set, and clicks
 * go straight to the constructor callbacks.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry.adapters

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.ListProductExtruck2Binding
import com.fentenor.superstore.mvvm.data.dto.promo.KabisigPromo
import com.fentenor.superstore.mvvm.data.dto.promo.ParticipatingItem
import com.fentenor.superstore.utils.GeneralUtils

class PromoAdapter(
    private val onAddToCart: (List<ParticipatingItem>, KabisigPromo) -> Unit,
    private val onListUpdate: (Int) -> Unit,
    private val onViewDetails: (KabisigPromo) -> Unit
) : RecyclerView.Adapter<PromoAdapter.ViewHolder>() {

    companion object {
        const val NATIONAL_BUDGET = "national budget"
        const val PER_MEGASTORE = "budget per megastore"
    }

    /**
     * Rows are matched by promo_id, so a promo whose fields change keeps its row and is rebound
     * rather than removed and reinserted.
     */
    private val diffCallBack = object : DiffUtil.ItemCallback<KabisigPromo>() {
        override fun areItemsTheSame(oldItem: KabisigPromo, newItem: KabisigPromo) =
            oldItem.promo_id == newItem.promo_id

        // Contents count as changed whenever the selected customer changed
        override fun areContentsTheSame(oldItem: KabisigPromo, newItem: KabisigPromo) =
            oldItem == newItem && _previousId == _customerId
    }

    private val differ = AsyncListDiffer(this, diffCallBack)

    /**
     * Holds the id from the previous updateItems call. The diff compares it with _customerId, and
     * an empty _customerId hides Add to Cart.
     */
    private var _previousId = ""
    private var _customerId = ""

    /**
     * Inner so bind can read the adapter's _customerId.
     */
    inner class ViewHolder(
        private val binding: ListProductExtruck2Binding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: KabisigPromo) =
            with(binding) {

                // Picasso cancels any pending load for the same ImageView, so a recycled holder
                // never shows a late image from an earlier promo; a null or empty URL shows the
                // placeholder.
                if (!data.thumbnail_url.isNullOrEmpty()) {
                    Picasso.get()
                        .load(data.thumbnail_url)
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.ic_packworks_logo_variation3)
                        .error(R.drawable.ic_packworks_logo_variation3)
                        .into(img)
                } else {
                    Picasso.get().load(R.drawable.ic_packworks_logo_variation3).fit().centerCrop()
                        .placeholder(R.drawable.ic_packworks_logo_variation3)
                        .error(R.drawable.ic_packworks_logo_variation3)
                        .into(img)
                }

                productName.text = data.title
                itemCode.text = data.description
                btnViewDetails.text = "View Bundle"
                price.visibility = View.GONE

                // Reformats the acceptance time from the 'T'-separated pattern to a 12-hour AM/PM
                // pattern before inserting it into promo_joined.
                if (!data.accepted_at.isNullOrEmpty()) {
                    joinedDate.visibility = View.VISIBLE
                    joinedDate.text = context.getString(
                        R.string.promo_joined,
                        GeneralUtils.formatDynamicDateTime(
                            data.accepted_at,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "yyyy-MM-dd hh:mm a"
                        )
                    )
                }

                if (data.is_offline) {
                    linPromoOffline.visibility = View.VISIBLE
                } else {
                    linPromoOffline.visibility = View.GONE
                }

                // Add to cart needs a single qualifier with at least one item and a selected customer
                if (data.qualifiers!!.size < 2 && !(data.qualifiers[0].participating_items.isEmpty() && data.items!!.isEmpty())) {
                    if (_customerId != "") btnAddToCart.visibility = View.VISIBLE else btnAddToCart.visibility = View.GONE
                } else {
                    btnAddToCart.visibility = View.GONE

                }

                // Bundle items take priority, and the qualifier's participating items are used
                // only when items is empty.
                btnAddToCart.setOnClickListener {
                    if (data.items!!.isEmpty())
                        onAddToCart(data.qualifiers[0].participating_items, data)
                    else
                        onAddToCart(data.items, data)
                }

                btnViewDetails.setOnClickListener {
                    onViewDetails(data)
                }

                // setProgress with an animate flag needs API 24. Below that, the budget section
                // keeps its inflated state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    relRemainingBudget.visibility = View.VISIBLE
                    // Max is set before progress so the progress is not clamped to an old max.
                    // Fractions are truncated and null becomes 0.
                    progressBarBudget.max = data.max_deals?.toInt() ?: 0
                    progressBarBudget.setProgress(data.remaining_deals?.toInt() ?: 0, false)
                }

                // Lowercasing makes the match case-insensitive, and a null type falls to the
                // deal-count branch.
                tvBudget.text = when (data.discount_type?.lowercase()) {
                    "sale" -> "${GeneralUtils.formatMoneyV2(data.remaining_deals)} REMAINING"
                    "percent discount" -> {
                        // A positive amount_limit counts deals, so remaining 12.0 prints "12
                        // REMAINING DEALS"; otherwise a money amount is shown.
                        if (data.qualifiers[0].amount_limit > 0) "${data.remaining_deals?.toInt()} REMAINING DEALS"
                        else "${GeneralUtils.formatMoneyV2(data.remaining_deals)} REMAINING"
                    }
                    else -> "${data.remaining_deals?.toInt()} REMAINING DEALS"
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ListProductExtruck2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)

        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reading differ.currentList keeps positions consistent with the last diff dispatched to
        // the RecyclerView.
        val promo = differ.currentList[position]
        holder.bind(promo)

    }

    override fun getItemCount() = differ.currentList.size

    fun updateItems(newItems: List<KabisigPromo>, customerId: String) {
        // The commit callback runs once the new list is current, so onListUpdate receives the size
        // actually shown, for example 0 after an empty list.
        differ.submitList(newItems) {
            onListUpdate(differ.currentList.size)
        }
        // Switching from "A" to "B" leaves the ids unequal, so every matched promo counts as
        // changed. A second call with "B" makes them equal again, and then only promo equality
        // matters.
        _previousId = _customerId
        _customerId = customerId
    }

    fun getItems(): List<KabisigPromo> = differ.currentList

    /**
     * Clears the list without touching the customer ids and without calling onListUpdate, since no
     * commit callback is passed.
     */
    fun emptyPromoList() {
        differ.submitList(listOf())
    }
}
