/*
 * Holds one consignment line: company, description, integer quantity and reserved counts, sku,
 * srp, unit and client_id. It can be filled by Gson, by the eight-argument constructor, or one key
 * at a time through setDynamicAttribute. The constructor hands its arguments to a void instance
 * method that is also named Consignment and assigns every field. The argument order (company,
 * quantity, description, reserved, ...) differs from the order the fields are declared in.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

public class Consignment {

    @SerializedName("company")
    private String company;

    @SerializedName("description")
    private String description;

    /**
     * quantity and reserved are primitive ints, so they stay 0 when the JSON lacks them, unlike
     * the String fields, which stay null.
     */
    @SerializedName("quantity")
    private int quantity;

    @SerializedName("reserved")
    private int reserved;

    @SerializedName("sku")
    private String sku;

    @SerializedName("srp")
    private String srp;

    /**
     * The JSON key is "Unit" with a capital U, and setDynamicAttribute matches the same spelling,
     * so a lowercase "unit" key fills nothing in either path.
     */
    @SerializedName("Unit")
    private String unit;

    @SerializedName("client_id")
    private String client_id;

    public Consignment() {
    }

    public Consignment(String company, int quantity, String description, int reserved, String sku, String srp, String unit, String client_id) {
        // This calls the void method named Consignment, not another constructor, and that method
        // can also be called later on an existing object to overwrite all eight fields at once.
        Consignment(company, quantity, description, reserved, sku, srp, unit, client_id);
    }

    public void Consignment(String company, int quantity, String description, int reserved, String sku, String srp, String unit, String client_id) {
        this.company = company;
        this.quantity = quantity;
        this.description = description;
        this.reserved = reserved;
        this.sku = sku;
        this.srp = srp;
        this.unit = unit;
        this.client_id = client_id;

    }

    public String getCompany() {
        return company;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getDescription() {
        return description;
    }

    public int getReserved() {
        return reserved;
    }

    public String getSku() {
        return sku;
    }

    public String getSrp() {
        return srp;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * The accessors for client_id are named getClientId and setClientId in camel case, unlike the
     * field and its JSON key.
     */
    public String getClientId() {
        return client_id;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSrp(String srp) {
        this.srp = srp;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setClientId(String client_id) {
        this.client_id = client_id;
    }

    /**
     * Keys must match the JSON names exactly, case included, and an unknown key falls through with
     * no change. quantity and reserved go through Integer.parseInt: "12" sets 12, while "12.0", ""
     * or null throws NumberFormatException and leaves the field unchanged. A null key throws
     * NullPointerException from the switch on String.
     */
    public void setDynamicAttribute(String key, String value) {
        switch (key) {
            case "company":
                setCompany(value);
                break;
            case "quantity":
                setQuantity(Integer.parseInt(value));
                break;
            case "description":
                setDescription(value);
                break;
            case "reserved":
                setReserved(Integer.parseInt(value));
                break;
            case "sku":
                setSku(value);
                break;
            case "srp":
                setSrp(value);
                break;
            case "Unit":
                setUnit(value);
                break;
            case "client_id":
                setClientId(value);
                break;
        }
    }
}
