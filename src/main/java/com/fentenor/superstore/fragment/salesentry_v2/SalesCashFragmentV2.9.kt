package com.fentenor.superstore.fragment.salesentry_v2

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.utils.apiUtils.CustomerApiUtils
import timber.log.Timber

class SalesCashFragmentV2 : Fragment(),
    CustomerApiUtils.CustomerApiUtilsCallBack, VoucherApiUtils.VoucherApiUtilsCallBack {

    private val ACTION_LOYALTY = ""

    private var customerHash = HashMap<String, String>()
    private var pageFlag: String? = null

    // On the ExtruckSalesEntry2 page, credit is refused once any loyalty, voucher,
    // loan or promo discount amount is applied to the customer.
    private fun checkIfAllowToUtang(): Boolean {
        Timber.d(">>>> page flag : $pageFlag")
        // The whole customer hash is serialised to JSON on every call, only for logging.
        Timber.d(">>>> hash : ${Gson().toJson(customerHash)}")
        if (pageFlag == "ExtruckSalesEntry2") {
            // An amount counts as applied unless it is null, empty, "0.00" or "0.0", so a value
            // such as "0" or "0.000" still refuses credit.
            if (customerHash.containsKey("total_loyalty") &&
                customerHash["total_loyalty"] != null &&
                customerHash["total_loyalty"] != "0.00" &&
                customerHash["total_loyalty"] != "0.0" &&
                customerHash["total_loyalty"] != ""
            ) return false
            else if (customerHash.containsKey("total_voucher") &&
                customerHash["total_voucher"] != null &&
                customerHash["total_voucher"] != "0.00" &&
                customerHash["total_voucher"] != "0.0" &&
                customerHash["total_voucher"] != ""
            ) return false
            else if (customerHash.containsKey("total_loan") &&
                customerHash["total_loan"] != null &&
                customerHash["total_loan"] != "0.00" &&
                customerHash["total_loan"] != "0.0" &&
                customerHash["total_loan"] != ""
            ) return false
            else if (customerHash.containsKey("total_promo_discount") &&
                customerHash["total_promo_discount"] != null &&
                customerHash["total_promo_discount"] != "0.00" &&
                customerHash["total_promo_discount"] != "0.0" &&
                customerHash["total_promo_discount"] != ""
            ) return false
        } else {
            // Every page other than ExtruckSalesEntry2 always allows credit.
            return true
        }

        return true
    }

    //region textwatcher for scan and search
    inner class MutableWatcher(private val action: String) : TextWatcher {
        /**
         * Starts inactive, so no scan task is posted until setActive(true) is called.
         */
        private var mActive = false

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            if (mActive) {
                if (action === ACTION_LOYALTY) {
                    // Cancelling the pending task before reposting debounces input, so
                    // scanTaskLoyalty runs once, 800 ms after the last edit.
                    mHandler.removeCallbacks(scanTaskLoyalty)
                    mHandler.postDelayed(scanTaskLoyalty, 800)
                }
            }
        }

        fun setActive(active: Boolean) {
            mActive = active
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }
    //endregion
}
