/*
 * Takes the survey in selectedSurvey of the activity-scoped SurveyViewModel through to review.
 * onViewCreated loads its questions into SurveyFormRvAdapter. The adapter's callback either
 * refreshes a row or saves the row's position and question id and opens ImageUploadDialog. The
 * dialog calls dialogImageUploadReturn, and a camera or gallery result goes to addFile, which
 * records the file in fileUploadUrlHash and sets the answer. next() checks the required answers,
 * then opens SurveyFormReview at once or asks for upload URLs, which handleUploadUrl fills in
 * before it starts the uploads and opens the review.
 */
package com.fentenor.superstore.mvvm.ui.survey

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentSurveyFormBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.survey.FileData
import com.fentenor.superstore.mvvm.data.dto.survey.Question
import com.fentenor.superstore.mvvm.ui.ui_common.ImageUploadDialog
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.activity_result.ActivityResultConsolidator
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * Answers one survey: each question of the selected survey is a row of SurveyFormRvAdapter; files
 * are picked with the camera or the gallery, uploaded to presigned URLs, and "Next" opens the
 * review, which submits.
 */
@AndroidEntryPoint
class SurveyForm : Hilt_SurveyForm(), ImageUploadDialog.DialogCallback {

    /**
     * Scoped to the host activity, so selectedSurvey, answeredQuestions and fileUploadUrlHash are
     * shared with other fragments of that activity and outlive this one.
     */
    private val surveyViewModel: SurveyViewModel by activityViewModels()
    private var _binding: FragmentSurveyFormBinding? = null
    /**
     * Throws once _binding is null, that is, after onDestroy.
     */
    private val binding get() = _binding!!

    /**
     * The arguments, or an empty Bundle when there are none; goToSurveyReview passes it on
     * unchanged.
     */
    lateinit var bundle: Bundle
    lateinit var adapter: SurveyFormRvAdapter
    private lateinit var cache: Cache
    /**
     * Stays null until onViewCreated; while it is null, launch calls are skipped.
     */
    private var activityLauncher: ActivityResultConsolidator<Intent, ActivityResult>? = null

    /**
     * Filled by the adapter callback just before the dialog opens and read later in addFile. They
     * hold -1 and "" until a row first asks for a file, and the last request always wins.
     */
    private var uploadPosition = -1
    private var uploadQuestionId = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bundle = arguments ?: Bundle()
        _binding = FragmentSurveyFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cache = Cache.getInstance(requireContext())
        // Registered here, in onViewCreated, before any picker can be launched.
        activityLauncher = ActivityResultConsolidator.registerActivityForResult(this)
        binding.surveyLabel.text = getString(R.string.lbl_survey_number, surveyViewModel.selectedSurvey?.survey_number)
        binding.btnNext.text = "Next"
        observe(this, surveyViewModel.liveUpload, ::handleUploadUrl)
        binding.root.showToast(this, surveyViewModel.showToast, Toast.LENGTH_SHORT)
        binding.linBtnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.btnNext.setOnClickListener { next() }

        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        // refreshType "update" only redraws that row; any other value starts a file pick for that
        // row.
        adapter = SurveyFormRvAdapter(requireContext(), surveyViewModel) { position, refreshType, questionId ->
            if (refreshType == "update") {
                adapter.notifyItemChanged(position)
            } else {
                uploadPosition = position
                uploadQuestionId = questionId
                // ImageUploadDialog is shown in childFragmentManager under "survey", where
                // dialogImageUploadReturn looks it up by the tag it receives.
                ImageUploadDialog(this).show(childFragmentManager, "survey")
            }
        }
        binding.recyclerview.adapter = adapter
        // Questions are ordered by question_number: 3, 1, 2 become 1, 2, 3. With no selected
        // survey or no questions, the list is empty.
        val questions = surveyViewModel.selectedSurvey?.questions?.sortedBy { it.question_number } ?: listOf()
        adapter.updateItems(questions.toMutableList())
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun dialogImageUploadReturn(action: String, tag: String) {
        val resolver = requireContext().contentResolver
        val cameraUri = if (action == "camera") resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()) else null
        val intent = if (action == "camera") Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
        else Intent(Intent.ACTION_PICK).apply { type = "image/*" }
        (childFragmentManager.findFragmentByTag(tag) as? ImageUploadDialog)?.dismiss()
        // For the camera the inserted URI is used and the returned data is ignored, and for the
        // gallery the returned URI is used. When the result is not OK or no URI is found, the
        // blank camera row is deleted so no empty image stays behind.
        activityLauncher?.launch(intent) { result ->
            val uri = cameraUri ?: result.data?.data
            if (result.resultCode == Activity.RESULT_OK && uri != null) addFile(uri)
            else if (cameraUri != null) resolver.delete(cameraUri, null, null)
        }
    }

    private fun addFile(uri: Uri) {
        // Falls back to "image.jpg" when the URI has no last path segment. The type is always
        // "image/jpeg", whatever the file came from.
        val name = uri.lastPathSegment ?: "image.jpg"
        // The key joins the question id and the URI with "||". Two files on one question are
        // therefore two entries, while picking the same file again for that question replaces the
        // first.
        surveyViewModel.fileUploadUrlHash["$uploadQuestionId||$uri"] =
            FileData(file_type = "image/jpeg", file_name = name, file_uri = uri.toString())
        adapter.updateAnswer(uri.toString(), uploadQuestionId, uploadPosition)
    }

    /** Every required question needs an answer; files first get their upload URLs. */
    private fun next() {
        // missing is the first question, in adapter order, marked required whose answers list in
        // answeredQuestions is null or empty. An is_required of null counts as optional.
        val missing = adapter.getItems().firstOrNull { question: Question ->
            question.is_required == true && surveyViewModel.answeredQuestions[question.question_id]?.answers.isNullOrEmpty()
        }
        if (missing != null) {
            surveyViewModel.showToastMessageString("Please answer question ${missing.question_number}")
            return
        }
        // With no files picked, no URL request is made and the review opens at once.
        if (surveyViewModel.fileUploadUrlHash.isEmpty()) {
            goToSurveyReview()
            return
        }
        // handleUploadUrl pairs returned URLs with files by walking these same map values again,
        // so the map must not change between this request and the reply.
        val files = surveyViewModel.fileUploadUrlHash.values.map { hashMapOf("file_name" to it.file_name, "file_type" to it.file_type) }
        surveyViewModel.getUploadUrl(HashMap<String, Any>().apply {
            this["db_identifier"] = Constants.getDbIdentifier()
            this["user_id"] = cache.getString("user_id")
            this["store_id"] = cache.getString("store_id")
            this["folder"] = "survey"
            this["files"] = files
        })
    }

    /**
     * Loading shows a blocking progress dialog. Success and DataError dismiss it, and other states
     * are ignored.
     */
    private fun handleUploadUrl(it: Resource<DynamicResponseAny>) {
        when (it) {
            is Resource.Loading -> ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                // Files pair with the returned entries by index. With three files and two entries,
                // the third gets a null file_url, and any extra entries are ignored.
                val files = it.data?.files?.takeIf { f -> f.isNotEmpty() } ?: return // the cleared response holds none
                // The URLs come back in the order the files were sent.
                surveyViewModel.fileUploadUrlHash.values.forEachIndexed { i, fileData ->
                    fileData.file_url = files.getOrNull(i)?.get("file_url")?.toString()
                }
                Timber.d("upload urls ${files.size}")
                surveyViewModel.uploadDynamicDoc(files, surveyViewModel.fileUploadUrlHash, requireContext(), 0)
                // Clearing the response means a later delivery of liveUpload returns early above
                // instead of uploading again.
                surveyViewModel.clearUploadResponse()
                goToSurveyReview()
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                // A DataError without errorCode shows no toast.
                it.errorCode?.let { code -> surveyViewModel.showToastMessage(code) }
            }
            else -> {}
        }
    }

    /**
     * Adds the review over this form, hides the form so its state stays, and records the step on
     * the back stack so Back shows the form again. The same bundle is handed on.
     */
    private fun goToSurveyReview() {
        parentFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.fragment_container_view, SurveyFormReview::class.java, bundle, "SurveyFormReview")
            .hide(this)
            .addToBackStack("SurveyFormReview")
            .commit()
    }
}
