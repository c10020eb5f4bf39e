/*
 * Lists promo bundle qualifiers as numbered cards, each showing the bundle description and its
 * participating items one per line, with a button that reports the chosen qualifier. The listener
 * is resolved once in the constructor: the fragment when one is given, otherwise the activity.
 * Whichever is used must implement AdapterCallback, or construction throws ClassCastException.
 * addAll appends to the backing list without notifying, so refreshing the view is up to the
 * caller.
 */
package com.fentenor.superstore.adapter.bulletinbundle

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.fentenor.superstore.R
import com.fentenor.superstore.mvvm.data.dto.promo.Qualifiers

import java.util.ArrayList

class BulletinBundleAdapter (
    private val activity: Activity,
    private val mContext: Context?,
    private val arrayList: ArrayList<Qualifiers>,
    private val fragment: Fragment?
) :
    RecyclerView.Adapter<BulletinBundleAdapter.ViewHolder>() {

    /**
     * This lateinit field is assigned in init on every successful construction, so it is set
     * before any bind or click.
     */
    lateinit var callback: AdapterCallback

    interface AdapterCallback {
        fun itemOnclick(qualifier: Qualifiers?)
    }

    inner class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        var tvBundleNumber: TextView = convertView.findViewById(R.id.tvBundleNumber)
        var tvBundleDescription: TextView = convertView.findViewById(R.id.tvBundleDescription)
        var tvItemDescription: TextView = convertView.findViewById(R.id.tvItemDescription)
        var btnSelect: TextView = convertView.findViewById<AppCompatButton>(R.id.btnSelect)
    }

    init {
        if (fragment != null) {
            try {
                callback = fragment as AdapterCallback
            } catch (e: ClassCastException) {
                throw ClassCastException("Fragment must implement AdapterCallback.")
            }
        } else {
            try {
                callback = activity as AdapterCallback
            } catch (e: ClassCastException) {
                throw ClassCastException("activity must implement AdapterCallback.")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(com.fentenor.superstore.R.layout.list_bulletin_bundle, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val index = position

        val bundleItem = arrayList[index]
        var itemDesc = ""
        // Each participating item's description is followed by a newline, so items "A" and "B"
        // give "A\nB\n" with a trailing line break; an empty list leaves the text blank.
        for (partItem in bundleItem.participating_items) {
            itemDesc += partItem.description + "\n"
        }

        // Numbering is 1-based for display: position 0 is passed as "1" into the bundle_number
        // format string. If mContext is null, the label text becomes null.
        val itemNo = position + 1
        holder.tvBundleNumber.text = mContext?.getString(
            com.fentenor.superstore.R.string.bundle_number,
            itemNo.toString()
        )

        holder.tvBundleDescription.text = bundleItem.description
        holder.tvItemDescription.text = itemDesc

        holder.btnSelect.setOnClickListener {
            // The click passes the qualifier captured at bind time, not one looked up again by
            // position.
            callback.itemOnclick(bundleItem)
        }
    }

    fun addAll(result: List<Qualifiers>) {
        for (item in result) {
            add(item)
        }
    }

    private fun add(item: Qualifiers) {
        arrayList.add(item)
    }
}
