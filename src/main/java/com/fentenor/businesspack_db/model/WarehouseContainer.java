package com.fentenor.businesspack_db.model;

import java.io.Serializable;

/*
    Keyed wrapper around a Warehouse
* */
public class WarehouseContainer implements Serializable {
    /**
     * Fields are public. The value stays null until assigned.
     */
    public String key;
    public String id;
    public Warehouse value;
}
