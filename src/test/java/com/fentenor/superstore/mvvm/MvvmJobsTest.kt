/*
 * Runs end-to-end Robolectric tests: each one logs in through Session, attaches a Main2Activity
 * section, drives the resulting screens by clicks, and then reads back what the server at
 * session.standIn.url stored. logIn fills session and main2, and host uses both. host also keeps
 * the Intent that was started in opened, which the OTP test later hands back to main2 along with
 * the page's result, so logIn must run before host. Each test ends by asserting that
 * session.errors is empty. stop closes the session after every test and prints any errors it
 * collected.
 */
package com.fentenor.superstore.mvvm

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.Session
import com.fentenor.superstore.Ui
import com.fentenor.superstore.mvvm.ui.MainActivity
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetManagement
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetReportAssignPage
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetSelection
import com.fentenor.superstore.mvvm.ui.kpiDashboard.reach.KpiReach
import com.fentenor.superstore.mvvm.ui.promo.ValidateOTPPage
import com.fentenor.superstore.targets_achievements.TargetsAchievements
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/**
 * Jobs of the mvvm screens and the dashboard sections, from a login through the app's screens:
 * KPI dashboard, trusting the device by OTP, asset reports and targets and
 * achievements.
 */
@RunWith(RobolectricTestRunner::class)
class MvvmJobsTest {

    private lateinit var session: Session
    private lateinit var main2: Main2Activity
    /**
     * Holds the Intent Main2Activity started for the mvvm host, kept so a result can later be
     * delivered to main2 against that same Intent.
     */
    private lateinit var opened: android.content.Intent

    private fun logIn(user: String, password: String) {
        session = Session.catchingErrors()
        main2 = session.main(user, password)
    }

    @After
    fun stop() {
        session.close()
        // The errors are printed rather than asserted here, since each test asserts the list is
        // empty itself.
        session.errors.forEach { it.printStackTrace(System.out) }
    }

    /** Main2Activity's section [number] opens the mvvm host MainActivity; returns it. */
    private fun host(number: Int): MainActivity {
        // Attaching the section number is what makes Main2Activity start the host; the tests here
        // use sections 80, 90 and 72.
        main2.onSectionAttached(number)
        // The !! fails the test if running main2 yields no started Intent for the section.
        opened = session.run(main2, 5)!!
        return session.host(opened).also { session.run(it, 3) }
    }

    /**
     * The last visible fragment is taken as the current page, because pages added later come after
     * earlier ones in the fragment list. last throws if no fragment is visible.
     */
    private fun top(activity: androidx.fragment.app.FragmentActivity): Fragment =
        activity.supportFragmentManager.fragments.last { it.isVisible }

    /**
     * Names the condition "a toast with exactly this text was shown".
     */
    private fun toasted(text: String) = Ui.until { ShadowToast.showedToast(text) }

    @Test
    fun kpiDashboardShowsTheStoresReachedUnderTheChosenPrincipal() {
        logIn("owner", "owner123")
        val host = host(80)

        // The page is found by type, and single fails if there are zero or several KpiReach
        // fragments.
        val reach = host.supportFragmentManager.fragments.filterIsInstance<KpiReach>().single()
        val list = reach.requireView().findViewById<RecyclerView>(R.id.kpi_recyclerview)
        // childCount stays 0 until the RecyclerView has been laid out, which is why the condition
        // lays it out before each check.
        Ui.until { Ui.layout(list); list.childCount > 0 }
        // seed.json: the store's KPI 3 (stores reached) with its two customers
        val card = list.getChildAt(0)
        assertEquals("Stores reached", card.findViewById<TextView>(R.id.tv_kpi_title).text.toString())
        assertEquals("Total Sari-Sari Stores: ", card.findViewById<TextView>(R.id.tv_kpi_total_desc).text.toString())
        // The count of stores reached is shown as text, so it is compared as the string "2".
        assertEquals("2", card.findViewById<TextView>(R.id.tv_kpi_total_buying).text.toString())
        assertEquals(listOf<Throwable>(), session.errors)
    }

    @Test
    fun theDeviceIsTrustedWithTheOtpSentToTheStoresEmail() {
        logIn("owner", "owner123") // a store whose download saves no phone number
        val host = host(90)
        // Section 90 shows ValidateOTPPage directly as the host's top page.
        val page = top(host) as ValidateOTPPage

        page.requireView().findViewById<View>(R.id.resendBtn).performClick()
        // The resend click opens a dialog for choosing where the code goes; it is the most recent
        // dialog.
        val dialog = ShadowDialog.getLatestDialog()
        val mail = dialog.findViewById<RadioButton>(R.id.emailRadioBtn)
        assertEquals("Email - owner@demo.test", mail.text.toString())
        mail.isChecked = true
        dialog.findViewById<View>(R.id.sendBtn).performClick()
        toasted("OTP Successfully Sent")

        // the code the stand-in "sent" by SMS
        val outbox = Ui.get(session.standIn.url + "hound/otp?store_id=S-1")
        // The regex takes the digits of the "otp" field from the returned JSON; the !! fails if no
        // code was recorded for S-1.
        val otp = Regex("\"otp\":\"(\\d+)\"").find(outbox)!!.groupValues[1]
        // Entering the code is the only action taken; no confirm button is pressed before the host
        // is expected to finish.
        page.requireView().findViewById<EditText>(R.id.otpView).setText(otp)
        Ui.until { host.isFinishing }

        // Main2Activity gets the page's result (request 10004) and trusts the device
        val result = shadowOf(host)
        // The finished host's resultCode and resultIntent are passed to main2 by hand, against the
        // Intent kept in opened.
        shadowOf(main2).receiveResult(opened, result.resultCode, result.resultIntent)
        assertEquals("Device trusted successfully.", ShadowToast.getTextOfLatestToast())
        // The trust flag is stored as the text "true" in the app data held by the DBHelper
        // instance for Constants.getMPID().
        assertEquals("true", DBHelper.getInstance(Constants.getMPID(), main2).getAppData("is_trusted"))
        val devices = Ui.get(session.standIn.url + "hound/device?store_id=S-1")
        // The reply is passed as the assertion message, so a failure prints what the server holds.
        assertTrue(devices, devices.contains("\"device_id\":\"robolectric-device-1\""))
        assertEquals(listOf<Throwable>(), session.errors)
    }

    @Test
    fun anAssetReportIsSentForTheAssetPickedFromTheStoresAssets() {
        logIn("uniowner", "uniowner123")
        val host = host(72)
        val management = top(host) as AssetManagement
        val reports = management.requireView().findViewById<RecyclerView>(R.id.asset_recyclerview)
        // The list is laid out once without waiting, so the pending report must already be present
        // when the page first shows.
        Ui.layout(reports)
        // seed.json: the pending report of the store's cooler
        assertTrue(Ui.text(reports), Ui.text(reports).contains("SN-1001"))

        management.requireView().findViewById<View>(R.id.btn_asset_report).performClick()
        // Every click that changes the page is followed by session.run on the host before top() is
        // read, so the new fragment is the visible one.
        session.run(host, 2)
        val report = top(host) as AssetReportAssignPage
        report.requireView().findViewById<View>(R.id.btn_submit_asset).performClick()
        // Submitting before any asset is picked is refused with this toast, which is checked
        // before an asset is picked.
        toasted("Please scan an asset")
        report.requireView().findViewById<View>(R.id.btn_asset_select).performClick()
        session.run(host, 2)
        val selection = top(host) as AssetSelection
        val assets = selection.requireView().findViewById<RecyclerView>(R.id.asset_select_recyclerview)
        Ui.until { Ui.layout(assets); assets.childCount > 0 }
        // The first asset row is picked; cardAsset is the part of the row that takes the click.
        assets.getChildAt(0).findViewById<View>(R.id.cardAsset).performClick()
        selection.requireView().findViewById<View>(R.id.btn_done_asset_select).performClick()
        session.run(host, 2)

        // After done, the same AssetReportAssignPage instance is visible again and holds the
        // picked asset.
        assertTrue(report.isVisible)
        assertEquals("Serial Number: SN-1001", Ui.text(report.requireView().findViewById(R.id.tv_asset_serial)).trim())
        // Position 1 of the remarks spinner; the check below expects it to be sent as "Clean and
        // cold".
        report.requireView().findViewById<Spinner>(R.id.spinner_asset_remarks).setSelection(1)
        report.requireView().findViewById<View>(R.id.btn_submit_asset).performClick()
        // Returning to AssetManagement marks that the submit has finished.
        Ui.until { top(host) is AssetManagement }

        val sent = Ui.get(session.standIn.url + "husky/assetreport?report_type=scan")
        // The report sends the barcode BC-1001, not the serial SN-1001 shown on the page.
        assertTrue(sent, sent.contains("\"remarks\":\"Clean and cold\"") && sent.contains("\"barcode\":\"BC-1001\""))
        assertEquals(listOf<Throwable>(), session.errors)
    }

    @Test
    fun thisMonthsAchievementIsShownAndReceived() {
        // Calendar.MONTH is zero-based, so the +1 gives the 1-based month written in the JSON; for
        // example, June is 5 and becomes 6.
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        logIn("owner", "owner123")
        // the back office sets this month's targets for the store
        Ui.post(session.standIn.url + "hound/achievement", """{"achievement_id": "ACH-1", "store_id": "S-1", "month": $month,
            "year": ${Calendar.getInstance().get(Calendar.YEAR)}, "status": "new", "target_customer": 10, "total_customer": 4,
            "target_ecov": 20, "total_buying": 5, "total_incentive": 1500, "total_target_cotc": 2, "total_bought_cotc": 1,
            "total_target_customer_cotc": 4, "total_customer_bought_cotc": 1}""")

        // Section 59 is opened on main2 itself and the page is looked up there; no host Intent is
        // collected.
        main2.onSectionAttached(59)
        val page = Ui.current(main2, TargetsAchievements::class.java)
        // 6 is target_customer 10 minus total_customer 4.
        Ui.until { Ui.text(page.requireView()).contains("6 more stores to enroll") }
        // 15 is target_ecov 20 minus total_buying 5.
        assertTrue(Ui.text(page.requireView()).contains("15 more ECOV to reach the target"))

        page.requireView().findViewById<View>(R.id.btn_receive).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The condition needs a showing dialog whose message contains "successful"; the ?. keeps
        // it false while the message view is missing.
        Ui.until { ShadowDialog.getLatestDialog().let { it.isShowing && it.findViewById<android.widget.TextView>(android.R.id.message)?.text?.contains("successful") == true } }
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        // btn_receive_disable becoming visible is the on-screen sign that the achievement was
        // received.
        Ui.until { page.requireView().findViewById<View>(R.id.btn_receive_disable).visibility == View.VISIBLE }
        val stored = Ui.get(session.standIn.url + "hound/achievement?achievement_id=ACH-1")
        // The server's record must have moved from status "new" to "received".
        assertTrue(stored, stored.contains("\"status\":\"received\""))
        assertEquals(listOf<Throwable>(), session.errors)
    }
}
