/*
 * Holds one allocation line of a payment entry, with every field kept as a plain string, amount
 * included, and no defaults, so unset getters return null. It implements Serializable so it can
 * travel inside the PaymentEntry allocation list when that entry is serialized.
 */
package com.fentenor.businesspack_db.model.paymententry;

import java.io.Serializable;

public class PaymentEntryItems implements Serializable {
    private String allocation_id;
    private String payment_type;
    private String collected_by;
    private String payment_id;
    private String dated_at;
    /**
     * The amount is text and is passed through as given; no parsing or format check happens here,
     * so callers converting it must handle null and malformed values themselves.
     */
    private String amount;

    private String document_id;

    public String getDocument_id() {
        return document_id;
    }

    public void setDocument_id(String document_id) {
        this.document_id = document_id;
    }

    public String getAllocation_id() {
        return allocation_id;
    }

    public void setAllocation_id(String allocation_id) {
        this.allocation_id = allocation_id;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getCollected_by() {
        return collected_by;
    }

    public void setCollected_by(String collected_by) {
        this.collected_by = collected_by;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getDated_at() {
        return dated_at;
    }

    public void setDated_at(String dated_at) {
        this.dated_at = dated_at;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
