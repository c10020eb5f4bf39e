/*
 * Holds a second response shape, mapped by Gson, that carries account and session values (user and
 * contact maps, tokens, wallet and credit figures, entry numbers and activation fields) beside the
 * same status, message, results and transaction keys as Onres_Dynamic. Each field is filled
 * independently from its own key, so any mix may be present, and absent keys stay null, false or
 * 0. Values are read through getters, a few of which replace null with a default, while "return"
 * is kept as an untyped JsonElement and read only as text.
 */
package com.fentenor.businesspack_db.oncall_model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class Onres_Dynamic2 {

    @SerializedName("user")
    private HashMap<String, String> user;
    @SerializedName("contact")
    private HashMap<String, String> contact;
    @SerializedName("accessToken") private String accessToken;
    @SerializedName("refreshToken") private String refreshToken;
    @SerializedName("packWalletNumber") private String packWalletNumber;
    @SerializedName("availableBalance") private String availableBalance;

    @SerializedName("results") private ArrayList<JsonObject> results;
    /**
     * Typed as JsonElement so "return" may hold an object, array, string, number, boolean or null
     * without failing the mapping; getStringReturn reads it only when it is a primitive.
     */
    @SerializedName("return") private JsonElement j_return;
    @SerializedName("message") private String message;
    @SerializedName("status") private String status;
    /**
     * These primitive fields default to false and 0 when their keys are absent, so a missing value
     * cannot be told apart from a real false or 0.
     */
    @SerializedName("completed") private boolean completed;
    @SerializedName("alert") private String alert;
    @SerializedName("pending") private int pending;
    @SerializedName("last_seq") private String last_seq;
    @SerializedName("transaction_details") private ArrayList<HashMap<String, String>> transaction_details;
    @SerializedName("total_amount") private String total_amount;
    @SerializedName("remainingBalance") private String remainingBalance;
    @SerializedName("monthlyCredit") private String monthlyCredit;
    @SerializedName("remainingCredit") private String remainingCredit;

    @SerializedName("sales_entry_number") private String sales_entry_number;
    @SerializedName("ref_no") private String ref_no;

    @SerializedName("product_sample_number") private String product_sample_number;

    @SerializedName("secretKey") private String secretKey;

    @SerializedName("activationCode") private String activationCode;
    @SerializedName("authPass") private String authPass;
    @SerializedName("nonce") private String nonce;
    @SerializedName("referenceId") private String referenceId;

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public HashMap<String, String> getContact() {
        return contact;
    }

    public void setContact(HashMap<String, String> contact) {
        this.contact = contact;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public String getAuthPass() {
        return authPass;
    }

    public void setAuthPass(String authPass) {
        this.authPass = authPass;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public HashMap<String, String> getUser() {
        return user;
    }

    public void setUser(HashMap<String, String> user) {
        this.user = user;
    }

    public String getPackWalletNumber() {
        return packWalletNumber;
    }

    public void setPackWalletNumber(String packWalletNumber) {
        this.packWalletNumber = packWalletNumber;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getRemainingBalance() {
        // Returns "0.00" when the balance is null or an empty string, so "" from the server reads
        // as zero; whitespace or any other text passes through unchanged.
        return (remainingBalance == null || (remainingBalance != null && remainingBalance.isEmpty())) ? "0.00" : remainingBalance;
    }

    public void setRemainingBalance(String remainingBalance) {
        this.remainingBalance = remainingBalance;
    }

    public String getMonthlyCredit() {
        return monthlyCredit;
    }

    public void setMonthlyCredit(String monthlyCredit) {
        this.monthlyCredit = monthlyCredit;
    }

    public String getRemainingCredit() {
        return remainingCredit;
    }

    public void setRemainingCredit(String remainingCredit) {
        this.remainingCredit = remainingCredit;
    }

    public String getSales_entry_number() {
        return sales_entry_number;
    }

    public void setSales_entry_number(String sales_entry_number) {
        this.sales_entry_number = sales_entry_number;
    }

    public String getRef_no() {
        return ref_no;
    }

    public void setRef_no(String ref_no) {
        this.ref_no = ref_no;
    }

    public String getProduct_sample_number() {
        return product_sample_number;
    }

    public void setProduct_sample_number(String product_sample_number) {
        this.product_sample_number = product_sample_number;
    }

    public String getTotal_amount() {
        // Defaults to "0.00" only for null; unlike getRemainingBalance, an empty string is
        // returned as is.
        return total_amount == null ? "0.00" : total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public ArrayList<HashMap<String, String>> getTransaction_details() {
        return transaction_details;
    }

    public boolean isCompleted() {
        return completed;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        // Returns "" rather than null when "message" was absent.
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAlert() {
        return alert;
    }

    public int getPending() {
        return pending;
    }

    public String getLast_seq() {
        return last_seq;
    }

    public ArrayList<JsonObject> getDynaicResult(){
        // Never null; when "results" is present the stored list itself is returned, so changes to
        // it reach this response.
        if(results != null){
            return results;
        }else{
            return new ArrayList<>();
        }
    }

    public String getStringReturn(){
        // Returns the text of a primitive "return": "abc" gives "abc", 12 gives "12" and true
        // gives "true". An object, an array, JSON null or a missing key all give "", since
        // JsonNull is not a primitive.
        return (j_return != null && j_return.isJsonPrimitive()) ? j_return.getAsString() : "";
    }
}
