/*
 * Serializable holder of request parameters kept as public, mutable fields with no checks of its
 * own; total_fee and refund_fee are boxed Integer, so an unset amount stays null rather than 0.
 */
package com.fentenor.superstore.e_pay.model;

import java.io.Serializable;

public class EPay implements Serializable{

    public String op_user_id;
    public String body;
    public String device_info;
    public String charset;
    public String auth_code;
    public String service;
    public String mch_id;
    public String version;
    public String sign;
    public String transaction_id;
    public String out_trade_no;
    public Integer total_fee;
    public String mch_create_ip;
    public String notify_url;
    public String nonce_str;
    public String attach;
    public String out_refund_no;
    public Integer refund_fee;

}
