package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply whose "return" (or "result") is a plain message, e.g. "... Successfully ...".
 */
public class Onres_GenericReturn {

    @SerializedName(value = "return", alternate = {"result"})
    private String result;

    public String getResult() {
        return result;
    }
}
