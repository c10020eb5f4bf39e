/*
 * Calls the order API only while the fragment is visible, resumed and not hidden.
 */
package com.fentenor.superstore.fragment.kabisig_dashboard

internal suspend fun KabisigDashboardFragment.callOrderApiIfVisible(id: String) {
    if (isVisible && isResumed && !isHidden) {
        callOrderApi(id)
    }
}
