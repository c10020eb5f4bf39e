/*
 * Serializable holder of response values kept as public, mutable fields with no checks or
 * conversions of its own. Every field is a String except refund_fee, which is an Integer.
 */
package com.fentenor.superstore.e_pay.model;

import java.io.Serializable;

public class EpayResponse implements Serializable {

    public String pay_info;
    public String pay_result;
    public String service;
    public String code_img_url;
    public String device_info;
    public String code_url;
    public String charset;
    public String mch_id;
    public String trade_state;
    public String rate;
    public String version;
    public String sign;
    public String transaction_id;
    public String out_trade_no;
    public String message;
    public String total_fee;
    public String b_is_subscribe;
    public String need_query;
    public String time_end;
    public String trade_type;
    public String cash_fee;
    public String err_msg;
    public String result_code;
    public String nonce_str;
    public String err_code;
    public String openid;
    public String refund_channel;
    public String status;
    public String uuid;
    public String sign_type;

    public String refund_id;
    public String out_refund_no;
    /**
     * total_fee above is a String while this is an Integer, so code comparing the two must convert
     * one of them first.
     */
    public Integer refund_fee;

    public String sub_openid;

}
