/*
 * Lists product units as rows inside ProductDialog and keeps at most one row selected, tracked by
 * its position in selected_pos. The dialog must implement AdapterCallback and is told of every
 * change through setSelectedUnit. Tapping the selected row clears the selection and reports an
 * empty Unit, while tapping any other row selects it. After each tap the whole list is rebound, so
 * the blue highlight moves and the newly selected row reports itself again while it binds.
 */
package com.fentenor.superstore.adapter.productunit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R
import com.fentenor.superstore.mvvm.data.dto.order.Unit
import com.fentenor.superstore.mvvm.ui.salesEntry.dialogs.ProductDialog
import com.fentenor.superstore.widget.TextView_OpenSansRegular

class ProductAdapter(
    private val dialog: ProductDialog,
    private val context: Context,
    list: ArrayList<Unit>,
    tagFlag: String,
    initial_pos: Int
) : RecyclerView.Adapter<ProductAdapter.ViewHolder>() {
    private val list: ArrayList<Unit>
    private var selected: ArrayList<Unit>
    private var selected_pos: Int
    private val tagFlag: String
    var callback: AdapterCallback? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_product_new, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        // Puts the description and price on two lines. trimIndent removes the shared indent, but
        // the price line keeps one extra leading space.
        holder.tvDescription.setText(
            """
            ${model.unit_description}
             ${model.unit_price}
            """.trimIndent()
        )
        // This runs on every bind of the selected row, not only on taps. Scrolling or a rebind can
        // therefore call setSelectedUnit again with the same unit.
        if (selected_pos == position) {
            selected = arrayListOf(model)
            callback!!.setSelectedUnit(model, position)
            holder.linItem.background =
                context.getDrawable(R.drawable.border_rectangle_round_blue_r7)
        } else {
            holder.linItem.background = context.getDrawable(R.drawable.border_rectangle_round_gray_r7)
        }
        holder.linItem.setOnClickListener {
            selected = arrayListOf(model)
            if (selected_pos == position) {
                // -1 matches no position, so after the rebind every row is gray and units returns
                // an empty list.
                selected_pos = -1
                selected.clear()
                callback!!.setSelectedUnit(Unit(), position)
                notifyDataSetChanged()
                return@setOnClickListener
            } else {
                callback!!.setSelectedUnit(model, position)
                // Stores the holder's current position, which is the value that the next bind
                // compares against.
                selected_pos = holder.adapterPosition
            }
            notifyDataSetChanged()

        }
    }

    val units: ArrayList<Unit>
        get() = selected
    val selectedPos: Int
        get() = selected_pos

    interface AdapterCallback {
        fun setSelectedUnit(unit: Unit?, index: Int)
    }

    class ViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        var tvDescription: TextView
        var linItem: LinearLayout

        init {
            tvDescription = view.findViewById<TextView_OpenSansRegular>(R.id.description)
            linItem = view.findViewById(R.id.lin_item)
        }
    }

    init {
        this.list = list
        this.tagFlag = tagFlag
        selected = ArrayList()
        selected_pos = initial_pos
        try {
            callback = dialog as AdapterCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement AdapterCallback.")
        }
    }
}
