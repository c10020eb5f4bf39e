package com.fentenor.superstore.fragment.salesentry_v2

import android.annotation.SuppressLint
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.card.MaterialCardView
import com.fentenor.businesspack_db.model.Customer
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.apiUtils.CustomerApiUtils
import timber.log.Timber

class SalesCashFragmentV2 : Fragment(),
        CustomerApiUtils.CustomerApiUtilsCallBack,
        VoucherApiUtils.VoucherApiUtilsCallBack {

    private lateinit var txt_less        : TextView
    private lateinit var txt_promo_less  : TextView
    private lateinit var breakdown_less  : LinearLayout
    private lateinit var lin_promo_less  : LinearLayout
    private var total_amount = 0.0

    private var pageFlag : String? = null
    private lateinit var totalAmtTxt: TextView
    private lateinit var discountTxt   : TextView
    private lateinit var cashTxt    : TextView
    private lateinit var loyalty_points: TextView
    private lateinit var text_loyalty_apply: EditText

    private var amount = 0.0

    private lateinit var tv_pacoins_amount_mega: TextView
    private lateinit var tv_pacoins_amount_mega_loyalty: TextView

    private var total_voucher = 0.0
    private var total_loyalty = 0.0
    private var total_loan = 0.0
    private var total_promo_discount = 0.0

    private var customer: Customer? = null
    private var customerHash: HashMap<String, String> = HashMap()
    private lateinit var cardLoyalty:MaterialCardView
    private lateinit var cardPacoins:MaterialCardView
    private lateinit var cardVoucher:MaterialCardView

    private val payments = HashMap<String, Double>()
    private val arr_payments = mutableListOf<HashMap<String, Double>>()

    // Works out the loyalty, voucher, pacoins and promo amounts applied to the sale,
    // updates the related cards and labels and recalculates the change.
    @SuppressLint("SetTextI18n")
    private fun computeLess(cardview:MaterialCardView?,isLoyalty:Boolean,isVoucher:Boolean,isPacoins:Boolean,isPromoDiscount:Boolean = false){//computeLess
        Timber.d("==========start of compute less ==================")

        var promo_discount = 0.0
        (if(discountTxt.text.isNotEmpty()) discountTxt.text.toString().replace(",","").toDouble() else 0.0).also { promo_discount = it }

        var pointsVal = 0.0
        //LOYALTY
        if (customer != null && isLoyalty && pageFlag != "ExtruckSalesEntry2") {
            pointsVal = customer!!.loyalty_points.toDouble()
            if(payments.containsKey("loyalty")){
                pointsVal = payments["loyalty"]!!
                Timber.d("<<<<<PASOKMSMMSMSMS >>>>>")
            }
            if(pageFlag=="SalesEntryFragment") {
                pointsVal = text_loyalty_apply.text.toString().toDouble()
                if(payments.containsKey("loyalty")){
                    pointsVal = payments["loyalty"]!!
                    Timber.d("<<<<<PASOKMSMMSMSMS >>>>>")
                }
            }
        }else{
            // When there is no customer but isLoyalty is true, any stored manual loyalty amount is
            // kept.
            if(!isLoyalty) payments.remove("loyalty")
        }

        var loanVal = 0.0
        //PACOINS
        if(customer != null && isPacoins && customer!!.loan_amount != null && customer!!.loan_amount != "null" && pageFlag != "ExtruckSalesEntry2"){
            loanVal = customer!!.loan_amount.toDouble()
            if(payments.containsKey("pacoins")) loanVal = payments["pacoins"]!!
        }else if(!isPacoins){
            payments.remove("pacoins")
        }

        var temp_less = 0.0
        var tamp_less = 0.0
        // A saved total in customerHash replaces the customer's balance. Empty, "0.0" and "0.00"
        // count as no saved total.
        if(customerHash.containsKey("total_loyalty") && customerHash["total_loyalty"] != null && customerHash["total_loyalty"] != "0.00" && customerHash["total_loyalty"] != "0.0" && customerHash["total_loyalty"] != ""){
            (customerHash["total_loyalty"]?.toDouble() ?: 0.0).also { temp_less = it }

            //dito sa loyaly  thru input points
            if(cardLoyalty.visibility == View.VISIBLE) {
                tamp_less = temp_less
                // If the saved total is more than the customer's point balance and no amount was
                // entered by hand, points fall back to the balance.
                if (customer!!.loyalty_points.toDouble() < temp_less && !payments.containsKey("loyalty")) {
                    pointsVal = customer!!.loyalty_points.toDouble()
                    Timber.d(">>><>>>>>ASASDDSAADSADSSAD>>>>>")
                }else{
                    pointsVal = tamp_less
                }
                if (pageFlag == "SalesEntryFragment") {
                    if ((text_loyalty_apply.text.toString().toDouble() < temp_less) ) {
                        if (!payments.containsKey("loyalty")) {
                            tamp_less = text_loyalty_apply.text.toString().toDouble()
                            Timber.d(">>><>>>>>ASASDDSAADSADSSAD>>>>>")
                        }
                    }
                    pointsVal = tamp_less
                }

            }
        }
        var voucher_val   = 0.0
        if(isVoucher && (customerHash.containsKey("total_voucher") && customerHash["total_voucher"] != null && customerHash["total_voucher"] != "0.00" && customerHash["total_voucher"] != "0.0" && customerHash["total_voucher"] != "")){
            voucher_val = customerHash["total_voucher"]?.toDouble() ?: 0.0
        }

        var loanVal2 = loanVal

        // A saved total_loan takes precedence over the customer's loan balance and over any manual
        // pacoins amount.
        if(customerHash.containsKey("total_loan") && customerHash["total_loan"] != null && customerHash["total_loan"] != "0.00" && customerHash["total_loan"] != "0.0" && customerHash["total_loan"] != ""){
            loanVal2 = customerHash["total_loan"]?.toDouble() ?: 0.0
        }else{
            // pacoins applied without a saved total loan: cover the remaining amount plus the points
            if(isPacoins && payments.containsKey("pacoins")){
                // With no saved loan total, pacoins cover the unpaid amount from the previous pass
                // plus the points. For example, amount 400 and points 100 give 500. This applies
                // only while points stay below the loan balance.
                if(pointsVal < customer!!.loan_amount.toDouble()) {
                    if ( amount > 0) {
                        loanVal2 = amount + pointsVal
                        payments["pacoins"] = loanVal2
                    }
                }
            }
        }

        var promoDisVal = 0.0
        if(customerHash.containsKey("total_promo_discount") && customerHash["total_promo_discount"] != null && customerHash["total_promo_discount"] != "0.00" && customerHash["total_promo_discount"] != "0.0" && customerHash["total_promo_discount"] != ""){
            promoDisVal = customerHash["total_promo_discount"]?.toDouble() ?: 0.0
        }

        Timber.d("total_amount ${total_amount}")
        Timber.d("amount ${amount}")

        Timber.d("points ${pointsVal}")
        Timber.d("voucher $voucher_val")
        Timber.d("pacoins ${loanVal2}")
        Timber.d("promo_discount $promoDisVal")

        var total_less = pointsVal + loanVal2 + voucher_val + promoDisVal + promo_discount
        Timber.d("total less : $total_less")
        Timber.d("total amount : $total_amount")

        // When the deductions exceed the sale total, the card just toggled gets trimmed so the
        // total fits. The Extruck page skips this and uses its own ordering below.
        if(total_less > total_amount && pageFlag != "ExtruckSalesEntry2"){
            // Nothing is left to pay, so the toggled card is unchecked and the method returns
            // before any totals or labels change.
            if(amount == 0.0 && pageFlag != "ExtruckSalesEntry2"){
                Timber.d("amount is already 0")
                cardview?.isChecked =  false
                return
            }else{

                if(cardview != null && cardview.id == cardLoyalty.id){
                    Timber.d(">>change amount of lolaylty")
                    // Loyalty is capped to whatever pacoins, voucher and promo leave of the total.
                    // For example, total 1000, pacoins 300, voucher 200 and promo 0 cap 800 points
                    // to 500.
                    if(pointsVal >= ((total_amount - loanVal2) - voucher_val) - promoDisVal ){
                        pointsVal = ((total_amount - loanVal2) - voucher_val) - promoDisVal
                    }
                    payments["loyalty"] = pointsVal

                }else if(cardview != null && cardview.id == cardPacoins.id){
                    Timber.d("$loanVal2>>change amount of pacoins ${amount}")
                    // Pacoins and voucher are capped to amount, the balance left after the
                    // previous call, not to the full sale total.
                    if(loanVal2 >= amount){
                        loanVal2 = amount
                    }
                    payments["pacoins"] = loanVal2

                }else if(cardview != null && cardview.id == cardVoucher.id){
                    Timber.d("$voucher_val >>change amount of voucher ${amount}")

                    if(voucher_val >= amount){
                        voucher_val = amount
                    }
                }else if(isPromoDiscount){
                    if(promoDisVal >= amount){
                        promoDisVal = amount
                    }
                }

                arr_payments.add(payments)
                payments.clear()

                total_less = pointsVal + voucher_val + loanVal2 +promoDisVal+ promo_discount
            }
        }

        // On Extruck the total is used up in a fixed order: promo first, then voucher, then
        // pacoins, and points take only what is left. For example, total 1000, promo 100, voucher
        // 300 and pacoins 800 give voucher 300, pacoins 600 and points 0.
        if(total_less > total_amount && pageFlag == "ExtruckSalesEntry2"){
            var amtVal = 0.0 + total_amount
            if(promoDisVal <=  total_less){
                amtVal -= promoDisVal
            }else{
                amtVal = 0.0
            }
            if(voucher_val < amtVal) {
                amtVal -= voucher_val
            }else if(voucher_val >= amtVal){
                voucher_val = amtVal
                amtVal = 0.0
            }
            Timber.d("$voucher_val VOUCHER tamp_less $amtVal")
            if(loanVal2 < amtVal ){
                amtVal -= loanVal2
            }else if(loanVal2 >= amtVal){
                loanVal2 = amtVal
                amtVal = 0.0
            }
            Timber.d("$loanVal2 GIVES tamp_less $amtVal")
            //--SUKLI prioritize sa point
            if( pointsVal >=   amtVal){
                pointsVal = amtVal
            }
            Timber.d(">>>>>> temp_less $amtVal")

            payments["pacoins"] = loanVal2
            payments["loyalty"] = pointsVal

            arr_payments.add(payments)
            payments.clear()
            total_less = pointsVal + voucher_val + loanVal2 +promoDisVal+ promo_discount
        }

        Timber.d("pointVal $pointsVal")
        Timber.d("voucherVal $voucher_val")
        Timber.d("loanVal $loanVal2")



        Timber.d("2===================")
        Timber.d("3===================")
        Timber.d("4===================")

        // This sets the amount still due, floored at zero so overpaid deductions never show a
        // negative balance.
        val total = total_amount - pointsVal - voucher_val - loanVal2 - promoDisVal
        amount = if(total<0) 0.0 else total
        total_loyalty = pointsVal
        total_voucher = voucher_val
        total_loan = loanVal2
        total_promo_discount = promoDisVal

        Timber.d("pointVal $pointsVal")
        Timber.d("voucherVal $voucher_val")
        Timber.d("loanVal $loanVal2")
        Timber.d("total_less $total_less")
          txt_less.text = GeneralUtils.formatMoneyNoCurrency(total_less)
         // The promo breakdown is only ever made visible here. It is never hidden again when the
         // promo drops to zero.
         if (total_promo_discount > 0) {
             breakdown_less.visibility = View.VISIBLE
             breakdown_less.visibility = View.VISIBLE
             lin_promo_less.visibility = View.VISIBLE

             txt_promo_less.text = GeneralUtils.formatMoneyNoCurrency(total_promo_discount)
         }

        totalAmtTxt.text = GeneralUtils.formatMoneyNoCurrency(amount)
        tv_pacoins_amount_mega.text = GeneralUtils.formatMoneyNoComma(total_loan)
        tv_pacoins_amount_mega_loyalty.text = GeneralUtils.formatMoneyNoComma(total_loyalty)
        // The sales entry page shows the customer's whole point balance. Other pages hide each
        // card whose applied total came out zero.
        if(pageFlag == "SalesEntryFragment"){
            if (customer != null) {
                tv_pacoins_amount_mega_loyalty.text = GeneralUtils.formatMoneyNoComma(customer!!.loyalty_points.toDouble())
            }else{
                tv_pacoins_amount_mega_loyalty.text =  "0.00"
            }

        }else{
            if(total_voucher == 0.0 ) cardVoucher.visibility = View.GONE
            if(total_loyalty == 0.0 ) cardLoyalty.visibility = View.GONE
            if(total_loan == 0.0 ) cardPacoins.visibility = View.GONE
        }

        // Change is recomputed only when some cash other than "0" has been entered.
        if(cashTxt.text.toString()!="") {
            if(cashTxt.text.toString()!="0") {
                computeChange(GeneralUtils.getDoubleVal(cashTxt.text.toString()))
            }
        }
        // Cash entry is disabled once deductions cover the whole sale.
        if(amount<=0){
            cashTxt.isEnabled = false
        }else{
            cashTxt.isEnabled = true
        }

        Timber.d("computeLess amount"+amount)
        Timber.d("computeLess total_amount"+total_amount)
    }

}
