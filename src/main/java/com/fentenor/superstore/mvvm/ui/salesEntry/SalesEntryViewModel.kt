/*
 * Backs the sales entry and payment pages. Most loaders post Loading to an internal LiveData,
 * collect a repository flow inside busy and let a collector object of this package write the
 * result back. Plain fields carry the chosen customer, products, promos and total from one page to
 * the next. The payment part rewrites one payments list step by step: createPaymentHash starts it,
 * and each recreate function drops its own payment type and appends fresh entries. Checkout turns
 * the cart into a sale with saveSalesOrderToDB and posts it with syncSales; createBilling and
 * createMovement build the follow-up requests for an accepted sale.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fentenor.businesspack_db.model.Inventory as DbInventory
import com.fentenor.businesspack_db.model.ProductDetailForSO2
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.encryption.EncryptionUtils
import com.fentenor.superstore.fragment.CreateNewInventoryFragment
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.category.Category
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import com.fentenor.superstore.mvvm.data.dto.eodselecta.Inventory
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CAInfo
import com.fentenor.superstore.mvvm.data.dto.kabisigVoucher.Voucher
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct2
import com.fentenor.superstore.mvvm.data.dto.promo.KabisigPromo
import com.fentenor.superstore.mvvm.data.dto.promo.ParticipatingItem
import com.fentenor.superstore.mvvm.data.dto.promo.Promo
import com.fentenor.superstore.mvvm.data.dto.promo.Qualifiers
import com.fentenor.superstore.mvvm.data.error.Error
import com.fentenor.superstore.mvvm.data.repositories.salesEntry.SalesEntryRepository
import com.fentenor.superstore.mvvm.ui.BaseViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.SalesOrderUtils
import com.fentenor.businesspack_db.model.SOWithProduct2 as DbSOWithProduct2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.task.utils.EspressoIdlingResource
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * State of the sales entry screen and its payment page, kept by the activity: the product list,
 * the cart (the local "cart" table), the customer, the promos, and the checkout that saves the sale
 * locally, posts it (createSalesOrder2) and then its billing and inventory movement. The LiveData
 * the collectors of this package write are internal.
 */
class SalesEntryViewModel @Inject constructor(
    internal val salesEntryRepository: SalesEntryRepository,
    private val cache: Cache
) : BaseViewModel() {

    val moshi: Moshi = Moshi.Builder().build()

    /**
     * Every value is wrapped in a SingleEvent; both toast functions set it directly, so they must
     * run on the main thread.
     */
    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    val showToast: LiveData<SingleEvent<Any>>
        get() = showToastPrivate

    /** The product list page; shouldReplaceList says whether it replaces or extends the shown one. */
    internal val liveDataPrivate = MutableLiveData<Resource<List<ProductDetails>>>()
    val liveData: LiveData<Resource<List<ProductDetails>>>
        get() = liveDataPrivate

    /** The cart as stored. */
    internal val cartLiveDataPrivate = MutableLiveData<Resource<List<ProductDetails>>>()
    val cartLiveData: LiveData<Resource<List<ProductDetails>>>
        get() = cartLiveDataPrivate

    /** One-off results named by "event_name": item, add_to_cart, add_to_cart_bulk, delete_cart, save_as_draft, get_customer_code, add_promo_item. */
    internal val eventsLiveDataPrivate = MutableLiveData<HashMap<String, String>>()
    val eventsLiveData: LiveData<HashMap<String, String>>
        get() = eventsLiveDataPrivate

    internal val promoLiveDataPrivate = MutableLiveData<Resource<List<KabisigPromo>>>()
    val promoLiveData: LiveData<Resource<List<KabisigPromo>>>
        get() = promoLiveDataPrivate

    /**
     * Shared by getCustomers and both callCustomerApi overloads, each posting Loading first, so
     * the value alone does not say which request a result answers.
     */
    internal val custLiveDataPrivate = MutableLiveData<Resource<List<Customer>>>()
    val custLiveData: LiveData<Resource<List<Customer>>>
        get() = custLiveDataPrivate

    /**
     * Set to Loading by getCustomerScan; callCustomerLocal repeats the same local lookup without
     * posting Loading.
     */
    internal val custScanLiveDataPrivate = MutableLiveData<Resource<List<Customer>>>()
    val custScanLiveData: LiveData<Resource<List<Customer>>>
        get() = custScanLiveDataPrivate

    internal val categoryLiveDataPrivate = MutableLiveData<Resource<List<Category>>>()
    val categoryLiveData: LiveData<Resource<List<Category>>>
        get() = categoryLiveDataPrivate

    internal val categorySubLiveDataPrivate = MutableLiveData<Resource<List<Category>>>()
    val categorySubLiveData: LiveData<Resource<List<Category>>>
        get() = categorySubLiveDataPrivate

    internal val prodTypeLiveDataPrivate = MutableLiveData<Resource<List<Category>>>()
    val prodTypeLiveData: LiveData<Resource<List<Category>>>
        get() = prodTypeLiveDataPrivate

    internal val createSkuLiveDataPrivate = MutableLiveData<Resource<DynamicResponseAny>>()
    val createSkuLiveData: LiveData<Resource<DynamicResponseAny>>
        get() = createSkuLiveDataPrivate

    /**
     * The private name and the public getInventoryLiveData differ but are one object, filled by
     * getAdminInventorySku and cleared by cleanGetAdminInventory.
     */
    internal val getAdminInventoryLiveDataPrivate = MutableLiveData<Resource<List<Inventory>>>()
    val getInventoryLiveData: LiveData<Resource<List<Inventory>>>
        get() = getAdminInventoryLiveDataPrivate

    // The fields below are also set and read through the get/set functions the screens call.
    @JvmField
    var selectedCustomer: Customer? = null
    @JvmField
    var shouldReplaceList = false
    /**
     * Replaced whole by getCustomerScan and extended with action_flag by callCustomerLocal;
     * getCustomerParams returns this live map, not a copy.
     */
    @JvmField
    var customerParams = HashMap<String, String>()
    @JvmField
    var checkedOutProducts: List<ProductDetails> = emptyList()
    @JvmField
    var checkedOutPromos: List<KabisigPromo> = emptyList()
    @JvmField
    var totalAmount = 0.0
    /**
     * Stays -1 until setDraftIndex is called; saveAsDraft passes it unchanged to the repository.
     */
    @JvmField
    var draftIndex = -1
    @JvmField
    var s_ID = ""
    /**
     * Stays false until getAccessRights reads it from the repository.
     */
    @JvmField
    var isAccessRights = false

    /** Promos stored on this device for the customer (offline promos). */
    var dbPromoList: List<KabisigPromo> = emptyList()

    /** Loyalty points used by sales not yet synced, taken off the customer's balance. */
    var lessLoyalty = 0.0

    /**
     * Loaded by getDashboardSettings_2; updateDashboardSettings edits this map in place before
     * saving a copy.
     */
    var dashboardSettings: HashMap<String, String> = HashMap()

    /** Milliseconds a scan field waits for input to settle (dashboard "scanner_delay"). */
    var delay = 500L

    var trustedDeviceId: String? = null

    /**
     * Changed only by getIsTrusted and checkIfTrusted; callPromos reads it to decide whether
     * stored promos are loaded before the server call.
     */
    private var trusted = false
    private var scannedQrValue = ""
    /**
     * Set by submitCreateSku and read by afterSubmit; while it is null, afterSubmit scans nothing.
     */
    private var createdSku: String? = null

    fun getSelectedCustomer(): Customer? = selectedCustomer

    fun setSelectedCustomer(customer: Customer?) {
        selectedCustomer = customer
    }

    fun setShouldReplaceList(shouldReplace: Boolean) {
        shouldReplaceList = shouldReplace
    }

    fun getCustomerParams(): HashMap<String, String> = customerParams

    fun getCheckedOutProducts(): List<ProductDetails> = checkedOutProducts

    fun setCheckedOutProducts(products: List<ProductDetails>) {
        checkedOutProducts = products
    }

    fun setCheckedOutPromos(promos: List<KabisigPromo>) {
        checkedOutPromos = promos
    }

    fun setTotalAmount(amount: Double) {
        totalAmount = amount
    }

    fun setDraftIndex(index: Int) {
        draftIndex = index
    }

    fun setS_ID(sId: String) {
        s_ID = sId
    }

    fun setScannedQrValue(value: String) {
        scannedQrValue = value
    }

    fun isAccessRights(): Boolean = isAccessRights

    fun isTrusted(): Boolean = trusted

    /**
     * Shows the error's text, and returns the error for callers that also keep its description.
     */
    fun showToastMessage(errorCode: Int): Error {
        // Only the description is posted; callers that want the code read the returned Error.
        val error = errorManager.getError(errorCode)
        showToastPrivate.value = SingleEvent(error.description)
        return error
    }

    fun showToastMessageString(message: String) {
        showToastPrivate.value = SingleEvent(message)
    }

    // region settings read on opening the screen

    fun getAccessRights() {
        // A direct repository call, not launched, so isAccessRights holds the new value as soon as
        // this returns.
        isAccessRights = salesEntryRepository.getAccessRights()
    }

    fun getDashboardSettings_2() {
        dashboardSettings = salesEntryRepository.getDashboardSettings()
        // A missing or non-numeric scanner_delay leaves delay unchanged (500 unless set before);
        // "800" makes it 800 ms.
        dashboardSettings["scanner_delay"]?.toLongOrNull()?.let { delay = it }
    }

    fun getIsTrusted() {
        trusted = salesEntryRepository.getIsTrusted()
    }

    fun getTrustedDeviceId_2() {
        trustedDeviceId = salesEntryRepository.getTrustedDeviceId()
    }

    /**
     * A promo reply carries the store's trusted device; without one this device is no longer
     * trusted for offline promos.
     */
    fun checkIfTrusted(trustedDevice: Map<String, String>?) {
        val deviceId = trustedDevice?.get("trusted_device_id")
        // A null map, a missing key and an empty id all give untrusted, saved as the text "false".
        trusted = !deviceId.isNullOrEmpty()
        salesEntryRepository.updateIsTrusted(trusted.toString())
        // An untrusted reply leaves trustedDeviceId and its stored copy as they were; only a
        // trusted one overwrites them.
        if (trusted) {
            trustedDeviceId = deviceId
            salesEntryRepository.updateTrustedDeviceId(deviceId)
        }
    }

    /**
     * Keeps the last invoice number so the next sale continues the sequence.
     */
    fun updateDashboardSettings(siNumber: String) {
        dashboardSettings["last_invoice_seq"] = siNumber
        // The map is edited on the caller's thread and a copy goes to the coroutine, so later
        // edits do not change what is saved.
        val settings = HashMap(dashboardSettings)
        viewModelScope.launch { salesEntryRepository.updateDashboardSettings(settings) }
    }

    // endregion

    // region products and cart

    fun getLocalProducts(map: Map<String, String>) {
        // Copied before launching, so the caller may change its map while the query runs; the
        // collector receives the same copy.
        val hash = HashMap(map)
        viewModelScope.launch {
            // Loading is posted before the query starts, so the list page can show progress while
            // the collector works.
            liveDataPrivate.value = Resource.Loading()
            busy { salesEntryRepository.getLocalProducts(hash).collect(LocalProductsCollector(this@SalesEntryViewModel, hash)) }
        }
    }

    fun getCategory(map: Map<String, String>) {
        val hash = HashMap(map)
        // Not wrapped in busy, so idling-resource tests do not wait for it; loadCategory gets the
        // copied map and this view model.
        viewModelScope.launch { loadCategory(hash, this@SalesEntryViewModel) }
    }

    fun getEntryCart() {
        viewModelScope.launch {
            cartLiveDataPrivate.value = Resource.Loading()
            busy { salesEntryRepository.getEntryCart().collect(EntryCartCollector(this@SalesEntryViewModel)) }
        }
    }

    fun scanBarcode(code: String) {
        viewModelScope.launch {
            // No LiveData is set to Loading before the scan.
            busy { salesEntryRepository.scanBarcode(code).collect(ScanBarcodeCollector(this@SalesEntryViewModel)) }
        }
    }

    fun addToCart(item: ProductDetails) {
        viewModelScope.launch {
            busy { salesEntryRepository.addToCart(item).collect(AddToCartFlowCollector(this@SalesEntryViewModel)) }
        }
    }

    fun addToCartBulk(items: List<ProductDetails>) {
        viewModelScope.launch {
            // A mutable copy is passed, so the caller's list is not the one the repository
            // receives.
            busy { salesEntryRepository.addToCartBulk(items.toMutableList()).collect(AddToCartBulkFlowCollector(this@SalesEntryViewModel)) }
        }
    }

    fun removeToCart(item: ProductDetails) {
        viewModelScope.launch {
            busy { salesEntryRepository.deleteCart(item).collect(RemoveToCartCollector(this@SalesEntryViewModel)) }
        }
    }

    fun clearCart() {
        // Not wrapped in busy, and no LiveData or event reports when it finishes.
        viewModelScope.launch { salesEntryRepository.clearCart() }
    }

    /**
     * Adds each participating item of promo to the cart, one add_promo_item event per item.
     */
    fun addPromoItemToCart(items: List<ParticipatingItem>, promo: KabisigPromo, qualifier: Qualifiers) {
        // The whole loop runs in one coroutine outside busy; AddPromoItemToCartCoroutine gets the
        // items, the promo, its qualifier and this view model.
        viewModelScope.launch { AddPromoItemToCartCoroutine(items, promo, this@SalesEntryViewModel, qualifier).run() }
    }

    /**
     * Stores the cart with its customer as a draft (the drafts list reopens it as a sales entry) and
     * empties the cart; an opened draft (draftIndex) is replaced.
     */
    fun saveAsDraft(customer: Customer, items: List<ProductDetails>) {
        // The same timestamp is used for _api and dated_at, so the two always match.
        val datedAt = GeneralUtils.getTimestamp()
        val draft = SOWithProduct().apply {
            _api = datedAt
            _status = "draft"
            _type = "draft"
            draft_type = "entry"
            dated_at = datedAt
            // The draft's user comes from the cached session, not from the customer.
            user_id = cache.getString("user_id")
            customer_id = customer.customer_id
            customer_code = customer.customer_code
            customer_name = customer.customer_name
            company_name = customer.company_name
            product_details = items
        }
        viewModelScope.launch {
            busy { salesEntryRepository.saveAsDraft(draft, draftIndex).collect(SaveAsDraftCollector(this@SalesEntryViewModel)) }
        }
    }

    fun updateCurrentSalesQty(items: List<ProductDetails>) {
        // Runs outside busy; the repository gets a mutable copy of items.
        viewModelScope.launch { salesEntryRepository.updateCurrentSalesQty(items.toMutableList()) }
    }

    /**
     * Takes the sold quantities off the first unit's stock of each sold item in the local
     * inventory (never below zero).
     */
    fun updateInventory(items: List<ProductDetails>, skus: List<String>) {
        viewModelScope.launch {
            // A Ref holder is what InventoryFirstCollector fills; when the repository returns no
            // flow it stays empty and nothing is updated.
            val arrInv = Ref.ObjectRef<List<ProductDetails>>()
            arrInv.element = emptyList()
            salesEntryRepository.getExtruckInventoryItem(skus.toMutableList())?.collect(InventoryFirstCollector(arrInv))
            val updated = ArrayList<JsonObject?>()
            for (sold in items) {
                // Sold lines with no matching SKU in the fetched inventory are skipped.
                val inventory = arrInv.element.firstOrNull { it.sku == sold.sku } ?: continue
                // Only the first unit's stock counts, and a missing or non-numeric count reads as
                // 0. Example: stock "10" and sold "3" give 7.0, saved as "7.0"; sold "12" gives
                // -2, clamped to 0.0.
                val stock = inventory.units?.firstOrNull()?.stock_count?.toDoubleOrNull() ?: 0.0
                var newQty = stock - (sold.unit_qty?.toDoubleOrNull() ?: 0.0)
                if (newQty < 0) newQty = 0.0
                // The inventory is copied into a JsonObject so its fields can be overwritten
                // without changing the fetched object.
                val row = JsonParser.parseString(Gson().toJson(inventory)).asJsonObject
                row.addProperty("available", newQty.toString())
                // The first unit's stock_count gets the same value; a row with no units array, or
                // an empty one, only gets available.
                row.getAsJsonArray("units")?.takeIf { it.size() > 0 }?.get(0)?.asJsonObject
                    ?.addProperty("stock_count", newQty.toString())
                updated.add(row)
            }
            // If no SKU matched, nothing is written at all.
            if (updated.isNotEmpty()) salesEntryRepository.insertInventoryNew(updated)
        }
    }

    // endregion

    // region customers

    fun getCustomers(searchText: String, page: Int, shouldReplace: Boolean) {
        viewModelScope.launch {
            custLiveDataPrivate.value = Resource.Loading()
            // A null flow from the repository means nothing is collected and custLiveData stays at
            // Loading.
            busy { salesEntryRepository.getCustomers(searchText, page)?.collect(CustomersCollector(this@SalesEntryViewModel, shouldReplace)) }
        }
    }

    fun getCustomerCode(customerCode: String) {
        viewModelScope.launch {
            busy { salesEntryRepository.getCustomerCode(customerCode).collect(CustomerCodeCollector(this@SalesEntryViewModel)) }
        }
    }

    /**
     * Looks the scanned code (or the customer's pw_id) up in the local customers first; the
     * payment page then asks the server with what it finds.
     */
    fun getCustomerScan(searchText: String, pwId: String = "") {
        // Replaced on each scan, dropping any action_flag a previous callCustomerLocal added.
        customerParams = hashMapOf("searchText" to searchText, "searchText_pwid" to pwId)
        viewModelScope.launch {
            custScanLiveDataPrivate.value = Resource.Loading()
            busy {
                // A non-empty scanned code wins; only an empty one falls back to pwId, so ("",
                // "PW1") searches "PW1".
                salesEntryRepository.getCustomerScan(if (searchText != "") searchText else pwId)
                    .collect(CustomerScanCollector(this@SalesEntryViewModel))
            }
        }
    }

    fun callCustomerApi(code: String, customerId: String) {
        // Sends pw_id as "" and collects with a different collector than the three-argument
        // overload.
        val hash = customerApiParams(code, customerId, "")
        viewModelScope.launch {
            custLiveDataPrivate.value = Resource.Loading()
            busy { salesEntryRepository.getCustomersScanApi(hash).collect(CallCustomerApiFlowCollector(this@SalesEntryViewModel)) }
        }
    }

    fun callCustomerApi(code: String, customerId: String, pwId: String) {
        val hash = customerApiParams(code, customerId, pwId)
        viewModelScope.launch {
            custLiveDataPrivate.value = Resource.Loading()
            busy { salesEntryRepository.getCustomersScanApi(hash).collect(CallCustomerApiAltFlowCollector(this@SalesEntryViewModel)) }
        }
    }

    /**
     * The server could not give the customer: the local record is used instead, and the payment
     * page hides what only the server knows (action_flag "local").
     */
    fun callCustomerLocal() {
        customerParams["action_flag"] = "local"
        // Uses searchText unless it is null or empty, then searchText_pwid, then "" when neither
        // key exists; this is the same order getCustomerScan used.
        val searchText = customerParams["searchText"].takeUnless { it.isNullOrEmpty() } ?: customerParams["searchText_pwid"] ?: ""
        viewModelScope.launch {
            busy { salesEntryRepository.getCustomerScan(searchText).collect(CallCustomerLocalFlowCollector(this@SalesEntryViewModel)) }
        }
    }

    fun getLoyaltyNotYetSynced() {
        // Without a selected customer this returns before launching anything.
        val customerId = selectedCustomer?.customer_id ?: return
        viewModelScope.launch {
            salesEntryRepository.getLoyaltyNotYetSynced(customerId)?.collect(LoyaltyCollector(this@SalesEntryViewModel))
        }
    }

    fun updateCustomerLoyalty(customerId: String, usedLoyalty: Double) {
        // Called directly rather than launched, so it runs on the caller's thread.
        salesEntryRepository.updateCustomerLoyalty(customerId, usedLoyalty)
    }

    /**
     * Session fields come from cache on each call; the two-argument callCustomerApi passes pwId as
     * "".
     */
    private fun customerApiParams(code: String, customerId: String, pwId: String): HashMap<String, String> {
        val hash = HashMap<String, String>()
        hash["db_identifier"] = Constants.getDbIdentifier()
        hash["user_id"] = cache.getString("user_id")
        hash["token"] = cache.getString("mobile_token")
        hash["store_id"] = cache.getString("store_id")
        hash["mobile"] = "1"
        hash["customer_code"] = code
        hash["customer_id"] = customerId
        hash["pw_id"] = pwId
        hash["actionFlag"] = "get_customer"
        return hash
    }

    // endregion

    // region promos

    /**
     * Loads the promos stored for customerId (when trusted), then asks the server; the reply
     * arrives on promoLiveData.
     */
    fun callPromos(customerId: String) {
        // Only page 1 is requested, for active, detailed, favourite promos of this customer;
        // session fields come from cache.
        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["page"] = "1"
        params["mobile"] = "1"
        params["is_detailed"] = "true"
        params["status"] = "Active"
        params["page_flag"] = "get_promo"
        params["user_id"] = cache.getString("user_id")
        params["store_id"] = cache.getString("store_id")
        params["token"] = cache.getString("mobile_token")
        params["is_favorites"] = "true"
        params["end_date"] = GeneralUtils.getDateDisplay()
        params["customer_id"] = customerId
        viewModelScope.launch {
            promoLiveDataPrivate.value = Resource.Loading()
            busy {
                // Stored promos are collected first, and the server request starts only after that
                // flow completes; untrusted devices go straight to the server.
                if (trusted) salesEntryRepository.getPromoDb(customerId)?.collect(CallPromosFlowCollector(this@SalesEntryViewModel))
                salesEntryRepository.getPromos(params).collect(PromosCollector(this@SalesEntryViewModel))
            }
        }
    }

    /**
     * The last two filters are passed as null.
     */
    fun getPromoExistInOutbox(customerId: String, promoId: String): Boolean =
        salesEntryRepository.getPromoExistInOutbox(customerId, promoId, null, null)

    fun isCustomerOrderedPromo(customerId: String, promoId: String): Boolean =
        salesEntryRepository.isCustomerOrderedPromo(customerId, promoId)

    fun deactivatePromo(promoId: String) {
        viewModelScope.launch { salesEntryRepository.deactivatePromo(promoId) }
    }

    fun inserNewPromo(promo: KabisigPromo) {
        viewModelScope.launch { salesEntryRepository.insertPromo(promo) }
    }

    fun updatePromoClaims(promoId: String, totalPromoDiscount: Double) {
        viewModelScope.launch { salesEntryRepository.updatePromoClaims(promoId, totalPromoDiscount) }
    }

    fun cleanPromoLiveData() {
        // Set to null rather than Loading, so a returning observer receives null instead of the
        // last reply.
        promoLiveDataPrivate.value = null
    }

    // endregion

    // region payment

    /**
     * The payments list: loyalty and loan entries when positive, then cash capped at amount
     * (cash beyond it is change); total_payment counts the cash part.
     */
    fun createPaymentHash(hash: HashMap<String, Any>, payments: HashMap<String, Double>, amount: Double): HashMap<String, Any> {
        val arrPayments = arrayListOf<HashMap<String, Any>>()
        var totalPayment = 0.0
        // True unless extruck_info is exactly "{}"; when true, each payment entry built here
        // carries is_entry=true.
        val isEntry = cache.getString("extruck_info") != "{}"

        // Loyalty and loan are added only when positive and never count toward total_payment.
        payments["total_loyalty"]?.takeIf { it > 0.0 }?.let {
            val item = hashMapOf<String, Any>("payment_type" to "loyalty", "amount" to GeneralUtils.formatMoneyNoComma(it))
            if (isEntry) item["is_entry"] = true
            arrPayments.add(item)
        }
        payments["total_loan"]?.takeIf { it > 0.0 }?.let {
            val item = hashMapOf<String, Any>("payment_type" to "loan", "amount" to GeneralUtils.formatMoneyNoComma(it))
            if (isEntry) item["is_entry"] = true
            arrPayments.add(item)
        }
        val cash = payments["cash"] ?: 0.0
        if (amount > 0.0 && cash > 0.0) {
            // Cash is capped at amount. Example: amount 150 with cash 200 records 150 and
            // total_payment 150; cash 100 records 100. A zero amount or no cash adds no cash
            // entry.
            val paid = if (cash >= amount) amount else cash
            val item = hashMapOf<String, Any>("payment_type" to "cash", "amount" to GeneralUtils.formatMoneyNoComma(paid))
            if (isEntry) item["is_entry"] = true
            arrPayments.add(item)
            totalPayment += paid
        }

        // Any payments already in hash are replaced, not merged.
        hash["payments"] = arrPayments
        hash["total_payment"] = GeneralUtils.round(totalPayment, 2)
        return hash
    }

    /**
     * Replaces the voucher entries of the payments with one per voucher in seHash["vouchers"]
     * (sari-yuda vouchers last), each worth its balance, else its price_off.
     */
    fun recreateVouchers(hash: HashMap<String, Any>, seHash: HashMap<String, String>): HashMap<String, Any> {
        // Gson returns null for a missing vouchers string, and hash then comes back with its
        // payments untouched.
        val vouchers: List<Voucher> = Gson().fromJson(seHash["vouchers"], RecreateVouchersType().type) ?: return hash
        // A stable split on voucher_type compared in lowercase: other vouchers keep their order,
        // then sari-yuda ones keep theirs.
        val ordered = vouchers.filter { it.voucher_type?.lowercase() != "sari-yuda" } +
                vouchers.filter { it.voucher_type?.lowercase() == "sari-yuda" }

        // Existing voucher entries are dropped first, so running this twice does not duplicate
        // them.
        val arrPayments = paymentsWithout(hash, "voucher", RecreateVouchersMapType().type)
        for (voucher in ordered) {
            // A null price_off, or any value other than "" and "0", resets amount; "" or "0" keeps
            // the voucher's own amount. A non-empty balance outranks price_off, so price_off "50"
            // with balance "20" makes the amount from 20.
            if (voucher.price_off == null || voucher.price_off != "" && voucher.price_off != "0") {
                var priceOff = voucher.price_off?.toDoubleOrNull() ?: 0.0
                if (!voucher.balance.isNullOrEmpty()) priceOff = voucher.balance!!.toDouble()
                voucher.amount = GeneralUtils.formatMoneyNoComma(priceOff)
            }
            arrPayments.add(hashMapOf("payment_type" to "voucher", "voucher_id" to voucher.voucher_id.toString(),
                "amount" to voucher.amount.toString()))
        }
        hash["payments"] = arrPayments
        // The reordered list, carrying the new amounts, replaces vouchers as JSON.
        hash["vouchers"] = Gson().toJson(ordered)
        return hash
    }

    /**
     * Replaces the promo entries of the payments: totalPromoDiscount is spread over the promos of
     * seHash["promos"] in order (promos for the next transaction and free-item promos get none).
     */
    fun recreatePromoForpayments(hash: HashMap<String, Any>, totalPromoDiscount: Double, seHash: HashMap<String, String>): HashMap<String, Any> {
        var remaining = totalPromoDiscount
        // A missing promos string returns hash unchanged.
        val promos: List<Promo> = Gson().fromJson(seHash["promos"], object : TypeToken<List<Promo>>() {}.type) ?: return hash

        val arrPayments = paymentsWithout(hash, "promo", RecreatePromoPaymentsMapType().type)
        for (promo in promos) {
            // Next-transaction promos (matched case-insensitively) get no payment and keep their
            // discount text.
            if (promo.availability?.lowercase(Locale.ROOT) == "next transaction") continue
            val priceOff = promo.total_promo_discount?.toDoubleOrNull() ?: 0.0
            var allotted = "0.00"
            if (promo.free_item.isNullOrEmpty()) {
                // Example: 100 spread over promos of 60 and 60. The first takes 60, leaving 40;
                // the second cannot be met in full and takes the 40; any later promo gets nothing.
                if (priceOff > 0.0 && remaining >= priceOff) {
                    allotted = GeneralUtils.formatMoneyNoComma(priceOff)
                    remaining -= priceOff
                    promo.total_promo_discount = allotted
                } else if (remaining > 0.0) {
                    allotted = GeneralUtils.formatMoneyNoComma(remaining)
                    promo.total_promo_discount = allotted
                    remaining = 0.0
                }
            }
            // Promos left at "0.00" add no payment but still stay in hash["promos"].
            if (allotted != "0.00") {
                arrPayments.add(hashMapOf("payment_type" to "promo", "promo_id" to promo.promo_id.toString(), "amount" to allotted))
            }
        }
        hash["payments"] = arrPayments
        hash["promos"] = Gson().toJson(promos)
        return hash
    }

    /**
     * Outside utang, adds one inventory_financing payment per financing of the customer, worth
     * the total financed, and the encrypted wallet account that receives it.
     */
    fun recreateInvFinForPayments(
        seHash: HashMap<String, String>,
        hash: HashMap<String, Any>,
        payments: HashMap<String, Double>,
        paymentOption: String,
        context: Context
    ): HashMap<String, Any> {
        val financing: List<CAInfo>? = Gson().fromJson(seHash["inventory_financing"], RecreateInvFinPaymentsType().type)
        // When paymentOption is "utang" or no financing is given, hash returns without financing
        // payments or receiving_account.
        if (financing == null || paymentOption == "utang") return hash

        val arrPayments = paymentsWithout(hash, "inventory_financing", RecreateInvFinPaymentsMapType().type)
        for (info in financing) {
            // Every financing entry carries the whole total_inventory_financing, so two financings
            // of a 500 total each show 500.
            arrPayments.add(hashMapOf("payment_type" to "inventory_financing", "fsp_id" to info.fsp_id.toString(),
                "credit_id" to info.credit_id.toString(), "amount" to payments["total_inventory_financing"].toString()))
        }

        val receiving = HashMap<String, Any>()
        // wallet_user and wallet_contact must be set in cache beforehand; the !! throws if either
        // is null.
        receiving["accountNumber"] = cache.wallet_user!!["accountNumber"].toString()
        receiving["accountName"] = cache.wallet_user!!["accountName"].toString()
        receiving["receivingBank"] = cache.getString("wallet_bank")
        receiving["merchantId"] = cache.getString("wallet_merchant_id")
        receiving["contact"] = hashMapOf("phone" to cache.wallet_contact!!["phone"].toString())
        // Stored as encrypted JSON text; a null result from encrypt throws here.
        hash["receiving_account"] = EncryptionUtils.encrypt(Gson().toJson(receiving), context)!!
        hash["payments"] = arrPayments
        return hash
    }

    private fun paymentsWithout(hash: HashMap<String, Any>, paymentType: String, type: java.lang.reflect.Type): ArrayList<HashMap<String, Any>> {
        // The Gson round trip turns whatever payments holds into plain maps; a missing entry
        // serializes to null and gives an empty list.
        val current: ArrayList<HashMap<String, Any>> = Gson().fromJson(Gson().toJson(hash["payments"]), type) ?: arrayListOf()
        // Entries without payment_type are dropped too, and an entry is removed if any of its
        // values equals paymentType.
        return ArrayList(current.filter { it.containsKey("payment_type") && !it.containsValue(paymentType) })
    }

    // endregion

    // region checkout

    /**
     * Builds the sale from the cart lines and the payment (as the other sales screens do,
     * SalesOrderUtils) and returns it; it is stored by syncSales.
     */
    @Suppress("UNCHECKED_CAST")
    fun saveSalesOrderToDB(
        productList: List<ProductDetails>,
        additionalData: HashMap<String, Any>,
        bookingNo: String,
        activity: Activity
    ): DbSOWithProduct2 {
        // A Gson round trip maps each cart line to ProductDetailForSO2; only fields with matching
        // JSON names carry over.
        val lines: List<ProductDetailForSO2> =
            Gson().fromJson(Gson().toJson(productList), object : TypeToken<List<ProductDetailForSO2>>() {}.type)
        // Copied so the caller's additionalData keeps its own customer value; only the copy's
        // customer becomes a string map.
        val params = HashMap<String, Any>(additionalData)
        // Falls back to selectedCustomer when additionalData's customer is not a Customer; with
        // neither, an empty map is passed.
        params["customer"] = customerHash(params["customer"] as? Customer ?: selectedCustomer)
        return SalesOrderUtils(activity, null).saveSalesOrderToDB(lines, params["customer"] as HashMap<String, String>, params, bookingNo)
    }

    /**
     * Posts the sale; SyncSalesCollector stores it with the outcome and, once accepted, creates
     * its billing and movement.
     */
    fun syncSales(salesOrder: DbSOWithProduct2, onAlert: (String) -> Unit, forceLogout: () -> Unit) {
        // The sale is prepared three ways up front: a one-row JSON list, the promo ids and the DTO
        // that is posted; the collector gets all three.
        val arrObj = listOf(JsonParser.parseString(Gson().toJson(salesOrder)).asJsonObject)
        // Promos without an id are skipped: ids 3 and 7 give "3,7", and no promos give "".
        val promoIds = salesOrder.promos?.mapNotNull { it.promo_id }?.joinToString(",") ?: ""
        val order: SOWithProduct2 = Gson().fromJson(Gson().toJson(salesOrder), SOWithProduct2::class.java)
        viewModelScope.launch {
            busy {
                // The DTO is posted; the collector also receives the alert and forced-logout
                // callbacks.
                salesEntryRepository.createSalesOrder2(order)
                    .collect(SyncSalesCollector(this@SalesEntryViewModel, arrObj, promoIds, order, onAlert, forceLogout))
            }
        }
    }

    /**
     * Launched outside busy, so callers learn nothing about when the row is written.
     */
    fun insertSalesOrder(arrObj: List<JsonObject>, isSynced: String, apiStatus: String?, promoIds: String) {
        viewModelScope.launch { salesEntryRepository.insertSalesOrder(arrObj, isSynced, apiStatus, promoIds) }
    }

    fun insertDynamic_submit(table: String, arrObj: List<JsonObject>, isSynced: String, apiStatus: String?) {
        viewModelScope.launch { salesEntryRepository.insertDynamic_submit(table, arrObj, isSynced, apiStatus) }
    }

    /**
     * Sends the billing of a sale the server accepted (none for Unilever stores).
     */
    fun createBilling(salesEntryId: String, salesOrder: SOWithProduct2, salesEntryNumber: String) {
        // A lowercase substring match on the cached company name; a match skips billing entirely.
        if (cache.getString("company").lowercase().contains("unilever")) return
        val billing = HashMap<String, Any?>()
        // billing_amount is the order total, while payment_amount is its cash field.
        billing["billing_amount"] = salesOrder.total_amount
        billing["billing_type"] = "collectible"
        billing["customer_id"] = salesOrder.customer_id
        billing["customer_name"] = salesOrder.customer_name
        billing["db_identifier"] = salesOrder.db_identifier
        billing["sales_entry_id"] = salesEntryId
        billing["status"] = "unpaid"
        billing["store_id"] = salesOrder.store_id
        billing["user_id"] = salesOrder.user_id
        billing["mobile"] = 1
        billing["payment_amount"] = salesOrder.cash
        billing["s_id"] = salesEntryId
        billing["sales_entry_number"] = salesEntryNumber
        billing["payments"] = salesOrder.payments
        // Cash terms set is_remitted to true and credit to false; other or null terms leave it
        // out, and extruck sales drop it whatever the terms.
        when (salesOrder.terms?.lowercase()) {
            "cash" -> billing["is_remitted"] = true
            "credit" -> billing["is_remitted"] = false
        }
        if (salesOrder.platform == "extruck") billing.remove("is_remitted")
        billing["terms"] = salesOrder.terms
        billing["dated_at"] = salesOrder.dated_at
        billing["created_at"] = salesOrder.dated_at
        billing["db_doc_type"] = "Billing"

        // Gson skips null fields when building the row, and the request map below filters them
        // out, so both omit unset values.
        val row = JsonParser.parseString(Gson().toJson(billing)).asJsonObject
        viewModelScope.launch {
            // The cast is unchecked but holds once nulls are filtered.
            salesEntryRepository.generateBilling(HashMap(billing.filterValues { it != null }) as HashMap<String, Any>)
                .collect(BillingCollector(this@SalesEntryViewModel, listOf(row)))
        }
    }

    /**
     * Sends the stock-out movement of a sale the server accepted (none for extruck sales).
     */
    fun createMovement(salesEntryId: String?, salesOrder: SOWithProduct2) {
        if (salesOrder.platform == "extruck") return
        // A sale with no product details still gets a movement, with an empty list and no
        // description.
        val products = salesOrder.product_details ?: emptyList()
        val movement = HashMap<String, Any?>()
        movement["db_identifier"] = salesOrder.db_identifier
        movement["user_id"] = salesOrder.user_id
        movement["api_type"] = "mobile"
        movement["date"] = salesOrder.dated_at
        movement["warehouse_db_name"] = salesOrder.warehouse_db_name
        movement["document_db_name"] = salesOrder.document_db_name
        movement["company_name"] = salesOrder.customer_name
        movement["customer_name"] = salesOrder.customer_name
        movement["customer_id"] = salesOrder.customer_id
        movement["process_type"] = salesOrder.process_type
        movement["document_name"] = salesOrder.document_name
        // A null id becomes "" in both document_id and s_id.
        movement["document_id"] = salesEntryId ?: ""
        movement["document_number"] = salesOrder.sales_order_number
        movement["product_details"] = products
        movement["dated_at"] = salesOrder.dated_at
        movement["created_at"] = salesOrder.dated_at
        movement["db_doc_type"] = "Inventory Movement"
        movement["store_id"] = salesOrder.store_id
        movement["s_id"] = salesEntryId ?: ""
        // Example: three products give "<first description> & 2 Other/s", one product gives its
        // own description, and none leaves description unset.
        if (products.size > 1) {
            movement["description"] = "${products[0].description} & ${products.size - 1} Other/s"
        } else if (products.isNotEmpty()) {
            movement["description"] = products[0].description
        }

        val row = JsonParser.parseString(Gson().toJson(movement)).asJsonObject
        viewModelScope.launch {
            // Same null filtering as createBilling; the JSON row goes to MovementCollector.
            salesEntryRepository.generateMovement(HashMap(movement.filterValues { it != null }) as HashMap<String, Any>)
                .collect(MovementCollector(this@SalesEntryViewModel, listOf(row)))
        }
    }

    // endregion

    // region new inventory item

    fun getAdminInventorySku(code: String) {
        viewModelScope.launch {
            getAdminInventoryLiveDataPrivate.value = Resource.Loading()
            // The result stays on the LiveData until cleanGetAdminInventory sets it to null.
            busy { salesEntryRepository.getAdminInventory(code).collect(AdminInventorySkuCollector(this@SalesEntryViewModel)) }
        }
    }

    /**
     * Posts the new item to the store inventory; SubmitCreateSkuCollector stores the outcome.
     */
    fun submitCreateSku(inventory: Inventory, context: Context) {
        // createdSku is set before posting, so a later afterSubmit(true) rescans this SKU.
        val (item, request) = newInventoryRows(inventory, context)
        createdSku = inventory.sku
        viewModelScope.launch {
            createSkuLiveDataPrivate.value = Resource.Loading()
            busy {
                // The request JSON is turned back into a map for the post; the collector receives
                // both rows and the context.
                salesEntryRepository.saveAddStoreInventory(Gson().fromJson(request, object : TypeToken<HashMap<String, Any>>() {}.type))
                    .collect(SubmitCreateSkuCollector(this@SalesEntryViewModel, context, listOf(item), listOf(request)))
            }
        }
    }

    /**
     * Keeps the item locally and queues its creation for the sync, with the server's answer.
     */
    fun saveNewSkuToOutbox(inventory: Inventory, context: Context?, apiReturn: String) {
        // context must be non-null; the !! throws otherwise.
        val (item, request) = newInventoryRows(inventory, context!!)
        insertExtruckInventoryStatus(listOf(item), null)
        // Queued as unsynced ("false") with the server's reply text.
        insertAddInventory(listOf(request), "false", apiReturn)
        // afterSubmit(false) does nothing, so no rescan follows a queued item.
        afterSubmit(false)
    }

    /**
     * activeStatus may be null, as saveNewSkuToOutbox passes it.
     */
    fun insertExtruckInventoryStatus(arrObj: List<JsonObject>, activeStatus: String?) {
        viewModelScope.launch { salesEntryRepository.insertExtruckInventoryStatus(arrObj, activeStatus) }
    }

    fun insertAddInventory(arrObj: List<JsonObject>, isSynced: String, message: String?) {
        viewModelScope.launch { salesEntryRepository.insertAddInventory(arrObj, isSynced, message) }
    }

    /**
     * After a new item is created the scanned code is looked up again, so the item goes to the
     * cart.
     */
    fun afterSubmit(isSuccess: Boolean) {
        // Only a successful creation with a known SKU triggers the rescan.
        if (isSuccess) createdSku?.let { scanBarcode(it) }
    }

    fun cleanGetAdminInventory() {
        getAdminInventoryLiveDataPrivate.value = null
    }

    fun cleanCreateSkuLiveData() {
        createSkuLiveDataPrivate.value = null
    }

    /**
     * The inventory row of the new item and the add-inventory request built from it.
     */
    private fun newInventoryRows(inventory: Inventory, context: Context): Pair<JsonObject, JsonObject> {
        val json = Gson().toJson(inventory)
        // The DTO is converted to the database Inventory by a Gson round trip before
        // CreateNewInventoryFragment builds the request in "new" mode.
        val request = CreateNewInventoryFragment.createJsonNewInventory(Gson().fromJson(json, DbInventory::class.java), context, "new")
        return Pair(JsonParser.parseString(json).asJsonObject, JsonParser.parseString(Gson().toJson(request)).asJsonObject)
    }

    // endregion

    // region clearing what observers would see again

    fun cleanCustomerLiveData() {
        // Each clean function sets null, so an observer that resubscribes does not act on the
        // previous result again.
        custLiveDataPrivate.value = null
    }

    fun cleanCustomerScanLiveData() {
        custScanLiveDataPrivate.value = null
    }

    fun cleanCartLiveData() {
        cartLiveDataPrivate.value = null
    }

    fun cleanEventsLiveData() {
        eventsLiveDataPrivate.value = null
    }

    // endregion

    /**
     * The customer as the order builder reads it.
     */
    private fun customerHash(customer: Customer?): HashMap<String, String> {
        val hash = HashMap<String, String>()
        // A null customer gives an empty map, not null, so the order builder always receives a
        // map.
        if (customer == null) return hash
        hash["customer_id"] = customer.customer_id ?: ""
        hash["customer_code"] = customer.customer_code ?: ""
        hash["customer_name"] = customer.customer_name ?: ""
        // company_name falls back to customer_name, then ""; mobileno comes from contact_number.
        hash["company_name"] = customer.company_name ?: customer.customer_name ?: ""
        hash["firstname"] = customer.firstname ?: ""
        hash["lastname"] = customer.lastname ?: ""
        hash["email"] = customer.email ?: ""
        hash["mobileno"] = customer.contact_number ?: ""
        return hash
    }

    /**
     * Counts the work for the idling resource while block runs.
     */
    private suspend fun busy(block: suspend () -> Unit) {
        // The decrement sits in finally, so the count stays balanced when block throws or the
        // coroutine is cancelled.
        EspressoIdlingResource.increment()
        try {
            block()
        } finally {
            EspressoIdlingResource.decrement()
        }
    }
}
