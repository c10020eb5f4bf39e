/*
 * Shows one product in a dialog where the user picks a price variation, enters a quantity and may
 * edit the price, then writes those choices back into the product. initComponents builds the
 * variation list, applies policy-based visibility, picks the initial selection and fills the
 * fields. ProductAdapter reports each pick through setSelectedUnit, which loads that variation's
 * price into the price field. Confirming, by button or by the Done key for new items, runs
 * onConfirm, which checks the quantity, updates the product's units in place, hands the item to
 * onAddItemFinish and dismisses. The flag value "cart_list" separates editing an existing cart
 * item from adding a new one.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.squareup.picasso.Picasso
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.adapter.productunit.ProductAdapter
import com.fentenor.superstore.databinding.DialogSummaryItemAdjustmentBinding
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import com.fentenor.superstore.mvvm.data.dto.order.Unit
import com.fentenor.superstore.mvvm.ui.salesEntry.SalesEntryViewModel
import com.fentenor.superstore.mvvm.utils.focus
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Implements ProductAdapter.AdapterCallback so the grid of variations can report selections back
 * through setSelectedUnit.
 */
@AndroidEntryPoint
class ProductDialog() : Hilt_ProductDialog(), ProductAdapter.AdapterCallback {
    // The no-argument constructor lets the system recreate the dialog. The cart's own item is kept
    // as handed over, since onConfirm edits it in place; the flag and a copy of the item are kept
    // in the arguments for a recreated dialog, which has no callbacks.
    constructor(
        inventory: ProductDetails,
        onAddItemFinish: (inventory: ProductDetails, oldInventory: ProductDetails) -> kotlin.Unit,
        flag: String,
        onCancelDialog: () -> kotlin.Unit
    ) : this() {
        arguments = bundleOf("inventory" to inventory, "flag" to flag)
        cartItem = inventory
        this.onAddItemFinish = onAddItemFinish
        this.onCancelDialog = onCancelDialog
    }

    private var cartItem: ProductDetails? = null
    /**
     * Returns the item handed to the constructor. After recreation it reads the parcelled copy
     * once and caches it, so later edits and the callback all work on that one object.
     */
    private val inventory: ProductDetails
        get() = cartItem ?: requireArguments().getParcelable<ProductDetails>("inventory")!!.also { cartItem = it }
    private lateinit var onAddItemFinish: (inventory: ProductDetails, oldInventory: ProductDetails) -> kotlin.Unit
    /**
     * Read from the arguments on each access; the !! throws if the dialog was built without the
     * four-argument constructor.
     */
    private val flag: String get() = requireArguments().getString("flag")!!
    /**
     * Defaults to a no-op so onCancel can always invoke it.
     */
    private var onCancelDialog: () -> kotlin.Unit = {}

    private lateinit var binding: DialogSummaryItemAdjustmentBinding
    /**
     * Scoped to the hosting activity, so this is the same instance the sales entry screen uses; it
     * supplies isAccessRights.
     */
    private val salesEntryViewModel by activityViewModels<SalesEntryViewModel>()

    private lateinit var adapter: ProductAdapter
    /**
     * Toggled by the edit button and mirrored into etPrice.isEnabled.
     */
    private var isPriceFocusable = false
    private var old_inventory: ProductDetails = ProductDetails()

    companion object {
        const val TAG = "ProductDialog"
    }

    /**
     * DialogFragment calls onCancel for back presses and outside touches, not for dismiss(), so
     * onCancelDialog does not run after a confirm.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelDialog.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here because DialogFragment attaches the returned root itself.
        binding = DialogSummaryItemAdjustmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initComponents()
    }

    private fun initComponents() {
        val txtQty = binding.txtQty
        val btnEdit = binding.btnEdit
        val etPrice = binding.etPrice
        val ivImg = binding.ivImg

        val units = inventory.units
        // units must be non-null and non-empty, or this throws. The first unit also decides
        // decimal quantity input at the end of initComponents.
        val firstUnit = units?.get(0)!!
        val list = arrayListOf<Unit>()

        txtQty.focus()

        // The first unit is offered as separate retail and wholesale price entries
        for (i in units.indices) {
            // Example: units [A, B] become [Retail(price A.unit_price), Wholesale(price
            // A.unit_ws), B]. The list is one longer than units, and unit i≥1 sits at list index
            // i+1.
            if (i == 0) {
                val unit = Unit().apply {
                    unit_description = "Retail"
                    unit_price = firstUnit.unit_price
                }
                val unitWholeSale = Unit().apply {
                    unit_description = "Wholesale"
                    unit_price = firstUnit.unit_ws
                }
                list.add(unit)
                list.add(unitWholeSale)
            } else {
                list.add(units[i])
            }
        }

        binding.radPrice.isVisible = false
        // Number of grid columns for the variations: 3 by default, 2 in the else branch below.
        var spanCount = 3

        val rlParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        // Applies when the database identifier lacks that substring and at least one of
        // instore_admin or instore is null or "true". Otherwise the dialog wraps its content and
        // uses two columns.
        if (!Constants.getDbIdentifier().lowercase(Locale.getDefault()).contains("selecta")
            && (PolicyChecker.getPolicy().instore_admin == null
                    || PolicyChecker.getPolicy().instore_admin == "true"
                    || PolicyChecker.getPolicy().instore == null
                    || PolicyChecker.getPolicy().instore == "true"
                    )
        ) {

            // With the instore policy on, users without access rights cannot edit prices.
            if (PolicyChecker.getPolicy().instore != null
                && PolicyChecker.getPolicy().instore == "true"
                && !salesEntryViewModel.isAccessRights
            ) {
                binding.linBtnEdit.visibility = View.GONE
            }


        } else {

            binding.linDialog.layoutParams = rlParams
            spanCount = 2


        }

        // Runs after the branch above, so the sales_man policy hides the edit button in both
        // cases. setSelectedUnit can still change this visibility later under the
        // database-identifier check.
        if (PolicyChecker.getPolicy().sales_man != null && PolicyChecker.getPolicy().sales_man == "true") {
            binding.linBtnEdit.visibility = View.GONE
        }


        // Finds the variation whose description equals the item's saved price type, such as
        // "Wholesale". It is null when nothing matches or the type was never set.
        var selectedUnit = list.stream().filter {
            it.unit_description == inventory.selected_price_type
        }.findAny().orElse(null)


        // Fires on both focus gain and loss and puts back "0" when the field was cleared.
        txtQty.setOnFocusChangeListener { _, _ ->

            if (txtQty.text.toString() == "") {

                txtQty.setText("0")

            }

        }

        binding.linBtnEdit.setOnClickListener {

            if (adapter.units.size != 0) {

                // adapter.units[0] is treated as the chosen variation, and an empty description
                // there means nothing is chosen yet. Editing toggles only when something is
                // chosen.
                if (adapter.units[0].unit_description != "") {
                    isPriceFocusable = !isPriceFocusable
                    etPrice.isEnabled = isPriceFocusable

                    if (isPriceFocusable) {
                        btnEdit.background = context!!.resources.getDrawable(R.drawable.exis_active)
                        etPrice.requestFocus()
                    } else {
                        btnEdit.background = context!!.resources.getDrawable(R.drawable.edit)
                    }
                }
            }


        }

        val mLayoutManager: GridLayoutManager = GridLayoutManager(context, spanCount)
        // Lets the RecyclerView measure to its content inside the wrap-content dialog.
        mLayoutManager.isAutoMeasureEnabled = true

        var selectedPosition = 0

        // For a cart item with a saved match, the choice is its index, e.g. "Wholesale" gives 1.
        // Otherwise the activity's spinner picks it: 0 (Retail) when the spinner reads "retail" in
        // any case, else 1 (Wholesale).
        selectedPosition = if (selectedUnit != null && flag == "cart_list") {
            list.indexOf(selectedUnit)
        } else {
            if (!Main2Activity.retWsSpinnerSelected.toString()
                    .equals("retail", ignoreCase = true)
            ) {
                1
            } else {
                0
            }
        }

        // context!! requires the fragment to be attached, which holds during onViewCreated.
        adapter = ProductAdapter(this, context!!, list, flag, selectedPosition)

        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = adapter

        binding.description.text = inventory.description

        if (flag == "cart_list") {
            // Throws when unit_qty is null. Whole values are shown without a decimal part, so "2.0"
            // shows as "2".
            val qty = inventory?.unit_qty?.toDouble()!!
            txtQty.setText(if (qty % 1.0 == 0.0) qty.toInt().toString() else qty.toString())
            // Shows the price already stored on the cart item instead of a variation's price.
            etPrice.setText(inventory.unit_price)
            // Refers to the same object as inventory, so onConfirm's edits are visible through
            // both callback arguments.
            old_inventory = inventory
        } else {
            // A new item starts at quantity 0, which onConfirm rejects until the user enters more.
            binding.txtQty.setText("0")

            txtQty.setOnEditorActionListener { _, actionId, _ ->
                return@setOnEditorActionListener when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        // The Done key confirms directly with adapter.units[0].
                        onConfirm(adapter.units[0])
                        true
                    }
                    else -> false
                }
            }
        }

        val img = inventory?.image_url_thumbnail

        // The literal text "null" is treated like a missing URL.
        if (img != null && img != "" && img != "null") {
            Picasso.get().load(img)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.ic_packworks_logo_variation3)
                .error(R.drawable.ic_packworks_logo_variation3)
                .noFade()
                .into(ivImg)
        } else {

            if (Constants.getDbIdentifier().lowercase(Locale.getDefault()).contains("selecta"))
                // category must be non-null here. The placeholder image is chosen from its
                // lowercased value, with a generic image for any other category.
                when (inventory.category!!.lowercase(Locale.getDefault())) {
                    "new product" -> {
                        Picasso.get().load(R.drawable.categ_newproducts_500)
                            .fit()
                            .centerCrop()
                            .placeholder(R.drawable.categ_newproducts_500)
                            .error(R.drawable.categ_newproducts_500)
                            .into(ivImg)
                    }
                    "best seller" -> {
                        Picasso.get().load(R.drawable.categ_bestseller_500)
                            .fit()
                            .centerCrop()
                            .placeholder(R.drawable.categ_bestseller_500)
                            .error(R.drawable.categ_bestseller_500)
                            .into(ivImg)
                    }
                    else -> {
                        Picasso.get().load(R.drawable.categ_all_selecta_500)
                            .fit()
                            .centerCrop()
                            .placeholder(R.drawable.categ_all_selecta_500)
                            .error(R.drawable.categ_all_selecta_500)
                            .into(ivImg)
                    }
                }
            else
                Picasso.get().load(R.drawable.ic_packworks_logo_variation3)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.ic_packworks_logo_variation3)
                    .error(R.drawable.ic_packworks_logo_variation3)
                    .into(ivImg)
        }


        binding.btnConfirm.setOnClickListener {

            // Same "nothing chosen" test as the edit button; the toast asks the user to pick one.
            if (adapter.units.size != 0 && adapter.units[0].unit_description != "")
                onConfirm(adapter.units[0])
            else
                Toast.makeText(context, "Please select a price variation.", Toast.LENGTH_SHORT).show()
        }


        // Decided only by the product's first unit.
        checkQtyInputAllowDecimal(firstUnit, binding)


    }


    private fun checkQtyInputAllowDecimal(
        unit: Unit,
        binding: DialogSummaryItemAdjustmentBinding
    ) {
        // Only a unit named "kilo" (any case) allows decimals such as 1.5; all others accept whole
        // numbers only.
        if (unit.unit?.lowercase(Locale.ROOT) == "kilo") {
            binding.txtQty.inputType =
                (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        } else {
            binding.txtQty.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }


    private fun setViewActive(v: View, checked: Boolean) {
        if (checked) {
            v.setBackgroundResource(R.drawable.check_active)
            v.tag = "checked"
        } else {
            v.setBackgroundResource(R.drawable.check_inactive)
            v.tag = ""
        }
    }

    private fun onConfirm(unit: Unit) {
        // Taken as displayed; setSelectedUnit fills this field even when editing is disabled.
        var selected_price = binding.etPrice.text.toString()
        val qty: Double = if (binding.txtQty.text.toString() != "") {
            // Unparsable text such as "." falls to 0.0 and is rejected just below.
            binding.txtQty.text.toString().toDoubleOrNull() ?: 0.0
        } else {
            0.toDouble()
        }
        if (qty <= 0) {
            binding.txtQty.error = "Quantity Must be greater than Zero."
            return
        }

        // Stores the text as typed, e.g. "2.50", not the parsed number.
        var sQty = binding.txtQty.text.toString()
        if (sQty == "") sQty = "0"
        inventory.qty = sQty
        // Saved so reopening the cart item reselects it through the match in initComponents.
        inventory.selected_price_type = unit.unit_description

        // The unit whose description is the chosen one gets the price and quantity. Units with an
        // empty description get the price in unit_price or unit_ws, depending on whether the
        // choice contains "retail" or "wholesale". Example: choosing Wholesale at "95" sets
        // unit_ws = "95". Units with other descriptions are left unchanged.
        inventory.units!!.forEach { productUnit ->
            if (productUnit.unit_description != null && unit.unit_description === productUnit.unit_description ) { // selected
                productUnit.unit_price = selected_price
                productUnit.qty = sQty
            } else if (productUnit.unit_description == "") { // unselected
               if (unit.unit_description!!.lowercase(Locale.getDefault()).contains("retail"))
                    productUnit.unit_price = selected_price
                else if (unit.unit_description!!.lowercase(Locale.getDefault()).contains("wholesale"))
                    productUnit.unit_ws = selected_price
                productUnit.qty = sQty
            }
        }


        // Hides the keyboard while the activity's focused view still exists, before the dialog
        // goes away.
        GeneralUtils.hideKeyboard(requireActivity().currentFocus)
        // Runs before dismiss(), while the dialog and its views are still alive.
        onAddItemFinish(inventory, old_inventory)
        dismiss()

    }

    /**
     * Called by ProductAdapter when a variation is picked. unit must be non-null, or the first
     * line throws.
     */
    override fun setSelectedUnit(unit: Unit?, index: Int) {
        unit!!
        if (adapter.units.size == 0) {
            binding.etPrice.isEnabled = false
            val btnEdit = binding.btnEdit
            btnEdit.background = context!!.resources.getDrawable(R.drawable.edit)
        }

        // For that database identifier, the edit button shows only for a Retail pick when the
        // instore policy is set and not "true". This overrides visibility set in initComponents,
        // including the sales_man rule.
        if (Constants.getDbIdentifier().lowercase(Locale.getDefault()).contains("selecta", ignoreCase = true)) {

            if (unit.unit_description!!.isNotEmpty() && unit.unit_description.equals(
                    "retail",
                    ignoreCase = true
                ) && PolicyChecker.getPolicy().instore != null && PolicyChecker.getPolicy().instore != "true"
            ) {
                binding.linBtnEdit.visibility = View.VISIBLE
            } else {
                binding.linBtnEdit.visibility = View.GONE
            }
        }

        // Loads the picked variation's price, which must be non-null, or "0" when its description
        // is empty.
        if (unit.unit_description!!.isNotEmpty()) {
            binding.etPrice.setText(unit.unit_price!!)
        } else {
            binding.etPrice.setText("0")
        }
    }

}
