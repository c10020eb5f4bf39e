/*
 * Holds one order or entry as text fields, two nullable Double totals, and lists of products and
 * promos, and packs into an Android Parcel to pass between screens. The Parcel constructor and
 * writeToParcel must handle the fields in the same order with matching calls, because a Parcel
 * keeps no names. One read out of step shifts every later value. CREATOR is what the platform uses
 * to rebuild the object and arrays of it.
 */
package com.fentenor.superstore.mvvm.data.dto.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentenor.superstore.mvvm.data.dto.promo.Promo;

import java.util.List;

/**
 * A sales order or entry as the PaCoins, promo, utang and SariFund screens read it from j_return
 * (Moshi), and as a sales entry draft is stored (Gson) for the drafts list to reopen. Amounts the
 * lists only show stay text; the promo totals are compared, so they are numbers.
 */
public class SOWithProduct implements Parcelable {

    public String _api;
    public String _status;
    public String _type;
    public String draft_type;
    public String user_id;
    public String dated_at;
    public String created_at;
    public String customer_id;
    public String customer_code;
    public String customer_name;
    public String company_name;
    public String sales_type2;
    public String sales_entry_number;
    public String sales_order_number;
    public String document;
    public String document_id;
    public String document_number;
    public String discount_type;
    public String total_loan;
    public String total_voucher;
    public String total_loyalty;
    public String billing_amount;
    /**
     * Boxed so that a missing total stays null instead of 0.0. Code comparing it must check for
     * null before unboxing.
     */
    public Double total_promo_discount;
    public Double total_promo_voucher;
    public List<ProductDetails> product_details;
    public List<Promo> promos;

    public SOWithProduct() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected SOWithProduct(Parcel in) {
        _api = in.readString();
        _status = in.readString();
        _type = in.readString();
        draft_type = in.readString();
        user_id = in.readString();
        dated_at = in.readString();
        created_at = in.readString();
        customer_id = in.readString();
        customer_code = in.readString();
        customer_name = in.readString();
        company_name = in.readString();
        sales_type2 = in.readString();
        sales_entry_number = in.readString();
        sales_order_number = in.readString();
        document = in.readString();
        document_id = in.readString();
        document_number = in.readString();
        discount_type = in.readString();
        total_loan = in.readString();
        total_voucher = in.readString();
        total_loyalty = in.readString();
        billing_amount = in.readString();
        // readValue pairs with writeValue, which tags the value's type, so a null Double comes
        // back as null. readDouble has no way to return null.
        total_promo_discount = (Double) in.readValue(Double.class.getClassLoader());
        total_promo_voucher = (Double) in.readValue(Double.class.getClassLoader());
        // Rebuilds each element with ProductDetails.CREATOR. A list written as null is read back
        // as null, not as an empty list.
        product_details = in.createTypedArrayList(ProductDetails.CREATOR);
        promos = in.createTypedArrayList(Promo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_api);
        dest.writeString(_status);
        dest.writeString(_type);
        dest.writeString(draft_type);
        dest.writeString(user_id);
        dest.writeString(dated_at);
        dest.writeString(created_at);
        dest.writeString(customer_id);
        dest.writeString(customer_code);
        dest.writeString(customer_name);
        dest.writeString(company_name);
        dest.writeString(sales_type2);
        dest.writeString(sales_entry_number);
        dest.writeString(sales_order_number);
        dest.writeString(document);
        dest.writeString(document_id);
        dest.writeString(document_number);
        dest.writeString(discount_type);
        dest.writeString(total_loan);
        dest.writeString(total_voucher);
        dest.writeString(total_loyalty);
        dest.writeString(billing_amount);
        // writeValue is used instead of writeDouble because writeDouble would unbox and throw on a
        // null total.
        dest.writeValue(total_promo_discount);
        dest.writeValue(total_promo_voucher);
        // Each element writes itself through its own writeToParcel, so the element type must match
        // the CREATOR used on read.
        dest.writeTypedList(product_details);
        dest.writeTypedList(promos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this public static final field named CREATOR to rebuild SOWithProduct
     * from a Parcel.
     */
    public static final Creator<SOWithProduct> CREATOR = new Creator<SOWithProduct>() {
        @Override
        public SOWithProduct createFromParcel(Parcel in) {
            return new SOWithProduct(in);
        }

        @Override
        public SOWithProduct[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill.
            return new SOWithProduct[size];
        }
    };
}
