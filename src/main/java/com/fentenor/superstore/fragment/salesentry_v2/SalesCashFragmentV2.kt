package com.fentenor.superstore.fragment.salesentry_v2

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.fentenor.businesspack_db.model.Customer
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.promo.Promo
import com.fentenor.superstore.Cache
import com.fentenor.superstore.databinding.FragmentSalesCashBinding
import com.fentenor.superstore.e_pay.EpayUtils
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.mvvm.data.dto.kabisigVoucher.Voucher
import com.fentenor.superstore.utils.MainActivityUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.apiUtils.CustomerApiUtils
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold
import java.lang.reflect.Type
import java.util.Locale

class SalesCashFragmentV2 : Fragment(), CustomerApiUtils.CustomerApiUtilsCallBack, VoucherApiUtils.VoucherApiUtilsCallBack {
    var amount = 0.0
    var subamount = 0.0

    var sname = ""
    var S_ID = ""
    lateinit var cache: Cache
    lateinit var epayUtils:EpayUtils
    lateinit var binding: FragmentSalesCashBinding
    lateinit var customerApiUtils: CustomerApiUtils
    lateinit var voucherApiUtils: VoucherApiUtils
    lateinit var mHandler: Handler
    val moshi: Moshi = Moshi.Builder().build()
    private var customerHash = hashMapOf<String,String>()

    private lateinit var adapter: SalesCashPromoRvAdapter
    private lateinit var text_loyalty_apply: EditText
    private lateinit var voucher:TextView
    private lateinit var cardVoucher:MaterialCardView
    private lateinit var cardPacoins:MaterialCardView
    private lateinit var cardLoyalty: MaterialCardView
    private lateinit var promoLabel: Textview_OpenSansSemiBold
    private lateinit var name:TextView
    private lateinit var number:TextView
    private lateinit var loyalty_points:TextView
    private lateinit var tv_pacoins_amount_mega:TextView
    private lateinit var tv_pacoins_amount_mega_loyalty:TextView
    private lateinit var tv_loyalty_code:TextView
    private lateinit var tv_pacoins_amount_mega_voucher:TextView
    private lateinit var breakdown_less:LinearLayout
    private lateinit var lin_promo_less:LinearLayout
    private lateinit var lin_switchtabs:LinearLayout
    private lateinit var switch_loyalty: Switch
    private lateinit var txt_less:TextView
    private lateinit var txt_promo_less:TextView
    private var totalAmtTxt: TextView? = null
    private lateinit var cashTxt: TextView
    private lateinit var discountTxt:TextView
    private lateinit var voucherCount:TextView
    /**
     * The payment term is fixed to "Cash" for this screen.
     */
    private val payment_terms = "Cash"
    private var allowEpay : Boolean = false
    private val ACTION_LOYALTY        = "loyalty"
    private var customer: Customer?   = null
    private var cash: Double          = 0.0
    private var discount: Double      = 0.0
    private var change : Double       = 0.0
    private var total_amount : Double = 0.0
    private var total_loan : Double   = 0.0
    private var total_voucher : Double = 0.0
    private var total_loyalty : Double = 0.0
    private var isLoading : Int = 0
    private var pageFlag: String = ""
    private val payments = HashMap<String, Double>()
    private val arr_payments: MutableList<HashMap<String, Double>> = arrayListOf()
    private var listSales = arrayListOf<Sales>()
    private var voucherList = arrayListOf<Voucher>()
    private lateinit var mLayoutManager: LinearLayoutManager

    private lateinit var mWatcherLoyalty: MutableWatcher

    // Task run when a loyalty code scan is due
    private var scanTaskLoyalty: Runnable = Runnable { runScanTaskLoyalty() }

    private var total_promo_discount: Double = 0.0

    /**
     * Parses the cart JSON, keeps only the promos that qualify against the cart and listSales, and
     * replaces the adapter's items with them.
     */
    private fun tempPromo(returnString: String)
    {
        val type: Type = object : TypeToken<ArrayList<LinkedTreeMap<String, Any>>>() {}.type
        val listCart: ArrayList<LinkedTreeMap<String, Any>> = Gson().fromJson(returnString, type)

        val addedPromoList = ArrayList<Promo>()

        // A missing or null "selectedPromoHash" entry becomes an empty map, so the adapter is
        // cleared instead of keeping promos that no longer qualify.
        val linkedTreeMap : HashMap<String, Promo> =  MainActivityUtils(requireContext())
            .getAllPromoQualifiedBasedOnCartItems(listCart, listSales)["selectedPromoHash"] as HashMap<String, Promo>?
            ?: hashMapOf()

        linkedTreeMap.forEach{
            val promo : Promo = it.value
            addedPromoList.add(promo)
            promo.total_promo_discount.toDouble()
        }

        adapter.updateItems(addedPromoList)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself. Attaching it here too would fail.
        binding = FragmentSalesCashBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    /**Main functions for initializations and values assignments*/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSetup()
        initListeners()
        initRecyclerview()
        fragmentResultListenerInit()
        setupScan()
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    private fun initSetup(){
        cache = Cache.getInstance(activity)

        // The first label is the pay-now tab and the second is the credit tab. Their order sets
        // the button order.
        binding.tabswitchTab.addButtons("BAYAD", "UTANG")

        // This fragment is passed as the callback target, so customer and voucher results come
        // back through its interface methods.
        customerApiUtils = CustomerApiUtils(requireContext(),this)
        voucherApiUtils = VoucherApiUtils(requireContext(),this@SalesCashFragmentV2)
        text_loyalty_apply = binding.includePacredit.textLoyaltyApply
        cardLoyalty = binding.includePacredit.cardLoyalty
        cardVoucher = binding.cardVouchers
        cardPacoins = binding.includePacredit.cardPacoins
        promoLabel = binding.promoLabels
        name = binding.name
        number = binding.number
        lin_switchtabs = binding.linSwitchtabs
        loyalty_points = binding.loyaltyPoints

        tv_pacoins_amount_mega_loyalty = binding.includePacredit.tvPacoinsAmountMegaLoyalty
        tv_loyalty_code = binding.includePacredit.tvLoyaltyCode
        breakdown_less = binding.breakdownLess
        lin_promo_less = binding.linPromoLess
        txt_promo_less = binding.txtPromoLess
        voucherCount = binding.voucherCounts
        tv_pacoins_amount_mega_voucher = binding.tvPacoinsAmountMegaVouchers
        voucher = binding.voucher
        tv_pacoins_amount_mega = binding.includePacredit.tvPacoinsAmountMega
        switch_loyalty = binding.switchLoyalty
        txt_less = binding.txtLess
        totalAmtTxt = binding.totalAmt
        cashTxt = binding.cash
        discountTxt = binding.discount
        // The check lowercases the cached company name, so it is a case-insensitive substring
        // match. When it matches, the discount and voucher rows are hidden.
        if (cache.getString("company").lowercase(Locale.getDefault()).contains("selecta"))
        {
            binding.relDiscount.visibility = View.GONE
            binding.linSelectVoucher.visibility = View.GONE
            binding.linLineBelowVoucher.visibility = View.GONE

        }
        // The e-payment rows are hidden on every setup, whatever allowEpay holds.
        binding.linEpayments.visibility = View.GONE
        binding.linLineBelowEpayments.visibility = View.GONE

        val policyChecker =  PolicyChecker.getPolicy()
        //remove deliver option Sales_man - true
        if(policyChecker.sales_man != null && policyChecker.sales_man?.equals("true")!!)
        {
            // With the delivery button hidden, the pickup button becomes the only submit action,
            // so its label changes to "Submit".
            binding.doneForDelivery.visibility = View.GONE
            binding.doneForPickup.text = "Submit"

        }

    }

}
