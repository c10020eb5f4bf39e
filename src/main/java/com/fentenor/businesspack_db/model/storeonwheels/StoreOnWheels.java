/*
 * Serializable data holder for a truck-based store record, filled through its setters and read
 * through its getters. No method here computes anything. Only three getters change what they
 * return: extruck_id falls back to "", synced_at to "-" and amount to "0.00" when the field is
 * null. Every other getter returns the stored value as is, including null. Quantities and money
 * amounts are all kept as text, so callers must parse them before doing arithmetic.
 */
package com.fentenor.businesspack_db.model.storeonwheels;

import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort;

import java.io.Serializable;
import java.util.ArrayList;

public class StoreOnWheels implements Serializable {

    /**
     * Each of these starts as null. Of this group only extruck_id, synced_at and amount have
     * getters that replace null with a default; id, s_id, status and the rest return null until
     * set.
     */
    private String id, extruck_id, extruck_name, plate_number, created_at, status, synced_at, amount, s_id, warehouse_db_name;

    private String sales_agent_name;
    private String total_item;
    private String stock_transfer_id;
    private String total_quantity;
    private String total_amount;
    private String sales_agent_id;
    /**
     * The nested SalesAgent object is stored apart from the flat sales_agent_id and
     * sales_agent_name strings. Setting one never updates the others, so they can disagree if only
     * some are filled.
     */
    private SalesAgent sales_agent_info;

    public String getTotal_item() {
        return total_item;
    }

    public void setTotal_item(String total_item) {
        this.total_item = total_item;
    }

    public String getSales_agent_name() {
        return sales_agent_name;
    }

    public void setSales_agent_name(String sales_agent_name) {
        this.sales_agent_name = sales_agent_name;
    }

    public String getStock_transfer_id() {
        return stock_transfer_id;
    }

    public void setStock_transfer_id(String stock_transfer_id) {
        this.stock_transfer_id = stock_transfer_id;
    }

    public String getTotal_quantity() {
        return total_quantity;
    }

    public void setTotal_quantity(String total_quantity) {
        this.total_quantity = total_quantity;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getWarehouse_db_name() {
        return warehouse_db_name;
    }

    public void setWarehouse_db_name(String warehouse_db_name) {
        this.warehouse_db_name = warehouse_db_name;
    }

    /**
     * The setter keeps the caller's list reference and the getter hands back that same reference,
     * so edits made through either side show up in this object. The field is null if never set.
     */
    private ArrayList<InventoryShort> product_details;

    public ArrayList<InventoryShort> getProduct_details() {
        return product_details;
    }

    public void setProduct_details(ArrayList<InventoryShort> product_details) {
        this.product_details = product_details;
    }

    public String getSales_agent_id() {
        return sales_agent_id;
    }

    public void setSales_agent_id(String sales_agent_id) {
        this.sales_agent_id = sales_agent_id;
    }

    public SalesAgent getSales_agent_info() {
        return sales_agent_info;
    }

    public void setSales_agent_info(SalesAgent sales_agent_info) {
        this.sales_agent_info = sales_agent_info;
    }

    public String getExtruck_id() {
        // Returns "" instead of null, so callers can compare or concatenate the truck id without a
        // null check.
        return extruck_id == null? "" : extruck_id;
    }

    public void setExtruck_id(String extruck_id) {
        this.extruck_id = extruck_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public String getExtruck_name() {
        return extruck_name;
    }

    public void setExtruck_name(String extruck_name) {
        this.extruck_name = extruck_name;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSynced_at() {
        // "-" stands in for an unset sync time, so a display always has something to show.
        return synced_at == null ? "-" : synced_at;
    }

    public void setSynced_at(String synced_at) {
        this.synced_at = synced_at;
    }

    public String getAmount() {
        // Unlike total_amount, this field falls back to the text "0.00" when null, which a numeric
        // parse will accept.
        return amount == null ? "0.00" : amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
