/*
 * Gson response wrapper whose "return" value is a two-level map of string keys to inner
 * string-to-Integer maps. getResult returns an empty map instead of null.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Onres_Dashboard {

    @SerializedName("return")
    private HashMap<String, HashMap<String, Integer>> result;

    @SerializedName("alert")
    private String alert;

    Gson gson = new Gson();

    public HashMap<String, HashMap<String, Integer>> getResult() {
        // Inner map values are boxed Integers, so an entry can be null, and unboxing it would
        // throw.
        if (result != null) return result;
        else return new HashMap<>();
    }

    public String getAlert() {
        return alert;
    }
}
