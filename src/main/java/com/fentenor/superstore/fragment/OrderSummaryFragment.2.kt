package com.fentenor.superstore.fragment

import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.SettingsConfig
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.dialog.SummaryItemDialog
import com.fentenor.superstore.fragment.order_booking_v2.SalesOrderSummaryAdapter
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.fragment.voucher.VoucherSelection
import com.fentenor.superstore.utils.DecimalDigitsInputFilterUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.SalesOrderUtils
import com.fentenor.superstore.widget.Btn_RobotoBold
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular
import timber.log.Timber
import java.util.HashMap
import java.util.Locale
import kotlin.math.roundToInt

class OrderSummaryFragment : Fragment(),
    View.OnClickListener,
    SalesOrderSummaryAdapter.AdapterCallback,
    SalesOrderUtils.AdapterCallback,
    SummaryItemDialog.DialogCallback,
    VoucherApiUtils.VoucherApiUtilsCallBack
{
    private var bundle: Bundle? = null

    private var mView: View? = null
    private lateinit var S_ID: String
    var cache: Cache? = null

    private var dbH: DBHelper? = null
    private lateinit var salesOrderUtils: SalesOrderUtils
    private var voucherApiUtils: VoucherApiUtils? = null

    lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var locationCallback: LocationCallback

    private lateinit var locationRequest: LocationRequest
    private fun startLocationUpdates() {
        // Guards against calls before getLocationUpdates has assigned the client, which would
        // throw UninitializedPropertyAccessException.
        if (this::fusedLocationClient.isInitialized) {
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.myLooper()!!
            )
        } else {
            Timber.d("not initializex")
        }
    }

    private fun stopLocationUpdates() {
        if (this::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
    }

    private fun getLocationUpdates() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        locationRequest = LocationRequest()
        // The interval and fastest interval are both 50 000 ms (50 s), and an update also needs a
        // move of at least 170 m.
        locationRequest.interval = 50000.toLong()
        locationRequest.fastestInterval = 50000.toLong()
        locationRequest.smallestDisplacement = 170f
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResultTemp: LocationResult) {
                // A result is stored only when it holds at least one location.
                if (locationResultTemp.locations.isNotEmpty()) {
                    this@OrderSummaryFragment.locationResult = locationResultTemp
                    Timber.d(">>LATITUDE : ${locationResultTemp.lastLocation.latitude}")
                    Timber.d(">>LONGITUDE : ${locationResultTemp.lastLocation.longitude}")
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops updates while the fragment is not in the foreground. onResume starts them again.
        stopLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        startLocationUpdates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        salesOrderUtils = SalesOrderUtils(mContext, this)
        voucherApiUtils = VoucherApiUtils(mContext, this)
        this.cache = Cache.getInstance(mContext)

        bundle = arguments

        dbH = DBHelper(Constants.getMPID(), mContext)
        getLocationUpdates()
        startLocationUpdates()
        // A new id is made each time the view is created.
        S_ID = GeneralUtils.createUUID()
        (mContext as Main2Activity).enableNDisableRetWsSpinner(false)
        requireView().findViewById<LinearLayout>(R.id.lin_loyalty).visibility = View.GONE

        requireView().findViewById<Btn_RobotoBold>(R.id.btn_done).setOnClickListener(this)
        requireView().findViewById<Btn_RobotoBold>(R.id.btn_add_more).setOnClickListener(this)
        requireView().findViewById<Btn_RobotoBold>(R.id.btn_save_draft).setOnClickListener(this)
        requireView().findViewById<Btn_RobotoBold>(R.id.btn_delete_order).setOnClickListener(this)
        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.customer_name).setOnClickListener(this)

        if (bundle != null) applyBundle()

        val settingsConfig: SettingsConfig? = Constants.SETTINGS_CONFIG
        // The PO row is shown only when the config, its edittext block and the flag are all
        // present and true.
        val isShowPO = settingsConfig != null && settingsConfig.edittext != null && settingsConfig.edittext.po_number_booking

        if (isShowPO) requireView().findViewById<LinearLayout>(R.id.lin_po_number).visibility = View.VISIBLE
        else requireView().findViewById<LinearLayout>(R.id.lin_po_number).visibility = View.GONE

        // This runs after the PO check, so this policy hides the PO row even when isShowPO is
        // true.
        if (PolicyChecker.policy.kabisig == "true") {
            requireView().findViewById<LinearLayout>(R.id.lin_name).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.customer_id).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lin_po_number).visibility = View.GONE
        }

        val vouchers = getVoucherFromCache()
        // With no cached vouchers, the count shows "0".
        if (vouchers.size > 0) showInfoVoucher()
        else requireView().findViewById<TextView>(R.id.tv_voucher_count)?.text = getString(R.string.count, "0")

        GeneralUtils.setupParent(mView,mContext)

        initOnClick()

        if(PolicyChecker.policy.kabisig == "true")
        {
            requireView().findViewById<Btn_RobotoBold>(R.id.btn_save_draft).visibility =View.GONE
            fetchPromos()
            requireView().findViewById<LinearLayout>(R.id.selectVoucher).visibility=View.VISIBLE

        }else{
            requireView().findViewById<LinearLayout>(R.id.selectVoucher).visibility=View.GONE
        }
        initFragmentListeners()
        Timber.d("customerpricetypesummary>>>>>>increateview"+requireView().findViewById<TextView>(R.id.tv_pacoins_amount)?.getText())

        // Matches "selecta" anywhere in the company name, ignoring case. Selecta companies accept
        // whole numbers only.
        val isSelecta = cache!!.getString("company").lowercase().contains("selecta")
        if (isSelecta) requireView().findViewById<EditText>(R.id.text_loyalty_apply).inputType = InputType.TYPE_CLASS_NUMBER
        else requireView().findViewById<EditText>(R.id.text_loyalty_apply).filters = arrayOf(
            DecimalDigitsInputFilterUtils(requireView().findViewById<TextView>(R.id.text_loyalty).text.toString().split(".")[0].length+1,2)
        )

        requireView().findViewById<EditText>(R.id.text_loyalty_apply).addTextChangedListener(object: TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // If the loyalty card is checked when the amount is edited, it is clicked once
                // before the new amount is checked against the balance.
                if (requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).isChecked)
                    requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).performClick()
                // An emptied field is reset to "0". Calling setText inside onTextChanged runs this
                // watcher again with the new text.
                if (requireView().findViewById<EditText>(R.id.text_loyalty_apply).text.toString() == "")
                    requireView().findViewById<EditText>(R.id.text_loyalty_apply).setText("0")

                // Keep the applied loyalty amount within the available balance
                val orig = requireView().findViewById<TextView>(R.id.text_loyalty).text.toString().toDouble()
                val etApply = requireView().findViewById<EditText>(R.id.text_loyalty_apply).text.toString()
                val apply = if (etApply != "" && etApply != ".") etApply.toDouble() else 0.0
                // The applied amount is capped at the balance. Selecta companies get a whole
                // number, and the others get the balance formatted without commas.
                if (apply > orig) {
                    if (cache!!.getString("company").lowercase(Locale.getDefault()).contains("selecta"))
                        requireView().findViewById<EditText>(R.id.text_loyalty_apply).setText(orig.roundToInt().toString())
                    else
                        requireView().findViewById<EditText>(R.id.text_loyalty_apply).setText(GeneralUtils.formatMoneyNoComma(orig))

                    // Moves the caret to the end after the text is replaced by code.
                    requireView().findViewById<EditText>(R.id.text_loyalty_apply)
                        .setSelection(requireView().findViewById<EditText>(R.id.text_loyalty_apply).text.toString().length)
                }

                // Totals are recomputed only if the card is still checked after the click above.
                if (requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).isChecked)
                    computeTotalVat2()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Starts the applied amount at the full balance. The watcher is already attached, so this
        // runs the clamp logic.
        if (cache!!.getString("company").lowercase(Locale.getDefault()).contains("selecta")) {
            requireView().findViewById<EditText>(R.id.text_loyalty_apply).setText(requireView().findViewById<TextView>(R.id.text_loyalty).text.toString().toDouble().roundToInt().toString())
        } else {
            requireView().findViewById<EditText>(R.id.text_loyalty_apply).setText(GeneralUtils.formatMoneyNoComma(requireView().findViewById<TextView>(R.id.text_loyalty).text.toString().toDouble()))
        }

        // The net effect is that the item list is hidden, the other-details section is shown and
        // the arrow points down.
        requireView().findViewById<LinearLayout>(R.id.lin_other_details).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.lvSOItemsPreview).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.lin_other_details).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.hideShowBtn).setImageDrawable(requireContext().getDrawable(R.drawable.arrow_down))
    }

    private fun initFragmentListeners() {
        // The listener is tied to this fragment's lifecycle. Any voucher-selection result
        // refreshes the voucher info, and the key and bundle are ignored.
        requireActivity().supportFragmentManager
            .setFragmentResultListener(VoucherSelection.SELECT_VOUCHER, this) { key, bundle ->
                showInfoVoucher()
            }
    }

    private fun fetchPromos() {
        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["page"] = "1"
        params["mobile"] = "1"
        params["is_detailed"] = "true"
        params["status"] = "Active"
        params["user_id"] = cache!!.getString("user_id")
        params["page_flag"] = "get_promo"
        params.put("store_id", cache!!.getString("store_id"))
        params.put("user_id", cache!!.getString("user_id"))
        params.put("is_favorites", "true")
        params.put("token", cache!!.getString("mobile_token"))

        params["end_date"] = GeneralUtils.getDateDisplay()
        if(PolicyChecker.policy.kabisig == "true"){
            // customer_id is sent only under the kabisig policy.
            params["customer_id"] = cache!!.getString("customer_id", null)
        }

        // area is sent only when it is set and is not "none" or "None".
        if (cache!!.getString("area",null) != null && cache!!.getString("area",null) != "none" && cache!!.getString("area",null) != "None") {
            params["area"] = cache!!.getString("area",null)
        }

        if (cache!!.getString("distributor_name",null) != null && cache!!.getString("distributor_name",null) != "none" && cache!!.getString("distributor_name",null) != "None") {
            params["distributor"] = cache!!.getString("distributor_name",null)
        }

        Timber.d(">>params >>"+Gson().toJson(params))

        // The dialog is not cancelable.
        ProgressDialogUtils.showDialog("Fetching information. Please wait", requireContext(), false)
        // Selecta companies use fetchPromos, and all other companies use fetchPromosFastApi.
        if (!cache!!.getString("company").lowercase().contains("selecta")){
            salesOrderUtils.fetchPromosFastApi(params)
        }else{
            salesOrderUtils.fetchPromos(params)
        }
    }
}
