/*
 * Declares the HTTP endpoints the app calls as a Retrofit service, with one method per verb and
 * path, each returning a Call that yields the converted response body. Retrofit builds the
 * implementation at runtime, and nothing is sent until the caller executes or enqueues the
 * returned Call, which can run only once. Many paths appear more than once with different return
 * types, so the same response can be read into a fixed model class, a generic wrapper, or a plain
 * map. Query maps become URL parameters. Body objects and JsonObjects are serialized by whichever
 * converter the Retrofit instance is built with.
 */
package com.fentenor.superstore.rest;

import com.google.gson.JsonObject;
import com.fentenor.businesspack_db.model.BadOrderSlip;
import com.fentenor.businesspack_db.model.LoginResponse;
import com.fentenor.businesspack_db.model.OrderMemo;
import com.fentenor.businesspack_db.model.Receiving;
import com.fentenor.businesspack_db.model.ReceivingSubmit;
import com.fentenor.businesspack_db.model.ReturnSlip;
import com.fentenor.businesspack_db.model.ReturnSlipCouch;
import com.fentenor.businesspack_db.model.SOWithProduct;
import com.fentenor.businesspack_db.model.SOWithProduct2;
import com.fentenor.businesspack_db.model.TransferSlip;
import com.fentenor.businesspack_db.model.UpdateDelivery;
import com.fentenor.businesspack_db.model.UpdateProductDetail;
import com.fentenor.businesspack_db.model.creditmemo.CreditMemo;
import com.fentenor.businesspack_db.oncall_model.Onres_BillingStatement;
import com.fentenor.businesspack_db.oncall_model.Onres_Category;
import com.fentenor.businesspack_db.oncall_model.Onres_Comment;
import com.fentenor.businesspack_db.oncall_model.Onres_ConsignedDirectory;
import com.fentenor.businesspack_db.oncall_model.Onres_Customer;
import com.fentenor.businesspack_db.oncall_model.Onres_DeliveryItem;
import com.fentenor.businesspack_db.oncall_model.Onres_DispatchJson;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic2;
import com.fentenor.businesspack_db.oncall_model.Onres_GenericReturn;
import com.fentenor.businesspack_db.oncall_model.Onres_Inventory;
import com.fentenor.businesspack_db.oncall_model.Onres_InventoryNew;
import com.fentenor.businesspack_db.oncall_model.Onres_OrderTranferApproval;
import com.fentenor.businesspack_db.oncall_model.Onres_OrderTranferApprovalJson;
import com.fentenor.businesspack_db.oncall_model.Onres_ProductDetailJson;
import com.fentenor.businesspack_db.oncall_model.Onres_PurchaseOrder;
import com.fentenor.businesspack_db.oncall_model.Onres_ReturnSlipCouch;
import com.fentenor.businesspack_db.oncall_model.Onres_SalesOrder;
import com.fentenor.businesspack_db.oncall_model.Onres_UpdateProductDetail;
import com.fentenor.businesspack_db.oncall_model.Onres_Warehouse;
import com.fentenor.businesspack_db.oncall_model.Onres_updateCustomer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The interface holds no state; the host comes from the base URL given when the Retrofit instance
 * is built, and every leading-slash path below resolves from that host's root, discarding any path
 * part of the base URL.
 */
public interface ApiInterface {

    // does not include promos
    @GET("/husky/getstoreinventory")
    Call<Onres_Inventory> getStoreInventory(@QueryMap Map<String, Object> params);

    // does not include promos
    @GET("/husky/getareacotc")
    Call<Onres_Inventory> getStoreInventoryCOTC(@QueryMap Map<String, Object> params);

    // does not include promos, result is dynamically generated from cloudant
    @GET("/husky/getstoreinventory")
    Call<Onres_Dynamic> getStoreInventoryDynamic(@QueryMap Map<String, Object> params);

    // includes promos, result is dynamically generated from cloudant
    @GET("/")
    Call<Onres_Dynamic> mcandres_getStoreInventoryDynamic(@QueryMap Map<String, Object> params);

    // fetches product inventories from store and admin
    @GET("/husky/getstockdetailsmobile")
    Call<Onres_Inventory> getInventory(@QueryMap Map<String, Object> params);

    /**
     * Same verb and path as getAdminInventoryDynamic below, so both send an identical request;
     * only the type the body is converted into differs, so the method chosen decides between the
     * fixed inventory model and the generic wrapper.
     */
    @GET("/v2/husky/newgetstockdetails")
    Call<Onres_Inventory> getAdminInventory(@QueryMap Map<String, Object> params);

    @GET("/v2/husky/newgetstockdetails")
    Call<Onres_Dynamic> getAdminInventoryDynamic(@QueryMap Map<String, Object> params);

    // master list = inventory packaging
    @GET("/common/couch_get")
    Call<Onres_Inventory> getInventoryMasterList(@QueryMap Map<String, Object> params);

    // master list = inventory packaging
    @GET("/common/couch_get")
    Call<Onres_Dynamic> getInventoryMasterListDynamic(@QueryMap Map<String, Object> params);

    /**
     * This and getNewCategory hit different paths but parse into the same category model, so a
     * caller can swap endpoints without changing how the result is read.
     */
    @GET("/husky/getcategories")
    Call<Onres_Category> getCategory(@QueryMap Map<String, Object> params);

    @GET("/husky/category")
    Call<Onres_Category> getNewCategory(@QueryMap Map<String, Object> params);

    @GET("/husky/topitemsmobile")
    Call<Onres_Inventory> getTopProduct(@QueryMap Map<String, Object> params);

    /**
     * Unlike getTopProduct, which sends the same request, this takes a HashMap of strings; each
     * entry becomes one query parameter, and a null key or value makes Retrofit reject the call
     * when the request is built.
     */
    @GET("/husky/topitemsmobile")
    Call<Onres_Dynamic> getTopProductDynamic(@QueryMap HashMap<String, String> params);

    @GET("/husky/bestselling")
    Call<Onres_Inventory> getBestselling(@QueryMap Map<String, Object> params);

    @GET("/husky/newgetstockdetailsmobile")
    Call<Onres_InventoryNew> getInventoryNew2(@QueryMap Map<String, Object> params);

    @GET("/husky/newgetstockdetailsmobile")
    Call<Onres_Dynamic> getInventoryNew(@QueryMap Map<String, Object> params);

    /**
     * Same path and result type as fetchPromos further down; the two differ only in accepting any
     * Map versus a HashMap, so either sends the same request for the same entries.
     */
    @GET("/hound/promo")
    Call<Onres_Dynamic> getKabisigPromo(@QueryMap Map<String, String> params);

    /**
     * Same GET as getCustomerInfo; this variant maps the body onto the customer model, the next
     * onto the generic wrapper.
     */
    @GET("/shepherd/customermobile")
    Call<Onres_Customer> getCustomer(@QueryMap Map<String, String> params);

    @GET("/shepherd/customermobile")
    Call<Onres_Dynamic> getCustomerInfo(@QueryMap Map<String, String> params);

    @GET("/shepherd/discount")
    Call<Onres_Dynamic> getCustomerDiscount(@QueryMap Map<String, String> params);

    /**
     * Same request as getCompany and getCustomerDyanmic; the three differ only in the type the
     * response is converted into.
     */
    @GET("/shepherd/companymobile")
    Call<Onres_Dynamic> getCompanyDynamic(@QueryMap Map<String, String> params);

    @GET("/shepherd/companymobile")
    Call<Onres_Customer> getCompany(@QueryMap Map<String, String> params);

    @GET("/shepherd/store")
    Call<Onres_Customer> getStore(@QueryMap Map<String, String> params);

    @GET("/shepherd/store")
    Call<Onres_Dynamic> getStoreInfo(@QueryMap Map<String, String> params);

    /**
     * Same path as getAllWarehouse, but this takes string-only parameters and returns the
     * warehouse model, while getAllWarehouse accepts Object values, which Retrofit turns into
     * text.
     */
    @GET("/husky/getwarehouse")
    Call<Onres_Warehouse> getWarehouse(@QueryMap Map<String, String> params);

    @GET("/husky/getwarehouse")
    Call<Onres_Dynamic> getAllWarehouse(@QueryMap Map<String, Object> params);

    /**
     * The body is converted straight into a two-level map, with outer keys pointing at inner maps
     * of string values and no model class in between, so callers look fields up by key.
     */
    @GET("/hound_mobile/dashboard")
    Call<HashMap<String, HashMap<String, String>>> getDashboardDetail(@QueryMap Map<String, String> params);

    @GET("/vizsla/ordermemo_mobile")
    Call<Onres_SalesOrder> getOrderMemo(@QueryMap Map<String, String> params);

    @PUT("/vizsla/ordermemo_mobile")
    Call<HashMap<String, List<OrderMemo>>> updateOrderMemo(@QueryMap Map<String, String> params);

    @GET("/beagle/getpaymententry")
    Call<Onres_Dynamic> getPaymentEntry(@QueryMap Map<String, String> params);

    /**
     * Object values in the map are written as query text through their string form, so numbers and
     * booleans arrive as plain text.
     */
    @GET("/husky/getmrdbchanges")
    Call<Onres_Dynamic> getMRDbchangesAPI(@QueryMap HashMap<String, Object> params);

    @GET("/husky/getmrdblastseq")
    Call<Onres_Dynamic> getMRDblasteqAPI(@QueryMap HashMap<String, Object> params);

    /**
     * The access code is substituted into the path and URL-encoded by default. The fixed
     * Content-type header is attached even though a GET carries no body.
     */
    @GET("/thepack-config/{access_code}")
    @Headers("Content-type: application/json")
    Call<HashMap<String, Object>> getAuthenticate(@Path("access_code") String accessCode, @QueryMap HashMap<String, String> params);

    /**
     * Returns an untyped map of Objects, so callers must cast each value to the type the server
     * sent.
     */
    @GET("/apiconfig")
    Call<HashMap<String, Object>> getCompanyCode(@QueryMap HashMap<String, String> params);

    /**
     * getReceiving and getReceivingSummary read different paths, the receiving records and their
     * items, both into the generic wrapper.
     */
    @GET("/husky/receiving2")
    Call<Onres_Dynamic> getReceiving(@QueryMap HashMap<String, Object> params);

    @GET("/husky/receiving_item")
    Call<Onres_Dynamic> getReceivingSummary(@QueryMap HashMap<String, Object> params);

    @GET("/husky/returncouch")
    Call<Onres_ReturnSlipCouch> getReturnSlips(@QueryMap Map<String, Object> params);

    /**
     * Same request as getEmployeeInfo; the two are interchangeable, differing only in name.
     */
    @GET("/shepherd/user")
    Call<Onres_Dynamic> getSalesAgent(@QueryMap HashMap<String, String> params);

    @GET("/shepherd/user")
    Call<Onres_Dynamic> getEmployeeInfo(@QueryMap HashMap<String, String> params);

    @GET("/hound/device")
    Call<Onres_Dynamic> getTrustedDevice(@QueryMap Map<String, String> params);

    @GET("/shepherd/extruck")
    Call<Onres_Dynamic> getStoreOnWheels(@QueryMap HashMap<String, String> params);

    /**
     * Reads through the shared crud path; updateCrud writes to the same path with PUT and a body
     * map.
     */
    @GET("/common/crud")
    Call<Onres_Dynamic> getCommonCrud(@QueryMap Map<String, String> params);

    @GET("/settings")
    Call<Onres_Dynamic> getSettings(@QueryMap Map<String, String> params);

    @GET
    Call<ResponseBody> fetchImage(@Url String url);

    @GET("/husky/assettype")
    Call<Onres_Dynamic> fetchAssetTypes(@QueryMap HashMap<String, String> params);

    @GET("/husky/assetstatus")
    Call<Onres_Dynamic> fetchAssetStatus(@QueryMap HashMap<String, String> params);

    @GET("/husky/assetremarks")
    Call<Onres_Dynamic> fetchAssetRemarks(@QueryMap HashMap<String, String> params);

    @GET("/hound/promo")
    Call<Onres_Dynamic> fetchPromos(@QueryMap HashMap<String, String> params);

    @GET("/husky/stocktransfer")
    Call<Onres_Dynamic> getTransferStocks(@QueryMap HashMap<String, String> params);

    /**
     * Shares its path with getTransferStocks; GET reads transfers through query strings, while
     * POST sends a JsonObject and reads the reply through the second dynamic wrapper.
     */
    @POST("/husky/stocktransfer")
    Call<Onres_Dynamic2> postTransfer(@Body JsonObject params);

    @GET("/vizsla/lastpurchase")
    Call<Onres_Inventory> getLastPurchase(@QueryMap HashMap<String, Object> params);

    @GET("/husky/getpicklistdetailsmobile")
    Call<Onres_Dynamic> getItemList(@QueryMap Map<String, String> params);

    /**
     * Reads data with POST, so the filter travels as a serialized map in the body rather than in
     * the query string.
     */
    @POST("/husky/getpicklisttransactions")
    Call<Onres_Dynamic> getTransactionPickList(@Body HashMap<String, Object> params);

    /**
     * GET and POST on the same picklistv2 path; the POST variant below sends its data as a body
     * map.
     */
    @GET("/husky/picklistv2")
    Call<Onres_Dynamic> getPicklistItem(@QueryMap Map<String, String> params);

    @POST("/husky/picklistv2")
    Call<Onres_Dynamic> postPicklistItem(@Body HashMap<String, Object> params);

    /**
     * Same request as getProductDetailJson; this one flattens the reply into a string map, the
     * next parses it into the product-detail model.
     */
    @GET("/vizsla/productdetail_mobile")
    Call<HashMap<String, String>> getProductDetail(@QueryMap Map<String, String> params);

    @GET("/vizsla/productdetail_mobile")
    Call<Onres_ProductDetailJson> getProductDetailJson(@QueryMap Map<String, String> params);

    /**
     * Uses the same path as getBookingEntries, but parses the reply into the product-detail model
     * instead of the generic wrapper.
     */
    @GET("/vizsla/storebookingentries")
    Call<Onres_ProductDetailJson> getProductDetailJson2(@QueryMap Map<String, String> params);

    @POST("/husky/savepicklistmobile")
    Call<Onres_Dynamic> savePicklistMobile(@Body HashMap<String, Object> params);

    @GET("/vizsla_mobile/id")
    Call<HashMap<String, String>> getOrderMemoId(@QueryMap Map<String, String> params);

    @POST("/vizsla/ordermemo_mobile")
    Call<HashMap<String, String>> createOrderMemo(@Body Map<String, Object> params);

    @HTTP(method = "DELETE", path = "/vizsla/ordermemo_mobile", hasBody = true)
    Call<HashMap<String, String>> deleteOrderMemo(@Body Map<String, String> params);

    @PUT("/husky/approvedtransferslipmobile")
    Call<HashMap<String, String>> putTransferSlipMobile(@Body Map<String, String> params);

    @GET("/husky/getconsignmentmobile")
    Call<Onres_Inventory> getConsignedProducts(@QueryMap Map<String, String> params);

    /**
     * Same request as getConsignedCustomerDynamic; the result type selects the consigned-directory
     * model or the generic wrapper.
     */
    @GET("/husky/getconsignmenthistorymobile")
    Call<Onres_ConsignedDirectory> getConsignedCustomer(@QueryMap Map<String, String> params);

    @GET("/husky/getconsignmenthistorymobile")
    Call<Onres_Dynamic> getConsignedCustomerDynamic(@QueryMap Map<String, String> params);

    @PUT("/shepherd/customermobileupdate")
    Call<Onres_updateCustomer> updateDirectory(@Body Map<String, String> params);

    @PUT("/common/crud")
    Call<HashMap<String, String>> updateCrud(@Body Map<String, String> params);

    /**
     * Parses into the same sales-order model as getOrderMemo, though the path differs.
     */
    @GET("/vizsla/salesorder_mobile")
    Call<Onres_SalesOrder> getSalesOrder(@QueryMap Map<String, String> params);

    @POST("/husky/saveconversationmobile")
    Call<HashMap<String, String>> postComment(@Body Map<String, String> params);

    @GET("/husky/getconversationmobile")
    Call<Onres_Comment> getComments(@QueryMap Map<String, String> params);

    @GET("/husky/getconversationmobilev2")
    Call<Onres_Comment> getCommentsV2(@QueryMap Map<String, String> params);

    /**
     * This and the next three share two paths, ordermemo_mobile and gettransferslipmobile, each
     * read either into the approval model or its JSON variant.
     */
    @GET("/vizsla/ordermemo_mobile")
    Call<Onres_OrderTranferApproval> getOrderMemoApproval(@QueryMap Map<String, String> params);

    @GET("/husky/gettransferslipmobile")
    Call<Onres_OrderTranferApproval> getTransferslipApproval(@QueryMap Map<String, String> params);

    @GET("/vizsla/ordermemo_mobile")
    Call<Onres_OrderTranferApprovalJson> getOrderMemoApprovalJson(@QueryMap Map<String, String> params);

    @GET("/husky/gettransferslipmobile")
    Call<Onres_OrderTranferApprovalJson> getTransferslipApprovalJson(@QueryMap Map<String, String> params);

    /**
     * The reply is a map of Integer values, so non-numeric values in the response cannot be stored
     * in it.
     */
    @PUT("/vizsla/ordermemoapproval_mobile")
    Call<HashMap<String, Integer>> putOrderMemoApproval(@Body Map<String, String> params);

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * instead of the host root used by most paths here.
     */
    @GET("beagle/paymentsummary_mobile")
    Call<Onres_Dynamic> getCollectionSummary(@QueryMap Map<String, String> params);

    @GET("/beagle/payment_mobile")
    Call<Onres_Dynamic> getCollectionSummaryDetails(@QueryMap HashMap<String, String> params);

    @GET("/tosa/mobile/collection_dispatch")
    Call<Onres_Dynamic> getCollectionDispatch(@QueryMap Map<String, String> params);

    /**
     * Also lacks a leading slash, so it resolves under the base URL's path, unlike getCollectibles
     * on the next endpoint.
     */
    @GET("beagle/billingstatement_mobile")
    Call<Onres_BillingStatement> getBillingStatement(@QueryMap Map<String, Object> params);

    @GET("/beagle/billingcollectibles")
    Call<Onres_BillingStatement> getCollectibles(@QueryMap Map<String, Object> params);

    /**
     * Same request as getDispatchDynamic; dispatch_all below is a separate path read only into the
     * generic wrapper.
     */
    @GET("/tosa/mobile/dispatch")
    Call<Onres_DispatchJson> getDispatch(@QueryMap Map<String, String> params);

    @GET("/tosa/mobile/dispatch")
    Call<Onres_Dynamic> getDispatchDynamic(@QueryMap Map<String, String> params);

    @GET("/tosa/mobile/dispatch_all")
    Call<Onres_Dynamic> getDispatchAll(@QueryMap Map<String, String> params);

    @GET("/tosa/mobile/delivery_item")
    Call<Onres_DeliveryItem> getDeliveryItems(@QueryMap Map<String, String> params);

    /**
     * The UpdateDelivery object is serialized as the whole body, and the reply shares the model
     * used by other update and create calls.
     */
    @PUT("/tosa/mobile/delivery_item")
    Call<Onres_UpdateProductDetail> updateDelivery(@Body UpdateDelivery params);

    // ---------------------- Wallet ---------------------- //
    @POST("/p/login")
    Call<Onres_Dynamic2> getWalletAccessToken(@Body Map<String, Object> params);

    /**
     * Like the wallet login above, sends its map as a POST body and reads the reply through the
     * second dynamic wrapper.
     */
    @POST("/p/getnonce")
    Call<Onres_Dynamic2> getnonce(@Body Map<String, Object> params);

    /**
     * Takes a raw HashMap, so the compiler checks no key or value types; the converter serializes
     * whatever entries are present, and the reply maps onto LoginResponse.
     */
    @POST("/shepherd/mobileuserlogin")
    Call<LoginResponse> login(@Body HashMap params);

    @POST("/p/api/getbalance")
    Call<Onres_Dynamic2> getBalance(@Body Map<String, String> params);

    /**
     * POST, GET and PUT on one remittance path; the GET reads with query strings, while the POST
     * and PUT send JsonObject bodies.
     */
    @POST("/beagle/remittance")
    Call<Onres_Dynamic2> postEndOfShiftRemittance(@Body JsonObject params);

    @GET("/beagle/remittance")
    Call<Onres_Dynamic> getExtruckRemittances(@QueryMap HashMap<String, String> hashMap);

    @PUT("/beagle/remittance")
    Call<Onres_Dynamic2> putExtruckRemittances(@Body JsonObject params);

    @GET("/vizsla/storebookingentries")
    Call<Onres_Dynamic> getBookingEntries(@QueryMap HashMap<String, String> hashMap);

    @POST("/vizsla/fulfillment")
    Call<Onres_Dynamic> postFulfillment(@Body JsonObject params);

    /**
     * Same POST as postFulfillment; only the response wrapper differs.
     */
    @POST("/vizsla/fulfillment")
    Call<Onres_Dynamic2> postFulfillment2(@Body JsonObject params);

    @GET("/vizsla/fulfillment")
    Call<Onres_Dynamic> getFulfillment(@QueryMap HashMap<String, String> hashMap);

    @POST("/beagle/remitcollection")
    Call<Onres_Dynamic> remitcollection(@Body JsonObject params);

    @POST("/vizsla/delivery")
    Call<Onres_Dynamic> postDeliveries(@Body JsonObject params);

    /**
     * putDeliveries2 and putDeliveries send the same PUT and differ only in the wrapper they
     * return.
     */
    @PUT("/vizsla/delivery")
    Call<Onres_Dynamic2> putDeliveries2(@Body JsonObject params);

    @PUT("/vizsla/delivery")
    Call<Onres_Dynamic> putDeliveries(@Body JsonObject params);

    @GET("/vizsla/delivery")
    Call<Onres_Dynamic> getDeliveries(@QueryMap HashMap<String, String> hashMap);

    @POST("/shepherd/extruck")
    Call<Onres_Dynamic2> postStoreOnWheels(@Body JsonObject params);

    @PUT("/shepherd/extruck")
    Call<Onres_Dynamic2> putStoreOnWheels(@Body JsonObject params);

    /**
     * DELETE with no body; the target is identified only through query parameters.
     */
    @DELETE("/shepherd/extruck")
    Call<Onres_Dynamic2> deleteStoreOnWheels(@QueryMap HashMap<String, String> hashMap);

    @GET("/hound/achievement")
    Call<Onres_Dynamic> getTargetAchievements(@QueryMap HashMap<String, String> hashMap);

    @GET("/hound/achievementdetails")
    Call<Onres_Dynamic> getTargetAchievementDetails(@QueryMap HashMap<String, String> hashMap);

    @GET("/hound/bulletin")
    Call<Onres_Dynamic> getDashboardBulletin(@QueryMap Map<String, String> params);

    /**
     * Records a claimed achievement by POSTing a JsonObject; the reads above use GET with query
     * maps.
     */
    @POST("/hound/claimachievement")
    Call<Onres_Dynamic2> postTargetAchievementRecieved(@Body JsonObject params);

    @POST("/shepherd/user")
    Call<Onres_Dynamic2> postSalesAgent(@Body JsonObject params);

    @PUT("/shepherd/user")
    Call<Onres_Dynamic2> putSalesAgent(@Body JsonObject params);

    /**
     * Completes the user path's POST, PUT, DELETE and GET set; deletion takes query parameters
     * only.
     */
    @DELETE("/shepherd/user")
    Call<Onres_Dynamic2> deleteSalesAgent(@QueryMap HashMap<String, String> hashMap);

    @POST("/shepherd/storelocation")
    Call<Onres_Dynamic> postStoreLocation(@Body JsonObject params);

    @POST("/hound/device")
    Call<Onres_Dynamic> postTrustDevice(@Body JsonObject params);

    /**
     * POST above registers a device with a JsonObject body; this PUT updates it using a string map
     * body.
     */
    @PUT("/hound/device")
    Call<Onres_Dynamic> updateDeviceId(@Body Map<String, String> params);

    @POST("/vizsla/auto_gen")
    Call<HashMap<String, String>> createConsignMemo(@Body Map<String, Object> params);

    /**
     * Four methods post to the returncouch path, three of them overloads named createReturnSlip.
     * Java picks the overload at compile time from the argument's static type: a Map variable
     * reaches this one, and a ReturnSlip or ReturnSlipCouch reaches the typed versions below.
     */
    @POST("/husky/returncouch")
    Call<HashMap<String, String>> createReturnSlip(@Body Map<String, Object> params);

    @POST("/husky/returncouch")
    Call<Onres_UpdateProductDetail> createReturnSlip(@Body ReturnSlip params);

    @POST("/husky/returncouch")
    Call<HashMap<String, String>> createReturnSlip(@Body ReturnSlipCouch params);

    /**
     * Same request as the Map overload of createReturnSlip, but reads the reply as Object values
     * instead of strings.
     */
    @POST("/husky/returncouch")
    Call<HashMap<String, Object>> createReturnSlipString(@Body Map<String, Object> params);

    /**
     * Sends UpdateProductDetail to the warehouse status path despite the order-memo method name;
     * callers are bound to that path, not the name.
     */
    @PUT("/husky/updatewarehousestatusmobile")
    Call<Onres_UpdateProductDetail> updateOrderMemoWithProductList(@Body UpdateProductDetail params);

    /**
     * Posts to the ordermemo path, while createSalesOrder2 below posts a different body type to
     * the salesorder path.
     */
    @POST("/vizsla/ordermemo")
    Call<Onres_UpdateProductDetail> createSalesOrder(@Body SOWithProduct params);

    @POST("/vizsla/salesorder")
    Call<Onres_UpdateProductDetail> createSalesOrder2(@Body SOWithProduct2 params);

    @POST("/vizsla/salesorder")
    Call<Onres_Dynamic2> createSalesOrder2Dynamic(@Body JsonObject params);

    /**
     * receiving_mobile takes a Receiving object; the plain receiving path below takes
     * ReceivingSubmit or a JsonObject.
     */
    @POST("/husky/receiving_mobile")
    Call<HashMap<String, String>> postReceiving(@Body Receiving receiving);

    /**
     * PUT edits and POST adds on the same storeinventory path; the two variants with the 2 suffix
     * send identical requests and differ only in the reply wrapper.
     */
    @PUT("/husky/storeinventory")
    Call<Onres_Dynamic> saveEditStoreInventory(@Body JsonObject body);

    @POST("/husky/storeinventory")
    Call<Onres_Dynamic> saveAddStoreInventory(@Body JsonObject body);

    @PUT("/husky/storeinventory")
    Call<Onres_Dynamic2> saveEditStoreInventory2(@Body JsonObject body);

    @POST("/husky/storeinventory")
    Call<Onres_Dynamic2> saveAddStoreInventory2(@Body JsonObject body);

    /**
     * The payment_mobile path differs from the in-store payment path used by
     * submitInstoreCollection.
     */
    @POST("/beagle/payment_mobile")
    Call<HashMap<String, String>> submitCollection(@Body Map<String, Object> params);

    @POST("/husky/receiving")
    Call<Onres_GenericReturn> submitReceiving(@Body ReceivingSubmit receivingSubmit);

    @POST("/husky/receiving")
    Call<Onres_Dynamic> submitReceivingJson(@Body JsonObject jsonObject);

    @POST("/beagle/payment")
    Call<HashMap<String, String>> submitInstoreCollection(@Body Map<String, Object> params);

    @POST("/beagle/payment")
    Call<Onres_Dynamic2> submitInstoreCollectionDynamic(@Body JsonObject params);

    /**
     * Also the target of createRemittance, which sends the same kind of map body but parses the
     * reply into the update model.
     */
    @POST("/beagle/paymentmultiple")
    Call<HashMap<String, String>> submitInstoreCollectionMultiple(@Body Map<String, Object> params);

    @POST("/beagle/paymentmultiple")
    Call<Onres_Dynamic2> submitInstoreCollectionMultipleDynamic(@Body JsonObject params);

    @PUT("/shepherd/customer")
    Call<HashMap<String, String>> updateCustomerInstore(@Body Map<String, String> customer);

    /**
     * shepherd/customer is used with GET, POST and PUT, but updateCustomer further down sends PUT
     * to companymobile instead.
     */
    @GET("/shepherd/customer")
    Call<Onres_Customer> getCustomer2(@QueryMap Map<String, String> params);

    @GET("/shepherd/customer")
    Call<Onres_Dynamic> getCustomer2Dynamic(@QueryMap Map<String, String> params);

    @POST("/shepherd/customer")
    Call<HashMap<String, Object>> createCustomer(@Body Map<String, Object> params);

    @POST("/shepherd/customer")
    Call<Onres_Dynamic2> createCustomer2Dynamic(@Body JsonObject params);

    /**
     * Same PUT on inventorymovement; the two differ only in the response wrapper.
     */
    @PUT("/husky/inventorymovement")
    Call<Onres_Dynamic> generateMovement(@Body JsonObject object);

    @PUT("/husky/inventorymovement")
    Call<Onres_Dynamic2> generateMovementDynamic(@Body JsonObject object);

    /**
     * Searches with a POSTed body map, while getInventoryMasterList reads the couch_get path with
     * GET query parameters.
     */
    @POST("/common/couch_find")
    Call<Onres_Inventory> searchMasterList(@Body Map<String, Object> params);

    @GET("/husky/masterlistitem")
    Call<Onres_Inventory> skuExistenceCloudCheck(@QueryMap Map<String, Object> params);

    @POST("/beagle/creditmemo")
    Call<Onres_Dynamic> createCreditMemo(@Body CreditMemo body);

    @PUT("/beagle/creditmemo")
    Call<Onres_Dynamic> updateCreditMemo(@Body CreditMemo body);

    /**
     * Overloaded by body type: a Map or a JsonObject, chosen at compile time, is serialized as the
     * body of the same POST.
     */
    @POST("/common/couch_save")
    Call<Onres_Dynamic> commonCrudPost(@Body Map<String, Object> params);

    @POST("/common/couch_save")
    Call<Onres_Dynamic> commonCrudPost(@Body JsonObject params);

    @PUT("/common/couch_save")
    Call<Onres_Dynamic> commonCrudSave(@QueryMap Map<String, String> params);

    @POST("/husky/taraslipcouch")
    Call<Onres_UpdateProductDetail> createTaraSlip(@Body TransferSlip body);

    @POST("/husky/transferslipcouch")
    Call<Onres_UpdateProductDetail> createTransferSlipNew(@Body TransferSlip params);

    /**
     * Posts to the same returncouch path as createReturnSlip; createBadOrderHash does the same
     * with a JsonObject.
     */
    @POST("/husky/returncouch")
    Call<Onres_UpdateProductDetail> createBadOrder(@Body BadOrderSlip body);

    @POST("/husky/returncouch")
    Call<Onres_UpdateProductDetail> createBadOrderHash(@Body JsonObject body);

    /**
     * Shares its path with submitInstoreCollectionMultiple, but parses the reply into the update
     * model.
     */
    @POST("/beagle/paymentmultiple")
    Call<Onres_UpdateProductDetail> createRemittance(@Body Map<String, Object> params);

    @GET("/beagle/creditmemo")
    Call<Onres_Dynamic> getCreditMemo(@QueryMap Map<String, String> params);

    @GET("/beagle/creditapplication")
    Call<Onres_Dynamic> getCaTransaction(@QueryMap Map<String, String> params);

    @GET("/beagle/creditapplicationdetails")
    Call<Onres_Dynamic> getCaTransactionDetails(@QueryMap Map<String, String> params);

    @GET("/beagle/loyaltypointstransaction")
    Call<Onres_Dynamic> getLoyaltyPointsTransaction(@QueryMap HashMap<String, String> hashMap);

    @GET("/vizsla/unpaidtransactions")
    Call<Onres_Dynamic> getUnpaidTransaction(@QueryMap HashMap<String, String> hashMap);

    @GET("/husky/getcouchchanges")
    Call<Onres_Dynamic> getInventoryChanges(@QueryMap HashMap<String, Object> params);

    @GET("/shepherd/principalstore")
    Call<Onres_Dynamic> getPrincipalById(@QueryMap Map<String, String> params);

    @GET("/shepherd/principal")
    Call<Onres_Dynamic> getPrincipal(@QueryMap Map<String, String> params);

    /**
     * Duplicates getCompanyDynamic: same verb, path and return type.
     */
    @GET("/shepherd/companymobile")
    Call<Onres_Dynamic> getCustomerDyanmic(@QueryMap Map<String, String> params);

    @GET("/vizsla/voucher")
    Call<Onres_Dynamic> getVoucher(@QueryMap HashMap<String, String> hashMap);

    /**
     * The purchase order and its items come from separate paths but parse into the same model.
     */
    @GET("/akita/purchaseorder_mobile")
    Call<Onres_PurchaseOrder> getPurchaseOrder(@QueryMap HashMap<String, String> params);

    @GET("/akita/purchaseorderitem_mobile")
    Call<Onres_PurchaseOrder> getPurchaseOrderItem(@QueryMap HashMap<String, String> params);

    @GET("/beagle/billingsummary")
    Call<Onres_Dynamic> getBillingSummary(@QueryMap HashMap<String, Object> params);

    @GET("/beagle/billingpaid")
    Call<Onres_Dynamic> getBillingPaid(@QueryMap HashMap<String, Object> params);

    @GET("/beagle/billingunpaid")
    Call<Onres_Dynamic> getBillingUnpaid(@QueryMap HashMap<String, Object> params);

    /**
     * generateBillingDynamic and generateBilling have identical verbs, paths, bodies and return
     * types, so either sends the same request.
     */
    @POST("/beagle/billing")
    Call<Onres_Dynamic2> generateBillingDynamic(@Body JsonObject params);

    @POST("/beagle/billing")
    Call<Onres_Dynamic2> generateBilling(@Body JsonObject params);

    @PUT("/shepherd/changepassword")
    Call<Onres_Dynamic> changePassword(@Body Map<String, String> pushBody);

    /**
     * Writes to companymobile, not the customer path used by updateCustomerInstore, and reads
     * Object values back.
     */
    @PUT("/shepherd/companymobile")
    Call<HashMap<String, Object>> updateCustomer(@Body Map<String, Object> customer);

    /**
     * Another PUT with query parameters only and an empty request body.
     */
    @PUT("/shepherd/sendtemppassword")
    Call<Onres_Dynamic> sendTempPass(@QueryMap Map<String, String> params);

    @POST("/p/getauthactivationcode")
    Call<Onres_Dynamic2> getAuthActivationCode(@Body Map<String, Object> params);

    @POST("/shepherd/usersaccessrights")
    Call<Onres_Dynamic> postCashierAccess(@Body Map<String, Object> params);

    @GET("files/Node-Android-Chat.zip")
    @Streaming
    Call<ResponseBody> downloadFile();
}
