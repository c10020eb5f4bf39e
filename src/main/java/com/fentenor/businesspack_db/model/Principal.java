/*
 * Holds one principal's id, name, code and subsidiary as read from JSON, with accessors that
 * return null for anything not supplied. The name field is principal_name but is filled from the
 * JSON key "principal". The annotation, not the field name, decides that mapping, so it must be
 * kept if the field is renamed.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

public class Principal {

    @SerializedName("principal_id")
    private String principal_id;
    @SerializedName("principal")
    private String principal_name;
    @SerializedName("principal_code")
    private String principal_code;
    @SerializedName("subsidiary")
    private String subsidiary;

    public String getPrincipal_code() {
        return principal_code;
    }

    public void setPrincipal_code(String principal_code) {
        this.principal_code = principal_code;
    }

    public String getPrincipal_id() {
        return principal_id;
    }

    public void setPrincipal_id(String principal_id) {
        this.principal_id = principal_id;
    }

    public String getPrincipal_name() {
        return principal_name;
    }

    public void setPrincipal_name(String principal_name) {
        this.principal_name = principal_name;
    }

    public String getSubsidiary() {
        return subsidiary;
    }

    public void setSubsidiary(String subsidiary) {
        this.subsidiary = subsidiary;
    }
}
