/*
 * Declares every remote call the mvvm data layer can make, as suspend functions that must be
 * called from a coroutine. Each call takes a map of request fields or a typed DTO, and returns a
 * Resource wrapping the reply type. Most replies use the loose DynamicResponse or
 * DynamicResponseAny wrappers, and a few use dedicated DTOs such as LoginResponse, OrderResponse,
 * Inbox or SettlementDetails. The interface holds no state and fixes no call order; transport and
 * error mapping belong to the implementation.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.SettingsConfigResponse
import com.fentenor.superstore.mvvm.data.dto.StoreInfoResponse
import com.fentenor.superstore.mvvm.data.dto.inbox.Inbox
import com.fentenor.superstore.mvvm.data.dto.inbox.MessageDetails
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CreditApplicationFormData
import com.fentenor.superstore.mvvm.data.dto.login.LoginResponse
import com.fentenor.superstore.mvvm.data.dto.login.StoreInfo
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

import java.util.HashMap

import okhttp3.RequestBody

/**
 * Every member is suspend and returns a Resource, so a test fake only has to keep these signatures
 * and result types to stand in for the real source.
 */
interface RemoteDataSource {
    /**
     * The map is HashMap<String, String>, so values cannot be null: a caller holding an absent
     * field must omit the key or put a string in its place before calling.
     */
    suspend fun login(params: HashMap<String, String>): Resource<LoginResponse>
    /**
     * Shares LoginResponse with login, so the same decoding applies to both replies.
     */
    suspend fun sendEmailResetPass(params: HashMap<String, String>): Resource<LoginResponse>
    suspend fun verifyKeyCode(params: HashMap<String, String>): Resource<DynamicResponse>
    /**
     * Returns DynamicResponseAny, while the lookups on the next three lines return
     * DynamicResponse, so callers must unwrap the matching wrapper type for each call.
     */
    suspend fun getKpi(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getPrincipal(params: HashMap<String, String>): Resource<DynamicResponse>
    suspend fun getArea(params: HashMap<String, String>): Resource<DynamicResponse>
    suspend fun getChannel(params: HashMap<String, String>): Resource<DynamicResponse>
    /**
     * Takes HashMap<String, Any>, so values may be non-strings but never null, and the reply is a
     * typed StoreInfoResponse, unlike getStoreInfo below, which accepts nullable values and
     * returns DynamicResponseAny.
     */
    suspend fun fetchStoreInfo(hashMap: HashMap<String,Any>): Resource<StoreInfoResponse>

    suspend fun getAuthActivation(hash: HashMap<String, String>): Resource<DynamicResponseAny>

    /**
     * This is one of the few calls with a dedicated reply type, SettingsConfigResponse, instead of
     * a dynamic wrapper.
     */
    suspend fun getCompanyCode(hashMap: HashMap<String,String>): Resource<SettingsConfigResponse>

    suspend fun getMarket(params: HashMap<String, String>): Resource<DynamicResponse>
    suspend fun getDistributor(params: HashMap<String, String>): Resource<DynamicResponse>
    suspend fun getLandmark(params: HashMap<String, String>): Resource<DynamicResponse>
    suspend fun getAccountNumber(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    /**
     * Despite the parameter name, this takes a SettlementsAccountNumbers object, not a map.
     */
    suspend fun updateNumber(hash: SettlementsAccountNumbers): Resource<DynamicResponseAny>
    suspend fun sendTrustDeviceNotif(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun postTrustDevice(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun changePassword(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getTrustedDevice(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun deleteTrustedDevice(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getOutstandingBalance(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getPacoinsOrders(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    /**
     * A read-only Map<String, String?> accepts null values; for example, mapOf("a" to null)
     * compiles here but not for the HashMap<String, String> calls. Whether null entries are sent
     * or dropped is up to the implementation.
     */
    suspend fun getVoucher(hash: Map<String, String?>): Resource<DynamicResponseAny>
    /**
     * Returns DynamicResponse, whereas submitPayoutRequest on the next line returns
     * DynamicResponseAny, even though both take typed request objects.
     */
    suspend fun submitLoanSettlement(settle: LoanSettlementPOST): Resource<DynamicResponse>
    suspend fun submitPayoutRequest(hash: PayoutRequestPOST): Resource<DynamicResponseAny>
    suspend fun postPin(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun postConsent(hash: HashMap<String, String>): Resource<DynamicResponseAny>

    suspend fun getNonce(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getKycSession(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    /**
     * HashMap<String, *> accepts a map of any value type, but through this star projection an
     * implementation can only read values as Any? and cannot put new entries.
     */
    suspend fun updateKyc(hash: HashMap<String, *>): Resource<DynamicResponseAny>
    suspend fun saveAddStoreInventory(hash: HashMap<String, Any>): Resource<DynamicResponseAny>
    suspend fun getBulletingCloud(params: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getLoyaltyApi(hash: Map<String, String?>): Resource<DynamicResponseAny>

    suspend fun getPromo(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun postFavoritePromo(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getFavoritePromo(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getBulletin(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getFavoriteBulletin(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun postFavoriteBulletin(hash: HashMap<String, String>): Resource<DynamicResponseAny>

    suspend fun getPromoSelecta(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    /**
     * This takes the same StoreInfo type as submitStoreInfo below; only the method chosen tells
     * the two requests apart, so swapping the calls sends the same payload to the other request.
     */
    suspend fun submitCustomerInfo(hashMap: StoreInfo): Resource<DynamicResponse>
    suspend fun submitUserInfo(userInfo: UserInfo): Resource<DynamicResponse>
    suspend fun submitStoreInfo(hashMap: StoreInfo): Resource<DynamicResponse>

    /**
     * Takes the same UserInfo type as submitUserInfo and returns the same DynamicResponse, so only
     * the method name tells the two requests apart.
     */
    suspend fun submitLoanApplication(userinfo: UserInfo): Resource<DynamicResponse>
    suspend fun getOrderDetails(hash: Map<String, String?>): Resource<DynamicResponseAny>


    /**
     * This and submitPurchase both take SOWithProduct2 and return OrderResponse, so a caller can
     * reuse one order object and one reply handler for either call.
     */
    suspend fun createSalesOrder2(soWithProduct2: SOWithProduct2): Resource<OrderResponse>


    suspend fun submitPurchase(soWithProduct2: SOWithProduct2): Resource<OrderResponse>
    /**
     * This and updateProfileStore take the same UserInfo type and differ only in which request the
     * implementation makes.
     */
    suspend fun updateProfile(hash: UserInfo): Resource<DynamicResponseAny>
    suspend fun updateProfileStore(hash: UserInfo): Resource<DynamicResponseAny>
    suspend fun getProfile(hash: Map<String, String?>): Resource<DynamicResponseAny>
    /**
     * Both upload calls take a RequestBodyProgress rather than a plain RequestBody and return
     * DynamicResponse.
     */
    suspend fun uploadImage(requestBodyWithProgress: RequestBodyProgress): Resource<DynamicResponse>
    suspend fun uploadDocument(requestBodyWithProgress: RequestBodyProgress): Resource<DynamicResponse>
    suspend fun getProductRequest(hash: HashMap<String, String>): Resource<DynamicResponseAny>

    suspend fun postProductRequest(productRequest: ProductRequest): Resource<DynamicResponseAny>
    suspend fun postProductRequestApproval(productRequest: ProductRequest): Resource<DynamicResponseAny>
    suspend fun getTransactions(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getSettlements(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getSettlementsHistory(hash: HashMap<String, String>): Resource<DynamicResponseAny>

    suspend fun getStore(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getStoreInfo(hash: Map<String, String?>): Resource<DynamicResponseAny>

    suspend fun getCaTransactionList(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getCaTransaction(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun requestCaTransactionHistory(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getCaTransactionInbox(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getPacoinsLoanHistory(hash: HashMap<String, String>): Resource<DynamicResponseAny>

    suspend fun getAuditLogs(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getSariVoucher(hash: Map<String, String?>): Resource<DynamicResponseAny>
    suspend fun getKasuki(params: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getKabisigPromo(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getfsp(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    /**
     * Like getLoan below, this returns DynamicResponse while the surrounding calls return
     * DynamicResponseAny.
     */
    suspend fun getRequestPayout(hash: HashMap<String, String>): Resource<DynamicResponse>
    suspend fun postCa(ca: CreditApplicationFormData): Resource<DynamicResponseAny>
    suspend fun getCustomerInfo(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getCustomerScan(hash: Map<String, String?>): Resource<DynamicResponseAny>
    suspend fun agreefsp(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getLoan(hash: HashMap<String, String>): Resource<DynamicResponse>
    suspend fun generateBilling(hash: HashMap<String, Any>): Resource<DynamicResponseAny>
    suspend fun generateMovement(hash: HashMap<String, Any>): Resource<DynamicResponseAny>
    /**
     * Map<String, Any?> is the only parameter type here that allows both non-string and null
     * values.
     */
    suspend fun getBillingUnpaid(hash: Map<String, Any?>): Resource<DynamicResponseAny>
    suspend fun getAsset(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getAssetType(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun updateAssetType(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getAssetStatus(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getAssetReport(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun submitAssetReport(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getAssetRemarks(hash: HashMap<String, String>): Resource<DynamicResponseAny>

    suspend fun getDataCloudCount(params: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getCodeOfTheMonth(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getOTP(hash: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun sariWalletlogin(hash: HashMap<String, *>): Resource<DynamicResponseAny>
    suspend fun sariWalletTransfer(hash: HashMap<String, *>): Resource<DynamicResponseAny>
    suspend fun sariWalletOtp(hash: HashMap<String, *>): Resource<DynamicResponseAny>
    suspend fun getUrlContract(hash: HashMap<String, *>): Resource<DynamicResponseAny>
    suspend fun notifyPackworksApi(hash: HashMap<String, *>): Resource<DynamicResponseAny>
    /**
     * Inbox and its detail call return typed DTOs, Inbox and MessageDetails, so callers read
     * fields directly rather than through a dynamic wrapper.
     */
    suspend fun getInbox(hash: HashMap<String, String>): Resource<Inbox>
    suspend fun getInboxDetail(hash: HashMap<String, String>): Resource<MessageDetails>

    suspend fun getSurveyList(hash: HashMap<String, Any>): Resource<DynamicResponseAny>
    suspend fun getSurveyResponse(hash: HashMap<String, Any>): Resource<DynamicResponseAny>
    suspend fun submitSurveyAnswer(hash: HashMap<String, Any>): Resource<DynamicResponseAny>
    suspend fun getSurveyCustomerList(hash: HashMap<String, Any>): Resource<DynamicResponseAny>
    suspend fun generateEodSelectaReport(hashMap: HashMap<String, String>): Resource<DynamicResponseAny>



    /**
     * Both settlement lookups return dedicated DTOs, PrincipalBreakdown and SettlementDetails,
     * while the repayment post after them stays dynamic.
     */
    suspend fun getPrincipalBreakdown(hash: HashMap<String, String>): Resource<PrincipalBreakdown>
    suspend fun getSettlementsDetails(hash: HashMap<String, String>): Resource<SettlementDetails>
    suspend fun postSarifundRepayment(hash: HashMap<String, String>): Resource<DynamicResponseAny>

    /**
     * The target location and content type are passed explicitly rather than built into a map, and
     * the body is a plain okhttp RequestBody. The reply arrives as a raw String, not a decoded
     * object.
     */
    suspend fun uploadDynamicDocRequestBody(
        usl: String,
        contentType: String,
        requestBodyWithProgress: RequestBody
    ): Resource<String>

    /**
     * Takes HashMap<String, Any>, so values may be non-string but not null.
     */
    suspend fun getUploadUrl(hash: HashMap<String, Any>): Resource<DynamicResponseAny>

    /**
     * Uses the same location and content-type arguments as uploadDynamicDocRequestBody, but takes
     * a RequestBodyProgress and decodes the reply into DynamicResponse rather than returning text.
     */
    suspend fun uploadDynamicDoc(
        usl: String,
        contentType: String,
        requestBodyWithProgress: RequestBodyProgress
    ): Resource<DynamicResponse>

    /**
     * Separate from getKpi; both take string maps and return DynamicResponseAny.
     */
    suspend fun getKpiPD(hash: HashMap<String, String>): Resource<DynamicResponseAny>

    /**
     * Pairs with getKycSession in taking a non-null string map, unlike updateKyc, which accepts
     * any value type.
     */
    suspend fun putKycSession(hash: HashMap<String, String>): Resource<DynamicResponseAny>
}
