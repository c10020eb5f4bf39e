package com.fentenor.superstore.mvvm

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.Session
import com.fentenor.superstore.Ui
import com.fentenor.superstore.encryption.EncryptionUtils
import com.fentenor.superstore.mvvm.ui.MainActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The store collects a borrower's SariFund repayment and settles what it collected to
 * the lender, both to the receiving account of the company config, with the wallet the
 * download activated at login.
 */
@RunWith(RobolectricTestRunner::class)
class SariFundRepaymentTest {

    @Test
    fun repaymentGoesToTheReceivingAccount() {
        Session().use { session ->
            val url = session.standIn.url
            // The back office approved the store's KYC (so its wallet is activated at login) and lends to it through FSP-1.
            Ui.post(url + "shepherd/store", """{"_id":"S-1","kyc_status":"approved","fsp":["FSP-1"]}""")
            Ui.post(url + "shepherd/customer", """{"customer_id":"C-9","customer_code":"CUST-009","customer_name":"Nena Fund","pw_id":"PW-9",
                "store_id":"S-1","inventory_financing":[{"credit_id":"CR-1","fsp_id":"FSP-1","credit_application_id":"CA-1"}]}""")
            Ui.post(url + "beagle/creditapplication", """{"customer_id":"C-9","fsp_id":"FSP-1","credit_id":"CR-1","credit_application_id":"CA-1",
                "outstanding_balance":"2500.00","due_date":"2027-01-15","store_id":"S-1"}""")
            session.login("owner", "owner123")
            val main2 = session.main()

            // The borrower's QR is scanned, part of the balance is paid.
            val repay = open(session, main2, 86)
            val page = top(repay)
            page.find<EditText>(R.id.scan_code_loyalty).setText("PW-9_kasuki")
            Ui.until { Ui.text(page.requireView()).contains("2500.00") }
            page.find<EditText>(R.id.tv_total_repayment_amount).setText("1000.00")
            page.find<View>(R.id.submit).performClick()
            Ui.until { top(repay).javaClass.simpleName == "SariFundRepaySuccess" }
            val paid = sent(url, "CR-1")
            assertEquals("1000.00", paid["amount"].asString)
            assertEquals("900000000001", paid["accountNumber"].asString) // the activated wallet's account
            assertReceivingAccount(repay, paid)

            // The store settles 1000 to the lender: review, then send.
            val settle = open(session, main2, 89)
            val form = top(settle)
            Ui.until { form.find<EditText>(R.id.et_total_repayment).text.isNotEmpty() } // prefilled from the lender's summary
            assertEquals("PHP 1,000.00", form.find<TextView>(R.id.tv_total_collected).text.toString()) // the repayment collected above
            assertEquals("PHP 2,500.00", form.find<TextView>(R.id.tv_total_loan_due).text.toString()) // the application's outstanding balance
            form.find<EditText>(R.id.et_total_repayment).setText("1000")
            form.find<View>(R.id.btn_next).performClick()
            session.run(settle, 1)
            val review = top(settle)
            assertTrue(Ui.text(review.requireView()), Ui.text(review.requireView()).contains("000111222333"))
            review.find<View>(R.id.btn_next).performClick()
            Ui.until { top(settle).javaClass.simpleName == "RepaymentSettlementReviewSuccess" }
            val settled = sent(url, "paymentTransactionReferenceNumber")
            assertEquals("FSP-1", settled["fsp_id"].asString)
            assertEquals("1000", settled["amount"].asString)
            assertReceivingAccount(settle, settled)
        }
    }

    /** The owner scans and leaves the screen before the scan's 800 ms pause ends; the app goes on. */
    @Test
    fun leavingRightAfterAScanDoesNotCrash() {
        Session().use { session ->
            session.login("owner", "owner123")
            val main2 = session.main()
            main2.onSectionAttached(86)
            val repay = Robolectric.buildActivity(MainActivity::class.java, session.run(main2, 5)!!).setup()
            session.run(repay.get(), 2)
            top(repay.get()).find<EditText>(R.id.scan_code_loyalty).setText("PW-9_kasuki")
            repay.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    private fun open(session: Session, main2: Main2Activity, section: Int): MainActivity {
        main2.onSectionAttached(section)
        val intent: Intent = session.run(main2, 5)!!
        val host = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        session.run(host, 2)
        return host
    }

    private fun top(host: MainActivity): Fragment =
        host.supportFragmentManager.fragments.last { it.isVisible && it !is DialogFragment }

    private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

    /** The repayment record the stand-in keeps (creditrepayment and its settlement share a list) that has [key]. */
    private fun sent(url: String, key: String): JsonObject =
        JsonParser.parseString(Ui.get(url + "beagle/creditrepayment")).asJsonObject["return"].asJsonArray
            .map { it.asJsonObject }.last { it.toString().contains(key) }

    /** The encrypted receiving account names the config's payee. */
    private fun assertReceivingAccount(host: MainActivity, record: JsonObject) {
        val account = JsonParser.parseString(EncryptionUtils.decrypt(record["receivingAccount"].asString, host)).asJsonObject
        assertEquals("000111222333", account["accountNumber"].asString)
        assertEquals("Demo Store", account["accountName"].asString)
        assertEquals("M-1", account["merchantId"].asString)
    }
}
