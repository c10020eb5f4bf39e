package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo

import android.os.Bundle

import com.fentenor.superstore.utils.PolicyChecker

import java.util.ArrayList

import kotlinx.coroutines.delay

/**
 * Resets paging after a short delay and reloads the list for the tab index
 * passed in [bundle], selecting that tab.
 */
internal suspend fun KabisigPromoPage.reloadKabisigPromoWithTab(bundle: Bundle) {
    delay(800L)
    // This defaults to "0". A non-numeric value makes toInt throw.
    val otherTab: String = bundle.getString("tab_index", "0")
    PAGE = 1
    endlessRecyclerOnScrollListener.reset()
    adapter.updateItems(ArrayList())
    if (PolicyChecker.policy.kabisig == "true") {
        fetchKabisigPromo()
    } else {
        when (otherTab.toInt()) {
            0 -> fetchKabisigPromo()
            1 -> fetchBulletin()
        }
        // The tab is switched after the fetch for it has started.
        binding.tabswitchTab.setPushedButtonIndex(otherTab.toInt())
    }
}
