/*
 * Shows the signed-in user's sales orders between two dates picked on screen, in a list with a
 * running total. On view creation, initComponents sets up the list, seeds both date labels and
 * opens the cache. It then starts a background load and registers a receiver for the sync-finished
 * broadcast. Each date change reloads through a cancellable coroutine, which reads the date
 * labels, queries DBHelper off the main thread and posts a sorted result back to the adapter. The
 * cache must be open before any load, and the receiver and job are released in onDestroyView.
 */
package com.fentenor.superstore.fragment

import android.app.DatePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.SOWithProduct2
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Constants.getMPID
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.adapter.TransactionAdapter
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.GeneralUtils.formatMoney
import com.fentenor.superstore.utils.GeneralUtils.getDate
import com.fentenor.superstore.utils.GeneralUtils.getIntVal
import com.fentenor.superstore.utils.ProgressDialogUtils.dismissDialog
import com.fentenor.superstore.utils.ProgressDialogUtils.showDialog
import com.fentenor.superstore.widget.Textview_OpenSansBold
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold

import java.util.Calendar
import java.util.Collections
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Acts as the list adapter's callback target for row clicks, printing and total updates.
 */
class InStoreTransactionFragment : Fragment(), TransactionAdapter.TransactionAdapterCallback {

    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var adapter: TransactionAdapter
    private var datePicker: DatePicker? = null
    private var receiver: BroadcastReceiver? = null
    /**
     * Holds the latest background load, so a new load can cancel the previous one and
     * onDestroyView can stop it before the view goes away.
     */
    private var loadJob: Job? = null
    /**
     * Opened in initComponents before the first load, because fetchFromDB and searchTransaction
     * read the user id from it.
     */
    private lateinit var cache: Cache

    /**
     * Opens the picker preset to whatever date the label currently shows.
     */
    @OnClick(R.id.date_from)
    fun dateFrom() {
        selectDate(
            DATE_FROM,
            requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_from).text.toString()
        )
    }

    @OnClick(R.id.date_to)
    fun dateTo() {
        selectDate(
            DATE_TO,
            requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_to).text.toString()
        )
    }

    /**
     * Unlike the date pickers, this queries the database on the calling thread and fills the list
     * directly, with no loading dialog.
     */
    @OnClick(R.id.search)
    fun search() {
        searchTransaction(
            requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_from).text.toString(),
            requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_to).text.toString()
        )
    }

    /**
     * Only switches the UI into syncing state; the receiver registered in initComponents switches
     * it back when the sync broadcast arrives.
     */
    @OnClick(R.id.sync_btn)
    fun sync() {
        requireView().findViewById<ProgressBar>(R.id.sync_progress).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.sync_btn).isEnabled = false
    }

    private var mParam1: String? = null
    private var mParam2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mParam1 = requireArguments().getString(ARG_PARAM1)
            mParam2 = requireArguments().getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_transaction, container, false)
    }

    /**
     * Setup runs here and not in onCreateView because initComponents relies on requireView, which
     * is only available after inflation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initComponents()
        (requireContext() as Main2Activity).changeTitle(24)
    }

    private fun initComponents() {
        mLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = mLayoutManager

        // Starts empty; appendToList replaces the contents after each load.
        adapter = TransactionAdapter(requireContext(), this, ArrayList<SOWithProduct2>())
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        adapter.notifyDataSetChanged()

        calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)

        requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_from).text =
            GeneralUtils.getDate(GeneralUtils.FORMAT_DATE_SLASH, true)
        requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_to).text =
            GeneralUtils.getDate(GeneralUtils.FORMAT_DATE_SLASH, true)

        // Restores the syncing state when the view is recreated while a sync is still running,
        // since the flag is global and not tied to this view.
        if (Constants.IS_SYNCING) {
            requireView().findViewById<ProgressBar>(R.id.sync_progress).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.sync_btn).isEnabled = false
        } else {
            requireView().findViewById<ProgressBar>(R.id.sync_progress).visibility = View.GONE
            requireView().findViewById<Button>(R.id.sync_btn).isEnabled = true
        }

        // Must come before dBLoaderOnBackground, whose query reads the cached user id.
        cache = Cache.open()

        dBLoaderOnBackground()

        val filter = IntentFilter().apply {
            addAction("com.thousandminds.SYNC_ALL")
        }

        // Touches the view through requireView, so it is unregistered in onDestroyView before the
        // view is gone.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                requireView().findViewById<ProgressBar>(R.id.sync_progress).visibility = View.GONE
                requireView().findViewById<Button>(R.id.sync_btn).isEnabled = true
                Toast.makeText(requireContext(), "Sync complete.", Toast.LENGTH_LONG).show()
            }
        }

        // The flags overload of registerReceiver exists from API 26. Below that, the two-argument
        // form is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireContext().registerReceiver(receiver, filter)
        }
    }

    /**
     * The dialog is dismissed here only if the job is still running; a finished job has already
     * dismissed it. Setting receiver to null keeps onDetach from unregistering it a second time.
     */
    override fun onDestroyView() {
        if (loadJob?.isActive == true) {
            dismissDialog()
        }
        loadJob?.cancel()
        loadJob = null
        if (receiver != null) {
            requireContext().unregisterReceiver(receiver)
            receiver = null
        }
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Only unregisters if onDestroyView has not already done so, since unregistering twice throws
     * IllegalArgumentException.
     */
    override fun onDetach() {
        super.onDetach()
        if (receiver != null) {
            requireContext().unregisterReceiver(receiver)
            receiver = null
        }
    }

    /**
     * Parses the label as month/day/year and falls back field by field to today. For example, a
     * first part of 1 becomes month 0, which is January in Calendar. A label with fewer than three
     * parts, or a field that reads as zero or less, takes today's value for that field.
     */
    private fun selectDate(type: Int, dateInput: String?) {
        val c = Calendar.getInstance(TimeZone.getDefault())

        // -1 marks a month that could not be read, since 0 is January
        var m = -1
        var d = 0
        var y = 0

        if (!(dateInput.isNullOrEmpty())) {
            val parts = dateInput.split("/".toRegex()).toTypedArray()
            if (parts.size >= 3) {
                m = getIntVal(parts[0]) - 1
                d = getIntVal(parts[1])
                y = getIntVal(parts[2])
            }
        }

        if (m < 0) {
            m = c.get(Calendar.MONTH)
        }

        if (d <= 0) {
            d = c.get(Calendar.DAY_OF_MONTH)
        }

        if (y <= 0) {
            y = c.get(Calendar.YEAR)
        }

        // monthOfYear is zero-based, so it is shifted by one before formatting. The chosen date is
        // written to the label picked by type and then reloaded.
        val dialog = DatePickerDialog(
            requireContext(),
            R.style.datepicker,
            DatePickerDialog.OnDateSetListener { datePicker, year, monthOfYear, dayOfMonth ->
                val month = monthOfYear + 1
                val date = GeneralUtils.getDate(month, dayOfMonth, year)
                val tvDate = requireView().findViewById<Textview_OpenSansSemiBold>(if (type == DATE_FROM) R.id.date_from else R.id.date_to)
                tvDate.text = date

                Timber.d("Date : $month $dayOfMonth $year")

                dBLoaderOnBackground()
            },
            y,
            m,
            d
        )
        // Not cancellable, so the dialog closes only through its buttons.
        dialog.setCancelable(false)
        dialog.setTitle("Select the date")
        dialog.show()

    }

    /**
     * Runs on a background thread yet reads the date labels through requireView. If the view has
     * been destroyed, that throws IllegalStateException, which dBLoaderOnBackground handles. The
     * from-date is converted with true and the to-date with false.
     */
    fun fetchFromDB(): List<SOWithProduct2> {
        val db = DBHelper(getMPID(), requireContext())
        val dateFrom = getDate(requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_from).text.toString(), true)
        val dateTo = getDate(requireView().findViewById<Textview_OpenSansSemiBold>(R.id.date_to).text.toString(), false)
        return db.getSalesOrder2(dateFrom, dateTo, cache.getString(Cache.CACHE_USER_ID), "false" )
    }

    /**
     * Sorts the given list in place by pos_number read as an integer, highest first, then replaces
     * the adapter's contents. For example, "12", "3" and "7" end up ordered 12, 7, 3. It must run
     * on the main thread because it updates the adapter.
     */
    internal fun appendToList(result: List<SOWithProduct2>) {
        Collections.sort(result, Comparator { o1, o2 ->
            val first = getIntVal(o1.pos_number)
            val second = getIntVal(o2.pos_number)
            Integer.compare(second, first)
        })

        adapter.clear()
        adapter.addAll(result)
        adapter.notifyDataSetChanged()
    }

    /**
     * Uses the three-argument getSalesOrder2 overload, unlike fetchFromDB, which passes a fourth
     * argument.
     */
    private fun searchTransaction(dateFrom: String, dateTo: String) {
        val db = DBHelper(getMPID(), requireContext())
        val search = db.getSalesOrder2(getDate(dateFrom, true), getDate(dateTo, false), cache.getString(Cache.CACHE_USER_ID))
        appendToList(search)
    }

    /**
     * Replaces the container with the order's detail screen and records it under the class's
     * simple name, so pressing back returns to this list.
     */
    override fun onItemClick(soWithProduct: SOWithProduct2) {
        val fragment: Fragment = TransactionDetailFragment.newInstance(requireContext(), soWithProduct)
        val backStateName: String = fragment.javaClass.simpleName
        val fragmentManager: FragmentManager = requireFragmentManager()
        fragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                fragment,
                backStateName
            )
            .addToBackStack(backStateName)
            .commit()
    }

    override fun onPrint(soWithProduct: SOWithProduct2) {
        val db = DBHelper(getMPID(), requireContext())
        // Fetches the order's items for the cached user on the calling thread.
        val itemList = db.getSalesOrderItems2(soWithProduct.id, cache.getString(Cache.CACHE_USER_ID))

    }

    /**
     * The adapter reports the total, which is shown formatted as money.
     */
    override fun onTotalAmtChanged(amount: Double) {
        requireView().findViewById<Textview_OpenSansBold>(R.id.amt).text = formatMoney(amount)
    }

    private fun dBLoaderOnBackground() {
        // The dialog stays up until the background load finishes or the view is destroyed.
        showDialog(resources.getString(R.string.transaction_loading), requireContext())
        // Cancelling first ensures that only the most recent query can reach the list.
        loadJob?.cancel()
        loadJob = GlobalScope.launch {
            val result = try {
                fetchFromDB()
            } catch (e: IllegalStateException) {
                // An exception from a job that is still running is real and rethrown. One from a
                // cancelled job, because the view was destroyed, is dropped quietly.
                if (isActive) throw e
                return@launch
            }
            // Switching to the main dispatcher fails with CancellationException if the job was
            // cancelled meanwhile, so a stale result never reaches the adapter.
            withContext(Dispatchers.Main) {
                appendToList(result)
                dismissDialog()
            }
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val DATE_FROM = 0
        private const val DATE_TO = 1
        /**
         * These are shared by all instances and are reset each time initComponents runs.
         */
        private lateinit var calendar: Calendar
        private var year = 0
        private var month = 0
        private var day = 0

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment InStoreTransactionFragment.
         */
        fun newInstance(param1: String?, param2: String?): InStoreTransactionFragment {
            val fragment = InStoreTransactionFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
