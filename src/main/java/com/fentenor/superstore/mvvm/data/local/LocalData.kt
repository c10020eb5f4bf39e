/*
 * Implements LocalDataSource as a local storage layer over a DBHelper SQLite helper and the Cache
 * store, converting between DTOs and the JsonObject or model types the helper takes. Many reads
 * run a DBHelper query, serialize the result with Gson, re-parse it with a Moshi adapter into DTOs
 * and wrap it in Resource.Success. Writes go the other way, turning DTOs into JsonObject lists
 * before an insert. Many queries are scoped by values read from Cache at call time, such as
 * "user_id", "employee_id" and "company", so these must already be saved. saveCompanyCode pushes
 * server configuration into Constants and Cache, and getDataLocalCount later branches on the
 * identifier it sets.
 */
package com.fentenor.superstore.mvvm.data.local

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Principal
import com.fentenor.businesspack_db.model.ProductDetailForSO2
import com.fentenor.businesspack_db.model.SettingsConfig
import com.fentenor.businesspack_db.model.promo.Promo
import com.fentenor.businesspack_db.model.Customer as BPCustomer
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.fragment.salesentry_v2.SalesEntryFragment
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.SettingsConfigResponse
import com.fentenor.superstore.mvvm.data.dto.StoreInfoResponse
import com.fentenor.superstore.mvvm.data.dto.category.Category
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import com.fentenor.superstore.mvvm.data.dto.eodselecta.Inventory
import com.fentenor.superstore.mvvm.data.dto.login.StoreInfo
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct
import com.fentenor.superstore.mvvm.data.dto.promo.KabisigPromo
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoanForm
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.MainActivityUtils

import dagger.hilt.android.qualifiers.ApplicationContext

import java.lang.reflect.Type

import javax.inject.Inject

import timber.log.Timber

class LocalData @Inject constructor(@ApplicationContext val context: Context): LocalDataSource {

    /**
     * Cache instance read on each call for keys like user_id, employee_id, company and store_id,
     * so their current values scope the queries below.
     */
    val cache: Cache = Cache.getInstance(context)
    /**
     * Built with no extra adapters; each method creates its own typed adapters from it on every
     * call.
     */
    val moshi: Moshi = Moshi.Builder().build()
    /**
     * Parameterized type Map<String, Any>, used only to build mapadapter below.
     */
    val map: Type = Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java)
    /**
     * Moshi adapter for string-keyed maps with values of any type, built from the type above.
     */
    val mapadapter: JsonAdapter<Map<String, Any>> = moshi.adapter<Map<String, Any>>(map)

    /**
     * Obtained once at construction with the MPID that Constants holds at that moment; later
     * changes to the MPID do not replace this field.
     */
    val dbHelper: DBHelper = DBHelper.getInstance(Constants.getMPID(),context)

    /**
     * Persists only the first StoreInfo in j_return. status becomes "ok" when insertStoreInfo
     * reports a positive count and "" otherwise. An empty j_return leaves status untouched, and a
     * null j_return throws on the !! check. The same response object is mutated and returned.
     */
    override suspend fun saveStoreInfo(it: StoreInfoResponse): StoreInfoResponse {
        if (it.j_return!!.isNotEmpty()) {
            val adapter = moshi.adapter(StoreInfo::class.java)
            // Moshi writes the JSON text, which Gson then parses into a JsonObject, because the
            // DBHelper insert takes a list of Gson objects.
            val jsonString = adapter.toJson(it.j_return!![0])
            Timber.d("jsonString > " + jsonString.toString())
            val type = object : TypeToken<JsonObject>() {}.type
            val jsonArr = ArrayList<JsonObject>()
            jsonArr.add(Gson().fromJson(jsonString, type))


            // Fetches the helper again with the MPID current at call time rather than using the
            // dbHelper field.
            val DB = DBHelper.getInstance(Constants.getMPID(),context)
            val storeInfoNum = DB.insertStoreInfo(jsonArr)
            if (storeInfoNum > 0) {
                it.status = "ok"
            } else {
                it.status = ""
            }

        }

        Timber.d("LocalData StoreInfo " + it)
        return it
    }

    /**
     * Wraps the stored profile JSON as a one-element j_return list. When the stored string is
     * empty the response keeps its defaults, actionFlag stays unset, and Success is still
     * returned.
     */
    override suspend fun getStoreInfo(actionFlag: String): Resource<StoreInfoResponse> {
        val profileResponse = StoreInfoResponse()
        val profile = dbHelper.getStoreInfo()

        if (profile.length > 0) {
            val profileArr = ArrayList<StoreInfo>()
            profileArr.add(Gson().fromJson(profile, StoreInfo::class.java))

            profileResponse.j_return = profileArr

            profileResponse.actionFlag = actionFlag
        }

        Timber.d("LOCAL DATA >>> ${Gson().toJson(profileResponse)}")
        return Resource.Success(profileResponse)
    }

    /**
     * Does nothing when status is "error". Otherwise j_return must be non-null: it replaces the
     * contents of settings_config, and its fields are copied into Constants and Cache.
     */
    override suspend fun saveCompanyCode(it: SettingsConfigResponse): SettingsConfigResponse {

        if (it.status != "error") {
            val json = it.j_return!!
            val settingsConfigType = object : TypeToken<JsonObject>() {}.type
            // Round-trips the DTO through Gson JSON to get a JsonObject view for the DB insert.
            val settingsConfig = Gson().fromJson<JsonObject>(Gson().toJson(json), settingsConfigType)
            val jListSetting = ArrayList<JsonObject>()
            jListSetting.add(settingsConfig)

            // Truncating first means the following insert leaves only this configuration in the
            // table.
            dbHelper.truncateTable("settings_config")

            dbHelper.insertSettingsConfig(jListSetting)

            Constants.setDbIdentifier(json.db_identifier)
            Constants.setDevelopmentUrl(json.url)
            Constants.setWithImg(json.with_img)
            Constants.setAppVersion(json.app_version)
            Constants.setRefreshDashboardInterval(json.refresh_dashboard_interval)


            Constants.setFastApiUrl(json.fast_api_url)
            Constants.setB2cUrl(json.b2c_url)
            Constants.setWalletApiUrl(json.wallet_api)
            Constants.setAppVersion(json.app_version)


            // An "independent" affiliation stored in Cache overrides whatever company code the
            // server sent.
            if (Cache.getInstance(context).getString("affiliations", "") == "independent") {
                Constants.setCompanyCode("independent")
            } else {
                Constants.setCompanyCode(json.company_code)
            }
            // The dbHelper field keeps the instance obtained at construction even after the MPID
            // changes here.
            Constants.setMPID(json.mpid)
            Constants.setPartner_id(json.partner_id)

            val settingsConfig2Type =
                    object : TypeToken<SettingsConfig>() {}.type


            // The same config is re-parsed into the SettingsConfig model for Constants, again via
            // Gson JSON text.
            Constants.setSettingsConfig(
                    Gson().fromJson<SettingsConfig>(Gson().toJson(json), settingsConfig2Type)
            )


            Timber.d("LOCAL DATA >>> ${Gson().toJson(json)}")

            // Mirrors the base URL, fast API URL, b2c URL and MPID into Cache under fixed keys.
            Cache.getInstance(context).save("base_url", json.url)
            Cache.getInstance(context).save("fast_api_url", json.fast_api_url)
            cache.save("b2c_url", json.b2c_url)
            cache.save("mpid", json.mpid)
        }

        return it
    }

    /**
     * Builds the dashboard JSON from the stored counts for the cached user_id and rewrites its
     * "instore" block by params["device_cloud"]. With "device", the instore values come from
     * today's totals computed from the local DB, and cash and utang are forced to "0.00".
     * Otherwise stored instore totals are normalized, or zeroed when no block exists. Missing
     * "timestamp" and "status" become "-".
     */
    override suspend fun getDataLocalCount(params: HashMap<String, String>):  Resource<DynamicResponseAny> {
        Timber.d("===========getdatalocal count==================" + params)
        val company = params["company"]
        val gson = Gson()
        var jObj = JsonObject()

        // Replaces the empty object created above with the stored dashboard counts.
        jObj = dbHelper.getDashboardInfoCount(cache.getString("user_id"))

        // Map of today's totals for the cached user. The casts below need total_sales and
        // se_balance to be non-null Doubles, or they throw.
        val response = dbHelper.getTotalSalesOfCurrentDayFromDBForDashboard(cache.getString("user_id") , GeneralUtils.getDateDisplay())

        val jElement: JsonElement = jObj

        val jObjectData: JsonObject = gson.fromJson(jElement, JsonObject::class.java)
        // This block comes from jObj, not jObjectData; after editing it is put back into
        // jObjectData under "instore".
        val instore_jObjectData: JsonObject? = jObj.getAsJsonObject("instore")

        // Gson writes the user id as a quoted JSON string, which is parsed back into a JsonElement
        // so it can be added as a property.
        val userId = gson.toJson(cache.getString("user_id"))
        val userIdElement: JsonElement = JsonParser().parse(userId)

        Timber.d("Dashboard LOCAL DATA JSON\t" + gson.toJson(jElement))
        Timber.d("tupeeee>> \t" + response)
        val total_sales = response["total_sales"] as Double
        // A null total_entry, se_kabisig or se_agent becomes the text "null" when written below
        // via toString().
        val total_entry = response["total_entry"] as String?
        val se_kabisig = response["se_kabisig"] as String?
        val se_balance = response["se_balance"] as Double
        val se_agent = response["se_agent"] as String?


        if (instore_jObjectData != null) {
            // toString() of a JSON string keeps its quotes, so they are stripped before parsing.
            // For example "12.50" becomes \"12.50\", then 12.50, then 12.5, and is later written
            // back as "12.5". A missing key or non-numeric text throws.
            val instore_total_sales = instore_jObjectData.getAsJsonObject().get("instore_total_sales").toString()
            val instore_total_sales_double = instore_total_sales.replace("\"","").toDouble()
            val instore_sales_entry = instore_jObjectData.getAsJsonObject().get("instore_sales_entry").toString()
            // The same quote stripping applies to the entry count, e.g. \"3\" becomes 3. A decimal
            // value such as "3.0" would throw here.
            val instore_sales_entry_int = instore_sales_entry.replace("\"","").toInt()

            val last_cloud_sync  = if(jObjectData.get("last_cloud_sync") != null ) jObjectData.get("last_cloud_sync").asString else null


            // Device mode replaces the stored instore figures with the locally computed totals.
            if (params["device_cloud"] == "device"){
                // The block is removed from the parent first and added back at the end of this
                // branch, once its fields are rewritten.
                jObjectData.getAsJsonObject().remove("instore")

                instore_jObjectData.getAsJsonObject()?.remove("instore_total_sales");
                // A Double total is written in Kotlin's text form, e.g. 250.0 becomes "250.0".
                instore_jObjectData.getAsJsonObject()?.addProperty("instore_total_sales",
                        total_sales.toString());

                instore_jObjectData.getAsJsonObject()?.remove("instore_sales_entry");
                instore_jObjectData.getAsJsonObject()?.addProperty("instore_sales_entry",
                        total_entry.toString());

                instore_jObjectData.getAsJsonObject()?.remove("instore_order_kabisig");
                instore_jObjectData.getAsJsonObject()?.addProperty("instore_order_kabisig",
                        se_kabisig.toString());

                instore_jObjectData.getAsJsonObject()?.remove("instore_order_agent");
                instore_jObjectData.getAsJsonObject()?.addProperty("instore_order_agent",
                        se_agent.toString());


                instore_jObjectData.getAsJsonObject()?.remove("instore_cash");
                instore_jObjectData.getAsJsonObject()?.addProperty("instore_cash",
                        "0.00");

                instore_jObjectData.getAsJsonObject()?.remove("instore_utang")
                instore_jObjectData.getAsJsonObject()?.addProperty("instore_utang","0.00")


                jObjectData.getAsJsonObject().add("instore", instore_jObjectData)


            }else{
                // Cloud mode writes the stored values back in their parsed form, so "12.50" is
                // stored as "12.5" and "03" as "3".
                instore_jObjectData.getAsJsonObject()?.remove("instore_total_sales");
                instore_jObjectData.getAsJsonObject()?.addProperty("instore_total_sales",
                        instore_total_sales_double.toString());

                instore_jObjectData.getAsJsonObject()?.remove("instore_sales_entry");
                instore_jObjectData.getAsJsonObject()?.addProperty("instore_sales_entry",
                        instore_sales_entry_int.toString());

                jObjectData.getAsJsonObject().remove("instore")
                jObjectData.getAsJsonObject().add("instore",instore_jObjectData)
            }

        } else {
            // No stored instore block: one is built from scratch, so each remove before an add
            // finds nothing to remove.
            if (params["device_cloud"] == "device") {
                val instore_jObjectData = JsonObject()
                instore_jObjectData.getAsJsonObject()?.remove("instore_total_sales");
                instore_jObjectData.getAsJsonObject()?.addProperty("instore_total_sales",
                        total_sales.toString());

                instore_jObjectData.getAsJsonObject()?.remove("instore_sales_entry");
                instore_jObjectData.getAsJsonObject()?.addProperty("instore_sales_entry",
                        total_entry.toString());

                instore_jObjectData.getAsJsonObject()?.remove("instore_order_kabisig");
                instore_jObjectData.getAsJsonObject()?.addProperty("instore_order_kabisig",
                        se_kabisig.toString());

                instore_jObjectData.getAsJsonObject()?.remove("instore_order_agent");
                instore_jObjectData.getAsJsonObject()?.addProperty("instore_order_agent",
                        se_agent.toString());


                instore_jObjectData.getAsJsonObject()?.remove("instore_cash");
                instore_jObjectData.getAsJsonObject()?.addProperty("instore_cash",
                        "0.00");

                instore_jObjectData.getAsJsonObject()?.remove("instore_utang")
                instore_jObjectData.getAsJsonObject()?.addProperty("instore_utang","0.00")


                jObjectData.getAsJsonObject().remove("instore")
                jObjectData.getAsJsonObject().add("instore",instore_jObjectData)
            } else{
                // Cloud mode with no stored instore data reports zero sales and zero entries.
                val instore_jObjectData = JsonObject()

                instore_jObjectData?.getAsJsonObject()?.remove("instore_total_sales")
                instore_jObjectData?.getAsJsonObject()?.addProperty("instore_total_sales","0.00")


                instore_jObjectData?.getAsJsonObject()?.remove("instore_sales_entry")
                instore_jObjectData?.getAsJsonObject()?.addProperty("instore_sales_entry","0")

                jObjectData.getAsJsonObject().remove("instore")
                jObjectData.getAsJsonObject().add("instore",instore_jObjectData)

            }


        // This identifier check is nested in the else branch, so it runs only when jObj had no
        // "instore" block.
        if(Constants.getDbIdentifier() == "SELECTA"){
            // For SELECTA, user_id and last_cloud_sync are dropped from the output.
            jObjectData.getAsJsonObject().remove("user_id");
            jObjectData.getAsJsonObject().remove("last_cloud_sync");
        }else{
            // Other identifiers get the cached user_id added as a JSON string.
            jObjectData.getAsJsonObject().add("user_id",userIdElement);

            val jArr: MutableList<JsonObject> = ArrayList()
            jArr.add(JsonParser().parse(gson.toJson(jObjectData)).asJsonObject)
        }
        }

        // Guarantees both keys exist in the output, using "-" as the filler value.
        if(jObjectData.get("timestamp") == null){
            jObjectData.addProperty("timestamp","-")
        }
        if(jObjectData.get("status") == null){
            jObjectData.addProperty("status","-")
        }

        val response_object =  DynamicResponseAny()
        response_object.dashboard_jsonObject = jObjectData
        response_object.actionFlag = params["actionFlag"]

        Timber.d(">>>>>>dat >>> ${Gson().toJson(response_object)}")
        return Resource.Success(response_object)
    }

    /**
     * The suspend and non-suspend variants below run the same query for the cached user_id.
     */
    override suspend fun getDashboardSettings(): HashMap<String, String> {
        return dbHelper.getDashboardSettings(cache.getString("user_id"))
    }

    override fun fetchDashboardSettings(): HashMap<String, String> {
        return dbHelper.getDashboardSettings(cache.getString("user_id"))
    }

    /**
     * Turns the settings map into one JsonObject, tags it with the cached user_id, and inserts it
     * as a one-element list.
     */
    override suspend fun saveDashboardSettings(settings: HashMap<String, String>) {
        val jsonObject: JsonObject =
                Gson().fromJson(Gson().toJson(settings), JsonObject::class.java)
        jsonObject.addProperty("user_id",cache.getString("user_id"))
        val jsonArr = ArrayList<JsonObject?>()
        if (jsonObject != null) jsonArr.add(jsonObject)
        dbHelper.insertDashboardSettings(jsonArr)
    }

    /**
     * Like saveDashboardSettings, but also tags store_id from Cache and logs the row count the
     * insert returns.
     */
    override suspend fun updateDashboardSettingsFromSE(hash: HashMap<String, String>) {
        val jsonObject = JsonParser.parseString(Gson().toJson(hash)).asJsonObject

        jsonObject.addProperty("user_id", cache.getString("user_id"))
        jsonObject.addProperty("store_id", cache.getString("store_id"))

        val jsonArr = arrayListOf<JsonObject>()
        jsonArr.add(jsonObject)

        val num = dbHelper.insertDashboardSettings(jsonArr)

        Timber.d("Inserted : ($num) rows")
    }

    /**
     * The cached user_id is added to the given object in place, so the caller's JsonObject is
     * changed.
     */
    override suspend fun saveDashboardCount(jobj: JsonObject, dbIdentifier: String) {
        jobj.addProperty("user_id", cache.getString("user_id"))
        val jsonArr = ArrayList<JsonObject?>()
        jsonArr.add(jobj)

        //insert to database
        if (dbIdentifier.toLowerCase().contains("unilever")) dbHelper.insertDashboardInfoCount(
            jsonArr
        ) else dbHelper.insertDashboard(jsonArr)
    }

    /**
     * Dispatches on params["action_flag"] to the region, province, city or brgy lookup in
     * MainActivityUtils, and tags the response with that same flag. An unknown or missing flag
     * yields an empty DynamicResponse.
     */
    override suspend fun getAddressList(params: HashMap<String, String>): Resource<DynamicResponse> {
        if (params["action_flag"] == PacreditLoanForm.FLAG_REG) return Resource.Success(
            MainActivityUtils(context).getRegion().apply { actionFlag = PacreditLoanForm.FLAG_REG }
        )
        else {
            if (params["action_flag"] == PacreditLoanForm.FLAG_PROV) return Resource.Success(
                MainActivityUtils(context).getProvinceList(params).apply { actionFlag = PacreditLoanForm.FLAG_PROV }
            )
            else {
                if (params["action_flag"] == PacreditLoanForm.FLAG_CITY) return Resource.Success(
                    MainActivityUtils(context).getCityList(params).apply { actionFlag = PacreditLoanForm.FLAG_CITY }
                )
                else {
                    if (params["action_flag"] == PacreditLoanForm.FLAG_BRGY) return Resource.Success(
                        MainActivityUtils(context).getBrgyList(params).apply { actionFlag = PacreditLoanForm.FLAG_BRGY }
                    )
                    else return Resource.Success(DynamicResponse())
                }
            }
        }

    }

    override suspend fun getProfile(params: HashMap<String, String>): Resource<DynamicResponseAny> {
        val profile = DynamicResponseAny()

        // is_mega "true" selects getStoreInfoNew; any other value, including none, selects
        // getProfile.
        val storeProfile = if(params["is_mega"] == "true"){
            dbHelper.getStoreInfoNew()
        }else{
            dbHelper.getProfile()
        }

        profile.actionFlag = params["actionFlag"]
        profile.j_return = storeProfile

        Timber.d(">>>>>>dat >>> ${Gson().toJson(profile)}")
        return Resource.Success(profile)
    }

    override suspend fun getCategory(params: HashMap<String, String>): Resource<DynamicResponseAny> {
        val category = DynamicResponseAny()
        // A missing "search" key passes null to the category query.
        val categories = dbHelper.getCategoryFromDB(params["search"])

        category.actionFlag = params["actionFlag"]
        category.return_list_any = categories

        return Resource.Success(category)
    }

    /**
     * page defaults to 1 when the key is absent or empty; non-numeric text throws
     * NumberFormatException. The category filter comes from the static
     * SalesEntryFragment.searchCategoryExtruck, not from hash.
     */
    override suspend fun getInventory(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        var page = 1
        if(hash["page"] != null){
            if(hash["page"] != ""){
                page = hash["page"]!!.toInt()
            }else{
                page = 1
            }
        }
        val inventory = dbHelper.getExtruckInventoryJsonObject("",
                SalesEntryFragment.searchCategoryExtruck, hash["search"],  page, "active_status", "")

        val responseJson = DynamicResponseAny()
        responseJson.actionFlag = hash["actionFlag"]
        responseJson.return_list_any = inventory

        return Resource.Success(responseJson)
    }



    /**
     * Truncates profile before inserting, so the table ends up holding only this object.
     */
    override suspend fun saveProfile(jsonObject: JsonObject) {
        val jsonArr = ArrayList<JsonObject?>()
        jsonArr.add(jsonObject)
        dbHelper.truncateTable("profile")

        dbHelper.insertProfile(jsonArr)
    }

    /**
     * Returns a string list whose content depends on actionFlag. For the customer flags, the flag
     * itself is appended as the last element after the data. get_asset_status returns sorted
     * statuses with no marker, and an unknown flag gives an empty list.
     */
    override suspend fun fetchCustomerInstoreAll(params: HashMap<String, String>): Resource<ArrayList<String>> {
        var customerAll = ArrayList<String>()

        when(params["actionFlag"]) {
            "get_customer_instore" -> {
                customerAll = dbHelper.getCustomerInstoreAll("","")
                // The !! cannot fail here because the when branch matched this key's value.
                customerAll.add(params["actionFlag"]!!)
                Timber.d("<<<<< ${Gson().toJson(customerAll)}")
            }
            "get_asset_status" -> {
                val dat = dbHelper.getAssetStatus()
                val response = mutableListOf<String>()
                // Sorted in natural string order, which is case-sensitive, so uppercase entries
                // come before lowercase ones.
                response.addAll(dat.sorted())
                customerAll = ArrayList(response)
            }

            "get_customer_filtered" -> {
                customerAll = dbHelper.getCustomerInstoreAll(params["code"],"")
                customerAll.add(params["actionFlag"]!!)
            }

            "get_customer_id" -> {
                // Builds a two-element list: the customer id, then the flag.
                val custID = dbHelper.getCustomerInstoreId(params["code"], params["customerName"])
                customerAll.add(custID)
                customerAll.add(params["actionFlag"]!!)
            }
        }

        return Resource.Success(customerAll)
    }

    override suspend fun fetchAssetTypes(): Resource<kotlin.collections.ArrayList<String>> {
        val dat = dbHelper.getAssetTypes()
        return Resource.Success(dat)
    }

    override suspend fun fetchRemarks(): Resource<kotlin.collections.ArrayList<String>> {
        val dat = dbHelper.getAssetRemarks()
        return Resource.Success(dat)
    }

    override suspend fun getAccountNumber(store_id: String): Resource<HashMap<String, String>> {
            val dat = dbHelper.getAccountNumber(store_id)
            return Resource.Success(dat)
    }

    fun updateNumberLocal(newAccountNumber: String, store_id: String, flag: String){
        dbHelper.updateNumberLocal(newAccountNumber, store_id, flag)
    }

    /**
     * Copies the helper's principals into a new list before wrapping it in Success.
     */
    fun fetchPrincipal(): Resource<ArrayList<Principal>>{
        val principal = arrayListOf<Principal>()
        val dat = dbHelper.getPrincipal()
        dat.forEach {
            principal.add(it)
        }
        return Resource.Success(principal)
    }

    override suspend fun truncateTable(tableName: String) {
        dbHelper.truncateTable(tableName)
    }

    /**
     * hash["isSelecta"] and hash["page"] must be present, and page must be numeric. If isSelecta
     * contains "selecta" in any case, for example "SELECTA", the sequence-sorted query with
     * selectedUom is used. Otherwise the full filter query with reference_id, sub_category,
     * product_type and uom is used.
     */
    override suspend fun getLocalProducts(hash: HashMap<String, String>): Resource<List<ProductDetails>> {
        val result =
            if (hash["isSelecta"]!!.lowercase().contains("selecta")) dbHelper.getExtruckInventorySequenceSorted(
                "",
                hash["category"],
                hash["description"],
                hash["page"]!!.toInt(),
                hash["status"],
                hash["selectedUom"]
            ) else dbHelper.getExtruckInventory(
                hash["reference_id"], hash["category"],
                hash["sub_category"],
                hash["product_type"],
                hash["description"],
                hash["page"]!!.toInt(),
                hash["status"],
                hash["uom"]
            )

        // The helper result is converted through Gson JSON into ProductDetails via Moshi. A null
        // result serializes as "null", and the !! then throws.
        val json = Gson().toJson(result)
        val moshi2 = moshi.adapter<List<ProductDetails>>(Types.newParameterizedType(List::class.java,  ProductDetails::class.java))

        val products : List<ProductDetails> = moshi2.fromJson(json)!!

        return Resource.Success(products)
    }

    /**
     * Reads the cart rows and converts them the same way into ProductDetails.
     */
    override suspend fun getEntryCart(): Resource<List<ProductDetails>> {
        val result = dbHelper.getCart()

        val json = Gson().toJson(result)
        Timber.d("TINGEN NG CART>> $json")
        val moshi2 = moshi.adapter<List<ProductDetails>>(Types.newParameterizedType(List::class.java,  ProductDetails::class.java))


        val products : List<ProductDetails> = moshi2.fromJson(json)!!
        return Resource.Success(products)
    }

    /**
     * Looks up a single code as a one-element list. The matched item's JSON comes back as
     * event_value, together with event_name "item" and the scanned code.
     */
    override suspend fun scanBarcode(code: String): HashMap<String, String> {
        val barcode = arrayListOf(code)
        val result = dbHelper.getExtruckInventoryItem(barcode, true)
        val json = Gson().toJson(result)
        return hashMapOf("event_name" to "item", "event_value" to json, "code" to code)
    }

    override suspend fun getCategoryNew(hash: HashMap<String, String>): Resource<List<Category>> {
        // actionFlag "prod_type" selects sub-categories under category_main; any other value
        // selects the main categories. Both filter by categorySearch.
        val results =
            if (hash["actionFlag"] == "prod_type") dbHelper.getCategorySubFromDB(
                hash["category_main"],
                hash["categorySearch"]
            ) else dbHelper.getCategoryMain(hash["categorySearch"])



        // Serialized with Moshi's raw List adapter, then re-read as Category objects.
        val json = moshi.adapter(List::class.java).toJson(results)

        val moshi2 = moshi.adapter<List<Category>>(Types.newParameterizedType(List::class.java,  Category::class.java))

        val categories : List<Category> = moshi2.fromJson(json)!!
        return Resource.Success(categories)
    }

    override suspend fun getCustomers(
            searchText: String,
            page: Int): Resource<List<Customer>> {
        // Results are scoped by the cached employee_id and company; page is passed through
        // unchanged.
        val result = dbHelper.getCustomer2Instore(cache.getString("employee_id"), searchText,page, cache.getString("company"))
        val json = Gson().toJson(result)
        val moshi2 = moshi.adapter<List<Customer>>(Types.newParameterizedType(List::class.java,  Customer::class.java))
        val customers : List<Customer> = moshi2.fromJson(json)!!
        return Resource.Success(customers)
    }

    override suspend fun getCustomerScan(searchText: String): Resource<List<Customer>> {
        // Same scoping as getCustomers, but the page is fixed to 1.
        val result = dbHelper.getCustomerScan(cache.getString("employee_id"), searchText,1, cache.getString("company"))
        val json = Gson().toJson(result)
        val moshi2 = moshi.adapter<List<Customer>>(Types.newParameterizedType(List::class.java,  Customer::class.java))
        val customers : List<Customer> = moshi2.fromJson(json)!!
        return Resource.Success(customers)
    }

    override suspend fun getCustomerCode(customerCode: String): Resource<List<Customer>> {
        val result = dbHelper.getCustomerCode(customerCode)
        // A null lookup is replaced by an empty Customer so the Moshi conversion still has an
        // object.
        val json = Gson().toJson(result?:Customer())
        val moshi2 = moshi.adapter(Customer::class.java)
        val customer = moshi2.fromJson(json)!!

        // Keeps the customer only when customer_id is non-null and non-empty, so the list has zero
        // or one element.
        return Resource.Success(listOf(customer).filter { it.customer_id!=null && it.customer_id!="" })
    }

    /**
     * The product is converted to a JsonObject with Gson field names and passed to removeCart as a
     * one-element list.
     */
    override suspend fun deleteCart(inventory: ProductDetails): HashMap<String, String> {
        val json = Gson().toJson(inventory)
        val jsonObject: JsonObject? =
                Gson().fromJson(json, JsonObject::class.java)

        val jsonArr = ArrayList<JsonObject?>()
        if (jsonObject != null) jsonArr.add(jsonObject)

        dbHelper.removeCart(jsonArr)

        return hashMapOf("event_name" to "delete_cart")
    }

    /**
     * Same conversion as deleteCart, passed to addCart. The product's JSON is echoed back as
     * event_value.
     */
    override suspend fun addToCart(inventory: ProductDetails): HashMap<String, String> {
        val json = Gson().toJson(inventory)
        val jsonObject: JsonObject? =
                Gson().fromJson(json, JsonObject::class.java)

        val jsonArr = ArrayList<JsonObject?>()
        if (jsonObject != null) jsonArr.add(jsonObject)

        dbHelper.addCart(jsonArr)
        return hashMapOf("event_name" to "add_to_cart","event_value" to Gson().toJson(inventory))
    }

    /**
     * The whole list is converted to JsonObjects in one Gson round trip and inserted with a single
     * addCart call.
     */
    override suspend fun addToCartBulk(inventoryList: List<ProductDetails>): HashMap<String, String> {
        val json = Gson().toJson(inventoryList)
        val type = object: TypeToken<ArrayList<JsonObject>>() {}.type
        val jsonArr: ArrayList<JsonObject> = Gson().fromJson(json, type)

        dbHelper.addCart(jsonArr)
        return hashMapOf("event_name" to "add_to_cart_bulk","event_value" to Gson().toJson(inventoryList))
    }

    /**
     * Returns the "inventory" flag from the stored StoreInfo's access_rights. It is false when
     * there is no profile, no access_rights or no such key. For a string value, Gson's asBoolean
     * counts only "true" in any case. A non-primitive value throws.
     */
    override fun getAccessRights(): Boolean {
        val profile = dbHelper.getStoreInfo()
        val profileArr = arrayListOf<StoreInfo>()
        var accessRight = false
        if(profile.length > 0){
            profileArr.add(Gson().fromJson(profile,
                    StoreInfo::class.java))
            if (profileArr[0].access_rights != null) {
                profileArr.add(Gson().fromJson(profile,
                        StoreInfo::class.java))
                val accessRightsJson = Gson().toJson(profileArr[0].access_rights)
                val type = object : TypeToken<JsonObject?>() {}.type
                val jsonObject: JsonObject? =
                        Gson().fromJson<JsonObject>(accessRightsJson, type)

                if (jsonObject?.getAsJsonPrimitive("inventory") != null) {
                    accessRight =
                            jsonObject?.getAsJsonPrimitive("inventory")?.asBoolean?:false
                }
            }
        }

        return accessRight
    }

    /**
     * When draftIndex is not -1, the draft at that index in the user's drafts is deleted first.
     * The cart is then emptied, and the order is saved as a new draft. event_value carries the
     * insert count as text.
     */
    override suspend fun saveAsDraft(soWithProduct:SOWithProduct, draftIndex:Int): HashMap<String, String> {
        if(draftIndex != -1){
            val draftsJobj = dbHelper.getDrafts(cache.getString("user_id"))
            // An index outside the drafts list throws; the draft's JSON text is what identifies
            // the row to delete.
            dbHelper.deleteDraftsItem(draftsJobj.get(draftIndex).toString())
        }

        dbHelper.truncateTable("cart")

        val inserDraftToDB = JsonParser.parseString(Gson().toJson(soWithProduct)).asJsonObject
        val jsonArr = arrayListOf<JsonObject?>()
        jsonArr.add(inserDraftToDB)
        val num = dbHelper.insertToDraft(jsonArr)

        Timber.d("Inserted inserDraftToDB : ($num) rows")

        return hashMapOf("event_name" to "save_as_draft", "event_value" to num.toString())
    }

    /**
     * Maps the DTO customers to the business-pack Customer model by Gson field names. Gson ignores
     * fields with no matching name.
     */
    override suspend fun saveCustomerToDb(customers: List<Customer>) {
        val json = Gson().toJson(customers)
        val type = object: TypeToken<List<BPCustomer?>?>() {}.type
        val cus: List<BPCustomer?>? = Gson().fromJson(json,type)

        dbHelper.insertCustomerInstore(cus)
    }

    /**
     * The pending loyalty is looked up for this customer and the cached user_id, with "" when no
     * user_id is stored.
     */
    override suspend fun getLoyaltyNotYetSynced(customer_id: String): Double {
        return dbHelper.getLoyaltyNotYetSynced(customer_id, cache.getString("user_id",""))
    }

    override fun getIsTrusted(): Boolean {
        // Only the exact stored text "true" counts as trusted; null or any other value gives
        // false.
        val atwFlag = dbHelper.getAppData("is_trusted") == "true"
        return atwFlag
    }

    override fun updateIsTrusted(isTrusted: String) {
        dbHelper.updateAppData("is_trusted", isTrusted)
    }

    override fun getTrustedDeviceId(): String? {
        return dbHelper.getAppData("trusted_device_id")
    }

    override fun updateTrustedDeviceId(deviceId: String?) {
        dbHelper.updateAppData("trusted_device_id",deviceId)
    }

    override fun getPromoExistInOutbox(
        customerId: String,
        promoId: String,
        before: String?,
        after: String?
    ): Boolean {
        return dbHelper.getPromoExistInOutbox(
            customerId, promoId,
            before,
            after
        )
    }

    /**
     * Loads the offline promos valid for today's datestamp and this customer. A null query result
     * throws on the !! check.
     */
    override suspend fun getPromoDb(customerId: String): List<KabisigPromo> {
        val mixedPromo = dbHelper.getOfflinePromo(GeneralUtils.getDatestamp(), customerId)
        val json =  Gson().toJson(mixedPromo)
        val moshi2 = moshi.adapter<List<KabisigPromo>>(Types.newParameterizedType(List::class.java,  KabisigPromo::class.java))
        val promos : List<KabisigPromo>? = moshi2.fromJson(json)

        return promos!!
    }

    /**
     * Returns an empty ProductDetails when the SKU lookup gives a null or empty sku; otherwise it
     * converts the row.
     */
    override suspend fun getPromoItem(sku: String): ProductDetails {
        val promoItem = dbHelper.getExtruckInventoryUsingSKU(sku)
        if (promoItem.sku!=null&&promoItem.sku!=""){
            val json = Gson().toJson(promoItem)
            val moshi2 = moshi.adapter(ProductDetails::class.java)
            return moshi2.fromJson(json)!!
        }
        return ProductDetails()
    }

    override suspend fun deactivatePromo(promoId: String) {
        dbHelper.updatePromoStatusInactive(promoId)
    }

    override fun isCustomerOrderedPromo(customerId: String, promoId: String): Boolean {
        return dbHelper.getIsCustomerOrderedPromo(customerId, promoId)
    }

    /**
     * Re-maps the KabisigPromo DTO to the Promo model by Gson field names before inserting it.
     */
    override suspend fun insertPromo(promo: KabisigPromo) {
        val prmoJsonStr = Gson().toJson(promo)
        val type = object: TypeToken<Promo?>() {}.type
        val promoParsed: Promo? = Gson().fromJson(prmoJsonStr,type)

        dbHelper.insertPromo(promoParsed)
    }

    override suspend fun updatePromoClaims(promoId: String, totalPromoDiscount: Double) {
        dbHelper.updatePromoClaims(promoId,totalPromoDiscount)
    }

    override fun getPreviousBookingNOrderNOFromDb(flag: String): String {
        return dbHelper.getPreviousOrderNBookingNoFromDb(flag)
    }

    /**
     * Builds the single row {"order_no": soNumber, "row_no": "0"} and passes it with the flag and
     * soNumber to the helper.
     */
    override suspend fun insertNUpdateBookingNOrderNOToDb(soNumber: String, flag: String) {
        val map = hashMapOf("order_no" to soNumber, "row_no" to "0")
        val orderNO = JsonParser.parseString(Gson().toJson(map)).asJsonObject
        val jsonArr = ArrayList<JsonObject?>()
        jsonArr.add(orderNO)

        dbHelper.insertNUpdateOrderNBookingNoToDb(jsonArr, flag, soNumber)
    }

    override suspend fun getExtruckInventoryItemDynamic(
        table: String,
        skus: List<String>
    ): List<ProductDetails> {
        // Queries the named table for the given SKUs and converts the rows to ProductDetails the
        // same way as getLocalProducts.
        val inventory = dbHelper.getExtruckInventoryItemDynamic(table,skus)
        val json = Gson().toJson(inventory)
        val moshi2 = moshi.adapter<List<ProductDetails>>(
            Types.newParameterizedType(
                List::class.java,
                ProductDetails::class.java
            )
        )
        return moshi2.fromJson(json)!!
    }

    override suspend fun getExtruckInventoryItem(skus: List<String>): List<ProductDetails> {
        // Same query against the default inventory, using the same true flag that scanBarcode
        // passes.
        val inventory = dbHelper.getExtruckInventoryItem(skus, true)
        val json = Gson().toJson(inventory)
        val moshi2 = moshi.adapter<List<ProductDetails>>(
            Types.newParameterizedType(
                List::class.java,
                ProductDetails::class.java
            )
        )
        return moshi2.fromJson(json)!!
    }

    override suspend fun insertInventoryNewDynamic(
        inventory: List<JsonObject?>,
        table: String
    ) {
        // Inserted rows are attributed to the cached user_id.
        dbHelper.insertInventoryNewDynamic(
            inventory,
            cache.getString("user_id"),
            table
        )
    }

    override suspend fun insertInventoryNew(inventory: List<JsonObject?>) {
        dbHelper.insertInventoryNew(inventory, cache.getString("user_id"))
    }

    /**
     * Re-maps the cart to ProductDetailForSO2 by Gson field names and records it as the cached
     * user's current sales.
     */
    override suspend fun updateCurrentSalesQty(cartList: List<ProductDetails>) {
        val json = Gson().toJson(cartList)
        val type = object: TypeToken<List<ProductDetailForSO2?>?>() {}.type
        val salesItems: List<ProductDetailForSO2?>? = Gson().fromJson(json,type)

        dbHelper.insertCurrentSales2(salesItems, cache.getString("user_id"))
    }

    override fun getSalesOrderItems2(sid: String): List<ProductDetails> {
        // Items for this sid and the cached user are converted to ProductDetails. This is not a
        // suspend function, so it runs the query on the caller's thread.
        val salesItems2 = dbHelper.getSalesOrderItems2(sid, cache.getString("user_id"))

        val moshi2 = moshi.adapter<List<ProductDetails>>(Types.newParameterizedType(List::class.java,  ProductDetails::class.java))
        val salesItems: List<ProductDetails> = moshi2.fromJson(Gson().toJson(salesItems2))!!
        return salesItems
    }

    override suspend fun insertSalesOrder(
        arrObj: List<JsonObject?>,
        isSynced: String,
        apiStatus: String?,
        promoIds: String
    ) {
        // The third argument is always passed as "false", whatever the caller supplies.
        dbHelper.insertSalesOrder(arrObj, isSynced, "false", apiStatus, promoIds)
    }

    override fun updateCustomerLoyalty(customer_id: String, used_loyalty: Double) {
        // Delegates to subtractCustomerLoyalty, so used_loyalty is passed as the amount to deduct.
        dbHelper.subtractCustomerLoyalty(customer_id, used_loyalty)
    }

    override suspend fun insertDynamic_submit(
        table: String,
        arrObj: List<JsonObject?>,
        isSynced: String,
        apiStatus: String?
    ) {
        dbHelper.insertDynamic_submit(table, arrObj, isSynced, apiStatus)
    }

    override suspend fun insertExtruckInventoryStatus(
        arrObj: List<JsonObject?>,
        active_status: String?
    ) {
        dbHelper.insertExtruckInventoryStatus(arrObj, active_status)
    }

    override suspend fun insertAddInventory(arrObj: List<JsonObject?>, isSynced: String, message: String?) {
        dbHelper.insertAddInventory(arrObj, isSynced, message)
    }

    override suspend fun getAdminInventory(code: String): Resource<List<Inventory>> {
        // Looks up the code on page 1, with the other filters left empty.
        val response = dbHelper.getAdminInventory("",code, 1, "")
        val json = Gson().toJson(response)
        val moshi2 = moshi.adapter<List<Inventory>>(Types.newParameterizedType(List::class.java,  Inventory::class.java))
        val inventory : List<Inventory> = moshi2.fromJson(json)!!

        return Resource.Success(inventory)
    }


}
