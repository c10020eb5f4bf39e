/*
 * Shows editable unit tiers (description, quantity, price) in a RecyclerView backed by the
 * caller's own list, which it changes in place. addTier and each row's remove button edit that
 * list and tell the RecyclerView which row changed. addAllUnits appends in bulk without notifying,
 * so the caller must refresh the view after it.
 */
package com.fentenor.superstore.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.fentenor.businesspack_db.model.Unit
import com.fentenor.superstore.R

import java.util.ArrayList

import timber.log.Timber

class TieringAdapter(private val fragment: Fragment,
                     val list: ArrayList<Unit>,
                     private val tagFlag: String) : RecyclerView.Adapter<TieringAdapter.ViewHolder>() {

    fun addTier(description: String, qty: String, price: String) {
        val newUnit = Unit(description, qty, price)
        list.add(newUnit)
        // The new tier is always appended, so its index is the last one; a list of 2 becomes 3 and
        // row 2 is announced as inserted.
        notifyItemInserted(list.size - 1)
    }

    fun deleteTier(position: Int) {
        // position must lie within the list, or removeAt throws IndexOutOfBoundsException.
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_tiering, parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.unitTierDescription.text = item.unit_description
        holder.unitTierQty.text = item.equivalent
        holder.unitTierPrice.text = item.unit_price

        holder.btnRemove.setOnClickListener {
            // The position is read at click time rather than taken from the bind, because earlier
            // removals shift rows without rebinding this one. NO_POSITION means the row is already
            // being removed or is not yet laid out.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                (holder.itemView.parent as? RecyclerView)?.let { recyclerView ->
                    recyclerView.adapter?.let { adapter ->
                        if (adapter is TieringAdapter) {
                            adapter.deleteTier(pos)
                        }
                    }
                }
            }
        }

        Timber.d("Test bindview")

        Log.d("TieringAdapter", "Binding item at position $position: ${list[position]}")
    }

    fun addAllUnits(units: ArrayList<Unit>) {
        // Index 0 is skipped, so for three units only units[1] and units[2] are appended; no
        // notify call follows, so the caller must refresh the RecyclerView.
        for (index in units.indices) {
            if (index != 0) {
                val newUnit = units[index]
                list.add(newUnit)
            }
        }
    }

    class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val unitTierDescription: TextView = convertView.findViewById(R.id.description)
        val unitTierQty: TextView = convertView.findViewById(R.id.qty)
        val unitTierPrice: TextView = convertView.findViewById(R.id.price)
        val btnRemove: ImageView = convertView.findViewById(R.id.btn_delete)
    }
}
