/*
 * Records a product return as a credit memo, raises local stock by the returned quantities, and
 * sends the memo to the server. On a successful send it also sends an inventory-movement document
 * when the dashboard settings allow it. A caller first builds the memo from sale lines and a field
 * map with saveCreditMemoToDB, which stores it locally as "syncing", then passes it to
 * syncCreditMemo. Each server round trip rewrites the same stored JSON with a "true" or "false"
 * status and the server's text, and the owning fragment hears through AdapterCallback when the
 * memo sync ends. Every method opens its own DBHelper for Constants.getMPID().
 */
package com.fentenor.superstore.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.ProductDetailForSO;
import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.businesspack_db.model.creditmemo.CreditMemo;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CreditMemoUtils {
    private Fragment fragment;
    private AdapterCallback callback;
    /**
     * Opened once per instance and read for the user id, the warehouse short name and the
     * warehouse and document database names.
     */
    private Cache cache = Cache.open();
    /**
     * Used to open the database and read string resources, and cast to Main2Activity when the
     * server reports an invalid token, so it must be that activity.
     */
    private Context context;

    /**
     * The fragment must implement AdapterCallback; it is told when a sync attempt ends, whatever
     * the outcome, unless an invalid token logs the user out.
     */
    public CreditMemoUtils(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
        try {
            callback = (AdapterCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    /**
     * One particular per sales line, in the same order. Quantity must parse as an int and price as
     * a double, or a NumberFormatException escapes. The memo gets a fresh s_id and status "New".
     */
    public CreditMemo saveCreditMemoToDB(List<Sales> childSales, HashMap<String, String> mHash) {
        ArrayList<ProductDetailForSO2> products = new ArrayList<>();
        for (int i = 0; i < childSales.size(); i++) {
            Sales sales = childSales.get(i);
            ProductDetailForSO2 product = new ProductDetailForSO2();

            // parse numbers
            int sale_qty = Integer.parseInt(sales.getQuantity());
            // Parsed directly as a double, so "19.99" keeps its entered value.
            double sale_price = Double.parseDouble(sales.getPrice());

            product.setDescription(sales.getDescription());
            product.setQuantity(sale_qty);
            product.setPrice(sale_price);
            product.setCompany(sales.getCompany());
            product.setSku(sales.getSku());
            product.setUnit(sales.getUnit());
            product.setAmount(sales.getAmount());
            // Each returned line is placed in the warehouse currently held in the cache, not one
            // carried by the sale line.
            product.setLocation(cache.getString("warehouse_short"));
            // The lowest quantity starts equal to the returned quantity.
            product.setLowest_quantity(sale_qty);

            product.setUnits(sales.getUnits());
            product.setQuantity_description(sales.getQuantity_description());
            product.setUnit_name(sales.getUnit_name());
            product.setUnit_price(sales.getUnit_price());
            product.setUnit_qty(sales.getUnit_qty());
            product.setUnit_amt(sales.getUnit_amt());

            products.add(product);
        }

        // customer id
        String customer_id = String.valueOf(mHash.get("customer_id")).equals("") ? null : String.valueOf(mHash.get("customer_id"));

        CreditMemo creditMemo = new CreditMemo();
        // An empty amount is stored as 0, and "125.50" becomes 125.5f; a missing key gives the
        // text "null", which Float.parseFloat rejects with a NumberFormatException.
        creditMemo.setAmount(Float.parseFloat(String.valueOf(mHash.get("amount")).equals("") ? "0" : String.valueOf(mHash.get("amount"))));
        creditMemo.setCustomer_id(customer_id);
        creditMemo.setCustomer_name(mHash.get("customer_name"));
        creditMemo.setDb_identifier(Constants.DB_IDENTIFIER);
        creditMemo.setMobile("1");
        creditMemo.setParticulars(products);
        creditMemo.setRemarks(mHash.get("remarks"));
        // The s_id generated here becomes the key for the later status rewrites and the
        // document_id of the inventory movement.
        creditMemo.setS_id(GeneralUtils.createUUID());
        creditMemo.setStatus("New");
        creditMemo.setStore_id(mHash.get("store_id"));
        creditMemo.setUser_id(cache.getString("user_id"));
        creditMemo.setDb_doc_type("Returns");
        creditMemo.setDated_at(GeneralUtils.getTimestamp());
        creditMemo.setCreated_at(GeneralUtils.getTimestamp());

        // save creditmemo to db
        List<JsonObject> jsonObjectList = new ArrayList<>();
        Gson gson = new Gson();
        // The memo is turned into a Gson tree so the helper can store it as JSON.
        jsonObjectList.add(new JsonParser().parse(gson.toJson(creditMemo)).getAsJsonObject());
        saveToDb(creditMemo.getS_id(), jsonObjectList);
        return creditMemo;
    }

    /**
     * Stores the memo with status "syncing" and no server message; the s_id argument plays no part
     * in the write.
     */
    private void saveToDb(String s_id, List<JsonObject> jsonObjectList) {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), context);
        dbHelper.insertCreditMemo(jsonObjectList, "syncing", null);
    }

    /**
     * Takes a memo built by saveCreditMemoToDB, raises local stock, marks it "syncing", then posts
     * it; the response callbacks update its status and notify the fragment.
     */
    public void syncCreditMemo(CreditMemo creditMemo, List<ProductDetailForSO> syncProducts) {

        DBHelper dbHelper = new DBHelper(Constants.getMPID(), context);
        // The settings are read before the request so the response callback can decide on the
        // movement without another database read.
        HashMap settings = dbHelper.getDashboardSettings(cache.getString("user_id"));

        // Stock is raised before the request, so the added quantities stay in local inventory
        // whatever the server answers.
        updateInventory(creditMemo);

        Gson gson = new Gson();
        JsonObject jsonData = gson.fromJson(gson.toJson(creditMemo), JsonElement.class).getAsJsonObject();
        List<JsonObject> jsonObjectList = new ArrayList<>();
        jsonObjectList.add(jsonData);

        dbHelper.insertCreditMemo(jsonObjectList, "syncing", null);

        // send to server; on success also create the inventory movement
        ApiClient.getClient(Cache.open().getString("mobile_token"), context)
                .create(ApiInterface.class)
                .createCreditMemo(creditMemo)
                .enqueue(new Callback<Onres_Dynamic>() {
                    @Override
                    public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                        // A non-null message decides the outcome; success means it contains
                        // "successfully" in any letter case.
                        if (response.body() != null && response.body().getMessage() != null) {
                            if (response.body().getMessage().toLowerCase().contains("successfully")) {

                                dbHelper.insertCreditMemo(jsonObjectList, "true", response.body().getMessage());

                                Timber.d("createCreditMemo>>>creditMemo\t" + new Gson().toJson(creditMemo));
                                // With no "inventory_movement" setting the movement is always
                                // created; with one, only when it parses as true, so "TRUE" counts
                                // and "yes" does not.
                                if (settings.get("inventory_movement") != null) {
                                    if (Boolean.parseBoolean((String) settings.get("inventory_movement"))) {
                                        Timber.d("createMovement>>>Enabled");
                                        createMovement(creditMemo.getS_id(), creditMemo);
                                    }
                                } else {
                                    createMovement(creditMemo.getS_id(), creditMemo);
                                }
                            } else {
                                // A message without "successfully" marks the memo failed with that
                                // message as the reason.
                                dbHelper.insertCreditMemo(jsonObjectList, "false", response.body().getMessage());
                            }
                        } else {
                            // With no message, a server alert is stored as the failure reason.
                            if (response.body() != null && response.body().getAlert() != null) {
                                dbHelper.insertCreditMemo(jsonObjectList, "false", response.body().getAlert());

                                // invalid token
                                if (response.body().getAlert().toLowerCase().contains("invalid token")) {
                                    Main2Activity main2Activity = (Main2Activity) context;
                                    main2Activity.forceLogout();
                                } else {
                                    // The fragment is notified unless the logout closed its screen.
                                    callback.onSuccessSubmitChange();
                                }
                                // Returning here keeps the fragment from being notified a second
                                // time by the shared call below.
                                return;
                            }

                            // Reached when the body is null or carries neither message nor alert.
                            dbHelper.insertCreditMemo(jsonObjectList, "false", context.getResources().getString(R.string.api_return_is_null));
                        }
                        Timber.d("syncCreditMemo>>>");
                        // Runs after success and after both failure paths above, so the fragment
                        // hears once per response.
                        callback.onSuccessSubmitChange();
                    }

                    @Override
                    public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                        Timber.d("ERROR : " + t.getMessage());
                        // Network or parsing failures mark the memo failed with the exception
                        // text.
                        dbHelper.insertCreditMemo(jsonObjectList, "false", t.getMessage());
                        callback.onSuccessSubmitChange();
                    }
                });
    }

    /**
     * Builds an inventory movement of type "return" for the memo's lines, stores it as "syncing",
     * posts it, then rewrites its status; the fragment is not notified from here.
     */
    private void createMovement(String s_id, CreditMemo creditMemo) {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), context);

        // One timestamp is shared by date, dated_at and created_at so the three always match.
        String satDate = GeneralUtils.getTimestamp();

        HashMap<String, Object> memo = new HashMap<>();
        memo.put("db_identifier", creditMemo.getDb_identifier());
        memo.put("user_id", creditMemo.getUser_id());
        memo.put("api_type", "mobile");
        memo.put("date", satDate);
        memo.put("warehouse_db_name", cache.getString("warehouse_db_name"));
        memo.put("document_db_name", cache.getString("document_db_name"));
        // Company name is filled from the customer name.
        memo.put("company_name", creditMemo.getCustomer_name());
        memo.put("customer_name", creditMemo.getCustomer_name());
        memo.put("customer_id", creditMemo.getCustomer_id());
        memo.put("process_type", "return");
        memo.put("document_name", "return");

        // A null s_id is sent as an empty string, here and in the s_id field below.
        memo.put("document_id", s_id != null ? s_id : "");

        memo.put("document_number", "");
        // The full particulars list is nested in the payload and serialised with the map.
        memo.put("product_details", creditMemo.getParticulars());
        memo.put("dated_at", satDate);
        memo.put("created_at", satDate);
        memo.put("db_doc_type", "Inventory Movement");
        memo.put("store_id", creditMemo.getStore_id());
        memo.put("s_id", s_id == null ? "" : s_id);

        // With three lines whose first is "Soap", the description is "Soap & 2 Other/s"; an empty
        // particulars list makes get(0) throw.
        if (creditMemo.getParticulars().size() > 1) {
            memo.put("description", creditMemo.getParticulars().get(0).getDescription() + " & " + String.valueOf(creditMemo.getParticulars().size() - 1) + " Other/s");
        } else {
            memo.put("description", creditMemo.getParticulars().get(0).getDescription());
        }

        Gson gson = new Gson();
        // The map goes through Gson so the same JsonObject is both stored and sent.
        JsonObject jsonData = gson.fromJson(gson.toJson(memo), JsonElement.class).getAsJsonObject();
        List<JsonObject> jsonObjectList = new ArrayList<>();
        jsonObjectList.add(jsonData);

        Timber.d("createMovement>>>jsonObjectList\t" + new Gson().toJson(jsonObjectList));

        dbHelper.insertGenerateMovement(jsonObjectList, "syncing", null);


        ApiClient.getClient(Cache.open().getString("mobile_token"), context)
                .create(ApiInterface.class)
                .generateMovement(jsonData)
                .enqueue(new Callback<Onres_Dynamic>() {
                    @Override
                    public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                        Timber.d("createMovement>>>onResponse\t" + new Gson().toJson(response.body()));

                        // Success needs a message containing "successful", which also matches
                        // "successfully".
                        if (response.body() != null && response.body().getMessage() != null && response.body().getMessage().toLowerCase().contains("successful")) {

                            dbHelper.insertGenerateMovement(jsonObjectList, "true", response.body().getMessage());

                        } else {
                            if (response.body() != null && response.body().getAlert() != null) {
                                dbHelper.insertGenerateMovement(jsonObjectList, "false", response.body().getAlert());
                                return;
                            }

                            // Reached when the body is null or has neither a matching message nor
                            // an alert.
                            dbHelper.insertGenerateMovement(jsonObjectList, "false", context.getResources().getString(R.string.api_return_is_null));
                        }
                    }

                    @Override
                    public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                        Timber.d("createMovement>>>onFailure\t" + t.getMessage());
                        dbHelper.insertGenerateMovement(jsonObjectList, "false", t.getMessage());
                    }
                });
    }

    /**
     * Adds each returned quantity to the matching local inventory row and writes the changed rows
     * back in one call under the cached user id.
     */
    public void updateInventory(CreditMemo creditMemo) {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), context);

        ArrayList<ProductDetailForSO2> products = creditMemo.getParticulars();

        List<String> invSKUS = new ArrayList<>();
        for (ProductDetailForSO2 p : products) {
            invSKUS.add(p.getSku());
        }

        // One query fetches the rows for all SKUs on the memo.
        List<Inventory> arrInv = dbHelper.getExtruckInventoryItem(invSKUS, true);

        List<JsonObject> arrInvJson = new ArrayList<>();
        Timber.d("updateInventory>>>arrInv\t" + new Gson().toJson(arrInv));

        Gson gson = new Gson();
        for (ProductDetailForSO2 product : products) {
            for (Inventory inv : arrInv) {
                if (inv.getSku().equals(product.getSku())) {
                    // --> UPDATE INVENTORY BY ADDING QTY
                    int old_qty = GeneralUtils.getIntegerVal(((Unit) inv.getUnits().get(0)).getStock_count());
                    // With a stock count of 10 and a returned quantity of 3 this gives 13.0, so
                    // both fields are stored as "13.0".
                    double new_qty = Double.sum((double) old_qty, product.getQuantity());
                    Timber.d("updateInventory>>>new qty: " + new_qty + "\told qty: " + old_qty);

                    inv.setAvailable(String.valueOf(new_qty));
                    ((Unit) inv.getUnits().get(0)).setStock_count(String.valueOf(new_qty));

                    arrInvJson.add(new JsonParser().parse(gson.toJson(inv)).getAsJsonObject());
                    // The break stops at the first inventory row whose SKU matches; lines with no
                    // matching row leave stock untouched.
                    break;
                }
            }
        }

        dbHelper.insertInventoryNew(arrInvJson, cache.getString("user_id"));
    }

    public interface AdapterCallback {
        void onSuccessSubmitChange();
    }
}
