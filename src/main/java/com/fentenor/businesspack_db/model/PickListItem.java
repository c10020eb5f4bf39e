/*
 * Represents one line of a pick list read from JSON. It holds the SKU, description and unit, the
 * ordered, actual and in-stock quantities, a variance, an amount, attributes, a list of units and
 * related transaction ids. The quantities are primitive int, so a missing key leaves them at 0,
 * while amount is a boxed Double that stays null. Only getUnits guards against null; every other
 * getter returns its field as stored.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PickListItem implements Serializable {
    @SerializedName("pick_id")
    private  String pick_id;
    /**
     * qty and actual_qty are ints while total_quantity is text. Gson reads the int fields with its
     * integer handling, so a fractional JSON number here fails to parse.
     */
    @SerializedName("qty")
    private  int qty;
    @SerializedName("sku")
    private  String sku;
    @SerializedName("unit")
    private  String unit;
    @SerializedName("actual_qty")
    private  int actual_qty;
    /**
     * amount is Double, so its getter can return null, and unboxing that straight into a double
     * would throw NullPointerException.
     */
    @SerializedName("amount")
    private  Double amount;
    @SerializedName("attributes")
    private  inv_attributes attributes;
    @SerializedName("description")
    private  String description;
    @SerializedName("in_stocks")
    private  int in_stocks;
    @SerializedName("lowest_quantity")
    private  int lowest_quantity;
    @SerializedName("lowest_unit")
    private  String lowest_unit;
    /**
     * variance is stored as given. Nothing here computes it from qty and actual_qty.
     */
    @SerializedName("variance")
    private  int variance;
    @SerializedName("total_quantity")
    private  String total_quantity;
    @SerializedName("units")
    private List<Unit> units;
    @SerializedName("transaction_ids")
    private ArrayList<String> transaction_ids;

    public String getPick_id() {
        return pick_id;
    }

    public void setPick_id( String pick_id ) {
        this.pick_id = pick_id;
    }

    public String getTotal_quantity() {
        return total_quantity;
    }

    public void setTotal_quantity( String total_quantity ) {
        this.total_quantity = total_quantity;
    }

    /**
     * When units is null, a new empty ArrayList is returned on each call without being stored, so
     * anything added to it is lost. When units is set, the stored list itself is returned and
     * edits to it stick.
     */
    public List<Unit> getUnits() {
        return units == null ? new ArrayList<Unit>() : units;
    }

    public void setUnits( List<Unit> units ) {
        this.units = units;
    }

    /**
     * Returns null when the key was absent, unlike getUnits.
     */
    public ArrayList<String> getTransaction_ids() {
        return transaction_ids;
    }

    public void setTransaction_ids( ArrayList<String> transaction_ids ) {
        this.transaction_ids = transaction_ids;
    }

    public int getActual_qty() {
        return actual_qty;
    }

    public void setActual_qty( int actual_qty ) {
        this.actual_qty = actual_qty;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount( Double amount ) {
        this.amount = amount;
    }

    public inv_attributes getAttributes() {
        return attributes;
    }

    public void setAttributes( inv_attributes attributes ) {
        this.attributes = attributes;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription( String description ) {
        this.description = description;
    }

    public int getIn_stocks() {
        return in_stocks;
    }

    public void setIn_stocks( int in_stocks ) {
        this.in_stocks = in_stocks;
    }

    public int getLowest_quantity() {
        return lowest_quantity;
    }

    public void setLowest_quantity( int lowest_quantity ) {
        this.lowest_quantity = lowest_quantity;
    }

    public String getLowest_unit() {
        return lowest_unit;
    }

    public void setLowest_unit( String lowest_unit ) {
        this.lowest_unit = lowest_unit;
    }

    public int getQty() {
        return qty;
    }

    public void setQty( int qty ) {
        this.qty = qty;
    }

    public String getSku() {
        return sku;
    }

    public void setSku( String sku ) {
        this.sku = sku;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit( String unit ) {
        this.unit = unit;
    }

    public int getVariance() {
        return variance;
    }

    public void setVariance( int variance ) {
        this.variance = variance;
    }
}
