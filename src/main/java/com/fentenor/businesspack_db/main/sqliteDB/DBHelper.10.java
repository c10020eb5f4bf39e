package com.fentenor.businesspack_db.main.sqliteDB;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.model.SOWithProduct2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Each public write runs in its own transaction and reports affected rows. Most return early with
 * 0, or with nothing, when the target table does not exist.
 */
public class DBHelper extends SQLiteOpenHelper {

    private String TAG = "DBHelper";

    private SQLiteDatabase mDatabase;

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

            // A null truck id targets inventory_admin, and any other value targets
            // inventory_extruck. Returns the number of deleted rows, or 0 when a constraint error
            // is caught.
            if (_truck_id == null) {
                _result = db.delete("inventory_admin", "sku IN (?) OR _id IN (?)", new String[]{ TextUtils.join(", ", _sku), TextUtils.join(", ", _id)});
            } else {
                _result = db.delete("inventory_extruck", "sku IN (?) OR _id IN (?)", new String[]{ TextUtils.join(", ", _sku), TextUtils.join(", ", _id)});
            }

        } catch (SQLiteConstraintException mE) {

        } finally {

            db.setTransactionSuccessful();
            db.endTransaction();

        }

        return _result;

    }



    public void subtractCustomerLoyalty(String _customer_id, double _loyalty) {

        // Amounts of zero or less are ignored.
        if (_customer_id == null || _customer_id == "" || _loyalty <= 0) { return; }

        SQLiteDatabase db = this.getWritableDatabase();
        boolean _isTableExists = isTableExists("customerinstore");
        if (!_isTableExists) { return; }

        Cursor _cc = db.rawQuery("select * from customerinstore where customer_id=? limit 1", new String[]{ _customer_id });

        db.beginTransaction();
        try {

            ContentValues _cv = new ContentValues();

            while (_cc.moveToNext()) {

                // Points are stored as text, parsed, reduced and written back; for example,
                // "120.0" minus 20 gives "100.0". There is no floor, so the balance can go below
                // zero. Null or non-numeric text throws and is caught, and the transaction is left
                // unmarked, so nothing is saved.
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

    public int updatePromoStatusInactive(String IDy) {

        SQLiteDatabase db = this.getWritableDatabase();
        boolean _isTableExists = isTableExists("promos");
        if (!_isTableExists) { return 0; }
        db.beginTransaction();
        int _result = 0;

        try {

            ContentValues _cv = new ContentValues();

            _cv.put("status", "Inactive");
            // An empty id marks every promo Inactive. A null id is not treated as empty and goes
            // to the promo_id match.
            _result = (Objects.equals(IDy, "")) ? db.update("promos", _cv, null, null) : db.update("promos", _cv, "promo_id=?", new String[]{ IDy });
            Log.d("DK update promos>>", _result + "");

            db.setTransactionSuccessful();

        } catch (Exception mError) {

            mError.printStackTrace();

        } finally { db.endTransaction(); }
        return _result;

    }

    public void updatePromoClaims(String _promoID, double _storeClaimed) {

        SQLiteDatabase db = this.getWritableDatabase();
        boolean _isTableExists = isTableExists("promos");
        if (!_isTableExists) { return; }

        Cursor _cc = db.rawQuery("select * from promos where promo_id=? limit 1", new String[]{ String.valueOf(_promoID) });

        db.beginTransaction();
        try {

            ContentValues _cv = new ContentValues();

            while (_cc.moveToNext()) {

                // This uses the same text round trip as loyalty: "5.0" plus 2.5 stores "7.5", and
                // a negative amount lowers the claims.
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

    public int updateAppData(String key, String value) {
        SQLiteDatabase db = this.getReadableDatabase();

        ContentValues _cv = new ContentValues();
        _cv.put(key, value);

        // There is no WHERE clause, so the key column is set on every app_data row. key must name
        // an existing column.
        return db.update("app_data", _cv, null, null);
    }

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
                // Only one verified number is kept. "gcash" in any case sets that key and nulls
                // verified_paymaya, and every other type is treated as paymaya. A null _type
                // throws and is caught, so nothing is saved.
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

        } finally { db.endTransaction(); }

    }

    public int resetTableStatus(String tableName) {
        int _insertSuccess = 0;
        List<SOWithProduct2> _soProds = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Gson gson = new Gson();

        db.beginTransaction();
        try {
            ContentValues _cv = new ContentValues();

            // is_synced is stored as the text 'true' or 'false'; only rows currently 'true' are
            // flipped.
            _cv.put("is_synced", "false");
            _insertSuccess += update(db, tableName, _cv, "is_synced = 'true'", null);


            db.setTransactionSuccessful();

        } catch (SQLiteConstraintException mE) {

        } finally {

            db.endTransaction();

        }

        return _insertSuccess;
    }

    public int resetAllDataNotYetSynced() {
        int _insertSuccess = 0;
        List<SOWithProduct2> _soProds = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Gson gson = new Gson();
        // All tables are reset in one transaction, and each needs api_status and is_synced
        // columns. A missing column raises a non-constraint SQLiteException. That exception
        // escapes, and endTransaction rolls back every table.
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
                // Rows whose is_synced is NULL are not matched, since <> with NULL is not true.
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

    public int updateAllSalesOrdersReadingStatus(String _dateFrom, String _dateTo, String _userID) {
        List<SOWithProduct2> _soProd = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // reading_status IS NULL is listed because != never matches NULL. BETWEEN includes both
        // ends and compares dated_at with the bound strings.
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
            // Only the model's reading_status changes; every order is reserialized in full and
            // passed on as JSON.
            SOWithProducts.setReading_status("close");
            _orderJ = new JsonParser().parse(new Gson().toJson(SOWithProducts));
            _json = _orderJ.getAsJsonObject();
            _newSales.add(_json);
        }

        return interSalesOrderNoStatus(_newSales);
    }

    public int updateOrderVerification(String orderMemoId, String json) {
        return updateGenericJson("ordermemo_verification", json, "order_memo_id", orderMemoId);
    }

    public int updateOrderMemoItem(String orderMemoId, String productDetailId, String json) {
        // Matches on both ids, in the order passed to updateGenericJson.
        return updateGenericJson("ordermemo_verification_item", json, new String[]{"order_memo_id", "product_detail_id"}, new String[]{orderMemoId, productDetailId});
    }


    public boolean isTableExists(String tableName) {

        // Reopens the cached connection when it is missing or closed. Only this method and the
        // upgrade path in checkIfDataExists use it.
        if (mDatabase == null || mDatabase != null && !mDatabase.isOpen()) {
            mDatabase = getWritableDatabase();
        }

        Cursor cursor = null;
        boolean _tableExists = false;

        try {
            // A table counts as present when sqlite_master lists its name. Query errors leave the
            // result false.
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
     * insertOrThrow raises on a constraint violation instead of returning -1. That lets the same
     * values fall back to an update with the caller's condition. Returns false only when that
     * update also violates a constraint.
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
     * Constraint errors yield 0 instead of propagating, so a batch inside an open transaction
     * keeps going.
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
     * Returns true when the query yields at least one row. A null or empty condition checks the
     * whole table, so any existing row counts as a match. tableName and queryString are
     * concatenated into the SQL, and only whereArgs are bound.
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
            SQLiteDatabase sqLiteDatabase = mDatabase;
            // This runs against the cached connection with versions 1 and 2, not against db. The
            // method then reports false, so the caller inserts.
            onUpgrade(sqLiteDatabase, 1, 2);
        }
        return selectReadOnly;
    }

    /**
     * Picks insert when no row matches and update otherwise. The boolean from insert is not
     * checked, so the result is true whenever no constraint exception escapes.
     */
    private boolean insertOrUpdate(SQLiteDatabase db, String tableName, ContentValues cv, String where, String[] whereArgs) {

        // An empty condition reaches checkIfDataExists as a whole-table check. It reaches update
        // as no WHERE clause, which rewrites every row once the table holds any data.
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
     * Upserts each object keyed by idField inside one transaction; the json column holds the full
     * object text.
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
                    // A missing id is stored as "", so all objects without one match the same row
                    // and overwrite one another.
                    String _objectID = _json.get(idField) == null ? "" : _json.get(idField).getAsString();

                    _cv.put("json", _json.toString());
                    _cv.put(idField, _objectID);

                    if (_extraFields.size() != 0) {
                        for (int x = 0; x < _extraFields.size(); x++) {
                            String _field = _extraFields.get(x);

                            // Absent or JSON-null extras are left out, so an update keeps the
                            // column's current value.
                            if (_json.get(_field)!= null && !_json.get(_field).isJsonNull()) {
                                _cv.put(_field, _json.get(_field).getAsString());
                            }

                        }
                    }
                    boolean _status = insertOrUpdate(db, _table, _cv, idField + " = ?", new String[]{ _objectID });

                    // A row is counted only when insertOrUpdate reports success.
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
     * Unlike the list form, idField and every extra field must be present and non-null. An absent
     * key or a JSON null throws. Only constraint errors are caught, so the exception escapes after
     * the transaction ends unmarked.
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
     * Every row gets the same fixedIndexValue. The match uses only jsonField, which must be
     * present in each object.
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
     * The WHERE clause is built from the _fields/_values pairs, then from each jsonFields key
     * present in the object, all joined with AND. Pairs stop at the shorter array. For example,
     * _fields {"a","b"}, _values {"1"} and jsonFields {"c"} with c = 7 give " a = ? AND c = ?" and
     * args {"1","7"}.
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

                    // Fixed index fields and extra fields are only written; they never narrow the
                    // match.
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



                    insertOrUpdate(db, _table, _cv, _where, _whereArgs.toArray(new String[0]));
                    // Every object is counted, whatever insertOrUpdate returned.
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
     * Conditions are joined with OR, so a row matching any one listed field of an object is
     * deleted. If an object has none of the fields, the condition is empty and delete removes
     * every row.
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
                    // The count is assigned, not added, so the result is the count for the last
                    // object only.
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
     * Replaces only the json column. Returns the updated row count, or 0 when the table is missing
     * or a constraint fails.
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
     * wherePid and whereId pair by position and need the same length. For example,
     * {"order_memo_id","product_detail_id"} builds "order_memo_id = ?  AND product_detail_id = ?
     * ".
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
}
