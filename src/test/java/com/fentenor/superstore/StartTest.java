package com.fentenor.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.activity.DbMigrationActivity;
import com.fentenor.superstore.fragment.dashboard.DashboardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The start path from the launcher: GetStarted, company code (a blank and a wrong one are told), login, the master-data download
 * after login, then Main2Activity with its dashboard; after an update of the app, the DB migration.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void ownerLogsInFromTheLauncherAndLandsOnTheDashboardWithTheDownloadedData() throws Exception {
        try (Session session = new Session()) {
            Activity codes = session.codeScreen();
            codes.findViewById(R.id.btnRegister).performClick();
            // An empty code is checked before any request, so the toast is already there right
            // after the click; the wrong code below needs the server's reply, so it is polled with
            // Ui.until.
            assertEquals("No Company code indicated.", ShadowToast.getTextOfLatestToast());
            ((EditText) codes.findViewById(R.id.access_code)).setText("nosuch");
            codes.findViewById(R.id.btnRegister).performClick();
            Ui.until(() -> "Invalid code.".equals(ShadowToast.getTextOfLatestToast()));
            // This reuses the same code screen, so the login starts from the state left by the two
            // failed tries.
            session.login(codes, "owner", "owner123");
            Main2Activity main = session.main();

            Fragment shown = Ui.current(main);
            assertTrue(shown instanceof DashboardFragment && shown.isVisible());
            assertTrue(Ui.text(main.findViewById(R.id.tvstoreOwner)).contains("Olive Owner")); // the drawer's header
            // Opens the app's own DB for the store's MPID, as it was filled by the download in
            // session.main().
            DBHelper db = DBHelper.getInstance(Constants.getMPID(), main);
            assertEquals(1, db.getCount("settings_config"));
            // seed.json: the store's three customers
            assertEquals(3, db.getCount("customerinstore"));
            assertEquals("Aling Nena Store", db.getCustomerCode("CUST-001").getCustomer_name());

            // an update of the app finds the DB of the version before; the start upgrades it
            // and opens the migration screen, which goes on to the dashboard
            db.close();
            SQLiteDatabase old = SQLiteDatabase.openDatabase(main.getDatabasePath("pack.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            old.setVersion(45);
            old.close();
            // This launches from the launcher again, in the same process with the same DB and
            // Cache, and waits up to 120 seconds for the screen it opens.
            Intent next = session.run(AppHost.start(AppHost.launcherIntent()), 120);
            assertEquals(DbMigrationActivity.class.getName(), next.getComponent().getClassName());
            // This starts the migration screen and gives it 10 seconds to open Main2Activity.
            assertEquals(Main2Activity.class.getName(), session.run(AppHost.start(next), 10).getComponent().getClassName());
        }
    }

    @Test
    public void aCodeTheServerCannotBeReachedForIsToldInsteadOfWaitingForever() throws Exception {
        try (Session session = new Session()) {
            Activity codes = session.codeScreen();
            int nothingListens;
            // Port 0 gets a free port from the OS; closing the socket leaves that port with no
            // listener, so requests to it are refused.
            try (ServerSocket socket = new ServerSocket(0)) {
                nothingListens = socket.getLocalPort();
            }
            // This overrides the URL Session set, and Session.close() clears the property
            // afterwards.
            System.setProperty(Constants.CONFIG_URL_PROPERTY, "http://127.0.0.1:" + nothingListens + "/");
            ((EditText) codes.findViewById(R.id.access_code)).setText("demo");
            codes.findViewById(R.id.btnRegister).performClick();
            String told = codes.getString(R.string.please_check_connection);
            Ui.until(() -> told.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void aMigrationStepThatCannotReadItsScriptRunsAgainAtTheNextStart() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Cache cache = Cache.getInstance(app);
        cache.save("is_db_updated", false); // as SplashActivity leaves it when it opens the migration
        DbMigrationActivity migration = Robolectric.buildActivity(DbMigrationActivity.class).get();

        // runBlocking runs the suspend function to its end on the test thread, and step is the
        // continuation it is handed.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, step) -> migration.migrateDb(app, 0, 30, step));

        assertTrue(cache.getBoolean("is_db_updated"));
    }
}
