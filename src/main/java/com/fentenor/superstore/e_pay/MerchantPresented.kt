/*
 * Runs the screen that pays for an order with a QR code: the user picks one of four wallet
 * services, EpayUtils is asked to generate a QR, and EpayUtils reports each outcome back through
 * EpayOnresult, which moves the screen to a new state with hideShow. The intent's "hashMap" extra
 * is the shared request data; callGenerateQr adds the chosen service to it, and retrieveQr reads
 * that back to pick a logo. The screen only reads epayUtils.epayResponseGlobal, using its code_url
 * for the QR and returning it as JSON when the user taps done. EpayUtils must exist before
 * callInitmapInfo runs, because mapInfo's keys come from it.
 */
package com.fentenor.superstore.e_pay

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.BarcodeViewerUtils
import timber.log.Timber

/**
 * Acts as its own EpayUtils callback, so every generate, close and reconfirm result returns to
 * EpayOnresult on this instance.
 */
class MerchantPresented : AppCompatActivity(), EpayUtils.EpayUtilsCallback {

    lateinit var bundle: Bundle
    /**
     * Replaced in onCreate by the map from the launching intent; it also carries
     * "selected_service_url" between callGenerateQr and retrieveQr.
     */
    var hashMap: HashMap<String, Any> = HashMap()
    lateinit var epayUtils: EpayUtils
    /**
     * Maps a trade_state string from EpayUtils to the string resource that describes it;
     * showMessageStatus depends on it.
     */
    lateinit var mapInfo: HashMap<String, Int>
    /**
     * Screen states used as keys into mapLinear. RECONFIRM_LOADING and CANCEL_LOADING share the
     * lin_progess layout, so only the progress text set in hideShow tells them apart.
     */
    private var PAYMENT_SELECTION = 0
    val PAYMENT_LOADING = 1
    val PAYMENT_QR = 2
    val RECONFIRM_LOADING = 3
    val PAYMENT_SUCCESS = 4
    val PAYMENT_FAILED = 5
    val CANCEL_LOADING = 7
    // Screen state -> layout shown for that state
    val mapLinear = hashMapOf(
        PAYMENT_SELECTION to R.id.lin_payment_selection,
        PAYMENT_LOADING to R.id.lin_loading,
        PAYMENT_QR to R.id.lin_qr,
        RECONFIRM_LOADING to R.id.lin_progess,
        PAYMENT_SUCCESS to R.id.lin_success,
        PAYMENT_FAILED to R.id.lin_failed,
        CANCEL_LOADING to R.id.lin_progess
    )


    fun getPAYMENT_SELECTION(): Int {
        return PAYMENT_SELECTION
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_merchant_presented)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // The activity requires extras. The !! throws if it is started without them, and the next
        // line's cast fails unless "hashMap" holds a serializable HashMap.
        bundle = intent.extras!!
        hashMap = bundle.getSerializable("hashMap") as HashMap<String, Any>
        epayUtils = EpayUtils(this, this)
        // Must come after epayUtils is assigned, since the map keys are read from that instance.
        callInitmapInfo()

        hideShow(PAYMENT_SELECTION)

        findViewById<ImageView>(R.id.img_gcash).setOnClickListener {
            callGenerateQr(getString(R.string.gcashpay))
        }

        findViewById<ImageView>(R.id.img_grabpay).setOnClickListener {
            callGenerateQr(getString(R.string.grabpay))
        }

        findViewById<ImageView>(R.id.img_wechatpay).setOnClickListener {
            callGenerateQr(getString(R.string.wechatpay))
        }

        findViewById<ImageView>(R.id.img_alipay).setOnClickListener {
            callGenerateQr(getString(R.string.alipay))
        }

        findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            // When EpayUtils reports that no global state is set up, there is nothing to close, so
            // the screen just finishes. Otherwise the order is closed first, and the CLOSE_ORDER
            // callback decides whether to finish.
            if (!epayUtils.isGlobalInitialized()) {
                finish()
            } else {
                hideShow(CANCEL_LOADING)
                epayUtils.closeOrder()
            }
        }
        // The image comes from the drawing cache of img_qr, and the toast appears only when
        // downloadImageToGallery returns true.
        findViewById<ImageView>(R.id.save_to_phone).setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("Save QR to phone")
                .setMessage("Are you sure you want to save QR to your phone? ")
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    if (BarcodeViewerUtils.downloadImageToGallery(
                        this,
                        findViewById<ImageView>(R.id.img_qr).drawingCache
                    ))
                        Toast.makeText(this, "QR saved in you Storage.", Toast.LENGTH_SHORT)
                            .show()
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    // Nothing to do; the dialog just closes
                }
                .setIcon(android.R.drawable.ic_menu_save)
                .show()
        }

        // The progress layout shows the reconfirm text until the RECONFIRM callback arrives.
        findViewById<Button>(R.id.btn_reconfirm).setOnClickListener {
            hideShow(RECONFIRM_LOADING)
            epayUtils.reConfirmPayments()
        }

        // This local bundle shadows the field. The caller receives epayResponseGlobal as JSON
        // under "epayResponseGlobal" with RESULT_OK.
        findViewById<Button>(R.id.btn_done).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("epayResponseGlobal", Gson().toJson(epayUtils.epayResponseGlobal))
            val intent = Intent()
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }


    }

    private fun callInitmapInfo() {
        mapInfo = hashMapOf(
            epayUtils.TRADE_CLOSED to R.string.trd_closed,
            epayUtils.TRADE_NOTPAY to R.string.trd_notpay,
            epayUtils.TRADE_PAYERROR to R.string.trd_payerror,
            epayUtils.TRADE_REFUND to R.string.trd_refund,
            epayUtils.TRADE_REVOKED to R.string.trd_revoked,
            epayUtils.TRADE_SUCCESS to R.string.trd_success,
            epayUtils.TRADE_USERPAYING to R.string.trd_userpaying,
            epayUtils.TRADE_NETWORK_ERR to R.string.please_check_connection
        )
    }

    /**
     * Shows the loading layout before the request, so the screen stays there until the GENERATE_QR
     * callback replaces it.
     */
    private fun callGenerateQr(selected_service_url: String) {
        hideShow(PAYMENT_LOADING)
        hashMap.put("selected_service_url", selected_service_url)
        epayUtils.generateQr(hashMap)
    }

    /**
     * Resets both buttons to visible and hides every mapped layout, then shows the one for the
     * state and applies per-state overrides. For example, PAYMENT_SUCCESS (4) shows lin_success,
     * hides cancel and reconfirm, and shows done.
     */
    private fun hideShow(paymentSelection: Int) {

        findViewById<Button>(R.id.btn_reconfirm).visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_cancel).visibility = View.VISIBLE

        for ((i, res) in mapLinear) {
            findViewById<LinearLayout>(res).visibility = View.GONE
        }
        // The !! throws for any state missing from mapLinear.
        findViewById<LinearLayout>(mapLinear.get(paymentSelection)!!).visibility = View.VISIBLE

        if (paymentSelection == PAYMENT_SUCCESS) {
            findViewById<Button>(R.id.btn_cancel).visibility = View.GONE
            findViewById<Button>(R.id.btn_reconfirm).visibility = View.GONE
            findViewById<Button>(R.id.btn_done).visibility = View.VISIBLE
        } else if (paymentSelection == PAYMENT_SELECTION) {
            findViewById<Button>(R.id.btn_reconfirm).visibility = View.GONE
        } else if (paymentSelection == CANCEL_LOADING) {
            findViewById<TextView>(R.id.txt_progress).text = getString(R.string.trd_cancelling)
        } else if (paymentSelection == RECONFIRM_LOADING) {
            findViewById<TextView>(R.id.txt_progress).text = getString(R.string.trd_reconfiming_patments)
        }
    }

    /**
     * Dispatches on which EpayUtils operation finished. A non-zero result_code with no trade_state
     * leaves the current layout as it is for generate, close and other actions.
     */
    override fun EpayOnresult(action: Int, result_code: Int, result: HashMap<String, String>) {
        if (action == epayUtils.GENERATE_QR) {
            if (result_code == 0) {
                retrieveQr()
            } else {
                if (result_code != 0 && result.get("trade_state") != null) {
                    showMessageStatus(result.get("trade_state")!!)
                    hideShow(PAYMENT_FAILED)
                }
            }
        } else if (action == epayUtils.CLOSE_ORDER) {
            if (result_code == 0) {
                setResult(Activity.RESULT_CANCELED, Intent())
                finish()
            } else {
                if (result_code != 0 && result.get("trade_state") != null) {
                    showMessageStatus(result.get("trade_state")!!)
                    hideShow(PAYMENT_FAILED)
                }
            }
        } else if (action == epayUtils.RECONFIRM) {
            // A successful reconfirm that carries a trade_state counts as paid only for
            // TRADE_SUCCESS; any other state shows the failed layout with its message.
            if (result_code == 0 && result.containsKey("trade_state")) {
                when (result.get("trade_state")) {
                    epayUtils.TRADE_SUCCESS -> {
                        hideShow(PAYMENT_SUCCESS)
                    }
                    // A refunded trade is shown as not paid, with its status message.
                    epayUtils.TRADE_REFUND -> {
                        hideShow(PAYMENT_FAILED)
                        showMessageStatus(result.get("trade_state")!!)
                    }
                    else -> {
                        hideShow(PAYMENT_FAILED)
                        showMessageStatus(result.get("trade_state")!!)
                    }

                }
            } else {
                // A zero result_code without a trade_state is treated as paid.
                if (result_code == 0) {
                    hideShow(PAYMENT_SUCCESS)
                } else {
                    if (result.get("trade_state") != null) {
                        showMessageStatus(result.get("trade_state")!!)
                    }
                    hideShow(PAYMENT_FAILED)
                }
            }
        } else {
            // Other actions change the screen only on failure with a trade_state.
            if (result_code != 0 && result.get("trade_state") != null) {
                showMessageStatus(result.get("trade_state")!!)
                hideShow(PAYMENT_FAILED)
            }
        }
    }


    /**
     * Both text views show the same resource from mapInfo, each inside its own template. The !!
     * throws for a trade_state that is not among mapInfo's eight keys.
     */
    private fun showMessageStatus(trade_state: String) {
        findViewById<TextView>(R.id.txt_status_code).text =
            getString(R.string.trade_state, getString(mapInfo.get(trade_state)!!))
        findViewById<TextView>(R.id.txt_status_info).text = getString(R.string.trade_info, getString(mapInfo.get(trade_state)!!))
    }

    /**
     * Mirrors the cancel button: it leaves with the slide animation only when EpayUtils reports
     * isGlobalInitialized() as false, and otherwise closes the order first.
     */
    override fun onBackPressed() {

        if (!epayUtils.isGlobalInitialized()) {
            super.onBackPressed()
            finish()
            overridePendingTransition(
                R.anim.to_right, //new Activity Enter
                R.anim.to_left //Old Activity Exit
            )
        } else {
            hideShow(CANCEL_LOADING)
            epayUtils.closeOrder()
        }

    }

    private fun retrieveQr() {


        hideShow(PAYMENT_QR)
        // This is null when epayResponseGlobal or its code_url is null, and it is passed on
        // unchanged.
        var codeUrl = epayUtils.epayResponseGlobal?.code_url
        Timber.d("RESPONSE>>>>" + Gson().toJson(epayUtils.epayResponseGlobal))

        // Activity.getDrawable(int) needs API 21, so older devices skip the service logo but still
        // get the QR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            var selected_service_url = hashMap["selected_service_url"]
            if (selected_service_url == getString(R.string.gcashpay)) {
                findViewById<ImageView>(R.id.img_pay_method).setImageDrawable(
                    getDrawable(
                        R.drawable.gcash
                    )
                )
            } else if (selected_service_url == getString(R.string.grabpay)) {
                findViewById<ImageView>(R.id.img_pay_method).setImageDrawable(
                    getDrawable(
                        R.drawable.grabpay
                    )
                )
            } else if (selected_service_url == getString(R.string.alipay)) {
                findViewById<ImageView>(R.id.img_pay_method).setImageDrawable(
                    getDrawable(
                        R.drawable.alipay
                    )
                )
            } else if (selected_service_url == getString(R.string.wechatpay)) {
                findViewById<ImageView>(R.id.img_pay_method).setImageDrawable(
                    getDrawable(
                        R.drawable.wechatpay
                    )
                )
            }
        }
        // Hands codeUrl to BarcodeViewerUtils to draw into img_qr, the same view the save button
        // reads from.
        BarcodeViewerUtils.setBarcodeToImage(this, codeUrl, findViewById<ImageView>(R.id.img_qr), "qrcode")
    }


}
