/*
 * Login helpers: a password length check, an MD5 hex digest, and reading or clearing the cached
 * "islogin" flag. Logging out also closes the given activity and opens the login screen.
 */
package com.fentenor.superstore.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fentenor.superstore.Cache;
import com.fentenor.superstore.mvvm.ui.login.LoginActivity;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LoginUtils {

    public static boolean isPasswordValid(String password) {
        // Accepts four or more characters; a null password throws.
        return password.length() > 3;
    }

    public static String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes(Charset.forName("US-ASCII")), 0, s.length());
            byte[] magnitude = digest.digest();
            BigInteger bi = new BigInteger(1, magnitude);

            // The width is twice the digest length, so leading zeros are kept and MD5 always
            // yields 32 hex characters.
            String hash = String.format("%0" + (magnitude.length << 1) + "x", bi);
            return hash;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isLoggedIn () {
        Cache cache = Cache.open();
        return cache.getBoolean("islogin");
    }

    public static void logOut(Context ctx) {
        // The flag is cleared first so a later isLoggedIn check returns false; ctx must be an
        // Activity.
        Cache.open().save("islogin", false);
        ((Activity)ctx).finish();
        Intent intent = new Intent(ctx, LoginActivity.class);
        ctx.startActivity(intent);
    }
}
