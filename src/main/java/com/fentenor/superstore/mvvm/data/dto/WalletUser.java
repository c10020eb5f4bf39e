package com.fentenor.superstore.mvvm.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The wallet account in a wallet login or repayment reply ("user"); the screens keep its
 * accountNumber in the cache.
 */
public class WalletUser implements Parcelable {

    public String accountNumber;

    public WalletUser() {
    }

    protected WalletUser(Parcel in) {
        accountNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WalletUser> CREATOR = new Creator<WalletUser>() {
        @Override
        public WalletUser createFromParcel(Parcel in) {
            return new WalletUser(in);
        }

        @Override
        public WalletUser[] newArray(int size) {
            return new WalletUser[size];
        }
    };
}
