package com.fentenor.superstore.rest

import android.app.IntentService
import android.content.Context
import com.google.gson.JsonObject
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Customer
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import timber.log.Timber

/**
 * Each helper opens its own DBHelper keyed by Constants.getMPID().
 */
class DownloadService : IntentService(TAG) {

    private var flagFrom: String? = null
    /**
     * cache and context are lateinit, so they must be assigned before the has...FromDB checks run;
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var cache: Cache

    private lateinit var context: Context

    fun insertWarehouseToDB(topprod: List<JsonObject>) {
        val db = DBHelper(Constants.getMPID(), this)
    }

    fun insertTopProductsToDB(topprod: List<JsonObject>) {
        val db = DBHelper(Constants.getMPID(), this)
        Timber.d("Inserted : (" + db.insertTopProductsToDB(topprod) + ") rows on insertTopProductsToDB");
    }

    fun insertCustomerDiscountToDB(inventoryList: List<JsonObject>) {
        val db = DBHelper(Constants.getMPID(), this)
    }

    fun insertCustomerToDB(customer: List<Customer>) {
        val db = DBHelper(Constants.getMPID(), applicationContext)
        Timber.d("INSERTED : (" + db.insertCustomerInstore(customer) + ") rows")
    }

    fun insertConsignedCustomerToDB(customer: List<JsonObject>) {
        val db = DBHelper(Constants.getMPID(), applicationContext)
    }

    fun insertInvetoryToDB(inventoryList: List<JsonObject>, page: String?) {
        val db = DBHelper(Constants.getMPID(), applicationContext)
        val inserted: Int

        // A null or unrecognised page falls through to insertAdminInventory.
        when (page) {
            "extruck_sales_entry" -> inserted = db.insertExtruckInventory(inventoryList)
            "STOREWHEELS" -> inserted = db.insertStoreWheelInventory(inventoryList)
            "MASTER" -> inserted = db.insertAdminInventoryv2(inventoryList)
            else -> inserted = db.insertAdminInventory(inventoryList)
        }

        Timber.d("INSERTED : (" + inserted + ") rows");
    }

    fun insertLastSeqToDB(last_seq: String?) {
        val db = DBHelper(Constants.getMPID(), applicationContext)
    }

    fun insertProfile(customer: List<JsonObject>) {
        val db = DBHelper(Constants.getMPID(), applicationContext)
        // The table is cleared first, so profile holds only this list; an empty list leaves it
        // empty.
        db.truncateTable("profile")
        db.insertProfile(customer)
    }

    fun deleteInventoryToDB(skus: List<String>, ids: List<String>, warehouse: String) {
        val db = DBHelper(Constants.getMPID(), applicationContext)
        Timber.d("DELETED : (" + db.deleteInventory(skus, ids, warehouse) + ") rows");
    }

    private fun getLastSequence(): String {
        Timber.d("Fetching from DB.")
        var res = ""
        val db = DBHelper(Constants.getMPID(), context)

        return res
    }

    private fun hasExtruckInventoryFromDB(): Boolean {
        val db = DBHelper(Constants.getMPID(), context)
        val inventoryList = db.getExtruckInventory("", "", 1, "")
        inventoryList.size
        return false
    }

    private fun hasInventoryFromDB(): Boolean {
        val db = DBHelper(Constants.getMPID(), context)
        val inventoryList = db.getAdminInventory(null, "", 1, "")
        return inventoryList.size != 0
    }

    fun hasCustomerFromDB(page: Int): Boolean {
        val db = DBHelper(Constants.getMPID(), context)
        // On page 1 of an "update_inventory" run the customerinstore table is emptied and false
        // returned, so earlier rows never count as present; any other page or flag checks stored
        // rows for the cached employee_id and company.
        if(flagFrom == "update_inventory" && page == 1){
            db.truncateTable("customerinstore")
            return false
        }else{
            val customers = db.getCustomer2Instore(cache.getString("employee_id"), "", 1, cache.getString("company"))

            return customers.isNotEmpty()
        }
    }

    fun hasDiscountFromDB(): Boolean {
        val db = DBHelper(Constants.getMPID(), context)
        return false
    }

    fun hasTopProductFromDB(): Boolean {
        val db = DBHelper(Constants.getMPID(), context)
        val topProduct = db.getTopProductsToDB(null)
        return topProduct.size != 0

    }

}
