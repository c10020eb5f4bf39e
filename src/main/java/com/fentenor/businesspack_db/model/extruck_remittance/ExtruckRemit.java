/*
 * Records one remittance tied to an extruck and a sales agent, with a status, a creation time and
 * three money amounts. All fields are set and read one by one through plain accessors. Nothing is
 * validated or computed, so amount, loyalty_amount and total_amount are independent values that
 * the caller must keep consistent.
 */
package com.fentenor.businesspack_db.model.extruck_remittance;

import java.io.Serializable;

public class ExtruckRemit implements Serializable {
    private String remittance_id;
    /**
     * The three amounts are primitive doubles, so unset ones read as 0.0. They also carry binary
     * floating-point rounding: for example, 0.1 + 0.2 summed by a caller gives
     * 0.30000000000000004.
     */
    private double amount;
    private String extruck_name;
    private String extruck_id;
    private String s_id;
    private String status;
    private String sales_agent_id;
    private String sales_agent_name;
    private double loyalty_amount;
    private double total_amount;
    /**
     * Kept as raw text, with no date parsing or format check here.
     */
    private String created_at;

    public String getRemittance_id() {
        return remittance_id;
    }

    public void setRemittance_id(String remittance_id) {
        this.remittance_id = remittance_id;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public double getLoyalty_amount() {
        return loyalty_amount;
    }

    public void setLoyalty_amount(double loyalty_amount) {
        this.loyalty_amount = loyalty_amount;
    }

    public String getSales_agent_id() {
        return sales_agent_id;
    }

    public void setSales_agent_id(String sales_agent_id) {
        this.sales_agent_id = sales_agent_id;
    }

    public String getSales_agent_name() {
        return sales_agent_name;
    }

    public void setSales_agent_name(String sales_agent_name) {
        this.sales_agent_name = sales_agent_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getExtruck_name() {
        return extruck_name;
    }

    public void setExtruck_name(String extruck_name) {
        this.extruck_name = extruck_name;
    }

    public String getExtruck_id() {
        return extruck_id;
    }

    public void setExtruck_id(String extruck_id) {
        this.extruck_id = extruck_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
