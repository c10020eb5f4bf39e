/*
 * Shows one inventory item's SKU, description, and first-unit stock and price in a dialog, and
 * collects a quantity the user types. The item arrives as Gson JSON in the fragment arguments and
 * is decoded lazily the first time it is read. The keyboard's done action and the add button both
 * pack the typed quantity, SKU and description into an InventoryShort. They post it as a fragment
 * result under InstoreTransferStock.SCAN_RETURN, and the close button posts an empty bundle under
 * the same key. setResult hides the keyboard and dismisses the dialog, so each of these three
 * paths closes the dialog. The cache is assigned in onViewCreated, before the add button's
 * tracking reads from it.
 */
package com.fentenor.superstore.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.google.gson.Gson

import com.fentenor.businesspack_db.model.Inventory
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.fragment.instore_transfer_stock.InstoreTransferStock
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.widget.Btn_RobotoBold

import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.TrackHelper

import java.util.Locale

/**
 * The no-argument primary constructor lets the fragment framework recreate the dialog, so the item
 * must live only in the arguments bundle.
 */
class ProductItemV2Dialog() :
    DialogFragment() {

    // Inventory is neither Serializable nor Parcelable, so it is kept in the arguments as Gson JSON
    // and survives the fragment's recreation.
    constructor(fragment: Fragment, inventory: Inventory) : this() {
        arguments = Bundle().apply { putString("inventory", Gson().toJson(inventory)) }
    }

    /**
     * The JSON is decoded once, on first access; requireArguments throws if the dialog was created
     * without arguments.
     */
    private val inventory: Inventory by lazy { Gson().fromJson(requireArguments().getString("inventory"), Inventory::class.java) }

    /**
     * Reading this before onViewCreated has run throws, because it is lateinit.
     */
    lateinit var cache: Cache

    init {
        // Cancelling by back press or an outside touch dismisses without calling setResult, so no
        // fragment result is posted on that path.
        isCancelable = true
    }

    fun dismissDialog() {
        this.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view= inflater.inflate(R.layout.dialog_product_itemv2, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cache = Cache.getInstance(requireContext())

        // Focus and the soft keyboard go to the quantity field so the user can type at once.
        requireView().findViewById<EditText>(R.id.et_qty).requestFocus()
        GeneralUtils.showKeyboard(requireView().findViewById<EditText>(R.id.et_qty))

        var qty = ""
        var price = ""
        // Only the first unit is shown; dismissDialog does not return from this method, so with no
        // units the labels are still filled, with blank stock and price.
        if (inventory.units.size != 0) {
            qty = inventory.units[0].stock_count
            price = inventory.units[0].unit_price
        } else {
            dismissDialog()
        }
        requireView().findViewById<TextView>(R.id.txt_sku).text = inventory.sku
        requireView().findViewById<TextView>(R.id.txt_description).text = inventory.description
        requireView().findViewById<TextView>(R.id.txt_stock).text = "Stock : $qty"
        requireView().findViewById<TextView>(R.id.txt_price).text = "Price : $price"

        // Returning true for every action marks it as handled, so the editor's default behaviour
        // does not run.
        requireView().findViewById<EditText>(R.id.et_qty).setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    val bundle = Bundle()
                    bundle.putSerializable("inventoryShort", createInventoryShort(inventory))
                    setResult(bundle, InstoreTransferStock.SCAN_RETURN)
                }
            }
            true
        })

        requireView().findViewById<ImageView>(R.id.btn_close).setOnClickListener{
            // An empty bundle lets the result listener tell a close apart from an add, because the
            // "inventoryShort" key is absent.
            setResult(Bundle(), InstoreTransferStock.SCAN_RETURN)
            dismissDialog()
        }

        requireView().findViewById<Btn_RobotoBold>(R.id.btn_add).setOnClickListener{
            // The tracker is null when the dialog is detached from its activity; the cast throws
            // if the host activity is not a Main2Activity.
            val tracker: Tracker? = (activity as Main2Activity?)?.businessPackApplication?.getTracker()
            // Each dimension value comes from the cache, with "false" as the default for
            // is_connected and an empty string as the default for store_type.
            TrackHelper.track()
                .dimension(5, GeneralUtils.getTimestamp())
                .dimension(
                    6,
                    cache.getString( "is_connected", "false")
                )
                .dimension(
                    3,
                    cache.getString( "store_type", "")
                ).dimension(4, "Superstore")
                .dimension(7, cache.getString( "store_id"))
                .event("Create Sales Entry", "Add to Cart Dialog").path("test")
                .with(tracker);
            TrackHelper.track().download().with(tracker)

            // This sends the same payload as the done action, so both ways of confirming give the
            // listener identical data.
            val bundle = Bundle()
            bundle.putSerializable("inventoryShort", createInventoryShort(inventory))
            setResult(bundle, InstoreTransferStock.SCAN_RETURN)
            dismissDialog()
        }
    }

    private fun createInventoryShort(inventory: Inventory): InventoryShort{
        // The typed text is also written into the decoded inventory; the quantity is passed on as
        // raw text, with no check that it is a number.
        inventory.quantity = requireView().findViewById<EditText>(R.id.et_qty).text.toString()

        val sales = InventoryShort()
        sales.description = inventory.description
        sales.qty = requireView().findViewById<EditText>(R.id.et_qty).text.toString()
        sales.sku = inventory.sku

        return sales
    }

    private fun createSalesModel(inventory: Inventory) {
        // Reading index 0 throws when the unit list is empty.
        val units = inventory.units[0]
        inventory.selected_uom = units.unit

        var sale = ""
        // The label joins SKU and unit name, e.g. "A100" and "PCS" give "A100PCS".
        sale = inventory.sku + units.unit

        units.qty = requireView().findViewById<EditText>(R.id.et_qty).text.toString()

        val sales = Sales(
            inventory.sku,
            0.toString(),
            inventory.description,
            inventory.srp,
            false,
            inventory.warehouseLocation,
            inventory.company,
            false,
            inventory.selected_uom,
            inventory.consignment_qty,
            false,
            inventory.attributes,
            ""
        )

        var total: Double = 0.0
        // A blank price type is first filled from the current spinner selection before the branch
        // below reads it.
        if (units.selected_price_type == null || units.selected_price_type == "") {
            units.getPricType(Main2Activity.retWsSpinnerSelected)
        }


        // Wholesale pricing applies when the spinner says Wholesale and the unit is not retail,
        // and also in the fallback branch; retail applies whenever the unit type is retail. E.g.
        // qty "3" with unit_ws "10.5" gives a total of 31.5; an empty quantity throws
        // NumberFormatException.
        if (Main2Activity.retWsSpinnerSelected == "Wholesale" && units.selected_price_type.lowercase(Locale.getDefault()) != "retail") {
            total = (units.unit_ws.toDouble()) * units.qty.toDouble()
            sales.price = units.unit_ws
            sales.unit_price = units.unit_ws
            sales.price_type = requireContext().getString(R.string.price_type_wholesale_save)
        } else if (units.selected_price_type.lowercase(Locale.getDefault()) == "retail") {
            total = (units.unit_price.toDouble()) * units.qty.toDouble()
            sales.price = units.unit_price
            sales.unit_price = units.unit_price
            sales.price_type = requireContext().getString(R.string.price_type_retail_save)
        } else {
            total = (units.unit_ws.toDouble()) * units.qty.toDouble()
            sales.price = units.unit_ws
            sales.unit_price = units.unit_ws
            sales.price_type = requireContext().getString(R.string.price_type_wholesale_save)
        }

        /** set units **/
        sales.units = inventory.units
        sales.unit_name = units.unit
        sales.unit_qty = requireView().findViewById<EditText>(R.id.et_qty).text.toString()
        sales.units[0].qty = requireView().findViewById<EditText>(R.id.et_qty).text.toString()
        sales.unit_amt = total.toString()
        sales.amount = total.toString()
        // After this line, price still holds the chosen price, but unit_price now holds the retail
        // price whichever branch ran.
        sales.unit_price = units.unit_price
        sales.unit_ws = units.unit_ws
        sales.itemlist_position = ""
        sales.quantity = units.qty
        sales.sku_label = sale

        val bundle = Bundle()
        bundle.putSerializable("sales", sales)
        dismissDialog()
    }

    // Hands the result back through the activity's fragment result API under the given key
    private fun setResult(bundle: Bundle, flag: String) {
        GeneralUtils.hideKeyboard(requireView().findViewById<EditText>(R.id.et_qty))
        // The result goes on the activity's fragment manager, so only a listener registered there
        // under the same key receives it; a newer result under that key replaces one not yet
        // consumed.
        requireActivity().supportFragmentManager.setFragmentResult(flag, bundle)
        this.dismiss()
    }
}
