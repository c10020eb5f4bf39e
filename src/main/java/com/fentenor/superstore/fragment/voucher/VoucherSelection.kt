/*
 * Shows a list of vouchers the user can pick from and returns the picks, with their total, to the
 * previous screen. After reading its arguments, the fragment builds the adapter, turns any promo
 * qualifiers JSON into locally made vouchers, and then requests more vouchers from
 * VoucherApiUtils. Parsed API results are appended after the promo vouchers. Adapter clicks come
 * back through voucherItemOnclick, which keeps selectedVouchers and totalVoucher up to date. Done
 * publishes both under SELECT_VOUCHER and pops the back stack.
 */
package com.fentenor.superstore.fragment.voucher

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.instore_voucher.Voucher
import com.fentenor.businesspack_db.model.promo.Qualifier
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.fragment.salesagent.SalesAgentApiUtils
import com.fentenor.superstore.lin.LinearLayoutManagerWrapper
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import java.util.Locale
import timber.log.Timber

/**
 * Acts as the callback for both the voucher API helper and the adapter, so results and row clicks
 * all land in this one object's state.
 */
class VoucherSelection : Fragment(), VoucherApiUtils.VoucherApiUtilsCallBack, VoucherSelectionAdapter.AdapterCallback {

    val TAG : String = "VoucherSelection"
    lateinit var endlessRecyclerOnScrollListener : EndlessRecyclerOnScrollListener
    lateinit var adapter: VoucherSelectionAdapter
    lateinit var voucherApiUtils: VoucherApiUtils
    /**
     * The adapter reads this same list instance through selectedVouchersVar to know which rows are
     * selected.
     */
    var selectedVouchers =  ArrayList<Voucher>()
    var selectedPromoVouchers =  ArrayList<Voucher>()
    var bundle : Bundle? = null
    var totalSales : Double = 0.0
    var totalOrder : Double = 0.0
    /**
     * Rebuilt from scratch on every voucher click and never left below zero.
     */
    var totalVoucher : Double = 0.0
    /**
     * A JSON object mapping keys to Qualifier. When the argument is absent it is null, and no
     * promo vouchers are made.
     */
    var promoQstr : String? = ""
    var customerId : String? = null
    var customerCode : String? = null

    companion object {
       val SELECT_VOUCHER = "select_voucher"
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_voucher_selection, container, false)
    }

    /**
     * Arguments must be present, because the !! calls throw otherwise. Missing doubles read as
     * 0.0.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bundle = arguments
        totalSales = bundle!!.getDouble("total_sales")
        totalOrder = bundle!!.getDouble("total_order")
        promoQstr = bundle!!.getString("promo_qualifiers")
        customerId = bundle!!.getString("customer_id")
        customerCode = bundle!!.getString("customer_code")

        voucherApiUtils = VoucherApiUtils(requireContext(), this)

        // Must run before applyPromosAsVoucher, which calls updateItems on the lateinit adapter.
        initRecyclerview()
        initOnClick()

        // Stays visible until voucherApiUtilsResult hides it.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        if (promoQstr != null) {
            applyPromosAsVoucher()
        }
        // The fallback runs when customerCode is null, and also when customerId is null, because
        // the inner let then yields null.
        this.customerCode?.let { customerCode ->
            this.customerId?.let { customerId ->
                voucherApiUtils.getVouchers(customerId, customerCode, VoucherApiUtils.GET_FLAG)
            }
        } ?: run {
            voucherApiUtils.getVouchers(1, VoucherApiUtils.GET_FLAG)
        }

    }

    // Each promo qualifier becomes one voucher per available count, or a single voucher when no count is given
    private fun applyPromosAsVoucher() {
        // A TypeToken keeps the generic map type that Gson needs despite type erasure.
        val type = object : TypeToken<HashMap<String, Qualifier>>() {}.type
        val qualifiers = Gson().fromJson<HashMap<String, Qualifier>>(promoQstr, type)
        val promoList = ArrayList<Voucher>()
        var ctr = 0
        // ctr numbers the qualifiers in HashMap iteration order, which is unspecified. For
        // example, A with count "2" and B with no count give two vouchers with promo_number "1"
        // and one with "2".
        qualifiers.forEach { (k, v) ->
            if (!v.available_voucher_count.isNullOrEmpty()) {
                ctr++
                var vCount = v.available_voucher_count.toDouble().toInt()

                if (vCount > 0) {
                    for (i in 1..vCount) {
                        val voucher = Voucher()
                        // A positive discount_amount takes priority over amount, and price_off and
                        // balance copy the result.
                        voucher.amount = if (v.discount_amount > 0) v.discount_amount.toString() else v.amount.toString()
                        voucher.price_off = voucher.amount
                        // A fresh id for each copy lets voucherItemOnclick tell identical promo
                        // vouchers apart when it removes one by voucher_id.
                        voucher.voucher_id = GeneralUtils.createUUID()
                        voucher.principal = v.principal
                        voucher.promo_id = v.promo_id
                        voucher.balance = voucher.price_off
                        voucher.items = v.items
                        voucher.qualifier_items = v.items.size
                        voucher.available_voucher_count = v.available_voucher_count
                        voucher.promo_number = ctr.toString()
                        voucher.promo_title = v.promo_title
                        promoList.add(voucher)
                    }
                }
            } else {
                ctr++
                val voucher = Voucher()
                voucher.amount = if (v.discount_amount > 0) v.discount_amount.toString() else v.amount.toString()
                voucher.price_off = voucher.amount
                voucher.voucher_id = GeneralUtils.createUUID()
                voucher.principal = v.principal
                voucher.promo_id = v.promo_id
                voucher.balance = voucher.price_off
                voucher.qualifier_items = v.items.size
                voucher.items = v.items
                voucher.available_voucher_count = v.available_voucher_count
                voucher.promo_number = ctr.toString()
                voucher.promo_title = v.promo_title
                promoList.add(voucher)
            }
        }
        // Replaces the adapter's items. API vouchers are added later on top of these, because the
        // parser copies adapter.list first.
        adapter.updateItems(promoList)
    }

    private fun initOnClick() {
        requireView().findViewById<LinearLayout>(R.id.linBtnBack).setOnClickListener {
            // Popping after onSaveInstanceState would throw, so the tap does nothing then.
            if (!requireActivity().supportFragmentManager.isStateSaved)
                requireActivity().supportFragmentManager.popBackStack()
        }

        requireView().findViewById<AppCompatButton>(R.id.btnDone).setOnClickListener {
            when (Constants.getDbIdentifier().lowercase(Locale.getDefault()).contains("unilever")) {
                true -> {
                    backToOrderSummary()
                }
                else -> {
                    backToOrderSummary()
                }
            }
        }
    }

    /**
     * The result is set before popping so the listener registered for SELECT_VOUCHER receives it.
     * If state is already saved, the result is still set but the fragment stays.
     */
    private fun backToOrderSummary() {
        val result = Bundle()
        result.putSerializable("selectedVouchers", selectedVouchers)
        result.putSerializable("totalVoucher", totalVoucher)

        requireActivity().supportFragmentManager.setFragmentResult(SELECT_VOUCHER, result)
        if (!requireActivity().supportFragmentManager.isStateSaved)
            requireActivity().supportFragmentManager.popBackStack()
    }

    private fun initRecyclerview() {
        var linearLayoutManager = LinearLayoutManagerWrapper(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = linearLayoutManager
        // Starts empty and is filled by applyPromosAsVoucher and by the API results.
        adapter = VoucherSelectionAdapter( requireContext(), ArrayList(), this, bundle)
        adapter.notifyDataSetChanged()
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutManager) {
            override fun onLoadMore() {

            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerview).addOnScrollListener(endlessRecyclerOnScrollListener)

    }



    /**
     * Any reply whose lowercase text contains "error" or "alert" is treated as a message. If it
     * also contains "invalid", it forces a logout through Main2Activity. Otherwise the reply is
     * parsed as a voucher array and appended. For example, 2 promo rows plus 3 fetched vouchers
     * gives 5 rows.
     */
    private fun converStringToModelAppendTolist(strReturn: String): Unit {
        if(strReturn.lowercase(Locale.getDefault()).contains("error") || strReturn.lowercase(Locale.getDefault()).contains("alert")) {
            if (strReturn.lowercase(Locale.getDefault()).contains("invalid"))
                (requireContext() as Main2Activity).forceLogout()
            else
                Toast.makeText(requireContext(), strReturn, Toast.LENGTH_SHORT).show()
        }
        else {
            val type =  object : TypeToken<ArrayList<Voucher>>() {}.type
            val data = Gson().fromJson<ArrayList<Voucher>>(strReturn, type)
            // An empty array leaves the list unchanged.
            if (data.size > 0) {
                val listPull = ArrayList<Voucher>()
                listPull.addAll(adapter.list)
                Timber.d("ARRA COUNT " + listPull.size)
                listPull.addAll(data)
                Timber.d("ARRA COUNT " + listPull.size)
                adapter.updateItems(listPull)
            }
        }
    }

    /**
     * The spinner is hidden for every callback. Only replies whose flag equals
     * SalesAgentApiUtils.GET_FLAG are parsed.
     */
    override fun voucherApiUtilsResult(callFlag: String, str_return: String) {
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
        if (callFlag == SalesAgentApiUtils.GET_FLAG) {
            Log.d(TAG, ">>>> RESULT :'  " + str_return)
            // The reply can arrive after the fragment has detached, and requireContext would then
            // throw.
            if (isAdded)
                converStringToModelAppendTolist(str_return)
        }
    }

    /**
     * Any entry with the same voucher_id is removed before the voucher is re-added when flag is
     * true, so repeated taps never duplicate it. Breaking right after remove avoids a
     * ConcurrentModificationException in the for-each.
     */
    override fun voucherItemOnclick(voucher: Voucher, flag : Boolean, vouchersAmt : Double, adapterPosition: Int) {
        totalVoucher = 0.0
        for (i in selectedVouchers) {
            if (i.voucher_id == voucher.voucher_id) {
                selectedVouchers.remove(i)
                break
            }
        }
        if (flag)
            selectedVouchers.add(voucher)

        // Only non-promo vouchers count towards the total
        for (i in selectedVouchers) {

            when (i.promo_id.isNullOrEmpty()) {
                true -> {
                    // A "sari-yuda" voucher adds temp_amount. Others add their balance, with null
                    // or blank counted as 0.00. For example, sari-yuda temp 50, a regular voucher
                    // with balance "120.5", and a promo voucher give 170.5.
                    when (i.voucher_type.lowercase(Locale.ROOT) == "sari-yuda") {
                        true -> {
                            totalVoucher += i.temp_amount
                        }
                        else -> {
                            var balance = "0.00"
                            if (i.balance != null && i.balance != "")
                                balance = i.balance
                            totalVoucher += balance.toDouble()
                        }
                    }
                        }
                else -> {}
            }
        }
        // Clamps the total to zero when it is negative.
        when(totalVoucher < 0.00 ) {
            true -> totalVoucher = 0.00
            else -> ""
        }
        Timber.d("selected " +Gson().toJson(selectedVouchers))
        Timber.d("selectedVoucher " + flag)
        Timber.d("totalVoucher " + totalVoucher)
        // Only the clicked row is redrawn to show its new selection state.
        adapter.notifyItemChanged(adapterPosition)
        ProgressDialogUtils.dismissDialog()
    }

    /**
     * Returns the live list, not a copy, so the adapter always sees the current selection.
     */
    override val selectedVouchersVar: ArrayList<Voucher>
        get() {
            return selectedVouchers
        }
}
