/*
 * Describes one qualifier of a promotion: a sequence number, from and to bounds, amounts and
 * limits held as doubles, flags, and InventoryShort lists for items and participating items. All
 * accessors pass fields through unchanged, so primitives default to 0 or false and references,
 * including available_voucher_count, stay null until set, unlike Promo, whose voucher count getter
 * returns "0".
 */
package com.fentenor.businesspack_db.model.promo;

import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort;

import java.util.List;

public class Qualifier {
    private int seq;
    /**
     * The from and to bounds are independent doubles; neither setter checks that from is not
     * greater than to, so any ordering rule is left to the caller.
     */
    private double from;
    private double to;
    private double amount;
    private String description;
    private List<InventoryShort> items;
    private List<InventoryShort> participating_items;
    private double discount_amount;
    private double amount_limit;
    private boolean is_unique;
    private String principal;
    /**
     * Flags are primitive booleans read through isIs_ accessors, so they read false until set.
     */
    private boolean is_multiple;
    private String promo_id;
    private boolean is_quantity;
    private double sales;
    /**
     * Kept as text without a default, so a caller parsing it must handle null itself.
     */
    private String available_voucher_count;

    /**
     * This accessor pair sits ahead of its field promo_title; the getter returns null until the
     * title is set.
     */
    public String getPromo_title() {
        return promo_title;
    }

    public void setPromo_title(String promo_title) {
        this.promo_title = promo_title;
    }

    private String promo_title;

    public String getAvailable_voucher_count() {
        return available_voucher_count;
    }

    public void setAvailable_voucher_count(String available_voucher_count) {
        this.available_voucher_count = available_voucher_count;
    }

    public double getSales() {
        return sales;
    }

    public void setSales(double sales) {
        this.sales = sales;
    }

    public boolean isIs_multiple() {
        return is_multiple;
    }

    public void setIs_multiple(boolean is_multiple) {
        this.is_multiple = is_multiple;
    }

    public boolean isIs_quantity() {
        return is_quantity;
    }

    public void setIs_quantity(boolean is_quantity) {
        this.is_quantity = is_quantity;
    }

    public String getPromo_id() {
        return promo_id;
    }

    public void setPromo_id(String promo_id) {
        this.promo_id = promo_id;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public double getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(double discount_amount) {
        this.discount_amount = discount_amount;
    }

    public double getAmount_limit() {
        return amount_limit;
    }

    public void setAmount_limit(double amount_limit) {
        this.amount_limit = amount_limit;
    }

    public boolean isIs_unique() {
        return is_unique;
    }

    public void setIs_unique(boolean is_unique) {
        this.is_unique = is_unique;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored list reference; items and participating_items are separate lists, and
     * setting one leaves the other unchanged.
     */
    public List<InventoryShort> getParticipating_items() {
        return participating_items;
    }

    public void setParticipating_items(List<InventoryShort> participating_items) {
        this.participating_items = participating_items;
    }

    public List<InventoryShort> getItems() {
        return items;
    }

    public void setItems(List<InventoryShort> items) {
        this.items = items;
    }

    public double getFrom() {
        return from;
    }

    public void setFrom(double from) {
        this.from = from;
    }

    public double getTo() {
        return to;
    }

    public void setTo(double to) {
        this.to = to;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Primitive int, so an unset sequence reads as 0 and cannot be told apart from an explicit 0.
     */
    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
