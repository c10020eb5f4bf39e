/*
 * Holds the attributes of a stocked item as a Serializable bean: availability, weight, prices kept
 * as strings, unit0 to unit3 prices, barcodes and quantities, a list of retailers and a raw JSON
 * value for locations. Most members are plain getters and setters over these fields. The locations
 * value stays an unparsed JsonElement and is only turned into InventoryNewTo objects when
 * getLocations is called, which falls back to an empty list for absent or unusable data. The
 * retailer helpers find an entry by name and change one of its unit or temporary-unit values on
 * the Retailer object held in the list, so anyone holding that list sees the change.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Attributes implements Serializable {

    private String available;
    private int lowest_quantity;
    private double weight;
    private String weight_unit;
    /**
     * Prices here and in the unit price fields below are strings, and every price getter returns
     * them unparsed, so any arithmetic needs the caller to parse them first.
     */
    private String srp;
    private String srp_vat;
    /**
     * Three boolean flags declared together; each is exposed through two getters, is_x() and
     * isIs_x(), which read the same field, and one setter.
     */
    private boolean is_serial, is_trade, is_visible;
    private String subtotal;
    private String unit1;
    private String unit1_value;
    private String unit2;
    private String unit2_value;
    private String unit3;
    private String unit3_value;
    private String unit1_barcode;
    private String unit2_barcode;
    private String unit3_barcode;
    private String unit1_srp_vat;
    private String unit1_srp;
    private String unit1_list_price_vat;
    private String unit2_srp_vat;
    private String unit2_srp;
    private String unit2_list_price_vat;
    private String unit3_srp_vat;
    private String unit3_srp;
    private String unit3_list_price_vat;
    /**
     * Searched by name in getRetailer and in every setRetailer method; the setters need this list
     * to be non-null, while getRetailer treats null as no match.
     */
    private List<Retailer> retailers;
    /**
     * Held as a raw JsonElement, which can carry any JSON shape; getLocations converts it anew on
     * each call, so edits to a returned list are not stored back here.
     */
    private JsonElement locations;
    private String unit0_srp_vat;
    private String unit0_list_price_vat;
    private String barcode;
    private String list_price_vat;
    private String item_photo;
    private String wholesale;
    private String warehouse;
    /**
     * Unit 0's quantity is a double while units 1 to 3 hold whole-number quantities; the three
     * update quantities below are doubles again.
     */
    private double unit0_qty;
    private int unit1_qty;
    private int unit2_qty;
    private int unit3_qty;
    private double unit1_update_qty;
    private double unit2_update_qty;
    private double unit3_update_qty;

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    /**
     * Returns a new list on every call: empty when locations is null, a JSON null or a JSON
     * string, otherwise the list Gson builds from the value as InventoryNewTo objects, or empty if
     * that conversion throws.
     */
    public ArrayList<InventoryNewTo> getLocations() {
        ArrayList<InventoryNewTo> inventoryNewToArrayList = new ArrayList<>();
        // An unset field gives an empty list rather than null, so callers can iterate the result
        // without a null check.
        if (locations == null){
            return inventoryNewToArrayList;
        }else if (locations.equals("None")){
            return inventoryNewToArrayList;
        }else if (locations.equals("")){
            return inventoryNewToArrayList;
        }else if (String.valueOf(locations).equals("None")){
            return inventoryNewToArrayList;
        }else if (new Gson().toJson(locations).toLowerCase().equals("none")){
            return inventoryNewToArrayList;
        }else if (locations.isJsonNull()){
            return inventoryNewToArrayList;
        }else if (locations.isJsonPrimitive()){
            // A JSON string primitive is treated as no locations and yields an empty list without
            // any attempt to parse it.
            if (locations.getAsJsonPrimitive().isString()){
                return inventoryNewToArrayList;
            }else{
                // Numbers and booleans are still handed to Gson as a list of InventoryNewTo. When
                // IllegalStateException or JsonSyntaxException is caught, the caller gets an empty list.
                Type typeOfList = new TypeToken<ArrayList<InventoryNewTo>>(){}.getType();
                try {
                    return new Gson().fromJson(locations, typeOfList);
                }catch (IllegalStateException | JsonSyntaxException e){
                    // The stack trace is only printed; the caller receives an empty list and
                    // cannot tell a conversion failure from a value with no locations.
                    e.printStackTrace();
                    return inventoryNewToArrayList;
                }
            }
        }else{
            // Arrays and objects go to Gson: a JSON array of location objects becomes the list,
            // while a shape Gson cannot map to a list, such as a single object, throws and is
            // caught below, giving an empty list.
            Type typeOfList = new TypeToken<ArrayList<InventoryNewTo>>(){}.getType();
            try {
                return new Gson().fromJson(locations, typeOfList);
            }catch (IllegalStateException | JsonSyntaxException e){
                e.printStackTrace();
                return inventoryNewToArrayList;
            }
        }
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public int getLowest_quantity() {
        return lowest_quantity;
    }

    public void setLowest_quantity(int lowest_quantity) {
        this.lowest_quantity = lowest_quantity;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }

    public String getSrp_vat() {
        return srp_vat;
    }

    public void setSrp_vat(String srp_vat) {
        this.srp_vat = srp_vat;
    }

    public boolean is_serial() {
        return is_serial;
    }

    public void setIs_serial(boolean is_serial) {
        this.is_serial = is_serial;
    }

    public boolean is_trade() {
        return is_trade;
    }

    public void setIs_trade(boolean is_trade) {
        this.is_trade = is_trade;
    }

    public boolean is_visible() {
        return is_visible;
    }

    public void setIs_visible(boolean is_visible) {
        this.is_visible = is_visible;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public String getUnit1() {
        return unit1;
    }

    public void setUnit1(String unit1) {
        this.unit1 = unit1;
    }

    public String getUnit1_value() {
        return unit1_value;
    }

    public void setUnit1_value(String unit1_value) {
        this.unit1_value = unit1_value;
    }

    public String getUnit2() {
        return unit2;
    }

    public void setUnit2(String unit2) {
        this.unit2 = unit2;
    }

    public String getUnit2_value() {
        return unit2_value;
    }

    public void setUnit2_value(String unit2_value) {
        this.unit2_value = unit2_value;
    }

    public String getUnit3() {
        return unit3;
    }

    public void setUnit3(String unit3) {
        this.unit3 = unit3;
    }

    public String getUnit3_value() {
        return unit3_value;
    }

    public void setUnit3_value(String unit3_value) {
        this.unit3_value = unit3_value;
    }

    public String getUnit1_barcode() {
        return unit1_barcode;
    }

    public void setUnit1_barcode(String unit1_barcode) {
        this.unit1_barcode = unit1_barcode;
    }

    public String getUnit2_barcode() {
        return unit2_barcode;
    }

    public void setUnit2_barcode(String unit2_barcode) {
        this.unit2_barcode = unit2_barcode;
    }

    public String getUnit3_barcode() {
        return unit3_barcode;
    }

    public void setUnit3_barcode(String unit3_barcode) {
        this.unit3_barcode = unit3_barcode;
    }

    public String getUnit1_srp_vat() {
        return unit1_srp_vat;
    }

    public void setUnit1_srp_vat(String unit1_srp_vat) {
        this.unit1_srp_vat = unit1_srp_vat;
    }

    public String getUnit1_list_price_vat() {
        return unit1_list_price_vat;
    }

    public void setUnit1_list_price_vat(String unit1_list_price_vat) {
        this.unit1_list_price_vat = unit1_list_price_vat;
    }

    public String getUnit2_srp_vat() {
        return unit2_srp_vat;
    }

    public void setUnit2_srp_vat(String unit2_srp_vat) {
        this.unit2_srp_vat = unit2_srp_vat;
    }

    public String getUnit2_list_price_vat() {
        return unit2_list_price_vat;
    }

    public void setUnit2_list_price_vat(String unit2_list_price_vat) {
        this.unit2_list_price_vat = unit2_list_price_vat;
    }

    public String getUnit3_srp_vat() {
        return unit3_srp_vat;
    }

    public void setUnit3_srp_vat(String unit3_srp_vat) {
        this.unit3_srp_vat = unit3_srp_vat;
    }

    public String getUnit3_list_price_vat() {
        return unit3_list_price_vat;
    }

    public void setUnit3_list_price_vat(String unit3_list_price_vat) {
        this.unit3_list_price_vat = unit3_list_price_vat;
    }

    public List<Retailer> getRetailers() {
        return retailers;
    }

    public void setRetailers(List<Retailer> retailers) {
        this.retailers = retailers;
    }

    /**
     * Linear scan that returns the first retailer whose name equals the argument, or null when the
     * list is null or nothing matches; each retailer checked must have a non-null name, since
     * getName().equals is called on it.
     */
    public Retailer getRetailer(String name) {
        if (retailers ==  null) {return null;}
        for (Retailer retailer : retailers) {
            if (retailer.getName().equals(name)) {
                return retailer;
            }
        }

        return null;
    }

    /**
     * Updates only the first retailer with a matching name, since the loop breaks after it; a name
     * with no match changes nothing and raises no error. Unlike getRetailer, this and the other
     * setRetailer methods need retailers to be non-null.
     */
    public void setRetailerUnit(String name, double unit) {
        for (int x=0; x<retailers.size(); x++) {
            if (retailers.get(x).getName().equals(name)) {
                retailers.get(x).setUnit(unit);
                break;
            }
        }
    }

    public void setRetailerUnit1(String name, double unit) {
        for (int x=0; x<retailers.size(); x++) {
            if (retailers.get(x).getName().equals(name)) {
                retailers.get(x).setUnit1(unit);
                break;
            }
        }
    }

    public void setRetailerUnit2(String name, double unit) {
        for (int x=0; x<retailers.size(); x++) {
            if (retailers.get(x).getName().equals(name)) {
                retailers.get(x).setUnit2(unit);
                break;
            }
        }
    }

    public void setRetailerUnit3(String name, double unit) {
        for (int x=0; x<retailers.size(); x++) {
            if (retailers.get(x).getName().equals(name)) {
                retailers.get(x).setUnit3(unit);
                break;
            }
        }
    }

    /**
     * The Temp variants keep the same first-match rule but write the retailer's temporary unit
     * value instead of the unit value itself, leaving the latter unchanged.
     */
    public void setRetailerUnitTemp(String name, double unit) {
        for (int x=0; x<retailers.size(); x++) {
            if (retailers.get(x).getName().equals(name)) {
                retailers.get(x).setUnit_temp(unit);
                break;
            }
        }
    }

    public void setRetailerUnit1Temp(String name, double unit) {
        for (int x=0; x<retailers.size(); x++) {
            if (retailers.get(x).getName().equals(name)) {
                retailers.get(x).setUnit1_temp(unit);
                break;
            }
        }
    }

    public void setRetailerUnit2Temp(String name, double unit) {
        for (int x=0; x<retailers.size(); x++) {
            if (retailers.get(x).getName().equals(name)) {
                retailers.get(x).setUnit2_temp(unit);
                break;
            }
        }
    }

    public void setRetailerUnit3Temp(String name, double unit) {
        for (int x=0; x<retailers.size(); x++) {
            if (retailers.get(x).getName().equals(name)) {
                retailers.get(x).setUnit3_temp(unit);
                break;
            }
        }
    }

    public void setUnit0_srp_vat(String unit0_srp_vat) {
        this.unit0_srp_vat = unit0_srp_vat;
    }

    public String getUnit0_list_price_vat() {
        return unit0_list_price_vat;
    }

    public void setUnit0_list_price_vat(String unit0_list_price_vat) {
        this.unit0_list_price_vat = unit0_list_price_vat;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getSrp() {
        return srp;
    }

    public void setSrp(String srp) {
        this.srp = srp;
    }

    /**
     * Picks between the VAT-inclusive and the plain SRP string; the getUnitNSrp methods below
     * apply the same switch to their own unit's fields.
     */
    public String getSrp(boolean with_vat) {
        if (with_vat) {
            return getSrp_vat();
        } else {
            return getSrp();
        }
    }

    public String getUnit1Srp(boolean with_vat) {
        if (with_vat) {
            return getUnit1_srp_vat();
        } else {
            return getUnit1_srp();
        }
    }

    public String getUnit2Srp(boolean with_vat) {
        if (with_vat) {
            return getUnit2_srp_vat();
        } else {
            return getUnit2_srp();
        }
    }

    public String getUnit3Srp(boolean with_vat) {
        if (with_vat) {
            return getUnit3_srp_vat();
        } else {
            return getUnit3_srp();
        }
    }

    /**
     * With VAT this returns the list price, but without VAT it returns the SRP, because there is
     * no non-VAT list price field; for example, with list_price_vat "120" and srp "100", true
     * gives "120" and false gives "100".
     */
    public String getOrderPrice(boolean with_vat) {
        if (with_vat) {
            return getList_price_vat();
        } else {
            return getSrp();
        }
    }

    /**
     * Same split as getOrderPrice for unit 1, pairing unit1_list_price_vat with unit1_srp; the
     * unit 2 and unit 3 versions mirror it with their own fields.
     */
    public String getUnit1OrderPrice(boolean with_vat) {
        if (with_vat) {
            return getUnit1_list_price_vat();
        } else {
            return getUnit1_srp();
        }
    }

    public String getUnit2OrderPrice(boolean with_vat) {
        if (with_vat) {
            return getUnit2_list_price_vat();
        } else {
            return getUnit2_srp();
        }
    }

    public String getUnit3OrderPrice(boolean with_vat) {
        if (with_vat) {
            return getUnit3_list_price_vat();
        } else {
            return getUnit3_srp();
        }
    }

    public String getList_price_vat() {
        return list_price_vat;
    }

    public void setList_price_vat(String list_price_vat) {
        this.list_price_vat = list_price_vat;
    }

    /**
     * Getter paired with setUnit0_srp_vat further up; no with_vat selector uses unit 0 prices, so
     * callers read these fields directly.
     */
    public String getUnit0_srp_vat() {
        return unit0_srp_vat;
    }

    public String getItem_photo() {
        return item_photo;
    }

    public void setItem_photo(String item_photo) {
        this.item_photo = item_photo;
    }

    public String getWholesale() {
        return wholesale;
    }

    public void setWholesale(String wholesale) {
        this.wholesale = wholesale;
    }

    public boolean isIs_serial() {
        return is_serial;
    }

    public boolean isIs_trade() {
        return is_trade;
    }

    public boolean isIs_visible() {
        return is_visible;
    }

    /**
     * Fractional value, unlike the int quantities of units 1 to 3, so converting between them can
     * drop a fraction.
     */
    public double getUnit0_qty() {
        return unit0_qty;
    }

    public void setUnit0_qty(double unit0_qty) {
        this.unit0_qty = unit0_qty;
    }

    public int getUnit1_qty() {
        return unit1_qty;
    }

    public void setUnit1_qty(int unit1_qty) {
        this.unit1_qty = unit1_qty;
    }

    public int getUnit2_qty() {
        return unit2_qty;
    }

    public void setUnit2_qty(int unit2_qty) {
        this.unit2_qty = unit2_qty;
    }

    public int getUnit3_qty() {
        return unit3_qty;
    }

    public void setUnit3_qty(int unit3_qty) {
        this.unit3_qty = unit3_qty;
    }

    public double getUnit1_update_qty() {
        return unit1_update_qty;
    }

    public void setUnit1_update_qty(double unit1_update_qty) {
        this.unit1_update_qty = unit1_update_qty;
    }

    public double getUnit2_update_qty() {
        return unit2_update_qty;
    }

    public void setUnit2_update_qty(double unit2_update_qty) {
        this.unit2_update_qty = unit2_update_qty;
    }

    public double getUnit3_update_qty() {
        return unit3_update_qty;
    }

    public void setUnit3_update_qty(double unit3_update_qty) {
        this.unit3_update_qty = unit3_update_qty;
    }

    /**
     * These plain SRP getters feed the non-VAT branch of both getUnitNSrp and getUnitNOrderPrice,
     * so changing one changes both kinds of price for that unit.
     */
    public String getUnit1_srp() {
        return unit1_srp;
    }

    public void setUnit1_srp(String unit1_srp) {
        this.unit1_srp = unit1_srp;
    }

    public String getUnit2_srp() {
        return unit2_srp;
    }

    public void setUnit2_srp(String unit2_srp) {
        this.unit2_srp = unit2_srp;
    }

    public String getUnit3_srp() {
        return unit3_srp;
    }

    public void setUnit3_srp(String unit3_srp) {
        this.unit3_srp = unit3_srp;
    }
}
