/*
 * Holds login data that Gson maps to JSON keys: a username, a password, an imei value and a
 * forcedlogin string.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

public class Login {

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    /**
     * The field emei, with its getter and setter, maps to the JSON key imei.
     */
    @SerializedName("imei")
    private String emei;

    @SerializedName("forcedlogin")
    private String forcedlogin;

    /**
     * The constructor takes username before password, so argument order matters; all four values
     * are stored as given, null included.
     */
    public Login(String username, String password, String emei, String forcedlogin) {
        this.password = password;
        this.username = username;
        this.emei = emei;
        this.forcedlogin = forcedlogin;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getEmei() {
        return emei;
    }

    public String getForcedlogin() {
        return forcedlogin;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmei(String emei) {
        this.emei = emei;
    }

    public void setForcedlogin(String forcedlogin) {
        this.forcedlogin = forcedlogin;
    }
}
