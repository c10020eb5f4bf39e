/*
 * Holds one address entry that Gson fills from the annotated JSON keys, with plain getters and
 * setters.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

public class CompanyAddress {

    @SerializedName("address_id")
    private String address_id;

    @SerializedName("company_city")
    private String company_city;

    @SerializedName("company_address")
    private String company_address;

    /**
     * is_default is a boxed Boolean, so it is null when the key is missing, and using it directly
     * as an if condition would throw NullPointerException on unboxing.
     */
    @SerializedName("is_default")
    private Boolean is_default;

    @SerializedName("type")
    private String type;

    public String getCompany_city() {
        return company_city;
    }

    public void setCompany_city(String company_city) {
        this.company_city = company_city;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    /**
     * Returns "" instead of null when no address was read, so callers can concatenate or test
     * isEmpty directly. company_city and the other getters get no such default.
     */
    public String getCompany_address() {
        if(company_address == null) {
            return "";
        }
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public Boolean getIs_default() {
        return is_default;
    }

    public void setIs_default(Boolean is_default) {
        this.is_default = is_default;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
