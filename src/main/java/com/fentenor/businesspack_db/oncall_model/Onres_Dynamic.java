/*
 * Holds one JSON response body mapped by Gson through the @SerializedName keys, and turns its
 * generic arrays into typed model lists on demand. Most readers work on the "return" array
 * (retrn): each element is mapped again with a fresh Gson into the requested class, and a fresh
 * empty list comes back when the key was absent. The inventory readers work on the "results" array
 * instead, filtering change entries by their deleted flag and by warehouse. Nothing is cached, so
 * each call rebuilds its list from the same shared JsonObject elements, and any edit made to those
 * elements is seen by every later call.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.fentenor.businesspack_db.model.BillStatement;
import com.fentenor.businesspack_db.model.CollectionDispatchModel;
import com.fentenor.businesspack_db.model.CollectionSummary;
import com.fentenor.businesspack_db.model.CollectionSummaryChild;
import com.fentenor.businesspack_db.model.ConsignedDirectory;
import com.fentenor.businesspack_db.model.CouchInventoryChanges;
import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.businesspack_db.model.Dispatch;
import com.fentenor.businesspack_db.model.InstallationSlip.InstallationSlip;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.PickListItem;
import com.fentenor.businesspack_db.model.Picklist;
import com.fentenor.businesspack_db.model.PurchaseOrderItem2;
import com.fentenor.businesspack_db.model.SOWithProduct;
import com.fentenor.businesspack_db.model.SOWithProduct2;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.model.SalesOrder;
import com.fentenor.businesspack_db.model.Supplier;
import com.fentenor.businesspack_db.model.creditmemo.CreditMemo;
import com.fentenor.businesspack_db.model.instore_collection.InstoreBillingStatement;
import com.fentenor.businesspack_db.model.instore_voucher.Voucher;
import com.fentenor.businesspack_db.model.loyalty.Loyalty;
import com.fentenor.businesspack_db.model.paymententry.PaymentEntry;
import com.fentenor.businesspack_db.model.promo.Promo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Gson fills these fields by reflection, so a key missing from the response leaves its field null,
 * false or 0; only the getters noted below substitute a default.
 */
public class Onres_Dynamic {

    /**
     * Array under "results"; each element is mapped to CouchInventoryChanges by the inventory
     * readers to reach its doc.
     */
    @SerializedName("results") private ArrayList<JsonObject> results;
    @SerializedName("message") private String message;
    @SerializedName("status") private String status;
    @SerializedName("page_flag") private String page_flag;
    @SerializedName("completed") private boolean completed;
    @SerializedName("alert") private String alert;
    @SerializedName("pending") private int pending;
    @SerializedName("last_seq") private String last_seq;
    @SerializedName("transaction_details") private ArrayList<HashMap<String, String>> transaction_details;
    @SerializedName("total_amount") private String total_amount;
    /**
     * The JSON key "return" cannot be a Java field name, so it maps onto retrn; this array feeds
     * every typed list reader.
     */
    @SerializedName("return") private ArrayList<JsonObject> retrn;
    @SerializedName("total_items") private String total_items;
    @SerializedName("total_income") private String total_income;
    @SerializedName("store_type") private String store_type;

    @SerializedName("location_message_header") private String location_message_header;
    @SerializedName("location_message_body") private String location_message_body;

    /**
     * Both trusted-device maps are handed back as is by their getters, and are null when the keys
     * are absent.
     */
    @SerializedName("trusted_device") private HashMap<String, String> trusted_device;
    @SerializedName("trusted_device_history") private HashMap<String, Object> trusted_device_history;

    public String getStore_type() {
        return store_type;
    }

    public void setStore_type(String store_type) {
        this.store_type = store_type;
    }

    public String getTotal_income() {
        // Returns "" rather than null when total_income was absent.
        return total_income == null ? "" : total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public String getPage_flag() {
        return page_flag;
    }

    public void setPage_flag(String page_flag) {
        this.page_flag = page_flag;
    }

    public String getTotal_items() {
        // Returns "" rather than null when total_items was absent.
        return total_items == null ? "" : total_items;
    }

    public void setTotal_items(String total_items) {
        this.total_items = total_items;
    }

    public String getTotal_amount() {
        // Defaults to "0.00" only when the key was absent; an explicit empty string is returned
        // unchanged.
        return total_amount == null ? "0.00" : total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public ArrayList<JsonObject> getReturn() {
        // Returns the stored list or null, unlike getJsonObjectResult, which substitutes an empty
        // list.
        return retrn;
    }

    public ArrayList<HashMap<String, String>> getTransaction_details() {
        return transaction_details;
    }

    public boolean isCompleted() {
        return completed;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAlert() {
        return alert;
    }

    public int getPending() {
        return pending;
    }

    public String getLast_seq() {
        return last_seq;
    }

    public ArrayList<JsonObject> getJsonObjectResult(){
        // Same list as getReturn but never null; when present it is the stored list itself, so
        // adding to it changes this response.
        if(retrn != null){
            return retrn;
        }else{
            return new ArrayList<>();
        }
    }

    public ArrayList<JsonObject> getDynaicResult(){
        // Never null; when "results" is present the stored list itself is returned, not a copy.
        if(results != null){
            return results;
        }else{
            return new ArrayList<>();
        }
    }

    public ArrayList<PickListItem> getPicklistChildren(){

        // Flattens the children of every picklist in "return" into one list, keeping picklist
        // order then child order; e.g. two picklists with 2 and 3 children give 5 items, all model
        // objects taken from the mapped picklists.
        if(retrn != null){
            ArrayList<PickListItem> item = new ArrayList<>();
            for(JsonObject jo:retrn){
                Picklist p = new Gson().fromJson(jo, Picklist.class);

                for(PickListItem jitem: p.getChildren()) {
                    String objString = new Gson().toJson(jitem);
                    JsonObject jsonObject = new JsonParser().parse(objString).getAsJsonObject();
                    if (jsonObject != null) {
                        item.add(jitem);
                    }
                }
            }
            return item;
        }else{
            return new ArrayList<>();
        }
    }

    public List<JsonObject> getDynamicChildren(){

        // Same walk as getPicklistChildren, but each child is serialized with Gson and parsed
        // back, so callers get new JsonObject copies rather than the model objects.
        if(retrn != null){
            List<JsonObject> item = new ArrayList<>();
            for(JsonObject jo:retrn){
                Picklist p = new Gson().fromJson(jo, Picklist.class);

                for(PickListItem jitem: p.getChildren()) {
                    String objString = new Gson().toJson(jitem);
                    JsonObject jsonObject = new JsonParser().parse(objString).getAsJsonObject();
                    if (jsonObject != null) {
                        item.add(new JsonParser().parse(new Gson().toJson(jitem)).getAsJsonObject());
                    }
                }
            }
            return item;
        }else{
            return new ArrayList<>();
        }
    }

    public ArrayList<Inventory> getInventoryResult(){
        // Maps each "return" element to Inventory; keys Gson cannot match to a field are dropped.
        if(retrn != null){
            ArrayList<Inventory> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                Inventory inv = new Gson().fromJson(jo,Inventory.class);
                m.add(inv);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    //inventory resource
    public ArrayList<JsonObject> getInventoryChanges(String currentWarehouse){
        // Builds the list of live docs from "results", in input order. An entry is dropped when it
        // carries a top-level "_deleted" key of any value, or when its doc has "_deleted" whose
        // string form is "true"; a JSON boolean true reads the same through getAsString.
        if(results != null){
            ArrayList<JsonObject> m = new ArrayList<>();
            List<String> new_sku_sync = new ArrayList<>();
            for(JsonObject jo:results){
                if(jo.has("_deleted")) continue;

                CouchInventoryChanges item = new Gson().fromJson(jo,CouchInventoryChanges.class);

                if(item.getDocJsonObject().get("_deleted") != null) {
                    if (item.getDocJsonObject().get("_deleted").getAsString().equals("true"))
                        continue;
                }

                // With no warehouse given every surviving doc is kept; otherwise a doc is kept
                // only if its "warehouse" string equals currentWarehouse exactly, so with "W1" a
                // doc with warehouse "W1" is kept while one with "W2" or with no warehouse key is
                // dropped.
                if(currentWarehouse == null) {
                    m.add(item.getDocJsonObject());
                }else{
                    if(currentWarehouse != null && item.getDocJsonObject().get("warehouse") != null) {
                        if (item.getDocJsonObject().get("warehouse").getAsString().equals(currentWarehouse)) {
                            m.add(item.getDocJsonObject());
                        }
                    }
                }
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    //inventory resource
    public ArrayList<JsonObject> getInventoryChangesReturn(){
        // Copies the "return" elements into a new list, so callers can add or remove entries
        // without changing this response; the JsonObject elements themselves are still shared.
        if(retrn != null){
            ArrayList<JsonObject> m = new ArrayList<>();
            List<String> new_sku_sync = new ArrayList<>();
            for(JsonObject jo:retrn){
                m.add(jo);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    //inventory resource
    public List<String> getInventorySkuDeleted(String currentWarehouse){
        // Collects the SKU prefix of every doc in "results" whose "_deleted" reads "true": the doc
        // id is split on "-" and its first segment kept, so id "ABC-01" yields "ABC". Input order
        // and duplicates are kept, and an empty list is returned when "results" is absent.
        List<String> skuDeletedList = new ArrayList<>();
        if(results != null) {
            for (JsonObject jo : results) {
                CouchInventoryChanges ic = new Gson().fromJson(jo, CouchInventoryChanges.class);
                if (ic.getDocJsonObject().get("_deleted") != null){
                    if (ic.getDocJsonObject().get("_deleted").getAsString().equals("true")) {

                        // String.split drops trailing empty strings, so an id made only of dashes
                        // such as "-" gives a zero-length array and this check keeps the [0]
                        // access in range; a leading dash, as in "-01", gives an empty first
                        // segment, which the next test skips.
                        if(ic.getDoc().getId().split("-").length != 0) {
                            if(ic.getDoc().getId().split("-")[0] != null && !ic.getDoc().getId().split("-")[0].equals("")) {
                                skuDeletedList.add(ic.getDoc().getId().split("-")[0]);
                            }
                        }
                    }
                }
            }
        }
        return skuDeletedList;
    }

    //inventory resource
    public List<String> getInventoryIdsDeleted(String currentSku){
        // Same deleted test as getInventorySkuDeleted, but keeps the whole doc id without
        // splitting; returns an empty list when "results" is absent.
        List<String> idsDeleted = new ArrayList<>();
        if(results != null) {
            for (JsonObject jo : results) {
                CouchInventoryChanges ic = new Gson().fromJson(jo, CouchInventoryChanges.class);
                if (ic.getDocJsonObject().get("_deleted") != null){
                    if (ic.getDocJsonObject().get("_deleted").getAsString().equals("true")) {
                        idsDeleted.add(ic.getDoc().getId());
                    }
                }
            }
        }
        return idsDeleted;
    }

    public ArrayList<Customer> getCustomerResult(){
        // Maps each "return" element to Customer; getCustomerInformationResult performs the
        // identical mapping.
        if(retrn != null){
            ArrayList<Customer> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                Customer customer1 = new Gson().fromJson(jo,Customer.class);
                m.add(customer1);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    public ArrayList<Supplier> getSupplierResult(){
        if(retrn != null){
            ArrayList<Supplier> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                Supplier supplier = new Gson().fromJson(jo,Supplier.class);
                m.add(supplier);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    public ArrayList<JsonObject> getSupplierResultJson(){
        // Raw "return" array, null when the key was absent, unlike getSupplierResult.
        return retrn;
    }

    public List<SOWithProduct> getSoWithProduct(){
        // Removes "is_warranty" from each element before mapping, so that key never reaches
        // SOWithProduct. The removal edits the shared JsonObject, so getReturn, getStringResult
        // and every later reader no longer see the key either.
        if(retrn != null){
            List<SOWithProduct> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                jo.remove("is_warranty");
                SOWithProduct soWithProduct = new Gson().fromJson(jo,SOWithProduct.class);
                m.add(soWithProduct);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    public List<SOWithProduct2> getSoWithProduct2(){
        // Same removal and mapping as getSoWithProduct, targeting SOWithProduct2, with the same
        // lasting edit to the shared elements.
        if(retrn != null){
            List<SOWithProduct2> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                jo.remove("is_warranty");
                SOWithProduct2 soWithProduct = new Gson().fromJson(jo,SOWithProduct2.class);
                m.add(soWithProduct);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    public ArrayList<CollectionSummary> getCollectionSummaryResult(){
        // Each reader of this shape maps every "return" element with a fresh Gson into its model
        // class and returns a new list, or a new empty list when "return" is absent.
        if(retrn != null){
            ArrayList<CollectionSummary> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                CollectionSummary item = new Gson().fromJson(jo,CollectionSummary.class);
                m.add(item);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    public ArrayList<CollectionSummaryChild> getCollectionSummaryDetailResult(){
        if(retrn != null){
            ArrayList<CollectionSummaryChild> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                CollectionSummaryChild item = new Gson().fromJson(jo,CollectionSummaryChild.class);
                m.add(item);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    public ArrayList<Customer> getCustomerInformationResult(){
        if(retrn != null){
            ArrayList<Customer> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                Customer customer = new Gson().fromJson(jo,Customer.class);
                m.add(customer);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    public ArrayList<CollectionDispatchModel> getCollectionDistachResult(){
        // Maps each "return" element to CollectionDispatchModel, in input order.
        if(retrn != null){
            ArrayList<CollectionDispatchModel> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                CollectionDispatchModel customer = new Gson().fromJson(jo,CollectionDispatchModel.class);
                m.add(customer);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    public ArrayList<Dispatch> getDispatchResourceResult(){
        if(retrn != null){
            ArrayList<Dispatch> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                Dispatch item = new Gson().fromJson(jo,Dispatch.class);
                m.add(item);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    public ArrayList<PickListItem> getDispatchItemListResult(){
        // Maps each "return" element directly as a PickListItem, so the array is read as flat
        // items rather than as picklists with children, as getPicklistChildren reads it.
        if(retrn != null){
            ArrayList<PickListItem> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                Picklist pl = new Gson().fromJson(jo, Picklist.class);
                m.add(new Gson().fromJson(jo,PickListItem.class));
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    public ArrayList<SalesOrder> getSalesOrderResult(){
        // Each element is first written to JSON text and then mapped to SalesOrder from that
        // string.
        if(retrn != null){
            ArrayList<SalesOrder> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                String json = new Gson().toJson(jo);
                SalesOrder sales = new Gson().fromJson(json,SalesOrder.class);
                m.add(sales);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    public ArrayList<SalesOrder> getSalesOrderResult2(){
        // Maps like getSalesOrderResult, then, when "deducted_amount" or "loyalty_points" is
        // present, passes its string form from the raw element to the setter; a number 12.5, for
        // instance, is passed as "12.5".
        if(retrn != null){
            ArrayList<SalesOrder> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                String json = new Gson().toJson(jo);
                SalesOrder sales = new Gson().fromJson(json,SalesOrder.class);
                if(jo.get("deducted_amount") != null)
                    sales.setDeducted_amount(jo.get("deducted_amount").getAsString());

                if(jo.get("loyalty_points") != null)
                    sales.setLoyalty_points(jo.get("loyalty_points").getAsString());

                m.add(sales);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    public ArrayList<PurchaseOrderItem2> getPOItemResult(){
        if(retrn != null){
            ArrayList<PurchaseOrderItem2> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                PurchaseOrderItem2 poItem = new Gson().fromJson(jo,PurchaseOrderItem2.class);
                m.add(poItem);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    public ArrayList<JsonObject> getPOItemResultJson(){
        // Raw "return" array, null when the key was absent.
        return retrn;
    }

    public ArrayList<ConsignedDirectory> getConsignResult(){
        if(retrn != null){
            ArrayList<ConsignedDirectory> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                ConsignedDirectory item = new Gson().fromJson(jo,ConsignedDirectory.class);
                m.add(item);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    public ArrayList<BillStatement> getBillingResult(){
        // Maps each "return" element to BillStatement; the payment entry, credit memo, billing and
        // slip readers below follow the same pattern.
        if(retrn != null){
            ArrayList<BillStatement> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                BillStatement item = new Gson().fromJson(jo,BillStatement.class);
                m.add(item);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    public ArrayList<PaymentEntry> getPaymentEntryResult(){
        if(retrn != null){
            ArrayList<PaymentEntry> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                PaymentEntry item = new Gson().fromJson(jo,PaymentEntry.class);
                m.add(item);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    public ArrayList<CreditMemo> getCreditMemoResult(){
        if(retrn != null){
            ArrayList<CreditMemo> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                CreditMemo item = new Gson().fromJson(jo,CreditMemo.class);
                m.add(item);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    public ArrayList<InstoreBillingStatement> getDetailedBillingResult(){
        if(retrn != null){
            ArrayList<InstoreBillingStatement> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                InstoreBillingStatement item = new Gson().fromJson(jo,InstoreBillingStatement.class);
                m.add(item);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }


    public ArrayList<InstallationSlip> getInstallationSlipResult(){
        if(retrn != null){
            ArrayList<InstallationSlip> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                InstallationSlip installationSlip = new Gson().fromJson(jo,InstallationSlip.class);
                m.add(installationSlip);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    public ArrayList<Sales> getResultSales(){
        // Gives the same result as the other readers when "return" is absent, a new empty list,
        // using an early return instead.
        ArrayList<Sales> m = new ArrayList<>();
        if(retrn == null) return m;
        for(JsonObject jo:retrn){
            Sales sales = new Gson().fromJson(jo,Sales.class);
            m.add(sales);
        }
        return m;
    }

    public ArrayList<Loyalty> getLoyaltyResult(){
        if(retrn != null){
            ArrayList<Loyalty> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                Loyalty loyalty = new Gson().fromJson(jo,Loyalty.class);
                m.add(loyalty);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    public String getStringResult(){
        // Serializes the "return" array back to JSON array text, "[]" when the key was absent; any
        // edit made to the elements, such as the is_warranty removal, shows up here.
        if(retrn == null) return "[]";
        return new Gson().toJson(retrn);
    }

    public ArrayList<Voucher> getVoucherResult(){
        // Maps each "return" element to Voucher, in input order.
        if(retrn != null){
            ArrayList<Voucher> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                Voucher item = new Gson().fromJson(jo,Voucher.class);
                m.add(item);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    public ArrayList<Promo> getPromoResult(){
        // Maps each "return" element to Promo, in input order.
        if(retrn != null){
            ArrayList<Promo> m = new ArrayList<>();
            for(JsonObject jo:retrn){
                Promo item = new Gson().fromJson(jo,Promo.class);
                m.add(item);
            }
            return m;
        }else{
            return new ArrayList<>();
        }
    }

    public String getLocation_message_header() {
        return location_message_header;
    }

    public void setLocation_message_header(String location_message_header) {
        this.location_message_header = location_message_header;
    }

    public String getLocation_message_body() {
        return location_message_body;
    }

    public void setLocation_message_body(String location_message_body) {
        this.location_message_body = location_message_body;
    }

    public HashMap<String, String> getTrustedDevice(){
        // Returned without a copy, so changes made by the caller reach this response.
        return trusted_device;
    }

    public HashMap<String, Object> getTrustedDeviceHistory(){
        return trusted_device_history;
    }
}
