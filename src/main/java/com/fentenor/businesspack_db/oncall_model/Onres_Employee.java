/*
 * Maps a response's "return" array onto Employee objects and its "alert" string; both getters pass
 * the fields back unchanged, so either is null when its key is absent.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.annotations.SerializedName;
import com.fentenor.businesspack_db.model.Employee;

import java.util.ArrayList;

public class Onres_Employee {
    @SerializedName(value = "return") private ArrayList<Employee> result;
    @SerializedName("alert") private String alert;

    public ArrayList<Employee> getResult() {
        return result;
    }

    public String getAlert() {
        return alert;
    }
}
