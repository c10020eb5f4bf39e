/*
 * Models one inventory product as Gson-mapped fields, mostly strings, whose getters often turn
 * null into defaults such as "", "0" or "none". Its real logic is price and location resolution.
 * getInvSrp picks a price from the plain srp, the attributes map, then promo and selling price
 * maps keyed by a code. getWarehouseLocation takes the warehouse from the to list, then lets
 * attributes override it. setDynamicAttribute routes a key-value pair to the matching setter, and
 * setSku also overwrites _id, so both hold the same value right after it.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Inventory{
	@SerializedName("_id") private String _id;
    @SerializedName("product_view_seq")private String product_view_seq;
    @SerializedName("lowest_unit_qty") private String lowest_unit_qty;
    /**
     * Each value is expected to be an object holding an "srp" key. getInvSrp re-serializes the
     * value with Gson, reads it as a string map and matches map keys to its coa argument ignoring
     * case.
     */
    @SerializedName("promoPriceData") private HashMap<String, Object> promoPriceData;
    /**
     * Read the same way as promoPriceData but applied after it in getInvSrp, so a matching selling
     * price replaces a promo price.
     */
    @SerializedName("sellingPriceData") private HashMap<String, Object> sellingPriceData;
    @SerializedName("id") private String id;
    @SerializedName("is_deleted") private boolean is_deleted;
    @SerializedName("srp") private String srp;
    @SerializedName("available") private String available;
    @SerializedName("sku") private String sku;
    @SerializedName("subtotal") private String subtotal;
    @SerializedName("expired_at") private String expired_at;
    @SerializedName("description") private String description;
    @SerializedName("packaging_unit") private String packaging_unit;
    @SerializedName("image_url_thumbnail") private String image_url_thumbnail;
    @SerializedName("image_url_icon50") private String image_url_icon50;
    @SerializedName("image_url_a") private String image_url_a;
    /**
     * The JSON key quantity lands in this int, while the key qty lands in the String field named
     * quantity below. The getter and setter pairs follow the field names, not the JSON keys.
     */
    @SerializedName("quantity") private int consignment_qty;
    @SerializedName("product_type") private String product_type;
    @SerializedName("discount") private String discount;
    @SerializedName("company") private String company;
    @SerializedName("batch_no") private String batch_no;
    @SerializedName("qty") private String quantity;
    @SerializedName("category") private String category;
    @SerializedName("category_main") private String category_main;
    @SerializedName("category_sub") private String category_sub;
    @SerializedName("unit") private String unit;
    @SerializedName("brand") private String brand;
    @SerializedName("locations") private ArrayList<JsonObject> locations;
    @SerializedName("last_date_purchased") private String last_date_purchased;
    @SerializedName("last_price") private String last_price;
    @SerializedName("reserved") private int reserved;
    @SerializedName("location") private String location;
    @SerializedName("topflag") private String topflag;
    /**
     * Free-form map read in three ways: getInvSrp reads its "srp" key, getWarehouseLocation reads
     * "warehouse" and "locations", and getAttributes converts the whole map into an
     * inv_attributes.
     */
    @SerializedName("attributes") private HashMap<String, Object> attributes;
    @SerializedName("actual_qty") private String actual_qty;
    @SerializedName("approved") private boolean approved;
    @SerializedName("sequence_no") private String sequence_no;
    @SerializedName("equivalent") private String equivalent;
    /**
     * These three fields have no annotation, so Gson reads and writes them under their own field
     * names.
     */
    private String selected_uom;
    private String selected_qty;
    private ArrayList<String> array_uom;
    @SerializedName("units") private ArrayList<Unit> units;
    @SerializedName("active_status") private String active_status;
    @SerializedName("counted") private String counted;
    @SerializedName("free_count") private String free_count;
    @SerializedName("trade_count") private String trade_count;
    @SerializedName("actual") private String actual;
    @SerializedName("variance") private String variance;
    /**
     * Plain doubles with no annotation, so they are 0.0 until set and use the field names as JSON
     * keys.
     */
    private double item_total_amount;
    private double promo_qualifier;
    private double promo_discount;

    public String getProduct_view_seq() { return product_view_seq == null? "" :product_view_seq; }

    public void setProduct_view_seq(String product_view_seq) { this.product_view_seq = product_view_seq; }

    public String getLowest_unit_qty() { return lowest_unit_qty; }

    public void setLowest_unit_qty(String lowest_unit_qty) { this.lowest_unit_qty = lowest_unit_qty; }

    public double getPromo_qualifier() {
        return promo_qualifier;
    }

    public void setPromo_qualifier(double promo_qualifier) {
        this.promo_qualifier = promo_qualifier;
    }

    public double getPromo_discount() {
        return promo_discount;
    }

    public void setPromo_discount(double promo_discount) {
        this.promo_discount = promo_discount;
    }

    @SerializedName("selected_bir_discount_type") private
    String selected_bir_discount_type;
    @SerializedName("principal_id") private String principal_id;
    @SerializedName("principal") private String principal;
    @SerializedName("market") private String market;
    @SerializedName("is_cotc") private boolean is_cotc;

    public boolean isIs_cotc() { return is_cotc; }

    public void setIs_cotc(boolean is_cotc) { this.is_cotc = is_cotc; }

    public void set_id(String _id){ this._id = _id;}
    public String getPrincipal_id() { return principal_id; }
    public void setPrincipal_id(String principal_id) { this.principal_id = principal_id; }

    /**
     * Null reads as "none", so this getter never returns null.
     */
    public String getSelected_bir_discount_type() { return selected_bir_discount_type == null ? "none" : selected_bir_discount_type; }

    public void setSelected_bir_discount_type(String selected_bir_discount_type) { this.selected_bir_discount_type = selected_bir_discount_type; }
    public String getPurchase_price() { return purchase_price == null ? "" : this.purchase_price; }

    public void setPurchase_price(String purchase_price) { this.purchase_price = purchase_price;}

    /**
     * Declared among the methods, but Gson maps it under purchase_price just like the fields
     * above; getPurchase_price gives "" when it is null.
     */
    @SerializedName("purchase_price") private String purchase_price;

    public String getMarket() { return market == null ? "" : this.market; }

    public void setMarket(String market) { this.market = market; }

    public String getSequence_no() { return sequence_no == null ? "" : this.sequence_no; }

    public void setSequence_no(String sequence_no) { this.sequence_no = sequence_no; }

    public boolean isIs_deleted() { return is_deleted; }

    public void setIs_deleted(boolean is_deleted) { this.is_deleted = is_deleted; }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    /**
     * The primitive is boxed, so this never returns null, and it is false when the JSON had no
     * approved key.
     */
    public Boolean getApproved() { return approved; }

    public void setApproved(boolean approved) { this.approved = approved; }

    public String getActual_qty() { return actual_qty; }

    public void setActual_qty(String actual_qty) { this.actual_qty = actual_qty; }

    public String getImage_url_icon50() { return image_url_icon50; }

    public void setImage_url_icon50(String image_url_icon50) { this.image_url_icon50 = image_url_icon50; }

    public String getImage_url_a() { return image_url_a; }

    public void setImage_url_a(String image_url_a) { this.image_url_a = image_url_a; }
    /**
     * The count getters here turn null into "0", while getVariance returns the raw value, which
     * can be null.
     */
    public String getCounted() { return counted == null ? "0" : counted; }

    public void setCounted(String counted) { this.counted = counted; }

    public String getVariance() { return variance; }

    public void setVariance(String variance) { this.variance = variance; }

    public String getActual() { return actual == null ? "0" : actual; }

    public void setActual(String actual) { this.actual = actual; }

    public String getFree_count() { return free_count == null ? "0" : free_count; }

    public void setFree_count(String free_count) { this.free_count = free_count; }

    public String getTrade_count() { return trade_count == null ? "0" : trade_count; }

    public void setTrade_count(String trade_count) { this.trade_count = trade_count; }
    public double getItem_total_amount() { return item_total_amount; }

    public void setItem_total_amount(double item_total_amount) { this.item_total_amount = item_total_amount; }


    /**
     * A null list yields a new empty list on each call, so items added to that result are not
     * kept; use setUnits to store a list.
     */
    public ArrayList<Unit> getUnits() { return units == null ? new ArrayList<>() : units;}

    public void setUnits(ArrayList<Unit> units) { this.units = units;}

    public String getActive_status() { return active_status; }

    public void setActive_status(String active_status) { this.active_status = active_status; }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getPrincipal() {
        return principal == null ? "" : principal;
    }

    public HashMap<String, Object> getPromoPriceData() {
        return promoPriceData;
    }

    public void setPromoPriceData(HashMap<String, Object> promoPriceData) {
        this.promoPriceData = promoPriceData;
    }

    public HashMap<String, Object> getSellingPriceData() {
        return sellingPriceData;
    }

    public void setSellingPriceData(HashMap<String, Object> sellingPriceData) {
        this.sellingPriceData = sellingPriceData;
    }

    public ArrayList<String> getArray_uom() {
        return array_uom;
    }

    public void setArray_uom(ArrayList<String> array_uom) {
        this.array_uom = array_uom;
    }

    /**
     * Null reads as "0", and a trailing ".0" is removed, e.g. "3.0" becomes "3".
     */
    public String getSelected_qty() { return selected_qty == null? "0" : selected_qty.replaceAll("\\.0$",""); }

    public void setSelected_qty(String selected_qty) {
        this.selected_qty = selected_qty;
    }

    public String getSelected_uom() { return selected_uom; }

    public void setSelected_uom(String selected_uom) {
        this.selected_uom = selected_uom;
    }

    public String get_id(){ return this._id; }

    public String getTopflag() {
        return topflag;
    }

    public void setTopflag(String topflag) {
        this.topflag = topflag;
    }

    /**
     * Builds a new inv_attributes on every call by writing the attributes map to JSON with Gson
     * and parsing it back. Edits to the returned object never reach the map, and each call pays
     * for the full round trip. A null map yields null.
     */
    public inv_attributes getAttributes() {
        Gson g = new Gson();
        String json = g.toJson(this.attributes);
        return g.fromJson(json, inv_attributes.class);
    }

    public void setAttributes(HashMap<String, Object> attributes) {
        this.attributes = attributes;
    }
    /**
     * Returns the stored map itself, not a copy, so changes made by the caller show up in later
     * getInvSrp, getWarehouseLocation and getAttributes calls.
     */
    public HashMap<String, Object> getHashAttributes(){
        Type type = new TypeToken<HashMap<String, Object>>(){}.getType();
        return attributes;
    }

    // resolves the srp, letting promo and selling prices for the given coa override it
    public String getInvSrp(String coa) {
        // The steps run in a fixed order, and each later step can overwrite the earlier result:
        // plain srp, then the attributes srp, then a matching promo price, then selling prices.
        // Example: srp "0", attributes srp "120", promoPriceData {"Retail":{"srp":"99"}},
        // sellingPriceData {"retail":{"srp":"110"}} and coa "RETAIL". The value goes from 0 to
        // 120, then 99, then 110, which is returned.
        String srp_val = "0.00";
        if(srp == null || srp.equals("")) {
            srp_val = "0.00";
        }
        else {
            srp_val = srp.trim();
        }

        // Only a zero-like or "none" base (none in any case) falls back to attributes. Any other
        // srp, even an unparseable one, skips this step and is checked at the end.
        if(srp_val.equals("0.00") || srp_val.equals("0") || srp_val.equals("") || srp_val.toLowerCase().equals("none")) {
            if (attributes != null && getAttributes() != null && getAttributes().getSrp() != null) {
                // Reads the raw map value. When the map came from Gson, a JSON number is held as a
                // Double, so 120 comes back as "120.0". A "none" value here resets the price to
                // "0.00".
                if(attributes.get("srp") != null && (attributes.get("srp") != null && !attributes.get("srp").toString().toLowerCase().equals("none"))) {
                    srp_val = String.valueOf(attributes.get("srp"));
                }
                else {
                    srp_val = "0.00";
                }
            }
        }

        if(promoPriceData == null) promoPriceData = getPromoPriceData();
        if(sellingPriceData == null) sellingPriceData = getSellingPriceData();

        HashMap<String, Object> promoPrice = promoPriceData;
        if(promoPrice != null) {
            // Promo prices need a non-null coa, otherwise the promo map is skipped; an empty coa
            // matches only an empty key.
            if(coa != null) {
                for (Map.Entry<String, Object> entry : promoPrice.entrySet()) {
                    if(entry.getKey().toLowerCase().equals(coa.toLowerCase())) {
                        Gson gson = new Gson();
                        // Each value must serialize to an object of simple values for the parse
                        // into a string map to succeed.
                        String jsonSellingPriceData = gson.toJson(entry.getValue());
                        Type type = new TypeToken<HashMap<String, String>>(){}.getType();
                        HashMap<String, String> hash_promoprice = gson.fromJson(jsonSellingPriceData, type);
                        if (hash_promoprice.get("srp") != null) {
                            srp_val = hash_promoprice.get("srp");
                        }
                    }
                }
            }
        }

        HashMap<String, Object> sellingPrice = sellingPriceData;
        if(sellingPrice != null) {
            for (Map.Entry<String, Object> entry : sellingPrice.entrySet()) {
                Gson gson = new Gson();
                String jsonSellingPriceData = gson.toJson(entry.getValue());
                Type type = new TypeToken<HashMap<String, String>>(){}.getType();
                HashMap<String, String> hash_sellingprice = gson.fromJson(jsonSellingPriceData, type);
                // if coa is default
                if(coa == null || coa.equals("") || coa.equals("''")) {
                    if (hash_sellingprice.get("srp") != null) {
                        if(!hash_sellingprice.get("srp").toLowerCase().equals("none")) {
                            srp_val = hash_sellingprice.get("srp");
                        }
                        else {
                            srp_val = "0.00";
                        }
                    }
                }
                // specific coa
                else {
                    // only the entry whose key matches the coa applies
                    if (entry.getKey().toLowerCase().equals(coa.toLowerCase())) {
                        // A matching key without srp keeps the earlier value, while "none" in any
                        // case forces "0.00".
                        if (hash_sellingprice.get("srp") != null) {
                            if(!hash_sellingprice.get("srp").toLowerCase().equals("none")) {
                                srp_val = hash_sellingprice.get("srp");
                            }
                            else {
                                srp_val = "0.00";
                            }
                        }
                    }
                }
            }
        }

        // Last guard: anything Double.parseDouble rejects, such as "none" or "abc", becomes
        // "0.00". A parseable value such as "1e3" is returned as written.
        if(srp_val.equals("") || !canBeDouble(srp_val)) srp_val = "0.00";
        return srp_val;
    }

    /**
     * Catches any exception from parsing, including the NullPointerException a null string raises,
     * and reports false.
     */
    private boolean canBeDouble(String str) {
        try { double d=Double.parseDouble(str); }
        catch(Exception e) { return false; }
        return true;
    }

    /**
     * Returns "0.00" unless the attributes convert to an inv_attributes with a non-null srp; in
     * that case it returns that object's discount srp. Each getAttributes call repeats the JSON
     * round trip.
     */
    public String getDiscSrp() {
        String srp_val = "0.00";
        if (attributes != null && getAttributes() != null && getAttributes().getSrp() != null) {
            srp_val = getAttributes().getDiscount_srp();
        }

        return srp_val;
    }

    /**
     * Starts from "" and lets later sources overwrite it. First comes the last entry of to whose
     * type is exactly "warehouse" (case-sensitive). Then attributes apply: a warehouse key wins
     * outright, otherwise the last warehouse entry in attributes locations replaces the earlier
     * pick. Example: to holds warehouse A and attributes has only locations with warehouse B, so B
     * is returned.
     */
    public String getWarehouseLocation() {
        String warehouse = "";
        if(to_arr != null) {
            for (To_Location location : to_arr) {
                if (location.getType() != null && location.getType().equals("warehouse")) warehouse = location.getName();
            }
        }
        if(attributes != null) {
            // A present warehouse key wins even when its value is empty, and the locations list is
            // then not read.
            String attr_warehouse = this.attributes.get("warehouse") != null ? String.valueOf(this.attributes.get("warehouse")) : null;
            // if attribute w/o warehouse field but has locations field
            if(attr_warehouse == null && this.attributes.get("locations") != null) {
                Gson gson = new Gson();
                String jsonString = gson.toJson(this.attributes.get("locations"));
                Type type = new TypeToken<ArrayList<To_Location>>(){}.getType();
                // The locations value must serialize to an array of location objects; a single
                // object or plain string makes this parse throw.
                ArrayList<To_Location> arr_locations = gson.fromJson(jsonString, type);

                for (To_Location location : arr_locations) {
                    if (location.getType() != null && location.getType().equals("warehouse")) warehouse = location.getName();
                }
            }
            // attribute has warehouse field
            else if (attr_warehouse != null) {
                warehouse = attr_warehouse;
            }
        }

        return warehouse;
    }

    /**
     * Returns a new list holding only entries whose type is exactly "warehouse", in their original
     * order. A null to gives an empty list, so callers can iterate without a null check.
     */
    public ArrayList<To_Location> getTo() {
        ArrayList<To_Location> to_arr_temp = new ArrayList<>();

        if(to_arr == null) return new ArrayList<>();

        for (To_Location location : to_arr) {
            if (location.getType() != null && location.getType().equals("warehouse")) to_arr_temp.add(location);
        }

        return to_arr_temp;
    }

    /**
     * Stored under the JSON key to and read only through getTo and getWarehouseLocation.
     */
    @SerializedName("to") private ArrayList<To_Location> to_arr;


    public String getAvailableQty() {
        if(available == null) {
            return "0";
        } else {
            return available;
        }
    }


    public void setAvailable(String available){
        this.available = available;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public ArrayList<JsonObject> getLocations() {
        return locations;
    }
    
    public String getBatch_no() {
        return batch_no;
    }

    public int getConsignment_qty() {
        return consignment_qty;
    }

    public String getCategory() {
        return category == null ? "" : category;
    }

    public String getCategory_main() {
        return category_main == null ? "" : category_main;
    }

    public String getCategory_sub() {
        return category_sub == null ? "" : category_sub;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public String getLast_date_purchased() {
        return last_date_purchased;
    }

    public String getLast_price() {
        return last_price;
    }

    public int getReserved() {
        return reserved;
    }

    public String getLocation() {
        return location == null ? "" : location;
    }

    public String getDiscount() {
        return discount == null ? "" : discount;
    }



    public String getUnit(){
        return unit == null ? "" : unit;
    }

    public String getSku() {
        return sku == null ? "" : sku;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * Returns the raw srp with only null mapped to "0". Unlike getInvSrp, it applies no attribute,
     * promo or selling overrides, does no trimming or validation, and defaults to "0" rather than
     * "0.00".
     */
    public String getSrp() {
        return srp == null ? "0" : srp;
    }

    public String getPackaging_unit() {
        return packaging_unit;
    }

    public String getProduct_type() {
        return product_type == null ? "" : product_type;
    }

    public String getCompany() {
        return company == null ? "" : company;
    }

    /**
     * Both null and the exact text "None" read as "0"; other spellings such as "none" pass through
     * unchanged.
     */
    public String getQuantity() {
        return quantity != null && !quantity.equals("None") ? quantity : "0";
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSrp(String srp) {
        this.srp = srp;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Also copies the sku into _id, so the two match after this call until set_id changes _id;
     * setDynamicAttribute with key sku takes this path too.
     */
    public void setSku(String sku) {
        this.sku = sku;
        this._id = sku;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPackaging_unit(String packaging_unit) {
        this.packaging_unit = packaging_unit;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategory_main(String category_main) {
        this.category_main = category_main;
    }

    public void setCategory_sub(String category_sub) {
        this.category_sub = category_sub;
    }

    public void setConsignment_qty(int quantity) {
        this.consignment_qty = quantity;
    }

    public void setBatch_no(String batch_no) {
        this.batch_no = batch_no;
    }

    public void setExpired_at(String expired_at) {
        this.expired_at = expired_at;
    }

    public void setLast_date_purchased(String last_date_purchased) {
        this.last_date_purchased = last_date_purchased;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public void setLast_price(String last_price) {
        this.last_price = last_price;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
    }

    /**
     * Sets one field from a key-value pair by matching keys exactly and case-sensitively. Keys
     * with no case, such as attributes, selected_qty or units, are ignored without error, and a
     * null key makes the switch throw NullPointerException. The key qty fills the String quantity
     * field, while consignment_qty fills the int field.
     */
    public void setDynamicAttribute(String key, String value){
        switch (key){
            case "company":
                this.setCompany(value);
                break;

            case "location":
                this.setLocation(value);
                break;

            case "batch_no":
                this.setBatch_no(value);
                break;

            case "last_date_purchased":
                this.setLast_date_purchased(value);
                break;

            case "last_price":
                this.setLast_price(value);
                break;

            // Integer.parseInt throws NumberFormatException for null or non-integer text such as
            // "3.0". The field then stays as it was, and the exception reaches the caller.
            case "consignment_qty":
                this.setConsignment_qty(Integer.parseInt(value));
                break;

            case "brand":
                this.setBrand(value);
                break;

            case "category_main":
                this.setCategory_main(value);
                break;

            case "category_sub":
                this.setCategory_sub(value);
                break;

            case "category":
                this.setCategory(value);
                break;

            case "available":
                this.setAvailable(value);
                break;

            case "qty":
                this.setQuantity(value);
                break;

            case "subtotal":
                this.setSubtotal(value);
                break;

            case "packaging_unit":
                this.setPackaging_unit(value);
                break;

            case "product_type":
                this.setProduct_type(value);
                break;

            case "srp":
                this.setSrp(value);
                break;

            // Same integer parse rule as consignment_qty.
            case "reserved":
                this.setReserved(Integer.parseInt(value));
                break;

            // Routed through setSku, so _id changes as well.
            case "sku":
                this.setSku(value);
                break;

            case "description":
                this.setDescription(value);
                break;

            case "discount":
                this.setDiscount(value);
                break;

            case "expired_at":
                this.setExpired_at(value);
                break;

            // This case is spelled with a capital U, so the key "unit" falls through and is
            // ignored.
            case "Unit":
                this.setUnit(value);
                break;
        }
    }

    public String getImage_url_thumbnail() {
        return image_url_thumbnail;
    }

    public void setImage_url_thumbnail(String image_url_thumbnail) {
        this.image_url_thumbnail = image_url_thumbnail;
    }

    public String getEquivalent() {
        return equivalent;
    }

    public void setEquivalent(String equivalent) {
        this.equivalent = equivalent;
    }
}
