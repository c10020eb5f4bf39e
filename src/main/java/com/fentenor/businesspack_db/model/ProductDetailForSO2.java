/*
 * Holds the data for one product line as a serializable bean. Prices, amounts and tax figures are
 * mostly kept as text, while quantities and running totals are kept as numbers. Callers fill an
 * instance through setters or through the 13-argument constructor, then read it back through
 * getters. Some getters substitute "" or "0.00" when a field is null, so a caller sees a usable
 * value without a null check, while others return the raw field. The class does no arithmetic of
 * its own: derived values such as discounted, VAT or variance figures are stored exactly as a
 * caller computed them.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Java serialization of an instance also writes the units list, the attributes map, the promos
 * list and the nested WhiteLabel objects, so every object placed in them must itself be
 * serializable or writeObject throws NotSerializableException.
 */
public class ProductDetailForSO2 implements Serializable {
    /**
     * Money and tax values here are Strings, so a caller must parse them before doing arithmetic.
     * Several getters fall back to "0.00" when unset, but vatable, total_vat, price_net_vat,
     * less_vat and the discount price and apply-to fields return null.
     */
    private String category, category_main, category_sub, product_type, market, brand, sequence_no, product_view_seq, principal,
            price_net_vat, less_vat, discounted_dip_amt, vat_exempt, vat, total_vat, vatable, zero_rated, nondiscounted_amount,
            discounted_senior_amt, discounted_pwd_amt, discounted_reg_amt, discounted_amount,
            selected_bir_discount_type, is_vat_exempt,
            discount_20, discount_5, discount_regular_name, discount_regular_disc, discount_20_price, discount_20_applyto,
            discount_5_price, discount_5_applyto, discount_regular_price, discount_regular,
            amount,
            bad_stock, bad_stocks, good_stock, good_stocks, oe_number, parts_number, sku, description, id, unit, company,
            location, barcode, pos_transaction_item_id, pos_transaction_id, status, image_url_thumbnail;
    /**
     * unit_ws and unit_price treat a blank value as missing and report "0.00". unit_qty is
     * reformatted by its getter, and the other fields here are returned as stored.
     */
    private String unit_ws, unit_price, unit_name, unit_amt, unit_qty, sku_label, prod_id,
            price_type, deal_type, itemlist_position, latest_unit_price, latest_unit_ws, lowest_unit, quantity_description;
    /**
     * These default to 0.0, so an unset total cannot be told apart from a real zero.
     */
    private double weight, quantity, price, discount, discounted_price, discount_amount, sold_amount, variance_amount, total, total_income,
            lowest_quantity;
    private double wholesale;
    /**
     * The counts here and on the next three lines are stored as int, but every getter except
     * getReceived_qty widens them to double; a setter taking an int means a fractional count
     * cannot be stored.
     */
    private int sold_qty, received_qty, returned_qty;
    private int approved_qty;
    private int expected_qty, variance_qty;
    private int wholesale_qty, retail_qty;
    /**
     * Stays null until setUnits is called; getUnits hides that null from callers.
     */
    private ArrayList<Unit> units; //arraylist of units
    /**
     * Returned as is, so getAttributes gives null when nothing was set.
     */
    private HashMap<String, Object> attributes;
    private boolean is_promo_item;
    private double promo_qualifier, promo_discount;
    private String principal_id;
    /**
     * Each map is one promo entry keyed by text. The list is stored and returned by reference, so
     * a change made through it is seen by every holder of the same list.
     */
    private ArrayList<HashMap<String, String>> promos;
    private int product_sequence_number;

    /**
     * Leaves every reference field null and every number zero, so only the defaulting getters give
     * non-null values on a fresh instance.
     */
    public ProductDetailForSO2() {

    }

    /**
     * Sets only these thirteen fields; everything else keeps its default. The int quantity and
     * lowest_quantity are widened into double fields, for example 5 becomes 5.0.
     */
    public ProductDetailForSO2(String sku, String description, int quantity, String unit, double price,
                               double discount, double discounted_price,
                               String company, String location, String amount, String barcode, int lowest_quantity, String lowest_unit) {

        this.sku = sku;
        this.description = description;
        this.quantity = quantity;
        this.unit = unit;
        this.price = price;
        this.discount = discount;
        this.discounted_price = discounted_price;
        this.company = company;
        this.location = location;
        this.amount = amount;
        this.barcode = barcode;
        this.lowest_quantity = lowest_quantity;
        this.lowest_unit = lowest_unit;
    }

    public int getProduct_sequence_number() {
        return product_sequence_number;
    }

    public void setProduct_sequence_number(int product_sequence_number) {
        this.product_sequence_number = product_sequence_number;
    }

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

    /**
     * Bean introspection pairs this getter with setIs_promo_item and derives the property name
     * is_promo_item from the pair.
     */
    public boolean isIs_promo_item() {
        return is_promo_item;
    }

    public void setIs_promo_item(boolean is_promo_item) {
        this.is_promo_item = is_promo_item;
    }

    /**
     * Returns the stored list itself, or null if none was set; no copy or empty default is made.
     */
    public ArrayList<HashMap<String, String>> getPromos() {
        return promos;
    }

    public void setPromos(ArrayList<HashMap<String, String>> promos) {
        this.promos = promos;
    }

    public String getPrincipal_id() {
        return principal_id;
    }

    public void setPrincipal_id(String principal_id) {
        this.principal_id = principal_id;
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

    public double getTotal_income() {
        return total_income;
    }

    public void setTotal_income(double total_income) {
        this.total_income = total_income;
    }

    public String getCategory() {
        return category;
    }

    public String getCategory_main() {
        return category_main;
    }

    public String getCategory_sub() {
        return category_sub;
    }

    public String getProduct_type() {
        return product_type;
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

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Gives "" instead of null, so string concatenation or comparison on the result never sees
     * null.
     */
    public String getMarket() {
        return market != null ? market : "";
    }

    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * A String, separate from the int product_sequence_number; an unset value reads as "", not
     * "0".
     */
    public String getSequence_no() {
        return sequence_no != null ? sequence_no : "";
    }

    public void setSequence_no(String sequence_no) {
        this.sequence_no = sequence_no;
    }

    public String getProduct_view_seq() {
        return product_view_seq != null ? product_view_seq : "";
    }

    public void setProduct_view_seq(String product_view_seq) {
        this.product_view_seq = product_view_seq;
    }

    public String getPrincipal() {
        return principal != null ? principal : "";
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getPrice_net_vat() {
        return price_net_vat;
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

    public String getDiscounted_dip_amt() {
        return discounted_dip_amt;
    }

    public void setDiscounted_dip_amt(String discounted_dip_amt) {
        this.discounted_dip_amt = discounted_dip_amt;
    }

    /**
     * Holds the flag as text rather than a boolean, so callers compare strings; an unset value
     * gives null.
     */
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

    public String getDiscount_regular() {
        return discount_regular;
    }

    public void setDiscount_regular(String discount_regular) {
        this.discount_regular = discount_regular;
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

    /**
     * An unset VAT-exempt amount reads as "0.00", so a summing caller can parse it without a null
     * check.
     */
    public String getVat_exempt() {
        return vat_exempt != null ? vat_exempt : "0.00";
    }

    public void setVat_exempt(String vat_exempt) {
        this.vat_exempt = vat_exempt;
    }

    public String getZero_rated() {
        return zero_rated != null ? zero_rated : "0.00";
    }

    public void setZero_rated(String zero_rated) {
        this.zero_rated = zero_rated;
    }

    public String getVat() {
        return vat != null ? vat : "0.00";
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    /**
     * Unlike getVat and getVat_exempt, this returns null when unset, so parsing the result needs
     * its own null check.
     */
    public String getVatable() {
        return vatable;
    }

    public void setVatable(String vatable) {
        this.vatable = vatable;
    }

    /**
     * The senior, PWD and regular discount amounts each fall back to "0.00" when null.
     */
    public String getDiscounted_senior_amt() {
        return discounted_senior_amt != null ? discounted_senior_amt : "0.00";
    }

    public void setDiscounted_senior_amt(String discounted_senior_amt) {
        this.discounted_senior_amt = discounted_senior_amt;
    }

    public String getDiscounted_pwd_amt() {
        return discounted_pwd_amt != null ? discounted_pwd_amt : "0.00";
    }

    public void setDiscounted_pwd_amt(String discounted_pwd_amt) {
        this.discounted_pwd_amt = discounted_pwd_amt;
    }

    public String getDiscounted_reg_amt() {
        return discounted_reg_amt != null ? discounted_reg_amt : "0.00";
    }

    public void setDiscounted_reg_amt(String discounted_reg_amt) {
        this.discounted_reg_amt = discounted_reg_amt;
    }

    /**
     * No default: returns null when unset.
     */
    public String getTotal_vat() {
        return total_vat;
    }

    public void setTotal_vat(String total_vat) {
        this.total_vat = total_vat;
    }

    public String getNondiscounted_amount() {
        return nondiscounted_amount != null ? nondiscounted_amount : "0.00";
    }

    public void setNondiscounted_amount(String nondiscounted_amount) {
        this.nondiscounted_amount = nondiscounted_amount;
    }

    public String getDiscounted_amount() {
        return discounted_amount != null ? discounted_amount : "0.00";
    }

    public void setDiscounted_amount(String discounted_amount) {
        this.discounted_amount = discounted_amount;
    }

    public String getDiscount_5() {
        return discount_5 != null ? discount_5 : "0.00";
    }

    public void setDiscount_5(String discount_5) {
        this.discount_5 = discount_5;
    }

    public String getDiscount_20() {
        return discount_20 != null ? discount_20 : "0.00";
    }

    public void setDiscount_20(String discount_20) {
        this.discount_20 = discount_20;
    }

    /**
     * No default: returns null when unset, unlike discount_5 and discount_20.
     */
    public String getSelected_bir_discount_type() {
        return selected_bir_discount_type;
    }

    public void setSelected_bir_discount_type(String selected_bir_discount_type) {
        this.selected_bir_discount_type = selected_bir_discount_type;
    }

    /**
     * quantity is a double, so it can hold fractions even though the constructor accepts only
     * whole numbers.
     */
    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBad_stock() {
        return bad_stock;
    }

    public void setBad_stock(String bad_stock) {
        this.bad_stock = bad_stock;
    }

    public String getGood_stock() {
        return good_stock;
    }

    public void setGood_stock(String good_stock) {
        this.good_stock = good_stock;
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
     * Blank input counts as missing: null, "" or "   " all give "0.00". A non-blank value comes
     * back untrimmed, so " 12.50" keeps its leading space.
     */
    public String getUnit_ws() {
        return unit_ws != null && !unit_ws.trim().equals("") ? unit_ws : "0.00";
    }

    public void setUnit_ws(String unit_ws) {
        this.unit_ws = unit_ws;
    }

    public String getDeal_type() {
        return deal_type;
    }

    public void setDeal_type(String deal_type) {
        this.deal_type = deal_type;
    }

    public String getItemlist_position() {
        return itemlist_position;
    }

    public void setItemlist_position(String itemlist_position) {
        this.itemlist_position = itemlist_position;
    }

    /**
     * Same rule as getUnit_ws: a null or whitespace-only price reads as "0.00", and other values
     * are returned exactly as stored.
     */
    public String getUnit_price() {
        return unit_price != null && !unit_price.trim().equals("") ? unit_price : "0.00";
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getUnit_amt() {
        return unit_amt;
    }

    public void setUnit_amt(String unit_amt) {
        this.unit_amt = unit_amt;
    }

    /**
     * The pattern strips only a dot followed solely by zeros at the end: "12.00" becomes "12", but
     * "12.50" and "1.500" stay unchanged, and "100" has no dot and stays "100".
     */
    public String getUnit_qty() {
        // Removes a trailing "." followed only by zeros, so "12.0" gives "12". A null value gives "0", not
        // "0.00".
        return unit_qty != null ? unit_qty.replaceAll("\\.0+$","") : "0";
    }

    public void setUnit_qty(String unit_qty) {
        this.unit_qty = unit_qty;
    }

    public String getSku_label() {
        return sku_label;
    }

    public void setSku_label(String sku_label) {
        this.sku_label = sku_label;
    }

    /**
     * When units is null this builds a new empty list on every call, so anything added to that
     * list is lost; use setUnits to attach a list.
     */
    public ArrayList<Unit> getUnits() {
        return units != null ? units : new ArrayList<>();
    }

    public void setUnits(ArrayList<Unit> units) {
        this.units = units;
    }

    public String getQuantity_description() {
        return quantity_description;
    }

    public void setQuantity_description(String quantity_description) {
        this.quantity_description = quantity_description;
    }

    public HashMap<String, Object> getAttributes() {
        return attributes;
    }

    public void setAttributes(HashMap<String, Object> attributes) {
        this.attributes = attributes;
    }

    public double getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(double discount_amount) {
        this.discount_amount = discount_amount;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * Null becomes "", so callers can display or search the result directly.
     */
    public String getDescription() {
        return description != null ? description : "";
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Null becomes "", so an unset unit shows as an empty label.
     */
    public String getUnit() {
        return unit != null ? unit : "";
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getDiscounted_price() {
        return discounted_price;
    }

    public void setDiscounted_price(double discounted_price) {
        this.discounted_price = discounted_price;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Only null or the exact empty string fall back to "0.00"; unlike getUnit_price, a
     * whitespace-only amount such as "  " is returned as is.
     */
    public String getAmount() {
        return amount != null && !amount.equals("") ? amount : "0.00";
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProd_id() {
        return prod_id;
    }

    public void setProd_id(String prod_id) {
        this.prod_id = prod_id;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * Widens the int field to double, for example 3 is returned as 3.0; the setter accepts only
     * whole numbers.
     */
    public double getApproved_qty() {
        return approved_qty;
    }

    public void setApproved_qty(int approved_qty) {
        this.approved_qty = approved_qty;
    }

    public double getSold_qty() {
        return sold_qty;
    }

    public void setSold_qty(int sold_qty) {
        this.sold_qty = sold_qty;
    }

    public double getExpected_qty() {
        return expected_qty;
    }

    public void setExpected_qty(int expected_qty) {
        this.expected_qty = expected_qty;
    }

    public double getReturned_qty() {
        return returned_qty;
    }

    public void setReturned_qty(int returned_qty) {
        this.returned_qty = returned_qty;
    }

    /**
     * The variance count is stored as given; nothing here derives it from the expected or received
     * counts.
     */
    public double getVariance_qty() {
        return variance_qty;
    }

    public void setVariance_qty(int variance_qty) {
        this.variance_qty = variance_qty;
    }

    public double getSold_amount() {
        return sold_amount;
    }

    public void setSold_amount(double sold_amount) {
        this.sold_amount = sold_amount;
    }

    /**
     * Stored as given; no link to variance_qty or price is enforced.
     */
    public double getVariance_amount() {
        return variance_amount;
    }

    public void setVariance_amount(double variance_amount) {
        this.variance_amount = variance_amount;
    }

    /**
     * Unlike the other count getters, this one returns int.
     */
    public int getReceived_qty() {
        return received_qty;
    }

    public void setReceived_qty(int received_qty) {
        this.received_qty = received_qty;
    }

    /**
     * Holds whatever total a caller computed; it is not derived from quantity and price here.
     */
    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * Null becomes "", so a comparison against a price type name never meets null.
     */
    public String getPrice_type() {
        return price_type != null ? price_type : "";
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    /**
     * Widened to double on read, while the setter takes an int.
     */
    public double getWholesale_qty() {
        return wholesale_qty;
    }

    public void setWholesale_qty(int wholesale_qty) {
        this.wholesale_qty = wholesale_qty;
    }

    public double getRetail_qty() {
        return retail_qty;
    }

    public void setRetail_qty(int retail_qty) {
        this.retail_qty = retail_qty;
    }

    public double getWholesale() {
        return wholesale;
    }

    public void setWholesale(double wholesale) {
        this.wholesale = wholesale;
    }


    /**
     * The field is a double, but both this setter and the constructor accept only int values, so
     * the stored value is always whole, for example 12 is read back as 12.0.
     */
    public double getLowest_quantity() {
        return lowest_quantity;
    }

    public void setLowest_quantity(int lowest_quantity) {
        this.lowest_quantity = lowest_quantity;
    }

    public String getLowest_unit() {
        return lowest_unit;
    }

    public void setLowest_unit(String lowest_unit) {
        this.lowest_unit = lowest_unit;
    }

    public String getPos_transaction_item_id() {
        return pos_transaction_item_id;
    }

    public void setPos_transaction_item_id(String pos_transaction_item_id) {
        this.pos_transaction_item_id = pos_transaction_item_id;
    }

    public String getPos_transaction_id() {
        return pos_transaction_id;
    }

    public void setPos_transaction_id(String pos_transaction_id) {
        this.pos_transaction_id = pos_transaction_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGood_stocks() {
        return good_stocks;
    }

    public void setGood_stocks(String good_stocks) {
        this.good_stocks = good_stocks;
    }

    public String getBad_stocks() {
        return bad_stocks;
    }

    public void setBad_stocks(String bad_stocks) {
        this.bad_stocks = bad_stocks;
    }

    public String getImage_url_thumbnail() {
        return image_url_thumbnail;
    }

    public void setImage_url_thumbnail(String image_url_thumbnail) {
        this.image_url_thumbnail = image_url_thumbnail;
    }

    /**
     * White-label category and product type of the item; their prod_sequence orders the lines of
     * a selecta receipt.
     */
    private WhiteLabel white_label_product_category, white_label_product_type;

    /**
     * No setter is declared, so on an instance built by either constructor this returns null
     * unless the field is filled by other means such as deserialization.
     */
    public WhiteLabel getWhite_label_product_category() {
        return white_label_product_category;
    }

    /**
     * Same as the category getter: it has no setter and gives null unless the field was filled
     * another way.
     */
    public WhiteLabel getWhite_label_product_type() {
        return white_label_product_type;
    }

    /**
     * Must be Serializable because the outer class holds two of these in fields that are
     * serialized with it.
     */
    public static class WhiteLabel implements Serializable {
        /**
         * Kept as text, so ordering by it without parsing compares character by character, for
         * example "10" sorts before "9".
         */
        private String prod_sequence;

        /**
         * Returns null unless the value was filled in, since this class has no setter or
         * constructor for it.
         */
        public String getProd_sequence() {
            return prod_sequence;
        }
    }
}
