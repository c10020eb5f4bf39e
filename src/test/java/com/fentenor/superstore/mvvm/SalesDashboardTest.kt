package com.fentenor.superstore.mvvm

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.Session
import com.fentenor.superstore.Ui
import com.fentenor.superstore.mvvm.ui.salesDashboard.SalesDashboard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

/** The sales dashboard of a Unilever store owner: today's cloud counts of the store's sales entries. */
@RunWith(RobolectricTestRunner::class)
class SalesDashboardTest {

    private lateinit var session: Session

    @After
    fun stop() {
        session.close()
        // The caught errors are printed whether the test passed or not, so failures in background
        // work show in the test log.
        session.errors.forEach { it.printStackTrace(System.out) }
    }

    @Test
    fun theDashboardShowsTodaysCloudCountsOfTheStore() {
        session = Session.catchingErrors()
        session.code = "unileverlive"
        val main2 = session.main("uniowner", "uniowner123")
        // a sale of today the store's other device sent: 150.00, 100.00 paid in cash, 50.00 on credit
        val today = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        // The order is timestamped with the current time in the server's date-time format, so it
        // counts as today's sale. Its 150 total splits into 100 cash plus 50 balance.
        Ui.post(session.standIn.url + "vizsla/salesorder", """{"store_id": "S-1", "sales_type2": "entry", "platform": "instore",
            "dated_at": "$today", "total_amount": 150, "cash": 100, "balance": 50}""")

        val host = session.host(main2, 65, 5)
        val page = host.supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!
        assertTrue(page is SalesDashboard)
        fun shown(id: Int) = page.requireView().findViewById<TextView>(id).text.toString()
        // The counts come from an asynchronous cloud call, so the test polls. The 150 total is the
        // sign that the posted order arrived, after which the other fields are read once.
        Ui.until { shown(R.id.instore_total_sales).contains("150.00") }
        // One posted order gives an entry count of 1. Cash and balance are checked with contains,
        // with the shown text as the failure message.
        assertEquals("1", shown(R.id.instore_sales_entry))
        assertTrue(shown(R.id.instore_cash), shown(R.id.instore_cash).contains("100.00"))
        assertTrue(shown(R.id.instore_utang), shown(R.id.instore_utang).contains("50.00"))
        // The caught errors must be empty, so a failure in background work cannot pass unseen.
        assertEquals(listOf<Throwable>(), session.errors)
    }

    @Test
    fun theCloudCountsAreAskedAgainWhenTheConfigSetsNoRefreshInterval() {
        session = Session.catchingErrors()
        session.code = "unileverlive"
        val main2 = session.main("uniowner", "uniowner123")
        val host = session.host(main2, 65, 5)
        val page = host.supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!
        fun shown(id: Int) = page.requireView().findViewById<TextView>(id).text.toString()
        // Waiting for any text means the first cloud call has finished before the sale below is
        // posted, so that call cannot already include it.
        Ui.until { shown(R.id.instore_total_sales).isNotEmpty() }

        // the first cloud call stored its request time; with no interval configured the next one
        // is asked again and shows the sale sent since
        val today = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        Ui.post(session.standIn.url + "vizsla/salesorder", """{"store_id": "S-1", "sales_type2": "entry", "platform": "instore",
            "dated_at": "$today", "total_amount": 150, "cash": 150, "balance": 0}""")
        val interval = Constants.SETTINGS_CONFIG.refresh_dashboard_interval
        // Setting null exercises the no-interval case. The try/finally restores the value because
        // SETTINGS_CONFIG is a shared object that outlives this test.
        Constants.SETTINGS_CONFIG.refresh_dashboard_interval = null
        try {
            val cloud = page.requireView().findViewById<SwitchCompat>(R.id.switchDeviceCloud)
            // Switching to device and back to cloud makes the dashboard ask the cloud again. The
            // 150.00 total then comes only from the sale posted after the first call.
            cloud.performClick() // device
            cloud.performClick() // cloud again
            Ui.until { shown(R.id.instore_total_sales).contains("150.00") }
        } finally {
            Constants.SETTINGS_CONFIG.refresh_dashboard_interval = interval
        }
        assertEquals(listOf<Throwable>(), session.errors)
    }
}
