/*
 * Reads the count of local records not yet synced and shows it in the order-issues text view.
 */
package com.fentenor.superstore.fragment.kabisig_dashboard

import android.content.Context
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.widget.Textview_OpenSansBold
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun KabisigDashboardFragment.refreshOutboxCount(context: Context) {
    val countAllDataNotYetSynced =
        DBHelper.getInstance(Constants.getMPID(), context).countAllDataNotYetSynced
    // The database read runs on the caller's dispatcher. Only the view update switches to Main,
    // because Android views must be touched on the UI thread.
    withContext(Dispatchers.Main) {
        val tvOrderIssues = requireView().findViewById<Textview_OpenSansBold?>(R.id.order_issues)
        tvOrderIssues?.setText(countAllDataNotYetSynced.toString())
    }
}
