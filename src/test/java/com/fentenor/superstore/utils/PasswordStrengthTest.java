package com.fentenor.superstore.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The levels the password screens accept or refuse, by the label they read. */
@RunWith(RobolectricTestRunner.class)
public class PasswordStrengthTest {

    @Test
    public void levelsAndTheLabelTheScreensCheck() {
        assertEquals(PasswordStrength.INCOMPLETE, PasswordStrength.calculate("Abc123"));      // short
        assertEquals(PasswordStrength.INCOMPLETE, PasswordStrength.calculate("abcdefg123"));  // no capital
        assertEquals(PasswordStrength.INCOMPLETE, PasswordStrength.calculate("Abcdefghij"));  // no digit
        assertEquals(PasswordStrength.MEDIUM, PasswordStrength.calculate("Abcdefg1"));
        assertEquals(PasswordStrength.STRONG, PasswordStrength.calculate("Abcdefg1!"));
        assertEquals(PasswordStrength.STRONG, PasswordStrength.calculate("Abcdefghijk1"));

        // The screens accept a password only when its label does not say "incomplete".
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context.getString(PasswordStrength.INCOMPLETE.getMsg()).toLowerCase().contains("incomplete"));
        assertFalse(context.getString(PasswordStrength.MEDIUM.getMsg()).toLowerCase().contains("incomplete"));
        assertFalse(context.getString(PasswordStrength.STRONG.getMsg()).toLowerCase().contains("incomplete"));
    }
}
