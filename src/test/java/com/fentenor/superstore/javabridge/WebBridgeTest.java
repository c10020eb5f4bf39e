/*
 * A Robolectric test that, on a staging company code, the drawer's super-admin entry is visible
 * and starts the WebBridge activity, whose WebView then loads its page. Intents started during
 * login are drained first, then WebBridge is built from the intent the click starts and the test
 * waits until the WebView reports a loaded URL.
 */
package com.fentenor.superstore.javabridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** On a staging company code the drawer's super-admin entry opens the wallet web tools. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    @Test
    public void stagingSuperAdminOpensTheWebTools() throws Exception {
        try (Session session = new Session()) {
            // The company code is set before login, since the entry's visibility is read from it.
            session.code = "demostaging";
            Main2Activity main = session.main("owner", "owner123");
            assertEquals(View.VISIBLE, main.findViewById(R.id.nav_superadmin).getVisibility());
            // Camera and storage permissions are held before the click, so the web tools start
            // with them granted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
            while (shadowOf(main).getNextStartedActivity() != null) ;
            main.findViewById(R.id.nav_superadmin).performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(WebBridge.class.getName(), open.getComponent().getClassName());
            WebBridge bridge = Robolectric.buildActivity(WebBridge.class, open).setup().get();
            WebView page = bridge.findViewById(R.id.webView);
            Ui.until(() -> shadowOf(page).getLastLoadedUrl() != null);
            assertEquals("https://wallet-app.example/", shadowOf(page).getLastLoadedUrl());
        }
    }
}
