package com.fentenor.businesspack_db.main.sqliteDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.model.BIR.XZReading;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.SOWithProduct2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Each table keeps the whole record as JSON text in a "json" column, with a few fields copied into
 * their own columns so they can be used in WHERE clauses. Readers only parse the "json" column.
 */
public class DBHelper extends SQLiteOpenHelper {

    private SQLiteDatabase mDatabase;
    private String TAG = "DBHelper";
    private List<byte[]> bulletinImg;
    private Context mContext;

    /**
     * Only rewrites rows that already exist with a matching keyColumn value; it never inserts.
     * Returns 0 when the table is absent. Every object must have keyColumn, or getAsString throws
     * and the batch is rolled back.
     */
    public int updateGenericJson(List<JsonObject> jsonObjects, String tableName, String keyColumn, String[] extraColumns) {
        int updatedRows = 0;
        if(isTableExists(tableName)) {
            SQLiteDatabase database = getWritableDatabase();
            // The whole list is written in one transaction, so a constraint failure on any row
            // undoes the updates of every row in the batch.
            database.beginTransaction();
            try {
                for(int i = 0; i < jsonObjects.size(); i++) {
                    ContentValues contentValues = new ContentValues();
                    JsonObject jsonObject = jsonObjects.get(i);
                    String keyValue = jsonObject.get(keyColumn).getAsString();
                    contentValues.put("json", jsonObject.toString());
                    contentValues.put(keyColumn, keyValue);
                    for(String column : extraColumns) {
                        // The value stored is the JsonElement's JSON text, not its plain value: a
                        // string member "0" is stored with its quotes as "\"0\"", and a missing
                        // member is stored as the text "null".
                        contentValues.put(column, String.valueOf(jsonObject.get(column)));
                    }
                    updatedRows += update(database, tableName, contentValues, keyColumn + " = ?", new String[]{keyValue});
                }
                database.setTransactionSuccessful();
            } catch (SQLiteConstraintException e) {
                // the transaction is left uncommitted
            } finally {
                database.endTransaction();
            }
        }
        return updatedRows;
    }

    /**
     * Always returns 0, whether or not rows were deleted.
     */
    public int truncateTable(String tableName) {
        if(isTableExists(tableName)) {
            Cursor cursor = getReadableDatabase().rawQuery("delete from " + tableName, null);
            while(cursor.moveToNext()) {
                // stepping the cursor is what runs the statement
            }
            if(!cursor.isClosed()) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * Inserts or updates the row keyed by bulletin_id, storing the image bytes in "img". Returns
     * false when the table is absent or a constraint fails. A missing "bulletin_id" member throws.
     */
    public Boolean insertUpdateBulletinInfoToDb(JsonObject jsonObject, byte[] imageInByte) {
        Boolean isInserted = false;
        if(isTableExists("bulletin_db")) {
            SQLiteDatabase database = getWritableDatabase();
            database.beginTransaction();
            try {

                String whereClause = "bulletin_id = ?";
                ContentValues contentValues = new ContentValues();
                contentValues.put("json", jsonObject.toString());
                contentValues.put("bulletin_id", jsonObject.get("bulletin_id").getAsString());
                contentValues.put("img", imageInByte);
                isInserted = insertOrUpdate(database, "bulletin_db", contentValues,whereClause,new String[]{jsonObject.get("bulletin_id").getAsString()});

                database.setTransactionSuccessful();
            } catch (android.database.sqlite.SQLiteConstraintException e) {
                Log.d(TAG, "insertBulletinInfoToDb>>>SQLiteConstraintException\t" + e);
                e.printStackTrace();
            } finally {
                database.endTransaction();
            }
        }
        return isInserted;
    }

    /**
     * Returns the row at position offset (0 is the first row). There is no ORDER BY, so the
     * position follows SQLite's own row order. Past the last row it returns an empty JsonObject.
     */
    public JsonObject getJsonFromBulletinDb(int offset) {
        JsonObject jsonObject = new JsonObject();
        if(isTableExists("bulletin_db")) {
            SQLiteDatabase database = getReadableDatabase();
            String rawQuery = "select * from bulletin_db limit 1 offset " + offset;
            Cursor readableDatabaseRawQuery = database.rawQuery(rawQuery, null);
            // Reset on every call, so getBulletinImg only ever holds the image of the most recent
            // lookup, or nothing.
            bulletinImg = new ArrayList<>();
            while(readableDatabaseRawQuery.moveToNext()) {
                String json = readableDatabaseRawQuery.getString(readableDatabaseRawQuery.getColumnIndex("json"));
                byte[] blob = readableDatabaseRawQuery.getBlob(readableDatabaseRawQuery.getColumnIndex("img"));
                bulletinImg.add(blob);
                Gson gson = new Gson();
                jsonObject = gson.fromJson(json, JsonObject.class);
                Log.d(TAG, "getJsonFromBulletinDb>>>json\t" + gson.toJson(jsonObject));
            }

            if(!readableDatabaseRawQuery.isClosed()) {
                readableDatabaseRawQuery.close();
            }
        } else {
            onUpgrade(mDatabase, 1,2);
        }

        return jsonObject;
    }

    /**
     * Returns the img blob of the last row with this bulletin_id, or null when there is none.
     */
    public byte[] getJsonFromBulletinDbById(String bulletinId) {
        byte[] returnData = null;
        if(isTableExists("bulletin_db")) {
            SQLiteDatabase database = getReadableDatabase();
            String rawQuery = "select * from bulletin_db where bulletin_id=?";
            Cursor readableDatabaseRawQuery = database.rawQuery(rawQuery, new String[]{String.valueOf(bulletinId)});
            // This lookup never adds to the list, so getBulletinImg returns an empty list after
            // it.
            bulletinImg = new ArrayList<>();
            while(readableDatabaseRawQuery.moveToNext()) {
                byte[] blob = readableDatabaseRawQuery.getBlob(readableDatabaseRawQuery.getColumnIndex("img"));
                Gson gson = new Gson();
                returnData = blob;
                Log.d(TAG, "getJsonFromBulletinDb>>>json\t" + gson.toJson(returnData));
            }

            if(!readableDatabaseRawQuery.isClosed()) {
                readableDatabaseRawQuery.close();
            }
        } else {
            onUpgrade(mDatabase, 1,2);
        }

        return returnData;
    }

    /**
     * Holds whatever the last bulletin read left here. It is null until one of those reads has
     * run.
     */
    public List<byte[]> getBulletinImg() {
        return bulletinImg;
    }

    public Boolean checkBulletinInfoExistence() {
        SQLiteDatabase database = getReadableDatabase();
        Boolean dataExist = checkIfDataExists(database, "bulletin_db",null, null);
        Log.d(TAG, "checkBulletinInfoExistence\t" + dataExist);
        return dataExist;
    }

    /**
     * Rows are keyed by sku. actual, counted and variance are copied out of the JSON into their
     * own columns.
     */
    public int insertUpdateInventoryCountTable(List<JsonObject> InventoryJson) {
        String keyColumn = "sku";
        String[] extraColumns = new String[]{"actual","counted","variance"};

        ArrayList<String> newList = new ArrayList<String>(Arrays.asList(extraColumns));

        return insertGenericJson(InventoryJson, "inventory_count_table", keyColumn, newList);
    }

    public int insertUpdateInventoryAdjustmentTable(List<JsonObject> InventoryJson) {
        String keyColumn = "sku";
        String[] extraColumns = new String[]{"variance"};

        ArrayList<String> newList = new ArrayList<String>(Arrays.asList(extraColumns));

        return insertGenericJson(InventoryJson, "inventory_adjustment_table", keyColumn, newList);
    }

    /**
     * page is 1-based: page 1 gives offset 0, page 3 gives offset 50, 25 rows each. For page 0 the
     * offset is -25, which SQLite treats as 0.
     */
    public List<Inventory> getInventoryAdjustmentTableData(int page) {
        List<Inventory> list = new ArrayList<>();
        int limit = 25;
        int pageCount = (int)Math.ceil(page*limit);
        int offSet = (int)Math.ceil(pageCount-limit);

        if(isTableExists("inventory_extruck")) {
            SQLiteDatabase database = getReadableDatabase();
            // In SQLite "LIMIT a, b" means skip a rows, then return b. Rows whose variance equals
            // the text "0" are left out.
            String rawQuery = "select * from inventory_adjustment_table where variance != ? LIMIT " + offSet + ", " + limit;
            Cursor cursor = database.rawQuery(rawQuery, new String[]{"0"});
            Gson gson = new Gson();

            while(cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                Inventory item = gson.fromJson(json, Inventory.class);
                list.add(item);
            }

            if(!cursor.isClosed()) {
                cursor.close();
            }
        } else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1,2);
        }

        return list;
    }

    public int updateSqlItems(JsonObject items) {
        items.entrySet();
        return 0;
    }

    public int insertGenerateMovement(List<JsonObject> list, String stockTransferId, String api_status) {
        int i;

        if(api_status == null) {
            // The two calls differ only in whether api_status is passed along with
            // stockTransferId.
            i = insertGenericJson(list, "movement_table", null, null, new String[]{"s_id"}, new String[]{"is_synced"}, new String[]{stockTransferId}, new String[]{"dated_at"});
        } else {
            i = insertGenericJson(list, "movement_table", null, null, new String[]{"s_id"}, new String[]{"is_synced","api_status"}, new String[]{stockTransferId,api_status}, new String[]{"dated_at"});
        }

        return i;
    }

    /**
     * Counts only "entry" rows of this user whose dated_at contains date anywhere, because of the
     * LIKE "%date%" pattern. A "%" or "_" inside date also acts as a wildcard.
     */
    public HashMap<String, Object> getTotalSalesOfCurrentDayFromDBForDashboard(String userId, String date) {
        double totalSales = 0;
        double totalBalance = 0;
        int totalSalesEntry = 0;
        int totalAgent = 0;
        int totalKabisig = 0;
        double totalLoyaltyPayment = 0;
        double totalCashPayment = 0;
        ArrayList paymentHash = new ArrayList();
        ArrayList salesEntryIds = new ArrayList();
        HashMap<String, Object> myHashMap = new HashMap<>();

        if(isTableExists("sales_order")) {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            String rawQuery = "select * from sales_order WHERE sales_type2 = ? AND user_id = ? AND dated_at LIKE ?";
            Cursor cursorSO = readableDatabase.rawQuery(rawQuery,new String[]{"entry",userId,"%"+date+"%"});
            Gson gson = new Gson();

            while(cursorSO.moveToNext()) {
                String json = cursorSO.getString(cursorSO.getColumnIndex("json"));
                SOWithProduct2 item = gson.fromJson(json, SOWithProduct2.class);

                HashMap<String, String> mapper = new HashMap<>();
                mapper.put("sales_entry_id", item.getId());
                // The per-entry amount is cash plus loyalty, not total_amount.
                mapper.put("amount", String.valueOf(item.getCash() + item.getTotal_loyalty()));
                paymentHash.add(mapper);

                salesEntryIds.add(item.getId());

                totalLoyaltyPayment += item.getTotal_loyalty();
                totalSales += item.getTotal_amount();

                // Each row lands in at most one bucket: kabisig, agent (agent or delivery), or
                // instore without a sales order. Other platforms count toward total_sales only. A
                // null platform throws here.
                if(item.getPlatform().equals("kabisig")) {
                    ++totalKabisig;
                } else if(item.getPlatform().equals("agent") || item.getPlatform().equals("delivery")) {
                    ++totalAgent;
                } else if(item.getPlatform().equals("instore") && !(item.getSales_order_id() != null && !item.getSales_order_id().equals(""))) {
                    ++totalSalesEntry;
                }
            }

            if(!cursorSO.isClosed()) {
                cursorSO.close();
            }
        } else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1,2);
        }

        // Rounds to two decimals before storing, e.g. 10.456 becomes "10.46" and then 10.46.
        DecimalFormat df = new DecimalFormat("#.00");
        totalSales = Double.parseDouble(df.format(totalSales));
        totalBalance = Double.parseDouble(df.format(0.0));

        // se_ids and se_payment_hash are List.toString text, e.g. "[a, b]", not JSON. total_entry,
        // se_kabisig and se_agent are Strings, while the totals are Doubles.
        myHashMap.put("se_ids", salesEntryIds.toString());
        myHashMap.put("total_sales", totalSales);
        myHashMap.put("total_entry", String.valueOf(totalSalesEntry));
        myHashMap.put("se_payment_hash", paymentHash.toString());
        // In this method se_balance and total_cash_payment are always 0.
        myHashMap.put("se_balance", totalBalance);
        myHashMap.put("se_kabisig", String.valueOf(totalKabisig));
        myHashMap.put("se_agent", String.valueOf(totalAgent));
        myHashMap.put("total_loyalty_payment", totalLoyaltyPayment);
        myHashMap.put("total_cash_payment", totalCashPayment);
        Log.d(TAG, "getTotalSalesFromDB>>>totalSales\t" + totalSales + " for " + totalSalesEntry + " entry");
        Log.d(TAG, "getTotalSalesFromDB>>>totakKabisig\t" + totalKabisig);
        Log.d(TAG, "getTotalSalesFromDB>>>totalAgent\t" + totalAgent);
        Log.d(TAG, "getTotalSalesFromDB>>>HASH\t" + myHashMap);
        return myHashMap;
    }

    /**
     * Same row filter as the dashboard totals, but every matched row counts toward total_entry and
     * cash is summed. Only total_sales is rounded; the loyalty and cash totals are not.
     */
    public HashMap<String, Object> getTotalSalesOfCurrentDayFromDB(String userId, String date) {
        double totalAmount = 0;
        int totalSalesEntry = 0;
        double totalLoyaltyPayment = 0;
        double totalCashPayment = 0;
        ArrayList paymentHash = new ArrayList();
        ArrayList salesEntryIds = new ArrayList();
        HashMap<String, Object> myHashMap = new HashMap<>();

        if(isTableExists("sales_order")) {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            String rawQuery = "select * from sales_order WHERE sales_type2 = ? AND user_id = ? AND dated_at LIKE ?";
            Cursor cursorSO = readableDatabase.rawQuery(rawQuery,new String[]{"entry",userId,"%"+date+"%"});
            Gson gson = new Gson();

            while(cursorSO.moveToNext()) {
                String json = cursorSO.getString(cursorSO.getColumnIndex("json"));
                SOWithProduct2 item = gson.fromJson(json, SOWithProduct2.class);

                HashMap<String, String> mapper = new HashMap<>();
                mapper.put("sales_entry_id", item.getId());
                mapper.put("amount", String.valueOf(item.getCash() + item.getTotal_loyalty()));
                paymentHash.add(mapper);

                salesEntryIds.add(item.getId());

                totalCashPayment += item.getCash();
                totalLoyaltyPayment += item.getTotal_loyalty();
                totalAmount += item.getTotal_amount();

                ++totalSalesEntry;
            }

            if(!cursorSO.isClosed()) {
                cursorSO.close();
            }
        } else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1,2);
        }

        DecimalFormat df = new DecimalFormat("#.00");
        totalAmount = Double.parseDouble(df.format(totalAmount));

        myHashMap.put("se_ids", salesEntryIds.toString());
        myHashMap.put("total_sales", totalAmount);
        myHashMap.put("total_entry", String.valueOf(totalSalesEntry));
        myHashMap.put("se_payment_hash", paymentHash.toString());
        myHashMap.put("total_loyalty_payment", totalLoyaltyPayment);
        myHashMap.put("total_cash_payment", totalCashPayment);
        Log.d(TAG, "getTotalSalesFromDB>>>totalSales\t" + totalAmount + " for " + totalSalesEntry + " entry");
        return myHashMap;

    }

    //get XREADING rows, filtered by date and user when a date is given
    public ArrayList<XZReading> getXreading(String date, String userID) {
        XZReading XreadingDate = new XZReading();


        ArrayList<XZReading> xreadingArray = new ArrayList<>();

        if(isTableExists("xreading")) {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            String rawQuery = "select * from xreading";
            String whereClause = " where date = ? AND user_id = ?";
            // With a null date every row is returned and userID is ignored. A null userID becomes
            // the text "null" in the filter.
            Cursor cursor = readableDatabase.rawQuery(date == null ? rawQuery : rawQuery + whereClause,
                    date == null ? null : new String[]{date, String.valueOf(userID)});
            Gson gson = new Gson();

            while(cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                XreadingDate = gson.fromJson(json, XZReading.class);

                xreadingArray.add(XreadingDate);
            }

            if(!cursor.isClosed()) {
                cursor.close();
            }
        } else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1,2);
        }

        return xreadingArray;
    }

    //get XREADING rows of the given date that have no reference id yet
    public ArrayList<XZReading> getALLXreading(String date) {
        ArrayList<XZReading> ReadingsArray = new ArrayList<>();
        if(isTableExists("xreading")) {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            String rawQuery = "select * from xreading";
            String whereSynced = " where date = ? and reference_id IS NULL";
            // A null date is searched as the text "null".
            Cursor cursor = readableDatabase.rawQuery(rawQuery + whereSynced, new String[]{String.valueOf(date)});
            Gson gson = new Gson();

            while(cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                ReadingsArray.add(gson.fromJson(json, XZReading.class));
            }

            if(!cursor.isClosed()) {
                cursor.close();
            }
        } else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1,2);
        }
        return ReadingsArray;
    }
    //returns latest XReading
    public XZReading XZReadingLatest(String tblName) {
        XZReading companyInfoNew = new XZReading();

        if(isTableExists(tblName)) {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            String rawQuery = "select * from " + tblName  + " ORDER BY reading_date DESC LIMIT 1";
            Cursor cursor = readableDatabase.rawQuery(rawQuery,null);

            Gson gson = new Gson();

            while(cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                companyInfoNew = gson.fromJson(json, XZReading.class);

            }

            if(!cursor.isClosed()) {
                cursor.close();
            }
        } else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1,2);
        }

        return companyInfoNew;

    }

    public HashMap<String, Object> getExtruckCollections(List<String> number) {
        String se_ids = "";
        double total_collection = 0;
        int i = 0;

        for(String id : number) {
            // Single quotes are doubled so an id stays one SQL literal, e.g. [a, b'c] becomes
            // 'a','b''c'.
            se_ids += "'" + String.valueOf(id).replace("'", "''") + "'";

            if(++i < number.size()) {
                se_ids += ",";
            }
        }

        HashMap<String, Object> myHashMap = new HashMap<>();

        if(isTableExists("collection")) {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            // An empty id list gives "IN ()", which SQLite accepts and matches nothing, so
            // total_collection is 0.
            String rawQuery = "select * from collection where sales_entry_id"
                    + " IN (" + se_ids + ") ";
            Cursor cursorCollections = readableDatabase.rawQuery(rawQuery, null);
            Gson gson = new Gson();

            while (cursorCollections.moveToNext()) {
                String json = cursorCollections.getString(cursorCollections.getColumnIndex("json"));
                com.fentenor.businesspack_db.model.Collection item = gson.fromJson(json, com.fentenor.businesspack_db.model.Collection.class);
                total_collection += item.getAmount();
            }

            if (!cursorCollections.isClosed()) {
                cursorCollections.close();
            }
        } else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 13,46);
        }

        myHashMap.put("total_collection", total_collection);

        return myHashMap;
    }

    /**
     * Opens the writable database on first use and keeps it in mDatabase for later calls.
     */
    public int getVersion() {

        if(mDatabase == null) {
            mDatabase = getWritableDatabase();
        }

        return mDatabase.getVersion();

    }

    public void forceUpdate(int version) {

        onUpgrade(mDatabase, version, 46);

    }

    public int insertStoreInfo(ArrayList<JsonObject> jsonObject) {

        return insertGenericJson(jsonObject, "store_info", null, null, new String[]{"store_id"}, null, null, null);
    }

    /**
     * Returns the json of the last row, or "" when the table is empty or absent.
     */
    public String getStoreInfo() {
        String json = "";

        if(isTableExists("store_info")) {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            String rawQuery = "select * from store_info";
            Cursor cursor = readableDatabase.rawQuery(rawQuery, null);

            while(cursor.moveToNext()) {
                json = cursor.getString(cursor.getColumnIndex("json"));
            }

            if(!cursor.isClosed()) {
                cursor.close();
            }
        } else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 13,46);
        }

        return json;
    }

    public List<HashMap<String, Object>> getStoreInfoNew(){
        List<HashMap<String, Object>> dataList = new ArrayList<>();
        HashMap<String, Object> storeInfo = new HashMap<>();

        if(isTableExists("store_info")) {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            String rawQuery = "select * from store_info";
            Cursor cursor = readableDatabase.rawQuery(rawQuery, null);

            while(cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                Type type = new TypeToken<HashMap<String, Object>>(){}.getType();

                // Gson maps JSON numbers in an Object-valued map to Double, so an id of 5 comes
                // back as 5.0.
                storeInfo = new Gson().fromJson(json, type);
                dataList.add(storeInfo);
            }
        } else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 13,46);
        }

        return dataList;
    }

    public List<HashMap<String, Object>> getProfile(){
        List<HashMap<String, Object>> dataList = new ArrayList<>();
        HashMap<String, Object> storeInfo = new HashMap<>();

        if(isTableExists("profile")) {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            String rawQuery = "select * from profile";
            Cursor cursor = readableDatabase.rawQuery(rawQuery, null);

            while(cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                Type type = new TypeToken<HashMap<String, Object>>(){}.getType();

                // Gson maps JSON numbers in an Object-valued map to Double, so an id of 5 comes
                // back as 5.0.
                storeInfo = new Gson().fromJson(json, type);
                dataList.add(storeInfo);
            }
        } else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 13,46);
        }

        return dataList;
    }

    public void rundbscript(File dbsql) throws IOException {
        SQLiteDatabase db = getWritableDatabase();
        int bytesExecuted = executeDBScript(mContext, dbsql, db);
        Log.d(TAG, "rundbscript > " + bytesExecuted + " lines executed");
    }

    /**
     * Each line of the file is run as one complete statement, so a statement split across lines
     * fails piece by piece.
     */
    public int executeDBScript(Context context,
                               File dbsql, SQLiteDatabase db) throws IOException {
        FileInputStream inputStream = new FileInputStream(dbsql);
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
        int executedSqlLines = 0;
        String line = "";

        Log.d("INSERT READER 2", "executeDBScript .ready() >> " + br.ready());

        while (br.ready()) {

            line = br.readLine();


            if(line.contains("storewheel_inventory")) {
                Log.d("DROPSMT" , ">>" + line);
            }

            if (line == null) {
                Log.d("DROPSMT", " NULL LINE CONTINUE LOOP ");
                continue;
            }

            try {
                db.execSQL(line);

            } catch (SQLiteException e) {

                // A failing statement is logged and skipped, so the rest of the script still runs.
                Log.d("SQL ERROR", e.getMessage() );
            }

            // Lines that failed are counted as well.
            executedSqlLines++;
        }
        br.close();

        return executedSqlLines;
    }

    public ArrayList<SOWithProduct2> getSalesOrderUsingIds(ArrayList<String> soIds) {
        ArrayList<SOWithProduct2> salesOrders = new ArrayList<>();

        if(isTableExists("sales_order")) {

            SQLiteDatabase readableDatabase = getReadableDatabase();

            String rawQuery = "SELECT * FROM sales_order WHERE s_id IN (";
            List<String> placeholders = new ArrayList<>();
            for (String soId : soIds) {
                // Quotes are doubled as in getExtruckCollections. An empty list gives "IN ()" and
                // returns no orders.
                placeholders.add("'"+String.valueOf(soId).replace("'", "''")+"'");
            }
            rawQuery += TextUtils.join(", ", placeholders);
            rawQuery += ") ";
            // Newest orders come first.
            rawQuery += " ORDER BY dated_at DESC ";


            Cursor cursor = readableDatabase.rawQuery(rawQuery, null);
            Gson gson = new Gson();

            while (cursor.moveToNext()) {

                String json = cursor.getString(cursor.getColumnIndex("json"));
                SOWithProduct2 singleSO = gson.fromJson(json, SOWithProduct2.class);
                salesOrders.add(singleSO);

            }

            if(!cursor.isClosed()) {
                cursor.close();
            }

        } else {

            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);

        }

        Log.d(TAG, "Fetched " + salesOrders.size() + " INA salesorders.") ;

        return salesOrders;
    }


}
