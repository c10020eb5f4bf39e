/*
 * Plain holder of public, mutable fields with no constructor logic and no checks, so any field its
 * filler does not assign stays null. Personal details, home address, ID numbers, photo and
 * signature links, store address and device data sit side by side as flat values, and serialize as
 * one flat object.
 */
package com.fentenor.superstore.mvvm.data.dto.inventoryFinancing;

/**
 * A SariFund credit application as FspCreditApplicationForm fills it from the profile and the
 * form, passes it on as JSON, and the terms screen posts it (postCa). actionFlag tags the reply.
 */
public class CreditApplicationFormData {

    public String s_id;
    public String fsp_id;
    public String fsp_name;
    public String customer_id;
    public String store_id;
    public String user_id;
    public String db_identifier;
    public String first_name;
    public String middle_name;
    public String last_name;
    public String maiden_name;
    public String birthdate;
    public String birth_place;
    public String gender;
    public String marital_status;
    public String nationality;
    public String mobile_number;
    public String email;
    public String permanent_address;
    public String house_building_number;
    public String building_street_name;
    public String barangay;
    public String city_municipality;
    public String province;
    public String zip_code;
    public String country;
    public String home_ownership_type;
    /**
     * Boxed Double, so an amount can stay null (not set) instead of defaulting to 0.0. Code that
     * unboxes it must check for null first.
     */
    public Double home_rental_amount;
    public String length_of_stay_in_years;
    public String id_type;
    public String id_number;
    public String tin;
    public String sss;
    public String id_card_front_photo_url;
    public String selfie_photo_url;
    public String store_name;
    public String store_address;
    public String store_house_building_number;
    public String store_building_street_name;
    public String store_barangay;
    public String store_city;
    public String store_city_municipality;
    public String store_province;
    public String store_zip_code;
    public String store_country;
    public String how_long_store_opened_in_years;
    public String business_ownership_type;
    /**
     * This is the same nullable Double as home_rental_amount, so unboxing a null value throws
     * NullPointerException.
     */
    public Double business_rental_amount;
    public String device_id;
    public String ip_address;
    public String ip_address_location;
    public String signature_link;
    public String actionFlag;
}
