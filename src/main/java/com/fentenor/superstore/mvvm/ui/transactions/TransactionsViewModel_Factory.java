/*
 * Creates TransactionsViewModel instances for Dagger. get pulls a transactions repository and a
 * general repository from their providers and passes them to newInstance. It then sets the
 * inherited error manager through BaseViewModel_MembersInjector before returning, and because
 * every call asks each provider again, sharing depends on how those providers are scoped.
 */
package com.fentenor.superstore.mvvm.ui.transactions;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.transactions.TransactionsDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionsViewModel_Factory implements Factory<TransactionsViewModel> {
  private final Provider<TransactionsDataRepository> transactionsDataRepositoryProvider;

  // Despite its name, this supplies the GeneralDataRepository passed as the second constructor
  // argument.
  private final Provider<GeneralDataRepository> dataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public TransactionsViewModel_Factory(
      Provider<TransactionsDataRepository> transactionsDataRepositoryProvider,
      Provider<GeneralDataRepository> dataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.transactionsDataRepositoryProvider = transactionsDataRepositoryProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public TransactionsViewModel get() {
    TransactionsViewModel instance = newInstance(transactionsDataRepositoryProvider.get(), dataRepositoryProvider.get());
    // This runs after construction because the error manager is a base-class member, not a
    // constructor argument.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static TransactionsViewModel_Factory create(
      Provider<TransactionsDataRepository> transactionsDataRepositoryProvider,
      Provider<GeneralDataRepository> dataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new TransactionsViewModel_Factory(transactionsDataRepositoryProvider, dataRepositoryProvider, errorManagerProvider);
  }

  // Only calls the constructor, so the error manager stays unset here.
  public static TransactionsViewModel newInstance(
      TransactionsDataRepository transactionsDataRepository, GeneralDataRepository dataRepository) {
    return new TransactionsViewModel(transactionsDataRepository, dataRepository);
  }
}
