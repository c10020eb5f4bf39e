package com.fentenor.superstore.utils;

import com.fentenor.superstore.R;

/**
 * Grades a new password. It is INCOMPLETE until it has 8 or more characters with a capital
 * letter, a small letter and a digit; a complete one is STRONG with a symbol or 12 or more
 * characters, MEDIUM otherwise. msg is the label shown under the field; the screens accept the
 * password only when that label does not say "incomplete".
 */
public enum PasswordStrength {
    INCOMPLETE(R.string.password_strength_incomplete),
    MEDIUM(R.string.password_strength_medium),
    STRONG(R.string.password_strength_strong);

    private final int msg;

    PasswordStrength(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }

    public static PasswordStrength calculate(String password) {
        boolean upper = false, lower = false, digit = false, symbol = false;
        for (char c : password.toCharArray()) {
            if (Character.isUpperCase(c)) upper = true;
            else if (Character.isLowerCase(c)) lower = true;
            else if (Character.isDigit(c)) digit = true;
            else if (!Character.isWhitespace(c)) symbol = true;
        }
        if (password.length() < 8 || !upper || !lower || !digit) return INCOMPLETE;
        return symbol || password.length() >= 12 ? STRONG : MEDIUM;
    }
}
