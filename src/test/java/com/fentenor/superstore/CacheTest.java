/*
 * Checks the Cache's session keys from two sides. The first test writes them the way a login
 * would, through the instance for the application, and reads them back through Cache.open() and
 * Cache.open("user"). forceLogout must then clear the login flag and the token, keep the user id
 * and start the get-started screen. The second test sets the login flag and expects
 * LoginUtils.logOut to make isLoggedIn false and to start LoginActivity.
 */
package com.fentenor.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.fentenor.superstore.mvvm.ui.login.LoginActivity;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The login's session is kept for every reader of the Cache and ended by forceLogout or logOut. */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    @Test
    public void keepsASessionAndForceLogoutClearsIt() {
        Application app = RuntimeEnvironment.getApplication();
        Cache cache = Cache.getInstance(app);
        // A fresh application has no token and no policy yet, so both reads return null rather
        // than empty values.
        assertNull(cache.getString(Cache.CACHE_TOKEN));
        assertNull(cache.getPolicy());

        // as the login screens save it
        cache.save("islogin", true);
        cache.save("mobile_token", "tok-1");
        cache.save("user_id", "U7");
        // The policy is stored as a JSON array of two objects; getPolicy parses it into a list, so
        // its size is 2 and index 0 holds sales_man.
        cache.save("policy", "[{\"sales_man\":\"true\"},{\"instore\":\"true\"}]");

        // services and screens read it through open() and open("user")
        assertTrue(Cache.open().getBoolean("islogin"));
        assertEquals("tok-1", Cache.open("user").getString(Cache.CACHE_TOKEN));
        assertEquals("U7", Cache.open().getString(Cache.CACHE_USER_ID));
        assertEquals(2, Cache.open("user").getPolicy().size());
        assertEquals("true", Cache.open("user").getPolicy().get(0).getSales_man());

        GeneralUtils.forceLogout(app);

        assertFalse(Cache.open().getBoolean("islogin"));
        assertEquals("", Cache.open().getString(Cache.CACHE_TOKEN));
        // forceLogout blanks the token to an empty string but leaves the user id in place.
        assertEquals("U7", Cache.open().getString(Cache.CACHE_USER_ID));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.fentenor.superstore.mvvm.ui.getStarted.GetStartedActivity", next.getComponent().getClassName());
    }

    @Test
    public void logOutEndsTheSession() {
        Cache.getInstance(RuntimeEnvironment.getApplication()).save("islogin", true);
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();

        LoginUtils.logOut(screen);

        assertFalse(LoginUtils.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
