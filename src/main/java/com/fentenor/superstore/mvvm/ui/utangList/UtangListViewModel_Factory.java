/*
 * Builds UtangListViewModel for Dagger from three providers. newInstance passes the two
 * repositories to the constructor, then BaseViewModel_MembersInjector writes the ErrorManager into
 * the base class field. create() only stores the providers, so no dependency is resolved before
 * get() runs.
 */
package com.fentenor.superstore.mvvm.ui.utangList;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.utangList.UtangListDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new UtangListViewModel per get(), asking every provider again; nothing is shared between calls.
 */
public final class UtangListViewModel_Factory implements Factory<UtangListViewModel> {
  /**
   * Source of the repository whose getRequestBillingUnpaid feeds the list pages; it is the
   * constructor's first argument.
   */
  private final Provider<UtangListDataRepository> utangListDataRepositoryProvider;

  private final Provider<GeneralDataRepository> dataRepositoryProvider;

  /**
   * Only get() reads it, never newInstance, because the error manager is a base class field rather
   * than a constructor parameter.
   */
  private final Provider<ErrorManager> errorManagerProvider;

  public UtangListViewModel_Factory(Provider<UtangListDataRepository> utangListDataRepositoryProvider, Provider<GeneralDataRepository> dataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.utangListDataRepositoryProvider = utangListDataRepositoryProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public UtangListViewModel get() {
    // The repositories go through the constructor. The error manager is set afterwards, so the
    // constructor cannot use it.
    UtangListViewModel instance = newInstance(utangListDataRepositoryProvider.get(), dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  /**
   * Like the constructor, it holds the providers without asking any of them for a value.
   */
  public static UtangListViewModel_Factory create(Provider<UtangListDataRepository> utangListDataRepositoryProvider, Provider<GeneralDataRepository> dataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new UtangListViewModel_Factory(utangListDataRepositoryProvider, dataRepositoryProvider, errorManagerProvider);
  }

  /**
   * Returns a view model with no errorManager set; a caller that uses it directly must inject one
   * before showToastMessage, which reads it.
   */
  public static UtangListViewModel newInstance(UtangListDataRepository utangListDataRepository, GeneralDataRepository dataRepository) {
    return new UtangListViewModel(utangListDataRepository, dataRepository);
  }
}
