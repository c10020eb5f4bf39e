/*
 * One test installs the app's providers through AppHost.installProviders and points
 * FIREBASE_STORAGE_EMULATOR_HOST at the StandIn's port. It writes a SQL insert into the StandIn's
 * file storage. The push payload's storageRef names that script. The test runs downloadDbScript,
 * idles the main looper until the returned task completes, and checks that the principal table
 * holds the inserted name. The property is cleared in finally, so later tests are not redirected.
 */
package com.fentenor.superstore.avisoserver

import android.os.Looper
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Constants
import com.fentenor.superstore.rest.StandIn
import com.google.gson.Gson
import com.ibm.cloud.eventnotifications.destination.android.ENSimplePushNotification
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/**
 * A push carrying a DB update: the script it names is fetched from the stand-in's storage and run
 * on the local DB (downloadDbScript; nothing in the tree calls it, so it is called here with the
 * message the way AvisoFirebaseService.onMessageReceived wraps a push's data).
 */
@RunWith(RobolectricTestRunner::class)
class DbScriptPushTest {

    @Test
    fun dbUpdatePushRunsTheServersScriptOnTheLocalDb() {
        // installProviders is not public, so it is found by reflection and made accessible. invoke
        // with a null target works only for a static method.
        val install = Class.forName("com.fentenor.superstore.AppHost").getDeclaredMethod("installProviders")
        install.isAccessible = true
        install.invoke(null)
        StandIn().use { standIn ->
            System.setProperty("FIREBASE_STORAGE_EMULATOR_HOST", "127.0.0.1:${standIn.port}")
            try {
                // The path is the bucket directory followed by the storageRef from the payload,
                // "updates/principal.sql".
                val script = standIn.files.resolve("superstore-local.appspot.com/updates/principal.sql")
                Files.createDirectories(script.parent)
                Files.write(script, ("INSERT INTO principal (json, principal_id, principal_code, principal_name) VALUES " +
                        "('{\"principal_id\":\"P-9\",\"principal\":\"Pushed Foods\"}', 'P-9', 'PF', 'Pushed Foods')\n").toByteArray())
                val context = RuntimeEnvironment.getApplication()

                val data = mapOf("flag" to "db_script", "storageRef" to "updates/principal.sql", "onReceive" to "", "onSuccess" to "")
                // The data map goes in as a JSON string under "payload", and the wrapper is
                // round-tripped through Gson to fill an ENSimplePushNotification.
                val wrapped = hashMapOf("url" to "", "payload" to Gson().toJson(data), "actionName" to "")
                val message = Gson().fromJson(Gson().toJson(wrapped), ENSimplePushNotification::class.java)

                // runBlocking runs the suspending call, which returns a task that completes later.
                val task = runBlocking { downloadDbScript(context, message) }
                // Up to 200 rounds of idling with 50 ms sleeps allow about 10 seconds for the task
                // to complete.
                for (i in 0 until 200) {
                    shadowOf(Looper.getMainLooper()).idle()
                    if (task.isComplete) break
                    Thread.sleep(50)
                }
                // One last idle runs callbacks posted as the task completed.
                shadowOf(Looper.getMainLooper()).idle()

                // Reads principals through DBHelper on the database named by Constants.getMPID().
                val names = DBHelper.getInstance(Constants.getMPID(), context).principal.map { it.principal_name }
                assertTrue(names.contains("Pushed Foods"))
            } finally {
                System.clearProperty("FIREBASE_STORAGE_EMULATOR_HOST")
            }
        }
    }
}
