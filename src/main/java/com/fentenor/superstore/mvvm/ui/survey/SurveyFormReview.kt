/*
 * Shows a summary of the selected survey's questions and, for a survey not yet participated in,
 * submits the collected answers. All survey state lives in the activity-scoped SurveyViewModel
 * (selectedSurvey, selectedSurveyCustomer, answeredQuestions, fileUploadUrlHash) and is shared
 * with the other survey screens. onViewCreated attaches observers first, then either lists the
 * local questions or, for participated surveys, requests them from the server and lists them once
 * handleDataResult receives the reply. A successful submit that returns a message clears the
 * shared state and redirects through MainActivity using the fragment's "pageflag" argument.
 */
package com.fentenor.superstore.mvvm.ui.survey

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentSurveyFormBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.survey.Question
import com.fentenor.superstore.mvvm.ui.MainActivity
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.activity_result.ActivityResultConsolidator
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class SurveyFormReview : Hilt_SurveyFormReview() {

    //region class fields
    private val surveyViewModel: SurveyViewModel by activityViewModels()
    /**
     * Backing field for binding, set in onCreateView and cleared in onDestroy; reading binding
     * outside that span throws a NullPointerException.
     */
    private var _binding: FragmentSurveyFormBinding? = null
    private val binding get() = _binding!!

    /**
     * Sent as the page parameter of fetchSurvey; nothing in this class changes it, so page 1 is
     * always requested.
     */
    private var mPage: Int = 1
    private val moshi = Moshi.Builder().build()

    /**
     * Assigned only when the fragment has arguments, and cleanModelAndBack reads it, so the
     * fragment must be created with arguments before a successful submit.
     */
    lateinit var bundle: Bundle
    /**
     * Created only in initRecyclerview, which must run before appendToList touches it.
     */
    lateinit var adapter: SurveyFormReviewRvAdapter
    private lateinit var mLayoutManager: LinearLayoutManager


    private var activityLauncher: ActivityResultConsolidator<Intent, ActivityResult>? = null

    private lateinit var cache: Cache

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        arguments?.let {
            bundle = it
        }
        _binding = FragmentSurveyFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cache = Cache.getInstance(requireContext())
        activityLauncher = ActivityResultConsolidator.registerActivityForResult(this)

        // Observers are attached before any request is made, so the Loading and Success states of
        // fetchSurvey and submitSurvey reach handleDataResult.
        initObservers()
        initSetup()
        initListeners()
        initstaticView()

        Timber.d(">>>> selected Customer? ${surveyViewModel.selectedSurveyCustomer}")
        Timber.d(">>>> selected survey? ${surveyViewModel.selectedSurvey}")
        // Already answered surveys are loaded from the server in read-only mode
        if(surveyViewModel.selectedSurveyCustomer != null && surveyViewModel.selectedSurveyCustomer!!.survey_status!!.lowercase() == "participated") {
            fetchSurvey()
            binding.btnNext.visibility = View.GONE
        }else{
            // With no customer selected, the survey's own status decides: a survey not yet
            // participated in shows the locally held questions with the submit button;
            // selectedSurvey must be non-null here.
            if(surveyViewModel.selectedSurvey!!.survey_status!!.lowercase() != "participated") {
                initRecyclerview()
            }else{
                fetchSurvey()
                binding.btnNext.visibility = View.GONE
            }
        }

        Timber.d("answered questions ${Gson().toJson(surveyViewModel.answeredQuestions)}")

    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initObservers(){
        // Both sources share one handler, which tells the replies apart by their actionFlag.
        observe(viewLifecycleOwner, surveyViewModel.liveData, ::handleDataResult)

        observe(viewLifecycleOwner, surveyViewModel.liveSurveyDetail, ::handleDataResult)

        observeToast(surveyViewModel.showToast)

    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(viewLifecycleOwner, event, Toast.LENGTH_SHORT)
    }

    private fun initstaticView(){
        binding.surveyLabel.text = "${getString(R.string.lbl_survey_number, surveyViewModel.selectedSurvey?.survey_number)} Summary"
    }

    private fun initSetup(){
        binding.btnNext.text = getString(R.string.submit)
        // This comparison is case-sensitive, while the checks in onViewCreated lowercase the
        // status first.
        if(surveyViewModel.selectedSurvey!!.survey_status == "Participated"){
            binding.btnNext.visibility = View.GONE
        }
    }

    private fun initRecyclerview(){
        mLayoutManager = LinearLayoutManager(context)
        binding.recyclerview.layoutManager = mLayoutManager
        adapter = SurveyFormReviewRvAdapter(this, surveyViewModel)
        binding.recyclerview.adapter = adapter
        // Questions are ordered by question_number before display; if the survey or its questions
        // are null the list stays empty.
        surveyViewModel.selectedSurvey?.questions?.sortedBy { it.question_number }?.let { appendToList(it) }
    }

    private fun initListeners() {
        binding.linBtnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

        binding.btnNext.setOnClickListener {
            submitSurvey()
        }
    }

    /**
     * Clears every shared survey field so the next survey starts with no leftover answers, files
     * or customer, then redirects using the "pageflag" argument, or "default" when it is absent.
     */
    private fun cleanModelAndBack(){
        Timber.d("clear cleanModelAndBack")
        surveyViewModel.selectedSurvey = null
        surveyViewModel.fileUploadUrlHash.clear()
        surveyViewModel.answeredQuestions.clear()
        surveyViewModel.selectedSurveyCustomer = null
        surveyViewModel.customerID = ""
        (activity as MainActivity).callPageRedirection(bundle.getString("pageflag", "default"), bundle)
    }

    private fun fetchSurvey(){
        // Reads the cache again through the activity before building the request.
        cache = Cache.getInstance(activity)
        var json = HashMap<String, Any>().apply {
            this["user_id"] = cache.getString("user_id")
            this["token"] =
                cache.getString("mobile_token")
            this["db_identifier"] = Constants.getDbIdentifier()
            this["page"] = mPage.toString()
            this["limit"] = "20"
            this["mobile"] = 1
            this["store_id"] = cache.getString("store_id")
            this["survey_id"] =
                surveyViewModel.selectedSurvey!!.survey_id!!
            this["is_generate_url"] = true

            // customer_id comes from the selected customer first; otherwise, only when the kabisig
            // policy is "true", from the cached customer_id; if neither applies, survey_type and
            // customer_id are left out.
            if (surveyViewModel.selectedSurveyCustomer != null) {
                this["survey_type"] = "Hapi Store"
                this["customer_id"] = surveyViewModel.selectedSurveyCustomer!!.customer_id!!
            }else if (PolicyChecker.getPolicy().kabisig == "true"){
                this["survey_type"] = "Hapi Store"
                this["customer_id"] = cache.getString("customer_id")
            }
            this["is_detailed"] = true

        }
        Timber.d("JSON >>> ${Gson().toJson(json)}")
        // actionFlag is added after logging; the reply carries the same flag back, which selects
        // the detail branch in handleDataResult.
        json = json.apply { this["actionFlag"] = "get_survey_detail_redirect"}
        surveyViewModel.getSurveyResponse(json)
    }

    private fun submitSurvey(){
        var json = HashMap<String, Any>().apply {
            this["db_identifier"] = Constants.getDbIdentifier()
            this["store_id"] = cache.getString("store_id")
            this["mobile"] = "1"
            this["user_id"] = cache.getString("user_id")
            // A new UUID is generated on each press, so every submit request carries a distinct
            // s_id.
            this["s_id"] = GeneralUtils.createUUID()
            this["actionFlag"] = POST_SURVEY
            // When selectedSurvey or its id is null, toString sends the text "null".
            this["survey_id"] = surveyViewModel.selectedSurvey?.survey_id.toString()
            this["survey_summary_id"] = surveyViewModel.selectedSurvey?.survey_summary_id.toString()
            if (surveyViewModel.selectedSurveyCustomer != null){
                this["customer_id"] = surveyViewModel.selectedSurveyCustomer!!.customer_id!!
            }
            // The kabisig policy overrides any customer_id set from the selected customer; source
            // is taken from the first policy that is "true" in the order kabisig, sales_man,
            // delivery_man, else "Hapi Dealer". Example: kabisig "false" and sales_man "true"
            // gives "Agent".
            if (PolicyChecker.getPolicy().kabisig == "true"){
                this["customer_id"] = cache.getString("customer_id")
                this["source"] = "Hapi Store"
            }else if (PolicyChecker.getPolicy().sales_man == "true"){
                this["source"] = "Agent"
            }else if(PolicyChecker.getPolicy().delivery_man == "true"){
                this["source"] = "Delivery"
            } else{
                this["source"] = "Hapi Dealer"
            }
        }
        // The list holds the same Question objects that get file_data assigned below. Example: for
        // key "7", hash keys "7||a" and "17||b" match only "7||a", and its file_url
        // "files/a.jpg?sig=1" is sent as "files/a.jpg".
        val questionList: MutableList<Question> = mutableListOf()
        // Every answered question is sent, each with the uploaded files whose hash key starts
        // with its key and "||".
        surveyViewModel.answeredQuestions.forEach { (key, value) ->
            questionList.add(value)
            // Attach the uploaded files of this question, without their query strings
            value.file_data = surveyViewModel.fileUploadUrlHash.filter{ it.key.startsWith("$key||")}.mapKeys { it.key }.map { it.value.file_url!!.split("?")[0] }
            Timber.d(">>>>> files >${surveyViewModel.fileUploadUrlHash.filter{ it.key.contains(key)}.mapKeys { it.key } }")
        }
        // The answered questions are sent as one list in the same request as the header fields.
        json = json.apply { this["questions"] = questionList }
        Timber.d("sample json params :${Gson().toJson(json)}")

        surveyViewModel.submitSurveyAnswer(json)
    }

    //endregion

    //region handle data result / populateview
    internal fun handleDataResult(it: Resource<DynamicResponseAny>) {
        // Handles both survey detail and submit replies; the loading dialog is shown on Loading
        // and dismissed on Success or DataError.
        when (it) {
            is Resource.Loading -> {
                // The dialog cannot be cancelled by the user, so it stays until a Success or
                // DataError arrives.
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                Timber.d("SUCCESS")
                it.data?.let {
                    Timber.d("HAS DATA surveyformreview >" + Gson().toJson(it))
                    when(it.actionFlag){
                        POST_SURVEY -> {
                            Timber.d(">>>POST_SURVEY")
                            // status is matched by substring, and a success only clears state and
                            // navigates when the message is non-empty; a success with an empty
                            // message leaves the screen as it is.
                            if(it.status != null && it.status!!.contains("success") ){
                                if ((it.message != null && it.message != "")) {
                                    Timber.d("should show string message toast")
                                    surveyViewModel.showToastMessageString(it.message!!)
                                    cleanModelAndBack()
                                }
                            } else if (it.status != null && it.status!!.contains("error") && (it.message != null && it.message != "")){
                                Timber.d("enter here!!!!>> errror")
                                surveyViewModel.showToastMessageString(it.message!!)
                            }
                        }
                        "get_survey_detail_redirect" ->{
                            Timber.d("SURVEY DETAIL")
                            // j_return arrives untyped, so it is serialized back to JSON and then
                            // parsed again with a List<Question> adapter to get typed questions.
                            val jsonAdapter = moshi.adapter(List::class.java)
                            val json = jsonAdapter.toJson(it.j_return)
                            val listType = Types.newParameterizedType(List::class.java, Question::class.java)
                            val questionList: List<Question>? = moshi.adapter<List<Question>>(listType)
                                .fromJson(json)
                            // The fetched questions replace the survey's questions, and
                            // initRecyclerview then builds a new, empty adapter, which
                            // appendToList fills with them.
                            surveyViewModel.selectedSurvey!!.questions = questionList

                            Timber.d("insert to recyclerview adapter of survey review")
                            initRecyclerview()
                        }
                    }
                }
            }

            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                // Only the error code is passed on for the toast; a null code shows nothing.
                it.errorCode?.let { data -> surveyViewModel.showToastMessage(data) }
            }
            else -> {}
        }
    }

    private fun appendToList(data: List<Question>) {
        Timber.d("REVIEW enter appendt to list")
        // Items are added only while the adapter is empty, so a repeated call does not duplicate
        // the questions.
        if (adapter.items.isEmpty()) {
            val items = mutableListOf<Question>()
            items.addAll((adapter.items))
            items.addAll(data)
            Timber.d("REVIEW add all items on recy ${items.size}")
            adapter.updateItems(items)
        }
    }
    //endregion

    companion object {
        /**
         * Used both as the actionFlag of the submit request and as the key that routes its reply
         * in handleDataResult.
         */
        const val POST_SURVEY = "post_survey"
        const val GET_SURVEY_DETAIL = "get_survey_detail"
        const val TAG = "SurveyFormReview"
    }


}
