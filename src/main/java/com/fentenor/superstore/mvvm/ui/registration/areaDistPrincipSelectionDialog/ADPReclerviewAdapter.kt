/*
 * Lists string maps as rows whose title and subtitle keys depend on tagFlag, and reports a tapped
 * row to the owning fragment through AdapterCallback. updateItems records each new list and
 * schedules diffUtilRunnable 100 ms later. The runnable diffs a snapshot of list against newItems
 * on a separate thread. applyDiffResult then reschedules if a newer list came meanwhile, before
 * dispatchUpdates swaps list and notifies the RecyclerView.
 */
package com.fentenor.superstore.mvvm.ui.registration.areaDistPrincipSelectionDialog

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.github.mikephil.charting.utils.ColorTemplate
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffUtilDynamicMap
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Deque
import java.util.HashMap
import timber.log.Timber

class ADPReclerviewAdapter(private val fragment: Fragment, private var list: List<HashMap<String, String>>, private val tagFlag: String): RecyclerView.Adapter<ADPReclerviewAdapter.ViewHolder>(){

    /**
     * Stack of lists passed to updateItems; push and pop both work at the head, so pop returns the
     * most recent.
     */
    private val pendingUpdates: Deque<List<HashMap<String, String>>> = ArrayDeque()
    /**
     * Bound to the constructing thread's looper, so the delayed runnable runs on that thread.
     */
    var handler: Handler = Handler()
    var newItems: List<HashMap<String, String>> = ArrayList()

    companion object {
        var SELECT = "SELECT"
        var EDIT_FLAG = "edit"
        var DELETE_FLAG = "delete"
    }

    // Computes the diff on a worker thread and applies it back through a handler on the calling thread.
    var diffUtilRunnable = Runnable {
        // Snapshot copy, so the diff uses the rows as they are now even if list is replaced
        // meanwhile.
        val oldItems: List<HashMap<String, String>> = ArrayList(
                list)

        Handler().run {
            Thread {
                // Read once at thread start, so the result pairs with exactly this list even if
                // newItems changes later.
                val items = newItems
                val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(
                        DiffUtilDynamicMap(
                                oldItems, items, ""))
                post(Runnable {
                    applyDiffResult(items, result)
                })
            }.start() }
    }

    interface AdapterCallback {
        fun adpClickResult(hash: HashMap<String, String>, flag: String)
    }

    private var callback: AdapterCallback

    init {
        try {
            // A fragment that does not implement AdapterCallback makes construction fail with this
            // message.
            callback = fragment as AdapterCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Fragment must implement AdapterCallback.")
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
        var imgAdp: ImageView = view.findViewById(R.id.imgAdp)
        var etName: TextView = view.findViewById(R.id.etName)
        var etSubName: TextView = view.findViewById(R.id.etSubName)
        var btnSelect: Button = view.findViewById<AppCompatButton>(R.id.btnSelect)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_adp, parent, false)

        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // tagFlag is fixed for the adapter, so every row takes the same branch; a missing key
        // shows as the text null, since toString on a null value yields it.
        val hash = list[position]
        var subName = ""
        var label = ""
        if(tagFlag == AreaDisPrinSelection.GET_PRINCIPAL) {
            label = hash["principal"].toString()
            subName = hash["principal_code"].toString()
        } else if(tagFlag == AreaDisPrinSelection.GET_AREA) {
            label = hash["area"].toString()
            subName = "-"
        } else if(tagFlag == AreaDisPrinSelection.GET_DISTRIBUTOR) {
            label = hash["distributor"].toString()
            subName = hash["distributor_code"].toString()
        } else if(tagFlag == AreaDisPrinSelection.GET_MARKET) {
            label = hash["market"].toString()
            holder.etSubName.visibility = View.GONE
        } else if(tagFlag == AreaDisPrinSelection.GET_CHANNEL) {
            label = hash["channel"].toString()
            subName = hash["channel_type"].toString()
        } else if(tagFlag == AreaDisPrinSelection.GET_LANDMARK) {
            label = hash["landmark"].toString()
            holder.etSubName.visibility = View.GONE
        }

        val generator = ColorGenerator.MATERIAL
        Math.random()
        val colorCount = ColorTemplate.PASTEL_COLORS.size
        // For example, north gives N; getColor is keyed on this letter, so rows with the same
        // initial share a colour.
        val abbreviation = label.take(1).toUpperCase()
        val color = generator.getColor(abbreviation)
        val drawable = TextDrawable.builder().buildRound(abbreviation, color)
        holder.imgAdp.setImageDrawable(drawable)
        holder.etName.text = label
        holder.etSubName.text = subName

        holder.btnSelect.setOnClickListener {
            Timber.d("calling adapterCallback on adapter")
            // Hands back the row's own map and tagFlag so the fragment knows which kind of
            // selection was made.
            callback.adpClickResult(hash, tagFlag)
        }

    }

    fun updateItems(newItems: List<HashMap<String, String>>){
        // Recorded before scheduling so applyDiffResult can tell whether a newer list arrived
        // during a diff.
        pendingUpdates.push(newItems)
        updateItemsInternal(newItems)
    }

    fun updateItemsInternal(items: List<HashMap<String, String>>) {
        newItems = items
        // Debounce: calls at 0 ms and 50 ms yield one diff at about 150 ms, using the second list.
        handler.removeCallbacks(diffUtilRunnable)
        handler.postDelayed(diffUtilRunnable, 100)
    }

    protected fun applyDiffResult(items: List<HashMap<String, String>>, diffResult: DiffUtil.DiffResult) {
        // Example: A is being diffed when B arrives; B is on top and differs from A, so B is
        // rescheduled while A's result is still applied, and older entries are dropped.
        if (pendingUpdates.size > 0) {
            val latest = pendingUpdates.pop()
            pendingUpdates.clear()
            if (latest !== items) updateItemsInternal(latest)
        }
        dispatchUpdates(items, diffResult)
    }

    protected fun dispatchUpdates(items: List<HashMap<String, String>>, diffResult: DiffUtil.DiffResult) {
        // list must change before dispatch, because the notifications make the RecyclerView read
        // getItemCount and bind rows from list.
        list = items
        diffResult.dispatchUpdatesTo(this)
    }
}
