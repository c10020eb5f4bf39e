/*
 * Declares the single call a Dagger component uses to inject a MonthYearPickerDialog.
 */
package com.fentenor.superstore.mvvm.ui.ui_common;

public interface MonthYearPickerDialog_GeneratedInjector {
  void injectMonthYearPickerDialog(MonthYearPickerDialog monthYearPickerDialog);
}
