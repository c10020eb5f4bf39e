/*
 * Holds a warehouse record as nine string fields. Each field is bound by @SerializedName to a json
 * key spelled like the field itself. There are getters but no setters or constructor, so values
 * arrive only through something that writes fields directly, such as Gson.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The nested "value" object of a warehouse or consigned company: the warehouse's own record.
 */
public class Value implements Serializable {

    /**
     * Keeps the leading underscore of the key; the getter is named get_id to match.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("name")
    private String name;
    @SerializedName("short_name")
    private String short_name;
    @SerializedName("address")
    private String address;
    @SerializedName("city")
    private String city;
    @SerializedName("type")
    private String type;
    @SerializedName("warehouse_type")
    private String warehouse_type;
    /**
     * is_unmanned and company_id are held as plain text; any yes/no or id meaning is left to the
     * caller.
     */
    @SerializedName("is_unmanned")
    private String is_unmanned;
    @SerializedName("company_id")
    private String company_id;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getType() {
        return type;
    }

    public String getWarehouse_type() {
        return warehouse_type;
    }

    public String getIs_unmanned() {
        return is_unmanned;
    }

    public String getCompany_id() {
        return company_id;
    }
}
