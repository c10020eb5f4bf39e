/*
 * Shows a read-only review of survey questions, where each row gives the question number, the
 * question text and either its answer text or, for file questions, the chosen file names.
 * updateItems, and clearData with an empty list, assign surveyList, whose setter passes the list
 * to an AsyncListDiffer. surveyFilteredList switches to the new list only when the differ commits,
 * and getItemCount and onBindViewHolder read that field. Answers come from each Question unless
 * the selected survey's status is not participated. In that case, the answers held in
 * surveyViewModel.answeredQuestions are shown instead.
 */
package com.fentenor.superstore.mvvm.ui.survey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.ListSurveyFormBinding
import com.fentenor.superstore.mvvm.data.dto.survey.Question
import timber.log.Timber
import java.util.Locale

class SurveyFormReviewRvAdapter(
    private val fragment: SurveyFormReview,
    val surveyViewModel: SurveyViewModel
) : RecyclerView.Adapter<SurveyFormReviewRvAdapter.ViewHolder>() {

    /**
     * Rows are matched by question_id and redrawn when the two Question objects are not equal.
     */
    private val diffCallBack = object : DiffUtil.ItemCallback<Question>() {
        override fun areItemsTheSame(oldItem: Question, newItem: Question): Boolean {

            Timber.d("contents the same ? ${oldItem.question_id == newItem.question_id}")
            return oldItem.question_id == newItem.question_id
        }

        override fun areContentsTheSame(oldItem: Question, newItem: Question): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Counts and binding read surveyFilteredList, which points at the same list the differ
     * receives once the differ has committed it.
     */
    private val differ = AsyncListDiffer(this, diffCallBack)
    var newItems: MutableList<Question> = mutableListOf()
    var surveyFilteredList: MutableList<Question> = mutableListOf()

    val items: MutableList<Question>
        get() = surveyFilteredList

    private var surveyList: MutableList<Question> = mutableListOf()
        set(value) {
            Timber.d("set value")
            field = value
            // surveyFilteredList is swapped only in the commit callback, so until the diff
            // finishes, counts and binds still use the previous list.
            differ.submitList(value) {
                surveyFilteredList = value
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ListSurveyFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = surveyFilteredList[position]
        Timber.d("call bindeholder")
        holder.bind(data, position)
    }

    override fun getItemCount(): Int {
        return surveyFilteredList.size
    }

    fun updateItems(newItems: MutableList<Question>) {
        Timber.d("enter update items")
        surveyList = newItems
    }

    /**
     * Clearing goes through the same differ path, so the rows disappear once the empty list is
     * committed.
     */
    fun clearData() {
        updateItems(mutableListOf<Question>())
    }


    inner class ViewHolder(private val binding: ListSurveyFormBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Question, adapterPosition: Int) {
            with(binding) {

                // The default answer is the Question's own answers joined by commas, or null when
                // answers is null.
                val answers = data.answers?.joinToString(", ")
                val otherAns: String? = data.answers?.joinToString("\n")

                var answer: String? = answers


                var status: String? = surveyViewModel.selectedSurvey?.survey_status?.lowercase(
                    Locale.ROOT
                )


                // For surveys not yet participated, the entered answers from answeredQuestions are
                // shown. File questions keep their own answers, and a question missing from the
                // map leaves answer null.
                if (status != "participated") {
                    if (surveyViewModel.answeredQuestions.isNotEmpty()) {

                        if (data.question_type != "file") {
                            val question = surveyViewModel.answeredQuestions[data.question_id]
                            answer = question?.answers?.joinToString(", ")
                        }
                    }
                }

                val trimmedAnswer = answer?.trim()


                // A null, empty or whitespace-only answer is shown as the no_answer string.
                if (trimmedAnswer == "" || answer == null) {
                    answer = fragment.getString(R.string.no_answer)
                }


                linReview.visibility = View.VISIBLE
                questionLbl.text =
                    fragment.getString(R.string.lbl_question_col, data.question_number.toString())
                tvReviewQuestion.text = data.question
                tvAnswer.text = fragment.getString(R.string.lbl_ans, answer)

                var fileNames: String = ""

                // Only file questions change the answer line, while radio and checkbox rows keep
                // the text set above.
                when (data.question_type) {
                    "radio" -> {}

                    "checkbox" -> {}
                    "file" -> {
                        if (surveyViewModel.fileUploadUrlHash.isNotEmpty()) {
                            // Every entry of fileUploadUrlHash is listed, one name per line, so a
                            // key such as x||photo.jpg shows photo.jpg.
                            for ((key, value) in surveyViewModel.fileUploadUrlHash) {

                                // the file name follows the "||" separator in the key
                                val filename = key.split("||")[1]

                                fileNames += filename + "\n"
                            }

                        } else {
                            // With no uploads held in the view model, the names come from the last
                            // segment of each file_data path, so docs/a/report.pdf gives
                            // report.pdf.
                            if (data.file_data!!.isNotEmpty()) {
                                for (path in data.file_data!!) {
                                    val filename = path.split("/")
                                    fileNames += filename[filename.size - 1] + "\n"
                                }
                            }
                        }
                        // This replaces the answer text set earlier, so a file question with no
                        // names shows an empty line rather than no_answer.
                        tvAnswer.text = fileNames
                    }
                }
            }
        }
    }
}
