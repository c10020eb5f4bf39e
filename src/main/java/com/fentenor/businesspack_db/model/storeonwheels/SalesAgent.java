/*
 * Carries one sales agent as a Serializable bean in which each of the twenty fields has a getter
 * and setter that only reads or assigns it. Nothing is derived or validated: names, ids and flags
 * are stored exactly as given. Being Serializable, a whole agent, including its password and role
 * list, can be passed between screens as one object. The role list is shared by reference rather
 * than copied.
 */
package com.fentenor.businesspack_db.model.storeonwheels;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A sales agent (a user of the store, from /shepherd/user): shown in lists, picked as a filter
 * or as a store-on-wheels driver, and posted back when created or edited. An agent made on the
 * device carries its password (md5), role list, position and department.
 */
public class SalesAgent implements Serializable {

    /**
     * Four identifiers (_id, user_id, sales_agent_id, s_id) sit side by side and none is computed
     * from another here. A caller comparing agents must use the same one that was set or parsed.
     */
    private String _id;
    private String user_id;
    private String sales_agent_id;
    private String s_id;
    private String store_id;
    private String username;
    /**
     * Stored exactly as passed to setPassword; this class does no hashing or encoding of its own.
     */
    private String password;
    private String firstname;
    private String lastname;
    /**
     * Independent of firstname and lastname: setting either of those leaves fullname unchanged, so
     * the three can disagree unless the caller keeps them in step.
     */
    private String fullname;
    private String email;
    private String address;
    private String contact_number;
    /**
     * The id and name are set separately and nothing here ties one to the other.
     */
    private String extruck_id;
    private String extruck_name;
    private String position;
    private String department;
    /**
     * Null until set or parsed. getRole returns this same list, so adding a role through it
     * changes the agent.
     */
    private ArrayList<String> role;
    private String mobile;
    /**
     * A primitive boolean, so it reads false when never set or when parsed JSON omits it.
     */
    private boolean mobile_access;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSales_agent_id() {
        return sales_agent_id;
    }

    public void setSales_agent_id(String sales_agent_id) {
        this.sales_agent_id = sales_agent_id;
    }

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getExtruck_id() {
        return extruck_id;
    }

    public void setExtruck_id(String extruck_id) {
        this.extruck_id = extruck_id;
    }

    public String getExtruck_name() {
        return extruck_name;
    }

    public void setExtruck_name(String extruck_name) {
        this.extruck_name = extruck_name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public ArrayList<String> getRole() {
        return role;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to that list change this agent's
     * roles.
     */
    public void setRole(ArrayList<String> role) {
        this.role = role;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean getMobile_access() {
        return mobile_access;
    }

    public void setMobile_access(boolean mobile_access) {
        this.mobile_access = mobile_access;
    }
}
