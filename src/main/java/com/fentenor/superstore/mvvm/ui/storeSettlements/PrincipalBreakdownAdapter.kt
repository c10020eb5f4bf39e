/*
 * Shows a list of PrincipalBreakdownEntries. updateItems swaps in a new list and redraws it, and
 * each row's ViewHolder writes the principal's name and three formatted amounts into its card.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.databinding.ListPrincipalBreakdownBinding
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.PrincipalBreakdownEntries
import com.fentenor.superstore.utils.GeneralUtils

/**
 * One card per principal: its settlement total and how much of it is settled and unsettled.
 */
class PrincipalBreakdownAdapter : RecyclerView.Adapter<PrincipalBreakdownAdapter.ViewHolder>() {

    /**
     * Only updateItems replaces this. The adapter keeps the given list itself rather than a copy,
     * so the row count and contents follow that list.
     */
    var items: List<PrincipalBreakdownEntries> = emptyList()
        private set

    inner class ViewHolder(private val binding: ListPrincipalBreakdownBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each amount is passed through GeneralUtils.formatMoneyNoPHP, and the "PHP " text is
         * joined on in front of the result here.
         */
        fun bind(data: PrincipalBreakdownEntries) = with(binding) {
            tvPrincipalName.text = data.principal
            tvTotalPrincipal.text = "PHP " + GeneralUtils.formatMoneyNoPHP(data.settlement_amount)
            tvSettled.text = "Settled: PHP " + GeneralUtils.formatMoneyNoPHP(data.amount_settled)
            // The unsettled figure is the balance field as received. It is not worked out here as
            // settlement_amount minus amount_settled, so the three numbers need not add up.
            tvUnsettled.text = "Unsettled: PHP " + GeneralUtils.formatMoneyNoPHP(data.balance)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListPrincipalBreakdownBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Redraws every row with notifyDataSetChanged, with no diff, however little changed.
     */
    fun updateItems(newItems: List<PrincipalBreakdownEntries>) {
        items = newItems
        notifyDataSetChanged()
    }
}
