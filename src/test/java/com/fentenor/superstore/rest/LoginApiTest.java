package com.fentenor.superstore.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.fentenor.businesspack_db.model.LoginResponse;
import com.fentenor.businesspack_db.model.SettingsConfig;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.utils.GeneralUtils;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * The login screen's calls (mvvm/ui/login/LoginActivity, not yet in the build): the access code
 * fetches the company config, whose url and db_identifier go to Constants; then mobileuserlogin.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginApiTest {

    private static StandIn standIn;

    @BeforeClass
    public static void startServer() throws Exception {
        standIn = new StandIn();
        System.setProperty(Constants.CONFIG_URL_PROPERTY, standIn.url);
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(Constants.CONFIG_URL_PROPERTY);
        standIn.close();
    }

    private LoginResponse login(String username, String passwords) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Gson gson = new Gson();
        HashMap<String, Object> config = ApiClient.getClient(null, activity, "", "").create(ApiInterface.class)
                .getAuthenticate("demo", new HashMap<>()).execute().body();
        SettingsConfig sc = gson.fromJson(gson.toJson(config), SettingsConfig.class);
        Constants.setDbIdentifier(sc.db_identifier);
        Constants.setDevelopmentUrl(sc.url);

        HashMap<String, String> paramObject = new HashMap<>();
        paramObject.put("username", username);
        paramObject.put("password", GeneralUtils.md5(passwords));
        paramObject.put("plain_password", passwords);
        paramObject.put("imei", "device-1");
        paramObject.put("forcelogin", "true");
        paramObject.put("db_identifier", Constants.getDbIdentifier());
        paramObject.put("app_version", GeneralUtils.getVersionName(activity));
        return ApiClient.getClient("", activity).create(ApiInterface.class).login(paramObject).execute().body();
    }

    @Test
    public void rightPasswordGivesTheSessionAndWrongOneTheServersAlert() throws Exception {
        LoginResponse ok = login("owner", "owner123");
        assertEquals(standIn.url, Constants.getDevelopmentUrl());
        assertEquals("1", ok.getStatus());
        assertNull(ok.getAlert());
        assertEquals("U-1", ok.getUser_id());
        assertEquals("owner", ok.getUsername());
        assertFalse(ok.getMobile_token().isEmpty());

        // The screen toasts the alert and goes no further.
        LoginResponse refused = login("owner", "owner124");
        assertEquals("Invalid username or password.", refused.getAlert());
        assertEquals("0", refused.getStatus());
    }
}
