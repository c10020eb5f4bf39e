/*
 * Holds a user's account, identity, address and store details as nullable public fields, and packs
 * them into an Android Parcel so the form can be handed between screens. The Parcel constructor
 * reads the 61 fields in the same order writeToParcel writes them. roles is written as a string
 * list, mobile_access as a typed value, and every other field as a single string. CREATOR rebuilds
 * instances for the platform.
 */
package com.fentenor.superstore.mvvm.data.dto.registration;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A user or profile form as the registration, profile, wallet, trusted-device and PaCredit screens
 * fill it and post it (Gson). Fields left null are left out of the JSON. actionFlag travels with
 * the request so the reply can be tagged with it.
 */
public class UserInfo implements Parcelable {

    public String _id;
    public String s_id;
    public String username;
    public String firstname;
    public String middlename;
    public String lastname;
    public String fullname;
    public String email;
    public String password;
    public String _password;
    public String position;
    /**
     * roles is the one list field. It goes through writeStringList/createStringArrayList, so a
     * null list comes back null and an empty list comes back empty.
     */
    public List<String> roles;
    public String department;
    public String company;
    public String code;
    public String isr_code;
    public String registration_code;
    public String store_id;
    public String store_name;
    public String user_id;
    public String customer_id;
    public String customer_name;
    public String owner_name;
    public String kabisig_user_id;
    public String kabisig_store_address;
    public String contact_number;
    public String phone_number;
    public String birthdate;
    public String gender;
    public String nationality;
    public String country;
    public String region;
    public String province;
    public String city;
    public String barangay;
    public String street;
    public String building_number;
    public String address;
    public String latitude;
    public String longitude;
    public String id_type;
    public String id_number;
    public String id_image;
    public String image_url;
    public String daily_revenue;
    public String amount;
    public String update;
    /**
     * mobile is text, while mobile_access next to it is a Boolean that may be null.
     */
    public String mobile;
    public Boolean mobile_access;
    public String db_identifier;
    /**
     * Copied through the Parcel like any other string, so a tagged form keeps its tag when passed
     * between screens.
     */
    public String actionFlag;
    public String kyc_status;
    public String suffix;
    public String marital_status;
    public String municipality;
    public String store_province;
    public String store_city;
    public String store_barangay;
    public String store_street_name;
    public String store_building_no;
    public String store_zip_code;

    /**
     * The no-arg constructor leaves every field null, so only the fields that get assigned carry
     * values.
     */
    public UserInfo() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected UserInfo(Parcel in) {
        // Each read below must match the write at the same position in writeToParcel. A read out
        // of step gives every following field the wrong value.
        _id = in.readString();
        s_id = in.readString();
        username = in.readString();
        firstname = in.readString();
        middlename = in.readString();
        lastname = in.readString();
        fullname = in.readString();
        email = in.readString();
        password = in.readString();
        _password = in.readString();
        position = in.readString();
        // Reads the count that writeStringList wrote, then that many strings. A count of -1 yields
        // null.
        roles = in.createStringArrayList();
        department = in.readString();
        company = in.readString();
        code = in.readString();
        isr_code = in.readString();
        registration_code = in.readString();
        store_id = in.readString();
        store_name = in.readString();
        user_id = in.readString();
        customer_id = in.readString();
        customer_name = in.readString();
        owner_name = in.readString();
        kabisig_user_id = in.readString();
        kabisig_store_address = in.readString();
        contact_number = in.readString();
        phone_number = in.readString();
        birthdate = in.readString();
        gender = in.readString();
        nationality = in.readString();
        country = in.readString();
        region = in.readString();
        province = in.readString();
        city = in.readString();
        barangay = in.readString();
        street = in.readString();
        building_number = in.readString();
        address = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        id_type = in.readString();
        id_number = in.readString();
        id_image = in.readString();
        image_url = in.readString();
        daily_revenue = in.readString();
        amount = in.readString();
        update = in.readString();
        mobile = in.readString();
        // readValue returns null, Boolean.TRUE or Boolean.FALSE, as writeValue tagged it. The cast
        // matches only because a Boolean is what gets written at this position.
        mobile_access = (Boolean) in.readValue(Boolean.class.getClassLoader());
        db_identifier = in.readString();
        actionFlag = in.readString();
        kyc_status = in.readString();
        suffix = in.readString();
        marital_status = in.readString();
        municipality = in.readString();
        store_province = in.readString();
        store_city = in.readString();
        store_barangay = in.readString();
        store_street_name = in.readString();
        store_building_no = in.readString();
        // store_zip_code is the last value read. A new field appended after it here and after its
        // write keeps every earlier position unchanged.
        store_zip_code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(s_id);
        dest.writeString(username);
        dest.writeString(firstname);
        dest.writeString(middlename);
        dest.writeString(lastname);
        dest.writeString(fullname);
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(_password);
        dest.writeString(position);
        // Writes -1 for a null list, otherwise the size followed by each string. Null entries
        // inside the list are kept as null.
        dest.writeStringList(roles);
        dest.writeString(department);
        dest.writeString(company);
        dest.writeString(code);
        dest.writeString(isr_code);
        dest.writeString(registration_code);
        dest.writeString(store_id);
        dest.writeString(store_name);
        dest.writeString(user_id);
        dest.writeString(customer_id);
        dest.writeString(customer_name);
        dest.writeString(owner_name);
        dest.writeString(kabisig_user_id);
        dest.writeString(kabisig_store_address);
        dest.writeString(contact_number);
        dest.writeString(phone_number);
        dest.writeString(birthdate);
        dest.writeString(gender);
        dest.writeString(nationality);
        dest.writeString(country);
        dest.writeString(region);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(barangay);
        dest.writeString(street);
        dest.writeString(building_number);
        dest.writeString(address);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(id_type);
        dest.writeString(id_number);
        dest.writeString(id_image);
        dest.writeString(image_url);
        dest.writeString(daily_revenue);
        dest.writeString(amount);
        dest.writeString(update);
        dest.writeString(mobile);
        // writeValue keeps null apart from false, which a plain int of 0 or 1 could not do.
        dest.writeValue(mobile_access);
        dest.writeString(db_identifier);
        dest.writeString(actionFlag);
        dest.writeString(kyc_status);
        dest.writeString(suffix);
        dest.writeString(marital_status);
        dest.writeString(municipality);
        dest.writeString(store_province);
        dest.writeString(store_city);
        dest.writeString(store_barangay);
        dest.writeString(store_street_name);
        dest.writeString(store_building_no);
        dest.writeString(store_zip_code);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing in the Parcel is a file descriptor.
        return 0;
    }

    /**
     * The platform looks up this exact public static final field to recreate UserInfo from a
     * Parcel.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new UserInfo[size];
        }
    };
}
