package com.fentenor.superstore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts the app as Android does, from
 * its launcher activity, against the stand-in server, logs in as owner through its screens and
 * prints what each screen it opens shows, up to Main2Activity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        try (Session session = new Session()) {
            session.print = true;
            session.login("owner", "owner123");
            session.main();
        }
    }
}
