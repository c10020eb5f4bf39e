package com.fentenor.superstore.fragment.salesentry_v2

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.mvvm.data.dto.kabisigVoucher.Voucher
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.apiUtils.CustomerApiUtils
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold

class SalesCashFragmentV2 : Fragment(),
    CustomerApiUtils.CustomerApiUtilsCallBack,
    VoucherApiUtils.VoucherApiUtilsCallBack {

    private lateinit var listSales:ArrayList<Sales>
    private lateinit var customerHash:HashMap<String, String>
    private lateinit var voucher: TextView
    private var total_amount: Double = 0.0
    private lateinit var totalAmtTxt: TextView
    private lateinit var adapter: SalesCashPromoRvAdapter
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var promoLabel: Textview_OpenSansSemiBold
    private lateinit var pageFlag: String
    private lateinit var voucherCount: TextView
    private lateinit var cardVoucher: MaterialCardView
    private lateinit var cardLoyalty: MaterialCardView
    private lateinit var cardPacoins: MaterialCardView
    private lateinit var name: TextView
    private lateinit var tv_pacoins_amount_mega_voucher: TextView


    private fun applyVoucher() {
        // Vouchers count as present only when total_voucher is non-empty and not a zero string; a
        // zero from the select_voucher result arrives as "0.0", so it hides the voucher card.
        if (customerHash.contains("total_voucher") && customerHash.get("total_voucher") != null && customerHash.get("total_voucher") != "0.00" && customerHash.get("total_voucher") != "0.0" && customerHash.get("total_voucher") != "") {
            promoLabel.visibility = View.VISIBLE
            cardVoucher.visibility = View.VISIBLE
            val listType = object : TypeToken<ArrayList<Voucher>>() {}.type
            val listType2 = object : TypeToken<ArrayList<String>>() {}.type
            // Only the element count is used. A missing "vouchers" entry makes fromJson return
            // null, and the previous count stays on screen.
            val size = Gson().fromJson<ArrayList<String>>(customerHash["vouchers"], listType)?.size
            if (size != null) {
                voucherCount.text = size.toString()
            }
            tv_pacoins_amount_mega_voucher.text = customerHash["total_voucher"]
            cardVoucher.isChecked = true
            voucher.text = customerHash["total_voucher"]
            // Totals are recomputed in both branches so that deselecting vouchers also restores
            // the amount.
            computeLess(cardVoucher, cardLoyalty.isChecked, cardVoucher.isChecked, cardPacoins.isChecked, false)
        } else {
            cardVoucher.isChecked = false
            cardVoucher.visibility = View.GONE
            computeLess(cardVoucher, cardLoyalty.isChecked, cardVoucher.isChecked, cardPacoins.isChecked, false)
        }
    }

    private fun fragmentResultListenerInit() {

        // The request keys must match the keys the sending fragment uses with setFragmentResult.
        setFragmentResultListener("select_voucher") { key, bundle ->
            // Handle the result
            val mVouchersSelected=bundle.getSerializable("selectedVouchers") as ArrayList<Voucher>
            val vouchers = Gson().toJson(
                mVouchersSelected
            )
            customerHash["vouchers"] = vouchers
            // Double.toString stores the total, e.g. 150.5 becomes "150.5" and 0 becomes "0.0".
            customerHash["total_voucher"] = bundle.getDouble("totalVoucher",0.00).toString()
            applyVoucher()
        }

        setFragmentResultListener("salesEntryFragmentResult") { key, bundle ->
            // Handle the result
            customerHash=bundle.getSerializable("customerHash") as HashMap<String, String>
            total_amount=bundle.getDouble("totalAmount")
            pageFlag=bundle.getString("pageFlag")?:""
            listSales = bundle.getSerializable("salesList") as ArrayList<Sales>

            // Subtotal and amount both start at the full total before any deductions.
            subamount = total_amount
            amount = total_amount
            // This page flag hides voucher selection entirely.
            if(pageFlag=="ExtruckSalesEntry2"){
                binding.linSelectVoucher.visibility=View.GONE
                binding.linLineBelowVoucher.visibility=View.GONE
            }
            totalAmtTxt.text =GeneralUtils.formatMoneyNoCurrency(total_amount)
            binding.subtotal.text = GeneralUtils.formatMoneyNoCurrency(total_amount)
            binding.name.text =customerHash["customer_name"]
            customerHash["customer_name"]?.let {
                sname = it
            }

            // The customer lookup runs only when a non-empty customer_code is present.
            if (customerHash.isNotEmpty()){
                customerHash["customer_code"]?.let {
                    if(it!=""){
                        customerApiUtils.callApi(it,"")
                    }

                }
            }

        }
    }


    private fun initRecyclerview() {
        mLayoutManager = LinearLayoutManager(context)

        binding.recyclerview.apply {
            layoutManager = mLayoutManager
            adapter = this@SalesCashFragmentV2.adapter
        }
    }
}
