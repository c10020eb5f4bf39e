package com.fentenor.businesspack_db.model.loyalty;

/**
 * One loyalty-points transaction of a customer ("return" rows of the loyalty list). amount is
 * text; transaction_type "debit" marks points spent.
 */
public class Loyalty {
    private String customer_name;
    private String created_at;
    private String amount;
    private String remarks;
    private String transaction_type;

    public String getCustomer_name() {
        return customer_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTransaction_type() {
        return transaction_type;
    }
}
