package com.fentenor.businesspack_db.main.sqliteDB;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fentenor.businesspack_db.model.CurrentSales;
import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.InventoryNew;
import com.fentenor.businesspack_db.model.OrderTransferApproval;
import com.fentenor.businesspack_db.model.Sales;
import java.util.ArrayList;
import java.util.List;

// Query methods for carts, sales, customers and inventory.
public class DBHelper extends SQLiteOpenHelper {

    private SQLiteDatabase mDatabase;
    private String TAG = "DBHelper";

    public int getOldMigrateVersion(){
        int oldVersion = 0;
        SQLiteDatabase readableDatabase = this.getReadableDatabase();
        // Each query first checks that its table exists. When the table is missing, the method
        // calls the setup routine and returns its default value without retrying the query.
        if(isTableExists("db_migration")){
            String select = "select db_old_version from db_migration where db_key='db_migration_key'";
            Cursor cursor = readableDatabase.rawQuery(select, null);
            // Each row overwrites oldVersion, so the last row read wins. The method returns 0 when
            // the row or the table is absent.
            while (cursor.moveToNext()) {
                oldVersion = cursor.getInt(cursor.getColumnIndex("db_old_version"));
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 13, 46);
        }
        return oldVersion;
    }

    public ArrayList<Sales> getCart(){
        JsonObject data = new JsonObject();
        ArrayList<Sales> list = new ArrayList<>();
        // The list is empty when the table is missing or has no rows.
        if(isTableExists("cart")){
            String select = "select * from cart";
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery(select,null);
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                // Cart rows are stored as Sales JSON in the "json" column and rebuilt one object
                // per row, in the order the rows are read.
                list.add(gson.fromJson(cursor.getString(cursor.getColumnIndex("json")), Sales.class));
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 13, 46);
        }
        return list;
    }

    public List<CurrentSales> getCurrentSales(String user_id) {
        List<CurrentSales> data = new ArrayList<>();
        if(isTableExists("current_sales")){
            // user_id is bound as a parameter, so its value is never spliced into the SQL text.
            String select = "select * from current_sales WHERE user_id = " + "?";
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery(select, new String[]{user_id});
            while (cursor.moveToNext()) {
                CurrentSales row = new CurrentSales();
                // These columns are read as strings and parsed. A null value throws
                // NullPointerException and a non-numeric value throws NumberFormatException, which
                // ends the whole read.
                row.qty = Double.parseDouble(cursor.getString(cursor.getColumnIndex("qty")));
                row.sku = cursor.getString(cursor.getColumnIndex("sku"));
                row.user_id = cursor.getString(cursor.getColumnIndex("user_id"));
                row.retail_qty = Double.parseDouble(cursor.getString(cursor.getColumnIndex("retail_qty")));
                row.wholesale_qty = Double.parseDouble(cursor.getString(cursor.getColumnIndex("wholesale_qty")));
                row.wholesale = Double.parseDouble(cursor.getString(cursor.getColumnIndex("wholesale_price")));
                data.add(row);
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return data;
    }

    public List<Customer> getCustomer(String employee_id) {
        List<Customer> data = new ArrayList<>();
        if(isTableExists("customer")){
            String select = "select * from customer where employee_id = ?";
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery(select, new String[]{String.valueOf(employee_id)});
            Log.d(TAG, " +++++++++++++++exist the table customer+++++++++++ ");
            while (cursor.moveToNext()) {
                Customer customer = new Customer();
                int totalColumn = cursor.getColumnCount();
                // Every column is copied by name as a string, so the attributes follow the table's
                // current columns without any fixed mapping.
                for (int i = 0; i < totalColumn; i++)
                    customer.setDynamicAttribute(cursor.getColumnName(i), cursor.getString(cursor.getColumnIndex(cursor.getColumnName(i))));
                data.add(customer);
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return data;
    }

    public List<Customer> getCustomer2Instore(String employee_id, String date, int page, String location) {
        List<Customer> data = new ArrayList<>();
        // Pages are 1-based with 25 rows each, so page 1 gives offset 0 and page 3 gives 3*25-25 =
        // 50, which returns rows 51 to 75. Both ceil calls act on whole numbers and leave the
        // value unchanged.
        int skipNum = (int)Math.ceil((int)Math.ceil(page * 25) - 25);
        if(isTableExists("customerinstore")){
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            String select;
            Cursor cursor;
            // The date argument is used as the search text. An empty string returns an unfiltered
            // page, and any other value is matched as a substring of company_name or
            // customer_name.
            if(date.equals("")){
                // In SQLite "LIMIT a,b" means skip a rows and then return at most b rows, so
                // skipNum is the offset and 25 is the page size.
                select = "select * from customerinstore " + " LIMIT " + skipNum + ",25";
                cursor = readableDatabase.rawQuery(select, null);
            }else{
                select = "select * from customerinstore where " +
                         " company_name LIKE ?" + " OR customer_name LIKE ?" + " LIMIT " + skipNum + ",25";
                cursor = readableDatabase.rawQuery(select, new String[]{"%" + date + "%","%" + date + "%"});
            }
            while (cursor.moveToNext()) {
                Customer customer = new Customer();
                int totalColumn = cursor.getColumnCount();
                for (int i = 0; i < totalColumn; i++) customer.setDynamicAttribute(cursor.getColumnName(i), cursor.getString(cursor.getColumnIndex(cursor.getColumnName(i))));
                // Rows with a null or empty customer_id are dropped after the page is read, so a
                // page can hold fewer than 25 customers even when more rows follow.
                if(customer.getCustomer_id()!=null && !customer.getCustomer_id().equals("")) data.add(customer);
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return data;
    }

    public List<Customer> getCustomerScan(String employee_id, String date, int page, String location) {
        List<Customer> data = new ArrayList<>();
        int skipNum = (int)Math.ceil((int)Math.ceil(page * 25) - 25);
        if(isTableExists("customerinstore")){
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            String select;
            Cursor cursor;
            select = "select * from customerinstore where " +
                    " customer_code = ?" + " OR pw_id = ?";
            // The scanned value in date is bound to both placeholders and checked against
            // customer_code and pw_id. Every matching row is returned, with no LIMIT.
            cursor = readableDatabase.rawQuery(select, new String[]{date, date});
            while (cursor.moveToNext()) {
                Customer customer = new Customer();
                int totalColumn = cursor.getColumnCount();
                for (int i = 0; i < totalColumn; i++) customer.setDynamicAttribute(cursor.getColumnName(i), cursor.getString(cursor.getColumnIndex(cursor.getColumnName(i))));
                if(customer.getCustomer_id()!=null && !customer.getCustomer_id().equals("")) data.add(customer);
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return data;
    }

    public ArrayList<String> getCustomerInstoreAll(String data, String getAddressOnly) {
        ArrayList<String> arrDataAll = new ArrayList<>();
        if(isTableExists("customerinstore")){
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            String select;
            Cursor cursor;
            // An empty data string lists every row; any other value must match code exactly.
            if("".equals(data)){
                select = "select * from customerinstore";
                cursor = readableDatabase.rawQuery(select, null);
            }else{
                select = "select * from customerinstore where code = ?";
                cursor = readableDatabase.rawQuery(select, new String[]{String.valueOf(data)});
            }
            while (cursor.moveToNext()) {
                // Any non-empty getAddressOnly switches the output to plain addresses. Only an
                // empty string gives the "code ~ name" labels.
                if(!getAddressOnly.isEmpty()){
                    arrDataAll.add(cursor.getString(cursor.getColumnIndex("address")));
                }else{
                    // The customer_id is split on "-" and its last part is compared with code. For
                    // example, customer_id "A-17" with code "17" gives "17 ~ name". An id without
                    // a dash is compared as a whole.
                    String[] split = cursor.getString(cursor.getColumnIndex("customer_id")).split("-");
                    // When the last part equals code, both branches build the same "code ~
                    // customer_name" text.
                    if(split[split.length-1].equals(cursor.getString(cursor.getColumnIndex("code")))){
                        arrDataAll.add(split[split.length-1] +
                                        " ~ " + cursor.getString(cursor.getColumnIndex("customer_name")));
                    }else{
                        arrDataAll.add(cursor.getString(cursor.getColumnIndex("code")) +
                                " ~ " + cursor.getString(cursor.getColumnIndex("customer_name")));
                    }
                }
            }
            if(!cursor.isClosed()) cursor.close();
            readableDatabase.close();
        }else {
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return arrDataAll;
    }

    public String getCustomerInstoreId(String customer_id, String customer_name) {
        String customerinstore_id = "";
        if(isTableExists("customerinstore")){
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            String select;
            Cursor cursor;
            // customer_id is matched as a substring of either customer_id or code, while
            // customer_name must match exactly.
            select = "select * from customerinstore where (customer_id like ? or code like ?) and customer_name = ?";
            cursor = readableDatabase.rawQuery(select, new String[]{"%" + customer_id + "%", "%" + customer_id + "%", customer_name});
            // Each matching row overwrites the previous one, so the last row wins. If nothing
            // matches, the result stays "".
            while (cursor.moveToNext()) {
                // The result has the form "customer_id ~ code".
                customerinstore_id = cursor.getString(cursor.getColumnIndex("customer_id")) + " ~ " + cursor.getString(cursor.getColumnIndex("code"));
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return customerinstore_id;
    }

    public Customer getCustomerId(String customer_id) {
        List<Customer> data = new ArrayList<>();
        Customer customerRow = null;
        if(isTableExists("customerinstore")){
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            String select;
            Cursor cursor;
            select = "select * from customerinstore where customer_id = ?";
            cursor = readableDatabase.rawQuery(select, new String[]{String.valueOf(customer_id)});
            // If several rows share the id, the last one is returned. The method returns null when
            // no row matches or the table is missing.
            while (cursor.moveToNext()) {
                customerRow = new Customer();
                int totalColumn = cursor.getColumnCount();
                for (int i = 0; i < totalColumn; i++)
                    customerRow.setDynamicAttribute(cursor.getColumnName(i), cursor.getString(cursor.getColumnIndex(cursor.getColumnName(i))));
                Log.d("Tupeee Customer > \t", new Gson().toJson(customerRow));
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return customerRow;
    }

    public Customer getCustomerCode(String customer_code) {
        List<Customer> data = new ArrayList<>();
        Customer customerRow = null;
        if(isTableExists("customerinstore")){
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            String select;
            Cursor cursor;
            select = "select * from customerinstore where customer_code = ?";
            cursor = readableDatabase.rawQuery(select, new String[]{String.valueOf(customer_code)});
            // As in getCustomerId, the last matching row wins and null means no match.
            while (cursor.moveToNext()) {
                customerRow = new Customer();
                int totalColumn = cursor.getColumnCount();
                for (int i = 0; i < totalColumn; i++)
                    customerRow.setDynamicAttribute(cursor.getColumnName(i), cursor.getString(cursor.getColumnIndex(cursor.getColumnName(i))));
                Log.d("Tupeee Customer > \t", new Gson().toJson(customerRow));
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return customerRow;
    }

    public List<Inventory> getInventory() {
        List<Inventory> data = new ArrayList<>();
        if(isTableExists("inventory")){
            String select = "select * from inventory";
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery(select, null);
            Log.d(TAG, " +++++++++++++++exist the table inventory+++++++++++ ");
            while (cursor.moveToNext()) {
                Inventory inventory = new Inventory();
                int totalColumn = cursor.getColumnCount();
                for (int i = 0; i < totalColumn; i++)
                    inventory.setDynamicAttribute(cursor.getColumnName(i), cursor.getString(cursor.getColumnIndex(cursor.getColumnName(i))));
                data.add(inventory);
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return data;
    }

    public List<Inventory> getTopProductsToDB(String search) {
        List<Inventory> object = new ArrayList<>();
        if(isTableExists("inventory_top")){
            String select = "select * from inventory_top";
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery(select, null);
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                // Each row's "json" column is turned into one Inventory object. The search
                // argument does not filter this table.
                object.add(gson.fromJson(cursor.getString(cursor.getColumnIndex("json")), Inventory.class));
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }
        return object;
    }

    public List<Inventory> getConsignmentProducts(String client_id, int page) {
        List<Inventory> data = new ArrayList<>();
        int skipNum = (int)Math.ceil((int)Math.ceil(page * 25) - 25);
        if(isTableExists("consignment")){
            // Results are filtered by client_id and paged 25 rows at a time, using the same offset
            // rule as the customer lists.
            String select = "select * from consignment where client_id = ?  LIMIT " + skipNum + ",25";
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery(select, new String[]{client_id});
            while (cursor.moveToNext()) {
                Inventory inventory = new Inventory();
                int totalColumn = cursor.getColumnCount();
                for (int i = 0; i < totalColumn; i++)
                    inventory.setDynamicAttribute(cursor.getColumnName(i), cursor.getString(cursor.getColumnIndex(cursor.getColumnName(i))));
                data.add(inventory);
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return data;
    }

    public List<OrderTransferApproval> getOrderMemoVerification() {
        List<OrderTransferApproval> object = new ArrayList<>();
        if(isTableExists("ordermemo_verification")){
            String select = "select * from ordermemo_verification";
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery(select, null);
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                // Each ordermemo_verification row becomes one OrderTransferApproval object built
                // from its "json" column.
                object.add(gson.fromJson(cursor.getString(cursor.getColumnIndex("json")), OrderTransferApproval.class));
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return object;
    }

    public List<Inventory> getAdminInventory(String principal, String search, int page, String sortBy) {
        List<Inventory> data = new ArrayList<>();
        int skipNum = (int)Math.ceil((int)Math.ceil(page * 25) - 25);
        if(isTableExists("inventory_admin")){
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            // sortBy is not applied to the query
            sortBy.hashCode();
            String select;
            Cursor cursor;
            if(search.equals("")){
                // A null or empty principal means no principal filter is applied.
                if(principal != null && !principal.equals("")){
                    select = "select * from inventory_admin where principal = ? LIMIT " + skipNum + ",25";
                    cursor = readableDatabase.rawQuery(select, new String[]{principal});
                }else{
                    select = "select * from inventory_admin LIMIT " + skipNum + ",25";
                    cursor = readableDatabase.rawQuery(select, null);
                }
            }else{
                if(principal != null && !principal.equals("")){
                    select = "select * from inventory_admin where principal = ? AND description LIKE ? OR sku LIKE ? LIMIT " + skipNum + ",25";
                    cursor = readableDatabase.rawQuery(select, new String[]{principal, "%"+search+"%", "%"+search+"%"});
                }else{
                    select = "select * from inventory_admin where description LIKE ? OR sku LIKE ? LIMIT " + skipNum + ",25";
                    cursor = readableDatabase.rawQuery(select, new String[]{"%"+search+"%", "%"+search+"%"});
                }

            }
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                // Each row stores a whole serialized object in its "json" column. Gson rebuilds
                // it, so fields of the class that are missing from the JSON keep their defaults.
                data.add(gson.fromJson(cursor.getString(cursor.getColumnIndex("json")), Inventory.class));
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }
        return data;
    }

    public List<InventoryNew> getAdminInventoryNew(String principal, String search, int page, String sortBy) {
        List<InventoryNew> data = new ArrayList<>();
        int skipNum = (int)Math.ceil((int)Math.ceil(page * 25) - 25);
        if(isTableExists("inventory_admin")){
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            // sortBy is not applied to the query
            sortBy.hashCode();
            String select;
            Cursor cursor;
            if(search.equals("")){
                if(principal != null && !principal.equals("")){
                    select = "select * from inventory_admin where principal = ? LIMIT " + skipNum + ",25";
                    cursor = readableDatabase.rawQuery(select, new String[]{principal});
                }else{
                    select = "select * from inventory_admin LIMIT " + skipNum + ",25";
                    cursor = readableDatabase.rawQuery(select, null);
                }
            }else{
                if(principal != null && !principal.equals("")){
                    // Unlike getAdminInventory, this search matches only description and not sku.
                    select = "select * from inventory_admin where principal = ? AND description LIKE ? LIMIT " + skipNum + ",25";
                    cursor = readableDatabase.rawQuery(select, new String[]{principal, "%"+search+"%"});
                }else{
                    select = "select * from inventory_admin where description LIKE ? LIMIT " + skipNum + ",25";
                    cursor = readableDatabase.rawQuery(select, new String[]{"%"+search+"%"});
                }

            }
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                data.add(gson.fromJson(cursor.getString(cursor.getColumnIndex("json")), InventoryNew.class));
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }
        return data;
    }

    public List<Inventory> getExtruckInventory(String principal, String search, int page) {
        List<Inventory> data = new ArrayList<>();
        int skipNum = (int)Math.ceil((int)Math.ceil(page * 25) - 25);
        if(isTableExists("inventory_extruck")){
            String select;
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            Cursor cursor;
            if(search.equals("")){
                select = "select * from inventory_extruck" + " LIMIT " + skipNum + ",25";
                cursor = readableDatabase.rawQuery(select, null);
            }else{
                // An empty search returns an unfiltered page. Otherwise the text is matched as a
                // substring of description or sku.
                select = "select * from inventory_extruck where description LIKE ? OR sku LIKE ?" + " LIMIT " + skipNum + ",25";
                cursor = readableDatabase.rawQuery(select, new String[]{"%"+search+"%", "%"+search+"%"});
            }
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                data.add(gson.fromJson(cursor.getString(cursor.getColumnIndex("json")), Inventory.class));
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }
        return data;
    }

}
