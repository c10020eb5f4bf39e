/*
 * Holds one unit of measure for a product: its unit name, prices, VAT and discount amounts, counts
 * and quantities, all kept as strings and Serializable. Many getters replace a null field with a
 * default ("0.00" for money amounts, "0" for counts, "false" for is_vat_exempt), so callers can
 * read them without null checks, while the rest return the stored value as it is. Some getters
 * also clean the text: getUnit_price keeps only digits and dots, and getUnit_ws drops commas.
 * getPricType returns nothing; it writes selected_price_type.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class Unit implements Serializable {
    private String unit_description;
    private String unit;
    private String equivalent;
    private String unit_price;
    private String unit_ws;
    private String lowest_unit;

    private String counted;
    private String variance;
    private String lowest_price;
    private String lowest_variance;

    private String discount_regular;
    private String discount_regular_price;
    private String vatable;
    private String vat;
    private String is_vat_exempt;
    private String discount_20_applyto;
    private String discount_5_applyto;
    private String qty;
    private String tag;
    private String actual_qty;
    private String value;
    private String actual_lowest_qty;
    private String less_vat;
    private String price_net_vat;
    private String purchase_price;
    private String stock_count;
    private String transfer_stock_count;

    public String getTransfer_stock_count() {
        return transfer_stock_count;
    }

    public void setTransfer_stock_count(String transfer_stock_count) {
        this.transfer_stock_count = transfer_stock_count;
    }

    public Unit() {
    }

    /**
     * Copies unit_description into both unit and unit_description, so the two start equal; every
     * other field stays null until set, and reads of it go through the getter defaults.
     */
    public Unit(String unit_description, String equivalent, String unit_price) {
        this.unit = unit_description;
        this.unit_description = unit_description;
        this.equivalent = equivalent;
        this.unit_price = unit_price;
    }

    public String getPurchase_price() {
        // Trims surrounding whitespace, unlike the other money getters; null reads as "0.00", but
        // an empty string is returned as "".
        return purchase_price == null ? "0.00" : purchase_price.trim();
    }

    public void setPurchase_price(String purchase_price) {
        this.purchase_price = purchase_price;
    }

    public String getPrice_net_vat() {
        return (price_net_vat==null) ? "0.00" : price_net_vat;
    }

    public void setPrice_net_vat(String price_net_vat) {
        this.price_net_vat = price_net_vat;
    }

    public String getLess_vat() {
        return (less_vat==null) ? "0.00" : less_vat;
    }

    public void setLess_vat(String less_vat) {
        this.less_vat = less_vat;
    }

    public String getDiscount_5_applyto() {
        return discount_5_applyto;
    }

    public void setDiscount_5_applyto(String discount_5_applyto) {
        this.discount_5_applyto = discount_5_applyto;
    }

    public String getDiscount_20_applyto() {
        return discount_20_applyto;
    }

    public void setDiscount_20_applyto(String discount_20_applyto) {
        this.discount_20_applyto = discount_20_applyto;
    }

    private String discount_5;
    private String discount_5_price;
    private String discount_20;
    private String discount_20_price;

    private String selected_price_type;
    private String selected_bir_discount_type;

    public String getIs_vat_exempt() {
        // Null reads as the string "false", not a boolean; any other stored text, including "", is
        // returned unchanged.
        return (is_vat_exempt==null) ? "false" : is_vat_exempt;
    }

    public void setIs_vat_exempt(String is_vat_exempt) {
        this.is_vat_exempt = is_vat_exempt;
    }

    public String getVat() {
        return (vat==null) ? "0.00" : vat;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    public String getVatable() {
        return (vatable==null) ? "0.00" : vatable;
    }

    public void setVatable(String vatable) {
        this.vatable = vatable;
    }

    public String getDiscount_regular_price() {
        return (discount_regular_price==null) ? "0.00" : discount_regular_price;
    }

    public void setDiscount_regular_price(String discount_regular_price) {
        this.discount_regular_price = discount_regular_price;
    }

    public String getDiscount_regular() {
        return discount_regular;
    }

    public void setDiscount_regular(String discount_regular) {
        this.discount_regular = discount_regular;
    }

    public String getSelected_bir_discount_type() {
        // Null and "" both fall back to "unit_price", so this getter never returns an empty value.
        if(selected_bir_discount_type!=null && !selected_bir_discount_type.equals("")) {
            return selected_bir_discount_type;
        }else{
            return "unit_price";
        }
    }

    public void setSelected_bir_discount_type(String selected_bir_discount_type) {
        this.selected_bir_discount_type = selected_bir_discount_type;
    }

    public String getDiscount_5() {
        return (discount_5==null) ? "0.00" : discount_5;
    }

    public void setDiscount_5(String discount_5) {
        this.discount_5 = discount_5;
    }

    public String getDiscount_5_price() {
        return (discount_5_price==null) ? "0.00" : discount_5_price;
    }

    public void setDiscount_5_price(String discount_5_price) {
        this.discount_5_price = discount_5_price;
    }

    public String getDiscount_20() {
        return (discount_20==null) ? "0.00" : discount_20;
    }

    public void setDiscount_20(String discount_20) {
        this.discount_20 = discount_20;
    }

    public String getDiscount_20_price() {
        return (discount_20_price==null) ? "0.00" : discount_20_price;
    }

    public void setDiscount_20_price(String discount_20_price) {
        this.discount_20_price = discount_20_price;
    }

    /**
     * Returns nothing: exactly "Wholesale" sets selected_price_type to "Wholesale", and any other
     * non-empty text becomes "Retail". The match is case-sensitive, so "wholesale" gives "Retail".
     * Null or "" leaves the field unchanged. The else belongs to the inner if.
     */
    public void getPricType(String pricetype){
        if(pricetype!=null && !pricetype.equals(""))
            if(pricetype.equals("Wholesale")){
                setSelected_price_type("Wholesale");
            } else {
                setSelected_price_type("Retail");
            }
    }

    public String getSelected_price_type() {
        // Null reads as "", not a price type, so a unit where getPricType was never called with
        // usable input reports an empty type.
        return selected_price_type==null ? "" : selected_price_type;
    }

    public void setSelected_price_type(String selected_price_type) {
        this.selected_price_type = selected_price_type;
    }

    public String getCounted() {
        // Only null maps to "0"; a stored "" is returned as "".
        return counted==null ? "0" : counted;
    }

    public void setCounted(String counted) {
        this.counted = counted;
    }

    public String getVariance() {
        // Returns the raw field, which may be null; unlike counted, there is no default.
        return variance;
    }

    public void setVariance(String variance) {
        this.variance = variance;
    }

    private String unit_amt;

    public String getUnit_ws() {
        // Null or "" gives "0.00"; otherwise only commas are removed, e.g. "1,250.50" becomes
        // "1250.50", and other characters stay.
        return unit_ws!=null && !unit_ws.equals("") ?  unit_ws.replace(",", "") : "0.00";
    }

    public void setUnit_ws(String unit_ws) {
        this.unit_ws = unit_ws;
    }

    public String getStock_count() {
        return stock_count == null ? "0" : stock_count;
    }

    public void setStock_count(String stock_count) {
        this.stock_count = stock_count;
    }

    public String getUnit_amt() {
        return unit_amt;
    }

    public void setUnit_amt(String unit_amt) {
        this.unit_amt = unit_amt;
    }

    /**
     * Sets only unit; unit_description stays null, unlike the three-argument constructor, which
     * fills both.
     */
    public Unit(String unit) {
        this.unit = unit;
    }

    public String getUnit_price() {

        // The empty check runs before stripping. So "abc" passes the check and becomes "", not
        // "0.00". Every character except digits and dots is removed, e.g. "P1,250.50" gives
        // "1250.50", and "-5.00" gives "5.00".
        return unit_price != null && !unit_price.equals("")?
                unit_price.replaceAll("[^\\d.]", "") : "0.00";
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getLowest_unit() {
        return lowest_unit;
    }

    public void setLowest_unit(String lowest_unit) {
        this.lowest_unit = lowest_unit;
    }

    public String getLowest_price() {
        return lowest_price;
    }

    public void setLowest_price(String lowest_price) {
        this.lowest_price = lowest_price;
    }

    public String getLowest_variance() {
        return lowest_variance;
    }

    public void setLowest_variance(String lowest_variance) {
        this.lowest_variance = lowest_variance;
    }

    public String getActual_lowest_qty() {
        // Null maps to "0", the same default getIntActual_lowest_qty gives as an int.
        return actual_lowest_qty == null ? "0" : actual_lowest_qty;
    }

    public int getIntActual_lowest_qty(){
        // Null gives 0; "" or text that is not a whole number, such as "2.5", makes
        // Integer.parseInt throw NumberFormatException.
        return actual_lowest_qty == null ? 0 : Integer.parseInt(actual_lowest_qty);
    }

    public void setActual_lowest_qty(String actual_lowest_qty) {
        this.actual_lowest_qty = actual_lowest_qty;
    }

    public String getEquivalent() {
        // Null reads as "0", matching the 0 that getIntEquivalent returns.
        return equivalent == null ? "0" : equivalent;
    }

    public int getIntEquivalent(){
        // Null gives 0; "" or a decimal such as "12.0" throws NumberFormatException from
        // Integer.parseInt.
        return equivalent == null ? 0 : Integer.parseInt(equivalent);
    }

    public void setEquivalent(String equivalent) {
        this.equivalent = equivalent;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getQty() {
        // Both null and "" read as "0".
        return qty != null && !qty.equals("") ? qty : "0";
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getActual_qty() {
        return actual_qty;
    }

    public void setActual_qty(String actual_qty) {
        this.actual_qty = actual_qty;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit_description() {
        return unit_description;
    }

    public void setUnit_description(String unit_description) {
        this.unit_description = unit_description;
    }

}
