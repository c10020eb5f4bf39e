/*
 * Carries the decoded reply of a login request: Gson fills the private fields from the JSON object
 * by the key given in each @SerializedName, and the rest of the program reads them through the
 * getters or overwrites them through the setters. Each method only reads or assigns one field, so
 * there is no call order to keep and no state beyond the fields themselves. Most getters pass a
 * missing key through as null, while a group of text getters (employee id, status, customer name,
 * address, city and a few more) turn null into an empty string, so callers must check per getter
 * which behaviour they get.
 */
package com.fentenor.businesspack_db.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gson needs no constructor here: keys absent from the JSON leave String and object fields null
 * and boolean fields false, and keys with no matching field are skipped.
 */
public class LoginResponse {
    @SerializedName("company")
    private String company;

    @SerializedName("employee_id")
    private String employee_id;

    @SerializedName("status")
    private String status;

    @SerializedName("username")
    private String username;

    @SerializedName("user_id")
    private String user_id;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("mobile_token")
    private String mobile_token;

    @SerializedName("email")
    private String email;

    @SerializedName("contactnumber")
    private String contactnumber;

    /**
     * Each role arrives as a JSON object of string keys to string values, kept in the order of the
     * JSON array; null when the reply has no roles key.
     */
    @SerializedName("roles")
    private ArrayList<HashMap<String, String>> roles;

    /**
     * Same shape as roles: one string map per policy entry, null when the key is absent.
     */
    @SerializedName("policies")
    private ArrayList<HashMap<String, String>> policies;

    @SerializedName("alert")
    private String alert;

    /**
     * The JSON key is salesman_code_id while the field and its accessors use salesman_code, so a
     * reply that sends salesman_code instead leaves this field null.
     */
    @SerializedName("salesman_code_id")
    private String salesman_code;

    /**
     * store and distributor share the Store type but come from separate keys, so either may be
     * null while the other is set.
     */
    @SerializedName("store")
    private Store store;

    @SerializedName("distributor")
    private Store distributor;

    /**
     * Returns null when the reply lacks warehouse_db_name; unlike getDocument_db_name it has no
     * empty-string fallback.
     */
    public String getWarehouse_db_name() {
        return warehouse_db_name;
    }

    public void setWarehouse_db_name(String warehouse_db_name) {
        this.warehouse_db_name = warehouse_db_name;
    }

    @SerializedName("warehouse_db_name")
    private String warehouse_db_name;

    @SerializedName("warehouse_id")
    private String warehouse_id;

    @SerializedName("store_id")
    private String store_id;

    @SerializedName("customer_info")
    private Customer customer_info;

    @SerializedName("position_name")
    private String position_name;

    @SerializedName("warehouse_name")
    private String warehouse_name;

    @SerializedName("warehouse_short_name")
    private String warehouse_short_name;

    @SerializedName("area")
    private String area;

    @SerializedName("distributor_name")
    private String distributor_name;

    /**
     * Free-form string map taken as-is from the extruck_info object; null when the key is absent.
     */
    @SerializedName("extruck_info")
    private HashMap<String, String> extruck_info;

    /**
     * Reads the same field as getIs_target_achievement, so the two getters always agree.
     */
    public boolean isIs_target_achievement() {
        return is_target_achievement;
    }

    public HashMap<String, String> getExtruck_info() {
        return extruck_info;
    }

    public void setExtruck_info(HashMap<String, String> extruck_info) {
        this.extruck_info = extruck_info;
    }

    public boolean getIs_target_achievement() {
        return is_target_achievement;
    }

    public void setIs_target_achievement(boolean is_target_achievement) {
        this.is_target_achievement = is_target_achievement;
    }

    /**
     * A primitive boolean cannot hold null, so a missing or null is_target_achievement in the JSON
     * leaves this at false.
     */
    @SerializedName("is_target_achievement")
    private boolean is_target_achievement;

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    @SerializedName("price_type")
    private String price_type;

    public boolean isIs_loyalty() {
        return is_loyalty;
    }

    public void setIs_loyalty(boolean is_loyalty) {
        this.is_loyalty = is_loyalty;
    }

    /**
     * Like is_target_achievement, a missing or null is_loyalty reads as false, which cannot be
     * told apart from an explicit false.
     */
    @SerializedName("is_loyalty")
    private boolean is_loyalty;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public String getCustomer_code() {
        return customer_code;
    }

    public void setCustomer_code(String customer_code) {
        this.customer_code = customer_code;
    }

    @SerializedName("customer_code")
    private String customer_code;

    /**
     * Loyalty points are kept as text; callers that need a number must parse the string themselves
     * and also handle null.
     */
    public String getLoyalty_points() {
        return loyalty_points;
    }

    public void setLoyalty_points(String loyalty_points) {
        this.loyalty_points = loyalty_points;
    }

    @SerializedName("loyalty_points")
    private String loyalty_points;

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    @SerializedName("merchant_id")
    private String merchant_id;

    public String getSignature_id() {
        return signature_id;
    }

    public void setSignature_id(String signature_id) {
        this.signature_id = signature_id;
    }

    @SerializedName("signature_id")
    private String signature_id;

    public String getBir_license_id() {
        return bir_license_id;
    }

    public void setBir_license_id(String bir_license_id) {
        this.bir_license_id = bir_license_id;
    }

    @SerializedName("bir_license_id")
    private String bir_license_id;

    /**
     * Returns "" instead of null so callers can concatenate or compare without a null check; an
     * empty string sent by the server looks the same as a missing key.
     */
    public String getDocument_db_name() {
        if (document_db_name==null){
            return "";
        }
        return document_db_name;
    }

    public void setDocument_db_name(String document_db_name) {
        this.document_db_name = document_db_name;
    }

    @SerializedName("document_db_name")
    private String document_db_name;

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    @SerializedName("store_name")
    private String store_name;

    /**
     * Same null-to-empty rule as getDocument_db_name.
     */
    public String getKabisig_store_id() {
        if (kabisig_store_id==null){
            return "";
        }
        return kabisig_store_id;
    }

    public void setKabisig_store_id(String kabisig_store_id) {
        this.kabisig_store_id = kabisig_store_id;
    }

    @SerializedName("kabisig_store_id")
    private String kabisig_store_id;

    /**
     * No fallback here: a missing customer_id comes back as null, unlike getCustomer_name just
     * below.
     */
    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    /**
     * The count is held as a String, not a number, so any numeric comparison must parse it first
     * and handle null.
     */
    @SerializedName("change_password_count")
    private String change_password_count;

    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("customer_name")
    private String customer_name;

    /**
     * Gives "" for a missing customer_name, so an empty result does not prove the server sent a
     * name.
     */
    public String getCustomer_name() {
        if (customer_name==null)
            return "";
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getAddress() {
        if (address==null){
            return "";
        }
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @SerializedName("address")
    private String address;

    /**
     * contact_number is a different JSON key from contactnumber; the two fields are filled
     * separately and only this one falls back to "".
     */
    public String getContact_number() {
        if(contact_number==null){
            return "";
        }
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    @SerializedName("contact_number")
    private String contact_number;

    public String getOwner_name() {
        if(owner_name==null){
            return "";
        }
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    @SerializedName("owner_name")
    private String owner_name;

    public String getCity() {
        if(city==null){
            return "";
        }
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @SerializedName("city")
    private String city;

    public ArrayList<String> getPerson_roles() {
        return person_roles;
    }

    public void setPerson_roles(ArrayList<String> person_roles) {
        this.person_roles = person_roles;
    }

    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    private String person_id;
    private ArrayList<String> person_roles;

    public String getChange_password_count() {
        return change_password_count;
    }

    public void setChange_password_count(String change_password_count) {
        this.change_password_count = change_password_count;
    }

    /**
     * Typed as String, so Gson accepts only a JSON string, number or boolean here; a JSON object
     * under user_info makes decoding fail.
     */
    @SerializedName("user_info")
    private String user_info;

    public String getUser_info() {
        return user_info;
    }

    public void setUser_info(String user_info) {
        this.user_info = user_info;
    }


    /**
     * Unlike the other accessors this pair uses camel case, though it reads and writes the
     * position_name field.
     */
    public String getPositionName() {return position_name;}

    public void setPositionName(String position_name) {
        this.position_name = position_name;
    }

    public String getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public Customer getCustomer_info() {
        return customer_info;
    }

    public void setCustomer_info(Customer customer_info) {
        this.customer_info = customer_info;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    public String getWarehouse_short_name() {
        return warehouse_short_name;
    }

    public void setWarehouse_short_name(String warehouse_short_name) {
        this.warehouse_short_name = warehouse_short_name;
    }

    public Store getDistributor() {
        return distributor;
    }

    public void setDistributor(Store distributor) {
        this.distributor = distributor;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public String getSalesman_code() {
        return salesman_code;
    }

    public void setSalesman_code(String salesman_code) {
        this.salesman_code = salesman_code;
    }

    public String getCompany() {
        return company;
    }

    /**
     * Written as a non-null test with an else branch, but gives the same result as the other
     * fallbacks: the stored id, or "" when absent.
     */
    public String getEmployee_id() {
        if (employee_id!=null){
            return employee_id;
        }else{
            return "";
        }
    }

    /**
     * A missing status becomes "", so a check such as getStatus().equals(x) runs without a null
     * guard and simply finds no match.
     */
    public String getStatus() {
        if (status==null){
            return "";
        }else{
            return status;
        }
    }

    public String getUsername() {
        return username;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    /**
     * Returns null when mobile_token is absent; there is no empty-string fallback.
     */
    public String getMobile_token() {
        return mobile_token;
    }

    public String getEmail() {
        return email;
    }

    public String getContactnumber() {
        return contactnumber;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's additions or removals change this
     * object's roles.
     */
    public ArrayList<HashMap<String, String>> getRoles() {
        return roles;
    }

    public ArrayList<HashMap<String, String>> getPolicies() {
        return policies;
    }

    public String getAlert() {
        return alert;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setMobile_token(String mobile_token) {
        this.mobile_token = mobile_token;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setContactnumber(String contactnumber) {
        this.contactnumber = contactnumber;
    }

    /**
     * Keeps the given list by reference; later changes to it show through getRoles.
     */
    public void setRoles(ArrayList<HashMap<String, String>> roles) {
        this.roles = roles;
    }

    public void setPolicies(ArrayList<HashMap<String, String>> policies) {
        this.policies = policies;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }
}
