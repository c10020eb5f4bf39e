/*
 * Shows a list of RegProvCitBar entries, with tagFlag choosing which description and code fields
 * appear, and reports a tapped entry to the hosting fragment, which must implement
 * AdapterCallback. New lists pass through updateItems, which stacks them in pendingUpdates and
 * schedules diffUtilRunnable 100 ms later. The runnable computes a DiffUtil diff on a new thread
 * against a copy of the current list and posts applyDiffResult back through a handler.
 * applyDiffResult reschedules the newest pending list if it differs from the one just diffed, then
 * dispatchUpdates swaps in the list and notifies the adapter.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.github.mikephil.charting.utils.ColorTemplate
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilRegProvCitBar
import com.fentenor.superstore.mvvm.data.dto.pacredit.RegProvCitBar
import java.util.ArrayDeque
import timber.log.Timber

class AddressSelectionReclerviewAdapter constructor(

    private var fragment: Fragment,
    private var list: List<RegProvCitBar>,
    private var tagFlag: String,

) : RecyclerView.Adapter<AddressSelectionReclerviewAdapter.ViewHolder>() {

    /**
     * The adapter passes the bound item and its own tagFlag, so one handler can serve all four
     * address levels.
     */
    interface AdapterCallback {
        fun adpClickResult(item: RegProvCitBar, flag: String)
    }

    /**
     * Set once in init from the fragment, so a fragment that does not implement AdapterCallback
     * makes construction throw.
     */
    private var callback: AdapterCallback

    companion object {
        var SELECT = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }

    /**
     * Lists handed to updateItems, with the newest at the head; it is emptied each time a diff
     * result is applied.
     */
    private val pendingUpdates = ArrayDeque<List<RegProvCitBar>>()
    /**
     * A no-argument Handler binds to the looper of the thread that builds the adapter, so the
     * delayed diff runs there.
     */
    var handler = Handler()
    /**
     * The list most recently scheduled for diffing; the worker thread reads it when it starts, not
     * when it was scheduled.
     */
    var newItems: List<RegProvCitBar> = ArrayList<RegProvCitBar>()

    init {
        callback = try {
            fragment as AdapterCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Fragment must implement AdapterCallback.")
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_adp, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = list[position]

        var name = ""
        var subname = ""

        // Picks the description and code pair for the current level, e.g. regDesc and regCode when
        // tagFlag is FLAG_REG.
        if(tagFlag == PacreditLoanForm.FLAG_REG){
            name = item.regDesc.toString()
            subname = item.regCode.toString()
        }
        else if(tagFlag == PacreditLoanForm.FLAG_PROV){
            name = item.provDesc.toString()
            subname = item.provCode.toString()
        }
        else if(tagFlag == PacreditLoanForm.FLAG_CITY){
            name = item.citymunDesc.toString()
            subname = item.citymunCode.toString()
        }
        else if(tagFlag == PacreditLoanForm.FLAG_BRGY){
            name = item.brgyDesc.toString()
            subname = item.brgyCode.toString()
        }

        val generator =
            ColorGenerator.MATERIAL // or use DEFAULT

        Math.random()
        val pastelCount = ColorTemplate.PASTEL_COLORS.size

        // The upper-cased first letter is drawn in the round avatar, and getColor keyed on that
        // letter gives equal initials the same colour.
        val initial = name.substring(0, 1).uppercase()

        val drawable = TextDrawable.builder().buildRound(
            initial, generator.getColor(initial)
        )



        holder.imgAdp.setImageDrawable(drawable)
        holder.etName.text = name
        holder.etSubName.text = subname
        // The lambda captures this row's item, so pressing Select reports that entry along with
        // tagFlag.
        holder.btnSelect.setOnClickListener {
            Timber.d("calling adapterCallback on adapter")
            callback.adpClickResult(item, tagFlag)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imgAdp: ImageView = view.findViewById(R.id.imgAdp)
        var etName : TextView = view.findViewById(R.id.etName)
        var etSubName: TextView = view.findViewById(R.id.etSubName)
        var btnSelect: Button = view.findViewById(R.id.btnSelect)
    }

    /**
     * Recording the list first lets applyDiffResult notice a newer list that arrived while a diff
     * was running.
     */
    fun updateItems(newItems: List<RegProvCitBar>) {
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    fun updateItemsInternal(newItems: List<RegProvCitBar>) {
        this.newItems = newItems
        // Dropping any queued run debounces bursts, so three calls within 100 ms produce one diff
        // against the last list.
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    /**
     * DiffUtil runnable
     */
    var diffUtilRunnable = Runnable {
        // Copy the current list as the old list
        val oldItems: List<RegProvCitBar> = ArrayList<RegProvCitBar>(list)

        // Calculating diff on background thread
        val handler = Handler()
        // The diff runs off the handler's thread, and oldItems is a copy, so replacing list later
        // does not change the diff's input.
        Thread {
            val items = newItems
            val result =
                DiffUtil.calculateDiff(DiffUtilRegProvCitBar(oldItems,
                    items,""))
            // Post back to UI thread
            handler.post(Runnable { applyDiffResult(items, result) })
        }.start()
    }

    /**
     * Apply DiffUtil.DiffResult
     */
    protected fun applyDiffResult(
        newItems: List<RegProvCitBar>,
        diffResult: DiffUtil.DiffResult
    ) {

        // Take the pending update, remove it from the queue and apply it
        if (pendingUpdates.size > 0) {
            // ArrayDeque push and pop both work at the head, so the newest pending list is taken
            // first and, unless it is the list just applied, scheduled again.
            val updatedList = pendingUpdates.pop()
            // Only the newest pending list matters, so older ones are discarded.
            pendingUpdates.clear()
            // This is a reference check: if the newest list is not the one just diffed, it goes
            // through another debounced diff.
            if (updatedList !== newItems) this.updateItemsInternal(updatedList)
        }
        dispatchUpdates(newItems, diffResult)
    }

    /**
     * Dispatch update
     */
    protected fun dispatchUpdates(
        newItems: List<RegProvCitBar>,
        diffResult: DiffUtil.DiffResult
    ) {
        // list is replaced before the dispatch so getItemCount and onBindViewHolder see the new
        // data during the notifications.
        list = newItems
        diffResult.dispatchUpdatesTo(this)
    }

}
