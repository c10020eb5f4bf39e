package com.fentenor.businesspack_db.main.sqliteDB;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.model.Category;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.InventoryNew;
import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {
    private SQLiteDatabase mDatabase;
    private String TAG = "DBHelper";

    public List<Inventory> getExtruckInventory(String source, String category_main, String category_sub, String sub_main, String search, int page, String filter, String is_out_of_home_source) throws IllegalStateException {
        List<Inventory> inventoryList = new ArrayList<>();
        // page is 1-based, 25 rows per page
        int offset = page * 25;
        offset = (int) Math.ceil(offset);
        offset = offset - 25;
        offset = (int) Math.ceil(offset);

        //this code is used to get the exact table name
        source = !source.equals("") && source.equals("storewheel_inventory") ? "storewheel_inventory"
                : "inventory_extruck";
        if (isTableExists(source)) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor;
            if (filter.equals("active_status")) {
                String query_condition = "";
                // Quotes are doubled because the value is pasted into an SQL literal. Every
                // fragment ends in "AND " since the active_status clause always follows it. LIKE
                // without wildcards is a whole-value match that ignores ASCII case.
                query_condition = !category_main.equalsIgnoreCase("all") && !category_main.equals("") ? query_condition + "category_main LIKE '" + category_main.replace("'", "''") + "' AND " : query_condition;
                query_condition = !category_sub.equalsIgnoreCase("all") && !category_sub.equals("") ? query_condition + "category_sub LIKE '" + category_sub.replace("'", "''") + "' AND " : query_condition;
                query_condition = !sub_main.equalsIgnoreCase("all") && !sub_main.equals("") ? query_condition + "product_type LIKE '" + sub_main.replace("'", "''") + "' AND " : query_condition;
                if (!is_out_of_home_source.equals("")) {
                    if (is_out_of_home_source.toLowerCase().equals("all")) {
                        // "all" keeps every row except those that are both unit PC and market Out
                        // of Home.
                        query_condition += "(unit NOT LIKE 'PC' OR market NOT LIKE 'Out of Home') AND ";
                    } else {
                        // Any other value keeps only Out of Home rows whose unit matches it.
                        query_condition += "unit LIKE '" + is_out_of_home_source.replace("'", "''") + "' AND market LIKE 'Out of Home' AND ";
                    }
                }
                if (search.equals("")) {
                    // Rows with NULL active_status or NULL is_deleted are kept through the
                    // explicit IS NULL checks, because a != test against NULL matches nothing.
                    // Both "True" and "true" count as deleted.
                    cursor = db.rawQuery("select * from " + source + " where " + query_condition + " (active_status !=? OR active_status IS NULL) AND ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL) ORDER BY description LIMIT " + offset + ",25",
                            new String[]{"off"});
                } else {
                    // The search is bound, so its quotes need no doubling. A % or _ typed by the
                    // user still acts as a wildcard, and the term matches anywhere in description
                    // or sku.
                    cursor = db.rawQuery("select * from " + source + " where " + query_condition + " (active_status !=? OR active_status IS NULL) AND  ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL) AND (description LIKE ? OR sku LIKE ?) ORDER BY description LIMIT " + offset + ",25",
                            new String[]{"off","%" + search + "%","%" + search + "%"});
                }
            } else {
                if (search.equals("")) {
                    cursor = db.rawQuery("select * from " + source + " ORDER BY description LIMIT " + offset +",25", null);
                } else {
                    String query_params = "%" + search + "%";
                    cursor = db.rawQuery("select * from " + source + " where description LIKE ? OR sku LIKE ? ORDER BY description LIMIT " + offset +",25"
                            , new String[]{query_params,query_params});
                }
            }
            Gson gson = new Gson();
            try {
                while (cursor.moveToNext()) {
                    // Items are built from the json column. The other columns are only used for
                    // filtering and ordering.
                    Inventory inventory = gson.fromJson(cursor.getString(cursor.getColumnIndex("json")), Inventory.class);
                    if (inventory.getUnits().size() > 0){
                        // The first unit's qty is reset to "0" so callers start from an empty
                        // quantity, not the stored one.
                        inventory.getUnits().get(0).setQty("0");
                    }
                    if (source.equals("storewheel_inventory")) {
                        // storewheel items without transfer stock are skipped
                        if (!inventory.getUnits().get(0).getTransfer_stock_count().equals("0") && !inventory.getUnits().get(0).getTransfer_stock_count().equals("0.0")) {
                            inventoryList.add(inventory);
                        }
                    } else {
                        inventoryList.add(inventory);
                    }
                }
            } catch (Exception e) {
            } finally {
                // Closing in finally releases the cursor even when parsing throws partway through
                // the loop.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        } else {
            Log.d(TAG, "No Found Table");
            // An empty list is returned in this case.
            onUpgrade(mDatabase, 13, 46);
        }
        Log.d(TAG, "Fetched " + inventoryList.size() + " ADMIN INVENTORY.");
        return inventoryList;
    }

    public List<Inventory> getExtruckInventorySequenceSorted(String source, String category_main, String search, int page, String filter, String is_out_of_home_source) throws IllegalStateException {
        List<Inventory> inventoryList = new ArrayList<>();
        int offset = page * 25;
        offset = (int) Math.ceil(offset);
        offset = offset - 25;
        offset = (int) Math.ceil(offset);
        // The name must match exactly. In manage_inventory mode source is a principal name, so
        // table_name becomes inventory_extruck there.
        String table_name = source.equals("storewheel_inventory") ? "storewheel_inventory"
                : "inventory_extruck";

        if (isTableExists(table_name)) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = null;
            if (filter.equals("active_status")) {
                String query_condition = "";
                // This variant filters on the category column, not category_main.
                query_condition = !category_main.equalsIgnoreCase("all") && !category_main.equals("") ? query_condition + "category LIKE '" + category_main.replace("'", "''") + "' AND " : query_condition;
                if (!is_out_of_home_source.equals("")) {
                    if (is_out_of_home_source.equalsIgnoreCase("all")) {
                        query_condition += "(unit NOT LIKE 'PC' OR market NOT LIKE 'Out of Home') AND ";
                    } else {
                        query_condition += "unit LIKE '" + is_out_of_home_source.replace("'", "''") + "' AND market LIKE 'Out of Home' AND ";
                    }
                }
                if (search.equals("")) {
                    // Casting makes "10" sort after "9"; a text sort would put it first. Text with
                    // no leading digits casts to 0 and sorts first.
                    cursor = db.rawQuery("select * from " + table_name + " where " + query_condition + " (active_status !=? OR active_status IS NULL) AND ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL) ORDER BY cast(sequence_no as integer) LIMIT " + offset + ",25",
                            new String[]{"off"});
                } else {
                    cursor = db.rawQuery("select * from " + table_name + " where " + query_condition + " (active_status !=? OR active_status IS NULL) AND ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL) AND(description LIKE ? OR sku LIKE ?) ORDER BY cast(sequence_no as integer) LIMIT " + offset + ",25",
                            new String[]{"off","%" + search + "%","%" + search + "%"});
                }
            } else if (filter.equals("manage_inventory")) {
                // here source holds the principal filter
                if (source.equals("")){
                    if (search.equals("")){
                        // manage_inventory always reads inventory_extruck. It hides deleted rows
                        // but not inactive ones.
                        cursor = db.rawQuery("select * from inventory_extruck where ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL) ORDER BY cast(sequence_no as integer) LIMIT " + offset + ",25",null);
                    } else {
                        String query_params = "%" + search + "%";
                        cursor = db.rawQuery("select * from inventory_extruck where (description LIKE ? OR sku LIKE ?) AND ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL) ORDER BY cast(sequence_no as integer) LIMIT " + offset + ",25",new String[]{query_params,query_params});
                    }
                } else {
                    String principal_query = "",principal_query2 = "",add_query_2 = "";
                    if (!source.equals("")) {
                        // LIKE without wildcards matches the whole principal name, ignoring ASCII
                        // case.
                        principal_query = " where principal LIKE('"+source.replace("'", "''")+"') ";
                        principal_query2 = " principal LIKE('"+source.replace("'", "''")+"') AND ";
                        add_query_2 = " AND ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL)";
                    } else {
                        add_query_2 = " where (is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL";
                    }
                    if (search.equals("")){
                        // Here the query becomes " where principal LIKE(...)" followed by " AND
                        // (deleted check)".
                        cursor = db.rawQuery("select * from inventory_extruck"+principal_query+""+add_query_2+" ORDER BY cast(sequence_no as integer) LIMIT " + offset + ",25",null);
                    } else {
                        String query_params = "%" + search + "%";
                        // principal_query2 ends in "AND " so it can sit in front of the search
                        // clause.
                        cursor = db.rawQuery("select * from inventory_extruck where "+principal_query2+"(description LIKE ? OR sku LIKE ? ) AND ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL) ORDER BY cast(sequence_no as integer) LIMIT " + offset + ",25",new String[]{query_params,query_params});
                    }
                }
            } else {
                if (search.equals("")) {
                    cursor = db.rawQuery("select * from " + table_name + " ORDER BY cast(sequence_no as integer) LIMIT " + offset + ",25", null);
                } else {
                    String query_params = "%" + search + "%";
                    cursor = db.rawQuery("select * from " + table_name + " where description LIKE ? OR sku LIKE ? ORDER BY cast(sequence_no as integer) LIMIT " + offset + ",25"
                            , new String[]{query_params, query_params});
                }
            }
            Gson gson = new Gson();
            try {
                while (cursor.moveToNext()) {
                    Inventory data = gson.fromJson(cursor.getString(cursor.getColumnIndex("json")), Inventory.class);
                    // manage_inventory keeps stored quantities. Every other mode resets the first
                    // unit's qty to "0".
                    if (!filter.equals("manage_inventory")){
                        if (data.getUnits().size() > 0){
                            data.getUnits().get(0).setQty("0");
                        }
                    }
                    inventoryList.add(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        } else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 13, 46);
        }
        Log.d(TAG, "Fetched " + inventoryList.size() + " ADMIN INVENTORY.");
        return inventoryList;
    }

    public List<Object> getExtruckInventoryJsonObject(String source, String category_main, String search, int page, String filter, String is_out_of_home_source) throws IllegalStateException {
        List<Object> inventoryList = new ArrayList<>();
        int offset = page * 25;
        offset = (int) Math.ceil(offset);
        offset = offset - 25;
        offset = (int) Math.ceil(offset);
        source = !source.equals("") && source.equals("storewheel_inventory") ? "storewheel_inventory"
                : "inventory_extruck";
        if (isTableExists(source)) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = null;
            if (filter.equals("active_status")) {
                String query_condition = "";
                query_condition = !category_main.toLowerCase().equals("all") && !category_main.equals("") ? query_condition + "category LIKE '" + category_main.replace("'", "''") + "' AND " : query_condition;
                if (!is_out_of_home_source.equals("")) {
                    if (is_out_of_home_source.toLowerCase().equals("all")) {
                        query_condition += "(unit NOT LIKE 'PC' OR market NOT LIKE 'Out of Home') AND ";
                    } else {
                        query_condition += "unit LIKE '" + is_out_of_home_source.replace("'", "''") + "' AND market LIKE 'Out of Home' AND ";
                    }
                }
                if (search.equals("")) {
                    // Here is_deleted is compared only with the bound "true", so a row holding
                    // "True" passes this filter.
                    cursor = db.rawQuery("select * from " + source + " where " + query_condition + " (active_status !=? OR active_status IS NULL) AND (is_deleted !=? OR is_deleted IS NULL) ORDER BY description LIMIT " + offset + ",25",
                            new String[]{"off","true"});
                } else {
                    cursor = db.rawQuery("select * from " + source + " where " + query_condition + " (active_status !=? OR active_status IS NULL) AND  (is_deleted !=? OR is_deleted IS NULL) AND (description LIKE ? OR sku LIKE ?) ORDER BY description LIMIT " + offset + ",25",
                            new String[]{"off","true","%" + search + "%","%" + search + "%"});
                }
            } else {
                if (search.equals("")) {
                    cursor = db.rawQuery("select * from " + source + " ORDER BY description LIMIT " + offset + ",25", null);
                } else {
                    String query_params = "%" + search + "%";
                    cursor = db.rawQuery("select * from " + source + " where description LIKE ? OR sku LIKE ? ORDER BY description LIMIT " + offset + ",25"
                            , new String[]{query_params, query_params});

                }
            }
            Gson gson = new Gson();
            try {
                while (cursor.moveToNext()) {
                    // TypeToken<Object> makes Gson return generic maps and lists. JSON numbers
                    // come back as Double.
                    Object data = gson.<Object>fromJson(cursor.getString(cursor.getColumnIndex("json")), new TypeToken<Object>() {
                    }.getType());
                    inventoryList.add(data);
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        } else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 13, 46);
        }
        Log.d(TAG, "Fetched " + inventoryList.size() + " ADMIN INVENTORY.");
        return inventoryList;
    }

    public List<InventoryNew> getExtruckInventoryNew(String source, String search, int page) {
        List<InventoryNew> inventoryList = new ArrayList<>();
        int offset = page * 25;
        offset = (int) Math.ceil(offset);
        offset = offset - 25;
        offset = (int) Math.ceil(offset);
        if (isTableExists("inventory_extruck")) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor;
            if (search.equals("")){
                cursor = db.rawQuery("select * from inventory_extruck LIMIT " + offset + ",25", null);
            } else {
                String query_params = "%"+search+"%";
                // This search looks at description only, not sku.
                cursor = db.rawQuery("select * from inventory_extruck where description LIKE ? LIMIT " + offset + ",25",new String[]{query_params});
            }
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                InventoryNew inventory = gson.fromJson(cursor.getString(cursor.getColumnIndex("json")), InventoryNew.class);
                inventoryList.add(inventory);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }
        return inventoryList;
    }

    public List<InventoryNew> getInventoryNew(String source, String warehouse) {
        List<InventoryNew> inventoryList = new ArrayList<>();
        if (isTableExists("inventory_admin")) {
            SQLiteDatabase db = getReadableDatabase();
            // The whole table is read. Warehouse filtering happens in Java, ignoring case, and
            // rows with no warehouse are skipped.
            Cursor cursor = db.rawQuery("select * from inventory_admin", null);
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                InventoryNew inventory = gson.fromJson(cursor.getString(cursor.getColumnIndex("json")), InventoryNew.class);
                if (inventory.getWarehouse() != null && inventory.getWarehouse().toLowerCase().equals(warehouse.toLowerCase()))
                    inventoryList.add(inventory);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } else {
            Log.d(TAG, "No Found Table");
        }
        return inventoryList;
    }

    public String getPreviousOrderNBookingNoFromDb(String Screen) {
        String query = "";
        String db_table = "";
        String db_value = "";
        // Only these two screen values choose a table and a json key. Any other value leaves
        // query, table and key empty.
        if (Screen.equals("create_sales_entry")){
            query = "select * from sales_entry_order_no_table where row_no LIKE ?";
            db_table = "sales_entry_order_no_table";
            db_value = "order_no";
        } else if (Screen.equals("create_order")){
            query = "select * from order_booking_no_table where row_no LIKE ?";
            db_table = "order_booking_no_table";
            db_value = "booking_no";
        }
        String print_no = "";
        if (isTableExists(db_table)) {
            SQLiteDatabase db = getReadableDatabase();
            // "%0%" matches every row_no that contains the digit 0.
            Cursor cursor = db.rawQuery(query, new String[]{"%0%"});
            // Each row overwrites print_no, so the last matching row returned wins.
            while (cursor.moveToNext()) {
                String db_json = cursor.getString(cursor.getColumnIndex("json"));
                JsonParser jp = new JsonParser();
                JsonElement je = jp.parse(db_json);
                JsonObject jo = (JsonObject) je;
                // toString() gives JSON text, so a string value keeps its surrounding quotes. The
                // regex below removes them.
                String new_order_no = jo.get(db_value).toString();
                print_no = new_order_no;
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } else {
            onUpgrade(mDatabase, 1, 2);
        }
        // strip the quotes around numeric or "true" values
        print_no = print_no.replaceAll("\"([0-9]+|true)\"", "$1");
        return print_no;
    }

    public List<Category> getCategoryFromDB(String parameter) {
        List<Category> categoryList = new ArrayList<>();
        if (isTableExists("category_table")) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor;
            if (parameter.equals("")){
                cursor = db.rawQuery("select * from category_table", null);
            } else {
                cursor = db.rawQuery("select * from category_table where category_name LIKE ?", new String[]{"%"+parameter+"%"});
            }
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                Category category = gson.fromJson(cursor.getString(cursor.getColumnIndex("json")), Category.class);
                // Categories with a null or empty name are dropped.
                if (category.getCategory_name()!=null && !category.getCategory_name().isEmpty()){
                    categoryList.add(category);
                }
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } else {
            onUpgrade(mDatabase, 1, 2);
        }
        return categoryList;
    }

    public List<Category> getCategoryMainFromDB(String parameter) {
        List<Category> categoryList = new ArrayList<>();
        if (isTableExists("category_table")) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor;
            if (parameter.equals("")){
                cursor = db.rawQuery("select * from category_table", null);
            } else {
                cursor = db.rawQuery("select * from category_table where category_main LIKE ? OR category_name LIKE ?", new String[]{"%"+parameter+"%","%"+parameter+"%"});
            }
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                Category category = gson.fromJson(cursor.getString(cursor.getColumnIndex("json")), Category.class);
                // A category is kept if either category_main or category_name is non-empty.
                if (category.getCategory_main()!=null && !category.getCategory_main().isEmpty()){
                    categoryList.add(category);
                } else {
                    if (category.getCategory_name()!=null && !category.getCategory_name().isEmpty()){
                        categoryList.add(category);
                    }
                }
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } else {
            onUpgrade(mDatabase, 1, 2);
        }
        return categoryList;
    }

}
