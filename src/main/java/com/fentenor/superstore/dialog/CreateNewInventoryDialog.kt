/*
 * Lets the user create a new inventory item from a SKU, a description and one retail and one
 * wholesale price, and submits it through the SalesEntryViewModel it shares with its activity.
 * When it is opened with a non-empty code, it asks the view model for the matching admin inventory
 * record; the first result fills the description and supplies the principal and category fields
 * for the submission. Submit checks the fields, asks for confirmation, builds an Inventory with a
 * single "PC" unit and passes it to submitCreateSku, whose outcome reaches handleResult. Success
 * or an invalid-token alert clears the view model's results and closes the dialog; other failures
 * offer a retry or saving the item to the outbox.
 */
package com.fentenor.superstore.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.DialogAddInventoryBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.eodselecta.Inventory
import com.fentenor.superstore.mvvm.data.dto.order.Unit
import com.fentenor.superstore.mvvm.ui.salesEntry.SalesEntryViewModel
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular
import java.util.ArrayList
import java.util.Locale
import timber.log.Timber

/**
 * The public no-argument constructor is the one Android uses when it recreates the fragment, so
 * the code has to come from the arguments Bundle and not from a field.
 */
class CreateNewInventoryDialog() : DialogFragment() {
    // The code is kept in the arguments so it survives the dialog's recreation.
    constructor(code: String) : this() {
        arguments = Bundle().apply { putString("code", code) }
    }

    /**
     * requireArguments throws if no arguments were set, and the !! throws if they lack "code", so
     * an instance made with the bare constructor fails on the first read.
     */
    private val code: String get() = requireArguments().getString("code")!!
    private lateinit var binding: DialogAddInventoryBinding

    var cache: Cache? = null
    lateinit var dbH: DBHelper
    lateinit var flag: String
    /**
     * activityViewModels returns the host activity's instance, so lookup and submit results stored
     * there are still present the next time this dialog opens.
     */
    private val salesEntryViewModel: SalesEntryViewModel by activityViewModels()
    /**
     * Recomputed on each Submit press from the two price fields.
     */
    private var isUnit1Complete = false
    /**
     * Holds the item from the most recent submitNewItem call; the failure paths in handleResult
     * read it with !!, so a submit result is expected only after a submit.
     */
    private var newInventory: Inventory? = null
    private var isSuccessGlobal = false
    /**
     * Starts as an empty Inventory and is replaced by the first lookup result, so without a lookup
     * the principal and category fields are copied from this default object.
     */
    private var inventory: Inventory? = Inventory()
    /**
     * The fields that setError marks when they are left empty.
     */
    private val reqIds = intArrayOf(
        R.id.et_sku,
        R.id.et_desc,
        R.id.et_unit1_price,
        R.id.et_unit1_price_ws
    )

    companion object {
        const val TAG = "CreateNewInventoryDialog"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initComponents runs from onViewCreated.
        binding = DialogAddInventoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponents()
    }

    private fun initComponents() {
        val bCancel = binding.bCancel
        val bSubmit = binding.bSubmit
        val etSku = binding.etSku
        val etDesc = binding.etDesc
        val etUnit1Price = binding.etUnit1Price
        val etUnit1PriceWs = binding.etUnit1PriceWs
        this.cache = Cache.getInstance(requireContext())

        this.dbH = DBHelper.getInstance(Constants.getMPID(), requireContext())
        // Observers are attached before the lookup request below is made.
        initObservables()

        // With an empty code no lookup runs, the SKU field stays blank and inventory keeps its
        // default values.
        if(code.isNotEmpty()){
           salesEntryViewModel.getAdminInventorySku(code)
            etSku.setText(code)
        }

        bCancel.setOnClickListener {
            // The view model is shared with the activity and outlives this dialog, so its stored
            // lookup and submit results are cleared before closing.
            salesEntryViewModel.cleanGetAdminInventory()
            salesEntryViewModel.cleanCreateSkuLiveData()
            this.dismiss()
        }

        bSubmit.setOnClickListener {

            // Reset so that a passing result from an earlier press cannot carry over.
            isUnit1Complete = false

            val checkunit1 = etUnit1Price.text.toString()
            val checkunit1prevalue = checkunit1
            val checkunit1pre = if (checkunit1prevalue.isEmpty()) "0.00" else checkunit1prevalue
            val checkunit1double = checkunit1pre.toDouble()

            val checkunit1w = etUnit1PriceWs.text.toString()
            val checkunit1wprevalue = checkunit1w
            val checkunit1wpre = if (checkunit1wprevalue.isEmpty()) "0.00" else checkunit1wprevalue
            val checkunit1wdouble = checkunit1wpre.toDouble()

            // Example: retail "12.50" and wholesale "" give 12.5 and 0.0, both below 500000, so
            // the check passes. Retail "" fails even though it counts as 0.00, because the retail
            // text itself must be non-empty, while wholesale may be left empty. Retail "500000"
            // fails.
            if (etUnit1Price.text.toString() != "" && checkunit1double < 500000 && checkunit1wdouble < 500000) {
                isUnit1Complete = true
            }

            // The confirmation appears only when SKU and description are filled and the price
            // check passed; its YES button starts submitNewItem.
            if (etSku.text.toString() != "" && etDesc.text.toString() != "" && isUnit1Complete) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                builder.setTitle("Confirmation")
                    .setMessage("Are you sure you want to submit?")
                    .setPositiveButton("YES") { dialog, which ->
                        submitNewItem()
                    }
                    .setNegativeButton(android.R.string.no, null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show()
            } else {
                // setError flags only empty fields, so a price at or above 500000 produces no
                // field error, only this toast.
                setError()
                Toast.makeText(
                    context,
                    "Item can't be created yet. SKU, Description, Category and a set of UOM are required.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun setError() {
        // Mark required fields that are empty
        for (x in 0 until reqIds.size) {
            // view!! relies on the dialog's view existing, which holds while its Submit button can
            // be pressed.
            val et: EditText = view!!.findViewById(reqIds[x])
            val checkunit1 = view!!.findViewById<Edittext_SourceSansProRegular>(R.id.et_unit1_price).text.toString()
            val checkunit1prevalue = checkunit1

            val checkunit1pre = if (checkunit1prevalue.isEmpty()) "0.00" else checkunit1prevalue
            val checkunit1double = checkunit1pre.toDouble()

            val checkunit1w = view!!.findViewById<Edittext_SourceSansProRegular>(R.id.et_unit1_price_ws).text.toString()
            val checkunit1wvprevalue = checkunit1w

            val checkunit1wpre = if (checkunit1wvprevalue.isEmpty()) "0.00" else checkunit1wvprevalue
            val checkunit1wdouble = checkunit1wpre.toDouble()

            // Emptiness is the only condition that sets a field error; each field gets the same
            // message.
            if (et.text.toString() == "") {
                et.error = resources.getString(R.string.must_input_value)
            }
        }
    }

    /**
     * The progress dialog is shown when a submit starts and is hidden by handleResult when a
     * DataError or a Success with data arrives.
     */
    fun callProgressDialogUtil(enable: Boolean) {
        if (enable) {
            ProgressDialogUtils.showDialog("Loading...", context)
        } else {
            ProgressDialogUtils.dismissDialog()
        }
    }

    private fun submitNewItem() {
        callProgressDialogUtil(true)
        val inventoryTemp = Inventory()
        val units: MutableList<Unit> = ArrayList()
        val unitTemp = Unit()
        // The SKU text is used both as the item's _id and as its sku.
        inventoryTemp._id = view!!.findViewById<Edittext_SourceSansProRegular>(R.id.et_sku).text.toString()
        inventoryTemp.sku = view!!.findViewById<Edittext_SourceSansProRegular>(R.id.et_sku).text.toString()
        inventoryTemp.description = view!!.findViewById<Edittext_SourceSansProRegular>(R.id.et_desc).text.toString()
        // inventory is never set to null, so the !! reads here succeed and copy whatever the
        // lookup left, or the defaults.
        inventoryTemp.principal = inventory!!.principal
        val company = cache!!.getString(Cache.CACHE_COMPANY).lowercase(Locale.getDefault())
        // The lowercased cached company name decides which category fields are copied: a name
        // containing the literal gets only category; any other name gets main, sub and product
        // type.
        if(company.contains("selecta")){
            inventoryTemp.category = inventory!!.category
        }else{
            inventoryTemp.category_main = inventory!!.category_main
            inventoryTemp.category_sub = inventory!!.category_sub
            inventoryTemp.product_type = inventory!!.product_type
        }


        inventoryTemp.company = inventory!!.principal
        inventoryTemp.is_deleted = false
        // The new item carries one "PC" unit with zero stock and quantity and the price texts
        // exactly as typed, so an empty wholesale price is sent as an empty string.
        unitTemp.stock_count = "0"
        unitTemp.unit = "PC"
        unitTemp.unit_price = view!!.findViewById<Edittext_SourceSansProRegular>(R.id.et_unit1_price).text.toString()
        unitTemp.qty = "0"
        unitTemp.unit_ws = view!!.findViewById<Edittext_SourceSansProRegular>(R.id.et_unit1_price_ws).text.toString()
        unitTemp.purchase_price = ""
        units.add(unitTemp)
        inventoryTemp.units = units
        inventoryTemp.company = ""
        inventoryTemp.reserved = 0
        inventoryTemp.item_total_amount = 0.0
        inventoryTemp.available = "0"
        inventoryTemp.quantity = null

        val json = Gson().toJson(inventoryTemp)
        val invGson : JsonObject = (Gson().fromJson(json, JsonObject::class.java))

        val parser = JsonParser()
        val jsonObject = parser.parse(Gson().toJson(inventoryTemp)).asJsonObject

        val arrat = mutableListOf<Any?>()
        arrat.add(jsonObject)
        Timber.d("INVENTROY >>>>${Gson().toJson(inventoryTemp)}")
        // Kept so the failure dialog can save this object to the outbox.
        newInventory = inventoryTemp
        // The result comes back through createSkuLiveData to handleResult.
        salesEntryViewModel.submitCreateSku(inventoryTemp,requireContext())
    }

    private fun initObservables() {
        // Submit results go to handleResult and lookup results go to handleAdminInventoryResult.
        observe(this, salesEntryViewModel.createSkuLiveData, this::handleResult)
        observe(this, salesEntryViewModel.getInventoryLiveData, this::handleAdminInventoryResult)
    }


    internal fun handleAdminInventoryResult(resource: Resource<List<Inventory>>){
        when (resource) {
            is Resource.Success -> {
                resource.data?.let {
                    // Only the first record is used; an empty list, loading and errors leave
                    // inventory and the description field unchanged.
                    if(it.isNotEmpty()){
                        inventory = it[0]
                        val viewNewInventory: Edittext_SourceSansProRegular? = view?.findViewById<Edittext_SourceSansProRegular>(R.id.et_desc)
                        viewNewInventory!!.setText(inventory!!.description)
                    }
                }
            }

            is Resource.DataError -> {}
            is Resource.Loading -> {}
            else -> {}
        }
    }

    /**
     * A Success whose message contains "successfully" in any case counts as created; every other
     * Success with data, and every DataError, opens the failure dialog with the best text
     * available.
     */
    internal fun handleResult(resource: Resource<DynamicResponseAny>) {
        when (resource) {
            is Resource.Success -> {
                resource.data?.let {
                    callProgressDialogUtil(false)
                    it.message?.let {
                        // Example: "Item Created Successfully" lowercases to text containing
                        // "successfully", so state is cleared and the dialog closes.
                        if (it.lowercase(Locale.getDefault()).contains("successfully")) {
                            salesEntryViewModel.cleanGetAdminInventory()
                           salesEntryViewModel.cleanCreateSkuLiveData()
                            this.dismiss()
                            return
                        }
                    }
                    it.alert?.let {
                        // An "invalid token" alert clears state, closes the dialog and forces a
                        // logout, without offering the failure dialog below.
                        if (it.lowercase(Locale.getDefault()).contains("invalid token")) {
                            salesEntryViewModel.cleanGetAdminInventory()
                            salesEntryViewModel.cleanCreateSkuLiveData()
                            this.dismiss()
                            val activity = (requireActivity() as Main2Activity)
                            activity.forceLogout()
                            return
                        }
                        // Any other alert text is shown in the failure dialog, which offers a
                        // retry.
                        submitFailNotif(newInventory!!,it,true)
                    }?: kotlin.run {
                        if(it.message != null){
                            submitFailNotif(newInventory!!, it.message!!,true)
                        }else{
                            submitFailNotif(newInventory!!, resources.getString(R.string.api_return_is_null),true)
                        }
                    }
                }
            }

            is Resource.DataError -> {
                callProgressDialogUtil(false)
                // errCode is whatever showToastMessage returns for the error code; its description
                // becomes the failure dialog's message.
                val errCode = resource.errorCode?.let {
                    salesEntryViewModel.showToastMessage(it)
                }
                submitFailNotif(newInventory!!,errCode!!.description,true)
            }
            is Resource.Loading -> {
               Timber.d("loading")
            }
            else -> {}
        }
    }

    private fun afterSubmit(isSucess: Boolean) {
       if (isSucess) {
            isSuccessGlobal = true
           Toast.makeText(context,"New item created and added.", Toast.LENGTH_SHORT)
               .show()
       } else {
           Toast.makeText(
               context,
               "Items failed to save in cloud will be automatically save later.",
               Toast.LENGTH_SHORT
           ).show()
       }
       dismiss()
   }

    /**
     * isNewItem is only logged. Retry rebuilds the item from the current field text; Save to
     * Outbox hands newInv and the failure text to the view model, clears both stored results and
     * closes the warning and this dialog.
     */
    private fun submitFailNotif(newInv: Inventory, apiReturn: String, isNewItem: Boolean){
        Timber.d("dk submit fail >>>>>> ${Gson().toJson(newInv)}>>>>+${apiReturn}>>>>+${isNewItem}")
        val builder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(context)
        builder.setTitle("Warning!!!")
            .setMessage("Oops! Something went wrong. Inventory failed to submit and is not synced. This may result to discrepancies on your inventory informations. Would you like to retry?\n\nmessage : ${apiReturn}")
            .setPositiveButton("Retry") { dialog, which ->
                submitNewItem()
                dialog.dismiss()
            }
            .setNegativeButton("Save to Outbox") { dialog, which ->
                salesEntryViewModel.saveNewSkuToOutbox(newInv,context, apiReturn)
                salesEntryViewModel.cleanGetAdminInventory()
                salesEntryViewModel.cleanCreateSkuLiveData()
                dialog.dismiss()
                this@CreateNewInventoryDialog.dismiss()
            }
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()
    }

    /**
     * Back presses and outside taps cannot close this dialog (its caller shows it with
     * isCancelable = false; this getter alone does not stop them), so it closes only through the
     * buttons, which clear the shared view model state first.
     */
    override fun isCancelable(): Boolean {
        return false;
    }

}
