package com.fentenor.superstore.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.amazonaws.services.s3.model.PutObjectRequest
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.oncall_model.Onres_Customer
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.dialog.SummaryItemDialog
import com.fentenor.superstore.fragment.order_booking_v2.OrderBookingFragment
import com.fentenor.superstore.fragment.order_booking_v2.SalesOrderSummaryAdapter
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.mvvm.ui.login.LoginActivity
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.S3Util
import com.fentenor.superstore.utils.SalesOrderUtils
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular
import java.io.File
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class OrderSummaryFragment : Fragment(), View.OnClickListener,
    SalesOrderSummaryAdapter.AdapterCallback, SalesOrderUtils.AdapterCallback, SummaryItemDialog.DialogCallback,
    VoucherApiUtils.VoucherApiUtilsCallBack {

    companion object

    private var call: Call<Onres_Customer>? = null
    private lateinit var list_ctr: ArrayList<Sales>
    var cache: Cache? = null
    var customer: HashMap<String, String>? = null
    private var draft_index: String? = null
    private var bundle: Bundle? = null
    var dbH: DBHelper? = null
    lateinit var mContext: Context
    lateinit var salesList: ArrayList<Sales>

    fun uploadToServerCoroutines(file_path: String?, name: String) {

        // The upload runs in GlobalScope, so it outlives this fragment. The source path comes from
        // customer["po_attachment"], and only its last path segment becomes the key, e.g.
        // "/sdcard/po/a.jpg" is stored as "survey/a.jpg".
        GlobalScope.launch {
            val pathname = customer!!["po_attachment"]
            val pathfile = pathname.toString().split("/")
            val s3Client = S3Util.getS3Client(mContext)
            val file = File(pathname.toString())

            Timber.d("pathfile :" + pathfile[pathfile.size - 1])

            s3Client.putObject(
                PutObjectRequest(
                    "thepack-images",
                    "survey/" + pathfile[pathfile.size - 1],
                    file
                )
            )

            // putObject blocks until the upload completes, so the attachment is applied only after
            // it returns. If it throws, this step is skipped. The result is applied on the main
            // thread.
            withContext(Dispatchers.Main) {
                applyUploadedAttachment(file, this@OrderSummaryFragment, name)
            }

        }
    }

    private fun changePriceAlert() {
        // A null orderList compares as null != 0, which is true, so the dialog also shows when
        // orderList is null.
        if (OrderBookingFragment.orderList?.size != 0) {
            AlertDialog.Builder(context)
                .setTitle("Confirmation")
                .setMessage("Change prices to store's saved price type?")
                .setPositiveButton("YES") { _, _ ->

                    Timber.d("PRICE TYPE>>>" + customer!!["price_type"])

                    (mContext as Main2Activity).setPriceType(customer!!["price_type"])
                    // Prices change only on YES. NO leaves every item untouched.
                    changeItemPrices()

                }
                .setNegativeButton("NO") { _, _ ->
                }
                .setIcon(android.R.drawable.ic_dialog_alert).show()
        }


    }

    private fun changeItemPrices() {

        val list = ArrayList<Sales>()
        val list1 = ArrayList<Sales>()

        // bundle must already be set here, or this line throws.
        draft_index = bundle!!.getString("draft_index")

        Timber.d("SALES JSON :" + Gson().toJson(list_ctr))

        // Items are changed in place. Each one needs at least one entry in units.
        for (sales in list_ctr) {
            val tot: Double
            // Any value other than "Wholesale", including null, takes the retail branch.
            if(Main2Activity.retWsSpinnerSelected=="Wholesale") {
                // Amount is unit price times quantity, rounded to 2 places, e.g. unit_ws "12.5" ×
                // unitQty "3" = 37.5 before formatting.
                tot =
                    sales.unit_ws.toDouble() * sales.unitQty.toDouble()

                sales.price = sales.unit_ws
                sales.price_type = requireContext().getString(R.string.price_type_wholesale_save)

                sales.units[0].selected_price_type = "Wholesale"
            } else{
                tot = sales.unit_price.toDouble() * sales.unitQty.toDouble()

                sales.price = sales.unit_price
                sales.price_type = requireContext().getString(R.string.price_type_retail_save)

                sales.units[0].selected_price_type = "Retail"
            }

            sales.amount = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(tot, 2))
            sales.unit_amt = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(tot, 2))


            list.add(sales)
            list1.add(sales)


        }

        Timber.d("NEW LIST>>>>>" + Gson().toJson(list))

        // The lists are cleared and refilled in place rather than reassigned, so other holders of
        // these list objects see the new prices.
        salesList.clear()
        list_ctr.clear()
        salesList.addAll(list)
        list_ctr.addAll(list1)
        // The adapter is refreshed before the totals are recomputed from the updated items.
        populateAdapter(true)
        computeTotalVat2()
    }

    private fun applyLoyaltyPoints() {

        // When offline, the loyalty row is hidden and no points lookup starts.
        if (!isConnectedToInternet(requireContext())) {
            requireView().findViewById<LinearLayout>(R.id.lin_loyalty).visibility = View.GONE
            return
        }

        val is_loyalty =
            cache!!.getBoolean("is_loyalty", false)

        // The company is only looked up once loyalty is enabled
        if (is_loyalty && (!cache!!.getString("company").lowercase(Locale.ROOT).contains("selecta") || PolicyChecker.policy.kabisig == "true")) {

            var loyalty_points = 0.0
            var loyalty_points_required = 0.0

            // Both counters start at 0.0 and are passed by value. The lookup runs on the IO
            // dispatcher.
            CoroutineScope(Dispatchers.IO).launch {
                loadLoyaltyPoints(loyalty_points, this@OrderSummaryFragment, loyalty_points_required)

            }


        } else {
            requireView().findViewById<LinearLayout>(R.id.lin_loyalty).visibility = View.GONE
        }
    }

    private fun applyPacoins() {
        val is_pacoins = cache!!.getBoolean("is_loan", false)

        // The company is only looked up once loans are enabled
        if (!is_pacoins || cache!!.getString("company").lowercase().contains("selecta")) {
            requireView().findViewById<MaterialCardView>(R.id.cardPacoins).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.linPacredit).visibility = View.GONE
            return
        }

        if(requireView().findViewById<TextView>(R.id.tv_pacoins_amount) != null){
            requireView().findViewById<TextView>(R.id.tv_pacoins_amount).text = GeneralUtils.formatMoneyNoComma(cache?.getString("loan_amount", "0.00")?.toDouble())
        }

        if(requireView().findViewById<TextView>(R.id.tv_pacoins_amount)?.text.toString() != "0.00"){
            requireView().findViewById<LinearLayout>(R.id.linPacredit).visibility = View.VISIBLE
            requireView().findViewById<MaterialCardView>(R.id.cardPacoins).visibility = View.VISIBLE
        }

        // Outside kabisig, a customer loan_amount replaces the cached amount and shows both views
        // even when it is zero.
        if(PolicyChecker.policy.kabisig != "true"){
            if (customer!!["loan_amount"] != null) {
                requireView().findViewById<LinearLayout>(R.id.linPacredit).visibility = View.VISIBLE
                requireView().findViewById<MaterialCardView>(R.id.cardPacoins).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_pacoins_amount)?.text = GeneralUtils.formatMoneyNoComma(customer!!["loan_amount"]?.toDouble())
            }
        }

        // Totals are recomputed after the credit views are settled.
        computeTotalVat2()
    }

    private fun fetchCustomer() {
        // The customer is looked up only for a non-empty draft, using the name field as the search
        // term.
        if (draft_index != null && draft_index != "") {
            val customerName = view?.findViewById<Edittext_SourceSansProRegular>(R.id.customer_name)

            fetchCustomerFromAPI(customerName!!.text.toString(), 0)
        }

    }

    private fun fetchCustomerFromAPI(param: String, page: Int) {
        view?.findViewById<ConstraintLayout>(R.id.loaderLayout)!!.visibility = View.VISIBLE

        val map = HashMap<String, String>()
        map["user_id"] = cache!!.getString("user_id")
        map["token"] = cache!!.getString("mobile_token")
        map["db_identifier"] = Constants.getDbIdentifier()

        // An empty search term is left out, so the server applies no name filter. Pages hold up to
        // 20 customers.
        if (param != "") {
            map["search"] = param
        }
        map["mobile"] = "1"
        map["store_id"] = cache!!.getString("store_id")
        map["page"] = page.toString()
        map["limit"] = "20"

        val apiService = ApiClient.getClient(
            cache!!.getString("mobile_token"),
            mContext
        ).create(ApiInterface::class.java)

        cache!!.getString("company")

        call = apiService.getCustomer2(map)

        call!!.enqueue(object : Callback<Onres_Customer> {
            override fun onResponse(
                call: Call<Onres_Customer>,
                res: Response<Onres_Customer>
            ) {

                if (res.body() == null) {
                    Toast.makeText(
                        mContext, "Error Response from the server",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {

                    if (res.body()!!.result.size != 0) {

                        var arrayListMov =
                            res.body()!!.result
                        // Only the first result is used. A blank customer_id leaves customer
                        // unchanged.
                        if (arrayListMov[0].customer_id != null && arrayListMov[0].customer_id != "") {

                            if (dbH != null) dbH!!.insertCustomerInstore(arrayListMov)

                            // customer is replaced before the calls below, which read it.
                            customer = createCustomerHash(arrayListMov[0])

                            callCustomerInfo()
                            applyLoyaltyPoints()
                            applyPacoins()
                        }
                    } else {
                        if (res.body()!!.result.size != 0 && res.body()!!.result.isNotEmpty() && res.body()!!.alert != null) {
                            Toast.makeText(mContext, res.body()!!.alert, Toast.LENGTH_SHORT).show()
                            // The session values are cleared before the login screen opens.
                            cache!!.save("islogin", false)
                            cache!!.save("mobile_token", "")
                            cache!!.save("setting", "")
                            cache!!.save("principal", "")
                            cache!!.save("priority", "")
                            val intent = Intent(
                                mContext,
                                LoginActivity::class.java
                            )
                            startActivity(intent)
                        }
                    }
                }
                // The loader is hidden for both empty and filled bodies. requireView throws if the
                // view is gone when the callback runs.
                requireView().findViewById<ConstraintLayout>(R.id.loaderLayout).visibility =
                    View.GONE
            }

            override fun onFailure(
                call: Call<Onres_Customer>,
                t: Throwable
            ) {
                requireView().findViewById<ConstraintLayout>(R.id.loaderLayout).visibility =
                    View.GONE
                Timber.d(t.message)
                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show()
            }
        })
    }

}
