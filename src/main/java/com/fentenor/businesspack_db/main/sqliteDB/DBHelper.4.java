package com.fentenor.businesspack_db.main.sqliteDB;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.SOWithProduct2;
import com.fentenor.businesspack_db.model.promo.Promo;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Local SQLite store. Most insert methods hand a list of Gson objects to insertGenericJson, naming
 * the table, the key columns, the fixed column/value pairs and the columns to copy from the JSON.
 * Each returns the count that call reports.
 */
public class DBHelper extends SQLiteOpenHelper {
  private SQLiteDatabase mDatabase;
  private String TAG = "DBHelper";

  public int insertConsignment(List<Inventory> jsonObjects, String clientId){
    int count = 0;
    // If the consignment table is absent, nothing is written and 0 is returned. An empty list also
    // returns 0.
    if(isTableExists("consignment")) {
      SQLiteDatabase db = this.getWritableDatabase();
      // All rows go in one transaction. A SQLiteConstraintException skips
      // setTransactionSuccessful, so endTransaction rolls back every row of the batch.
      db.beginTransaction();
      try {
        for (int i = 0; i < jsonObjects.size(); i++) {
          ContentValues cv = new ContentValues();
          Inventory _jsonObj = jsonObjects.get(i);
          cv.put("company", _jsonObj.getCompany());
          cv.put("description", _jsonObj.getDescription());
          cv.put("quantity", _jsonObj.getConsignment_qty()); //quantity = consignment quantity
          cv.put("reserved", _jsonObj.getReserved());
          cv.put("sku", _jsonObj.getSku());
          cv.put("srp", _jsonObj.getSrp());
          cv.put("Unit", _jsonObj.getUnit());
          cv.put("client_id", clientId);

          // A row is identified by client and sku together, so the same sku may exist once per
          // client.
          String whereClause = "client_id = ? AND sku = ?";
          if (insertOrUpdate(db, "consignment", cv, whereClause, new String[]{clientId, _jsonObj.getSku()})) ++count;
        }

        db.setTransactionSuccessful();
      } catch (SQLiteConstraintException e) {
        Log.d(TAG, "error >>>> " + e);
      } finally {
        db.endTransaction();
      }
    }

    return count;
  }

  public int insertDashboardSettings(List<JsonObject> jsonObjects) {
    return insertGenericJson(jsonObjects, "dashboard_settings", "user_id", new ArrayList<>());
  }

  public int insertCollection(List<JsonObject> jsonObjects, String date, String status) {
      // A null status leaves api_status out of the write entirely. A non-null status writes it
      // next to is_synced.
      if(status == null) {
          // The column-name array and value array line up by index: is_synced takes date,
          // api_status takes status. This pairing holds for every call below.
          return insertGenericJson(jsonObjects,
                  "collection",
                  null,
                  null,
                  new String[] {"s_id"},
                  new String[] {"is_synced"},
                  new String[] {date},
                  new String[] {"company_id", "s_id", "sales_entry_id", "created_at"}
          );
      } else {
          return insertGenericJson(jsonObjects,
                  "collection",
                  null,
                  null,
                  new String[] {"s_id"},
                  new String[] {"is_synced", "api_status"},
                  new String[] {date, status},
                  new String[] {"company_id", "s_id", "sales_entry_id", "created_at"}
          );
      }
  }

  /**
   * Passes null for the key columns, unlike insertCollection, which keys rows on s_id.
   */
  public int insertConsignManualCount(List<JsonObject> jsonObjects, String date, String status) {
      if(status == null) {
          return insertGenericJson(jsonObjects,
                  "consignment_manualcount",
                  null,
                  null,
                  null,
                  new String[] {"is_synced"},
                  new String[] {date},
                  new String[] {"s_id", "image_attach"}
          );
      } else {
          return insertGenericJson(jsonObjects,
                  "consignment_manualcount",
                  null,
                  null,
                  null,
                  new String[] {"is_synced", "api_status"},
                  new String[] {date, status},
                  new String[] {"s_id", "image_attach"}
          );
      }
  }

  /**
   * The code argument is written into client_id, and rows are keyed by sku.
   */
  public int insertConsignedProduct(List<JsonObject> jsonObjects, String code) {
    return insertGenericJson(jsonObjects,
            "consignment",
            null,
            null,
            new String[] {"sku"},
            new String[] {"client_id"},
            new String[] {code},
            new String[] {"description", "sku"}
    );
  }

  public int insertSettingsConfig(List<JsonObject> jsonObjects) {
    return insertGenericJson(jsonObjects, "settings_config", "_id", new ArrayList<>());
  }

  public int insertExtruckInventoryStatus(List<JsonObject> jsonObjects, String isExtruckInventoryActivated) {
    Log.d(TAG, "GENERIC JSON: " + new Gson().toJson(jsonObjects));
    return insertGenericJson(jsonObjects,
            "inventory_extruck",
            null,
            null,
            new String[] {"sku"},
            new String[] {"active_status"},
            new String[] {isExtruckInventoryActivated},
            new String[] {"is_deleted", "description", "category_main", "category_sub", "product_type"}
    );
  }

  public int insertStoreOnWheelsInventoryStatus(List<JsonObject> jsonObjects, String isStoreOnWheelsInventoryActivated) {
    return insertGenericJson(jsonObjects,
            "storewheel_inventory",
            null,
            null,
            new String[] {"sku"},
            new String[] {"active_status"},
            new String[] {isStoreOnWheelsInventoryActivated},
            new String[] {"is_deleted", "description"}
    );
  }

  /**
   * These three methods write the same category_table but pass different key columns:
   * category_name, category_main and category_id.
   */
  public int insertCategoryToDb(List<JsonObject> _jsonCategory) {
    return insertGenericJson(_jsonCategory, "category_table", "category_name", new ArrayList<>());
  }

    public int insertCategoryMainToDb(List<JsonObject> _jsonCategory) {
        return insertGenericJson(_jsonCategory, "category_table", "category_main", new ArrayList<>());
    }

    public int insertNewCategoryToDb(List<JsonObject> jsonObjects) {
    return insertGenericJson(jsonObjects,
            "category_table",
            "category_id",
            new ArrayList<>(Arrays.asList("category_main", "category_sub", "product_type"))
    );
  }

  public int insertNUpdateOrderNBookingNoToDb(List<JsonObject> _jsonObj, String option, String orderOrBookNum){
    int countData = 0;
    // option must not be null. Any value other than the two recognised ones writes nothing and
    // returns 0.
    if (option.equals("create_sales_entry")){
      countData = insertGenericJson(_jsonObj,
        "sales_entry_order_no_table",
        null,
        null,
        new String[] {"row_no"},
        new String[] {"order_no"},
        new String[] {orderOrBookNum},
        null
      );
    } else if (option.equals("create_order")){
      countData = insertGenericJson(_jsonObj,
        "order_booking_no_table",
        null,
        null,
        new String[] {"row_no"},
        new String[] {"booking_no"},
        new String[] {orderOrBookNum},
        null
      );
    }

    return countData;
  }

  public int insertGenerateBilling(List<JsonObject> jsonObjects, String sales_order_id, String status) {
      if(status == null) {
          return insertGenericJson(jsonObjects,
                  "generatebilling_submit",
                  null,
                  null,
                  new String[]{"sales_order_id"},
                  new String[]{"is_synced"},
                  new String[]{sales_order_id},
                  new String[]{"sales_entry_id", "dated_at"}
          );
      } else {
          return insertGenericJson(jsonObjects,
                  "generatebilling_submit",
                  null,
                  null,
                  new String[]{"sales_order_id"},
                  new String[]{"is_synced", "api_status"},
                  new String[]{sales_order_id, status},
                  new String[]{"sales_entry_id", "dated_at"}
          );
      }
  }

  public int insertUpdateInventory(List<JsonObject> jsonObjects, String sku, String status){
      if(status == null) {
          return insertGenericJson(jsonObjects,
                  "updateInventory_submit",
                  null,
                  null,
                  new String[]{"sku"},
                  new String[]{"is_synced"},
                  new String[]{sku},
                  null
          );
      } else {
          return insertGenericJson(jsonObjects,
                  "updateInventory_submit",
                  null,
                  null,
                  new String[]{"sku"},
                  new String[]{"is_synced", "api_status"},
                  new String[]{sku, status},
                  null
          );
      }
  }

  public int insertAddInventory(List<JsonObject> jsonObjects, String sku, String status){
      if(status == null) {
         return insertGenericJson(jsonObjects,
                "addInventory_submit",
                null,
                null,
                new String[]{"sku"},
                new String[]{"is_synced"},
                new String[]{sku},
                null
         );
     } else {
         return insertGenericJson(jsonObjects,
                 "addInventory_submit",
                 null,
                 null,
                 new String[]{"sku"},
                 new String[]{"is_synced", "api_status"},
                 new String[]{sku, status},
                 null
         );
     }
  }

  public int insertDynamic_submit(String tablename, List<JsonObject> jsonObjects, String s_id, String status){
      if(status == null) {
          // The inventory submit tables are keyed by sku and all others by s_id. In every branch,
          // the value written to is_synced is whatever the caller passes as s_id.
          if (tablename.equals("updateInventory_submit") || tablename.equals("addInventory_submit")) {
              return insertGenericJson(jsonObjects,
                      tablename,
                      null,
                      null,
                      new String[]{"sku"},
                      new String[]{"is_synced"},
                      new String[]{s_id},
                      null
              );
          } else {
              return insertGenericJson(jsonObjects,
                      tablename,
                      null,
                      null,
                      new String[]{"s_id"},
                      new String[]{"is_synced"},
                      new String[]{s_id},
                      null
              );
          }
      } else {
          if (tablename.equals("updateInventory_submit") || tablename.equals("addInventory_submit")) {
              return insertGenericJson(jsonObjects,
                      tablename,
                      null,
                      null,
                      new String[]{"sku"},
                      new String[]{"is_synced", "api_status"},
                      new String[]{s_id, status},
                      null
              );
          } else {
              return insertGenericJson(jsonObjects,
                      tablename,
                      null,
                      null,
                      new String[]{"s_id"},
                      new String[]{"is_synced", "api_status"},
                      new String[]{s_id, status},
                      null
              );
          }
      }
  }

    /**
     * Without a key argument, rows are matched on sku.
     */
    public int deleteDynamicInventory(String tablename, List<JsonObject> jsonObj){
        return deleteGenericJson(jsonObj, tablename, new String[]{"sku"});
    }

    public int deleteDynamicInventory(String tablename, List<JsonObject> jsonObj, String key){
        return deleteGenericJson(jsonObj, tablename, new String[]{key});
    }

    public int insertDynamicInventory(String tablename, List<JsonObject> jsonObj){
        return insertGenericJson(jsonObj,
                tablename,
                null,
                null,
                new String[] {"sku"},
                null,
                null,
                new String[] {"description"}
        );
    }

    public int insertDynamicInventory(String tablename, List<JsonObject> jsonObj, String key) {
        return insertGenericJson(jsonObj,
                tablename,
                null,
                null,
                new String[] {key},
                null,
                null,
                new String[] {"sku", "description"}
        );
    }

  public int insertLicense(List<JsonObject> jsonObj){
    return insertGenericJson(jsonObj,
            "license",
            null,
            null,
            new String[] {"license_id"},
            null,
            null,
            new String[] {"date", "s_id"}
    );
  }

  /**
   * Writes both is_synced and api_status even when status is null. The target table comes from the
   * caller.
   */
  public int insertXreading(List<JsonObject> jsonObj, String date, String status, String table){
    return insertGenericJson(jsonObj,
            table,
            null,
            null,
            new String[] {"date", "s_id"},
            new String[]{"is_synced", "api_status"},
            new String[]{date, status},
            new String[] {"date", "user_id", "s_id", "reference_id", "reading_date"}
    );
  }

  public int insertPrincipal(List<JsonObject> jsonObj){
    return insertGenericJson(jsonObj,
            "principal",
            null,
            null,
            new String[] {"principal_id"},
            null,
            null,
            new String[] {"principal_code", "principal_name"}
    );
  }

  /**
   * Cart rows are added and removed by sku_label rather than sku.
   */
  public int removeCart(List<JsonObject> jsonObjects){
    return deleteDynamicInventory("cart", jsonObjects, "sku_label");
  }

  public int addCart(List<JsonObject> jsonObjects){
    return insertDynamicInventory("cart", jsonObjects, "sku_label");
  }

  public int insertCashierDaily(List<JsonObject> jsonObj){
    return insertGenericJson(jsonObj,
            "cashier_daily",
            null,
            null,
            new String[] {"s_id"},
            null,
            null,
            new String[] {"user_id",
                          "cash_starting",
                          "cash_ending",
                          "datestamp_starting",
                          "datestamp_ending",
                          "total_sales",
                          "created_at"}
    );
  }

  //profile
  public int insertProfile(List<JsonObject> jsonObjects) {
      return insertGenericJson(jsonObjects,
              "profile",
              null,
              null,
              new String[] {"user_id"},
              null,
              null,
              new String[] {"store_id"}
      );
  }

  public int insertAssetReports(List<JsonObject> jsonObjects, String table) {
    return insertGenericJson(jsonObjects,
            table,
            null,
            null,
            new String[] {"asset_report_id"},
            null,
            null,
            new String[] {"cabinet_status", "status", "isr_code"}
    );
  }

  public int insertPromos(ArrayList<JsonObject> jsonObjects) {
    return insertGenericJson(jsonObjects,
            "promos",
            null,
            null,
            new String[] {"promo_id"},
            null,
            null,
            new String[] {"promo_number",
                    "promo_type",
                    "budget",
                    "store_budget",
                    "store_claimed",
                    "active_dated_at",
                    "expiry_dated_at",
                    "redemption",
                    "status",
                    "customer_id"}
    );
  }

  public double getLoyaltyNotYetSynced(String customer_id, String user_id) {
    double existing_loyalty = 0.0;
    SQLiteDatabase db = this.getReadableDatabase();
    Gson gson = new Gson();
    // is_synced is compared as text. Rows holding NULL fail "<> 'true'" in SQL and are not summed.
    // String.valueOf turns a null id into the text "null".
    Cursor res = db.rawQuery("SELECT json FROM sales_order WHERE is_synced <> 'true' and customer_id=? and user_id=?",
            new String[]{String.valueOf(customer_id), String.valueOf(user_id)});
    // Sums total_loyalty across all unsynced orders. For example, two orders with 1.5 and 2.0 give
    // 3.5. No rows gives 0.0.
    while (res.moveToNext()) {
      SOWithProduct2 orders = gson.fromJson(res.getString(res.getColumnIndex("json")), new TypeToken<SOWithProduct2>() {}.getType());
      existing_loyalty += orders.getTotal_loyalty();
    }
    if (!res.isClosed()) {
      res.close();
    }
    return existing_loyalty;
  }

  public boolean getIsCustomerOrderedPromo(String customerID, String promoId) {
    int counter = 0;
    boolean found = false;
    if(isTableExists("sales_order")) {
      SQLiteDatabase db = this.getReadableDatabase();
      // count(*) always returns exactly one row. Any count above zero means true, and the same
      // substring LIKE matching as in getOfflinePromo applies.
      Cursor res = db.rawQuery("select count(*) as sale from sales_order WHERE customer_id = ? AND promo_id LIKE ?", new String[]{customerID, "%" + promoId + "%"});
      while (res.moveToNext()) counter = res.getInt(0);
      if (!res.isClosed()) res.close();
    } else { Log.d(TAG, "No Found Table"); onUpgrade(mDatabase, 13, 46); }
    if (counter > 0) found = true;

    return found;
  }

  public ArrayList<Promo> getOfflinePromo(String date, String customerId) {
    ArrayList<Promo> array = new ArrayList<>();
    ArrayList<String> promoIds = new ArrayList<>();

    if (isTableExists("promos") && isTableExists("sales_order")) {
      SQLiteDatabase db = this.getReadableDatabase();
      /*compare to promos with sales order with sales_type2 = entry*/
      Cursor res = db.rawQuery("select promo_id from sales_order where customer_id = ? and sales_type2='entry'",
              new String[]{String.valueOf(customerId)});
      while (res.moveToNext()) {
        String promo_id = res.getString(res.getColumnIndex("promo_id"));

        if (promo_id != null && !promo_id.equals("")) {
          Type type = new TypeToken<ArrayList<String>>() {
          }.getType();
          ArrayList<String> promo_ids = new Gson().fromJson(promo_id, type);
          promoIds.addAll(promo_ids);
        }
      }
      Cursor promoRes;
      if (promoIds.size() == 0) {
        // BETWEEN compares the dates as text. date must use the same format as active_dated_at and
        // expiry_dated_at for the range test to hold.
        promoRes = db.rawQuery("select * from promos where ? between active_dated_at and expiry_dated_at and status=?", new String[]{date, "Active"});
        Gson gson = new Gson();
        while (promoRes.moveToNext()) {
          String json = promoRes.getString(promoRes.getColumnIndex("json"));
          Promo newPromo = gson.fromJson(json, Promo.class);
          // Double.parseDouble throws on a null or non-numeric store_budget or store_claimed,
          // which aborts the whole call.
          newPromo.setStore_budget(Double.parseDouble(promoRes.getString(promoRes.getColumnIndex("store_budget"))));
          newPromo.setStore_claimed(Double.parseDouble(promoRes.getString(promoRes.getColumnIndex("store_claimed"))));
          Type type = new TypeToken<List<String>>() {
          }.getType();
          List<String> customerIds = new Gson().fromJson(promoRes.getString(promoRes.getColumnIndex("customer_id")), type);
          newPromo.setCustomer_id(customerIds);
          array.add(newPromo);
        }
      } else {
        /*this wil get all available promos*/
        promoRes = db.rawQuery("select * from promos where ? between active_dated_at and expiry_dated_at and status=?", new String[]{date, "Active"});
        Gson gson = new Gson();
        while (promoRes.moveToNext()) {
          String json = promoRes.getString(promoRes.getColumnIndex("json"));
          Promo newPromo = gson.fromJson(json, Promo.class);
          newPromo.setStore_budget(Double.parseDouble(promoRes.getString(promoRes.getColumnIndex("store_budget"))));
          newPromo.setStore_claimed(Double.parseDouble(promoRes.getString(promoRes.getColumnIndex("store_claimed"))));
          Type type = new TypeToken<List<String>>() {
          }.getType();
          List<String> customerIds = new Gson().fromJson(promoRes.getString(promoRes.getColumnIndex("customer_id")), type);
          newPromo.setCustomer_id(customerIds);
          array.add(newPromo);
        }

        // This cursor is closed here because the loop below reassigns promoRes for each promo id.
        if (!promoRes.isClosed()) {
          promoRes.close();
        }
        for (String promoId : promoIds) {
          String promoKey = String.valueOf(promoId);
          String customerKey = String.valueOf(customerId);
          // The twelve bind values must follow the placeholder order exactly: date first, then
          // promoKey and customerKey for each redemption rule, with date inserted before
          // customerKey for the day, week and month rules.
          promoRes = db.rawQuery("select * from promos where ? between active_dated_at and expiry_dated_at AND status='Active' " +
                  "AND ((redemption = 'One Time Redemption' " +
                  "and not exists (select 1 from sales_order where promo_id like '%' || ? || '%' and date(dated_at) between date(active_dated_at) and date(expiry_dated_at) and customer_id = ?)) " +
                  "OR (redemption = 'Once a day' " +
                  "and not exists (select 1 from sales_order where promo_id like '%' || ? || '%' and date(dated_at) = date(?) and customer_id = ?)) " +
                  "OR (redemption = 'Once a week' " +
                  "and not exists (select 1 from sales_order where promo_id like '%' || ? || '%' and date(dated_at) >= date(?, '-7 days') and customer_id = ?)) " +
                  "OR (redemption = 'Once a month' " +
                  "and not exists (select 1 from sales_order where promo_id like '%' || ? || '%' and date(dated_at) >= date(?, '-1 month') and customer_id = ?) )) ",
                  new String[]{date,
                          promoKey, customerKey,
                          promoKey, date, customerKey,
                          promoKey, date, customerKey,
                          promoKey, date, customerKey});

          // With no row, only the first promo in the list with this id is removed, because of the
          // break.
          if (!promoRes.moveToNext()) {
            for (Iterator<Promo> iterator = array.iterator(); iterator.hasNext(); ) {
              Promo promos = iterator.next();
              if (promos.getPromo_id().equals(promoId)) {
                iterator.remove();
                break;
              }
            }
          } else if (Objects.equals(promoId, promoRes.getString(promoRes.getColumnIndex("promo_id")))) {
            String json = promoRes.getString(promoRes.getColumnIndex("json"));
            Promo newPromo = new Gson().fromJson(json, Promo.class);
            newPromo.setStore_budget(Double.parseDouble(promoRes.getString(promoRes.getColumnIndex("store_budget"))));
            newPromo.setStore_claimed(Double.parseDouble(promoRes.getString(promoRes.getColumnIndex("store_claimed"))));
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> customerIds = new Gson().fromJson(promoRes.getString(promoRes.getColumnIndex("customer_id")), type);
            newPromo.setCustomer_id(customerIds);
            array.add(newPromo);
            break;
          }
        }
      }
      if (!promoRes.isClosed()) {
        promoRes.close();
      }
      if (!res.isClosed()) {
        res.close();
      }
    } else {
      Log.d(TAG, "No Found Table"); onUpgrade(mDatabase, 13, 46);
    }
    return array;
  }

  /*this is for app_data*/
  public String getAppData(String data){
    // Default result when the table, row or value is absent.
    String isResultActive = "false";

    if(isTableExists("app_data")) {
      SQLiteDatabase db = this.getReadableDatabase();
      Cursor cs = db.rawQuery("select * from app_data", null);
      // Only the first row of app_data is read. getColumnIndexOrThrow throws
      // IllegalArgumentException when no column is named data.
      if (cs.moveToFirst()) {
        int isTicketing = cs.getColumnIndexOrThrow(data);
        String isResultThis = cs.getString(isTicketing);
        isResultActive = isResultThis;

        if (!cs.isClosed()) cs.close();
      } else {
        insertAppData();
      }

      // A SQL NULL in the column is reported as "false", the same as a missing table or row.
      if (isResultActive == null)
        isResultActive = "false";
    } else {
      Log.d(TAG, "No Found Table"); onUpgrade(mDatabase, 13, 46);
    }

    return isResultActive;
  }
public HashMap<String, String> getAccountNumber(String store_id) {
  HashMap<String, String> accountNumber = new HashMap<>();

  if(isTableExists("store_info")){
    SQLiteDatabase db = this.getReadableDatabase();
    Cursor cs = db.rawQuery("select * from store_info where store_id=?", new String[]{String.valueOf(store_id)});

    // Each row writes into the same map, so a later row overwrites an earlier row's key. Rows of
    // different kinds can leave both "gcash" and "maya" present. No rows gives an empty map.
    while (cs.moveToNext()) {
      Type jsonObjectType = new com.google.gson.reflect.TypeToken<JsonObject>() {
      }.getType();
      JsonObject jsonObject = new com.google.gson.Gson().fromJson(cs.getString(cs.getColumnIndex("json")), jsonObjectType);

      // GCash takes precedence. The PayMaya number is used only when verified_gcash is absent or
      // JSON null.
      if (jsonObject.get("verified_gcash") != null && !jsonObject.get("verified_gcash").isJsonNull()) {
        String number = jsonObject.get("verified_gcash").getAsString();
        accountNumber.put("gcash", number);
      } else if (jsonObject.get("verified_paymaya") != null && !jsonObject.get("verified_paymaya").isJsonNull()) {
        String number = jsonObject.get("verified_paymaya").getAsString();
        accountNumber.put("maya", number);
      } else {
        // "none" maps to an empty string when neither number is present.
        accountNumber.put("none", "");
      }
    }
  } else { Log.d(TAG, "No Found Table"); onUpgrade(mDatabase, 13, 46); }
  return accountNumber;
}

  public ArrayList<String> getAssetRemarks() {
    ArrayList<String> array = new ArrayList<>();
    if(isTableExists("asset_remarks")){
      SQLiteDatabase db = this.getReadableDatabase();
      Cursor res = db.rawQuery("select * from asset_remarks", null);

      while (res.moveToNext()) {
        String remarks = res.getString(res.getColumnIndex("remarks"));
        array.add(remarks);
      }
    } else { Log.d(TAG, "No Found Table"); onUpgrade(mDatabase, 13, 46); }

    return array;
  }

  public ArrayList<String> getAssetTypes() {
    ArrayList<String> array = new ArrayList<>();
    if(isTableExists("asset_types")){
      SQLiteDatabase db = this.getReadableDatabase();
      Cursor res = db.rawQuery("select * from asset_types", null);

      while (res.moveToNext()) {
        String assetTypes = res.getString(res.getColumnIndex("asset_type"));
        array.add(assetTypes);
      }
    } else { Log.d(TAG, "No Found Table"); onUpgrade(mDatabase, 13, 46); }

    return array;
  }

  public ArrayList<String> getAssetStatus() {
    ArrayList<String> array = new ArrayList<>();
    if(isTableExists("asset_status")){
      SQLiteDatabase db = this.getReadableDatabase();
      Cursor res = db.rawQuery("select * from asset_status", null);

      while (res.moveToNext()) {
        String remarks = res.getString(res.getColumnIndex("value"));
        array.add(remarks);
      }
    } else { Log.d(TAG, "No Found Table"); onUpgrade(mDatabase, 13, 46); }

    return array;
  }

  public JsonArray getDrafts(String userId) {
    SQLiteDatabase db = this.getReadableDatabase();
    JsonArray array = new JsonArray();

    if(isTableExists("drafts")){
      // A row whose json fails to parse ends the loop. The drafts collected before it are still
      // returned.
      try {
        Cursor res = db.rawQuery("select json from drafts where user_id=?", new String[]{String.valueOf(userId)});
        while (res.moveToNext()) {
          JsonObject newObj = new JsonParser().parse(res.getString(res.getColumnIndex("json"))).getAsJsonObject();
          array.add(newObj);
        }

        Log.d(TAG, "" + array.toString());
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else { Log.d(TAG, "No Found Table"); onUpgrade(mDatabase, 13, 46); }

    return array;
  }
}
