/*
 * Reads the unsynced-record count from the DBHelper for the current MPID, then switches to the
 * main thread to show it and reschedule filterTask 500 ms later. The UI step is skipped unless the
 * fragment is visible, resumed and not hidden.
 */
package com.fentenor.superstore.fragment.dashboard

import android.content.Context
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.widget.Textview_OpenSansBold
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the count of records not yet synced and shows it on the dashboard.
 */
suspend fun DashboardFragment.loadDashboardCounts(context: Context) {
    val dbHelper = DBHelper.getInstance(
        Constants.getMPID(), context
    )
    // This read happens before withContext, so it runs on the caller's dispatcher.
    val issuesCount = dbHelper.countAllDataNotYetSynced

    withContext(Dispatchers.Main) {
        if (isVisible && isResumed && !isHidden) {
            view?.findViewById<Textview_OpenSansBold>(R.id.order_issues)
                ?.text = issuesCount.toString()

            if (mHandler != null) {
                // Removing pending posts first keeps a single filterTask queued, so repeated loads
                // restart the 500 ms delay rather than stacking runs.
                mHandler!!.removeCallbacks(filterTask)
            }
            mHandler?.postDelayed(filterTask, 500)
        }
    }
}
