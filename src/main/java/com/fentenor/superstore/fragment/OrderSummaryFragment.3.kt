package com.fentenor.superstore.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.instore_voucher.Voucher
import com.fentenor.businesspack_db.model.promo.Promo
import com.fentenor.businesspack_db.model.promo.Qualifier
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.dialog.SummaryItemDialog
import com.fentenor.superstore.fragment.order_booking_v2.SalesOrderSummaryAdapter
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.fragment.voucher.VoucherSelection
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.SalesOrderUtils
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Order summary screen. Promo vouchers and plain vouchers are kept apart, and totals are
 * recomputed through computeTotalVat2 after every change to the selection.
 */
class OrderSummaryFragment : Fragment(), View.OnClickListener,
    SalesOrderSummaryAdapter.AdapterCallback, SalesOrderUtils.AdapterCallback,
    SummaryItemDialog.DialogCallback, VoucherApiUtils.VoucherApiUtilsCallBack {

    private var total_selected_vouchers = 0.00
    /**
     * Keyed by promo_id. This holds promos offered as vouchers and is looked up when a returned
     * voucher carries a promo_id.
     */
    private var selectedQualifierVoucherHash = hashMapOf<String, Qualifier>()
    private var selectedPromoVoucherHash = hashMapOf<String, Promo>()
    /**
     * Keyed by promo_id. This holds the promos actually applied, and discountmap is rebuilt from
     * it.
     */
    private var selectedQualifierHash = hashMapOf<String, Qualifier>()
    private var selectedPromoHash = hashMapOf<String, Promo>()
    private var selectedVouchers = arrayListOf<Voucher>()
    private var discountmap = mutableListOf<HashMap<String, String>>()
    private var salesList = arrayListOf<Sales>()

    private var totalVoucherAvailable = 0
    private lateinit var voucherApiUtils : VoucherApiUtils

    var cache: Cache? = null

    lateinit var mContext: Context

    private fun initFragmentListeners() {
        voucherApiUtils.setupCallbacks(this)

        // The "selectedVouchers" list and the "totalVoucher" amount come back in the bundle under
        // the "select_voucher" result key.
        getFragmentManager()?.setFragmentResultListener("select_voucher", this) { key, bundle ->
            Timber.d("return select_voucher >>>>>>")


                if (bundle.containsKey("selectedVouchers")) {
                    // The state is reset before the bundle is read, so the returned list replaces
                    // the earlier selection instead of adding to it.
                    selectedVouchers.clear()
                    total_selected_vouchers = 0.00
                    // The card stays unchecked unless applySelectedVoucher sees a positive total
                    // and checks it again.
                    requireView().findViewById<MaterialCardView>(R.id.cardVoucher).setChecked(false)

                    var list = bundle.getSerializable ("selectedVouchers") as ArrayList<Voucher>
                    total_selected_vouchers = bundle.getDouble ("totalVoucher")

                    list.forEach {

                        // A voucher with a non-empty promo_id is applied as a promo. Its Promo and
                        // Qualifier must already be in the voucher hashes, or the !! throws.
                        if (it.promo_id != null && it.promo_id != "") {
                            var selectedPromo = selectedPromoVoucherHash[it.promo_id]!!
                            var selectedQualifier = selectedQualifierVoucherHash[it.promo_id]!!

                            selectedPromoHash[it.promo_id!!] = selectedPromo
                            selectedQualifierHash[it.promo_id!!] = selectedQualifier
                            // Each call rebuilds discountmap over all of selectedPromoHash, so
                            // calling it once per promo voucher still leaves no duplicates.
                            applySelectedPromoVoucherAsPromo()
                        }else {
                            selectedVouchers.add(it)
                        }

                    }

                    // The voucher summary is updated first, then totals are recomputed with the
                    // new selection.
                    applySelectedVoucher(selectedVouchers)
                    computeTotalVat2()
                }
        }
    }

    private fun applySelectedPromoVoucherAsPromo(){
        // The map is cleared so each pass rebuilds it from selectedPromoHash alone.
        discountmap.clear()
        for ((key, selectedPromo) in selectedPromoHash) {
            var selectedQualifier = selectedQualifierHash[selectedPromo.promo_id]!!
            // Qualifiers that carry items go to initiateFreeItemAndPromiseVoucherList and get no
            // discountmap entry.
            if (selectedQualifier.items.size > 0) {
                initiateFreeItemAndPromiseVoucherList()
            } else {
                val promoMap = HashMap<String, String>()
                promoMap.put("principal", selectedPromo.principal)
                promoMap.put("promo_id", selectedPromo.promo_id)
                // This is only the default. A "sale" promo overwrites it with
                // total_promo_discount, and a "percent discount" promo overwrites it with
                // discount_amount.
                promoMap.put("Promo Discount", selectedQualifier.amount.toString())
                promoMap.put("item_type", selectedPromo.item_type)

                if (selectedPromo.discount_type.lowercase() == "sale") {
                    promoMap.put("Promo Discount", selectedPromo.total_promo_discount)
                }



                promoMap.put("is_coupon", selectedPromo.is_coupon.toString())
                promoMap.put("description", selectedPromo.description)
                promoMap.put("title", selectedPromo.title)
                if (selectedPromo.discount_type.lowercase() == "percent discount") {
                    // For example, a qualifier amount of 10 and a discount_amount of 25.5 give
                    // percent_off "10.0" and Promo Discount "25.5".
                    promoMap.put("percent_off", selectedQualifier.amount.toString())
                    promoMap.put("discount_amount", selectedQualifier.discount_amount.toString())
                    promoMap.put("Promo Discount", selectedQualifier.discount_amount.toString())

                }

                promoMap.put("qualifier", Gson().toJson(selectedQualifierHash[selectedPromo.promo_id]))
                if (selectedPromo.items != null) {
                    if (selectedPromo.items.size > 0) {
                        promoMap.put("promo_items", Gson().toJson(selectedPromo.items))
                    }
                }
                // Promos available on the "next transaction" are left out of this order's
                // discounts, but they are still counted below.
                if (selectedPromo.availability.lowercase(Locale.getDefault()) != "next transaction") {
                    discountmap.add(promoMap)
                }
            }
        }
        initiateFreeItemAndPromiseVoucherList()

            // Each promo voucher adds its available voucher count, or one when no count is given
            var result2 = 0.0
            for ((key, promoVoucher) in selectedPromoVoucherHash){
                // For example, counts of "3", null and "0" add 3 + 1 + 1 = 5 to
                // totalVoucherAvailable.
                result2 += if ((promoVoucher.available_voucher_count != null)
                    && (promoVoucher.available_voucher_count != "0")){
                        promoVoucher.available_voucher_count!!.toInt().toDouble()
                }else{
                    1.0
                }
            }
        Timber.d(">>ENTER HERE IFFF >>>")
            val newTotalVoucher = totalVoucherAvailable + result2.toInt()

        requireView().findViewById<TextView>(R.id.tv_voucher_count)?.text = getString(R.string.count, newTotalVoucher)
    }
    private fun applySelectedVoucher(vouchers: ArrayList<Voucher>) {
        Timber.d("vouchers applied : "+ Gson().toJson (vouchers))
        Timber.d("total_selected_vouchers "+total_selected_vouchers)
        // The summary row is shown only for a positive total. voucherCount counts the plain
        // vouchers only, not the promo vouchers.
        if (total_selected_vouchers > 0.00) {
            requireView().findViewById<View>(R.id.linVoucherSummary).visibility = View.VISIBLE
            requireView().findViewById<MaterialCardView>(R.id.cardVoucher).setChecked(true)
            requireView().findViewById<TextView>(R.id.voucherCount).text = vouchers.size.toString()
            requireView().findViewById<TextView>(R.id.tv_voucher_amount).text = mContext?.getString(R.string.sell_amount, GeneralUtils.formatMoneyNoComma(total_selected_vouchers))
        }else{
            requireView().findViewById<View>(R.id.linVoucherSummary).visibility = View.GONE
        }
    }
    private fun showInfoVoucher() {
        // "voucher_info" holds a cached Voucher as JSON, and its price_off must parse as a Double.
        var voucherInfoJson = cache!!.getString("voucher_info","")
        var voucherInfo = Gson().fromJson(voucherInfoJson, Voucher::class.java)
        requireView().findViewById<LinearLayout>(R.id.lin_voucher).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_voucher_amount).text = getString(R.string.sell_amount, GeneralUtils.formatMoneyNoPHP(voucherInfo.price_off.toDouble()))
        voucherApiUtils.getVouchers(1, VoucherApiUtils.GET_FLAG)

    }

    private fun initOnClick(){
        requireView().findViewById<LinearLayout>(R.id.clickableArea).setOnClickListener(View.OnClickListener {
            Timber.d(">>>>>>>>>>>HOIST")
            // When the details are hidden, the item list is hidden and the details are shown, and
            // the arrow and label flip to match. The other branch reverses all of this.
            if (requireView().findViewById<LinearLayout>(R.id.lin_other_details).visibility != View.VISIBLE){
                requireView().findViewById<RecyclerView>(R.id.lvSOItemsPreview).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.lin_other_details).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.hideShowBtn).setImageDrawable(requireContext().getDrawable(R.drawable.arrow_down))
                requireView().findViewById<TextView>(R.id.txtLblHideShow).text = getString(R.string.show_tems)
            }else{
                requireView().findViewById<RecyclerView>(R.id.lvSOItemsPreview).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.lin_other_details).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.hideShowBtn).setImageDrawable(requireContext().getDrawable(R.drawable.arrow_up))
                requireView().findViewById<TextView>(R.id.txtLblHideShow).text = getString(R.string.hide_tems)

            }
        })

        requireView().findViewById<CheckBox>(R.id.itemCheckAll).setOnClickListener(View.OnClickListener {
            ProgressDialogUtils.showDialog ("Loading.. Please wait.", requireContext ())
            CoroutineScope(Dispatchers.Main).launch {

            }
        })
        requireView().findViewById<LinearLayout>(R.id.selectVoucher)?.setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            // This is the sum of unit_amt over every sales line.
            var price = salesList.sumOf {
                it.unit_amt.toDouble()
            }

            if (discountmap.size>0){
                bundle.putDouble("total_order", computeCardOption())
                bundle.putDouble("total_sales", price)
            }else{
                bundle.putDouble("total_order", computeCardOption())
                bundle.putDouble("total_sales", price)
            }
            // Qualifiers are passed as JSON only when at least one promo voucher exists.
            if (!selectedQualifierVoucherHash.isEmpty()) {
                bundle.putString("promo_qualifiers", Gson().toJson(selectedQualifierVoucherHash))
            }

            val newFragment = VoucherSelection()
            newFragment.arguments = bundle
            val transaction: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
            // Using add keeps this fragment and its state underneath, and the back stack entry
            // lets back remove VoucherSelection.
            transaction.add(R.id.fragment_container, newFragment)
            transaction.addToBackStack(VoucherSelection::class.simpleName)
            transaction.commit()
        })

        requireView().findViewById<MaterialCardView>(R.id.cardLoyalty)?.setOnClickListener(View.OnClickListener {
            // The entry is normalized only when the card is about to be checked. Input of "." or
            // zero becomes "0".
            if (!requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).isChecked){
                var text_loyalty_apply = requireView().findViewById<EditText>(R.id.text_loyalty_apply)
                if (
                    text_loyalty_apply.text.toString()!= "." &&
                    text_loyalty_apply.text.toString().toDouble() != 0.00){

                    val company = cache!!.getString("company")
                    // This company works with whole loyalty points only
                    if(company.lowercase(Locale.getDefault()).contains("selecta")){
                        // For example, 12.6 becomes "13" here, while other companies get
                        // formatMoneyNoComma.
                        text_loyalty_apply.setText(text_loyalty_apply.text.toString().toDouble().roundToInt().toString())
                    }else{
                        text_loyalty_apply.setText(
                            GeneralUtils.formatMoneyNoComma(
                                text_loyalty_apply.text.toString().toDouble())
                        )
                    }
                    // Setting the text moves the cursor, so it is put back at the end.
                    text_loyalty_apply.setSelection(text_loyalty_apply.text.toString().length)
                }else{
                    text_loyalty_apply.setText("0")
                }
            }

            // The card becomes checked only if it was unchecked, allowApply passes and the amount
            // is positive. Clicking a checked card always unchecks it.
            requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).setChecked(
                (!requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).isChecked)
                        && (allowApply())
                        && (requireView().findViewById<EditText>(R.id.text_loyalty_apply).text.toString() != "")
                        && (requireView().findViewById<EditText>(R.id.text_loyalty_apply).text.toString().toDouble() > 0.00)
            )
            computeTotalVat2()
        })
        requireView().findViewById<MaterialCardView>(R.id.cardVoucher)?.setOnClickListener(View.OnClickListener {
            var checked = requireView().findViewById<MaterialCardView>(R.id.cardVoucher)
            checked?.setChecked(!checked.isChecked)
            computeTotalVat2()
        })
        requireView().findViewById<MaterialCardView>(R.id.cardPacoins)?.setOnClickListener(View.OnClickListener {
            // When applying is not allowed, every pacoin field is reset to zero and the card is
            // unchecked.
            if (!allowApply()){
                var qtyToApply = requireView().findViewById<EditText>(R.id.qtyToApply)
                var qualified_pacoins = requireView().findViewById<EditText>(R.id.qualified_pacoins)
                var pacoinBal = requireView().findViewById<EditText>(R.id.pacoinBal)
                var totalAmountFor = requireView().findViewById<EditText>(R.id.totalAmountFor)
                var checkCard = requireView().findViewById<MaterialCardView>(R.id.cardPacoins)
                qtyToApply.setText("0")
                qualified_pacoins.setText("0")
                pacoinBal.setText("0")
                totalAmountFor.setText("0.00")
                checkCard.setChecked(false)
                checkCard.performClick()
            }else{
                var checkCard = requireView().findViewById<MaterialCardView>(R.id.cardPacoins)
                checkCard?.setChecked(!checkCard.isChecked)
            }
        })
    }

}
