package com.fentenor.superstore.mvvm

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.Session
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.Ui
import com.fentenor.superstore.mvvm.ui.MainActivity
import com.fentenor.superstore.mvvm.ui.kabisigVoucher.KabisigVoucher
import com.fentenor.superstore.mvvm.ui.productRequest.ProductRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The mvvm screens as the app reaches them: log in on the login screen against the stand-in,
 * open Main2Activity, pick the section, and start the mvvm host MainActivity it asks for:
 * the store's redeemed vouchers (S69), product requests (S76) and notifications (S88).
 */
@RunWith(RobolectricTestRunner::class)
class MvvmScreensTest {

    private lateinit var session: Session
    private lateinit var main2: Main2Activity
    private lateinit var host: MainActivity
    private val errors = mutableListOf<Throwable>()
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun logIn() {
        // As on a device, uncaught errors reach a default handler (Crashlytics passes them on).
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); errors.add(e) }
        session = Session()
        session.login("owner", "owner123")
        main2 = session.main()
    }

    @After
    fun stop() {
        session.close()
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }

    private fun screen(view: View, out: StringBuilder = StringBuilder()): String {
        if (view.visibility != View.VISIBLE) return out.toString()
        if (view is TextView && view.text.isNotEmpty()) out.append(view.text).append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) screen(view.getChildAt(i), out)
        return out.toString()
    }

    private lateinit var shown: String

    /** Main2Activity's section [number] opens the mvvm host; returns the page it shows. */
    private fun open(number: Int): Fragment {
        main2.onSectionAttached(number)
        val intent = session.run(main2, 5)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        host = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        session.run(host, 4)
        val page = host.supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!
        shown = screen(host.window.decorView)
        println("== S$number ${page.javaClass.simpleName}\n" + shown)
        errors.forEach { it.printStackTrace(System.out) }
        return page
    }

    /** The first row of [list] (laid out off screen) that shows [text]. */
    private fun row(list: RecyclerView, text: String): View {
        var found: View? = null
        Ui.until {
            Ui.layout(list)
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { Ui.text(it).contains(text) }
            found != null
        }
        return found!!
    }

    @Test
    fun theStoresRedeemedVoucherIsListed() {
        // a customer redeemed a voucher at the store
        Ui.post(session.standIn.url + "vizsla/voucher", """{"voucher_id": "V-2", "voucher_code": "SARI50", "price_off": "50.00",
            "amount": "50.00", "percent_discount": "0", "description": "Sari store voucher", "status": "Redeemed", "store_id": "S-1",
            "customer_name": "Aling Nena Store", "expiry_dated_at": "2099-12-31 00:00:00", "created_at": "2026-12-01 10:00:00"}""")
        val page = open(69) as KabisigVoucher
        val voucher = Ui.text(row(page.requireView().findViewById(R.id.recyclerview), "SARI50"))
        assertTrue(voucher, voucher.contains("Sari store voucher") && voucher.contains("50.00") && voucher.contains("Redeemed")
                && voucher.contains("Aling Nena Store"))
        assertTrue(voucher, !voucher.contains("WELCOME10")) // the active one is not redeemed yet
        assertEquals(listOf<Throwable>(), errors)
    }

    @Test
    fun productRequest() { assertTrue(open(76) is ProductRequest); assertEquals(listOf<Throwable>(), errors) }

    @Test
    fun appNotification() { open(88); assertEquals(listOf<Throwable>(), errors) }
}
