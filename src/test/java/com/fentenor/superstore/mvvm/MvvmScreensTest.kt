package com.fentenor.superstore.mvvm

import android.content.Intent
import android.view.View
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
import org.robolectric.RobolectricTestRunner

/**
 * The mvvm screens as the app reaches them: log in on the login screen against the stand-in,
 * open Main2Activity, pick the section, and start the mvvm host MainActivity it asks for:
 * the store's redeemed vouchers, product requests and notifications.
 */
@RunWith(RobolectricTestRunner::class)
class MvvmScreensTest {

    private lateinit var session: Session
    private lateinit var main2: Main2Activity
    private lateinit var host: MainActivity

    @Before
    fun logIn() {
        session = Session.catchingErrors()
        main2 = session.main("owner", "owner123")
    }

    @After
    fun stop() = session.close()

    /** Main2Activity's section [number] opens the mvvm host; returns the page it shows. */
    private fun open(number: Int): Fragment {
        host = session.host(main2, number, 5)
        session.run(host, 4)
        return host.supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!
    }

    @Test
    fun theStoresRedeemedVoucherIsListed() {
        // a customer redeemed a voucher at the store
        Ui.post(session.standIn.url + "vizsla/voucher", """{"voucher_id": "V-2", "voucher_code": "SARI50", "price_off": "50.00",
            "amount": "50.00", "percent_discount": "0", "description": "Sari store voucher", "status": "Redeemed", "store_id": "S-1",
            "customer_name": "Aling Nena Store", "expiry_dated_at": "2099-12-31 00:00:00", "created_at": "2026-12-01 10:00:00"}""")
        val page = open(69) as KabisigVoucher
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        val voucher = Ui.text(Ui.awaitRow(list, "SARI50"))
        assertTrue(voucher, voucher.contains("Sari store voucher") && voucher.contains("50.00") && voucher.contains("Redeemed")
                && voucher.contains("Aling Nena Store"))
        assertTrue(Ui.text(list), !Ui.text(list).contains("WELCOME10")) // the active one is not redeemed yet
        assertEquals(listOf<Throwable>(), session.errors)
    }

    /** The store's transactions list shows what the back office returns and drops its progress bar. */
    @Test
    fun transactionsListTheReturnedItems() {
        Ui.post(session.standIn.url + "beagle/billing", """{"s_id": "B-7", "store_id": "S-1", "company_name": "Aling Nena Store"}""")
        host = session.host(Intent(main2, MainActivity::class.java).putExtra("pageflag", "transactions"))
        session.run(host, 2)
        val page = host.supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        Ui.until { Ui.layout(list); list.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.itemProgressBar).visibility)
        assertEquals(listOf<Throwable>(), session.errors)
    }

    @Test
    fun productRequest() { assertTrue(open(76) is ProductRequest); assertEquals(listOf<Throwable>(), session.errors) }

    @Test
    fun appNotification() { open(88); assertEquals(listOf<Throwable>(), session.errors) }
}
