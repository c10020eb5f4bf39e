package com.fentenor.businesspack_db.main.sqliteDB;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;
import com.fentenor.businesspack_db.R;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {

    public static final String DB_KEY = "db_key";
    public static final String DB_OLD_VERSION = "db_old_version";
    public static final String IMG_KEY = "image_url_icon50";
    public static final String IMG_URL = "img_url";

    private static final String DATABASE_NAME = "pack.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version on the next open.
     * That case must exist in the switch or nothing is migrated.
     */
    private static final int DB_VERSION = 46;
    private static final int NEW_DB_VERSION = 46;

    /**
     * This is the starting point used when migrations are replayed by hand. It enters the switch
     * at case 13, which begins with db_v12.
     */
    private static final int OLD_DB_VERSION = 13;
    private static final int PAGE_LIMIT = 25;
    private String TAG = "DBHelper";
    /**
     * Only the static instance below is assigned in this class. This field is never set here.
     */
    private static SQLiteOpenHelper mDatabaseHelper;
    private List<byte[]> bulletinImg;
    private static String multiPartner;
    private static String storeIdInstance;
    private Context mContext;
    private SQLiteDatabase mDatabase;
    private static DBHelper instance;
    public List<String> columns;
    public List<String> tables;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
        mContext = context;
    }

    public void checkForUpdatedDBVersion(){
        // getWritableDatabase already runs onCreate or onUpgrade and then stores DB_VERSION as the
        // database version. After that call the check below only fires if the stored version still
        // differs. The opened handle is cached for later calls.
        if(mDatabase == null) mDatabase = getWritableDatabase();
        // getVersion reads the version number SQLite keeps in the database file.
        boolean update_db = mDatabase.getVersion() != DB_VERSION;
        if (update_db) {
            // This always passes 13 as the old version, not the stored one, so it replays db_v12
            // and every later script. Those scripts must tolerate running again on a database that
            // already has their changes.
            onUpgrade(mDatabase, OLD_DB_VERSION,DB_VERSION);
        }
    }

    /* Main Methods */
    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBHelper(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * This constructor is public and bypasses the singleton. An instance built here is separate
     * from the one getInstance returns.
     */
    public DBHelper(String multi, Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
        mContext = context;
        // multiPartner is static, so this value applies to every DBHelper in the process, not just
        // this one.
        multiPartner = multi;
    }

    /**
     * Both overloads share the same instance. multi is stored only when the first instance is
     * created. Later calls return the existing helper and ignore the argument, including a
     * different multi.
     */
    public static synchronized DBHelper getInstance(String multi, Context context) {
        if (instance == null) {
            instance = new DBHelper(multi, context.getApplicationContext());
        }

        return instance;
    }

    public void saveStoreIdInstance() {
        if (isTableExists(TABLE_APP_DATA)) {
            // The table and column names are written out here instead of using TABLE_APP_DATA and
            // STORE_ID. Renaming those constants leaves this query unchanged.
            Cursor cursor = getReadableDatabase().rawQuery("select store_id from app_data", null);
            // When app_data has several rows, the loop keeps the last row's store_id. When it has
            // none, storeIdInstance keeps its previous value, which is null until first set.
            while (cursor.moveToNext()) {
                storeIdInstance = cursor.getString(0);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } else {
            Log.d(TAG, "No Found Table");
            // When app_data is missing, every migration from version 13 on is replayed on the
            // handle cached by checkForUpdatedDBVersion.
            onUpgrade(mDatabase, OLD_DB_VERSION, DB_VERSION);
        }
    }

    /**
     * The clause is built by plain string concatenation. For store id S1 and partner M2 it gives
     * store_id='S1' and mpid='M2'. A null field becomes the text null inside the quotes.
     */
    private String generateMultiPartnerQuery() {
        return "store_id='" + storeIdInstance + "' and mpid='" + multiPartner + "'";
    }

    /**
     * This runs the statements in the cleardb raw resource against the writable database. It does
     * not close the database or reset the stored version.
     */
    public void clearDb() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        executeDBfromFile(mContext, R.raw.cleardb, writableDatabase);
        Log.d("DELETE TABLES", "DELETE ROW TABLES");
    }

    /**
     * This runs the factory_reset raw resource. The stored database version stays as it is, so the
     * next open does not call onCreate or onUpgrade.
     */
    public void factoryReset() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        executeDBfromFile(mContext, R.raw.factory_reset, writableDatabase);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        executeDBfromFile(mContext, R.raw.db_v1, database);
    }

    /**
     * Each case label is the version being upgraded from, and the cases fall through so every
     * later script also runs. For example, oldVersion 30 runs db_v30 through db_v45, sixteen
     * scripts in order. newVersion is never read. An oldVersion without a case label goes to
     * default and runs no script.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Cases fall through on purpose so that every later migration script runs as well
        switch (oldVersion) {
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
            case 9:
            case 10:
                // Versions 9 and 10 share this entry point. Script names do not match the case
                // numbers, so case 1 runs db_v3.
                executeDBfromFile(mContext, R.raw.db_v9, database);
            case 11:
                executeDBfromFile(mContext, R.raw.db_v11, database);
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                // Versions 12 to 17 share one entry point. Each of them runs db_v12 first, then
                // every script from db_v18 on.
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
            // A new schema version needs its own case and script placed after this one, with the
            // break moved below it. Otherwise a device coming from version 45 would skip the new
            // script.
            case 45:
                executeDBfromFile(mContext, R.raw.db_v45, database);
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
    public static final String CURRENT_SALES_QTY = "qty";
    public static final String CURRENT_SALES_RETAIL_QTY = "retail_qty";
    public static final String CURRENT_SALES_WHOLESALE_QTY = "wholesale_qty";
    public static final String CURRENT_SALES_WHOLESALE_PRICE = "wholesale_price";

    // Sales order columns
    public static final String SALES_ORDER_ID = "sales_order_id";
    public static final String SALES_ORDER_ITEM_ID = "prod_id";
    public static final String SALES_ORDER_DATED_AT = "dated_at";
    public static final String SALES_ORDER_IS_SYNCED = "is_synced";
    public static final String SALES_ORDER_POS_NUMBER = "pos_number";
    public static final String SALES_ORDER_PREPARED_BY = "prepared_by";
    public static final String SALES_ORDER_STATUS = "status";

    // sync report
    public static final String TABLE_IMAGE_UPLOAD = "image_upload";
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
    public static final String INVENTORY_SKU = "sku";
    public static final String INVENTORY_ACTIVE_STATUS = "active_status";
    public static final String INVENTORY_COMPANY_ID = "company_id";
    public static final String INVENTORY_COMPANY = "company";

    // inventory count/adjustment constants
    public static final String INVENTORY_COUNTED = "counted";
    public static final String INVENTORY_ACTUAL = "actual";
    public static final String INVENTORY_VARIANCE = "variance";

    // additional columns constants for movements/transfer
    public static final String INVENTORY_MARKET = "market";
    public static final String INVENTORY_PRINCIPAL = "principal";

    /**
     * Addition
     */
    public static final String TABLE_DRAFTS = "drafts";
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
    public static final String WAREHOUSE_TYPE = "warehouse_type";
    public static final String STORE_BUDGET = "store_budget";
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
    public static final String SCHEDULE_ID = "id";
    public static final String COLUMN_JSON = "json";
    public static final String COMMENTS_REFERENCE_ID = "reference_id";
    public static final String COMMENTS_SUBREFERENCE_ID = "sub_reference_id";

    public static final String LAST_UNTRUST = "last_untrust";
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
    public static final String API_STATUS = "api_status";
    public static final String SYNCED_AT = "synced_at";

    //DASHBOARD INFO
    public static final String CABINET_STATUS = "cabinet_status";
    public static final String READING_STATUS = "reading_status";
    public static final String ICAO_ID = "icao_id";
    public static final String PW_ID = "pw_id";
    public static final String TABLE_ASSET_REMARKS = "asset_remarks";
    public static final String TABLE_ASSET_STATUS = "asset_status";
    public static final String TABLE_ASSET_TYPES = "asset_types";


    //ASSET REMARKS TABLE
    public static final String ASSET_REMARKS_ID = "asset_remarks_id";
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

    public static final String TABLE_SALES_ENTRY_ORDER_NO = "sales_entry_order_no_table";

    public static final String TABLE_CONSIGN_MANUAL_COUNT = "consignment_manualcount";
    public static final String CONSIGNMENT_TYPE = "type";
    public static final String CONSIGNMENT_DESCRIPTION = "description";
    /**
     * SQLite compares column names without regard to case, so Unit and unit name the same column.
     */
    public static final String CONSIGNMENT_UNIT = "Unit";

    public static final String PROMO_ID = "promo_id";
    public static final String PROMO_NUMBER = "promo_number";
    public static final String PROMO_BUDGET = "budget";
    public static final String PROMO_TYPE = "promo_type";


    //Verification

    public static final String TABLE_ORDERMEMO_VERIFICATION = "ordermemo_verification";
    public static final String TABLE_ORDERMEMO_VERIFICATION_ITEM = "ordermemo_verification_item";
    public static final String ORDERMEMO_VERIFICATION_ORDER_MEMO_ID = "order_memo_id";

    /**
     * This matches ORDERMEMO_VERIFICATION_ORDER_MEMO_ID. The two names only separate their uses in
     * code.
     */
    public static final String ORDERMEMO_APPROVAL_ORDER_MEMO_ID = "order_memo_id";


    // Consignment
    public static final String TABLE_CONSIGNMENT = "consignment";
    public static final String CONSIGNMENT_SKU = "sku";
    public static final String CONSIGNMENT_SRP = "srp";
    public static final String CONSIGNMENT_QUANTITY = "quantity";
    public static final String CONSIGNMENT_RESERVED = "reserved";
    public static final String CONSIGNMENT_COMPANY = "company";
    public static final String CONSIGNMENT_CLIENT_ID = "client_id";


    //Invoice Field

    public static final String BILLING_REMIT_STATUS = "remit_status";
    public static final String BILLING_STATEMENT_ID = "billing_statement_id";

    public static final String ACTIVE_DATED_AT = "active_dated_at";
    public static final String EXPIRY_DATED_AT = "expiry_dated_at";


    public static final String SALES_TYPE2 = "sales_type2";
    /**
     * This is the same value as SALES_TYPE2. Either name can be used as the column name or the
     * key.
     */
    public static final String KEY_SALES_TYPE_2 = "sales_type2";

    public static final String FLAG_CREATE_ORDER = "create_order";
    public static final String FLAG_PRINT_FULFILLMENT = "print_fulfillment";
    public static final String FLAG_CREATE_SALES_ENTRY = "create_sales_entry";
    public static final String FLAG_RETURN_SALES_ENTRY = "return_sales_entry";
    public static final String FLAG_VOID_SALES_ENTRY = "void_sales_entry";

    public static final String TABLE_CREDIT_MEMO = "credit_memo";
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
    public static final String XREADING_READING_DATE = "reading_date";

    public static final String TRANSFER_SLIP_ID = "transfer_slip_id";
    /**
     * This has the same value as TRANSFER_SLIP_ID. Both refer to one column name in whichever
     * table they are used with.
     */
    public static final String TRANSFER_SLIP_APPROVAL_ID = "transfer_slip_id";
    public static final String TRANSFER_SLIP_ID_TARA = "tara_slip_id";
    public static final String TRANSFER_IS_SYNCED = "is_synced";

    public static final String CUSTOMER_COMPANY_ID = "company_id";
    public static final String CUSTOMER_COMPANY_NAME = "company_name";
    public static final String CUSTOMER_CODE = "customer_code";
    public static final String CUSTOMER_FIRSTNAME = "firstname";
    public static final String CUSTOMER_EMPLOYEE_ID = "employee_id";

    public static final String SUPPLIER_COMPANY_NAME = "company_name";
}
