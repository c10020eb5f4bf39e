package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One row of the warehouse list: the warehouse's record sits in its "value" object.
 */
public class Warehouse implements Serializable {

    @SerializedName("value")
    private Value value;

    public Value getValue() {
        return value;
    }
}
