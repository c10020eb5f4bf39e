/*
 * Supplies Principal entries to a Spinner and shows principal_name in the text1 view of the
 * platform's stock one-line layouts. The closed selection and the dropdown rows each use their own
 * layout. Both reuse convertView when given and inflate only when it is null.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.fentenor.businesspack_db.model.Principal

/**
 * Resource id 0 is passed because both view methods inflate their own layouts instead of using
 * ArrayAdapter's.
 */
class PrincipalSpinnerAdapter(context: Context, objects: List<Principal>) : ArrayAdapter<Principal>(context, 0, objects) {
    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)

    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = inflater.inflate(
                android.R.layout.simple_spinner_item,
                parent,
                false
            )
        }
        val textView = convertView!!.findViewById<TextView>(android.R.id.text1)
        val item = getItem(position)
        // A null item leaves whatever text the reused view already held.
        if (item != null) {
            textView.text = item.principal_name
        }
        return convertView
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var convertView = convertView
        // Same steps as getView, but with the dropdown item layout for the open list.
        if (convertView == null) {
            convertView = inflater.inflate(
                android.R.layout.simple_spinner_dropdown_item,
                parent,
                false
            )
        }
        val textView = convertView!!.findViewById<TextView>(android.R.id.text1)
        val item = getItem(position)
        if (item != null) {
            textView.text = item.principal_name
        }
        return convertView
    }
}
