/*
 * Public status and message strings bound to matching JSON keys, with no accessors.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.annotations.SerializedName;

public class Onres_LeaveRequestReturn {

    @SerializedName("status") public String status;
    @SerializedName("message") public String message;
}
