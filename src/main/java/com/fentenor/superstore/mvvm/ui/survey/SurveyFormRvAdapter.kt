/*
 * Shows a survey as a list of question rows, picks the input section for each row from its
 * question_type, and writes the answers back into surveyViewModel.answeredQuestions. Callers hand
 * over questions through updateItems. The surveyList setter passes them to an AsyncListDiffer, and
 * once the differ commits, surveyFilteredList is swapped for them; counting and binding read
 * surveyFilteredList. Text answers are saved after a 300 ms pause in typing. Option answers arrive
 * through SurveyChildOptionAdapter callbacks, which end by rebinding the row. A file upload click
 * reports the row to the host through onItemChange, and the host hands the resulting path back
 * through updateAnswer.
 */
package com.fentenor.superstore.mvvm.ui.survey

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.ListSurveyFormBinding
import com.fentenor.superstore.mvvm.data.dto.survey.Question
import timber.log.Timber

/**
 * onItemChange receives the row position, a type string and the question id. The type string is
 * the question_type ("file") from an upload click, or "update" from updateAnswer.
 */
class SurveyFormRvAdapter(
    private val context: Context,
    val surveyViewModel: SurveyViewModel,
    private val onItemChange: (position: Int, refreshType: String, questionId: String) -> Unit
) : RecyclerView.Adapter<SurveyFormRvAdapter.ViewHolder>() {
    /**
     * Backing list for getItemCount, onBindViewHolder and getItems. It is replaced on every differ
     * commit, and getItems hands out this same instance.
     */
    var surveyFilteredList: MutableList<Question> = ArrayList()
    var handler: Handler = Handler()
    var newItems: MutableList<Question> = ArrayList()

    /**
     * Rows count as the same question when question_id matches, and as unchanged when the two
     * Question objects are equal under equals.
     */
    private val diffCallBack = object : DiffUtil.ItemCallback<Question>() {
        override fun areItemsTheSame(oldItem: Question, newItem: Question): Boolean {
            return oldItem.question_id == newItem.question_id
        }

        override fun areContentsTheSame(oldItem: Question, newItem: Question): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Built with this adapter, so the differ issues the insert, remove, move and change
     * notifications for it.
     */
    private val differ = AsyncListDiffer<Question>(this, diffCallBack)

    /**
     * Last list handed to updateItems. It can run ahead of surveyFilteredList while a diff is
     * still being computed.
     */
    private var surveyList: List<Question> = ArrayList()
        set(value) {
            field = value
            // surveyFilteredList becomes the very list passed in once the differ commits it, and
            // getItemCount and onBindViewHolder read it directly rather than the differ's current
            // list, so the row count changes together with the differ's notifications.
            differ.submitList(value) { surveyFilteredList = value as MutableList<Question> }
        }

    /**
     * Keeps the watcher it last added to each EditText, so a recycled holder can remove it before
     * adding a new one; otherwise watchers would pile up and old ones would keep firing for
     * earlier questions.
     */
    inner class ViewHolder(private val binding: ListSurveyFormBinding) : RecyclerView.ViewHolder(binding.root) {
        private var paragraphWatcher: TextWatcher? = null
        private var shortWatcher: TextWatcher? = null

        /**
         * Every section is hidden first because the holder may be recycled from a row of another
         * type, and then only the section for this question_type is shown.
         */
        fun bind(data: Question, adapterPosition: Int) {
            binding.lblRequired.visibility = View.GONE
            binding.linReview.visibility = View.GONE

            binding.linShort.visibility = View.GONE

            binding.linUpload.visibility = View.GONE
            binding.linParagraph.visibility = View.GONE
            binding.linMutiple.visibility = View.GONE


            // is_required must be non-null, or the !! throws during binding.
            if (data.is_required!!) {
                binding.lblRequired.visibility = View.VISIBLE
            }

            Timber.d("map >>> ${Gson().toJson(surveyViewModel.answeredQuestions)}")
            Timber.d(">>> question list redraw")
            // A type not listed below leaves every section hidden, so the row shows at most the
            // required label.
            when (data.question_type) {
                "textarea" -> {
                    binding.linParagraph.visibility = View.VISIBLE
                    binding.tvParagraphQuestion.text = data.question

                    val mainLooper = Looper.getMainLooper()
                    val handler = Handler(mainLooper)
                    // Stores the EditText's current text as the only answer and puts the question
                    // into answeredQuestions under its question_id.
                    val runnable = Runnable {
                        val l = arrayListOf<String>()
                        l.add(binding.etParagraph.text.toString())
                        data.answers = l
                        surveyViewModel.answeredQuestions.put(data.question_id!!, data)
                    }
                    binding.tvParagraphQuestion.text = data.question
                    binding.lblPQ.text = context.getString(R.string.lbl_question_col, data.question_number.toString())
                    // Save the answer 300 ms after the last keystroke
                    paragraphWatcher?.let { binding.etParagraph.removeTextChangedListener(it) }
                    binding.etParagraph.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            // Each keystroke cancels the pending save and schedules a new one. For
                            // example, keys typed at 0, 100 and 200 ms give a single save at 500
                            // ms.
                            handler.removeCallbacks(runnable)
                            handler.postDelayed(runnable, 300)
                        }

                        override fun afterTextChanged(s: Editable) {}
                    }.also { paragraphWatcher = it })
                }
                "file" -> {
                    binding.linUpload.visibility = View.VISIBLE
                    binding.tvUploadQuestion.text = data.question
                    binding.lblFQ.text = context.getString(R.string.lbl_question_col, data.question_number.toString())
                    binding.tvMaxFileCount.text =
                        context.getString(R.string.lbl_max_count, data.file_settings!!.max_files.toString())
                    binding.tvMaxFileSize.text =
                        context.getString(R.string.lbl_max_size, data.file_settings!!.max_file_size.toString())

                    Timber.d("ADAPTER POS ${this.adapterPosition}")

                    // Clears any previous answer, records the question, and reports the click to
                    // the host with type "file" and this holder's current adapter position.
                    binding.fileUpload.setOnClickListener {
                        data.answers = arrayListOf()
                        surveyViewModel.answeredQuestions.put(data.question_id!!, data)

                        onItemChange.invoke(this.adapterPosition, data.question_type!!, data.question_id!!)
                    }

                    Timber.d("COUNT >>>>${surveyViewModel.fileUploadUrlHash.keys.size}")
                    // Every upload entry whose key starts with this question id is listed as one of
                    // its options.
                    var uploadedUrlAnswers = surveyViewModel.fileUploadUrlHash.filter { it.key.startsWith("${data.question_id!!}||") }
                    var optionList = ArrayList<String>()
                    // Keys are "<question id>||<url>"
                    uploadedUrlAnswers.forEach { entry ->
                        val url = entry.key.split("||")[1]
                        optionList.add(url)
                    }

                    // Picking an uploaded entry makes it the sole answer and deletes its key from
                    // fileUploadUrlHash. The row is then rebound, so the list is rebuilt without
                    // that entry.
                    var adapter =
                        SurveyChildOptionAdapter(this.adapterPosition, data, surveyViewModel, optionList) { item, isExist ->
                            Timber.d("set item :$item")

                            var selectedList = arrayListOf<String>()
                            selectedList.add(item)
                            data.answers = selectedList
                            val mapKey = "${data.question_id}||$item"
                            surveyViewModel.fileUploadUrlHash.remove(mapKey)
                            Timber.d(">>>>${surveyViewModel.fileUploadUrlHash.keys.size}")
                            notifyItemChanged(this.adapterPosition)

                        }
                    binding.fileRecyclerview.visibility = View.VISIBLE
                    // A new layout manager and child adapter are built on every bind, so the
                    // nested list always reflects the current answers and upload entries.
                    binding.fileRecyclerview.layoutManager = LinearLayoutManager(context)
                    binding.fileRecyclerview.setHasFixedSize(true)
                    adapter.onAttachedToRecyclerView(binding.fileRecyclerview)
                    binding.fileRecyclerview.adapter = adapter

                }
                "input" -> {
                    // Same debounced save as the textarea branch, but reads etShortAnswer and
                    // tracks shortWatcher.
                    var mainLooper = Looper.getMainLooper()
                    val handler = Handler(mainLooper)
                    val runnable = Runnable {
                        val l = arrayListOf<String>()
                        l.add(binding.etShortAnswer.text.toString())
                        data.answers = l
                        surveyViewModel.answeredQuestions.put(data.question_id!!, data)
                    }
                    binding.linShort.visibility = View.VISIBLE

                    binding.tvShortQuestion.text = data.question
                    binding.lblQSh.text = context.getString(R.string.lbl_question_col, data.question_number.toString())
                    shortWatcher?.let { binding.etShortAnswer.removeTextChangedListener(it) }
                    binding.etShortAnswer.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            handler.removeCallbacks(runnable)
                            handler.postDelayed(runnable, 300)
                        }

                        override fun afterTextChanged(s: Editable) {}
                    }.also { shortWatcher = it })
                }
                "radio" -> {
                    binding.linMutiple.visibility = View.VISIBLE
                    binding.tvMultipleQuestion.text = data.question

                    binding.lblMQ.text = context.getString(R.string.lbl_question_col, data.question_number.toString())
                    // options must be an ArrayList at runtime, or the as cast throws when the row
                    // is bound.
                    var adapter = SurveyChildOptionAdapter(
                        this.adapterPosition,
                        data,
                        surveyViewModel,
                        data.options as ArrayList<String>
                    ) { item, isSelected ->
                        if (data.answers == listOf(item)) return@SurveyChildOptionAdapter // the row restoring the answer already given
                        // A radio answer is always a single item. With ["A"] stored, tapping "B"
                        // stores ["B"].
                        val selectedList = arrayListOf<String>()
                        selectedList.add(item)
                        data.answers = selectedList
                        surveyViewModel.answeredQuestions.put(data.question_id!!, data)
                        // Rebinding rebuilds the child adapter from the new answer. The equality
                        // check above stops the restoring callback from storing and rebinding
                        // again on every bind.
                        notifyItemChanged(this.adapterPosition)
                    }
                    binding.multipleRecyclerview.visibility = View.VISIBLE
                    binding.multipleRecyclerview.layoutManager = LinearLayoutManager(context)
                    binding.multipleRecyclerview.setHasFixedSize(true)
                    adapter.onAttachedToRecyclerView(binding.multipleRecyclerview)
                    binding.multipleRecyclerview.adapter = adapter
                }
                "checkbox" -> {
                    binding.linMutiple.visibility = View.VISIBLE
                    binding.tvMultipleQuestion.text = data.question
                    binding.lblMQ.text = context.getString(R.string.lbl_question_col, data.question_number.toString())
                    Timber.d("ADAPTER POS ${this.adapterPosition}")
                    var adapter = SurveyChildOptionAdapter(
                        this.adapterPosition,
                        data,
                        surveyViewModel,
                        data.options as ArrayList<String>
                    ) { item, isChecked ->
                        val selectedList = arrayListOf<String>()
                        data.answers?.let { selectedList.addAll(it) }
                        if (isChecked) {
                            if (!selectedList.contains(item)) {
                                selectedList.add(item)
                            }
                        } else {
                            selectedList.remove(item)
                        }
                        data.answers = selectedList
                        surveyViewModel.answeredQuestions.put(data.question_id!!, data)
                        // There is no early return in this branch, so every callback stores the
                        // answer and rebinds the row.
                        notifyItemChanged(this.adapterPosition)
                    }
                    binding.multipleRecyclerview.visibility = View.VISIBLE
                    binding.multipleRecyclerview.layoutManager = LinearLayoutManager(context)
                    binding.multipleRecyclerview.setHasFixedSize(true)
                    adapter.onAttachedToRecyclerView(binding.multipleRecyclerview)
                    binding.multipleRecyclerview.adapter = adapter
                }
                else -> {
                }
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        val binding = ListSurveyFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads surveyFilteredList, which the differ commit keeps in step with its notifications,
        // so position stays within range.
        holder.bind(surveyFilteredList[position], position)

    }

    override fun getItemCount() = surveyFilteredList.size

    /**
     * Returns the live list rather than a copy. Changes made through it alter the rows without any
     * notification to the RecyclerView.
     */
    fun getItems(): MutableList<Question> {
        return surveyFilteredList
    }

    /**
     * Goes through the surveyList setter. The diff runs in the background, so getItems still
     * returns the previous list until the commit callback runs.
     */
    fun updateItems(newItems: MutableList<Question>) {
        surveyList = newItems

    }

    fun clearData() {
        // Submitting an empty list makes the differ remove every row.
        updateItems(mutableListOf())
    }

    /**
     * filePath must be non-null and data_position a valid index into surveyFilteredList, or this
     * throws. The path becomes the only answer, is stored under the given question_id rather than
     * the item's own id, and the host is told with type "update".
     */
    fun updateAnswer(filePath: String?, question_id: String, data_position: Int) {
        var list = arrayListOf<String>()
        var item = surveyFilteredList[data_position]
        list.add(filePath!!)
        item.answers = list
        surveyViewModel.answeredQuestions.put(question_id, item)
        onItemChange.invoke(data_position, "update", question_id)
    }

}
