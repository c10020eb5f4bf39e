/*
 * Declares the app's main Retrofit client surface. Each suspend method maps to one HTTP call: a
 * query map or a serialized body goes out, and a Response wrapper comes back. Callers read the
 * status and decoded body from that Response and must check isSuccessful themselves, because
 * Retrofit throws only for transport and conversion failures, not for error statuses. Most calls
 * share the loose DynamicResponseAny or DynamicResponse envelopes, while a few settlement, inbox
 * and order calls decode into dedicated types or plain maps. Several paths appear on more than one
 * method, so the same wire request can be reached under different names.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.inbox.Inbox
import com.fentenor.superstore.mvvm.data.dto.inbox.MessageDetails
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CreditApplicationFormData
import com.fentenor.superstore.mvvm.data.dto.order.OrderResponse
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct2
import com.fentenor.superstore.mvvm.data.dto.pacredit.LoanSettlementPOST
import com.fentenor.superstore.mvvm.data.dto.pacredit.PayoutRequestPOST
import com.fentenor.superstore.mvvm.data.dto.productRequest.ProductRequest
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.PrincipalBreakdown
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.SettlementDetails
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.SettlementsAccountNumbers
import com.fentenor.superstore.utils.uploadListener.RequestBodyProgress
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface GeneralService {

    @GET("/shepherd/user")
    suspend fun getUser(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @JvmSuppressWildcards
    @PUT("/shepherd/changepassword")
    suspend fun changePassword(@Body params: Map<String, Any>): Response<DynamicResponseAny>

    @GET("/shepherd/store")
    suspend fun getStore(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @PUT("/shepherd/store")
    suspend fun updateStore(@Body body: UserInfo): Response<DynamicResponseAny>

    /**
     * This issues the identical GET /shepherd/store request as getStore above. Only the query map
     * the caller passes distinguishes the two.
     */
    @GET("/shepherd/store")
    suspend fun getStoreInfo(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/shepherd/customer")
    suspend fun getCustomer(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @PUT("/shepherd/customer")
    suspend fun putCustomer(@Body body: UserInfo): Response<DynamicResponseAny>

    /**
     * putCustomer (PUT) and updateCustomer (POST) both send a UserInfo to /shepherd/customer.
     * Choose between them by the HTTP method the server expects, not by the method name.
     */
    @POST("/shepherd/customer")
    suspend fun updateCustomer(@Body body: UserInfo): Response<DynamicResponseAny>

    @POST("/shepherd/kyctoken")
    suspend fun putKycSession(@Body params: Map<String, String>): Response<DynamicResponseAny>

    @POST("/shepherd/kycpin")
    suspend fun postPin(@Body params: Map<String, String>): Response<DynamicResponseAny>

    /**
     * Despite its name, this is a POST whose map is serialized as the request body, not as query
     * parameters. Its path sits under /registration/api rather than /shepherd like the KYC calls
     * above it.
     */
    @POST("/registration/api/temporaryuser")
    suspend fun getKycSession(@Body params: Map<String, String>): Response<DynamicResponseAny>

    /**
     * getKpiPD and getKpi take the same kind of query map but reach different prefixes, /vizsla
     * versus /hound.
     */
    @GET("/vizsla/kpi")
    suspend fun getKpiPD(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/hound/kpi")
    suspend fun getKpi(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/hound/kpicustomers")
    suspend fun getKpiCustomer(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/vizsla/sariyudareceivable")
    suspend fun getSariVoucher(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @JvmSuppressWildcards
    @POST("/beagle/billing")
    suspend fun generateBilling(@Body params: Map<String, Any>): Response<DynamicResponseAny>

    @JvmSuppressWildcards
    @GET("/beagle/billingunpaid")
    suspend fun getBillingUnpaid(@QueryMap params: Map<String, Any>): Response<DynamicResponseAny>

    @GET("/beagle/fsp")
    suspend fun getFsp(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @POST("/beagle/fspoptin")
    suspend fun agreeFsp(@Body params: Map<String, String>): Response<DynamicResponseAny>

    @POST("/beagle/creditapplication")
    suspend fun postCa(@Body params: CreditApplicationFormData): Response<DynamicResponseAny>

    @GET("/beagle/creditapplicationdetails")
    suspend fun getCaTransaction(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/beagle/credittransaction")
    suspend fun getCaTransactionlist(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path,
     * while the slash-prefixed paths resolve from the host root. With a base URL ending in /v1/,
     * this call goes to /v1/beagle/creditsoa, whereas getCaTransactionlist goes to
     * /beagle/credittransaction.
     */
    @POST("beagle/creditsoa")
    suspend fun requestCaTransactionHistory(@Body params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/husky/productrequest")
    suspend fun getProductRequest(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @POST("/husky/productrequest")
    suspend fun postProductRequest(@Body params: ProductRequest): Response<DynamicResponseAny>

    @POST("/husky/productrequestapproval")
    suspend fun postProductInfo(@Body params: ProductRequest): Response<DynamicResponseAny>

    /**
     * postProductInfo and postProductRequestApproval send the same ProductRequest body to the same
     * path, so they build identical requests.
     */
    @POST("/husky/productrequestapproval")
    suspend fun postProductRequestApproval(@Body params: ProductRequest): Response<DynamicResponseAny>

    @JvmSuppressWildcards
    @POST("/husky/storeinventory")
    suspend fun saveAddStoreInventory(@Body params: Map<String, Any>): Response<DynamicResponseAny>

    @JvmSuppressWildcards
    @PUT("/husky/inventorymovement")
    suspend fun generateMovement(@Body params: Map<String, Any>): Response<DynamicResponseAny>

    /**
     * uploadImage and uploadDocument take the same RequestBodyProgress body type and expect the
     * DynamicResponse envelope. They differ only in path.
     */
    @POST("/uploadimage")
    suspend fun uploadImage(@Body body: RequestBodyProgress): Response<DynamicResponse>

    @POST("/uploaddocument")
    suspend fun uploadDocument(@Body body: RequestBodyProgress): Response<DynamicResponse>

    @PUT
    suspend fun uploadDynamicDocRequestBody(@Url url: String?, @Header("content-type") contentType: String?, @Body body: RequestBody?): Response<String>

    /**
     * This is the same dynamic-URL PUT with a RequestBodyProgress body and the DynamicResponse
     * envelope. HTTP header names are case-insensitive, so Content-Type here and content-type
     * above name the same header.
     */
    @PUT
    suspend fun uploadDynamicDoc(@Url url: String?, @Header("Content-Type") contentType: String?, @Body body: RequestBodyProgress): Response<DynamicResponse>


    @GET("/beagle/loan")
    suspend fun getLoan(@QueryMap params: Map<String, String>): Response<DynamicResponse>

    @POST("/beagle/loan")
    suspend fun submitLoanApplication(@Body params: UserInfo): Response<DynamicResponse>

    @GET("/beagle/loantransaction")
    suspend fun getPacoinsLoanHistory(@QueryMap params: Map<String, String>): Response<DynamicResponse>

    @POST("/beagle/loansettlement")
    suspend fun submitLoanSettlement(@Body params: LoanSettlementPOST): Response<DynamicResponse>

    @GET("/beagle/loanpayment")
    suspend fun getRequestPayout(@QueryMap params: Map<String, String>): Response<DynamicResponse>

    /**
     * /beagle/loan and /beagle/loanpayment each pair a GET with a POST. This POST alone returns
     * DynamicResponseAny; the other loan calls return DynamicResponse, so its body is read through
     * a different envelope type.
     */
    @POST("/beagle/loanpayment")
    suspend fun submitPayoutRequest(@Body params: PayoutRequestPOST): Response<DynamicResponseAny>

    @JvmSuppressWildcards
    @GET("/beagle/creditrepaymentsummary")
    suspend fun getOutstandingBalance(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @POST("/beagle/creditrepayment")
    suspend fun postSarifundRepayment(@Body params: Map<String, String>): Response<DynamicResponseAny>

    @JvmSuppressWildcards
    @POST("/beagle/creditrepaymentsettlement")
    suspend fun notifyPackworksApi(@Body params: Map<String, Any>): Response<DynamicResponseAny>

    @GET("/beagle/loyaltypointstransaction")
    suspend fun getLoyaltyApi(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/vizsla/storebookingentries")
    suspend fun getPacoinsOrders(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @POST("/getnonce")
    suspend fun getNonce(@Body params: Map<String, String>): Response<DynamicResponseAny>

    @POST("/getauthactivationcode")
    suspend fun getAuthActivation(@Body params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/husky/asset")
    suspend fun getAsset(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/husky/assetcode")
    suspend fun getCodeOfTheMonth(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/husky/assetreport")
    suspend fun getAssetReport(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    /**
     * updateAssetType is a PUT to the same /husky/asset path that getAsset reads with GET. Here
     * the string map travels as the body instead of as query parameters.
     */
    @PUT("/husky/asset")
    suspend fun updateAssetType(@Body params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/husky/assettype")
    suspend fun getAssetType(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @POST("/husky/assetreport")
    suspend fun submitAssetReport(@Body params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/husky/assetstatus")
    suspend fun getAssetStatus(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/husky/assetremarks")
    suspend fun getAssetRemarks(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/vizsla/eodtransaction")
    suspend fun generateEodSelectaReport(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/vizsla/voucher")
    suspend fun getVoucher(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    /**
     * The reply is decoded into a plain Map<String, Any> instead of a DTO. Callers must look
     * fields up by key and cast them, and a missing key simply yields null.
     */
    @GET("/beagle/settlement-accounts")
    suspend fun getAccountNumber(@QueryMap params: Map<String, String>): Response<Map<String, Any>>

    @POST("/beagle/settlement-account/create")
    suspend fun addNumber(@Body params: SettlementsAccountNumbers): Response<DynamicResponseAny>

    @PUT("/beagle/settlement-account/update")
    suspend fun updateNumber(@Body params: SettlementsAccountNumbers): Response<DynamicResponseAny>

    @GET("/beagle/settlement-account/logs")
    suspend fun getAuditLogs(@QueryMap params: Map<String, String>): Response<Map<String, Any>>

    /**
     * store_id is substituted into the path and URL-encoded by Retrofit, so a value containing a
     * slash is sent as one encoded segment. The query map is appended after the path.
     */
    @GET("/beagle/store-settlements/{store_id}")
    suspend fun getSettlements(@Path("store_id") store_id: String, @QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/beagle/store-settlements/histories")
    suspend fun getSettlementsHistory(@QueryMap params: Map<String, String>): Response<Map<String, Any>>

    /**
     * Unlike the histories call above, which yields an untyped map, this mobile variant decodes
     * straight into SettlementDetails.
     */
    @GET("/beagle/store-settlements/histories_mobile")
    suspend fun getSettlementsDetails(@QueryMap params: Map<String, String>): Response<SettlementDetails>

    @GET("/beagle/store-settlements/overall/{store_id}")
    suspend fun getPrincipalBreakdown(@Path("store_id") store_id: String, @QueryMap params: Map<String, String>): Response<PrincipalBreakdown>

    /**
     * getInbox and getInboxDetail request the same path and differ only in the type the body is
     * decoded into. The caller's query map must therefore produce a reply matching the chosen
     * type, or the conversion error is thrown from the call.
     */
    @GET("/beagle/settlement-inbox")
    suspend fun getInbox(@QueryMap params: Map<String, String>): Response<Inbox>

    @GET("/beagle/settlement-inbox")
    suspend fun getInboxDetail(@QueryMap params: Map<String, String>): Response<MessageDetails>

    @GET("/hound/bulletin")
    suspend fun getBulletin(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/hound/bulletinfavorites")
    suspend fun getFavoriteBulletin(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @POST("/hound/bulletinfavorites")
    suspend fun postFavoriteBulletin(@Body params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/hound/device")
    suspend fun getTrustedDevice(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/hound/promosales")
    suspend fun getPromo(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/hound/promo")
    suspend fun getKabisigPromo(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/hound/promofavorites")
    suspend fun getFavoritePromo(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/hound/promo/otp")
    suspend fun getOTP(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    /**
     * The device to remove is identified only by the query map, because this DELETE carries no
     * body. postTrustDevice and getTrustedDevice use the same /hound/device path and are told
     * apart by HTTP method.
     */
    @DELETE("/hound/device")
    suspend fun deleteTrustedDevice(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @POST("/hound/promofavorites")
    suspend fun postFavoritePromo(@Body params: Map<String, String>): Response<DynamicResponseAny>

    @POST("/hound/device")
    suspend fun postTrustDevice(@Body params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/hound/trustdevicenotif")
    suspend fun sendTrustDeviceNotif(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @POST("/hound/promo-consents")
    suspend fun postConsent(@Body params: Map<String, String>): Response<DynamicResponseAny>

    /**
     * This issues the same GET /vizsla/storebookingentries as getPacoinsOrders. Only the caller's
     * query map distinguishes the two.
     */
    @GET("/vizsla/storebookingentries")
    suspend fun getOrderDetails(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @GET("/hound/bulletin")
    suspend fun getBulletingCloud(@QueryMap params: HashMap<String, String>): Response<DynamicResponseAny>

    /**
     * The reply is decoded as two levels of string-keyed maps with string leaves, so callers read
     * values by the outer key and then the inner key.
     */
    @GET("/hound_mobile/dashboard")
    suspend fun getDataCloudCount(@QueryMap params: Map<String, String>): Response<Map<String, Map<String, String>>>

    @JvmSuppressWildcards
    @GET("/hound/surveycustomers")
    suspend fun getSurveyCustomerList(@QueryMap params: Map<String, Any>): Response<DynamicResponseAny>

    @GET("/shepherd/scancustomer")
    suspend fun getCustomerScan(@QueryMap params: Map<String, String>): Response<DynamicResponseAny>

    @JvmSuppressWildcards
    @POST("/s3presignedurl")
    suspend fun getUploadUrl(@Body params: Map<String, Any>): Response<DynamicResponseAny>

    @JvmSuppressWildcards
    @GET("/hound/survey")
    suspend fun getSurveyList(@QueryMap params:  Map<String, Any>): Response<DynamicResponseAny>

    @JvmSuppressWildcards
    @GET("/hound/surveyresponse")
    suspend fun getSurveyResponse(@QueryMap params: Map<String, Any>): Response<DynamicResponseAny>

    /**
     * This path lacks the leading slash that getSurveyResponse has. With a base URL that carries a
     * path segment, the GET and this POST reach different locations.
     */
    @JvmSuppressWildcards
    @POST("hound/surveyresponse")
    suspend fun submitSurveyAnswer(@Body params: Map<String, Any>): Response<DynamicResponseAny>

    /**
     * The calls from here through sariWalletTransfer use paths outside the service prefixes above
     * (/api, /login, /p/api). Being slash-prefixed, they still resolve from the host root of
     * whichever base URL built this service instance.
     */
    @JvmSuppressWildcards
    @GET("/api/transaction/availment/contract")
    suspend fun getUrlContract(@QueryMap params: Map<String, Any>): Response<DynamicResponseAny>

    @JvmSuppressWildcards
    @POST("/login")
    suspend fun sariWalletLogin(@Body params: Map<String, Any>): Response<DynamicResponseAny>

    @JvmSuppressWildcards
    @POST("/api/requestotp")
    suspend fun sariWalletOtp(@Body params: Map<String, Any>): Response<DynamicResponseAny>

    @JvmSuppressWildcards
    @POST("/p/api/updatedetails")
    suspend fun sariWalletUpdateKyc(@Body params: Map<String, Any>): Response<DynamicResponseAny>

    @JvmSuppressWildcards
    @POST("/api/fundtransfer")
    suspend fun sariWalletTransfer(@Body params: Map<String, Any>): Response<DynamicResponseAny>

    /**
     * This sends the typed SOWithProduct2 body and decodes OrderResponse directly instead of a
     * generic envelope.
     */
    @POST("/vizsla/salesorder")
    suspend fun createSalesOrder2(@Body soWithProduct2: SOWithProduct2): Response<OrderResponse>
}
