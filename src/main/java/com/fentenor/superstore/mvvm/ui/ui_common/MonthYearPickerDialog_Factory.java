/*
 * Builds MonthYearPickerDialog instances for Dagger from four provided values: a date, a flag
 * string, and minimum and maximum years. get reads every provider on each call and passes the
 * values straight to the constructor in that order. There is no member-injection step.
 */
package com.fentenor.superstore.mvvm.ui.ui_common;

import dagger.internal.Factory;

import java.util.Date;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MonthYearPickerDialog_Factory implements Factory<MonthYearPickerDialog> {
  private final Provider<Date> dateProvider;

  private final Provider<String> flagProvider;

  private final Provider<Integer> minYearProvider;

  private final Provider<Integer> maxYearProvider;

  public MonthYearPickerDialog_Factory(Provider<Date> dateProvider,
      Provider<String> flagProvider, Provider<Integer> minYearProvider,
      Provider<Integer> maxYearProvider) {
    this.dateProvider = dateProvider;
    this.flagProvider = flagProvider;
    this.minYearProvider = minYearProvider;
    this.maxYearProvider = maxYearProvider;
  }

  @Override
  public MonthYearPickerDialog get() {
    // The Integer values are unboxed into newInstance's int parameters, so a null year from either
    // provider throws a NullPointerException here.
    return newInstance(dateProvider.get(), flagProvider.get(), minYearProvider.get(), maxYearProvider.get());
  }

  public static MonthYearPickerDialog_Factory create(Provider<Date> dateProvider,
      Provider<String> flagProvider, Provider<Integer> minYearProvider,
      Provider<Integer> maxYearProvider) {
    return new MonthYearPickerDialog_Factory(dateProvider, flagProvider, minYearProvider, maxYearProvider);
  }

  public static MonthYearPickerDialog newInstance(Date date, String flag, int minYear,
      int maxYear) {
    return new MonthYearPickerDialog(date, flag, minYear, maxYear);
  }
}
