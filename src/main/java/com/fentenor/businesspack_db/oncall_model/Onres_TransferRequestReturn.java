/*
 * Public status and message strings bound to matching JSON keys, read directly as fields with no
 * accessors.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.annotations.SerializedName;

public class Onres_TransferRequestReturn {

    @SerializedName("status") public String status;
    @SerializedName("message") public String message;

}
