/*
 * Keeps the "return" array as raw JSON objects and converts them on demand into SOWithProduct
 * objects, one per element in the same order.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.fentenor.businesspack_db.model.SOWithProduct;

import java.util.ArrayList;

public class Onres_ProductDetailJson {

    @SerializedName("return") private ArrayList<JsonObject> result;
    @SerializedName("alert") private String alert;

    public ArrayList<JsonObject> getResult() {
        return result;
    }

    public String getAlert() {
        return alert;
    }

    /**
     * Builds a fresh list on each call. The response must have carried a "return" array, since the
     * field is iterated without a null check.
     */
    public ArrayList<SOWithProduct> getResultSales(){
        ArrayList<SOWithProduct> prod = new ArrayList<>();
        for ( JsonObject val: this.result) {
            SOWithProduct mProd = new Gson().fromJson(val, SOWithProduct.class);
            prod.add(mProd);
        }
        return prod;
    }
}
