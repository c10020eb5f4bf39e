/*
 * Shows inventory rows for sales entry in a RecyclerView and passes row taps to the hosting
 * fragment through AdapterCallback. Binding draws an image (a thumbnail URL or a fallback drawable
 * chosen by database identifier and category), an optional category badge, stock and code text,
 * and per-unit prices. New data arrives through updateItems, which waits 500 ms for a burst of
 * calls to settle. The diff then runs on an IO coroutine against a copy of the current rows, and
 * on the main thread the list field is swapped and the updates are dispatched. add, addAll and
 * clear change the same list object the binding code reads, and only clear notifies the view.
 */
package com.fentenor.superstore.adapter.salesentry_v3

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.fentenor.businesspack_db.model.Inventory
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.Unit
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.diffutils.DiffInventory
import com.fentenor.superstore.fragment.order_booking_v2.ProductInputDialog
import com.fentenor.superstore.utils.GeneralUtils
import java.util.ArrayDeque
import java.util.Deque
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The suppression covers deprecated calls used below, such as the no-argument Handler constructor,
 * Resources.getColor, toLowerCase and adapterPosition.
 */
@Suppress("DEPRECATION")
class SalesEntryProductList_v2 : RecyclerView.Adapter<SalesEntryProductList_v2.ViewHolder>, ProductInputDialog.DialogCallback {
    private val TAG = "SalesEntryProductList_v2"
    val all: Map<String, Sales> = HashMap()
    private val fragment: Fragment
    private val context: Context
    private var itemPosition = 0
    private var callback: AdapterCallback? = null
    private val cache: Cache
    private lateinit var list: MutableList<Inventory>
    private var rowHolder: ViewHolder? = null
    private var pageflag: String = ""
    private var priceType = 0
    /**
     * Maps each bound position to a single SKU-to-holder entry; a new bind of the same position
     * replaces it, and clear empties it.
     */
    private val holderHash = HashMap<Int, HashMap<String, ViewHolder>>()
    private var listSales = ArrayList<Sales>()
    private val ADD_FLAG = "add"
    protected var items: List<Inventory> = ArrayList()
    private val pendingUpdates: Deque<List<Inventory>> = ArrayDeque()
    /**
     * Holds the newest list handed to updateItemsInternal, and diffUtilRunnable reads it only when
     * it actually runs, so later calls override earlier ones.
     */
    var newItems: MutableList<Inventory> = ArrayList()
    /**
     * The no-argument Handler attaches to the looper of the thread that builds the adapter, so the
     * debounced runnable runs on that thread.
     */
    var handler = Handler()
    private var inventoryImgList = HashMap<String, ByteArray>()
    /**
     * Tracks the running diff coroutine so the next run can cancel it; once cancelled, withContext
     * refuses to enter the main-thread block, so a stale result is not applied.
     */
    private var diffJob: Job? = null

    constructor(context: Context, fragment: Fragment, list: MutableList<Inventory>, pageFlag: String) {
        // The caller's list is kept by reference, so add and clear change the caller's object
        // until dispatchUpdates replaces the field.
        this.list = list
        this.context = context
        cache = Cache.open()
        this.pageflag = pageFlag
        // A fragment that does not implement AdapterCallback stops construction with a
        // ClassCastException carrying a clearer message.
        try {
            callback = fragment as AdapterCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Fragment must implement AdapterCallback.")
        }
        this.fragment = fragment
    }

    fun setInventoryImgList(inventoryImgList: HashMap<String, ByteArray>) {
        this.inventoryImgList = inventoryImgList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the custom layout
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.list_product_extruck2, parent, false)

        // Return a new holder instance
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val inv: Inventory = list[position]
        val skuHolder = HashMap<String, ViewHolder>()
        val sku = inv.sku
        skuHolder.put(sku, holder)
        // Records this holder under its position and SKU each time the position is bound.
        holderHash.put(position, skuHolder)
        holder.img!!.visibility = View.VISIBLE
        // A thumbnail is loaded only when the URL is non-null, non-empty and not the literal text
        // "null"; otherwise a local drawable is chosen.
        if (inv.image_url_thumbnail != null && inv.image_url_thumbnail != "" && inv.image_url_thumbnail != "null") {
            Picasso.get().load(inv.image_url_thumbnail).fit().centerCrop()
                    .placeholder(R.drawable.cat_default)
                    .error(R.drawable.cat_default)
                    .noFade()
                    .into(holder.img)
        } else {
            val db_identifier: String = Constants.getDbIdentifier()
            // The identifier test ignores case, so any identifier containing "selecta" picks a
            // category-specific drawable for "new product", "best seller" or everything else.
            if (db_identifier.toLowerCase().contains("selecta")) {
                if (inv.category.toLowerCase() == "new product") {
                    Picasso.get().load(R.drawable.categ_newproducts_500).fit().centerCrop()
                            .placeholder(R.drawable.categ_newproducts_500)
                            .error(R.drawable.categ_newproducts_500)
                            .into(holder.img)
                } else if (inv.category.toLowerCase() == "best seller") {
                    Picasso.get().load(R.drawable.categ_bestseller_500).fit().centerCrop()
                            .placeholder(R.drawable.categ_bestseller_500)
                            .error(R.drawable.categ_bestseller_500)
                            .into(holder.img)
                } else {
                    Picasso.get().load(R.drawable.categ_all_selecta_500).fit().centerCrop()
                            .placeholder(R.drawable.categ_all_selecta_500)
                            .error(R.drawable.categ_all_selecta_500)
                            .into(holder.img)
                }
            } else {
                Picasso.get().load(R.drawable.ic_packworks_logo_variation3).fit().centerCrop()
                        .placeholder(R.drawable.cat_default)
                        .error(R.drawable.ic_packworks_logo_variation3)
                        .into(holder.img)
            }
        }

        val database_identifier: String = Constants.getDbIdentifier().lowercase(Locale.getDefault())
        // The badge is handled only for identifiers containing "selecta"; for other identifiers
        // linLabel visibility is left as the layout set it.
        if (database_identifier.contains("selecta")) {
            if (inv.category.lowercase(Locale.getDefault()) == "new product" || inv.category.lowercase(Locale.getDefault()) == "best seller") {
                holder.linLabel.visibility = View.VISIBLE
                holder.tvLabel.setText(inv.category)
                // Starts from the orange best-seller style and switches to the yellow new-products
                // icon and background when the category is "new product".
                var resIcon = R.drawable.best_seller_icon
                holder.linLabel.setBackgroundResource(R.drawable.border_rectangle_round_orange)
                if (inv.category.lowercase(Locale.getDefault()) == "new product") {
                    resIcon = R.drawable.new_products
                    holder.linLabel.setBackgroundResource(R.drawable.border_rectangle_round_yellow)
                }
                Picasso.get().load(resIcon).fit().centerInside()
                        .placeholder(R.drawable.default_dot)
                        .error(R.drawable.default_dot)
                        .into(holder.imgIcn)
            } else {
                holder.linLabel.visibility = View.GONE
            }
        }

        // Set item views based on your views and data model
        val backgroundColor = context.resources.getColor(R.color.white)
        // Text, prices and the click listener are filled in by bindView after the image and badge.
        bindView(position, holder)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        // Whatever the caller passes, stable IDs stay off.
        super.setHasStableIds(false)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, and RecyclerView only reuses a holder for the same
        // type, so a holder is only reused for the position it was made for.
        return position
    }

    fun getAllInventory(): List<Inventory> {
        return list
    }

    fun setListSales(listSales: ArrayList<Sales>) {
        this.listSales = listSales
    }

    private fun bindView(pos: Int, holder: ViewHolder) {

        val position = pos
        val inv: Inventory = list[position]
        val srp = inv.getInvSrp(null)
        val sufix = " (${inv.unit})"

        // On the first bind the selected unit of measure defaults to the base unit.
        if (inv.selected_uom == null) {
            inv.selected_uom = inv.unit
        }

        // Stock comes from the first unit only; "Stock: 0 " is shown when units is null, empty or
        // starts with null.
        val stock = if (inv.units != null && inv.units.size != 0 && inv.units[0] != null)
            "Stock: ${inv.units[0].stock_count} " else "Stock: 0 "
        val skuItem = "Code: ${inv.sku}"

        holder.price!!.text = GeneralUtils.formatMoney(srp.toDouble())
        // For stock 5, SKU "A1" and unit "pc" this gives "Stock: 5 Code: A1 (pc)"; with an empty
        // unit the suffix is left off.
        holder.itemCode!!.text = "$stock${skuItem}${ if(inv.unit == "") "" else sufix}"
        holder.productName!!.text = inv.description
        var tvPrice = ArrayList<String>()
        if (inv.units != null) {
            for (unit in inv.units) {
                // Only units with a null unit_description are listed, each as a price label
                // followed by "/unit".
                if (unit.unit_description == null) {
                    var price = context.getString(R.string.price_label, GeneralUtils.formatMoneyNoCurrency(unit.unit_price.toDouble()))
                    // When the global spinner value equals "Wholesale", ignoring case, the
                    // wholesale price unit_ws replaces unit_price.
                    if (Main2Activity.retWsSpinnerSelected.equals("Wholesale", ignoreCase = true)) {
                        price = context.getString(R.string.price_label, GeneralUtils.formatMoneyNoCurrency(unit.unit_ws.toDouble()))
                    }
                    tvPrice.add("$price/${unit.unit} ")
                }
            }
        }
        // Replaces the earlier price text with the joined labels, e.g. two units give "…/pc ,
        // …/box "; with no qualifying units the field becomes empty.
        holder.price!!.text = TextUtils.join(", ", tvPrice)

        holder.lin_product_info!!.setOnClickListener(View.OnClickListener {
            // The row is looked up from the holder's adapter position at click time.
            val clickPos = holder.adapterPosition
            // NO_POSITION means the holder has been removed or is waiting for layout, so no row
            // can be looked up.
            if (clickPos == RecyclerView.NO_POSITION) return@OnClickListener
            callback!!.callItemDialog(list[clickPos].units, list[clickPos], clickPos)
        })

        // The promo buttons are hidden on every bind.
        holder.lin_promo_buttons.visibility = View.GONE

    }

    fun clear() {
        holderHash.clear()
        list.clear()
        // Because the list object is shared, this also empties the list the caller passed in.
        notifyDataSetChanged()
    }

    /**
     * A linear scan replaces the first row with the same SKU or appends; no notify call is made,
     * so the caller must refresh the view.
     */
    fun add(item: Inventory) {
        var flag = false
        for (index in 0 until list.size) {
            // an item with the same SKU is replaced in place
            if (list[index].sku == item.sku) {
                list[index] = item
                flag = true
                break
            }
        }
        if (!flag) list.add(item)
    }

    fun addAll(inventoryList: List<Inventory>) {
        // Calls add for each item, so duplicate SKUs in the input collapse to the last one, and
        // the cost grows with list size times input size.
        for (item in inventoryList) {
            add(item)
        }
    }

    fun updateItems(newItems: MutableList<Inventory>) {
        Timber.d("updateItems>>>\t"+list.size+"\t"+newItems.size)
        updateItemsInternal(newItems)
    }

    // Only the latest update posted within 500 ms gets diffed
    fun updateItemsInternal(newItems: MutableList<Inventory>) {
        this.newItems = newItems
        handler.removeCallbacks(diffUtilRunnable)
        // Removing the pending runnable before posting it again debounces: calls at 0, 200 and 400
        // ms lead to one diff at 900 ms using the 400 ms list.
        handler.postDelayed(diffUtilRunnable, 500)
    }

    /**
     * Copies the current rows so the diff runs against a fixed old list while the adapter keeps
     * showing the live one. newItems is read from the field when the runnable runs, not when the
     * runnable was posted.
     */
    var diffUtilRunnable = Runnable {
        // The copy keeps the old side of the diff fixed even if list is swapped or changed while
        // the background job runs.
        val nllist = ArrayList(this@SalesEntryProductList_v2.list)
        val newItems = this@SalesEntryProductList_v2.newItems
        // Only the newest diff should reach the adapter, so any earlier job is cancelled first.
        diffJob?.cancel()
        Timber.d("updateItemsInternal>>>\t"+nllist.size+"\t"+newItems.size)
        val handler = Handler()
        // calculateDiff can be slow on large lists, so it runs on the IO dispatcher off the main
        // thread.
        val job = CoroutineScope(Dispatchers.IO).launch {
            val diffResult = DiffUtil.calculateDiff(DiffInventory(nllist, newItems))
            Timber.d("updateItemsInternal>>>diffResult\t"+Gson().toJson(diffResult))
            // dispatchUpdatesTo changes adapter state, so it must run on the main thread.
            withContext(Dispatchers.Main) {
                applyDiffResult(newItems, diffResult)
            }
        } // CoroutineScope()
        diffJob = job
    } // DiffUtilRunnable()


    /**
     * Call from UI thread
     */
    protected fun applyDiffResult(
            newItems: MutableList<Inventory>, diffResult: DiffUtil.DiffResult) {
        dispatchUpdates(newItems, diffResult)
    }

    protected fun dispatchUpdates(
            newItems: MutableList<Inventory>, diffResult: DiffUtil.DiffResult) {
        Timber.d("mm >> luma "+list.size)
        // The new list has to be in place before dispatching, since binds triggered by the
        // notifications read list; from here on the adapter shares the list object passed to
        // updateItems.
        list = newItems
        diffResult.dispatchUpdatesTo(this@SalesEntryProductList_v2)
        Timber.d("mm >> bago "+list.size)
    }

    /**
     * Looks up every row view once and stores the holder in the row's tag.
     */
    inner class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        var lin_product_info: LinearLayout?
        var price: TextView?
        var itemCode: TextView?
        var productName: TextView?
        var img: ImageView?
        var inventory_item_layout: LinearLayout?
        var tvLabel: TextView
        var linLabel: LinearLayout
        var imgIcn: ImageView
        var lin_promo_buttons: LinearLayout

        init {
            lin_product_info = convertView.findViewById(R.id.lin_product_info)
            price = convertView.findViewById(R.id.price)
            itemCode = convertView.findViewById(R.id.itemCode)
            productName = convertView.findViewById(R.id.productName)
            img = convertView.findViewById(R.id.img)
            tvLabel = convertView.findViewById(R.id.tvLabel)
            linLabel = convertView.findViewById(R.id.linLabel)
            imgIcn = convertView.findViewById(R.id.imgIcn)
            lin_promo_buttons = convertView.findViewById(R.id.lin_promo_buttons)
            inventory_item_layout =  convertView.findViewById(R.id.inventory_item_layout)
            convertView.tag = this
        }
    }

    override fun onConfirmation(unitListEdited: List<Unit>, parentPosition: Int) {
        TODO("Not yet implemented")
    }

    private fun loadImageOnBackGround(imgUrl: String, imgView: ImageView) {
    }

    /**
     * Implemented by the hosting fragment; callItemDialog receives the tapped row's units, its
     * Inventory and its adapter position at click time.
     */
    interface AdapterCallback {
        fun onUpdateSummaryView()
        fun callItemDialog(units: ArrayList<Unit>, inventory: Inventory, parentPosition: Int)
    }

    companion object {
        const val KEY_ADAPTER_POS = "adapter_pos"
        const val KEY_HOLDER = "holder"
        const val KEY_RETURN = "return"
    }
}
