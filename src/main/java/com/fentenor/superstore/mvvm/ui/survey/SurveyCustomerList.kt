/*
 * Shows the customers of the survey selected in the activity-scoped SurveyViewModel, one page of
 * 20 at a time, filtered by survey status, store status and an optional customer picked from an
 * autocomplete field. Setup first asks for the in-store customer names. Their reply fills the
 * autocomplete and only then triggers the first page request. Each page reply is parsed and
 * appended through appendToList, and scrolling to the end loads the next page. Tapping a row
 * stores that customer in the shared view model and opens either the review or the form fragment
 * on top of this one, which stays hidden on the back stack.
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
import com.fentenor.superstore.databinding.FragmentSurveyCustomerBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.survey.SurveyCustomer
import com.fentenor.superstore.mvvm.ui.assetManagement.StoresAutoCompleteAdapter
import com.fentenor.superstore.mvvm.utils.observeWhenVisible
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class SurveyCustomerList : Hilt_SurveyCustomerList(){
    private var _binding: FragmentSurveyCustomerBinding? = null
    /**
     * Throws when _binding is null, so it may only be used between onCreateView and onDestroy.
     */
    private val binding get() = _binding!!
    lateinit var adapter: SurveyCustomerListRvAdapter
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * One-based page number sent with each request; onLoadMore raises it and a search puts it back
     * to 1.
     */
    private var mPage: Int = 1
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    lateinit var bundle: Bundle
    lateinit var pageFlag: String
    private lateinit var cache: Cache
    private val moshi : Moshi = Moshi.Builder().build()
    private val surveyViewModel: SurveyViewModel by activityViewModels()

    companion object {
        val TAG = "SurveyCustomerList"
        val TAGMICRO = "SurveyListMicro"
        val TAG_DEALERS_MICROVIEW_SURVEYDETAIL = "DealersMicroViewSurveyDetail"
        val TAG_DEALERS_MICROVIEW = "DealersMicroView"
        const val GET_SURVEY_CUSTOMER = "get_survey_customer"
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.let{
            bundle = it
            // The arguments must hold a "pageflag" string, or this line throws. Without arguments,
            // bundle and pageFlag stay uninitialised and later reads of them throw.
            pageFlag = it.getString("pageflag")!!
            Timber.d("pageFlag $pageFlag")
        }
        _binding = FragmentSurveyCustomerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)

        // Observers are registered before fetchStores so its reply is handled. initRecyclerview
        // must run before initListeners because the search button uses the scroll listener and
        // adapter it creates.
        initObservers()
        initSetup()
        initRecyclerview()
        initListeners()
        fetchStores()
        Timber.d("pageFlag " + pageFlag)
    }

    /**
     * Nothing loads the list directly here: handleCustomer receives this "get_customer_instore"
     * reply and calls fetchSurveyCustomer for page 1.
     */
    private fun fetchStores(){
        val json = HashMap<String, String>()
        val dbIdentifier = Constants.getDbIdentifier()

        json["company"] = dbIdentifier

        json["actionFlag"] = "get_customer_instore"

        surveyViewModel.fetchCustomerInstoreAll(json)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        surveyViewModel.clearCustomerResponse()
    }

    private fun initObservers(){
        //live data that handles data
        observeWhenVisible(this,surveyViewModel.liveData) { state->
            handleDataResult(state)
        }

        observeWhenVisible(this,surveyViewModel.customerLiveData) { state->
            handleCustomer(state)
        }

    }

    private fun initSetup(){

        when (pageFlag) {
            TAG_DEALERS_MICROVIEW_SURVEYDETAIL -> {

            }
            TAG_DEALERS_MICROVIEW -> {

            }
            TAGMICRO -> {

            }
        }

        // Requires selectedSurvey to be set in the view model before this fragment is shown; the
        // !! throws otherwise.
        binding.tvSurveyCustomerLbl.text = getString(R.string.lbl_survey_number_customer, surveyViewModel.selectedSurvey!!.survey_number)

    }

    private fun initRecyclerview(){
        mLayoutManager = LinearLayoutManager(context)
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(mLayoutManager) {
            override fun onLoadMore() {
                // The page is raised before fetching so the request asks for the next page, and
                // appendToList then appends because mPage is above 1.
                mPage++
                fetchSurveyCustomer()

            }
        }
        binding.recyclerview.apply {
            layoutManager = mLayoutManager
            addOnScrollListener(endlessRecyclerOnScrollListener)
        }

        adapter =  SurveyCustomerListRvAdapter(TAG_DEALERS_MICROVIEW_SURVEYDETAIL) { surveyCustomer: SurveyCustomer ->
            surveyViewModel.selectedSurveyCustomer(data = surveyCustomer)

            // The status is compared in lowercase, so "Participated" also opens the review. Any
            // other status, including null, opens the form.
            when (surveyCustomer.survey_status?.lowercase()) {
                "participated" -> {
                    Timber.d(">>>>>>> ${surveyCustomer.survey_status}")
                    goToSurveyReview()
                }
                else -> {

                    gotToSurveyForm()
                }
            }
        }
        binding.recyclerview.adapter = adapter
    }

    private fun initListeners(){
        binding.linBtnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

        // Search starts a fresh result set: the scroll listener is reset, rows are cleared and the
        // page is set to 1, so appendToList accepts the new first page into the empty list.
        binding.btnSearch.setOnClickListener {
            endlessRecyclerOnScrollListener.reset()
            adapter!!.updateItems(mutableListOf())
            mPage = 1
            fetchSurveyCustomer()
        }


    }

    private fun goToSurveyReview(){
        // Answers and upload URLs are cleared before each review or form is opened, so values kept
        // in the shared view model from a previous customer are not carried over. The new fragment
        // is added and this one only hidden, so popping the back stack shows this list with its
        // rows intact. It receives this fragment's own arguments bundle.
        surveyViewModel.answeredQuestions.clear()
        surveyViewModel.fileUploadUrlHash.clear()
        this.parentFragmentManager.beginTransaction()
            .apply {
                setReorderingAllowed(true)
                setCustomAnimations(
                    R.anim.slide_in_to_left,
                    R.anim.slide_out_to_left,
                    R.anim.slide_in_to_right,
                    R.anim.slide_out_to_right
                )
                add(
                    R.id.fragment_container_view,
                    SurveyFormReview::class.java,
                    bundle,
                    "SurveyFormReview"
                )
                hide(this@SurveyCustomerList)
                addToBackStack("SurveyFormReview")
                commit()
            }
    }

    private fun gotToSurveyForm(){
        // Same shared-state clearing and add-and-hide transaction as goToSurveyReview, but it
        // opens the editable form.
        surveyViewModel.answeredQuestions.clear()
        surveyViewModel.fileUploadUrlHash.clear()
        this.parentFragmentManager.beginTransaction()
            .apply {
                setReorderingAllowed(true)
                setCustomAnimations(
                    R.anim.slide_in_to_left,
                    R.anim.slide_out_to_left,
                    R.anim.slide_in_to_right,
                    R.anim.slide_out_to_right
                )
                add(
                    R.id.fragment_container_view,
                    SurveyForm::class.java,
                    bundle,
                    "SurveyForm"
                )
                hide(this@SurveyCustomerList)
                addToBackStack("SurveyForm")
                commit()
            }
    }

    private fun fetchSurveyCustomer(){
        Timber.d("PAGEFLAG "+pageFlag)
        cache = Cache.getInstance(activity)
        val jsonObject = HashMap<String, Any>()
        // Values come from the Cache singleton. page and limit go as strings, and mobile goes as
        // the number 1.
        jsonObject["user_id"] = cache.getString("user_id")
        jsonObject["token"] = cache.getString("mobile_token")
        jsonObject["db_identifier"] = Constants.getDbIdentifier()
        jsonObject["page"] = mPage.toString()
        jsonObject["limit"] = "20"
        jsonObject["mobile"] = 1
        jsonObject["store_id"] = cache.getString("store_id")
        jsonObject["status"] = "Active"
        jsonObject["survey_status"] = binding.spinnerSurveyStatus.selectedItem.toString()
        jsonObject["store_status"] =  binding.spinnerStoreStatus.selectedItem.toString()
        jsonObject["survey_id"] =  surveyViewModel.selectedSurvey!!.survey_id!!
        // "All" means no filter, so that key is dropped. Example: survey status "All" and store
        // status "Closed" sends only store_status = "Closed".
        if(jsonObject["survey_status"] == "All"){
            jsonObject.remove("survey_status")
        }
        if(jsonObject["store_status"] == "All"){
            jsonObject.remove("store_status")
        }
        // customer_id is sent whenever the field has text. customerID is filled only after a
        // dropdown pick is resolved by the "get_customer_id" reply, and typing resets it to "".
        if(binding.actvStoreName.text.toString() != "") {
            jsonObject["customer_id"] =  surveyViewModel.customerID
        }
        jsonObject["actionFlag"] = GET_SURVEY_CUSTOMER

        // the session token is left out of the logged request
        val str = Gson().toJson(jsonObject - "token")
        Timber.d("JSON >>> $str")
        surveyViewModel.getSurveyCustomerList(jsonObject)

    }

    /**
     * One LiveData carries two kinds of reply, each marked by a string inside the list itself. The
     * marker is removed from the list before the remaining entries are used.
     */
    fun handleCustomer(resource : Resource<ArrayList<String>>) {
        when(resource){
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading.. Please wait..",requireActivity(),false)

            }
            is Resource.Success -> {
                Timber.d("ENTER HERE SETUP")
                ProgressDialogUtils.dismissDialog()
                resource.data?.let { customerList ->
                    Timber.d(">>>>>array of customerbefore  ${Gson().toJson(customerList)}")
                    if(customerList.contains("get_customer_instore")){
                        customerList.remove("get_customer_instore")
                        Timber.d(">>>>>array of customer ${Gson().toJson(customerList)}")
                        // The first page is requested only after the autocomplete is ready.
                        initAutoCompleteTextView(customerList)
                        fetchSurveyCustomer()

                    }

                    if(customerList.contains("get_customer_id")){
                        customerList.remove("get_customer_id")
                        // The first entry after the marker is split on " ~ " and its prefix
                        // becomes the ID, e.g. ["get_customer_id", "C01 ~ Name"] gives "C01". An
                        // empty remainder would make customerList[0] throw.
                        val str = customerList[0].split(" ~ ")
                        surveyViewModel.customerID =  str[0]
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                resource.errorCode?.let {
                    surveyViewModel.showToastMessage(it)
                }
                // On any error the page request is still made, so the list loads even when the
                // customer lookup fails.
                fetchSurveyCustomer()
            }
            else -> {}
        }
    }

    fun handleDataResult(resource : Resource<DynamicResponseAny>) {
        when(resource){
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading. Please wait..",requireActivity(),false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                resource.data?.let{response->
                    when(response.actionFlag){
                        GET_SURVEY_CUSTOMER->{
                            // j_return arrives untyped, so it is written back to JSON and read
                            // again as List<SurveyCustomer>.
                            val json = moshi.adapter(List::class.java).toJson(response.j_return)
                            val type = Types.newParameterizedType(List::class.java, SurveyCustomer::class.java)
                            val itemsJson = moshi.adapter<List<SurveyCustomer>>(type).fromJson(json)
                            itemsJson?.let { appendToList(it) }
                        }
                        "get_customer_instore"->{}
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

    private fun appendToList(data: List<SurveyCustomer>){
        // Fills the list while it is still empty, and appends results of later pages
        if(adapter.items.isEmpty() || mPage > 1){
            val souresRecyclerList = ArrayList<SurveyCustomer>()
            souresRecyclerList.addAll(adapter.items)
            souresRecyclerList.addAll(data)
            adapter.updateItems(souresRecyclerList)
        }

    }

    private fun initAutoCompleteTextView(customerLists: ArrayList<String>){
        // With view state saving off, the field's text is not restored when the view is recreated.
        binding.actvStoreName.isSaveEnabled = false
        val customersAdapter = StoresAutoCompleteAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            customerLists
        )
        customersAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.actvStoreName.setAdapter(customersAdapter)

        binding.actvStoreName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, index: Int, length: Int, count: Int) {

            }
            override fun onTextChanged(sequence: CharSequence?, index: Int, lengthBefore: Int, lengthAfter: Int) {
                Timber.d("<<A><>Asd")
                //this is to make sure that the text is a proper value from the autocomplete and not just random words
                if(binding.actvStoreName.isPerformingCompletion) {
                    val customer = binding.actvStoreName.text.toString()

                    // The grey tint marks a picked value, and a null tint marks free text. The
                    // focus listener relies on this to clear unpicked text.
                    binding.actvStoreName.backgroundTintList =
                        requireContext().resources.getColorStateList(R.color.bg_grey_light, null)
                    val jsonObject = HashMap<String, String>()
                    jsonObject["company"] = Constants.getDbIdentifier()
                    jsonObject["actionFlag"] = "get_customer_id"
                    jsonObject["customerName"] = customer.split(" ~ ")[1]
                    jsonObject["code"] = customer.split(" ~ ")[0]
                    // The reply comes back through customerLiveData, where handleCustomer stores
                    // the ID prefix as customerID.
                    surveyViewModel.fetchCustomerInstoreAll(jsonObject)
                    Timber.d("onTextChanged customer>>>"+customer)
                }else{
                    binding.actvStoreName.backgroundTintList = null
                    surveyViewModel.customerID = ""
                    Timber.d("onTextChanged else customer>>>"+surveyViewModel.customerID)
                }
            }
            override fun afterTextChanged(sequence: Editable?) {
            }
        })
        // Leaving the field with free text that was not picked from the dropdown empties it, so a
        // stray name is not kept.
        binding.actvStoreName.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) if (binding.actvStoreName.backgroundTintList == null) binding.actvStoreName.setText(
                ""
            )
        }
    }



}
