/*
 * Models a response whose "return" key is an object rather than an array, next to an "alert"
 * string. The object carries LeaveRequest rows, the sl and vl count and max figures, and a total
 * item count.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.annotations.SerializedName;
import com.fentenor.businesspack_db.model.LeaveRequest;

import java.util.ArrayList;

public class Onres_LeaveRequest {

    @SerializedName("return") private result result;
    @SerializedName("alert") private String alert;

    /**
     * Call this only when the response carried a "return" object, because the nested holder is
     * read without a null check; the data list it returns may itself be null.
     */
    public ArrayList<LeaveRequest> getData(){
        return result.getData();
    }

    public com.fentenor.businesspack_db.oncall_model.Onres_LeaveRequest.result getResult() {
        return result;
    }

    public String getAlert() {
        return alert;
    }

    /**
     * Nested holder for the "return" object; its int fields stay 0 when their keys are absent.
     */
    public class result {

        @SerializedName("data") private ArrayList<LeaveRequest> data;
        @SerializedName("sl_count") private int sl_count;
        @SerializedName("sl_max") private int sl_max;
        @SerializedName("vl_count") private int vl_count;
        @SerializedName("vl_max") private int vl_max;
        @SerializedName("total_items") private int total_items;

        public int getSl_count() {
            return sl_count;
        }

        public int getSl_max() {
            return sl_max;
        }

        public int getVl_count() {
            return vl_count;
        }

        public int getVl_max() {
            return vl_max;
        }

        public int getTotal_items() {
            return total_items;
        }

        public ArrayList<LeaveRequest> getData() { return data; }
    }
}
