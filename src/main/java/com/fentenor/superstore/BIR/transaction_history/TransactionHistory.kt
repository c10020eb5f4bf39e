/*
 * Shows the current user's sales orders for today in a list. On tablets in landscape, it also
 * hands a tapped order to a child details fragment. onCreateView must run first, because it stores
 * the database helper, context and adapter in companion fields that DBLoader, appendToList and
 * doClick all read. DBLoader sets the progress bars, queries the database off the main thread,
 * then merges the rows into the adapter and advances the shared page counter. Companion state
 * outlives each fragment instance, so a newer view replaces the adapter that older loaders compare
 * against.
 */
package com.fentenor.superstore.BIR.transaction_history

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.SOWithProduct2
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.GeneralUtils
import timber.log.Timber

/**
 * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads them
 * back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [TransactionHistory.newInstance] factory method to
 * create an instance of this fragment.
 */
class TransactionHistory : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var mView: View? = null
    private var savedInstanceState: Bundle? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Both flags come from boolean resources in onCreateView, and doClick shows details only when
     * both are true.
     */
    private var isTablet = false
    private var isTabletLandscape = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.savedInstanceState = savedInstanceState
        mView = inflater!!.inflate(R.layout.fragment_transaction_history, null, false)
        // The application context, not the activity, is kept in the companion field and handed to
        // DBHelper, so the static helper does not hold onto the activity.
        mContext = activity?.applicationContext
        isTablet = mContext!!.resources.getBoolean(R.bool.isTablet)
        isTabletLandscape = mContext!!.resources.getBoolean(R.bool.isTabletLandscape)
        val mPID = Constants.getMPID()
        dbH = DBHelper(mPID, mContext)

        val mLayoutManager = LinearLayoutManager(context)

        // Row taps on any item are forwarded to doClick with the bound order.
        transactionHistoryAdapter = TransactionHistoryAdapter(context) {
           doClick(it)
        }

        recyclerView = mView?.findViewById<RecyclerView>(R.id.rv_report_so_list)
        recyclerView?.layoutManager = mLayoutManager
        recyclerView?.adapter = transactionHistoryAdapter

        // Passing false means the loaded rows are placed ahead of any rows the adapter already
        // holds instead of replacing them.
        DBLoader(mView!!).execute(false)


        Timber.d(">>>>>>>> isTablet: $isTablet")
        Timber.d(">>>>>>>> isTabletLandscape: $isTabletLandscape")

        return mView
    }



    companion object {
        private var mPage: Int = 1
        private var searchText = ""
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TransactionHistory().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }

        /**
         * Shared by every fragment instance and reassigned on each onCreateView; doClick and
         * fetchProductFromDB dereference it and throw if no view has been created yet.
         */
        @SuppressLint("StaticFieldLeak")
        var dbH: DBHelper? = null
        private var mContext: Context? = null
        private var transactionHistoryAdapter: TransactionHistoryAdapter? = null
        /**
         * Opened once when the companion is initialised and used only to read "user_id" for
         * queries.
         */
        private var cache: Cache = Cache.open()

        /**
         * Builds the new adapter list with the fresh rows first and the previous rows after them;
         * with replace set, the previous rows are dropped first. Assigning items triggers the
         * adapter's id-based diff. The incoming list is modified in place and must not be null.
         */
        fun appendToList(list: ArrayList<SOWithProduct2>?, replace: Boolean) {

            Timber.d("count of adapter before ${transactionHistoryAdapter!!.itemCount}")
            Timber.d("append to List >>> ${Gson().toJson(list)}")

            if (replace)
                transactionHistoryAdapter!!.items = ArrayList<SOWithProduct2>()

            list!!.addAll(transactionHistoryAdapter!!.items)
            transactionHistoryAdapter!!.items = list
            Timber.d("count of adapter ${transactionHistoryAdapter!!.itemCount}")

        }

        fun fetchProductFromDB(
            searchText: String,
            mPage: Int,
            replace: Boolean
        ): ArrayList<SOWithProduct2>? {
            // The query covers the whole current day: with a datestamp D, the range runs from "D
            // 00:00:00" to "D 23:59:59".
            val current_date = GeneralUtils.getDatestamp()

            return dbH!!.getSalesOrderHistory2(
                "$current_date 00:00:00",
                "$current_date 23:59:59",
                cache.getString("user_id"),
                "")
        }
    }

    private fun doClick(item: SOWithProduct2) {
        // Line items are loaded only when the order is tapped and are stored on the item itself.
        item.product_details = dbH!!.getSalesOrderItems2(item.id, cache.getString("user_id"))

        if (isTablet && isTabletLandscape) {
            val fragment = childFragmentManager.findFragmentById(R.id.transactiondetailed) as? TransactionHistoryDetails

            // pass data to tablet
            fragment?.displayDetails(item, cache)
        }
    }


    private class DBLoader(val mView: View) :
        AsyncTask<Boolean, Void, DBLoader.Wrapper>() {

        /**
         * Captures the adapter that exists when the task is created, so results can be checked
         * against the current one later.
         */
        private val adapter = transactionHistoryAdapter

        inner class Wrapper {
            var replace: Boolean = false
            var list: ArrayList<SOWithProduct2>? = null
        }

        override fun onPreExecute() {
            super.onPreExecute()

            // With more than 20 rows already shown, only the bottom bar is displayed so the list
            // stays visible; otherwise the centred bar is used.
            if (transactionHistoryAdapter!!.itemCount > 20) {
                mView.findViewById<ProgressBar>(R.id.item_progress_bar).visibility = View.GONE
                mView.findViewById<ProgressBar>(R.id.item_bottom_progress_bar).visibility = View.VISIBLE
            } else {
                mView.findViewById<ProgressBar>(R.id.item_progress_bar).visibility = View.VISIBLE
                mView.findViewById<ProgressBar>(R.id.item_bottom_progress_bar).visibility = View.GONE
            }
        }

        override fun onPostExecute(wrapper: Wrapper) {
            Timber.d("onPostExecute >> ")
            // If a newer onCreateView has installed a different adapter, this result belongs to a
            // discarded view and is dropped.
            if (adapter !== transactionHistoryAdapter) return

            appendToList(wrapper.list, wrapper.replace)
            // Incremented after every completed load and kept in the companion, so it keeps
            // counting across fragment instances.
            mPage ++

            mView.findViewById<ProgressBar>(R.id.item_progress_bar).visibility = View.GONE
            mView.findViewById<ProgressBar>(R.id.item_bottom_progress_bar).visibility = View.GONE
            super.onPostExecute(wrapper)
        }

        override fun doInBackground(vararg p0: Boolean?): Wrapper {
            val data =  Wrapper()
            // execute must be given exactly one non-null Boolean, or this throws on the background
            // thread.
            data.replace = p0[0]!!

            data.list =  fetchProductFromDB(searchText, mPage, data.replace)
            return data
        }
    }
}
