/*
 * A repository that answers the sales entry screen's data requests by handing each call to either
 * the injected local store or the remote API, adding no logic or state of its own. Methods that
 * return a Flow wrap a single delegate call in a cold flow, so that call runs only when the flow
 * is collected. It runs again for every new collector, emits exactly one value and then completes.
 * The remaining methods call the delegate directly and return its result. That result is either a
 * plain value such as settings or flags, or Unit for writes.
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
import com.fentenor.superstore.mvvm.data.local.LocalData
import com.fentenor.superstore.mvvm.data.remote.RemoteData
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The only state is the two injected sources. Every method picks exactly one of them and passes
 * its arguments through unchanged.
 */
class SalesEntryRepository @Inject constructor(
    private val remoteRepo: RemoteData,
    private val localRepo: LocalData,
) : SalesEntryRepositorySource {
    /**
     * Nothing is read when this suspend function returns; the local query runs inside the flow
     * block at collection time. Any exception thrown by localRepo reaches the collector, because
     * it is not caught here.
     */
    override suspend fun getLocalProducts(hash: HashMap<String, String>) = flow {
        emit(localRepo.getLocalProducts(hash))
    }

    override suspend fun getEntryCart() = flow {
        emit(localRepo.getEntryCart())
    }

    override suspend fun getCategory(hash: HashMap<String, String>) = flow {
        emit(localRepo.getCategoryNew(hash))
    }

    override suspend fun getCustomers(searchText: String, page: Int) = flow {
        emit(localRepo.getCustomers(searchText, page))
    }

    override suspend fun getCustomerScan(searchText: String) = flow {
        emit(localRepo.getCustomerScan(searchText))
    }

    override suspend fun getCustomerCode(customerCode: String) = flow {
        emit(localRepo.getCustomerCode(customerCode))
    }

    override suspend fun deleteCart(inventory: ProductDetails) = flow {
        emit(localRepo.deleteCart(inventory))
    }

    override suspend fun addToCart(inventory: ProductDetails) = flow {
        emit(localRepo.addToCart(inventory))
    }

    override suspend fun scanBarcode(code: String) = flow {
        emit(localRepo.scanBarcode(code))
    }

    override suspend fun addToCartBulk(inventoryList: List<ProductDetails>) = flow {
        emit(localRepo.addToCartBulk(inventoryList))
    }

    /**
     * This is not suspend and not wrapped in a flow, so the local read runs synchronously on the
     * caller's thread. The same holds for the other plain Boolean, String and HashMap getters
     * below.
     */
    override fun getAccessRights(): Boolean {
        return localRepo.getAccessRights()
    }

    override suspend fun saveAsDraft(soWithProduct: SOWithProduct, draftIndex: Int) = flow {
        emit(localRepo.saveAsDraft(soWithProduct, draftIndex))
    }

    /**
     * The cart is emptied by passing the fixed table name "cart" to a generic truncate. If that
     * table is renamed, this literal must change with it.
     */
    override suspend fun clearCart() {
        return localRepo.truncateTable("cart")
    }

    override fun getDashboardSettings(): HashMap<String, String> {
        return localRepo.fetchDashboardSettings()
    }

    /**
     * This is the network counterpart of getCustomers. It calls remoteRepo.getProfile with the
     * query map when collected, and does not save anything itself. Writing customers locally is a
     * separate call to saveCustomerToDb.
     */
    override suspend fun getCustomersApi(hash: HashMap<String, String>) = flow {
        emit(remoteRepo.getProfile(hash))
    }

    /**
     * The fully qualified java.util.HashMap is the same type as the imported HashMap used
     * elsewhere.
     */
    override suspend fun getCustomersScanApi(hash: java.util.HashMap<String, String>) = flow {
        emit(remoteRepo.getCustomerScan(hash))
    }

    override suspend fun saveCustomerToDb(customers: List<Customer>) {
        return localRepo.saveCustomerToDb(customers)
    }

    override suspend fun getLoyaltyNotYetSynced(customer_id: String) = flow {
        emit(localRepo.getLoyaltyNotYetSynced(customer_id))
    }

    override fun getIsTrusted(): Boolean {
        return localRepo.getIsTrusted()
    }

    override fun updateIsTrusted(isTrusted: String) {
        return localRepo.updateIsTrusted(isTrusted)
    }

    override fun getTrustedDeviceId(): String? {
        return localRepo.getTrustedDeviceId()
    }

    override fun updateTrustedDeviceId(deviceId: String?) {
        return localRepo.updateTrustedDeviceId(deviceId)
    }

    /**
     * Promos are fetched from the remote getKabisigPromo. Storing them locally happens only
     * through insertPromo.
     */
    override suspend fun getPromos(hash: HashMap<String, String>) = flow {
        emit(remoteRepo.getKabisigPromo(hash))
    }

    /**
     * The nullable before and after bounds go to the local check as they are, including null.
     */
    override fun getPromoExistInOutbox(customerId: String, promoId:String, before:String?, after:String?): Boolean {
        return localRepo.getPromoExistInOutbox(customerId, promoId, before, after)
    }

    override suspend fun getPromoDb(customerId: String) = flow {
        emit(localRepo.getPromoDb(customerId))
    }

    override suspend fun getPromoItem(sku: String) = flow {
        emit(localRepo.getPromoItem(sku))
    }

    override suspend fun deactivatePromo(promoId: String) {
        return localRepo.deactivatePromo(promoId)
    }

    override fun isCustomerOrderedPromo(customerId: String, promoId:String): Boolean {
        return localRepo.isCustomerOrderedPromo(customerId, promoId)
    }

    override suspend fun insertPromo(promo: KabisigPromo) {
        return localRepo.insertPromo(promo)
    }

    override suspend fun updatePromoClaims(promoId: String, totalPromoDiscount:Double) {
        return localRepo.updatePromoClaims(promoId, totalPromoDiscount)
    }

    /**
     * This writes through updateDashboardSettingsFromSE. That is a different local method from the
     * fetchDashboardSettings used by getDashboardSettings.
     */
    override suspend fun updateDashboardSettings(hash: HashMap<String, String>) {
        return localRepo.updateDashboardSettingsFromSE(hash)
    }

    /**
     * The flag is forwarded untouched. The read is synchronous, while the matching write
     * insertNUpdateBookingNOrderNOToDb suspends.
     */
    override fun getPreviousBookingNOrderNOFromDb(flag: String): String {
        return localRepo.getPreviousBookingNOrderNOFromDb(flag)
    }

    override suspend fun insertNUpdateBookingNOrderNOToDb(soNumber: String, flag: String) {
        return localRepo.insertNUpdateBookingNOrderNOToDb(soNumber, flag)
    }

    /**
     * This takes the table name first, but insertInventoryNewDynamic takes it second. Keep the
     * argument order straight when moving code between them.
     */
    override suspend fun getExtruckInventoryItemDynamic(table: String, skus: List<String>) = flow {
        emit(localRepo.getExtruckInventoryItemDynamic(table, skus))
    }

    override suspend fun getExtruckInventoryItem(skus: List<String>) = flow {
        emit(localRepo.getExtruckInventoryItem(skus))
    }

    override suspend fun insertInventoryNewDynamic(inventory: List<JsonObject>, table: String) {
        return localRepo.insertInventoryNewDynamic(inventory, table)
    }

    /**
     * Unlike insertInventoryNewDynamic, this accepts a list whose elements may be null.
     */
    override suspend fun insertInventoryNew(inventory: List<JsonObject?>) {
        return localRepo.insertInventoryNew(inventory)
    }

    override suspend fun updateCurrentSalesQty(cartList: List<ProductDetails>) {
        return localRepo.updateCurrentSalesQty(cartList)
    }

    override fun getSalesOrderItems2(sid: String): List<ProductDetails> {
        return localRepo.getSalesOrderItems2(sid)
    }

    /**
     * isSynced, the nullable apiStatus and promoIds are stored as given, with no validation here.
     */
    override suspend fun insertSalesOrder(arrObj: List<JsonObject>, isSynced: String, apiStatus: String?, promoIds: String) {
        return localRepo.insertSalesOrder(arrObj, isSynced, apiStatus, promoIds)
    }

    override fun updateCustomerLoyalty(customer_id: String, used_loyalty: Double) {
        return localRepo.updateCustomerLoyalty(customer_id, used_loyalty)
    }

    /**
     * This is a remote call. The request is sent only when the returned flow is collected, and
     * sent again on each further collection.
     */
    override suspend fun createSalesOrder2(soWithProduct2: SOWithProduct2) = flow {
        emit(remoteRepo.createSalesOrder2(soWithProduct2))
    }

    override suspend fun generateBilling(hash: HashMap<String,Any>) = flow {
        emit(remoteRepo.generateBilling(hash))
    }

    /**
     * The table name comes first here, matching getExtruckInventoryItemDynamic rather than
     * insertInventoryNewDynamic.
     */
    override suspend fun insertDynamic_submit(table: String, arrObj: List<JsonObject>, isSynced: String, apiStatus: String?) {
        return localRepo.insertDynamic_submit(table, arrObj, isSynced, apiStatus)
    }

    override suspend fun generateMovement(hash: HashMap<String,Any>) = flow {
        emit(remoteRepo.generateMovement(hash))
    }

    /**
     * This is a remote write of the map. Recording it locally is a separate call such as
     * insertAddInventory.
     */
    override suspend fun saveAddStoreInventory(hash: HashMap<String, Any>) = flow {
        emit(remoteRepo.saveAddStoreInventory(hash))
    }

    override suspend fun insertExtruckInventoryStatus(arrObj: List<JsonObject>, active_status: String?) {
        return localRepo.insertExtruckInventoryStatus(arrObj, active_status)
    }

    override suspend fun insertAddInventory(arrObj: List<JsonObject>, isSynced: String, message: String?) {
        return localRepo.insertAddInventory(arrObj, isSynced, message)
    }

    /**
     * This is a local lookup by code, emitted once when the flow is collected.
     */
    override suspend fun getAdminInventory(code: String) = flow {
        emit(localRepo.getAdminInventory(code))
    }

}
