/*
 * Lists promos in two-column rows, with the title on one side and its total discount formatted as
 * money on the other. The list comes in through the constructor, and no method here replaces it.
 * getItemCount and onBindViewHolder read that list directly.
 */
package com.fentenor.superstore.mvvm.ui.promo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R
import com.fentenor.superstore.mvvm.data.dto.promo.Promo
import com.fentenor.superstore.utils.GeneralUtils

class PromoBreakdownAdapter(private var list: ArrayList<Promo>) :
    RecyclerView.Adapter<PromoBreakdownAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_col2_raleway, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val promo = list[position]
        holder.title.setText(promo.title)
        holder.price.setText(
            GeneralUtils.formatMoneyNoPHP(
                promo.total_promo_discount!!.toDouble()
            )
        )
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView
        val price: TextView

        /**
         * Looks up both views once per holder, so later binds reuse them.
         */
        init {
            title = view.findViewById(R.id.tv_sku)
            price = view.findViewById(R.id.tv_01)
        }
    }
}
