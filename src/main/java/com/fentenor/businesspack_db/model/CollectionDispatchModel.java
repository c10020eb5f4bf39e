/*
 * Carries company and branch details, amounts, a list of BillStatement entries, a default map
 * position and an image with its own coordinates, all mapped to JSON by Gson through
 * @SerializedName keys. Every field except the billing list is a String, so amounts and
 * coordinates must be parsed by callers before any arithmetic. Only the company name and branch
 * name getters substitute an empty string for null.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance also serializes every BillStatement in the list, so it
 * succeeds only if that type is serializable too.
 */
public class CollectionDispatchModel implements Serializable {
    @SerializedName("company_name")
    private String company_name;

    @SerializedName("branch_id")
    private String branch_id;

    @SerializedName("company_id")
    private String company_id;

    @SerializedName("company_address")
    private String company_address;

    @SerializedName("branch_name")
    private String branch_name;

    @SerializedName("collection_amount")
    private String collection_amount;

    @SerializedName("total")
    private String total;

    @SerializedName("unpaid")
    private String unpaid;

    /**
     * The JSON key billing_info differs from the field name, so the field can be renamed freely as
     * long as the annotation keeps the key. The same applies to default_lat and default_lng mapped
     * onto map_lat and map_long below.
     */
    @SerializedName("billing_info")
    private ArrayList<BillStatement> billStatementArrayList;

    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("default_lat")
    private String map_lat;

    @SerializedName("default_lng")
    private String map_long;

    @SerializedName("image_url")
    private String image_url;

    /**
     * The image coordinates are fields separate from map_lat and map_long, so setting one location
     * leaves the other untouched.
     */
    @SerializedName("image_lat")
    private String image_lat;

    @SerializedName("image_long")
    private String image_long;


    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUnpaid() {
        return unpaid;
    }

    public void setUnpaid(String unpaid) {
        this.unpaid = unpaid;
    }
    /**
     * Returns an empty string when the name is null, so the result can be concatenated or
     * displayed without the text "null" appearing. getBranch_name does the same, while every other
     * getter returns its field as stored, null included.
     */
    public String getCompany_name() {
        return company_name==null ? "":company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }
    public String getBranch_name() {
        return branch_name == null ? "":branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public String getCollection_amount() {
        return collection_amount;
    }

    public void setCollection_amount(String collection_amount) {
        this.collection_amount = collection_amount;
    }

    public ArrayList<BillStatement> getBillStatementArrayList() {
        return billStatementArrayList;
    }

    public void setBillStatementArrayList(ArrayList<BillStatement> billStatementArrayList) {
        this.billStatementArrayList = billStatementArrayList;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getMap_long() {
        return map_long;
    }

    public void setMap_long(String map_long) {
        this.map_long = map_long;
    }

    public String getMap_lat() {
        return map_lat;
    }

    public void setMap_lat(String map_lat) {
        this.map_lat = map_lat;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_lat() {
        return image_lat;
    }

    public void setImage_lat(String image_lat) {
        this.image_lat = image_lat;
    }

    public String getImage_long() {
        return image_long;
    }

    public void setImage_long(String image_long) {
        this.image_long = image_long;
    }
}
