/*
 * Backs an autocomplete field with store names, matched by case-insensitive substring. The filter
 * searches the full stores list it was given. mStores holds the current matches, which getCount,
 * getItem and getView read, and publishResults replaces it and notifies the view.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import java.util.Locale

class StoresAutoCompleteAdapter(
    context: Context,
    private val layoutResource: Int,
    private val stores: ArrayList<String>
) :
    ArrayAdapter<String>(context, layoutResource, stores),
    Filterable {
    /**
     * Starts as the same list as stores, so every name shows before any filtering.
     */
    private var mStores: ArrayList<String> = stores

    override fun getCount() = mStores.size

    override fun getItem(position: Int) = mStores[position]

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        // Reuses the recycled view when one is given. The layout resource must have a TextView as
        // its root, or the cast fails.
        val v = (view ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)) as TextView
        v.text = mStores[position]
        return v
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(arg0: CharSequence?): FilterResults {
                val lower = arg0.toString().lowercase(Locale.ROOT)
                val filterResults = FilterResults()
                // The query "Ma" on ["Main St", "Plaza"] keeps only "Main St", while an empty
                // query keeps the whole list.
                filterResults.values = if (lower.isNotEmpty()) stores.filter {
                    it.lowercase(Locale.ROOT).contains(
                        lower
                    )
                } else stores
                // This counts the matches. Results are notified as changed unless there are
                // no matches.
                filterResults.count = (filterResults.values as List<*>).size
                return filterResults
            }

            override fun publishResults(arg0: CharSequence?, filterResults: FilterResults?) {
                mStores = filterResults!!.values as ArrayList<String>
                if (filterResults.count > 0) notifyDataSetChanged() else notifyDataSetInvalidated()
            }
        }
    }
}
