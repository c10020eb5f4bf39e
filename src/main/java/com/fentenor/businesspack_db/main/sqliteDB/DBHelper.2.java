package com.fentenor.businesspack_db.main.sqliteDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.promo.Promo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the app's SQLite database and moves data into it: it runs SQL read line by line from raw
 * resources, fills newly added columns from each row's stored json, and upserts promos, inventory
 * and customers.
 */
public class DBHelper extends SQLiteOpenHelper {
    private String TAG = "DBHelper";
    private SQLiteDatabase mDatabase;

    /**
     * Parallel lists filled by checkWhatTable: columns.get(i) is the column added to
     * tables.get(i). Both are replaced on every call.
     */
    public List<String> tables;
    public List<String> columns;


    public void checkWhatTable(Context context, int version) throws IOException {
        // Opened once and then reused by later calls.
        if(mDatabase == null)
            mDatabase = this.getWritableDatabase();

        tables = new ArrayList<>();
        columns = new ArrayList<>();

        // The version argument is used directly as a raw resource id, not as a number.
        InputStream rawrES = context.getResources().openRawResource(version);
        BufferedReader reader = new BufferedReader(new InputStreamReader(rawrES));
        String line;

        // Collect table and column names from "ALTER TABLE <table> ADD <`column`>" lines
        while(reader.ready()) {
            line = reader.readLine();

            // For "ALTER TABLE customer ADD `terms` TEXT" the split gives words[2] = "customer"
            // and words[4] = "`terms`". Dropping the first and last character gives "terms". Each
            // such line must put single spaces between its words and wrap the column name in one
            // quote character on each side.
            String[] words = line.split(" ");
            if(line.contains("ALTER") && line.contains("ADD")){
                String table = words[2];
                String column = words[4].substring(1, words[4].length() - 1);
                tables.add(table);
                columns.add(column);
            }
        }

        for(int i = 0; i < tables.size(); i++){
            Log.d("TABLE " + i + ":", tables.get(i));
            Log.d("COLUMN " + i + ":", columns.get(i));
        }

        // A failed prefill is only logged, so the caller never sees it.
        try {
            prefillData(mDatabase);
        } catch (Exception e){
            Log.d("prefilldata","Failed filling data");
            e.printStackTrace();
        }
    }

    private void prefillData(SQLiteDatabase db)  throws JSONException {
        try {

            // One transaction covers every table and the version bump. Any exception reaching the
            // outer catch skips setTransactionSuccessful, so endTransaction rolls back all updates
            // made so far.
            db.beginTransaction();

            for(int i = 0; i < tables.size(); i++){
                ArrayList<String> dataBeforeAlter = new ArrayList<>();
                ArrayList<String> jsons = new ArrayList<>();

                // Each table read here must have a "json" column.
                String query = "select json from " + tables.get(i);
                Cursor c = db.rawQuery(query, null);

                while(c.moveToNext()){
                    JSONObject obj = new JSONObject(c.getString(c.getColumnIndex("json")));
                    jsons.add(c.getString(c.getColumnIndex("json")));
                    // JSONObject.get throws when the key is missing. One row whose json lacks the
                    // new column therefore aborts the whole prefill.
                    dataBeforeAlter.add(obj.get(columns.get(i)).toString());
                    Log.d("THE JSON>>>>>>>>>>>", c.getString(c.getColumnIndex("json")));
                }

                // Copy each value from the stored json into the newly added column
                for (int j = 0; j < dataBeforeAlter.size(); j++) {
                    Log.d("i", ""+ i);
                    Log.d("j", ""+ j);

                    ContentValues customerAfter = new ContentValues();
                    customerAfter.put(columns.get(i), dataBeforeAlter.get(j));

                    Log.d("INSERT>>>>>>", dataBeforeAlter.get(j));


                    try {
                        // Rows are matched by their full json text. Rows holding identical json
                        // all receive the same value.
                        int r = db.update(tables.get(i), customerAfter, "json=?", new String[]{jsons.get(j)});
                        Log.d("res", "" + r);
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

            // Raises db_old_version by one on each run, and only while it is below 46. Once it
            // reaches 46 it stays there.
            if(getOldMigrateVersion() < 46){
                ContentValues dbmigrate = new ContentValues();
                dbmigrate.put("db_old_version", getOldMigrateVersion() + 1);

                db.update("db_migration", dbmigrate, "db_key='db_migration_key'",null);
            }

            // Reached only if no exception escaped, so the bump above commits together with the
            // column fills.
            db.setTransactionSuccessful(); // Commit

        } catch (Exception e){
            e.printStackTrace();

        } finally {
            db.endTransaction();
        }
    }
    private void executeDBfromFile(Context context, int version, SQLiteDatabase db){
        try {

            createTables(context, version, db);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each line of the resource is run as one statement, so no SQL statement may span lines.
     */
    public int createTables(Context context, int filename, SQLiteDatabase db) throws IOException {
        InputStream rawrES = context.getResources().openRawResource(filename);
        BufferedReader reader = new BufferedReader(new InputStreamReader(rawrES));


        Log.d("INSERT READER 2", ".ready() >> " + reader.ready());

        int i = 0;
        while(reader.ready()) {
            String lines = reader.readLine();
            // Skips a null line instead of passing it to execSQL.
            if(lines == null){
                Log.d("DROPSMT", " NULL LINE CONTINUE LOOP ");
                continue;
            }

                try {
                    // A failing statement, such as creating a table that already exists, is
                    // ignored, and the rest of the file still runs.
                    db.execSQL(lines);
                } catch (SQLiteException e){
                }
                // Counts every line attempted, including ones that failed.
                i++;

        }

        reader.close();
        return i;
    }

    public boolean isAlterExists(Context context, int version) throws IOException{
        // Resolves the resource by name, e.g. version 12 looks up "db_v12". An unknown name yields
        // id 0, and openRawResource then throws Resources.NotFoundException.
        int resid = context.getResources().getIdentifier("db_v"+version,"raw", context.getPackageName());

        InputStream rawrES = context.getResources().openRawResource(resid);
        BufferedReader reader = new BufferedReader(new InputStreamReader(rawrES));
        String line;

        while(reader.ready()) {
            line = reader.readLine();

            // Returns on the first line containing both words. A file with no such line returns
            // false.
            if(line.contains("ALTER") && line.contains("ADD")){
                return true;
            }
        }

        return false;
    }


    private void insertAppData(){
        SQLiteDatabase db = this.getWritableDatabase();

        // Does nothing if app_data does not exist yet.
        if (isTableExists("app_data")) {
            String query = "select * from app_data";
            Cursor cursor = db.rawQuery(query, null);

            db.beginTransaction();
            try {
                ContentValues app_data = new ContentValues();

                // Inserts the default row only when the table is empty, so repeated calls never
                // add a second row.
                if(cursor.getCount() < 1) {
                    app_data.put("row_id", true);
                    app_data.put("is_trusted", false);
                    app_data.put("has_trusted", false);
                    long inset = db.insertOrThrow("app_data", null, app_data);
                    Log.d("Insert>>", "" + inset);
                }

                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    public  int insertAssetStatus(ArrayList<JsonObject> AssetStatus){
        return insertGenericJson(AssetStatus, "asset_status", null, null, new String[]{"value"}, null, null, new String[]{"is_unbind"});
    }

    public int insertAssetTypes(ArrayList<JsonObject> assetTypes){
        return insertGenericJson(assetTypes, "asset_types", null, null, new String[]{"asset_type_id"}, null, null, new String[]{"asset_type", "created_at"});
    }


    public int insertAssetRemarks(ArrayList<JsonObject> assetRemarks){
        return insertGenericJson(assetRemarks, "asset_remarks", null, null, new String[]{"asset_remarks_id"}, null, null, new String[]{"remarks", "created_at"});
    }

    /**
     * Keeps a single db_migration row under the key db_migration_key.
     */
    public void insertDbMigration(){
        SQLiteDatabase db = this.getWritableDatabase();

        if (isTableExists("db_migration")) {
            String query = "select * from db_migration";
            Cursor cursor = db.rawQuery(query, null);

            db.beginTransaction();
            try {
                ContentValues dbmigration = new ContentValues();

                // On the first run both versions start at 46.
                if(cursor.getCount() < 1) {
                    dbmigration.put("db_key", "db_migration_key");
                    dbmigration.put("db_version", 46);
                    dbmigration.put("db_old_version", 46);
                    long inset = db.insertOrThrow("db_migration", null, dbmigration);
                    Log.d("DK insert>>", "" + inset);
                } else {
                    dbmigration.put("db_version", 46);
                    long update = db.update("db_migration", dbmigration, "db_key='db_migration_key'",null);
                    Log.d("DK update>>", "" + update);
                }

                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    public int insertPromo(Promo promo) {
       if(isTableExists("promos")){
           SQLiteDatabase db = this.getWritableDatabase();
           db.beginTransaction();
           try {
               ContentValues values = new ContentValues();
               values.put("promo_id", promo.getPromo_id());
               // parseDouble throws NumberFormatException on a non-numeric budget. Only
               // SQLiteConstraintException is caught below, so it propagates, and endTransaction
               // rolls back.
               values.put("budget", Double.parseDouble(promo.getBudget()));
               values.put("promo_number", promo.getPromo_number());
               values.put("json", new Gson().toJson(promo));
               values.put("store_budget", Double.valueOf(promo.getStore_budget()));
               values.put("store_claimed", Double.valueOf(promo.getStore_claimed()));
               values.put("promo_type",promo.getPromo_type());
               values.put("active_dated_at",promo.getActive_dated_at());
               values.put("expiry_dated_at",promo.getExpiry_dated_at());
               values.put("redemption",promo.getRedemption());
               values.put("status", promo.getStatus());
               values.put("customer_id", new Gson().toJson(promo.getCustomer_id()));

              try{
                  db.insertOrThrow("promos", null, values);

              } catch (SQLiteConstraintException cn){
                  String store_claimed;
                  String sql = "select * from promos where promo_id=?";
                  Cursor cursor = db.rawQuery(sql, new String[]{promo.getPromo_id()});
                  while (cursor.moveToNext()){
                      // promo_id is the match key, and store_claimed is left out so the value
                      // already stored on the device is kept.
                      values.remove("promo_id");
                      values.remove("store_claimed");
                      store_claimed = cursor.getString(cursor.getColumnIndex("store_claimed"));
                      Double.parseDouble(store_claimed);

                      db.update("promos", values, "promo_id=?", new String[]{promo.getPromo_id()});
                  }

                  if (!cursor.isClosed()) {
                      cursor.close();
                  }

                  Log.d(TAG, "error >>>> " + cn);
              }

               db.setTransactionSuccessful();
           } catch (SQLiteConstraintException cn){
               Log.d(TAG, "error >>>> " + cn);
           }finally {
               db.endTransaction();
           }
       }
       // Always returns 0, whether the promo was inserted, updated or skipped.
       return 0;
    }

    public int insertInventory(List<Inventory> inventories) {
        int count = 0;
        if(isTableExists("inventory")){
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            try {
                for(int i = 0; i < inventories.size(); i++){
                    ContentValues content = new ContentValues();
                    Inventory inv = inventories.get(i);

                    content.put("batch_no", inv.getBatch_no());
                    content.put("category", inv.getCategory());
                    content.put("company", inv.getCompany());
                    content.put("description", inv.getDescription());
                    content.put("consignment_qty", Integer.valueOf(inv.getConsignment_qty()));
                    content.put("expired_at", inv.getExpired_at());
                    content.put("last_date_purchased", inv.getLast_date_purchased());
                    content.put("last_price", inv.getLast_price());
                    content.put("location", inv.getLocation());
                    content.put("qty", inv.getQuantity());
                    content.put("reserved", Integer.valueOf(inv.getReserved()));
                    content.put("sku", inv.getSku());
                    content.put("srp", inv.getSrp());
                    content.put("Unit", inv.getUnit());
                    content.put("subtotal", inv.getSubtotal());
                    try {
                        // Upsert by sku: a constraint conflict turns the insert into an update of
                        // the row with the same sku.
                        db.insertOrThrow("inventory", null, content);

                    } catch (SQLiteConstraintException e) {
                        db.update("inventory", content, "sku=?", new String[]{String.valueOf(inv.getSku())});

                    }
                    // Counts every item processed, whether it was inserted or updated.
                    count++;
                }

                db.setTransactionSuccessful();
            } catch (SQLiteConstraintException cn){
                Log.d(TAG, "error >>>> " + cn);
            } finally {
                db.endTransaction();
            }
        }
        return count;
      }

    public int insertInventoryAdmin(List<Inventory> inventories) {
        int count = 0;
        if(isTableExists("inventory")){
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            try {
                // Writes a different column set from insertInventory, but uses the same sku-based
                // upsert.
                for(int i = 0; i < inventories.size(); i++){
                    ContentValues content = new ContentValues();
                    Inventory inv = inventories.get(i);

                    content.put("batch", inv.getBatch_no());
                    content.put("category", inv.getCategory());
                    content.put("company", inv.getCompany());
                    content.put("description", inv.getDescription());
                    content.put("location", inv.getLocation());
                    content.put("location_type", inv.getLocation());
                    content.put("qty", inv.getQuantity());
                    content.put("sku", inv.getSku());
                    content.put("Unit", inv.getUnit());
                    content.put("par", inv.getUnit());
                    try {
                        db.insertOrThrow("inventory", null, content);

                    } catch (SQLiteConstraintException e) {
                        db.update("inventory", content, "sku=?", new String[]{String.valueOf(inv.getSku())});

                    }
                    count++;
                }

                db.setTransactionSuccessful();
            } catch (SQLiteConstraintException cn){
                Log.d(TAG, "error >>>> " + cn);
            } finally {
                db.endTransaction();
            }
        }
        return count;
    }

    public int insertCustomer(List<Customer> customers){
        int count = 0;
        if (isTableExists("customer")){
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            try {

                // Every getter used below must return a non-null String, because isEmpty() is
                // called on each one.
                for(int i = 0; i < customers.size(); i++){
                    ContentValues cv = new ContentValues();
                    Customer customer = customers.get(i);

                    // An empty value is stored as the two-character text '' rather than as an
                    // empty string. ContentValues binds the value, so the quotes are kept
                    // literally.
                    cv.put("payment_type", (customer.getPayment_type().isEmpty() ? "''" : customer.getPayment_type()));
                    cv.put("firstname", customer.getFirstname().isEmpty() ? "''" : customer.getFirstname());
                    cv.put("lastname", customer.getLastname().isEmpty() ? "''" : customer.getLastname());
                    cv.put("company_address", "''");
                    cv.put("company_id", customer.getCompany_id().isEmpty() ? "''" : customer.getCompany_id());
                    cv.put("branch_id", customer.getBranch_id().isEmpty() ? "''" : customer.getBranch_id());
                    cv.put("branch_name", customer.getBranch_name().isEmpty() ? "''" : customer.getBranch_name());
                    cv.put("company", customer.getCompany().isEmpty() ? "''" : customer.getCompany());
                    cv.put("company_city", customer.getCompany_city().isEmpty() ? "''" : customer.getCompany_city());
                    cv.put("company_name", customer.getCompany_name().isEmpty() ? "''" : customer.getCompany_name());
                    cv.put("customer_email", customer.getCustomer_email().isEmpty() ? "''" : customer.getCustomer_email());
                    cv.put("customer_landline", customer.getCustomer_landline().isEmpty() ? "''" : customer.getCustomer_landline());
                    cv.put("customer_department", customer.getCustomer_department().isEmpty() ? "''" : customer.getCustomer_department());
                    cv.put("customer_fax", customer.getCustomer_fax().isEmpty() ? "''" : customer.getCustomer_fax());
                    cv.put("customer_mobile", customer.getCustomer_mobile().isEmpty() ? "''" : customer.getCustomer_mobile());
                    cv.put("customer_id", customer.getCustomer_id().isEmpty() ? "''" : customer.getCustomer_id());
                    cv.put("customer_position", customer.getCustomer_position().isEmpty() ? "''" : customer.getCustomer_position());
                    cv.put("customer_code", customer.getCustomer_code().isEmpty() ? "''" : customer.getCustomer_code());
                    cv.put("default_address", customer.getDefault_address().isEmpty() ? "''" : customer.getDefault_address());
                    cv.put("default_city", customer.getDefault_city().isEmpty() ? "''" : customer.getDefault_city());
                    cv.put("default_address_city", customer.getDefault_address_city().isEmpty() ? "''" : customer.getDefault_address_city());
                    cv.put("approval_status", customer.getApproval_status().isEmpty() ? "''" : customer.getApproval_status());
                    cv.put("last_manual_count", customer.getLast_manual_count().isEmpty() ? "''" : customer.getLast_manual_count());
                    cv.put("mobile_update_status", customer.getMobile_update_status().isEmpty() ? "''" : customer.getMobile_update_status());
                    cv.put("owner_address", customer.getOwner_address().isEmpty() ? "''" : customer.getOwner_address());
                    cv.put("owner_city", customer.getOwner_city().isEmpty() ? "''" : customer.getOwner_city());
                    cv.put("owner_email", customer.getOwner_email().isEmpty() ? "''" : customer.getOwner_email());
                    cv.put("owner_landline", customer.getOwner_landline().isEmpty() ? "''" : customer.getOwner_landline());
                    cv.put("owner_fax", customer.getOwner_fax().isEmpty()? "''" : customer.getOwner_fax());
                    cv.put("owner_mobile", customer.getOwner_mobile().isEmpty() ? "''" : customer.getOwner_mobile());
                    cv.put("owner_name", customer.getOwner_name().isEmpty() ? "''" : customer.getOwner_name());
                    cv.put("employee_id", customer.getEmployeeId().isEmpty() ? "''" : customer.getEmployeeId());
                    cv.put("sales_agent_name", customer.getSales_agent_name().isEmpty() ? "''" : customer.getSales_agent_name());
                    cv.put("status", customer.getStatus().isEmpty() ? "''" : customer.getStatus());
                    cv.put("terms", customer.getTerms().isEmpty() ? "''" : customer.getTerms());
                    cv.put("type", customer.getType().isEmpty() ? "''" : customer.getType());
                    cv.put("w_sales_invoice", customer.getW_sales_invoice().isEmpty() ? "''" : customer.getW_sales_invoice());
                    cv.put("business_type_name", customer.getBusiness_type_name().isEmpty() ? "''" : customer.getBusiness_type_name());
                    cv.put("is_vatable", customer.getIs_vatable().isEmpty() ? "''" : customer.getIs_vatable());
                    cv.put("customer_name", customer.getCustomer_name().isEmpty() ? "''" : customer.getCustomer_name());

                    try {
                        db.insertOrThrow("customer", null, cv);
                    } catch (SQLiteConstraintException e){
                        Log.d(TAG, "error on insert :" + e.getMessage());
                        try {
                            db.update("customer", cv, "customer_id =?", new String[]{customer.getCustomer_id()});
                        } catch (SQLiteConstraintException e1){
                            Log.d(TAG, "error on update :" + e1.getMessage());
                        }
                    }
                    // Counts every customer processed, including ones whose update failed.
                    count++;
                }

                // Only a constraint exception escaping the loop skips the commit. The per-row
                // catches above keep that from happening for insert and update conflicts.
                db.setTransactionSuccessful();
            } catch (SQLiteConstraintException cn){
                Log.d(TAG, "error " + cn);
            } finally {
                db.endTransaction();
            }
        }
        return count;
    }


}
