/*
 * Carries one payment entry: amounts, cash and change, cheque, card, bank and customer contact
 * fields, with accessors over plain fields. The amounts are primitive double, so an unset amount
 * reads as 0.0, and the Double-returning getters box it and never return null. Most String getters
 * turn a null field into "", though type, payment_type, return_dated_at and payment_option_name
 * come back as stored. A full Java serialization of an instance also needs the Customer in
 * customer_info to be serializable.
 */
package com.fentenor.businesspack_db.model;

import java.io.Serializable;

public class PaymentOption implements Serializable {

    private String type;
    private String payment_type;
    private String return_dated_at;
    private String payment_option_name;
    private double amount;
    private String bank_name;
    private String account_number;
    private double debit_amount;
    private double amount_deposited;
    private String cheque_number;
    private String cheque_date;
    private double cheque_amount;

    private double credit_amount;
    private double cash;
    private double change;

    private double xmoney;
    private Customer customer_info;
    private String card_number;
    private String approval_code;
    private String bank_terminal;
    private double xmoney_balance;

    private String customer_name;
    private String contact_number;
    private String customer_email;

    /**
     * A primitive boolean, so it is false until setIs_in_use(true) is called. Its getter is named
     * getIs_in_use, not isIs_in_use.
     */
    private boolean is_in_use;

    /**
     * Unlike most String getters here, this returns null when the value was never set.
     */
    public String getReturn_dated_at() {
        return return_dated_at;
    }

    public void setReturn_dated_at(String return_dated_at) {
        this.return_dated_at = return_dated_at;
    }

    public String getPayment_option_name() {
        return payment_option_name;
    }

    public void setPayment_option_name(String payment_option_name) {
        this.payment_option_name = payment_option_name;
    }

    public void setIs_in_use(boolean is_in_use) {
        this.is_in_use = is_in_use;
    }

    public boolean getIs_in_use() {
        return is_in_use;
    }

    /**
     * Returning "" spares callers a null check before string use, but an unset name and an empty
     * one cannot be told apart.
     */
    public String getCustomer_name() {
        return customer_name != null ? customer_name : "";
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getContact_number() {
        return contact_number != null ? contact_number : "";
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getCustomer_email() {
        return customer_email != null ? customer_email : "";
    }

    public void setCustomer_email(String customer_email) {
        this.customer_email = customer_email;
    }

    /**
     * The getter returns Double while the setter takes double. Because the field is primitive, the
     * getter never yields null, and passing a null Double to the setter would throw
     * NullPointerException while unboxing.
     */
    public Double getXmoney_balance() {
        return xmoney_balance;
    }

    public void setXmoney_balance(double xmoney_balance) {
        this.xmoney_balance = xmoney_balance;
    }

    public String getCard_number() {
        return card_number != null ? card_number : "";
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getApproval_code() {
        return approval_code != null ? approval_code : "";
    }

    public void setApproval_code(String approval_code) {
        this.approval_code = approval_code;
    }

    public String getBank_terminal() {
        return bank_terminal != null ? bank_terminal : "";
    }

    public void setBank_terminal(String bank_terminal) {
        this.bank_terminal = bank_terminal;
    }

    public Double getCredit_amount() {
        return credit_amount;
    }

    public void setCredit_amount(double credit_amount) {
        this.credit_amount = credit_amount;
    }

    public Double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public Double getChange() {
        return change;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public Double getXmoney() {
        return xmoney;
    }

    public void setXmoney(double xmoney) {
        this.xmoney = xmoney;
    }

    /**
     * Returns the stored Customer reference or null. No copy is made, so changes to it affect this
     * payment.
     */
    public Customer getCustomer_info() {
        return customer_info;
    }

    public void setCustomer_info(Customer customer_info) {
        this.customer_info = customer_info;
    }

    /**
     * type and payment_type are separate fields with separate accessors, and neither getter
     * supplies a default.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getBank_name() {
        return bank_name != null ? bank_name : "";
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getAccount_number() {
        return account_number != null ? account_number : "";
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public Double getDebit_amount() {
        return debit_amount;
    }

    public void setDebit_amount(double debit_amount) {
        this.debit_amount = debit_amount;
    }

    public Double getAmount_deposited() {
        return amount_deposited;
    }

    public void setAmount_deposited(double amount_deposited) {
        this.amount_deposited = amount_deposited;
    }

    public String getCheque_number() {
        return cheque_number != null ? cheque_number : "";
    }

    public void setCheque_number(String cheque_number) {
        this.cheque_number = cheque_number;
    }

    public Double getCheque_amount() {
        return cheque_amount;
    }

    public void setCheque_amount(double cheque_amount) {
        this.cheque_amount = cheque_amount;
    }

    /**
     * cheque_date is kept as text and is not parsed here; a null value reads as "".
     */
    public String getCheque_date() {
        return cheque_date != null ? cheque_date : "";
    }

    public void setCheque_date(String cheque_date) {
        this.cheque_date = cheque_date;
    }
}
