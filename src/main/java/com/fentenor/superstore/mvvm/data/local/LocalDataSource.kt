/*
 * Declares the storage operations on the device that the data layer calls. They cover store and
 * profile info, customers, categories, products and inventory, the cart and sales orders, promos,
 * dashboard settings and trusted-device state. Most queries return Resource wrappers, while some
 * writes return a HashMap<String, String> instead of Unit. Most members are suspend functions
 * meant for coroutine callers; the rest are plain calls that return synchronously.
 */
package com.fentenor.superstore.mvvm.data.local

import com.google.gson.JsonObject
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.SettingsConfigResponse
import com.fentenor.superstore.mvvm.data.dto.StoreInfoResponse
import com.fentenor.superstore.mvvm.data.dto.category.Category
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import com.fentenor.superstore.mvvm.data.dto.eodselecta.Inventory
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct
import com.fentenor.superstore.mvvm.data.dto.promo.KabisigPromo

interface LocalDataSource {

    suspend fun getStoreInfo(actionFlag: String): Resource<StoreInfoResponse>

    suspend fun getProfile(params: HashMap<String, String>): Resource<DynamicResponseAny>

    suspend fun saveProfile(jsonObject: JsonObject)

    /**
     * Both promo checks answer synchronously with a Boolean. getPromoExistInOutbox also takes
     * before and after strings, and either of them may be null.
     */
    fun isCustomerOrderedPromo(customerId: String, promoId: String): Boolean
    fun getPromoExistInOutbox(customerId: String, promoId: String, before: String?, after: String?): Boolean

    suspend fun getEntryCart(): Resource<List<ProductDetails>>

    suspend fun fetchRemarks(): Resource<kotlin.collections.ArrayList<String>>
    suspend fun getCategory(params: HashMap<String, String>): Resource<DynamicResponseAny>
    suspend fun getAccountNumber(store_id: String): Resource<HashMap<String, String>>
    suspend fun getCategoryNew(hash: HashMap<String, String>): Resource<List<Category>>
    suspend fun getLocalProducts(hash: HashMap<String, String>): Resource<List<ProductDetails>>

    /**
     * This is a plain call that returns synchronously; its flag parameter matches the one that
     * insertNUpdateBookingNOrderNOToDb takes.
     */
    fun getPreviousBookingNOrderNOFromDb(flag: String): String

    suspend fun updateCurrentSalesQty(cartList: List<ProductDetails>)
    /**
     * Cart changes report their outcome as a HashMap<String, String> rather than a Resource, so
     * callers read the result from its entries. addToCartBulk handles a whole list in one call.
     */
    suspend fun addToCart(inventory: ProductDetails): HashMap<String, String>
    suspend fun addToCartBulk(inventoryList: List<ProductDetails>): HashMap<String, String>

    /**
     * This one suspends, while fetchDashboardSettings is a plain call; both return the settings as
     * string pairs.
     */
    suspend fun getDashboardSettings(): HashMap<String, String>

    suspend fun getDataLocalCount(params: HashMap<String, String>): Resource<DynamicResponseAny>

    suspend fun deleteCart(inventory: ProductDetails): HashMap<String, String>

    fun getSalesOrderItems2(sid: String): List<ProductDetails>

    suspend fun deactivatePromo(promoId: String)
    fun updateCustomerLoyalty(customer_id: String, used_loyalty: Double)

    /**
     * The table is named by a plain String, so callers choose it at run time.
     */
    suspend fun truncateTable(tableName: String)

    fun fetchDashboardSettings(): HashMap<String, String>
    fun getAccessRights(): Boolean
    suspend fun fetchCustomerInstoreAll(params: HashMap<String, String>): Resource<ArrayList<String>>
    suspend fun fetchAssetTypes(): Resource<kotlin.collections.ArrayList<String>>
    suspend fun getCustomerScan(searchText: String): Resource<List<Customer>>
    suspend fun getCustomerCode(customerCode: String): Resource<List<Customer>>
    suspend fun scanBarcode(code: String): HashMap<String, String>
    suspend fun getAddressList(params: HashMap<String, String>): Resource<DynamicResponse>

    suspend fun getInventory(hash: HashMap<String, String>): Resource<DynamicResponseAny>

    suspend fun getPromoDb(customerId: String): List<KabisigPromo>
    suspend fun insertPromo(promo: KabisigPromo)
    suspend fun getPromoItem(sku: String): ProductDetails
    /**
     * Each row arrives as a nullable JsonObject. isSynced and apiStatus are passed as strings, and
     * apiStatus may be null; promoIds is passed as a single String.
     */
    suspend fun insertSalesOrder(arrObj: List<JsonObject?>, isSynced: String, apiStatus: String?, promoIds: String)
    /**
     * This variant, like insertInventoryNewDynamic and getExtruckInventoryItemDynamic, takes the
     * target table name as a parameter instead of using a fixed table.
     */
    suspend fun insertDynamic_submit(table: String, arrObj: List<JsonObject?>, isSynced: String, apiStatus: String?)
    suspend fun insertInventoryNew(inventory: List<JsonObject?>)
    suspend fun insertInventoryNewDynamic(inventory: List<JsonObject?>, table: String)

    /**
     * Results are paged by page, which is combined with searchText.
     */
    suspend fun getCustomers(searchText: String, page: Int): Resource<List<Customer>>

    suspend fun saveDashboardCount(jobj: JsonObject, dbIdentifier: String)
    suspend fun saveCustomerToDb(customers: List<Customer>)

    suspend fun insertNUpdateBookingNOrderNOToDb(soNumber: String, flag: String)

    suspend fun updateDashboardSettingsFromSE(hash: HashMap<String, String>)
    suspend fun getExtruckInventoryItem(skus: List<String>): List<ProductDetails>
    suspend fun getExtruckInventoryItemDynamic(table: String, skus: List<String>): List<ProductDetails>
    suspend fun insertExtruckInventoryStatus(arrObj: List<JsonObject?>, active_status: String?)
    suspend fun getAdminInventory(code: String): Resource<List<Inventory>>

    /**
     * The device id may be null both when it is read and when it is written.
     */
    fun getTrustedDeviceId(): String?
    fun updateTrustedDeviceId(deviceId: String?)
    fun getIsTrusted(): Boolean
    /**
     * Takes a String, even though getIsTrusted returns a Boolean.
     */
    fun updateIsTrusted(isTrusted: String)
    suspend fun updatePromoClaims(promoId: String, totalPromoDiscount: Double)

    /**
     * Stores the order together with its products under draftIndex and reports the result as
     * string pairs.
     */
    suspend fun saveAsDraft(soWithProduct:SOWithProduct, draftIndex:Int): HashMap<String, String>

    /**
     * Both save methods return a response of the same type they receive, so callers can keep
     * working with the returned value.
     */
    suspend fun saveCompanyCode(it: SettingsConfigResponse): SettingsConfigResponse
    suspend fun saveStoreInfo(it: StoreInfoResponse): StoreInfoResponse
    suspend fun saveDashboardSettings(settings: HashMap<String, String>)

    /**
     * Returns a Double for the customer, the same type that updateCustomerLoyalty takes for
     * used_loyalty.
     */
    suspend fun getLoyaltyNotYetSynced(customer_id: String): Double
    suspend fun insertAddInventory(arrObj: List<JsonObject?>, isSynced: String, message: String?)
}
