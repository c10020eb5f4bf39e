package com.fentenor.businesspack_db.model;

/**
 * The "store" and "distributor" objects of the login reply: the warehouse the user works from.
 */
public class Store {
    private String name;
    private String short_name;
    private String owner;
    private String warehouse_type;
    private String address;
    private String city;

    public String getName() {
        return name;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getOwner() {
        return owner;
    }

    public String getWarehouse_type() {
        return warehouse_type;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }
}
