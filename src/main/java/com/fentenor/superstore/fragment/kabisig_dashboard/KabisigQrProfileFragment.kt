/*
 * Shows a customer's loyalty QR profile from the "user" cache. onCreateView opens that cache and
 * keeps the context before inflating, and onViewCreated then calls initViews, which reads the
 * cache. initViews builds a QR payload string, renders it into the image view, and fills the name,
 * code and points fields.
 */
package com.fentenor.superstore.fragment.kabisig_dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.BarcodeViewerUtils
import com.fentenor.superstore.utils.GeneralUtils

class KabisigQrProfileFragment : Fragment() {

    private var mContext: Context? = null
    private var cache : Cache? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        cache = Cache.open("user")
        mContext = context

        return inflater.inflate(R.layout.fragment_kabisig_qr_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    private fun initViews() {

        // The current epoch is passed as the default for customer_timestamp.
        val epochString = cache?.getString("customer_timestamp", GeneralUtils.getEpoch().toString())

        // A stored pw_id takes precedence over the customer code/id pair in the QR payload
        var qr_code = cache?.getString("customer_code")+"_"+epochString+"_"+cache?.getString("customer_id")
        // Both checks are needed so that an empty pw_id keeps the default payload, e.g. code "C1",
        // epoch 1000, id "42" gives "C1_1000_42".
        if (cache?.getString("pw_id") != null) {
            if (cache?.getString("pw_id") != "") {
                qr_code = cache?.getString("pw_id")+"_"+epochString
            }
        }

        BarcodeViewerUtils.setBarcodeToImage(
            mContext,
            qr_code,
            view!!.findViewById<ImageView>(R.id.iv_qr),
            "qrcode_160"
        )

        // A null name becomes empty, so the label shows a stray space instead of "null".
        val firstname = if (cache?.getString("firstname") != null) cache?.getString("firstname") else ""
        val lastname = if (cache?.getString("lastname") != null) cache?.getString("lastname") else ""
        view!!.findViewById<TextView>(R.id.loyalty_customer)?.text = "$firstname $lastname"
        view!!.findViewById<TextView>(R.id.loyalty_id)?.text = cache?.getString("customer_code")
        // Points are parsed as a double, then truncated, so "12.75" shows "12" and the default
        // "0.00" shows "0".
        view!!.findViewById<TextView>(R.id.loyalty_points)?.text = cache?.getString("loyalty_points", "0.00")!!.toDouble().toInt().toString()
    }

    companion object
}
