package com.fentenor.businesspack_db.main.sqliteDB;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.model.BIR.CashierDaily;
import com.fentenor.businesspack_db.model.BIR.License;
import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Principal;
import com.fentenor.businesspack_db.model.SettingsConfig;
import com.fentenor.businesspack_db.model.UpdateDelivery;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Helper over the local SQLite store. Rows keep their payload as JSON text in a "json" column,
 * with a text is_synced flag compared against the strings "true" and "false".
 */
public class DBHelper extends SQLiteOpenHelper {
    private SQLiteDatabase mDatabase;
    private String TAG = "DBHelper";

    public List<HashMap<String,Object>> getCollectionNotYetSynced() {
        List<HashMap<String,Object>> arr = new ArrayList<>();

        if(isTableExists("collection")) {

            SQLiteDatabase db = this.getReadableDatabase();
            // is_synced is matched as the exact text "false", so rows holding NULL or any other
            // casing are left out.
            Cursor cursor = db.rawQuery("select * from collection WHERE  is_synced = ?", new String[] {"false"});
            Gson gson = new Gson();
            HashMap<String, Object> customer = new HashMap<>();
            while (cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                customer = gson.fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());

                arr.add(customer);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }else{
            Log.d(TAG, "No Found Table");
            // A missing table is created through onCreate, and this call returns an empty list.
            onCreate(mDatabase);
        }

        return arr;
    }

    public List<UpdateDelivery> getDeliveryOnSubmitNotYetSynced(String id) {
        List<UpdateDelivery> arr = new ArrayList<>();

        if(isTableExists("delivery_submit")) {

            SQLiteDatabase db = this.getReadableDatabase();
            // Only rows whose is_synced is exactly "false" are returned, each deserialized
            // straight into UpdateDelivery.
            Cursor cursor = db.rawQuery("select * from delivery_submit WHERE is_synced = ? ", new String[] {"false"});
            Gson gson = new Gson();
            HashMap<String, Object> map = new HashMap<>();
            while (cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                map = gson.fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());

                UpdateDelivery am = gson.fromJson(json, UpdateDelivery.class);
                arr.add(am);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }else{
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }

        return arr;
    }

    public List<HashMap<String, Object>> getConsignmentManualCountNotYetSync(String id, String isWithImageAttach) {
        List<HashMap<String, Object>> arr = new ArrayList<>();

        if(isTableExists("consignment_manualcount")) {

            SQLiteDatabase db = this.getReadableDatabase();
            // Every row with is_synced "false" is returned as a generic map.
            Cursor cursor = db.rawQuery("select * from consignment_manualcount WHERE is_synced = ?", new String[] {"false"});
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                HashMap<String, Object> map = gson.fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
                arr.add(map);

            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }else{
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        Log.d(TAG, " getConsignmentManualCountNotYetSync Fetched " + arr.size() + " consignments. image_attach:"+isWithImageAttach);

        return arr;
    }

    public List<SettingsConfig> getSettingsConfig() {
        List<SettingsConfig> arr = new ArrayList<>();
        if(isTableExists("settings_config")) {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from settings_config", null);
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                SettingsConfig sc = gson.fromJson(json, SettingsConfig.class);
                arr.add(sc);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }else{
            Log.d(TAG, "No Found Table");
            // A missing settings_config table triggers onUpgrade rather than onCreate, and an
            // empty list is returned.
            onUpgrade(mDatabase, 1, 2);
        }

        return arr;
    }

    public List<Inventory> getAllPendingSkuSubmitSqlite(String key, String category_id) {

        List<String> sku_list = new ArrayList<>();
        List<Inventory> inv_arr = new ArrayList<>();

        List<JsonObject> sub_inventory = getDynamicJsonObject("updateInventory_submit","false");
        for(JsonObject o : sub_inventory){
            if(o.get("db_doc_type")==null)
                continue;
            if(o.get("db_doc_type").equals("Inventory Add")) {

                boolean category_flag = false;
                boolean has_category = false;
                boolean matches_key = false;

                // The category "all" selects rows of every category.
                if (!category_id.equals("") && category_id.equals("all")) {
                    category_flag = true;
                }
                if (!category_flag) {
                    if (o.get("category") != null)
                        if (o.get("category").toString().equals(category_id))
                            has_category = true;
                }

                if (!key.equals("") && key.contains(key)) {
                    matches_key = true;
                }
                if (key.equals("")) {
                    matches_key = true;
                }

                if (o.get("sku") != null)
                    if (category_flag || has_category)
                        if (matches_key) {
                            // A primitive sku is read with getAsString so the string is stored
                            // without JSON quotes. For example, "ABC" becomes ABC rather than
                            // "ABC" with quotes kept.
                            sku_list.add(o.get("sku").isJsonPrimitive() ? o.get("sku").getAsString() : o.get("sku").toString());
                        }
            }
        }

        SQLiteDatabase db = this.getReadableDatabase();
        // Returning before the query keeps it from building an empty "IN ()" clause.
        if(sku_list.isEmpty()){
            return inv_arr;
        }
        // One placeholder per sku. For example, three skus give "?,?,?", bound in list order.
        String placeholders = TextUtils.join(",", Collections.nCopies(sku_list.size(), "?"));
        Cursor cursor = db.rawQuery("select * from inventory_extruck where sku IN (" + placeholders + ") ",
                sku_list.toArray(new String[0]));
        while (cursor.moveToNext()) {
            String json = cursor.getString(cursor.getColumnIndex("json"));
            Inventory obj = new Gson().fromJson(json, Inventory.class);
            inv_arr.add(obj);
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }

        return inv_arr;
    }

    public List<Principal> getPrincipal(){

        SQLiteDatabase db = this.getReadableDatabase();
        // No table check is made here, so a missing principal table makes rawQuery throw.
        Cursor cursor = db.rawQuery("select * from principal", null);
        Gson gson = new Gson();

        ArrayList<Principal> myList = new ArrayList<Principal>();

        while (cursor.moveToNext()) {
            String json = cursor.getString(cursor.getColumnIndex("json"));
            Principal info = gson.fromJson(json, Principal.class);
            myList.add(info);
        }
        if(!cursor.isClosed()) {
            cursor.close();
        }

        return myList;
    }

    public int getCounDataNotYetSyncedUsingTablename(String tablename){

        ArrayList<HashMap<String,Object>> arr = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        Gson gson = new Gson();
        // tablename is concatenated into the SQL, so it must name an existing table that has an
        // is_synced column.
        Cursor cursor = db.rawQuery("SELECT count(*) as count FROM " + tablename + " WHERE is_synced <> 'true'", null);
        int ctr=0;
        // count(*) yields exactly one row, so this loop adds once.
        while (cursor.moveToNext()) {
            ctr =  ctr + cursor.getInt(cursor.getColumnIndex("count"));

        }



        if (!cursor.isClosed()) {
            cursor.close();
        }
        return ctr;
    }

    public int getCountAllDataNotYetSynced(){

        ArrayList<HashMap<String,Object>> arr = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        Gson gson = new Gson();
        // Tables are queried without an existence check, so a missing table makes rawQuery throw.
        // Rows whose is_synced is NULL are not counted, since "<> 'true'" is not true for NULL.
        String [] tables = {"addInventory_submit", "updateInventory_submit", "create_customer", "sales_order", "remittance", "collection",
                "delivery_submit", "generatebilling_submit","movement_table", "credit_memo", "instore_fulfillment_submit", "instore_delivery_submit"};
        int ctr=0;
        for(int a=0;a<tables.length;a++) {
            Cursor cursor = db.rawQuery("SELECT count(*) as count FROM " + tables[a] + " WHERE is_synced <> 'true'", null);

            while (cursor.moveToNext()) {
                int count = cursor.getInt(cursor.getColumnIndex("count"));
                if(tables[a].equals("sales_order")){
                }
                ctr = ctr + count;

            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }


        return ctr;
    }

    public int getCountTableDataNotYetSynced(String tableName){

        ArrayList<HashMap<String,Object>> arr = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        Gson gson = new Gson();
        Cursor cursor = db.rawQuery("SELECT count(*) as count FROM " + tableName + " WHERE is_synced <> 'true'", null);
        int ctr =0;
        while (cursor.moveToNext()) {
            ctr = ctr + cursor.getInt(cursor.getColumnIndex("count"));

        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        Log.d(TAG, "gdbhelper table : "+ tableName);
        Log.d(TAG, "getCountTableDataNotYetSynced : "+ ctr);
        return ctr;
    }

    public int getCountTableDataNotYetSyncedWithApiStatus(String tableName){

        ArrayList<HashMap<String,Object>> arr = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        Gson gson = new Gson();
        // Counts the same rows that getDynamicJsonObjectWithPaginationNew reads when is_synced is
        // "false": not synced and with no api_status.
        Cursor cursor = db.rawQuery("SELECT count(*) as count FROM " + tableName + " WHERE is_synced <> 'true' AND (api_status IS NULL OR api_status =='' )", null);
        int ctr =0;
        while (cursor.moveToNext()) {
            ctr = ctr + cursor.getInt(cursor.getColumnIndex("count"));

        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        Log.d(TAG, "getCountTableDataNotYetSyncedWithApiStatus : "+ ctr);
        return ctr;
    }


    /**
     * Reads up to 5 unsynced rows from each of the 13 tables, so at most 65 maps are returned.
     * This table list differs from the one counted in getCountAllDataNotYetSynced.
     */
    public List<HashMap<String,Object>> getAllDataNotYetSynced(){
        List<HashMap<String,Object>> arr = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Gson gson = new Gson();
        String [] tables = {"borrow","sales_order", "create_customer","remittance", "collection",
                "delivery_submit","consignment_manualcount", "instore_fulfillment_submit","generatebilling_submit", "updateInventory_submit", "addInventory_submit",
                "movement_table", "credit_memo"};
        for(int a=0;a<tables.length;a++) {
            // at most 5 unsynced rows per table
            String queryStmt = "SELECT json,api_status FROM " + tables[a] + " WHERE is_synced <> 'true' LIMIT 5";
            List<HashMap<String, Object>> arr_result = new ArrayList<>();
            Cursor cursor = db.rawQuery(queryStmt, null);
            
            while (cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                String api_status = cursor.getString(cursor.getColumnIndex("api_status"));
                HashMap<String, Object> customer = gson.fromJson(json, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                // The column value replaces any api_status key carried inside the stored json.
                customer.put("api_status",api_status);
                arr.add(customer);
                arr_result.add(customer);
            }
            Log.d("TAVIN","arr_result :"+arr_result.size());
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }

        return arr;
    }

    public List<JsonObject> getDynamicJsonObject(String table, String is_synced) {
        List<JsonObject> usersGeneralData = new ArrayList<>(); //list to return
        if(isTableExists(table)) {

            SQLiteDatabase db = this.getReadableDatabase();
            // is_synced is passed as a bound argument, while the table name is concatenated into
            // the SQL.
            Cursor cursor = db.rawQuery("select * from " + table + " WHERE is_synced = ? ", new String[]{is_synced});
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                String json = "";
                try {
                    json = cursor.getString(cursor.getColumnIndex("json"));
                    // Only JsonParseException is caught. A row whose json parses but is not an
                    // object throws IllegalStateException from getAsJsonObject and ends the read.
                    JsonObject jUsersGeneralDatas = new JsonParser().parse(json).getAsJsonObject();
                    usersGeneralData.add(jUsersGeneralDatas);
                }catch(JsonParseException e){
                    // rows with malformed json are skipped
                }
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }else{
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return usersGeneralData;
    }

    public List<JsonObject> getDynamicJsonObjectWithPaginationNew(String table, String is_synced, int page, int dataFetchSize) {
        int multiplier = 1;
        int page1 = (int) Math.ceil(dataFetchSize * multiplier);
        int dataLimitToLoad = dataFetchSize; // limit sa pagload na json objects
        // offset of the first row to load
        int start = (int) Math.ceil(page1 - dataLimitToLoad);
        List<JsonObject> usersGeneralData = new ArrayList<>(); //list to return
        if(isTableExists(table)) {

            SQLiteDatabase db = this.getReadableDatabase();
            // Only rows with a null or empty api_status are read. Only sales_order is ordered,
            // oldest dated_at first; other tables come back in no guaranteed order.
            Cursor cursor = db.rawQuery("select * from " + table + " WHERE is_synced = ?" +
                            " AND (api_status IS NULL OR api_status == '')"+
                            ((table.equals("sales_order"))? " ORDER BY dated_at ASC " : "")+
                            " LIMIT "+start+", "+dataLimitToLoad,
                    new String[]{is_synced});
            while (cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                JsonObject jUsersGeneralDatas = new JsonParser().parse(json).getAsJsonObject();
                usersGeneralData.add(jUsersGeneralDatas);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }else{
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        Log.d(TAG, "Fetched " + usersGeneralData.size() + " getDynamicJsonObject ." + table);
        return usersGeneralData;
    }

    public List<JsonObject> getDynamicJsonObjectWithPagination(String table, String is_synced, int page, int dataFetchSize) {
        int multiplier = 1;
        int page1 = (int) Math.ceil(dataFetchSize * multiplier);
        int dataLimitToLoad = dataFetchSize; // limit sa pagload na json objects
        // offset of the first row to load
        int start = (int) Math.ceil(page1 - dataLimitToLoad);
        List<JsonObject> usersGeneralData = new ArrayList<>(); //list to return
        if (isTableExists(table)) {

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from " + table + " WHERE is_synced = ?" +
                            ((table.equals("sales_order")) ? " ORDER BY dated_at ASC " : "") +
                            " LIMIT " + start + ", " + dataLimitToLoad,
                    new String[]{is_synced});
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                JsonObject jUsersGeneralDatas = new JsonParser().parse(json).getAsJsonObject();
                usersGeneralData.add(jUsersGeneralDatas);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } else {
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return usersGeneralData;
    }

    public HashMap<String, JsonObject> getDynamicHashmapWithPagination(String table, String is_synced, int page, int dataFetchSize) {
        int multiplier = page;
        int page1 = (int) Math.ceil(multiplier * dataFetchSize);
        int dataLimitToLoad = dataFetchSize; // limit sa pagload na json objects
        // Pages count from 1. For example, page 3 with dataFetchSize 20 gives page1 60 and start
        // 40, so rows 41 to 60 are read.
        int start = (int) Math.ceil(page1) - dataLimitToLoad;
        List<JsonObject> usersGeneralData = new ArrayList<>();
        HashMap<String, JsonObject> map = new HashMap<>(); //map to return
        if (isTableExists(table)) {

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from " + table + " WHERE is_synced = ?" +
                            " LIMIT " + start + ", " + dataLimitToLoad,
                    new String[]{is_synced});
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                JsonObject jUsersGeneralDatas = new JsonParser().parse(json).getAsJsonObject();
                // The map is keyed by the row's sku column, so rows sharing a sku leave only the
                // last one read.
                map.put(cursor.getString(cursor.getColumnIndex("sku")), jUsersGeneralDatas);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } else {
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return map;
    }

    public List<String> getExtruckPrincipal(){

        List<String> principal = new ArrayList<>();
        if(isTableExists("inventory_extruck")) {

            SQLiteDatabase db = this.getReadableDatabase();
            // distinct returns each principal name once, in no guaranteed order.
            Cursor cursor = db.rawQuery("select distinct(principal) from inventory_extruck", null);

            while (cursor.moveToNext()) {
                String principal_name = cursor.getString(cursor.getColumnIndex("principal"));
                // Null and empty principal names are left out of the result.
                if (principal_name != null) {

                    if (!principal_name.equals("")) {
                        principal.add(principal_name);
                    }
                }

            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }

        return principal;
    }

    public String getExtruckInventoryTotalCount() {
        String inventoryTotAlcount = "0";
        if(isTableExists("inventory_extruck")) {

            SQLiteDatabase db = this.getReadableDatabase();
            // Both casings of true count as deleted. NULL is tested separately because comparing
            // NULL with != does not give true.
            Cursor cursor = db.rawQuery("select count(*) from inventory_extruck where (is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL", null);

            while (cursor.moveToNext()) {
                // With no alias, the column is named "count(*)". The count is returned as a string
                // and stays "0" only if no row comes back.
                inventoryTotAlcount = cursor.getString(cursor.getColumnIndex("count(*)"));
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }

        return inventoryTotAlcount;
    }

    public License getLicense(String date) {

        License licenseObject = new License();
        if(isTableExists("license")) {
            SQLiteDatabase db = this.getReadableDatabase();
            // With a null date, the newest license over all dates is taken. With no matching row,
            // a new empty License is returned.
            Cursor cursor = db.rawQuery("select * from license" + (date == null ? "" : " where date = ?") + " ORDER BY date DESC LIMIT 1",
                    date == null ? null : new String[]{date});
            Gson gson = new Gson();


            while (cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                licenseObject = gson.fromJson(json, License.class);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }

        return licenseObject;
    }

    public int getCount(String tbl){

        int count = 0;
        if(isTableExists(tbl)) {

            SQLiteDatabase db = this.getReadableDatabase();
            // count(*) always returns one row, so a table that exists but is empty gives 0. A
            // missing table also gives 0.
            Cursor cursor = db.rawQuery("select count(*) as scount from " + tbl, null);

            while (cursor.moveToNext()) {
                String c = cursor.getString(cursor.getColumnIndex("scount"));
                if (c == "" || c == null) {
                    c = "0";
                }
                count = Integer.parseInt(c);

            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return count;
    }

    public CashierDaily getCashierDaily(String user) {

        CashierDaily obj = new CashierDaily();
        if(isTableExists("cashier_daily")) {

            SQLiteDatabase db = this.getReadableDatabase();
            // Takes the row with the latest created_at for this user. If there is none, the new
            // empty CashierDaily is returned.
            Cursor cursor = db.rawQuery("SELECT * FROM cashier_daily where user_id=? ORDER BY created_at DESC LIMIT 1", new String[]{user});


            while (cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                obj = new Gson().fromJson(json, CashierDaily.class);
            }
        }else{

            // A missing cashier_daily table triggers onUpgrade from 13 to 46, and the empty object
            // is still returned.
            onUpgrade(mDatabase, 13, 46);
        }

        return obj;
    }

    public int deleteDeactivatedPromo(String promo_id){
        int result = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try{
            // Returns the number of promo rows removed for this promo_id, 0 when none match.
            result = db.delete("promos",
                    "promo_id = ?",
                    new String[] {promo_id});

        }catch (SQLiteConstraintException e) {
            Log.d(TAG, "error " + e);
        } finally {
            // Marked successful inside finally, so the transaction commits even after a caught
            // SQLiteConstraintException.
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return result;
    }


    public int deleteStoreWheenInv(ArrayList<String> sku){
        int result = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            // Returning here still runs the finally block, which commits the empty transaction.
            if (sku.size() == 0)
                return 0;

            for (int a = 0; a < sku.size(); a++) {

                // result is overwritten on each pass, so the return value is the count for the
                // last sku only. For example, deletes removing 2 and then 0 rows return 0.
                result = db.delete("storewheel_inventory",
                        "sku = ?",
                        new String[]{sku.get(a)});


            }

        } catch (SQLiteConstraintException e) {
            Log.d(TAG, "error " + e);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return result;
    }

    public int deleteBulletin(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try{
            // Null selection deletes every row in bulletin_db.
            int delete = db.delete("bulletin_db",
                    null,
                    null);
            // The finally block runs before this value is returned, so the delete is committed
            // first.
            return delete;
        }catch (SQLiteConstraintException e) {
            Log.d(TAG, "error " + e);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return 0;
    }
    
    /**
     * Rows are matched on the full json text, so only a byte-identical string deletes anything.
     */
    public int deleteDraftsItem(String jsonx){
        int result = 0;
        Log.d("JSON<<<", jsonx);
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try{
                result = db.delete("drafts",
                        "json = ? ",
                        new String[] {jsonx});

        }catch (SQLiteConstraintException e) {
            Log.d(TAG, "error " + e);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        
        return result;
    }

    public int deleteSalesItem(String pos_number, String prodid, String user_id){
        int result = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try{
                // All three keys must match for a row to be deleted.
                result = db.delete("sales_order_item",
                        "pos_number = ? AND prod_id = ? AND user_id = ? ",
                        new String[] {pos_number, prodid, user_id});

        }catch (SQLiteConstraintException e) {
            Log.d(TAG, "error " + e);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        
        return result;
    }

    public ArrayList<String> deleteCustomer(List<Customer> customers){

        Log.d(TAG, "deleteCustomer initial"+ customers.size());
        HashMap<String, JsonObject> deletetCustomerObject = new HashMap<>();
        int result = 0;
        ArrayList<String> cusomer_id_delete = new ArrayList<>();
        ArrayList<String> company_ids = new ArrayList<>();
        ArrayList<String> branch_ids = new ArrayList<>();

        if(!isTableExists("customer"))
            return cusomer_id_delete;

        for(int a=0;a<customers.size();a++) {
            Customer obj = customers.get(a);
            cusomer_id_delete.add(obj.getCustomer_id());
            // A non-empty branch id is taken instead of the company id. A customer with neither
            // still has its customer_id added to the returned list.
            if (obj.getBranch_id() != null && !obj.getBranch_id().equals("")) {
                branch_ids.add(obj.getBranch_id());
            } else {
                if (obj.getCompany_id() != null && !obj.getCompany_id().equals(""))
                    company_ids.add(obj.getCompany_id());
            }
        }

        SQLiteDatabase db = this.getWritableDatabase();
        // The customer table was checked to exist before this delete.
        db.beginTransaction();
        try{

            result = db.delete("customer",
                    "company_id IN (?) OR branch_id IN (?)",
                    new String[] {TextUtils.join(",", company_ids), TextUtils.join(",", branch_ids) });

        }catch (SQLiteConstraintException e) {
            Log.d(TAG, "error " + e);
        } finally {
            db.endTransaction();
        }

        Log.d(TAG, cusomer_id_delete+" deleteCustomer return "+result);
        // Holds the customer_id of every input customer, whatever the delete matched. It is empty
        // only when the customer table is missing or no customers were passed.
        return cusomer_id_delete;
    }





}
