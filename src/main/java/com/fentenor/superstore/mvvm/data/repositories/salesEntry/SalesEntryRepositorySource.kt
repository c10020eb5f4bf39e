/*
 * Declares the sales entry data contract, covering categories, products, customers, inventory,
 * cart, sales orders, drafts, promos, loyalty, dashboard settings and device trust. Most calls
 * that take a parameter map return a flow wrapped in Resource, while writes are suspend functions
 * with no result. Cart and draft calls report their outcome as a flow of string maps instead.
 * Members not marked suspend can be called outside a coroutine. Several returns are nullable,
 * flows included, so callers must check them before collecting.
 */
package com.fentenor.superstore.mvvm.data.repositories.salesEntry

import com.google.gson.JsonObject
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.category.Category
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import com.fentenor.superstore.mvvm.data.dto.eodselecta.Inventory
import com.fentenor.superstore.mvvm.data.dto.order.OrderResponse
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct2
import com.fentenor.superstore.mvvm.data.dto.promo.KabisigPromo

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface SalesEntryRepositorySource {

    suspend fun getCategory(hash: HashMap<String, String>): Flow<Resource<List<Category>>>

    suspend fun getLocalProducts(hash: HashMap<String, String>): Flow<Resource<List<ProductDetails>>>

    /**
     * The flow itself is nullable, so callers must check for null before collecting it.
     */
    suspend fun getCustomers(searchText: String, page: Int): Flow<Resource<List<Customer>>>?

    suspend fun saveCustomerToDb(customers: List<Customer>)

    suspend fun getPromos(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>

    suspend fun getAdminInventory(code: String) : Flow<Resource<List<Inventory>>>

    /**
     * Accepts nullable JsonObject entries, unlike insertInventoryNewDynamic, which needs non-null
     * objects plus a table name.
     */
    suspend fun insertInventoryNew(inventory: List<JsonObject?>)

    suspend fun insertInventoryNewDynamic(inventory: List<JsonObject>, table: String)

    suspend fun getExtruckInventoryItem(skus: List<String>) : Flow<List<ProductDetails>>?

    suspend fun getExtruckInventoryItemDynamic(table: String, skus: List<String>) : Flow<List<ProductDetails>>?

    suspend fun insertDynamic_submit(table: String, arrObj: List<JsonObject>, isSynced: String, apiStatus: String?)

    suspend fun insertExtruckInventoryStatus(arrObj: List<JsonObject>, active_status: String?)

    /**
     * Takes an Any-valued map, as generateBilling does, so values need not be strings, unlike most
     * other request calls.
     */
    suspend fun generateMovement(hash: HashMap<String,Any>): Flow<Resource<DynamicResponseAny>>

    suspend fun generateBilling(hash: HashMap<String,Any>): Flow<Resource<DynamicResponseAny>>

    suspend fun insertAddInventory(arrObj: List<JsonObject>, isSynced: String, message: String?)

    fun getDashboardSettings() : HashMap<String, String>?

    suspend fun updateDashboardSettings(hash: HashMap<String, String>)

    fun getAccessRights() : Boolean

    suspend fun getCustomersApi(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>

    suspend fun insertSalesOrder(arrObj: List<JsonObject>, isSynced: String, apiStatus: String?, promoIds: String)

    /**
     * Like the other cart calls that return Flow<HashMap<String, String>>, the result is a string
     * map rather than a Resource.
     */
    suspend fun scanBarcode(code: String): Flow<HashMap<String, String>>

    suspend fun addToCart(inventory: ProductDetails): Flow<HashMap<String, String>>

    suspend fun getEntryCart(): Flow<Resource<List<ProductDetails>>>

    suspend fun updateCurrentSalesQty(cartList: List<ProductDetails>)

    suspend fun addToCartBulk(inventoryList: List<ProductDetails>): Flow<HashMap<String, String>>

    suspend fun deleteCart(inventory: ProductDetails): Flow<HashMap<String, String>>

    /**
     * Returns a typed OrderResponse in a Resource, unlike saveAsDraft, which takes the
     * SOWithProduct form plus a draftIndex.
     */
    suspend fun createSalesOrder2(soWithProduct2: SOWithProduct2): Flow<Resource<OrderResponse>>

    suspend fun saveAsDraft(soWithProduct: SOWithProduct, draftIndex: Int): Flow<HashMap<String, String>>

    fun getSalesOrderItems2(sid: String): List<ProductDetails>?

    suspend fun getPromoDb(customerId: String): Flow<List<KabisigPromo>>?

    suspend fun getCustomerCode(customerCode: String): Flow<Resource<List<Customer>>>

    suspend fun getCustomerScan(searchText: String): Flow<Resource<List<Customer>>>

    /**
     * The trust flag is read as a Boolean but written as a String through updateIsTrusted.
     */
    fun getIsTrusted(): Boolean

    fun updateIsTrusted(isTrusted: String)

    fun updateTrustedDeviceId(deviceId: String?)

    fun getTrustedDeviceId(): String?

    suspend fun getCustomersScanApi(hash: java.util.HashMap<String, String>): Flow<Resource<DynamicResponseAny>>

    fun updateCustomerLoyalty(customer_id: String, used_loyalty: Double)

    /**
     * Answers synchronously; before and after are nullable and may be passed as null.
     */
    fun getPromoExistInOutbox(customerId: String, promoId:String, before:String?, after:String?): Boolean

    fun isCustomerOrderedPromo(customerId: String, promoId:String): Boolean

    suspend fun clearCart()

    suspend fun saveAddStoreInventory(hash: HashMap<String, Any>): Flow<Resource<DynamicResponseAny>>

    /**
     * Here the emitted value is nullable, not the flow, so a collector may receive null.
     */
    suspend fun getPromoItem(sku: String): Flow<ProductDetails?>

    suspend fun updatePromoClaims(promoId: String, totalPromoDiscount:Double)

    suspend fun deactivatePromo(promoId: String)

    /**
     * Takes the same flag parameter as insertNUpdateBookingNOrderNOToDb below; the result may be
     * null.
     */
    fun getPreviousBookingNOrderNOFromDb(flag: String): String?

    suspend fun insertNUpdateBookingNOrderNOToDb(soNumber: String, flag: String)

    /**
     * Nullable flow of Double; check it for null before collecting.
     */
    suspend fun getLoyaltyNotYetSynced(customer_id: String): Flow<Double>?

    suspend fun insertPromo(promo: KabisigPromo)
}
