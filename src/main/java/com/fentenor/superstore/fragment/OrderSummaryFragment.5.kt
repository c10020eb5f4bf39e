package com.fentenor.superstore.fragment

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.promo.Promo
import com.fentenor.businesspack_db.model.promo.Qualifier
import com.fentenor.businesspack_db.oncall_model.Onres_Customer
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.dialog.SummaryItemDialog
import com.fentenor.superstore.fragment.order_booking_v2.SalesOrderSummaryAdapter
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.SalesOrderUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class OrderSummaryFragment : Fragment(), View.OnClickListener, SalesOrderSummaryAdapter.AdapterCallback, SalesOrderUtils.AdapterCallback, SummaryItemDialog.DialogCallback, VoucherApiUtils.VoucherApiUtilsCallBack {

    lateinit var cache: Cache
    private var call: Call<Onres_Customer>? = null
    lateinit var mContext: Context
    var salesList_SELECTED = ArrayList<Sales>()

    var total: Double = 0.0

    var total_discounted_amount: Double = 0.0

    var discountmap: MutableList<HashMap<String, String>> = mutableListOf()
    private val selectedQualifierHash = hashMapOf<String, Qualifier>()
    private val selectedPromoHash = hashMapOf<String, Promo>()

    private var salesResponse: Call<HashMap<String, Any?>>? = null

    private

    /**
     * Shows a progress dialog, sums the selected lines off the main thread, then updates the
     * totals view and dismisses the dialog on the main thread.
     */
    fun computeTotalVat2Runner(){
        ProgressDialogUtils.showDialog("Loading. Please wait...", requireActivity())
        CoroutineScope(Dispatchers.IO).launch {
            total_discounted_amount = 0.0
            total_discount = 0.0

            var tot = 0.0
            var tot2 = 0.0
            var voldisc = 0.0
            var txtdisc = 0.0
            var qty = 0.0

            // Every selected line must have quantity and unit_amt set; a null in either throws
            // here.
            salesList_SELECTED.forEach{ sales ->
                qty = sales.quantity!!.toDouble()
                tot += sales.unit_amt!!.toDouble()
                tot2 += sales.unit_amt!!.toDouble()
                // Weight is added up in kilograms; for example, quantity 3 of a 500 gram item adds
                // 1.5.
                if(sales.weight != null && sales.weight_unit != null){
                    val wt = if(sales.weight != "" && sales.weight != null) sales.weight.toString().toDouble() else 0.00
                    Timber.d("wt :" + wt)
                    if(sales.weight_unit == "pound"){
                        // Pounds are converted to kilograms by dividing by 2.20462.
                        weight += (qty * (wt / 2.20462))
                    }else if(sales.weight_unit == "gram"){
                        weight += (qty * (wt / 1000))
                    }else if(sales.weight_unit == "kilogram"){
                        weight += (qty * wt)
                    }
                    Timber.d("weight :" + weight)
                }

                // volume_discount_amount and total_discounted_price must hold Double values or the
                // cast throws. Any other key except total_discount and txt_total_discount is
                // parsed as a number into txtdisc.
                if(sales.attributes != null){
                    val quali_attr: HashMap<String, Any?> = sales.attributes
                    for ((attr_key, attr_value) in quali_attr){
                        if(attr_key == "volume_discount_amount"){
                            voldisc += attr_value as Double
                        }else if(attr_key == "total_discounted_price"){
                            total_discounted_amount += attr_value as Double
                        }else{
                            if(attr_key != "total_discount" && attr_key != "txt_total_discount" && attr_key != "total_discounted_price"){
                                if(attr_value != null){
                                    txtdisc += attr_value.toString().toDouble()
                                }
                            }
                        }
                    }
                }else{
                    // A line without attributes counts at its full unit_amt toward the discounted
                    // amount.
                    total_discounted_amount += sales.unit_amt!!.toDouble()
                }
            }

            var promo_disc = 0.0

            if(discountmap.size > 0){
                discountmap.forEach {
                    if(it.containsKey("Promo Discount")){
                        promo_disc += it["Promo Discount"]!!.toDouble()
                    }
                }
            }

            // VAT portion of a 12% VAT-inclusive amount
            vat = total_discounted_amount / 1.12 * 0.12

            total = total_discounted_amount

            // total ends as the plain sum of unit_amt, and computeCardOption starts from this
            // value.
            total = tot

            total_discount = (voldisc + txtdisc + promo_disc)

            var total_disc_sale = computeCardOption()

            // Deductions can exceed the total, so the payable amount is floored at zero.
            if(total_disc_sale < 0 ){
                total_disc_sale = 0.0
            }

            // Rows keyed "Total Discount" are dropped from discountmap, so only the other discount
            // rows remain after each run.
            val filtered_discount_map = ArrayList<HashMap<String, String>>()

            discountmap.forEach{
                if(!it.containsKey("Total Discount")){
                    filtered_discount_map.add(it)
                }
            }

            discountmap = filtered_discount_map

            withContext(Dispatchers.Main){

                updateTotalsView(total_disc_sale, tot2)

                ProgressDialogUtils.dismissDialog()
            }

        }

    }


    /**
     * promo_id keys both selection maps. The row is removed from discountmap by map equality, and
     * the totals are then recomputed.
     */
    internal fun doRemove(item : HashMap<String,String>){

        selectedQualifierHash.remove(item["promo_id"])
        selectedPromoHash.remove(item["promo_id"])
        discountmap.remove(item)

        computeTotalVat2()
    }



    /**
     * Deducts the promo discounts, then each checked voucher, pacoins and loyalty card amount,
     * from total. For example, 500 with a 50 promo and a checked 100 voucher gives 350. The result
     * may be negative.
     */
    private fun computeCardOption(): Double {
        var ret_total = total

        if(discountmap.size > 0){
            var promo_disc = 0.0
            discountmap.forEach{
                if(it.containsKey("Promo Discount")){
                    promo_disc += it["Promo Discount"]!!.toDouble()
                }
            }
            // Only a positive promo sum is deducted.
            if(promo_disc > 0.0){
                ret_total -= promo_disc
            }
        }

        val vouch = requireView().findViewById<MaterialCardView>(R.id.cardVoucher)
        // A card missing from the layout is skipped, and so is an unchecked one.
        if(vouch != null){
            if(vouch.isChecked)
                ret_total -= GeneralUtils.getDoubleVal(requireView().findViewById<TextView>(R.id.tv_voucher_amount).text.toString())
        }

        val pacoin = requireView().findViewById<MaterialCardView>(R.id.cardPacoins)
        if(pacoin != null){
          if(pacoin.isChecked){
              val dd = requireView().findViewById<TextView>(R.id.tv_pacoins_amount)
              ret_total -= GeneralUtils.getDoubleVal(dd!!.text.toString())
          }
        }

        val orewards = requireView().findViewById<MaterialCardView>(R.id.cardLoyalty)
        if(orewards != null){
           if(orewards.isChecked)
               ret_total -= GeneralUtils.getDoubleVal(requireView().findViewById<EditText>(R.id.text_loyalty_apply).text.toString())
        }

        Timber.d("computeCardOption " + ret_total)
        return ret_total

    }


    private fun createReturnMemo() {

        val resHash = createReturnSlipHashmap()
        resHash["type"] = "ReturnSlip"
        resHash["priority"] = "Normal"
        resHash["is_mobile"] = "true"

        resHash["submitted_by_name"] = cache.getString("firstname") + " " + cache.getString("lastname")

        ProgressDialogUtils.showDialog("Sending Returns ,\n Please wait.", mContext!!)

        Timber.d(cache.getString("employee_id") + "create Return Slip:" + Gson().toJson(resHash))

        val api = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface::class.java)

        // Any earlier return slip request still pending is cancelled, so only the latest response
        // is handled.
        salesResponse?.cancel()

        salesResponse = api.createReturnSlipString(resHash)

        salesResponse?.enqueue(object: Callback<HashMap<String, Any?>> {
            override fun onResponse(call: Call<HashMap<String, Any?>>, response: Response<HashMap<String, Any?>>) {
                if (response.body() != null) {
                    Timber.d("|SUCCESS| >> " + Gson().toJson(response.body()))

                    val resdata = response.body()!!

                    // A non-empty alert in the response shows the message and forces a logout.
                    if(resdata!!["alert"] != null && resdata!!["alert"] != ""){
                        Toast.makeText(mContext,  resdata!!["alert"].toString(), Toast.LENGTH_SHORT).show()
                        (mContext as Main2Activity).forceLogout()
                    }else{
                        val isreturn = resdata.containsKey("return")
                        if(isreturn){

                            // Only this exact message counts as success and navigates to section
                            // 1. Any other "return" text is just shown.
                            if (resdata!!["return"] == "Return Slip successfully created.") {
                                Toast.makeText(mContext, resdata!!["return"].toString(), Toast.LENGTH_SHORT).show()
                                (mContext as Main2Activity).onSectionAttached(1)
                            } else {
                                Toast.makeText(mContext,  resdata["return"].toString(), Toast.LENGTH_SHORT).show()
                            }
                            ProgressDialogUtils.dismissDialog()
                        }else{
                            ProgressDialogUtils.dismissDialog()
                            Toast.makeText(mContext,  "Sending Failed.", Toast.LENGTH_SHORT).show()
                        }


                    }

                } else {
                    ProgressDialogUtils.dismissDialog()
                    Toast.makeText(mContext,  "Sending Failed.", Toast.LENGTH_SHORT).show()
                }

            }

            // On a network failure the slip is saved to drafts as "ReturnSlip" and the user is
            // taken to section 1.
            override fun onFailure(call: Call<HashMap<String, Any?>>, t: Throwable) {
                Toast.makeText(mContext, "Saved offline.", Toast.LENGTH_SHORT).show()
                Timber.d("|FAILED| >> " + t)
                ProgressDialogUtils.updateDialog("Sending Failed. Saving to Drafts,\n Please wait.")
                callToDraft("ReturnSlip")
                ProgressDialogUtils.dismissDialog()
                (mContext as Main2Activity).onSectionAttached(1)
            }

        })
    }


}
