/*
 * Holds one stock item. Its identity and unit fields are only read, and quantity is only written.
 * Per-warehouse counts live in a map that is created on demand. The four selectedUnit fields are
 * both read and written. The count map is the only state with logic: getCount tolerates its
 * absence and setCount creates it on first write.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One row of newgetstockdetailsmobile (and of the local inventory json). Stock counts come per
 * warehouse in "count", keyed by the warehouse short name; a warehouse without an entry reads as
 * null. The selectedUnit* fields hold the unit the user picked on screen.
 */
public class InventoryNew implements Serializable {
    private String sku;
    private String description;
    private String unit;
    private String barcode;
    private String warehouse;
    /**
     * Has a setter but no getter in this class.
     */
    private String quantity;
    private Attributes attributes;
    /**
     * May be null; both count accessors check it before use.
     */
    private HashMap<String, String> count;

    /**
     * Kept apart from unit, barcode and the other item fields, so picking a unit never overwrites
     * the item's own values.
     */
    private String selectedUnit;
    private String selectedUnitBarcode;
    private String selectedUnitQty;
    private String selectedUnitSrp;

    public String getSku() {
        return sku;
    }

    public String getDescription() {
        return description;
    }

    public String getUnit() {
        return unit;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * Example: with count {"WH1":"12"}, getCount("WH1") gives "12", while getCount("WH2") and any
     * lookup on a missing map give null.
     */
    public String getCount(String warehouse) {
        return count == null ? null : count.get(warehouse);
    }

    /**
     * The first write creates the map, so setCount("WH1","5") on an item with no counts yields
     * {"WH1":"5"}. Another call with the same key replaces the value.
     */
    public void setCount(String warehouse, String value) {
        if (count == null) count = new HashMap<>();
        count.put(warehouse, value);
    }

    public String getSelectedUnit() {
        return selectedUnit;
    }

    public void setSelectedUnit(String selectedUnit) {
        this.selectedUnit = selectedUnit;
    }

    public String getSelectedUnitBarcode() {
        return selectedUnitBarcode;
    }

    public void setSelectedUnitBarcode(String selectedUnitBarcode) {
        this.selectedUnitBarcode = selectedUnitBarcode;
    }

    public String getSelectedUnitQty() {
        return selectedUnitQty;
    }

    public void setSelectedUnitQty(String selectedUnitQty) {
        this.selectedUnitQty = selectedUnitQty;
    }

    public String getSelectedUnitSrp() {
        return selectedUnitSrp;
    }

    public void setSelectedUnitSrp(String selectedUnitSrp) {
        this.selectedUnitSrp = selectedUnitSrp;
    }
}
