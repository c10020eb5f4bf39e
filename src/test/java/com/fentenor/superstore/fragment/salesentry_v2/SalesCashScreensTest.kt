package com.fentenor.superstore.fragment.salesentry_v2

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.superstore.R
import com.fentenor.superstore.Session
import com.fentenor.superstore.StockSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cash screens of a walk-in sale (no customer looked up) opened over the dashboard. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = StockSession.SCREEN)
class SalesCashScreensTest {

    /** Hands the screen a 56.00 sale without a customer, as the sales entry does, and shows it. */
    private fun open(session: Session, fragment: Fragment): View {
        val main = StockSession.login(session, "owner", "owner123")
        main.supportFragmentManager.setFragmentResult("salesEntryFragmentResult", bundleOf(
            "customerHash" to HashMap<String, String>(), "salesList" to ArrayList<Sales>(), "totalAmount" to 56.0, "pageFlag" to "ExtruckSalesEntry2"))
        main.supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commitNow()
        StockSession.idle(1)
        return fragment.requireView()
    }

    @Test
    fun creditWithoutACustomerLeavesNoLoyalty() = Session().use { session ->
        val cash = open(session, SalesCashFragment())
        cash.findViewById<View>(R.id.card_item_utang).performClick()
        assertEquals("0.00", cash.findViewById<TextView>(R.id.txt_loyalty_less).text.toString())
    }

    @Test
    fun theSecondCashScreenOpens() = Session().use { session ->
        val cash = open(session, SalesCashFragmentV2())
        assertEquals("56.00", cash.findViewById<TextView>(R.id.total_amt).text.toString())
    }
}
