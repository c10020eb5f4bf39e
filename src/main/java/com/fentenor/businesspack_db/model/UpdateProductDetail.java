/*
 * Carries one product-detail update for an order memo: the memo id, a warehouse-checked flag, the
 * ProductDetail list, user and db identifiers, and attachments. Accessors store and return values
 * unchanged with no defaults, so unset object fields read as null and the flag as false.
 */
package com.fentenor.businesspack_db.model;

import java.util.ArrayList;
import java.util.List;

public class UpdateProductDetail {
    private String order_memo_id;
    private boolean is_warehouse_checked;
    private ArrayList<ProductDetail> product_details;
    private String user_id;
    private String db_identifier;
    private List<Attachment> attachment;

    public String getOrder_memo_id() {
        return order_memo_id;
    }

    public void setOrder_memo_id(String order_memo_id) {
        this.order_memo_id = order_memo_id;
    }

    public boolean getIs_warehouse_checked() {
        return is_warehouse_checked;
    }

    public void setIs_warehouse_checked(boolean is_warehouse_checked) {
        this.is_warehouse_checked = is_warehouse_checked;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public ArrayList<ProductDetail> getProduct_details() {
        return product_details;
    }

    public void setProduct_details(ArrayList<ProductDetail> product_details) {
        this.product_details = product_details;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDb_identifier() {
        return db_identifier;
    }

    public void setDb_identifier(String db_identifier) {
        this.db_identifier = db_identifier;
    }

    /**
     * Reads the same boolean as getIs_warehouse_checked; the two accessors always agree.
     */
    public boolean is_warehouse_checked() {
        return is_warehouse_checked;
    }

    public List<Attachment> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<Attachment> attachment) {
        this.attachment = attachment;
    }
}
