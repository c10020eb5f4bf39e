/*
 * Keeps the app's local SQLite database behind one shared DBHelper, which builds its schema from
 * raw SQL resources run one statement per line and then serves typed writers and readers. Most
 * writers pass each JsonObject to an insertGenericJson overload, which copies key and extra fields
 * into columns and hands the row to insertOrUpdate; that helper probes with checkIfDataExists and
 * then inserts or updates. Readers first call isTableExists, which also opens the cached mDatabase
 * connection that their repair calls to onUpgrade and onCreate reuse. The static storeIdInstance
 * and multiPartner are shared by every instance. saveStoreIdInstance and the multi-partner
 * constructor must set them before generateMultiPartnerQuery reads them. Column migrations run in
 * a fixed order: a db_vN script adds the column, then checkWhatTable parses its ALTER lines and
 * prefillData copies each value out of the stored JSON into the new column.
 */
package com.fentenor.businesspack_db.main.sqliteDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.util.Log;
import com.fentenor.businesspack_db.R;
import com.fentenor.businesspack_db.model.BIR.CashierDaily;
import com.fentenor.businesspack_db.model.BIR.License;
import com.fentenor.businesspack_db.model.BIR.XZReading;
import com.fentenor.businesspack_db.model.Category;
import com.fentenor.businesspack_db.model.CurrentSales;
import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.InventoryNew;
import com.fentenor.businesspack_db.model.OrderTransferApproval;
import com.fentenor.businesspack_db.model.Principal;
import com.fentenor.businesspack_db.model.ProductDetail;
import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.businesspack_db.model.ProductDetailForSO;
import com.fentenor.businesspack_db.model.SOWithProduct2;
import com.fentenor.businesspack_db.model.SOWithProduct;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.model.SettingsConfig;
import com.fentenor.businesspack_db.model.UpdateDelivery;
import com.fentenor.businesspack_db.model.Warehouse;
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort;
import com.fentenor.businesspack_db.model.promo.Promo;
import com.fentenor.superstore.Cache;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the app's SQLite database and moves data into it: it runs SQL read line by line from raw
 * resources, fills newly added columns from each row's stored json, and upserts promos, inventory
 * and customers.
 *
 * SQLite writer that turns lists of model objects or JSON objects into rows of named tables. Most
 * methods hand off to insertGenericJson, passing table name, key columns, fixed column/value pairs
 * and field lists. Each method returns an int count.
 *
 * Local SQLite store. Most insert methods hand a list of Gson objects to insertGenericJson, naming
 * the table, the key columns, the fixed column/value pairs and the columns to copy from the JSON.
 * Each returns the count that call reports.
 *
 * Query methods for carts, sales, customers and inventory.
 *
 * Read-side queries over inventory tables. Each row keeps the full record as JSON in a "json"
 * column, with filter columns such as sku, description, active_status and is_deleted beside it.
 * Every result is parsed from that JSON with Gson, not built from the columns.
 *
 * Each table keeps one record per row in a "json" text column, which Gson turns into a model
 * object; the other columns only serve as filters. When a table is missing, a method returns an
 * empty result and calls onUpgrade or onCreate on mDatabase to build the schema, without running
 * the query again.
 *
 * Helper over the local SQLite store. Rows keep their payload as JSON text in a "json" column,
 * with a text is_synced flag compared against the strings "true" and "false".
 *
 * Each public write runs in its own transaction and reports affected rows. Most return early with
 * 0, or with nothing, when the target table does not exist.
 *
 * Each table keeps the whole record as JSON text in a "json" column, with a few fields copied into
 * their own columns so they can be used in WHERE clauses. Readers only parse the "json" column.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * DB_KEY and DB_OLD_VERSION spell the db_migration column names that insertDbMigration and
     * prefillData write as string literals. The one migration row is found by db_key =
     * 'db_migration_key'.
     */
    public static final String DB_KEY = "db_key";
    public static final String DB_OLD_VERSION = "db_old_version";
    public static final String IMG_KEY = "image_url_icon50";
    public static final String IMG_URL = "img_url";

    /**
     * File name handed to SQLiteOpenHelper, which creates or opens the file under this name in the
     * app's database directory.
     */
    private static final String DATABASE_NAME = "pack.db";
    /**
     * Schema version given to SQLiteOpenHelper. A stored version below it makes the framework call
     * onUpgrade with the stored value as oldVersion. insertDbMigration also records it in
     * db_migration.db_version, and checkForUpdatedDBVersion compares the open connection against
     * it.
     */
    private static final int DB_VERSION = 46;
    private static final int NEW_DB_VERSION = 46;

    /**
     * Entry point used by the repair calls further down. onUpgrade(…, 13, …) lands on case 13, so
     * it runs db_v12 and every later script through db_v45 and skips db_v3 to db_v11.
     */
    private static final int OLD_DB_VERSION = 13;
    /**
     * Page size for getInventoryAdjustmentTableData. The other paged readers write the same 25
     * inline in their LIMIT clauses, so changing this constant changes only that one reader.
     */
    private static final int PAGE_LIMIT = 25;
    private String TAG = "DBHelper";
    private static SQLiteOpenHelper mDatabaseHelper;
    /**
     * Image blobs from the most recent bulletin read. getJsonFromBulletinDb and
     * getJsonFromBulletinDbById each replace the list, and getBulletinImg hands it out, so it only
     * reflects whichever of those ran last.
     */
    private List<byte[]> bulletinImg;
    /**
     * Static, so the value set by the multi-partner constructor is seen by every DBHelper in the
     * process. generateMultiPartnerQuery puts it in the mpid part of its clause.
     */
    private static String multiPartner;
    /**
     * Static copy of app_data.store_id. saveStoreIdInstance fills it and generateMultiPartnerQuery
     * reads it; it stays null until the first fill.
     */
    private static String storeIdInstance;
    /**
     * Kept for opening raw SQL resources in executeDBfromFile and checkWhatTable, and for the
     * Cache flag saved in onUpgrade. getInstance passes the application context here, so no
     * activity is held.
     */
    private Context mContext;
    /**
     * Cached connection opened lazily by isTableExists, checkForUpdatedDBVersion, checkWhatTable
     * and getVersion. The repair calls to onUpgrade and onCreate in the readers run against it
     * only after isTableExists has opened it.
     */
    private SQLiteDatabase mDatabase;
    /**
     * Process-wide instance created by the first getInstance call of either overload.
     */
    private static DBHelper instance;
    /**
     * Column names parsed by checkWhatTable, matched to tables by index: columns.get(i) is the
     * column that was added to tables.get(i).
     */
    public List<String> columns;

    /**
     * Plain constructor. It keeps the given context as is, unlike getInstance, which passes the
     * application context, and it leaves the static multiPartner untouched.
     */
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
        mContext = context;
    }

    /**
     * Opens mDatabase if needed. When the stored version differs from DB_VERSION, it replays the
     * migration chain from OLD_DB_VERSION, so scripts db_v12 to db_v45 run again. createTables
     * drops any line that fails, so statements that were already applied do no harm.
     */
    public void checkForUpdatedDBVersion(){
        if(mDatabase == null) mDatabase = getWritableDatabase();
        boolean update_db = mDatabase.getVersion() != DB_VERSION;
        if (update_db) {
            onUpgrade(mDatabase, OLD_DB_VERSION,DB_VERSION);
        }
    }

    /* Main Methods */
    public static synchronized DBHelper getInstance(Context context) {
        // Synchronized so two threads cannot both see null and build two helpers. Only the first
        // call's context is used; later calls get the same object whatever context they pass.
        if (instance == null) {
            instance = new DBHelper(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * Sets the static multiPartner for every instance, not just this one. A second construction
     * with another value therefore changes what generateMultiPartnerQuery builds for all callers.
     */
    public DBHelper(String multi, Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
        mContext = context;
        multiPartner = multi;
    }

    public static synchronized DBHelper getInstance(String multi, Context context) {
        // When an instance already exists, multi is ignored and multiPartner keeps its earlier
        // value. Only the very first creation through this overload sets the partner.
        if (instance == null) {
            instance = new DBHelper(multi, context.getApplicationContext());
        }

        return instance;
    }

    public void saveStoreIdInstance() {
        // Reads every app_data row and keeps the last store_id. With no rows, storeIdInstance
        // stays as it was. A missing table starts the migration chain from OLD_DB_VERSION instead
        // of reading.
        if (isTableExists(TABLE_APP_DATA)) {
            Cursor cursor = getReadableDatabase().rawQuery("select store_id from app_data", null);
            while (cursor.moveToNext()) {
                storeIdInstance = cursor.getString(0);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, OLD_DB_VERSION, DB_VERSION);
        }
    }

    private String generateMultiPartnerQuery() {
        // Both static values are written into the SQL text inside quotes. A value that was never
        // set comes out as the word null, for example store_id='null', so call saveStoreIdInstance
        // and create the instance with a partner first.
        return "store_id='" + storeIdInstance + "' and mpid='" + multiPartner + "'";
    }

    public void clearDb() {
        // Runs the cleardb resource through createTables on a writable connection. Each line runs
        // on its own, so one failing statement does not stop the rest.
        SQLiteDatabase writableDatabase = getWritableDatabase();
        executeDBfromFile(mContext, R.raw.cleardb, writableDatabase);
        Log.d("DELETE TABLES", "DELETE ROW TABLES");
    }

    public void factoryReset() {
        // Same line-by-line run as clearDb, using the factory_reset resource.
        SQLiteDatabase writableDatabase = getWritableDatabase();
        executeDBfromFile(mContext, R.raw.factory_reset, writableDatabase);
    }

    /**
     * SQLiteOpenHelper calls this only when the file has no schema yet. It runs db_v1 alone, and
     * the framework does not call onUpgrade afterwards, so the db_vN scripts reach a new database
     * only when some method calls onUpgrade itself.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        executeDBfromFile(mContext, R.raw.db_v1, database);
    }

    /**
     * oldVersion chooses the first script and newVersion is never read; fall-through then runs
     * every later script. For example, oldVersion 20 runs db_v20 through db_v45, which is 26
     * scripts. Values with no case, such as 2, 5 or 46, go to default and run nothing, though the
     * Cache flag is still saved first.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // SplashActivity opens DbMigrationActivity on this flag
        Cache.getInstance(mContext).save("is_db_updated", true);
        // Cases fall through on purpose so that every later migration script runs as well
        switch (oldVersion) {
            // Entry for oldVersion 1, which the many onUpgrade(mDatabase, 1, 2) repair calls use.
            // From here all 37 referenced scripts run, db_v3 through db_v45.
            case 1:
                executeDBfromFile(mContext, R.raw.db_v3, database);
            case 3:
                executeDBfromFile(mContext, R.raw.db_v4, database);
            case 4:
                executeDBfromFile(mContext, R.raw.db_v5, database);
            case 6:
                executeDBfromFile(mContext, R.raw.db_v6, database);
            case 7:
                executeDBfromFile(mContext, R.raw.db_v7, database);
            case 8:
                executeDBfromFile(mContext, R.raw.db_v8, database);
            // Versions 9 and 10 both start at db_v9.
            case 9:
            case 10:
                executeDBfromFile(mContext, R.raw.db_v9, database);
            case 11:
                executeDBfromFile(mContext, R.raw.db_v11, database);
            // Versions 12 through 17 share db_v12 as their first script. 13 is the OLD_DB_VERSION
            // entry used by checkForUpdatedDBVersion and many readers.
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                executeDBfromFile(mContext, R.raw.db_v12, database);
            case 18:
                executeDBfromFile(mContext, R.raw.db_v18, database);
            case 19:
                executeDBfromFile(mContext, R.raw.db_v19, database);
            case 20:
                executeDBfromFile(mContext, R.raw.db_v20, database);
            case 21:
                executeDBfromFile(mContext, R.raw.db_v21, database);
            case 22:
                executeDBfromFile(mContext, R.raw.db_v22, database);
            case 23:
                executeDBfromFile(mContext, R.raw.db_v23, database);
            case 24:
                executeDBfromFile(mContext, R.raw.db_v24, database);
            case 25:
                executeDBfromFile(mContext, R.raw.db_v25, database);
            case 26:
                executeDBfromFile(mContext, R.raw.db_v26, database);
            case 27:
                executeDBfromFile(mContext, R.raw.db_v27, database);
            case 28:
                executeDBfromFile(mContext, R.raw.db_v28, database);
            case 29:
                executeDBfromFile(mContext, R.raw.db_v29, database);
            case 30:
                executeDBfromFile(mContext, R.raw.db_v30, database);
            case 31:
                executeDBfromFile(mContext, R.raw.db_v31, database);
            case 32:
                executeDBfromFile(mContext, R.raw.db_v32, database);
            case 33:
                executeDBfromFile(mContext, R.raw.db_v33, database);
            case 34:
                executeDBfromFile(mContext, R.raw.db_v34, database);
            case 35:
                executeDBfromFile(mContext, R.raw.db_v35, database);
            case 36:
                executeDBfromFile(mContext, R.raw.db_v36, database);
            case 37:
                executeDBfromFile(mContext, R.raw.db_v37, database);
            case 38:
                executeDBfromFile(mContext, R.raw.db_v38, database);
            case 39:
                executeDBfromFile(mContext, R.raw.db_v39, database);
            case 40:
                executeDBfromFile(mContext, R.raw.db_v40, database);
            case 41:
                executeDBfromFile(mContext, R.raw.db_v41, database);
            case 42:
                executeDBfromFile(mContext, R.raw.db_v42, database);
            case 43:
                executeDBfromFile(mContext, R.raw.db_v43, database);
            case 44:
                executeDBfromFile(mContext, R.raw.db_v44, database);
            case 45:
                executeDBfromFile(mContext, R.raw.db_v45, database);
                // Only db_v45's case breaks. Every earlier case reaches this point by falling
                // through.
                break;
            default:
                break;
        }
    }

    /* Fixed */
    public static final String COMPANY_CRA = "CRA";
    public static final String COMPANY_PRONTO = "PRONTO";
    public static final String COMPANY_HMI = "HMI";
    public static final String COMPANY_SDI = "SDI";
    // Dashboard
    public static final String DASHBOARD_TIME_STAMP = "timestamp";
    /**
     * DASHBOARD_USER_ID and COLUMN_USER_ID both spell user_id. That column is the key of the
     * dashboard, dashboard_info_count and dashboard_settings rows.
     */
    public static final String DASHBOARD_USER_ID = "user_id";
    // Inventory Price Upload
    public static final String PRINCIPAL_CODE = "principal_code";
    public static final String PRINCIPAL_NAME = "principal_name";
    public static final String PRINCIPAL_ID = "principal_id";
    public static final String COMPANY_ID = "company_id";
    public static final String STORE_ID = "store_id";
    public static final String COLUMN_USER_ID = "user_id";
    /**
     * Table
     */
    public static final String TABLE_PROMO = "promos";
    /**
     * The methods in this class spell these same table names as string literals rather than using
     * the constants. Renaming a table means changing the constant, the literals and the SQL
     * scripts together.
     */
    public static final String TABLE_BORROW = "borrow";
    public static final String TABLE_INVENTORY_COUNT = "inventory_count_table";
    public static final String TABLE_INVENTORY_ADJUSTMENT = "inventory_adjustment_table";
    public static final String TABLE_MOVEMENT = "movement_table";
    public static final String TABLE_SALES_ORDER = "sales_order";
    public static final String TABLE_REMITTANCE = "remittance";
    public static final String TABLE_COLLECTION = "collection";

    public static final String TABLE_CASHIER_DAILY = "cashier_daily";
    public static final String TABLE_ZREADING = "zreading";
    public static final String TABLE_XREADING = "xreading";
    public static final String TABLE_DASHBOARD = "dashboard";
    public static final String TABLE_INV_QTY_UPDATE = "inv_qty_update";
    public static final String TABLE_INV_PRICE_UPDATE = "inv_price_update";
    public static final String TABLE_ADMIN_INVENTORY = "inventory_admin";
    public static final String TABLE_EXTRUCK_INVENTORY = "inventory_extruck";
    public static final String TABLE_DASHBOARD_INFO_COUNT = "dashboard_info_count";
    public static final String TABLE_STOREWHEEL_INVETORY = "storewheel_inventory";
    public static final String TABLE_SETTINGS_CONFIG = "settings_config";
    public static final String TABLE_CURRENT_SALES = "current_sales";
    public static final String TABLE_CREDIT = "credit";
    public static final String TABLE_DB_MIGRATION = "db_migration";
    public static final String TABLE_ORDER_BOOKING_NO = "order_booking_no_table";

    // Current sales columns
    public static final String CURRENT_SALES_SKU = "sku";
    /**
     * Columns written by insertCurrentSales and insertCurrentSales2 and read back by
     * getCurrentSales, which parses each quantity and price column as a double.
     */
    public static final String CURRENT_SALES_QTY = "qty";
    public static final String CURRENT_SALES_RETAIL_QTY = "retail_qty";
    public static final String CURRENT_SALES_WHOLESALE_QTY = "wholesale_qty";
    public static final String CURRENT_SALES_WHOLESALE_PRICE = "wholesale_price";

    // Sales order columns
    public static final String SALES_ORDER_ID = "sales_order_id";
    /**
     * prod_id is one of the five key columns insertSalesOrderItem builds for sales_order_item
     * rows, and deleteSalesItem matches on it.
     */
    public static final String SALES_ORDER_ITEM_ID = "prod_id";
    public static final String SALES_ORDER_DATED_AT = "dated_at";
    public static final String SALES_ORDER_IS_SYNCED = "is_synced";
    public static final String SALES_ORDER_POS_NUMBER = "pos_number";
    public static final String SALES_ORDER_PREPARED_BY = "prepared_by";
    public static final String SALES_ORDER_STATUS = "status";

    // sync report
    public static final String TABLE_IMAGE_UPLOAD = "image_upload";
    /**
     * Outbox tables whose rows carry is_synced. The unsynced counters, getAllDataNotYetSynced and
     * resetAllDataNotYetSynced walk fixed lists of these names.
     */
    public static final String TABLE_DELIVERY_SUB = "delivery_submit";
    public static final String TABLE_GENERATE_BILLING_SUB = "generatebilling_submit";
    public static final String TABLE_ADD_INVENTORY_SUBMIT = "addInventory_submit";
    public static final String TABLE_UPDATE_INVENTORY_SUBMIT = "updateInventory_submit";
    public static final String TABLE_CREATE_CUSTOMER = "create_customer";
    public static final String TABLE_INSTORE_FULFILLMENT_SUBMIT = "instore_fulfillment_submit";
    public static final String TABLE_INSTORE_DELIVERY_SUBMIT = "instore_delivery_submit";

    /**
     * Head
     */
    public static final String TABLE_STOREINFO = "store_info";
    /**
     * app_data holds a single settings row. insertAppData seeds it, getAppData reads one column of
     * it, and updateAppData writes a column on every row.
     */
    public static final String TABLE_APP_DATA = "app_data";
    public static final String TABLE_PROFILE = "profile";
    public static final String TABLE_CART = "cart";
    public static final String TABLE_LICENSE = "license";
    public static final String TABLE_DASHBOARD_SETTINGS = "dashboard_settings";
    public static final String TABLE_CUSTOMER_INSTORE = "customerinstore";


    /**
     * Item
     */
    public static final String TABLE_PRINCIPAL = "principal";
    /**
     * category_table is written under three different keys by the three category writers:
     * category_name, category_main and category_id.
     */
    public static final String TABLE_CATEGORY = "category_table";
    public static final String TABLE_SALES_ORDER_ITEM = "sales_order_item";
    public static final String TABLE_CREDIT_ITEM = "credit_item";
    public static final String TABLE_INVENTORY_TOP = "inventory_top";

    // SKU constant
    public static final String INVENTORY_ID = BaseColumns._ID;
    public static final String INVENTORY_NEW_SKU = "sku";
    public static final String INVENTORY_UNIT = "unit";
    public static final String INVENTORY_DESC = "description";
    public static final String INVENTORY_QTY = "qty";

    // Cloud SKU constants
    public static final String INVENTORY_DESCRIPTION = "description";
    /**
     * INVENTORY_SKU and INVENTORY_NEW_SKU both spell sku, the key column of every inventory table
     * written here.
     */
    public static final String INVENTORY_SKU = "sku";
    public static final String INVENTORY_ACTIVE_STATUS = "active_status";
    public static final String INVENTORY_COMPANY_ID = "company_id";
    public static final String INVENTORY_COMPANY = "company";

    // inventory count/adjustment constants
    public static final String INVENTORY_COUNTED = "counted";
    /**
     * Count columns copied out of the JSON by insertUpdateInventoryCountTable.
     * getInventoryAdjustmentTableData filters on variance.
     */
    public static final String INVENTORY_ACTUAL = "actual";
    public static final String INVENTORY_VARIANCE = "variance";

    // additional columns constants for movements/transfer
    public static final String INVENTORY_MARKET = "market";
    public static final String INVENTORY_PRINCIPAL = "principal";

    /**
     * Addition
     */
    public static final String TABLE_DRAFTS = "drafts";
    /**
     * drafts columns. insertToDraft keys rows on _api and copies _status, _type and user_id, and
     * getDrafts selects by user_id.
     */
    public static final String DRAFT_ID = "id";
    public static final String DRAFT_USER_ID = "user_id";
    public static final String DRAFT_TYPE = "_type";
    public static final String DRAFT_API = "_api";
    public static final String DRAFT_STATUS = "_status";

    // notes : bulletin db
    public static final String TABLE_BULLETIN_DB = "bulletin_db";

    //SKU Categ Table constants
    public static final String TABLE_CATEGORY_COLUMN_CATEGORY_ID = "category_id";
    public static final String TABLE_CATEGORY_COLUMN_CATEGORY_NAME = "category_name";
    public static final String TABLE_CATEGORY_COLUMN_CATEGORY_MAIN = "category_main";
    public static final String TABLE_CATEGORY_COLUMN_CATEGORY_SUB = "category_sub";
    public static final String TABLE_CATEGORY_COLUMN_PRODUCT_TYPE = "product_type";
    public static final String CATEGORY_NAME = "category_name";


    // Serverwheels Constants
    public static final String WAREHOUSE_ID = "id";
    /**
     * insertWarehouseToDB keys warehouse rows on id and also copies warehouse_type and
     * warehouse_name into their own columns.
     */
    public static final String WAREHOUSE_TYPE = "warehouse_type";
    public static final String STORE_BUDGET = "store_budget";
    /**
     * Promo columns stored as numeric text. insertPromo keeps the stored store_claimed when it
     * refreshes a promo, updatePromoClaims adds to it, and getOfflinePromo parses both as doubles.
     */
    public static final String STORE_CLAIMED = "store_claimed";
    public static final String LICENSE_ID = "license_id";
    public static final String LICENSE_DATE = "date";
    public static final String XREADING_DATE = "date";
    public static final String STORE_WHEELS_ID = "storewheels_id";

    /**
     * dashBoard Columns tables
     */
    public static final String COLUMN_IMG = "img";
    public static final String STATUS = "status";
    public static final String REMARKS = "remarks";
    public static final String S_ID = "s_id";
    public static final String MPID = "mpid";
    public static final String COLUMN_ROW_NO = "row_no";
    /**
     * SCHEDULE_ID, WAREHOUSE_ID and DRAFT_ID all spell id.
     */
    public static final String SCHEDULE_ID = "id";
    /**
     * The column every reader parses with Gson or JsonParser. Filter columns beside it are never
     * read back into models.
     */
    public static final String COLUMN_JSON = "json";
    public static final String COMMENTS_REFERENCE_ID = "reference_id";
    public static final String COMMENTS_SUBREFERENCE_ID = "sub_reference_id";

    public static final String LAST_UNTRUST = "last_untrust";
    /**
     * has_trusted is one of the two app_data flags, with is_trusted, that insertAppData seeds as
     * false.
     */
    public static final String HAS_TRUSTED = "has_trusted";
    public static final String TRUSTED_DEVICE_ID = "trusted_device_id";


    //all users table columns
    public static final String ISR_CODE = "isr_code";
    public static final String FULLNAME = "fullname";
    public static final String VALUE = "value";
    public static final String DATE = "date";
    public static final String TOTAL_SALES = "total_sales";
    public static final String REDEMPTION = "redemption";


    // CREATE CUSTOMER TABLE
    public static final String IS_SYNCED = "is_synced";
    /**
     * api_status counts as unset when it is NULL or ''. That is the test used by the api-status
     * counter and by the paginated reader, and resetAllDataNotYetSynced sets it back to ''.
     */
    public static final String API_STATUS = "api_status";
    public static final String SYNCED_AT = "synced_at";

    //DASHBOARD INFO
    public static final String CABINET_STATUS = "cabinet_status";
    /**
     * reading_status 'close' marks orders already covered by a reading. getSalesOrderHistory2 with
     * trip_status open, and updateAllSalesOrdersReadingStatus, both look for rows without that
     * value.
     */
    public static final String READING_STATUS = "reading_status";
    public static final String ICAO_ID = "icao_id";
    public static final String PW_ID = "pw_id";
    public static final String TABLE_ASSET_REMARKS = "asset_remarks";
    public static final String TABLE_ASSET_STATUS = "asset_status";
    public static final String TABLE_ASSET_TYPES = "asset_types";


    //ASSET REMARKS TABLE
    public static final String ASSET_REMARKS_ID = "asset_remarks_id";
    /**
     * Asset table keys: asset_types rows use asset_type_id, asset_remarks rows use
     * asset_remarks_id, and asset report rows use asset_report_id.
     */
    public static final String ASSET_TYPE_ID = "asset_type_id";
    public static final String ASSET_TYPE = "asset_type";
    public static final String ASSET_REPORT_ID = "asset_report_id";

    /*Order Memo*/

    public static final String CUSTOMER_ID = "customer_id";
    public static final String CUSTOMER_NAME = "customer_name";
    public static final String ORDER_MEMO_ID_ITEM_ID = "product_detail_id";
    public static final String AMOUNT = "amount";


    /*tara slip */
    public static final String TRANSFER_TYPE_TARA = "TaraSlip";
    public static final String TRANSFER_TYPE_TRANSFER = "TransferSlip";

    /*sales Type*/
    public static final String SALES_TYPE = "sales_type";
    /**
     * sales_type2 'entry' marks sales entries. The promo lookup, the outbox check and both daily
     * totals methods filter on it.
     */
    public static final String SALES_TYPE_ENTRY = "entry";

    /*sales Order Booking*/
    public static final String IS_UNBIND = "is_unbind";
    public static final String COLUMN_CREATED_AT = "created_at";


    /*Delivery Statuses*/
    public static final String DELIVERY_STATUS_ID = "delivery_status_id";
    public static final String DELIVERY_ITEM_ID = "delivery_item_id";
    public static final String DISPATCH_PLAN_ID = "dispatch_plan_id";
    public static final String PLATE_NUM = "plate_number";
    public static final String IS_DELETED = "is_deleted";
    /**
     * Keys of the maps built by the two daily sales totals methods, such as total_sales and
     * se_payment_hash.
     */
    public static final String KEY_TOTAL_CASH_PAYMENT = "total_cash_payment";
    public static final String KEY_TOTAL_COLLECTION = "total_collection";
    public static final String KEY_TOTAL_SALES = "total_sales";
    public static final String KEY_TOTAL_LOYALTY_PAYMENT = "total_loyalty_payment";
    public static final String KEY_TOTAL_AMT = "total_amount";
    public static final String KEY_SE_KABISIG = "se_kabisig";
    public static final String KEY_SE_AGENT = "se_agent";
    public static final String KEY_SE_BALANCE = "se_balance";
    public static final String KEY_SE_PAYMENT_HASH = "se_payment_hash";
    public static final String KEY_SE_IDS = "se_ids";
    public static final String KEY_LAST_CLOUD_SYNC = "last_cloud_sync";
    public static final String KEY_ORDER_NO = "order_no";
    public static final String KEY_TOTAL_ENTRY = "total_entry";
    public static final String KEY_BOOKING_NO = "booking_no";


    public static final String GRADE_ID = "grade_id";
    public static final String IS_TRUSTED = "is_trusted";
    public static final String SALES_ENTRY_ID = "sales_entry_id";

    /**
     * Holds the last order number. insertNUpdateOrderNBookingNoToDb writes it for
     * create_sales_entry, and getPreviousOrderNBookingNoFromDb reads it back.
     */
    public static final String TABLE_SALES_ENTRY_ORDER_NO = "sales_entry_order_no_table";

    public static final String TABLE_CONSIGN_MANUAL_COUNT = "consignment_manualcount";
    public static final String CONSIGNMENT_TYPE = "type";
    public static final String CONSIGNMENT_DESCRIPTION = "description";
    public static final String CONSIGNMENT_UNIT = "Unit";

    public static final String PROMO_ID = "promo_id";
    /**
     * Filter columns beside the promo JSON. insertPromo and insertPromos both fill them.
     */
    public static final String PROMO_NUMBER = "promo_number";
    public static final String PROMO_BUDGET = "budget";
    public static final String PROMO_TYPE = "promo_type";


    //Verification

    public static final String TABLE_ORDERMEMO_VERIFICATION = "ordermemo_verification";
    public static final String TABLE_ORDERMEMO_VERIFICATION_ITEM = "ordermemo_verification_item";
    public static final String ORDERMEMO_VERIFICATION_ORDER_MEMO_ID = "order_memo_id";

    /**
     * ORDERMEMO_APPROVAL_ORDER_MEMO_ID and ORDERMEMO_VERIFICATION_ORDER_MEMO_ID name the same
     * column.
     */
    public static final String ORDERMEMO_APPROVAL_ORDER_MEMO_ID = "order_memo_id";


    // Consignment
    public static final String TABLE_CONSIGNMENT = "consignment";
    /**
     * insertConsignment keys consignment rows on client_id plus sku, but insertConsignedProduct
     * keys them on sku alone.
     */
    public static final String CONSIGNMENT_SKU = "sku";
    public static final String CONSIGNMENT_SRP = "srp";
    public static final String CONSIGNMENT_QUANTITY = "quantity";
    public static final String CONSIGNMENT_RESERVED = "reserved";
    public static final String CONSIGNMENT_COMPANY = "company";
    public static final String CONSIGNMENT_CLIENT_ID = "client_id";


    //Invoice Field

    public static final String BILLING_REMIT_STATUS = "remit_status";
    public static final String BILLING_STATEMENT_ID = "billing_statement_id";

    /**
     * Promo date window. getOfflinePromo keeps promos whose active_dated_at to expiry_dated_at
     * range holds the given date, compared as text.
     */
    public static final String ACTIVE_DATED_AT = "active_dated_at";
    public static final String EXPIRY_DATED_AT = "expiry_dated_at";


    public static final String SALES_TYPE2 = "sales_type2";
    /**
     * SALES_TYPE2 and KEY_SALES_TYPE_2 are the same string.
     */
    public static final String KEY_SALES_TYPE_2 = "sales_type2";

    /**
     * FLAG_CREATE_ORDER and FLAG_CREATE_SALES_ENTRY are the two option values that
     * insertNUpdateOrderNBookingNoToDb and getPreviousOrderNBookingNoFromDb act on; any other
     * value does nothing there.
     */
    public static final String FLAG_CREATE_ORDER = "create_order";
    public static final String FLAG_PRINT_FULFILLMENT = "print_fulfillment";
    public static final String FLAG_CREATE_SALES_ENTRY = "create_sales_entry";
    public static final String FLAG_RETURN_SALES_ENTRY = "return_sales_entry";
    public static final String FLAG_VOID_SALES_ENTRY = "void_sales_entry";

    public static final String TABLE_CREDIT_MEMO = "credit_memo";
    /**
     * Key and sync columns of the credit_memo rows written by insertCreditMemo.
     */
    public static final String CREDIT_MEMO_S_ID = "s_id";
    public static final String CREDIT_MEMO_IS_SYNCED = "is_synced";

    public static final String PICKLIST_ID = "pick_id";

    public static final String REFRENCE_ID = "reference_id";

    public static final String REFRENCE_TYPE = "reference_type";
    public static final String CLIENT_ID = "client_id";
    public static final String CLIENT_NAME = "client_name";
    public static final String CASH_STARTING = "cash_starting";
    public static final String DATESTAMP_STARTING = "datestamp_starting";
    public static final String CASH_ENDING = "cash_ending";
    public static final String DATESTAMP_ENDING = "datestamp_ending";
    public static final String SALES_REMITTANCE = "remittance";
    /**
     * reading_date orders XZReadingLatest and is one of the columns insertXreading copies from the
     * JSON.
     */
    public static final String XREADING_READING_DATE = "reading_date";

    public static final String TRANSFER_SLIP_ID = "transfer_slip_id";
    /**
     * TRANSFER_SLIP_ID and TRANSFER_SLIP_APPROVAL_ID share the value transfer_slip_id.
     */
    public static final String TRANSFER_SLIP_APPROVAL_ID = "transfer_slip_id";
    public static final String TRANSFER_SLIP_ID_TARA = "tara_slip_id";
    public static final String TRANSFER_IS_SYNCED = "is_synced";

    public static final String CUSTOMER_COMPANY_ID = "company_id";
    /**
     * getCustomer2Instore searches company_name alongside customer_name.
     */
    public static final String CUSTOMER_COMPANY_NAME = "company_name";
    public static final String CUSTOMER_CODE = "customer_code";
    public static final String CUSTOMER_FIRSTNAME = "firstname";
    public static final String CUSTOMER_EMPLOYEE_ID = "employee_id";

    public static final String SUPPLIER_COMPANY_NAME = "company_name";

    /**
     * Table names parsed by checkWhatTable. prefillData walks them in step with columns.
     */
    public List<String> tables;


    /**
     * Parses a migration resource for column additions, then fills the new columns. Each ALTER …
     * ADD must sit on one line with single spaces: words[2] is the table, and words[4] is the
     * column with its first and last characters cut. For example, ALTER TABLE customer ADD `pw_id`
     * TEXT gives customer and pw_id. The script is only read here; onUpgrade must already have run
     * it, or prefillData's updates hit a missing column.
     */
    public void checkWhatTable(Context context, int version) throws IOException {
        if(mDatabase == null)
            mDatabase = this.getWritableDatabase();

        tables = new ArrayList<>();
        columns = new ArrayList<>();

        // version is a raw resource id, not a version number; isAlterExists takes the number
        // instead.
        InputStream rawrES = context.getResources().openRawResource(version);
        BufferedReader reader = new BufferedReader(new InputStreamReader(rawrES));
        String line;

        // Collect table and column names from "ALTER TABLE <table> ADD <`column`>" lines
        while(reader.ready()) {
            line = reader.readLine();

            String[] words = line.split(" ");
            // Every other line, CREATE statements included, is ignored. A matching line with fewer
            // than five space-separated words throws ArrayIndexOutOfBoundsException out of this
            // method.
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

        // Failures while filling are logged and swallowed, so the caller cannot tell whether the
        // columns were filled.
        try {
            prefillData(mDatabase);
        } catch (Exception e){
            Log.d("prefilldata","Failed filling data");
            e.printStackTrace();
        }
    }

    /**
     * One transaction covers every table and the migration counter. For each table it reads every
     * json value, pulls the named field with org.json, and writes it into the new column. If any
     * row's json lacks the field, JSONObject.get throws and the outer catch skips
     * setTransactionSuccessful, so every update and the counter bump roll back.
     */
    private void prefillData(SQLiteDatabase db)  throws JSONException {
        try {

            db.beginTransaction();

            for(int i = 0; i < tables.size(); i++){
                ArrayList<String> dataBeforeAlter = new ArrayList<>();
                ArrayList<String> jsons = new ArrayList<>();

                String query = "select json from " + tables.get(i);
                Cursor c = db.rawQuery(query, null);

                while(c.moveToNext()){
                    // The same json string is read twice: once parsed to get the field, and once
                    // kept as the exact text used in the WHERE clause below.
                    JSONObject obj = new JSONObject(c.getString(c.getColumnIndex("json")));
                    jsons.add(c.getString(c.getColumnIndex("json")));
                    // Non-string values are stored as their toString text. For example, a number
                    // 12.5 becomes "12.5" and a nested object becomes its JSON text.
                    dataBeforeAlter.add(obj.get(columns.get(i)).toString());
                    Log.d("THE JSON>>>>>>>>>>>", c.getString(c.getColumnIndex("json")));
                }
                c.close();

                // Copy each value from the stored json into the newly added column
                for (int j = 0; j < dataBeforeAlter.size(); j++) {
                    Log.d("i", ""+ i);
                    Log.d("j", ""+ j);

                    ContentValues customerAfter = new ContentValues();
                    customerAfter.put(columns.get(i), dataBeforeAlter.get(j));

                    Log.d("INSERT>>>>>>", dataBeforeAlter.get(j));


                    try {
                        // Rows are matched by their whole json text. Rows with identical json all
                        // receive the same value, which comes from that same text.
                        int r = db.update(tables.get(i), customerAfter, "json=?", new String[]{jsons.get(j)});
                        Log.d("res", "" + r);
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

            // Steps the migration counter by one per pass: a stored 44 becomes 45. The row
            // insertDbMigration creates already starts at 46, so on a fresh install this never
            // bumps.
            if(getOldMigrateVersion() < 46){
                ContentValues dbmigrate = new ContentValues();
                dbmigrate.put("db_old_version", getOldMigrateVersion() + 1);

                // Only the row keyed db_migration_key changes; with no such row the update touches
                // nothing.
                db.update("db_migration", dbmigrate, "db_key='db_migration_key'",null);
            }

            db.setTransactionSuccessful(); // Commit

        } catch (Exception e){
            e.printStackTrace();

        } finally {
            db.endTransaction();
        }
    }
    /**
     * Turns createTables' IOException into a printed stack trace, so onCreate, onUpgrade, clearDb
     * and factoryReset never see it.
     */
    private void executeDBfromFile(Context context, int version, SQLiteDatabase db){
        try {

            createTables(context, version, db);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs a raw resource one line per statement and returns how many lines it attempted, failed
     * ones included. A statement spread over several lines reaches execSQL in pieces, and each
     * piece fails on its own.
     */
    public int createTables(Context context, int filename, SQLiteDatabase db) throws IOException {
        InputStream rawrES = context.getResources().openRawResource(filename);
        BufferedReader reader = new BufferedReader(new InputStreamReader(rawrES));


        Log.d("INSERT READER 2", ".ready() >> " + reader.ready());

        int i = 0;
        while(reader.ready()) {
            String lines = reader.readLine();
            // readLine returns null only at end of stream. Continuing lets the ready() check end
            // the loop.
            if(lines == null){
                Log.d("DROPSMT", " NULL LINE CONTINUE LOOP ");
                continue;
            }

                // Failures are dropped silently, so a script can run again over a schema it
                // already changed. A repeated CREATE, or an ADD of an existing column, fails on
                // its own line while the rest carry on.
                try {
                    db.execSQL(lines);
                } catch (SQLiteException e){
                }
                i++;

        }

        reader.close();
        return i;
    }

    /**
     * Resolves the script by name, so version 30 opens raw/db_v30. A missing name makes
     * getIdentifier return 0 and openRawResource throw Resources.NotFoundException. Returns true
     * at the first line containing both ALTER and ADD, the same test checkWhatTable applies to
     * each line.
     */
    public boolean isAlterExists(Context context, int version) throws IOException{
        int resid = context.getResources().getIdentifier("db_v"+version,"raw", context.getPackageName());

        InputStream rawrES = context.getResources().openRawResource(resid);
        BufferedReader reader = new BufferedReader(new InputStreamReader(rawrES));
        String line;

        while(reader.ready()) {
            line = reader.readLine();

            if(line.contains("ALTER") && line.contains("ADD")){
                return true;
            }
        }

        return false;
    }


    /**
     * Seeds app_data with one default row when the table is empty; getAppData calls it after
     * finding no row. The cursor only supplies the row count and is closed in finally.
     */
    private void insertAppData(){
        SQLiteDatabase db = this.getWritableDatabase();

        if (isTableExists("app_data")) {
            String query = "select * from app_data";
            Cursor cursor = db.rawQuery(query, null);

            db.beginTransaction();
            try {
                ContentValues app_data = new ContentValues();

                if(cursor.getCount() < 1) {
                    // Booleans go through ContentValues and SQLite stores them as 1 and 0, so
                    // getAppData later returns the text "1" or "0" for these columns.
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
                cursor.close();
            }
        }
    }

    /**
     * asset_status rows are keyed on the JSON value field, and is_unbind is copied when present.
     * The first null pair means no fixed key columns, and the second null pair means no fixed
     * values.
     */
    public  int insertAssetStatus(ArrayList<JsonObject> AssetStatus){
        return insertGenericJson(AssetStatus, "asset_status", null, null, new String[]{"value"}, null, null, new String[]{"is_unbind"});
    }

    /**
     * asset_types rows are keyed on asset_type_id, with asset_type and created_at copied for the
     * getAssetTypes reader.
     */
    public int insertAssetTypes(ArrayList<JsonObject> assetTypes){
        return insertGenericJson(assetTypes, "asset_types", null, null, new String[]{"asset_type_id"}, null, null, new String[]{"asset_type", "created_at"});
    }


    /**
     * asset_remarks rows are keyed on asset_remarks_id; getAssetRemarks lists their remarks
     * column.
     */
    public int insertAssetRemarks(ArrayList<JsonObject> assetRemarks){
        return insertGenericJson(assetRemarks, "asset_remarks", null, null, new String[]{"asset_remarks_id"}, null, null, new String[]{"remarks", "created_at"});
    }

    /**
     * Creates or refreshes the single db_migration row. A new row starts db_old_version at 46,
     * equal to DB_VERSION, so prefillData's counter step does nothing on it. An existing row only
     * gets db_version rewritten and keeps its counter.
     */
    public void insertDbMigration(){
        SQLiteDatabase db = this.getWritableDatabase();

        if (isTableExists("db_migration")) {
            String query = "select * from db_migration";
            Cursor cursor = db.rawQuery(query, null);

            db.beginTransaction();
            try {
                ContentValues dbmigration = new ContentValues();

                if(cursor.getCount() < 1) {
                    dbmigration.put("db_key", "db_migration_key");
                    dbmigration.put("db_version", DB_VERSION);
                    dbmigration.put("db_old_version", 46);
                    long inset = db.insertOrThrow("db_migration", null, dbmigration);
                    Log.d("DK insert>>", "" + inset);
                } else {
                    dbmigration.put("db_version", DB_VERSION);
                    long update = db.update("db_migration", dbmigration, "db_key='db_migration_key'",null);
                    Log.d("DK update>>", "" + update);
                }

                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                cursor.close();
            }
        }
    }

    /**
     * Upserts one promo from its model and returns 0 in every case. A non-numeric budget makes
     * parseDouble throw NumberFormatException, which the SQLiteConstraintException catch does not
     * handle. The transaction then ends uncommitted and the exception reaches the caller.
     */
    public int insertPromo(Promo promo) {
       if(isTableExists("promos")){
           SQLiteDatabase db = this.getWritableDatabase();
           db.beginTransaction();
           try {
               ContentValues values = new ContentValues();
               values.put("promo_id", promo.getPromo_id());
               values.put("budget", Double.parseDouble(promo.getBudget()));
               values.put("promo_number", promo.getPromo_number());
               // json holds Gson's form of the whole promo. customer_id below gets its own JSON
               // array text, which getOfflinePromo parses back as a List<String>.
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
                  // A constraint conflict, such as an existing promo_id in a unique column, sends
                  // the call to the update branch in the catch.
                  db.insertOrThrow("promos", null, values);

              } catch (SQLiteConstraintException cn){
                  String store_claimed;
                  String sql = "select * from promos where promo_id=?";
                  Cursor cursor = db.rawQuery(sql, new String[]{promo.getPromo_id()});
                  while (cursor.moveToNext()){
                      // promo_id and store_claimed are dropped before the update, so a refresh
                      // keeps the claims that updatePromoClaims added locally; every other column
                      // is overwritten.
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
       return 0;
    }

    /**
     * Upserts inventory rows by sku: insertOrThrow first, then an update on sku when a constraint
     * fails. count grows for every item, even when the update matches nothing. Any exception other
     * than a constraint error ends the transaction without a commit and propagates.
     */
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
                    // The unit goes into a column named Unit with a capital U, the same spelling
                    // consignment rows use.
                    content.put("Unit", inv.getUnit());
                    content.put("subtotal", inv.getSubtotal());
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

    /**
     * Writes the same inventory table as insertInventory, also keyed by sku, but fills batch,
     * location_type and par columns instead of the price and date fields.
     */
    public int insertInventoryAdmin(List<Inventory> inventories) {
        int count = 0;
        if(isTableExists("inventory")){
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            try {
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

    /**
     * Upserts customers by customer_id. Every getter must return non-null, since isEmpty on null
     * throws a NullPointerException that escapes and leaves the transaction uncommitted. count
     * grows for every customer handled, whether it was inserted, updated or both attempts failed.
     */
    public int insertCustomer(List<Customer> customers){
        int count = 0;
        if (isTableExists("customer")){
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            try {

                for(int i = 0; i < customers.size(); i++){
                    ContentValues cv = new ContentValues();
                    Customer customer = customers.get(i);

                    // An empty value is stored as the two-character text '' rather than an empty
                    // string, so a blank payment type is saved as two apostrophes. Readers that
                    // test for "" treat such values as filled.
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
                            // An update that itself breaks a constraint is only logged, and the
                            // loop moves on to the next customer.
                            db.update("customer", cv, "customer_id =?", new String[]{customer.getCustomer_id()});
                        } catch (SQLiteConstraintException e1){
                            Log.d(TAG, "error on update :" + e1.getMessage());
                        }
                    }
                    count++;
                }

                db.setTransactionSuccessful();
            } catch (SQLiteConstraintException cn){
                Log.d(TAG, "error " + cn);
            } finally {
                db.endTransaction();
            }
        }
        return count;
    }


    // Customer In store
    public  int insertCustomerInstore(List<Customer> customerList){
        // Same upsert as insertCustomer for the in-store table, adding address, contact,
        // coordinates, loyalty, pricing, code and pw_id. The method returns 0 when the table is
        // missing.
        int x = 0;
        if(isTableExists("customerinstore")){
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            int count = 0;
            try{
                for (int i=0; i < customerList.size(); i++) {
                    ContentValues cv = new ContentValues();
                    Customer myCustomer = customerList.get(i);
                    cv.put("address", myCustomer.getAddress().isEmpty() ? "\'\'" : myCustomer.getAddress());
                    cv.put("contact_number", myCustomer.getContact_number().isEmpty() ? "\'\'" : myCustomer.getContact_number());
                    cv.put("payment_type", myCustomer.getPayment_type().isEmpty() ? "\'\'" : myCustomer.getPayment_type());
                    cv.put("firstname", myCustomer.getFirstname().isEmpty() ? "\'\'" : myCustomer.getFirstname());
                    cv.put("lastname", myCustomer.getLastname().isEmpty() ? "\'\'" : myCustomer.getLastname());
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
                    // Longitude and latitude store a real empty string for blanks, unlike the ''
                    // text used for the other fields.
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
                    // subtractCustomerLoyalty later reads loyalty_points back as text and parses
                    // it as a double, so it must hold a number.
                    cv.put("loyalty_points", myCustomer.loyalty_points);

                    cv.put("price_type",myCustomer.price_type);
                    cv.put("loan_amount",myCustomer.loan_amount);
                    cv.put("code", myCustomer.getCode());
                    cv.put("pw_id", myCustomer.getPw_id());

                    try{
                        db.insertOrThrow("customerinstore", null, cv);
                    }catch(SQLiteConstraintException insertEx){
                        Log.d(TAG, "error on insert :" + insertEx.getMessage());

                        // row already exists: update it by customer_id instead
                        try{
                            // Update by customer_id; the returned row count is only logged.
                            int goodsSA = db.update("customerinstore", cv, "customer_id = ?", new String[]{myCustomer.getCustomer_id()});
                            Log.d(TAG, "goods sa update>>>" + goodsSA );
                        }catch (SQLiteConstraintException updateEx){
                            Log.d(TAG, "error on update :" + updateEx.getMessage());
                        }
                    }
                    count += 1;
                }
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

    /**
     * Stores remittances as not yet synced, with no api_status.
     */
    public int insertRemittance(List<JsonObject> remittance){
        return insertRemittance(remittance, "false",null);
    }
    /**
     * Rows are keyed on the JSON's pos_number and user_id. is_synced, and api_status when given,
     * are written as fixed values outside the key, so they overwrite whatever an existing row
     * held.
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

    /**
     * Defaults: is_synced and remittance both 'false', and no api_status.
     */
    public int insertSalesOrder(List<JsonObject> salesOrder){
        return insertSalesOrder(salesOrder, "false", "false",null);
    }
    /**
     * Keyed on s_id and user_id from the JSON. is_synced, remittance and, when given, api_status
     * are written as passed. status, sales_type, total_amount and sales_type2 are copied from the
     * JSON when present, and dated_at too when api_status is null.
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
     * Same as the four-argument form, but also writes promo_id and copies customer_id.
     * getOfflinePromo, getIsCustomerOrderedPromo and getLoyaltyNotYetSynced filter on those two
     * columns.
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
     * Upserts by s_id and user_id without writing is_synced, remittance or api_status, so an
     * existing row keeps its sync state and a new row gets no value there.
     * updateAllSalesOrdersReadingStatus uses it to store closed readings.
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
     * Credit memos keyed on s_id and user_id. Only json, the key columns and the status columns
     * are written.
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
     * Keyed on s_id alone, so submissions from different users with the same s_id share one row.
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

    /**
     * Upserts into inventory_extruck keyed on the JSON sku. company, description, _id and qty are
     * copied when present and not JSON null.
     */
    public int insertInventoryNew(List<JsonObject> toInsert, String userId){
        return insertGenericJson(toInsert,
                "inventory_extruck",
                "sku",
                new ArrayList<>(Arrays.asList("company", "description", "_id", "qty")));
    }

    /**
     * Same write into storewheel_inventory.
     */
    public int insertInventoryNew2(List<JsonObject> toInsert, String userId){
        return insertGenericJson(toInsert,
                "storewheel_inventory",
                "sku",
                new ArrayList<>(Arrays.asList("company", "description", "_id", "qty")));
    }


    /**
     * Same as insertInventoryNew, with the table chosen by the caller. That table needs sku,
     * company, description, _id and qty columns.
     */
    public int insertInventoryNewDynamic(List<JsonObject> toInsert, String userId, String table){
        return insertGenericJson(toInsert,
                table,
                "sku",
                new ArrayList<>(Arrays.asList("company", "description", "_id", "qty")));
    }


    /**
     * Single-order form keyed on pos_number and user_id, the key insertRemittance uses, while the
     * list forms key on s_id.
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
     * The key has five columns: the fixed s_id, user_id and sales_type, plus prod_id, sku and
     * unit_name from the JSON. For example: order S1, user U1, type extruck, prod 7, sku A, unit
     * box. A JSON field that is missing drops out of the key instead of failing.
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
     * Merges a cart into one user's current_sales and returns how many rows were written. For a
     * sku already saved, qty adds up and the price type picks the split. Saved qty 2, retail 2,
     * wholesale 0 plus an incoming Retail 3 gives qty 5, retail 5, wholesale 0. Any price type
     * other than exactly "Retail" adds to wholesale_qty instead.
     */
    public int insertCurrentSales2(List<ProductDetailForSO2> currentSales, String user_id){
        // getting all sales saved
        List<CurrentSales> allCurrentSales = getCurrentSales(user_id);
        // Holds merged rows first and new rows after; each row is written once in the loop further
        // down.
        List<CurrentSales> allCurrentSales2 = new ArrayList<>();

        for(ProductDetailForSO2 details : currentSales){
            for(CurrentSales sales : allCurrentSales){

                // Matching stops at the first saved row with this sku, and getSku and
                // getPrice_type must be non-null because equals is called on them.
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
        // Details without a saved row are written as new rows next to the merged ones. The rows
        // built here keep the CurrentSales defaults for retail_qty and wholesale_qty.
        List<String> mergedSkus = new ArrayList<>();
        for(CurrentSales merged : allCurrentSales2) mergedSkus.add(merged.sku);
        // When every incoming sku merged, the sizes match and no new rows are built.
        if(mergedSkus.size() < currentSales.size()){
            for(ProductDetailForSO2 details : currentSales) {
                if(mergedSkus.contains(details.getSku())) continue;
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

                    // Upsert on sku and user_id. If a sku appears twice in the input, each copy is
                    // merged against the saved row separately, and the copy written last decides
                    // the stored values.
                    boolean msg = insertOrUpdate(db, "current_sales", cv, "sku = ? AND user_id = ? ", new String[]{allCurrentSales2.get(i).sku, user_id});
                    // insertOrUpdate reports true whenever it returns, so count equals the number
                    // of rows built above.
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


    /**
     * Same merge as insertCurrentSales2, for ProductDetailForSO input; the worked example there
     * applies unchanged.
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
        List<String> mergedSkus = new ArrayList<>();
        for(CurrentSales merged : allCurrentSales2) mergedSkus.add(merged.sku);
        if(mergedSkus.size() < currentSales.size()){
            for(ProductDetailForSO details : currentSales) {
                if(mergedSkus.contains(details.getSku())) continue;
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

    /**
     * Drafts are keyed on _api, so saving a second draft with the same _api value replaces the
     * first. _status, _type and user_id are copied so drafts can be filtered.
     */
    public int insertToDraft(List<JsonObject> draft){
        return insertGenericJson(draft,
                "drafts",
                "_api",
                new ArrayList<>(Arrays.asList("_status", "_type", "user_id")));
    }

    /**
     * Top products keyed on sku, with principal copied. getTopProductsToDB reads back every row.
     */
    public int insertTopProductsToDB(List<JsonObject> topProducts){
        return insertGenericJson(topProducts,
                "inventory_top",
                "sku",
                new ArrayList<>(Arrays.asList("principal")));
    }

    /**
     * Warehouses keyed on id, with type and name copied; getWarehouse parses only the json.
     */
    public int insertWarehouseToDB(List<JsonObject> warehouses){
        return insertGenericJson(warehouses,
                "warehouse",
                "id",
                new ArrayList<>(Arrays.asList("warehouse_type", "warehouse_name")));
    }

    /**
     * Admin inventory keyed on sku, with company, description, _id and principal copied.
     * getAdminInventory filters on principal, description and sku.
     */
    public int insertAdminInventory(List<JsonObject> adminInv){
        return insertGenericJson(adminInv,
                "inventory_admin",
                "sku",
                new ArrayList<>(Arrays.asList("company", "description", "_id", "principal")));
    }

    /**
     * Same as insertAdminInventory, also copying category and sequence_no.
     */
    public int insertAdminInventoryv2(List<JsonObject> adminInv){
        return insertGenericJson(adminInv,
                "inventory_admin",
                "sku",
                new ArrayList<>(Arrays.asList("company", "description", "_id", "category", "principal", "sequence_no")));
    }

    /**
     * Extruck rows keyed on sku, with the columns the extruck readers filter on: category,
     * principal, is_deleted, unit and market. active_status and the three-level category columns
     * are not written here.
     */
    public int insertExtruckInventoryJsonOnly(List<JsonObject> extruck){
        return insertGenericJson(extruck,
                "inventory_extruck",
                "sku",
                new ArrayList<>(Arrays.asList("company", "description", "_id", "qty", "category","principal", "is_deleted", "unit", "market")));
    }

    /**
     * Full extruck write. It also copies category_main, category_sub, product_type, active_status
     * and sequence_no, which the eight-argument getExtruckInventory and
     * getExtruckInventorySequenceSorted filter and sort on.
     */
    public int insertExtruckInventory(List<JsonObject> extruck){
        return insertGenericJson(extruck,
                "inventory_extruck",
                "sku",
                new ArrayList<>(Arrays.asList("company", "description", "_id", "qty", "category","category_main","category_sub","product_type","principal", "is_deleted", "active_status", "unit", "market", "sequence_no")));
    }

    /**
     * storewheel rows keyed on sku, with active_status, is_deleted and sequence_no copied for the
     * storewheel readers.
     */
    public int insertStoreWheelInventory(List<JsonObject> extruck){
        return insertGenericJson(extruck,
                "storewheel_inventory",
                "sku",
                new ArrayList<>(Arrays.asList("company", "description", "_id", "qty", "category","principal", "is_deleted", "active_status", "sequence_no")));
    }

    /**
     * One verification row per order_memo_id. getOrderMemoVerification reads them all, and
     * updateOrderVerification replaces the json.
     */
    public int insertOrderMemoVerification(List<JsonObject> orderMemo_verifType){
        return insertGenericJson(orderMemo_verifType,
                "ordermemo_verification",
                "order_memo_id",
                new ArrayList<>());
    }

    /**
     * One dashboard row per user_id, read back by getDashboard, which drops user_id from the JSON.
     */
    public int insertDashboard(List<JsonObject> dashboard){
        return insertGenericJson(dashboard,
                "dashboard",
                "user_id",
                new ArrayList<>());
    }
    /**
     * One info-count row per user_id, with timestamp copied.
     */
    public int insertDashboardInfoCount(List<JsonObject> dashboard){
        return insertGenericJson(dashboard,
                "dashboard_info_count",
                "user_id",
                new ArrayList<>(Arrays.asList("timestamp")));
    }

    /**
     * Image rows are keyed on the JSON reference_id, so a later image with the same reference_id
     * replaces the earlier row. getImageUploadNotYetSync reads them by that id with is_synced
     * 'false'.
     */
    public int insertImageUpload(List<JsonObject> images, String sr_id){
        return insertGenericJson(images,
                "image_upload",
                "reference_id",
                new ArrayList<>(Arrays.asList("is_synced", "reference_type")));
    }

    /**
     * Keyed on customer_id. image_attach is copied from the JSON so that getCustomerNotYetSynced
     * can pick rows by it.
     */
    public int insertNewCustomerToDB(List<JsonObject> createCustomer_item, String isSynced, String image_attach){
        if(image_attach == null){
            return insertGenericJson(createCustomer_item,
                    "create_customer",
                    null,
                    null,
                    new String[]{"customer_id"},
                    new String[]{"is_synced"},
                    new String[]{isSynced},
                    new String[]{"image_attach"});
        }else{
            return insertGenericJson(createCustomer_item,
                    "create_customer",
                    null,
                    null,
                    new String[]{"customer_id"},
                    new String[]{"is_synced", "api_status"},
                    new String[]{isSynced,image_attach},// image_attach using for api status
                    new String[]{"image_attach"});
        }

    }
    /**
     * Uses the five-argument insertGenericJson: order_memo_id is fixed, and each object's
     * product_detail_id is the only key. The same product_detail_id under another memo therefore
     * overwrites that row and moves it to this memo.
     */
    public int insertOrderMemoItem(List<JsonObject> orderMemo_verif_items, String order_memo_id){
        return insertGenericJson(orderMemo_verif_items,
                "ordermemo_verification_item",
                "order_memo_id",
                order_memo_id,
                "product_detail_id");
    }


  /**
   * Upserts each item keyed on client_id plus sku. count grows once per item, because
   * insertOrUpdate reports true whenever it returns.
   */
  public int insertConsignment(List<Inventory> jsonObjects, String clientId){
    int count = 0;
    if(isTableExists("consignment")) {
      SQLiteDatabase db = this.getWritableDatabase();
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

  /**
   * One settings row per user_id; getDashboardSettings returns its JSON as a string map.
   */
  public int insertDashboardSettings(List<JsonObject> jsonObjects) {
    return insertGenericJson(jsonObjects, "dashboard_settings", "user_id", new ArrayList<>());
  }

  /**
   * Collections keyed on s_id. The value passed as date is what lands in is_synced, and
   * getCollectionNotYetSynced selects is_synced = 'false', so callers pass the sync flag here.
   * status, when given, goes to api_status.
   */
  public int insertCollection(List<JsonObject> jsonObjects, String date, String status) {
      if(status == null) {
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
   * Keys rows on s_id, like insertCollection.
   */
  public int insertConsignManualCount(List<JsonObject> jsonObjects, String date, String status) {
      // The date argument is stored as is_synced here as well, and
      // getConsignmentManualCountNotYetSync selects rows where it equals 'false'.
      if(status == null) {
          return insertGenericJson(jsonObjects,
                  "consignment_manualcount",
                  null,
                  null,
                  new String[] {"s_id"},
                  new String[] {"is_synced"},
                  new String[] {date},
                  new String[] {"s_id", "image_attach"}
          );
      } else {
          return insertGenericJson(jsonObjects,
                  "consignment_manualcount",
                  null,
                  null,
                  new String[] {"s_id"},
                  new String[] {"is_synced", "api_status"},
                  new String[] {date, status},
                  new String[] {"s_id", "image_attach"}
          );
      }
  }

  /**
   * Keyed on sku alone while client_id is written as a fixed value. A sku already stored under
   * another client is moved to code rather than duplicated, whereas insertConsignment keys on both
   * columns.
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

  /**
   * Settings keyed on the JSON _id. All fields stay inside json, which getSettingsConfig parses.
   */
  public int insertSettingsConfig(List<JsonObject> jsonObjects) {
    return insertGenericJson(jsonObjects, "settings_config", "_id", new ArrayList<>());
  }

  /**
   * Sets active_status to the given flag for each sku and replaces the stored json with the given
   * object. The readers treat 'off' as inactive and NULL as active.
   */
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

  /**
   * Same status write for storewheel_inventory, copying is_deleted and description.
   */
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
   * The three category writers share category_table but key on category_name, category_main or
   * category_id. The same category written by two of them can therefore end up in two rows.
   */
  public int insertCategoryToDb(List<JsonObject> _jsonCategory) {
    return insertGenericJson(_jsonCategory, "category_table", "category_name", new ArrayList<>());
  }

    public int insertCategoryMainToDb(List<JsonObject> _jsonCategory) {
        return insertGenericJson(_jsonCategory, "category_table", "category_main", new ArrayList<>());
    }

    /**
     * Keyed on category_id, with the main, sub and product type copied for the category readers'
     * LIKE filters.
     */
    public int insertNewCategoryToDb(List<JsonObject> jsonObjects) {
    return insertGenericJson(jsonObjects,
            "category_table",
            "category_id",
            new ArrayList<>(Arrays.asList("category_main", "category_sub", "product_type"))
    );
  }

  /**
   * Stores the latest number by row_no. create_sales_entry writes order_no to
   * sales_entry_order_no_table, and create_order writes booking_no to order_booking_no_table. Any
   * other option writes nothing and returns 0.
   */
  public int insertNUpdateOrderNBookingNoToDb(List<JsonObject> _jsonObj, String option, String orderOrBookNum){
    int countData = 0;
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

  /**
   * Billing submissions keyed on the JSON sales_order_id. The argument named sales_order_id is
   * written to is_synced, and status to api_status.
   */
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

  /**
   * Keyed on the JSON sku. The sku argument is written to is_synced, and status, when given, to
   * api_status.
   */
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

  /**
   * Same layout as insertUpdateInventory, for addInventory_submit.
   */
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

  /**
   * Generic outbox writer. The two inventory submit tables key on sku and every other table on
   * s_id. The s_id argument is written to is_synced, and status, when given, to api_status.
   */
  public int insertDynamic_submit(String tablename, List<JsonObject> jsonObjects, String s_id, String status){
      if(status == null) {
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
     * Deletes rows whose sku equals each object's sku. The count comes from the last object only,
     * as deleteGenericJson returns it.
     */
    public int deleteDynamicInventory(String tablename, List<JsonObject> jsonObj){
        return deleteGenericJson(jsonObj, tablename, new String[]{"sku"});
    }

    /**
     * Same delete, matching the named JSON field instead of sku.
     */
    public int deleteDynamicInventory(String tablename, List<JsonObject> jsonObj, String key){
        return deleteGenericJson(jsonObj, tablename, new String[]{key});
    }

    /**
     * Upsert keyed on sku, with description copied.
     */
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

    /**
     * Keyed on the named JSON field, such as sku_label for the cart; sku and description are
     * copied.
     */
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

  /**
   * Licenses keyed on license_id, with date and s_id copied; getLicense sorts on date.
   */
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
   * Keyed on the JSON's date plus s_id in the given table. The date argument is written to
   * is_synced and status to api_status, while the JSON date is copied into the date column.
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

  /**
   * Principals keyed on principal_id; getPrincipal parses every row's json.
   */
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
   * Removes cart lines whose sku_label matches each object's sku_label.
   */
  public int removeCart(List<JsonObject> jsonObjects){
    return deleteDynamicInventory("cart", jsonObjects, "sku_label");
  }

  /**
   * Adds or replaces a cart line keyed on sku_label.
   */
  public int addCart(List<JsonObject> jsonObjects){
    return insertDynamicInventory("cart", jsonObjects, "sku_label");
  }

  /**
   * Cashier days keyed on s_id. getCashierDaily picks the newest by created_at, so created_at must
   * be present for ordering.
   */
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
      // Profile keyed on user_id, with store_id copied.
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

  /**
   * Asset reports keyed on asset_report_id in the given table.
   */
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

  /**
   * Bulk promo upsert keyed on promo_id. Unlike insertPromo, it copies store_claimed from the JSON
   * when present, which replaces claims added locally.
   */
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

  /**
   * Sums total_loyalty over this user's orders for the customer whose is_synced is not 'true'. A
   * NULL is_synced makes <> yield NULL, so those rows are not counted. There is no table check: a
   * missing sales_order makes rawQuery throw.
   */
  public double getLoyaltyNotYetSynced(String customer_id, String user_id) {
    double existing_loyalty = 0.0;
    SQLiteDatabase db = this.getReadableDatabase();
    Gson gson = new Gson();
    Cursor res = db.rawQuery("SELECT json FROM sales_order WHERE is_synced <> 'true' and customer_id=? and user_id=?",
            new String[]{String.valueOf(customer_id), String.valueOf(user_id)});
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
      // promo_id holds a JSON list of ids, so LIKE '%id%' matches when the id's text appears
      // anywhere in that list. A missing table starts the migration chain and returns false.
      Cursor res = db.rawQuery("select count(*) as sale from sales_order WHERE customer_id = ? AND promo_id LIKE ?", new String[]{customerID, "%" + promoId + "%"});
      while (res.moveToNext()) counter = res.getInt(0);
      if (!res.isClosed()) res.close();
    } else { Log.d(TAG, "No Found Table"); onUpgrade(mDatabase, OLD_DB_VERSION, DB_VERSION); }
    if (counter > 0) found = true;

    return found;
  }

  /**
   * Lists the promos the customer may still use on date. It first collects every promo id recorded
   * on the customer's sales entries. With none, every promo active on date is returned. Otherwise
   * all active promos are loaded, and then each used id is checked against its redemption rule and
   * dropped when the check returns no row.
   */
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

        // Each promo_id cell is a JSON array of ids: ["P1","P2"] adds both, and null or empty
        // cells add nothing.
        if (promo_id != null && !promo_id.equals("")) {
          Type type = new TypeToken<ArrayList<String>>() {
          }.getType();
          ArrayList<String> promo_ids = new Gson().fromJson(promo_id, type);
          promoIds.addAll(promo_ids);
        }
      }
      Cursor promoRes;
      if (promoIds.size() == 0) {
        // date BETWEEN the active and expiry columns compares text, so all three must share one
        // date format. status must be exactly 'Active'.
        promoRes = db.rawQuery("select * from promos where ? between active_dated_at and expiry_dated_at and status=?", new String[]{date, "Active"});
        Gson gson = new Gson();
        while (promoRes.moveToNext()) {
          String json = promoRes.getString(promoRes.getColumnIndex("json"));
          Promo newPromo = gson.fromJson(json, Promo.class);
          // store_budget and store_claimed come from their columns rather than the JSON, so claims
          // added by updatePromoClaims show up. Both must hold numeric text.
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

        // The all-promos cursor is closed before the loop reuses the variable, and the loop closes
        // each previous per-id cursor before opening the next.
        if (!promoRes.isClosed()) {
          promoRes.close();
        }
        for (String promoId : promoIds) {
          String promoKey = String.valueOf(promoId);
          String customerKey = String.valueOf(customerId);
          if (!promoRes.isClosed()) {
            promoRes.close();
          }
          // Redemption windows, each checked against this customer's orders that name the id. One
          // Time Redemption blocks on any order dated within the promo's active range. Once a day
          // blocks on an order dated the same day as date. Once a week blocks on one dated on or
          // after seven days before date. Once a month blocks on one dated on or after a month
          // before date. Any other redemption value never passes.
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

          // No row means the check blocks this id, so the first listed promo with that id is
          // removed.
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
            // The promo is added only when no entry with this id is in the list yet.
            boolean listed = false;
            for (Promo promos : array) {
              if (Objects.equals(promos.getPromo_id(), promoId)) listed = true;
            }
            if (!listed) array.add(newPromo);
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
      Log.d(TAG, "No Found Table"); onUpgrade(mDatabase, OLD_DB_VERSION, DB_VERSION);
    }
    return array;
  }

  /*this is for app_data*/
  public String getAppData(String data){
    // Returns the named app_data column of the first row as text. It returns "false" when the row
    // is missing, the value is NULL, or the table does not exist. An unknown column name makes
    // getColumnIndexOrThrow throw IllegalArgumentException.
    String isResultActive = "false";

    if(isTableExists("app_data")) {
      SQLiteDatabase db = this.getReadableDatabase();
      Cursor cs = db.rawQuery("select * from app_data", null);
      if (cs.moveToFirst()) {
        int columnIndex = cs.getColumnIndexOrThrow(data);
        isResultActive = cs.getString(columnIndex);

        if (!cs.isClosed()) cs.close();
      } else {
        cs.close();
        // An empty table gets its default row seeded here, but this call still returns "false".
        insertAppData();
      }

      if (isResultActive == null)
        isResultActive = "false";
    } else {
      Log.d(TAG, "No Found Table"); onUpgrade(mDatabase, OLD_DB_VERSION, DB_VERSION);
    }

    return isResultActive;
  }
/**
 * Builds a map entry for each store_info row of store_id. The entry is the first verified account
 * field that is present and not JSON null, under its short key, or else "none" mapped to an empty
 * string. With several rows, later rows can add keys or replace values under the same key.
 */
public HashMap<String, String> getAccountNumber(String store_id) {
  HashMap<String, String> accountNumber = new HashMap<>();

  if(isTableExists("store_info")){
    SQLiteDatabase db = this.getReadableDatabase();
    Cursor cs = db.rawQuery("select * from store_info where store_id=?", new String[]{String.valueOf(store_id)});

    while (cs.moveToNext()) {
      Type jsonObjectType = new com.google.gson.reflect.TypeToken<JsonObject>() {
      }.getType();
      JsonObject jsonObject = new com.google.gson.Gson().fromJson(cs.getString(cs.getColumnIndex("json")), jsonObjectType);

      // The first field wins. updateNumberLocal sets one field and nulls the other, so after it
      // runs only one is filled.
      if (jsonObject.get("verified_gcash") != null && !jsonObject.get("verified_gcash").isJsonNull()) {
        String number = jsonObject.get("verified_gcash").getAsString();
        accountNumber.put("gcash", number);
      } else if (jsonObject.get("verified_paymaya") != null && !jsonObject.get("verified_paymaya").isJsonNull()) {
        String number = jsonObject.get("verified_paymaya").getAsString();
        accountNumber.put("maya", number);
      } else {
        accountNumber.put("none", "");
      }
    }
    cs.close();
  } else { Log.d(TAG, "No Found Table"); onUpgrade(mDatabase, OLD_DB_VERSION, DB_VERSION); }
  return accountNumber;
}

  /**
   * Every remarks value, in table order. The asset type and status readers below work the same way
   * on asset_type and value.
   */
  public ArrayList<String> getAssetRemarks() {
    ArrayList<String> array = new ArrayList<>();
    if(isTableExists("asset_remarks")){
      SQLiteDatabase db = this.getReadableDatabase();
      Cursor res = db.rawQuery("select * from asset_remarks", null);

      while (res.moveToNext()) {
        String remarks = res.getString(res.getColumnIndex("remarks"));
        array.add(remarks);
      }
      res.close();
    } else { Log.d(TAG, "No Found Table"); onUpgrade(mDatabase, OLD_DB_VERSION, DB_VERSION); }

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
      res.close();
    } else { Log.d(TAG, "No Found Table"); onUpgrade(mDatabase, OLD_DB_VERSION, DB_VERSION); }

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
      res.close();
    } else { Log.d(TAG, "No Found Table"); onUpgrade(mDatabase, OLD_DB_VERSION, DB_VERSION); }

    return array;
  }

  /**
   * Parses each of the user's drafts into the array. A row that fails to parse ends the loop
   * through the catch, keeping the drafts read before it.
   */
  public JsonArray getDrafts(String userId) {
    SQLiteDatabase db = this.getReadableDatabase();
    JsonArray array = new JsonArray();

    if(isTableExists("drafts")){
      Cursor res = null;
      try {
        res = db.rawQuery("select json from drafts where user_id=?", new String[]{String.valueOf(userId)});
        while (res.moveToNext()) {
          JsonObject newObj = new JsonParser().parse(res.getString(res.getColumnIndex("json"))).getAsJsonObject();
          array.add(newObj);
        }

        Log.d(TAG, "" + array.toString());
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        if (res != null && !res.isClosed()) res.close();
      }
    } else { Log.d(TAG, "No Found Table"); onUpgrade(mDatabase, OLD_DB_VERSION, DB_VERSION); }

    return array;
  }


    /**
     * Returns db_migration.db_old_version for db_migration_key, or 0 when the row or table is
     * missing. prefillData reads it once in its check and again to compute the bump.
     */
    public int getOldMigrateVersion(){
        int oldVersion = 0;
        SQLiteDatabase readableDatabase = this.getReadableDatabase();
        if(isTableExists("db_migration")){
            String select = "select db_old_version from db_migration where db_key='db_migration_key'";
            Cursor cursor = readableDatabase.rawQuery(select, null);
            while (cursor.moveToNext()) {
                oldVersion = cursor.getInt(cursor.getColumnIndex("db_old_version"));
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, OLD_DB_VERSION, DB_VERSION);
        }
        return oldVersion;
    }

    /**
     * Every cart row for all users, parsed as Sales. addCart writes these rows keyed on sku_label.
     */
    public ArrayList<Sales> getCart(){
        JsonObject data = new JsonObject();
        ArrayList<Sales> list = new ArrayList<>();
        if(isTableExists("cart")){
            String select = "select * from cart";
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery(select,null);
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                list.add(gson.fromJson(cursor.getString(cursor.getColumnIndex("json")), Sales.class));
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, OLD_DB_VERSION, DB_VERSION);
        }
        return list;
    }

    /**
     * Reads the user's current_sales rows. qty, retail_qty, wholesale_qty and wholesale_price must
     * each hold numeric text, since Double.parseDouble throws on NULL or text. A missing table
     * runs onCreate, which is db_v1, on mDatabase.
     */
    public List<CurrentSales> getCurrentSales(String user_id) {
        List<CurrentSales> data = new ArrayList<>();
        if(isTableExists("current_sales")){
            String select = "select * from current_sales WHERE user_id = " + "?";
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery(select, new String[]{user_id});
            while (cursor.moveToNext()) {
                CurrentSales row = new CurrentSales();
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

    /**
     * Copies every column of each matching row into Customer by name through setDynamicAttribute,
     * handing over each column's name and text as is.
     */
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
        // Offset for 1-based pages of 25: page 1 gives 0 and page 3 gives 50. The Math.ceil calls
        // act on whole numbers and change nothing.
        int skipNum = (int)Math.ceil((int)Math.ceil(page * 25) - 25);
        if(isTableExists("customerinstore")){
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            String select;
            Cursor cursor;
            // date carries the search text. When it is empty, a plain page of all customers is
            // returned.
            if(date.equals("")){
                select = "select * from customerinstore " + " LIMIT " + skipNum + ",25";
                cursor = readableDatabase.rawQuery(select, null);
            }else{
                // The search matches company_name or customer_name anywhere in the text.
                select = "select * from customerinstore where " +
                         " company_name LIKE ?" + " OR customer_name LIKE ?" + " LIMIT " + skipNum + ",25";
                cursor = readableDatabase.rawQuery(select, new String[]{"%" + date + "%","%" + date + "%"});
            }
            while (cursor.moveToNext()) {
                Customer customer = new Customer();
                int totalColumn = cursor.getColumnCount();
                for (int i = 0; i < totalColumn; i++) customer.setDynamicAttribute(cursor.getColumnName(i), cursor.getString(cursor.getColumnIndex(cursor.getColumnName(i))));
                // Rows without a customer_id are dropped after the LIMIT has applied, so a page
                // can hold fewer than 25.
                if(customer.getCustomer_id()!=null && !customer.getCustomer_id().equals("")) data.add(customer);
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return data;
    }

    /**
     * Exact match on customer_code or pw_id, both bound to the date argument. Every matching row
     * that has a customer_id is returned, with no paging.
     */
    public List<Customer> getCustomerScan(String employee_id, String date, int page, String location) {
        List<Customer> data = new ArrayList<>();
        int skipNum = (int)Math.ceil((int)Math.ceil(page * 25) - 25);
        if(isTableExists("customerinstore")){
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            String select;
            Cursor cursor;
            select = "select * from customerinstore where " +
                    " customer_code = ?" + " OR pw_id = ?";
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

    /**
     * Returns either every address or one "code ~ customer_name" label per row. It covers all
     * in-store customers, or only those whose code equals data. For example, customer_id S1-C7
     * with code C7 and name Shop One gives "C7 ~ Shop One".
     */
    public ArrayList<String> getCustomerInstoreAll(String data, String getAddressOnly) {
        ArrayList<String> arrDataAll = new ArrayList<>();
        if(isTableExists("customerinstore")){
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            String select;
            Cursor cursor;
            if("".equals(data)){
                select = "select * from customerinstore";
                cursor = readableDatabase.rawQuery(select, null);
            }else{
                select = "select * from customerinstore where code = ?";
                cursor = readableDatabase.rawQuery(select, new String[]{String.valueOf(data)});
            }
            while (cursor.moveToNext()) {
                // Any non-empty getAddressOnly selects address mode; its value is not otherwise
                // read.
                if(!getAddressOnly.isEmpty()){
                    arrDataAll.add(cursor.getString(cursor.getColumnIndex("address")));
                }else{
                    // Takes the part after the last dash of customer_id. When that part equals
                    // code it is printed, otherwise code itself is, so the label starts with the
                    // code either way.
                    String[] split = cursor.getString(cursor.getColumnIndex("customer_id")).split("-");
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
        }else {
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return arrDataAll;
    }

    /**
     * Finds in-store customers whose customer_id or code contains customer_id and whose name is
     * exactly customer_name. The last match becomes "customer_id ~ code", and "" means nothing
     * matched.
     */
    public String getCustomerInstoreId(String customer_id, String customer_name) {
        String customerinstore_id = "";
        if(isTableExists("customerinstore")){
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            String select;
            Cursor cursor;
            select = "select * from customerinstore where (customer_id like ? or code like ?) and customer_name = ?";
            cursor = readableDatabase.rawQuery(select, new String[]{"%" + customer_id + "%", "%" + customer_id + "%", customer_name});
            while (cursor.moveToNext()) {
                customerinstore_id = cursor.getString(cursor.getColumnIndex("customer_id")) + " ~ " + cursor.getString(cursor.getColumnIndex("code"));
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return customerinstore_id;
    }

    /**
     * Exact customer_id lookup. With several rows the last one wins, and null means no match or no
     * table.
     */
    public Customer getCustomerId(String customer_id) {
        List<Customer> data = new ArrayList<>();
        Customer customerRow = null;
        if(isTableExists("customerinstore")){
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            String select;
            Cursor cursor;
            select = "select * from customerinstore where customer_id = ?";
            cursor = readableDatabase.rawQuery(select, new String[]{String.valueOf(customer_id)});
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

    /**
     * Exact customer_code lookup, built the same way as getCustomerId.
     */
    public Customer getCustomerCode(String customer_code) {
        List<Customer> data = new ArrayList<>();
        Customer customerRow = null;
        if(isTableExists("customerinstore")){
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            String select;
            Cursor cursor;
            select = "select * from customerinstore where customer_code = ?";
            cursor = readableDatabase.rawQuery(select, new String[]{String.valueOf(customer_code)});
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

    /**
     * Copies the whole inventory table into Inventory models, column by column.
     */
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

    /**
     * Parses every warehouse json. A missing table is only logged, with no repair call.
     */
    public List<Warehouse> getWarehouse() {
        List<Warehouse> object = new ArrayList<>();
        if(isTableExists("warehouse")){
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery("select json from warehouse", null);
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                object.add(gson.fromJson(cursor.getString(cursor.getColumnIndex("json")), Warehouse.class));
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
        }
        return object;
    }

    public List<Inventory> getTopProductsToDB(String search) {
        List<Inventory> object = new ArrayList<>();
        if(isTableExists("inventory_top")){
            String select = "select * from inventory_top";
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery(select, null);
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                object.add(gson.fromJson(cursor.getString(cursor.getColumnIndex("json")), Inventory.class));
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            // oldVersion 1 enters the migration chain at its top, so this repair reruns every
            // script; the 2 is never read.
            onUpgrade(mDatabase, 1, 2);
        }
        return object;
    }

    /**
     * One client's consignment stock, 25 per 1-based page, copied column by column.
     */
    public List<Inventory> getConsignmentProducts(String client_id, int page) {
        List<Inventory> data = new ArrayList<>();
        int skipNum = (int)Math.ceil((int)Math.ceil(page * 25) - 25);
        if(isTableExists("consignment")){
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
                object.add(gson.fromJson(cursor.getString(cursor.getColumnIndex("json")), OrderTransferApproval.class));
            }
            if(!cursor.isClosed()) cursor.close();
        }else {
            Log.d(TAG, "No Found Table");
            onCreate(mDatabase);
        }
        return object;
    }

    /**
     * Pages admin inventory. principal is an exact match when given, search matches description or
     * sku anywhere, and the two combine with AND. Results are parsed from json, so the columns
     * only serve as filters.
     */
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
                if(principal != null && !principal.equals("")){
                    select = "select * from inventory_admin where principal = ? LIMIT " + skipNum + ",25";
                    cursor = readableDatabase.rawQuery(select, new String[]{principal});
                }else{
                    select = "select * from inventory_admin LIMIT " + skipNum + ",25";
                    cursor = readableDatabase.rawQuery(select, null);
                }
            }else{
                if(principal != null && !principal.equals("")){
                    select = "select * from inventory_admin where principal = ? AND (description LIKE ? OR sku LIKE ?) LIMIT " + skipNum + ",25";
                    cursor = readableDatabase.rawQuery(select, new String[]{principal, "%"+search+"%", "%"+search+"%"});
                }else{
                    select = "select * from inventory_admin where description LIKE ? OR sku LIKE ? LIMIT " + skipNum + ",25";
                    cursor = readableDatabase.rawQuery(select, new String[]{"%"+search+"%", "%"+search+"%"});
                }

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

    /**
     * Same as getAdminInventory, but the search looks at description only and rows parse as
     * InventoryNew.
     */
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

    /**
     * Pages inventory_extruck with an optional description or sku search. No active or deleted
     * filter applies.
     */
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


    /**
     * Three modes, chosen by type. active_status hides rows whose active_status is 'off'.
     * withprincipal filters on principal only. Any other value hides rows whose is_deleted is
     * 'True' or 'true', with an optional principal. NULL passes both the active and deleted tests,
     * and every mode takes an optional description or sku search.
     */
    public List<Inventory> getExtruckInventory(String principal, String filterKey, int page, String type){
        List<Inventory> inventories = new ArrayList<>();
        // Page 2 gives end 50 and start 25, so the LIMIT is 25,25.
        int end_limit = (int) Math.ceil(page * 25);
        int start_limit = (int) Math.ceil(end_limit - 25);
        String tableName = "inventory_extruck";

        if(isTableExists(tableName)) {
            SQLiteDatabase db = this.getReadableDatabase();
            String sql = null;
            if (type.equals("active_status")) {
                if(filterKey.equals("")) {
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
                    // LIKE without wildcards matches the whole principal and ignores ASCII case:
                    // Dairy matches DAIRY but not Dairy Goods.
                    if (!principal.equals("")) {
                        wherePrincipal = " where principal LIKE(?)";
                        andPrincipal = " principal LIKE(?) AND ";
                        args.add(principal);
                    }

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

                        // Example: principal Dairy on page 1 with no search builds select * from
                        // inventory_extruck where principal LIKE(?) AND ((is_deleted …) OR
                        // is_deleted IS NULL) LIMIT 0,25, with args [Dairy].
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
            onUpgrade(mDatabase, 1, 2);
        }

        return inventories;
    }

    /**
     * Distinct non-empty principal names from the extruck json, in first-seen order. "None" is
     * appended at the end, even when the table is missing.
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
     * Fetches the listed skus that are not switched off. One ? is added per sku, so [A, B] builds
     * sku IN (?,?) with args [off, A, B]; "off" comes first because the active_status test
     * precedes the list. An empty list builds IN (), which SQLite accepts and which matches
     * nothing.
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
        }else{
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, 1, DB_VERSION);
        }

        return inventories;
    }

    /**
     * Same query as getDynamicInventoryShot, parsed as full Inventory models.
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
     * When withDeleted is true, the query also requires is_deleted to differ from 'true' or be
     * NULL, so rows marked 'true' are left out. When it is false, is_deleted is not checked. The
     * args follow the placeholders: off, then true when used, then the skus.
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
     * Same sku-list lookup on storewheel_inventory, with no is_deleted test.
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
     * Exact sku lookup among rows that are neither switched off nor marked deleted 'true'.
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
     * Same as the exact lookup, but with sku LIKE %sku%, so ABC also returns ABC-2 and XABC.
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
     * pullout reads storewheel_inventory and any other screen reads inventory_extruck. The text
     * matches sku or description anywhere.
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



    /**
     * Pages active, undeleted items from inventory_extruck, or from storewheel_inventory when
     * AddedItemFrom names it. With type active_status, category filters unless it is all or empty.
     * Any other type ignores category and both tests. A parse error ends the loop and returns what
     * was read.
     */
    public List<Inventory> getExtruckInventory(String AddedItemFrom, String category, String filterKey, int page, String type) throws IllegalStateException {
        List<Inventory> inventories = new ArrayList<>();
        int end_limit = (int) Math.ceil(page * 25);
        int start_limit = (int) Math.ceil(end_limit - 25);

        String tableName = "";

        // An empty value, or any value other than storewheel_inventory, selects inventory_extruck.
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

                // category LIKE without wildcards is a whole-value match that ignores ASCII case.
                // Its argument goes first to match its place in the SQL.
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
            onUpgrade(mDatabase, OLD_DB_VERSION, DB_VERSION);
        }

        return inventories;
    }

    /**
     * Same as the five-argument form, plus a unit filter and ordering by description. filterUnit
     * all hides rows that are both unit PC and market Out of Home. Any other non-empty value keeps
     * only that unit within Out of Home. For example, category Snacks, unit PC and search cola
     * give args [Snacks, PC, off, %cola%, %cola%].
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

                if(!filterUnit.equals("")){
                    if(filterUnit.toLowerCase().equals("all")){
                        filterWarehouse = "(unit NOT LIKE 'PC' OR market NOT LIKE 'Out of Home') AND ";
                    }else{
                        filterWarehouse = "unit LIKE ? AND market LIKE 'Out of Home' AND ";
                        args.add(filterUnit);
                    }

                }
                // off is bound after the category and unit values, matching the order of the
                // placeholders in the SQL.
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
                    // The first unit's qty is set to "0" in the returned object only; the stored
                    // json keeps its value.
                    if(inventory.getUnits().size() > 0){
                        inventory.getUnits().get(0).setQty("0");
                    }

                    // storewheel rows are kept only when the first unit's transfer_stock_count is
                    // not the string "0" or "0.0"; "0.00" still passes. This check runs after
                    // LIMIT, so a page can hold fewer than 25 items. An item with no units is
                    // skipped.
                    if(AddedItemFrom.equals("storewheel_inventory")){
                        if(!inventory.getUnits().isEmpty()
                                && !inventory.getUnits().get(0).getTransfer_stock_count().equals("0")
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
            onUpgrade(mDatabase, OLD_DB_VERSION, DB_VERSION);
        }
        Log.d(TAG, "Fetched "+inventories.size()+" ADMIN INVENTORY.");
        return inventories;
    }

    /**
     * Returns one item: the last row, in description order, that is active, undeleted, and whose
     * description or sku equals filterKey. An empty key yields the last such row of the whole
     * table. No match leaves a new empty Inventory.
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
            onUpgrade(mDatabase, OLD_DB_VERSION, DB_VERSION);
        }
        Log.d(TAG, "Fetched "+inventory.getSku()+" ADMIN INVENTORY.");
        return inventory;
    }


    /**
     * Pages inventory with a three-level category filter on category_main, category_sub and
     * product_type, each skipped when all or empty, plus the unit filter. These values are written
     * into the SQL text with single quotes doubled, so Kid's Snacks becomes 'Kid''s Snacks'. Only
     * the active flag and the search are bound.
     */
    public List<Inventory> getExtruckInventory(String source, String category_main, String category_sub, String sub_main, String search, int page, String filter, String is_out_of_home_source) throws IllegalStateException {
        List<Inventory> inventoryList = new ArrayList<>();
        // page is 1-based, 25 rows per page
        int offset = page * 25;
        // offset = page*25 - 25: page 1 gives 0 and page 4 gives 75.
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
                query_condition = !category_main.equalsIgnoreCase("all") && !category_main.equals("") ? query_condition + "category_main LIKE '" + category_main.replace("'", "''") + "' AND " : query_condition;
                query_condition = !category_sub.equalsIgnoreCase("all") && !category_sub.equals("") ? query_condition + "category_sub LIKE '" + category_sub.replace("'", "''") + "' AND " : query_condition;
                query_condition = !sub_main.equalsIgnoreCase("all") && !sub_main.equals("") ? query_condition + "product_type LIKE '" + sub_main.replace("'", "''") + "' AND " : query_condition;
                if (!is_out_of_home_source.equals("")) {
                    if (is_out_of_home_source.toLowerCase().equals("all")) {
                        query_condition += "(unit NOT LIKE 'PC' OR market NOT LIKE 'Out of Home') AND ";
                    } else {
                        query_condition += "unit LIKE '" + is_out_of_home_source.replace("'", "''") + "' AND market LIKE 'Out of Home' AND ";
                    }
                }
                if (search.equals("")) {
                    cursor = db.rawQuery("select * from " + source + " where " + query_condition + " (active_status !=? OR active_status IS NULL) AND ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL) ORDER BY description LIMIT " + offset + ",25",
                            new String[]{"off"});
                } else {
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
                    Inventory inventory = gson.fromJson(cursor.getString(cursor.getColumnIndex("json")), Inventory.class);
                    if (inventory.getUnits().size() > 0){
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
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        } else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, OLD_DB_VERSION, DB_VERSION);
        }
        Log.d(TAG, "Fetched " + inventoryList.size() + " ADMIN INVENTORY.");
        return inventoryList;
    }

    /**
     * Same as the eight-argument reader but with one category level, ordered by cast(sequence_no
     * as integer). Text that does not start with digits casts to 0, and NULL sorts before every
     * number.
     */
    public List<Inventory> getExtruckInventorySequenceSorted(String source, String category_main, String search, int page, String filter, String is_out_of_home_source) throws IllegalStateException {
        List<Inventory> inventoryList = new ArrayList<>();
        int offset = page * 25;
        offset = (int) Math.ceil(offset);
        offset = offset - 25;
        offset = (int) Math.ceil(offset);
        String table_name = source.equals("storewheel_inventory") ? "storewheel_inventory"
                : "inventory_extruck";

        if (isTableExists(table_name)) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = null;
            if (filter.equals("active_status")) {
                String query_condition = "";
                query_condition = !category_main.equalsIgnoreCase("all") && !category_main.equals("") ? query_condition + "category LIKE '" + category_main.replace("'", "''") + "' AND " : query_condition;
                if (!is_out_of_home_source.equals("")) {
                    if (is_out_of_home_source.equalsIgnoreCase("all")) {
                        query_condition += "(unit NOT LIKE 'PC' OR market NOT LIKE 'Out of Home') AND ";
                    } else {
                        query_condition += "unit LIKE '" + is_out_of_home_source.replace("'", "''") + "' AND market LIKE 'Out of Home' AND ";
                    }
                }
                if (search.equals("")) {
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
                        cursor = db.rawQuery("select * from inventory_extruck where ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL) ORDER BY cast(sequence_no as integer) LIMIT " + offset + ",25",null);
                    } else {
                        String query_params = "%" + search + "%";
                        cursor = db.rawQuery("select * from inventory_extruck where (description LIKE ? OR sku LIKE ?) AND ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL) ORDER BY cast(sequence_no as integer) LIMIT " + offset + ",25",new String[]{query_params,query_params});
                    }
                } else {
                    // The principal is quoted into the SQL with quotes doubled and matched whole
                    // by LIKE.
                    String principal_query = "",principal_query2 = "",add_query_2 = "";
                    if (!source.equals("")) {
                        principal_query = " where principal LIKE('"+source.replace("'", "''")+"') ";
                        principal_query2 = " principal LIKE('"+source.replace("'", "''")+"') AND ";
                        add_query_2 = " AND ((is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL)";
                    } else {
                        add_query_2 = " where (is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL";
                    }
                    if (search.equals("")){
                        cursor = db.rawQuery("select * from inventory_extruck"+principal_query+""+add_query_2+" ORDER BY cast(sequence_no as integer) LIMIT " + offset + ",25",null);
                    } else {
                        String query_params = "%" + search + "%";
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
                    // manage_inventory results keep their stored unit quantities; the other
                    // filters set the first unit's qty to "0".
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
            onUpgrade(mDatabase, OLD_DB_VERSION, DB_VERSION);
        }
        Log.d(TAG, "Fetched " + inventoryList.size() + " ADMIN INVENTORY.");
        return inventoryList;
    }

    /**
     * Same filters as the sequence reader's active_status branch, ordered by description, but each
     * json is parsed as a plain Object. Gson then returns maps, lists, strings, booleans and
     * doubles, so a count of 3 comes back as 3.0. The deleted test binds 'true' only, so a row
     * marked 'True' is kept here.
     */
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
            onUpgrade(mDatabase, OLD_DB_VERSION, DB_VERSION);
        }
        Log.d(TAG, "Fetched " + inventoryList.size() + " ADMIN INVENTORY.");
        return inventoryList;
    }

    /**
     * Pages inventory_extruck with a description search, parsed as InventoryNew, with no active or
     * deleted filter.
     */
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

    /**
     * Scans all of inventory_admin and keeps items whose warehouse equals the argument, ignoring
     * case. Items without a warehouse are skipped.
     */
    public List<InventoryNew> getInventoryNew(String source, String warehouse) {
        List<InventoryNew> inventoryList = new ArrayList<>();
        if (isTableExists("inventory_admin")) {
            SQLiteDatabase db = getReadableDatabase();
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

    /**
     * Returns the stored order number for create_sales_entry, or the booking number for
     * create_order. The row_no filter LIKE %0% keeps rows whose row_no contains a 0, and the last
     * one read wins. Any other screen value leaves the table name empty, runs the repair chain and
     * returns "".
     */
    public String getPreviousOrderNBookingNoFromDb(String Screen) {
        String query = "";
        String db_table = "";
        String db_value = "";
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
            Cursor cursor = db.rawQuery(query, new String[]{"%0%"});
            while (cursor.moveToNext()) {
                String db_json = cursor.getString(cursor.getColumnIndex("json"));
                JsonParser jp = new JsonParser();
                JsonElement je = jp.parse(db_json);
                JsonObject jo = (JsonObject) je;
                // toString gives JSON text, so a string value keeps its quotes until the replace
                // below.
                print_no = jo.get(db_value).toString();
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } else {
            onUpgrade(mDatabase, 1, 2);
        }
        // strip the quotes around numeric or "true" values
        print_no = print_no.replaceAll("\"([0-9]+|true)\"", "$1");
        // The replace strips quotes only from all-digit text or true: "00125" becomes 00125, while
        // "SO-12" keeps its quotes.
        return print_no;
    }

    /**
     * Categories whose category_name contains parameter. Rows whose json has no category_name are
     * skipped.
     */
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

    /**
     * Matches category_main or category_name. A row is kept when either field is non-empty.
     */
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


    /**
     * Builds a de-duplicated category list in table order, with set remembering the names already
     * taken. With no search, two rows with main Drinks and one with main Snacks give two entries.
     * With a search, rows are de-duplicated on category_sub, and rows lacking category_main are
     * left out.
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
                args = new String[]{"%" + search + "%", "%" + search + "%"};
            }

            Cursor res =  db.rawQuery( query, args);

            Gson g = new Gson();

            while(res.moveToNext()){
                Category category = g.fromJson(res.getString(res.getColumnIndex("json")),Category.class);

                // Without a search term, list distinct main categories; with one, distinct sub categories
                if (category.getCategory_main() != null && !category.getCategory_main().isEmpty()){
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
            if (!res.isClosed())  {
                res.close();
            }

        }else{
            onUpgrade(mDatabase, 1, 2);
        }
        return li;
    }

    /**
     * Rows whose category_main contains main, and whose category_sub contains search when one is
     * given. getCategory_main must be non-null in every json read.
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
     * Returns the first dashboard json for the user without its user_id field, or an empty object.
     */
    public JsonObject getDashboard(String user_id){
        JsonObject dashboard = new JsonObject();
        if (isTableExists("dashboard")) {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor res =  db.rawQuery( "select * from dashboard WHERE user_id =?", new String[] {user_id});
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
     * Same read on dashboard_info_count.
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
     * Items of one order memo, parsed as ProductDetail.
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

    /**
     * Orders whose is_synced is exactly 'false' for this user. Rows with NULL or any other value
     * are not returned.
     */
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
     * Unsynced created customers whose image_attach column equals the argument, each returned as a
     * map of the stored JSON fields.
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
     * Items of one order found by s_id alone, so rows from different users that share an s_id all
     * come back.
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
     * Same lookup, parsed as ProductDetailForSO2.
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
     * True when any unsynced sales entry's JSON has sales_order_id equal to id. The comparison is
     * done in Java after each row is parsed.
     */
    public Boolean isSalesExistFromOutbox(String id){
        Boolean blnIsExist = false;
        if (isTableExists("sales_order")) {
            SQLiteDatabase db = this.getReadableDatabase();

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
                    // getAsString returns the unquoted value, and replace removes every _free, so
                    // SKU_free becomes SKU.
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
     * Reads every sales_order row and parses each as SOWithProduct2.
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
     * Reads every sales_order row and parses each as SOWithProduct.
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

    /**
     * Form with no date bounds.
     */
    public boolean getPromoExistInOutbox(String customer_id, String promo_id)
    {
        return getPromoExistInOutbox(customer_id, promo_id, null, null);
    }
    /**
     * True when an unsynced order for the customer has a promo_id containing the id. When both
     * dates are given, they bound dated_at with BETWEEN on text, so they must follow dated_at's
     * format. A plain day as dateTo excludes that day's timed entries, because a longer string
     * sorts after its prefix.
     */
    public boolean getPromoExistInOutbox(String customer_id, String promo_id, String dateFrom, String dateTo){
        List<SOWithProduct> listSNotYetSync = new ArrayList<>();
        if (isTableExists("sales_order")) {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "select * from sales_order WHERE customer_id = ? AND promo_id LIKE ? AND is_synced = ?";
            List<String> queryArgument = new ArrayList<>(Arrays.asList(customer_id,'%'+ promo_id +'%', "false"));
            if (dateFrom != null && dateTo != null)
            {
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
     * Extruck orders of one user with the given remittance flag, whose dated_at text lies between
     * the two bounds. The same text-range rule as getPromoExistInOutbox applies.
     */
    public List<SOWithProduct> getSalesOrder(String filter_date_from, String filter_date_to, String user_id, String remittance){
        List<SOWithProduct> list_sales_order = new ArrayList<>();

        Log.d(TAG, "SELECT * FROM sales_order WHERE user_id = " + user_id + " AND sales_type= 'extruck' AND remittance = " + remittance + " AND dated_at BETWEEN strftime('%Y-%m-%d'," + "'" + filter_date_from + "'" +") and strftime('%Y-%m-%d'," + "'" + filter_date_to + "'" +")");

        if (isTableExists("sales_order")) {
            SQLiteDatabase db = this.getReadableDatabase();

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
     * Sales entries between two dates, newest first. An empty user_id covers all users, and
     * trip_status open adds the reading_status test. For user U1 with open, the SQL begins user_id
     * = ? AND … (reading_status !=? …) and the parameters become [U1, close, from, to].
     */
    public ArrayList<SOWithProduct2> getSalesOrderHistory2(String filter_date_from, String filter_date_to, String user_id, String trip_status){
        ArrayList<SOWithProduct2> list_sales_order = new ArrayList<>();
        if (isTableExists("sales_order")) {
            SQLiteDatabase db = this.getReadableDatabase();
            String where = "";
            String trip_status_query = "";
            String[] parameters = { filter_date_from, filter_date_to };

            if (trip_status != null && trip_status.equals("open")){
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
     * Newest extruck order whose sales_type2 equals isHistory, as a list of zero or one. There is
     * no table check.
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
     * The user's extruck orders between two text bounds, parsed as SOWithProduct.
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

    /**
     * The user's remittances with is_synced 'false', each as a map of its JSON.
     */
    public List<HashMap<String, Object>> getRemittanceNotYetSynced(String user_id){
        List<HashMap<String, Object>> listRNotYetSync = new ArrayList<>();
        if (isTableExists("remittance")) {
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
     * Returns the last settings row for the user as a string map, or an empty map.
     */
    public HashMap<String, String> getDashboardSettings(String user_id){
        HashMap<String, String> dashboard_settings = new HashMap<>();
        if (isTableExists("dashboard_settings")) {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor res =  db.rawQuery( "select * from dashboard_settings where user_id=?", new String[] {String.valueOf(user_id)});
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
     * Images of one reference with is_synced 'false', each as a map.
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


    /**
     * Every collection with is_synced 'false', each as a map of its JSON.
     */
    public List<HashMap<String,Object>> getCollectionNotYetSynced() {
        List<HashMap<String,Object>> arr = new ArrayList<>();

        if(isTableExists("collection")) {

            SQLiteDatabase db = this.getReadableDatabase();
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
            onCreate(mDatabase);
        }

        return arr;
    }

    /**
     * Delivery submissions with is_synced 'false', each parsed as UpdateDelivery.
     */
    public List<UpdateDelivery> getDeliveryOnSubmitNotYetSynced(String id) {
        List<UpdateDelivery> arr = new ArrayList<>();

        if(isTableExists("delivery_submit")) {

            SQLiteDatabase db = this.getReadableDatabase();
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

    /**
     * Every manual count with is_synced 'false', each as a map of its JSON.
     */
    public List<HashMap<String, Object>> getConsignmentManualCountNotYetSync(String id, String isWithImageAttach) {
        List<HashMap<String, Object>> arr = new ArrayList<>();

        if(isTableExists("consignment_manualcount")) {

            SQLiteDatabase db = this.getReadableDatabase();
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

    /**
     * Every settings_config json parsed as SettingsConfig.
     */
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
            onUpgrade(mDatabase, 1, 2);
        }

        return arr;
    }

    /**
     * Loads inventory items for pending "Inventory Add" submissions. It takes every unsynced
     * updateInventory_submit json and keeps those whose db_doc_type is that text. It then filters
     * by category and by key in sku or description, and fetches the matching skus from
     * inventory_extruck. An empty result skips the second query.
     */
    public List<Inventory> getAllPendingSkuSubmitSqlite(String key, String category_id) {

        List<String> sku_list = new ArrayList<>();
        List<Inventory> inv_arr = new ArrayList<>();

        List<JsonObject> sub_inventory = getDynamicJsonObject("updateInventory_submit","false");
        for(JsonObject o : sub_inventory){
            if(o.get("db_doc_type")==null)
                continue;
            if(o.get("db_doc_type").isJsonPrimitive() && o.get("db_doc_type").getAsString().equals("Inventory Add")) {

                boolean category_flag = false;
                boolean has_category = false;
                boolean matches_key = false;

                // category_id "all" accepts every category. Anything else must equal the
                // category's JSON text, so 5 matches a numeric 5 but not the string "5", which
                // prints with quotes.
                if (!category_id.equals("") && category_id.equals("all")) {
                    category_flag = true;
                }
                if (!category_flag) {
                    if (o.get("category") != null)
                        if (o.get("category").toString().equals(category_id))
                            has_category = true;
                }

                // Key matching ignores case: key ab matches sku AB-1 or description Slab.
                if (!key.equals("") && (jsonFieldContains(o, "sku", key) || jsonFieldContains(o, "description", key))) {
                    matches_key = true;
                }
                if (key.equals("")) {
                    matches_key = true;
                }

                if (o.get("sku") != null)
                    if (category_flag || has_category)
                        if (matches_key) {
                            sku_list.add(o.get("sku").isJsonPrimitive() ? o.get("sku").getAsString() : o.get("sku").toString());
                        }
            }
        }

        SQLiteDatabase db = this.getReadableDatabase();
        if(sku_list.isEmpty()){
            return inv_arr;
        }
        // One ? per collected sku, so three skus give IN (?,?,?).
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

    /**
     * Case-insensitive substring test on one field. A missing or null field never matches, and
     * non-primitive values are tested as JSON text.
     */
    private boolean jsonFieldContains(JsonObject o, String field, String key) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) return false;
        String value = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return value.toLowerCase().contains(key.toLowerCase());
    }

    /**
     * Every principal row parsed from json. There is no table check, so a missing table throws.
     */
    public List<Principal> getPrincipal(){

        SQLiteDatabase db = this.getReadableDatabase();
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

    /**
     * Counts rows whose is_synced is not 'true'; NULL rows drop out because <> with NULL is not
     * true. count(*) yields one row, so the loop adds once.
     */
    public int getCounDataNotYetSyncedUsingTablename(String tablename){

        ArrayList<HashMap<String,Object>> arr = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        Gson gson = new Gson();
        Cursor cursor = db.rawQuery("SELECT count(*) as count FROM " + tablename + " WHERE is_synced <> 'true'", null);
        int ctr=0;
        while (cursor.moveToNext()) {
            ctr =  ctr + cursor.getInt(cursor.getColumnIndex("count"));

        }



        if (!cursor.isClosed()) {
            cursor.close();
        }
        return ctr;
    }

    /**
     * Sums the unsynced counts over twelve outbox tables. Each must exist with an is_synced
     * column, or rawQuery throws SQLiteException.
     */
    public int getCountAllDataNotYetSynced(){

        ArrayList<HashMap<String,Object>> arr = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        Gson gson = new Gson();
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

    /**
     * Same count as getCounDataNotYetSyncedUsingTablename, with the table name and result logged.
     */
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

    /**
     * Unsynced rows still waiting for a first attempt, meaning api_status is NULL or empty.
     */
    public int getCountTableDataNotYetSyncedWithApiStatus(String tableName){

        ArrayList<HashMap<String,Object>> arr = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        Gson gson = new Gson();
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
     * Collects up to five unsynced rows from each of thirteen tables, at most 65 maps. Each map
     * gets the row's api_status column, which overrides any api_status in its JSON.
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

    /**
     * Every row of table whose is_synced equals the flag, parsed as JsonObject. Rows with
     * malformed json are skipped by the catch below.
     */
    public List<JsonObject> getDynamicJsonObject(String table, String is_synced) {
        List<JsonObject> usersGeneralData = new ArrayList<>(); //list to return
        if(isTableExists(table)) {

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from " + table + " WHERE is_synced = ? ", new String[]{is_synced});
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                String json = "";
                try {
                    json = cursor.getString(cursor.getColumnIndex("json"));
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

    /**
     * start = dataFetchSize*1 - dataFetchSize, which is always 0, so each call returns the first
     * dataFetchSize matching rows: size 10 gives LIMIT 0, 10. Only rows without an api_status are
     * taken, so rows whose status gets recorded fall out of later calls. sales_order rows come
     * oldest first.
     */
    public List<JsonObject> getDynamicJsonObjectWithPaginationNew(String table, String is_synced, int page, int dataFetchSize) {
        int multiplier = 1;
        int page1 = (int) Math.ceil(dataFetchSize * multiplier);
        int dataLimitToLoad = dataFetchSize; // limit sa pagload na json objects
        // offset of the first row to load
        int start = (int) Math.ceil(page1 - dataLimitToLoad);
        List<JsonObject> usersGeneralData = new ArrayList<>(); //list to return
        if(isTableExists(table)) {

            SQLiteDatabase db = this.getReadableDatabase();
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

    /**
     * Same first-page query without the api_status test.
     */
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

    /**
     * Here page is used: page 3 with size 10 gives start 20. Results are keyed by each row's sku
     * column, so the table needs one, and rows sharing a sku keep only the last one read.
     */
    public HashMap<String, JsonObject> getDynamicHashmapWithPagination(String table, String is_synced, int page, int dataFetchSize) {
        int multiplier = page;
        int page1 = (int) Math.ceil(multiplier * dataFetchSize);
        int dataLimitToLoad = dataFetchSize; // limit sa pagload na json objects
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

    /**
     * Distinct non-empty principal column values of inventory_extruck, in the order SQLite returns
     * them.
     */
    public List<String> getExtruckPrincipal(){

        List<String> principal = new ArrayList<>();
        if(isTableExists("inventory_extruck")) {

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("select distinct(principal) from inventory_extruck", null);

            while (cursor.moveToNext()) {
                String principal_name = cursor.getString(cursor.getColumnIndex("principal"));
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

    /**
     * Count of undeleted extruck rows as text, read through the column named count(*). Returns "0"
     * when the table is missing.
     */
    public String getExtruckInventoryTotalCount() {
        String inventoryTotAlcount = "0";
        if(isTableExists("inventory_extruck")) {

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("select count(*) from inventory_extruck where (is_deleted != 'True' AND is_deleted != 'true') OR is_deleted IS NULL", null);

            while (cursor.moveToNext()) {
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

    /**
     * Latest license, or the latest for one date when date is given, ordered by date text. Returns
     * a new empty License when none is found.
     */
    public License getLicense(String date) {

        License licenseObject = new License();
        if(isTableExists("license")) {
            SQLiteDatabase db = this.getReadableDatabase();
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

    /**
     * Row count of tbl, or 0 when the table is missing; no repair call is made.
     */
    public int getCount(String tbl){

        int count = 0;
        if(isTableExists(tbl)) {

            SQLiteDatabase db = this.getReadableDatabase();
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

    /**
     * The user's newest cashier_daily row by created_at, or a new empty CashierDaily.
     */
    public CashierDaily getCashierDaily(String user) {

        CashierDaily obj = new CashierDaily();
        if(isTableExists("cashier_daily")) {

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM cashier_daily where user_id=? ORDER BY created_at DESC LIMIT 1", new String[]{user});


            while (cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                obj = new Gson().fromJson(json, CashierDaily.class);
            }
            cursor.close();
        }else{

            onUpgrade(mDatabase, OLD_DB_VERSION, DB_VERSION);
        }

        return obj;
    }

    /**
     * Deletes the promo by id and returns how many rows were removed, 0 when none matched.
     */
    public int deleteDeactivatedPromo(String promo_id){
        int result = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try{
            result = db.delete("promos",
                    "promo_id = ?",
                    new String[] {promo_id});

        }catch (SQLiteConstraintException e) {
            Log.d(TAG, "error " + e);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return result;
    }


    /**
     * Deletes each sku from storewheel_inventory. result keeps only the last delete's count, so
     * skus [A, B] where A removes one row and B none return 0.
     */
    public int deleteStoreWheenInv(ArrayList<String> sku){
        int result = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            if (sku.size() == 0)
                return 0;

            for (int a = 0; a < sku.size(); a++) {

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

    /**
     * Empties bulletin_db and returns how many rows were removed.
     */
    public int deleteBulletin(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try{
            int delete = db.delete("bulletin_db",
                    null,
                    null);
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
     * Deletes drafts whose json text is exactly jsonx. The string must match what insertToDraft
     * stored, key order and spacing included.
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

    /**
     * Removes item lines matching pos_number, prod_id and user_id, and returns how many rows were
     * removed.
     */
    public int deleteSalesItem(String pos_number, String prodid, String user_id){
        int result = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try{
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

    /**
     * Deletes customer rows by company or branch, not by customer id: each input adds its
     * branch_id when set, or else its company_id. One customer with branch B1 and one with only
     * company C1 delete every row with branch_id B1 or company_id C1. The return value is the list
     * of input ids, not what was deleted.
     */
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
            if (obj.getBranch_id() != null && !obj.getBranch_id().equals("")) {
                branch_ids.add(obj.getBranch_id());
            } else {
                if (obj.getCompany_id() != null && !obj.getCompany_id().equals(""))
                    company_ids.add(obj.getCompany_id());
            }
        }

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try{

            ArrayList<String> ids = new ArrayList<>(company_ids);
            ids.addAll(branch_ids);
            // Company ids are bound first to match the first IN list. An empty list produces IN
            // (), which matches nothing.
            result = db.delete("customer",
                    "company_id IN (" + TextUtils.join(",", Collections.nCopies(company_ids.size(), "?")) + ") OR branch_id IN (" + TextUtils.join(",", Collections.nCopies(branch_ids.size(), "?")) + ")",
                    ids.toArray(new String[0]));
            db.setTransactionSuccessful();

        }catch (SQLiteConstraintException e) {
            Log.d(TAG, "error " + e);
        } finally {
            db.endTransaction();
        }

        Log.d(TAG, cusomer_id_delete+" deleteCustomer return "+result);
        return cusomer_id_delete;
    }


    /**
     * Deletes rows whose sku is in _sku or whose _id is in _id. A null _truck_id targets
     * inventory_admin and any other value targets inventory_extruck. Returns how many rows were
     * removed.
     */
    public int deleteInventory(List<String> _sku, List<String> _id, String _truck_id) {

        new HashMap<>();
        SQLiteDatabase db = this.getWritableDatabase();
        int _result = 0;

        db.beginTransaction();

        try {

            List<String> _skuno = new ArrayList<>();
            List<String> _idx =  new ArrayList<>();
            for (String _s : _sku) { _skuno.add("'" + _s + "'"); }
            for (String _i : _id) { _idx.add("'" + _i + "'"); }

            TextUtils.join(", ", _idx);
            TextUtils.join(", ", _skuno);

            String _where = "sku IN (" + TextUtils.join(",", Collections.nCopies(_sku.size(), "?")) + ") OR _id IN (" + TextUtils.join(",", Collections.nCopies(_id.size(), "?")) + ")";
            List<String> _args = new ArrayList<>(_sku);
            _args.addAll(_id);
            if (_truck_id == null) {
                _result = db.delete("inventory_admin", _where, _args.toArray(new String[0]));
            } else {
                _result = db.delete("inventory_extruck", _where, _args.toArray(new String[0]));
            }

        } catch (SQLiteConstraintException mE) {

        } finally {

            db.setTransactionSuccessful();
            db.endTransaction();

        }

        return _result;

    }



    /**
     * Subtracts _loyalty from the customer's stored loyalty_points and writes the result back as
     * text, so 100 minus 30 stores "70.0". Null ids and amounts of zero or less return without a
     * change. The stored value must parse as a double.
     */
    public void subtractCustomerLoyalty(String _customer_id, double _loyalty) {

        if (_customer_id == null || _customer_id == "" || _loyalty <= 0) { return; }

        SQLiteDatabase db = this.getWritableDatabase();
        boolean _isTableExists = isTableExists("customerinstore");
        if (!_isTableExists) { return; }

        Cursor _cc = db.rawQuery("select * from customerinstore where customer_id=? limit 1", new String[]{ _customer_id });

        db.beginTransaction();
        try {

            ContentValues _cv = new ContentValues();

            while (_cc.moveToNext()) {

                double _points = Double.parseDouble(_cc.getString(_cc.getColumnIndex("loyalty_points")));
                double _newPoints = _points - _loyalty;
                _cv.put("loyalty_points", String.valueOf(_newPoints));

                int _result = db.update("customerinstore", _cv, "customer_id=?", new String[]{ _customer_id });
                Log.d("DK update>>", _result + "");


            }

            if (! _cc.isClosed()) {
                _cc.close();
            }

            db.setTransactionSuccessful();

        } catch (Exception mError) {

            mError.printStackTrace();

        } finally { db.endTransaction(); }

    }

    /**
     * Marks promos Inactive. An empty id updates every promo; any other id updates only that
     * promo_id. Returns how many rows changed.
     */
    public int updatePromoStatusInactive(String IDy) {

        SQLiteDatabase db = this.getWritableDatabase();
        boolean _isTableExists = isTableExists("promos");
        if (!_isTableExists) { return 0; }
        db.beginTransaction();
        int _result = 0;

        try {

            ContentValues _cv = new ContentValues();

            _cv.put("status", "Inactive");
            _result = (Objects.equals(IDy, "")) ? db.update("promos", _cv, null, null) : db.update("promos", _cv, "promo_id=?", new String[]{ IDy });
            Log.d("DK update promos>>", _result + "");

            db.setTransactionSuccessful();

        } catch (Exception mError) {

            mError.printStackTrace();

        } finally { db.endTransaction(); }
        return _result;

    }

    /**
     * Adds _storeClaimed to the promo's stored store_claimed and writes it back as text, so 150
     * plus 25.5 stores "175.5". insertPromo leaves this column alone when it refreshes the promo.
     */
    public void updatePromoClaims(String _promoID, double _storeClaimed) {

        SQLiteDatabase db = this.getWritableDatabase();
        boolean _isTableExists = isTableExists("promos");
        if (!_isTableExists) { return; }

        Cursor _cc = db.rawQuery("select * from promos where promo_id=? limit 1", new String[]{ String.valueOf(_promoID) });

        db.beginTransaction();
        try {

            ContentValues _cv = new ContentValues();

            while (_cc.moveToNext()) {

                double _sclaims = Double.parseDouble(_cc.getString(_cc.getColumnIndex("store_claimed")));
                double _newClaims = _sclaims + _storeClaimed;
                _cv.put("store_claimed", String.valueOf(_newClaims));

                int _result = db.update("promos", _cv, "promo_id=?", new String[]{ String.valueOf(_promoID) });
                Log.d("DK update>>", _result + "");

            }

            if (! _cc.isClosed()) {
                _cc.close();
            }

            db.setTransactionSuccessful();

        } catch (Exception mError) {

            mError.printStackTrace();

        } finally { db.endTransaction(); }

    }

    /**
     * Writes value into column key on every app_data row and returns how many rows changed.
     */
    public int updateAppData(String key, String value) {
        SQLiteDatabase db = this.getReadableDatabase();

        ContentValues _cv = new ContentValues();
        _cv.put(key, value);

        return db.update("app_data", _cv, null, null);
    }

    /**
     * Stores a verified account number in the store's json. The type string picks which of the two
     * verified fields gets the number, and the other is set to JSON null, so getAccountNumber
     * reports only the new one.
     */
    public void updateNumberLocal(String _verifiedNumber, String _storeID, String _type) {

        SQLiteDatabase db = this.getWritableDatabase();
        boolean _isTableExists = isTableExists("store_info");
        if (!_isTableExists) { return; }

        Cursor _cc = db.rawQuery("select * from store_info where store_id=? limit 1", new String[]{ String.valueOf(_storeID) });

        db.beginTransaction();
        try {

            ContentValues _cv = new ContentValues();

            while (_cc.moveToNext()) {

                JsonObject _json = new Gson().fromJson(_cc.getString(_cc.getColumnIndex("json")), new TypeToken<JsonObject>(){}.getType());
                if (_type.equalsIgnoreCase("gcash")) {
                    _json.addProperty("verified_gcash", _verifiedNumber);
                    _json.add("verified_paymaya", JsonNull.INSTANCE);
                } else {
                    _json.addProperty("verified_paymaya", _verifiedNumber);
                    _json.add("verified_gcash", JsonNull.INSTANCE);
                }

                Log.d("DK new JSON<>>>", new Gson().toJson(_json));
                _cv.put("json", new Gson().toJson(_json));

                int _result = db.update("store_info", _cv, "store_id=?", new String[]{ String.valueOf(_storeID) });
                Log.d("DK update>>", _result + "");


            }

            db.setTransactionSuccessful();

        } catch (Exception mError) {

            mError.printStackTrace();

        } finally { db.endTransaction(); _cc.close(); }

    }

    /**
     * Sets is_synced back to 'false' on every synced row of tableName, and returns how many rows
     * changed.
     */
    public int resetTableStatus(String tableName) {
        int _insertSuccess = 0;
        List<SOWithProduct2> _soProds = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Gson gson = new Gson();

        db.beginTransaction();
        try {
            ContentValues _cv = new ContentValues();

            _cv.put("is_synced", "false");
            _insertSuccess += update(db, tableName, _cv, "is_synced = 'true'", null);


            db.setTransactionSuccessful();

        } catch (SQLiteConstraintException mE) {

        } finally {

            db.endTransaction();

        }

        return _insertSuccess;
    }

    /**
     * Blanks api_status on unsynced rows of twelve outbox tables, so
     * getDynamicJsonObjectWithPaginationNew and getCountTableDataNotYetSyncedWithApiStatus treat
     * them as waiting again. Returns the total rows changed.
     */
    public int resetAllDataNotYetSynced() {
        int _insertSuccess = 0;
        List<SOWithProduct2> _soProds = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Gson gson = new Gson();
        String[] _tables = new String[] {
                "addInventory_submit",
                "updateInventory_submit",
                "create_customer",
                "sales_order",
                "remittance",
                "collection",
                "delivery_submit",
                "generatebilling_submit",
                "movement_table",
                "credit_memo",
                "instore_fulfillment_submit",
                "instore_delivery_submit"
        };

        db.beginTransaction();
        try {
            ContentValues _cv;

            for (int i = 0; i< _tables.length; i++) {
                _cv = new ContentValues();
                _cv.put("api_status", "");
                _insertSuccess += update(db, _tables[i], _cv, "is_synced <> 'true'", null);
            }

            db.setTransactionSuccessful();

        } catch (SQLiteConstraintException mE) {

            Log.d(TAG, "error >>>> " + mE);

        } finally {

            Log.d(TAG, "DONE RESETING");
            db.endTransaction();

        }

        return _insertSuccess;
    }

    /**
     * Closes the reading for the user's open extruck sales entries between two dates. Each row is
     * parsed as SOWithProduct2, given reading_status close, serialised again, and upserted through
     * interSalesOrderNoStatus, which copies reading_status into its column. Returns the number of
     * orders rewritten.
     */
    public int updateAllSalesOrdersReadingStatus(String _dateFrom, String _dateTo, String _userID) {
        List<SOWithProduct2> _soProd = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        String _query = "SELECT * FROM sales_order WHERE user_id = ? AND sales_type= 'extruck' AND sales_type2= 'entry' AND (reading_status !=? OR reading_status IS NULL) AND dated_at BETWEEN ? AND ? ";
        String[] _args = new String[] { _userID, "close", _dateFrom, _dateTo};

        Cursor _cc = db.rawQuery(_query, _args);
        Gson _gson = new Gson();

        while (_cc.moveToNext()) {
            SOWithProduct2 SO = _gson.fromJson(_cc.getString(_cc.getColumnIndex("json")), SOWithProduct2.class);
            _soProd.add(SO);
        }

        if (! _cc.isClosed()) {
            _cc.close();
        }

        List<JsonObject> _newSales = new ArrayList<JsonObject>();
        JsonElement _orderJ;
        JsonObject _json;
        for (SOWithProduct2 SOWithProducts : _soProd) {
            SOWithProducts.setReading_status("close");
            // The stored json is replaced by Gson's form of the model, so JSON fields the model
            // does not declare are dropped. The new json must still hold s_id and user_id for the
            // upsert key.
            _orderJ = new JsonParser().parse(new Gson().toJson(SOWithProducts));
            _json = _orderJ.getAsJsonObject();
            _newSales.add(_json);
        }

        return interSalesOrderNoStatus(_newSales);
    }

    /**
     * Replaces the json of the verification row for orderMemoId; its filter columns stay as they
     * were.
     */
    public int updateOrderVerification(String orderMemoId, String json) {
        return updateGenericJson("ordermemo_verification", json, "order_memo_id", orderMemoId);
    }

    /**
     * Replaces the json of one memo item, matched on both order_memo_id and product_detail_id.
     */
    public int updateOrderMemoItem(String orderMemoId, String productDetailId, String json) {
        return updateGenericJson("ordermemo_verification_item", json, new String[]{"order_memo_id", "product_detail_id"}, new String[]{orderMemoId, productDetailId});
    }


    /**
     * Looks the name up in sqlite_master and, as a side effect, opens mDatabase when it is null or
     * closed; the readers' repair calls rely on that. Any SQLite or state error reports false.
     */
    public boolean isTableExists(String tableName) {

        if (mDatabase == null || mDatabase != null && !mDatabase.isOpen()) {
            mDatabase = getWritableDatabase();
        }

        Cursor cursor = null;
        boolean _tableExists = false;

        try {
            cursor = mDatabase.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{ String.valueOf(tableName) });
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    _tableExists = true;
                }

            }
        } catch (SQLiteException mException) {

        } catch (IllegalStateException mError) {
            _tableExists = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return _tableExists;

    }

    /**
     * Tries a plain insert, then falls back to an update with the same where clause when a
     * constraint fails. It returns true even when that update matches no row, and false only when
     * the update also breaks a constraint.
     */
    private boolean insert(SQLiteDatabase db, String tableName, ContentValues cv, String where, String[] whereArgs) {
        try {
            db.insertOrThrow(tableName, null, cv);
        } catch (SQLiteConstraintException e) {
            try {
                db.update(tableName, cv, where, whereArgs);
            } catch (SQLiteConstraintException mE) {
                Log.d(TAG, mE.getMessage());
                return false;
            }
        }

        return true;
    }

    /**
     * Returns how many rows changed, or 0 when the update breaks a constraint.
     */
    private int update(SQLiteDatabase db, String tableName, ContentValues cv, String where, String[] whereArgs) {

        try {
            return db.update(tableName, cv, where, whereArgs);
        } catch (SQLiteConstraintException e) {
            Log.d(TAG, e.toString());
            return 0;
        }
    }

    /**
     * True when the table has a row matching queryString, or any row at all when queryString is
     * null or empty.
     */
    public boolean checkIfDataExists(SQLiteDatabase db, String tableName, String queryString, String[] whereArgs) {

        boolean selectReadOnly = false;

        try {
            Cursor cursor;
            if (queryString == null || queryString.equals("")) {
                cursor = db.rawQuery("select * from " + tableName, null);
            } else {
                cursor = db.rawQuery("select * from " + tableName + " where " + queryString, whereArgs);
            }

            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                selectReadOnly = true;

                if (!cursor.isClosed()) {
                    cursor.close();
                }
            } else {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        } catch (SQLiteException mE) {
            // A failing query triggers the schema upgrade
            // This runs against the cached connection with versions 1 and 2, not against db. The
            // method then reports false, so the caller inserts.
            onUpgrade(mDatabase, 1, 2);
        }
        return selectReadOnly;
    }

    /**
     * Chooses insert or update from checkIfDataExists; the insert path still falls back to an
     * update on a constraint clash. Both helpers catch constraint errors, so this returns true
     * whenever it returns, and counts built from it count rows attempted, not rows changed.
     */
    private boolean insertOrUpdate(SQLiteDatabase db, String tableName, ContentValues cv, String where, String[] whereArgs) {

        if (where == null) {
            where = "";
        }

        boolean isSuccess = false;
        try {

            if (!checkIfDataExists(db, tableName, where, whereArgs)) {

                insert(db, tableName, cv, where, whereArgs);

            } else {
                update(db, tableName, cv, where, whereArgs);
            }
            isSuccess = true;

        } catch (SQLiteConstraintException e) {

        }

        return isSuccess;
    }

    /**
     * Upserts each object keyed on one JSON field. A missing key field becomes "", so all such
     * objects share one row keyed by an empty string. Extra fields are copied when present and not
     * JSON null. For {sku: A1, qty: 5, principal: null} with extras qty and principal, it writes
     * json, sku A1 and qty "5"; principal is not written.
     */
    public int insertGenericJson(List<JsonObject> _jsonObjects, String _table, String idField, ArrayList<String> _extraFields) {
        int _insertSuccess = 0;
        if (isTableExists(_table)) {

            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            try {

                for (int i = 0; i < _jsonObjects.size(); i++) {

                    ContentValues _cv = new ContentValues();

                    JsonObject _json = _jsonObjects.get(i);
                    String _objectID = _json.get(idField) == null ? "" : _json.get(idField).getAsString();

                    _cv.put("json", _json.toString());
                    _cv.put(idField, _objectID);

                    if (_extraFields.size() != 0) {
                        for (int x = 0; x < _extraFields.size(); x++) {
                            String _field = _extraFields.get(x);

                            if (_json.get(_field)!= null && !_json.get(_field).isJsonNull()) {
                                _cv.put(_field, _json.get(_field).getAsString());
                            }

                        }
                    }
                    boolean _status = insertOrUpdate(db, _table, _cv, idField + " = ?", new String[]{ _objectID });

                    if (_status) _insertSuccess++;

                }

                db.setTransactionSuccessful();

            } catch (SQLiteConstraintException mE) {

            } finally {

                db.endTransaction();

            }

        }
        return _insertSuccess;
    }

    /**
     * Single-object form with no missing-field handling. idField and every extra field must exist
     * in the JSON, or get returns null and getAsString throws NullPointerException.
     */
    public int insertGenericJson(JsonObject _json, String _table, String idField, String[] _extraFields) {
        int _insertSuccess = 0;
        if (isTableExists(_table)) {

            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            try {

                ContentValues _cv = new ContentValues();

                String _objectID =_json.get(idField).getAsString();

                _cv.put("json", _json.toString());
                _cv.put(idField, _objectID);

                if (_extraFields.length != 0) {
                    for (int x = 0; x < _extraFields.length; x++) {
                        String _field = _extraFields[x];
                        _cv.put(_field, _json.get(_field).getAsString());
                    }
                }
                boolean _status = insertOrUpdate(db, _table, _cv, idField + " = ?", new String[]{ _objectID });

                if (_status) _insertSuccess++;

                db.setTransactionSuccessful();

            } catch (SQLiteConstraintException mE) {

                Log.d(TAG, "error >>>> " + mE);

            } finally {

                db.endTransaction();

            }

        }
        return _insertSuccess;
    }

    /**
     * Writes one fixed column/value pair into every row and keys each row only on jsonField, which
     * must be present in every object.
     */
    public int insertGenericJson(List<JsonObject> _jsonObjects, String _table, String fixedIndexField, String fixedIndexValue, String jsonField) {
        int _insertSuccess = 0;
        if (isTableExists(_table)) {

            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            try {

                for (int i = 0; i < _jsonObjects.size(); i++) {

                    ContentValues _cv = new ContentValues();

                    JsonObject _json = _jsonObjects.get(i);
                    _cv.put("json", _json.toString());
                    _cv.put(fixedIndexField, fixedIndexValue);

                    String _id =_json.get(jsonField).getAsString();
                    _cv.put(jsonField, _id);

                    boolean _status = insertOrUpdate(db, _table, _cv, jsonField + " = ?", new String[]{ _id });

                    if (_status) _insertSuccess++;

                }

                db.setTransactionSuccessful();

            } catch (SQLiteConstraintException mE) {

            } finally {

                db.endTransaction();

            }

        }
        return _insertSuccess;
    }

    /**
     * Main writer. The key joins, with AND, the fixed _fields/_values pairs and every jsonFields
     * member found in the object. fixedIndexField pairs are written but are not part of the key,
     * and extraFields are copied when present and not null. From insertSalesOrder: {s_id: S9,
     * user_id: U1, status: open} with is_synced false gives where s_id = ? AND user_id = ? with
     * [S9, U1].
     */
    public int insertGenericJson(List<JsonObject> _jsonObjects, String _table, String[] _fields, String[] _values, String[] jsonFields, String[] fixedIndexField, String[] fixedIndexValue, String[] extraFields) {
        int _insertSuccess = 0;
        if (isTableExists(_table)) {

            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            try {

                for (int i = 0; i < _jsonObjects.size(); i++) {

                    ContentValues _cv = new ContentValues();

                    String _where = "";
                    List<String> _whereArgs = new ArrayList<>();

                    JsonObject _json = _jsonObjects.get(i);
                    _cv.put("json", _json.toString());

                    if (_fields != null && _fields.length != 0 && _values != null && _values.length != 0) {
                        for (int x = 0; x < _fields.length; x++) {

                            // Pairs stop at the shorter array, so a field without a value is
                            // neither written nor keyed.
                            if (_values.length == x) { break; }
                            _cv.put(_fields[x], _values[x]);
                            if (_where.isEmpty()) {
                                _where += " " + _fields[x] + " = ?";
                            } else {
                                _where += " AND " + _fields[x] + " = ?";
                            }
                            _whereArgs.add(String.valueOf(_values[x]));

                        }
                    }

                    if (jsonFields != null && jsonFields.length != 0) {
                        for (int x = 0; x < jsonFields.length; x++) {
                            String _field = jsonFields[x];
                            JsonElement _fieldElement = _json.get(_field);
                            // A key field missing from the object is left out of the where clause,
                            // which narrows the key instead of failing.
                            if (_fieldElement != null) {
                                String _fieldElementStringVal = _fieldElement.getAsString();
                                _cv.put(_field, _fieldElementStringVal);

                                if (_where.isEmpty()) {
                                    _where += " " + _field + " = ?";
                                } else {
                                    _where += " AND " + _field + " = ?";
                                }
                                _whereArgs.add(_fieldElementStringVal);

                            }
                        }
                    }

                    if (fixedIndexField != null && fixedIndexField.length != 0) {
                        if (fixedIndexValue != null && fixedIndexValue.length != 0) {
                            for (int _fixIdx = 0; _fixIdx < fixedIndexField.length; _fixIdx++) {
                                if (fixedIndexValue.length == _fixIdx) { break; }

                                _cv.put(fixedIndexField[_fixIdx], fixedIndexValue[_fixIdx]);
                            }
                        }
                    }
                    if (extraFields != null && extraFields.length != 0) {
                        for (int x = 0; x < extraFields.length; x++) {
                            String _field = extraFields[x];
                            JsonElement _fieldElement = _json.get(_field);
                            if (_fieldElement != null && !_fieldElement.isJsonNull()) {
                                String _fieldElementStringVal = _fieldElement.getAsString();
                                _cv.put(_field, _fieldElementStringVal);

                            }
                        }
                    }



                    // With no key at all the row is inserted plainly, so repeated calls add
                    // duplicate rows.
                    if (_where.isEmpty()) {
                        db.insert(_table, null, _cv);
                    } else {
                        insertOrUpdate(db, _table, _cv, _where, _whereArgs.toArray(new String[0]));
                    }
                    // Counted for every object, whatever the insert or update did.
                    _insertSuccess++;

                }

                db.setTransactionSuccessful();

            } catch (SQLiteConstraintException mE) {

                Log.d(TAG, "error >>>> " + mE);

            } finally {

                db.endTransaction();

            }

        }
        return _insertSuccess;
    }

    /**
     * Deletes rows matching any of the listed fields, joined with OR. The return value is the
     * count from the last object's delete, not a total: two objects removing 1 and 2 rows return
     * 2.
     */
    public int deleteGenericJson(List<JsonObject> _jsonObjects, String _table, String[] jsonFields) {
        int _insertSuccess = 0;
        if (isTableExists(_table)) {

            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            try {

                for (int i = 0; i < _jsonObjects.size(); i++) {
                    String _where = "";
                    List<String> _whereArgs = new ArrayList<>();
                    JsonObject _json = _jsonObjects.get(i);

                    if (jsonFields != null && jsonFields.length != 0) {
                        for (int x = 0; x < jsonFields.length; x++) {
                            String _field = jsonFields[x];
                            JsonElement _fieldElement = _json.get(_field);
                            if (_fieldElement != null) {
                                String _fieldElementStringVal = _fieldElement.getAsString();

                                if (_where.isEmpty()) {
                                    _where += " " + _field + " = ?";
                                } else {
                                    _where += " OR " + _field + " = ?";
                                }
                                _whereArgs.add(_fieldElementStringVal);

                            }
                        }
                    }
                    _insertSuccess = db.delete(_table, _where, _whereArgs.toArray(new String[0]));

                }

                db.setTransactionSuccessful();

            } catch (SQLiteConstraintException mE) {

            } finally {

                db.endTransaction();

            }

        }
        return _insertSuccess;
    }

    /**
     * Replaces only the json column of rows where whereField equals whereId, and returns how many
     * rows changed.
     */
    public int updateGenericJson(String _table, String Json, String whereField, String whereId) {
        int result = 0;

        if (isTableExists(_table)) {

            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            try {

                ContentValues _cv = new ContentValues();
                _cv.put("json", Json);
                result = update(db, _table, _cv, whereField + " = ?", new String[]{ whereId });

                db.setTransactionSuccessful();

            } catch (SQLiteConstraintException mE) {

            } finally {

                db.endTransaction();

            }

        }
        return result;
    }

    /**
     * Builds an AND clause from the field names, so [a, b] gives "a = ? AND b = ? ". whereId must
     * list the values in the same order.
     */
    public int updateGenericJson(String _table, String Json, String[] wherePid, String[] whereId) {
        int result = 0;

        if (isTableExists(_table)) {

            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            try {

                ContentValues _cv = new ContentValues();
                _cv.put("json", Json);

                String whereFields = "";
                for (int len = 0; len < wherePid.length; len++) {
                    String _and = len > 0 ? " AND " : "";
                    whereFields += _and + wherePid[len] + " = ? ";

                }
                result = update(db, _table, _cv, whereFields, whereId);
                db.setTransactionSuccessful();

            } catch (SQLiteConstraintException mE) {

            } finally {

                db.endTransaction();

            }

        }
        return result;
    }


    /**
     * Updates existing rows only and never inserts, so each object's keyColumn must be present.
     * Returns the total rows changed.
     */
    public int updateGenericJson(List<JsonObject> jsonObjects, String tableName, String keyColumn, String[] extraColumns) {
        int updatedRows = 0;
        if(isTableExists(tableName)) {
            SQLiteDatabase database = getWritableDatabase();
            database.beginTransaction();
            try {
                for(int i = 0; i < jsonObjects.size(); i++) {
                    ContentValues contentValues = new ContentValues();
                    JsonObject jsonObject = jsonObjects.get(i);
                    String keyValue = jsonObject.get(keyColumn).getAsString();
                    contentValues.put("json", jsonObject.toString());
                    contentValues.put(keyColumn, keyValue);
                    for(String column : extraColumns) {
                        // A primitive member is stored as its plain value, and a missing or JSON
                        // null member is stored as SQL NULL.
                        JsonElement columnValue = jsonObject.get(column);
                        if (columnValue == null || columnValue.isJsonNull()) contentValues.putNull(column);
                        else contentValues.put(column, columnValue.isJsonPrimitive() ? columnValue.getAsString() : columnValue.toString());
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
     * Deletes every row through rawQuery and always returns 0. Nothing happens when the table is
     * missing.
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
     * Upserts one bulletin keyed on bulletin_id, together with its image blob; the JSON must
     * contain bulletin_id. Returns insertOrUpdate's result.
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
     * Reads the one bulletin at offset, with no ORDER BY, and stores its image as the only entry
     * of bulletinImg. Past the end it returns an empty object and leaves bulletinImg empty.
     */
    public JsonObject getJsonFromBulletinDb(int offset) {
        JsonObject jsonObject = new JsonObject();
        if(isTableExists("bulletin_db")) {
            SQLiteDatabase database = getReadableDatabase();
            String rawQuery = "select * from bulletin_db limit 1 offset " + offset;
            Cursor readableDatabaseRawQuery = database.rawQuery(rawQuery, null);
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
     * Returns the image blob of the bulletin with this id, the last one when several match, or
     * null. It also resets bulletinImg to an empty list.
     */
    public byte[] getJsonFromBulletinDbById(String bulletinId) {
        byte[] returnData = null;
        if(isTableExists("bulletin_db")) {
            SQLiteDatabase database = getReadableDatabase();
            String rawQuery = "select * from bulletin_db where bulletin_id=?";
            Cursor readableDatabaseRawQuery = database.rawQuery(rawQuery, new String[]{String.valueOf(bulletinId)});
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
     * null until one of the two bulletin reads has run.
     */
    public List<byte[]> getBulletinImg() {
        return bulletinImg;
    }

    /**
     * True when bulletin_db has any row. A query error runs the repair chain and returns false.
     */
    public Boolean checkBulletinInfoExistence() {
        SQLiteDatabase database = getReadableDatabase();
        Boolean dataExist = checkIfDataExists(database, "bulletin_db",null, null);
        Log.d(TAG, "checkBulletinInfoExistence\t" + dataExist);
        return dataExist;
    }

    /**
     * Count table keyed on sku, with actual, counted and variance copied for filtering.
     */
    public int insertUpdateInventoryCountTable(List<JsonObject> InventoryJson) {
        String keyColumn = "sku";
        String[] extraColumns = new String[]{"actual","counted","variance"};

        ArrayList<String> newList = new ArrayList<String>(Arrays.asList(extraColumns));

        return insertGenericJson(InventoryJson, "inventory_count_table", keyColumn, newList);
    }

    /**
     * Adjustment table keyed on sku, with variance copied for getInventoryAdjustmentTableData's
     * filter.
     */
    public int insertUpdateInventoryAdjustmentTable(List<JsonObject> InventoryJson) {
        String keyColumn = "sku";
        String[] extraColumns = new String[]{"variance"};

        ArrayList<String> newList = new ArrayList<String>(Arrays.asList(extraColumns));

        return insertGenericJson(InventoryJson, "inventory_adjustment_table", keyColumn, newList);
    }

    /**
     * Adjustment rows whose variance is not '0', 25 per 1-based page: page 2 reads LIMIT 25, 25.
     */
    public List<Inventory> getInventoryAdjustmentTableData(int page) {
        List<Inventory> list = new ArrayList<>();
        int limit = PAGE_LIMIT;
        int pageCount = (int)Math.ceil(page*limit);
        int offSet = (int)Math.ceil(pageCount-limit);

        if(isTableExists("inventory_adjustment_table")) {
            SQLiteDatabase database = getReadableDatabase();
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

    /**
     * Movements keyed on s_id. stockTransferId is written to is_synced, and api_status when given.
     */
    public int insertGenerateMovement(List<JsonObject> list, String stockTransferId, String api_status) {
        int i;

        if(api_status == null) {
            i = insertGenericJson(list, "movement_table", null, null, new String[]{"s_id"}, new String[]{"is_synced"}, new String[]{stockTransferId}, new String[]{"dated_at"});
        } else {
            i = insertGenericJson(list, "movement_table", null, null, new String[]{"s_id"}, new String[]{"is_synced","api_status"}, new String[]{stockTransferId,api_status}, new String[]{"dated_at"});
        }

        return i;
    }

    /**
     * Totals the user's sales entries whose dated_at contains date. Each entry adds its id, plus
     * an amount of cash plus loyalty to the payment list, and its total_amount to total_sales.
     * Platforms kabisig, agent or delivery, and instore entries without a sales_order_id, are
     * counted separately. Both lists are stored as their toString text, not as JSON.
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
                mapper.put("amount", String.valueOf(item.getCash() + item.getTotal_loyalty()));
                paymentHash.add(mapper);

                salesEntryIds.add(item.getId());

                totalLoyaltyPayment += item.getTotal_loyalty();
                totalSales += item.getTotal_amount();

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

        // Rounds to two decimals by formatting with US symbols and parsing back: 1234.567 becomes
        // 1234.57, and 0 formats as .00, which parses to 0.0.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        totalSales = Double.parseDouble(df.format(totalSales));
        totalBalance = Double.parseDouble(df.format(0.0));

        myHashMap.put("se_ids", salesEntryIds.toString());
        myHashMap.put("total_sales", totalSales);
        myHashMap.put("total_entry", String.valueOf(totalSalesEntry));
        myHashMap.put("se_payment_hash", paymentHash.toString());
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
     * Same scan as the dashboard version, but it counts every entry and also sums cash into
     * total_cash_payment.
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

        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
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
        // With date null, every xreading row is returned and userID is ignored. Otherwise only
        // rows with that exact date and user are returned.
        XZReading XreadingDate = new XZReading();


        ArrayList<XZReading> xreadingArray = new ArrayList<>();

        if(isTableExists("xreading")) {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            String rawQuery = "select * from xreading";
            String whereClause = " where date = ? AND user_id = ?";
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
        // Readings of the given date whose reference_id is NULL.
        ArrayList<XZReading> ReadingsArray = new ArrayList<>();
        if(isTableExists("xreading")) {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            String rawQuery = "select * from xreading";
            String whereSynced = " where date = ? and reference_id IS NULL";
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
        // Latest row of tblName by reading_date text, or an empty XZReading.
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

    /**
     * Sums the amount of every collection whose sales_entry_id is in number. Ids are quoted into
     * the SQL with quotes doubled, so [SE1, O'B] gives IN ('SE1','O''B'). An empty list gives IN
     * () and a total of 0.
     */
    public HashMap<String, Object> getExtruckCollections(List<String> number) {
        String se_ids = "";
        double total_collection = 0;
        int i = 0;

        for(String id : number) {
            se_ids += "'" + String.valueOf(id).replace("'", "''") + "'";

            if(++i < number.size()) {
                se_ids += ",";
            }
        }

        HashMap<String, Object> myHashMap = new HashMap<>();

        if(isTableExists("collection")) {
            SQLiteDatabase readableDatabase = getReadableDatabase();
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
            onUpgrade(mDatabase, OLD_DB_VERSION,DB_VERSION);
        }

        myHashMap.put("total_collection", total_collection);

        return myHashMap;
    }

    /**
     * Returns the stored schema version of the cached connection, opening the connection first if
     * needed.
     */
    public int getVersion() {

        if(mDatabase == null) {
            mDatabase = getWritableDatabase();
        }

        return mDatabase.getVersion();

    }

    /**
     * Runs the migration chain from version, so 30 runs db_v30 to db_v45. mDatabase must already
     * be open.
     */
    public void forceUpdate(int version) {

        onUpgrade(mDatabase, version, DB_VERSION);

    }

    /**
     * Store info keyed on store_id, with nothing else copied out of the JSON.
     */
    public int insertStoreInfo(ArrayList<JsonObject> jsonObject) {

        return insertGenericJson(jsonObject, "store_info", null, null, new String[]{"store_id"}, null, null, null);
    }

    /**
     * Returns the json of the last store_info row read, or "" when there is none.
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
            onUpgrade(mDatabase, OLD_DB_VERSION,DB_VERSION);
        }

        return json;
    }

    /**
     * Returns each store_info json as a map; Gson turns JSON numbers into doubles.
     */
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

                storeInfo = new Gson().fromJson(json, type);
                dataList.add(storeInfo);
            }
            cursor.close();
        } else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, OLD_DB_VERSION,DB_VERSION);
        }

        return dataList;
    }

    /**
     * Returns each profile json as a map, parsed the same way as getStoreInfoNew.
     */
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

                storeInfo = new Gson().fromJson(json, type);
                dataList.add(storeInfo);
            }
            cursor.close();
        } else {
            Log.d(TAG, "No Found Table");
            onUpgrade(mDatabase, OLD_DB_VERSION,DB_VERSION);
        }

        return dataList;
    }

    /**
     * Runs a SQL file from storage on the writable connection and logs how many lines were
     * attempted.
     */
    public void rundbscript(File dbsql) throws IOException {
        SQLiteDatabase db = getWritableDatabase();
        int bytesExecuted = executeDBScript(mContext, dbsql, db);
        Log.d(TAG, "rundbscript > " + bytesExecuted + " lines executed");
    }

    /**
     * Same one-statement-per-line rule as createTables, but reading a file instead of a resource.
     * Failures are logged with their message and still counted.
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

                Log.d("SQL ERROR", e.getMessage() );
            }

            executedSqlLines++;
        }
        br.close();

        return executedSqlLines;
    }

    /**
     * Orders whose s_id is in soIds, newest first. Ids are quoted into the SQL with quotes
     * doubled, and an empty list gives IN () and no orders.
     */
    public ArrayList<SOWithProduct2> getSalesOrderUsingIds(ArrayList<String> soIds) {
        ArrayList<SOWithProduct2> salesOrders = new ArrayList<>();

        if(isTableExists("sales_order")) {

            SQLiteDatabase readableDatabase = getReadableDatabase();

            String rawQuery = "SELECT * FROM sales_order WHERE s_id IN (";
            List<String> placeholders = new ArrayList<>();
            for (String soId : soIds) {
                placeholders.add("'"+String.valueOf(soId).replace("'", "''")+"'");
            }
            rawQuery += TextUtils.join(", ", placeholders);
            rawQuery += ") ";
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

    /**
     * Copies the file at src over dst, byte for byte (PackEventNotification swaps a downloaded
     * SQLite file into place with it).
     */
    public void copy(String src, String dst) throws IOException {
        // Copies 8 KB at a time. FileOutputStream truncates dst first, and try-with-resources
        // closes both streams even when a read or write throws.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }
}
