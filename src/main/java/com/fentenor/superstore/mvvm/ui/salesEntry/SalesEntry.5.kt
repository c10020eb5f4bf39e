package com.fentenor.superstore.mvvm.ui.salesEntry

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.google.gson.Gson
import com.fentenor.superstore.databinding.FragmentSalesEntryBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import com.fentenor.superstore.mvvm.data.dto.promo.KabisigPromo
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.PromoAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SalesEntry : Fragment() {

    private var promoAdapter: PromoAdapter? = null
    private lateinit var binding: FragmentSalesEntryBinding

    private var showPromoTab = false

    companion object {
        /**
         * Kept in the companion, so the flag is shared by every SalesEntry instance and outlives
         * any one of them. Each applyPromo call clears it, so it affects only one promo result.
         */
        private var isPromoCallFromPayments = false
    }

    private fun applyCustomer(it: Customer) {
            val defaultCustomerName = if(it.customer_name != "") {
                it.customer_name
            }else if(it.company_name != ""){
                it.company_name
            }else if(it.branch_name != ""){
                it.branch_name
            }else {
                "${it.firstname} ${it.lastname}"
            }
            binding.customerName.setText(defaultCustomerName)
            salesEntryViewModel.selectedCustomer = it
            binding.tvCustomerCode.text = "Customer Code: ${it.customer_code}"
            binding.tvCustomerCode.visibility = View.VISIBLE

        if (showPromoTab) {
            it.customer_id?.let { it1 -> salesEntryViewModel.callPromos(it1) }
        }
    }

    private fun applyPromo(promos: List<KabisigPromo>, customerIdIsEmpty: String) {
        // When not visible, the adapter is still updated unless the call came from payments. A
        // customer with a non-empty id also gets the list sent as Gson JSON under "promos" in the
        // "promoResult" fragment result.
        if(!isVisible) {
            if (!isPromoCallFromPayments) {
                promoAdapter!!.updateItems(promos, customerIdIsEmpty)
            }
            isPromoCallFromPayments = false
            if (salesEntryViewModel.selectedCustomer != null && (salesEntryViewModel.selectedCustomer == null || customerIdIsEmpty != "")) {
                val result = Bundle()
                val json = Gson().toJson(promos)
                result.putString("promos", json)
                setFragmentResult("promoResult", result)
            }
         return
        }

        // When visible, a call from payments is consumed without touching the adapter.
        if(isPromoCallFromPayments) {
            isPromoCallFromPayments = false
            return
        }
        promoAdapter!!.updateItems(promos, customerIdIsEmpty)

    }

    /**
     * Changes the promos in place and returns the same list. Quantity is 1 for "sale". For
     * "percent discount" it is the first qualifier's amount_limit if positive, else 1. Otherwise
     * it is the first qualifier's amount, so non-sale promos need a non-empty qualifiers list.
     * Example: budget 1000, claimed 250, quantity 50, budget_type not "deals" gives max 20 and
     * remaining 15.
     */
    private fun computeDeals(promos: List<KabisigPromo>): List<KabisigPromo> {
        promos.forEach { promo ->
            val quantity = if(promo.discount_type?.lowercase() == "sale") {
                1.0
            }else if(promo.discount_type?.lowercase() == "percent discount"){
                if(promo.qualifiers!![0].amount_limit > 0) {
                    promo.qualifiers!![0].amount_limit
                }else {
                    1.0
                }
            }else {
                promo.qualifiers!![0].amount
            }

            val budget: Double
            val claimed: Double
            // The store budget is used only when allocation is "budget per megastore" and
            // store_budget is set. A missing claimed or budget counts as 0.
            if(promo.budget_allocation?.lowercase() == "budget per megastore" && promo.store_budget != null) {
                budget = promo.store_budget!!
                claimed = promo.store_claimed ?: 0.0
            }else {
                budget = promo.budget ?: 0.0
                claimed = promo.claimed ?: 0.0
            }

            promo.max_deals = if(promo.budget_type?.lowercase() == "deals") {
                budget
            }else {
                // A zero quantity makes this Double division give Infinity or NaN instead of
                // throwing.
                budget / quantity
            }

            promo.remaining_deals = if(promo.budget_type?.lowercase() == "deals") {
                (budget - claimed)
            }else {
                (budget - claimed) / quantity
            }
        }
        return promos
    }

    /**
     * Index 0 shows the promo list and 1 shows the products. Any other index changes nothing.
     */
    private fun changeProductList(index: Int) {
        when (index) {
            0 -> {
                binding.relRecyclerviewPromo.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }

            1 -> {
                binding.relRecyclerviewPromo.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
    }

    fun handlePromos(promos: Resource<List<KabisigPromo>>) {
        when(promos) {
            is Resource.Loading -> {
                binding.itemProgressBarPromo.visibility = View.VISIBLE
            }
            is Resource.Success -> {
                binding.itemProgressBarPromo.visibility = View.GONE
                promos.data?.let { promosList ->
                    var apiPromoIds = promosList.map { it.promo_id }
                    var offlinePromoIds = salesEntryViewModel.dbPromoList.map { it.promo_id!! }

                    // Holds the selected customer's id, or "" when no customer is selected or its
                    // id is null.
                    val customerIdIsEmpty = if (salesEntryViewModel.selectedCustomer == null) {
                        ""
                    } else {
                        salesEntryViewModel.selectedCustomer!!.customer_id ?: ""
                    }
                    // Redeemed promos are dropped before deals are computed. With no customer,
                    // promos needing consent stay only if accepted.
                    val onlinePromoFullyFiltered = promosList
                        .filter { !it.is_redeemed }
                        .let { if (it.isNotEmpty()) computeDeals(it) else it }
                        .filter {
                            if (customerIdIsEmpty == "") {
                                (it.with_consent && it.is_accepted)
                                        || !it.with_consent
                            } else {
                                true
                            }
                        }

                    // Drop stored promos no longer offered, and deactivate those the API no longer returns
                    offlinePromoIds.forEach { id ->
                        if(!onlinePromoFullyFiltered.map { it.promo_id }.contains(id)) {
                            salesEntryViewModel.dbPromoList = salesEntryViewModel.dbPromoList.filter {
                                it.promo_id != id
                            }
                        }
                        // Deactivation checks the raw API ids, not the filtered list, and happens
                        // only when no customer is selected.
                        if(!apiPromoIds.contains(id) && customerIdIsEmpty == "") {
                            salesEntryViewModel.deactivatePromo(id)
                        }
                    }
                    // Only a trusted session stores new accepted offline promos; otherwise the
                    // loop stops at once. Adding the id keeps the promo out of the online list and
                    // prevents a second insert.
                    for (promo in promosList) {
                        if (salesEntryViewModel.isTrusted()) {
                            if (!promo.is_redeemed && promo.is_offline && promo.is_accepted && !offlinePromoIds.contains(
                                    promo.promo_id
                                )
                            ) {
                                // A stored promo joins the shown list only for a selected customer
                                // who has not already ordered it.
                                if (customerIdIsEmpty != "") {
                                    if (!salesEntryViewModel.isCustomerOrderedPromo(
                                            customerIdIsEmpty,
                                            promo.promo_id!!
                                        )
                                    ) {
                                        salesEntryViewModel.dbPromoList += promo
                                    }
                                }
                                offlinePromoIds += promo.promo_id!!
                                salesEntryViewModel.inserNewPromo(promo)
                            }
                        } else {
                            break
                        }
                    }
                    val onlinePromoList = onlinePromoFullyFiltered.filter {
                        !offlinePromoIds.contains(it.promo_id)
                    }

                    // An untrusted session never shows offline-only promos.
                    var filteredOnlinePromoList = if (!salesEntryViewModel.isTrusted()) {
                        onlinePromoList.filter {
                            !it.is_offline
                        }
                    } else {
                        onlinePromoList
                    }

                    if (salesEntryViewModel.dbPromoList.isNotEmpty()
                        && salesEntryViewModel.isTrusted()
                    ) {
                        salesEntryViewModel.dbPromoList =
                            computeDeals(salesEntryViewModel.dbPromoList)
                    }

                    // Stored promos come first, then online ones.
                    val allOfflineFilteredPromo =
                        salesEntryViewModel.dbPromoList + filteredOnlinePromoList
                    applyPromo(allOfflineFilteredPromo, customerIdIsEmpty)
                }
            }
            is Resource.DataError -> {
                binding.itemProgressBarPromo.visibility = View.GONE
                val customerIdIsEmpty = if (salesEntryViewModel.selectedCustomer == null) {
                    ""
                } else {
                    salesEntryViewModel.selectedCustomer!!.customer_id ?: ""
                }
                // On error, an untrusted session gets an empty list. A trusted one falls back to
                // stored promos, keeping only those with an empty customer_id or one containing
                // the selected id.
                if (salesEntryViewModel.isTrusted()) {
                    if (customerIdIsEmpty != "" && salesEntryViewModel.dbPromoList.isNotEmpty()) {
                        salesEntryViewModel.dbPromoList.forEach { promo ->
                            val restricted = promo.customer_id
                            if (!restricted.isNullOrEmpty()) {
                                if (!restricted.contains(customerIdIsEmpty)) {
                                    // Reassigning the list is safe here because forEach keeps
                                    // walking the list it started with.
                                    salesEntryViewModel.dbPromoList =
                                        salesEntryViewModel.dbPromoList.filter {
                                            it.promo_id != promo.promo_id
                                        }
                                }
                            }
                        }
                    }

                    if (salesEntryViewModel.dbPromoList.isNotEmpty()) {
                        salesEntryViewModel.dbPromoList =
                            computeDeals(salesEntryViewModel.dbPromoList)
                    }
                    applyPromo(salesEntryViewModel.dbPromoList, customerIdIsEmpty)
                } else {
                    applyPromo(emptyList(), customerIdIsEmpty)
                }
            }
            else -> {}
        }
    }

}
