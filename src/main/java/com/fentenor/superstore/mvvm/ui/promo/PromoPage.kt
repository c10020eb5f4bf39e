/*
 * Displays a paged list of promo documents fetched through PromoPageViewModel. Each 20-item page
 * is appended to the RecyclerView adapter as the user scrolls, and the list is cleared on
 * swipe-refresh or a date-filter change. getPromoRequest builds each request from cached user and
 * store values, and results return through the view model's liveData into handleDataResult, which
 * sorts records newest first, parses them into SOWithProduct and updates the totals. When the
 * cached company name contains "selecta", claimed and claimable totals and a month-or-year filter
 * are shown, and the filter's label text is parsed back into the request's date range; otherwise
 * the first page loads at once and per-principal totals are shown. Tapping a row opens
 * PromoPageDetail over this fragment.
 */
package com.fentenor.superstore.mvvm.ui.promo

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentPromoPageBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct
import com.fentenor.superstore.mvvm.ui.ui_common.MonthYearPickerDialog
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.lang.reflect.Type
import java.util.Calendar
import kotlin.math.abs

@AndroidEntryPoint
class PromoPage : Hilt_PromoPage() {

    private lateinit var binding: FragmentPromoPageBinding
    lateinit var adapter : PromoReclerviewAdapter
    /**
     * One-based page number shared by all loaders: the scroll listener increments it, while the
     * spinner, the date picker and swipe-refresh set it back to 1 before requesting again.
     */
    var page = 1
    lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    lateinit var actionFlag : String
    /**
     * Used in handleDataResult to re-serialize the sorted raw maps and parse them into typed
     * SOWithProduct objects.
     */
    val moshi = Moshi.Builder().build()

    private val promoPageViewModel: PromoPageViewModel by viewModels()
    private lateinit var cache: Cache

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPromoPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered before any request is sent, so the first Loading state already
        // reaches handleDataResult.
        observe(promoPageViewModel.liveData, ::handleDataResult)
        observeToast(promoPageViewModel.showToast)
        cache = Cache.getInstance(requireContext())

        // initRecyclerview must run before initComponents, because the spinner listener set up
        // there uses both the adapter and endlessRecyclerOnScrollListener.
        initRecyclerview()
        initComponents()
        initOnClick()
        initSwipeContainer()

        // For "selecta" the first load comes from the spinner's selection callback instead, which
        // also fills the dateFilter text that getPromoRequest parses.
        if(!cache.getString("company").lowercase().contains("selecta")) {
            getPromoRequest(page)
        }
    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, Toast.LENGTH_SHORT)
    }

    private fun initComponents(){
        Timber.d("current date>>>"+ Calendar.getInstance().time)

        if(cache.getString("company").lowercase().contains("selecta")){
            binding.linPromoClaimed.visibility = VISIBLE
            binding.linPromoClaimable.visibility = VISIBLE
            binding.linDateFilter.visibility = VISIBLE

            val filterItems = arrayOf("Month", "Year")
            val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, filterItems)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerDateFilter.adapter = adapter

            binding.spinnerDateFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    l: Long
                ) {
                    val year = position == 1 // index 1 = "Year"

                    // Month mode writes "<month name> <year>" using the view model's months list
                    // indexed by Calendar.MONTH, e.g. "March 2024" if "March" sits at index 2;
                    // year mode writes just "2024".
                    binding.dateFilter.text = if (year) {
                        "${Calendar.getInstance().get(Calendar.YEAR)}"
                    } else {
                        "${promoPageViewModel.months[Calendar.getInstance().get(Calendar.MONTH)]} ${Calendar.getInstance().get(Calendar.YEAR)}"
                    }
                    // Reset order matters: the scroll listener is re-armed, paging restarts at 1,
                    // and the adapter is emptied because handleDataResult appends to whatever the
                    // adapter already holds.
                    endlessRecyclerOnScrollListener.reset()
                    page = 1
                    this@PromoPage.adapter.updateItems(ArrayList())
                    getPromoRequest(page)
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    TODO("Not yet implemented")
                }
            }
        }



    }

    private fun initOnClick() {
        binding.linBtnBack.setOnClickListener {
            if(cache.getString("company").lowercase().contains("selecta")){
                requireActivity().finish()
                requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
            } else {
                parentFragmentManager.popBackStack()
            }

        }

        binding.dateFilter.setOnClickListener {
            // Any spinner item other than "Month" is treated as year mode.
            val year = binding.spinnerDateFilter.selectedItem.toString() != "Month"

            // Parses the label back into a date to preselect in the picker: "2024" becomes January
            // 1, 2024, and "March 2024" becomes day 1 of the month whose index "March" has in the
            // months list.
            val selected = Calendar.getInstance().apply {
                val firstPos = binding.dateFilter.text.toString().split(" ")
                set(if (year) firstPos[0].toInt() else firstPos[1].toInt(),if (year) 0 else promoPageViewModel.months.indexOf(firstPos[0]),1)
            }

            val date = selected.time

            // Mode string is "year_only" or "year_and_month", with 2020 and the current year
            // passed as the last two arguments.
            MonthYearPickerDialog(date,if (year) "year_only" else "year_and_month",2020,Calendar.getInstance().get(Calendar.YEAR))
                .apply {
                    // The listener's month is treated as one-based, hence months[month-1]; the new
                    // label is then used by getPromoRequest for the reload.
                    setListener { _, selectedYear, month, _ ->
                        binding.dateFilter.text = if (year) {
                            "$selectedYear"
                        } else {
                            "${promoPageViewModel.months[month-1]} $selectedYear"
                        }
                        endlessRecyclerOnScrollListener.reset()
                        page = 1
                        adapter.updateItems(ArrayList())
                        getPromoRequest(page)
                    }
                }.show(parentFragmentManager, "MonthYearPickerDialog")
        }
    }

    private fun initSwipeContainer(){
        // Pull-to-refresh follows the same reset sequence as the date filters; the spinner is
        // stopped in handleDataResult on a GET_PROMO result or on an error.
        binding.swipeContainer.setOnRefreshListener {
            endlessRecyclerOnScrollListener.reset()
            page = 1
            adapter.updateItems(ArrayList())
            getPromoRequest(page)
        }

        binding.swipeContainer.setColorSchemeResources(R.color.base_blue,
            R.color.base_green,
            R.color.orange,
            R.color.red)
    }

    private fun initRecyclerview()
    {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = linearLayoutManager
        // Starts empty; a row tap calls goToOrderDetails with that row's SOWithProduct.
        adapter = PromoReclerviewAdapter(ArrayList(),""){goToOrderDetails(it)}

        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutManager){
            // Called by the endless listener near the end of the list; the next page's items are
            // appended in handleDataResult.
            override fun onLoadMore() {
                page++
                getPromoRequest(page)
            }
        }

        adapter.onAttachedToRecyclerView(requireView().findViewById(R.id.recyclerview))
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerview).addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    private fun goToOrderDetails(data: SOWithProduct){
        val args = Bundle()
        // Only document == "sales_order" passes the id as sales_order_id; every other document
        // type passes it as sales_entry_id.
        if(data.document == "sales_order"){
            args.putString("sales_order_id", data.document_id)
        } else {
            args.putString("sales_entry_id", data.document_id)
        }

        val fragment = PromoPageDetail::class.java
        val fragmentManager: FragmentManager = parentFragmentManager
        fragmentManager.commit {
            setReorderingAllowed(true)
            setCustomAnimations(
                R.anim.slide_in_to_left,
                R.anim.slide_out_to_left,
                R.anim.slide_in_to_right,
                R.anim.slide_out_to_right
            )
            // Uses add plus hide instead of replace, so this fragment keeps its loaded list, page
            // number and scroll state, and popping the back stack reveals it again.
            add(R.id.fragment_container_view, fragment, args, PromoPageDetail.TAG)
            hide(this@PromoPage)
            addToBackStack(PromoPageDetail.TAG)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleDataResult(resource: Resource<DynamicResponseAny>){
        when (resource) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }

            is Resource.Success -> {
                // Success always dismisses the progress dialog, even when the response is ignored
                // because its actionFlag is not GET_PROMO.
                ProgressDialogUtils.dismissDialog()

                resource.data?.let {
                    Timber.d(">>DATA>>>>"+Gson().toJson(it))
                    when(it.actionFlag){
                        GET_PROMO -> {
                            binding.swipeContainer.isRefreshing = false

                            // A non-success status is still processed when records came back
                            if(it.status != "success" && (it.j_return?.size ?: 0) <= 0){
                                if(page == 1){
                                    if(cache.getString("company").lowercase().contains("selecta")){
                                        binding.tvTotalClaimed.text = "PHP ${GeneralUtils.formatMoneyNoPHP(0.0)}"
                                        binding.tvTotalClaimable.text = "PHP ${GeneralUtils.formatMoneyNoPHP(0.0)}"
                                        binding.tvTotalPromo.text = GeneralUtils.formatMoneyNoCurrency(it.total_amount)
                                    }
                                }
                                return
                            }

                            // Newest first
                            val sortedList = it.j_return?.sortedWith(object : Comparator<Map<String, Any>> {
                                override fun compare(a: Map<String, Any>, b: Map<String, Any>): Int {

                                    // Arguments are swapped (b before a), so larger created_at
                                    // values sort first; entries compare by whatever Comparable
                                    // type the parsed map holds.
                                    return compareValues(b["created_at"] as Comparable<*>?, a["created_at"] as Comparable<*>?)
                                }
                            })

                            // Round-trips the sorted untyped maps through JSON so Moshi can bind
                            // them to SOWithProduct.
                            val jsonAdapter = moshi.adapter(List::class.java)
                            val sortedJsonResponse: String = jsonAdapter.toJson(sortedList)
                            Timber.d("<>>>>>>>>>>>CONVERTED "+sortedJsonResponse)
                            /// parse
                            val newType: Type =
                                Types.newParameterizedType(List::class.java, SOWithProduct::class.java)
                            val resultObjForWrapper = moshi.adapter<List<SOWithProduct>>(newType).fromJson(sortedJsonResponse)

                            val list : java.util.ArrayList<SOWithProduct> = java.util.ArrayList<SOWithProduct>()
                            // Existing items come first, so each page is appended below earlier
                            // ones; reset paths empty the adapter before page 1 arrives.
                            list.addAll(adapter.getItems())
                            list.addAll(resultObjForWrapper!!)
                            Timber.d("LENGTH : "+list.size)

                            adapter.updateItems(list)

                            Timber.d("ittotals>>>>"+it.total_amount)
                            binding.tvTotalPromo.text = GeneralUtils.formatMoneyNoCurrency(it.total_amount)

                            var updateStr = ""
                            var totAmt = 0.toDouble()
                            // Totals whose principal contains "unilever" (any case) get their own
                            // label, and all others are summed into "Others". Example: Unilever
                            // 100, A 50, B 25 gives "Unilever: <100>     Others: <75>     ", with
                            // amounts formatted by GeneralUtils.formatMoney.
                            it.totals?.map {total ->

                                if(total["principal"]?.lowercase()?.contains("unilever") != true){
                                    totAmt += total["total_amount"]?.toDouble()!!
                                } else{
                                    updateStr += "${total["principal"]}: ${GeneralUtils.formatMoney(total["total_amount"]!!.toDouble())}" + "     "
                                }
                            }
                            // "Others" is appended only when the summed amount is positive.
                            if(totAmt > 0.0){
                                updateStr += "Others: ${GeneralUtils.formatMoney(totAmt)}" + "     "
                            }

                            if(cache.getString("company").lowercase().contains("selecta")){

                                // Claimed is shown as an absolute value, claimable as received,
                                // and a null amount shows 0.
                                binding.tvTotalClaimed.text = it.total_claimed?.let { amt -> "PHP ${GeneralUtils.formatMoneyNoPHP(abs(amt))}" } ?: "PHP ${GeneralUtils.formatMoneyNoPHP(0.0)}"
                                binding.tvTotalClaimable.text = it.total_claimable?.let { amt -> "PHP ${GeneralUtils.formatMoneyNoPHP(amt)}" } ?: "PHP ${GeneralUtils.formatMoneyNoPHP(0.0)}"

                            } else {
                                binding.tvTotalPerPrincipal.text = updateStr
                            }
                        }
                    }
                }

            }

            else -> {
                ProgressDialogUtils.dismissDialog()
                binding.swipeContainer.isRefreshing = false
                // Errors reach the user only through the view model's toast LiveData observed in
                // onViewCreated; a null errorCode shows nothing.
                resource.errorCode?.toInt()?.let { promoPageViewModel.showToastMessage(it) }
            }
        }
    }

    /**
     * Sends one page of up to 20 promo records; the reply arrives asynchronously in
     * handleDataResult, matched by GET_PROMO as action_flag.
     */
    fun getPromoRequest(page : Int){
        val body = HashMap<String, String>()
        body["user_id"] = cache.getString("user_id")
        body["token"] = cache.getString("mobile_token")
        body["db_identifier"] = Constants.getDbIdentifier()
        body["store_id"] = cache.getString("store_id")
        body["mobile"] = "1"
        body["page"] = page.toString()
        body["limit"] = "20"
        body["is_promo"] = "true"
        body["action_flag"] = GET_PROMO
        if(cache.getString("company").lowercase().contains("selecta")){

            // Date range comes from the label text, so the label must already be in "<year>" or
            // "<month> <year>" form.
            val year = binding.spinnerDateFilter.selectedItem.toString() != "Month"
            val firstPos = binding.dateFilter.text.toString().split(" ")
            val monthOfYear = Calendar.getInstance().apply {
                // Avoid rolling into the next month when today is past the selected month's last day
                set(Calendar.DAY_OF_MONTH, 1)
                if (!year) set(Calendar.YEAR, firstPos[1].toInt())
                set(Calendar.MONTH, promoPageViewModel.months.indexOf(firstPos[0]))
            }

            // Gives the real last day of the chosen month, e.g. 29 for February 2024 and 30 for
            // April.
            val lastDayOfMonth = monthOfYear.getActualMaximum(Calendar.DAY_OF_MONTH)

            // Month numbers are not zero-padded: "March 2024" with March at index 2 gives
            // 2024-3-01 to 2024-3-31, and year mode "2024" gives 2024-01-01 to 2024-12-31.
            val endDate = if (year) "${firstPos[0]}-12-31" else "${firstPos[1]}-${promoPageViewModel.months.indexOf(firstPos[0]) + 1}-$lastDayOfMonth"
            val startDate = if (year) "${firstPos[0]}-01-01" else "${firstPos[1]}-${promoPageViewModel.months.indexOf(firstPos[0]) + 1}-01"

            body["start_date"] = startDate
            body["end_date"] = endDate
        }
        // customer_id is added only when the policy's kabisig value is the string "true".
        if(PolicyChecker.policy.kabisig == "true"){
            body["customer_id"] = cache.getString("customer_id")
        }
        // "selecta" companies and all others go to different view model calls; both report through
        // the same liveData.
        if(cache.getString("company").lowercase().contains("selecta")){
            promoPageViewModel.getRequestPromoSelecta(body)
        } else {
            promoPageViewModel.getRequestPromo(body)
        }
    }

    companion object {
        val TAG = "PromoPage"

        /**
         * Sent as action_flag in getPromoRequest and matched against actionFlag in
         * handleDataResult, so both must use this same value.
         */
        val GET_PROMO = "get_promo"
    }
}
