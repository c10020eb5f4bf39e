/*
 * Holds one reading record as plain String fields, with Lombok generating a setter for every field
 * and a getter for each field that has no hand-written one. The hand-written getters replace a
 * null field with fixed default text: an empty string, "0", "0.00" or "1.0.0", depending on the
 * field. Callers reading those values therefore never get null back. Fields without a hand-written
 * getter, such as dc_diplomat, date and the store and provider details, return null when unset. No
 * value is parsed or checked, so any text passed to a setter comes back unchanged.
 */
package com.fentenor.businesspack_db.model.BIR;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok does not generate a getter when a method of that name already exists, so the explicit
 * getters below take its place. Setters are generated for all fields and store null as given, so
 * defaults are applied only when a value is read.
 */
@Getter @Setter
public class XZReading {

    private String s_id;

    /**
     * Returns "" rather than null, so an unset id prints or concatenates as nothing instead of the
     * text "null".
     */
    public String getS_id() {
        if (s_id == null) {
            return "";
        } else {
            return s_id;
        }
    }

    private String dc_regular;

    /**
     * An unset value reads as "0.00" but the field itself stays null, so setting null again brings
     * the default back on the next read.
     */
    public String getDc_regular() {
        if (dc_regular == null) {
            return "0.00";
        } else {
            return dc_regular;
        }
    }

    /**
     * These fields have no custom getter, so their generated getters return null when unset;
     * callers must handle null here, unlike the defaulted fields.
     */
    private String dc_diplomat;
    private String date;
    private String user_id;
    private String trans_return_qty;

    /**
     * Quantity and counter fields default to "0" with no decimals, while totals such as
     * trans_return_total default to "0.00". Keep that split when adding fields so printed output
     * stays consistent.
     */
    public String getTrans_return_qty() {
        if (trans_return_qty == null) {
            return "0";
        } else {
            return trans_return_qty;
        }
    }

    private String trans_return_total;

    public String getTrans_return_total() {
        if (trans_return_total == null) {
            return "0.00";
        } else {
            return trans_return_total;
        }
    }

    private String dc_pwd_vat_adjustment;
    private String dc_senior_vat_adjustment;
    private String licence_device_serial;
    private String license_version;

    /**
     * This is the only getter whose default is neither empty nor zero: an unset value reads as
     * "1.0.0".
     */
    public String getLicense_version() {
        if (license_version == null) {
            return "1.0.0";
        } else {
            return license_version;
        }
    }

    private String preceding_z_reading;
    private String store_name;

    public String getStore_name() {
        if (store_name == null) {
            return "";
        } else {
            return store_name;
        }
    }

    /**
     * No getter is written for store_id through cashier, so each of these reads as null until it
     * is set.
     */
    private String store_id;
    private String store_address;
    private String store_vat_reg_tin;
    private String store_min;
    private String store_serial;
    private String terminal_number;
    private String provider_name;
    private String provider_address;
    private String provider_vat_reg_tin;
    private String accred_number;
    private String accred_date_issued;
    private String accred_valid_until;
    private String ptu_number;
    private String ptu_date_issued;
    private String ptu_valid_until;
    private String reading_date;
    private String reading_type;
    private String cashier;
    private String si_num_start;

    /**
     * Range bounds default to "" rather than "0", so an unset start or end prints blank; the void
     * and return ranges below follow the same rule.
     */
    public String getSi_num_start() {
        if (si_num_start == null) {
            return "";
        } else {
            return si_num_start;
        }
    }

    private String si_num_end;

    public String getSi_num_end() {
        if (si_num_end == null) {
            return "";
        } else {
            return si_num_end;
        }
    }

    private String void_num_start;

    public String getVoid_num_start() {
        if (void_num_start == null) {
            return "";
        } else {
            return void_num_start;
        }
    }

    private String void_num_end;

    public String getVoid_num_end() {
        if (void_num_end == null) {
            return "";
        } else {
            return void_num_end;
        }
    }

    private String return_num_start;

    public String getReturn_num_start() {
        if (return_num_start == null) {
            return "";
        } else {
            return return_num_start;
        }
    }

    private String return_num_end;

    public String getReturn_num_end() {
        if (return_num_end == null) {
            return "";
        } else {
            return return_num_end;
        }
    }

    /**
     * Balances default to "0.00". Nothing here compares begin with end or derives one from the
     * other, so keeping them consistent is up to whoever sets them.
     */
    private String balance_begin;

    public String getBalance_begin() {
        if (balance_begin == null) {
            return "0.00";
        } else {
            return balance_begin;
        }
    }

    private String balance_end;

    public String getBalance_end() {
        if (balance_end == null) {
            return "0.00";
        } else {
            return balance_end;
        }
    }

    /**
     * The sales fields are independent strings. total_sales is not computed from vat_sales,
     * vat_exempt_sales, vat_zero_rated_sales or vat_amount, so each must be set on its own.
     */
    private String vat_sales;

    public String getVat_sales() {
        if (vat_sales == null) {
            return "0.00";
        } else {
            return vat_sales;
        }
    }

    private String vat_exempt_sales;

    public String getVat_exempt_sales() {
        if (vat_exempt_sales == null) {
            return "0.00";
        } else {
            return vat_exempt_sales;
        }
    }

    private String vat_zero_rated_sales;

    public String getVat_zero_rated_sales() {
        if (vat_zero_rated_sales == null) {
            return "0.00";
        } else {
            return vat_zero_rated_sales;
        }
    }

    private String vat_amount;

    public String getVat_amount() {
        if (vat_amount == null) {
            return "0.00";
        } else {
            return vat_amount;
        }
    }

    private String total_sales;

    public String getTotal_sales() {
        if (total_sales == null) {
            return "0.00";
        } else {
            return total_sales;
        }
    }

    private String dc_pwd;

    public String getDc_pwd() {
        if (dc_pwd == null) {
            return "0.00";
        } else {
            return dc_pwd;
        }
    }

    private String dc_senior;

    public String getDc_senior() {
        if (dc_senior == null) {
            return "0.00";
        } else {
            return dc_senior;
        }
    }

    private String trans_void_qty;

    public String getTrans_void_qty() {
        if (trans_void_qty == null) {
            return "0";
        } else {
            return trans_void_qty;
        }
    }

    private String trans_void_total;

    public String getTrans_void_total() {
        if (trans_void_total == null) {
            return "0.00";
        } else {
            return trans_void_total;
        }
    }

    private String item_void_qty;

    public String getItem_void_qty() {
        if (item_void_qty == null) {
            return "0";
        } else {
            return item_void_qty;
        }
    }

    private String item_void_amount;

    public String getItem_void_amount() {
        if (item_void_amount == null) {
            return "0.00";
        } else {
            return item_void_amount;
        }
    }

    /**
     * The valid and total transaction counts each default to "0" separately; nothing here keeps
     * the valid count at or below the total.
     */
    private String eod_no_valid_transaction;

    public String getEod_no_valid_transaction() {
        if (eod_no_valid_transaction == null) {
            return "0";
        } else {
            return eod_no_valid_transaction;
        }
    }

    private String eod_no_total_transaction;

    public String getEod_no_total_transaction() {
        if (eod_no_total_transaction == null) {
            return "0";
        } else {
            return eod_no_total_transaction;
        }
    }

    private String cash;

    public String getCash() {
        if (cash == null) {
            return "0.00";
        } else {
            return cash;
        }
    }

    private String credit;
    public String getCredit() {
        if (credit == null) {
            return "0.00";
        } else {
            return credit;
        }
    }

    /**
     * Counters are held as text, so any increment must parse the returned string. An unset counter
     * reads as "0", which parses to 0.
     */
    private String reset_counter;
    public String getReset_counter() {
        if (reset_counter == null) {
            return "0";
        } else {
            return reset_counter;
        }
    }

    private String x_reading_counter;
    public String getX_reading_counter() {
        if (x_reading_counter == null) {
            return "0";
        } else {
            return x_reading_counter;
        }
    }

    private String z_reading_counter;
    public String getZ_reading_counter() {
        if (z_reading_counter == null) {
            return "0";
        } else {
            return z_reading_counter;
        }
    }

    private String accumulated_no_transaction;
    public String getAccumulated_no_transaction() {
        if (accumulated_no_transaction == null) {
            return "0";
        } else {
            return accumulated_no_transaction;
        }
    }

    /**
     * Defaults to "0.00". Because the value is a String, a caller adding to it must parse it
     * first, and a non-numeric value set earlier is returned unchanged.
     */
    private String accumulated_grand_total;
    public String getAccumulated_grand_total() {
        if (accumulated_grand_total == null) {
            return "0.00";
        } else {
            return accumulated_grand_total;
        }
    }
}
