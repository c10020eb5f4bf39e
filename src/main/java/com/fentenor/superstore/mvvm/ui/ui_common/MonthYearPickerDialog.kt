/*
 * A dialog fragment lets the user pick a month, a year or both on two number pickers and passes
 * the choice to a DatePickerDialog.OnDateSetListener. The injected constructor stores the start
 * date, mode flag and year bounds in the arguments, and the getters read them back from there.
 * onCreateDialog seeds the pickers from that date, hides the picker the flag leaves out and builds
 * an AlertDialog whose Ok button calls the listener. setListener must run before Ok is pressed, or
 * the choice is dropped.
 */
package com.fentenor.superstore.mvvm.ui.ui_common

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.fentenor.superstore.databinding.DialogMonthYearPickerBinding

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

@AndroidEntryPoint
class MonthYearPickerDialog() : Hilt_MonthYearPickerDialog() {
    // The values are kept in the arguments so they survive the dialog's recreation; the listener
    // cannot be, so a recreated dialog has none.
    @Inject constructor(date: Date, flag: String, minYear: Int = 2000, maxYear: Int = Calendar.getInstance().get(Calendar.YEAR)) : this() {
        arguments = Bundle().apply { putSerializable("date", date); putString("flag", flag); putInt("minYear", minYear); putInt("maxYear", maxYear) }
    }

    /**
     * requireArguments throws if the fragment was built with the no-argument constructor and no
     * arguments were set.
     */
    val date: Date get() = requireArguments().getSerializable("date") as Date
    /**
     * Throws if the arguments hold no flag.
     */
    private val flag: String get() = requireArguments().getString("flag")!!
    val minYear: Int get() = requireArguments().getInt("minYear")
    val maxYear: Int get() = requireArguments().getInt("maxYear")

    private lateinit var binding: DialogMonthYearPickerBinding
    private var listener: DatePickerDialog.OnDateSetListener? = null

    fun setListener(listener: DatePickerDialog.OnDateSetListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogMonthYearPickerBinding.inflate(requireActivity().layoutInflater)
        // Calendar.MONTH is 0-based, so it matches the month picker's 0..11 range directly.
        val instance = Calendar.getInstance()
        instance.time = date
        val currentMonth = instance.get(Calendar.MONTH)

        binding.pickerMonth.apply {
            this.minValue = 0
            this.maxValue = 11
            this.value = currentMonth
            this.displayedValues = arrayOf(
                "January",
                "February",
                "March",
                "April",
                "May",
                "June",
                "July",
                "August",
                "September",
                "October",
                "November",
                "December"
            )
        }
        val currentYear = instance.get(Calendar.YEAR)
        binding.pickerYear.apply {
            // The bounds are set before the value so that the date's year is checked against this
            // dialog's range and not the picker's defaults.
            this.minValue = minYear
            this.maxValue = maxYear
            this.value = currentYear
        }

        // Any other flag, YEAR_AND_MONTH included, keeps both pickers visible.
        when(flag) {
            YEAR_ONLY -> binding.pickerMonth.visibility = View.GONE
            MONTH_ONLY -> binding.pickerYear.visibility = View.GONE
        }

        return AlertDialog.Builder(requireContext())
            .setTitle("Please Select a ${if (flag == YEAR_ONLY) "Year" else if (flag == MONTH_ONLY) "Month" else "Month and Year" }")
            .setView(binding.root)
            .setPositiveButton("Ok") { _, _ ->
                val year = binding.pickerYear.value
                // Reported month is 1-based; a year-only selection reports January
                val month = if (flag == YEAR_ONLY) 1 else (binding.pickerMonth.value + 1)
                // There is no DatePicker view to pass, so it is null, and the day is always 1;
                // choosing March 2023 shows picker value 2 and reports (2023, 3, 1).
                listener?.onDateSet(null, year, month, 1)
            }
            .setNegativeButton("Cancel"){ _, _ ->
                dialog?.cancel()
            }
            .create()
    }

    /**
     * Callers pass one of these strings as the flag, and both the visible pickers and the title
     * depend on it.
     */
    companion object {
        const val TAG = "MonthYearPickerDialog"
        const val MONTH_ONLY = "month_only"
        const val YEAR_ONLY = "year_only"
        const val YEAR_AND_MONTH = "year_and_month"
    }
}
