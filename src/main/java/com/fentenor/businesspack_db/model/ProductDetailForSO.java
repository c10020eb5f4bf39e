/*
 * Carries one product line for a sales order as a Serializable mutable bean, built either empty or
 * through a constructor that fills thirteen core fields in one call: sku, description, quantity,
 * unit, price, discount, discounted_price, company, location, amount, barcode, lowest_quantity and
 * lowest_unit. Everything else, including stock counts, return and variance figures, wholesale
 * data and point-of-sale ids, is set afterwards through setters, in any order. Several getters
 * fill in missing text: amount, unit_ws and unit_price fall back to "0.00", unit_qty to "0" with a
 * trailing ".0" dropped, and description, market, sequence_no and price_type to an empty string.
 * Many whole-number counts are stored as int but read back as double.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ProductDetailForSO implements Serializable {

    /**
     * Leaves every field at its default, which is null for text, lists and the map and 0 for
     * numbers; the getters with fallbacks hide some of those nulls from callers.
     */
    public ProductDetailForSO() {}

    /**
     * Copies each argument into the same-named field with no checks. discounted_price is taken as
     * given rather than computed from price and discount, and amount stays text. Fields such as
     * id, total, units and attributes keep their defaults.
     */
    public ProductDetailForSO(String sku, String description, int quantity, String unit, double price, double discount,
                              double discounted_price, String company, String location, String amount, String barcode,
                              int lowest_quantity, String lowest_unit) {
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

    private String description;
    private String sku;
    private String id;
    private String barcode;

    private int quantity;
    private String unit;
    private double price;
    private double discount;
    private double discounted_price;

    /**
     * Changed only by setTotal; nothing here sums price, quantity or discount into it.
     */
    private double total;

    private String company;
    private String location;
    private String amount;
    private String prod_id;
    private String itemlist_position;

    private int lowest_quantity;

    private String deal_type;
    private String parts_number;
    private String oe_number;
    private double weight;
    private double discount_amount;
    private HashMap<String, Object> attributes;

    private String lowest_unit;

    private String pos_transaction_item_id;
    private String pos_transaction_id;
    /**
     * Separate from good_stocks, which is declared further down. Each has its own accessor pair
     * and neither copies into the other, so a value set on one does not show through the other.
     */
    private String good_stock;
    public String getGood_stock() {
        return good_stock;
    }
    public void setGood_stock(String good_stock) {
        this.good_stock = good_stock;
    }

    /**
     * Likewise independent of bad_stocks.
     */
    private String bad_stock;
    public String getBad_stock() {
        return bad_stock;
    }
    public void setBad_stock(String bad_stock) {
        this.bad_stock = bad_stock;
    }

    /**
     * These counts are ints, but most of them are read back through double getters;
     * getReceived_qty is the only one here that returns int.
     */
    private int received_qty;
    private int returned_qty;
    private int variance_qty;
    private int sold_qty;
    private int expected_qty;
    private double sold_amount;
    private double variance_amount;

    private int approved_qty;

    private String status;

    public String getMarket() {
        return market == null ? "" : market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    private String unit_ws;
    private ArrayList<Unit> units;

    public String getSequence_no() {
        return sequence_no == null ? "" : sequence_no;
    }

    public void setSequence_no(String sequence_no) {
        this.sequence_no = sequence_no;
    }

    private String market;

    private String sequence_no;

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    private String principal;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBad_stocks() {
        return bad_stocks;
    }

    public void setBad_stocks(String bad_stocks) {
        this.bad_stocks = bad_stocks;
    }

    private String bad_stocks;

    public String getGood_stocks() {
        return good_stocks;
    }

    public void setGood_stocks(String good_stocks) {
        this.good_stocks = good_stocks;
    }

    private String good_stocks;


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

    public String getUnit_ws() {
        // Null, empty and whitespace-only values all read as "0.00" because the text is trimmed
        // before the empty check. Any other value is returned untrimmed, so " 5 " stays " 5 ".
        return unit_ws != null && !unit_ws.trim().equals("") ? unit_ws : "0.00";
    }

    public void setUnit_ws(String unit_ws) {
        this.unit_ws = unit_ws;
    }

    public String getDeal_type() {
        return deal_type;
    }

    public void setDeal_type(String deal_typel) {
        this.deal_type = deal_typel;
    }

    public String getItemlist_position() {
        return itemlist_position;
    }

    public void setItemlist_position(String itemlist_position) {
        this.itemlist_position = itemlist_position;
    }

    public String getUnit_price() {
        // Same trimmed blank check as getUnit_ws, so "  " gives "0.00".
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

    private String unit_name;
    private String unit_price;

    public String getUnit_amt() {
        return unit_amt;
    }

    public void setUnit_amt(String unit_amt) {
        this.unit_amt = unit_amt;
    }

    private String unit_amt;

    /**
     * The pattern is a regular expression anchored at the end, so it matches at most once: "1.0.0"
     * becomes "1.0", and "10.00", which does not end in ".0", is returned unchanged.
     */
    public String getUnit_qty() {
        // Null reads as "0". Only a trailing ".0" is removed, so "3.0" becomes "3" and "2.05"
        // stays as is.
        return unit_qty == null ? "0" : unit_qty.replaceAll("\\.0$", "");
    }

    public void setUnit_qty(String unit_qty) {
        this.unit_qty = unit_qty;
    }

    private String unit_qty;

    public String getSku_label() {
        return sku_label;
    }

    public void setSku_label(String sku_label) {
        this.sku_label = sku_label;
    }

    private String sku_label;

    /**
     * Stored by reference, so the caller and this object share one list; the declared type is
     * ArrayList, so a list of another kind cannot be passed in.
     */
    public ArrayList<Unit> getUnits() {
        return units;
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

    private String quantity_description;

    /**
     * Returns the stored map itself, so entries added or removed by any holder of it show up here.
     * Null until set.
     */
    public HashMap<String, Object> getAttributes() {
        return attributes;
    }

    public void setAttributes(HashMap<String, Object> attributes) {
        this.attributes = attributes;
    }

    public double getDiscount_amount() {
        return this.discount_amount;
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
     * Null reads as an empty string, so a no-argument instance gives "" here, while
     * ProductDetail's description getter would give null.
     */
    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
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

    public void setDiscounted_price(double  discounted_price) {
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
     * Unlike getUnit_ws, this check does not trim, so "" reads as "0.00" but " " is returned as "
     * ".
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
     * Stored as int and widened to double on return, so setApproved_qty(3) reads back as 3.0. The
     * sold, expected, returned, variance, wholesale, retail and lowest quantity getters work the
     * same way.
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

    public double getVariance_amount() {
        return variance_amount;
    }

    public void setVariance_amount(double variance_amount) {
        this.variance_amount = variance_amount;
    }

    /**
     * Returns int, unlike the neighbouring quantity getters, which return double.
     */
    public int getReceived_qty() {
        return received_qty;
    }

    public void setReceived_qty(int received_qty) {
        this.received_qty = received_qty;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * Null reads as an empty string, whereas ProductDetail's getPrice_type returns null.
     */
    public String getPrice_type() {
        return price_type == null ? "" : price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    private String price_type;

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

    private int wholesale_qty;
    private int retail_qty;

    public double getWholesale() {
        return wholesale;
    }

    public void setWholesale(double wholesale) {
        this.wholesale = wholesale;
    }

    private double wholesale;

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

    /**
     * Returned raw and may be null; this class does not limit which values may be set.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
