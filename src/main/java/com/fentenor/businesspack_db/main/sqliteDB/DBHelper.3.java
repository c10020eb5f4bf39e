package com.fentenor.businesspack_db.main.sqliteDB;

import android.content.ContentValues;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.google.gson.JsonObject;
import com.fentenor.businesspack_db.model.CurrentSales;
import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.businesspack_db.model.ProductDetailForSO;
import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * SQLite writer that turns lists of model objects or JSON objects into rows of named tables. Most
 * methods hand off to insertGenericJson, passing table name, key columns, fixed column/value pairs
 * and field lists. Each method returns an int count.
 */
public class DBHelper extends SQLiteOpenHelper {
    private String TAG = DBHelper.class.getSimpleName();

    // Customer In store
    public  int insertCustomerInstore(List<Customer> customerList){
        int x = 0;
        if(isTableExists("customerinstore")){
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            int count = 0;
            try{
                for (int i=0; i < customerList.size(); i++) {
                    ContentValues cv = new ContentValues();
                    Customer myCustomer = customerList.get(i);
                    // Each getter used with isEmpty must not return null. A null throws
                    // NullPointerException, and because the transaction is then never marked
                    // successful, every customer in this call is rolled back. An empty value is
                    // stored as the two-character text '' (two single quotes), not as an empty
                    // string.
                    cv.put("address", myCustomer.getAddress().isEmpty() ? "\'\'" : myCustomer.getAddress());
                    cv.put("contact_number", myCustomer.getContact_number().isEmpty() ? "\'\'" : myCustomer.getContact_number());
                    cv.put("payment_type", myCustomer.getPayment_type().isEmpty() ? "\'\'" : myCustomer.getPayment_type());
                    cv.put("firstname", myCustomer.getFirstname().isEmpty() ? "\'\'" : myCustomer.getFirstname());
                    cv.put("lastname", myCustomer.getLastname().isEmpty() ? "\'\'" : myCustomer.getLastname());
                    // company_address is always the two-quote text, whatever the customer holds.
                    cv.put("company_address", "\'\'");
                    cv.put("company_id", myCustomer.getCompany_id().isEmpty() ? "\'\'" : myCustomer.getCompany_id());
                    cv.put("branch_id", myCustomer.getBranch_id().isEmpty() ? "\'\'" : myCustomer.getBranch_id());
                    cv.put("branch_name", myCustomer.getBranch_name().isEmpty() ? "\'\'" : myCustomer.getBranch_name());
                    cv.put("company", myCustomer.getCompany().isEmpty() ? "\'\'" : myCustomer.getCompany());
                    cv.put("company_city", myCustomer.getCompany_city().isEmpty() ? "\'\'" : myCustomer.getCompany_city());
                    cv.put("company_name", myCustomer.getCompany_name().isEmpty() ? "\'\'" : myCustomer.getCompany_name());
                    cv.put("customer_email", myCustomer.getCustomer_email().isEmpty() ? "\'\'" : myCustomer.getCustomer_email());
                    cv.put("customer_landline", myCustomer.getCustomer_landline().isEmpty() ? "\'\'" : myCustomer.getCustomer_landline());
                    cv.put("customer_department", myCustomer.getCustomer_department().isEmpty() ? "\'\'" : myCustomer.getCustomer_department());
                    cv.put("customer_fax", myCustomer.getCustomer_fax().isEmpty() ? "\'\'" : myCustomer.getCustomer_fax());
                    cv.put("customer_mobile", myCustomer.getCustomer_mobile().isEmpty() ? "\'\'" : myCustomer.getCustomer_mobile());
                    cv.put("customer_id", myCustomer.getCustomer_id().isEmpty() ? "\'\'" : myCustomer.getCustomer_id());
                    cv.put("customer_position", myCustomer.getCustomer_position().isEmpty() ? "\'\'" : myCustomer.getCustomer_position());
                    cv.put("customer_code", myCustomer.getCustomer_code().isEmpty() ? "\'\'" : myCustomer.getCustomer_code());
                    cv.put("default_address", myCustomer.getDefault_address().isEmpty() ? "\'\'" : myCustomer.getDefault_address());
                    cv.put("default_city", myCustomer.getDefault_city().isEmpty() ? "\'\'" : myCustomer.getDefault_city());
                    cv.put("default_address_city", myCustomer.getDefault_address_city().isEmpty() ? "\'\'" : myCustomer.getDefault_address_city());
                    cv.put("approval_status", myCustomer.getApproval_status().isEmpty() ? "\'\'" : myCustomer.getApproval_status());
                    cv.put("last_manual_count", myCustomer.getLast_manual_count().isEmpty() ? "\'\'" : myCustomer.getLast_manual_count());
                    // Unlike the other text fields, empty longitude and latitude are stored as a
                    // true empty string.
                    cv.put("longitude", myCustomer.getLongitude().isEmpty() ? "" : myCustomer.getLongitude() );
                    cv.put("latitude", myCustomer.getLatitude().isEmpty() ? "" : myCustomer.getLatitude());
                    cv.put("mobile_update_status", myCustomer.getMobile_update_status().isEmpty() ? "\'\'" : myCustomer.getMobile_update_status());
                    cv.put("owner_address", myCustomer.getOwner_address().isEmpty() ? "\'\'" : myCustomer.getOwner_address());
                    cv.put("owner_city", myCustomer.getOwner_city().isEmpty() ? "\'\'" : myCustomer.getOwner_city());
                    cv.put("owner_email", myCustomer.getOwner_email().isEmpty() ? "\'\'" : myCustomer.getOwner_email());
                    cv.put("owner_landline", myCustomer.getOwner_landline().isEmpty() ? "\'\'" : myCustomer.getOwner_landline());
                    cv.put("owner_fax", myCustomer.getOwner_fax().isEmpty() ? "\'\'" : myCustomer.getOwner_fax());
                    cv.put("owner_mobile", myCustomer.getOwner_mobile().isEmpty() ? "\'\'" : myCustomer.getOwner_mobile());
                    cv.put("owner_name", myCustomer.getOwner_name().isEmpty() ? "\'\'" : myCustomer.getOwner_name());
                    cv.put("employee_id", myCustomer.getEmployeeId().isEmpty() ? "\'\'" : myCustomer.getEmployeeId());
                    cv.put("sales_agent_name", myCustomer.getSales_agent_name().isEmpty() ? "\'\'" : myCustomer.getSales_agent_name());
                    cv.put("status", myCustomer.getStatus().isEmpty() ? "\'\'" : myCustomer.getStatus());
                    cv.put("terms", myCustomer.getTerms().isEmpty() ? "\'\'" : myCustomer.getTerms());
                    cv.put("type", myCustomer.getType().isEmpty() ? "\'\'" : myCustomer.getType());
                    cv.put("w_sales_invoice", myCustomer.getW_sales_invoice().isEmpty() ? "\'\'" : myCustomer.getW_sales_invoice());
                    cv.put("business_type_name", myCustomer.getBusiness_type_name().isEmpty() ? "\'\'" : myCustomer.getBusiness_type_name());
                    cv.put("is_vatable", myCustomer.getIs_vatable().isEmpty() ? "\'\'" : myCustomer.getIs_vatable());
                    cv.put("customer_name", myCustomer.getCustomer_name().isEmpty() ? "\'\'" : myCustomer.getCustomer_name());
                    // These five values are stored as given, with no empty-value substitution.
                    cv.put("loyalty_points", myCustomer.loyalty_points);

                    cv.put("price_type",myCustomer.price_type);
                    cv.put("loan_amount",myCustomer.loan_amount);
                    cv.put("code", myCustomer.getCode());
                    cv.put("pw_id", myCustomer.getPw_id());

                    try{
                        // insertOrThrow is used rather than insert so that a constraint conflict
                        // surfaces as an exception and can fall through to the update.
                        db.insertOrThrow("customerinstore", null, cv);
                    }catch(SQLiteConstraintException insertEx){
                        Log.d(TAG, "error on insert :" + insertEx.getMessage());

                        // row already exists: update it by customer_id instead
                        try{
                            // The update matches on the raw customer_id from the model. For an
                            // empty id this is an empty string, while cv holds the two-quote text.
                            int goodsSA = db.update("customerinstore", cv, "customer_id = ?", new String[]{myCustomer.getCustomer_id()});
                            Log.d(TAG, "goods sa update>>>" + goodsSA );
                        }catch (SQLiteConstraintException updateEx){
                            Log.d(TAG, "error on update :" + updateEx.getMessage());
                        }
                    }
                    // Counted whether the insert succeeded, the update succeeded, or both failed.
                    // This is a loop count, not a count of written rows.
                    count += 1;
                }
                // Only reached if the loop finishes. Any uncaught exception skips this line, so
                // endTransaction discards all rows.
                db.setTransactionSuccessful();
            }catch (SQLiteConstraintException e){
                Log.d(TAG, "error " + e);
            }finally {
                db.endTransaction();
            }
            x = count;
        }

        return x;
    }

    public int insertRemittance(List<JsonObject> remittance){
        return insertRemittance(remittance, "false",null);
    }
    /**
     * The fixed column names and their values are listed in matching order. When api_status is
     * null, no api_status column is passed at all.
     */
    public int insertRemittance(List<JsonObject> remittance, String isSynced , String api_status){
        if(api_status == null){
            return insertGenericJson(remittance,
                    "remittance",
                    null,
                    null,
                    new String[]{"pos_number","user_id"},
                    new String[]{"is_synced"},
                    new String[]{isSynced},
                    new String[]{"prepared_by","status", "temp_id"});

        }else {
            return insertGenericJson(remittance,
                    "remittance",
                    null,
                    null,
                    new String[]{"pos_number","user_id"},
                    new String[]{"is_synced", "api_status"},
                    new String[]{isSynced, api_status},
                    new String[]{"prepared_by","status", "temp_id"});
        }

    }

    public int insertSalesOrder(List<JsonObject> salesOrder){
        return insertSalesOrder(salesOrder, "false", "false",null);
    }
    /**
     * The default overload passes "false" for both is_synced and remittance, and no api_status.
     */
    public int insertSalesOrder(List<JsonObject> salesOrder, String isSynced, String getRemit, String api_status){
        if(api_status == null){
            return insertGenericJson(salesOrder,
                    "sales_order",
                    null,
                    null,
                    new String[]{"s_id","user_id"},
                    new String[]{"is_synced", "remittance"},
                    new String[]{isSynced, getRemit},
                    new String[]{"status", "sales_type", "dated_at", "total_amount", "sales_type2"});

        }else{
            // Unlike the null api_status branch, this field list has no dated_at.
            return insertGenericJson(salesOrder,
                    "sales_order",
                    null,
                    null,
                    new String[]{"s_id","user_id"},
                    new String[]{"is_synced", "remittance", "api_status"},
                    new String[]{isSynced, getRemit, api_status},
                    new String[]{"status", "sales_type", "total_amount", "sales_type2"});

        }

    }

    /**
     * Same as the four-argument version, plus a fixed promo_id column and customer_id in the field
     * list. dated_at again appears only in the null api_status branch.
     */
    public int insertSalesOrder(List<JsonObject> salesOrder, String isSynced, String getRemit, String api_status, String promo_id){
        if(api_status == null){
            return insertGenericJson(salesOrder,
                    "sales_order",
                    null,
                    null,
                    new String[]{"s_id","user_id"},
                    new String[]{"is_synced", "remittance", "promo_id"},
                    new String[]{isSynced, getRemit, promo_id},
                    new String[]{"status", "sales_type", "dated_at", "total_amount", "sales_type2", "customer_id"});

        }else{
            return insertGenericJson(salesOrder,
                    "sales_order",
                    null,
                    null,
                    new String[]{"s_id","user_id"},
                    new String[]{"is_synced", "remittance", "api_status", "promo_id"},
                    new String[]{isSynced, getRemit, api_status, promo_id},
                    new String[]{"status", "sales_type", "total_amount", "sales_type2", "customer_id"});

        }

    }


    /**
     * Passes no fixed columns, so is_synced and remittance are not set by this call.
     */
    public int interSalesOrderNoStatus(List<JsonObject> salesOrder){
        return insertGenericJson(salesOrder,
                "sales_order",
                null,
                null,
                new String[]{"s_id","user_id"},
                null,
                null,
                new String[]{"status", "sales_type", "dated_at", "reading_status"});
    }

    public int insertCreditMemo(List<JsonObject> creditMemo){
        return insertCreditMemo(creditMemo, "false",null);
    }
    /**
     * credit_memo is keyed on s_id and user_id, and passes no field list.
     */
    public int insertCreditMemo(List<JsonObject> creditMemo, String isSynced , String api_status){
        if(api_status == null){
            return insertGenericJson(creditMemo,
                    "credit_memo",
                    null,
                    null,
                    new String[]{"s_id","user_id"},
                    new String[]{"is_synced"},
                    new String[]{isSynced},
                    null);

        }else {
            return insertGenericJson(creditMemo,
                    "credit_memo",
                    null,
                    null,
                    new String[]{"s_id","user_id"},
                    new String[]{"is_synced", "api_status"},
                    new String[]{isSynced, api_status},
                    null);
        }

    }

    /**
     * delivery_submit is keyed on s_id alone.
     */
    public int insertDelivery_submit(List<JsonObject> delivery_submit , String isSynced){
        return insertGenericJson(delivery_submit,
                "delivery_submit",
                null,
                null,
                new String[]{"s_id"},
                new String[]{"is_synced"},
                new String[]{isSynced},
                null);
    }

    public int insertInventoryNew(List<JsonObject> toInsert, String userId){
        return insertGenericJson(toInsert,
                "inventory_extruck",
                "sku",
                new ArrayList<>(Arrays.asList("company", "description", "_id", "qty")));
    }

    public int insertInventoryNew2(List<JsonObject> toInsert, String userId){
        return insertGenericJson(toInsert,
                "storewheel_inventory",
                "sku",
                new ArrayList<>(Arrays.asList("company", "description", "_id", "qty")));
    }


    /**
     * The caller chooses the table. The sku key and field list are the same as for the extruck and
     * storewheel writers.
     */
    public int insertInventoryNewDynamic(List<JsonObject> toInsert, String userId, String table){
        return insertGenericJson(toInsert,
                table,
                "sku",
                new ArrayList<>(Arrays.asList("company", "description", "_id", "qty")));
    }


    /**
     * Wraps one sales order in a list. Keyed on pos_number and user_id, like remittance, rather
     * than s_id as in the list overloads.
     */
    public int insertSalesOrder(JsonObject salesOrders, String isSynced){
        List<JsonObject> salesOrder = new ArrayList<>();
        salesOrder.add(salesOrders);
        return insertGenericJson(salesOrder,
                "sales_order",
                null,
                null,
                new String[]{"pos_number","user_id"},
                new String[]{"is_synced"},
                new String[]{isSynced},
                new String[]{"prepared_by","status"});
    }

    /**
     * s_id, user_id and sales_type are passed as fixed column/value pairs for every item in the
     * list. The rows are keyed on prod_id, sku and unit_name.
     */
    public int insertSalesOrderItem(List<JsonObject> salesOrderItem, String s_id , String user_id, String sales_type){
        return insertGenericJson(salesOrderItem,
                "sales_order_item",
                new String[]{"s_id","user_id", "sales_type"},
                new String[]{s_id, user_id, sales_type},
                new String[]{"prod_id", "sku", "unit_name"},
                null,
                null,
                new String[] {});
    }

    /**
     * Merges incoming lines into the saved current_sales rows for user_id, then writes them in one
     * transaction keyed by sku and user_id. Returns the number of rows for which insertOrUpdate
     * reported true. Returns 0 when the table does not exist.
     */
    public int insertCurrentSales2(List<ProductDetailForSO2> currentSales, String user_id){
        // getting all sales saved
        List<CurrentSales> allCurrentSales = getCurrentSales(user_id);
        List<CurrentSales> allCurrentSales2 = new ArrayList<>();

        for(ProductDetailForSO2 details : currentSales){
            // Only the first saved row with the same sku is merged, because of the break below.
            // Every detail sku must be non-null or equals throws.
            for(CurrentSales sales : allCurrentSales){

                if(details.getSku().equals(sales.sku)){
                    double sub = details.getQuantity() + sales.qty;

                    CurrentSales currentSales2 = new CurrentSales();
                    currentSales2.sku = details.getSku();
                    currentSales2.qty = sub;
                    currentSales2.user_id = user_id;
                    currentSales2.wholesale = details.getWholesale();
                    currentSales2.retail_qty = sales.retail_qty;
                    currentSales2.wholesale_qty = sales.wholesale_qty;

                    Log.d("PRICE TYPE : ", details.getPrice_type());
                    // The price type must equal "Retail" exactly, case included. Any other value,
                    // including "retail", adds to wholesale_qty. Example: saved qty 3, retail_qty
                    // 2, wholesale_qty 1, plus 4 "Retail" gives qty 7, retail_qty 6, wholesale_qty
                    // 1.
                    if(details.getPrice_type().equals("Retail")){
                        currentSales2.retail_qty = details.getQuantity() + sales.retail_qty;
                    }else{
                        currentSales2.wholesale_qty = details.getQuantity() + sales.wholesale_qty;
                    }
                    allCurrentSales2.add(currentSales2);
                    break;
                }
            }
        }
        // Details without a saved row are written only when no detail matched at all. Once any sku
        // matches, unmatched details are left out of the list written below. The rows built here
        // keep the CurrentSales defaults for retail_qty and wholesale_qty.
        if(allCurrentSales2.size() == 0){
            for(ProductDetailForSO2 details : currentSales) {
                CurrentSales currentSales2 = new CurrentSales();
                currentSales2.sku = details.getSku();
                currentSales2.qty = details.getQuantity();
                currentSales2.wholesale = details.getWholesale();
                currentSales2.user_id = user_id;
                allCurrentSales2.add(currentSales2);
            }
        }


        int count = 0;
        if(isTableExists("current_sales")){
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try{
                for (int i=0; i < allCurrentSales2.size(); i++) {
                    ContentValues cv = new ContentValues();
                    cv.put("sku", allCurrentSales2.get(i).sku);
                    cv.put("qty", allCurrentSales2.get(i).qty);
                    cv.put("retail_qty", allCurrentSales2.get(i).retail_qty);
                    cv.put("wholesale_qty", allCurrentSales2.get(i).wholesale_qty);
                    cv.put("wholesale_price", allCurrentSales2.get(i).wholesale);
                    cv.put("user_id", allCurrentSales2.get(i).user_id);

                    // The where clause pairs sku with user_id, so the same sku for another user is
                    // a separate row.
                    boolean msg = insertOrUpdate(db, "current_sales", cv, "sku = ? AND user_id = ? ", new String[]{allCurrentSales2.get(i).sku, user_id});
                    if(msg) count += 1;
                }

                // Reached only if every row was processed. Otherwise endTransaction rolls the
                // whole batch back.
                db.setTransactionSuccessful();
            }catch (SQLiteConstraintException e){
                Log.d(TAG, "error >>>> " + e);
            }finally {
                db.endTransaction();
            }
        }
        return count;

    }


    /**
     * Same merge and write as insertCurrentSales2, for ProductDetailForSO. Keep both in step when
     * either changes.
     */
    public int insertCurrentSales(List<ProductDetailForSO> currentSales, String user_id){
        // getting all sales saved
        List<CurrentSales> allCurrentSales = getCurrentSales(user_id);
        List<CurrentSales> allCurrentSales2 = new ArrayList<>();

        for(ProductDetailForSO details : currentSales){
            for(CurrentSales sales : allCurrentSales){

                if(details.getSku().equals(sales.sku)){
                    double sub = details.getQuantity() + sales.qty;

                    CurrentSales currentSales2 = new CurrentSales();
                    currentSales2.sku = details.getSku();
                    currentSales2.qty = sub;
                    currentSales2.user_id = user_id;
                    currentSales2.wholesale = details.getWholesale();
                    currentSales2.retail_qty = sales.retail_qty;
                    currentSales2.wholesale_qty = sales.wholesale_qty;

                    Log.d("PRICE TYPE : ", details.getPrice_type());
                    if(details.getPrice_type().equals("Retail")){
                        currentSales2.retail_qty = details.getQuantity() + sales.retail_qty;
                    }else{
                        currentSales2.wholesale_qty = details.getQuantity() + sales.wholesale_qty;
                    }
                    allCurrentSales2.add(currentSales2);
                    break;
                }
            }
        }
        if(allCurrentSales2.size() == 0){
            for(ProductDetailForSO details : currentSales) {
                CurrentSales currentSales2 = new CurrentSales();
                currentSales2.sku = details.getSku();
                currentSales2.qty = details.getQuantity();
                currentSales2.wholesale = details.getWholesale();
                currentSales2.user_id = user_id;
                allCurrentSales2.add(currentSales2);
            }
        }


        int count = 0;
        if(isTableExists("current_sales")){
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try{
                for (int i=0; i < allCurrentSales2.size(); i++) {
                    ContentValues cv = new ContentValues();
                    cv.put("sku", allCurrentSales2.get(i).sku);
                    cv.put("qty", allCurrentSales2.get(i).qty);
                    cv.put("retail_qty", allCurrentSales2.get(i).retail_qty);
                    cv.put("wholesale_qty", allCurrentSales2.get(i).wholesale_qty);
                    cv.put("wholesale_price", allCurrentSales2.get(i).wholesale);
                    cv.put("user_id", allCurrentSales2.get(i).user_id);

                    boolean msg = insertOrUpdate(db, "current_sales", cv, "sku = ? AND user_id = ? ", new String[]{allCurrentSales2.get(i).sku, user_id});
                    if(msg) count += 1;
                }

                db.setTransactionSuccessful();
            }catch (SQLiteConstraintException e){
                Log.d(TAG, "error >>>> " + e);
            }finally {
                db.endTransaction();
            }
        }
        return count;
    }

    public int insertToDraft(List<JsonObject> draft){
        return insertGenericJson(draft,
                "drafts",
                "_api",
                new ArrayList<>(Arrays.asList("_status", "_type", "user_id")));
    }

    public int insertTopProductsToDB(List<JsonObject> topProducts){
        return insertGenericJson(topProducts,
                "inventory_top",
                "sku",
                new ArrayList<>(Arrays.asList("principal")));
    }

    public int insertAdminInventory(List<JsonObject> adminInv){
        return insertGenericJson(adminInv,
                "inventory_admin",
                "sku",
                new ArrayList<>(Arrays.asList("company", "description", "_id", "principal")));
    }

    public int insertAdminInventoryv2(List<JsonObject> adminInv){
        return insertGenericJson(adminInv,
                "inventory_admin",
                "sku",
                new ArrayList<>(Arrays.asList("company", "description", "_id", "category", "principal", "sequence_no")));
    }

    /**
     * A shorter field list than insertExtruckInventory for the same table.
     */
    public int insertExtruckInventoryJsonOnly(List<JsonObject> extruck){
        return insertGenericJson(extruck,
                "inventory_extruck",
                "sku",
                new ArrayList<>(Arrays.asList("company", "description", "_id", "qty", "category","principal", "is_deleted", "unit", "market")));
    }

    public int insertExtruckInventory(List<JsonObject> extruck){
        return insertGenericJson(extruck,
                "inventory_extruck",
                "sku",
                new ArrayList<>(Arrays.asList("company", "description", "_id", "qty", "category","category_main","category_sub","product_type","principal", "is_deleted", "active_status", "unit", "market", "sequence_no")));
    }

    public int insertStoreWheelInventory(List<JsonObject> extruck){
        return insertGenericJson(extruck,
                "storewheel_inventory",
                "sku",
                new ArrayList<>(Arrays.asList("company", "description", "_id", "qty", "category","principal", "is_deleted", "active_status", "sequence_no")));
    }

    public int insertOrderMemoVerification(List<JsonObject> orderMemo_verifType){
        return insertGenericJson(orderMemo_verifType,
                "ordermemo_verification",
                "order_memo_id",
                new ArrayList<>());
    }

    public int insertDashboard(List<JsonObject> dashboard){
        return insertGenericJson(dashboard,
                "dashboard",
                "user_id",
                new ArrayList<>());
    }
    public int insertDashboardInfoCount(List<JsonObject> dashboard){
        return insertGenericJson(dashboard,
                "dashboard_info_count",
                "user_id",
                new ArrayList<>(Arrays.asList("timestamp")));
    }

    public int insertImageUpload(List<JsonObject> images, String sr_id){
        return insertGenericJson(images,
                "image_upload",
                "reference_id",
                new ArrayList<>(Arrays.asList("is_synced", "reference_type")));
    }

    /**
     * When image_attach is non-null, its value is stored in the api_status column.
     */
    public int insertNewCustomerToDB(List<JsonObject> createCustomer_item, String isSynced, String image_attach){
        if(image_attach == null){
            return insertGenericJson(createCustomer_item,
                    "create_customer",
                    null,
                    null,
                    null,
                    new String[]{"is_synced"},
                    new String[]{isSynced},
                    new String[]{"customer_id", "image_attach"});
        }else{
            return insertGenericJson(createCustomer_item,
                    "create_customer",
                    null,
                    null,
                    null,
                    new String[]{"is_synced", "api_status"},
                    new String[]{isSynced,image_attach},// image_attach using for api status
                    new String[]{"customer_id", "image_attach"});
        }

    }
    /**
     * Uses a different insertGenericJson overload: it takes the order memo id value and
     * product_detail_id instead of a field list.
     */
    public int insertOrderMemoItem(List<JsonObject> orderMemo_verif_items, String order_memo_id){
        return insertGenericJson(orderMemo_verif_items,
                "ordermemo_verification_item",
                "order_memo_id",
                order_memo_id,
                "product_detail_id");
    }
}
