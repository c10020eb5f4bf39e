/*
 * Carries store, provider, accreditation and PTU details along with sales, discount, void, return
 * and counter figures for a report, all held as strings. Each setter stores its value exactly as
 * given. Most report getters replace a null field with a fixed default: "0.00" for amounts, "0"
 * for most counts, a zero-filled pattern for number ranges, "1.0.0" for license_version and "" for
 * preceding_z_reading. Identity getters such as store_name have no default and can return null.
 * Nothing is parsed or computed here, so any arithmetic on these figures must parse the strings
 * first.
 */
package com.fentenor.businesspack_db.model.BIR;

public class License {
    /**
     * The store, provider, accreditation and device fields below have plain getters, so an unset
     * value reads as null.
     */
    private String store_id;
    private String license_id;
    private String store_name;
    private String store_address;
    private String store_vat_reg_tin;
    private String store_number;
    private String store_min;
    private String store_serial;
    private String provider_name;
    private String provider_address;
    private String provider_vat_reg_tin;
    private String accred_number;
    private String accred_date_issued;
    private String accred_valid_until;
    private String license_device_imei;
    private String license_device_serial;
    private String status;
    private String license_version;

    /**
     * preceding_z_reading has a "" default on read, while last_date_modified has none.
     */
    private String last_date_modified;
    private String preceding_z_reading;


    /**
     * Amounts are kept as text, so formatting such as two decimals comes from whoever sets them;
     * getters pass set values through unchanged.
     */
    private String date;
    private String vat_sales;
    private String vat_exempt_sales;
    private String vat_zero_rated_sales;
    private String vat_amount;
    private String total_sales;

    /**
     * The three dc_ amounts each read as "0.00" when unset.
     */
    private String dc_pwd;
    private String dc_senior;
    private String dc_regular;

    /**
     * The trans_ and return_ figures, like all later report fields, default on read when null.
     */
    private String trans_void_qty;
    private String trans_void_total;
    private String return_num_start;
    private String return_num_end;
    private String trans_return_qty;
    private String trans_return_total;

    private String ptu_number;
    private String ptu_date_issued;
    private String ptu_valid_until;

    /**
     * Start and end pairs form ranges whose defaults share a width, so an unset range prints as
     * two equal zero strings.
     */
    private String si_num_start;
    private String si_num_end;
    private String void_num_start;
    private String void_num_end;
    private String balance_begin;
    private String balance_end;
    private String cash;
    private String credit;
    private String s_id;

    /**
     * item_void_qty defaults to "0.00" even though item_void_amount uses the same default.
     */
    private String item_void_qty;
    private String item_void_amount;

    /**
     * The counters are strings with no increment logic here; a caller must parse, add and set them
     * back.
     */
    private String reset_counter;
    private String eod_no_total_transaction;
    private String eod_no_valid_transaction;
    private String x_reading_counter;
    private String z_reading_counter;
    private String accumulated_no_transaction;
    private String accumulated_grand_total;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTrans_return_qty() {
        return trans_return_qty;
    }

    public void setTrans_return_qty(String trans_return_qty) {
        this.trans_return_qty = trans_return_qty;
    }

    public String getTrans_return_total() {
        return trans_return_total;
    }

    public void setTrans_return_total(String trans_return_total) {
        this.trans_return_total = trans_return_total;
    }

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public String getLast_date_modified() {
        return last_date_modified;
    }

    public void setLast_date_modified(String last_date_modified) {
        this.last_date_modified = last_date_modified;
    }

    /**
     * Only null is replaced, so an empty string set by a caller comes back as "" rather than "0".
     */
    public String getX_reading_counter() {
        return x_reading_counter == null ? "0" : x_reading_counter;
    }

    /**
     * Setting null restores the default on read. For example, with the field unset the getter
     * returns "0", after setX_reading_counter("5") it returns "5", and after
     * setX_reading_counter(null) it returns "0" again.
     */
    public void setX_reading_counter(String x_reading_counter) {
        this.x_reading_counter = x_reading_counter;
    }

    /**
     * dc_regular falls back to "0.00", matching dc_pwd and dc_senior.
     */
    public String getDc_regular() {
        return dc_regular == null ? "0.00" : dc_regular;
    }

    public void setDc_regular(String dc_regular) {
        this.dc_regular = dc_regular;
    }

    public String getStore_number() {
        return store_number;
    }

    public void setStore_number(String store_number) {
        this.store_number = store_number;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * An unset version reads as "1.0.0", so callers cannot tell it apart from a version explicitly
     * set to that value.
     */
    public String getLicense_version() {
        return license_version == null ? "1.0.0" : license_version;
    }

    public void setLicense_version(String license_version) {
        this.license_version = license_version;
    }

    /**
     * Returning "" instead of null means string concatenation adds nothing rather than the text
     * "null".
     */
    public String getPreceding_z_reading() {
        return preceding_z_reading == null ? "" : preceding_z_reading;
    }

    public void setPreceding_z_reading(String preceding_z_reading) {
        this.preceding_z_reading = preceding_z_reading;
    }

    /**
     * cash and credit have no default and return null when unset, unlike balance_begin and
     * balance_end.
     */
    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    /**
     * license_id is returned as stored, with no default.
     */
    public String getLicense_id() {
        return license_id;
    }

    public void setLicense_id(String license_id) {
        this.license_id = license_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    /**
     * store_id, like the other store fields, has no null fallback.
     */
    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public String getStore_vat_reg_tin() {
        return store_vat_reg_tin;
    }

    public void setStore_vat_reg_tin(String store_vat_reg_tin) {
        this.store_vat_reg_tin = store_vat_reg_tin;
    }

    public String getStore_min() {
        return store_min;
    }

    public void setStore_min(String store_min) {
        this.store_min = store_min;
    }

    public String getStore_serial() {
        return store_serial;
    }

    public void setStore_serial(String store_serial) {
        this.store_serial = store_serial;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public void setProvider_name(String provider_name) {
        this.provider_name = provider_name;
    }

    public String getProvider_address() {
        return provider_address;
    }

    public void setProvider_address(String provider_address) {
        this.provider_address = provider_address;
    }

    public String getProvider_vat_reg_tin() {
        return provider_vat_reg_tin;
    }

    public void setProvider_vat_reg_tin(String provider_vat_reg_tin) {
        this.provider_vat_reg_tin = provider_vat_reg_tin;
    }

    public String getAccred_number() {
        return accred_number;
    }

    public void setAccred_number(String accred_number) {
        this.accred_number = accred_number;
    }

    public String getAccred_date_issued() {
        return accred_date_issued;
    }

    public void setAccred_date_issued(String accred_date_issued) {
        this.accred_date_issued = accred_date_issued;
    }

    public String getAccred_valid_until() {
        return accred_valid_until;
    }

    public void setAccred_valid_until(String accred_valid_until) {
        this.accred_valid_until = accred_valid_until;
    }

    /**
     * The PTU getters return raw values, null when unset.
     */
    public String getPtu_number() {
        return ptu_number;
    }

    public void setPtu_number(String ptu_number) {
        this.ptu_number = ptu_number;
    }

    public String getPtu_date_issued() {
        return ptu_date_issued;
    }

    public void setPtu_date_issued(String ptu_date_issued) {
        this.ptu_date_issued = ptu_date_issued;
    }

    public String getPtu_valid_until() {
        return ptu_valid_until;
    }

    public void setPtu_valid_until(String ptu_valid_until) {
        this.ptu_valid_until = ptu_valid_until;
    }

    public String getLicense_device_imei() {
        return license_device_imei;
    }

    public void setLicense_device_imei(String license_device_imei) {
        this.license_device_imei = license_device_imei;
    }

    public String getLicense_device_serial() {
        return license_device_serial;
    }

    public void setLicense_device_serial(String license_device_serial) {
        this.license_device_serial = license_device_serial;
    }

    /**
     * An unset start reads as "000-0000000000", three zeros, a hyphen and ten zeros; getSi_num_end
     * uses the same pattern.
     */
    public String getSi_num_start() {
        return si_num_start == null ? "000-0000000000" : si_num_start;
    }

    public void setSi_num_start(String si_num_start) {
        this.si_num_start = si_num_start;
    }

    public String getSi_num_end() {
        return si_num_end == null ? "000-0000000000" : si_num_end;
    }

    public void setSi_num_end(String si_num_end) {
        this.si_num_end = si_num_end;
    }

    /**
     * Void range bounds fall back to ten zeros with no hyphen, which differs from the si_num
     * pattern.
     */
    public String getVoid_num_start() {
        return void_num_start == null ? "0000000000" : void_num_start;
    }

    public void setVoid_num_start(String void_num_start) {
        this.void_num_start = void_num_start;
    }

    public String getVoid_num_end() {
        return void_num_end == null ? "0000000000" : void_num_end;
    }

    public void setVoid_num_end(String void_num_end) {
        this.void_num_end = void_num_end;
    }

    /**
     * The return range uses the same ten-zero default as the void range.
     */
    public String getReturn_num_start() {
        return return_num_start == null ? "0000000000" : return_num_start;
    }

    public void setReturn_num_start(String return_num_start) {
        this.return_num_start = return_num_start;
    }

    public String getReturn_num_end() {
        return return_num_end == null ? "0000000000" : return_num_end;
    }

    public void setReturn_num_end(String return_num_end) {
        this.return_num_end = return_num_end;
    }

    /**
     * balance_begin and balance_end each read as "0.00" when null.
     */
    public String getBalance_begin() {
        return balance_begin == null ? "0.00" : balance_begin;
    }

    public void setBalance_begin(String balance_begin) {
        this.balance_begin = balance_begin;
    }

    public String getBalance_end() {
        return balance_end == null ? "0.00" : balance_end;
    }

    public void setBalance_end(String balance_end) {
        this.balance_end = balance_end;
    }

    /**
     * The four VAT figures and total_sales all default to "0.00".
     */
    public String getVat_sales() {
        return vat_sales == null ? "0.00" : vat_sales;
    }

    public void setVat_sales(String vat_sales) {
        this.vat_sales = vat_sales;
    }

    public String getVat_exempt_sales() {
        return vat_exempt_sales == null ? "0.00" : vat_exempt_sales;
    }

    public void setVat_exempt_sales(String vat_exempt_sales) {
        this.vat_exempt_sales = vat_exempt_sales;
    }

    public String getVat_zero_rated_sales() {
        return vat_zero_rated_sales == null ? "0.00" : vat_zero_rated_sales;
    }

    public void setVat_zero_rated_sales(String vat_zero_rated_sales) {
        this.vat_zero_rated_sales = vat_zero_rated_sales;
    }

    public String getVat_amount() {
        return vat_amount == null ? "0.00" : vat_amount;
    }

    public void setVat_amount(String vat_amount) {
        this.vat_amount = vat_amount;
    }

    /**
     * total_sales is a string here, while CashierDaily holds total_sales as a double, so moving a
     * value between them needs a conversion.
     */
    public String getTotal_sales() {
        return total_sales == null ? "0.00" : total_sales;
    }

    public void setTotal_sales(String total_sales) {
        this.total_sales = total_sales;
    }

    public String getDc_pwd() {
        return dc_pwd == null ? "0.00" : dc_pwd;
    }

    public void setDc_pwd(String dc_pwd) {
        this.dc_pwd = dc_pwd;
    }

    public String getDc_senior() {
        return dc_senior == null ? "0.00" : dc_senior;
    }

    public void setDc_senior(String dc_senior) {
        this.dc_senior = dc_senior;
    }

    /**
     * Transaction void quantity defaults to "0", while its total uses "0.00".
     */
    public String getTrans_void_qty() {
        return trans_void_qty == null ? "0" : trans_void_qty;
    }

    public void setTrans_void_qty(String trans_void_qty) {
        this.trans_void_qty = trans_void_qty;
    }

    public String getTrans_void_total() {
        return trans_void_total == null ? "0.00" : trans_void_total;
    }

    public void setTrans_void_total(String trans_void_total) {
        this.trans_void_total = trans_void_total;
    }

    /**
     * The quantity defaults to "0.00", in the amount form, not the "0" used by trans_void_qty.
     */
    public String getItem_void_qty() {
        return item_void_qty == null ? "0.00" : item_void_qty;
    }

    public void setItem_void_qty(String item_void_qty) {
        this.item_void_qty = item_void_qty;
    }

    public String getItem_void_amount() {
        return item_void_amount == null ? "0.00" : item_void_amount;
    }

    public void setItem_void_amount(String item_void_amount) {
        this.item_void_amount = item_void_amount;
    }


    /**
     * Valid-transaction count falls back to "0".
     */
    public String getEod_no_valid_transaction() {
        return eod_no_valid_transaction == null ? "0" : eod_no_valid_transaction;
    }

    public void setEod_no_valid_transaction(String eod_no_valid_transaction) {
        this.eod_no_valid_transaction = eod_no_valid_transaction;
    }

    /**
     * Total-transaction count falls back to "0.00", in the decimal form, unlike
     * eod_no_valid_transaction.
     */
    public String getEod_no_total_transaction() {
        return eod_no_total_transaction == null ? "0.00" : eod_no_total_transaction;
    }

    public void setEod_no_total_transaction(String eod_no_total_transaction) {
        this.eod_no_total_transaction = eod_no_total_transaction;
    }

    /**
     * An unset reset counter reads as the three-character "000", not "0".
     */
    public String getReset_counter() {
        return reset_counter == null ? "000" : reset_counter;
    }

    public void setReset_counter(String reset_counter) {
        this.reset_counter = reset_counter;
    }

    /**
     * Matches getX_reading_counter: null reads as "0", and any set value, empty included, is
     * returned unchanged.
     */
    public String getZ_reading_counter() {
        return z_reading_counter == null ? "0" : z_reading_counter;
    }

    public void setZ_reading_counter(String z_reading_counter) {
        this.z_reading_counter = z_reading_counter;
    }

    /**
     * The accumulated count defaults to "0", while the accumulated total below defaults to "0.00".
     */
    public String getAccumulated_no_transaction() {
        return accumulated_no_transaction == null ? "0" : accumulated_no_transaction;
    }

    public void setAccumulated_no_transaction(String accumulated_no_transaction) {
        this.accumulated_no_transaction = accumulated_no_transaction;
    }

    public String getAccumulated_grand_total() {
        return accumulated_grand_total == null ? "0.00" : accumulated_grand_total;
    }

    public void setAccumulated_grand_total(String accumulated_grand_total) {
        this.accumulated_grand_total = accumulated_grand_total;
    }
}
