/*
 * Shows a paged, searchable list of SOWithProduct records for the cached store within a From/To
 * date range, loaded through a UtangListViewModel shared with the host activity. When the view is
 * created, the fragment subscribes to the view model, fills both date fields with today's date and
 * asks for dashboard settings. applyDateSettings may replace those dates from the settings and
 * then starts the first fetch. Each fetch sends the current page and the dates read back from the
 * text fields. handleDataResult parses the reply, appends it to the adapter and advances mPage;
 * scrolling near the end fetches the next page, and Search restarts from page 1.
 */
package com.fentenor.superstore.mvvm.ui.utangList

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentInstoreUtangListBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

@AndroidEntryPoint
class InstoreUtangList : Hilt_InstoreUtangList() {
    private val moshi = Moshi.Builder().build()
    private val instoreUtangListViewModel : UtangListViewModel by activityViewModels()
    private var _binding: FragmentInstoreUtangListBinding? = null
    /**
     * Throws if read while _binding is null, so it is only safe between onCreateView and
     * onDestroy, which clears it.
     */
    private val binding get() = _binding!!
    private lateinit var mLayoutManager: LinearLayoutManager
    lateinit var adapter : InstoreUtangListRvAdapter
    private lateinit var cache: Cache
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    /**
     * The next page to request, starting at 1; handleDataResult increments it after each
     * successful reply that carries data.
     */
    private var mPage: Int = 1
    /**
     * Captured when the fragment is created and used as the latest date the From picker allows.
     */
    var myCalendar: Calendar = Calendar.getInstance()

    private lateinit var fromDate: OnDateSetListener

    private lateinit var toDate: OnDateSetListener
    /**
     * These two calendars hold the chosen From and To dates; the date pickers open on them and the
     * To picker's bounds come from calendarFrom.
     */
    private val calendarFrom = Calendar.getInstance()
    private val calendarTo = Calendar.getInstance()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInstoreUtangListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        initSetup()
        initRecyclerview()
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initObservers() {
        // Both observers use the fragment itself as lifecycle owner, with settings results routed
        // to applyDateSettings and list results to handleDataResult.
        observe(this, instoreUtangListViewModel.liveData, ::handleDataResult)
        observe(this, instoreUtangListViewModel.liveDateSettingData, ::applyDateSettings)

    }

    private fun initSetup() {

        val dFrom: Edittext_SourceSansProRegular = binding.linDate.findViewById(R.id.et_from)
        updateLabel(dFrom, calendarFrom)
        val dTo: Edittext_SourceSansProRegular = binding.linDate.findViewById(R.id.et_to)
        updateLabel(dTo, calendarTo)
        // No list request is made here; the first fetch happens when the settings result reaches
        // applyDateSettings.
        instoreUtangListViewModel.getDashboardSettings()
    }

    private fun initRecyclerview() {
        mLayoutManager = LinearLayoutManager(context)
        // onLoadMore requests the page held in mPage, which the previous successful reply has
        // already advanced.
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(mLayoutManager) {
            override fun onLoadMore() {
                fetchUtangList()
            }
        }

        this.binding.recyclerview
            .apply {
                    layoutManager = mLayoutManager
                    addOnScrollListener(endlessRecyclerOnScrollListener)
            }


        // Tapping a row stores it in the shared view model before opening the detail screen, so
        // the detail fragment can read the selection from there.
        adapter = InstoreUtangListRvAdapter{
            instoreUtangListViewModel.selectUtangList(it)
            goToInstoreUtangDetailedlist()
        }

        binding.recyclerview.adapter = adapter
    }

    private fun initListeners() {
        binding.linBtnBack.setOnClickListener{
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

        binding.btnSearch.setOnClickListener {
            // The scroll listener, page counter and adapter are all reset before fetching;
            // otherwise page 1 would be appended after stale rows.
            endlessRecyclerOnScrollListener.reset()
            mPage = 1
            adapter.clearData()
            fetchUtangList()
        }
        //show date picker
        val dFrom: Edittext_SourceSansProRegular = binding.linDate.findViewById(R.id.et_from)
        dFrom.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                requireContext(), fromDate,
                calendarFrom[Calendar.YEAR],
                calendarFrom[Calendar.MONTH],
                calendarFrom[Calendar.DAY_OF_MONTH]
            )
            // The From date cannot be later than the moment this fragment was created.
            datePickerDialog.getDatePicker().setMaxDate(myCalendar.timeInMillis)
            datePickerDialog.show()
        }

        val dTo: Edittext_SourceSansProRegular = binding.linDate.findViewById(R.id.et_to)
        dTo.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                requireContext(), toDate,
                calendarTo[Calendar.YEAR],
                calendarTo[Calendar.MONTH],
                calendarTo[Calendar.DAY_OF_MONTH]
            )
            // The To picker is limited to the range from the From date to 30 days after it.
            datePickerDialog.getDatePicker().setMinDate(calendarFrom.timeInMillis)
            // calendarFrom is moved forward 30 days only long enough to read the upper bound, then
            // moved back, because the same object still holds the chosen From date. For example,
            // if From is day 1 of a 31-day month, To may run from day 1 to day 31.
            calendarFrom.add(Calendar.DAY_OF_MONTH, 30)
            datePickerDialog.getDatePicker().setMaxDate(calendarFrom.timeInMillis)
            datePickerDialog.show()
            calendarFrom.add(Calendar.DAY_OF_MONTH, -30)
        }
        //set the selected date from datepicker
        fromDate = OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            calendarFrom[Calendar.YEAR] = year
            calendarFrom[Calendar.MONTH] = monthOfYear
            calendarFrom[Calendar.DAY_OF_MONTH] = dayOfMonth
            val dFrom: Edittext_SourceSansProRegular = binding.linDate.findViewById(R.id.et_from)
            updateLabel(dFrom, calendarFrom)
        }
        //set the selected date from datepicker
        toDate = OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            calendarTo[Calendar.YEAR] = year
            calendarTo[Calendar.MONTH] = monthOfYear
            calendarTo[Calendar.DAY_OF_MONTH] = dayOfMonth
            val dTo: Edittext_SourceSansProRegular = binding.linDate.findViewById(R.id.et_to)
            updateLabel(dTo, calendarTo)
        }
        binding.search2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Filtering goes through the adapter's Filter on rows already loaded; no new request
            // is sent.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                adapter.filter.filter(text)
            }
        })

    }

    private fun goToInstoreUtangDetailedlist() {
        val transaction = parentFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)

            setCustomAnimations(
                R.anim.slide_in_to_left,
                R.anim.slide_out_to_left,
                R.anim.slide_in_to_right,
                R.anim.slide_out_to_right
            )

            // add plus hide, instead of replace, keeps this fragment and its loaded list and page
            // alive under the detail screen, and the back stack entry shows it again on back.
            add(R.id.fragment_container_view, InstoreUtangDetailedList::class.java, null)
            hide(this@InstoreUtangList)
            addToBackStack("")
        }
        transaction.commit()
    }

    private fun fetchUtangList() {
        cache = Cache.getInstance(activity)
        // Both dates are read from the field labels using the "MMM dd, yyyy" pattern, which is the
        // pattern updateLabel writes.
        val dateTo =
            GeneralUtils.formatDateStamp("MMM dd, yyyy", binding.linDate.findViewById<Edittext_SourceSansProRegular>(R.id.et_to).text.toString())
        val dateFrom =
            GeneralUtils.formatDateStamp("MMM dd, yyyy", binding.linDate.findViewById<Edittext_SourceSansProRegular>(R.id.et_from).text.toString())
        val param: HashMap<String, Any?> = HashMap()
        param["user_id"] = cache.getString(Cache.CACHE_USER_ID)
        param["token"] = cache.getString(Cache.CACHE_TOKEN)
        param["db_identifier"] = Constants.getDbIdentifier()
        // Pages are requested 20 rows at a time, with the page number sent as a string.
        param["page"] = mPage.toString()
        param["limit"] = "20"
        param["mobile"] = 1
        param["filter_key"] = "store_id"
        param["filter_value"] = cache.getString(Cache.STORE_ID)
        param["is_detailed"] = true
        param["date_to"] = dateTo
        param["date_from"] = dateFrom
        // The request is sent with action flag "get_utang" and filtered to the store ID held in
        // the cache.
        param["action_flag"] = GET_UTANG

        // the token is left out of the logged request
        Timber.d("JSON >>> "+Gson().toJson(param - "token"))
        instoreUtangListViewModel.getRequestUtangList(param)
    }

    /**
     * Formats with Locale.US so that month abbreviations match the pattern fetchUtangList parses.
     */
    private fun updateLabel(dateEdittext: TextView, calendar: Calendar) {
        val format = "MMM dd, yyyy"
        val sdf = SimpleDateFormat(format, Locale.US)
        dateEdittext.text = sdf.format(calendar.time)
    }

    /**
     * Loading shows a modal progress dialog, while Success and DataError both dismiss it before
     * handling the result.
     */
    fun handleDataResult(dataState: Resource<DynamicResponseAny>) = when (dataState) {
        is Resource.Loading -> {
            ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
        }
        is Resource.Success -> {
            ProgressDialogUtils.dismissDialog()
            // j_return is first serialized with an untyped List adapter and then parsed again with
            // a List<SOWithProduct> adapter, turning untyped data into typed rows. mPage advances
            // whenever data is non-null, even if that parse gives null.
            dataState.data?.let { data ->
                val listJson = moshi.adapter(List::class.java)
                    .toJson(data.j_return)

                moshi.adapter<List<SOWithProduct>>(
                    Types.newParameterizedType(
                        List::class.java,
                        SOWithProduct::class.java
                    )
                ).fromJson(listJson)?.let {
                    appendToList(it)
                }
                mPage++
            }
        }
        is Resource.DataError -> {
            ProgressDialogUtils.dismissDialog()
            // Only a non-null error code is passed on, to the view model's toast message.
            dataState.errorCode?.let { errorCode ->
                instoreUtangListViewModel.showToastMessage(errorCode)
            }
        }
        else -> {}
    }


    /**
     * The adapter receives one new list made of the old rows followed by the new ones, so 20
     * loaded rows plus a page of 20 give 40 items.
     */
    private fun appendToList(data: List<SOWithProduct>) {
        val temp = mutableListOf<Any>()
        temp.addAll(adapter.items)
        temp.addAll(data)
        adapter.updateItems(temp)
    }

    fun applyDateSettings(data: HashMap<String, String>){
        // Dates from the settings are applied only when date_use_current is exactly "false" and
        // both date_from and date_to are present. In every other case the fields keep today's
        // date.
        if (data["date_use_current"] != null && data["date_use_current"]=="false") {
            var from: String? = null
            var to: String? = null
            if (data?.get("date_from") != null && data?.get("date_to") != null) {
                from = data?.get("date_from")
                to = data?.get("date_to")

                val dFrom: Edittext_SourceSansProRegular = binding.linDate.findViewById(R.id.et_from)
                val dTo: Edittext_SourceSansProRegular = binding.linDate.findViewById(R.id.et_to)

                if (from != null) convertDisplayShortenDate(calendarFrom, dFrom, from)
                if (to != null) convertDisplayShortenDate(calendarTo, dTo, to)

            }
        }
        // The fetch runs whatever the settings contain, which makes this observer the trigger for
        // the first page.
        fetchUtangList()
    }

    // value is read as year, month and day at fixed positions (yyyy-MM-dd)
    private fun convertDisplayShortenDate(calendar: Calendar, editText: EditText, value: String) {
        // The field label is filled by GeneralUtils.formatDateOnlyV2, while the calendar is set
        // from the raw value so the date pickers open on it.
        editText.setText(GeneralUtils.formatDateOnlyV2(value))

        val year = value.substring(0, 4)
        calendar[Calendar.YEAR] = year.toInt()

        val month = value.substring(5, 7)
        // Calendar months are zero-based, so a month of "03" is stored as 2.
        calendar[Calendar.MONTH] = month.toInt() - 1

        // The day is read from position 8 to the end of the string, so any characters after the
        // two-digit day would make toInt fail.
        val day = value.substring(8)
        calendar[Calendar.DAY_OF_MONTH] = day.toInt()
    }


    companion object{
        const val TAG = "InstoreUtangList"
        const val GET_UTANG = "get_utang"
    }
}
