/*
 * Shows the list as a whole and replaces it only through updateItems or clearData, each of which
 * redraws every row. The callback is cast from the fragment in the constructor, so a fragment of
 * the wrong type fails when the adapter is built rather than on the first tap.
 */
package com.fentenor.superstore.targets_achievements

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.fentenor.businesspack_db.model.target_achievement.TargetAchivement
import com.fentenor.superstore.databinding.ListTargetAchievementDetailsBinding

/**
 * Customers counted in one achievement (buying or non-buying tab): name, owner, address and
 * contact; tapping the contact asks the fragment to dial it. The fragment must implement
 * AdapterCallback.
 */
class TargetAchievementDetailsAdapter(
    private val mContext: Context,
    list: List<TargetAchivement>,
    fragment: Fragment,
    private val achievementId: String?,
    private val pageFlag: String,
) : RecyclerView.Adapter<TargetAchievementDetailsAdapter.ViewHolder>() {

    var list: List<TargetAchivement> = list
        private set
    private val callback: AdapterCallback = try {
        fragment as AdapterCallback
    } catch (e: ClassCastException) {
        throw ClassCastException("Fragment must implement AdapterCallback.")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListTargetAchievementDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.tvCustomerName.text = item.customer_name
        holder.binding.tvOwner.text = item.owner_name
        holder.binding.tvAddress.text = item.address
        holder.binding.tvContact.text = item.contact_number
        // Receiving is done from the history list, not per customer
        holder.binding.btnReceive.visibility = View.GONE
        holder.binding.btnReceiveDisable.visibility = View.GONE
        // The listener captures this row's item, and rebinding a reused row replaces the listener,
        // so a tap dials the contact that row currently shows.
        holder.binding.tvContact.setOnClickListener {
            // A null or empty number is ignored, so callCustomer never receives an empty string.
            if (!item.contact_number.isNullOrEmpty()) {
                callback.callCustomer(item.contact_number)
            }
        }
    }

    fun updateItems(newItems: List<TargetAchivement>) {
        // The adapter keeps the caller's list reference; if that list changes later without a call
        // here, the rows stay stale until the next notify.
        list = newItems
        notifyDataSetChanged()
    }

    fun clearData() {
        // An empty list makes getItemCount return 0, so every row is removed.
        list = ArrayList()
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ListTargetAchievementDetailsBinding) : RecyclerView.ViewHolder(binding.root)

    interface AdapterCallback {
        fun callCustomer(contact: String)
    }
}
