/*
 * A fragment with four buttons that send payment, query, reversal and refund requests. Each tap
 * starts from a fresh base request from newEpay, and the matching handler sets or clears
 * service-specific fields on it. The handler then passes the request through EpayUtils in a fixed
 * order: getSign, then jsonToDocXml, then getStringFromDocument. callApi posts the resulting XML
 * text asynchronously and maps the reply onto EpayResponse. onCreateView must create epayUtils
 * before onViewCreated wires the buttons that use it.
 */
package com.fentenor.superstore.fragment.asample_payment_qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.e_pay.EpayUtils
import com.fentenor.superstore.e_pay.model.EPay
import com.fentenor.superstore.e_pay.model.EpayResponse
import com.fentenor.superstore.e_pay.model.Xml
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterfaceEpay
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.Btn_RobotoBold
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular

import java.io.StringWriter
import java.io.Writer

import javax.xml.transform.Transformer
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

import kotlin.text.Charsets

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.w3c.dom.Document

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class SampQrGen : Fragment(), EpayUtils.EpayUtilsCallback {

    private lateinit var cache: Cache
    /**
     * Created in onCreateView with this fragment as its callback, and every request path depends
     * on it. Because the fragment runs onCreateView before onViewCreated, it exists before any
     * click listener can fire.
     */
    lateinit var epayUtils: EpayUtils
    val keyS = "YOUR_EPAY_KEY"
    lateinit var epayGlobal: EPay

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        cache = Cache.open("user")
        epayUtils = EpayUtils(context, this)
        return inflater.inflate(R.layout.fragment_samp_qr_gen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Builds the base request that all four buttons start from. nonce_str is read from
        // GeneralUtils.getEpoch at each call, so two taps get different values only if the epoch
        // has changed between them. out_trade_no is fixed, so the submit, query, reversal and
        // refund requests all name the same trade.
        fun newEpay(): EPay {
        val epay = EPay()
        epay.version = "2.0"
        epay.charset = "UTF-8"
        epay.service = "unified.trade.micropay"
        epay.body = "testdescriptionoforder"
        epay.mch_id = "YOUR_MCH_ID"
        epay.out_trade_no = "a0018"
        epay.nonce_str = GeneralUtils.getEpoch().toString()
        epay.total_fee = 100
        epay.mch_create_ip = "192.168.100.222"
        return epay
        }

        // Each tap builds its own EPay, so fields the handlers below change in place do not
        // carry over to the next tap.
        requireView().findViewById<Btn_RobotoBold>(R.id.bSubmit).setOnClickListener {
            val epay = newEpay()
            // The field text is used exactly as typed, so an empty field sends an empty auth_code;
            // no check is made here.
            epay.auth_code = requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_qr_code).text.toString()
            callSubmit(epay)
        }

        requireView().findViewById<Btn_RobotoBold>(R.id.bReconfirm).setOnClickListener {
            callReconfirm(newEpay())
        }

        requireView().findViewById<Btn_RobotoBold>(R.id.bCancel).setOnClickListener {
            callCancelApi(newEpay())
        }

        requireView().findViewById<Btn_RobotoBold>(R.id.bRefund).setOnClickListener {
            callRefundApi(newEpay())
        }

    }

    /**
     * The base request is signed with only auth_code added. The object returned by getSign, not
     * epay itself, goes on to XML conversion.
     */
    private fun callSubmit(epay: EPay) {
        val signs = EPay()
        val sign = epayUtils.getSign(epay)
        val doc: Document = epayUtils.jsonToDocXml(sign)

        val composedXml = epayUtils.getStringFromDocument(doc)
        Timber.d("XML : $composedXml")

        callApi(composedXml)
    }

    private fun callRefundApi(epay: EPay) {
        EPay()
        // apply edits the EPay passed in. The fields nulled here affect only this request.
        epay.apply {
            // op_user_id copies mch_id from the base request. out_refund_no comes from the epoch,
            // so refunds tapped within the same epoch value share a refund number.
            service = "unified.trade.refund"
            total_fee = 100
            refund_fee = 100
            op_user_id = mch_id
            out_refund_no = GeneralUtils.getEpoch().toString()

            // These fields are set to null before getSign runs, so both the signature and the XML
            // see them as null.
            auth_code = null
            mch_create_ip = null
            body = null
            val sign = epayUtils.getSign(this)
            val doc = epayUtils.jsonToDocXml(sign)
            val composedXml = epayUtils.getStringFromDocument(doc)
            Timber.d("XML : $composedXml")
            callApi(composedXml)
        }
    }

    private fun callReconfirm(epay: EPay) {
        EPay()
        epay.apply {
            // This service reuses the base out_trade_no and rewrites nonce_str, which newEpay
            // already set. Unlike the refund, it also clears version, charset and total_fee.
            service = "unified.trade.query"
            nonce_str = GeneralUtils.getEpoch().toString()

            version = null
            charset = null
            auth_code = null
            total_fee = null
            mch_create_ip = null
            body = null
            val sign = epayUtils.getSign(this)
            val doc = epayUtils.jsonToDocXml(sign)
            val composedXml = epayUtils.getStringFromDocument(doc)
            Timber.d("XML : $composedXml")

            callApi(composedXml)
        }
    }

    private fun callCancelApi(epay: EPay) {
        EPay()
        epay.apply {
            service = "unified.micropay.reverse"
            auth_code = null
            total_fee = null
            mch_create_ip = null
            body = null

            // This clears any sign already on the object before a new one is computed. From the
            // next line onward, the local val sign shadows the property inside this block.
            sign = null
            val sign = epayUtils.getSign(this)
            val doc = epayUtils.jsonToDocXml(sign)
            val composedXml = epayUtils.getStringFromDocument(doc)
            Timber.d("XML : $composedXml")

            callApi(composedXml)
        }
    }

    /**
     * Converts the request to XML and posts it without calling getSign first.
     */
    private fun callFormationOfJsonToXml(epay: EPay) {
        val doc: Document = epayUtils.jsonToDocXml(epay)
        val composedXml = epayUtils.getStringFromDocument(doc)
        Timber.d("XML : " + composedXml)

        callApi(composedXml)
    }

    /**
     * docstr!! throws a NullPointerException on null before any request is built. Otherwise the
     * text is sent as UTF-8 bytes under a text/plain media type. enqueue returns at once, and
     * Retrofit calls onResponse or onFailure later.
     */
    private fun callApi(docstr: String?) {
        val posApi = ApiClient.getXmlClient(context).create(ApiInterfaceEpay::class.java)
        val s: Call<Xml> = posApi.postPay(RequestBody.create("text/plain; charset=utf-8".toMediaTypeOrNull(), docstr!!.toByteArray(Charsets.UTF_8)))
        s.enqueue(object : Callback<Xml> {
            override fun onResponse(call: Call<Xml>, response: Response<Xml>) {
                Timber.d("REPONSE >>>>>" + response.body())

                Timber.d("|SUCCESS| JSON>> ${Gson().toJson(response.body())}")

                // The body is serialized to JSON and parsed back as EpayResponse, with fields
                // matched by name. A null body serializes to "null", which Gson parses as null, so
                // the elvis returns early.
                val epayResponse = Gson().fromJson(Gson().toJson(response.body()), EpayResponse::class.java) ?: return
                // A reply counts as successful only when both status and result_code equal "0". A
                // missing result_code fails the test instead of throwing.
                if (epayResponse.status == "0" && epayResponse.result_code != null && epayResponse.result_code == "0") {
                    // Successful response: nothing further is done here
                } else if (epayResponse.status == "0" && epayResponse.result_code != null && epayResponse.result_code == "0") {
                    val queryFlag: String = epayResponse.need_query
                    if (queryFlag.toLowerCase() == "y") {
                        // Query flag set: nothing further is done here
                    }
                }
            }

            override fun onFailure(call: Call<Xml>, t: Throwable) {
                // Dismisses the dialog through ProgressDialogUtils and logs the throwable; no
                // retry is made.
                ProgressDialogUtils.dismissDialog()
                Timber.d("|FAILED| fetchProduct>> $t")
            }
        })
    }

    @Throws(Exception::class)
    fun prettyPrint(xml: Document) {
        val tf = TransformerFactory.newInstance()
        val transformer: Transformer = tf.newTransformer()
        val out: Writer = StringWriter()
        transformer.transform(DOMSource(xml), StreamResult(out))
        println(out.toString())
    }

    // The buttons here call only EpayUtils' signing and XML helpers, which report nothing back.
    override fun EpayOnresult(action: Int, result_code: Int, result: HashMap<String, String>) {
    }

}
