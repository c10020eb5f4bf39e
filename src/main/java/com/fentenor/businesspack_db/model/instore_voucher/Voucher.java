/*
 * Holds one voucher and its promotion: identifiers, customer and store, dates, discount terms,
 * remittance figures, a selection flag, a quantity, and the inventory items it covers. Money
 * values are split between text fields, such as amount, price_off and balance, and double fields,
 * such as remitted_amount and temp_amount. Nothing here converts between them or keeps them
 * consistent. Only getAmount, getPrice_off and getVoucher_type replace null with a default; every
 * other getter returns the stored value as is, including null.
 */
package com.fentenor.businesspack_db.model.instore_voucher;

import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort;

import java.io.Serializable;
import java.util.List;

public class Voucher implements Serializable {

    private String promo_id;
    private String promo_transaction_id;
    private String promo_title;
    private String promo_number;
    private String customer_name;
    private String customer_id;
    private String dated_at;
    private String store_id;
    private String store_name;
    private String voucher_id;
    private String voucher_type;
    private String voucher_code;
    /**
     * Stored as text. getAmount turns null into "0.00", but an empty string is returned unchanged,
     * unlike InstoreBillingStatement, which also treats empty as missing.
     */
    private String amount;
    private String item_amount;
    /**
     * A primitive int, so an unset count reads as 0.
     */
    private int qualifier_items;
    private String reference_number;
    private String price_off;
    /**
     * Defaults to false on construction, so a new voucher starts unselected until
     * setSelected(true) is called.
     */
    private boolean selected;
    private String status;
    /**
     * Percent and delivery discounts are text with no range check, so a percent above 100 or a
     * negative value is kept as given.
     */
    private String percent_discount;
    private String transaction_amount;
    private String delivery_amount;
    /**
     * Balance is text and is not changed when remitted_amount or for_remittance_amount change;
     * callers update it themselves.
     */
    private String balance;
    private String delivery_discount;
    /**
     * Claim, redeem, expiry, dated and created times are all raw strings. Nothing here compares
     * them, so this class does not detect an expired or already redeemed voucher.
     */
    private String claimed_dated_at;
    private String redeemed_dated_at;
    private String user_id;
    private String sku;
    /**
     * A count kept as text, unlike quantity and qualifier_items, which are ints. Callers must
     * parse it before doing arithmetic.
     */
    private String available_voucher_count;
    private String expiry_dated_at;
    private String principal;
    private String description;
    private String created_at;
    /**
     * These three doubles start at 0.0 and change only through their setters. None is derived from
     * amount or balance here.
     */
    private double remitted_amount;
    private double for_remittance_amount;
    private double temp_amount;
    private int quantity;
    /**
     * The item list is stored and returned by reference, so later changes to the caller's list
     * show through getItems. It stays null until setItems is called.
     */
    private List<InventoryShort> items;

    public List<InventoryShort> getItems() {
        return items;
    }

    public void setItems(List<InventoryShort> items) {
        this.items = items;
    }

    /**
     * Returns the stored int, which is 0 until setQuantity runs. It is kept separately from the
     * size of items.
     */
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getPromo_title() {
        return promo_title;
    }

    public void setPromo_title(String promo_title) {
        this.promo_title = promo_title;
    }

    public String getPromo_number() {
        return promo_number;
    }

    public void setPromo_number(String promo_number) {
        this.promo_number = promo_number;
    }

    public String getAvailable_voucher_count() {
        return available_voucher_count;
    }

    public void setAvailable_voucher_count(String available_voucher_count) {
        this.available_voucher_count = available_voucher_count;
    }

    public int getQualifier_items() {
        return qualifier_items;
    }

    public void setQualifier_items(int qualifier_items) {
        this.qualifier_items = qualifier_items;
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

    public double getRemitted_amount() {
        return remitted_amount;
    }

    public void setRemitted_amount(double remitted_amount) {
        this.remitted_amount = remitted_amount;
    }

    public double getFor_remittance_amount() {
        return for_remittance_amount;
    }

    public void setFor_remittance_amount(double for_remittance_amount) {
        this.for_remittance_amount = for_remittance_amount;
    }

    public double getTemp_amount() {
        return temp_amount;
    }

    public void setTemp_amount(double temp_amount) {
        this.temp_amount = temp_amount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPromo_transaction_id() {
        return promo_transaction_id;
    }

    public void setPromo_transaction_id(String promo_transaction_id) {
        this.promo_transaction_id = promo_transaction_id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns "0.00" for null, so callers parsing the result get a number even when nothing was
     * set. Other values are not reformatted: an amount of "25" returns "25", not "25.00".
     */
    public String getAmount() {
        return amount == null ? "0.00" : amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getClaimed_dated_at() {
        return claimed_dated_at;
    }

    public void setClaimed_dated_at(String claimed_dated_at) {
        this.claimed_dated_at = claimed_dated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getDated_at() {
        return dated_at;
    }

    public void setDated_at(String dated_at) {
        this.dated_at = dated_at;
    }

    public String getDelivery_amount() {
        return delivery_amount;
    }

    public void setDelivery_amount(String delivery_amount) {
        this.delivery_amount = delivery_amount;
    }

    public String getDelivery_discount() {
        return delivery_discount;
    }

    public void setDelivery_discount(String delivery_discount) {
        this.delivery_discount = delivery_discount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExpiry_dated_at() {
        return expiry_dated_at;
    }

    public void setExpiry_dated_at(String expiry_dated_at) {
        this.expiry_dated_at = expiry_dated_at;
    }

    public String getItem_amount() {
        return item_amount;
    }

    public void setItem_amount(String item_amount) {
        this.item_amount = item_amount;
    }

    public String getPercent_discount() {
        return percent_discount;
    }

    public void setPercent_discount(String percent_discount) {
        this.percent_discount = percent_discount;
    }

    /**
     * Uses the same null default as getAmount: null becomes "0.00", and any other string,
     * including "", is returned unchanged.
     */
    public String getPrice_off() {
        return price_off == null ? "0.00" : price_off;
    }

    public void setPrice_off(String price_off) {
        this.price_off = price_off;
    }

    public String getRedeemed_dated_at() {
        return redeemed_dated_at;
    }

    public void setRedeemed_dated_at(String redeemed_dated_at) {
        this.redeemed_dated_at = redeemed_dated_at;
    }

    public String getReference_number() {
        return reference_number;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getTransaction_amount() {
        return transaction_amount;
    }

    public void setTransaction_amount(String transaction_amount) {
        this.transaction_amount = transaction_amount;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getVoucher_code() {
        return voucher_code;
    }

    public void setVoucher_code(String voucher_code) {
        this.voucher_code = voucher_code;
    }

    public String getVoucher_id() {
        return voucher_id;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }

    /**
     * Returns "" for null, so callers can compare the type with equals without a null check.
     * setVoucher_type(null) still stores null.
     */
    public String getVoucher_type() {
        return voucher_type == null ? "" : voucher_type;
    }

    public void setVoucher_type(String voucher_type) {
        this.voucher_type = voucher_type;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
