/*
 * Builds sales-order records from cart lines and payment parameters, stores them in the local
 * database, and posts them to the server, following a successful post with billing and
 * inventory-movement requests. The saveSalesOrderToDB overloads assemble an SOWithProduct2, draw
 * receipt and line numbers from the shared Cache, and advance a per-booking order number through
 * DBHelper. syncSales and syncSalesV2 send that order and write the server's verdict back into the
 * local sales table. Results reach the host fragment through AdapterCallback, which the
 * constructor requires it to implement, and through AlertDialogs built on the stored context. The
 * expected order is to build the order, then sync it; billing and movement requests are made only
 * from a success response.
 */
package com.fentenor.superstore.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.ProductDetailForSO;
import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.businesspack_db.model.SOWithProduct2;
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort;
import com.fentenor.businesspack_db.model.instore_voucher.Voucher;
import com.fentenor.businesspack_db.model.promo.Promo;
import com.fentenor.businesspack_db.model.promo.Qualifier;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic2;
import com.fentenor.businesspack_db.oncall_model.Onres_UpdateProductDetail;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.SalesReviewFragment;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SalesOrderUtils {
    /**
     * Used for dialogs, resources and DBHelper; it is also cast to Activity and to Main2Activity
     * in places, so it must be an activity of that type for those paths.
     */
    private Context context;
    /**
     * Host fragment; it doubles as the callback target and supplies the activity for the version
     * lookup in the second save overload.
     */
    private Fragment fragment;
    /**
     * The fragment itself, cast once in the constructor; every API outcome and dialog cancel is
     * reported through it.
     */
    private AdapterCallback callback;

    /**
     * Two fixed decimals with US symbols, so the formatted text always uses '.' and can be fed
     * back to Double.parseDouble whatever the device locale; for example 3.14159 becomes "3.14".
     */
    private  DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Shared key-value store holding the running receipt and line counters, user and warehouse
     * identifiers and the API token.
     */
    private  Cache cache = Cache.open();

    /**
     * Contract the host fragment must fulfil: onApiResult receives a response or a synthetic
     * result whose page flag tells the fragment which flow finished, and onSuccessSubmitChange is
     * fired by syncSales once the outcome is recorded.
     */
    public interface AdapterCallback {
        void onApiResult(Onres_Dynamic onresDynamic);
        void onSuccessSubmitChange();
    }

    /**
     * Binds the helper to one fragment; the cast happens here so a fragment without
     * AdapterCallback fails at construction rather than later inside a network callback.
     */
    public SalesOrderUtils(Context context, Fragment fragment){
        this.context = context;
        this.fragment = fragment;

        try {
            this.callback = (AdapterCallback) fragment;
        } catch (ClassCastException e) {
            // Rethrows with a message naming the missing interface, replacing the bare cast error.
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    /**
     * Builds a walk-in sale from the cart lines and a parameter map, computing paid status,
     * balance and totals, and advances the receipt, line and booking order counters. The order
     * itself is returned to the caller; within this method only the order number is written to the
     * database.
     */
    public SOWithProduct2 saveSalesOrderToDB(List<ProductDetailForSO2> listPro, HashMap<String, String> hmCustomer, HashMap<String, Object> hmParams, String bookingNo) {
        // Local placeholder initialised to an empty map.
        Object inventory_financing = new HashMap<>();

        // Receipt and line counters come from the cache and are written back only at the end, so
        // if any step below throws, neither counter advances.
        int or_number = cache.getInt("or_number");
        int prodNum = cache.getInt("prod_number");

        SOWithProduct2 soWithProduct = new SOWithProduct2();
        String payment_type = "Cash";
        // Each order takes the next receipt number, for example a cached 120 yields "121".
        or_number += 1;
        soWithProduct.setPos_number(String.valueOf(or_number));
        List<JsonObject> arrListSalesJsonObject = new ArrayList<>();

        ArrayList<ProductDetailForSO2> listProductDetails = new ArrayList<>();

        // The response is parsed only when present and not the literal text "null", since a JSON
        // null serialised through String.valueOf arrives as that word.
        if (hmParams.containsKey("epayresponse") && hmParams.get("epayresponse") != null && !hmParams.get("epayresponse").toString().equals("null")) {
            Gson gson = new Gson();
            JsonParser jsonParser = new JsonParser();
            JsonObject obj = jsonParser.parse(hmParams.get("epayresponse").toString()).getAsJsonObject();
            soWithProduct.setEpayresponse(obj);
        }
        // These values are cast straight to Double, so callers must put boxed doubles under these
        // keys, not strings.
        if (hmParams.containsKey("total_loyalty") && hmParams.get("total_loyalty") != null)
            soWithProduct.setTotal_loyalty((Double) hmParams.get("total_loyalty"));
        if (hmParams.containsKey("total_voucher") && hmParams.get("total_voucher") != null)
            soWithProduct.setTotal_voucher((Double) hmParams.get("total_voucher"));
        // An empty JSON array string is skipped so no empty voucher list is stored; otherwise the
        // JSON text is parsed into Voucher objects.
        if (hmParams.containsKey("vouchers") && hmParams.get("vouchers") != null && !hmParams.get("vouchers").equals("[]")) {
            Type voucherType = new TypeToken<ArrayList<Voucher>>(){}.getType();
            soWithProduct.setVouchers(new Gson().fromJson(hmParams.get("vouchers").toString(), voucherType));
        }
        // A positive loan amount marks the loan as unpaid; a zero loan leaves the loan status
        // untouched.
        if (hmParams.containsKey("total_loan") && hmParams.get("total_loan") != null) {
            soWithProduct.setTotal_loan((Double) hmParams.get("total_loan"));
            if (soWithProduct.getTotal_loan() > 0) {
                soWithProduct.setLoan_status("Unpaid");
            }
        }
        if (hmParams.containsKey("total_inventory_financing")) {
            soWithProduct.setTotal_inventory_financing(GeneralUtils.getDoubleVal(hmParams.get("total_inventory_financing").toString()));
        }
        // Promo data is read only when a non-empty promo list is supplied; the total discount is
        // first taken from the parameter map and may be replaced below.
        if (hmParams.containsKey("promos") && hmParams.get("promos") != null && !hmParams.get("promos").equals("[]")) {
            Type promoType = new TypeToken<ArrayList<Promo>>(){}.getType();
            soWithProduct.setTotal_promo_discount(GeneralUtils.getDoubleVal(hmParams.get("total_promo_discount").toString()));
            soWithProduct.setPromos(new Gson().fromJson(hmParams.get("promos").toString(), promoType));

            Timber.d("PROMO <<<< "+ new Gson().toJson(soWithProduct.getPromos()));

            // When both a positive discount and promos exist, the total is recomputed from each
            // promo's own figure, treating null or empty as zero: "50.00", "" and "25" give 75.
            if (soWithProduct.getTotal_promo_discount() > 0 && soWithProduct.getPromos() != null && soWithProduct.getPromos().size() > 0) {
                double total_discount = 0;
                for (Promo pro : soWithProduct.getPromos()) {
                    String discount = pro.getTotal_promo_discount();
                    if (discount == null || discount.equals(""))
                        discount = "0.00";
                    total_discount += Double.parseDouble(discount);
                }
                soWithProduct.setTotal_promo_discount(total_discount);
            }
        }
        if (hmParams.containsKey("payments") && hmParams.get("payments") != null)
            soWithProduct.setPayments((ArrayList) hmParams.get("payments"));
        // String.valueOf lets this accept either a number or numeric text.
        if (hmParams.containsKey("total_payment") && hmParams.get("total_payment") != null) {
            soWithProduct.setTotal_payment(Double.parseDouble(String.valueOf(hmParams.get("total_payment"))));
        }
        // A customer map in the parameters replaces the one passed in, but an existing
        // sales_order_id from the original map is copied into it so the link to a prior order
        // survives the swap.
        if (hmParams.containsKey("customer") && hmParams.get("customer") != null) {
            String sales_order_id = hmCustomer.get("sales_order_id") == null ? "" : hmCustomer.get("sales_order_id");
            hmCustomer = (HashMap<String, String>) hmParams.get("customer");
            if (!sales_order_id.equals("")) {
                hmCustomer.put("sales_order_id", sales_order_id);
            }
        }
        // An empty string is read as zero here and for net_amount below, avoiding a parse error on
        // blank fields.
        if (hmParams.containsKey("total_promo_voucher") && hmParams.get("total_promo_voucher") != null) {
            soWithProduct.setTotal_promo_voucher(Double.parseDouble(hmParams.get("total_promo_voucher").toString().equals("")?"0.00":hmParams.get("total_promo_voucher").toString()));
        }
        if (hmParams.containsKey("net_amount") && hmParams.get("net_amount") != null) {
            soWithProduct.setNet_amount(Double.parseDouble(hmParams.get("net_amount").toString().equals("")?"0.00":hmParams.get("net_amount").toString()));
        }
        if (hmParams.containsKey("receiving_account") && hmParams.get("receiving_account") != null) {
            soWithProduct.setReceiving_account(hmParams.get("receiving_account").toString());
        }
        // Each figure below defaults to zero when its key is missing and is parsed from its text
        // form, so both Double and String values work.
        String cash = String.valueOf(hmParams.get("cashTxt") == null ? "0.00" : hmParams.get("cashTxt"));
        double amount = hmParams.get("cash") == null ? 0 : Double.parseDouble(String.valueOf(hmParams.get("cash")));
        double total_amount = hmParams.get("amount") == null ? 0 : Double.parseDouble(String.valueOf(hmParams.get("amount")));
        double computed_total_amount = hmParams.get("total_amount") == null ? 0 : Double.parseDouble(String.valueOf(hmParams.get("total_amount")));
        double discount = hmParams.get("discount") == null ? 0 : Double.parseDouble(String.valueOf(hmParams.get("discount")));
        double change = hmParams.get("change") == null ? 0 : Double.parseDouble(String.valueOf(hmParams.get("change")));
        double total_loyalty = hmParams.get("total_loyalty") == null ? 0 : Double.parseDouble(String.valueOf(hmParams.get("total_loyalty")));
        double total_voucher = hmParams.get("total_voucher") == null ? 0 : Double.parseDouble(String.valueOf(hmParams.get("total_voucher")));
        double total_loan = hmParams.get("total_loan") == null ? 0 : Double.parseDouble(String.valueOf(hmParams.get("total_loan")));
        double total_promo_discount = hmParams.get("total_promo_discount") == null ? 0 : Double.parseDouble(String.valueOf(hmParams.get("total_promo_discount")));
        double total_inventory_financing = hmParams.get("total_inventory_financing") == null ? 0 : Double.parseDouble(String.valueOf(hmParams.get("total_inventory_financing")));

        String sales_invoice_number = String.valueOf(hmParams.get("si_number") == null ? "" : hmParams.get("si_number"));
        String lastname = String.valueOf(hmParams.get("name") == null ? "" : hmParams.get("name"));
        String delivery = String.valueOf(hmParams.get("delivery") == null ? "" : hmParams.get("delivery"));

        boolean is_paid = false;
        boolean is_partial = false;
        boolean is_unpaid = false;

        // The tendered cash text drives the paid test; "cash" above is a separate amount stored on
        // the order.
        double c = Double.parseDouble(cash);

        // Paid when cash plus every non-cash tender covers the computed total: cash 400, voucher
        // 100 and loyalty 50 against 550 is paid; against 600 it is unpaid.
        is_paid = (c + total_loyalty + total_voucher + total_loan + total_promo_discount + total_inventory_financing) >= computed_total_amount;
        is_unpaid = is_paid ? false : true;

        // Balance is measured against the "amount" value, not the computed total, and is zero once
        // paid; amount 1000 with cash 400 leaves 600.
        double balance = is_unpaid ? total_amount - Double.parseDouble(cash) : 0;

        double total_income = 0;

        int total_weight = 0;
        double total_order_memo = 0;
        int total_item = 0;
        double total_principal = 0;

        // Each cart line is copied into a fresh ProductDetailForSO2, so the caller's objects are
        // not modified and each copy receives a new line id.
        for (int i=0;i<listPro.size();i++) {

            ProductDetailForSO2 o = listPro.get(i);

            ProductDetailForSO2 g = new ProductDetailForSO2();

            // Unit quantity is parsed as a decimal here, so fractional quantities are accepted in
            // this overload.
            double quantity = Double.parseDouble(o.getUnit_qty());
            double price = o.getPrice();

            String description = o.getDescription();

            // The order takes the price type of each line in turn, so the last line's type is the
            // one kept.
            soWithProduct.setPrice_type(o.getPrice_type());

            g.setDescription(description);
            g.setQuantity(quantity);
            g.setPrice(price);
            g.setDiscount(o.getDiscount());
            g.setDiscounted_price(o.getDiscounted_price());
            g.setCompany(o.getCompany());
            g.setSku(o.getSku());
            g.setUnit(o.getUnit());
            g.setAmount(o.getAmount());
            // Every line is stamped with the cached short warehouse code rather than a per-line
            // location.
            g.setLocation(cache.getString("warehouse_short"));
            // Line ids continue from the cached counter across orders: a cached 40 with three
            // lines gives ids 41, 42 and 43.
            prodNum +=1;
            g.setProd_id(String.valueOf(prodNum));
            g.setPrice_type(o.getPrice_type());

            g.setUnits(o.getUnits());
            g.setQuantity_description(o.getQuantity_description());
            g.setSku_label(o.getSku_label());
            g.setUnit_name(o.getUnit_name());
            g.setUnit_price(o.getUnit_price());
            g.setUnit_ws(o.getUnit_ws());
            g.setUnit_qty(o.getUnit_qty());
            g.setUnit_amt(o.getUnit_amt());
            g.setPrincipal(o.getPrincipal());
            g.setMarket(o.getMarket());
            g.setSequence_no(o.getSequence_no());
            g.setProduct_view_seq(o.getProduct_view_seq());
            g.setImage_url_thumbnail(o.getImage_url_thumbnail());
            g.setTotal_income(o.getTotal_income());

            // Tags the line with every promo whose current qualifier lists this SKU; qualifier_seq
            // is 1-based, hence the minus one.
            if (soWithProduct.getTotal_promo_discount() > 0 && soWithProduct.getPromos() != null && soWithProduct.getPromos().size() > 0) {
                ArrayList<HashMap<String, String>> promos = new ArrayList<>();
                for (Promo promotion : soWithProduct.getPromos()) {
                    if (promotion != null && promotion.getQualifiers().size() > 0) {
                        List<InventoryShort> list = ((Qualifier) promotion.getQualifiers().get(promotion.getQualifier_seq() - 1)).getParticipating_items();
                        // A fresh map per promo, so each matching promo adds its own entry to the
                        // list.
                        HashMap<String, String> hmPromo = new HashMap<>();
                        for (InventoryShort item : list) {
                            if (item.sku.equals(o.getSku())) {
                                hmPromo.put("promo_id", promotion.getPromo_id());
                                hmPromo.put("promo_description", promotion.getDescription());
                                hmPromo.put("promo_number", promotion.getPromo_number());
                                promos.add(hmPromo);
                                // Stops after the first matching item so one promo is never added
                                // twice for the same line.
                                break;
                            }
                        }
                    }
                }
                // Lines with no matching promo keep their promo field unset instead of getting an
                // empty list.
                if (promos.size() > 0)
                    g.setPromos(promos);
            }


            // Line amount is kept as text on the model and parsed here; a non-numeric value stops
            // the whole save.
            double unit_amount = Double.parseDouble(o.getUnit_amt());

            // total_order_memo
            total_order_memo += Double.parseDouble(decimalFormat.format(unit_amount));

            // Compound assignment to an int truncates each running sum, so quantities 1.5 and 1.5
            // give 1 and then 2.
            total_item += quantity;
            total_weight += o.getWeight();
            total_income += o.getTotal_income();

            // Adds the line amount to the principal total only for lines whose principal,
            // lowercased, contains the name tested here.
            if(g.getPrincipal().toLowerCase().contains("unilever philippines") || g.getPrincipal().toLowerCase().contains("unilever")){
                total_principal += unit_amount;
            }

            Gson gson = new Gson();
            JsonParser jsonParser = new JsonParser();
            // Round-trips the line through Gson to get a JsonObject copy of its serialised fields.
            JsonObject obj = jsonParser.parse(gson.toJson(g)).getAsJsonObject();
            arrListSalesJsonObject.add(obj);

            listProductDetails.add(g);

            Timber.d("SALES!!! " + new Gson().toJson(listProductDetails));
        }

        // A blank name falls back to "Customer" for display; the raw value, possibly empty, is
        // still stored as customer_name below.
        if (!GeneralUtils.hasValue(lastname)) {
            soWithProduct.setFirst_name("Customer");
        } else soWithProduct.setFirst_name(lastname);
        String customer_id = hmCustomer.get("customer_id");

        soWithProduct.setTotal_income(total_income);
        soWithProduct.setTotal_principal(total_principal);
        soWithProduct.setBalance(balance);
        soWithProduct.setSales_agent_id(String.valueOf(hmParams.get("sales_agent_id")));
        soWithProduct.setCompany_name(hmCustomer.get("company_name"));
        soWithProduct.setCustomer_code(hmCustomer.get("customer_code"));
        soWithProduct.setCreator(cache.getString("firstname") + " " + cache.getString("lastname"));
        soWithProduct.setDelivery(delivery);
        soWithProduct.setDelivery_address(hmCustomer.get("company_address"));
        soWithProduct.setDefault_address_city(hmCustomer.get("company_address"));
        soWithProduct.setDelivery_city(hmCustomer.get("default_city"));
        // Millisecond timestamp used as a temporary id, separate from the UUID assigned as the
        // record id.
        soWithProduct.setTemp_id(String.valueOf(new Date().getTime()));
        soWithProduct.setCustomer_id(customer_id);
        soWithProduct.setLast_name("");
        soWithProduct.setDated_at(GeneralUtils.getTimestamp());
        soWithProduct.setSubsidiary(cache.getString("company"));
        soWithProduct.setPayment_type(payment_type);
        soWithProduct.setTerms(String.valueOf(hmParams.get("payment_type")));
        soWithProduct.setIs_invoice(false);
        soWithProduct.setFree_item(null);
        soWithProduct.setIs_free_item(false);
        soWithProduct.setIs_warranty(0);
        soWithProduct.setPriority("Normal");
        soWithProduct.setClient_po("");
        soWithProduct.setTotal_discount_percentage(0.00);
        soWithProduct.setTotal_order_memo(total_order_memo);
        // The stored total is the computed total, while the status check below compares against
        // the "amount" value.
        soWithProduct.setTotal_amount(computed_total_amount);
        soWithProduct.setTotal_discount(discount);
        soWithProduct.setTotal_item(total_item);
        soWithProduct.setTotal_vat(0);
        soWithProduct.setVatable_sales(total_order_memo);
        soWithProduct.setIs_vat("false");
        soWithProduct.setVat_type("inclusive");
        soWithProduct.setUser_id(cache.getString("user_id"));
        soWithProduct.setPrepared_by(cache.getString("user_id"));
        soWithProduct.setDb_identifier(Constants.DB_IDENTIFIER);
        ArrayList<String> labels = new ArrayList<>();
        labels.add("#Extruck");
        labels.add("#POS");
        soWithProduct.setLabels(labels);
        soWithProduct.setLabel_free_item(null);
        soWithProduct.setIs_draft(false);
        soWithProduct.setVerified_by(cache.getString("user_id"));
        soWithProduct.setVerified_dated_at(GeneralUtils.getTimestamp());
        soWithProduct.setSold_type("individual");
        soWithProduct.setIs_walkin(true);
        soWithProduct.setDevice("mobile");
        soWithProduct.setPos_number(String.valueOf(or_number));
        soWithProduct.setDevice_id(cache.getString("android_id",""));
        soWithProduct.setChange(change);
        // Location is read from a static field on the review fragment, so it reflects whatever
        // that screen last set.
        soWithProduct.setLocation(SalesReviewFragment.location);
        soWithProduct.setSales_type("extruck");
        soWithProduct.setSales_type2("entry");
        soWithProduct.setSales_invoice_number(sales_invoice_number);
        soWithProduct.setMobile(1);
        soWithProduct.setTotal_weight(0.00);
        // A new random UUID per call, so building the same cart twice yields two distinct records.
        soWithProduct.setId(GeneralUtils.createUUID());
        soWithProduct.setDb_doc_type("Sales Entry");
        soWithProduct.setApp_version(GeneralUtils.getVersionName((Activity) context));
        soWithProduct.setStore_id(cache.getString("store_id"));
        // Extruck warehouse details are used only when extruck info with a warehouse database name
        // is cached and the sales_man policy is "true"; otherwise the cached store warehouse is
        // used and the platform is "instore".
        if (cache.getExtruckInfo() != null && cache.getExtruckInfo().getWarehouse_db_name() != null && PolicyChecker.getPolicy().getSales_man().equals("true")) {
            soWithProduct.setWarehouse_id(cache.getExtruckInfo().getExtruck_id());
            soWithProduct.setWarehouse_db_name(cache.getExtruckInfo().getWarehouse_db_name());
            soWithProduct.setPlatform("extruck");
        } else {
            soWithProduct.setWarehouse_id(cache.getString("warehouse_id"));
            soWithProduct.setWarehouse_db_name(cache.getString("warehouse_db_name"));
            soWithProduct.setPlatform("instore");
        }
        soWithProduct.setDocument_db_name(cache.getString("document_db_name"));
        soWithProduct.setCash(amount);
        soWithProduct.setCashText(Double.parseDouble(cash));
        soWithProduct.setProcess_type("stock_out");
        soWithProduct.setDocument_name("sales order");
        // Status: "paid" when tenders cover the total; empty when nothing was collected, since the
        // balance then equals the full amount; otherwise "partial", for example 600 owed out of
        // 1000.
        if (is_paid) {
            soWithProduct.setStatus("paid");
        } else if (balance == total_amount) {
            soWithProduct.setStatus("");
        } else {
            soWithProduct.setStatus("partial");
        }

        if (!GeneralUtils.hasValue(lastname)) {
            soWithProduct.setFirst_name("Customer");
        } else soWithProduct.setFirst_name(lastname);

        soWithProduct.setCustomer_name(lastname);

        // Carries over the id of an earlier order when the customer map holds one.
        if (hmCustomer.get("sales_order_id") != null) {
            soWithProduct.setSales_order_id(hmCustomer.get("sales_order_id"));
        }

        // Stored cash is capped at the order amount: tendering 500 on 480 stores 480, with the
        // difference kept in change.
        if (total_amount < amount) {
            soWithProduct.setCash(total_amount);
        }

        // The previous order number is looked up only for a non-empty booking number; without one
        // the order number starts at "1".
        String booking_no = "";
        if (!bookingNo.equals(""))
            booking_no = getPreviousBookingNOrderNOFromDb(bookingNo);

        if (!booking_no.equals("") && !bookingNo.equals("")) {
            // Next order number for the booking is the stored one plus one: "41" becomes "42". A
            // non-numeric stored value throws here.
            soWithProduct.setSales_order_number(String.valueOf(Integer.parseInt(booking_no) + 1));
        } else {
            soWithProduct.setSales_order_number("1");
        }

        // Writes the new number back so the next order on this booking continues from it; the read
        // above must come before this write.
        insertNUpdateBookingNOrderNOToDb(soWithProduct.getSales_order_number(), bookingNo);

        // Coordinates come from the last known location; the shown code does not check it for null
        // first.
        soWithProduct.setLongitude(String.valueOf(GeneralUtils.getmLastLocation().getLongitude()));
        soWithProduct.setLatitude(String.valueOf(GeneralUtils.getmLastLocation().getLatitude()));

        soWithProduct.setProduct_details(listProductDetails);

        // Counters are saved last, after every step that can throw, so a failed build does not
        // consume numbers.
        cache.save("or_number", or_number);
        cache.save("prod_number", prodNum);

        return soWithProduct;
    }

    /**
     * Older variant taking each figure as an argument: it marks the order "For Approval", uses the
     * cached customer and employee ids, and writes both the order and its lines to the database
     * before returning.
     */
    public SOWithProduct2 saveSalesOrderToDB(List<ProductDetailForSO2> listPro, double discount, double amount, double change, String lastname, String last_name, String priceType, HashMap<String, String> hmCustomer, String SAlesInvoiceNumber, String terms, double total_amount, double cash, String bookingNo) {

        int or_number = cache.getInt("or_number");
        int prodNum = cache.getInt("prod_number");

        SOWithProduct2 soWithProduct = new SOWithProduct2();
        String payment_type = "Cash";
        // Same counter scheme as the map-based overload: next receipt number, saved back at the
        // end.
        or_number = or_number + 1;
        soWithProduct.setPos_number(String.valueOf(or_number));
        List<JsonObject> arrListSalesJsonObject = new ArrayList<>();

        ArrayList<ProductDetailForSO2> listProductDetails = new ArrayList<>();
        double total_order_memo = 0;
        int total_item = 0;
        for (int i=0;i<listPro.size();i++) {

            ProductDetailForSO2 o = listPro.get(i);

            ProductDetailForSO2 g = new ProductDetailForSO2();

            // Quantity is parsed as an integer here, so a fractional unit quantity such as "2.5"
            // throws NumberFormatException.
            int quantity = Integer.parseInt(o.getUnit_qty());
            double price = o.getPrice();

            String description = o.getDescription();

            g.setDescription(description);
            g.setQuantity(quantity);
            g.setPrice(price);
            g.setDiscount(o.getDiscount());
            g.setDiscounted_price(o.getDiscounted_price());
            g.setCompany(o.getCompany());
            g.setSku(o.getSku());
            g.setUnit(o.getUnit());
            g.setAmount(o.getAmount());
            g.setLocation(cache.getString("warehouse_short"));
            prodNum +=1;
            g.setProd_id(String.valueOf(prodNum));
            // Price type comes from the argument for every line, not from the line itself.
            g.setPrice_type(priceType);
            g.setLowest_quantity(quantity);

            g.setUnits(o.getUnits());
            g.setQuantity_description(o.getQuantity_description());
            g.setSku_label(o.getSku_label());
            g.setUnit_name(o.getUnit_name());
            g.setUnit_price(o.getUnit_price());
            g.setUnit_qty(o.getUnit_qty());
            g.setUnit_amt(o.getUnit_amt());

            // Unlike the other overload, line amounts are summed unrounded.
            total_order_memo += Double.parseDouble(o.getUnit_amt());

            total_item += quantity;
            double weight = o.getWeight();

            Gson gson = new Gson();
            JsonParser jsonParser = new JsonParser();
            JsonObject obj = jsonParser.parse(gson.toJson(g)).getAsJsonObject();
            arrListSalesJsonObject.add(obj);

            listProductDetails.add(g);
        }

        if (!GeneralUtils.hasValue(lastname)) {
            soWithProduct.setFirst_name("Customer");
        } else soWithProduct.setFirst_name(lastname);
        // Customer id comes from the cache, not from the customer map.
        String customer_id = cache.getString("customer_id");

        soWithProduct.setSales_agent_id(cache.getString("employee_id"));
        soWithProduct.setCompany_name(hmCustomer.get("company_name"));
        soWithProduct.setDelivery_address(hmCustomer.get("company_address"));
        soWithProduct.setDefault_address_city(hmCustomer.get("company_address"));
        soWithProduct.setDelivery_city(hmCustomer.get("default_city"));
        soWithProduct.setTemp_id(String.valueOf(new Date().getTime()));
        soWithProduct.setCustomer_id(customer_id);
        soWithProduct.setLast_name(last_name);
        soWithProduct.setDated_at(GeneralUtils.getTimestamp());
        soWithProduct.setSubsidiary(cache.getString("company"));
        soWithProduct.setPayment_type(payment_type);
        soWithProduct.setTerms(terms);
        soWithProduct.setStatus("For Approval");
        soWithProduct.setIs_invoice(false);
        soWithProduct.setFree_item(null);
        soWithProduct.setIs_free_item(false);
        soWithProduct.setIs_warranty(0);
        soWithProduct.setPriority("Normal");
        soWithProduct.setClient_po("");
        soWithProduct.setTotal_discount_percentage(0.00);
        soWithProduct.setTotal_order_memo(total_order_memo);
        soWithProduct.setTotal_amount(total_amount);
        soWithProduct.setTotal_discount(discount);
        soWithProduct.setTotal_item(total_item);
        soWithProduct.setTotal_vat(0);
        soWithProduct.setVatable_sales(total_order_memo);
        soWithProduct.setIs_vat("false");
        soWithProduct.setVat_type("inclusive");
        soWithProduct.setUser_id(cache.getString("user_id"));
        soWithProduct.setPrepared_by(cache.getString("user_id"));
        soWithProduct.setDb_identifier(Constants.DB_IDENTIFIER);
        ArrayList<String> labels = new ArrayList<>();
        labels.add("#Extruck");
        labels.add("#POS");
        soWithProduct.setLabels(labels);
        soWithProduct.setLabel_free_item(null);
        soWithProduct.setIs_draft(false);
        soWithProduct.setVerified_by(cache.getString("user_id"));
        soWithProduct.setVerified_dated_at(GeneralUtils.getTimestamp());
        soWithProduct.setSold_type("individual");
        soWithProduct.setIs_walkin(true);
        soWithProduct.setDevice("mobile");
        soWithProduct.setPos_number(String.valueOf(or_number));
        soWithProduct.setDevice_id(cache.getString("android_id",""));
        soWithProduct.setChange(change);
        soWithProduct.setLocation(SalesReviewFragment.location);
        soWithProduct.setPrice_type(priceType);
        soWithProduct.setSales_type("extruck");
        soWithProduct.setSales_type2("entry");
        soWithProduct.setSales_invoice_number(SAlesInvoiceNumber);
        soWithProduct.setMobile(1);
        soWithProduct.setTotal_weight(0.00);
        soWithProduct.setId(GeneralUtils.createUUID());
        soWithProduct.setDb_doc_type("Sales Entry");
        // Version lookup goes through the fragment's activity, not the stored context.
        soWithProduct.setApp_version(GeneralUtils.getVersionName(fragment.getActivity()));
        soWithProduct.setStore_id(cache.getString("store_id"));
        soWithProduct.setWarehouse_id(cache.getString("warehouse_id"));
        soWithProduct.setCash(amount);
        soWithProduct.setCashText(cash);

        if (!GeneralUtils.hasValue(lastname)) {
            soWithProduct.setFirst_name("Customer");
        } else soWithProduct.setFirst_name(lastname);

        soWithProduct.setCustomer_name(lastname);

        if (hmCustomer.get("sales_order_id") != null) {
            soWithProduct.setSales_order_id(hmCustomer.get("sales_order_id"));
        }

        // Caps stored cash at the order total, as in the other overload.
        if (total_amount < amount) {
            soWithProduct.setCash(total_amount);
        }

        String booking_no = "";
        if (!bookingNo.equals(""))
            booking_no = getPreviousBookingNOrderNOFromDb(bookingNo);

        // Same booking-based numbering as the other overload: previous number plus one, or "1".
        if (!booking_no.equals("") && !bookingNo.equals("")) {
            soWithProduct.setSales_order_number(String.valueOf(Integer.parseInt(booking_no) + 1));
        } else {
            soWithProduct.setSales_order_number("1");
        }

        insertNUpdateBookingNOrderNOToDb(soWithProduct.getSales_order_number(), bookingNo);

        soWithProduct.setProduct_details(listProductDetails);

        soWithProduct.setLongitude(String.valueOf(GeneralUtils.getmLastLocation().getLongitude()));
        soWithProduct.setLatitude(String.valueOf(GeneralUtils.getmLastLocation().getLatitude()));

        // The order is serialised to a single JSON row and written together with the per-line rows
        // built in the loop.
        List<JsonObject> list = new ArrayList<>();
        Gson gson = new Gson();
        JsonParser jsonParser = new JsonParser();
        JsonObject obj = jsonParser.parse(gson.toJson(soWithProduct)).getAsJsonObject();
        list.add(obj);

        // Rows are keyed by the generated UUID and the sales type "extruck".
        saveToDb(soWithProduct.getSales_type(), soWithProduct.getId(), list, arrListSalesJsonObject);

        cache.save("or_number", or_number);
        cache.save("prod_number", prodNum);

        return soWithProduct;
    }

    /**
     * Asks the database for the last order number recorded for this booking; the caller treats an
     * empty string as no prior order.
     */
    private String getPreviousBookingNOrderNOFromDb(String bookingNo) {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), context);
        return dbHelper.getPreviousOrderNBookingNoFromDb(bookingNo);
    }

    /**
     * Stores the new order number for the booking as a one-row JSON list with row_no fixed at "0".
     */
    private void insertNUpdateBookingNOrderNOToDb(String orderNo, String bookingNo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_no", orderNo);
        params.put("row_no", "0");

        JsonParser jsonParser = new JsonParser();
        JsonObject obj = jsonParser.parse(new Gson().toJson(params)).getAsJsonObject();

        DBHelper dbHelper = new DBHelper(Constants.getMPID(), context);
        List<JsonObject> list = new ArrayList<>();
        list.add(obj);
        dbHelper.insertNUpdateOrderNBookingNoToDb(list, bookingNo, orderNo);
    }

    /**
     * Saves an already assembled order map as is: the whole map becomes the order row and its
     * product_details entry becomes the line rows, keyed by its sales_type and s_id. The same map
     * is then converted into an SOWithProduct2 through a Gson round trip and returned.
     */
    public SOWithProduct2 saveOrderMemoToDB(HashMap<String, Object> hmParams) {
        List<JsonObject> arrListSalesJsonObject = new ArrayList<>();
        Gson gson = new Gson();
        JsonParser jsonParser = new JsonParser();
        JsonObject obj = jsonParser.parse(gson.toJson(hmParams)).getAsJsonObject();
        arrListSalesJsonObject.add(obj);

        Type productDetailsType = new TypeToken<List<JsonObject>>(){}.getType();
        // Converting via JSON lets product_details be any serialisable list and yields plain
        // JsonObjects for the line insert.
        List<JsonObject> productDetails = new Gson().fromJson(gson.toJson(hmParams.get("product_details")), productDetailsType);

        // The casts require sales_type and s_id to be String values when present.
        saveToDb((String)hmParams.get("sales_type"), (String)hmParams.get("s_id"), arrListSalesJsonObject, productDetails);

        return new Gson().fromJson(gson.toJson(hmParams), SOWithProduct2.class);
    }

    /**
     * Writes the order header with both flags "false" and no message, then its items under the
     * given sales id, current user and sales type; the inserted item row count is logged.
     */
    private void saveToDb(String salesType, String salesID, List<JsonObject> arrListSalesJsonObject, List<JsonObject> arrListSalesItemsJsonObject) {
        DBHelper dbHelper = DBHelper.getInstance(Constants.getMPID(), context);

        dbHelper.insertSalesOrder(arrListSalesJsonObject,"false", "false", null);
        int rows = dbHelper.insertSalesOrderItem(arrListSalesItemsJsonObject, salesID, cache.getString("user_id"),salesType);

        Timber.d("INSERT :"+rows);
    }

    /**
     * Returns a new list holding only lines whose quantity is not zero, in their original order;
     * the input list is left as is.
     */
    private ArrayList<ProductDetailForSO> getNonZeroItems(List<ProductDetailForSO> listPro) {
        ArrayList<ProductDetailForSO> arrListPro = new ArrayList<>();
        for (int p=0;p<listPro.size();p++) {
            if ( listPro.get(p).getQuantity() != 0)
                arrListPro.add(listPro.get(p));
        }
        return arrListPro;
    }

    /**
     * Posts an order and routes the verdict to createRunnableWorker, which shows a success or
     * retry dialog; nothing is written to the sales table until the user acts on that dialog.
     */
    public void syncSalesV2(SOWithProduct2 salesOrder) {
        Timber.d("Syncing Sales...");
        DBHelper dbHelper = DBHelper.getInstance(Constants.getMPID(), context);

        // A separate cache handle obtained from the context, used for the user id and token in
        // this method.
        Cache cache = Cache.getInstance(context);

        HashMap hmDashboard = dbHelper.getDashboardSettings(cache.getString("user_id"));

        // An order loaded without lines gets them from the database by its id and the current user
        // before sending.
        if (salesOrder.getProduct_details().size() == 0) {
            ArrayList<ProductDetailForSO2> items = dbHelper.getSalesOrderItems2(salesOrder.getId(), cache.getString("user_id"));
            salesOrder.setProduct_details(items);
        }

        // Promo ids are sent along as a JSON array string, for example ["P1","P2"]; with no promos
        // the value stays empty.
        String promoIds = "";
        if (salesOrder.getPromos() != null) {
            List<String> ids = new ArrayList<>();
            for (Promo promo : salesOrder.getPromos()) {
                ids.add(promo.getPromo_id());
            }
            promoIds = new Gson().toJson(ids);
        }

        ApiInterface apiService =
                ApiClient.getClient(cache.getString("mobile_token"), context).create(ApiInterface.class);

        Timber.d("syncSales>>>soWithProduct\t" + new Gson().toJson(salesOrder));

        String finalPromoIds = promoIds;
        // The call is asynchronous, so the "Done syncing" log below runs before any response
        // arrives.
        apiService.createSalesOrder2(salesOrder).enqueue(new Callback<Onres_UpdateProductDetail>() {
            @Override
            public void onResponse(Call<Onres_UpdateProductDetail> call, Response<Onres_UpdateProductDetail> response) {
                Timber.d("syncSales>>>onResponse\t" + new Gson().toJson(response.body()));
                if (response.body() != null && response.body().getResult() != null) {
                    String status = response.body().getStatus();
                    // Success needs a non-null status other than "error" and a result containing
                    // "successfully" or "exists" in any case; "exists" covers a resend of an order
                    // the server already has.
                    if (status == null || status.equals("error") || !(response.body().getResult().toLowerCase().contains("successfully") || response.body().getResult().toLowerCase().contains("exists"))) {
                        // Passing "false" as the message selects the failure branch; the shown
                        // text is then taken from the body.
                        createRunnableWorker(salesOrder, response.body(), "false", finalPromoIds);
                    } else {
                        createRunnableWorker(salesOrder, response.body(), "true", finalPromoIds);
                    }
                } else if (response.body() != null && response.body().getAlert() != null) {
                    createRunnableWorker(salesOrder, response.body(), "false", finalPromoIds);
                } else {
                    // Empty body without result or alert: the resource text becomes both the
                    // failure marker and the error shown.
                    createRunnableWorker(salesOrder, response.body(), context.getResources().getString(R.string.api_return_is_null), finalPromoIds);
                }
            }

            @Override
            public void onFailure(Call<Onres_UpdateProductDetail> call, Throwable t) {
                Timber.d("syncSales>>>onFailure\t" + t.getMessage());
                // On transport failure the exception message is the error shown and stored.
                createRunnableWorker(salesOrder, null, t.getMessage(), finalPromoIds);
            }
        });

        Timber.d("Done syncing Sales...");
    }

    /**
     * The message argument doubles as the outcome: exactly "true" means success, any other text is
     * treated as a failure and used as its error. Success stores the order only when the user
     * confirms the dialog; failure offers retry or saving to the outbox.
     */
    private void createRunnableWorker(SOWithProduct2 salesOrder, Onres_UpdateProductDetail body, String message, String promoIds) {
        DBHelper dbHelper = DBHelper.getInstance(Constants.getMPID(), context);

        List<JsonObject> arrListSalesJsonObject = new ArrayList<>();
        JsonParser jsonParser = new JsonParser();
        Gson gson = new Gson();

        // Dashboard settings decide below whether an inventory movement is posted.
        HashMap hmDashboard = dbHelper.getDashboardSettings(cache.getString("user_id"));

        JsonObject obj = jsonParser.parse(gson.toJson(salesOrder)).getAsJsonObject();
        arrListSalesJsonObject.add(obj);

        if (message.equals("true")) {
            // Runs when the user presses OK: billing and movement are created first for entry-type
            // sales, then the order is stored as sent, loyalty is deducted and the fragment is
            // told with page flag "post_sales_order".
            Runnable sendButton = () -> {
                if (salesOrder.getSales_type2().equals("entry")) {
                    createBilling(body.getSales_entry_id(), salesOrder, body.getSales_entry_number());
                    // Movement is posted when the inventory_movement setting is absent or parses
                    // as true; a present value like "false" skips it.
                    if (hmDashboard.get("inventory_movement") != null) {
                        if (Boolean.parseBoolean((String) hmDashboard.get("inventory_movement"))) {
                            Timber.d("createMovement>>>Enabled");
                            createMovement(body.getSales_entry_id(), salesOrder);
                        }
                    } else {
                        createMovement(body.getSales_entry_id(), salesOrder);
                    }
                }
                // Under the Kabisig policy the promo ids are stored with the order; otherwise the
                // four-argument insert is used.
                if (PolicyChecker.policy.getKabisig().equals("true")) {
                    dbHelper.insertSalesOrder(arrListSalesJsonObject, "true", "false", body.getResult(), promoIds);
                } else {
                    dbHelper.insertSalesOrder(arrListSalesJsonObject, "true", "false", body.getResult());
                }
                // Loyalty points spent on this order are deducted only after a confirmed
                // successful post.
                dbHelper.subtractCustomerLoyalty(salesOrder.getCustomer_id(), salesOrder.getTotal_loyalty());
                Onres_Dynamic res = new Onres_Dynamic();
                res.setPage_flag("post_sales_order");
                callback.onApiResult(res);
            };

            successPopup(sendButton, body.getResult());
        } else {
            // Retry resends the same order object, which can show a new dialog for the new
            // outcome.
            Runnable retryButtonRunnable = () -> syncSalesV2(salesOrder);
            // Saving to the outbox stores the order as unsent with the best error available: the
            // transport message when there is no body, else the result, else the alert, else the
            // resource text.
            Runnable saveButton = () -> {
                if (body == null) {
                    if (PolicyChecker.policy.getKabisig().equals("true")) {
                        dbHelper.insertSalesOrder(arrListSalesJsonObject,"false", "false", message, promoIds);
                    } else {
                        dbHelper.insertSalesOrder(arrListSalesJsonObject,"false", "false", message);
                    }
                } else {
                    if (body.getResult() != null) {
                        if (PolicyChecker.policy.getKabisig().equals("true")) {
                            dbHelper.insertSalesOrder(arrListSalesJsonObject,"false", "false", body.getResult(), promoIds);
                        } else {
                            dbHelper.insertSalesOrder(arrListSalesJsonObject,"false", "false", body.getResult());
                        }
                    } else if(body.getAlert() != null) {
                        if (PolicyChecker.policy.getKabisig().equals("true")) {
                            dbHelper.insertSalesOrder(arrListSalesJsonObject,"false", "false", body.getAlert(), promoIds);
                        } else {
                            dbHelper.insertSalesOrder(arrListSalesJsonObject,"false", "false", body.getAlert());
                        }
                    } else {
                        if (PolicyChecker.policy.getKabisig().equals("true")) {
                            dbHelper.insertSalesOrder(arrListSalesJsonObject, "false", "false", context.getResources().getString(R.string.api_return_is_null), promoIds);
                        } else {
                            dbHelper.insertSalesOrder(arrListSalesJsonObject, "false", "false", context.getResources().getString(R.string.api_return_is_null));
                        }
                    }
                }
                Onres_Dynamic res = new Onres_Dynamic();
                // Distinct page flag so the fragment can tell an outbox save from a successful
                // post.
                res.setPage_flag("post_sales_order_to_outbox");
                callback.onApiResult(res);
            };

            String _message = message;
            if (body != null) {
                // Shown text prefers a non-empty result, then a non-empty alert, else empty;
                // without a body the original message is shown.
                _message = body.getResult() != null && !body.getResult().equals("") ? body.getResult() : body.getAlert() != null && !body.getAlert().equals("") ? body.getAlert() : "";
            }

            retryPopup(retryButtonRunnable, saveButton, _message, "post_sales_order");
        }
    }

    /**
     * Posts an order after first storing it locally as unsent, so the order is kept even if the
     * app stops before a response. Each outcome re-inserts the same row with a new flag and
     * message and then notifies the fragment, except the alert path, which returns early.
     */
    public void syncSales(SOWithProduct2 salesOrder, List<ProductDetailForSO2> listPro) {
        Timber.d("Syncing Sales...");
        DBHelper dbHelper = DBHelper.getInstance(Constants.getMPID(), context);

        HashMap hmDashboard = dbHelper.getDashboardSettings(cache.getString("user_id"));

        if (salesOrder.getProduct_details().size() == 0) {
            ArrayList<ProductDetailForSO2> items = dbHelper.getSalesOrderItems2(salesOrder.getId(), cache.getString("user_id"));
            salesOrder.setProduct_details(items);
        }

        String promoIds = "";
        if (salesOrder.getPromos() != null) {
            List<String> ids = new ArrayList<>();
            for (Promo promo : salesOrder.getPromos()) {
                ids.add(promo.getPromo_id());
            }
            promoIds = new Gson().toJson(ids);
        }

        List<JsonObject> arrListSalesJsonObject = new ArrayList<>();
        JsonParser jsonParser = new JsonParser();
        Gson gson = new Gson();

        JsonObject obj = jsonParser.parse(gson.toJson(salesOrder)).getAsJsonObject();
        arrListSalesJsonObject.add(obj);

        Timber.d("syncSales>>>arr_obj\t" + new Gson().toJson(arrListSalesJsonObject));

        // Initial local save with the unsent flag and no message, made before the network call.
        dbHelper.insertSalesOrder(arrListSalesJsonObject,"false", "false", null, promoIds);

        ApiInterface apiService =
                ApiClient.getClient(Cache.open().getString("mobile_token"), context).create(ApiInterface.class);

        Timber.d("syncSales>>>soWithProduct\t" + new Gson().toJson(salesOrder));

        String finalPromoIds = promoIds;
        apiService.createSalesOrder2(salesOrder).enqueue(new Callback<Onres_UpdateProductDetail>() {
            @Override
            public void onResponse(Call<Onres_UpdateProductDetail> call, Response<Onres_UpdateProductDetail> response) {
                Timber.d("syncSales>>>onResponse\t" + new Gson().toJson(response.body()));
                if (response.body() != null && response.body().getResult() != null) {
                    // Any result lacking "successfully" and "exists", in any case, is stored as
                    // unsent with the server's result as the reason.
                    if (!response.body().getResult().toLowerCase().contains("successfully") && !response.body().getResult().toLowerCase().contains("exists")) {
                        dbHelper.insertSalesOrder(arrListSalesJsonObject,"false", "false", response.body().getResult(), finalPromoIds);
                    } else {
                        // Only entry-type sales trigger billing and, subject to the dashboard
                        // setting, an inventory movement.
                        if (salesOrder.getSales_type2().equals("entry")) {
                            createBilling(response.body().getSales_entry_id(), salesOrder, response.body().getSales_entry_number());
                            if (hmDashboard.get("inventory_movement") != null) {
                                if (Boolean.parseBoolean((String) hmDashboard.get("inventory_movement"))) {
                                    Timber.d("createMovement>>>Enabled");
                                    createMovement(response.body().getSales_entry_id(), salesOrder);
                                }
                            } else {
                                createMovement(response.body().getSales_entry_id(), salesOrder);
                            }
                        }
                        // Marks the stored order as sent, keeping the server's result text.
                        dbHelper.insertSalesOrder(arrListSalesJsonObject, "true", "false", response.body().getResult(), finalPromoIds);
                    }
                } else if (response.body() != null && response.body().getAlert() != null) {
                    // A limit-exceeded alert is shown to the user; every alert is stored as the
                    // unsent reason.
                    if (response.body().getAlert().toLowerCase().contains("amount exceeds maximum limit")) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                                .setIcon(context.getDrawable(R.drawable.ic_cross))
                                .setTitle("Failed")
                                .setMessage("Unable to submit your Request.\nError : " + response.body().getAlert())
                                .setPositiveButton("Close", (di, i) -> {
                                    di.dismiss();
                                });
                        dialog.show();
                    }
                    dbHelper.insertSalesOrder(arrListSalesJsonObject, "false", "false", response.body().getAlert(), finalPromoIds);
                    // An invalid-token alert logs the user out, which needs the context to be a
                    // Main2Activity.
                    if (response.body().getAlert().toLowerCase().contains("invalid token")) {
                        ((Main2Activity) context).forceLogout();
                    }
                    // Alert responses return here, so onSuccessSubmitChange is not called for
                    // them.
                    return;
                } else {
                    dbHelper.insertSalesOrder(arrListSalesJsonObject, "false", "false", context.getResources().getString(R.string.api_return_is_null), finalPromoIds);
                }
                // Reached for success, a non-success result and an empty body; the fragment is
                // notified once the row is updated.
                callback.onSuccessSubmitChange();
            }

            @Override
            public void onFailure(Call<Onres_UpdateProductDetail> call, Throwable t) {
                Timber.d("syncSales>>>onFailure\t" + t.getMessage());
                Timber.d("ERROR : "+ t.getMessage());
                dbHelper.insertSalesOrder(arrListSalesJsonObject,"false", "false", t.getMessage(), finalPromoIds);
                callback.onSuccessSubmitChange();
            }
        });

        Timber.d("Done syncing Sales...");
    }

    /**
     * Posts a collectible billing for a completed sale, keyed by the server's sales entry id and
     * number. A local submit row is written as "syncing" before the call and replaced with "true"
     * or "false" when it finishes.
     */
    private void createBilling(String s_id, SOWithProduct2 order, String sales_entry_number) {
        // Billing is not created when the cached company name, lowercased, contains the name
        // tested here.
        if (cache.getString("company").toLowerCase().contains("unilever")) {
            Timber.d("Stop Billing creation>>>>>>>>>");
            return;
        }

        DBHelper dbHelper = DBHelper.getInstance(Constants.getMPID(), context);
        HashMap<String, Object> params = new HashMap<>();
        params.put("billing_amount", order.getTotal_amount());
        params.put("billing_type", "collectible");
        params.put("customer_id", order.getCustomer_id());
        params.put("customer_name", order.getCustomer_name());
        params.put("db_identifier", order.getDb_identifier());
        params.put("sales_entry_id", s_id);
        params.put("store_id", order.getStore_id());
        params.put("user_id", order.getUser_id());
        params.put("mobile", 1);
        params.put("payment_amount", order.getCash());
        params.put("s_id", s_id);
        params.put("sales_entry_number", sales_entry_number);
        params.put("payments", order.getPayments());

        double total_amount = 0;
        double cash = 0;
        // Cash terms mark the billing as remitted; any other terms, including null, mark it as not
        // remitted.
        if (order.getTerms() != null && order.getTerms().equals("Cash")) {
            params.put("is_remitted", true);

            total_amount = order.getTotal_amount();
            cash = order.getCashText();
            if (total_amount < cash && cash > 0) {

            } else {
                total_amount = order.getTotal_amount();
                cash = order.getCashText();
            }

        } else {
            params.put("is_remitted", false);
        }

        // When cached extruck info is anything but an empty JSON object, the remitted flag is
        // dropped altogether.
        if (!cache.getString("extruck_info").equals("{}")) {
            params.remove("is_remitted");
        }

        params.put("terms", order.getTerms());
        params.put("dated_at", order.getDated_at());
        params.put("created_at", order.getDated_at());
        params.put("db_doc_type", "Billing");

        JsonParser jsonParser = new JsonParser();
        Gson gson = new Gson();
        JsonObject obj = jsonParser.parse(gson.toJson(params)).getAsJsonObject();

        List<JsonObject> arrObj = new ArrayList<>();
        arrObj.add(obj);

        // Recording the request as "syncing" before sending leaves a local trace if no callback
        // ever runs.
        dbHelper.insertDynamic_submit("generatebilling_submit", arrObj, "syncing", null);

        ApiInterface apiService =
                ApiClient.getClient(Cache.open().getString("mobile_token"), context).create(ApiInterface.class);
        Timber.d("createBilling>>>params\t" + new Gson().toJson(obj));
        apiService.generateBilling(obj).enqueue(new Callback<Onres_Dynamic2>() {
            @Override
            public void onResponse(Call<Onres_Dynamic2> call, Response<Onres_Dynamic2> response) {
                Timber.d("createBilling>>>response\t" + new Gson().toJson(response.body()));
                // Treated as sent when the message contains "successfully", or "exist" which also
                // covers "exists"; this test calls getMessage without a null check.
                if (response.body() != null && response.body().getMessage().toLowerCase().contains("successfully")) {
                    dbHelper.insertDynamic_submit("generatebilling_submit", arrObj, "true", response.body().getMessage());
                } else if (response.body() != null && response.body().getMessage().toLowerCase().contains("exists") || response.body() != null && response.body().getMessage().toLowerCase().contains("exist")) {
                    dbHelper.insertDynamic_submit("generatebilling_submit", arrObj, "true", response.body().getMessage());
                } else if (response.body() != null) {
                    dbHelper.insertDynamic_submit("generatebilling_submit", arrObj, "false", response.body().getMessage());
                } else {
                    // Empty body is stored as unsent with a fixed reason.
                    dbHelper.insertDynamic_submit("generatebilling_submit", arrObj, "false", "Failed to send.");
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic2> call, Throwable t) {
                // Transport failure stores the row as unsent with no reason text.
                dbHelper.insertDynamic_submit("generatebilling_submit", arrObj, "false", null);
                Timber.d("createBilling>>>onFailure\t" + t.getMessage());
            }
        });
    }

    /**
     * Records the sold lines for the current user in the current-sales table through DBHelper.
     */
    public void updateCurrentSalesQty(List<ProductDetailForSO2> listPro) {

        DBHelper dbHelper = DBHelper.getInstance(Constants.getMPID(), context);

        // record to current_sales
        dbHelper.insertCurrentSales2(listPro, cache.getString("user_id"));
    }

    /**
     * Posts a stock-out inventory movement for a sale, returning at once when there are no lines,
     * since the description below reads the first line.
     */
    private void createMovement(String sales_entry_id, SOWithProduct2 order) {
        if (order.getProduct_details().size() == 0) return;

        DBHelper dbHelper = new DBHelper(Constants.getMPID(), context);
        JsonParser jsonParser = new JsonParser();
        Gson gson = new Gson();
        HashMap<String, Object> params = new HashMap<>();
        params.put("db_identifier", order.getDb_identifier());
        params.put("user_id", order.getUser_id());
        params.put("api_type", "mobile");
        params.put("date", order.getDated_at());
        params.put("warehouse_db_name", order.getWarehouse_db_name());
        params.put("document_db_name", order.getDocument_db_name());
        params.put("company_name", order.getCustomer_name());
        params.put("customer_name", order.getCustomer_name());
        params.put("customer_id", order.getCustomer_id());
        params.put("process_type", order.getProcess_type());
        params.put("document_name", order.getDocument_name());
        // document_id falls back to an empty string when the entry id is null, while s_id keeps
        // the raw value.
        params.put("document_id", sales_entry_id == null ? "" : sales_entry_id);
        params.put("s_id", sales_entry_id);
        params.put("document_number", order.getSales_order_number());
        params.put("product_details", order.getProduct_details());
        params.put("platform", order.getPlatform());
        params.put("dated_at", order.getDated_at());
        params.put("created_at", order.getDated_at());
        params.put("db_doc_type", "Inventory Movement");
        params.put("store_id", order.getStore_id());
        // Description names the first line and counts the rest: three lines starting with "Soap"
        // give "Soap & 2 Other/s"; one line gives just its description.
        if (order.getProduct_details().size() > 1) {
            params.put("description", ((ProductDetailForSO2) order.getProduct_details().get(0)).getDescription() + " & " + String.valueOf(order.getProduct_details().size() - 1) + " Other/s");
        } else {
            params.put("description", ((ProductDetailForSO2) order.getProduct_details().get(0)).getDescription());
        }

        JsonObject obj = jsonParser.parse(gson.toJson(params)).getAsJsonObject();
        List<JsonObject> jsonObjectList = new ArrayList<>();
        jsonObjectList.add(obj);

        Timber.d("createMovement>>>jsonObjectList\t" + new Gson().toJson(jsonObjectList));

        // As with billing, a "syncing" row is stored first and overwritten with the outcome.
        dbHelper.insertDynamic_submit("movement_table", jsonObjectList, "syncing", null);

        ApiInterface apiService =
                ApiClient.getClient(Cache.open().getString("mobile_token"), context).create(ApiInterface.class);
        apiService.generateMovement(obj).enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                Timber.d("createMovement>>>onResponse\t" + new Gson().toJson(response.body()));
                // "successful" also matches "successfully"; an alert marks the row unsent with
                // that text.
                if (response.body() != null && response.body().getMessage().toLowerCase().contains("successful")) {
                    dbHelper.insertDynamic_submit("movement_table", jsonObjectList, "true", response.body().getMessage());
                } else if (response.body() != null && response.body().getAlert() != null) {
                    dbHelper.insertDynamic_submit("movement_table", jsonObjectList, "false", response.body().getAlert());
                } else {
                    // A body with neither a success message nor an alert is stored with the
                    // resource text as its reason.
                    dbHelper.insertDynamic_submit("movement_table", jsonObjectList, "false", context.getResources().getString(R.string.api_return_is_null));
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                Timber.d("createMovement>>>onFailure\t" + t.getMessage());
                dbHelper.insertDynamic_submit("movement_table", jsonObjectList, "false", t.getMessage());
            }
        });
    }

    /**
     * Fetches promos and hands the response to the fragment tagged with the caller's page_flag so
     * it can route it; an empty body or failure yields a bare Onres_Dynamic with no page flag.
     */
    public void fetchPromos(HashMap<String, String> params) {
        ApiInterface apiService =
                ApiClient.getClient(cache.getString("mobile_token"), context).create(ApiInterface.class);

        apiService.fetchPromos(params).enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                Timber.d("fetchPromos >>> onResponse\t" + new Gson().toJson(response.body()));
                if (response.body() != null) {
                    // Tagging happens on the response object itself before it is passed on.
                    response.body().setPage_flag(params.get("page_flag"));
                    callback.onApiResult(response.body());
                } else {
                    Onres_Dynamic res = new Onres_Dynamic();
                    // The fragment always gets a callback, even when nothing usable came back.
                    callback.onApiResult(res);
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                Timber.d("createMovement>>>onFailure\t" + t.getMessage());

                Onres_Dynamic res = new Onres_Dynamic();
                callback.onApiResult(res);
            }
        });
    }

    /**
     * Same flow as fetchPromos but through the FastApi client, still using the cached mobile
     * token.
     */
    public void fetchPromosFastApi(HashMap<String, String> params) {
        ApiInterface apiService =
                ApiClient.getClientFastApi(cache.getString("mobile_token"), context).create(ApiInterface.class);

        apiService.fetchPromos(params).enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                if (response.body() != null) {
                    response.body().setPage_flag(params.get("page_flag"));
                    Timber.d("fetchPromos >>> onResponse\t" + new Gson().toJson(response.body()));
                    callback.onApiResult(response.body());
                } else {
                    Onres_Dynamic res = new Onres_Dynamic();
                    callback.onApiResult(res);
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                Timber.d("createMovement>>>onFailure\t" + t.getMessage());

                Onres_Dynamic res = new Onres_Dynamic();
                callback.onApiResult(res);
            }
        });
    }

    /**
     * Success dialog that cannot be dismissed by back or outside taps, so the follow-up work only
     * runs when OK is pressed.
     */
    public void successPopup(Runnable sendOutboxCallback, String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                .setIcon(context.getDrawable(R.drawable.ic_order_received_check))
                .setCancelable(false)
                .setTitle("Success")
                .setMessage("Submit successful.\n" + message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendOutboxCallback.run();
                    }
                });

        dialog.show();
    }

    /**
     * Failure dialog whose buttons depend on the page flag and the error text; cancelling it
     * reports a result with a null page flag so the fragment can leave its waiting state.
     */
    public void retryPopup(Runnable retryCallback, Runnable sendOutboxCallback, String message, String page_flag) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                .setIcon(context.getDrawable(R.drawable.ic_cross))
                .setTitle("Failed")
                .setMessage("Unable to submit your Request.\nError : " + message)
                .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        retryCallback.run();
                        dialog.dismiss();
                    }
                });
        switch (page_flag) {
            case "post_sales_order" : {
                // For a limit-exceeded error, Retry is replaced by a Close button that saves to
                // the outbox, and the dialog becomes non-cancelable so that save is the only way
                // out.
                if (message.toLowerCase().contains("amount exceeds maximum limit")) {
                    dialog.setPositiveButton("Close", (di, i) -> {
                                sendOutboxCallback.run();
                                di.dismiss();
                            })
                            .setCancelable(false);
                } else {
                    // Errors about a redeemed or unavailable promo get no outbox button, leaving
                    // Retry or cancel.
                    if (message.toLowerCase().contains("promo was redeemed") ||
                            message.toLowerCase().contains("not available")) {
                        // no outbox option for these errors
                    } else {
                        // Any other sales-order error also offers saving to the outbox.
                        dialog.setNegativeButton("Sent to Outbox", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sendOutboxCallback.run();
                                dialog.dismiss();
                            }
                        });
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
        // Back or outside-tap cancels notify the fragment with a null page flag; the
        // non-cancelable limit-exceeded case never reaches this.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Onres_Dynamic onres_dynamic = new Onres_Dynamic();
                onres_dynamic.setPage_flag(null);
                callback.onApiResult(onres_dynamic);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Stores one draft JSON object through DBHelper's draft insert and logs the returned row
     * count.
     */
    public void draftToDB(JsonObject draft) {
        List<JsonObject> jsonObjects = new ArrayList<>();
        jsonObjects.add(draft);

        DBHelper dbHelper = DBHelper.getInstance(Constants.getMPID(), context);
        int rows = dbHelper.insertToDraft(jsonObjects);
        Timber.d("Inserted inserDraftToDB : (" + rows + ") rows");
    }
}
