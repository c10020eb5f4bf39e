package com.fentenor.superstore;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts the app as Android does, from
 * its launcher activity, and prints what each screen it opens shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost.installProviders();
        Intent intent = AppHost.launcherIntent();
        for (int i = 0; i < 3 && intent != null; i++) {
            Activity activity = AppHost.start(intent);
            System.out.println("== " + activity.getClass().getSimpleName());
            System.out.print(AppHost.screen(activity));
            intent = AppHost.next(activity, 10);
        }
    }
}
