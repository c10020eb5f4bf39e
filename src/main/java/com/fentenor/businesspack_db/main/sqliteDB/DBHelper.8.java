package com.fentenor.businesspack_db.main.sqliteDB;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.model.Category;
import com.fentenor.businesspack_db.model.ProductDetail;
import com.fentenor.businesspack_db.model.ProductDetailForSO;
import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.businesspack_db.model.SOWithProduct;
import com.fentenor.businesspack_db.model.SOWithProduct2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Each table keeps one record per row in a "json" text column, which Gson turns into a model
 * object; the other columns only serve as filters. When a table is missing, a method returns an
 * empty result and calls onUpgrade or onCreate on mDatabase to build the schema, without running
 * the query again.
 */
public class DBHelper extends SQLiteOpenHelper {
    private String TAG = "DBHelper";
    private SQLiteDatabase mDatabase;

    /**
     * With an empty search, every row is listed once per distinct category_main, or per
     * category_name when the row has no main. With a search term, rows match when main or name
     * contains it, and one row is kept per distinct category_sub. With a search term, rows lacking
     * a main are dropped. search must not be null.
     */
    public List<Category> getCategoryMain(String search){

        List<Category> li = new ArrayList<>();
        List<String> set = new ArrayList<>();

        String query = "";
        String[] args = null;
        if (isTableExists("category_table")) {
            SQLiteDatabase db = this.getReadableDatabase();

            if (search.equals("")){
                query = "select * from category_table";
            }else{
                query = "select * from category_table where category_main LIKE ? OR category_name LIKE ?";
                // The term is wrapped in % for a substring match, so a % or _ inside search also
                // acts as a LIKE wildcard.
                args = new String[]{"%" + search + "%", "%" + search + "%"};
            }

            Cursor res =  db.rawQuery( query, args);

            Gson g = new Gson();

            while(res.moveToNext()){
                Category category = g.fromJson(res.getString(res.getColumnIndex("json")),Category.class);

                // Without a search term, list distinct main categories; with one, distinct sub categories
                if (category.getCategory_main() != null && !category.getCategory_main().isEmpty()){
                    // Keeps only the first row seen for each category_main; the list follows
                    // cursor order. The same set also tracks sub and name values, so a main value
                    // equal to an earlier name value is also skipped.
                    if (search.isEmpty() && (set.isEmpty() || (!set.isEmpty() && !set.contains(category.getCategory_main())))){
                        set.add(category.getCategory_main());
                        li.add(category);
                    }
                    else if (!search.isEmpty() && (set.isEmpty() || (!set.isEmpty() && !set.contains(category.getCategory_sub())))){
                        set.add(category.getCategory_sub());
                        li.add(category);
                    }
                }
                else if (category.getCategory_name() != null && !category.getCategory_name().isEmpty()){
                    if (search.isEmpty() && (set.isEmpty() || (!set.isEmpty() && !set.contains(category.getCategory_name())))){
                        set.add(category.getCategory_name());
                        li.add(category);
                    }
                }
            }
            // The cursor is closed once every row has been read.
            if (!res.isClosed())  {
                res.close();
            }

        }else{
            onUpgrade(mDatabase, 1, 2);
        }
        return li;
    }

    /**
     * main is matched as a substring too, so "A" also selects rows whose main is "AB". Rows whose
     * category_main is empty are left out.
     */
    public List<Category> getCategorySubFromDB(String main, String search){

        List<Category> li = new ArrayList<>();

        String query = "";
        String[] args = null;
        if (isTableExists("category_table")) {
            SQLiteDatabase db = this.getReadableDatabase();

            if (search.equals("")){
                query = "select * from category_table where category_main LIKE ?";
                args = new String[]{"%" + main + "%"};
            }
            else {
                query = "select * from category_table where category_main LIKE ? and category_sub LIKE ?";
                args = new String[]{"%" + main + "%", "%" + search + "%"};
            }

            Cursor res =  db.rawQuery( query, args);

            Gson g = new Gson();

            while(res.moveToNext()){
                Category category = g.fromJson(res.getString(res.getColumnIndex("json")),Category.class);

                if (!category.getCategory_main().isEmpty()){
                    li.add(category);
                }
            }
            if (!res.isClosed())  {
                res.close();
            }

        }else{
            onUpgrade(mDatabase, 1, 2);
        }
        return li;
    }

    /**
     * Uses only the first matching row and removes user_id from the object it returns. Returns an
     * empty object when there is no row or no table.
     */
    public JsonObject getDashboard(String user_id){
        JsonObject dashboard = new JsonObject();
        if (isTableExists("dashboard")) {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor res =  db.rawQuery( "select * from dashboard WHERE user_id =?", new String[] {user_id});
            Gson g = new Gson();

            while(res.moveToNext()){
                String json = res.getString(res.getColumnIndex("json"));
                // getAsJsonObject throws if the stored json is not a JSON object.
                JsonObject data = new JsonParser().parse(json).getAsJsonObject();
                data.remove("user_id");
                dashboard = data;
                break;
            }
            if (!res.isClosed())  {
                res.close();
            }

        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }
        return dashboard;
    }

    /**
     * Same contract as getDashboard, for the info-count table.
     */
    public JsonObject getDashboardInfoCount(String user_id){
        JsonObject dashboard = new JsonObject();
        if (isTableExists("dashboard_info_count")) {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor res =  db.rawQuery( "select * from dashboard_info_count WHERE user_id =?", new String[] {user_id});
            Gson g = new Gson();

            while(res.moveToNext()){
                String json = res.getString(res.getColumnIndex("json"));
                JsonObject data = new JsonParser().parse(json).getAsJsonObject();
                data.remove("user_id");
                dashboard = data;
                break;
            }
            if (!res.isClosed())  {
                res.close();
            }

        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }
        return dashboard;
    }

    /**
     * Items are matched only by order_memo_id and returned in cursor order.
     */
    public List<ProductDetail> getOrderMemoItems(String order_memo_id){
        List<ProductDetail> list_order_memo_item = new ArrayList<>();
        if (isTableExists("ordermemo_verification_item")) {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor res =  db.rawQuery( "select * from ordermemo_verification_item where order_memo_id = ?", new String[] {String.valueOf(order_memo_id)});
            Gson g = new Gson();
            while(res.moveToNext()) {
                ProductDetail product_detail = g.fromJson(res.getString(res.getColumnIndex("json")), ProductDetail.class);
                list_order_memo_item.add(product_detail);
            }
            if (!res.isClosed())  {
                res.close();
            }

        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }
        return list_order_memo_item;
    }

    public List<SOWithProduct> getSONotYetSynced(String user_id){
        List<SOWithProduct> listSNotYetSync = new ArrayList<>();
        if (isTableExists("sales_order")) {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor res =  db.rawQuery( "select * from sales_order WHERE is_synced = ? AND user_id = ? ", new String[] {"false", user_id});
            Gson g = new Gson();

            while(res.moveToNext()){
                listSNotYetSync.add(g.fromJson(res.getString(res.getColumnIndex("json")),SOWithProduct.class));
            }
            if (!res.isClosed())  {
                res.close();
            }

        }else{
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return listSNotYetSync;
    }

    /**
     * Unsynced customers whose image_attach column equals the argument exactly.
     */
    public List<HashMap<String, Object>> getCustomerNotYetSynced(String user_id,  String image_attach){
        List<HashMap<String, Object>> listCNotYetSync = new ArrayList<>();
        if (isTableExists("create_customer")) {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor res =  db.rawQuery( "select * from create_customer WHERE is_synced = ? AND image_attach= ?", new String[] {"false", image_attach});
            Gson g = new Gson();

            while(res.moveToNext()){
                HashMap<String, Object> customer = g.fromJson(res.getString(res.getColumnIndex("json")),new TypeToken<HashMap<String, Object>>() {}.getType());
                listCNotYetSync.add(customer);
            }
            if (!res.isClosed())  {
                res.close();
            }

        }else{
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }

        Log.d(TAG, " getCustomerNotYetSynced Fetched " +listCNotYetSync.size()+ " customers. image_attach:" + image_attach);
        return listCNotYetSync;
    }


    /**
     * Items are matched only by s_id.
     */
    public ArrayList<ProductDetailForSO> getSalesOrderItems(String id, String user_id){
        ArrayList<ProductDetailForSO> list_sales_order_item = new ArrayList<>();
        if (isTableExists("sales_order_item")) {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor res =  db.rawQuery( "select * from sales_order_item where s_id=?", new String[] {id});
            Gson g = new Gson();

            while(res.moveToNext()) {
                ProductDetailForSO product_detail = g.fromJson(res.getString(res.getColumnIndex("json")), ProductDetailForSO.class);
                list_sales_order_item.add(product_detail);
            }

            if (!res.isClosed())  {
                res.close();
            }

        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }
        return list_sales_order_item;
    }

    /**
     * Same query as getSalesOrderItems, mapped to ProductDetailForSO2.
     */
    public ArrayList<ProductDetailForSO2> getSalesOrderItems2(String id, String user_id){
        ArrayList<ProductDetailForSO2> list_sales_order_item = new ArrayList<>();
        if (isTableExists("sales_order_item")) {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor res =  db.rawQuery( "select * from sales_order_item where s_id=?", new String[] {id});
            Gson g = new Gson();


            while(res.moveToNext()) {
                ProductDetailForSO2 product_detail = g.fromJson(res.getString(res.getColumnIndex("json")), ProductDetailForSO2.class);
                list_sales_order_item.add(product_detail);
            }

            if (!res.isClosed())  {
                res.close();
            }

        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }
        return list_sales_order_item;
    }

    /**
     * Compares sales_order_id inside the JSON, not a column, against every unsynced "entry" row.
     * The scan goes on after a match, and the result is true if any row matches.
     */
    public Boolean isSalesExistFromOutbox(String id){
        Boolean blnIsExist = false;
        if (isTableExists("sales_order")) {
            SQLiteDatabase db = this.getReadableDatabase();

            // is_synced is stored as the text "false", so the literal string is bound rather than
            // a boolean.
            Cursor res =  db.rawQuery( "select * from sales_order where is_synced=? and sales_type2=?", new String[] {"false", "entry"});
            Gson g = new Gson();

            while(res.moveToNext()) {
                SOWithProduct2 sales = g.fromJson(res.getString(res.getColumnIndex("json")), SOWithProduct2.class);
                if (sales.getSales_order_id()!=null && id.equals(sales.getSales_order_id())){
                    blnIsExist = true;
                }
            }

            if (!res.isClosed())  {
                res.close();
            }

        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }
        return blnIsExist;
    }



    /**
     * Returns raw JsonObjects rather than model objects, so fields the model classes lack are
     * kept.
     */
    public ArrayList<JsonObject> getSalesOrderItemsJsonObject(String id, String user_id){
        ArrayList<JsonObject> list_sales_order_item = new ArrayList<>();
        if (isTableExists("sales_order_item")) {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor res =  db.rawQuery( "select * from sales_order_item where s_id=?", new String[] {id});
            Gson g = new Gson();

            while(res.moveToNext()){
                String json = res.getString(res.getColumnIndex("json"));
                 JsonObject item_obj = new JsonParser().parse(json).getAsJsonObject();
                // Free items are stored with a "_free" suffix on the sku; strip it
                if (item_obj.get("sku").toString().contains("_free")){
                    item_obj.addProperty("sku", item_obj.get("sku").getAsString().replace("_free", ""));
                }
                list_sales_order_item.add(item_obj);
            }
            if (!res.isClosed())  {
                res.close();
            }

        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }
        return list_sales_order_item;
    }


    /**
     * Returns every row of sales_order, in table order.
     */
    public List<SOWithProduct2> getSalesOrder2(String user_id, String sales_type, String sales_type2){
        List<SOWithProduct2> list_sales_order = new ArrayList<>();
        if (isTableExists("sales_order")) {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor res =  db.rawQuery( "select * from sales_order", null);

            Gson g = new Gson();

            while(res.moveToNext()){

                SOWithProduct2 sales = g.fromJson(res.getString(res.getColumnIndex("json")),SOWithProduct2.class);

                    list_sales_order.add(sales);


            }
            if (!res.isClosed())  {
                res.close();
            }

        }else{
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return list_sales_order;
    }

    /**
     * Returns every row of sales_order, in table order.
     */
    public List<SOWithProduct> getSalesOrder(String user_id, String sales_type, String sales_type2){
        List<SOWithProduct> list_sales_order = new ArrayList<>();
        if (isTableExists("sales_order")) {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor res =  db.rawQuery( "select * from sales_order", null);

            Gson g = new Gson();

            while(res.moveToNext()){

                SOWithProduct sales = g.fromJson(res.getString(res.getColumnIndex("json")),SOWithProduct.class);

                    list_sales_order.add(sales);


            }
            if (!res.isClosed())  {
                res.close();
            }

        }else{
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return list_sales_order;
    }

    public boolean getPromoExistInOutbox(String customer_id, String promo_id)
    {
        // Same check with no date bounds.
        return getPromoExistInOutbox(customer_id, promo_id, null, null);
    }
    /**
     * Returns true when at least one unsynced order for this customer has a promo_id containing
     * promo_id; "1" also matches "12". The date bounds apply only when both are non-null.
     */
    public boolean getPromoExistInOutbox(String customer_id, String promo_id, String dateFrom, String dateTo){
        List<SOWithProduct> listSNotYetSync = new ArrayList<>();
        if (isTableExists("sales_order")) {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "select * from sales_order WHERE customer_id = ? AND promo_id LIKE ? AND is_synced = ?";
            // '%' + promo_id works as text concatenation because the right operand is a String.
            List<String> queryArgument = new ArrayList<>(Arrays.asList(customer_id,'%'+ promo_id +'%', "false"));
            if (dateFrom != null && dateTo != null)
            {
                // BETWEEN includes both ends and compares dated_at as stored. Text dates therefore
                // compare character by character and must use the same format as the stored
                // values.
                query += " AND dated_at BETWEEN ? AND ?";
                queryArgument.add(dateFrom);
                queryArgument.add(dateTo);
            }
            Cursor res =  db.rawQuery( query, queryArgument.toArray(new String[0]));

            Gson g = new Gson();

            while(res.moveToNext()){
                SOWithProduct order = g.fromJson(res.getString(res.getColumnIndex("json")),SOWithProduct.class);
                listSNotYetSync.add(order);
            }
            if (!res.isClosed())  {
                res.close();
            }

        }else{
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        Log.d(TAG, "Fetched salesorder" + new Gson().toJson(listSNotYetSync) +" salesorders.");
        return listSNotYetSync.size() > 0;
    }


    /**
     * Only "extruck" orders with an exact remittance match, within a date range that includes both
     * ends.
     */
    public List<SOWithProduct> getSalesOrder(String filter_date_from, String filter_date_to, String user_id, String remittance){
        List<SOWithProduct> list_sales_order = new ArrayList<>();

        Log.d(TAG, "SELECT * FROM sales_order WHERE user_id = " + user_id + " AND sales_type= 'extruck' AND remittance = " + remittance + " AND dated_at BETWEEN strftime('%Y-%m-%d'," + "'" + filter_date_from + "'" +") and strftime('%Y-%m-%d'," + "'" + filter_date_to + "'" +")");

        if (isTableExists("sales_order")) {
            SQLiteDatabase db = this.getReadableDatabase();

            // Values go through placeholders; the preceding log line only echoes them.
            Cursor res = db.rawQuery("SELECT * FROM sales_order WHERE user_id = ? AND sales_type= 'extruck' AND remittance = ? AND dated_at BETWEEN ? AND ? ",
                    new String[] {user_id, remittance, filter_date_from, filter_date_to});

            Gson g = new Gson();

            while(res.moveToNext()){
                SOWithProduct sales = g.fromJson(res.getString(res.getColumnIndex("json")),SOWithProduct.class);
                list_sales_order.add(sales);
            }
            if (!res.isClosed())  {
                res.close();
            }

        }
        else{
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return list_sales_order;
    }

    /**
     * Same filter as getSalesOrder with the four arguments, mapped to SOWithProduct2.
     */
    public List<SOWithProduct2> getSalesOrder2(String filter_date_from, String filter_date_to, String user_id, String remittance){
        List<SOWithProduct2> list_sales_order = new ArrayList<>();

        Log.d(TAG, "SELECT * FROM sales_order WHERE user_id = " + user_id + " AND sales_type= 'extruck' AND remittance = " + remittance + " AND dated_at BETWEEN strftime('%Y-%m-%d'," + "'" + filter_date_from + "'" +") and strftime('%Y-%m-%d'," + "'" + filter_date_to + "'" +")");

        if (isTableExists("sales_order")) {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor res = db.rawQuery("SELECT * FROM sales_order WHERE user_id = ? AND sales_type= 'extruck' AND remittance = ? AND dated_at BETWEEN ? AND ? ",
                    new String[] {user_id, remittance, filter_date_from, filter_date_to});

            Gson g = new Gson();

            while(res.moveToNext()){
                SOWithProduct2 sales = g.fromJson(res.getString(res.getColumnIndex("json")),SOWithProduct2.class);
                list_sales_order.add(sales);
            }
            if (!res.isClosed())  {
                res.close();
            }

        }
        else{
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return list_sales_order;
    }

    /**
     * The placeholder values must follow the order of the "?" marks in the final SQL: user_id
     * first when given, then "close" for the open filter, then the two dates. For example, user
     * "u1" with trip_status "open" gives {"u1", "close", from, to}. An empty user_id leaves out
     * the user filter and matches all users. A null user_id is not equal to "", so String.valueOf
     * binds the text "null".
     */
    public ArrayList<SOWithProduct2> getSalesOrderHistory2(String filter_date_from, String filter_date_to, String user_id, String trip_status){
        ArrayList<SOWithProduct2> list_sales_order = new ArrayList<>();
        if (isTableExists("sales_order")) {
            SQLiteDatabase db = this.getReadableDatabase();
            String where = "";
            String trip_status_query = "";
            String[] parameters = { filter_date_from, filter_date_to };

            if (trip_status != null && trip_status.equals("open")){
                // A comparison with NULL is never true in SQL, so rows with no reading_status must
                // be allowed explicitly to count as open. Any trip_status other than "open"
                // applies no status filter.
                trip_status_query = "(reading_status !=? OR reading_status IS NULL) AND ";
                parameters = new String[]{ "close", filter_date_from, filter_date_to };
            }

            if (!Objects.equals(user_id, "")) {
                where = "user_id = ? AND ";
                // user_id is the first placeholder in the query
                String[] withUser = new String[parameters.length + 1];
                withUser[0] = String.valueOf(user_id);
                System.arraycopy(parameters, 0, withUser, 1, parameters.length);
                parameters = withUser;
            }

            // Newest orders first.
            Cursor res =  db.rawQuery( "SELECT * FROM sales_order WHERE " + where + "sales_type= 'extruck' AND sales_type2= 'entry' AND " + trip_status_query + "dated_at BETWEEN ? AND ? ORDER BY dated_at DESC ", parameters);

            Gson g = new Gson();
            while(res.moveToNext()){
                SOWithProduct2 sales = g.fromJson(res.getString(res.getColumnIndex("json")),SOWithProduct2.class);
                list_sales_order.add(sales);

            }
            if (!res.isClosed())  {
                res.close();
            }

        }else{
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        Log.d(TAG, "Fetched " +list_sales_order.size() + " salesorders.");
        return list_sales_order;
    }

    /**
     * isHistory is matched against sales_type2. The list holds at most one order, the one with the
     * greatest dated_at.
     */
    public ArrayList<SOWithProduct2> getSalesOrderLatest(String isHistory){
        ArrayList<SOWithProduct2> list_sales_order = new ArrayList<>();
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor res =  db.rawQuery( "SELECT * FROM sales_order WHERE sales_type= 'extruck' AND sales_type2 = ? ORDER BY dated_at DESC LIMIT 1", new String[] {isHistory});

            Gson g = new Gson();
            while(res.moveToNext()){
                SOWithProduct2 sales = g.fromJson(res.getString(res.getColumnIndex("json")),SOWithProduct2.class);
                list_sales_order.add(sales);
            }
            if (!res.isClosed())  {
                res.close();
            }

        return list_sales_order;
    }

    /**
     * Orders of type "extruck" for one user whose dated_at lies within the range, both ends
     * included.
     */
    public List<SOWithProduct> getSalesOrderHistory(String filter_date_from, String filter_date_to, String user_id){
        List<SOWithProduct> list_sales_order = new ArrayList<>();
        Log.d(TAG, "SELECT * FROM sales_order WHERE user_id = " + user_id + " AND sales_type= 'extruck' AND dated_at BETWEEN strftime('%Y-%m-%d'," + "'" + filter_date_from + "'" +") and strftime('%Y-%m-%d'," + "'" + filter_date_to + "'" +")");

        if (isTableExists("sales_order")) {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor res = db.rawQuery("SELECT * FROM sales_order WHERE user_id = ? AND sales_type= 'extruck' AND dated_at BETWEEN ? AND ? ",
                    new String[] {user_id,filter_date_from, filter_date_to});

            Gson g = new Gson();

            while(res.moveToNext()){
                SOWithProduct sales = g.fromJson(res.getString(res.getColumnIndex("json")),SOWithProduct.class);

                list_sales_order.add(sales);
            }
            if (!res.isClosed())  {
                res.close();
            }

        }
        else{
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return list_sales_order;
    }

    public List<HashMap<String, Object>> getRemittanceNotYetSynced(String user_id){
        List<HashMap<String, Object>> listRNotYetSync = new ArrayList<>();
        if (isTableExists("sales_order")) {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor res =  db.rawQuery( "select * from remittance WHERE is_synced = ? AND user_id = ? ", new String[] {"false",user_id});
            Gson g = new Gson();

            while(res.moveToNext()){
                listRNotYetSync.add(g.fromJson(res.getString(res.getColumnIndex("json")), new TypeToken<HashMap<String, Object>>(){}.getType()));
            }

            if (!res.isClosed())  {
                res.close();
            }

        }else{
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return listRNotYetSync;
    }

    /**
     * If several rows match, the last one read wins. Values are read as strings.
     */
    public HashMap<String, String> getDashboardSettings(String user_id){
        HashMap<String, String> dashboard_settings = new HashMap<>();
        if (isTableExists("dashboard_settings")) {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor res =  db.rawQuery( "select * from dashboard_settings where user_id=?", new String[] {String.valueOf(user_id)});
            // Returns an empty map when no row matches or the table is missing.
            Gson g = new Gson();

            while(res.moveToNext()){
                dashboard_settings = g.fromJson(res.getString(res.getColumnIndex("json")), new TypeToken<HashMap<String, String>>(){}.getType());
            }

            if (!res.isClosed())  {
                res.close();
            }

        }else{
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return dashboard_settings;
    }

    /**
     * Unsynced image records for one reference_id, each kept as a generic map.
     */
    public List<HashMap<String, Object>> getImageUploadNotYetSync(String reference_id){
        List<HashMap<String, Object>> listPhotos = new ArrayList<>();
        if (isTableExists("image_upload")) {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor res =  db.rawQuery( "select * from image_upload WHERE reference_id = ?  AND is_synced = ?", new String[] {reference_id, "false"});
            Gson g = new Gson();

            while(res.moveToNext()){
                listPhotos.add(g.fromJson(res.getString(res.getColumnIndex("json")),new TypeToken<HashMap<String, Object>>() {}.getType()));
            }

            if (!res.isClosed())  {
                res.close();
            }

        }else{
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return listPhotos;
    }

}
