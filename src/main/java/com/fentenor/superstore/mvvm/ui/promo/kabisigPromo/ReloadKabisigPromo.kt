package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo

import com.fentenor.superstore.utils.PolicyChecker

import java.util.ArrayList

import kotlinx.coroutines.delay

/**
 * Resets paging and reloads the list for the selected tab after a short delay.
 */
internal suspend fun KabisigPromoPage.reloadKabisigPromo() {
    // Paging and the list are cleared only after this delay.
    delay(800L)
    PAGE = 1
    endlessRecyclerOnScrollListener.reset()
    adapter.updateItems(ArrayList())
    // When the policy is on, promos always load whatever tab is shown. Tab indices other than 0
    // and 1 load nothing.
    if (PolicyChecker.policy.kabisig == "true") {
        fetchKabisigPromo()
    } else {
        when (binding.tabswitchTab.selectedButtonIndex) {
            0 -> fetchKabisigPromo()
            1 -> fetchBulletin()
        }
    }
}
