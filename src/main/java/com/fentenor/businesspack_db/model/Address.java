package com.fentenor.businesspack_db.model;

import java.io.Serializable;

/**
 * Company address of a DeliveryReceipt (its "address" object).
 */
public class Address implements Serializable {
    private String company_address;
    private String company_city;

    public String getCompany_address() {
        return company_address;
    }

    public String getCompany_city() {
        return company_city;
    }
}
