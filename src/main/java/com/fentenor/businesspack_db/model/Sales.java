/*
 * Holds one sales line item: product identity, quantities, prices, discount and VAT figures,
 * approval and delivery details, and item attributes. Gson fills it from JSON through the
 * @SerializedName keys, and reads the unannotated fields under their own names. Most String
 * getters return a default when the field is null, such as "0.00", "0", "" or "trade", so callers
 * can format or parse without null checks. The 13-argument constructor builds an item from
 * inventory values, and in warehouse mode it derives the sold quantity from the previous and
 * current counts. The only cross-field logic is in getSku_label, checkHasCount and getUnitQty.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Sales implements Serializable {

    /**
     * Also used as the start of the getSku_label fallback text.
     */
    @SerializedName("sku")
    private String sku;

    @SerializedName("brand")
    private String brand;

    @SerializedName("result")
    private ArrayList<HashMap<String, String>> result;

    /**
     * Separate from quantity below: getQty returns this raw, while getQuantity, the constructor
     * and setQuantity use the other field.
     */
    @SerializedName("qty")
    private String qty;

    @SerializedName("quantity")
    private String quantity;

    /**
     * getUnit_qty turns null or "" into "0", and getUnitQty parses that result as a double.
     */
    @SerializedName("unit_qty")
    private String unit_qty;

    @SerializedName("description")
    private String description;

    /**
     * Backs getPrice and setPrice and takes the constructor's _price argument, so the JSON key for
     * the shown price accessors is "srp".
     */
    @SerializedName("srp")
    private String srp;

    @SerializedName("unit_price")
    private String unit_price;

    @SerializedName("unit_ws")
    private String unit_ws;

    @SerializedName("selected_price_type")
    private String selected_price_type;

    @SerializedName("price_type")
    private String price_type;

    @SerializedName("amount")
    private String amount;

    @SerializedName("market")
    private String market;

    /**
     * Has no annotation, so Gson maps it under the key "selected". It starts false.
     */
    private boolean selected = false;

    @SerializedName("price")
    private String price;

    @SerializedName("total_income")
    private String total_income;

    @SerializedName("customer_id")
    private String customer_id;
    @SerializedName("contact_person")
    private String contact_person;
    @SerializedName("sales_agent_id")
    private String sales_agent_id;
    @SerializedName("principal_id")
    private String principal_id;

    /**
     * Unannotated, so its JSON key is the field name. The constructor sets it from a boxed
     * Boolean.
     */
    private boolean is_free_item = false;

    @SerializedName("location")
    private String location;

    @SerializedName("company")
    private String company;

    @SerializedName("sku_label")
    private String sku_label;

    /**
     * checkHasCount matches this against each Unit. getUnitQty checks it for "kilo", and
     * getSku_label appends it to sku.
     */
    @SerializedName("unit_name")
    private String unit_name;

    @SerializedName("unit")
    private String unit;

    /**
     * The constructor sets it to "trade" and the getter also falls back to "trade", so it is never
     * reported as null.
     */
    @SerializedName("deal_type")
    private String deal_type;

    @SerializedName("packaging_unit")
    private String packaging_unit;

    /**
     * A primitive, so it reads 0 unless JSON supplies it or the warehouse branch of the
     * constructor sets it.
     */
    @SerializedName("prev_qty")
    private int prev_qty;

    /**
     * Kept as text even though setSold_qty and getSold_qty deal in int.
     */
    @SerializedName("sold_qty")
    private String sold_qty;

    @SerializedName("category")
    private String category;

    /**
     * This field and the next have no annotation. Their getters return "" when they are null.
     */
    private String category_main;
    private String category_sub;

    @SerializedName("sequence_no")
    private String sequence_no;

    @SerializedName("product_view_seq")
    private String product_view_seq;

    @SerializedName("principal")
    private String principal;

    /**
     * These VAT and discount fields are unannotated and so map to JSON under their exact field
     * names. Most getters here return them raw, even when they are null.
     */
    private String price_net_vat;
    private String less_vat;
    private String vatable;

    private String discount_regular;
    private String discount_5, discount_5_price, discount_5_applyto;
    private String discount_20, discount_20_price, discount_20_applyto;
    private String discount_regular_name, discount_regular_disc, discount_regular_price;
    private String vat_exempt;
    private String zero_rated;
    private String is_vat_exempt;
    private String discounted_dip_amt;

    private String discounted_senior_amt, discounted_pwd_amt, discounted_reg_amt;
    private String discounted_person;

    private String total_vat;
    /**
     * A null value reads as "unit_price" through the getter.
     */
    private String selected_bir_discount_type;

    @SerializedName("attributes")
    private HashMap<String, Object> attributes;

    /**
     * checkHasCount iterates this list directly, so it must be non-null before that call.
     */
    @SerializedName("units")
    private ArrayList<Unit> units;

    @SerializedName("quantity_description")
    private String quantity_description;

    @SerializedName("unit_amt")
    private String unit_amt;

    @SerializedName("noted_by")
    private String noted_by;
    @SerializedName("prepared_by")
    private String prepared_by;
    @SerializedName("verified_by")
    private String verified_by;

    @SerializedName("delivery_status")
    private String delivery_status;
    @SerializedName("delivery_type")
    private String delivery_type;

    @SerializedName("terms")
    private String terms;

    @SerializedName("reference")
    private String reference;

    @SerializedName("weight")
    private String weight;

    @SerializedName("weight_unit")
    private String weight_unit;

    @SerializedName("parts_number")
    private String parts_number;

    @SerializedName("oe_number")
    private String oe_number;

    @SerializedName("due_dated_at")
    private String due_dated_at;

    @SerializedName("actual_qty")
    private String actual_qty;

    @SerializedName("variance")
    private String variance;

    /**
     * The JSON key "discounted_sales_price" fills a field whose accessors are named for an amount.
     */
    @SerializedName("discounted_sales_price")
    private String discounted_sales_amount;

    @SerializedName("approval_status")
    private String approval_status;

    @SerializedName("approved_by")
    private String approved_by;

    @SerializedName("approval_dated_at")
    private String approval_dated_at;

    @SerializedName("image_url_thumbnail")
    private String image_url_thumbnail;

    /**
     * Plain doubles without annotations. They read 0.0 until set.
     */
    private double promo_qualifier;

    private double promo_discount;

    @SerializedName("product_type")
    private String product_type;

    @SerializedName("latest_unit_price")
    private String latest_unit_price;

    @SerializedName("latest_unit_ws")
    private String latest_unit_ws;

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

    public String getPrincipal_id() {
        return principal_id;
    }

    public void setPrincipal_id(String principal_id) {
        this.principal_id = principal_id;
    }

    public String getDiscounted_sales_amount() {
        return discounted_sales_amount;
    }

    public void setDiscounted_sales_amount(String discounted_sales_amount) {
        this.discounted_sales_amount = discounted_sales_amount;
    }
    public String getLatest_unit_price() {
        return latest_unit_price;
    }

    public void setLatest_unit_price(String latest_unit_price) {
        this.latest_unit_price = latest_unit_price;
    }

    public String getLatest_unit_ws() {
        return latest_unit_ws;
    }

    public void setLatest_unit_ws(String latest_unit_ws) {
        this.latest_unit_ws = latest_unit_ws;
    }

    /**
     * Null reads as "0.00". An empty string is returned as it is.
     */
    public String getTotal_income() {
        return total_income == null ? "0.00" : total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public String getBrand() {
        return brand == null ? "" : brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getMarket() {
        return market == null ? "" : market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getSequence_no() {
        return sequence_no == null ? "" : sequence_no;
    }

    public void setSequence_no(String sequence_no) {
        this.sequence_no = sequence_no;
    }

    public String getProduct_view_seq() {
        return product_view_seq == null ? "" : product_view_seq;
    }

    public void setProduct_view_seq(String product_view_seq) {
        this.product_view_seq = product_view_seq;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    /**
     * Null reads as "0.00", so the text always parses as a number unless it was set to something
     * else.
     */
    public String getPrice_net_vat() {
        return price_net_vat == null ? "0.00" : price_net_vat;
    }

    public void setPrice_net_vat(String price_net_vat) {
        this.price_net_vat = price_net_vat;
    }

    public String getLess_vat() {
        return less_vat;
    }

    public void setLess_vat(String less_vat) {
        this.less_vat = less_vat;
    }

    public String getVatable() {
        return vatable;
    }

    public void setVatable(String vatable) {
        this.vatable = vatable;
    }

    public String getDiscount_regular() {
        return discount_regular;
    }

    public void setDiscount_regular(String discount_regular) {
        this.discount_regular = discount_regular;
    }

    public String getDiscounted_dip_amt() {
        return discounted_dip_amt;
    }

    public void setDiscounted_dip_amt(String discounted_dip_amt) {
        this.discounted_dip_amt = discounted_dip_amt;
    }

    public String getIs_vat_exempt() {
        return is_vat_exempt;
    }

    public void setIs_vat_exempt(String is_vat_exempt) {
        this.is_vat_exempt = is_vat_exempt;
    }

    public String getDiscount_5_price() {
        return discount_5_price;
    }

    public void setDiscount_5_price(String discount_5_price) {
        this.discount_5_price = discount_5_price;
    }

    public String getDiscount_5_applyto() {
        return discount_5_applyto;
    }

    public void setDiscount_5_applyto(String discount_5_applyto) {
        this.discount_5_applyto = discount_5_applyto;
    }

    public String getDiscount_20_price() {
        return discount_20_price;
    }

    public void setDiscount_20_price(String discount_20_price) {
        this.discount_20_price = discount_20_price;
    }

    public String getDiscount_20_applyto() {
        return discount_20_applyto;
    }

    public void setDiscount_20_applyto(String discount_20_applyto) {
        this.discount_20_applyto = discount_20_applyto;
    }

    public String getDiscount_regular_name() {
        return discount_regular_name;
    }

    public void setDiscount_regular_name(String discount_regular_name) {
        this.discount_regular_name = discount_regular_name;
    }

    public String getDiscount_regular_disc() {
        return discount_regular_disc;
    }

    public void setDiscount_regular_disc(String discount_regular_disc) {
        this.discount_regular_disc = discount_regular_disc;
    }

    public String getDiscount_regular_price() {
        return discount_regular_price;
    }

    public void setDiscount_regular_price(String discount_regular_price) {
        this.discount_regular_price = discount_regular_price;
    }

    public String getVat_exempt() {
        return vat_exempt;
    }

    public void setVat_exempt(String vat_exempt) {
        this.vat_exempt = vat_exempt;
    }

    public String getZero_rated() {
        return zero_rated;
    }

    public void setZero_rated(String zero_rated) {
        this.zero_rated = zero_rated;
    }

    public String getDiscounted_senior_amt() {
        return discounted_senior_amt;
    }

    public void setDiscounted_senior_amt(String discounted_senior_amt) {
        this.discounted_senior_amt = discounted_senior_amt;
    }

    public String getDiscounted_pwd_amt() {
        return discounted_pwd_amt;
    }

    public void setDiscounted_pwd_amt(String discounted_pwd_amt) {
        this.discounted_pwd_amt = discounted_pwd_amt;
    }

    public String getDiscounted_reg_amt() {
        return discounted_reg_amt;
    }

    public void setDiscounted_reg_amt(String discounted_reg_amt) {
        this.discounted_reg_amt = discounted_reg_amt;
    }

    public String getDiscounted_person() {
        return discounted_person;
    }

    public void setDiscounted_person(String discounted_person) {
        this.discounted_person = discounted_person;
    }

    public String getTotal_vat() {
        return total_vat;
    }

    public void setTotal_vat(String total_vat) {
        this.total_vat = total_vat;
    }

    /**
     * Null falls back to "unit_price". Any other stored value, including "", passes through.
     */
    public String getSelected_bir_discount_type() {
        return selected_bir_discount_type == null ? "unit_price" : selected_bir_discount_type;
    }

    public void setSelected_bir_discount_type(String selected_bir_discount_type) {
        this.selected_bir_discount_type = selected_bir_discount_type;
    }

    /**
     * Null reads as "0". The same holds for getDiscount_20 below.
     */
    public String getDiscount_5() {
        return discount_5 == null ? "0" : discount_5;
    }

    public void setDiscount_5(String discount_5) {
        this.discount_5 = discount_5;
    }

    public String getDiscount_20() {
        return discount_20 == null ? "0" : discount_20;
    }

    public void setDiscount_20(String discount_20) {
        this.discount_20 = discount_20;
    }

    /**
     * Declared among the methods but serialized like any other field, under the key
     * "discounted_amount".
     */
    private String discounted_amount;

    public String getDiscounted_amount() {
        return discounted_amount == null ? "0" : discounted_amount;
    }

    public void setDiscounted_amount(String discounted_amount) {
        this.discounted_amount = discounted_amount;
    }

    private String nondiscounted_amount;

    public String getNondiscounted_amount() {
        return nondiscounted_amount == null ? "0" : nondiscounted_amount;
    }

    public void setNondiscounted_amount(String nondiscounted_amount) {
        this.nondiscounted_amount = nondiscounted_amount;
    }

    /**
     * Unlike the null-only defaults above, this also treats "" as missing and returns "0".
     */
    public String getVariance() {
        return variance != null && !variance.equals("") ? variance : "0";
    }

    public void setVariance(String variance) {
        this.variance = variance;
    }

    public String getActual_qty() {
        return actual_qty != null && !actual_qty.equals("") ? actual_qty : "0";
    }

    public void setActual_qty(String actual_qty) {
        this.actual_qty = actual_qty;
    }

    public String getParts_number() {
        return parts_number;
    }

    public void setParts_number(String parts_number) {
        this.parts_number = parts_number;
    }

    public String getOe_number() {
        return oe_number;
    }

    public void setOe_number(String oe_number) {
        this.oe_number = oe_number;
    }

    /**
     * Without a label it joins sku and unit_name with no separator, so "ABC" and "pc" give
     * "ABCpc". If either is null, Java concatenation inserts the text "null", as in "nullpc".
     */
    public String getSku_label() {
        return sku_label == null ? sku + unit_name : sku_label;
    }

    public void setSku_label(String sku_label) {
        this.sku_label = sku_label;
    }

    public String getPrice_type() {
        return price_type == null ? "" : price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public void setUnit_ws(String unit_ws) {
        this.unit_ws = unit_ws;
    }

    /**
     * Null reads as "0.00".
     */
    public String getUnit_ws() {
        return unit_ws == null ? "0.00" : unit_ws;
    }

    @SerializedName("fill_count")
    private String fill_count;

    public String getFill_count() {
        return fill_count == null ? "" : fill_count;
    }

    public void setFill_count(String fill_count) {
        this.fill_count = fill_count;
    }

    public String getDeal_type() {
        return deal_type == null ? "trade" : deal_type;
    }

    public void setDeal_type(String deal_type) {
        this.deal_type = deal_type;
    }

    @SerializedName("itemlist_position")
    private String itemlist_position;

    public String getItemlist_position() {
        return itemlist_position;
    }

    public void setItemlist_position(String itemlist_position) {
        this.itemlist_position = itemlist_position;
    }

    public String getUnit_name() {
        return unit_name == null ? "" : unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    /**
     * Both null and "" read as "0.00".
     */
    public String getUnit_amt() {
        return unit_amt == null || unit_amt.equals("") ? "0.00" : unit_amt;
    }

    public void setUnit_amt(String unit_amt) {
        this.unit_amt = unit_amt;
    }

    /**
     * Both null and "" read as "0". getUnitQty relies on this so its parseDouble never sees an
     * empty string.
     */
    public String getUnit_qty() {
        return unit_qty != null && !unit_qty.equals("") ? unit_qty : "0";
    }

    public void setUnit_qty(String unit_qty) {
        this.unit_qty = unit_qty;
    }

    public String getQuantity_description() {
        return quantity_description == null ? "" : quantity_description;
    }

    public void setQuantity_description(String quantity_description) {
        this.quantity_description = quantity_description;
    }

    public ArrayList<Unit> getUnits() {
        return units;
    }

    public void setUnits(ArrayList<Unit> units) {
        this.units = units;
    }

    public HashMap<String, Object> getAttributes() {
        return attributes;
    }

    public void setAttributes(HashMap<String, Object> attributes) {
        this.attributes = attributes;
    }

    /**
     * Null, "" and "none" in any letter case all read as "0.00". For example "NONE" gives "0.00"
     * and "1.5" stays "1.5".
     */
    public String getWeight() {
        return weight != null && !weight.equals("") && !weight.toLowerCase().equals("none") ? weight : "0.00";
    }

    public void setWeight(String weight) {

        this.weight = weight;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }

    /**
     * Stores the int as decimal text, so 7 becomes "7", which getSold_qty can parse back.
     */
    public void setSold_qty(int _sold_qty) {
        sold_qty = String.valueOf(_sold_qty);
    }

    public int getSold_qty() {
        // Removes a trailing ".0" or ".00" so "5.0" parses as 5. sold_qty must be non-null here. Any
        // other fractional text makes parseInt throw.
        return Integer.parseInt(sold_qty.replaceAll("\\.0+$", ""));
    }

    public int getPrev_qty() {
        return prev_qty;
    }


    public String getUnit() {
        return unit == null ? "" : unit;
    }

    /**
     * The field is primitive, so this is false unless it was set.
     */
    public boolean getIs_free_item() {
        return this.is_free_item;
    }

    public void setIs_free_item(boolean value) {
        this.is_free_item = value;
    }

    public String getCompany() {
        return company;
    }

    /**
     * Treats the literal four-letter text "null" the same as a real null and returns "".
     */
    public String getLocation() {
        return location != null && !location.equals("null") ? location : "";
    }

    /**
     * Copies the arguments into fields: _qty goes to quantity, not qty, and _price goes to srp.
     * _is_free_item is unboxed into a primitive, so passing null throws NullPointerException.
     * deal_type is always "trade" here.
     */
    public Sales(String _sku, String _qty, String _description, String _price, boolean _selected, String _location, String _company, Boolean _is_free_item, String _unit, int _prev_qty, boolean isWarehouse, inv_attributes _attributes, String _category) {
        sku = _sku;
        quantity = _qty;
        description = _description;
        srp = _price;
        selected = _selected;
        location = _location;
        company = _company;
        is_free_item = _is_free_item;
        unit = _unit;
        deal_type = "trade";

        // Warehouse mode only. It requires _qty to be whole-number text: parseInt throws
        // NumberFormatException on "4.0" or "". With _prev_qty 10 and _qty "4", sold_qty becomes
        // "6". A count above the previous one gives a negative value, such as "-2". category is
        // set only in this branch.
        if (isWarehouse) {
            prev_qty = _prev_qty;
            sold_qty = String.valueOf(_prev_qty - Integer.parseInt(_qty));

            category = _category;
            int sold = Integer.parseInt(_qty);
        }

        // Copies only the non-null attribute values, so weight, weight_unit, parts_number and
        // oe_number stay null otherwise. getWeight then reports a missing weight as "0.00".
        if (_attributes != null) {
            if (_attributes.getWeight() != null) weight = _attributes.getWeight();
            if (_attributes.getWeight_unit() != null) weight_unit = _attributes.getWeight_unit();
            if (_attributes.getParts_number() != null) parts_number = _attributes.getParts_number();
            if (_attributes.getOe_number() != null) oe_number = _attributes.getOe_number();
        }
    }

    /**
     * Creates an empty item whose fields start null, false or zero. The defaulting getters cover
     * most of those.
     */
    public Sales() {
    }

    public String getSku() {
        return sku;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getQuantity() {
        // Null or empty reads as "0". A trailing ".0" or ".00" is removed, so "3.0" becomes "3".
        return quantity != null && !quantity.equals("") ? quantity.replaceAll("\\.0+$", "") : "0";
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Reads srp, so a price set through setPrice or the constructor shows here, and null reads as
     * "0.00".
     */
    public String getPrice() {
        return srp == null ? "0.00" : srp;
    }

    public void setPrice(String price) {
        this.srp = price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Null reads as "0.00".
     */
    public String getAmount() {
        return amount == null ? "0.00" : amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCategory() {
        return category == null ? "" : category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory_main() {
        return category_main == null ? "" : category_main;
    }

    public void setCategory_main(String category_main) {
        this.category_main = category_main;
    }

    public String getCategory_sub() {
        return category_sub == null ? "" : category_sub;
    }

    public void setCategory_sub(String category_sub) {
        this.category_sub = category_sub;
    }

    public String getProduct_type() {
        return product_type == null ? "" : product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    /**
     * Returns true at the first Unit whose unit text equals unit_name and whose qty text is not
     * exactly "0". An empty list gives false. The comparison is textual, so "0.0" or "00" counts
     * as stock. unit_name and each entry's qty must be non-null, because equals is called on them.
     */
    public boolean checkHasCount() {
        boolean hasCount = false;

        for (Unit u : units) {
            if (unit_name.equals(u.getUnit())) {
                if (!u.getQty().equals("0")) {
                    hasCount = true;
                    break;
                }
            }
        }

        return hasCount;
    }

    public String getUnitQty() {
        String qty = "";

        // kilo quantities keep their decimals; other units are truncated to whole numbers
        if (getUnit_name().toLowerCase().equals("kilo")) {
            qty = getUnit_qty();
        } else {
            // The cast truncates toward zero, so "3.9" gives "3" and "-1.5" gives "-1".
            // Non-numeric text throws NumberFormatException. The kilo test is case-insensitive, so
            // "Kilo" also keeps decimals.
            qty = String.valueOf((int) Double.parseDouble(getUnit_qty()));
        }

        return qty;
    }

    public String getImage_url_thumbnail() {
        return image_url_thumbnail;
    }

    public void setImage_url_thumbnail(String image_url_thumbnail) {
        this.image_url_thumbnail = image_url_thumbnail;
    }

    public String getSelected_price_type() {
        return selected_price_type;
    }

    public void setSelected_price_type(String selected_price_type) {
        this.selected_price_type = selected_price_type;
    }

    /**
     * Returns qty raw with no default, so it can be null, unlike getQuantity.
     */
    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    /**
     * Selecta product view order: by white_label_sequence1, then white_label_sequence2.
     */
    @SerializedName("white_label_sequence1")
    private Integer white_label_sequence1;

    /**
     * Boxed like sequence1, so both getters return null when JSON omits the key.
     */
    @SerializedName("white_label_sequence2")
    private Integer white_label_sequence2;

    public Integer getWhite_label_sequence1() {
        return white_label_sequence1;
    }

    public Integer getWhite_label_sequence2() {
        return white_label_sequence2;
    }
}
