/*
 * Tests a store customer's loyalty screens under Robolectric. Each test posts point transactions
 * for customer C-K1 to the server at session.standIn.url, opens section 49 through the host, and
 * reads the totals page, then the detailed list with its Earned and Redeemed tabs. The Session is
 * opened with use, so it is closed even when an assertion fails. The detailed page is looked up by
 * type only after its nav click and a session.run, so that click must come first.
 */
package com.fentenor.superstore.mvvm

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R
import com.fentenor.superstore.Session
import com.fentenor.superstore.Ui
import com.fentenor.superstore.mvvm.ui.loyalty.KabisigLoyalty
import com.fentenor.superstore.mvvm.ui.loyalty.KabisigLoyaltyDetailed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Loyalty points of a Kabisig store's customer: the totals, then the points earned and redeemed in detail. */
@RunWith(RobolectricTestRunner::class)
class MvvmLoyaltyTest {

    @Test
    fun theCustomersEarnedAndRedeemedPointsAreShown() {
        Session.catchingErrors().use { session ->
            val main2 = session.main("kabisig", "kabisig123")
            // the back office's point transactions of the store's customer C-K1
            for (t in listOf("\"credit\", \"amount\": \"100\", \"remarks\": \"Order SO-K1\", \"created_at\": \"2026-12-01 10:00:00\"",
                    "\"debit\", \"amount\": \"30\", \"remarks\": \"Order SO-K2\", \"created_at\": \"2026-12-05 10:00:00\""))
                // Each string is the rest of a body after transaction_type, so one credit of 100
                // and one debit of 30 are posted for the same store and customer.
                Ui.post(session.standIn.url + "beagle/loyaltypointstransaction",
                    "{\"store_id\": \"S-2\", \"customer_id\": \"C-K1\", \"transaction_type\": $t}")

            val host = session.host(main2, 49, 5)
            session.run(host, 3)
            val page = host.supportFragmentManager.fragments.filterIsInstance<KabisigLoyalty>().single().requireView()
            // The wait is on the redeemed total; earned and the overall total are then read
            // without waiting.
            Ui.until { page.findViewById<TextView>(R.id.tv_redeemed).text.toString() == "30.0" }
            assertEquals("100.0", page.findViewById<TextView>(R.id.tv_earned).text.toString())
            // The total shown, 120, is not earned minus redeemed (100 − 30 = 70), so
            // tvTotalLoyalty does not come from these two transactions alone.
            assertEquals("120", page.findViewById<TextView>(R.id.tvTotalLoyalty).text.toString())

            page.findViewById<View>(R.id.lin_nav_detailed).performClick()
            session.run(host, 1)
            val detailed = host.supportFragmentManager.fragments.filterIsInstance<KabisigLoyaltyDetailed>().single().requireView()
            val list = detailed.findViewById<RecyclerView>(R.id.recyclerview)
            Ui.until { Ui.shows(list, "+ 100") }
            // The Earned tab lists only credits, so SO-K1 appears and the debit's SO-K2 must not.
            assertTrue(Ui.text(list), Ui.text(list).contains("Earned from Order SO-K1") && !Ui.text(list).contains("SO-K2"))

            // Child 1 of the tab strip is the Redeemed tab; the same RecyclerView is then
            // reloaded.
            detailed.findViewById<ViewGroup>(R.id.tabswitch_tab).getChildAt(1).performClick() // "Redeemed"
            Ui.until { Ui.shows(list, "- 30") }
            // After the switch the list holds only the debit, and the credit's order must be gone.
            assertTrue(Ui.text(list), Ui.text(list).contains("Redeemed through Order SO-K2") && !Ui.text(list).contains("SO-K1"))
            assertEquals(listOf<Throwable>(), session.errors)
        }
    }

    @Test
    fun anEmptyTabShowsNoResultsAndAFilledOneItsRowsWithoutTheSpinner() {
        Session.catchingErrors().use { session ->
            val main2 = session.main("kabisig", "kabisig123")
            Ui.post(session.standIn.url + "beagle/loyaltypointstransaction",
                "{\"store_id\": \"S-2\", \"customer_id\": \"C-K1\", \"transaction_type\": \"debit\", \"amount\": \"30\", \"remarks\": \"Order SO-K2\", \"created_at\": \"2026-12-05 10:00:00\"}")

            val host = session.host(main2, 49, 5)
            session.run(host, 3)
            // The totals page is used here only to reach the detailed page; its totals are not
            // checked.
            host.supportFragmentManager.fragments.filterIsInstance<KabisigLoyalty>().single().requireView()
                .findViewById<View>(R.id.lin_nav_detailed).performClick()
            session.run(host, 1)
            val detailed = host.supportFragmentManager.fragments.filterIsInstance<KabisigLoyaltyDetailed>().single().requireView()
            val spinner = detailed.findViewById<View>(R.id.item_progress_bar)
            val noResults = detailed.findViewById<View>(R.id.lin_no_results)
            // "Earned" has no points: the spinner goes and the no-results view shows
            Ui.until { spinner.visibility == View.GONE }
            assertEquals(View.VISIBLE, noResults.visibility)

            detailed.findViewById<ViewGroup>(R.id.tabswitch_tab).getChildAt(1).performClick() // "Redeemed"
            val list = detailed.findViewById<RecyclerView>(R.id.recyclerview)
            Ui.until { Ui.shows(list, "- 30") }
            // Once the rows show, both the spinner and the no-results view must be gone.
            assertEquals(View.GONE, spinner.visibility)
            assertEquals(View.GONE, noResults.visibility)
            assertEquals(listOf<Throwable>(), session.errors)
        }
    }
}
