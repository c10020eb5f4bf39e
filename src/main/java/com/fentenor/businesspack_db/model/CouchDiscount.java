/*
 * Holds one discount document: identifying strings, a list of item maps, and volume settings. The
 * getters for items, volume_discount, volume_qualifier, principal_id and type replace null with an
 * empty list, 0.0 or "", while the rest return the raw field. It implements Serializable, so Java
 * serialization of an instance also has to serialize the Objects held in the item maps.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class CouchDiscount implements Serializable {

    /**
     * TYPE is a fixed string, while getType returns the instance field type; the two are separate
     * values.
     */
    public static final String TYPE = "CouchDiscount";

    String type;
    String updated_at;
    String user;
    String customer_id;
    /**
     * vol_type and volume_type are separate fields with separate accessors, so setting one leaves
     * the other unchanged.
     */
    String vol_type;

    /**
     * When Gson fills these Object values from JSON, numbers become Double by default, so an item
     * value 3 reads back as 3.0 and casting it to Integer would throw ClassCastException.
     */
    @SerializedName("items")
    ArrayList<HashMap<String,Object>> items;

    String principal_id;

    String volume_type;
    Double volume_discount;
    Double volume_qualifier;

    public String getVol_type() {
        return vol_type;
    }

    public void setVol_type(String vol_type) {
        this.vol_type = vol_type;
    }

    public ArrayList<HashMap<String,Object>> getItems() {
        // For a null field this returns a new empty list that is not stored, so adding to it does
        // not change the object; attaching items requires setItems.
        if(items == null) return new ArrayList<>();
        return items;
    }

    public void setItems(ArrayList<HashMap<String,Object>> items) {
        this.items = items;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getVolume_type() {
        return volume_type;
    }

    public void setVolume_type(String volume_type) {
        this.volume_type = volume_type;
    }

    public Double getVolume_discount() {
        // A missing discount reads as 0.0 rather than null, so it can be unboxed safely, but it
        // cannot be told apart from an explicit 0.
        return volume_discount == null ? 0.0 : volume_discount;
    }

    public void setVolume_discount(Double volume_discount) {
        this.volume_discount = volume_discount;
    }

    public String getPrincipal_id() {
        return principal_id == null ? "" :  principal_id;
    }

    public void setPrincipal_id(String principal_id) {
        this.principal_id = principal_id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public Double getVolume_qualifier() {
        // A null qualifier likewise reads as 0.0.
        return volume_qualifier == null ? 0.0 : volume_qualifier;
    }

    public void setVolume_qualifier(Double volume_qualifier) {
        this.volume_qualifier = volume_qualifier;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
