/*
 * Renders each string in list as one option row for a single survey question, showing a radio
 * button, a checkbox or a file row depending on question.question_type. A toggle or delete tap in
 * a row reports the option text and its new state to onOptionClicked. bind then re-checks any
 * option found among the saved answers for this question_id in surveyViewModel.answeredQuestions.
 * Listeners are attached before the saved state is restored, so restoring a checked option also
 * calls onOptionClicked with true.
 */
package com.fentenor.superstore.mvvm.ui.survey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.databinding.ListSurveyFormOptionsBinding
import com.fentenor.superstore.mvvm.data.dto.survey.Question

class SurveyChildOptionAdapter(
    var adapterPosition: Int,
    var question: Question,
    var surveyViewModel: SurveyViewModel,
    private var list: ArrayList<String>,
    private val onOptionClicked: (String, Boolean) -> Unit
) : RecyclerView.Adapter<SurveyChildOptionAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListSurveyFormOptionsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        holder.bind(data)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position has its own view type, so a holder is only reused for rows at the same
     * position, and one option's listeners and visibility do not land on another option.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(private val binding: ListSurveyFormOptionsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: String) {
            with(binding) {
                // Both buttons are hidden first, so only the button matching the question type
                // ends up visible.
                chkBtn.visibility = View.GONE
                radBtn.visibility = View.GONE
                when (question.question_type) {
                    "radio" -> {
                        radBtn.visibility = View.VISIBLE
                        radBtn.text = data
                        radBtn.setOnCheckedChangeListener { _, isChecked ->
                            onOptionClicked(data, isChecked)
                        }
                    }
                    "checkbox" -> {
                        chkBtn.visibility = View.VISIBLE
                        chkBtn.text = data
                        chkBtn.setOnCheckedChangeListener { _, isChecked ->
                            onOptionClicked(data, isChecked)
                        }
                    }
                    "file" -> {
                        linFile.visibility = View.VISIBLE
                        tvFilename.text = data

                        // Deleting a file reports the option as unchecked, which is the same
                        // signal an unticked checkbox sends.
                        deleteFile.setOnClickListener {
                            onOptionClicked(data, false)
                        }
                    }
                }

                // Restoring runs after the listeners are set, so any isChecked change below goes
                // through onOptionClicked.
                if (surveyViewModel.answeredQuestions.isNotEmpty()) {
                    // Saved answers are restored only when answeredQuestions holds this
                    // question_id with non-null answers.
                    val savedAnswers = surveyViewModel.answeredQuestions[question.question_id]?.answers
                    if (savedAnswers != null && savedAnswers.size >= 0) {
                        for (ans in savedAnswers) {

                            when (question.question_type) {
                                "checkbox" -> {
                                    if (ans == data) {
                                        // Checkboxes are only ever ticked here, so several saved
                                        // answers can each tick their own option.
                                        chkBtn.isChecked = true
                                    }
                                }
                                "radio" -> {
                                    // Each saved answer overwrites the state, so the last one
                                    // decides: with saved answers [A, B], the row for A is set to
                                    // true and then to false.
                                    radBtn.isChecked = ans == data
                                }
                            }

                        }
                    }
                }
            }
        }
    }
}
