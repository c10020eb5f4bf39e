/*
 * Binds journal files to list rows, tracks which ones the user has ticked, and opens a single file
 * in another app. Assigning items fires autoNotify with the old and new lists, treating files with
 * the same name as the same row. Each row shows the file name and its last-modified day. Its check
 * view keeps its state in the view tag, while selectedFiles holds the chosen File objects for the
 * hosting fragment to read. Tapping the view button hands the file to a chooser as a readable
 * content URI.
 */
package com.fentenor.superstore.BIR.EJournal

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.AutoUpdateAdapter
import com.fentenor.superstore.utils.GeneralUtils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.properties.Delegates

import timber.log.Timber

class EjournalFragmentAdapter(
        val context: Context?,
        val adapterOnClickToView: (File) -> Unit
) : RecyclerView.Adapter<EjournalFragmentAdapter.ViewHolder>(), AutoUpdateAdapter {

    /**
     * The observer runs after every assignment; because matching is by name only, two files with
     * equal names in different folders count as the same item.
     */
    var items: List<File> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new) { o, n -> o.name == n.name }
    }
    /**
     * Outlives list replacement, so a ticked file stays selected if it reappears; contains and
     * remove rely on File equality, which compares paths.
     */
    var selectedFiles: ArrayList<File> = arrayListOf()


    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_ejournal_fragment, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(item: File) {

            // Formats the lastModified milliseconds as year-month-day in the device's default time
            // zone; a missing file reports 0, which formats as the epoch day.
            val simpleDateFormatter = SimpleDateFormat("yyyy-MM-dd")
            val formatedDate = Date()
            formatedDate.time = item.lastModified()
            GeneralUtils.getDateEpoch(item.lastModified())
            Timber.d(">>>>>>>>>>>>>>> ")
            itemView.findViewById<CheckedTextView>(R.id.ctv_fileName).text = item.name
            itemView.findViewById<TextView>(R.id.tv_date).text = context!!.getString(R.string.date_append, simpleDateFormatter.format(formatedDate))
            // Rebinding restores the tag and icon from selectedFiles, because a recycled row still
            // carries the state of the file it showed before.
            val isSelected = selectedFiles.contains(item)
            itemView.findViewById<LinearLayout>(R.id.lin_checkView).tag = if (isSelected) "checked" else ""
            // Context.getDrawable exists only from API 21, hence the version guard around each
            // icon swap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                itemView.findViewById<ImageButton>(R.id.check_btn).background = context.getDrawable(if (isSelected) R.drawable.check_active else R.drawable.check_inactive)
            }
            itemView.findViewById<LinearLayout>(R.id.lin_checkView).setOnClickListener {
                // An empty tag means unticked; the click flips the tag, the icon and the list
                // membership, then passes the file to the callback.
                if (it.tag == "") {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        itemView.findViewById<ImageButton>(R.id.check_btn).background = context.getDrawable(R.drawable.check_active)
                        selectedFiles.add(item)
                    }
                    it.tag = "checked"
                } else {
                    it.tag = ""
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        itemView.findViewById<ImageButton>(R.id.check_btn).background = context.getDrawable(R.drawable.check_inactive)
                        selectedFiles.remove(item)
                    }
                }
                adapterOnClickToView.invoke(item)
            }
            itemView.findViewById<Button>(R.id.btn_view).setOnClickListener {
                // Uses the same provider authority rule as the fragment's share path.
                val currentFile = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", item)

                val shareIntent = Intent(Intent.ACTION_VIEW)
                shareIntent.action = Intent.ACTION_VIEW
                shareIntent.data = currentFile
                // Lets the chosen app read the content URI without needing storage access of its
                // own.
                shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                val chooserTitle = context.getString(R.string.open_with)
                val chosenIntent = Intent.createChooser(shareIntent, chooserTitle)

                if (shareIntent.resolveActivity(context.packageManager) != null) {
                    Timber.d("should open")
                    context.startActivity(chosenIntent)
                } else {
                    Timber.d("no found apps")
                }
            }
        }
    }
}
