/*
 * Robolectric test that attaches the sample payment fragment to a login activity, clicks its four
 * buttons and waits until four log messages starting with REPONSE have been seen. A Timber tree
 * collects those messages into a thread-safe list, and the test drains the main looper between
 * short sleeps until all four arrive or the wait runs out. The session records errors, so the test
 * also expects that list to stay empty.
 */
package com.fentenor.superstore.fragment.asample_payment_qr

import android.os.Looper
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.Session
import com.fentenor.superstore.mvvm.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

/** The sample e-pay screen: each of its four buttons signs its request and sends it to the e-pay API. */
@RunWith(RobolectricTestRunner::class)
class SampQrGenTest {

    @Test
    fun eachButtonSendsItsSignedRequest() {
        // Copy-on-write list, so a log call on another thread and the size check on the test
        // thread don't race.
        val replies = CopyOnWriteArrayList<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (message.startsWith("REPONSE")) replies.add(message)
            }
        }
        Session.catchingErrors().use { session ->
            Constants.setDevelopmentUrl(session.standIn.url)
            val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            val page = SampQrGen()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            // Planted only after the fragment is attached, so log lines from building the activity
            // are not counted.
            Timber.plant(tree)
            for (button in listOf(R.id.bSubmit, R.id.bReconfirm, R.id.bCancel, R.id.bRefund)) {
                page.requireView().findViewById<android.view.View>(button).performClick()
            }
            // At most 200 rounds of 50 ms, about 10 seconds, draining the main looper each round
            // so posted callbacks run; it stops as soon as the fourth reply is in.
            for (i in 0 until 200) {
                if (replies.size == 4) break
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            // Uprooted before the assertions, so a failing assertion doesn't leave the tree
            // planted for other tests.
            Timber.uproot(tree)
            assertEquals(4, replies.size) // the e-pay API answered each of the four requests
            assertEquals(listOf<Throwable>(), session.errors)
        }
    }
}
