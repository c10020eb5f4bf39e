/*
 * Debounces the filter task: while the fragment is shown, any pending run is removed and a new one
 * is posted 100 ms later.
 */
package com.fentenor.superstore.fragment.kabisig_dashboard

internal suspend fun KabisigDashboardFragment.scheduleFilterTask() {
    if (isVisible && isResumed && !isHidden) {
        mHandler?.removeCallbacks(filterTask)
        mHandler?.postDelayed(filterTask, 100)
    }
}
