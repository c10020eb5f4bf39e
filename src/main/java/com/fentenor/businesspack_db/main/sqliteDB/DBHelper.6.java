package com.fentenor.businesspack_db.main.sqliteDB;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort;
import java.util.ArrayList;
import java.util.List;

/**
 * Read-side queries over inventory tables. Each row keeps the full record as JSON in a "json"
 * column, with filter columns such as sku, description, active_status and is_deleted beside it.
 * Every result is parsed from that JSON with Gson, not built from the columns.
 */
public class DBHelper extends SQLiteOpenHelper {
    private SQLiteDatabase mDatabase;
    private String TAG = "DBHelper";

    /**
     * Pages through inventory_extruck. type "active_status" filters on active status,
     * "withprincipal" on principal, and any other type on soft deletion. A non-empty filterKey
     * adds a substring match on description or sku. Returns an empty list when the table is
     * missing.
     */
    public List<Inventory> getExtruckInventory(String principal, String filterKey, int page, String type){
        List<Inventory> inventories = new ArrayList<>();
        // Pages are 1-based and 25 rows long. Page 1 gives offset 0; page 3 gives offset 50, which
        // is rows 51 to 75. Math.ceil leaves the int product unchanged.
        int end_limit = (int) Math.ceil(page * 25);
        int start_limit = (int) Math.ceil(end_limit - 25);
        String tableName = "inventory_extruck";

        if(isTableExists(tableName)) {
            SQLiteDatabase db = this.getReadableDatabase();
            String sql = null;
            if (type.equals("active_status")) {
                if(filterKey.equals("")) {
                    // A row counts as active unless active_status is exactly "off". A NULL status
                    // passes only through the IS NULL test, since != against NULL is not true.
                    sql = "select * from " + tableName + " where active_status !=? "
                            + " OR active_status IS NULL LIMIT " + start_limit + ",25";
                    Cursor c = db.rawQuery(sql, new String[]{"off"});

                    Gson gson = new Gson();
                    while (c.moveToNext()) {
                        Inventory inventory = gson.fromJson(c.getString(c.getColumnIndex("json")), Inventory.class);
                        inventories.add(inventory);
                    }

                    if(!c.isClosed()){
                        c.close();
                    }
                }else{
                    sql = "select * from " + tableName + " where (active_status !=? OR active_status IS NULL) AND (description LIKE ? OR sku LIKE ?) LIMIT " + start_limit + ",25";
                    Cursor c = db.rawQuery(sql, new String[]{"off", "%"+filterKey+"%", "%"+filterKey+"%"});

                    Gson gson = new Gson();
                    while (c.moveToNext()) {
                        Inventory inventory = gson.fromJson(c.getString(c.getColumnIndex("json")), Inventory.class);
                        inventories.add(inventory);
                    }

                    if(!c.isClosed()){
                        c.close();
                    }
                }
            }else{
                if(type.equals("withprincipal")){
                    String andPrincipal = "";
                    String wherePrincipal = "";
                    List<String> args = new ArrayList<>();
                    // principal is bound without wildcards, so LIKE matches the whole value,
                    // ignoring ASCII case. It goes into args first because its placeholder comes
                    // before the filterKey patterns.
                    if (!principal.equals("")) {
                        wherePrincipal = " where principal LIKE(?)";
                        andPrincipal = " principal LIKE(?) AND ";
                        args.add(principal);
                    }

                    // Used only when filterKey is empty; the branch below replaces it.
                    sql = "select * from " + tableName + wherePrincipal + " LIMIT " + start_limit + ",25";
                    if(filterKey.equals("")){
                        Cursor c = db.rawQuery(sql, args.toArray(new String[0]));

                        Gson gson = new Gson();
                        while (c.moveToNext()) {
                            Inventory inventory = gson.fromJson(c.getString(c.getColumnIndex("json")), Inventory.class);
                            inventories.add(inventory);
                        }

                        if(!c.isClosed()){
                            c.close();
                        }
                    }else{
                        // andPrincipal puts the principal test ahead of the search terms, so the
                        // args order principal, pattern, pattern matches the placeholders.
                        sql = "select * from " + tableName + " where "+ andPrincipal +"(description LIKE ? OR sku LIKE ? ) LIMIT " + start_limit + ",25";
                        args.add("%"+filterKey+"%");
                        args.add("%"+filterKey+"%");

                        Cursor c = db.rawQuery(sql, args.toArray(new String[0]));

                        Gson gson = new Gson();
                        while (c.moveToNext()) {
                            Inventory inventory = gson.fromJson(c.getString(c.getColumnIndex("json")), Inventory.class);
                            inventories.add(inventory);
                        }

                        if(!c.isClosed()){
                            c.close();
                        }
                    }
                }else {
                    if (principal.equals("")) {
                        if(filterKey.equals("")) {
                            // Soft-deleted rows are skipped whether is_deleted holds "True" or
                            // "true". NULL counts as not deleted.
                            sql = "select * from " + tableName + " where ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL) LIMIT " + start_limit + ",25";

                            Cursor c = db.rawQuery(sql, null);

                            Gson gson = new Gson();
                            while (c.moveToNext()) {
                                Inventory inventory = gson.fromJson(c.getString(c.getColumnIndex("json")), Inventory.class);
                                inventories.add(inventory);
                            }

                            if(!c.isClosed()){
                                c.close();
                            }
                        }else{
                            sql = "select * from " + tableName + " where (description LIKE ? OR sku LIKE ?) AND ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL) LIMIT " + start_limit + ",25";

                            Cursor c = db.rawQuery(sql, new String[]{"%"+filterKey+"%", "%"+filterKey+"%"});

                            Gson gson = new Gson();
                            while (c.moveToNext()) {
                                Inventory inventory = gson.fromJson(c.getString(c.getColumnIndex("json")), Inventory.class);
                                inventories.add(inventory);
                            }

                            if(!c.isClosed()){
                                c.close();
                            }
                        }
                    } else {
                        // Reached only with a non-empty principal, so the first branch below
                        // applies and defaultWhere starts with AND.
                        String andPrincipal = "";
                        String wherePrincipal = "";
                        String defaultWhere = "";
                        List<String> args = new ArrayList<>();
                        if (!principal.equals("")) {
                            wherePrincipal = " where principal LIKE(?) ";
                            andPrincipal = " principal LIKE(?) AND ";
                            defaultWhere = " AND ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL)";
                            args.add(principal);
                        } else {
                            defaultWhere = " where ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL)";
                        }

                        sql = "select * from " + tableName + wherePrincipal +defaultWhere+ " LIMIT " + start_limit + ",25";
                        if(filterKey.equals("")) {
                            Cursor c = db.rawQuery(sql, args.toArray(new String[0]));

                            Gson gson = new Gson();
                            while (c.moveToNext()) {
                                Inventory inventory = gson.fromJson(c.getString(c.getColumnIndex("json")), Inventory.class);
                                inventories.add(inventory);
                            }

                            if(!c.isClosed()){
                                c.close();
                            }
                        }else{
                            sql = "select * from " + tableName + " where "+ andPrincipal +"(description LIKE ? OR sku LIKE ? ) AND ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL) LIMIT " + start_limit + ",25";
                            args.add("%"+filterKey+"%");
                            args.add("%"+filterKey+"%");

                            Cursor c = db.rawQuery(sql, args.toArray(new String[0]));

                            Gson gson = new Gson();
                            while (c.moveToNext()) {
                                Inventory inventory = gson.fromJson(c.getString(c.getColumnIndex("json")), Inventory.class);
                                inventories.add(inventory);
                            }

                            if(!c.isClosed()){
                                c.close();
                            }
                        }
                    }
                }
            }
        }else{
            Log.d(TAG, "No Found Table");
            // The list goes back empty; this call passes mDatabase with versions 1 and 2.
            onUpgrade(mDatabase, 1, 2);
        }

        return inventories;
    }

    /**
     * Collects distinct non-empty principals from every row, in first-seen order. "None" is always
     * appended last, even when the table is missing.
     */
    public List<String> getPrincipalList(){
        List<String> principal = new ArrayList<>();
        String tableName = "inventory_extruck";

        if(isTableExists(tableName)) {
            SQLiteDatabase db = this.getReadableDatabase();

            String sql = "select * from " + tableName;
            Cursor c = db.rawQuery(sql, null);

            Gson gson = new Gson();
            while (c.moveToNext()) {
                Inventory inventory = gson.fromJson(c.getString(c.getColumnIndex("json")), Inventory.class);
                if(!principal.contains(inventory.getPrincipal()) && !inventory.getPrincipal().equals("")) {
                    principal.add(inventory.getPrincipal());
                }
            }

            if(!c.isClosed()){
                c.close();
            }
        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }

        principal.add("None");
        return principal;
    }

    /**
     * As in the other sku-list reads, "off" goes into args first because the active_status
     * placeholder comes before the IN list. For skus ["A","B","C"] the list becomes "?,?,?" and
     * args becomes ["off","A","B","C"]. Rows are parsed as InventoryShort.
     */
    public List<InventoryShort> getDynamicInventoryShot(String tableName ,List<String> skuList){
        List<InventoryShort> inventories = new ArrayList<>();
        String listItemSku = "";
        int count = 0;
        List<String> args = new ArrayList<>();
        args.add("off");
        // one placeholder per sku
        for (String sku : skuList) {

            listItemSku += "?";
            args.add(String.valueOf(sku));
            count++;
            if (count < skuList.size()) {
                listItemSku += ",";
            }
        }

        if(isTableExists(tableName)) {
            SQLiteDatabase db = this.getReadableDatabase();
            String sql = "select * from " + tableName + " where " + " (active_status !=? OR active_status IS NULL) AND sku IN ("+listItemSku+") ";

            Cursor c = db.rawQuery(sql, args.toArray(new String[0]));

            Gson gson = new Gson();
            while (c.moveToNext()) {
                InventoryShort inventory = gson.fromJson(c.getString(c.getColumnIndex("json")), InventoryShort.class);
                inventories.add(inventory);
            }

            if(!c.isClosed()){
                c.close();
            }
            // This method closes the database after reading; the other reads leave it open.
            db.close();
        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 46);
        }

        return inventories;
    }

    /**
     * Same query as getDynamicInventoryShot on a table the caller names, but rows are parsed as
     * full Inventory.
     */
    public List<Inventory> getExtruckInventoryItemDynamic(String tableName, List<String> skuList){
        List<Inventory> inventories = new ArrayList<>();
        String listItemSku = "";
        int count = 0;
        List<String> args = new ArrayList<>();
        args.add("off");
        // one placeholder per sku
        for (String sku : skuList) {

            listItemSku += "?";
            args.add(String.valueOf(sku));
            count++;
            if (count < skuList.size()) {
                listItemSku += ",";
            }
        }

        if(isTableExists(tableName)) {
            SQLiteDatabase db = this.getReadableDatabase();
            String sql = "select * from " + tableName + " where " + " (active_status !=? OR active_status IS NULL) AND sku IN ("+listItemSku+") ";

            Cursor c = db.rawQuery(sql, args.toArray(new String[0]));

            Gson gson = new Gson();
            while (c.moveToNext()) {
                Inventory inventory = gson.fromJson(c.getString(c.getColumnIndex("json")), Inventory.class);
                inventories.add(inventory);
            }

            if(!c.isClosed()){
                c.close();
            }
        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }

        return inventories;
    }

    /**
     * withDeleted true adds the is_deleted test, which drops rows whose is_deleted is exactly
     * lowercase "true". withDeleted false returns rows whatever is_deleted holds. Inactive rows
     * are dropped either way. skuArgs are gathered separately so they can follow "off" and, when
     * present, "true".
     */
    public List<Inventory> getExtruckInventoryItem(List<String> skuList, boolean withDeleted){
        List<Inventory> inventories = new ArrayList<>();
        String listItemSku = "";
        int count = 0;
        List<String> skuArgs = new ArrayList<>();

        // one placeholder per sku
        for (String sku : skuList) {
            listItemSku += "?";
            skuArgs.add(String.valueOf(sku));
            count++;
            if (count < skuList.size()) {
                listItemSku += ",";
            }
        }

        String tableName = "inventory_extruck";


        if(isTableExists(tableName)) {
            SQLiteDatabase db = this.getReadableDatabase();
            String sql = null;
            Cursor c = null;
            List<String> args = new ArrayList<>();
            args.add("off");
            if (withDeleted) {
                sql = "select * from " + tableName + " where "
                        + " (active_status !=? OR active_status IS NULL) AND (is_deleted !=? OR is_deleted IS NULL) AND sku IN ("+listItemSku+") ";
                args.add("true");
                args.addAll(skuArgs);
                c = db.rawQuery(sql, args.toArray(new String[0]));
            } else {
                sql = "select * from " + tableName + " where "
                        + " (active_status !=? OR active_status IS NULL) AND sku IN ("+listItemSku+") ";
                args.addAll(skuArgs);
                c = db.rawQuery(sql, args.toArray(new String[0]));
            }


            Gson gson = new Gson();

            while (c.moveToNext()) {
                Inventory inventory = gson.fromJson(c.getString(c.getColumnIndex("json")), Inventory.class);
                inventories.add(inventory);
            }

            if(!c.isClosed()){
                c.close();
            }
        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }

        return inventories;
    }

    /**
     * Active rows of storewheel_inventory whose sku is in the list.
     */
    public List<Inventory> getStoreOnWheelsInventoryItem(List<String> skuList){
        List<Inventory> inventories = new ArrayList<>();
        String listItemSku = "";
        int count = 0;
        List<String> args = new ArrayList<>();
        args.add("off");

        // one placeholder per sku
        for (String sku : skuList) {
            listItemSku += "?";
            args.add(String.valueOf(sku));
            count++;
            if (count < skuList.size()) {
                listItemSku += ",";
            }
        }

        String tableName = "storewheel_inventory";


        if(isTableExists(tableName)) {
            SQLiteDatabase db = this.getReadableDatabase();
            String sql = null;
            Cursor c = null;

            sql = "select * from " + tableName + " where "
                    + " (active_status !=? OR active_status IS NULL) AND sku IN ("+listItemSku+") ";
            c = db.rawQuery(sql, args.toArray(new String[0]));

            Gson gson = new Gson();

            while (c.moveToNext()) {
                Inventory inventory = gson.fromJson(c.getString(c.getColumnIndex("json")), Inventory.class);
                inventories.add(inventory);
            }

            if(!c.isClosed()){
                c.close();
            }
        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }

        return inventories;
    }

    /**
     * Exact sku match on rows that are active and not marked lowercase "true" as deleted. A list
     * is returned because several rows may share one sku.
     */
    public List<Inventory> getExtruckInventoryItemExact(String sku){
        List<Inventory> inventories = new ArrayList<>();
        String tableName = "inventory_extruck";

        if(isTableExists(tableName)) {
            SQLiteDatabase db = this.getReadableDatabase();
            String sql = "select * from " + tableName + " where "
                    + " (active_status !=? OR active_status IS NULL) AND "
                    + " (is_deleted !=? OR is_deleted IS NULL) AND sku = ? ";

            Cursor c = db.rawQuery(sql, new String[]{"off", "true" , sku});


            Gson gson = new Gson();

            while (c.moveToNext()) {
                Inventory inventory = gson.fromJson(c.getString(c.getColumnIndex("json")), Inventory.class);
                inventories.add(inventory);
            }

            if(!c.isClosed()){
                c.close();
            }
        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }

        return inventories;
    }

    /**
     * Substring match on sku. Any "%" or "_" inside sku acts as a LIKE wildcard.
     */
    public List<Inventory> getExtruckInventoryItem(String sku){
        List<Inventory> inventories = new ArrayList<>();
        String tableName = "inventory_extruck";

        if(isTableExists(tableName)) {
            SQLiteDatabase db = this.getReadableDatabase();
            String sql = "select * from " + tableName + " where "
                    + " (active_status !=? OR active_status IS NULL) AND "
                    + " (is_deleted !=? OR is_deleted IS NULL) AND sku LIKE ? ";

            Cursor c = db.rawQuery(sql, new String[]{"off", "true" , "%"+sku+"%"});


            Gson gson = new Gson();

            while (c.moveToNext()) {
                Inventory inventory = gson.fromJson(c.getString(c.getColumnIndex("json")), Inventory.class);
                inventories.add(inventory);
            }

            if(!c.isClosed()){
                c.close();
            }
        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }

        return inventories;
    }

    /**
     * fromScreen "pullout" reads storewheel_inventory; anything else reads inventory_extruck. sku
     * is matched as a substring of either sku or description.
     */
    public List<Inventory> getExtruckInventoryItem1(String sku, String fromScreen){
        List<Inventory> inventories = new ArrayList<>();
        String tableName = "";

        if(fromScreen.equals("pullout")){
            tableName = "storewheel_inventory";
        }else{
            tableName = "inventory_extruck";
        }

        if(isTableExists(tableName)) {
            SQLiteDatabase db = this.getReadableDatabase();
            String sql = "select * from " + tableName + " where "
                    + " (active_status !=? OR active_status IS NULL) AND "
                    + " (is_deleted !=? OR is_deleted IS NULL) AND (sku LIKE ? or description like ?)";

            Cursor c = db.rawQuery(sql, new String[]{"off", "true" , "%"+sku+"%","%"+sku+"%"});


            Gson gson = new Gson();

            while (c.moveToNext()) {
                Inventory inventory = gson.fromJson(c.getString(c.getColumnIndex("json")), Inventory.class);
                inventories.add(inventory);
            }

            if(!c.isClosed()){
                c.close();
            }
        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, 2);
        }

        return inventories;
    }



    public List<Inventory> getExtruckInventory(String AddedItemFrom, String category, String filterKey, int page, String type) throws IllegalStateException {
        List<Inventory> inventories = new ArrayList<>();
        int end_limit = (int) Math.ceil(page * 25);
        int start_limit = (int) Math.ceil(end_limit - 25);

        String tableName = "";

        // Resolves to storewheel_inventory only when AddedItemFrom is exactly
        // "storewheel_inventory". Every other value, the empty string included, reads
        // inventory_extruck.
        if(AddedItemFrom.equals("") || !AddedItemFrom.equals("storewheel_inventory")) {
            tableName = "inventory_extruck";
        }else{
            tableName = "storewheel_inventory";
        }

        if(isTableExists(tableName)) {
            SQLiteDatabase db = this.getReadableDatabase();
            String sql = null;
            Cursor c;
            if (type.equals("active_status")) {
                String filterCategory = "";
                List<String> args = new ArrayList<>();

                // A category of "all" in any case, or an empty category, applies no category test.
                // Otherwise the category is bound first, without wildcards, ahead of "off".
                if(!category.toLowerCase().equals("all") && !category.equals("")){
                    filterCategory = "category LIKE ? AND" ;
                    args.add(category);
                }
                args.add("off");

                if(filterKey.equals("")) {
                    sql = "select * from " + tableName + " where " + filterCategory
                            + " (active_status !=? OR active_status IS NULL)"
                            + " AND ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL) LIMIT " + start_limit + ",25";
                    c = db.rawQuery(sql, args.toArray(new String[0]));
                }else{
                    sql = "select * from " + tableName + " where "+ filterCategory
                            + " (active_status !=? OR active_status IS NULL)"
                            + " AND  ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL) AND (description LIKE ? OR sku LIKE ?) LIMIT " + start_limit + ",25";
                    args.add("%"+filterKey+"%");
                    args.add("%"+filterKey+"%");
                    c = db.rawQuery(sql, args.toArray(new String[0]));
                }
            } else {
                // Other types apply no active or deletion test and page over every row.
                String sql2;
                if (filterKey.equals("")){
                    sql2 = "select * from " + tableName + " LIMIT " + start_limit + ",25";
                    c = db.rawQuery(sql2, null);
                } else {
                    sql2 = "select * from " + tableName + " where description LIKE ? OR sku LIKE ? LIMIT " + start_limit + ",25";
                    c = db.rawQuery(sql2, new String[]{"%" + filterKey + "%", "%" + filterKey + "%"});
                }
            }

            Gson gson = new Gson();
            // A parse or read failure ends the loop and keeps the rows already added. The cursor
            // is closed either way.
            try {
                while (c.moveToNext()) {
                    Inventory inventory = gson.fromJson(c.getString(c.getColumnIndex("json")), Inventory.class);
                    inventories.add(inventory);
                }
            } catch (Exception e) {
                // keep the rows read so far
            } finally {
                if(c != null && !c.isClosed()){
                    c.close();
                }
            }
        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 13, 46);
        }

        return inventories;
    }

    /**
     * Works like the five-argument overload, but orders by description so pages follow a fixed
     * order. It also adds a unit filter, a quantity reset and a transfer-stock check.
     */
    public List<Inventory> getExtruckInventory(String AddedItemFrom, String category, String filterKey, int page, String type, String filterUnit) throws IllegalStateException {
        List<Inventory> inventories = new ArrayList<>();
        int end_limit = (int) Math.ceil(page * 25);
        int start_limit = (int) Math.ceil(end_limit - 25);

        String tableName = "";

        if(AddedItemFrom.equals("") || !AddedItemFrom.equals("storewheel_inventory")) {
            tableName = "inventory_extruck";
        }else{
            tableName = "storewheel_inventory";
        }

        if(isTableExists(tableName)) {
            SQLiteDatabase db = this.getReadableDatabase();
            String sql = null;
            Cursor c;
            if (type.equals("active_status")) {
                String filterCategory = "";
                String filterWarehouse = "";
                List<String> args = new ArrayList<>();

                if(!category.toLowerCase().equals("all") && !category.equals("")){
                    filterCategory = "category LIKE ? AND " ;
                    args.add(category);
                }

                // filterUnit "all" drops rows whose unit is PC and whose market is Out of Home at
                // the same time. Rows where both columns are NULL also fail, since NOT LIKE on
                // NULL is not true. Any other non-empty unit keeps only Out of Home rows with that
                // unit, and it is bound after the category.
                if(!filterUnit.equals("")){
                    if(filterUnit.toLowerCase().equals("all")){
                        filterWarehouse = "(unit NOT LIKE 'PC' OR market NOT LIKE 'Out of Home') AND ";
                    }else{
                        filterWarehouse = "unit LIKE ? AND market LIKE 'Out of Home' AND ";
                        args.add(filterUnit);
                    }

                }
                args.add("off");

                if(filterKey.equals("")) {
                    sql = "select * from " + tableName + " where " + filterCategory + filterWarehouse
                            + " (active_status !=? OR active_status IS NULL)"
                            + " AND ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL) "
                            + "ORDER BY description LIMIT " + start_limit + ",25";
                    c = db.rawQuery(sql, args.toArray(new String[0]));
                }else{
                    sql = "select * from " + tableName + " where "+ filterCategory + filterWarehouse
                            + " (active_status !=? OR active_status IS NULL)"
                            + " AND  ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL) AND (description LIKE ? OR sku LIKE ?) "
                            + "ORDER BY description LIMIT " + start_limit + ",25";
                    args.add("%"+filterKey+"%");
                    args.add("%"+filterKey+"%");
                    c = db.rawQuery(sql, args.toArray(new String[0]));
                }
            } else {
                String sql2;
                if (filterKey.equals("")){
                    sql2 = "select * from " + tableName + " ORDER BY description LIMIT " + start_limit + ",25";
                    c = db.rawQuery(sql2, null);
                } else {
                    sql2 = "select * from " + tableName + " where description LIKE ? OR sku LIKE ? ORDER BY description LIMIT " + start_limit + ",25";
                    c = db.rawQuery(sql2, new String[]{"%" + filterKey + "%", "%" + filterKey + "%"});
                }
            }

            Gson gson = new Gson();
            try {
                while (c.moveToNext()) {
                    Inventory inventory = gson.fromJson(c.getString(c.getColumnIndex("json")), Inventory.class);
                    // Sets the first unit's qty to "0" on the parsed object only; the stored JSON
                    // is not changed here.
                    if(inventory.getUnits().size() > 0){
                        inventory.getUnits().get(0).setQty("0");
                    }

                    // storewheel rows are kept only when the first unit's transfer_stock_count is
                    // not the string "0" or "0.0"; "0.00" still passes. This check runs after
                    // LIMIT, so a page can hold fewer than 25 items. An item with no units makes
                    // get(0) throw, and the catch below then ends the loop.
                    if(AddedItemFrom.equals("storewheel_inventory")){
                        if(!inventory.getUnits().get(0).getTransfer_stock_count().equals("0")
                                && !inventory.getUnits().get(0).getTransfer_stock_count().equals("0.0")){
                            inventories.add(inventory);
                        }
                    }else {
                        inventories.add(inventory);
                    }
                }
            } catch (Exception e) {
                // keep the rows read so far
            } finally {
                if(c != null && !c.isClosed()){
                    c.close();
                }
            }
        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 13, 46);
        }
        Log.d(TAG, "Fetched "+inventories.size()+" ADMIN INVENTORY.");
        return inventories;
    }

    /**
     * Returns the last matching row in description order, with its first unit's qty set to "0". If
     * nothing matches or the table is missing, it returns a new empty Inventory. An empty
     * filterKey matches every active, undeleted row; otherwise description or sku must equal
     * filterKey exactly.
     */
    public Inventory getExtruckInventoryUsingSKU(String filterKey) throws IllegalStateException {
        Inventory inventory = new Inventory();

        String tableName = "inventory_extruck";

        if(isTableExists(tableName)) {
            SQLiteDatabase db = this.getReadableDatabase();

            String sql2;
            if (filterKey.isEmpty()){
                sql2 = "select * from " + tableName + " where (active_status !=? OR active_status IS NULL)"
                        + " AND ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL) "
                        + "ORDER BY description";
                Cursor c = db.rawQuery(sql2, new String[]{"off"});

                try {
                    Gson gson = new Gson();
                    while (c.moveToNext()) {
                        // Each row replaces the one before, so only the last is kept.
                        inventory = gson.fromJson(c.getString(c.getColumnIndex("json")), Inventory.class);
                        if (!inventory.getUnits().isEmpty()) {
                            inventory.getUnits().get(0).setQty("0");
                        }
                    }
                }catch (Exception e){
                    // keep the last row read
                }
                finally {
                    if(c != null && !c.isClosed()){
                        c.close();
                    }
                }
            } else {
                sql2 = "select * from " + tableName + " where (active_status !=? OR active_status IS NULL)"
                        + " AND  ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL)"
                        + " AND (description = ? OR sku = ?) "
                        + "ORDER BY description";
                Cursor c = db.rawQuery(sql2, new String[]{"off", filterKey, filterKey});

                try {
                    Gson gson = new Gson();
                    while (c.moveToNext()) {
                        inventory = gson.fromJson(c.getString(c.getColumnIndex("json")), Inventory.class);
                        if (!inventory.getUnits().isEmpty()) {
                            inventory.getUnits().get(0).setQty("0");
                        }
                    }
                }catch (Exception e){
                    // keep the last row read
                }
                finally {
                    if(c != null && !c.isClosed()){
                        c.close();
                    }
                }
            }
        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 13, 46);
        }
        Log.d(TAG, "Fetched "+inventory.getSku()+" ADMIN INVENTORY.");
        return inventory;
    }

}
