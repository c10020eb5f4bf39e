/*
 * Describes one dispatch as a mutable Serializable bean that groups a list of DeliveryReceipt
 * objects with driver, plate number and plan fields. Most accessors just store and return a field;
 * the status getter is the exception and substitutes an empty string for null. Serializing a
 * Dispatch writes the whole receipt list too, so each receipt and its nested Address must also be
 * serializable.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Dispatch implements Serializable {
    private String pick_id;
    private String pick_number;

    private String descripton;
    private String dispatch_no;
    private String driver_id;
    private String location;
    private String plate_number;
    private String resource;
    private String status;

    /**
     * Boxed Double, so an unset total is null, and unboxing it, as in double t =
     * getTotal_amount(), throws NullPointerException.
     */
    private Double total_amount;
    /**
     * Same boxed type and null rule as total_amount; neither total is computed from the receipts,
     * so they can differ from the list's contents.
     */
    private Double total_weight;

    private String created_at;
    private String date;
    private String deleted_at;
    private String delivery_status_id;
    private String dispatch_order;
    private String dispatch_plan_id;
    private String dispatch_plan_id_code;
    private String dispatch_plan_pack_id;
    private String dispatch_resource_id;
    private String updated_at;

    /**
     * Null until a list is set; the getter returns the stored list itself, so adding or removing
     * receipts through it changes this dispatch.
     */
    private ArrayList<DeliveryReceipt> delivery_receipts;

    public String getPick_id() {
        return pick_id;
    }

    public void setPick_id(String pick_id) {
        this.pick_id = pick_id;
    }

    public String getPick_number() {
        return pick_number;
    }

    public void setPick_number(String pick_number) {
        this.pick_number = pick_number;
    }

    public String getDescripton() {
        return descripton;
    }

    public void setDescripton(String descripton) {
        this.descripton = descripton;
    }

    public String getDispatch_no() {
        return dispatch_no;
    }

    public void setDispatch_no(String dispatch_no) {
        this.dispatch_no = dispatch_no;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getStatus() {
        // Returns "" instead of null so callers can call methods like equals or isEmpty directly;
        // as a result, a missing status and an explicitly empty one look the same.
        if (status==null){
            return "";
        }
        return status;
    }

    public void setStatus(String status) {
        // Stores null as given; only the getter maps it to "", and the field itself keeps null.
        this.status = status;
    }

    public Double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(Double total_amount) {
        this.total_amount = total_amount;
    }

    public Double getTotal_weight() {
        return total_weight;
    }

    public void setTotal_weight(Double total_weight) {
        this.total_weight = total_weight;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getDelivery_status_id() {
        return delivery_status_id;
    }

    public void setDelivery_status_id(String delivery_status_id) {
        this.delivery_status_id = delivery_status_id;
    }

    public String getDispatch_order() {
        // dispatch_order is a String, so ordering dispatches by it is lexical unless it is parsed
        // first.
        return dispatch_order;
    }

    public void setDispatch_order(String dispatch_order) {
        this.dispatch_order = dispatch_order;
    }

    public String getDispatch_plan_id() {
        return dispatch_plan_id;
    }

    public void setDispatch_plan_id(String dispatch_plan_id) {
        this.dispatch_plan_id = dispatch_plan_id;
    }

    public String getDispatch_plan_id_code() {
        return dispatch_plan_id_code;
    }

    public void setDispatch_plan_id_code(String dispatch_plan_id_code) {
        this.dispatch_plan_id_code = dispatch_plan_id_code;
    }

    public String getDispatch_plan_pack_id() {
        return dispatch_plan_pack_id;
    }

    public void setDispatch_plan_pack_id(String dispatch_plan_pack_id) {
        this.dispatch_plan_pack_id = dispatch_plan_pack_id;
    }

    public String getDispatch_resource_id() {
        return dispatch_resource_id;
    }

    public void setDispatch_resource_id(String dispatch_resource_id) {
        this.dispatch_resource_id = dispatch_resource_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public ArrayList<DeliveryReceipt> getDelivery_receipts() {
        return delivery_receipts;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes by the caller also show here,
     * and passing null clears the receipts.
     */
    public void setDelivery_receipts(ArrayList<DeliveryReceipt> delivery_receipts) {
        this.delivery_receipts = delivery_receipts;
    }
}
