/*
 * Shows one inventory item in a dialog and lets the user enter a quantity for it. The item comes
 * either from a scanned barcode or from a list that the caller passes in. show() passes barcode
 * fields: onViewCreated looks the first value up in the local database on a coroutine and, if
 * nothing is found, asks the server through fetchStoreInventoryCOTC. showFragment() passes the
 * inventory and unit lists directly, plus pageFlag set to the caller's simple class name. Each
 * path ends in applyInfo, which fills the views and wires the quantity field and add button to
 * createSalesModel. createSalesModel hands a Sales record and parentPosition to dataPasser and
 * dismisses the dialog, and onDismiss then sets the shared WorkflowModel back to DETECTING.
 */
package com.google.mlkit.md.barcodedetection

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.google.mlkit.md.camera.WorkflowModel
import com.squareup.picasso.Picasso
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Inventory
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.Unit
import com.fentenor.businesspack_db.oncall_model.Onres_Inventory
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.widget.Btn_RobotoBold
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/** Dialog that shows the inventory item matching a scanned barcode and lets the user pick a quantity.  */
class BarcodeResultFragment : DialogFragment() {
  /**
   * Receives the finished Sales record and the parentPosition that was passed in. The implementer
   * is either the fragment named by pageFlag or the host context.
   */
  interface OnDataPass {
    fun onDataPass(data: Sales, parentPosition: Int)
  }

  private var cache: Cache? = null
  /**
   * Assigned in onCreateView and again in onViewCreated. When the pageFlag tag lookup finds no
   * fragment, the earlier assignment is kept, and reading it while it is still unassigned throws.
   */
  lateinit var dataPasser: OnDataPass
  /**
   * Holds the caller's simple class name, set only by showFragment. The two order-booking values
   * change the add button's label and make applyInfo prefill the quantity from unitList.
   */
  var pageFlag: String? = ""
  var inventory: List<Inventory> = emptyList()
  var unitList: List<Unit> = emptyList()
  /**
   * Stays 0 unless PARENT_POSITION is in the arguments. It is passed to onDataPass unchanged.
   */
  private var parentPosition: Int? = 0
  /**
   * Holds the latest server request started by fetchStoreInventoryCOTC.
   */
  private var call: Call<Onres_Inventory?>? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    Timber.d("datapass")
  }

  override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view: View = layoutInflater.inflate(R.layout.dialog_product_itemv2, container)
    cache = Cache.getInstance(activity)

    val args = arguments
    if (args != null) {
      if (args.containsKey("pageFlag")) {
        // Here the listener is looked up by container id. onViewCreated looks it up again by the
        // pageFlag tag and overrides this value when that lookup succeeds.
        val f = requireActivity().supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (f != null) {
          dataPasser = f as OnDataPass
        }
      } else run {
        dataPasser = context as OnDataPass
      }
    } else {
      dataPasser = context as OnDataPass
    }
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val btnClose = requireView().findViewById<ImageView>(R.id.btn_close)
    btnClose?.visibility = View.GONE

    val args = arguments
    // The cast is unchecked. showFragment stores these lists as Serializable ArrayLists, so the
    // cast holds for that caller.
    if (args != null&& args.containsKey(ARG_INVENTORY_OBJECT)) {
      inventory = args.getSerializable(ARG_INVENTORY_OBJECT) as List<Inventory>
    }
    if (args != null && args.containsKey(ARG_UNITLIST)) {
      unitList = args.getSerializable(ARG_UNITLIST) as List<Unit>
    }
    if (args != null &&args.containsKey(PARENT_POSITION)) {
      parentPosition = args.getInt(PARENT_POSITION)
    }
    if (args != null &&args.containsKey("pageFlag")) {
      // The lookup uses the caller's simple class name as the tag, so it only finds fragments that
      // were added under that exact tag.
      val f = requireActivity().supportFragmentManager.findFragmentByTag(args.getString("pageFlag"))
      pageFlag = args.getString("pageFlag")
      // For example, showFragment called from a fragment of class OrderBookingFragment sets
      // pageFlag to "OrderBookingFragment", and the button reads "Add to Cart".
      if (pageFlag == "KabisigOrderBookingFragment" || pageFlag == "OrderBookingFragment") {
        val btnAdd = requireView().findViewById<Btn_RobotoBold>(R.id.btn_add)
        btnAdd.text = "Add to Cart"
      }

      Timber.d(">>>> enter here ")
      if (f != null) {
        Timber.d(" got fragment " + f.javaClass.simpleName)
        dataPasser = f as OnDataPass
      } else {
        Timber.d("no fragment ")
      }
    } else {
      dataPasser = context as OnDataPass
    }
    // Without a barcode list the panel switches to no_item and the list stays empty, so no
    // database or server lookup runs.
    val barcodeFieldList: ArrayList<BarcodeField>
    if (args != null && args.containsKey(ARG_BARCODE_FIELD_LIST)) {
      barcodeFieldList = args?.getParcelableArrayList(ARG_BARCODE_FIELD_LIST) ?: ArrayList()
    } else {
      Log.e(BarcodeResultFragment.TAG, "No barcode field list passed in!")
      switchVisibility("no_item")
      barcodeFieldList = ArrayList()
    }

    // look the scanned barcode up in the local database first
    if (barcodeFieldList.size > 0){
      // The database query runs off the main thread, and the view work moves back to
      // Dispatchers.Main. Only the value of the first barcode field is searched, even when several
      // were scanned.
      GlobalScope.launch {
        val extruck_inv = DBHelper.getInstance(Constants.getMPID(), context).getExtruckInventoryItem(barcodeFieldList[0].value)

        withContext(Dispatchers.Main){
          if (view == null) return@withContext
          // A local hit is shown at once. A miss falls through to the server request, which shows
          // progress and then either the item or no_item.
          if (extruck_inv.isNotEmpty()){
            Timber.d("Tupe inv"+Gson().toJson(extruck_inv))
            switchVisibility("show_item")
            applyInfo(extruck_inv)
          } else {
            // not found locally, fetch from the server
            fetchStoreInventoryCOTC(barcodeFieldList[0].value)
          }
        }

      }
    }

    // kabisig
    if (!inventory.isEmpty()){
      // This path runs synchronously, right when the view is created. show() passes only barcodes
      // and showFragment passes only inventory, so normally just one of the two paths runs.
      switchVisibility("show_item")
     Timber.d("Tupe inv"+Gson().toJson(inventory[0]))
     Timber.d("Tupe UNITLIST"+Gson().toJson(unitList.getOrNull(0)))
     applyInfo(inventory)

    }
  }

  /**
   * Reads only the first element of the list and its first unit, so the list must not be empty.
   * Both callers check this before calling. Every view lookup uses requireView(), so this must run
   * while the view exists.
   */
  fun applyInfo(inventory: List<Inventory>){

    val shopPP = Cache.getInstance(requireContext())
    var price = ""
    // Starts as 0.0, which displays as "0.0". When the cached company value passes the same
    // substring test used elsewhere in this class, it is the integer 0 and displays as "0".
    var quantity: Number = 0.0
    if (shopPP.getString("company").toLowerCase(Locale.getDefault()).contains("selecta")){
      quantity = 0
    }
    // A null thumbnail, an empty string and the literal text "null" all count as having no image.
    // These fall back to bundled drawables chosen by the DB_IDENTIFIER test and the item's
    // category.
    if (inventory[0].image_url_thumbnail != null && inventory[0].image_url_thumbnail != "" && inventory[0].image_url_thumbnail != "null") {
      Picasso.get().load(inventory[0].image_url_thumbnail).fit().centerCrop().placeholder(R.drawable.ic_packworks_logo_variation3).error(
        R.drawable.ic_packworks_logo_variation3).noFade().into(requireView().findViewById<ImageView>(R.id.imageView))
    } else {
      if (Constants.DB_IDENTIFIER.toLowerCase().contains("selecta")){

        if (inventory[0].category.toLowerCase() == "new product"){
          Picasso.get().load(R.drawable.categ_newproducts_500).fit().centerCrop().placeholder(R.drawable.categ_newproducts_500).error(R.drawable.categ_newproducts_500).into(requireView().findViewById<ImageView>(R.id.imageView))
        }
        else if(inventory[0].category.toLowerCase() == "best seller"){
          Picasso.get().load(R.drawable.categ_bestseller_500).fit().centerCrop().placeholder(R.drawable.categ_bestseller_500).error(R.drawable.categ_bestseller_500).into(requireView().findViewById<ImageView>(R.id.imageView))
        }
        else{
          Picasso.get().load(R.drawable.categ_all_selecta_500).fit().centerCrop().placeholder(R.drawable.categ_all_selecta_500).error(R.drawable.categ_all_selecta_500).into(requireView().findViewById<ImageView>(R.id.imageView))
        }
      } else {

        Picasso.get().load(R.drawable.ic_packworks_logo_variation3).fit().centerCrop().placeholder(R.drawable.ic_packworks_logo_variation3).error(R.drawable.ic_packworks_logo_variation3).into(requireView().findViewById<ImageView>(R.id.imageView))
      }

    }

    // for kabisig filter
    if ((pageFlag.equals("KabisigOrderBookingFragment") || pageFlag.equals("OrderBookingFragment"))  && unitList.isNotEmpty()) {
      // Prefills the quantity from the first unit of the passed unit list. For example, qty "3"
      // becomes 3 under the company test and 3.0 otherwise, so the field shows "3" or "3.0".
      quantity = if (shopPP.getString("company").toLowerCase(Locale.getDefault()).contains("selecta")) {
        unitList[0].qty.toInt()
      } else {
        unitList[0].qty.toDouble()
      }
    }

    var stock_count = ""
    // With no units, price and stock_count stay empty. The subtotal then parses the price as 0.0,
    // and the labels show empty values.
    if (inventory[0].units.size != 0) {
        stock_count = inventory[0].units[0].stock_count
        // The checks apply in order: the kabisig policy with its cached price type comes first,
        // then the global retail/wholesale spinner, then the retail unit price.
        price = when {
            PolicyChecker.policy.kabisig == "true" -> {
                if (shopPP.getString("kabisig_price_type") == requireContext().getString(R.string.price_type_wholesale_save)) {
                    inventory[0].units[0].unit_ws
                } else {
                    inventory[0].units[0].unit_price
                }
            }
            Main2Activity.retWsSpinnerSelected == "Wholesale" -> {
                inventory[0].units[0].unit_ws
            }
            else -> {
                inventory[0].units[0].unit_price
            }
        }
    }

      if (shopPP.getString("company").toLowerCase(Locale.getDefault()).contains("selecta")) {
          requireView().findViewById<EditText>(R.id.et_qty).inputType =
              InputType.TYPE_CLASS_NUMBER
      }

      requireView().findViewById<EditText>(R.id.et_qty).setText(quantity.toString(), TextView.BufferType.EDITABLE)


      // An unparseable price counts as 0. For example, price "12.50" with quantity 2.0 gives 25.0
      // before GeneralUtils.formatMoney formats it.
      requireView().findViewById<TextView>(R.id.txt_subtotal).text = "Subtotal: " + GeneralUtils.formatMoney((price.toDoubleOrNull() ?: 0.0)*quantity.toDouble())

      requireView().findViewById<TextView>(R.id.txt_sku).text = inventory[0].sku
      requireView().findViewById<TextView>(R.id.txt_description).text = inventory[0].description
      requireView().findViewById<TextView>(R.id.txt_stock).text = "Stock : " + stock_count
      requireView().findViewById<TextView>(R.id.txt_price).text = "Price : " + price

      requireView().findViewById<EditText>(R.id.et_qty).addTextChangedListener(object: TextWatcher {
          override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

          }
          override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
              if (charSequence.toString() != "0" && charSequence.toString() != "" && charSequence.toString() != ".") {
                  requireView().findViewById<TextView>(R.id.txt_subtotal).text = "Subtotal: " + GeneralUtils.formatMoney((price.toDoubleOrNull() ?: 0.0)*charSequence.toString().toDouble())
              }else {
                  requireView().findViewById<TextView>(R.id.txt_subtotal).text = "Subtotal: PHP0.00"
              }
          }
          // Calling setText here fires the watcher again, so the leading zeros come off one at a
          // time: "007" becomes "07" and then "7". In the company branch the field accepts only
          // integers. In the other branch, "0." is kept so that decimals such as "0.5" can still
          // be typed.
          override fun afterTextChanged(editable: Editable?) {
              val stringInput:String = editable.toString()
              // strip a leading zero from the typed quantity
              if (shopPP.getString("company").toLowerCase(Locale.getDefault()).contains("selecta")) {
                  if (stringInput.startsWith("0") && stringInput.length > 1) {
                      requireView().findViewById<EditText>(R.id.et_qty).setText(stringInput.substring(1))
                  }
              }else{
                  if (stringInput.startsWith("0") && !stringInput.startsWith("0.") && stringInput.length > 1) {
                      requireView().findViewById<EditText>(R.id.et_qty).setText(stringInput.substring(1))
                  }
              }
          }
      })

      // The Done action submits the same way the add button does. The listener returns true for
      // every action, so each action is consumed, not only Done.
      requireView().findViewById<EditText>(R.id.et_qty).setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
          if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (requireView().findViewById<EditText>(R.id.et_qty).text.toString() != "." && requireView().findViewById<EditText>(R.id.et_qty).text.toString() != "") {
                    createSalesModel(inventory[0])
                }
          }
          true
      })

      // Puts the cursor in the quantity field and opens the keyboard, so the user can type and
      // press Done right away.
      requireView().findViewById<EditText>(R.id.et_qty).requestFocus()
      GeneralUtils.showKeyboard(this.view?.findFocus())


    requireView().findViewById<ImageView>(R.id.btn_close).setOnClickListener {
    }

    requireView().findViewById<Btn_RobotoBold>(R.id.btn_add).setOnClickListener{
      // A lone "." or an empty field is rejected because neither can be parsed as a quantity.
      if (requireView().findViewById<EditText>(R.id.et_qty).text.toString() != "." && requireView().findViewById<EditText>(R.id.et_qty).text.toString() != "") {
        createSalesModel(inventory[0])
      }
    }


  }
    private fun onClickMyEditText() {
        if(requireView().findViewById<EditText>(R.id.et_qty).isFocused){
            requireView().findViewById<EditText>(R.id.et_qty).clearFocus()
            requireView().findViewById<EditText>(R.id.et_qty).requestFocus()
        } else{
            requireView().findViewById<EditText>(R.id.et_qty).requestFocus()
            requireView().findViewById<EditText>(R.id.et_qty).clearFocus()
        }
    }

    /**
     * Hides all three panels first, so that at most one is visible. An unrecognised flag leaves
     * all three hidden.
     */
    fun switchVisibility(flag : String){
    requireView().findViewById<LinearLayout>(R.id.lin_no_item).setVisibility(View.GONE)
    requireView().findViewById<LinearLayout>(R.id.lin_progress).setVisibility(View.GONE)
    requireView().findViewById<LinearLayout>(R.id.lin_item_container).setVisibility(View.GONE)
    when(flag){
      "no_item" -> requireView().findViewById<LinearLayout>(R.id.lin_no_item).setVisibility(View.VISIBLE)
      "show_progress" -> requireView().findViewById<LinearLayout>(R.id.lin_progress).setVisibility(View.VISIBLE)
      "show_item" -> requireView().findViewById<LinearLayout>(R.id.lin_item_container).setVisibility(View.VISIBLE)
    }
  }

  /**
   * Uses only the first unit of the item. It writes selected_uom into the item and the typed
   * quantity into that unit, then builds the Sales record from those changed objects.
   */
  private fun createSalesModel(inventoryItem: Inventory) {
    val items = inventoryItem.units[0] as Unit

            inventoryItem.selected_uom = items.unit
            // The label is the SKU and the unit name joined with no separator. For example, sku
            // "A1" and unit "PC" give "A1PC".
            var skuLabel = inventoryItem.sku.toString() + items.unit

            items.qty = requireView().findViewById<EditText>(R.id.et_qty).text.toString()

            val sales = Sales(
                    inventoryItem.sku, "0",
                    inventoryItem.description, inventoryItem.srp,
                    false, inventoryItem.warehouseLocation,
                    inventoryItem.company, false,
                    inventoryItem.selected_uom,
                    inventoryItem.consignment_qty, false, inventoryItem.attributes, ""
            )

            // When the unit has no price type yet, getPricType derives one from the spinner's
            // current selection before the branch below reads it.
            if (items.selected_price_type == null || items.selected_price_type == "") {
                items.getPricType(Main2Activity.retWsSpinnerSelected)
            }

            var price = 0.0
            // Retail applies only when the unit's price type is retail and the kabisig wholesale
            // setting is off. Every other case uses wholesale. For example, unit_ws "10" with qty
            // "3" gives 30.0, which is stored below as "30.0" in unit_amt and amount.
            if (items.selected_price_type.toLowerCase() == "retail" && !isKabisigWholesale()) {
                price = items.unit_price.toDouble() * items.qty.toDouble()
                sales.price = items.unit_price
                sales.unit_price = items.unit_price
                sales.price_type = context?.getString(R.string.price_type_retail_save)

            } else {
                price = items.unit_ws.toDouble()*items.qty.toDouble()
                sales.price = items.unit_ws
                sales.unit_price = items.unit_ws
                sales.price_type = context?.getString(R.string.price_type_wholesale_save)
            }

            sales.category = inventoryItem.category
            sales.category_main = inventoryItem.category_main
            sales.category_sub = inventoryItem.category_sub
            sales.product_type = inventoryItem.product_type


            sales.brand = inventoryItem.brand
            sales.units = inventoryItem.units
            sales.unit_name = items.unit
            sales.unit_qty = requireView().findViewById<EditText>(R.id.et_qty).text.toString()
        (sales.getUnits()[0] as Unit).setQty(requireView().findViewById<EditText>(R.id.et_qty).text.toString())
        sales.unit_amt = java.lang.String.valueOf(price)
            sales.amount = java.lang.String.valueOf(price)
            // From here on, unit_price holds the retail unit price in both branches, while price
            // and price_type keep the price that was chosen above.
            sales.unit_price = items.unit_price
            sales.unit_ws = items.unit_ws
            sales.itemlist_position = ""
            sales.quantity = items.qty
            sales.sku_label = skuLabel
            // For example, qty "3" and unit "PC" give the description "3 PC".
            sales.quantity_description = items.qty + " " + items.unit
            sales.principal = inventoryItem.principal
            sales.principal_id = inventoryItem.principal_id
            sales.market = inventoryItem.market
            sales.sequence_no = inventoryItem.sequence_no
            sales.product_view_seq = inventoryItem.product_view_seq
            // The !! cannot fail here, because the field starts at 0 and is only ever assigned
            // from getInt.
            val position_in_list: Int = parentPosition!!
            dataPasser.onDataPass(sales, position_in_list)
            GeneralUtils.hideKeyboard(getView())
            // Hides the keyboard, then calls dismiss, which leads to onDismiss resetting the
            // workflow state.
            dismiss()

  }

    /**
     * Uses the same condition as the first branch of the price selection in applyInfo, so the
     * price shown and the price saved follow the same rule.
     */
    private fun isKabisigWholesale() : Boolean{
        val shopPP = Cache.getInstance(requireContext())
        return PolicyChecker.policy.kabisig == "true" &&
                shopPP.getString("kabisig_price_type") == requireContext().getString(R.string.price_type_wholesale_save)

    }

  /**
   * Sets the activity-scoped WorkflowModel back to DETECTING whenever the dialog closes. This
   * covers closing after an add and closing without one.
   */
  override fun onDismiss(dialogInterface: DialogInterface) {
    val activity: FragmentActivity? = activity
    if (activity != null) {
      ViewModelProviders.of(activity)
        .get(WorkflowModel::class.java)
        .setWorkflowState(WorkflowModel.WorkflowState.DETECTING)
    }
    super.onDismiss(dialogInterface)
    GeneralUtils.hideKeyboard(getView())
  }

  companion object {
    const val ARG_INVENTORY_OBJECT = "arg_inventory_object"
    const val ARG_UNITLIST = "arg_unitlist"
    const val PARENT_POSITION = "parent_Position"

    private const val TAG = "BarcodeResultFragment"
    private const val ARG_BARCODE_FIELD_LIST = "arg_barcode_field_list"

    /**
     * This is the barcode entry point. It sets no pageFlag, so the listener resolves to the host
     * context, which must implement OnDataPass.
     */
    fun show(fragmentManager: FragmentManager, barcodeFieldArrayList: ArrayList<BarcodeField>) {
      val orderBookingProductPickerDialogFragment = BarcodeResultFragment()
      val bundle = Bundle()
      bundle.putParcelableArrayList(ARG_BARCODE_FIELD_LIST, barcodeFieldArrayList)
      orderBookingProductPickerDialogFragment.setArguments(bundle)
      orderBookingProductPickerDialogFragment.show(fragmentManager, TAG)
    }

    /**
     * Finds the dialog by the same TAG that both show methods use. It does nothing when no such
     * fragment is attached.
     */
    fun dismiss(fragmentManager: FragmentManager) {
      val barcodeResultFragment = fragmentManager.findFragmentByTag(TAG) as BarcodeResultFragment?
      barcodeResultFragment?.dismiss()
    }
    /**
     * This is the entry point for an item chosen from a list. pageFlag is set to the caller's
     * simple class name so that onViewCreated can find the caller by tag. The dialog is shown on
     * the caller's parentFragmentManager.
     */
    @JvmStatic
    fun showFragment(
      fragment: Fragment,
      unitList: ArrayList<Unit>,
      arrInv: ArrayList<Inventory>,
      parentPosition: Int
    ) {
      val orderBookingProductPickerDialogFragment = BarcodeResultFragment()
      val bundle = Bundle()
      bundle.putSerializable(ARG_INVENTORY_OBJECT, arrInv)
      bundle.putSerializable(ARG_UNITLIST, unitList)
      bundle.putInt(PARENT_POSITION, parentPosition)
      bundle.putString("pageFlag", fragment.javaClass.simpleName)
      orderBookingProductPickerDialogFragment.setArguments(bundle)
      orderBookingProductPickerDialogFragment.show(fragment.parentFragmentManager, TAG)
    }
  }



  /**
   * Shows progress, sends the scanned value as the sku search, and returns right away. The result
   * arrives later in the Retrofit callbacks, which check that the view still exists, because the
   * dialog may have closed in the meantime.
   */
  fun fetchStoreInventoryCOTC(bar_code: String) {
    switchVisibility("show_progress")
    // The !! relies on onCreateView having set cache before this method runs, which holds because
    // the method is only called after the view is created.
    val shopPP = cache!!
    if (shopPP.getExtruckInfo() != null && shopPP.getExtruckInfo()!!.getWarehouse_db_name() != null
      && PolicyChecker.getPolicy().getSales_man() == "true"
    ) {
    }
    val params: MutableMap<String, Any> = HashMap()
    params["db_identifier"] = Constants.getDbIdentifier()
    params["token"] = shopPP.getString("mobile_token")
    params["user_id"] = shopPP.getString("user_id")
    params["page"] = 1
    params["mobile"] = 1
    params["warehouse_db_name"] = shopPP.getString("warehouse_db_name")
    params["sku"] = bar_code
    params["limit"] = "20"
    params["with_image"] = true
    params["area"] = shopPP.getString("area", "")
    params["unit"] = ""
    params["search"] = ""
    params["category"] = ""
    call = ApiClient.getClient(shopPP.getString("mobile_token"), context)
      .create(ApiInterface::class.java).getStoreInventoryCOTC(params)
    // The log drops the token entry from the map, so the token is not written to the log.
    Timber.d("PARAMS : fetchCOTCbarcode :" + Gson().toJson(params - "token"))
    if (call != null) {
      call!!.enqueue(object : Callback<Onres_Inventory?> {
        override fun onResponse(
          call: Call<Onres_Inventory?>,
          response: Response<Onres_Inventory?>
        ) {
          if (this@BarcodeResultFragment.view == null) return
          if (response.body() != null) {
            val onres = response.body()
            // A non-empty alert shows a toast and calls forceLogout, after which no item is shown.
            // The cast assumes the host context is a Main2Activity.
            if (onres!!.getAlert() != null && onres.getAlert() != "") {
              Toast.makeText(getContext(), onres.getAlert(), Toast.LENGTH_SHORT).show()
              val sci = context as Main2Activity?
              sci!!.forceLogout()
              return
            }
            val inventory = onres.getResult()
            Timber.d("ArrayList.size = " + inventory.size)
            // An empty result and a missing body both end in no_item. Otherwise the whole list
            // goes to applyInfo, which uses only the first entry.
            if (inventory.size != 0) {
              this@BarcodeResultFragment.switchVisibility("show_item")
              this@BarcodeResultFragment.applyInfo(inventory)
            } else {
              switchVisibility("no_item")
            }
          } else {
            switchVisibility("no_item")
          }
        }

        // A network failure shows no_item the same way a not-found result does. Nothing else
        // signals that the request failed.
        override fun onFailure(call: Call<Onres_Inventory?>, t: Throwable) {
          if (this@BarcodeResultFragment.view == null) return
          switchVisibility("no_item")
        }

      })
    }
  }
}
