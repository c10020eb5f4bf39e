/*
 * Collects an email address and a date range for a transaction history request, keeping both in
 * the activity-scoped FSPViewModel and reporting a submit through DialogCallback. onCreateView
 * inflates the layout and strips the dialog window's background and title, then onViewCreated
 * calls initComponents, which seeds both date fields with today, locks manual picking and wires
 * the listeners. The spinner either moves dateFrom back by a preset number of days or unlocks the
 * fields, and IS_ENABLE decides whether tapping a field opens selectDate's picker. The callback
 * must be set by the injected constructor or by onAttach before submit is pressed, since it is a
 * lateinit property.
 */
package com.fentenor.superstore.mvvm.ui.sariFund

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.squareup.moshi.Moshi
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentFspTransactionHistoryRequestBinding
import com.fentenor.superstore.utils.GeneralUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class TransactionHistoryRequest() : Hilt_TransactionHistoryRequest() {

    companion object {
        /**
         * Mode values passed to selectDate to choose which field and view model property receive
         * the picked date.
         */
        private const val DATE_FROM = 0
        private const val DATE_TO = 1
    }

    private lateinit var binding: FragmentFspTransactionHistoryRequestBinding
    private val moshi = Moshi.Builder().build()
    lateinit var callback: DialogCallback
    private lateinit var cache: Cache
    /**
     * Written only by disableEnableDatePicker; both date field click listeners open a picker only
     * while it is true.
     */
    private var IS_ENABLE = false;

    /**
     * Scoped to the activity, so the email and dates written here stay readable by other users of
     * the same view model after this dialog is dismissed.
     */
    private val fspViewModel: FSPViewModel by activityViewModels()

    interface DialogCallback {
        fun dialogReturn(action: String, tag: String)
    }

    /**
     * A fragment that does not implement DialogCallback fails the cast here, and the error is
     * rethrown as a ClassCastException with this class's own message.
     */
    @Inject constructor(fragment: Fragment) : this() {
        try {
            callback = fragment as DialogCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Dialog must implement throwback")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is used only when no callback was injected; a parent that does not
        // implement DialogCallback leaves callback uninitialized.
        if (!::callback.isInitialized) {
            (parentFragment as? DialogCallback)?.let { callback = it }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFspTransactionHistoryRequestBinding.inflate(inflater, container, false)
        cache = Cache.getInstance(requireContext())

        if (dialog != null) {
            if (dialog!!.window != null) {
                dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // This runs in onCreateView, before the dialog gets its content, because
                // requestFeature is rejected once content has been added.
                dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (arguments != null) {
        }

        Timber.d("user : ${cache.getString("user")}")

        initComponents()
    }

    private fun initComponents() {
        // Both fields start as today, and the pickers start locked to match the preset spinner
        // entries.
        binding.dateFrom.setText(GeneralUtils.getDate(GeneralUtils.FORMAT_DATE_SLASH, true))
        binding.dateTo.setText(GeneralUtils.getDate(GeneralUtils.FORMAT_DATE_SLASH, true))

        disableEnableDatePicker(false)

        binding.dateTo.setOnClickListener {
            if (IS_ENABLE){
                selectDate(DATE_TO, binding.dateTo.text.toString())
            }
        }

        binding.dateFrom.setOnClickListener {
            if(IS_ENABLE){
                selectDate(DATE_FROM, binding.dateFrom.text.toString())
            }
        }

        binding.btnSubmitRequest.setOnClickListener{
            // With an empty email the tap does nothing and the dialog stays open.
            if (binding.etEmail.text.toString() != ""){
                fspViewModel.email = binding.etEmail.text.toString()
                callback.dialogReturn("submit","")
                dismiss()
            }
        }

        // Example: an item id of 1 sets dateFrom to 30 days before now and leaves dateTo as it is,
        // while an id above 2 only unlocks the fields.
        binding.spinnerDateRange.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Timber.d(">>>" + id)
                Timber.d(">>>" + binding.spinnerDateRange.selectedItem)

                // Preset ranges lock the pickers; any other entry allows picking dates manually
                when (id.toString()) {
                    "0" -> {
                        disableEnableDatePicker(false)
                        changeDateRange(7)
                    }
                    "1" -> {
                        disableEnableDatePicker(false)
                        changeDateRange(30)
                    }
                    "2" -> {
                        disableEnableDatePicker(false)
                        changeDateRange(60)
                    }
                    else -> {
                        disableEnableDatePicker(true)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })

        // These are the starting values, which a later spinner selection or picked date
        // overwrites.
        fspViewModel.date_from = binding.dateFrom.text.toString()
        fspViewModel.date_to = binding.dateTo.text.toString()

        if (fspViewModel.selectedCustomer != null) {
            binding.etEmail.setText(fspViewModel.selectedCustomer!!.email)
        }
    }

    /**
     * The range is counted back from the current time, not from the dateTo text, so after a manual
     * dateTo choice the preset is not measured from it. Both fields are copied to the view model
     * so it matches what is shown.
     */
    private fun changeDateRange(daysAgo: Int) {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo)
        binding.dateFrom.setText(GeneralUtils.FORMAT_DATE_SLASH.format(calendar.time))
        fspViewModel.date_from = binding.dateFrom.text.toString()
        fspViewModel.date_to = binding.dateTo.text.toString()
    }

    /**
     * Swaps the field backgrounds so the locked or unlocked state is visible as well as enforced.
     */
    private fun disableEnableDatePicker( isEnable : Boolean){
        IS_ENABLE = isEnable

        if (isEnable) {
            binding.dateTo.background =  requireContext().getDrawable(R.drawable.custom_border_12)
            binding.dateFrom.background =  requireContext().getDrawable(R.drawable.custom_border_12)
        }  else{
            binding.dateTo.background =  requireContext().getDrawable(R.drawable.border_rectangle_round_r12_disabled)
            binding.dateFrom.background =  requireContext().getDrawable(R.drawable.border_rectangle_round_r12_disabled)

        }
    }

    /**
     * Example: text split on slashes into fewer than three parts leaves month -1 and day and year
     * 0, so every part falls back to today. A first part of 03 gives month 2, because Calendar
     * months count from zero.
     */
    private fun selectDate(mode: Int, date: String?) {
        val cal = Calendar.getInstance(TimeZone.getDefault())
        var dateArray: Array<String>
        // Dates are MM/dd/yyyy; unparsed parts fall back to today
        var month = -1; var day = 0; var year = 0
        if (date != null) {
            if (date.isNotEmpty()) {
                dateArray = date.split("/").toTypedArray()
                if (dateArray.size >= 3) {
                    month = GeneralUtils.getIntVal(dateArray[0]) - 1
                    day = GeneralUtils.getIntVal(dateArray[1])
                    year = GeneralUtils.getIntVal(dateArray[2])
                }
            }
        }
        if (month < 0) month = cal[Calendar.MONTH]
        if (day <= 0) day = cal[Calendar.DAY_OF_MONTH]
        if (year <= 0) year = cal[Calendar.YEAR]
        // DatePickerDialog takes the zero-based month worked out above, and its callback returns
        // the month zero-based as well before it goes to GeneralUtils.getDate.
        val datePickerDialog = DatePickerDialog(context!!,
            { view, year, monthOfYear, dayOfMonth ->
                if(mode == DATE_FROM) {
                    binding.dateFrom.setText(GeneralUtils.getDate(monthOfYear, dayOfMonth, year))
                    fspViewModel.date_from = binding.dateFrom.text.toString()
                    Timber.d("date :" + fspViewModel.date_from)


                }else{
                    binding.dateTo.setText(GeneralUtils.getDate(monthOfYear, dayOfMonth, year))
                    fspViewModel.date_to = binding.dateTo.text.toString()
                    Timber.d("date :" + fspViewModel.date_to)

                }
                Timber.d("Date : $month $dayOfMonth $year")
            }, year, month, day)
        // With cancel turned off, the back key and outside taps do not close the picker, so it
        // closes only through its own buttons.
        datePickerDialog.setCancelable(false)
        datePickerDialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
