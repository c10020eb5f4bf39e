/*
 * Robolectric tests of the two cash screens that follow the sales entry, each added over the
 * logged-in dashboard after a sales-entry result has been posted. The open helper logs in, posts
 * the result bundle, commits the fragment synchronously and idles the main looper once, so the
 * screen has read the result before any assertion. The tests then click views and read two-decimal
 * TextViews. One test writes private fields of SalesCashFragment by reflection to put a qualified
 * promo in place, then posts an empty voucher result so the screen recomputes its deductions.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.instore_voucher.Voucher
import com.fentenor.businesspack_db.model.promo.Promo
import com.fentenor.superstore.R
import com.fentenor.superstore.Session
import com.fentenor.superstore.StockSession
import com.fentenor.superstore.Ui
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
        // The result is posted before the fragment exists; the Fragment Result API keeps the last
        // result per key and delivers it once a listener registers and is started, so the key must
        // match the screen's own. The 56.0 total comes back formatted as "56.00".
        main.supportFragmentManager.setFragmentResult("salesEntryFragmentResult", bundleOf(
            "customerHash" to HashMap<String, String>(), "salesList" to ArrayList<Sales>(), "totalAmount" to 56.0, "pageFlag" to "ExtruckSalesEntry2"))
        // commitNow runs the transaction synchronously, so after one idle pass requireView returns
        // the created view.
        main.supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commitNow()
        StockSession.idle(1)
        return fragment.requireView()
    }

    @Test
    fun creditWithoutACustomerLeavesNoLoyalty() = Session().use { session ->
        val cash = open(session, SalesCashFragment())
        // An empty customer map reaches this screen, so there is no customer whose loyalty could
        // be applied to the credit sale.
        cash.findViewById<View>(R.id.card_item_utang).performClick()
        assertEquals("0.00", cash.findViewById<TextView>(R.id.txt_loyalty_less).text.toString())
    }

    @Test
    fun theSecondCashScreenOpens() = Session().use { session ->
        val cash = open(session, SalesCashFragmentV2())
        assertEquals("56.00", cash.findViewById<TextView>(R.id.total_amt).text.toString())
    }

    @Test
    fun removingTheAppliedPromoStopsDeductingIt() = Session().use { session ->
        val screen = SalesCashFragment()
        val cash = open(session, screen)
        val promo = Promo().apply { promo_id = "P1"; title = "Ten off"; availability = "Recent Transaction"; total_promo_discount = "10.00" }
        // getDeclaredField throws NoSuchFieldException if the private field is renamed; these
        // writes skip the screen's own promo lookup.
        SalesCashFragment::class.java.getDeclaredField("qualifiedPromoLists").apply { isAccessible = true }.set(screen, arrayListOf(promo))
        SalesCashFragment::class.java.getDeclaredField("totalPromoDiscount").apply { isAccessible = true }.set(screen, 10.0)
        // An empty voucher result posted to the screen's parent manager makes it recompute, so the
        // injected 10.0 promo total shows as "10.00".
        screen.parentFragmentManager.setFragmentResult("select_voucher", bundleOf("selectedVouchers" to ArrayList<Voucher>(), "totalVoucher" to 0.0))
        StockSession.idle(1)
        assertEquals("10.00", cash.findViewById<TextView>(R.id.txt_promo_less).text.toString())
        val promos = cash.findViewById<RecyclerView>(R.id.recyclerview).also { Ui.layout(it) }
        // Clicking the first promo row's check removes that promo, so the deduction drops from
        // 10.00 to 0.00.
        promos.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.check_invfin).performClick()
        assertEquals("0.00", cash.findViewById<TextView>(R.id.txt_promo_less).text.toString())
    }
}
