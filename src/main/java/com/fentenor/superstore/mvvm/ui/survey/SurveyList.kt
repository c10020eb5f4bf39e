/*
 * Shows a paged list of surveys and opens the right follow-up screen when one is tapped. The list
 * is loaded through the activity-scoped SurveyViewModel: fetchSurvey builds a request map from the
 * cache, the current page and the filter spinners, and the response comes back through liveData
 * into handleDataResult, which merges it into the adapter. The pageFlag argument decides which
 * filters are sent, which panels show and where a tap leads. mPage, the endless-scroll listener
 * and the adapter items are shared state, and a new search resets all three together.
 */
package com.fentenor.superstore.mvvm.ui.survey

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentSurveyBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.survey.Survey
import com.fentenor.superstore.mvvm.ui.assetManagement.StoresAutoCompleteAdapter
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class SurveyList: Hilt_SurveyList() {

    /**
     * Read from the "pageflag" argument in onCreateView and used from onViewCreated on, so the
     * fragment must be created with arguments containing that key.
     */
    lateinit var pageFlag: String
    /**
     * The fragment's own arguments, forwarded unchanged to whichever screen is opened next.
     */
    lateinit var bundle: Bundle

    private var _binding: FragmentSurveyBinding? = null

    lateinit var adapter: SurveyListRvAdapter
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    private lateinit var mLayoutManager:LinearLayoutManager
    private val moshi: Moshi = Moshi.Builder().build()
    private val surveyViewModel by activityViewModels<SurveyViewModel>()
    private lateinit var cache: Cache
    /**
     * Page number sent with each request; it starts at 1, grows by one per load-more and goes back
     * to 1 on search.
     */
    private var mPage = 1

    private val binding get() = _binding!!

    companion object {
        /**
         * These four values are compared against pageFlag to choose filters, panels and
         * navigation.
         */
        val TAG = "SurveyListMega"
        val TAGMICRO = "SurveyListMicro"
        val TAG_DEALERS_MICROVIEW = "DealersMicroView"
        val TAG_DEALERS_MICROVIEW_SURVEYDETAIL = "DealersMicroViewSurveyDetail"
        /**
         * Sent as actionFlag in the survey request and matched against the response's actionFlag
         * in handleDataResult.
         */
        const val GET_SURVEY = "get_survey"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.let { it ->
            bundle = it
            pageFlag = it.getString("pageflag")!!
        }

        _binding = FragmentSurveyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before fetchSurvey so that the first response has a handler.
        initObservers()
        initSetup()
        initRecyclerview()
        initListeners()

        fetchSurvey()

        timber.log.Timber.d("pageFlag " + pageFlag);

        binding.actvStoreName.setVisibility(View.GONE);
    }

    /**
     * Requests in-store customers; handleCustomer treats a result list containing the same
     * "get_customer_instore" string as the store list for the autocomplete.
     */
    private fun fetchStores() {
        val req: HashMap<String, String> = HashMap()
        req["company"] = Constants.getDbIdentifier()
        req["actionFlag"] = "get_customer_instore"
        surveyViewModel.fetchCustomerInstoreAll(req)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this the binding getter fails, so no view work may run past onDestroy.
        _binding = null
    }

    private fun initObservers() {
        observe(this, surveyViewModel.liveData) {
            handleDataResult(it) }
    }

    private fun initSetup() {
        // The dealers micro view filters by completion status only, so the store and survey status
        // panels are hidden; the other flags keep the layout as inflated.
        if (pageFlag == TAG_DEALERS_MICROVIEW) {
            binding.linStoreStatus.visibility = View.GONE
            binding.linSurvey.visibility = View.GONE
            binding.linCompletionStatus.visibility = View.VISIBLE
        }
        else if (pageFlag == TAGMICRO) {

        } else if (pageFlag == TAG_DEALERS_MICROVIEW_SURVEYDETAIL) {

        }
    }

    private fun initRecyclerview() {
        mLayoutManager = LinearLayoutManager(context)
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(mLayoutManager) {
            // Called by the scroll listener near the end of the list; the page is advanced before
            // fetching, and appendToList relies on mPage > 1 to append rather than ignore.
            override fun onLoadMore() {
                mPage++
                fetchSurvey()
            }
        }
        binding.recyclerview.layoutManager = mLayoutManager
        binding.recyclerview.addOnScrollListener(endlessRecyclerOnScrollListener)

        adapter = SurveyListRvAdapter(pageFlag) { data: Survey ->

            surveyViewModel.selectedSurvey(data)
            if (pageFlag == TAG_DEALERS_MICROVIEW) {

                goToSurveyCustomerList()

            }
            else {

                // Compared in lowercase: "Participated" or "PARTICIPATED" opens the read-only
                // review, while any other status, including null, opens the form to fill in.
                when(data.survey_status?.lowercase(Locale.ROOT)) {
                    "participated" -> {
                        timber.log.Timber.d(">>>>>>> " + data.survey_status)
                        goToSurveyReview()
                    }
                    else ->
                        gotToSurveyForm()
                }


            }

        }
        binding.recyclerview.adapter = adapter
    }

    private fun initListeners() {
        binding.linBtnBack.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

        binding.btnSearch.setOnClickListener {
            // Search starts over: the scroll listener, the shown items and the page are reset
            // before page 1 is requested, so appendToList sees an empty list and fills it.
            endlessRecyclerOnScrollListener.reset()
            adapter.updateItems(java.util.ArrayList())
            mPage = 1
            fetchSurvey()
        }
    }

    private fun goToSurveyCustomerList() {
        // Answers and upload URLs from a previously opened survey are cleared so they do not carry
        // into the next one.
        surveyViewModel.answeredQuestions.clear()
        surveyViewModel.fileUploadUrlHash!!.clear()

        // The next screen is added on top while this one is only hidden, so pressing back pops the
        // transaction and returns to the list with its items and scroll position kept.
        parentFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .setCustomAnimations(
                R.anim.slide_in_to_left,
                R.anim.slide_out_to_left,
                R.anim.slide_in_to_right,
                R.anim.slide_out_to_right
            )
            .add(R.id.fragment_container_view, SurveyCustomerList::class.java, bundle, SurveyCustomerList.TAG)
            .hide(this)
            .addToBackStack(SurveyCustomerList.TAG)
            .commit()
    }

    private fun goToSurveyReview() {
        surveyViewModel.answeredQuestions.clear()
        surveyViewModel.fileUploadUrlHash!!.clear()

        parentFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .setCustomAnimations(
                R.anim.slide_in_to_left,
                R.anim.slide_out_to_left,
                R.anim.slide_in_to_right,
                R.anim.slide_out_to_right
            )
            .add(R.id.fragment_container_view, SurveyFormReview::class.java, bundle, "SurveyFormReview")
            .hide(this)
            .addToBackStack("SurveyFormReview")
            .commit()
    }

    private fun gotToSurveyForm() {
        surveyViewModel.answeredQuestions.clear()
        surveyViewModel.fileUploadUrlHash!!.clear()

        parentFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .setCustomAnimations(
                R.anim.slide_in_to_left,
                R.anim.slide_out_to_left,
                R.anim.slide_in_to_right,
                R.anim.slide_out_to_right
            )
            .add(R.id.fragment_container_view, SurveyForm::class.java, bundle, "SurveyForm")
            .hide(this)
            .addToBackStack("SurveyForm")
            .commit()
    }

    /**
     * The request always carries user, token, company, page, a limit of 20 and store; the
     * remaining filters depend on the kabisig policy and pageFlag.
     */
    private fun fetchSurvey() {
        cache = Cache.getInstance(activity)
        val rawData: HashMap<String, Any> = HashMap()

        rawData["user_id"] = cache.getString("user_id")
        rawData["token"] = cache.getString("mobile_token")
        rawData["db_identifier"] = Constants.getDbIdentifier()
        rawData["page"] = mPage.toString()
        rawData["limit"] = "20"
        rawData["mobile"] = 1
        rawData["store_id"] = cache.getString("store_id")

        if (PolicyChecker.getPolicy().getKabisig() == "true") {
            rawData["survey_type"] = "Hapi Store"
            rawData["customer_id"] = cache.getString("customer_id")
            rawData["survey_status"] = binding!!.spinnerSurveyStatus.getSelectedItem().toString()
            rawData["store_status"] = binding!!.spinnerStoreStatus.getSelectedItem().toString()
        } else {
            rawData["survey_type"] = "Hapi Dealer"
            rawData["survey_status"] = binding!!.spinnerSurveyStatus.getSelectedItem().toString()

            // For the dealers micro view the type is switched to "Hapi Store" and
            // completion_status replaces both status filters; the mega view (TAG) adds
            // store_status.
            if (pageFlag == TAG_DEALERS_MICROVIEW) {
                rawData["survey_type"] = "Hapi Store"
                rawData["completion_status"] = binding!!.spinnerCompletionStatus.getSelectedItem().toString()
                rawData.remove("survey_status")
                rawData.remove("store_status")
            } else if (pageFlag == TAG) {
                rawData["store_status"] = binding!!.spinnerStoreStatus.getSelectedItem().toString()
            }
        }

        // A spinner left on "All" sends no filter. For example, survey status "All" with a
        // specific store status sends only store_status.
        if (rawData["survey_status"] == "All") rawData.remove("survey_status")
        if (rawData["store_status"] == "All") rawData.remove("store_status")
        if (rawData["completion_status"] == "All") rawData.remove("completion_status")


        rawData["actionFlag"] = GET_SURVEY

        timber.log.Timber.d("JSON >>> " + Gson().toJson(rawData))
        surveyViewModel!!.getSurveyList(rawData)
    }

    /**
     * The result list carries a marker string naming the request it answers; the marker is removed
     * before the remaining entries are used. In either the success or the error case the survey
     * list is requested again afterwards.
     */
    private fun handleCustomer(resource: Resource<ArrayList<String>>) {
        when (resource) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading.. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                resource.data?.let { data ->
                    if (data.contains("get_customer_instore")) {
                        data.remove("get_customer_instore")
                        initAutoCompleteTextView(data)
                    }

                    if (data.contains("get_customer_id")) {
                        data.remove("get_customer_id")

                        val store = data[0]

                        // Entries look like "code ~ name", so "C001 ~ Corner Shop" stores "C001"
                        // as the customer ID.
                        surveyViewModel.customerID = store.split(" ~ ".toRegex())[0]
                    }
                }
                fetchSurvey()
            }
            else -> {
                ProgressDialogUtils.dismissDialog()
                resource.errorCode?.let {
                    surveyViewModel.showToastMessage(it)
                }
                fetchSurvey()
            }
        }
    }

    internal fun handleDataResult(resource: Resource<DynamicResponseAny>) {
        when (resource) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                resource.data?.let { data ->
                    when (data.actionFlag) {
                        GET_SURVEY -> {
                            // j_return arrives as untyped maps; it is written back to JSON and
                            // read again with a List<Survey> adapter to get typed objects. A null
                            // parse result appends nothing.
                            val json = moshi.adapter(List::class.java).toJson(data.j_return)
                            val type = Types.newParameterizedType(MutableList::class.java, Survey::class.java)
                            moshi.adapter<List<Survey>>(type).fromJson(json)?.let{
                                appendToList(it)
                            }
                        }

                        "get_customer_instore" -> {
                        }
                        else -> {}
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                resource.errorCode?.let {
                    surveyViewModel.showToastMessage(it)
                }
            }
            else -> {}
        }
    }

    private fun appendToList(data: List<Survey>) {
        // Fills the list while it is still empty, and appends results of later pages
        if (adapter.items.isEmpty() || mPage > 1) {
            val newList = java.util.ArrayList<Survey>()

            newList.addAll(adapter.items)
            newList.addAll(data)

            // The whole merged list is re-sorted, so items from later pages can land between
            // earlier ones.
            newList.sortBy {
                it.survey_number
            }

            adapter.updateItems(newList)
        }
    }

    private fun initAutoCompleteTextView(dataString: ArrayList<String>) {
        // Stops the view from restoring its typed text, which would otherwise bypass the selection
        // check below.
        binding.actvStoreName.setSaveEnabled(false)
        val adapter = StoresAutoCompleteAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, dataString)

        adapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )

        binding.actvStoreName.setAdapter(adapter)
        binding.actvStoreName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Completion is only in progress when the text comes from picking a dropdown
                // entry. A pick tints the field grey and requests that customer's ID, while typing
                // clears the tint and the stored customerID.
                if (binding.actvStoreName.isPerformingCompletion) {
                    val selectedStore = binding.actvStoreName.text.toString()
                    binding.actvStoreName.backgroundTintList = requireContext().resources.getColorStateList(R.color.bg_grey_light, null)

                    val req: HashMap<String, String> = HashMap()
                    req["company"] = Constants.getDbIdentifier()
                    req["actionFlag"] = "get_customer_id"
                    // "C001 ~ Corner Shop" is sent as code "C001" and customerName "Corner Shop".
                    req["customerName"] = selectedStore.split(" ~ ".toRegex())[1]
                    req["code"] = selectedStore.split(" ~ ".toRegex())[0]
                    surveyViewModel.fetchCustomerInstoreAll(req)
                } else {
                    binding.actvStoreName.backgroundTintList = null
                    surveyViewModel.customerID = ""
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.actvStoreName.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                // No tint means no dropdown entry was picked, so free-typed text is cleared when
                // the field loses focus.
                if (binding.actvStoreName.backgroundTintList == null) {
                    binding.actvStoreName.setText("")
                }
            }
        }
    }
}
