/*
 * Carries one store owner's profile as nullable public fields, read from JSON and passed between
 * Android components as a Parcel. The Parcel constructor and writeToParcel walk the fields in the
 * same fixed order. Text uses readString/writeString, the Boolean uses readValue/writeValue, and
 * the nested business address uses readParcelable/writeParcelable, so null survives the trip for
 * every field. CREATOR is the entry point the platform calls to rebuild a Profile or allocate an
 * array of them.
 */
package com.fentenor.superstore.mvvm.data.dto.profile;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * The store owner's profile as the profile, KYC, SariFund, KPI and asset screens read it from
 * j_return, from the decrypted customer_details, or from the web app's reply (Moshi). Keys absent
 * from the payload leave their field null (address: empty, as the asset report reads it from a
 * profile never filled). customer_details holds the encrypted profile JSON.
 */
public class Profile implements Parcelable {

    @Nullable public String customer_id;
    @Nullable public String store_id;
    @Nullable public String code;
    @Nullable public String username;
    @Nullable public String registration_code;
    @Nullable public String registration_type;
    @Nullable public String firstname;
    @Nullable public String middlename;
    @Nullable public String lastname;
    @Nullable public String owner;
    @Nullable public String owner_name;
    @Nullable public String customer_name;
    @Nullable public String store_name;
    /**
     * birthdate and birthday are separate fields carried independently, and this class never
     * copies one into the other.
     */
    @Nullable public String birthdate;
    @Nullable public String birthday;
    @Nullable public String gender;
    @Nullable public String marital_status;
    @Nullable public String nationality;
    @Nullable public String email;
    @Nullable public String contact_number;
    @Nullable public String phone_number;
    /**
     * The "" default applies only to objects built by the no-arg constructor. The Parcel
     * constructor overwrites it with whatever was written, including null.
     */
    @Nullable public String address = "";
    @Nullable public String building_number;
    @Nullable public String street;
    @Nullable public String street_address;
    @Nullable public String barangay;
    @Nullable public String city;
    @Nullable public String municipality;
    @Nullable public String province;
    @Nullable public String postal;
    @Nullable public String business_building_no;
    @Nullable public String business_street_address;
    @Nullable public String business_barangay;
    @Nullable public String business_city;
    @Nullable public String business_province;
    @Nullable public String business_postal;
    /**
     * This is a nested Parcelable, so a null value here is written and read back as null.
     */
    @Nullable public BusinessAddressInfo business_address_info;
    @Nullable public String distributor;
    @Nullable public String distributor_code;
    @Nullable public String id_type;
    @Nullable public String id_number;
    @Nullable public String tin;
    @Nullable public String sss;
    @Nullable public String uploaded_id_url;
    @Nullable public String selfie_url;
    @Nullable public String kyc_status;
    @Nullable public String kyc_remarks;
    @Nullable public Boolean is_kyc_pin;
    @Nullable public String pin_code;
    /**
     * Stored as given: this class neither encrypts nor decrypts the value, so it holds whatever
     * string was placed in it.
     */
    @Nullable public String customer_details;

    public Profile() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected Profile(Parcel in) {
        // This order must mirror writeToParcel line for line. Adding a field means inserting its
        // read and its write at the same position in both methods.
        customer_id = in.readString();
        store_id = in.readString();
        code = in.readString();
        username = in.readString();
        registration_code = in.readString();
        registration_type = in.readString();
        firstname = in.readString();
        middlename = in.readString();
        lastname = in.readString();
        owner = in.readString();
        owner_name = in.readString();
        customer_name = in.readString();
        store_name = in.readString();
        birthdate = in.readString();
        birthday = in.readString();
        gender = in.readString();
        marital_status = in.readString();
        nationality = in.readString();
        email = in.readString();
        contact_number = in.readString();
        phone_number = in.readString();
        address = in.readString();
        building_number = in.readString();
        street = in.readString();
        street_address = in.readString();
        barangay = in.readString();
        city = in.readString();
        municipality = in.readString();
        province = in.readString();
        postal = in.readString();
        business_building_no = in.readString();
        business_street_address = in.readString();
        business_barangay = in.readString();
        business_city = in.readString();
        business_province = in.readString();
        business_postal = in.readString();
        // The BusinessAddressInfo class loader lets the Parcel resolve the class named in the data
        // and use its CREATOR.
        business_address_info = in.readParcelable(BusinessAddressInfo.class.getClassLoader());
        distributor = in.readString();
        distributor_code = in.readString();
        id_type = in.readString();
        id_number = in.readString();
        tin = in.readString();
        sss = in.readString();
        uploaded_id_url = in.readString();
        selfie_url = in.readString();
        kyc_status = in.readString();
        kyc_remarks = in.readString();
        // readValue restores null, true or false to match writeValue, so is_kyc_pin keeps all
        // three states.
        is_kyc_pin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        pin_code = in.readString();
        customer_details = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customer_id);
        dest.writeString(store_id);
        dest.writeString(code);
        dest.writeString(username);
        dest.writeString(registration_code);
        dest.writeString(registration_type);
        dest.writeString(firstname);
        dest.writeString(middlename);
        dest.writeString(lastname);
        dest.writeString(owner);
        dest.writeString(owner_name);
        dest.writeString(customer_name);
        dest.writeString(store_name);
        dest.writeString(birthdate);
        dest.writeString(birthday);
        dest.writeString(gender);
        dest.writeString(marital_status);
        dest.writeString(nationality);
        dest.writeString(email);
        dest.writeString(contact_number);
        dest.writeString(phone_number);
        dest.writeString(address);
        dest.writeString(building_number);
        dest.writeString(street);
        dest.writeString(street_address);
        dest.writeString(barangay);
        dest.writeString(city);
        dest.writeString(municipality);
        dest.writeString(province);
        dest.writeString(postal);
        dest.writeString(business_building_no);
        dest.writeString(business_street_address);
        dest.writeString(business_barangay);
        dest.writeString(business_city);
        dest.writeString(business_province);
        dest.writeString(business_postal);
        // flags are passed through so the nested object sees the same write context as this one.
        dest.writeParcelable(business_address_info, flags);
        dest.writeString(distributor);
        dest.writeString(distributor_code);
        dest.writeString(id_type);
        dest.writeString(id_number);
        dest.writeString(tin);
        dest.writeString(sss);
        dest.writeString(uploaded_id_url);
        dest.writeString(selfie_url);
        dest.writeString(kyc_status);
        dest.writeString(kyc_remarks);
        // writeValue tags the Boolean's type and writes a null marker for null, so an unset flag
        // stays distinct from false.
        dest.writeValue(is_kyc_pin);
        dest.writeString(pin_code);
        dest.writeString(customer_details);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This must stay a public static final field named CREATOR, because the platform reads it to
     * rebuild Profile instances.
     */
    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        @Override
        public Profile[] newArray(int size) {
            // Returns a fresh array of nulls of the requested length.
            return new Profile[size];
        }
    };
}
