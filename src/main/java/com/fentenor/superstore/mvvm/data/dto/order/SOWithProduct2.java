/*
 * Plain holder of an order's public fields, with no methods, to be serialized as JSON. Totals are
 * boxed Doubles or Integers and flags are boxed Booleans, so each can be null (not set) rather
 * than zero or false. Nested content without a class of its own, such as the e-pay reply, promos,
 * payments and vouchers, is held as String-to-Object maps, so any keys pass through unchecked.
 */
package com.fentenor.superstore.mvvm.data.dto.order;

import java.util.List;
import java.util.Map;

/**
 * The sales order with its products that createSalesOrder2 posts to /vizsla/salesorder (the same
 * order the legacy screens post as businesspack_db's SOWithProduct2). It carries the fields the
 * sale is saved with (SalesOrderUtils.saveSalesOrderToDB); its products are ProductDetails (as
 * MainActivityUtils sorts them), promos, vouchers, payments and the e-pay reply travel as plain
 * JSON objects.
 */
public class SOWithProduct2 {

    public String app_version;
    public Double balance;
    public Double cash;
    public Double cashText;
    public Double change;
    public String client_po;
    public String company_name;
    public String creator;
    public String customer_code;
    public String customer_id;
    public String customer_name;
    public String dated_at;
    public String db_doc_type;
    public String db_identifier;
    public String default_address_city;
    public String delivery;
    public String delivery_address;
    public String delivery_city;
    public String device;
    public String device_id;
    public String document_db_name;
    public String document_name;
    /**
     * Values are untyped Objects. Code reading a field must check its runtime type before casting,
     * since strings, numbers, lists and nested maps can all appear.
     */
    public Map<String, Object> epayresponse;
    public String first_name;
    public List<String> free_item;
    public Boolean is_draft;
    public Boolean is_free_item;
    public Boolean is_invoice;
    /**
     * Unlike the Boolean flags near them, is_vat is a String and is_warranty an Integer. The JSON
     * must carry them in those forms.
     */
    public String is_vat;
    public Boolean is_walkin;
    public Integer is_warranty;
    public List<String> label_free_item;
    public List<String> labels;
    public String last_name;
    public String latitude;
    public String loan_status;
    public String location;
    public String longitude;
    public Integer mobile;
    public Double net_amount;
    public String payment_type;
    public List<Map<String, Object>> payments;
    public String platform;
    public String pos_number;
    public String prepared_by;
    public String price_type;
    public String priority;
    public String process_type;
    /**
     * This is the only list typed with a class of this package. Its elements are ProductDetails
     * objects, not maps.
     */
    public List<ProductDetails> product_details;
    public List<Map<String, Object>> promos;
    public String receiving_account;
    public String s_id;
    public String sales_agent_id;
    public String sales_invoice_number;
    public String sales_order_id;
    public String sales_order_number;
    public String sales_type;
    public String sales_type2;
    public String sold_type;
    public String status;
    public String store_id;
    public String subsidiary;
    public String temp_id;
    public String terms;
    public Double total_amount;
    public Double total_discount;
    public Double total_discount_percentage;
    public Double total_income;
    public Double total_inventory_financing;
    public Integer total_item;
    public Double total_loan;
    public Double total_loyalty;
    public Double total_order_memo;
    public Double total_payment;
    public Double total_principal;
    public Double total_promo_discount;
    public Double total_promo_voucher;
    public Double total_vat;
    public Double total_voucher;
    public Double total_weight;
    public String user_id;
    public String vat_type;
    public Double vatable_sales;
    public String verified_by;
    public String verified_dated_at;
    public List<Map<String, Object>> vouchers;
    public String warehouse_db_name;
    public String warehouse_id;
}
