/*
 * Holds one product line as a plain serializable bean, with its identity, unit, price, VAT,
 * discount and stock figures, each set and read through its own accessor. Most money and tax
 * figures are strings, prices, totals and some quantities are doubles, and counts such as sold_qty
 * and received_qty are ints. Some getters substitute a value at read time, an empty string for
 * text such as market or description and "0.00" for amounts such as vat or discount_5, while the
 * stored field stays null. No method derives one field from another, so related figures agree only
 * if callers set them together.
 */
package com.fentenor.superstore.mvvm.data.dto.order;

import com.fentenor.businesspack_db.model.Unit;

import java.io.Serializable;
import java.util.List;

/**
 * Because of Serializable, every non-transient field is written when an Order is serialized, so a
 * non-null units list also needs serializable elements or writing fails.
 */
public class Order implements Serializable {

    private String sequence_no;
    private String product_view_seq;
    private String market;
    private String id;
    /**
     * The singular good_stock and bad_stock are separate from good_stocks and bad_stocks further
     * down; each pair has its own accessors, and nothing here copies one into the other.
     */
    private String bad_stock;
    private String good_stock;
    private String parts_number;
    private String oe_number;
    private String unit_ws;
    private String deal_type;
    private String vatable;
    private String total_vat;
    private String less_vat;
    private String is_vat_exempt;
    private String vat;
    private String vat_exempt;
    private String zero_rated;
    private String itemlist_position;
    /**
     * This string is separate from the numeric price field, and neither is updated when the other
     * changes.
     */
    private String unit_price;
    private String unit_name;
    private String unit_amt;
    private String unit_qty;
    private String discount_regular;
    private String discount_regular_name;
    private String discount_regular_disc;
    private String discount_regular_price;
    private String selected_bir_discount_type;
    private String discounted_pwd_amt;
    private String discounted_senior_amt;
    private String discounted_reg_amt;
    private String price_net_vat;
    private String discounted_dip_amt;
    private String discount_5_applyto;
    private String discount_5_price;
    private String discount_20_applyto;
    private String discount_20_price;

    private String discount_5;
    private String discount_20;
    private String discounted_amount;
    private String nondiscounted_amount;
    private String sku_label;
    private String quantity_description;
    /**
     * quantity is a double, but the full constructor takes an int and widens it, so only
     * setQuantity can store a fraction such as 1.5.
     */
    private double quantity;
    private double discount_amount;
    private double weight;
    private String sku;
    private String description;
    private String unit;
    private double price;
    private double wholesale;
    private double discount;
    private double discounted_price;
    private String company;
    private String location;
    private String amount;
    private String prod_id;
    private String barcode;
    /**
     * These counts are stored as int and their setters take int, yet every getter except
     * getReceived_qty returns them widened to double, so 4 reads back as 4.0.
     */
    private int expected_qty;
    private int sold_qty;
    private int retail_qty;
    private int wholesale_qty;
    private int approved_qty;
    private int received_qty;
    private int returned_qty;
    private int variance_qty;
    private double sold_amount;
    private double variance_amount;
    private double total;
    private String price_type;
    /**
     * Both the constructor and setLowest_quantity take an int, so this double only ever receives
     * whole numbers through this class.
     */
    private double lowest_quantity;
    private String lowest_unit;

    private String pos_transaction_item_id;
    private String pos_transaction_id;
    private String status;
    private String good_stocks;
    private String bad_stocks;
    private String image_url_thumbnail;

    /**
     * No getter or setter for units exists here, so this class itself never assigns it and it
     * stays null.
     */
    private List<Unit> units; //not yet used

    /**
     * Leaves every field at its default, null for strings and the list and zero for numbers; the
     * defaulting getters then return "" or "0.00" where they apply.
     */
    public Order() {}

    /**
     * Fills only these thirteen fields and leaves the rest at their defaults; the int quantity and
     * lowest_quantity widen to double, so a quantity of 3 is stored as 3.0.
     */
    public Order(String sku, String description, int quantity, String unit, double price, double discount, double discounted_price, String company, String location, String amount, String barcode, int lowest_quantity, String lowest_unit) {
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
        this.barcode=barcode;
        this.lowest_quantity=lowest_quantity;
        this.lowest_unit=lowest_unit;
    }

    public String getProduct_view_seq() {
        return product_view_seq;
    }

    public void setProduct_view_seq(String product_view_seq) {
        this.product_view_seq = product_view_seq;
    }

    /**
     * An unset market reads as "", so callers can print or compare it without a null check.
     */
    public String getMarket() {
        if(market==null){
            return "";
        }
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * Null reads as "", so an empty sequence number cannot be told apart from one that was never
     * set.
     */
    public String getSequence_no() {
        if(sequence_no==null){
            return "";
        }
        return sequence_no;
    }

    public void setSequence_no(String sequence_no) {
        this.sequence_no = sequence_no;
    }

    /**
     * Declared among the accessors but part of the object's state like the fields above, including
     * when serialized.
     */
    private String principal;

    /**
     * Null reads as "", the same as getMarket.
     */
    public String getPrincipal() {
        if(principal==null){
            return "";
        }
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    /**
     * This getter and each one after it down to getDiscount_regular_price return the field as
     * stored, null included, with no "0.00" fallback, so parsing the result as a number needs a
     * null check first.
     */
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
     * Only null becomes "0.00"; an empty or blank string is returned unchanged, so "" stays "",
     * unlike getUnit_price and getUnit_ws, which also replace blanks.
     */
    public String getVat_exempt() {
        if(vat_exempt == null){
            return "0.00";
        }

        return vat_exempt;
    }

    public void setVat_exempt(String vat_exempt) {
        this.vat_exempt = vat_exempt;
    }

    public String getZero_rated() {
        if(zero_rated == null){
            return "0.00";
        }

        return zero_rated;
    }

    public void setZero_rated(String zero_rated) {
        this.zero_rated = zero_rated;
    }

    /**
     * The "0.00" fallback happens only on read, so a serialized Order with no vat set still
     * carries null.
     */
    public String getVat() {
        if(vat == null){
            return "0.00";
        }

        return vat;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    /**
     * No fallback here even though getVat has one: an unset vatable reads as null while an unset
     * vat reads as "0.00".
     */
    public String getVatable() {
        return vatable;
    }

    public void setVatable(String vatable) {
        this.vatable = vatable;
    }

    /**
     * This getter and the pwd and reg variants below map only null to "0.00" and pass any other
     * string through, including "".
     */
    public String getDiscounted_senior_amt() {
        if(discounted_senior_amt == null){
            return "0.00";
        }

        return discounted_senior_amt;
    }

    public void setDiscounted_senior_amt(String discounted_senior_amt) {
        this.discounted_senior_amt = discounted_senior_amt;
    }

    public String getDiscounted_pwd_amt() {
        if(discounted_pwd_amt == null){
            return "0.00";
        }

        return discounted_pwd_amt;
    }

    public void setDiscounted_pwd_amt(String discounted_pwd_amt) {
        this.discounted_pwd_amt = discounted_pwd_amt;
    }

    public String getDiscounted_reg_amt() {
        if(discounted_reg_amt == null){
            return "0.00";
        }

        return discounted_reg_amt;
    }

    public void setDiscounted_reg_amt(String discounted_reg_amt) {
        this.discounted_reg_amt = discounted_reg_amt;
    }

    /**
     * Returns null when unset, unlike getVat.
     */
    public String getTotal_vat() {
        return total_vat;
    }

    public void setTotal_vat(String total_vat) {
        this.total_vat = total_vat;
    }

    /**
     * This getter and getDiscounted_amount, getDiscount_5 and getDiscount_20 share the same
     * null-only "0.00" fallback.
     */
    public String getNondiscounted_amount() {
        if(nondiscounted_amount == null){
            return "0.00";
        }

        return nondiscounted_amount;
    }

    public void setNondiscounted_amount(String nondiscounted_amount) {
        this.nondiscounted_amount = nondiscounted_amount;
    }

    public String getDiscounted_amount() {
        if(discounted_amount == null){
            return "0.00";
        }

        return discounted_amount;
    }

    public void setDiscounted_amount(String discounted_amount) {
        this.discounted_amount = discounted_amount;
    }

    public String getDiscount_5() {
        if(discount_5 == null){
            return "0.00";
        }

        return discount_5;
    }

    public void setDiscount_5(String discount_5) {
        this.discount_5 = discount_5;
    }

    public String getDiscount_20() {
        if(discount_20 == null){
            return "0.00";
        }

        return discount_20;
    }

    public void setDiscount_20(String discount_20) {
        this.discount_20 = discount_20;
    }

    /**
     * No fallback; an unset type reads as null.
     */
    public String getSelected_bir_discount_type() {
        return selected_bir_discount_type;
    }

    public void setSelected_bir_discount_type(String selected_bir_discount_type) {
        this.selected_bir_discount_type = selected_bir_discount_type;
    }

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
     * Null, "" and whitespace-only values such as "  " all become "0.00"; trim() is used only for
     * the test, so " 12.50" is returned with its leading space.
     */
    public String getUnit_ws() {
        if(unit_ws == null || unit_ws.trim().equals("")){
            return "0.00";
        }

        return unit_ws;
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
     * Same blank check as getUnit_ws, so a padded value such as " 9.00 " comes back padded.
     */
    public String getUnit_price() {
        if(unit_price == null || unit_price.trim().equals("")){
            return "0.00";
        }

        return unit_price;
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
     * Null gives "0", not "0.00". Only a trailing ".0" is removed, so "3.0" becomes "3" and "2.05"
     * stays as is.
     */
    public String getUnit_qty() {
        if(unit_qty == null){
            return "0";
        }

        // The pattern is tied to the end of the string and matches a single zero, so "10.0" gives
        // "10", while "3.00" and "3.50" are returned unchanged.
        return unit_qty.replaceAll("\\.0$", "");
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

    public String getQuantity_description() {
        return quantity_description;
    }

    public void setQuantity_description(String quantity_description) {
        this.quantity_description = quantity_description;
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
     * Null reads as ""; an empty description is returned as it is.
     */
    public String getDescription() {
        if(description==null){
            return "";
        }
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Null reads as ""; this text field is separate from unit_name and from the units list.
     */
    public String getUnit() {
        if(unit==null){
            return "";
        }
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
     * Null or exactly "" gives "0.00", but there is no trim as in getUnit_ws, so "  " is returned
     * as "  ".
     */
    public String getAmount() {
        if(amount==null || amount.equals("")){
            return "0.00";
        }
        return amount;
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
     * The only _qty getter that returns int rather than double, so code written against the others
     * needs a different type here.
     */
    public int getReceived_qty() {
        return received_qty;
    }

    public void setReceived_qty(int received_qty) {
        this.received_qty = received_qty;
    }

    /**
     * total is a double kept apart from the string amount; setting one leaves the other as it was.
     */
    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * Null reads as "", the same as getDescription.
     */
    public String getPrice_type() {
        if(price_type==null){
            return "";
        }
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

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

    /**
     * The POS transaction ids and status have no fallback and read as null until set.
     */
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

    /**
     * Returned as stored; null when no thumbnail was set.
     */
    public String getImage_url_thumbnail() {
        return image_url_thumbnail;
    }

    public void setImage_url_thumbnail(String image_url_thumbnail) {
        this.image_url_thumbnail = image_url_thumbnail;
    }
}
