/*
 * Describes a promotion as a mutable bean: dates, budget and discount figures, eligibility lists
 * of area, customer and distributor codes, participating and free InventoryShort items, and a list
 * of Qualifier entries. Getters return fields directly except a few that replace null: three text
 * fields fall back to an empty string, the voucher count to "0", budget and total discount to
 * "0.00", and the qualifier list to an empty list. No method reads another field, so keeping
 * dates, budgets and claim counts consistent is up to the code that fills the object.
 */
package com.fentenor.businesspack_db.model.promo;

import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort;

import java.util.ArrayList;
import java.util.List;

public class Promo {
    private String id;
    private String created_at;
    private String redemption;
    /**
     * Held as a string rather than a boolean, so its value is whatever text was set; no method
     * here interprets it.
     */
    private String apply_flag;
    private List<String> area;
    private boolean with_consent;
    private String promo_number;
    private String description;
    private String discount_type;
    private String start_date;
    private String end_date;
    private List<String> customer_id;
    private String title;
    private List<InventoryShort> items;
    private List<Qualifier> qualifiers;
    private String status;
    private String principal_id;
    private String principal;
    private String qualifier;
    private String item_type;
    private String promo_type;
    private String claimed;
    private String availability;
    private boolean is_redeemed;
    private List<InventoryShort> free_item;
    private String budget_type;
    private String budget;
    private String promo_id;
    private String total_promo_discount;
    private String promo_voucher_amount;
    /**
     * A primitive int that defaults to 0; nothing in this class ties it to the seq values held by
     * the entries in qualifiers.
     */
    private int qualifier_seq;
    private boolean is_coupon;
    private String available_voucher_count;
    private boolean is_quantity;
    private boolean is_offline;
    private String promo_unavaiable_message;
    private String active_dated_at;
    private List<String> distributor_code;
    private String thumbnail_url;
    private String accepted_at;
    /**
     * Store budget, store claimed, max deals and remaining deals are primitive doubles, so unset
     * values read as 0.0, while budget and claimed are strings that can be null or, for budget,
     * default to "0.00".
     */
    private double store_budget;
    private double store_claimed;
    private boolean is_accepted;
    private String img_url;
    private double max_deals;
    private double remaining_deals;

    public double getMax_deals() {
        return max_deals;
    }

    public void setMax_deals(double max_deals) {
        this.max_deals = max_deals;
    }

    public double getRemaining_deals() {
        return remaining_deals;
    }

    public void setRemaining_deals(double remaining_deals) {
        this.remaining_deals = remaining_deals;
    }

    /**
     * Declared between methods rather than with the other fields, which has no effect on
     * behaviour; its getter has no null default.
     */
    private String expiry_dated_at;

    public String getExpiry_dated_at() {
        return expiry_dated_at;
    }

    public void setExpiry_dated_at(String expiry_dated_at) {
        this.expiry_dated_at = expiry_dated_at;
    }

    private String budget_allocation;

    public String getBudget_allocation() {
        return budget_allocation;
    }

    public void setBudget_allocation(String budget_allocation) {
        this.budget_allocation = budget_allocation;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public boolean isWith_consent() {
        return with_consent;
    }

    public void setWith_consent(boolean with_consent) {
        this.with_consent = with_consent;
    }

    public boolean isIs_accepted() {
        return is_accepted;
    }

    public void setIs_accepted(boolean is_accepted) {
        this.is_accepted = is_accepted;
    }

    public double getStore_budget() {
        return store_budget;
    }

    public void setStore_budget(double store_budget) {
        this.store_budget = store_budget;
    }

    public double getStore_claimed() {
        return store_claimed;
    }

    public void setStore_claimed(double store_claimed) {
        this.store_claimed = store_claimed;
    }

    public String getAccepted_at() {
        return accepted_at;
    }

    public void setAccepted_at(String accepted_at) {
        this.accepted_at = accepted_at;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public String getActive_dated_at() {
        return active_dated_at;
    }

    public void setActive_dated_at(String active_dated_at) {
        this.active_dated_at = active_dated_at;
    }

    public String getPromo_unavaiable_message() {
        // Null becomes an empty string, so a caller can show or concatenate the message without a
        // null check.
        return this.promo_unavaiable_message == null ? "" : this.promo_unavaiable_message;
    }

    public void setPromo_unavaiable_message(String promo_unavaiable_message) {
        this.promo_unavaiable_message = promo_unavaiable_message;
    }

    public boolean isIs_offline() {
        return is_offline;
    }

    public void setIs_offline(boolean is_offline) {
        this.is_offline = is_offline;
    }

    public boolean isIs_quantity() {
        return is_quantity;
    }

    public void setIs_quantity(boolean is_quantity) {
        this.is_quantity = is_quantity;
    }

    public String getAvailable_voucher_count() {
        // The count is kept as text; an unset value reads as "0", so parsing it yields zero
        // instead of failing on null.
        return this.available_voucher_count == null ? "0" : this.available_voucher_count;
    }

    public void setAvailable_voucher_count(String available_voucher_count) {
        this.available_voucher_count = available_voucher_count;
    }

    public int getQualifier_seq() {
        return qualifier_seq;
    }

    public void setQualifier_seq(int qualifier_seq) {
        this.qualifier_seq = qualifier_seq;
    }

    /**
     * Uses the get prefix where the other boolean accessors use is; JavaBeans introspection still
     * derives the property name is_coupon from it, since get is allowed for booleans.
     */
    public boolean getIs_coupon() {
        return is_coupon;
    }

    public void setIs_coupon(boolean is_coupon) {
        this.is_coupon = is_coupon;
    }

    public String getPrincipal_id() {
        return principal_id;
    }

    public void setPrincipal_id(String principal_id) {
        this.principal_id = principal_id;
    }

    public String getPromo_voucher_amount() {
        return promo_voucher_amount;
    }

    public void setPromo_voucher_amount(String promo_voucher_amount) {
        this.promo_voucher_amount = promo_voucher_amount;
    }

    public String getTotal_promo_discount() {
        // Defaults to "0.00" with two decimals, whereas the voucher count defaults to "0", so code
        // comparing the returned strings as text sees those two zero forms as different values.
        return this.total_promo_discount == null ? "0.00" : this.total_promo_discount;
    }

    public void setTotal_promo_discount(String total_promo_discount) {
        this.total_promo_discount = total_promo_discount;
    }

    public String getPrincipal() {
        return this.principal == null ? "" : this.principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public List<InventoryShort> getFree_item() {
        return free_item;
    }

    public void setFree_item(List<InventoryShort> free_item) {
        this.free_item = free_item;
    }

    public String getBudget_type() {
        return budget_type;
    }

    public void setBudget_type(String budget_type) {
        this.budget_type = budget_type;
    }

    public String getBudget() {
        // Budget shares the "0.00" default, while the getter for budget_type returns null when
        // unset.
        return this.budget == null ? "0.00" : this.budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public boolean isIs_redeemed() {
        return is_redeemed;
    }

    public void setIs_redeemed(boolean is_redeemed) {
        this.is_redeemed = is_redeemed;
    }

    public String getAvailability() {
        return availability;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public String getQualifier() {
        return qualifier;
    }

    public void setQualifier(String qualifier) {
        this.qualifier = qualifier;
    }

    public String getClaimed() {
        return claimed;
    }

    public void setClaimed(String claimed) {
        this.claimed = claimed;
    }

    public String getPromo_id() {
        return promo_id;
    }

    public void setPromo_id(String promo_id) {
        this.promo_id = promo_id;
    }

    /**
     * Returns the stored reference, null when unset; the same holds for area, items, free_item and
     * distributor_code, none of which gets the empty-list default that qualifiers has.
     */
    public List<String> getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(List<String> customer_id) {
        this.customer_id = customer_id;
    }

    public List<InventoryShort> getItems() {
        return items;
    }

    public void setItems(List<InventoryShort> items) {
        this.items = items;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getArea() {
        return area;
    }

    public void setArea(List<String> area) {
        this.area = area;
    }

    public String getRedemption() {
        return redemption;
    }

    public void setRedemption(String redemption) {
        this.redemption = redemption;
    }

    public String getApply_flag() {
        return apply_flag;
    }

    public void setApply_flag(String apply_flag) {
        this.apply_flag = apply_flag;
    }

    public String getPromo_number() {
        return promo_number;
    }

    public void setPromo_number(String promo_number) {
        this.promo_number = promo_number;
    }

    public List<String> getDistributor_code() {
        return distributor_code;
    }

    public void setDistributor_code(List<String> distributor_code) {
        this.distributor_code = distributor_code;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getPromo_type() {
        return promo_type;
    }

    public void setPromo_type(String promo_type) {
        this.promo_type = promo_type;
    }

    public String getItem_type() {
        // Null becomes an empty string, so calling equals on the returned item type never throws
        // here.
        return this.item_type == null ? "": this.item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public List<Qualifier> getQualifiers() {
        // When no list was set, a fresh empty ArrayList is returned on each call and not stored,
        // so elements added to it are lost; only setQualifiers attaches a list whose changes
        // persist.
        return qualifiers == null ? new ArrayList<Qualifier>() : qualifiers;
    }

    public void setQualifiers(List<Qualifier> qualifiers) {
        this.qualifiers = qualifiers;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getId() {
        // The class keeps id and promo_id as separate fields; no method here copies one into the
        // other, so each must be set on its own.
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
