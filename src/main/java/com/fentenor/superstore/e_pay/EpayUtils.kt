/*
 * Builds signed XML requests for an e-payment gateway, sends them, and routes each reply back to a
 * caller. The public entry points fill shared per-transaction fields such as the amount,
 * out_trade_no, nonce_str and auth_code, then call callUnifiedAction. That method builds and signs
 * an EPay in createEpayObject, turns it into XML through jsonToDocXml and getStringFromDocument,
 * and callApi posts it asynchronously. identifyResultCodeError reads the reply and either reports
 * through EpayUtilsCallback or chains a query poll, reversal or refund. Those follow-ups reuse the
 * fields set earlier, so a payment, QR generation or overwriteGlobalEpay has to run before them.
 */
package com.fentenor.superstore.e_pay

import android.app.AlertDialog
import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.fentenor.superstore.Cache
import com.fentenor.superstore.dialog.SalesCashDialog
import com.fentenor.superstore.e_pay.model.EPay
import com.fentenor.superstore.e_pay.model.EpayResponse
import com.fentenor.superstore.e_pay.model.Xml
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterfaceEpay
import com.fentenor.superstore.utils.AlertDialogUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils

import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerException
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.w3c.dom.Document

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * dialogActivity must implement EpayUtilsCallback, or the cast in init throws ClassCastException;
 * Cache.getInstance must also return non-null because of the !! assertion.
 */
class EpayUtils(private val mContext: Context?, dialogActivity: Any) {

    /**
     * Set only when a reply has status and result_code both "0", or by overwriteGlobalEpay;
     * reading it before then throws, so check isGlobalInitialized first.
     */
    lateinit var epayResponseGlobal: EpayResponse
    /**
     * Set to "customer_presented" by confirmQr and to "merchant_presented" by generateQr; nothing
     * else in this class writes it.
     */
    lateinit var paymentInterface : String
    var cache: Cache
    /**
     * Amount in minor units: the formatted money string with its decimal point removed, so a
     * formatted "12.50" becomes 1250.
     */
    var total_amount: Int = 0
    var total_refund: Int = 0
    /**
     * Action codes passed to callUnifiedAction and createEpayObject and echoed back as the action
     * argument of EpayOnresult.
     */
    val TRANSACT: Int = 1
    val RETRIEVE_TRANSACT: Int = 2
    val REVERSAL: Int = 3
    val REFUND: Int = 4
    val REFUND_REQUERY: Int = 5
    val GENERATE_QR: Int = 6
    val CLOSE_ORDER: Int = 7
    val RECONFIRM: Int = 8
    var TRADE_SUCCESS: String = "SUCCESS"
    var TRADE_REFUND: String = "REFUND"
    var TRADE_NOTPAY: String = "NOTPAY"
    var TRADE_CLOSED: String = "CLOSED"
    var TRADE_REVOKED: String = "REVOKED"
    var TRADE_USERPAYING: String = "USERPAYING"
    var TRADE_PAYERROR: String = "PAYERROR"
    /**
     * Put into the result map as trade_state when the HTTP call itself fails.
     */
    var TRADE_NETWORK_ERR: String = "NETWORK ERROR"

    /**
     * Read from the cache once at construction, so a later change to the cached values is not seen
     * by this instance.
     */
    val keyS: String?
    val mch_id: String?
    val mch_create_ip = "192.168.100.22"

    /**
     * Receives every outcome reported by callApi and identifyResultCodeError.
     */
    var callback: EpayUtilsCallback

    var auth_code: String = ""
    var out_trade_no: String = ""
    var nonce_str: String = ""
    var transaction_id: String = ""

    var selected_service_url = ""

    /**
     * Remaining status polls for callRetrieveResult; it is reset to 6 only when it reaches zero
     * and a reversal is sent.
     */
    var RETRIVE_TRANSACTION_TRIAL = 6



    init{
        cache = Cache.getInstance(mContext)!!
        keyS = cache.getString("signature_id")
        mch_id = cache.getString("merchant_id")

        callback = dialogActivity as EpayUtilsCallback
    }

    /**
     * Resets only the amounts and identifiers; paymentInterface, selected_service_url,
     * epayResponseGlobal and the poll counter keep their values.
     */
    fun clearAttribute(){
        total_amount = 0
        total_refund = 0
        auth_code = ""
        out_trade_no = ""
        nonce_str = ""
        transaction_id = ""
    }

    /**
     * Gson omits null fields, so only fields that were set take part in the signature. Example:
     * mch_id=M, nonce_str=N, service=S gives "mch_id=M&nonce_str=N&service=S&key=<keyS>", which is
     * MD5-hashed and uppercased. The same EPay instance is modified and returned.
     */
    fun getSign(epay: EPay): EPay {
        //convert Kotlin object to JSON string using Gson
        val stringAttributes= Gson().toJson(epay)
        //Convert JSON string to Sorted Hashmap
        val type = object : TypeToken<HashMap<String, Any>>() {}.type
        val myMap = Gson().fromJson<HashMap<String, Any>>(stringAttributes, type)
        val myMap2 = mutableMapOf<String, String>()
        // Keys sort ascending by string; mutableMapOf keeps insertion order, so the joined string
        // follows this order.
        val sortedKeys = myMap.entries.sortedBy { it.key }

        sortedKeys.forEach {
            if(it.key == "total_fee" || it.key == "refund_fee"){
                // Gson reads numbers back as Double, so 1250 arrives as "1250.0" and the replace
                // turns it back into "1250".
                myMap2[it.key] = it.value.toString().replace(".0", "")
            }else{
                myMap2[it.key] = it.value.toString()
            }
        }

        // The map overload joins raw key=value pairs and does not percent-encode them.
        val signatureUTF8Encoded = urlEncodeUTF8(myMap2)
        Timber.d("new String URI $signatureUTF8Encoded")
        val sign = GeneralUtils.md5("$signatureUTF8Encoded&key=${keyS}").uppercase()
        val epayNew = epay
        epayNew.sign = sign

        return epayNew
    }

    /**
     * UTF-8 is always available on the JVM, so the catch exists only to satisfy the checked
     * exception.
     */
    fun urlEncodeUTF8(s: String?): String {
        return try {
            URLEncoder.encode(s, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            throw UnsupportedOperationException(e)
        }
    }

    /**
     * Pairs are joined with "&" in map iteration order; an empty map yields an empty string.
     */
    fun urlEncodeUTF8(map: Map<String, Any>): String {
        val sb = StringBuilder()
        for ((key, value) in map) {
            if (sb.isNotEmpty()) {
                sb.append("&")
            }
            sb.append(
                String.format(
                    "%s=%s",
                    key,
                    value.toString()
                )
            )
        }
        return sb.toString()
    }

    /**
     * Returns null on TransformerException; every caller passes the result straight to callApi,
     * which requires it non-null.
     */
    fun getStringFromDocument(doc: Document?): String? {
        return try {
            val domSource = DOMSource(doc)
            val writer = StringWriter()
            val result = StreamResult(writer)
            val tf = TransformerFactory.newInstance()
            val transformer = tf.newTransformer()

            transformer.setOutputProperty("encoding", "utf-8")
            transformer.transform(domSource, result)
            writer.toString()
        } catch (ex: TransformerException) {
            null
        }
    }

    /**
     * Each top-level field of the serialized EPay, including sign, becomes a child of <xml>
     * holding its value as CDATA. A number such as total_fee 1250 is written as "1250".
     */
    fun jsonToDocXml(epay: EPay): Document {
        val stringAttributes= Gson().toJson(epay)
        val je: JsonElement = JsonParser().parse(stringAttributes)
        val jo: JsonObject = je.asJsonObject

        val docFactory = DocumentBuilderFactory.newInstance()
        docFactory.isValidating = false

        val doc = docFactory.newDocumentBuilder().newDocument()
        val rootElement = doc.createElement("xml")
        doc.appendChild(rootElement)

        val entrySet = jo.entrySet()
        for(entry in entrySet){
            val child = doc.createElement(entry.key)
            val cdata = doc.createCDATASection(entry.value.asString)
            rootElement.appendChild(child)
            // A freshly created child has no lastChild, so insertBefore with null acts as an
            // append.
            child.insertBefore(cdata,child.lastChild)
        }

        return doc
    }

    /**
     * YES stores the scanned code as auth_code and starts the payment; CANCEL does nothing. The
     * builder is returned after the dialog has already been shown.
     */
    fun confirmQr(code:String,salesCashDialog: SalesCashDialog )  : AlertDialog.Builder {
    val alertDialog = AlertDialogUtils(mContext)
            .showDialog(
                "QR code : $code\nAre you sure you want to continue to transact?\n\nTRANSACTION AMOUNT:${salesCashDialog.amount}",
                false, 3
            )
    alertDialog.setPositiveButton("YES") { dialog, whichButton ->
        auth_code = code
        paymentInterface = "customer_presented"
        callApiForPayment(salesCashDialog)
    }
        .setNegativeButton("CANCEL") { dialog, whichButton ->
        }

        val alert: AlertDialog = alertDialog.create()
        alert.show()
    return alertDialog
    }

    fun closeOrder() {
        callUnifiedAction(CLOSE_ORDER)
    }

    /**
     * Only YES sends a reversal for the current out_trade_no.
     */
    fun confirmCancel(){
        val alertDialog = AlertDialogUtils(mContext)
            .showDialog(
                "Epayment have been processed.Are you SURE you want to CANCEL?",
                false, 3
            )
        alertDialog.setPositiveButton("YES") { dialog, whichButton ->
            callUnifiedAction(REVERSAL)
        }
            .setNegativeButton("CANCEL") { dialog, whichButton ->
            }
        val alert: AlertDialog = alertDialog.create()
        alert.show()
    }

    fun retriveResult() {
        callUnifiedAction(RETRIEVE_TRANSACT)
    }

    /**
     * mch_id, out_trade_no and nonce_str are set for every action, and each branch adds its
     * service fields and signs. All eight action constants have a branch; any other value returns
     * an unsigned object.
     */
    private fun createEpayObject(transact: Int) : EPay {
        var e_pay = EPay()
        e_pay.mch_id = mch_id
        e_pay.out_trade_no = out_trade_no
        e_pay.nonce_str = nonce_str
        if (transact == CLOSE_ORDER) {
            e_pay.service = "unified.trade.close"
            e_pay.mch_id = mch_id
            e_pay.out_trade_no = out_trade_no
            e_pay.nonce_str = nonce_str

            e_pay = getSign(e_pay)

        }else if (transact == GENERATE_QR) {
            e_pay.body = out_trade_no
            e_pay.mch_create_ip = mch_create_ip
            e_pay.service = selected_service_url
            e_pay.total_fee = total_amount
            e_pay.notify_url = "http://epay-notify.example"

            e_pay = getSign(e_pay)
        } else if (transact == TRANSACT) {
            e_pay.auth_code = auth_code
            e_pay.body = out_trade_no
            e_pay.mch_create_ip = mch_create_ip
            e_pay.service = "unified.trade.micropay"
            e_pay.total_fee = total_amount

            e_pay = getSign(e_pay)
        } else if (transact == RETRIEVE_TRANSACT || transact == RECONFIRM) {
            e_pay.service = "unified.trade.query"

            e_pay = getSign(e_pay)

        } else if (transact == REVERSAL) {
            e_pay.service = "unified.micropay.reverse"

            e_pay = getSign(e_pay)
        } else if (transact == REFUND) {
            // The refund reuses out_trade_no as the refund number and refunds the whole stored
            // amount, with total_fee also set to that amount.
            e_pay.op_user_id = mch_id
            e_pay.out_refund_no = out_trade_no
            e_pay.total_fee = total_refund
            e_pay.refund_fee = total_refund
            e_pay.service = "unified.trade.refund"

            e_pay = getSign(e_pay)
        } else if (transact == REFUND_REQUERY) {
            e_pay.service = "unified.trade.refundquery"

            e_pay = getSign(e_pay)
        }
        return e_pay
    }

    /**
     * Posts the XML as UTF-8 text with enqueue, so results arrive later in the callbacks. Both
     * paths dismiss the progress dialog before reporting.
     */
    private fun callApi(docstr: String?, action: Int){
        Timber.d(">>>DOC XML>>>>$docstr")

        val apiService = ApiClient.getXmlClient(mContext).create(ApiInterfaceEpay::class.java)

        val call: Call<Xml> =
            apiService.postPay(RequestBody.create("text/plain; charset=utf-8".toMediaTypeOrNull(), docstr!!.toByteArray(Charsets.UTF_8)))
        call.enqueue(object: Callback<Xml> {
            override fun onResponse(
                call: Call<Xml>,
                response: Response<Xml>
            ) {
                Timber.d("REPONSE >>>>>${response.body()}")
                Timber.d("|SUCCESS| JSON>> ${Gson().toJson(response.body())}")

                // The Xml body is converted to EpayResponse through a JSON round trip, so fields
                // match by name.
                val epayResponse = Gson().fromJson(
                    Gson().toJson(response.body()),
                    EpayResponse::class.java)

                ProgressDialogUtils.dismissDialog()
                identifyResultCodeError(epayResponse, action)
            }

            override fun onFailure(
                call: Call<Xml>,
                t: Throwable
            ) {
                val resultMap = HashMap<String,String>()
                resultMap["message"] = t.localizedMessage
                resultMap["trade_state"] = TRADE_NETWORK_ERR
                ProgressDialogUtils.dismissDialog()
                // 404 marks a transport failure, not an HTTP status read from the server.
                callback.EpayOnresult(action, 404, resultMap)
                Timber.d("|FAILED| Epay Utils>> ${t.localizedMessage}")
            }
        })
    }

    /**
     * Outcome codes: 0 when status is "0", including business errors that are told apart by
     * message. 1 when status is anything else, with an empty map. Some error replies start a
     * follow-up action instead of reporting.
     */
    private fun identifyResultCodeError(epayResponse: EpayResponse, action: Int){
        val resultMap = HashMap<String,String>()
        if(epayResponse.status == "0"){
            if(epayResponse.result_code == "0"){
                if(action == TRANSACT) {
                    transaction_id = epayResponse.transaction_id
                    if (epayResponse.trade_state == "USERPAYING") {
                        callRetrieveResult()
                    } else if (epayResponse.result_code == "0") {
                        resultMap["message"] = "Payment Success"
                        epayResponseGlobal = epayResponse
                        callback.EpayOnresult(TRANSACT, 0, resultMap)
                    }
                }else {
                    resultMap["message"] = "Success"
                    resultMap["trade_state"] = epayResponse.trade_state
                    epayResponseGlobal = epayResponse
                    callback.EpayOnresult(action, 0, resultMap)
                }
            }else{
                val err_msg = epayResponse.err_msg
                // An already-paid order is refunded rather than reported.
                if(err_msg.contains("refund method instead") || epayResponse.err_code == "Order paid"){
                    callUnifiedAction(REFUND)
                }else if(epayResponse.need_query == "Y" || epayResponse.trade_state == "USERPAYING"){
                    callRetrieveResult()
                }else if(epayResponse.err_code == "Order status error"){
                    // Only a reversal is turned into a refund; other actions report nothing for
                    // this error.
                    if(action == REVERSAL){
                        callUnifiedAction(REFUND)
                    }
                }else if(epayResponse.err_code == "Refund exists"){
                    resultMap["message"] = epayResponse.err_msg
                    // Reported under REFUND whatever the incoming action was.
                    callback.EpayOnresult(REFUND, 0, resultMap)

                } else {
                    resultMap["message"] = epayResponse.err_msg ?: ""
                    callback.EpayOnresult(action, 0, resultMap)
                }
            }
        }else{
            // The stored amounts and identifiers are wiped, so follow-up actions need new input or
            // overwriteGlobalEpay.
            clearAttribute()
            callback.EpayOnresult(action, 1, resultMap)
        }
    }

    // Polls the transaction status every 5 seconds; once the retries run out the payment is reversed
    private fun callRetrieveResult() {

        GlobalScope.launch {
            delay(5000)

            // Trace from 6: six queries drop the counter to 0, about 30 seconds in total. If the
            // sixth still asks for a query, the next call resets it to 6 and reverses the payment.
            if (RETRIVE_TRANSACTION_TRIAL > 0) {
                RETRIVE_TRANSACTION_TRIAL -= 1
                callUnifiedAction(RETRIEVE_TRANSACT)
            }
            else {
                RETRIVE_TRANSACTION_TRIAL  = 6
                callUnifiedAction(REVERSAL)

            }
        }

    }

    /**
     * Example: a SID of "A-12-3" becomes out_trade_no "A123". The epoch time serves as nonce_str.
     */
    private fun callApiForPayment(salesCashDialog: SalesCashDialog){
        val amount = GeneralUtils.formatMoneyNoComma(salesCashDialog.amount).replace(".","").toInt()
        total_amount = amount
        total_refund = total_amount
        out_trade_no = salesCashDialog.getSID().replace("-","")
        nonce_str = GeneralUtils.getEpoch().toString()
        callUnifiedAction(TRANSACT)
    }

    /**
     * Unlike confirmCancel, this sends the reversal at once and shows no progress dialog.
     */
    fun cancelTransaction(){
        val epay = createEpayObject(REVERSAL)
        callApi(getStringFromDocument(jsonToDocXml(epay)),REVERSAL)
    }

    /**
     * GENERATE_QR, CLOSE_ORDER and REFUND_REQUERY show no dialog, but callApi still dismisses one.
     */
    private fun callUnifiedAction(action: Int){
        if (action == TRANSACT)
            ProgressDialogUtils.showDialog("Requesting...", mContext, false)
        else if (action == RETRIEVE_TRANSACT)
            ProgressDialogUtils.showDialog("Retrieving...", mContext, false)
        else if (action == REVERSAL)
            ProgressDialogUtils.showDialog("Reversing Transaction...", mContext, false)
        else if (action == REFUND)
            ProgressDialogUtils.showDialog("Refunding Transaction...", mContext, false)
        else if (action == RECONFIRM)
            ProgressDialogUtils.showDialog("Reconfirming Payment...", mContext, false)

        val epay = createEpayObject(action)
        callApi(getStringFromDocument(jsonToDocXml(epay)) ,action)
    }

    /**
     * Expects "amount" as a Double and "sid" and "selected_service_url" as Strings; a missing key
     * or wrong type throws at the cast.
     */
    fun generateQr(hashMap: HashMap<String,Any>){
        val amount = GeneralUtils.formatMoneyNoComma(hashMap["amount"] as Double).replace(".","").toInt()
        total_amount = amount
        total_refund = total_amount
        out_trade_no = (hashMap["sid"] as String).replace("-","")
        nonce_str = GeneralUtils.getEpoch().toString()
        selected_service_url = hashMap["selected_service_url"] as String
        paymentInterface = "merchant_presented"
        callUnifiedAction(GENERATE_QR)
    }

    fun isGlobalInitialized(): Boolean{
        return  ::epayResponseGlobal.isInitialized
    }

    /**
     * Restores the amounts and identifiers from a saved response JSON so that a later query,
     * reversal or refund targets that transaction.
     */
    fun overwriteGlobalEpay(epayResponseGlobalStr: String){
        epayResponseGlobal = Gson().fromJson(epayResponseGlobalStr, EpayResponse::class.java)
        total_amount = epayResponseGlobal.total_fee.toInt()
        total_refund = total_amount
        out_trade_no = epayResponseGlobal.out_trade_no
        nonce_str = epayResponseGlobal.nonce_str
    }


    /**
     * Queries the stored transaction, and the result comes back under RECONFIRM.
     */
    fun reConfirmPayments(){
        callUnifiedAction(RECONFIRM)
    }

    interface EpayUtilsCallback {
        /**
         * result holds "message" and, for some outcomes, "trade_state"; result_code is 0, 1 or 404
         * as set in identifyResultCodeError and callApi.
         */
        fun EpayOnresult(action: Int, result_code: Int, result: HashMap<String,String>)
    }
}
